package tv.evrodor.kartinatv.player.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import unnamed.BottomSheetController;
import unnamed.BuilderHelper;
import unnamed.ConstraintGroup;
import unnamed.LayoutScene;
import unnamed.MediaItemBuilder;
import unnamed.Motion;
import unnamed.MotionPhase;
import unnamed.ProgressAnimator;
import unnamed.SavedStateData;
import unnamed.StopController;
import unnamed.StopEngine;
import unnamed.Styleables;
import unnamed.TransitionState;
import unnamed.WidgetContainer;
import unnamed.bo4;

/**
 * Motion layout that keeps its transition and progress across configuration changes and saved
 * state.
 */
public final class PlayerMotionLayout extends BottomSheetController {

    public PlayerMotionLayout(final Context context) {
        this(context, null, 6);
    }

    public PlayerMotionLayout(final Context context, final AttributeSet set) {
        this(context, set, 4);
    }

    /**
     * As in the other constructors' flag handling, bit 2 discards attrs both for super and for the
     * attribute parsing below.
     */
    public PlayerMotionLayout(final Context context, AttributeSet set, final int flags) {
        super(context, (flags & 2) != 0 ? null : set, 0);
        if ((flags & 2) != 0) {
            set = null;
        }
        boolean useScene = true;
        this.interpolator = null;
        this.lastVelocity = 0.0f;
        // -1 means no state yet. currentState may be filled from attributes, or from the scene at
        // the end of the constructor.
        this.beginState = -1;
        this.currentState = -1;
        this.endState = -1;
        this.lastWidth = 0;
        this.lastHeight = 0;
        this.interactionEnabled = true;
        this.frames = new HashMap();
        this.animationStartTime = 0L;
        this.transitionDuration = 1.0f;
        this.transitionPosition = 0.0f;
        this.transitionLastPosition = 0.0f;
        this.initialProgress = 0.0f;
        this.initialProgressSet = false;
        // 0 turns off the scene checks below. Attribute indexes 5 and 3 can raise it.
        this.debugMode = 0;
        this.inTransition = false;
        final StopController stopController = new StopController();
        final StopEngine stopEngine = new StopEngine();
        stopEngine.active = false;
        stopController.engine = stopEngine;
        stopController.currentEngine = stopEngine;
        this.stopController = stopController;
        this.progressAnimator = new ProgressAnimator(this);
        this.inLayout = false;
        this.motionRunning = false;
        this.frameCount = 0;
        this.lastFrameTime = -1L;
        this.lastFps = 0.0f;
        this.listenerState = 0;
        this.listenerPosition = 0.0f;
        this.keepAnimating = false;
        this.motionCache = new Motion(2);
        this.inRotation = false;
        this.pendingTask = null;
        new HashMap();
        this.tempRect = new Rect();
        this.delayedApply = false;
        this.phase = MotionPhase.UNDEFINED;
        final MediaItemBuilder model = new MediaItemBuilder();
        model.owner = this;
        model.startContainer = new WidgetContainer();
        model.endContainer = new WidgetContainer();
        model.startSet = null;
        model.endSet = null;
        this.model = model;
        this.needsLayout = false;
        new RectF();
        this.pendingViews = new ArrayList();
        // editMode is static, so each newly constructed instance overwrites it for all of them.
        BottomSheetController.editMode = this.isInEditMode();
        if (set != null) {
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(set, Styleables.motionLayout);
            final int indexCount = obtainStyledAttributes.getIndexCount();

            // Indexes are positions within Styleables.motionLayout. Index 2 builds the scene from
            // its resource id, with -1 when the id is absent.
            for (int i = 0; i < indexCount; ++i) {
                final int index = obtainStyledAttributes.getIndex(i);
                if (index == 2) {
                    final int resourceId = obtainStyledAttributes.getResourceId(index, -1);
                    this.scene = new LayoutScene(this.getContext(), this, resourceId);
                } else if (index == 1) {
                    this.currentState = obtainStyledAttributes.getResourceId(index, -1);
                } else if (index == 4) {
                    this.initialProgress = obtainStyledAttributes.getFloat(index, 0.0f);
                    this.initialProgressSet = true;
                } else if (index == 0) {
                    useScene = obtainStyledAttributes.getBoolean(index, useScene);
                } else if (index == 5) {
                    // Order matters: if index 3 already set a nonzero mode, index 5 is ignored. If
                    // index 5 comes first, index 3 overrides it.
                    if (this.debugMode == 0) {
                        this.debugMode = obtainStyledAttributes.getBoolean(index, false) ? 2 : 0;
                    }
                } else if (index == 3) {
                    this.debugMode = obtainStyledAttributes.getInt(index, 0);
                }
            }

            obtainStyledAttributes.recycle();
            // The warning is logged before useScene is applied, so it appears even when the scene
            // would be dropped anyway.
            if (this.scene == null) {
                Log.e("MotionLayout", "WARNING NO app:layoutDescription tag");
            }

            // With useScene false, a parsed scene is discarded.
            if (!useScene) {
                this.scene = null;
            }
        }

        // Validate the scene against the child views when debugging is enabled
        if (this.debugMode != 0) {
            final LayoutScene layoutScene = this.scene;
            if (layoutScene == null) {
                Log.e("MotionLayout", "CHECK: motion scene not set! set \"app:layoutDescription=\"@xml/file\"");
            } else {
                final int startStateId = layoutScene.startStateId();
                final LayoutScene startScene = this.scene;
                final ConstraintGroup startConstraints = startScene.constraintsFor(startScene.startStateId());
                final String sceneName = bo4.resourceName(this.getContext(), startStateId);

                for (int childCount = this.getChildCount(), j = 0; j < childCount; ++j) {
                    final View child = this.getChildAt(j);
                    final int id = child.getId();
                    // -1 is View.NO_ID. The constraint lookup below still runs with it.
                    if (id == -1) {
                        Log.w("MotionLayout", BuilderHelper.startBuilder("CHECK: ", sceneName, " ALL VIEWS SHOULD HAVE ID's ") + child.getClass().getName() + " does not!");
                    }

                    if (startConstraints.findConstraint(id) == null) {
                        Log.w("MotionLayout", BuilderHelper.startBuilder("CHECK: ", sceneName, " NO CONSTRAINTS for ") + bo4.viewName(child));
                    }
                }

                // Constraint ids are unboxed into an int array before the per-id checks.
                final Set keySet = startConstraints.constraints.keySet();
                final Integer[] ids = (Integer[]) keySet.toArray(new Integer[0]);
                final int length = ids.length;
                final int[] array = new int[length];

                for (int k = 0; k < length; ++k) {
                    array[k] = ids[k];
                }

                for (int k = 0; k < length; ++k) {
                    final int viewId = array[k];
                    final String idName = bo4.resourceName(this.getContext(), viewId);
                    if (this.findViewById(array[k]) == null) {
                        Log.w("MotionLayout", "CHECK: " + sceneName + " NO View matches id " + idName);
                    }

                    if (startConstraints.getConstraint(viewId).layout.height == -1) {
                        Log.w("MotionLayout", BuilderHelper.concat("CHECK: ", sceneName, "(", idName, ") no LAYOUT_HEIGHT"));
                    }

                    if (startConstraints.getConstraint(viewId).layout.width == -1) {
                        Log.w("MotionLayout", BuilderHelper.concat("CHECK: ", sceneName, "(", idName, ") no LAYOUT_HEIGHT"));
                    }
                }

                // Each transition is recorded only after its checks, so it is compared only with
                // the transitions before it.
                final SparseIntArray sparseIntArray = new SparseIntArray();
                final SparseIntArray sparseIntArray2 = new SparseIntArray();
                final Iterator iterator = this.scene.transitions.iterator();

                while (iterator.hasNext()) {
                    final TransitionState transitionState = (TransitionState) iterator.next();
                    if (transitionState == this.scene.currentTransition) {
                        Log.v("MotionLayout", "CHECK: CURRENT");
                    }

                    if (transitionState.endId == transitionState.startId) {
                        Log.e("MotionLayout", "CHECK: start and end constraint set should not be the same!");
                    }

                    final int fromId = transitionState.endId;
                    final int toId = transitionState.startId;
                    final String fromName = bo4.resourceName(this.getContext(), fromId);
                    final String toName = bo4.resourceName(this.getContext(), toId);
                    if (sparseIntArray.get(fromId) == toId) {
                        Log.e("MotionLayout", "CHECK: two transitions with the same start and end " + fromName + "->" + toName);
                    }

                    if (sparseIntArray2.get(toId) == fromId) {
                        Log.e("MotionLayout", "CHECK: you can't have reverse transitions" + fromName + "->" + toName);
                    }

                    sparseIntArray.put(fromId, toId);
                    sparseIntArray2.put(toId, fromId);
                    if (this.scene.constraintsFor(fromId) == null) {
                        Log.e("MotionLayout", " no such constraintSetStart " + fromName);
                    }

                    if (this.scene.constraintsFor(toId) == null) {
                        Log.e("MotionLayout", " no such constraintSetEnd " + fromName);
                    }
                }
            }
        }

        // Without a currentState attribute, the layout starts at the scene's start state. endState
        // is taken from the current transition, or -1 when there is none.
        if (this.currentState == -1) {
            final LayoutScene layoutScene = this.scene;
            if (layoutScene != null) {
                this.currentState = layoutScene.startStateId();
                this.beginState = this.scene.startStateId();
                final TransitionState transition = this.scene.currentTransition;
                int startId;
                if (transition != null) {
                    startId = transition.startId;
                } else {
                    startId = -1;
                }

                this.endState = startId;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Start, end and target are read after super and then re-applied, so the position holds
        // across rotation.
        final int startState = this.getStartState();
        final int endState = this.getEndState();
        final float targetPosition = this.getTargetPosition();
        this.setTransition(startState, endState);
        this.setProgress(targetPosition);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // Every event reaches this layout's own touch handling, but nothing is ever intercepted,
        // so children still get the full stream.
        this.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable parcelable) {
        SavedStateData savedStateData;
        // A state not produced by onSaveInstanceState goes to super unchanged.
        if (parcelable instanceof SavedStateData) {
            savedStateData = (SavedStateData) parcelable;
        } else {
            savedStateData = null;
        }

        if (savedStateData == null) {
            super.onRestoreInstanceState(parcelable);
            return;
        }

        // super is restored first. index, count and scale carry the start state, end state and
        // target position written by onSaveInstanceState.
        super.onRestoreInstanceState(savedStateData.superState);
        this.setTransition(savedStateData.index, savedStateData.count);
        this.setProgress(savedStateData.scale);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return new SavedStateData(super.onSaveInstanceState(), this.getStartState(), this.getEndState(), this.getTargetPosition());
    }
}
