/*
 * Reports a time chosen in a time picker to the AdDispatcher callback as a JSONObject. The chosen
 * hour and minute are set on the shared Calendar. The result has success, type DATE_TIME_PICKER, a
 * time string and the Calendar's epoch milliseconds as a string, but no date field.
 */
package app.serialization;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdDispatcher;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
   public final Calendar calendar;
   public final AdDispatcher callback;

   public TimeSetListener(Calendar calendar, AdDispatcher callback) {
      this.calendar = calendar;
      this.callback = callback;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      try {
         // The date already in the Calendar is kept.
         calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
         calendar.set(Calendar.MINUTE, minute);
         JSONObject result = new JSONObject();
         result.put("success", true);
         result.put("type", "DATE_TIME_PICKER");
         StringBuilder time = new StringBuilder();
         time.append(hourOfDay);
         time.append(':');
         // The time parts are not zero-padded, so 8:05 is sent as "8:5".
         time.append(minute);
         result.put("time", time.toString());
         result.put("timestamp", String.valueOf(calendar.getTimeInMillis()));
         this.callback.invoke(result);
      } catch (JSONException e) {
         // sneakyThrow throws the JSONException itself, and the outer throw only satisfies the
         // compiler.
         throw TimeSetListener.<RuntimeException>sneakyThrow(e);
      }
   }

   // rethrows a checked exception unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
