/*
 * Hosts a fragment inside Compose. The view factory commits a transaction that adds the fragment
 * under the given container id and tag. It then returns a FrameLayout carrying that id, which
 * fills the space.
 */
package tech.drasator.utils

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@Composable
fun FragmentToComposable(
    modifier: Modifier = Modifier,
    fragment: Fragment,
    fragmentManager: FragmentManager,
    containerId: Int,
    fragmentTag: String
) {
    AndroidView(factory = {
        fragmentManager.beginTransaction().add(containerId, fragment, fragmentTag)
            .commit()
        FrameLayout(it).apply {
            // Must equal containerId so the fragment manager finds this container.
            id = containerId
        }
    }, modifier = modifier.fillMaxSize())
}
