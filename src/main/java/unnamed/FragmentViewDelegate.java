/*
 * Runs the views of two screens, chosen by kind: 0 is a login form for an AuthorizationFragment
 * and 1 is a share-invite menu for a MenuShareInviteFragment. onCreateView inflates the layout for
 * the kind, checks every required child and stores a binding. getAuthBinding and getInviteBinding
 * later cast that binding back, so they work only after onCreateView and only with the matching
 * kind. onViewCreated then collects the presenter's flow in the view lifecycle's scope and
 * attaches listeners built around this delegate. The state field is shared: kind 1 keeps its
 * invite texts there, and kind 0 reads it as a dialog.
 */
package unnamed;

import com.github.razir.progressbutton.ProgressButtonHolderKt;
import com.github.razir.progressbutton.ButtonTextAnimatorExtensionsKt;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewCompat;
import androidx.navigation.NavOptions;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import tv.evrodor.kartinatv.account.fragment.AuthorizationFragment;
import tv.evrodor.kartinatv.menu.fragment.MenuShareInviteFragment;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteText;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteTexts;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.fragment.app.Fragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class FragmentViewDelegate extends BaseBindingFragment {
    /**
     * Every switch below sends any value other than 0 down the share-invite branch; the
     * constructors set only 0 or 1.
     */
    public final int kind;
    public final BindingFragment fragment;
    /**
     * Holds an AuthViewModel for kind 0 and a PlayerViewModel for kind 1. Methods cast it without
     * checking kind.
     */
    public final Object presenter;
    public final Analytics presenterFactory;
    /**
     * Kind 1 stores a ShareInviteText snapshot here; kind 0 reads it as an AlertDialog in
     * onDestroyView.
     */
    public Object state;

   public FragmentViewDelegate(AuthorizationFragment fragment, AuthViewModel presenter, Analytics presenterFactory) {
      super(0);
      this.kind = 0;
      // The getClass calls throw NullPointerException at construction, rather than later, when
      // presenter or analytics is null.
      presenter.getClass();
      presenterFactory.getClass();
      this.fragment = fragment;
      this.presenter = presenter;
      this.presenterFactory = presenterFactory;
   }

   public FragmentViewDelegate(MenuShareInviteFragment fragment, PlayerViewModel presenter, CredentialsViewModel credentials, Analytics presenterFactory) {
      super(0);
      this.kind = 1;
      presenterFactory.getClass();
      this.fragment = fragment;
      this.presenter = presenter;
      this.presenterFactory = presenterFactory;
      // The remote config value is read only once, here, so onCreateView uses this snapshot even
      // if configFlow changes later. A null inviteMenuView leaves the toolbar text empty.
      this.state = ((ShareInviteTexts)RemoteConfigLoader.configFlow.getValue()).inviteMenuView;
   }

   public ShareInviteBinding getInviteBinding() {
      RootViewProvider binding = (RootViewProvider)this.binding;
      // getClass throws NullPointerException if onCreateView has not set a binding yet. The cast
      // fails when the delegate is kind 0.
      binding.getClass();
      return (ShareInviteBinding)binding;
   }

   public void updateButtonState() {
      boolean enabled = true;
      EditText loginText = this.getAuthBinding().loginInput.getEditText();
      CharSequence passwordValue = null;
      CharSequence loginValue;
      if (loginText != null) {
         loginValue = loginText.getText();
      } else {
         loginValue = null;
      }

      int loginEmpty;
      // A missing EditText, null text and zero length all count as empty and are stored as 1.
      if (loginValue != null && loginValue.length() != 0) {
         loginEmpty = 0;
      } else {
         loginEmpty = 1;
      }

      EditText passwordText = this.getAuthBinding().passwordInput.getEditText();
      if (passwordText != null) {
         passwordValue = passwordText.getText();
      }

      int passwordEmpty;
      if (passwordValue != null && passwordValue.length() != 0) {
         passwordEmpty = 0;
      } else {
         passwordEmpty = 1;
      }

      // The button is enabled only when both flags are 0. Example: login "a" with an empty
      // password gives passwordEmpty 1, so the button stays disabled.
      this.getAuthBinding().submitButton.setEnabled(loginEmpty != 0 || passwordEmpty != 0 ? false : enabled);
   }

   public AuthorizationBinding getAuthBinding() {
      Object binding = this.binding;
      // Same null check as getInviteBinding; the cast fails if onCreateView ran for kind 1.
      binding.getClass();
      return (AuthorizationBinding)binding;
   }

   public void handleEvent(Object event) {
      // The instanceof test runs first, then two equality checks against fixed values. Anything
      // else throws NoWhenBranchMatchedException.
      if (event instanceof NavigationAuthEvent) {
         // Navigates to this ID with no arguments and no options.
         this.getNavController().navigate(2131362603, null, null);
         return;
      }
      if (event.equals(AppUtils.typeTwo)) {
         NavController navController = this.getNavController();
         Bundle arguments = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
         Lazy navDefaults = ImageUrls.lazyInstance$delegate;
         NavOptions options = null;
         navController.getClass();
         // Navigates with an empty argument bundle and null options, so no custom navigation
         // options apply.
         navController.navigate(2131361866, arguments, options);
         return;
      }
      if (event.equals(AppSessionHelper.KIND_3)) {
         // Passes the host fragment, not this delegate, to openSubscription.
         AppUtils.openSubscription(this.fragment);
         return;
      }
      throw new NoWhenBranchMatchedException();
   }

   public void submitForm() {
      EditText loginText = this.getAuthBinding().loginInput.getEditText();
      Editable loginValue;
      String login;
      // Any missing step in the chain, whether no EditText, no text or no string, falls back to an
      // empty string, so saveCredentials never receives null.
      if (loginText == null || (loginValue = loginText.getText()) == null || (login = loginValue.toString()) == null) {
         login = "";
      }

      EditText passwordText = this.getAuthBinding().passwordInput.getEditText();
      Editable passwordValue;
      String password;
      if (passwordText == null || (passwordValue = passwordText.getText()) == null || (password = passwordValue.toString()) == null) {
         password = "";
      }

      ((AuthViewModel)this.presenter).saveCredentials(login, password, "", true);
   }

   public void showCredentialsForm(String login, String password) {
      // 8 and 0 are View.GONE and View.VISIBLE, so the logo is hidden and the credentials group is
      // shown.
      this.getAuthBinding().logoImage.setVisibility(8);
      Group credentialsGroup = this.getAuthBinding().credentialsGroup;
      int defaultPadding = 0;
      credentialsGroup.setVisibility(0);
      // Stops the button's progress display and sets its text from the given string resource.
      DrawableButtonExtensionsKt.hideProgress(this.getAuthBinding().submitButton, 2132017312);
      TextView loginText = this.getAuthBinding().loginInput.getEditText();
      if (loginText != null) {
         loginText.setText(login);
      }

      TextView passwordText = this.getAuthBinding().passwordInput.getEditText();
      if (passwordText != null) {
         passwordText.setText(password);
      }

      Pair insets = ButtonText.insets;
      // A zero or absent first inset only requests the insets again. Otherwise top padding comes from
      // InsetsApplier.statusBarHeight and bottom padding from the second inset.
      if ((insets != null ? ((Number)insets.getFirst()).intValue() : 0) == 0) {
         ConstraintLayout layout = this.getAuthBinding().container;
         layout.getClass();
         // Requesting insets makes the container dispatch them again to the InsetsApplier set on
         // it in onViewCreated.
         ViewCompat.requestApplyInsets(layout);
         return;
      }

      View layout = this.getAuthBinding().container;
      layout.getClass();
      int topPadding = InsetsApplier.statusBarHeight(layout);
      Pair currentInsets = ButtonText.insets;
      // ButtonText.insets is read again here; if it is now null, the bottom padding falls back to 0.
      int bottomPadding = currentInsets != null ? ((Number)currentInsets.getSecond()).intValue() : defaultPadding;
      // Left and right padding keep their current values; only top and bottom change.
      layout.setPadding(layout.getPaddingLeft(), topPadding, layout.getPaddingRight(), bottomPadding);
   }

   @Override
   public final Fragment getHost() {
      // Both kinds return the fragment given at construction.
      int kind = this.kind;
      BindingFragment fragment = this.fragment;
      switch (kind) {
         case 0:
            break;
      }
      return fragment;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
      int kind = this.kind;
      ViewGroup root = null;
      switch (kind) {
         case 0: {
            // Inflated against parent for layout parameters but not attached to it.
            View view = inflater.inflate(2131558458, parent, false);
            // missingId is set before each lookup, so when the chain falls through it names the
            // first child not found. If the button is absent, for example, it still holds the
            // button's ID.
            int missingId = 2131362006;
            // This child and the Guideline are only checked for presence and are not kept in the
            // binding.
            if (ViewBindings.findChildViewById(view, 2131362006) != null) {
               missingId = 2131362038;
               MaterialButton submitButton = (MaterialButton)ViewBindings.findChildViewById(view, 2131362038);
               if (submitButton != null) {
                  missingId = 2131362147;
                  Group credentialsGroup = (Group)ViewBindings.findChildViewById(view, 2131362147);
                  if (credentialsGroup != null) {
                     missingId = 2131362153;
                     if ((Guideline)ViewBindings.findChildViewById(view, 2131362153) != null) {
                        missingId = 2131362161;
                        AppCompatTextView helpText = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362161);
                        if (helpText != null) {
                           missingId = 2131362221;
                           TextInputLayout loginInput = (TextInputLayout)ViewBindings.findChildViewById(view, 2131362221);
                           if (loginInput != null) {
                              missingId = 2131362223;
                              AppCompatImageView logoImage = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362223);
                              if (logoImage != null) {
                                 ConstraintLayout layout = (ConstraintLayout)view;
                                 missingId = 2131362404;
                                 TextInputLayout passwordInput = (TextInputLayout)ViewBindings.findChildViewById(view, 2131362404);
                                 if (passwordInput != null) {
                                    missingId = 2131362591;
                                    AppCompatTextView linkText = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362591);
                                    if (linkText != null) {
                                       missingId = 2131362648;
                                       if ((AppCompatImageView)ViewBindings.findChildViewById(view, 2131362648) != null) {
                                          // The root ConstraintLayout is passed twice, once as
                                          // root and once as container.
                                          this.binding = new AuthorizationBinding(layout, submitButton, credentialsGroup, helpText, loginInput, logoImage, layout, passwordInput, linkText);
                                          // Reads back the binding just stored, so the returned
                                          // view is the inflated root.
                                          root = this.getAuthBinding().root;
                                          root.getClass();
                                          return root;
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

            // Reports the resource name of the first missing ID. If fail returns normally, this
            // method returns null.
            ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return root;
         }
         default: {
            // Kind 1 ignores the given inflater and parent and inflates with the host activity's
            // layout inflater and no parent.
            View view = ((MenuShareInviteFragment)this.fragment).requireActivity().getLayoutInflater().inflate(2131558468, null, false);
            int missingId = 2131361901;
            View headerView = ViewBindings.findChildViewById(view, 2131361901);
            if (headerView != null) {
               // The included header gets its own binding, which later supplies the toolbar title
               // and back button.
               IncludedHeaderBinding header = IncludedHeaderBinding.bind(headerView);
               LinearLayoutCompat layout = (LinearLayoutCompat)view;
               missingId = 2131362529;
               MaterialButton shareButton = (MaterialButton)ViewBindings.findChildViewById(view, 2131362529);
               if (shareButton != null) {
                  missingId = 2131362530;
                  AppCompatTextView text1 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362530);
                  if (text1 != null) {
                     missingId = 2131362531;
                     AppCompatTextView text2 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362531);
                     if (text2 != null) {
                        missingId = 2131362532;
                        AppCompatTextView text3 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362532);
                        if (text3 != null) {
                           missingId = 2131362533;
                           AppCompatTextView text4 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362533);
                           if (text4 != null) {
                              missingId = 2131362534;
                              AppCompatTextView text5 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362534);
                              if (text5 != null) {
                                 missingId = 2131362535;
                                 AppCompatTextView text6 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362535);
                                 if (text6 != null) {
                                    missingId = 2131362536;
                                    AppCompatTextView text7 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362536);
                                    if (text7 != null) {
                                       // The root LinearLayoutCompat is passed twice, once as root
                                       // and once as content.
                                       this.binding = new ShareInviteBinding(layout, header, layout, shareButton, text1, text2, text3, text4, text5, text6, text7);
                                       TextView title = (AppCompatTextView)this.getInviteBinding().toolbar.title;
                                       ShareInviteText texts = (ShareInviteText)this.state;
                                       String toolbarText;
                                       // A null snapshot or null toolbar text shows an empty
                                       // title.
                                       if (texts == null || (toolbarText = texts.toolbar) == null) {
                                          toolbarText = "";
                                       }

                                       // Sets the title text and then forces the title visible.
                                       title.setText(toolbarText);
                                       ((AppCompatTextView)this.getInviteBinding().toolbar.title).setVisibility(0);
                                       root = this.getInviteBinding().root;
                                       root.getClass();
                                       return root;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Same failure path as kind 0, naming the first missing child's resource.
            ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return root;
         }
      }
   }

   @Override
   public void onDestroyView() {
      // Kind 0 dismisses any dialog kept in state so it does not outlive the view; kind 1 has
      // nothing to release.
      switch (this.kind) {
         case 0: {
            AlertDialog dialog = (AlertDialog)this.state;
            if (dialog != null) {
               dialog.dismiss();
            }
            return;
         }
         default:
            return;
      }
   }

   @Override
   public final void onViewCreated(View view) {
      int kind = this.kind;
      Object presenter = this.presenter;
      // view.getClass only null-checks the argument; the rest of the method works through the
      // binding from onCreateView.
      view.getClass();
      switch (kind) {
         case 0: {
            StateFlow stateFlow = ((AuthViewModel)presenter).stateStore;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            owner.getLifecycle();
            // Launched in the view lifecycle's coroutine scope, so collecting stateStore stops
            // when that lifecycle is destroyed.
            BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthScreenCollector(owner, stateFlow, this));
            Fragment host = this.fragment;
            // A status bar color of 0 is fully transparent.
            host.requireActivity().getWindow().setStatusBarColor(0);
            ProgressButtonHolderKt.bindProgressButton(host, this.getAuthBinding().submitButton);
            ButtonTextAnimatorExtensionsKt.attachTextChangeAnimator(this.getAuthBinding().submitButton);
            TextView loginText = this.getAuthBinding().loginInput.getEditText();
            if (loginText != null) {
               // A null transformation method shows the login as plain text.
               loginText.setTransformationMethod(null);
            }

            TextView loginWatched = this.getAuthBinding().loginInput.getEditText();
            if (loginWatched != null) {
               // Watchers 0 and 1 go on the login and password fields respectively, each given
               // this delegate.
               loginWatched.addTextChangedListener(new CredentialsTextWatcher(this, 0));
            }

            TextView passwordWatched = this.getAuthBinding().passwordInput.getEditText();
            if (passwordWatched != null) {
               passwordWatched.addTextChangedListener(new CredentialsTextWatcher(this, 1));
            }

            TextView passwordText = this.getAuthBinding().passwordInput.getEditText();
            if (passwordText != null) {
               // The editor action handler is set only on the password field.
               passwordText.setOnEditorActionListener(new EditorActionHandler(0, this));
            }

            // ClickDispatcher indices 0, 1 and 2 go to the submit button, link text and help text.
            this.getAuthBinding().submitButton.setOnClickListener(new ClickDispatcher(this, 0));
            this.getAuthBinding().linkText.setOnClickListener(new ClickDispatcher(this, 1));
            this.getAuthBinding().helpText.setOnClickListener(new ClickDispatcher(this, 2));
            // This is the listener that requestApplyInsets in showCredentialsForm triggers.
            this.getAuthBinding().container.setOnApplyWindowInsetsListener(new InsetsApplier(0, this));
            return;
         }
         default: {
            PlayerViewModel viewModel = (PlayerViewModel)presenter;
            // The invite link flow comes from the presenter's share repository and is collected by
            // InviteFlowCollector together with this delegate.
            MutableStateFlow inviteFlow = viewModel.getShareRepository().inviteLink;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            owner.getLifecycle();
            // Collects in the view lifecycle's scope, just as kind 0 does with stateStore.
            BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InviteFlowCollector(owner, inviteFlow, null, this, 4));
            viewModel.refreshIfPrivileged();
            LinearLayoutCompat content = this.getInviteBinding().content;
            content.getClass();
            ((AppCompatImageView)this.getInviteBinding().toolbar.backButton).setOnClickListener(new InviteClickListener(this, 0));
            // InviteClickListener 0 handles the back button and 1 handles the share button.
            this.getInviteBinding().shareButton.setOnClickListener(new InviteClickListener(this, 1));
            return;
         }
      }

   }
}
