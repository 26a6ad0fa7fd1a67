/*
 * Page of collapsible sections, where four clickable headers each show or hide their text view and
 * swap their arrow image. One boolean per section holds the state, and every flag starts false, so
 * all sections begin collapsed. The two arrow bitmaps are decoded once in onInit and reused by
 * every toggle in onClick.
 */
package com.elnodor.xrsd.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.elnodor.xrsd.R;

import cyw.itwukai.com.clibrary.activity.BaseActivity;

public class ActivityQuestion extends BaseActivity implements View.OnClickListener {

    // 记录标志位
    private boolean identifyExpanded = false;
    private boolean privilegeExpanded = false;
    private boolean becomeExpanded = false;
    private boolean passExpanded = false;
    private boolean extraExpanded = false;
    // 预存bitmap
    private Bitmap collapseBitmap;
    private Bitmap expandBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        enableBackButton();
        // 预加载资源文件
        collapseBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tang_pull);
        expandBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tang_pull_up);
        // 预设值
        setTitleBarBackgroundRes(R.color.app_theme);
        setTitleText(context.getString(R.string.question));
        // 注册点击事件
        query.id(R.id.question_identify).clicked(this);
        // Each header registered here has matching _txt and _img views that onClick changes by id.
        query.id(R.id.question_privilege).clicked(this);
        query.id(R.id.question_become).clicked(this);
        query.id(R.id.question_pass).clicked(this);
    }

    @Override
    public void onLayoutReady() {
    }

    @Override
    public void onNetworkRetry() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.question_identify:
                // The flag is the only record of state. The first tap, with the flag false, shows
                // the text and sets the expand image, and the second tap hides the text and
                // restores the collapse image.
                if (identifyExpanded) {
                    identifyExpanded = false;
                    query.id(R.id.question_identify_txt)
                            .visibility(View.GONE);
                    query.id(R.id.question_identify_img)
                            .image(collapseBitmap);
                } else {
                    identifyExpanded = true;
                    query.id(R.id.question_identify_txt)
                            .visibility(View.VISIBLE);
                    query.id(R.id.question_identify_img)
                            .image(expandBitmap);
                }
                break;
            case R.id.question_privilege:
                // Same toggle as the first section, for the privilege text and image.
                if (privilegeExpanded) {
                    privilegeExpanded = false;
                    query.id(R.id.question_privilege_txt)
                            .visibility(View.GONE);
                    query.id(R.id.question_privilege_img)
                            .image(collapseBitmap);
                } else {
                    privilegeExpanded = true;
                    query.id(R.id.question_privilege_txt)
                            .visibility(View.VISIBLE);
                    query.id(R.id.question_privilege_img)
                            .image(expandBitmap);
                }
                break;
            case R.id.question_become:
                // Same toggle, for the become section.
                if (becomeExpanded) {
                    becomeExpanded = false;
                    query.id(R.id.question_become_txt)
                            .visibility(View.GONE);
                    query.id(R.id.question_become_img)
                            .image(collapseBitmap);
                } else {
                    becomeExpanded = true;
                    query.id(R.id.question_become_txt)
                            .visibility(View.VISIBLE);
                    query.id(R.id.question_become_img)
                            .image(expandBitmap);
                }
                break;
            case R.id.question_pass:
                // Same toggle, for the pass section.
                if (passExpanded) {
                    passExpanded = false;
                    query.id(R.id.question_pass_txt)
                            .visibility(View.GONE);
                    query.id(R.id.question_pass_img)
                            .image(collapseBitmap);
                } else {
                    passExpanded = true;
                    query.id(R.id.question_pass_txt)
                            .visibility(View.VISIBLE);
                    query.id(R.id.question_pass_img)
                            .image(expandBitmap);
                }
                break;
        }
    }
}
