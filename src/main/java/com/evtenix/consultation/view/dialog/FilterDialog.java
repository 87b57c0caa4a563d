/*
 * Shows a right-side filter panel over three option lists supplied by the caller: labels in a
 * two-column grid, two sex checkboxes and one only-ready checkbox. Grid taps and checkbox changes
 * write the select flag straight into the list items, so the caller's lists change in place while
 * the panel is open. The first show runs onCreate, which binds the views, applies the cancel flags
 * and window placement, and then calls init. init wires the listeners and copies each item's
 * current flag into its control. Confirm returns the same three lists through ItemCheckListener
 * and dismisses the dialog.
 */
package com.evtenix.consultation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantFilterEntity;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.adapter.FilterLabelListAdapter;

import java.util.List;

public class FilterDialog extends Dialog {

    /**
     * Only the four-argument constructor sets this and the three lists, and init and the click
     * handlers need all of them.
     */
    protected Context mContext;

    /**
     * Holds the binding from bind until onStop, which unbinds it and nulls it so that onStart
     * knows to bind again.
     */
    private Unbinder bind;
    private FilterLabelListAdapter listAdapter;

    /**
     * These lists are shared with the adapter and the caller, and ItemCheckListener hands back
     * these same objects with their flags edited, not new lists.
     */
    private List<ConsultantFilterEntity.LabelListBean.ValueBeanXX> labelListData;
    private List<ConsultantFilterEntity.SexArrBean.ValueBeanX> sexArrList;
    private List<ConsultantFilterEntity.OnlineStatusArrBean.ValueBean> onlineStatusList;

    @BindView(R.id.cb_sex_man)
    CheckBox cbSexMan;
    @BindView(R.id.cb_sex_woman)
    CheckBox cbSexWoman;
    @BindView(R.id.rl_label)
    RecyclerView rlLabel;
    @BindView(R.id.cb_see_only_ready)
    CheckBox cbSeeOnlyReady;

    /**
     * setCancelable takes isCancelable, which governs the back key. isOutsideCancelable goes to
     * setCanceledOnTouchOutside, which governs taps outside the window.
     */
    protected boolean isCancelable = true;
    protected boolean isOutsideCancelable = true;

    private ItemCheckListener itemCheckListener;

    public void setItemCheckListener(ItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    /**
     * Receives the three lists the dialog was built with, and their select flags hold the user's
     * choices at the moment of confirm.
     */
    public interface ItemCheckListener {
        void itemCheck(List<ConsultantFilterEntity.LabelListBean.ValueBeanXX> labelListData, List<ConsultantFilterEntity.SexArrBean.ValueBeanX> sexArrList, List<ConsultantFilterEntity.OnlineStatusArrBean.ValueBean> onlineStatusList);
    }

    public FilterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public FilterDialog(@NonNull Context context, List<ConsultantFilterEntity.LabelListBean.ValueBeanXX> labelListData,
                        List<ConsultantFilterEntity.SexArrBean.ValueBeanX> sexArrList,
                        List<ConsultantFilterEntity.OnlineStatusArrBean.ValueBean> onlineStatusList) {
        super(context, R.style.defaultDialog);
        mContext = context;
        this.labelListData = labelListData;
        this.sexArrList = sexArrList;
        this.onlineStatusList = onlineStatusList;
    }

    protected FilterDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The adapter reports a clicked item back through updateLabelSelect, which keeps the list
     * flags and the grid in step.
     */
    private void initRecyclerView() {
        rlLabel.setLayoutManager(new GridLayoutManager(mContext, 2));
        listAdapter = new FilterLabelListAdapter(mContext, labelListData);
        listAdapter.setOnItemClickListeners(selectedItem -> updateLabelSelect(selectedItem));
        rlLabel.setAdapter(listAdapter);
    }

    /**
     * With null, every label is deselected. Otherwise the clicked item's flag is copied to each
     * item with an equal uuid, so duplicates move together. For example, a click that selects an
     * item with uuid "a" selects all items with uuid "a". The grid is then redrawn from the list.
     */
    private void updateLabelSelect(ConsultantFilterEntity.LabelListBean.ValueBeanXX selectedItem) {
        if (selectedItem == null) {
            for (ConsultantFilterEntity.LabelListBean.ValueBeanXX item : labelListData) {
                item.setSelect(false);
            }
        } else {
            for (ConsultantFilterEntity.LabelListBean.ValueBeanXX item : labelListData) {
                if (item.getUuid().equals(selectedItem.getUuid())) {
                    item.setSelect(selectedItem.isSelect());
                }
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * A subclass may return another layout, but it must still contain every view id this class
     * binds.
     */
    protected int getContentLayout() {
        return R.layout.dialog_filter;
    }

    /**
     * The listeners are registered before setSexSelect and setOnlineSelect run. Syncing the boxes
     * therefore fires them, and each matching item gets back the value it already had.
     */
    protected void init() {
        initRecyclerView();
        listAdapter.setDatas(labelListData);
        cbSeeOnlyReady.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only items whose name is exactly 在线 follow this box, and other online-status
                // entries stay as they are.
                for (ConsultantFilterEntity.OnlineStatusArrBean.ValueBean valueBeanX : onlineStatusList) {
                    if ("在线".equals(valueBeanX.getName())) {
                        valueBeanX.setSelect(isChecked);
                    }
                }
            }
        });
        cbSexMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each sex box writes only to items with its own name, so the 男 box and the 女 box
                // can both be checked at once.
                for (ConsultantFilterEntity.SexArrBean.ValueBeanX valueBeanX : sexArrList) {
                    if ("男".equals(valueBeanX.getName())) {
                        valueBeanX.setSelect(isChecked);
                    }
                }
                CodeLog.e("itemCheck sexArrList: " + sexArrList);
            }
        });
        cbSexWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (ConsultantFilterEntity.SexArrBean.ValueBeanX valueBeanX : sexArrList) {
                    if ("女".equals(valueBeanX.getName())) {
                        valueBeanX.setSelect(isChecked);
                    }
                }
                CodeLog.e("itemCheck sexArrList: " + sexArrList);
            }
        });
        setSexSelect(sexArrList);
        setOnlineSelect(onlineStatusList);
    }

    /**
     * show later replaces the width, height and gravity set here. Only the animation style
     * survives as the lasting effect.
     */
    protected void initDialogDirection(int direction) {
        //设置窗口大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(direction);
        dialogWindow.setWindowAnimations(R.style.dialog_style);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        bind = ButterKnife.bind(this);
        // The sizes set here are overwritten by initDialogDirection just below, and show then sets
        // them once more.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        // These fields are read only here, so a subclass must set them before the first show to
        // have any effect.
        this.setCancelable(isCancelable);
        this.setCanceledOnTouchOutside(isOutsideCancelable);
        initDialogDirection(Gravity.END);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate binds only on the first showing; a later showing binds what the last stop
        // unbound.
        if (bind == null) {
            bind = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After this, the bound view fields are null until the next onStart. Calling setSexSelect
        // or setOnlineSelect in that gap would reach null checkboxes.
        bind.unbind();
        bind = null;
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Labels are cleared directly. The sex and online items are cleared through the
                // unchecked boxes' listeners, which clear only items named 男, 女 or 在线, and a box
                // that is already unchecked fires no listener. Reset keeps the dialog open.
                updateLabelSelect(null);
                setSexSelect(null);
                setOnlineSelect(null);
                break;
            case R.id.tv_confirm:
                // Confirm always reports the lists, even when nothing changed, and it dismisses
                // whether or not a listener is set.
                if (itemCheckListener != null)
                    itemCheckListener.itemCheck(labelListData, sexArrList, onlineStatusList);
                dismiss();
                break;
        }
    }

    /**
     * If several entries are named 在线, the last one decides the box. A list other than the
     * dialog's own is only read, because the listener still writes into onlineStatusList.
     */
    public void setOnlineSelect(List<ConsultantFilterEntity.OnlineStatusArrBean.ValueBean> onlineStatusList) {
        if (onlineStatusList != null) {
            for (ConsultantFilterEntity.OnlineStatusArrBean.ValueBean valueBeanX : onlineStatusList) {
                CodeLog.e("itemCheck OnlineStatusArrBean: " + valueBeanX);
                CodeLog.e("itemCheck \"在线.equals(valueBeanX.getName(): " + "在线".equals(valueBeanX.getName()));
                if ("在线".equals(valueBeanX.getName())) {
                    cbSeeOnlyReady.setChecked(valueBeanX.isSelect());
                }
            }
        } else {
            cbSeeOnlyReady.setChecked(false);
        }
    }

    /**
     * The 男 and 女 entries drive their own boxes, a later entry with the same name overrides an
     * earlier one, and names matching neither are ignored.
     */
    public void setSexSelect(List<ConsultantFilterEntity.SexArrBean.ValueBeanX> sexArrList) {
        if (sexArrList != null) {
            for (ConsultantFilterEntity.SexArrBean.ValueBeanX valueBeanX : sexArrList) {
                CodeLog.e("itemCheck SexArrBean: " + valueBeanX);
                CodeLog.e("itemCheck \"男\".equals(valueBeanX.getName(): " + "男".equals(valueBeanX.getName()));
                CodeLog.e("itemCheck \"女\".equals(valueBeanX.getName(): " + "女".equals(valueBeanX.getName()));
                if ("男".equals(valueBeanX.getName())) {
                    cbSexMan.setChecked(valueBeanX.isSelect());
                } else if ("女".equals(valueBeanX.getName())) {
                    cbSexWoman.setChecked(valueBeanX.isSelect());
                }
            }
        } else {
            cbSexMan.setChecked(false);
            cbSexWoman.setChecked(false);
        }
    }

    /**
     * super.show runs onCreate on the first call and onStart on every call. The attributes set
     * afterwards therefore win: right gravity, content width, full height and no decor padding.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
