package com.zenneza.diyemoji.emojisticker.utils.widget

import androidx.lifecycle.MutableLiveData

// Generic for MutableLiveData<List<*>>

class ListLiveData<T> : MutableLiveData<List<T>>()
