/*
 * Loads share-invite texts once, at class initialization: it reads a raw JSON resource as UTF-8,
 * decodes it into ShareInviteTexts and publishes the result in configFlow. The same step sets
 * debugEnabled and isTablet.
 */
package unnamed;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import kotlinx.serialization.KSerializer;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteTexts;

public abstract class RemoteConfigLoader {
   public static final MutableStateFlow configFlow;
   /**
    * Initialized before the static block because it appears above it; the decode inside that block
    * depends on this order.
    */
   public static final Json jsonParser = JsonKt.Json(Json.Default, new BuilderActions(2));
   public static boolean isLoaded;
   public static final MutableStateFlow debugEnabled;
   public static boolean isTablet;

   static {
      // A missing resource or invalid JSON here makes class initialization fail with
      // ExceptionInInitializerError.
      InputStream localConfigStream = AppUtils.getResources().openRawResource(2131951620);
      Charset charset = Charsets.UTF_8;
      InputStreamReader reader = new InputStreamReader(localConfigStream, charset);
      String jsonString = TextStreamsKt.readText(new BufferedReader(reader, 8192));
      ShareInviteTexts texts = (ShareInviteTexts) jsonParser.decodeFromString((KSerializer) ShareInviteTexts.Companion.serializer(), jsonString);
      debugEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      configFlow = StateFlowKt.MutableStateFlow(texts);
      // A device counts as a tablet when smallestScreenWidthDp is at least 600, so 600 gives true
      // and 599 false. The value comes from system resources, not the app's own.
      isTablet = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
   }
}
