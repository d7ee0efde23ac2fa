/*
 * OkHttp interceptor whose constructor picks one of three request rewrites, stored as kind
 * together with its source object. Kind 0 adds session and version query parameters read from the
 * dispatcher's preferences. Kind 1 sets headers using the given user-agent string. Kind 2 adds
 * credentials and the device id from the auth store. Each case builds a new request from the
 * original and hands it on with proceed, so the response is the chain's own.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import okhttp3.Request;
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
        Request request = interceptorChain.request();
        HttpUrl url = request.url();
        // Only the first path segment is compared with light, while geocheck and logger match at
        // any position. Example: /light/list and /api/logger/send both get no parameters, but
        // /api/light does.
        boolean isLight = Intrinsics.areEqual(CollectionsKt.firstOrNull(url.pathSegments()), "light");
        List segments = url.pathSegments();
        boolean isGeocheck = segments.contains("geocheck");
        boolean isLogger = segments.contains("logger");
        Map map;
        if (isLight || isGeocheck || isLogger) {
          map = Collections.emptyMap();
        } else {
          Dispatcher2 dispatcher2 = (Dispatcher2) this.source;
          dispatcher2.getClass();
          HashMap sessionParams = new HashMap();
          SharedPreferences sharedPreferences = dispatcher2.preferences;
          // An empty or missing session is left out, but the app version is always sent, using the
          // fixed default when none is stored.
          String session = sharedPreferences.getString("session", "");
          if (session != null && session.length() != 0) {
            sessionParams.put("session", session);
          }
          String appVersion = "4855";
          String storedVersion = sharedPreferences.getString("app_version", appVersion);
          if (storedVersion != null) {
            appVersion = storedVersion;
          }
          sessionParams.put("app_version", appVersion);
          map = sessionParams;
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        // addQueryParameter appends, so a parameter already in the URL with the same name is kept
        // alongside the new one.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
          urlBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        HttpUrl newUrl = urlBuilder.build();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(newUrl);
        return interceptorChain.proceed(requestBuilder.build());
      case 1:
        // Adds the user agent for known hosts and the ASCII-only device model.
        Request headerRequest = interceptorChain.request();
        String host = headerRequest.url().host();
        Map headers = new LinkedHashMap();
        // Host matching is a case-sensitive substring test, so the user agent is set only for
        // hosts containing streamhost or mediahost; requests to other hosts keep their existing
        // User-Agent header.
        String userAgent = (StringsKt.contains(host, "streamhost", false) || StringsKt.contains(host, "mediahost", false)) ? (String) this.source : null;
        if (userAgent != null) {
          headers.put("User-Agent", userAgent);
        }
        String model;
        try {
          String rawModel = Build.MODEL;
          rawModel.getClass();
          Pattern pattern = Pattern.compile("[^\\x00-\\x7F]");
          pattern.getClass();
          // Removes every character outside the 7-bit ASCII range; for example, a model of "Café
          // 5" becomes "Caf 5". If anything in this block throws, a fixed marker text is sent
          // instead.
          model = pattern.matcher(rawModel).replaceAll("");
          model.getClass();
        } catch (Exception unused) {
          model = "Build.MODEL is malformed";
        }
        headers.put("X-Model", model);
        Request.Builder requestBuilder2 = headerRequest.newBuilder();
        for (Map.Entry entry3 : (Set<Map.Entry>) headers.entrySet()) {
          // header() replaces any existing value of the same name rather than adding a second one.
          requestBuilder2.header((String) entry3.getKey(), (String) entry3.getValue());
        }
        return interceptorChain.proceed(requestBuilder2.build());
      default:
        // Adds the stored credentials and the device id as query parameters.
        Request authRequest = interceptorChain.request();
        HttpUrl.Builder urlBuilder2 = authRequest.url().newBuilder();
        AuthStore authStore = (AuthStore) this.source;
        authStore.getClass();
        HashMap authParams = new HashMap();
        SharedPreferences authPreferences = (SharedPreferences) authStore.preferences;
        String authToken = authPreferences.getString("auth_token", "");
        String apiKey = authPreferences.getString("apikey", "");
        // The token and key are added only when non-empty, but device_id is always added. The
        // parameters come from a HashMap, so their order in the URL is not fixed.
        if (authToken != null && authToken.length() != 0) {
          authParams.put("auth_token", authToken);
        }
        if (apiKey != null && apiKey.length() != 0) {
          authParams.put("apikey", apiKey);
        }
        authParams.put("device_id", (String) authStore.deviceId);
        for (Map.Entry entry2 : (Set<Map.Entry>) authParams.entrySet()) {
          urlBuilder2.addQueryParameter((String) entry2.getKey(), (String) entry2.getValue());
        }
        HttpUrl newUrl2 = urlBuilder2.build();
        Request.Builder requestBuilder3 = authRequest.newBuilder();
        requestBuilder3.url(newUrl2);
        return interceptorChain.proceed(requestBuilder3.build());
    }
  }
}
