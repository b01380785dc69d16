/*
 * Updates the album activity's two count labels from delete events: picture deletions set
 * tvCount2, video deletions set tvCount, and any other message is ignored.
 */
package app.album

import androidx.lifecycle.Observer
import com.lorvalin.mic.common.bean.CommonEvent
import com.lorvalin.mic.m2.M2AlbumActivity

class AlbumDeleteObserver(val mainActiviy: M2AlbumActivity) : Observer<Any> {
    override fun onChanged(o: Any) {
        val event = o as CommonEvent
        when (event.message) {
            "m2_pic_delete" -> mainActiviy.binding.tvCount2.text = event.value as String
            "m2_video_delete" -> mainActiviy.binding.tvCount.text = event.value as String
        }
    }
}
