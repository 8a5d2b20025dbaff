/*
 * Builds the connection form (name, host, port, user, password, and save-password and
 * secure-connect check boxes) and applies it when asked. A new connection is created through
 * OperatorManager, and an edited one is rewritten in place and then connected. In edit mode, init
 * snapshots the original values into the orig fields. The uniqueness rules use that snapshot to
 * skip checks on unchanged values, and undo uses it to roll back a failed connect.
 * createConnection must follow createControl because it reads the widgets. restoreConnection
 * reconnects an edited connection that createConnection had to disconnect.
 */
package com.ibm.datatools.cac.console.ui.wizards.connection;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialogPage;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.UserNameValidationRule;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.console.ui.explorer.content.ConsoleExplorerConfiguration;
import com.ibm.datatools.cac.console.ui.util.TextInputVerifyListener;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ConnectionDialogPage extends ExtendedDialogPage {
	
	/**
	 * True for the two-argument constructor, in which case operatorInfo and server stay null and
	 * init leaves the form empty.
	 */
	protected boolean isNewConnection;
	/**
	 * Static, so it is resolved once when the class loads and needs the plugin's default instance
	 * to exist by then.
	 */
	private static final OperatorManager operatorManager = CACOperPlugin.getDefault().getOperatorManager();
	protected OperatorInfo operatorInfo;

	protected Text nameText, hostText, portText, userText, passwordText;
 
	protected ControlDecorationHandler hostHandler;
	protected ControlDecorationHandler portHandler;
	protected Button savePassword, secureConnect;
	
	/**
	 * Snapshot taken by init. origHost is upper-cased so it can be compared with the upper-cased
	 * host field, while origAddress keeps the original case for undo to restore.
	 */
	protected String origName, origHost, origPort, origUser, origPassword;
	protected boolean origSavePassword, origSecureConnect;
	/**
	 * Set only when createConnection disconnects a live connection, and read by restoreConnection.
	 */
	protected boolean wasConnected = false;
	protected boolean result;
	 
	private IOperatorNode server;
	/**
	 * After createConnection, this is the newly created info or, when editing, the same object as
	 * operatorInfo.
	 */
	private OperatorInfo tempOperatorInfo = null;
	private String origAddress;
	private ICommandListener listener;

	// New Connection dialog page
	public ConnectionDialogPage(String pageTitle, String helpId) {
		super(pageTitle, helpId);
		isNewConnection = true;
	}
	
	// Edit connection dialog page
	public ConnectionDialogPage(String pageTitle, String helpId, IOperatorNode node) {
		super(pageTitle, helpId);
		isNewConnection = false;
		server = node;
		operatorInfo = node.getOperatorInfo();
	}
	
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		
		GridLayout layout = LayoutUtilities.getDefaultPanelGridLayout();
		container.setLayout(layout);		
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Group group = new Group(container, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout gl = LayoutUtilities.getDefaultGroupGridLayout();
		gl.numColumns = 2;
		gl.marginRight += 16;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.CONNECTION_PAGE_CONNECTION_IDENTIFICATION);
		group.setFont(parent.getFont());
				
		new Label(group, SWT.NONE).setText(Messages.CONNECTION_PAGE_CONNECTION_NAME);
		nameText = new Text(group, SWT.BORDER | SWT.SINGLE);
		// Limits the connection name to 32 characters.
		nameText.setTextLimit(32);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		nameText.setLayoutData( gd );
		nameText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent event) {
				event.result = Messages.CONNECTION_PAGE_CONNECTION_NAME;
			}
		});
		
		ControlDecorationHandler nameHandler =
			FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.CONNECTION_PAGE_SPECIFY_NAME, nameText);
		// Adds a uniqueness check on top of the required-field check.
		nameHandler.addValidationRule(new ConnectionNameUniqueRule());
		
		
		group = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gl = LayoutUtilities.getDefaultGroupGridLayout();
		gl.numColumns = 2;
		gl.marginRight += 16;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.CONNECTION_PAGE_CONNECTION_DETAILS);
		group.setFont(parent.getFont());
		
		new Label(group, SWT.NONE).setText(Messages.CONNECTION_PAGE_HOST);
		hostText = new Text(group, SWT.BORDER | SWT.SINGLE);
		hostText.setTextLimit(32);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		hostText.setLayoutData( gd );
		hostText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent event) {
				event.result = Messages.CONNECTION_PAGE_HOST;
			}
		});
		
		hostHandler =
			FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.CONNECTION_PAGE_SPECIFY_HOST, hostText);
		// The same rule type is also registered on the port field, so editing either field
		// rechecks the host and port pair.
		hostHandler.addValidationRule(new HostPortUniqueValidationRule());

		
		new Label(group, SWT.NONE).setText(Messages.CONNECTION_PAGE_PORT_NUMBER);
		portText = new Text(group, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		portText.setLayoutData( gd );
		portText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent event) {
				event.result = Messages.CONNECTION_PAGE_PORT_NUMBER;
			}
		});
		
		portHandler =
			FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.CONNECTION_PAGE_SPECIFY_PORT, portText);
		
		portText.addVerifyListener(new TextInputVerifyListener(8));
		portHandler.addValidationRule(new HostPortUniqueValidationRule());
		portHandler.addValidationRule(new PortValidationRule());
				
				
		group = new Group(container, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gl = LayoutUtilities.getDefaultGroupGridLayout();
		gl.numColumns = 2;
		gl.marginRight += 16;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.CONNECTION_PAGE_USER_INFORMATION);
		group.setFont(parent.getFont());
		
		new Label(group, SWT.NONE).setText(Messages.CONNECTION_PAGE_USER_ID);
		userText = new Text(group, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		userText.setLayoutData( gd );
		userText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent event) {
				event.result = Messages.CONNECTION_PAGE_USER_ID;
			}
		});
		
		ControlDecorationHandler userHandler =
			FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.CONNECTION_PAGE_SPECIFY_USER_ID, userText);
		userHandler.addValidationRule(new UserNameValidationRule());
		
		Label passwordLabel = new Label(group, SWT.NONE);
		FieldHandler.adjustForRequiredAlignment(passwordLabel);
		passwordLabel.setText(Messages.CONNECTION_PAGE_PASSWORD);
		
		passwordText = new Text(group, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		passwordText.setTextLimit(32);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		passwordText.setLayoutData( gd );

		// The empty message and this rule only drive the save-password check box. The rule never
		// reports an error.
		FieldHandler.createDecorator(getFieldHandler(), "", passwordText, new SavePasswordValidationRule());
		
		savePassword = new Button( group, SWT.CHECK );
		savePassword.setText(Messages.CONNECTION_PAGE_SAVE_PASSWORD);
		GridData saveGridData = new GridData(SWT.FILL, SWT.CENTER, true, false, 2,1);
		saveGridData.verticalIndent = 10;
		savePassword.setLayoutData(saveGridData);	
			
		secureConnect = new Button( group, SWT.CHECK );
		secureConnect.setText(Messages.CONNECTION_PAGE_SECURE_CONNECT);
		GridData saveGridData1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2,1);
		saveGridData1.verticalIndent = 10;
		secureConnect.setLayoutData(saveGridData1);	
		
		nameText.setFocus();
		
		// init writes into the widgets, so it must run after they are all created.
		init();
		setControl(container);
	}
	
	private void init() { 
		// For a new connection the orig fields stay null. Any non-empty name then differs from
		// origName and is checked for uniqueness.
		if (operatorInfo == null) {
			return;
		}
		
		origName = operatorInfo.getName();
		origHost = operatorInfo.getAddress().toUpperCase();
		origAddress = operatorInfo.getAddress();
		origPort = operatorInfo.getPort();
		origUser = operatorInfo.getUser();
		origPassword = operatorInfo.getPassword();
		origSavePassword = operatorInfo.isSavePassword();
		origSecureConnect = operatorInfo.isSecureConnect();
		
		nameText.setText(operatorInfo.getName());
		hostText.setText(operatorInfo.getAddress());
		portText.setText(operatorInfo.getPort());
		userText.setText(operatorInfo.getUser().trim());
		// The stored password is shown only when it was saved. Otherwise the field stays empty.
		if (operatorInfo.isSavePassword()) {	
			passwordText.setText(operatorInfo.getPassword());
		} 
		savePassword.setSelection(operatorInfo.isSavePassword());
		secureConnect.setSelection(operatorInfo.isSecureConnect());
	}
	
	/**
	 * Returns null when the name is acceptable. For example, editing "ABC" and typing "ABC " trims
	 * to "ABC", which equals origName, so no lookup is made. Renaming it to another existing name
	 * returns the unique-name message.
	 */
	private class ConnectionNameUniqueRule implements IValidationRule
	{
		@Override
		public ValidationMessage validateText(String text) {
			if(text==null || text.trim().isEmpty())
				return new ValidationMessage(Messages.CONNECTION_PAGE_SPECIFY_NAME);

			text = text.trim();
			
			//For edit connection page, check if the name specified is unique only if you change the name
			if(!text.equals(origName)) {
				if(OperatorManager.INSTANCE.isOperatorInfoExists(text))
					return new ValidationMessage(Messages.CONNECTION_PAGE_SPECIFY_UNIQUE_NAME);
			}
			
			return null;
		}
	}
	
	/**
	 * Ignores its argument and reads both fields, so it gives the same answer whichever field
	 * triggered it. Host comparison is case-insensitive: with origHost "MYHOST", typing "MyHost"
	 * with the original port skips the lookup.
	 */
	private class HostPortUniqueValidationRule implements IValidationRule
	{
		@Override
		public ValidationMessage validateText(String text) {
			
			String host = hostText.getText().trim().toUpperCase();
			String port = portText.getText().trim();
			
			// An empty field is left to the required-field decorator to report.
			if(host.isEmpty() || port.isEmpty())
				return null;

			//For edit connection page, check if the host and port are unique only if you change them
			if(!host.equals(origHost) || !port.equals(origPort)) {
				String serverName = OperatorManager.INSTANCE.getHostPortName(host, port);
				if(serverName!=null)
					return new ValidationMessage(NLS.bind(Messages.CONNECTION_PAGE_SPECIFY_UNIQUE_HOST_PORT, serverName));
				else {
					// Once the pair is free, clashes reported earlier on either field are cleared.
					// The port's messages are kept when its current error is the range-message
					// constant, so the range error is not lost.
					hostHandler.clearValidationMessages();
					if(portHandler.getErrorMessage()!=Messages.CONNECTION_PAGE_INVALID_PORT_RANGE) 
					portHandler.clearValidationMessages();
				}
					
			}
			
			return null;
		}
	}
	
	private class PortValidationRule implements IValidationRule
	{
		@Override
		public ValidationMessage validateText(String text) {
			String port = portText.getText().trim();
			
			if(port.isEmpty())
				return null;

			// Accepts 1 through 65535. For example, "0" and "70000" both return the range message.
			if(Integer.parseInt(port)<1 || Integer.parseInt(port) > 65535)
				return new ValidationMessage(Messages.CONNECTION_PAGE_INVALID_PORT_RANGE);
			else
				return null;
		}
	}
	
	private class SavePasswordValidationRule implements IValidationRule
	{
		@Override
		public ValidationMessage validateText(String text) {
			String passwd = passwordText.getText().trim();
			
			// A password longer than 8 characters after trimming unchecks and disables
			// save-password, so such a password cannot be marked for saving. At 8 characters or
			// fewer the box is enabled again but not re-checked.
			if(passwd.length() > 8) {
				savePassword.setEnabled(false);
				savePassword.setSelection(false);
			}
			else
				savePassword.setEnabled(true);
			
			return null;
		}

	}
	
	public boolean createConnection(final ICommandListener listener) {
		
		this.listener = listener;
		
		// Validating all fields first means a failed check returns false before any connection
		// data is created or changed.
		if(!getFieldHandler().validateInput(true))
			return false; 
				
		if(isNewConnection) {
			// All values are trimmed and the user id is upper-cased. The new info is tied to
			// operatorManager, since undo removes it from there on failure.
			tempOperatorInfo = operatorManager.createOperatorInfo(nameText.getText().trim(), hostText.getText().trim(),
					portText.getText().trim(), userText.getText().trim().toUpperCase(), passwordText.getText().trim(), 
					savePassword.getSelection(), secureConnect.getSelection());
		}
		else  {
			// A live connection is dropped before its fields change, and wasConnected records this
			// so restoreConnection can bring it back on cancel.
			if(operatorInfo.isConnected()) {
				wasConnected = true;
				operatorInfo.disconnect(false);
			}
			operatorInfo.setName(nameText.getText().trim());
			operatorInfo.setAddress(hostText.getText().trim());
			operatorInfo.setPort(portText.getText().trim());
			operatorInfo.setUser(userText.getText().trim().toUpperCase());
			operatorInfo.setPassword(passwordText.getText().trim());
			operatorInfo.setSavePassword(savePassword.getSelection());
			operatorInfo.setToken();
			operatorInfo.setSecureConnect(secureConnect.getSelection());
			// Pushes the updated info to the server object it belongs to, when there is one.
			if (operatorInfo.getServer() != null) { 			
				operatorInfo.getServer().updateOperatorInfo(operatorInfo);
			} 
			tempOperatorInfo = operatorInfo;
		}
		
		// server is null for a new connection. A false result triggers undo, so a failed attempt
		// leaves no new entry and no half-edited connection.
		result = new ConsoleExplorerConfiguration().connect(tempOperatorInfo, server);
		
		if(!result)
			undo();
		
		return result;
	}

	/**
	 * Rolls back createConnection after a failed connect. A new info is removed from
	 * operatorManager. An edited one gets its original values back, including the original-case
	 * address, and is pushed to its server again. It does not reconnect.
	 */
	private void undo() {
		if(isNewConnection) 
			operatorManager.removeOperatorInfo(tempOperatorInfo);
		else  {
			operatorInfo.setName(origName);
			operatorInfo.setAddress(origAddress);
			operatorInfo.setPort(origPort);
			operatorInfo.setUser(origUser);
			operatorInfo.setPassword(origPassword);
			operatorInfo.setSavePassword(origSavePassword);
			operatorInfo.setSecureConnect(origSecureConnect);
			if (operatorInfo.getServer() != null) { 
				operatorInfo.getServer().updateOperatorInfo(operatorInfo);
			}
		}		
	}
	
	/**
	 * The connection the last createConnection made or edited (null before any).
	 */
	protected OperatorInfo getConnectionInfo() {
		return tempOperatorInfo;
	}

	public void restoreConnection() {
		// Only an edited connection can have wasConnected set, so for a new connection the check
		// stops before reading the null operatorInfo. Reconnection happens only if the connection
		// is still down.
		if(wasConnected && !operatorInfo.isConnected())
			result = new ConsoleExplorerConfiguration().connect(operatorInfo, server);
	}
}
