/*
 * Contract for a platform to name the permissions it wants requested.
 */
package com.quaveza.gcenter.common.platform;

import java.util.List;

/**
 * 平台需要在闪屏申请的权限
 */
public interface IPlatformPermission {
    List<String> getPermissionRequestList();
}
