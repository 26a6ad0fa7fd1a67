/*
 * Collects a wish form with photos and submits it. Photos picked through the adapter's gallery
 * callback are reduced to paths and handed to the adapter. submit sends goodId, five text fields
 * and the adapter's selected paths through MerchantApi.submitWish. handleResponse parses the reply
 * and lets XrsdUtils handle session codes first. For request 20065 it then shows the server
 * message and closes the screen when errorCode is 0.
 */
package com.elnodor.xrsd.viewmodel;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.adapter.AddPhotoAdapter;
import com.elnodor.xrsd.api.request.MerchantApi;
import com.elnodor.xrsd.databinding.WishBinding;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.RecyclerViewUtils;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoUploadViewModel extends BaseModel<WishBinding> {

    /**
     * Sent as is by submit, so it stays 0 unless setGoodId ran first.
     */
    private long goodId;
    private AddPhotoAdapter photoAdapter;
    private List<PhotoInfo> photos;

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public PhotoUploadViewModel(android.databinding.ViewDataBinding binding, HttpCallback callback) {
        super(binding, callback);

        // Five photos per row.
        getBinding().wishList.setLayoutManager(new FullyGridLayoutManager(context, 5));
        getBinding().wishList.addItemDecoration(RecyclerViewUtils.createDividerForOrientation(context, R.drawable.divider_line));
        photoAdapter = new AddPhotoAdapter(context, 20067);
        photoAdapter.setPhotoCallback(new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Only the file paths of the picked photos are kept.
                ArrayList<String> buffer = new ArrayList<>();

                for (PhotoInfo pi : resultList) {
                    buffer.add(pi.getPhotoPath());
                }
                addPhotos(buffer);
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
        getBinding().wishList.setAdapter(photoAdapter);
    }

    public void handleResponse(ResponseBean bean, int requestCode) {
        try {
            JSONObject jo = new JSONObject(bean.getBody());
            int code = jo.getInt("errorCode");
            // When handleSessionCode returns true, the request code is not looked at.
            if (!XrsdUtils.handleSessionCode(context, code)) {
                switch (requestCode) {
                    case 20065: {
                        // The message is shown on success and failure alike; only code 0 closes
                        // the screen.
                        AppUtils.showToast(context, jo.getString("message"));
                        if (code == 0) {
                            closeActivity();
                        }
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON, or that lacks errorCode or message, ends here with no toast
            // shown.
            e.printStackTrace();
        }
    }

    public void addPhotos(ArrayList<String> photos) {
        photoAdapter.setPaths(photos);
    }

    public void submit() {
        // Text fields are read at call time and sent even when empty; nothing checks them here.
        MerchantApi.submitWish(context, listener, goodId, getBinding().contactInput.getText().toString(), getBinding().nameInput.getText().toString(),
                getBinding().brandInput.getText().toString(), getBinding().factoryPhoneInput.getText().toString(), getBinding().descriptionInput.getText().toString(), photoAdapter.getSelectedPaths());
    }

    public void closeActivity() {
        AppUtils.finishActivity(context);
    }
}
