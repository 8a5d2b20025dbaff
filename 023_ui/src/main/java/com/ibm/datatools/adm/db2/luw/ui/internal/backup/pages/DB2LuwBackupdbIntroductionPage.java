/*
 * Builds the first page of the backup task: a form that shows database details taken from the
 * BackupTAInput, a radio choice between backing up the whole database or chosen tablespaces, and
 * two trees with move buttons for picking tablespaces. The constructor stores the input and calls
 * fillBody, which builds the widgets, leaves system temporary tablespaces out of the available
 * tree, and then sets visibility by logging type. Every button event goes through widgetSelected,
 * which writes the entire-database flag and the chosen tablespaces back into the shared input. For
 * partitioned databases it also refreshes the partition viewer of the image page, then calls
 * validateInput to show or hide the error decoration. Each tree item carries its LUWTableSpace as
 * data, so the selected tree's contents are what get written back to the input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.backup.BackupTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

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
 * The DB2LuwBackupdbIntroductionPage is the first page which allows you to
 * choose backup type - entire db or tablespace - and the tablespaces to back up.
 */
public class DB2LuwBackupdbIntroductionPage extends AbstractGUIElement implements SelectionListener, ModifyListener{

	/**
	 * Returns the copyright notice.
	 */
	public static String copyright() {
	    return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Shared task input; every choice made on this page is written back to it through setEntireDB
	 * and setTableSpaces.
	 */
	private BackupTAInput m_input=null;
	/**
	 * Tablespace the task was opened on, if any; when set it starts in the selected tree and is
	 * left out of the available tree.
	 */
	private LUWTableSpace m_tablespace=null;
	private Database m_database=null;
	/**
	 * All tablespaces of the database; stays null when the database is not an LUWDatabase. It is
	 * also the list handed to the input when the entire-database radio is chosen, before any
	 * filtering.
	 */
	private LUWTableSpace m_allTbsps[]=null;
	

	/**
	 * Owned by this page and disposed together with the form by the dispose listener added in
	 * fillBody.
	 */
	private FormToolkit m_toolkit;
	private Form m_form;
	private Group m_dbDetailsGroup;
	private Group m_backupSelectionGroup;
	private Group m_backupTablespaceGroup;
	
    private Button m_backupDatabaseButton;
	private Button m_backupTablespaceButton;
	/**
	 * Both trees have a name column and a type column, and each item keeps its tablespace as data
	 * so moves and reads go back to the model objects.
	 */
	private Tree m_availableTBTree;
	private Tree m_selectedTBTree;
	
	private Button m_rightButton;
	private Button m_allRightButton;
	private Button m_leftButton;
	private Button m_allLeftbutton;
	

	/**
	 * Error marker beside the selected-tablespaces label, shown by validateInput when tablespace
	 * backup is chosen but nothing is selected.
	 */
	private ControlDecoration m_selectedTBTreeDec;
	private boolean m_validatedOnce=false;

	public DB2LuwBackupdbIntroductionPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		super();
		// The cast requires the task input to be a BackupTAInput, and it must be stored before
		// fillBody runs because fillBody reads every detail from it.
		m_input=(BackupTAInput)input;
		fillBody(p_composite);
	}
	
	/**
	 * build the GUI
	 * 
	 */
	public void fillBody(Composite p_composite) {

		// Base gap in pixels; groups and label blocks are set 3*spacing = 15 pixels apart.
		int spacing =5;		
		
		m_database =m_input.getDatabase();
		m_tablespace=m_input.getTableSpace();
        
		// Only an LUWDatabase gives a tablespace list here; for any other database m_allTbsps
		// stays null.
		if(m_database instanceof LUWDatabase)
        {
        	m_allTbsps=(LUWTableSpace[])((LUWDatabase)m_database).getTablespaces().toArray();
        }
		
		m_toolkit = new FormToolkit(p_composite.getDisplay());
		m_form = m_toolkit.createForm(p_composite);
		// Disposing the toolkit with the form frees its resources at the same time as the page's
		// widgets.
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new FormLayout());
		m_form.setText(IAManager.DB_BACKUP_INTRO_HEADING);
		m_toolkit.decorateFormHeading(m_form);
		
		Label detail1 = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_BACKUP_INTRO_DETAILS, SWT.WRAP);
		FormData detail1Data = new FormData();
		// A fixed 400-pixel width makes the SWT.WRAP label break into lines instead of stretching
		// the form.
		detail1Data.width=400;
		detail1Data.top = new FormAttachment(0,0);
		detail1Data.left = new FormAttachment(0,0);
		detail1.setLayoutData(detail1Data);
		
		/*
		 * Group - database details
		 */
		m_dbDetailsGroup = new Group(m_form.getBody(),SWT.WRAP);
		FormData dbDetailsGData = new FormData();
		
		dbDetailsGData.top=new FormAttachment(detail1,3*spacing);
		dbDetailsGData.right=new FormAttachment(100,0);
		dbDetailsGData.left=new FormAttachment(0,0);
		
		FormLayout dbDetailsGLayout = new FormLayout();
		m_dbDetailsGroup.setLayout(dbDetailsGLayout);
		m_dbDetailsGroup.setLayoutData(dbDetailsGData);
		m_dbDetailsGroup.setText(IAManager.DB2LuwBackupdbIntroductionPage_DatabaseDetails);
		
		/*
		 * Database details	
		 */
		Label dbLabel = m_toolkit.createLabel(m_dbDetailsGroup, IAManager.DB_BACKUP_INTRO_DATABASE_LABEL + " "
		+ (m_input.getInstanceName() != null ? m_input.getInstanceName() + "-" + m_input.getDatabaseName() : m_input.getDatabaseName()));
		
		FormData dbData = new FormData();
		dbData.top = new FormAttachment(detail1,spacing);
		dbData.left = new FormAttachment(0,spacing);
		dbLabel.setLayoutData(dbData);
		
		Label dbStateLabel = m_toolkit.createLabel(m_dbDetailsGroup, IAManager.DB_BACKUP_INTRO_DBSTATE_LABEL + " "			
				 + m_input.getDBState());
		
		FormData dbStateData = new FormData();
		dbStateData.top = new FormAttachment(dbLabel,spacing);
		dbStateData.left = new FormAttachment(0,spacing);
		dbStateLabel.setLayoutData(dbStateData);
		
		Label lastBackupLabel = m_toolkit.createLabel(m_dbDetailsGroup,  IAManager.DB_BACKUP_INTRO_LASTBACKUP_LABEL + " "
					 + m_input.getLastBackup());
		
		FormData lastBackupData = new FormData();
		lastBackupData.top = new FormAttachment(dbStateLabel,3*spacing);
		lastBackupData.left = new FormAttachment(0,spacing);
		lastBackupLabel.setLayoutData(lastBackupData);
		
		Label autoDBLabel = m_toolkit.createLabel(m_dbDetailsGroup,  IAManager.DB_BACKUP_INTRO_AUTODBBACKUP_LABEL + " "
					 + m_input.getAutoDBBackup());
		
		FormData autoDBData = new FormData();
		autoDBData.top = new FormAttachment(lastBackupLabel,spacing);
		autoDBData.left = new FormAttachment(0,spacing);
		autoDBLabel.setLayoutData(autoDBData);
		
		Label loggingTypeLabel = m_toolkit.createLabel(m_dbDetailsGroup,  IAManager.DB_BACKUP_INTRO_LOGTYPE_LABEL + " "
					 + m_input.getLoggingType() );
		
		FormData loggingTypeData = new FormData();
		loggingTypeData.top = new FormAttachment(autoDBLabel,3*spacing);
		loggingTypeData.left = new FormAttachment(0,spacing);
		loggingTypeLabel.setLayoutData(loggingTypeData);
		
		Label onlineLabel = m_toolkit.createLabel(m_dbDetailsGroup,  IAManager.DB_BACKUP_INTRO_ONLINEBACKUP_LABEL + " "
			 + m_input.getOperationType());
		FormData onlineData = new FormData();
		onlineData.top = new FormAttachment(loggingTypeLabel,spacing);
		onlineData.left = new FormAttachment(0,spacing);	
		onlineLabel.setLayoutData(onlineData);
		
		Label tablespaceLabel = m_toolkit.createLabel(m_dbDetailsGroup,  IAManager.DB_BACKUP_INTRO_TBBACKUP_LABEL + " "
					 + m_input.getOperationType());
		
		FormData tablespaceData = new FormData();
		tablespaceData.top = new FormAttachment(onlineLabel,spacing);
		tablespaceData.left = new FormAttachment(0,spacing);
		// Attaching the last label to the group bottom gives the group a 15-pixel bottom margin
		// and fixes its height.
		tablespaceData.bottom = new FormAttachment(100,-3*spacing);
		tablespaceLabel.setLayoutData(tablespaceData);
		
		// Adapting the group applies the toolkit's form colours to a plain SWT Group.
		m_toolkit.adapt(m_dbDetailsGroup);
		
		
		/*
		 * Group - backup selection
		 */
		m_backupSelectionGroup = new Group(m_form.getBody(),SWT.NONE);
		FormData backupSelectionGData = new FormData();
		
		backupSelectionGData.top=new FormAttachment(m_dbDetailsGroup,3*spacing);
		backupSelectionGData.right=new FormAttachment(100,0);
		backupSelectionGData.left=new FormAttachment(0,0);
		
		FormLayout backupSelectionGLayout = new FormLayout();
		m_backupSelectionGroup.setLayout(backupSelectionGLayout);
		m_backupSelectionGroup.setLayoutData(backupSelectionGData);
		m_backupSelectionGroup.setText(IAManager.DB2LuwBackupdbIntroductionPage_TypeOfBackup);
		
		
		/*
		 * Information Details	
		 */
		Label backupSelectionDetail = m_toolkit.createLabel(m_backupSelectionGroup,
				IAManager.DB_BACKUP_INTRO_SELECTIONGP_LABEL);
		
		FormData backupSelectionDetailData = new FormData();
		// Attached to the top edge of the group itself, so the hint sits just inside the group
		// frame.
		backupSelectionDetailData.top = new FormAttachment(m_backupSelectionGroup,spacing,SWT.TOP);
		backupSelectionDetailData.left = new FormAttachment(0,spacing);
		backupSelectionDetail.setLayoutData(backupSelectionDetailData);
		
		/*
		 * Radio Buttons	
		 */
		m_backupDatabaseButton = m_toolkit.createButton(m_backupSelectionGroup,
				IAManager.DB_BACKUP_INTRO_BACKUP_DB_BUTTON, SWT.RADIO);
		FormData entireDbData = new FormData();
		entireDbData.top = new FormAttachment(backupSelectionDetail,3*spacing);
		entireDbData.left = new FormAttachment(0,spacing);
		m_backupDatabaseButton.setLayoutData(entireDbData);
		// Both radio buttons report to widgetSelected, which tells them apart by parent group and
		// by identity.
		m_backupDatabaseButton.addSelectionListener(this);
		
		m_backupTablespaceButton = m_toolkit.createButton(m_backupSelectionGroup,
				IAManager.DB_BACKUP_INTRO_BACKUP_TB_BUTTON, SWT.RADIO);
		FormData tbspBData = new FormData();
		tbspBData.top = new FormAttachment(m_backupDatabaseButton,spacing);
		tbspBData.left = new FormAttachment(0,spacing);	
		m_backupTablespaceButton.setLayoutData(tbspBData);
		m_backupTablespaceButton.addSelectionListener(this);
		
		m_toolkit.adapt(m_backupSelectionGroup);

		/*
		 * Group - tablespaces
		 */
		m_backupTablespaceGroup = new Group(m_form.getBody(),SWT.NONE);
		FormData tbspGData = new FormData();
		
		tbspGData.top=new FormAttachment(m_backupSelectionGroup,3*spacing);
		tbspGData.right=new FormAttachment(100,0);
		tbspGData.left=new FormAttachment(0,0);
		
		FormLayout tbspGLayout = new FormLayout();
		m_backupTablespaceGroup.setLayout(tbspGLayout);
		m_backupTablespaceGroup.setLayoutData(tbspGData);
		m_backupTablespaceGroup.setText(IAManager.DB_BACKUP_INTRO_SELECTIONGP);
		
		
		/*
		 * Tablespace details	
		 */
		Label backupTablespaceDetail = m_toolkit.createLabel(m_backupTablespaceGroup,
				IAManager.DB_BACKUP_INTRO_BACKUP_TB_DETAIL);
		FormData backupTablespaceDetailData = new FormData();
		backupTablespaceDetailData.top = new FormAttachment(0,spacing);
		backupTablespaceDetailData.left = new FormAttachment(0,spacing);
		backupTablespaceDetail.setLayoutData(backupTablespaceDetailData);
		
		Label availableTablespaceLabel = m_toolkit.createLabel(m_backupTablespaceGroup,
				IAManager.DB_BACKUP_INTRO_BACKUP_TB_AVAILABLE);
		FormData availableTablespaceData = new FormData();
		availableTablespaceData.top = new FormAttachment(backupTablespaceDetail,3*spacing);
		availableTablespaceData.left = new FormAttachment(0,spacing);
		availableTablespaceLabel.setLayoutData(availableTablespaceData);
		
		Label selectedTablespaceLabel = m_toolkit.createLabel(m_backupTablespaceGroup,
				IAManager.DB_BACKUP_INTRO_BACKUP_TB_SELECTED);
		FormData selectedTablespaceData = new FormData();
		selectedTablespaceData.top = new FormAttachment(backupTablespaceDetail,3*spacing);
		// Offset 250 pixels from the available label's left edge so it lines up above the selected
		// tree, past the available tree and the move buttons.
		selectedTablespaceData.left = new FormAttachment(availableTablespaceLabel,250,SWT.LEFT);
		selectedTablespaceLabel.setLayoutData(selectedTablespaceData);

		/*
		 * Available tablespace
		 */

		
        if (m_input.isPartitioned()) //Partition check
        	m_availableTBTree = new Tree(m_backupTablespaceGroup, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		else
			m_availableTBTree =new Tree(m_backupTablespaceGroup,SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION );
			
		FormData treeData = new FormData();
		treeData.top = new FormAttachment(availableTablespaceLabel,spacing,SWT.BOTTOM); 
		treeData.left = new FormAttachment(availableTablespaceLabel,0,SWT.LEFT);
        // Fixed height; the selected tree copies this tree's top and bottom, so both lists are 250
        // pixels tall.
        treeData.height = 250;
   		
		m_availableTBTree.setHeaderVisible(true);
	    TreeColumn nameColumn = new TreeColumn(m_availableTBTree, SWT.NONE);
	    nameColumn.setText(IAManager.DB_BACKUP_INTRO_NAME);
	    nameColumn.setWidth(100);
	    TreeColumn typeColumn = new TreeColumn(m_availableTBTree, SWT.NONE);
	    typeColumn.setText(IAManager.DB_BACKUP_INTRO_DATA_TYPE);
	    typeColumn.setWidth(100);
	  
	    // system temporary tablespaces are not offered for backup
	    LUWTableSpace leftTbsps[]=null;
	    // With a preselected tablespace the list is filtered in two steps: drop it by equals into
	    // a Vector and copy that into a typed array, then drop SYSTEM_TEMP entries. Example: 5
	    // tablespaces, one preselected and one SYSTEM_TEMP, give 4 after the first step, counter
	    // 1, and a result of length 3.
	    if(m_tablespace!=null){
	    	Vector <LUWTableSpace> leftTb=new Vector<LUWTableSpace>(0);
	    	for(int i=0;i<m_allTbsps.length;i++){
	    		if(!m_allTbsps[i].equals(m_tablespace))
	    			leftTb.add(m_allTbsps[i]);
	    	}
	    	Object [] spaces=leftTb.toArray();
	    	LUWTableSpace tempTbsps[]= new LUWTableSpace[spaces.length];
	    	int j=0;
	    	while(j<spaces.length){
	    		tempTbsps[j]=(LUWTableSpace)spaces[j];
	    		j++;
	    	}
	    	int counter=0;
	    	for(int i=0;i<tempTbsps.length;i++){
		    	if(tempTbsps[i].getTablespaceType().getName().equals("SYSTEM_TEMP")){ //$NON-NLS-1$
		    		counter++;
		    	}	
	      	}
	    	// Counting first sizes the array exactly, so the second pass fills every slot and k
	    	// ends equal to its length.
	    	leftTbsps =new LUWTableSpace[tempTbsps.length-counter];
	    	int k=0;
	    	for(int i=0;i<tempTbsps.length;i++){
	    		if(!tempTbsps[i].getTablespaceType().getName().equals("SYSTEM_TEMP")){ //$NON-NLS-1$
	    			leftTbsps[k++]=tempTbsps[i];
	    		}
	    	}
	    }else{
	      	// Without a preselected tablespace the same count-then-copy filter runs on the full
	      	// list; if m_allTbsps is null, leftTbsps stays null and the tree gets no items.
	      	int counter=0;
	      	if(m_allTbsps != null){
		      	for(int i=0;i<m_allTbsps.length;i++){
			    	if(m_allTbsps[i].getTablespaceType().getName().equals("SYSTEM_TEMP")){ //$NON-NLS-1$
			    		counter++;
			    	}	
		      	}
		      	leftTbsps =new LUWTableSpace[m_allTbsps.length-counter];
		      	int k=0;
		      	for(int i=0;i<m_allTbsps.length;i++){
		      		if(!m_allTbsps[i].getTablespaceType().getName().equals("SYSTEM_TEMP")){ //$NON-NLS-1$
		      			leftTbsps[k++]=m_allTbsps[i];
		      		}
		      	}
	      	}
	    }
		buildTreeItemsFromTsps(m_availableTBTree, leftTbsps);

        m_availableTBTree.setLayoutData(treeData);
        // No radio button has been selected yet at this point, so the tree and the move buttons
        // start disabled unless the archive-logging defaults below enable them.
        m_availableTBTree.setEnabled(m_backupTablespaceButton.getSelection());
		
        m_rightButton = m_toolkit.createButton(m_backupTablespaceGroup,">", SWT.PUSH); //$NON-NLS-1$
        FormData rightData = new FormData();
        rightData.left=new FormAttachment(m_availableTBTree,spacing,SWT.RIGHT);
        rightData.top=new FormAttachment(m_availableTBTree,0,SWT.TOP);
        m_rightButton.setLayoutData(rightData);
        m_rightButton.setEnabled(m_backupTablespaceButton.getSelection());
        
        
		
        m_allRightButton = m_toolkit.createButton(m_backupTablespaceGroup,">>", SWT.PUSH); //$NON-NLS-1$
        FormData allRightData = new FormData();
        // Each lower move button takes its left and right edges from the button above, so the
        // column of four shares the width of the ">" button.
        allRightData.left=new FormAttachment(m_rightButton,0,SWT.LEFT);
        allRightData.right=new FormAttachment(m_rightButton,0,SWT.RIGHT);
        allRightData.top=new FormAttachment(m_rightButton,spacing,SWT.BOTTOM);
        m_allRightButton.setLayoutData(allRightData);
        m_allRightButton.setEnabled(m_backupTablespaceButton.getSelection());

        m_leftButton = m_toolkit.createButton(m_backupTablespaceGroup,"<", SWT.PUSH); //$NON-NLS-1$
        FormData leftData = new FormData();
        leftData.left=new FormAttachment(m_allRightButton,0,SWT.LEFT);
        leftData.right=new FormAttachment(m_allRightButton,0,SWT.RIGHT);
        leftData.top=new FormAttachment(m_allRightButton,spacing,SWT.BOTTOM);
        m_leftButton.setLayoutData(leftData);
        m_leftButton.setEnabled(m_backupTablespaceButton.getSelection());
        
        m_allLeftbutton = m_toolkit.createButton(m_backupTablespaceGroup,"<<", SWT.PUSH); //$NON-NLS-1$
        FormData allLeftData = new FormData();
        allLeftData.left=new FormAttachment(m_leftButton,0,SWT.LEFT);
        allLeftData.right=new FormAttachment(m_leftButton,0,SWT.RIGHT);
        allLeftData.top=new FormAttachment(m_leftButton,spacing,SWT.BOTTOM);
        m_allLeftbutton.setLayoutData(allLeftData);
        m_allLeftbutton.setEnabled(m_backupTablespaceButton.getSelection());
        
		m_rightButton.addSelectionListener(this);
        m_allRightButton.addSelectionListener(this);
        m_leftButton.addSelectionListener(this);
        m_allLeftbutton.addSelectionListener(this);
        
        m_selectedTBTree=new Tree(m_backupTablespaceGroup,SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		FormData selTreeData = new FormData();
		selTreeData.top = new FormAttachment(m_availableTBTree, 0,SWT.TOP);
		// The selected tree sits to the right of the move-button column, and its top and bottom
		// come from the available tree.
		selTreeData.left = new FormAttachment(m_rightButton,spacing,SWT.RIGHT);
		selTreeData.bottom = new FormAttachment(m_availableTBTree,0,SWT.BOTTOM);
		m_selectedTBTree.setHeaderVisible(true);
		
        TreeColumn selNameColumn = new TreeColumn(m_selectedTBTree, SWT.NONE);
        selNameColumn.setText(IAManager.DB_BACKUP_INTRO_NAME);
        selNameColumn.setWidth(100);
        TreeColumn selTypeColumn = new TreeColumn(m_selectedTBTree, SWT.NONE);
        selTypeColumn.setText(IAManager.DB_BACKUP_INTRO_DATA_TYPE);
        selTypeColumn.setWidth(100);
        m_selectedTBTree.setLayoutData(selTreeData);
        
        
        // The decoration is attached to the label, not the tree, and uses its description text as
        // the hover message when validateInput shows it.
        m_selectedTBTreeDec = new ControlDecoration(selectedTablespaceLabel, SWT.LEFT);
        Image m_selectedTBTreeDecImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
        
        m_selectedTBTreeDec.setImage(m_selectedTBTreeDecImage);
        m_selectedTBTreeDec.setDescriptionText(IAManager.DB_BACKUP_INTRO_BACKUP_TB_SELECTION);
		
		m_selectedTBTree.setEnabled(m_backupTablespaceButton.getSelection());

		// The preselected tablespace was filtered out of the available tree above, so it appears
		// in exactly one of the two trees.
		if(m_tablespace!=null){
			buildTreeItemsFromTsps(m_selectedTBTree, new LUWTableSpace []{ m_tablespace});
		}
		
		m_toolkit.adapt(m_backupTablespaceGroup);
	
		/* 
		 * if circular, nothing should be displayed 
		 */

		if (m_input.getDBLoggingType()==19){		 
			    setDefaultValuesforCircularLoggingType();
		 }
		else if (m_input.getDBLoggingType() == 20) { // archive logging
			   setDefaultValuesforArchiveLoggingType();
		}

		//set the states for move buttons. Shall be executed always irrespective of logging type.
		setMoveButtonState();
	}
	
	/** 
	 * This method sets the state of widgets on the page if the recovery model is Circular
	 */
	
	public void setDefaultValuesforCircularLoggingType() {
		//hide the controls 
		m_backupSelectionGroup.setVisible(false);
		// Only the details group remains visible, so the user cannot pick tablespace backup; the
		// entire-database flag in the input is not set by this method.
		m_backupTablespaceGroup.setVisible(false);
		
   		//set the quiesce mode for circular logging
		m_input.setQuiesceDB(14);
	}
	
	/** 
	 * This method sets the state of widgets on the page if the recovery model is Archive
	 */
	public void setDefaultValuesforArchiveLoggingType() 
	{ 
		// Make the entire selection(first part) page visible
		m_backupSelectionGroup.setVisible(true);
		// 'D' checks the database radio and hides the tablespace group; 'T' checks the tablespace
		// radio and shows it; any other value changes neither radio nor group visibility.
		if(m_input.getTypeofBackup()=='D')
		{
			m_backupDatabaseButton.setSelection(true);
			m_input.setEntireDB(true);
			m_backupTablespaceButton.setSelection(false);
			
			//2nd part table space selection page shall not be visible
			m_backupTablespaceGroup.setVisible(false);
		} else if (m_input.getTypeofBackup()=='T') {
			m_backupDatabaseButton.setSelection(false);
			m_backupTablespaceButton.setSelection(true);
			//in this case, the 2nd part shall be visible
			m_backupTablespaceGroup.setVisible(true);
			// The marker starts hidden even if the selected tree is empty; it only appears once
			// validateInput runs after a selection event.
			m_selectedTBTreeDec.hide();
			
			//re-enable the relevant stuff on the page here
			m_availableTBTree.setEnabled(m_backupTablespaceButton.getSelection());
			m_rightButton.setEnabled(m_backupTablespaceButton.getSelection());
			m_allRightButton.setEnabled(m_backupTablespaceButton.getSelection());
			m_leftButton.setEnabled(m_backupTablespaceButton.getSelection());
			m_allLeftbutton.setEnabled(m_backupTablespaceButton.getSelection());
			m_selectedTBTree.setEnabled(m_backupTablespaceButton.getSelection());
			// Seeds the input with whatever the selected tree holds: the preselected tablespace,
			// or an empty array.
			m_input.setTableSpaces(getTableSpacesFromTree(m_selectedTBTree));
		}
	}
	

	
	@Override
	public void update(SQLObject object, boolean b) {
		// Only Database objects are passed to the superclass, and always with the flag true; null
		// and other objects are ignored.
		if((object!=null)&&(object instanceof Database)){
			super.update(object,true);
		}
		
	}
	
	
	
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}
	/**
	 * Handles two types of events
	 * 1. Button select in back up type group
	 * 2. Button select in back tablespace group
	 * @param e The event
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// check with each widget and perform action accordingly.
		Control c=(Control)e.widget;
		// Events are routed by the parent of the widget: the backup-type group or the tablespace
		// group. A widget outside any Group skips the state updates but is still validated.
		Composite comp=c.getParent();
		Group currGroup=null;
		
		if(comp instanceof Group)
			currGroup=(Group)comp;
	
		if(currGroup!=null)
		{
			if(currGroup.equals(m_backupSelectionGroup))
			{
				Button b=(Button)c;
				
				// SWT fires selection events for a radio that becomes unchecked as well as for one
				// that becomes checked, so the getSelection test makes only the checked button
				// act.
				if((b.equals(m_backupDatabaseButton))&&(b.getSelection()))
				{
					m_input.setEntireDB(true);
					// Entire-database backup hands over the unfiltered list, including system
					// temporary tablespaces and the preselected one.
					m_input.setTableSpaces(m_allTbsps);
					if (m_input.isPartitioned()) {
						// The no-argument update covers all partitions; the image page is
						// refreshed only if it has already been created.
						m_input.getInstanceModel().updateInstance(); // Update all the partitions
						DB2LuwBackupdbImagePage backupdbImagePage = m_input.getBackupdbImagePage();
						if (backupdbImagePage != null) {
							backupdbImagePage.getPartitionWidget().getPartViewer().refresh();
						}
					}
				}
				// The else belongs only to this second test, so every event other than the
				// tablespace radio becoming checked, including the database radio's own events,
				// hides the tablespace group.
				if((b.equals(m_backupTablespaceButton))&&(b.getSelection()))
				{
					m_input.setEntireDB(false);
					m_backupTablespaceGroup.setVisible(true);
					m_availableTBTree.setEnabled(m_backupTablespaceButton.getSelection());
					m_rightButton.setEnabled(m_backupTablespaceButton.getSelection());
					m_allRightButton.setEnabled(m_backupTablespaceButton.getSelection());
					m_leftButton.setEnabled(m_backupTablespaceButton.getSelection());
					m_allLeftbutton.setEnabled(m_backupTablespaceButton.getSelection());
					m_selectedTBTree.setEnabled(m_backupTablespaceButton.getSelection());
					// Reading the selected tree again means picks made earlier are restored when
					// the user switches back to tablespace backup.
					LUWTableSpace[] selectedTBS = getTableSpacesFromTree(m_selectedTBTree);
					m_input.setTableSpaces(selectedTBS);
					// The partition model is narrowed only when at least one tablespace is
					// selected; an empty selection leaves it unchanged.
					if (m_input.isPartitioned() && selectedTBS.length > 0) { // Partitioned db. Select table space
						m_input.getInstanceModel().updateInstance(selectedTBS);
						DB2LuwBackupdbImagePage backupdbImagePage = m_input.getBackupdbImagePage();
						if (backupdbImagePage != null) {
							backupdbImagePage.getPartitionWidget().getPartViewer().refresh();
						}
					}
				}else{
						m_backupTablespaceGroup.setVisible(false);
				}
			}
				
			else if(currGroup.equals(m_backupTablespaceGroup))
			{
				// Only the four move buttons are registered as listeners in this group, so the
				// cast to Button holds.
				Button b=(Button)c;

				if(b!=null){
					if(b.equals(m_rightButton))
						moveTreeItems(m_availableTBTree,m_selectedTBTree, m_availableTBTree.getSelection());
					else if(b.equals(m_allRightButton))
						moveTreeItems(m_availableTBTree,m_selectedTBTree, m_availableTBTree.getItems());
					else if(b.equals(m_leftButton))
						moveTreeItems(m_selectedTBTree,m_availableTBTree, m_selectedTBTree.getSelection());
					else if(b.equals(m_allLeftbutton))
						moveTreeItems(m_selectedTBTree,m_availableTBTree, m_selectedTBTree.getItems());
					// After any move the input receives the full contents of the selected tree in
					// tree order, not just the moved items.
					LUWTableSpace[] selectedTBS = getTableSpacesFromTree(m_selectedTBTree);
					m_input.setTableSpaces(selectedTBS);
					if (m_input.isPartitioned() && selectedTBS.length > 0) { // Partitioned db. Select table space
						m_input.getInstanceModel().updateInstance(selectedTBS);
						DB2LuwBackupdbImagePage backupdbImagePage = m_input.getBackupdbImagePage();
						if (backupdbImagePage != null) {
							backupdbImagePage.getPartitionWidget().getPartViewer().refresh();
						}
					}
				}
			}
			// Button states are reset after either group's handling, then the input is told that
			// it changed.
			setMoveButtonState();
			m_input.updated();
		}
		
		// Runs for every event, including those from widgets outside a Group.
		validateInput();
		
	}
	
	public void modifyText(ModifyEvent e) {
	}
    public void validateInput() {	
	//  backup type doesnt need to be validated as the user has to choose one of the
		// two radio buttons. only if tablespace is selected the user has to choose at least
		//one tablespace from the selection box
		if((!m_input.getEntireDB())&&(m_input.getDBLoggingType()==20))
		{
			 
			LUWTableSpace tablespace[] = getTableSpacesFromTree(m_selectedTBTree);
			boolean tablesapceValid = false;
			tablesapceValid =(tablespace.length>=1);

			if (!tablesapceValid)
			{
				m_selectedTBTreeDec.show();
				m_selectedTBTreeDec
				.showHoverText(m_selectedTBTreeDec
						.getDescriptionText());
			} else {
				m_selectedTBTreeDec.hide();
			}
		}
	
			if (!m_validatedOnce) {
				m_validatedOnce = true;
			}
			
	}

	/**
	 * Build TreeItems from tablespaces list and attach them to the parent
	 * 
	 * @param parent Tree parent of the newly built TreeItems
	 * @param tsps Array of table spaces; if it's null, null is returned
	 */
	public TreeItem[] buildTreeItemsFromTsps(Tree parent, LUWTableSpace tsps[]){
		// A null array returns null and adds nothing. Otherwise one item per tablespace is
		// appended after the tree's existing items, with name and type texts and the tablespace as
		// data; an empty array gives an empty result.
		TreeItem[] items = null;
		if (null != tsps){
			items = new TreeItem[tsps.length];
			for(int i=0;i<tsps.length;i++)
			{
				items[i]=new TreeItem(parent,SWT.NONE);
			    items[i].setText(new String[] {tsps[i].getName(),tsps[i].getTablespaceType().getName()});
			    items[i].setData(tsps[i]);
			}
		} else {
			return items;
		}
		return items;
	}

	/**
	 * Gets the table spaces of all items of the parent tree
	 * @param parent 
	 */
	public LUWTableSpace[] getTableSpacesFromTree(Tree parent){
		// The result follows the tree's top-level item order.
		return getTableSpacesFromTreeItems(parent.getItems());
	}

	/**
	 * Gets the LUWTableSpace[] for the array of TreeItems
	 * @param items
	 * @return
	 */
	public LUWTableSpace[] getTableSpacesFromTreeItems(TreeItem [] items){
		LUWTableSpace tableSpaces[]=null;
		tableSpaces=new LUWTableSpace[items.length];
		for(int i=0;i<items.length;i++){
			// Items built by buildTreeItemsFromTsps hold their tablespace as data, which this cast
			// recovers.
			tableSpaces[i]=(LUWTableSpace) items[i].getData();
		}
		return tableSpaces;
	}

	private void moveTreeItems(Tree fromTree, Tree toTree, TreeItem[] selected){
		// The tablespaces must be read from the items before they are disposed, because SWT throws
		// when data is read from a disposed item.
		buildTreeItemsFromTsps(toTree, getTableSpacesFromTreeItems(selected));
		for(int j=0;j<selected.length;j++){
			selected[j].dispose();
		}
	}
	

	private void setMoveButtonState(){	// This is for the initial button state
		// Acts only for a partitioned database in tablespace mode: the move-all buttons are hidden
		// and exactly one of "<" and ">" is enabled, depending on whether the input already holds
		// tablespaces. In every other case button states set elsewhere are kept.
		if(m_input.isPartitioned() && m_backupTablespaceButton.getSelection()){ //Partitioned db
			m_allLeftbutton.setVisible(false);
			m_allRightButton.setVisible(false);

			LUWTableSpace[] selectedTBS = m_input.getTableSpaces();
			if (selectedTBS != null && selectedTBS.length > 0){	//a tablespace is already selected
				m_leftButton.setEnabled(true);
				m_rightButton.setEnabled(false);
				// Preselecting the top selected item lets "<" act on it at once, and clearing the
				// available tree's selection matches ">" being disabled.
				m_selectedTBTree.setSelection(m_selectedTBTree.getTopItem());
				m_availableTBTree.deselectAll();
			}
			else{
				m_leftButton.setEnabled(false);
				m_rightButton.setEnabled(true);
				// Preselecting the top available item lets one click on ">" move a tablespace into
				// the empty selected tree.
				m_availableTBTree.setSelection(m_availableTBTree.getTopItem());
			}
		}
	}
}
