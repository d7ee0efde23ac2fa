/*
 * Builds an array of providers chosen by variant, each holding one provider except variant 3,
 * which yields an empty array. The only constructor fixes variant at 3, so createProviders as
 * shown returns an empty array; any variant outside 0 to 9 would give a single FallbackProvider.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ProviderArrayFactory implements ProviderFactory {
   public final int variant;

   public ProviderArrayFactory() {
      this.variant = 3;
   }

   @Override
   public final Provider[] createProviders() {
      switch (this.variant) {
         case 0:
            return new Provider[]{new CoreProvider()};
         case 1:
            return new Provider[]{new ExtendedProvider()};
         case 2:
            return new Provider[]{new FlaggedProvider(0)};
         case 3:
            return new Provider[0];
         case 4:
            return new Provider[]{new CompactProvider()};
         case 5:
            return new Provider[]{new StreamingProvider()};
         case 6:
            LiveDataPair liveDataObs = PairDefaults.DEFAULT;
            return new Provider[]{new ParserBackedProvider(liveDataObs, 16)};
         case 7:
            return new Provider[]{new ContainerProvider()};
         case 8:
            return new Provider[]{new PacketProvider()};
         case 9:
            // Loads the default setting; the value itself is not used.
            ProviderSetting setting = ProviderSettings.DEFAULT;
            // Variant 9 passes 1, 1, the default pair, a clock starting at 0 and a reader config
            // with an empty immutable list.
            return new Provider[]{new TimestampedProvider(1, 1, PairDefaults.DEFAULT, new MediaTimestampClock(0L), new ReaderConfig(0, ImmutableList.of()))};
         default:
            return new Provider[]{new FallbackProvider()};
      }
   }
}
