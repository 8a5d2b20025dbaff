package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.util.List;

/**
 * The MetadataCacheResults class is used as the return object for searchCache() methods in cache object implementations.
 */

public class MetadataCacheResults {
    /**
     * searchCache overwrites every field, so these defaults are seen only on an object that has
     * never been searched.
     */
    public int stackKey = -1;
    public List<SourceInfo> newStack = null; // List of source info objects not found in the sources
                                 //   table of the database.   You should use
                                 //   stackKey to determine if a particular
                                 //   stack value was not found in the database.
    public boolean statementNew = false;
    public int stmtKey = -1;
    public boolean relationshipNew = false;
}
