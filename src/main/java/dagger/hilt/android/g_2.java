package dagger.hilt.android;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

/**
 * Adds no members of its own to RetainedLifecycle.
 */
public interface g_2 extends RetainedLifecycle {
}
