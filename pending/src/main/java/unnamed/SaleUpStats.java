/*
 * Serializable value of an old login, a new login and a product id. Equality, hash and string form
 * all use those three fields, and any of them may be null. The four-argument constructor takes a
 * bitmask of which fields were present and requires all three bits.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class SaleUpStats {
	public static final SaleUpStatsCompanion Companion=new SaleUpStatsCompanion();
	public final String newLogin;
	public final String oldLogin;
	public final String productId;
	public SaleUpStats(int i,String str,String str2,String str3) {
		// For example, mask 5 (binary 101) lacks newLogin, so 5 & 7 ≠ 7 and a missing-field
		// exception is thrown with the seen mask and the required mask 7.
		if (7!=(i & 7)) {
			PluginExceptionsKt.throwMissingFieldException(i,7,SaleUpStatsSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.oldLogin=str;
		this.newLogin=str2;
		this.productId=str3;
	}
	@Override
	public final boolean equals(Object obj) {
		if (this==obj) return true;
		if (!(obj instanceof SaleUpStats)) {
			return false;
		}
		SaleUpStats saleUpStats=(SaleUpStats)obj;
		if (!Intrinsics.areEqual(this.oldLogin,saleUpStats.oldLogin)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.newLogin,saleUpStats.newLogin)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.productId,saleUpStats.productId)) {
			return false;
		}
		return true;
	}
	@Override
	public final int hashCode() {
		String str=this.oldLogin;
		int i=0;
		// Combines the fields in order with multiplier 31, and a null field counts as 0. All three
		// null gives 0.
		int hashCode=(str==null?0:str.hashCode())*31;
		String str2=this.newLogin;
		int hashCode2=(hashCode+(str2==null?0:str2.hashCode()))*31;
		String str3=this.productId;
		if(str3 != null) {
			i=str3.hashCode();
		}
		return hashCode2+i;
	}
	@Override
	public final String toString() {
		// Produces text such as SaleUpStats(oldLogin=a, newLogin=b, productId=c).
		StringBuilder concat=Strings.concat("SaleUpStats(oldLogin=",this.oldLogin,", newLogin=",this.newLogin,", productId=");
		return StringHelper.appendAndBuild(concat,this.productId,")");
	}
	public SaleUpStats(String str,String str2,String str3) {
		this.oldLogin=str;
		this.newLogin=str2;
		this.productId=str3;
	}
}
