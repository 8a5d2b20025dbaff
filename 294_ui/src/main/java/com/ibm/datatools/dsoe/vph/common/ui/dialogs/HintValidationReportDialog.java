package com.ibm.datatools.dsoe.vph.common.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintValidationReportPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;

/**
 * 
 * <p>
 * In the hint validation wizard, when the validation result is finished, this dialog is opened as for displaying the result.
 * The validation result page is added into this page while initializing.
 * </p>
 * 
 * 
 */
public class HintValidationReportDialog extends FormDialog
{
	private IHintValidationReportPage page = null;

	private HintCustomizationPanel.UIContext context = null;

	/**
	 * @param shell
	 */
	public HintValidationReportDialog(Shell shell, HintCustomizationPanel.UIContext context)
	{
		// The help is attached to the dialog's own shell in configureShell.
		super(shell);
		this.context = context;
	}

	/**
	 * @return boolean
	 */
	protected boolean isResizable()
	{
		return true;
	}

	/**
	 * @param mform
	 */
	protected void createFormContent(IManagedForm mform)
	{
		mform.getForm().setText(Messages.HintValidationReportDialog_Title);
		// With a null context or no report page, the form still gets its heading and image but no
		// content.
		if (context != null)
		{
			page = context.getUiAdaptor().getHintValidationReportPage(context.getConnection());
			if (page != null)
			{
				Control control = page.createControl(mform);
				//add the change listener
				if (control != null)
				{
					FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, control);
				}
			}
		}
		// Clears the background image before the heading is decorated, so the toolkit's heading
		// style shows alone.
		mform.getForm().setBackgroundImage(null);
		mform.getToolkit().decorateFormHeading(mform.getForm().getForm());
		mform.getForm().setImage(UIPluginImages.IMG_HINT_VALLIDATION_RESULT);
		// Runs after the control is created, because the page fills controls that must already
		// exist; a non-null page implies a non-null context here.
		if (page != null)
		{
			page.initializePage(context.getSql());
		}
		// Reflows after content is added so the form recomputes its layout and scroll size.
		mform.getForm().reflow(true);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(Messages.HintValidationReportDialog_Title);
		newShell.setImage(UIPluginImages.IMG_HINT_VALLIDATION);
		// add context help
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(newShell, "com.ibm.datatools.dsoe.vph.common.ui.vph_valres"); //$NON-NLS-1$
	}
}
