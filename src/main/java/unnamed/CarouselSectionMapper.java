/*
 * Builds a carousel of boarding pages for an Epoxy controller in two stages selected by mode. Mode
 * 0 receives the controller, runs a mode-1 copy of itself on a fresh CarouselBuilder and adds the
 * resulting carousel model to the controller. Mode 1 configures the carousel model and adds one
 * BoardingModel for each page in the delegate's state list. Both modes return Unit.
 */
package unnamed;

import java.util.BitSet;
import java.util.List;
import com.airbnb.epoxy.EpoxyController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CarouselSectionMapper implements Function1 {
	
	public final int mode;
	
	public final BoardingDelegate delegate;

	public CarouselSectionMapper(BoardingDelegate delegate, int mode) {
		this.mode = mode;
		this.delegate = delegate;
	}
	
	@Override
	public final Object invoke(Object obj) {

		switch (mode) {

			case 0: {
				EpoxyController modelController = (EpoxyController) obj;
				modelController.getClass();
				// The nested mapper shares this delegate, so it reads the same page list when it
				// fills the builder.
				CarouselSectionMapper mapper = new CarouselSectionMapper(delegate, 1);
				CarouselBuilder modelCollector = new CarouselBuilder();
				mapper.invoke(modelCollector);
				modelController.add(modelCollector.model);
				break;
			}

			default: {
				CarouselBuilder modelCollector = (CarouselBuilder) obj;
				modelCollector.getClass();
				BoardingCarouselModel model_ = modelCollector.model;
				model_.id("boarding_carousel");
				BitSet bitSet = model_.setProps;
				bitSet.set(4);
				bitSet.clear(3);
				bitSet.clear(5);
				model_.paddingDp = 0;
				for (BoardingPage section : (List<BoardingPage>) delegate.state) {
					BoardingModel model = new BoardingModel();
					// mix the value's hash into a 64-bit model id
					Number number = (new Number[]{section.value})[0];
					long hash;
					if (number == null) {
						hash = 0L;
					} else {
						hash = number.hashCode();
					}
					// The xor-shift steps spread the int hash across 64 bits. A null value keeps
					// id 0, because each step maps zero to zero.
					long mixed = hash ^ hash << 21;
					long mixed2 = mixed ^ mixed >>> 35;
					model.id(mixed2 ^ mixed2 << 4);
					model.item = section;
					modelCollector.add(model);
				}
				break;
			}
		}

		return Unit.INSTANCE;
	}
}
