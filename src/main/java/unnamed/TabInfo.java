/*
 * Value class for a tab made of a position, an id and a replaceable state handle. equals, hashCode
 * and toString all cover these three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TabInfo {

    public final int position;
    public final int id;
    public StateHandle state;
    
    public TabInfo(int position, int id, StateHandle state) {
        super();
        this.position = position;
        this.id = id;
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
    	if(this == other) {
    		return true;
    	}
        if(!(other instanceof TabInfo)) {
            return false;
        }

        // Position and id are compared first because they are cheap ints; state is compared only
        // when both match.
        if(this.position != ((TabInfo)other).position) {
            return false;
        }
        if(this.id != ((TabInfo)other).id) {
            return false;
        }
        // Intrinsics.areEqual treats two null states as equal and otherwise defers to equals.
        if(!Intrinsics.areEqual(this.state, ((TabInfo)other).state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int seed = Integer.hashCode(this.position) * 0x1F;
        int combined = Compat.combineHash(this.id, seed, 0x1F);
        return this.state.hashCode() + combined;
    }

    @Override
    public final String toString() {
    	StateHandle state = this.state;
        // Prints as TabInfo(position=…, id=…, state=…), using the state's own toString.
        return BuilderHelper.begin("TabInfo(position=", this.position, ", id=", this.id, ", state=").append(state).append(")").toString();
    }
}
