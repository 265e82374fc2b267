/*
 * Runs the weather and ads use cases through repositories built by AppModule's providers, against
 * a server that StandInServer starts before each test and stops after it. The server's address is
 * put in the weatherlauncher.baseUrl system property before any test builds an API. Each test
 * collects a use case's whole flow and expects it to open with Loading and end in Success, or in
 * Error once the server is down.
 */
package com.belvator.weathercontent

import com.belvator.ads.common.AdTracker
import com.belvator.ads.domain.use_case.keywordblock.GetKeywordBlockUseCase
import com.belvator.ads.domain.use_case.nativead.GetNativeAdUseCase
import com.belvator.common.result.Result
import com.belvator.weathercontent.domain.use_case.current_weather.GetCurrentWeatherUseCase
import com.belvator.weathercontent.domain.use_case.daily_forecast.GetDailyForecastUseCase
import com.belvator.weathercontent.domain.use_case.hourly_forecast.GetHourlyForecastUseCase
import com.belvator.weatherlauncherandroidapp.di.AppModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandInServer

/** The weather and ads use cases as AppModule's providers join them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {
    private lateinit var server: StandInServer
    private val module = AppModule()

    @Before fun start() {
        server = StandInServer.start()
        System.setProperty("weatherlauncher.baseUrl", server.url())
    }

    @After fun stop() {
        server.stop()
        // A system property outlives the test, so the address is cleared together with the server.
        System.clearProperty("weatherlauncher.baseUrl")
    }

    /**
     * Builds a new API and repository on each call, so every use case in a test has its own.
     */
    private fun holder() = module.provideWeatherRepository(module.provideWeatherApi())

    private fun ads() = module.provideAdsRepository(module.provideAdsApi())

    /**
     * Expects Loading first and returns the non-null data of the last result; a last result that
     * is not Success throws AssertionError with that result's message, and an empty list fails on
     * first().
     */
    private fun <T> last(results: List<Result<T>>): T {
        assertTrue(results.first() is Result.Loading)
        return results.last().let { it as? Result.Success ?: throw AssertionError(it.message) }.data!!
    }

    @Test fun currentWeatherOfTheNearestPlaceInTheUnitAsked() = runBlocking {
        val metric = last(GetCurrentWeatherUseCase(holder())(51.5, -0.1, "metric").toList())
        val imperial = last(GetCurrentWeatherUseCase(holder())(51.5, -0.1, "imperial").toList())
        assertEquals("London", metric.name)
        // The imperial reading must be the metric one converted: 20 °C gives 20 * 9 / 5 + 32 = 68
        // °F, allowed to differ by 0.1.
        assertEquals(metric.main.temp * 9 / 5 + 32, imperial.main.temp, 0.1)
        assertTrue(metric.sys.sunrise < metric.sys.sunset)
    }

    @Test fun hourlyForecastFromNow() = runBlocking {
        val hours = last(GetHourlyForecastUseCase(holder())(48.85, 2.35, "metric").toList())!!.list
        val now = System.currentTimeMillis() / 1000
        assertEquals(24, hours.size)
        // Times are in seconds since the epoch, so the first hour must lie within 3600 s of now
        // and each next entry exactly 3600 s after the one before.
        assertTrue(hours.first().dt in now - 3600..now + 3600)
        assertTrue(hours.zipWithNext().all { (a, b) -> b.dt - a.dt == 3600 })
    }

    @Test fun dailyForecastOfSevenDays() = runBlocking {
        val days = last(GetDailyForecastUseCase(holder())(40.7, -74.0, "imperial").toList())!!.list
        assertEquals(7, days.size)
        // Every day must have a minimum below its maximum and a first weather icon whose name ends
        // in d.
        assertTrue(days.all { it.temp.min < it.temp.max && it.weather.first().icon.endsWith("d") })
    }

    @Test fun keywordBlockAndNativeAdComeFromTheServer() = runBlocking {
        val block = last(GetKeywordBlockUseCase(ads())("20030", "uuid", "weather_list", "1", "20261212", "test", "35", "1.0.3").toList())
        assertEquals(5, block.Ads.size)
        assertTrue(block.Ads.all { it.ImpressionUrl.startsWith(server.url()) && it.ClickUrl.startsWith(server.url()) })
        val native = last(GetNativeAdUseCase(ads())("20030", "uuid", "native", "2", "20261212", "test", "35", "1.0.3").toList())
        assertEquals(1, native.Ads.size)
        assertTrue(native.Ads[0].Keyword.isNotEmpty())
        // An ad whose impression address is no HTTP URL is only logged.
        AdTracker.sendAdImpression("no-address")
    }

    @Test fun aFailedCallEndsInErrorAfterLoading() = runBlocking {
        // With the server stopped no call can be answered, yet the flow must still emit Loading
        // first and then end in an Error whose message is not empty.
        server.stop()
        val results = GetDailyForecastUseCase(holder())(40.7, -74.0, "metric").toList()
        assertTrue(results.first() is Result.Loading)
        assertTrue(results.last() is Result.Error && results.last().message!!.isNotEmpty())
    }
}
