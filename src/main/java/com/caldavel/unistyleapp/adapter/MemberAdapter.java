/*
 * Drives a ListView of member-form rows from a list of AdapterData items. Each item's type picks a
 * row layout, a holder class bound through ButterKnife, and the case in getView that fills it.
 * Rows are recycled per type, so getView caches each holder in the view tag and, for edit, date
 * and checkbox rows, detaches the previous row's listener before applying the new values. User
 * input flows back into the same AdapterData objects (typed text, checked state, picked date,
 * gender choice, area number), and the caller reads it through their getters. The gender, city and
 * area dropdowns share one PopupWindow field, which each click rebuilds before showing.
 */
package com.caldavel.unistyleapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldavel.unistyleapp.R;
import com.caldavel.unistyleapp.activity.BoundActivity;
import com.caldavel.unistyleapp.activity.DeleteAccountWebViewActivity;
import com.caldavel.unistyleapp.activity.RegisterActivity;
import com.caldavel.unistyleapp.data.PublicData;
import com.caldavel.unistyleapp.dialog.DialogConfirmDlg;
import com.caldavel.unistyleapp.edm.common.Utility;
import com.caldavel.unistyleapp.helper.DataHolder;
import com.caldavel.unistyleapp.uniInterface.ValuePicker;
import com.caldavel.unistyleapp.utilities.MemberHelper;
import com.caldavel.unistyleapp.utilities.UniUtility;

import java.util.Arrays;
import java.util.List;

public class MemberAdapter extends BaseAdapter {

    /**
     * Row type ids returned by getItemViewType. They must stay within 0 to LIST_ITEM_TYPE_COUNT-1,
     * because the ListView recycles views by type index.
     */
    public static final int LABEL_TYPE = 0;
    public static final int EDIT_TYPE = 1;
    public static final int CITY_AREA_TYPE = 2;
    public static final int DATE_PICKER_TYPE = 3;
    public static final int CHECKBOX_TYPE = 4;
    public static final int DETAIL_TYPE = 5;
    public static final int DEVICE_TYPE = 6;
    public static final int BUTTON_TYPE = 7;
    public static final int TEXTVIEW_TYPE = 8;
    public static final int SINGLE_LINE_TYPE = 9;
    public static final int MARGIN_TYPE = 10;
    public static final int LINK_TYPE = 11;
    public static final int NOTICE_TYPE = 12;
    public static final int NOTICE_TITLE_TYPE = 13;
    public static final int POPUP_WINDOW_TYPE = 14;
    public static final int EDIT_SECURITY_TYPE = 15;
    /**
     * One more than the largest type id: EDIT_SECURITY_TYPE is 15, so there are 16 slots. Adding a
     * type means raising this count, or the ListView's per-type recycling receives an index out of
     * range.
     */
    private static final int LIST_ITEM_TYPE_COUNT = 16;

    /**
     * Sentinel value for leftIcon; only the edit branch checks it, and then it leaves the icon as
     * it is.
     */
    public static final int NO_LEFT_ICON = -1;

    /**
     * Used for inflation, colors, toasts, popups and starting the link activity, and handed on to
     * each DatePickerHolder.
     */
    private Context context;
    /**
     * The caller's own list reference. getView and its listeners write user input into its
     * elements, so the caller reads the results from the same objects.
     */
    private List<AdapterData> list;

    /**
     * Adapter of the most recently built dropdown list; each init*Popup call replaces it.
     */
    ArrayAdapter<String> testDataAdapter;

    public MemberAdapter(Context context, List<AdapterData> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Activity class passed to each DatePickerHolder to choose how the date dialog opens; it stays
     * null with the two-argument constructor.
     */
    private Class mClass;

    public MemberAdapter(Context context, List<AdapterData> list, Class cla) {
        this.context = context;
        this.list = list;
        mClass = cla;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the view type, which is how a recycled convertView always
        // carries the holder class that the same case created.
        return list.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return LIST_ITEM_TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * One popup and one list view shared by the gender, city and area rows; each selector click
     * replaces them with fresh instances before showing.
     */
    PopupWindow typeSelectPopup = null;
    ListView mTypeLv;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LabelHolder lbHolder;
        EditHolder edHolder;
        CityAreaViewHolder cityAreaViewHolder;
        DatePickerHolder dpHolder;
        CheckBoxHolder cbHolder;
        DetailHolder dtHolder;
        DeviceHolder devHolder;
        ButtonHolder btnHolder;
        TextViewHolder txtHolder;
        LineHolder lineHolder;
        HyperViewHolder hyperViewHolder;
        LabelNoticeHolder labelNoticeHolder;
        LabelNoticeTitleHolder labelNoticeTitleHolder;
        PopupWindowViewHolder popupWindowViewHolder;


        // Closures below capture data and position, so listeners created here act on this item
        // even after the view is recycled for another one.
        final AdapterData data = list.get(position);

        // Every type from 0 to 15 has a case that follows the same pattern: inflate and tag a new
        // holder when convertView is null, otherwise take the holder from the tag, then apply this
        // item's values to the holder's views.
        switch (data.type) {
            case LABEL_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_label, parent, false);
                    lbHolder = new LabelHolder(convertView);
                    convertView.setTag(lbHolder);
                } else {
                    lbHolder = (LabelHolder) convertView.getTag();
                }
                // A null label hides the view; a non-null label sets the text and shows the view.
                if (data.labelText == null) {
                    lbHolder.label.setVisibility(View.GONE);
                } else {
                    lbHolder.label.setVisibility(View.VISIBLE);
                    lbHolder.label.setText(data.labelText);
                }
                // textColorID is a color resource id; newLabelText(String) sets it to colorAccent
                // by default.
                lbHolder.label.setTextColor(UniUtility.getColor(context, data.textColorID));
                break;
            // Security and plain edit rows share one layout but are separate view types, so the
            // setup done only at inflation (trailing button listener and icon) is never handed to
            // an EDIT_TYPE row that reuses the view.
            case EDIT_SECURITY_TYPE://短線-->登入用的password欄位（有可視icon）
            case EDIT_TYPE: //Edit Text
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_edit, parent, false);
                    edHolder = new EditHolder(convertView);
                    // This runs once per inflated view; a recycled security row keeps the listener
                    // and icon set here.
                    if (data.type == EDIT_SECURITY_TYPE) {
                        edHolder.btnTrailing.setOnClickListener(data.clickListener);
                        edHolder.btnTrailing.setVisibility(View.VISIBLE);
                        edHolder.btnTrailing.setBackgroundResource(R.drawable.btn_eyeoff);//密碼隱碼icon
                    }
                    convertView.setTag(edHolder);
                } else {
                    edHolder = (EditHolder) convertView.getTag();
                    // The old watcher must be removed before the setText below; otherwise filling
                    // in this item's text would fire the previous item's watcher and overwrite
                    // that item's editText. The new watcher is added only after setText, so
                    // binding itself fires neither.
                    if (edHolder.watcher != null) { //如果edHolder存在-->移除watcher
                        edHolder.editText.removeTextChangedListener(edHolder.watcher);
                        edHolder.watcher = null;
                    }
                }

                // With NO_LEFT_ICON the icon is left untouched, so a recycled view keeps whatever
                // icon it showed before.
                if (data.leftIcon != NO_LEFT_ICON) edHolder.leftIcon.setImageResource(data.leftIcon);
                // The tag lets the trailing button's click listener reach the edit field through
                // the clicked view.
                if (data.type == EDIT_SECURITY_TYPE) edHolder.btnTrailing.setTag(edHolder.editText);
                edHolder.label.setText(data.labelText);
                // flag is false for the newDisabledEditText factories and true for the other edit
                // factories.
                edHolder.editText.setEnabled(data.flag);
                edHolder.editText.setHint(data.hintText);
                edHolder.editText.setInputType(data.inputType);
                edHolder.editText.setText(data.editText);

                // The default watcher copies every change into the item's editText by position,
                // which is what getEditText later returns.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        list.get(position).editText = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // A watcher supplied by the caller replaces the default one, so for such items
                // typing does not update editText. Storing the active watcher in the holder lets
                // the next reuse of this view remove it.
                edHolder.editText.addTextChangedListener(data.watcher != null ? data.watcher : watcher);
                edHolder.watcher = data.watcher != null ? data.watcher : watcher;
                // bgType selects the divider drawables; see setBackground.
                setBackground(edHolder.itemContainer, edHolder.rightContainer, data.bgType);
                break;
            case POPUP_WINDOW_TYPE://性別
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_gender, parent, false);
                    popupWindowViewHolder = new PopupWindowViewHolder(convertView);
                    convertView.setTag(popupWindowViewHolder);
                } else {
                    popupWindowViewHolder = (PopupWindowViewHolder) convertView.getTag();
                }
                popupWindowViewHolder.imgLeftIcon.setImageResource(data.leftIcon);
                popupWindowViewHolder.label.setText(data.labelText);
                // A new listener is set on every bind and captures this item's data, so a recycled
                // view always writes to the item it currently shows.
                popupWindowViewHolder.tvGenderSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is rebuilt on each click and takes the anchor's width at that
                        // moment.
                        initSelectPopup(popupWindowViewHolder.tvGenderSelect, data);
                        if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                            typeSelectPopup.showAsDropDown(popupWindowViewHolder.tvGenderSelect);
                            popupWindowViewHolder.tvGenderSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                            // Copies the text currently shown into editText when the dropdown
                            // opens; picking an option in the popup then overwrites it.
                            data.editText = popupWindowViewHolder.tvGenderSelect.getText().toString();
                        }
                    }
                });
                setBackground(popupWindowViewHolder.itemContainer, popupWindowViewHolder.rightContainer, data.bgType);
                break;
            case CITY_AREA_TYPE://縣市、鄉鎮市區
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_city_area, parent, false);
                    cityAreaViewHolder = new CityAreaViewHolder(convertView);
                    convertView.setTag(cityAreaViewHolder);
                } else {
                    cityAreaViewHolder = (CityAreaViewHolder) convertView.getTag();
                }
                cityAreaViewHolder.imgLeftIcon.setImageResource(data.leftIcon);
                cityAreaViewHolder.label.setText(data.labelText);
                // The city click builds a list from PublicData.addr_city and shows it under the
                // city text.
                cityAreaViewHolder.tvCitySelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initCitySelectPopup(cityAreaViewHolder.tvCitySelect, cityAreaViewHolder.tvAreaSelect, data);
                        if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                            typeSelectPopup.showAsDropDown(cityAreaViewHolder.tvCitySelect);
                            cityAreaViewHolder.tvCitySelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                        }
                    }
                });

                cityAreaViewHolder.tvAreaSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The city text's tag holds the chosen city's index and is set only once a
                        // city has been picked, so until then the area list does not open and a
                        // toast is shown instead.
                        if (cityAreaViewHolder.tvCitySelect.getTag() == null) {
                            Toast.makeText(cityAreaViewHolder.tvCitySelect.getContext(), "請先選擇縣市", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The tag is an Integer that is turned into a string and parsed back:
                        // index 2 becomes "2" and then 2, which selects PublicData.addr_area[2].
                        int idx = Utility.getInt(cityAreaViewHolder.tvCitySelect.getTag().toString());
                        initAreaSelectPopup(cityAreaViewHolder.tvAreaSelect, data, idx);
                        if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                            typeSelectPopup.showAsDropDown(cityAreaViewHolder.tvAreaSelect);
                            cityAreaViewHolder.tvAreaSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                        }
                    }
                });
                setBackground(cityAreaViewHolder.itemContainer, cityAreaViewHolder.rightContainer, data.bgType);
                break;
            case DATE_PICKER_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_picker, parent, false);
                    // The three-argument constructor passes mClass, which setPickerText checks to
                    // decide whether to go through the activity's showImg first.
                    dpHolder = new DatePickerHolder(context, convertView, mClass);
                    convertView.setTag(dpHolder);
                } else {
                    dpHolder = (DatePickerHolder) convertView.getTag();
                    // Same reason as for edit rows: the old watcher must go before setText, or the
                    // new item's text would be stored in the previous item.
                    if (dpHolder.watcher != null) {
                        dpHolder.pickerText.removeTextChangedListener(dpHolder.watcher);
                        dpHolder.watcher = null;
                    }
                }
                dpHolder.leftIcon.setImageResource(data.leftIcon);
                dpHolder.label.setText(data.labelText);
                // For date rows the displayed value lives in hintText. It starts as the factory's
                // hint, and the watcher stores picked dates back into it.
                dpHolder.pickerText.setText(data.hintText);
                // Gray marks the unpicked state; setPickerText switches to colorAccent when the
                // date dialog opens.
                dpHolder.pickerText.setTextColor(UniUtility.getColor(context, R.color.gray));
                setBackground(dpHolder.itemContainer, dpHolder.rightContainer, data.bgType);

                dpHolder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The text is stored in afterTextChanged, so the value saved is the final
                        // text once the date dialog has written it.
                        list.get(position).hintText = s.toString();
                    }
                };
                dpHolder.pickerText.addTextChangedListener(dpHolder.watcher);
                break;
            case CHECKBOX_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_member_register_checkbox, parent, false);
                    cbHolder = new CheckBoxHolder(convertView);
                    convertView.setTag(cbHolder);
                } else {
                    cbHolder = (CheckBoxHolder) convertView.getTag();
                }
                cbHolder.label.setText(data.labelText);
                // Clearing the listener first keeps setChecked from firing the previous item's
                // listener and flipping that item's stored state.
                cbHolder.checkBox.setOnCheckedChangeListener(null);
                cbHolder.checkBox.setChecked(list.get(position).checked);
                // flag controls the detail button; newCheckBox(String) and newCheckBox(String,
                // listener) set it to true.
                cbHolder.btnDetail.setVisibility(data.flag ? View.VISIBLE : View.GONE);
                setBackground(cbHolder.itemContainer, cbHolder.rightContainer, data.bgType);
                cbHolder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        list.get(position).checked = b;
                    }
                });
                // Attached only when present, and to the whole row container rather than to the
                // box.
                if (data.clickListener != null) cbHolder.itemContainer.setOnClickListener(data.clickListener);
                break;
            case DETAIL_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_detail, parent, false);
                    dtHolder = new DetailHolder(convertView);
                    convertView.setTag(dtHolder);
                } else {
                    dtHolder = (DetailHolder) convertView.getTag();
                }
                dtHolder.leftIcon.setImageResource(data.leftIcon);
                dtHolder.label.setText(data.labelText);
                dtHolder.btnDetail.setVisibility(data.flag ? View.VISIBLE : View.GONE);
                // When editText is null the value text keeps whatever it showed before.
                if (data.editText != null) dtHolder.value.setText(data.editText);
                setBackground(dtHolder.itemContainer, dtHolder.rightContainer, data.bgType);
                break;
            case DEVICE_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_device, parent, false);
                    devHolder = new DeviceHolder(convertView);
                    convertView.setTag(devHolder);
                } else {
                    devHolder = (DeviceHolder) convertView.getTag();
                }
                devHolder.leftIcon.setImageResource(data.leftIcon);
                devHolder.label.setText(data.labelText);
                // For device rows flag is the toggle's on state, and the tag carries the item's
                // tag string to the click listener.
                devHolder.btnToggle.setChecked(data.flag);
                devHolder.btnToggle.setTag(data.tag);
                if (data.clickListener != null) devHolder.btnToggle.setOnClickListener(data.clickListener);
                // Device rows have no right container, so only the item background changes.
                setBackground(devHolder.itemContainer, null, data.bgType);
                break;
            case LINK_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_label_notice_link, parent, false);
                    hyperViewHolder = new HyperViewHolder(convertView);
                    convertView.setTag(hyperViewHolder);
                } else {
                    hyperViewHolder = (HyperViewHolder) convertView.getTag();
                }
                // The anchor's href is the item's hyperlink with the user token appended as a
                // query parameter; Html.fromHtml turns the string into styled text containing that
                // link.
                String hyperLink = "<a href=" + data.hyperlink + "?token=" + MemberHelper.getUserToken(context) + ">" + " 會員註銷申請</a>";
                hyperViewHolder.hyperLink.setText(Html.fromHtml(hyperLink));
                // A click does not follow the href: it passes a title, an empty string and the
                // hyperlink without the token to DataHolder.setWebViewParameters, then starts
                // DeleteAccountWebViewActivity.
                hyperViewHolder.hyperLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataHolder.getInstance().setWebViewParameters("會員註銷申請", "", data.hyperlink);
                        Intent intent = new Intent(context, DeleteAccountWebViewActivity.class);
                        context.startActivity(intent);
                    }
                });
                break;
            case NOTICE_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_label_notice_2, parent, false);

                    labelNoticeHolder = new LabelNoticeHolder(convertView);
                    convertView.setTag(labelNoticeHolder);
                } else {
                    labelNoticeHolder = (LabelNoticeHolder) convertView.getTag();
                }

                labelNoticeHolder.label.setText(data.labelText);
                break;
            case NOTICE_TITLE_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_label_notice_1, parent, false);

                    labelNoticeTitleHolder = new LabelNoticeTitleHolder(convertView);
                    convertView.setTag(labelNoticeTitleHolder);
                } else {
                    labelNoticeTitleHolder = (LabelNoticeTitleHolder) convertView.getTag();
                }

                labelNoticeTitleHolder.label.setText(data.labelText);
                break;
            case BUTTON_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_button, parent, false);
                    btnHolder = new ButtonHolder(convertView);
                    convertView.setTag(btnHolder);
                } else {
                    btnHolder = (ButtonHolder) convertView.getTag();
                }
                btnHolder.label.setText(data.labelText);
                setBackground(btnHolder.itemContainer, btnHolder.rightContainer, data.bgType);
                break;
            case TEXTVIEW_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_listitem_text, parent, false);
                    txtHolder = new TextViewHolder(convertView);
                    convertView.setTag(txtHolder);
                } else {
                    txtHolder = (TextViewHolder) convertView.getTag();
                }

                txtHolder.label.setText(data.labelText);
                txtHolder.hint.setText(data.hintText);
                setBackground(txtHolder.itemContainer, null, data.bgType);
                break;

            // Line and margin rows share the divider layout but are separate view types; line rows
            // only receive the light gray color.
            case SINGLE_LINE_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_signle_line, parent, false);
                    lineHolder = new LineHolder(convertView);
                    convertView.setTag(lineHolder);
                } else {
                    lineHolder = (LineHolder) convertView.getTag();
                }

                lineHolder.line.setBackgroundResource(R.color.light_gray);
                break;
            case MARGIN_TYPE:
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.view_signle_line, parent, false);
                    lineHolder = new LineHolder(convertView);
                    convertView.setTag(lineHolder);
                } else {
                    lineHolder = (LineHolder) convertView.getTag();
                }

                // A margin row becomes a white strip whose height is layoutHeight pixels; for
                // example, newBlank(20) gives a gap 20 pixels tall.
                lineHolder.line.setBackgroundColor(Color.WHITE);
                lineHolder.line.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, data.layoutHeight));
                break;
        }

        // For a type value outside 0 to 15, convertView is returned as given, which may be null.
        return convertView;
    }

    /**
     * Builds the gender dropdown for one anchor without showing it: a two-option list inside a
     * focusable PopupWindow as wide as the anchor. The caller shows it; picking an option writes
     * it to the anchor and to the item's editText, then dismisses the popup.
     */
    private void initSelectPopup(TextView tvGenderSelect, AdapterData adapterData) {
        mTypeLv = new ListView(context);
        final List<String> testData = Arrays.asList("男", "女");
        testDataAdapter = new ArrayAdapter<>(context, R.layout.item_popup_gender, testData);
        mTypeLv.setAdapter(testDataAdapter);

        mTypeLv.setDividerHeight(0);
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position1, long l) {
                String text = testData.get(position1);
                tvGenderSelect.setText(text);
                tvGenderSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                adapterData.editText = tvGenderSelect.getText().toString();
                typeSelectPopup.dismiss();
            }
        });

        // The last argument makes the popup focusable, and together with setOutsideTouchable a
        // touch outside it closes it.
        typeSelectPopup = new PopupWindow(mTypeLv, tvGenderSelect.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_corner);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        // However the popup closes, by a selection or by an outside touch, the anchor arrow is set
        // back to pointing down.
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
                tvGenderSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            }
        });
    }

    /**
     * Builds the city dropdown from PublicData.addr_city. Picking a city stores its list index in
     * the city text's tag, which the area selector needs.
     */
    private void initCitySelectPopup(TextView tvCitySelect, TextView tvAreaSelect, AdapterData adapterData) {
        mTypeLv = new ListView(context);

        final List<String> testData = Arrays.asList(PublicData.addr_city);
        testDataAdapter = new ArrayAdapter<>(context, R.layout.item_popup_gender, testData);
        mTypeLv.setAdapter(testDataAdapter);

        mTypeLv.setDividerHeight(0);
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position1, long l) {
                String text = testData.get(position1);
                // Picking a different city empties the area text and the item's editText, since
                // the area number stored before belongs to the old city; picking the same city
                // keeps both.
                if (!tvCitySelect.getText().equals(text)) {//如果縣市有改變
                    tvAreaSelect.setText("");//鄉鎮市區欄位clear
                    adapterData.editText = "";
                }
                // The tag is the index into addr_city, stored as an Integer.
                tvCitySelect.setTag(position1);
                tvCitySelect.setText(testData.get(position1));
                tvCitySelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);

                typeSelectPopup.dismiss();
            }
        });

        typeSelectPopup = new PopupWindow(mTypeLv, tvCitySelect.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_corner);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
                tvCitySelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            }
        });
    }

    /**
     * Builds the area dropdown for the city at idx; idx must be a valid index into both
     * PublicData.addr_area and PublicData.addr_areaNum.
     */
    private void initAreaSelectPopup(TextView tvAreaSelect, AdapterData adapterData, int idx) {
        mTypeLv = new ListView(context);
        final List<String> testData = Arrays.asList(PublicData.addr_area[idx]);
        testDataAdapter = new ArrayAdapter<>(context, R.layout.item_popup_gender, testData);
        mTypeLv.setAdapter(testDataAdapter);

        mTypeLv.setDividerHeight(0);
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position1, long l) {
                String text = testData.get(position1);
                tvAreaSelect.setText(text);
                tvAreaSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                // The item stores the area number, not the name shown: position 0 under city index
                // 2 stores addr_areaNum[2][0]. So for city rows editText holds an area number, or
                // "" after the city changes.
                adapterData.editText = PublicData.addr_areaNum[idx][position1];
                typeSelectPopup.dismiss();
            }
        });
        typeSelectPopup = new PopupWindow(mTypeLv, tvAreaSelect.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_corner);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
                tvAreaSelect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            }
        });
    }


    /**
     * Applies row divider backgrounds by mode, skipping item or right when it is null. TOP_LINE,
     * INNER_LINE, BOTTOM_LINE and TWO_LINE set drawables; NO_LINE and any other value change
     * nothing, so the background from the layout or from the recycled row stays.
     */
    private void setBackground(ViewGroup item, ViewGroup right, int mode) {
        switch (mode) {
            case TOP_LINE:
                if (item != null) item.setBackgroundResource(R.drawable.bg_listitem_top_line);
                if (right != null) right.setBackgroundResource(R.drawable.bg_listitem_inner_line);
                break;
            case INNER_LINE:
                if (item != null) item.setBackgroundResource(R.drawable.bg_white);
                if (right != null) right.setBackgroundResource(R.drawable.bg_listitem_inner_line);
                break;
            case BOTTOM_LINE:
                if (item != null) item.setBackgroundResource(R.drawable.bg_listitem_underline);
                if (right != null) right.setBackgroundResource(android.R.color.transparent);
                break;
            case TWO_LINE:
                if (item != null) item.setBackgroundResource(R.drawable.bg_listitem_two_line);
                if (right != null) right.setBackgroundResource(android.R.color.transparent);
                break;
        }
    }

    /**
     * Value an item can carry through setOption and getOption.
     */
    public enum MemberOptions {
        Password, Mobile
    }

    /**
     * Data for one row. type selects the layout, and the other fields take type-specific meanings;
     * flag, for instance, means enabled for edit rows, a visible detail button for checkbox and
     * detail rows, and the on state for device rows. The fields are private: the static factories
     * set them, and getView and its listeners update editText, hintText and checked from user
     * input.
     */
    public static class AdapterData {

        private int type;
        /**
         * hintText is the hint for edit rows, the second text for text rows and the shown date for
         * date rows.
         */
        private String labelText, hintText, tag;
        private boolean flag;
        /**
         * Written by the checkbox listener and read back through isChecked.
         */
        private boolean checked = false;
        /**
         * leftIcon is a drawable resource id (or NO_LEFT_ICON for edit rows), inputType goes to
         * EditText.setInputType, and bgType is one of the line modes handled by setBackground.
         */
        private int leftIcon, inputType, bgType;
        private View.OnClickListener clickListener;
        /**
         * Holds the typed text for edit rows, the value for detail rows, the choice for gender
         * rows and the area number for city rows.
         */
        private String editText;
        private ValuePicker valuePicker;
        private String[] pickerValues;
        /**
         * Optional replacement for the edit row's default watcher.
         */
        private TextWatcher watcher;
        private MemberOptions option;
        /**
         * Pixel height, used only by margin rows.
         */
        private int layoutHeight;

        /**
         * hyperlink is the base address for the link row, to which getView appends the token.
         */
        private String hyperlink, labelText2;
        /**
         * Color resource, used only by label rows.
         */
        private int textColorID;

        public void setWatcher(TextWatcher watcher) {
            this.watcher = watcher;
        }

        public void setTextColorID(int textColorID) {
            this.textColorID = textColorID;
        }

        /**
         * Returns this so the call can be chained onto a factory.
         */
        public AdapterData setOption(MemberOptions option) {
            this.option = option;
            return this;
        }

        public MemberOptions getOption() {
            return option;
        }

        public void setPickerValues(String[] pickerValues) {
            this.pickerValues = pickerValues;
        }

        public void setHintText(String hintText) {
            this.hintText = hintText;
        }

        public void setEditText(String editText) {
            this.editText = editText;
        }

        /**
         * Always returns -1, whatever the fields hold.
         */
        public int getSelectedIndex() {
            return -1;
        }

        public String getTag() {
            return this.tag;
        }

        public boolean isChecked() {
            return this.checked;
        }

        public String getEditText() {
            return editText;
        }

        public String getHintText() {
            return hintText;
        }

        public int getLayoutHeight() {
            return layoutHeight;
        }

        public void setLayoutHeight(int layoutHeight) {
            this.layoutHeight = layoutHeight;
        }


        public static AdapterData newLabelText(String labelText) {
            AdapterData lt = new AdapterData();
            lt.type = LABEL_TYPE;
            lt.labelText = labelText;
            // Default label color when none is given.
            lt.textColorID = R.color.colorAccent;
            return lt;
        }

        public static AdapterData newLabelText(String labelText, int textColorID) {
            AdapterData lt = new AdapterData();
            lt.type = LABEL_TYPE;
            lt.labelText = labelText;
            lt.textColorID = textColorID;
            return lt;
        }

        /**
         * Only the link is stored; the row's text comes from the fixed anchor text built in
         * getView.
         */
        public static AdapterData newHyperText(String link) {
            AdapterData lt = new AdapterData();
            lt.type = LINK_TYPE;
            lt.hyperlink = link;
            return lt;
        }

        public static AdapterData newNoticeText(String labelText) {
            AdapterData lt = new AdapterData();
            lt.type = NOTICE_TYPE;
            lt.labelText = labelText;
            return lt;
        }

        public static AdapterData newNoticeTitleText(String labelText) {
            AdapterData lt = new AdapterData();
            lt.type = NOTICE_TITLE_TYPE;
            lt.labelText = labelText;
            return lt;
        }

        /**
         * Enabled edit row (flag true) with a hint, an icon, an input type and a background mode,
         * and no preset text.
         */
        public static AdapterData newEditText(String labelText, String hintText, int leftIcon, int inputType, int bgType) {
            AdapterData et = new AdapterData();
            et.type = EDIT_TYPE;
            et.labelText = labelText;
            et.hintText = hintText;
            et.leftIcon = leftIcon;
            et.inputType = inputType;
            et.bgType = bgType;
            et.flag = true;
            return et;
        }

        /**
         * Security variant; myOnClick is attached to the trailing button when the row's view is
         * first inflated.
         */
        public static AdapterData newLoginEditText(String labelText, String hintText, int leftIcon, int inputType, int bgType, View.OnClickListener myOnClick) {
            AdapterData et = new AdapterData();
            et.type = EDIT_SECURITY_TYPE;
            et.labelText = labelText;
            et.hintText = hintText;
            et.leftIcon = leftIcon;
            et.inputType = inputType;
            et.bgType = bgType;
            et.flag = true;
            et.clickListener = myOnClick;
            return et;
        }

        /**
         * Gender row with an INNER_LINE background; editText starts with the given value and is
         * replaced when the dropdown opens or an option is picked.
         */
        public static AdapterData newPopupWindow(String labelText, int leftIcon, String editText) {
            AdapterData pw = new AdapterData();
            pw.type = POPUP_WINDOW_TYPE;
            pw.labelText = labelText;
            pw.leftIcon = leftIcon;
            pw.editText = editText;
            pw.bgType = INNER_LINE;
            pw.flag = true;
            return pw;
        }

        /**
         * City/area row; NO_LINE means setBackground leaves its backgrounds as they are.
         */
        public static AdapterData newCityArea(String labelText, int leftIcon, String editText) {
            AdapterData et = new AdapterData();
            et.type = CITY_AREA_TYPE;
            et.labelText = labelText;
            et.leftIcon = leftIcon;
            et.editText = editText;
            et.bgType = NO_LINE;
            et.flag = true;
            return et;
        }



        /**
         * Enabled edit row with preset text and no hint.
         */
        public static AdapterData newEditText(String labelText, int leftIcon, int inputType, int bgType, String editText) {
            AdapterData et = new AdapterData();
            et.type = EDIT_TYPE;
            et.labelText = labelText;
            et.leftIcon = leftIcon;
            et.inputType = inputType;
            et.bgType = bgType;
            et.editText = editText;
            et.flag = true;
            return et;
        }

        /**
         * Enabled edit row with a hint and preset text. leftIcon stays 0 rather than NO_LEFT_ICON,
         * so getView still passes it to setImageResource.
         */
        public static AdapterData newEditText(String labelText, String hintText, int inputType, int bgType, String editText) {
            AdapterData et = new AdapterData();
            et.type = EDIT_TYPE;
            et.labelText = labelText;
            et.hintText = hintText;
            et.inputType = inputType;
            et.bgType = bgType;
            et.editText = editText;
            et.flag = true;
            return et;
        }

        /**
         * Same as the preset-text factory, but flag is false, so getView disables the field.
         */
        public static AdapterData newDisabledEditText(String labelText, int leftIcon, int inputType, int bgType, String editText) {
            AdapterData et = new AdapterData();
            et.type = EDIT_TYPE;
            et.labelText = labelText;
            et.leftIcon = leftIcon;
            et.inputType = inputType;
            et.bgType = bgType;
            et.editText = editText;
            et.flag = false;
            return et;
        }

        /**
         * Disabled edit row that shows only a hint.
         */
        public static AdapterData newDisabledEditText(String labelText, String hintText, int leftIcon, int inputType, int bgType) {
            AdapterData et = new AdapterData();
            et.type = EDIT_TYPE;
            et.labelText = labelText;
            et.hintText = hintText;
            et.leftIcon = leftIcon;
            et.inputType = inputType;
            et.bgType = bgType;
            et.flag = false;
            return et;
        }

        //TextView 不可編輯
        public static AdapterData newTextView(String labelText, String hintText, int bgType) {
            AdapterData txt = new AdapterData();
            txt.type = TEXTVIEW_TYPE;
            txt.labelText = labelText;
            txt.hintText = hintText;
            txt.bgType = bgType;
            txt.flag = false;
            return txt;
        }

        /**
         * Date row; hintText is the text shown until a date is picked, and afterwards it holds the
         * picked date.
         */
        public static AdapterData newDatePicker(String labelText, int leftIcon, int bgType, String hintText) {
            AdapterData dp = new AdapterData();
            dp.type = DATE_PICKER_TYPE;
            dp.labelText = labelText;
            dp.leftIcon = leftIcon;
            dp.bgType = bgType;
            dp.hintText = hintText;
            return dp;
        }

        /**
         * Unchecked checkbox row with a TWO_LINE background and the detail button shown.
         */
        public static AdapterData newCheckBox(String labelText) {
            AdapterData cb = new AdapterData();
            cb.labelText = labelText;
            cb.type = CHECKBOX_TYPE;
            cb.checked = false;
            cb.bgType = TWO_LINE;
            cb.flag = true; //是否有detail頁
            return cb;
        }

        /**
         * Same as above, plus a click listener that getView sets on the whole row container.
         */
        public static AdapterData newCheckBox(String labelText, View.OnClickListener clickListener) {
            AdapterData cb = new AdapterData();
            cb.labelText = labelText;
            cb.type = CHECKBOX_TYPE;
            cb.checked = false;
            cb.bgType = TWO_LINE;
            cb.flag = true;
            cb.clickListener = clickListener;
            return cb;
        }

        /**
         * Fully specified checkbox row; hasDetail becomes flag.
         */
        public static AdapterData newCheckBox(String labelText, boolean checked, int bgType, boolean hasDetail) {
            AdapterData cb = new AdapterData();
            cb.labelText = labelText;
            cb.type = CHECKBOX_TYPE;
            cb.checked = checked;
            cb.bgType = bgType;
            cb.flag = hasDetail;
            return cb;
        }

        /**
         * Detail row without a value; flag shows or hides the detail button.
         */
        public static AdapterData newDetail(String labelText, int leftIcon, int bgType, boolean flag) {
            AdapterData lt = new AdapterData();
            lt.type = DETAIL_TYPE;
            lt.labelText = labelText;
            lt.leftIcon = leftIcon;
            lt.bgType = bgType;
            lt.flag = flag;
            return lt;
        }

        /**
         * valueText is stored in editText and shown in the value text.
         */
        public static AdapterData newDetail(String labelText, int leftIcon, int bgType, boolean flag, String valueText) {
            AdapterData lt = new AdapterData();
            lt.type = DETAIL_TYPE;
            lt.labelText = labelText;
            lt.leftIcon = leftIcon;
            lt.bgType = bgType;
            lt.flag = flag;
            lt.editText = valueText;
            return lt;
        }

        /**
         * isOn becomes flag, the toggle's state, and tag is set on the toggle itself.
         */
        public static AdapterData newDevice(String labelText, int leftIcon, int bgType, boolean isOn, View.OnClickListener listener, String tag) {
            AdapterData dv = new AdapterData();
            dv.type = DEVICE_TYPE;
            dv.labelText = labelText;
            dv.leftIcon = leftIcon;
            dv.bgType = bgType;
            dv.flag = isOn;
            dv.clickListener = listener;
            dv.tag = tag;
            return dv;
        }

        /**
         * Button row: the adapter applies only the label and the background and sets no click
         * handler.
         */
        public static AdapterData newButton(String labelText, int bgType) {
            AdapterData bt = new AdapterData();
            bt.type = BUTTON_TYPE;
            bt.labelText = labelText;
            bt.bgType = bgType;
            return bt;
        }

        /**
         * Light gray divider row.
         */
        public static AdapterData newLine() {
            AdapterData dv = new AdapterData();
            dv.type = SINGLE_LINE_TYPE;
            return dv;
        }

        /**
         * Blank white row that is layoutHeight pixels tall.
         */
        public static AdapterData newBlank(int layoutHeight) {
            AdapterData dv = new AdapterData();
            dv.type = MARGIN_TYPE;
            dv.layoutHeight = layoutHeight;
            return dv;
        }
    }

    /**
     * Holder for label rows; ButterKnife.bind fills its field through the matching ViewBinding
     * class.
     */
    public static class LabelHolder {

        @BindView(R.id.label)
        TextView label;

        public LabelHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for both edit row types; the trailing button exists in every edit row but is
     * configured only for security rows.
     */
    public static class EditHolder {
        @BindView(R.id.img_left_icon)
        ImageView leftIcon;

        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.edit_text)
        EditText editText;

        @BindView(R.id.item_container)
        RelativeLayout itemContainer;

        @BindView(R.id.right_container)
        LinearLayout rightContainer;

        @BindView(R.id.btn_trailing)
        Button btnTrailing;

        /**
         * The listener currently attached to editText, kept so that getView can remove it when the
         * view is reused for another position.
         */
        TextWatcher watcher;

        public EditHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for city/area rows; the city text's tag carries the chosen city index between the two
     * dropdowns.
     */
    public static class CityAreaViewHolder {
        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.img_left_icon)
        ImageView imgLeftIcon;

        @BindView(R.id.tv_city_select)
        TextView tvCitySelect;

        @BindView(R.id.tv_area_select)
        TextView tvAreaSelect;

        @BindView(R.id.right_container)
        RelativeLayout rightContainer;

        @BindView(R.id.item_container)
        RelativeLayout itemContainer;

        public CityAreaViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for date rows. Its click handler on the picker text, wired through its binding, first
     * asks the user to confirm a warning and only after that opens the date dialog.
     */
    public static class DatePickerHolder {

        /**
         * Kept per holder, so every newly inflated date row starts with the warning again.
         * Cancelling leaves it true, and the next tap shows the warning once more.
         */
        private boolean isFirstTimeTypeBDay = true;

        @BindView(R.id.img_left_icon)
        ImageView leftIcon;

        @BindView(R.id.label)
        TextView label;

        @OnClick(R.id.picker_text)
        public void setPickerText() {
            if (isFirstTimeTypeBDay) {
                UniUtility.showCommonDialog(context, context.getString(R.string.warning_bday_cannot_modify), new DialogConfirmDlg.Callback() {
                    @Override
                    public void onConfirm() {
                        isFirstTimeTypeBDay = false;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                // When mClass is RegisterActivity or BoundActivity, context must be that activity.
                // The cast hands showImg a listener that opens the date dialog, colors the text
                // and hides the clicked view; any other class, or null, opens the dialog directly.
                if (mClass != null && mClass == RegisterActivity.class) {
                    ((RegisterActivity) context).showImg(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UniUtility.showDatePickerDialog(context, pickerText);
                            pickerText.setTextColor(UniUtility.getColor(context, R.color.colorAccent));
                            v.setVisibility(View.GONE);
                        }
                    });
                } else if (mClass != null && mClass == BoundActivity.class) {
                    ((BoundActivity) context).showImg(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UniUtility.showDatePickerDialog(context, pickerText);
                            pickerText.setTextColor(UniUtility.getColor(context, R.color.colorAccent));
                            v.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // The dialog writes the picked date into pickerText, which fires the watcher
                    // getView attached and stores the date in the item's hintText.
                    UniUtility.showDatePickerDialog(context, pickerText);
                    pickerText.setTextColor(UniUtility.getColor(context, R.color.colorAccent));
                }
            }
        }

        @BindView(R.id.picker_text)
        TextView pickerText;

        @BindView(R.id.item_container)
        RelativeLayout itemContainer;

        @BindView(R.id.right_container)
        LinearLayout rightContainer;

        /**
         * Activity context, cast in setPickerText when mClass matches one of the two activities.
         */
        private Context context;
        private Class mClass;
        /**
         * Same role as EditHolder.watcher, here for the picker text.
         */
        TextWatcher watcher;

        /**
         * Leaves mClass null, so setPickerText opens the dialog directly once the warning is
         * confirmed.
         */
        public DatePickerHolder(Context context, View view) {
            this.context = context;
            ButterKnife.bind(this, view);
        }

        public DatePickerHolder(Context context, View view, Class mClass) {
            this.context = context;
            this.mClass = mClass;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a generic value picker row; clicks on the picker text open a picker dialog over
     * displayValues.
     */
    public static class CommonPickerHolder {
        @BindView(R.id.img_left_icon)
        ImageView leftIcon;

        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.picker_text)
        TextView pickerText;

        @BindView(R.id.item_container)
        RelativeLayout itemContainer;

        @BindView(R.id.right_container)
        LinearLayout rightContainer;

        private Context context;
        private String[] displayValues;
        private String hint;
        private ValuePicker valuePicker;
        TextWatcher watcher;

        public CommonPickerHolder(Context context, View view, String[] displayValues, String hint) {
            this.context = context;
            this.displayValues = displayValues;
            this.hint = hint;
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.picker_text)
        public void setPickerText() {
            // Uses the overload that takes a ValuePicker when one is set, and the plain overload
            // otherwise.
            if (valuePicker != null)
                UniUtility.showCommonPickerDialog(context, pickerText, displayValues, valuePicker);
            else
                UniUtility.showCommonPickerDialog(context, pickerText, displayValues);

            // hint takes the picker text as it stands right after the dialog call.
            hint = pickerText.getText().toString();
        }
    }

    /**
     * Holder for checkbox rows; the containers are typed as ViewGroup, so the layout may use any
     * container class for them.
     */
    public static class CheckBoxHolder {
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        @BindView(R.id.text_label)
        TextView label;

        @BindView(R.id.btn_detail)
        ImageButton btnDetail;

        @BindView(R.id.item_container)
        ViewGroup itemContainer;

        @BindView(R.id.right_container)
        ViewGroup rightContainer;

        public CheckBoxHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for detail rows; value shows the item's editText when it has one.
     */
    public static class DetailHolder {

        @BindView(R.id.img_left_icon)
        ImageView leftIcon;

        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.value_text)
        TextView value;

        @BindView(R.id.item_container)
        RelativeLayout itemContainer;

        @BindView(R.id.right_container)
        LinearLayout rightContainer;

        @BindView(R.id.btn_detail)
        ImageButton btnDetail;

        public DetailHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for device rows; it has no right container.
     */
    public static class DeviceHolder {

        @BindView(R.id.img_left_icon)
        ImageView leftIcon;

        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.btn_toggle)
        ToggleButton btnToggle;

        @BindView(R.id.item_container)
        ViewGroup itemContainer;

        public DeviceHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for button rows: a label plus the two containers that setBackground styles.
     */
    public static class ButtonHolder {

        @BindView(R.id.item_container)
        RelativeLayout itemContainer;

        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.right_container)
        LinearLayout rightContainer;

        public ButtonHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class LabelNoticeHolder {
        @BindView(R.id.label)
        TextView label;

        public LabelNoticeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class LabelNoticeTitleHolder {
        @BindView(R.id.label)
        TextView label;

        public LabelNoticeTitleHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the link row; label1 and label2 are bound, but getView writes only hyperLink.
     */
    public static class HyperViewHolder {

        @BindView(R.id.label_1)
        TextView label1;

        @BindView(R.id.label_2)
        TextView label2;

        @BindView(R.id.hyper_link)
        TextView hyperLink;

        public HyperViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for gender rows; tvGenderSelect is both the dropdown anchor and the place the picked
     * option is shown.
     */
    public static class PopupWindowViewHolder {
        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.img_left_icon)
        ImageView imgLeftIcon;

        @BindView(R.id.tv_gender_select)
        TextView tvGenderSelect;

        @BindView(R.id.right_container)
        RelativeLayout rightContainer;

        @BindView(R.id.item_container)
        RelativeLayout itemContainer;

        public PopupWindowViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for read-only text rows; hint shows the item's hintText.
     */
    public static class TextViewHolder {
        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.hint)
        TextView hint;

        @BindView(R.id.item_container)
        RelativeLayout itemContainer;

        public TextViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Shared by line and margin rows, which differ only in how getView styles the line.
     */
    public static class LineHolder {

        @BindView(R.id.line)
        View line;

        public LineHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Background modes for setBackground and AdapterData.bgType. NO_LINE has no case there, so it
     * leaves backgrounds as they are.
     */
    public static final int TOP_LINE = 0;
    public static final int INNER_LINE = 1;
    public static final int BOTTOM_LINE = 2;
    public static final int TWO_LINE = 3;
    public static final int NO_LINE = 4;
}
