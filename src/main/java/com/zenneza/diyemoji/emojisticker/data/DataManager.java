package com.zenneza.diyemoji.emojisticker.data;

/** Only di/ refers to this type. */
public interface DataManager {
}
