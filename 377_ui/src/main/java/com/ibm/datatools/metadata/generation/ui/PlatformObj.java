/*
 * Plain holder for one deployment platform: a federation flag, a path string and a Database model,
 * each read and written only through its accessor pair.
 */
package com.ibm.datatools.metadata.generation.ui;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public class PlatformObj {
    
    private boolean isFederated = false;
    private String platformPath;
    
    /**
     * Starts null, just as isFederated starts false, until the matching setter is called.
     */
    private Database db = null;
    
    public Database getDb() {
        return db;
    }
    public void setDb(Database db) {
        this.db = db;
    }
    public boolean isFederated() {
        return isFederated;
    }
    public void setFederated(boolean isFederated) {
        this.isFederated = isFederated;
    }
    public String getPlatformPath() {
        return platformPath;
    }
    public void setPlatformPath(String platformPath) {
        this.platformPath = platformPath;
    }
}
