/*
 * Fills a reply list view with quick-reply phrases and reports the tapped one back to the caller.
 * initReplyPanel appends six fixed phrases to the caller's list, sets up a vertical list with grey
 * dividers and a ReplyRecycleriewAdapter, then forwards the chosen string to the listener.
 */
package com.netease.nim.uikit.business.session.module.reply;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.netease.nim.uikit.R;

import java.util.List;

public class ReplyPanel {

    public static void initReplyPanel(View view, List<String> replies, IReplySelectedListener mListener) {
        EasyRecyclerView recyclerView = (EasyRecyclerView) view.findViewById(R.id.replyLayout_recyclerview);
        Context context = view.getContext();
        // The caller's list is changed in place, so it must be mutable; its own entries come
        // before these six, and calling again with the same list appends the six once more as
        // duplicates.
        replies.add("您好，请问有什么可以帮助你的？你可以把你的症状简单告诉我");
        replies.add("我暂时无法回复您的信息，之后我会主动联系你！");
        replies.add("由于您的情况比较复杂，需要您到医院来一趟！");
        replies.add("当前人数咨询过多，请您耐心等待下! ");
        replies.add("感谢您的耐心等待！");
        replies.add("感谢您的支持！");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Rows are separated by a 0.6dp line in the color_grey_eaeaea color.
        recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(context, R.color.color_grey_eaeaea), DisplayUtil.dip2px(context, 0.6f)));
        final ReplyRecycleriewAdapter adapter = new ReplyRecycleriewAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.addAll(replies);
        // The adapter is final so this click callback can read the tapped row's text from it.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the tapped text through the adapter by position rather than through the
                // list, then passes it to the listener.
                mListener.onReplySelected(adapter.getItem(position));
            }
        });
    }

}
