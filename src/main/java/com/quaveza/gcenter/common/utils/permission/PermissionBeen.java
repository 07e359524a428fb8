/*
 * Immutable pair of a permission name and an optional description; PermissionHelper.add keys its
 * map on the name and skips any entry whose name is null.
 */
package com.quaveza.gcenter.common.utils.permission;

/**
 * 一条待申请的权限及其说明（说明可为null）
 */
public class PermissionBeen {
    private final String name;
    private final String desc;

    public PermissionBeen(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
