/*
 * Runs real use cases against an HttpServer on the loopback address. The server records each
 * request's path, headers and URL-decoded body and answers with whatever JSON the test has put in
 * reply. Results cross threads through the shared result field: Recorder writes the value or error
 * there, and await polls it while running queued main-thread work. The first test follows the auth
 * header rules across three requests, and the second checks that a router lookup goes to the
 * address set by system property.
 */
package com.pelvatix.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelvatix.core.core.DingduoduoConfig;
import com.pelvatix.core.core.DingduoduoService;
import com.pelvatix.core.domain.exception.RequestFailedException;
import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.executor.JobExecutor;
import com.pelvatix.core.domain.interactor.executor.UiThread;
import com.pelvatix.core.domain.interactor.usecase.login.AuthUseCase;
import com.pelvatix.core.domain.interactor.usecase.message.ModifyMessageStatusUseCase;
import com.pelvatix.data.util.DataUtil;
import com.pelvatix.router.GlobalUseCase;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** A use case through DingduoduoService, RestClient and Retrofit against a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudServiceTest {
    private HttpServer server;
    private String reply;
    private String path, body;
    private Headers headers;
    private Object result;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and url reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().toString();
            headers = exchange.getRequestHeaders();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // Form bodies arrive URL-encoded, so decoding lets the tests search for plain JSON
                // fragments.
                body = URLDecoder.decode(out.toString("UTF-8"), "UTF-8");
            }
            // reply is read when each request arrives, so it must be set before execute is called.
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clears the server override so later tests that build a RequestClient go back to the
        // default address.
        System.clearProperty("dingduoduo.server");
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Not static, because it writes the enclosing test's result field.
     */
    private final class Recorder<T> extends DefaultObserver<T> {
        @Override
        public void onNext(T t) {
            result = t;
        }

        @Override
        public void onError(Throwable e) {
            result = e;
        }
    }

    private Object await() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. Idling the main looper delivers callbacks
        // posted to the main thread, where the observers run. On timeout this returns null, which
        // the asserts then reject.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object r = result;
        // Clearing the field makes the next await wait for a new result instead of returning this
        // one.
        result = null;
        return r;
    }

    @Test
    public void useCaseSendsFormAndTokensAndChecksTheAnswer() throws Exception {
        DingduoduoConfig config = new DingduoduoConfig.Builder().server(url())
                .authHeader(new AuthHeader.Builder().username("app").password("secret").build()).build();
        DingduoduoService service = new DingduoduoService(config, new JobExecutor(), UiThread.getInstance(),
                RuntimeEnvironment.getApplication());

        // no auth token yet: the auth request goes with Basic credentials
        reply = "{\"code\":\"000\",\"msg\":\"SUCCESS\",\"authToken\":\"AUTH1\"}";
        service.create(AuthUseCase.class).execute(new Recorder<>(), new AuthUseCase.Params.Builder().build());
        assertEquals("AUTH1", ((com.pelvatix.data.model.login.AuthModel) await()).getAuthToken());
        assertEquals("/getAuth", path);
        // The Basic credentials come from the username and password in the config.
        assertEquals("Basic YXBwOnNlY3JldA==", headers.getFirst("Authorization"));
        assertEquals("android", headers.getFirst("platform"));

        // With both tokens set, the next request carries them as headers instead of Basic
        // credentials.
        config.setAuthToken("AUTH1");
        config.setAccessToken("ACCESS1");
        reply = "{\"code\":\"000\",\"msg\":\"SUCCESS\"}";
        service.create(ModifyMessageStatusUseCase.class).execute(new Recorder<>(),
                new ModifyMessageStatusUseCase.Params.Builder().setOrderId(7).setOrderType(1).build());
        assertTrue(await() instanceof com.pelvatix.data.model.base.CommonModel);
        assertEquals("/updateReadStatus", path);
        // The parameters go as one form field, reqModel, holding JSON in which the order id is
        // keyed orderID.
        assertTrue(body, body.startsWith("reqModel={") && body.contains("\"orderID\":7") && body.contains("\"orderType\":1"));
        assertEquals("AUTH1", headers.getFirst("authToken"));
        assertEquals("ACCESS1", headers.getFirst("accessToken"));
        assertEquals(null, headers.getFirst("Authorization"));

        // a failing code reaches onError with the server's message; a requested refresh goes with Basic again
        reply = "{\"code\":\"3000000002\",\"msg\":\"登录失效\"}";
        // This flag makes the next request go with Basic credentials and without authToken, even
        // though tokens are stored.
        DataUtil.getInstance().setIsRequestAuthToken(true);
        service.create(ModifyMessageStatusUseCase.class).execute(new Recorder<>(),
                new ModifyMessageStatusUseCase.Params.Builder().setOrderId(7).build());
        RequestFailedException e = (RequestFailedException) await();
        assertEquals("登录失效", e.getMessage());
        // The failing code is kept on the exception, and the server's msg becomes its message.
        assertEquals("3000000002", e.getCode());
        assertEquals("Basic YXBwOnNlY3JldA==", headers.getFirst("Authorization"));
        assertEquals(null, headers.getFirst("authToken"));
    }

    @Test
    public void routerLookupGoesToTheConfiguredServer() throws Exception {
        // Set before GlobalUseCase is built, because its RequestClient reads the property only at
        // construction.
        System.setProperty("dingduoduo.server", url());
        reply = "{\"code\":\"000\",\"msg\":\"SUCCESS\",\"data\":{\"isRetryLogin\":\"1\","
                + "\"activeZone\":{\"api\":\"127.0.0.1:1\",\"pusher\":\"127.0.0.1:2\"}}}";
        new GlobalUseCase().execute(new Recorder<>(), new GlobalUseCase.Params.Builder().evn("zone2Ali").clientSrc("SSD").build());
        Object data = await();
        assertEquals("127.0.0.1:1", ((com.pelvatix.router.entity.ResponseEntity.Data) data).getActiveZone().getApi());
        // clientType appears in the query even though the params set only env and clientSrc.
        assertTrue(path, path.startsWith("/global?") && path.contains("env=zone2Ali") && path.contains("clientType=androidApp"));
    }
}
