/*
 * Builds the poem detail binding from a 3-slot bindings array: the root in slot 0, the included
 * view_poem binding in slot 1 and the title bar in slot 2. The included binding is the single
 * observed field, so this binding passes invalidation, pending checks, the lifecycle owner and
 * execution on to it. mDirtyFlags uses 0x2 for its own bindings and 0x1 for changes reported by
 * poemView.
 */
package com.lanrorex.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.game.BR;
import com.lanrorex.game.R;

public class ActivityPoemDetailBindingImpl extends ActivityPoemDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 3 binding slots. Index 0 says the include sits directly under the root
        // view, and its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_poem"},
            new int[] {1},
            new int[] {R.layout.view_poem});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPoemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPoemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the included binding observed field 0, which is what
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (ViewPoemBinding) bindings[1]
            , (org.cocos2dx.javascript.view.TitleBarView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the outer bit 0x2. The included binding is invalidated separately on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        poemView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (poemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so any LiveData in the included layout is observed with the same
        // lifecycle.
        poemView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePoemView((ViewPoemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoemView(ViewPoemBinding PoemView, int fieldId) {
        switch (fieldId) {
            // BR._all is the event for a change to any property. It marks bit 0x1 and returns true
            // so a rebind is scheduled.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass instead of in a
        // separate one.
        executeBindingsOn(poemView);
    }
}
