package com.ibm.datatools.dsoe.ui.wf.capture;

/**
 * The source a capture view reads statements from: a statement cache, the catalog, a QMF or
 * query monitor table, a file, a workload, a category, the explain or function tables, an event
 * monitor, a package cache, the performance monitor ... Its name is the prefix of the view's saved
 * filter keys and files.
 */
public enum ViewType {
	CACHE, CATALOG, QMF, QMFHPO, QM, STMTTABLE, PLANTABLE, FUNCTABLE, WORKLOAD, WORKLOAD_STMT,
	WORKLOAD_STMT_ZOS, CATEGORY, FILE, XML_FILE, TEXT, MONITOR, SQLPROC, APPLSRC, OPM_ZOS, OPM_LUW,
	STAGINGTABLE, STAGINGTABLE_ZOS, LUWPACKAGE, LUWPACKAGE4v95, LUWPACKAGECACHE, LUWPACKAGECACHE4v95,
	LUWEXPLAINTABLE, LUWWORKLOADSTMT, LUWSQLPROC, EVENTMONITORTABLE, EVENTMONITORTABLEV95,
	EVENTMONITORTABLE4ODS;

	/**
	 * The name the type is shown and recorded under (a captured statement's VIEW_TYPE attribute, a
	 * statement's query source): the constant's name, e.g. WORKLOAD.
	 */
	public String toDisplayedString() {
		return name();
	}
}
