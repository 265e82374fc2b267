package dagger.hilt.android;

import tags.InterfaceMarker;

/**
 * Package-private marker interface with no members.
 */
@InterfaceMarker
interface i_2 {
}
