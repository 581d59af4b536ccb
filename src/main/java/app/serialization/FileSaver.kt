package app.serialization

import com.web2native.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FileSaver(val activity: MainActivity, val webApp: AdHost) {

    /**
     * Saves base64 text, or a base64 data URL, as fileName.fileExtension in the download folder.
     */
    fun saveBase64File(base64Data: String, fileExtension: String?, fileName: String?) {
        // Bare base64 gets a data-URL prefix so that downloadFile takes its data-URL branch.
        val data = if (base64Data.startsWith("data:")) base64Data else "data:;base64,$base64Data"
        // A null fileName leaves the name to be guessed.
        val name = fileName?.let { if (fileExtension.isNullOrEmpty()) it else "$it.$fileExtension" }
        MainScope().launch {
            FileDownloader(activity, webApp, 1).downloadFile(data, name, false, "*/*")
        }
    }
}
