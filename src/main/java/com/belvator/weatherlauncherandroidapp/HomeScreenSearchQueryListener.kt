/*
 * A single shared function object that accepts a search query string and can be used wherever a
 * (String) -> Unit is expected.
 */
package com.belvator.weatherlauncherandroidapp

object HomeScreenSearchQueryListener: (String) -> Unit {

    override fun invoke(query: String) {

    }
}
