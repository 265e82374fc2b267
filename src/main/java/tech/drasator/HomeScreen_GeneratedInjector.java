/*
 * Entry point the activity component implements, so Hilt_HomeScreen can inject a HomeScreen's
 * members by casting the component to it.
 */
package tech.drasator;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HomeScreen.class)
@GeneratedEntryPoint()
@InstallIn({})
public interface HomeScreen_GeneratedInjector {
  void injectHomeScreen(HomeScreen homeScreen);
}
