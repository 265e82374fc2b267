/*
 * Field annotation kept at runtime so reflection can read it, and itself tagged with the
 * FieldAnnotationMarker meta-annotation.
 */
package annotations;

import meta.FieldAnnotationMarker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@FieldAnnotationMarker
@Target(ElementType.FIELD)
public @interface RuntimeFieldMarker {
}
