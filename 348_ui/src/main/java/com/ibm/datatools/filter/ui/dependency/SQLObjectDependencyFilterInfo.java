/*
 * Pairs a folder node with the dependency entries configured for it; the node is fixed at
 * construction, and the list is attached afterwards.
 */
package com.ibm.datatools.filter.ui.dependency;

import java.util.ArrayList;

public class SQLObjectDependencyFilterInfo {

    private Object sqlObjectFolderNode;
    private ArrayList<SQLObjectDependency> sqlObjectDependencyInfoList;
    
    public SQLObjectDependencyFilterInfo(Object sqlObjectFolderNode)
    {
        this.sqlObjectFolderNode = sqlObjectFolderNode;
    }

    /**
     * Returns null until setSqlObjectDependencyInfoList has been called.
     */
    public ArrayList<SQLObjectDependency> getSqlObjectDependencyInfoList() {
        return sqlObjectDependencyInfoList;
    }

    public void setSqlObjectDependencyInfoList(
            ArrayList<SQLObjectDependency> sqlObjectDependencyInfoList) {
        // Keeps the caller's list object, so later changes to that list show here.
        this.sqlObjectDependencyInfoList = sqlObjectDependencyInfoList;
    }

    public Object getSqlObjectFolderNode() {
        return sqlObjectFolderNode;
    }
    
    
}
