// Stand-in for Robust's Patch: the description of one hot patch (name, where it is, its checksum).
package com.meituan.robust;

public class Patch {
    private String name;
    private String url;
    private String localPath;
    private String md5;
    private String patchesInfoImplClassFullName;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    /**
     * Returns the path as it was set, whereas Robust's Patch returns it with ".jar" appended.
     */
    public String getLocalPath() { return localPath; }

    public void setLocalPath(String localPath) { this.localPath = localPath; }

    public String getMd5() { return md5; }

    public void setMd5(String md5) { this.md5 = md5; }

    public String getPatchesInfoImplClassFullName() { return patchesInfoImplClassFullName; }

    public void setPatchesInfoImplClassFullName(String name) { this.patchesInfoImplClassFullName = name; }
}
