/*
 * Wraps a stored package with a mutable selection flag for a list.
 */
package com.zenneza.diyemoji.emojisticker.data.model

data class PackageAdapterItem(val packageModel: PackageModel, var isSelected: Boolean = false)
