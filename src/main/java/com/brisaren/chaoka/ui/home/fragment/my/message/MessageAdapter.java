/*
 * Binds each message entry to one row of item_message. It fills the time, title and content text
 * views from the entry. It also sets an icon font on the arrow view; the font is loaded once in
 * the constructor and shared by every row.
 */
package com.brisaren.chaoka.ui.home.fragment.my.message;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.entity.MessageListResponse;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageListResponse.DataBean, BaseViewHolder> {

    @BindView(R.id.detail_layout)
    RelativeLayout detailLayout;

    private Typeface iconfont;

    public MessageAdapter(Context context, List<MessageListResponse.DataBean> data) {
        super(R.layout.item_message, data);
        // Loading the typeface from assets costs a file read, so it is done once per adapter
        // rather than per row.
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListResponse.DataBean item) {

        helper.setText(R.id.time, item.getCreateTime());
        // getMsgContent() is dereferenced without a check, so every entry must carry message
        // content.
        helper.setText(R.id.title, item.getMsgContent().getMessTitle());
        helper.setText(R.id.content, item.getMsgContent().getMessContent());

        // The next view's text only renders as an icon when this font is applied.
        helper.setTypeface(R.id.next, iconfont);

    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);

    }
}
