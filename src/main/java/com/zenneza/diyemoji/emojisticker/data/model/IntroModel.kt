/*
 * One intro page: an image resource id, a title and body text.
 */
package com.zenneza.diyemoji.emojisticker.data.model

data class IntroModel(val imageRes: Int, val title: String, val content: String)
