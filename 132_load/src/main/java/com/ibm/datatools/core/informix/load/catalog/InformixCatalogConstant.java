package com.ibm.datatools.core.informix.load.catalog;


public class InformixCatalogConstant {
    //privileges
    public static final String PRIVILEGE_DBA = "";
    public static final String PRIVILEGE_CONNECT = "CONNECT";
    public static final String PRIVILEGE_RESOURCE = "RESOURCE";
    public static final String PRIVILEGE_ALTER = "ALTER";
    public static final String PRIVILEGE_DELETE = "DELETE";
    public static final String PRIVILEGE_INDEX = "INDEX";
    public static final String PRIVILEGE_INSERT = "INSERT";
    public static final String PRIVILEGE_REFERENCES = "REFERENCES";
    public static final String PRIVILEGE_SELECT = "SELECT";
    public static final String PRIVILEGE_UPDATE = "UPDATE";
    public static final String PRIVILEGE_UNDER = "UNDER";
    public static final String PRIVILEGE_EXECUTE = "EXECUTE";
    public static final String PRIVILEGE_USAGE = "USAGE";
    
    public static final int DEFAULT_COLUMN_SIZE_FOR_EDIT_EDITOR = 30;
}
