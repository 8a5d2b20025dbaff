/*
 * Builds and refreshes a workflow view that shows a what-if index analysis stored on the current
 * version's SQL and lets the user start a new run. createControl lays out a header, a toolbar of
 * navigation buttons and a result area holding a no-recommendation message, an improvement panel,
 * a run button and a result tab. initialize then builds the connection wrapper and sets the
 * zOS/LUW flags that update and setCustomTableList branch on. update refreshes the shared Context,
 * reads the what-if and explain info, publishes a Properties bundle under the session attribute
 * WHATIF_PROPS, and redirects to other navigation items when required info is missing. The run
 * button puts plan-used custom indexes and disabled existing indexes into the session before
 * navigating.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.tap.core.model.ITAPInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper;
import com.ibm.datatools.dsoe.ui.detail.model.zos.IAUIModel;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeTestCandidateIndexesPanel;
import com.ibm.datatools.dsoe.ui.wf.review.wia.ImprovementPanel;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.whatif.WhatIfAnalysisInfo;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewTestCandidateIndexesView extends AbstractTuningFunctionView
{
  public static String className = ReviewTestCandidateIndexesView.class.getName();
  private FormToolkit toolkit;
  /**
   * Created from the runtime context in createControl and set back to null by destroy; update
   * checks it for null before calling init on it.
   */
  private IContext context = null;
  /**
   * Holds the existing-table list and the context under the keys existTableList and context;
   * update reads it from the session, may rebuild it, writes it back and passes it to the result
   * tab.
   */
  private Properties whatIfProps;
  private ConnectionWrapper connWrapper;

  private Label viewDescLabel;

  /**
   * Assigned only in update; every info lookup below reads this version's SQL, so before the first
   * update they all return null or false.
   */
  private IVersion version;

  private ToolBar toolbar;
  private ToolItem openAPGToolbar;
  private ToolItem openSummaryReportToolbar;
  private ToolItem compareAPGToolbar;

  private Button whatIfButton;
  private Text messageForNonRec;

  /**
   * Set by setDBType; both stay false when neither platform matches, and then update finds no
   * explain info while setCustomTableList falls back to the LUW model.
   */
  private boolean isZOS = false;
  private boolean isLUW = false;

  private ReviewTestCandidateIndexesResultTab resultTab;
  private ImprovementPanel improvementPanel;

  Hashtable<Timestamp, String[]> resultTS = new Hashtable<Timestamp, String[]>();
  boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();

  /**
   * Builds a FillLayout view holding a form whose body holds a one-column grid panel, and fills
   * that panel with header, toolbar, separator and result area in that order.
   */
  public Control createControl(Composite parent, int style)
  {
    Composite view = new Composite(parent, SWT.FLAT);
    view.setBackground(ColorConstants.listBackground);
    FillLayout fillLayout = new FillLayout();
    fillLayout.marginWidth = 10;
    fillLayout.marginHeight = 5;

    view.setLayout(fillLayout);
    toolkit = new FormToolkit(view.getDisplay());
    Form form = toolkit.createForm(view);
    form.getBody().setLayout(new FillLayout());
    Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
    panel.setBackground(ColorConstants.listBackground);
    GridLayout layout = new GridLayout();
    layout.marginWidth = 0;
    layout.numColumns = 1;
    layout.verticalSpacing = 10;
    panel.setLayout(layout);

    // Created before the result area, because checkLicense and the result tab read it while that
    // area is built.
    context = new Context(getRuntimeContext());
    createHeader(panel);

    createToolbar(panel);

    Label separator = new Label(panel, SWT.HORIZONTAL | SWT.SEPARATOR);
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.grabExcessHorizontalSpace = true;
    separator.setLayoutData(gd);
    createResultArea(panel);

    // Only DB2ZOS gets the zOS help ID; every other type, including the tutorial types, gets the
    // LUW one.
    DatabaseType dbType = getRuntimeContext().getProjectModel().getDBType();
    if (dbType.equals(DatabaseType.DB2ZOS))
    {
      setContextHelpId("com.ibm.datatools.dsoe.ui.rev_test_indxs");
      PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.rev_test_indxs");
    }
    else
    {
      setContextHelpId("com.ibm.datatools.dsoe.ui.rev_test_indxs_db2luw");
      PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.rev_test_indxs_db2luw");
    }

    FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", view);

    return view;
  }

  private void createHeader(Composite panel)
  {
    String pageDesc = OSCUIMessages.REVIEW_TAB_TEST_CANDIDATE_INDEX_HEADER_TEXT;

    viewDescLabel = toolkit.createLabel(panel, pageDesc, SWT.WRAP);
    GridData gd = new GridData();
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalAlignment = GridData.FILL;
    viewDescLabel.setLayoutData(gd);
  }

  /**
   * Each push item only asks the service to select a fixed navigation item ID; update later
   * enables or disables openAPGToolbar from hasAPGInfo, while the other two stay enabled.
   */
  private void createToolbar(Composite panel)
  {
    toolbar = new ToolBar(panel, SWT.FLAT | SWT.LEFT);
    toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
    toolbar.setBackground(ColorConstants.listBackground);
    GridData gd = new GridData();
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalAlignment = SWT.FILL;
    toolbar.setLayoutData(gd);

    openAPGToolbar = new ToolItem(toolbar, SWT.PUSH);
    openAPGToolbar.setImage(ImageEntry.createImage("openAPG.GIF"));
    openAPGToolbar.setToolTipText(OSCUIMessages.REVIEW_TAB_TEST_CANDIDATE_INDEX_OPEN_APG);
    openAPGToolbar.setEnabled(true);
    openAPGToolbar.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM03");
      }
    });

    openSummaryReportToolbar = new ToolItem(toolbar, SWT.PUSH);
    openSummaryReportToolbar.setImage(ImageEntry.createImage("openSummaryReport.GIF"));
    openSummaryReportToolbar.setToolTipText(OSCUIMessages.REVIEW_TAB_TEST_CANDIDATE_INDEX_OPEN_REPORT);
    openSummaryReportToolbar.setEnabled(true);
    openSummaryReportToolbar.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM04");
      }
    });

    new ToolItem(toolbar, SWT.SEPARATOR);

    compareAPGToolbar = new ToolItem(toolbar, SWT.PUSH);
    compareAPGToolbar.setImage(ImageEntry.createImage("compareAPG.gif"));
    compareAPGToolbar.setToolTipText(OSCUIMessages.REVIEW_TAB_TEST_CANDIDATE_INDEX_OPEN_COMPARE);
    compareAPGToolbar.setEnabled(true);
    compareAPGToolbar.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        context.getService().selectMenuItem("TAB06.compareCategory.menuItem");
      }
    });
  }

  /**
   * In high-contrast mode the content goes into a ScrolledComposite so it can scroll; otherwise it
   * sits directly in the panel and sc stays null.
   */
  private void createResultArea(Composite panel)
  {
    ScrolledComposite sc = null;
    Composite top = null;
    if (Display.getCurrent().getHighContrast())
    {
      sc = new ScrolledComposite(panel, SWT.H_SCROLL | SWT.V_SCROLL);
      sc.setLayoutData(GUIUtil.createGrabBoth());
      sc.setLayout(new GridLayout());
      top = new Composite(sc, SWT.NONE);
      sc.setContent(top);
    }
    else
      top = new Composite(panel, SWT.NONE);

    top.setBackground(panel.getBackground());
    top.setLayout(new GridLayout());
    top.setLayoutData(GUIUtil.createGrabBoth());

    createResultHeader(top);

    whatIfButton = new Button(top, SWT.PUSH);
    whatIfButton.setText(OSCUIMessages.QIA_TAB_BUTTON_RUN_TESTCANDIDATE);
    whatIfButton.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_RUN_TESTCANDIDATE_TOOLTIP);
    // Enabled once from checkLicense at creation; nothing in this class changes it afterwards.
    whatIfButton.setEnabled(checkLicense());
    whatIfButton.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(final SelectionEvent event)
      {
        runWhatIf();
      }
    });

    // The what-if info may be null here because version is assigned only in update; update later
    // refreshes the tab through updateResultTabs.
    resultTab = new ReviewTestCandidateIndexesResultTab(context, toolkit, getWhatIfInfoFromVersion());
    resultTab.createPartControl(top);

    // Sizes top to its preferred size so the scroll minimum below is taken from the same
    // measurement.
    top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    top.layout();

    if (sc != null)
    {
      sc.setMinSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
      sc.setExpandVertical(true);
      sc.setExpandHorizontal(true);
    }
    FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", top);
  }

  /**
   * The message starts hidden; updateTopAndOptionArea shows it only when the analysis holds no
   * recommendation.
   */
  private void createResultHeader(Composite section)
  {
    messageForNonRec = new Text(section, SWT.LEFT | SWT.WRAP);
    messageForNonRec.setText(OSCUIMessages.QIA_TAB_NO_INPROVEMENT);
    messageForNonRec.setEditable(false);
    messageForNonRec.setForeground(ColorConstants.blue);
    messageForNonRec.setVisible(false);
    improvementPanel = new ImprovementPanel(true, section);
  }

  /**
   * update all the result tabs
   */
  private void updateResultTabs()
  {
    resultTab.update(context, getWhatIfInfoFromVersion(), whatIfProps);
  }

  /**
   * Main Information Panel
   */
  private void updateTopAndOptionArea()
  {
    // With no what-if info nothing is touched, so the message and panel keep whatever they showed
    // last.
    WhatIfAnalysisInfo whatIfInfo = getWhatIfInfoFromVersion();
    if (whatIfInfo != null)
    {
      if (!whatIfInfo.isContainRecommendation())
      {
        messageForNonRec.setVisible(true);
      }
      else
      {
        messageForNonRec.setVisible(false);
      }
      improvementPanel.updateData(whatIfInfo);
    }
  }

  /**
   * setCustomIndex list for customer index option
   * 
   * @return number of custom tables
   * */
  private int setCustomTableList()
  {
    // Both lists start empty, so when there is no what-if info an empty custom list is stored and
    // 0 is returned.
    List<UITable> existTableList = new ArrayList<UITable>();
    List<UITable> customTableList = new ArrayList<UITable>();
    // UI Table List
    WhatIfAnalysisInfo whatIfInfo = this.getWhatIfInfoFromVersion();

    if (whatIfInfo != null)
    {
      if (isZOS)
      {
        // The custom list is built with false and the still-empty existing list; the zOS and LUW
        // models are picked by isZOS alone.
        customTableList = IAUIModel.getTableModel(whatIfInfo.getTables(), false, existTableList);
        existTableList = IAUIModel.getTableModel(whatIfInfo.getTables(), true, existTableList);
      }
      else
      {
        customTableList = com.ibm.datatools.dsoe.ui.detail.model.luw.IAUIModel.getTableModel(whatIfInfo.getTables(), false, existTableList);
        existTableList = com.ibm.datatools.dsoe.ui.detail.model.luw.IAUIModel.getTableModel(whatIfInfo.getTables(), true, existTableList);
      }

      // keep only indexes used in the plan, and drop tables left without any
      for (int i = 0; i < customTableList.size(); i++)
      {
        UITable table = customTableList.get(i);
        for (int j = 0; j < table.getIndexes().size(); j++)
        {
          UIIndex index = (UIIndex) table.getIndexes().get(j);
          if (!index.isUsedInPlan())
          {
            // j-- cancels the coming increment so the index that shifted into slot j is checked
            // too; removing slot 1 of [a, b, c] moves c into slot 1, which is tested next.
            table.getIndexes().remove(j--);
          }
        }
        if (table.getIndexes().size() == 0)
        {
          // Same step for tables: a table whose indexes were all removed is dropped, and i-- keeps
          // the next table from being skipped.
          customTableList.remove(i--);
        }
      }
    }
    // put custom table list into context
    InvokeTestCandidateIndexesPanel.putCustomIndexes(this.context, customTableList);
    System.out.println(this.context.getVSQL().getText());

    return customTableList.size();// report custom indexes

  }

  /**
   * Navigates to the same item in every case; the invoker and disabled-index session attributes
   * are written only when at least one plan-used custom index is left.
   */
  private void runWhatIf()
  {

    int numCustom = setCustomTableList();
    if (numCustom > 0)
    {
      context.getWorkflowContext().getSession().setAttribute("WHATIF_INVOKER", COMPONENT.IA);
      HashSet<String> disabledExistIndexList = new HashSet<String>();
      // Safe to dereference here because a count above 0 is only possible when setCustomTableList
      // found what-if info.
      for (WIAExistingIndex eix : getWhatIfInfoFromVersion().getExistingIndexes())
      {
        if (eix.isDisabled())
        {
          // Each disabled index is keyed as creator.name, so creator A and name IX1 give A.IX1;
          // the HashSet drops a repeated key.
          String name = eix.getCreator() + "." + eix.getName();
          disabledExistIndexList.add(name);
        }
      }
      context.getWorkflowContext().getSession().setAttribute("WHATIF_DISABLED_INDEXES", disabledExistIndexList);
    }
    context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM07");
  }

  private void setDBType()
  {
    DatabaseType dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
    // zOS is tested first, so it wins when both tests could match, and the tutorial project types
    // count as their platforms. If neither branch matches, both flags keep their earlier values.
    if (dbType == DatabaseType.DB2ZOS || context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS))
    {
      this.isZOS = true;

      this.isLUW = false;
    }
    else if (dbType == DatabaseType.DB2LUW || context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
    {
      this.isLUW = true;
      this.isZOS = false;
    }

  }

  public void destroy()
  {
    // With context null, a later update skips the init and version-name steps.
    context = null;
    toolkit.dispose();
  }

  /**
   * The parameter shadows the field: isDemo comes from the workflow context, while the connection
   * info and project model come from this.context, which exists only after createControl has run.
   */
  public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext context)
  {
    if (context.isDemo() == false)
    {
      connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
    }
    else
    {
      connWrapper = new ConnectionWrapper(this.context.getProjectModel());
    }
    this.context.setConnectionWrapper(connWrapper);
    // The platform flags are set once here and used by each later update and by
    // setCustomTableList.
    setDBType();
  }

  /**
   * Syncs the context, then either redirects when there is no what-if info or no explain info, or
   * rebuilds WHATIF_PROPS and refreshes the result tab and top area.
   */
  public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext context)
  {
    if (this.context != null)
    {
      this.context.init(context);
    }
    // Keeps the stored version name in step with a version that has been renamed.
    if (this.context != null && this.context.getVersion() != null && !this.context.getVersionName().equals(this.context.getVersion().getName()))
    {
      String newName = this.context.getVersion().getName();
      this.context.setVersionName(newName);
    }

    String advancedMenuID = "TAB05.SUBMENU01";
    // Expands the submenu with this ID each time the view updates, before any early return.
    Submenu advanced = (Submenu) context.getNavigationModel().findItemById(advancedMenuID);
    advanced.setExpanded(true);

    this.version = context.getVersion();
    if (this.version == null)
    {
      return;
    }
    // Without what-if info the view redirects: to one item when VPH info exists, otherwise to one
    // item and then to the same run item runWhatIf selects.
    WhatIfAnalysisInfo whatIfInfo = getWhatIfInfoFromVersion();
    if (whatIfInfo == null)
    {
      if (hasVPHInfo())
      {
        context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM10");
      }
      else
      {
        context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01", true);
        context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM07");
      }
      return;
    }

    if (hasAPGInfo() == false)
    {
      openAPGToolbar.setEnabled(false);
    }
    else
    {
      openAPGToolbar.setEnabled(true);
    }

    // The session value is read first but is replaced by a fresh Properties whenever explain info
    // is found.
    this.whatIfProps = (Properties) this.context.getSession().getAttribute("WHATIF_PROPS");
    Object explainInfo = null;
    List<UITable> tempTableList = null;
    List<UITable> selectExistingTableList = null;

    // The explain info class depends on the platform flags; with both flags false it stays null
    // and the else branch below redirects.
    if (isZOS)
      explainInfo = (ExplainInfo) this.context.getVSQL().getInfo(ExplainInfo.class.getName());
    if (isLUW)
    {
      explainInfo = (com.ibm.datatools.dsoe.explain.luw.ExplainInfo) this.context.getVSQL().getInfo(com.ibm.datatools.dsoe.explain.luw.ExplainInfo.class.getName());
    }

    if (explainInfo != null)
    {
      whatIfProps = new Properties();
      if (isZOS)
      {
        tempTableList = IAHelper.getExistTableModel((ExplainInfo) explainInfo);
        // The existing-table list is built from the what-if tables with the explain-derived table
        // list passed as its base.
        selectExistingTableList = IAUIModel.getTableModel(whatIfInfo.getTables(), true, tempTableList);
      }
      else
      {
        tempTableList = com.ibm.datatools.dsoe.ui.detail.helper.luw.IAHelper.getExistTableModel((com.ibm.datatools.dsoe.explain.luw.ExplainInfo) explainInfo);
        selectExistingTableList = com.ibm.datatools.dsoe.ui.detail.model.luw.IAUIModel.getTableModel(whatIfInfo.getTables(), true, tempTableList);
      }

      List<UITable> existTableList = selectExistingTableList;
      whatIfProps.put("existTableList", existTableList);
      whatIfProps.put("context", this.context);

      // Written back to the session before the refresh, so the tab and any later update read the
      // same bundle.
      this.context.getSession().setAttribute("WHATIF_PROPS", whatIfProps);

      updateResultTabs();
      updateTopAndOptionArea();
    }
    else
    {
      context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01", true);
      context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM07");
    }
  }

  /**
   * Returns null when there is no version, when it has no SQL, or when the SQL holds no info under
   * the WhatIfAnalysisInfo class name.
   */
  private WhatIfAnalysisInfo getWhatIfInfoFromVersion()
  {
    if (version != null)
    {
      if (version.getSQL() != null)
      {
        return (WhatIfAnalysisInfo) version.getSQL().getInfo(WhatIfAnalysisInfo.class.getName());
      }
    }
    return null;
  }

  private boolean hasVPHInfo()
  {

    if (version != null && version.getSQL() != null)
    {
      if (version.getSQL().getInfo(VPHInfo.class.getName()) != null)
        return true;
    }
    return false;
  }

  /**
   * True when either an AccessPlanGraphInfo or an ITAPInfo is stored on the version's SQL.
   */
  private boolean hasAPGInfo()
  {

    if (version != null && version.getSQL() != null)
    {
      if (version.getSQL().getInfo(AccessPlanGraphInfo.class.getName()) != null || version.getSQL().getInfo(ITAPInfo.class.getName()) != null)
        return true;
    }
    return false;
  }

  /**
   * Demo contexts always count as licensed; otherwise the result stays false unless the config
   * cache manager and its status exist, and then it comes from comparing the license string with
   * product type names.
   */
  private boolean checkLicense()
  {
    boolean license = false;

    if (!context.isDemo())
    {
      DBConfigCacheManager dccm = this.context.getDBConfigCacheManager();
      if (dccm != null && dccm.getDbstatus() != null)
        license = DSOEConstants.isOQTProduct && dccm.getDbstatus().getDB_LICENSE().equals(ProductType.QWT.name()) || dccm.getDbstatus().getDB_LICENSE().equals(ProductType.QT.name()) || dccm.getDbstatus().getDB_LICENSE().equals(ProductType.TRIAL.name());

    }
    else
      license = true;
    return license;
  }

}
