/*
 * Exercises AccountRepository and the repositories it holds against the test server through their
 * Rx Singles and streams, turning each call into a plain value or error with await. The first two
 * tests log in from a live login screen. They then check an item count, an error code on a
 * purchase, the logout after the token is dropped, and a chat reply in chunks. The third test
 * builds an ItemRepository on an address nothing listens on.
 */
package com.prisavia.shimeji.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.module.login.LoginActivity;
import com.prisavia.shimeji.utils.ResponseUtil.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import json.GsonFactory;
import network.NetworkModule;
import stubserver.PetStubServer;
import token.TokenStore;

/** The rules the data layer rests on: the login token, the unwrapped answers and their error codes, the chat stream. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends AppTestSupport {

    @Test
    public void theTokenOfTheLoginGoesWithEveryCallAndErrorCodesArriveAsApiExceptions() {
        String phone = "13900000301";
        AccountRepository account = AccountRepository.getInstance();
        login(account, phone);
        assertEquals(PetStubServer.START_COINS, ((Map<?, ?>) await(account.fetchItemCounts())).get("1001"));
        // buyPet fails instead of emitting a value; await hands back the ApiException itself,
        // hence the cast to read 10003.
        assertEquals(10003, ((ApiException) await(account.petTaskRepository.buyPet("p1002"))).getCode());

        // Once the server no longer knows the token, its 1006 logs the app out.
        await(account.deprecateAccount());
        assertEquals(1006, ((ApiException) await(account.fetchItemCounts())).getCode());
        // The logout follows the error asynchronously, so isLoggedIn is polled before checking
        // that TokenStore lost the token.
        waitFor("the logout", () -> !account.isLoggedIn.getValue());
        assertNull(TokenStore.getToken());
    }

    @Test
    public void theChatReplyStreamsInSeveralChunksAndTooFewCoinsGive10003() {
        String phone = "13900000302";
        AccountRepository account = AccountRepository.getInstance();
        login(account, phone);
        // The ChatRepository the account works with.
        ChatRepository chat = account.chatRepository;

        List<String> chunks = new ArrayList<>();
        boolean[] done = {false};
        chat.streamReply("你好", "p1001", 1).subscribe(chunks::add, e -> { throw new AssertionError(e); }, () -> done[0] = true);
        waitFor("the whole reply", () -> done[0]);
        assertTrue(chunks.size() > 1);
        assertTrue(String.join("", chunks).contains("你好"));

        server.setCoins(phone, 0);
        Throwable[] error = {null};
        // With the balance set to 0, the stream is expected to end in an error; any chunks it
        // gives would land in the same list but are not checked.
        chat.streamReply("还在吗", "p1001", 1).subscribe(chunks::add, e -> error[0] = e);
        waitFor("the error", () -> error[0] != null);
        assertEquals(10003, ((ApiException) error[0]).getCode());
        account.logout();
    }

    @Test
    public void anUnreachableServerGivesANetworkErrorNotAnApiError() {
        AccountRepository account = AccountRepository.getInstance();
        // The property is set only around building the API, so only this repository aims at port
        // 1, where nothing answers, while the rest keeps the test server.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:1");
        ItemRepository items = new ItemRepository(NetworkModule.providePetApi(GsonFactory.provideGson()), account);
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl());
        Object error = await(items.fetchItemList());
        assertTrue(String.valueOf(error), error instanceof IOException);
    }

    /** Logs in with the code the server sent, from the login screen (the task reward dialogs need a screen). */
    private static void login(AccountRepository account, String phone) {
        launch(LoginActivity.class);
        await(account.sendSmsCode(phone));
        await(account.loginWithPhone(phone, server.lastSmsCode(phone)));
        assertTrue(account.isLoggedIn.getValue());
    }

    /** The value or the error of the call. */
    private static Object await(Single<?> call) {
        // Either callback fills the slot, so callers tell success from failure by the type of what
        // comes back.
        Object[] out = {null};
        call.subscribe(value -> out[0] = value, error -> out[0] = error);
        waitFor("the answer", () -> out[0] != null);
        return out[0];
    }
}
