package com.movie.viewmodel2

/**
 * 简单的总是相同的无操作实例
 */
val NoOpErrorHandler = { _: Int?, _: Throwable?, _: String?-> }
