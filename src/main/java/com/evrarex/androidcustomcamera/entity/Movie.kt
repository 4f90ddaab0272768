package com.evrarex.androidcustomcamera.entity

/**
 * All fields are nullable strings except id, which defaults to 0, not null, when omitted.
 */
data class Movie(val id:Int? = 0
                 ,val name: String?
                 ,val movieContentType: String?
                 ,val img: String?
                 ,val rating: String?
                 ,val directors: String?
                 ,val actors: String?
                 ,val locationName: String?
                 ,val videoUrl: String?
                 ,val otherTitles: String?
                 ,val movieType: String?
                 ,val story: String?
                 ,val content: String?)
