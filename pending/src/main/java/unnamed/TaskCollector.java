package unnamed;

public interface TaskCollector {

  void add(ModelItem model);
}
