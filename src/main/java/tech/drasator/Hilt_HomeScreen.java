/*
 * Base activity that wires Hilt injection into the home screen. Each constructor registers a
 * context-available listener, and when the context arrives the listener calls inject. inject casts
 * the activity component to HomeScreen_GeneratedInjector and injects the concrete HomeScreen. The
 * component manager is built lazily, once, under double-checked locking. The default ViewModel
 * factory is wrapped so that view models come from the injection graph.
 */
package tech.drasator;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HomeScreen extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first check in activityComponentManager sees a fully built
   * manager that another thread created.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a second context-available callback does not inject the same activity
   * again.
   */
  private boolean injected = false;

  public Hilt_HomeScreen() {
    super();
    _initHiltInternal();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  public final ActivityComponentManager activityComponentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public Hilt_HomeScreen(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors call this, so injection is tied to the context-available callback rather
   * than to the constructor body.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory =  super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting. The cast assumes this object is a HomeScreen and that
      // the component implements HomeScreen_GeneratedInjector; otherwise a ClassCastException is
      // thrown.
      injected = true;
      ((HomeScreen_GeneratedInjector) generatedComponent()).injectHomeScreen((HomeScreen) this);
    }
  }
}
