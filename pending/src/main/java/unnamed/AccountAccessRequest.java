/*
 * Carries a request for account access across processes as a safe parcel made of a version, a
 * binder for the account accessor, the account and two flags. writeToParcel stores the fields
 * under tags 1 to 5, and Android reads instances back through the static CREATOR. Equality uses
 * only the account and the accessor interface derived from each binder, so the version and both
 * flags never affect it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountAccessRequest extends SafeParcelableBase {
    /**
     * Android reads parcels back through this static CREATOR field; the 27 is the selector passed
     * to ParcelCreatorFactory.
     */
    public static final Parcelable.Creator<AccountAccessRequest> CREATOR = new ParcelCreatorFactory(27);
    /**
     * Kept as a raw binder; equals turns it into an AccountAccessorInterface before comparing.
     */
    public final IBinder accountAccessor;
    public final Account2 account;
    public final boolean fromCrossClientAuth;
    public final boolean saveDefaultAccount;
    public final int version;

    public AccountAccessRequest(int version, IBinder accountAccessor, Account2 account, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.account = account;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header opened here must be closed by finishObjectHeader after the last field. Tags 1 to 5 fix
        // the parcel layout, so renumbering or reordering them changes it.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Each int and boolean slot is four bytes.
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // With the last argument false, a null accessor writes no entry at all for tag 2 instead
        // of an empty one.
        SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessor, false);
        // The flags in i are passed on to the account's own writing, and a null account likewise
        // leaves tag 3 out.
        SafeParcelWriter.writeParcelable(parcel, 3, this.account, i, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.saveDefaultAccount);
        SafeParcelWriter.writeBoolean(parcel, 5, this.fromCrossClientAuth);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        AccountAccessorInterface ownAccessor;
        AccountAccessorInterface otherAccessor;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessRequest)) {
            return false;
        }
        AccountAccessRequest accountAccessRequest = (AccountAccessRequest) obj;
        if (!this.account.equals(accountAccessRequest.account)) {
            return false;
        }
        // queryLocalInterface returns the in-process implementation when the binder lives in this
        // process; otherwise the binder is wrapped in a BinderSession for the same descriptor, so
        // both sides end up as AccountAccessorInterface values.
        IBinder iBinder = this.accountAccessor;
        if (iBinder == null) {
            ownAccessor = null;
        } else {
            int marker = Flags2.initMarker;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (queryLocalInterface instanceof AccountAccessorInterface) {
                ownAccessor = (AccountAccessorInterface) queryLocalInterface;
            } else {
                ownAccessor = new BinderSession(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
        }
        // The other request's binder gets the same treatment, so a null binder on either side
        // becomes a null accessor.
        IBinder otherBinder = accountAccessRequest.accountAccessor;
        if (otherBinder == null) {
            otherAccessor = null;
        } else {
            int marker = Flags2.initMarker;
            IInterface otherInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (otherInterface instanceof AccountAccessorInterface) {
                otherAccessor = (AccountAccessorInterface) otherInterface;
            } else {
                otherAccessor = new BinderSession(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
        }
        // Both accessors, either of which may be null, go to Clock2.areEqual, whose answer is the
        // final result.
        return Clock2.areEqual(ownAccessor, otherAccessor);
    }
}
