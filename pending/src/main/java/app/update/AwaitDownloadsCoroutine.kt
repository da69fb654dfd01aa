/*
 * Starts one links() call per ApiEndpoints endpoint concurrently, awaits every result, and passes
 * the list to Y3.m_2.g0.
 */
package app.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun CoroutineScope.awaitDownloads() =
    Y3.m_2.g0(ApiEndpoints.endpoints.map { endpoint -> async { endpoint.links() } }.awaitAll())
