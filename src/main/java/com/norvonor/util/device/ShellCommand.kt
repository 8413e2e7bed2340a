package com.norvonor.util.device

import kotlin.concurrent.thread

/** Runs a command through sh and gives its exit code and its output (trimmed; null if it could not run). */
object ShellCommand {

    class Result(val exitCode: Int, val output: String?) {
        val result get() = exitCode
        val successMsg get() = output
    }

    @JvmStatic
    fun exec(command: String): Result = try {
        val process = Runtime.getRuntime().exec(arrayOf("sh", "-c", command))
        thread(isDaemon = true) {
            try {
                process.errorStream.use { val buf = ByteArray(8192); while (it.read(buf) >= 0) {} }
            } catch (e: Exception) {
            }
        }
        val output = process.inputStream.bufferedReader().use { it.readText() }.trim()
        Result(process.waitFor(), output)
    } catch (e: Exception) {
        Result(-1, null)
    }

    @JvmStatic
    fun execCommand(command: String) = exec(command)
}

/** The callers' other name for this object. */
typealias ShellUtil = ShellCommand
