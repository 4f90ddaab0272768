package com.evrarex.androidcustomcamera.entity

/**
 * Every field may be null; id defaults to null when omitted.
 */
class LocalSourceEntity(val id:Int?=null,val path:String?,val type:Int?,val name:String?,val mimeType:String?)
