/*
 * Builds the target-options page of a table export task: a file-format group (delimited, WSF with
 * a sub-type combo, IXF), an output directory box with an error decoration, message-file controls
 * chosen by database version, and a large-object/XML group with path, base name and separate-file
 * controls. The constructor creates every widget and registers this object as selection and modify
 * listener on most of them. That makes widgetSelected and modifyText the paths by which user input
 * reaches the shared ExportTableTAInput: selections write format clauses, message settings and
 * modifier keywords, and text edits write paths and names. validateInput runs at the end of
 * construction and after each event, showing the decoration while the output location is blank.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.ExportTableTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * This class sets up the GUI Widgets for the target options page.
 * 
 */
public class ExportTableIntroductionPage extends AbstractGUIElement implements
        SelectionListener, ModifyListener {

    /**
     * Base gap in pixels between stacked widgets; several attachments use spacing * 2, giving 10
     * pixels.
     */
    private final int spacing = 5;

    /**
     * Output location box; it is the only field validateInput checks, and modifyText copies its
     * text to the input as the output file location.
     */
    private final Text outputfileTextBox;
    /**
     * Message file box, visible only when the version string contains "V8"; its text becomes the
     * input's message, and emptying it resets the message.
     */
    private final Text messagefileTextBox;
    private final Button browseButton;
    private final Button delimitedButton;
    private final Button wsfButton;
    private final Button radioIXF;
    private final Button messageButton;
    /**
     * Checkbox shown in place of the message file controls for other versions; checked stores
     * "V9." as the input's message, unchecked stores an empty message.
     */
    private final Button v9messageButton;
    /**
     * Read-only WSF sub-type picker, enabled only while WSF is chosen; item index 1 to 4 maps to
     * modifier code "1" to "4" in widgetSelected.
     */
    private final Combo formatCombo;
    /**
     * Error marker beside the output box, shown while that box is blank or whitespace.
     */
    private final ControlDecoration outputTDec;

    /**
     * The leading empty entry lets the user clear the WSF sub-type, which removes all four codes.
     * widgetSelected compares the combo text against these exact strings, so changing one here
     * needs the matching literal there changed as well.
     */
    private static final String[] formatTypes =
        {
            "",
            "Compatible with Lotus 1-2-3 Release 1 or Release 1a",
            "Compatible with Lotus Symphony Release 1.0",
            "Compatible with Lotus 1-2-3 Version 2 or Lotus Symphony Release 1.1",
            "Create a WSF file containing DBCS characters" };

    /**
     * Resolved once when the class loads and shared by all instances; used to walk from the
     * selected table up to its Database root.
     */
    protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

    /**
     * These stay null, and m_version stays empty, when the constructor's selection is not a Table.
     */
    private Database m_database;
    private Table exportTable;
    private String m_version = "";

    /**
     * Forwards only Table objects to the superclass, passing true for readOnly regardless of the
     * argument; any other object, or null, is ignored.
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        if (obj != null && obj instanceof Table) {
            super.update(obj, true);
        }
    }
    /**
     * Shared task input that receives every setting gathered on this page; the constructor casts
     * the given TaskAssistantInput, so any other type throws ClassCastException.
     */
    private final ExportTableTAInput m_input;
    /**
     * Comma-separated LOB directories; its browse button appends to the text rather than replacing
     * it.
     */
    private Text lobpathTextBox;
    private Button lobpathButton;
    private Text lobbasenameTextBox;
    /**
     * Checkbox whose state widgetSelected mirrors as the LOBSINSEPFILES modifier under both the
     * del and ixf keys.
     */
    private Button lobsepfileButton;
    private Text xmlpathTextBox;
    private Button xmlpathButton;
    private Text xmlbasenameTextBox;
    /**
     * Checkbox mirrored the same way as XMLINSEPFILES.
     */
    private Button xmlsepfileButton;

    /**
     * Builds the whole page in creation order, and that order matters: FormData attachments refer
     * to widgets already created, and the two-column grid in the second group fills its cells in
     * the order children are added. When p_sel is a Table, its root Database supplies the version
     * string that decides which message controls show. The constructor ends with validateInput so
     * the decoration matches the initially empty output box.
     */
    public ExportTableIntroductionPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
            final Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
        if (p_sel instanceof Table) {
            exportTable = (Table) p_sel;
            m_database = ((Database) containmentService.getRootElement(exportTable));
            // m_version drives the "V8" test below; any version without "V8" takes the other
            // branch.
            m_version = m_database.getVersion();
        }
        m_input = (ExportTableTAInput) input;
        // Page title and instruction.
        final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
        final Form l_Form = toolkit.createForm(p_composite);
        l_Form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        // The body uses FormLayout, so each child needs its own FormData attachments; a child
        // without them sits at the top-left corner.
        FormLayout layout = new FormLayout();
        l_Form.getBody().setLayout(layout);
        l_Form.setText(IAManager.Export_Table_Target_Title);
        toolkit.decorateFormHeading(l_Form);
        toolkit.createLabel(l_Form.getBody(), ""); //$NON-NLS-1$

        Label detail = toolkit.createLabel(l_Form.getBody(), IAManager.Export_Table_PageDetail, SWT.WRAP);
        FormData detailData = new FormData();
        // A fixed width makes the wrapping label break lines at 400 pixels instead of growing into
        // one long line.
        detailData.width = 400;
        detailData.top = new FormAttachment(0, 5);
        detailData.left = new FormAttachment(0, 5);
        detail.setLayoutData(detailData);

        toolkit.createLabel(l_Form.getBody(), ""); //$NON-NLS-1$

        // The file format group.
        Group l_FileFormat = new Group(l_Form.getBody(), SWT.WRAP);
        // The format group also uses FormLayout; its widgets chain downward, each attaching its
        // top to the bottom of the widget above.
        FormLayout l_FormatLayout = new FormLayout();
        FormData fileformatGData = new FormData();
        l_FileFormat.setLayout(l_FormatLayout);
        l_FileFormat.setText(IAManager.Export_Table_Target_FileFormat_Title);
        // Places the group 10 pixels below the page detail label.
        fileformatGData.top = new FormAttachment(detail, spacing * 2, SWT.BOTTOM);
        fileformatGData.left = new FormAttachment(0, 5);
        l_FileFormat.setLayoutData(fileformatGData);

        // File format detail label.
        Label fileDetail = toolkit.createLabel(l_FileFormat, IAManager.Export_Table_Target_FileDetail, SWT.WRAP);
        FormData fileDetailData = new FormData();
        fileDetailData.top = new FormAttachment(0, 5);
        fileDetailData.left = new FormAttachment(0, 5);
        fileDetail.setLayoutData(fileDetailData);

        // Delimited button.
        delimitedButton = toolkit.createButton(l_FileFormat, IAManager.Export_Table_Target_FileFormat_Delimited,
                SWT.RADIO);
        delimitedButton.addSelectionListener(this);
        // Delimited is the default choice; selecting it in code raises no selection event, so no
        // format is written to the input until a radio button is clicked.
        delimitedButton.setSelection(true);
        FormData fileformatDData = new FormData();
        fileformatDData.top = new FormAttachment(fileDetail, spacing, SWT.BOTTOM);
        fileformatDData.left = new FormAttachment(0, 5);
        delimitedButton.setLayoutData(fileformatDData);

        // WSF button.
        wsfButton = toolkit.createButton(l_FileFormat, IAManager.Export_Table_Target_FileFormat_WSF, SWT.RADIO);
        wsfButton.addSelectionListener(this);
        FormData fileformatWData = new FormData();
        fileformatWData.top = new FormAttachment(delimitedButton, spacing * 2, SWT.BOTTOM);
        fileformatWData.left = new FormAttachment(0, 5);
        wsfButton.setLayoutData(fileformatWData);

        // WSF type combo box, enabled only while WSF is selected.
        Label formatLabel = toolkit.createLabel(l_FileFormat, IAManager.Export_Table_Target_FileFormat_Format_Label);
        FormData fileformatFLData = new FormData();
        fileformatFLData.top = new FormAttachment(wsfButton, spacing * 2, SWT.BOTTOM);
        fileformatFLData.left = new FormAttachment(0, 5);
        formatLabel.setLayoutData(fileformatFLData);
        // READ_ONLY restricts the text to one of formatTypes, which the exact string comparisons
        // in widgetSelected rely on.
        formatCombo = new Combo(l_FileFormat, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY | SWT.MULTI);
        formatCombo.setItems(formatTypes);
        // Disabled until the WSF radio button is chosen; the delimited and IXF buttons disable it
        // again.
        formatCombo.setEnabled(false);
        formatCombo.addSelectionListener(this);
        FormData fileformatFCData = new FormData();
        fileformatFCData.left = new FormAttachment(formatLabel, spacing, SWT.RIGHT);
        fileformatFCData.top = new FormAttachment(wsfButton, spacing, SWT.BOTTOM);
        formatCombo.setLayoutData(fileformatFCData);

        // IXF button.
        radioIXF = toolkit.createButton(l_FileFormat, IAManager.Export_Table_Target_FileFormat_IXF, SWT.RADIO);
        radioIXF.addSelectionListener(this);
        FormData fileformatRXData = new FormData();
        // Attached to the combo rather than the WSF button, so the IXF choice sits below the
        // sub-type row.
        fileformatRXData.top = new FormAttachment(formatCombo, spacing, SWT.BOTTOM);
        fileformatRXData.left = new FormAttachment(0, 5);
        radioIXF.setLayoutData(fileformatRXData);

        // File location label.
        Label filepathLabel = toolkit.createLabel(l_FileFormat, IAManager.Export_Table_Target_Output_Label);
        FormData filepathLData = new FormData();
        filepathLData.top = new FormAttachment(radioIXF, spacing, SWT.BOTTOM);
        filepathLData.left = new FormAttachment(0, 5);
        filepathLabel.setLayoutData(filepathLData);

        // File location textbox.
        outputfileTextBox = toolkit.createText(l_FileFormat, "", SWT.BORDER);
        FormData filepathOData = new FormData();
        filepathOData.top = new FormAttachment(filepathLabel, spacing, SWT.BOTTOM);
        filepathOData.left = new FormAttachment(0, 5);
        outputfileTextBox.addModifyListener(this);
        filepathOData.width = 400;
        outputfileTextBox.setLayoutData(filepathOData);

        // File location detail.
        Label filepathDetailLabel =
                toolkit.createLabel(l_FileFormat, IAManager.Export_Table_Target_Output_Detail_Label2, SWT.WRAP);
        FormData filepathDLData = new FormData();
        filepathDLData.top = new FormAttachment(outputfileTextBox, spacing, SWT.BOTTOM);
        // Aligns the hint text with the left edge of the output box.
        filepathDLData.left = new FormAttachment(outputfileTextBox, 0, SWT.LEFT);
        filepathDLData.width = 400;
        filepathDetailLabel.setLayoutData(filepathDLData);

        // Decorator for file location
        outputTDec = new ControlDecoration(outputfileTextBox, SWT.LEFT);
        final Image image =
                IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        outputTDec.setImage(image);
        outputTDec.setDescriptionText(IAManager.Validation_FileLocation);
        outputTDec.show();

        // Browse button.
        browseButton = toolkit.createButton(l_FileFormat, IAManager.Export_Table_BrowseButton, SWT.PUSH);
        browseButton.setToolTipText(IAManager.BROWSE_DIRECTORY_TOOLTIP);
        FormData filepathBData = new FormData();
        // Same top as the output box and 5 pixels to its right, so the button shares its row.
        filepathBData.top = new FormAttachment(outputfileTextBox, 0, SWT.TOP);
        filepathBData.left = new FormAttachment(outputfileTextBox, spacing, SWT.RIGHT);
        browseButton.setLayoutData(filepathBData);
        // Opens a directory chooser built with the shell and m_input.getCp(), preselecting the
        // current text when there is any. A cancelled dialog returns null and leaves the box
        // untouched; setting the text fires modifyText, which copies the path to the input.
        browseButton.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                try {
                    DirectoryDialog ddialog = new DirectoryDialog(l_Form.getShell(), m_input.getCp());
                    if (outputfileTextBox.getText().length() > 0) {
                        ddialog.setPreSelection(outputfileTextBox.getText());
                    }
                    String path = ddialog.open();
                    if (path != null) {
                        outputfileTextBox.setText(path);
                    }
                } catch (Exception ex) {
                    Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
                }
            }
        });

        // Message filename label.
        Label messageLabel = toolkit.createLabel(l_FileFormat, IAManager.Export_Table_Target_Message_Label);
        FormData messageLData = new FormData();
        // The message label and the v9 checkbox are both attached below the same hint label, so
        // they occupy the same place; the version test below makes only one of them visible.
        messageLData.top = new FormAttachment(filepathDetailLabel, 10, SWT.BOTTOM);
        messageLabel.setLayoutData(messageLData);

        // Message filename text box.
        messagefileTextBox = toolkit.createText(l_FileFormat, "");
        FormData messageTData = new FormData();
        // Centred vertically on its label and 10 pixels to its right.
        messageTData.top = new FormAttachment(messageLabel, 0, SWT.CENTER);
        messageTData.left = new FormAttachment(messageLabel, spacing * 2, SWT.RIGHT);
        messagefileTextBox.addModifyListener(this);
        messageTData.width = 400;
        messagefileTextBox.setLayoutData(messageTData);

        // Message browse button.
        messageButton = toolkit.createButton(l_FileFormat, IAManager.Export_Table_BrowseButton, SWT.PUSH);
        messageButton.setToolTipText(IAManager.Export_Table_BrowseTip);
        FormData messageBData = new FormData();
        messageBData.top = new FormAttachment(messagefileTextBox, 0, SWT.TOP);
        messageBData.left = new FormAttachment(messagefileTextBox, spacing, SWT.RIGHT);
        messageButton.setLayoutData(messageBData);
        // Uses a file chooser rather than a directory chooser, since the message target is a
        // single file; the chosen path reaches the input's message through modifyText.
        messageButton.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                try {
                    FileDialog fdialog = new FileDialog(l_Form.getShell(), m_input.getCp());
                    if (messagefileTextBox.getText().length() > 0) {
                        fdialog.setPreSelection(messagefileTextBox.getText());
                    }
                    String path = fdialog.open();
                    if (path != null) {
                        messagefileTextBox.setText(path);
                    }
                } catch (Exception ex) {
                    Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
                }
            }
        });

        // Creating v9message button
        v9messageButton = toolkit.createButton(l_FileFormat, IAManager.Import_Table_File_Message_Label_v9, SWT.CHECK);
        v9messageButton.addSelectionListener(this);
        FormData v9messageData = new FormData();
        v9messageData.top = new FormAttachment(filepathDetailLabel, spacing * 2, SWT.BOTTOM);
        v9messageData.left = new FormAttachment(filepathDetailLabel, 0, SWT.LEFT);
        v9messageButton.setLayoutData(v9messageData);

        // Versions containing "V8" show the message file box and its browse button. Any other
        // version, including the empty string kept when no Table was selected, shows the checkbox
        // instead, checked by default. Because setSelection raises no event, the matching "V9."
        // message is written to the input directly here.
        if (m_version.contains("V8")) {
            messageLabel.setVisible(true);
            messagefileTextBox.setVisible(true);
            messageButton.setVisible(true);
            v9messageButton.setVisible(false);
        } else {
            messageLabel.setVisible(false);
            messagefileTextBox.setVisible(false);
            messageButton.setVisible(false);
            v9messageButton.setVisible(true);
            v9messageButton.setSelection(true);
            m_input.setMessage("V9.");
        }
        // Gives the plain SWT Group the toolkit's look, since it was created with new Group rather
        // than through the toolkit.
        toolkit.adapt(l_FileFormat);

        // Large object and XML Group
        Group l_LargeObjectAndXML = new Group(l_Form.getBody(), SWT.WRAP);
        FormData lobAndXMLData = new FormData();
        lobAndXMLData.top = new FormAttachment(l_FileFormat, spacing, SWT.BOTTOM);
        lobAndXMLData.left = new FormAttachment(0, 5);
        l_LargeObjectAndXML.setLayoutData(lobAndXMLData);
        // Two columns, filled left to right in creation order: empty labels below act as spacer
        // cells, so adding or removing one widget without its partner shifts every later widget by
        // one cell.
        GridLayout l_LargeObjAndXMLLayout = new GridLayout();
        l_LargeObjectAndXML.setLayout(l_LargeObjAndXMLLayout);
        l_LargeObjAndXMLLayout.numColumns = 2;
        l_LargeObjectAndXML.setText(IAManager.Export_Table_Columns_LargeObjectAndXMLTitle);

        // Large object Group Detail
        toolkit.createLabel(l_LargeObjectAndXML, IAManager.Export_Table_Columns_Seperate_With_Comma);
        toolkit.createLabel(l_LargeObjectAndXML, "");

        // Large object Path detail
        Label lobpathLabel = toolkit.createLabel(l_LargeObjectAndXML, IAManager.Export_Table_Columns_LargeObject_Path);
        GridData lobpathLabelData = new GridData();
        lobpathLabelData.verticalIndent = 6;
        lobpathLabel.setLayoutData(lobpathLabelData);

        // Large object empty label for alignment
        toolkit.createLabel(l_LargeObjectAndXML, "");

        // Large object Path textbox
        lobpathTextBox = toolkit.createText(l_LargeObjectAndXML, "", SWT.BORDER);
        GridData lobpathData = new GridData();
        lobpathTextBox.setLayoutData(lobpathData);
        lobpathTextBox.setToolTipText(IAManager.Export_Table_Columns_CommaTip);
        lobpathTextBox.addModifyListener(this);
        // widthHint is set after setLayoutData, which still takes effect because the same GridData
        // object is read when layout runs.
        lobpathData.widthHint = 340;

        // Large object browse button.
        lobpathButton = toolkit.createButton(l_LargeObjectAndXML, IAManager.Export_Table_BrowseButton, SWT.PUSH);
        lobpathButton.setToolTipText(IAManager.Export_Table_Columns_FilePathTip);
        // Unlike the output browse button, this appends the chosen directory to any existing text
        // with a comma and space; for example "/a" followed by choosing "/b" gives "/a, /b". The
        // new text reaches setLOBPath through modifyText.
        lobpathButton.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(Event event) {
                try {
                    DirectoryDialog dialog = new DirectoryDialog(l_Form.getShell(), m_input.getCp());
                    if (lobpathTextBox.getText().length() > 0) {
                        dialog.setPreSelection(lobpathTextBox.getText());
                    }
                    String path = dialog.open();
                    if (path != null) {
                        if (!lobpathTextBox.getText().isEmpty()) {
                            path = lobpathTextBox.getText()+", " + path;
                        }
                        lobpathTextBox.setText(path);
                    }
                } catch (Exception ex) {
                    Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
                }
            }
        });

        // Large object basename
        toolkit.createLabel(l_LargeObjectAndXML, IAManager.Export_Table_Columns_LargeObjects_BaseName);
        toolkit.createLabel(l_LargeObjectAndXML, "");

        // Large object basename text
        lobbasenameTextBox = toolkit.createText(l_LargeObjectAndXML, "", SWT.BORDER);
        lobbasenameTextBox.setToolTipText(IAManager.Export_Table_Columns_BaseToolTip);
        GridData lobbasenameData = new GridData();
        lobbasenameTextBox.setLayoutData(lobbasenameData);
        lobbasenameData.widthHint = 340;
        lobbasenameTextBox.addModifyListener(this);

        // Large object seperate file button.
        toolkit.createLabel(l_LargeObjectAndXML, "");
        lobsepfileButton =
                toolkit.createButton(l_LargeObjectAndXML, IAManager.Export_Table_Columns_LargeObjects_SeperateFile,
                        SWT.CHECK);
        lobsepfileButton.addSelectionListener(this);

        // Spacer labels and XML Path label
        toolkit.createLabel(l_LargeObjectAndXML, "");
        toolkit.createLabel(l_LargeObjectAndXML, "");
        toolkit.createLabel(l_LargeObjectAndXML, IAManager.Export_Table_Columns_XML_Path);

        // XML Path empty label for alignment
        toolkit.createLabel(l_LargeObjectAndXML, "");

        // XML Path textbox
        xmlpathTextBox = toolkit.createText(l_LargeObjectAndXML, "", SWT.BORDER);
        xmlpathTextBox.setToolTipText(IAManager.Export_Table_Columns_CommaTip);
        GridData xmlpathData = new GridData();
        xmlpathTextBox.setLayoutData(xmlpathData);
        xmlpathData.widthHint = 340;
        xmlpathTextBox.addModifyListener(this);

        // XML Path browse button
        xmlpathButton = toolkit.createButton(l_LargeObjectAndXML, IAManager.Export_Table_BrowseButton, SWT.PUSH);
        xmlpathButton.setToolTipText(IAManager.Export_Table_Columns_FilePathTip);
        // Same append behaviour as the LOB browse button; the result reaches setXMLPath through
        // modifyText.
        xmlpathButton.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(Event event) {
                try {
                    DirectoryDialog dialog = new DirectoryDialog(l_Form.getShell(), m_input.getCp());
                    if (xmlpathTextBox.getText().length() > 0) {
                        dialog.setPreSelection(xmlpathTextBox.getText());
                    }
                    String path = dialog.open();
                    if (path != null) {
                        if (!xmlpathTextBox.getText().isEmpty()) {
                            path = xmlpathTextBox.getText()+", " + path;
                        }
                        xmlpathTextBox.setText(path);
                    }
                } catch (Exception ex) {
                    Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
                }
            }
        });

        // XML BaseName label
        toolkit.createLabel(l_LargeObjectAndXML, IAManager.Export_Table_Columns_XML_BaseName);
        toolkit.createLabel(l_LargeObjectAndXML, "");

        // XML BaseName textbox
        xmlbasenameTextBox = toolkit.createText(l_LargeObjectAndXML, "", SWT.BORDER);
        xmlbasenameTextBox.setToolTipText(IAManager.Export_Table_Columns_BaseToolTip);
        GridData xmlbasenameData = new GridData();
        xmlbasenameTextBox.setLayoutData(xmlbasenameData);
        xmlbasenameData.widthHint = 340;
        xmlbasenameTextBox.addModifyListener(this);

        // XML Seperate File button.
        toolkit.createLabel(l_LargeObjectAndXML, "");
        xmlsepfileButton =
                toolkit.createButton(l_LargeObjectAndXML, IAManager.Export_Table_Columns_XML_SeperateFile, SWT.CHECK);
        xmlsepfileButton.addSelectionListener(this);

        toolkit.adapt(l_LargeObjectAndXML);
        // Runs once here; the output box is still empty, so the decoration stays shown.
        validateInput();
    }

    /**
     * Returns a constant notice string; it reads no instance state.
     */
    public static String copyright() {
        return  "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010. All Rights Reserved. " +
                "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract " +
                "with Sample Vendor.";
    }

    /**
     * Default selection events, such as pressing Enter on a control, are ignored; only
     * widgetSelected updates the input.
     */
    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /*
     * Handles the selection of the buttons and the WSF format combo.
     * 
     * @see
     * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
     * .events.SelectionEvent)
     */
    @Override
    public void widgetSelected(SelectionEvent e) {
        // Every registered source is a Button or the combo, so the cast to Control holds; b stays
        // null for the combo, which skips all button branches.
        Control c = (Control) e.widget;
        Button b = null;
        if (c instanceof Button) {
            b = (Button) c;
        }
        // If file radio button is selected. Sets the main file format
        // label.
        if (b != null) {
            // Each radio choice writes the format two ways: a clause fragment with a leading
            // space, such as " OF WSF", and a bare lowercase key, such as "wsf", the same keys
            // setModifyBy uses below. Only WSF enables the sub-type combo.
            if (b.equals(wsfButton)) {
                formatCombo.setEnabled(true);
                m_input.setFileFormat(" OF WSF");
                m_input.setFormat("wsf");
            }
            if (b.equals(radioIXF)) {
                formatCombo.setEnabled(false);
                m_input.setFileFormat(" OF IXF");
                m_input.setFormat("ixf");
            }
            if (b.equals(delimitedButton)) {
                formatCombo.setEnabled(false);
                m_input.setFileFormat(" OF DEL");
                m_input.setFormat("del");
            }
            // Mirrors the checkbox state: checked stores "V9.", unchecked stores an empty message.
            if (b.equals(v9messageButton)) {
                if (v9messageButton.getSelection()) {
                    m_input.setMessage("V9.");
                }
                if (!v9messageButton.getSelection()) {
                    m_input.setMessage("");
                }
            }
            // Checking adds the XMLINSEPFILES keyword under both the del and ixf keys; unchecking
            // removes it through removeModifyItem and removeIXFItem, but only when getModifyBy()
            // reports it present.
            if (b.equals(xmlsepfileButton)) {
                if (xmlsepfileButton.getSelection()) {
                    m_input.setModifyBy("XMLINSEPFILES", "del");
                    m_input.setModifyBy("XMLINSEPFILES", "ixf");
                }
                if (!xmlsepfileButton.getSelection() && m_input.getModifyBy().contains("XMLINSEPFILES")) {
                    m_input.removeModifyItem("XMLINSEPFILES");
                    m_input.removeIXFItem("XMLINSEPFILES");
                }
            }
            // Same add-under-both-keys and guarded removal as the XML checkbox, using
            // LOBSINSEPFILES.
            if (b.equals(lobsepfileButton)) {
                if (lobsepfileButton.getSelection()) {
                    m_input.setModifyBy("LOBSINSEPFILES", "del");
                    m_input.setModifyBy("LOBSINSEPFILES", "ixf");
                }
                if (!lobsepfileButton.getSelection() && m_input.getModifyBy().contains("LOBSINSEPFILES")) {
                    m_input.removeModifyItem("LOBSINSEPFILES");
                    m_input.removeIXFItem("LOBSINSEPFILES");
                }
            }
        }
        // Each named sub-type first removes whichever of the other three codes getModifyBy()
        // reports present, then adds its own code under the wsf key. For example, choosing the
        // third entry removes "1", "2" and "4" and adds "3".
        if (c != null && c.equals(formatCombo)) {
            if (formatCombo.getText().equals("Compatible with Lotus 1-2-3 Release 1 or Release 1a")) {
                if (m_input.getModifyBy().contains("2")) {
                    m_input.removeWSFItem("2");
                }
                if (m_input.getModifyBy().contains("3")) {
                    m_input.removeWSFItem("3");
                }
                if (m_input.getModifyBy().contains("4")) {
                    m_input.removeWSFItem("4");
                }
                m_input.setModifyBy("1", "wsf");
            }
            if (formatCombo.getText().equals("Compatible with Lotus Symphony Release 1.0")) {
                if (m_input.getModifyBy().contains("1")) {
                    m_input.removeWSFItem("1");
                }
                if (m_input.getModifyBy().contains("3")) {
                    m_input.removeWSFItem("3");
                }
                if (m_input.getModifyBy().contains("4")) {
                    m_input.removeWSFItem("4");
                }
                m_input.setModifyBy("2", "wsf");
            }
            if (formatCombo.getText().equals("Compatible with Lotus 1-2-3 Version 2 or Lotus Symphony Release 1.1")) {
                if (m_input.getModifyBy().contains("1")) {
                    m_input.removeWSFItem("1");
                }
                if (m_input.getModifyBy().contains("2")) {
                    m_input.removeWSFItem("2");
                }
                if (m_input.getModifyBy().contains("4")) {
                    m_input.removeWSFItem("4");
                }
                m_input.setModifyBy("3", "wsf");
            }
            if (formatCombo.getText().equals("Create a WSF file containing DBCS characters")) {
                if (m_input.getModifyBy().contains("1")) {
                    m_input.removeWSFItem("1");
                }
                if (m_input.getModifyBy().contains("2")) {
                    m_input.removeWSFItem("2");
                }
                if (m_input.getModifyBy().contains("3")) {
                    m_input.removeWSFItem("3");
                }
                m_input.setModifyBy("4", "wsf");
            }
            // The blank first entry clears all four codes and adds none.
            if (formatCombo.getText().isEmpty()) {
                removeWSF();
            }
        }
        // Revalidates after every selection, although only the output box affects the result.
        validateInput();
    }

    /**
     * Called for each of the six text boxes registered in the constructor; it validates first,
     * then passes the changed box's text to the matching input setter.
     */
    @Override
    public void modifyText(ModifyEvent e) {
        Text t = null;
        Control c = (Control) e.widget;
        if (c instanceof Text) {
            t = (Text) e.widget;
        }
        if (t != null) {
            validateInput();
            // If the message or data file text box changes update the
            // TaskAssistantInput with the new value.
            if (t.equals(outputfileTextBox)) {
                // An empty box stores an empty location, the same value the box holds.
                if (!outputfileTextBox.getText().isEmpty()) {
                    m_input.setOutputFileLoc(outputfileTextBox.getText());
                } else {
                    m_input.setOutputFileLoc("");
                }
            }
            if (t.equals(messagefileTextBox)) {
                // Emptying the message box calls resetMessage instead of storing an empty string.
                if (!messagefileTextBox.getText().isEmpty()) {
                    m_input.setMessage(messagefileTextBox.getText());
                } else {
                    m_input.resetMessage();
                }
            }
            // LOB and XML fields are passed through unchanged, empty or not, with any commas kept
            // in the text.
            if (t.equals(lobpathTextBox)) {
                m_input.setLOBPath(lobpathTextBox.getText());
            }
            if (t.equals(lobbasenameTextBox)) {
                m_input.setLOBBaseName(lobbasenameTextBox.getText());
            }
            if (t.equals(xmlpathTextBox)) {
                m_input.setXMLPath(xmlpathTextBox.getText());
            }
            if (t.equals(xmlbasenameTextBox)) {
                m_input.setXMLBase(xmlbasenameTextBox.getText());
            }
        }
    }

    /**
     * Removes each of the four WSF sub-type codes that getModifyBy() reports present; called when
     * the combo's blank entry is chosen.
     */
    private void removeWSF() {
        if (m_input.getModifyBy().contains("1")) {
            m_input.removeWSFItem("1");
        }
        if (m_input.getModifyBy().contains("2")) {
            m_input.removeWSFItem("2");
        }
        if (m_input.getModifyBy().contains("3")) {
            m_input.removeWSFItem("3");
        }
        if (m_input.getModifyBy().contains("4")) {
            m_input.removeWSFItem("4");
        }
    }

    /**
     * Checks that a file location is entered and shows or hides the error
     * decoration on the file location text box accordingly.
     */
    public void validateInput() {
        String output = outputfileTextBox.getText();
        File outputFile = new File(output);

        if ((output != null) && !output.trim().isEmpty()) {
            outputTDec.hide();
        } else {
            outputTDec.show();
            // Pops up the validation message at once instead of waiting for the pointer to hover
            // over the marker.
            outputTDec.showHoverText(outputTDec.getDescriptionText());
        }
    }

}
