/*
 * Binds a download entry from its public fields onto a media card holder. It sets the click
 * listeners, a background color chosen by selection, a state icon chosen by the download's state
 * type, and a circular progress indicator shown for only one state type. unbind detaches the
 * listeners, calls ImageLoader.clear on the poster and drops its foreground drawable. The fields
 * must be set before bind runs.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import tv.evrodor.kartinatv.base.view.ForegroundImageView;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.reflect.KProperty;

public abstract class BaseProgressItem extends EpoxyModelWithHolder {
   public Download item;
   public boolean showButton;
   public WrappedEpoxyModelClickListener buttonClickListener;
   public WrappedEpoxyModelClickListener itemClickListener;
   public boolean selected;
   public long id;

   @Override
   public final boolean isClickable() {
      return true;
   }

   public void bind(MediaCardViewHolder holder) {
      // This delegate looks up the progress indicator from the holder through PROPERTIES[6], and
      // it is queried again for each use below.
      BoundView progressDelegate = holder.downloadProgress;
      holder.getParent2().setOnClickListener(this.itemClickListener);
      Resources resources = holder.getParent2().getResources();
      int colorRes;
      // Selection picks one of two fixed color resources, and the background is then set from it
      // without a theme.
      if (this.selected) {
         colorRes = 2131099776;
      } else {
         colorRes = 2131100661;
      }

      View parent = holder.getParent2();
      ThreadLocal typedValueCache = ResourcesCompatHelper.tempTypedValue;
      parent.setBackgroundColor(resources.getColor(colorRes, null));
      // 0 and 8 are View.VISIBLE and View.GONE, so the button takes no space when showButton is
      // false.
      holder.getDownloadState2().setVisibility(this.showButton ? 0 : 8);
      holder.getDownloadState2().setOnClickListener(this.buttonClickListener);
      ImageView stateView = holder.getDownloadState2();
      Download download = this.item;
      MediaType state;
      // A null item gives a null state, which matches none of the checks below and gets the last
      // icon.
      if (download != null) {
         state = download.state;
      } else {
         state = null;
      }

      int iconRes;
      // Each state type maps to its own icon. Any other state, including null, takes the final
      // branch.
      if (state instanceof TrailerType) {
         iconRes = 2131231099;
      } else if (state instanceof MovieType) {
         iconRes = 2131231024;
      } else if (state instanceof SeriesType) {
         iconRes = 2131231096;
      } else {
         iconRes = 2131231097;
      }

      stateView.setImageResource(iconRes);
      KProperty[] properties = MediaCardViewHolder.PROPERTIES;
      CircularProgressIndicator indicator = (CircularProgressIndicator)progressDelegate.getValue(holder, properties[6]);
      Download current = this.item;
      MediaType currentState;
      if (current == null) {
         currentState = null;
      } else {
         currentState = current.state;
      }

      int visibility;
      // Only a MovieType state shows the indicator. Every other state, including a null item,
      // hides it with GONE.
      if (currentState instanceof MovieType) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      indicator.setVisibility(visibility);
      ((CircularProgressIndicator)progressDelegate.getValue(holder, properties[6])).setIndeterminate(false);
      CircularProgressIndicator progressView = (CircularProgressIndicator)progressDelegate.getValue(holder, properties[6]);
      Download progressItem = this.item;
      // A null item shows 0 progress; otherwise percentDownloaded is cast to int.
      progressView.setProgress(progressItem != null ? (int)progressItem.percentDownloaded : 0);
      ImageView poster = holder.getPoster2();
      ForegroundImageView foregroundPoster;
      if (poster instanceof ForegroundImageView) {
         foregroundPoster = (ForegroundImageView)poster;
      } else {
         foregroundPoster = null;
      }

      // The foreground is cleared only when the poster is a ForegroundImageView; other image views
      // are left as they are.
      if (foregroundPoster != null) {
         foregroundPoster.foregroundDrawable = null;
      }

   }

   /**
    * This reverses bind and also drops a focus listener that bind itself never sets.
    */
   public void unbind(MediaCardViewHolder holder) {
      holder.getParent2().setOnClickListener(null);
      holder.getParent2().setOnFocusChangeListener(null);
      ImageLoader.clear(holder.getPoster2());
      holder.getDownloadState2().setOnClickListener(null);
      ImageView poster = holder.getPoster2();
      ForegroundImageView foregroundPoster;
      if (poster instanceof ForegroundImageView) {
         foregroundPoster = (ForegroundImageView)poster;
      } else {
         foregroundPoster = null;
      }

      if (foregroundPoster != null) {
         foregroundPoster.foregroundDrawable = null;
      }

   }
}
