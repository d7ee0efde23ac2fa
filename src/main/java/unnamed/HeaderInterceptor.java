package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import okhttp3.Request;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;
import java.util.Collections;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The constructor sets the kind, and with it what source holds: a Dispatcher2 for kind 0, a String
 * for kind 1, an AuthStore for kind 2.
 */
public final class HeaderInterceptor implements Interceptor {
  public final int kind;
  public final Object source;

  public HeaderInterceptor(Dispatcher2 dispatcher) {
    this.kind = 0;
    dispatcher.getClass();
    this.source = dispatcher;
  }

  public HeaderInterceptor(String str) {
    this.kind = 1;
    this.source = str;
  }

  public HeaderInterceptor(AuthStore authStore) {
    this.kind = 2;
    authStore.getClass();
    this.source = authStore;
  }

  @Override
  public final Response intercept(Interceptor.Chain interceptorChain) throws IOException {
    switch (this.kind) {
      case 0:
        // Adds session and app version query parameters, except for light, geocheck and logger requests.
        Request requestChain = interceptorChain.request();
        HttpUrl httpRequest = requestChain.url();
        // Requests whose first path segment is "light", or that have a "geocheck" or "logger"
        // segment anywhere, get no extra parameters.
        boolean isLight = Intrinsics.areEqual(CollectionsKt.firstOrNull(httpRequest.pathSegments()), "light");
        List arrayList = httpRequest.pathSegments();
        boolean contains = arrayList.contains("geocheck");
        boolean contains2 = arrayList.contains("logger");
        Map map;
        if (isLight || contains || contains2) {
          map = Collections.emptyMap();
        } else {
          Dispatcher2 dispatcher2 = (Dispatcher2) this.source;
          dispatcher2.getClass();
          HashMap hashMap = new HashMap();
          SharedPreferences sharedPreferences = dispatcher2.preferences;
          String string = sharedPreferences.getString("session", "");
          // An empty stored session is not sent.
          if (string != null && string.length() != 0) {
            hashMap.put("session", string);
          }
          // Fallback used when no app version is stored.
          String str = "4855";
          String string2 = sharedPreferences.getString("app_version", str);
          if (string2 != null) {
            str = string2;
          }
          hashMap.put("app_version", str);
          map = hashMap;
        }
        HttpUrl.Builder urlBuilder = httpRequest.newBuilder();
        // The parameters come from a HashMap, so their order in the URL is not fixed.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
          urlBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        HttpUrl newUrl = urlBuilder.build();
        Request.Builder requestBuilder = requestChain.newBuilder();
        requestBuilder.url(newUrl);
        return interceptorChain.proceed(requestBuilder.build());
      case 1:
        // Adds the user agent for known hosts and the ASCII-only device model.
        Request requestChain2 = interceptorChain.request();
        String host = requestChain2.url().host();
        Map headers = new LinkedHashMap();
        // The user agent is set only for hosts containing "streamhost" or "mediahost".
        String userAgent = (StringsKt.contains(host, "streamhost", false) || StringsKt.contains(host, "mediahost", false)) ? (String) this.source : null;
        if (userAgent != null) {
          headers.put("User-Agent", userAgent);
        }
        String model;
        try {
          String rawModel = Build.MODEL;
          rawModel.getClass();
          // Non-ASCII characters are removed, so "Modèl X" becomes "Modl X"; any failure sends a
          // fixed placeholder instead.
          Pattern pattern = Pattern.compile("[^\\x00-\\x7F]");
          pattern.getClass();
          model = pattern.matcher(rawModel).replaceAll("");
          model.getClass();
        } catch (Exception unused) {
          model = "Build.MODEL is malformed";
        }
        headers.put("X-Model", model);
        Request.Builder requestBuilder2 = requestChain2.newBuilder();
        for (Map.Entry entry3 : (Set<Map.Entry>) headers.entrySet()) {
          requestBuilder2.header((String) entry3.getKey(), (String) entry3.getValue());
        }
        return interceptorChain.proceed(requestBuilder2.build());
      default:
        // Adds the stored credentials and the device id as query parameters.
        Request requestChain3 = interceptorChain.request();
        HttpUrl.Builder urlBuilder2 = requestChain3.url().newBuilder();
        AuthStore authStore = (AuthStore) this.source;
        authStore.getClass();
        HashMap hashMap2 = new HashMap();
        SharedPreferences sharedPreferences2 = (SharedPreferences) authStore.preferences;
        String string3 = sharedPreferences2.getString("auth_token", "");
        String string4 = sharedPreferences2.getString("apikey", "");
        // The token and API key are added only when non-empty, while device_id is always added.
        if (string3 != null && string3.length() != 0) {
          hashMap2.put("auth_token", string3);
        }
        if (string4 != null && string4.length() != 0) {
          hashMap2.put("apikey", string4);
        }
        hashMap2.put("device_id", (String) authStore.deviceId);
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
          urlBuilder2.addQueryParameter((String) entry2.getKey(), (String) entry2.getValue());
        }
        HttpUrl newUrl2 = urlBuilder2.build();
        Request.Builder requestBuilder3 = requestChain3.newBuilder();
        requestBuilder3.url(newUrl2);
        return interceptorChain.proceed(requestBuilder3.build());
    }
  }
}
