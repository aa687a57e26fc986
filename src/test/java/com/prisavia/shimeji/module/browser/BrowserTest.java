/*
 * Tests two paths into BrowserActivity. One starts from the Mine tab's agreement entry, checks the
 * URL extra against AppUrls, confirms the WebView was told to load that URL, and fetches the same
 * URL over HTTP expecting 200. The other starts the browser with a market: address and expects it
 * to pass the address on in an ACTION_VIEW intent and finish.
 */
package com.prisavia.shimeji.module.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.prisavia.shimeji.R;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.mine.MineTabSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import config.AppUrls;

/** The in-app browser loads the page it is given; other schemes go to another app. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest extends MineTabSupport {

    @Test
    public void theUserAgreementOpensInTheBrowser() throws Exception {
        MainActivity main = openMine();
        Intent intent = clickEntry(main, R.string.mine_fun_user_agreement);
        String url = intent.getStringExtra(BrowserActivity.EXTRA_BROWSER_URL);
        assertEquals(AppUrls.getUserAgreementUrl(), url);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView webView = browser.findViewById(R.id.browser_web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // Robolectric's WebView only records the URL, so the page is fetched separately to show
        // the address answers.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
    }

    @Test
    public void aNonHttpAddressGoesToAnotherApp() {
        MainActivity main = openMine();
        // The main screen serves as the context; the intent it records is read back to build the
        // browser.
        BrowserActivity.start(main, "market://details?id=com.prisavia.shimeji");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market", next.getData().getScheme());
        assertTrue(browser.isFinishing());
    }
}
