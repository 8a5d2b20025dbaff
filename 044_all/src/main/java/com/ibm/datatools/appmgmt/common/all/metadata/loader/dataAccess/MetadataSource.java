package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

/**
 * One row of the METADATASOURCE table: its key, its source and when it was imported (in
 * milliseconds since 1970).
 */
public class MetadataSource {
    private int key;
    private String source;
    private long importTime;

    public MetadataSource(int key, String source, long importTime) {
        this.key = key;
        this.source = source;
        this.importTime = importTime;
    }

    public int getKey() {
        return key;
    }

    public String getSource() {
        return source;
    }

    public long getImportTime() {
        return importTime;
    }
}
