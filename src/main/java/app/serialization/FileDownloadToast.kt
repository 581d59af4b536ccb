/*
 * Coroutine body that shows a "File downloaded" toast and then may open the file. The result path
 * is read from the shared Ref only when this runs, so it must be set before then. The file opens
 * only when save is true and both the path and the file name are non-null.
 */
package app.serialization

import android.widget.Toast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class FileDownloadToast(
    private val owner: FileDownloader,
    private val save: Boolean,
    private val resultRef: Ref.ObjectRef<String?>,
    private val fileName: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(owner.webApp.activity, "File downloaded", Toast.LENGTH_SHORT).show()
        if (save && resultRef.element != null && fileName != null) {
            owner.openFile(resultRef.element as String, fileName)
        }
    }

}
