/*
 * Drives a records screen that is filtered by year and month. The constructor asks for the time of
 * the first record and builds a drop-down popup with a year list and a month list. loadPeriods
 * turns that time into year labels, newest first, and maps each label to its month labels. It then
 * selects the newest year's first month and fetches page 1. Choosing a month in the popup
 * refetches from page 1, and scrollIndex followed by applySelection(false) fetches the next page.
 */
package com.elnodor.xrsd.viewmodel;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.adapter.TextSelectAdapter;
import com.elnodor.xrsd.databinding.ActivityBuyDetailBinding;
import com.elnodor.xrsd.databinding.DialogIncomeBinding;
import com.elnodor.xrsd.login.UserController;

import cyw.itwukai.com.clibrary.adapter.BaseRecyclerAdapter;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.widget.recyclerview.FullyGridLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class IncomeViewModel extends BaseModel<ActivityBuyDetailBinding> {
    private TextSelectAdapter monthAdapter;
    private TextSelectAdapter yearAdapter;
    private HashMap<String, ArrayList<String>> hashMap = new HashMap<>();
    private String year;
    private String month;
    private int index=1;
    private PopupWindow popup;

    public void setYear(String y) {
        // The argument must contain 年, because everything before the first 年 is kept; a label
        // built by loadPeriods therefore keeps just its digits.
        year = y.substring(0, y.indexOf("年"));
    }

    public void setMonth(String m) {
        // Same rule with 月: "03月" becomes "03", and the leading zero is kept for the query.
        month = m.substring(0, m.indexOf("月"));
    }

    public void scrollIndex() {
        // Advances the page only; the next applySelection(false) call fetches it.
        index+=1;
    }

    public int getIndex() {
        return index;
    }

    private void initDialog() {
        DialogIncomeBinding incomeBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_income, null, false);
        int width = (int) context.getResources().getDimension(R.dimen.dialogWidth);
        popup = DialogUtils.createPopupWindow(incomeBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, width);
        popup.setFocusable(true);
        // Dismissing the popup by any route unchecks the radio button that opened it.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getBinding().payRadio.setChecked(false);
            }
        });
        incomeBinding.incomeYearList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        yearAdapter = new TextSelectAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                // Picking a year replaces the month list with that year's months from hashMap, so
                // loadPeriods must have filled hashMap first; while the map is empty, taps are
                // ignored.
                if (hashMap.size()!=0) {
                    ArrayList<String> list = hashMap.get(String.valueOf(bean));
                    monthAdapter.setItems(list);
                    if (list.size()>0){
                        incomeBinding.incomeMonthList.scrollToPosition(0);
                    }
                }
            }
        }, 20118);

        incomeBinding.incomeYearList.setAdapter(yearAdapter);
        incomeBinding.incomeMonthList.setLayoutManager(new FullyGridLayoutManager(context, 1));
        monthAdapter = new TextSelectAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                // The displayed text joins the two selected labels, for example a year label
                // followed by "03月". year and month are then parsed from those labels before
                // fetching page 1.
                getBinding().setText(yearAdapter.getSelectedItem() + monthAdapter.getSelectedItem());
                setYear(String.valueOf(yearAdapter.getSelectedItem()));
                setMonth(String.valueOf(monthAdapter.getSelectedItem()));
                applySelection(true);
                popup.dismiss();
            }
        }, 20119);

        incomeBinding.incomeMonthList.setAdapter(monthAdapter);

        getBinding().payRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    public void showDialog() {
        popup.showAsDropDown(getBinding().blockMsgLayout);
    }

    /**
     * time is in seconds and is converted to milliseconds. Years and months are taken in the
     * default time zone. With a start at month 10 of year Y and now at month 2 of year Y+2, the
     * labels are Y+2 (01–02), Y+1 (01–12) and Y (10–12). When both fall in the same year, only
     * months from the start month to the current month are listed.
     */
    public void loadPeriods(long time) {

        ArrayList<String> list = new ArrayList<>();

        hashMap.clear();
        SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdf_month = new SimpleDateFormat("MM");
        Date date = new Date(time * 1000);
        Date today = new Date(System.currentTimeMillis());
        int byear = Integer.valueOf(sdf_year.format(date));
        int bmonth = Integer.valueOf(sdf_month.format(date));
        int nyear = Integer.valueOf(sdf_year.format(today));
        int nmonth = Integer.valueOf(sdf_month.format(today));

        if (byear != nyear) {
            ArrayList<String> months = new ArrayList<>();
            for (int i = 1; i <= nmonth; i++) {
                if (i < 10) {
                    months.add("0" + i + "月");
                }else{
                    months.add( i + "月");
                }
            }
            list.add(nyear + "年");
            hashMap.put(nyear + "年", months);
            for (int i = nyear - 1; i > byear; i--) {
                ArrayList<String> last_months = new ArrayList<>();
                for (int j = 1; j < 13; j++) {
                    if (j < 10) {
                        last_months.add("0" + j + "月");
                    }else {
                        last_months.add(j+"月");
                    }
                }
                list.add(i + "年");
                hashMap.put(i + "年", last_months);
            }
            ArrayList<String> firstmonths = new ArrayList<>();
            for (int i = bmonth; i < 13; i++) {
                if (i < 10) {
                    firstmonths.add("0" + i + "月");
                }else{
                    firstmonths.add(i+"月");
                }
            }
            list.add(byear + "年");
            hashMap.put(byear + "年", firstmonths);
        } else {
            list.add(byear + "年");
            ArrayList<String> months = new ArrayList<>();
            for (int i = bmonth; i <= nmonth; i++) {
                if (i < 10) {
                    months.add("0" + i + "月");
                }else {
                    months.add(i+"月");
                }
            }
            hashMap.put(byear + "年", months);
        }

        yearAdapter.setItems(list);
        // The month list and the initial text use the first year label, which is the current year.
        // Its first month is 01 unless the start time falls in the current year.
        monthAdapter.setItems(hashMap.get(list.get(0)));
        String text="";
        if (list.size() > 0 && hashMap.size() > 0) {
            text =list.get(0) + hashMap.get(list.get(0)).get(0);
            getBinding().setText(text);
            setYear(list.get(0));
            setMonth(hashMap.get(list.get(0)).get(0));
            applySelection(true);
        }
    }

    public void applySelection(boolean isRefresh) {
        // A refresh resets paging to page 1. The query period is year and month joined by a
        // hyphen, for example "Y-03".
        if (isRefresh){
            index=1;
        }
        UserController.fetchRecordsByTime(context, listener, year + "-" + month, index);
    }

    public IncomeViewModel(android.databinding.ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);
        // initDialog creates the adapters that loadPeriods fills, so the popup must exist before
        // the first-time result leads to a loadPeriods call.
        UserController.loadFirstCostTime(context,listener);
        initDialog();
    }


}
