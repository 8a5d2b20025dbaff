/*
 * Builds a filter page from two parts, a FilterTable of metric conditions set up from the APPLSRC
 * templates and an ObjectRefFilter of conditions on referenced objects, and joins their conditions
 * into one list. A read-only dark red text under the table warns while no table row holds a value.
 * It is checked again on each cell edit and once after the page loads the view's conditions. The
 * page counts as complete only when the table yields at least one condition, whatever the object
 * part holds.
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The filter page of an application source (APPLSRC) view: the conditions on the source's
 * statement metrics (METRICS. columns of the source's template) and on the objects the
 * statements refer to (the source's referenced objects view: qualifier, name and type).
 */
public class ApplsrcSQLFilterPage extends FilterPage {
    private ObjectRefFilter objDep;
    /**
     * Tokens handed to ObjectRefFilter as the prefix and the qualifier, name and type columns of
     * the object conditions; being static, they are shared by every page.
     */
    public static String OBJ_DEP_COND_PREFIX = "@REFOBJ_QUALIFIER@.@REFOBJ_VIEW@.";
    public static String OBJ_DEP_QUALIFIER = "@OBJ_QUALIFIER@";
    public static String OBJ_DEP_NAME = "@OBJ_NAME@";
    public static String OBJ_DEP_TYPE = "@OBJ_TYPE@";
    Composite area;
    private Text validationErrMsgText;


    /**
     * Constructor
     * 
     * @param view
     */
    public ApplsrcSQLFilterPage(View view) {
        super(view, false);
        setDescription(OSCUIMessages.APPLSRC_FILTER_PAGE_DESC);
        setTitle(OSCUIMessages.APPLSRC_FILTER_PAGE_TITLE);
        // Set before createFilterTable runs, which joins it into the help id, giving
        // com.ibm.datatools.dsoe.ui.filter_applsrc_sql.
        HELP_ID = "filter_applsrc_sql";
    }

    /*
     * Create the componment in the pages
     */
    protected void createFilterTable(Composite parent) {

        Group filtertableGroup = new Group(parent, SWT.NONE);
        filtertableGroup.setText(OSCUIMessages.APPLSRC_FILTER_PAGE_SRC_INFO_DESC);
        filtertableGroup.setLayout(new GridLayout());
        filtertableGroup.setLayoutData(GUIUtil.createGrabHorizon());
        GUIUtil.createLabel(filtertableGroup, OSCUIMessages.APPLSRC_FILTER_PAGE_SRC_REQUIREMENT);
        table =
                new FilterTable(filtertableGroup, FilterTemplate.APPLSRC_CONDITIONS,
                        FilterTemplate.APPLSRC_OPERATOR_MAP, FilterTemplate.APPLSRC_COMMENT_MAP,
                        FilterTemplate.APPLSRC_CONDITIONS, this,
                        FilterType.APPLSRC, validator);

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        table.filterTable.setLayoutData(data);

        validationErrMsgText = new Text(filtertableGroup, SWT.READ_ONLY | SWT.WRAP);
        GridData datat = new GridData(GridData.FILL_HORIZONTAL);
        // The message area is twice as tall, 90 rather than 45 pixels, when the display uses high
        // contrast.
        datat.heightHint = Display.getCurrent().getHighContrast() ? 90 : 45;
        validationErrMsgText.setLayoutData(datat);
        ((Text) validationErrMsgText).setBackground(validationErrMsgText.getDisplay()
                .getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        ((Text) validationErrMsgText).setForeground(PlatformUI.getWorkbench().getDisplay()
                .getSystemColor(SWT.COLOR_DARK_RED));
        table.setModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                // The source is the cell editor's Text, so its current text is checked along with
                // the rows.
                validateConditions(e.getSource());
            }

        });
        // the object types the source's referenced objects view tells (table, index, view, alias,
        // synonym, MQT, table space, database)
        objDep =
                new ObjectRefFilter(parent, this, OSCUIMessages.APPLSRC_FILTER_PAGE_DEPOBJ_INFO_DESC,
                        OBJ_DEP_COND_PREFIX, new String[] {"T", "I", "V", "A", "S", "M", "R", "D"}, OBJ_DEP_QUALIFIER,
                        OBJ_DEP_NAME, OBJ_DEP_TYPE);

        PlatformUI.getWorkbench().getHelpSystem()
                .setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);
        // Conditions are loaded first, so the check with no source counts the rows they filled.
        update(view.conditions);
        validateConditions(null);
    }

    /*
     * update controls at the first time when creating controls
     */
    public void update(Condition[] conds) {
        // Both parts get the whole condition array.
        table.update(conds);
        objDep.update(conds);
    }

    /*
     * set editable property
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
        List<Condition> list = new ArrayList<Condition>();
        List<Condition> dynamicSqlConditions = table.getConditions();
        list.addAll(dynamicSqlConditions);
        // Table conditions come first, then the object conditions.
        list.addAll(objDep.getConditions());
        return list;
    }

    /*
     * check if the all entites in page are set correctly
     */
    public void check() {
        // A message set by the superclass check wins; only without one does the page decide
        // completeness, from the table's conditions alone, so object conditions by themselves
        // leave it incomplete.
        super.check();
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

    private void validateConditions(Object e) {
        int count = 0;
        String cellValue = null;
        if (e != null && e instanceof Text) {
            cellValue = ((Text) e).getText();
        }

        // With no edited text, or a blank one, the rows whose column 2 holds a non-blank value are
        // counted; a non-blank edited text alone counts as one condition.
        if ((cellValue == null || cellValue.trim().length() <= 0)) {
            TableItem[] items = table.filterTable.getItems();
            for (int i = 0; i < items.length; i++) {
                if (items[i].getText(2) != null && items[i].getText(2).trim().length() > 0) {
                    count++;
                }
            }
            // A blank edited cell is taken as one of the counted rows and removed: with two filled
            // rows and one being cleared the count is 2 - 1 = 1 and no warning shows, while with
            // one filled row it is 0 and the warning shows.
            if ((cellValue != null) && (cellValue.trim().length() == 0)) {
                count--;
            }
        } else {
            count++;
        }
        if (count > 0) {
            setValidationErrMsg(null, area);
        } else {
            setValidationErrMsg(OSCUIMessages.APPLSRC_MISSING_FILTER_CONDITION, area);
        }
    }

    public void setValidationErrMsg(String errMsg, Composite parent) {
        if (validationErrMsgText != null && !validationErrMsgText.isDisposed()) {
            ((Text) validationErrMsgText).setText(errMsg == null ? " " : errMsg);
            // Only a message with some non-whitespace character shows the text; null becomes a
            // single space and, like an all-blank message, hides and disables it.
            boolean hasError =
                    errMsg == null ? false : (StringConverter.removeWhiteSpaces(errMsg)).length() > 0;
            validationErrMsgText.setEnabled(hasError);
            validationErrMsgText.setVisible(hasError);
            // Repaints the group at once, so the shown or hidden message appears without waiting
            // for the next paint.
            validationErrMsgText.getParent().update();
        }
    }
}
