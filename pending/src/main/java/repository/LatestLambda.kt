package repository

import app.data.model.AddFriendBody
import app.data.model.CreateDmBody
import app.data.model.InviteRedeemBody
import network.RequestHelper

class LatestLambda(
    private val caseId: Int,
    private val context: MessageRepository,
    private val input: String,
) {
    /**
     * api is read once per run, and any caseId outside 0 to 10, negatives included, falls through
     * to the shared-media request.
     */
    suspend fun run(): Any? {
        val api = context.dispatcher.api
        return when (caseId) {
            0 -> api.addFriends(input, AddFriendBody(null))
            1 -> api.fetchSettings(input)
            2 -> api.fetchCallHistory(input).calls
            3 -> api.fetchMembers(input).members
            4 -> api.createDm(CreateDmBody(userId = input)).chat
            5 -> api.fetchPinned(input)
            6 -> api.fetchArchived(input)
            7 -> RequestHelper.fetchPage(api, input).messages
            8 -> api.redeemInvite(InviteRedeemBody(input))
            9 -> api.fetchBlocked(input)
            10 -> api.fetchSharedLinks(input).links
            else -> api.fetchSharedMedia(input).media
        }
    }
}
