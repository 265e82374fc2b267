/*
 * Provides app-wide Hilt singletons for the ads and weather network APIs and the repositories
 * built on them. Each API provider builds its own OkHttpClient with a body-level logging
 * interceptor, then a Retrofit instance with a Gson converter whose base URL comes from serverUrl.
 * Hilt then passes the single AdsApi or WeatherApi into the matching repository provider.
 */
package com.belvator.weatherlauncherandroidapp.di

import app.weather.WeatherApiHolder
import com.belvator.ads.data.remote.AdsApi
import com.belvator.ads.domain.repository.AdsRepository
import com.belvator.common.serverUrl
import com.belvator.weathercontent.data.remote.WeatherApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideAdsApi(): AdsApi {
        val logging = HttpLoggingInterceptor()
        // BODY level logs the headers and bodies of every request and response made through this
        // client.
        logging.level = HttpLoggingInterceptor.Level.BODY

        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()

        // The URL literal ends with a slash, so relative endpoint paths are appended beneath it.
        return Retrofit.Builder()
            .baseUrl(serverUrl("https://ads.weathermodeapp.com/ad/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AdsApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAdsRepository(api: AdsApi): AdsRepository {
        return AdsRepository(api)
    }

    /**
     * Builds a separate OkHttpClient, so the weather and ads APIs keep independent connection
     * pools.
     */
    @Provides
    @Singleton
    fun provideWeatherApi(): WeatherApi {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()

        return Retrofit.Builder()
            .baseUrl(serverUrl("https://api.weathermodeapp.com/weather/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WeatherApi::class.java)
    }

    /**
     * Hilt hands over the singleton WeatherApi from provideWeatherApi.
     */
    @Provides
    @Singleton
    fun provideWeatherRepository(api: WeatherApi): WeatherApiHolder {
        return WeatherApiHolder(api)
    }
}
