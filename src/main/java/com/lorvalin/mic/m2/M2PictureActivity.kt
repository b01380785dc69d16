/*
 * Shows a swipeable full-screen gallery of the images passed in by intent, opening at a chosen
 * position. onCreate reads the file list and start index, builds the pager adapter, and attaches a
 * page-change listener. That listener keeps currentIndex, currentFile, the counter and the date
 * and time labels matched to the visible page. The back, delete and share handlers are given this
 * activity, and getCurrentFile and getPictureAdapter expose the selected file and the adapter to
 * such callers.
 */
package com.lorvalin.mic.m2

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import app.album.PictureBackClick
import app.album.PictureDialogClick
import app.album.PictureMenuClick
import app.media.AppUtils
import com.beaver.neutralmic.R
import com.lorvalin.mic.base.AppActivity
import com.lorvalin.mic.databinding.ActivityPictureWyjBinding
import com.lorvalin.mic.jieli.util.FileInfo
import com.lorvalin.mic.m2.adapter.M2ImageAdapter
import com.lorvalin.mic.m2.model.M2PictureModel
import com.lorvalin.baselibrary.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class M2PictureActivity : AppActivity<ActivityPictureWyjBinding>() {
    @JvmField
    val viewModel = viewModels<M2PictureModel>()

    override fun hasTitleBar(): Boolean {
        return false
    }

    fun getPictureAdapter(): M2ImageAdapter? {
        return pictureAdapter
    }

    private var pictureAdapter: M2ImageAdapter? = null

    /**
     * Zero-based position in fileList. The counter shows it plus one, so index 2 of 5 files reads
     * "3/5".
     */
    private var currentIndex = INITIAL_POSITION

    private var currentFile: FileInfo? = null

    private var fileList : List<FileInfo>? = null

    fun getCurrentFile(): FileInfo? {
        return currentFile
    }

    fun setCurrentFile(currentFile: FileInfo?) {
        this.currentFile = currentFile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing the start index is 0. It indexes the list directly, so it must
        // be below the list size.
        currentIndex = intent.getIntExtra("currentPosition", INITIAL_POSITION)
        fileList = intent.getSerializableExtra("dataFileInfo") as List<FileInfo>
        currentFile = fileList!![currentIndex]
        // The labels for the start page are filled here, before the pager exists, from the index
        // alone.
        showPhotoTime(currentIndex)
        pictureAdapter = M2ImageAdapter(fileList, this)
        binding.photoView.adapter = pictureAdapter
        binding.tvNUm.text = "${currentIndex + 1}/${fileList!!.size}"
        // onPageSelected reports the new page. The listener moves currentIndex and currentFile to
        // it first, because the getters and showPhotoTime read from it.
        binding.photoView.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
                currentFile = fileList!![currentIndex]
                binding.tvNUm.text = "${currentIndex + 1}/${fileList!!.size}"
                showPhotoTime(position)
            }
        })
        // smoothScroll false jumps without animation. The labels for this index were already set
        // above, so the screen is correct even if no page-selected callback follows.
        binding.photoView.setCurrentItem(currentIndex, false)

        binding.ivBack.setOnClickListener(PictureBackClick(this))
        binding.layDelete.setOnClickListener(PictureMenuClick(this))
        binding.layShare.setOnClickListener(PictureDialogClick(this))
    }

    /**
     * Picks a Chinese year-month-day pattern when the device language is simplified Chinese,
     * otherwise an English month-name pattern. The time is then split into a 12-hour value,
     * minutes and an AM or PM string.
     */
    fun showPhotoTime(currentIndex: Int) {
        val ft = if (AppUtils.isSimplifiedChinese(this)) SimpleDateFormat(
            "yyyy年MM月dd日",
            Locale.CHINESE
        ) else SimpleDateFormat(
            "MMMM dd,yyyy", Locale.ENGLISH
        )
        binding.tvDate.text = ft.format(DateUtils.formatDate(fileList!![currentIndex]))
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(DateUtils.formatDateToLong(fileList!![currentIndex]))
        // Calendar.HOUR is the 12-hour clock value, 0 to 11. For 12:30 PM this gives 0 and 30,
        // which go to the pm string.
        val am_pm: Int = calendar.get(Calendar.HOUR)
        val minute: Int = calendar.get(Calendar.MINUTE)
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            binding.tvTime.setText(getString(R.string.am, am_pm, minute))
        } else {
            binding.tvTime.setText(getString(R.string.pm, am_pm, minute))
        }
    }

    companion object {
        private const val INITIAL_POSITION = 0
        const val defaultIndex = 0
    }
}
