/*
 * Toggles a type in the adapter's selectedItems list when a row is tapped, allowing at most three
 * selections. After each change, it reports the whole selection to the listener as one
 * comma-joined string and updates the row's icon.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.utils.ToastUtil;

class SelectTypeClickListener implements View.OnClickListener {
    final TypeSelectAdapter adapter;
    final TypeSelectAdapter.TypeViewHolder holder;

    SelectTypeClickListener(TypeSelectAdapter adapter, TypeSelectAdapter.TypeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The selection is keyed by the row's displayed text, read from the holder at click time.
        if (adapter.selectedItems.contains(this.holder.titleText.getText().toString())) {
            adapter.selectedItems.remove(this.holder.titleText.getText().toString());
            // Joins the remaining items, e.g. ["A","B"] gives "A,B,". The trailing comma is then
            // trimmed to give "A,B". An empty selection reports "".
            String s = "";
            for (int i = 0; i < adapter.selectedItems.size(); i++) {
                s += adapter.selectedItems.get(i) + ",";
            }
            holder.selectIcon.setBackgroundResource(R.drawable.not_select_ico);
            if (s.length() > 0)
                adapter.listener.onTypeSelected(s.substring(0, s.length() - 1));
            else
                adapter.listener.onTypeSelected("");
            return;
        }
        // With fewer than three selected, the type is added in tap order. A tap on a fourth type
        // only shows a toast and leaves the selection unchanged.
        if (adapter.selectedItems.size() < 3) {
            adapter.selectedItems.add(holder.titleText.getText().toString());

            String s = "";
            for (int i = 0; i < adapter.selectedItems.size(); i++) {
                s += adapter.selectedItems.get(i) + ",";
            }
            if (s.length() > 0)
                adapter.listener.onTypeSelected(s.substring(0, s.length() - 1));
            else
                adapter.listener.onTypeSelected("");
            holder.selectIcon.setBackgroundResource(R.drawable.select_ico);
            return;
        }
        ToastUtil.showBottomToast("最多只能选择3个类型");
    }
}
