package com.galnenia.bicyclerental2.services;

import com.igexin.sdk.PushService;

/**
 * description： 自定义个推服务
 */
public class GeTuiService extends PushService {
}
