/*
 * Dialog for choosing one accelerator and viewing the tables it already holds according to
 * WTAATableInAcceleratorMap, plus a checkbox limiting the work to a subset. It performs no import
 * itself: the import button is the JFace OK button, so pressing it closes the dialog with an OK
 * return code. The choice is then available from getSelectedAccel and useSelectedTablesOnly. The
 * radio-button, buttonMap and currentAccel mechanics work as in AccelerateTablesDialog, but only
 * an existing-tables viewer is refreshed.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratedTableImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;
import com.ibm.datatools.dsoe.wtaa.util.WTAAIdaaFunction;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class ImportAcceleratorTablesDialog extends Dialog {

	private TableViewer accelTableViewer;
	private TableViewer existingTableViewer;

	private WTAAAcceleratorImpl currentAccel;

	private String titleString = "";

	private Collection<WTAAAcceleratorImpl> accels;
	private HashMap<String, WTAATableImpl> tableMap;
	/**
	 * Source of the existing-tables list and of the import button's enabled state.
	 */
	private HashMap<String, WTAATableImpl> WTAATableInAcceleratorMap;
	private Map<Button, WTAAAcceleratorImpl> buttonMap = new HashMap<Button, WTAAAcceleratorImpl>();

	private Button importButton;
	private Button subsetButton;
	
	/**
	 * Mirrors the checkbox and is false until it is toggled; kept in a field so it stays readable
	 * after the widgets are disposed.
	 */
	private boolean subset = false;

	IContext projectContext;

	public ImportAcceleratorTablesDialog(Shell shell,
			Collection<WTAAAcceleratorImpl> accels, HashMap<String, WTAATableImpl> tableMap,
			HashMap<String, WTAATableImpl> WTAATableInAcceleratorMap, IContext projectContext) {
		super(shell);
		setShellStyle(68850);
		titleString = OSCUIMessages.WTAA_IMPORT_TITLE;
		this.accels = accels;
		this.tableMap = tableMap;
		this.WTAATableInAcceleratorMap = WTAATableInAcceleratorMap;
		this.projectContext = projectContext;
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		Composite compTop = new Composite(parent, SWT.NONE);
		compTop.setLayoutData(GUIUtil.createGrabBoth());
		compTop.setLayout(new GridLayout());

		GUIUtil.createLabel(compTop, OSCUIMessages.WTAA_IMPORT_SELECT_DESC);
		createAccelTable(compTop);
		GUIUtil.createLabel(compTop, OSCUIMessages.WTAA_IMPORT_EXISTING_DESC);
		createExistingTable(compTop);
		
		// The checkbox only updates subset; it does not refresh any viewer or button.
		subsetButton = new Button(compTop, SWT.CHECK);
		subsetButton.setText(OSCUIMessages.WTAA_IMPORT_CHECKBOX);
		subsetButton.setSelection(false);
		subsetButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				subset = subsetButton.getSelection();
			}
		});

		// importButton is still null here; the call at the end of createButtonsForButtonBar sets
		// its initial state.
		updateTableViewers();
		updateButtonStatus();

		return compTop;
	}
	
	/**
	 * create accelerator table
	 */
	private void createAccelTable(Composite panel) {

		accelTableViewer = TableViewerHelper.createTableViewer(panel,
				WTAAViewModelFactory.getSelectedAccelsView());
		accelTableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());

		Table table = accelTableViewer.getTable();
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = table.getItemHeight() * 4;
		data.widthHint = 300;
		table.setLayoutData(data);

		accelTableViewer.setInput(accels);

		// The first row starts selected, so getSelectedAccel returns the first accelerator unless
		// the user picks another. With no accelerators it stays null.
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++) {
			TableEditor editor = new TableEditor(table);
			Button radioButton = new Button(table, SWT.RADIO);
			radioButton.pack();
			editor.minimumWidth = radioButton.getSize().x;
			editor.horizontalAlignment = SWT.CENTER;
			editor.setEditor(radioButton, items[i], 0);
			editor.layout();
			buttonMap.put(radioButton, (WTAAAcceleratorImpl)items[i].getData());
			if (i == 0) {
				radioButton.setSelection(true);
				currentAccel = (WTAAAcceleratorImpl)items[i].getData();
			} else
				radioButton.setSelection(false);

			radioButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					updateTableViewers();
					updateButtonStatus();
				}
			});
		}
	}

	/**
	 *  create table which is already added to accelerator
	 */
	private void createExistingTable(Composite panel) {

		existingTableViewer = TableViewerHelper.createTableViewer(
				panel, WTAAViewModelFactory.getSelectedAccelTablesView());
		existingTableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());

		Table table = existingTableViewer.getTable();
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = table.getItemHeight() * 6;
		data.widthHint = 300;
		table.setLayoutData(data);
	}

	/**
	 * update the table viewers based on which accelerator is selected
	 */
	private void updateTableViewers() {

		// The first selected button found in the unordered map sets currentAccel and the existing
		// list. With none selected, the viewer keeps its previous input.
		for (Button radioButton : buttonMap.keySet()) {
			if (radioButton.getSelection()) {
				WTAAAcceleratorImpl accel = buttonMap.get(radioButton);
				currentAccel = accel;
				HashMap<String, WTAAAcceleratedTableImpl> existingList = WTAAIdaaFunction
						.findExistingTableList(accel.getAcceleratorName(), WTAATableInAcceleratorMap);
				existingTableViewer.setInput(existingList.values());
					
				WTAAIdaaFunction.findInsertList(currentAccel.getAcceleratorName(), tableMap);
				break;
			}
		}
		// With no accelerators the existing list is emptied, and currentAccel stays null.
		if (buttonMap.isEmpty()) {
			existingTableViewer.setInput(new LinkedList<WTAAAcceleratedTableImpl>());
		}	
	}
	
	/**
	 * Last accelerator whose radio button was selected, or the first row by default; null when
	 * there are no accelerators.
	 */
	public WTAAAcceleratorImpl getSelectedAccel() {
		return currentAccel;
	}
	
	public boolean useSelectedTablesOnly() {
		return subset;
	}
	
	/**
	 * update button status based on if tables to be imported
	 */
	private void updateButtonStatus() {
		// Import is enabled only when the selected accelerator already holds at least one table in
		// WTAATableInAcceleratorMap. An empty lookup or no selection disables it.
		if (importButton != null) {
			if (currentAccel != null) {
				HashMap<String, WTAAAcceleratedTableImpl> existingList = WTAAIdaaFunction
				.findExistingTableList(currentAccel.getAcceleratorName(), WTAATableInAcceleratorMap);
				if (existingList.size() > 0)
					importButton.setEnabled(true);
				else
					importButton.setEnabled(false);
			} else
				importButton.setEnabled(false);
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// OK_ID makes this the default button, and the standard JFace handling closes the dialog
		// with an OK return code.
		importButton = createButton(parent, IDialogConstants.OK_ID,
				OSCUIMessages.WTAA_IMPORT_ACTION, true);
		importButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
			}
		});
		
		Button cancel = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		cancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				close();
			}
		});
		
		updateButtonStatus();
	}
	
	/**
	 * @see org.eclipse.jface.window.Window#configureShell(Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(titleString);
		// Same fixed 650 by 600 size and centering as the accelerate dialog.
		shell.setSize(650, 600);
		WidgetHelper.setShellCenter(shell, 600, 500);
	}

}
