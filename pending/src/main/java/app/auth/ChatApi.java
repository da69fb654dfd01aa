package app.auth;

import app.data.model.PatchMeBody;
import app.data.model.CallResponse;
import app.data.model.ForwardBody;
import app.data.model.PinBody;
import app.data.model.CallSignalBody;
import app.data.model.ReactBody;
import app.data.model.FriendsResponse;
import app.data.model.CallSnapshotResponse;
import app.data.model.CallStartBody;
import app.data.model.ReadBody;
import app.data.model.IceServersResponse;
import app.data.model.CallStartResponse;
import app.data.model.RefreshBody;
import app.data.model.InviteRedeemBody;
import app.data.model.CallStatusBody;
import app.data.model.RegisterDeviceBody;
import app.data.model.InviteRedeemResponse;
import app.data.model.CallStatusResponse;
import app.data.model.SendMessageBody;
import app.data.model.MatchContactsBody;
import app.data.model.ChatResponse;
import app.data.model.SharedLinksResponse;
import app.data.model.ChatsResponse;
import app.data.model.MediaUploadResponse;
import app.data.model.CreateDmBody;
import app.data.model.AuthTokens;
import app.data.model.SharedMediaResponse;
import app.data.model.MembersResponse;
import app.data.model.CreateGroupBody;
import app.data.model.AvatarUploadResponse;
import app.data.model.StartCallBody;
import app.data.model.DeliveredBody;
import app.data.model.TokenBody;
import app.data.model.User;
import app.data.model.MessageResponse;
import app.data.model.DeviceResponse;
import app.data.model.CallHistoryResponse;
import app.data.model.UsersResponse;
import app.data.model.MessagesResponse;
import app.data.model.EditMessageBody;
import app.data.model.ListResult;
import app.data.model.AddFriendBody;
import app.data.model.AddFriendResponse;

import S4.a_2;
import S4.b_2;
import S4.f_2;
import S4.h_2;
import S4.l_2;
import S4.n_2;
import S4.o_2;
import S4.q_2;
import S4.s_2;
import S4.t_2;

import X3.B_2;

import b4.d_2;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every method takes a continuation as its last argument and delivers its result through it, so
 * the declared return type is Object.
 */
public interface ChatApi {

    // --- Identity / contacts ----------------------------------------------
    @n_2("me")
    Object updateProfile(@a_2 PatchMeBody patchMeBody, d_2<? super User> continuation);

    /**
     * Marked l_2 like uploadMedia, the only other method whose arguments are q_2 parts.
     */
    @l_2
    @o_2("me/avatar")
    Object uploadAvatar(@q_2 MultipartBody.Part part, d_2<? super AvatarUploadResponse> continuation);

    @f_2("friends")
    Object getFriends(d_2<? super FriendsResponse> continuation);

    /**
     * The user id goes in the path and the body carries the rest.
     */
    @o_2("friends/{userId}")
    Object addFriend(@s_2("userId") String userId, @a_2 AddFriendBody addFriendBody, d_2<? super AddFriendResponse> continuation);

    @o_2("contacts/match")
    Object matchContacts(@a_2 MatchContactsBody matchContactsBody, d_2<? super UsersResponse> continuation);


    // --- Chats -------------------------------------------------------------
    @f_2("chats")
    Object getChats(d_2<? super ChatsResponse> continuation);

    /**
     * createGroup and createDm share the "chats" path, so only the body type tells them apart.
     */
    @o_2("chats")
    Object createGroup(@a_2 CreateGroupBody createGroupBody, d_2<? super ChatResponse> continuation);

    /**
     * Same path as createGroup, with a different body.
     */
    @o_2("chats")
    Object createDm(@a_2 CreateDmBody createDmBody, d_2<? super ChatResponse> continuation);

    @o_2("chats/{id}/pin")
    Object pinChat(@s_2("id") String id, @a_2 PinBody pinBody, d_2<? super ListResult> continuation);

    /**
     * Takes a free-form map of boolean flags rather than a typed body.
     */
    @n_2("chats/{id}")
    Object updateChat(@s_2("id") String id, @a_2 Map<String, Boolean> changes, d_2<? super ChatResponse> continuation);

    @b_2("chats/{id}")
    Object deleteChat(@s_2("id") String id, d_2<? super ListResult> continuation);

    @f_2("chats/{id}/members")
    Object getChatMembers(@s_2("id") String id, d_2<? super MembersResponse> continuation);

    @f_2("chats/{id}/media")
    Object getChatMedia(@s_2("id") String id, d_2<? super SharedMediaResponse> continuation);

    @f_2("chats/{id}/links")
    Object getChatLinks(@s_2("id") String id, d_2<? super SharedLinksResponse> continuation);


    // --- Messages ----------------------------------------------------------
    @f_2("chats/{id}/messages")
    Object getMessages(@s_2("id") String id,
                       @t_2("before") String before,
                       @t_2("after") String after,
                       @t_2("limit") int limit,
                       @t_2("q") String query,
                       d_2<? super MessagesResponse> continuation);

    /**
     * Shares its path with getMessages above, and only the annotation differs. Any path change
     * must be made to both.
     */
    @o_2("chats/{id}/messages")
    Object sendMessage(@s_2("id") String id,
                       @a_2 SendMessageBody sendMessageBody,
                       d_2<? super MessageResponse> continuation);

    /**
     * Needs both the source chat id and the message id in the path.
     */
    @o_2("chats/{id}/messages/{messageId}/forward")
    Object forwardMessage(@s_2("id") String id, @s_2("messageId") String messageId,
                          @a_2 ForwardBody forwardBody,
                          d_2<? super MessageResponse> continuation);

    /**
     * editMessage and deleteMessage use the same path.
     */
    @n_2("chats/{id}/messages/{messageId}")
    Object editMessage(@s_2("id") String id, @s_2("messageId") String messageId,
                       @a_2 EditMessageBody editMessageBody,
                       d_2<? super MessageResponse> continuation);

    /**
     * forEveryone is a primitive, so a value is always supplied. The result is typed as plain
     * Object, unlike the other methods.
     */
    @b_2("chats/{id}/messages/{messageId}")
    Object deleteMessage(@s_2("id") String id, @s_2("messageId") String messageId,
                         @t_2("forEveryone") boolean forEveryone,
                         d_2<Object> continuation);

    @o_2("chats/{id}/messages/{messageId}/react")
    Object reactToMessage(@s_2("id") String id,
                          @s_2("messageId") String messageId,
                          @a_2 ReactBody reactBody,
                          d_2<? super MessageResponse> continuation);

    @o_2("chats/{id}/read")
    Object markChatRead(@s_2("id") String id, @a_2 ReadBody readBody, d_2<? super B_2> continuation);

    @o_2("chats/{id}/delivered")
    Object markDelivered(@s_2("id") String id, @a_2 DeliveredBody deliveredBody, d_2<? super B_2> continuation);

    /**
     * Takes no body, only the chat id.
     */
    @o_2("chats/{id}/typing")
    Object sendTyping(@s_2("id") String id, d_2<? super B_2> continuation);


    // --- Media -------------------------------------------------------------
    @l_2
    @o_2("media/upload")
    Object uploadMedia(@q_2 MultipartBody.Part part,
                       @q_2("kind") RequestBody kind,
                       d_2<? super MediaUploadResponse> continuation);


    // --- Auth --------------------------------------------------------------
    @o_2("auth/call/start")
    Object startAuthCall(@a_2 CallStartBody callStartBody, d_2<? super CallStartResponse> continuation);

    /**
     * This path and startAuthCall's are matched by AuthInterceptor and sent without the bearer
     * token, so renaming either changes that.
     */
    @o_2("auth/call/status")
    Object checkAuthCallStatus(@a_2 CallStatusBody callStatusBody, d_2<? super CallStatusResponse> continuation);

    /**
     * Not in the interceptor's skip list, so it carries the bearer token whenever one is present.
     */
    @o_2("invite/redeem")
    Object redeemInvite(@a_2 InviteRedeemBody inviteRedeemBody, d_2<? super InviteRedeemResponse> continuation);

    /**
     * Also on the interceptor's skip list. It authenticates only through its body, never the
     * bearer header.
     */
    @o_2("auth/refresh")
    Object refreshAuth(@a_2 RefreshBody refreshBody, d_2<? super AuthTokens> continuation);

    /**
     * Takes the same body type as refreshAuth. Unlike refreshAuth, it also carries the bearer
     * token when one exists.
     */
    @o_2("auth/logout")
    Object logout(@a_2 RefreshBody refreshBody, d_2<? super B_2> continuation);


    // --- Calls -------------------------------------------------------------
    @o_2("calls")
    Object createCall(@a_2 StartCallBody startCallBody, d_2<? super CallResponse> continuation);

    /**
     * accept, reject and end differ only in the last path segment and take no body.
     */
    @o_2("calls/{id}/accept")
    Object acceptCall(@s_2("id") String id, d_2<? super CallResponse> continuation);

    @o_2("calls/{id}/reject")
    Object rejectCall(@s_2("id") String id, d_2<? super CallResponse> continuation);

    @o_2("calls/{id}/end")
    Object endCall(@s_2("id") String id, d_2<? super CallResponse> continuation);

    @o_2("calls/{id}/signal")
    Object sendCallSignal(@s_2("id") String id, @a_2 CallSignalBody callSignalBody, d_2<? super ListResult> continuation);

    @f_2("calls/{id}")
    Object getCall(@s_2("id") String id, d_2<? super CallSnapshotResponse> continuation);

    /**
     * filter is a query parameter.
     */
    @f_2("calls/history")
    Object getCallHistory(@t_2("filter") String filter, d_2<? super CallHistoryResponse> continuation);

    /**
     * hint is a query parameter.
     */
    @f_2("calls/ice-servers")
    Object getIceServers(@t_2("hint") String hint, d_2<? super IceServersResponse> continuation);


    // --- Users & devices ---------------------------------------------------
    @f_2("users/search")
    Object searchUsers(@t_2("q") String query, d_2<? super UsersResponse> continuation);

    /**
     * Returns a bare User rather than a wrapped response.
     */
    @f_2("users/{id}")
    Object getUser(@s_2("id") String id, d_2<? super User> continuation);

    @o_2("users/{id}/block")
    Object blockUser(@s_2("id") String id, d_2<? super ListResult> continuation);

    @o_2("devices")
    Object registerDevice(@a_2 RegisterDeviceBody registerDeviceBody, d_2<? super DeviceResponse> continuation);

    /**
     * Declared with an explicit method because it is a DELETE that has to send a body.
     */
    @h_2(hasBody = true, method = "DELETE", path = "devices")
    Object deleteDevices(@a_2 TokenBody tokenBody, d_2<? super B_2> continuation);
}
