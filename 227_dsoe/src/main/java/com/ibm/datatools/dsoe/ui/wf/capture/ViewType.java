package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterType;

import java.util.HashMap;

/**
 * The source a capture view reads statements from: a statement cache, the catalog, a QMF or
 * query monitor table, a file, a workload, a category, the explain or function tables, an event
 * monitor, a package cache, the performance monitor ... Its name is the prefix of the view's saved
 * filter keys and files. Each source has its filter (the filter type its saved filters are kept
 * under, the filter conditions with their operators and descriptions, from FilterTemplate) and its
 * statement list (the columns shown and their tooltips, the columns shown at first and the
 * columns it sorts by, from Columns); a source with a form of them per DB2 version gives the one
 * of the version asked (the z/OS Version 10 new-function mode or later by its boolean).
 */
public enum ViewType {
	CACHE, CATALOG, QMF, QMFHPO, QM, STMTTABLE, PLANTABLE, FUNCTABLE, WORKLOAD, WORKLOAD_STMT,
	WORKLOAD_STMT_ZOS, CATEGORY, FILE, XML_FILE, TEXT, MONITOR, SQLPROC, APPLSRC, OPM_ZOS, OPM_LUW,
	STAGINGTABLE, STAGINGTABLE_ZOS, LUWPACKAGE, LUWPACKAGE4v95, LUWPACKAGECACHE, LUWPACKAGECACHE4v95,
	LUWEXPLAINTABLE, LUWWORKLOADSTMT, LUWSQLPROC, EVENTMONITORTABLE, EVENTMONITORTABLEV95,
	EVENTMONITORTABLE4ODS;

	/** The DB2 version a source is read at when none is told. */
	private static final int DEFAULT_VERSION = 9;

	/**
	 * The name the type is shown and recorded under (a captured statement's VIEW_TYPE attribute, a
	 * statement's query source): the constant's name, e.g. WORKLOAD.
	 */
	public String toDisplayedString() {
		return name();
	}

	/**
	 * The filter type the saved filters of this source are kept under; null for a source without
	 * saved filters (explain and function tables, text, files of statements ...).
	 */
	public FilterType getFilterType() {
		switch (this) {
		case CACHE:
			return FilterType.CACHE;
		case CATALOG:
			return FilterType.PACKAGE;
		case QMF:
			return FilterType.QMF;
		case QMFHPO:
			return FilterType.QMFHPO;
		case SQLPROC:
			return FilterType.SQLPROC;
		case APPLSRC:
			return FilterType.APPLSRC;
		case CATEGORY:
			return FilterType.CATEGORY;
		case FILE:
			return FilterType.FILEDIR;
		case WORKLOAD:
		case WORKLOAD_STMT:
		case WORKLOAD_STMT_ZOS:
			return FilterType.WORKLOAD;
		case LUWWORKLOADSTMT:
			return FilterType.LUWWORKLOADSTMT;
		case OPM_ZOS:
			return FilterType.ZOSOPM;
		case OPM_LUW:
			return FilterType.LUWOPM;
		case STAGINGTABLE:
			return FilterType.STAGINGTABLE;
		case STAGINGTABLE_ZOS:
			return FilterType.STAGINGTABLE_ZOS;
		case LUWPACKAGE:
			return FilterType.LUWPACKAGE;
		case LUWPACKAGE4v95:
			return FilterType.LUWPACKAGEV95;
		case LUWPACKAGECACHE:
			return FilterType.LUWPACKAGECACHE;
		case LUWPACKAGECACHE4v95:
			return FilterType.LUWPACKAGECACHE4v95;
		case LUWEXPLAINTABLE:
			return FilterType.LUWEXPLAINTABLE;
		case LUWSQLPROC:
			return FilterType.LUWSQLPROC;
		case EVENTMONITORTABLE:
		case EVENTMONITORTABLE4ODS:
			return FilterType.EVENTMONITORTABLE;
		case EVENTMONITORTABLEV95:
			return FilterType.EVENTMONITORTABLEV95;
		default:
			return null;
		}
	}

	/**
	 * The filter conditions of the source (the template a view's conditions are made from).
	 */
	public Condition[] getCondtions() {
		return getCondtions(DEFAULT_VERSION);
	}

	public Condition[] getCondtions(int db2Version) {
		Condition[] conditions;
		switch (this) {
		case CACHE:
			conditions = db2Version >= 11 ? FilterTemplate.CACHE_CONDITIONS_V11
					: db2Version >= 10 ? FilterTemplate.CACHE_CONDITIONS_V10 : FilterTemplate.CACHE_CONDITIONS;
			break;
		case CATALOG:
			conditions = db2Version >= 11 ? FilterTemplate.CATALOG_CONDITIONS_V11 : FilterTemplate.CATALOG_CONDITIONS;
			break;
		case QMF:
			conditions = FilterTemplate.QMF_CONDITIONS;
			break;
		case QMFHPO:
			conditions = FilterTemplate.QMFHPO_CONDITIONS;
			break;
		case QM:
			conditions = FilterTemplate.QM_CONDITIONS;
			break;
		case SQLPROC:
			conditions = FilterTemplate.SQLPROC_CONDITIONS;
			break;
		case APPLSRC:
			conditions = FilterTemplate.APPLSRC_CONDITIONS;
			break;
		case OPM_ZOS:
			conditions = db2Version >= 10 ? FilterTemplate.ZOS_OPM_CONDITIONS_V10 : FilterTemplate.ZOS_OPM_CONDITIONS;
			break;
		case OPM_LUW:
			conditions = FilterTemplate.LUW_OPM_CONDITIONS;
			break;
		case STAGINGTABLE:
			conditions = FilterTemplate.STAGINGTABLE_CONDITIONS;
			break;
		case STAGINGTABLE_ZOS:
			conditions = FilterTemplate.STAGINGTABLE_ZOS_CONDITIONS;
			break;
		case LUWPACKAGE:
			conditions = FilterTemplate.LUWPACKAGE_CONDITIONS;
			break;
		case LUWPACKAGE4v95:
			conditions = FilterTemplate.LUWPACKAGE_CONDITIONS_V95;
			break;
		case LUWPACKAGECACHE:
			conditions = FilterTemplate.LUWPACKAGECACHE_CONDITIONS;
			break;
		case LUWPACKAGECACHE4v95:
			conditions = FilterTemplate.LUWPACKAGECACHE4v95_CONDITIONS;
			break;
		case LUWEXPLAINTABLE:
			conditions = FilterTemplate.LUWEXPLAINTABLE_CONDITIONS;
			break;
		case LUWSQLPROC:
			conditions = FilterTemplate.LUWSQLPROC_CONDITIONS;
			break;
		case EVENTMONITORTABLE:
		case EVENTMONITORTABLE4ODS:
			conditions = FilterTemplate.EVENTMONITORTABLE_CONDITIONS;
			break;
		case EVENTMONITORTABLEV95:
			conditions = FilterTemplate.EVENTMONITORTABLE_CONDITIONS_V95;
			break;
		default:
			conditions = null;
		}
		return conditions == null ? new Condition[0] : conditions;
	}

	/**
	 * The conditions a new view of the source starts with: copies of the source's conditions, so
	 * that editing the view leaves the templates as they are.
	 */
	public Condition[] getInitCondtions() {
		return getInitCondtions(DEFAULT_VERSION);
	}

	/**
	 * As {@link #getInitCondtions()}, for DB2 for z/OS Version 10 new-function mode or later when
	 * told.
	 */
	public Condition[] getInitCondtions(boolean isV10NFM) {
		return getInitCondtions(isV10NFM ? 10 : DEFAULT_VERSION);
	}

	public Condition[] getInitCondtions(int db2Version) {
		Condition[] template = getCondtions(db2Version);
		Condition[] conditions = new Condition[template.length];
		for (int i = 0; i < template.length; i++)
			conditions[i] = new Condition(template[i].getLhs(), template[i].getOp(), template[i].getRhs());
		return conditions;
	}

	/**
	 * The operators each filter column of the source takes.
	 */
	public HashMap getOpMap(int db2Version) {
		HashMap map;
		switch (this) {
		case CACHE:
			map = db2Version >= 11 ? FilterTemplate.CACHE_OPERATOR_MAP_V11
					: db2Version >= 10 ? FilterTemplate.CACHE_OPERATOR_MAP_V10 : FilterTemplate.CACHE_OPERATOR_MAP;
			break;
		case CATALOG:
			map = db2Version >= 11 ? FilterTemplate.CATALOG_OPERATOR_MAP_V11 : FilterTemplate.CATALOG_OPERATOR_MAP;
			break;
		case QMF:
			map = FilterTemplate.QMF_OPERATOR_MAP;
			break;
		case QMFHPO:
			map = FilterTemplate.QMFHPO_OPERATOR_MAP;
			break;
		case QM:
			map = FilterTemplate.QM_OPERATOR_MAP;
			break;
		case SQLPROC:
			map = FilterTemplate.SQLPROC_OPERATOR_MAP;
			break;
		case APPLSRC:
			map = FilterTemplate.APPLSRC_OPERATOR_MAP;
			break;
		case OPM_ZOS:
			map = db2Version >= 10 ? FilterTemplate.ZOS_OPM_OPERATOR_MAP_V10 : FilterTemplate.ZOS_OPM_OPERATOR_MAP;
			break;
		case OPM_LUW:
			map = FilterTemplate.LUW_OPM_OPERATOR_MAP;
			break;
		case STAGINGTABLE:
			map = FilterTemplate.STAGINGTABLE_OPERATOR_MAP;
			break;
		case STAGINGTABLE_ZOS:
			map = FilterTemplate.STAGINGTABLE_ZOS_OPERATOR_MAP;
			break;
		case LUWPACKAGE:
			map = FilterTemplate.LUWPACKAGE_OPERATOR_MAP;
			break;
		case LUWPACKAGE4v95:
			map = FilterTemplate.LUWPACKAGEV95_OPERATOR_MAP;
			break;
		case LUWPACKAGECACHE:
			map = FilterTemplate.LUWPACKAGECACHE_OPERATOR_MAP;
			break;
		case LUWPACKAGECACHE4v95:
			map = FilterTemplate.LUWPACKAGECACHE4v95_OPERATOR_MAP;
			break;
		case LUWEXPLAINTABLE:
			map = FilterTemplate.LUWEXPLAINTABLE_OPERATOR_MAP;
			break;
		case LUWSQLPROC:
			map = FilterTemplate.LUWSQLPROC_OPERATOR_MAP;
			break;
		case EVENTMONITORTABLE:
		case EVENTMONITORTABLE4ODS:
			map = FilterTemplate.EVENTMONITORTABLE_OPERATOR_MAP;
			break;
		case EVENTMONITORTABLEV95:
			map = FilterTemplate.EVENTMONITORTABLE_OPERATOR_MAP_V95;
			break;
		case WORKLOAD_STMT:
		case WORKLOAD_STMT_ZOS:
			map = FilterTemplate.WORKLOAD_STMT_OPERATOR_MAP;
			break;
		case LUWWORKLOADSTMT:
			map = FilterTemplate.WORKLOAD_STMT_OPERATOR_MAP_DB2LUW;
			break;
		default:
			map = null;
		}
		return map == null ? new HashMap() : map;
	}

	/**
	 * The description of each filter column of the source.
	 */
	public HashMap getCommentMap(int db2Version) {
		HashMap map;
		switch (this) {
		case CACHE:
			map = db2Version >= 11 ? FilterTemplate.CACHE_COMMENT_MAP_V11
					: db2Version >= 10 ? FilterTemplate.CACHE_COMMENT_MAP_V10 : FilterTemplate.CACHE_COMMENT_MAP;
			break;
		case CATALOG:
			map = db2Version >= 11 ? FilterTemplate.CATALOG_COMMENT_MAP_V11 : FilterTemplate.CATALOG_COMMENT_MAP;
			break;
		case QMF:
			map = FilterTemplate.QMF_COMMENT_MAP;
			break;
		case QMFHPO:
			map = FilterTemplate.QMFHPO_COMMENT_MAP;
			break;
		case QM:
			map = FilterTemplate.QM_COMMENT_MAP;
			break;
		case SQLPROC:
			map = FilterTemplate.SQLPROC_COMMENT_MAP;
			break;
		case APPLSRC:
			map = FilterTemplate.APPLSRC_COMMENT_MAP;
			break;
		case OPM_ZOS:
			map = db2Version >= 10 ? FilterTemplate.ZOS_OPM_COMMENT_MAP_V10 : FilterTemplate.ZOS_OPM_COMMENT_MAP;
			break;
		case OPM_LUW:
			map = FilterTemplate.LUW_OPM_COMMENT_MAP;
			break;
		case STAGINGTABLE:
			map = FilterTemplate.STAGINGTABLE_COMMENT_MAP;
			break;
		case STAGINGTABLE_ZOS:
			map = FilterTemplate.STAGINGTABLE_ZOS_COMMENT_MAP;
			break;
		case LUWPACKAGE:
			map = FilterTemplate.LUWPACKAGE_COMMENT_MAP;
			break;
		case LUWPACKAGE4v95:
			map = FilterTemplate.LUWPACKAGEV95_COMMENT_MAP;
			break;
		case LUWPACKAGECACHE:
			map = FilterTemplate.LUWPACKAGECACHE_COMMENT_MAP;
			break;
		case LUWPACKAGECACHE4v95:
			map = FilterTemplate.LUWPACKAGECACHE4v95_COMMENT_MAP;
			break;
		case LUWEXPLAINTABLE:
			map = FilterTemplate.LUWEXPLAINTABLE_COMMENT_MAP;
			break;
		case LUWSQLPROC:
			map = FilterTemplate.LUWSQLPROC_COMMENT_MAP;
			break;
		case EVENTMONITORTABLE:
		case EVENTMONITORTABLE4ODS:
			map = FilterTemplate.EVENTMONITORTABLE_COMMENT_MAP;
			break;
		case EVENTMONITORTABLEV95:
			map = FilterTemplate.EVENTMONITORTABLE_COMMENT_MAP_V95;
			break;
		case WORKLOAD_STMT:
		case WORKLOAD_STMT_ZOS:
			map = FilterTemplate.WORKLOAD_STMT_COMMENT_MAP;
			break;
		case LUWWORKLOADSTMT:
			map = FilterTemplate.WORKLOAD_STMT_COMMENT_MAP_DB2LUW;
			break;
		default:
			map = null;
		}
		return map == null ? new HashMap() : map;
	}

	/**
	 * The columns the statement list of the source can show.
	 */
	public String[] getViewColumns() {
		String[] columns;
		switch (this) {
		case CACHE:
			columns = Columns.CACHE_COLUMNS;
			break;
		case CATALOG:
			columns = Columns.CATALOG_COLUMNS;
			break;
		case QMF:
			columns = Columns.QMF_COLUMNS;
			break;
		case QMFHPO:
			columns = Columns.QMFHPO_COLUMNS;
			break;
		case QM:
			columns = Columns.QM_COLUMNS_DISPLAY;
			break;
		case APPLSRC:
			columns = Columns.APPLSRC_COLUMNS_DISPLAY;
			break;
		case PLANTABLE:
			columns = Columns.PLANTABLE_COLUMNS;
			break;
		case STMTTABLE:
			columns = Columns.STMTTABLE_COLUMNS;
			break;
		case FUNCTABLE:
			columns = Columns.FUNCTABLE_COLUMNS;
			break;
		case WORKLOAD_STMT:
		case WORKLOAD_STMT_ZOS:
		case LUWWORKLOADSTMT:
			columns = Columns.WORKLOAD_STMT_COLUMNS;
			break;
		case MONITOR:
			columns = Columns.MONITOR_COLUMNS;
			break;
		case SQLPROC:
			columns = Columns.SQLPROC_COLUMNS;
			break;
		case OPM_ZOS:
			columns = Columns.OPM_ZOS_COLUMNS;
			break;
		case OPM_LUW:
			columns = Columns.OPM_LUW_COLUMNS;
			break;
		case STAGINGTABLE:
		case STAGINGTABLE_ZOS:
			columns = Columns.STAGINGTABLE_COLUMNS_DISPLAY;
			break;
		case LUWPACKAGE:
			columns = Columns.LUWPACKAGE_VIEW;
			break;
		case LUWPACKAGE4v95:
			columns = Columns.LUWPACKAGE4v95_VIEW;
			break;
		case LUWPACKAGECACHE:
			columns = Columns.LUWPACKAGECACHE_COLUMNS;
			break;
		case LUWPACKAGECACHE4v95:
			columns = Columns.LUWPACKAGECACHE4v95_COLUMNS;
			break;
		case LUWEXPLAINTABLE:
			columns = Columns.LUWEXPLAINTABLE_COLUMNS;
			break;
		case LUWSQLPROC:
			columns = Columns.LUWSQLPROC_VIEW;
			break;
		case EVENTMONITORTABLE:
			columns = Columns.LUWEVENTMONITOR_COLUMNS;
			break;
		case EVENTMONITORTABLEV95:
			columns = Columns.LUWEVENTMONITOR_COLUMNS_V95;
			break;
		case EVENTMONITORTABLE4ODS:
			columns = Columns.LUWEVENTMONITOR_COLUMNS_4_ODS;
			break;
		default:
			columns = null;
		}
		return columns == null ? new String[0] : columns;
	}

	/**
	 * The columns of the statement list at the DB2 version (the statement cache, catalog,
	 * application source and performance monitor lists differ by version).
	 */
	public String[] getViewColumns(int db2Version) {
		switch (this) {
		case CACHE:
			return db2Version >= 11 ? Columns.CACHE_COLUMNS_V11 : db2Version >= 10 ? Columns.CACHE_COLUMNS_V10
					: Columns.CACHE_COLUMNS;
		case CATALOG:
			return db2Version >= 11 ? Columns.CATALOG_COLUMNS_V11 : Columns.CATALOG_COLUMNS;
		case APPLSRC:
			return db2Version >= 10 ? Columns.APPLSRC_COLUMNS_DISPLAY_V10 : Columns.APPLSRC_COLUMNS_DISPLAY;
		case OPM_ZOS:
			return db2Version >= 10 ? Columns.OPM_ZOS_COLUMNS_V10 : Columns.OPM_ZOS_COLUMNS;
		default:
			return getViewColumns();
		}
	}

	/**
	 * The tooltip of each column of {@link #getViewColumns(int)} at the DB2 version: the statement
	 * cache's of its version, the source's own where its columns do not change by version, else
	 * the columns' names.
	 */
	public String[] getViewColumnsTooltips(int db2Version) {
		if (this == CACHE)
			return db2Version >= 11 ? Columns.CACHE_COLUMNS_TOOLTIPS_V11 : db2Version >= 10 ? Columns.CACHE_COLUMNS_TOOLTIPS_V10
					: Columns.CACHE_COLUMNS_TOOLTIPS;
		String[] columns = getViewColumns(db2Version);
		return columns == getViewColumns() ? getViewColumnsTooltips() : columns;
	}

	/**
	 * The tooltip of each column of {@link #getViewColumns()}, in its order; a source whose columns
	 * have no tooltips of their own shows their names.
	 */
	public String[] getViewColumnsTooltips() {
		String[] tooltips;
		switch (this) {
		case CACHE:
			tooltips = Columns.CACHE_COLUMNS_TOOLTIPS;
			break;
		case CATALOG:
			tooltips = Columns.CATALOG_COLUMNS_TOOLTIPS;
			break;
		case QMF:
			tooltips = Columns.QMF_COLUMNS_TOOLTIPS;
			break;
		case QMFHPO:
			tooltips = Columns.QMFHPO_COLUMNS_TOOLTIPS;
			break;
		case QM:
			tooltips = Columns.QM_COLUMNS_TOOLTIPS;
			break;
		case APPLSRC:
			tooltips = Columns.APPLSRC_COLUMNS_TOOLTIPS;
			break;
		case PLANTABLE:
			tooltips = Columns.PLANTABLE_COLUMNS_TOOLTIPS;
			break;
		case STMTTABLE:
			tooltips = Columns.STMTTABLE_COLUMNS_TOOLTIPS;
			break;
		case FUNCTABLE:
			tooltips = Columns.FUNCTABLE_COLUMNS_TOOLTIPS;
			break;
		case WORKLOAD_STMT:
		case WORKLOAD_STMT_ZOS:
		case LUWWORKLOADSTMT:
			tooltips = Columns.WORKLOAD_STMT_COLUMNS_TOOLTIPS;
			break;
		case MONITOR:
			tooltips = Columns.MONITOR_COLUMNS_TOOLTIPS;
			break;
		case SQLPROC:
			tooltips = Columns.SQLPROC_COLUMNS_TOOLTIPS;
			break;
		case STAGINGTABLE:
		case STAGINGTABLE_ZOS:
			tooltips = Columns.STAGINGTABLE_COLUMNS_DISPLAY_TOOLTIPS;
			break;
		case LUWPACKAGECACHE:
			tooltips = Columns.LUWPACKAGECACHE_TOOLTIPS;
			break;
		case LUWPACKAGECACHE4v95:
			tooltips = Columns.LUWPACKAGECACHE4v95_TOOLTIPS;
			break;
		case LUWEXPLAINTABLE:
			tooltips = Columns.LUWEXPLAINTABLE_COLUMNS_TOOLTIPS;
			break;
		case EVENTMONITORTABLE:
			tooltips = Columns.LUWEVENTMONITOR_COLUMNS_TOOLTIPS;
			break;
		case EVENTMONITORTABLEV95:
			tooltips = Columns.LUWEVENTMONITOR_COLUMNS_TOOLTIPS_V95;
			break;
		case EVENTMONITORTABLE4ODS:
			tooltips = Columns.LUWEVENTMONITOR_COLUMNS_4_ODS_TOOLTIPS;
			break;
		default:
			tooltips = null;
		}
		String[] columns = getViewColumns();
		return tooltips == null || tooltips.length < columns.length ? columns : tooltips;
	}

	/**
	 * The columns a new view of the source shows.
	 */
	public String[] getDefaultViewColumns() {
		return getDefaultViewColumns(DEFAULT_VERSION);
	}

	public String[] getDefaultViewColumns(int db2Version) {
		switch (this) {
		case CATALOG:
			return db2Version >= 11 ? Columns.DEFAULT_CATALOG_COLUMNS_V11 : Columns.DEFAULT_CATALOG_COLUMNS;
		case CACHE:
			return db2Version >= 11 ? Columns.CACHE_COLUMNS_V11 : db2Version >= 10 ? Columns.CACHE_COLUMNS_V10
					: Columns.CACHE_COLUMNS;
		case APPLSRC:
			return db2Version >= 10 ? Columns.APPLSRC_COLUMNS_DISPLAY_V10 : Columns.APPLSRC_COLUMNS_DISPLAY;
		case WORKLOAD_STMT:
		case WORKLOAD_STMT_ZOS:
			return db2Version >= 11 ? Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_ZOS_V11
					: db2Version >= 10 ? Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_ZOS_V10
							: Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_ZOS;
		case LUWWORKLOADSTMT:
			return Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_LUW;
		case SQLPROC:
			return Columns.DEFAULT_SQLPROC_COLUMNS;
		case OPM_ZOS:
			return db2Version >= 10 ? Columns.DEFAULT_OPM_ZOS_COLUMNS_V10 : Columns.DEFAULT_OPM_ZOS_COLUMNS;
		case OPM_LUW:
			return Columns.DEFAULT_OPM_LUW_COLUMNS;
		default:
			return getViewColumns();
		}
	}

	/**
	 * The columns the statements of the source can be sorted by.
	 */
	public String[] getSortColumns() {
		switch (this) {
		case CACHE:
			return Columns.CACHE_SORT_COLUMNS;
		case CATALOG:
			return Columns.CATALOG_SORT_COLUMNS;
		case QMF:
			return Columns.QMF_SORT_COLUMNS;
		case QMFHPO:
			return Columns.QMFHPO_SORT_COLUMNS;
		case QM:
			return Columns.QM_COLUMNS_SORT;
		case APPLSRC:
			return Columns.APPLSRC_COLUMNS_SORT;
		case SQLPROC:
			return Columns.SQLPROC_SORT_COLUMNS;
		case PLANTABLE:
			return Columns.PLANTABLE_SORT_COLUMNS;
		case STMTTABLE:
			return Columns.STMTTABLE_SORT_COLUMNS;
		case FUNCTABLE:
			return Columns.FUNCTABLE_SORT_COLUMNS;
		case WORKLOAD_STMT:
		case WORKLOAD_STMT_ZOS:
			return Columns.WORKLOAD_STMT_SORT_COLUMNS_ZOS;
		case LUWWORKLOADSTMT:
			return Columns.WORKLOAD_STMT_SORT_COLUMNS_LUW;
		case OPM_ZOS:
			return Columns.OPM_ZOS_SORT;
		case OPM_LUW:
			return Columns.OPM_LUW_SORT;
		case STAGINGTABLE:
		case STAGINGTABLE_ZOS:
			return Columns.STAGINGTABLE_COLUMNS_SORT;
		case LUWPACKAGE:
			return Columns.LUWPACKAGE_SORT;
		case LUWPACKAGE4v95:
			return Columns.LUWPACKAGE4v95_SORT;
		case LUWPACKAGECACHE:
			return Columns.LUWPACKAGECACHE_SORT;
		case LUWPACKAGECACHE4v95:
			return Columns.LUWPACKAGECACHE4v95_SORT;
		case LUWEXPLAINTABLE:
			return Columns.LUWEXPLAINTABLE_SORT;
		case LUWSQLPROC:
			return Columns.LUWSQLPROC_SORT;
		case EVENTMONITORTABLE:
		case EVENTMONITORTABLE4ODS:
			return Columns.EVENTMONITORTABLE_SORT;
		case EVENTMONITORTABLEV95:
			return Columns.EVENTMONITORTABLE_SORT_V95;
		default:
			return getViewColumns();
		}
	}
}
