/*
 * Names the two kinds of share content: text or an image.
 */
package com.web2native.social_media

enum class ShareType {
    TEXT,
    IMAGE,
}
