/*
 * Builds and shows the app's modal dialogs as static helpers: confirm and alert prompts, a
 * phone-call prompt, one- and two-step date pickers, a single-column option picker, a text-entry
 * dialog, a family-member list and a camera or album choice. Most methods inflate a layout, size
 * it to a fraction of the screen width, wrap it in an AlertDialog with the shared alertDialogTheme
 * style, wire its buttons to a caller callback from TransparentDialogListener, then show it. The
 * shorter overloads of choose and alert only fill in default button labels and forward. The date
 * pickers keep their picked values in static fields, and the option picker keeps its view in a
 * static field, so this state is shared across calls.
 */
package com.obtabex.longxianghealth.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.xw.repo.XEditText;
import com.obtabex.longxianghealth.R;
import com.obtabex.longxianghealth.adapter.FamilyMemberAdapter;
import com.obtabex.longxianghealth.bean.FamilyBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HSelector {
    /**
     * Shared by chooseDate and chooseSingleDate, and each resets it to "" on opening; in
     * chooseDate an empty value means the start date has not been picked yet.
     */
    private static String startTime = null;
    private static String endTime = null;

    /**
     * Held statically so the button listeners, created inside the builder chain, can reach the
     * picker once build() has returned; each chooseSingleText call replaces it.
     */
    private static OptionsPickerView pvCustomOptions;

    /**
     * Two-button confirm dialog sized to 80% of the screen width, so a 1080 px wide screen gives
     * an 864 px dialog.
     */
    public static void choose(Context context, boolean cancelable, String content, String cancel, String submit, TransparentDialogListener.onClick onClick, TransparentDialogListener.onClick onCancel) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_choice, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(cancelable)
                .create();
        // setCancelable only covers the back button, so outside-touch dismissal is set separately
        // to make both follow cancelable.
        dialog.setCanceledOnTouchOutside(cancelable);
        //初始化控件
        TextView tv_content = view.findViewById(R.id.dialog_select_content);
        TextView tv_cancel = view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = view.findViewById(R.id.dialog_select_submit);
        tv_content.setText(content);
        tv_cancel.setText(cancel);
        tv_submit.setText(submit);
        //响应事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onCancel is optional; the dialog closes whether or not it is set.
                if (onCancel != null)
                    onCancel.onClick();
                dialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button acts only when onClick is set: with null it neither calls
                // back nor dismisses. The dialog is already closed when the callback runs.
                if (onClick != null) {
                    dialog.dismiss();
                    onClick.onClick();
                }
            }
        });
        dialog.show();
    }

    public static void choose(Context context, String content, String cancel, String submit, TransparentDialogListener.onClick onClick) {
        choose(context, true, content, cancel, submit, onClick, null);
    }

    /**
     * Default labels are 取消 for cancel and 确认 for confirm; overloads without onCancel pass null
     * for it.
     */
    public static void choose(Context context, String content, TransparentDialogListener.onClick yes) {
        choose(context, true, content, "取消", "确认", yes, null);
    }

    public static void choose(Context context, String content, TransparentDialogListener.onClick onClick, TransparentDialogListener.onClick onCancel) {
        choose(context, true, content, "取消", "确认", onClick, onCancel);
    }

    public static void choose(Context context, boolean cancelable, String content, TransparentDialogListener.onClick onClick, TransparentDialogListener.onClick onCancel) {
        choose(context, cancelable, content, "取消", "确认", onClick, onCancel);
    }

    /**
     * One-button variant of the same layout: the cancel text and its divider are hidden, leaving
     * only the submit button. Unlike choose, a null onClick still closes the dialog on tap.
     */
    public static void alert(Context context, String content, String submit, TransparentDialogListener.onClick onClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_choice, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        //初始化控件
        TextView tv_content = view.findViewById(R.id.dialog_select_content);
        TextView tv_cancel = view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = view.findViewById(R.id.dialog_select_submit);
        View divider = view.findViewById(R.id.dialog_select_border);

        divider.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);

        tv_content.setText(content);
        tv_submit.setText(submit);
        //响应事件

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onClick();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void alert(Context context, String content, TransparentDialogListener.onClick onClick) {
        alert(context, content, "确认", onClick);
    }

    public static void alert(Context context, String content) {
        alert(context, content, "确认", null);
    }


    /**
     * Asks for confirmation, then dials tel directly with ACTION_CALL. If CALL_PHONE has not been
     * granted, the tap only closes the dialog; no permission request is made here.
     */
    public static void cell(Context context,String tel){
        choose(context, "拨打电话：" + tel, "取消", "拨打", new TransparentDialogListener.onClick() {
            @Override
            public void onClick() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Two-step range picker on one DatePicker. The first submit records the start date and
     * relabels the button 确定; the second records the end date and reports both as unpadded
     * year-month-day strings.
     */
    public static void chooseDate(Context context, TransparentDialogListener.OnChooseTime chooseTime) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        // Cleared so the first submit is always taken as the start date, even if an earlier dialog
        // left a value behind.
        HSelector.startTime = "";
        HSelector.endTime = "";
        //初始化控件
        TextView tv_cancel = view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = view.findViewById(R.id.dialog_select_submit);
        DatePicker datePicker = view.findViewById(R.id.dialog_select_datePicker);
        tv_cancel.setText("取消");
        tv_submit.setText("下一步");

        //响应事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(startTime)) {
                    //首取开始时间
                    tv_submit.setText("确定");
                    // getMonth() is zero-based, hence the +1, and fields are not zero-padded, so
                    // month index 2 and day 7 give "year-3-7".
                    startTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    // Parsed at midnight so the minimum covers the whole start day, which keeps
                    // the end date from falling before the start.
                    Date date = stringToDate(startTime + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
                    datePicker.setMinDate(date.getTime());
                } else {
                    // Second tap: the picker still shows the start date unless the user moved it,
                    // so confirming at once gives equal start and end.
                    dialog.dismiss();
                    //取结束时间
                    endTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    if (chooseTime != null) {
                        chooseTime.onChooseTime(startTime, endTime);
                    }
                }
            }
        });

        dialog.show();

    }


    /**
     * Single-column wheel picker from the pickerview library in dialog mode. Submit calls
     * returnData, which makes the library invoke onOptionsSelect with the current wheel index, and
     * that index is mapped back into options. chooseSingleText is called without a null check, so
     * it must be given.
     */
    public static void chooseSingleText(Context context, String title, ArrayList<String> options, TransparentDialogListener.onChooseSingleText chooseSingleText) {
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                chooseSingleText.onChooseSingeText(options.get(options1));
            }
        })
                .setLayoutRes(R.layout.dialog_select_text, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.dialog_select_submit);
                        TextView tvCancel = v.findViewById(R.id.dialog_select_cancel);
                        TextView tvTitle = v.findViewById(R.id.dialog_select_title);
                        tvTitle.setText(title);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();
        // Only one list is set, so option2 and options3 in the select callback are not used.
        pvCustomOptions.setPicker(options);
        pvCustomOptions.show();
    }

    /**
     * Single date picker capped at today by setMaxDate. The result uses slashes instead of the
     * dashes chooseDate uses, so month index 0 and day 9 give "year/1/9".
     */
    public static void chooseSingleDate(Context context, TransparentDialogListener.OnChooseSingleTime chooseTime) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        // startTime is reused as the result slot here; endTime is cleared but never set.
        HSelector.startTime = "";
        HSelector.endTime = "";
        //初始化控件
        TextView tv_cancel = view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = view.findViewById(R.id.dialog_select_submit);
        TextView tv_title = view.findViewById(R.id.dialog_select_title);
        DatePicker datePicker = view.findViewById(R.id.dialog_select_datePicker);
        datePicker.setMaxDate(new Date(System.currentTimeMillis()).getTime());
        tv_cancel.setText("取消");
        tv_submit.setText("确定");
        tv_title.setText("请选择一个日期");

        //响应事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the values are read; the DatePicker still holds
                // them.
                dialog.dismiss();
                startTime = datePicker.getYear() + "/" + (datePicker.getMonth() + 1) + "/" + datePicker.getDayOfMonth();
                if (chooseTime != null) {
                    chooseTime.onChooseSingleTime(startTime);
                }
            }
        });
        dialog.show();
    }

    /**
     * Text-entry dialog. Submit does not close it: onEdit receives the dialog along with the text
     * from HUtil.ValueOf, so the caller decides when to dismiss. Cancel simply closes it.
     */
    public static void edit(Context context, String title, TransparentDialogListener.OnEdit onEdit) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_edit, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        //初始化控件
        TextView tv_title = view.findViewById(R.id.dialog_select_title);
        XEditText editText = view.findViewById(R.id.dialog_select_content);
        TextView tv_cancel = view.findViewById(R.id.dialog_select_cancel);
        TextView tv_submit = view.findViewById(R.id.dialog_select_submit);
        tv_title.setText(title);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onEdit != null) {
                    onEdit.onEdit(dialog, HUtil.ValueOf(editText));
                }
            }
        });
        dialog.show();
    }

    /**
     * Lists the members of content in a narrower dialog, 60% of the screen width, with thin
     * dividers; tapping a row reports that member and closes the dialog. onSelectList is called
     * without a null check.
     */
    public static void selectList(Context context, FamilyBean content, HSelector.TransparentDialogListener.onSelectList onSelectList) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_list, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.6);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        EasyRecyclerView recyclerView = view.findViewById(R.id.dialog_select_list_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Divider height is 0.6 dp converted to pixels.
        recyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.6f)));
        FamilyMemberAdapter adapter = new FamilyMemberAdapter(context);
        recyclerView.setAdapter(adapter);
        // clear() runs on a fresh adapter, then the member list is loaded.
        adapter.clear();
        adapter.addAll(content.getMember_family());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same list handed to addAll, so rows and members line up as
                // long as that list is not changed while the dialog is open.
                onSelectList.onSelectList(content.getMember_family().get(position));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Camera, album and cancel chooser. Each button closes the dialog with cancel() before calling
     * back, and a null onChoosePhotoWay only closes it.
     */
    public static void choosePhotoWay(Context context, HSelector.TransparentDialogListener.OnChoosePhotoWay onChoosePhotoWay) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo_way, null);
        int width = (int) (DisplayUtil.getMobileWidth(context) * 0.8);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        SuperTextView btnCamera = view.findViewById(R.id.dialog_selectPhotoWay_btn_camera);
        SuperTextView btnAlbum = view.findViewById(R.id.dialog_selectPhotoWay_btn_album);
        SuperTextView btnCancel = view.findViewById(R.id.dialog_selectPhotoWay_cancel);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (onChoosePhotoWay != null) {
                    onChoosePhotoWay.onCamera();
                }
            }
        });

        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (onChoosePhotoWay != null) {
                    onChoosePhotoWay.onAlbum();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Callback types for the dialogs above; each dialog method takes the one that matches its
     * result.
     */
    public interface TransparentDialogListener {
        interface onClick {
            void onClick();
        }

        interface OnFinish {
            void onFinish(AlertDialog dialog, String text);
        }

        interface OnEdit {
            void onEdit(AlertDialog dialog, String text);
        }

        interface OnChooseTime {
            void onChooseTime(String startTime, String endTime);
        }

        interface OnChooseSingleTime {
            void onChooseSingleTime(String time);
        }

        interface onChooseSingleText {
            void onChooseSingeText(String text);
        }

        interface onSelectList {
            void onSelectList(FamilyBean.MemberFamilyBean member);
        }

        interface OnChoosePhotoWay {
            void onAlbum();

            void onCamera();
        }
    }

    //将字符串转为日期
    private static Date stringToDate(String strTime, String formatType) {
        // A new formatter per call, using the default locale and time zone; on a ParseException it
        // prints the stack trace and returns null.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
