package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

import tv.evrodor.kartinatv.main.activity.BillingActivity;
import tv.evrodor.kartinatv.main.activity.MainActivity;

/**
 * The activity component of the app's Hilt graph, written by hand because no annotation processor
 * runs: Hilt's ActivityComponentManager builds it through the retained component that AppComponent
 * hands out (its retainedComponentBuilder, as Hilt's
 * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint), and it
 * injects the activities' fields from AppComponent's providers and builds the component of each
 * Hilt fragment the activity hosts. View models go through the owner's default factory (no Hilt
 * view model keys).
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        MainActivityInjector, BillingActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final AppComponent app;
    public final Retained retained;
    public final Activity activity;

    public ActivityComponent(Retained retained, Activity activity) {
        this.app = retained.app;
        this.retained = retained;
        this.activity = activity;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        activity.mediaPlayer = (MediaPlayerController) app.controller.get();
    }

    @Override
    public void injectBillingActivity(BillingActivity activity) {
        activity.billing = (BillingState) app.analytics.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                Collections.<Class<?>, Boolean>emptyMap(), new ViewModels.Builder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new Fragments.Builder(this);
    }

    /** The component of a Hilt fragment (FragmentComponentManager): the fragment bases inject no members. */
    public static final class Fragments implements dagger.hilt.android.components.FragmentComponent, FragmentComponent,
            GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {
        public final ActivityComponent activityComponent;
        public final Fragment fragment;

        public Fragments(ActivityComponent activityComponent, Fragment fragment) {
            this.activityComponent = activityComponent;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        public static final class Builder implements FragmentComponentBuilder {
            public final ActivityComponent activityComponent;
            public Fragment fragment;

            public Builder(ActivityComponent activityComponent) {
                this.activityComponent = activityComponent;
            }

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
                }
                return new Fragments(activityComponent, fragment);
            }
        }
    }

    /** Builder of the retained component; AppComponent.retainedComponentBuilder returns one. */
    public static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent app;
        public SavedStateHandleHolder holder;

        public RetainedBuilder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.holder = holder;
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            if (holder == null) {
                throw new IllegalStateException(SavedStateHandleHolder.class.getCanonicalName() + " must be set");
            }
            return new Retained(app, holder);
        }
    }

    /** The component kept across configuration changes; it builds one activity component per activity. */
    public static final class Retained implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        public final AppComponent app;
        public final SavedStateHandleHolder holder;
        public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        public Retained(AppComponent app, SavedStateHandleHolder holder) {
            this.app = app;
            this.holder = holder;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new Builder(this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    public static final class Builder implements ActivityComponentBuilder {
        public final Retained retained;
        public Activity activity;

        public Builder(Retained retained) {
            this.retained = retained;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
            if (activity == null) {
                throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponent(retained, activity);
        }
    }

    /** The view model component: the graph holds no Hilt view models, so its maps are empty. */
    public static final class ViewModels implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return Collections.emptyMap();
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }

        public static final class Builder implements ViewModelComponentBuilder {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModels();
            }
        }
    }
}
