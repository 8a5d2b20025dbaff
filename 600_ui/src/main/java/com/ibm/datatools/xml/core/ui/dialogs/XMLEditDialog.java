package com.ibm.datatools.xml.core.ui.dialogs;

import com.ibm.datatools.xml.core.ui.XMLCoreUIMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * The XMLEditDialog is a Jface-based dialog to display a textbox to
 * edit text resources. The resources are parsed in order to detect XML
 * documents.
 *
 */
public class XMLEditDialog extends Dialog
{
	/**
	 * The object being edited; its string form is shown in the title.
	 */
	protected Object myObject;
	/**
	 * Internal storage of the description string.
	 */
	protected String myDescription;

	/**
	 * If a file dialog is used to select a document, it gets started
	 * at this location (path).
	 */
	protected String startingFilePath;
	/**
	 * When the constructor is passed a description string, then this
	 * flag is set to indicate that the description can be left intact.
	 */
	protected boolean descriptionProvided;
	/**
	 * When the constructor is passed a starting path, then this
	 * flag is set to indicate that the file dialog should start there.
	 */
	protected boolean startingPathProvided;

	/**
	 * Internal storage of text by the panel which displays an editable area.
	 */
	protected String myText;
	/**
	 * Internal storage of text for starting a session.
	 */
	protected String initEditText;
	/**
	 * The object of the class which handles editing into the source and
	 * parse area.
	 */
	protected XMLEditPanel editPanel;
	
	/**
	 * Flag set when the cancel (rather than completion) button is pressed.
	 */
	protected boolean cancelDialog;
	/**
	 * Internal storage of calling action.
	 */
	private String action;
	/**
	 * Internal composite object.
	 */
	private Composite myComposite;
	/**
	 * The label that shows the info or error icon next to the description.
	 */
	private Label myErrorLabel;
	
	/**
	 *  The label that displays the description text or a parse error.
	 */
	private Label tabDesc;

	/**
	 * Constructor for an implementation of a dialog that allows the editing
	 * of text, linking that to an XML parsing implementation which displays
	 * warnings when exceptions occur during parsing and allows for the viewing
	 * of an element tree and ability to load files as input.
	 * @param shell the parent shell
	 * @param action the action passed on to the edit panel
	 * @param obj the object being edited, whose string form is used in the
	 * dialog title.
	 */
	public XMLEditDialog(Shell shell, String action, Object obj)
	{
		super(shell);
		this.action = action;
		myObject = obj;
		setBlockOnOpen(true);
	}

	/**
	 * An alternate constructor that also takes the description shown
	 * above the edit area.
	 * @param shell the parent shell
	 * @param action the action passed on to the edit panel
	 * @param obj the object being edited, whose string form is used in the
	 * dialog title.
	 * @param description the string describing the content being edited.
	 */
	public XMLEditDialog(Shell shell, String action, Object obj, String description)
	{
		this(shell, action, obj);
		myDescription = description;
		descriptionProvided = true;
	}

	/**
	 * An alternate constructor that also takes the description and a starting
	 * path for the file dialog.
	 * @param shell the parent shell
	 * @param action the action passed on to the edit panel
	 * @param obj the object being edited, whose string form is used in the
	 * dialog title.
	 * @param description the string describing the content being edited.
	 * @param aPath a path to be used when displaying a FileDialog to a user 
	 * for selecting a document containing XML source code.
	 */
	public XMLEditDialog(Shell shell, String action, Object obj, String description, String aPath)
	{
		this(shell, action, obj, description);
		startingFilePath = aPath;
		startingPathProvided = true;
	}

	/**
	 * Creates the description area and the edit panel of the dialog.
	 */
	protected Control createDialogArea(Composite parent)
	{
		// Fails with a NullPointerException if the dialog was built with a null object.
		String myString[] = { myObject.toString() };
		
		String objName = NLS.bind(XMLCoreUIMessages.EDITDIALOG_TITLE, myString);
		getShell().setText(objName);
		myComposite = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 10;
		gridLayout.makeColumnsEqualWidth = false;
		myComposite.setLayout(gridLayout);

		GridData gdDesc = new GridData();
		gdDesc.horizontalAlignment = GridData.FILL;
		gdDesc.verticalAlignment = GridData.BEGINNING;
		gdDesc.horizontalSpan = 1;
		// we're going to use the alignment options below to cause our
		// text to float and grow and shrink as needed

		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		
		Composite labelComp = new Composite(myComposite, SWT.NONE);
		GridLayout labelLayout = new GridLayout();
		labelLayout.numColumns = 2;
		labelLayout.makeColumnsEqualWidth = false;
		labelComp.setLayout (labelLayout);
		
		myErrorLabel = new Label(labelComp, SWT.NONE);
		// Starts with the info icon; displayParseError swaps it for the error icon and back.
		myErrorLabel.setImage(getImage("dialog_messasge_info_image"));
		tabDesc = new Label(labelComp, SWT.WRAP);
		gridData.heightHint = 250;
		gridData.widthHint = 350;
		// A description passed to a constructor wins over the default text, even when that
		// description is null.
		if (descriptionProvided)
		{
			tabDesc.setText(myDescription);
		}
		else
		{
			tabDesc.setText(XMLCoreUIMessages.EDITDIALOG_CONTENT_DESC);
		}

		labelComp.setLayoutData(gdDesc);
		// Only the five-argument constructor sets this flag, so only then does the file dialog
		// start at the given path.
		if (startingPathProvided)
		{
			editPanel = new XMLEditPanel(myComposite, SWT.NULL, action, initEditText, startingFilePath);
		}
		else
		{
			editPanel = new XMLEditPanel(myComposite, SWT.NULL, action, initEditText);
		}
		editPanel.setParentDialog(this);
		editPanel.setLayoutData(gridData);
		return myComposite;
	}

	/**
	 * @return int the result code of the success or failure of the called
	 * operation
	 */
	public int open()
	{
		// Adds resizing to whatever shell style is already set before the shell is created;
		// changing the style after super.open() would have no effect.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		return super.open();
	}

	/**
	 * Returns the edited text after OK, or the initial text after cancel.
	 * @return the text of the dialog
	 */
	public String getText()
	{
		// Before the dialog closes this is the text given to setInitText, or null if none was
		// given.
		return myText;
	}

	/**
	 * Shows a parse error, or restores the description when parsing
	 * succeeded.
	 * @param parseError true if parsing failed.
	 * @param message a parse error message to be displayed when parseError is
	 * true, ignored in other cases.
	 */
	public void displayParseError(boolean parseError, String message)
	{
		if(parseError)
		{
			myErrorLabel.setImage(getImage("dialog_message_error_image"));
			tabDesc.setText(message);
		}
		else
		{
			myErrorLabel.setImage(getImage("dialog_messasge_info_image"));
			// Same choice of text as in createDialogArea, so a successful parse restores the
			// original description.
			if (descriptionProvided)
			{
				tabDesc.setText(myDescription);
			}
			else
			{
				tabDesc.setText(XMLCoreUIMessages.EDITDIALOG_CONTENT_DESC);
			}
		}
	}

	/**
	 * This method can be called by code implementation to provide an initial
	 * value for the text of this dialog.
	 * @param aString the initial content
	 */
	public void setInitText(String aString)
	{
		// myText is also set here so that getText returns the initial text even if no button is
		// pressed.
		initEditText = aString;
		myText = aString;
	}
	
	/**
	 * Returns true if a user presses the cancel button.
	 * @return true if the cancel button was pressed
	 */
	public boolean isCancelPressed()
	{
		return cancelDialog;
	}

	/**
	 * Method triggered when a button is pressed. The identity of
	 * the button is identified by number in the specific abstract
	 * method which is needed.
	 * @param x an int determining which button was pushed.
	 */
	protected void buttonPressed(int x)
	{
		if (x == IDialogConstants.OK_ID)
		{
			cancelDialog = false;
			// Reads the text before super.buttonPressed closes the dialog and disposes the text
			// widget.
			myText = editPanel.getMyText();
			super.buttonPressed(x);
		}
		else
		{
			// Any other button id is ignored and does not close the dialog.
			if (x == IDialogConstants.CANCEL_ID)
			{
				cancelDialog = true;
				// Cancel discards edits by restoring the text from setInitText.
				myText = initEditText;
				super.buttonPressed(x);
			}
		}
	}
}
