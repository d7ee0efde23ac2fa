/*
 * Wraps a Bundle as a Parcelable price record. It reads the value and currency keys, iterates
 * through PriceIterator, and writes a copy of the bundle into a parcel as field 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class PriceBundle extends BaseParcelable implements Iterable {
    public static final Parcelable.Creator<PriceBundle> CREATOR = new ParcelCreator2(6);
    public final Bundle bundle;

    public PriceBundle(Bundle bundle2) {
        this.bundle = bundle2;
    }

    public final Object get(String key) {
        return this.bundle.get(key);
    }

    public final Double getValue() {
        // getDouble returns 0.0 when the key is missing, so an absent value is boxed as 0.0, not
        // null.
        return this.bundle.getDouble("value");
    }

    public final String getCurrency() {
        return this.bundle.getString("currency");
    }

    public final Bundle copyBundle() {
        // Each call builds a new Bundle from the held one, so writers get a separate object from
        // the field.
        return new Bundle(this.bundle);
    }

    @Override
    public final Iterator iterator() {
        return new PriceIterator(this);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginObjectHeader is passed to finishObjectHeader after field 2 is
        // written, which brackets the written fields.
        int L1 = Disposable0.beginObjectHeader(parcel, 20293);
        Disposable0.writeBundle(parcel, 2, copyBundle());
        Disposable0.finishObjectHeader(parcel, L1);
    }
}
