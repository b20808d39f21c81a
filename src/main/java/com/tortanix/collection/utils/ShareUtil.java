/*
 * Shares a title, link and image to WeChat, WeChat Moments or Weibo, or saves the image to the
 * gallery. showDialog opens a DialogShare and routes each choice to a share path, then dismisses
 * the dialog. The WeChat choices go to showShare, which uses ShareSDK's OnekeyShare, and Weibo
 * goes to doWeiboShare. Both paths apply the same rule: type 2 or a non-null bitmap means an image
 * share, and anything else means a link card. Weibo results come back through ShareCallback, which
 * shows a toast and, on success, posts a ShareEvent.
 */
package com.tortanix.collection.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tortanix.collection.Event.EventTags;
import com.tortanix.collection.R;
import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.view.dialog.DialogShare;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享工具类
 */
public class ShareUtil {

    /**
     * 弹窗选择
     *
     * @param context
     * @param type
     * @param shareImg 图片
     * @param title    标题
     * @param shareUrl 分享url
     */
    public static void showDialog(Context context, int type, Bitmap bitmap, String shareImg, String title, String shareUrl) {
        DialogShare share = new DialogShare(context, type, bitmap, shareImg);
        share.isBottom(true);
        share.setCanceledOnTouchOutside(false);
        share.show();
        // The listener is attached after show(). Each share action starts its share first and then
        // dismisses the dialog, passing the same context, type, bitmap, image URL, title and link
        // on unchanged.
        share.setShareListener(new DialogShare.ShareListener() {
            @Override
            public void shareWx() {
                showShare(context, Wechat.NAME, type, bitmap, shareImg, title, shareUrl);
                share.dismiss();
            }

            @Override
            public void shareFriends() {
                showShare(context, WechatMoments.NAME, type, bitmap, shareImg, title, shareUrl);
                share.dismiss();
            }

            @Override
            public void shareWb() {
                doWeiboShare(context, type, bitmap, shareImg, title, shareUrl);
                share.dismiss();
            }

            @Override
            public void shareImg() {
                // Saving prefers the bitmap already held. Otherwise it downloads shareImg, and it
                // does nothing when shareImg is empty or the download yields null. The result
                // toast is posted with runOnUiThread, so context must be an Activity.
                if (bitmap != null) {
                    final boolean isSuccess = ImgUtils.saveImageToGallery(context, bitmap);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(isSuccess ? "保存成功" : "保存失败");
                        }
                    });
                } else {
                    if (!StringUtil.isEmpty(shareImg)) {
                        ImgUtils.getBitmap(shareImg, new ImgUtils.CallBack() {
                            @Override
                            public void callBack(Bitmap imgBitmap) {
                                if (imgBitmap == null) {
                                    return;
                                }
                                final boolean isSuccess = ImgUtils.saveImageToGallery(context, imgBitmap);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(isSuccess ? "保存成功" : "保存失败");
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Configures one OnekeyShare and shows it. A null platform leaves the platform unset, and
     * otherwise setPlatform fixes the target.
     */
    public static void showShare(Context context, String platform, int type, Bitmap bitmap, String shareImg, String title, String shareUrl) {
        OnekeyShare oks = new OnekeyShare();
        //指定分享平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // Type 2 or a supplied bitmap means an image share. The per-platform callback then fills
        // the params with the raw bitmap data, or with shareImg as the image URL when there is no
        // bitmap. Otherwise a link card is sent with shareImg as the image URL.
        if (type == 2 || bitmap != null) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // The title doubles as the body text, and shareUrl is still passed even though
                    // the share type is image.
                    paramsToShare.setTitle(title);
                    paramsToShare.setText(title);
                    paramsToShare.setUrl(shareUrl);
                    if (bitmap != null) {
                        paramsToShare.setImageData(bitmap);
                    } else {
                        paramsToShare.setImageUrl(shareImg);
                    }
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                }
            });
        } else {
            // Link card: shareUrl serves as both the title link and the target URL, and title
            // serves as both the title and the body text.
            oks.setTitle(title);
            oks.setTitleUrl(shareUrl);
            oks.setText(title);
            oks.setImageUrl(shareImg);
            oks.setUrl(shareUrl);
        }
        oks.show(context);
    }

    /**
     * Builds either an image message or a webpage card, chosen by the same rule as showShare. An
     * image share with no bitmap downloads shareImg first; a failed download sends nothing.
     * context must be an Activity, because shareMessage receives it cast.
     */
    private static void doWeiboShare(Context context, int type, Bitmap bitmap, String shareImg, String title, String shareUrl) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
        if (type == 2 || bitmap != null) {
            // With no bitmap, the image is fetched first, and this method is re-entered on the UI
            // thread with the downloaded bitmap, which then takes the image branch. The return
            // ends the current call so the message is built only once.
            if (bitmap == null && !StringUtil.isEmpty(shareImg)) {
                ImgUtils.getBitmap(shareImg, new ImgUtils.CallBack() {
                    @Override
                    public void callBack(Bitmap imgBitmap) {
                        if (imgBitmap == null) {
                            return;
                        }
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                doWeiboShare(context, type, imgBitmap, shareImg, title, shareUrl);
                            }
                        });
                    }
                });
                return;
            }
            // In the image branch only the bitmap is sent; title and shareUrl are not attached to
            // the message.
            ImageObject imageObject = new ImageObject();
            imageObject.setImageData(bitmap);
            weiboMessage.imageObject = imageObject;
        } else {
            WebpageObject webpageObject = new WebpageObject();
            // Each card gets a fresh random identifier.
            webpageObject.identify = UUID.randomUUID().toString();

            // The card title is the app name, while the share title becomes its description and
            // default text.
            webpageObject.title = context.getResources().getString(R.string.app_name);
            webpageObject.description = title;

            // The app icon is encoded as a JPEG at quality 85 for the thumbnail. If encoding
            // throws, thumbData stays unset and the card is still shared.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);
            ByteArrayOutputStream output = null;
            try {
                output = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
                webpageObject.thumbData = output.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            webpageObject.actionUrl = shareUrl;
            webpageObject.defaultText = title;
            weiboMessage.mediaObject = webpageObject;
        }
        // Sends the message through the app-wide Weibo API held by MyApplication.
        MyApplication.getInstance().mWBAPI.shareMessage((Activity) context, weiboMessage, true);
    }


    /**
     * Maps Weibo share results to toasts. Only a completed share also posts a ShareEvent on the
     * default EventBus.
     */
    public static class ShareCallback implements WbShareCallback {
        @Override
        public void onComplete() {//分享成功回调
            ToastUtil.showToast("分享成功");
            EventBus.getDefault().post(new EventTags.ShareEvent());
        }

        @Override
        public void onError(UiError uiError) {//分享失败回调
            ToastUtil.showToast("分享失败");
        }

        @Override
        public void onCancel() {//分享取消回调
            ToastUtil.showToast("分享取消");
        }
    }

}
