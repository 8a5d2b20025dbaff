/*
 * A modal dialog that asks for a user ID and password, with an optional read-only message above
 * them. createDialogArea builds a grid composite with margins, adds the message only when it is
 * non-null and non-empty, and then adds the two labelled fields. Modify listeners copy each
 * field's text into string fields as the user types, so the getters still work after the dialog
 * closes and its widgets are disposed.
 */
package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RemoteUserIdentification extends Dialog {
    
	private Text message;
	private Text userName;
	private Text password;
	private String messageText;
	/**
	 * Holds the initial user name passed in and is then kept in step with the field by its modify
	 * listener.
	 */
	private String userNameText;
	/**
	 * Set only by the password field's listener, so it stays null until the user types in that
	 * field.
	 */
	private String passwordText;
	
	public RemoteUserIdentification(String userName, String message){
		// Display.getCurrent() returns null off the UI thread, so the dialog must be constructed
		// on the UI thread.
		super(Display.getCurrent().getActiveShell());
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		this.userNameText = userName;
		messageText = message;
	}
	
	protected void configureShell(Shell newShell){
		super.configureShell(newShell);
		newShell.setText(IAManager.REMOTEAUTHDIALOG_TITLE);
	}
	
	protected Control createDialogArea(Composite parent){

		Composite parentComposite = (Composite) createDialogComposite(parent);

		GridData data = new GridData(GridData.FILL_BOTH);
		// Gives the dialog area a preferred width of 250 pixels.
		data.widthHint = 250;
		parentComposite.setLayoutData(data);

		// Only null is checked here; createMessage also skips an empty string.
		if (messageText != null) {
			createMessage(parentComposite);
		}
		
		createUserPasswordInformation(parentComposite);

		return parentComposite;
	}

	protected void createUserPasswordInformation(Composite parentComposite) {
		
		Composite composite = new Composite (parentComposite, SWT.NONE); 
		GridLayout gridLayout = new GridLayout (); 
		gridLayout.numColumns = 2; 
		composite.setLayout (gridLayout); 
		
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		composite.setLayoutData(data);
		
		Label label = new Label (composite, SWT.NONE);
		label.setText(IAManager.REMOTEAUTHDIALOG_USER_ID);
		
		userName = new Text (composite, SWT.SINGLE | SWT.BORDER);
		
		data = new GridData(GridData.FILL_HORIZONTAL);
		userName.setLayoutData(data);
		if( userNameText != null){
			// The listener is added after this prefill, and userNameText already holds this value,
			// so the getter returns it even if the user never edits the field.
			userName.setText(userNameText);
		}
		userName.setFocus();

		userName.addModifyListener(
				new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						userNameText = userName.getText();
					}
		});

		label = new Label (composite, SWT.NONE);
		label.setText(IAManager.REMOTEAUTHDIALOG_USER_PASSWORD);
		
		// SWT.PASSWORD masks the typed characters.
		password = new Text (composite, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);

		data = new GridData(GridData.FILL_HORIZONTAL);
		password.setLayoutData(data);

		password.addModifyListener(
				new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						passwordText = password.getText();
					}
		});

	}
	
	protected void createMessage(Composite parentComposite) {
		// message label
		if( messageText == null || messageText.length() == 0){
			return;
		}
		
		// A read-only, wrapping text widget, which lets the user select and copy the message.
		message = new Text(parentComposite, SWT.WRAP | SWT.READ_ONLY | SWT.MULTI);
		message.setFont(JFaceResources.getDialogFont());
		message.setText(messageText);
		GC gc = new GC(message);
		Point e = gc.textExtent(messageText);
		gc.dispose();
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// Allows three times the measured text height; for a single-line message 15 px high, the
		// field is 45 px tall.
		gd.heightHint = e.y * 3;
		message.setLayoutData(gd);
	}

	/**
	 * Dialog-unit conversion uses the font metrics that Dialog sets up, giving 7 DLU margins and 4
	 * DLU spacing between cells.
	 */
	protected Composite createDialogComposite(Composite parent) {
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.verticalSpacing = convertVerticalDLUsToPixels(4);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		
		parentComposite.setLayout(gridLayout);
		
		return parentComposite;
	}	

	public String getUserNameInformation(){
		return userNameText;
	}
	
	/**
	 * Returns null when the password field was never edited.
	 */
	public String getPasswordInformation(){
		return passwordText;
	}
	
	   /**
	    * Returns a fixed licence notice; the dialog's behaviour does not depend on it.
	    */
	   public static String copyright() {
           return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	   }

}
