package hilt.internal;

import dagger.hilt.GeneratesRootInput;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Uses default class retention and is allowed on types only.
 */
@GeneratesRootInput
@Target(ElementType.TYPE)
public @interface ComponentScopeMarker {
}
