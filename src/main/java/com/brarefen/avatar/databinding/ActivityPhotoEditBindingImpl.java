/*
 * Binds the activity_photo_edit layout, whose root is a LinearLayout, to its typed handle. At
 * construction it maps six views by id, hands them to the parent in its argument order and tags
 * the root with this binding. Slot 5 is cast to TextStickerView, so the view with that id in the
 * layout must be of that class or construction fails with ClassCastException. No variables are
 * declared, so a rebind only clears the flags.
 */
package com.brarefen.avatar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.avatar.widget.TextStickerView;
import com.hjq.bar.TitleBar;
import com.wywall.havenpaper.R;

public class ActivityPhotoEditBindingImpl extends ActivityPhotoEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.border_view, 4);
        sViewsWithIds.put(R.id.text_view, 5);
        sViewsWithIds.put(R.id.bottom_area, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPhotoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0 and the six ids in 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * For example, the border view in slot 4 is the parent's first view argument, and the title
     * bar in slot 1 is its last.
     */
    private ActivityPhotoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's (alphabetical) order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextStickerView) bindings[5]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read this tag to place the root in slot 0; clearing it frees the
        // view's plain tag.
        this.mboundView0.setTag(null);
        // Makes the binding retrievable from its root view.
        setRootTag(root);
        // The first rebind is only scheduled here and runs later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variables are declared, so bit 0 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only local flags matter, as no included layout contributes a child binding.
     */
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing depends on data, so resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
