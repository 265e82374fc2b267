package hilt.internal;

import dagger.hilt.c_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Uses default class retention and is allowed on types only.
 */
@c_2
@Target(ElementType.TYPE)
public @interface ComponentScopeMarker {
}
