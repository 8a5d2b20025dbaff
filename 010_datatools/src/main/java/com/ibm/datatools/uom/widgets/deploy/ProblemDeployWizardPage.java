/*
 * Shows the data-preservation problems and warnings of a change plan as a one-column tree on a
 * wizard page. The constructor stores the problem lists and warning strings. createControl builds
 * a TreeViewer whose content provider makes each ColumnMappingList a top-level node, with its
 * DataPreservationProblem errors as children, and adds one warning group node after them that
 * holds every warning string. The label provider supplies the icons and text. The tree is then
 * fully expanded and its column is resized to fit the widest item text.
 */
package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.ddl.service.dp.internal.core.ColumnMappingList;
import com.ibm.datatools.ddl.service.dp.internal.core.DataPreservationProblem;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wst.common.internal.emf.utilities.ArrayUtil;

/**
 * 
 * Problem to be encountered for data conversion
 *
 */


public class ProblemDeployWizardPage extends WizardPage {

	/**
	 * Used only as the viewer input; getElements builds rows only when the input is a ChangePlan.
	 */
	private ChangePlan curChangePlan;
	private String title;
	private String description;
	private TreeViewer treeTableViewer;
	/**
	 * Each string becomes one leaf under a single warning group node; if this is null or empty, no
	 * group node is shown.
	 */
	private String[] warningList;
	/**
	 * Each non-empty list of this becomes the set of top-level error nodes; null or empty gives no
	 * error nodes.
	 */
	private List<ColumnMappingList> problemList;
	/**
	 * Set in createProblemView and walked by autoAdaptTreeColumnWidth, which does nothing while it
	 * is null or disposed.
	 */
	private Tree tree;
	
	protected ProblemDeployWizardPage(String pageName, ChangePlan plan, 
			List<ColumnMappingList> curProblemList, String[] warningStrings) {
		super(pageName);
		this.curChangePlan = plan;
		this.title = IAManager.ProblemDeployWizardPage_Title;
		this.description = IAManager.ProblemDeployWizardPage_Description;
		this.problemList = curProblemList;
		this.warningList = warningStrings;
	}

	@Override
	public void createControl(Composite parent) {
		initializeDialogUnits(parent);
		setTitle(title);
		setDescription(description);
		createProblemView(parent);
		// Must follow createProblemView, because treeTableViewer is null until that call.
		setControl(treeTableViewer.getTree());
	}

	private void createProblemView(Composite parent) {
		treeTableViewer = new TreeViewer(parent);
		treeTableViewer.setLabelProvider(new ProblemLabelProvider());
		treeTableViewer.setContentProvider(new ProblemTreeContentProvider(problemList, warningList));
		// Setting the input makes the viewer call the content provider's getElements, so both
		// providers must be set before this line.
		treeTableViewer.setInput(curChangePlan);
		
		Tree problemTree = treeTableViewer.getTree();
		// With the header hidden, autoAdaptTreeColumnWidth skips measuring the column title and
		// starts each width at 0.
		problemTree.setHeaderVisible(false);
		problemTree.setLinesVisible(false);
		problemTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		this.tree = problemTree;
		
		TreeColumn tc = new TreeColumn(problemTree, SWT.SINGLE);
		tc.setText(IAManager.ProblemDeployWizardPage_Problem);
		// This 500 pixel width is only a start value; autoAdaptTreeColumnWidth below replaces it.
		tc.setWidth(500);

		// Expanding first makes the viewer create child TreeItems, so the width pass measures them
		// as well as the top-level rows.
		treeTableViewer.expandAll();
		autoAdaptTreeColumnWidth();
	}

	/**
	 * Walks every TreeItem breadth-first, using the list as a queue, and sets each column to its
	 * widest text plus padding. For example, a 300 px first-column label gives 300 + 20 + 50 = 370
	 * px. With no items and a hidden header, every width stays 0.
	 */
	private void autoAdaptTreeColumnWidth() {
		final int SPACE = 20;
		final int LEVEL_WIDTH = 50;
		if (tree != null && !tree.isDisposed()) {
			TreeColumn[] columns = tree.getColumns();
			int[] widths = new int[columns.length];
			// The GC holds a native resource, which is why it is disposed once measuring ends.
			GC gc = new GC(tree.getDisplay());
			if (tree.getHeaderVisible()) {
				gc.setFont(tree.getFont());
				for (int i = 0, count = columns.length; i < count; i++) {
					widths[i] = gc.stringExtent(columns[i].getText()).x + SPACE;
				}
			}
			List<TreeItem> stack = new ArrayList<TreeItem>();
			TreeItem[] items = tree.getItems();
			for (TreeItem item : items) {
				stack.add(item);
			}
			while (!stack.isEmpty()) {
				TreeItem item = stack.get(0);
				stack.remove(0);
				for (int i = 0, count = columns.length; i < count; i++) {
					int w = gc.stringExtent(item.getText(i)).x + SPACE;
					if (i == 0) {
						// LEVEL_WIDTH is added once to column 0, whatever the depth of the item.
						w += LEVEL_WIDTH * 1;
					}
					widths[i] = Math.max(widths[i], w);
				}
				items = item.getItems();
				for (TreeItem i : items) {
					stack.add(i);
				}
			}
			gc.dispose();
			for (int i = 0, count = columns.length; i < count; i++) {
				TreeColumn c = columns[i];
				c.setWidth(widths[i]);
			}
		}
	}

	/**
	 * Combines the error lists and the warning group into the top-level element array that the
	 * content provider returns.
	 */
	private static class ProblemModel {
		
		private WarningItem warningItems = null;
		private List<ColumnMappingList> problemList;
		
		public void setWarningItems(WarningItem warningItems) {
			this.warningItems = warningItems;
		}

		public void setErrorItems(List<ColumnMappingList> errorItems) {
			this.problemList = errorItems;
		}

		/**
		 * Error nodes come first and the warning group last. When neither was set, this returns
		 * null.
		 */
		public Object[] getElements() {
			if (problemList != null && warningItems != null) {
				Object[] children = ArrayUtil.concat(problemList.toArray(), 
										new Object[] {warningItems});
				return children;
			} else if (problemList != null) {
				return problemList.toArray();
			} else if (warningItems != null) {
				return new Object[] {warningItems};
			}
			return null;
		}
	}

	/**
	 * Works in two modes: the no-argument constructor makes a group node whose children are
	 * leaves, and the String constructor makes a leaf that carries one message.
	 */
	class WarningItem {
		private List<WarningItem> items;
		private boolean isGroup;
		private String label;

		public WarningItem() {
			this.isGroup = true;
		}

		public WarningItem(String message) {
			this.isGroup = false;
			this.label = message;
		}

		public String getLabel() {
			// A group's label is the warnings template bound to its child count, so three warnings
			// pass 3; a leaf returns its message.
			return isGroup ? NLS.bind(IAManager.ProblemDeployWizardPage_Warnings_Size,size()) : label;
		}

		/**
		 * The list is created lazily, while size() reports 0 without creating it.
		 */
		public List<WarningItem> getItems() {
			if (items == null) {
				items = new ArrayList<WarningItem>();
			}
			return items;
		}

		public void setItems(List<WarningItem> items2) {
			this.items = items2;
		}
		
		/**
		 * Clears any existing children first, so a repeated call replaces them rather than
		 * appending. The array must be non-null, because its length is read.
		 */
		public void addChildren(String[] collection2) {
			List<WarningItem> wl = getItems();
			wl.clear();
			for (int i = 0; i < collection2.length; i++) {
				wl.add(new WarningItem(collection2[i]));
			}
		}

		public int size() {
			return items != null ? items.size() : 0;
		}
	}

	class ProblemTreeContentProvider implements ITreeContentProvider {
		
		private List<ColumnMappingList> problems;
		private String [] warnings;
		
		public ProblemTreeContentProvider(List<ColumnMappingList> problemList, String [] stringArray) {
			this.problems = problemList;
			this.warnings = stringArray;
		}
		
		/**
		 * A leaf WarningItem yields an empty array; a DataPreservationProblem and any other
		 * element yield null.
		 */
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof WarningItem) {
				return ((WarningItem) parentElement).getItems().toArray();
			} else if (parentElement instanceof ColumnMappingList) {
				return ((ColumnMappingList)parentElement).getErrors().toArray();
			}
			return null;
		}

		/**
		 * Elements carry no back-reference to their parent, so null is returned for all of them.
		 */
		public Object getParent(Object element) {
			return null;
		}

		/**
		 * Must agree with getChildren: only groups with leaves and ColumnMappingLists with errors
		 * are expandable.
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof WarningItem) {
				if (((WarningItem) element).size() > 0) {
					return true;
				} else {
					return false;
				}
			} else if (element instanceof ColumnMappingList) {
				if (((ColumnMappingList)element).getErrors().size() > 0) {
					return true;
				} else {
					return false;
				}
			}
			return false;
		}

		public void dispose() {
		}

		/**
		 * A new ProblemModel is built on every call. An empty problem list or warning array is
		 * treated like null, so no empty group appears.
		 */
		public Object[] getElements(Object inputElement) {
			if (!(inputElement instanceof ChangePlan))
				return null;
			
			ProblemModel pm= new ProblemModel();
			if (problems != null && !problems.isEmpty()) {
				pm.setErrorItems(problems);
			}
			if (warnings != null && warnings.length > 0) {
				WarningItem wi = new WarningItem();
				wi.addChildren(warnings);
				pm.setWarningItems(wi);
			}
			return pm.getElements();
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}

	/**
	 * The column index is ignored in both column methods, because the tree has a single column.
	 */
	private static class ProblemLabelProvider implements ILabelProvider, ITableLabelProvider {

		public Image getColumnImage(Object row, int col) {
			return getImage(row);
		}

		/**
		 * A DataPreservationProblem shows its own message here, whereas getText would give it only
		 * the generic error text.
		 */
		public String getColumnText(Object row, int col) {
			if (row instanceof WarningItem) {
				return ((WarningItem)row).getLabel();
			} else if (row instanceof DataPreservationProblem) {
				return ((DataPreservationProblem)row).getMessage();
			} else if (row instanceof ColumnMappingList) {
				return getText(row);
			}
			return null;
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		public Image getImage(Object element) {
			if (element instanceof ColumnMappingList || element instanceof DataPreservationProblem)
				return IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/error_cell.png");
			else if (element instanceof WarningItem) {
				return IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/warning.gif");
			}
			return null;
		}

		/**
		 * A ColumnMappingList is labelled with the table name of its first error's column. It
		 * falls back to the generic error text when the list is null or empty, or when that column
		 * is null.
		 */
		public String getText(Object element) {
			if (element instanceof WarningItem) {
				return ((WarningItem)element).getLabel();
			}
			if (element instanceof ColumnMappingList) {
				List<DataPreservationProblem> list = 
						((ColumnMappingList)element).getErrors();
				if (list != null && list.size() > 0) {
					DataPreservationProblem dpp = list.get(0);
					LUWColumn column = dpp.getProblemColumn();
					if (column != null) {
						return ((LUWColumn)column).getTable().getName();
					}
				}
			}
			return IAManager.ProblemDeployWizardPage_Error;
		}
	}
	
	/**
	 * Returns a fixed licence notice; nothing on this page calls it.
	 */
	public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
