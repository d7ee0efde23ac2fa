/*
 * Holds one service's dependency component. It is created the first time it is asked for, from the
 * generated component of the service's application, and reused afterwards. generatedComponent
 * returns the same object as getComponent.
 */
package unnamed;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Component manager of a service: builds the service's component once, from the component of the
 * application the service runs in.
 */
public final class ComponentManager2 implements GeneratedComponentManager<Object> {
    public final Service service;
    public Object component;

    public ComponentManager2(Service service) {
        this.service = service;
    }

    public Object getComponent() {
        // While component is null, each call tries to create it. Once it is set, later calls
        // return the same instance.
        if (component == null) {
            Object app = service.getApplication();
            // Fails at once when the application provides no generated component, naming the
            // object that was found instead.
            if (!(app instanceof GeneratedComponentManager)) {
                throw new IllegalStateException("Hilt service must be attached to an application with a generated component: " + app);
            }
            component = new ApplicationComponentManager((AppComponent) ((GeneratedComponentManager<?>) app).generatedComponent());
        }
        return component;
    }

    @Override
    public Object generatedComponent() {
        return getComponent();
    }
}
