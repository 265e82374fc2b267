package tech.drasator.common

/**
 * This class has no members. Only the companion initializer runs, once, when the class loads.
 */
class CommonStabilityHolder {
    companion object {
        // Creates a list that is never used when the class is loaded
        init {
            ArrayList<Any>()
        }
    }
}
