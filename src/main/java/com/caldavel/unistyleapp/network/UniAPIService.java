/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one relative path
 * and returns an unexecuted Call, and its signature names the type the reply is parsed into. Most
 * endpoints are POSTs that send one request object whole as the body. Five of them (login,
 * edm/search, news/search, news/detail and Brand/Detail) send form-encoded fields instead. Ticket
 * and bonus endpoints take a type string that Retrofit places into the URL path, so one method
 * serves every type. Several paths are reached by more than one method with different body types,
 * and calls with no endpoint-specific reply declare the shared RcRm.
 */
package com.caldavel.unistyleapp.network;

import com.caldavel.unistyleapp.network.model.TicketExpireBody;
import com.caldavel.unistyleapp.network.requestbody.AddMemberTokenBody;
import com.caldavel.unistyleapp.network.requestbody.BonusDetailBody;
import com.caldavel.unistyleapp.network.requestbody.BonusExchangeBody;
import com.caldavel.unistyleapp.network.requestbody.BonusHistoryQueryBody;
import com.caldavel.unistyleapp.network.requestbody.BonusSearchBody;
import com.caldavel.unistyleapp.network.requestbody.BoundBody;
import com.caldavel.unistyleapp.network.requestbody.BrandKeywordSearchBody;
import com.caldavel.unistyleapp.network.requestbody.BrandSearchBody;
import com.caldavel.unistyleapp.network.requestbody.BrandSearchResponse;
import com.caldavel.unistyleapp.network.requestbody.CredentialAndChannelBody;
import com.caldavel.unistyleapp.network.requestbody.EditPhoneBody;
import com.caldavel.unistyleapp.network.requestbody.FloorSearchBody;
import com.caldavel.unistyleapp.network.requestbody.GameListRequestBody;
import com.caldavel.unistyleapp.network.requestbody.GetConsumptionHistoryBody;
import com.caldavel.unistyleapp.network.requestbody.GetMrNewsBody;
import com.caldavel.unistyleapp.network.requestbody.GetMrNewsDetailBody;
import com.caldavel.unistyleapp.network.requestbody.IdentifierCheckBody;
import com.caldavel.unistyleapp.network.requestbody.InvoiceEventRequestBody;
import com.caldavel.unistyleapp.network.requestbody.InvoiceExchageRequestBody;
import com.caldavel.unistyleapp.network.requestbody.ManualAddInvoiceBody;
import com.caldavel.unistyleapp.network.requestbody.MarkMessageHasReadBody;
import com.caldavel.unistyleapp.network.requestbody.MessageDeleteBody;
import com.caldavel.unistyleapp.network.requestbody.PurchaseGiftDetailBody;
import com.caldavel.unistyleapp.network.requestbody.PurchaseGiftExchangeBody;
import com.caldavel.unistyleapp.network.requestbody.PurchaseGiftSearchBody;
import com.caldavel.unistyleapp.network.requestbody.PushHistoryBody;
import com.caldavel.unistyleapp.network.requestbody.QueryInvoiceBody;
import com.caldavel.unistyleapp.network.requestbody.QueryOpbonusHistoryBody;
import com.caldavel.unistyleapp.network.requestbody.QueryRemainCardHistoryBody;
import com.caldavel.unistyleapp.network.requestbody.RegisterBody;
import com.caldavel.unistyleapp.network.requestbody.ResendVerifyCodeBody;
import com.caldavel.unistyleapp.network.requestbody.RetrievePasswordBody;
import com.caldavel.unistyleapp.network.requestbody.RewardExchangeBody;
import com.caldavel.unistyleapp.network.requestbody.RewardObtainBody;
import com.caldavel.unistyleapp.network.requestbody.RewardQueryHistoryBody;
import com.caldavel.unistyleapp.network.requestbody.RewardQueryPointsBody;
import com.caldavel.unistyleapp.network.requestbody.RewardSearchBody;
import com.caldavel.unistyleapp.network.requestbody.RewardSearchGiftBody;
import com.caldavel.unistyleapp.network.requestbody.RewardSearchGiftResponse;
import com.caldavel.unistyleapp.network.requestbody.ScanInvoiceBody;
import com.caldavel.unistyleapp.network.requestbody.SearchGiftBody;
import com.caldavel.unistyleapp.network.requestbody.SetRecommendCodeBody;
import com.caldavel.unistyleapp.network.requestbody.TeachingBody;
import com.caldavel.unistyleapp.network.requestbody.TicketDetailBody;
import com.caldavel.unistyleapp.network.requestbody.TicketQueryBody;
import com.caldavel.unistyleapp.network.requestbody.TicketRedeemBody;
import com.caldavel.unistyleapp.network.requestbody.TicketRedeemHistoryBody;
import com.caldavel.unistyleapp.network.requestbody.TicketTransferBody;
import com.caldavel.unistyleapp.network.requestbody.TransferRedeemBody;
import com.caldavel.unistyleapp.network.requestbody.UnBindMemberTokenBody;
import com.caldavel.unistyleapp.network.requestbody.UpdateNoPasswordBody;
import com.caldavel.unistyleapp.network.requestbody.UpdatePasswordBody;
import com.caldavel.unistyleapp.network.requestbody.UpdateUserInfoBody;
import com.caldavel.unistyleapp.network.requestbody.VerifyBody;
import com.caldavel.unistyleapp.network.requestbody.VipBankGiftActiveQueryBody;
import com.caldavel.unistyleapp.network.requestbody.VipBankGiftExchangelBody;
import com.caldavel.unistyleapp.network.requestbody.VipBankGiftSearchBody;
import com.caldavel.unistyleapp.network.response.BannerResponse;
import com.caldavel.unistyleapp.network.response.BonusDetailResponse;
import com.caldavel.unistyleapp.network.response.BonusExchangeResponse;
import com.caldavel.unistyleapp.network.response.BonusHistoryQueryResponse;
import com.caldavel.unistyleapp.network.response.BonusSearchResponse;
import com.caldavel.unistyleapp.network.response.BonusSummaryResponse;
import com.caldavel.unistyleapp.network.response.BoundResponse;
import com.caldavel.unistyleapp.network.response.BrandDetailResponse;
import com.caldavel.unistyleapp.network.response.ConfigResponse;
import com.caldavel.unistyleapp.network.response.ConsumptionHistoryResponse;
import com.caldavel.unistyleapp.network.response.EDMResponse;
import com.caldavel.unistyleapp.network.response.GameListResponse;
import com.caldavel.unistyleapp.network.response.GetMemberInfoResponse;
import com.caldavel.unistyleapp.network.response.GetRecommendResponse;
import com.caldavel.unistyleapp.network.response.IdentifierCheckResponse;
import com.caldavel.unistyleapp.network.response.InvoiceAddResponse;
import com.caldavel.unistyleapp.network.response.InvoiceEventResponse;
import com.caldavel.unistyleapp.network.response.InvoiceExchangeResponse;
import com.caldavel.unistyleapp.network.response.LoginResponse;
import com.caldavel.unistyleapp.network.response.ModalResponse;
import com.caldavel.unistyleapp.network.response.MrNewsDetailResponse;
import com.caldavel.unistyleapp.network.response.MrNewsResponse;
import com.caldavel.unistyleapp.network.response.NewsDetailResponse;
import com.caldavel.unistyleapp.network.response.NewsResponse;
import com.caldavel.unistyleapp.network.response.NewsSlidingAreaListResponse;
import com.caldavel.unistyleapp.network.response.PurchaseGiftDetailResponse;
import com.caldavel.unistyleapp.network.response.PurchaseGiftExchangeResponse;
import com.caldavel.unistyleapp.network.response.PurchaseGiftMaxNumberResponse;
import com.caldavel.unistyleapp.network.response.PurchaseGiftSearchResponse;
import com.caldavel.unistyleapp.network.response.PushMessageHistoryResponse;
import com.caldavel.unistyleapp.network.response.QueryInvoiceResponse;
import com.caldavel.unistyleapp.network.response.QueryOpbonusHistoryResponse;
import com.caldavel.unistyleapp.network.response.QueryRemainCardHistoryResponse;
import com.caldavel.unistyleapp.network.response.QueryRemainCardResponse;
import com.caldavel.unistyleapp.network.response.RcRm;
import com.caldavel.unistyleapp.network.response.RegisterResponse;
import com.caldavel.unistyleapp.network.response.RetrieveResponse;
import com.caldavel.unistyleapp.network.response.RewardExchangeResponse;
import com.caldavel.unistyleapp.network.response.RewardObtainResponse;
import com.caldavel.unistyleapp.network.response.RewardQueryHistoryResponse;
import com.caldavel.unistyleapp.network.response.RewardQueryPointsResponse;
import com.caldavel.unistyleapp.network.response.RewardSearchResponse;
import com.caldavel.unistyleapp.network.response.SearchGiftResponse;
import com.caldavel.unistyleapp.network.response.SetRecommendResponse;
import com.caldavel.unistyleapp.network.response.StoreResponse;
import com.caldavel.unistyleapp.network.response.TicketDetailResponse;
import com.caldavel.unistyleapp.network.response.TicketExpireResponse;
import com.caldavel.unistyleapp.network.response.TicketQueryResponse;
import com.caldavel.unistyleapp.network.response.TicketRedeemHistoryResponse;
import com.caldavel.unistyleapp.network.response.TicketRedeemResponse;
import com.caldavel.unistyleapp.network.response.TicketTransferResponse;
import com.caldavel.unistyleapp.network.response.TransferRedeemResponse;
import com.caldavel.unistyleapp.network.response.VerifyResponse;
import com.caldavel.unistyleapp.network.response.VipBankGiftActiveQueryResponse;
import com.caldavel.unistyleapp.network.response.VipBankGiftExchangeResponse;
import com.caldavel.unistyleapp.network.response.VipBankGiftSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UniAPIService {

    // POST Config (無參數)
    @POST("config")
    Call<ConfigResponse> getConfig();

    // POST user/login
    @FormUrlEncoded
    @POST("user/login")
    Call<LoginResponse> login(@Field("login_type") String loginType,
                              @Field("account") String account,
                              @Field("password") String password,
                              @Field("channel") String channel);

    // POST User/logout
    @POST("User/logout")
    Call<RcRm> logout(@Body CredentialAndChannelBody body);

    // POST /home_ad/search
    @POST("home_ad/search")
    Call<BannerResponse> getBanners();

    // POST /home_ad/wholesearch
    @POST("home_ad/wholesearch")
    Call<ModalResponse> getModals();

    // POST store
    @POST("store")
    Call<StoreResponse> getStore();

    // POST edm/search
    @FormUrlEncoded
    @POST("edm/search")
    Call<EDMResponse> getEDMList(@Field("store_id") String storeId);

    // POST News/SlidingAreaList
    @POST("News/SlidingAreaList")
    Call<NewsSlidingAreaListResponse> newsSlidingAreaList();

    // POST news/search
    @FormUrlEncoded
    @POST("news/search")
    Call<NewsResponse> getNews(@Field("category_id") String categoryId,
                               @Field("full_content") boolean fullContent,
                               @Field("offset") int offset);

    // POST news/detail
    @FormUrlEncoded
    @POST("news/detail")
    Call<NewsDetailResponse> getNewsDetail(@Field("id") String id);

    // POST User/UserRegister
    @POST("User/UserRegister")
    Call<RegisterResponse> register(@Body RegisterBody body);

    // POST user/verify
    @POST("user/verify")
    Call<VerifyResponse> verifyCode(@Body VerifyBody body);

    // POST user/resend_verify_code
    @POST("user/resend_verify_code")
    Call<RcRm> resendVerifyCode(@Body ResendVerifyCodeBody body);

    // POST User/retrieve_password
    @POST("User/retrieve_password")
    Call<RetrieveResponse> retrievePassword(@Body RetrievePasswordBody body);

    // POST user/update_info
    @POST("user/update_info")
    Call<RcRm> updateUserInfo(@Body UpdateUserInfoBody body);

    // POST User/update_no_password
    @POST("User/update_no_password")
    Call<RcRm> updateNoPassword(@Body UpdateNoPasswordBody body);

    // POST User/update_password
    @POST("User/update_password")
    Call<RcRm> updatePassword(@Body UpdatePasswordBody body);

    // POST user/VIPInfo
    @POST("user/VIPInfo")
    Call<GetMemberInfoResponse> getMemberInfo(@Body CredentialAndChannelBody body);

    // POST user/query_consumption_history
    @POST("user/query_consumption_history")
    Call<ConsumptionHistoryResponse> getConsumptionHistory(@Body GetConsumptionHistoryBody body);

    // POST Invoice/Event
    @POST("Invoice/Event")
    Call<InvoiceEventResponse> getInvoiceEvent(@Body InvoiceEventRequestBody body);

    // POST Invoice/Exchange
    @POST("Invoice/Exchange")
    Call<InvoiceExchangeResponse> invoiceExchange(@Body InvoiceExchageRequestBody body);

    // POST user/edit_phone
    @POST("user/edit_phone")
    Call<RcRm> editPhone(@Body EditPhoneBody body);

    // POST user/set_recommended
    @POST("user/set_recommended")
    Call<SetRecommendResponse> setRecommendCode(@Body SetRecommendCodeBody body);

    // POST /user/get_recommended
    @POST("user/get_recommended")
    Call<GetRecommendResponse> getRecommendCode(@Body CredentialAndChannelBody body);

    // POST user/Invoice_Add
    @POST("user/Invoice_Add")
    Call<InvoiceAddResponse> scanAddInvoice(@Body ScanInvoiceBody body);

    // POST user/Invoice_Add
    @POST("user/Invoice_Add")
    Call<InvoiceAddResponse> mannualAddInvoice(@Body ManualAddInvoiceBody body);

    // POST purchase_gift/query_invoice
    @POST("purchase_gift/query_invoice")
    Call<QueryInvoiceResponse> getQueryInvoice(@Body QueryInvoiceBody body);

    // POST Brand/Search
    @POST("Brand/Search")
    Call<BrandSearchResponse> getFloorSearch(@Body FloorSearchBody body);

    // POST Brand/Search
    @POST("Brand/Search")
    Call<BrandSearchResponse> getBrandSearch(@Body BrandSearchBody body);

    // POST Brand/Search
    @POST("Brand/Search")
    Call<BrandSearchResponse> getBrandKeywordSearch(@Body BrandKeywordSearchBody body);

    // POST User/bound
    @POST("User/bound")
    Call<BoundResponse> bound(@Body BoundBody body);

    // POST rewards/Query_Points
    @POST("rewards/Query_Points")
    Call<RewardQueryPointsResponse> getRewardQueryPoints(@Body RewardQueryPointsBody body);

    // POST user/identifier_check
    @POST("user/identifier_check")
    Call<IdentifierCheckResponse> getIdentifierCheck(@Body IdentifierCheckBody body);

    // POST user/query_bonus_history
    @POST("user/query_bonus_history")
    Call<BonusHistoryQueryResponse> bonusHsitoryQuery(@Body BonusHistoryQueryBody body);

    // POST rewards/Obtain
    @POST("rewards/Obtain")
    Call<RewardObtainResponse> obtainReward(@Body RewardObtainBody body);

    // POST Brand/Detail
    @FormUrlEncoded
    @POST("Brand/Detail")
    Call<BrandDetailResponse> getBrandDetail(@Field("id") String id);

    // POST user/query_remain_card
    @POST("user/query_remain_card")
    Call<QueryRemainCardResponse> queryRemainCard(@Body CredentialAndChannelBody body);

    // POST user/query_remain_card_history
    @POST("user/query_remain_card_history")
    Call<QueryRemainCardHistoryResponse> queryRemainCardHistory(@Body QueryRemainCardHistoryBody body);

    // POST user/query_opbonus_summary
    @POST("user/query_opbonus_summary")
    Call<BonusSummaryResponse> getOpBonusSummary(@Body CredentialAndChannelBody body);

    // POST user/query_opbonus_history
    @POST("user/query_opbonus_history")
    Call<QueryOpbonusHistoryResponse> queryOpbonusHistory(@Body QueryOpbonusHistoryBody body);

    // POST user/query_bonus_summary
    @POST("user/query_bonus_summary")
    Call<BonusSummaryResponse> getBonusSummary(@Body CredentialAndChannelBody body);

    // POST Ticket/v2/{type}/Query
    @POST("Ticket/v2/{type}/Query")
    Call<TicketQueryResponse> ticketQuery(@Path("type") String typeString, @Body TicketQueryBody body);

    // POST Ticket/v2/{type}/transfer_gift
    @POST("Ticket/v2/{type}/transfer_gift")
    Call<TicketTransferResponse> transferTicket(@Path("type") String typeString, @Body TicketTransferBody body);

    // POST Ticket/v2/{type}/redeem
    @POST("Ticket/v2/{type}/redeem")
    Call<TicketRedeemResponse> redeemTicket(@Path("type") String typeString, @Body TicketRedeemBody body);

    // POST Ticket/v2/{type}/transfer_redeem
    @POST("Ticket/v2/{type}/transfer_redeem")
    Call<TransferRedeemResponse> transferRedeemTicket(@Path("type") String typeString, @Body TransferRedeemBody body);

    // POST Ticket/v2/{type}/detail
    @POST("Ticket/v2/{type}/detail")
    Call<TicketDetailResponse> getTicketDetail(@Path("type") String typeString, @Body TicketDetailBody body);

    // POST Ticket/v2/{type}/redeem_history
    @POST("Ticket/v2/{type}/redeem_history")
    Call<TicketRedeemHistoryResponse> getTicketRedeemHistory(@Path("type") String typeString, @Body TicketRedeemHistoryBody body);

    // POST Ticket/v2/{type}/expire
    @POST("Ticket/v2/{type}/expire")
    Call<TicketExpireResponse> expireTicket(@Path("type") String typeString, @Body TicketExpireBody body);

    // POST /bonus/{type}/detail
    @POST("bonus/{type}/detail")
    Call<BonusDetailResponse> getBonusDetail(@Path("type") String typeString, @Body BonusDetailBody body);

    // POST rewards/query_history
    @POST("rewards/query_history")
    Call<RewardQueryHistoryResponse> getRewardQueryHistory(@Body RewardQueryHistoryBody body);

    // POST /purchase_gift/search
    @POST("purchase_gift/search")
    Call<PurchaseGiftSearchResponse> getPurchaseGiftSearch(@Body PurchaseGiftSearchBody body);

    // POST /purchase_gift/search_gift
    @POST("purchase_gift/search_gift")
    Call<SearchGiftResponse> getPurchaseGiftSearchGift(@Body SearchGiftBody body);

    // POST /purchase_gift/detail
    @POST("purchase_gift/detail")
    Call<PurchaseGiftDetailResponse> getPurchaseGiftDetail(@Body PurchaseGiftDetailBody body);

    // POST /bonus/{type}/exchange
    @POST("bonus/{type}/exchange")
    Call<BonusExchangeResponse> bonusExchange(@Path("type") String typeString, @Body BonusExchangeBody body);

    // POST /purchase_gift/exchange
    @POST("purchase_gift/exchange")
    Call<PurchaseGiftExchangeResponse> exchangePurchaseGift(@Body PurchaseGiftExchangeBody body);

    // POST /purchase_gift/exchange_max_number
    @POST("purchase_gift/exchange_max_number")
    Call<PurchaseGiftMaxNumberResponse> getExchangeMaxNumber(@Body PurchaseGiftExchangeBody body);

    // POST /rewards/Search
    @POST("rewards/Search")
    Call<RewardSearchResponse> getRewardSearch(@Body RewardSearchBody body);

    // POST /rewards/Search_Gift
    @POST("rewards/Search_Gift")
    Call<RewardSearchGiftResponse> getRewardSearchGift(@Body RewardSearchGiftBody body);

    // POST /rewards/exchange
    @POST("rewards/exchange")
    Call<RewardExchangeResponse> rewardExchange(@Body RewardExchangeBody body);

    // POST /Bonus/{type}/Search
    @POST("Bonus/{type}/Search")
    Call<BonusSearchResponse> searchBonusCoupon(@Path("type") String typeString, @Body BonusSearchBody body);

    // POST a
    @POST("a")
    Call<MrNewsResponse> getMRNews(@Body GetMrNewsBody body);

    // POST b
    @POST("b")
    Call<MrNewsDetailResponse> getMRNewsDetail(@Body GetMrNewsDetailBody body);

    // POST Config/GameList
    @POST("Config/GameList")
    Call<GameListResponse> getGameLIst(@Body GameListRequestBody body);

    // POST vip/bank_gift/active_query
    @POST("vip/bank_gift/active_query")
    Call<VipBankGiftActiveQueryResponse> getVipBankGiftQuery(@Body VipBankGiftActiveQueryBody body);

    // POST /vip/bank_gift/search
    @POST("vip/bank_gift/search")
    Call<VipBankGiftSearchResponse> getVipBankGiftSearch(@Body VipBankGiftSearchBody body);

    /**
     * This is the only GET in the interface. It takes no arguments and fetches ut.json relative to
     * the base URL. Retrofit parses the reply into the same VipBankGiftSearchResponse that
     * getVipBankGiftSearch returns, so either call can feed the same result handling. Unlike the
     * POST search, it sends no VipBankGiftSearchBody, so nothing from the caller can narrow what
     * comes back.
     */
    @GET("ut.json")
    Call<VipBankGiftSearchResponse> getVipBankGiftSearchTest();

    // POST /vip/bank_gift/exchange
    @POST("vip/bank_gift/exchange")
    Call<VipBankGiftExchangeResponse> vipBankGiftExchange(@Body VipBankGiftExchangelBody body);

    // POST /push/read
    @POST("push/read")
    Call<RcRm> markMessageHasRead(@Body MarkMessageHasReadBody body);

    /**
     * Posts a MessageDeleteBody to push/delete. The declared reply is only the shared RcRm, not a
     * PushMessageHistoryResponse. Any shown history is therefore not updated by this reply itself.
     */
    @POST("push/delete")
    Call<RcRm> messageDelete(@Body MessageDeleteBody body);

    /**
     * Posts an AddMemberTokenBody to push/add_member_token and forms a pair with unbindMemberToken
     * below; both declare only RcRm as their reply. They are separate Calls, and enqueued calls
     * may run concurrently. The server sees them in a known order only if the caller waits for one
     * response before executing the other.
     */
    @POST("push/add_member_token")
    Call<RcRm> addMemberToken(@Body AddMemberTokenBody body);

    /**
     * Mirrors addMemberToken but takes its own UnBindMemberTokenBody class. Changing the fields of
     * one body class does not change what the other endpoint is sent.
     */
    @POST("push/unbind_member_token")
    Call<RcRm> unbindMemberToken(@Body UnBindMemberTokenBody body);

    /**
     * Shares both PushHistoryBody and PushMessageHistoryResponse with getPushHistory. One request
     * object can be built and sent to either endpoint, and the same parsing applies to both
     * replies. Only the path, push/push_public_history versus push/push_history, tells the two
     * calls apart.
     */
    @POST("push/push_public_history")
    Call<PushMessageHistoryResponse> getPublicPushHistory(@Body PushHistoryBody body);

    // POST /push/push_history
    @POST("push/push_history")
    Call<PushMessageHistoryResponse> getPushHistory(@Body PushHistoryBody body);

    // POST /home_ad/search
    @POST("home_ad/search")
    Call<BannerResponse> getTeaching(@Body TeachingBody body);
}
