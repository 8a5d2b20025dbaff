/*
 * Shows two IMS database definitions side by side in a dialog, each segment hierarchy as a tree,
 * and marks where the target differs from the source. createDialogArea builds the widgets, then
 * populateTrees walks each DBD from its root segment through getLeaves, creating one tree item per
 * segment, recording which segment each item came from and counting the items. doTreeComparison
 * then either pairs items by preorder position when both counts match, writing per-segment errors
 * into the target tree's second column, or shows one message above the trees. The expand and
 * collapse buttons, mouse clicks and key releases all repack the columns to fit their content.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.utils.CDAResources;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class CompareSourceTargetDBDDialog extends ExtendedDialog {	
	private GridData gd = null;
	private Tree sourceTree;
	private static Tree targetTree;
	private Label label = null;
	private Label errorMsgLabel = null;
	private Label errorMsgImage = null;
	private Image errorImage = null;
	private Image expandAllImage = null;
	private Image collapseAllImage = null;
	private TreeColumn targetNameColumn = null;
	private TreeColumn targetMessageColumn = null;
	private TreeColumn sourceNameColumn = null;
	private DBD sourceDBD = null;
	private DBD targetDBD = null;
	/**
	 * Each map ties a tree item to the segment it was built from, so compareSegs can look up a
	 * segment's compare string from the item being compared.
	 */
	private Map<TreeItem,Segment> sourceItemSegMap = new HashMap<TreeItem,Segment>();
	private Map<TreeItem,Segment> targetItemSegMap = new HashMap<TreeItem,Segment>();
	/**
	 * Incremented once for every item that populateTrees and buildTree create; doTreeComparison
	 * relies on these totals being final before it runs.
	 */
	private int sourceItemCount = 0;
	private int targetItemCount = 0;
	
	public CompareSourceTargetDBDDialog(Shell parentShell, DBD sDBD, DBD tDBD) {
		super(parentShell);
		this.sourceDBD = sDBD;
		this.targetDBD = tDBD;
	}
	
	protected Control createDialogArea(Composite parent) {
		expandAllImage = CDAResources.getImage("icons/expandall.gif"); //$NON-NLS-1$
		collapseAllImage = CDAResources.getImage("icons/collapseall.gif"); //$NON-NLS-1$
		errorImage = CDAResources.getImage("icons/event_type_error.gif"); //$NON-NLS-1$
		Composite container = (Composite) super.createDialogArea(parent);

		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		// Three columns give three rows: the expand button, the collapse button and the error
		// area; then the source label spanning two cells beside the target label; then the source
		// tree spanning two cells beside the target tree.
		gridLayout.numColumns = 3;

		container.setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 730;
		data.heightHint = 600;
		container.setLayoutData(data);

		container.setLayout(gridLayout);
		
		Button expandAllButton = new Button(container, SWT.NONE);
		expandAllButton.setImage(expandAllImage);
		expandAllButton.setToolTipText(Messages.EXPAND_ALL);
		GridData egd = new GridData();
		expandAllButton.setLayoutData(egd);
		expandAllButton.addSelectionListener(new ExpandAllListener());
		
		Button collapseAllButton = new Button(container, SWT.NONE);
		collapseAllButton.setImage(collapseAllImage);
		collapseAllButton.setToolTipText(Messages.COLLAPSE_ALL);
		GridData cgd = new GridData();
		collapseAllButton.setLayoutData(cgd);
		collapseAllButton.addSelectionListener(new CollapseAllListener());
	
		// Holds the error icon and text side by side; both stay empty unless
		// setHighLevelErrorMessage fills them.
		Composite c = new Composite(container, SWT.NONE);
		GridLayout errorMessageGridLayout = LayoutUtilities.getDefaultContentGridLayout();
		errorMessageGridLayout.numColumns = 2;
		c.setLayout(errorMessageGridLayout);
	
		errorMsgImage = new Label(c, SWT.NULL);
		egd = new GridData();
		errorMsgImage.setLayoutData(egd);
		errorMsgLabel = new Label(c, SWT.NULL);
		errorMsgLabel.setText("");//$NON-NLS-1$
		egd = new GridData();
		errorMsgLabel.setLayoutData(egd);
		
		label = new Label(container, SWT.NONE);
		// A null DBD is shown with an empty name instead of failing here; doTreeComparison reports
		// the missing DBD instead.
		label.setText(MessageFormat.format(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_SOURCE_DBD, new Object[] { sourceDBD == null ? "" : sourceDBD.getDisplayName() })); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		label = new Label(container, SWT.NONE);
		label.setText(MessageFormat.format(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_DBD, new Object[] { targetDBD == null ? "" : targetDBD.getDisplayName() })); //$NON-NLS-1$
		GridData lgd = new GridData();
		label.setLayoutData(lgd);

		sourceTree = new Tree(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		sourceTree.setHeaderVisible(true);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		sourceTree.setLayoutData(gd);
		// Expanding or collapsing by mouse or keyboard changes the content, so the column is
		// repacked to fit it again.
		sourceTree.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseUp(MouseEvent event){
				sourceNameColumn.pack();
			}
			
		});
		
		sourceTree.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				
			}

			public void keyReleased(KeyEvent e) {
				sourceNameColumn.pack();
			}
			
		});
		
		// The column is created before populateTrees runs, and the listeners above read this field
		// only later, when events arrive.
		sourceNameColumn = new TreeColumn(sourceTree, SWT.NONE);
		sourceNameColumn.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_SEGMENTS);

		targetTree = new Tree(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		targetTree.setHeaderVisible(true);
		targetTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		targetTree.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseUp(MouseEvent event){
				targetNameColumn.pack();
				targetMessageColumn.pack();
			}
			
		});
		
		targetTree.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				
			}

			public void keyReleased(KeyEvent e) {
				targetNameColumn.pack();
				targetMessageColumn.pack();				
			}
			
		});
		
		targetNameColumn = new TreeColumn(targetTree, SWT.NONE);
		targetNameColumn.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_SEGMENTS);

		// This second column, index 1, receives the per-segment error icon and text written by
		// doTreeComparison.
		targetMessageColumn = new TreeColumn(targetTree, SWT.NONE);
		targetMessageColumn.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_ERRORS);

		// Populating must come first: the comparison depends on the item counts and maps it fills,
		// and on the error labels built above.
		populateTrees();
		
		doTreeComparison();
		return container;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_TITLE_DBD);
	}
	
	/**
	 * Add buttons to the dialog's button bar.
	 * 
	 * @param parent
	 *            the button bar composite
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.CLOSE_ID,
				Messages.CLOSE_BUTTON_TEXT, true);
	}

	/**
	 * The button bar holds only the Close button, created as the default; after the inherited
	 * handling it closes the dialog.
	 */
	protected void buttonPressed(int buttonId) {
		super.buttonPressed(buttonId);
		if (buttonId == IDialogConstants.CLOSE_ID) {
			close();
		}
	}

	/**
	 * Each tree gets one root item for its DBD's root segment; a null DBD leaves its tree empty
	 * and its count at zero.
	 */
	private void populateTrees(){
		if(this.sourceDBD != null){
			Segment sourceRootSeg = this.sourceDBD.getRoot();
			TreeItem sRootItem = new TreeItem(sourceTree, SWT.NONE);
			sourceItemCount++;
			sRootItem.setText(sourceRootSeg.getName());
			sourceItemSegMap.put(sRootItem, sourceRootSeg);
			buildTree(sourceRootSeg,sRootItem,sourceItemSegMap,sourceTree,true);
		}
		
		if(this.targetDBD != null){
			Segment targetRootSeg = this.targetDBD.getRoot();
			TreeItem tRootItem = new TreeItem(targetTree, SWT.NONE);
			targetItemCount++;
			tRootItem.setText(targetRootSeg.getName());
			targetItemSegMap.put(tRootItem, targetRootSeg);
			buildTree(targetRootSeg,tRootItem,targetItemSegMap,targetTree,false);
		}
	}
	
	/**
	 * Depth-first: each child from getLeaves becomes an item under parentItem, is counted in the
	 * counter chosen by isSource, and is expanded recursively before its next sibling, so items
	 * are created in preorder.
	 */
	private void buildTree(Segment parentSeg, TreeItem parentItem, Map<TreeItem,Segment> itemMap, Tree tree, boolean isSource){
		List<Segment> childList = parentSeg.getLeaves();
		Iterator<Segment> itr = childList.iterator();
		while(itr.hasNext()){
			Segment seg = itr.next();
			TreeItem item = new TreeItem(parentItem,SWT.NONE);
			if(isSource){
				sourceItemCount++;
			} else {
				targetItemCount++;
			}
			item.setText(seg.getName());
			itemMap.put(item, seg);
			buildTree(seg, item, itemMap, tree, isSource);
		}
	}

	private void doTreeComparison(){
		// If the number of items in both Trees is the equal, then we can now compare attributes of segments.
		// If the number of items in the Trees is not equal, then we do not compare and simply display a
		// high level message (ex. one is missing, or the structure has changed).
		if(this.sourceItemCount == this.targetItemCount){
			int count = this.sourceItemCount;
			TreeItem[] sourceItemAr = getTreeItems(sourceTree);
			TreeItem[] targetItemAr = getTreeItems(targetTree);
			for(int i=0;i<count;i++){
				TreeItem sItem = sourceItemAr[i];
				TreeItem tItem = targetItemAr[i];
				String errorMsg = compareSegs(sItem,tItem);
				// An empty string from compareSegs means the pair matched.
				if(errorMsg.length() > 0){
					// we have an error, let's display
					tItem.setImage(1, this.errorImage);
					tItem.setText(1, errorMsg);
				}
			}
		} else {
			// A null source gives a zero count, so in this branch the target holds at least its
			// root; the reverse holds for a null target.
			if(this.sourceDBD == null){
				setHighLevelErrorMessage(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_SOURCE_NOT_EXIST);
			} else if(this.targetDBD == null){
				setHighLevelErrorMessage(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_TARGET_NOT_EXIST);
			} else {
				setHighLevelErrorMessage(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_MISMATCH_HIEARCHY);
			}
		}
		
		// With the single root that populateTrees creates, the top item is that root, so expanding
		// from it opens the whole tree.
		if(sourceTree.getItemCount() > 0){
			expandAll(sourceTree.getTopItem());
		}
		
		if(targetTree.getItemCount() > 0){
			expandAll(targetTree.getTopItem());
		}
		
		// Packed after expansion so the column widths fit the fully opened trees.
		sourceNameColumn.pack();
		targetNameColumn.pack();
		targetMessageColumn.pack();
	}
	
	/**
	 * Returns an empty string on a match, a segment message when the column-0 names differ, or a
	 * message naming the first source attribute whose value differs. Compare strings are read as
	 * comma-separated name=value pairs. Example: source LENGTH=20,TYPE=A and target
	 * TYPE=A,LENGTH=30 give target names [TYPE, LENGTH]; LENGTH is found at index 1, 20 differs
	 * from 30, and the message names LENGTH.
	 */
	private String compareSegs(TreeItem sItem, TreeItem tItem){
		String comma = ",";
		String equalSign = "=";
		String sourceCompareString = this.sourceItemSegMap.get(sItem).getCompareString();
		String targetCompareString = this.targetItemSegMap.get(tItem).getCompareString();
		
		// first, let's take the easiest check, does segment name match?
		if(sItem.getText(0).equals(tItem.getText(0))){
			// since name matches, let's check individual attributes.
			String[] sourceSegInfoAr = sourceCompareString.split(comma);
			String[] targetSegInfoAr = targetCompareString.split(comma);
			// let's put the target attrib info back into a list to help us find things
			List<String> tAttributeList = new ArrayList<String>();
			int count = targetSegInfoAr.length;
			for(int i=0;i<count;i++){
				// Only the names are kept; each list index matches the position in
				// targetSegInfoAr, so the value can be read again from there.
				tAttributeList.add(targetSegInfoAr[i].split(equalSign)[0]);
			}
			count = sourceSegInfoAr.length;
			for(int i=0;i<count;i++){
				String[] sourceNameValAr = sourceSegInfoAr[i].split(equalSign);
				String attributeName = sourceNameValAr[0];
				String sValue,tValue;
				// A pair with nothing after the name, such as NAME= or NAME, counts as an empty
				// value; any text after a second equals sign is ignored.
				if(sourceNameValAr.length > 1){
					sValue = sourceNameValAr[1];
				} else {
					sValue = "";
				}
				// Attributes found only in the source are skipped, and attributes found only in
				// the target are never examined.
				if(tAttributeList.contains(attributeName)){
					// found attribute name in target
					int attIndex = tAttributeList.indexOf(attributeName);
					String[] nameValueAr = targetSegInfoAr[attIndex].split(equalSign);
					if(nameValueAr.length > 1){
						tValue = nameValueAr[1];
					} else {
						tValue = "";
					}
					if(!sValue.equals(tValue)){
						return MessageFormat.format(Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_NO_MATCH, attributeName);
					}
				}
				
			}
		} else {
			return Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_SEGMENT_NO_MATCH;
		}
		
		return "";
	}
	
	/**
	 * Opens this item and, recursively, every descendant; collapseAll below does the same walk
	 * with false.
	 */
	private void expandAll(TreeItem item) {		
		item.setExpanded ( true );
		TreeItem[] items = item.getItems ();
		int count = items.length;
		for(int i=0;i<count;i++) {
			expandAll(items[i]);
		}
	}

	private void collapseAll(TreeItem item) {		
		item.setExpanded(false);
		TreeItem[] items = item.getItems();
		// recursively call this method on each node.
		int count = items.length;
		for(int i=0;i<count;i++){
			collapseAll(items[i]);
		}
	}

	/**
	 * Shown in the area above the trees, used only when the hierarchies are not compared item by
	 * item.
	 */
	private void setHighLevelErrorMessage(String errorMsg){
		errorMsgImage.setImage(this.errorImage);
		errorMsgLabel.setText(errorMsg);
	}
	
	/**
	 * Builds a flat list: all top-level items first, then, for each top-level item in turn, its
	 * descendants in preorder. With the one root that populateTrees creates, this is plain
	 * preorder and matches the order in which buildTree created and counted the items.
	 */
	private TreeItem[] getTreeItems(Tree curTree) {
		List<TreeItem> treeItemList = new ArrayList<TreeItem>();
		for (int i = 0; i < curTree.getItemCount(); i++) {
			treeItemList.add(curTree.getItem(i));
		}
		if (treeItemList.size() > 0) {
			TreeItem[] rootItems = curTree.getItems();
			for (int i = 0; i < rootItems.length; i++) {
				treeItemList = traverseTreeItems(treeItemList, rootItems[i]);
			}			
		}
		Iterator<TreeItem> itemItr = treeItemList.iterator();
		TreeItem[] treeItemAr = new TreeItem[treeItemList.size()];
		// Pre-incremented, so the first item lands at index 0.
		int i = -1;
		while(itemItr.hasNext()) {
			treeItemAr[++i] = itemItr.next();
		}			
		return treeItemAr;
	}

	/**
	 * Appends each child and then that child's descendants to itemList, changing and returning the
	 * same list.
	 */
	private List<TreeItem> traverseTreeItems(List<TreeItem> itemList, TreeItem curItem) {
		if (curItem.getItemCount() > 0) {				
			TreeItem[] childItemsAr = curItem.getItems();				
			for (int i=0;i < childItemsAr.length;i++) {					
				itemList.add(childItemsAr[i]);	
				traverseTreeItems(itemList,childItemsAr[i]);						
			}			
			return itemList;
		} else {
			return itemList;
		}
	}

	/**
	 * Help context identifier for this dialog.
	 */
	public String getHelpId() {
		return "compare_source_target_dbds"; //$NON-NLS-1$
	}
	
	/**
	 * Expands every top-level item of both trees and all their descendants, then repacks all three
	 * columns to the new content.
	 */
	private class ExpandAllListener extends SelectionAdapter {				
		public void widgetSelected(SelectionEvent e) {
			TreeItem[] items = sourceTree.getItems();
			int count = items.length;
			for(int i=0;i<count;i++){
				expandAll(items[i]);
			}
			items = targetTree.getItems();
			count = items.length;
			for(int i=0;i<count;i++){
				expandAll(items[i]);
			}
			targetNameColumn.pack();
			targetMessageColumn.pack();
			sourceNameColumn.pack();
		}
	}
	
	/**
	 * Same walk as ExpandAllListener, closing every item instead, then repacking the columns.
	 */
	private class CollapseAllListener extends SelectionAdapter {				
		public void widgetSelected(SelectionEvent e) {
			TreeItem[] items = sourceTree.getItems();
			int count = items.length;
			for(int i=0;i<count;i++){
				collapseAll(items[i]);
			}
			
			items = targetTree.getItems();
			count = items.length;
			for(int i=0;i<count;i++){
				collapseAll(items[i]);
			}
			targetNameColumn.pack();
			targetMessageColumn.pack();
			sourceNameColumn.pack();
		}
	}
}
