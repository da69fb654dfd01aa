/*
 * Collects the network client flow with a NetworkStateCollector and suspends for as long as that
 * collection runs.
 */
package app.tasks

import com.selvatix.app.EssApp

suspend fun loadInitial(app: EssApp) {
    app.network.client.collect(NetworkStateCollector(app, 1))
}
