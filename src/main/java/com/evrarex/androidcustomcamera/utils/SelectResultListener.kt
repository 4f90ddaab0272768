package com.evrarex.androidcustomcamera.utils

import com.luck.picture.lib.entity.LocalMedia

/**
 * isOk is true after a confirmed pick with a non-empty list. It is false on cancel, where the
 * list is empty.
 */
interface SelectResultListener {
    /**
     * path is never null, so callers can iterate it even on cancel.
     */
    fun onSelectListener(path: List<LocalMedia>, isOk: Boolean)
}
