/*
 * Epoxy model that fills a VodDetailsHolder with a video's details, play progress, and its
 * favourite, share, expand and download controls. Both bind entry points end in bindViews, and
 * both sizing entry points end in applyImageSize, which sizes the poster from info.size. unbind
 * detaches click listeners and clears the poster image. equals and hashCode cover the same fields
 * in the same order, treating click listeners only as present or absent, so swapping one listener
 * for another is not seen as a change. Every binding and sizing path reads info through getInfo,
 * so info must be set first.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;

public final class VodDetailsModel extends EpoxyModelWithHolder implements GeneratedModel {
   /**
    * Download button click handler, attached in bindViews.
    */
   public WrappedEpoxyModelClickListener onDownload;

   public WrappedEpoxyModelClickListener onFavorite;

   public WrappedEpoxyModelClickListener onPlay;

   public WrappedEpoxyModelClickListener onShare;

   /**
    * Bound to both the expand icon and the description text, so tapping either one fires it.
    */
   public WrappedEpoxyModelClickListener onToggle;

   /**
    * Its state picks the download button's icon, label and top padding, and its percentDownloaded
    * feeds the progress ring; null selects the plain download look and 0 progress.
    */
   public Download download;

   /**
    * The download button is visible only when this is true and compilation is false.
    */
   public boolean downloadAvailable;

   public boolean compilation;

   /**
    * When null, the play button shows 0 progress and the default label, and playTitle is ignored.
    */
   public ProgressData progressData;

   /**
    * Overrides the play button label only while progressData is non-null.
    */
   public String playTitle;

   /**
    * Chooses the default play label: to_continue when true, watch_from_start otherwise.
    */
   public boolean vodStarted;

   /**
    * Required before binding or sizing: getInfo throws while this is null.
    */
   public VodInfo info;

   @Override
   public final void onModelChangedWhileBinding(int i, Object obj) {
    checkUnchanged(i, "The model was changed during the bind call.");
   }

   @Override
   public final void onModelChangedBeforeBind(int i, Object obj) {
    checkUnchanged(i, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void addTo(EpoxyController modelController) {
    modelController.addInternal(this);
    onAddedTo(modelController);
   }

   @Override
   public final void bindModel(Object obj) {
    VodDetailsHolder holder = (VodDetailsHolder) obj;
    bindViews(holder);
   }

   @Override
   public final boolean equals(Object o) {
    if (o == this) {
     return true;
    }
    if (!(o instanceof VodDetailsModel)) {
     return false;
    }
    VodDetailsModel vodDetailsModel = (VodDetailsModel) o;
    // Field checks run only after the superclass agrees the models match; the first mismatch
    // returns false.
    if (super.equals(o)) {
     VodInfo vodInfo = this.info;
     if (vodInfo == null ? vodDetailsModel.info != null : !vodInfo.equals(vodDetailsModel.info)) {
      return false;
     }
     if (this.vodStarted != vodDetailsModel.vodStarted) {
      return false;
     }
     String str = this.playTitle;
     if (str == null ? vodDetailsModel.playTitle != null : !str.equals(vodDetailsModel.playTitle)) {
      return false;
     }
     ProgressData progressData3 = this.progressData;
     if (progressData3 == null ? vodDetailsModel.progressData != null : !progressData3.equals(vodDetailsModel.progressData)) {
      return false;
     }
     if (this.compilation != vodDetailsModel.compilation) {
      return false;
     }
     if (this.downloadAvailable != vodDetailsModel.downloadAvailable) {
      return false;
     }
     Download download3 = this.download;
     if (download3 == null ? vodDetailsModel.download != null : !download3.equals(vodDetailsModel.download)) {
      return false;
     }
     // callbacks are compared only by presence
     if ((this.onToggle == null) != (vodDetailsModel.onToggle == null)) {
      return false;
     }
     if ((this.onFavorite == null) != (vodDetailsModel.onFavorite == null)) {
      return false;
     }
     if ((this.onShare == null) != (vodDetailsModel.onShare == null)) {
      return false;
     }
     if ((this.onDownload == null) != (vodDetailsModel.onDownload == null)) {
      return false;
     }
     if ((this.onPlay == null) != (vodDetailsModel.onPlay == null)) {
      return false;
     }
     return true;
    }
    return false;
   }

   @Override
   public final int getDefaultLayout() {
    return R.layout.vod_details_holder;
   }

   @Override
   public final int hashCode() {
    int i;
    // Combines the superclass hash with every field compared in equals, in equals' order, stepping
    // by 31 and counting booleans and listener presence as 1 or 0, so equal models get equal
    // hashes.
    int hashCode = (super.hashCode() * 28629151) + (this.info != null ? this.info.hashCode() : 0);
    int i2 = 0;
    int i3 = (((hashCode * 31) + (this.vodStarted ? 1 : 0)) * 31) + (this.playTitle != null ? this.playTitle.hashCode() : 0);
    if (this.progressData != null) {
     i = this.progressData.hashCode();
    } else {
     i = 0;
    }
    int i4 = (((((i3 * 31) + i) * 31) + (this.compilation ? 1 : 0)) * 31) + (this.downloadAvailable ? 1 : 0);
    if (this.download != null) {
     i2 = this.download.hashCode();
    }
    return (((((((((((i4 * 31) + i2) * 31) + (this.onToggle != null ? 1 : 0)) * 31) + (this.onFavorite != null ? 1 : 0)) * 31) + (this.onShare != null ? 1 : 0)) * 31) + (this.onDownload != null ? 1 : 0)) * 31) + (this.onPlay != null ? 1 : 0);
   }

   @Override
   public final void unbind(Object obj) {
    VodDetailsHolder holder = (VodDetailsHolder) obj;
    holder.getClass();
    PropertyReference1Impl[] properties = VodDetailsHolder.PROPERTIES;
    ((View) holder.rootView.getValue(holder, properties[0])).setOnClickListener(null);
    ((TextView) holder.favoriteButton.getValue(holder, properties[6])).setOnClickListener(null);
    ((TextView) holder.shareButton.getValue(holder, properties[7])).setOnClickListener(null);
    holder.playButton().setOnClickListener(null);
    holder.description().setOnClickListener(null);
    ImageLoader.clear(holder.poster());
   }

   @Override
   public final String toString() {
    return "VodDetailsModel_{info=" + this.info + ", vodStarted=" + this.vodStarted + ", playTitle=" + this.playTitle + ", progressData=" + this.progressData + ", compilation=" + this.compilation + ", downloadAvailable=" + this.downloadAvailable + ", download=" + this.download + ", onToggle=" + this.onToggle + ", onFavorite=" + this.onFavorite + ", onShare=" + this.onShare + ", onDownload=" + this.onDownload + ", onPlay=" + this.onPlay + "}" + super.toString();
   }

   @Override
   public final void applySize(Object obj) {
    applyImageSize((VodDetailsHolder) obj);
   }

   @Override
   public final EpoxyHolder createHolder() {
    return new VodDetailsHolder();
   }

   /**
    * A null info raises Kotlin's uninitialized-property exception; the throw null after it is
    * never reached because that call always throws.
    */
   public final VodInfo getInfo() {
    VodInfo vodInfo = this.info;
    if (vodInfo != null) {
     return vodInfo;
    }
    Intrinsics.throwUninitializedPropertyAccessException("info");
    throw null;
   }

   /**
    * Sets the poster's layout width and height directly from info.size; both sizing entry points
    * use this, and the change takes effect on the next layout.
    */
   public final void applyImageSize(VodDetailsHolder holder) {
    holder.poster().getLayoutParams().width = getInfo().size.width;
    holder.poster().getLayoutParams().height = getInfo().size.height;
   }

   @Override
   public final EpoxyModel assignId(long j) {
    super.assignId(j);
    return this;
   }

   /**
    * Writes every view from the model: the play label and progress, the poster image, click
    * listeners, texts, the expand state and icon, the info rows, and the download button with its
    * progress ring. Later steps read earlier results; for example, the download button's
    * visibility is set before the ring's visibility is decided.
    */
   public final void bindViews(VodDetailsHolder holder) {
    float f;
    int i;
    PropertyReference1Impl[] properties = VodDetailsHolder.PROPERTIES;
    View v = (View) holder.rootView.getValue(holder, properties[0]);
    if (this.vodStarted) {
     i = R.string.to_continue;
    } else {
     i = R.string.watch_from_start;
    }
    // The default label is resolved from the root view's resources so it can stand in when
    // playTitle is null or progressData is missing.
    String string = v.getResources().getString(i);
    ProgressData progressData = this.progressData;
    if (progressData != null) {
     // Percent watched, raised to at least 1 once playback has begun: position 500 of 1000 gives
     // 50, and position 3 of 1000 gives 0.3, which is shown as 1. A zero duration or position
     // gives 0, which also avoids dividing by zero.
     if (progressData.duration > 0 && progressData.position > 0) {
      f = Math.max(1.0f, (((float) progressData.position) * 100.0f) / ((float) progressData.duration));
     } else {
      f = 0.0f;
     }
     holder.playButton().setProgress(f);
     TextView e = holder.playButton();
     String str = this.playTitle;
     if (str == null) {
      str = string;
     }
     e.setText(str);
    } else {
     holder.playButton().setProgress(0.0f);
     holder.playButton().setText(string);
    }
    ImageView e2 = holder.poster();
    // The poster URL is built from the same width and height used to size the poster, plus the
    // image and its version.
    ImageLoader.load(e2, Route_ImageUrlsKt.buildImageUrl(getInfo().size.width, getInfo().size.height, getInfo().image, getInfo().imageVersion));
    ((TextView) holder.favoriteButton.getValue(holder, properties[6])).setOnClickListener(this.onFavorite);
    ((TextView) holder.shareButton.getValue(holder, properties[7])).setOnClickListener(this.onShare);
    holder.playButton().setOnClickListener(this.onPlay);
    ((ImageView) holder.expandButton.getValue(holder, properties[9])).setOnClickListener(this.onToggle);
    holder.description().setOnClickListener(this.onToggle);
    ImageLoader.setTextOrHide((TextView) holder.badge.getValue(holder, properties[4]), getInfo().badge);
    ((TextView) holder.title.getValue(holder, properties[2])).setText(getInfo().title);
    ((TextView) holder.genres.getValue(holder, properties[3])).setText(ImageLoader.join(getInfo().genres));
    ((TextView) holder.genres.getValue(holder, properties[3])).setVisibility(getInfo().genres.isEmpty() ^ true ? 0 : 8);
    holder.description().setText(getInfo().description);
    // keep the description's expanded state in sync with the model
    if ((getInfo().expanded && !holder.description().expanded) || (!getInfo().expanded && holder.description().expanded)) {
     // toggle flips the view's state, so it is called only when model and view disagree; calling
     // it every time would invert a description that already matches.
     holder.description().toggle();
    }
    // The expand icon uses one of two drawable ids, the second whenever info.expanded is true.
    int i2 = 2131231051;
    AppUtils.setTextViewIcons((TextView) holder.favoriteButton.getValue(holder, properties[6]), getInfo().favorite);
    ImageView k = (ImageView) holder.expandButton.getValue(holder, properties[9]);
    if (getInfo().expanded) {
     i2 = 2131231050;
    }
    k.setImageResource(i2);
    ((TextView) holder.primaryInfoValue.getValue(holder, properties[10])).setText(getInfo().primaryInfo);
    // Top padding for the download button; it stays 0 unless the download state is
    // DefaultProvider.
    int i3 = 0;
    ((TextView) holder.primaryInfoValue.getValue(holder, properties[10])).setVisibility(getInfo().primaryInfo != null ? 0 : 8);
    ((TextView) holder.primaryInfoLabel.getValue(holder, properties[11])).setVisibility(getInfo().primaryInfo != null ? 0 : 8);
    ((TextView) holder.secondaryInfoValue.getValue(holder, properties[12])).setText(getInfo().secondaryInfo);
    ((TextView) holder.secondaryInfoValue.getValue(holder, properties[12])).setVisibility(getInfo().secondaryInfo != null ? 0 : 8);
    ((TextView) holder.secondaryInfoLabel.getValue(holder, properties[13])).setVisibility(getInfo().secondaryInfo != null ? 0 : 8);
    // A compilation never shows the download button, even when a download is available.
    holder.downloadButton().setVisibility((this.downloadAvailable && !this.compilation) ? 0 : 8);
    holder.downloadButton().setOnClickListener(this.onDownload);
    TextView c = holder.downloadButton();
    Download download = this.download;
    Destinations10 ktorMediaType;
    if (download != null) {
     ktorMediaType = download.state;
    } else {
     ktorMediaType = null;
    }
    int i4;
    // State types are tested in the same order for the icon and the label: SeriesType,
    // DefaultProvider (downloading), then MovieType. Anything else, including a null download,
    // falls to the plain download icon and text.
    if (ktorMediaType instanceof SeriesType) {
     i4 = R.drawable.ic_series_download_23dp;
    } else if (ktorMediaType instanceof DefaultProvider) {
     i4 = R.drawable.ic_downloading_23dp;
    } else if (ktorMediaType instanceof MovieType) {
     i4 = R.drawable.ic_movie_download_23dp;
    } else {
     i4 = R.drawable.ic_download_23dp;
    }
    c.setCompoundDrawablesWithIntrinsicBounds(0, i4, 0, 0);
    TextView c2 = holder.downloadButton();
    Download download2 = this.download;
    Destinations10 ktorMediaType2;
    if (download2 != null) {
     ktorMediaType2 = download2.state;
    } else {
     ktorMediaType2 = null;
    }
    int i5;
    if (ktorMediaType2 instanceof SeriesType) {
     i5 = R.string.to_download_as_series;
    } else if (ktorMediaType2 instanceof DefaultProvider) {
     i5 = R.string.downloading;
    } else if (ktorMediaType2 instanceof MovieType) {
     i5 = R.string.to_download_as_movie;
    } else {
     i5 = R.string.to_download;
    }
    c2.setText(i5);
    TextView c3 = holder.downloadButton();
    int paddingLeft = c3.getPaddingLeft();
    Download download3 = this.download;
    Destinations10 ktorMediaType3;
    if (download3 != null) {
     ktorMediaType3 = download3.state;
    } else {
     ktorMediaType3 = null;
    }
    // Only the downloading state gets 6 dp of top padding, converted to pixels; the left, right
    // and bottom padding are kept as they are.
    if (ktorMediaType3 instanceof DefaultProvider) {
     i3 = Util.dpToPx(6);
    }
    c3.setPadding(paddingLeft, i3, c3.getPaddingRight(), c3.getPaddingBottom());
    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) holder.downloadProgress.getValue(holder, properties[15]);
    int i6 = 8;
    // Reads the visibility set above, so the ring shows only when the download button itself is
    // visible and the state is DefaultProvider. Moving this before that setVisibility call would
    // read the previous binding's value.
    if (holder.downloadButton().getVisibility() == 0) {
     Download download4 = this.download;
     Destinations10 ktorMediaType4 = download4 != null ? download4.state : null;
     if (ktorMediaType4 instanceof DefaultProvider) {
      i6 = 0;
     }
    }
    progressIndicator.setVisibility(i6);
    CircularProgressIndicator progressIndicator2 = (CircularProgressIndicator) holder.downloadProgress.getValue(holder, properties[15]);
    Download download5 = this.download;
    // percentDownloaded is cast to int for the ring; without a download the ring is set to 0.
    progressIndicator2.setProgress(download5 != null ? (int) download5.percentDownloaded : 0);
   }

   @Override
   public final void applyHolderSize(EpoxyHolder epoxyHolder) {
    applyImageSize((VodDetailsHolder) epoxyHolder);
   }

   @Override
   public final void bindHolder(EpoxyHolder epoxyHolder) {
    VodDetailsHolder holder = (VodDetailsHolder) epoxyHolder;
    bindViews(holder);
   }
}
