package com.ibm.datatools.adm.expertassistant.ui.db2.luw.revalidate.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.revalidate.LUWRevalidateCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Summary page for the revalidate command. At database level it lists the invalid schemas in a
 * checkbox table. selectedSchemas mirrors the checked rows, and each change is pushed to
 * modelHelper as revalidate commands.
 */
public class LUWRevalidateSummaryPage extends AbstractGUIElement {

	private CheckboxTableViewer schemaCheckboxTableViewer;
	private TabbedPropertySheetWidgetFactory widgetFactory;
	
	protected LUWRevalidateCommand revalidateCommand;
	protected LUWRevalidateCommandModelHelper modelHelper;
	protected List<Schema> selectedSchemas;
	protected List<Schema> invalidSchemas;
	private Button checkAll;
	private FormText describeLabel;
	
	public static final String REVALIDATE_SELECTION_TABLE_ID = "LUWRevalidateSummaryPage.schemaCheckboxTable";
	
	/**
	 * Construct the Summary Page for the Revalidate Command Model.
	 * 
	 * @param parent
	 * @param widgetFactory
	 * @param command - Revalidate Command Model. 
	 */
	public LUWRevalidateSummaryPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWRevalidateCommand command) {

		parent.setBackgroundMode(4);
		this.widgetFactory = widgetFactory;
		revalidateCommand = command;
		final Form form = widgetFactory.createForm(parent);

		GridLayout formLayout = new GridLayout();
		formLayout.marginHeight = 7;
		formLayout.marginWidth = 7;
		form.getBody().setLayout(formLayout);

		createRevalidateSummaryWidgets(form);

	}

	private void createRevalidateSummaryWidgets(Form form) {
		form.setText(IAManager.REVALIDATE_TITLE_WITH_NAME);
		widgetFactory.decorateFormHeading(form);

		Composite composite = widgetFactory.createComposite(form.getBody());
		composite.setLayout(new FormLayout());
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.widthHint = 600;
		composite.setLayoutData(data);
		
		// Must run before createDescribeLabel, which reads invalidSchemas and uses modelHelper.
		initInvalidSchemas();
		
		createDescribeLabel (composite);
		// If there are no schemas need to revalidate, just show the description label, no need for select Button and table viewer. 
		if (revalidateCommand.getRevalidateType().equals(LUWRevalidateType.DB_LEVEL) && invalidSchemas.size() > 0) {
			// The button and table exist only at database level with at least one invalid schema.
			// setEnabled and the add and remove methods need them to have been created.
			createCheckAllButton (composite);
			createSchemaTableViewer (composite);
		}
				
		widgetFactory.adapt(form);
	}
	
	// Create Label below section title to describe the revalidate action
	private void createDescribeLabel(Composite parent) {
		
		describeLabel = widgetFactory.createFormText(parent, true);
		
		if (revalidateCommand.getRevalidateType().equals(LUWRevalidateType.OBJECT_LEVEL)) {
			describeLabel.setText(IAManager.REVALIDATE_OBJECT_DESCRIPTION, false, false);
		}
		else if (revalidateCommand.getRevalidateType().equals(LUWRevalidateType.DB_LEVEL)) {
			if (invalidSchemas.size() == 0) { // No invalid schemas, show different text
				describeLabel.setText(IAManager.REVALIDATE_NOINVALIDSCHEMA_DESCRIPTION, false, false);
				// With nothing to revalidate, the commands are cleared with the same null call
				// that removeAllSchema uses.
				modelHelper.removeRevalidateCommands(null);
			}
			else {
				describeLabel.setText(IAManager.REVALIDATE_SCHEMA_DESCRIPTION, false, false);	
			}
		}
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		describeLabel.setLayoutData(formData);
		
	}
	
	// Create 'Select All' button.
	private void createCheckAllButton(Composite parent) {
		
		FormData formData = new FormData();
		formData.left = new FormAttachment(0,7);
		formData.top = new FormAttachment(describeLabel, 14);
		checkAll = new Button(parent, SWT.CHECK);
		checkAll.setToolTipText(IAManager.VERIFY_DB2_PURECLUSTER_STATUS_SELECT_ALL_CFS_TOOLTIP);
		// Starts checked because initSchemaTableData checks every invalid schema.
		checkAll.setSelection(true);
		checkAll.setLayoutData(formData);
		
		addCheckAllButtonListener ();
	}
	
	private void createSchemaTableViewer(Composite parent) {

		FormData tableFormData = new FormData();
		tableFormData.left = new FormAttachment(0, 0);
		tableFormData.right = new FormAttachment(100, 0);
		tableFormData.top = new FormAttachment(describeLabel, 10);

		schemaCheckboxTableViewer = CheckboxTableViewer.newCheckList(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION);

		final Table schemaCheckboxTable = schemaCheckboxTableViewer.getTable();
		// The key lets SWTBot tests find this table by REVALIDATE_SELECTION_TABLE_ID.
		schemaCheckboxTable.setData("org.eclipse.swtbot.widget.key", REVALIDATE_SELECTION_TABLE_ID);
		schemaCheckboxTable.setHeaderVisible(true);
		schemaCheckboxTable.setLinesVisible(true);
		
		// Need empty column here because we have a checkbox column
		TableViewerColumn schemaSelectedColumn = new TableViewerColumn (schemaCheckboxTableViewer, SWT.CENTER);	
		schemaSelectedColumn.getColumn().setText("");
		schemaSelectedColumn.getColumn().setWidth(50);
		
		// Schema name column
		TableViewerColumn  schemaNameColumn = new TableViewerColumn (schemaCheckboxTableViewer, SWT.LEFT);
		schemaNameColumn.getColumn().setText(IAManager.REVALIDATE_COLUMN_SCHEMA);	
		schemaNameColumn.getColumn().setWidth(400);
		
		schemaCheckboxTableViewer.setContentProvider(new ArrayContentProvider());
		schemaCheckboxTableViewer.setLabelProvider(new LUWRevalidateSummaryTableLabelProvider ());
		
		schemaCheckboxTable.setLayoutData(tableFormData);
		
		// Needs invalidSchemas, which initInvalidSchemas loaded earlier.
		initSchemaTableData ();
		addCheckboxTableListener ();
	}
	
	protected void addCheckboxTableListener () {
		schemaCheckboxTableViewer.addCheckStateListener(new ICheckStateListener () {
			
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Rows are the Schema objects from invalidSchemas.
				Schema schema = (Schema) event.getElement();
				if (event.getChecked()) {
					addSchema (schema);
				}
				else {
					removeSchema (schema);
				}
									
			}
			
		});
	}
	
	protected void addCheckAllButtonListener () {
		
		checkAll.addSelectionListener(new SelectionListener () {

			public void widgetSelected(SelectionEvent e) {
				
				// The button's state after the click decides between selecting all and clearing
				// all.
				if (checkAll.getSelection()) {
					addAllSchemas ();
				}
				else {
					removeAllSchema (); 
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
			
		});
		
	} 
	
	// Get all invalid schemas data from the Revalidate Command Model Helper
	private void initInvalidSchemas () {
		setModelHelper();
		invalidSchemas = modelHelper.getSchemas();
	}
	
	// Initialize data in Schema table viewer
	private void initSchemaTableData () {
		// selectedSchemas will keep track of what has been selected/deselect for creating the command model.
		selectedSchemas = new ArrayList <Schema>(); 
		// The copy is a separate list, so checking and unchecking never alters invalidSchemas.
		copyList (invalidSchemas, selectedSchemas);
		// The viewer's input is the selectedSchemas list itself.
		schemaCheckboxTableViewer.setInput(selectedSchemas);
		updateTableCheck();
	}
	
	// Copy list from source. Fill data into target list.
	private void copyList (List<Schema> source, List<Schema> target) {
		
		// Cleared first, so repeated calls replace the contents rather than append. An empty
		// source leaves the target empty.
		target.clear();
		if (source.size() > 0) {
			for (Schema schema : source) {	
				target.add(schema);
			}
		}
	}
	
	private void setModelHelper () {
		// Fetched once and reused. The helper registered for the command must be an
		// LUWRevalidateCommandModelHelper.
		if (modelHelper == null) {
			modelHelper = (LUWRevalidateCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(revalidateCommand);
		}
	}
	
	// Get index of a schema from selected schemas list
	private int getSelectedIndex (Schema schema) {
		// indexOf matches by equals, giving -1 when absent.
		return selectedSchemas.indexOf(schema);
	}
	

	// Add a schema to selected schema list and add Revalidate Command to command model
	protected void addSchema (Schema schema) {
		if (getSelectedIndex(schema) < 0) { // Check if schema is already in the list
			selectedSchemas.add(schema);
			if (invalidSchemas.size() == selectedSchemas.size()) { // All schemas are checked. 
				// Checking the last row goes through the add-all path, which sets the button and
				// adds with null. For example, with 3 invalid schemas and 2 selected, checking the
				// third gives 3 == 3.
				addAllSchemas ();
			}
			else {
				modelHelper.addRevalidateCommands(schema);	
			}
			
		}
	}
	
	// Check All button is selected 
	protected void addAllSchemas () {
		// Keeps the button in step when reached from addSchema.
		checkAll.setSelection(true);
		copyList (invalidSchemas, selectedSchemas);
		updateTableCheck();
		// Fill data into Model helper by calling with null schema. 
		modelHelper.addRevalidateCommands (null);
	}

	// Remove schema from selected schema list and delete related Revalidate Command from command model.
	protected void removeSchema (Schema schema) {
		// Any single uncheck clears the button, even if the schema was not selected.
		checkAll.setSelection(false);
		if (getSelectedIndex(schema) > -1) { 
			selectedSchemas.remove(schema);
			// Database level: rebuild the commands from the remaining selection.
			if (modelHelper.getRevalidateType().equals(LUWRevalidateType.DB_LEVEL)) {
				// The commands are replaced wholesale. With A, B and C selected, unchecking B
				// removes all of them and then adds A and C.
				modelHelper.removeRevalidateCommands (null);
				modelHelper.addRevalidateCommands (selectedSchemas);
			}
			// This is for the object level.
			else if (selectedSchemas.size() == 0) {
				// Removing the last selected schema clears everything.
				removeAllSchema ();
			}
			else {
				modelHelper.removeRevalidateCommands (schema);	
			}
		}
	}
	
	protected void removeAllSchema () {
		// Emptying the list also unchecks every row through updateTableCheck.
		selectedSchemas.clear();
		updateTableCheck ();
		modelHelper.removeRevalidateCommands (null);
	}
	
	// Set 'check box' if it is in the 'selectedSchemas' List.
	protected void updateTableCheck() {
		// An empty list gives an empty array, which unchecks all rows.
		schemaCheckboxTableViewer.setCheckedElements(selectedSchemas.toArray(new Schema[0]));
	}
	
	public void setEnabled(boolean enabled) {	
		schemaCheckboxTableViewer.getTable().setEnabled(enabled);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
