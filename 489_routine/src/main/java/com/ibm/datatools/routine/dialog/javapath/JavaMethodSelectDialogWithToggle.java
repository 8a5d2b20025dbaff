package com.ibm.datatools.routine.dialog.javapath;

import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routines.core.parser.MethodInfo;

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
 * This dialog is shown when user has selected a method(to perform tool generation actions on) 
 * however the method body does not match with from workspace.
 *  
 * Here user is asked wheter to use existing method or to overwrite with new.
 * 
 */
public class JavaMethodSelectDialogWithToggle extends MessageDialog implements MouseListener {
	
	/** toggle check box */
	protected Button checkBox = null;
	
	/** Toggle default value */
	protected Boolean isCheckBoxSelected = false;
	
	/** Vector of Signatures of selectable methods. */
	protected Vector<MethodInfo> selectableMethods = null;

	/** The index in the list control or -1 if nothing is selected */
	protected int selectedIndex = -1;
	
	/** The techie term for this GUI element is "list" */
	protected List list = null;
	
	/* Control if SaveOnly button should be rendered*/
	boolean showSaveOnly = true;
	
	/** 
	 * Button labels of the select dialog.
	 */
	String[] buttonLabels = { RoutineMessages.JAVA_SYNC_SYNC_BTN, 
							  RoutineMessages.JAVA_SYNC_SAVE_ONLY_BTN,
							  RoutineMessages.JAVA_SYNC_CANCEL_BTN };
	
	/**
	 * Constructor for {@link JavaMethodSelectDialogWithToggle}
	 * 
	 * @param parentShell shell parent for dialog.
	 * @param dialogTitle dialog title.
	 * @param dialogTitleImage dialog tile image.
	 * @param dialogMessage dialog message.
	 * @param dialogImageType dialog image type.
	 * @param defaultIndex dialog default index.
	 * @param methods the methods to choose from.
	 * @param saveOnly whether the save only button is shown.
	 */
	public JavaMethodSelectDialogWithToggle(Shell parentShell, String dialogTitle, Image dialogTitleImage,
			String dialogMessage, int dialogImageType, int defaultIndex, Vector<MethodInfo> methods, boolean saveOnly) {
		// An empty label array is passed because this class makes its own buttons in
		// createButtonsForButtonBar.
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType,
				new String[] {}, defaultIndex);
		
		this.selectableMethods = methods;
		showSaveOnly = saveOnly;
	}

	/***************************************************************************
	 * Overrides the base class.  Used to build the container used to model the list.
	 * @param parent
	 * @return
	 */
	public Control createCustomArea(Composite parent) {
		// Create container for the method list.
		Composite composite = new Composite(parent, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		composite.setLayout(layout);
		
		GridData data = new GridData(GridData.FILL_BOTH
				| GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL);
		composite.setLayoutData(data);

		// A width hint of 1 keeps long signatures from widening the dialog; the list scrolls
		// horizontally instead. The height hint of 80 pixels fixes its visible rows.
		data =	new GridData(GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_CENTER);
		data.widthHint=1;
		data.heightHint=80;
		
		// Create the Group to contain the list 
		Group group1  = new Group(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		group1.setText(RoutineMessages.JAVA_ROUTINE_OOS_SELECT_A_METHOD);
		
		group1.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// The outer composite's layout object is shared with the group.
		group1.setLayout(layout);
		
		// Create the list control
		list = new List(group1, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		
		// Initialize the list control from the vector containing the methods
		for(int idx = 0; idx < selectableMethods.size(); idx++) {
			MethodInfo info = selectableMethods.get(idx);
			list.add(info.getNameAndParameters()); 
		}
		
		list.setParent(group1);
		list.setLayoutData(data);
		
		// Preselects the first method; with an empty vector nothing is selected.
		setSelectedIndex(0);
		
		return composite;
	}
	
	/**
	 * Set the list's selected index.  Only legal values can be set 0...size - 1
	 * @param index
	 */
	public void setSelectedIndex(int index) {
		if(list != null) {
			list.setSelection(index);
		}
	}
	
	 /**
	 * Open the dialog.
	 */
	public int open() {
		setShellStyle(getShellStyle() | SWT.RESIZE);
		return super.open();
	}
	
	/**
	 * Returns the chosen list index after sync, -2 after save only, or -1 after cancel or when the
	 * dialog is closed any other way.
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	protected void syncPressed() {
		// return sync
		setReturnCode(0); 
		// Must be read before close() disposes the list.
		selectedIndex = list.getSelectionIndex();
		close();
	}

	protected void saveOnlyPressed() {
		// return saveOnly
		setReturnCode(2); 
		selectedIndex = -2;
		close();
	}
	
	protected void cancelPressed() {
		// return cancel
		setReturnCode(1); 
		selectedIndex = -1;
		close();		
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.YES_ID) {
			syncPressed();
		} else if (buttonId == IDialogConstants.OK_ID) {
			saveOnlyPressed();
		} else if (buttonId == IDialogConstants.CANCEL_ID) {
			cancelPressed();
		}
	}

	@Override
	public void mouseDoubleClick(MouseEvent e) {
	}

	@Override
	public void mouseDown(MouseEvent e) {
	}

	/**
	 * Buttons are told apart by their label text, case-insensitively, so the three labels must
	 * differ from each other.
	 */
	@Override
	public void mouseUp(MouseEvent e) {
		if(e.getSource() instanceof Button) {
			Button b = (Button) e.getSource();
			if(b.getText().equalsIgnoreCase(buttonLabels[0])) {
				syncPressed();
			} else {
				if (b.getText().equalsIgnoreCase(buttonLabels[1])) {
					saveOnlyPressed();
				} else {
					if (b.getText().equalsIgnoreCase(buttonLabels[2])) {
						cancelPressed();
					}
				} 
			}
		}
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		// Reading the labels back keeps buttonLabels equal to what the base class holds, which
		// mouseUp compares against.
		setButtonLabels(buttonLabels);
		buttonLabels = getButtonLabels();
		
		// An invisible filler button takes the first grid cell of the button bar.
		final Button filler1 = createButton(parent, IDialogConstants.IGNORE_ID, "", false); //$NON-NLS-1$
		filler1.setVisible(false);
		
        final Button syncButton = createButton(parent, IDialogConstants.YES_ID, buttonLabels[0], false);
		
		syncButton.setText(buttonLabels[0]);
		syncButton.addMouseListener(this);
		Button okBtn = null;
		
		if(showSaveOnly) {
			okBtn = createButton(parent, IDialogConstants.OK_ID, buttonLabels[1], false);
			okBtn.setText(buttonLabels[1]);
			okBtn.addMouseListener(this);			
		}
		
        Button cancelBtn = createButton(parent, IDialogConstants.CANCEL_ID, buttonLabels[2], false);
		cancelBtn.setText(buttonLabels[2]);
		cancelBtn.addMouseListener(this);
		
		// The registered button array leaves out save only when it is hidden, so its positions
		// shift.
		if(showSaveOnly) {
			Button[] buttons = {syncButton, okBtn, cancelBtn};
			setButtons(buttons);			
		} else {
			Button[] buttons = {syncButton, cancelBtn};
			setButtons(buttons);						
		}
	}
	
	protected Control createButtonBar(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// create a layout with spacing and margins appropriate for the font
		// size.
		GridLayoutFactory.fillDefaults().numColumns(0).equalWidth(true)
				.applyTo(composite);
		// Spans three columns of the parent layout and aligns the bar to the end. numColumns
		// starts at 0 and is expected to grow as createButton adds each button.
		GridDataFactory.fillDefaults().align(SWT.END, SWT.CENTER).span(3, 1)
				.applyTo(composite);
		composite.setFont(parent.getFont());
		// Add the buttons to the button bar.
		createButtonsForButtonBar(composite);
		
		return composite;
	}
}
