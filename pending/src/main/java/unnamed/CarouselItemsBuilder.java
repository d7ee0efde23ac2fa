/*
 * Fills a model builder with one carousel model per item of a block, choosing the model type and
 * click code by kind. invoke casts its argument to the builder and sets a query string from the
 * block id. For each item it then creates a model, sets its id, item, index and click listener,
 * and adds the model to the builder.
 */
package unnamed;

import java.util.List;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class CarouselItemsBuilder implements ModelsCallback {
   public final int kind;
   public final Block channel;
   public final int index;
   public final CarouselListener listener;

   public CarouselItemsBuilder(Block channel, int index, CarouselListener listener, int kind) {
      this.kind = kind;
      this.channel = channel;
      this.index = index;
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object o) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CarouselListener listener = this.listener;
      int index = this.index;
      Block channel = this.channel;
      // Kind 0 and every kind other than 1 build the same channel models, and differ only in the
      // code given to ItemClickHandler (0 versus 6). Kind 1 builds playback models that also carry
      // a logo flag, with code 4.
      switch(kind) {
      case 0: {
         RequestBuilder builder = (RequestBuilder)o;
         // For a block whose id is 7, the query becomes home_channel_carousel_touch_7.
         builder.withQuery("home_channel_carousel_touch_" + channel.id);
         for (BlockItem item : (List<BlockItem>) channel.items) {
            HomeChannelModel model = new HomeChannelModel();
            String origin = item.origin;
            String title = item.title;
            String epgId = item.epg.id;
            // The id joins origin, title and EPG id, so two items that share all three get the
            // same model id. item.epg must be non-null, or this line throws NullPointerException.
            model.setId(StringConcat.builder("home_channel_carousel_item_touch_", origin, "_", title, "_").append(epgId).toString());
            // onMutation comes before every field write on the model in all three branches, so
            // keep that order when adding fields.
            model.onMutation();
            model.item = item;
            model.onMutation();
            model.tsValue = index;
            ItemClickHandler handler = new ItemClickHandler(item, listener, 0);
            model.onMutation();
            model.onClickListener = new WrappedEpoxyModelClickListener(handler);
            builder.add(model);
         }
         return unit;
      }
      case 1: {
         RequestBuilder builder = (RequestBuilder)o;
         builder.withQuery("home_playback_carousel_touch_" + channel.id);
         for (BlockItem item : (List<BlockItem>) channel.items) {
            // The logo shows only when the item's origin is in NavigationUtils.ORIGINS.
            // ArraysKt.contains compares with equals, so a null origin matches only a null entry.
            boolean showLogo = ArraysKt.contains(NavigationUtils.ORIGINS, item.origin);
            HomePlaybackModel model = new HomePlaybackModel();
            String origin = item.origin;
            String title = item.title;
            String epgId = item.epg.id;
            model.setId(StringConcat.builder("home_playback_carousel_item_", origin, "_", title, "_").append(epgId).toString());
            model.onMutation();
            model.item = item;
            model.onMutation();
            model.tsValue = index;
            model.onMutation();
            model.showLogo = showLogo;
            ItemClickHandler handler = new ItemClickHandler(item, listener, 4);
            model.onMutation();
            model.onClick = new WrappedEpoxyModelClickListener(handler);
            builder.add(model);
         }
         return unit;
      }
      default: {
         RequestBuilder builder = (RequestBuilder)o;
         builder.withQuery("home_channel_carousel_touch_" + channel.id);
         for (BlockItem item : (List<BlockItem>) channel.items) {
            HomeChannelModel model = new HomeChannelModel();
            String origin = item.origin;
            String title = item.title;
            String epgId = item.epg.id;
            model.setId(StringConcat.builder("home_channel_carousel_item_touch_", origin, "_", title, "_").append(epgId).toString());
            model.onMutation();
            model.item = item;
            model.onMutation();
            model.tsValue = index;
            ItemClickHandler handler = new ItemClickHandler(item, listener, 6);
            model.onMutation();
            model.onClickListener = new WrappedEpoxyModelClickListener(handler);
            builder.add(model);
         }
         return unit;
      }
      }
   }
}
