package com.huawei.hms.mlkit.agc;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int huawei_module_network_services = 0x7f030000;
        private array() {
        }
    }

    public static final class string {
        public static final int networkkit_httpdns_domain = 0x7f1101ea;
        public static final int spec_ip_0 = 0x7f1102b8;
        public static final int spec_ip_1 = 0x7f1102b9;
        public static final int spec_ip_2 = 0x7f1102ba;
        private string() {
        }
    }
}
