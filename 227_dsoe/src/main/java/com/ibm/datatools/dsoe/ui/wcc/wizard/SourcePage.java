/*
 * Lets the user either pick an existing workload source from a read-only combo or name a new one,
 * choose its source type and enter a description. Choosing a type rewrites the owning
 * WorkloadWizard's parallel visiblePages and steps lists so that the matching filter pages come
 * right after this page. Name, type and description entered in new mode are cached, so switching
 * back from existing mode restores them. For the cache type, two buttons enable or disable cache
 * tracing through a CacheTraceThread run under a progress dialog. Their enabled state comes from a
 * status query made when that type is chosen. checkPageComplete checks the name and type on each
 * edit and publishes the name to the wizard.
 */
package com.ibm.datatools.dsoe.ui.wcc.wizard;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.MessageMapping;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wcc.CatalogUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.CacheTraceThread;
import com.ibm.datatools.dsoe.ui.wf.capture.ICacheTracePanel;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class SourcePage extends WorkloadWizardPage implements ICacheTracePanel
{
	private static final String CLASS_NAME = SourcePage.class.getName();

	/**
	 * Trace status from displayCacheTrace, written on a worker thread and read later on the UI
	 * thread. A value of 1 leaves only the disable button enabled; any other value leaves only the
	 * enable button enabled.
	 */
	private int isDBTraceEnabled;
	
	IStatus status;

	Button existingButton;

	Button newButton;

	Combo sourceType;

	Text description;

	/**
	 * Prefix of the suggested new source name; initSourceName appends the lowest non-negative
	 * integer not already used by a source.
	 */
	public static final String DEFAULT_SOURCE_PREFIX = "Source_";//$NON-NLS-1$

	private static final String HELP_ID = "capwrkldwiz_src";//$NON-NLS-1$
	
	/**
	 * Kept index-aligned with SOURCETYPE: the type combo's selection index picks the ViewType
	 * here, so both arrays must keep the same order and length.
	 */
	public final ViewType[] types = { ViewType.CACHE, ViewType.CATALOG, ViewType.QMF, ViewType.QMFHPO, ViewType.FILE, ViewType.CATEGORY, ViewType.WORKLOAD};

	/**
	 * Labels for the type combo, in the same order as types; updateSourceType also selects entries
	 * by these fixed positions.
	 */
	private final String[] SOURCETYPE = { OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_STMT,
			OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_CATALOG,
			OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_QMF,
			OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_QMFHPO,
			OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_FILE,
			OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_CATEGORY,
			OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_WORKLOAD};

	WorkloadWizard wizard;

	private Composite sourceNameComposite;

	private Text sourceNameText;

	private Combo sourceNameCombo;

	/**
	 * Together with typeCache and descCache, holds what was entered in new mode so changeType can
	 * restore it after the user visits existing mode.
	 */
	private String nameCache = "";//$NON-NLS-1$

	private String typeCache = "";//$NON-NLS-1$

	private String descCache = "";//$NON-NLS-1$

	private Composite cacheComposite;
	
    private Button enableCache;
	
    private Button disableCache;
    
	private Composite composite;

	protected SourcePage()
	{
		super(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TITLE,
				OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TITLE,
				ImageEntry.createImageDescriptor("connect_page.gif"));//$NON-NLS-1$
		
		
		setDescription(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_DESC);
	}

	/**
	 * Builds a two-column grid. The radio buttons, separator and description span both columns,
	 * while name, type and the trace buttons sit beside a label each. Once every widget exists,
	 * the values are initialized, validated, and focus goes to whichever name control is on top of
	 * the stack.
	 */
	@Override
	protected void createFilterPart(Composite parent)
	{
		composite = new Composite(parent, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		composite.setLayout(layout);

		GridData gdata = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gdata);

		existingButton = new Button(composite, SWT.RADIO);
		existingButton.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_EXISTING);//$NON-NLS-1$
		existingButton.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_EXISTING_TOOLTIP);//$NON-NLS-1$
		gdata = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gdata.horizontalSpan = 2;
		existingButton.setLayoutData(gdata);

		existingButton.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				changeType();
			}
		});

		newButton = new Button(composite, SWT.RADIO);
		newButton.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_NEW);//$NON-NLS-1$
		newButton.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_NEW_TOOLTIP);//$NON-NLS-1$
		gdata = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gdata.horizontalSpan = 2;
		newButton.setLayoutData(gdata);

		Label label = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		gdata = new GridData(GridData.FILL_HORIZONTAL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		gdata.horizontalSpan = 2;
		label.setLayoutData(gdata);

		label = new Label(composite, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_NAME);//$NON-NLS-1$

		createSourceName(composite);

		label = new Label(composite, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE);//$NON-NLS-1$

		sourceType = new Combo(composite, SWT.READ_ONLY | SWT.BORDER);
		sourceType.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_TYPE_TOOLTIP1);//$NON-NLS-1$
		gdata = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.FILL_HORIZONTAL);
		sourceType.setLayoutData(gdata);
		sourceType.setItems(SOURCETYPE);

		sourceType.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// The type is cached only in new mode; in existing mode the type comes from the
				// chosen source and must not overwrite the user's earlier new-mode choice.
				if (newButton.getSelection())
					typeCache = sourceType.getText();
				sourceTypeChanged();
				checkPageComplete();
				updateSteps();
			}
		});
		
		// An empty label fills the first column so the trace buttons line up under the type combo.
		label = new Label(composite, SWT.NONE);
		label.setText("");//$NON-NLS-1$
		cacheComposite = new Composite(composite, SWT.NONE);
		cacheComposite.setLayoutData(GUIUtil.createGrabHorizon());
		layout = new GridLayout(2, false);
		cacheComposite.setLayout(layout);
		enableCache = GUIUtil.createButton(cacheComposite, 
				OSCUIMessages.VIEWQUERY_VIEW_ENABLE_CACHE_TRACE, 
				OSCUIMessages.VIEWQUERIESTAB_Enablecachetrace_tooltip);
		enableCache.addSelectionListener(new SelectionAdapter()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				cacheTrace(true);
			}
			
		});
		disableCache  = GUIUtil.createButton(cacheComposite, 
				OSCUIMessages.VIEWQUERY_VIEW_DISABLE_CACHE_TRACE, 
				OSCUIMessages.VIEWQUERIESTAB_Disablecachetrace_tooltip);
		disableCache.addSelectionListener(new SelectionAdapter()
		{

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				cacheTrace(false);
			}
			
		});

		label = new Label(composite, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_DESCRIPTION);//$NON-NLS-1$
		gdata = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gdata.horizontalSpan = 2;
		label.setLayoutData(gdata);

		description = new Text(composite, SWT.MULTI | SWT.BORDER);
		description.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_DESCRIPTION_TOOLTIP1);//$NON-NLS-1$
		gdata = new GridData(GridData.FILL_HORIZONTAL
				| GridData.HORIZONTAL_ALIGN_FILL);
		gdata.heightHint = 100;
		gdata.horizontalSpan = 2;
		description.setLayoutData(gdata);

		description.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// Descriptions loaded from an existing source are not cached, so they never
				// replace text typed in new mode.
				if (newButton.getSelection())
					descCache = description.getText();
			}
		});

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.datatools.dsoe.ui." + HELP_ID);//$NON-NLS-1$

		// initValue touches the trace buttons, both name controls and the description, so it must
		// run after all of them are created; checkPageComplete then sets the first completion
		// state and error message.
		initValue();
		checkPageComplete();
		
		// initValue has put the name text field on top, so on first display focus lands there.
		StackLayout sl = (StackLayout) sourceNameComposite.getLayout();
		Control control = sl.topControl;
		control.setFocus();
	}
	
	/**
	 * Acts only when the subsystem is not V8CM and its connection test succeeds; otherwise the
	 * click does nothing. The dialog runs CacheTraceProgress forked and cancelable, so the UI
	 * stays responsive while the trace thread works.
	 */
	protected void cacheTrace(boolean enable)
	{
		Subsystem sub = ((WorkloadWizard) getWizard()).subsystem;
		if (!sub.isV8CM() && sub.getConnectionProvider().testConnection())
		{	
			CacheTraceProgress progress = new CacheTraceProgress(enable);
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(GUIUtil.getShell());
			try
			{
				dialog.run(true, true, progress);
			}
			catch (Exception e)
			{
			}
		}								
	}

	/**
	 * Stacks a free text field for a new source and a read-only combo of existing names in one
	 * grid cell; only the top one is shown, and getSourceName reads that one. Text edits refresh
	 * nameCache and revalidate, while combo selections copy the chosen source's type and
	 * description.
	 */
	private void createSourceName(Composite parent)
	{

		sourceNameComposite = new Composite(parent, SWT.NONE);
		StackLayout layout = new StackLayout();
		sourceNameComposite.setLayout(layout);
		sourceNameComposite.setLayoutData(new GridData(
				GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_HORIZONTAL));
		sourceNameText = new Text(sourceNameComposite, SWT.BORDER);
		sourceNameText.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_NAME_TOOLTIP1);//$NON-NLS-1$
		sourceNameText.addModifyListener(new ModifyListener()
		{

			public void modifyText(ModifyEvent e)
			{
				nameCache = sourceNameText.getText().trim();
				checkPageComplete();
			}
		});
		sourceNameCombo = new Combo(sourceNameComposite, SWT.READ_ONLY
				| SWT.BORDER);
		sourceNameCombo.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				updateSourceType();
				checkPageComplete();
			}

		});
	}

	/**
	 * Maps the combo index to wizard.type (null when nothing is selected), then removes every
	 * filter page now in visiblePages along with the step at the same index. It then inserts the
	 * pages for the new type right after this page, but only if this page is itself in
	 * visiblePages. Example: in new mode with CATALOG and this page at index 1, the catalog, plan,
	 * package, cost-object and access-path pages land at indexes 2 to 6.
	 */
	protected void sourceTypeChanged()
	{
		int index = sourceType.getSelectionIndex();

		WorkloadWizard wizard = (WorkloadWizard) getWizard();
		if (index != -1)
			wizard.type = types[index];
		else
			wizard.type = null;
		for (int i = 0; i < wizard.filterPages.size(); i++)
		{
			Object page = wizard.filterPages.get(i);
			// Each page's index is looked up again because earlier removals shift positions;
			// removing steps at the same index keeps both lists aligned.
			index = wizard.visiblePages.indexOf(page);
			if (index != -1)
			{
				wizard.visiblePages.remove(index);
				wizard.steps.remove(index);
			}
		}

		index = wizard.visiblePages.indexOf(this);
		if (index != -1)
		{
			index++;
			
			// Trace buttons are hidden for every type and shown again only in the CACHE branch.
			enableCache.setVisible(false);
			disableCache.setVisible(false);
			
			if (wizard.type == null)
			{
				wizard.visiblePages.add(index, wizard.filterPage);
				wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
			}
			else if (wizard.type == ViewType.CACHE)
			{
				wizard.visiblePages.add(index, wizard.cacheFilterPage);
				wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
				
				enableCache.setVisible(true);
				disableCache.setVisible(true);
				// Queries the current trace status so only the applicable button is enabled.
				retrieve();
			}
			else if (wizard.type == ViewType.QMF)
			{
				wizard.visiblePages.add(index, wizard.qmfFilterPage);
				wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
			}
			else if (wizard.type == ViewType.QMFHPO)
			{
				wizard.visiblePages.add(index, wizard.qmfhpoFilterPage);
				wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
			}
			else if (wizard.type == ViewType.CATALOG)
			{
				// An existing catalog source gets only the catalog filter page plus a wizard
				// refresh. A new one also gets plan, package, cost-object and access-path pages,
				// and index advances after each insertion so they appear in that order.
				if (wizard.existing)
				{
					wizard.visiblePages.add(index, wizard.cataFilterPage);
					wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
					wizard.refresh();
				}
				else
				{
					wizard.visiblePages.add(index, wizard.cataFilterPage);
					wizard.steps
							.add(index++, WorkloadWizard.FILTER_PAGE);
					wizard.visiblePages.add(index, wizard.planPage);
					wizard.steps
							.add(index++, WorkloadWizard.PLAN_FILTER_PAGE);
					wizard.visiblePages.add(index, wizard.packagePage);
					wizard.steps.add(index++,
							WorkloadWizard.PACKAGE_FILTER_PAGE);
					wizard.visiblePages.add(index, wizard.costObjectPage);
					wizard.steps.add(index++,
							WorkloadWizard.COST_OBJECT_FILTER_PAGE);
					wizard.visiblePages.add(index, wizard.accessPathPage);
					wizard.steps.add(index,
							WorkloadWizard.ACCESS_PATH_FILTER_PAGE);
				}
			}
			else if (wizard.type == ViewType.FILE)
			{
				wizard.visiblePages.add(index, wizard.fileFilterPage);
				wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
			}
			else if(wizard.type == ViewType.CATEGORY)
			{
				wizard.visiblePages.add(index, wizard.categoryFilterPage);
				wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
			}
			else if(wizard.type == ViewType.WORKLOAD)
			{
				wizard.visiblePages.add(index, wizard.workloadFilterPage);
				wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
			}
			else
			{
				wizard.visiblePages.add(index, wizard.filterPage);
				wizard.steps.add(index, WorkloadWizard.FILTER_PAGE);
			}

			doFillInStep();

		}
		
		// Runs even when this page is not in visiblePages. Cache capture on a V8CM subsystem gets
		// a warning and both trace buttons are disabled; checkPageComplete also refuses this
		// combination.
		Subsystem sub = this.getSubsystem();
		if ((wizard.type == ViewType.CACHE) && sub != null && sub.isV8CM())
		{
			OSCThreadMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, OSCUIMessages.STMT_CACHE_NOT_SUPPORTED_ON_V8CM);
			enableCache.setEnabled(false);
			disableCache.setEnabled(false);
		}			
	}

	/**
	 * Uses the same connection guard as cacheTrace. When the guard fails, both trace buttons are
	 * disabled; when it passes, the status dialog runs forked but cannot be canceled.
	 */
	private void retrieve()
	{
		Subsystem sub = ((WorkloadWizard) getWizard()).subsystem;
		if (!sub.isV8CM() && sub.getConnectionProvider().testConnection())
		{	
			RetrieveCacheStatusProgress progress = new RetrieveCacheStatusProgress();
			ProgressMonitorDialog connDialog = new ProgressMonitorDialog(GUIUtil.getShell());
			try
			{
				connDialog.run(true, false, progress);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			enableCache.setEnabled(false);
			disableCache.setEnabled(false);				
		}
	}

	/**
	 * In existing mode, copies the type and description of the sources with the chosen name onto
	 * the page. When several sources share the name, each is applied in turn, so the last one's
	 * type and description remain. PLAN and PACKAGE both map to the catalog entry, and an
	 * unmatched type clears the selection. sourceTypeChanged then rebuilds the following pages.
	 */
	protected void updateSourceType()
	{
		if (existingButton.getSelection())
		{
			String name = sourceNameCombo.getText();

			List list = CatalogUtil.getSources(getSources(), name);
			for (int i = 0; i < list.size(); i++)
			{
				Source source = (Source) list.get(i);
				SourceType type = source.getType();
				if (type == SourceType.CACHE)
				{
					sourceType.select(0);
					enableCache.setVisible(true);
					disableCache.setVisible(true);
				}
				else if (type == SourceType.PLAN || type == SourceType.PACKAGE)
					sourceType.select(1);
				else if (type == SourceType.QMF)
					sourceType.select(2);
				else if (type == SourceType.QMFHPO)
					sourceType.select(3);
				else if (type == SourceType.FILEDIR)
					sourceType.select(4);
				else if (type == SourceType.CATEGORY)
					sourceType.select(5);
				else if (type == SourceType.WORKLOAD)
					sourceType.select(6);
				else
				{
					sourceType.deselectAll();
				}
				description.setText(source.getFilter().getDescription());
			}
			sourceTypeChanged();
		}
	}

	/**
	 * Resets the page to new mode with an unused default name and an empty description, fills the
	 * existing-name combo, then snapshots the caches from the result. The existing radio is
	 * disabled when the combo ends up empty.
	 */
	private void initValue()
	{					
		enableCache.setVisible(false);
		disableCache.setVisible(false);						

		existingButton.setSelection(false);
		newButton.setSelection(true);

		((WorkloadWizard) getWizard()).existing = false;
		StackLayout sl = (StackLayout) sourceNameComposite.getLayout();
		sl.topControl = sourceNameText;
		sourceNameComposite.layout();
		sourceNameText.setEditable(true);
		sourceType.setEnabled(true);

		initSourceName();

		sourceNameCombo.removeAll();
		List list = CatalogUtil.getCombinedNameSet(getSources());
		
		// In schedule mode, only names that can be captured from the statement cache are offered.
		if(((WorkloadWizard) getWizard()).schedule)
		{
			List temp = new ArrayList();
			for(int i =0; i < list.size(); i++)
			{
				List result = CatalogUtil.getSources(getSources(), (String)list.get(i));
				// A name qualifies only if exactly one source has it and that source is CACHE;
				// names shared by several sources are left out.
				if(result.size() == 1 && ((Source)result.get(0)).getType() == SourceType.CACHE)
					temp.add(list.get(i));
			}
			
			sourceNameCombo.setItems( (String[]) temp.toArray(new String[temp.size()]));
		}
		else
		{
			sourceNameCombo.setItems( (String[]) list.toArray(new String[list.size()]));
		}

		existingButton.setEnabled(sourceNameCombo.getItemCount() > 0);

		description.setEditable(true);
		description.setText("");//$NON-NLS-1$

		nameCache = sourceNameText.getText().trim();
		typeCache = sourceType.getText();
		descCache = description.getText();
	}

	/**
	 * Suggests the first free default name: if Source_0 and Source_1 exist but Source_2 does not,
	 * the field gets Source_2. It preselects the type already set on the wizard, if any, and locks
	 * the type combo in schedule mode or when the wizard has specified the type.
	 */
	private void initSourceName()
	{
		List set = CatalogUtil.getCombinedNameSet(getSources());
		int index = 0;
		while (set.contains(DEFAULT_SOURCE_PREFIX + index))
			index++;
		sourceNameText.setText(DEFAULT_SOURCE_PREFIX + index);

		index = -1;
		for (int i = 0; i < this.types.length; i++)
		{
			if (((WorkloadWizard) getWizard()).type == types[i])
			{
				index = i;
				break;
			}
		}

		if (index != -1)
		{
			sourceType.select(index);

			sourceTypeChanged();
		}

		WorkloadWizard ww = (WorkloadWizard) getWizard();
		sourceType.setEnabled(!ww.schedule && !ww.specifyType);

	}

	/**
	 * Wired to the existing radio, whose selection listener SWT also calls when that radio loses
	 * selection, so it runs on both mode changes. The type is cleared first so a stale type is not
	 * carried across modes. Existing mode shows the combo, locks type and description, and loads
	 * the first listed name; new mode restores the cached name, type and description.
	 */
	private void changeType()
	{
		sourceType.deselectAll();
		sourceType.setText("");//$NON-NLS-1$
		((WorkloadWizard) getWizard()).existing = existingButton.getSelection();
		StackLayout sl = (StackLayout) sourceNameComposite.getLayout();

		if (existingButton.getSelection())
		{
			sl.topControl = sourceNameCombo;
			sourceType.setEnabled(false);

			if (sourceNameCombo.getItemCount() > 0)
			{
				sourceNameCombo.select(0);
				updateSourceType();
				checkPageComplete();
			}
			else
			{
				// No existing names: the combo stays empty, so the name check keeps the page
				// incomplete.
				sourceNameCombo.setText("");//$NON-NLS-1$
			}
			description.setEditable(false);
		}
		else
		{
			sl.topControl = sourceNameText;
			WorkloadWizard ww = (WorkloadWizard) getWizard();
			sourceType.setEnabled(!ww.schedule && !ww.specifyType);

			sourceNameText.setText(nameCache);
			sourceType.setText(typeCache);
			// Must follow the type restore so the wizard's pages match the restored type.
			sourceTypeChanged();
			description.setText(descCache);
			description.setEditable(true);

			checkPageComplete();
		}
		sourceNameComposite.layout();

		updateSteps();
	}

	/**
	 * Re-initializes the capture page and refreshes the step list, only once the wizard and its
	 * capture page exist.
	 */
	private void updateSteps()
	{
		WorkloadWizard wizard = (WorkloadWizard) getWizard();
		if (wizard != null && wizard.capturePage != null)
		{
			wizard.capturePage.initValue();
			doFillInStep();
		}
	}

	/**
	 * Returns the trimmed name from whichever control is on top of the stack, so the result
	 * follows the current mode.
	 */
	public String getSourceName()
	{
		StackLayout sl = (StackLayout) sourceNameComposite.getLayout();
		if (sl.topControl == sourceNameText)
			return sourceNameText.getText().trim();

		return sourceNameCombo.getText().trim();
	}

	/**
	 * Publishes the current name to the wizard, then marks the page complete only when all of
	 * these hold: the name is non-empty, it has no '@', a type is selected, and that type is not
	 * CACHE on a V8CM subsystem. In new mode the name must also differ from every existing source
	 * name. Example: a new name "A@B" leaves the page incomplete and shows message 99010305 filled
	 * with '@'.
	 */
	private void checkPageComplete()
	{
		String name = getSourceName();
		((WorkloadWizard) getWizard()).sourceName = name;
		boolean isNameEmpty = "".equals(name);//$NON-NLS-1$
		boolean containAtSign = name.indexOf('@') != -1;//$NON-NLS-1$
		boolean isNameExist = CatalogUtil.getCombinedNameSet(getSources()).contains(name);
		boolean isTypeEmpty = sourceType.getSelectionIndex() == -1;
		Subsystem sub = getSubsystem();		
		boolean isV8CMCACHE = sub != null && sub.isV8CM() &&!isTypeEmpty && types[sourceType.getSelectionIndex()] == ViewType.CACHE;
		
		if (existingButton.getSelection())
			setPageComplete(!isNameEmpty && !containAtSign && !isTypeEmpty && !isV8CMCACHE);
		else
			setPageComplete(!isNameEmpty && !containAtSign && !isNameExist && !isTypeEmpty && !isV8CMCACHE);

		// The duplicate-name message takes precedence over the '@' message when both apply. If the
		// resource text cannot be loaded, the error message is set to the empty string.
		if (isNameExist && newButton.getSelection())
		{
			OSCMessage message = new OSCMessage("99010302", new String[]{name});//$NON-NLS-1$

			String msg = "";//$NON-NLS-1$
			try
			{
				msg = ResourceReader.getResource(message);
			}
			catch (ResourceReaderException ex)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "checkPageComplete", "Failed to load message for 99010302"); //$NON-NLS-N$
			}
			setErrorMessage(msg);
		}
		else if (containAtSign)
		{
			OSCMessage message = new OSCMessage("99010305", new String[]{String.valueOf('@')});//$NON-NLS-1$

			String msg = "";//$NON-NLS-1$
			try
			{
				msg = ResourceReader.getResource(message);
			}
			catch (ResourceReaderException ex)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "checkPageComplete", "Failed to load message for 99010305");//$NON-NLS-N$
			}
			setErrorMessage(msg);

		}
		else
		{
			setErrorMessage(null);
		}
	}

	/**
	 * Recomputes completion and the error message each time the page's visibility changes.
	 */
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		checkPageComplete();
	}
	
	/**
	 * Returns null when the wizard has no subsystem.
	 */
	public Connection getConnection()
	{
		if (((WorkloadWizard) getWizard()).subsystem != null)
		{
			return ((WorkloadWizard) getWizard()).subsystem
					.getConnection();
		}
		return null;
	}
		
	/**
	 * Runs on the progress dialog's worker thread. It starts a CacheTraceThread that reports back
	 * through notify, then polls once a second until that report arrives. Cancelling asks the
	 * thread to stop, but the loop still waits for the report. Failures are shown in dialogs
	 * queued on the UI thread.
	 */
	class CacheTraceProgress implements IRunnableWithProgress, Notifiable
	{
		private boolean enable;

		/**
		 * Volatile so the polling loop sees the value written by notify from the trace thread.
		 */
		private volatile Notification notification;

		public CacheTraceProgress(boolean enable)
		{
			this.enable = enable;
		}

		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException
		{
			OSCUserThread thread = new CacheTraceThread(SourcePage.this, enable ? CacheTraceThread.ENABLE_TRACE : CacheTraceThread.DISABLE_TRACE);
			thread.setCaller(this);

			String name = OSCUIMessages.PROGRESS_DISABLE_CACHE_TRACE;
			if (enable)
			{
				name = OSCUIMessages.PROGRESS_ENABLE_CACHE_TRACE;
			}

			// A total of -1 (IProgressMonitor.UNKNOWN) gives an indeterminate progress bar.
			monitor.beginTask(name, -1);
			thread.start();

			while (notification == null)
			{
				if (monitor.isCanceled())
				{
					// While cancelled, cancelThread is called again on every poll; only a
					// notification ends the loop.
					thread.cancelThread();
				}
				Thread.sleep(1000);
			}

			if (notification.data instanceof DSOEException)
			{
				monitor.done();
				final DSOEException ex = (DSOEException) notification.data;
				// Dialogs must be opened on the UI thread, and this code runs on the worker
				// thread.
				PlatformUI.getWorkbench().getDisplay().asyncExec(
						new Runnable()
						{
							public void run()
							{
								try
								{
									ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(GUIUtil.getShell(),
											OSCUIMessages.DIALOG_ERROR,
											MessageMapping.mapping(ex), ex);
									dialog.open();
								}
								catch (ResourceReaderException e)
								{
									// Falls back to the exception's own message when the mapped
									// text cannot be loaded.
									if (GUIUtil.isTraceEnabled())
										GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run", "Failed to load message for "
												+ ex.getOSCMessage().getResourceID());
									ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(GUIUtil.getShell(),
											OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
									dialog.open();
								}
							}
						});
			}
			else if (notification.data instanceof Throwable)
			{
				monitor.done();
				final Throwable t = (Throwable) notification.data;
				PlatformUI.getWorkbench().getDisplay().asyncExec(
						new Runnable()
						{
							public void run()
							{
								ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, t
										.getLocalizedMessage(), t);
								dialog.open();
							}
						});
			}
		}

		/**
		 * Receives the result of the thread this object was registered with through setCaller; any
		 * non-null notification ends the polling loop in run.
		 */
		public void notify(Notification notification)
		{
			this.notification = notification;
		}
	}

	/**
	 * Hides the cache trace buttons when neither enabling nor disabling applies (only other
	 * traces are active).
	 */
	public void hideCacheTraceOptions()
	{
		this.enableCache.setVisible(false);
		this.disableCache.setVisible(false);
	}

	public Control getEnableButton()
	{
		return this.enableCache;
	}

	public Control getDisableButton()
	{
		return this.disableCache;
	}

	/**
	 * Reads the trace status on the worker thread and stores it in isDBTraceEnabled. It then sets
	 * the buttons on the UI thread: status 1 enables only disable, while 0 and any other value
	 * enable only enable.
	 */
	class RetrieveCacheStatusProgress implements IRunnableWithProgress
	{		
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException
		{
			monitor
					.beginTask(
							OSCUIMessages.CAPTURE_SQL_JOB_GET_TRACE_INFORMATION,
							IProgressMonitor.UNKNOWN);
			monitor.worked(1);
			// The result goes in a field rather than a local so the UI-thread Runnable below can
			// read it.
			isDBTraceEnabled = new CacheTraceThread(SourcePage.this,
					CacheTraceThread.DISPLAY_TRACE).displayCacheTrace();

			Display.getDefault().asyncExec(new Runnable()
			{
				public void run()
				{
					if (isDBTraceEnabled == 0)
					{
						enableCache.setEnabled(true);
						disableCache.setEnabled(false);

					}
					else if (isDBTraceEnabled == 1)
					{
						enableCache.setEnabled(false);
						disableCache.setEnabled(true);
					}
					else
					{
						enableCache.setEnabled(true);
						disableCache.setEnabled(false);
					}

				}
			});

			monitor.done();
		}
	}
	
}
