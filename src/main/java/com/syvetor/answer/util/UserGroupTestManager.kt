/*
 * Decides whether the current user belongs to one of three experiment groups, each held as a
 * delimited string of user checksums. The group properties are set from outside on the lazily
 * created singleton. Each query passes one of them to isCurrentUserInList.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.CodeUtils
import unnamed.StringDecoder

/**
 * 用户分组实验管理器（最多三个实验组）。
 *
 * 每个实验组保存一段用户标识列表，通过 [isInPrimaryGroup]、[isInSecondaryGroup]、[isInTertiaryGroup]
 * 判断当前用户是否在对应的用户组中。
 */
class UserGroupTestManager private constructor() {

    var primaryGroup: String? = null
    var secondaryGroup: String? = null
    var tertiaryGroup: String? = null

    fun isInPrimaryGroup(): Boolean {
        return isCurrentUserInList(primaryGroup)
    }

    fun isInSecondaryGroup(): Boolean {
        return isCurrentUserInList(secondaryGroup)
    }

    fun isInTertiaryGroup(): Boolean {
        return isCurrentUserInList(tertiaryGroup)
    }

    /**
     * Null or empty lists give false. Otherwise the list is split with a decoded regex and
     * trailing empty entries are dropped. An entry must equal the string form of the current
     * checksum exactly. Any exception while splitting or matching also gives false.
     */
    fun isCurrentUserInList(list: String?): Boolean {
        if (list == null || TextUtils.isEmpty(list)) {
            return false
        }

        val currentUserCheckSum = CodeUtils.currentChecksum().toString()

        try {
            val userList = list.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            for (user in userList) {
                if (currentUserCheckSum == user) {
                    return true
                }
            }
        } catch (e: Exception) {
            // ignore
        }

        return false
    }

    companion object {
        val instance: UserGroupTestManager by lazy {
            UserGroupTestManager()
        }
    }
}
