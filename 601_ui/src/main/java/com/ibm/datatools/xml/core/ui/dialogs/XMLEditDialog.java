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
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for editing an XML cell 
 *
 */
public class XMLEditDialog extends Dialog {
	
	//	 the selected object
	protected Object myObject;
	protected String myDescription;
	protected String startingFilePath;
	protected boolean descriptionProvided;
	protected boolean startingPathProvided;
	
	// the text entered
	protected String myText;
	
	// the initial text entered (can be empty string)
	protected String initEditText;
	
	// the XML edit panel
	protected XMLEditPanel editPanel;
	
	// whether to cancel the dialog
	protected boolean cancelDialog;
	
	// action type passed on to the edit panel
	private String action;
	
	private Composite myComposite;
	private Label myErrorLabel;
	private Label tabDesc;

	/**
	 * Constructor for XMLEditDialog
	 * 
	 * @param parentShell the Shell of the parent
	 * @param action the action type
	 * @param anObject the object being edited
	 */
	public XMLEditDialog(Shell parentShell, String action, Object anObject) {
		
		super(parentShell);		
		this.action = action;
		myObject = anObject;
		setBlockOnOpen(true);
	}
	
	/**
	 * Constructor for XMLEditDialog
	 * 
	 * @param parentShell the Shell of the parent
	 * @param action the action type
	 * @param anObject the object being edited
	 * @param aDescription the description shown in the dialog
	 */
	public XMLEditDialog(Shell parentShell, String action, Object anObject, String aDescription) {
		
		this(parentShell, action, anObject);
		myDescription = aDescription;
		descriptionProvided = true;
	}
	
	/**
	 * Constructor for XMLEditDialog
	 * 
	 * @param parentShell the Shell of the parent
	 * @param action the action type
	 * @param anObject the object being edited
	 * @param aDescription the description shown in the dialog
	 * @param aPath the starting file path
	 */
	public XMLEditDialog(Shell parentShell, String action, Object anObject, String aDescription, String aPath) {
		
		this(parentShell, action, anObject, aDescription);
		startingFilePath = aPath;
		startingPathProvided = true;
	}
	
	/**
	 * @see Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {		
		
		// The title message takes the edited object's toString() as its {0} argument, so myObject
		// must not be null when the dialog area is built.
		String objName = NLS.bind(XMLCoreUIMessages.EDITDIALOG_TITLE,new String[]{ myObject.toString()});
		getShell().setText(objName);
		
		// create a composite with standard margins and spacing		
		myComposite = (Composite)super.createDialogArea(parent);
        GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 10;
		gridLayout.makeColumnsEqualWidth = false;
		
		myComposite.setLayout(gridLayout);
		GridData gdDesc = new GridData(); 
		gdDesc.horizontalAlignment = GridData.FILL;
		gdDesc.verticalAlignment = GridData.BEGINNING;
		gdDesc.horizontalSpan = 1;
				
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = SWT.FILL;
		
		Composite labelComp = new Composite(myComposite, SWT.NONE);
		GridLayout labelLayout = new GridLayout();
		labelLayout.numColumns = 2;
		labelLayout.makeColumnsEqualWidth = false;
		labelComp.setLayout(labelLayout);
			
		myErrorLabel = new Label(labelComp, SWT.NONE);
		// The first label column carries the status icon; displayParseError swaps it between info
		// and error images.
		myErrorLabel.setImage( getImage("dialog_messasge_info_image"));
		
		tabDesc = new Label(labelComp, SWT.WRAP);
		
		
		
		// Size hints give the edit panel a starting size of 350 by 250; since the panel grabs
		// excess space in both directions, resizing the shell grows it.
		gridData.heightHint = 250;
		gridData.widthHint = 350;
		if (descriptionProvided) {
			tabDesc.setText(myDescription);
		} else {
		  tabDesc.setText(XMLCoreUIMessages.EDITDIALOG_CONTENT_DESC);
		}
	    labelComp.setLayoutData(gdDesc);
		
	    // initEditText must be set through setInitText before open(), because the panel is built
	    // here with whatever value it holds then, possibly null.
	    if (startingPathProvided) {
			editPanel = new XMLEditPanel(myComposite,SWT.NONE,action,initEditText,startingFilePath);		
	    } else {
			
	    	editPanel = new XMLEditPanel(myComposite,SWT.NONE,action,initEditText);
	    }
		// Links the panel back to this dialog so that it can call displayParseError.
		editPanel.setParentDialog(this);
		editPanel.setLayoutData(gridData);
		

			PlatformUI.getWorkbench().getHelpSystem().setHelp(myComposite,
				"com.ibm.datatools.xml.validate.infopop.cell_editor");

		return myComposite;		
	}
	
	/**
	 * @see Dialog#open()
	 */
	public int open() {
		
		// enable resize border
		setShellStyle(getShellStyle() | SWT.RESIZE);
		return super.open();
	}
	
	/**
	 * Returns the current text.
	 *  
	 * @return String the entered text
	 */
	public String getText() {
		return myText;
	}
	
	/**
	 * Selectively show the parse error message in the dialog 
	 * 
	 * @param parseError boolean
	 * @param errorMessage String
	 */
	public void displayParseError(boolean parseError, String errorMessage) {
		
		// On error the description label shows the parser message; clearing the error restores the
		// same text createDialogArea chose, so both places must stay in step.
		if (parseError) {
			myErrorLabel.setImage( getImage("dialog_message_error_image"));
			tabDesc.setText(errorMessage);
			
		} else {
			myErrorLabel.setImage( getImage("dialog_messasge_info_image"));
			if (descriptionProvided) {
				tabDesc.setText(myDescription);			
			} else {
				tabDesc.setText(XMLCoreUIMessages.EDITDIALOG_CONTENT_DESC);
			}
		}
	}
	
	/**
	 * Saves the init text
	 * 
	 * @param aString the init text
	 */
	public void setInitText(String aString) {
		
		// myText starts equal to the initial text so getText returns it unchanged if the dialog is
		// never confirmed.
		initEditText = aString;
		myText = aString;
	}
	
	/**
	 * @return boolean whether the dialog was cancelled
	 */
	public boolean isCancelPressed() {
		
		return cancelDialog;
	}
	
	/**
	 * Handler for the button pressed
	 * 
	 * @see Dialog#buttonPressed(int)
	 */
	protected void buttonPressed(int buttonId) {
		
		// save the updated text
		if (buttonId == IDialogConstants.OK_ID) {
			cancelDialog = false;
			// retrieve the edited text
			myText = editPanel.getMyText();
			super.buttonPressed(buttonId);
		} else if (buttonId == IDialogConstants.CANCEL_ID){
			// restore the initial text
			cancelDialog = true;
			// On cancel the caller sees the original text again, and isCancelPressed reports true.
			myText = initEditText;
			super.buttonPressed(buttonId);
		} 

	}
}
