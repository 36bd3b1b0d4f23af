package com.caldavel.unistyleapp.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.caldavel.unistyleapp.AppRun;
import com.caldavel.unistyleapp.network.request.LoginRequest;
import com.caldavel.unistyleapp.network.request.VerifyRequest;
import com.caldavel.unistyleapp.network.response.LoginResponse;
import com.caldavel.unistyleapp.network.response.VerifyResponse;
import com.caldavel.unistyleapp.stubserver.StubServer;
import com.caldavel.unistyleapp.utilities.Tools;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Starts the stand-in server once, points the app at it, and runs the app's calls as its screens
 * do (enqueue, answer on the main looper).
 */
@SuppressWarnings("unchecked")
public class StubServerHelper {
    private static StubServer server;
    private static Application application;

    public static synchronized void start() throws IOException {
        System.setProperty("java.vm.name", "Dalvik");
        // A device has an ANDROID_ID; the app sends it as Device-UUID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("unistyle.server", "http://127.0.0.1:" + server.port() + "/");
        } else if (application != RuntimeEnvironment.getApplication()) {
            // Each test starts from the server's sample data, on the port the app's clients already hold.
            int port = server.port();
            server.stop();
            server = StubServer.start(port);
        }
        application = RuntimeEnvironment.getApplication();
    }

    public static StubServer server() {
        return server;
    }

    public static <T> T await(Call<T> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                result.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                result.set(t);
            }
        });
        AppRun.waitFor("the server's answer", () -> result.get() != null);
        if (!(result.get() instanceof Response)) throw new AssertionError("no answer: " + result.get());
        return ((Response<T>) result.get()).body();
    }

    /** The sign-in pair: login with the MD5 of the password, then the OTP the server made. */
    public static String signIn(String mobile, String password) throws InterruptedException {
        LoginResponse login = await(new LoginRequest(mobile, Tools.md5(password)).loadDataFromNetwork());
        assertEquals(RC.RC_SUCCESS, login.getRC());
        VerifyResponse verify = await(new VerifyRequest(login.getUserToken(), StubServer.lastOtp(), 3).loadDataFromNetwork());
        assertEquals(RC.RC_SUCCESS, verify.getRC());
        return verify.getUserAccessToken();
    }
}
