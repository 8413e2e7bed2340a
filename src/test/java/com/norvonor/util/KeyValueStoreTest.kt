package com.norvonor.util

import com.norvonor.base.ArchitectureApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ArchitectureApplication::class)
class KeyValueStoreTest {

    @Test
    fun aNewStoreReadsBackWhatAnEarlierOneWrote() {
        object : KeyValueStore() {}.apply {
            putString("language", "fr")
            putInt("cast_count", 3)
            putBoolean("is_in_b", true)
        }
        val store = object : KeyValueStore() {}
        assertEquals("fr", store.getString("language"))
        assertEquals(3, store.getInt("cast_count"))
        assertTrue(store.getBoolean("is_in_b", false))
        assertEquals("", store.readString("home_tab"))
        assertEquals(7, store.getInt("free_cast_count", 7))
    }
}
