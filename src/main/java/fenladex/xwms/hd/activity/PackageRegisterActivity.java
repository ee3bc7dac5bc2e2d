/*
 * Confirms a package by either a container code or a waybill (tracking) code, posted to the
 * wms/rf/pack/confirm endpoint. The two input fields exclude each other: text in one disables the
 * other, and clearing it enables the other again. The mode field records which field last gained
 * focus; onFocusGained uses it to restore focus, and submit uses it to pick both the text to send
 * and the request parameter name. Submits come from the presenter click with isPistolScanner
 * false, or from an Enter key-up in either field with it true, and only the true case plays
 * sounds.
 */
package fenladex.xwms.hd.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.base.BaseBindingActivity;
import fenladex.xwms.hd.databinding.ActivityPackageRegisterBinding;
import fenladex.xwms.hd.entity.ResultEntity;
import fenladex.xwms.hd.utils.SoundPlayer;
import fenladex.xwms.hd.widget.ProgressDialog;

import unnamed.ClickPresenter;
import unnamed.Navigator;
import unnamed.OkHttpCanceller;
import unnamed.HttpCallback;

public class PackageRegisterActivity extends BaseBindingActivity<ActivityPackageRegisterBinding> implements View.OnKeyListener {

    /**
     * Both values are compile-time constants, so they can serve as the case labels in the switches
     * on mode.
     */
    public final int containerMode = 0;
    public final int waybillMode = 1;

    /**
     * Starts in container mode; only the two focus listeners change it afterwards.
     */
    public int mode = containerMode;

    @Override
    public void onFocusGained() {
        // Puts focus back on whichever field mode names.
        switch (mode) {
            case containerMode:
                focusEditText(binding.containerCode);
                break;
            case waybillMode:
                focusEditText(binding.trackingCode);
                break;
        }
    }

    @Override
    public void initData() {
        binding.toolbar
                .setTitleRes(R.string.package_redister)
                .setLeftClickListener(this)
                .setRightClickListener(this);
        // The on-screen button path submits with isPistolScanner false, so it never plays success
        // or error sounds.
        binding.setPresenter(new ClickPresenter() {
            @Override
            public void onClick(View v) {
                submit(false);
            }
        });
        binding.containerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();
                // The text is trimmed first, so a field holding only spaces counts as empty and
                // does not lock the other field.
                if (TextUtils.isEmpty(code)) {
                    if (!binding.trackingCode.isEnabled()) {
                        binding.trackingCode.setEnabled(true);
                    }
                } else {
                    if (binding.trackingCode.isEnabled()) {
                        binding.trackingCode.setEnabled(false);
                    }
                }
            }
        });
        binding.containerCode.setOnKeyListener(this);
        binding.containerCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only gaining focus sets mode; losing focus leaves it alone, so mode keeps
                    // naming the last field focused.
                    mode = containerMode;
                }
            }
        });
        binding.trackingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();
                if (TextUtils.isEmpty(code)) {
                    if (!binding.containerCode.isEnabled()) {
                        binding.containerCode.setEnabled(true);
                    }
                } else {
                    if (binding.containerCode.isEnabled()) {
                        binding.containerCode.setEnabled(false);
                    }
                }
            }
        });
        binding.trackingCode.setOnKeyListener(this);
        binding.trackingCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mode = waybillMode;
                }
            }
        });
    }

    /**
     * Reads the field chosen by mode, refuses empty input or a request already in flight with a
     * toast, then clears both fields and posts the code. Any mode other than containerMode reads
     * trackingCode, and an error sound accompanies each refusal when the input came from the
     * scanner key path.
     */
    private void submit(final boolean isPistolScanner) {
        String code;
        switch (mode) {
            case containerMode:
                code = binding.containerCode.getText().toString().trim();
                break;
            default:
                code = binding.trackingCode.getText().toString().trim();
                break;
        }
        if (TextUtils.isEmpty(code)) {
            if (isPistolScanner) {
                SoundPlayer.Companion.playError();
            }
            switch (mode) {
                case containerMode:
                    showLongToast(R.string.containerCode_cant_be_null);
                    break;
                case waybillMode:
                    showLongToast(R.string.null_tracking_code);
                    break;
            }
            return;
        }
        // submitting is set before the request and cleared in both callbacks, so a second scan
        // during the call gets a try-again toast instead of a second post.
        if (submitting) {
            if (isPistolScanner) {
                SoundPlayer.Companion.playError();
            }
            showLongToast(R.string.try_again_later);
            return;
        }
        submitting = true;
        // The code is already held in a local, so the fields can be cleared before sending;
        // clearing them also re-enables both through their text watchers.
        binding.containerCode.setText("");
        binding.trackingCode.setText("");
        final ProgressDialog progressDialog = showProgressDialog();
        OkHttpCanceller.createRequest()
                .url("wms/rf/pack/confirm")
                .param(mode == containerMode ? "containerCode" : "waybillCode", code)
                .execute(new HttpCallback<ResultEntity>() {
                    @Override
                    public void onSuccess(ResultEntity resultEntity, String errorMsg) {
                        progressDialog.dismiss();
                        submitting = false;
                        // A null entity is treated as failure and the callback's errorMsg is
                        // shown.
                        if (resultEntity == null) {
                            if (isPistolScanner) {
                                SoundPlayer.Companion.playError();
                            }
                            showLongToast(errorMsg);
                        } else {
                            // A server-side error shows its message in a long toast; otherwise a
                            // short success toast appears, with the success sound for scanner
                            // input.
                            if (resultEntity.isError()) {
                                if (isPistolScanner) {
                                    SoundPlayer.Companion.playError();
                                }
                                showLongToast(resultEntity.getMsg());
                            } else {
                                if (isPistolScanner) {
                                    SoundPlayer.Companion.playSuccess();
                                }
                                showToast(R.string.action_success);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Same cleanup as onSuccess, so the dialog closes and submitting is
                        // released even when the request fails.
                        if (isPistolScanner) {
                            SoundPlayer.Companion.playError();
                        }
                        progressDialog.dismiss();
                        submitting = false;
                        showLongToast(message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The left toolbar button goes back; the right one opens MainActivity.
        int code = v.getId();
        if (code == R.id.toolbar_left) {
            super.goBack();
        } else if (code == R.id.toolbar_right) {
            Navigator.startActivity(this, MainActivity.class);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-up is consumed; other keys return false so the field handles them
        // normally.
        if (isEnterKeyUp(keyCode, event)) {
            submit(true);
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_register;
    }
}
