package tech.drasator.shapes

/**
 * The outline an app icon is drawn in.
 */
enum class ShapeType {
    /**
     * This is the only outline, and shapeFor returns it for every drawable.
     */
    ROUNDED_CORNER,
}
