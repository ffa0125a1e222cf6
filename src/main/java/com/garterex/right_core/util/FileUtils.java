package com.garterex.right_core.util;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文件工具类
 */
public class FileUtils {

    /** 获取文件大小单位为B */
    public static final int SIZETYPE_B = 1;
    /** 获取文件大小单位为KB */
    public static final int SIZETYPE_KB = 2;
    /** 获取文件大小单位为MB */
    public static final int SIZETYPE_MB = 3;
    /** 获取文件大小单位为GB */
    public static final int SIZETYPE_GB = 4;

    private FileUtils() {
    }

    /**
     * 获取文件或文件夹的大小: the total length of the file, or of every file under the folder, in
     * the unit given by sizeType (1 B, 2 KB, 3 MB, 4 GB; steps of 1024), rounded to two decimals.
     * A path that does not exist gives 0.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long size = file.isDirectory() ? getFilesSize(file) : file.length();
        return formatFileSize(size, sizeType);
    }

    private static long getFilesSize(File dir) {
        long size = 0;
        File[] children = dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            size += child.isDirectory() ? getFilesSize(child) : child.length();
        }
        return size;
    }

    private static double formatFileSize(long size, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / (1024d * 1024);
                break;
            case SIZETYPE_GB:
                value = size / (1024d * 1024 * 1024);
                break;
            case SIZETYPE_B:
            default:
                value = size;
                break;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
