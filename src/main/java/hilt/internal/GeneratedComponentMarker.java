package hilt.internal;

import dagger.hilt.GeneratesRootInput;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allowed on types only; not kept for reflection at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@GeneratesRootInput
@Target(ElementType.TYPE)
public @interface GeneratedComponentMarker {
}
