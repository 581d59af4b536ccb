/*
 * Coroutine body that shows a short "File downloading" toast using the context from the owner
 * FileDownloader's binding. create copies the owner into a fresh instance for a new completion,
 * and invoke runs that copy at once with Unit. Nothing suspends.
 */
package app.serialization;

import android.widget.Toast;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowDownloadToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FileDownloader owner;

   public ShowDownloadToastCoroutine(FileDownloader owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowDownloadToastCoroutine(this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowDownloadToastCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure passed in as the result is rethrown before the toast is shown.
      ResultKt.throwOnFailure(result);
      // A Toast has to be shown on a thread with a Looper, usually the main thread.
      Toast.makeText(this.owner.binding.context, "File downloading", Toast.LENGTH_SHORT).show();
      return Unit.INSTANCE;
   }
}
