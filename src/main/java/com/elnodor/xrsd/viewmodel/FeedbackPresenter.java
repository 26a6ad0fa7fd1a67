/*
 * Checks the feedback text box and, if it holds any text, sends that text through OrderApi with
 * the callback passed to the constructor; an empty box shows a toast and sends nothing. Text made
 * only of spaces is not empty, so it is sent.
 */
package com.elnodor.xrsd.viewmodel;

import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.databinding.FeedbackBinding;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

public class FeedbackPresenter extends BaseModel<FeedbackBinding> {
	public FeedbackPresenter(android.databinding.ViewDataBinding binding, HttpCallback
			listener) {
		super(binding, listener);
	}

	public void submitFeedback() {
		if (getBinding().feedbackEdit.getText().toString().isEmpty()) {
			AppUtils.showToast(context, "请您写下宝贵的意见");
			return;
		}
		OrderApi.submitFeedback(context, listener, getBinding().feedbackEdit
				.getText().toString());
	}
}
