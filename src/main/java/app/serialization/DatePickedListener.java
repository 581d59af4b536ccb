/*
 * Handles the date chosen in a date picker, then opens a time picker so the user can finish a
 * date-and-time choice. The picked year, month and day go into the shared Calendar. A
 * DateTimeSetListener carrying the same Calendar, callback and date then receives the time, so the
 * final result comes from the two dialogs in sequence.
 */
package app.serialization;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import app.ads.AdDispatcher;
import com.web2native.R;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
   public final Calendar calendar;
   public final ActivityHolder activityHolder;
   public final AdDispatcher callback;

   public DatePickedListener(Calendar calendar, ActivityHolder activityHolder, AdDispatcher callback) {
      this.calendar = calendar;
      this.activityHolder = activityHolder;
      this.callback = callback;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      // The month keeps the picker's zero-based value.
      calendar.set(Calendar.YEAR, year);
      calendar.set(Calendar.MONTH, month);
      calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      // The time dialog opens at the Calendar's current hour and minute, and false selects a
      // 12-hour clock.
      int hour = calendar.get(Calendar.HOUR_OF_DAY);
      int minute = calendar.get(Calendar.MINUTE);
      TimePickerDialog dialog = new TimePickerDialog(this.activityHolder.activity, R.style.TimePickerTheme, new DateTimeSetListener(calendar, this.callback, year, month, dayOfMonth), hour, minute, false);
      dialog.show();
   }
}
