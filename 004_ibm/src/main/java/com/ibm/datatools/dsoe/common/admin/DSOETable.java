package com.ibm.datatools.dsoe.common.admin;

/**
 * Internal class used to store table information from XML data. Also, the table
 * name and the original name of the migration backup table are stored in this
 * object.
 */
public class DSOETable {

    /* Main OSC_TABLE object */
    private OSCTable mTable;

    /**
     * Array containing the OE versions that this table migration object applies
     * to.
     */
    private String[] mOeVersion;

    /**
     * Array containing the DB versions that this table migration object applies
     * to.
     */
    private String[] mDbVersion;

    /**
     * Table name.
     */
    private String mTableName;

    /**
     * Backup table name.
     */
    private String mBackupTableName;


    /**
     * DSOE table constructor. Pass the main table name and the OE/DB versions
     * this table applies the migration for.
     * 
     * @param oe
     *            Comma-separated OE version string.
     * @param db
     *            Comma-separated DB version string.
     * @param tableName
     *            The main table name.
     */
    public DSOETable(String oe, String db, String tableName) {
        // oe and db must not be null. They are split on commas without trimming, e.g. "10,11"
        // gives ["10","11"], but "10, 11" gives " 11", which isVersion will not match. Trailing
        // empty entries are dropped: "10," gives ["10"].
        this.mOeVersion = oe.split(",");
        this.mDbVersion = db.split(",");
        this.mTableName = tableName;
    }


    /**
     * Set the main table.
     * 
     * @param table
     */
    public void setTable(OSCTable table) {
        this.mTable = table;
    }


    /**
     * Return the main table.
     * 
     * @return osc table object.
     */
    public OSCTable getTable() {
        return mTable;
    }


    /**
     * Set table name.
     * 
     * @param tableName
     */
    public void setTableName(String tableName) {
        mTableName = tableName;
    }


    /**
     * Return table name.
     * 
     * @return
     */
    public String getTableName() {
        return mTableName;
    }


    /**
     * Set backup table name.
     * 
     * @param tableName
     */
    public void setBackupTable(String tableName) {
        mBackupTableName = tableName;
    }


    /**
     * Return backup table name.
     * 
     * @return
     */
    public String getBackupTable() {
        return mBackupTableName;
    }


    /**
     * Return the OE versions this migration table applies to.
     * 
     * @return
     */
    public String[] getOeVersions() {
        // Returns the internal array itself, so changes to it alter isVersion results.
        return mOeVersion;
    }


    /**
     * Return the DB versions this migration table applies to.
     * 
     * @return
     */
    public String[] getDbVersions() {
        return mDbVersion;
    }


    /**
     * Check if the input version matches any of the versions that this
     * migration table applys.
     * 
     * @param oe_ver
     * @param db_ver
     * @return boolean value indicating whether the migration table applies to
     *         the specified version.
     */
    public boolean isVersion(String oe_ver, String db_ver) {

        // Both versions must appear, each compared exactly and case-sensitively. With OE "1,2" and
        // DB "9", ("2","9") is true, while ("2","8") and a null argument are false.
        boolean foundOe = false;
        boolean foundDb = false;

        int i;
        for (i = 0; i < mOeVersion.length; i++) {
            if (mOeVersion[i].equals(oe_ver)) {
                foundOe = true;
                break;
            }
        }

        for (i = 0; i < mDbVersion.length; i++) {
            if (mDbVersion[i].equals(db_ver)) {
                foundDb = true;
                break;
            }
        }

        // Found version
        if (foundOe && foundDb) {
            return true;
        }

        return false;
    }


    @Override
    public String toString() {

        // Rejoins the split versions with commas, e.g. "[table=T,OE=10,11,DB=9]". Spaces and
        // trailing empty entries from the input are not restored.
        String oe = "";
        String db = "";
        int i;

        for (i = 0; i < mOeVersion.length; i++) {
            if (i > 0) {
                oe += ",";
            }
            oe += mOeVersion[i];
        }

        for (i = 0; i < mDbVersion.length; i++) {
            if (i > 0) {
                db += ",";
            }
            db += mDbVersion[i];
        }

        return "[table=" + mTableName + ",OE=" + oe + ",DB=" + db + "]";
    }
}
