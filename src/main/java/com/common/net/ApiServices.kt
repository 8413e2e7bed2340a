/*
 * Holds the two lazily created API interfaces, each built by createService on first access.
 */
package com.common.net

import com.norvonor.net.base.BaseServiceRepository

object ApiServices : BaseServiceRepository() {
    val primaryService : ApiService by lazy {  createService(ApiService::class.java)  }
    val secondaryService : ConfigService by lazy { createService(ConfigService::class.java) }
}
