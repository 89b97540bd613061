/*
 * Plain data holder for a version-check reply: a status string, a message string and a nested
 * VersionInfoBean with the update details (forced-upgrade flag, version text, MD5 hash text,
 * update log, package size and download link). Each field is reached only through its getter and
 * setter, with no validation or derived values.
 */
package com.solvodor.scanner.entity;

public class VersionEntity {

    private String status;
    private String errmsg;
    /**
     * Though named like an error field, its type is VersionInfoBean, so this is where the update
     * details live; it stays null until setErrinfo is called.
     */
    private VersionInfoBean errinfo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public VersionInfoBean getErrinfo() {
        return errinfo;
    }

    public void setErrinfo(VersionInfoBean errinfo) {
        this.errinfo = errinfo;
    }

    /**
     * Static nested class, so it can be created without a VersionEntity instance.
     */
    public static class VersionInfoBean {
        /**
         * A boolean primitive, so it reads false until set.
         */
        private boolean force_upgrade;
        private String version_number;
        private String hash_md5;
        private String update_log;
        private int package_size;
        private String download_link;

        public boolean isForce_upgrade() {
            return force_upgrade;
        }

        public void setForce_upgrade(boolean force_upgrade) {
            this.force_upgrade = force_upgrade;
        }

        public String getVersion_number() {
            return version_number;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }

        public String getHash_md5() {
            return hash_md5;
        }

        public void setHash_md5(String hash_md5) {
            this.hash_md5 = hash_md5;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }

        public int getPackage_size() {
            return package_size;
        }

        public void setPackage_size(int package_size) {
            this.package_size = package_size;
        }

        public String getDownload_link() {
            return download_link;
        }

        public void setDownload_link(String download_link) {
            this.download_link = download_link;
        }
    }
}
