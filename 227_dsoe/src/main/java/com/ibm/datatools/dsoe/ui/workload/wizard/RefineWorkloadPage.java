/*
 * A wizard page that collects a new workload's name, read-only owner and description, plus a
 * choice between reusing a saved statement filter view and creating a new one. createFilterPart
 * builds the widgets and then calls initValue. initValue fills the owner from the subsystem's
 * SQLID, proposes an unused name and lists the saved views, with DEFAULT_VIEW put first and
 * selected. List and radio listeners go through updateBtnStatus, validate and handleFilterChanged,
 * which pushes the chosen or a newly created View into the NewViewWizard. setSubsystem must be
 * called before the control is created, because initValue dereferences the subsystem.
 */
package com.ibm.datatools.dsoe.ui.workload.wizard;

import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.NewViewWizard;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewManager;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * a wizard page to collect information from user
 * 
 *
 */
public class RefineWorkloadPage extends WorkloadWizardPage
{
	/**
	 * Name of the built-in view: the remove buttons never delete it from ViewManager
	 * (case-insensitive compare), and initValue always lists it at index 0.
	 */
	private static final String DEFAULT_VIEW = "DEFAULT_VIEW";

	/**
	 * Class name passed to the log/trace call in checkWorkloadName.
	 */
	private static final String CLASS_NAME = RefineWorkloadPage.class.getName();

	/**
	 * Context help ID suffix; createFilterPart prefixes it with the plugin namespace before
	 * registering help on the parent.
	 */
	public static final String HELP_ID = "refwrkldwiz_selfilters"; //$NON-NLS-1$

	private Text workloadNameText;

	/**
	 * Package-visible; initValue fills it from the subsystem SQLID, and the widget is read-only.
	 */
	Text ownerText;

	private Text commentText;

	private WorkloadSubsystem subsystem = null;

	/**
	 * Names already in use: checkWorkloadName rejects an exact-case match, and initValue derives
	 * the default name from this list.
	 */
	private List<String> existingWorkloadNames = new ArrayList<String>();

	/**
	 * Trimmed name, refreshed on every keystroke through checkWorkloadName; it starts as the
	 * default name set in initValue.
	 */
	private String newWorkloadName;

	public String getNewWorkloadName()
	{
		return newWorkloadName;
	}

	public String getNewWorkloadDesc()
	{
		return newWorkloadDesc;
	}

	/**
	 * The commentText listener keeps this in sync untrimmed, and checkWorkloadName overwrites it
	 * with the trimmed text.
	 */
	private String newWorkloadDesc = "";

	/**
	 * SWT single-selection list of view names, not a java.util.List.
	 */
	private org.eclipse.swt.widgets.List existingfilter;

	private Button newFilterButton;

	private Button existingFilterButton;

	/**
	 * Written by validate: true while the "use existing" radio is chosen.
	 */
	public boolean useExistingFilter = true;

	/**
	 * Name of the selected saved view when reusing; validate sets it to null when a new filter is
	 * chosen.
	 */
	public String reuseFilter;

	private Button removeBtn;

	private Button removeAllBtn;

	public void setExistingWorkloadNames(List<String> existingWorkloadNames)
	{
		this.existingWorkloadNames = existingWorkloadNames;
	}

	/**
	 * Constructor
	 */
	public RefineWorkloadPage()
	{
		// The same message is used for both the page name and the title.
		super(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_TITLE,
				OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_TITLE, ImageEntry
						.createImageDescriptor("connect_page.gif")); //$NON-NLS-1$
		this.setDescription(OSCUIMessages.REFINE_WORKLOAD_WIZARD_WORKLOAD_DESC);
	}

	/**
	 * Creates the workload name, owner, description and filter selection widgets.
	 */
	@Override
	protected void createFilterPart(Composite parent)
	{

		ScrolledComposite scrolledComposite = null;
		Composite settingComposite = null;
		// Only in high-contrast mode is the content wrapped in a scrolled composite; otherwise it
		// goes directly into the parent.
		if (Display.getCurrent().getHighContrast())
		{
			scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL
					| SWT.H_SCROLL);
			scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
			scrolledComposite.setLayout(new GridLayout());
			settingComposite = new Composite(scrolledComposite, SWT.NONE);
			scrolledComposite.setContent(settingComposite);
		}
		else
		{
			settingComposite = new Composite(parent, SWT.NONE);
		}

		GridData gd = new GridData(GridData.FILL_BOTH);
		settingComposite.setLayoutData(gd);

		GridLayout gl = new GridLayout();
		gl.marginLeft = 20;
		settingComposite.setLayout(gl);

		// Empty label that takes up the first row as a spacer.
		Label label = new Label(settingComposite, SWT.LEFT);

		Composite left = new Composite(settingComposite, SWT.NONE);
		gl = new GridLayout();
		gl.verticalSpacing = 10;
		gl.numColumns = 2;
		left.setLayout(gl);

		label = new Label(left, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME);
		workloadNameText = new Text(left, SWT.BORDER);
		workloadNameText
				.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP1);
		gd = new GridData();
		gd.widthHint = 200;
		gd.horizontalAlignment = SWT.FILL;
		workloadNameText.setLayoutData(gd);
		// Re-running the name checks on each edit keeps the page error message current while
		// typing.
		workloadNameText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent event)
			{
				checkWorkloadName();
			}
		});

		label = new Label(left, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_OWNER);
		ownerText = new Text(left, SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		ownerText.setLayoutData(gd);

		// Blank spacer label spanning two rows.
		label = new Label(settingComposite, SWT.LEFT);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalSpan = 2;
		gd.verticalAlignment = SWT.FILL;
		label.setLayoutData(gd);

		label = new Label(settingComposite, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION);
		gd.horizontalAlignment = SWT.FILL;
		label.setLayoutData(gd);

		commentText = new Text(settingComposite, SWT.MULTI | SWT.WRAP
				| SWT.V_SCROLL | SWT.BORDER);
		commentText
				.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION_TOOLTIP1);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.heightHint = 80;
		commentText.setLayoutData(gd);
		commentText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent event)
			{
				newWorkloadDesc = commentText.getText();
			}
		});
		// Descriptions are capped at 999 characters.
		commentText.setTextLimit(999);

		Group filterGroup = new Group(settingComposite, SWT.NONE);
		filterGroup
				.setText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_TITLE);
		filterGroup.setLayout(new GridLayout());
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalIndent = 15;
		gd.horizontalSpan = 2;
		filterGroup.setLayoutData(gd);

		existingFilterButton = new Button(filterGroup, SWT.RADIO);
		existingFilterButton.setSelection(true);
		existingFilterButton
				.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_BUTTON_USE_EXISTING_FILTER);
		existingFilterButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				existingfilter.setEnabled(true);
				validate();
			}
		});

		Composite comp = new Composite(filterGroup, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		comp.setLayoutData(gd);
		GridLayout gridLayout = new GridLayout(3, false);
		comp.setLayout(gridLayout);

		existingfilter = new org.eclipse.swt.widgets.List(comp, SWT.BORDER
				| SWT.V_SCROLL | SWT.SINGLE | SWT.READ_ONLY);

		existingfilter
				.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TOOLTIP_CLICK_TO_SELECT_EXISTING_FILTER);
		GridData gridData = new GridData();
		gridData.widthHint = 300;
		gridData.heightHint = 100;
		gridData.horizontalSpan = 2;
		existingfilter.setLayoutData(gridData);
		// Order matters: the buttons are refreshed, then validate records reuseFilter, then the
		// selected view is loaded into the wizard, and finally the wizard is asked to update.
		existingfilter.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updateBtnStatus();
				validate();

				handleFilterChanged();
				((NewViewWizard) getWizard()).update();
			}
		});

		Composite btnComp = new Composite(comp, SWT.NONE);
		gridData.horizontalSpan = 1;
		btnComp.setLayoutData(gridData);
		GridLayout gridLayout_1 = new GridLayout(1, true);
		btnComp.setLayout(gridLayout_1);
		btnComp.setVisible(true);

		removeBtn = new Button(btnComp, SWT.NONE);
		removeBtn.setEnabled(false);
		removeBtn
				.setText(OSCUIMessages.WORKLOAD_WIZARD_REFINE_WORKLOAD_REMOVE_FILTER);
		// Does nothing unless the list is enabled, which happens only while "use existing" is
		// chosen.
		removeBtn.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				if (existingfilter.getEnabled() == false)
					return;

				String[] selectedFilters = existingfilter.getSelection();
				for (int i = 0; i < selectedFilters.length; i++)
				{
					// DEFAULT_VIEW is skipped so the built-in view stays in storage; since
					// updateBtnStatus disables this button when DEFAULT_VIEW is selected, it is
					// normally not selected here.
					if (!selectedFilters[i].equalsIgnoreCase(DEFAULT_VIEW))
						ViewManager.deleteView(ViewType.WORKLOAD_STMT_ZOS,
								selectedFilters[i]);
				}
				// After removal nothing is selected, so updateBtnStatus disables both buttons and
				// validate shows the invalid-filter error until another view is picked.
				existingfilter.remove(existingfilter.getSelectionIndices());
				updateBtnStatus();
				validate();
				getContainer().updateButtons();
			}
		});

		removeAllBtn = new Button(btnComp, SWT.NONE);
		removeAllBtn
				.setText(OSCUIMessages.WORKLOAD_WIZARD_REFINE_WORKLOAD_REMOVEALL_FILTER);
		removeAllBtn.setEnabled(false);
		// Deletes every stored view except DEFAULT_VIEW, then trims the list down to DEFAULT_VIEW
		// and selects it.
		removeAllBtn.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				if (existingfilter.getEnabled() == false)
					return;
				String[] allFilters = existingfilter.getItems();
				for (int i = 0; i < allFilters.length; i++)
				{
					if (!allFilters[i].equalsIgnoreCase(DEFAULT_VIEW))
						ViewManager.deleteView(ViewType.WORKLOAD_STMT_ZOS,
								allFilters[i]);
				}

				// getItems returns an array, so removing items from the widget inside this loop
				// does not disturb the iteration.
				for (String item : existingfilter.getItems())
				{
					if (!item.equalsIgnoreCase(DEFAULT_VIEW))
						existingfilter.remove(item);
				}
				// DEFAULT_VIEW is the only item left, so index 0 selects it, and updateBtnStatus
				// then disables both remove buttons.
				existingfilter.setSelection(0);

				updateBtnStatus();

			}
		});

		newFilterButton = new Button(filterGroup, SWT.RADIO);
		newFilterButton
				.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_BUTTON_CREATE_NEW_FILTER);

		// Disables the list and buttons and clears reuseFilter; the wizard's view is switched
		// later by getNextPage.
		newFilterButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				updateBtnStatus();
				validate();
			}
		});

		// Sizes the content to its preferred size; using the same value as the scrolled
		// composite's minimum makes scrollbars appear when the page is smaller.
		settingComposite.setSize(settingComposite.computeSize(SWT.DEFAULT,
				SWT.DEFAULT));
		settingComposite.layout();
		if (scrolledComposite != null)
		{
			scrolledComposite.setMinSize(settingComposite.computeSize(
					SWT.DEFAULT, SWT.DEFAULT));
			scrolledComposite.setExpandVertical(true);
		}
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID); //$NON-NLS-1$
		// Called last because initValue writes into the widgets built above.
		initValue();
	}

	/**
	 * The list is enabled only while reusing. Both remove buttons are enabled together only when a
	 * view other than DEFAULT_VIEW is selected: selecting "V1" enables both, while selecting
	 * DEFAULT_VIEW or nothing disables both.
	 */
	private void updateBtnStatus()
	{
		if (newFilterButton.getSelection())
		{
			existingfilter.setEnabled(false);
			removeBtn.setEnabled(false);
			removeAllBtn.setEnabled(false);
		}
		else
		{
			existingfilter.setEnabled(true);
			String[] selection = existingfilter.getSelection();
			if (selection.length < 1)
			{
				removeBtn.setEnabled(false);
				removeAllBtn.setEnabled(false);
			}
			else if (selection[0].equalsIgnoreCase(DEFAULT_VIEW))
			{
				removeBtn.setEnabled(false);
				removeAllBtn.setEnabled(false);
			}
			else
			{
				removeBtn.setEnabled(true);
				removeAllBtn.setEnabled(true);
			}
		}
	}

	public void setSubsystem(WorkloadSubsystem subsystem)
	{
		this.subsystem = subsystem;
	}

	private void initValue()
	{
		// Requires setSubsystem to have been called.
		ownerText.setText(subsystem.getSQLID());

		String defaultName = GUIUtil.getNextWorkloadName(existingWorkloadNames);

		workloadNameText.setText(defaultName);
		this.newWorkloadName = defaultName;

		// get list of views
		String[] filterNames = ViewManager
				.listViewNames(ViewType.WORKLOAD_STMT_ZOS);

		List<String> views = new ArrayList<String>();
		// If ViewManager returns any name (even only DEFAULT_VIEW), "use existing" is enabled and
		// preselected; otherwise it is disabled and "create new" is preselected.
		if (filterNames != null && filterNames.length != 0)
		{
			for (String item : filterNames)
			{
				// Exact-case removal followed by the insert at index 0 below: stored
				// ["A","DEFAULT_VIEW","B"] becomes the list ["DEFAULT_VIEW","A","B"].
				if (!DEFAULT_VIEW.equals(item))
				{
					views.add(item);
				}
			}

			existingFilterButton.setEnabled(true);
			existingFilterButton.setSelection(true);
			newFilterButton.setSelection(false);
		}
		else
		{
			existingFilterButton.setEnabled(false);
			existingFilterButton.setSelection(false);
			newFilterButton.setSelection(true);
		}

		if (views.size() > 0)
		{
			String[] views_array = new String[views.size()];
			views.toArray(views_array);

			existingfilter.setItems(views_array);
		}
		// Added even when no views are stored, so the list is never empty after initialization.
		existingfilter.add(DEFAULT_VIEW, 0);
		// Given the insert at index 0, this search stops at the first item and selects it.
		int i = 0;
		for (String item : existingfilter.getItems())
		{
			if (DEFAULT_VIEW.equalsIgnoreCase(item))
			{
				existingfilter.select(i);
				break;
			}
			i++;
		}
	}

	/**
	 * Returns false with no error for a blank name, so the page stays incomplete without a
	 * message. The checks then run in order: longer than 128 characters, invalid characters, and
	 * an exact-case duplicate. Each failing check sets its own error and returns false.
	 */
	private boolean checkWorkloadName()
	{

		String name = workloadNameText.getText().trim();

		// The description is refreshed here as well, trimmed, whenever the name is checked.
		this.newWorkloadDesc = commentText.getText().length() > 0 ? commentText
				.getText().trim()
				: "";

		this.newWorkloadName = name;
		if ("".equals(name))
		{
			setErrorMessage(null);
			return false;
		}

		if (newWorkloadName.length() > 128)
		{
			setErrorMessage(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_LONGNAME);
			return false;
		}

		if (GUIUtil.checkInvalidateCharacter(name))
		{
			setErrorMessage(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_INVALIDATENAME);
			return false;
		}

		if (existingWorkloadNames.contains(name))
		{
			// The message is looked up by ID with the name as its parameter; a lookup failure is
			// only logged, and only when logging or tracing is enabled, and false is still
			// returned.
			OSCMessage message = new OSCMessage("99010301",
					new String[] { name });
			String msg = "";
			try
			{
				msg = ResourceReader.getResource(message);
			}
			catch (ResourceReaderException ex)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionLogTrace(ex, CLASS_NAME,
							"checkPageComplete",
							"Failed to load message for 99010301");
				}
			}
			setErrorMessage(msg);
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	/**
	 * Validates the filter choice and records which filter is reused.
	 * 
	 * @return true if the filter selection is valid
	 */
	private boolean validate()
	{
		// "Create new" is always valid. "Use existing" needs a list selection. If neither radio is
		// selected, it returns false without a message.
		if (newFilterButton.getSelection())
		{
			useExistingFilter = false;
			this.reuseFilter = null;
			setErrorMessage(null);
			return true;
		}
		else if (existingFilterButton.getSelection())
		{
			useExistingFilter = true;
			if (existingfilter.getSelection().length > 0)
			{
				// Single selection, so the first element is the chosen view.
				this.reuseFilter = existingfilter.getSelection()[0];
				setErrorMessage(null);
				return true;
			}
			else
			{
				setErrorMessage(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_INVALIDFILTER);
				return false;
			}
		}

		return false;
	}

	@Override
	public IWizardPage getNextPage()
	{
		// Syncs the wizard's view with the current radio choice before moving on, because the
		// "create new" radio does not do this itself.
		handleFilterChanged();

		return super.getNextPage();
	}

	/**
	 * For an existing view, it loads it by name, marks it as not new and hands the wizard a copy
	 * transformed for the subsystem's connection. For "create new", it builds a fresh view only
	 * when the wizard's current view is not already new, so a new view being edited survives
	 * repeated calls such as going Next and then Back.
	 */
	private void handleFilterChanged()
	{
		NewViewWizard wizard = (NewViewWizard) getWizard();

		if (existingFilterButton.getSelection())
		{
			// Requires a list selection when "use existing" is chosen.
			String name = existingfilter.getSelection()[0];

			View view = ViewManager.loadView(ViewType.WORKLOAD_STMT_ZOS, name);
			view.newCreated = false;

			wizard.setView(view.getTransformedView(subsystem.getConnectionInfo()));
		}
		else if (newFilterButton.getSelection())
		{
			if (!wizard.getView().newCreated)
			{//build new view

				// The new view is created for the DB2 version read from the subsystem connection.
				View view = ViewManager.createView(ViewType.WORKLOAD_STMT_ZOS,
						(DBUtil.getDB2TureVersion(subsystem.getConnectionInfo())));
				view.newCreated = true;
				wizard.setView(view);
			}
		}
	}

	/**
	 * Because of short-circuiting, validate runs only after the name passes, so a name error is
	 * not overwritten by the filter check.
	 */
	@Override
	public boolean isPageComplete()
	{

		if (checkWorkloadName() && validate())
			return true;
		else
			return false;

	}
}
