/*
 * Declares the Retrofit call for the sticker list and keeps one built client per base URL. The
 * apiService getter returns the cached client while the URL it was built for still equals baseUrl.
 * Otherwise it builds a new client that parses with Gson and returns RxJava 3 Observables, then
 * caches it together with that URL.
 */
package com.zenneza.diyemoji.emojisticker.server_call_data

import io.reactivex.rxjava3.core.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** The sticker server: GET <baseUrl>stickers answers a flat JSON array of PackageStickerModel. */
interface ApiService {
    @GET("stickers")
    fun callApi(): Observable<List<PackageStickerModel>>

    companion object {
        /** Setting: system property "sticker.server.url", else the local stub server's default port. */
        var baseUrl: String = System.getProperty("sticker.server.url") ?: "http://localhost:8089/"
        // Pairs the URL with the client built for it, so the getter can tell when baseUrl has been
        // reassigned.
        private var built: Pair<String, ApiService>? = null

        /** The client for the current baseUrl (rebuilt when baseUrl changed). */
        val apiService: ApiService
            // Synchronized, so concurrent first reads build and store only one client. Assigning
            // baseUrl from A to B makes the next read discard A's client and build one for B.
            @Synchronized get() = built?.takeIf { it.first == baseUrl }?.second
                ?: Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build().create(ApiService::class.java).also { built = baseUrl to it }
    }
}
