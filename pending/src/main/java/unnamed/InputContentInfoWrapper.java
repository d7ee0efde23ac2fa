/*
 * Adapts the platform InputContentInfo to the InputContentInfoHandle interface, forwarding each
 * call to one wrapped instance that is either passed in or built from a content URI, description
 * and link URI.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoHandle {

  public final InputContentInfo contentInfo;

  /**
   * The argument is cast, so any non-null object other than an InputContentInfo fails here with
   * ClassCastException.
   */
  public InputContentInfoWrapper(Object inputContentInfo) {
    this.contentInfo = (InputContentInfo) inputContentInfo;
  }

  public InputContentInfoWrapper(Uri contentUri, ClipDescription description,
      Uri linkUri) {
    contentInfo = new InputContentInfo(contentUri, description, linkUri);
  }

  @Override
  public Uri getContentUri() {
    return contentInfo.getContentUri();
  }

  @Override
  public void requestPermission() {
    contentInfo.requestPermission();
  }

  @Override
  public Uri getLinkUri() {
    return contentInfo.getLinkUri();
  }

  @Override
  public ClipDescription getDescription() {
    return contentInfo.getDescription();
  }

  /**
   * Returns the wrapped platform object itself, the reverse of the Object-taking constructor.
   */
  @Override
  public Object getInputContentInfo() {
    return contentInfo;
  }
}
