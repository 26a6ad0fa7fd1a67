/*
 * Shows hot search keywords in a three-column grid and runs a search in ActivitySearch when one is
 * tapped. The constructor loads the keywords at once. onResponse turns the answer's data array of
 * strings into Good items that hold only a name.
 */
package com.elnodor.xrsd.presenter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;

import com.elnodor.xrsd.activity.ActivitySearch;
import com.elnodor.xrsd.adapter.ClassifyAdapter;
import com.elnodor.xrsd.api.request.StaticPageApi;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.databinding.FragmentSearchBinding;
import com.elnodor.xrsd.util.XrsdUtils;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter.OnItemClickListener;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.bean.ResponseBean;
import cyw.itwukai.com.clibrary.listener.HttpCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchHintPresenter extends BaseModel<FragmentSearchBinding> {

    private ClassifyAdapter hotWordAdapter;

    public SearchHintPresenter(ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);

        getBinding().searchList.setLayoutManager(new GridLayoutManager(context, 3));
        // The host context must be an ActivitySearch; the tapped word is passed to search as it
        // stands.
        hotWordAdapter = new ClassifyAdapter(context, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                ((ActivitySearch) context).search(((Good) item).name.get());
            }
        }, 20042);
        getBinding().searchList.setAdapter(hotWordAdapter);

        loadHotWords();
    }

    public void loadHotWords() {
        StaticPageApi.loadHotKeywords(context, listener);
    }

    public void onResponse(ResponseBean bean, int requestCode) {
        try {
            JSONObject json = new JSONObject(bean.getBody());

            int errorCode = json.getInt("errorCode");

            // A session code handled by XrsdUtils stops here and leaves the grid unchanged.
            if (XrsdUtils.handleSessionCode(context, errorCode)) {
                return;
            }

            switch (requestCode) {
                case 20053:
                    // Only a zero errorCode replaces the grid; any other code keeps the old words.
                    if (errorCode == 0) {
                        JSONArray array = json.getJSONArray("data");
                        ArrayList<Good> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            Good good = new Good();
                            good.name.set(array.getString(i));
                            list.add(good);
                        }
                        hotWordAdapter.setGoods(list);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
