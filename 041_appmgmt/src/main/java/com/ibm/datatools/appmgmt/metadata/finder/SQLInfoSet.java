package com.ibm.datatools.appmgmt.metadata.finder;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * Maintains a set of SQLInfo objects as a HashMap to speed up access when large numbers of SQLInfo objects are involved (faster
 * than using a list).
 */
public class SQLInfoSet {
    private HashMap<String, SQLInfo> map;
    private int highestIntKey = -1;

    public SQLInfoSet() {
        map = new HashMap<String, SQLInfo>();
    }

    /**
     * A null argument is ignored. An entry with the same composite key replaces the earlier one.
     */
    public void add(SQLInfo sqlInfo) {
        if (sqlInfo != null) {
            String key = makeKey(sqlInfo);
            this.map.put(key, sqlInfo);
            // keep track of highest numeric key in map
            if (sqlInfo.getKey() > highestIntKey) {
                highestIntKey = sqlInfo.getKey();
            }
        }
    }

    public SQLInfo get(SQLInfo sqlInfo) {
        String key = makeKey(sqlInfo);
        return this.map.get(key);
    }

    public int getHighestKey() {
        return this.highestIntKey;
    }

    /**
     * Constructs a unique string key for a SQLInfo object. Makes key based on project and package names, query text type, query text,
     * and expression.
     * 
     * @param sqlInfo
     *            the SQLInfo to create a unique key for
     * @return unique String key for the SQLInfo to be stored in a Hashmap
     */
    public static String makeKey(SQLInfo sqlInfo) {
        StringBuilder sb = new StringBuilder(500);

        List<String> projectNames = sqlInfo.getProjectNames();
        if (projectNames != null && projectNames.size() > 0) {
            sb.append(projectNames.get(0));
        } else {
            sb.append("<no project name>"); //$NON-NLS-1$
        }
        sb.append(':');
        List<DatabaseInfo> dbInfo = sqlInfo.getDatabaseInfo();
        if (dbInfo != null && dbInfo.size() > 0) {
            sb.append(dbInfo.get(0).getPackageNameRoot());
        } else {
            sb.append("<no package name>"); //$NON-NLS-1$
        }
        sb.append(':');

        String queryText = sqlInfo.getQueryText();
        if (queryText != null) {
            sb.append(queryText);
            sb.append(':');
            // The query text type is added only when query text exists.
            sb.append(sqlInfo.getQueryTextType());
        } else {
            sb.append("<no query text>"); //$NON-NLS-1$
        }
        sb.append(':');
        String expressionText = sqlInfo.getExpression();
        if (expressionText != null) {
            sb.append(expressionText);
        } else {
            sb.append("<no expression text>"); //$NON-NLS-1$
        }
        return sb.toString();
    }
}
