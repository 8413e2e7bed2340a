/*
 * Base binding for the join-VIP dialog layout. It holds two buttons, an agreement check box, an
 * icon, a title and a content text, with the dialog itself as the one bindable variable.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.vip.JoinVipDialog;

public abstract class VipDialogBinding extends ViewDataBinding {

    /* Generated Code Start */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    public JoinVipDialog dialog;

    public VipDialogBinding(Object obj, View view, Button button, Button button2, CheckBox checkBox, ImageView imageView, TextView textView, TextView textView2) {
        // One observable slot is reserved, which VipDialogBindingImpl uses for the dialog's
        // vipState live data.
        super(obj, view, 1);
        this.btnCancel = button;
        this.btnConfirm = button2;
        this.cbAgree = checkBox;
        this.imgIcon = imageView;
        this.tvContent = textView;
        this.tvTitle = textView2;
    }

    /* Generated Code End */
}
