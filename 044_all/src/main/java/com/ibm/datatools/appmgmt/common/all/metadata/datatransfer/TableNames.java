/*
 * Names the metadata tables as string constants and groups them into two ordered arrays, a
 * ten-table set and a fifteen-table set that begins with those same ten. Both arrays are built
 * from the constants, so renaming a constant updates both.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer;

public class TableNames {
    public final static String StmtTable                  = "STMT_T";
    public final static String ProjectTable               = "PROJECT_T";
    public final static String AppTable                   = "APP_T";
    public final static String MetadataSourceTable        = "METADATASOURCE_T";
    public final static String DBInfoTable                = "DBINFO_T";
    public final static String DeptabTable                = "DEPTAB_T";
    public final static String StackTable                 = "STACK_T";
    public final static String SrcInfoTable               = "SRCINFO_T";
    public final static String MetadataSourceStmtTable    = "METADATASOURCE_STMT_T";
    public final static String SrcStmtTable               = "SRC_STMT_T";
    public final static String MetadataGroupTable         = "METADATAGROUP_T";
    public final static String MetadataGroupMembersTable  = "METADATAGROUPMEMBERS_T";
    public final static String AppMetadataGroupTable      = "APP_METADATAGROUP_T";
    public final static String ContactTable               = "CONTACT_T";
    public final static String CaptureDataTable           = "CAPTUREDATA_T";
    
    
    /**
     * Lists ten tables in the same order as the per-project export list in ExportTable; keep the
     * two in step when either changes.
     */
    public static String[] AllTablesV22 = new String[] { 
        AppTable, 
        ProjectTable, 
        MetadataSourceTable, 
        DBInfoTable,
        StmtTable,
        DeptabTable,
        StackTable,
        SrcInfoTable,
        MetadataSourceStmtTable,
        SrcStmtTable 
    };

    /**
     * Holds the ten tables of AllTablesV22 in the same order, followed by the two metadata-group
     * tables, the application-group table, the contact table and the capture-data table.
     */
    public static String[] AllTables = new String[] { 
        AppTable, 
        ProjectTable, 
        MetadataSourceTable, 
        DBInfoTable,
        StmtTable,
        DeptabTable,
        StackTable,
        SrcInfoTable,
        MetadataSourceStmtTable,
        SrcStmtTable,
        MetadataGroupTable,
        MetadataGroupMembersTable,
        AppMetadataGroupTable,
        ContactTable,
        CaptureDataTable
    };
}
