/*
 * Builds a wizard page where the user enters a source qualifier and name, a DB2 static SQL flag,
 * and a dependent object qualifier and name, all held as entries of the shared view.colmap table
 * under @...@ keys. createFilterTable lays out the widgets and seeds each field from view.colmap,
 * then records the trimmed starting values that hasPageChanged later compares against. Each text
 * edit runs check, which marks the page incomplete and shows an inline message when a required
 * pair is blank, then writes every field back into view.colmap through updateColmap. The
 * conditions the page reports come from the wizard's applsrcSQLPage, not from these fields.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.resource.StringConverter;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ApplsrcSourceMappingFilterPage extends FilterPage {
    /**
     * Parent composite received in createFilterTable; check passes it along when it sets the
     * inline validation message.
     */
    Composite area;

    private Text srcSchema;

    private Text srcName;

    private Text depObjSchema;

    private Text depObjName;

    private Text validationErrMsgText;

    /**
     * Last message given to setValidationErrMsg, where null means no message; createFilterTable
     * shows whatever it holds once the message widget exists.
     */
    private String validationErrMsg = null;

    /**
     * Trimmed field values captured right after the fields are seeded from view.colmap, which
     * hasPageChanged compares against. They stay null until createFilterTable runs, and a null
     * baseline is never counted as a change.
     */
    private String initialSrcSchema = null;

    private String initialSrcName = null;
    
    private String initialDepObjSchema = null;

    private String initialDepObjName = null;

    private Button bIsDB2StaticSql = null;
    
    /**
     * Set by any click on the static SQL check box, even one that restores its first state, and
     * never cleared here; once true, hasPageChanged always reports a change.
     */
    private boolean hasStaticSqlChanged = false;

    /**
     * Help context suffix; the constructor stores one in HELP_ID, and createFilterTable appends it
     * to the plug-in prefix when it registers help for the page.
     */
    final static String HELP_QM_FILTER = "filter_sqlrep_filter_scope";

    final static String HELP_QM_NOLIMIT_FILTER = "filter_sqlrep_filter_scope";

    /**
     * withNameLimit picks both the help id and the description text shown for the page.
     */
    public ApplsrcSourceMappingFilterPage(View view, boolean withNameLimit) {
        super(view, withNameLimit);
        setTitle(OSCUIMessages.APPLSRC_FILTER_PAGE_TITLE);
        if (withNameLimit) {
            HELP_ID = HELP_QM_FILTER;
            setDescription(OSCUIMessages.APPLSRC_FILTER_PAGE_DESC);
        } else {
            HELP_ID = HELP_QM_NOLIMIT_FILTER;
            setDescription(OSCUIMessages.APPLSRC_FILTER_PAGE_DESC_NOLIMIT);
        }
    }

    /**
     * Builds the page inside parent, which becomes area. The widgets must exist before check or
     * updateColmap run, because both read the text fields and the check box without null tests.
     */
    protected void createFilterTable(Composite parent) {
        area = parent;

        area.setLayoutData(new GridData(
                GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                        | GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_FILL));
        area.setLayout(new GridLayout());

        // create a spacer
        GUIUtil.createSpacer(area);

        // Source requirement
        Label srcRequirement = new Label(area, SWT.LEFT | SWT.WRAP);
        srcRequirement.setLayoutData(new GridData(
                GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                        | GridData.VERTICAL_ALIGN_BEGINNING));
        srcRequirement.setText(OSCUIMessages.APPLSRC_FILTER_PAGE_SRC_REQUIREMENT);

        // create a spacer
        GUIUtil.createSpacer(area);

        // Mapping table name
        Group group2 = new Group(area, SWT.NULL);
        GridLayout layout2 = new GridLayout();
        layout2.numColumns = 2;
        group2.setLayout(layout2);
        group2.setText(OSCUIMessages.APPLSRC_FILTER_PAGE_SRC_INFO_DESC);

        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gd.grabExcessHorizontalSpace = true;
        group2.setLayoutData(gd);

        // Source qualifier
        GridData gdLabel = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                | GridData.VERTICAL_ALIGN_BEGINNING);
        Label label = new Label(group2, SWT.LEFT);
        label.setLayoutData(gdLabel);
        label.setText(OSCUIMessages.APPLSRC_SRC_QUALIFIER + ":");
        label.setToolTipText(OSCUIMessages.APPLSRC_SRC_QUALIFIER_TOOLTIP);

        GridData gd2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                | GridData.VERTICAL_ALIGN_BEGINNING);
        srcSchema = new Text(group2, SWT.BORDER);
        srcSchema.setLayoutData(gd2);
        // Seeds the field from the saved mapping, so a reopened view shows its earlier values; a
        // missing key leaves it empty. The text is set before the listener is attached, so seeding
        // does not trigger check.
        if (view.colmap != null && view.colmap.get("@SRC_QUALIFIER@") != null) {
            srcSchema.setText(view.colmap.get("@SRC_QUALIFIER@"));
        }
        srcSchema.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                check();
            }
        });

        label = new Label(group2, SWT.LEFT);
        label.setLayoutData(gdLabel);
        label.setText(OSCUIMessages.APPLSRC_SRC_NAME + ":");
        label.setToolTipText(OSCUIMessages.APPLSRC_SRC_NAME_TOOLTIP);

        srcName = new Text(group2, SWT.BORDER);
        srcName.setLayoutData(gd2);
        if (view.colmap != null && view.colmap.get("@SRC_VIEW@") != null) {
            srcName.setText(view.colmap.get("@SRC_VIEW@"));
        }
        srcName.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                check();
            }
        });

        // Baselines are taken after seeding, so hasPageChanged counts only later edits by the
        // user.
        if (srcSchema != null)
            initialSrcSchema = srcSchema.getText().trim();
        if (srcName != null)
            initialSrcName = srcName.getText().trim();
        
        /*
         * Add DB2 static sql filter
         */
        GUIUtil.createSpacer(group2);
        bIsDB2StaticSql = new Button(group2, SWT.CHECK);
        // The box is selected only when the stored value equals Y, ignoring case; a null view or
        // map, a missing key or any other value leaves it clear.
        String staticSQLFilterFlag = view != null && view.colmap != null ? view.colmap.get("@DB2_STATIC_SQL@") : null;
        bIsDB2StaticSql.setSelection(staticSQLFilterFlag != null && staticSQLFilterFlag.equalsIgnoreCase("Y") ? true : false);
        bIsDB2StaticSql.setText(OSCUIMessages.APPLSRC_COLMAP_STATIC_SQL);
        bIsDB2StaticSql.setToolTipText(OSCUIMessages.APPLSRC_COLMAP_STATIC_SQL_TOOLTIP);
        
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 4;
        bIsDB2StaticSql.setLayoutData(data);
        // Writes Y or N into view.colmap at once, creating the map if needed; it does not run
        // check.
        bIsDB2StaticSql.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // set flag when user selected or unselected button
                hasStaticSqlChanged = true;
                // change the input colmap value for DB2 static sql filter
                if (view.colmap == null)
                    view.colmap = new Hashtable<>();
                view.colmap.put("@DB2_STATIC_SQL@", bIsDB2StaticSql.getSelection() ? "Y" : "N");
            }
        });
        
        // create a spacer
        GUIUtil.createSpacer(area);

        // Dependent object group
        Group group3 = new Group(area, SWT.NULL);
        GridLayout layout1 = new GridLayout();
        layout1.numColumns = 2;
        group3.setLayout(layout1);
        group3.setText(OSCUIMessages.APPLSRC_FILTER_PAGE_DEPOBJ_INFO_DESC);

        gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gd.grabExcessHorizontalSpace = true;
        group3.setLayoutData(gd);

        // Dependent object qualifier
        label = new Label(group3, SWT.LEFT);
        label.setLayoutData(gdLabel);
        label.setText(OSCUIMessages.APPLSRC_OBJDEP_QUALIFIER + ":");
        label.setToolTipText(OSCUIMessages.APPLSRC_OBJDEP_QUALIFIER_TOOLTIP);

        depObjSchema = new Text(group3, SWT.BORDER);
        depObjSchema.setLayoutData(gd2);
        if (view.colmap != null && view.colmap.get("@REFOBJ_QUALIFIER@") != null) {
            depObjSchema.setText(view.colmap.get("@REFOBJ_QUALIFIER@"));
        }
        depObjSchema.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                check();
            }
        });

        label = new Label(group3, SWT.LEFT);
        label.setLayoutData(gdLabel);
        label.setText(OSCUIMessages.APPLSRC_OBJDEP_NAME + ":");
        label.setToolTipText(OSCUIMessages.APPLSRC_OBJDEP_NAME_TOOLTIP);

        depObjName = new Text(group3, SWT.BORDER);
        depObjName.setLayoutData(gd2);
        if (view.colmap != null && view.colmap.get("@REFOBJ_VIEW@") != null) {
            depObjName.setText(view.colmap.get("@REFOBJ_VIEW@"));
        }
        depObjName.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                check();
            }
        });

        // Same baseline capture for the dependent object pair, again after seeding.
        if (depObjSchema != null)
            initialDepObjSchema = depObjSchema.getText().trim();
        if (depObjName != null)
            initialDepObjName = depObjName.getText().trim();

        // create a spacer
        GUIUtil.createSpacer(area);

        // Read-only, wrapping text drawn in dark red on the widget background; setValidationErrMsg
        // hides and disables it whenever there is no message.
        validationErrMsgText = new Text(area, SWT.READ_ONLY | SWT.WRAP);
        validationErrMsgText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        validationErrMsgText.setBackground(validationErrMsgText.getDisplay().getSystemColor(
                SWT.COLOR_WIDGET_BACKGROUND));
        validationErrMsgText.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(
                SWT.COLOR_DARK_RED));
        // Shows any message stored before this widget existed; with null it is blanked and hidden.
        setValidationErrMsg(validationErrMsg, area);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(area, "com.ibm.datatools.dsoe.ui." + HELP_ID);
        updateStep();
    }

    protected void updateStep() {
        IWizard currentWizard = getWizard();
        if (!(currentWizard instanceof DynamicWizard))
            return;

        DynamicWizard wizard = (DynamicWizard) currentWizard;
        ArrayList steps = wizard.steps;
        ArrayList visiblePages = wizard.visiblePages;

        int index = visiblePages.indexOf(this);
        if (index == -1)
            return;
        index = visiblePages.indexOf(this);

    }

    public void setEditable(boolean editable) {

    }

    public void update(Condition[] conds) {

        updateStep();
    }

    /**
     * Returns a new list filled from the wizard's applsrcSQLPage conditions, or an empty list when
     * the wizard is not a DynamicWizard.
     */
    public List<Condition> getConditions() {

        List<Condition> list = new ArrayList<Condition>();

        IWizard currentWizard = getWizard();
        if (currentWizard instanceof DynamicWizard) {
            DynamicWizard wizard = (DynamicWizard) currentWizard;
            list.addAll(wizard.applsrcSQLPage.getConditions());
        }
        return list;

    }

    /**
     * Runs the base check first and applies this page's rules only when that left no error
     * message. Source qualifier and name are always required; the dependent object pair is
     * required only when isAnyRefObjColMapped finds a mapped dependent column. updateColmap runs
     * at the end in every case, so view.colmap follows the fields even while the page is invalid.
     */
    public void check() {
        super.check();

        if (this.getErrorMessage() == null) {

            boolean missingMetric = false;
            boolean missingDepObj = false;

            // Clears both message areas before re-evaluating, so correcting a field removes the
            // old text.
            setErrorMessage(null);
            setValidationErrMsg(null, area);

            // check the metrics qualifier and name
            if (srcName.getText() == null || srcSchema.getText() == null
                    || srcName.getText().trim().equals("") || srcSchema.getText().trim().equals("")) {
                // Blank means empty after trimming, so a field holding only spaces counts as
                // missing, and a blank in either field of the pair fails it. A later dependent
                // object failure can still turn the complete state set in the else branch back to
                // incomplete.
                setPageComplete(false);
                missingMetric = true;
            } else
                setPageComplete(true);

            // check the dep object qualifier and name
            if (depObjName.getText() == null || depObjSchema.getText() == null
                    || depObjName.getText().trim().equals("")
                    || depObjSchema.getText().trim().equals("")) {

                // An empty dependent object pair passes unless some dependent column is mapped.
                // Example: with a non-blank value under the OBJ_NAME token and both dependent
                // fields empty, the page becomes incomplete and missingDepObj is set; with no such
                // mapping the empty pair is accepted.
                if (isAnyRefObjColMapped()) {
                    setPageComplete(false);
                    missingDepObj = true;
                }
            }

            // Only one message is shown: both flags give the combined message, otherwise the one
            // for whichever pair failed.
            if (missingMetric && missingDepObj)
                setValidationErrMsg(OSCUIMessages.APPLSRC_MISSING_BOTH_METRICS_DEPOBJECT_TABLE_OR_VIEW, area);
            else if (missingMetric)
                setValidationErrMsg(OSCUIMessages.APPLSRC_MISSING_METRICS_TABLE_OR_VIEW, area);
            else if (missingDepObj) {
               
                    setValidationErrMsg(OSCUIMessages.APPLSRC_WARNING_REMOVE_DEPOBJECT_TABLE_OR_VIEW, area);

            }

        }

        updateColmap();
    }

    /**
     * Copies the raw, untrimmed text of all four fields and the check box state as Y or N into
     * view.colmap, creating the map when it is null. Existing keys are overwritten, so a cleared
     * field stores an empty string rather than removing its key.
     */
    public void updateColmap() {
        String value = null;

        if (view.colmap == null)
            view.colmap = new Hashtable<>();

        /* update source view */
        if (srcSchema != null && srcSchema != null) {
            value = srcSchema.getText();
            if (value != null)
                view.colmap.put("@SRC_QUALIFIER@", value);
        }
        if (srcName != null && srcName != null) {
            value = srcName.getText();
            if (value != null)
                view.colmap.put("@SRC_VIEW@", value);
        }
        
        view.colmap.put("@DB2_STATIC_SQL@", bIsDB2StaticSql.getSelection() ? "Y" : "N");
        
        /* update depObj view */
        if (depObjSchema != null && depObjSchema != null) {
            value = depObjSchema.getText();
            if (value != null)
                view.colmap.put("@REFOBJ_QUALIFIER@", value);
        }
        if (depObjName != null && depObjName != null) {
            value = depObjName.getText();
            if (value != null)
                view.colmap.put("@REFOBJ_VIEW@", value);
        }

    }

    /**
     * Stores the message and, if the widget exists and is not disposed, displays it, showing null
     * as a single space. The widget is visible and enabled only when the message has a
     * non-whitespace character, so a message of only spaces is hidden as well; its own parent is
     * then repainted.
     */
    public void setValidationErrMsg(String validationErrMsg, Composite parent) {
        this.validationErrMsg = validationErrMsg;

        if (validationErrMsgText != null && !validationErrMsgText.isDisposed()) {
            validationErrMsgText.setText(validationErrMsg == null ? " " : validationErrMsg);
            boolean hasError = validationErrMsg != null
                    && StringConverter.removeWhiteSpaces(validationErrMsg).length() > 0;
            validationErrMsgText.setEnabled(hasError);
            validationErrMsgText.setVisible(hasError);
            validationErrMsgText.getParent().update();
        }
    }

    /**
     * @return the srcSchema
     */
    public Text getSrcSchema() {
        return srcSchema;
    }

    /**
     * @return the srcName
     */
    public Text getSrcName() {
        return srcName;
    }

    /**
     * @return the depObjSchema
     */
    public Text getDepObjSchema() {
        return depObjSchema;
    }

    /**
     * @return the depObjName
     */
    public Text getDepObjName() {
        return depObjName;
    }

    /**
     * True when view.colmap holds a value that is non-blank after trimming under any of the six
     * tokens built as @ + name + @ from depObjParms: DBNAME, OBJ_NAME, OBJ_QUALIFIER, OBJ_TYPE,
     * OBJ_METRICID and TBSPNAME. A null map, missing keys or only blank values give false.
     */
    private boolean isAnyRefObjColMapped() {
        boolean isAnyMapped = false;

        // if any of the ref obj mapping is specified
        if (view.colmap != null
                && ((view.colmap.get("@" + ApplsrcColumnMappingFilterPage.depObjParms.DBNAME + "@") != null && !view.colmap.get(
                        "@" + ApplsrcColumnMappingFilterPage.depObjParms.DBNAME + "@").trim().equals(""))
                        || (view.colmap.get("@" + ApplsrcColumnMappingFilterPage.depObjParms.OBJ_NAME + "@") != null && !view.colmap
                                .get("@" + ApplsrcColumnMappingFilterPage.depObjParms.OBJ_NAME + "@").trim().equals(""))
                        || (view.colmap.get("@" + ApplsrcColumnMappingFilterPage.depObjParms.OBJ_QUALIFIER + "@") != null && !view.colmap
                                .get("@" + ApplsrcColumnMappingFilterPage.depObjParms.OBJ_QUALIFIER + "@").trim().equals(""))
                        || (view.colmap.get("@" + ApplsrcColumnMappingFilterPage.depObjParms.OBJ_TYPE + "@") != null && !view.colmap
                                .get("@" + ApplsrcColumnMappingFilterPage.depObjParms.OBJ_TYPE + "@").trim().equals(""))
                        || (view.colmap.get("@" + ApplsrcColumnMappingFilterPage.depObjParms.OBJ_METRICID + "@") != null && !view.colmap
                                .get("@" + ApplsrcColumnMappingFilterPage.depObjParms.OBJ_METRICID + "@").trim().equals("")) || 
                        (view.colmap.get("@" + ApplsrcColumnMappingFilterPage.depObjParms.TBSPNAME + "@") != null && !view.colmap
                                .get("@" + ApplsrcColumnMappingFilterPage.depObjParms.TBSPNAME + "@").trim().equals("")))) {
            isAnyMapped = true;

        }

        return isAnyMapped;
    }
    
    /**
     * Reports a change if the static SQL box was ever clicked, or if any field's trimmed text
     * differs from its baseline. Example: a source name seeded as APP and edited to " APP " trims
     * back to APP and is no change, while APP2 is.
     */
    protected boolean hasPageChanged() {
    	// check DB2 static sql flag
    	if(hasStaticSqlChanged)
    		return true;
    	
        // check src view for changes
        if ((initialSrcSchema != null && srcSchema != null && !initialSrcSchema.equals(srcSchema
                .getText().trim()))
                || (initialSrcName != null && srcName != null && !initialSrcName.equals(srcName
                        .getText().trim()))
                // check depobj view for changes
                || (initialDepObjSchema != null && depObjSchema != null && !initialDepObjSchema
                        .equals(depObjSchema.getText().trim()))
                || (initialDepObjName != null && depObjName != null && !initialDepObjName
                        .equals(depObjName.getText().trim())))

            return true;
        else
            return false;
    }
}
