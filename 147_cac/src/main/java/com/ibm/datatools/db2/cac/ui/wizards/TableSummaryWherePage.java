/*
 * Extends the copybook summary page with a read-only text area showing the SELECT statement built
 * by the preceding WHERE-clause page. Each time the page becomes visible, it finds the wizard's
 * first page, takes the table name from the page after it and the schema name from the first page,
 * and asks the previous page for the statement. For the CICS and native VSAM wizard it shows two
 * statements, one per schema, each under its own heading.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.TableCopybookWherePage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TableSummaryWherePage extends TableCopybookSummaryPage {

    /**
     * Filled in setVisible, not when the control is created.
     */
    private Text whereText;

    /**
     * Constructor for TableSummaryWherePage.
     */
    public TableSummaryWherePage() {
        super();
    }

    /**
     * Constructor for TableSummaryWherePage.
     * 
     * @param pageName
     * @param title
     * @param titleImage
     */
    public TableSummaryWherePage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
     */
    @Override
    public void createControl(Composite parent) {
        // The superclass builds the page control; the cast assumes that control is a Composite.
        super.createControl(parent);
        Composite container = (Composite) getControl();

        Label label = new Label(container, SWT.NONE);
        label.setText(Messages.TableCopybookSummaryPage_9);
        GridData gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);

        whereText = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.WRAP | SWT.MULTI);
        gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalSpan = 2;
        gd.verticalSpan = 5;
        whereText.setLayoutData(gd);
        // Shown for reading only; the statement is regenerated each time the page is shown.
        whereText.setEditable(false);
    }

    @Override
    public void setVisible(boolean visible) {

        // The superclass runs first, before the statement text is rebuilt.
        super.setVisible(visible);

        // Any other wizard type leaves firstPage null, so the text is not updated.
        TableCopybookWizardFirstPage firstPage = null;
        if (getWizard() instanceof TableFromCopybookWizard) {
            firstPage = ((TableFromCopybookWizard) getWizard()).getFirstPage();
        } else if (getWizard() instanceof CicsAndNativeVsamWizard) {
            firstPage = ((CicsAndNativeVsamWizard) getWizard()).getFirstPage();
        }
        if (firstPage != null) {
            // Assumes the page after the first page is a TableBaseWizardPage and the page before
            // this one is a TableCopybookWherePage; otherwise the casts fail.
            TableBaseWizardPage basePage = (TableBaseWizardPage) firstPage.getNextPage();
            TableCopybookWherePage wherePage = ((TableCopybookWherePage) getPreviousPage());
            if (getWizard() instanceof TableFromCopybookWizard) {
                whereText.setText(wherePage.getSelectStatement(firstPage.getSelectedSchemaName(), basePage.getTableName()));
            } else if (getWizard() instanceof CicsAndNativeVsamWizard) {
                StringBuffer buf = new StringBuffer();
                // Uses CRLF line breaks and ends each trimmed statement with ";", giving a
                // heading, a statement, a blank line, then a second heading and statement.
                buf.append("CICS VSAM\r\n");
                buf.append(wherePage.getSelectStatement(((CicsAndNativeVsamWizardFirstPage) firstPage).getCicsSelectedSchemaName(),
                        basePage.getTableName()).trim()
                        + ";");
                buf.append("\r\n\r\nNative VSAM\r\n");
                buf.append(wherePage.getSelectStatement(((CicsAndNativeVsamWizardFirstPage) firstPage).getNativeSelectedSchemaName(),
                        basePage.getTableName()).trim()
                        + ";");

                whereText.setText(buf.toString());
            }
        }
    }

}
