package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.repl.i2i.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * DBD comparison dialog
 *
 */
public class CompareDBDsDialog extends Dialog {

	private String title = null;
	private String DBDname = null;
	private GridData gd = null;
	// Source segment tree
	private Tree sourceTree;
	// Target segment tree
	private static Tree targetTree;
	private Label label = null;
	// Display high level messages
	private Label errorMsgLabel = null;
	// Expand all button image
	private Image expandAllImage = null;
	// Collapse all button image
	private Image collapseAllImage = null;
	// Color for "red"
	private Color red = null;
	// Target tree name column
	private TreeColumn targetNameColumn = null;
	// Target tree error messages column
	private TreeColumn targetMessageColumn = null;
	// Source tree name column
	private TreeColumn sourceNameColumn = null;
	// Convenience object for getting icons
	private static ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	// IMS source DBD
	private DBD sourceDBD = null;
	// IMS target DBD
	private DBD targetDBD = null;
	// Map of segment tree items and their segments
	// key=tree item, value=segment
	private Map sourceItemSegMap = new HashMap();
	private Map targetItemSegMap = new HashMap();
	// Item counters for source and target segment lists
	private int sourceItemCount = 0;
	private int targetItemCount = 0;

	public CompareDBDsDialog(Shell parentShell, DBD sDBD, DBD tDBD) {
		super(parentShell);
		this.setShellStyle(SWT.RESIZE | SWT.BORDER | SWT.CLOSE | SWT.TITLE
				| SWT.APPLICATION_MODAL);
		this.DBDname = sDBD.getDisplayName();
		this.title = NLS.bind(Messages.COMPARE_DBDS_DIALOG_WINDOW_TITLE, DBDname); //NLS
		this.sourceDBD = sDBD;
		this.targetDBD = tDBD;
		// System colour of the default display; the display owns it, so it is not disposed here.
		this.red = Display.getDefault().getSystemColor(SWT.COLOR_RED);
	}

	protected Control createDialogArea(Composite parent) {
		this.getShell().setText(this.title);

		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = this.convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = this.convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = this
				.convertHorizontalDLUsToPixels(4);

		// Three columns: the expand and collapse buttons and the message label share the first
		// row. Below them, the source label and tree each span two columns and the target ones
		// fill the third.
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 9;

		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 730;
		data.heightHint = 600;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);
		
		this.expandAllImage = resourceLoader.queryImage("expandall.gif"); //$NON-NLS-1$
		Button expandAllButton = new Button(parentComposite, SWT.NONE);
		expandAllButton.setImage(this.expandAllImage);
		expandAllButton.setToolTipText(Messages.CompareDBDsDialog_0); //NLS
		expandAllButton.setLayoutData(new GridData());
		expandAllButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				TreeItem[] items = CompareDBDsDialog.this.sourceTree.getItems();
				int count = items.length;
				for (int i = 0; i < count; ++i) {
					CompareDBDsDialog.this.expandAll(items[i]);
				}
				items = CompareDBDsDialog.targetTree.getItems();
				count = items.length;
				for (int i = 0; i < count; ++i) {
					CompareDBDsDialog.this.expandAll(items[i]);
				}
				// Columns are packed again after each expand or collapse so their widths follow
				// the visible items.
				CompareDBDsDialog.this.targetNameColumn.pack();
				CompareDBDsDialog.this.targetMessageColumn.pack();
				CompareDBDsDialog.this.sourceNameColumn.pack();
			}
		});

		this.collapseAllImage = resourceLoader.queryImage("collapseall.gif"); //$NON-NLS-1$
		Button collapseAllButton = new Button(parentComposite, SWT.NONE);
		collapseAllButton.setImage(this.collapseAllImage);
		collapseAllButton.setToolTipText(Messages.CompareDBDsDialog_5); //NLS
		collapseAllButton.setLayoutData(new GridData());
		collapseAllButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				TreeItem[] items = CompareDBDsDialog.this.sourceTree.getItems();
				int count = items.length;
				for (int i = 0; i < count; ++i) {
					CompareDBDsDialog.this.collapseAll(items[i]);
				}
				items = CompareDBDsDialog.targetTree.getItems();
				count = items.length;
				for (int i = 0; i < count; ++i) {
					CompareDBDsDialog.this.collapseAll(items[i]);
				}
				CompareDBDsDialog.this.targetNameColumn.pack();
				CompareDBDsDialog.this.targetMessageColumn.pack();
				CompareDBDsDialog.this.sourceNameColumn.pack();
			}
		});

		this.errorMsgLabel = new Label(parentComposite, SWT.NONE);
		this.errorMsgLabel.setText(""); //$NON-NLS-1$
		this.errorMsgLabel.setLayoutData(new GridData());

		this.label = new Label(parentComposite, SWT.NONE);
		this.label.setText(NLS.bind(Messages.COMPARE_DBDS_DIALOG_SOURCE_DBD_LABEL, this.DBDname));

		this.gd = new GridData();
		this.gd.horizontalSpan = 2;
		this.label.setLayoutData(this.gd);

		this.label = createLabel(parentComposite, 
				NLS.bind(Messages.COMPARE_DBDS_DIALOG_TARGET_DBD_LABEL, this.DBDname));

		this.sourceTree = new Tree(parentComposite, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		this.sourceTree.setHeaderVisible(true);

		this.gd = new GridData(GridData.FILL_BOTH);
		this.gd.horizontalSpan = 2;
		this.sourceTree.setLayoutData(this.gd);
		this.sourceTree.addMouseListener(new MouseAdapter() {

			// Clicking or typing in a tree can expand or collapse nodes, so the name column is
			// re-packed to fit.
			public void mouseUp(MouseEvent event) {
				CompareDBDsDialog.this.sourceNameColumn.pack();
			}
		});
		this.sourceTree.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				CompareDBDsDialog.this.sourceNameColumn.pack();
			}
		});

		this.sourceNameColumn = new TreeColumn(this.sourceTree, SWT.NONE);
		this.sourceNameColumn.setText(Messages.COMPARE_DBDS_DIALOG_SEGMENTS_COLUMN_LABEL);

		// targetTree is static, so every open instance of this dialog shares the last tree
		// created. The button listeners read it through the class, not the instance.
		this.targetTree = new Tree(parentComposite, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		this.targetTree.setHeaderVisible(true);

		this.targetTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		this.targetTree.addMouseListener(new MouseAdapter() {

			public void mouseUp(MouseEvent event) {
				CompareDBDsDialog.this.targetNameColumn.pack();
				CompareDBDsDialog.this.targetMessageColumn.pack();
			}
		});
		this.targetTree.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				CompareDBDsDialog.this.targetNameColumn.pack();
				CompareDBDsDialog.this.targetMessageColumn.pack();
			}
		});
		this.targetNameColumn = new TreeColumn(this.targetTree, SWT.NONE);
		this.targetNameColumn.setText(Messages.COMPARE_DBDS_DIALOG_SEGMENTS_COLUMN_LABEL);

		this.targetMessageColumn = new TreeColumn(this.targetTree, SWT.NONE);
		this.targetMessageColumn.setText(Messages.COMPARE_DBDS_DIALOG_ERROR_MESSAGES_COLUMN_LABEL);
	    
		//populate trees
		populateTrees();

		//do tree comparison
		doTreeComparison();

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(parentComposite,
						"com.ibm.datatools.db2.cac.ui.infopop.compare_dbds_dialog");
		return parentComposite;
	}

	protected void okPressed() {
		super.okPressed();
	}
	
	/**
	 * Each tree gets exactly one root item for its DBD's root segment, and every item created is
	 * counted. doTreeComparison relies on these counts matching the number of items getTreeItems
	 * returns. A null DBD leaves its tree empty and its count at zero.
	 */
	void populateTrees() {
		if (sourceDBD != null) {
			Segment sourceRootSeg = sourceDBD.getRoot();
			TreeItem sRootItem = new TreeItem(sourceTree, SWT.NULL);
			this.sourceItemCount++;
			sRootItem.setText(sourceRootSeg.getName());
			//put the source segment and tree item into our hashMap
			this.sourceItemSegMap.put(sRootItem, sourceRootSeg);
			//now build the children of the source tree
			buildTree(sourceRootSeg, sRootItem, this.sourceItemSegMap, this.sourceTree, true);
		}
		if (targetDBD != null) {
			Segment targetRootSeg = targetDBD.getRoot();
			TreeItem tRootItem = new TreeItem(targetTree, SWT.NULL);
			this.targetItemCount++;
			tRootItem.setText(targetRootSeg.getName());
			//put the target segment and tree item into our hashMap
			this.targetItemSegMap.put(tRootItem, targetRootSeg);
			//now build the children of the target tree
			buildTree(targetRootSeg, tRootItem, this.targetItemSegMap, this.targetTree, false);
		}
	}
	
	/**
	 * Adds parentSeg's leaves under parentItem in list order, recursing depth-first. Each item is
	 * mapped to its segment so compareSegs can look it up later. isSource only chooses which
	 * counter grows; tree is passed along but never read.
	 */
	void buildTree(Segment parentSeg, TreeItem parentItem, Map<TreeItem, Segment> itemMap, Tree tree, boolean isSource) {
		List childList = parentSeg.getLeaves();
		Iterator itr = childList.iterator();
		while (itr.hasNext()) {
			Segment seg = (Segment)itr.next();
			TreeItem item = new TreeItem(parentItem, SWT.NULL);
			if (isSource)
				sourceItemCount++;
			else
				targetItemCount++;
			item.setText(seg.getName());
			itemMap.put(item, seg);
			//get the children
			buildTree(seg, item, itemMap, tree, isSource);
		}
	}
	
	void doTreeComparison() {
		//first check if the item counts are equal
		int count = 0;
		TreeItem[] sourceItemAr = null;
		TreeItem[] targetItemAr = null;
		// Items are paired by position only: both trees are flattened in the same depth-first
		// order, so equal counts with a different shape (for example a root with two children
		// against a chain of three) still line up item by item and are judged on name and
		// attributes.
		if (this.sourceItemCount == this.targetItemCount) {
			//items are equal
			//let's make sure each segment entry has the same elements
			//compare each tree item and its hashMap corresponding
			count = this.sourceItemCount;
			sourceItemAr = getTreeItems(this.sourceTree);
			targetItemAr = getTreeItems(this.targetTree);
			for (int i = 0; i < count; ++i) {
				TreeItem sItem = sourceItemAr[i];
				TreeItem tItem = targetItemAr[i];
				String errorMsg = compareSegs(sItem, tItem);
				if (errorMsg.length() > 0) {
					//mismatch found
					tItem.setBackground(red);
					// Column 1 exists only on the target tree (the message column). Setting text
					// at that index on a source item would have no column to show it.
					tItem.setText(1, errorMsg);
				}
			}
		} else {
			// If both DBDs are null, both counts are zero and the equal branch runs, so no message
			// is shown. These checks are reached only when the counts differ.
			if (this.sourceDBD == null) {
				setHighLevelErrorMessage(Messages.CompareDBDsDialog_1);
			} else if (this.targetDBD == null) {
				setHighLevelErrorMessage(Messages.CompareDBDsDialog_2);
			} else {
				setHighLevelErrorMessage(Messages.CompareDBDsDialog_4);
			}
		}
		// Both trees are expanded even when counts differ, so the user can inspect the mismatch.
		// The guard skips an empty tree, whose getTopItem would give no item to expand.
		if (this.sourceTree.getItemCount() > 0)
			this.expandAll(sourceTree.getTopItem());
		if (this.targetTree.getItemCount() > 0)
			this.expandAll(targetTree.getTopItem());
		// Columns are packed after expanding so their widths fit the item text that is now
		// visible.
		sourceNameColumn.pack();
		targetNameColumn.pack();
		targetMessageColumn.pack();
	}
	
	/*
	 * Goal is to compare attribute and attribute value from the source
	 * segment and determine if the target will succeed or not. There may 
	 * be more attributes allowed on the target, but there must not be a
	 * conflict between them.
	 */
	String compareSegs(TreeItem sItem, TreeItem tItem) {
		// Compare strings are read as comma-separated name=value pairs. A pair without '=' has an
		// empty value, so "A" and "A=" count as equal. Attributes only on the target are ignored,
		// and only the first mismatch is reported.
		String comma = ",";
		String equalSign = "=";
		String sourceCompareString = ((Segment)this.sourceItemSegMap.get(sItem)).getCompareString();
		String targetCompareString = ((Segment)this.targetItemSegMap.get(tItem)).getCompareString();
		// A name mismatch is returned before any attribute is checked, so it hides attribute
		// differences on the same pair.
		if (!sItem.getText(0).equals(tItem.getText(0)))
			return Messages.CompareDBDsDialog_3;
		//set up an array for source
		String[] sourceSegInfoAr = sourceCompareString.split(comma);
		//now there may be an unequal number of attributes on the target,
		//set that up into another array so we can be sure to catch all
		//of the comparisons
		String[] targetSegInfoAr = targetCompareString.split(comma);
		List tAttributeList = new ArrayList();
		for (int i = 0, count = targetSegInfoAr.length; i < count; ++i) {
			tAttributeList.add(targetSegInfoAr[i].split(equalSign)[0]);
		}
		String[] nameValueAr;
		String sValue, tValue, attributeName;
		for (int i = 0, count = sourceSegInfoAr.length; i < count; ++i) {
			String[] sourceNameValAr = sourceSegInfoAr[i].split(equalSign);
			attributeName = sourceNameValAr[0];
			if (sourceNameValAr.length > 1)
				sValue = sourceNameValAr[1];
			else
				sValue = "";
			tValue = "";
			if (tAttributeList.contains(attributeName)) {
				//attribute is on both source and target segment.
				//Now get the value on the target segment for this 
				//source attribute.
				int attIndex = tAttributeList.indexOf(attributeName);
				nameValueAr = targetSegInfoAr[attIndex].split(equalSign);
				if (nameValueAr.length > 1)
					tValue = nameValueAr[1];
				else
					tValue = "";
				if (!sValue.equals(tValue))
					return attributeName + " " + Messages.CompareDBDsDialog_7; //NLS
			}
		}
		return "";
	}

	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NONE);
		label.setText(string);

		label.setLayoutData(new GridData());
		return label;
	}

	private void expandAll(TreeItem item) {
		item.setExpanded(true);
		TreeItem[] items = item.getItems();
		int count = items.length;
		for (int i = 0; i < count; ++i) {
			expandAll(items[i]);
		}
	}

	private void collapseAll(TreeItem item) {
		item.setExpanded(false);
		TreeItem[] items = item.getItems();
		int count = items.length;
		for (int i = 0; i < count; ++i) {
			collapseAll(items[i]);
		}
	}
	
	private void setHighLevelErrorMessage(String errorMsg) {
		errorMsgLabel.setText(errorMsg); //NLS
		errorMsgLabel.setForeground(red);
	}
	
	/**
	 * Returns every item of the tree in depth-first pre-order, roots first and then each root's
	 * descendants. With a single root this matches the order buildTree creates items, which keeps
	 * the positions here in step with the item counters. An empty tree gives an empty array.
	 */
	private TreeItem[] getTreeItems(Tree curTree) {
		//add the root items to our list
		List treeItemList = new ArrayList();
		TreeItem[] treeItemAr;
		for (int i = 0; i < curTree.getItemCount(); ++i) {
			treeItemList.add(curTree.getItem(i));
		}
		//now get the children
		if (treeItemList.size() > 0) {
			TreeItem[] rootItems = curTree.getItems();
			for (int i = 0; i < rootItems.length; ++i) {
				treeItemList = traverseTreeItems(treeItemList, rootItems[i]);
			}
		}
		Iterator itemItr = treeItemList.iterator();
		treeItemAr = new TreeItem[treeItemList.size()];
		int i = -1;
		while (itemItr.hasNext()) {
			treeItemAr[++i] = (TreeItem)itemItr.next();
		}
		return treeItemAr;
	}
	
	/**
	 * Appends every descendant of curItem to itemList in pre-order, mutating and returning the
	 * same list; curItem itself is not added. A leaf adds nothing.
	 */
	private List traverseTreeItems(List itemList, TreeItem curItem) {
		if (curItem.getItemCount() > 0) {
			TreeItem[] childItemsAr = curItem.getItems();
			for (int i = 0; i < childItemsAr.length; ++i) {
				itemList.add(childItemsAr[i]);
				//make possible recursive call to get children
				traverseTreeItems(itemList, childItemsAr[i]);
			}
		} else {
			return itemList;
		}
		return itemList;
	}

}
