/*
 * Builds a whiteboard toolbar popup for picking a shape tool from three icon grids: recent shapes,
 * basic shapes and flow-chart shapes, all drawn from the static sItemMap table. The constructor
 * creates the three adapters, looks up views in the inflated content view and applies the initial
 * collapsed "show less" state. showLessOrMoreView switches the popup between collapsed and
 * expanded layouts, and checkRecentView decides whether the recent grid appears. Each edit in the
 * search box runs doSearch, which filters both category grids by their localized accessibility
 * label. afterShow loads recent shape values from the annotation manager, and tapping any grid
 * item selects that value in all three adapters and forwards it to the listener set by
 * setListener.
 */
package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.popup.BaseToolbarPopup;
import com.belrozo.annotate.popup.icon.ShapeIconViewAdapter;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ListUtil;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.ZmDisplayUtil;
import us.zoom.proguard.rv;
import us.zoom.proguard.w1;
import us.zoom.videomeetings.R;

/**
 * Also serves as the click listener for the two section headers, the more/less toggle and the
 * search clear icon.
 */
public class ShapePopup extends BaseToolbarPopup implements IToolbarPopup, View.OnClickListener {

    /**
     * Shape values in this class are AnnoToolType ordinals, so they follow the declaration order
     * of that enum.
     */
    public final static int RECTANGLE = AnnoToolType.ANNO_TOOL_TYPE_AUTO_RECTANGLE.ordinal();

    /**
     * Lookups by value (setRecentData, getToolbarResIdByShapeType,
     * getToolbarContentDesByShapeType) scan rows in order and use the first match, and row order
     * within a category is the grid display order.
     */
    public final static int[][] sItemMap = new int[][]{ // {类型,value, 图标，无障碍文案}
            {1, RECTANGLE, R.drawable.zm_ic_whiteboard_shape_rectangle, R.string.zm_whiteboard_accessibility_rectangle_289013},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ROUNDEDRECTANGLE.ordinal(), R.drawable.zm_ic_whiteboard_shape_rounded_square, R.string.zm_whiteboard_accessibility_rounded_square_401903},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ELLIPSE.ordinal(), R.drawable.zm_ic_whiteboard_shape_circle, R.string.zm_whiteboard_accessibility_circle_289013},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DIAMOND.ordinal(), R.drawable.zm_ic_whiteboard_shape_diamond, R.string.zm_whiteboard_accessibility_diamond_289013},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_TRIANGLE.ordinal(), R.drawable.zm_ic_whiteboard_shape_triganle, R.string.zm_whiteboard_accessibility_triangle_289013},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_HEXAGON.ordinal(), R.drawable.zm_ic_whiteboard_shape_hexagon, R.string.zm_whiteboard_accessibility_hexagon_401903},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_CLOUD.ordinal(), R.drawable.zm_ic_whiteboard_shape_cloud, R.string.zm_whiteboard_accessibility_cloud_401903},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ARROW_LEFT_RIGHT.ordinal(), R.drawable.zm_ic_whiteboard_shape_arrow_right_left, R.string.zm_whiteboard_accessibility_arrow_left_right_401903},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ARROW_RIGHT.ordinal(), R.drawable.zm_ic_whiteboard_shape_arrow_right, R.string.zm_whiteboard_accessibility_arrow_right_401903},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_ARROW_LEFT.ordinal(), R.drawable.zm_ic_whiteboard_shape_arrow_left, R.string.zm_whiteboard_accessibility_arrow_left_401903},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_OCTAGON.ordinal(), R.drawable.zm_ic_whiteboard_shape_octagon, R.string.zm_whiteboard_accessibility_octagon_401903},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_STAR.ordinal(), R.drawable.zm_ic_whiteboard_shape_star, R.string.zm_whiteboard_accessibility_star_401903},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_PENTAGON.ordinal(), R.drawable.zm_ic_whiteboard_shape_pentagon, R.string.zm_whiteboard_accessibility_pentagon_401903},
            {1, AnnoToolType.ANNO_TOOL_TYPE_AUTO_HEART.ordinal(), R.drawable.zm_ic_whiteboard_shape_heart, R.string.zm_whiteboard_accessibility_heart_401903},

            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DATA.ordinal(), R.drawable.zm_ic_whiteboard_shape_data, R.string.zm_whiteboard_accessibility_data_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_BARREL.ordinal(), R.drawable.zm_ic_whiteboard_shape_database, R.string.zm_whiteboard_accessibility_database_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DELAY.ordinal(), R.drawable.zm_ic_whiteboard_shape_delay, R.string.zm_whiteboard_accessibility_delay_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DISPLAY.ordinal(), R.drawable.zm_ic_whiteboard_shape_display, R.string.zm_whiteboard_accessibility_display_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_DOCUMENT.ordinal(), R.drawable.zm_ic_whiteboard_shape_document, R.string.zm_whiteboard_accessibility_document_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_MANUALINPUT.ordinal(), R.drawable.zm_ic_whiteboard_shape_manual_input, R.string.zm_whiteboard_accessibility_manual_input_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_MERGE.ordinal(), R.drawable.zm_ic_whiteboard_shape_merge, R.string.zm_whiteboard_accessibility_merge_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_MULTIDOC.ordinal(), R.drawable.zm_ic_whiteboard_shape_multi_document, R.string.zm_whiteboard_accessibility_multiple_document_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_OFFPAGE.ordinal(), R.drawable.zm_ic_whiteboard_shape_off_page, R.string.zm_whiteboard_accessibility_off_page_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_PREDEFPROCESS.ordinal(), R.drawable.zm_ic_whiteboard_shape_predefined_process, R.string.zm_whiteboard_accessibility_predefined_process_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_PREPARATION.ordinal(), R.drawable.zm_ic_whiteboard_shape_preparaton, R.string.zm_whiteboard_accessibility_preparation_401903},
            {2, AnnoToolType.ANNO_TOOL_TYPE_AUTO_TERMINATOR.ordinal(), R.drawable.zm_ic_whiteboard_shape_terminator, R.string.zm_whiteboard_accessibility_terminator_401903},
    };

    // 基础图形：1，流程图：2
    private static final int TYPE_BASIC_SHAPES = 1;

    /**
     * Must equal column 0 of the flow-chart rows; getCommonPopupModels compares the category
     * column against these two constants.
     */
    private static final int TYPE_FLOW_CHART = 2;

    /**
     * Column count shared by the recent, basic and flow-chart GridLayoutManagers.
     */
    private static final int GRID_COUNT = 4;

    /**
     * True means collapsed: search box, section headers and flow-chart grid hidden, basic grid
     * shown at a fixed height. The constructor ends by applying this initial value through
     * showLessOrMoreView.
     */
    private boolean isShowLess = true;

    private RecyclerView rvRecent;
    /**
     * The adapters are final and created before any view lookup, so doSearch, setSelectedValue and
     * getSelectedValue can use them even when the views are missing.
     */
    private final ShapeIconViewAdapter mRecentAdapter;
    private RecyclerView rvBasics;
    private final ShapeIconViewAdapter mBasicsShapesAdapter;
    private RecyclerView rvFlowChart;
    private final ShapeIconViewAdapter mFlowChartAdapter;

    private View ivClose;
    private EditText edtSearch;

    private View tvRecentTitle;
    private View llBasicShapes;
    private View llFlowChart;
    private View ivBasicShapes;
    private View ivFlowChart;

    private View clExpand;
    private View ivExpand;
    private TextView tvExpand;

    // 条件选择回调
    private MenuListPopup.OnPopupFuncSelectedListener mListener;

    public ShapePopup(Context context) {
        super(context);
        // 输入法适配
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(INPUT_METHOD_NEEDED);

        // Starts empty; afterShow fills it each time the popup is shown.
        mRecentAdapter = new ShapeIconViewAdapter(new ArrayList<>());
        initAdapter(mRecentAdapter);

        // A null key makes getCommonPopupModels return the whole category; it returns an empty
        // list if the content view is not available yet.
        List<CommonPopupModel> modelList = getCommonPopupModels(true, null);
        mBasicsShapesAdapter = new ShapeIconViewAdapter(modelList);
        initAdapter(mBasicsShapesAdapter);

        List<CommonPopupModel> modelList2 = getCommonPopupModels(false, null);
        mFlowChartAdapter = new ShapeIconViewAdapter(modelList2);
        initAdapter(mFlowChartAdapter);

        // pop view init...
        View contentView = getContentView();
        // Without a content view the constructor stops here, leaving every view field null and
        // skipping showLessOrMoreView; later methods null-check each view and then only update
        // adapter data.
        if (contentView == null) {
            return;
        }
        rvRecent = contentView.findViewById(R.id.rvRecent);
        if (rvRecent != null) {
            rvRecent.setAdapter(mRecentAdapter);
            rvRecent.setLayoutManager(new GridLayoutManager(context, GRID_COUNT));
        }
        rvBasics = contentView.findViewById(R.id.rvBasicShapes);
        if (rvBasics != null) {
            rvBasics.setAdapter(mBasicsShapesAdapter);
            rvBasics.setLayoutManager(new GridLayoutManager(context, GRID_COUNT));
        }
        rvFlowChart = contentView.findViewById(R.id.rvFlowChart);
        if (rvFlowChart != null) {
            rvFlowChart.setAdapter(mFlowChartAdapter);
            rvFlowChart.setLayoutManager(new GridLayoutManager(context, GRID_COUNT));
        }

        tvRecentTitle = contentView.findViewById(R.id.tvRecentTitle);

        llBasicShapes = contentView.findViewById(R.id.llBasicShapes);
        if (llBasicShapes != null) {
            llBasicShapes.setOnClickListener(this);
        }

        llFlowChart = contentView.findViewById(R.id.llFlowChart);
        if (llFlowChart != null) {
            llFlowChart.setOnClickListener(this);
        }

        ivBasicShapes = contentView.findViewById(R.id.ivBasicShapes);
        ivFlowChart = contentView.findViewById(R.id.ivFlowChart);

        ivExpand = contentView.findViewById(R.id.ivExpand);
        tvExpand = contentView.findViewById(R.id.tvExpand);

        clExpand = contentView.findViewById(R.id.clExpand);
        if (clExpand != null) {
            clExpand.setOnClickListener(this);
        }
        ivClose = contentView.findViewById(R.id.ivClose);
        if (ivClose != null) {
            ivClose.setOnClickListener(this);
        }

        edtSearch = contentView.findViewById(R.id.edtSearch);
        View clSearch = contentView.findViewById(R.id.clSearch);

        if (edtSearch != null) {
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit, including the clear done by ivClose through setText("").
                    doSearch(s.toString());
                }
            });
            edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The search container's selected state follows the field's focus.
                    if (clSearch != null) {
                        clSearch.setSelected(hasFocus);
                    }
                    // update() applies the changed focusable flag to the popup while it is
                    // showing; on gaining focus the field requests focus again once the popup
                    // window can take it.
                    if (hasFocus) {
                        setFocusable(true);
                        update();
                        v.requestFocus();
                    } else {
                        setFocusable(false);
                        update();
                    }
                }
            });
        }

        // Pushes the initial collapsed state into the views found above.
        showLessOrMoreView(isShowLess);
    }

    /**
     * The recent grid and its title are shown only in expanded mode with an empty search box and
     * at least one recent item; every other case hides both. Example: expanded with query "ci"
     * hides them, and clearing the query shows them again if afterShow loaded any shape.
     */
    private void checkRecentView() {
        if (edtSearch == null) {
            return;
        }
        boolean isShowTv = !isShowLess && StringUtil.isEmpty(edtSearch.getText());
        if (isShowTv) {
            // 展示recent列表
            boolean isEmpty = ListUtil.isEmpty(mRecentAdapter.getData());
            if (rvRecent != null) {
                rvRecent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
            if (tvRecentTitle != null) {
                tvRecentTitle.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        } else {
            if (rvRecent != null) {
                rvRecent.setVisibility(View.GONE);
            }
            if (tvRecentTitle != null) {
                tvRecentTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A category with at least one match is forced open; a category with no matches keeps its
     * current fold state and just shows an empty grid. The close icon is shown and the more/less
     * toggle hidden while any text is present. checkRecentView reads the field's own text, which
     * matches the argument when called from the watcher.
     */
    private void doSearch(String text) {
        boolean hasKey = !StringUtil.isEmptyOrNull(text);
        checkRecentView();
        if (ivClose != null) {
            ivClose.setVisibility(hasKey ? View.VISIBLE : View.GONE);
        }
        // 基础图形
        List<CommonPopupModel> list2 = getCommonPopupModels(true, text);
        if (!ListUtil.isEmpty(list2)) {
            expandOrFoldView(ivBasicShapes, rvBasics, true);
        }
        mBasicsShapesAdapter.setList(list2);

        List<CommonPopupModel> list = getCommonPopupModels(false, text);
        if (!ListUtil.isEmpty(list)) {
            expandOrFoldView(ivFlowChart, rvFlowChart, true);
        }
        mFlowChartAdapter.setList(list);

        if (clExpand != null) {
            clExpand.setVisibility(hasKey ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Rotation 0 marks an expanded section and 270 (360 - 90) a folded one. Example with null: a
     * header at 0 degrees becomes 270 and its grid GONE; tapping again finds exactly 270 and
     * reopens it.
     */
    private void expandOrFoldView(@Nullable View ivExpand, @Nullable RecyclerView rv, Boolean isExpand) {
        if (ivExpand == null || rv == null) {
            return;
        }
        // null toggles the current state
        if (isExpand == null) {
            // Exact float comparison, so only the 270 value written by this method counts as
            // folded; any other rotation makes a null toggle fold the section.
            isExpand = Float.valueOf(ivExpand.getRotation()).equals(360.0f - 90.0f);
        }
        ivExpand.setRotation(isExpand ? 0.0f : 360.0f - 90.0f);
        rv.setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds fresh models for one category in table order. A non-empty key keeps rows whose
     * localized accessibility label contains the key ignoring case, so search follows the device
     * language; e.g. key "CIRC" keeps a row labelled "Circle". A null or empty key keeps every row
     * of the category.
     */
    private List<CommonPopupModel> getCommonPopupModels(boolean isBasic, String key) {
        List<CommonPopupModel> list = new ArrayList<>();
        View contentView = getContentView();
        if (contentView == null) {
            return list;
        }
        Context context = contentView.getContext();
        for (int[] group : sItemMap) {
            if ((isBasic && group[0] == TYPE_BASIC_SHAPES) || (!isBasic && group[0] == TYPE_FLOW_CHART)) {
                if (!StringUtil.isEmptyOrNull(key)) {
                    // Both sides are lowercased with the default locale before the substring test.
                    String str = context.getString(group[3]).toLowerCase();
                    if (str.contains(key.toLowerCase())) {
                        list.add(new CommonPopupModel(group[1], group[2], group[3]));
                    }
                } else {
                    list.add(new CommonPopupModel(group[1], group[2], group[3]));
                }
            }
        }
        return list;
    }

    /**
     * Keeps the order of the shapes array; a value repeated in the array yields repeated items,
     * and values with no table row are dropped. A null array clears the recent grid.
     * checkRecentView then decides its visibility from the new data.
     */
    private void setRecentData(long[] shapes) {
        List<CommonPopupModel> list = new ArrayList<>();
        if (shapes != null) {
            for (int i = 0; i < shapes.length; i++) {
                for (int[] group : sItemMap) {
                    // The int table value is widened to long to compare with the manager's long
                    // values.
                    if (shapes[i] == (long) group[1]) {
                        list.add(new CommonPopupModel(group[1], group[2], group[3]));
                    }
                }
            }
        }
        mRecentAdapter.setList(list);
        checkRecentView();
    }

    /**
     * The flag is stored before the early returns so checkRecentView and the next toggle see the
     * new mode. Expanded: search box and headers visible, both category grids open at wrap_content
     * height, toggle reads "show less" with its icon at 180 degrees. Collapsed: only the basic
     * grid remains, at a fixed height, and the toggle reads "more shapes" with its icon at 0
     * degrees.
     */
    private void showLessOrMoreView(boolean isShowLess) {
        this.isShowLess = isShowLess;
        View contentView = getContentView();
        if (contentView == null) {
            return;
        }
        Context context = contentView.getContext();
        if (context == null) {
            return;
        }
        View clSearch = contentView.findViewById(R.id.clSearch);
        if (clSearch != null) {
            clSearch.setVisibility(isShowLess ? View.GONE : View.VISIBLE);
        }
        checkRecentView();
        // 流程图
        if (llFlowChart != null) {
            llFlowChart.setVisibility(isShowLess ? View.GONE : View.VISIBLE);
        }
        // Folding the flow chart on collapse also resets its header icon to 270, and expanding
        // sets it back to 0 so the header matches the open grid.
        expandOrFoldView(ivFlowChart, rvFlowChart, !isShowLess);
        if (ivFlowChart != null) {
            ivFlowChart.setContentDescription(ivFlowChart.getResources().getString(isShowLess ? R.string.zm_wb_shape_ax_expanded_401903 : R.string.zm_wb_shape_ax_collapsed_401903));
        }
        // 展开、more view
        if (tvExpand != null) {
            tvExpand.setText(isShowLess ? R.string.zm_wb_shape_more_shapes_401903 : R.string.zm_wb_shape_show_less_401903);
        }
        if (ivExpand != null) {
            ivExpand.setRotation(isShowLess ? 0.0f : 180.0f);
        }
        // "基础图形"
        if (llBasicShapes != null) {
            llBasicShapes.setVisibility(isShowLess ? View.GONE : View.VISIBLE);
        }
        // On collapse this folds the basic grid to GONE, but the check at the end of this method
        // makes it VISIBLE again, so collapsed mode still shows the first rows of basic shapes
        // while the header icon stays folded.
        expandOrFoldView(ivBasicShapes, rvBasics, !isShowLess);
        if (ivBasicShapes != null) {
            ivBasicShapes.setContentDescription(ivBasicShapes.getResources().getString(isShowLess ? R.string.zm_wb_shape_ax_expanded_401903 : R.string.zm_wb_shape_ax_collapsed_401903));
        }
        if (rvBasics != null) {
            ViewGroup.LayoutParams params = rvBasics.getLayoutParams();
            if (params != null) {
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (isShowLess) {
                    // fixed height while collapsed
                    height = ZmDisplayUtil.dpToPx(rvBasics.getContext(), 96.0f);
                }
                params.height = height;
                rvBasics.setLayoutParams(params);
            }
            if (isShowLess) {
                rvBasics.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads the recent list each time the popup is shown; if no annotation instance exists the
     * recent grid keeps its previous contents.
     */
    @Override
    public void afterShow() {
        super.afterShow();
        ZmAnnotationInstance mgr = ZmAnnotationMgr.getInstance();
        if (mgr != null) {
            long[] items = mgr.getAnnoUIControllerMgr().getRecentlyShapes();
            setRecentData(items);
        }
    }

    /**
     * -1 from the basic adapter is treated as no selection there, so the flow-chart adapter's
     * value is returned instead, which may itself be -1.
     */
    public int getSelectedValue() {
        int currentValue = mBasicsShapesAdapter.getCurrentValue();
        return currentValue != -1 ? currentValue : mFlowChartAdapter.getCurrentValue();
    }

    /**
     * Header taps toggle one section's fold state, clExpand flips between collapsed and expanded,
     * and ivClose clears the text so the watcher reruns doSearch with an empty key.
     */
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.llBasicShapes) {
            expandOrFoldView(ivBasicShapes, rvBasics, null);
        } else if (vid == R.id.llFlowChart) {
            expandOrFoldView(ivFlowChart, rvFlowChart, null);
        } else if (vid == R.id.clExpand) {
            showLessOrMoreView(!isShowLess);
        } else if (vid == R.id.ivClose) {
            if (edtSearch != null) {
                edtSearch.setText("");
            }
        }
    }

    /**
     * The value goes to all three adapters so a shape listed in two grids, e.g. the rectangle in
     * both the recent and basic grid, stays highlighted in both.
     */
    public void setSelectedValue(int value) {
        mRecentAdapter.setCurrentValue(value);
        mBasicsShapesAdapter.setCurrentValue(value);
        mFlowChartAdapter.setCurrentValue(value);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_whiteboard_toolbar_popup_shape;
    }

    /**
     * Returns the drawable id from the first row whose value matches, or -1 when no row does;
     * static so the toolbar can draw the chosen shape's icon without a popup instance.
     */
    public static int getToolbarResIdByShapeType(int value) {
        for (int[] group : sItemMap) {
            if (group[1]/*value*/ == value) {
                return group[2];
            }
        }
        return -1;
    }

    /**
     * Same lookup as getToolbarResIdByShapeType but returns the accessibility string id, or -1
     * when the value is not in the table.
     */
    public static int getToolbarContentDesByShapeType(int value) {
        for (int[] group : sItemMap) {
            if (group[1]/*value*/ == value) {
                return group[3];
            }
        }
        return -1;
    }

    /**
     * The handler reads the item from the clicked adapter's current data, so after a search the
     * position refers to the filtered list. It selects the value in every grid and then reports
     * the value and icon resource id to the listener, if one is set.
     */
    private void initAdapter(ShapeIconViewAdapter adapter) {
        adapter.setOnItemClickListener(new rv() {
            @Override
            public void onItemClick(@NonNull w1<?, ?> baseAdapter, View v, int position) {
                CommonPopupModel model = (CommonPopupModel) adapter.getData().get(position);
                if (model == null) {
                    return;
                }
                setSelectedValue(model.getValue());
                if (mListener != null) {
                    mListener.onPopupFuncSelect(model.getValue(), model.getSrcResId());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops selection callbacks while grid selection
     * still updates.
     */
    public void setListener(MenuListPopup.OnPopupFuncSelectedListener listener) {
        mListener = listener;
    }
}
