/*
 * Connects one BindingSource to a PlayerView passed in as the listener object: it either pushes
 * the configured target or registers a callback under the binding's key.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

public final class ConsumerBinding implements ListenerSet.Event, ListenerBinder {
    public final BindingSource binding;

    public ConsumerBinding(BindingSource binding) {
        this.binding = binding;
    }

    @Override
    public void invoke(Object listeners) {
        PlayerView view = (PlayerView) listeners;
        // This assumes options.value holds a ConfigValue; any other type throws
        // ClassCastException.
        view.setTarget(((ConfigValue) binding.options.value).target);
    }

    @Override
    public void bindWithListener(Object listeners, Callback2 receiver) {
        PlayerView view = (PlayerView) listeners;
        view.register(binding.key, new CallbackAdapter(receiver));
    }
}
