/*
 * Tests registration, password login, password reset and phone binding against TestSupport's
 * server. Fields are filled in and buttons clicked the way a user would. Each instance uses a
 * random 139 number so accounts from other tests don't collide, and the codes the server sends are
 * read back by phone and kind. A sign-in counts as successful when SYS_TOKEN is stored and the
 * latest LoginSucceedEvent received through EventBus carries that token as its id. Toasts and
 * finishing are awaited, because server answers arrive on other threads.
 */
package com.tortanix.collection.login;

import static com.tortanix.collection.TestSupport.await;
import static com.tortanix.collection.TestSupport.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortanix.collection.Event.EventTags;
import com.tortanix.collection.MainActivity;
import com.tortanix.collection.R;
import com.tortanix.collection.TestSupport;
import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.http.ApiManager;
import com.tortanix.collection.http.BaseUrl;
import com.tortanix.collection.utils.SharedPreferencedUtils;
import com.tortanix.collection.view.MyWebView;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    Application app;
    /**
     * %08d pads 0..99999999 to eight digits; 42, for example, gives 13900000042. The phone is
     * always 11 digits and passes the mobile check.
     */
    String phone = String.format("139%08d", new Random().nextInt(100000000));
    List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        // The default EventBus is process-wide, so each instance registers here and unregisters in
        // tearDown. Without that, old test objects would keep receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(EventTags.LoginSucceedEvent e) {
        events.add(e.result);
    }

    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void fill(Activity a, String code, String pwd, String again) {
        type(a, R.id.userCodeEt, code);
        type(a, R.id.userPwdEt, pwd);
        type(a, R.id.againPwdEt, again);
    }

    static void expect(View v, String toast) throws Exception {
        // The toast record is reset first, so an identical toast from an earlier step cannot
        // satisfy the wait.
        ShadowToast.reset();
        click(v);
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The send button becomes disabled once the countdown starts. The test waits for that before
     * asking the server for the latest code of this kind.
     */
    String code(Activity a, String kind) throws Exception {
        type(a, R.id.userNameEt, phone);
        TextView send = a.findViewById(R.id.sendCodeTv);
        click(send);
        await(() -> !send.isEnabled());
        return TestSupport.server.lastCode(phone, kind);
    }

    void signUp(String pwd) throws Exception {
        RegisterActivity r = start(RegisterActivity.class);
        fill(r, code(r, "REGISTER"), pwd, pwd);
        click(r.findViewById(R.id.registerTv));
        await(r::isFinishing);
    }

    LoginActivity login(String pwd, boolean remember) throws Exception {
        LoginActivity l = start(LoginActivity.class);
        type(l, R.id.userNameEt, phone);
        type(l, R.id.userPwdEt, pwd);
        // Remembering the password is on by default, so one click on recordLayout turns it off.
        if (!remember) click(l.findViewById(R.id.recordLayout));
        click(l.findViewById(R.id.toLoginTv));
        await(l::isFinishing);
        return l;
    }

    String pref(String key) {
        return SharedPreferencedUtils.getString(app, key);
    }

    void assertSignedIn() {
        String token = pref(SharedPreferencedUtils.SYS_TOKEN);
        // The token must be longer than 8 characters and appear as "id" in the last event's JSON.
        // AppParamsUtils stores the session's id as SYS_TOKEN.
        assertTrue(token.length() > 8 && events.get(events.size() - 1).contains("\"id\":\"" + token + "\""));
    }

    @Test
    public void registerCountsDownChecksFieldsAndSignsIn() throws Exception {
        RegisterActivity r = start(RegisterActivity.class);
        TextView send = r.findViewById(R.id.sendCodeTv);
        View register = r.findViewById(R.id.registerTv);
        // An empty phone is rejected before any request is sent.
        expect(send, "手机号不能为空");
        String code = code(r, "REGISTER");
        // The countdown shows 60s, 59s, ... down to 1s, one step per second, and re-enables the
        // button on the next tick. That takes 60 seconds, so idling 61 seconds covers it and the
        // send_code text returns.
        assertEquals("60s", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals(app.getString(R.string.send_code), send.getText().toString());
        fill(r, code, "pw1", "pw2");
        // Mismatched passwords are caught first. A wrong code (the real code with a "9" appended)
        // is then rejected by the server.
        expect(register, "两次输入的密码不一致");
        fill(r, code + "9", "pw1", "pw1");
        expect(register, "验证码错误");
        fill(r, code, "pw1", "pw1");
        click(register);
        await(r::isFinishing);
        assertSignedIn();
        assertEquals("", pref(SharedPreferencedUtils.USER_PWD)); // the password is not kept
        // Registering the same phone a second time is refused with 手机号已存在.
        RegisterActivity again = start(RegisterActivity.class);
        fill(again, code(again, "REGISTER"), "pw1", "pw1");
        expect(again.findViewById(R.id.registerTv), "手机号已存在");
    }

    @Test
    public void loginChecksFieldsTogglesEyeAndRemembersPassword() throws Exception {
        signUp("pw1");
        LoginActivity l = start(LoginActivity.class);
        EditText pwd = l.findViewById(R.id.userPwdEt);
        View eye = l.findViewById(R.id.checkbox), login = l.findViewById(R.id.toLoginTv);
        // With no remembered password the field starts empty. Each eye click switches between
        // hidden and shown text.
        assertEquals("", pwd.getText().toString());
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(eye);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(eye);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        expect(login, "手机号不能为空");
        // Checks run in order: empty phone, malformed phone, empty password, wrong password, then
        // an unregistered number. 13000000001 is well formed but never registered, since test
        // phones start with 139.
        type(l, R.id.userNameEt, "1234");
        expect(login, "请输入正确的手机号");
        type(l, R.id.userNameEt, phone);
        pwd.setText("");
        expect(login, "密码不能为空");
        pwd.setText("pw2");
        expect(login, "用户名或密码错误");
        type(l, R.id.userNameEt, "13000000001");
        expect(login, "手机号不存在");
        login("pw1", false);
        assertSignedIn();
        assertEquals("", pref(SharedPreferencedUtils.USER_PWD));
        // After a login without remembering, the next LoginActivity starts with an empty password.
        // After one with remembering, the password is stored and pre-filled.
        LoginActivity next = start(LoginActivity.class);
        assertEquals("", ((EditText) next.findViewById(R.id.userPwdEt)).getText().toString());
        login("pw1", true);
        assertEquals("pw1", pref(SharedPreferencedUtils.USER_PWD));
        assertEquals("pw1", ((EditText) start(LoginActivity.class).findViewById(R.id.userPwdEt)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsReplacedWithCode() throws Exception {
        signUp("pw1");
        SeekPwdActivity s = start(SeekPwdActivity.class);
        // A FORGET code and a new password replace the old one. The following login with pw2
        // proves the change.
        fill(s, code(s, "FORGET"), "pw2", "pw2");
        expect(s.findViewById(R.id.seekPwdTv), "操作成功");
        assertTrue(s.isFinishing());
        login("pw2", true);
        assertSignedIn();
    }

    @Test
    public void weChatBindingSignsInAndClosesLogin() throws Exception {
        LoginActivity l = start(LoginActivity.class);
        // "wx" plus the random phone gives a WeChat code unique to this test.
        Intent i = new Intent(app, BindingPhoneActivity.class).putExtra("code", "wx" + phone);
        BindingPhoneActivity b = Robolectric.buildActivity(BindingPhoneActivity.class, i).setup().get();
        type(b, R.id.userCodeEt, code(b, "THIRDPARTY"));
        click(b.findViewById(R.id.toNext));
        await(b::isFinishing);
        // Binding also finishes the LoginActivity opened before it.
        assertTrue(l.isFinishing());
        assertSignedIn();
    }

    @Test
    public void refusedConnectionWarnsAndMissingSessionOpensLogin() throws Exception {
        // A port taken from a socket that is then closed has nothing listening, so the login
        // request's connection is refused and the network_error toast appears.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        BaseUrl.ServiceUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        ApiManager.init();
        LoginActivity l = start(LoginActivity.class);
        type(l, R.id.userNameEt, phone);
        type(l, R.id.userPwdEt, "pw1");
        expect(l.findViewById(R.id.toLoginTv), app.getString(R.string.network_error));
        // setUp points the app at the server again. No sign-in has happened in this test, so the
        // upload finds no session and opens LoginActivity.
        TestSupport.setUp();
        MyApplication.getInstance().myWebView = new MyWebView(app);
        start(MainActivity.class).uploadPic(File.createTempFile("pic", ".png").getPath());
        // The one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The login screen is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
