package pet.api;

import com.prisavia.app.lib.base.BaseResponse;

import net.base.BaseRequest;

import net.rentarex.ConfCodesRequest;
import net.rentarex.IdRequest;
import net.rentarex.IdTypeRequest;
import net.rentarex.ItemIdRequest;
import net.rentarex.PageRequest;
import net.rentarex.PetBindRequest;
import net.rentarex.IdPageRequest;
import net.rentarex.PetInfoRequest;
import net.rentarex.PetPageRequest;
import net.rentarex.PetRequest;
import net.rentarex.PhoneCodeRequest;
import net.rentarex.PhoneRequest;
import net.rentarex.SignRequest;
import net.rentarex.SignTypeRequest;
import net.rentarex.SignatureRequest;
import net.rentarex.TypeContentRequest;
import net.rentarex.TypeOnlyRequest;
import net.rentarex.TypeRequest;

import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import app.api.AuthResponse;
import app.api.BuyResponse;
import app.api.ChangeSetResponse;
import app.api.ChatListResponse;
import app.api.CoinResponse;
import app.api.ContentResponse;
import app.api.FinishResponse;
import app.api.GroupListResponse;
import app.api.HomeDataResponse;
import app.api.ImageResponse;
import app.api.PetChangeListResponse;
import app.api.PetChangeResponse;
import app.api.PetDetailResponse;
import app.api.PetGroupItem;
import app.api.PetListResponse;
import app.api.PetPageResponse;
import app.api.PetResult;
import app.api.PropsResult;
import app.api.ReceiveListResponse;
import app.api.ReceiveRewardResponse;
import app.api.SessionPropsResponse;
import app.api.ShopResponse;
import app.api.SignResponse;
import app.api.TaskGroupResponse;
import app.api.TaskListResponse;
import app.api.TopicsResponse;
import app.api.UserSession;

/**
 * Every endpoint here is a POST whose single request object is sent as the body. Each returns a
 * Single of BaseResponse with a typed payload, or Object where the payload is unused. Paths are part
 * of the server contract, so renaming a method is harmless but changing a path or a request type
 * is not. Three account endpoints use /central/open/v1: login, verification code and deprecate.
 * All the others use /project/pet/v1. The login pair is split by request type: requestUserCode
 * takes a PhoneRequest and loginUser takes a PhoneCodeRequest. Video start returns a SignResponse,
 * and video end takes a SignatureRequest. segmentDiyBody and buyDiyPet share a multipart body, so a
 * change to that type affects both calls. Many endpoints take a plain BaseRequest, so the path
 * alone selects what the server does for them. Streaming chat is not declared here but in
 * ChatStreamApi, because its replies are not BaseResponse-wrapped.
 */
public interface PetApi {

    /**
     * 发起任务
     */
    @POST("/project/pet/v1/task/initiate")
    Single<BaseResponse<Object>> initiateTask(@Body TypeOnlyRequest vo);

    /**
     * 获取用户信息
     */
    @POST("/project/pet/v1/user/info")
    Single<BaseResponse<UserSession>> getUserInfo(@Body BaseRequest vo);

    /**
     * 获取新人奖励
     */
    @POST("/project/pet/v1/task/newUser/award")
    Single<BaseResponse<CoinResponse>> claimNewUserAward(@Body BaseRequest vo);

    /**
     * 登录
     */
    @POST("/central/open/v1/user/login")
    Single<BaseResponse<AuthResponse>> loginUser(@Body PhoneCodeRequest vo);

    /**
     * 获取用户验证码
     */
    @POST("/central/open/v1/user/code")
    Single<BaseResponse<Object>> requestUserCode(@Body PhoneRequest vo);

    /**
     * 账号注销
     */
    @POST("/central/open/v1/user/deprecate")
    Single<BaseResponse<Object>> deprecateUser(@Body BaseRequest vo);

    /**
     * 配置项获取
     */
    @POST("/project/pet/v1/confs")
    Single<BaseResponse<PetChangeListResponse>> getConfigs(@Body ConfCodesRequest vo);

    /**
     * 首页数据
     */
    @POST("/project/pet/v1/home/info")
    Single<BaseResponse<HomeDataResponse>> getHomeInfo(@Body BaseRequest vo);

    /**
     * 获取物品
     */
    @POST("/project/pet/v1/props")
    Single<BaseResponse<SessionPropsResponse>> getProps(@Body BaseRequest vo);

    /**
     * 获取组件信息
     */
    @POST("/project/pet/v1/ornament/info")
    Single<BaseResponse<BuyResponse>> getOrnamentInfo(@Body BaseRequest vo);

    /**
     * 购买组件
     */
    @POST("/project/pet/v1/ornament/buy")
    Single<BaseResponse<ChangeSetResponse>> buyOrnament(@Body BaseRequest vo);

    /**
     * 聊天助手回复
     */
    @POST("/project/pet/v1/chat/assistant/reply")
    Single<BaseResponse<ContentResponse>> replyChatAssistant(@Body PetInfoRequest vo);

    /**
     * 聊天配置
     */
    @POST("/project/pet/v1/chat/config")
    Single<BaseResponse<TopicsResponse>> getChatConfig(@Body PetRequest vo);

    /**
     * 聊天分页
     */
    @POST("/project/pet/v1/chat/page")
    Single<BaseResponse<ChatListResponse>> getChatPage(@Body PetPageRequest vo);

    /**
     * 聊天列表分页
     */
    @POST("/project/pet/v1/chat/list/page")
    Single<BaseResponse<PetListResponse>> getChatListPage(@Body PageRequest vo);

    /**
     * 获取任务信息
     */
    @POST("/project/pet/v1/task/info")
    Single<BaseResponse<TaskGroupResponse>> getTaskInfo(@Body BaseRequest vo);

    /**
     * DIY 形象列表
     */
    @POST("/project/pet/v1/diy/body/list")
    Single<BaseResponse<GroupListResponse>> getDiyBodyList(@Body BaseRequest vo);

    /**
     * 领取任务奖励
     */
    @POST("/project/pet/v1/task/award/receive")
    Single<BaseResponse<PropsResult>> receiveTaskAward(@Body SignTypeRequest vo);

    /**
     * 任务奖励状态检查
     */
    @POST("/project/pet/v1/task/award/check")
    Single<BaseResponse<TaskListResponse>> checkTaskAward(@Body TypeRequest vo);

    /**
     * 购买宠物
     */
    @POST("/project/pet/v1/pet/buy")
    Single<BaseResponse<PetChangeResponse>> buyPet(@Body ItemIdRequest vo);

    /**
     * 选择宠物
     */
    @POST("/project/pet/v1/pet/pick")
    Single<BaseResponse<FinishResponse>> pickPet(@Body BaseRequest vo);

    /**
     * 宠物信息
     */
    @POST("/project/pet/v1/pet/info")
    Single<BaseResponse<PetResult>> getPetInfo(@Body PetBindRequest vo);

    /**
     * 当前使用中的宠物
     */
    @POST("/project/pet/v1/pet/inUse")
    Single<BaseResponse<PetResult>> getPetInUse(@Body BaseRequest vo);

    /**
     * 宠物分组信息分页
     */
    @POST("/project/pet/v1/pet/group/info/page")
    Single<BaseResponse<PetPageResponse>> getPetGroupInfoPage(@Body IdPageRequest vo);

    /**
     * 宠物操作
     */
    @POST("/project/pet/v1/pet/operate")
    Single<BaseResponse<Object>> operatePet(@Body IdTypeRequest vo);

    /**
     * 签到
     */
    @POST("/project/pet/v1/task/daily/signIn")
    Single<BaseResponse<ReceiveRewardResponse>> signInDaily(@Body SignRequest vo);

    /**
     * 签到信息
     */
    @POST("/project/pet/v1/task/daily/signIn/info")
    Single<BaseResponse<ReceiveListResponse>> getDailySignInInfo(@Body BaseRequest vo);

    /**
     * 投诉提交
     */
    @POST("/project/pet/v1/complaint/submit")
    Single<BaseResponse<Object>> submitComplaint(@Body TypeContentRequest vo);

    /**
     * 开始视频
     */
    @POST("/project/pet/v1/video/start")
    Single<BaseResponse<SignResponse>> startVideo(@Body BaseRequest vo);

    /**
     * 结束视频
     */
    @POST("/project/pet/v1/video/end")
    Single<BaseResponse<ShopResponse>> endVideo(@Body SignatureRequest vo);

    /**
     * DIY 形象分割
     */
    @POST("/project/pet/v1/diy/body/seg")
    Single<BaseResponse<ImageResponse>> segmentDiyBody(@Body MultipartBody vo);

    /**
     * DIY 形象配置
     */
    @POST("/project/pet/v1/diy/body/config")
    Single<BaseResponse<PetGroupItem>> getDiyBodyConfig(@Body IdRequest vo);

    /**
     * 购买 DIY 宠物
     */
    @POST("/project/pet/v1/diy/pet/buy")
    Single<BaseResponse<PetDetailResponse>> buyDiyPet(@Body MultipartBody vo);
}
