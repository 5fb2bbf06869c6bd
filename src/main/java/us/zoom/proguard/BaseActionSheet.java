/*
 * Bottom-sheet dialog fragment that lists menu actions from an ActionMenuAdapter above a cancel
 * button, and closes itself when an action handler asks it to or when the list is empty.
 * Subclasses supply the layout, fill data through initDataSet and setData, and decide in
 * onActionClick whether a tapped item closes the sheet. A RetainFragment, found by a tag built
 * from the subclass name, keeps one EventTaskManager alive across re-creation, and the sheet
 * forwards start, resume, pause, stop and destroy to it. After the view is attached, a posted
 * runnable sizes the list to the screen height. Failures while building the dialog or view set a
 * flag so that onStart dismisses the sheet.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import max.UIElementHelper;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public abstract class BaseActionSheet
  extends BottomSheetDialogFragment
  implements MenuAdapter.OnItemSelectListener, View.OnClickListener, IUIElement
{
  private static final String TAG = "ZmBaseActionSheet";
  private ConstraintLayout mActionSheetContainer;
  private ZMBaseBottomSheetBehavior<FrameLayout> mBehavior;
  private Button mCancelBtn;
  private BaseActionSheet.RetainFragment mRetainFragment = null;
  private ZMRecyclerView mRecyclerView;
  public ActionMenuAdapter mMenuAdapter;
  private EventTaskManager mTaskMgr = null;
  private Handler mHandler = new Handler();
  /**
   * Set when the dialog or view could not be built properly (no context, or an exception); onStart
   * then dismisses the sheet instead of leaving it half set up.
   */
  private boolean mNeedDismissWhenShow = false;
  /**
   * Empty callback; it exists only so onResume can register it with the behavior and onPause can
   * remove it.
   */
  private ZMBaseBottomSheetBehavior.BottomSheetCallback mCallback = new ZMBaseBottomSheetBehavior.BottomSheetCallback()
  {
    @Override
    public void onStateChanged(@NonNull View paramAnonymousView, int paramAnonymousInt) {}
    
    @Override
    public void onSlide(@NonNull View paramAnonymousView, float paramAnonymousFloat) {}
  };
  /**
   * Posted from onViewCreated so the item count is computed after the view is attached; onDestroy
   * removes it from the view's queue.
   */
  private Runnable mRunnable = new Runnable()
  {
    public void run()
    {
      BaseActionSheet.this.updateItemCount();
    }
  };
  
  /**
   * Dismisses the sheet registered under the given tag. It returns false for a null manager, an
   * empty tag, no match, or any exception (for example, when the tag belongs to a fragment of
   * another type, the cast fails).
   */
  public static boolean dismiss(FragmentManager paramFragmentManager, String paramString)
  {
    if ((paramFragmentManager == null) || (StringUtil.isEmptyOrNull(paramString))) {
      return false;
    }
    try
    {
      BaseActionSheet localBaseActionSheet = (BaseActionSheet)paramFragmentManager.findFragmentByTag(paramString);
      if (localBaseActionSheet != null)
      {
        localBaseActionSheet.dismiss();
        return true;
      }
    }
    catch (Exception localException) {}
    return false;
  }
  
  /**
   * Uses the cached field first, then looks the fragment up by the tag "<subclass
   * name>:<RetainFragment class name>", so each subclass gets its own retained fragment in the
   * same manager.
   */
  private RetainFragment getRetainFragment()
  {
    RetainFragment localRetainFragment1 = this.mRetainFragment;
    if (localRetainFragment1 != null) {
      return localRetainFragment1;
    }
    FragmentManager localFragmentManager = getFragmentManager();
    if (localFragmentManager != null)
    {
      Fragment localFragment = localFragmentManager.findFragmentByTag(getClass().getName() + ":" + RetainFragment.class.getName());
      if ((localFragment instanceof RetainFragment)) {
        return (RetainFragment)localFragment;
      }
    }
    return null;
  }
  
  /**
   * Reuses an existing retained fragment or adds a new one under the same tag that
   * getRetainFragment searches. If the transaction throws, the new instance still stays cached in
   * mRetainFragment, but it is never added.
   */
  private void initRetainedFragment()
  {
    this.mRetainFragment = getRetainFragment();
    if (this.mRetainFragment == null) {
      try
      {
        RetainFragment localRetainFragment = new RetainFragment();
        this.mRetainFragment = localRetainFragment;
        FragmentManager localFragmentManager = getFragmentManager();
        androidx.fragment.app.FragmentTransaction locala = localFragmentManager.beginTransaction();
        locala.add(this.mRetainFragment, getClass().getName() + ":" + RetainFragment.class.getName());
        locala.commit();
        return;
      }
      catch (Exception localException)
      {
        ZMLog.w("ZmBaseActionSheet", "initRetainedFragment exception");
      }
    }
  }
  
  /**
   * Tells the list how many rows to show, so that the sheet fits the container height minus the
   * extra height, the cancel button and 24dp. It does nothing unless the context is a ZMActivity
   * and both views were found.
   */
  private void updateItemCount()
  {
    Context localContext = getContext();
    if ((localContext instanceof ZMActivity))
    {
      if ((this.mRecyclerView == null) || (this.mCancelBtn == null)) {
        return;
      }
      int i = getContainerHeight((ZMActivity)localContext);
      int j = getExtraHeight();
      int k = 0;
      // The cancel button only takes space when it is View.VISIBLE. An AT_MOST spec
      // (Integer.MIN_VALUE is the AT_MOST mode bit) lets it report its own wrap height, and its
      // vertical margins are added to that.
      ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)this.mCancelBtn.getLayoutParams();
      if (this.mCancelBtn.getVisibility() == 0)
      {
        this.mCancelBtn.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, Integer.MIN_VALUE));
        k = this.mCancelBtn.getMeasuredHeight() + localMarginLayoutParams.topMargin + localMarginLayoutParams.bottomMargin;
      }
      // Visible item count always ends on a half item, at least one item
      float f = (float)Math.max(Math.floor((i - j - k - ZmDisplayUtil.dip2px(localContext, 24.0F)) / getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height) - 0.5D) + 0.5D, 1.0D);
      this.mRecyclerView.setMenuCount(f);
    }
  }
  
  /**
   * When the flag is true, the dialog window is half the display width, otherwise MATCH_PARENT
   * (-1). The window always takes the full display height. Gravity 81 is BOTTOM |
   * CENTER_HORIZONTAL. Any failure is only logged.
   */
  private void updateLayoutParams(boolean paramBoolean)
  {
    try
    {
      Object localObject1 = getDialog();
      Objects.requireNonNull(localObject1);
      Dialog localDialog = (Dialog)localObject1;
      localObject1 = localDialog.getWindow();
      Object localObject2 = new StringBuilder();
      ((StringBuilder)localObject2).append("updateLayoutParams: window ");
      ((StringBuilder)localObject2).append(localObject1);
      ZMLog.d("ZmBaseActionSheet", ((StringBuilder)localObject2).toString());
      if (localObject1 != null)
      {
        localObject2 = getContext();
        if (localObject2 != null)
        {
          int i = ZmDisplayUtil.getDisplayWidth((Context)localObject2) / 2;
          if (!paramBoolean) {
            i = -1;
          }
          ((Window)localObject1).setGravity(81);
          ((Window)localObject1).setLayout(i, ZmDisplayUtil.getDisplayHeight((Context)localObject2));
        }
      }
      return;
    }
    catch (Exception localException)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("updateLayoutParams: e ");
      localStringBuilder.append(localException);
      ZMLog.e("ZmBaseActionSheet", localStringBuilder.toString());
    }
  }
  
  public static boolean shouldShow(@Nullable FragmentManager paramFragmentManager, @Nullable String paramString, Parcelable paramParcelable)
  {
    return ZmBaseFragment.shouldShow(paramFragmentManager, paramString, paramParcelable);
  }
  
  /**
   * Returns null rather than throwing when no retained fragment exists yet, for example before
   * onActivityCreated.
   */
  @Nullable
  public final EventTaskManager getEventTaskManager()
  {
    RetainFragment localRetainFragment = getRetainFragment();
    if (localRetainFragment != null) {
      return localRetainFragment.taskManager;
    }
    return null;
  }
  
  /**
   * Overridable inputs to updateItemCount; subclasses can reserve extra height or use a different
   * container height.
   */
  public int getContainerHeight(@NonNull ZMActivity paramZMActivity)
  {
    return ZmDisplayUtil.getDisplayHeight(paramZMActivity);
  }
  
  public int getExtraHeight()
  {
    return 0;
  }
  
  @NonNull
  public final EventTaskManager getNonNullEventTaskManagerOrThrowException()
  {
    RetainFragment localRetainFragment = getRetainFragment();
    if (localRetainFragment != null) {
      return localRetainFragment.taskManager;
    }
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("Exception in getNonNullEventTaskManagerOrThrowException. class=");
    localStringBuilder.append(getClass().getName());
    throw new NullPointerException(localStringBuilder.toString());
  }
  
  public abstract void initDataSet();
  
  /**
   * Multi-window mode only exists from API 24, so older devices always count as single-window.
   */
  public boolean isInMultWindowMode()
  {
    Activity localActivity = getActivity();
    if (localActivity == null) {
      return false;
    }
    if (Build.VERSION.SDK_INT >= 24) {
      return localActivity.isInMultiWindowMode();
    }
    return false;
  }
  
  /**
   * Runs before onStart, so mTaskMgr is set before any lifecycle event is forwarded to it.
   */
  public void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
    
    initRetainedFragment();
    RetainFragment localRetainFragment = getRetainFragment();
    if (localRetainFragment != null) {
      this.mTaskMgr = localRetainFragment.taskManager;
    }
  }
  
  public void onClick(View paramView)
  {
    if (paramView.getId() == R.id.btnCancel) {
      dismiss();
    }
  }
  
  /**
   * The sheet does not relayout on rotation or resize; it closes instead, and any failure while
   * dismissing is ignored.
   */
  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("onConfigurationChanged, object=");
    localStringBuilder.append(this);
    ZMLog.i("ZmBaseActionSheet", localStringBuilder.toString());
    try
    {
      dismiss();
      return;
    }
    catch (Exception localException) {}
  }
  
  /**
   * A null context or an exception falls back to the default dialog and marks the sheet for
   * dismissal in onStart.
   */
  public Dialog onCreateDialog(Bundle paramBundle)
  {
    final Context localContext = getContext();
    try
    {
      if (localContext != null)
      {
        return new ZMBottomSheetDialog(localContext, R.style.ZMRoundBottomSheetDialogTheme)
        {
          public void onCreate(Bundle paramAnonymousBundle)
          {
            super.onCreate(paramAnonymousBundle);
            BaseActionSheet localBaseActionSheet = BaseActionSheet.this;
            // Half-width layout on tablets, and on phones that are in landscape and not compact
            // width; otherwise the sheet spans the full width.
            boolean bool1 = ((!ZmDisplayUtil.isPortraitMode(localContext)) && (!ZmDisplayUtil.isCompactWidth(localContext))) || (ZmDisplayUtil.isTablet(localContext));
            localBaseActionSheet.updateLayoutParams(bool1);
          }
        };
      }
      this.mNeedDismissWhenShow = true;
      return super.onCreateDialog(paramBundle);
    }
    catch (Exception localException)
    {
      this.mNeedDismissWhenShow = true;
      return super.onCreateDialog(paramBundle);
    }
  }
  
  /**
   * initDataSet runs right after inflation, so it has run before onViewCreated checks
   * mMenuAdapter.
   */
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(onGetlayout(), paramViewGroup, false);
    initDataSet();
    return localView;
  }
  
  /**
   * The task manager is cleared only when the sheet is really going away, that is when the
   * activity is finishing or the fragment is being removed. On a configuration change the retained
   * manager keeps its state.
   */
  public void onDestroy()
  {
    super.onDestroy();
    
    Object localObject1 = getView();
    if (localObject1 != null) {
      ((View)localObject1).removeCallbacks(this.mRunnable);
    }
    Object localObject2 = this.mTaskMgr;
    if (localObject2 != null) {
      ((EventTaskManager)localObject2).onDestroy(this);
    }
    localObject2 = getActivity();
    Object localObject3 = this.mTaskMgr;
    if (localObject3 != null) {
      if (((localObject2 != null) && (((Activity)localObject2).isFinishing())) || (isRemoving()))
      {
        localObject1 = this.mTaskMgr;
        if (localObject1 != null) {
          ((EventTaskManager)localObject1).clear();
        }
      }
    }
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
  }
  
  /**
   * Negative positions, a missing adapter and null items are ignored. The sheet closes only when
   * the subclass's onActionClick returns true.
   */
  public void onItemClick(View paramView, int paramInt)
  {
    if (paramInt >= 0)
    {
      if (this.mMenuAdapter == null) {
        return;
      }
      if (paramInt > this.mMenuAdapter.getItemCount()) {
        return;
      }
      Object localObject = this.mMenuAdapter.getItem(paramInt);
      if (localObject == null) {
        return;
      }
      if (onActionClick(localObject)) {
        dismiss();
      }
    }
  }
  
  public boolean onItemLongClick(View paramView, int paramInt)
  {
    return false;
  }
  
  /**
   * In multi-window mode the sheet stays visible while paused, so the pause is not forwarded to
   * the task manager.
   */
  public void onPause()
  {
    super.onPause();
    try
    {
      if (this.mBehavior == null) {
        return;
      }
      this.mBehavior.removeBottomSheetCallback(this.mCallback);
    }
    catch (Exception localException) {}
    if ((this.mTaskMgr != null) && (!isInMultWindowMode())) {
      this.mTaskMgr.onPause(this);
    }
  }
  
  /**
   * An empty or missing adapter dismisses the sheet. Execution still continues, so the callback is
   * still registered and performResume_2 still runs.
   */
  public void onResume()
  {
    super.onResume();
    try
    {
      if ((this.mMenuAdapter == null) || (this.mMenuAdapter.getItemCount() < 1)) {
        dismiss();
      }
      if (this.mBehavior == null) {
        return;
      }
      this.mBehavior.addBottomSheetCallback(this.mCallback);
    }
    catch (Exception localException)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("onResume: e ");
      localStringBuilder.append(localException);
      ZMLog.d("ZmBaseActionSheet", localStringBuilder.toString());
    }
    performResume_2();
  }
  
  /**
   * In multi-window mode the resume step is also requested from onStart, because a visible sheet
   * there may not be resumed yet.
   */
  public void onStart()
  {
    super.onStart();
    if (this.mNeedDismissWhenShow) {
      try
      {
        dismiss();
      }
      catch (Exception localException) {}
    }
    if (this.mTaskMgr != null) {
      this.mTaskMgr.onStart(this);
    }
    if (isInMultWindowMode()) {
      performResume_2();
    }
  }
  
  public void onStop()
  {
    super.onStop();
    if (this.mTaskMgr != null) {
      this.mTaskMgr.onStop(this);
    }
  }
  
  /**
   * The behavior is obtained only when the dialog is a ZMBottomSheetDialog. Any other dialog type
   * causes a cast exception, which sets the dismiss flag. Without an adapter, the list and cancel
   * button are never wired up, and the runnable that sizes the list is never posted.
   */
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    try
    {
      Object localObject = (ZMBottomSheetDialog)getDialog();
      if (localObject == null) {
        return;
      }
      this.mBehavior = ((ZMBottomSheetDialog)localObject).getBehavior();
      ZMBaseBottomSheetBehavior<FrameLayout> localBehavior = this.mBehavior;
      localBehavior.setSkipCollapsed(true);
      localBehavior.setState(3);
      localBehavior.setHideable(false);
      localObject = getContext();
      if (localObject == null) {
        return;
      }
      if (this.mMenuAdapter == null) {
        return;
      }
      this.mMenuAdapter.setOnRecyclerViewListener(this);
      this.mRecyclerView = ((ZMRecyclerView)paramView.findViewById(R.id.menu_list));
      this.mCancelBtn = ((Button)paramView.findViewById(R.id.btnCancel));
      this.mActionSheetContainer = ((ConstraintLayout)paramView.findViewById(R.id.action_sheet_container));
      // On tablets the container is capped at half the display width, matching the half-width
      // window set in updateLayoutParams.
      if ((ZmDisplayUtil.isTablet((Context)localObject)) && (this.mActionSheetContainer != null)) {
        this.mActionSheetContainer.setMaxWidth(ZmDisplayUtil.getDisplayWidth((Context)localObject) / 2);
      }
      if (this.mCancelBtn != null) {
        this.mCancelBtn.setOnClickListener(this);
      }
      if (this.mRecyclerView != null)
      {
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mRecyclerView.setAdapter(this.mMenuAdapter);
        ZmDisplayUtil.applyEdgeSpacing(this.mRecyclerView, ZmDisplayUtil.dip2px(getContext(), 16.0F));
        localObject = new androidx.recyclerview.widget.DividerItemDecoration((Context)localObject, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        ((androidx.recyclerview.widget.DividerItemDecoration)localObject).setDrawable(getResources().getDrawable(R.drawable.zm_divider_line_decoration));
        this.mRecyclerView.addItemDecoration((RecyclerView.ItemDecoration)localObject);
      }
      paramView.post(this.mRunnable);
      return;
    }
    catch (Exception localException)
    {
      this.mNeedDismissWhenShow = true;
    }
  }
  
  public abstract boolean onActionClick(Object paramObject);
  
  public abstract int onGetlayout();
  
  public abstract void setData(@NonNull Context paramContext);
  
  /**
   * Skipping the show when either fragment's state is already saved avoids committing a
   * transaction after state save. An already added sheet is not shown a second time.
   */
  public void show(FragmentManager paramFragmentManager, String paramString)
  {
    if (isStateSaved()) {
      return;
    }
    if (paramFragmentManager.isStateSaved()) {
      return;
    }
    if (isAdded()) {
      return;
    }
    super.show(paramFragmentManager, paramString);
  }
  
  public void showNow(FragmentManager paramFragmentManager, String paramString)
  {
    if (isStateSaved()) {
      return;
    }
    if (paramFragmentManager.isStateSaved()) {
      return;
    }
    if (isAdded()) {
      return;
    }
    super.showNow(paramFragmentManager, paramString);
  }
  
  public final void updateUIElement()
  {
    UIElementHelper.updateElement(this);
  }
  
  /**
   * Refreshes data only for a sheet that is added and not hidden, and closes it if the refresh
   * leaves no items.
   */
  public void updateIfExists()
  {
    if ((isAdded()) && (!isHidden()))
    {
      Context localContext = getContext();
      if (localContext == null) {
        return;
      }
      setData(localContext);
      ActionMenuAdapter localMenuAdapter = this.mMenuAdapter;
      if ((localMenuAdapter == null) || (localMenuAdapter.getItemCount() < 1)) {
        dismiss();
      }
    }
  }
  
  /**
   * Without an activity, nothing happens. After state save, dismissAllowingStateLoss is used,
   * because a normal dismiss would commit after state save.
   */
  public void dismiss()
  {
    Object localObject = getActivity();
    if (localObject == null) {
      return;
    }
    localObject = ((FragmentActivity)localObject).getSupportFragmentManager();
    if (((FragmentManager)localObject).isStateSaved())
    {
      dismissAllowingStateLoss();
      return;
    }
    super.dismiss();
  }
  
  /**
   * Posted to the handler so the check runs after the current lifecycle callback. In multi-window
   * mode the sheet must be visible; otherwise it must be resumed. In either case a task manager is
   * required.
   */
  private void performResume_2()
  {
    this.mHandler.post(new Runnable()
    {
      public void run()
      {
        if (((BaseActionSheet.this.isInMultWindowMode()) || (BaseActionSheet.this.isResumed())) && ((!BaseActionSheet.this.isInMultWindowMode()) || (BaseActionSheet.this.isVisible())) && (BaseActionSheet.this.mTaskMgr != null)) {
          BaseActionSheet.this.mTaskMgr.onResume(BaseActionSheet.this);
        }
      }
    });
  }
  
  /**
   * setRetainInstance keeps this fragment, and so its EventTaskManager, across activity
   * re-creation, while the sheet itself is rebuilt.
   */
  public static class RetainFragment
    extends Fragment
  {
    public EventTaskManager taskManager;
    
    public RetainFragment()
    {
      this.taskManager = new EventTaskManager();
      setRetainInstance(true);
    }
  }
}
