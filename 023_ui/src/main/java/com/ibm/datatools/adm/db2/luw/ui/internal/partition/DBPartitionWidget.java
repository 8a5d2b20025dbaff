/*
 * Shows database partitions in two multi-select trees, available and selected, with four push
 * buttons between them that move rows from one tree to the other. Each tree row keeps its
 * DatabasePartitionInfo as item data, so a move rebuilds rows in the target tree from that data
 * and then disposes the source rows. The whole UI is built by createDBPartitionWidget, which
 * starts with every partition selected. After every move the selected tree's contents are written
 * back, in display order, to the shared PartitionTAInput.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.partition;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Widget that shows the available and the selected database partitions
 * and lets the user move partitions between them.
 */
public class DBPartitionWidget extends AbstractGUIElement implements SelectionListener, ModifyListener {
	
	/**
	 * Receives the selected partitions after setup and after every button move; its setter also
	 * fires updated().
	 */
	private PartitionTAInput m_input;
	private FormToolkit 	 m_toolkit;
	private Group 			 m_databasePartitionsGroup;
	
	// available and selected database partitions
	private Tree	 m_availableDPTree;
	/**
	 * Has one more leading column than the available tree, an Order column, so the text arrays and
	 * column indexes differ between the two trees.
	 */
	private Tree	 m_selectedDPTree; 
	
	// buttons to add or remove selected objects from trees
	private Button   m_rightButton;
	private Button   m_allRightButton;
	private Button   m_leftButton;
	private Button   m_allLeftbutton;
	/**
	 * Text of the top label; it is read only by createDBPartitionWidget, so setDescription must be
	 * called before that to have any effect.
	 */
	private String	 m_Description = IAManager.TA_OPT_DBPARTITIONGROUP_DETAIL;


	/**
	 * Builds nothing; createDBPartitionWidget must be called before any other method touches the
	 * trees or buttons, since those fields stay null until then.
	 */
	public DBPartitionWidget(FormToolkit toolkit, Group group, PartitionTAInput input) {
		m_toolkit = toolkit;
		m_databasePartitionsGroup = group;
		m_input = input;
	}
	
	public void setDescription(String description){
		m_Description = description;
	}

	/**
	 * Creates the DB partition view composite.
	 * 
	 * @param dbPartitionsInfo partitions to show as available
	 */
	public void createDBPartitionWidget(DatabasePartitionInfo[] dbPartitionsInfo) {
		
		// The group is expected to use a FormLayout, because every control here is given FormData
		// attachments.
		Label databasePartitionsDetail1 = m_toolkit.createLabel(m_databasePartitionsGroup, m_Description);
		FormData databasePartitionsDetail1Data = new FormData();
		databasePartitionsDetail1Data.top = new FormAttachment(0, 5);
		databasePartitionsDetail1Data.left = new FormAttachment(0, 5);
		databasePartitionsDetail1.setLayoutData(databasePartitionsDetail1Data);
		
		Label availableDatabasePartitionsLabel = m_toolkit.createLabel(m_databasePartitionsGroup, IAManager.TA_OPT_DBPARTITIONGROUP_AVAILABLE);
		FormData availableDatabasePartitionsData = new FormData();
		availableDatabasePartitionsData.top = new FormAttachment(databasePartitionsDetail1, 15);
		availableDatabasePartitionsData.left = new FormAttachment(0, 5);
		availableDatabasePartitionsLabel.setLayoutData(availableDatabasePartitionsData);
					
		Label selectedDatabasePartitionsLabel = m_toolkit.createLabel(m_databasePartitionsGroup, IAManager.TA_OPT_DBPARTITIONGROUP_SELECTED);
		FormData selectedDatabasePartitionsData = new FormData();
		selectedDatabasePartitionsData.top = new FormAttachment(databasePartitionsDetail1, 15);
		// Places the selected label 315 pixels to the right of the available label, which roughly
		// lines it up over the selected tree.
		selectedDatabasePartitionsData.left = new FormAttachment(availableDatabasePartitionsLabel, 315);
		selectedDatabasePartitionsLabel.setLayoutData(selectedDatabasePartitionsData);
		
		m_availableDPTree = new Tree(m_databasePartitionsGroup, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		FormData treeData = new FormData();
		treeData.top = new FormAttachment(availableDatabasePartitionsLabel, 5, SWT.BOTTOM);
		treeData.left = new FormAttachment(availableDatabasePartitionsLabel, 0, SWT.LEFT);
		// Stretches the available tree to the bottom of the group; the selected tree later copies
		// this top and bottom so both trees stay the same height.
		treeData.bottom = new FormAttachment(100, 0);		
		m_availableDPTree.setHeaderVisible(true);
		
		TreeColumn availDPNumberColumn = new TreeColumn(m_availableDPTree, SWT.NONE);
		availDPNumberColumn.setText(IAManager.TA_OPT_DBPARTITIONGROUP_PARTNUM);  
		availDPNumberColumn.setWidth(100);		
		TreeColumn availHostNameColumn = new TreeColumn(m_availableDPTree, SWT.NONE);
		availHostNameColumn.setText(IAManager.TA_OPT_DBPARTITIONGROUP_HOSTNAME);  
		availHostNameColumn.setWidth(100);
		TreeColumn availPortNumberColumn = new TreeColumn(m_availableDPTree, SWT.NONE);
		availPortNumberColumn.setText(IAManager.TA_OPT_DBPARTITIONGROUP_PORTNUM);  
		availPortNumberColumn.setWidth(100);
		TreeColumn availSwitchhNameColumn = new TreeColumn(m_availableDPTree, SWT.NONE);
		availSwitchhNameColumn.setText(IAManager.TA_OPT_DBPARTITIONGROUP_SWITCHNAME);  	
		availSwitchhNameColumn.setWidth(100);
		// Must run after m_availableDPTree is assigned, because buildTreeItemsFromDBPartitions
		// picks the row format by comparing the parent with that field.
		buildTreeItemsFromDBPartitions(m_availableDPTree,dbPartitionsInfo);
		
		m_availableDPTree.setLayoutData(treeData);
		
		m_rightButton = m_toolkit.createButton(m_databasePartitionsGroup, ">", SWT.PUSH);
		FormData rightData = new FormData();
		rightData.left = new FormAttachment(m_availableDPTree, 5, SWT.RIGHT);
		rightData.top = new FormAttachment(m_availableDPTree, 0, SWT.TOP);
		m_rightButton.setLayoutData(rightData);
		
		m_allRightButton = m_toolkit.createButton(m_databasePartitionsGroup, ">>", SWT.PUSH);
		FormData allRightData = new FormData();
		allRightData.left = new FormAttachment(m_rightButton, 0, SWT.LEFT);
		allRightData.right = new FormAttachment(m_rightButton, 0, SWT.RIGHT);
		allRightData.top = new FormAttachment(m_rightButton, 5, SWT.BOTTOM);
		m_allRightButton.setLayoutData(allRightData);
		
		m_leftButton = m_toolkit.createButton(m_databasePartitionsGroup, "<", SWT.PUSH);
		FormData leftData = new FormData();
		leftData.left = new FormAttachment(m_allRightButton, 0, SWT.LEFT);
		leftData.right = new FormAttachment(m_allRightButton, 0, SWT.RIGHT);
		leftData.top = new FormAttachment(m_allRightButton, 5, SWT.BOTTOM);
		m_leftButton.setLayoutData(leftData);
		
		m_allLeftbutton = m_toolkit.createButton(m_databasePartitionsGroup, "<<", SWT.PUSH);
		FormData allLeftData = new FormData();
		allLeftData.left = new FormAttachment(m_leftButton, 0, SWT.LEFT);
		allLeftData.right = new FormAttachment(m_leftButton, 0, SWT.RIGHT);
		allLeftData.top = new FormAttachment(m_leftButton, 5, SWT.BOTTOM);
		m_allLeftbutton.setLayoutData(allLeftData);
		
		// All four buttons share this widget as their listener; widgetSelected tells them apart by
		// identity.
		m_rightButton.addSelectionListener(this);
		m_allRightButton.addSelectionListener(this);
		m_leftButton.addSelectionListener(this);
		m_allLeftbutton.addSelectionListener(this);
		
		m_selectedDPTree = new Tree(m_databasePartitionsGroup, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		FormData selTreeData = new FormData();
		selTreeData.top = new FormAttachment(m_availableDPTree, 0, SWT.TOP);
	    selTreeData.left = new FormAttachment(m_rightButton, 5, SWT.RIGHT);
	    selTreeData.bottom = new FormAttachment(m_availableDPTree, 0, SWT.BOTTOM);			
		m_selectedDPTree.setHeaderVisible(true);

		TreeColumn orderColumn = new TreeColumn(m_selectedDPTree, SWT.NONE);
		orderColumn.setText("Order");  
		orderColumn.setWidth(100);
		TreeColumn selDPNumberColumn = new TreeColumn(m_selectedDPTree, SWT.NONE);
		selDPNumberColumn.setText(IAManager.TA_OPT_DBPARTITIONGROUP_PARTNUM);  
		selDPNumberColumn.setWidth(100);
		TreeColumn selHostNameColumn = new TreeColumn(m_selectedDPTree, SWT.NONE);
		selHostNameColumn.setText(IAManager.TA_OPT_DBPARTITIONGROUP_HOSTNAME);  
		selHostNameColumn.setWidth(100);
		TreeColumn selPortNumberColumn = new TreeColumn(m_selectedDPTree, SWT.NONE);
		selPortNumberColumn.setText(IAManager.TA_OPT_DBPARTITIONGROUP_PORTNUM);  
		selPortNumberColumn.setWidth(100);
		TreeColumn selSwitchhNameColumn = new TreeColumn(m_selectedDPTree, SWT.NONE);
		selSwitchhNameColumn.setText(IAManager.TA_OPT_DBPARTITIONGROUP_SWITCHNAME);  	
		selSwitchhNameColumn.setWidth(100);

		m_selectedDPTree.setLayoutData(selTreeData);
		
		m_toolkit.adapt(m_databasePartitionsGroup);
		// Runs last because it needs both trees to exist.
		setDefaultPartitionSelection();
		
	}
	/**
	 * Set the default partition selection to be 'All Partitions'.
	 */
	private void setDefaultPartitionSelection() {
	    // Put all the available partitions to selected tree to indicate the default selected option is ALL
		moveTreeItems(m_availableDPTree, m_selectedDPTree, m_availableDPTree.getItems());
	
	    // Publishing here lets the input start with all partitions selected, even if the user
	    // never presses a button.
	    this.m_input.setSelectedDBPartitionsInfo(getDBPartitionsFromTree(m_selectedDPTree));
	}
	
	/**
	 * Appends one row per partition to the given tree and returns the new items; a null array
	 * throws and an empty array adds nothing.
	 */
	public TreeItem[]  buildTreeItemsFromDBPartitions(Tree parent, DatabasePartitionInfo[] dbPartitionsInfo){
		TreeItem[] items = new TreeItem[dbPartitionsInfo.length]; 		

		for (int i=0; i<dbPartitionsInfo.length; i++){
			items[i] = new TreeItem(parent, 0);
			// A parent that is neither tree still gets empty rows, with no text and no data.
			if (parent.equals(m_availableDPTree)){
				items[i].setText(new String[] {String.valueOf(dbPartitionsInfo[i].getDBPartitionNumber()), 
											   dbPartitionsInfo[i].getHostName(),
											   String.valueOf(dbPartitionsInfo[i].getPortNumber()), 
											   dbPartitionsInfo[i].getSwitchName()});
				items[i].setData(dbPartitionsInfo[i]);
		
			}else if (parent.equals(m_selectedDPTree)){
				// The count already includes the row just created, so orders are 1-based; adding
				// two partitions to an empty tree numbers them 1 and 2.
				int numItems = m_selectedDPTree.getItemCount();
				items[i].setText(new String[] {String.valueOf(numItems), 
					   String.valueOf(dbPartitionsInfo[i].getDBPartitionNumber()), 
						dbPartitionsInfo[i].getHostName(),
						String.valueOf(dbPartitionsInfo[i].getPortNumber()), 
						dbPartitionsInfo[i].getSwitchName()});
				items[i].setData(dbPartitionsInfo[i]);
			}			
		}		
		return items;
	}
	
	/**
	 * Every item must carry a DatabasePartitionInfo as data, or the cast fails; an empty array
	 * gives an empty result.
	 */
	public DatabasePartitionInfo[]	getDBPartitionsFromTreeItems(TreeItem[] items){
		DatabasePartitionInfo[] dbPartInfo = (DatabasePartitionInfo[])null;
		dbPartInfo = new DatabasePartitionInfo[items.length];
		for (int i=0; i<items.length; i++){
			dbPartInfo[i] = (DatabasePartitionInfo)items[i].getData();
		}
		return dbPartInfo;
	}
	
	private void moveTreeItems(Tree fromTree, Tree toTree, TreeItem[] selected){
		// The data is read before the loop below disposes the items; reading a disposed SWT item
		// would throw.
		buildTreeItemsFromDBPartitions(toTree, getDBPartitionsFromTreeItems(selected));

		for (int j=0; j<selected.length; j++){
			selected[j].dispose();
		}
	}
	
	/**
	 * The result follows the tree's row order, which is the Order column for the selected tree.
	 */
	public DatabasePartitionInfo[] getDBPartitionsFromTree(Tree parent){

		return getDBPartitionsFromTreeItems( parent.getItems());
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
			   "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
			   "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			   "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	/**
	 * Ignores events from anything that is not a Button; each branch moves rows and then the
	 * selection is published again.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control ccontrol = (Control)e.widget;
		
		Button button = null;
		if (ccontrol instanceof Button) button = (Button)ccontrol ;

		if (button != null){
			if (button.equals(m_rightButton)){
				moveTreeItems(m_availableDPTree, m_selectedDPTree, m_availableDPTree.getSelection());
			}else if (button.equals(m_allRightButton)){
				moveTreeItems(m_availableDPTree, m_selectedDPTree, m_availableDPTree.getItems());
			}else if (button.equals(m_leftButton)){
				moveTreeItems(m_selectedDPTree, m_availableDPTree, m_selectedDPTree.getSelection());
				// renumber the order column of the remaining selected partitions
				TreeItem[] allItems = m_selectedDPTree.getItems();
				for (int j=0; j<allItems.length; j++){
					allItems[j].setText(0, String.valueOf(j+1));
				}
			}else if (button.equals(m_allLeftbutton)){
				// No renumbering is needed because the selected tree is empty afterwards.
				moveTreeItems(m_selectedDPTree, m_availableDPTree, m_selectedDPTree.getItems());
			}			
			
			this.m_input.setSelectedDBPartitionsInfo(getDBPartitionsFromTree(m_selectedDPTree));
		}
		
    }

	
	public void modifyText(ModifyEvent e) {
		
	}

	

}
