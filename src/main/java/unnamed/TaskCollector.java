/*
 * Receives Epoxy models one at a time through add.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyModel;

public interface TaskCollector {

  void add(EpoxyModel model);
}
