/*
 * Function that maps an Integer to its number of set bits; for example, 6 (binary 110) gives 2.
 */
package unnamed;

import java.util.function.Function;

public final class BitCountFunction implements Function {

	@Override
	public final Object apply(Object object) {
		return Integer.bitCount(((Integer)object));
	}

}
