/*
 * Recreates objects of four parcelable classes from a Parcel, chosen by kind, and makes typed
 * arrays of the same classes. A Parcel carries no field names, so each branch must read values in
 * exactly the order and types the writer used, and one swapped read shifts every later value. An
 * unknown kind throws IllegalArgumentException from both methods.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg;
import tv.evrodor.kartinatv.vod.start.dto.StartCast;

/**
 * Parcel creator shared by several classes; kind picks the class and reads its fields in the order
 * its writeToParcel writes them.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Only 0, 17, 18 and 27 are handled. A creator built with any other kind fails on its first
     * call.
     */
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return new StartCast(parcel.readString());
            case 17: {
                String contentId = parcel.readString();
                long position = parcel.readLong();
                return new VodContinueArg(contentId, position, parcel.readLong());
            }
            case 18: {
                // A size is written before the elements. The list is pre-sized to it, so a corrupt
                // negative size throws IllegalArgumentException from the ArrayList constructor.
                int size = parcel.readInt();
                ArrayList data = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    // Elements are read with the VodResult class loader, which must be able to
                    // load the element classes.
                    data.add(parcel.readParcelable(VodResult.class.getClassLoader()));
                }
                String type = parcel.readString();
                // On the wire the order is list, type string, then the int. The type is read into
                // a local first, so it is taken before the int that the constructor wants first.
                return new VodResult(parcel.readInt(), type, data);
            }
            case 27: {
                // A safe-parcelable object: fields are read by id, unknown ones skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                IBinder accountAccessor = null;
                Account account = null;
                // Fields absent from the parcel keep these defaults: version 0, a null binder and
                // account, and false flags.
                boolean saveDefaultAccount = false;
                boolean fromCrossClientAuth = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            accountAccessor = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            saveDefaultAccount = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            fromCrossClientAuth = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws when the read position does not land exactly on end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccountAccessRequest(version, accountAccessor, account, saveDefaultAccount, fromCrossClientAuth);
            }
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new StartCast[size];
            case 17:
                return new VodContinueArg[size];
            case 18:
                return new VodResult[size];
            case 27:
                return new AccountAccessRequest[size];
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }
}
