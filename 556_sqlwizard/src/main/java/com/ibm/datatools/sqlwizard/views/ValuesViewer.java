/*
 * Shows the columns of an insert or update target in a three-column table (column, type, value),
 * with rows supplied by ValuesContentProvider from the domain model. Only the value column is
 * editable, through a combo box cell editor whose items are rebuilt for the selected row. The
 * combo's refreshComboItems calls back into refreshCellEditor with the selected row, which offers
 * edit and replace items only when that row already holds an expression. refresh updates the
 * completion state of the notebook page set by setNotebook before redrawing, and does nothing
 * while the combo is active.
 */
package com.ibm.datatools.sqlwizard.views;

import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLBuilderConstants;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.EditComboBoxCellEditor;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedNotebookPage;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedPages;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;

/**
 * This is the viewer for columns and values for the insert or update source
 * table. This viewer is embedded as part of a wizard.
 */
public class ValuesViewer extends NavigableTableViewer
{
	/**
	 * The column fields are only set up in the constructor; cell access goes through the column
	 * property names instead.
	 */
	TableColumn c1, c2, c3;
    ValuesLabelProvider valuesLabelProvider;
    Table table;
    SQLDomainModel domainModel;
    SQLWizardEmbeddedNotebookPage notebookPage;
    /**
     * Assigned by getExprComboBoxCellEditor during construction; refreshCellEditor uses it without
     * a null check, so it relies on the constructor having run that method first.
     */
    EditComboBoxCellEditor expressionCellEditor = null;

	/**
	 * Constructor. Viewer handles the editing of a list of columns/value pairs.
	 * 
	 * @param model the domain model.
	 * @param parent the parent composite.
	 */	
	public ValuesViewer(SQLDomainModel model, Composite parent) 
	{
		// FULL_SELECTION highlights the whole row, so the selected row index is what the value
		// combo's refresh works from.
		super(new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION));
        domainModel = model;
		table = getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);		

        c1 = new TableColumn(table, SWT.NONE);
        c1.setWidth(70);
        c1.setText(Messages.datatools_sqlwizard_notebookPage_column);

        c2 = new TableColumn(table, SWT.NONE);
        c2.setWidth(70);
        c2.setText(Messages.datatools_sqlwizard_notebookPage_type);

        c3 = new TableColumn(table, SWT.NONE);
        c3.setWidth(70);
        c3.setText(Messages.datatools_sqlwizard_notebookPage_value);

        // Equal weights of 50 give each column a third of the table width; the 70-pixel widths
        // above are only initial sizes before this layout applies.
        TableLayout layout = new TableLayout();
        layout.addColumnData(new ColumnWeightData(50, true));
        layout.addColumnData(new ColumnWeightData(50, true));
        layout.addColumnData(new ColumnWeightData(50, true));
        table.setLayout(layout);

		// The small hints keep the preferred size low, while the fill flags let the table grow
		// into the space its parent gives it.
		GridData gridData = new GridData(GridData.FILL_VERTICAL | GridData.FILL_HORIZONTAL);
		gridData.widthHint = 50;
		gridData.heightHint = 50;
		table.setLayoutData(gridData);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(table, "com.ibm.datatools.sqlwizard.sqlz0605"); //$NON-NLS-1$

		// Set up a content provider, label provider and cell modifier.
        setColumnProperties(new String[] { "Prop Column", "Prop Type", "Prop Value" });
		// Null editors leave the column and type cells read-only; the call also stores the new
		// combo editor in expressionCellEditor.
		setCellEditors(new CellEditor[] { null, null, getExprComboBoxCellEditor() });
		setCellModifier(new Modifier());
		setContentProvider(new ValuesContentProvider(model));
		valuesLabelProvider = new ValuesLabelProvider(this);
		setLabelProvider(valuesLabelProvider);
	}

	static class ValuesLabelProvider extends LabelProvider implements ITableLabelProvider {

		final ValuesViewer viewer;

		ValuesLabelProvider(ValuesViewer viewer) {
			super();
			this.viewer = viewer;
		}

		/**
		 * Rows of any other type show an empty string in every column.
		 */
		public String getColumnText(Object obj, int column) {
			return (obj instanceof ValuesTableElement) ? ((ValuesTableElement) obj).getColumnText(column) : "";//$NON-NLS-1$
		}

		public Image getColumnImage(Object obj, int index) {
			return null;
		}
	}

	/**
	 * Both outer and viewer receive the same ValuesViewer from getExprComboBoxCellEditor.
	 */
	static class ExprEditComboBoxCellEditor extends EditComboBoxCellEditor {
		ValuesViewer viewer;
		final ValuesViewer outer;

		public ExprEditComboBoxCellEditor(ValuesViewer outerThis, Composite parent, LabelValuePair[] items, boolean readOnly,
				ValuesViewer viewer) {
			super(parent, items, readOnly);
			outer = outerThis;
			this.viewer = viewer;
		}

        protected LabelValuePair createComboBoxItem(String label)
        {
          LabelValuePair pair = null;
          
          // The four command labels map to themselves, so choosing one yields a command string
          // rather than an expression.
          if(label.equals(SQLBuilderConstants.P_BUILD_EXPRESSION)
             || label.equals(SQLBuilderConstants.P_EDIT_EXPRESSION)
             || label.equals(SQLBuilderConstants.P_EDIT_INPUT_VALUE)
             || label.equals(SQLBuilderConstants.P_REPLACE_EXPRESSION)
                )
          {
              pair = new LabelValuePair(label, label);
          }
          else
          {
            // Any other typed text is parsed into an expression named after that text, e.g. typing
            // 42 yields a pair labelled 42 whose value is an expression named 42.
            QueryValueExpression qve = ExpressionHelper.createExpression(label);
            qve.setName(label);                                              
            pair = new LabelValuePair(label, qve);
          }
          
          return pair;
        }

		protected void refreshComboItems() {
		  // A value of -1 means no row is selected, in which case the items are left as they are.
		  int selectedRow = viewer.getTable().getSelectionIndex();
		  if(selectedRow >= 0)
		  {
		      viewer.refreshCellEditor(selectedRow);
		  }
		 	}

		
		protected void doSetValue(Object value) {
			super.doSetValue(value);
		}
	}

    /*
     * Rebuilds the value column's combo items for the element in the given row.
     */
    public void refreshCellEditor(int row) {
        Object obj = getElementAt(row);
        // These are the defaults for a row with no expression; they are replaced at the second
        // createItems call when the row already has one.
        LabelValuePair[] bexprItems = new LabelValuePair[] {
                new LabelValuePair(SQLBuilderConstants.P_BUILD_EXPRESSION, SQLBuilderConstants.P_BUILD_EXPRESSION),
                new LabelValuePair(SQLBuilderConstants.P_EDIT_INPUT_VALUE, SQLBuilderConstants.P_EDIT_INPUT_VALUE) };
        expressionCellEditor.createItems(bexprItems);

        if(obj instanceof ValuesTableElement)
        {
           ValuesTableElement vte = (ValuesTableElement)obj;
           QueryValueExpression qve = vte.getExpression();
          
           // The quote settings and the column's data type are set only for table elements, before
           // the items are chosen.
           expressionCellEditor.setNeedQuotes(true);
           expressionCellEditor.setQuotesContext("update"); //$NON-NLS-1$
           expressionCellEditor.setPairDataType(((ValuesTableElement)obj).getRDBColumn().getDataType());

           if(qve != null)
           {
               LabelValuePair[] exprItems = new LabelValuePair[] {
                       new LabelValuePair(SQLBuilderConstants.P_EDIT_EXPRESSION, SQLBuilderConstants.P_EDIT_EXPRESSION),
                       new LabelValuePair(SQLBuilderConstants.P_REPLACE_EXPRESSION, SQLBuilderConstants.P_REPLACE_EXPRESSION),
                        new LabelValuePair(SQLBuilderConstants.P_EDIT_INPUT_VALUE, SQLBuilderConstants.P_EDIT_INPUT_VALUE) };
               expressionCellEditor.createItems(exprItems);
           }
        }
        
        // Reinstalling the editors makes the value column use the rebuilt combo.
        CellEditor[] cellEditors = new CellEditor[] { null, null, expressionCellEditor };
        setCellEditors(cellEditors);
    }
    
    /*
     * Creates the combo box cell editor used for the value column.
     */
	public EditComboBoxCellEditor getExprComboBoxCellEditor() {
      // The two defaults match the items refreshCellEditor gives a row without an expression.
      LabelValuePair[] defaultItems = new LabelValuePair[2];
      defaultItems[0] = new LabelValuePair(SQLBuilderConstants.P_BUILD_EXPRESSION, SQLBuilderConstants.P_BUILD_EXPRESSION);
      defaultItems[1] = new LabelValuePair(SQLBuilderConstants.P_EDIT_INPUT_VALUE, SQLBuilderConstants.P_EDIT_INPUT_VALUE);
		// Each call builds a new editor and overwrites the field, so refreshCellEditor works with
		// the most recent one.
		expressionCellEditor = new ExprEditComboBoxCellEditor(this, getTable(), defaultItems, false, this);
		
		return expressionCellEditor;
	}

	/**
	 * Overridden to force the notebook page complete evaluation to happen when 
	 * the table is refreshed.
	 */
	public void refresh() 
	{
      // if combo is active, don't refresh viewer, because it
      // will make the combo lose focus.
      if ((expressionCellEditor != null) && expressionCellEditor.isActivated())    
      {
        // Returning here also skips super.refresh, so the rows are not redrawn until a later
        // refresh.
        return;
      }

		 // notebookPage stays null until setNotebook is called, and then only the row redraw
		 // happens.
		 if (notebookPage != null)
		 {
		 	// The statement comes from the wizard's method page; statements that are neither
		 	// insert nor update leave the page completion unchanged.
		 	QueryStatement model = ((SQLWizardEmbeddedPages) notebookPage.getWizard()).getMethodPage().getSQLModel();
		 	if (model instanceof QueryInsertStatement)
		 	{
		 		notebookPage.setPageComplete(notebookPage.insertCanFinish());
		 	}
		 	else if (model instanceof QueryUpdateStatement)
		 	{
		 		notebookPage.setPageComplete(notebookPage.updateCanFinish());
		 	}
		 }
		 // Completion is evaluated before the rows are redrawn.
		 super.refresh();
	}

	/**
	 * Attaching the page lets later refresh calls update its completion state.
	 */
	public void setNotebook(SQLWizardEmbeddedNotebookPage notebook)
	{
		notebookPage = notebook;
	}
}
