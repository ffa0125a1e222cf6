package com.garterex.right_core.http;

import com.garterex.right_core.R;

/**
 * Local error kinds of an API call, each with the string resource shown to the user.
 */
public enum ErrorType {
    /**
     * 数据解析失败
     */
    JSON_PARSE_FAILED(R.string.json_parse_failed);

    private final int msgResId;

    ErrorType(int msgResId) {
        this.msgResId = msgResId;
    }

    public int getMsgResId() {
        return msgResId;
    }
}
