/*
 * Runs the download settings screen. It shows device storage as a bar with used, downloaded and
 * free sizes, plus a Wi-Fi-only switch kept in shared preferences. Two choice rows take their
 * summaries from string arrays, and a clear button appears only when downloads take space. Hilt
 * injection happens in onAttach, before any view exists, and fills the preferences and download
 * tracker that onViewCreated and updateStorageViews need. The binding lives from onCreateView to
 * onDestroyView, and the tracker's flow is collected in the view lifecycle's coroutine scope.
 */
package tv.torrovo.downloads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.File;
import java.util.Map;

import unnamed.ActionClickListener;
import unnamed.ActivityComponent;
import unnamed.AppComponent;
import unnamed.LifecycleCollector2;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import kotlinx.coroutines.flow.Flow;
import unnamed.ButtonText;
import unnamed.CacheStore;
import unnamed.ChannelStore;
import unnamed.Download;
import unnamed.ErrorReporter;
import unnamed.IndexProvider;
import unnamed.SettingsClickListener;
import unnamed.SettingsDownloadsBinding;
import unnamed.SettingsToggleListener;
import androidx.lifecycle.LifecycleKt;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDownloadsFragment extends Fragment implements GeneratedComponentManager {

 /**
  * Context wrapper built once by initializeComponentContext and returned by getContext.
  */
 public ViewComponentManager.FragmentContextWrapper componentContext;
 public volatile FragmentComponentManager componentManager;
 public SettingsDownloadsBinding binding;
 public SharedPreferences preferences;
 public ChannelStore downloadTracker;
 /**
  * Cached from Hilt's flag at the first context setup; when true, getContext keeps returning the
  * wrapper after detach.
  */
 public boolean disableGetContextFix = false;
 public final Object componentManagerLock = new Object();
 public boolean injected = false;

 public static SpannableStringBuilder buildSummaryText(String text, String summary) {
  // The span covers the newline plus the summary. Text "Wi-Fi" and summary "Always" give a
  // 12-character builder and a span from 5 to 12.
  int summaryStart = text.length();
  int scaledStart = (text.length()+
          summary.length()+1);


  Configuration c = (Resources.getSystem().
          getConfiguration())  ;
  // The size is read from the system-wide configuration, not this fragment's. Under 600dp wide the
  // summary is 12sp, otherwise 14sp, and true gives the size in dip units.
  int summarySp = c.screenWidthDp < 600 ? 12 : 14;
  SpannableStringBuilder ssb = new SpannableStringBuilder(text);
  ssb.append("\n").append(summary);
  AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(summarySp,true);
  ssb.setSpan(absoluteSizeSpan,
          summaryStart,
          scaledStart,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
  );
  return ssb;

 }

 @Override
 public final void onAttach(Context context) {
  super.onAttach(context);
  initializeComponentContext();
  inject();
 }

 @Override
 public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
  // Inflates with the activity's inflater rather than the one passed in. It does not attach to
  // container, because the fragment manager adds the returned view itself.
  View bindingRoot = this.requireActivity().getLayoutInflater().inflate(2131558477, container, false);
  // missingId is updated before each lookup, so on failure it names the first view not found.
  // Three of the looked-up views are only checked for presence and are not stored in the binding.
  int missingId = 2131361900;
  AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(bindingRoot, 2131361900);
  if (backButton != null) {
   missingId = 2131361901;
   if ((LinearLayout) ViewBindings.findChildViewById(bindingRoot, 2131361901) != null) {
    missingId = 2131361961;
    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(bindingRoot, 2131361961);
    if (contentLayout != null) {
     missingId = 2131361984;
     AppCompatTextView clearButton = (AppCompatTextView) ViewBindings.findChildViewById(bindingRoot, 2131361984);
     if (clearButton != null) {
      missingId = 2131362009;
      AppCompatTextView downloadSizeText = (AppCompatTextView) ViewBindings.findChildViewById(bindingRoot, 2131362009);
      if (downloadSizeText != null) {
       missingId = 2131362138;
       AppCompatTextView freeSizeText = (AppCompatTextView) ViewBindings.findChildViewById(bindingRoot, 2131362138);
       if (freeSizeText != null) {
        missingId = 2131362446;
        DownloadsProgressView progressView = (DownloadsProgressView) ViewBindings.findChildViewById(bindingRoot, 2131362446);
        if (progressView != null) {
         missingId = 2131362449;
         if ((LinearLayoutCompat) ViewBindings.findChildViewById(bindingRoot, 2131362449) != null) {
          missingId = 2131362451;
          AppCompatTextView wifiModeText = (AppCompatTextView) ViewBindings.findChildViewById(bindingRoot, 2131362451);
          if (wifiModeText != null) {
           missingId = 2131362453;
           AppCompatTextView retentionText = (AppCompatTextView) ViewBindings.findChildViewById(bindingRoot, 2131362453);
           if (retentionText != null) {
            missingId = 2131362648;
            if ((AppCompatTextView) ViewBindings.findChildViewById(bindingRoot, 2131362648) != null) {
             missingId = 2131362695;
             AppCompatTextView usedSizeText = (AppCompatTextView) ViewBindings.findChildViewById(bindingRoot, 2131362695);
             if (usedSizeText != null) {
              missingId = 2131362718;
              SwitchMaterial wifiOnlySwitch = (SwitchMaterial) ViewBindings.findChildViewById(bindingRoot, 2131362718);
              if (wifiOnlySwitch != null) {
               ScrollView rootView = (ScrollView) bindingRoot;
               // The binding holds the root scroll view and the ten stored views that
               // onViewCreated and updateStorageViews read.
               this.binding = new SettingsDownloadsBinding(rootView, backButton, contentLayout, clearButton,
                       downloadSizeText, freeSizeText, progressView, wifiModeText, retentionText, usedSizeText,
                       wifiOnlySwitch);
               return rootView;
              }
             }
            }
           }
          }
         }
        }
       }
      }
     }
    }
   }
  }

  ErrorReporter.fail("Missing required view with ID: ".concat(bindingRoot.getResources().getResourceName(missingId)));
  return null;
 }

 @Override
 public final void onDestroyView() {
  super.onDestroyView();
  // Dropping the binding keeps views from being held past the view lifecycle; any use of binding
  // before the next onCreateView fails.
  this.binding = null;
 }

 @Override
 public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  // Inflate views with the component-aware context
  return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
 }

 @Override
 public final void onViewCreated(View view, Bundle savedInstanceState) {
  View contentLayout = (LinearLayout) this.binding.contentLayout;
  Pair insets = ButtonText.insets;
  // Top padding takes the first value of the shared insets pair, or 0 when no insets are stored.
  int topInset = insets != null ? ((Number) insets.getFirst()).intValue() : 0;
  contentLayout.setPadding(
                                   contentLayout.getPaddingLeft(),
                                   topInset,
                                   contentLayout.getPaddingRight(),
                                   contentLayout.getPaddingBottom());

  ((AppCompatImageView) this.binding.backButton).setOnClickListener(new SettingsClickListener(this,0));
  // Fills the storage views once now, from current filesystem and tracker state.
  this.updateStorageViews();
  ChannelStore downloadTracker = this.downloadTracker;
  if (downloadTracker == null) {
   Intrinsics.throwUninitializedPropertyAccessException("downloadTracker");
   throw null;
  }
  Flow progress = downloadTracker.flow;

  LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
  lifecycleOwner.getLifecycle();
  LifecycleCollector2 flowCollector = new LifecycleCollector2(lifecycleOwner, progress, null, this, 17);
  // The collection is launched in the view lifecycle's coroutine scope, which is cancelled when
  // that lifecycle is destroyed, so collection ends along with the view.
  BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, flowCollector);

  ((SwitchMaterial) this.binding.wifiOnlySwitch).setChecked(this.requirePreferences().getBoolean("download_wifi_only_setting", true));

  ((SwitchMaterial) this.binding.wifiOnlySwitch).setOnCheckedChangeListener(new SettingsToggleListener(0,this));
  String[] wifiModeDescriptions = this.getResources().getStringArray(2130903042);

  IndexProvider wifiModeIndex = new IndexProvider(this,0);

  TextView wifiModeView = (AppCompatTextView) this.binding.wifiModeText;
  String wifiModeTitle = this.getString(2132017289);
  // getOrNull returns null for an index outside the array, including a negative one. A stored
  // index of 5 against three descriptions therefore shows an empty summary.
  String wifiModeSummary = (String) ArraysKt.getOrNull(wifiModeDescriptions, ((Number)wifiModeIndex.get()).intValue());
  if (wifiModeSummary == null) {
   wifiModeSummary = "";
  }

  wifiModeView.setText(buildSummaryText(wifiModeTitle, wifiModeSummary));

  ((AppCompatTextView) this.binding.wifiModeText).setOnClickListener(new ActionClickListener(this, wifiModeDescriptions, wifiModeIndex,1));

  String[] downloadRetentionDescriptions = this.getResources().getStringArray(2130903044);

  IndexProvider downloadRetentionIndex = new IndexProvider(this,1);

  TextView retentionView = (AppCompatTextView) this.binding.retentionText;
  String retentionTitle = this.getString(2132017293);
  String retentionSummary = (String) ArraysKt.getOrNull(downloadRetentionDescriptions, ((Number)downloadRetentionIndex.get()).intValue());
  if (retentionSummary == null) {
   retentionSummary = "";
  }

  retentionView.setText(buildSummaryText(retentionTitle, retentionSummary));

  ((AppCompatTextView) this.binding.retentionText).setOnClickListener(new ActionClickListener(this, downloadRetentionDescriptions, downloadRetentionIndex,2));

  ((AppCompatTextView) this.binding.clearButton).setOnClickListener(new SettingsClickListener(this, 1));
 }

 /**
  * Returns the injected preferences, or throws UninitializedPropertyAccessException if inject has
  * not run yet.
  */
 public final SharedPreferences requirePreferences() {
  SharedPreferences preferences = this.preferences;
  if (preferences == null) {
   Intrinsics.throwUninitializedPropertyAccessException("preferences");
   throw null;
  }
  return preferences;
 }

 public final void initializeComponentContext() {
  // Both onAttach overloads and getContext call this; after the first call the wrapper is kept.
  if (componentContext == null) {
   Context context = super.getContext();
   componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
   disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
 }

 public final void inject() {
  // The injected flag makes repeat calls from both onAttach overloads do nothing, keeping the
  // first instances.
  if (!injected) {
   injected = true;
   // Dependencies come from the application component, reached through this fragment's activity
   // component.
   AppComponent appComponent = ((ActivityComponent.Fragments) generatedComponent()).activityComponent.app;
   CacheStore cacheStore = (CacheStore) appComponent.formatter.get();
   preferences = (SharedPreferences) appComponent.settings.get();
   downloadTracker = (ChannelStore) appComponent.coordinator.get();
  }
 }

 public final void updateStorageViews() {
  DownloadsProgressView totalSize = (DownloadsProgressView) this.binding.progressView;
  ChannelStore downloadTracker = this.downloadTracker;
  if (downloadTracker == null) {
   Intrinsics.throwUninitializedPropertyAccessException("downloadTracker");
   throw null;
  }
  // Sizes come from the filesystem that holds the app's files directory, so the bar shows that
  // whole volume, not only this app's share.
  File filesDir = new File(totalSize.getContext().getFilesDir().getAbsoluteFile().toString());
  totalSize.totalBytes = filesDir.getTotalSpace();
  long freeBytes = totalSize.freeBytes = filesDir.getFreeSpace();
  // Used is total minus free: 64 GiB total and 16 GiB free give 48 GiB used. The used-size text
  // then subtracts the downloaded bytes from that.
  totalSize.usedBytes = totalSize.totalBytes - freeBytes;
  long downloadBytes = 0L;
  // Adds up the bytes downloaded of every tracked download, finished or not; an empty map gives 0.
  for (Map.Entry entry : (Iterable<Map.Entry>) downloadTracker.channels.entrySet()) {
   downloadBytes += ((Download) entry.getValue()).bytesDownloaded;
  }
  totalSize.downloadBytes = downloadBytes;
  // invalidate makes the bar redraw with the new figures; the texts below read back through the
  // view's getters.
  totalSize.invalidate();

  TextView usedSizeView = (AppCompatTextView) this.binding.usedSizeText;
  usedSizeView.setText(Html.fromHtml(this.getString(2132017829, new Object[]{((DownloadsProgressView) this.binding.progressView).getUsedSize()}), 0));

  TextView downloadSizeView = (AppCompatTextView) this.binding.downloadSizeText;
  downloadSizeView.setText(Html.fromHtml(this.getString(2132017302, new Object[]{((DownloadsProgressView) this.binding.progressView).getDownloadSize()}), 0));

  TextView freeSizeView = (AppCompatTextView) this.binding.freeSizeText;
  freeSizeView.setText(Html.fromHtml(this.getString(2132017427, new Object[]{((DownloadsProgressView) this.binding.progressView).getFreeSize()}), 0));

  View clearTextView = (AppCompatTextView) this.binding.clearButton;
  // 8 and 0 are View.GONE and View.VISIBLE, so the clear button is hidden when downloads total
  // zero bytes.
  clearTextView.setVisibility(((DownloadsProgressView) this.binding.progressView).getDownloadSizeBytes() <= 0L ? 8 : 0);
 }

 @Override
 public final Object generatedComponent() {
  // Lazily create the component manager, guarded by double-checked locking
  if (componentManager == null) {
   Object lock;
   lock = this.componentManagerLock;
   synchronized (lock) {
    if (componentManager == null) {
     componentManager = new FragmentComponentManager(this);
    }
   }
  }
  return componentManager.generatedComponent();
 }

 @Override
 public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  // Wraps the default factory in Hilt's, so view models created for this fragment can receive
  // injected dependencies.
  return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
 }

 @Override
 public final Context getContext() {
  // When the fragment is detached and the fix is enabled, this returns null like the base
  // Fragment. Otherwise it returns the component wrapper, building it if needed.
  if (super.getContext() == null && !disableGetContextFix) {
   return null;
  }
  initializeComponentContext();
  return componentContext;
 }

 @Override
 public final void onAttach(Activity activity) {
  // The base call marks the attach as handled (the fragment manager checks that it ran).
  super.onAttach(activity);
  ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
  // Rejects reattaching to a different activity than the one the existing wrapper was built from.
  Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initializeComponentContext();
  inject();
 }

}
