/*
 * Renames a view's column references between the DB2 version 9 names and the names used by version
 * 10 and later, and strips the columns listed as added when moving down. Two static maps hold the
 * 12 renamed columns, one for each direction, and each map is the exact inverse of the other.
 * upgradeView and downgradeView rewrite a view's conditions, sort columns and display columns in
 * that order, replacing each array on the view passed in. View calls them on a clone, so the
 * original view keeps its arrays. getMapColumnName and upgradeColumns apply the same maps to
 * single names and to arrays.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Util to transform a View's columns between DB2 versions
 * 
 */
public class ViewTransformUtil {
	/**
	 * Both maps are public and mutable, so an entry added at run time changes every later
	 * transform.
	 */
	public static HashMap<String, String> COLUMNMAP_VX_2_V9 = new HashMap<String, String>();
	public static HashMap<String, String> COLUMNMAP_V9_2_VX = new HashMap<String, String>();
	/**
	 * These names are dropped from display columns on downgrade and left as they are on upgrade.
	 */
	public static String[] VX_ADDED_DISPLAY_COLUMNS = new String[] { "LITERAL_REPL", "STAT_SUS_LATCH",
			"STAT_SUS_PLATCH", "STAT_SUS_DRAIN", "STAT_SUS_CLAIM", "STAT_SUS_LOG" };

	public static String[] VX_ADDED_SORT_COLUMNS = new String[] { "LITERAL_REPL", "STAT_SUS_LATCH",
			"STAT_SUS_PLATCH", "STAT_SUS_DRAIN", "STAT_SUS_CLAIM", "STAT_SUS_LOG" };
	static {
		COLUMNMAP_VX_2_V9.put("STAT_EXECB", "STAT_EXEC");
		COLUMNMAP_VX_2_V9.put("STAT_GPAGB", "STAT_GPAG");
		COLUMNMAP_VX_2_V9.put("STAT_SYNRB", "STAT_SYNR");
		COLUMNMAP_VX_2_V9.put("STAT_WRITB", "STAT_WRIT");
		COLUMNMAP_VX_2_V9.put("STAT_EROWB", "STAT_EROW");
		COLUMNMAP_VX_2_V9.put("STAT_PROWB", "STAT_PROW");
		COLUMNMAP_VX_2_V9.put("STAT_SORTB", "STAT_SORT");
		COLUMNMAP_VX_2_V9.put("STAT_INDXB", "STAT_INDX");
		COLUMNMAP_VX_2_V9.put("STAT_RSCNB", "STAT_RSCN");
		COLUMNMAP_VX_2_V9.put("STAT_PGRPB", "STAT_PGRP");
		COLUMNMAP_VX_2_V9.put("STAT_RIDLIMTB", "STAT_RIDLIMT");
		COLUMNMAP_VX_2_V9.put("STAT_RIDSTORB", "STAT_RIDSTOR");

		COLUMNMAP_V9_2_VX.put("STAT_EXEC", "STAT_EXECB");
		COLUMNMAP_V9_2_VX.put("STAT_GPAG", "STAT_GPAGB");
		COLUMNMAP_V9_2_VX.put("STAT_SYNR", "STAT_SYNRB");
		COLUMNMAP_V9_2_VX.put("STAT_WRIT", "STAT_WRITB");
		COLUMNMAP_V9_2_VX.put("STAT_EROW", "STAT_EROWB");
		COLUMNMAP_V9_2_VX.put("STAT_PROW", "STAT_PROWB");
		COLUMNMAP_V9_2_VX.put("STAT_SORT", "STAT_SORTB");
		COLUMNMAP_V9_2_VX.put("STAT_INDX", "STAT_INDXB");
		COLUMNMAP_V9_2_VX.put("STAT_RSCN", "STAT_RSCNB");
		COLUMNMAP_V9_2_VX.put("STAT_PGRP", "STAT_PGRPB");
		COLUMNMAP_V9_2_VX.put("STAT_RIDLIMT", "STAT_RIDLIMTB");
		COLUMNMAP_V9_2_VX.put("STAT_RIDSTOR", "STAT_RIDSTORB");
	}

	public static void upgradeView(View view) {
		// UPGRADE LASTVERSION CONDITIONS
		upgradeConditions(view);

		// UPGRADE LASTVERSION SORTCOLUMNS
		upgradeSortColumns(view);

		// UPGRADE LASTVERSION DISPLAYCOLUMNS
		upgradeDisplayColumns(view);
	}

	private static void upgradeDisplayColumns(View view) {
		String[] oldCols = view.viewColumns;

		ArrayList<String> newCols = new ArrayList<String>();
		for (String col : oldCols) {
			// Unmapped names pass through unchanged, so the columns keep their count and order.
			if (COLUMNMAP_V9_2_VX.get(col) != null) {
				newCols.add(COLUMNMAP_V9_2_VX.get(col));
			} else {
				newCols.add(col);
			}
		}
		view.viewColumns = newCols.toArray(new String[newCols.size()]);
	}

	private static void upgradeSortColumns(View view) {
		SortColumn[] cols = view.sortColumns;

		ArrayList<SortColumn> newCols = new ArrayList<SortColumn>();
		for (SortColumn col : cols) {
			if (COLUMNMAP_V9_2_VX.get(col.name) != null) {
				SortColumn transCol = new SortColumn(COLUMNMAP_V9_2_VX.get(col.name), col.asc);
				newCols.add(transCol);
			} else {
				// Unmapped sort columns are kept as the same object, not copied.
				newCols.add(col);
			}
		}
		view.sortColumns = newCols.toArray(new SortColumn[newCols.size()]);
	}

	private static void upgradeConditions(View view) {
		Condition[] oldConds = view.conditions;

		ArrayList<Condition> newConds = new ArrayList<Condition>();
		// The conditions array must not be null; the View constructors supply empty arrays.
		for (Condition c : oldConds) {
			if (COLUMNMAP_V9_2_VX.get(c.getLhs()) != null) {
				Condition transCond = new Condition(COLUMNMAP_V9_2_VX.get(c.getLhs()), c.getOp(), c.getRhs());
				newConds.add(transCond);

			} else {
				newConds.add(c);
			}
		}
		view.conditions = newConds.toArray(new Condition[newConds.size()]);
	}

	public static String[] upgradeColumns(String[] v9Columns) {
		// Returns a new array of the same length, and null input gives an empty array. For
		// example, {"STAT_EXEC","NAME"} becomes {"STAT_EXECB","NAME"}.
		if (v9Columns == null) {
			return new String[0];
		}
		String[] v10Columns = new String[v9Columns.length];
		for (int i = 0; i < v9Columns.length; i++) {
			String newColumn = COLUMNMAP_V9_2_VX.get(v9Columns[i]);
			if (newColumn != null) {
				v10Columns[i] = newColumn;
			} else {
				v10Columns[i] = v9Columns[i];
			}
		}
		return v10Columns;
	}

	public static void downgradeView(View view) {
		// DOWN GRADE LASTVERSION CONDITIONS
		downgradeConditions(view);

		// DOWN GRADE LASTVERSION SORTCOLUMNS
		downgradeSortColumns(view);

		// DOWN GRADE LASTVERSION DISPLAYCOLUMNS
		downgradeDisplayColumns(view);
	}

	private static void downgradeDisplayColumns(View view) {
		String[] oldCols = view.viewColumns;

		ArrayList<String> newCols = new ArrayList<String>();
		// Columns in VX_ADDED_DISPLAY_COLUMNS are removed rather than renamed, so the result can
		// be shorter than the input.
		for (String col : oldCols) {
			if (COLUMNMAP_VX_2_V9.get(col) != null) {
				newCols.add(COLUMNMAP_VX_2_V9.get(col));
			} else if (!contains(VX_ADDED_DISPLAY_COLUMNS, col)) {
				newCols.add(col);
			}
		}
		view.viewColumns = newCols.toArray(new String[newCols.size()]);
	}

	private static void downgradeSortColumns(View view) {
		SortColumn[] cols = view.sortColumns;

		ArrayList<SortColumn> newCols = new ArrayList<SortColumn>();
		for (SortColumn col : cols) {
			if (COLUMNMAP_VX_2_V9.get(col.name) != null) {
				SortColumn transCol = new SortColumn(COLUMNMAP_VX_2_V9.get(col.name), col.asc);
				newCols.add(transCol);
			} else if (!contains(VX_ADDED_SORT_COLUMNS, col.name)) {
				newCols.add(col);
			}
		}
		view.sortColumns = newCols.toArray(new SortColumn[newCols.size()]);
	}

	private static void downgradeConditions(View view) {
		Condition[] oldConds = view.conditions;

		ArrayList<Condition> newConds = new ArrayList<Condition>();
		for (Condition c : oldConds) {
			if (COLUMNMAP_VX_2_V9.get(c.getLhs()) != null) {
				// Only conditions on renamed columns are parsed, and their right side must be a
				// whole number or Long.parseLong throws NumberFormatException. A value outside the
				// int range, such as 3000000000, drops the condition entirely, while 2000000000
				// keeps it under the version 9 name.
				long value = Long.parseLong(c.getRhs());
				if (value <= Integer.MAX_VALUE && value >= Integer.MIN_VALUE) {
					Condition transCond = new Condition(COLUMNMAP_VX_2_V9.get(c.getLhs()), c.getOp(), c.getRhs());
					newConds.add(transCond);
				}
			} else {
				newConds.add(c);
			}
		}
		view.conditions = newConds.toArray(new Condition[newConds.size()]);
	}

	/**
	 * A linear scan that calls equals on each array element, so the array must hold no null; obj
	 * itself may be null.
	 */
	public static boolean contains(Object[] objs, Object obj) {
		for (Object o : objs) {
			if (o.equals(obj)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * GUIUtil.isDB2zVXNFM picks the direction: when it is true, version 9 names are upgraded;
	 * otherwise newer names are downgraded. Names in neither map, including the added columns,
	 * come back unchanged.
	 */
	public static String getMapColumnName(String columnName, ConnectionInfo info) {
		if (GUIUtil.isDB2zVXNFM(info)) {
			if (COLUMNMAP_V9_2_VX.get(columnName) != null) {
				return COLUMNMAP_V9_2_VX.get(columnName);
			}
		} else {
			if (COLUMNMAP_VX_2_V9.get(columnName) != null) {
				return COLUMNMAP_VX_2_V9.get(columnName);
			}
		}
		return columnName;
	}
}
