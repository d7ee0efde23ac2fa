/*
 * Builds and shows a menu popup for a menu model anchored to a view, choosing one of two popup
 * types by screen size. createPopup builds the popup once, copies the current settings into it and
 * caches it in popupImpl. dismiss clears that cache and notifies the outside listener, so settings
 * changed later apply only to the next popup. showAt gets or builds the popup, optionally sets
 * offsets and an epicenter rectangle, and shows it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuHelper {
	public final MenuModel adapter;
	public final Context context;
	public View anchorView;
	public final boolean overlapAnchor;
	public final int xOffset;
	public final int yOffset;
	public int gravity=8388611;
	public android.widget.PopupWindow.OnDismissListener dismissListener;
	/**
	 * Given to every popup built by createPopup.
	 */
	public final InternalDismissListener internalDismissListener=new InternalDismissListener(this);
	public MenuPresenterCallback presenterCallback;
	public MenuPopupBase popupImpl;
	public boolean modal;
	public PopupMenuHelper(int xOffset, int yOffset, MenuModel menuModel, Context context2, View view, boolean z) {
		this.context=context2;
		this.adapter=menuModel;
		this.anchorView=view;
		this.overlapAnchor=z;
		this.xOffset=xOffset;
		this.yOffset=yOffset;
	}
	/**
	 * Once cached, later changes to gravity, modal or the callback do not reach the popup until
	 * dismiss clears it. The smaller real screen side is compared with a dimension resource: at
	 * least that size gives a StandardPopup, and a smaller screen gives a CascadingPopup. For
	 * example, a 1080x1920 screen compares 1080.
	 */
	public final MenuPopupBase createPopup() {
		MenuPopupBase popup=this.popupImpl;
		if (popup==null) {
			Context context2=this.context;
			Display defaultDisplay=((WindowManager)context2.getSystemService("window")).getDefaultDisplay();
			Point point=new Point();
			defaultDisplay.getRealSize(point);
			int min=Math.min(point.x,point.y);
			int dimensionPixelSize=context2.getResources().getDimensionPixelSize(2131165206);
			Context context3=this.context;
			if (min >= dimensionPixelSize) {
				popup = new StandardPopup(context3, this.anchorView, this.xOffset, this.yOffset, this.overlapAnchor);
			}
			else {
				View view=this.anchorView;
				int i=this.yOffset;
				boolean z=this.overlapAnchor;
				int i2=this.xOffset;
				MenuModel menu=this.adapter;
				popup=new CascadingPopup(i2,i,menu,context3,view,z);
			}
			popup.setMenu(this.adapter);
			popup.setOnDismissListener(this.internalDismissListener);
			popup.setAnchorView(this.anchorView);
			popup.setPresenterCallback(this.presenterCallback);
			popup.setModal(this.modal);
			popup.setGravity(this.gravity);
			this.popupImpl=popup;
			return popup;
		}
		return popup;
	}
	public final boolean isShowing() {
		MenuPopupBase popup=this.popupImpl;
		return popup != null && popup.isShowing();
	}
	/**
	 * Clearing popupImpl first means the next createPopup builds a fresh popup with the current
	 * settings.
	 */
	public void dismiss() {
		this.popupImpl=null;
		PopupWindow.OnDismissListener popupWindow=this.dismissListener;
		if(popupWindow != null) {
			popupWindow.onDismiss();
		}
	}
	public final void showAt(int x, int y, boolean useOffsets, boolean overlap) {
		MenuPopupBase popup=this.createPopup();
		popup.setOverlapAnchor(overlap);
		if(useOffsets) {
			// With right-aligned absolute gravity, x is moved left by the anchor width.
			if((Gravity.getAbsoluteGravity(this.gravity,this.anchorView.getLayoutDirection())&7)==5) {
				x-=this.anchorView.getWidth();
			}
			popup.setHorizontalOffset(x);
			popup.setVerticalOffset(y);
			// Half of a 48dp touch area around the given point
			int halfSize=(int)(this.context.getResources().getDisplayMetrics().density*48.0F/2.0F);
			// For example, density 2.0 gives halfSize 48, and x = 100, y = 200 give the rectangle
			// (52, 152, 148, 248).
			popup.epicenterBounds=new Rect(x-halfSize,y-halfSize,x+halfSize,y+halfSize);
		}
		popup.show();
	}    
	
}
