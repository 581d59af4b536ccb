/*
 * Adapts a Kotlin function to java.util.function.Predicate; variant chooses the type the function
 * is cast to before it is invoked.
 */
package app.serialization;

import conditions.ItemCondition;
import filters.ElementFilter;
import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
   public final int variant;
   public final Function1 function;

   public PredicateAdapter(Function1 function, int variant) {
      this.variant = variant;
      this.function = function;
   }

   @Override
   public final boolean test(Object t) {
      switch(this.variant) {
      // 0 casts to ElementFilter, while 1 and any other value cast to ItemCondition; a function of
      // the wrong type fails with ClassCastException.
      case 0:
         return ((ElementFilter)this.function).invoke(t);
      case 1:
         return ((ItemCondition)this.function).invoke(t);
      default:
         return ((ItemCondition)this.function).invoke(t);
      }
   }
}
