/*
 * Joins the string forms of items with a separator, and also acts as a ClientCall that sends the
 * separator to a remote service. appendTo writes the first item and then a separator before each
 * later item, so the separator never leads or trails, and join runs it on a fresh StringBuilder.
 * accept fills a Parcel with a callback tied to the task source, then the separator, an empty
 * string and a null string, and passes it to transact.
 */
package unnamed;

import android.os.Parcel;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TextJoiner implements ClientCall {
   public static final Object LOCK = new Object();
   public String separator;
   public static volatile AssistedFactories cachedService;

   public TextJoiner() {
   }

   public TextJoiner(String separator) {
      if (separator != null) {
         this.separator = separator;
      } else {
         throw null;
      }
   }

   public void appendTo(StringBuilder builder, Iterator iterator) {
      try {
         if (iterator.hasNext()) {
            ((Appendable)builder).append(toCharSequence(iterator.next()));
            while(iterator.hasNext()) {
               ((Appendable)builder).append(this.separator);
               ((Appendable)builder).append(toCharSequence(iterator.next()));
            }
         }

      } catch (IOException e) {
         // StringBuilder's append never throws IOException, so this branch is not expected to run.
         throw new AssertionError(e);
      }
   }

   public static CharSequence toCharSequence(Object value) {
      // Calling getClass makes a null item fail with NullPointerException before any conversion.
      value.getClass();
      return (CharSequence)(value instanceof CharSequence ? (CharSequence)value : value.toString());
   }

   @Override
   public void accept(Object client, Object source) {
      TaskCompletionSource taskSource = (TaskCompletionSource)source;
      ServiceClient serviceClient = (RemoteServiceClient)client;
      int mode = ContentRepository.DEFAULT_MODE;
      TaskResultCallback callback = new TaskResultCallback(taskSource);
      ServiceProxy service = (RemoteServiceProxy)serviceClient.getService();
      String separator = this.separator;
      client = service.obtainParcel();
      ParcelHelpers.writeBinder((Parcel)client, callback);
      ((Parcel)client).writeString(separator);
      ((Parcel)client).writeString("");
      ((Parcel)client).writeString((String)null);
      service.transact((Parcel)client, 11);
   }

   public String join(List list) {
      StringBuilder builder = new StringBuilder();
      this.appendTo(builder, list.iterator());
      return builder.toString();
   }

   public TextJoiner(String separator, boolean flag) {
      this.separator = separator;
   }
}
