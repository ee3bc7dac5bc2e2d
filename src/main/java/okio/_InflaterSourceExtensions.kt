@file:JvmName("_InflaterSourceExtensions")

package okio

import java.util.zip.Inflater

/**
 * Returns a new source that decompresses data read from this source.
 */
fun Source.inflate(inflater: Inflater = Inflater()) = InflaterSource(this, inflater)
