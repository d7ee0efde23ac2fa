/*
 * Holds the billing screen's views as typed fields, so code reads them directly instead of looking
 * each one up again. Every field is final and is set once in the constructor, which takes the
 * views in the order they are declared. header and productTerms are nested bindings, and their own
 * fields reach the views inside those included blocks. getRoot returns the stored root, the view
 * that contains all the others.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import tv.evrodor.kartinatv.base.view.ForegroundImageView;

/**
 * View binding of the billing screen (layout 2131558428). BillingActivity looks the views up and
 * builds it; the subscription type block (productTerms) and the header come as their own holders.
 */
public final class ActivityBillingBinding implements ViewBinding {
    /**
     * getRoot returns exactly this object, so it has to be the view that was inflated for the
     * screen.
     */
    public final View root;
    public final LinearLayout footer;
    public final MaterialButton continueButton;
    public final AppCompatTextView actionButton;
    public final AppCompatTextView expiryView;
    public final View contentContainer;
    public final AppCompatTextView loginView;
    public final ForegroundImageView poster;
    public final MaterialButton secondaryButton;
    public final MaterialCardView planContainer;
    public final LinearLayoutCompat featuresContainer;
    public final AppCompatTextView planNameView;
    public final AppCompatTextView primaryButton;
    public final LinearLayoutCompat modes;
    public final LinearLayoutCompat plansContainer;
    public final LinearLayout statusView;
    public final AppCompatTextView unsubscribeView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final IncludedHeaderBinding header;
    public final CompositeHolder productTerms;
    /**
     * A ViewSwitcher shows one of its two children at a time, and switching between them goes
     * through this field.
     */
    public final ViewSwitcher flipper;

    /**
     * Stores each argument as given, with no null checks. Several parameters share a type
     * (AppCompatTextView, LinearLayoutCompat, MaterialButton), so a swapped pair would still
     * compile and then fill the wrong fields.
     */
    public ActivityBillingBinding(View root, LinearLayout footer, MaterialButton continueButton,
                                  AppCompatTextView actionButton, AppCompatTextView expiryView, View contentContainer,
                                  AppCompatTextView loginView, ForegroundImageView poster, MaterialButton secondaryButton,
                                  MaterialCardView planContainer, LinearLayoutCompat featuresContainer,
                                  AppCompatTextView planNameView, AppCompatTextView primaryButton, LinearLayoutCompat modes,
                                  LinearLayoutCompat plansContainer, LinearLayout statusView,
                                  AppCompatTextView unsubscribeView, AppCompatTextView subtitleView,
                                  AppCompatTextView titleView, IncludedHeaderBinding header, CompositeHolder productTerms,
                                  ViewSwitcher flipper) {
        this.root = root;
        this.footer = footer;
        this.continueButton = continueButton;
        this.actionButton = actionButton;
        this.expiryView = expiryView;
        this.contentContainer = contentContainer;
        this.loginView = loginView;
        this.poster = poster;
        this.secondaryButton = secondaryButton;
        this.planContainer = planContainer;
        this.featuresContainer = featuresContainer;
        this.planNameView = planNameView;
        this.primaryButton = primaryButton;
        this.modes = modes;
        this.plansContainer = plansContainer;
        this.statusView = statusView;
        this.unsubscribeView = unsubscribeView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.header = header;
        this.productTerms = productTerms;
        this.flipper = flipper;
    }

    /**
     * Satisfies ViewBinding; every call returns the same root reference.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
