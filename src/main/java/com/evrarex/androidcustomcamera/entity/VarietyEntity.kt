package com.evrarex.androidcustomcamera.entity

/**
 * id defaults to 0 when omitted; every other field may be null.
 */
data class VarietyEntity(val id:Int? = 0
                         ,val img: String?
                         ,val title: String?
                         ,val type: String?
                         ,val content: String?)
