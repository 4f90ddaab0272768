/*
 * Holds one advert configuration record and turns its nullable fields into non-null strings
 * through computed getters, so callers never handle null. Several getters expose a field under
 * another name, such as huawei as the splash code ID and vivo as the reward code ID.
 */
package com.evrarex.androidcustomcamera.entity

data class AdvertEntity(
    val advKey: String,
    val appName: String,
    val appid: String? = null,
    val baidu: String,
    val huawei: String? = null,
    val id: Int,
    val oppo: String? = null,
    val tecent: String,
    val three: String? = null,
    val vivo: String? = null,
    val xiaomi: String? = null,
    val status: String? = null
) {
    /**
     * Unlike every other getter here, a null appid yields "1" rather than an empty string.
     */
    val applicationId: String get() {
        return if (appid != null) {
            appid
        } else {
            "1"
        }
    }

    val splashAdvCodeId: String get() {
        return if (huawei != null) {
            huawei
        } else {
            ""
        }
    }

    val bannerAdvCodeId: String get() {
        return if (oppo != null) {
            oppo
        } else {
            ""
        }
    }

    val infoStreamAdvCodeId: String get() {
        return if (three != null) {
            three
        } else {
            ""
        }
    }

    val rewardAdvCodeId: String get() {
        return if (vivo != null) {
            vivo
        } else {
            ""
        }
    }

    val interactionAdvCodeId: String get() {
        return if (xiaomi != null) {
            xiaomi
        } else {
            ""
        }
    }
    
    /**
     * A null status reads as an empty string, which callers cannot tell apart from a stored empty
     * status.
     */
    val adStatus: String get() {
        return if (status != null) {
            status
        } else {
            ""
        }
    }

}
