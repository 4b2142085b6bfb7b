/*
 * Checks the request layer against the local content server. The first test launches
 * SplashActivity once with applock 1 and once with 0. Each time it checks that the value fetched
 * from common/get_config is stored in preferences. The second test sends the same GET twice, once
 * signed with HttpUtils.APP_KEY and once with that key plus "x". It polls until each response
 * handler records its code, then expects 200 and 1001.
 */
package com.video.lizhi.server.net;

import static org.junit.Assert.assertEquals;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.Host;
import com.video.lizhi.future.main.acitivity.SplashActivity;
import com.video.lizhi.utils.PreferenceHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * The rules the server layer itself holds: the app's first request (common/get_config) is answered
 * by the content-server stand-in and stored, and params are signed so that the server accepts them
 * and refuses a wrong signature.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServerLayerTest {
    private server.ContentServer srv;

    @Before
    public void setUp() throws Exception {
        srv = server.ContentServer.start();
    }

    @After
    public void tearDown() {
        srv.stop();
    }

    @Test
    public void firstRequestGetConfigIsAnsweredAndStoresTheMode() throws Exception {
        PreferenceHelper.ins().storeBooleanShareData("user_privacy", false);
        PreferenceHelper.ins().commit();
        // Running 1 and then 0 shows that the stored value is overwritten on each launch, not left
        // over from the first. Both values differ from the default of -1 used in the read.
        for (int lock : new int[] {1, 0}) {
            srv.setAppLock(lock);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Host.onTop(splash);
            Host.settle(3);
            assertEquals("applock from common/get_config", lock,
                    PreferenceHelper.ins().getIntShareData("applock", -1));
            // Finishing the splash lets the next pass launch a fresh one.
            splash.finish();
        }
    }

    @Test
    public void signedParamsAreAcceptedAndAWrongSignIsRefused() throws Exception {
        String url = "http://api.videoapp.example/common/get_config";
        // -99 is the "no answer yet" sentinel. Each handler overwrites its own slot with the
        // server's code.
        int[] codes = new int[2];
        for (int i = 0; i < 2; i++) {
            // A final copy of i, so the anonymous handler writes to the slot of its own pass.
            final int at = i;
            long reTime = System.currentTimeMillis();
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", 1);
            params.put("retime", String.valueOf(reTime));
            // Pass 0 signs with the real key, and pass 1 signs with the key plus "x".
            String key = i == 0 ? HttpUtils.APP_KEY : HttpUtils.APP_KEY + "x";
            codes[i] = -99;
            HttpUtils.ins().connectedByGet2(url, "sign", SignRequestParams.generationParams(params, key, true, reTime),
                    CacheMode.NO_CACHE, new JsonResponseHandler() {
                        @Override
                        public boolean onJsonResponse(JSONObject result, int code, String msg, int id, boolean fromCache) {
                            codes[at] = code;
                            return false;
                        }
                    });
            // Polls up to 50 times at 0.1 s steps until the handler answers. If it never does, -99
            // stays and the assertion reports it.
            for (int s = 0; s < 50 && codes[i] == -99; s++) {
                Host.settle(0.1);
            }
        }
        assertEquals("signed with APP_KEY", 200, codes[0]);
        assertEquals("signed with another key", 1001, codes[1]);
    }
}
