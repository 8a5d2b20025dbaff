package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.api.SavedDataContentType;

/**
 * One row of the METADATASOURCE table: its key, its source and when it was imported (in
 * milliseconds since 1970).
 */
public class MetadataSource {
    private int key;
    private String source;
    private long importTime;
    private String sourceFile;
    private SavedDataContentType contentType;

    public MetadataSource(int key, String source, long importTime) {
        this.key = key;
        this.source = source;
        this.importTime = importTime;
    }

    /**
     * A row with its source file and content type (a null content type is the one its source
     * names); its content and the content's length are not kept, as nothing reads them.
     */
    public MetadataSource(int key, String source, byte[] content, long contentLength, String sourceFile, long importTime,
            SavedDataContentType contentType) {
        this(key, source, importTime);
        this.sourceFile = sourceFile;
        this.contentType = contentType != null ? contentType : SavedDataContentType.fromSqlValue(source);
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

    /** The saved content type, or null for a source of none (a source loaded by path or address). */
    public SavedDataContentType getContentType() {
        return contentType;
    }

    public String getSourceFileName() {
        return sourceFile;
    }
}
