/*
 * Shows welfare tasks as rows and runs the action behind each row's button. Binding sets the logo,
 * the text, the reward badge, an optional invite-code line and a button whose label comes from
 * button_status and whose clickability comes from status. A click goes through
 * TaskButtonClickListener to handleAction, which opens screens, shows the invite-code dialog or
 * sends sign-in and reward API calls. Their callbacks read this adapter's context, listener and
 * inviteDialog, and call listener.confirm() on success.
 */
package com.video.lizhi.adapter2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.R;
import com.video.lizhi.adapter3.BaseViewHolder;
import com.video.lizhi.future.user.activity.InviteActivity;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.GoldHomListInfo;
import com.video.lizhi.usercenter.activity.BindPhoneActivity;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.logic.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends RecyclerView.Adapter {
    ArrayList<GoldHomListInfo.GoldHomInfo> items = null;
    /**
     * Set only by handleAction when the bind-invite dialog opens; BindInviteCallback cancels it
     * after a successful bind.
     */
    AlertDialog inviteDialog;
    /**
     * Also cast to Activity in the finish branch of handleAction, so it must be an Activity
     * whenever button_status 6, 7 or 8 is clicked.
     */
    Context context;
    /**
     * Gets confirm() after each successful sign-in, reward claim or invite bind, and
     * onCodeCopied() after the code is copied.
     */
    TaskActionListener listener;

    public interface TaskActionListener {
        void confirm();

        void onCodeCopied();
    }

    public TaskAdapter(Context context, ArrayList<GoldHomListInfo.GoldHomInfo> items, TaskActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    // 返回item的数量，在这个方法中拿到数据的个数，显示item的个数就是有多少条数据
    @Override
    public int getItemCount() {
        return items.size();
    }

    // 这个方法中可以获取我们自己定义的item的布局文件的显示view
    // View还可以设置点击，长按事件
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.welfare_task_list, parent, false);

        return new TaskViewHolder(view);
    }

    // 把数据和item绑定在一起，这里就相当于BaseAdapter中的getview，传递过来int即是集合中索引
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderNew, int position) {
        TaskViewHolder holder = (TaskViewHolder) holderNew;

        BitmapLoader.ins().loadImage(context, items.get(position).getLogo(), holder.logoView);
        holder.titleView.setText(items.get(position).getName());
        holder.descView.setText(items.get(position).getContent());
        // Type "1" gets the money badge in brown and any other type the red-gold badge in red; the
        // type must be non-null.
        if (items.get(position).getType().equals("1")) {
            holder.addNumView.setBackgroundResource(R.drawable.money_hom_ico);
            holder.addNumView.setTextColor(Color.parseColor("#B76B22"));
        } else {
            holder.addNumView.setBackgroundResource(R.drawable.red_gold_hom_ico);
            holder.addNumView.setTextColor(Color.parseColor("#CC1111"));
        }
        holder.addNumView.setText(items.get(position).getTitle());

        // The invite-code line is hidden when the item's code is null or empty.
        if (TextUtils.isEmpty(items.get(position).getCode())) {
            holder.codeView.setVisibility(View.GONE);
        } else {
            holder.codeView.setVisibility(View.VISIBLE);
            holder.codeView.setText("我的邀请码 " + items.get(position).getCode() + " | 复制邀请码");
            holder.codeView.setOnClickListener(new CopyInviteCodeListener(this));
        }
        // Only status "0" gives an active red button with a click handler; any other status greys
        // the button and stops clicks with setClickable(false).
        if (TextUtils.equals("0", items.get(position).getStatus())) {
            holder.buttonView.setBackgroundResource(R.drawable.red_btn_shrape);
            holder.buttonView.setOnClickListener(new TaskButtonClickListener(this, position));
        } else {
            holder.buttonView.setClickable(false);
            holder.buttonView.setBackgroundResource(R.drawable.red_btn_shrape_not_select);
        }
        int status = 0;
        // Maps button_status "1" to "8" onto 0 to 7 and anything else onto -1; a null
        // button_status throws, because switching on a null String does.
        switch (items.get(position).getButton_status()) {//1：去邀请 2：去绑定 3：去签到 4：领取 5：明日再来6：去分享 7：去收藏 8：去观看
            case "1":
                status = 0;
                break;
            case "2":
                status = 1;
                break;
            case "3":
                status = 2;
                break;
            case "4":
                status = 3;
                break;
            case "5":
                status = 4;
                break;
            case "6":
                status = 5;
                break;
            case "7":
                status = 6;
                break;
            case "8":
                status = 7;
                break;
            default:
                status = -1;
                break;
        }
        // For -1 no case matches, so the button keeps whatever text it had. Cases 1 to 3 also read
        // status: button_status "3" shows "去签到" with status "0" and "明日再来" otherwise.
        switch (status) {
            case 0:
                holder.buttonView.setText("去邀请");
                break;
            case 1:
                if (TextUtils.equals("0", items.get(position).getStatus())) {
                    holder.buttonView.setText("去绑定");
                } else {
                    holder.buttonView.setText("已绑定");
                }
                break;
            case 2:
                if (TextUtils.equals("0", items.get(position).getStatus())) {
                    holder.buttonView.setText("去签到");
                } else {
                    holder.buttonView.setText("明日再来");
                }
                break;
            case 3:
                if (TextUtils.equals("0", items.get(position).getStatus())) {
                    holder.buttonView.setText("领取");
                } else {
                    holder.buttonView.setText("明日再来");
                }
                break;
            case 4:
                holder.buttonView.setText("明日再来");
                break;
            case 5:
                holder.buttonView.setText("去分享");
                break;
            case 6:
                holder.buttonView.setText("去收藏");
                break;
            case 7:
                holder.buttonView.setText("去观看");
                break;
        }
    }

    /**
     * Finds the six child views once per inflated row.
     */
    class TaskViewHolder extends BaseViewHolder {
        private View itemView;
        private ImageView logoView;
        private TextView titleView;
        private TextView descView;
        private TextView addNumView;
        private TextView codeView;
        private TextView buttonView;

        public TaskViewHolder(View view) {
            super(view);
            itemView = view;
            logoView = view.findViewById(R.id.iv_title);
            titleView = view.findViewById(R.id.tv_title);
            descView = view.findViewById(R.id.tv_desc);
            addNumView = view.findViewById(R.id.tv_add_num);
            codeView = view.findViewById(R.id.tv_code);
            buttonView = view.findViewById(R.id.tv_btn);
        }
    }

    /**
     * Runs the action for a raw button_status string and task id; it returns at once when
     * ClickUtil.isFastClick() reports true.
     */
    final void handleAction(String status, String id) {
        if (ClickUtil.isFastClick())
            return;
        switch (status) {
            case "1":
                context.startActivity(new Intent(context, InviteActivity.class));
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "task_item");
                UMUpLog.upLog(context, "enter_invitefriends", map);
                //邀请好友
                break;
            case "2":
                // Under status "2" the task id picks the target: "16" opens the invite-code
                // dialog, "8" opens phone binding, and any other id does nothing.
                if (TextUtils.equals("16", id)) {
                    //绑定邀请码
                    inviteDialog = DialogUtils.invitationCode(context, new InviteCodeConfirmListener(this));
                } else if (TextUtils.equals("8", id)) {
                    BindPhoneActivity.start(context, false);
//        去绑定
                }
                break;
            case "3":
                //签到
                API_User.ins().sign("WelffareTaskAdapter", UserManager.ins().getUid(), new SignCallback(this));
                break;
            case "4":
                //领取金币
                API_User.ins().taskCompleteSucceed("WelffareTaskAdapter", UserManager.ins().getUid(), id, new DrawRewardCallback(this));
                break;
            case "5":
                //明日再来
                break;
            case "6"://退出当前activity
            case "7":
            case "8":
                // Statuses 6 to 8 close the current screen unless it is already finishing, then
                // send event 21760; a non-Activity context makes the cast throw
                // ClassCastException.
                if (!((Activity) context).isFinishing()) {
                    ((Activity) context).finish();

                    EventManager.getInstance().sendEvent(21760, 0, 0, 0);
                }
                break;
            default:
                ;
        }
    }

}
