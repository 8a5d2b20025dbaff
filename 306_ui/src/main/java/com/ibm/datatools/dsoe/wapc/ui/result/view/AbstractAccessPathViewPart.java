/*
 * Shows a side-by-side comparison of two access paths for one SQL statement. The panels are a join
 * sequence area, a join change tree, a table access change tree and, for DatabaseType.DB2ZOS, one
 * explain-record tab per query block. createControl builds the widgets once, and the layout
 * depends on dbType. initialize and update call refresh, which reads AccessPathSessionData from
 * the selected workflow menu item, sets button states and runs RefreshResultPanelProgress under a
 * progress dialog; that runnable loads the AccessPathResult and fills the viewers on the UI
 * thread. Choosing a query block in a graph panel or an explain tab syncs the other panels and
 * reloads both change trees for that block. Toolbar actions show the SQL text, start the visual
 * plan hint, or resolve explain information from the source or target workload for APE and APG.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.serv.IntgConnectionProfileHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadListCache;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequence;
import com.ibm.datatools.dsoe.wapc.common.api.Join;
import com.ibm.datatools.dsoe.wapc.common.api.JoinRecord;
import com.ibm.datatools.dsoe.wapc.common.api.MatchedJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.util.JoinDescHelper;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.event.AbstractAccessPathEventHandlerAdapter.AccessPathSessionData;
import com.ibm.datatools.dsoe.wapc.ui.result.model.AccessPathResult;
import com.ibm.datatools.dsoe.wapc.ui.result.model.ExplainTableRecord;
import com.ibm.datatools.dsoe.wapc.ui.result.model.IAnnotation;
import com.ibm.datatools.dsoe.wapc.ui.result.model.JoinChange;
import com.ibm.datatools.dsoe.wapc.ui.result.model.JoinChangeEntry;
import com.ibm.datatools.dsoe.wapc.ui.result.model.JoinSequence;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementQueryBlock;
import com.ibm.datatools.dsoe.wapc.ui.result.model.TableAccessChange;
import com.ibm.datatools.dsoe.wapc.ui.result.model.TableAccessChangeRecord;
import com.ibm.datatools.dsoe.wapc.ui.result.service.BaseServiceManager;
import com.ibm.datatools.dsoe.wapc.ui.result.service.JoinSequenceGraphGenerationHelper;
import com.ibm.datatools.dsoe.wapc.ui.util.LayoutConstant;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;
import com.ibm.db2zos.osc.sc.apg.ui.PopupAPEUtility;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Subclasses provide the dialog button labels and the VPH message. The protected name, tooltip and
 * label strings are read while the widgets are built, so values assigned after createControl never
 * reach the column headers or panel titles.
 */
public abstract class AbstractAccessPathViewPart implements IFunctionViewAdapter, SelectionListener
{

  private static final String JOIN_HELP_ID = "wapc_db2_zos_rsltapcompjoin";
  private static final String TABLEACCESS_HELP_ID = "wapc_db2_zos_rsltapcomptbl";
  private static final String PLANTB_HELP_ID = "wapc_db2_zos_rsltapcomprec";

  protected FormToolkit toolkit;
  protected Composite body;

  private Label parentNameValue, statementIDLabel;

  protected DatabaseType dbType;

  private Button vphButton, viewSQLButton, switchDisplayModeButton, backButton;

  /**
   * minimum height of a join sequence graph panel
   */
  private static final int JOIN_SEQUENCE_GRAPH_PANEL_MIN_HEIGHT = 300;

  /**
   * Pixel padding used by the join change tree's owner-draw listener. It is added twice to the
   * measured text width and once to the measured text height.
   */
  protected static final int TEXT_MARGIN = 3;

  /**
   * Created only by creatJoinSequence4ZOS, so these stay null when dbType is DB2LUW.
   * widgetSelected compares event widgets against their graph folders.
   */
  private JoinSequenceGraphPanel oldJoinSequenceGraphPanel, newJoinSequenceGraphPanel;

  /**
   * Join sequence table shown on the second page of the stack, as an alternative to the two graph
   * panels.
   */
  private Table joinSequenceTable;

  private TableViewer joinSequenceTableViewer;

  /**
   * Tree of table access changes. Its rows drive highlightTable, and its content provider depends
   * on dbType.
   */
  private Tree tableAccessChangeTree;

  private TreeViewer tableAccessChangeTreeViewer;

  /**
   * Created only for DatabaseType.DB2ZOS, so it is null otherwise. widgetSelected tests it for
   * null before syncing tabs.
   */
  private CTabFolder explainTableRecordChangeTabFolder;

  /**
   * In the DB2ZOS layout the parent uses a StackLayout whose two pages are the graph composite and
   * the table composite. In the DB2LUW layout it is a two-column grid and the other two fields
   * stay null.
   */
  private Composite joinSequenceParentComposite, joinSequenceGraphPanelComposite,
      joinSequenceTableComposite;

  /**
   * Vertical sash holding the sections. It must exist before any section is created, because
   * addToolbarActions hands it to each section's MaxMinAction.
   */
  private SashForm sashForm;

  /**
   * True while the graph page is on top of the stack. It starts true to match the page chosen at
   * the end of creatJoinSequence4ZOS, and is flipped by switchJoinSequenceDisplayModel.
   */
  private boolean showJoinSequenceGraph = true;

  /**
   * Not assigned in this class except for being cleared in destroy. RefreshResultPanelProgress
   * uses it to build the join sequence diagram SQL for each side.
   */
  protected BaseServiceManager service;

  protected IContext context;

  /**
   * Written by RefreshResultPanelProgress on the worker thread before its UI blocks run. The
   * viewers, the selection handlers and showSQLText read it afterwards.
   */
  protected AccessPathResult result;

  /**
   * The statement most recently loaded. refresh compares the incoming instance to it by identity
   * and skips reloading when they are the same.
   */
  protected StatementInformation statementInformation;

  /**
   * Header, tooltip and label texts supplied by subclasses. They are consumed once while columns,
   * panels and the status row are created.
   */
  protected String sourceAccessPathName, targetAccessPathName, sourceAccessPathTooltip,
      targetAccessPathTooltip, sourceExplainTableRecordChange, targetExplainTableRecordChange,
      parentNameLabel;

  private Section joinChangeSection;

  private Section tableAccessChangeSection;
  private Section explainTableSection;

  /**
   * Session data of the selected menu item. refresh sets it, and back, the VPH action and the
   * explain lookups read it.
   */
  private AccessPathSessionData data;
  /**
   * Target-side workload and connection. refresh clears them per statement,
   * retrieveTargetConnWorkload tries to fill them from the workload list cache, and
   * getExplainInfoCommon fills whatever is still missing and keeps the result for later calls.
   */
  private Workload targetWorkload;
  private Connection targetConnection;

  private TreeViewer joinChangeTreeViewer;

  private Tree joinChangeTree;

  /**
   * Graph panels used only in the DB2LUW layout. The highlight methods mark nodes in them from the
   * selected join or table row.
   */
  private com.ibm.datatools.dsoe.vph.joinsequence.ui.JoinSequenceGraphPanel oldJoinSequenceGraphPanel4LUW,
      newJoinSequenceGraphPanel4LUW;

  /**
   * Source workload taken from the session attribute on each refresh. It also selects the button
   * states for DB2ZOS and is the lookup target when the source statement is chosen.
   */
  private Workload workload;

  /**
   * Index 0 is the idle prompt. Indexes 1 and 2 are the APE and APG entries that doMoreActions
   * dispatches on, so the order must stay in step with that method.
   */
  private String[] moreActionsItems = { Messages.VIEW_COMMON_LABEL_MOREACTION,
      Messages.VIEW_ACCESSPATH_IN_APE, Messages.VIEW_ACCESSPATH__IN_APG };
  private Combo dropDownMenus;
  private Composite toolbarComposite;
  
  /**
   * Builds the status row, a separator, the action buttons and a vertical SashForm of sections,
   * then returns the root composite. For DB2ZOS the sash gets four children, with the
   * explain-record tabs last; for every other type it gets three. The length of each weights array
   * must equal that child count, which is why the two branches set different arrays.
   */
  public Control createControl(Composite parent, int style, DatabaseType dbType)
  {
    this.dbType = dbType;
    // Owned by this view and disposed in destroy. It adapts every created widget to the forms
    // look.
    toolkit = new FormToolkit(Display.getCurrent());

    Composite root = toolkit.createComposite(parent);
    root.setLayout(new FillLayout());

    body = toolkit.createComposite(root);
    body.setLayout(new GridLayout());

    // Runs after body exists because the status labels are created inside it. parentNameLabel must
    // already be set by then.
    FillInComp();

    Label separator = toolkit.createSeparator(body, SWT.HORIZONTAL);
    GridData separatorGridData = new GridData();
    separatorGridData.grabExcessHorizontalSpace = true;
    separatorGridData.horizontalAlignment = GridData.FILL;
    separator.setLayoutData(separatorGridData);
    separator.setAlignment(SWT.CENTER);

    createToolbar(body);

    // Assigned before the section builders run, since each of them calls addToolbarActions, which
    // reads this field.
    sashForm = new SashForm(body, SWT.VERTICAL);
    sashForm.setLayoutData(GUIUtil.createGrabBoth());

    if (DatabaseType.DB2LUW.equals(dbType))
    {
      creatJoinSequence4LUW(sashForm);
    }
    else
      creatJoinSequence4ZOS(sashForm);

    creatJoinChange(sashForm);
    creatTableAccessChange(sashForm);
    if (DatabaseType.DB2ZOS.equals(dbType))
    {
      creatExplainTableRecordTabFolder(sashForm);
      // Initial proportions out of 10. With 5, 2, 2, 1 the join sequence section gets half the
      // height and the explain tabs a tenth. RefreshResultPanelProgress replaces these once it
      // knows which change lists are empty.
      sashForm.setWeights(new int[] { 5, 2, 2, 1 });
    }
    else
    {
      sashForm.setWeights(new int[] { 5, 3, 2 });
    }

    toolkit.adapt(sashForm);

    // Registers the parent so the dialog font preference is tracked for this view's controls.
    FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);

    return root;
  }

  /**
   * The DB2LUW join sequence area places the source and target graph panels side by side in a
   * two-column equal-width grid. There is no stack here, which matches createToolbar creating the
   * switch button only for DB2ZOS.
   */
  private void creatJoinSequence4LUW(Composite parent)
  {
    Section joinSequenceSection = createSection(parent,
        Messages.VIEW_JOIN_SEQUENCE_SECTION_JOIN);

    joinSequenceParentComposite = toolkit.createComposite(joinSequenceSection);
    joinSequenceSection.setClient(joinSequenceParentComposite);
    // Equal-width columns with 10 pixels between them keep both graphs the same size.
    GridLayout layout = new GridLayout(2, true);
    layout.horizontalSpacing = 10;
    joinSequenceParentComposite.setLayout(layout);

    oldJoinSequenceGraphPanel4LUW = new com.ibm.datatools.dsoe.vph.joinsequence.ui.JoinSequenceGraphPanel(
        joinSequenceParentComposite, true, Messages.ACCESS_PLAN_JOIN_SEQUENCE_SOURCE);
    oldJoinSequenceGraphPanel4LUW.setLayoutData(new GridData(GridData.FILL_BOTH));

    toolkit.adapt(oldJoinSequenceGraphPanel4LUW);

    newJoinSequenceGraphPanel4LUW = new com.ibm.datatools.dsoe.vph.joinsequence.ui.JoinSequenceGraphPanel(
        joinSequenceParentComposite, true, Messages.ACCESS_PLAN_JOIN_SEQUENCE_TARGET);
    newJoinSequenceGraphPanel4LUW.setLayoutData(new GridData(GridData.FILL_BOTH));

    toolkit.adapt(newJoinSequenceGraphPanel4LUW);
    
    addToolbarActions(joinSequenceSection, "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcompjoin");
  }

  /**
   * The status row is a four-column grid of label and value pairs: the parent name caption and
   * value, then the statement ID caption and value. setCompareInfomation fills both value labels
   * later.
   */
  protected void FillInComp()
  {
    Composite statusComposite = toolkit.createComposite(body);
    statusComposite.setLayout(new GridLayout(4, false));
    toolkit.createLabel(statusComposite, parentNameLabel);
    parentNameValue = toolkit.createLabel(statusComposite, "");

    toolkit.createLabel(statusComposite, Messages.VIEW_ACCESSPATH_STMT_ID);
    statementIDLabel = toolkit.createLabel(statusComposite, "");//$NON-NLS-1$
  }

  /**
   * A six-column grid holds, in order, the VPH button, the SQL text button, the switch button for
   * DB2ZOS only, a separator toolbar, the back button and the more-actions combo. Without the
   * switch button the last controls shift left by one cell.
   */
  private void createToolbar(Composite parent)
  {
    toolbarComposite = toolkit.createComposite(parent);
    GridLayout layout = new GridLayout(6, false);
    toolbarComposite.setLayout(layout);

    vphButton = new Button(toolbarComposite, SWT.FLAT | SWT.CENTER);
    // DB2LUW gets its own VPH label and tooltip. Every other type uses the default pair.
    if (DatabaseType.DB2LUW.equals(dbType))
    {
      vphButton.setText(Messages.VIEW_COMMON_ACTION_GOTO_VPH_LUW);
    }
    else
      vphButton.setText(Messages.VIEW_COMMON_ACTION_GOTO_VPH);
    vphButton
        .setToolTipText(dbType == DatabaseType.DB2LUW ? Messages.VIEW_COMMON_ACTION_GOTO_VPH_TOOLTIPLUW
            : Messages.VIEW_COMMON_ACTION_GOTO_VPH_TOOLTIP);
    vphButton.addSelectionListener(new SelectionAdapter()
    {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
        invokeVisualPlanHint();
      }
    });


    viewSQLButton = new Button(toolbarComposite, SWT.FLAT | SWT.CENTER);
    viewSQLButton.setText(Messages.VIEW_ACCESSPATH_ACTION_SQL_TEXT);
    viewSQLButton.setToolTipText(Messages.VIEW_COMMON_ACTION_GOTO_SQLTEXT);
    viewSQLButton.addSelectionListener(new SelectionAdapter()
    {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
        showSQLText();
      }
    });

    if (DatabaseType.DB2ZOS.equals(dbType))
    {
      switchDisplayModeButton = new Button(toolbarComposite, SWT.FLAT | SWT.CENTER);
      switchDisplayModeButton.setText(Messages.VIEW_ACCESSPATH_ACTION_JS_TEXT);
      switchDisplayModeButton.setToolTipText(Messages.VIEW_ACCESSPATH_ACTION_JS_TEXT);
      switchDisplayModeButton.addSelectionListener(new SelectionAdapter()
      {

        @Override
        public void widgetSelected(SelectionEvent e)
        {
          switchJoinSequenceDisplayModel();
        }

      });
    }
    ToolBar toolbar = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
    new ToolItem(toolbar, SWT.SEPARATOR);
    toolkit.adapt(toolbar);

    backButton = new Button(toolbarComposite, SWT.FLAT | SWT.CENTER);
    backButton.setText(Messages.VIEW_COMMON_ACTION_BACK);
    backButton.setToolTipText(Messages.VIEW_COMMON_ACTION_BACK_TOOLTIP);
    backButton.addSelectionListener(new SelectionAdapter()
    {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
        back();
      }
    });

    // The combo is read-only so only the three listed entries can be chosen. Selecting index 0
    // shows the prompt, and refresh decides whether the combo is shown at all.
    dropDownMenus = new Combo(toolbarComposite, SWT.BORDER | SWT.READ_ONLY);
    dropDownMenus.setItems(moreActionsItems);
    dropDownMenus.select(0);
    dropDownMenus.addSelectionListener(new SelectionAdapter()
    {
      @Override
      public void widgetSelected(SelectionEvent e)
      {
        doMoreActions(e.getSource());
      }
    });
    dropDownMenus.setVisible(false);
    
  }

  /**
   * Reads the combo's selected index and starts APE for 1 or APG for 2. Index 0, the prompt, does
   * nothing, and so does any source that is not a Combo.
   */
  protected void doMoreActions(Object source)
  {
    if (source instanceof Combo)
    {
      int index = ((Combo) source).getSelectionIndex();
      if (index == 1)
      {
        displayAPE();
      }
      else if (index == 2)
      {
        displayAPG();
      }
    }
  }

  
  /**
   * Navigates the workflow to the parent menu item recorded in the session data. It does nothing
   * before refresh has stored data or when no parent ID is present.
   */
  protected void back()
  {
    if (data != null && data.getParentID() != null)
      context.getService().selectMenuItem(data.getParentID());
  }

  /**
   * The DB2ZOS join sequence area stacks two pages: a graph page with source and target panels,
   * and a table page listing each query block's old and new join sequence.
   * switchJoinSequenceContainer flips between them.
   */
  private void creatJoinSequence4ZOS(Composite parent)
  {
    Section joinSequenceSection = createSection(parent,
        Messages.VIEW_JOIN_SEQUENCE_SECTION_JOIN);

    joinSequenceParentComposite = toolkit.createComposite(joinSequenceSection);
    joinSequenceSection.setClient(joinSequenceParentComposite);
    StackLayout joinSequenceParentCompositeLayout = new StackLayout();
    joinSequenceParentComposite.setLayout(joinSequenceParentCompositeLayout);
    {
      joinSequenceGraphPanelComposite = toolkit
          .createComposite(joinSequenceParentComposite);
      joinSequenceGraphPanelComposite.setLayout(new GridLayout(2, true));
      // Both panels report selections to this object. widgetSelected tells them apart by comparing
      // the event widget with each panel's join sequence graph folder.
      oldJoinSequenceGraphPanel = new JoinSequenceGraphPanel(
          joinSequenceGraphPanelComposite, SWT.HORIZONTAL, toolkit);
      oldJoinSequenceGraphPanel.setText(sourceAccessPathName);
      GridData oldJoinSequenceGraphPanelGridData = new GridData(GridData.FILL_BOTH);
      // Keeps each graph panel at least 300 pixels tall so the diagram stays readable when the
      // sash shrinks the section.
      oldJoinSequenceGraphPanelGridData.minimumHeight = JOIN_SEQUENCE_GRAPH_PANEL_MIN_HEIGHT;
      oldJoinSequenceGraphPanel.setLayoutData(oldJoinSequenceGraphPanelGridData);
      toolkit.adapt(oldJoinSequenceGraphPanel);
      oldJoinSequenceGraphPanel.addSelectionListener(this);

      newJoinSequenceGraphPanel = new JoinSequenceGraphPanel(
          joinSequenceGraphPanelComposite, SWT.HORIZONTAL, toolkit);
      newJoinSequenceGraphPanel.setText(targetAccessPathName);
      GridData newJoinSequenceGraphPanelGridData = new GridData(GridData.FILL_BOTH);
      newJoinSequenceGraphPanelGridData.minimumHeight = JOIN_SEQUENCE_GRAPH_PANEL_MIN_HEIGHT;
      newJoinSequenceGraphPanel.setLayoutData(newJoinSequenceGraphPanelGridData);
      toolkit.adapt(newJoinSequenceGraphPanel);
      newJoinSequenceGraphPanel.addSelectionListener(this);
    }

    {
      joinSequenceTableComposite = toolkit.createComposite(joinSequenceParentComposite);
      GridLayout joinSequenceTableCompositeLayout = new GridLayout();
      joinSequenceTableCompositeLayout.numColumns = 2;
      joinSequenceTableComposite.setLayout(joinSequenceTableCompositeLayout);
      joinSequenceTableViewer = new TableViewer(joinSequenceTableComposite, 67968);
      joinSequenceTable = joinSequenceTableViewer.getTable();
      joinSequenceTable.setHeaderVisible(true);
      joinSequenceTable.setLinesVisible(true);
      joinSequenceTable.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
          true));
      // Three columns: query block title, source join sequence and target join sequence. This
      // order matches the column indexes in JoinSequenceTableLabelProvider.
      String tableHead[] = { Messages.VIEW_ACCESSPATH_COLUMN_QBS,
          sourceAccessPathName, targetAccessPathName };
      String tableTooltip[] = { Messages.VIEW_ACCESSPATH_COLUMN_CITEM_TOOLTIP,
          sourceAccessPathTooltip, targetAccessPathTooltip };
      // Width multipliers applied to each header's text width. The path columns are 2.5 times
      // their header width and the block column twice its width.
      double columnWidthRatio[] = new double[] { 2, 2.5, 2.5, };

      for (int i = 0; i < tableHead.length; i++)
      {
        String head = tableHead[i];
        TableColumn column = new TableColumn(joinSequenceTable, SWT.NONE);
        column.setText(head);
        column.setToolTipText(tableTooltip[i]);
        column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(head,
            joinSequenceTable, columnWidthRatio[i]));
      }

      joinSequenceTableViewer
          .setLabelProvider(new JoinSequenceTableLabelProvider());
      // Input is the result's join sequence list, set in RefreshResultPanelProgress, and each
      // element becomes one row.
      joinSequenceTableViewer.setContentProvider(new ArrayContentProvider());

      toolkit.adapt(joinSequenceTable);
    }
    // The graph page is put on top first, which agrees with showJoinSequenceGraph starting as
    // true.
    joinSequenceParentCompositeLayout.topControl = joinSequenceGraphPanelComposite;
    joinSequenceParentComposite.layout();

    addToolbarActions(joinSequenceSection,
        "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcompjoin");
  }

  /**
   * Highlights one node in each DB2LUW graph for the selected table access row. Only
   * TableAccessChangeRecord rows cause highlighting, and those are children supplied by the DB2LUW
   * content provider. The DB2ZOS provider supplies ChangeDetail rows, which fail the type check
   * and are ignored.
   */
  private void highlightTable()
  {
    if (tableAccessChangeTree.getSelection().length > 0)
    {
      Object obj = tableAccessChangeTree.getSelection()[0].getData();
      if (obj instanceof TableAccessChangeRecord)
      {
        TableAccessChangeRecord tacr = (TableAccessChangeRecord) obj;

        // Each panel gets a one-element list with that side's highlight node ID.
        ArrayList<String> srcList = new ArrayList<String>();
        srcList.add(tacr.getSourceHighLightNodeID());
        oldJoinSequenceGraphPanel4LUW.highlight(srcList);

        ArrayList<String> targetList = new ArrayList<String>();
        targetList.add(tacr.getTargetHighLightNodeID());
        newJoinSequenceGraphPanel4LUW.highlight(targetList);
      }
    }
  }

  /**
   * For a selected JoinRecord row, highlights the join sequence node and the operand node in each
   * graph. A side whose join is null adds no IDs for that side.
   */
  private void highlightJoin()
  {
    if (joinChangeTree.getSelection().length > 0)
    {
      Object obj = joinChangeTree.getSelection()[0].getData();
      if (obj instanceof JoinRecord)
      {
        JoinRecord jr = (JoinRecord) obj;
        ArrayList<String> srcList = new ArrayList<String>();
        if (jr.getSourceJoin() != null)
        {
          Join join = jr.getSourceJoin();
          String sourceID = join.getJoinSequenceID();
          srcList.add(sourceID);
          srcList.add(join.getHighLightOperandNodeID());
          oldJoinSequenceGraphPanel4LUW.highlight(srcList);
        }

        ArrayList<String> targetList = new ArrayList<String>();
        if (jr.getTargetJoin() != null)
        {
          Join join = jr.getTargetJoin();
          String targetID = join.getJoinSequenceID();
          targetList.add(targetID);
          targetList.add(join.getHighLightOperandNodeID());
        }
        newJoinSequenceGraphPanel4LUW.highlight(targetList);
      }
    }
  }

  /**
   * Builds the join change section: a five-column tree with custom cell painting and a selection
   * listener that highlights joins. The content provider depends on dbType, and one label provider
   * serves both database types.
   */
  private void creatJoinChange(Composite parent)
  {
    joinChangeSection = createSection(parent, Messages.VIEW_ACCESSPATH_SECTION_JOIN);

    joinChangeTreeViewer = new TreeViewer(joinChangeSection, SWT.BORDER | SWT.H_SCROLL
        | SWT.V_SCROLL | SWT.FULL_SELECTION);

    joinChangeTree = joinChangeTreeViewer.getTree();
    joinChangeTree.setHeaderVisible(true);
    joinChangeTree.setLinesVisible(true);

    GridData data = new GridData(GridData.FILL_BOTH);
    joinChangeTree.setLayoutData(data);
    joinChangeSection.setClient(joinChangeTree);

    // Column order is item, key difference, source, target, attention.
    // JoinChangeTreeLabelProvider's column switch and its annotation column index 4 rely on it.
    String tableHead[] = { Messages.VIEW_ACCESSPATH_COLUMN_CITEM,
        Messages.VIEW_ACCESSPATH_COLUMN_KEYDIFF, sourceAccessPathName,
        targetAccessPathName, Messages.VIEW_ACCESSPATH_COLUMN_ATTENTION };
    String tableTooltip[] = { Messages.VIEW_ACCESSPATH_COLUMN_CITEM_TOOLTIP,
        Messages.VIEW_ACCESSPATH_COLUMN_KEYDIFF, sourceAccessPathTooltip,
        targetAccessPathTooltip, Messages.VIEW_ACCESSPATH_COLUMN_ATTENTION_TOOLTIP };
    double columnWidthRatio[] = new double[] { 2, 2.5, 2.5, 2, 1 };
    for (int i = 0; i < tableHead.length; i++)
    {
      String head = tableHead[i];

      TreeColumn column = new TreeColumn(joinChangeTree, SWT.NONE);
      column.setText(head);
      column.setToolTipText(tableTooltip[i]);
      column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(head,
          joinChangeTree, columnWidthRatio[i]));

    }

    addMenu();

    joinChangeTree.addSelectionListener(new SelectionListener()
    {

      @Override
      public void widgetDefaultSelected(SelectionEvent e)
      {
    	}

      @Override
      public void widgetSelected(SelectionEvent e)
      {
        highlightJoin();
      }

    });

    // Custom cell drawing. On MeasureItem the width becomes the text width plus 2 * TEXT_MARGIN
    // and the height the larger of the current and text height plus TEXT_MARGIN. For a 40x15 pixel
    // text in an 18 pixel row that gives width 46 and height 18. GC.textExtent and GC.drawText
    // expand tabs and honour line delimiters, so multi-line cells get rows tall enough and are
    // drawn in full.
    Listener paintListener = new Listener()
    {
      @Override
      public void handleEvent(Event event)
      {
        switch (event.type)
        {
        case SWT.MeasureItem:
        {
          TreeItem item = (TreeItem) event.item;
          String text = item.getText(event.index);
          Point size = event.gc.textExtent(text);
          event.width = size.x + 2 * TEXT_MARGIN;
          event.height = Math.max(event.height, size.y + TEXT_MARGIN);
          break;
        }
        case SWT.PaintItem:
        {
          TreeItem item = (TreeItem) event.item;
          String text = item.getText(event.index);
          event.gc.drawText(text, event.x, event.y, true);
          break;
        }
        case SWT.EraseItem:
        {
          // Clearing FOREGROUND stops the native text draw so that only the PaintItem drawing
          // appears. Background and selection are still painted.
          event.detail &= ~SWT.FOREGROUND;
          break;
        }
        }
      }
    };
    joinChangeTree.addListener(SWT.MeasureItem, paintListener);
    joinChangeTree.addListener(SWT.PaintItem, paintListener);
    joinChangeTree.addListener(SWT.EraseItem, paintListener);
    joinChangeTreeViewer.setLabelProvider(new JoinChangeTreeLabelProvider());

    if (DatabaseType.DB2LUW.equals(dbType))
    {
      // DB2LUW hides the attention column by giving it zero width rather than removing it, so
      // column indexes in the label provider stay the same.
      joinChangeTree.getColumn(joinChangeTree.getColumnCount() - 1).setWidth(0);
      joinChangeTreeViewer.setContentProvider(new JoinChangeTreeContentProvider4LUW());
    }
    else
      joinChangeTreeViewer.setContentProvider(new JoinChangeTreeContentProvider4ZOS());

    toolkit.adapt(joinChangeTree);
    // Tree and section carry the same context help ID, so help opens the same topic from either
    // one.
    PlatformUI.getWorkbench().getHelpSystem()
        .setHelp(joinChangeTree, "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcompjoin");
    PlatformUI
        .getWorkbench()
        .getHelpSystem()
        .setHelp(joinChangeSection, "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcompjoin");
    addToolbarActions(joinChangeSection,
        "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcompjoin");


  }

  /**
   * Builds a pop-up menu on the tree's shell whose single highlight item calls highlightJoin, the
   * same as a selection in the tree.
   */
  private void addMenu()
  {
    Menu menu = new Menu(joinChangeTree.getShell());

    MenuItem highlight = new MenuItem(menu, SWT.PUSH);
    highlight.setText(Messages.WORKLOAD_COMPARE_MENU_HIGHLIGHT);
    highlight.addSelectionListener(new SelectionAdapter()
    {

      public void widgetSelected(SelectionEvent e)
      {	
        highlightJoin();
      }

    });


  }

  /**
   * Builds the table access change section: a four-column tree of item, source, target and
   * attention. Its children come from TableAccessChangeRecord lists for DB2LUW and ChangeDetail
   * lists otherwise.
   */
  private void creatTableAccessChange(Composite parent)
  {

    tableAccessChangeSection = createSection(parent,
        Messages.VIEW_ACCESSPATH_SECTION_TABLEACCESS);

    tableAccessChangeTreeViewer = new TreeViewer(tableAccessChangeSection, SWT.BORDER
        | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
    tableAccessChangeTree = tableAccessChangeTreeViewer.getTree();
    tableAccessChangeTree.setHeaderVisible(true);
    tableAccessChangeTree.setLinesVisible(true);
    GridData data = new GridData(GridData.FILL_BOTH);
    tableAccessChangeTree.setLayoutData(data);
    tableAccessChangeSection.setClient(tableAccessChangeTree);

    String treeHead[] = { Messages.VIEW_ACCESSPATH_COLUMN_CITEM, sourceAccessPathName,
        targetAccessPathName, Messages.VIEW_ACCESSPATH_COLUMN_ATTENTION };
    String tableTooltip[] = { Messages.VIEW_ACCESSPATH_COLUMN_CITEM_TOOLTIP,
        sourceAccessPathTooltip, targetAccessPathTooltip,
        Messages.VIEW_ACCESSPATH_COLUMN_ATTENTION_TOOLTIP };
    double columnWidthRatio[] = new double[] { 2.5, 2, 2, 1.5 };
    for (int i = 0; i < treeHead.length; i++)
    {
      String head = treeHead[i];

      TreeColumn column = new TreeColumn(tableAccessChangeTree, SWT.BORDER);
      column.setText(head);
      column.setToolTipText(tableTooltip[i]);
      column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(head,
          tableAccessChangeTree, columnWidthRatio[i]));
    }
    tableAccessChangeTreeViewer
        .setLabelProvider(new TableAccessChangeTableTreeLabelProvider());


    if (DatabaseType.DB2LUW.equals(dbType))
    {
      // As in the join tree, DB2LUW collapses the attention column to zero width and keeps its
      // index of 3, which TableAccessChangeTableTreeLabelProvider uses as its annotation column.
      tableAccessChangeTree.getColumn(tableAccessChangeTree.getColumnCount() - 1)
          .setWidth(0);
      tableAccessChangeTreeViewer
          .setContentProvider(new TableAccessChangeTableTreeContentProvider4LUW());
    }
    else
      tableAccessChangeTreeViewer
          .setContentProvider(new TableAccessChangeTableTreeContentProvider4ZOS());

    toolkit.adapt(tableAccessChangeTree);

    tableAccessChangeTree.addSelectionListener(new SelectionListener()
    {
      public void widgetSelected(SelectionEvent e)
      {
        highlightTable();
      }

      public void widgetDefaultSelected(SelectionEvent e)
      {
      }
    });

    PlatformUI
        .getWorkbench()
        .getHelpSystem()
        .setHelp(tableAccessChangeTree,
            "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcomptbl");
    PlatformUI
        .getWorkbench()
        .getHelpSystem()
        .setHelp(tableAccessChangeSection,
            "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcomptbl");
    addToolbarActions(tableAccessChangeSection,
        "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcomptbl");
  }

  /**
   * Creates the section for per-query-block explain records. This happens only for DB2ZOS. Its
   * tabs are created later by createPackageTableGroup, and its tab switches go to widgetSelected
   * so the other panels follow.
   */
  private void creatExplainTableRecordTabFolder(Composite parent)
  {
    explainTableSection = createSection(parent, Messages.VIEW_ACCESSPATH_SECTION_PLAN);
    explainTableRecordChangeTabFolder = new CTabFolder(explainTableSection, SWT.NULL);
    GridData packageTableTabFolderGridData = new GridData(GridData.FILL_BOTH);
    explainTableRecordChangeTabFolder.setLayoutData(packageTableTabFolderGridData);
    explainTableSection.setClient(explainTableRecordChangeTabFolder);

    toolkit.adapt(explainTableRecordChangeTabFolder);

    explainTableRecordChangeTabFolder.addSelectionListener(this);
    PlatformUI
        .getWorkbench()
        .getHelpSystem()
        .setHelp(explainTableRecordChangeTabFolder,
            "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcomprec");
    PlatformUI
        .getWorkbench()
        .getHelpSystem()
        .setHelp(explainTableSection,
            "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcomprec");
    addToolbarActions(explainTableSection,
        "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltapcomprec");
    // Both the section and the folder are registered so the title and the tab labels follow dialog
    // font changes.
    FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, explainTableSection);
    FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,
        explainTableRecordChangeTabFolder);
  }

  /**
   * Rebuilds the explain-record tabs. Each existing tab and its table are disposed first, then one
   * tab per query block is created with its own viewer and label provider. Each tab stores the
   * block number as a String in its data, which widgetSelected parses back. The tab text comes
   * from getQueryBlockTabTitle, and tabs are matched to graph panel tabs by that text.
   */
  private void createPackageTableGroup(Collection<StatementQueryBlock> c, boolean isDb2V11Up)
  {
    CTabItem oldTabItems[] = explainTableRecordChangeTabFolder.getItems();
    for (int i = 0; i < oldTabItems.length; i++)
    {
      CTabItem tabItem = oldTabItems[i];
      // The table is the tab's control and is disposed explicitly so it does not stay behind as an
      // orphan child of the folder.
      if (tabItem.getControl() != null)
        tabItem.getControl().dispose();
      tabItem.dispose();
    }
    for (StatementQueryBlock statementQueryBlock : c)
    {

      String title = getQueryBlockTabTitle(statementQueryBlock);
      CTabItem tabItem = new CTabItem(explainTableRecordChangeTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
      TableViewer tableViewer = createExplainTableRecordChangeTableViewer(
          explainTableRecordChangeTabFolder, isDb2V11Up);
      Table table = tableViewer.getTable();

      FontPropertyChangeListener.setDefaultFont(table);

      GridData data = new GridData(GridData.FILL_BOTH);
      table.setLayoutData(data);
      tableViewer.setLabelProvider(new ExplainTableRecordChangeTableLabelProvider());
      tableViewer.setContentProvider(new ArrayContentProvider());
      tabItem.setControl(table);
      tabItem.setText(title);
      // Stored as a String because widgetSelected reads it with Integer.parseInt to find the block
      // number for the change trees.
      tabItem.setData(String.valueOf(statementQueryBlock.getNumber()));
      toolkit.adapt(table);
      tableViewer.setInput(statementQueryBlock.getExplainTableRecordList());
      tableViewer.refresh();

      // Columns are packed after the input is set so each one fits its widest cell value,
      // replacing the header-based widths.
      for (TableColumn column : table.getColumns())
      {
        column.pack();
      }
    }

    toolkit.adapt(explainTableRecordChangeTabFolder);

    // When no tab is selected after the rebuild and at least one exists, the first tab is selected
    // so a table is visible. An empty collection leaves the folder with no tabs.
    if (explainTableRecordChangeTabFolder.getSelection() == null)
    {
      if (explainTableRecordChangeTabFolder.getItemCount() > 0)
      {
        CTabItem activeTabItem = explainTableRecordChangeTabFolder.getItem(0);
        explainTableRecordChangeTabFolder.setSelection(activeTabItem);
      }
    }
  }

  /**
   * Creates an explain-record table whose column order is: old or new type, attention flag, then
   * one column per ExplainTableRecord attribute. The V11 attribute names are used when isDb2V11Up
   * is true. ExplainTableRecordChangeTableLabelProvider maps column index i from 2 upward to value
   * list index i - 2, so this order must stay aligned with it.
   */
  private TableViewer createExplainTableRecordChangeTableViewer(Composite parent, boolean isDb2V11Up)
  {
    TableViewer explainTableRecordChangeViewer = new TableViewer(parent, 67968);
    Table explainTableRecordTable = explainTableRecordChangeViewer.getTable();
    explainTableRecordTable.setHeaderVisible(true);
    explainTableRecordTable.setLinesVisible(true);

    GridData data = new GridData(GridData.FILL_BOTH);
    explainTableRecordTable.setLayoutData(data);

    String tableHead[] =  isDb2V11Up ? ExplainTableRecord.ATTRIBUTE_NAMES_V11
    		: ExplainTableRecord.ATTRIBUTE_NAMES;

    TableColumn oldNewColumn = new TableColumn(explainTableRecordTable, SWT.NONE);
    String oldNewColumnHead = Messages.VIEW_ACCESSPATH_COLUMN_ETRC_TYPE_XX;
    oldNewColumn.setText(oldNewColumnHead);
    oldNewColumn.setWidth(LayoutConstant.getStringWidth(oldNewColumnHead,
        explainTableRecordTable));

    TableColumn annotateColumn = new TableColumn(explainTableRecordTable, SWT.NONE);
    String annotateHead = Messages.VIEW_ACCESSPATH_COLUMN_ATTENTION;
    annotateColumn.setText(annotateHead);
    annotateColumn.setWidth(LayoutConstant.getStringWidth(annotateHead,
        explainTableRecordTable));
    for (int i = 0; i < tableHead.length; i++)
    {
      String head = tableHead[i];
      TableColumn column = new TableColumn(explainTableRecordTable, SWT.NONE);
      column.setText(head);
      column.setToolTipText(head);
      // The starting width is twice the header text width. createPackageTableGroup packs each
      // column afterwards.
      column.setWidth(LayoutConstant.getStringWidth(head, explainTableRecordTable) * 2);
    }
    FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);

    return explainTableRecordChangeViewer;
  }

  /**
   * Creates an expanded title-bar section that fills the width of its grid cell. The caller
   * supplies the client control and, through addToolbarActions, the title toolbar.
   */
  private Section createSection(Composite parent, String title)
  {
    Section section = toolkit.createSection(parent, Section.TITLE_BAR);
    GridData sectionGridData = new GridData();
    sectionGridData.grabExcessHorizontalSpace = true;
    sectionGridData.horizontalAlignment = GridData.FILL;
    section.setLayoutData(sectionGridData);

    section.setText(title);
    section.setExpanded(true);
    return section;
  }

  /**
   * Formats the query block tab name pattern with the block number. The same pattern labels column
   * 0 of the join sequence table, and selectExplainTableRecordChangeTab matches tabs by exactly
   * this text.
   */
  private String getQueryBlockTabTitle(StatementQueryBlock qb)
  {
    String title = MessageFormat.format(
        com.ibm.datatools.dsoe.vph.common.ui.Messages.QUERY_BLOCK_TAB_NAME, qb.getNumber());
    return title;

  }

  /**
   * Writes the parent name and statement ID into the status row. It needs FillInComp to have
   * created the value labels, so it can run only after createControl.
   */
  public void setCompareInfomation(AccessPathSessionData data)
  {
    parentNameValue.setText(data.getParentName());
    statementIDLabel.setText(String.valueOf(data.getStatementInformation().getId()));
  }

  public void setStatementID(String statementID)
  {
  }

  /**
   * Gives the query block number for a graph tab's data. For an IJoinSequenceQueryBlockModel the
   * qbno string is parsed, which throws NumberFormatException if it is not numeric. Any other
   * data, including null, gives block 1.
   */
  private int getQueryBlockNo(Object data)
  {
	  if (data instanceof IJoinSequenceQueryBlockModel)
	  {
	      IJoinSequenceQueryBlockModel qModel = (IJoinSequenceQueryBlockModel) data;
	      return Integer.parseInt(qModel.getQbno());
	  }
	  
	  return 1; //default qb#1
  }

  /**
   * Selects the first explain tab whose text equals tabName. When none matches, the current
   * selection is left unchanged.
   */
  private void selectExplainTableRecordChangeTab(String tabName)
  {
    CTabItem items[] = explainTableRecordChangeTabFolder.getItems();
    for (CTabItem item : items)
    {
      if (item.getText().equals(tabName))
      {
        explainTableRecordChangeTabFolder.setSelection(item);
        break;
      }
    }
  }

  /**
   * Keeps the panels on one query block. Whichever of the three folders fired, the other two are
   * moved to the tab with the same text, and both change trees are reloaded with that block's
   * collections. For example, picking the block 2 tab in the source graph selects block 2 in the
   * target graph and explain tabs, and shows block 2's join and table access changes.
   */
  @Override
  public void widgetSelected(SelectionEvent e)
  {
    // Block 1 and an empty tab name are the defaults when the event comes from none of the three
    // folders. In that case nothing is updated.
    int qbNo = 1;
    String tabName = "";
    if (e.widget == oldJoinSequenceGraphPanel.getJoinSequenceGraphFolder())
    {
      qbNo = getQueryBlockNo(oldJoinSequenceGraphPanel.getJoinSequenceGraphFolder()
          .getSelection().getData());
      tabName = oldJoinSequenceGraphPanel.getJoinSequenceGraphFolder().getSelection()
          .getText();

      newJoinSequenceGraphPanel.setSelectTab(tabName);
      if (explainTableRecordChangeTabFolder != null)
      {
        selectExplainTableRecordChangeTab(tabName);
      }
      if (joinChangeTreeViewer != null)
      {
        joinChangeTreeViewer.setInput(result.getJoinChangeCollection(qbNo));
        joinChangeTreeViewer.refresh();
      }

      if (tableAccessChangeTreeViewer != null)
      {
        tableAccessChangeTreeViewer.setInput(result.getTableAccessChangeCollection(qbNo));
        tableAccessChangeTreeViewer.refresh();
      }
    }
    else if (e.widget == newJoinSequenceGraphPanel.getJoinSequenceGraphFolder())
    {
      qbNo = getQueryBlockNo(newJoinSequenceGraphPanel.getJoinSequenceGraphFolder()
          .getSelection().getData());
      tabName = newJoinSequenceGraphPanel.getJoinSequenceGraphFolder().getSelection()
          .getText();

      oldJoinSequenceGraphPanel.setSelectTab(tabName);

      if (explainTableRecordChangeTabFolder != null)
      {
        selectExplainTableRecordChangeTab(tabName);
      }

      if (joinChangeTreeViewer != null)
      {
        joinChangeTreeViewer.setInput(result.getJoinChangeCollection(qbNo));
        joinChangeTreeViewer.refresh();
      }

      if (tableAccessChangeTreeViewer != null)
      {
        tableAccessChangeTreeViewer.setInput(result.getTableAccessChangeCollection(qbNo));
        tableAccessChangeTreeViewer.refresh();
      }

    }
    else if (e.widget == explainTableRecordChangeTabFolder)
    {
      // Reads the number stored as tab data by createPackageTableGroup instead of parsing the
      // title.
      qbNo = Integer.parseInt((String) explainTableRecordChangeTabFolder.getSelection()
          .getData());
      tabName = explainTableRecordChangeTabFolder.getSelection().getText();

      oldJoinSequenceGraphPanel.setSelectTab(tabName);
      newJoinSequenceGraphPanel.setSelectTab(tabName);

      if (joinChangeTreeViewer != null)
      {
        joinChangeTreeViewer.setInput(result.getJoinChangeCollection(qbNo));
        joinChangeTreeViewer.refresh();
      }

      if (tableAccessChangeTreeViewer != null)
      {
        tableAccessChangeTreeViewer.setInput(result.getTableAccessChangeCollection(qbNo));
        tableAccessChangeTreeViewer.refresh();
      }

    }
  }

  /**
   * Default selection, such as pressing Enter on a tab, is handled exactly like a normal
   * selection.
   */
  @Override
  public void widgetDefaultSelected(SelectionEvent e)
  {
    widgetSelected(e);
  }

  /**
   * Chooses how to show the statement text from the two texts in result. Only old gives a single
   * OLD dialog; only new gives a single NEW dialog; equal old and new give a single SAME dialog;
   * differing texts open the compare dialog. When result or both texts are null no dialog opens,
   * and an exception from open is printed rather than propagated.
   */
  private void showSQLText()
  {
    if (result != null)
    {
      ShowSQLDialog dialog = null;

      if (result.getOldStatementText() != null && result.getNewStatementText() == null)
      {

        dialog = new SingleSQLDialog(GUIUtil.getShell(), result.getOldStatementText(),
            SingleSQLDialog.Type.OLD);
      }
      else if (result.getNewStatementText() != null
          && result.getOldStatementText() == null)
      {
        dialog = new SingleSQLDialog(GUIUtil.getShell(), result.getNewStatementText(),
            SingleSQLDialog.Type.NEW);
      }

      else if (result.getOldStatementText() != null
          && result.getNewStatementText() != null)
      {
        if (result.getOldStatementText().equals(result.getNewStatementText()))
        {
          dialog = new SingleSQLDialog(GUIUtil.getShell(), result.getNewStatementText(),
              SingleSQLDialog.Type.SAME);
        }
        else
        {
          dialog = new CompareSQLDialog(GUIUtil.getShell(),
              result.getOldStatementText(), result.getNewStatementText());
        }
      }

      if (dialog != null)
        try
        {
          dialog.open();
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
    }

  }

  /**
   * Passes the current statement, both connection profiles, the target URL and workload name, the
   * source workload and both partial-explain flags to BaseServiceManager.invokeVPH. It
   * dereferences data, so it depends on refresh having stored session data.
   */
  protected void invokeVisualPlanHint()
  {
    StatementInformation si = statementInformation;
    si.getSourceStatement();
    si.getTargetStatement();
    BaseServiceManager.invokeVPH(context, statementInformation, dbType,
        data.getSourceConnectionProfile(), data.getTargetConnectionProfile(), "",
        data.getTargetConnURL(), workload, data.getTargetWorkloadName(),
        data.isSourcePartilExplainInfo(), data.isTargetPartilExplainInfo());
  }

  /**
   * Button labels for the StatementChosenDialog opened by getShowExplainInfoHandel. The code
   * returned by that dialog picks the source or target statement in getExplainInfoCommon.
   */
  protected abstract String[] getButtonStrings();

  /**
   * @return the vPHMessage
   */
  protected abstract String getVPHMessage();

  /**
   * Toggles the DB2ZOS join sequence area between graphs and table. The button shows the
   * graph-mode label while graphs are visible and the diagram label while the table is visible.
   * toolbarComposite is laid out again because the new label can change the button's width. The
   * button exists only for DB2ZOS, so this is reachable only there.
   */
  private void switchJoinSequenceDisplayModel()
  {
    showJoinSequenceGraph = !showJoinSequenceGraph;
    if (showJoinSequenceGraph)
    {
      switchDisplayModeButton.setText(Messages.VIEW_ACCESSPATH_ACTION_JS_TEXT);
      switchDisplayModeButton.setToolTipText(Messages.VIEW_ACCESSPATH_ACTION_JS_TEXT);
      toolbarComposite.layout();
    }
    else
    {
      switchDisplayModeButton.setText(Messages.VIEW_ACCESSPATH_ACTION_JS_DIAGRAM);
      switchDisplayModeButton.setToolTipText(Messages.VIEW_ACCESSPATH_ACTION_JS_DIAGRAM);
      toolbarComposite.layout();
    }
    if (showJoinSequenceGraph)
    {
      switchJoinSequenceContainer(joinSequenceGraphPanelComposite);
    }
    else
    {
      switchJoinSequenceContainer(joinSequenceTableComposite);
    }
  }

  /**
   * Drops references to the service, context, result and statement, then disposes the form toolkit
   * and the resources it allocated.
   */
  public void destroy()
  {
    service = null;
    context = null;
    result = null;

    statementInformation = null;
    if (toolkit != null)
      toolkit.dispose();
  }

  public void setDBType(DatabaseType dbType)
  {
    this.dbType = dbType;

  }

  /**
   * Keeps context for later use by the background load, the VPH call and the explain lookups, then
   * loads the current selection.
   */
  public void initialize(IContext context)
  {
    this.context = context;
    refresh(context);
  }

  /**
   * Unlike initialize, this does not replace the stored context. The passed context is used only
   * inside this refresh call.
   */
  @Override
  public void update(IContext context)
  {
    refresh(context);
  }

  /**
   * Loads the comparison for the selected workflow menu item. A missing menu item, or session data
   * that is not AccessPathSessionData, leaves the view unchanged. When the statement is the one
   * already shown, only the data field is replaced and the method returns before touching widgets.
   * Otherwise it updates the status row and button states, resets the target caches, and runs the
   * loading runnable in a progress dialog.
   */
  private void refresh(IContext context)
  {
    com.ibm.datatools.dsoe.workflow.ui.model.MenuItem menuItem = (com.ibm.datatools.dsoe.workflow.ui.model.MenuItem) context
        .getSession().getAttribute("WORKFLOW_MENUITEM_SELECTED");
    if (menuItem != null)
    {
      // The source workload is read before the session data is checked. It drives the DB2ZOS
      // button state and source-side explain lookups.
      workload = (Workload) context.getSession().getAttribute(
          "SOURCE_WORKLOAD_FOR_SHOW_COMPARISON");
      Object sessionData = menuItem.getSessionData();
      if (sessionData != null && sessionData instanceof AccessPathSessionData)
      {
        data = (AccessPathSessionData) sessionData;
        StatementInformation si = data.getStatementInformation();
        if (statementInformation == si)
          return;

        setCompareInfomation(data);
        // When neither side has partial explain information, VPH stays enabled. For DB2ZOS the
        // more-actions combo is hidden while the source workload reports a compare state and shown
        // otherwise.
        if (DatabaseType.DB2ZOS.equals(dbType))
        {
          if (!data.isSourcePartilExplainInfo() && !data.isTargetPartilExplainInfo())
          {
            if (data.isSourcePartilExplainInfo() && data.isTargetPartilExplainInfo())
            {
              dropDownMenus.setVisible(false);
              vphButton.setEnabled(false);
            }
            else
            {
              if (workload.getStatus().isCompareState())
              {
                dropDownMenus.setVisible(false);
                vphButton.setEnabled(true);
              }
              else
              {
                dropDownMenus.setVisible(true);
                vphButton.setEnabled(true);
              }
              
            }
          }
          else
          {
            // If either side has only partial explain information, VPH is disabled. The combo
            // stays visible so APE and APG can still be reached.
            dropDownMenus.setVisible(true);
            vphButton.setEnabled(false);
          }
        }
        else
        {
          if (!data.isSourcePartilExplainInfo() && !data.isTargetPartilExplainInfo())
          {
            if (data.isSourcePartilExplainInfo() && data.isTargetPartilExplainInfo())
            {
              vphButton.setEnabled(false);
              dropDownMenus.setVisible(true);
            }
            else
            {
              dropDownMenus.setVisible(true);
              vphButton.setEnabled(true);
            }
          }
          else
          {         
            vphButton.setEnabled(false);
            dropDownMenus.setVisible(true);
          }
        }

        // Recorded before the load starts. The identity check near the top of this method compares
        // against this value.
        statementInformation = si;

        targetConnection = null;
        targetWorkload = null;
        // The cached target connection and workload for the new statement are looked up after the
        // fields of the previous statement are cleared.
        retrieveTargetConnWorkload(data);
    	// The database version of this refresh's connection decides which explain-record column
    	// set is built. Version 11 or higher selects the V11 names.
    	boolean isDb2V11Up = ConnectionFactory.getDBVersion(context.getConnection()) >= 11;

        try
        {
          IRunnableContext ct = new ProgressMonitorDialog(GUIUtil.getShell());
          // Runs forked and cancellable. Errors from the load are shown in an error dialog.
          ct.run(true, true, new RefreshResultPanelProgress(data, workload, isDb2V11Up));
        }
        catch (Exception e)
        {
          // Load failures from the runnable arrive wrapped. showLoadError unwraps them before
          // showing the message.
          showLoadError(e);
        }
      }

    }
  }

  /**
   * Looks for the target connection among the connections cached by WorkloadListCache. A
   * connection matches when the target URL begins with the connection's metadata URL, so a target
   * URL with extra properties appended still matches. The first match ends the search; its cached
   * workloads are then scanned for an exact name match. A SQLException while reading metadata
   * resets targetConnection and moves on to the next connection.
   */
  private void retrieveTargetConnWorkload(AccessPathSessionData data2)
  {
    WorkloadListCache.getInstance();
    Iterator<Connection> conns = WorkloadListCache.subsystem2workload.keySet().iterator();
    while (conns.hasNext())
    {
      Connection con = (Connection) conns.next();
      try
      {
        if (data.getTargetConnURL() != null
            && data.getTargetConnURL().startsWith(con.getMetaData().getURL()))
        {
          targetConnection = con;
          List<Workload> workloads = WorkloadListCache.getInstance().getWorkloadList(
              con);
          for (int i = 0; i < workloads.size(); i++)
          {
            if (workloads.get(i).getName().equals(data.getTargetWorkloadName()))
            {
              targetWorkload = workloads.get(i);
              break;
            }
          }
          break;
        }
      }
      catch (SQLException e)
      {
        targetConnection = null;
        e.printStackTrace();
      }
    }
  }

  private void openTuningEditor4OtherConnection(ConnectionInfo connInfo, SQL sql,
      IStatement stmt)
  {
    Properties props = new Properties();
    IVersion version = BaseServiceManager.createVisualPlanHintVersion(context, sql);
    props.put("TYPE", "GENERATE_WAPC_NEW_WORKLOAD");
    props.put("WAPC_TO_VPH_VERSION", version);
    props.put("WAPC_TO_VPH_STMT", stmt);
    final List<SQL> sqls = new ArrayList<SQL>();
    sqls.add(sql);

    Display.getDefault().asyncExec(new Runnable()
    {

      @Override
      public void run()
      {
        WorkflowEditorEntryPoint.openEditor(connInfo, "OQWT_WAPC_TO_VPH", sqls, props);
      }

    });
  }

  /**
   * Asks which statement to use, resolves its explain information, and loads it for APE under a
   * progress dialog that cannot be cancelled. Cancelling the choice returns at once. Missing
   * explain information shows an error instead of starting the load.
   */
  private void displayAPE()
  {
    int handle = getShowExplainInfoHandel(
    		Messages.VIEW_ACCESSPATH_IN_APE,
    		Messages.VIEW_DIALOG_APE_CHOSEN_WORKLOAD_DESC);
  
    if (handle == Window.CANCEL)
      return;
    IExplainInfo epInfo = getExplainInfoCommon(null, handle);
  
    if (epInfo == null)
    {
      MessageDialog.openError(GUIUtil.getShell(),
          OSCUIMessages.DIALOG_ERROR, Messages.VIEW_ACCESSPATH__NO_EXPLAIN_INFO_ERROR_MSG);
      return;
    }

    // The source handle, 101, takes the source statement's query number. Any other handle that
    // gets this far uses the target statement's.
    int queryNo = handle == 101 ? statementInformation.getSourceStatement().getQueryNumber()
        : statementInformation.getTargetStatement().getQueryNumber();
    // The statement text is wrapped in a SQL object with INSTID set to the chosen query number and
    // the resolved explain info attached before it is handed to GetAPEInfo.
    SQL sql = SQLManager.create(statementInformation.getSqlText(),
        new HashMap<>());
    sql.setAttr("INSTID", queryNo);
    sql.addInfo(epInfo);
    GetAPEInfo progress = new GetAPEInfo(context.getConnection(), sql, new Properties());
    try
    {
      IRunnableContext ct = new ProgressMonitorDialog(GUIUtil.getShell());
      ct.run(true, false, progress);
    }
    catch (Exception e)
    {
      showLoadError(e);
    }
  }

  /**
   * ProgressMonitorDialog.run wraps exceptions from the runnable in InvocationTargetException, so
   * the cause is shown instead when one exists. When the exception has no message, its toString is
   * displayed.
   */
  private void showLoadError(Exception e)
  {
    Throwable t = e;
    if (e instanceof InvocationTargetException
        && ((InvocationTargetException) e).getTargetException() != null)
      t = ((InvocationTargetException) e).getTargetException();
    t.printStackTrace();
    MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
        t.getMessage() != null ? t.getMessage() : t.toString());
  }
  
  /**
   * Follows the same choice and lookup steps as displayAPE, but opens the explain information
   * directly with PopupAPEUtility instead of running a background load.
   */
  private void displayAPG()
  {
  	Properties props = new Properties();
    int handle = getShowExplainInfoHandel(
    		Messages.VIEW_ACCESSPATH__IN_APG,
    		Messages.VIEW_ACCESSPATH__SHOW_APG_OPTION_DIALOG_MSG);
  
    if (handle == Window.CANCEL)
      return;
    IExplainInfo epInfo = getExplainInfoCommon(props, handle);
  
    if (epInfo == null)
    {
      MessageDialog.openError(GUIUtil.getShell(),
          OSCUIMessages.DIALOG_ERROR, Messages.VIEW_ACCESSPATH__NO_EXPLAIN_INFO_ERROR_MSG);
      return;
    }
    PopupAPEUtility.openAPEBrowser(epInfo, true);
  }


  /**
   * Opens a StatementChosenDialog with the subclass button labels and the given title and message,
   * then returns the dialog's result code. Callers treat Window.CANCEL as abort and 101 or 102 as
   * the chosen side.
   */
  private int getShowExplainInfoHandel(String dialogTitle, String dialogMsg)
  {
    if (data != null && dbType != null)
    {
      if (dbType == DatabaseType.DB2ZOS && data.isSourcePartilExplainInfo())
      {

      }
      if (dbType == DatabaseType.DB2ZOS && data.isTargetPartilExplainInfo())
      {

      }
    }

    StatementChosenDialog statementChosenDialog = new StatementChosenDialog(
        GUIUtil.getShell(), getButtonStrings(), dialogMsg, false, false);
    statementChosenDialog.updateTitle(dialogTitle);
    int handle = statementChosenDialog.open();
    return handle;
    
  }
  
  /**
   * Resolves the workload and explain identifiers for the chosen side, then asks the workload for
   * explain information. It returns null when no workload can be found, or when no identifier is
   * usable for the database type. For the target side, the connection and workload found here are
   * kept in the fields and reused by later calls.
   */
  private IExplainInfo getExplainInfoCommon(Properties props, int handle)
  {
    Workload workload = null;
    Timestamp timestamp = null;
    int queryNo = -1;
    int explainTaskID = -1;
    // 101: source statement chosen, 102: target statement chosen
    if (handle == 101)
    {
      workload = this.workload;
      timestamp = (Timestamp) statementInformation.getSourceStatement().getExplainTime();
      explainTaskID = statementInformation.getSourceStatement().getExplainTaskID();
      queryNo = statementInformation.getSourceStatement().getQueryNumber();
    }
    else if (handle == 102)
    {

      
      // When both statements come from the same workload, the source connection and workload are
      // reused, replacing any cached target values.
      if (this.statementInformation.isFromSameWorkload())
      {
        targetConnection = context.getConnection();
        targetWorkload = this.workload;
      }

      if (this.statementInformation.isFromSameConnection())
      {
        targetConnection = context.getConnection();
      }   
      
      // Only when no target connection is known yet, and the URL and workload name exist, is a
      // connection profile created or found for the target URL. That profile supplies the
      // connection.
      if (targetConnection == null
          && data.getTargetConnURL() != null
          && data.getTargetWorkloadName() != null)
      {
        IntgConnectionProfileHelper profileHelper = new IntgConnectionProfileHelper(
            (dbType == DatabaseType.DB2ZOS ? 0 : 1), data.getTargetConnURL(),
            "COMPARE");
        final IConnectionProfile profile = profileHelper.getConnectionProfile();
        if (profile != null)
        {

          // A non-null new connection name means the helper created a connection profile, so the
          // user is told its name, database, server and port.
          if (profileHelper.getNewConnName() != null)
            PlatformUI
                .getWorkbench()
                .getDisplay()
                .syncExec(

                    new Runnable()

                    {
                      @Override
                      public void run()
                      {
                        MessageDialog.openInformation(
                            GUIUtil.getShell(),
                            OSCUIMessages.INFORMATION_DIALOG_TITLE,

                            GUIUtil.getOSCMessage("99040105",
                                new String[]
                                {

                                profileHelper.getNewConnName(),
                                    profileHelper.getDbName(),
                                    profileHelper.getServerName(),
                                    profileHelper.getPort() }));
                      }

                    });

          // syncExec runs the block immediately when already on the UI thread, as when called from
          // the combo listener. The connection is therefore built before the workload lookup
          // below.
          PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
          {

            @Override
            public void run()
            {
              ConnectionInfo info = ConnUtil.getConnectionInfo(profile);
              if (info != null)
              {
                try
                {
                  // If building fails, the error is shown and targetConnection stays null. The
                  // workload lookup below is then skipped and the method returns null.
                  targetConnection = ConnectionFactory.buildConnection(info);
                }
                catch (ConnectionFailException e)
                {
                  e.printStackTrace();
                  OSCMessageDialog.showErrorDialog(e);
                }
              }
            }
          });
        }
      }

      // The workload is loaded by name only if no cached or shared workload was found. Either
      // exception leaves targetWorkload null after reporting the problem.
      if (targetWorkload == null && targetConnection != null
          && data.getTargetWorkloadName() != null)
      {
        try
        {
          targetWorkload = WorkloadControlCenterFacade.getWorkload(targetConnection,
              data.getTargetWorkloadName());
        }
        catch (DataAccessException e)
        {
          e.printStackTrace();
          OSCMessageDialog.showErrorDialog(e);

        }
        catch (ResourceNotFoundException e1)
        {
          MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
              GUIUtil.getOSCMessage("14010203",
                  new String[] { data.getTargetWorkloadName() }));

        }
      }

      workload = targetWorkload;
      timestamp = (Timestamp) statementInformation.getTargetStatement().getExplainTime();
      explainTaskID = statementInformation.getTargetStatement().getExplainTaskID();
      queryNo = statementInformation.getTargetStatement().getQueryNumber();
    }
    // Built with INSTID set to the chosen query number. Each lookup call below receives this SQL.
    SQL sql = SQLManager.create(statementInformation.getSqlText(),
        new HashMap<>());
    sql.setAttr("INSTID", queryNo);
    if (workload == null)
      return null;

    Object explainInfo = null;
    // DB2LUW lookups need a positive explain task ID. Without one, explainInfo stays null and null
    // is returned. The cast assumes the workload is the LUW implementation.
    if (dbType == DatabaseType.DB2LUW && explainTaskID > 0)
    {
      explainInfo = ((WorkloadLUWImpl) workload)
          .getExplainInfo(sql, explainTaskID);

      if (explainInfo == null)
      {
        explainInfo = ((WorkloadLUWImpl) workload).getExplainInfo(sql,
            explainTaskID, 3);
      }
    }

    // z/OS order: by task ID, then by task ID with 3, then by explain timestamp. Each later step
    // runs only while the result is still null. The cast assumes the z/OS workload implementation.
    if (dbType == DatabaseType.DB2ZOS && (explainTaskID > 0 || timestamp != null))
    {

      if (explainTaskID > 0) 
        explainInfo = ((WorkloadImpl) workload).getExplainInfoByTaskId(sql, explainTaskID);
      if (explainInfo == null && explainTaskID > 0)
      {
        explainInfo = ((WorkloadImpl) workload).getExplainInfoByTaskId(sql, explainTaskID, 3);
      }

      if (explainInfo == null && timestamp != null)
        explainInfo = workload.getExplainInfo(sql, timestamp);

    }
    // Null stays null here, and callers show the no-explain-info error for it.
    return (IExplainInfo) explainInfo;

  }

  /**
   * Loading work run by refresh inside a forked progress dialog. It reads the outer
   * statementInformation, service, context and dbType, and writes the outer result. All widget
   * updates happen inside Display.syncExec blocks because run executes off the UI thread.
   */
  class RefreshResultPanelProgress implements IRunnableWithProgress
  {

    private AccessPathSessionData data;
    private Workload workload;
	private boolean isDb2V11Up;

    RefreshResultPanelProgress(AccessPathSessionData data, Workload workload, boolean isDb2V11Up)
    {
      this.data = data;
      this.workload = workload;
      this.isDb2V11Up = isDb2V11Up;
    }

    public void run(IProgressMonitor monitor) throws InvocationTargetException,
        InterruptedException
    {
      // An UNKNOWN total makes the progress bar indeterminate; only the task name changes between
      // steps.
      monitor.beginTask(Messages.VIEW_ACCESSPATH_PROGRESS_LOADING,
          IProgressMonitor.UNKNOWN);
      monitor.setTaskName(Messages.VIEW_ACCESSPATH_PROGRESS_BUILDING);
      // The access path is computed off the UI thread. It is stored in the outer result before the
      // UI blocks below, which read result, are queued.
      AccessPathResult rst = statementInformation.getAccessPath();

      result = rst;
      GUIUtil.refreshConnection(workload, context);
      
      // The diagram SQL for each side is prepared here, outside the UI thread. A null SQL leaves
      // that side's graph empty.
      final SQL sourceSql = service
          .createJoinSequenceDiagramSQL(statementInformation.getSourceStatement());

      final SQL targetSql = service
          .createJoinSequenceDiagramSQL(statementInformation.getTargetStatement());

      monitor.setTaskName(Messages.VIEW_ACCESSPATH_PROGRESS_UPDATING_DIAGRAM);
      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
      {
        public void run()
        {


          // DB2LUW panels take their models straight from the access plan comparison's source and
          // target join sequences.
          if (DatabaseType.DB2LUW.equals(dbType))
          {
            oldJoinSequenceGraphPanel4LUW.setModel((IJoinSequence) statementInformation.getAccessPlanComparison().getSourceJoinSequence(),
            		false);
            newJoinSequenceGraphPanel4LUW.setModel((IJoinSequence) statementInformation.getAccessPlanComparison().getTargetJoinSequence(),
            		false);

          }
          else
          {
            // Both DB2ZOS panels are cleared first, so a side with no SQL or a failed generation
            // does not keep the previous statement's diagram.
            oldJoinSequenceGraphPanel.loadModel(null);
            newJoinSequenceGraphPanel.loadModel(null);
            try
            {
              if (sourceSql != null)
              {
                // A VPHCoreException in the source generation skips the target generation as well.
                // The error is shown in a dialog and the runnable carries on to the tables.
                IJoinSequenceModel oldJoinSequenceModel = JoinSequenceGraphGenerationHelper
                    .generateJoinSequenceDiagramModel(
                        context.getConnection(), sourceSql,statementInformation.getAccessPath().getQueryBlockCollection(),QueryBlock.Type.OLD);
                oldJoinSequenceGraphPanel.loadModel(oldJoinSequenceModel);
                oldJoinSequenceGraphPanel.layout();
              }

              if (targetSql != null)
              {
                IJoinSequenceModel newJoinSequenceModel = JoinSequenceGraphGenerationHelper
                    .generateJoinSequenceDiagramModel(
                        context.getConnection(), targetSql,statementInformation.getAccessPath().getQueryBlockCollection(),QueryBlock.Type.NEW);
                newJoinSequenceGraphPanel.loadModel(newJoinSequenceModel);
                newJoinSequenceGraphPanel.layout();
              }
            }
            catch (VPHCoreException e)
            {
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
          // DB2ZOS starts the change trees on query block 1, matching the default tab. The sash
          // weights depend on which whole-result collections are empty: with no join and no table
          // access changes, 45, 5, 5, 45 gives the join sequence and explain sections 90 of 100
          // parts.
          if (DatabaseType.DB2ZOS.equals(dbType))
          {
            joinSequenceTableViewer.setInput(result.getJoinSequenceList());
            joinSequenceTableViewer.refresh();

            joinChangeTreeViewer.setInput(result.getJoinChangeCollection(1));
            joinChangeTreeViewer.refresh();

            tableAccessChangeTreeViewer.setInput(result.getTableAccessChangeCollection(1));
            tableAccessChangeTreeViewer.refresh();

            if (result.getJoinChangeCollection().size() == 0
                && result.getTableAccessChangeCollection().size() == 0)
              sashForm.setWeights(new int[] { 45, 5, 5, 45 });
            else if (result.getJoinChangeCollection().size() == 0)
              sashForm.setWeights(new int[] { 45, 5, 30, 20 });
            else if (result.getTableAccessChangeCollection().size() == 0)
              sashForm.setWeights(new int[] { 45, 30, 5, 20 });
            else
              sashForm.setWeights(new int[] { 5, 2, 2, 1 });

            // The explain-record tabs are rebuilt last, once per load, from the result's query
            // block collection.
            createPackageTableGroup(result.getQueryBlockCollection(), isDb2V11Up);
          }
          else
          {
            // The DB2LUW join tree gets the whole comparison list, and its content provider
            // filters out unchanged entries. The weights therefore count only changed comparisons
            // via getChangedSize. With three comparisons and none changed, the join section is
            // weighted as empty.
            joinChangeTreeViewer.setInput(result.getTableJoinAndJoinComparisonList());
            joinChangeTreeViewer.refresh();

            tableAccessChangeTreeViewer.setInput(result.getTableAccessChangeCollection());
            tableAccessChangeTreeViewer.refresh();

            if (getChangedSize(result.getTableJoinAndJoinComparisonList()) == 0
                && result.getTableAccessChangeCollection().size() == 0)
              sashForm.setWeights(new int[] { 45, 15, 40 });
            else if (getChangedSize(result.getTableJoinAndJoinComparisonList()) == 0)
              sashForm.setWeights(new int[] { 50, 10, 40 });
            else if (result.getTableAccessChangeCollection().size() == 0)
              sashForm.setWeights(new int[] { 45, 45, 10 });
            else
              sashForm.setWeights(new int[] { 5, 3, 2 });
          }

          // Lays the body out again so new weights and content sizes take effect.
          body.layout(true);
        }

        // Counts TableJoinComparison entries whose join changed; other element types are skipped.
        // The result matches the number of root rows JoinChangeTreeContentProvider4LUW shows.
        private int getChangedSize(List tableJoinAndJoinComparisonList)
        {
          int size = 0;
          for (Object o : tableJoinAndJoinComparisonList)
          {
            if (o instanceof TableJoinComparison)
            {
              TableJoinComparison tjc = (TableJoinComparison) o;
              if (tjc.isJoinChanged())
                size++;
            }

          }
          return size;
        }
      });

      monitor.done();
    }
  }

  /**
   * Brings one page of the join sequence stack to the top. The cast holds only in the DB2ZOS
   * layout, where the parent uses a StackLayout.
   */
  private void switchJoinSequenceContainer(Control c)
  {
    StackLayout layout = (StackLayout) joinSequenceParentComposite.getLayout();
    layout.topControl = c;
    joinSequenceParentComposite.layout();
  }

  /**
   * One row per JoinSequence: query block title, then old and new access path text. Other elements
   * and other columns give an empty string.
   */
  private class JoinSequenceTableLabelProvider extends LabelProvider implements
      ITableLabelProvider
  {

    @Override
    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex)
    {
      String s = "";
      if (element instanceof JoinSequence)
      {
        JoinSequence js = (JoinSequence) element;
        switch (columnIndex)
        {
        case 0:
          s = MessageFormat.format(
              com.ibm.datatools.dsoe.vph.common.ui.Messages.QUERY_BLOCK_TAB_NAME,
              js.getQueryBlock());
          break;
        case 1:
          s = js.getOldAccessPath();
          break;
        case 2:
          s = js.getNewAccessPath();
          break;
        default:
          break;
        }
      }
      return s;
    }
  }

  /**
   * Shared colouring for annotated rows: for an IAnnotation element that reports isAnnotated, the
   * annotation column is drawn in red and bold, and everything else uses defaults. The red system
   * colour and the bold font are fetched on first use. Subclasses set annotateColumnIndex and
   * fontControl in their constructors, before the viewer asks for any colour or font.
   */
  private abstract class AnnotateTableLabelProvider extends LabelProvider implements
      ITableColorProvider, ITableFontProvider
  {
    /**
     * Each subclass overrides this to the attention column's index in its viewer: 4 for join
     * changes, 3 for table access changes and 1 for explain records.
     */
    protected int annotateColumnIndex = 3; // default value 3
    protected Control fontControl = null;
    protected Color red;
    protected Font bold;

    @Override
    public Color getBackground(Object element, int columnIndex)
    {
      return null;
    }

    @Override
    public Color getForeground(Object element, int columnIndex)
    {
      if (element instanceof IAnnotation)
      {
        if (red == null)
          red = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
        IAnnotation annotation = (IAnnotation) element;
        if (columnIndex == annotateColumnIndex && annotation.isAnnotated())
        {
          return red;
        }
      }
      return null;
    }

    @Override
    public Font getFont(Object element, int columnIndex)
    {
      if (element instanceof IAnnotation)
      {
        if (bold == null)
          bold = MessageTool.getBoldFont(fontControl);
        IAnnotation annotation = (IAnnotation) element;
        if (columnIndex == annotateColumnIndex && annotation.isAnnotated())
        {
          return bold;
        }
      }
      return null;
    }
  }

  /**
   * Labels rows from both database types' models: JoinChange with JoinChangeEntry children for
   * DB2ZOS, and TableJoinComparison with JoinRecord children for DB2LUW, plus
   * MatchedJoinComparison rows. Parent rows fill only the item column. Child rows fill key
   * difference, source, target and, for entries, the attention text.
   */
  private class JoinChangeTreeLabelProvider extends AnnotateTableLabelProvider implements
      ITableLabelProvider
  {

    public JoinChangeTreeLabelProvider()
    {
      super();
      annotateColumnIndex = 4;
      fontControl = joinChangeTree;
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex)
    {
      String s = "";
      if (element instanceof JoinChange)
      {
        JoinChange jc = (JoinChange) element;
        switch (columnIndex)
        {
        case 0:
          s = jc.getTableName();
          break;
        default:
          break;
        }
      }
      else if (element instanceof JoinChangeEntry)
      {
        JoinChangeEntry entry = (JoinChangeEntry) element;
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
          // Shows the yes or no annotation text. The red bold styling of the same column comes
          // from the base class.
          if (entry.isAnnotated())
            s = Messages.VIEW_COMMON_ANNOTATED_YES;
          else
            s = Messages.VIEW_COMMON_ANNOTATED_NO;
          break;
        default:
          break;
        }
      }
      else if (element instanceof TableJoinComparison)
      {
        TableJoinComparison tjc = (TableJoinComparison) element;
        switch (columnIndex)
        {
        case 0:
          s = tjc.getTableName();
          break;
        default:
          break;
        }
      }
      else if (element instanceof JoinRecord)
      {
        // A JoinRecord leaves column 0 empty because its parent row already names the table. Key
        // differences and each side's join are formatted by JoinDescHelper.
        JoinRecord jr = (JoinRecord) element;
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
          break;
        default:
          break;
        }
      }
      else if (element instanceof MatchedJoinComparison)
      {
        MatchedJoinComparison mjc = (MatchedJoinComparison) element;
        switch (columnIndex)
        {
        case 0:
          // Joins the source join type, source operator ID, target join type and target operator
          // ID with no separators. For example, the values A, 1, B and 2 give "A12B2" is wrong
          // here; they give "A1B2".
          s = new StringBuilder(String.valueOf(mjc.getSourceJoinType()))
              .append(mjc.getSourceOperatorID()).append(mjc.getTargetJoinType())
              .append(mjc.getTargetOperatorID()).toString();
          break;

        case 1:
          s = JoinDescHelper.getKeyDiff(mjc.getJoinComparisonRecord()
              .getKeyDifferences());
          break;
        case 2:
          s = JoinDescHelper
              .getJoinDesc(mjc.getJoinComparisonRecord().getSourceJoin());
          break;
        case 3:

          s = JoinDescHelper
              .getJoinDesc(mjc.getJoinComparisonRecord().getTargetJoin());
          break;
        default:
          break;
        }

      }

      return s;
    }
  }

  /**
   * DB2ZOS join tree: roots are the elements of the input collection, and each JoinChange has its
   * change entries as children. Input that is not a Collection gives null, and getParent always
   * returns null.
   */
  private class JoinChangeTreeContentProvider4ZOS implements ITreeContentProvider
  {

    @Override
    public Object[] getChildren(Object parent)
    {
      if (parent instanceof JoinChange)
      {
        JoinChange jc = (JoinChange) parent;
        List<JoinChangeEntry> list = jc.getChangeList();
        return list.toArray();
      }
      return null;
    }

    @Override
    public Object getParent(Object element)
    {
      return null;
    }

    @Override
    public boolean hasChildren(Object element)
    {
      if (element instanceof JoinChange)
      {
        JoinChange jc = (JoinChange) element;
        List<JoinChangeEntry> list = jc.getChangeList();
        if (list.size() > 0)
          return true;
      }
      return false;
    }

    @Override
    public Object[] getElements(Object input)
    {
      if (input instanceof Collection<?>)
      {
        Collection<?> list = (Collection<?>) input;
        return list.toArray();
      }
      else
        return null;
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }

  }

  /**
   * DB2LUW join tree: roots are only the TableJoinComparison entries whose join changed, and
   * children are only the changed JoinRecords. For a table with three records of which one
   * changed, one child row appears. hasChildren repeats the filter, so a parent whose records are
   * all unchanged shows no expander.
   */
  private class JoinChangeTreeContentProvider4LUW implements ITreeContentProvider
  {
    private List<JoinRecord> filterUnchangedJoins(List<JoinRecord> list)
    {
      ArrayList<JoinRecord> changedList = new ArrayList<JoinRecord>();
      for (JoinRecord record : list)
      {
        if (record.isJoinChanged())
          changedList.add(record);
      }
      return changedList;
    }

    @Override
    public Object[] getChildren(Object parent)
    {
      if (parent instanceof TableJoinComparison)
      {
        TableJoinComparison tjc = (TableJoinComparison) parent;
        List<JoinRecord> list = tjc.getJoinRecords();
        return filterUnchangedJoins(list).toArray();
      }
      else if (parent instanceof MatchedJoinComparison)
      {
        return null;
      }
      else
        return null;
    }

    @Override
    public Object getParent(Object element)
    {
      return null;
    }

    @Override
    public boolean hasChildren(Object element)
    {
      if (element instanceof TableJoinComparison)
      {
        TableJoinComparison jc = (TableJoinComparison) element;
        List<JoinRecord> list = jc.getJoinRecords();
        if (filterUnchangedJoins(list).size() > 0)
          return true;
      }
      return false;
    }

    @Override
    public Object[] getElements(Object input)
    {
      // Non-TableJoinComparison entries in the input list are dropped from the roots. Input that
      // is not a List gives null.
      ArrayList result = new ArrayList();
      if (input instanceof List)
      {
        List list = (List) input;
        for (Object o : list)
        {
          if (o instanceof TableJoinComparison)
          {
            TableJoinComparison tjc = (TableJoinComparison) o;
            if (tjc.isJoinChanged())
              result.add(tjc);
          }
        }
        return result.toArray();
      }
      else
        return null;
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
  }

  /**
   * Labels table access rows. A TableAccessChange shows its table name and, per side, the
   * correlation name when one is set. Otherwise a side shows N/A when invalid and stays empty when
   * valid. ChangeDetail children, used for DB2ZOS, show label, old value, new value and the
   * annotation text. TableAccessChangeRecord children, used for DB2LUW, show key and formatted
   * values.
   */
  private class TableAccessChangeTableTreeLabelProvider extends
      AnnotateTableLabelProvider implements ITableLabelProvider
  {

    public TableAccessChangeTableTreeLabelProvider()
    {
      super();
      annotateColumnIndex = 3;
      fontControl = tableAccessChangeTree;
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex)
    {
      String s = "";
      if (element instanceof TableAccessChange)
      {
        TableAccessChange tac = (TableAccessChange) element;
        switch (columnIndex)
        {
        case 0:
          s = tac.getTableName();
          break;
        case 1:
          // The N/A text is only a fallback, because a non-null correlation name on the next line
          // overwrites it. An invalid side with a correlation name still shows the name.
          if (!tac.isOldValid())
            s = MessageTool.getNA();

          if (tac.getOldCorrelationName() != null)
            s = tac.getOldCorrelationName();
          break;
        case 2:
          if (!tac.isNewValid())
            s = MessageTool.getNA();

          if (tac.getNewCorrelationName() != null)
            s = tac.getNewCorrelationName();
          break;
        default:
          break;
        }
      }
      else if (element instanceof TableAccessChange.ChangeDetail)
      {
        TableAccessChange.ChangeDetail cd = (TableAccessChange.ChangeDetail) element;
        switch (columnIndex)
        {
        case 0:
          s = cd.getLabel();
          break;
        case 1:
          s = cd.getOldValue();
          break;
        case 2:
          s = cd.getNewValue();
          break;
        case 3:
          if (cd.isAnnotated())
            s = Messages.VIEW_COMMON_ANNOTATED_YES;
          else
            s = Messages.VIEW_COMMON_ANNOTATED_NO;
          break;
        default:
          break;
        }

      }
      else if (element instanceof TableAccessChangeRecord)
      {
        TableAccessChangeRecord tacr = (TableAccessChangeRecord) element;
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
          break;
        default:
          break;
        }
      }
      return s;
    }
  }

  /**
   * DB2LUW table access tree: each TableAccessChange has its TableAccessChangeRecords as children.
   * These are the rows highlightTable reacts to. Non-Collection input gives null.
   */
  private class TableAccessChangeTableTreeContentProvider4LUW implements
      ITreeContentProvider
  {

    @Override
    public Object[] getChildren(Object parent)
    {
      if (parent instanceof TableAccessChange)
      {
        TableAccessChange tac = (TableAccessChange) parent;
        List<TableAccessChangeRecord> list = tac.getTableAccessChangeRecords();
        return list.toArray();
      }
      return null;
    }

    @Override
    public Object getParent(Object element)
    {
      return null;
    }

    @Override
    public boolean hasChildren(Object element)
    {
      if (element instanceof TableAccessChange)
      {
        TableAccessChange tac = (TableAccessChange) element;
        List<TableAccessChangeRecord> list = tac.getTableAccessChangeRecords();
        if (list.size() > 0)
          return true;
      }
      return false;
    }

    @Override
    public Object[] getElements(Object input)
    {
      if (input instanceof Collection<?>)
      {
        Collection<?> list = (Collection<?>) input;
        return list.toArray();
      }
      else
        return null;
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
  }

  /**
   * DB2ZOS table access tree: each TableAccessChange has its ChangeDetail list as children, and a
   * parent with an empty list shows no expander.
   */
  private class TableAccessChangeTableTreeContentProvider4ZOS implements
      ITreeContentProvider
  {
    @Override
    public Object[] getChildren(Object parent)
    {
      if (parent instanceof TableAccessChange)
      {
        TableAccessChange tac = (TableAccessChange) parent;
        List<TableAccessChange.ChangeDetail> list = tac.getChangeDetailList();
        return list.toArray();
      }
      return null;
    }

    @Override
    public Object getParent(Object element)
    {
      return null;
    }

    @Override
    public boolean hasChildren(Object element)
    {
      if (element instanceof TableAccessChange)
      {
        TableAccessChange tac = (TableAccessChange) element;
        List<TableAccessChange.ChangeDetail> list = tac.getChangeDetailList();
        if (list.size() > 0)
          return true;
      }
      return false;
    }

    @Override
    public Object[] getElements(Object input)
    {
      if (input instanceof Collection<?>)
      {
        Collection<?> list = (Collection<?>) input;
        return list.toArray();
      }
      else
        return null;
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
  }

  /**
   * Labels explain-record rows. Column 0 shows the subclass text for the OLD or NEW side, column 1
   * the annotation text, and each later column i the value at index i - 2 of the record's value
   * list. With five values, columns 2 to 6 show values 0 to 4 and any further column stays empty.
   * Elements that are not ExplainTableRecord give null.
   */
  private class ExplainTableRecordChangeTableLabelProvider extends
      AnnotateTableLabelProvider implements ITableLabelProvider
  {
    public ExplainTableRecordChangeTableLabelProvider()
    {
      super();
      annotateColumnIndex = 1;
      // The folder supplies the font for the bold annotation text. It exists because this provider
      // is created only while building DB2ZOS explain tabs.
      fontControl = explainTableRecordChangeTabFolder;
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex)
    {
      String s = "";
      if (element instanceof ExplainTableRecord)
      {
        ExplainTableRecord c = (ExplainTableRecord) element;
        switch (columnIndex)
        {
        case 0:
          switch (c.getType())
          {
          case OLD:
            s = sourceExplainTableRecordChange;
            break;
          case NEW:
            s = targetExplainTableRecordChange;
            break;
          default:
            break;
          }
          break;
        case 1:
          if (c.isAnnotated())
            s = Messages.VIEW_COMMON_ANNOTATED_YES;
          else
            s = Messages.VIEW_COMMON_ANNOTATED_NO;
          break;
        default:
          break;
        }
        if (columnIndex > 1&&columnIndex<c.getValueList().size()+2)
        {
          // The cast assumes the value list holds Strings.
          s = (String) c.getValueList().get(columnIndex - 2);
        }
        return s;
      }
      else
        return null;
    }
  }

  /**
   * Puts a flat toolbar in the section's title with a maximize-or-minimize action tied to the
   * shared sashForm and a help action for the given help ID. The toolbar is created on the section
   * and installed as its text client, so it sits beside the title.
   */
  public void addToolbarActions(Section section, String helpID)
  {
    ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
    ToolBar toolbar = toolBarManager.createControl(section);
    final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
    toolbar.setCursor(handCursor);
    // Cursor needs to be explicitly disposed
    toolbar.addDisposeListener(new DisposeListener()
    {
      public void widgetDisposed(DisposeEvent e)
      {
        if (handCursor != null && !handCursor.isDisposed())
        {
          handCursor.dispose();
        }
      }
    });

    // MaxMinAction receives sashForm, which is why createControl creates the sash before any
    // section.
    toolBarManager.add(new MaxMinAction(section, sashForm));
    toolBarManager.add(new HelpAction(helpID));
    // update(true) forces the manager to create tool items for the actions added above. Without it
    // the toolbar would stay empty.
    toolBarManager.update(true);

    section.setTextClient(toolbar);
  }
}
