/*
 * Builds an Eclipse view that compares the access plans of two versions of one SQL statement for
 * either DB2 LUW or DB2 z/OS, taking both versions from session attributes. createControl must run
 * first: it makes the toolkit, body and sash. initialize then reloads the versions, runs the plan
 * analyzer for the database type into an AccessPathResult, and builds the sections into the sash.
 * Those are join sequence graphs, join differences and table access differences, plus explain
 * table records on z/OS. A progress dialog's runnable fills them through syncExec on the UI
 * thread. On z/OS, choosing a query-block tab syncs the other tabs and reloads both difference
 * trees for that block; on LUW, selecting a row highlights graph nodes.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.compare.CompareAPGEventHandler;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;
import com.ibm.datatools.dsoe.vph.zos.JoinSequenceGraphGenerationHelper;
import com.ibm.datatools.dsoe.wapc.common.api.Join;
import com.ibm.datatools.dsoe.wapc.common.api.JoinRecord;
import com.ibm.datatools.dsoe.wapc.common.api.MatchedJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.util.JoinDescHelper;
import com.ibm.datatools.dsoe.wapc.luw.result.AccessPlanComparisonLUWImpl;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.AccessPathResult;
import com.ibm.datatools.dsoe.wapc.ui.result.model.ExplainTableRecord;
import com.ibm.datatools.dsoe.wapc.ui.result.model.IAnnotation;
import com.ibm.datatools.dsoe.wapc.ui.result.model.JoinChange;
import com.ibm.datatools.dsoe.wapc.ui.result.model.JoinChangeEntry;
import com.ibm.datatools.dsoe.wapc.ui.result.model.JoinSequence;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementQueryBlock;
import com.ibm.datatools.dsoe.wapc.ui.result.model.TableAccessChange;
import com.ibm.datatools.dsoe.wapc.ui.result.model.TableAccessChangeRecord;
import com.ibm.datatools.dsoe.wapc.ui.util.LayoutConstant;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.wapc.zos.analyze.plan.SQLStatementPlanAnalyzerImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class SingleQueryAccessPathViewPart
  implements IFunctionViewAdapter, SelectionListener
{
  private static final String JOIN_DIAGRAM_ID = "access_plan_comp_result_joins";
  private static final String JOIN_HELP_ID = "access_plan_comp_result_join_differences";
  private static final String TABLEACCESS_HELP_ID = "access_plan_comp_result_other_differences";
  private static final String PLANTB_HELP_ID = "wapc_db2_zos_rsltapcomprec";
  /**
   * Set in initialize; supplies the session, the database type and, on z/OS, the connection that
   * join sequence graph generation uses.
   */
  private IContext context;
  /**
   * The two compared versions, read from the session. Left is always shown as source or old and
   * right as target or new, in headers, graphs and explain record types.
   */
  private IVersion leftVersion;
  private IVersion rightVersion;
  private DatabaseType dbType;
  /**
   * Explain info taken from each version's SQL in generateAccessPathResult. It holds the LUW or
   * z/OS ExplainInfo class depending on dbType, and is cast back to that class for analysis.
   */
  SQLInfo leftExplainInfo;
  SQLInfo rightExplainInfo;
  /**
   * Both analyzers are built with every instance, but generateAccessPathResult uses only the one
   * matching dbType.
   */
  SQLStatementPlanAnalyzerImpl zosSqlAnalyzer = 
    new SQLStatementPlanAnalyzerImpl();
  
  com.ibm.datatools.dsoe.wapc.luw.analyze.plan.SQLStatementPlanAnalyzerImpl luwSqlAnalyzer = 
    new com.ibm.datatools.dsoe.wapc.luw.analyze.plan.SQLStatementPlanAnalyzerImpl();
  
  protected FormToolkit toolkit;
  protected Composite body;
  private static final int JOIN_SEQUENCE_GRAPH_PANEL_MIN_HEIGHT = 300;
  protected static final int TEXT_MARGIN = 3;
  /**
   * z/OS graph panels, created only by creatJoinSequence4ZOS. On LUW they stay null, so only z/OS
   * paths may touch them.
   */
  private JoinSequenceGraphPanel oldJoinSequenceGraphPanel;
  private JoinSequenceGraphPanel newJoinSequenceGraphPanel;
  /**
   * LUW graph panels from the vph join sequence UI, created only by creatJoinSequence4LUW.
   * highlightTable and highlightJoin call them directly, so they must exist when those run.
   */
  private com.ibm.datatools.dsoe.vph.joinsequence.ui.JoinSequenceGraphPanel oldJoinSequenceGraphPanel4LUW;
  private com.ibm.datatools.dsoe.vph.joinsequence.ui.JoinSequenceGraphPanel newJoinSequenceGraphPanel4LUW;
  /**
   * Per-query-block join sequence table, created only on z/OS inside the stacked composite.
   */
  private Table joinSequenceTable;
  private TableViewer joinSequenceTableViewer;
  private Tree tableAccessChangeTree;
  private TreeViewer tableAccessChangeTreeViewer;
  private Composite joinSequenceParentComposite;
  private Composite joinSequenceGraphPanelComposite;
  private Composite joinSequenceTableComposite;
  private SashForm sashForm;
  /**
   * Built once by generateAccessPathResult. Read by the refresh runnable for the initial fill and
   * by widgetSelected whenever the query block changes.
   */
  protected AccessPathResult result;
  /**
   * Raw LUW comparison kept so the refresh runnable can pass its source and target join sequences
   * to the LUW graph panels. It stays null on z/OS.
   */
  private AccessPlanComparisonLUWImpl apc;
  private TreeViewer joinChangeTreeViewer;
  private Tree joinChangeTree;
  /**
   * Column header texts for the two versions. They start as generic left or right messages and are
   * replaced with full version names in initialize before any widget reads them.
   */
  protected String sourceAccessPathName = Messages.ACCESS_PLAN_RESULT_LEFT_RESULT;
  protected String targetAccessPathName = Messages.ACCESS_PLAN_RESULT_RIGHT_RESULT;
  
  protected String sourceAccessPathTooltip = Messages.ACCESS_PLAN_RESULT_LEFT_RESULT;
  protected String targetAccessPathTooltip = Messages.ACCESS_PLAN_RESULT_RIGHT_RESULT;
  
  /**
   * Texts for the first column of each explain record row, chosen by the record's OLD or NEW type.
   */
  protected String sourceExplainTableRecordChange = Messages.ACCESS_PLAN_RESULT_SHORT_LEFT_RESULT;
  protected String targetExplainTableRecordChange = Messages.ACCESS_PLAN_RESULT_SHORT_RIGHT_RESULT;
  protected String parentNameLabel = Messages.VIEW_COMMON_LABEL_WLNAME;
  /**
   * Exists only on z/OS. On LUW it stays null, which is why widgetSelected checks it before use.
   */
  private CTabFolder explainTableRecordChangeTabFolder;
  private Section tableAccessChangeSection;
  private Section explainTableSection;
  private Section joinChangeSection;
  
  /**
   * Creates the view's skeleton: a root with fill layout, a grid body and the sash that
   * createUIAccordingToDBType later fills with sections. The sash's children follow creation
   * order, and the setWeights arrays rely on that order.
   */
  public Control createControl(Composite parent, int style, DatabaseType dbType)
  {
    toolkit = new FormToolkit(Display.getCurrent());
    Composite root = toolkit.createComposite(parent);
    root.setLayout(new FillLayout());
    

    this.body = toolkit.createComposite(root);
    this.body.setLayout(new GridLayout());
    

    this.sashForm = new SashForm(this.body, 512);
    this.sashForm.setLayoutData(GUIUtil.createGrabBoth());
    // Re-applies the dialog font to the parent when that font preference changes.
    FontPropertyChangeListener.regist(
      "org.eclipse.jface.dialogfont", parent);
    return root;
  }
  
  /**
   * Stores the context and resolves both versions. Labels are set before the UI is built, then
   * analysis runs, then the panels are filled. Each step needs the one before it: headers read the
   * label fields at creation, and the refresh runnable reads result and apc.
   */
  public void initialize(IContext context)
  {
    this.context = context;
    this.dbType = context.getDatabaseType();
    
    this.leftVersion = 
      ((IVersion)context.getSession().getAttribute("COMPARE_APG_LEFT_VERSION"));
    this.rightVersion = ((IVersion)context.getSession().
      getAttribute("COMPARE_APG_RIGHT_VERSION"));
    // A saved version is reloaded when its info isn't loaded or it isn't active. For example,
    // saved, loaded and inactive gives a reload, while unsaved never reloads whatever the other
    // flags are.
    if ((this.leftVersion.isSaved()) && 
      ((!this.leftVersion.isInfoLoaded()) || 
      (!this.leftVersion.isActive()))) {
      this.leftVersion.reload();
    }
    if ((this.rightVersion.isSaved()) && 
      ((!this.rightVersion.isInfoLoaded()) || 
      (!this.rightVersion.isActive()))) {
      this.rightVersion.reload();
    }
    // The same full name serves as column header, tooltip and explain record type label for each
    // side.
    String leftVersionFullName = 
      CompareAPGEventHandler.getFullName(this.leftVersion);
    String rightVersionFullName = 
      CompareAPGEventHandler.getFullName(this.rightVersion);
    
    this.sourceAccessPathName = leftVersionFullName;
    this.targetAccessPathName = rightVersionFullName;
    
    this.sourceAccessPathTooltip = leftVersionFullName;
    this.targetAccessPathTooltip = rightVersionFullName;
    
    this.sourceExplainTableRecordChange = leftVersionFullName;
    this.targetExplainTableRecordChange = rightVersionFullName;
    
    // Widgets are created first and analysis runs synchronously on the UI thread here. Only the
    // filling of widgets goes through the progress dialog.
    createUIAccordingToDBType();
    generateAccessPathResult();
    try
    {
      IRunnableContext runnableContext = new ProgressMonitorDialog(
        GUIUtil.getShell());
      

      // Runs forked and cancelable. A failure of the run is reported in an error dialog and
      // cancellation is ignored, so the panels may stay partly filled.
      runnableContext.run(true, true, new RefreshResultPanelProgress());
    }
    catch (InvocationTargetException e)
    {
      // Only the text of the wrapped exception is shown, not the wrapper from the runnable
      // context.
      MessageDialog.openError(GUIUtil.getShell(), Messages.VIEW_ACCESSPATH_PROGRESS_LOADING, 
        String.valueOf(e.getTargetException()));
    }
    catch (InterruptedException e) {}
  }
  
  /**
   * Picks the ExplainInfo class for dbType and fetches that info from each version's SQL by class
   * name. It then runs the matching analyzer and converts the output into an AccessPathResult.
   * Only the LUW path keeps the raw comparison in apc, because the LUW graphs are fed from it
   * later; the z/OS graphs are rebuilt from SQL instead. Any type other than DB2LUW takes the z/OS
   * path.
   */
  private void generateAccessPathResult()
  {
    if (DatabaseType.DB2LUW.equals(this.dbType))
    {
      this.leftExplainInfo = this.leftVersion.getSQL().getInfo(
        com.ibm.datatools.dsoe.explain.luw.ExplainInfo.class.getName());
      this.rightExplainInfo = this.rightVersion.getSQL().getInfo(
        com.ibm.datatools.dsoe.explain.luw.ExplainInfo.class.getName());
      this.apc = 
        this.luwSqlAnalyzer.analyze(
        (com.ibm.datatools.dsoe.explain.luw.ExplainInfo)this.leftExplainInfo, 
        (com.ibm.datatools.dsoe.explain.luw.ExplainInfo)this.rightExplainInfo);
      this.result = ObjectParser.getAccessPathResult(this.apc);
    }
    else
    {
      this.leftExplainInfo = this.leftVersion.getSQL().getInfo(
        com.ibm.datatools.dsoe.explain.zos.ExplainInfo.class.getName());
      this.rightExplainInfo = this.rightVersion.getSQL().getInfo(
        com.ibm.datatools.dsoe.explain.zos.ExplainInfo.class.getName());
      this.result = ObjectParser.getAccessPathResult(
        this.zosSqlAnalyzer.analyze(
        (com.ibm.datatools.dsoe.explain.zos.ExplainInfo)this.leftExplainInfo, 
        (com.ibm.datatools.dsoe.explain.zos.ExplainInfo)this.rightExplainInfo));
    }
  }
  
  /**
   * Builds the table access differences section: a tree viewer inside a section with four columns.
   * The columns are item, source, target and attention. The content provider is chosen per
   * database type and a shared label provider renders rows. Selecting a row forwards to
   * highlightTable.
   */
  private void creatTableAccessChange(Composite parent)
  {
    this.tableAccessChangeSection = createSection(parent, 
      Messages.VIEW_ACCESSPATH_SECTION_TABLEACCESS);
    this.tableAccessChangeTreeViewer = new TreeViewer(this.tableAccessChangeSection, 
      68352);
    this.tableAccessChangeTree = this.tableAccessChangeTreeViewer.getTree();
    this.tableAccessChangeTree.setHeaderVisible(true);
    this.tableAccessChangeTree.setLinesVisible(true);
    GridData data = new GridData(
      1808);
    this.tableAccessChangeTree.setLayoutData(data);
    
    this.tableAccessChangeSection.setClient(this.tableAccessChangeTree);
    
    String[] treeHead = { 
      Messages.VIEW_ACCESSPATH_COLUMN_CITEM, 
      this.sourceAccessPathName, 
      this.targetAccessPathName, 
      
      Messages.VIEW_ACCESSPATH_COLUMN_ATTENTION };
    String[] tableTooltip = { 
      Messages.VIEW_ACCESSPATH_COLUMN_CITEM_TOOLTIP, 
      this.sourceAccessPathTooltip, 
      this.targetAccessPathTooltip, 
      Messages.VIEW_ACCESSPATH_COLUMN_ATTENTION_TOOLTIP };
    
    // Each width comes from the header text's width scaled by its ratio, so the item column gets
    // 2.5 times its header text while attention gets 1.5 times.
    double[] columnWidthRatio = { 2.5D, 2.0D, 2.0D, 1.5D };
    for (int i = 0; i < treeHead.length; i++)
    {
      String head = treeHead[i];
      TreeColumn column = new TreeColumn(this.tableAccessChangeTree, 
        2048);
      column.setText(head);
      column.setToolTipText(tableTooltip[i]);
      column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(
        head, this.tableAccessChangeTree, columnWidthRatio[i]));
    }
    this.tableAccessChangeTreeViewer.setLabelProvider(new 
      TableAccessChangeTableTreeLabelProvider());
    // LUW hides the attention column with width 0. LUW children are TableAccessChangeRecord rows,
    // for which the label provider leaves column 3 empty.
    if (DatabaseType.DB2LUW.equals(this.dbType))
    {
      this.tableAccessChangeTree.getColumn(
        this.tableAccessChangeTree.getColumnCount() - 1).setWidth(0);
      this.tableAccessChangeTreeViewer
        .setContentProvider(new TableAccessChangeTableTreeContentProvider4LUW());
    }
    else
    {
      this.tableAccessChangeTreeViewer
        .setContentProvider(new TableAccessChangeTableTreeContentProvider4ZOS());
    }
    this.toolkit.adapt(this.tableAccessChangeTree);
    this.tableAccessChangeTree.addSelectionListener(new SelectionListener()
    {
      public void widgetDefaultSelected(SelectionEvent event) {}
      
      public void widgetSelected(SelectionEvent event)
      {
        SingleQueryAccessPathViewPart.this.highlightTable();
      }
    });
    // Help context IDs are the plugin ID plus the local ID. Tree and section share one ID, so F1
    // help on either opens the same topic.
    PlatformUI.getWorkbench().getHelpSystem()
      .setHelp(this.tableAccessChangeTree, 
      "com.ibm.datatools.dsoe.wapc.ui.access_plan_comp_result_other_differences");
    
    PlatformUI.getWorkbench().getHelpSystem()
      .setHelp(this.tableAccessChangeSection, 
      "com.ibm.datatools.dsoe.wapc.ui.access_plan_comp_result_other_differences");
    
    addToolbarActions(this.tableAccessChangeSection, 
      "com.ibm.datatools.dsoe.wapc.ui.access_plan_comp_result_other_differences");
  }
  
  /**
   * Takes the first selected row. If it is a TableAccessChangeRecord, it highlights that record's
   * source node in the old LUW graph and its target node in the new one. Only the LUW content
   * provider yields such rows, so other selections do nothing. Each highlight call gets a
   * one-element list.
   */
  private void highlightTable()
  {
    if (this.tableAccessChangeTree.getSelection().length > 0)
    {
      Object obj = this.tableAccessChangeTree.getSelection()[0].getData();
      if ((obj instanceof TableAccessChangeRecord))
      {
        TableAccessChangeRecord tacr = (TableAccessChangeRecord)obj;
        ArrayList<String> srcList = new ArrayList();
        srcList.add(tacr.getSourceHighLightNodeID());
        this.oldJoinSequenceGraphPanel4LUW.highlight(srcList);
        
        ArrayList<String> targetList = new ArrayList();
        targetList.add(tacr.getTargetHighLightNodeID());
        this.newJoinSequenceGraphPanel4LUW.highlight(targetList);
      }
    }
  }
  
  /**
   * Creates the sections in a fixed order: join sequence, join changes, table access, and on z/OS
   * the explain records. The number of weights must equal the sash's child count, so z/OS passes
   * four values and LUW three.
   */
  private void createUIAccordingToDBType()
  {
    if (DatabaseType.DB2LUW.equals(this.dbType)) {
      creatJoinSequence4LUW(this.sashForm);
    } else {
      creatJoinSequence4ZOS(this.sashForm);
    }
    creatJoinChange(this.sashForm);
    
    creatTableAccessChange(this.sashForm);
    if (DatabaseType.DB2ZOS.equals(this.dbType))
    {
      creatExplainTableRecordTabFolder(this.sashForm);
      

      // Weights are relative. {5, 2, 2, 1} sums to 10, giving the graphs 50%, each difference tree
      // 20% and the explain records 10%.
      this.sashForm.setWeights(new int[] { 5, 2, 2, 1 });
    }
    else
    {
      // LUW split of 50%, 30% and 20% across graphs, join changes and table access.
      this.sashForm.setWeights(new int[] { 5, 3, 2 });
    }
    this.toolkit.adapt(this.sashForm);
  }
  
  /**
   * Builds the z/OS explain record section around an empty CTabFolder. createPackageTableGroup
   * fills it later with one tab per query block. Registering this class as selection listener
   * sends tab changes into the third branch of widgetSelected.
   */
  private void creatExplainTableRecordTabFolder(Composite parent)
  {
    this.explainTableSection = createSection(parent, 
      Messages.VIEW_ACCESSPATH_SECTION_PLAN);
    
    this.explainTableRecordChangeTabFolder = new CTabFolder(this.explainTableSection, 
      0);
    GridData packageTableTabFolderGridData = new GridData(
      1808);
    
    this.explainTableRecordChangeTabFolder.setLayoutData(packageTableTabFolderGridData);
    this.explainTableSection.setClient(this.explainTableRecordChangeTabFolder);
    this.toolkit.adapt(this.explainTableRecordChangeTabFolder);
    this.explainTableRecordChangeTabFolder.addSelectionListener(this);
    
    PlatformUI.getWorkbench().getHelpSystem()
      .setHelp(this.explainTableRecordChangeTabFolder, 
      "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcomprec");
    
    PlatformUI.getWorkbench().getHelpSystem()
      .setHelp(this.explainTableSection, 
      "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcomprec");
    
    addToolbarActions(this.explainTableSection, 
      "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcomprec");
    
    FontPropertyChangeListener.regist(
      "org.eclipse.jface.dialogfont", this.explainTableSection);
    FontPropertyChangeListener.regist(
      "org.eclipse.jface.dialogfont", this.explainTableRecordChangeTabFolder);
  }
  
  /**
   * Formats the tab title from the query block number. widgetSelected syncs folders by matching
   * tab text, so this format must equal the one the z/OS graph panels use for their own tabs.
   */
  private String getQueryBlockTabTitle(StatementQueryBlock qb)
  {
    String title = MessageFormat.format(
      com.ibm.datatools.dsoe.vph.common.ui.Messages.QUERY_BLOCK_TAB_NAME, 
      Integer.valueOf(qb.getNumber()));
    
    return title;
  }
  
  /**
   * Creates one explain record table. It has two fixed leading columns, record type and
   * annotation, followed by one column per ATTRIBUTE_NAMES_V11 entry.
   * ExplainTableRecordChangeTableLabelProvider depends on this order: attributes start at index 2.
   */
  private TableViewer createExplainTableRecordChangeTableViewer(
    Composite parent)
  {
    TableViewer explainTableRecordChangeViewer = new TableViewer(parent, 
      67968);
    Table explainTableRecordTable = explainTableRecordChangeViewer.getTable();
    explainTableRecordTable.setHeaderVisible(true);
    explainTableRecordTable.setLinesVisible(true);
    
    GridData data = new GridData(
      1808);
    explainTableRecordTable.setLayoutData(data);
    
    String[] tableHead = ExplainTableRecord.ATTRIBUTE_NAMES_V11;
    

    TableColumn oldNewColumn = new TableColumn(explainTableRecordTable, 
      0);
    String oldNewColumnHead = Messages.VIEW_ACCESSPATH_COLUMN_ETRC_TYPE_XX;
    oldNewColumn.setText(oldNewColumnHead);
    oldNewColumn.setWidth(LayoutConstant.getStringWidth(oldNewColumnHead, 
      explainTableRecordTable));
    
    TableColumn annotateColumn = new TableColumn(explainTableRecordTable, 
      0);
    String annotateHead = Messages.VIEW_ACCESSPATH_COLUMN_ATTENTION;
    annotateColumn.setText(annotateHead);
    annotateColumn.setWidth(LayoutConstant.getStringWidth(annotateHead, 
      explainTableRecordTable));
    
    for (int i = 0; i < tableHead.length; i++)
    {
      String head = tableHead[i];
      TableColumn column = new TableColumn(explainTableRecordTable, 
        0);
      column.setText(head);
      column.setToolTipText(head);
      // Attribute columns start at twice their header width. createPackageTableGroup repacks them
      // to content once rows are loaded.
      column.setWidth(LayoutConstant.getStringWidth(head, 
        explainTableRecordTable) * 2);
    }
    FontPropertyChangeListener.regist(
      "org.eclipse.jface.dialogfont", parent);
    
    return explainTableRecordChangeViewer;
  }
  
  /**
   * Rebuilds the explain folder with one tab per query block, each holding a table of that block's
   * explain records. Old tabs are disposed first, so repeated calls don't accumulate tabs. An
   * empty collection leaves the folder with no tabs.
   */
  private void createPackageTableGroup(Collection<StatementQueryBlock> queryBlocks)
  {
    CTabItem[] oldTabItems = this.explainTableRecordChangeTabFolder.getItems();
    for (int i = 0; i < oldTabItems.length; i++)
    {
      CTabItem tabItem = oldTabItems[i];
      tabItem.dispose();
    }
    for (StatementQueryBlock statementQueryBlock : queryBlocks)
    {
      String title = getQueryBlockTabTitle(statementQueryBlock);
      
      // The tab is created before its table so the table can be set as the tab's control.
      CTabItem tabItem = new CTabItem(
        this.explainTableRecordChangeTabFolder, 768);
      TableViewer tableViewer = 
        createExplainTableRecordChangeTableViewer(this.explainTableRecordChangeTabFolder);
      Table table = tableViewer.getTable();
      FontPropertyChangeListener.setDefaultFont(table);
      
      GridData data = new GridData(
        1808);
      table.setLayoutData(data);
      tableViewer.setLabelProvider(new ExplainTableRecordChangeTableLabelProvider());
      tableViewer.setContentProvider(new ArrayContentProvider());
      tabItem.setControl(table);
      tabItem.setText(title);
      // Stores the block number as a string. widgetSelected parses it back to reload the
      // difference trees when this tab is chosen.
      tabItem.setData(String.valueOf(statementQueryBlock.getNumber()));
      this.toolkit.adapt(table);
      tableViewer.setInput(statementQueryBlock.getExplainTableRecordList());
      tableViewer.refresh();
      // Packs columns after the input is set, so widths fit the actual values rather than the
      // initial header-based widths.
      for (TableColumn column : table.getColumns()) {
        column.pack();
      }
    }
    this.toolkit.adapt(this.explainTableRecordChangeTabFolder);
    // When no tab is selected yet and at least one exists, the first tab is selected so a table is
    // visible.
    if ((this.explainTableRecordChangeTabFolder.getSelection() == null) && 
      (this.explainTableRecordChangeTabFolder.getItemCount() > 0))
    {
      CTabItem activeTabItem = 
        this.explainTableRecordChangeTabFolder.getItem(0);
      this.explainTableRecordChangeTabFolder.setSelection(activeTabItem);
    }
  }
  
  /**
   * For a selected JoinRecord, collects the join sequence ID and highlight operand node ID of each
   * side's join and highlights them in the matching LUW graph. A missing source join skips the old
   * graph's highlight call. A missing target join still calls the new graph with an empty list.
   */
  private void highlightJoin()
  {
    if (this.joinChangeTree.getSelection().length > 0)
    {
      Object obj = this.joinChangeTree.getSelection()[0].getData();
      if ((obj instanceof JoinRecord))
      {
        JoinRecord jr = (JoinRecord)obj;
        ArrayList<String> srcList = new ArrayList();
        if (jr.getSourceJoin() != null)
        {
          Join join = jr.getSourceJoin();
          String sourceID = join.getJoinSequenceID();
          srcList.add(sourceID);
          srcList.add(join.getHighLightOperandNodeID());
          
          this.oldJoinSequenceGraphPanel4LUW.highlight(srcList);
        }
        ArrayList<String> targetList = new ArrayList();
        if (jr.getTargetJoin() != null)
        {
          Join join = jr.getTargetJoin();
          String targetID = join.getJoinSequenceID();
          targetList.add(targetID);
          targetList.add(join.getHighLightOperandNodeID());
        }
        this.newJoinSequenceGraphPanel4LUW.highlight(targetList);
      }
    }
  }
  
  /**
   * Builds a pop-up menu with one push item that runs highlightJoin, the same action as selecting
   * a row in the join change tree.
   */
  private void addMenu()
  {
    Menu menu = new Menu(this.joinChangeTree.getShell());
    MenuItem highlight = new MenuItem(menu, 8);
    highlight.setText(Messages.WORKLOAD_COMPARE_MENU_HIGHLIGHT);
    
    highlight.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        SingleQueryAccessPathViewPart.this.highlightJoin();
      }
    });
  }
  
  /**
   * Builds the join differences section as a five-column tree. The columns are item, key
   * difference, source, target and attention. The tree is custom-painted through the listener
   * below. It picks the LUW or z/OS content provider, and row selection highlights the join in the
   * LUW graphs.
   */
  private void creatJoinChange(Composite parent)
  {
    this.joinChangeSection = createSection(parent, Messages.VIEW_ACCESSPATH_SECTION_JOIN);
    this.joinChangeTreeViewer = new TreeViewer(this.joinChangeSection, 68352);
    this.joinChangeTree = this.joinChangeTreeViewer.getTree();
    this.joinChangeTree.setHeaderVisible(true);
    this.joinChangeTree.setLinesVisible(true);
    GridData data = new GridData(1808);
    this.joinChangeTree.setLayoutData(data);
    
    this.joinChangeSection.setClient(this.joinChangeTree);
    
    String[] tableHead = {
      Messages.VIEW_ACCESSPATH_COLUMN_CITEM, 
      Messages.VIEW_ACCESSPATH_COLUMN_KEYDIFF, 
      this.sourceAccessPathName, 
      this.targetAccessPathName, 
      
      Messages.VIEW_ACCESSPATH_COLUMN_ATTENTION };
    String[] tableTooltip = {Messages.VIEW_ACCESSPATH_COLUMN_CITEM_TOOLTIP, 
      Messages.VIEW_ACCESSPATH_COLUMN_KEYDIFF, 
      this.sourceAccessPathTooltip, 
      this.targetAccessPathTooltip, 
      Messages.VIEW_ACCESSPATH_COLUMN_ATTENTION_TOOLTIP };
    
    // Per-column multipliers of the header text width, in the same order as tableHead.
    double[] columnWidthRatio = { 2.0D, 2.5D, 2.5D, 2.0D, 1.0D };
    for (int i = 0; i < tableHead.length; i++)
    {
      String head = tableHead[i];
      TreeColumn column = new TreeColumn(this.joinChangeTree, 0);
      column.setText(head);
      column.setToolTipText(tableTooltip[i]);
      column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(
        head, this.joinChangeTree, columnWidthRatio[i]));
    }
    addMenu();
    this.joinChangeTree.addSelectionListener(new SelectionListener()
    {
      public void widgetDefaultSelected(SelectionEvent event) {}
      
      public void widgetSelected(SelectionEvent event)
      {
        SingleQueryAccessPathViewPart.this.highlightJoin();
      }
    });
    // Owner-draws the cell text: the default foreground painting is suppressed
    // and each item is measured and drawn from its column text.
    Listener paintListener = new Listener()
    {
      // Handles the three item events registered below: one clears a flag, one sets the item size
      // and one draws the text.
      public void handleEvent(Event event)
      {
        TreeItem item;
        String text;
        Point size;
        switch (event.type)
        {
        case 40: 
          // The mask keeps every bit of detail except one, so only that part of the default
          // drawing is turned off and the rest stays as the platform set it.
          event.detail &= 0xFFFFFFEF;
          break;
        case 41: 
          item = (TreeItem)event.item;
          text = item.getText(event.index);
          size = event.gc.textExtent(text);
          
          // Adds 6 pixels of width and 3 of height to the measured text. For example, a 40x15 text
          // gives width 46 and height max(current, 18), so rows never shrink below the platform's
          // height.
          event.width = (size.x + 6);
          event.height = Math.max(event.height, size.y + 3);
          break;
        case 42: 
          item = (TreeItem)event.item;
          text = item.getText(event.index);
          // The text is drawn transparently at the cell's origin with no margin, so the background
          // the platform painted shows through.
          event.gc.drawText(text, event.x, event.y, true);
        }
      }
    };
    this.joinChangeTree.addListener(41, paintListener);
    this.joinChangeTree.addListener(42, paintListener);
    this.joinChangeTree.addListener(40, paintListener);
    
    this.joinChangeTreeViewer.setLabelProvider(new JoinChangeTreeLabelProvider());
    if (DatabaseType.DB2LUW.equals(this.dbType))
    {
      // As in the table access tree, LUW hides the attention column by giving it width 0.
      this.joinChangeTree.getColumn(this.joinChangeTree.getColumnCount() - 1)
        .setWidth(0);
      this.joinChangeTreeViewer
        .setContentProvider(new JoinChangeTreeContentProvider4LUW());
    }
    else
    {
      this.joinChangeTreeViewer
        .setContentProvider(new JoinChangeTreeContentProvider4ZOS());
    }
    this.toolkit.adapt(this.joinChangeTree);
    
    PlatformUI.getWorkbench().getHelpSystem()
      .setHelp(this.joinChangeTree, 
      "com.ibm.datatools.dsoe.wapc.ui.access_plan_comp_result_join_differences");
    
    PlatformUI.getWorkbench().getHelpSystem()
      .setHelp(this.joinChangeSection, 
      "com.ibm.datatools.dsoe.wapc.ui.access_plan_comp_result_join_differences");
    
    addToolbarActions(this.joinChangeSection, 
      "com.ibm.datatools.dsoe.wapc.ui.access_plan_comp_result_join_differences");
  }
  
  /**
   * Places the old and new LUW graph panels side by side in a two-column grid with equal column
   * widths. Their titles use the generic left or right messages rather than version names. No
   * selection listener is attached, since LUW has no query-block tab syncing.
   */
  private void creatJoinSequence4LUW(Composite parent)
  {
    Section joinSequenceSection = createSection(parent, 
      Messages.VIEW_JOIN_SEQUENCE_SECTION_JOIN);
    

    this.joinSequenceParentComposite = this.toolkit
      .createComposite(joinSequenceSection);
    joinSequenceSection.setClient(this.joinSequenceParentComposite);
    
    GridLayout layout = new GridLayout(2, true);
    layout.horizontalSpacing = 10;
    this.joinSequenceParentComposite.setLayout(layout);
    
    this.oldJoinSequenceGraphPanel4LUW = new com.ibm.datatools.dsoe.vph.joinsequence.ui.JoinSequenceGraphPanel(
      this.joinSequenceParentComposite, true, 
      Messages.ACCESS_PLAN_RESULT_LEFT_RESULT);
    this.oldJoinSequenceGraphPanel4LUW.setLayoutData(new GridData(1808));
    this.toolkit.adapt(this.oldJoinSequenceGraphPanel4LUW);
    
    this.newJoinSequenceGraphPanel4LUW = new com.ibm.datatools.dsoe.vph.joinsequence.ui.JoinSequenceGraphPanel(
      this.joinSequenceParentComposite, true, 
      Messages.ACCESS_PLAN_RESULT_RIGHT_RESULT);
    this.newJoinSequenceGraphPanel4LUW.setLayoutData(new GridData(1808));
    this.toolkit.adapt(this.newJoinSequenceGraphPanel4LUW);
    
    addToolbarActions(joinSequenceSection, 
      "com.ibm.datatools.dsoe.wapc.ui.access_plan_comp_result_joins");
  }
  
  /**
   * Adds a toolbar to the section's title area with a maximize or minimize action tied to the
   * shared sash and a help action for the given ID. The action is built with the sash, so sashForm
   * must exist before any section is created.
   */
  public void addToolbarActions(Section section, String helpID)
  {
    ToolBarManager toolBarManager = new ToolBarManager(8388608);
    ToolBar toolbar = toolBarManager.createControl(section);
    // A Cursor holds an OS resource and isn't freed with the toolbar. The dispose listener
    // releases it when the toolbar goes away.
    final Cursor handCursor = new Cursor(Display.getCurrent(), 21);
    toolbar.setCursor(handCursor);
    toolbar.addDisposeListener(new DisposeListener()
    {
      public void widgetDisposed(DisposeEvent e)
      {
        if ((handCursor != null) && (!handCursor.isDisposed())) {
          handCursor.dispose();
        }
      }
    });
    MaxMinAction maxMinAction = new MaxMinAction(
      section, this.sashForm);
    toolBarManager.add(maxMinAction);
    HelpAction helpAction = new HelpAction(helpID);
    toolBarManager.add(helpAction);
    toolBarManager.update(true);
    
    section.setTextClient(toolbar);
  }
  
  /**
   * Creates an expanded, titled section through the toolkit with grid data that grabs extra
   * horizontal space. Each section-building method calls it first.
   */
  private Section createSection(Composite parent, String title)
  {
    Section section = this.toolkit.createSection(parent, 256);
    GridData sectionGridData = new GridData();
    sectionGridData.grabExcessHorizontalSpace = true;
    sectionGridData.horizontalAlignment = 4;
    section.setLayoutData(sectionGridData);
    section.setText(title);
    section.setExpanded(true);
    return section;
  }
  
  /**
   * Builds the z/OS join sequence section. A stacked composite holds two alternatives: old and new
   * graph panels side by side, and a three-column query block table. This class listens to both
   * panels, so tab changes reach widgetSelected. The graph composite is made the top control, so
   * the table stays hidden unless topControl changes.
   */
  private void creatJoinSequence4ZOS(Composite parent)
  {
    Section joinSequenceSection = createSection(parent, 
      Messages.VIEW_JOIN_SEQUENCE_SECTION_JOIN);
    
    this.joinSequenceParentComposite = this.toolkit
      .createComposite(joinSequenceSection);
    joinSequenceSection.setClient(this.joinSequenceParentComposite);
    
    // A StackLayout shows only its topControl, so both children can share the same area.
    StackLayout joinSequenceParentCompositeLayout = new StackLayout();
    this.joinSequenceParentComposite
      .setLayout(joinSequenceParentCompositeLayout);
    
    this.joinSequenceGraphPanelComposite = this.toolkit
      .createComposite(this.joinSequenceParentComposite);
    this.joinSequenceGraphPanelComposite.setLayout(new GridLayout(2, true));
    
    this.oldJoinSequenceGraphPanel = new JoinSequenceGraphPanel(
      this.joinSequenceGraphPanelComposite, 256, this.toolkit);
    
    this.oldJoinSequenceGraphPanel.setText(this.sourceAccessPathName);
    
    GridData oldJoinSequenceGraphPanelGridData = new GridData(
      1808);
    // Keeps each graph panel at least 300 pixels tall inside the grid even when the sash gives the
    // section less room.
    oldJoinSequenceGraphPanelGridData.minimumHeight = 300;
    
    this.oldJoinSequenceGraphPanel.setLayoutData(oldJoinSequenceGraphPanelGridData);
    
    this.toolkit.adapt(this.oldJoinSequenceGraphPanel);
    

    this.oldJoinSequenceGraphPanel.addSelectionListener(this);
    
    this.newJoinSequenceGraphPanel = new JoinSequenceGraphPanel(
      this.joinSequenceGraphPanelComposite, 256, this.toolkit);
    this.newJoinSequenceGraphPanel.setText(this.targetAccessPathName);
    
    GridData newJoinSequenceGraphPanelGridData = new GridData(
      1808);
    newJoinSequenceGraphPanelGridData.minimumHeight = 300;
    this.newJoinSequenceGraphPanel.setLayoutData(newJoinSequenceGraphPanelGridData);
    
    this.toolkit.adapt(this.newJoinSequenceGraphPanel);
    

    this.newJoinSequenceGraphPanel.addSelectionListener(this);
    
    this.joinSequenceTableComposite = this.toolkit
      .createComposite(this.joinSequenceParentComposite);
    
    GridLayout joinSequenceTableCompositeLayout = new GridLayout();
    joinSequenceTableCompositeLayout.numColumns = 2;
    this.joinSequenceTableComposite.setLayout(joinSequenceTableCompositeLayout);
    
    this.joinSequenceTableViewer = new TableViewer(this.joinSequenceTableComposite, 
      67968);
    
    this.joinSequenceTable = this.joinSequenceTableViewer.getTable();
    this.joinSequenceTable.setHeaderVisible(true);
    this.joinSequenceTable.setLinesVisible(true);
    this.joinSequenceTable.setLayoutData(new GridData(4, 4, true, 
      true));
    
    String[] tableHead = { 
      Messages.VIEW_ACCESSPATH_COLUMN_QBS, 
      this.sourceAccessPathName, 
      this.targetAccessPathName };
    String[] tableTooltip = { 
      Messages.VIEW_ACCESSPATH_COLUMN_CITEM_TOOLTIP, 
      this.sourceAccessPathTooltip, 
      this.targetAccessPathTooltip };
    
    double[] columnWidthRatio = { 2.0D, 2.5D, 2.5D };
    for (int i = 0; i < tableHead.length; i++)
    {
      String head = tableHead[i];
      TableColumn column = new TableColumn(this.joinSequenceTable, 0);
      column.setText(head);
      column.setToolTipText(tableTooltip[i]);
      column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(
        head, this.joinSequenceTable, columnWidthRatio[i]));
    }
    this.joinSequenceTableViewer.setLabelProvider(new JoinSequenceTableLabelProvider());
    
    this.joinSequenceTableViewer.setContentProvider(new ArrayContentProvider());
    
    this.toolkit.adapt(this.joinSequenceTable);
    
    // Shows the graph pair. layout() is needed so the stack applies the new topControl.
    joinSequenceParentCompositeLayout.topControl = 
      this.joinSequenceGraphPanelComposite;
    this.joinSequenceParentComposite.layout();
    addToolbarActions(joinSequenceSection, 
      "com.ibm.datatools.dsoe.wapc.ui.access_plan_comp_result_joins");
  }
  
  /**
   * Intentionally empty: the view is filled once in initialize and not refreshed from context
   * later.
   */
  public void update(IContext context) {}
  
  /**
   * Drops references to the versions, explain info and results, and disposes the toolkit, which
   * releases the resources it allocated. Calling it before createControl is allowed because of the
   * null check.
   */
  public void destroy()
  {
    this.leftExplainInfo = null;
    this.rightExplainInfo = null;
    this.apc = null;
    this.leftVersion = null;
    this.rightVersion = null;
    this.result = null;
    this.context = null;
    if (this.toolkit != null) {
      this.toolkit.dispose();
    }
  }
  
  /**
   * Reads the query block number from a graph tab's data when it is an
   * IJoinSequenceQueryBlockModel, and falls back to 1 otherwise. A non-numeric qbno would make
   * parseInt throw NumberFormatException.
   */
  private int getQueryBlockNo(Object data)
  {
    if ((data instanceof IJoinSequenceQueryBlockModel))
    {
      IJoinSequenceQueryBlockModel qModel = 
        (IJoinSequenceQueryBlockModel)data;
      return Integer.parseInt(qModel.getQbno());
    }
    return 1;
  }
  
  /**
   * Selects the first explain tab whose text equals tabName. When no tab matches, the current
   * selection stays.
   */
  private void selectExplainTableRecordChangeTab(String tabName)
  {
    for (CTabItem item : this.explainTableRecordChangeTabFolder.getItems()) {
      if (item.getText().equals(tabName))
      {
        this.explainTableRecordChangeTabFolder.setSelection(item);
        break;
      }
    }
  }
  
  /**
   * Keeps the three z/OS query-block selectors in step and reloads both difference trees for the
   * chosen block. The source is found by identity against each graph panel's folder or the explain
   * folder. When the other panels' tabs are selected by text, the trees get the same block number.
   * It is registered only on z/OS widgets, where all three exist.
   */
  public void widgetSelected(SelectionEvent e)
  {
    int qbNo = 1;
    String tabName = "";
    // Old graph tab chosen: the block number comes from the tab's model data, and the tab text
    // selects the matching tabs in the new graph and explain folder.
    if (e.widget == this.oldJoinSequenceGraphPanel.getJoinSequenceGraphFolder())
    {
      qbNo = getQueryBlockNo(this.oldJoinSequenceGraphPanel
        .getJoinSequenceGraphFolder().getSelection().getData());
      tabName = this.oldJoinSequenceGraphPanel.getJoinSequenceGraphFolder()
        .getSelection().getText();
      this.newJoinSequenceGraphPanel.setSelectTab(tabName);
      if (null != this.explainTableRecordChangeTabFolder) {
        selectExplainTableRecordChangeTab(tabName);
      }
      if (null != this.joinChangeTreeViewer)
      {
        this.joinChangeTreeViewer.setInput(this.result
          .getJoinChangeCollection(qbNo));
        this.joinChangeTreeViewer.refresh();
      }
      if (null != this.tableAccessChangeTreeViewer)
      {
        this.tableAccessChangeTreeViewer.setInput(this.result
          .getTableAccessChangeCollection(qbNo));
        this.tableAccessChangeTreeViewer.refresh();
      }
    }
    else if (e.widget == this.newJoinSequenceGraphPanel
      .getJoinSequenceGraphFolder())
    {
      qbNo = getQueryBlockNo(this.newJoinSequenceGraphPanel
        .getJoinSequenceGraphFolder().getSelection().getData());
      tabName = this.newJoinSequenceGraphPanel.getJoinSequenceGraphFolder()
        .getSelection().getText();
      this.oldJoinSequenceGraphPanel.setSelectTab(tabName);
      if (null != this.explainTableRecordChangeTabFolder) {
        selectExplainTableRecordChangeTab(tabName);
      }
      if (null != this.joinChangeTreeViewer)
      {
        this.joinChangeTreeViewer.setInput(this.result
          .getJoinChangeCollection(qbNo));
        this.joinChangeTreeViewer.refresh();
      }
      if (null != this.tableAccessChangeTreeViewer)
      {
        this.tableAccessChangeTreeViewer.setInput(this.result
          .getTableAccessChangeCollection(qbNo));
        this.tableAccessChangeTreeViewer.refresh();
      }
    }
    else if (e.widget == this.explainTableRecordChangeTabFolder)
    {
      // Explain tab chosen: the block number comes from the string stored in tab data by
      // createPackageTableGroup, and both graphs follow by tab text.
      qbNo = Integer.parseInt((String)this.explainTableRecordChangeTabFolder
        .getSelection().getData());
      tabName = this.explainTableRecordChangeTabFolder.getSelection()
        .getText();
      this.oldJoinSequenceGraphPanel.setSelectTab(tabName);
      this.newJoinSequenceGraphPanel.setSelectTab(tabName);
      if (null != this.joinChangeTreeViewer)
      {
        this.joinChangeTreeViewer.setInput(this.result
          .getJoinChangeCollection(qbNo));
        this.joinChangeTreeViewer.refresh();
      }
      if (null != this.tableAccessChangeTreeViewer)
      {
        this.tableAccessChangeTreeViewer.setInput(this.result
          .getTableAccessChangeCollection(qbNo));
        this.tableAccessChangeTreeViewer.refresh();
      }
    }
  }
  
  /**
   * Double-click or Enter is treated the same as a plain selection.
   */
  public void widgetDefaultSelected(SelectionEvent e)
  {
    widgetSelected(e);
  }
  
  /**
   * Shared styling for label providers whose rows can be IAnnotation. The annotation column of an
   * annotated row is drawn red and bold, and every other cell uses the viewer defaults.
   * Backgrounds are never changed. Subclasses set the column index and the control used to derive
   * the bold font.
   */
  private abstract class AnnotateTableLabelProvider extends LabelProvider
    implements ITableColorProvider, ITableFontProvider
  {
    /**
     * Defaults to 3. Each subclass overwrites it in its constructor to match its own column
     * layout.
     */
    protected int annotateColumnIndex = 3;
    protected Control fontControl = null;
    protected Color red;
    protected Font bold;
    
    private AnnotateTableLabelProvider() {}
    
    public Color getBackground(Object element, int columnIndex)
    {
      return null;
    }
    
    public Color getForeground(Object element, int columnIndex)
    {
      if ((element instanceof IAnnotation))
      {
        // The color is fetched on first use and cached, so the display is only queried from the UI
        // thread during painting.
        if (this.red == null) {
          this.red = Display.getCurrent().getSystemColor(3);
        }
        IAnnotation annotation = (IAnnotation)element;
        if ((columnIndex == this.annotateColumnIndex) && 
          (annotation.isAnnotated())) {
          return this.red;
        }
      }
      return null;
    }
    
    public Font getFont(Object element, int columnIndex)
    {
      if ((element instanceof IAnnotation))
      {
        // Created on first use because fontControl is set in the subclass constructor after this
        // class's constructor has run.
        if (this.bold == null) {
          this.bold = MessageTool.getBoldFont(this.fontControl);
        }
        IAnnotation annotation = (IAnnotation)element;
        if ((columnIndex == this.annotateColumnIndex) && 
          (annotation.isAnnotated())) {
          return this.bold;
        }
      }
      return null;
    }
  }
  
  /**
   * Renders join change rows for both database types. JoinChange and JoinChangeEntry come from the
   * z/OS provider, while TableJoinComparison, JoinRecord and MatchedJoinComparison come from LUW.
   * Annotation styling goes on column 4 of this tree. Unknown elements and unmapped columns give
   * an empty string.
   */
  private class JoinChangeTreeLabelProvider extends AnnotateTableLabelProvider
    implements ITableLabelProvider
  {
    private JoinChangeTreeLabelProvider()
    {
      super();
      this.annotateColumnIndex = 4;
      this.fontControl = SingleQueryAccessPathViewPart.this.joinChangeTree;
    }
    
    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }
    
    public String getColumnText(Object element, int columnIndex)
    {
      String s = "";
      // A JoinChange parent shows only its table name in column 0; the other columns stay empty.
      if ((element instanceof JoinChange))
      {
        JoinChange jc = (JoinChange)element;
        
        switch (columnIndex)
        {
        case 0: 
          s = jc.getTableName();
        }
      }
      else if ((element instanceof JoinChangeEntry))
      {
        JoinChangeEntry entry = (JoinChangeEntry)element;
        switch (columnIndex)
        {
        case 0: 
          s = entry.getItem();
          break;
        case 1: 
          s = entry.getKeyDifference();
          break;
        case 2: 
          s = entry.getOldAccessPath();
          break;
        case 3: 
          s = entry.getNewAccessPath();
          break;
        case 4: 
          if (entry.isAnnotated()) {
            s = Messages.VIEW_COMMON_ANNOTATED_YES;
          } else {
            s = Messages.VIEW_COMMON_ANNOTATED_NO;
          }
          break;
        }
      }
      else
      {
        // LUW element types return as soon as one matches. A TableJoinComparison shows only its
        // table name, and a JoinRecord leaves column 0 empty because its parent already names the
        // table.
        if ((element instanceof TableJoinComparison))
        {
          TableJoinComparison tjc = (TableJoinComparison)element;
          
          switch (columnIndex)
          {
          case 0: 
            s = tjc.getTableName();
          }
          return s;
        }
        if ((element instanceof JoinRecord))
        {
          JoinRecord jr = (JoinRecord)element;
          switch (columnIndex)
          {
          case 1: 
            s = JoinDescHelper.getKeyDiff(jr.getKeyDifferences());
            break;
          case 2: 
            s = JoinDescHelper.getJoinDesc(jr.getSourceJoin());
            break;
          case 3: 
            s = JoinDescHelper.getJoinDesc(jr.getTargetJoin());
          }
          return s;
        }
        if ((element instanceof MatchedJoinComparison))
        {
          MatchedJoinComparison mjc = (MatchedJoinComparison)element;
          switch (columnIndex)
          {
          case 0: 
            // Joins the four values with no separator. For example, source type A, id 2, target
            // type B and id 5 display as A2B5.
            s = mjc.getSourceJoinType() + mjc.getSourceOperatorID() + 
              mjc.getTargetJoinType() + mjc.getTargetOperatorID();
            break;
          case 1: 
            s = JoinDescHelper.getKeyDiff(mjc.getJoinComparisonRecord()
              .getKeyDifferences());
            break;
          case 2: 
            s = JoinDescHelper.getJoinDesc(mjc.getJoinComparisonRecord()
              .getSourceJoin());
            break;
          case 3: 
            s = JoinDescHelper.getJoinDesc(mjc.getJoinComparisonRecord()
              .getTargetJoin());
          }
          return s;
        }
      }
      return s;
    }
  }
  
  /**
   * Provides the z/OS join change tree: top-level elements are the input collection as is, and
   * children are each JoinChange's entries. The change list is assumed non-null. Parents aren't
   * tracked, so reveal or expand-to-element by element can't walk upward.
   */
  private class JoinChangeTreeContentProvider4ZOS
    implements ITreeContentProvider
  {
    private JoinChangeTreeContentProvider4ZOS() {}
    
    public Object[] getChildren(Object parent)
    {
      if ((parent instanceof JoinChange))
      {
        JoinChange jc = (JoinChange)parent;
        List<JoinChangeEntry> list = jc.getChangeList();
        return list.toArray();
      }
      return null;
    }
    
    public Object getParent(Object element)
    {
      return null;
    }
    
    public boolean hasChildren(Object element)
    {
      if ((element instanceof JoinChange))
      {
        JoinChange jc = (JoinChange)element;
        List<JoinChangeEntry> list = jc.getChangeList();
        return list.size() > 0;
      }
      return false;
    }
    
    /**
     * Any Collection input becomes the roots; other input gives null, which leaves the tree empty.
     */
    public Object[] getElements(Object input)
    {
      if ((input instanceof Collection))
      {
        Collection<?> list = (Collection)input;
        return list.toArray();
      }
      return null;
    }
    
    public void dispose() {}
    
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
  }
  
  /**
   * Provides the LUW join change tree. Top-level elements are only TableJoinComparison objects
   * that report a changed join. Children are only their JoinRecords that changed, so unchanged
   * joins never appear at either level.
   */
  private class JoinChangeTreeContentProvider4LUW
    implements ITreeContentProvider
  {
    private JoinChangeTreeContentProvider4LUW() {}
    
    /**
     * Returns a new list of the records whose isJoinChanged is true; an empty input gives an empty
     * list. Both hasChildren and getChildren use it, so they agree on which rows can expand.
     */
    private List<JoinRecord> filterUnchangedJoins(List<JoinRecord> list)
    {
      List<JoinRecord> changedList = new ArrayList();
      for (JoinRecord record : list) {
        if (record.isJoinChanged()) {
          changedList.add(record);
        }
      }
      return changedList;
    }
    
    public Object[] getChildren(Object parent)
    {
      if ((parent instanceof TableJoinComparison))
      {
        TableJoinComparison tjc = (TableJoinComparison)parent;
        List<JoinRecord> list = tjc.getJoinRecords();
        return filterUnchangedJoins(list).toArray();
      }
      // MatchedJoinComparison rows have no children in this tree.
      if ((parent instanceof MatchedJoinComparison))
      {
        return null;
      }
      return null;
    }
    
    public Object getParent(Object element)
    {
      return null;
    }
    
    public boolean hasChildren(Object element)
    {
      if ((element instanceof TableJoinComparison))
      {
        TableJoinComparison jc = (TableJoinComparison)element;
        List<JoinRecord> list = jc.getJoinRecords();
        if (filterUnchangedJoins(list).size() > 0) {
          return true;
        }
      }
      return false;
    }
    
    /**
     * Only List input is accepted. Non-TableJoinComparison entries and unchanged comparisons are
     * dropped. For example, a list of two changed comparisons, one unchanged one and one other
     * object shows two roots.
     */
    public Object[] getElements(Object input)
    {
      List<TableJoinComparison> result = new ArrayList();
      if ((input instanceof List))
      {
        List list = (List)input;
        for (Object o : list)
        {
          if ((o instanceof TableJoinComparison))
          {
            TableJoinComparison tjc = (TableJoinComparison)o;
            if (tjc.isJoinChanged()) {
              result.add(tjc);
            }
          }
        }
        return result.toArray();
      }
      return null;
    }
    
    public void dispose() {}
    
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
  }
  
  /**
   * Renders table access rows for both database types. TableAccessChange parents and their
   * ChangeDetail children come from z/OS, and TableAccessChangeRecord children come from LUW.
   * Annotation styling goes on column 3.
   */
  private class TableAccessChangeTableTreeLabelProvider extends AnnotateTableLabelProvider implements ITableLabelProvider
  {
    private TableAccessChangeTableTreeLabelProvider()
    {
      super();
      this.annotateColumnIndex = 3;
      this.fontControl = SingleQueryAccessPathViewPart.this.tableAccessChangeTree;
    }
    
    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }
    
    public String getColumnText(Object element, int columnIndex)
    {
      String s = "";
      if ((element instanceof TableAccessChange))
      {
        TableAccessChange tac = (TableAccessChange)element;
        switch (columnIndex)
        {
        case 0: 
          s = tac.getTableName();
          break;
        case 1: 
          // A correlation name takes precedence over the N/A text. For example, an invalid old
          // side with correlation name T1 shows T1, and an invalid side with no name shows N/A.
          if (!tac.isOldValid()) {
            s = MessageTool.getNA();
          }
          if (tac.getOldCorrelationName() != null) {
            s = tac.getOldCorrelationName();
          }
          break;
        case 2: 
          if (!tac.isNewValid()) {
            s = MessageTool.getNA();
          }
          if (tac.getNewCorrelationName() != null) {
            s = tac.getNewCorrelationName();
          }
          break;
        }
      }
      else if ((element instanceof TableAccessChange.ChangeDetail))
      {
        TableAccessChange.ChangeDetail cd = 
          (TableAccessChange.ChangeDetail)element;
        switch (columnIndex)
        {
        case 0: 
          s = cd.getLabel();
          break;
        case 1: 
          // Values go through MessageTool so non-string old and new values get a display form.
          s = MessageTool.getValueString(cd.getOldValue());
          break;
        case 2: 
          s = MessageTool.getValueString(cd.getNewValue());
          break;
        case 3: 
          if (cd.isAnnotated()) {
            s = Messages.VIEW_COMMON_ANNOTATED_YES;
          } else {
            s = Messages.VIEW_COMMON_ANNOTATED_NO;
          }
          break;
        }
      }
      else if ((element instanceof TableAccessChangeRecord))
      {
        TableAccessChangeRecord tacr = (TableAccessChangeRecord)element;
        switch (columnIndex)
        {
        case 0: 
          s = tacr.getKey();
          break;
        case 1: 
          s = MessageTool.getValueString(tacr.getSourceValue());
          break;
        case 2: 
          s = MessageTool.getValueString(tacr.getTargetValue());
        }
      }
      return s;
    }
  }
  
  /**
   * LUW table access tree: roots are the input collection, and children are each
   * TableAccessChange's records. Those records are the only rows highlightTable reacts to.
   */
  private class TableAccessChangeTableTreeContentProvider4LUW
    implements ITreeContentProvider
  {
    private TableAccessChangeTableTreeContentProvider4LUW() {}
    
    public Object[] getChildren(Object parent)
    {
      if ((parent instanceof TableAccessChange))
      {
        TableAccessChange tac = (TableAccessChange)parent;
        List<TableAccessChangeRecord> list = tac
          .getTableAccessChangeRecords();
        return list.toArray();
      }
      return null;
    }
    
    public Object getParent(Object element)
    {
      return null;
    }
    
    public boolean hasChildren(Object element)
    {
      if ((element instanceof TableAccessChange))
      {
        TableAccessChange tac = (TableAccessChange)element;
        List<TableAccessChangeRecord> list = tac
          .getTableAccessChangeRecords();
        return list.size() > 0;
      }
      return false;
    }
    
    public Object[] getElements(Object input)
    {
      if ((input instanceof Collection))
      {
        Collection<?> list = (Collection)input;
        return list.toArray();
      }
      return null;
    }
    
    public void dispose() {}
    
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
  }
  
  /**
   * z/OS table access tree: same roots as the LUW provider, but children are the ChangeDetail
   * list, which carries the annotation shown in column 3.
   */
  private class TableAccessChangeTableTreeContentProvider4ZOS
    implements ITreeContentProvider
  {
    private TableAccessChangeTableTreeContentProvider4ZOS() {}
    
    public Object[] getChildren(Object parent)
    {
      if ((parent instanceof TableAccessChange))
      {
        TableAccessChange tac = (TableAccessChange)parent;
        List<TableAccessChange.ChangeDetail> list = tac.getChangeDetailList();
        return list.toArray();
      }
      return null;
    }
    
    public Object getParent(Object element)
    {
      return null;
    }
    
    public boolean hasChildren(Object element)
    {
      if ((element instanceof TableAccessChange))
      {
        TableAccessChange tac = (TableAccessChange)element;
        List<TableAccessChange.ChangeDetail> list = tac.getChangeDetailList();
        return list.size() > 0;
      }
      return false;
    }
    
    public Object[] getElements(Object input)
    {
      if ((input instanceof Collection))
      {
        Collection<?> list = (Collection)input;
        return list.toArray();
      }
      return null;
    }
    
    public void dispose() {}
    
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
  }
  
  /**
   * Renders one explain record per row for the tables from
   * createExplainTableRecordChangeTableViewer. Column 0 is the version label, column 1 is
   * annotated yes or no, and later columns are the record's values.
   */
  private class ExplainTableRecordChangeTableLabelProvider extends SingleQueryAccessPathViewPart.AnnotateTableLabelProvider implements ITableLabelProvider
  {
    private ExplainTableRecordChangeTableLabelProvider()
    {
      super();
      // The columns are built from ATTRIBUTE_NAMES_V11 after two leading columns (type,
      // annotation), so the red or bold styling goes on the annotation column at index 1.
      this.annotateColumnIndex = 1;
      this.fontControl = SingleQueryAccessPathViewPart.this.explainTableRecordChangeTabFolder;
    }
    
    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }
    
    public String getColumnText(Object element, int columnIndex)
    {
      String s = "";
      if ((element instanceof ExplainTableRecord))
      {
        ExplainTableRecord c = (ExplainTableRecord)element;
        
        switch (columnIndex)
        {
        case 0: 
          // Records of any type other than OLD or NEW leave column 0 empty.
          switch (c.getType())
          {
          case OLD: 
            s = SingleQueryAccessPathViewPart.this.sourceExplainTableRecordChange;
            break;
          case NEW: 
            s = SingleQueryAccessPathViewPart.this.targetExplainTableRecordChange;
          }
          break;
        case 1: 
          if (c.isAnnotated()) {
            s = Messages.VIEW_COMMON_ANNOTATED_YES;
          } else {
            s = Messages.VIEW_COMMON_ANNOTATED_NO;
          }
          break;
        }
        // Maps table column to value index by subtracting the two fixed columns. With three
        // values, columns 2, 3 and 4 show values 0, 1 and 2, and column 5 onward shows an empty
        // string.
        if ((columnIndex > 1) && 
          (columnIndex < c.getValueList().size() + 2)) {
          s = (String)c.getValueList().get(columnIndex - 2);
        }
      }
      else
      {
        // Any element that isn't an ExplainTableRecord gets null text instead of an empty string.
        return null;
      }
      return s;
    }
  }
  
  /**
   * Fills the already-built panels from result while the progress dialog runs it on a worker
   * thread. All widget work goes through two syncExec blocks on the UI thread. The first loads the
   * join sequence graphs and the second fills the tables and trees and re-weights the sash. The
   * run is indeterminate and the monitor only changes its task name between stages.
   */
  private class RefreshResultPanelProgress
    implements IRunnableWithProgress
  {
    RefreshResultPanelProgress() {}
    
    public void run(IProgressMonitor monitor)
      throws InvocationTargetException, InterruptedException
    {
      // -1 is IProgressMonitor.UNKNOWN, so the dialog shows an indeterminate bar instead of a
      // percentage.
      monitor.beginTask(Messages.VIEW_ACCESSPATH_PROGRESS_LOADING, -1);
      
      monitor.setTaskName(Messages.VIEW_ACCESSPATH_PROGRESS_BUILDING);
      // Both SQL objects are read on the worker thread and captured as finals for the UI-thread
      // runnable.
      final SQL sourceSql = SingleQueryAccessPathViewPart.this.leftVersion.getSQL();
      final SQL targetSql = SingleQueryAccessPathViewPart.this.rightVersion.getSQL();
      
      monitor.setTaskName(Messages.VIEW_ACCESSPATH_PROGRESS_UPDATING_DIAGRAM);
      // syncExec blocks the worker until the graphs are loaded, so the table stage always starts
      // after the diagram stage.
      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
      {
        public void run()
        {
          if (DatabaseType.DB2LUW.equals(
            SingleQueryAccessPathViewPart.this.dbType))
          {
            // The LUW panels take the join sequences kept in apc by generateAccessPathResult, so
            // that analysis must have run.
            SingleQueryAccessPathViewPart.this.oldJoinSequenceGraphPanel4LUW
              .setModel(SingleQueryAccessPathViewPart.this.apc
              .getSourceJoinSequence(), false);
            SingleQueryAccessPathViewPart.this.newJoinSequenceGraphPanel4LUW
              .setModel(SingleQueryAccessPathViewPart.this.apc
              .getTargetJoinSequence(), false);
          }
          else
          {
            
            // Both z/OS panels are cleared first, so a side with null SQL or a failed generation
            // doesn't keep an old model.
            SingleQueryAccessPathViewPart.this.oldJoinSequenceGraphPanel
              .loadModel(null);
            SingleQueryAccessPathViewPart.this.newJoinSequenceGraphPanel
              .loadModel(null);
            try
            {
              if (sourceSql != null)
              {
                // The diagram model is generated from the SQL through the context's connection, so
                // this step needs a live connection.
                IJoinSequenceModel oldJoinSequenceModel = 
                  JoinSequenceGraphGenerationHelper.generateJoinSequenceDiagramModel(
                  SingleQueryAccessPathViewPart.this.context
                  .getConnection(), sourceSql);
                SingleQueryAccessPathViewPart.this.oldJoinSequenceGraphPanel
                  .loadModel(oldJoinSequenceModel);
                SingleQueryAccessPathViewPart.this.oldJoinSequenceGraphPanel
                  .layout();
              }
              if (targetSql != null)
              {
                IJoinSequenceModel newJoinSequenceModel = 
                  JoinSequenceGraphGenerationHelper.generateJoinSequenceDiagramModel(
                  SingleQueryAccessPathViewPart.this.context
                  .getConnection(), targetSql);
                SingleQueryAccessPathViewPart.this.newJoinSequenceGraphPanel
                  .loadModel(newJoinSequenceModel);
                SingleQueryAccessPathViewPart.this.newJoinSequenceGraphPanel
                  .layout();
              }
            }
            catch (VPHCoreException e)
            {
              // One try covers both sides, so when generating the source model fails, the target
              // model isn't attempted and the new panel stays cleared.
              OSCMessageDialog.showErrorDialog(e);
            }
          }
        }
      });
      monitor.setTaskName(Messages.VIEW_ACCESSPATH_PROGRESS_UPDATING_TABLES);
      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
      {
        public void run()
        {
          if (DatabaseType.DB2ZOS.equals(
            SingleQueryAccessPathViewPart.this.dbType))
          {
            // z/OS starts on query block 1 for both difference trees. Later block changes come
            // through widgetSelected.
            SingleQueryAccessPathViewPart.this.joinSequenceTableViewer
              .setInput(SingleQueryAccessPathViewPart.this.result
              .getJoinSequenceList());
            SingleQueryAccessPathViewPart.this.joinSequenceTableViewer
              .refresh();
            
            SingleQueryAccessPathViewPart.this.joinChangeTreeViewer
              .setInput(SingleQueryAccessPathViewPart.this.result
              .getJoinChangeCollection(1));
            SingleQueryAccessPathViewPart.this.joinChangeTreeViewer
              .refresh();
            
            SingleQueryAccessPathViewPart.this.tableAccessChangeTreeViewer
              .setInput(SingleQueryAccessPathViewPart.this.result
              .getTableAccessChangeCollection(1));
            SingleQueryAccessPathViewPart.this.tableAccessChangeTreeViewer
              .refresh();
            // Gives little room to difference sections that are empty and more to the rest. With
            // no join changes and no table access changes, the weights {45, 5, 5, 45} give both
            // empty trees 5% each and the explain records 45%. With both non-empty, the split
            // returns to {5, 2, 2, 1}.
            if ((SingleQueryAccessPathViewPart.this.result
              .getJoinChangeCollection().size() == 0) && 
              (SingleQueryAccessPathViewPart.this.result
              .getTableAccessChangeCollection().size() == 0)) {
              SingleQueryAccessPathViewPart.this.sashForm
                .setWeights(new int[] { 45, 5, 5, 45 });
            } else if (SingleQueryAccessPathViewPart.this.result
              .getJoinChangeCollection().size() == 0) {
              SingleQueryAccessPathViewPart.this.sashForm
                .setWeights(new int[] { 45, 5, 30, 20 });
            } else if (SingleQueryAccessPathViewPart.this.result
              .getTableAccessChangeCollection().size() == 0) {
              SingleQueryAccessPathViewPart.this.sashForm
                .setWeights(new int[] { 45, 30, 5, 20 });
            } else {
              SingleQueryAccessPathViewPart.this.sashForm
                .setWeights(new int[] { 5, 2, 2, 1 });
            }
            // Explain tabs are built last and always from every query block, independent of the
            // block shown in the trees.
            SingleQueryAccessPathViewPart.this
              .createPackageTableGroup(SingleQueryAccessPathViewPart.this.result
              .getQueryBlockCollection());
          }
          else
          {
            // LUW trees get the whole result rather than one query block. The content providers
            // then drop unchanged joins.
            SingleQueryAccessPathViewPart.this.joinChangeTreeViewer
              .setInput(SingleQueryAccessPathViewPart.this.result
              .getTableJoinAndJoinComparisonList());
            SingleQueryAccessPathViewPart.this.joinChangeTreeViewer
              .refresh();
            
            SingleQueryAccessPathViewPart.this.tableAccessChangeTreeViewer
              .setInput(SingleQueryAccessPathViewPart.this.result
              .getTableAccessChangeCollection());
            SingleQueryAccessPathViewPart.this.tableAccessChangeTreeViewer
              .refresh();
            // The empty test uses getChangedSize rather than the list size, because unchanged
            // TableJoinComparison entries are filtered from the tree and shouldn't count. For
            // example, both empty gives {45, 15, 40}.
            if ((getChangedSize(SingleQueryAccessPathViewPart.this.result
              .getTableJoinAndJoinComparisonList()) == 0) && 
              (SingleQueryAccessPathViewPart.this.result
              .getTableAccessChangeCollection()
              .size() == 0)) {
              SingleQueryAccessPathViewPart.this.sashForm
                .setWeights(new int[] { 45, 15, 40 });
            } else if (getChangedSize(SingleQueryAccessPathViewPart.this.result
              .getTableJoinAndJoinComparisonList()) == 0) {
              SingleQueryAccessPathViewPart.this.sashForm
                .setWeights(new int[] { 50, 10, 40 });
            } else if (SingleQueryAccessPathViewPart.this.result
              .getTableAccessChangeCollection().size() == 0) {
              SingleQueryAccessPathViewPart.this.sashForm
                .setWeights(new int[] { 45, 45, 10 });
            } else {
              SingleQueryAccessPathViewPart.this.sashForm
                .setWeights(new int[] { 5, 3, 2 });
            }
          }
          // Lays out the body again so the new sash weights and the contents of the filled tables
          // apply.
          SingleQueryAccessPathViewPart.this.body.layout(true);
        }
        
        // Counts only TableJoinComparison entries that report a changed join, the same test the
        // LUW content provider uses for roots. For example, two changed, one unchanged and one
        // MatchedJoinComparison give 2.
        private int getChangedSize(List tableJoinAndJoinComparisonList)
        {
          int size = 0;
          for (Object o : tableJoinAndJoinComparisonList) {
            if ((o instanceof TableJoinComparison))
            {
              TableJoinComparison tjc = (TableJoinComparison)o;
              if (tjc.isJoinChanged()) {
                size++;
              }
            }
          }
          return size;
        }
      });
      monitor.done();
    }
  }
  
  /**
   * Renders the z/OS join sequence table: the query block title, then the old and new access path
   * strings. Elements that aren't JoinSequence objects, and columns past 2, show an empty string.
   */
  private class JoinSequenceTableLabelProvider extends LabelProvider
    implements ITableLabelProvider
  {
    private JoinSequenceTableLabelProvider() {}
    
    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }
    
    public String getColumnText(Object element, int columnIndex)
    {
      String s = "";
      if ((element instanceof JoinSequence))
      {
        JoinSequence js = (JoinSequence)element;
        switch (columnIndex)
        {
        case 0: 
          // Uses the same title format as the explain tabs, so a block reads the same in both
          // places.
          s = MessageFormat.format(
            com.ibm.datatools.dsoe.vph.common.ui.Messages.QUERY_BLOCK_TAB_NAME, 
            Integer.valueOf(js.getQueryBlock()));
          break;
        case 1: 
          s = js.getOldAccessPath();
          break;
        case 2: 
          s = js.getNewAccessPath();
          break;
        }
      }
      return s;
    }
  }
}
