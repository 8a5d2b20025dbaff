/*
 * Shows column group distribution statistics in a two-tab folder, Frequency first and Histogram
 * second. Each tab holds a TreeViewer fed the same list of ColumnGroupStats. The constructor only
 * stores its arguments, so createPanelArea must be called before update, which uses the viewers
 * created there. One inner class is both content and label provider, and its type code "F" or "H"
 * decides whether a group's children are frequency or histogram entries. Top-level rows are the
 * groups, and the child rows fill the value columns.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce.dialog;

import com.ibm.datatools.dsoe.tam.common.TAMFrequency;
import com.ibm.datatools.dsoe.tam.common.TAMHistogram;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wce.zos.data.ColumnGroupStats;

import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Displays the frequency and histogram statistics of column groups in two tree tabs.
 * 
 */

public class DistributionStatsPanel {
	/**
	 * Header order must match the indexes getColumnText handles for TAMFrequency: 0 value, 1
	 * frequency, 2 timestamp.
	 */
	final String columns_F[] = {"Value", "Frequency", "TimeStamp"};

	/**
	 * Matches the TAMHistogram indexes in getColumnText: 0 low, 1 high, 2 frequency, 3 timestamp.
	 */
	final String columns_H[] = {"Low Value", "High Value", "Frequency", "TimeStamp"};

	private Composite parent;

	private List<ColumnGroupStats> input;//input should be <ColumnGroupStats>

	private boolean hasFrequency;

	private boolean hasHistogram;

	private TreeViewer treeViewer_H;

	private TreeViewer treeViewer_F;

	/**
	 * constructor
	 * 
	 * @param parent
	 * @param input
	 * @param hasFrequency
	 * @param hasHistogram
	 */
	public DistributionStatsPanel(Composite parent, List<ColumnGroupStats> input,
			boolean hasFrequency, boolean hasHistogram) {
		this.parent = parent;
		this.input = input;
		this.hasFrequency = hasFrequency;
		this.hasHistogram = hasHistogram;
	}

	/**
	 * refresh the TreeViewer
	 * 
	 * @param newInput
	 */
	public void update(List<ColumnGroupStats> newInput) {
		// Throws NullPointerException if createPanelArea has not created the viewers yet.
		treeViewer_H.setInput(newInput);
		treeViewer_F.setInput(newInput);
	}

	/**
	 * create the panel area
	 */
	public void createPanelArea() {
		//Create CTabFolder for Histogram/Frequency

		CTabFolder tabFolder = new CTabFolder(parent, SWT.TOP | SWT.FLAT);

		tabFolder.setLayoutData(GUIUtil.createGrabBoth());

		CTabItem tabItem_F = new CTabItem(tabFolder, SWT.NONE);

		tabItem_F.setText("Frequency");
		//Create Tree Viewer for Frequency
		treeViewer_F = new TreeViewer(tabFolder, 2575);

		tabItem_F.setControl(treeViewer_F.getControl());

		Tree tree_F = treeViewer_F.getTree();

		tree_F.setHeaderVisible(true);

		tree_F.setLinesVisible(true);

		GridData treeData = new GridData(GridData.FILL_BOTH);

		tree_F.setLayoutData(treeData);

		// Creates one tree column per header, each with a fixed width of 200 pixels.
		for (int i = 0; i < columns_F.length; i++) {
			TreeColumn c = new TreeColumn(tree_F, SWT.BORDER);

			c.setText(columns_F[i]);

			c.setWidth(200);
		}

		// The same object is registered as both label and content provider; "F" makes groups
		// expand into their frequency entries.
		TreeLabelProvider provider_F = new TreeLabelProvider("F");

		treeViewer_F.setLabelProvider(provider_F);

		treeViewer_F.setContentProvider(provider_F);

		treeViewer_F.setInput(input);

		//end freTree

		CTabItem tabItem_H = new CTabItem(tabFolder, SWT.NONE);

		tabItem_H.setText("Histogram");
		//Create Tree Viewer for Histogram
		treeViewer_H = new TreeViewer(tabFolder, 2575);

		tabItem_H.setControl(treeViewer_H.getControl());

		Tree tree_H = treeViewer_H.getTree();

		tree_H.setHeaderVisible(true);

		tree_H.setLinesVisible(true);

		treeData = new GridData(GridData.FILL_BOTH);

		tree_H.setLayoutData(treeData);

		for (int i = 0; i < columns_H.length; i++) {
			TreeColumn c = new TreeColumn(tree_H, SWT.BORDER);

			c.setText(columns_H[i]);

			c.setWidth(200);
		}

		// "H" makes this viewer's groups expand into histogram entries instead.
		TreeLabelProvider provider_H = new TreeLabelProvider("H");

		treeViewer_H.setLabelProvider(provider_H);

		treeViewer_H.setContentProvider(provider_H);

		treeViewer_H.setInput(input);

		//end histogram

		tabFolder.setSelection(0);

	}

	/**
	 * Builds each tree and labels its rows. The type code compares case-insensitively against "F"
	 * and "H", and any other code gives groups no children.
	 */
	class TreeLabelProvider extends LabelProvider implements ITreeContentProvider,
			ITableLabelProvider {

		private String type;

		public TreeLabelProvider(String type) {
			this.type = type;
		}

		public void inputChanged(Viewer arg0, Object arg1, Object arg2) {
		}

		/**
		 * A List expands into its items. A ColumnGroupStats expands into its frequency or
		 * histogram array, depending on the type. Anything else, such as a leaf statistic, returns
		 * null.
		 */
		public Object[] getChildren(Object element) {
           	if (element instanceof java.util.List){
           		List lst = (java.util.List)element;
           		return lst.toArray(new Object[0]);
           	}
			if (element instanceof ColumnGroupStats) {
				ColumnGroupStats colS = (ColumnGroupStats) element;
				if (type.equalsIgnoreCase("F"))
					return colS.getFrequency();
				else if (type.equalsIgnoreCase("H"))
					return colS.getHistogram();
			}
			return null;

		}

		/**
		 * For a List input, each element of the list becomes a root row.
		 */
		public Object[] getElements(Object element) {
			if (element instanceof java.util.List){
           		List lst = (java.util.List)element;
           		return lst.toArray(new Object[0]);
           	}
			if (element instanceof ColumnGroupStats) {

				ColumnGroupStats colS = (ColumnGroupStats) input;

				if (type.equalsIgnoreCase("F"))
					return colS.getFrequency();
				else if (type.equalsIgnoreCase("H"))
					return colS.getHistogram();
				
			}
			
			return null;

		}

		public Object getParent(Object element) {
			return null;
		}

		/**
		 * Only groups report children, so a group shows an expand control even when its frequency
		 * or histogram array is empty, and leaf rows never do.
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof ColumnGroupStats) {
				return true;
			}

			return false;
		}

		public Image getColumnImage(Object arg0, int arg1) {
			return null;
		}

		/**
		 * Picks the cell text by row type, using the same column indexes as the header arrays.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof TAMFrequency) {
				TAMFrequency fre = (TAMFrequency) element;
				if (columnIndex == 0)
					return fre.getValue();
				else if (columnIndex == 1)
					return String.valueOf(fre.getFrequency());
				else if (columnIndex == 2)
					return fre.getStatsTime().toString();

			} else if (element instanceof TAMHistogram) {
				TAMHistogram his = (TAMHistogram) element;
				if (columnIndex == 0)
					return his.getLowValue();
				else if (columnIndex == 1)
					return his.getHighValue();
				else if (columnIndex == 2)
					return String.valueOf(his.getFrequency());
				else if (columnIndex == 3)
					return his.getStatsTime().toString();
			} else if (element instanceof ColumnGroupStats) {
				ColumnGroupStats colS = (ColumnGroupStats) element;
				if (columnIndex == 0) {
					List<String> cols = colS.getColumns();
					String result = "";
					// Joins the column names with commas. For example, ["C1","C2"] builds "C1,C2,"
					// and the substring below removes the trailing comma to give "C1,C2".
					for (String col : cols) {
						result += col + ",";
					}
					return result.substring(0, result.length() - 1);
				}
			}

			// The other columns of a group row, and indexes outside each type's range, return null
			// for that cell.
			return null;
		}
	}
}
