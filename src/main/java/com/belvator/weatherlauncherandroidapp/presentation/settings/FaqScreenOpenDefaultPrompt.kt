/*
 * Wraps a Context as a no-argument callable that asks DefaultUtility to open its default prompt.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.app.Activity
import android.content.Context
import com.belvator.weatherlauncherandroidapp.utils.DefaultUtility

class FaqScreenOpenDefaultPrompt(
  private val context: Context,
) : Function0<Unit> {
  public override operator fun invoke() {
    // as? yields null when the context is not an Activity, and that null is passed on.
    return DefaultUtility.openDefaultPrompt(context as? Activity)
  }
}
