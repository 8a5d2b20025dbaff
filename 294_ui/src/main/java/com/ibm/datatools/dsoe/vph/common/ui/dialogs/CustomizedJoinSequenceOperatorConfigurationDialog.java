/*
 * Modal dialog that hosts the operator configuration page supplied by the context's UI adaptor for
 * one operator node. BaseDialog.open() creates the widgets, then calls initDialog, which
 * initializes the page and checks its problems. If there is no page or any problem, initDialog
 * returns false, so the dialog is not shown and open() returns CANCEL. On OK the page's populated
 * properties are copied into result and isCanceled is cleared; callers read both after open()
 * returns.
 */
package com.ibm.datatools.dsoe.vph.common.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.IOperatorConfigurationPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class CustomizedJoinSequenceOperatorConfigurationDialog extends
		BaseDialog {
	private HintCustomizationPanel.UIContext context = null;
	private IOperatorConfigurationPage page = null;
	private IOperatorNode model = null;
	/**
	 * Starts true, so closing the window by any path other than OK reports a cancel.
	 */
	private boolean isCanceled = true;
	private String queryblockno = null;
	private Button okButton = null;
	/**
	 * Hides BaseDialog's result field, and getResult returns this one, so BaseDialog.setResult
	 * does not change what callers read.
	 */
	private IPropertyContainer result = null;
	
	public IPropertyContainer getResult() {
		return result;
	}

	public CustomizedJoinSequenceOperatorConfigurationDialog(
			HintCustomizationPanel.UIContext context, String queryblockno,
			IOperatorNode model) {
		super(Messages.CUSTOMIZED_JOIN_SEQUENCE_OPERATOR_CONFIGURATION_DIALOG_TITLE);
		this.context = context;
		this.model = model;
		this.queryblockno = queryblockno;
		// Without a context or a UI adaptor, page stays null, which later makes initDialog return
		// false.
		if (this.context != null && this.context.getUiAdaptor() != null) {
			page = this.context.getUiAdaptor().getOperatorConfigurationPage();
		}
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		if (page != null) {
			Control control = page.createControl(container, SWT.FLAT);
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.grabExcessVerticalSpace = true;
			// Preferred size of the page control in pixels; FILL_BOTH lets it grow when the
			// resizable dialog is enlarged.
			gd.widthHint = 400;
			gd.heightHint = 300;
			control.setLayoutData(gd);
		}

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(parent,
						"com.ibm.datatools.dsoe.vph.common.ui.vph_conf");
		
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,
				container);
		
		return container;
	}
	
	protected void configureShell(Shell shell) {
		super.configureShell(shell);

		if (shell != null) {
			shell.setImage(UIPluginImages
					.getImage("icons/configs.gif"));
		}
	}

	/**
	 * Runs after create(), so okButton already exists when checkStatus toggles it. context is
	 * non-null here because page can only be set from it.
	 */
	protected boolean initDialog() {
		if (page != null) {
			page.initializePage(context.getAdaptor(), context
					.getHintCustomizationModel(), context.getVphInfo(),
					queryblockno, model);
			return checkStatus();
		}
		return false;

	}

	/**
	 * Enables OK only when the page reports a non-null, empty problem list, and returns the same
	 * verdict; a null list counts as failure. The okButton checks cover calls made before the
	 * buttons exist or after they are disposed.
	 */
	private boolean checkStatus() {
		if (page != null) {
			IProblems problems = page.getProblems();
			 if (problems != null && problems.size() <= 0) {
				 if(okButton!=null&&!okButton.isDisposed())
				 {
					 okButton.setEnabled(true);
				 }
				return true;
			} else {				
				if(okButton!=null&&!okButton.isDisposed())
				{
					okButton.setEnabled(false);
				}
				return false;
			}
		}
		else
		{
			if(okButton!=null&&!okButton.isDisposed())
			{
				okButton.setEnabled(false);
			}
			return false;
		}
	}
	
	private void collectUserInput()
	{
		// page is non-null here: OK can only be pressed on a shown dialog, and the dialog is shown
		// only when initDialog found a page.
		result = page.getPoputedModel();
	}


	protected void createButtonsForButtonBar(Composite parent) {
		// Uses id 10001 rather than IDialogConstants.OK_ID, so BaseDialog's OK-label override and
		// getOkButton do not apply and Dialog.buttonPressed ignores the press; the listener below
		// does the closing.
		okButton = createButton(parent, 10001,
				Messages.OK_LABEL, true);

		okButton.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				isCanceled = false;
				collectUserInput();
				close();

			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});
		// Cancel also uses a custom id and closes through its own listener, leaving result
		// untouched.
		Button cancealButton = createButton(parent, 10002,
				Messages.CANCEL_LABEL, false);
		cancealButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				isCanceled = true;
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});
	}
}
