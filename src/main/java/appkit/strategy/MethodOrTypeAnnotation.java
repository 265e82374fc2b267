/*
 * Memberless marker annotation allowed on methods and types only, kept at runtime and shown in the
 * Javadoc of what it marks.
 */
package appkit.strategy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MethodOrTypeAnnotation {}
