// Stand-in for the activity-result library's result and its callback.
package activityresult

import android.content.Intent

class ActivityResultData(val resultCode: Int, val data: Intent?)

interface ResultListener {
    fun onResult(result: Any?)
}
