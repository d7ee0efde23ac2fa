/*
 * Pairs an owner with a callback; a() wraps this task in a w5 and posts it to the owner's handler
 * u through er4.b0.
 */
package unnamed;

import android.os.Handler;

public final class PostedTask implements ps0 {

    public boolean pending;
    public js0 job;
    public final ms0 callback;
    public final uh0 owner;

    public PostedTask(uh0 owner, ms0 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void a() {
        uh0 owner = this.owner;
        Handler handler = owner.u;
        // Fails fast when the owner has no handler
        handler.getClass();
        er4.b0(handler, new w5(16, this));
    }
}
