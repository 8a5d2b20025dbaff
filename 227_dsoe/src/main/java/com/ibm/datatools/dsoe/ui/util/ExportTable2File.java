/*
 * Turns an SWT Tree or Table into a ResultSetObject of string cells and writes it to a file in the
 * format given by the file name the user picks. Each public save overload reads the widget first,
 * through readTree, readTable or the column-filtered readTable. It then hands the result to the
 * private save, which opens the dialog, builds the outputter properties and shows any exception in
 * an error dialog. Every cell passes through getFilteredDecimalValue. Tree rows are flattened
 * depth-first, with indentation in the first column so the hierarchy stays visible.
 */
package com.ibm.datatools.dsoe.ui.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.ResultSetRow;
import org.eclipse.datatools.sqltools.result.export.AbstractOutputter;
import org.eclipse.datatools.sqltools.result.internal.export.CSVOutputter;
import org.eclipse.datatools.sqltools.result.internal.export.HTMLOutputter;
import org.eclipse.datatools.sqltools.result.internal.export.TextOutputter;
import org.eclipse.datatools.sqltools.result.internal.export.XMLOutputter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * 
 * Utility for exporting a table/tree widget to a file(in CSV, HTML, XML and TEXT format).
 * 
 */
public class ExportTable2File {

	/**
	 * Indent added to the first-column text once for each ancestor of a tree item; see
	 * generateText.
	 */
	private static String TABSPACE = "    ";

	public static void save(Tree tree) {
		if (tree == null)
			return;
		save(readTree(tree));
	}

	/**
	 * 
	 * Save all records of the given ResultSetObject to file(in CSV, HTML, XML and TEXT format).
	 * 
	 * @param rso
	 */
	private static void save(ResultSetObject rso) {
		try {
			// prompt the user for the file name
			FileDialog fd = new FileDialog(GUIUtil.getShell(), SWT.SAVE);
			fd.setOverwrite(true);
			fd.setFilterExtensions(new String[] { "*.csv", "*.html", "*.xml", "*.txt" });
			// open returns null when the user cancels, so genOutputter returns null and nothing is
			// written. The same happens for a name whose ending matches none of the four formats.
			String fn = fd.open();
			// write the data to the selected file
			Properties props = new Properties();
			props.put("encoding", "UTF-8");
			props.setProperty("delimiter", "Column Aligned");
			AbstractOutputter outputter = genOutputter(fn);
			if (outputter == null)
				return;
			// Only for HTML output, empty string cells are replaced by "-" in place in each row's
			// data array, so the rows of rso itself change before output.
			if (outputter instanceof HTMLOutputter) {
				Iterator<ResultSetRow> it = rso.getAllRecords();
				while (it.hasNext()) {
					ResultSetRow row = it.next();
					for (int i = 0; i < row.getData().length; i++) {
						Object obj = row.getData()[i];
						if (obj instanceof String && ((String) obj).isEmpty())
							row.getData()[i] = "-";
					}
				}
			}
			outputter.output(rso, props, fn);
		} catch (Exception e) {
			// Any failure while opening the dialog, creating the outputter or writing the file
			// ends here instead of reaching the caller.
			OSCMessageDialog.showErrorDialog(e);
		}
	}

	/**
	 * Inserts the children of item right after item in list, then recurses into each child that
	 * has children, which leaves the list in depth-first pre-order. Example: roots [A, B], where A
	 * has a1 and a2 and a1 has x. Expanding A gives [A, a1, a2, B], and recursing into a1 gives
	 * [A, a1, x, a2, B]. item must already be in list, because the insert position comes from
	 * indexOf.
	 */
	private static void constructTreeItems(TreeItem item, List<TreeItem> list) {
		if (item == null || item.getItemCount() == 0)
			return;
		TreeItem[] childItems = item.getItems();
		int childCount = item.getItemCount();
		int index = list.indexOf(item);
		list.addAll(index + 1, Arrays.asList(childItems));
		for (int i = 0; i < childCount; i++) {
			TreeItem childItem = childItems[i];
			if (childItem.getItemCount() != 0)
				constructTreeItems(childItem, list);
		}
	}

	private static List<TreeItem> getTreeItems(Tree tree) {
		if (tree == null)
			return null;
		List<TreeItem> list = new ArrayList<TreeItem>();
		TreeItem[] items = tree.getItems();
		int rootsCount = tree.getItemCount();
		list.addAll(Arrays.asList(items));
		for (int i = 0; i < rootsCount; i++) {
			constructTreeItems(items[i], list);
		}
		return list;
	}

	/**
	 * 
	 * Generate proper text value for the tree item.
	 * 
	 * @param item
	 * @param colIndex
	 * @return
	 */
	private static String generateText(TreeItem item, int colIndex) {
		// Columns after the first return the raw cell text. Column 0 gets "-> " plus four spaces
		// for each ancestor, so an item "x" two levels below a root becomes eight spaces followed
		// by "-> x".
		if (colIndex > 0)
			return item.getText(colIndex);
		else {
			String result = new StringBuilder("-> ").append(item.getText(0)).toString();
			TreeItem parentItem = item.getParentItem();
			while (parentItem != null) {
				result = new StringBuilder(TABSPACE).append(result).toString();
				parentItem = parentItem.getParentItem();
			}
			return result;
		}
	}

	/**
	 * 
	 * Read an instance of ResultSetObject from the tree.
	 * 
	 * @param tree
	 * @return
	 */
	private static ResultSetObject readTree(Tree tree) {
		if (tree == null)
			return null;

		TreeColumn[] columns = tree.getColumns();
		String[] colLabels = new String[columns.length];
		int[] types = new int[columns.length];
		for (int i = 0; i < columns.length; i++) {
			colLabels[i] = columns[i].getText();
			types[i] = java.sql.Types.VARCHAR;// all column types are VARCHAR.
		}

		List<ResultSetRow> rsRows = new ArrayList<ResultSetRow>();

		List<TreeItem> tts = getTreeItems(tree);
		if (tts == null)
			return null;

		for (int i = 0; i < tts.size(); i++) {
			ResultSetRow rsRow = new ResultSetRow(columns.length);
			for (int j = 0; j < columns.length; j++) {
				String text = getFilteredDecimalValue(generateText(tts.get(i), j));
				rsRow.setData(text, j);
			}
			rsRows.add(rsRow);
		}

		int[] cDisplaySizes = new int[columns.length];

		ResultSetObject rso = new ResultSetObject(rsRows, colLabels, types, cDisplaySizes);
		return rso;
	}

	/**
	 * 
	 * Save all records of the given table to file(in CSV, HTML, XML and TEXT format).
	 * 
	 * @param table
	 */
	public static void save(Table table) {
		if (table == null)
			return;
		save(readTable(table));
	}

	/**
	 * 
	 * Read an instance of ResultSetObject from the table.
	 * 
	 * @param tb
	 * @return
	 */
	private static ResultSetObject readTable(Table tb) {
		// Expects a non-null table, which save(Table) checks first. Cells are read by creation
		// index, so the output columns follow creation order even if the user has dragged columns
		// into another order.
		TableColumn[] columns = tb.getColumns();
		String[] colLabels = new String[columns.length];
		int[] types = new int[columns.length];
		for (int i = 0; i < columns.length; i++) {
			colLabels[i] = columns[i].getText();
			types[i] = java.sql.Types.CHAR;// all column types are CHAR.
		}

		List<ResultSetRow> rsRows = new ArrayList<ResultSetRow>();

		TableItem[] tts = tb.getItems();
		for (int i = 0; i < tts.length; i++) {
			ResultSetRow rsRow = new ResultSetRow(columns.length);
			for (int j = 0; j < columns.length; j++) {
				String text = getFilteredDecimalValue(tts[i].getText(j));
				rsRow.setData(text, j);
			}
			rsRows.add(rsRow);
		}

		int[] cDisplaySizes = new int[columns.length];

		ResultSetObject rso = new ResultSetObject(rsRows, colLabels, types, cDisplaySizes);
		return rso;
	}

	/**
	 * 
	 * Save partial records of the given table to file(in CSV, HTML, XML and TEXT format).
	 * 
	 * @param table
	 */
	public static void save(Table table, String[] filteredColumnNames) {
		// Returns without opening a dialog when the filter names nothing, so an empty filter never
		// produces a file.
		if (table == null || filteredColumnNames == null || filteredColumnNames.length == 0)
			return;
		save(readTable(table, filteredColumnNames));
	}

	/**
	 * 
	 * Read an instance of ResultSetObject from the table.
	 * 
	 * @param tb
	 * @param filteredColumnNames
	 * @return
	 */
	private static ResultSetObject readTable(Table tb, String[] filteredColumnNames) {
		// Columns are matched by header text, so two columns with the same header are both
		// exported if that name is in the filter.
		HashSet<String> viewNameSet = new HashSet<String>();
		for (String col : filteredColumnNames) {
			viewNameSet.add(col);
		}
		ArrayList<Column> columns = new ArrayList<Column>();
		for (int i = 0; i < tb.getColumns().length; i++) {
			TableColumn tc = tb.getColumns()[i];
			columns.add(new Column(tc.getText(), i));
		}
		ArrayList<Column> filteredColumns = new ArrayList<Column>();
		// getColumnOrder gives creation indices in display order, so the export follows what the
		// user sees and keeps only filtered headers. Example: columns A, B, C shown as C, A, B
		// with filter {A, C} export as C then A.
		for (int index : tb.getColumnOrder()) {
			String name = columns.get(index).name;
			if (viewNameSet.contains(name)) {
				filteredColumns.add(columns.get(index));
			}
		}

		int[] types = new int[filteredColumns.size()];
		String[] colLabels = new String[filteredColumns.size()];
		for (int i = 0; i < filteredColumns.size(); i++) {
			types[i] = java.sql.Types.VARCHAR;// all column types are VARCHAR.
			colLabels[i] = filteredColumns.get(i).name;
		}

		List<ResultSetRow> rsRows = new ArrayList<ResultSetRow>();

		TableItem[] tts = tb.getItems();
		for (int i = 0; i < tts.length; i++) {
			ResultSetRow rsRow = new ResultSetRow(filteredColumns.size());
			int k = 0;
			for (Column column : filteredColumns) {
				// column.order is the creation index that getText expects, while k is the position
				// in the exported row.
				String text = getFilteredDecimalValue(tts[i].getText(column.order));
				rsRow.setData(text, k++);
			}
			rsRows.add(rsRow);
		}

		int[] cDisplaySizes = new int[filteredColumns.size()];

		ResultSetObject rso = new ResultSetObject(rsRows, colLabels, types, cDisplaySizes);
		return rso;
	}

	/**
	 * Picks the writer from the lower-cased ending of the whole name, without needing a dot, so
	 * "Report.CSV" gives a CSVOutputter. A null name, or any other ending, gives null.
	 */
	public static AbstractOutputter genOutputter(String fn) {
		if (fn == null)
			return null;
		String ext = fn.toLowerCase();
		if (ext.endsWith("csv"))
			return new CSVOutputter();
		else if (ext.endsWith("txt"))
			return new TextOutputter();
		else if (ext.endsWith("xml"))
			return new XMLOutputter();
		else if (ext.endsWith("html"))
			return new HTMLOutputter();
		return null;
	}

	/**
	 * Strips a leading "~" when the trimmed rest parses as a double, so "~ 12.5" becomes "12.5".
	 * "~abc", a lone "~" and null come back unchanged.
	 */
	private static String getFilteredDecimalValue(String value) {
		if (value != null && value.startsWith("~") && value.length() > 1) {
			String trimedValue = value.substring(1).trim();
			try {
				Double.parseDouble(trimedValue);
				return trimedValue;
			} catch (Exception e) {
				// not a number, keep the original value
			}
		}
		return value;
	}
}
