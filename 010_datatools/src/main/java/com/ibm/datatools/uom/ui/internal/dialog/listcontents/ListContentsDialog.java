package com.ibm.datatools.uom.ui.internal.dialog.listcontents;

import com.ibm.datatools.dse.ui.internal.dialog.listcontents.ListContentsDialogLabelProvider;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.uom.internal.objectlist.prop.PropertyArrangement;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.CustomPropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;
import com.ibm.datatools.uom.ui.internal.dialog.customproperty.CustomPropertyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ListContentsDialog extends Dialog
{
	//
	public static final String[] columnHeaders = {
		IAManager.DisplayDialog_Property, IAManager.DisplayDialog_Visible};

	//
	private ObjectListModel model;
	/**
	 * Null when the registry has no set for the model context; enableControls then disables the
	 * create, edit and delete buttons.
	 */
	public final PropertySet propset;
	/**
	 * Edits go to these copies, so Cancel leaves the model arrangement unchanged until okPressed
	 * saves them.
	 */
	private PropertyDisplayInfo propertyDisplayInfo[];	// local copy for editing

	//	
	private TableViewer propertyTableViewer;
	private Button up, down;
	private Button create = null;
	private Button edit = null;
	private Button delete = null;

	/**
	 * Each display info is copied so edits made in the table do not touch the model until OK is
	 * pressed.
	 */
	public ListContentsDialog (Shell parentShell, ObjectListModel model)
	{
		super(parentShell);
		this.model = model;
		this.propset = PropertyRegistry.getPropertiesForContext(model.context); 
		PropertyArrangement arrangement = model.propertyArrangement;
		propertyDisplayInfo = new PropertyDisplayInfo[arrangement.getNumProperties()];
		for (int ii=0; ii<propertyDisplayInfo.length; ii++) {
			PropertyDisplayInfo pdinfo = arrangement.getPropertyDisplayInfo(ii);
			propertyDisplayInfo[ii] = new PropertyDisplayInfo(pdinfo);	// copy for editing
		}
	}

	/**
	 * Writes the local copy back to the model arrangement before the dialog closes with OK.
	 */
	protected void okPressed() 
	{
		// Now just save the settings.
		model.propertyArrangement.changePropertyArrangement(propertyDisplayInfo);
		super.okPressed();
	}

	@Override
	protected Control createDialogArea (Composite parent)
	{
		Composite container = createDialogControls(parent);
		addDialogControlListeners();
		
		// The listeners must exist before input is set, and enableControls reads the selection, so
		// this order matters.
		propertyTableViewer.setInput(propertyDisplayInfo);
		enableControls();  
		
		return container;
	}

	/*
	 * All of the controls must be set up before the listeners are added because the
	 * controls are referenced in the listeners.
	 */
	private Composite createDialogControls(Composite parent) {
		// The controls must exist before addDialogControlListeners runs, because the listeners
		// reference up, down and the custom property buttons.
		getShell().setText(IAManager.DisplayDialog_Title);

		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout glayout = new GridLayout(1, false);
		glayout.marginHeight = 10;
		glayout.marginWidth = 10;
		container.setLayout(glayout);

		addPropertyTable(container);
		addUpDownButtons(container);
		addCustomPropertyButtons(container);
		return container;
	}

	/*
	 * Add all of the listeners for the controls.
	 */
	private void addDialogControlListeners()
	{
		// handle selection event for the table
		propertyTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			// Each selection change recomputes which buttons are enabled.
			public void selectionChanged(SelectionChangedEvent event) {enableControls();}});
		
		// Use the common table cursor class.
		new CommonTableCursor(propertyTableViewer);
		
		// handle selection event for the up button
		up.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {moveUp();}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});	
		
		// handle selection event for the down button
		down.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {moveDown();}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});	
		
		// handle button create 
		if (create != null)  
			create.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {addCustomProperty();}
				// Default selection runs the same action as a normal selection.
				public void widgetDefaultSelected(SelectionEvent e) {widgetSelected(e);}
			});	
		
		// handle button edit 
		if (edit != null)
			edit.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {editCustomProperty();}
				public void widgetDefaultSelected(SelectionEvent e) {widgetSelected(e);}
			});	
		
		// handle button delete 
		if (delete != null)  
			delete.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {deleteCustomProperty();}
				public void widgetDefaultSelected(SelectionEvent e) {widgetSelected(e);}
			});	
	}

	/*
	 * Add a custom property. It is added only if it applies to this context.
	 */
	private void addCustomProperty() {
		CustomPropertyDialog dlg = new CustomPropertyDialog(getShell(), model); 
		if (dlg.open() != Dialog.OK)
			return;
		
		// Dialog returned a custom property info. Install it so that it can be used.
		CustomPropertyInfo custprop = dlg.propertyInfo;
		// The property is installed even when it does not apply to this context, so it stays
		// registered for other contexts.
		PropertyRegistry.installCustomProperty(custprop);
		if (custprop.appliesTo(model.context)) {
			// An index of -1 appends the property at the end of the table.
			addNewProperty(custprop, -1);
			// Custom property changes are written to the model at once, not on OK, so Cancel does
			// not undo them.
			model.propertyArrangement.changePropertyArrangement(propertyDisplayInfo);
		}
	}

	/*
	 * Edit a custom property. It is re-added only if it applies to this context.
	 */
	private void editCustomProperty() {
		PropertyInfo currPropInfo = getSelectedProperty();
		if (!(currPropInfo instanceof CustomPropertyInfo))
			return;
		
		// Get custom property info.
		CustomPropertyInfo propinfo = (CustomPropertyInfo) getSelectedProperty();
		// The old row index is kept so the edited property can go back to the same position.
		int propindex = propertyTableViewer.getTable().getSelectionIndex();
		
		// Have dialog edit custom property.
		CustomPropertyDialog dlg = new CustomPropertyDialog(getShell(), model, propinfo);
		if (dlg.open() != Dialog.OK)
			return;
		
		CustomPropertyInfo custprop = dlg.propertyInfo;
		// The old definition is uninstalled and removed before the new one is installed. If the
		// edited property no longer applies to this context, it is dropped from the table.
		PropertyRegistry.uninstallCustomProperty(propinfo);
		removeProperty(propinfo);
		PropertyRegistry.installCustomProperty(custprop);
		if (custprop.appliesTo(model.context))
			addNewProperty(custprop, propindex);
		model.propertyArrangement.changePropertyArrangement(propertyDisplayInfo);
	}

	/*
	 * Delete a custom property after getting user confirmation.
	 */
	private void deleteCustomProperty() {
		PropertyInfo currPropInfo = getSelectedProperty();
		if (!(currPropInfo instanceof CustomPropertyInfo))
			return;
		CustomPropertyInfo propinfo = (CustomPropertyInfo) getSelectedProperty();
		String deltitle = IAManager.ListContentsDialog_deleteTitle;
		String pattern = IAManager.ListContentsDialog_deletePattern;
		// The pattern is expected to contain one %s placeholder for the property name.
		String delmsg = String.format(pattern, propinfo.name);
		Dialog dlg = new MessageDialog(getShell(), deltitle, null,
				delmsg, MessageDialog.WARNING, new String[] { IAManager.GenericPropertiesProvider_yes, IAManager.GenericPropertiesProvider_no }, 1);
		if (dlg.open() != Dialog.OK)
			return;
		PropertyRegistry.uninstallCustomProperty(propinfo);
		removeProperty(propinfo);
		model.propertyArrangement.changePropertyArrangement(propertyDisplayInfo);
	}

	// Add the table that displays the properties and their visibility.
	private void addPropertyTable (Composite parent)
	{
		Table displayTable = new Table(parent, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
	    GridData gdata = new GridData(SWT.FILL, SWT.FILL, true, true);
		displayTable.setLayoutData(gdata);

		TableLayout layout = new TableLayout();
		displayTable.setLayout(layout);
		displayTable.setLinesVisible(true);
		displayTable.setHeaderVisible(true);
		
		TableColumn propertyCol = new TableColumn(displayTable, SWT.LEFT, 0);
		propertyCol.setText(IAManager.DisplayDialog_Property);
		TableColumn visibleCol = new TableColumn(displayTable, SWT.CENTER, 1);
		visibleCol.setText(IAManager.DisplayDialog_Visible);
		propertyCol.setWidth(150);
		visibleCol.setWidth(150);

		propertyTableViewer = new TableViewer(displayTable);
		propertyTableViewer.setContentProvider(new ListContentsDialogContentProvider());
		propertyTableViewer.setLabelProvider(new ListContentsDialogLabelProvider(this));

		propertyTableViewer.setColumnProperties(columnHeaders);
		propertyTableViewer.setCellModifier(new ListContentsDialogCellModifier(propertyTableViewer, this));
		// The read-only text editor keeps the name column fixed, while the checkbox editor drives
		// toggleVisibility through the cell modifier. The order must match columnHeaders.
		CellEditor[] editors  = new CellEditor[]{new TextCellEditor (displayTable, SWT.READ_ONLY),
				                                 new CheckboxCellEditor(displayTable, SWT.NONE)};
		propertyTableViewer.setCellEditors(editors);
	}

	/*
	 * Add up and down buttons for the property table.
	 */
	private void addUpDownButtons (Composite parent)
	{
		Composite updownContainer = new Composite(parent, SWT.NONE);
		GridLayout updownLayout = new GridLayout();
		updownContainer.setLayout(updownLayout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		updownContainer.setLayoutData(gd);

		// Each button gets its own CLIENT_ID offset so the IDs do not clash with OK, Cancel or one
		// another.
		up = createButton(updownContainer, IDialogConstants.CLIENT_ID+1, IAManager.DisplayDialog_MoveUp, false);
		down = createButton(updownContainer, IDialogConstants.CLIENT_ID+2, IAManager.DisplayDialog_MoveDown, false);	
	}
	
	/*
	 * If custom properties are supported, add buttons for editing them.
	 */
	private void addCustomPropertyButtons (Composite parent)
	{
		// The custom property buttons are created only for LUW databases that support custom
		// properties. Otherwise create, edit and delete stay null, and every user of them checks
		// for that.
		if (!PropertyValueLoaderImpl.supportsCustomProperties() || !model.context.databaseId.isLUW())
			return;

		Group custpropsContainer = new Group(parent, SWT.NONE);
		GridLayout custpropsLayout = new GridLayout();
		custpropsContainer.setLayout(custpropsLayout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		custpropsContainer.setLayoutData(gd);
		custpropsContainer.setText(IAManager.ListContentsDialog_customProperties);

		create = createButton(custpropsContainer, IDialogConstants.CLIENT_ID+3, IAManager.ListContentsDialog_create, false);
		edit = createButton(custpropsContainer, IDialogConstants.CLIENT_ID+4, IAManager.ListContentsDialog_edit, false);
		delete = createButton(custpropsContainer, IDialogConstants.CLIENT_ID+5, IAManager.ListContentsDialog_delete, false);
	}

	// Handle the ok and cancel buttons in the button area.
	protected void createButtonsForButtonBar (Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/*
	 * Enable the up arrow based on selected property position and whether it can be moved.
	 * Enable the down arrow similarly.
	 * Enable the create button if the property set supports custom properties
	 * and the edit and delete buttons if it supports custom properties and isn't a built-in.
	 */
	private void enableControls () {
		boolean enableUp = false;
		boolean enableDown = false;
		boolean enableCustom = (propset != null && propset.supportsCustomProperties());
		boolean enableEditDelete = false;
		PropertyDisplayInfo propdispinfo = getSelectedPropertyDisplayInfo();
		PropertyInfo propinfo = getSelectedProperty();
		if (propdispinfo != null && propinfo != null) {
			int propIndex = getPropertyIndex(propdispinfo);
			// Row 0 is fixed, so only rows from index 1 on can move, and a row cannot move above
			// index 1. For example, with 5 rows, index 1 can only go down and index 4 can only go
			// up.
			if (propinfo.isSortable() && propIndex > 0) {
				enableUp = (propIndex > 1);
				enableDown = (propIndex < propertyDisplayInfo.length-1);
		    }
			enableEditDelete = (enableCustom && !propinfo.builtin);
		}
		up.setEnabled(enableUp);
		down.setEnabled(enableDown);
		if (create != null) {
			create.setEnabled(enableCustom);
			// edit and delete are created together with create, so one null check covers all
			// three.
			edit.setEnabled(enableEditDelete);
			delete.setEnabled(enableEditDelete);
		}
	}

	/*
	 * Get the index of the property indicated by a property display info
	 */
	private int getPropertyIndex (PropertyDisplayInfo dispinfo) {
		for (int ii=0; ii<propertyDisplayInfo.length; ii++) {
			// Matching is by identity, not equals, so the argument must be one of the array's own
			// entries. The method returns -1 when the entry is not found.
			if (propertyDisplayInfo[ii] == dispinfo)
				return ii;
		}
		return -1;
	}
	
	/*
	 * Get the currently selected property
	 */
	private PropertyInfo getSelectedProperty() {
		PropertyDisplayInfo currDisplayInfo = getSelectedPropertyDisplayInfo();
		return (currDisplayInfo != null) ? currDisplayInfo.getPropertyInfo() : null;
	}

	/*
	 * Called by the CellModifer.
	 */
	public void toggleVisibility () {
		PropertyDisplayInfo dlginfo = getSelectedPropertyDisplayInfo();
		// This assumes a row is selected; with no selection dlginfo is null.
		dlginfo.setIsVisible(!dlginfo.isVisible());
	}
	
	/*
	 * Move currently selected property up one position
	 */
	private void moveUp() {
		adjustSelectedPropertyPosition(-1);
	}
	
	/*
	 * Move currently selected property down one position
	 */
	private void moveDown() {
		adjustSelectedPropertyPosition(+1);
	}
	
	/*
	 * Adjust the position of the selected property.
	 * 
	 * @param adjust the adjustment to the selected property's position. -1 up, +1 down
	 */
	private void adjustSelectedPropertyPosition(int adjust) {
		PropertyDisplayInfo dispinfo = getSelectedPropertyDisplayInfo();
		int position = getPropertyIndex(dispinfo);
		int newPosition = position + adjust;
		// The lower bound of 1 keeps the first row in place, matching the limits used in
		// enableControls.
		if (newPosition >= 1 && newPosition < propertyDisplayInfo.length) {
			setPropertyPosition(dispinfo, newPosition);
			enableControls();
			// The selection is reset after the move so the same entry stays selected.
			propertyTableViewer.setSelection(new StructuredSelection(dispinfo));
			propertyTableViewer.refresh();
		}
	}

	private PropertyDisplayInfo getSelectedPropertyDisplayInfo()
	{
		// The cast assumes the viewer returns a StructuredSelection.
		StructuredSelection sel = (StructuredSelection) propertyTableViewer.getSelection();
		if (sel == null || sel.isEmpty())
			return null;
		return (PropertyDisplayInfo) sel.getFirstElement();
	}

	// Move the property to 'position' in the local array, shifting the entries
	// in between by one, then set the viewer input again.
	private void setPropertyPosition (PropertyDisplayInfo info, int position)
	{
		int oldPosition = getPropertyIndex(info);
		if (oldPosition == position)
			return;
		// Entries between the old and new positions shift one step toward the old slot. For
		// example, moving from index 1 to index 3 copies [2] to [1] and [3] to [2], then places
		// the entry at [3].
		int incr = (oldPosition > position ? -1 : +1);
		for (int ii=oldPosition; ii != position; ii += incr) 
			propertyDisplayInfo[ii] = propertyDisplayInfo[ii+incr];
		propertyDisplayInfo[position] = info;
		propertyTableViewer.setInput(propertyDisplayInfo);
	}

	/*
	 * Add a property to local copy so that it will be saved to the property arrangement
	 * if the OK button is pressed. If the index is >= 0 and < the size of the array, 
	 * the property is placed in the table at that location. The property is selected and
	 * shown in the table.
	 * 
	 */
	private void addNewProperty(PropertyInfo propertyInfo, int index) {
		int newsize = propertyDisplayInfo.length + 1;
		
		// Resize the array copy.
		propertyDisplayInfo = Arrays.copyOf(propertyDisplayInfo, newsize);
		
		// Add the new property to the local copy of the arrangement.
		PropertyDisplayInfo newDisplayInfo = new PropertyDisplayInfo(propertyInfo);
		// The entry is appended first, then moved, so setPropertyPosition can find it at the last
		// index.
		propertyDisplayInfo[newsize-1] = newDisplayInfo;
		
		// Position the property if requested.
		if (index >= 0 && index < newsize)
			setPropertyPosition(newDisplayInfo, index);
		
		// Show it in the table.
		propertyTableViewer.setInput(propertyDisplayInfo);
		
		// Select it.
		propertyTableViewer.setSelection(new StructuredSelection(newDisplayInfo));
	}

	/*
	 * Remove a property from local copy in case the OK button is pressed. 
	 * The removal is handled by building a new copy of the property display info array
	 * and excluding the specified one.
	 * 
	 */
	private void removeProperty(PropertyInfo propertyInfo) {
		List<PropertyDisplayInfo> newPropertyDisplayInfo = new ArrayList<PropertyDisplayInfo>();
		for (PropertyDisplayInfo dispinfo : propertyDisplayInfo) {
			// Matching is by PropertyInfo identity, so every row for that property is removed. If
			// nothing matches, the array is unchanged.
			if (propertyInfo != dispinfo.getPropertyInfo())
				newPropertyDisplayInfo.add(dispinfo);
		}
		propertyDisplayInfo = newPropertyDisplayInfo.toArray(new PropertyDisplayInfo[0]);
		
		// Show it in the table.
		propertyTableViewer.setInput(propertyDisplayInfo);
	}


	public static String copyright ()
	{
		return "Licensed Materials - Property of Acme Holdings 5724-X85 \ufffd Copyright Acme Holdings 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
	}
}
