/*
 * Shows a dialog that hosts a table access configuration page and returns the page's populated
 * model when the user confirms. The page comes from the context's UI adaptor at construction. It
 * builds its controls into the dialog area and is initialized with the adaptor, VPH info, query
 * block number and table reference. It then reports edits back through fireUserInputChange. Each
 * report re-checks the page's problems, and OK is enabled only when there are none. Callers read
 * isCanceled and getSettings after the dialog closes.
 */
package com.ibm.datatools.dsoe.vph.common.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.ITableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class TableReferenceAccessRelatedSettingDialog extends BaseDialog implements
		IParentPage
{
	/**
	 * Supplies the UI adaptor in the constructor and the adaptor and VPH info in initDialog; page
	 * can be non-null only when this is non-null.
	 */
	private HintCustomizationPanel.UIContext context = null;

	private ITableAccessConfigurationPage page = null;

	/**
	 * Starts true so that any close other than through OK reports cancellation.
	 */
	private boolean isCanceled = true;

	private String queryblockno = null;

	private ITableReferenceNodeInExistingAccessPlan tableRef;

	private Button okButton = null;

	/**
	 * Stays null unless OK was pressed.
	 */
	private IPropertyContainer settings = null;


	public IPropertyContainer getSettings()
	{
		return this.settings;
	}


	public TableReferenceAccessRelatedSettingDialog(HintCustomizationPanel.UIContext context,
			String queryblockno, ITableReferenceNodeInExistingAccessPlan tableRef)
	{
		super(Messages.TableReferenceAccessRelatedSettingDialog_Title);
		this.context = context;
		this.tableRef = tableRef;
		this.queryblockno = queryblockno;

		// With no context or UI adaptor, page stays null. The dialog then shows no page content,
		// initDialog returns false and checkStatus disables OK.
		if (context != null && context.getUiAdaptor() != null)
		{
			page = context.getUiAdaptor().getTableAccessConfigurationPage();
		}

	}


	public boolean isCanceled()
	{
		return this.isCanceled;
	}


	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		if (page != null)
		{
			Control control = page.createControl(container, 8388608);
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.grabExcessVerticalSpace = true;
			gd.widthHint = 660;
			gd.heightHint = 500;
			control.setLayoutData(gd);
		}

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.vph.common.ui.vph_def"); //$NON-NLS-1$
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", container); //$NON-NLS-1$

		return container;
	}


	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		if (shell != null)
			shell.setImage(UIPluginImages.getImage("icons/select_table.gif")); //$NON-NLS-1$
	}


	@Override
	protected boolean initDialog()
	{
		if (page != null)
		{
			page.initializePage(context.getAdaptor(), context.getVphInfo(),
					this.queryblockno, this.tableRef, this);

			// The result tells whether the freshly initialized page already reports problems.
			return checkStatus();
		}

		return false;
	}


	/**
	 * Returns true only when a page exists and its problem set is null or empty. The OK button is
	 * enabled to match, but only once it exists and while it is undisposed, so calls made before
	 * the buttons are created just return the status.
	 */
	private boolean checkStatus()
	{
		if (page != null)
		{
			IProblems problems = page.getProblems();
			if (problems != null && problems.size() > 0)
			{
				if (okButton != null && !okButton.isDisposed())
					okButton.setEnabled(false);
				return false;
			}
			else
			{
				if (okButton != null && !okButton.isDisposed())
					okButton.setEnabled(true);
				return true;
			}
		}
		else
		{
			if (okButton != null && !okButton.isDisposed())
				okButton.setEnabled(false);
			return false;
		}
	}


	private void collectUserInput()
	{
		// Runs only from the OK handler, before close, and takes the page's model as the dialog
		// result.
		this.settings = page.getPoputedModel();

	}


	protected void createButtonsForButtonBar(Composite parent)
	{
		this.okButton = createButton(parent, 10001,
				Messages.OK_LABEL, true);
		okButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e)
			{
				// The flag and settings are set before close so they are ready when callers check
				// them after the dialog ends.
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
		cancealButton.addSelectionListener(new SelectionListener() {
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


	/**
	 * The page calls this on input changes because initDialog registers the dialog with it as its
	 * parent page.
	 */
	@Override
	public void fireUserInputChange()
	{
		this.checkStatus();
	}
}
