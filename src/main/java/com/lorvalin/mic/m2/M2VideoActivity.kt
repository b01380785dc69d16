/*
 * Plays one video picked from a list passed by intent, and shows its recording date and time.
 * onCreate reads the list and index, then fills the date and time labels with the same
 * language-dependent formats and 12-hour split as the picture screen. It builds a playback path
 * from the file's source, hands it to the video view and starts playback at once. The back, delete
 * and share handlers are given this activity, and getCurrentFile exposes the played file to them.
 */
package com.lorvalin.mic.m2

import android.os.Bundle
import androidx.activity.viewModels
import app.album.VideoBackClick
import app.album.VideoDialogClick
import app.album.VideoMenuClick
import app.player.tasks.DeviceManager
import app.player.tasks.FileUtils
import app.media.AppUtils
import common.log.AppLog
import com.beaver.neutralmic.R
import com.lorvalin.mic.base.AppActivity
import com.lorvalin.mic.databinding.ActivityVideoJzBinding
import com.lorvalin.mic.jieli.util.FileInfo
import com.lorvalin.mic.jieli.util.JZMediaIjk
import com.lorvalin.mic.m2.model.M2VideoModel
import com.google.android.exoplayer2.Player
import com.lorvalin.baselibrary.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class M2VideoActivity : AppActivity<ActivityVideoJzBinding>() ,Player.EventListener{
    @JvmField
    val viewModel = viewModels<M2VideoModel>()

    private var currentIndex = INITIAL_POSITION

    private var currentFile: FileInfo? = null

    fun getCurrentFile(): FileInfo? {
        return currentFile
    }
    fun setCurrentFile(currentFile: FileInfo?) {
        this.currentFile = currentFile
    }

    private var fileList : List<FileInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing the start index is 0. It indexes the list directly, so it must
        // be below the list size.
        currentIndex = intent.getIntExtra("currentPosition", INITIAL_POSITION)
        fileList = intent.getSerializableExtra("dataFileInfo") as List<FileInfo>
        currentFile = fileList!![currentIndex]
        val ft = if (AppUtils.isSimplifiedChinese(this)) SimpleDateFormat(
            "yyyy年MM月dd日",
            Locale.CHINESE
        ) else SimpleDateFormat(
            "MMMM dd,yyyy", Locale.ENGLISH
        )
        binding.tvDate.setText(ft.format(DateUtils.formatDate(fileList!![currentIndex])))
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(DateUtils.formatDateToLong(fileList!![currentIndex]))
        // Calendar.HOUR gives 0 to 11, and AM_PM picks the string. For 12:05 AM this gives 0 and
        // 5, which go to the am string.
        val am_pm: Int = calendar.get(Calendar.HOUR)
        val minute: Int = calendar.get(Calendar.MINUTE)
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            binding.tvTime.setText(getString(R.string.am, am_pm, minute))
        } else {
            binding.tvTime.setText(getString(R.string.pm, am_pm, minute))
        }

        var videoPath: String? = null
        if (null != currentFile && currentFile!!.source == 1) {
            videoPath = "file://" + currentFile?.path
        } else if (null != currentFile && currentFile!!.source == 0) {
            val ipAddress =
                DeviceManager.getClient().getAddress()
            videoPath = FileUtils.buildUrl(ipAddress, 8080, currentFile?.path)
        } else {
            AppLog.error(
                "tag",
                "Not support the source:" + currentFile?.source
            )
        }

        // setUp runs before startVideo, so the view has its path and JZMediaIjk as its media class
        // when playback begins. The title passed is empty.
        binding.jzVideo.setUp(videoPath, "", 0, JZMediaIjk::class.java)
        binding.jzVideo.startVideo()


        binding.ivBack.setOnClickListener(VideoBackClick(this))
        binding.layDelete.setOnClickListener(VideoMenuClick(this))
        binding.layShare.setOnClickListener(VideoDialogClick(this))
    }

    companion object {
        private const val INITIAL_POSITION = 0
        const val defaultIndex = 0
    }
}
