/*
 * View holder for a media card whose child views are bound by resource id through BoundView
 * delegates and read through typed getters. Each getter passes this holder and the matching
 * KProperty from PROPERTIES to BoundView.getValue, then casts the result to the view type it
 * promises.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tv.evrodor.kartinatv.base.view.ProgressView;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class MediaCardViewHolder extends ViewBindingHolder {
   /**
    * Property references in a fixed order: parent 0, poster 1, title 2, duration 3, description 4,
    * downloadState 5, downloadProgress 6, watchOverlay 7, watchProgress 8, play 9. The getters
    * index into this array by position, so reordering it or inserting a property shifts indexes
    * that every getter must then match.
    */
   public static final KProperty[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(MediaCardViewHolder.class, "parent", "getParent()Landroid/view/ViewGroup;", 0), new PropertyReference1Impl(MediaCardViewHolder.class, "poster", "getPoster()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(MediaCardViewHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0), new PropertyReference1Impl(MediaCardViewHolder.class, "duration", "getDuration()Landroid/widget/TextView;", 0), new PropertyReference1Impl(MediaCardViewHolder.class, "description", "getDescription()Landroid/widget/TextView;", 0), new PropertyReference1Impl(MediaCardViewHolder.class, "downloadState", "getDownloadState()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(MediaCardViewHolder.class, "downloadProgress", "getDownloadProgress()Lcom/google/android/material/progressindicator/CircularProgressIndicator;", 0), new PropertyReference1Impl(MediaCardViewHolder.class, "watchOverlay", "getWatchOverlay()Landroid/widget/TextView;", 0), new PropertyReference1Impl(MediaCardViewHolder.class, "watchProgress", "getWatchProgress()Ltv/evrodor/kartinatv/base/view/ProgressView;", 0), new PropertyReference1Impl(MediaCardViewHolder.class, "play", "getPlay()Landroid/view/View;", 0)};
   /**
    * The view found for each id must have the type its getter casts to; otherwise that getter
    * throws ClassCastException.
    */
   public final BoundView description = ViewBindingHolder.bind(2131361987);
   public final BoundView downloadProgress = ViewBindingHolder.bind(2131362008);
   public final BoundView downloadState = ViewBindingHolder.bind(2131362010);
   public final BoundView duration = ViewBindingHolder.bind(2131362021);
   public final BoundView parent = ViewBindingHolder.bind(2131362400);
   public final BoundView play = ViewBindingHolder.bind(2131362414);
   public final BoundView poster = ViewBindingHolder.bind(2131362436);
   public final BoundView title = ViewBindingHolder.bind(2131362648);
   public final BoundView watchOverlay = ViewBindingHolder.bind(2131362713);
   public final BoundView watchProgress = ViewBindingHolder.bind(2131362444);

   /**
    * Index 4 is the description reference; the other getters follow the same pattern with their
    * own index.
    */
   public final TextView getDescription2() {
      return (TextView)this.description.getValue(this, PROPERTIES[4]);
   }

   public final ImageView getDownloadState2() {
      return (ImageView)this.downloadState.getValue(this, PROPERTIES[5]);
   }

   public final TextView getDuration2() {
      return (TextView)this.duration.getValue(this, PROPERTIES[3]);
   }

   public final ViewGroup getParent2() {
      return (ViewGroup)this.parent.getValue(this, PROPERTIES[0]);
   }

   public final ImageView getPoster2() {
      return (ImageView)this.poster.getValue(this, PROPERTIES[1]);
   }

   public final TextView getTitle2() {
      return (TextView)this.title.getValue(this, PROPERTIES[2]);
   }

   public final TextView getWatchOverlay2() {
      return (TextView)this.watchOverlay.getValue(this, PROPERTIES[7]);
   }

   /**
    * Uses index 8 for watchProgress, passing over index 6, which belongs to downloadProgress.
    */
   public final ProgressView getWatchProgress2() {
      return (ProgressView)this.watchProgress.getValue(this, PROPERTIES[8]);
   }
}
