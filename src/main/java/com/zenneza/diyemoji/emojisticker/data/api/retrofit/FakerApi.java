package com.zenneza.diyemoji.emojisticker.data.api.retrofit;

/** Only di/ refers to this type; it has no endpoints. */
public interface FakerApi {
}
