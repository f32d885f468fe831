/*
 * A two-button confirmation dialog assembled builder-style. The setters only store texts and a
 * listener; builder() inflates the layout, applies the non-empty texts, wires the buttons and
 * creates the Dialog, and show() displays it. Call the setters before builder() and builder()
 * before show(); show() before builder() does nothing. The OK button closes the dialog and then
 * calls ok(), while the cancel button only calls the listener's cancel() and leaves the dialog
 * open.
 */
package com.brisaren.chaoka.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brisaren.chaoka.R;

public class UnSaveDialog {


    private Dialog dialog;
    private Context context;
    /**
     * May stay null; both buttons check before calling it.
     */
    public DialogClickListener dialogClickListener;
    /**
     * A null or empty value keeps the text set in the layout.
     */
    private String contentStr, cancleStr, okStr;

    public UnSaveDialog(Context context) {
        this.context = context;
    }

    public UnSaveDialog setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
        return this;
    }

    public UnSaveDialog setContent(String content) {
        contentStr = content;
        return this;
    }

    public UnSaveDialog setCancle(String cancle) {
        cancleStr = cancle;
        return this;
    }

    public UnSaveDialog setOk(String ok) {
        okStr = ok;
        return this;
    }

    /**
     * Creates a new Dialog on every call and replaces the stored reference, so it reads the setter
     * values current at that moment.
     */
    public UnSaveDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.unsave_notice_dialog, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        if (!TextUtils.isEmpty(contentStr)) {
            tvContent.setText(contentStr);
        }
        if (!TextUtils.isEmpty(cancleStr)) {
            tvCancel.setText(cancleStr);
        }
        if (!TextUtils.isEmpty(okStr)) {
            tvOk.setText(okStr);
        }
        // Does not close the dialog; the listener has to call this object's cancel() if it should
        // close.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.cancel();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before ok() runs, so ok() can open another window without
                // this one on top.
                cancel();
                if (dialogClickListener != null) {
                    dialogClickListener.ok();
                }
            }
        });
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(view);
        // Touches outside do not close it; the back key still can, since the Dialog stays
        // cancelable by default.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//居中显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width, content height, centred, the same layout as the update prompt.
        dialog.onWindowAttributesChanged(lp);
        return this;
    }

    public UnSaveDialog show() {
        if (dialog != null) {
            dialog.show();
        }
        return this;
    }

    /**
     * Closes the window; unlike the listener's cancel(), it is also run by the OK button.
     */
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * ok() fires after the dialog closes; cancel() fires with the dialog still showing.
     */
    public interface DialogClickListener {
        void ok();

        void cancel();
    }

}
