/*
 * Holds a permission name string as a compile-time constant for use elsewhere.
 */
package cn.mellezo.ddyshz.tlzyy;

public final class Manifest {
    public static final class permission {
        public static final String tlzyy = "getui.permission.GetuiService.cn.mellezo.ddyshz.tlzyy";
    }
}
