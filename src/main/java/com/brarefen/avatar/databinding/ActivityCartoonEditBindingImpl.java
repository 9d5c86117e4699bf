/*
 * Fills the cartoon-edit binding's eight view fields from a single id-driven scan of the inflated
 * layout, and keeps the root RelativeLayout privately. No variables or observable fields exist, so
 * binding only tracks one dirty flag. The constructor and invalidateAll set that flag and request
 * a rebind, hasPendingBindings reads it, and executeBindings clears it without updating any view.
 * All access to the flags happens under the instance lock.
 */
package com.brarefen.avatar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.brarefen.avatar.widget.StickerView;
import com.wywall.havenpaper.R;

public class ActivityCartoonEditBindingImpl extends ActivityCartoonEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide where mapBindings stores each view. Slot 0 is the root, which is
        // why the array size passed below is 9, one more than the highest slot.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.capture, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.frame_layout, 4);
        sViewsWithIds.put(R.id.head_view, 5);
        sViewsWithIds.put(R.id.cloth_view, 6);
        sViewsWithIds.put(R.id.material_view, 7);
        sViewsWithIds.put(R.id.bottom_area, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCartoonEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCartoonEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, so slots are taken out of sequence:
        // bottomArea from 8, capture from 2, cardView from 3, clothView from 6, frameLayout from
        // 4, headView from 5, materialView from 7 and titleBar from 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[2]
            , (CardView) bindings[3]
            , (StickerView) bindings[6]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[5]
            , (StickerView) bindings[7]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag has served its purpose for mapBindings and is cleared.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be retrieved from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id even though no variable exists to receive the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to the parent is 0, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flags to 0 is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
