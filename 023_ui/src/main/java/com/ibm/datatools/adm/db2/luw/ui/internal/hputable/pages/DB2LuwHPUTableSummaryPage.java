/*
 * Builds the summary form for a high performance unload of one table. It shows a three-line
 * description, then a group that pairs captions with dark blue values for the database name, table
 * name, output file, message file and control file. The constructor takes the table from the
 * selection, finds its database through the shared containment service and only then builds the
 * widgets, so db and tbl are set before fillBody reads them. File values come from the HPUTAInput,
 * and a default caption is shown when the input holds no value. update writes the database, table,
 * output and control values back into the existing labels rather than rebuilding the form.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hputable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hputable.HPUTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * DB2LuwHPUTableSummaryPage is the summary page associated with a High
 * Performance Unload of a Table object. It gives an overview of the database,
 * table, and summary files.
 */
public class DB2LuwHPUTableSummaryPage extends AbstractGUIElement {

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * Task input that supplies the output directory, output file and control file each time the
     * page is built or refreshed; the constructor casts the given TaskAssistantInput to this type.
     */
    private HPUTAInput input;
    private SQLObject selection;
    private Database db;
    private Table tbl;
    private Form l_Form;
    @SuppressWarnings("unused")
    private Schema schema;
    @SuppressWarnings("unused")
    private LUWTableSpace tbsp;
    private Group summaryGroup;
    private Label dbNameValue;
    private Label tblNameValue;
    /**
     * Initial text of the output label, which fillBody replaces at once with the result of
     * getOutputFilePath.
     */
    private String outputFilePath = IAManager.DB_HPU_SUMMARY_STRING_DEFAULTSELECTION;
    private Label outputFileValue;
    private Label messageFileValue;
    private String messageFilePath = IAManager.DB_HPU_SUMMARY_STRING_DEFAULTSELECTION;
    private Label controlFileValue;
    private String controlFilePath;
    /**
     * System colour owned by the display, so it is fetched rather than created and the page does
     * not dispose it.
     */
    private Color textSummaryColor;
    /**
     * Static and shared by every instance; it is fetched once from the core plugin when the class
     * loads and is used to walk from the table up to its root Database.
     */
    protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

    /**
     * Constructor for Summary Page with input data given.
     * @param p_composite
     * @param p_factory
     * @param p_attachedControl
     * @param p_sel
     * @param input
     */
    public DB2LuwHPUTableSummaryPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
            Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
        this.input = (HPUTAInput) input;
        selection = p_sel;
        if (p_sel instanceof Table) {
            tbl = (Table) p_sel;
        }
        // The root element of the table's containment tree is taken as the owning database, whose
        // name later fills the database label.
        db = (Database) containmentService.getRootElement(tbl);
        schema = tbl.getSchema();
        // Widgets are built last because fillBody reads db and tbl for the name labels.
        fillBody(p_composite);
    }

    @Override
    public void update(SQLObject obj, boolean readOnly) {
        // Labels are refreshed on every call, whatever obj is, so values changed in the input
        // since the last call replace the shown text.
        updateSummaryParameters();
        // Only a Table selection is passed on to the base class, and always with readOnly true,
        // whatever the caller passed.
        if (obj != null && obj instanceof Table) {
            super.update(obj, true);
        }
    }

    /**
     * Fill the body of the Summary Page, using the inputs that have been given.
     * @param p_composite
     */
    public void fillBody(Composite p_composite) {
        int spacing = 5;
        int sideSpacing = 30;
        // A new toolkit is made for each build; the listener below disposes it together with the
        // form so its resources do not outlive the widgets.
        final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
        l_Form = toolkit.createForm(p_composite);
        l_Form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        // FormLayout lets each control below be placed by attachments to the body edges or to a
        // neighbouring control.
        l_Form.getBody().setLayout(new FormLayout());
        l_Form.setText(IAManager.DB_HPU_SUMMARY_TITLE);
        textSummaryColor = l_Form.getDisplay().getSystemColor(SWT.COLOR_DARK_BLUE);
        toolkit.decorateFormHeading(l_Form);

        Composite body = l_Form.getBody();
        // For splitting the description into three lines.
        Label detail1 = toolkit.createLabel(body, IAManager.DB_HPU_SUMMARY_DETAILS1, SWT.WRAP);
        FormData detail1Data = new FormData();
        detail1Data.top = new FormAttachment(0, spacing);
        detail1.setLayoutData(detail1Data);
        Label detail2 = toolkit.createLabel(body, IAManager.DB_HPU_SUMMARY_DETAILS2, SWT.WRAP);
        FormData detail2Data = new FormData();
        detail2Data.top = new FormAttachment(detail1, spacing);
        detail2.setLayoutData(detail2Data);
        Label detail3 = toolkit.createLabel(body, IAManager.DB_HPU_SUMMARY_DETAILS3, SWT.WRAP);
        FormData detail3Data = new FormData();
        detail3Data.top = new FormAttachment(detail2, spacing);
        detail3.setLayoutData(detail3Data);

        summaryGroup = new Group(l_Form.getBody(), SWT.SHADOW_IN);
        summaryGroup.setText(IAManager.DB_HPU_SUMMARY_GRPHEADER);
            /* Format the group */
        FormData summaryGroupFormData = new FormData();
        // The group starts 15 pixels (spacing * 3) below the bottom of the third description line
        // and spans the full width, from 0 to 100 percent.
        summaryGroupFormData.top = new FormAttachment(detail3, spacing * 3, SWT.BOTTOM);
        summaryGroupFormData.left = new FormAttachment(0, 0);
        summaryGroupFormData.right = new FormAttachment(100, 0);
        FormLayout summaryGroupFormDataLayout = new FormLayout();
        summaryGroup.setLayout(summaryGroupFormDataLayout);
        summaryGroup.setLayoutData(summaryGroupFormData);

        Label dbNameLabel = toolkit.createLabel(summaryGroup, IAManager.DB_HPU_SUMMARY_DBNAME);
        FormData dbnameLabData = new FormData();
        dbnameLabData.top = new FormAttachment(summaryGroup, spacing, SWT.TOP);
        dbnameLabData.left = new FormAttachment(0, 0);
        dbNameLabel.setLayoutData(dbnameLabData);

        dbNameValue = toolkit.createLabel(summaryGroup,db.getName());
        FormData dbnameValData = new FormData();
        dbnameValData.top = new FormAttachment(dbNameLabel, 0, SWT.TOP);
        // Numerator 30 puts each value label's left edge at 30 percent of the group's width, so
        // the values line up in one column; in a 400 pixel wide group they start at x = 120.
        dbnameValData.left = new FormAttachment(sideSpacing, 0);
        dbNameValue.setLayoutData(dbnameValData);
        dbNameValue.setForeground(textSummaryColor);

        Label tblNameLabel = toolkit.createLabel(summaryGroup, IAManager.DB_HPU_SUMMARY_TBLNAME);
        FormData tblnameLabData = new FormData();
        // Each caption hangs spacing pixels below the bottom of the caption above, while each
        // value aligns its top with its own caption's top (offset 0, SWT.TOP).
        tblnameLabData.top = new FormAttachment(dbNameLabel, spacing, SWT.BOTTOM);
        tblnameLabData.left = new FormAttachment(0, 0);
        tblNameLabel.setLayoutData(tblnameLabData);

        tblNameValue = toolkit.createLabel(summaryGroup,tbl.getName());
        FormData tblnameValData = new FormData();
        tblnameValData.top = new FormAttachment(tblNameLabel, 0, SWT.TOP);
        tblnameValData.left = new FormAttachment(sideSpacing, 0);
        tblNameValue.setLayoutData(tblnameValData);
        tblNameValue.setForeground(textSummaryColor);

        Label separator = toolkit.createLabel(summaryGroup, "", SWT.SEPARATOR | SWT.HORIZONTAL);
        FormData separatorData = new FormData();
        separatorData.left = new FormAttachment(0,0);
        // The separator sits 5 pixels below the table value and stretches from edge to edge of the
        // group.
        separatorData.top = new FormAttachment(tblNameValue, spacing, SWT.BOTTOM);
        separatorData.right = new FormAttachment(100,0);
        separator.setLayoutData(separatorData);

        Label outputFileLabel = toolkit.createLabel(summaryGroup, IAManager.DB_HPU_SUMMARY_OUTPUTFILENAME);
        FormData outputFileLabData = new FormData();
        // The 10 pixel offset (spacing * 2) below the table caption leaves room for the separator
        // drawn between the two rows.
        outputFileLabData.top = new FormAttachment(tblNameLabel, spacing * 2, SWT.BOTTOM);
        outputFileLabData.left = new FormAttachment(0, 0);
        outputFileLabel.setLayoutData(outputFileLabData);

        outputFileValue = toolkit.createLabel(summaryGroup, outputFilePath);
        FormData outputFileValData = new FormData();
        outputFileValData.top = new FormAttachment(outputFileLabel, 0, SWT.TOP);
        outputFileValData.left = new FormAttachment(sideSpacing, 0);
        outputFileValue.setLayoutData(outputFileValData);
        // The default text the label was created with is overwritten here with the value chosen by
        // getOutputFilePath.
        outputFileValue.setText(getOutputFilePath());
        outputFileValue.setForeground(textSummaryColor);

        Label messageFileLabel = toolkit.createLabel(summaryGroup, IAManager.DB_HPU_SUMMARY_MESSAGEFILENAME);
        FormData messageFileLabData = new FormData();
        messageFileLabData.top = new FormAttachment(outputFileLabel, spacing, SWT.BOTTOM);
        messageFileLabData.left = new FormAttachment(0, 0);
        messageFileLabel.setLayoutData(messageFileLabData);

        messageFileValue = toolkit.createLabel(summaryGroup, messageFilePath);
        FormData messageFileValData = new FormData();
        messageFileValData.top = new FormAttachment(messageFileLabel, 0, SWT.TOP);
        messageFileValData.left = new FormAttachment(sideSpacing, 0);
        // The right edge is pinned at 100 percent, so a long path can use the full width of the
        // group.
        messageFileValData.right = new FormAttachment(100,0);
        messageFileValue.setLayoutData(messageFileValData);
        messageFileValue.setForeground(textSummaryColor);

        Label controlFileLabel = toolkit.createLabel(summaryGroup, IAManager.DB_HPU_SUMMARY_CONTROLFILENAME);
        FormData controlFileLabData = new FormData();
        controlFileLabData.top = new FormAttachment(messageFileLabel, spacing, SWT.BOTTOM);
        controlFileLabData.left = new FormAttachment(0, 0);
        controlFileLabel.setLayoutData(controlFileLabData);

        controlFileValue = toolkit.createLabel(summaryGroup, controlFilePath);
        FormData controlFileValData = new FormData();
        controlFileValData.top = new FormAttachment(controlFileLabel, 0, SWT.TOP);
        controlFileValData.left = new FormAttachment(sideSpacing, 0);
        controlFileValData.right = new FormAttachment(100,0);
        controlFileValue.setLayoutData(controlFileValData);
        controlFileValue.setForeground(textSummaryColor);
        // controlFilePath is never assigned in the shown code, so the real text is set here from
        // the input.
        controlFileValue.setText(getControlFilePath());


        // adapt gives the group the toolkit's colours so that it blends with the form background.
        toolkit.adapt(summaryGroup);
    }
    /**
     * getControlFilePath
     * @return String
     */
    private String getControlFilePath() {
        // An empty control file name shows the default selection caption, and any other value is
        // shown as given; for example "" gives DB_HPU_SUMMARY_STRING_DEFAULTSELECTION.
        if (input.getControlFile().equals("")) {
            return IAManager.DB_HPU_SUMMARY_STRING_DEFAULTSELECTION;
        } else {
            return input.getControlFile();
        }
    }
    /**
     * getOutputFilePath
     * @return String
     */
    private String getOutputFilePath() {
        // The output directory decides the case, not the output file: an empty directory or a
        // single backslash shows the default output caption, and any other directory shows
        // input.getOutputFile().
        if (input.getOutputDir().equals("") || input.getOutputDir().equals("\\")) {
            return IAManager.DB_HPU_SUMMARY_STRING_OUTPUTFILEDEFAULT;
        } else {
            return input.getOutputFile();
        }
    }
    /**
     * updateSummaryParameters
     * This method refreshes the database, table, output file and control file values shown on the page.
     */
    private void updateSummaryParameters() {
        // Updates the existing labels in place, which relies on fillBody having created them; the
        // constructor makes sure of this by always calling fillBody.
        dbNameValue.setText(db.getName());
        tblNameValue.setText(tbl.getName());
        outputFileValue.setText(getOutputFilePath());
        controlFileValue.setText(getControlFilePath());
    }
}
