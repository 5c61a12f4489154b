package com.dratador.desicca

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

class Repository {

    /** Reads the text at address off the main thread. */
    suspend fun fetchData(address: String): String = withContext(Dispatchers.IO) {
        URL(address).readText()
    }
}
