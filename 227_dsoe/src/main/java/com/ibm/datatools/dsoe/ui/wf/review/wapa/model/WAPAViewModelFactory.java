/*
 * Builds the SWT views, toolbars, context menus and table models used to review a workload
 * access-path analysis. Toolbars and menus are made by BaseActionManager from two private action
 * sets, one for the summary tables and one for the statement table, and each command action is
 * keyed by this class name plus one of the public id constants. Table models come from parallel
 * static arrays of property names, column titles, widths and alignments, which must keep the same
 * length and the same order.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wapa.model;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.BaseAction;
import com.ibm.datatools.dsoe.common.ui.impl.BaseActionManager;
import com.ibm.datatools.dsoe.common.ui.impl.IBaseAction;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.util.CollectionUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.WAPADetailView;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.WAPAStatementView;
import com.ibm.datatools.dsoe.ui.wf.review.wtaa.WTAAActionFactory;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatements;
import com.ibm.datatools.dsoe.wcc.Workload;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;

/**
 * Creates an view model factory. All relative actions are here
 *
 */
public class WAPAViewModelFactory
{
   /**
    * Ends with a dot, so an id such as showStatement becomes this class's full name followed by
    * .showStatement.
    */
   private static final String CLASS_NAME = WAPAViewModelFactory.class.getName() + "."; //$NON-NLS-1$

   /**
    * Public action ids; where used with GUIUtil.createAction, the same string is passed both as
    * the suffix of the key and again as a separate argument.
    */
   public static final String HELP = "help";

   public static final String INVOKE_ADVISORS = "invokeAdvisors";

   public static final String VIEW_STATEMENT_TEXT = "viewStatementText";

   public static final String SHOW_QUERY_DETAIL = "showQueryDetail";

   public static final String SHOW_STATEMENT = "showStatement";

   public static final String SELECT_ALL = "selectAll";

   public static final String DE_SELECT_ALL = "deSelectAll";

   /**
    * Creates the statements view.
    * 
    * @param parent
    * 
    * @param context
    * 
    * @return View
    */
   public static View createWAPAStatementsView(Composite parent, Context context)
   {
      return new WAPAStatementView(parent, context);
   }

   /**
    * Creates the detail view for the filtered statements.
    * 
    * @param parent
    * 
    * @param statements
    * 
    * @param pContext
    * 
    * @param workload
    * 
    * @return View
    */
   public static View createWAPAFilterDetailView(Composite parent, WAPAStatements statements,
         IContext pContext, Workload workload)
   {
      // The view is created with a null context and receives its data through setInput afterwards,
      // so the statements, project context and workload all come from this call.
      WAPADetailView view = new WAPADetailView(parent, null);
      view.setInput(statements, pContext, workload);

      return view;
   }

   /**
    * Creates an tool bar for each tree in summary composite.
    * 
    * @param parent
    * 
    * @param context
    * 
    * @return ToolBar
    */
   public static ToolBar createSummaryTableToolBar(Composite parent, Context context)
   {
      // createSummaryTableActions builds a new array on each call, so this toolbar and the menu
      // from createSummaryTableMenu do not share one array.
      return BaseActionManager.createToolBar(createSummaryTableActions(), parent, context);
   }

   /**
    * Creates an tool bar for the statement table.
    * 
    * @param parent
    * 
    * @param context
    * 
    * @return ToolBar
    */
   public static ToolBar createStatementTableToolBar(Composite parent, Context context)
   {
      return BaseActionManager.createToolBar(createStatementTableActions(), parent, context);
   }

   /**
    * Creates an menu for each tree in summary composite.
    * 
    * @param parent
    * 
    * @param context
    * 
    * @return Menu
    */
   public static Menu createSummaryTableMenu(Composite parent, Context context)
   {
      // Uses the same summary action set as the toolbar, so the menu offers the same entries.
      return BaseActionManager.createContextMenu(
            (IBaseAction[]) createSummaryTableActions(), parent, context);
   }

   /**
    * Creates an menu for the statement table.
    * 
    * @param parent
    * 
    * @param context
    * 
    * @return Menu
    */
   public static Menu createStatementTableMenu(Composite parent, Context context)
   {
      return BaseActionManager.createContextMenu((IBaseAction[]) createStatementTableActions(),
            parent, context);
   }

   /**
    * create actions
    * 
    * @return BaseAction[]
    */
   private static BaseAction[] createSummaryTableActions()
   {
      // Show-statement lists only the selected status; after the separator, select-all lists both
      // the view and selected statuses while deselect-all lists only the selected status.
      return new BaseAction[] {
            GUIUtil.createAction(CLASS_NAME + SHOW_STATEMENT, null,
                  OSCUIMessages.WAPA_AC_SHOW_STAT, SHOW_STATEMENT, "viewQueries.gif",
                  new int[] {View.STATUS_SELECTED}),
            BaseAction.SEPARATOR,
            new WTAAActionFactory.SelectAllAction(null, OSCUIMessages.WAPA_AC_SEL_ALL, new int[] {
                  View.STATUS_VIEW, View.STATUS_SELECTED}),
                  new WTAAActionFactory.DeSelectAllAction(null, OSCUIMessages.WAPA_AC_DESEL_ALL, new int[] {
                  View.STATUS_SELECTED}) };
   }

   /**
    * create actions
    * 
    * @return BaseAction[]
    */
   private static BaseAction[] createStatementTableActions()
   {
      // Two commands on the selected statement, then invoking advisors on it, then help, with
      // separators between the groups; each GUIUtil action lists View.STATUS_SELECTED as its only
      // status, and the help action takes no status array.
      return new BaseAction[] {
            GUIUtil.createAction(CLASS_NAME + SHOW_QUERY_DETAIL, null,
                  OSCUIMessages.WAPA_AC_SHOW_RECOM, SHOW_QUERY_DETAIL, "showQueryDetails.gif",
                  new int[] {View.STATUS_SELECTED}),
            GUIUtil.createAction(CLASS_NAME + VIEW_STATEMENT_TEXT, null,
                  OSCUIMessages.WAPA_AC_VIEW_SQL_STAT, VIEW_STATEMENT_TEXT, "viewStatemtText.gif",
                  new int[] {View.STATUS_SELECTED}),
            BaseAction.SEPARATOR,
            GUIUtil.createAction(CLASS_NAME + INVOKE_ADVISORS, null,
                  OSCUIMessages.MANAGE_WORKLOAD_INVOKE_SINGLE_ADVISORS, INVOKE_ADVISORS,
                  "advisor.gif", new int[] {View.STATUS_SELECTED}),
            BaseAction.SEPARATOR, new WTAAActionFactory.HelpAction() };
   }

   /**
    * get filter table model for severity table
    * 
    * @return TableViewModel
    */
   public static TableViewModel getSeverityFilterTableModel()
   {
      return getFilterTableModel(TABLE_FLAG_SEVIRITY);
   }

   /**
    * get filter table model for warning type table
    * 
    * @return TableViewModel
    */
   public static TableViewModel getTypeFilterTableModel()
   {
      return getFilterTableModel(TABLE_FLAG_TYPE);
   }

   /**
    * get filter table model with the columns chosen by the given flags
    * 
    * @return TableViewModel
    */
   public static TableViewModel getFilterTableModel(int[] tableFlag)
   {
      // All four copies use the same flag array, so the chosen properties, names, widths and
      // alignments stay aligned index by index; each shared array has three entries, one per flag.
      String[] colProps = CollectionUtils.copyForFlags(TABLE_COL_PROP, tableFlag);
      String[] colNames = CollectionUtils.copyForFlags(TABLE_COL_NAME, tableFlag);
      int[] colWidths = CollectionUtils.copyForFlags(TABLE_COL_WIDTH, tableFlag);
      int[] colAlignments = CollectionUtils.copyForFlags(TABLE_COL_ALIGN, tableFlag);
      TableViewModel model = new TableViewModel(colProps, colNames, null, colWidths, colAlignments,
            null);
      // Filter tables get null sort columns, whereas getStatementTableModel never calls
      // setSortCols.
      model.setSortCols(null);
      return model;
   }

   /**
    * Columns shared by both filter tables, in the order severity, type, count; the name, width,
    * alignment and flag arrays below follow this same order.
    */
   private static String[] TABLE_COL_PROP = {
         "severity", "type", "count" };//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

   private static String[] TABLE_COL_NAME = {
         OSCUIMessages.WAPA_COL_SEVERITY, OSCUIMessages.WAPA_COL_WARN_TYPE,
         OSCUIMessages.WAPA_COL_COUNT };

   private static int[] TABLE_COL_WIDTH = {
         440, 440, 160 };

   /**
    * Only the count column is right-aligned; the two text columns keep -1.
    */
   private static final int[] TABLE_COL_ALIGN = {
         -1, -1, SWT.RIGHT }; // Alignment

   /**
    * Against severity, type, count this marks severity and count with 1 and type with -1.
    */
   private static final int[] TABLE_FLAG_SEVIRITY = {
         1, -1, 1 };

   /**
    * Against severity, type, count this marks type and count with 1 and severity with -1.
    */
   private static final int[] TABLE_FLAG_TYPE = {
         -1, 1, 1 };

   /**
    * get table model for statement table
    * 
    * @return TableViewModel
    */
   public static TableViewModel getStatementTableModel()
   {
      // Uses the full statement column set directly, without any flag selection.
      TableViewModel model = new TableViewModel(TABLE_COL_PROP_S, TABLE_COL_NAME_S, null,
            TABLE_COL_WIDTH_S, TABLE_COL_ALIGN_S, null);

      return model;
   }

   /**
    * Sixteen properties, one per statement column; TABLE_COL_NAME_S, TABLE_COL_ALIGN_S and
    * TABLE_COL_WIDTH_S also hold sixteen entries in this order, so adding or moving a column means
    * changing all four arrays together.
    */
   private static String[] TABLE_COL_PROP_S = {
         "StatementId", "QueryType", "HSWarningCount", "MSWarningCount", "LSWarningCount",
         "TotalCost", "CpuCost", "IOCost", "QueryBlocksSize", "operationCounts.TBSCAN",
         "operationCounts.IXSCAN", "operationCounts.NLJN", "operationCounts.SMJN",
         "operationCounts.HBRDJN", "operationCounts.SORT", "operationCounts.WORKFILE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$

   private static String[] TABLE_COL_NAME_S = {
         OSCUIMessages.WAPA_COL_STAT_NO, OSCUIMessages.WAPA_COL_STAT_TYPE,
         OSCUIMessages.WAPA_COL_H_SEVERITY, OSCUIMessages.WAPA_COL_M_SEVERITY,
         OSCUIMessages.WAPA_COL_L_SEVERITY, OSCUIMessages.WAPA_COL_TOTAL_COST,
         OSCUIMessages.WAPA_COL_CPU_COST, OSCUIMessages.WAPA_COL_IO,
         OSCUIMessages.WAPA_COL_QUERY_BLOCK, OSCUIMessages.WAPA_COL_TABLE_SCAN,
         OSCUIMessages.WAPA_COL_INDEX_SCAN, OSCUIMessages.WAPA_COL_NEST_LOOP_JOIN,
         OSCUIMessages.WAPA_COL_SORT_MERGE_JOIN, OSCUIMessages.WAPA_COL_HYBRID_JOIN,
         OSCUIMessages.WAPA_COL_SORT, OSCUIMessages.WAPA_COL_WORK_FILE };

   /**
    * Every column except the query type at index 1 is right-aligned.
    */
   private static final int[] TABLE_COL_ALIGN_S = {
         SWT.RIGHT, -1, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
         SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT,
         SWT.RIGHT, SWT.RIGHT, }; // Alignment

   /**
    * Only the three cost columns, at indexes 5 to 7, get an explicit width of 100; the rest are
    * -1.
    */
   private static int[] TABLE_COL_WIDTH_S = {
         -1, -1, -1, -1, -1, 100, 100, 100, -1, -1, -1, -1, -1, -1, -1, -1 };
}
