package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

/**
 * The stored procedure deploy options of DB2 for iSeries 5.4 and later: the SQL, JDBC and SQLJ sections of 5.3.
 */
public class I54StoredProcedureTabContentProvider extends I53StoredProcedureTabContentProvider {
}
