/*
 * Receives activity results for the given host. onActivityResult takes each result and does
 * nothing with it.
 */
package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.serialization.AdHost

class ActivityResultHandler(val host: AdHost) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
    }
}
