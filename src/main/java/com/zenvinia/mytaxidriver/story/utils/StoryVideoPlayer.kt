/*
 * Builds an auto-playing media3 player for a story video whose bytes pass through a process-wide
 * disk cache. initPlayer wires a CacheDataSource that reads cached spans from files, fetches
 * misses upstream and writes them into the cache. buildMediaSource then picks the streaming format
 * from the URI. getInstance lazily creates the one shared SimpleCache, and releaseCache frees it,
 * so a later initPlayer opens it again.
 */
package com.zenvinia.mytaxidriver.story.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import java.io.File

object StoryVideoPlayer {

    /**
     * Shared by every player built here; null until the first getInstance call and again after
     * releaseCache.
     */
    private var downloadCache: SimpleCache? = null
    @SuppressLint("UnsafeOptInUsageError")
    fun initPlayer(context: Context, passedString: String): Player {
        // Create the player
        var player = ExoPlayer.Builder(context).build()

        val uri = Uri.parse(passedString)
        // Copies bytes fetched upstream into the shared cache as they stream.
        val cacheWriteDataSinkFactory: CacheDataSink.Factory = CacheDataSink.Factory()
            .setCache(getInstance(context))
        // Source for cache misses: DefaultDataSource reads local and content URIs itself and hands
        // http(s) URIs to the HTTP factory.
        val defaultHttpDataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
        val cacheReadDataSourceFactory: DataSource.Factory = FileDataSource.Factory()
        // With FLAG_IGNORE_CACHE_ON_ERROR, a failed cache read makes the request bypass the cache
        // and continue from upstream rather than ending playback.
        val defaultDataSourceFactory = CacheDataSource.Factory()
            .setCache(getInstance(context))
            .setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory)
            .setCacheReadDataSourceFactory(cacheReadDataSourceFactory)
            .setUpstreamDataSourceFactory(defaultHttpDataSourceFactory)
            .setFlags(
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
            )
        val mediaSource = buildMediaSource(uri, defaultDataSourceFactory)
        player.setMediaSource(mediaSource)

        // Prepare the player
        player.playWhenReady = true
        // playWhenReady is set before prepare, so playback starts as soon as enough data is
        // buffered.
        player.prepare()
        return player
    }

    /**
     * SimpleCache allows only one instance per directory, so one instance is created under
     * app-specific external storage and reused by every caller.
     */
    fun getInstance(context: Context): SimpleCache {
        if (downloadCache == null) {
            val file = File(
                context.getExternalFilesDir(null), StoryConstants.DOWNLOAD_CONTENT_DIRECTORY
            )
            // NoOpCacheEvictor removes no entries; StandaloneDatabaseProvider keeps the cache
            // index in a database for this context.
            downloadCache = SimpleCache(
                file,
                NoOpCacheEvictor(),
                StandaloneDatabaseProvider(context)
            )
        }
        return downloadCache as SimpleCache
    }

    /**
     * Releasing before dropping the reference frees the directory, so the next getInstance can
     * open a new cache on the same folder.
     */
    fun releaseCache() {
        downloadCache?.release()
        downloadCache = null
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun buildMediaSource(videoUri: Uri, defaultHttpDataSourceFactory: CacheDataSource.Factory): MediaSource {
        // inferContentType works from the URI path: .mpd gives DASH, .m3u8 gives HLS, .ism gives
        // Smooth Streaming, and a plain file such as .mp4 gives OTHER, which is played
        // progressively.
        val type = Util.inferContentType(videoUri)

        return when (type) {
            C.CONTENT_TYPE_DASH -> {
                DashMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri))
            }
            C.CONTENT_TYPE_SS -> {
                SsMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri))
            }
            C.CONTENT_TYPE_HLS -> {
                HlsMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri))
            }
            C.CONTENT_TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri))
            }
            else -> {
                // Any other inferred type throws here, so initPlayer fails instead of returning
                // the player.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }
}
