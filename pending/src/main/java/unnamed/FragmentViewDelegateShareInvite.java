// The share-invite half (kind 1) of FragmentViewDelegate, moved verbatim from it while
// MenuShareInviteFragment and ShareInviteBinding are not in the tree; its place in each method is
// marked there. It goes back into FragmentViewDelegate with the share-invite screen (issue 17).
package unnamed;

import tv.evrodor.kartinatv.menu.fragment.MenuShareInviteFragment;

final class FragmentViewDelegateShareInvite {
    public FragmentViewDelegate(MenuShareInviteFragment fragment, PlayerViewModel presenter, CredentialsViewModel credentials, Analytics presenterFactory) {
      super(0);
      this.kind = 1;
      // getClass() is a null check: a null argument throws NullPointerException before any field
      // is set.
      presenterFactory.getClass();
      this.fragment = fragment;
      this.presenter = presenter;
      this.presenterFactory = presenterFactory;
      // The config value is read once; later changes to configFlow do not reach this instance.
      this.state = ((ShareInviteTexts)RemoteConfigLoader.configFlow.getValue()).inviteMenuView;
   }

   public ShareInviteBinding getInviteBinding() {
      rt4 binding = (rt4)this.binding;
      binding.getClass();
      return (ShareInviteBinding)binding;
   }

   View createView() {
      switch (this.kind) {
         default: {
            // Unlike kind 0, this inflates with the activity's inflater and no parent, ignoring
            // the given inflater and parent.
            View view = ((MenuShareInviteFragment)this.fragment).P().getLayoutInflater().inflate(2131558468, null, false);
            int missingId = 2131361901;
            View headerView = zs.t(view, 2131361901);
            if (headerView != null) {
               IncludedHeaderBinding header = IncludedHeaderBinding.bind(headerView);
               LinearLayoutCompat layout = (LinearLayoutCompat)view;
               missingId = 2131362529;
               MaterialButton shareButton = (MaterialButton)zs.t(view, 2131362529);
               if (shareButton != null) {
                  missingId = 2131362530;
                  AppCompatTextView text1 = (AppCompatTextView)zs.t(view, 2131362530);
                  if (text1 != null) {
                     missingId = 2131362531;
                     AppCompatTextView text2 = (AppCompatTextView)zs.t(view, 2131362531);
                     if (text2 != null) {
                        missingId = 2131362532;
                        AppCompatTextView text3 = (AppCompatTextView)zs.t(view, 2131362532);
                        if (text3 != null) {
                           missingId = 2131362533;
                           AppCompatTextView text4 = (AppCompatTextView)zs.t(view, 2131362533);
                           if (text4 != null) {
                              missingId = 2131362534;
                              AppCompatTextView text5 = (AppCompatTextView)zs.t(view, 2131362534);
                              if (text5 != null) {
                                 missingId = 2131362535;
                                 AppCompatTextView text6 = (AppCompatTextView)zs.t(view, 2131362535);
                                 if (text6 != null) {
                                    missingId = 2131362536;
                                    AppCompatTextView text7 = (AppCompatTextView)zs.t(view, 2131362536);
                                    if (text7 != null) {
                                       this.binding = new ShareInviteBinding(layout, header, layout, shareButton, text1, text2, text3, text4, text5, text6, text7);
                                       TextView title = (AppCompatTextView)this.getInviteBinding().toolbar.title;
                                       ShareInviteText texts = (ShareInviteText)this.state;
                                       String toolbarText;
                                       // Missing texts or a missing toolbar string leave the title
                                       // empty rather than failing.
                                       if (texts == null || (toolbarText = texts.toolbar) == null) {
                                          toolbarText = "";
                                       }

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

            eq2.k("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return root;
         }
      }
      }
   }

   void onViewCreated() {
      switch (this.kind) {
         default: {
            PlayerViewModel viewModel = (PlayerViewModel)presenter;
            MutableStateFlow inviteFlow = viewModel.shareRepository.c;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            owner.getLifecycle();
            BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InviteFlowCollector(owner, inviteFlow, null, this, 4));
            // The invite collector is started before the refresh is requested.
            viewModel.refreshIfPrivileged();
            LinearLayoutCompat content = this.getInviteBinding().content;
            content.getClass();
            z11.o(content);
            ((AppCompatImageView)this.getInviteBinding().toolbar.backButton).setOnClickListener(new InviteClickListener(this, 0));
            this.getInviteBinding().shareButton.setOnClickListener(new InviteClickListener(this, 1));
            return;
         }
      }
      }
   }
}
