package app.image

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache

/**
 * Builds the image loader's caches on first use: kind 16 the memory cache (a quarter of the app's
 * memory class), kind 17 the disk cache (cacheDir/image_cache).
 */
class ImageCacheProvider<T>(private val context: Context, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        16 -> MemoryCache.Builder(context).maxSizePercent(0.25).build()
        else -> DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).maxSizePercent(0.02).build()
    } as T
}
