/*
 * Builds the ORDER BY tab of the SQL wizard and edits the ORDER BY clause of the
 * QuerySelectStatement supplied by notebookPage. A left tree lists FROM-table columns, middle
 * buttons copy columns into or out of the ORDER BY clause, a right grid shows the current entries
 * with move up and move down buttons, radio buttons pick which provider feeds the tree, and a
 * check box sets column qualification. Every add, remove and move goes through SelectHelper on the
 * shared model, and the add and remove methods end with enableDisablePushButtons so button states
 * follow the model. The composite observes the SQLWizardPagesAssist singleton and rebuilds the
 * tree when told "ORDERS_BY_TAB". initialize must run after construction, because the constructor
 * gives neither viewer an input.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.utils.SWItemProvider;
import com.ibm.datatools.sqlwizard.utils.SWViewUtility;
import com.ibm.datatools.sqlwizard.views.FromTableTreeViewer;
import com.ibm.datatools.sqlwizard.views.OrderGridViewer;
import com.ibm.datatools.sqlwizard.views.OrderTableElement;
import com.ibm.datatools.sqlwizard.views.ResultColumnsTreeContentProvider;
import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.OrderByValueExpression;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Composite for the "Orders" (ORDER BY clause) tab of the SQL Wizard.
 */
public class SQLWizardNBOrders extends Composite implements Observer {
	/**
	 * Grid of current ORDER BY entries; each row's data is an OrderTableElement, which
	 * getColumnsAdded, moveColumns and the remove methods cast and read.
	 */
	OrderGridViewer tableViewer;
	/**
	 * Tree of FROM tables and their columns; each item's data is expected to be an SWItemProvider
	 * whose getMyObject is a TableExpression (top level) or a ValueExpressionColumn.
	 */
	FromTableTreeViewer treeViewer;
	/**
	 * Source of both the SQL domain model used by the viewers and the SQL statement that every
	 * action edits.
	 */
	SQLWizardEmbeddedNotebookPage notebookPage;
	
	Button allAvailColsRB;
	Button outputColsRB;
	Button addAllColumnsPB;
	Button addColumnPB;
	AdapterFactoryContentProvider allColumnsContentProvider;
	Button removeAllColumnsPB;
	Button removeColumnPB;
	AdapterFactoryLabelProvider labelProvider;
	ResultColumnsTreeContentProvider resultColumnsContentProvider;
	Button qualifyColumnsPB;
	Button moveUpPB;
	Button moveDownPB;
	
	/**
	 * Constructor
	 * 
	 * @param parent the parent composite
	 */
	public SQLWizardNBOrders(Composite parent, SQLWizardEmbeddedNotebookPage page) {
		super(parent, SWT.NULL);
		
		notebookPage = page;
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		this.setLayout(gridLayout);
		this.setLayoutData(new GridData());
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this, "com.ibm.datatools.sqlwizard.sqlz0405");
		
		// Style 64 is SWT.WRAP, and the 500 pixel width hint gives the wrapped description a fixed
		// line length.
		Label descriptionLabel = new Label(this, 64);
		descriptionLabel.setText(Messages.datatools_sqlwizard_NBOrders_description);
		// 256 is GridData.HORIZONTAL_ALIGN_FILL, used the same way for each push button below.
		GridData gd = new GridData(256);
		gd.widthHint = 500;
		descriptionLabel.setLayoutData(gd);

		Composite top = new Composite(this, SWT.NULL);
		gridLayout = new GridLayout();
		// Four columns: left tree, middle buttons, right grid and the move buttons fill the first
		// row, and the radio group, a filler and the bottom check box area follow on the next row.
		gridLayout.numColumns = 4;
		gridLayout.verticalSpacing = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		top.setLayout(gridLayout);
		top.setLayoutData(SWViewUtility.createFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.sqlwizard.sqlz0405");

		Composite left = new Composite(top, SWT.NULL);
		gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 5;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		left.setLayout(gridLayout);
		left.setLayoutData(SWViewUtility.createFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(left, "com.ibm.datatools.sqlwizard.sqlz0405");

		Label leftLabel = new Label(left, SWT.NULL);
		leftLabel.setText(Messages.datatools_sqlwizard_NBColumns_available);

		// Set the item providers for the FROM Table-Tree before the tree viewer is created
		SQLWizardPagesAssist.getInstance().setOrdersByTreeItemProvider(new SWItemProvider());
		SQLWizardPagesAssist.getInstance().setAllOrdersByProvider(new SWItemProvider());
		// Registering here lets update() rebuild the tree when the assist object notifies its
		// observers.
		SQLWizardPagesAssist.getInstance().addObserver(this);

		treeViewer = new FromTableTreeViewer(notebookPage.getSQLDomainModel(),
			left, false);

		Tree treeFromTables = treeViewer.getTree();
		// Any change of tree selection can change whether the add button is allowed, so button
		// states are recomputed.
		treeFromTables.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				enableDisablePushButtons();
			}
		});

		Composite middle = new Composite(top, SWT.NULL);
		gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 10;
		middle.setLayout(gridLayout);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(middle, "com.ibm.datatools.sqlwizard.sqlz0405");

		addColumnPB = new Button(middle, SWT.PUSH);
		addColumnPB.setText("   >   "); //$NON-NLS-1$
		addColumnPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_addcolumntip);
		addColumnPB.setLayoutData(new GridData(256));
		SQLWizardNBOrdersClosure2 addColListener = new SQLWizardNBOrdersClosure2(this);
		addColumnPB.addSelectionListener(addColListener);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(addColumnPB, "com.ibm.datatools.sqlwizard.sqlz0405");

		addAllColumnsPB = new Button(middle, SWT.PUSH);
		addAllColumnsPB.setText("  >>  "); //$NON-NLS-1$
		addAllColumnsPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_addalltip);
		addAllColumnsPB.setLayoutData(new GridData(256));
		SQLWizardNBOrdersClosure4 addAllColListener = new SQLWizardNBOrdersClosure4(this);
		addAllColumnsPB.addSelectionListener(addAllColListener);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(addAllColumnsPB, "com.ibm.datatools.sqlwizard.sqlz0405");

		removeColumnPB = new Button(middle, SWT.PUSH);
		removeColumnPB.setText("   <   "); //$NON-NLS-1$
		removeColumnPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_removetip);
		removeColumnPB.setLayoutData(new GridData(256));
		SQLWizardNBOrdersClosure6 removeColListener = new SQLWizardNBOrdersClosure6(this);
		removeColumnPB.addSelectionListener(removeColListener);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(removeColumnPB, "com.ibm.datatools.sqlwizard.sqlz0405");

		removeAllColumnsPB = new Button(middle, SWT.PUSH);
		removeAllColumnsPB.setText("  <<  "); //$NON-NLS-1$
		removeAllColumnsPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_removealltip);
		removeAllColumnsPB.setLayoutData(new GridData(256));
		SQLWizardNBOrdersClosure8 removeAllColListener = new SQLWizardNBOrdersClosure8(this);
		removeAllColumnsPB.addSelectionListener(removeAllColListener);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(removeAllColumnsPB, "com.ibm.datatools.sqlwizard.sqlz0405");

		Composite right = new Composite(top, SWT.NULL);
		gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 5;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		right.setLayout(gridLayout);
		right.setLayoutData(SWViewUtility.createFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(right, "com.ibm.datatools.sqlwizard.sqlz0405");

		// Make the right-side label
		Label rightLabel = new Label(right, SWT.NULL);
		rightLabel.setText(Messages.datatools_sqlwizard_NBColumns_selected); 

		tableViewer = new OrderGridViewer(notebookPage.getSQLDomainModel(), right);
		// Selecting grid rows through the navigator decides whether remove and move buttons are
		// enabled.
		tableViewer.getNavigator().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				enableDisablePushButtons();
			}
		});

		Composite rightPushButtons = new Composite(top, SWT.NULL);
		rightPushButtons.setLayout(new GridLayout());
		rightPushButtons.setLayoutData(new GridData(256));
		PlatformUI.getWorkbench().getHelpSystem().setHelp(rightPushButtons, "com.ibm.datatools.sqlwizard.sqlz0405");

		moveUpPB = new Button(rightPushButtons, SWT.PUSH);
		moveUpPB.setText(Messages.datatools_sqlwizard_NBColumns_moveup); 
		moveUpPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_moveupcolumn);
		moveUpPB.setLayoutData(new GridData(256));
		SQLWizardNBOrdersClosure11 moveUpPBListener = new SQLWizardNBOrdersClosure11(this);
		moveUpPB.addSelectionListener(moveUpPBListener);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(moveUpPB, "com.ibm.datatools.sqlwizard.sqlz0405");

		moveDownPB = new Button(rightPushButtons, SWT.PUSH);
		moveDownPB.setText(Messages.datatools_sqlwizard_NBColumns_movedown); 
		moveDownPB.setToolTipText(Messages.datatools_sqlwizard_NBColumns_movedowncolumn);
		moveDownPB.setLayoutData(new GridData(256));
		SQLWizardNBOrdersClosure12 moveDownPBListener = new SQLWizardNBOrdersClosure12(this);
		moveDownPB.addSelectionListener(moveDownPBListener);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(moveDownPB, "com.ibm.datatools.sqlwizard.sqlz0405");

		// Display output only columns/display all colums radio buttons
		Composite radioComposite = new Composite(top, SWT.NULL);
		radioComposite.setLayout(new GridLayout());
		radioComposite.setLayoutData(SWViewUtility.createHorizontalFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(radioComposite, "com.ibm.datatools.sqlwizard.sqlz0405");

		outputColsRB = new Button(radioComposite, SWT.RADIO);
		outputColsRB.setText(Messages.datatools_sqlwizard_NBOrders_displayoutputonly);
		outputColsRB.setLayoutData(SWViewUtility.createHorizontalFill());
		// Output-only starts selected, so setTreeViewerContentProvider first uses the
		// OrdersByTreeItemProvider input. Only this radio gets a listener; SWT sends a selection
		// event to a radio button both when it is selected and when it is deselected, so choosing
		// either radio reaches it.
		outputColsRB.setSelection(true);
		SQLWizardNBOrdersClosure13 OCRadioListener = new SQLWizardNBOrdersClosure13(this);
		outputColsRB.addSelectionListener(OCRadioListener);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(outputColsRB, "com.ibm.datatools.sqlwizard.sqlz0405");

		allAvailColsRB = new Button(radioComposite, SWT.RADIO);
		allAvailColsRB.setText(Messages.datatools_sqlwizard_NBOrders_displayallcolumns);
		allAvailColsRB.setLayoutData(SWViewUtility.createHorizontalFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(allAvailColsRB, "com.ibm.datatools.sqlwizard.sqlz0405");

		SWViewUtility.createHorizontalFiller(top, 1);
		
		Composite bottomComposite = new Composite(top, SWT.NULL);
		gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 5;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		bottomComposite.setLayout(gridLayout);
		bottomComposite.setLayoutData(SWViewUtility.createHorizontalFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(bottomComposite, "com.ibm.datatools.sqlwizard.sqlz0405");


		qualifyColumnsPB = new Button(bottomComposite, SWT.CHECK);
		qualifyColumnsPB
		.setText(Messages.datatools_sqlwizard_NBColumns_qualifycolumns); 

		qualifyColumnsPB.setSelection(false);
		// The grid's qualification setting is seeded from the check box so both start unqualified.
		tableViewer.setColumnsQualified(qualifyColumnsPB.getSelection());

		// Hidden check box kept as a layout placeholder
		Button sortingPB = new Button(bottomComposite, SWT.CHECK);
		sortingPB.setVisible(false);


		SQLWizardNBOrdersClosure14 qualifyPBListener = new SQLWizardNBOrdersClosure14(this);
		qualifyColumnsPB.addSelectionListener(qualifyPBListener);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(qualifyColumnsPB, "com.ibm.datatools.sqlwizard.sqlz0405");

		// Runs before initialize, when the tree has no input and therefore no items, so add-all
		// starts disabled.
		enableDisablePushButtons();
	}

	/**
	 * Adds every column of every top-level table in the tree that isn't already in ORDER BY.
	 * Top-level items whose data is not an SWItemProvider are skipped. For each column, its table
	 * expression is looked up (falling back to getParentTableExpr), its database table is cloned,
	 * a new table expression is built with the correlation of the top-level item, and a fresh
	 * column expression of the same name is appended with ASC. The duplicate check is by name
	 * ignoring case and sees each append, so if tables A and B both have a column ID, only A's ID
	 * is added.
	 */
	void addAllColumns() {
		QuerySelectStatement sqlModel = (QuerySelectStatement) notebookPage
				.getSQLModel();

		ExpressionHelper exprHelper = new ExpressionHelper();
		
		// First, get all the items directly under the root
		TreeItem[] topTreeItems = treeViewer.getTree().getItems();
		TreeItem treeItem;
		SWItemProvider theItemProvider;
		SWItemProvider columnItemProvider;
		for(int i = 0; i < topTreeItems.length; i++) {
			treeItem = topTreeItems[i];
			Object itemData = treeItem.getData();
			if (!(itemData instanceof SWItemProvider)) {
				continue;
			}
			theItemProvider = (SWItemProvider)itemData; 
			Iterator iter = theItemProvider.getElements().iterator();
			Object SQLQueryObj = theItemProvider.getMyObject();
			// Stays null when the top-level object is not a TableExpression, and that null
			// correlation is then passed for each of its columns.
			TableCorrelation table_correlation = null;
			if (SQLQueryObj instanceof TableExpression) {
				TableExpression tableExpr = (TableExpression) SQLQueryObj;
				table_correlation = tableExpr.getTableCorrelation();
			}
			
			while(iter.hasNext()) {
				columnItemProvider = (SWItemProvider)iter.next();
				SQLQueryObj = columnItemProvider.getMyObject();
				if (SQLQueryObj instanceof ValueExpressionColumn) {
					if (!this.isExpressionInOrderByClause(sqlModel, (ValueExpressionColumn)SQLQueryObj)) {
						TableExpression valueExpressionParent = ExpressionHelper.getTableExprForValueExpressionColumn((ValueExpressionColumn)SQLQueryObj);
						if (valueExpressionParent == null)
							valueExpressionParent = ((ValueExpressionColumn)SQLQueryObj).getParentTableExpr();
						// The cast requires the column's table expression to be a TableInDatabase.
						Table ourTable = SQLWizardPagesAssist.clone(((TableInDatabase)valueExpressionParent).getDatabaseTable());
						TableInDatabase new_table_exp = (TableInDatabase) SQLWizardPagesAssist.getInstance().createTableExpressionForTable(ourTable, table_correlation);
						SelectHelper.appendOrderByColumn(sqlModel, ExpressionHelper.createValueExpressionColumn(((ValueExpressionColumn)SQLQueryObj).getName(), (TableExpression)new_table_exp), "ASC"); //$NON-NLS-1$
					}
				}
			}
		}
		
		// Button states are recomputed against the updated ORDER BY clause.
		enableDisablePushButtons();
	}

	/**
	 * Adds each selected tree item that is a column and not yet in ORDER BY, ascending, building
	 * the new table expression and column expression as addAllColumns does. Selected table items
	 * are ignored. Unlike addAllColumns, the correlation comes from the column's own table
	 * expression rather than a top-level tree item.
	 */
	void addSelectedColumns() {
		QuerySelectStatement sqlModel = (QuerySelectStatement) notebookPage
				.getSQLModel();

		ExpressionHelper exprHelper = new ExpressionHelper();

		// Extract the array of TreeItems that represent those Trees selected
		// in the Table-Tree View
		TreeItem[] selection = treeViewer.getTree().getSelection();
		for (int i = 0; i < selection.length; i++) {
			Object obj1 = selection[i].getData();
			if (obj1 instanceof SWItemProvider) {
				// Extract the SQL Query object on which the SW Item Provider is based
				Object SQLQueryObj = ((SWItemProvider)obj1).getMyObject();
				
				if (SQLQueryObj instanceof ValueExpressionColumn) {
					if (!this.isExpressionInOrderByClause(sqlModel, (ValueExpressionColumn)SQLQueryObj)) {
						TableExpression valueExpressionParent = ExpressionHelper.getTableExprForValueExpressionColumn((ValueExpressionColumn)SQLQueryObj);
						if (valueExpressionParent == null)
							valueExpressionParent = ((ValueExpressionColumn)SQLQueryObj).getParentTableExpr();
						Table ourTable = SQLWizardPagesAssist.clone(((TableInDatabase)valueExpressionParent).getDatabaseTable());
						TableInDatabase new_table_exp = (TableInDatabase) SQLWizardPagesAssist.getInstance().createTableExpressionForTable(ourTable, ((TableExpression)valueExpressionParent).getTableCorrelation());

						SelectHelper.appendOrderByColumn(sqlModel, ExpressionHelper.createValueExpressionColumn(((ValueExpressionColumn)SQLQueryObj).getName(), (TableExpression)new_table_exp), "ASC"); //$NON-NLS-1$
					}
				}
			}
		}

		enableDisablePushButtons();
	}

	/**
	 * Checks to see if one of the selected tree items is a column,
	 * in which case we allow them to be able to add them to the right table
	 * viewer
	 */
	private boolean oneIsColumn(TreeItem[] selection) {

		// Stops at the first selected item whose provider wraps a ValueExpressionColumn; an empty
		// selection returns false.
		boolean retval = false;

		for (int i = 0; i < selection.length; i++) {
			Object obj1 = selection[i].getData();
			if (obj1 instanceof SWItemProvider) {
				Object obj = (((SWItemProvider)obj1).getMyObject());
				if (obj instanceof ValueExpressionColumn) {
					retval = true;
					break;
				}
			}
		}
		return retval;
	}

	/**
	 * Returns <code>true</code> if none of the selected tree items is among
	 * the expressions already added.
	 */
	private boolean selectionNotAdded(Vector vct, TreeItem[] selection) {
		// Compares with equals, not by name as isExpressionInOrderByClause does. An empty vct or
		// empty selection leaves the result true. Each selected item's data must be an
		// SWItemProvider, as the cast assumes.
		boolean retval = true;

		for (int i = 0; retval && i < vct.size(); i++) {
			for (int j = 0; retval && j < selection.length; j++) {
				QueryValueExpression expr = (QueryValueExpression) vct
						.elementAt(i);
				Object oSel = ((SWItemProvider)selection[j].getData()).getMyObject();
				if (oSel instanceof QueryValueExpression) {
					if (oSel.equals(expr))
						retval = false;
				}
			}
		}
		return retval;
	}

	/**
	 * Returns a Vector of the value expressions which were added to the table
	 * represented by the table viewer.
	 * 
	 * @return Vector of ORDER BY value expressions
	 */
	private Vector getColumnsAdded() {
		// Values are collected in grid row order, one per row; each row's expression must be an
		// OrderByValueExpression.
		TableItem[] item = tableViewer.getTable().getItems();
		Vector vct = new Vector();
		for (int i = 0; i < item.length; i++) {
			vct.addElement(((OrderByValueExpression)((OrderTableElement)item[i].getData()).getSQLOrderByExpression()).getValueExpr());
		}
		return vct;
	}

	/**
	 * True only when the tree has columns, the grid has exactly as many entries as the tree has
	 * columns, and every grid entry equals some tree column. Example: tables with 3 and 2 columns
	 * give 5; a grid of 5 matching entries returns true, a grid of 4 returns false, and an empty
	 * tree returns false.
	 */
	private boolean allColumnsAdded() {
		boolean retval = true;

		Vector vct = getColumnsAdded();

		Vector vctCols = new Vector();
		TreeItem[] selection = treeViewer.getTree().getItems();

		SWItemProvider treeItem;
		for (int i = 0; i < selection.length; i++) {
			// Each top-level item is assumed to wrap a TableExpression; its whole column list is
			// counted regardless of which provider feeds the tree.
			treeItem = (SWItemProvider)selection[i].getData();
			TableExpression tblExpr = (TableExpression)treeItem.getMyObject();
			
			vctCols.addAll(tblExpr.getColumnList());
		}
		if (vctCols.size() > 0) {
			if (vct.size() == vctCols.size()) {
				for (int i = 0; retval && i < vct.size(); i++) {

					boolean foundIt = false;
					for (int j = 0; retval && j < vctCols.size(); j++) {
						if (((QueryValueExpression) vctCols.elementAt(j))
								.equals((QueryValueExpression) vct.elementAt(i))) {
							foundIt = true;
							break;
						}
					}
					if (!foundIt)
						retval = false;
				}
			} else {
				retval = false;
			}
		} else {
			retval = false;
		}
		return retval;
	}

	/**
	 * Add needs a selected column not already in the grid; add-all needs a non-empty tree not
	 * fully added; remove needs a selected row; remove-all needs any row. Move up and down both
	 * need at least two rows and one selected row, so with a single row both stay disabled even
	 * when it is selected.
	 */
	void enableDisablePushButtons() {
		boolean enabled = true;
		TreeItem[] selection = treeViewer.getTree().getSelection();
		boolean oneIsCol = oneIsColumn(selection);
		if (oneIsCol)
			oneIsCol = selectionNotAdded(getColumnsAdded(), selection);
		addColumnPB.setEnabled(oneIsCol);
		if (treeViewer.getTree().getItemCount() == 0)
			enabled = false;
		if (enabled)
			enabled = !allColumnsAdded();
		addAllColumnsPB.setEnabled(enabled);

		int itemCount = tableViewer.getTable().getItemCount();
		int selectionCount = tableViewer.getTable().getSelectionCount();
		removeColumnPB.setEnabled(selectionCount > 0);
		removeAllColumnsPB.setEnabled(itemCount > 0);

		moveUpPB.setEnabled(itemCount > 1 && selectionCount >= 1);
		moveDownPB.setEnabled(itemCount > 1 && selectionCount >= 1);
	}
	
	/**
	 * Returns <code>true</code> if an expression with the same name (ignoring case)
	 * is already part of the ORDER BY clause of a SQL statement.
	 * 
	 * @param sqlModel a SQL statement in which the expression <code>expr</code> is
	 * 		  checked for
	 * @param expr  a QueryValueExpression to be checked for
	 */
	public boolean isExpressionInOrderByClause(QuerySelectStatement sqlModel, QueryValueExpression expr) {
		// Matches on the names of the value expressions ignoring case, so "id" and "ID" count as
		// the same entry. A null statement or expression returns false. Each ORDER BY entry must
		// be an OrderByValueExpression, as the cast requires.
		boolean contained = false;
		if (sqlModel != null && expr != null) {			
			Iterator iter = sqlModel.getOrderByClause().iterator();
			while (iter.hasNext()) {
				Object orderByExpr = iter.next();
				if (((OrderByValueExpression)orderByExpr).getValueExpr().getName().equalsIgnoreCase(expr.getName())) {
					contained = true;
					break;
				}
				
			}
		}
		
		return contained;
	}
	
	public void initialize() {
		// The tree input is chosen from the radio buttons first, then the grid is bound to the
		// current statement.
		setTreeViewerContentProvider();
		tableViewer.setInput(
				(QuerySelectStatement) notebookPage.getSQLModel());
	}

	/**
	 * Moves every selected ORDER BY entry one step up or down in the statement, then reselects the
	 * moved rows. The entries are collected first so that each model move acts on a fixed
	 * OrderBySpecification; selection[i] and selectionIndicies[i] are assumed to describe the same
	 * row.
	 */
	void moveColumns(SelectionEvent event) {
		int moveDistance = 0;
		QuerySelectStatement sqlModel = (QuerySelectStatement) notebookPage
				.getSQLModel();
		TableItem[] selection = tableViewer.getTable().getSelection();
		int[] selectionIndicies = tableViewer.getTable().getSelectionIndices();
		Object[] selectionExpressions = new Object[selection.length];

		for (int i = 0; i < selection.length; i++) {
			Object SQLQueryObj = ((OrderTableElement)selection[i].
					getData()).getSQLOrderByExpression();
			selectionExpressions[i] = SQLQueryObj;
		}

		if (event.widget == moveUpPB) {
			moveDistance = -1;
		
			for (int i = 0; i < selectionExpressions.length; i++) {
				// Rows are walked from the top down; once the topmost selected row is at index 0,
				// the rows below it are left where they are, so the block keeps its shape.
				int newIndex = selectionIndicies[i] + moveDistance;
				if (newIndex >= 0
						&& newIndex <= tableViewer.getTable().getItemCount() - 1) {
					SelectHelper.moveOrderByInStatement(sqlModel,
							(OrderBySpecification)selectionExpressions[i],
							moveDistance);
					selectionIndicies[i] = newIndex;
				} else {
					break;
				}
			}
		} else if (event.widget == moveDownPB) {
			moveDistance = 1;

			// Walking from the bottom up lets the lowest row move first, so it doesn't land on a
			// selected row that has not moved yet. Example with 5 rows and rows 3 and 4 selected:
			// row 4 would go to index 5, the loop breaks, and row 3 stays as well.
			for (int i = selectionExpressions.length - 1; i >= 0; i--) {
				int newIndex = selectionIndicies[i] + moveDistance;
				if (newIndex >= 0
						&& newIndex <= tableViewer.getTable().getItemCount() - 1) {
					SelectHelper.moveOrderByInStatement(sqlModel,
							(OrderBySpecification)selectionExpressions[i],
							moveDistance);
					selectionIndicies[i] = newIndex;
				} else {
					break;
				}
			}
		}
		
		// Uses the updated indices so the selection follows the rows that moved; rows that did not
		// move keep their old index.
		tableViewer.getTable().setSelection(selectionIndicies);
	}

	/**
	 * Removes every grid entry from ORDER BY. The expressions are copied into an array first, and
	 * the removal loop reads only that copy, so it doesn't depend on grid rows while the model
	 * changes.
	 */
	void removeAllColumns() {
		QuerySelectStatement sqlModel = (QuerySelectStatement) notebookPage
				.getSQLModel();
		TableItem[] item = tableViewer.getTable().getItems();
		Object[] oExps = new Object[item.length];
		for (int i = 0; i < item.length; i++) {
			oExps[i] = ((OrderTableElement)item[i].getData()).getSQLOrderByExpression();
		}
		for (int i = 0; i < oExps.length; i++) {
			SelectHelper.removeColumnFromOrderBy(sqlModel, ((OrderByValueExpression)oExps[i]).getValueExpr());
		}

		enableDisablePushButtons();
	}

	/**
	 * Same snapshot-then-remove steps as removeAllColumns, limited to the selected rows; with no
	 * selection nothing is removed.
	 */
	void removeSelectedColumns() {
		QuerySelectStatement sqlModel = (QuerySelectStatement) notebookPage
				.getSQLModel();
		TableItem[] selection = tableViewer.getTable().getSelection();
		Object[] oExps = new Object[selection.length];
		for (int i = 0; i < selection.length; i++) {
			Object SQLQueryObj = ((OrderTableElement)selection[i].
					getData()).getSQLOrderByExpression();
			oExps[i] = SQLQueryObj;
		}

		for (int i = 0; i < oExps.length; i++) {
			SelectHelper.removeColumnFromOrderBy(sqlModel, ((OrderByValueExpression)oExps[i]).getValueExpr());
		}
		enableDisablePushButtons();
	}
	
	/**
	 * Sets the input of the embedded tree viewer to the provider matching
	 * the selected radio button, keeping the expanded elements.
	 */
	void setTreeViewerContentProvider() {
		// Snapshot the expanded element(s).
		Object[] selectedElements = treeViewer.getExpandedElements();
		
		// "Display all columns" uses the all-orders provider; otherwise the output-only provider
		// is used.
		if (allAvailColsRB.getSelection()) {
			treeViewer.setInput(SQLWizardPagesAssist.getInstance().getAllOrdersByProvider());
		} else
			treeViewer.setInput(SQLWizardPagesAssist.getInstance().getOrdersByTreeItemProvider());
		
		// Tell the tree whether the "Display all columns"
		// radio button has been selected
		treeViewer.setAllColumns(allAvailColsRB.getSelection());
		// Reinstate the previously expanded element(s).
		treeViewer.setExpandedElements(selectedElements);
		// A selection made against the old input no longer applies, so add stays off until the
		// next tree selection recomputes the buttons.
		addColumnPB.setEnabled(false);
	}


	/* (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable o, Object arg) {
		// Only a String argument equal to "ORDERS_BY_TAB", ignoring case, triggers a rebuild;
		// every other notification is ignored.
		if (arg instanceof String
				&& "ORDERS_BY_TAB".equalsIgnoreCase((String) arg)) {
			setTreeViewerContentProvider();
			// Refresh runs after the input and expanded elements are set, so the tree shows the
			// provider's current content.
			treeViewer.refresh();
		}
	}
	
	/**
	 * Updates the content of the tree
	 * unless "All available columns" is selected.
	 */
	public void updateFromTreeIfNeeded(){
		// When "Display all columns" is selected the current tree input is left unchanged.
		if(!allAvailColsRB.getSelection())
			setTreeViewerContentProvider();
		return;
	}
}
