/*
 * Collects the settings for a workload or capture definition in a multi-page wizard: workload name
 * and description, a source, the source's filter conditions and a capture. The constructor loads
 * the workload's sources and the subsystem's workload names, builds every page once, then initStep
 * picks the pages shown and their step labels from the wizard type. Navigation, the starting page
 * and canFinish walk only that visiblePages list. The selection fields existing, type and
 * sourceName drive refresh and getFilters. performFinish copies the results into the public fields
 * name, desc, filters and capture.
 */
package com.ibm.datatools.dsoe.ui.wcc.wizard;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.Capture;
import com.ibm.datatools.dsoe.ui.wcc.CatalogUtil;
import com.ibm.datatools.dsoe.ui.wcc.CategoryFilterPage;
import com.ibm.datatools.dsoe.ui.wcc.WorkloadListView;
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
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WCCFilterManager;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * This is the wizard for defining a workload, its source and the filter and capture settings of
 * that source.
 * 
 */
public class WorkloadWizard extends DynamicWizard {

  /**
   * Wizard types passed to the constructor; initStep turns each into a page sequence, and any
   * value it does not list falls back to the workload page alone.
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

  Subsystem subsystem;
  Workload workload;
  /**
   * Besides initStep, performFinish and refreshFilterContents branch on this value.
   */
  int wizardType;
  WorkloadPage workloadPage;
  SourcePage sourcePage;
  CapturePage capturePage;
  AdvancePage advancePage;

  /**
   * Step labels added to steps alongside visiblePages in initStep; the CATALOG flow uses
   * FILTER_PAGE as the label for cataFilterPage.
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
   * Replaced by the workload's own map in init; stays this empty map when there is no workload or
   * the lookup fails.
   */
  Map sources = new HashMap();// <String(name), Source>: from DB
  /**
   * Filled in init from the cached workload list of WorkloadListView.
   */
  List workloads = new ArrayList();// <String(name)>: names of the subsystem's workloads


  //output below
  public String name;
  public String desc;
  public List filters;// <Filter>>: user's selection
  public Capture capture;

  /**
   * Set only by performFinish in the DEFINE_CAPTURE flow when an existing source was chosen;
   * otherwise stays empty.
   */
  String existingSourceName = "";
  String workloadName;
  boolean schedule = false;
  /**
   * Queried only outside tutorial mode, so it stays false for a tutorial subsystem.
   */
  boolean isAdminSchedulerEnabled = false;
  /**
   * Reset at the start of performFinish and set by reportFilterCreateFailure, so one failed filter
   * keeps the wizard open.
   */
  private boolean filterCreateFailed = false;

  // filter pages
  FilterPage cacheFilterPage;
  FilterPage qmfFilterPage;
  FilterPage qmfhpoFilterPage;
  FilterPage cataFilterPage;
  FilterPage fileFilterPage;
  FilterPage categoryFilterPage;
  FilterPage workloadFilterPage;
  /**
   * Generic filter step shown by most flows; the CATALOG flow shows cataFilterPage in its place.
   */
  DynamicWizardPage filterPage;
  List filterPages = new ArrayList();

  /**
   * Current source selection: whether an existing source is reused, its view type and its name;
   * refresh, refreshFilterContents and getFilters read these.
   */
  boolean existing = true;
  ViewType type = null;
  /**
   * True only when the constructor received a non-null type.
   */
  boolean specifyType = false;
  String sourceName = "";

  /**
   * Snapshot of the selection at the last refresh; type_last starts null, so the first call with a
   * non-null type always refreshes.
   */
  ViewType type_last = null;
  boolean existing_last;
  String sourceName_last = "";

  /**
   * Constructor
   * 
   * @param subsystem
   * @param workload
   * @param title
   * @param wizardType
   * @param type
   */
  public WorkloadWizard(Subsystem subsystem, Workload workload, String title, int wizardType,
      ViewType type) {
    // Delegates with no workload name; the chained constructor then sets schedule to false.
    this(subsystem, workload, title, wizardType, type, null);
  }

  public WorkloadWizard(Subsystem subsystem, Workload workload, String title, int wizardType,
      ViewType type, String workloadName, boolean schedule) {

    this.workloadName = workloadName;
    this.subsystem = subsystem;
    this.workload = workload;
    this.wizardType = wizardType;
    this.type = type;
    this.specifyType = this.type != null;
    this.schedule = schedule;

    // Tutorial subsystems get no connection lookup; the same check guards the cache filter page
    // connection and performFinish.
    if (!subsystem.isTutorial()) {
      isAdminSchedulerEnabled =
          WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem.getConnection());
    }
    // init runs before any page is built, so sources and workloads are filled before pages read
    // them through WorkloadWizardPage.
    init();

    // layout pages
    workloadPage = new WorkloadPage();// step1
    sourcePage = new SourcePage();// step2

    // Placeholder page with empty name and title that stands for the filter step in the
    // non-catalog flows.
    filterPage = new DynamicWizardPage("", "", null);

    // Each source type gets its own View holding its initial conditions and empty sort and column
    // arrays.
    View view = new View(ViewType.CACHE, ViewType.CACHE.getInitCondtions(), new SortColumn[0],
        new String[0]);
    cacheFilterPage = new FilterPage(view, false);
    if (!subsystem.isTutorial()) {
      cacheFilterPage.setConnection(subsystem.getConnection());
    }

    view = new View(ViewType.QMF, ViewType.QMF.getInitCondtions(), new SortColumn[0], new String[0]);
    qmfFilterPage = new FilterPage(view, false);

    view =
        new View(ViewType.QMFHPO, ViewType.QMFHPO.getInitCondtions(), new SortColumn[0],
            new String[0]);
    qmfhpoFilterPage = new FilterPage(view, false);

    view =
        new View(ViewType.CATALOG, ViewType.CATALOG.getInitCondtions(), new SortColumn[0],
            new String[0]);
    cataFilterPage = new CatalogFilterPage(view, false);

    // The four catalog sub-pages receive the same View object as cataFilterPage.
    packagePage = new PackageFilterPage(view);
    planPage = new PlanFilterPage(view);
    costObjectPage = new CostObjectFilterPage(view);
    accessPathPage = new AccessPathFilterPage(view);

    // File, category and workload views start with no conditions; refresh fills them later.
    view = new View(ViewType.FILE, new Condition[0], new SortColumn[0], new String[0]);
    fileFilterPage = new FileFilterPage(view);

    view = new View(ViewType.CATEGORY, new Condition[0], new SortColumn[0], new String[0]);
    categoryFilterPage = new CategoryFilterPage(view);

    view = new View(ViewType.WORKLOAD, new Condition[0], new SortColumn[0], new String[0]);
    workloadFilterPage = new WorkloadFilterPage(view);

    capturePage = new CapturePage();
    advancePage = new AdvancePage();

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

    // Every page is added up front and initStep decides which are reachable, so adding a page here
    // alone does not make it appear.
    addPage(workloadPage);
    addPage(sourcePage);
    addPage(filterPage);
    addPage(cacheFilterPage);
    addPage(qmfFilterPage);
    addPage(qmfhpoFilterPage);
    addPage(cataFilterPage);
    addPage(planPage);
    addPage(packagePage);
    addPage(costObjectPage);
    addPage(accessPathPage);
    addPage(fileFilterPage);
    addPage(categoryFilterPage);
    addPage(workloadFilterPage);
    addPage(capturePage);
    addPage(advancePage);

    // set pages to be visible according to work flow type
    initStep(wizardType);

    // wizard name
    this.setWindowTitle(title);
  }

  public WorkloadWizard(Subsystem subsystem, Workload workload, String title, int wizardType,
      ViewType type, String workloadName) {
    // Delegates with schedule set to false.
    this(subsystem, workload, title, wizardType, type, workloadName, false);
  }

  // get the Sources information from DB and the names of the subsystem's workloads
  private void init() {
    // Without a workload, sources stays the empty map from its declaration.
    if (workload != null) {
      try {
        sources = workload.getSources();
      } catch (ResourceNotFoundException e) {
        // A failed lookup is only logged, when logging or tracing is on; the wizard continues with
        // an empty source map.
        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
          GUIUtil.exceptionLogTrace(e, WorkloadWizard.class.getName(), "consolidate",
              "Failed to retrieve workload sources.");
        }
      }
    }

    // The cached list is keyed by subsystem; with no entry, workloads stays empty.
    List wc = (List) WorkloadListView.getDefault().subsystem2workload.get(subsystem);
    if (wc != null) {
      for (int i = 0; i < wc.size(); i++) {
        workloads.add(((Workload) wc.get(i)).getName());
      }
    }
  }


  /**
   * Four-step flow ending in the advanced page, used by CACHE_IMME_ADVANCED and CACHE_ADVANCED.
   */
  private void addWorkloadFilterAdvancedPage() {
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
   * Four-step flow ending in the regular capture page, used by the single, multiple and off-peak
   * cache types.
   */
  private void addWorkloadFilterCapturePage() {
    visiblePages.add(workloadPage);
    visiblePages.add(sourcePage);
    visiblePages.add(filterPage);
    visiblePages.add(capturePage);

    steps.add(WORKLOAD_PAGE);
    steps.add(SOURCE_PAGE);
    steps.add(FILTER_PAGE);
    steps.add(CAPTURE_PAGE);
  }

  // determine which pages are visible on screen
  private void initStep(int wizardType) {
    // visiblePages and steps are filled in parallel, so each label sits at the same position as
    // its page.
    switch (wizardType) {
      case DEFINE_WORKLOAD: {
        visiblePages.add(workloadPage);
        visiblePages.add(sourcePage);
        visiblePages.add(filterPage);
        visiblePages.add(capturePage);

        steps.add(WORKLOAD_PAGE);
        steps.add(SOURCE_PAGE);
        steps.add(FILTER_PAGE);
        steps.add(CAPTURE_PAGE);

        break;
      }
      // Starts at the source page; performFinish leaves name and desc unset for this type.
      case DEFINE_CAPTURE: {
        visiblePages.add(sourcePage);
        visiblePages.add(filterPage);
        visiblePages.add(capturePage);

        steps.add(SOURCE_PAGE);
        steps.add(FILTER_PAGE);
        steps.add(CAPTURE_PAGE);
        break;
      }
      // No filter or capture step, which is why refreshFilterContents returns early for this type.
      case CACHE_IMME_ALL: {
        visiblePages.add(workloadPage);
        visiblePages.add(sourcePage);

        steps.add(WORKLOAD_PAGE);
        steps.add(SOURCE_PAGE);
        break;
      }
      case CACHE_IMME_FILTER: {
        visiblePages.add(workloadPage);
        visiblePages.add(sourcePage);
        visiblePages.add(filterPage);

        steps.add(WORKLOAD_PAGE);
        steps.add(SOURCE_PAGE);
        steps.add(FILTER_PAGE);

        break;
      }
      case CACHE_IMME_ADVANCED: {
        addWorkloadFilterAdvancedPage();
        // Forces the advanced page with index 0; CACHE_ADVANCED shows the same pages without
        // forcing.
        advancePage.forced = true;
        advancePage.forcedIndex = 0;
        break;
      }
      case CACHE_SINGLE: {
        addWorkloadFilterCapturePage();
        capturePage.forced = true;
        // forcedIndex values 1, 2 and 3 tell the single, multiple and off-peak flows apart on the
        // shared capture page.
        capturePage.forcedIndex = 1;
        break;
      }
      case CACHE_MULTI: {
        addWorkloadFilterCapturePage();
        capturePage.forced = true;
        capturePage.forcedIndex = 2;
        break;
      }
      case CACHE_OFFPEAK: {
        addWorkloadFilterCapturePage();
        capturePage.forced = true;
        capturePage.forcedIndex = 3;
        break;
      }
      case CACHE_ADVANCED: {
        addWorkloadFilterAdvancedPage();
        break;
      }
      // Replaces the generic filter step with cataFilterPage and its four sub-pages, with plan
      // placed before package.
      case CATALOG: {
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
      }
      // These source types stop after the filter step; performFinish still reads the capture from
      // capturePage.
      case QMF:
      case QMFHPO:
      case FILEDIR:
      case CATEGORY:
      case WORKLOAD: {
        visiblePages.add(workloadPage);
        visiblePages.add(sourcePage);
        visiblePages.add(filterPage);

        steps.add(WORKLOAD_PAGE);
        steps.add(SOURCE_PAGE);
        steps.add(FILTER_PAGE);

      }
        break;
      // Unknown types show only the workload page.
      default: {
        visiblePages.add(workloadPage);

        steps.add(OSCUIMessages.WORKLOAD_WIZARD_STEP_WORKLOAD);

        break;
      }
    }

  }

  public boolean performFinish() {

    filterCreateFailed = false;
    // In tutorial mode nothing is collected: an information box is shown and the method still
    // returns true, closing the wizard.
    if (!subsystem.isTutorial()) {
      if (wizardType == DEFINE_CAPTURE) {
        // A reused source needs only its name; filters are built only for a new source, so
        // filterCreateFailed stays false in the reuse case.
        if (existing) {
          existingSourceName = sourceName;
        } else {
          filters = getFilters();
        }

        // The advanced page is visible only in the two advanced cache flows; every other flow
        // reads capturePage.
        if (visiblePages.contains(advancePage)) {
          capture = advancePage.getCapture();
        } else {
          capture = capturePage.getCapture();
        }
      } else {
        name = workloadPage.workloadNameText.getText().trim();
        desc = workloadPage.commentText.getText().trim();

        filters = getFilters();
        if (visiblePages.contains(advancePage)) {
          capture = advancePage.getCapture();
        } else {
          capture = capturePage.getCapture();
        }
      }
      // Returning false keeps the wizard open after the filter error box was shown.
      if (filterCreateFailed) {
        return false;
      }
      return true;

    }
    // The box is parented to the first shell of the current display, so this must run on the UI
    // thread.
    MessageBox box =
        new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
    box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
    box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
    box.open();
    return true;
  }

  @Override
  public IWizardPage getStartingPage() {
    // Every branch of initStep adds at least one page, so index 0 exists after construction.
    return (IWizardPage) visiblePages.get(0);
  }



  /**
   * Steps back through visiblePages, not through all added pages; the first visible page, or a
   * page not in the list, gives null.
   */
  public IWizardPage getPreviousPage(IWizardPage page) {
    int index = visiblePages.indexOf(page) - 1;
    if (index >= 0) {
      return (IWizardPage) visiblePages.get(index);
    }
    return null;
  }

  /**
   * Sets the flag first so performFinish returns false after the box is dismissed; the box shows
   * the exception text.
   */
  private void reportFilterCreateFailure(FilterCreateFailException e) {
    filterCreateFailed = true;
    if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
      GUIUtil.exceptionLogTrace(e, WorkloadWizard.class.getName(), "getFilters",
          "Failed to create the source filter.");
    }
    MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR);
    box.setText(OSCUIMessages.WORKLOAD_WIZARD_STEP_FILTER);
    box.setMessage(e.toString());
    box.open();
  }

  /**
   * Builds the filters from the filter page of the current source type
   */
  public List getFilters() {

    // This local desc is the source page description and shadows the workload description field;
    // it goes into every filter built below.
    String desc = sourcePage.description.getText();

    // File, category and workload sources each become exactly one filter from their page's
    // conditions, named after sourceName.
    if (type == ViewType.FILE) {

      List list = fileFilterPage.getConditions();
      List result = new ArrayList();
      // A failed filter creation is reported to the user, and the result list is left empty.
      try {
        result.add(WCCFilterManager.createFilter(this.sourceName, desc, SourceType.FILEDIR, list));
      } catch (FilterCreateFailException e) {
        reportFilterCreateFailure(e);
      }
      return result;
    } else if (type == ViewType.CATEGORY) {

      List list = categoryFilterPage.getConditions();
      List result = new ArrayList();
      try {
        result.add(WCCFilterManager.createFilter(this.sourceName, desc, SourceType.CATEGORY, list));
      } catch (FilterCreateFailException e) {
        reportFilterCreateFailure(e);
      }
      return result;
    } else if (type == ViewType.WORKLOAD) {

      List list = workloadFilterPage.getConditions();
      List result = new ArrayList();
      try {
        result.add(WCCFilterManager.createFilter(this.sourceName, desc, SourceType.WORKLOAD, list));
      } catch (FilterCreateFailException e) {
        reportFilterCreateFailure(e);
      }
      return result;
    }

    // Cache, catalog and QMF types share this path; any other type, including null, keeps this
    // empty list and builds a view with no conditions.
    List cons = new ArrayList();
    {
      if (type == ViewType.CACHE) {
        cons = cacheFilterPage.getConditions();
      } else if (type == ViewType.CATALOG) {
        cons = cataFilterPage.getConditions();
      } else if (type == ViewType.QMF) {
        cons = qmfFilterPage.getConditions();
      } else if (type == ViewType.QMFHPO) {
        cons = qmfhpoFilterPage.getConditions();
      }
      for (int i = 0; i < cons.size(); i++) {
        Condition condition = (Condition) cons.get(i);
        DateTimeUtil.convert(condition, this.type);
      }
      // The conditions go through a temporary View named after the source; every filter in the
      // resulting list then gets the source description.
      View view =
          new View(type, (Condition[]) cons.toArray(new Condition[cons.size()]), new SortColumn[0],
              new String[0]);
      view.name = this.sourceName;
      List list = CatalogUtil.createWCCFilter(view.makeFilters());
      for (int i = 0; i < list.size(); i++) {
        Filter filter = (Filter) list.get(i);
        filter.setDescription(desc);
      }
      return list;
    }
  }

  /**
   * Refreshes the filter pages with the conditions of the selected source or the initial
   * conditions of the current source type.
   */
  public void refresh() {
    // /get the filter list from filter pages.
    Condition[] cs = (Condition[]) null;
    // An existing source shows its stored conditions read-only; a new source starts from defaults
    // and stays editable.
    if (existing) {
      cs = this.getConditions();
    } else {
      if ((ViewType.CACHE == this.type) || (ViewType.CATALOG == this.type)
          || (ViewType.QMF == this.type) || (ViewType.QMFHPO == this.type)) {
        cs = this.type.getInitCondtions();
      } else if ((ViewType.CATEGORY == this.type) || (ViewType.FILE == this.type)) {
        // Category and file sources default to one QUALIFIER = SQLID condition; in tutorial mode
        // that one slot stays null.
        cs = new Condition[1];
        if (!subsystem.isTutorial()) {
          String sqlid = subsystem.getSQLID();
          cs[0] = new Condition("QUALIFIER", "=", sqlid);
        }
      } else {
        // Workload and any other type start with no conditions.
        cs = new Condition[0];
      }
    }

    // / assign the conditions to each page.
    if (ViewType.CACHE == this.type) {
      cacheFilterPage.update(cs);
      cacheFilterPage.setEditable(!existing);
    } else if (ViewType.CATALOG == this.type) {
      // The catalog type feeds the same conditions to all five catalog pages.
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
    } else if (ViewType.QMF == this.type) {
      qmfFilterPage.update(cs);
      qmfFilterPage.setEditable(!existing);
    } else if (ViewType.QMFHPO == this.type) {
      qmfhpoFilterPage.update(cs);
      qmfhpoFilterPage.setEditable(!existing);
    } else if (ViewType.FILE == this.type) {
      fileFilterPage.update(cs);
      fileFilterPage.setEditable(!existing);
    } else if (ViewType.CATEGORY == this.type) {
      this.categoryFilterPage.update(cs);
      categoryFilterPage.setEditable(!existing);
    } else if (ViewType.WORKLOAD == this.type) {
      this.workloadFilterPage.update(cs);
      workloadFilterPage.setEditable(!existing);
    }
  }

  /**
   * Refreshes the filter pages only when the source selection has changed.
   */
  public void refreshFilterContents() {
    // This flow shows no filter page, so nothing is refreshed.
    if (this.wizardType == CACHE_IMME_ALL) {
      return;
    }
    // Skips the refresh when type, existing and source name all match the last refresh, so
    // conditions on a filter page are not replaced on revisits; type is compared by reference.
    if ((this.type_last == type) && (this.existing_last == existing)
        && (this.sourceName_last.equals(sourceName))) {
      return;
    }

    // The snapshot is taken before refresh, so a repeated call with the same selection returns
    // early.
    this.type_last = this.type;
    this.existing_last = this.existing;
    this.sourceName_last = this.sourceName;
    refresh();
  }


  /**
   * Gets a union of the filter conditions of the selected sources, one per left-hand side
   */
  private Condition[] getConditions() {
    // Looks up the sources matching the source page's selected name in the sources map.
    List result = CatalogUtil.getSources(sources, sourcePage.getSourceName());
    List list = new ArrayList();

    List names = new ArrayList();
    // The first condition for each left-hand side wins, in source order: source A with X=1 and
    // source B with X=2 and Y=3 give [X=1, Y=3].
    for (int i = 0; i < result.size(); i++) {

      List conds = ((Source) result.get(i)).getFilter().getConditions();

      for (int j = 0; j < conds.size(); j++) {
        Condition cond = (Condition) conds.get(j);

        if (!names.contains(cond.getLhs())) {
          list.add(cond);
          names.add(cond.getLhs());
        }
      }
    }
    Condition[] conditions = (Condition[]) list.toArray(new Condition[list.size()]);
    return conditions;
  }

  public IWizardPage getNextPage(IWizardPage page) {
    // A page not in visiblePages gives index 0 and so the first visible page; the last visible
    // page gives null.
    int index = visiblePages.indexOf(page) + 1;
    if (index < visiblePages.size())
      return (IWizardPage) visiblePages.get(index);
    return null;
  }

  /**
   * Returns <code>true</code> if this wizard could be finished without further user interaction.
   * 
   * @return <code>true</code> if this wizard could be finished without further user interaction
   */
  @Override
  public boolean canFinish() {
    // Finish is enabled only on the last visible page, and only once that page reports itself
    // complete.
    IWizardPage page = this.getContainer().getCurrentPage();
    if (page == visiblePages.get(visiblePages.size() - 1)) {
      if (page.isPageComplete()) {
        return true;
      }
    }
    return false;
  }
}
