/*
 * Drives an add-or-edit address form and its three-step region picker. The constructor builds a
 * bottom dialog whose ViewPager holds province, city and area wheels. The next button asks
 * UserController.fetchByParent for the children of the current pick, and the lists then arrive
 * through setCities and setAreas, which load the next wheel and advance the pager. Wheel indices
 * and selected ids are shared between the wheel listeners, the setters and validateAndSave, which
 * sends the selected ids and form fields to UserController.addAddress. setMode switches between
 * add and edit titles and, for edit, enables deletion.
 */
package com.elnodor.xrsd.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Addr;
import com.elnodor.xrsd.bean.TimedRecord;
import com.elnodor.xrsd.databinding.AddAddrBinding;
import com.elnodor.xrsd.databinding.DialogPickBinding;
import com.elnodor.xrsd.databinding.PickItemDialogBinding;
import com.elnodor.xrsd.login.UserController;

import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.adapter.ViewPagerAdapter;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.listener.HttpCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.widget.wheel.LoopView;
import cyw.itwukai.com.clibrary.widget.wheel.OnItemSelectedListener;

import java.util.ArrayList;

public class AddressEditViewModel extends BaseModel<AddAddrBinding> {
    public Dialog pickerDialog;
    /**
     * Each list must match its wheel entry for entry, because a wheel index from a listener is
     * used directly as an index into the list.
     */
    private ArrayList<TimedRecord> provinces = new ArrayList<>();
    private ArrayList<TimedRecord> cities = new ArrayList<>();
    private ArrayList<TimedRecord> areas = new ArrayList<>();
    /**
     * Sent to addAddress as the record id; stays empty unless setAddress loaded an existing
     * address.
     */
    private String addressId = "";
    private LoopView provinceWheel, cityWheel, areaWheel;
    /**
     * Region ids passed to addAddress; seeded by setAddress when editing and overwritten by wheel
     * selections, the next button and setCities/setAreas.
     */
    private long selectedProvince, selectedCity, selectedArea;
    private int provinceIndex = 0, cityIndex = 0, areaIndex = 0;
    private int mode;
    private DialogPickBinding pickerBinding;
    private ViewPager viewPager;
    /**
     * Cleared once addAddress accepts a request so repeated taps only show a toast; only
     * setSubmittable turns it back on.
     */
    private boolean submittable = true;

    public AddressEditViewModel(ViewDataBinding binding, HttpCallback listener) {
        super(binding, listener);

        // The city and area wheels show these six fixed entries until setCities or setAreas
        // replace them through fillWheel; the province wheel gets none.
        final ArrayList<String> items = new ArrayList<>();
        items.add("a");
        items.add("b");
        items.add("c");
        items.add("g");
        items.add("h");
        items.add("i");

        pickerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pick, null, false);
        viewPager = pickerBinding.viewPager;
        // Swiping is disabled, so pages change only through the buttons, the dismiss listener and
        // setCities/setAreas, keeping the visible page tied to the fetched data.
        pickerBinding.viewPager.setNoScroll(true);
        pickerBinding.closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page the left button closes the dialog; on any later page it steps
                // back one page and relabels both buttons.
                if (pickerBinding.viewPager.getCurrentItem() == 0) {
                    if (pickerDialog.isShowing()) pickerDialog.dismiss();
                } else {
                    int index = pickerBinding.viewPager.getCurrentItem() - 1;
                    pickerBinding.viewPager.setCurrentItem(index);
                    updateDialogButtons(pickerBinding);
                }
            }
        });
        pickerBinding.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the current page index equals the pager's child count, the picks are
                // joined, province then city then area labels with no separator, into addrText and
                // the dialog closes.
                if (pickerBinding.viewPager.getCurrentItem() == pickerBinding.viewPager.getChildCount()) {
                    getBinding().addrText.setText(provinces.get(provinceIndex).label.get()
                            + cities.get(cityIndex).label.get()
                            + areas.get(areaIndex).label.get());
                    pickerDialog.dismiss();
                    return;
                }

                // Otherwise the next page is not shown here: this only requests the children of
                // the current pick, and setCities or setAreas move the pager once the data
                // arrives.
                int nextIndex = (viewPager.getCurrentItem() + 1);
                if (nextIndex == 1) {
                    // Reassigned here because the wheel listener only fires on a selection, so a
                    // wheel left untouched at its first entry would otherwise keep whatever id was
                    // set before.
                    selectedProvince = provinces.get(provinceIndex).id.get();
                    // Request code 20056 is used for the city fetch with the province id as
                    // parent, and 20057 below for the area fetch with the city id as parent.
                    navigateForResult(20056, provinces.get(provinceIndex).id.get());
                } else if (nextIndex == 2) {
                    navigateForResult(20057, cities.get(cityIndex).id.get());
                }
            }
        });
        pickerDialog = DialogUtils.createDialog(context, pickerBinding.getRoot(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every dismissal, including the one after finishing, rewinds to the province page, but
        // indices and selected ids are kept for the next opening.
        pickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pickerBinding.viewPager.setCurrentItem(0);
                updateDialogButtons(pickerBinding);
            }
        });

        PickItemDialogBinding provinceBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pick_item, null, false);
        provinceWheel = provinceBinding.pickLoop;
        // The province wheel starts with no items; setProvinces fills it later.
        provinceBinding.pickLoop.init();
        provinceBinding.pickLoop.setInitPosition(provinceIndex);
        provinceBinding.pickLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                provinceIndex = index;
                selectedProvince = provinces.get(index).id.get();
            }
        });

        PickItemDialogBinding cityBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pick_item, null, false);
        cityWheel = cityBinding.pickLoop;
        cityBinding.pickLoop.setItems(items);
        cityBinding.pickLoop.init();
        cityBinding.pickLoop.setInitPosition(cityIndex);
        cityBinding.pickLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                cityIndex = index;
                selectedCity = cities.get(index).id.get();
            }
        });

        PickItemDialogBinding areaBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pick_item, null, false);
        areaWheel = areaBinding.pickLoop;
        areaBinding.pickLoop.setItems(items);
        areaBinding.pickLoop.init();
        areaBinding.pickLoop.setInitPosition(areaIndex);
        areaBinding.pickLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                areaIndex = index;
                selectedArea = areas.get(index).id.get();
            }
        });

        // Page order gives the pager indices 0 for province, 1 for city and 2 for area, which the
        // button handlers and setters rely on.
        ArrayList<View> pages = new ArrayList<>();
        pages.add(provinceBinding.getRoot());
        pages.add(cityBinding.getRoot());
        pages.add(areaBinding.getRoot());
        pickerBinding.viewPager.setAdapter(new ViewPagerAdapter(pages));
    }

    public void setSubmittable(boolean submittable) {
        this.submittable = submittable;
    }

    /**
     * Unlike setCities and setAreas, this does not reset the selection index or id.
     */
    public void setProvinces(ArrayList<TimedRecord> provinces) {
        this.provinces = provinces;
        fillWheel(provinceWheel, provinces);
    }

    /**
     * Needs a non-empty list, since get(0) supplies the default selection; it resets the city
     * wheel's index to 0 and always jumps to page 1.
     */
    public void setCities(ArrayList<TimedRecord> cities) {
        this.cities = cities;
        fillWheel(cityWheel, cities);
        cityIndex = 0;
        selectedCity = cities.get(0).id.get();
        viewPager.setCurrentItem(1);
        updateDialogButtons(pickerBinding);
    }

    /**
     * Same as setCities one level down: an empty list throws at get(0), and the pager moves to
     * page 2.
     */
    public void setAreas(ArrayList<TimedRecord> areas) {
        this.areas = areas;
        fillWheel(areaWheel, areas);
        areaIndex = 0;
        selectedArea = areas.get(0).id.get();
        viewPager.setCurrentItem(2);
        updateDialogButtons(pickerBinding);
    }

    /**
     * Seeds the selected ids so an edit that never opens the picker resubmits the stored regions;
     * addressId becomes the decimal id, such as "42" for id 42.
     */
    public void setAddress(Addr address) {
        getBinding().setAddr(address);
        selectedProvince = address.pId.get();
        selectedCity = address.cId.get();
        selectedArea = address.aId.get();
        addressId = String.valueOf(address.id.get());
    }

    /**
     * Any code other than 20011 (add) or 20012 (edit) leaves the title and delete button
     * untouched; the context must be a BaseActivity or the cast throws.
     */
    public void setMode(int mode) {
        this.mode = mode;
        BaseActivity activity = ((BaseActivity) context);
        switch (this.mode) {
            case 20011:
                activity.setTitleText("添加地址");
                break;
            case 20012:
                activity.setTitleText("修改地址");
                getBinding().addrDelete.setVisibility(View.VISIBLE);
                getBinding().addrDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAddress();
                    }
                });
                break;
        }
    }

    public int getMode() {
        return mode;
    }

    public void deleteAddress() {
        // Deletes by the id of the address bound to the layout, so setAddress must have been
        // called first.
        UserController.deleteAddress(context, listener, getBinding().getAddr().id.get());
    }

    public void navigateForResult(int requestCode, long areaId) {
        UserController.fetchByParent(context, listener, requestCode, areaId);
    }

    private void updateDialogButtons(DialogPickBinding dialogBinding) {
        int index = dialogBinding.viewPager.getCurrentItem();
        // Labels follow the page: finish and back when the index equals the child count, close and
        // next on page 0, back and next otherwise.
        if (index == dialogBinding.viewPager.getChildCount()) {
            dialogBinding.nextText.setText(R.string.finish);
            dialogBinding.closeText.setText("上一步");
        } else if (index == 0) {
            dialogBinding.closeText.setText("关闭");
            dialogBinding.nextText.setText("下一步");
        } else {
            dialogBinding.closeText.setText("上一步");
            dialogBinding.nextText.setText("下一步");
        }
    }

    public void showPicker() {
        pickerDialog.show();
    }

    /**
     * Checks the raw text without trimming, so whitespace-only fields count as filled here while
     * validateAndSave rejects them.
     */
    public boolean hasEmptyField() {
        return (getBinding().nameInput.getText().toString().isEmpty()
                || getBinding().phoneInput.getText().toString().isEmpty()
                || getBinding().addrText.getText().toString().isEmpty()
                || getBinding().detailInput.getText().toString().isEmpty());
    }

    public boolean validateAndSave() {
        String name = getBinding().nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            AppUtils.showToast(context, "请输入联系人");
            return false;
        }
        String phone = getBinding().phoneInput.getText().toString().trim();
        // Only the length is checked: after trimming the phone must be exactly 11 characters, so a
        // 10-character entry fails while any 11 characters pass.
        if (phone.length() != 11) {
            AppUtils.showToast(context, "请输入正确的手机号码");
            return false;
        }
        String detailAddr = getBinding().detailInput.getText().toString().trim();
        if (detailAddr.isEmpty()) {
            AppUtils.showToast(context, "请输入详细地址");
            return false;
        }

        // block repeated submits while a request is pending
        if (submittable) {
            // The flag flips to false only when addAddress returns true; a false return leaves
            // submitting allowed.
            if (UserController.addAddress(context, listener, addressId, selectedProvince, selectedCity, selectedArea, detailAddr, name, phone, getBinding().addrDefault.isChecked())) {
                submittable = !submittable;
            }
        } else {
            AppUtils.showToast(context, "正在提交，请稍后……");
        }

        // Returns true whenever the fields pass validation, whether a request was sent, refused by
        // addAddress, or blocked as pending; false means a validation toast was shown.
        return true;
    }

    /**
     * Sets RESULT_OK before finishing so the result is in place when the activity closes; the
     * context must be a BaseActivity.
     */
    public void onSubmitSuccess() {
        AppUtils.showToast(context, "提交成功");
        ((BaseActivity) context).setResult(Activity.RESULT_OK);
        AppUtils.finishActivity(context);
    }

    /**
     * Labels are added in list order, so wheel position i always stands for rawItems entry i.
     */
    private void fillWheel(LoopView wheel, ArrayList<TimedRecord> rawItems) {
        ArrayList<String> items = new ArrayList<>();
        for (int index = 0; index < rawItems.size(); index++) {
            items.add(rawItems.get(index).label.get());
        }
        wheel.setItems(items);
    }
}
