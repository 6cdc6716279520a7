package com.zenneza.diyemoji.emojisticker.data.local;

/** Only di/ refers to this type. */
public interface IPreferenceHelper {
}
