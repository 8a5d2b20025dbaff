/*
 * Builds the roll-forward options form, where the user picks the whole database or chosen table
 * spaces and, for partitioned databases, the partitions, and writes each choice back to the shared
 * RollforwardTAInput. fillBody lays out the form, builds the table space group only when the input
 * has table spaces, applies the preset roll-forward type, and adds a PartitionWidget when the
 * database is partitioned. Table spaces move between an available tree and a selected tree; each
 * TreeItem carries its LUWTableSpace as data, so the selected tree can be turned back into an
 * array after every move. widgetSelected routes each button event by the control's parent group,
 * then refreshes move-button state and validation.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.RollforwardTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Arrays;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class is dedicated to the Rollforward Options Page, where the user chooses whether to roll
 * forward the entire database or selected table spaces, and, for partitioned databases, the
 * partitions to operate on.
 * 
 * Input for the page: - a model object with the roll forward options (RollforwardTAInput)
 */

public class DB2LuwRollforwardOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener{
	
	 public static String copyright() 
	 {
		     
		return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
					    
	 }
	// the rollforward input object with all the options exposed on this page
	private final RollforwardTAInput rollForwardInput; 
	/**
	 * Table space already chosen in the input. It starts in the selected tree instead of the
	 * available one; may be null.
	 */
	private LUWTableSpace tablespace;
	/**
	 * All table spaces of an LUWDatabase, read once in fillBody. createTableSpacesGroup fills the
	 * available tree from this array.
	 */
	private LUWTableSpace [] allTablespaces = null;
	
	private FormToolkit toolkit;
	private Form form;
	
	private Group selectionGroup;
	private Group tablespaceGroup;
	private Button databaseButton;
	private Button tablespaceButton;
	private Group partitionGroup;
	
	private Tree availableTablespacesTree;
	private Tree selectedTablespacesTree;
	private Button moveRightButton;
	private Button moveAllRightButton;
	private Button moveLeftButton;
	private Button moveAllLeftButton;
	
	/**
	 * Fixed width, in pixels, of the partition group.
	 */
	private final int groupWidth = 600; 
	/**
	 * Error icon beside the selected-tree label. validateInput shows it while an archive-logging
	 * table space roll forward has nothing selected.
	 */
	private ControlDecoration selectedTablespaceErrorDecorator;

	private boolean validatedOnce = false;

	/**
	 * Created only for partitioned databases and null otherwise, so every use is guarded by
	 * isPartitioned().
	 */
	private PartitionWidget partitionWidget;

	/**
	 * This class is Rollforward option page components.
	 * @param p_composite The parent composite of the page
	 * @param p_factory Not used
	 * @param p_attachedControl Not used
	 * @param p_sel Not used
	 * @param input The input model for Rollforward option page
	 */
	public DB2LuwRollforwardOptionsPage(Composite p_composite,TabbedPropertySheetWidgetFactory p_factory,Control p_attachedControl,SQLObject p_sel,TaskAssistantInput input){
		// The input must be a RollforwardTAInput, or this cast throws ClassCastException.
		rollForwardInput = (RollforwardTAInput) input;  // input to this page is the rollforward input object with all the options set
		fillBody(p_composite);  // build the page
	}

	/**
	 * Builds the page composite with Group, Labels, Button, Tree, etc...
	 * @param p_composite
	 */
	public void fillBody(Composite p_composite) {
		// Table spaces are read and stored in the input before any widget is built, because the
		// tablespace button and group below depend on whether that list is null.
		Database database = rollForwardInput.getDb();
		tablespace = rollForwardInput.getTableSpace();
	    
	    if (database instanceof LUWDatabase) {
	    	allTablespaces = (LUWTableSpace[])((LUWDatabase)database).getTablespaces().toArray();
	    	rollForwardInput.setTableSpaces(allTablespaces);
	    }
		
		toolkit = new FormToolkit(p_composite.getDisplay());
		// build the UI
		form = toolkit.createForm(p_composite);
		// The toolkit is disposed together with the form, so its resources live exactly as long as
		// the page.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.getBody().setLayout(new FormLayout());
		form.setText(IAManager.DB_ROLLFORWARD_OPTIONS_HEADING);
		toolkit.decorateFormHeading(form);

		Label detail1 = toolkit.createLabel(form.getBody(), IAManager.DB_ROLLFORWARD_OPTIONS_DETAILS1);
		FormData detail1Data = new FormData();
		detail1Data.top = new FormAttachment(0,0);
		detail1Data.left = new FormAttachment(0,0);
		detail1.setLayoutData(detail1Data);
		
		// create the group to house the selection choices to roll forward
		selectionGroup = new Group(form.getBody(),SWT.SHADOW_ETCHED_OUT);
		FormData finalStateGroupData = new FormData();
		finalStateGroupData.top = new FormAttachment(detail1,10, SWT.BOTTOM);
		
		selectionGroup.setLayoutData(finalStateGroupData);	
		selectionGroup.setLayout(new GridLayout());
		selectionGroup.setText(IAManager.DB_ROLLFORWARD_OPTIONS_SELECTION_GROUP);
		databaseButton = toolkit.createButton(selectionGroup, IAManager.DB_ROLLFORWARD_OPTIONS_DB, SWT.RADIO);
		databaseButton.addSelectionListener(this);
		tablespaceButton = toolkit.createButton(selectionGroup, IAManager.DB_ROLLFORWARD_OPTIONS_TB, SWT.RADIO);
		tablespaceButton.addSelectionListener(this);	
		// if no tablespaces are passed into this page, disable the tablespace button to indicate
		// that this option is invalid
		if(rollForwardInput.getTableSpaces() == null){
			tablespaceButton.setEnabled(false);
		}
		
		toolkit.adapt(selectionGroup);
		
		toolkit.createLabel(form.getBody(),"");

		if(rollForwardInput.getTableSpaces() != null){ // if tablespaces are not passed null to this page...
			createTableSpacesGroup();
		}
		// Runs after the table space group is built, because the 'D' and 'T' branches touch
		// tablespaceGroup and its trees; with no table spaces they leave them alone.
		setDefaultValuesforArchiveLoggingType(); // select the option matching the rollforward type
		// The partition group goes below the tablespace group when that group exists, and below
		// the selection group otherwise, because without table spaces tablespaceGroup was never
		// created.
		if(rollForwardInput.isPartitioned()){
			partitionGroup = new Group(form.getBody(),20);
		    FormData partitionGroupData = new FormData();
		    // build the option based on whether the tablespace is available
		    if(rollForwardInput.getTableSpaces() == null){
			partitionGroupData.top = new FormAttachment(selectionGroup, 10, SWT.BOTTOM);
		    }else{
			partitionGroupData.top = new FormAttachment(tablespaceGroup,10,SWT.BOTTOM);
		    }
		    partitionGroupData.left = new FormAttachment(0,0);
		    partitionGroupData.width = groupWidth;
		    String title = IAManager.TA_OPT_PARTITION_WIDGET_TITLE;
		    String instructions = IAManager.DB_ROLLFORWARD_OPTIONS_DPGROUP;
		
		    FormLayout layout = new FormLayout();
		    partitionGroup.setLayout(layout);
		    partitionGroup.setLayoutData(partitionGroupData);
		    partitionGroup.setText(title);
		    partitionWidget = new PartitionWidget(partitionGroup, toolkit,rollForwardInput);
		    partitionWidget.setDescription(instructions);
		    // The partition widget is configured before constructWidget builds it: an empty
		    // partition selection is not an error, and ordering is off.
		    partitionWidget.setSelectionInstructions("");
		    partitionWidget.setIsNoneSelectedAnError(false);
		    partitionWidget.setAllowOrder(false);
		    partitionWidget.constructWidget();
		    toolkit.adapt(partitionGroup);
		    // Partitions are offered only when rolling forward to the end of logs; otherwise the
		    // group stays hidden until widgetSelected shows it.
		    if (!rollForwardInput.getEndOfLogs()){
			partitionGroup.setVisible(false);
		    }
		}
		
		// Runs last, once the preset type has set the radio buttons. It touches the move buttons
		// only when the tablespace radio is selected, and that radio can be selected only when the
		// tablespace group exists.
		setMoveButtonState();

		// Registers this page with the shared input so the input holds a reference to it.
		rollForwardInput.setRollforwardOptionPagePage(this);
	}
	
	/**
	 * creates the move and the right and left side tree within tablespaceGroup
	 */
	public void createTableSpacesGroup(){
		// The group is attached below the selection group and stretches across the full form
		// width.
		tablespaceGroup = new Group(form.getBody(), SWT.NONE);
		FormData tbspGData = new FormData();
		tbspGData.top = new FormAttachment(selectionGroup, 15);
		tbspGData.right = new FormAttachment(100, 0);
		tbspGData.left = new FormAttachment(0, 0);
		FormLayout tbspGLayout = new FormLayout();
		tablespaceGroup.setLayout(tbspGLayout);
		tablespaceGroup.setLayoutData(tbspGData);
		tablespaceGroup.setText(IAManager.DB_ROLLFORWARD_OPTIONS_TBGROUP);

		Label backupTablespaceDetail = toolkit.createLabel(tablespaceGroup, IAManager.DB_ROLLFORWARD_OPTIONS_TBGROUP_DETAIL1,SWT.WRAP);
		FormData backupTablespaceDetailData = new FormData();
		backupTablespaceDetailData.width = 400;
		backupTablespaceDetailData.top = new FormAttachment(0,5);
		backupTablespaceDetailData.left = new FormAttachment(0,5);
		backupTablespaceDetail.setLayoutData(backupTablespaceDetailData);

		Label availableTablespaceLabel = toolkit.createLabel(tablespaceGroup, IAManager.DB_ROLLFORWARD_OPTIONS_TBGROUP_AVAILABLE);
		FormData availableTablespaceData	= new FormData();
		availableTablespaceData.top = new FormAttachment(backupTablespaceDetail,15);
		availableTablespaceData.left = new FormAttachment(0,5);
		availableTablespaceLabel.setLayoutData(availableTablespaceData);	

		Label selectedTablespaceLabel = toolkit.createLabel(tablespaceGroup, IAManager.DB_ROLLFORWARD_OPTIONS_TBGROUP_SELECTED);
		FormData selectedTablespaceData	= new FormData();
		selectedTablespaceData.top = new FormAttachment(backupTablespaceDetail,15);
		// The selected label is offset 250 pixels from the left edge of the available label, which
		// puts it over the right-hand tree.
		selectedTablespaceData.left = new FormAttachment(availableTablespaceLabel,250, SWT.LEFT);
		selectedTablespaceLabel.setLayoutData(selectedTablespaceData);	

		availableTablespacesTree = new Tree( tablespaceGroup, SWT.BORDER | SWT.H_SCROLL | SWT.MULTI | SWT.FULL_SELECTION );
		FormData treeData = new FormData();
		treeData.top = new FormAttachment(availableTablespaceLabel, 5, 1024);
		treeData.left = new FormAttachment(availableTablespaceLabel, 0, SWT.LEFT);
		treeData.height = 100;
		availableTablespacesTree.setHeaderVisible(true);
		TreeColumn nameColumn = new TreeColumn(availableTablespacesTree, SWT.NONE);
		nameColumn.setText(IAManager.DB_BACKUP_INTRO_NAME);
		nameColumn.setWidth(100);
		TreeColumn typeColumn = new TreeColumn(availableTablespacesTree, SWT.NONE);
		typeColumn.setText(IAManager.DB_BACKUP_INTRO_DATA_TYPE);
		typeColumn.setWidth(100);
		
		// Splits the table spaces across the two trees. For example, with all = [A, B, C] and the
		// preset table space B, the available tree gets [A, C] and the selected tree gets [B].
		// With no preset, all three are available.
		LUWTableSpace [] leftTbsps = (LUWTableSpace [])null;
		
		if(tablespace != null){
			Vector<LUWTableSpace> leftTb = new Vector<LUWTableSpace>(0);
			for(int i=0; i<allTablespaces.length; i++){
				// Matching uses equals, so every entry equal to the preset table space is left out
				// of the available tree.
				if(!allTablespaces[i].equals(tablespace)){
					leftTb.add(allTablespaces[i]);
				}
			}
			
			Object [] spaces = leftTb.toArray();
			LUWTableSpace [] tempTbsps = new LUWTableSpace[spaces.length];
			for(int j=0; j<spaces.length; j++){
				tempTbsps[j] = (LUWTableSpace)spaces[j];
			}
			leftTbsps = Arrays.copyOf(tempTbsps, tempTbsps.length);
		}else{
			leftTbsps = Arrays.copyOf(allTablespaces, allTablespaces.length);
		}
		
		buildTreeItemsFromTsps(availableTablespacesTree, leftTbsps);
		
		availableTablespacesTree.setLayoutData(treeData);
		// The radio buttons have just been created and are unselected at this point, so the trees
		// and move buttons start disabled. The 'T' branch of setDefaultValuesforArchiveLoggingType
		// enables them later.
		availableTablespacesTree.setEnabled(tablespaceButton.getSelection());

		moveRightButton = toolkit.createButton(tablespaceGroup, " >  ", SWT.PUSH);
		FormData rightData = new FormData();
		rightData.left = new FormAttachment(availableTablespacesTree, 5, SWT.RIGHT);
		rightData.top = new FormAttachment(availableTablespacesTree, 0, SWT.TOP);
		moveRightButton.setLayoutData(rightData);
		moveRightButton.setEnabled(tablespaceButton.getSelection());

		moveAllRightButton = toolkit.createButton(tablespaceGroup, ">> ", SWT.PUSH);
		FormData allRightData = new FormData();
		allRightData.left = new FormAttachment(moveRightButton, 0, SWT.LEFT);
		allRightData.right = new FormAttachment(moveRightButton, 0, SWT.RIGHT);
		allRightData.top = new FormAttachment(moveRightButton, 5, SWT.BOTTOM);
		moveAllRightButton.setLayoutData(allRightData);
		moveAllRightButton.setEnabled(tablespaceButton.getSelection());

		moveLeftButton = toolkit.createButton(tablespaceGroup, " <  ", SWT.PUSH);
		FormData leftData = new FormData();
		leftData.left = new FormAttachment(moveAllRightButton, 0, SWT.LEFT);
		leftData.right = new FormAttachment(moveAllRightButton, 0, SWT.RIGHT);
		leftData.top = new FormAttachment(moveAllRightButton, 5, SWT.BOTTOM);
		moveLeftButton.setLayoutData(leftData);
		moveLeftButton.setEnabled(tablespaceButton.getSelection());

		moveAllLeftButton = toolkit.createButton(tablespaceGroup, "<< ", SWT.PUSH);
		FormData allLeftData = new FormData();
		allLeftData.left = new FormAttachment(moveLeftButton, 0, SWT.LEFT);
		allLeftData.right = new FormAttachment(moveLeftButton, 0, SWT.RIGHT);
		allLeftData.top = new FormAttachment(moveLeftButton, 5, SWT.BOTTOM);
		moveAllLeftButton.setLayoutData(allLeftData);	
		moveAllLeftButton.setEnabled(tablespaceButton.getSelection());

		moveRightButton.addSelectionListener(this);
		moveAllRightButton.addSelectionListener(this);
		moveLeftButton.addSelectionListener(this);
		moveAllLeftButton.addSelectionListener(this);

		selectedTablespacesTree = new Tree( tablespaceGroup, SWT.BORDER | SWT.H_SCROLL | SWT.MULTI | SWT.FULL_SELECTION );
		FormData selTreeData = new FormData();
		// The selected tree shares the top and bottom edges of the available tree, so both lists
		// are the same height.
		selTreeData.top = new FormAttachment(availableTablespacesTree, 0, SWT.TOP);
		selTreeData.left = new FormAttachment(moveRightButton, 5, SWT.RIGHT);
		selTreeData.bottom = new FormAttachment(availableTablespacesTree, 0, 1024);
		selectedTablespacesTree.setHeaderVisible(true);
		TreeColumn selNameColumn = new TreeColumn(selectedTablespacesTree, SWT.NONE);
		selNameColumn.setText(IAManager.DB_BACKUP_INTRO_NAME);
		selNameColumn.setWidth(100);
		TreeColumn selTypeColumn = new TreeColumn(selectedTablespacesTree, SWT.NONE);
		selTypeColumn.setText(IAManager.DB_BACKUP_INTRO_DATA_TYPE);
		selTypeColumn.setWidth(100);

		selectedTablespacesTree.setLayoutData(selTreeData);
		selectedTablespacesTree.setEnabled(tablespaceButton.getSelection());

		if(tablespace != null){
			buildTreeItemsFromTsps(selectedTablespacesTree, new LUWTableSpace [] {tablespace});
		}
		
		// The error marker starts visible. It is hidden by the 'T' preset and then toggled by
		// validateInput.
		selectedTablespaceErrorDecorator = new ControlDecoration(selectedTablespaceLabel, SWT.LEFT);
		Image m_selectedTBTreeDecImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		selectedTablespaceErrorDecorator.setImage(m_selectedTBTreeDecImage);
		selectedTablespaceErrorDecorator.setDescriptionText(IAManager.DB_ROLLFORWARD_OPTIONS_TABLESPACE_SELECTED_DESC);
		selectedTablespaceErrorDecorator.show();
		
		toolkit.adapt(tablespaceGroup);
	}
	
	/**
	 * Applies the preset roll-forward type. 'D' selects the whole database and hides the table
	 * space group. 'T' selects table spaces only when the group exists, enables its controls and
	 * copies the selected tree into the input. Any other value leaves both radio buttons
	 * unselected. The 'T' branch does not call setEntireDB.
	 */
	public void setDefaultValuesforArchiveLoggingType(){
		if(rollForwardInput.getRollforwardType() == 'D'){
			databaseButton.setSelection(true);
			rollForwardInput.setEntireDB(true);
			tablespaceButton.setSelection(false);
			if(tablespaceGroup != null)
				tablespaceGroup.setVisible(false);
		}else if(rollForwardInput.getRollforwardType() == 'T' && tablespaceGroup != null){
			databaseButton.setSelection(false);
			tablespaceButton.setSelection(true);
			tablespaceGroup.setVisible(true);
			selectedTablespaceErrorDecorator.hide();
			availableTablespacesTree.setEnabled(tablespaceButton.getSelection());
			moveRightButton.setEnabled(tablespaceButton.getSelection());
			moveAllRightButton.setEnabled(tablespaceButton.getSelection());
			moveLeftButton.setEnabled(tablespaceButton.getSelection());
			moveAllLeftButton.setEnabled(tablespaceButton.getSelection());
			selectedTablespacesTree.setEnabled(tablespaceButton.getSelection());

			// Keeps the input in step with the selected tree, which at this point holds at most
			// the preset table space.
			rollForwardInput.setSelectedTableSpaces(getTableSpacesFromTree(selectedTablespacesTree));
		}
	}
	
	/**
	 * takes an each LUWTableSpace array and transforms them into an array of TreeItem array
	 * @param tsps LUWTableSpace array to be converted to a TreeItem array
	 */
	public TreeItem [] buildTreeItemsFromTsps(Tree parent, LUWTableSpace [] tsps){
		// Items are appended after any existing items in parent. An empty array adds nothing and
		// returns an empty array.
		TreeItem [] items = new TreeItem[tsps.length];
		
		for(int i=0; i<tsps.length; i++){
			items[i] = new TreeItem(parent, SWT.NONE);
			// Column order matches the tree headers: name first, then the table space type's name.
			items[i].setText(new String [] {tsps[i].getName(), tsps[i].getTablespaceType().getName()});
			// The table space object is stored on the item so that getTableSpacesFromTreeItems can
			// recover it without looking it up by name.
			items[i].setData(tsps[i]);
		}
		
		return items;
	}
	
	/**
	 * takes the items of a Tree and transforms them in to an array of LUWTableSpace objects
	 * @param parent the tree whose items are transformed into tablespaces
	 * @return an array of tablespaces
	 */
	public LUWTableSpace [] getTableSpacesFromTree(Tree parent){
		return getTableSpacesFromTreeItems(parent.getItems());
	}
	
	/**
	 * takes an array of TreeItem and transforms them into an array of LUWTableSpace objects
	 * @param items the items to turn into LUWTableSpaces
	 * @return an array of tablespaces
	 */
	public LUWTableSpace [] getTableSpacesFromTreeItems(TreeItem [] items){
		LUWTableSpace [] tableSpaces = (LUWTableSpace [])null;
		tableSpaces = new LUWTableSpace[items.length];
		for(int i=0; i<items.length; i++){
			// Relies on every item having been made by buildTreeItemsFromTsps. An item whose data
			// is not an LUWTableSpace would throw ClassCastException here.
			tableSpaces[i] = (LUWTableSpace)items[i].getData();
		}
		return tableSpaces;
	}
	
	/**
	 * Moves TreeItem structure from the array of TreeItems over to a secondary Tree
	 * @param fromTree The tree that the tree items are moving from
	 * @param toTree The tree that the tree items are moving to
	 * @param selected The TreeItems being moved
	 */
	private void moveTreeItemsTsps(Tree fromTree, Tree toTree, TreeItem [] selected){
			// The new items are built in the target tree before the originals are disposed,
			// because their data cannot be read once an SWT item is disposed. Moved items land
			// after the target tree's existing items, in the order of the given array.
			buildTreeItemsFromTsps(toTree, getTableSpacesFromTreeItems(selected));
		
		for(int j=0; j<selected.length; j++){
			selected[j].dispose();
		}
	}
	
	/**
	 * When more than one tablespace is selected, returns all selected tablespaces to the
	 * available tablespaces list.
	 */
	public void deselectTableSpaces(){
		// A single selected table space stays where it is; with two or more, every selected one
		// goes back to the available tree, and the input and the error marker are updated.
		if(selectedTablespacesTree.getItems().length > 1){
			moveTreeItemsTsps(selectedTablespacesTree,availableTablespacesTree,selectedTablespacesTree.getItems());
			rollForwardInput.setSelectedTableSpaces(getTableSpacesFromTree(selectedTablespacesTree));
			validateInput();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {}

	/**
	 * Only the radio buttons and the four move buttons have this page as a listener, so the event
	 * widget is always a Button. Its parent group decides which block runs. SWT also sends a
	 * selection event to a radio button when it becomes deselected, which is why each branch
	 * checks getSelection().
	 */
	public void widgetSelected(SelectionEvent e) {
		Control c = (Control)e.widget;
		Composite comp = c.getParent();	 

		Group currGroup = null;
		if (comp instanceof Group)
			currGroup = (Group)comp;

		
		if(currGroup != null){
			// this checks to see whether the database button was selected
		    if (currGroup.equals(selectionGroup)){
                Button b = (Button) c;
                	// Rolling forward the whole database lets the partition widget filter by
                	// partition groups; its options are rebuilt and the input is told about the
                	// change.
                	if (b.equals(databaseButton) && b.getSelection()) {
                		rollForwardInput.setEntireDB(true);
                		
                		if(rollForwardInput.isPartitioned()){
                			rollForwardInput.getInstanceModel().updateInstance();
                			partitionWidget.setAllowFilterByPartitionGroups(true);
                			partitionWidget.buildComboSelectionOptions();
                			partitionWidget.getPartViewer().refresh();
                			rollForwardInput.updated();
                		}
                	}

                	// this part checks to see if tablespace button is selected
                	if (b.equals(tablespaceButton) && b.getSelection()){
                		rollForwardInput.setEntireDB(false);
                		// tablespaceGroup is non-null here, because the tablespace radio is
                		// disabled when the input has no table spaces.
                		tablespaceGroup.setVisible(true) ; 
                		availableTablespacesTree.setEnabled(tablespaceButton.getSelection());
                		moveRightButton.setEnabled(tablespaceButton.getSelection());
                		moveAllRightButton.setEnabled(tablespaceButton.getSelection());
                		moveLeftButton.setEnabled(tablespaceButton.getSelection());
                		moveAllLeftButton.setEnabled(tablespaceButton.getSelection());
            			selectedTablespacesTree.setEnabled(tablespaceButton.getSelection());
            			
            			rollForwardInput.setSelectedTableSpaces(getTableSpacesFromTree(selectedTablespacesTree));
                		
                		
                		// Table space mode turns off filtering by partition groups. The partition
                		// group is shown only when rolling forward to the end of logs.
                		if (rollForwardInput.isPartitioned() && rollForwardInput.getEndOfLogs()){
                			partitionGroup.setVisible(true);
                			partitionWidget.setAllowFilterByPartitionGroups(false);		
                			partitionWidget.buildComboSelectionOptions();
                			partitionWidget.getPartViewer().refresh();
                		}
                	}else{
                		// This else is paired with the tablespace test, so it runs both when the
                		// database radio is chosen and on the tablespace radio's deselection
                		// event. In either case it hides the table space group and shows
                		// partitions only for end-of-logs.
                		if(rollForwardInput.isPartitioned()){
                			if(rollForwardInput.getEndOfLogs())
                				partitionGroup.setVisible(true);
                			else
                				partitionGroup.setVisible(false);
                		}
                		
                		// Guarded because the group does not exist when the input has no table
                		// spaces.
                		if(rollForwardInput.getTableSpaces() != null)
                			tablespaceGroup.setVisible(false);
                	}
		    }
			
		    if (currGroup.equals(tablespaceGroup)){
	                Button b = (Button) c;
	                if (b != null) {
	            		if (b.equals(moveRightButton)){

	                		TreeItem [] selection = (TreeItem [])null;
	            			// In partitioned end-of-logs mode only one table space may be
	            			// selected, so only the first highlighted item moves. For example,
	            			// highlighting A, C and D moves only A.
	            			if(rollForwardInput.isPartitioned() && rollForwardInput.getEndOfLogs() && availableTablespacesTree.getSelection().length > 0){
    	            			selection = new TreeItem[1];
    	            			selection[0] = availableTablespacesTree.getSelection()[0];
	            			} else {
	                			selection = availableTablespacesTree.getSelection();
	            			}

	                		moveTreeItemsTsps(availableTablespacesTree,selectedTablespacesTree,selection);
	                	}else if (b.equals(moveAllRightButton)){
	                		moveTreeItemsTsps(availableTablespacesTree,selectedTablespacesTree, availableTablespacesTree.getItems());
	                	}else if (b.equals(moveLeftButton)){
	                		moveTreeItemsTsps(selectedTablespacesTree,availableTablespacesTree, selectedTablespacesTree.getSelection());
	                	}else if (b.equals(moveAllLeftButton)){
	                		moveTreeItemsTsps(selectedTablespacesTree,availableTablespacesTree, selectedTablespacesTree.getItems());
	                	}	
	                
	                
	                	// After any move, the input's selected list is rebuilt from the selected
	                	// tree, in the order the tree shows.
	                	rollForwardInput.setSelectedTableSpaces(getTableSpacesFromTree(selectedTablespacesTree));
	                	
	                	if(rollForwardInput.isPartitioned()){
	                		partitionWidget.getPartViewer().refresh();
	                	}
	                }
		    }
		    
		    // Runs after a move so that single-selection mode can swap which of the two move
		    // buttons is enabled.
		    setMoveButtonState();
		}
		validateInput();
	}


	public void modifyText(ModifyEvent e) {
	}
	
	/**
	 * checks whether at least one tablespace is selected when rolling forward tablespaces
	 * and whether any partition is operated on
	 */
	public void validateInput() {
		// Only a table space roll forward with ARCHIVE logging needs a selected table space; in
		// every other case the error marker is left as it was.
		if (!rollForwardInput.getEntireDB() && rollForwardInput.getLoggingType().equals("ARCHIVE")) {
			 LUWTableSpace[] tablespace = (LUWTableSpace[]) null;
			 tablespace = getTableSpacesFromTree(selectedTablespacesTree);
		     boolean tablespaceValid = false;
			 tablespaceValid = tablespace.length >= 1;
		     if (!tablespaceValid) {
				  selectedTablespaceErrorDecorator.show();
			 }else{
				  selectedTablespaceErrorDecorator.hide();
			}
	    }

			if(rollForwardInput.isPartitioned()){
				if (partitionWidget.getInstanceModel().getNumOperatedOn() >= 1){
					validatedOnce = true;
				} else {
					validatedOnce = false;
				}
			}
			if(!validatedOnce)
				validatedOnce = true;
		}

	/**
	 * Returns null when the database is not partitioned, because the group is created only in that
	 * case.
	 */
	public Group getPartitionGroup(){
		return this.partitionGroup;
	}
	
	/**
	 * sets the state of the move buttons when the availableTablespacesTree has changed.
	 */
	public void setMoveButtonState(){
		if (tablespaceButton.getSelection()){
			// In partitioned end-of-logs mode the selection is limited to one table space. The
			// move-all buttons are hidden, and exactly one of the single-move buttons is enabled.
			// For example, with the selected tree empty and [A, C] available, '>' is enabled and A
			// is pre-highlighted. After pressing it the selected tree is [A], so '<' is enabled
			// and A is highlighted for moving back.
			if(rollForwardInput.isPartitioned() && rollForwardInput.getEndOfLogs()){
				moveAllLeftButton.setVisible(false);
				moveAllRightButton.setVisible(false);

				LUWTableSpace [] selectedTBS = getTableSpacesFromTree(selectedTablespacesTree);
				if(selectedTBS != null && selectedTBS.length > 0){
					moveLeftButton.setEnabled(true);
					moveRightButton.setEnabled(false);
					// The top item of the selected tree is highlighted so that '<' has something
					// to move without the user picking it first. The available tree is cleared so
					// that no stale highlight remains.
					selectedTablespacesTree.setSelection(selectedTablespacesTree.getTopItem());
					availableTablespacesTree.deselectAll();
				}else{
					moveLeftButton.setEnabled(false);
					moveRightButton.setEnabled(true);
					availableTablespacesTree.setSelection(availableTablespacesTree.getTopItem());
				}
			}else{	    
				// Outside single-selection mode, all four buttons are visible and both single-move
				// buttons stay enabled, even when the tree they move from is empty.
				moveAllLeftButton.setVisible(true);
				moveAllRightButton.setVisible(true);
				moveLeftButton.setEnabled(true);
				moveRightButton.setEnabled(true);
			}
		}
	}
 }
