package com.ibm.datatools.dse.ui.internal.dialog.listcontents;

import com.ibm.datatools.uom.ui.internal.dialog.listcontents.ListContentsDialogCellModifier;
import com.ibm.datatools.uom.ui.internal.dialog.listcontents.ListContentsDialogContentProvider;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.IPropertiesProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;

import java.util.Arrays;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Dialog for choosing which property columns are shown and in what order. It keeps one working
 * ListContentsDialogInfo per property, and each one's array index is its display order. Nothing
 * reaches the PropertyDisplayInfo objects until getPropertyDisplayInfo is called.
 */
public class ListContentsDialog extends Dialog {

	public static String copyright(){return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
	public static final String[] columnHeaders = new String[]{IAManager.DisplayDialog_Property, IAManager.DisplayDialog_Visible};
	ListContentsDialogInfo[] dialogInfo;
	private IPropertiesProvider propertiesprovider;
	private PropertyDisplayInfo[] displayinfo;
	private TableViewer displayTableViewer;
	private Button up;
	private Button down;
	
	/**
	 * Shows a dialog allowing the user to change which column are displayed in the ObjectList view, and the order of the list.
	 * The dialog will display the columns it received from the display information list (provided by the propertiesProvider).
	 * Contruction of the dialog is not enough to get changed information: The caller should call the getPropertyDisplayInfo
	 *  method in order to obtain the list of columns and their new order
	 * @param parentShell
	 * @param propertiesProvider The propertiesProvider currently running
	 * @param displayInfoList The information describing the current columns in the list
	 */
	public ListContentsDialog(Shell parentShell, IPropertiesProvider propertiesProvider, PropertyDisplayInfo[] displayInfoList) {
		super(parentShell);
		this.propertiesprovider = propertiesProvider;
		// A null list is treated as empty. The result array in updateDisplayInfo is sized by the
		// number of properties.
		if (displayInfoList == null) displayInfoList = new PropertyDisplayInfo[0];
		this.displayinfo = displayInfoList;
		// Sized here but filled only in createDialogArea, with one slot per property.
		this.dialogInfo = new ListContentsDialogInfo[this.propertiesprovider.getNumProperties()];
	}
	
	/**
	 * Returns the new order of property columns in the form of a PropertyDisplayInfo[] 
	 * @return
	 */
	public PropertyDisplayInfo[] getPropertyDisplayInfo(){
		// Writes the edited order and visibility back first. This reads every dialogInfo slot, so
		// the dialog area must have been created.
		updateDisplayInfo();
		return this.displayinfo;
	}
	
	/**
	 * Updates the changed information for every ListContentsDialogInfo[] in the dialog,
	 *  ready to be retrieved by the caller calling getPropertyDisplayInfo 
	 */
	private void updateDisplayInfo(){
		// Each entry is placed at the index of its display order, so the orders must be distinct
		// and lie within 0 to length-1. The shared PropertyDisplayInfo objects are updated in
		// place.
		PropertyDisplayInfo[] newinfo = new PropertyDisplayInfo[this.dialogInfo.length];
		for (ListContentsDialogInfo cdinfo: this.dialogInfo){
			PropertyDisplayInfo pdi = cdinfo.getDisplayInfo();
			newinfo[cdinfo.getDisplayOrder()] = pdi;
			pdi.setDisplayOrder(cdinfo.getDisplayOrder());
			pdi.setIsVisible(cdinfo.isVisible());
		}
		this.displayinfo = newinfo;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(IAManager.DisplayDialog_Title);
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout glayout = new GridLayout(1, false);
		glayout.marginHeight = 10;
		glayout.marginWidth = 10;
		container.setLayout(glayout);
		
		Table displayTable = new Table(container, SWT.SINGLE | SWT.BORDER
				| SWT.FULL_SELECTION);
		GridData gdata = new GridData(SWT.FILL, SWT.FILL, true, true);
		displayTable.setLayoutData(gdata);
		TableLayout layout = new TableLayout();
		displayTable.setLayout(layout);
		displayTable.setLinesVisible(true);
		displayTable.setHeaderVisible(true);

		TableColumn propertyCol = new TableColumn(displayTable, SWT.CENTER, 0);
		propertyCol.setText(IAManager.DisplayDialog_Property);
		TableColumn visibleCol = new TableColumn(displayTable, SWT.CENTER, 1);
		visibleCol.setText(IAManager.DisplayDialog_Visible);

		propertyCol.setWidth(150);
		visibleCol.setWidth(150);
		
		displayTableViewer = new TableViewer(displayTable);		
		displayTableViewer.setContentProvider(new ListContentsDialogContentProvider());
		displayTableViewer.setLabelProvider(new ListContentsDialogLabelProvider());
		// Rows are filled in the order the provider returns them, so each row's display order is
		// expected to equal its index. The provider must return no more entries than
		// getNumProperties.
		PropertyDisplayInfo[] pdis = this.propertiesprovider.getPropertyDisplayInfo();
		for (int ii = 0; ii < pdis.length; ++ii){
			dialogInfo[ii] = new ListContentsDialogInfo(pdis[ii]);
			
		}
		displayTableViewer.setInput(dialogInfo);
		CellEditor[] editors = new CellEditor[] {
				new TextCellEditor(displayTable, SWT.READ_ONLY),
				new CheckboxCellEditor(displayTable, SWT.NONE)
		};
		// Column properties are the translated header strings. ListContentsDialogCellModifier
		// compares against the same constants, so both must follow the column order set here.
		displayTableViewer.setColumnProperties(columnHeaders);
		displayTableViewer.setCellModifier(new ListContentsDialogCellModifier(displayTableViewer, this));
		displayTableViewer.setCellEditors(editors);
		
		// Built on parent, below the dialog area. Dialog.createButton casts the parent's layout to
		// GridLayout and adds a column per button, so a GridLayout is required.
		Composite updownContainer = new Composite(parent, SWT.BORDER);
		GridLayout updownLayout = new GridLayout();
		updownContainer.setLayout(updownLayout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		updownContainer.setLayoutData(gd);
		// With IDs other than OK and Cancel, the default buttonPressed does nothing. The moves
		// happen in the selection listeners below.
		up = createButton(updownContainer, 1025, IAManager.DisplayDialog_MoveUp, false);
		down = createButton(updownContainer, 1026, IAManager.DisplayDialog_MoveDown, false);
		
		// update the up and down buttons on selection change, and add selection listeners to them
		displayTableViewer.addSelectionChangedListener(new ISelectionChangedListener(){
			
			public void selectionChanged(SelectionChangedEvent event) {
				enableControls();
			}
		});
		
		
		up.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}

			public void widgetSelected(SelectionEvent e) {
				moveUp();	
			}
		});
		
		down.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			
			public void widgetSelected(SelectionEvent e) {
				moveDown();
			}
		});
		// No row is selected yet, so both buttons start disabled.
		enableControls();
		new CommonTableCursor(displayTableViewer);
		return container;
	}
	
	// creates the okay and cancel buttons for ListContentsDialog
	protected void createButtonsForButtonBar(Composite parent) {
	    // create OK and Cancel buttons by default
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}
	
	// helper method for up button to move selection up in TableViewer
	private void moveUp() {
		adjustOrder(-1);
	}
	
	// helper method for down button to move selection down in TableViewer
	private void moveDown() {
		adjustOrder(+1);
	}
	
	// enables or disables up and down buttons
	private void enableControls(){
		// Slot 0 is pinned: up is off at order 1 or below, and down is off at slot 0 and the last slot. Rows
		// whose property is not sortable cannot be moved by the buttons, though other rows moving
		// past them still shift them.
		boolean enableUp = true;
		boolean enableDown = true;
		StructuredSelection sel = (StructuredSelection) displayTableViewer.getSelection();
		
		if (sel == null || sel.isEmpty()) {
			enableUp = false;
			enableDown = false;
		} else {
			ListContentsDialogInfo dlginfo = (ListContentsDialogInfo) sel.getFirstElement();
			if (!this.propertiesprovider.isPropertySortable(dlginfo.getPropertyId())) {
				enableUp = false;
				enableDown = false;	
			} else {
				if (dlginfo.getDisplayOrder() <= 1) enableUp = false;
				if (dlginfo.getDisplayOrder() < 1 || dlginfo.getDisplayOrder() >= this.dialogInfo.length-1) enableDown = false;
			}
		}
		this.up.setEnabled(enableUp);
		this.down.setEnabled(enableDown);
	}
	
	// adjust order of selection in table
	private void adjustOrder(int adjust){
		StructuredSelection sel = (StructuredSelection) displayTableViewer.getSelection();
		if (sel != null && !sel.isEmpty()){
			ListContentsDialogInfo dlginfo = (ListContentsDialogInfo) sel.getFirstElement();
			int neworder = dlginfo.getDisplayOrder() + adjust;
			// Same bounds as enableControls, checked again because this method only requires a
			// selection.
			if (dlginfo.getDisplayOrder() < 1 || neworder < 1 || neworder >= this.dialogInfo.length) return;
			changeDisplay(dlginfo,neworder,dlginfo.isVisible());
			enableControls();
			displayTableViewer.refresh();
		}
	}
	
	/**
	 * Modifies the display info information about a property. Specifically the order in which
	 * it is displayed and the visibility of a property.
	 * @param info The ListContentsDialogInfo object to update
	 * @param neworder The new order in the list ot display this propertyinfo
	 * @param visible True if this property should be visible, false otherwise.
	 */
	public void changeDisplay(ListContentsDialogInfo info, int neworder, boolean visible){
		// Nothing to do when neither order nor visibility changes. The cell modifier relies on
		// this for edits to other columns.
		if (info.getDisplayOrder() == neworder && info.isVisible() == visible) return;
		int oldorder = info.getDisplayOrder();
		ListContentsDialogInfo[] newdialoginfo = null;
		if (neworder != oldorder){
			// Work on a copy so the loop still reads the old layout. Slots outside the moved range
			// keep their entries.
			newdialoginfo = Arrays.copyOf(this.dialogInfo,this.dialogInfo.length);
			newdialoginfo[neworder] = info;

			for (ListContentsDialogInfo dlginfo: this.dialogInfo){
				if (dlginfo != info){
					int order = dlginfo.getDisplayOrder();
					// Every row between the old and new slot shifts one step toward the vacated
					// slot. Example: moving from 2 to 4 sends orders 3 and 4 to 2 and 3, and order
					// 5 stays. Moving from 4 to 2 sends orders 2 and 3 to 3 and 4.
					boolean removingbefore = oldorder < order;
					boolean insertingbefore = removingbefore ? neworder < order : neworder <= order;
					if (insertingbefore != removingbefore){
						if (insertingbefore){
							dlginfo.setDisplayOrder(order+1);
							newdialoginfo[order+1] = dlginfo;
						}
						if (removingbefore){
							dlginfo.setDisplayOrder(order-1);
							newdialoginfo[order-1] = dlginfo;
						}
					}
				}
			}
			this.dialogInfo = newdialoginfo;
		}
		info.setDisplayOrder(neworder);
		info.setIsVisible(visible);
		// A visibility-only change keeps the same input, so the caller must refresh the viewer.
		if (newdialoginfo != null)
			this.displayTableViewer.setInput(newdialoginfo);
	}
}
