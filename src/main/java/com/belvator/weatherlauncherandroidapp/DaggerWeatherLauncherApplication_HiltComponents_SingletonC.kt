/*
 * Builds and wires a Dagger Hilt component tree for the application. A Builder produces the
 * singleton component, which hands out builders for retained and service components; retained
 * components build activity components, which build fragment, view and view-model components, and
 * each child keeps references to all its ancestors. Singleton bindings (apps database, weather and
 * ads APIs and repositories) are created on first use through id-switched providers wrapped in
 * DoubleCheck, so each is built once per singleton component. The view-model component maps
 * thirteen class-name keys to unscoped providers, so each get() call constructs a fresh object
 * from singleton-scoped dependencies. The activity component passes the same thirteen keys, with a
 * view-model component builder, to Hilt's default view-model factory.
 */
package com.belvator.weatherlauncherandroidapp

import android.app.Activity
import android.app.Service
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room

import javax.inject.Provider

import com.belvator.ads.data.remote.AdsApi
import com.belvator.ads.domain.repository.AdsRepository
import com.belvator.ads.domain.use_case.keywordblock.GetKeywordBlockUseCase
import com.belvator.ads.domain.use_case.nativead.GetNativeAdUseCase
import com.belvator.weathercontent.data.remote.WeatherApi
import com.belvator.weathercontent.domain.use_case.current_weather.GetCurrentWeatherUseCase
import com.belvator.weathercontent.domain.use_case.daily_forecast.GetDailyForecastUseCase
import com.belvator.weathercontent.domain.use_case.hourly_forecast.GetHourlyForecastUseCase
import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockViewModel
import com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockViewModel_HiltModules_KeyModule_ProvideFactory
import com.belvator.weatherlauncherandroidapp.ads.presentation.nativead.NativeAdViewModel
import com.belvator.weatherlauncherandroidapp.ads.presentation.nativead.NativeAdViewModel_HiltModules_KeyModule_ProvideFactory
import com.belvator.weatherlauncherandroidapp.di.AppModule
import com.belvator.weatherlauncherandroidapp.di.AppModule_ProvideAdsApiFactory
import com.belvator.weatherlauncherandroidapp.di.AppModule_ProvideAdsRepositoryFactory
import com.belvator.weatherlauncherandroidapp.di.AppModule_ProvideWeatherApiFactory
import com.belvator.weatherlauncherandroidapp.di.AppModule_ProvideWeatherRepositoryFactory
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel_HiltModules_KeyModule_ProvideFactory
import com.belvator.weatherlauncherandroidapp.presentation.daily_forecast.DailyForecastViewModel
import com.belvator.weatherlauncherandroidapp.presentation.daily_forecast.DailyForecastViewModel_HiltModules_KeyModule_ProvideFactory
import com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast.HourlyForecastViewModel
import com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast.HourlyForecastViewModel_HiltModules_KeyModule_ProvideFactory

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import dagger.internal.SetBuilder

import java.util.Collections

import app.weather.WeatherApiHolder

import tech.drasator.HomeMainViewModel
import tech.drasator.HomeMainViewModel_HiltModules
import tech.drasator.HomeScreen
import tech.drasator.appdrawer.InstalledAppsViewModel
import tech.drasator.appdrawer.InstalledAppsViewModel_HiltModules
import tech.drasator.appscenter.AppsDatabase
import tech.drasator.appscenter.AppsRepository
import tech.drasator.broadcastreceiver.AppPackageChangeReceiver
import tech.drasator.broadcastreceiver.DeviceProfileManager
import tech.drasator.broadcastreceiver.DeviceProfileManager_HiltModules
import tech.drasator.common.AppLongPressViewModel
import tech.drasator.common.AppLongPressViewModel_HiltModules
import tech.drasator.common.HomescreenPagerViewModel
import tech.drasator.common.HomescreenPagerViewModel_HiltModules
import tech.drasator.common.LauncherIconHelperViewModel
import tech.drasator.common.LauncherIconHelperViewModel_HiltModules
import tech.drasator.di.AppPackageChangeModule
import tech.drasator.di.DatabaseModule
import tech.drasator.di.RepositoryModule
import tech.drasator.home.HomeScreenViewModel
import tech.drasator.home.HomeScreenViewModel_HiltModules
import tech.drasator.hotseat.HotseatViewModel
import tech.drasator.hotseat.HotseatViewModel_HiltModules

import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder

/**
 * Holds the nested component and builder classes; the outer class has a private constructor and
 * nothing else but the companion, so components are reached only through builder().
 */
@DaggerGenerated
class DaggerWeatherLauncherApplication_HiltComponents_SingletonC private constructor() {
  /**
   * Collects the two module instances the singleton component keeps; every other setter returns
   * the builder without storing its argument.
   */
  class Builder internal constructor() {
    /**
     * Optional: build() falls back to a fresh AppModule when this is still null.
     */
    private var appModule: AppModule? = null

    /**
     * Required: build() refuses to create the component while this is null, since the application
     * Context comes only from this module.
     */
    private var applicationContextModule: ApplicationContextModule? = null

    /**
     * Returns the builder unchanged and discards the argument, so passing a module here has no
     * effect on any binding.
     */
    @Deprecated("""This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.""")
    public  fun appPackageChangeModule(appPackageChangeModule: AppPackageChangeModule):
        Builder  {
      return this
    }

    /**
     * Same as above: the database module instance is dropped, and the database is built inside
     * SingletonCImpl's provider instead.
     */
    @Deprecated("""This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.""")
    public  fun databaseModule(databaseModule: DatabaseModule): Builder  {
      return this
    }

    /**
     * Stores the module; calling again replaces the earlier one, and the last value set wins at
     * build().
     */
    public  fun appModule(appModule: AppModule): Builder  {
      this.appModule = appModule
      return this
    }

    /**
     * Stores the module that supplies the application Context for the database, repository and
     * device profile bindings.
     */
    public  fun applicationContextModule(applicationContextModule: ApplicationContextModule):
        Builder  {
      this.applicationContextModule = applicationContextModule
      return this
    }

    /**
     * Discards the argument and returns the builder, like the other unread module setters.
     */
    @Deprecated("""This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.""")
    public  fun hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule:
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule): Builder  {
      return this
    }

    /**
     * Discards the argument and returns the builder; the repositories are supplied through
     * AppModule and SingletonCImpl instead.
     */
    @Deprecated("""This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.""")
    public  fun repositoryModule(repositoryModule: RepositoryModule): Builder  {
      return this
    }

    /**
     * Turns the collected modules into a SingletonCImpl; each call creates a new component with
     * its own DoubleCheck caches, so objects cached in one component are not shared with another
     * built from the same Builder.
     */
    public  fun build(): WeatherLauncherApplication_HiltComponents.SingletonC  {
      // Defaulting here lets callers skip appModule(); example:
      // builder().applicationContextModule(m).build() still gets an AppModule.
      if (appModule == null) {
        appModule = AppModule()
      }
      // Throws, naming ApplicationContextModule, when applicationContextModule() was never called;
      // this is what keeps the !! below from meeting a null.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl(appModule!!,
          applicationContextModule!!)
    }
  }

  /**
   * Root component: owns the singleton-scoped providers and is passed down to every child
   * component, which reach its internal providers and helper methods directly.
   */
  class SingletonCImpl internal constructor(appModule: AppModule, applicationContextModule: ApplicationContextModule) :
      WeatherLauncherApplication_HiltComponents.SingletonC() {
    /**
     * Self reference handed to every SwitchingProvider and child builder; it must be assigned
     * before initialize() runs, otherwise the providers would capture an unset field.
     */
    private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl

    /**
     * Read by the weather and ads SwitchingProvider branches when calling the AppModule factory
     * methods.
     */
    private val appModule: AppModule

    /**
     * Internal so the view-model SwitchingProvider can obtain the Context for
     * DeviceProfileManager.
     */
    internal val applicationContextModule: ApplicationContextModule

    /**
     * Cached database provider; every AppsRepository built by appsRepository() receives the same
     * AppsDatabase instance from it.
     */
    private lateinit var providesAppsDatabaseProvider: Provider<AppsDatabase>

    /**
     * Cached weather API; read only by the id 1 branch when the weather repository is first built.
     */
    private lateinit var provideWeatherApiProvider: Provider<WeatherApi>

    /**
     * Internal so ViewModelCImpl can pass the one cached WeatherApiHolder to each weather use
     * case.
     */
    internal lateinit var provideWeatherRepositoryProvider: Provider<WeatherApiHolder>

    /**
     * Cached ads API; read only by the id 3 branch when the ads repository is first built.
     */
    private lateinit var provideAdsApiProvider: Provider<AdsApi>

    /**
     * Internal so the keyword block and native ad use cases share one cached AdsRepository.
     */
    internal lateinit var provideAdsRepositoryProvider: Provider<AdsRepository>

    /**
     * Order matters: the self reference and module fields are set first because the providers
     * created in initialize() capture singletonCImpl.
     */
    init  {
      this.singletonCImpl = this
      this.appModule = appModule
      this.applicationContextModule = applicationContextModule
      initialize(appModule, applicationContextModule)
    }

    /**
     * Builds a new receiver on every call, each wrapping a new AppsRepository; only the database
     * underneath is shared.
     */
    internal fun appPackageChangeReceiver(): AppPackageChangeReceiver  {
      return AppPackageChangeReceiver(appsRepository())
    }

    /**
     * Unscoped: each call allocates a fresh AppsRepository. Example: resolving HomeMainViewModel
     * and HotseatViewModel yields two repositories that share one AppsDatabase through
     * providesAppsDatabaseProvider.
     */
    internal fun appsRepository(): AppsRepository  {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // Throws NullPointerException if the module returns null, instead of passing null into the
      // repository.
      Preconditions.checkNotNullFromProvides(context)
      // The first get() here opens the Room database lazily; later calls return the cached
      // instance.
      return AppsRepository(context, providesAppsDatabaseProvider.`get`())
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck so the first get() builds the value and every
     * later get() returns it; ids only select a branch in SwitchingProvider.get(), and
     * dependencies are read from these fields at get time, after all five are assigned.
     */
    private fun initialize(appModule: AppModule, applicationContextModule: ApplicationContextModule)
        {
      this.providesAppsDatabaseProvider =
          DoubleCheck.provider(SwitchingProvider<AppsDatabase>(singletonCImpl, 0))
      this.provideWeatherApiProvider =
          DoubleCheck.provider(SwitchingProvider<WeatherApi>(singletonCImpl, 2))
      // Id 1 depends on id 2: the repository branch pulls the API provider only when the
      // repository is first requested, so the API is built on demand as part of it.
      this.provideWeatherRepositoryProvider = DoubleCheck.provider(SwitchingProvider<WeatherApiHolder>(singletonCImpl, 1))
      this.provideAdsApiProvider =
          DoubleCheck.provider(SwitchingProvider<AdsApi>(singletonCImpl, 4))
      // Same pattern as the weather pair: id 3 pulls id 4 on its first get().
      this.provideAdsRepositoryProvider =
          DoubleCheck.provider(SwitchingProvider<AdsRepository>(singletonCImpl, 3))
    }

    /**
     * Returns an empty set, meaning no module contributes a value for this flag.
     */
    public override fun getDisableFragmentGetContextFix(): Set<Boolean>  {
      return Collections.emptySet()
    }

    /**
     * Empty body: the application class receives no member injection from this component.
     */
    public override fun injectWeatherLauncherApplication(application: WeatherLauncherApplication): Unit
        {
    }

    /**
     * Every call returns a new service builder tied to this singleton component.
     */
    public override fun serviceComponentBuilder(): ServiceComponentBuilder  {
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ServiceCBuilder(singletonCImpl)
    }

    /**
     * Every call returns a new retained-component builder; the retained component it builds keeps
     * this singleton as its parent.
     */
    public override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder  {
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCBuilder(singletonCImpl)
    }

    // Creates the singleton binding selected by id.
    class SwitchingProvider<T>(singletonCImpl: SingletonCImpl, id: Int) : Provider<T> {
      /**
       * Captured component; its fields are read inside get(), not at construction, so a branch
       * sees whatever provider sits in the field when it runs.
       */
      private val singletonCImpl: SingletonCImpl = singletonCImpl

      /**
       * Selects the branch in get(): 0 database, 1 weather repository, 2 weather API, 3 ads
       * repository, 4 ads API; any other value fails with AssertionError.
       */
      private val id: Int = id

      /**
       * DoubleCheck calls this on the first request for its id and caches whatever is returned.
       */
      public override fun `get`(): T  {
        if (id == 0) {
          val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          Preconditions.checkNotNullFromProvides(context)
          // Builds the Room database under the file name shown with no extra builder options; this
          // runs on whichever thread first requests the database.
          val database: AppsDatabase =
              Room.databaseBuilder(context, AppsDatabase::class.java, "appkit_apps_db").build()
          // Guards the cast below against a null result.
          Preconditions.checkNotNullFromProvides(database)
          // Unchecked cast: correct only because id 0 is paired with Provider<AppsDatabase> in
          // initialize().
          return database as T
        } else if (id == 1) {
          // Calling get() on the API provider here forces id 2 first, so the repository always
          // wraps the single cached WeatherApi.
          return AppModule_ProvideWeatherRepositoryFactory.provideWeatherRepository(singletonCImpl.appModule,
              singletonCImpl.provideWeatherApiProvider.`get`()) as T
        } else if (id == 2) {
          return AppModule_ProvideWeatherApiFactory.provideWeatherApi(singletonCImpl.appModule) as T
        } else if (id == 3) {
          // Calling get() on the ads API provider forces id 4 first, so the repository wraps the
          // single cached AdsApi.
          return AppModule_ProvideAdsRepositoryFactory.provideAdsRepository(singletonCImpl.appModule,
              singletonCImpl.provideAdsApiProvider.`get`()) as T
        } else if (id == 4) {
          return AppModule_ProvideAdsApiFactory.provideAdsApi(singletonCImpl.appModule) as T
        } else {
          // Reached only for an id outside 0..4; the error message is that id.
          throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Innermost component for views inside a fragment; it stores its four ancestors and exposes no
   * bindings of its own.
   */
  class ViewWithFragmentCImpl internal constructor(singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl,
      activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl,
      activityCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl,
      fragmentCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.FragmentCImpl,
      view: View) : WeatherLauncherApplication_HiltComponents.ViewWithFragmentC() {
    /**
     * Self reference, matching the pattern used by every other component class.
     */
    private val viewWithFragmentCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ViewWithFragmentCImpl

    private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl

    private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl

    private val activityCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl

    private val fragmentCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.FragmentCImpl

    init  {
      this.viewWithFragmentCImpl = this
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.activityCImpl = activityCImpl
      this.fragmentCImpl = fragmentCImpl
    }
  }

  /**
   * Component for views attached directly to an activity; like the fragment variant it only stores
   * its ancestors.
   */
  class ViewCImpl internal constructor(singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl,
      activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl,
      activityCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl,
      view: View) : WeatherLauncherApplication_HiltComponents.ViewC() {
    private val viewCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ViewCImpl

    private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl

    private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl

    private val activityCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl

    init  {
      this.viewCImpl = this
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.activityCImpl = activityCImpl
    }
  }

  /**
   * Per-view-model component: ViewModelCBuilder creates one on each build(), and it wires thirteen
   * unscoped providers keyed by class name.
   */
  class ViewModelCImpl internal constructor(singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl,
      activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl,
      handle: SavedStateHandle, viewModelLifecycle: ViewModelLifecycle) : WeatherLauncherApplication_HiltComponents.ViewModelC() {
    /**
     * Passed to each provider so branches can call this component's use-case helpers.
     */
    private val viewModelCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ViewModelCImpl

    private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl

    /**
     * Forwarded into every SwitchingProvider this component creates.
     */
    private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl

    /**
     * None of the thirteen provider fields is wrapped in DoubleCheck, so each get() builds a new
     * instance.
     */
    private lateinit var appLongPressViewModelProvider: Provider<AppLongPressViewModel>

    private lateinit var currentWeatherViewModelProvider: Provider<CurrentWeatherViewModel>

    private lateinit var dailyForecastViewModelProvider: Provider<DailyForecastViewModel>

    private lateinit var deviceProfileManagerProvider: Provider<DeviceProfileManager>

    private lateinit var homeMainViewModelProvider: Provider<HomeMainViewModel>

    private lateinit var homeScreenViewModelProvider: Provider<HomeScreenViewModel>

    private lateinit var homescreenPagerViewModelProvider: Provider<HomescreenPagerViewModel>

    private lateinit var hotseatViewModelProvider: Provider<HotseatViewModel>

    private lateinit var hourlyForecastViewModelProvider: Provider<HourlyForecastViewModel>

    private lateinit var installedAppsViewModelProvider: Provider<InstalledAppsViewModel>

    private lateinit var keywordBlockViewModelProvider: Provider<KeywordBlockViewModel>

    private lateinit var launcherIconHelperViewModelProvider: Provider<LauncherIconHelperViewModel>

    private lateinit var nativeAdViewModelProvider: Provider<NativeAdViewModel>

    /**
     * initialize() must run after the self reference is assigned, because each provider captures
     * viewModelCImpl.
     */
    init  {
      this.viewModelCImpl = this
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      initialize(handle, viewModelLifecycle)
    }

    /**
     * New use case per call over the shared singleton WeatherApiHolder; the daily and hourly
     * helpers below follow the same pattern.
     */
    private fun getCurrentWeatherUseCase(): GetCurrentWeatherUseCase  {
      return GetCurrentWeatherUseCase(singletonCImpl.provideWeatherRepositoryProvider.`get`())
    }

    private fun getDailyForecastUseCase(): GetDailyForecastUseCase  {
      return GetDailyForecastUseCase(singletonCImpl.provideWeatherRepositoryProvider.`get`())
    }

    private fun getHourlyForecastUseCase(): GetHourlyForecastUseCase  {
      return GetHourlyForecastUseCase(singletonCImpl.provideWeatherRepositoryProvider.`get`())
    }

    /**
     * New use case per call over the shared AdsRepository; getNativeAdUseCase below uses the same
     * repository.
     */
    private fun getKeywordBlockUseCase(): GetKeywordBlockUseCase  {
      return GetKeywordBlockUseCase(singletonCImpl.provideAdsRepositoryProvider.`get`())
    }

    private fun getNativeAdUseCase(): GetNativeAdUseCase  {
      return GetNativeAdUseCase(singletonCImpl.provideAdsRepositoryProvider.`get`())
    }

    /**
     * Assigns ids 0 through 12 in alphabetical order of simple class name, the same order as the
     * map keys; each field's id must match the constructor chosen for it in
     * SwitchingProvider.get(), or a ClassCastException appears where the value is used.
     */
    private fun initialize(handle: SavedStateHandle, viewModelLifecycle: ViewModelLifecycle): Unit  {
      this.appLongPressViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 0)
      this.currentWeatherViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 1)
      this.dailyForecastViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 2)
      this.deviceProfileManagerProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 3)
      this.homeMainViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 4)
      this.homeScreenViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 5)
      this.homescreenPagerViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 6)
      this.hotseatViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 7)
      this.hourlyForecastViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 8)
      this.installedAppsViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 9)
      this.keywordBlockViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 10)
      this.launcherIconHelperViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 11)
      this.nativeAdViewModelProvider =
          SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 12)
    }

    // Maps each view model's class name to its provider.
    public override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>>
        {
      // Capacity 13 matches the number of entries put below; each key is the fully qualified class
      // name of the object its provider builds.
      val contributions = MapBuilder.newMapBuilder<String, Provider<out ViewModel>>(13)
      contributions.put("tech.drasator.common.AppLongPressViewModel",
          appLongPressViewModelProvider)
      contributions.put("com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel",
          currentWeatherViewModelProvider)
      contributions.put("com.belvator.weatherlauncherandroidapp.presentation.daily_forecast.DailyForecastViewModel",
          dailyForecastViewModelProvider)
      // DeviceProfileManager is registered like the view models; its provider (id 3) builds it
      // from a receiver and the application Context.
      contributions.put("tech.drasator.broadcastreceiver.DeviceProfileManager",
          deviceProfileManagerProvider)
      contributions.put("tech.drasator.HomeMainViewModel",
          homeMainViewModelProvider)
      contributions.put("tech.drasator.home.HomeScreenViewModel", homeScreenViewModelProvider)
      contributions.put("tech.drasator.common.HomescreenPagerViewModel",
          homescreenPagerViewModelProvider)
      contributions.put("tech.drasator.hotseat.HotseatViewModel",
          hotseatViewModelProvider)
      contributions.put("com.belvator.weatherlauncherandroidapp.presentation.hourly_forecast.HourlyForecastViewModel",
          hourlyForecastViewModelProvider)
      contributions.put("tech.drasator.appdrawer.InstalledAppsViewModel",
          installedAppsViewModelProvider)
      contributions.put("com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockViewModel",
          keywordBlockViewModelProvider)
      contributions.put("tech.drasator.common.LauncherIconHelperViewModel",
          launcherIconHelperViewModelProvider)
      contributions.put("com.belvator.weatherlauncherandroidapp.ads.presentation.nativead.NativeAdViewModel",
          nativeAdViewModelProvider)
      // build() fixes the 13 entries; the cast that follows is unchecked and only changes the
      // declared provider projection.
      val result: Map<String, Provider<out ViewModel>> =
          contributions.build()
      return result as Map<String, Provider<ViewModel>>
    }

    // No view model takes assisted arguments.
    public override fun getHiltViewModelAssistedMap(): Map<String, Any> {
      return Collections.emptyMap()
    }

    // Creates the view model selected by id.
    class SwitchingProvider<T>(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl,
        viewModelCImpl: ViewModelCImpl, id: Int) : Provider<T> {
      /**
       * Captured component, used by the branches that need appsRepository() or the application
       * Context.
       */
      private val singletonCImpl: SingletonCImpl = singletonCImpl

      private val activityRetainedCImpl: ActivityRetainedCImpl = activityRetainedCImpl

      private val viewModelCImpl: ViewModelCImpl = viewModelCImpl

      /**
       * Selects one of thirteen constructors; values outside 0..12 throw AssertionError.
       */
      private val id: Int = id

      /**
       * Runs on every request because these providers are unscoped; each branch assembles its
       * dependencies fresh, except singleton values, which come from cached providers.
       */
      public override fun `get`(): T  {
        if (id == 0) {
          // Each appsRepository() call yields a new repository, so two view models never share a
          // repository object even though they share the database.
          return AppLongPressViewModel(singletonCImpl.appsRepository()) as T
        } else if (id == 1) {
          return CurrentWeatherViewModel(viewModelCImpl.getCurrentWeatherUseCase()) as T
        } else if (id == 2) {
          return DailyForecastViewModel(viewModelCImpl.getDailyForecastUseCase()) as T
        } else if (id == 3) {
          // Builds a new AppPackageChangeReceiver, backed by its own AppsRepository, for this
          // manager only.
          val receiver = singletonCImpl.appPackageChangeReceiver()
          val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          // Same null guard as in the singleton branches.
          Preconditions.checkNotNullFromProvides(context)
          return DeviceProfileManager(receiver, context) as T
        } else if (id == 4) {
          return HomeMainViewModel(singletonCImpl.appsRepository()) as T
        } else if (id == 5) {
          return HomeScreenViewModel(singletonCImpl.appsRepository()) as T
        } else if (id == 6) {
          return HomescreenPagerViewModel(singletonCImpl.appsRepository()) as T
        } else if (id == 7) {
          return HotseatViewModel(singletonCImpl.appsRepository()) as T
        } else if (id == 8) {
          return HourlyForecastViewModel(viewModelCImpl.getHourlyForecastUseCase()) as T
        } else if (id == 9) {
          return InstalledAppsViewModel(singletonCImpl.appsRepository()) as T
        } else if (id == 10) {
          return KeywordBlockViewModel(viewModelCImpl.getKeywordBlockUseCase()) as T
        } else if (id == 11) {
          return LauncherIconHelperViewModel(singletonCImpl.appsRepository()) as T
        } else if (id == 12) {
          return NativeAdViewModel(viewModelCImpl.getNativeAdUseCase()) as T
        } else {
          // Not reached for any id assigned in initialize().
          throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Collects the one Fragment needed to build a fragment component; the three parents come from
   * the ActivityCImpl that created this builder.
   */
  class FragmentCBuilder internal constructor(private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl, private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl, private val activityCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl) :
      WeatherLauncherApplication_HiltComponents.FragmentC.Builder {
    private var fragment: Fragment? = null

    public override fun fragment(fragment: Fragment): FragmentCBuilder  {
      this.fragment = fragment
      return this
    }

    public override fun build(): WeatherLauncherApplication_HiltComponents.FragmentC  {
      // Throws if fragment() was never called, which keeps the !! below from meeting a null.
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.FragmentCImpl(singletonCImpl,
          activityRetainedCImpl, activityCImpl, fragment!!)
    }
  }

  /**
   * Fragment component; it adds no bindings and forwards view-model factory requests to its
   * activity component.
   */
  class FragmentCImpl internal constructor(singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl,
      activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl,
      activityCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl,
      fragment: Fragment) : WeatherLauncherApplication_HiltComponents.FragmentC() {
    private val fragmentCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.FragmentCImpl

    private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl

    private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl

    private val activityCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl

    init  {
      this.fragmentCImpl = this
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.activityCImpl = activityCImpl
    }

    public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory
        {
      // Delegates, so fragments build their factory from the same keys and the same singleton and
      // retained parents as their activity.
      return activityCImpl.getHiltInternalFactoryFactory()
    }

    /**
     * Each call returns a new builder carrying this fragment component as the parent of views
     * inside it.
     */
    public override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder  {
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ViewWithFragmentCBuilder(singletonCImpl,
          activityRetainedCImpl, activityCImpl, fragmentCImpl)
    }
  }

  /**
   * Requires both a SavedStateHandle and a ViewModelLifecycle before build();
   * ActivityCImpl.getHiltInternalFactoryFactory() creates one of these per factory.
   */
  class ViewModelCBuilder internal constructor(private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl, private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl) :
      WeatherLauncherApplication_HiltComponents.ViewModelC.Builder {
    private var savedStateHandle: SavedStateHandle? = null

    private var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Setters overwrite; the last handle set before build() is the one used.
     */
    public override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder  {
      this.savedStateHandle = handle
      return this
    }

    public override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder
        {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    /**
     * Each build() makes a new ViewModelCImpl with its own set of providers.
     */
    public override fun build(): WeatherLauncherApplication_HiltComponents.ViewModelC  {
      // Throws if savedStateHandle() or viewModelLifecycle() was skipped; the order of the two
      // setter calls does not matter.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ViewModelCImpl(singletonCImpl,
          activityRetainedCImpl, savedStateHandle!!, viewModelLifecycle!!)
    }
  }

  /**
   * Requires a Service; build() hands it to ServiceCImpl together with the singleton parent.
   */
  class ServiceCBuilder internal constructor(private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl) :
      WeatherLauncherApplication_HiltComponents.ServiceC.Builder {
    private var service: Service? = null

    public override fun service(service: Service): ServiceCBuilder  {
      this.service = service
      return this
    }

    public override fun build(): WeatherLauncherApplication_HiltComponents.ServiceC  {
      // Throws if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ServiceCImpl(singletonCImpl, service!!)
    }
  }

  /**
   * Requires a View; the fragment, activity, retained and singleton parents are fixed at
   * construction.
   */
  class ViewWithFragmentCBuilder internal constructor(private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl, private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl, private val activityCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl, private val fragmentCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.FragmentCImpl) :
      WeatherLauncherApplication_HiltComponents.ViewWithFragmentC.Builder {
    private var view: View? = null

    public override fun view(view: View): ViewWithFragmentCBuilder  {
      this.view = view
      return this
    }

    public override fun build(): WeatherLauncherApplication_HiltComponents.ViewWithFragmentC
        {
      // Throws if view() was never called.
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ViewWithFragmentCImpl(singletonCImpl,
          activityRetainedCImpl, activityCImpl, fragmentCImpl, view!!)
    }
  }

  /**
   * Like the fragment-view builder but without a fragment parent.
   */
  class ViewCBuilder internal constructor(private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl, private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl, private val activityCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl) :
      WeatherLauncherApplication_HiltComponents.ViewC.Builder {
    private var view: View? = null

    public override fun view(view: View): ViewCBuilder  {
      this.view = view
      return this
    }

    public override fun build(): WeatherLauncherApplication_HiltComponents.ViewC  {
      // Throws if view() was never called.
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ViewCImpl(singletonCImpl,
          activityRetainedCImpl, activityCImpl, view!!)
    }
  }

  /**
   * Requires the Activity; built by ActivityRetainedCImpl, so every activity component it produces
   * shares that retained parent.
   */
  class ActivityCBuilder internal constructor(private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl, private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl) :
      WeatherLauncherApplication_HiltComponents.ActivityC.Builder {
    private var activity: Activity? = null

    public override fun activity(activity: Activity): ActivityCBuilder  {
      this.activity = activity
      return this
    }

    public override fun build(): WeatherLauncherApplication_HiltComponents.ActivityC  {
      // Throws if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl(singletonCImpl,
          activityRetainedCImpl, activity!!)
    }
  }

  /**
   * Activity component: source of fragment and view builders and of the view-model factory for
   * this activity.
   */
  class ActivityCImpl internal constructor(singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl,
      activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl,
      activity: Activity) : WeatherLauncherApplication_HiltComponents.ActivityC() {
    private val activityCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCImpl

    private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl

    private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl

    init  {
      this.activityCImpl = this
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
    }

    /**
     * Each call returns a new fragment builder bound to this activity component.
     */
    public override fun fragmentComponentBuilder(): FragmentComponentBuilder  {
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.FragmentCBuilder(singletonCImpl,
          activityRetainedCImpl, activityCImpl)
    }

    /**
     * Each call returns a new view builder bound to this activity component.
     */
    public override fun viewComponentBuilder(): ViewComponentBuilder  {
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ViewCBuilder(singletonCImpl,
          activityRetainedCImpl, activityCImpl)
    }

    // Collects the class names of all injectable view models.
    public override fun getViewModelKeys(): Set<String>  {
      // Capacity 13 matches the thirteen adds below, made in the same order as the view-model map.
      val setBuilder = SetBuilder.newSetBuilder<String>(13)
      val appLongPressKey = AppLongPressViewModel_HiltModules.KeyModule.`provide`()
      // Throws NullPointerException rather than adding a null key to the set.
      Preconditions.checkNotNullFromProvides(appLongPressKey)
      setBuilder.add(appLongPressKey)
      setBuilder.add(CurrentWeatherViewModel_HiltModules_KeyModule_ProvideFactory.`provide`())
      setBuilder.add(DailyForecastViewModel_HiltModules_KeyModule_ProvideFactory.`provide`())
      val deviceProfileManagerKey = DeviceProfileManager_HiltModules.KeyModule.`provide`()
      Preconditions.checkNotNullFromProvides(deviceProfileManagerKey)
      setBuilder.add(deviceProfileManagerKey)
      val homeMainKey = HomeMainViewModel_HiltModules.KeyModule.`provide`()
      Preconditions.checkNotNullFromProvides(homeMainKey)
      setBuilder.add(homeMainKey)
      val homeScreenKey = HomeScreenViewModel_HiltModules.KeyModule.`provide`()
      Preconditions.checkNotNullFromProvides(homeScreenKey)
      setBuilder.add(homeScreenKey)
      val homescreenPagerKey = HomescreenPagerViewModel_HiltModules.KeyModule.`provide`()
      Preconditions.checkNotNullFromProvides(homescreenPagerKey)
      setBuilder.add(homescreenPagerKey)
      val hotseatKey = HotseatViewModel_HiltModules.KeyModule.`provide`()
      Preconditions.checkNotNullFromProvides(hotseatKey)
      setBuilder.add(hotseatKey)
      setBuilder.add(HourlyForecastViewModel_HiltModules_KeyModule_ProvideFactory.`provide`())
      val installedAppsKey = InstalledAppsViewModel_HiltModules.KeyModule.`provide`()
      Preconditions.checkNotNullFromProvides(installedAppsKey)
      setBuilder.add(installedAppsKey)
      setBuilder.add(KeywordBlockViewModel_HiltModules_KeyModule_ProvideFactory.`provide`())
      val launcherIconHelperKey = LauncherIconHelperViewModel_HiltModules.KeyModule.`provide`()
      Preconditions.checkNotNullFromProvides(launcherIconHelperKey)
      setBuilder.add(launcherIconHelperKey)
      setBuilder.add(NativeAdViewModel_HiltModules_KeyModule_ProvideFactory.`provide`())
      // With 13 keys the size is 13, so the last branch runs and a HashSet copy is wrapped
      // read-only; the empty and single-element branches apply only to smaller key sets, and
      // copying into a HashSet also collapses any repeated key.
      val contributions = setBuilder.build().toList()
      return if (contributions.isEmpty()) Collections.emptySet()
          else if (contributions.size == 1) Collections.singleton(contributions.get(0))
          else Collections.unmodifiableSet(HashSet(contributions))
    }

    /**
     * Each call returns a new builder bound to this activity's singleton and retained parents.
     */
    public override fun getViewModelComponentBuilder(): ViewModelComponentBuilder  {
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ViewModelCBuilder(singletonCImpl,
          activityRetainedCImpl)
    }

    public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory
        {
      // Recomputes the key set and creates a fresh ViewModelCBuilder on each call, handing both to
      // DefaultViewModelFactories to create Hilt view models for this activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))
    }

    /**
     * Empty body: MainActivity gets no member injection from this component; HomeScreen below is
     * handled the same way.
     */
    public override fun injectMainActivity(mainActivity: MainActivity): Unit  {
    }

    public override fun injectHomeScreen(homeScreen: HomeScreen): Unit  {
    }
  }

  /**
   * Service component; it stores only its singleton parent and offers no bindings.
   */
  class ServiceCImpl internal constructor(singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl,
      service: Service) : WeatherLauncherApplication_HiltComponents.ServiceC() {
    private val serviceCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ServiceCImpl

    private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl

    init  {
      this.serviceCImpl = this
      this.singletonCImpl = singletonCImpl
    }
  }

  /**
   * Parent of activity components; caches one ActivityRetainedLifecycle per instance.
   */
  class ActivityRetainedCImpl internal constructor(singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl) :
      WeatherLauncherApplication_HiltComponents.ActivityRetainedC() {
    private val activityRetainedCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl

    private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl

    /**
     * DoubleCheck-wrapped, so every getActivityRetainedLifecycle() call on this component returns
     * the same object.
     */
    private lateinit var provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>

    init  {
      this.activityRetainedCImpl = this
      this.singletonCImpl = singletonCImpl
      // Runs after both references are assigned, because the provider captures
      // activityRetainedCImpl.
      initialize()
    }

    private fun initialize(): Unit  {
      this.provideActivityRetainedLifecycleProvider =
          DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl,
          activityRetainedCImpl, 0))
    }

    /**
     * First call creates the lifecycle object; later calls return it.
     */
    public override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle  {
      return provideActivityRetainedLifecycleProvider.`get`()
    }

    /**
     * Each call returns a new activity builder that shares this retained component.
     */
    public override fun activityComponentBuilder(): ActivityComponentBuilder  {
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityCBuilder(singletonCImpl,
          activityRetainedCImpl)
    }

    /**
     * Single-branch provider: id 0 yields the retained lifecycle, and any other id throws
     * AssertionError.
     */
    class SwitchingProvider<T>(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl,
        id: Int) : Provider<T> {
      private val singletonCImpl: SingletonCImpl = singletonCImpl

      private val activityRetainedCImpl: ActivityRetainedCImpl = activityRetainedCImpl

      private val id: Int = id

      public override fun `get`(): T  {
        if (id == 0) {
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
        } else {
          throw AssertionError(id)
        }
      }
    }
  }

  /**
   * Builds retained components for the singleton parent; no input is required, so build() performs
   * no checks.
   */
  class ActivityRetainedCBuilder internal constructor(private val singletonCImpl: DaggerWeatherLauncherApplication_HiltComponents_SingletonC.SingletonCImpl) :
      WeatherLauncherApplication_HiltComponents.ActivityRetainedC.Builder {
    /**
     * The retained component keeps no saved state of its own, so the holder is not stored.
     */
    public override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedCBuilder {
      return this
    }

    /**
     * Each call makes a new retained component with its own lifecycle object.
     */
    public override fun build(): WeatherLauncherApplication_HiltComponents.ActivityRetainedC
        {
      return DaggerWeatherLauncherApplication_HiltComponents_SingletonC.ActivityRetainedCImpl(singletonCImpl)
    }
  }

  companion object {
    /**
     * Entry point: each builder() call returns a new Builder with no modules set.
     */
    @JvmStatic
    public fun builder(): Builder  {
      return Builder()
    }
  }
}
