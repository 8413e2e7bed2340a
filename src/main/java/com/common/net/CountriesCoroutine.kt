/*
 * Invoking an instance runs the repository-built call to service.getCountries, which takes no
 * arguments.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.CountryBean

class CountriesCoroutine : suspend () -> ApiResponse<List<CountryBean>> by repository({
    service.getCountries()
})
