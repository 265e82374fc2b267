/*
 * Declares an empty Hilt module in the singleton component; it provides no bindings.
 */
package tech.drasator.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppPackageChangeModule
