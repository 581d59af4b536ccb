package feature

import android.net.Uri
import android.os.Environment
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.serialization.AdHost
import app.serialization.FeatureLauncher
import com.web2native.MainActivity
import java.io.File

/**
 * The pickers of the page's file inputs, registered with the activity as it is created. Each hands
 * the picked item's Uri, or null when cancelled, to the host's ChromeClient.
 */
class ChooserHandler(val activity: MainActivity, val host: AdHost) {

    // The file of the app's FileProvider that the camera writes the photo to.
    private var photoUri: Uri? = null

    /**
     * registerForActivityResult must run before the activity is started, so this handler has to be
     * built during onCreate. Any MIME type is accepted.
     */
    var fileLauncher: FeatureLauncher? =
        activity.registerForActivityResult(ActivityResultContracts.GetContent(), ::chosen)
            .let { launcher -> FeatureLauncher { launcher.launch("*/*") } }
    /**
     * Only a successful capture reports the photo's Uri; a cancelled or failed capture sends null.
     */
    var cameraLauncher: FeatureLauncher? =
        activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { taken -> chosen(if (taken) photoUri else null) }
            .let { launcher -> FeatureLauncher { launcher.launch(newPhotoUri()) } }
    var galleryLauncher: FeatureLauncher? =
        activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::chosen)
            .let { launcher ->
                FeatureLauncher { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)) }
            }
    /**
     * The MIME types the page passes become the document picker's filters.
     */
    var documentLauncher: FeatureLauncher? =
        activity.registerForActivityResult(ActivityResultContracts.OpenDocument(), ::chosen)
            .let { launcher -> FeatureLauncher { types -> launcher.launch(types) } }

    private fun chosen(uri: Uri?) = host.chromeClient.onFileChosen(uri)

    /**
     * Each photo gets its own file, named "photo-<current millis>.jpg", under the app's external
     * pictures folder.
     */
    private fun newPhotoUri(): Uri {
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo-${System.currentTimeMillis()}.jpg")
        // TakePicture returns only a Boolean, so the Uri is kept here to report the photo once it
        // is taken.
        return FileProvider.getUriForFile(activity, activity.packageName + ".files", file).also { photoUri = it }
    }
}
