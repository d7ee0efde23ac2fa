/*
 * Packs several SecondsView callbacks into one Invokable, chosen by an integer action code. Codes
 * 0, 2, 4, 6 and the default branch set the alpha of the three icons in its binding to a fixed
 * pattern. Codes 1, 3, 5, 7 and 8 start one of its five animators. Each branch returns the unit
 * result, and each alpha branch sets all three icons, so the outcome does not depend on earlier
 * alpha state.
 */
package unnamed;

import tv.evrodor.kartinatv.player.view.SecondsView;

public final class SecondsViewAction implements Invokable {
    public final SecondsView target;
    public final int actionType;

    public SecondsViewAction(SecondsView target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Alpha patterns as first, second, third: 0 gives 0,0,0; 2 gives 1,1,0; 4 gives 0,1,1; 6
        // gives 0,0,1; default gives 1,0,0. Animators: 7 first, 8 second, 1 third, 3 fourth, 5
        // fifth.
        switch (this.actionType) {
            case 0:
                SecondsViewBinding allHidden = this.target.binding;
                allHidden.firstIcon.setAlpha(0.0f);
                allHidden.secondIcon.setAlpha(0.0f);
                allHidden.thirdIcon.setAlpha(0.0f);
                return UnitResult.INSTANCE;
            case 1:
                this.target.thirdAnimator.start();
                return UnitResult.INSTANCE;
            case 2:
                SecondsViewBinding firstTwoShown = this.target.binding;
                firstTwoShown.firstIcon.setAlpha(1.0f);
                firstTwoShown.secondIcon.setAlpha(1.0f);
                firstTwoShown.thirdIcon.setAlpha(0.0f);
                return UnitResult.INSTANCE;
            case 3:
                this.target.fourthAnimator.start();
                return UnitResult.INSTANCE;
            case 4:
                SecondsViewBinding lastTwoShown = this.target.binding;
                lastTwoShown.firstIcon.setAlpha(0.0f);
                lastTwoShown.secondIcon.setAlpha(1.0f);
                lastTwoShown.thirdIcon.setAlpha(1.0f);
                return UnitResult.INSTANCE;
            case 5:
                this.target.fifthAnimator.start();
                return UnitResult.INSTANCE;
            case 6:
                SecondsViewBinding lastShown = this.target.binding;
                lastShown.firstIcon.setAlpha(0.0f);
                lastShown.secondIcon.setAlpha(0.0f);
                lastShown.thirdIcon.setAlpha(1.0f);
                return UnitResult.INSTANCE;
            case 7:
                this.target.firstAnimator.start();
                return UnitResult.INSTANCE;
            case 8:
                this.target.secondAnimator.start();
                return UnitResult.INSTANCE;
            // Any code not listed, including negatives and values above 8, shows only the first
            // icon.
            default:
                SecondsViewBinding firstShown = this.target.binding;
                firstShown.firstIcon.setAlpha(1.0f);
                firstShown.secondIcon.setAlpha(0.0f);
                firstShown.thirdIcon.setAlpha(0.0f);
                return UnitResult.INSTANCE;
        }
    }
}
