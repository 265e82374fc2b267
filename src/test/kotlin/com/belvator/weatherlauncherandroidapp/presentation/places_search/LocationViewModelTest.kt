/*
 * Drives LocationViewModel's two-step place search against an in-process StandInServer. A typed
 * name fetches suggestions into cityData, and a picked suggestion's country, region and locality
 * fetch coordinates, which are stored through PreferencesManager. Each step pumps the main looper,
 * either until the expected state holds or for a fixed second when nothing should change.
 */
package com.belvator.weatherlauncherandroidapp.presentation.places_search

import androidx.test.core.app.ApplicationProvider
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.runMainLooperFor
import com.belvator.weatherlauncherandroidapp.runMainLooperUntil
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandInServer

/**
 * Adding a place by name, as the search screen drives LocationViewModel, against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationViewModelTest {
    private lateinit var server: StandInServer
    private lateinit var viewModel: LocationViewModel
    private val preferencesManager = PreferencesManager(ApplicationProvider.getApplicationContext())

    @Before
    fun setUp() {
        server = StandInServer.start()
        System.setProperty("weatherlauncher.baseUrl", server.url())
        viewModel = LocationViewModel()
    }

    @After
    fun tearDown() {
        System.clearProperty("weatherlauncher.baseUrl")
        server.stop()
    }

    /**
     * Flattens cityData's resources, then each resource's values, into one list of addresses. The
     * list is empty until a reply has arrived.
     */
    private fun suggestions() =
        viewModel.cityData.value.flatMap { it.resources }.flatMap { it.value }.map { it.address }

    @Test
    fun suggestionsNeedThreeLettersAndAPickSavesThePlace() {
        viewModel.fetchCitySuggestions("Pa")
        // A fixed wait rather than a condition: with two letters nothing should arrive, so the
        // check needs a second to pass with no reply.
        runMainLooperFor(1_000)
        assertTrue(suggestions().isEmpty())

        viewModel.fetchCitySuggestions("Par")
        runMainLooperUntil { suggestions().isNotEmpty() }
        // single() also fails the test if "Par" matched more than one place.
        val paris = suggestions().single()
        assertEquals("Paris, Ile-de-France, France", paris.formattedAddress)

        viewModel.fetchCityCoordinates(paris.countryRegion, paris.adminDistrict, paris.locality, preferencesManager)
        runMainLooperUntil { viewModel.isDataStored.value }
        // The test expects these coordinates as both the only saved location and the newly
        // selected one.
        val saved = WeatherLocation(48.8566, 2.3522, "Paris")
        assertEquals(listOf(saved), preferencesManager.userLocations)
        assertEquals(saved, viewModel.newlySelectedLocation.value)
    }

    @Test
    fun aPlaceWithoutCoordinatesIsNotSaved() {
        viewModel.fetchCityCoordinates("Nowhere", "Nowhere", "Atlantis", preferencesManager)
        // There is no state to wait for, so the second only gives a reply time to arrive and be
        // stored.
        runMainLooperFor(1_000)

        assertFalse(viewModel.isDataStored.value)
        assertTrue(preferencesManager.userLocations.isEmpty())
    }
}
