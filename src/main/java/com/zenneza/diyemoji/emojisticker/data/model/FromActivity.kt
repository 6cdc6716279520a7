/*
 * Three constants naming which screen opened the current one.
 */
package com.zenneza.diyemoji.emojisticker.data.model

enum class FromActivity { CREATE_EMOJI, MY_CREATION, HOME }
