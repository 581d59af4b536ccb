/*
 * Completes a date-and-time pick by adding the chosen time to the date passed in from the date
 * step. It reports the result as a JSONObject through the AdDispatcher callback. The object
 * carries success, type DATE_TIME_PICKER, a date string, a time string and the Calendar's epoch
 * milliseconds as a string. A JSONException from put is rethrown unchecked through sneakyThrow.
 */
package app.serialization;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdDispatcher;

public final class DateTimeSetListener implements TimePickerDialog.OnTimeSetListener {
   public final Calendar calendar;
   public final AdDispatcher callback;
   /**
    * The date parts are the values the date picker reported, with the month still zero-based.
    */
   public final int dayOfMonth;
   public final int month;
   public final int year;

   public DateTimeSetListener(Calendar calendar, AdDispatcher callback, int year, int month, int dayOfMonth) {
      this.calendar = calendar;
      this.callback = callback;
      this.year = year;
      this.month = month;
      this.dayOfMonth = dayOfMonth;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      try {
         // Hour of day and minute are written on top of the date set earlier.
         calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
         calendar.set(Calendar.MINUTE, minute);
         Date picked = calendar.getTime();
         // The picked moment is printed to standard output before it is reported.
         System.out.println(picked);
         JSONObject result = new JSONObject();
         result.put("success", true);
         result.put("type", "DATE_TIME_PICKER");
         StringBuilder date = new StringBuilder();
         date.append(this.year);
         date.append('-');
         // The picker's month is zero-based; the page gets it as people read it, not padded, so
         // 5 March 2024 becomes "2024-3-5".
         date.append(this.month + 1);
         date.append('-');
         date.append(this.dayOfMonth);
         result.put("date", date.toString());
         StringBuilder time = new StringBuilder();
         time.append(hourOfDay);
         time.append(':');
         // Hours and minutes are not zero-padded, so 9:05 becomes "9:5" while 14:30 stays "14:30".
         time.append(minute);
         result.put("time", time.toString());
         // The timestamp uses the Calendar's time zone and whatever seconds and milliseconds it
         // already held, since only the hour and minute were set.
         result.put("timestamp", String.valueOf(calendar.getTimeInMillis()));
         this.callback.invoke(result);
      } catch (JSONException e) {
         // The throw keyword satisfies the compiler; sneakyThrow throws the JSONException itself,
         // so its return value is never used.
         throw DateTimeSetListener.<RuntimeException>sneakyThrow(e);
      }
   }

   // rethrows a checked exception unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
