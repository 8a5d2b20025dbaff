package com.ibm.datatools.diagram.internal.core.dialogs;

import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/*** 
 * implementation of a Find dialog. The dialog is opened with a call to
 * <code>open</code> and uses the active shell as its parent.
 * 
 */

public class FindReplaceDialog extends Dialog {

	/** title */
	
	private static final String TITLE = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_TITLE;

	/** no more matches message */
	private static final String NOMORE = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_NOMORE;

	/** options group */
	private static final String OPTIONS = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_OPTIONS;

	/** case sensitivity */
	private static final String CASE = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_CASE;

	/** whole word */
	private static final String WHOLE = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_WHOLE;

	/**
	 * close button
	 * 
	 */
	
	private static final String CLOSE = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_CLOSE;

	/** direction group */
	private static final String DIRECTIONS = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_DIRECTIONS;

	/** forward radio button */
	private static final String FORWARD = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_FORWARD;

	/** backward radio button */
	
	private static final String REVERSE = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_REVERSE;

	/** find next button */
	private static final String FINDNEXT = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_FINDNEXT;

	/** find label */
	private static final String FIND = ResourceLoader.DATATOOLS_DIAGRAM_CORE_FINDREPLACE_FIND;

	/** blank constant */
	private static final String BLANK = ""; //$NON-NLS-1$


	// SWT Controls

	/** the find field */
	private Combo fFindField;

	/** the replace field */
	private Combo fReplaceField;

	/** the replace label */
	private Label fReplaceLabel;

	/** the status label */
	private Label fStatusLabel;

	/** the find next button */
	private Button fFindNextButton;

	/** the case sensitive check box button */
	private Button fCaseCheckBox;

	/** the whole word only check box button */
	private Button fWholeWordCheckBox;

	/** the incremental search check box button */
	private Button fIncrementalCheckBox;

	/** case sensitivity state on activation */
	private boolean fCaseInit;

	/** whole word state on activation */
	private boolean fWholeWordInit;

	/** incremental search state on activation */
	private boolean fIncrementalInit;

	/** forward radio button */
	private Button fForwardRadioButton;

	/** is reg ex check box */
	private Button fIsRegExCheckBox;

	/** whether target is editable */
	private boolean fIsTargetEditable;

	/** whether target is able to do reg ex search */
	private boolean fIsTargetSupportingRegEx;

	/** target find and replace */
	private IFindReplaceTarget fTarget;

	/** Reg Ex search option status */
	private boolean fIsRegExInit;

	/** the modify listener of the find combo */
	private final ModifyListener fFindModifyListener = new FindModifyListener();

	
	public FindReplaceDialog() {
		// The parent is whichever shell is active when the dialog is constructed.
		super(Display.getDefault().getActiveShell());
	}

	/**
	 * FindModifyListener is the listener attached to the Find combo box.
	 * It is designed to perform certain checks and then call
	 * updateButtonState().
	 * 
	 */
	private class FindModifyListener implements ModifyListener {

		/**
		 * modifyText is called when text is changed in the Find field
		 */
		
		public void modifyText(ModifyEvent e) {
			// call performSearch() so that "incremental" work for regular find (not regex find)
			if (isIncrementalSearch() && !isRegExSearchAvailableAndChecked() && 
                 (!fFindField.getText().equals(FindReplaceDialog.BLANK) || fTarget == null))
				performSearch(false);
			// Incremental search never runs for a regular expression search. While the incremental
			// check box is absent or disposed, fIncrementalInit decides.
			updateButtonState(!isIncrementalSearch());
		}

	}

	/*
	 * @see Dialog#configureShell(Shell)
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(FindReplaceDialog.TITLE);		
	}

	
	/**
	 * Top level processing of next find processing
	 * 
	 * The search starts after the target's current selection going forward,
	 * or before it going backward, honouring the case and whole word options.
	 * initBase is not used.
	 * 
	 */

	private void performSearch(boolean initBase) {
		String findString = getFindString();
		if (findString != null && findString.length() > 0) {
			int index = -1;

			// fTarget must have been set by updateTarget before a search with a non-empty find
			// string runs.
			int offset = fForwardRadioButton.getSelection()
					? fTarget.getSelection().x + fTarget.getSelection().y
					: fTarget.getSelection().x - 1;
			index = fTarget.findAndSelect(offset, findString, fForwardRadioButton.getSelection(),
					fCaseCheckBox.getSelection(), fWholeWordCheckBox.getSelection());

			try {
				// findAndSelect returns -1 when there is no match. Then the status shows NOMORE;
				// any match clears it.
				if (index != -1) {
					fStatusLabel.setText(BLANK);
				} else
					fStatusLabel.setText(NOMORE);
				
			} catch (PatternSyntaxException ex) {
				// nothing
			} catch (IllegalStateException ex) {
				// nothing

			}
		}

		// Runs even when the find string is empty.
		updateButtonState();
	}

	/**
	 * calls performSearch with true for an incremental, non regex search.
	 */

	private void performSearch() {
		performSearch(isIncrementalSearch() && !isRegExSearchAvailableAndChecked());
	}



	/**
	 * create contents of the dialog
	 */
	@Override
	protected Control createContents(Composite parent) {

		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = true;
		panel.setLayout(layout);

		// create the input panel at the top


		Composite inputPanel = createInputPanel(panel);
		setGridData(inputPanel, SWT.FILL, true, GridData.CENTER, false);

		// option & direction panels below the input panel

		Composite criteria = new Composite(panel, SWT.NONE);

		GridLayout criteriaLayout = new GridLayout();
		criteriaLayout.marginWidth = 0;
		criteriaLayout.marginHeight = 0;
		// Two equal columns put the direction group (created first) left of the options group.
		criteriaLayout.numColumns = 2;
		criteriaLayout.makeColumnsEqualWidth = true;
		criteria.setLayout(criteriaLayout);
		setGridData(criteria, SWT.FILL, true, GridData.CENTER, false);

		// create the direction group

		Composite directionGroup = createDirectionGroup(criteria);
		setGridData(directionGroup, SWT.FILL, true, GridData.CENTER, false);

		// create the options group

		Composite options = createOptionsGroup(criteria);
		setGridData(options, SWT.FILL, true, GridData.CENTER, false);

		// create the button panel below

		Composite buttonPanelB = createButtonSection(panel);
		setGridData(buttonPanelB, SWT.FILL, true, GridData.CENTER, false);

		// bottom status and close buttons
		Composite statusBar = createStatusAndCloseButton(panel);
		setGridData(statusBar, SWT.FILL, true, GridData.CENTER, false);
		
		// Runs after every control exists, so Find Next starts enabled.
		updateButtonState();

		// Applied last so the dialog font reaches every control created above.
		applyDialogFont(panel);

		return panel;

	}

	/**
	 * create the options area
	 */
	private Composite createOptionsGroup(Composite parent) {

		// create composite to contain the options
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();

		panel.setLayout(layout);

		// create the group box for the options
		Group group = new Group(panel, SWT.SHADOW_NONE);
		group.setText(OPTIONS);
		GridLayout groupLayout = new GridLayout();
		group.setLayout(groupLayout);
		group.setLayoutData(new GridData(GridData.FILL_BOTH));

		// case sensitive checkbox

		fCaseCheckBox = new Button(group, SWT.CHECK | SWT.LEFT);
		fCaseCheckBox.setText(CASE);
		setGridData(fCaseCheckBox, GridData.BEGINNING, false, GridData.CENTER, false);
		// The initial case option comes from fCaseInit.
		fCaseCheckBox.setSelection(fCaseInit);

		// whole word only option

		fWholeWordCheckBox = new Button(group, SWT.CHECK | SWT.LEFT);
		fWholeWordCheckBox.setText(WHOLE);
		setGridData(fWholeWordCheckBox, GridData.BEGINNING, false, GridData.CENTER, false);

		// whole word only is not available if this is a Regular expression
		// search

		fWholeWordCheckBox.setSelection(fWholeWordInit);
		// The regex check box is not created here, so this follows fIsRegExInit.
		fWholeWordCheckBox.setEnabled(!isRegExSearchAvailableAndChecked());
		fWholeWordCheckBox.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				updateButtonState();
			}
		});


		
		return panel;
	}

	/**
	 * create the close button. If the button is pressed, the push button will
	 * set the button press for close.
	 */
	private Composite createStatusAndCloseButton(Composite parent) {


		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// createButton below raises this count by one when it adds the Close button.
		layout.numColumns = 2;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		
		panel.setLayout(layout);

		// status label
		
		fStatusLabel = new Label(panel, SWT.LEFT);
		setGridData(fStatusLabel, SWT.FILL, true, GridData.CENTER, false);
		
		// JFace createButton adds one column to this panel's GridLayout and routes the OK id to
		// okPressed, so Close sets the OK return code and closes through close() below.
		Button closeButton = createButton(panel, Dialog.OK, FindReplaceDialog.CLOSE, false);
		setGridData(closeButton, GridData.END, false, GridData.END, false);
		

		return panel;

	}

	/**
	 * create the direction group of the dialog
	 */
	private Composite createDirectionGroup(Composite parent) {

		// create the composite to hold the direction objects
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		panel.setLayout(layout);

		// create group box
		Group group = new Group(panel, SWT.SHADOW_ETCHED_IN);
		group.setText(DIRECTIONS);
		GridLayout groupLayout = new GridLayout();
		group.setLayout(groupLayout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		group.setLayoutData(gd);

		// create forward radio button
		fForwardRadioButton = new Button(group, SWT.RADIO | SWT.LEFT);
		fForwardRadioButton.setText(FORWARD);
		setGridData(fForwardRadioButton, GridData.BEGINNING, false, GridData.CENTER, false);

		// create backwards radio button
		Button backwardRadioButton = new Button(group, SWT.RADIO | SWT.LEFT);

		backwardRadioButton.setText(REVERSE);
		setGridData(backwardRadioButton, GridData.BEGINNING, false, GridData.CENTER, false);

	// forward is the initial search direction
		
		backwardRadioButton.setSelection(false);
		fForwardRadioButton.setSelection(true);

		return panel;

	}

	/**
	 * create the button section. The find next button runs a search
	 * when pressed.
	 */

	private Composite createButtonSection(Composite parent) {
		// create composite to contain the buttons
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		panel.setLayout(layout);

		// create Find Next button

		fFindNextButton = makeButton(panel, FindReplaceDialog.FINDNEXT, 102, true,
				new SelectionAdapter() {
					
					public void widgetSelected(SelectionEvent e) {
						performSearch();
						// Focus returns to Find Next after each search, so another press repeats
						// it.
						fFindNextButton.setFocus();

					}
				});

		// make Find Next button wider
		GridData data = new GridData();
		// Fixed width in pixels, wider than the default button size.
		data.widthHint = 150;
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.CENTER;
		fFindNextButton.setLayoutData(data);


		return panel;

	}

	/**
	 * find out if we can modify the target at all: both the target and the
	 * editable flag passed to updateTarget must allow it.
	 */
	private boolean isEditable() {
		// A null target counts as not editable.
		boolean isEditable = (fTarget == null) ? false
				: fTarget.isEditable();

		if (fIsTargetEditable && isEditable)
			return true;
		else
			return false;

	}

	/**
	 * Updates the target, ending the find session on it and starting a
	 * new one.
	 * 
	 */
	public void updateTarget(IFindReplaceTarget target, boolean isTargetEditable) {
		
		// The target must implement IFindReplaceTargetExtension and be non-null. Any session open
		// on the previous target is ended and a fresh one begun on this one before it replaces fTarget.
		fIsTargetEditable = isTargetEditable;
		if (fTarget != null)
			((IFindReplaceTargetExtension)fTarget).endSession();
		((IFindReplaceTargetExtension)target).beginSession();
		fTarget = target;
		// The guards let updateTarget run before the controls are created or after they are
		// disposed.
		if (okToUse(fIsRegExCheckBox))
			fIsRegExCheckBox.setEnabled(fIsTargetSupportingRegEx);
		if (okToUse(fWholeWordCheckBox))
			fWholeWordCheckBox.setEnabled(!isRegExSearchAvailableAndChecked());

		// incremental search is not available for a regular expression find.
		
		if (okToUse(fIncrementalCheckBox))
			fIncrementalCheckBox.setEnabled(!isRegExSearchAvailableAndChecked());		
		// The replace label and field are toggled together, guarded only by the label.
		if (okToUse(fReplaceLabel)) {
			fReplaceLabel.setEnabled(isEditable());
			fReplaceField.setEnabled(isEditable());
			updateButtonState();
		}

	}

	/**
	 * create the input panel at the top. This contains the find string
	 * combo box and the label
	 */
	private Composite createInputPanel(Composite parent) {

		// create a modify listener

		ModifyListener listener = new ModifyListener() {
			
			public void modifyText(ModifyEvent e) {
				updateButtonState();
			}
		};

		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		panel.setLayout(layout);

		// Find Label
		Label findLabel = new Label(panel, SWT.LEFT);
		findLabel.setText(FindReplaceDialog.FIND);
		setGridData(findLabel, GridData.BEGINNING, false, GridData.CENTER, false);

		// Combo box
		fFindField = new Combo(panel, SWT.BORDER | SWT.SINGLE);
		setGridData(fFindField, SWT.FILL, true, GridData.CENTER, false);
		fFindField.addModifyListener(fFindModifyListener);
		return panel;
	}

	/**
	 * Return true if the control exists and is not disposed. If the control
	 * does not exist (null), we return false. If the control exists and is
	 * disposed, we return false.
	 */
	private boolean okToUse(Control control) {
		if (control == null || control.isDisposed())
			return false;
		else
			return true;
	}

	/**
	 * Call updateButtonState(boolean) with false
	 */
	private void updateButtonState() {
		updateButtonState(false);
	}

	/**
	 * Obtain find field text
	 */
	private String getFindString() {
		// An absent or disposed find field yields BLANK, so performSearch skips the search.
		if (okToUse(fFindField))
			return fFindField.getText();
		else
			return BLANK;
	}



	/**
	 * Enables the find next button while the shell and the button are
	 * usable. disableReplace is not used.
	 * 
	 */
	private void updateButtonState(boolean disableReplace) {
		// getShell is null before the dialog is created, which leaves the button untouched.
		if (okToUse(getShell())) {
			if (okToUse(fFindNextButton)) {
				fFindNextButton.setEnabled(true);
			}
		}

	}

	/**
	 * This is a convenience method to help cut down on repetitive code.
	 * 
	 * Creates a new GridData with the given alignment and grab settings
	 * and sets it as the layout data of the component.
	 * 
	 * @param component
	 *            component to have GridData applied
	 * @param horizontalAlignment
	 *            horizontal alignment
	 * @param grabExcessHorizontalSpace
	 *            whether to grab excess horizontal space
	 * @param verticalAlignment
	 *            vertical alignment
	 * @param grabExcessVerticalSpace
	 *            whether to grab excess vertical space
	 */
	private void setGridData(Control component, int horizontalAlignment,
			boolean grabExcessHorizontalSpace, int verticalAlignment,
			boolean grabExcessVerticalSpace) {
		GridData gd = new GridData();
		gd.horizontalAlignment = horizontalAlignment;
		gd.grabExcessHorizontalSpace = grabExcessHorizontalSpace;
		gd.verticalAlignment = verticalAlignment;
		gd.grabExcessVerticalSpace = grabExcessVerticalSpace;

		component.setLayoutData(gd);
	}

	/**
	 * Is this a reg ex search
	 */
	private boolean isRegExSearchAvailableAndChecked() {

		if (okToUse(fIsRegExCheckBox)) {
			// A regex search needs both target support and the check box selected.
			if (!fIsTargetSupportingRegEx || !fIsRegExCheckBox.getSelection()) {
				return false;
			} else {
				return true;
			}
		} else {
			// Without a usable check box the stored initial state is returned, regardless of
			// fIsTargetSupportingRegEx.
			return fIsRegExInit;
		}
	}

	/**
	 * Is the search to be incremental
	 */
	private boolean isIncrementalSearch() {

		if (okToUse(fIncrementalCheckBox)) {
			return fIncrementalCheckBox.getSelection();
		} else {
			return fIncrementalInit;
		}
	}

	/**
	 * Ends the find session on the target, then closes the dialog.
	 */
	
	public boolean close() {
		((IFindReplaceTargetExtension)fTarget).endSession();
		// endSession above runs first, so updateTarget must have set fTarget before the dialog is
		// closed. The Close button also arrives here.
		return super.close();
	}
	
	private Button makeButton(Composite parent, String label, int id, boolean dfltButton,
            SelectionListener listener) {

        // createButton also adds a column to the parent's GridLayout and hooks buttonPressed(id);
        // ids other than OK and Cancel do nothing there, so the added listener alone acts on the
        // press.
        Button b = createButton(parent, id, label, dfltButton);
        b.addSelectionListener(listener);
        return b;
    }
}
