/*
 * Retrofit interface for the chat server's HTTP API; each method takes a trailing Continuation and
 * returns Object, and the continuation's type argument is the decoded response type. Paths have no
 * leading slash, so they resolve under the base URL's path. A null @Query argument is left out of
 * the URL, so before, after and q of getMessages and the filter, hint and search arguments are
 * optional, while int and boolean queries are always sent.
 */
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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ChatApi {

    // --- Identity / contacts ----------------------------------------------
    @PATCH("me")
    Object updateProfile(@Body PatchMeBody patchMeBody, Continuation<? super User> continuation);

    @Multipart
    @POST("me/avatar")
    Object uploadAvatar(@Part MultipartBody.Part part, Continuation<? super AvatarUploadResponse> continuation);

    @GET("friends")
    Object getFriends(Continuation<? super FriendsResponse> continuation);

    /**
     * userId is percent-encoded into its path segment, and the AddFriendBody is sent as the
     * request body.
     */
    @POST("friends/{userId}")
    Object addFriend(@Path("userId") String userId, @Body AddFriendBody addFriendBody, Continuation<? super AddFriendResponse> continuation);

    @POST("contacts/match")
    Object matchContacts(@Body MatchContactsBody matchContactsBody, Continuation<? super UsersResponse> continuation);


    // --- Chats -------------------------------------------------------------
    @GET("chats")
    Object getChats(Continuation<? super ChatsResponse> continuation);

    /**
     * createGroup and createDm share POST chats, so only the body sent tells the two requests
     * apart.
     */
    @POST("chats")
    Object createGroup(@Body CreateGroupBody createGroupBody, Continuation<? super ChatResponse> continuation);

    @POST("chats")
    Object createDm(@Body CreateDmBody createDmBody, Continuation<? super ChatResponse> continuation);

    /**
     * Pinning answers with a ListResult rather than a ChatResponse.
     */
    @POST("chats/{id}/pin")
    Object pinChat(@Path("id") String id, @Body PinBody pinBody, Continuation<? super ListResult> continuation);

    /**
     * changes is a String-to-Boolean map sent whole as the body, so only Boolean values can be
     * sent through this call.
     */
    @PATCH("chats/{id}")
    Object updateChat(@Path("id") String id, @Body Map<String, Boolean> changes, Continuation<? super ChatResponse> continuation);

    /**
     * Deleting a chat answers with a ListResult.
     */
    @DELETE("chats/{id}")
    Object deleteChat(@Path("id") String id, Continuation<? super ListResult> continuation);

    /**
     * Members, media and links of one chat are separate GETs, each with its own response type.
     */
    @GET("chats/{id}/members")
    Object getChatMembers(@Path("id") String id, Continuation<? super MembersResponse> continuation);

    @GET("chats/{id}/media")
    Object getChatMedia(@Path("id") String id, Continuation<? super SharedMediaResponse> continuation);

    @GET("chats/{id}/links")
    Object getChatLinks(@Path("id") String id, Continuation<? super SharedLinksResponse> continuation);


    // --- Messages ----------------------------------------------------------
    @GET("chats/{id}/messages")
    Object getMessages(@Path("id") String id,
                       @Query("before") String before,
                       @Query("after") String after,
                       @Query("limit") int limit,
                       @Query("q") String query,
                       Continuation<? super MessagesResponse> continuation);

    @POST("chats/{id}/messages")
    Object sendMessage(@Path("id") String id,
                       @Body SendMessageBody sendMessageBody,
                       Continuation<? super MessageResponse> continuation);

    /**
     * Both the chat id and the message id are path segments, each encoded separately.
     */
    @POST("chats/{id}/messages/{messageId}/forward")
    Object forwardMessage(@Path("id") String id, @Path("messageId") String messageId,
                          @Body ForwardBody forwardBody,
                          Continuation<? super MessageResponse> continuation);

    /**
     * Editing uses PATCH on the same path that deleteMessage uses with DELETE.
     */
    @PATCH("chats/{id}/messages/{messageId}")
    Object editMessage(@Path("id") String id, @Path("messageId") String messageId,
                       @Body EditMessageBody editMessageBody,
                       Continuation<? super MessageResponse> continuation);

    /**
     * forEveryone is a primitive, so a value is always supplied. The body of the answer is not
     * read (Retrofit has no converter for a plain Object result).
     */
    @DELETE("chats/{id}/messages/{messageId}")
    Object deleteMessage(@Path("id") String id, @Path("messageId") String messageId,
                         @Query("forEveryone") boolean forEveryone,
                         Continuation<? super Unit> continuation);

    /**
     * Reacting posts to a sub-path of the message and answers with a MessageResponse.
     */
    @POST("chats/{id}/messages/{messageId}/react")
    Object reactToMessage(@Path("id") String id,
                          @Path("messageId") String messageId,
                          @Body ReactBody reactBody,
                          Continuation<? super MessageResponse> continuation);

    /**
     * Read, delivered and typing answer with Unit, so their response bodies are not decoded.
     */
    @POST("chats/{id}/read")
    Object markChatRead(@Path("id") String id, @Body ReadBody readBody, Continuation<? super Unit> continuation);

    @POST("chats/{id}/delivered")
    Object markDelivered(@Path("id") String id, @Body DeliveredBody deliveredBody, Continuation<? super Unit> continuation);

    /**
     * Typing sends no body; only the chat id in the path identifies the request.
     */
    @POST("chats/{id}/typing")
    Object sendTyping(@Path("id") String id, Continuation<? super Unit> continuation);


    // --- Media -------------------------------------------------------------
    @Multipart
    @POST("media/upload")
    Object uploadMedia(@Part MultipartBody.Part part,
                       @Part("kind") RequestBody kind,
                       Continuation<? super MediaUploadResponse> continuation);


    // --- Auth --------------------------------------------------------------
    @POST("auth/call/start")
    Object startAuthCall(@Body CallStartBody callStartBody, Continuation<? super CallStartResponse> continuation);

    /**
     * auth/call/start and auth/call/status are two of the paths for which AuthInterceptor sends no
     * bearer token.
     */
    @POST("auth/call/status")
    Object checkAuthCallStatus(@Body CallStatusBody callStatusBody, Continuation<? super CallStatusResponse> continuation);

    /**
     * invite/redeem is not among those paths, so it carries a token whenever one is stored.
     */
    @POST("invite/redeem")
    Object redeemInvite(@Body InviteRedeemBody inviteRedeemBody, Continuation<? super InviteRedeemResponse> continuation);

    /**
     * auth/refresh also goes out without a bearer token, carrying only the RefreshBody.
     */
    @POST("auth/refresh")
    Object refreshAuth(@Body RefreshBody refreshBody, Continuation<? super AuthTokens> continuation);

    /**
     * logout reuses RefreshBody, but AuthInterceptor does not skip its path, so a stored access
     * token is sent with it.
     */
    @POST("auth/logout")
    Object logout(@Body RefreshBody refreshBody, Continuation<? super Unit> continuation);


    // --- Calls -------------------------------------------------------------
    @POST("calls")
    Object createCall(@Body StartCallBody startCallBody, Continuation<? super CallResponse> continuation);

    /**
     * Accept, reject and end each POST to a sub-path of one call and answer with a CallResponse.
     */
    @POST("calls/{id}/accept")
    Object acceptCall(@Path("id") String id, Continuation<? super CallResponse> continuation);

    @POST("calls/{id}/reject")
    Object rejectCall(@Path("id") String id, Continuation<? super CallResponse> continuation);

    @POST("calls/{id}/end")
    Object endCall(@Path("id") String id, Continuation<? super CallResponse> continuation);

    /**
     * Signals answer with a ListResult, not a CallResponse.
     */
    @POST("calls/{id}/signal")
    Object sendCallSignal(@Path("id") String id, @Body CallSignalBody callSignalBody, Continuation<? super ListResult> continuation);

    /**
     * Reading one call returns a CallSnapshotResponse, a different type from the CallResponse used
     * by the actions above.
     */
    @GET("calls/{id}")
    Object getCall(@Path("id") String id, Continuation<? super CallSnapshotResponse> continuation);

    @GET("calls/history")
    Object getCallHistory(@Query("filter") String filter, Continuation<? super CallHistoryResponse> continuation);

    @GET("calls/ice-servers")
    Object getIceServers(@Query("hint") String hint, Continuation<? super IceServersResponse> continuation);


    // --- Users & devices ---------------------------------------------------
    @GET("users/search")
    Object searchUsers(@Query("q") String query, Continuation<? super UsersResponse> continuation);

    @GET("users/{id}")
    Object getUser(@Path("id") String id, Continuation<? super User> continuation);

    /**
     * Blocking answers with a ListResult.
     */
    @POST("users/{id}/block")
    Object blockUser(@Path("id") String id, Continuation<? super ListResult> continuation);

    /**
     * registerDevice POSTs to devices, and deleteDevices sends a TokenBody with DELETE on the same
     * path.
     */
    @POST("devices")
    Object registerDevice(@Body RegisterDeviceBody registerDeviceBody, Continuation<? super DeviceResponse> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "devices")
    Object deleteDevices(@Body TokenBody tokenBody, Continuation<? super Unit> continuation);
}
