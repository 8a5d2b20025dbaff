/*
 * Shows the outcome of a hint deployment in a resizable form dialog with a decorated heading.
 * createFormContent asks the context's UI adaptor for a report page for the context's connection
 * and lets it build its control on the managed form. Only after the heading is set up is the page
 * initialized with the context's SQL. With a null context no page is created and only the heading
 * appears.
 */
package com.ibm.datatools.dsoe.vph.common.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintDeploymentReportPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;

/**
 * This dialog is used to display the hint deployment result, error messages..
 *
 */
public class HintDeploymentReportDialog extends FormDialog {

	private HintCustomizationPanel.UIContext context = null;

	private IHintDeploymentReportPage page = null;

	public HintDeploymentReportDialog(Shell shell, HintCustomizationPanel.UIContext context) {
		super(shell);
		this.context = context;
	}

	protected boolean isResizable() {
		return true;
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.HintDeploymentReportDialog_Title);
		newShell.setImage(UIPluginImages.IMG_DEPLOYMENT);
	}

	protected void createFormContent(IManagedForm mform) {

		mform.getForm().setText(Messages.HintDeploymentReportDialog_Form_Title);

		if (this.context != null) {
			// The page is fetched per connection each time the form content is built, not in the
			// constructor.
			this.page = (IHintDeploymentReportPage) this.context
					.getUiAdaptor().getHintDeploymentReportPage(context.getConnection());
			if (page != null) {
				Control control = page.createControl(mform);				
				if (control != null) {
					 FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,control);
				}
			}
		}
		// Clears the form background image before decorating the heading, so the heading
		// decoration sets the look.
		mform.getForm().setBackgroundImage(null);
		mform.getToolkit().decorateFormHeading(mform.getForm().getForm());
		mform.getForm().setImage(UIPluginImages.IMG_DEPLOYMENT);
		
		if (this.page != null) {
			// Runs after the control exists, so the page fills widgets it has already created.
			this.page.initializePage(this.context.getSql());
		}
	}

}
