package com.ibm.pdq.runtime.internal.repository.metadata.datatransfer;

/**
 * Names of all MD tables in the repository schema.
 */
public class TableNames {
	/** Statement table */
	public static final String StmtTable = "STMT_T";
	/** Project table */
	public static final String ProjectTable = "PROJECT_T";
	/** Application table */
	public static final String AppTable = "APP_T";
	/** A table of the metadata sources for a project */
	public static final String MetadataSourceTable = "METADATASOURCE_T";
	/** Information on data or package used on a statement */
	public static final String DBInfoTable = "DBINFO_T";
	/** Deptab table */
	public static final String DeptabTable = "DEPTAB_T";
	/** Stack table */
	public static final String StackTable = "STACK_T";
	/** Source Info table */
	public static final String SrcInfoTable = "SRCINFO_T";
	/** A table joining the metadata source and statement tables and labeling the statements by project */
	public static final String MetadataSourceStmtTable = "METADATASOURCE_STMT_T";
	/** A table joining the statement and stack tables */
	public static final String SrcStmtTable = "SRC_STMT_T";
	/** A table containing the metadata group information */
	public static final String MetadataGroupTable = "METADATAGROUP_T";
	/** A table containing the metadata group members information */
	public static final String MetadataGroupMembersTable = "METADATAGROUPMEMBERS_T";
	/** A table containing the contact information */
	public static final String ContactTable = "CONTACT_T";
	/** A table containing the capture data information */
	public static final String CaptureDataTable = "CAPTUREDATA_T";

	/** All metadata tables in the 2.2 schema */
	public static String[] AllTablesV22 = {
            AppTable,
            ProjectTable,
            MetadataSourceTable,
            DBInfoTable,
            TableNames.StmtTable,
            DeptabTable,
            StackTable,
            SrcInfoTable,
            MetadataSourceStmtTable,
            SrcStmtTable
    };

	/** The CO metadata tables */
	public static String[] COTables = {
        MetadataSourceTable,
        MetadataGroupTable,
        MetadataGroupMembersTable,
        ContactTable,
        CaptureDataTable
	};
	
	/** All metadata tables in the current schema. */
	public static String[] AllTables = {
        AppTable,
        ProjectTable,
        MetadataSourceTable,
        DBInfoTable,
        TableNames.StmtTable,
        DeptabTable,
        StackTable,
        SrcInfoTable,
        MetadataSourceStmtTable,
        SrcStmtTable,
        MetadataGroupTable,
        MetadataGroupMembersTable,
        ContactTable,
        CaptureDataTable
	};

}
