/*
 * A callback that asks the system to uninstall this app through the context given at construction.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

internal class UninstallAppAction(private val context: Context) : () -> Unit {
   override fun invoke() {
      val intent = Intent(Intent.ACTION_DELETE).apply {
         // The package: URI names a fixed package for ACTION_DELETE to target.
         data = Uri.parse("package:com.belvator.weatherlauncherandroidapp")
      }
      ContextCompat.startActivity(context, intent, null)
   }
}
