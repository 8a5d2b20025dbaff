/*
 * Presents a wizard page of checkboxes, one for each kind of database element, and converts their
 * states to and from int bit masks built from the ENABLE_* constants. createControl must run
 * first. It builds the boxes, registers the page as their Selection listener and sets the default
 * checks. getSelectedOptions and the setObject* methods use the boxes without null checks. Each
 * click goes to handleEvent, which keeps indexes and triggers dependent on tables and then decides
 * whether the page is complete by checking that at least one box is selected. A caller can narrow
 * the page with setObjectOptions, which first disables kinds absent from an enable mask and then
 * sets checks from a selection mask.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;


/**
 * Each ENABLE_* value is a single distinct bit, so masks are combined with | and a kind is tested
 * with (mask & FLAG) == FLAG; for example ENABLE_TABLES | ENABLE_VIEWS is 0x08 | 0x100 = 0x108.
 */
public class ChooseAdditionalElementsWizardPage extends WizardPage implements Listener {
	
	/**
      * Option to enable index elements
      */
     public static final int ENABLE_INDEXES = 0x00000001;
    
     /**
      * Option to enable trigger elements
      */
     public static final int ENABLE_TRIGGERS = 0x00000002;
    
     /**
      * Option to enable table elements
      */
     public static final int ENABLE_TABLES = 0x00000008;
    
     /**
      * Option to enable database routines (sprocs/functions/methods)
      */
     public static final int ENABLE_ROUTINES = 0x00000010;
    
     /**
      * Option to enable database distinct user defined types.
      */
     public static final int ENABLE_USER_DEFINED_TYPE = 0x00000020;
    
     /**
      * Option to enable create sequence object statement.
      */
     public static final int ENABLE_SEQUENCE = 0x00000040;
    
     /**
      * Option to enable create tablespace object statement.
      */
     public static final int ENABLE_TABLESPACE = 0x00000080;
    
     /**
      * Bit for the views checkbox.
      */
     public static final int ENABLE_VIEWS = 0x00000100;
    
     /**
      * Bit for the synonyms checkbox.
      */
     public static final int ENABLE_SYNONYMS = 0x00000200;
    
    /**
      * Option to enable access control elements.
      */
     public static final int ENABLE_ACCESS_CONTROL = 0x00000800;
    	
	private Button tablesCheckbox;
	private Button indexesCheckbox;
	private Button triggersCheckbox;
	private Button viewsCheckbox;
	private Button synonymsCheckbox;
	private Button routinesCheckbox;
	private Button udtsCheckbox;
	private Button sequencesCheckbox;
	private Button tablespacesCheckbox;
	private Button accessControlCheckbox;
	/**
	 * Holds every checkbox in creation order; validatePage scans it for any checked box, so a new
	 * checkbox must be added here to count toward page completion.
	 */
	private Vector checkboxes = new Vector();

	/**
	 * Sets only the title and description; the widgets are built later in createControl, so every
	 * checkbox field is null until then.
	 */
	public ChooseAdditionalElementsWizardPage(String pageName) {
		
		super(pageName);
		setTitle(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_title);
		setDescription(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_description);
	}
	
	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialog.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		
		// Ties the page's composite to a context help id in the workbench help system.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.core.ui.infopop.physical_wiz_add_elements"); //$NON-NLS-1$

		Group group = new Group(composite, SWT.NULL);
		group.setLayout(new GridLayout());
		group.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_group);

		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		group.setLayoutData(gd);
		
		// Every checkbox goes through the same four steps: label text, layout data, this page as
		// Selection listener so handleEvent runs on clicks, and registration in checkboxes for
		// validatePage.
		tablesCheckbox = new Button(group, SWT.CHECK);
		tablesCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_tablesCheckbox);
		tablesCheckbox.setLayoutData(new GridData());
		tablesCheckbox.addListener(SWT.Selection, this);
		checkboxes.add(tablesCheckbox);

		indexesCheckbox = new Button(group, SWT.CHECK);
		indexesCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_indexesCheckbox);
		indexesCheckbox.setLayoutData(new GridData());
		indexesCheckbox.addListener(SWT.Selection, this);
		checkboxes.add(indexesCheckbox);

		triggersCheckbox = new Button(group, SWT.CHECK);
		triggersCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_triggersCheckbox);
		triggersCheckbox.setLayoutData(new GridData());
		triggersCheckbox.addListener(SWT.Selection, this);
		checkboxes.add(triggersCheckbox);
		
		viewsCheckbox = new Button(group, SWT.CHECK);
		viewsCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_viewsCheckbox);
		viewsCheckbox.setLayoutData(new GridData());
		viewsCheckbox.addListener(SWT.Selection, this);
		checkboxes.add(viewsCheckbox);

		synonymsCheckbox = new Button(group, SWT.CHECK);
		synonymsCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_synonymsCheckbox);
		synonymsCheckbox.setLayoutData(new GridData());
		synonymsCheckbox.addListener(SWT.Selection, this);
		checkboxes.add(synonymsCheckbox);
		
		routinesCheckbox = new Button(group, SWT.CHECK);
		routinesCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_routinesCheckbox);
		routinesCheckbox.setLayoutData(new GridData());
		routinesCheckbox.addListener(SWT.Selection, this);
		checkboxes.add(routinesCheckbox);

		udtsCheckbox = new Button(group, SWT.CHECK);
		udtsCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_udtsCheckbox);
		udtsCheckbox.setLayoutData(new GridData());
		udtsCheckbox.addListener(SWT.Selection, this);
		checkboxes.add(udtsCheckbox);

		sequencesCheckbox = new Button(group, SWT.CHECK);
		sequencesCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_sequencesCheckbox);
		sequencesCheckbox.setLayoutData(new GridData());
		sequencesCheckbox.addListener(SWT.Selection, this);
		checkboxes.add(sequencesCheckbox);
		
		tablespacesCheckbox = new Button(group, SWT.CHECK);
		tablespacesCheckbox.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_tablespacesCheckbox);
		tablespacesCheckbox.setLayoutData(new GridData());
		tablespacesCheckbox.addListener(SWT.Selection, this);
		checkboxes.add(tablespacesCheckbox);

		accessControlCheckbox = new Button(group, SWT.CHECK);
		accessControlCheckbox
				.setText(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_accessControlCheckbox);
		accessControlCheckbox.setLayoutData(new GridData());
		accessControlCheckbox.addListener(SWT.Selection, this);
		checkboxes.add(accessControlCheckbox);

		setControl(composite);
		
		// Default checks are tables, indexes, triggers, sequences and tablespaces; views,
		// synonyms, routines, user-defined types and access control start cleared. Programmatic
		// setSelection sends no Selection event, so neither handleEvent nor validatePage runs
		// here.
		tablesCheckbox.setSelection(true);
		indexesCheckbox.setSelection(true);
		triggersCheckbox.setSelection(true);
		sequencesCheckbox.setSelection(true);
		tablespacesCheckbox.setSelection(true);

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	public void handleEvent(Event e) {
		
		// Only a click on tables has side effects: unchecking tables clears and disables indexes
		// and triggers, and checking it again re-enables them but leaves them cleared.
		Widget source = e.widget;
		if (source == tablesCheckbox) {
			boolean isEnabled = true;
			if (!tablesCheckbox.getSelection()) {
				isEnabled = false;
				indexesCheckbox.setSelection(false);
				triggersCheckbox.setSelection(false);
			}
			indexesCheckbox.setEnabled(isEnabled);
			triggersCheckbox.setEnabled(isEnabled);
		}
		
		// Runs after a click on any box, so the wizard's page-complete state follows the current
		// checks.
		setPageComplete(validatePage());
	}
	
	/**
	 * Returns true before createControl has built the box; after that it returns the box's current
	 * check.
	 */
	public boolean isIndexesIncluded() {
		
		boolean isIncluded = true;
		if (indexesCheckbox != null)
			isIncluded = indexesCheckbox.getSelection();
		return isIncluded;
	}
	
	/**
	 * Uses the same default-to-true rule as isIndexesIncluded.
	 */
	public boolean isTriggersIncluded() {
		
		boolean isIncluded = true;
		if (triggersCheckbox != null)
			isIncluded = triggersCheckbox.getSelection();
		return isIncluded;
	}
	
	/**
	 * The page is valid when at least one box in checkboxes is checked, whether enabled or not,
	 * and the loop stops at the first hit. With no box checked it shows the warning message and
	 * returns false; otherwise it clears the message.
	 */
	private boolean validatePage() {

		boolean isValid = false;
		
		Iterator checkboxesIterator = checkboxes.iterator();
		while (checkboxesIterator.hasNext()) {
			if (((Button)checkboxesIterator.next()).getSelection()) {
				isValid = true;
				break;
			}
		}

		if (isValid)
			setMessage(null);
		else
			setMessage(ResourceLoader.NewPhysicalModelWizard_AdditionalElementsPage_warningMessage);

		return isValid;
	}
	
	/**
	 * Sets a bit for each kind whose box is not checked, so checked boxes add nothing. For
	 * example, all boxes checked except views and synonyms gives 0x100 | 0x200 = 0x300, and all
	 * boxes checked gives 0. createControl must have run first.
	 */
	public int getSelectedOptions() {

		int options = 0;
		
		if (!tablesCheckbox.getSelection())
			options |= ENABLE_TABLES;
			
		if (!indexesCheckbox.getSelection())
			options |= ENABLE_INDEXES;
		
		if (!triggersCheckbox.getSelection())
			options |= ENABLE_TRIGGERS;
		
		if (!viewsCheckbox.getSelection())
			options |= ENABLE_VIEWS;
		
		if (!synonymsCheckbox.getSelection())
			options |= ENABLE_SYNONYMS;
		
		if (!routinesCheckbox.getSelection())
			options |= ENABLE_ROUTINES;
		
		if (!udtsCheckbox.getSelection())
			options |= ENABLE_USER_DEFINED_TYPE;
		
		if (!sequencesCheckbox.getSelection()) 
			options |= ENABLE_SEQUENCE;
		
		if (!tablespacesCheckbox.getSelection())
			options |= ENABLE_TABLESPACE;
	
		if (!accessControlCheckbox.getSelection()) 
			options |= ENABLE_ACCESS_CONTROL;
		
		return options;
	}

	/**
	 * 设置对象选项
	 * @param enableOptions 启用参数
	 * @param selectionOptions 选中参数
	 */
	public void setObjectOptions(int enableOptions, int selectionOptions) {
		
		// The order matters. The enable step clears and disables the boxes of kinds that are not
		// allowed. The selection mask, when it is non-zero, then sets every box's check, including
		// disabled ones. Finally the description is replaced with the database-element text.
		setObjectEnableOptions(enableOptions);
		
		setObjectSelectionOptions(selectionOptions);
		
		setDescription(ResourceLoader.DATABASE_ELEMENT_WIZARDPAGE_DESCRIPTION);
	}

	/**
	 * 设置对象启用参数
	 * @param enableOptions 启用参数
	 */
	public void setObjectEnableOptions(int enableOptions) {

		// A zero mask leaves every box unchanged. Otherwise a box whose bit is present is enabled
		// with its check kept, and a box whose bit is absent is unchecked and disabled. For
		// example, 0x108 enables tables and views and disables the other eight. handleEvent's
		// tables rule is not applied here.
		if (enableOptions != 0) { 
			if ((enableOptions & ENABLE_TABLES) == ENABLE_TABLES)
				tablesCheckbox.setEnabled(true);
			else {
				tablesCheckbox.setSelection(false);
				tablesCheckbox.setEnabled(false);
			}
			if ((enableOptions & ENABLE_INDEXES) == ENABLE_INDEXES)
				indexesCheckbox.setEnabled(true);
			else {
				indexesCheckbox.setSelection( false );
				indexesCheckbox.setEnabled(false);
			}
			if ((enableOptions & ENABLE_TRIGGERS) == ENABLE_TRIGGERS)
				triggersCheckbox.setEnabled(true);
			else {
				triggersCheckbox.setSelection(false);
				triggersCheckbox.setEnabled(false);
			}
			if ((enableOptions & ENABLE_VIEWS) == ENABLE_VIEWS)
				viewsCheckbox.setEnabled(true);
			else {
				viewsCheckbox.setSelection(false);
				viewsCheckbox.setEnabled(false);
			}
			if ((enableOptions & ENABLE_SYNONYMS) == ENABLE_SYNONYMS)
				synonymsCheckbox.setEnabled(true);
			else {
				synonymsCheckbox.setSelection(false);
				synonymsCheckbox.setEnabled(false);
			}
			if ((enableOptions & ENABLE_ROUTINES) == ENABLE_ROUTINES)
				routinesCheckbox.setEnabled(true);
			else {
				routinesCheckbox.setSelection(false);
				routinesCheckbox.setEnabled(false);
			}
			if ((enableOptions & ENABLE_USER_DEFINED_TYPE) == ENABLE_USER_DEFINED_TYPE)
				udtsCheckbox.setEnabled(true);
			else {
				udtsCheckbox.setSelection(false);
				udtsCheckbox.setEnabled(false);
			}
			if ((enableOptions & ENABLE_SEQUENCE) == ENABLE_SEQUENCE) 			
				sequencesCheckbox.setEnabled(true);
			else {
				sequencesCheckbox.setSelection(false);
				sequencesCheckbox.setEnabled(false);
			}
			if ((enableOptions & ENABLE_TABLESPACE) == ENABLE_TABLESPACE)
				tablespacesCheckbox.setEnabled(true);
			else {
				tablespacesCheckbox.setSelection(false);
				tablespacesCheckbox.setEnabled(false);
			}
			
			
			if ((enableOptions & ENABLE_ACCESS_CONTROL) == ENABLE_ACCESS_CONTROL)
				accessControlCheckbox.setEnabled(true); 
			else {
				accessControlCheckbox.setSelection(false);
				accessControlCheckbox.setEnabled(false);
			}
		}
	}

	/**
	 * 设置对象选中的选项参数
	 * @param selectionOptions 选中的选项参数
	 */
	public void setObjectSelectionOptions(int selectionOptions) {
		// A zero mask changes nothing; any other mask sets each of the ten boxes to exactly its
		// bit, so a box is unchecked whenever its bit is absent. For example, ENABLE_TABLES |
		// ENABLE_INDEXES = 0x09 checks tables and indexes and clears the rest. No Selection events
		// fire, so page completeness is not recomputed.
		if (selectionOptions != 0) { 
			if ((selectionOptions & ENABLE_TABLES) == ENABLE_TABLES)
				tablesCheckbox.setSelection(true);
			else 
				tablesCheckbox.setSelection(false);

			if ((selectionOptions & ENABLE_INDEXES) == ENABLE_INDEXES)
				indexesCheckbox.setSelection(true);
			else 
				indexesCheckbox.setSelection( false );

			if ((selectionOptions & ENABLE_TRIGGERS) == ENABLE_TRIGGERS)
				triggersCheckbox.setSelection(true);
			else
				triggersCheckbox.setSelection(false);

			if ((selectionOptions & ENABLE_VIEWS) == ENABLE_VIEWS)
				viewsCheckbox.setSelection(true);
			else 
				viewsCheckbox.setSelection(false);

			if ((selectionOptions & ENABLE_SYNONYMS) == ENABLE_SYNONYMS)
				synonymsCheckbox.setSelection(true);
			else 
				synonymsCheckbox.setSelection(false);
			
			if ((selectionOptions & ENABLE_ROUTINES) == ENABLE_ROUTINES)
				routinesCheckbox.setSelection(true);
			else 
				routinesCheckbox.setSelection(false);

			if ((selectionOptions & ENABLE_USER_DEFINED_TYPE) == ENABLE_USER_DEFINED_TYPE)
				udtsCheckbox.setSelection(true);
			else 
				udtsCheckbox.setSelection(false);
			
			if ((selectionOptions & ENABLE_SEQUENCE) == ENABLE_SEQUENCE)
				sequencesCheckbox.setSelection(true);
			else 
				sequencesCheckbox.setSelection(false); 

			if ((selectionOptions & ENABLE_TABLESPACE) == ENABLE_TABLESPACE)
				tablespacesCheckbox.setSelection(true);
			else 
				tablespacesCheckbox.setSelection(false); 

			if ((selectionOptions & ENABLE_ACCESS_CONTROL) == ENABLE_ACCESS_CONTROL)
				accessControlCheckbox.setSelection(true);
			else 
				accessControlCheckbox.setSelection(false); 					
		}
	}
}
