/*
 * Robolectric tests that drive the avatar flow from the page's javaAvatar call: permission prompt,
 * chooser dialog, camera or album pick, UCrop crop, and the upload result pushed back into the web
 * view as a javascript: URL. The helpers share the app's web view and the MainActivity built in
 * setUp. shootAndCrop feeds activity results back in the order the app starts them, camera then
 * crop. Uploads go to the test server from TestSupport, so the first test registers a fresh
 * account to get a session.
 */
package com.tortanix.collection;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static com.tortanix.collection.TestSupport.await;
import static com.tortanix.collection.TestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.widget.GridView;


import com.google.gson.Gson;
import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.bean.RegisterBean;
import com.tortanix.collection.boxing.BuddingBoxingActivity;
import com.tortanix.collection.http.ApiManager;
import com.tortanix.collection.login.LoginActivity;
import com.tortanix.collection.utils.AppParamsUtils;
import com.tortanix.collection.view.MyWebView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The avatar change: javaAvatar, the head dialog, camera or album, crop, upload to the page. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    /**
     * The three grants the full flow is run with.
     */
    static final String[] ALL = {CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    MyApplication app;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Set before MainActivity is built, so the activity attaches its JS interface to this
        // instance.
        app.myWebView = new MyWebView(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** javaAvatar, and the user answers the permission prompt allowing the given ones. */
    private Dialog avatar(String... allowed) {
        // Reset so getLatestDialog returns null when this call shows no dialog.
        ShadowDialog.reset();
        ((MainActivity.JsInterface) shadowOf(app.myWebView).getJavascriptInterface("android")).javaAvatar();
        // Runs work posted to the main looper before the prompt is answered.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.answerPrompt(main, allowed);
        return ShadowDialog.getLatestDialog();
    }

    private IntentForResult started(int requestCode) {
        IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    /**
     * Writes a black w×h JPEG through the content resolver to the given URI.
     */
    private void jpeg(Uri uri, int w, int h) throws Exception {
        try (OutputStream os = app.getContentResolver().openOutputStream(uri)) {
            ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", os);
        }
    }

    private Intent shootAndCrop(boolean write) throws Exception {
        click(avatar(ALL).findViewById(R.id.takePhotos));
        // The camera must be the next activity started for result, with request code 0x34.
        IntentForResult camera = started(0x34);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.tortanix.collection.fileProvider/", out.toString().substring(0, 47));
        // With write false, the capture file stays empty, which makes the crop fail.
        if (write) {
            jpeg(out, 800, 600);
        }
        // The camera result carries no data intent, because the image sits at EXTRA_OUTPUT.
        shadowOf(main).receiveResult(camera.intent, RESULT_OK, null);
        IntentForResult crop = started(69);
        // UCropActivity really runs here, and its result code and intent are passed back to
        // MainActivity.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        Intent result = shadowOf(cropper).getResultIntent();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), result);
        return result;
    }

    private String page() {
        return shadowOf(app.myWebView).getLastLoadedUrl();
    }

    @Test
    public void photoIsCroppedUploadedAndHandedToThePage() throws Exception {
        // nanoTime gives a phone number unused by earlier runs against the same server.
        String phone = String.valueOf(System.nanoTime());
        Map<String, String> p = new HashMap<>(Map.of("phone", phone, "type", "REGISTER", "password", "secret1"));
        p.put("code", ApiManager.instance.sendCode(p).blockingFirst().data);
        ApiManager.instance.sendPhoneCode(p).blockingFirst();
        // The real verification code is read back from the test server.
        p.put("code", TestSupport.server.lastCode(phone, "REGISTER"));
        Gson gson = new Gson();
        Object session = ApiManager.instance.register(p).blockingFirst().data;
        // The JSON round trip turns the untyped response data into a RegisterBean for the stored
        // user info.
        AppParamsUtils.setUserInfo(app, gson.fromJson(gson.toJson(session), RegisterBean.class));

        File cropped = new File(UCrop.getOutput(shootAndCrop(true)).getPath());
        BitmapFactory.Options size = new BitmapFactory.Options();
        BitmapFactory.decodeFile(cropped.getPath(), size);
        // The cropped output is 500×500 even though the source is 800×600.
        assertEquals(500, size.outWidth);
        assertEquals(500, size.outHeight);
        await(() -> page().startsWith("javascript:changeAvatarSucceed("));
        // 31 is the length of javascript:changeAvatarSucceed(, and dropping the last character
        // removes the closing parenthesis, leaving the JSON argument.
        String url = new JSONObject(page().substring(31, page().length() - 1)).getString("url");
        assertTrue(url.startsWith(TestSupport.server.url()));
        // The server returns exactly the cropped bytes at the reported URL.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), new URL(url).openStream().readAllBytes());
    }

    @Test
    public void albumPickIsCompressedThenCropped() throws Exception {
        ContentValues row = new ContentValues();
        row.put(Media.DISPLAY_NAME, "pic.jpg");
        row.put(Media.MIME_TYPE, "image/jpeg");
        // One 2000×1000 image is the only entry the album picker can list.
        jpeg(app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row), 2000, 1000);
        click(avatar(ALL).findViewById(R.id.photo));
        IntentForResult album = started(38293);
        Activity picker = Robolectric.buildActivity(BuddingBoxingActivity.class, album.intent).setup().get();
        // The picker's grid is the first child of its content view.
        GridView grid = (GridView) picker.<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertEquals(1, grid.getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(main).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The crop starts some time after the pick returns, so the test waits for it.
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Uri source = started(69).intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        BitmapFactory.Options size = new BitmapFactory.Options();
        try (InputStream in = app.getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, size);
        }
        // A width of 1000 from a 2000-wide source shows the image was scaled down before cropping.
        assertEquals(1000, size.outWidth);
    }

    @Test
    public void cameraAndBothStoragePermissionsAreNeeded() {
        // With no grants there is no dialog, and with camera alone there is still none; with both
        // storage grants the dialog shows.
        assertNull(avatar());
        assertNull(avatar(CAMERA));
        assertTrue(avatar(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).isShowing());
    }

    @Test
    public void failedCropShowsError() throws Exception {
        shootAndCrop(false);
        // Cropping an empty capture file ends in this error toast.
        assertEquals("裁剪照片错误!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadWithoutSessionOpensLogin() throws Exception {
        // This test stores no user info before the upload.
        shootAndCrop(true);
        // Drops activities already started, so the wait sees only the one the upload triggers.
        shadowOf(app).clearNextStartedActivities();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // NEW_TASK is set, because the start comes through the application context.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
