package pet.api;

import net.rentarex.ContentPetRequest;

import rpc.Call;

import payload.ChatChunk;

import http.Body;
import http.POST;
import http.Streaming;

/**
 * Kept apart from PetApi because the streaming call yields ChatChunk values rather than a
 * BaseResponse wrapper.
 */
public interface ChatStreamApi {
    @Streaming
    @POST("/project/pet/v1/chat/stream")
    Call<ChatChunk> streamChat(@Body ContentPetRequest request);
}
