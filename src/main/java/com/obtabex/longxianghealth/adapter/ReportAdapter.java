/*
 * Fills a recycler list of report-analysis tasks, one row per ParsingListBean, and forwards taps
 * to a single listener held by the adapter. Each bind sets the avatar, price, name, status text
 * and a title built from the report type, then styles the action button by numeric task status.
 * Row taps and button taps both report the row's data position. The listener is read only when a
 * tap happens, so it can be set before or after rows are bound.
 */
package com.obtabex.longxianghealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.PriceTextView;
import com.obtabex.longxianghealth.Constants;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.bean.ReportListBean;

public class ReportAdapter extends EasyRecyclerAdapter<ReportListBean.ParsingListBean> {

    public ReportAdapter(Context context) {
        super(context);
    }

    /**
     * Maps the numeric report type to its label: 1, 2 and 3 each get a fixed label, and any other
     * value, such as 0 or 4, gets the unknown-type label.
     */
    private String formatReportType(int reportType) {
        String typeFormat;
        switch (reportType) {
            case 1:
                typeFormat = "化验报告";
                break;
            case 2:
                typeFormat = "门诊报告";
                break;
            case 3:
                typeFormat = "检验报告";
                break;
            default:
                typeFormat = "未知类型报告";
                break;
        }

        return typeFormat;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout, so viewType is ignored.
        return new ReceivingAddressViewHolder(parent);
    }

    /**
     * The constructor binds the six views, so they are set before the first setData.
     */
    class ReceivingAddressViewHolder extends BaseViewHolder<ReportListBean.ParsingListBean> {

        @BindView(R.id.item_report_iv_head)
        CircleImageView ivHead;
        @BindView(R.id.item_report_tv_userName)
        TextView tvUserName;
        @BindView(R.id.item_report_tv_status)
        TextView tvStatus;
        @BindView(R.id.item_report_tv_price)
        PriceTextView tvPrice;
        @BindView(R.id.item_report_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_report_tv_submit)
        TextView tvSubmit;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_report);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ReportListBean.ParsingListBean data) {
            super.setData(data);

            // An empty or null URL shows the default head image directly, which also replaces any
            // image left from a recycled row; otherwise the URL goes to ImageLoadTool together
            // with the same default image.
            if (!TextUtils.isEmpty(data.getImg_url())) {
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getImg_url(), R.mipmap.ic_default_head);
            } else {
                ivHead.setImageResource(R.mipmap.ic_default_head);
            }
            tvPrice.parsePrice(data.getTask_price()).showSymbol("￥");
            tvUserName.setText(data.getName());
            // Task status arrives as a string and is parsed here and twice more below; a value
            // that is not a decimal integer throws NumberFormatException during bind.
            tvStatus.setText(Constants.ReportStatus.getStringStatus(Integer.parseInt(data.getTask_status())));
            tvTitle.setText("发起了【"+formatReportType(data.getReport_type())+"】解析");
            // Only status 1 gets the accent-hollow button with orange status text. Status 0 gets
            // the grey button with accent status text, and every other value is grey on both.
            switch (Integer.parseInt(data.getTask_status())) {
                case 0:
                    tvSubmit.setBackgroundResource(R.drawable.shape_btn_gary_hollow);
                    tvSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    tvSubmit.setClickable(false);
                    break;
                case 1:
                    tvSubmit.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
                    tvSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextOrange));
                    tvSubmit.setClickable(true);
                    break;
                default:
                    tvSubmit.setBackgroundResource(R.drawable.shape_btn_gary_hollow);
                    tvSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvSubmit.setClickable(false);
                    break;
            }

            // A new listener is attached on each bind and reads getDataPosition at tap time, so it
            // reports the holder's current row.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onHandlerListener) {
                        onHandlerListener.onReportTask(getDataPosition());
                    }
                }
            });
            // setOnClickListener made the button clickable again; only a waiting task (1) can be claimed.
            tvSubmit.setClickable(Integer.parseInt(data.getTask_status()) == 1);
            // A tap anywhere else on the row reports a plain click for the same position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onHandlerListener) {
                        onHandlerListener.onClick(getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * Both callbacks receive the position from getDataPosition, so the listener can look up the
     * bean in the adapter's data.
     */
    public interface OnHandlerListener {
        void onReportTask(int position);

        void onClick(int position);
    }

    /**
     * May stay null; both click handlers check for null and then do nothing.
     */
    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }
}
