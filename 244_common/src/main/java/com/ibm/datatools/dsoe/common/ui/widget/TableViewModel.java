package com.ibm.datatools.dsoe.common.ui.widget;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;

/**
 * What TableViewerHelper builds a table or tree viewer from: the columns' properties, names, tool
 * tips, widths and alignments, the label and content providers, the columns that sort on a click
 * (SORT_ALL for every one, null for none), whether rows have check boxes and extra table styles.
 */
public class TableViewModel {

	/** Sort on every column. */
	public static final int[] SORT_ALL = new int[0];

	private String[] colProps;
	private String[] colNames;
	private String[] colTooltips;
	private int[] colWidths;
	private int[] colAlignments;
	private IBaseLabelProvider labelProvider;
	private IContentProvider contentProvider;
	private int[] sortCols = SORT_ALL;
	private boolean checked;
	private int tableStyle;

	public TableViewModel(String[] colProps, String[] colNames, String[] colTooltips, int[] colWidths,
			int[] colAlignments, IBaseLabelProvider labelProvider) {
		this.colProps = colProps;
		this.colNames = colNames;
		this.colTooltips = colTooltips;
		this.colWidths = colWidths;
		this.colAlignments = colAlignments;
		this.labelProvider = labelProvider;
	}

	public String[] getColProps() {
		return colProps;
	}

	public String[] getColNames() {
		return colNames;
	}

	public String[] getColTooltips() {
		return colTooltips;
	}

	public int[] getColWidths() {
		return colWidths;
	}

	public int[] getColAlignments() {
		return colAlignments;
	}

	public IBaseLabelProvider getLabelProvider() {
		return labelProvider;
	}

	public void setLabelProvider(IBaseLabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	/** The content provider; an array content provider when none was set. */
	public IContentProvider getContentProvider() {
		if (contentProvider == null)
			contentProvider = org.eclipse.jface.viewers.ArrayContentProvider.getInstance();
		return contentProvider;
	}

	public void setContentProvider(IContentProvider contentProvider) {
		this.contentProvider = contentProvider;
	}

	public int[] getSortCols() {
		return sortCols;
	}

	public void setSortCols(int[] sortCols) {
		this.sortCols = sortCols;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getTableStyle() {
		return tableStyle;
	}

	public void setTableStyle(int tableStyle) {
		this.tableStyle = tableStyle;
	}
}
