/*
 * Shows a dialog that lists the given methods by name and parameters, lets the user pick one, and
 * then closes with one of three outcomes: sync, save only or cancel. createCustomArea fills a
 * single-selection list in the same order as the method array, so a list index is also an array
 * index. createButtonBar lays out the buttons that createButtonsForButtonBar makes. The dialog's
 * button-id dispatch and a mouse listener on each button both lead to the same handlers. Each
 * handler sets the return code and selectedIndex before closing, so callers read getSelectedIndex
 * after open returns.
 */
package com.ibm.datatools.routines.ui.dialog;

import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;

import java.util.Vector;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/** 
* Dialog that lists methods for the Java Synchronizer and lets the user
* choose one, with sync, save only and cancel buttons.
*
*/
public class JavaMethodSelectDialogWithToggle extends MessageDialog implements MouseListener
{
	protected Button checkBox = null;
	protected Boolean isCheckBoxSelected = false;
	protected MethodInfo[] selectableMethods = null;
	/**
	 * Holds an index into selectableMethods after sync, -2 after save only, and -1 after cancel or
	 * before any button is pressed.
	 */
	protected int selectedIndex = -1;
	protected List list = null;
	/**
	 * When false, the save only button is not created and the bar holds only sync and cancel.
	 */
	boolean showSaveOnly = true;

	String[] buttonLabels = new String[] {
			RoutinesMessages.JAVA_SYNC_SYNC_BTN, // has id 2
			RoutinesMessages.JAVA_SYNC_SAVE_ONLY_BTN, // has id 0
			RoutinesMessages.JAVA_SYNC_CANCEL_BTN }; // has id 1

	public JavaMethodSelectDialogWithToggle(Shell parentShell, String dialogTitle, 
			Image dialogTitleImage, String dialogMessage, int dialogImageType, 
			int defaultIndex, MethodInfo[] methods)
	{
		// The labels passed here are empty; createButtonsForButtonBar sets the real ones before
		// any button is created.
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, new String[0], defaultIndex);

		this.selectableMethods = methods;
		this.showSaveOnly = true;

	}

	public JavaMethodSelectDialogWithToggle(Shell parentShell, String dialogTitle,
			Image dialogTitleImage, String dialogMessage, int dialogImageType,
			int defaultIndex, Vector<MethodInfo> methods, boolean showSaveOnlyBtn)

	{
		// selectableMethods is filled from the vector so that createCustomArea can list them.
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, new String[0], defaultIndex);

		// The vector must not be null. Its order is kept, so list rows line up with its elements.
		this.selectableMethods = methods.toArray(new MethodInfo[methods.size()]);
		this.showSaveOnly = showSaveOnlyBtn;

	}

	public Control createCustomArea(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NULL);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_CENTER);
		// A width hint of 1 keeps long method signatures from widening the dialog. FILL_HORIZONTAL
		// then stretches the list across the width the dialog gives it, and the scroll bars reach
		// the rest.
		data.widthHint = 1;
		data.heightHint = 80;


		Group group = new Group(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		group.setText(RoutinesMessages.JAVA_ROUTINE_OOS_SELECT_A_METHOD);
		GridData groupData = new GridData(GridData.FILL_BOTH);
		group.setLayoutData(groupData);




		// The group reuses the composite's layout object, so both get the same margins and
		// spacing.
		group.setLayout(layout);

		list = new List(group, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		for(int idx=0; idx < selectableMethods.length; idx++)
		{
			MethodInfo info = selectableMethods[idx];
			list.add(info.getNameAndParameters());

		}

		list.setParent(group);
		list.setLayoutData(data);

		// With no methods the list is empty and this selection has no effect, so a later sync
		// yields selectedIndex -1.
		setSelectedIndex(0);		//select the first item in the list

		return composite;

	}

	public void setSelectedIndex(int index)
	{
		if (list != null)
			list.setSelection(index);
	}

	@Override
	public int open() {
		int shellStyle = getShellStyle();
		// The style must change before super.open creates the shell, or the dialog will not be
		// resizable.
		setShellStyle(shellStyle | SWT.RESIZE);
		return super.open();
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	/**
	 * Sync button pressed
	 */
	protected void syncPressed() {
		setReturnCode(0);
		// The selection is read while the list still exists, because close disposes the widgets;
		// getSelectedIndex later returns this stored value.
		selectedIndex = list.getSelectionIndex();
		close();
	}

	/**
	 * Save only button pressed.
	 */
	protected void saveOnlyPressed() {
		setReturnCode(2);
		selectedIndex = -2;
		close();
	}

	/**
	 * Cancel button pressed
	 */
	protected void cancelPressed() {
		setReturnCode(1);
		selectedIndex = -1;
		close();
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Button ids map to outcomes as YES to sync, OK to save only and CANCEL to cancel,
		// matching the ids given in createButtonsForButtonBar. Any other id, such as the hidden
		// filler's, does nothing.
		if (buttonId == IDialogConstants.YES_ID) {
			syncPressed();
		} else if (buttonId == IDialogConstants.OK_ID) {
			saveOnlyPressed();
		} else if (buttonId == IDialogConstants.CANCEL_ID) {
			cancelPressed();
		}
	}

	public void mouseDoubleClick(MouseEvent e) {

	}

	public void mouseDown(MouseEvent e) {

	}

	public void mouseUp(MouseEvent e) {
		if(e.getSource() instanceof Button){
			Button b = (Button) e.getSource();
			// Matches the pressed button by its text, ignoring case, against the labels in sync,
			// save only, cancel order.
			if(b.getText().equalsIgnoreCase(buttonLabels[0])){
				syncPressed();
			}
			else if(b.getText().equalsIgnoreCase(buttonLabels[1])){
				saveOnlyPressed();
			}
			else if(b.getText().equalsIgnoreCase(buttonLabels[2])){
				cancelPressed();
			}
		}

	}

	/**
	 * Create the custom buttons
	 */
	protected void createButtonsForButtonBar(Composite parent) {



		setButtonLabels(buttonLabels);

		// Reads the labels back, so the buttons below use whatever labels the dialog now holds.
		buttonLabels = getButtonLabels();

		// invisible filler button
		Button _filler1 = createButton(parent, IDialogConstants.IGNORE_ID,
				"", false); //$NON-NLS-1$
		// The hidden filler still takes the bar's first column, so the visible buttons sit after
		// it.
		_filler1.setVisible(false);

		Button syncButton = createButton(parent, IDialogConstants.YES_ID,
				buttonLabels[0], false);
		syncButton.setText(buttonLabels[0]);
		syncButton.addMouseListener(this);

		Button okBtn = null;
		if(showSaveOnly){
			okBtn = createButton(parent, IDialogConstants.OK_ID,
					buttonLabels[1], false);
			okBtn.setText(buttonLabels[1]);
			okBtn.addMouseListener(this);
		}

		Button cancelBtn = createButton(parent, IDialogConstants.CANCEL_ID,
				buttonLabels[2], false);
		cancelBtn.setText(buttonLabels[2]);
		cancelBtn.addMouseListener(this);


		if(showSaveOnly){
			// setButtons stores the created buttons so the dialog can reach them by position. Save
			// only is left out when it was not created.
			Button[] buttons = new Button[]{syncButton, okBtn, cancelBtn};
			setButtons(buttons);
		}
		else{
			Button[] buttons = new Button[]{syncButton, cancelBtn};
			setButtons(buttons);
		}
	}

	/**
     * Create the button bar for this dialog.
     * <p>
     * This method calls
     * <ul>
     * <li>{@link #createButtonsForButtonBar}</li>
     * </ul>
     * </p>
     * 
     * @param parent The parent
     * 
     * @return An SWT Control
     */
    protected Control createButtonBar(final Composite parent) {

        Composite composite = new Composite(parent, SWT.NONE);

        // Starts at zero columns because each createButton call adds one column to this layout,
        // which gives one column per button, the hidden filler included.
        GridLayoutFactory.fillDefaults()
                .numColumns(0)
                .equalWidth(true)
                .applyTo(composite);

        // Right-aligns the bar and lets it span three columns of the parent's layout.
        GridDataFactory.fillDefaults()
                .align(SWT.END, SWT.CENTER)
                .span(3, 1)
                .applyTo(composite);

        composite.setFont(parent.getFont());

        createButtonsForButtonBar(composite);
        return composite;
    }



}
