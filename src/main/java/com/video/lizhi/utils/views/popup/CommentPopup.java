package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.comment.ui.PopupCommentAdapter;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.CommentNewBean;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply sheet of one comment, shown over the lower part of the window: the comment itself, its
 * replies (the latest reply the list carries, then the ones written here) and a reply box. A
 * reply is posted with API_User.issueComment on targetId (the video's news id) with the comment's
 * id as parent; on success it is added at the top and the new reply count goes to the
 * CommentCountCallBack. openInput opens the keyboard on the reply box at once.
 */
public class CommentPopup extends PopupWindow {

    /** Told the comment's reply count after a reply has been posted. */
    public interface CommentCountCallBack {
        void commentCount(int count);
    }

    private static final String TAG = "CommentPopup";

    private final Context context;
    private final CommentNewBean comment;
    private final boolean openInput;
    private final String targetId;
    private final int position;
    private final CommentCountCallBack callBack;
    private final ArrayList<CommentNewBean> replies = new ArrayList<>();
    private final PopupCommentAdapter adapter;
    private final TextView countView;
    private final EditText editText;
    private int count;

    public CommentPopup(Context context, CommentNewBean comment, View anchorView, boolean openInput,
                        String targetId, int position, CommentCountCallBack callBack) {
        super(context);
        this.context = context;
        this.comment = comment;
        this.openInput = openInput;
        this.targetId = targetId;
        this.position = position;
        this.callBack = callBack;
        this.count = comment.getComment_count();

        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(screenHeight * 2 / 3);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        int pad = dp(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(pad, pad, pad, pad);
        countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        countView.setTextColor(Color.BLACK);
        header.addView(countView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setTextColor(Color.parseColor("#999999"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        header.addView(close);
        root.addView(header);

        TextView commentView = new TextView(context);
        commentView.setPadding(pad, 0, pad, pad);
        commentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        commentView.setTextColor(Color.parseColor("#333333"));
        commentView.setText(comment.getNickname() + "：" + comment.getContent());
        root.addView(commentView);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CommentNewBean latest = latestReply(comment);
        if (latest != null) {
            replies.add(latest);
        }
        adapter = new PopupCommentAdapter(context, replies);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(pad, dp(8), pad, dp(8));
        editText = new EditText(context);
        editText.setHint("回复 " + comment.getNickname());
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setMaxLines(3);
        editText.setPadding(pad, dp(6), pad, dp(6));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F6F6F6"));
        bg.setCornerRadius(dp(16));
        editText.setBackground(bg);
        inputRow.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        send.setTextColor(Color.parseColor("#557CE7"));
        send.setPadding(pad, 0, 0, 0);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply(editText.getText().toString().trim());
            }
        });
        inputRow.addView(send);
        root.addView(inputRow);

        setContentView(root);
        updateCount();
    }

    /** The reply the comment list carries as sub_comment ({nickname, content, ...}), if any. */
    private static CommentNewBean latestReply(CommentNewBean comment) {
        if (comment.getComment_count() == 0 || comment.getSub_comment() == null) {
            return null;
        }
        try {
            CommentNewBean reply = new Gson().fromJson(comment.getSub_comment(), CommentNewBean.class);
            return reply == null || TextUtils.isEmpty(reply.getContent()) ? null : reply;
        } catch (Exception e) {
            return null;
        }
    }

    private void updateCount() {
        countView.setText(count > 0 ? count + "条回复" : "暂无回复");
    }

    /** Shows the sheet at the bottom of the anchor's window. */
    public void show(View anchorView) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        if (openInput) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private void sendReply(final String content) {
        if (!UserManager.ins().isLogin()) {
            LoginActivity.start(context);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showBottomToast("请填写评论哦");
            return;
        }
        API_User.ins().issueComment(TAG, targetId, content, comment.getComment_id(), new JsonResponseHandler() {
            @Override
            public boolean onJsonResponse(JSONObject result, int code, String msg, int id, boolean fromCache) {
                if (code != 200) {
                    ToastUtil.showBottomToast(TextUtils.isEmpty(msg) ? "回复失败，请稍候重试！" : msg);
                    return false;
                }
                CommentNewBean reply = new CommentNewBean();
                reply.setComment_id(result == null ? "" : result.optString("comment_id"));
                reply.setHeaderimage_bz(UserManager.ins().getHeaderimage());
                reply.setNickname(UserManager.ins().getNickname());
                reply.setContent(content);
                reply.setComment_time((System.currentTimeMillis() / 1000) + "");
                reply.setFirm_finish(UserManager.ins().getFirm_finish());
                reply.setIdcard_finish(UserManager.ins().getIdcard_finish());
                replies.add(0, reply);
                adapter.notifyDataSetChanged();
                count++;
                updateCount();
                editText.setText("");
                ToastUtil.showBottomToast("回复成功");
                if (callBack != null) {
                    callBack.commentCount(count);
                }
                return false;
            }
        });
    }

    private int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
