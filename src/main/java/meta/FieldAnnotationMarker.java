package meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks an annotation type that is meant for fields.
 */
@Target(ElementType.ANNOTATION_TYPE)
public @interface FieldAnnotationMarker {
}
