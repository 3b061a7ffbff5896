/*
 * Holds a name and an age that default to empty and zero, and @Keep keeps it from being removed by
 * code shrinking.
 */
package com.syvetor.answer.bean

import androidx.annotation.Keep

@Keep
data class AnswerTestBean(val name: String = "", val age: Int = 0)
