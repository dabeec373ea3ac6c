/*
 * Caches a value in a state flow and refreshes it through the supplied fetcher, which receives an
 * optional payload and the previous value. updateGuarded lets only one launched update run at a
 * time and makes concurrent callers join that same job. The read and refresh methods call it when
 * the cache has no value or a refresh is forced.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataKeeper<T, A>(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val fetcher: suspend (A?, T?) -> T,
    private val name: String,
) {

    private val mutex = Mutex()

    /**
     * Replaced only inside the mutex; a finished job stays here until the next update replaces it.
     */
    private var refreshJob: Job? = null

    private val stateFlow: MutableStateFlow<DataResult> = MutableStateFlow(DataResult.Empty())
    val state: StateFlow<DataResult> = stateFlow

    fun clear() {
        Logger.d(name, "DataKeeper $name Cleared")
        stateFlow.value = DataResult.Empty()
    }

    fun publishResult(data: T) {
        Logger.d(name, "DataKeeper $name Update")
        stateFlow.value = DataResult.success(data)
    }

    // Starts an update unless one is already pending, then waits for the current update job.
    suspend fun updateGuarded(payload: A? = null) {
        mutex.withLock {
            when {
                refreshJob?.isActive == true -> {
                    Logger.d(name, "DataKeeper $name refresh: waiting for existing update job to finish")
                }
                // True when no job was ever launched or the last one completed, so a new update
                // starts; a job that is neither active nor completed falls to the else branch and
                // is only awaited.
                refreshJob?.isCompleted != false -> {
                    Logger.d(name, "DataKeeper $name Updating ...")
                    refreshJob = launchUpdate(payload)
                }
                else -> {
                    Logger.d(name, "DataKeeper $name refresh: waiting for existing update job to finish")
                }
            }
        }
        // Joined after the lock is released so that waiting here does not stop other callers from
        // checking the job.
        refreshJob?.join()
    }

    suspend fun getOrThrow(force: Boolean, payload: A? = null): T {
        if (!force) {
            // Without force, a cached value is returned with no fetch.
            val value = stateFlow.value.getOrNull()
            if (value != null) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }
        }
        Logger.d(name, "DataKeeper $name getOrThrow, need to refresh, force=$force")
        updateGuarded(payload)
        @Suppress("UNCHECKED_CAST")
        return stateFlow.first().getOrThrow() as T
    }

    suspend fun getAsResult(force: Boolean, payload: A? = null): DataResult {
        if (force || !stateFlow.value.hasValue()) {
            Logger.d(name, "DataKeeper $name getAsResult, need to refresh, force=$force")
            updateGuarded(payload)
            return stateFlow.first()
        } else {
            return stateFlow.value
        }
    }

    fun launchUpdate(payload: A?): Job = scope.launch(dispatcher) {
        @Suppress("UNCHECKED_CAST")
        val current = stateFlow.value.getOrNull() as T?
        try {
            val result = fetcher(payload, current)
            stateFlow.value = DataResult.success(result)
            Logger.d(name, "DataKeeper $name Updated")
        } catch (e: Throwable) {
            Logger.e(name, "DataKeeper $name Updating failed: ${e.message}")
            // The failure keeps the value from before the fetch alongside the error.
            stateFlow.value = DataResult.failure(current, e)
        }
    }

    suspend fun refreshIfEmpty() {
        if (!stateFlow.value.hasValue()) {
            Logger.d(name, "DataKeeper $name refreshIfEmpty, refreshing")
            updateGuarded()
        } else {
            Logger.d(name, "DataKeeper $name refreshIfEmpty, no need to refresh")
        }
    }
}
