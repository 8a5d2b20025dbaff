package com.ibm.datatools.dsoe.common.ui.util;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog with a text field, a live validation message and a column of radio options. Each row of
 * the options array is a button label followed by zero or more note lines shown under it.
 */
public class InputAndSelectionDialog extends Dialog
{

	// the dialog title
	private String dialogTitle;

	// label describe the input field
	private String inputFieldDesc;

	// input field value
	private String inputValue = "";

	// input validator
	private IInputValidator validator;

	private Button okButton;

	// input text entry
	private Text inputFieldLabel;

	// the section title for the selection
	private String selectOptionTitle;

	// the buttons for adding the selection option
	private Button[] selectOptionButtons;

	// the selections as well as the sub description of the selections
	private String[][] selectOptionDesc;

	// index of the selected option
	private short selectedOption = 0;

	// the text for validation error message, for it allows wraping, we use a nice text instead of a label
	private Text validationErrMsgText;

	// text for validation error message
	private String validationErrMsg;

	// whether to disable the selection while the input field has an error
	private boolean showInputBeforeSelect = true;

	/**
	 * When showInputBeforeSelect is true, the radio buttons are disabled while the input fails
	 * validation. A null default input becomes the empty string.
	 */
	public InputAndSelectionDialog(Shell parentShell, String diaTitle, String inputFieldLabel,
			String defaultInputValue, IInputValidator validator, String option, String[][] selectOptions,
			boolean showInputBeforeSelect)
	{
		super(parentShell);
		dialogTitle = diaTitle;
		inputFieldDesc = inputFieldLabel;
		// if the value is null, set as empty
		if (defaultInputValue == null)
			inputValue = "";
		else
			inputValue = defaultInputValue;

		this.validator = validator;
		this.selectOptionDesc = selectOptions;
		this.selectOptionTitle = option;
		this.showInputBeforeSelect = showInputBeforeSelect;
	}

	protected void buttonPressed(int buttonId)
	{

		// Only OK keeps the typed text. Any other button sets inputValue to null, so callers can
		// tell a cancel from an empty entry.
		if (buttonId == IDialogConstants.OK_ID)
		{
			inputValue = inputFieldLabel.getText();
		} else
		{
			inputValue = null;
		}
		super.buttonPressed(buttonId);
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		if (dialogTitle != null)
		{
			shell.setText(dialogTitle);
		}
	}

	/**
	 * This runs after createDialogArea, so inputFieldLabel already exists. setText fires the
	 * modify listener, which validates the initial value once the OK button exists.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		inputFieldLabel.setFocus();

		// inputValue is never null here, because the constructor maps null to the empty string.
		if (inputValue != null)
		{
			inputFieldLabel.setText(inputValue);
			inputFieldLabel.selectAll();
		}
	}

	protected Control createDialogArea(Composite parent)
	{
		// High contrast mode gets taller option rows and a wider note indent.
		boolean isHighContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
		
		Composite composite = (Composite) super.createDialogArea(parent);
		// Put the input text's description
		if (inputFieldDesc != null)
		{
			Label label = new Label(composite, SWT.WRAP);
			label.setText(inputFieldDesc);
			GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
					| GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
			data.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH);
			label.setLayoutData(data);
			label.setFont(parent.getFont());
		}

		inputFieldLabel = new Text(composite, getInputTextStyle());
		inputFieldLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// add the modify listener to the text component
		// validate the input
		inputFieldLabel.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				validateInput();
			}
		});

		// create the validation error message
		validationErrMsgText = new Text(composite, SWT.WRAP | SWT.READ_ONLY);
		validationErrMsgText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		validationErrMsgText.setBackground(validationErrMsgText.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		// This shows any message set before the widgets existed. A null message still reserves two
		// lines of space.
		setValidationErrMsg(validationErrMsg);

		// create group composite for the select options
		Composite selectOptionComp = new Composite(composite, SWT.NONE);
		selectOptionComp.setLayout(new GridLayout(1, false));
		selectOptionComp.setLayoutData(DialogUtil.createGrabHorizon());

		// create the title for the options
		if (selectOptionTitle != null)
		{
			Label label = new Label(selectOptionComp, SWT.WRAP);
			label.setText(selectOptionTitle);
			GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
					| GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
			data.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH);
			label.setLayoutData(data);
			label.setFont(parent.getFont());
		}

		DialogUtil.createSpacer(1, selectOptionComp);

		// create label for the buttons
		GridData buttonLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		
		if(isHighContrast)
			buttonLabelData.heightHint = 75;

		// create label for the description of the selections
		Label descNotes = null;
		GridData descLabelData = new GridData();
		descLabelData.horizontalIndent = isHighContrast? 22 : 16;
		int i = 0, j = 0;
		// Each row must have at least one element, because element 0 is read as the button label.
		if (selectOptionDesc != null && selectOptionDesc.length > 0)
		{
			selectOptionButtons = new Button[selectOptionDesc.length];
			for (i = 0; i < selectOptionDesc.length; i++)
			{
				selectOptionButtons[i] = new Button(selectOptionComp, SWT.RADIO | SWT.WRAP);
				selectOptionButtons[i].setText(selectOptionDesc[i][0]);
				GridData buttonData = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
				buttonData.heightHint = buttonLabelData.heightHint;
				selectOptionButtons[i].setLayoutData(buttonData);
				selectOptionButtons[i].addSelectionListener(new SelectionAdapter() {

					public void widgetSelected(SelectionEvent e)
					{
						changeSelection(e);
					}

				});
				if (selectOptionDesc[i].length > 1)
				{
					for (j = 1; j < selectOptionDesc[i].length; j++)
					{
						descNotes = new Label(selectOptionComp, SWT.WRAP);
						descNotes.setText(selectOptionDesc[i][j]);
						GridData noteData = new GridData();
						noteData.horizontalIndent = descLabelData.horizontalIndent;
						descNotes.setLayoutData(noteData);
					}
				}
				// create space after the option
				DialogUtil.createSpacer(1, selectOptionComp);
			}

			// select the first button by default
			selectOptionButtons[0].setSelection(true);
		}

		applyDialogFont(composite);

		return composite;
	}

	protected Button getOkButton()
	{
		return okButton;
	}

	/**
	 * Called on every text change. A null validator accepts everything. Any non-null result, even
	 * blank, counts as an error.
	 */
	protected void validateInput()
	{
		String validationErrMsg = null;
		if (validator != null)
			validationErrMsg = validator.isValid(inputFieldLabel.getText());

		setValidationErrMsg(validationErrMsg);

		// if input field has error, disable the following options
		if (showInputBeforeSelect && selectOptionButtons != null)
		{

			for (short i = 0; i < selectOptionButtons.length; i++)
			{
				selectOptionButtons[i].setEnabled(validationErrMsg == null);
			}
		}

	}

	/**
	 * Show error message on the UI if there is one. If errMsg is null then the error message is cleared.
	 * 
	 * @param errMsg
	 *        - the error to display
	 */
	public void setValidationErrMsg(String errMsg)
	{
		// The message is stored even before the widgets exist. createDialogArea applies it later.
		validationErrMsg = errMsg;

		if ((validationErrMsgText != null) && (!validationErrMsgText.isDisposed()))
		{
			// With no error, a space-padded two-line text is set, so the area keeps its height
			// whether it is shown or hidden.
			validationErrMsgText.setText((errMsg == null) ? " \n " : errMsg);

			/*
			 * Don't display the error area when there is no error. Otherwise there will be an ugly empty line on the dialog which does not
			 * appear to be used.
			 */
			boolean hasError = (errMsg != null) && (StringConverter.removeWhiteSpaces(errMsg).length() > 0);
			validationErrMsgText.setEnabled(hasError);
			validationErrMsgText.setVisible(hasError);
			validationErrMsgText.getParent().update();

			Button okButton = getButton(OK); // OK is always the ID for ok button
			if (okButton != null)
			{
				okButton.setEnabled(errMsg == null);
			}
		}

	}

	/**
	 * Returning the text style for the text widget. By default a single line text with border is used.
	 * 
	 * @return the style of the text
	 */
	protected int getInputTextStyle()
	{
		return SWT.SINGLE | SWT.BORDER;
	}

	/**
	 * Radio state is enforced by hand, so exactly one button stays selected. selectedOption
	 * records the index of the event source.
	 */
	private void changeSelection(SelectionEvent e)
	{
		for (short i = 0; i < selectOptionButtons.length; i++)
		{
			if (e.getSource() != selectOptionButtons[i])
				selectOptionButtons[i].setSelection(false);
			else
			{
				selectOptionButtons[i].setSelection(true);
				selectedOption = i;
			}
		}
	}

	/**
	 * Returns the index into the options array, or 0 when no option was ever chosen.
	 */
	public int getSelectedOpt()
	{
		return selectedOption;
	}

	public String getInputValue()
	{
		return inputValue;
	}
}
