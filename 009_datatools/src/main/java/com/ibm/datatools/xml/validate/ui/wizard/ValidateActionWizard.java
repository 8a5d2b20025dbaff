package com.ibm.datatools.xml.validate.ui.wizard;

import com.ibm.datatools.validate.ui.nls.UIMessages;
import com.ibm.datatools.xml.validate.ColumnData;
import com.ibm.datatools.xml.validate.ValidatePlugin;
import com.ibm.datatools.xml.validate.sql.ExecuteSQL;
import com.ibm.datatools.xml.validate.sql.LUWSQLGen;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.common.IColumnDataAccessor;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.ITableDataEditor;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.Messages;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.custom.BusyIndicator;

/**
 * This class determines APIs need to be implemented in a Validate context menu
 * extension.
 */
public class ValidateActionWizard extends ValidateWizard {

    /**
     * validation page
     */
    protected ValidateWizardPage2 validationPage;

    /**
     * The RowData instance
     */
    protected IRowData rowData;

    /**
     * The column index
     */
    protected int columnIndex;

    /**
     * The IColumnDataAccessor instance
     */
    protected IColumnDataAccessor dataAccessor;

    /**
     * The ColumnData instance
     */
    protected ColumnData colData;

    /**
     * Construction
     */
    public ValidateActionWizard() {

    }

    /**
     * Open the wizard.
     *
     * @param editor
     *            The TableData editor instance
     */
    public void openWizard(final ITableDataEditor editor) {
        // A null editor is rejected before any state is set or any dialog is created.
        if (editor == null) {
            throw new IllegalArgumentException(Messages
                    .getString("DefaultExternalTableDataEditorWizard" +
                    		".InitError"));
        }

        this.editor = editor;

        setWindowTitle(UIMessages.XML_VALIDATE_WIZ_VALIDATE_ACTION);
        setDefaultPageImageDescriptor(ValidatePlugin.getDefault()
                .getImageDescriptor("ext_table_editor"));

        // The dialog is parented to the editor's shell, and open blocks until the wizard closes.
        final WizardDialog dialog = new WizardDialog(editor.getEditorSite()
                .getShell(), this);
        dialog.setMinimumPageSize(300, 275);
        dialog.create();
        dialog.open();
    }

    /**
     * "Add" to add pages into the wizard.
     *
     *
     * @see org.eclipse.jface.wizard.IWizard#addPages()
     *
     */
    public void addPages() {
        // Pages are added only once; init runs on every call so the page reflects the current
        // editor.
        if (getPageCount() == 0) {
            validationPage = new ValidateWizardPage2("ValidationPage");
            addPage(validationPage);
        }
        validationPage.init(editor);
    }

    /**
     * "perform finish" method to validate data.
     *
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     */
    public boolean performFinish() {
        BusyIndicator.showWhile(null, new Runnable() {
            public void run() {
                // getOrCreateRow can create a row, so finishing on an empty cursor position may
                // add one.
                rowData = editor.getOrCreateRow();
                columnIndex = editor.getCursor().getColumn();

                // The cell value is assumed to be ColumnData; any other non-null type throws
                // ClassCastException.
                final Object data = rowData.getValue(columnIndex);

                // Fetch the data and perform validation checking.
                if (data != null && ((ColumnData) data).getColValue() != null) {
                    // A fresh ColumnData takes its options from the page and its value from the
                    // cell, so the cell's own object is never changed.
                    colData = new ColumnData();
                    validationPage.updateColumnData(colData);
                    colData.setColValue(((ColumnData) data).getColValue());

                    final Table sqlTable = editor.getSqlTable();
                    // The cursor column index must match the table's column order.
                    final Column sqlCol = (Column) sqlTable.getColumns().get(
                            columnIndex);

                    // The statement always uses LUW syntax, whatever the database platform.
                    ExecuteSQL.executeValidateFunction(genValidateStatement(
                            colData, sqlCol), sqlTable, sqlCol.getName());
                }
            }
        });
        // The wizard always reports success; SQL failures appear only in the output view.
        return true;
    }

    /**
     * Build a SQL statement for the Validate function call.
     *
     * @param colData
     *            The ColumData instance
     * @param sqlCol
     *            The sql column object
     * @return generated validate statement.
     */
    public String genValidateStatement(final ColumnData colData,
            final Column sqlCol) {
        // Get the validate clause from LUW SQLgenerator.
        return new StringBuilder(" VALUES ").append(
                new LUWSQLGen().getValidateClause(colData, sqlCol)).toString();
    }
}
