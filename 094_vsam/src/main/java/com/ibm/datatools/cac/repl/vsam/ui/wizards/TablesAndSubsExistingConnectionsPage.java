package com.ibm.datatools.cac.repl.vsam.ui.wizards;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.wizards.connection.ClassicSpecifyExistingConnectionsWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * One page class serves as both the source and the target connection page. The page name decides
 * which prompt it shows.
 */
public class TablesAndSubsExistingConnectionsPage extends
		ClassicSpecifyExistingConnectionsWizardPage {

	TablesAndSubsWizard myWizard = null;

	private String errorMsg = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.cac.ui.wizards.connection.ClassicSpecifyExistingConnectionsWizardPage
	 * (String, String, ImageDescriptor)
	 */
	public TablesAndSubsExistingConnectionsPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.cac.ui.wizards.connection.ClassicSpecifyExistingConnectionsWizardPage
	 * (String)
	 */
	public TablesAndSubsExistingConnectionsPage(String pageName) {
		super(pageName);
	}

	/**
	 * <p>
	 * Constructor for TablesAndSubsExistingConnectionsPage.
	 * </p>
	 * 
	 * @param pageName
	 *            the name of the wizard page.
	 * @param title
	 *            the title of the wizard page.
	 */
	public TablesAndSubsExistingConnectionsPage(String pageName, String title) {
		super(pageName);
		setTitle(title);
		// Only the name "NewTargetExistingConnectionsPage" gets the target prompt; every other
		// name gets the source prompt.
		if (getName().equals("NewTargetExistingConnectionsPage"))
			setMessage(Messages.TablesAndSubsExistingConnectionsPage_1);
		else
			setMessage(Messages.TablesAndSubsExistingConnectionsPage_2);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.wizard.WizardPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// An error stored by the wizard is shown again each time the page appears. Without
			// one, the default prompt is restored.
			if (errorMsg != null) {
				setErrorMessage(errorMsg);
			} else {
				if (getName().equals("NewTargetExistingConnectionsPage"))
					setMessage(Messages.TablesAndSubsExistingConnectionsPage_1);
				else
					setMessage(Messages.TablesAndSubsExistingConnectionsPage_2);

			}
		}
	}

	/**
	 * <p>
	 * setReplErrorMsg.
	 * </p>
	 * 
	 * @param err
	 *            a {@link java.lang.String} object.
	 */
	public void setReplErrorMsg(String err) {
		// Passing null clears the stored error, so the next display shows the prompt again.
		errorMsg = err;

	}
}
