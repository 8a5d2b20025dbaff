/*
 * Runs a multi-step wizard that defines a workload or a capture and gathers filters, capture
 * settings, name and description for the caller. The constructor builds every page, one filter
 * page per view type, registers all of them with addPage, then initStep picks which pages are
 * visible and their step labels from wizardType. Navigation follows the order of visiblePages, not
 * the addPage order. Pages write shared package fields such as type, existing and sourceName;
 * refreshFilterContents reloads the filter pages when these change, and performFinish copies the
 * page contents into the public result fields.
 */
package com.ibm.datatools.dsoe.ui.workload.wizard;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.Capture;
import com.ibm.datatools.dsoe.ui.wcc.CatalogUtil;
import com.ibm.datatools.dsoe.ui.wcc.CategoryFilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.AccessPathFilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.CatalogFilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.CostObjectFilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.DynamicWizard;
import com.ibm.datatools.dsoe.ui.wf.capture.DynamicWizardPage;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.PackageFilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.PlanFilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.SortColumn;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WCCFilterManager;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

public class WorkloadWizard extends DynamicWizard
{
	/**
	 * Each wizard type selects a page sequence in initStep; a value that matches no case gets only
	 * the workload page.
	 */
	public static final int DEFINE_WORKLOAD = 1;
	public static final int DEFINE_CAPTURE = 3;
	public static final int CACHE_IMME_ALL = 4;
	public static final int CACHE_IMME_FILTER = 5;
	public static final int CACHE_IMME_ADVANCED = 6;
	public static final int CACHE_SINGLE = 7;
	public static final int CACHE_MULTI = 8;
	public static final int CACHE_OFFPEAK = 9;
	public static final int CACHE_ADVANCED = 10;
	public static final int CATALOG = 11;
	public static final int QMF = 12;
	public static final int QMFHPO = 13;
	public static final int FILEDIR = 14;
	public static final int CATEGORY = 15;
	public static final int WORKLOAD = 16;

	/**
	 * Shows the same pages as DEFINE_WORKLOAD, but getStartingPage opens it on the capture page.
	 */
	public static final int CACHE_SCHEDULE = 17;
	
	/**
	 * Read by pages through the WorkloadWizardPage accessors, together with workload, sources and
	 * isAdminSchedulerEnabled.
	 */
	WorkloadSubsystem subsystem;

	Workload workload;

	int wizardType;

	WorkloadPage workloadPage;

	SourcePage sourcePage;
	CapturePage capturePage;
	AdvancePage advancePage;

	/**
	 * Step labels; initStep appends them to steps in the same order as the pages it appends to
	 * visiblePages.
	 */
	public static final String WORKLOAD_PAGE = OSCUIMessages.WORKLOAD_WIZARD_STEP_WORKLOAD;
	public static final String SOURCE_PAGE = OSCUIMessages.WORKLOAD_WIZARD_STEP_SOURCE;
	public static final String FILTER_PAGE = OSCUIMessages.WORKLOAD_WIZARD_STEP_FILTER;
	public static final String CAPTURE_PAGE = OSCUIMessages.WORKLOAD_WIZARD_STEP_CAPTURE;
	public static final String ADVANCED_PAGE = OSCUIMessages.WORKLOAD_WIZARD_STEP_ADVANCED;
	public static final String PACKAGE_FILTER_PAGE = OSCUIMessages.CATALOG_FILTER_PAGE_STEP_PACKAGE;
	public static final String PLAN_FILTER_PAGE = OSCUIMessages.CATALOG_FILTER_PAGE_STEP_PLAN;
	public static final String COST_OBJECT_FILTER_PAGE = OSCUIMessages.CATALOG_FILTER_PAGE_STEP_COST_OBJECT;
	public static final String ACCESS_PATH_FILTER_PAGE = OSCUIMessages.CATALOG_FILTER_PAGE_STEP_ACCESS_PATH;
	
	/**
	 * Sources of the edited workload; empty when no workload is given.
	 */
	Map sources = new HashMap();

	/**
	 * Names of the cached workloads passed to the constructor; when none are passed, init swaps in
	 * Collections.EMPTY_LIST, which is immutable, so adding to it throws.
	 */
	List workloads = new ArrayList(); // list of String objects;

	/**
	 * name, desc, filters and capture are results that performFinish fills for the caller to read
	 * after the wizard closes.
	 */
	public String name;

	public String desc;

	public List filters;
	public Capture capture;
	
	/**
	 * Set from sourceName only for DEFINE_CAPTURE when an existing source is reused.
	 */
	public String existingSourceName = "";

	// workload info

	String workloadName;
	
	boolean schedule = false;

	/**
	 * Queried only outside tutorial mode, so it stays false in a tutorial.
	 */
	boolean isAdminSchedulerEnabled = false; 
	/**
	 * Reset at the start of each performFinish and set by reportFilterCreateFailure, so one failed
	 * attempt does not block a later retry.
	 */
	private boolean filterCreateFailed = false;
	// filter info

	CacheFilterPage4WCC cacheFilterPage;

	FilterPage qmfFilterPage;
	FilterPage qmfhpoFilterPage;
	FilterPage cataFilterPage;
	FilterPage fileFilterPage;
	FilterPage categoryFilterPage;
	FilterPage workloadFilterPage;
	
	/**
	 * Placeholder page with an empty name; initStep lists it for most types instead of a
	 * type-specific filter page.
	 */
	DynamicWizardPage filterPage;

	List filterPages = new ArrayList();

	/**
	 * True means an existing source is reused: refresh then loads its conditions and makes the
	 * filter pages read-only.
	 */
	public boolean existing = true; // flag is from which, new or existing

	/**
	 * When no existing source is used and this is set, refresh prefills the filter page from
	 * exsitingCaptureSQLFilterToUse, and the cache page becomes read-only.
	 */
	public boolean useCaptureSQLExistingFilter = false;
	public Condition[] exsitingCaptureSQLFilterToUse = null;

	public View existingView;

	/**
	 * Selected view type; getFilters and refresh both dispatch on it.
	 */
	public ViewType type;

	/**
	 * True when the constructor received a non-null type.
	 */
	boolean specifyType = false;

	String sourceName = "";

	/**
	 * The *_last fields hold the values seen at the previous refreshFilterContents call. type_last
	 * starts null and existing_last false, so the first call with existing true differs and always
	 * refreshes.
	 */
	ViewType type_last;

	boolean existing_last;

	String sourceName_last = "";

	/**
	 * Delegates with no workload name.
	 */
	public WorkloadWizard(WorkloadSubsystem subsystem, Workload workload, String title,
			int wizardType, ViewType type, List<Workload> cachedWorkloads)
	{
		this(subsystem, workload, title, wizardType, type, null, cachedWorkloads);
	}

	/**
	 * Delegates with schedule set to false.
	 */
	public WorkloadWizard(WorkloadSubsystem subsystem, Workload workload, String title,
			int wizardType, ViewType type, String workloadName, List<Workload> cachedWorkloads)
	{
		this(subsystem, workload, title, wizardType, type, workloadName, false, cachedWorkloads);
	}
	
	public WorkloadWizard(WorkloadSubsystem subsystem, Workload workload, String title,
			int wizardType, ViewType type, String workloadName, boolean schedule, List<Workload> cachedWorkloads)
	{
		super();

		this.workloadName = workloadName;
		this.subsystem = subsystem;
		this.workload = workload;

		this.wizardType = wizardType;
		this.type = type;
		this.specifyType = this.type != null;
		
		this.schedule = schedule;
		
		// Asking about the admin scheduler needs a live connection, which tutorial mode does not
		// use.
		if (!subsystem.isTutorial())
		{
			this.isAdminSchedulerEnabled = WorkloadControlCenterFacade
					.isAdminSchedulerEnabled(subsystem.getConnection());
		}
				
		// Runs before any page is built, so sources and workloads are ready when pages read them.
		init(cachedWorkloads);

		workloadPage = new WorkloadPage();
		sourcePage = new SourcePage();

		// empty filter page
		filterPage = new DynamicWizardPage("", "", null);
		
		// The initial cache conditions depend on the same DB2 version check that sets db2Version
		// to 10.
		View view = new View( ViewType.CACHE, ViewType.CACHE.getInitCondtions(GUIUtil.isDB2zVXNFM(subsystem.getConnectionInfo())), new SortColumn[0], new String[0]);
		if (GUIUtil.isDB2zVXNFM(subsystem.getConnectionInfo()))
			view.db2Version = 10;
		
		cacheFilterPage = new CacheFilterPage4WCC(view, false); // view is for create new filter
		if (!subsystem.isTutorial())
		{
			// The cache filter page gets a connection only outside tutorial mode.
			cacheFilterPage.setConnection(subsystem.getConnection());
		}

		view = new View(ViewType.QMF, ViewType.QMF.getInitCondtions(), new SortColumn[0],
				new String[0]);
		qmfFilterPage = new FilterPage(view, false);

		view = new View(ViewType.QMFHPO, ViewType.QMFHPO.getInitCondtions(), new SortColumn[0],
				new String[0]);
		qmfhpoFilterPage = new FilterPage(view, false);

		view = new View(ViewType.CATALOG, ViewType.CATALOG.getInitCondtions(), new SortColumn[0],
				new String[0]);
		// The catalog filter page and the plan, package, cost object and access path pages are all
		// built on this one catalog View object.
		cataFilterPage = new CatalogFilterPage(view, false);
		packagePage = new PackageFilterPage(view);
		planPage = new PlanFilterPage(view);
		costObjectPage = new CostObjectFilterPage(view);
		accessPathPage = new AccessPathFilterPage(view);

		view = new View(ViewType.FILE, new Condition[0], new SortColumn[0], new String[0]);
		fileFilterPage = new FileFilterPage(view);
				
		view = new View(ViewType.CATEGORY, new Condition[0], new SortColumn[0], new String[0]);
		categoryFilterPage = new CategoryFilterPage(view);
		
		view = new View(ViewType.WORKLOAD, new Condition[0], new SortColumn[0], new String[0]);
		workloadFilterPage = new WorkloadFilterPage(view);

		capturePage = new CapturePage();
		advancePage = new AdvancePage();

		// filterPages lists package before plan, while the addPage calls below register plan
		// before package.
		filterPages.add(filterPage);
		filterPages.add(cacheFilterPage);
		filterPages.add(qmfFilterPage);
		filterPages.add(qmfhpoFilterPage);
		filterPages.add(cataFilterPage);
		filterPages.add(packagePage);
		filterPages.add(planPage);
		filterPages.add(costObjectPage);
		filterPages.add(accessPathPage);
		filterPages.add(fileFilterPage);
		filterPages.add(categoryFilterPage);
		filterPages.add(workloadFilterPage);

		// Every page is registered here; which ones the user can reach is decided only by
		// visiblePages in initStep.
		addPage(workloadPage);
		addPage(sourcePage);
		addPage(filterPage);

		addPage(cacheFilterPage);

		addPage(qmfFilterPage);
		addPage(qmfhpoFilterPage);
		addPage(cataFilterPage);
		
		//add plan filter page at first
		addPage(planPage);
		//add package filter page
		addPage(packagePage);
		//add cost object filter page
		addPage(costObjectPage);
		
		//add access path filter page
		addPage(accessPathPage);
		
		addPage(fileFilterPage);
		
		addPage(categoryFilterPage);
		
		addPage(workloadFilterPage);

		addPage(capturePage);

		addPage(advancePage);

		// Must come after all pages exist, because initStep stores page references in
		// visiblePages.
		initStep(wizardType);
		
		setWindowTitle(title);
	}

	/**
	 * Loads the sources of the given workload and the names of the cached workloads.
	 */
	private void init(List<Workload> cachedWorkloads)
	{
		// source content
		if (workload != null)
		{
			// If getSources throws, sources keeps its empty HashMap, and the failure is only
			// logged or traced when enabled.
			try
			{
				sources = workload.getSources();
			}
			catch (ResourceNotFoundException e)
			{				
				//Check logger and trace setting
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, WorkloadWizard.class.getName(), "consolidate", "Failed to retrieve workload sources.");
			}
		}
		
		// already existing workload names
		if(cachedWorkloads != null)
		{
			for (int i = 0; i < cachedWorkloads.size(); i++)
			{
				workloads.add(cachedWorkloads.get(i).getName());
			}
		}
		else
		{
			workloads = Collections.EMPTY_LIST;
		}
	}

	/**
	 * Workload, source and filter pages, followed by the advanced capture page.
	 */
	private void addWorkloadFilterAdvancedPage ()
	{
		visiblePages.add(workloadPage);
		visiblePages.add(sourcePage);
		visiblePages.add(filterPage);

		visiblePages.add(advancePage);

		steps.add(WORKLOAD_PAGE);
		steps.add(SOURCE_PAGE);
		steps.add(FILTER_PAGE);

		steps.add(ADVANCED_PAGE);
	}

	/**
	 * Workload, source and filter pages, followed by the ordinary capture page.
	 */
	private void addWorkloadFilterCapturePage ()
	{
		visiblePages.add(workloadPage);
		visiblePages.add(sourcePage);
		visiblePages.add(filterPage);

		visiblePages.add(capturePage);

		steps.add(WORKLOAD_PAGE);
		steps.add(SOURCE_PAGE);
		steps.add(FILTER_PAGE);

		steps.add(CAPTURE_PAGE);
	}

	/**
	 * Fills visiblePages and steps in parallel, one label per page, so a step label belongs to the
	 * page at the same position.
	 */
	private void initStep(int wizardType)
	{
		switch (wizardType)
		{
			case DEFINE_WORKLOAD:
			case CACHE_SCHEDULE:
				visiblePages.add(workloadPage);
				visiblePages.add(sourcePage);
				visiblePages.add(filterPage);

				visiblePages.add(capturePage);

				steps.add(WORKLOAD_PAGE);
				steps.add(SOURCE_PAGE);
				steps.add(FILTER_PAGE);

				steps.add(CAPTURE_PAGE);
				break;

		// No workload page here, so performFinish does not read a name or description for this
		// type.
		case DEFINE_CAPTURE:
			visiblePages.add(sourcePage);

			visiblePages.add(filterPage);

			visiblePages.add(capturePage);

			steps.add(SOURCE_PAGE);

			steps.add(FILTER_PAGE);

			steps.add(CAPTURE_PAGE);
			break;

		// No filter page, which is why refreshFilterContents returns at once for this type.
		case CACHE_IMME_ALL:
			visiblePages.add(workloadPage);
			visiblePages.add(sourcePage);

			steps.add(WORKLOAD_PAGE);
			steps.add(SOURCE_PAGE);
			break;

		case CACHE_IMME_FILTER:
			visiblePages.add(workloadPage);
			visiblePages.add(sourcePage);
			visiblePages.add(filterPage);

			steps.add(WORKLOAD_PAGE);
			steps.add(SOURCE_PAGE);
			steps.add(FILTER_PAGE);
			break;

		case CACHE_IMME_ADVANCED:
			addWorkloadFilterAdvancedPage();
			// Marks the advanced page as forced with forcedIndex 0.
			advancePage.forced = true;
			advancePage.forcedIndex = 0;
			break;

		// CACHE_SINGLE, CACHE_MULTI and CACHE_OFFPEAK show the same pages; they differ only in the
		// forcedIndex given to the capture page: 1, 2 and 3.
		case CACHE_SINGLE:
			addWorkloadFilterCapturePage();
			capturePage.forced = true;
			capturePage.forcedIndex = 1;
			break;

		case CACHE_MULTI:
			addWorkloadFilterCapturePage();
			capturePage.forced = true;
			capturePage.forcedIndex = 2;
			break;

		case CACHE_OFFPEAK:
			addWorkloadFilterCapturePage();
			capturePage.forced = true;
			capturePage.forcedIndex = 3;
			break;

		// Same pages as CACHE_IMME_ADVANCED, but the advanced page is not forced.
		case CACHE_ADVANCED:
			addWorkloadFilterAdvancedPage();
			break;

		// Shows the catalog filter page in place of the placeholder, followed by its four
		// sub-pages; the catalog page takes the FILTER_PAGE label.
		case CATALOG:
			visiblePages.add(workloadPage);
			visiblePages.add(sourcePage);
			visiblePages.add(cataFilterPage);
			visiblePages.add(planPage);
			visiblePages.add(packagePage);
			visiblePages.add(costObjectPage);
			visiblePages.add(accessPathPage);

			steps.add(WORKLOAD_PAGE);
			steps.add(SOURCE_PAGE);
			steps.add(FILTER_PAGE);
			steps.add(PLAN_FILTER_PAGE);
			steps.add(PACKAGE_FILTER_PAGE);
			steps.add(COST_OBJECT_FILTER_PAGE);
			steps.add(ACCESS_PATH_FILTER_PAGE);

			break;

		case QMF:
		case QMFHPO:
		case FILEDIR:
		case CATEGORY:
		case WORKLOAD:

			visiblePages.add(workloadPage);
			visiblePages.add(sourcePage);

			visiblePages.add(filterPage);

			steps.add(WORKLOAD_PAGE);
			steps.add(SOURCE_PAGE);
			steps.add(FILTER_PAGE);

			break;

		// Uses the same message constant as WORKLOAD_PAGE.
		default:
			visiblePages.add(workloadPage);
			steps.add(OSCUIMessages.WORKLOAD_WIZARD_STEP_WORKLOAD);
			break;
		}
	}

	/**
	 * Collects the results into public fields for the caller. It returns true, including in
	 * tutorial mode, where nothing is collected and a notice is shown instead, unless a filter
	 * could not be created; then the user is told and the wizard stays open.
	 */
	public boolean performFinish()
	{
		filterCreateFailed = false;
		if (!this.subsystem.isTutorial())
		{
			// A capture-only run has no workload page, so name and desc are left unset.
			if (wizardType == DEFINE_CAPTURE)
			{
				// With an existing source, only its name is recorded and filters is not rebuilt.
				if (existing)
				{
					this.existingSourceName = this.sourceName;
				}
				else
				{
					filters = getFilters();
				}

				// The advanced page wins whenever it is in the sequence; otherwise the plain
				// capture page supplies the capture.
				if (visiblePages.contains(advancePage))
					capture = advancePage.getCapture();
				else
					capture = capturePage.getCapture();
			}
			else
			{
				name = workloadPage.workloadNameText.getText().trim();
				desc = workloadPage.commentText.getText().trim();

				filters = getFilters();

				if (visiblePages.contains(advancePage))
					capture = advancePage.getCapture();
				else
					capture = capturePage.getCapture();
			}

			// getFilters sets filterCreateFailed through reportFilterCreateFailure, so a failed
			// filter keeps the wizard open.
			return !filterCreateFailed;
		}
		else
		{
			// tutorial mode no action
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			box.open();
			return true;
		}
	}

	public IWizardPage getStartingPage()
	{
		// The source page is set up for the statement cache only, and the wizard opens on the
		// capture page even though visiblePages starts with the workload page.
		if (wizardType == CACHE_SCHEDULE)
		{
			sourcePage.initForStatementCacheOnly();
			return capturePage;
		}
		else
		{
			return (IWizardPage) visiblePages.get(0);
		}
	}

	public IWizardPage getPreviousPage(IWizardPage page)
	{
		// A page not in visiblePages gives indexOf -1, so index is -2 and the result is null, the
		// same as for the first page.
		int index = visiblePages.indexOf(page) - 1;

		if (index >= 0)
			return (IWizardPage) visiblePages.get(index);

		return null;
	}

	/**
	 * Marks the finish as failed, logs when logging or tracing is on, and shows the exception text
	 * in an error box.
	 */
	private void reportFilterCreateFailure(FilterCreateFailException e)
	{
		filterCreateFailed = true;
		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			GUIUtil.exceptionLogTrace(e, WorkloadWizard.class.getName(), "getFilters", "Failed to create the source filter.");
		MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
		box.setText(OSCUIMessages.WORKLOAD_WIZARD_STEP_FILTER);
		box.setMessage(e.toString());
		box.open();
	}

	/**
	 * Builds the filters from the filter page that matches the selected view type. For file,
	 * category and workload, a failed filter creation is reported and yields an empty list.
	 */
	public List getFilters()
	{
		// The source page description becomes the description of every filter returned.
		String desc = ((SourcePage) sourcePage).description.getText();

		// File, category and workload each yield at most one filter, named by sourceName and built
		// from that page's conditions.
		if (type == ViewType.FILE)
		{
			List list = fileFilterPage.getConditions();

			List result = new ArrayList();

			try
			{
				result.add(WCCFilterManager.createFilter(sourceName, desc, SourceType.FILEDIR, list));
			}
			catch (FilterCreateFailException e)
			{
				reportFilterCreateFailure(e);
			}

			return result;
		}
		else if (type == ViewType.CATEGORY)
		{
			List list = categoryFilterPage.getConditions();

			List result = new ArrayList();

			try
			{
				result.add(WCCFilterManager.createFilter(sourceName, desc, SourceType.CATEGORY, list));
			}
			catch (FilterCreateFailException e)
			{
				reportFilterCreateFailure(e);
			}

			return result;
		}
		else if (type == ViewType.WORKLOAD)
		{
			List list = workloadFilterPage.getConditions();

			List result = new ArrayList();

			try
			{
				result.add(WCCFilterManager.createFilter(sourceName, desc, SourceType.WORKLOAD, list));
			}
			catch (FilterCreateFailException e)
			{
				reportFilterCreateFailure(e);
			}

			return result;
		}
		else
		{
			// cons starts empty, so a type that matches none of the cases below, including null,
			// builds a view with no conditions.
			List cons = new ArrayList();

			if (type == ViewType.CACHE)
			{
				cons = cacheFilterPage.getConditions();
			}
			else if (type == ViewType.CATALOG)
			{
				cons = cataFilterPage.getConditions();
			}
			else if (type == ViewType.QMF)
			{
				cons = qmfFilterPage.getConditions();
			}
			else if (type == ViewType.QMFHPO)
			{
				cons = qmfhpoFilterPage.getConditions();
			}

			// convert the date/time values of the conditions for this view type
			for (int i = 0 ; i < cons.size() ; i++){
				Condition condition = (Condition) cons.get(i);
				DateTimeUtil.convert(condition, type);
			}

			// The view carries sourceName as its name; its makeFilters output is turned into WCC
			// filters by CatalogUtil.
			View view = new View(type, (Condition[]) cons.toArray(new Condition[cons.size()]),
					new SortColumn[0], new String[0]);
			if (GUIUtil.isDB2zVXNFM(subsystem.getConnectionInfo()))
				view.db2Version = 10;
			view.name = sourceName;

			List list = CatalogUtil.createWCCFilter(view.makeFilters());

			for (int i = 0; i < list.size(); i++)
			{
				Filter filter = (Filter) list.get(i);
				filter.setDescription(desc);
			}

			return list;
		}
	}

	/**
	 * Picks the conditions first, then pushes them into the filter page for the current type and
	 * sets whether it can be edited.
	 */
	public void refresh()
	{
		Condition[] cs = null;

		if (existing)
		{
			// An existing source supplies its own conditions through getConditions.
			cs = getConditions();
		}
		else if (useCaptureSQLExistingFilter)
		{
			cs = exsitingCaptureSQLFilterToUse;
		}
		else if (ViewType.CACHE == type || ViewType.CATALOG == type || ViewType.QMF == type
				|| ViewType.QMFHPO == type)
		{
			// Cache, catalog and QMF types start from their default conditions, chosen with the
			// DB2 version check.
			cs = (type.getInitCondtions(GUIUtil.isDB2zVXNFM(subsystem.getConnectionInfo())));
		}
		else if (ViewType.CATEGORY == type || ViewType.FILE == type)
		{
			// Category and file start with one QUALIFIER = SQLID condition; in tutorial mode the
			// single slot is left null.
			cs = new Condition[1];
			if (!subsystem.isTutorial()) {
				cs[0] = new Condition("QUALIFIER", "=", subsystem.getSQLID());
			}
		}
		else
		{
			cs = new Condition[0];
		}

		if (ViewType.CACHE == type)
		{
			cacheFilterPage.update(cs);
			// Only the cache page also locks when a captured-SQL filter is reused; the other pages
			// check existing alone.
			cacheFilterPage.setEditable(!existing && !useCaptureSQLExistingFilter);
		}
		else if (ViewType.CATALOG == type)
		{
			// All five catalog pages receive the same condition array and the same editable flag.
			cataFilterPage.update(cs);
			
			packagePage.update(cs);
			
			planPage.update(cs);
			
			costObjectPage.update(cs);
			
			accessPathPage.update(cs);
			

			cataFilterPage.setEditable(!existing);
			
			packagePage.setEditable(!existing);
			
			planPage.setEditable(!existing);
			
			costObjectPage.setEditable(!existing);
			
			accessPathPage.setEditable(!existing);
		}
		else if (ViewType.QMF == type)
		{
			qmfFilterPage.update(cs);

			qmfFilterPage.setEditable(!existing);
		}
		else if (ViewType.QMFHPO == type)
		{
			qmfhpoFilterPage.update(cs);

			qmfhpoFilterPage.setEditable(!existing);
		}
		else if (ViewType.FILE == type)
		{
			fileFilterPage.update(cs);

			fileFilterPage.setEditable(!existing);
		}
		else if (ViewType.CATEGORY == type)
		{
			categoryFilterPage.update(cs);

			categoryFilterPage.setEditable(!existing);
		}
		else if (ViewType.WORKLOAD == type)
		{
			workloadFilterPage.update(cs);

			workloadFilterPage.setEditable(!existing);
		}
	}

	public void refreshFilterContents()
	{
		// This type shows no filter page, so there is nothing to refresh.
		if (wizardType == CACHE_IMME_ALL)
		{
			return;
		}

		// refresh only when view type, existing flag or source name changed
		if (type_last == type && existing_last == existing && sourceName_last.equals(sourceName))
		{
			return;
		}
		else
		{
			type_last = type;
			existing_last = existing;
			sourceName_last = sourceName;

			refresh();
		}
	}

	/**
	 * Collects the conditions of the selected source, keeping the first condition per column.
	 */
	private Condition[] getConditions()
	{
		// The sources are matched by the name chosen on the source page; result may hold several
		// Source objects.
		List result = CatalogUtil.getSources(sources, ((SourcePage) sourcePage).getSourceName());
		List list = new ArrayList();

		List names = new ArrayList();
		for (int i = 0; i < result.size(); i++)
		{
			List conds = ((Source) result.get(i)).getFilter().getConditions();

			for (int j = 0; j < conds.size(); j++)
			{
				Condition cond = (Condition) conds.get(j);

				// Keeps the first condition per left-hand side: if two sources both filter on
				// QUALIFIER, only the one from the earlier source survives.
				if (!names.contains(cond.getLhs()))
				{
					list.add(cond);
					names.add(cond.getLhs());
				}
			}
		}

		Condition[] conditions = (Condition[]) list.toArray(new Condition[list.size()]);

		return conditions;
	}

	public IWizardPage getNextPage(IWizardPage page)
	{
		// For a page not in visiblePages, indexOf gives -1, so index is 0 and the first visible
		// page is returned.
		int index = visiblePages.indexOf(page) + 1;

		if (index < visiblePages.size())
			return (IWizardPage) visiblePages.get(index);

		return null;
	}

	public boolean canFinish()
	{
		// Finishing is allowed only on the last visible page, and only once it is complete; for
		// CACHE_SCHEDULE that is the capture page it starts on.
		IWizardPage page = getContainer().getCurrentPage();

		if (page == (IWizardPage) visiblePages.get(visiblePages.size() - 1)
				&& page.isPageComplete())
			return true;

		return false;
	}

	public void setExistingView(View view)
	{
		this.existingView= view;
	}

}
