package dagger.hilt;

import tags.InterfaceMarker;

/**
 * Package-private marker interface with no members.
 */
@InterfaceMarker
interface e_2 {
}
