/*
 * Shortens a stack trace by collapsing runs of frames that repeat. It walks the frames once and
 * remembers where each frame was last seen. When a frame recurs and the whole block since then
 * repeats exactly, the block is kept for at most ten occurrences in a row and later copies are
 * dropped. If nothing was removed, the original array is returned.
 */
package com.app.utils

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import java.util.HashMap

class StackTraceDeduplicator : StackTraceTrimmingStrategy {
    companion object {
        @JvmField
        val SKIP_TAGS = arrayOf("speed", "def", "server", "anthology", "tv", "cc", "bt")
    }

    override fun getTrimmedStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val newStackTrace = ArrayList<StackTraceElement>()
        // Maps each frame to the index where it was last examined; frames inside a skipped block
        // are never recorded.
        val seen = HashMap<StackTraceElement, Int>()

        var duplicationCount = 0
        var skip: Int

        var i = 0
        while (i < stackTrace.size) {
            val currentFrame = stackTrace[i]
            val index = seen[currentFrame]
            var isExactCycle = false
            skip = 0

            if (index != null) {
                val cycleStartIndex = index
                val cycleLength = i - cycleStartIndex

                // Ensure this is a true cycle, not a coincidental match
                isExactCycle = true
                for (j in 0 until cycleLength) {
                    // getOrNull yields null past the end, so a repeat that would run beyond the
                    // trace never counts as a cycle.
                    if (stackTrace.getOrNull(cycleStartIndex + j) != stackTrace.getOrNull(i + j)) {
                        isExactCycle = false
                        break
                    }
                }

                if (isExactCycle) {
                    // Together with the usual step of one, this moves i to the first frame after
                    // the repeated block, even when the block is dropped.
                    skip = cycleLength - 1

                    // Keep up to 10 occurrences of repeating cycles
                    if (duplicationCount < 10) {
                        for (j in 0 until cycleLength) {
                            newStackTrace.add(stackTrace[i + j])
                        }
                        duplicationCount++
                    }
                }
            }

            if (!isExactCycle) {
                // Reset to 1 so the original block counts as the first occurrence, which leaves
                // room for nine repeats; e.g. A B repeated twelve times keeps ten A B pairs.
                duplicationCount = 1
                newStackTrace.add(currentFrame)
            }
            seen[currentFrame] = i
            // Jump past the rest of a detected cycle
            i += skip + 1
        }

        val result = newStackTrace.toTypedArray()
        // A trace such as A B A B A B C keeps all seven frames, so the input array itself comes
        // back.
        return if (result.size < stackTrace.size) result else stackTrace
    }
}
