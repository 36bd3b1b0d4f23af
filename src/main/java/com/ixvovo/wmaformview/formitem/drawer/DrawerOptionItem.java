/*
 * Shows a titled list of options inside the drawer and tracks which option ids are chosen, in
 * single or multiple mode. setOptionInfoList builds one SelectionItem per OptionInfo into the
 * inner FormView, and each item's select callback updates selectedIds through selectSingleItem or
 * setMultiItemSelected. show copies selectedIds into savedSelectedIds so the negative button can
 * roll back to that snapshot, while the positive button drops the snapshot and passes selectedIds
 * to its listener. In multiple mode the select-all and deselect-all buttons are kept in step with
 * how many ids are chosen.
 */
package com.ixvovo.wmaformview.formitem.drawer;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.annimon.stream.IntStream;
import com.google.gson.Gson;
import com.ixvovo.wmaformview.FormView;
import com.ixvovo.wmaformview.R;
import com.ixvovo.wmaformview.adapter.FormViewAdapter;
import com.ixvovo.wmaformview.formitem.FormItemView;
import com.ixvovo.wmaformview.model.drawer.OptionInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/*
 * 下拉選單塞入DrawerLayout容器中
 * 若塞入單選類型數值，selectedIds則最多保留一筆data
 * */
public class DrawerOptionItem extends FormItemView {

    private TextView titleView;
    private TextView leftButton;        //左方按鈕
    private TextView rightButton;       //右方按鈕
    private TextView selectAllButton;
    private TextView deselectAllButton;
    private ConstraintLayout multiSelectLayout;

    private FormView formView;
    private FormViewAdapter adapter;
    private Context context;

    @SelectionMode
    private int selectionMode;                      //選擇類型 (單/多)

    private List<OptionInfo> optionInfoList;        //下拉選單item選項
    /**
     * Ids of the options currently marked. In single mode it holds at most one entry.
     * getSelectedIds returns this same list object, so callers see later changes to it.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Snapshot of selectedIds taken in show. The negative button copies it back into selectedIds,
     * and the positive button clears it.
     */
    private List<String> savedSelectedIds = new ArrayList<>();

    public DrawerOptionItem(Context context, String title, String negativeTxt, String positiveTxt, String deselectAllTxt, String selectAllTxt, int selectionMode) {
        super(context);
        this.context = context;
        titleView = getView().findViewById(R.id.tv_title);
        leftButton = getView().findViewById(R.id.btn_left);
        rightButton = getView().findViewById(R.id.btn_right);
        multiSelectLayout = getView().findViewById(R.id.btn_multiselect_layout);
        deselectAllButton = getView().findViewById(R.id.btn_deselect_all);
        selectAllButton = getView().findViewById(R.id.btn_select_all);
        formView = getView().findViewById(R.id.form_view);

        adapter = new FormViewAdapter();

        titleView.setText(title);
        leftButton.setText(negativeTxt);
        rightButton.setText(positiveTxt);
        deselectAllButton.setText(deselectAllTxt);
        selectAllButton.setText(selectAllTxt);

        selectAllButton.setOnClickListener(v -> selectAll());
        deselectAllButton.setOnClickListener(v -> deselectAll());

        this.selectionMode = selectionMode;
        // Hides the select-all row in single mode before the view is first shown.
        updateLayoutVisibility();

        // Starts hidden. show is the way in, and it also records the snapshot.
        hide();
    }

    private void updateLayoutVisibility() {
        multiSelectLayout.setVisibility(selectionMode == SINGLE_SELECT ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.formview_item_drawer_option;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    public List<OptionInfo> getOptionInfoList() {
        return optionInfoList;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public void hide() {
        getView().setVisibility(View.GONE);
    }

    //設置Negative Button標題及點擊事件
    public DrawerOptionItem setNegativeButton(String buttonText, OnNegativeButtonListener listener) {
        leftButton.setText(buttonText);
        // Cancel copies the snapshot back into selectedIds. It then redraws every item's mark from
        // that list so the screen matches the rolled-back state.
        leftButton.setOnClickListener(v -> {
            hide();
            selectedIds.clear();
            selectedIds.addAll(savedSelectedIds);
            // Clearing the snapshot lets the next show start a fresh one instead of appending to
            // this one.
            savedSelectedIds.clear();

            Log.d("selectedIds", new Gson().toJson(selectedIds));
            restoreSelection(selectedIds);

            listener.onClick();
        });
        return this;
    }

    public DrawerOptionItem setOptionInfoList(List<OptionInfo> optionInfoList) {
        this.optionInfoList = optionInfoList;
        // The items must be in the adapter before selectAll runs, because selectAll walks adapter
        // positions to collect ids.
        addSelectionItems(optionInfoList);
        formView.setAdapter(adapter);
        // Multiple mode starts with every option chosen. Single mode starts with none.
        if (selectionMode == MULTIPLE_SELECT) {
            selectAll();
        }
        return this;
    }

    //設置Positive Button標題及點擊事件
    public DrawerOptionItem setPositiveButton(String buttonText, OnPositiveButtonListener listener) {
        rightButton.setText(buttonText);
        rightButton.setOnClickListener(v -> {
            hide();
            // Confirm keeps selectedIds as they are and drops the snapshot. The listener receives
            // the live list.
            savedSelectedIds.clear();
            listener.onClick(selectionMode, selectedIds);
        });
        return this;
    }

    public DrawerOptionItem setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        updateLayoutVisibility();
        return this;
    }

    public void show() {
        getView().setVisibility(View.VISIBLE);
        // Appends instead of replacing, so it relies on the last confirm or cancel having cleared
        // the snapshot. Example: with [a,b] selected, show gives a snapshot of [a,b]; if the user
        // changes the choice to [c] and then cancels, [a,b] is restored.
        savedSelectedIds.addAll(selectedIds);
    }

    //顯示(取消全選)按鈕
    public void showBtnDeselectAll(boolean show) {
        deselectAllButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //顯示(全選)按鈕
    public void showBtnSelectAll(boolean show) {
        selectAllButton.setVisibility(show ? View.VISIBLE : View.GONE);
        ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) deselectAllButton.getLayoutParams();
        // With the select-all button gone, a bias of 1.0 pushes deselect-all to the end of its
        // row. With select-all shown, a bias of 0.0 keeps deselect-all at the start.
        cl.horizontalBias = show ? 0.0f : 1.0f;
        deselectAllButton.setLayoutParams(cl);
    }

    //單選
    private void selectSingleItem(String selectedId) {
        // Returns early, leaving selectedIds unchanged, when the tapped id is already the stored
        // choice.
        if (selectedId != null) {
            if (selectedIds.size() > 0) {
                if (selectedId.equals(selectedIds.get(0))) return;
            }
        }
        // Finds the previous choice's adapter position from its id and clears its mark.
        if (selectedIds.size() > 0) {
            int ogFirstPos = adapter.getFirstPosition(selectedIds.get(0));
            ((SelectionItem) adapter.getItemView(ogFirstPos)).setBtnSelect(false);
        }
        if (selectedId != null) {
            int newFirstPos = adapter.getFirstPosition(selectedId);
            ((SelectionItem) adapter.getItemView(newFirstPos)).setBtnSelect(true);
        }
        // Resetting the list keeps it to a single id in single mode.
        selectedIds.clear();
        selectedIds.add(selectedId);
    }

    //點擊single item時選中/取消選中
    private void setMultiItemSelected(String selectedId, boolean isSelected) {
        // SelectionItem calls back before flipping its own mark, so isSelected still reports the
        // old state here. This check keeps the same id from being added twice.
        if (isSelected) {
            int pos = adapter.getFirstPosition(selectedId);
            if (!((SelectionItem) adapter.getItemView(pos)).isSelected()) {
                selectedIds.add(selectedId);
            }
        } else {
            // remove(Object) drops the first matching id and does nothing if the id is absent.
            selectedIds.remove(selectedId);
        }
    }

    //將選項列表加入selection item中，用於選中後的回饋處理
    private void addSelectionItems(List<OptionInfo> optionInfoList) {
        for (OptionInfo info : optionInfoList) {
            SelectionItem selectionItem = new SelectionItem(context, info.getId(), info.getTitle());
            selectionItem.setTag(info.getId());
            selectionItem.setOnSelectListener((id, isSelected) -> {
                // selectionMode is read at tap time, so a later setSelectionMode changes how
                // existing items behave.
                if (selectionMode == MULTIPLE_SELECT) {
                    setMultiItemSelected(id, isSelected);
                    updateSelectAllButtons();
                } else {
                    selectSingleItem(id);
                }
            });
            adapter.add(selectionItem);
        }
    }

    private void updateSelectAllButtons() {
        // When all options are chosen, select-all is hidden and deselect-all is shown. When none
        // are chosen, select-all is shown and deselect-all is hidden. When some are chosen, both
        // are shown. Example: 5 options with 2 chosen shows both buttons.
        if (optionInfoList.size() == selectedIds.size()) {
            showBtnSelectAll(false);
        } else {
            int selectedCount = selectedIds.size();
            showBtnSelectAll(true);
            if (selectedCount == 0) {
                showBtnDeselectAll(false);
                return;
            }
        }
        showBtnDeselectAll(true);
    }

    //重新選取復原選取項目
    private void restoreSelection(List<String> selectedIds) {
        // For each adapter position, clears the mark and sets it again only if that item's id is
        // in the given list.
        IntStream.range(0, adapter.getCount()).forEach(index -> {
            ((SelectionItem) adapter.getItemView(index)).setBtnSelect(false);
            for (String id : selectedIds) {
                if (id.equals(((SelectionItem) adapter.getItemView(index)).getId())) {
                    ((SelectionItem) adapter.getItemView(index)).setBtnSelect(true);
                    break;
                }
            }
        });
        updateSelectAllButtons();
    }

    private void selectAll() {
        // Clears first so the ids are rebuilt in adapter order with no duplicates.
        selectedIds.clear();
        IntStream.range(0, adapter.getCount()).forEach(index -> {
            ((SelectionItem) adapter.getItemView(index)).setBtnSelect(true);
            selectedIds.add(((SelectionItem) adapter.getItemView(index)).getId());
        });
        updateSelectAllButtons();
    }

    private void deselectAll() {
        // Sets the buttons directly, since the result for an empty selection is already known.
        showBtnSelectAll(true);
        showBtnDeselectAll(false);
        selectedIds.clear();
        IntStream.range(0, adapter.getCount()).forEach(index ->
                ((SelectionItem) adapter.getItemView(index)).setBtnSelect(false));
    }

    public interface OnNegativeButtonListener {
        void onClick();
    }

    public interface OnPositiveButtonListener {
        void onClick(int selectionMode, List<String> selectedIds);
    }

    //選單選項類型的annotation只允許單選或多選的其中一種
    @IntDef({SINGLE_SELECT, MULTIPLE_SELECT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectionMode {
    }

    /**
     * These are the values SelectionMode allows. Any other value shows the select-all row, like
     * multiple mode, but taps are handled as in single mode.
     */
    public static final int SINGLE_SELECT = 1;
    public static final int MULTIPLE_SELECT = 2;
}
