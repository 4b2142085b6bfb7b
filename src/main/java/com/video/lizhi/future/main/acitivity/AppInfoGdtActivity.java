/*
 * Builds a text screen of developer and permission details. startActivity packs a string list and
 * a name into a nested Bundle, initView binds the back button and the text view, and initData
 * appends both to the text view and then turns web addresses in it into links.
 */
package com.video.lizhi.future.main.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Patterns;
import android.widget.TextView;

import com.video.lizhi.R;
import com.video.lizhi.utils.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * initData appends to appinfo, which is only assigned in initView, so initView must have run
 * before initData.
 */
public class AppInfoGdtActivity extends BaseActivity {
    private TextView appinfo;

    public AppInfoGdtActivity() {
    }

    public static void startActivity(Context context, ArrayList<String> list, String gongsi) {
        Intent intent = new Intent(context, AppInfoGdtActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        bundle.putString("gongsi", gongsi);
        // Both extras sit inside a Bundle stored under "bundle", so readers must call
        // getBundleExtra("bundle") rather than reading "list" or "gongsi" from the intent
        // directly.
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bun = this.getIntent().getBundleExtra("bundle");
        ArrayList arrayList = bun.getStringArrayList("list");
        this.appinfo.append("\t开发者信息\n\n");
        this.appinfo.append("\t" + this.getIntent().getBundleExtra("bundle").getString("gongsi") + "\n\n");
        this.appinfo.append("\t权限信息\n\n");
        Iterator iterator = arrayList.iterator();

        // Each entry gets its own tab-indented line; for example ["a","b"] appends "\ta\n\tb\n".
        while(iterator.hasNext()) {
            String url = (String)iterator.next();
            this.appinfo.append("\t" + url + "\n");
        }

        GroupUrlTransformFilter transformFilter = new GroupUrlTransformFilter(this);
        // Linkify runs after all appends, so it scans the full text. With no scheme and no match
        // filter every web-URL match becomes a link, and the transform filter rewrites each
        // matched string into the link target.
        Linkify.addLinks(this.appinfo, Patterns.WEB_URL, (String)null, (Linkify.MatchFilter)null, transformFilter);
    }

    @Override
    public void initView() {
        super.initView();
        this.findViewById(R.id.back).setOnClickListener(new AppInfoCloseListener(this));
        this.appinfo = this.findViewById(R.id.appinfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appinfogdt;
    }
}
