/*
 * Checks the after-sale form, then sends it through OrderApi.applyAfterSale. A service type must
 * be checked and the description must not be empty. The good bound through bindGood supplies the
 * id. Any other tap while a request is pending only shows a wait toast.
 */
package com.elnodor.xrsd.viewmodel;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.api.request.OrderApi;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.ActivitySubmitLeaksBackBinding;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;

public class FeedbackViewModel extends BaseModel<ActivitySubmitLeaksBackBinding> {

    /**
     * Blocks duplicate submissions. It is cleared only when applyAfterSale returns true, and only
     * enableSubmit sets it back, so the response handler must call enableSubmit.
     */
    private boolean canSubmit = true;

    public void enableSubmit() {
        canSubmit = true;
    }

    public void bindGood(Good good) {
        getBinding().setGood(good);
    }

    public FeedbackViewModel(android.databinding.ViewDataBinding binding, HttpCallback callback) {
        super(binding, callback);
    }

    public void submitFeedback() {
        if (getBinding().leaksBackRg.getCheckedRadioButtonId() == -1) {
            AppUtils.showToast(context, "请选择一个服务类型！！");
        } else if (getBinding().leaksBackDescription.getText().toString().isEmpty()) {
            AppUtils.showToast(context, "请输入详情问题");
        } else {
            // The return radio button maps to type 0, and any other checked button maps to 1.
            int type = getBinding().leaksBackRg.getCheckedRadioButtonId() == R.id.leaks_back_return ? 0 : 1;
            Good good = getBinding().getGood();

            if (canSubmit) {
                // bindGood must have run first, because the good's id is read here. The
                // description is read again at call time, so the text sent matches what passed the
                // empty check.
                if (OrderApi.applyAfterSale(context, listener, good.id.get(), type, getBinding().leaksBackDescription.getText().toString())) {
                    canSubmit = false;
                }
            } else {
                AppUtils.showToast(context, "提交中，请稍后……");
            }
        }
    }
}
