package com.ibm.datatools.cac.common;

import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

import com.ibm.datatools.cac.CDAPlugin;

/**
 * A wizard page with a help context and a field handler that validates its fields.
 */
public abstract class WizardPageWithHelp extends WizardPage {
	private String helpId;
	private FieldHandler fieldHandler;

	protected WizardPageWithHelp(String pageName, String helpId) {
		super(pageName);
		this.helpId = helpId;
	}

	/** The page's field handler, made when first asked for. */
	public FieldHandler getFieldHandler() {
		if (fieldHandler == null)
			fieldHandler = new FieldHandler(this);
		return fieldHandler;
	}

	public void removeFieldHandler() {
		if (fieldHandler != null) {
			fieldHandler.dispose();
			fieldHandler = null;
		}
	}

	public String getHelpId() {
		return helpId;
	}

	public void setHelpId(String helpId) {
		this.helpId = helpId;
	}

	/** Shows the help of the page's context, or the help contents when it has none. */
	public void performHelp() {
		IContext context = HelpSystem.getContext(HelpContexts.getHelpContextId(getHelpId()));
		IWorkbenchHelpSystem helpUI = CDAPlugin.getHelpSystem();
		if (context != null)
			helpUI.displayHelp(context);
		else
			helpUI.displayHelp();
	}

	public void dispose() {
		removeFieldHandler();
		super.dispose();
	}
}
