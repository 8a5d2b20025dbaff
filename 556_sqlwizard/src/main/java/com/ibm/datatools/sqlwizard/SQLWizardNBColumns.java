/*
 * Builds the columns page of the SQL wizard as a four-column layout: a tree of the FROM tables and
 * their columns, add and remove buttons, a grid of the chosen result columns with a qualify check
 * box, and buttons to reorder columns and to add, edit or delete expressions. Each action changes
 * the QuerySelectStatement through SelectHelper, and column actions also keep the order-by tree
 * held by the shared SQLWizardPagesAssist singleton in step. The constructor only builds widgets;
 * initialize() must run before the tree and grid show any content. The page observes the singleton
 * and refreshes its tree on a "COLUMNS_TAB" notice. Every action and every selection change in
 * either viewer ends in enableDisablePushButtons, which is the one place that sets which buttons
 * are enabled.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.sqltools.sqlbuilder.expressionbuilder.ExpressionBuilderDialog;
import org.eclipse.datatools.sqltools.sqlbuilder.expressionbuilder.ExpressionBuilderWizard;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.utils.SWItemProvider;
import com.ibm.datatools.sqlwizard.utils.SWViewUtility;
import com.ibm.datatools.sqlwizard.views.ColumnGridViewer;
import com.ibm.datatools.sqlwizard.views.ColumnTableElement;
import com.ibm.datatools.sqlwizard.views.FromTableTreeViewer;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * Command wizard new notebook page for columns
 */
public class SQLWizardNBColumns
  extends Composite
  implements Observer
{
  /**
   * Supplies the SQL model and domain model this page edits, and through getWizard() it also
   * reaches the sibling pages.
   */
  SQLWizardEmbeddedNotebookPage notebookPage;
  AdapterFactoryContentProvider contentProvider;
  AdapterFactoryLabelProvider labelProvider;
  /**
   * Left-hand tree: top-level items wrap tables (TableReference or TableExpression) in
   * SWItemProvider, and their children wrap ValueExpressionColumn objects.
   */
  FromTableTreeViewer treeViewer;
  /**
   * Right-hand grid of result columns; each row's data is a ColumnTableElement whose
   * getSQLExpression() returns the statement's ResultColumn for that row.
   */
  ColumnGridViewer tableViewer;
  /**
   * Enabled state of the push buttons below is recomputed as a whole by enableDisablePushButtons,
   * so new buttons need a rule there.
   */
  Button qualifyColumnsPB;
  Button addColumnPB;
  Button addAllColumnsPB;
  Button removeColumnPB;
  Button removeAllColumnsPB;
  Button moveUpPB;
  Button moveDownPB;
  Button addPB;
  Button editPB;
  Button deletePB;

  public SQLWizardNBColumns(Composite parent, SQLWizardEmbeddedNotebookPage newNotebookPage)
  {
    super(parent, SWT.NONE);
    notebookPage = newNotebookPage;
    // A new provider is published on the singleton before the tree exists; initialize() later
    // hands this same provider to the tree as its input.
    SWItemProvider fromTableItemProvider = new SWItemProvider();
    SQLWizardPagesAssist.getInstance().setFromTableItemProvider(fromTableItemProvider);
    // Registering as observer is what makes update() run when the singleton broadcasts, for
    // example the request to refresh the columns tab.
    SQLWizardPagesAssist.getInstance().addObserver(this);
    GridLayout gridLayout = new GridLayout();
    // Zero spacing and margins make the nested composites sit flush, so the page's own padding
    // comes only from the inner layouts.
    gridLayout.verticalSpacing = 0;
    gridLayout.horizontalSpacing = 0;
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    this.setLayout(gridLayout);
    this.setLayoutData(new GridData());
    // Every composite and button below receives the same help context id, so context help gives
    // the same topic wherever focus is on this page.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
        this,
        "com.ibm.datatools.sqlwizard.sqlz0305");
    Label descLabel = new Label(this, SWT.WRAP);
    descLabel.setText(Messages.datatools_sqlwizard_NBColumns_description);
    GridData descLabelData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    // A width hint of 300 makes the wrapping label break its text across lines instead of widening
    // the whole page.
    descLabelData.widthHint = 300;
    descLabel.setLayoutData(descLabelData);
    Composite base = new Composite(this, SWT.NONE);
    GridLayout lay = new GridLayout();
    // Four columns, filled in order: left tree, center add/remove buttons, right grid, far-right
    // reorder and expression buttons.
    lay.numColumns = 4;
    lay.verticalSpacing = 0;
    lay.horizontalSpacing = 0;
    lay.marginWidth = 0;
    lay.marginHeight = 0;
    base.setLayout(lay);
    base.setLayoutData(SWViewUtility.createFill());
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
        base,
        "com.ibm.datatools.sqlwizard.sqlz0305");
    Composite left = new Composite(base, SWT.NONE);
    lay = new GridLayout();
    lay.horizontalSpacing = 0;
    lay.verticalSpacing = 5;
    lay.marginWidth = 0;
    lay.marginHeight = 0;
    left.setLayout(lay);
    left.setLayoutData(SWViewUtility.createFill());
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
        left,
        "com.ibm.datatools.sqlwizard.sqlz0305");
    Label availableLabel = new Label(left, SWT.NONE);
    availableLabel.setText(Messages.datatools_sqlwizard_NBColumns_available);
    treeViewer =
        new FromTableTreeViewer(notebookPage
            .getSQLDomainModel(), left, true);
    TreeSelectionAdapter treeSelectionAdapter = new TreeSelectionAdapter(this);
    // Changing the tree selection decides whether the add-column button may be enabled, so the
    // button states are recomputed.
    treeViewer.getTree().addSelectionListener(treeSelectionAdapter);
    Composite center = new Composite(base, SWT.NONE);
    lay = new GridLayout();
    lay.verticalSpacing = 10;
    center.setLayout(lay);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
        center,
        "com.ibm.datatools.sqlwizard.sqlz0305");
    addColumnPB = new Button(center, SWT.PUSH);
    addColumnPB.setText("   >   ");
    addColumnPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_addcolumntip);
    addColumnPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SQLWizardNBColumnsClosure2 addColumnButtonSelectionListener = new SQLWizardNBColumnsClosure2(this);
    addColumnPB.addSelectionListener(addColumnButtonSelectionListener);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(addColumnPB, "com.ibm.datatools.sqlwizard.sqlz0305");
    addAllColumnsPB = new Button(center, SWT.PUSH);
    addAllColumnsPB.setText(">>");
    addAllColumnsPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_addalltip);
    addAllColumnsPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SQLWizardNBColumnsClosure4 addAllColumnButtonSelectionListener = new SQLWizardNBColumnsClosure4(this);
    addAllColumnsPB.addSelectionListener(addAllColumnButtonSelectionListener);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
      addAllColumnsPB,
        "com.ibm.datatools.sqlwizard.sqlz0305");
    removeColumnPB = new Button(center, SWT.PUSH);
    removeColumnPB.setText("   <   ");
    removeColumnPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_removetip);
    removeColumnPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SQLWizardNBColumnsClosure6 removeColumnButtonSelectionListener = new SQLWizardNBColumnsClosure6(this);
    removeColumnPB.addSelectionListener(removeColumnButtonSelectionListener);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(removeColumnPB, "com.ibm.datatools.sqlwizard.sqlz0305");
    removeAllColumnsPB = new Button(center, SWT.PUSH);
    removeAllColumnsPB.setText("  <<  ");
    removeAllColumnsPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_removealltip);
    removeAllColumnsPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SQLWizardNBColumnsClosure8 removeAllColumnButtonSelectionListener = new SQLWizardNBColumnsClosure8(this);
    removeAllColumnsPB.addSelectionListener(removeAllColumnButtonSelectionListener);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
      removeAllColumnsPB,
        "com.ibm.datatools.sqlwizard.sqlz0305");
    Composite right = new Composite(base, SWT.NONE);
    lay = new GridLayout();
    lay.horizontalSpacing = 0;
    lay.verticalSpacing = 5;
    lay.marginWidth = 0;
    lay.marginHeight = 0;
    right.setLayout(lay);
    right.setLayoutData(SWViewUtility.createFill());
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
        right,
        "com.ibm.datatools.sqlwizard.sqlz0305");
    Label selectedLabel = new Label(right, SWT.NONE);
    selectedLabel.setText(Messages.datatools_sqlwizard_NBColumns_selected);
    tableViewer = new ColumnGridViewer(notebookPage.getSQLDomainModel(), right);
    NavigatorSelectionAdapter navigatorSelectionAdapter = new NavigatorSelectionAdapter(this);
    // Grid selection decides the remove, move, edit and delete buttons, so each change recomputes
    // them.
    tableViewer.getNavigator().addSelectionListener(navigatorSelectionAdapter);
    qualifyColumnsPB = new Button(right, SWT.CHECK);
    qualifyColumnsPB.setText(Messages.datatools_sqlwizard_NBColumns_qualifycolumns);
    // The box starts cleared and the grid is told the same value, so what the box shows and how
    // the grid renders agree from the start.
    qualifyColumnsPB.setSelection(false);
    tableViewer.setColumnsQualified(qualifyColumnsPB.getSelection());
    SQLWizardNBColumnsClosure11 qualifyColumnsButtonSelectionListener  = new SQLWizardNBColumnsClosure11(this);
    qualifyColumnsPB.addSelectionListener(qualifyColumnsButtonSelectionListener);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
      qualifyColumnsPB,
        "com.ibm.datatools.sqlwizard.sqlz0305");
    Composite far_right = new Composite(base, SWT.NONE);
    far_right.setLayout(new GridLayout());
    far_right.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
        far_right,
        "com.ibm.datatools.sqlwizard.sqlz0305");
    moveUpPB = new Button(far_right, SWT.PUSH);
    moveUpPB.setText(Messages.datatools_sqlwizard_NBColumns_moveup);
    moveUpPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_moveupcolumn);
    moveUpPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SQLWizardNBColumnsClosure12 moveUpButtonSelectionListener = new SQLWizardNBColumnsClosure12(this);
    moveUpPB.addSelectionListener(moveUpButtonSelectionListener);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(moveUpPB, "com.ibm.datatools.sqlwizard.sqlz0305");
    moveDownPB = new Button(far_right, SWT.PUSH);
    moveDownPB.setText(Messages.datatools_sqlwizard_NBColumns_movedown);
    moveDownPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_movedowncolumn);
    moveDownPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SQLWizardNBColumnsClosure13 moveDownButtonSelectionListener = new SQLWizardNBColumnsClosure13(this);
    moveDownPB.addSelectionListener(moveDownButtonSelectionListener);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(moveDownPB, "com.ibm.datatools.sqlwizard.sqlz0305");
    Label separatorLabel = new Label(far_right, SWT.NONE);
    // An empty label takes up one grid row as a spacer between the move buttons and the expression
    // buttons.
    separatorLabel.setText(""); //$NON-NLS-1$
    addPB = new Button(far_right, SWT.PUSH);
    addPB.setText(Messages.datatools_sqlwizard_NBColumns_add);
    addPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_addcoldesc);
    addPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SQLWizardNBColumnsClosure14 addColumnExprButtonSelectionListener = new SQLWizardNBColumnsClosure14(this);
    addPB.addSelectionListener(addColumnExprButtonSelectionListener);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(addPB, "com.ibm.datatools.sqlwizard.sqlz0305");
    editPB = new Button(far_right, SWT.PUSH);
    editPB.setText(Messages.datatools_sqlwizard_NBColumns_change);
    editPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_changecoldesc);
    editPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SQLWizardNBColumnsClosure15 editColumnExprButtonSelectionListener = new SQLWizardNBColumnsClosure15(this);
    editPB.addSelectionListener(editColumnExprButtonSelectionListener);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(editPB, "com.ibm.datatools.sqlwizard.sqlz0305");
    deletePB = new Button(far_right, SWT.PUSH);
    deletePB.setText(Messages.datatools_sqlwizard_NBColumns_remove);
    deletePB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_removecoldesc);
    deletePB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SQLWizardNBColumnsClosure16 deleteColumnExprButtonSelectionListener = new SQLWizardNBColumnsClosure16(this);
    deletePB.addSelectionListener(deleteColumnExprButtonSelectionListener);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(deletePB, "com.ibm.datatools.sqlwizard.sqlz0305");
    // Sets the first button states from whatever the viewers hold now, before initialize() gives
    // them input.
    enableDisablePushButtons();
  }
  /**
   * Appends every column of every top-level table in the tree, whatever is selected, then rebuilds
   * each table's order-by entry; the statement is refreshed once per table.
   */
  void addAllColumns()
  {
    QuerySelectStatement query = (QuerySelectStatement) notebookPage.getSQLModel();
    TableExpression lastTableExpression = null;
    TreeItem[] items = treeViewer.getTree().getItems();
    ExpressionHelper expressionHelper = new ExpressionHelper();
    for (int i = 0; i < items.length; i++)
    {
      SWItemProvider table = (SWItemProvider) items[i].getData();
      // Only table items wrapping a TableReference are expanded; other top-level items are skipped
      // entirely.
      if (table.getMyObject() instanceof TableReference)
      {
        for (Iterator it = table.getElements().iterator(); it.hasNext();)
        {
          SWItemProvider column = (SWItemProvider) it.next();
          // The tree's column is passed through ExpressionHelper.createValueExpressionColumn, and
          // the expression it returns, not the tree's own object, is appended to the statement.
          ValueExpressionColumn valueExpressionColumn = ExpressionHelper.createValueExpressionColumn((ValueExpressionColumn) column.getMyObject());
          SelectHelper.appendResultColumn(query, valueExpressionColumn, "");
        }
        SelectHelper.refresh(query);

        // Comparison is by reference against the previous table: for tables A then B, both differ
        // from their predecessor, so each has its order-by entry rebuilt once.
        if ((TableExpression) table.getMyObject() != lastTableExpression)
        {
          lastTableExpression = (TableExpression) table.getMyObject();
          TableCorrelation tcor = ((TableExpression) lastTableExpression).getTableCorrelation();
          // The table's order-by entry is removed and then added back, so it is rebuilt from the
          // current statement rather than patched.
          SQLWizardPagesAssist.getInstance().removeTableFromOrdersByTree(query, lastTableExpression, SQLWizardPagesAssist.getInstance().getOrdersByTreeItemProvider());
          SQLWizardPagesAssist.getInstance().addTableToOrdersByTree((TableExpression) lastTableExpression, true, SQLWizardPagesAssist.getInstance().getOrdersByTreeItemProvider());
          if (tcor != null)
          {
            String correlationName = tcor.getName();
            // A blank or whitespace-only correlation such as "  " keeps the default label; only a
            // real name such as "e" renames the order-by tree entry.
            if (correlationName != null && !correlationName.trim().equals(""))
              SQLWizardPagesAssist.getInstance().modifyProviderLabel(lastTableExpression, correlationName);
          }
        }
      }
    }
    enableDisablePushButtons();
  }
  /**
   * Opens the expression builder on the singleton's domain model and appends the built expression
   * as a new result column only when the user confirms.
   */
  void addColumnExpr()
  {
    ResultColumn column = null;
    SQLDomainModel sqlDomainModel = SQLWizardPagesAssist.getInstance().getDomainModel();
    QuerySelectStatement q = (QuerySelectStatement) sqlDomainModel.getSQLStatement();
    ExpressionBuilderWizard wizard = new ExpressionBuilderWizard(sqlDomainModel, q);
    ExpressionBuilderDialog dlg = new ExpressionBuilderDialog(this.getShell(), wizard);
    dlg.create();
    // Blocking open makes open() return only after the dialog closes, so its return code tells OK
    // from cancel before the append is decided.
    dlg.setBlockOnOpen(true);
    if (dlg.open() == Window.OK)
      SelectHelper.appendResultColumn(q, wizard.getSQLExpression(), "");
    // The refresh and button update run whether the dialog was confirmed or cancelled.
    SelectHelper.refresh(q);
    enableDisablePushButtons();

  }
  /**
   * Appends only selected tree items that wrap a column; selected table items are ignored, and the
   * statement is refreshed once after the loop.
   */
  void addSelectedColumns()
  {
    QuerySelectStatement query = (QuerySelectStatement) notebookPage.getSQLModel();
    TreeItem[] selectedItems = treeViewer.getTree().getSelection();
    for (int i = 0; i < selectedItems.length; i++)
    {
      TreeItem current = selectedItems[i];
      TreeItem parent = current.getParentItem();
      SWItemProvider column = (SWItemProvider) current.getData();
      if (column.getMyObject() instanceof ValueExpressionColumn)
      {
        ValueExpressionColumn valueExpressionColumn = ExpressionHelper.createValueExpressionColumn((ValueExpressionColumn) column.getMyObject());
        SelectHelper.appendResultColumn(query, valueExpressionColumn, "");
        // The column's enclosing tree item supplies the table, which tells the order-by tree where
        // to list the new column.
        TableReference table = (TableReference) ((SWItemProvider) parent.getData()).getMyObject();
        SQLWizardPagesAssist.getInstance().addOrdersByTreeColumns(valueExpressionColumn, table);
      }
    }
    SelectHelper.refresh(query);
    SQLWizardNBOrders orderby = ((SQLWizardEmbeddedPages) notebookPage.getWizard()).getNotebookPage().orderPage;
    enableDisablePushButtons();
  }
  /**
   * Removes every selected grid row from the result columns; the order-by tree is not touched
   * here, unlike removeSelectedColumns.
   */
  void deleteColumnExpr()
  {
    QuerySelectStatement query = (QuerySelectStatement) notebookPage.getSQLModel();
    // get columns that need to be deleted
    TableItem[] items = tableViewer.getTable().getSelection();
    // All ResultColumns are gathered before any removal, so the whole selection is read before the
    // statement and grid change.
    ResultColumn[] columnsToDelete = new ResultColumn[items.length];
    for (int i = 0; i < items.length; i++)
    {
      ColumnTableElement element = (ColumnTableElement) items[i].getData();
      columnsToDelete[i] = element.getSQLExpression();
    }
    // delete columns
    for (int i = 0; i < columnsToDelete.length; i++)
    {
      ResultColumn column = columnsToDelete[i];
      QueryValueExpression valueExpr = column.getValueExpr();
      removeColumn(query, valueExpr);
    }
    enableDisablePushButtons();
  }
  /**
   * Rebuilds the expression of the first selected grid row with the expression builder, using the
   * method page's domain model and statement.
   */
  void editColumnExpr()
  {
    ResultColumn column = null;

    SQLDomainModel sqlDomainModel = ((SQLWizardEmbeddedPages) notebookPage.getWizard()).getMethodPage().getSQLDomainModel();
    QuerySelectStatement q = (QuerySelectStatement) sqlDomainModel.getSQLStatement();
    ExpressionBuilderWizard wizard = new ExpressionBuilderWizard(sqlDomainModel, q);
    TableItem[] currentSelection = tableViewer.getTable().getSelection();
    // At least one row must be selected or this index fails; editPB is enabled only when exactly
    // one non-column row is selected.
    ColumnTableElement colElement = (ColumnTableElement) currentSelection[0].getData();
    column = colElement.getSQLExpression();
    // The builder opens with the row's current value expression, and setIsColumn(true) marks it as
    // editing a result column.
    wizard.setInputExpression(column.getValueExpr());
    wizard.setIsColumn(true);
    ExpressionBuilderDialog dlg = new ExpressionBuilderDialog(null, wizard);
    dlg.create();
    dlg.setBlockOnOpen(true);
    if (dlg.open() == Window.OK)
      SelectHelper.replaceColumnValueExpr(q, column, wizard.getSQLExpression());

    enableDisablePushButtons();

    // The grid is refreshed explicitly here, after the button update, so the edited row shows its
    // new text.
    tableViewer.refresh();
  }
  /**
   * Derives each button's enabled state from the two selections and the grid size, overwriting any
   * state set before.
   */
  void enableDisablePushButtons()
  {
    // Starts disabled and is enabled on the first selected tree item that wraps a column; break
    // skips the rest once one is found.
    addColumnPB.setEnabled(false);
    TreeItem[] selectedItems = treeViewer.getTree().getSelection();
    for (int i = 0; i < selectedItems.length; i++)
    {
      TreeItem current = selectedItems[i];
      SWItemProvider column = (SWItemProvider) current.getData();
      if (column.getMyObject() instanceof ValueExpressionColumn)
      {
        addColumnPB.setEnabled(true);
        break;
      }
    }
    addAllColumnsPB.setEnabled(true);
    int columnCount = tableViewer.getTable().getItemCount();
    int numItemsSelected = tableViewer.getTable().getSelectionCount();
    removeAllColumnsPB.setEnabled(columnCount > 0);
    // Moving needs at least two rows and a selection: a one-row grid has nowhere to move its row.
    moveUpPB.setEnabled(columnCount > 1 && numItemsSelected >= 1);
    moveDownPB.setEnabled(columnCount > 1 && numItemsSelected >= 1);
    addPB.setEnabled(true);
    boolean enabled = false;
    // Edit and delete need exactly one selected row whose value is not a plain column, so with
    // rows [A, expr X] and only X selected both are enabled, but with A selected they are not.
    if (numItemsSelected == 1)
    {
      TableItem[] currentSelection = tableViewer.getTable().getSelection();
      ColumnTableElement colElement = (ColumnTableElement) currentSelection[0].getData();
      QueryValueExpression expr = colElement.getSQLExpression().getValueExpr();
      if (!(expr instanceof ValueExpressionColumn))
        enabled = true;
    }
    // removeSelectedColumns casts each value to ValueExpressionColumn, so remove must stay
    // disabled when any selected row is an expression.
    boolean exprSelected = false;
    TableItem[] selectedRows = tableViewer.getTable().getSelection();
    for (int i = 0; i < selectedRows.length; i++)
    {
      ColumnTableElement rowElement = (ColumnTableElement) selectedRows[i].getData();
      if (!(rowElement.getSQLExpression().getValueExpr() instanceof ValueExpressionColumn))
        exprSelected = true;
    }
    // With A and X both selected, remove stays disabled even though one of them is a plain column.
    removeColumnPB.setEnabled(numItemsSelected > 0 && !exprSelected);
    editPB.setEnabled(enabled);
    deletePB.setEnabled(enabled);
  }
  /**
   * Binds the tree to the shared from-table provider and the grid to the current statement; until
   * this runs both viewers are empty.
   */
  public void initialize()
  {
    treeViewer.setInput(SQLWizardPagesAssist.getInstance().getFromTableItemProvider());
    tableViewer.setInput((QuerySelectStatement) notebookPage.getSQLModel());
  }
  public void update(Observable o, Object arg)
  {
    // Only a String argument equal to "COLUMNS_TAB", ignoring case, refreshes the tree; null or
    // any other argument is ignored.
    if ((arg instanceof String) && "COLUMNS_TAB".equalsIgnoreCase((String) arg))
      treeViewer.refresh();
  }

  /**
   * Move columns
   */
  void moveColumns(SelectionEvent event)
  {
    // Shifts every selected row one place up or down in the statement, depending on which button
    // raised the event, and then reselects the moved rows.
    QuerySelectStatement query = (QuerySelectStatement) notebookPage.getSQLModel();
    TableItem[] items = tableViewer.getTable().getSelection();
    // Indices are kept next to the columns so the selection can be restored at the new positions
    // after the moves.
    int[] indices = tableViewer.getTable().getSelectionIndices();
    ResultColumn[] selectedColumns = new ResultColumn[items.length];
    for (int i = 0; i < items.length; i++)
    {
      ColumnTableElement element = (ColumnTableElement) items[i].getData();
      selectedColumns[i] = element.getSQLExpression();
    }
    if (event.widget == moveUpPB)
    {
      // Moving up walks the rows top to bottom so adjacent selected rows do not swap; rows [1,3]
      // become [0,2].
      for (int i = 0; i < selectedColumns.length; i++)
      {
        int newIndex = indices[i] - 1;
        // The loop stops at the first row that cannot move, and later rows stay too: with rows
        // [0,2] selected, row 0 cannot go up, so nothing moves.
        if (newIndex < 0 || newIndex > tableViewer.getTable().getItemCount() - 1)
          break;
        ResultColumn column = selectedColumns[i];
        SelectHelper.moveColumnInStatement(query, column, -1);
        indices[i] = newIndex;
      }
    }
    else if (event.widget == moveDownPB)
    {
      // Moving down walks bottom to top for the same reason: rows [1,2] in five rows move 2→3
      // first, then 1→2.
      for (int i = selectedColumns.length - 1; i >= 0; i--)
      {
        int newIndex = indices[i] + 1;
        // With five rows and rows [1,4] selected, row 4 is checked first, its target 5 is past the
        // last index 4, so nothing moves.
        if (newIndex < 0 || newIndex > tableViewer.getTable().getItemCount() - 1)
          break;
        ResultColumn column = selectedColumns[i];
        SelectHelper.moveColumnInStatement(query, column, 1);
        indices[i] = newIndex;
      }
    }
    // Reselecting by the updated indices keeps the same columns selected where they now stand.
    tableViewer.getTable().setSelection(indices);
    enableDisablePushButtons();
  }

  /**
   * Remove all columns from selected columns
   */
  void removeAllColumns()
  {
    QuerySelectStatement query = (QuerySelectStatement) notebookPage.getSQLModel();
    TableItem[] items = tableViewer.getTable().getItems();
    ResultColumn[] columnsToDelete = new ResultColumn[items.length];
    for (int i = 0; i < items.length; i++)
    {
      ColumnTableElement element = (ColumnTableElement) items[i].getData();
      columnsToDelete[i] = element.getSQLExpression();
      QueryValueExpression valueExpr = columnsToDelete[i].getValueExpr();
      if (valueExpr instanceof ValueExpressionColumn)
      {
        ValueExpressionColumn valueColumn = (ValueExpressionColumn) valueExpr;
        // Each plain column is dropped from the order-by tree and from the statement's ordering
        // before the result columns change.
        SQLWizardPagesAssist.getInstance().removeOneColumnFromOrderBy(valueColumn);
        SQLWizardPagesAssist.getInstance().removeAllColumnFromOrderBy(query, valueColumn);
      }
    }
    // remove the plain columns from the result columns
    for (int i = 0; i < columnsToDelete.length; i++)
    {
      ResultColumn column = columnsToDelete[i];
      QueryValueExpression valueExpr = column.getValueExpr();
      if (valueExpr instanceof ValueExpressionColumn)
        removeColumn(query, valueExpr);
    }
    SWItemProvider item = SQLWizardPagesAssist.getInstance().getOrdersByTreeItemProvider();
    // After the loops, the order-by tree provider has all of its tables' columns emptied as well.
    SQLWizardPagesAssist.getInstance().emptyAllTableColumns(item);
    SQLWizardNBOrders orderby = ((SQLWizardEmbeddedPages) notebookPage.getWizard()).getNotebookPage().orderPage;
    enableDisablePushButtons();
  }
  /**
   * Removes the given value expression from the statement's result columns.
   */
  private void removeColumn(QuerySelectStatement query, QueryValueExpression valueExpr)
  {
    SelectHelper.removeColumnFromResultColumns(query, valueExpr);
  }

  /**
   * Remove selected columns
   */
  void removeSelectedColumns()
  {
    QuerySelectStatement query = (QuerySelectStatement) notebookPage.getSQLModel();
    // get columns that need to be deleted
    TableItem[] items = tableViewer.getTable().getSelection();
    ResultColumn[] columnsToDelete = new ResultColumn[items.length];
    for (int i = 0; i < items.length; i++)
    {
      ColumnTableElement element = (ColumnTableElement) items[i].getData();
      columnsToDelete[i] = element.getSQLExpression();
      // The remove button is enabled only when no selected row is an expression, which keeps this
      // cast valid for clicks on it.
      ValueExpressionColumn valueColumn = (ValueExpressionColumn) columnsToDelete[i].getValueExpr();
      SQLWizardPagesAssist.getInstance().removeOneColumnFromOrderBy(valueColumn);
      SQLWizardPagesAssist.getInstance().removeAllColumnFromOrderBy(query, valueColumn);
    }
    // delete columns
    for (int i = 0; i < columnsToDelete.length; i++)
    {
      // The second pass removes the columns only after every order-by entry has been cleaned up in
      // the first pass.
      ResultColumn column = columnsToDelete[i];
      QueryValueExpression valueExpr = column.getValueExpr();
      removeColumn(query, valueExpr);
    }
    SQLWizardNBOrders orderby = ((SQLWizardEmbeddedPages) notebookPage.getWizard()).getNotebookPage().orderPage;
    // Button states are refreshed only when the wizard's notebook page has an order page.
    if (orderby != null)
      enableDisablePushButtons();
  }
}
