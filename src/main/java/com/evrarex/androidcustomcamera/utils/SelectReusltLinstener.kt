package com.evrarex.androidcustomcamera.utils

import com.luck.picture.lib.entity.LocalMedia

/**
 * cancel is true after a confirmed pick with a non-empty list. It is false on cancel, where the
 * list is empty.
 */
interface SelectReusltLinstener {
    fun onSelectLinstener(path: List<LocalMedia>, cancel: Boolean)
}
