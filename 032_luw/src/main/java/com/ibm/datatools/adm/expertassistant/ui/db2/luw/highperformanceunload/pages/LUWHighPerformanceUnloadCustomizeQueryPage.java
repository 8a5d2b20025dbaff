package com.ibm.datatools.adm.expertassistant.ui.db2.luw.highperformanceunload.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.highperformanceunload.LUWHighPerformanceUnloadCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWHighPerformanceUnloadCustomizeQueryPage extends ExpertAssistantPage implements SelectionListener, FocusListener {
	
	/**
	 * Tree column indexes: 0 holds source column names, 1 holds target column names.
	 */
	private static int COLUMN_0 = 0;
	private static int COLUMN_1 = 1;
	
	/**
	 * TREE_WIDTH is the full source column width in Unload mode and is halved per column in
	 * Migrate mode.
	 */
	private static int TREE_WIDTH = 360;
	private static int TREE_HEIGHT = 200;
	
	private LUWHighPerformanceUnloadCommand hpuCommand;
	private LUWHighPerformanceUnloadCommandAttributes hpuCommandAttributes;
	
	// Controls for the customize query options region
	protected Button specifyColumnsButton;
	protected Button useControlFileButton;

	// Controls for the specify columns region, shown when specifyColumnsButton is selected
	protected Composite specifyColumnsComposite;
	
	protected Tree columnMappingTree;
	protected ControlDecoration columnMappingTreeDecoration;
	protected TreeColumn sourceColumn;
	protected TreeColumn targetColumn;
	
	protected Button moveUpButton ;
	protected Button moveDownButton;	
	
	// Controls for the control file region, shown when useControlFileButton is selected
	protected Composite controlFileComposite;
	
	protected Button useDefaultTemplateButton;
	
	protected Button uploadControlFileButton;
	
	protected Label controlFileNameLabel;
	/** Holds onto the control file name specified by the user. */
	protected Text controlFileNameText;
	protected ControlDecoration controlFileNameTextDecoration;
	
	protected Button browseButton;

	// Review and edit area for the control file contents
	protected Text controlFileContentsText;
	
	protected Button restoreDefaultsButton;
	protected Button saveButton;
	protected Button saveAsButton;
	
	/**
	 * Starts true, so Save is disabled until the contents are edited.
	 */
	protected boolean isUserControlFileSaved = true;
	/** Keeps track of controlFileNameText validity for uploading user control file. */
	private boolean isUserControlFileNameValid = false;
	
	/**
	 * Constructor.
	 * 
	 * @param parentComposite
	 *            Parent composite.
	 * @param tabbedPropertySheetWidgetFactory
	 *            Tabbed property sheet widget factory (for creating form control).
	 * @param adminCommand
	 *            High Performance Unload command (LUWHighPerformanceUnloadCommand).
	 */
	public LUWHighPerformanceUnloadCustomizeQueryPage(Composite parentComposite,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			LUWHighPerformanceUnloadCommand adminCommand) {
		super(parentComposite, tabbedPropertySheetWidgetFactory, IAManager.HPU_CUSTOMIZED_QUERY_PAGE_TITLE);
		hpuCommand = adminCommand;
		hpuCommandAttributes = (LUWHighPerformanceUnloadCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(hpuCommand);
		// fillBody reads hpuCommand and hpuCommandAttributes, so both must be assigned first.
		fillBody();
	}


	/*********************************************************************************************
	 * Fills the body of the Customize Query Page of High Performance Unload.
	 *********************************************************************************************/
	private void fillBody() {
		
		// Create the introduction
		Control hpuIntroductionLabel = createFormText(outerMostComposite, IAManager.HPU_CUSTOMIZED_QUERY_PAGE_DESCRIPTION);
		attachControlBelowPreviousControl(hpuIntroductionLabel, null,
				ExpertAssistantPage.AttachmentType.CONTAINER, ExpertAssistantPage.AttachmentType.CONTAINER);
		
		// Create the main composite for this page; all GUI creation will be done in this Composite
		Composite hpuMainComposite = createComposite(outerMostComposite, 1, 2, 1);
		attachControlBelowPreviousControl(hpuMainComposite, hpuIntroductionLabel,
				ExpertAssistantPage.AttachmentType.CONTAINER, ExpertAssistantPage.AttachmentType.CONTAINER);
		
		// Create the Customize Query Options region
		Control customizeQueryOptionsLabel = createFormText(hpuMainComposite, IAManager.HPU_CUSTOMIZE_QUERY_OPTIONS);
		attachControlBelowPreviousControl(customizeQueryOptionsLabel, null,
				ExpertAssistantPage.AttachmentType.CONTAINER, ExpertAssistantPage.AttachmentType.CONTAINER);

		// Create a composite holding the specify columns region and the control file region
		Composite hpuMainComposite2 = createComposite(hpuMainComposite, 1, 2, 1);
		attachControlBelowPreviousControl(hpuMainComposite2, customizeQueryOptionsLabel,
				ExpertAssistantPage.AttachmentType.CONTAINER, ExpertAssistantPage.AttachmentType.CONTAINER);
		
		// Create the two radio buttons choosing between specifying columns and using a control file
		specifyColumnsButton = createRadioButtonBelowPreviousControl(hpuMainComposite2, IAManager.HPU_SPECIFY_COLUMNS, null);
		specifyColumnsButton.setSelection(hpuCommand.isSpecifyColumns());
		specifyColumnsButton.addSelectionListener(this);
		useControlFileButton = createRadioButtonBelowPreviousControl(hpuMainComposite2, IAManager.HPU_USE_CONTROL_FILE, specifyColumnsButton);
		useControlFileButton.setSelection(!hpuCommand.isSpecifyColumns());
		useControlFileButton.addSelectionListener(this);
		
		
		/***************************************************************************************
		 * Creates the specify columns UI region, visible if 
		 * specifyColumnsButton is selected.
		 ***************************************************************************************/
		specifyColumnsComposite = createComposite(hpuMainComposite2, 1, 2, 2);
		attachControlBelowPreviousControl(specifyColumnsComposite, useControlFileButton,
				ExpertAssistantPage.AttachmentType.CONTAINER, ExpertAssistantPage.AttachmentType.CONTAINER);
		
		// Creates the title and description of the specify columns region
		Control specifyColumnsCompositeTitleLabel = createFormText(specifyColumnsComposite, IAManager.HPU_SPECIFY_COLUMNS_OPTION_TITLE);
		attachControlBelowPreviousControl(specifyColumnsCompositeTitleLabel, null,
				ExpertAssistantPage.AttachmentType.CONTAINER, ExpertAssistantPage.AttachmentType.CONTAINER);
		Control specifyColumnsCompositeDescriptionLabel = createFormText(specifyColumnsComposite, IAManager.HPU_SPECIFY_COLUMNS_OPTION_DESCRIPTION);
		attachControlBelowPreviousControl(specifyColumnsCompositeDescriptionLabel, specifyColumnsCompositeTitleLabel,
				ExpertAssistantPage.AttachmentType.CONTAINER, ExpertAssistantPage.AttachmentType.CONTAINER);
		
		// Calculate the width of Move up and Move down buttons
		GC gc = new GC(specifyColumnsComposite);
		// Both Move buttons share the width of the wider label plus 50 pixels. For example, labels
		// 60 and 70 wide give 120.
		int buttonWidth =  Math.max(gc.textExtent(IAManager.HPU_MOVE_UP).x, gc.textExtent(IAManager.HPU_MOVE_DOWN).x) + 50;
		gc.dispose();
		
		// Creates the Move up and Move down buttons
		moveUpButton = widgetFactory.createButton(specifyColumnsComposite, IAManager.HPU_MOVE_UP, SWT.PUSH);
		moveUpButton.setToolTipText(IAManager.HPU_MOVE_UP_TOOLTIP);
		FormData widgetData = new FormData();
		widgetData.top = new FormAttachment(specifyColumnsCompositeDescriptionLabel, 0, SWT.BOTTOM);
		// Pins the button to the right edge with a fixed width of buttonWidth.
		widgetData.left = new FormAttachment(100, - buttonWidth);
		widgetData.right = new FormAttachment(100, 0);
		moveUpButton.setLayoutData(widgetData);
		moveUpButton.addSelectionListener(this);
		
		moveDownButton = widgetFactory.createButton(specifyColumnsComposite, IAManager.HPU_MOVE_DOWN, SWT.PUSH);
		moveDownButton.setToolTipText(IAManager.HPU_MOVE_DOWN_TOOLTIP);
		widgetData = new FormData();
		widgetData.top = new FormAttachment(moveUpButton, 2, SWT.BOTTOM);
		widgetData.left = new FormAttachment(moveUpButton, 0, SWT.LEFT);
		widgetData.right = new FormAttachment(moveUpButton, 0, SWT.RIGHT);
		moveDownButton.setLayoutData(widgetData);
		moveDownButton.addSelectionListener(this);
		
		// Creates the Tree and its two TreeColumns: Source column names and Target column names
		columnMappingTree = new Tree(specifyColumnsComposite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.CHECK 
				| SWT.V_SCROLL | SWT.BORDER);
        widgetData = new FormData();
        widgetData.top = new FormAttachment(moveUpButton, 0, SWT.TOP);
        widgetData.left = new FormAttachment(specifyColumnsCompositeDescriptionLabel, 0, SWT.LEFT);
        // Leaves a 7-pixel gap between the tree and the Move buttons.
        widgetData.right = new FormAttachment(moveUpButton, -7, SWT.LEFT);
        // The tree's bottom sits TREE_HEIGHT pixels below the description label. The form layout
        // data, not setSize, decides the final bounds.
        widgetData.bottom = new FormAttachment(specifyColumnsCompositeDescriptionLabel, TREE_HEIGHT, SWT.BOTTOM);
        columnMappingTree.setLayoutData(widgetData);
        columnMappingTree.setHeaderVisible(true);
        columnMappingTree.setLinesVisible(true);
        columnMappingTree.setSize(TREE_WIDTH, TREE_HEIGHT);
        sourceColumn = new TreeColumn(columnMappingTree, SWT.NONE);
        sourceColumn.setText(IAManager.HPU_SOURCE_COLUMN_NAMES);
        sourceColumn.setWidth(TREE_WIDTH);
        targetColumn = new TreeColumn(columnMappingTree, SWT.NONE);
        targetColumn.setText(IAManager.HPU_TARGET_COLUMN_NAMES);
        // A zero width hides the target column in Unload mode; update() widens it for Migrate.
        targetColumn.setWidth(0);
        columnMappingTreeDecoration = createErrorControlDecoration(columnMappingTree, IAManager.EXPORT_TABLE_SOURCE_COLUMNMAPPING_ERROR);
        // The tree is filled before validation, which reads the model's selections.
        populateColumnMappingTree();
        validateColumnMappingTree();
        addListenerToTree();

        
		/***************************************************************************************
		 * Creates the control file UI region, visible if 
		 * useControlFileButton is selected.
		 ***************************************************************************************/
		controlFileComposite = createComposite(hpuMainComposite2, 1, 2, 2);
		// Takes the same position as specifyColumnsComposite. The two overlap, and widgetSelected
		// shows only one at a time.
		attachControlBelowPreviousControl(controlFileComposite, useControlFileButton,
				ExpertAssistantPage.AttachmentType.CONTAINER, ExpertAssistantPage.AttachmentType.CONTAINER);
		// Starts visible only when the model uses a control file.
		controlFileComposite.setVisible(!hpuCommand.isSpecifyColumns());
		specifyColumnsComposite.setVisible(hpuCommand.isSpecifyColumns());
		
		//Creates the title of the control file region
		Control useControlFileCompositeTitleLabel = createFormText(controlFileComposite, IAManager.HPU_REVIEW_EDIT_CONTROL_FILE_TITLE);
		attachControlBelowPreviousControl(useControlFileCompositeTitleLabel, null,
				ExpertAssistantPage.AttachmentType.CONTAINER, ExpertAssistantPage.AttachmentType.CONTAINER);
		
		// Creates a group of 2 radio buttons: Use default template VS. Upload control file
		useDefaultTemplateButton = createRadioButtonBelowPreviousControl(controlFileComposite, IAManager.HPU_USE_DEFAULT_TEMPLATE, useControlFileCompositeTitleLabel);
		useDefaultTemplateButton.setSelection(hpuCommand.isUseDefaultControlFile());
		useDefaultTemplateButton.addSelectionListener(this);
		uploadControlFileButton = createRadioButtonBelowPreviousControl(controlFileComposite, IAManager.HPU_UPLOAD_CONTROL_FILE, useDefaultTemplateButton);
		uploadControlFileButton.setSelection(!hpuCommand.isUseDefaultControlFile());
		uploadControlFileButton.addSelectionListener(this);
		
		// Creates "Control file name", enabled only if upload control file radio button is selected
		controlFileNameLabel = createLabelBelowPreviousControl(controlFileComposite, IAManager.HPU_CONTROL_FILE_NAME, uploadControlFileButton);
		widgetData = new FormData();
		widgetData.top = new FormAttachment(uploadControlFileButton, 5, SWT.BOTTOM);
		// Indents the file name label 20 pixels under the upload radio button.
		widgetData.left =new FormAttachment(uploadControlFileButton, 20, SWT.LEFT);
		controlFileNameLabel.setLayoutData(widgetData);
		controlFileNameLabel.setEnabled(!hpuCommand.isUseDefaultControlFile());
		
		// Create "Browse" push button, enabled only if "Upload a control file" radio button is selected.
		browseButton = createButton(controlFileComposite, IAManager.BROWSE, null, null);
		attachControlBelowPreviousControl(browseButton, uploadControlFileButton, null, ExpertAssistantPage.AttachmentType.CONTAINER);
		browseButton.setEnabled(!hpuCommand.isUseDefaultControlFile());
		browseButton.addSelectionListener(this);
		
		// Create "Control file name" text area, enabled only if "Upload a control file" radio button is selected.
		controlFileNameText = createText(controlFileComposite);
		AccessibilityUtils.associateLabelAndText(controlFileNameLabel, controlFileNameText);
		widgetData = new FormData();
		widgetData.top = new FormAttachment(browseButton, 0, SWT.TOP);
        widgetData.left = new FormAttachment(controlFileNameLabel, 0, SWT.RIGHT);
        widgetData.right = new FormAttachment(browseButton, 0, SWT.LEFT);
        controlFileNameText.setLayoutData(widgetData);
        controlFileNameText.setEnabled(!hpuCommand.isUseDefaultControlFile());
        controlFileNameText.addFocusListener(this);
		controlFileNameTextDecoration = createErrorControlDecoration(controlFileNameText, IAManager.HPU_CONTROL_FILE_REQUIRED_ERROR);
        controlFileNameTextDecoration.hide();
		
		// Creates the label of the review and edit area
		Control editControlFileLabel = createFormText(controlFileComposite, IAManager.HPU_REVIEW_EDIT_CONTROL_FILE);
		widgetData = new FormData();
		widgetData.top = new FormAttachment(controlFileNameLabel, 5, SWT.BOTTOM);
		widgetData.left =new FormAttachment(useControlFileCompositeTitleLabel, 0, SWT.LEFT);
		editControlFileLabel.setLayoutData(widgetData);
		
		// Creates the review and edit text area with scroll bars (initially having the default contents)
		controlFileContentsText = widgetFactory.createText(controlFileComposite, "", SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        widgetData = new FormData();
        widgetData.top = new FormAttachment(editControlFileLabel, 2, SWT.BOTTOM);
        widgetData.left = new FormAttachment(editControlFileLabel, 0, SWT.LEFT);
        widgetData.right = new FormAttachment(100, 0);
        widgetData.bottom = new FormAttachment(editControlFileLabel, TREE_HEIGHT);
        controlFileContentsText.setLayoutData(widgetData);
        // Starts with the pristine Unload template even in Migrate mode. update() replaces it
        // while the template is in use.
        controlFileContentsText.setText(hpuCommandAttributes.getDefaultUnloadControlFileContents());
        controlFileContentsText.addFocusListener(this);
        controlFileContentsText.addKeyListener(new KeyListener() {
			public void keyReleased(KeyEvent e) {
				// Only a user control file has a name to save into, so template edits never enable
				// Save.
				if (!hpuCommand.isUseDefaultControlFile()) {
					isUserControlFileSaved = false;
					saveButton.setEnabled(true); // Enables Save button whenever users modifies contents of the file
				}
			}
			public void keyPressed(KeyEvent e) {}
		});
        
		// Creates "Restore Defaults" button, initially enabled
        restoreDefaultsButton = createButtonBelowPreviousControl(controlFileComposite, 
        		controlFileContentsText, IAManager.HPU_RESTORE_DEFAULTS, null, null);
        restoreDefaultsButton.addSelectionListener(this);
        
        // Creates "Save" button, initially disabled
        saveButton = createButtonBesidePreviousControl(controlFileComposite, 
        		restoreDefaultsButton, IAManager.HPU_CONTROL_FILE_SAVE, null, null);
        saveButton.setEnabled(false); // Disabled until users modifies file
        saveButton.addSelectionListener(this);
        
        // Creates "Save As" button, initially enabled
        saveAsButton = createButtonBesidePreviousControl(controlFileComposite, 
        		saveButton, IAManager.HPU_CONTROL_FILE_SAVEAS, null, null);
        saveAsButton.addSelectionListener(this);
	}
	
	/*********************************************************************************************
	 * Populates the Column Mapping Tree depending on whether it is Unload or Migrate mode.
	 *********************************************************************************************/
	private void populateColumnMappingTree() {
		// Clears the tree first, since update() calls this again and would otherwise append a
		// second copy of every row.
		columnMappingTree.removeAll();
		
		if (hpuCommand.isUnload()) {
			Iterator<?> unloadSourceIter = hpuCommand.getUnloadSourceColumnsSelection().iterator();
			while (unloadSourceIter.hasNext()) {
				TreeItem item = new TreeItem(columnMappingTree, SWT.NONE);
				LUWHighPerformanceUnloadColumnSelection columnSelection = 
						(LUWHighPerformanceUnloadColumnSelection) unloadSourceIter.next();
				item.setText(new String[]{ columnSelection.getColumnName(), ""});
				item.setChecked(columnSelection.isSelected());
			}
		} else {
			// A null or empty list becomes a null iterator, so the loops below skip it without
			// calling iterator().
			Iterator<?> migrateSourceIter = hpuCommand.getMigrateSourceColumnsSelection() == null 
										|| hpuCommand.getMigrateSourceColumnsSelection().isEmpty() 
										? null : hpuCommand.getMigrateSourceColumnsSelection().iterator();
			Iterator<?> targetIter = hpuCommand.getTargetColumns() == null || hpuCommand.getTargetColumns().isEmpty()
									? null : hpuCommand.getTargetColumns().iterator();
			// Pairs source i with target i while both lists still have entries. For example, 5
			// sources and 3 targets give 3 paired rows.
			while (migrateSourceIter != null && migrateSourceIter.hasNext() && 
				 	targetIter != null && targetIter.hasNext()) {
				TreeItem item = new TreeItem(columnMappingTree, SWT.NONE);
				LUWHighPerformanceUnloadColumnSelection columnSelection = 
						(LUWHighPerformanceUnloadColumnSelection) migrateSourceIter.next();
				String targetColumn = (String) targetIter.next();
				item.setText(new String[]{ columnSelection.getColumnName(), targetColumn});
				item.setChecked(columnSelection.isSelected());
			}
			
			// Surplus source columns get a blank target and show unchecked. Only the tree is
			// changed here, not the model's selection. In the example above, this adds 2 rows.
			while (migrateSourceIter != null && migrateSourceIter.hasNext()) {
				TreeItem item = new TreeItem(columnMappingTree, SWT.NONE);
				LUWHighPerformanceUnloadColumnSelection columnSelection = 
						(LUWHighPerformanceUnloadColumnSelection) migrateSourceIter.next();
				item.setText(new String[]{ columnSelection.getColumnName(), ""});
				item.setChecked(false);
			}
			
			// Surplus target columns get a row with a blank source name. For example, 2 sources
			// and 4 targets give 2 paired rows followed by 2 of these.
			while (targetIter != null && targetIter.hasNext()) {
				TreeItem item = new TreeItem(columnMappingTree, SWT.NONE);
				item.setText(new String[]{"", (String) targetIter.next()});
				item.setChecked(false);
			}
		}
		// The first row starts selected. Move Up is off because row 0 cannot move up.
		if (columnMappingTree.getItemCount() > 0) {
			columnMappingTree.select(columnMappingTree.getItem(0));
		}
		moveUpButton.setEnabled(false);
	}
	
	@Override
	public void update(EObject obj, boolean readOnly) {
		super.update(obj, readOnly);
	    
		// 1. Fills the columnMappingTree with correct sources column names and existing target table column names
        if (hpuCommand.isUnload()) {
        	// Unload shows only source names, using the full width.
        	columnMappingTree.getColumn(COLUMN_0).setWidth(TREE_WIDTH);
        	columnMappingTree.getColumn(COLUMN_1).setWidth(0);
        } else {
        	// Migrate splits the width evenly: 360 / 2 = 180 per column.
        	columnMappingTree.getColumn(COLUMN_0).setWidth(TREE_WIDTH / 2);
        	columnMappingTree.getColumn(COLUMN_1).setWidth(TREE_WIDTH / 2);
        }
        
        // Equivalent to "operation changed, or table changed while in Migrate mode". In Unload
        // mode, changing only the table does not rebuild the tree.
        if (hpuCommandAttributes.isOperationChange()
        	 || (!hpuCommandAttributes.isOperationChange() && !hpuCommand.isUnload()
        	 && hpuCommandAttributes.isTableChange())) {
        	populateColumnMappingTree();
        }
        // Both change flags are cleared after use, so later update() calls rebuild the tree only
        // after a new change.
        LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommandAttributes, 
        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_OperationChange(), false);
        LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommandAttributes, 
        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_TableChange(), false);

        // 2. Validates if any column is selected; shows the ControlDecoration if none selected.
        validateColumnMappingTree();

        // 3. Populates the contents of controlfileContentsText depending on its operation type.
        //	  Note: only should do this if the user is currently using the default control file, not saved file from external source
        if (hpuCommand.isUseDefaultControlFile()) {
        	// Only template contents are refreshed here. Contents from a user file are left as the
        	// user edited them.
        	controlFileContentsText.setText(hpuCommand.isUnload() ? hpuCommand.getModifiedDefaultUnloadControlFileContents() : 
        							hpuCommand.getModifiedDefaultMigrateControlFileContents());
        }
        
    	
    	/*
    	 * When Migrate is chosen, only enable the Column Mapping Tree and Move Down button
    	 * after the target table is specified
    	 */
    	if (!hpuCommand.isUnload() && (hpuCommand.getTargetTableName() == null || hpuCommand.getTargetTableName().isEmpty())) {
    		// In Migrate mode, the tree and Move Down stay disabled until a target table name is
    		// set.
    		columnMappingTree.setEnabled(false);
    		moveDownButton.setEnabled(false);
    	} else {
    		// Move Down is enabled only when a row other than the last is selected.
    		columnMappingTree.setEnabled(true);
    		moveDownButton.setEnabled(columnMappingTree.getSelectionCount() > 0
    				&& columnMappingTree.indexOf(columnMappingTree.getSelection()[0]) < columnMappingTree.getItemCount() - 1);
    	}
	}


	/*********************************************************************************************
	 * Handles the widget focus gained.
	 * 
	 * @param e
	 *            focusGained Event.
	 *********************************************************************************************/
	public void focusGained(FocusEvent e) {}
	
	/*********************************************************************************************
	 * Handles the widget focus lost.
	 * 
	 * @param event
	 *            focusLost Event.
	 *********************************************************************************************/
	public void focusLost(FocusEvent event) {
		Control control = (Control) event.widget;
		Text text = null;
		if (control instanceof Text) {
			text = (Text) control;
		}
		if (text != null) {
			// The value is trimmed. Stored contents therefore lose leading and trailing
			// whitespace, including the line separator readFromFile adds after the last line.
			String value = text.getText().trim();
			if (text == controlFileNameText) {
				// The assignment is deliberate. It records the path's validity for
				// handleUploadControlFileSelected, which reads it when the upload radio is
				// selected again.
				if (isUserControlFileNameValid = isValidFilePath(value)) {
					processControlFile(value);
				} else {
					// An invalid path clears the contents area and both user-file model features.
					// Save and Restore Defaults stay disabled until a valid file is loaded.
					controlFileNameTextDecoration.show();
					saveButton.setEnabled(false);
					restoreDefaultsButton.setEnabled(false);
					controlFileContentsText.setText("");
					// Resets user control file attributes data
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommandAttributes, 
			        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_UserControlFileContents(), "");
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
			        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedUserControlFileContents(), "");
				}
			}
			// Edits are written to the model only when the contents area loses focus. Which
			// feature is written depends on the template/user mode and, for the template, on
			// Unload versus Migrate.
			if (text == controlFileContentsText) {
				if (hpuCommand.isUseDefaultControlFile()) { // If default template
					if (hpuCommand.isUnload()) {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
				        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultUnloadControlFileContents(), value);
					} else {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
				        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultMigrateControlFileContents(), value);
					}
				} else { // If user control file
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
			        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedUserControlFileContents(), value);
				}
			}
		}
	}
	
	/*********************************************************************************************
	 * Handles the widget selected.
	 * 
	 * @param event
	 *            widgetSelected Event.
	 *********************************************************************************************/
	public void widgetSelected(SelectionEvent event) {
		Control control = (Control) event.widget;
		Button button = null;
		if (control instanceof Button) {
			button = (Button) control;
		}
		if (button != null) {
			
			// Only the source name and check state trade places; column 1 stays put, so in Migrate
			// mode the moved source is paired with the target already on its new row. Both tree
			// and model entries are rewritten in place rather than reordering the model list.
			if (button.equals(moveUpButton)) {
				if (columnMappingTree.getSelectionCount() > 0) {
		            TreeItem moveUpItem = columnMappingTree.getSelection()[0];
		            int srcIndex = columnMappingTree.indexOf(moveUpItem);
		            // Needs a selected row at index 1 or more; Move Up is disabled on row 0, which
		            // keeps srcIndex - 1 in range.
		            TreeItem moveDownItem = columnMappingTree.getItem(srcIndex - 1);
		            LUWHighPerformanceUnloadColumnSelection moveUpColumnSelection = hpuCommand.isUnload() ? 
					   (LUWHighPerformanceUnloadColumnSelection) hpuCommand.getUnloadSourceColumnsSelection().get(srcIndex)
					 : (LUWHighPerformanceUnloadColumnSelection) hpuCommand.getMigrateSourceColumnsSelection().get(srcIndex);
				    LUWHighPerformanceUnloadColumnSelection moveDownColumnSelection = hpuCommand.isUnload() ? 
					   (LUWHighPerformanceUnloadColumnSelection) hpuCommand.getUnloadSourceColumnsSelection().get(srcIndex - 1)
					 : (LUWHighPerformanceUnloadColumnSelection) hpuCommand.getMigrateSourceColumnsSelection().get(srcIndex - 1);				    
				    // Holds the selected row's values before they are overwritten by the row
				    // above.
				    String swap = moveUpItem.getText(COLUMN_0);
				    boolean swapChecked = moveUpItem.getChecked();
				    // Swaps the information of two items, one moves up and one moves down
		            moveUpItem.setText(COLUMN_0, moveDownItem.getText(COLUMN_0));
		            moveUpItem.setChecked(moveDownItem.getChecked());
		            LUWGenericCommandModelHelper.setModelSingleFeatureValue(moveUpColumnSelection, 
		            		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_ColumnName(), moveDownItem.getText(COLUMN_0));
    				LUWGenericCommandModelHelper.setModelSingleFeatureValue(moveUpColumnSelection, 
    			    		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_Selected(), moveDownItem.getChecked());
		            
		            moveDownItem.setText(COLUMN_0, swap);
		            moveDownItem.setChecked(swapChecked);
		            LUWGenericCommandModelHelper.setModelSingleFeatureValue(moveDownColumnSelection, 
		            		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_ColumnName(), swap);
    				LUWGenericCommandModelHelper.setModelSingleFeatureValue(moveDownColumnSelection, 
    			    		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_Selected(), swapChecked);
		            
		            // The selection follows the moved item, so repeated clicks keep moving the
		            // same column.
		            columnMappingTree.setSelection(moveDownItem);
		            if (srcIndex - 1 == 0) {
		            	moveUpButton.setEnabled(false);  
		            }
		            moveDownButton.setEnabled(true); 
		        }
				return;
			}
	
			if (button.equals(moveDownButton)) {
				if (columnMappingTree.getSelectionCount() > 0) {
		            TreeItem moveDownItem = columnMappingTree.getSelection()[0];
		            int srcIndex = columnMappingTree.indexOf(moveDownItem);
		            // Needs a selected row that is not the last one; Move Down is disabled on the
		            // last row, which keeps srcIndex + 1 in range.
		            // In Migrate mode a surplus target row below has no source column to swap with.
		            if (!hpuCommand.isUnload() && srcIndex + 1 >= hpuCommand.getMigrateSourceColumnsSelection().size()) {
		            	moveDownButton.setEnabled(false);
		            	return;
		            }
		            TreeItem moveUpItem = columnMappingTree.getItem(srcIndex + 1);
		            LUWHighPerformanceUnloadColumnSelection moveDownColumnSelection = hpuCommand.isUnload() ? 
						   (LUWHighPerformanceUnloadColumnSelection) hpuCommand.getUnloadSourceColumnsSelection().get(srcIndex)
						 : (LUWHighPerformanceUnloadColumnSelection) hpuCommand.getMigrateSourceColumnsSelection().get(srcIndex);
					    LUWHighPerformanceUnloadColumnSelection moveUpColumnSelection = hpuCommand.isUnload() ? 
						   (LUWHighPerformanceUnloadColumnSelection) hpuCommand.getUnloadSourceColumnsSelection().get(srcIndex + 1)
						 : (LUWHighPerformanceUnloadColumnSelection) hpuCommand.getMigrateSourceColumnsSelection().get(srcIndex + 1);				    
					    String swap = moveDownItem.getText(COLUMN_0);
					    boolean swapChecked = moveDownItem.getChecked();
					    // Swaps the information of two items, one moves up and one moves down
			            moveDownItem.setText(COLUMN_0, moveUpItem.getText(COLUMN_0));
			            moveDownItem.setChecked(moveUpItem.getChecked());
			            LUWGenericCommandModelHelper.setModelSingleFeatureValue(moveDownColumnSelection, 
			            		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_ColumnName(), moveUpItem.getText(COLUMN_0));
	    				LUWGenericCommandModelHelper.setModelSingleFeatureValue(moveDownColumnSelection, 
	    			    		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_Selected(), moveUpItem.getChecked());
			            
			            moveUpItem.setText(COLUMN_0, swap);
			            moveUpItem.setChecked(swapChecked);
			            LUWGenericCommandModelHelper.setModelSingleFeatureValue(moveUpColumnSelection, 
			            		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_ColumnName(), swap);
	    				LUWGenericCommandModelHelper.setModelSingleFeatureValue(moveUpColumnSelection, 
	    			    		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_Selected(), swapChecked);
				           
			            columnMappingTree.setSelection(moveUpItem);
			            // srcIndex + 2 equal to the item count means the item now sits on the last
			            // row. For example, with 4 rows, moving row 2 down gives 2 + 2 = 4.
			            if (srcIndex + 2 == columnMappingTree.getItemCount()) {
			              moveDownButton.setEnabled(false);  
			            }
			            moveUpButton.setEnabled(true); 
		        }
				return;
			}
			
			// Shows the specify columns region if Specify Columns button is selected
			if (button == specifyColumnsButton && button.getSelection()) {
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
		        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_SpecifyColumns(), true);
				specifyColumnsComposite.setVisible(true);
				controlFileComposite.setVisible(false);
			} 
			// Shows the control file region if Use Control File button is selected
			else if (button == useControlFileButton && button.getSelection()) {
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
		        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_SpecifyColumns(), false);
				specifyColumnsComposite.setVisible(false);
				controlFileComposite.setVisible(true);
			} 
			// Shows default template:
			//     1. Disables the control file name
			//     2. Disables the Save button
			//     3. Enables the Restore Defaults button
			else if (button == useDefaultTemplateButton && button.getSelection()) {
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
		        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_UseDefaultControlFile(), true);
				controlFileContentsText.setText(hpuCommand.isUnload() ? hpuCommand.getModifiedDefaultUnloadControlFileContents() : 
										hpuCommand.getModifiedDefaultMigrateControlFileContents());
				controlFileNameLabel.setEnabled(false);
				controlFileNameText.setEnabled(false);
				browseButton.setEnabled(false);
				saveButton.setEnabled(false);
				restoreDefaultsButton.setEnabled(true);
				
				// Hide the control file name decoration as using default template doesn't require a control file name
				controlFileNameTextDecoration.hide();
			} 
			// Loads user control file:
			//     1. Enables the control file name
			//     2. Enables the Save button (if hasn't been saved)
			//     3. Enables the Restore Defaults button (if control file name is valid)
			else if (button == uploadControlFileButton && button.getSelection()) {
				handleUploadControlFileSelected();
			}
			else if (button == browseButton) {
				// FileDialog.open returns null on cancel. A chosen file is treated as valid
				// without the isValidFilePath check.
				FileDialog fileDialog = new FileDialog(outerMostComposite.getShell());
				String controlFileName = fileDialog.open();
				if (controlFileName != null) {
					controlFileNameText.setText(controlFileName);
					processControlFile(controlFileName);
					isUserControlFileNameValid = true;
				}
				return;
			}			
			else if (button == restoreDefaultsButton) {
				// In template mode, the edited template for the current operation is reset to its
				// pristine default.
				if (hpuCommand.isUseDefaultControlFile()) {
					if (hpuCommand.isUnload())  {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
				        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultUnloadControlFileContents(), 
				        		hpuCommandAttributes.getDefaultUnloadControlFileContents());				
						controlFileContentsText.setText(hpuCommandAttributes.getDefaultUnloadControlFileContents());
					} else {
						LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
				        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultMigrateControlFileContents(), 
				        		hpuCommandAttributes.getDefaultMigrateControlFileContents());	
						controlFileContentsText.setText(hpuCommandAttributes.getDefaultMigrateControlFileContents());
					}
				} else {
					// In upload mode, the contents are reset from the attributes'
					// UserControlFileContents, not from the file on disk.
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
			        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedUserControlFileContents(), 
			        		hpuCommandAttributes.getUserControlFileContents());	
					controlFileContentsText.setText(hpuCommandAttributes.getUserControlFileContents());
				}
			}
			else if (button == saveButton) {
				// Writes to the name exactly as typed in the text field, without the trimming
				// focusLost applies.
				writeToFile(controlFileNameText.getText(), controlFileContentsText.getText());
				saveButton.setEnabled(!isUserControlFileSaved);
			}
			else if (button == saveAsButton) {
				// Save As writes the contents, then switches the page to upload mode with the
				// saved file as the control file.
				FileDialog dialog = new FileDialog(outerMostComposite.getShell());
				String fileName = dialog.open();
				if (fileName != null){
					writeToFile(fileName, controlFileContentsText.getText());
					// This sets the model flag and enables the file controls. processControlFile
					// below then replaces the contents with the file as read back.
					handleUploadControlFileSelected();
					// setSelection does not fire selection events, so both radios are set by hand
					// to match the model.
					uploadControlFileButton.setSelection(true);
					useDefaultTemplateButton.setSelection(false);
					controlFileNameText.setText(fileName);
					// processControlFile hides the decoration that handleUploadControlFileSelected
					// may have shown before the name was known to be valid.
					processControlFile(fileName);
					isUserControlFileNameValid = true;
				}
			}
		}
	}
	
	/*********************************************************************************************
	 * Handles when user selects to upload a control file.
	 *********************************************************************************************/
	private void handleUploadControlFileSelected() {
		// Stores upload control file selected info so focusLost can know which radio button is selected
		LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_UseDefaultControlFile(), false);
		// Retrieves user modified contents to keep the review and edit contents
		// the same if user change from default radio button to upload radio button
		controlFileContentsText.setText(hpuCommand.getModifiedUserControlFileContents());
		controlFileNameLabel.setEnabled(true);
		controlFileNameText.setEnabled(true);
		browseButton.setEnabled(true);
		// Save is offered only if the user file has unsaved edits. The flag starts true, so Save
		// stays off on first entry.
		saveButton.setEnabled(!isUserControlFileSaved);
		// The decoration reflects the validity last recorded by focusLost, Browse or Save As.
		if (isUserControlFileNameValid) {
			controlFileNameTextDecoration.hide();
			restoreDefaultsButton.setEnabled(true);
		} else {
			controlFileNameTextDecoration.show();
			restoreDefaultsButton.setEnabled(false);
		}
	}
	
	/*********************************************************************************************
	 * Handles the widget default selection.
	 * 
	 * @param e
	 *            widgetDefaultSelected Event.
	 *********************************************************************************************/
	public void widgetDefaultSelected(SelectionEvent e) {}
	
	
	/*********************************************************************************************
	 * Adds a listener to the tree so that values inside the Tree items can be edited.
	 *********************************************************************************************/
	private void addListenerToTree() {
		
    	// One editor is shared by every row; each selection places a new control into it.
    	final TreeEditor editor = new TreeEditor(columnMappingTree);
    	columnMappingTree.addListener(SWT.Selection, new Listener() {
    		public void handleEvent(Event event) {
    			final TreeItem item = (TreeItem)event.item;
    			if (item != null) {
    				int index = columnMappingTree.indexOf(item);
    				// Keeps the clicked row selected so the Move buttons act on it.
    				columnMappingTree.setSelection(item);
    		        // Move Up is off on the first row and Move Down on the last, which keeps the
    		        // swap indexes in range.
    		        moveUpButton.setEnabled(index != 0);
    		        moveDownButton.setEnabled(index != columnMappingTree.getItemCount() -1);
    		        // Surplus target rows have no source column selection behind them.
    		        if (!hpuCommand.isUnload() && (hpuCommand.getMigrateSourceColumnsSelection() == null
    		        		|| index >= hpuCommand.getMigrateSourceColumnsSelection().size())) {
    		        	item.setChecked(false);
    		        	moveUpButton.setEnabled(false);
    		        	moveDownButton.setEnabled(false);
    		        	return;
    		        }
    		        // A checkbox click updates the model entry at the same index, revalidates, and
    		        // returns so no editor opens.
    		        if (event.detail == SWT.CHECK) { // A checkbox of one item is checked
    					boolean checked = item.getChecked();
    					if (hpuCommand.isUnload()) {
    						LUWHighPerformanceUnloadColumnSelection columnSelction = 
    								(LUWHighPerformanceUnloadColumnSelection) hpuCommand.getUnloadSourceColumnsSelection().get(index);
    						LUWGenericCommandModelHelper.setModelSingleFeatureValue(
    								columnSelction, 
    								LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_Selected(), checked);						
    					} else {
                    		LUWHighPerformanceUnloadColumnSelection columnSelction = 
                    				(LUWHighPerformanceUnloadColumnSelection) hpuCommand.getMigrateSourceColumnsSelection().get(index);
                    		LUWGenericCommandModelHelper.setModelSingleFeatureValue(
                    				columnSelction, 
               		    			LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_Selected(), 
               		    			checked);
    					}
    					validateColumnMappingTree();
    					return;
    				}  
    		        
    				// The text is inset 1 pixel inside its composite, so the composite shows as a
    				// 1-pixel frame around it.
    				final boolean showBorder = true;
    				final Composite composite = new Composite(columnMappingTree, SWT.NONE);
    				final Text text = new Text(composite, SWT.NONE);
    				final int inset = showBorder ? 1 : 0;
    				// Keeps the text filling the composite minus the inset on every side.
    				composite.addListener(SWT.Resize, new Listener() {
    					public void handleEvent(Event e) {
    						Rectangle rect = composite.getClientArea();
    						text.setBounds(rect.x + inset, rect.y + inset, rect.width
    								- inset * 2, rect.height - inset * 2);
    					}
    				});
    				Listener textListener = new Listener() {
    					public void handleEvent(final Event e) {
    						// The index is looked up when each event arrives, so it reflects the
    						// row's position at that moment.
    						int srcIndex = columnMappingTree.indexOf(item);
    						LUWHighPerformanceUnloadColumnSelection columnSelction = hpuCommand.isUnload() ? 
    								(LUWHighPerformanceUnloadColumnSelection) hpuCommand.getUnloadSourceColumnsSelection().get(srcIndex)
    							  : (LUWHighPerformanceUnloadColumnSelection) hpuCommand.getMigrateSourceColumnsSelection().get(srcIndex);
    						switch (e.type) {
    						case SWT.FocusIn:
    							text.setText(item.getText(COLUMN_0));
    							break;
    						case SWT.FocusOut:
    							// Leaving the editor commits the name and disposes the editor
    							// composite along with its text.
    							item.setText(COLUMN_0, text.getText());
    							LUWGenericCommandModelHelper.setModelSingleFeatureValue(
    									columnSelction, 
    									LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_ColumnName(), 
    									item.getText(COLUMN_0));
    							composite.dispose(); 
    							break;
    						// Resizes the editor to fit the text as it will be after this edit.
    						// The left part, inserted text and right part are joined and measured.
    						case SWT.Verify:
    							String newText = text.getText();
    							String leftText = newText.substring(0, e.start);
    							String rightText = newText.substring(e.end,
    									newText.length());
    							GC gc = new GC(text);
    							Point size = gc.textExtent(leftText + e.text + rightText);
    							gc.dispose();
    							size = text.computeSize(size.x, SWT.DEFAULT);
    							editor.horizontalAlignment = SWT.LEFT;
    							Rectangle itemRect = item.getBounds();
    							Rectangle rect = columnMappingTree.getClientArea();
    							// The width is at least the item's width plus the 2-pixel border
    							// and at most the space to the client area's right edge. For
    							// example, text of 150 on an item 120 wide gives 152; with the
    							// item at x 50 in a client area 180 wide, it is capped at 130.
    							editor.minimumWidth = Math.max(size.x, itemRect.width)
    									+ inset * 2;
    							int left = itemRect.x;
    							int right = rect.x + rect.width;
    							editor.minimumWidth = Math.min(editor.minimumWidth,
    									right - left);
    							editor.minimumHeight = size.y + inset * 2;
    							editor.layout();
    							break;
    						case SWT.Traverse:
    							switch (e.detail) {
    							// Return commits the name to the tree and model, then falls
    							// through to close the editor.
    							case SWT.TRAVERSE_RETURN:
    								item.setText(COLUMN_0, text.getText());
    								LUWGenericCommandModelHelper.setModelSingleFeatureValue(
											   columnSelction, 
											   LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadColumnSelection_ColumnName(), 
											   item.getText(COLUMN_0));	
    								// falls through to close the editor
    							case SWT.TRAVERSE_ESCAPE:
    								// Escape only closes the editor, so the typed name is dropped.
    								composite.dispose();
    								// doit = false stops Return or Escape from also traversing
    								// focus or triggering a default button.
    								e.doit = false;
    							}
    							break;
    						}
    					}
    				};
    				text.addListener(SWT.FocusOut, textListener);
    				text.addListener(SWT.Traverse, textListener);
    				text.addListener(SWT.Verify, textListener);
    				text.setText(item.getText(COLUMN_0));
    				text.selectAll();
    				text.setFocus();
    				// Names can be edited only in Migrate mode. In Unload mode, the bare text is
    				// shown read-only.
    				if (!hpuCommand.isUnload())  {
    					editor.setEditor(composite, item, COLUMN_0);
    				} else {
    					editor.setEditor(text, item, COLUMN_0);
    					text.setEditable(false);
    				}
    			}
    		}
    	});
    }


	/*********************************************************************************************
	 * Validates that at least one column is selected.
	 *********************************************************************************************/
	private void validateColumnMappingTree() {
		// The ColumnSelected model feature and the error decoration always follow the same result.
		boolean columnSelected = LUWHighPerformanceUnloadCommandModelHelper.isColumnSelected(hpuCommand);
		LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand,LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ColumnSelected(), columnSelected);
		if (columnSelected) {
			columnMappingTreeDecoration.hide();
		} else {
			columnMappingTreeDecoration.show();
		}
	}
	
	/*********************************************************************************************
	 * Reads from a valid control file and places its contents within the hpuCommand attribute.
	 * Then, loads the contents into the Review Control File Text Area and updates related button
	 * states.
	 * 
	 * @param fileName Name of the control file which was verified to exist.
	 *********************************************************************************************/
	private void processControlFile(String fileName) {
		// Expects a file already known to exist. A read error is reported and nothing is
		// loaded.
		controlFileNameTextDecoration.hide();
		// Reads control file contents
		String fileContents = readFromFile(fileName);
		if (fileContents == null) {
			return;
		}
		// Loads control file contents
		controlFileContentsText.setText(fileContents);
		// Stores user's control file in attribute
		LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommandAttributes, 
        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_UserControlFileContents(), fileContents);
		LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand, 
        		LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedUserControlFileContents(), fileContents);
		// Sets isUserControlFileSaved flag to true and disables the Save button
		isUserControlFileSaved = true;
		saveButton.setEnabled(false);
		// Enables Restore Defaults button since a file was loaded
		restoreDefaultsButton.setEnabled(true);
	}
	
	/*********************************************************************************************
	 * Reads contents from a file and returns the contents; read errors are shown and give null.
	 * 
	 * @param fileName name of the file to read from
	 * @return contents of file as a String
	 *********************************************************************************************/
	private String readFromFile(String fileName) {
		StringBuilder contents = new StringBuilder();
		BufferedReader input = null;
		try {
			input = new BufferedReader(new FileReader(fileName));
			try {
				String line = null; //not declared within while loop
				while ((line = input.readLine()) != null) {
					contents.append(line);
					// Every line, including the last, is followed by the platform line separator.
					// For example, "a" and "b" become "a" + separator + "b" + separator.
					contents.append(System.getProperty("line.separator"));
				}
			} finally {
				if (input != null) {
					input.close();
				}
			}
		} catch (IOException ex) {
			MessageDialog.openError(outerMostComposite.getShell(), IAManager.HPU_CUSTOMIZED_QUERY_PAGE_TITLE, ex.getLocalizedMessage());
			return null;
		}
		return contents.toString();
	}
	
	/*********************************************************************************************
	 * Save the modifications of user's control file in the specified file; write errors are shown.
	 * 
	 * @param fileName name of the file to save modifications within
	 *********************************************************************************************/
	private void writeToFile(String fileName, String text) {
		try {
			// FileWriter replaces any existing file of that name.
			FileWriter fileWriter = new FileWriter(fileName);
			if (fileWriter != null) {
				BufferedWriter output = new BufferedWriter(fileWriter);
				if (output != null) {
					try {
						output.write(text);
						output.close();
					} finally {
						fileWriter.close();
					}
					// The saved flag is set only after the write and close complete without an
					// IOException.
					isUserControlFileSaved = true;
				}
			}
		} catch (IOException e) {
			MessageDialog.openError(outerMostComposite.getShell(), IAManager.HPU_CUSTOMIZED_QUERY_PAGE_TITLE, e.getLocalizedMessage());
		}
	}
	
	/*********************************************************************************************
	 * Checks if the specified file is a valid file.
	 * 
	 * @param fileName name of potentially valid file
	 * @return true if specified file is a valid file, false otherwise
	 *********************************************************************************************/
	private boolean isValidFilePath(String fileName) {
		File dir = new File(fileName);
		// Missing paths and directories both fail. An empty name fails too, because new File("")
		// does not exist.
		if (!dir.exists() || !dir.isFile()) {
			return false;
		}
		return true;
	}


	/*********************************************************************************************
	 * Returns the copyright for this Java file.
	 * 
	 * @return String copyright
	 *********************************************************************************************/
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
