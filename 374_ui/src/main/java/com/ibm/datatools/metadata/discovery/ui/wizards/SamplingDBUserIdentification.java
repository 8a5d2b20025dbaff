/*
 * A modal dialog that asks for a user name and password for a given server, optionally showing a
 * message above the fields in error colours. The constructor stores the starting values, and
 * createDialogArea builds a margined composite, then the message (if any), then a two-column grid
 * of server, user name and password. Modify listeners copy each field's text into userNameText and
 * passwordText as the user types. The getters therefore return those copied values, which still
 * hold after the dialog closes and its widgets are gone.
 */
package com.ibm.datatools.metadata.discovery.ui.wizards;

import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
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

/**
 * A dialog that is used to capture the DB User Name, Password information.
 */

public class SamplingDBUserIdentification extends Dialog {

	private static final String USER_NAME = DiscoveryUIResources.LBL_USERID;

	private static final String PASSWORD = DiscoveryUIResources.LBL_PASSWORD;

	private static final String HEADER_TITLE = DiscoveryUIResources.LBL_SERVER_IDENTIFICATION;

	private static final String SERVER_NAME = DiscoveryUIResources.LBL_SERVER;

	protected Text fTxtUserName;

	protected Text fTxtPassword;

	private String messageText;

	protected String userNameText;

	protected String passwordText;

	private String serverName;
	
	protected void createMessage(Composite parentComposite) {
		// A null or empty message adds no widget, so the dialog has no message area.
		if (messageText != null && messageText.length() > 0) {
			Text txtMessage = new Text(parentComposite, SWT.MULTI | SWT.WRAP
					| SWT.READ_ONLY);
			Display display = parentComposite.getDisplay();
			Color background = JFaceColors.getErrorBackground(display);
			Color foreground = JFaceColors.getErrorText(display);
			JFaceColors.setColors(txtMessage, foreground, background);
			txtMessage.setFont(JFaceResources.getDialogFont());
			txtMessage.setText(messageText);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			GC gc = new GC(txtMessage);
			Point e = gc.textExtent(messageText);
			// The GC holds a native resource, so it is freed as soon as the text has been
			// measured.
			gc.dispose();
			// Reserves room for three times the measured message height, e.g. a 15-pixel extent
			// gives a 45-pixel hint.
			gd.heightHint = e.y * 3;
			txtMessage.setLayoutData(gd);
		}
	}

	protected void createUserPasswordInformation(Composite parentComposite) {
		Composite composite = new Composite(parentComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label label = new Label(composite, SWT.NONE);
		label.setText(SERVER_NAME);
		// Read-only display of the server; it stays blank when no server was given.
		Text server = new Text(composite, SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY);
		server.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if (serverName != null) {
			server.setText(serverName);
		}
		label = new Label(composite, SWT.NONE);
		label.setText(USER_NAME);
		fTxtUserName = new Text(composite, SWT.BORDER | SWT.SINGLE); 
		fTxtUserName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if (userNameText != null) {
			fTxtUserName.setText(userNameText);
		}
		// Keeps userNameText in step with the field, so a prefilled name is returned unchanged
		// unless edited.
		fTxtUserName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				userNameText = fTxtUserName.getText();
			}
		});
		
		label = new Label(composite, SWT.NONE);
		label.setText(PASSWORD);
		fTxtPassword = new Text(composite, SWT.BORDER | SWT.SINGLE);
		fTxtPassword.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Masks typed characters; the stored passwordText still holds the plain text.
		fTxtPassword.setEchoChar('*'); 		
		fTxtPassword.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				passwordText = fTxtPassword.getText();
			}
		});
		// Focus starts in the password field, the one the constructor never prefills.
		fTxtPassword.forceFocus();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(HEADER_TITLE);
	}

	protected Control createDialogArea(Composite parent) {

		Composite parentComposite = createDialogComposite(parent);

		GridData data = new GridData(GridData.FILL_BOTH);
		// Gives the dialog area a preferred width of 250 pixels, so the text fields are not sized
		// only by their contents.
		data.widthHint = 250;
		parentComposite.setLayoutData(data);
		if (messageText != null)
			createMessage(parentComposite);
		createUserPasswordInformation(parentComposite);
		return parentComposite;

	}

	protected Composite createDialogComposite(Composite parent) {
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();

		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gridLayout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		parentComposite.setLayout(gridLayout);
		return parentComposite;
	}

	/**
	 * No message and no server, so only the blank server field and the credential fields are
	 * shown.
	 */
	public SamplingDBUserIdentification(String userNameText) {
		this(userNameText, null, null);
	}

	public SamplingDBUserIdentification(String userNameText, String message, String server) {
		// Display.getCurrent() is null off the UI thread, so the dialog must be built on the UI
		// thread.
		super(Display.getCurrent().getActiveShell());
		// Application-modal with a title bar and close box, so the rest of the application is
		// blocked until the dialog closes.
		setShellStyle(SWT.CLOSE |SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);		
		this.userNameText = userNameText;
		this.messageText = message;
		this.serverName = server;
	}

	public String getUserNameInformation() {
		return userNameText;
	}

	/**
	 * Null when the password field was never edited, because only the modify listener sets this
	 * value.
	 */
	public String getPasswordInformation() {
		return passwordText;
	}
}
