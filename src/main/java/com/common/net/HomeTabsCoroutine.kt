package com.common.net

class HomeTabsCoroutine {
    suspend operator fun invoke() = Repository.service.getColumns()
}
