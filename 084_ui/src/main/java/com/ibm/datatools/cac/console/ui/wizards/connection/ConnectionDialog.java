/*
 * Shows a dialog for creating or editing an operator connection and hands all field building,
 * validation and connecting to a ConnectionDialogPage. The constructor used sets isNewConnection,
 * which decides the shell title, the help id and which page constructor is called. OK asks the
 * page to validate and connect, passing this dialog as the command listener, and closes only when
 * that succeeds. Cancel first lets the page reconnect an edited connection it had dropped, then
 * closes.
 */
package com.ibm.datatools.cac.console.ui.wizards.connection;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ConnectionDialog extends ExtendedDialog implements
		ICommandListener {

	private static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE
			.getImageDescriptor("newopconn_wiz.gif");
	
	private static final String DIALOG_HELP_ID_I2I = "edit_oper_conn"; 

	ConnectionDialogPage connectionPage;
	/**
	 * Chosen by the constructor. The edit constructor also stores the node and its OperatorInfo,
	 * while the new-connection constructor leaves both null.
	 */
	boolean isNewConnection = false;
	private IOperatorNode server;
	private OperatorInfo operatorInfo;
	private String pageTitle;
	 

	// New Connection Dialog
	public ConnectionDialog(Shell parent) {
		super(parent);
		isNewConnection = true;
	}
	
	// Edit Connection Dialog 
	public ConnectionDialog(Shell parent, IOperatorNode node) {
		super(parent);
		isNewConnection = false;
		server = node;
		operatorInfo = node.getOperatorInfo();
	}

	public String getHelpId() {
		if(isNewConnection)
			return "new_oper_conn_dialog";
		else
			return DIALOG_HELP_ID_I2I;
	}
	
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		
		if(isNewConnection) {
			// pageTitle is set only here, so createDialogArea relies on configureShell having run
			// first to give the page a title.
			pageTitle = Messages.NewConnectionWizard_1;
		}
		else {
			pageTitle = Messages.EditConnectionWizard_1;
		}
						
		shell.setText(pageTitle);
	}

	@Override
	public Control createDialogArea(Composite parent) {
		Composite mainContainer = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		mainContainer.setLayout(gridLayout);
				
		if(isNewConnection) {
			connectionPage = new ConnectionDialogPage(pageTitle, getHelpId());
		}
		else {
			connectionPage = new ConnectionDialogPage(pageTitle, getHelpId(), server);
		}
				
		// Links the page back to this dialog before its controls are built.
		connectionPage.setParent(this);

		Label introLabel = new Label(mainContainer, SWT.WRAP); 
		GridData introLabelGridData = new GridData(SWT.FILL, GridData.CENTER, false, false, 3, 1);
		// The width and height hints keep the wrapping intro text to a fixed box of about two
		// lines.
		introLabelGridData.widthHint = 350;
		introLabelGridData.heightHint = 30;
		introLabel.setLayoutData(introLabelGridData);
		introLabel.setText(Messages.ConnectionPage_1); 
		
		connectionPage.createControl(mainContainer);
		
		return mainContainer;
	}

	@Override
	protected void okPressed() {
		// createConnection returns false on failed validation or a failed connect, which keeps the
		// dialog open so the user can correct the fields.
		if(connectionPage.createConnection(this))
			super.okPressed();
	}

	@Override
	protected void cancelPressed() {
		// This must run before the dialog closes. It reconnects an edited connection that a failed
		// OK attempt disconnected.
		connectionPage.restoreConnection();
		super.cancelPressed();
	}
	/**
	 * Callback from the command listener that closes the dialog as OK when the status is true,
	 * without going through the page again. The properties map is not read.
	 */
	public void done(boolean status, HashMap properties) {
		if(status)
			super.okPressed();		
	}
}
