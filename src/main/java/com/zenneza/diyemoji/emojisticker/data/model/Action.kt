/*
 * Four constants naming what an editor session is asked to do.
 */
package com.zenneza.diyemoji.emojisticker.data.model

enum class Action { SAVE_TO_PACKAGE, EDIT_DRAFT, CREATE, CREATE_FROM_MY_CREATION }
