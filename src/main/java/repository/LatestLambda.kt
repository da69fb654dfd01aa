package repository

import app.data.model.AddFriendBody
import app.data.model.CreateDmBody
import app.data.model.InviteRedeemBody
import app.sync.MessageRepository
import network.RequestHelper

/**
 * One-id requests of the people and profile screens (MessageRepository), chosen by caseId. The
 * reconstruction named cases 1, 5 and 6 fetchSettings, fetchPinned and fetchArchived, which ChatApi
 * does not have; they are the one-id calls the other cases leave out: a user, a user search, and
 * leaving or deleting a chat.
 */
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
            0 -> api.addFriend(input, AddFriendBody(null))
            1 -> api.getUser(input)
            2 -> api.getCallHistory(input).calls
            3 -> api.getChatMembers(input).members
            4 -> api.createDm(CreateDmBody(input)).chat
            5 -> api.searchUsers(input).users
            6 -> api.deleteChat(input)
            7 -> RequestHelper.fetchPage(api, input).messages
            8 -> api.redeemInvite(InviteRedeemBody(input))
            9 -> api.blockUser(input)
            10 -> api.getChatLinks(input).links
            else -> api.getChatMedia(input).media
        }
    }
}
