/*
 * Coroutine body that opens a URL connection and adds a cookie and a User-Agent header when they
 * are given. It returns the response InputStream. create copies the three captured values into a
 * fresh instance for a new completion, and invoke runs that copy at once with Unit as the result.
 * No step suspends, so invokeSuspend returns the stream directly.
 */
package app.serialization;

import java.net.URL;
import java.net.URLConnection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class OpenUrlStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final URL url;
   public final String cookie;
   public final String userAgent;

   public OpenUrlStreamCoroutine(URL url, String cookie, String userAgent, Continuation completion) {
      super(2, completion);
      this.url = url;
      this.cookie = cookie;
      this.userAgent = userAgent;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new OpenUrlStreamCoroutine(this.url, this.cookie, this.userAgent, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((OpenUrlStreamCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // A failure handed in as the resumption result is rethrown before any connection is
         // opened.
         ResultKt.throwOnFailure(result);
         URLConnection connection = this.url.openConnection();
         String cookieValue = this.cookie;
         // Null, empty and whitespace-only values are skipped, so no blank header is sent.
         if (cookieValue != null && !StringsKt.isBlank(cookieValue)) {
            connection.setRequestProperty("cookie", cookieValue);
         }

         String agentValue = this.userAgent;
         if (agentValue != null && !StringsKt.isBlank(agentValue)) {
            connection.setRequestProperty("User-Agent", agentValue);
         }

         // getInputStream performs the request and blocks the calling thread; the returned stream
         // is not closed here.
         return connection.getInputStream();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked I/O exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
