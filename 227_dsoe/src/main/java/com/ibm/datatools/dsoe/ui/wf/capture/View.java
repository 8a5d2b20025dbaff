/*
 * Holds the settings of a capture view (its type, filter conditions, sort columns, displayed
 * columns and their widths) and turns them into Filter objects through FilterManager. makeFilters
 * routes the conditions by view type into one or more filters and adds the sort columns to each
 * filter as extra conditions. getTransformedView adapts the view to the DB2 version of a
 * connection. When the stored version and the connection's version fall on different sides of 10,
 * it clones the view and hands the copy to ViewTransformUtil. Flags such as refresh, modified and
 * newCreated are set by callers; in this file they are only copied by clone.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTableFilterElement;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class View {
	public static final String CLASS_NAME = View.class.getName();
	public String name = "";
	/**
	 * Read once per instance from the MAXIMUM_ROW_NUMBER preference string; a value that is not an
	 * integer makes Integer.parseInt throw NumberFormatException, so the constructor fails.
	 */
	public int limit = Integer
			.parseInt(PrefUIPlugin.getDefault().getPreferenceStore().getString("MAXIMUM_ROW_NUMBER"));
	public ViewType type;
	public Condition[] conditions;
	public SortColumn[] sortColumns;
	public String[] viewColumns;
	HashMap<String, Integer> widths; // width of each view column in view
	public boolean refresh; // whether refreshed
	public boolean modified;
	public boolean newCreated = false;
	public String qualifier;
	// plan table filter elements
	PlanTableFilterElement[] elements;
	// the following flag is to decide whether use SP based STMTCACHE query
	public boolean useSP = PrefUIPlugin.getDefault().getPreferenceStore()
			.getBoolean("EXPLAIN_STMTCACHE_SP");
	public boolean predefined = false; // whether it is a predefined view
	/**
	 * Defaults to 9; getTransformedView compares it with 10 to decide between upgrading and
	 * downgrading, then overwrites it with the connection's version.
	 */
	public int db2Version = 9;
	public String release = "";
	/**
	 * A clone shares this table by reference rather than copying it.
	 */
	public Hashtable<String, String> colmap=null;
	/**
	 * Filter types the caller forces into makeFilters for CATALOG views even when no condition
	 * targets them; addFilterTypes keeps it free of duplicates.
	 */
	private ArrayList<FilterType> filterTypes;
	/**
	 * Starts with empty condition, sort and column arrays rather than null, so makeFilters and the
	 * ViewTransformUtil loops can iterate them directly.
	 */
	public View(ViewType type) {
		this(type, new Condition[0], new SortColumn[0], new String[0]);
	}

	public View(ViewType type, Condition[] cons, SortColumn[] sortColumns, String[] viewColumns) {
		super();

		this.type = type;
		this.conditions = cons;
		this.sortColumns = sortColumns;
		this.viewColumns = viewColumns;
		this.widths = new HashMap<String, Integer>();
		this.filterTypes = new ArrayList<FilterType>();
	}

	/**
	 * Returns -1 when no width is recorded for the column, for example a column never passed to
	 * setColumnWidth.
	 */
	public int getColumnWidth(String name) {
		if (this.widths == null)
			return -1;

		Integer value = (Integer) this.widths.get(name);
		if (value == null)
			return -1;

		return value.intValue();
	}

	public void setColumnWidth(String name, int width) {
		// Every constructor sets widths, so this guard matters only if a caller has set the
		// package-visible field to null.
		if (this.widths == null)
			widths = new HashMap<String, Integer>();

		this.widths.put(name, new Integer(width));
	}

	/**
	 * Builds a plan-table view whose conditions start empty; the filter elements are carried into
	 * clones, but makeFilters does not read them.
	 */
	public View(ViewType type, PlanTableFilterElement elements[], SortColumn[] sortColumns, String[] viewColumns) {
		this(type, new Condition[0], sortColumns, viewColumns);
		this.elements = elements;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void appendSortColumnsToFilter(Filter filter) {
		List assistantConditions = new ArrayList();
		for (int i = 0; i < sortColumns.length; i++) {
			SortColumn sc = sortColumns[i];
			if (sc.asc) {
				Condition cond = new Condition(String.valueOf(i), "ASC", sc.name); //$NON-NLS-1$
				assistantConditions.add(cond);
			} else {
				Condition cond = new Condition(String.valueOf(i), "DESC", sc.name); //$NON-NLS-1$
				assistantConditions.add(cond);
			}
		}
		filter.addConditions(assistantConditions);
	}

	// translate view to multiple filters
	public List<Filter> makeFilters() {
		// Ends with zero, one or two filters. A filter whose creation throws
		// FilterCreateFailException is traced and left out, and a view type matched by no branch
		// yields an empty list.
		List<Filter> filters = new ArrayList<Filter>();
		if (this.type == ViewType.CATALOG) {
			List<Condition> pkgConditions = new ArrayList<Condition>();
			List<Condition> planConditions = new ArrayList<Condition>();
			List<Condition> otherConditions = new ArrayList<Condition>();
			for (int i = 0; i < conditions.length; i++) {
				String name = conditions[i].getLhs();

				// Conditions are routed by the catalog table prefix of their left side into plan
				// tables, package tables, the two dependency-match keys, or everything else.
				if (name.startsWith("SYSIBM.SYSPLAN.")
					|| name.startsWith("SYSIBM.SYSSTMT.")
					|| name.startsWith("SYSIBM.SYSPLANDEP.")) {
					planConditions.add(conditions[i]);
				} else if (name.startsWith("SYSIBM.SYSPACKAGE.")
						|| name.startsWith("SYSIBM.SYSPACKSTMT.")
						|| name.startsWith("SYSIBM.SYSPACKDEP.")) {
					pkgConditions.add(conditions[i]);
				} else if ("MEETPACKDEPALL".equalsIgnoreCase(name)) {
					// Both match keys are rewritten to the same left side, MEETALLANDDEP; the list
					// each lands in decides whether it applies to the package filter or the plan
					// filter.
					Condition cond=new Condition("MEETALLANDDEP",
							conditions[i].getOp(), conditions[i].getRhs());
					pkgConditions.add(cond);
				} else if ("MEETPLANDEPALL".equalsIgnoreCase(name)) {
					Condition cond=new Condition("MEETALLANDDEP",
							conditions[i].getOp(), conditions[i].getRhs());
					planConditions.add(cond);
				} else {
					otherConditions.add(conditions[i]);
				}
			}

			// A package filter is made when a package-table condition exists or when PACKAGE was
			// added through addFilterTypes; the shared conditions alone never create a filter.
			if (pkgConditions.size() > 0 || isFilterTypes(FilterType.PACKAGE)) {
				// otherConditions go into both the package list and the plan list, so a condition
				// outside these prefixes constrains both filters. For example, with one
				// SYSPACKAGE, one SYSPLAN and one other condition, each filter gets two
				// conditions.
				pkgConditions.addAll(otherConditions);//add other conditions
				try {
					Filter pkgFilter = FilterManager.createFilter(FilterType.PACKAGE, pkgConditions);
					// Here name is the view's name field; the loop variable of the same name is
					// out of scope.
					pkgFilter.setName(name);
					appendSortColumnsToFilter(pkgFilter);
					filters.add(pkgFilter);
				} catch (FilterCreateFailException e) {
					if (GUIUtil.isTraceEnabled() == true) {
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "makeFilters", "Failed to create filter for view.");
					}
				}

			}

			if (planConditions.size() > 0 || isFilterTypes(FilterType.PLAN)) {
				planConditions.addAll(otherConditions);//add other conditions
				try {
					Filter plnFilter = FilterManager.createFilter(FilterType.PLAN, planConditions);
					plnFilter.setName(name);
					appendSortColumnsToFilter(plnFilter);
					filters.add(plnFilter);
				} catch (FilterCreateFailException e) {
					if (GUIUtil.isTraceEnabled() == true)
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "makeFilters", "Failed to create filter for view.");
				}

			}
		} else if (this.type == ViewType.CACHE || this.type == ViewType.QMF || type == ViewType.QMFHPO
				|| this.type == ViewType.LUWPACKAGE || this.type == ViewType.LUWPACKAGE4v95
				|| this.type == ViewType.LUWEXPLAINTABLE || this.type == ViewType.EVENTMONITORTABLE
				|| this.type == ViewType.EVENTMONITORTABLEV95 || this.type == ViewType.SQLPROC
				|| this.type == ViewType.LUWPACKAGECACHE || this.type == ViewType.LUWPACKAGECACHE4v95
				|| this.type == ViewType.LUWSQLPROC || this.type == ViewType.WORKLOAD_STMT_ZOS
				|| this.type == ViewType.LUWWORKLOADSTMT
				|| this.type == ViewType.OPM_LUW || this.type == ViewType.OPM_ZOS
				|| this.type == ViewType.STAGINGTABLE || this.type == ViewType.STAGINGTABLE_ZOS) {
			// These types each map to a single filter type through getFilterType, so every
			// condition goes unchanged into one filter.
			List<Condition> conds = new ArrayList<Condition>();
			for (int i = 0; i < conditions.length; i++) {
				conds.add(conditions[i]);
			}
			try {
				Filter filter = FilterManager.createFilter(this.type.getFilterType(), conds);
				filter.setName(name);
				appendSortColumnsToFilter(filter);
				filters.add(filter);
			} catch (FilterCreateFailException e) {
				if (GUIUtil.isTraceEnabled() == true) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "makeFilters", "Failed to create filter for view.");
				}
			}

		} else if (this.type == ViewType.QM) {
			List<Condition> QMStaticSqlConds = new ArrayList<Condition>();
			List<Condition> QMDynamicSqlConds = new ArrayList<Condition>();
			for (int i = 0; i < conditions.length; i++) {
				// A condition whose left side matches neither the static nor the dynamic prefixes
				// is dropped, and only a trace entry records it.
				if (conditions[i].getLhs().startsWith("QM_STATIC.")
						|| conditions[i].getLhs().startsWith(QueryMonitorStaticSQLFilterPage.OBJ_DEP_COND_PREFIX)) {
					QMStaticSqlConds.add(conditions[i]);
				} else if (conditions[i].getLhs().startsWith("QM_DYNAMIC.")
						|| conditions[i].getLhs().startsWith(QueryMonitorDynamicSQLFilterPage.OBJ_DEP_COND_PREFIX)) {
					QMDynamicSqlConds.add(conditions[i]);
				} else {
					if (Tracer.isEnabled()) {
						Tracer.entry(0, CLASS_NAME, "makeFilter()", //$NON-NLS-1$
								"unsupported condition = " + conditions[i].toString());  //$NON-NLS-1$
					}
				}
			}
			// Each query-monitor filter is made only when it has at least one condition, so a QM
			// view with no matching conditions returns an empty list.
			if (QMStaticSqlConds.size() > 0) {
				try {
					Filter filter = FilterManager.createFilter(FilterType.QUERYMONITORSTATICSQL, QMStaticSqlConds);
					filter.setName(name);
					appendSortColumnsToFilter(filter);
					filters.add(filter);
				} catch (FilterCreateFailException e) {
					if (GUIUtil.isTraceEnabled() == true) {
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "makeFilters", "Failed to create filter for view.");
					}
				}
			}

			if (QMDynamicSqlConds.size() > 0) {
				try {
					Filter filter = FilterManager.createFilter(FilterType.QUERYMONITORDYNAMICSQL, QMDynamicSqlConds);
					filter.setName(name);
					appendSortColumnsToFilter(filter);
					filters.add(filter);
				} catch (FilterCreateFailException e) {
					if (GUIUtil.isTraceEnabled() == true) {
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "makeFilters", "Failed to create filter for view.");
					}
				}
			}
		} else if (this.type == ViewType.APPLSRC) {
			List<Condition> applsrcConds = new ArrayList<Condition>();
			for (int i = 0; i < conditions.length; i++) {
				if (conditions[i].getLhs().startsWith("METRICS.")
						|| conditions[i].getLhs().startsWith(ApplsrcSQLFilterPage.OBJ_DEP_COND_PREFIX)) {
					applsrcConds.add(conditions[i]);
				}else {
					if (Tracer.isEnabled()) {
						Tracer.entry(0, CLASS_NAME, "makeFilter()", //$NON-NLS-1$
								"unsupported condition = " + conditions[i].toString());  //$NON-NLS-1$
					}
				}			
			}
			// Only METRICS. columns and object-dependency conditions were kept; when none were
			// kept, no APPLSRC filter is made.
			if (applsrcConds.size() > 0) {
				try {
					Filter filter = FilterManager.createFilter(FilterType.APPLSRC, applsrcConds);
					filter.setName(name);
					appendSortColumnsToFilter(filter);
					filters.add(filter);
				} catch (FilterCreateFailException e) {
					if (GUIUtil.isTraceEnabled() == true) {
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "makeFilters", "Failed to create filter for view.");
					}
				}
			}
		}
			
		
		return filters;
	}

	public List<Filter> getFilters() {
		// Builds a new list on every call with nothing cached, so changes to conditions or sort
		// columns show up on the next call.
		return makeFilters();
	}

	public View getTransformedView(ConnectionInfo info) {
		int connectionDB2Version = DBUtil.getDB2TureVersion(info);

		View transformedView = null;
		// Versions 10 and above form one group and lower versions another, and only a move between
		// groups clones and converts the view. For example, a view saved at 9 and opened on a
		// version 11 connection is upgraded in a clone whose db2Version ends as 11.
		if (connectionDB2Version >= 10) {
			if (this.db2Version >= 10) {
				transformedView = this;
			} else {
				transformedView = this.getUpgradeView();
			}
		} else {
			if (this.db2Version >= 10) {
				transformedView = this.getDownGradeView();
			} else {
				transformedView = this;
			}
		}

		// When no conversion was needed, transformedView is this object, so the original view's
		// db2Version is overwritten in place.
		transformedView.db2Version = connectionDB2Version;

		return transformedView;
	}

	private View getDownGradeView() {
		View clonedView = clone();
		// DOWN GRADE LASTVERSION COLUMNS
		ViewTransformUtil.downgradeView(clonedView);
		clonedView.db2Version = 9;
		return clonedView;
	}

	private View getUpgradeView() {
		View clonedView = clone();
		// UPGRADE LASTVERSION COLUMNS
		ViewTransformUtil.upgradeView(clonedView);
		clonedView.db2Version = 10;
		return clonedView;
	}

	@Override
	public View clone() {
		// Builds a copy with new arrays and new Condition, SortColumn and PlanTableFilterElement
		// objects, so ViewTransformUtil can replace entries without touching the source. colmap is
		// shared by reference, and widths start empty in the copy.
		View nv = new View(this.type);
		nv.db2Version = this.db2Version;
		nv.limit = this.limit;
		nv.modified = this.modified;
		nv.name = this.name;
		nv.newCreated = this.newCreated;
		nv.predefined = this.predefined;
		nv.qualifier = this.qualifier;
		nv.refresh = this.refresh;
		nv.useSP = this.useSP;
		nv.release = this.release;
		nv.colmap = this.colmap;
		nv.filterTypes.addAll(this.filterTypes);

		// clone conditions
		copyConditions(nv);

		// clone sort columns
		copySortColumns(nv);

		// clone viewed columns
		copyDisplayColumns(nv);

		// clone PlanTable filter elements
		copyPlanTableElements(nv);
		return nv;
	}

	private void copyPlanTableElements(View nv) {
		if (this.elements == null)
			return;

		// Each element is rebuilt from its name, column name, data type, value and operator; a
		// null elements array stays null in the copy.
		nv.elements = new PlanTableFilterElement[this.elements.length];
		for (int i = 0; i < this.elements.length; i++) {
			PlanTableFilterElement e = this.elements[i];
			nv.elements[i] = new PlanTableFilterElement(e.getName(), e.getColName(), e.getDataType());
			nv.elements[i].setValue(e.getValue());
			nv.elements[i].setOperator(e.getOperator());
		}
	}

	private void copyDisplayColumns(View nv) {
		if (this.viewColumns == null)
			return;

		nv.viewColumns = new String[this.viewColumns.length];
		for (int i = 0; i < this.viewColumns.length; i++) {
			nv.viewColumns[i] = this.viewColumns[i];
		}
	}

	private void copySortColumns(View nv) {
		if (this.sortColumns == null)
			return;

		nv.sortColumns = new SortColumn[this.sortColumns.length];
		for (int i = 0; i < this.sortColumns.length; i++) {
			SortColumn s = this.sortColumns[i];
			nv.sortColumns[i] = new SortColumn(s.name, s.asc);
		}
	}

	private void copyConditions(View nv) {
		if (this.conditions == null)
			return;

		nv.conditions = new Condition[this.conditions.length];
		for (int i = 0; i < this.conditions.length; i++) {
			Condition c = this.conditions[i];
			nv.conditions[i] = new Condition(c.getLhs(), c.getOp(), c.getRhs());
		}
	}

	public boolean isFilterTypes(FilterType type) {
		return this.filterTypes.contains(type);
	}

	public void addFilterTypes(FilterType filterType) {
		if (!this.filterTypes.contains(filterType)) {
			this.filterTypes.add(filterType);
		}
	}

	public void clearFilterTypes() {
		// After clearing, makeFilters creates CATALOG filters only from matching conditions.
		this.filterTypes.clear();
	}
}
