package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll listener the boarding carousel's model adds to its view on bind and removes on unbind
 * (BoardingCarouselModel). The code shows no callback of its own, so it keeps the defaults.
 */
public final class CarouselExtra extends RecyclerView.OnScrollListener {
}
