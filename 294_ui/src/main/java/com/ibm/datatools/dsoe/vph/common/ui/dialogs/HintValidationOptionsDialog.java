/*
 * A modal dialog that hosts the validation-options page supplied by the context's UI adaptor and
 * returns the model that page fills in. The constructor resolves the page, createDialogArea lays
 * out its control, and initDialog feeds it the context's adaptor, VPH info, SQL and connection.
 * Pressing OK copies the page's model into result and clears the cancel flag. Callers should check
 * isCanceled before reading getResult.
 */
package com.ibm.datatools.dsoe.vph.common.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.IValidationOptionsPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;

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

/**
 * <p>
 * This dialog is used to display the UI controls for the hint validation
 * options. You can call getResult to retrieve the collected options after the
 * OK button is pressed.
 * </p>
 */

public class HintValidationOptionsDialog extends BaseDialog
{

	/**
	 * Supplies both the UI adaptor that yields the page and the data passed to the page in
	 * initDialog.
	 */
	private HintCustomizationPanel.UIContext context = null;

	/**
	 * Stays null when the context is null or the adaptor offers no page; the layout and init steps
	 * then skip the page.
	 */
	private IValidationOptionsPage page = null;

	private Button okButton = null;

	/**
	 * Set only by the OK button, so it stays null after Cancel or any other way of closing.
	 */
	private IPropertyContainer result = null;

	/**
	 * Starts true so that any close other than OK reports a cancel.
	 */
	private boolean isCanceled = true;

	public boolean isCanceled()
	{
		return this.isCanceled;
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param context
	 */
	public HintValidationOptionsDialog(HintCustomizationPanel.UIContext context)
	{
		super(Messages.HintValidationOptionsDialog_Title);
		this.context = context;
		if (this.context != null)
			this.page = this.context.getUiAdaptor().getValidationOptionsPage();
	}

	/**
	 * 
	 * @see org.eclipse.jface.dialogs.TrayDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		// With no page the dialog area is left empty; the page control otherwise fills it, with a
		// preferred size of 550 by 400 pixels.
		if (page != null)
		{
			Control control = page.createControl(container, SWT.FLAT);
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.grabExcessVerticalSpace = true;
			gd.widthHint = 550;
			gd.heightHint = 400;
			control.setLayoutData(gd);
		}
		// add context help
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.vph.common.ui.vph_valopt"); //$NON-NLS-1$
		// Add the listener for font changing
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, container);
		return container;
	}

	/**
	 * @see com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog#initDialog()
	 */
	protected boolean initDialog()
	{
		// Reports false when no page could be resolved from the context.
		if (page != null)
		{
			page.initializePage(context.getAdaptor(), context.getVphInfo(), context.getSql(), context.getConnection());
			return true;
		} else
			return false;
	}

	/**
	 * @return the result
	 */
	public IPropertyContainer getResult()
	{
		return result;
	}

	private void collectUserInput()
	{
		this.result = page.getPoputedModel();
	}

	/**
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		if (shell != null)
		{
			shell.setImage(UIPluginImages.IMG_HINT_VALLIDATION);
		}
	}

	/**
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		// OK is created as the default button. Both buttons use custom ids, and their listeners
		// set the flag and close the dialog themselves.
		okButton = createButton(parent, 10001,
				Messages.OK_LABEL, true);
		okButton
				.addSelectionListener(new SelectionListener()
				{

					public void widgetSelected(SelectionEvent e)
					{
						// The page's model is read before close(), which disposes the dialog's
						// widgets.
						isCanceled = false;
						collectUserInput();
						close();
					}

					public void widgetDefaultSelected(SelectionEvent e)
					{
					}
				});
		Button cancealButton = createButton(parent, 10002,
				Messages.CANCEL_LABEL, false);
		cancealButton
				.addSelectionListener(new SelectionListener()
				{

					public void widgetSelected(SelectionEvent e)
					{
						isCanceled = true;
						close();
					}

					public void widgetDefaultSelected(SelectionEvent e)
					{
					}
				});
	}

}
