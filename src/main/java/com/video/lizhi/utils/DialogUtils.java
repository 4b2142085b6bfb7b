/*
 * Static factories that each build an AlertDialog in the CustomBgTransparentDialog style, replace
 * its window content with an inflated layout, wire that layout's clickable views, and return the
 * dialog already showing. Every factory uses the same order: show, fetch the window, inflate, set
 * the window content, then show again, so the custom view replaces the content AlertDialog
 * installs on its first show. Results reach callers through the PrivacyBtCallBack or ClickConfirm
 * interfaces declared at the bottom, through boolean flags written to PreferenceHelper, or through
 * activities started from a dialog. Some dialogs call API_User and parse the response with Gson
 * inside the HTTP callback, then update views held by the still-open dialog. Apart from those
 * preference flags and the session read from UserManager, the dialogs share no state.
 */
package com.video.lizhi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.TextFormatUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.comment.ui.PrivacyStrAdapter;
import com.video.lizhi.adapter2.SignAdapter;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.user.activity.FaceToFaceScanAQRCodeActivity;
import com.video.lizhi.future.user.activity.WelfareCentreActivity;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.FriendInviteListInfo;
import com.video.lizhi.server.entry.SignInfo;
import com.video.lizhi.server.entry.SignShowInfo;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.umeng.CustomShareUtils;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DialogUtils {
    private static final String USER_PRIVACY = "感谢您选择番茄影音App！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读<font color= '#DA0F38'>《番茄影音用户协议》</font>和<font color= '#DA0F38'>《番茄影音隐私政策》</font>内的所有条款，尤其是：<br>1、我们对您的个人信息的收集/保存/使用/保护等规则条款；<br>2、约定我们的限制责任，免责条款；<br>3、其他以颜色加粗进行标识的重要条款。<br><br>如您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。<br>如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务！";
    /**
     * First segment of the privacy notice assembled by privacyDialog(Context, Boolean,
     * PrivacyBtCallBack). It is set as plain text before the two clickable titles are appended
     * after it.
     */
    private static final String USER_PRIVACY1 = "感谢您选择番茄影音App！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读";
    /**
     * User agreement title. privacyDialog wraps the whole string in a ClickableSpan, so the length
     * of this string is the clickable range, for example 0 to its full length.
     */
    private static final String USER_PRIVACY2 = "《番茄影音用户协议》";
    /**
     * Privacy policy title, wrapped the same way. The final text order in the TextView is segment
     * one, the agreement title, the connector, this title, then the closing segment.
     */
    private static final String USER_PRIVACY3 = "《番茄影音隐私政策》";
    /**
     * Closing segment, appended last. It uses newline characters for line breaks because
     * TextView.append shows the characters as they are, without reading markup.
     */
    private static final String USER_PRIVACY4 = "内的所有条款，尤其是：\n" +
            "1、我们对您的个人信息的收集/保存/使用/保护等规则条款；\n" +
            "2、约定我们的限制责任，免责条款；\n" +
            "3、其他以颜色加粗进行标识的重要条款。\n\n" +
            "如您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n" +
            "如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务！";

    /**
     * Shows a single-message dialog using the welfare_dingyue_dialog layout. Both tv_btn and,
     * because canceledOnTouchOutside is true, a touch outside close it. No callback reports which
     * of the two closed it.
     */
    public static AlertDialog contentDingYueDialog(Activity activity, String content) {
        // create() only builds the dialog. The style gives every dialog in this class the same
        // transparent window background behind the custom layout.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        // The first show makes AlertDialog install its own content into the window. The custom
        // view set below then replaces it; calling setContentView before any show would be
        // overwritten by that install.
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过 xml 描述的 view
        View view = View.inflate(activity, R.layout.welfare_dingyue_dialog, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        View tv_btn = view.findViewById(R.id.tv_btn);
        tv_content.setText(content);
        window.setContentView(view);
        // This second show runs while the dialog is already showing, after the content swap, and
        // keeps it visible with the new view.
        dialog.show();
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing guard keeps a second tap from acting on a closed dialog. cancel()
                // runs any OnCancelListener and then dismisses.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        return dialog;
    }

    /**
     * Same flow as contentDingYueDialog but inflates welfare_center_hint. The content string goes
     * into tv_content and tv_btn cancels the dialog; no result is reported.
     */
    public static AlertDialog contentShowDialog(Activity activity, String content) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过 xml 描述的 view
        View view = View.inflate(activity, R.layout.welfare_center_hint, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        View tv_btn = view.findViewById(R.id.tv_btn);
        tv_content.setText(content);
        window.setContentView(view);
        dialog.show();
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        return dialog;
    }

    /**
     * Shows the invite-sharing sheet. Outside-touch dismissal follows b. Each share row acts on
     * its own and leaves the sheet open, so the user can share several ways; only the close view
     * dismisses it.
     */
    public static AlertDialog copyInvidCode(Activity activity, Boolean b, PrivacyBtCallBack mPrivacyBtCallBack) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过 xml 描述的 view
        View view = View.inflate(activity, R.layout.view_copy_code, null);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() rather than cancel(), so no OnCancelListener is triggered by the close
                // view.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share data is read from the cached login user, so this row needs UserManager to
                // hold a logged-in user with share info. The title, description, image and URL
                // come from that Share object, not from a server request.
                User.Share share = UserManager.ins().loginUser.getShare_info();
                CustomShareUtils shareutil = new CustomShareUtils(activity, share.getShare_title(), share.getShare_desc(),
                        share.getShare_image(), share.getShare_url());
                // Same CustomShareUtils path as the ll_qq row. Only the share type passed here and
                // the logged event name differ.
                shareutil.shares(MySuperPlayerView.shareType.WX);
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("type", "usercenter");
                // The event name plus type=usercenter records that the share started from this
                // sheet.
                UMUpLog.upLog(activity, "click_share_wx_for_welfare", stringMap);
            }
        });
        view.findViewById(R.id.ll_ewm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invite data is fetched on every tap rather than cached. Two quick taps send two
                // requests and can open the QR screen twice.
                API_User.ins().getInvitefriends("InviteActivity", UserManager.ins().getUid(), new HttpCallback() {
                    @Override
                    public boolean onStringResponse(String result, int errorNo, String strMsg, int Requestnum, boolean
                            isPing) {
                        // Only a non-empty body with code 200 is parsed. Any other response does
                        // nothing visible, and the sheet stays as it was.
                        if (!TextUtils.isEmpty(result) && errorNo == 200) {
                            FriendInviteListInfo info = new Gson().fromJson(result, FriendInviteListInfo.class);
                            Intent intent = new Intent(activity, FaceToFaceScanAQRCodeActivity.class);
                            // Both extras come from the title object of the parsed response. The
                            // image goes under the key img and the share link under the key face.
                            intent.putExtra("img", info.getTitle().getFace_to_face_img());
                            intent.putExtra("face", info.getTitle().getShare_links());
                            activity.startActivity(intent);
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("type", "usercenter");
                            // Logged only after the QR screen has been started, so failed requests
                            // produce no event.
                            UMUpLog.upLog(activity, "click_mianduimian_yaoqing", stringMap);
                        }
                        return false;
                    }
                });

            }
        });
        view.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same session requirement and share data as the ll_wx row. The share type becomes
                // QQ and the event name changes to match.
                User.Share share = UserManager.ins().loginUser.getShare_info();
                CustomShareUtils shareutil = new CustomShareUtils(activity, share.getShare_title(),
                        share.getShare_desc(),
                        share.getShare_image(), share.getShare_url());
                shareutil.shares(MySuperPlayerView.shareType.QQ);
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("type", "usercenter");
                UMUpLog.upLog(activity, "click_share_qq_for_welfare", stringMap);
            }
        });
        view.findViewById(R.id.ll_fzlj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same invite request as the ll_ewm row. Here the share link is copied to the
                // clipboard instead of opening another screen.
                API_User.ins().getInvitefriends("InviteActivity", UserManager.ins().getUid(), new HttpCallback() {
                    @Override
                    public boolean onStringResponse(String result, int errorNo, String strMsg, int Requestnum, boolean
                            isPing) {
                        // Same success test as the QR row. On failure nothing is copied and no
                        // toast appears.
                        if (!TextUtils.isEmpty(result) && errorNo == 200) {
                            FriendInviteListInfo info = new Gson().fromJson(result, FriendInviteListInfo.class);
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("type", "usercenter");
                            UMUpLog.upLog(activity, "click_copy_url", stringMap);
                            // String concatenation turns the link value into text before it goes
                            // onto the clipboard.
                            TextFormatUtil.copyToClipboard(activity, "" + info.getTitle().getShare_links());
                            // The toast appears only after a successful response, telling the user
                            // the link was copied.
                            ToastUtil.showBottomToast("复制成功，快去发送给小伙伴们一起赚钱吧！");
                        }
                        return false;
                    }
                });

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        window.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Shows an invitation-code entry dialog. Confirm passes the typed text to mClickConfirm but
     * does not close the dialog, so the caller must dismiss the returned dialog, for example after
     * the code is accepted. tv_dismiss cancels the dialog without calling back.
     */
    public static AlertDialog invitationCode(Context context, ClickConfirm mClickConfirm) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过 xml 描述的 view
        View view = View.inflate(context, R.layout.dialog_invitation_center, null);
        EditText tv_content = view.findViewById(R.id.tv_content);
        TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected. Whitespace-only input such as two spaces passes
                // this check and reaches the callback unchanged.
                if (TextUtils.isEmpty(tv_content.getText().toString())) {
                    ToastUtil.showBottomToast("请填写邀请码");
                    return;
                }
                // The text is read again at confirm time, so the callback gets the field's current
                // contents, untrimmed.
                mClickConfirm.confirm(tv_content.getText().toString());

            }
        });
        window.setContentView(view);
        // When its own layout has no text field, AlertDialog marks its window as not needing the
        // keyboard. Those flags are cleared after this show so the EditText in the custom layout
        // can raise the soft keyboard.
        dialog.show();
        // 允许弹出软键盘输入邀请码
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    /*
     *   wifi 弹窗
     */
    public static AlertDialog networkDowloadDialog(Activity activity, Boolean b) {
        // Download-over-mobile-network prompt with no callback. tv_cancel only closes the dialog;
        // tv_queding closes it and stores true under OPERATOR_DOWLOAD. Neither button reports to
        // the caller.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(activity, R.layout.view_net_dowload_dialog, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        view.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // The flag is written after the close and committed at once. This dialog never
                // writes false, so a decline leaves any earlier true value in place.
                PreferenceHelper.ins().storeBooleanShareData("OPERATOR_DOWLOAD", true);
                PreferenceHelper.ins().commit();
            }
        });
        window.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Two-button text dialog showing str in title2, built from view_privacy_str_max_dialog. Apart
     * from the layout and needing an Activity, it behaves like privacyDialog(Context, Boolean,
     * PrivacyBtCallBack, String).
     */
    public static AlertDialog privacyDialogMax(Activity activity, Boolean b, PrivacyBtCallBack mPrivacyBtCallBack,
                                               String str) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(activity, R.layout.view_privacy_str_max_dialog, null);
        TextView viewById = view.findViewById(R.id.title2);
        viewById.setText(str);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() on the callback is reached only while the dialog is still showing, so
                // repeated taps call back at most once. When b is true, an outside touch closes
                // the dialog with no callback at all.
                if (dialog.isShowing()) {
                    dialog.cancel();
                    mPrivacyBtCallBack.cancel();
                }
            }
        });
        view.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Unlike the cancel button, confirm() runs whether or not the dialog was still
                // showing.
                mPrivacyBtCallBack.confirm();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        window.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Same two-button text dialog as privacyDialogMax, using view_privacy_str_dialog. It takes any
     * Context, not only an Activity.
     */
    public static AlertDialog privacyDialog(Context activity, Boolean b, PrivacyBtCallBack mPrivacyBtCallBack,
                                            String str) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(activity, R.layout.view_privacy_str_dialog, null);
        TextView viewById = view.findViewById(R.id.title2);
        viewById.setText(str);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as privacyDialogMax: the cancel callback fires only if this tap
                // actually closed the dialog.
                if (dialog.isShowing()) {
                    dialog.cancel();
                    mPrivacyBtCallBack.cancel();
                }
            }
        });
        view.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // confirm() is called outside the isShowing check, so it runs on every tap of
                // tv_queding.
                mPrivacyBtCallBack.confirm();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        window.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a titled list of strings with no buttons of its own. Taps on rows are handled by
     * PrivacyStrAdapter and the given PrivacyStrCallBack. This method wires no close action, so
     * the dialog closes by an outside touch when b is true or through the returned dialog.
     */
    public static AlertDialog privacylistDialog(Context context, Boolean b, PrivacyStrAdapter.PrivacyStrCallBack callBack,
                                                ArrayList<String> list, String title) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(context, R.layout.view_privacy_strs_dialog, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        // Concatenation turns title into text, so a null title is displayed as the word null
        // rather than clearing the view.
        tv_title.setText("" + title);
        WrapRecyclerView select_wrl = view.findViewById(R.id.select_wrl);
        // A LinearLayoutManager must be set before the adapter can lay out rows. This one stacks
        // the strings vertically.
        select_wrl.setLayoutManager(new LinearLayoutManager(context));
        select_wrl.setAdapter(new PrivacyStrAdapter(context, list, callBack));
        window.setContentView(view);
        dialog.show();
        return dialog;
    }

    /*
     *   wifi 弹窗
     */
    public static AlertDialog networkDowloadDialog(Activity activity, Boolean b, PrivacyBtCallBack callBack) {
        // Variant of networkDowloadDialog that also reports the choice to the caller. tv_cancel
        // calls cancel() and tv_queding stores OPERATOR_DOWLOAD, then calls confirm(). callBack
        // may be null; each call is guarded.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(activity, R.layout.view_net_dowload_dialog, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // The callback runs even if the dialog had already closed, because it sits outside
                // the isShowing check.
                if (callBack != null) {
                    callBack.cancel();
                }
            }
        });
        view.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Order: close the dialog, write and commit the flag, then call confirm(). A
                // callback that reads the flag runs after the commit call has returned.
                PreferenceHelper.ins().storeBooleanShareData("OPERATOR_DOWLOAD", true);
                PreferenceHelper.ins().commit();
                if (callBack != null) {
                    callBack.confirm();
                }
            }
        });
        window.setContentView(view);
        dialog.show();
        return dialog;
    }

    /*
     *   wifi 弹窗
     */
    public static AlertDialog networkPlayDialog(Activity activity, Boolean b) {
        // Playback-over-mobile-network prompt. It has the same shape as
        // networkDowloadDialog(Activity, Boolean) but uses view_net_play_dialog and stores
        // OPERATOR_RAMIND, so the play and download choices are kept under separate keys.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(activity, R.layout.view_net_play_dialog, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        view.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Only the confirm path writes this key. Cancelling leaves it as it was.
                PreferenceHelper.ins().storeBooleanShareData("OPERATOR_RAMIND", true);
                PreferenceHelper.ins().commit();
            }
        });
        window.setContentView(view);
        dialog.show();
        return dialog;
    }

    /*
     *   隐私政策弹窗
     */
    public static AlertDialog privacyDialog(Context context, Boolean b, PrivacyBtCallBack mPrivacyBtCallBack) {
        // Privacy consent dialog with a two-step refusal. The first refuse tap only hides
        // view_root and leaves the dialog open. tv_cancel2 then closes it and calls cancel(),
        // while tv_queding or tv_queding2 closes it and calls confirm(). When b is true, an
        // outside touch closes it with no callback.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过 xml 描述的 view
        View view = View.inflate(context, R.layout.view_privacy_dialog, null);
        TextView tv_content = view.findViewById(R.id.tv_content);

        // Setting view_root INVISIBLE hides it but keeps its space in the layout. The dialog stays
        // showing, and mPrivacyBtCallBack is not called on this first refusal.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击第一次拒绝
                view.findViewById(R.id.view_root).setVisibility(View.INVISIBLE);
            }
        });
        view.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    // dismiss() rather than cancel(), so the result reaches the caller only
                    // through mPrivacyBtCallBack.
                    dialog.dismiss();
                }
                mPrivacyBtCallBack.confirm();
            }
        });
        view.findViewById(R.id.tv_cancel2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 第二次点击拒绝
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // cancel() is called even if the dialog had already been closed by another path.
                mPrivacyBtCallBack.cancel();
            }
        });
        view.findViewById(R.id.tv_queding2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The second-stage accept button ends the same way as the first one, so both
                // report confirm().
                mPrivacyBtCallBack.confirm();
            }
        });
        window.setContentView(view);
        // The notice is assembled after setContentView: the plain first segment, the clickable
        // agreement title, the connector, the clickable policy title, then the closing segment.
        tv_content.setText(USER_PRIVACY1);
        SpannableString spannableString = new SpannableString(USER_PRIVACY2);
        // The span covers the whole title from 0 to its length. A tap anywhere on it opens
        // GeneralWebActivity with the agreement URL from API_User.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                GeneralWebActivity.start(context, "用户协议", API_User.ins().getUserUprot());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // This override does not call super, so ClickableSpan's default underline and link
                // colour are both dropped. The ForegroundColorSpan added next supplies the colour
                // instead.
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Color.parseColor throws on a malformed string, so the value must stay in #RRGGBB form.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0091f9")), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending a SpannableString keeps its spans, so the clickable and coloured range
        // survives inside the TextView's text.
        tv_content.append(spannableString);
        tv_content.append("和");
        // 创建一个SpannableString对象
        SpannableString spannableString2 = new SpannableString(USER_PRIVACY3);
        // Same construction for the policy title. Its span opens the privacy policy page instead.
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                GeneralWebActivity.start(context, "隐私政策", API_User.ins().getUserPrivacy());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#0091f9")), 0, spannableString2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.append(spannableString2);
        tv_content.append(USER_PRIVACY4);
        // Without LinkMovementMethod the TextView does not pass touches to a ClickableSpan, and
        // neither title would open its page.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
        return dialog;
    }

    /**
     * Shows the party promotion layer. iv_close cancels it, and bt_party routes the user by login
     * state.
     */
    public static AlertDialog partyLayerDialog(Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过 xml 描述的 view
        View view = View.inflate(activity, R.layout.dialog_party_layer, null);
        Button bt_party = view.findViewById(R.id.bt_party);
        window.setContentView(view);
        dialog.show();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        bt_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A logged-in user gets the dialog dismissed and the welfare centre opened.
                // Otherwise the login screen opens and this dialog stays showing, so after logging
                // in the user can tap bt_party again.
                if (UserManager.ins().isLogin()) {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity, WelfareCentreActivity.class));
                } else {
                    LoginActivity.start(activity);
                }
            }
        });
        return dialog;
    }

    /**
     * Sign-in dialog. It shows at once with an empty list, requests the sign list in the
     * background and fills the adapter when the reply arrives. The sign button posts a sign
     * request and, on success, swaps the sign panel for the reward panel.
     */
    public static AlertDialog partySignInDialog(Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过 xml 描述的 view
        View contentView = View.inflate(activity, R.layout.sign_dialog, null);
        View v_left = contentView.findViewById(R.id.v_left);
        View v_right = contentView.findViewById(R.id.v_right);
        TextView tv_sn_num = contentView.findViewById(R.id.tv_sn_num);
        View iv_x = contentView.findViewById(R.id.iv_x);
        View iv_x1 = contentView.findViewById(R.id.iv_x1);
        View rl_pg = contentView.findViewById(R.id.rl_pg);
        TextView tv_conent = contentView.findViewById(R.id.tv_conent);

        window.setContentView(contentView);
        dialog.show();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        WrapRecyclerView wl_jb = contentView.findViewById(R.id.wl_jb);
        wl_jb.setLayoutManager(linearLayoutManager);
        // This list is shared by reference with SignAdapter. The getSignList callback adds into it
        // and then notifies the adapter, so it must not be replaced with a new list object.
        ArrayList<SignInfo.List> strings = new ArrayList<>();
        // v_left and v_right are handed to SignAdapter. This method does nothing else with them.
        SignAdapter signGoldAdapter = new SignAdapter(activity, strings, v_left, v_right);
        wl_jb.setAdapter(signGoldAdapter);
        // 点击关闭
        iv_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // A second close view with the same behaviour; either view cancels the dialog.
        iv_x1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // 将签到数据写入
        contentView.findViewById(R.id.iv_qd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing needs a session. Without one, a toast appears, the login screen opens,
                // and no request is sent, while the dialog stays open.
                if (!UserManager.ins().isLogin()) {
                    ToastUtil.showBottomToast("需要先登录喔");
                    LoginActivity.start(activity);
                    return;
                }
                // rl_pg is shown before the request and hidden first thing in the callback, on
                // success and failure alike.
                rl_pg.setVisibility(View.VISIBLE);
                API_User.ins().sign("WelffareTaskAdapter", UserManager.ins().getUid(), new HttpCallback() {
                    @Override
                    public boolean onStringResponse(String result, int errorNo, String strMsg, int Requestnum, boolean
                            isPing) {
                        rl_pg.setVisibility(View.GONE);

                        // Success needs code 200 and a non-empty body. Anything else shows the
                        // server's strMsg as a toast and leaves the sign panel in place.
                        if (errorNo == 200 && !TextUtils.isEmpty(result)) {
                            SignShowInfo signShowInfo = new Gson().fromJson(result, SignShowInfo.class);
                            // The cast to int drops any fraction, so 12.9 shows as 12. Prefixing
                            // "" makes setText get a CharSequence rather than an int it would
                            // treat as a resource id.
                            tv_conent.setText("" + (int) signShowInfo.getMonetary_amount());
                            // rl_ql_root becomes visible and rl_qd is hidden, so the result
                            // replaces the sign panel. Nothing in this method swaps them back
                            // while the dialog lives.
                            contentView.findViewById(R.id.rl_ql_root).setVisibility(View.VISIBLE);
                            contentView.findViewById(R.id.rl_qd).setVisibility(View.GONE);
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("签到地点", "签到弹窗");
                            // SIGN_SUCCEED is logged only on success, with an entry naming the
                            // sign dialog as the place the user signed in.
                            UMUpLog.upLog(activity, "SIGN_SUCCEED", stringMap);
                        } else {
                            ToastUtil.showBottomToast("" + strMsg);
                        }
                        return false;
                    }
                });
            }
        });
        // 点击签到活动
        contentView.findViewById(R.id.iv_sn_hd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the welfare centre but leaves this dialog open, unlike iv_huodong, which
                // cancels it first. Both log enter_welfarecenter with type=signDialog and both
                // send a logged-out user to login.
                if (UserManager.ins().isLogin()) {
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("type", "signDialog");
                    UMUpLog.upLog(activity, "enter_welfarecenter", stringMap);
                    activity.startActivity(new Intent(activity, WelfareCentreActivity.class));
                } else {
                    ToastUtil.showBottomToast("需要先登录喔");
                    LoginActivity.start(activity);
                }
            }
        });
        // 点击活动
        contentView.findViewById(R.id.iv_huodong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as iv_sn_hd except that the dialog is cancelled before the welfare centre
                // starts.
                if (UserManager.ins().isLogin()) {
                    dialog.cancel();
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("type", "signDialog");
                    UMUpLog.upLog(activity, "enter_welfarecenter", stringMap);
                    activity.startActivity(new Intent(activity, WelfareCentreActivity.class));
                } else {
                    ToastUtil.showBottomToast("需要先登录喔");
                    LoginActivity.start(activity);
                }
            }
        });
        // 签到数据获取
        API_User.ins().getSignList("", new HttpCallback() {
            @Override
            public boolean onStringResponse(String result, int errorNo, String strMsg, int Requestnum, boolean
                    isPing) {
                // The sign list is requested once, when the dialog is built, with an empty tag. On
                // code 200 with a body, rows are appended and the adapter is notified; on failure
                // the list stays empty and tv_sn_num keeps its layout text.
                if (!TextUtils.isEmpty(result) && errorNo == 200) {
                    SignInfo info = new Gson().fromJson(result, SignInfo.class);
                    ArrayList<SignInfo.List> list = info.getList();
                    // addAll appends rather than replaces. Because the request runs once per
                    // dialog, the rows are added only once.
                    strings.addAll(list);
                    signGoldAdapter.notifyDataSetChanged();
                    tv_sn_num.setText(info.getContinuous_sign());
                }
                return false;
            }
        });
        return dialog;
    }

    /**
     * Two-button message dialog whose buttons both just dismiss it. It reports no choice, so it
     * can only inform the user.
     */
    public static AlertDialog selectBothDialog(Activity activity, Boolean b, String str) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(activity, R.layout.coment_dialog_both_button, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(str);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        window.setContentView(view);
        dialog.show();
        return dialog;
    }

    // 活动导流弹窗
    public static AlertDialog showHomCenterDialog(Activity activity, String imgUrl, String content, String content2,
                                                  PrivacyBtCallBack mPrivacyBtCallBack) {
        // Promotion dialog. content and content2 fill two text lines, and imgUrl is loaded into
        // iv_har when present. tv_b1 calls confirm() and then closes; tv_b2 only closes. The
        // callback's cancel() is not called on any path in this method.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(activity, R.layout.coment_dialog_next_play, null);
        view.findViewById(R.id.cv_root);
        TextView tv_c1 = view.findViewById(R.id.tv_c1);
        TextView tv_c2 = view.findViewById(R.id.tv_c2);
        ImageView iv_har = view.findViewById(R.id.iv_har);
        tv_c1.setText(content);
        tv_c2.setText(content2);
        TextView tv_b1 = view.findViewById(R.id.tv_b1);
        TextView tv_b2 = view.findViewById(R.id.tv_b2);
        tv_b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm() runs before dismiss(), so the callback still sees the dialog showing.
                mPrivacyBtCallBack.confirm();
                dialog.dismiss();
            }
        });
        // With a null or empty imgUrl the loader is skipped, and iv_har keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(imgUrl)) {
            BitmapLoader.ins().loadImage(activity, imgUrl, iv_har);
        }
        tv_b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setWindowAnimations(R.style.mydialog_top_bom);
        dialog.show();
        return dialog;
    }

    /**
     * Two-outcome result interface used by several dialogs here. Which buttons call which method
     * differs per dialog, and closing by an outside touch calls neither.
     */
    public interface PrivacyBtCallBack {
        void cancel();

        void confirm();
    }

    /**
     * Carries the entered invitation text out of invitationCode. The dialog stays open after
     * confirm, so the implementation decides when to close it.
     */
    public interface ClickConfirm {
        void confirm(String content);
    }

    // 规则弹窗
    public static AlertDialog showRegulation(Activity activity, String regulation) {
        // Rules dialog. regulation is parsed as HTML, so tags in it format the text. tv_dissmiss
        // or an outside touch closes it, and no result is reported.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(activity, R.layout.dialog_huodong_guize, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        View tv_dissmiss = view.findViewById(R.id.tv_dissmiss);
        // Html.fromHtml turns markup such as <br> or <b> into line breaks and styled spans rather
        // than showing the tags.
        tv_content.setText(Html.fromHtml(regulation));
        window.setContentView(view);
        dialog.show();
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        return dialog;
    }

    /*
     *   公共弹窗
     */
    public static AlertDialog toastDialog(Context context, Boolean b, PrivacyBtCallBack mPrivacyBtCallBack,
                                          String content) {
        // Single-button notice. tv_cancel closes the dialog and then calls confirm(), never
        // cancel(). When b is true, an outside touch closes it without calling back.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(context, R.layout.view_toast_str_dialog, null);
        TextView viewById = view.findViewById(R.id.title2);
        viewById.setText(content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // confirm() sits outside the isShowing check, so it runs on every tap.
                mPrivacyBtCallBack.confirm();
            }
        });
        window.setContentView(view);
        dialog.show();
        return dialog;
    }

    /*
     *   公共弹窗
     */
    public static AlertDialog toastDialog(Context context, Boolean b, String content) {
        // Same single-button notice with no callback. The button only closes it, so the caller
        // learns nothing about the user's action.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(b);
        dialog.show();
        Window window = dialog.getWindow();
        // new 出通过上xml 描述的 view
        View view = View.inflate(context, R.layout.view_toast_str_dialog, null);
        TextView viewById = view.findViewById(R.id.title2);
        viewById.setText(content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        window.setContentView(view);
        dialog.show();
        return dialog;
    }
}
