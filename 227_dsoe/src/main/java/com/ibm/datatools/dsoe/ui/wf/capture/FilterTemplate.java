/*
 * Builds, once when the class loads, the filter templates for many filter sources. For each source
 * it asks FilterManager for a list of Condition objects. It then indexes them by left-hand side
 * into an operator map, made by splitting the comma-separated operator string into a trimmed
 * String array, and a comment map, made by resolving the right-hand side through the
 * ColDescription resource bundle. The static initializers run in a fixed order: the bundle is
 * loaded first so that later description lookups can use it. A
 * FilterManagerInitializeFailException from a listing leaves that source with an empty array and
 * empty maps instead of stopping class loading. The nested CatalogFilterBuilder derives package,
 * plan and cost subsets of the catalog conditions for two DB2 versions, and getFilterCondition,
 * getOperMap and getCommentMap choose among those results by version.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterManagerInitializeFailException;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class FilterTemplate {

	/**
	 * Each group of three fields holds one filter source: the conditions listed for it, an
	 * operator map from each condition's left-hand side to its allowed operators as a String
	 * array, and a comment map from the same key to a description looked up with the condition's
	 * right-hand side as resource ID. The maps are final and filled once by the static block; the
	 * arrays are not final.
	 */
	public static Condition[] CACHE_CONDITIONS;
	public static final HashMap CACHE_OPERATOR_MAP = new HashMap();
	public static final HashMap CACHE_COMMENT_MAP = new HashMap();

	/**
	 * Same layout as the group above, but listed with an explicit version of 10 (and 11 in the
	 * next group), while the unversioned group uses FilterManager's single-argument listing.
	 */
	public static Condition[] CACHE_CONDITIONS_V10;
	public static final HashMap CACHE_OPERATOR_MAP_V10 = new HashMap();
	public static final HashMap CACHE_COMMENT_MAP_V10 = new HashMap();

	public static Condition[] CACHE_CONDITIONS_V11;
	public static final HashMap CACHE_OPERATOR_MAP_V11 = new HashMap();
	public static final HashMap CACHE_COMMENT_MAP_V11 = new HashMap();

	public static Condition[] QMF_CONDITIONS;
	public static final HashMap QMF_OPERATOR_MAP = new HashMap();
	public static final HashMap QMF_COMMENT_MAP = new HashMap();

	public static Condition[] SQLPROC_CONDITIONS;
	public static final HashMap SQLPROC_OPERATOR_MAP = new HashMap();
	public static final HashMap SQLPROC_COMMENT_MAP = new HashMap();

	public static Condition[] QMFHPO_CONDITIONS;
	public static final HashMap QMFHPO_OPERATOR_MAP = new HashMap();
	public static final HashMap QMFHPO_COMMENT_MAP = new HashMap();

	/**
	 * These operator maps belong with LUW_OPM_CONDITIONS, ZOS_OPM_CONDITIONS and
	 * ZOS_OPM_CONDITIONS_V10 declared further down; their comment maps are also declared
	 * separately, and all are filled in the static block.
	 */
	public static final HashMap LUW_OPM_OPERATOR_MAP = new HashMap();
	public static final HashMap ZOS_OPM_OPERATOR_MAP = new HashMap();
	public static final HashMap ZOS_OPM_OPERATOR_MAP_V10 = new HashMap();

	/**
	 * QM_CONDITIONS is the static-SQL list followed by the dynamic-SQL list, and the two QM maps
	 * are keyed over that combined array, so a left-hand side present in both takes the operators
	 * and comment of the dynamic-SQL entry, which is put last.
	 */
	public static Condition[] QM_STATIC_SQL_CONDITIONS;
	public static Condition[] QM_DYNAMIC_SQL_CONDITIONS;
	public static Condition[] QM_CONDITIONS;
	public static final HashMap<String, String[]> QM_OPERATOR_MAP = new HashMap<String, String[]>();
	public static final HashMap<String, String> QM_COMMENT_MAP = new HashMap<String, String>();

	public static Condition[] APPLSRC_CONDITIONS;
	public static final HashMap<String, String[]> APPLSRC_OPERATOR_MAP = new HashMap<String, String[]>();
	public static final HashMap<String, String> APPLSRC_COMMENT_MAP = new HashMap<String, String>();

	/**
	 * The package and plan arrays have no maps of their own; their keys appear in
	 * CATALOG_OPERATOR_MAP and CATALOG_COMMENT_MAP (or the _V11 pair), which cover the package,
	 * plan and cost subsets together.
	 */
	public static Condition[] PACKAGE_CONDITIONS;
	public static Condition[] PACKAGE_CONDITIONS_V11;
	public static Condition[] LUWPACKAGE_CONDITIONS;
	public static final HashMap LUWPACKAGE_OPERATOR_MAP = new HashMap();
	public static final HashMap LUWPACKAGE_COMMENT_MAP = new HashMap();

	public static Condition[] LUWPACKAGE_CONDITIONS_V95;
	public static final HashMap LUWPACKAGEV95_OPERATOR_MAP = new HashMap();
	public static final HashMap LUWPACKAGEV95_COMMENT_MAP = new HashMap();

	public static Condition[] LUWSQLPROC_CONDITIONS;
	public static final HashMap LUWSQLPROC_OPERATOR_MAP = new HashMap();
	public static final HashMap LUWSQLPROC_COMMENT_MAP = new HashMap();

	public static Condition[] LUWPACKAGECACHE_CONDITIONS;
	public static Condition[] LUW_OPM_CONDITIONS;
	public static Condition[] ZOS_OPM_CONDITIONS;
	public static Condition[] ZOS_OPM_CONDITIONS_V10;

	public static final HashMap LUWPACKAGECACHE_OPERATOR_MAP = new HashMap();
	public static final HashMap LUWPACKAGECACHE_COMMENT_MAP = new HashMap();
	public static final HashMap LUW_OPM_COMMENT_MAP = new HashMap();
	public static final HashMap ZOS_OPM_COMMENT_MAP = new HashMap();
	public static final HashMap ZOS_OPM_COMMENT_MAP_V10 = new HashMap();

	public static Condition[] LUWPACKAGECACHE4v95_CONDITIONS;
	public static final HashMap LUWPACKAGECACHE4v95_OPERATOR_MAP = new HashMap();
	public static final HashMap LUWPACKAGECACHE4v95_COMMENT_MAP = new HashMap();

	public static Condition[] LUWEXPLAINTABLE_CONDITIONS;
	public static final HashMap LUWEXPLAINTABLE_OPERATOR_MAP = new HashMap();
	public static final HashMap LUWEXPLAINTABLE_COMMENT_MAP = new HashMap();

	public static Condition[] EVENTMONITORTABLE_CONDITIONS;
	public static final HashMap EVENTMONITORTABLE_OPERATOR_MAP = new HashMap();
	public static final HashMap EVENTMONITORTABLE_COMMENT_MAP = new HashMap();

	public static Condition[] EVENTMONITORTABLE_CONDITIONS_V95;
	public static final HashMap EVENTMONITORTABLE_OPERATOR_MAP_V95 = new HashMap();
	public static final HashMap EVENTMONITORTABLE_COMMENT_MAP_V95 = new HashMap();

	public static Condition[] STAGINGTABLE_CONDITIONS;
	public static Condition[] STAGINGTABLE_ZOS_CONDITIONS;
	public static final HashMap STAGINGTABLE_OPERATOR_MAP = new HashMap();
	public static final HashMap STAGINGTABLE_ZOS_OPERATOR_MAP = new HashMap();
	public static final HashMap STAGINGTABLE_COMMENT_MAP = new HashMap();
	public static final HashMap STAGINGTABLE_ZOS_COMMENT_MAP = new HashMap();

	/**
	 * Filled from CatalogFilterBuilder runs for version 9 (unsuffixed) and version 11 (_V11); the
	 * cost arrays hold package-listing conditions whose left-hand side is one of
	 * COST_OBJECT_FILTER_COLUMNS.
	 */
	public static Condition[] PLAN_CONDITIONS;
	public static Condition[] PLAN_CONDITIONS_V11;
	public static Condition[] COST_CONDITIONS;
	public static Condition[] COST_CONDITIONS_V11;

	public static Condition[] CATALOG_CONDITIONS;
	/**
	 * Not final, unlike most maps here, because the static block replaces this initial empty
	 * instance with the map built by CatalogFilterBuilder.
	 */
	public static HashMap CATALOG_OPERATOR_MAP = new HashMap();
	public static HashMap CATALOG_COMMENT_MAP = new HashMap();

	public static Condition[] CATALOG_CONDITIONS_V11;
	public static HashMap CATALOG_OPERATOR_MAP_V11 = new HashMap();
	public static HashMap CATALOG_COMMENT_MAP_V11 = new HashMap();

	/**
	 * Splits the PACKAGE and PLAN condition lists for one DB2 version into the catalog subsets and
	 * indexes them. A new instance is made per version and its public fields are read after
	 * buildFilter returns, so buildFilter must be called first or the arrays stay null.
	 */
	static class CatalogFilterBuilder {
		public Condition[] planConditions;
		public Condition[] packageConditons;
		public Condition[] costConditon;
		public Condition[] catalogCondition;
		public HashMap catalogOpertorMap = new HashMap();
		public HashMap catalogCommentMap = new HashMap();

		/**
		 * Passed unchanged to FilterManager.listConditions for both the PACKAGE and the PLAN
		 * listing.
		 */
		private int db2Version;

		public CatalogFilterBuilder(int db2Version) {
			this.db2Version = db2Version;
		}

		/**
		 * Keeps package conditions whose left-hand side starts with the SYSPACKAGE or SYSPACKSTMT
		 * prefix, moves those whose whole left-hand side is a cost column into the cost list, and
		 * drops the rest; then keeps plan conditions with the SYSPLAN or SYSSTMT prefix. For
		 * example, a package condition on SYSIBM.SYSPACKAGE.COLLID is kept, one on PROCMS goes to
		 * the cost list, and one on SYSIBM.SYSPLAN.NAME is dropped.
		 */
		public void buildFilter() {
			try {
				packageConditons = FilterManager.listConditions(FilterType.PACKAGE, db2Version);
				ArrayList list = new ArrayList();
				ArrayList costList = new ArrayList();
				for (int i = 0; i < packageConditons.length; i++) {
					String name = packageConditons[i].getLhs();
					if (name.startsWith(PACKAGE_FILTER_PREFIX)
							|| name.startsWith(PACKAGE_QUERYNO_PREFIX)) {
						list.add(packageConditons[i]);
					} else if (ArraysUtil.contains(COST_OBJECT_FILTER_COLUMNS, name)) {
						costList.add(packageConditons[i]);
					}
				}
				// packageConditons is reused: the full listing is replaced by the filtered package
				// subset, which the merge below then reads.
				packageConditons = (Condition[]) list.toArray(new Condition[list.size()]);
				costConditon = (Condition[]) costList.toArray(new Condition[costList.size()]);

				// Plan conditions are checked only against the plan prefixes; a cost column name
				// in the plan listing is not moved into the cost list.
				planConditions = FilterManager.listConditions(FilterType.PLAN, db2Version);
				list = new ArrayList();
				for (int i = 0; i < planConditions.length; i++) {
					if (planConditions[i].getLhs().startsWith(PLAN_FILTER_PREFIX)
							|| planConditions[i].getLhs().startsWith(PLAN_QUERYNO_PREFIX)) {
						list.add(planConditions[i]);
					}
				}
				planConditions = (Condition[]) list.toArray(new Condition[list.size()]);

				// The merged array keeps a fixed order, package then plan then cost; for example 3
				// package, 2 plan and 1 cost condition give six entries with the cost one last.
				list = new ArrayList();
				for (int i = 0; i < packageConditons.length; i++) {
					list.add(packageConditons[i]);
				}
				for (int i = 0; i < planConditions.length; i++) {
					list.add(planConditions[i]);
				}
				for (int i = 0; i < costConditon.length; i++) {
					list.add(costConditon[i]);
				}
				catalogCondition = (Condition[]) list.toArray(new Condition[list.size()]);
			} catch (FilterManagerInitializeFailException e) {
				// A failure in either listing, even the plan listing after the package split has
				// succeeded, resets all four arrays to empty, so the version gets no catalog
				// filters rather than a partial set.
				packageConditons = new Condition[0];
				planConditions = new Condition[0];
				costConditon = new Condition[0];
				catalogCondition = new Condition[0];
			}

			// Runs after the try so that on failure it loops over the empty array and both maps
			// stay empty. Each operator string is split on commas and trimmed, so = , IN ,LIKE
			// becomes the three operators =, IN and LIKE, and an empty string yields a zero-length
			// array. A left-hand side seen twice keeps only its last operators and comment.
			for (int i = 0; i < catalogCondition.length; i++) {
				String op = catalogCondition[i].getOp();
				StringTokenizer st = new StringTokenizer(op, ",");
				String[] ops = new String[st.countTokens()];
				for (int j = 0; j < ops.length; j++) {
					ops[j] = st.nextToken().trim();
				}
				catalogOpertorMap.put(catalogCondition[i].getLhs(), ops);
				catalogCommentMap.put(catalogCondition[i].getLhs(),
						getResourceString(catalogCondition[i].getRhs()));
			}
		}
	}

	/**
	 * The SYSIBM prefixes decide which listed conditions CatalogFilterBuilder keeps; matching is
	 * startsWith on the whole qualified left-hand side, and the trailing dot means
	 * SYSIBM.SYSPACKAGE. does not match a name such as SYSIBM.SYSPACKSTMT.QUERYNO, which needs its
	 * own prefix.
	 */
	public static final String PACKAGE_FILTER_PREFIX = "SYSIBM.SYSPACKAGE.";
	public static final String LUW_PACKAGE_FILTER_PREFIX = "SYSCAT.PACKAGES.";
	public static final String LUW_EXPLAIN_TABLE_FILTER_PREFIX = "EXPLAIN";
	public static final String PLAN_FILTER_PREFIX = "SYSIBM.SYSPLAN.";
	public static final String PACKAGE_QUERYNO_PREFIX = "SYSIBM.SYSPACKSTMT.";
	public static final String PLAN_QUERYNO_PREFIX = "SYSIBM.SYSSTMT.";

	/**
	 * Matched against the whole left-hand side through ArraysUtil.contains, not by prefix. It is
	 * declared above the static block because static fields initialize in textual order, and
	 * CatalogFilterBuilder reads it during that block.
	 */
	public static final String[] COST_OBJECT_FILTER_COLUMNS = new String[] { "PROCMS", "PROCSU",
			"TNAME", "CREATOR", "ACCESSNAME", "ACCESSCREATOR" };

	public static final String[] ACCESS_PATH_FILTER_COLUMNS = new String[] { "SORTS",
			"NONMATCHINDEX", "MSJ", "RSCAN", "MATCHINDEX", "NLJ", "LPREFETCH", "NONINDEXONLY",
			"HBJ", "SPREFETCH", "MULTIPLEINDEX", "FULLOUTER", "CPPARALLELISM", "LISTINDEX",
			"LEFTOUTER", "IOPARALLELISM", "ONEFETCHINDEX", "STARJOIN", "SQPARALLELISM",
			"INDEXONLY", "INNERJOIN", "RUNTIMEPARLL" };

	/**
	 * Built in the static block rather than listed from FilterManager: five conditions whose
	 * left-hand sides are the display labels in WORKLOAD_STMT_COLUMNS, each with the = operator
	 * and a resource ID as right-hand side.
	 */
	public static Condition[] WORKLOAD_STMT_CONDITIONS;
	public static final HashMap WORKLOAD_STMT_OPERATOR_MAP = new HashMap();
	public static final HashMap WORKLOAD_STMT_COMMENT_MAP = new HashMap();
	/**
	 * A blank final, so the static block must assign it exactly once. Its left-hand sides are
	 * resource strings resolved from WORKLOAD_STMT_COLUMNS_DB2LUW, which makes the keys of the two
	 * DB2LUW maps the resolved text, or the raw ID when the bundle lacks it.
	 */
	public static final Condition[] WORKLOAD_STMT_CONDITIONS_TEMPLATE_DB2LUW;
	public static final HashMap WORKLOAD_STMT_OPERATOR_MAP_DB2LUW = new HashMap();
	public static final HashMap WORKLOAD_STMT_COMMENT_MAP_DB2LUW = new HashMap();
	/**
	 * Resource IDs paired by index with WORKLOAD_STMT_COMMENT_DB2LUW: entry i supplies the label
	 * and entry i of the comment array supplies its description, so the two arrays must keep the
	 * same length and order.
	 */
	public static final String[] WORKLOAD_STMT_COLUMNS_DB2LUW = new String[] { "02010127",
			"02010128", "02010129" };
	private static final String[] WORKLOAD_STMT_COMMENT_DB2LUW = new String[] { "02010130",
			"02010131", "02010132" };
	/**
	 * Declared before the static block because static fields initialize in textual order; if moved
	 * below it, the array would still be null when the workload conditions are built.
	 */
	public static final String[] WORKLOAD_STMT_COLUMNS = new String[] { "Table creator",
			"Table name", "Index name", "Database name", "Tablespace name" };

	/**
	 * Null when the ColDescription bundle cannot be found; getResourceString then returns the ID
	 * it is given unchanged.
	 */
	private static ResourceBundle bundle;
	static {
		// This block must stay above the one that builds the templates: static initializers run in
		// textual order, and every description lookup there goes through getResourceString, which
		// reads this field.
		try {
			bundle = ResourceBundle.getBundle("com.ibm.datatools.dsoe.resource.ColDescription");
		} catch (MissingResourceException e) {
			bundle = null;
		}
	}

	static {
		// The three cache listings are independent: each failure is caught on its own, so a failed
		// version 11 listing still leaves the unversioned and version 10 sets in place.
		try {
			CACHE_CONDITIONS = FilterManager.listConditions(FilterType.CACHE);
		} catch (FilterManagerInitializeFailException e) {
			CACHE_CONDITIONS = new Condition[0];
		}

		try {
			CACHE_CONDITIONS_V10 = FilterManager.listConditions(FilterType.CACHE, 10);
		} catch (FilterManagerInitializeFailException e) {
			CACHE_CONDITIONS_V10 = new Condition[0];
		}

		try {
			CACHE_CONDITIONS_V11 = FilterManager.listConditions(FilterType.CACHE, 11);
		} catch (FilterManagerInitializeFailException e) {
			CACHE_CONDITIONS_V11 = new Condition[0];
		}

		// Same split-and-index step used for each listed source below: the op string is cut on
		// commas and trimmed into the operator array, and the right-hand side is resolved through
		// the bundle as the description, both stored under the left-hand side.
		for (int i = 0; i < CACHE_CONDITIONS.length; i++) {
			String op = CACHE_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			CACHE_OPERATOR_MAP.put(CACHE_CONDITIONS[i].getLhs(), ops);
			CACHE_COMMENT_MAP.put(CACHE_CONDITIONS[i].getLhs(),
					getResourceString(CACHE_CONDITIONS[i].getRhs()));
		}

		for (int i = 0; i < CACHE_CONDITIONS_V10.length; i++) {
			String op = CACHE_CONDITIONS_V10[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			CACHE_OPERATOR_MAP_V10.put(CACHE_CONDITIONS_V10[i].getLhs(), ops);
			CACHE_COMMENT_MAP_V10.put(CACHE_CONDITIONS_V10[i].getLhs(),
					getResourceString(CACHE_CONDITIONS_V10[i].getRhs()));
		}

		for (int i = 0; i < CACHE_CONDITIONS_V11.length; i++) {
			String op = CACHE_CONDITIONS_V11[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			CACHE_OPERATOR_MAP_V11.put(CACHE_CONDITIONS_V11[i].getLhs(), ops);
			CACHE_COMMENT_MAP_V11.put(CACHE_CONDITIONS_V11[i].getLhs(),
					getResourceString(CACHE_CONDITIONS_V11[i].getRhs()));
		}

		try {
			QMF_CONDITIONS = FilterManager.listConditions(FilterType.QMF);
		} catch (FilterManagerInitializeFailException e) {
			QMF_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < QMF_CONDITIONS.length; i++) {
			String op = QMF_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			QMF_OPERATOR_MAP.put(QMF_CONDITIONS[i].getLhs(), ops);
			QMF_COMMENT_MAP.put(QMF_CONDITIONS[i].getLhs(),
					getResourceString(QMF_CONDITIONS[i].getRhs()));
		}

		try {
			SQLPROC_CONDITIONS = FilterManager.listConditions(FilterType.SQLPROC);
		} catch (FilterManagerInitializeFailException e) {
			SQLPROC_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < SQLPROC_CONDITIONS.length; i++) {
			String op = SQLPROC_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			SQLPROC_OPERATOR_MAP.put(SQLPROC_CONDITIONS[i].getLhs(), ops);
			SQLPROC_COMMENT_MAP.put(SQLPROC_CONDITIONS[i].getLhs(),
					getResourceString(SQLPROC_CONDITIONS[i].getRhs()));
		}

		try {
			QMFHPO_CONDITIONS = FilterManager.listConditions(FilterType.QMFHPO);
		} catch (FilterManagerInitializeFailException e) {
			QMFHPO_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < QMFHPO_CONDITIONS.length; i++) {
			String op = QMFHPO_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			QMFHPO_OPERATOR_MAP.put(QMFHPO_CONDITIONS[i].getLhs(), ops);
			QMFHPO_COMMENT_MAP.put(QMFHPO_CONDITIONS[i].getLhs(),
					getResourceString(QMFHPO_CONDITIONS[i].getRhs()));
		}

		try {
			LUWPACKAGE_CONDITIONS = FilterManager.listConditions(FilterType.LUWPACKAGE);
		} catch (FilterManagerInitializeFailException e) {
			LUWPACKAGE_CONDITIONS = new Condition[0];
		}

		// The LUW package loops, unlike the other sources, are wrapped in a catch for any
		// exception, which prints the stack trace and continues. The maps then hold only the
		// entries put before the failure. In the unwrapped loops, such an exception escapes the
		// static initializer and the class fails to initialize.
		try {
			for (int i = 0; i < LUWPACKAGE_CONDITIONS.length; i++) {
				String op = LUWPACKAGE_CONDITIONS[i].getOp();
				StringTokenizer st = new StringTokenizer(op, ",");
				String[] ops = new String[st.countTokens()];
				for (int j = 0; j < ops.length; j++) {
					ops[j] = st.nextToken().trim();
				}
				LUWPACKAGE_OPERATOR_MAP.put(LUWPACKAGE_CONDITIONS[i].getLhs(), ops);
				LUWPACKAGE_COMMENT_MAP.put(LUWPACKAGE_CONDITIONS[i].getLhs(),
						getResourceString(LUWPACKAGE_CONDITIONS[i].getRhs()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			LUWPACKAGE_CONDITIONS_V95 = FilterManager.listConditions(FilterType.LUWPACKAGEV95);
		} catch (FilterManagerInitializeFailException e) {
			LUWPACKAGE_CONDITIONS_V95 = new Condition[0];
		}

		try {
			for (int i = 0; i < LUWPACKAGE_CONDITIONS_V95.length; i++) {
				String op = LUWPACKAGE_CONDITIONS_V95[i].getOp();
				StringTokenizer st = new StringTokenizer(op, ",");
				String[] ops = new String[st.countTokens()];
				for (int j = 0; j < ops.length; j++) {
					ops[j] = st.nextToken().trim();
				}
				LUWPACKAGEV95_OPERATOR_MAP.put(LUWPACKAGE_CONDITIONS_V95[i].getLhs(), ops);
				LUWPACKAGEV95_COMMENT_MAP.put(LUWPACKAGE_CONDITIONS_V95[i].getLhs(),
						getResourceString(LUWPACKAGE_CONDITIONS_V95[i].getRhs()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			LUWSQLPROC_CONDITIONS = FilterManager.listConditions(FilterType.LUWSQLPROC);
		} catch (FilterManagerInitializeFailException e) {
			LUWSQLPROC_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < LUWSQLPROC_CONDITIONS.length; i++) {
			String op = LUWSQLPROC_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			LUWSQLPROC_OPERATOR_MAP.put(LUWSQLPROC_CONDITIONS[i].getLhs(), ops);
			LUWSQLPROC_COMMENT_MAP.put(LUWSQLPROC_CONDITIONS[i].getLhs(),
					getResourceString(LUWSQLPROC_CONDITIONS[i].getRhs()));
		}

		try {
			LUWPACKAGECACHE_CONDITIONS = FilterManager.listConditions(FilterType.LUWPACKAGECACHE);
		} catch (FilterManagerInitializeFailException e) {
			LUWPACKAGECACHE_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < LUWPACKAGECACHE_CONDITIONS.length; i++) {
			String op = LUWPACKAGECACHE_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			LUWPACKAGECACHE_OPERATOR_MAP.put(LUWPACKAGECACHE_CONDITIONS[i].getLhs(), ops);
			LUWPACKAGECACHE_COMMENT_MAP.put(LUWPACKAGECACHE_CONDITIONS[i].getLhs(),
					getResourceString(LUWPACKAGECACHE_CONDITIONS[i].getRhs()));
		}

		try {
			LUW_OPM_CONDITIONS = FilterManager.listConditions(FilterType.LUWOPM);
		} catch (FilterManagerInitializeFailException e) {
			LUW_OPM_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < LUW_OPM_CONDITIONS.length; i++) {
			String op = LUW_OPM_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			LUW_OPM_OPERATOR_MAP.put(LUW_OPM_CONDITIONS[i].getLhs(), ops);
			LUW_OPM_COMMENT_MAP.put(LUW_OPM_CONDITIONS[i].getLhs(),
					getResourceString(LUW_OPM_CONDITIONS[i].getRhs()));
		}

		try {
			ZOS_OPM_CONDITIONS = FilterManager.listConditions(FilterType.ZOSOPM);
		} catch (FilterManagerInitializeFailException e) {
			ZOS_OPM_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < ZOS_OPM_CONDITIONS.length; i++) {
			String op = ZOS_OPM_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			ZOS_OPM_OPERATOR_MAP.put(ZOS_OPM_CONDITIONS[i].getLhs(), ops);
			ZOS_OPM_COMMENT_MAP.put(ZOS_OPM_CONDITIONS[i].getLhs(),
					getResourceString(ZOS_OPM_CONDITIONS[i].getRhs()));
		}

		try {
			ZOS_OPM_CONDITIONS_V10 = FilterManager.listConditions(FilterType.ZOSOPM, 10);
		} catch (FilterManagerInitializeFailException e) {
			ZOS_OPM_CONDITIONS_V10 = new Condition[0];
		}
		for (int i = 0; i < ZOS_OPM_CONDITIONS_V10.length; i++) {
			String op = ZOS_OPM_CONDITIONS_V10[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			ZOS_OPM_OPERATOR_MAP_V10.put(ZOS_OPM_CONDITIONS_V10[i].getLhs(), ops);
			ZOS_OPM_COMMENT_MAP_V10.put(ZOS_OPM_CONDITIONS_V10[i].getLhs(),
					getResourceString(ZOS_OPM_CONDITIONS_V10[i].getRhs()));
		}

		try {
			LUWPACKAGECACHE4v95_CONDITIONS = FilterManager
					.listConditions(FilterType.LUWPACKAGECACHE4v95);
		} catch (FilterManagerInitializeFailException e) {
			LUWPACKAGECACHE4v95_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < LUWPACKAGECACHE4v95_CONDITIONS.length; i++) {
			String op = LUWPACKAGECACHE4v95_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			LUWPACKAGECACHE4v95_OPERATOR_MAP.put(LUWPACKAGECACHE4v95_CONDITIONS[i].getLhs(), ops);
			LUWPACKAGECACHE4v95_COMMENT_MAP.put(LUWPACKAGECACHE4v95_CONDITIONS[i].getLhs(),
					getResourceString(LUWPACKAGECACHE4v95_CONDITIONS[i].getRhs()));
		}

		try {
			LUWEXPLAINTABLE_CONDITIONS = FilterManager.listConditions(FilterType.LUWEXPLAINTABLE);
		} catch (FilterManagerInitializeFailException e) {
			LUWEXPLAINTABLE_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < LUWEXPLAINTABLE_CONDITIONS.length; i++) {
			String op = LUWEXPLAINTABLE_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			LUWEXPLAINTABLE_OPERATOR_MAP.put(LUWEXPLAINTABLE_CONDITIONS[i].getLhs(), ops);
			LUWEXPLAINTABLE_COMMENT_MAP.put(LUWEXPLAINTABLE_CONDITIONS[i].getLhs(),
					getResourceString(LUWEXPLAINTABLE_CONDITIONS[i].getRhs()));
		}

		try {
			EVENTMONITORTABLE_CONDITIONS = FilterManager.listConditions(FilterType.EVENTMONITORTABLE);
		} catch (FilterManagerInitializeFailException e) {
			EVENTMONITORTABLE_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < EVENTMONITORTABLE_CONDITIONS.length; i++) {
			String op = EVENTMONITORTABLE_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			EVENTMONITORTABLE_OPERATOR_MAP.put(EVENTMONITORTABLE_CONDITIONS[i].getLhs(), ops);
			EVENTMONITORTABLE_COMMENT_MAP.put(EVENTMONITORTABLE_CONDITIONS[i].getLhs(),
					getResourceString(EVENTMONITORTABLE_CONDITIONS[i].getRhs()));
		}

		try {
			EVENTMONITORTABLE_CONDITIONS_V95 = FilterManager
					.listConditions(FilterType.EVENTMONITORTABLEV95);
		} catch (FilterManagerInitializeFailException e) {
			EVENTMONITORTABLE_CONDITIONS_V95 = new Condition[0];
		}
		for (int i = 0; i < EVENTMONITORTABLE_CONDITIONS_V95.length; i++) {
			String op = EVENTMONITORTABLE_CONDITIONS_V95[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			EVENTMONITORTABLE_OPERATOR_MAP_V95.put(EVENTMONITORTABLE_CONDITIONS_V95[i].getLhs(),
					ops);
			EVENTMONITORTABLE_COMMENT_MAP_V95.put(EVENTMONITORTABLE_CONDITIONS_V95[i].getLhs(),
					getResourceString(EVENTMONITORTABLE_CONDITIONS_V95[i].getRhs()));
		}

		try {
			STAGINGTABLE_CONDITIONS = FilterManager.listConditions(FilterType.STAGINGTABLE);
		} catch (FilterManagerInitializeFailException e) {
			STAGINGTABLE_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < STAGINGTABLE_CONDITIONS.length; i++) {
			String op = STAGINGTABLE_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			STAGINGTABLE_OPERATOR_MAP.put(STAGINGTABLE_CONDITIONS[i].getLhs(), ops);
			STAGINGTABLE_COMMENT_MAP.put(STAGINGTABLE_CONDITIONS[i].getLhs(),
					getResourceString(STAGINGTABLE_CONDITIONS[i].getRhs()));
		}

		try {
			STAGINGTABLE_ZOS_CONDITIONS = FilterManager.listConditions(FilterType.STAGINGTABLE_ZOS);
		} catch (FilterManagerInitializeFailException e) {
			STAGINGTABLE_ZOS_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < STAGINGTABLE_ZOS_CONDITIONS.length; i++) {
			String op = STAGINGTABLE_ZOS_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			STAGINGTABLE_ZOS_OPERATOR_MAP.put(STAGINGTABLE_ZOS_CONDITIONS[i].getLhs(), ops);
			STAGINGTABLE_ZOS_COMMENT_MAP.put(STAGINGTABLE_ZOS_CONDITIONS[i].getLhs(),
					getResourceString(STAGINGTABLE_ZOS_CONDITIONS[i].getRhs()));
		}

		// Two builder runs, for version 9 and version 11. The lookup methods below later serve the
		// version 9 results for DB2 versions 8 to 10 and the version 11 results for 11 and above.
		CatalogFilterBuilder catalogFilterBuilder = new CatalogFilterBuilder(9);
		catalogFilterBuilder.buildFilter();
		PACKAGE_CONDITIONS = catalogFilterBuilder.packageConditons;
		PLAN_CONDITIONS = catalogFilterBuilder.planConditions;
		COST_CONDITIONS = catalogFilterBuilder.costConditon;
		CATALOG_CONDITIONS = catalogFilterBuilder.catalogCondition;
		// Replaces the initial empty maps wholesale; from here on the static fields refer to the
		// builder's own map instances.
		CATALOG_OPERATOR_MAP = catalogFilterBuilder.catalogOpertorMap;
		CATALOG_COMMENT_MAP = catalogFilterBuilder.catalogCommentMap;

		catalogFilterBuilder = new CatalogFilterBuilder(11);
		catalogFilterBuilder.buildFilter();
		PACKAGE_CONDITIONS_V11 = catalogFilterBuilder.packageConditons;
		PLAN_CONDITIONS_V11 = catalogFilterBuilder.planConditions;
		COST_CONDITIONS_V11 = catalogFilterBuilder.costConditon;
		CATALOG_CONDITIONS_V11 = catalogFilterBuilder.catalogCondition;
		CATALOG_OPERATOR_MAP_V11 = catalogFilterBuilder.catalogOpertorMap;
		CATALOG_COMMENT_MAP_V11 = catalogFilterBuilder.catalogCommentMap;

		// The right-hand sides here are resource IDs that only feed the comment map; the operator
		// map gives every column the same three choices.
		WORKLOAD_STMT_CONDITIONS = new Condition[5];
		WORKLOAD_STMT_CONDITIONS[0] = new Condition(WORKLOAD_STMT_COLUMNS[0], "=", "02010104");
		WORKLOAD_STMT_CONDITIONS[1] = new Condition(WORKLOAD_STMT_COLUMNS[1], "=", "02010100");
		WORKLOAD_STMT_CONDITIONS[2] = new Condition(WORKLOAD_STMT_COLUMNS[2], "=", "02010101");
		WORKLOAD_STMT_CONDITIONS[3] = new Condition(WORKLOAD_STMT_COLUMNS[3], "=", "02010102");
		WORKLOAD_STMT_CONDITIONS[4] = new Condition(WORKLOAD_STMT_COLUMNS[4], "=", "02010103");
		// One CHARS array is stored for all five keys, so changing an element through one map
		// entry changes it for every column.
		final String[] CHARS = { "=", "IN", "LIKE" };
		for (int i = 0; i < WORKLOAD_STMT_CONDITIONS.length; i++) {
			WORKLOAD_STMT_OPERATOR_MAP.put(WORKLOAD_STMT_CONDITIONS[i].getLhs(), CHARS);
			WORKLOAD_STMT_COMMENT_MAP.put(WORKLOAD_STMT_CONDITIONS[i].getLhs(),
					getResourceString(WORKLOAD_STMT_CONDITIONS[i].getRhs()));
		}

		// Each label is resolved before it becomes the left-hand side, so a missing bundle gives
		// the raw IDs as keys. If two labels resolved to the same text, the later put would
		// replace the earlier map entries while the array still held three conditions.
		WORKLOAD_STMT_CONDITIONS_TEMPLATE_DB2LUW = new Condition[3];
		WORKLOAD_STMT_CONDITIONS_TEMPLATE_DB2LUW[0] = new Condition(
				getResourceString(WORKLOAD_STMT_COLUMNS_DB2LUW[0]), ">", "INT_DATA");
		WORKLOAD_STMT_CONDITIONS_TEMPLATE_DB2LUW[1] = new Condition(
				getResourceString(WORKLOAD_STMT_COLUMNS_DB2LUW[1]), ">", "INT_DATA");
		WORKLOAD_STMT_CONDITIONS_TEMPLATE_DB2LUW[2] = new Condition(
				getResourceString(WORKLOAD_STMT_COLUMNS_DB2LUW[2]), ">", "INT_DATA");
		// Shared by all three keys like CHARS above; these keys get the four ordering comparisons
		// and no =, IN or LIKE.
		String[] OPERATORS = new String[] { ">", ">=", "<", "<=" };
		for (int i = 0; i < WORKLOAD_STMT_CONDITIONS_TEMPLATE_DB2LUW.length; i++) {
			WORKLOAD_STMT_OPERATOR_MAP_DB2LUW.put(
					WORKLOAD_STMT_CONDITIONS_TEMPLATE_DB2LUW[i].getLhs(), OPERATORS);
			// The description comes from the parallel comment ID array by index, not from the
			// condition's right-hand side as elsewhere, because that right-hand side holds
			// INT_DATA.
			WORKLOAD_STMT_COMMENT_MAP_DB2LUW.put(
					WORKLOAD_STMT_CONDITIONS_TEMPLATE_DB2LUW[i].getLhs(),
					getResourceString(WORKLOAD_STMT_COMMENT_DB2LUW[i]));
		}

		// Both QM listings share one try, so if the dynamic-SQL listing fails after the static one
		// succeeded, all three QM arrays are reset to empty and the static results are dropped.
		try {
			QM_STATIC_SQL_CONDITIONS = FilterManager
					.listConditions(FilterType.QUERYMONITORSTATICSQL);
			QM_DYNAMIC_SQL_CONDITIONS = FilterManager
					.listConditions(FilterType.QUERYMONITORDYNAMICSQL);
			// Order is static then dynamic; for example 4 static and 2 dynamic conditions give a
			// 6-element QM_CONDITIONS.
			ArrayList<Condition> list = new ArrayList<Condition>();
			for (int i = 0; i < QM_STATIC_SQL_CONDITIONS.length; i++) {
				list.add(QM_STATIC_SQL_CONDITIONS[i]);
			}
			for (int i = 0; i < QM_DYNAMIC_SQL_CONDITIONS.length; i++) {
				list.add(QM_DYNAMIC_SQL_CONDITIONS[i]);
			}
			QM_CONDITIONS = list.toArray(new Condition[list.size()]);
		} catch (FilterManagerInitializeFailException e) {
			QM_STATIC_SQL_CONDITIONS = new Condition[0];
			QM_DYNAMIC_SQL_CONDITIONS = new Condition[0];
			QM_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < QM_CONDITIONS.length; i++) {
			String op = QM_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			QM_OPERATOR_MAP.put(QM_CONDITIONS[i].getLhs(), ops);
			QM_COMMENT_MAP.put(QM_CONDITIONS[i].getLhs(),
					getResourceString(QM_CONDITIONS[i].getRhs()));
		}

		// The application source listing follows the same pattern; its maps are typed String to
		// String[] and String to String, which matches what the loop puts.
		try {
			APPLSRC_CONDITIONS = FilterManager.listConditions(FilterType.APPLSRC);
		} catch (FilterManagerInitializeFailException e) {
			APPLSRC_CONDITIONS = new Condition[0];
		}
		for (int i = 0; i < APPLSRC_CONDITIONS.length; i++) {
			String op = APPLSRC_CONDITIONS[i].getOp();
			StringTokenizer st = new StringTokenizer(op, ",");
			String[] ops = new String[st.countTokens()];
			for (int j = 0; j < ops.length; j++) {
				ops[j] = st.nextToken().trim();
			}
			APPLSRC_OPERATOR_MAP.put(APPLSRC_CONDITIONS[i].getLhs(), ops);
			APPLSRC_COMMENT_MAP.put(APPLSRC_CONDITIONS[i].getLhs(),
					getResourceString(APPLSRC_CONDITIONS[i].getRhs()));
		}

	}

	/**
	 * Only the PACKAGE filter type is served: DB2 version 11 or above gets the version 11 package
	 * subset, versions 8 through 10 the subset built for version 9, and anything else, including
	 * other filter types or version 7, a new empty array. Non-empty results are the shared static
	 * arrays. filterType must not be null, since equals is called on it.
	 */
	public static Condition[] getFilterCondition(FilterType filterType, int db2Version) {
		if (filterType.equals(FilterType.PACKAGE)) {
			if (db2Version >= 11) {
				return PACKAGE_CONDITIONS_V11;
			} else if (db2Version >= 8) {
				return PACKAGE_CONDITIONS;
			}
		}

		return new Condition[0];
	}

	/**
	 * Same version rule as getFilterCondition, but it returns the catalog operator map, which also
	 * holds plan and cost keys; for example version 10 gets CATALOG_OPERATOR_MAP. A non-empty
	 * result is the shared static instance, so changes to it affect every caller, while the
	 * fallback is a fresh empty map on each call.
	 */
	public static HashMap getOperMap(FilterType filterType, int db2Version) {
		if (filterType.equals(FilterType.PACKAGE)) {
			if (db2Version >= 11) {
				return CATALOG_OPERATOR_MAP_V11;
			} else if (db2Version >= 8) {
				return CATALOG_OPERATOR_MAP;
			}
		}

		return new HashMap();
	}

	/**
	 * Mirrors getOperMap for descriptions: keys are left-hand sides and values the resolved
	 * resource strings, with the same version choice and a new empty map as fallback.
	 */
	public static HashMap getCommentMap(FilterType filterType, int db2Version) {
		if (filterType.equals(FilterType.PACKAGE)) {
			if (db2Version >= 11) {
				return CATALOG_COMMENT_MAP_V11;
			} else if (db2Version >= 8) {
				return CATALOG_COMMENT_MAP;
			}
		}

		return new HashMap();

	}

	/**
	 * Get the String with the specified ID from local resource bundle
	 */
	public static String getResourceString(String resourceID) {
		// Falls back to the ID itself both when the bundle failed to load and when the key is
		// absent, so a missing description shows as its ID instead of failing class initialization
		// or a caller.
		try {
			return bundle != null ? bundle.getString(resourceID) : resourceID;
		} catch (MissingResourceException e) {
			return resourceID;
		}
	}

}
