package com.brisaren.chaoka.ui.baseinfo.person;

import android.widget.Button;
import android.widget.EditText;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the e-mail address. The extra "email" prefills the field; confirm posts the entered text
 * as a String on the default EventBus (ExtraInfoActivity receives it) and closes.
 */
public class EmailActivity extends BaseActivity {
    private static final String EMAIL = "email";
    private EditText emailEdit;
    private Button confirm;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_email;
    }

    @Override
    protected void initView() {
        emailEdit = findViewById(R.id.email_edit);
        confirm = findViewById(R.id.email_confirm);
    }

    @Override
    protected void initData() {
        String email = getIntent().getStringExtra(EMAIL);
        if (email != null) {
            emailEdit.setText(email);
            emailEdit.setSelection(email.length());
        }
        confirm.setOnClickListener(v -> {
            EventBus.getDefault().post(emailEdit.getText().toString().trim());
            finish();
        });
    }
}
