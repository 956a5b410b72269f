// Stands in for AndroidX Paging 3 (androidx.paging, not served on Maven Central; only 2.x is).
package androidx.paging

class PagingConfig(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
)
