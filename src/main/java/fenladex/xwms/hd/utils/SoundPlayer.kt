/*
 * Plays short feedback sounds from one shared SoundPool that is built lazily on the first play
 * call. samples maps each raw resource to its pool sample id. waiting holds ids whose play came
 * before loading finished; the load listener plays those and clears them.
 */
package fenladex.xwms.hd.utils

import android.media.AudioAttributes
import android.media.SoundPool
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.global.WmsApplication

/**
 * Short beeps after a scan or an action: success (ding), error, warning (error2) and a light
 * notice (gift). The four sounds are loaded into one SoundPool on first use; a sound asked for
 * before its sample is loaded plays as soon as the load completes.
 */
class SoundPlayer {
    companion object {
        /**
         * This map is filled inside the lazy pool initializer, so it is empty until pool has been
         * read once.
         */
        private val samples = HashMap<Int, Int>()
        /**
         * This set is read and written only under synchronized(waiting), both from play and from
         * the load listener.
         */
        private val waiting = HashSet<Int>()

        private val pool: SoundPool by lazy {
            val pool = SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                .build()
            pool.setOnLoadCompleteListener { soundPool, sampleId, status ->
                val replay = synchronized(waiting) { waiting.remove(sampleId) }
                // A status of 0 means the load succeeded; a failed load drops the pending request
                // without a sound.
                if (status == 0 && replay) {
                    soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
                }
            }
            for (res in intArrayOf(R.raw.ding, R.raw.error, R.raw.error2, R.raw.gift)) {
                samples[res] = pool.load(WmsApplication.instance, res, 1)
            }
            pool
        }

        fun playSuccess() = play(R.raw.ding)

        fun playError() = play(R.raw.error)

        fun playWarning() = play(R.raw.error2)

        fun playLight() = play(R.raw.gift)

        private fun play(res: Int) {
            // Reading pool first runs the initializer that fills samples; looking up samples first
            // would make the very first call find nothing and stay silent.
            val soundPool = pool
            val sampleId = samples[res] ?: return
            // play returns 0 while the sample is still loading; it is then played on load.
            if (soundPool.play(sampleId, 1f, 1f, 1, 0, 1f) == 0) {
                synchronized(waiting) { waiting.add(sampleId) }
            }
        }
    }
}
