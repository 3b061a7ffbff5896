/*
 * Plays one warning sound through a single shared SoundPool. loadWarningSound must run before
 * playWarningSound, which reuses the id it stored, and every caller shares the one instance
 * exposed by getInstance.
 */
package com.syvetor.answer.manager

import android.media.AudioManager
import android.media.SoundPool
import com.syvetor.answer.R
import unnamed.AppHelper2

class SoundPoolManager private constructor() {

    private val mSoundPool: SoundPool by lazy {
        SoundPool(10, AudioManager.STREAM_MUSIC, 1)
    }

    /**
     * Stays 0 until loadWarningSound stores the id returned by SoundPool.load.
     */
    private var soundId: Int = 0

    // 加载音效
    fun loadWarningSound() {
        soundId = mSoundPool.load(AppHelper2.getApplication(), R.raw.time_out_warn, 1)
    }

    fun release2() {
        mSoundPool.release()
    }

    fun unloadSound(soundId: Int){
        mSoundPool.unload(soundId)
    }

    fun playWarningSound() {
        mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    companion object {
        @JvmStatic
        val getInstance = SingletonHolder.sharedManager
    }

    object SingletonHolder {
        val sharedManager = SoundPoolManager()
    }

}
