/*
 * Shows the latest hint validation result for one SQL statement in a resizable form dialog.
 * configureShell sets the window title, icon and help context. createFormContent builds a
 * HintValidationReportPage inside the managed form and registers its control for dialog-font
 * changes. It then decorates the form heading, loads the page from the SQL given to the
 * constructor, and reflows the form.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintValidationReportPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.HintValidationReportPage;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;

public class LatestValidationResultDialog extends FormDialog {

	/**
	 * Created in createFormContent and null until then.
	 */
	private IHintValidationReportPage page = null;

	/**
	 * Kept from the constructor until createFormContent passes it to the page.
	 */
	private SQL sql = null;

	public LatestValidationResultDialog(Shell shell, SQL sql) {
		super(shell);
		this.sql = sql;
	}

	protected boolean isResizable() {
		return true;
	}

	protected void createFormContent(IManagedForm mform) {

		mform.getForm().setText(Messages.HintValidationReportDialog_Title_LUW);

		page = new HintValidationReportPage();
		if (page != null) {
			Control control = page.createControl(mform);
			if (control != null) {
				FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, control);
			}
		}

		mform.getForm().setBackgroundImage(null);
		mform.getToolkit().decorateFormHeading(mform.getForm().getForm());

		mform.getForm().setImage(UIPluginImages.IMG_HINT_VALLIDATION_RESULT);

		// Runs after createControl, once the page's widgets exist to be filled.
		page.initializePage(sql);

		// Recomputes the form layout so content added by initializePage is sized and shown.
		mform.getForm().reflow(true);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.HintValidationReportDialog_Title_LUW);
		newShell.setImage(UIPluginImages.IMG_HINT_VALLIDATION);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell, "com.ibm.datatools.dsoe.vph.common.ui.vph_db2luw_hntvalres");
	}
}
