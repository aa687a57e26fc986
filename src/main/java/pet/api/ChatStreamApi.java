package pet.api;

import net.rentarex.ContentPetRequest;

import io.reactivex.rxjava3.core.Single;

import okio.BufferedSource;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

/**
 * Kept apart from PetApi because the streaming call yields the unread event-stream source rather than a
 * BaseResponse wrapper.
 */
public interface ChatStreamApi {
    @Streaming
    @POST("/project/pet/v1/chat/stream")
    Single<BufferedSource> streamChat(@Body ContentPetRequest request);
}
