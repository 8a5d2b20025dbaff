/*
 * Builds the filter page for plan, statement or function explain tables: a view-name field, a
 * maximum-row field, a qualifier field and an editable table with one row per filterable column of
 * that table type. generateInput takes the available filters for the view's type and fills each
 * row from the view's saved condition for that column, or from defaults. OperatorCellModifier
 * edits the operator and value cells and validates each change against the column's data type.
 * getFilterElements later reads the table back and returns only the rows whose value cell is not
 * empty.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTableFilterElement;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTablesViewer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class ExplainFilterPage extends FilterPage
{

    /**
     * Entry i is the property of table column i; the cell modifier only compares against entries
     * 2, 3 and 4 (operator, value, logical operator).
     */
    private static final String[] COLUMNS_PROPS = {"COLUMN", "COLUMN", "OPERATOR", "VALUE", "LOP",
            "COMMENT"};

    private static final String[] COLUMN_NAMES = {OSCUIMessages.FILTER_TABLE_COLUMN_NAME,
            OSCUIMessages.PLAN_TABLE_FILTER_COLUMN_NAME, OSCUIMessages.FILTER_TABLE_OPERATOR,
            OSCUIMessages.FILTER_TABLE_VALUE, OSCUIMessages.FILTER_TABLE_DESCRIPTION};

    /**
     * The combo editor stores positions, not text, so the order matters; CHAR repeats NUMERIC and
     * adds LIKE, so positions 0 to 5 mean the same operator for both types.
     */
    private static final String[] NUMERIC = {">", ">=", "=", "<", "<=", "IN"};

    private static final String[] CHAR = {">", ">=", "=", "<", "<=", "IN", "LIKE"};

    private TableViewer tableViewer;

    private Table filterTable;

    private CellEditor[] cellEditors;

    Text qualifierText;

    public ExplainFilterPage(View view)
    {
        super(view, true);
        this.setDescription(OSCUIMessages.FILTER_PAGE_DESC);
        ;

        // The description depends on the view's table type; any other type keeps FILTER_PAGE_DESC
        // set above.
        if (view.type == ViewType.PLANTABLE) //for explain table table, explain statement table, explain function table
        {
            this.setDescription(OSCUIMessages.FILTER_EXPLAIN_TABLE_PLANTABLE);
        }
        else if (view.type == ViewType.STMTTABLE)
        {
            this.setDescription(OSCUIMessages.FILTER_EXPLAIN_TABLE_STMT_TABLE);
        }
        else if (view.type == ViewType.FUNCTABLE)
        {
            this.setDescription(OSCUIMessages.FILTER_EXPLAIN_TABLE_FUNCTABLE);
        }

        this.setTitle(OSCUIMessages.FILTER_EXPLAIN_TABLE_TITLE);
    }

    protected void createFilterPart(Composite parent)
    {
        //first define the composite
        Composite top = new Composite(parent, SWT.NONE);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 580;
        top.setLayoutData(data);

        GridLayout layout = new GridLayout();
        top.setLayout(layout);
        Composite nameAndLimit = new Composite(top, SWT.NONE);
        layout = new GridLayout();
        layout.numColumns = 3;
        layout.marginWidth = 0;
        nameAndLimit.setLayout(layout);
        nameAndLimit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        //label && text 1
        Composite s1 = new Composite(nameAndLimit, SWT.NONE);
        layout = new GridLayout();
        layout.marginWidth = 0;
        s1.setLayout(layout);
        data = new GridData(GridData.FILL_BOTH);
        // Each of the three field columns spans two grid rows, keeping its label and text box
        // together side by side with the others.
        data.verticalSpan = 2;
        s1.setLayoutData(data);
        //label && text 2
        Composite s2 = new Composite(nameAndLimit, SWT.NONE);
        layout = new GridLayout();
        layout.marginWidth = 0;
        s2.setLayout(layout);
        data = new GridData(GridData.FILL_BOTH);
        data.verticalSpan = 2;
        s2.setLayoutData(data);
        //label && text 3
        Composite s3 = new Composite(nameAndLimit, SWT.NONE);
        layout = new GridLayout();
        layout.marginWidth = 0;
        s3.setLayout(layout);
        data = new GridData(GridData.FILL_BOTH);
        data.verticalSpan = 2;
        s3.setLayoutData(data);

        Label label = new Label(s1, SWT.LEFT);
        label.setText(OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);
        label = new Label(s2, SWT.LEFT);
        label.setText(OSCUIMessages.FILTER_PAGE_MAXROW_LABEL);
        label = new Label(s3, SWT.LEFT);
        label.setText(OSCUIMessages.FILTER_PAGE_TABLE_QUALIFIER_LABEL);

        viewNameText = new Text(s1, SWT.SINGLE | SWT.BORDER);
        viewNameText.setText(this.view.name);
        // The name can only be changed while the view is newly created.
        viewNameText.setEditable(this.view.newCreated);
        data = new GridData();
        data.widthHint = GUIUtil.convertWidthInCharsToPixels(30, nameAndLimit);
        viewNameText.setLayoutData(data);
        viewNameText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                // Each keystroke in the name or limit field reruns the full page check.
                checkWhole();
            }
        });

        viewNameText.setToolTipText(OSCUIMessages.FILTER_PAGE_Viewname_tooltip);
        GUIUtil.addAccessibleListener(viewNameText, OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);
        limit = new Text(s2, SWT.SINGLE | SWT.BORDER);
        data = new GridData();
        data.widthHint = GUIUtil.convertWidthInCharsToPixels(20, nameAndLimit);
        limit.setLayoutData(data);
        limit.setText(String.valueOf(this.view.limit));

        limit.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                checkWhole();
            }
        });
        limit.setToolTipText(OSCUIMessages.FILTER_PAGE_Maximumrows_tooltip);
        qualifierText = new Text(s3, SWT.SINGLE | SWT.BORDER);
        data = new GridData();
        data.widthHint = GUIUtil.convertWidthInCharsToPixels(20, nameAndLimit);
        qualifierText.setLayoutData(data);
        // A null qualifier is shown as empty; unlike the other two fields this one has no modify
        // listener, so editing it does not trigger checkWhole.
        qualifierText.setText(view.qualifier == null ? "" : view.qualifier);
        GUIUtil.addAccessibleListener(qualifierText,
                OSCUIMessages.FILTER_PAGE_TABLE_QUALIFIER_LABEL);
        this.createFilterArea(top, this);

        // Checking once after the controls exist shows any error for the initial values straight
        // away.
        this.checkWhole();

    }

    public void createFilterArea(Composite parent, OSCWizardPage page)
    {
        tableViewer = new TableViewer(parent, SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL
                | SWT.FULL_SELECTION);
        filterTable = tableViewer.getTable();
        filterTable.setToolTipText("");
        filterTable.setLinesVisible(true);
        filterTable.setHeaderVisible(true);

        GridData data = new GridData(GridData.FILL_BOTH);
        // The table is sized to show about 20 rows.
        data.heightHint = filterTable.getItemHeight() * 20;
        data.widthHint = 600;
        filterTable.setLayoutData(data);

        for (int i = 0; i < COLUMN_NAMES.length; i++)
        {
            TableColumn column = new TableColumn(filterTable, SWT.NONE);
            column.setText(COLUMN_NAMES[i]);
        }

        //define column type. 
        this.cellEditors = new CellEditor[COLUMN_NAMES.length];
        // Editor positions match the column indices; columns 0 and 1 have no editor, and the
        // operator combo starts empty because canModify fills it per row from the row's data type.
        this.cellEditors[2] = new ComboBoxCellEditor(filterTable, new String[0], SWT.READ_ONLY);
        this.cellEditors[3] = new TextCellEditor(filterTable);
        // Position 0 is AND and 1 is OR; getValue and modify rely on this mapping.
        this.cellEditors[4] = new ComboBoxCellEditor(filterTable, new String[] {"AND", "OR"},
                SWT.READ_ONLY);

        tableViewer.setContentProvider(new FilterContentProvider());
        tableViewer.setLabelProvider(new FilterLabelProvider());

        tableViewer.setColumnProperties(COLUMNS_PROPS);
        tableViewer.setCellModifier(new OperatorCellModifier(tableViewer));
        tableViewer.setCellEditors(this.cellEditors);

        // Rows are built once here from the view; later edits change these row objects in place.
        tableViewer.setInput(this.generateInput());

        TableColumn[] tableColumns = filterTable.getColumns();
        tableColumns[0].pack();
        tableColumns[1].pack();
        // Operator and value columns get fixed widths, while the others are packed to their
        // contents.
        tableColumns[2].setWidth(100);
        tableColumns[3].setWidth(100);
        tableColumns[4].pack();

        GUIUtil.enableKeyboardEdit(tableViewer);
    }

    /**
     * Builds the table rows from the filters of the view's table type,
     * taking existing conditions from the view where present.
     * 
     * @return the table input
     */
    private PlanTableFilterElement[] generateInput()
    {
        // Maps the view type to the filter list number: plan table 0, statement table 1, function
        // table 2; any other type falls back to 0.
        int no = 0;
        if (this.view.type == ViewType.PLANTABLE)
            no = 0;
        else if (this.view.type == ViewType.STMTTABLE)
            no = 1;
        else if (this.view.type == ViewType.FUNCTABLE)
            no = 2;
        // Names are collected in the same order as view.elements, so a position found in this list
        // also indexes the matching saved element.
        List names = new ArrayList();
        for (int i = 0; i < this.view.elements.length; i++)
            names.add(this.view.elements[i].getColName());
        List filters = PlanTablesViewer.listFilter(no);
        PlanTableFilterElement[] input = new PlanTableFilterElement[filters.size()];
        for (int i = 0; i < filters.size(); i++)
        {
            PlanTableFilterElement element = (PlanTableFilterElement) filters.get(i);
            // Each row is a new element, so editing the table does not change the objects in the
            // list returned by listFilter.
            input[i] = new PlanTableFilterElement(element.getName(), element.getColName(),
                    element.getDataType());
            String name = element.getColName();
            int index = names.indexOf(name);
            // A column with no saved condition starts as "=" with an empty value and AND; if a
            // column name appears twice in the view, indexOf picks the first match.
            if (index == -1)
            {
                input[i].setOperator("=");
                input[i].setValue("");
                input[i].setLogicalOperator("AND");
            }
            else
            {
                input[i].setOperator(this.view.elements[index].getOperator());
                input[i].setValue(this.view.elements[index].getValue());
                input[i].setLogicalOperator(this.view.elements[index].getLogicalOperator());
            }
        }
        return input;
    }

    private class OperatorCellModifier implements ICellModifier
    {
        private TableViewer viewer;

        public OperatorCellModifier(TableViewer viewer)
        {
            this.viewer = viewer;
        }

        public boolean canModify(Object element, String property)
        {
            // The operator combo is loaded from the selected table row rather than the element
            // argument, so with no selection the cell cannot be edited; CHAR and VARCHAR rows get
            // the list including LIKE.
            if (property.equals(COLUMNS_PROPS[2]))
            {
                if (filterTable.getSelectionCount() <= 0)
                    return false;
                TableItem item = filterTable.getSelection()[0];
                ParaType type = ((PlanTableFilterElement) item.getData()).getDataType();
                if (type == ParaType.CHAR || type == ParaType.VARCHAR)
                    ((ComboBoxCellEditor) cellEditors[2]).setItems(CHAR);
                else
                    ((ComboBoxCellEditor) cellEditors[2]).setItems(NUMERIC);
                return true;
            }

            // Only operator and value pass this check; the logical-operator property returns false
            // here, so its combo is not opened by this modifier even though getValue and modify
            // handle it.
            if (property.equals(COLUMNS_PROPS[3]))
                return true;
            else
                return false;
        }

        public Object getValue(Object element, String property)
        {
            if (element instanceof PlanTableFilterElement)
            {
                PlanTableFilterElement item = (PlanTableFilterElement) element;
                if (property.equals(COLUMNS_PROPS[2]))
                    return getValueIndex(item.getDataType(), item.getOperator());
                else if (property.equals(COLUMNS_PROPS[3]))
                    return item.getValue();
                else if (property.equals(COLUMNS_PROPS[4]))
                {
                    // Only "AND" in any letter case maps to 0; every other value, including null,
                    // maps to 1 (OR).
                    if ("AND".equalsIgnoreCase(item.getLogicalOperator()))
                        return new Integer(0);
                    else
                        return new Integer(1);
                }
            }
            return null;
        }

        /**
         * Finds the operator's position in the list for the data type, for example LIKE on a
         * VARCHAR column gives 6; an operator not in the list, such as LIKE on a numeric column,
         * falls back to 0, which is ">".
         */
        private Integer getValueIndex(ParaType type, String op)
        {
            String[] ops = null;
            if (type == ParaType.CHAR || type == ParaType.VARCHAR)
                ops = CHAR;
            else
                ops = NUMERIC;
            for (int i = 0; i < ops.length; i++)
                if (ops[i].equals(op))
                    return new Integer(i);
            return new Integer(0);
        }

        public void modify(Object element, String property, Object value)
        {
            // element is TableItem if do editor
            if (element instanceof TableItem)
            {
                TableItem item = (TableItem) element;
                PlanTableFilterElement condition = (PlanTableFilterElement) item.getData();
                if (property.equals(COLUMNS_PROPS[2]))
                {
                    // The combo gives back a position, which is turned back into operator text
                    // with the list that matches the row's data type, the same choice canModify
                    // made.
                    int index = ((Integer) value).intValue();
                    ParaType type = condition.getDataType();
                    String stringValue = "";
                    if (type == ParaType.CHAR || type == ParaType.VARCHAR)
                        stringValue = CHAR[index];
                    else
                        stringValue = NUMERIC[index];
                    if (stringValue != null)
                    {
                        condition.setOperator(stringValue);
                        viewer.refresh();
                        // validate the operator and value
                        String lhs = condition.getColName();
                        // After the model and display are updated, the new operator is validated
                        // together with the current value, using the column's data type as
                        // ViewManager reports it for this table type.
                        String dataType = ViewManager.getColumnDataType(view.type, lhs);
                        validator.validate(lhs, stringValue, condition.getValue(), dataType);
                    }
                }
                else if (property.equals(COLUMNS_PROPS[3]))
                {
                    if (value instanceof String)
                    {
                        // The value is trimmed before it is stored, so "  5 " is kept and
                        // validated as "5".
                        String stringValue = ((String) value).trim();
                        condition.setValue(stringValue);
                        viewer.refresh();
                        String lhs = condition.getColName();
                        String op = condition.getOperator();
                        String dataType = ViewManager.getColumnDataType(view.type, lhs);
                        validator.validate(lhs, op, stringValue, dataType);
                    }
                }

                else if (property.equals(COLUMNS_PROPS[4]))
                {
                    // Position 0 from the combo sets AND, and any other position sets OR.
                    int index = ((Integer) value).intValue();
                    if (index == 0)
                        condition.setLogicalOperator("AND");
                    else
                        condition.setLogicalOperator("OR");
                    viewer.refresh();
                }
            }
        }
    }

    private class FilterContentProvider implements IStructuredContentProvider
    {

        public Object[] getElements(Object inputElement)
        {
            // Only an array of filter elements is shown; any other input gives an empty table.
            if (inputElement instanceof PlanTableFilterElement[])
                return (PlanTableFilterElement[]) inputElement;
            return new Object[0];
        }

        public void dispose()
        {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {
        }
    }

    private class FilterLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        public Image getColumnImage(Object element, int columnIndex)
        {
            return null;
        }

        public String getColumnText(Object element, int columnIndex)
        {
            if (element instanceof PlanTableFilterElement)
            {
                PlanTableFilterElement condition = (PlanTableFilterElement) element;
                // Columns 0 to 3 show name, column name, operator and value; any other index shows
                // the column's comment from ViewManager.
                if (columnIndex == 0)
                {
                    return condition.getName();
                }
                else if (columnIndex == 1)
                {
                    return condition.getColName();
                }
                else if (columnIndex == 2)
                {
                    return condition.getOperator();
                }
                else if (columnIndex == 3)
                {
                    return condition.getValue();
                }
                return ViewManager.getColumnComment(view.type, condition.getColName());
            }
            return "";
        }

    }

    /**
     * Builds conditions from the displayed cell text rather than the model, taking only the data
     * type from the row object; rows whose value text is empty are skipped, and the logical
     * operator is not copied into the result.
     */
    public List getFilterElements()
    {
        List list = new ArrayList();
        TableItem[] items = this.filterTable.getItems();
        for (int i = 0; i < items.length; i++)
        {
            TableItem item = items[i];
            if (!item.getText(3).equals(""))
            {
                PlanTableFilterElement cond = new PlanTableFilterElement(item.getText(0),
                        item.getText(1), ((PlanTableFilterElement) item.getData()).getDataType());
                cond.setOperator(item.getText(2));
                cond.setValue(item.getText(3));
                list.add(cond);
            }
        }
        return list;
    }
}
