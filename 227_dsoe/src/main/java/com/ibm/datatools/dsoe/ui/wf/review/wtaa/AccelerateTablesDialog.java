/*
 * Dialog for picking one accelerator, seeing which tables of tableMap it already holds and which
 * would be added, and adding the missing ones. createDialogArea builds three table viewers:
 * accelerators with a radio button per row, tables to add, and tables already present. buttonMap
 * ties each radio button to its accelerator, and currentAccel holds the selected one.
 * updateTableViewers and updateButtonStatus run after every radio change to refresh both lists and
 * the accelerate button. That button calls accelerate(), which asks for confirmation, sends the
 * insert list over the project connection and reports the returned properties.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratedTableImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAInfoImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;
import com.ibm.datatools.dsoe.wtaa.util.WTAAIdaaFunction;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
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

public class AccelerateTablesDialog extends Dialog {

	private TableViewer accelTableViewer;
	private TableViewer addTableViewer;
	private TableViewer existingTableViewer;

	private String titleString = "";

	private WTAAInfoImpl wtaaInfo;
	private WTAAAcceleratorImpl currentAccel;
	/**
	 * Input of the accelerator viewer; each resulting row gets one radio button.
	 */
	private Collection<WTAAAcceleratorImpl> accels;
	/**
	 * Candidate tables keyed by name string; WTAAIdaaFunction splits them per accelerator name
	 * into existing and to-insert lists.
	 */
	private HashMap<String, WTAATableImpl> tableMap;
    /**
     * One entry per accelerator row; the only path from the selected radio button back to its
     * accelerator.
     */
    private Map<Button, WTAAAcceleratorImpl> buttonMap = new HashMap<Button, WTAAAcceleratorImpl>();
	private Button accelerateButton;

	/**
	 * Provides the connection that accelerate() uses.
	 */
	IContext projectContext;

	public AccelerateTablesDialog(Shell shell, Collection<WTAAAcceleratorImpl> accels,
			HashMap<String, WTAATableImpl> tableMap, WTAAInfoImpl info, IContext projectContext) {
		super(shell);
		setShellStyle(68850);
		titleString = OSCUIMessages.WTAA_ACCELERATE_DIALOG_TITLE;
		this.accels = accels;
		this.tableMap = tableMap;
		this.wtaaInfo = info;
		this.projectContext = projectContext;
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		Composite compTop = new Composite(parent, SWT.NONE);
		compTop.setLayoutData(GUIUtil.createGrabBoth());
		compTop.setLayout(new GridLayout());

		GUIUtil.createLabel(compTop, OSCUIMessages.WTAA_ACCELERATE_DIALOG_DESC1);

		createAccelTable(compTop);
		GUIUtil.createLabel(compTop, OSCUIMessages.WTAA_ACCELERATE_DIALOG_DESC3);

		createAddTable(compTop);
		GUIUtil.createLabel(compTop, OSCUIMessages.WTAA_ACCELERATE_DIALOG_DESC2);

		createExistingTable(compTop);

		// accelerateButton does not exist yet here, because JFace creates the button bar after the
		// dialog area. The updateButtonStatus call at the end of createButtonsForButtonBar sets
		// its real initial state.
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
		// Height fits four rows; the 300 width hint keeps the table from collapsing.
		data.heightHint = table.getItemHeight() * 4;
		data.widthHint = 300;
		table.setLayoutData(data);

		accelTableViewer.setInput(accels);

		// Rows exist only after setInput, so the radio buttons are laid over column 0 of each row
		// afterwards. The first row starts selected and sets currentAccel, so both lists have
		// content before any click. An empty accels leaves buttonMap empty and currentAccel null.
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

			// Radio buttons fire on both selection and deselection. Both refresh methods look up
			// whichever button is currently selected, so either event gives the same result.
			radioButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					updateTableViewers();
					updateButtonStatus();
				}
			});
		}
	}

	/**
	 *  create table which will be added to accelerator
	 */
	private void createAddTable(Composite panel) {

		addTableViewer = TableViewerHelper.createTableViewer(panel,
				WTAAViewModelFactory.getSelectedAccelTablesView());
		
		addTableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());

		Table table = addTableViewer.getTable();
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = table.getItemHeight() * 6;
		data.widthHint = 300;
		table.setLayoutData(data);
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

		// HashMap keys have no order; the first button that reports itself selected wins and the
		// loop stops. If none is selected, both viewers keep their previous input.
		for (Button radioButton : buttonMap.keySet()) {
			if (radioButton.getSelection()) {
				WTAAAcceleratorImpl accel = buttonMap.get(radioButton);
				currentAccel = accel;
				HashMap<String, WTAAAcceleratedTableImpl> existingList = WTAAIdaaFunction
						.findExistingTableList(accel.getAcceleratorName(), tableMap);
				existingTableViewer.setInput(existingList.values());
					
				HashMap<String, WTAATableImpl> insertMap = WTAAIdaaFunction.findInsertList(currentAccel.getAcceleratorName(), tableMap);
				addTableViewer.setInput(insertMap.values());
				break;
			}
		}
		// With no accelerators, the existing list is empty and every table in tableMap is shown as
		// one to add. The accelerate button stays disabled because currentAccel is null.
		if (buttonMap.isEmpty()) {
			existingTableViewer.setInput(new LinkedList<WTAAAcceleratedTableImpl>());
			addTableViewer.setInput(tableMap.values());
		}	
	}

	/**
	 * update button status based on if tables need to be added
	 */
	private void updateButtonStatus() {
		if (currentAccel != null && accelerateButton != null) {
			// Recomputed from tableMap on every call rather than read from the viewer; an empty
			// insert list disables the button.
			int numToInsert = WTAAIdaaFunction.findInsertList(currentAccel.getAcceleratorName(), tableMap).values().size();
			if (numToInsert > 0)
				accelerateButton.setEnabled(true);
			else
				accelerateButton.setEnabled(false);
		} else if (accelerateButton != null)
			accelerateButton.setEnabled(false);
	}

	/**
	 * add user selected tables to accelerator 
	 */
	private void accelerate() {
		
		// Nothing happens without a selected accelerator or when the user declines the
		// confirmation.
		if (currentAccel != null) {
			String accelName = currentAccel.getAcceleratorName();
			if(MessageDialog.openConfirm(getShell(), OSCUIMessages.DIALOG_COMFIRM, OSCUIMessages.WTAA_ACCELERATE_DIALOG_WARNING))
			{
			
			// The insert list is rebuilt at click time from tableMap, using the same lookup that
			// filled the add viewer.
			HashMap<String, WTAATableImpl> insertMap = WTAAIdaaFunction.findInsertList(accelName, tableMap);
			Properties props = null;
			try {
				props = WTAAIdaaFunction.addTablesToAccelerator(projectContext.getConnection(),
						accelName, wtaaInfo.getWTAAAccelerator(), insertMap);
			} catch (DSOEException e) {
				e.printStackTrace();
				String msg = e.getMessage();
				MessageDialog.openError(null, OSCUIMessages.WTAA_ADD_TABLES_TO_ACCELERATOR_ERROR_TITLE, msg);
			} 
			if (props != null) {
				// Only reason code AQT10000I is treated as success. Any other value, including a
				// missing property, builds the failure text with arguments {0} to {5} in the
				// order: name, severity, reason code, text, description, action.
				String reasonCode = props.getProperty("reason-code");
				if ("AQT10000I".equals(reasonCode)) {
					String message = new MessageFormat(OSCUIMessages.WTAA_ADD_TABLES_TO_ACCELERATOR_SUCCESSFUL)
					.format(new Object[] { accelName });
					MessageDialog.openInformation(getShell(), OSCUIMessages.DIALOG_INFORMATION, message);
				} else {
					String severity = props.getProperty("severity");
					String text = props.getProperty("text");
					String description = props.getProperty("description");
					String action = props.getProperty("action");
					String message = new MessageFormat(OSCUIMessages.WTAA_ADD_TABLES_TO_ACCELERATOR_FAILURE)
					.format(new Object[] { accelName, severity, reasonCode, text, description, action });
					MessageDialog.openError(getShell(), OSCUIMessages.DIALOG_ERROR, message); 
				}
			}
			}
		} 
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// The default OK button doubles as the accelerate action; its enabled state is set by
		// updateButtonStatus below.
		accelerateButton = createButton(parent, IDialogConstants.OK_ID,
										OSCUIMessages.WTAA_ACCELERATE_DIALOG_ACTION, true);
		accelerateButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				accelerate();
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
		// Fixed 650 by 600 size, then centered by WidgetHelper with 600 and 500.
		shell.setSize(650, 600);
		WidgetHelper.setShellCenter(shell, 600, 500);
	}

}
