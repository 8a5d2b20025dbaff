package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * This wizard page captures the source for reverse engineering.
 * </p>
 * 
 */
public class RESourceSelectionPage extends WizardPage
{

	private Button dbButton;

	private Button ddlButton;

	public static final String SOURCE_DB = "Database"; //$NON-NLS-1$

	public static final String SOURCE_DDL = "DDL"; //$NON-NLS-1$

	/**
	 * <p>
	 * Constructor to RESourcePage that sets the page title and message
	 * </p>
	 * 
	 * @param pageName
	 *            Name of the page.
	 */
	public RESourceSelectionPage(String pageName)
	{
		super(pageName);
		setTitle(ResourceLoader.NewPhysicalModelWizard_RESourcePage_title);
		setDescription(ResourceLoader.NewPhysicalModelWizard_RESourcePage_description);
	}

	/**
	 * <p>
	 * Standard method used to create/initialize the wizard page.
	 * </p>
	 * 
	 * @param parent
	 *            The parent <code>Composite</code> containing this wizard
	 *            page.
	 */
	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 3;

		composite.setLayout(gridLayout);

		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
				"com.ibm.datatools.core.ui.infopop.physical_wiz_source"); //$NON-NLS-1$

		// <<<<<<<<<<<<<<<<<<  create widgets on site >>>>>>>>>>>>>>>>>>>>>>>>>>
		dbButton = new Button(composite, SWT.RADIO);
		dbButton.setText(ResourceLoader.NewPhysicalModelWizard_RESourcePage_databaseRadioButton);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		dbButton.setLayoutData(gd);
		dbButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				dialogChanged();
			}
		});

		ddlButton = new Button(composite, SWT.RADIO);
		ddlButton.setText(ResourceLoader.NewPhysicalModelWizard_RESourcePage_ddlRadioButton);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		ddlButton.setLayoutData(gd);
		ddlButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				dialogChanged();
			}
		});

		// <<<<<<<<<<<<<<<<<<<<<<<<  set default values to widgets >>>>>>>>>>>>>>>>>>>>>>>>
		dbButton.setSelection(true); // this is default value

		// Validate once after the default selection so the page starts out complete, with no error
		// message, before any radio button is clicked.
		dialogChanged();
		setControl(composite);
	}

	/**
	 * <p>
	 * Ensures that the user has selected at least one resource to reverse
	 * engineer.
	 * </p>
	 */
	private void dialogChanged()
	{
		// The two buttons are SWT.RADIO buttons in one composite, so once the default is set at
		// least one stays selected. This branch only runs if neither is selected.
		if (!dbButton.getSelection() && !ddlButton.getSelection())
		{
			updateStatus(ResourceLoader.NewPhysicalModelWizard_RESourcePage_specifySourceMessage);
		}
		else
		{
			updateStatus(null);
		}
	}

	/**
	 * <p>
	 * Updates the error message and page completion status based on the
	 * provided <code>message</code>.
	 * </p>
	 * 
	 * @param message
	 *            <code>String</code> representing the message to display.
	 *            Null if no error.
	 */
	private void updateStatus(String message)
	{
		setMessage(message);
		// A null message is the only state that marks the page complete. Any non-null text blocks
		// the Next and Finish buttons.
		setPageComplete(message == null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage()
	{
		// A database source skips to the existing-connections page by name. Any other source
		// follows the wizard's default page order.
		if (this.dbButton.getSelection())
		{
			return this.getWizard().getPage(
					NewModelWizard.SPECIFY_EXISTING_CONNECTIONS_WIZARD_PAGE_NAME);
		}
		return super.getNextPage();
	}

	/**
	 * <p>
	 * Returns the source that was specified for the reverse engineering
	 * process.
	 * </p>
	 * 
	 * @return String that is equivalent to either {@link #SOURCE_DB} or
	 *         {@link #SOURCE_DDL}
	 */
	public String getSourceSelection()
	{
		// Anything that is not the database button is reported as DDL, even if no button is
		// selected.
		if (this.dbButton.getSelection())
		{
			return SOURCE_DB;
		}
		return SOURCE_DDL;
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		// Focus goes to whichever radio button is currently selected, so the keyboard starts on
		// the active choice.
		if (visible) // set initial focus to first input control
		{
			if (dbButton.getSelection())
			{
				dbButton.setFocus();
			}
			else
			{
				ddlButton.setFocus();
			}
		}
	}

}
