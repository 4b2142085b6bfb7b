package com.video.lizhi;

/**
 * 集中管理权限名称
 */

public final class Permissions {

    /**
     * 权限名称
     */
    public static final class PermissionNames {

        /**
         * pangolin权限
         */
        public static final String PANGOLIN_PERMISSION = BuildConfig.APPLICATION_ID + ".openadsdk.permission.TT_PANGOLIN";

        /**
         * 跨用户交互权限
         */
        public static final String INTERACT_ACROSS_USERS = "android.permission.INTERACT_ACROSS_USERS_FULL";

    }

}
