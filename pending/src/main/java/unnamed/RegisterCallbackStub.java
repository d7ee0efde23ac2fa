/*
 * Binder endpoint that receives a registration result over IPC under the interface descriptor
 * attached in the constructor and hands it to the stored callback. onTransact checks the interface
 * token for app-level codes and handles only code 1. It reads an optional Status, a string and an
 * optional Extras, and rejects a parcel that has bytes left over. Only then does TaskUtil set the
 * callback's result or exception.
 */
package unnamed;

import com.google.android.gms.common.api.internal.TaskUtil;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RegisterCallbackStub extends Binder implements IInterface {
      public final RegistrationCallback callback;
      @Override
      public final IBinder asBinder(){return this;}
      public RegisterCallbackStub(OwnerService ownerService, RegistrationCallback callback) {
            this.callback=callback;
            attachInterface(this,"com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
      }
      @Override
      public final boolean onTransact(int i,Parcel parcel,Parcel parcel2,int i2) throws RemoteException {
            // Codes above IBinder.LAST_CALL_TRANSACTION go to Binder's default handling first.
            // Application codes must carry this interface's token, or enforceInterface throws
            // SecurityException.
            if(i>16777215) {
                  if(super.onTransact(i,parcel,parcel2,i2)) {
                        return true;
                  }
            }else {
                  parcel.enforceInterface(getInterfaceDescriptor());
            }
            if(i==1) {
                  Parcelable.Creator<Status> creator=Status.CREATOR;
                  int i3=ParcelConstants.version;
                  // A leading int flag marks presence: 0 means a null Status, and any other value
                  // means a Status parcel follows. Extras is read the same way.
                  Status status=parcel.readInt() ==0 ? (Status)null:(Status)creator.createFromParcel(parcel);
                  String readString=parcel.readString();
                  Parcelable.Creator<Extras> creator2=Extras.CREATOR;
                  Extras extras=parcel.readInt() !=0 ? (Extras)creator2.createFromParcel(parcel):null;
                  int dataAvail=parcel.dataAvail();
                  // Leftover bytes raise BadParcelableException with the unread size, so the
                  // callback is not reached for a parcel with extra data.
                  if(dataAvail>0) {
                        int capacity=String.valueOf(dataAvail).length()+45;
                        String message=Strings.concatInt(dataAvail,"Parcel data not fully consumed, unread size: ",new StringBuilder(capacity));
                        throw new BadParcelableException(message);
                  }
                  TaskUtil.setResultOrApiException(status,readString,callback);
                  return true;
            }else {
                  // Every code other than 1, including unhandled system codes, reports not
                  // handled.
                  return false;
            }
      }
}
