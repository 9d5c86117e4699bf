/*
 * Binds fra_main_my, whose root is a LinearLayout. It maps the switch and five row layouts by id,
 * passes the switch to the public handle and applies the one declared variable, a click listener,
 * to all five rows. The setter records dirty bit 0 and schedules a rebind. executeBindings then
 * snapshots and clears the flags under the lock, and reapplies the listener when bit 0 or the
 * full-invalidate bit 1 is set.
 */
package com.brarefen.avatar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.avatar.BR;
import com.wywall.havenpaper.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order; the root is slot 0. The five rows are kept here, not in the
        // binding, because only executeBindings uses them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_mine_message, 1);
        sViewsWithIds.put(R.id.ll_mine_about_us, 2);
        sViewsWithIds.put(R.id.ll_yinsi_setting, 3);
        sViewsWithIds.put(R.id.st_gxh, 4);
        sViewsWithIds.put(R.id.ll_mine_tiaokuan, 5);
        sViewsWithIds.put(R.id.ll_mine_yinsi, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout llMineMessage;
    @NonNull
    private final LinearLayout llMineAboutUs;
    @NonNull
    private final LinearLayout llYinsiSetting;
    @NonNull
    private final LinearLayout llMineTiaokuan;
    @NonNull
    private final LinearLayout llMineYinsi;
    // variables
    @Nullable
    private View.OnClickListener mOnClickListener;

    public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, the rows in 1 to 3 and 5 to 6, and the switch in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 is skipped among the rows because it went to the parent as the switch.
        this.llMineMessage = (LinearLayout) bindings[1];
        this.llMineAboutUs = (LinearLayout) bindings[2];
        this.llYinsiSetting = (LinearLayout) bindings[3];
        this.llMineTiaokuan = (LinearLayout) bindings[5];
        this.llMineYinsi = (LinearLayout) bindings[6];
        setRootTag(root);
        // The first rebind runs with bit 1 set, so the rows receive the listener even if it is
        // still null at that point.
        invalidateAll();
    }

    /**
     * The flags are replaced rather than ORed; bit 1 alone is enough because executeBindings tests
     * both bits together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the "rebind everything" flag; bit 0 belongs to onClickListener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 (BR.onClickListener) is accepted; any other id returns false and changes
        // nothing. A value that is not a View.OnClickListener fails the cast with
        // ClassCastException.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        // The field is written before the flag is set under the lock, so a rebind that sees bit 0
        // also reads the new listener.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on the binding. The views themselves
        // change only at the rebind.
        notifyPropertyChanged(BR.onClickListener);
        // Several calls before the rebind runs collapse into one pass, because the flags
        // accumulate with OR.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener is a plain value, not an observable, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting in one locked step means a setter that runs during the
            // view updates leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // For example, after only setOnClickListener, dirtyFlags is 0x1 and 0x1 & 0x3 = 1; after
        // invalidateAll it is 0x2, giving 2. Either way all five rows are updated. A null listener
        // is passed through as well, which removes any listener the rows had.
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener goes on every row; it tells them apart by view id.
            this.llMineAboutUs.setOnClickListener(onClickListener);
            this.llMineMessage.setOnClickListener(onClickListener);
            this.llMineTiaokuan.setOnClickListener(onClickListener);
            this.llMineYinsi.setOnClickListener(onClickListener);
            this.llYinsiSetting.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
