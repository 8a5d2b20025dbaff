package com.ibm.datatools.appmgmt.metadata.finder;

import java.util.ArrayList;

/**
 * List of SQLInfo whose find method matches entries by key, not by object identity.
 */
public class SQLInfoList extends ArrayList<SQLInfo> {


    private static final long serialVersionUID = 3664144997230440783L;

    /**
     * Returns the index of the specified SQLInfo in this collection, or -1 if not found. Comparison to other
     * SQLInfo's is done by the key attribute
     * @param sqlInfo 
     * @return the position index of the SQLInfo in this list, or -1 if not located
     */
    public int find(SQLInfo sqlInfo) {
        int index = -1;
        int searchForKey = sqlInfo.getKey();
        // The loop stops at the first match, so a duplicate key returns its lowest index.
        for (int i = 0; i < this.size() && index < 0; i++) {
            if (get(i).getKey() == searchForKey) {
                index = i;
            }
        }
        return index;
    }
}
