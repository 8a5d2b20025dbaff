/*
 * Builds the query monitor filter page for static SQL. It holds a filter table of static SQL
 * conditions with a read-only error line, plus an object-reference filter over package-dependency
 * columns accepting six type codes. update and setEditable reach both parts, and getConditions
 * joins their conditions, table first. Cell edits drive validateConditions, which maps a cleared
 * cell editor back to its row before adjusting the count. check alone decides completion, from the
 * table's conditions.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * QM static SQL filter page
 * 
 */
public class QueryMonitorStaticSQLFilterPage extends FilterPage {
    private ObjectRefFilter objDep;
    /**
     * The prefix and the three column names are handed to the ObjectRefFilter built in
     * createFilterTable.
     */
    public static String OBJ_DEP_COND_PREFIX = "SYSIBM.SYSPACKDEP.";
    public static String OBJ_DEP_QUALIFIER = "BQUALIFIER";
    public static String OBJ_DEP_NAME = "BNAME";
    public static String OBJ_DEP_TYPE = "BTYPE";
    Composite area;
    private Text validationErrMsgText;


    /**
     * Constructor
     * 
     * @param view
     */
    public QueryMonitorStaticSQLFilterPage(View view) {
        super(view, false);
        setDescription(OSCUIMessages.QM_FILTER_STATIC_SQL_DESC);
        setTitle(OSCUIMessages.QM_FILTER_PAGE_STEP_STATIC_SQL);
        // Combined with the plugin prefix in createFilterTable to form the page's context help id.
        HELP_ID = "filter_qm_static_sql";
    }

    /*
     * Create the componment in the pages
     * @see com.ibm.datatools.dsoe.ui.wf.capture.FilterPage#createFilterTable(org.eclipse.swt.widgets.Composite)
     */
    protected void createFilterTable(Composite parent) {
        Group filtertableGroup = new Group(parent, SWT.NONE);
        filtertableGroup.setText(OSCUIMessages.QM_FILTER_BY_STATIC_SQL);
        filtertableGroup.setLayout(new GridLayout());
        filtertableGroup.setLayoutData(GUIUtil.createGrabHorizon());
        GUIUtil.createLabel(filtertableGroup, OSCUIMessages.FILTER_BY_QM_GROUP_TEXT);
        table =
                new FilterTable(filtertableGroup, FilterTemplate.QM_STATIC_SQL_CONDITIONS,
                        FilterTemplate.QM_OPERATOR_MAP, FilterTemplate.QM_COMMENT_MAP,
                        FilterTemplate.QM_STATIC_SQL_CONDITIONS, this,
                        FilterType.QUERYMONITORSTATICSQL, validator);

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        table.filterTable.setLayoutData(data);
        validationErrMsgText = new Text(filtertableGroup, SWT.READ_ONLY | SWT.WRAP);
        GridData datat = new GridData(GridData.FILL_HORIZONTAL);
        // Under high-contrast settings the message area reserves 90 pixels instead of 45.
        datat.heightHint = Display.getCurrent().getHighContrast() ? 90 : 45;
        validationErrMsgText.setLayoutData(datat);
        ((Text) validationErrMsgText).setBackground(validationErrMsgText.getDisplay()
                .getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        ((Text) validationErrMsgText).setForeground(PlatformUI.getWorkbench().getDisplay()
                .getSystemColor(SWT.COLOR_DARK_RED));
        // Validation gets the edited widget, so text still being typed in a cell editor is judged
        // ahead of the row contents.
        table.setModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                validateConditions(e.getSource());
            }

        });

        objDep =
                new ObjectRefFilter(parent, this, OSCUIMessages.QMSTATICOBJ_FILTER_TABLE_TITLE,
                        OBJ_DEP_COND_PREFIX, new String[] {"T", "V", "I", "A", "M", "S"},
                        OBJ_DEP_QUALIFIER, OBJ_DEP_NAME, OBJ_DEP_TYPE);

        PlatformUI.getWorkbench().getHelpSystem()
                .setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);
        // The table and object filter are loaded from the view's conditions before the first
        // validation, which then counts those rows.
        update(view.conditions);
        validateConditions(null);
    }

    /*
     * update controls at the first time when creating controls
     */
    public void update(Condition[] conds) {
        table.update(conds);
        objDep.update(conds);
    }

    /*
     * set this page editable or not
     */
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        objDep.setEditable(editable);
    }

    /**
     * Get conditions
     * 
     * @return list of condition object
     */
    public List<Condition> getConditions() {
        // Table conditions come first, then object-reference conditions.
        List<Condition> list = new ArrayList<Condition>();
        List<Condition> staticSqlConditions = table.getConditions();
        list.addAll(staticSqlConditions);
        list.addAll(objDep.getConditions());
        return list;
    }

    /*
     * check if the all entites in page are set correctly
     */
    public void check() {
        super.check();
        // Runs only when the superclass check left no error. Object-reference conditions alone do
        // not complete the page, and an incomplete page shows no message.
        if (getErrorMessage() == null) {
            if (table.getConditions().isEmpty()) {
                setErrorMessage(null);
                setPageComplete(false);
            } else {
                setErrorMessage(null);
                setPageComplete(true);
            }
        }
    }

    /**
     * Counts rows with non-blank column 2. A non-blank edited cell counts at once. A blank edited
     * cell takes one off the scan when its row was counted, e.g. two filled rows and a cleared
     * cell give 1. A null source counts the rows unchanged.
     */
    private void validateConditions(Object e) {
        int count = 0;
        String cellValue = null;
        if (e != null && e instanceof Text) {
            cellValue = ((Text) e).getText();
        }

        // A null, non-Text or blank source falls into the row scan; only a non-blank edited cell
        // skips it.
        if ((cellValue == null || cellValue.trim().length() <= 0)) {
            TableItem[] items = table.filterTable.getItems();
            for (int i = 0; i < items.length; i++) {
                if (items[i].getText(2) != null && items[i].getText(2).trim().length() > 0) {
                    count++;
                }
            }
            if ((cellValue != null) && (cellValue.trim().length() == 0)) {
                // Point (1,1) of the editor is mapped into table coordinates to find the row
                // beneath it. One is taken back only when that row still shows a non-blank value,
                // since the scan counted it. When no row lies at that point, one is taken off
                // anyway.
                TableItem edited = table.filterTable.getItem(table.filterTable.getDisplay().map(
                        (Text) e, table.filterTable, new Point(1, 1)));
                if (edited == null || (edited.getText(2) != null && edited.getText(2).trim().length() > 0)) {
                    count--;
                }
            }
        } else {
            // A non-blank edited cell alone makes the count 1, so no message is shown.
            count++;
        }
        if (count > 0) {
            setValidationErrMsg(null, area);
        } else {
            setValidationErrMsg(OSCUIMessages.APPLSRC_MISSING_FILTER_CONDITION, area);
        }
    }

    public void setValidationErrMsg(String errMsg, Composite parent) {
        // A disposed or not yet created field is skipped. A null message writes a single space and
        // hides the field. A whitespace-only message is hidden too, because removeWhiteSpaces
        // leaves it empty.
        if (validationErrMsgText != null && !validationErrMsgText.isDisposed()) {
            ((Text) validationErrMsgText).setText(errMsg == null ? " " : errMsg);
            boolean hasError =
                    errMsg == null ? false : (StringConverter.removeWhiteSpaces(errMsg)).length() > 0;
            validationErrMsgText.setEnabled(hasError);
            validationErrMsgText.setVisible(hasError);
            validationErrMsgText.getParent().update();
        }
    }
}
