/*
 * Downloads a video URL into the app's download directory on an IO thread and reports progress
 * percentages, errors and the saved path to a Listener on the main thread. setListener must be
 * called before start, because every callback reads the lateinit listener. downloadVideo sets
 * videoFilePath before completing, and onDone reads it. An existing file with the same name
 * completes at once without any request, and disposing the returned Disposable stops the copy
 * loop.
 */
package jp.cylevia.teachme_biz.controller.videoedit

import android.content.Context

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.cylevia.teachme_biz.controller.exception.OutOfStorageSpaceException
import jp.cylevia.teachme_biz.controller.util.LogUtil

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.BufferedInputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException

import kotlin.math.roundToInt

class VideoDownloader(private val context: Context) {

    companion object

    interface Listener {
        fun onProgress(progress: Int)

        fun onError(error: Throwable)

        fun onDone(videoFilePath: String)
    }

    private lateinit var listener: Listener

    private lateinit var videoFilePath: String

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Only URLs that OkHttp parses as http or https count as remote; local file paths return
     * false.
     */
    fun needsDownload(url: String): Boolean {
        return url.toHttpUrlOrNull() != null
    }

    fun start(url: String): Disposable {
        // subscribeOn runs the download on the IO scheduler, and observeOn delivers the callbacks
        // on the main thread.
        return Observable.create<Int> { downloadVideo(url, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                listener.onProgress(it)
            }, {
                listener.onError(it)
            }, {
                listener.onDone(videoFilePath)
            })

    }

    private fun downloadVideo(url: String, emitter: ObservableEmitter<Int>) {
        val dirPath = FileUtils.getDownloadedDir(context)

        // The name is the URL's last path segment, so ".../clips/a.mp4" is saved as a.mp4, and
        // URLs that end in the same name share one file.
        val filename = File(url).name

        val file = File(dirPath, filename)

        if (file.exists()) {
            videoFilePath = file.absolutePath
            emitter.onComplete()
            return
        }

        val request = Request.Builder().url(url).get().build()

        // An interruption after disposal ends the stream silently; otherwise the exception becomes
        // the stream's error.
        val response = try {
            OkHttpClient().newCall(request).execute()
        } catch (e: InterruptedIOException) {
            // onCompleteは呼ばない
            if (!emitter.isDisposed) throw e
            return
        }

        // A non-2xx response closes the response and fails the stream with IOException.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("error! can not connection")
        }

        // contentLength is -1 when the length is unknown, which passes the space check and
        // suppresses progress events.
        val size = response.body!!.contentLength()

        if (size > context.filesDir.freeSpace) {
            throw OutOfStorageSpaceException("")
        }

        val inputStream = BufferedInputStream(response.body!!.byteStream(), 1024)
        val outputFileStream = FileOutputStream(file)

        try {
            val data = ByteArray(1024)
            var progressSize = 0L
            var readSize = inputStream.read(data)
            var progress: Float

            // Loops until read returns -1; disposal breaks out early, and the directory cleanup
            // below removes the partial file.
            outputLoop@ while (readSize >= 0) {
                if (emitter.isDisposed) {
                    break
                }
                outputFileStream.write(data, 0, readSize)
                progressSize += readSize
                progress = progressSize.toFloat()

                try {
                    readSize = inputStream.read(data)
                } catch (e: InterruptedIOException) {
                    if (!emitter.isDisposed) throw e
                    break@outputLoop
                }

                // Percentage of bytes written, for example 512000 of 1024000 bytes gives 50.
                if (size > 0) emitter.onNext((progress * 100 / size).roundToInt())
            }

            outputFileStream.flush()
        } catch (e: IOException) {
            // On an I/O failure, the streams and the response are closed and the partial file is
            // deleted before the error propagates.
            close(inputStream)
            close(outputFileStream)
            close(response)
            file.delete()
            throw e
        }

        close(inputStream)
        close(outputFileStream)

        // Only a live subscription gets the path and completion; after disposal the whole download
        // directory is deleted, including earlier downloads.
        if (!emitter.isDisposed) {
            videoFilePath = file.absolutePath
            emitter.onComplete()
        } else {
            // 処理が中断された場合、ダウンロードしたフォルダ削除
            FileUtils.delete(FileUtils.getDownloadedDir(context))
        }
    }

    /**
     * An IOException from close is logged and swallowed, so the remaining cleanup still runs.
     */
    private fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            LogUtil.stackTrace(e)
        }
    }
}
