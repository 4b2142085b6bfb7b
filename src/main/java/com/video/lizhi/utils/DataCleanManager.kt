/*
 * Measures and clears the app's external cache directory. getTotalCacheSize sums the directory
 * recursively with getFolderSize, subtracts the m3u8Downloader subfolder and formats the byte
 * count with getFormatSize. clearAllCache deletes loose files and, through the recursive
 * deleteDir, each subfolder whose path lacks m3u8Down. All members live in the companion object
 * and keep no state, and caught failures become false or a zero-sized result.
 */
package com.video.lizhi.utils

import android.annotation.SuppressLint
import android.content.Context
import com.nextjoy.library.log.AppLogger
import java.io.File
import java.math.BigDecimal

class DataCleanManager {
    companion object {
    /**
     * 删除目录
     *
     * @param dir
     * @return
     */
    private fun deleteDir(dir: File?): Boolean {
        // Deletes children depth-first so each directory is empty before its own delete. The first
        // child that fails stops the walk and returns false.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    /**
     * 清除外部缓存目录，m3u8Down 目录除外；目录为空时返回 false
     *
     * @param context
     */
    fun clearAllCache(context: Context): Boolean {
        try {
            val files = context.externalCacheDir!!.listFiles()
            for (i in files.indices) {
                if (files[i].isFile) {
                    files[i].delete()
                } else if (!files[i].path.contains("m3u8Down"))//不删除
                {
                    deleteDir(files[i])
                    KLOG.e("打印文件夹路径" + files[i].path)
                }
                // Returns true once the last entry has been handled. An empty directory skips the
                // loop and returns false, and a null cache directory or listing ends in the catch.
                if (i == files.size - 1) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }


    }

    /**
     * 获取目录下所有文件的大小
     *
     * @param file
     * @return
     */
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            for (i in fileList!!.indices) {
                try {
                    // 如果下面还有文件
                    size = if (fileList[i].isDirectory) {
                        size + getFolderSize(fileList[i])
                    } else {
                        size + fileList[i].length()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            AppLogger.d("error---hom detection")
        }
        return size
    }

    fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        // Anything under 1 MB returns "0K". For example, 1,572,864 bytes gives 1536 KB and then
        // 1.5 MB, which is below 1 GB and formats as "1.50M".
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return "0K"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result1 = BigDecimal(java.lang.Double.toString(megaByte))
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "M"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result2 = BigDecimal(java.lang.Double.toString(gigaByte))
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        val result3 = BigDecimal(teraBytes)
        return (result3.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB")
    }

    /**
     * 获取缓存文件大小
     *
     * @param
     * @return
     */
    @SuppressLint("NewApi")
    fun getTotalCacheSize(conetxt: Context): String {

        try {
            var cacheSize =
                getFolderSize(conetxt.externalCacheDir ?: throw NullPointerException())
            var downCasetSize = conetxt.externalCacheDir!!.path + "/m3u8Downloader"
            KLOG.e("打印路径$downCasetSize")
            // If the m3u8Downloader folder is absent, its listing is null, getFolderSize catches
            // the failure and returns 0, and nothing is subtracted.
            cacheSize -= getFolderSize(File(downCasetSize))


            return getFormatSize(cacheSize.toDouble())
        } catch (e: Exception) {
            return getFormatSize(0.0)
        }


    }
    }
}
