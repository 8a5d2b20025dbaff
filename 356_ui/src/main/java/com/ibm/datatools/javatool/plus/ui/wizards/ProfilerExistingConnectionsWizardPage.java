package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.ui.wizards.DataExistingConnectionsWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;

/**
 * Extends DataExistingConnectionsWizardPage to include customized supports for
 * messages, titles and default connection names.
 * 
 * This wizard page extends data tools platform to select existing profile or
 * create new profile.
 * 
 */
public class ProfilerExistingConnectionsWizardPage extends
		DataExistingConnectionsWizardPage {
	
	private String pageMessage;
	private String defaultConnection;
	private int messageType;
	
	/**
	 * Constructor
	 * @param pageName
	 */
	public ProfilerExistingConnectionsWizardPage(String pageName) {
		super(pageName);
	}
	
	/**
	 * Constructor
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public ProfilerExistingConnectionsWizardPage(String pageName,
			String title, ImageDescriptor titleImage) {
		super(pageName);
		setTitle(title);
		setImageDescriptor(titleImage);		
	}

	/**
	 * @see com.ibm.datatools.javatool.ui.wizards.DataExistingConnectionsWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		// The stored message is reapplied after the controls exist, because a message set before
		// createControl would otherwise be lost. Null or empty means there is no message.
		if (pageMessage != null && !pageMessage.equals("")) {
			setMessage(this.pageMessage, this.messageType);
		}
		// The connection remembered by the override below is passed to the superclass only now
		// that its controls are built. It may be null if it was never set.
		super.setDefaultConnection(this.defaultConnection);
	}

	/**
	 * Override the super class's setDefaultConnection method so that the
	 * default connection is only remembered here and applied to the super
	 * class when the control is created
	 */
	public void setDefaultConnection(String connName) {
		this.defaultConnection = connName;
	}

	/**
	 * Sets the page message and remembers it so that it is shown again when
	 * the control is created
	 */
	public void setMsg(String msg, int type) {
		super.setMessage(msg, type);
		this.pageMessage = msg;
		this.messageType = type;
	}
	
	/**
	 * Sets the page title by delegating to the super class.
	 */
	public void setTitle(String title) {
		super.setTitle(title);
	}

}
