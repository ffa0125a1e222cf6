package com.galnenia.bicyclerental2.data.user.bean;

/**
 * 新版本信息（设置页检查更新），字段同 VersionResp
 */
public class VersionResponse extends VersionResp {
}
