/*
 * Lists SOAP operation names for the bike service. NAME is the path DMWebService uses when a
 * task's bikeService flag is set, while the namespace stays the account or pay one.
 */
package com.galnenia.webservice;

public class BikeConnService {
    public static final String NAME = "BikeConnService";
    public static final String lendByApp="lendByApp";
    public static final String getCityList="getCityList";
    public static final String getInformationById="getInformationById";
    public static final String getServerVersion="getServerVersion";
    public static final String queryInformation = "queryInformation";
    public static final String queryLendInfo="queryLendInfo";
    public static final String getRechaneById="getRechaneById";
    public static final String getRendById="getRendById";
    /**
     * The constant name and the server operation differ: getNearStation sends getCanDocksite.
     */
    public static final String getNearStation="getCanDocksite";
    public static final String queryUseExperienceForPage="queryUseExperienceForPage";
    public static final String saveUseExperience="saveUseExperience";
    public static final String getUseExperienceInfo="getUseExperienceInfo";
    public static final String deleteUseExperienceInfo="deleteUseExperienceInfo";
    /**
     * This value also appears in AccountService; the flag set on the task, not the constant,
     * decides which endpoint is called.
     */
    public static final String findBikeTraces="findBikeTraces";
    public static final String continueByApp="contUseBike";// 应用内继续用车
    }
