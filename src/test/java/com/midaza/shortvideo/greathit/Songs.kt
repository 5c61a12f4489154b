/*
 * Gives the tests VideoBean lists parsed by Gson, with two() as the fixture shared by the screen
 * and adapter tests.
 */
package com.midaza.shortvideo.greathit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Songs as the app's callers fill them, from JSON. */
object Songs {

    /**
     * The anonymous TypeToken keeps the ArrayList<VideoBean> element type at runtime, so Gson
     * builds VideoBean items rather than maps.
     */
    fun of(json: String): ArrayList<VideoBean> =
        Gson().fromJson(json, object : TypeToken<ArrayList<VideoBean>>() {}.type)

    /**
     * Each call parses new objects, so a test may change items freely; song A separates its
     * options with a comma and song B with a semicolon.
     */
    fun two(): ArrayList<VideoBean> = of(
        """[{"id":1,"title":"Song A","songValue":"la la la","sourceUrl":"https://example.com/a.mp3",
             "options":"Song A,Song B","answer":"Song A"},
            {"id":2,"title":"Song B","songValue":"na na na","sourceUrl":"https://example.com/b.mp3",
             "options":"Song C;Song D","answer":"Song D"}]"""
    )
}
