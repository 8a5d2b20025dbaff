/*
 * Drives a wizard page where the user describes the XML document a user-defined function reads.
 * The user picks one of three modes: typing a table path and row path, importing an XML document
 * whose table and row paths fill two combos, or reading a definitions file that supplies both
 * paths plus column definitions. Radio buttons, browse buttons, text edits and combo selections
 * all arrive through handleEvent or modifyText. These enable the matching controls, swap the
 * stacked text and combo widgets, publish the chosen paths to the wizard assist under
 * "sAbs_Path_tbl_elem" and "sRel_Path_row_elem", and update the column definition page. Field
 * validity arrives through diagnosisChanged as a flag word indexed by each field's registered
 * context number, and completion is recomputed after every event from these flags, the import
 * error flags and isPathValid.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.SmartCombo;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizardAssist;
import com.ibm.datatools.routines.xmludf.ui.wizard.util.XMLImportDoc;
import com.ibm.datatools.routines.xmludf.ui.wizard.util.XMLUdfUtil;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;

/**
 * The page is its own listener for selections, field diagnoses and text edits, so each handler
 * tells sources apart by comparing the event source with its own fields.
 */
public class XMLUdfCreatePageDocDesc extends XMLUdfCreatePage implements Listener, DiagnosisListener, ModifyListener {

    /**
     * Top-level composite built by createControl; it stays null until then, so getControl and
     * getComposite return null before the page is created.
     */
    protected Composite control;

    /**
     * Each of these hosts a StackLayout that shows either the editable text field or the import
     * combo, for the table path and the row path respectively.
     */
    protected Composite absPath, relPath;
    
    /**
     * Tab lists for the stacked composites: list1 and list3 hold the text fields, list2 and list4
     * the combos, and handleEvent installs the pair matching the visible widgets so tabbing does
     * not land on a hidden control.
     */
    Control list1[], list2[], list3[], list4[];

    protected DB2UserDefinedFunction theUDF;

    protected boolean validLength = true;

    /**
     * Set once an XML import yields at least one table path; nothing in this class clears it
     * again.
     */
    protected boolean haveImportData = false;

    /**
     * Language detail read from the assist each time the controls are built.
     */
    protected String lang;

    /**
     * Full text of the last definitions file whose table and row paths were both valid; getPaths
     * parses the column definitions from it.
     */
    protected String definitionsFile;

    /**
     * Message validatePage shows for a failed XML import; importXML clears it at the start of each
     * attempt.
     */
    protected String importErrMsg;

    /**
     * Message validatePage shows for an unusable definitions file; fillInXpathsFromFile clears it
     * at the start of each read.
     */
    protected String importFileErrMsg;

    // Controls
    private Button rbSpecPath, rbImportPathXML, rbImportPathFile;

    private Button browseFile, browseXMLFile;

    protected Label lblAbsPath, lblRelPath, lblFileName, lblXMLFileName;

    private SmartText textFileName, textXMLFileName, textAbsPath, textRelPath;

    /**
     * Read-only combos used in XML import mode and filled from the imported document; the table
     * combo's selection index is passed to xmlDoc as the table index.
     */
    protected SmartCombo cbAbsPathTblElem, cbRelPathRowElem;

    private Group grpPathTypeSpecs, grpPathSpecs;

    // Dialogs
    protected FileDialog fdFile, fdXMLFile;

    /**
     * Result of the latest importXML call; the table combo was filled from it, so its indexes line
     * up with the combo's items.
     */
    protected XMLImportDoc xmlDoc;

    /**
     * Column paths of the currently chosen imported table, refreshed on import and on each table
     * selection; null before any successful import.
     */
    protected ArrayList columnPaths;

    protected Vector rows;

    /**
     * Holds the XML browse dialog result and, in modifyText, the definitions file name as well.
     */
    protected String fName;

    /**
     * Last XML document location taken from the browse dialog or the XML file field.
     */
    protected String fLocation;

    /**
     * Mode seen by the last getSpecPathSelection call: 0 for typed paths, 1 for XML import, 2 for
     * definitions file. It starts at 0, matching the radio button selected by default.
     */
    protected int prevSelected;

    /**
     * Column definitions read from a definitions file and handed to the column definition page. It
     * is built in the constructor only when a wizard is already attached, and buildColDefinitions
     * replaces it on each file.
     */
    private RoutineParameterUtil parameterVector;
    
    /**
     * Valid SQL parameter types, loaded by buildColDefinitions and searched by
     * getParameterTypeForString, so it is null until a definitions file has been parsed.
     */
    private Vector typesVector; 
    
    /**
     * Paths from the last definitions file read, kept so that reselecting the definitions-file
     * mode can restore them without reading the file again.
     */
    private String rowX, tableX;

    /**
     * Stack for the table path: its topControl decides whether the text field or the combo shows,
     * and handleEvent sets it on every mode change.
     */
    final StackLayout absLayout = new StackLayout();

    final StackLayout relLayout = new StackLayout();

    /**
     * Counter handed out as the diagnosis context of each smart text field in creation order: XML
     * file name 0, definitions file name 1, table path 2, row path 3. diagnosisChanged uses the
     * context as the flag index.
     */
    protected int context = 0;

    /**
     * One flag per field context, set while that field reports an invalid value; the page treats
     * zero as no field reporting invalid.
     */
    protected int diagnoserFlags = 0;

    /**
     * True until the first user event or text edit; showDiagnosis stays silent while it holds, so
     * the page does not open with error messages.
     */
    protected boolean initial = true;

    /**
     * True while no XML import has succeeded; starting true keeps XML import mode incomplete until
     * modifyText finishes an import.
     */
    protected boolean error = true;

    /**
     * Set by handleEvent only for events of the XML import mode, and reset at the start of every
     * handleEvent; isPageComplete uses it and importFromFile to choose which error flag governs
     * completion.
     */
    protected boolean importFromXML = false;

    protected boolean importFromFile = false;

    /**
     * True until a definitions file yields valid table and row paths.
     */
    protected boolean errorImportFile = true;

    /**
     * Completion is computed before any controls exist, when validatePage returns true because the
     * radio buttons are still null.
     */
    public XMLUdfCreatePageDocDesc(String name, DB2UserDefinedFunction udf) {
        super(name);
        setPageComplete(validatePage());
        theUDF = udf;
        // Without an attached wizard parameterVector stays null here and is first built when
        // buildColDefinitions parses a definitions file.
        if (getWizard() != null) {
            IConnectionProfile profile = ((XMLUdfCreateWizard)getWizard()).getConnectionProfile();
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
            parameterVector = new RoutineParameterUtil(dbDef,"SQL",7);
        }
    }

    /**
     * Builds the page as one column of two groups, the source mode choice above the table and row
     * path fields.
     */
    public void createControl(Composite parent) {
        setTitle(NewXMLUDFWizard.XML_DESC_PAGE_TITLE);
        setDescription(NewXMLUDFWizard.XML_DESC_PAGE_DESC);

        XMLUdfCreateWizardAssist guide = (XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
        lang = (String) guide.getDetail("sLanguage");

        // Create master composite for all buttons etc to fall under
        control = new Composite(parent, SWT.NONE);
        // Attaches the page's help context id to the master composite so context help opens the
        // page's topic.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.xml_udf_docdesc");
        GridLayout gl = new GridLayout();
        gl.numColumns = 1;
        control.setLayout(gl);

        // Both groups must exist before any event arrives, since the handlers touch controls from
        // both.
        createPathTypeSpecs(control); // creates buttons & textfields to specify xml doc
        createPathSpecs(control); // creates button & textfields to specify abs & rel paths

        setControl(control);
    }

    /**
     * Returns the top-level composite of this page
     */
    public Control getControl() {
        // Overrides the base class so the composite built here is always the one returned.
        return control;
    }

    public Composite getComposite() {
        return control;
    }

    /**
     * Runs the mode-specific checks only when isPageComplete reports incomplete, showing the first
     * failing field's diagnosis and returning false. Before createControl the radio fields are
     * null, so it returns true. In XML import mode a failed import only sets importErrMsg as the
     * message and still returns true, while in definitions-file mode an unread file returns false.
     */
    public boolean validatePage() {
        // Cleared first so an earlier message does not linger once the page is complete;
        // isPathValid, reached through isPageComplete, may set a fresh message right after.
        setErrorMessage(null);
        if (!isPageComplete()) {
            if (rbSpecPath != null && rbSpecPath.getSelection()) {
                // Typed-path mode needs both paths valid and non-empty; the table path is checked
                // first, so only its diagnosis shows when both fail.
                if (textAbsPath != null && (!textAbsPath.isValueValid() || textAbsPath.getText().length() == 0)) {
                    showDiagnosis(textAbsPath.getDiagnosis());
                    return false;
                } 
                if(textRelPath!=null && (!textRelPath.isValueValid() || textRelPath.getText().length() == 0)) {
                    showDiagnosis(textRelPath.getDiagnosis());
                    return false;
                }
            }
            else if (rbImportPathXML != null && rbImportPathXML.getSelection()) {
                if(textXMLFileName != null && !textXMLFileName.isValueValid()) {
                    showDiagnosis(textXMLFileName.getDiagnosis());
                    return false;
                }
                // An earlier import failure is reported through importErrMsg; the method still
                // falls through to return true.
                if (error)
                    setErrorMessage(importErrMsg);
            } else if(rbImportPathFile!=null && rbImportPathFile.getSelection()) {
                if(textFileName!=null && !textFileName.isValueValid()) {
                    showDiagnosis(textFileName.getDiagnosis());
                    return false; 
                }
                // In definitions-file mode the path texts are read-only and filled from the file,
                // so only their validity is checked here; emptiness is caught by isPathValid.
                if(textAbsPath != null && (!textAbsPath.isValueValid())) {
                    showDiagnosis(textAbsPath.getDiagnosis());
                    return false;
                } else if(textRelPath != null && (!textRelPath.isValueValid())) {
                    showDiagnosis(textRelPath.getDiagnosis());
                    return false;
                } else if(errorImportFile) {
                    setErrorMessage(importFileErrMsg);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Create the components for the first info group in the Documentation Description page:
     * radio buttons to specify rel/abs path for a sequential data source to be read
     * or to specify an xml document to be read 
     * @param parent
     */
    public void createPathTypeSpecs(Composite parent) {
        // create the data source detail sources
        grpPathTypeSpecs = new Group(parent, SWT.NONE);
        // Only the typed-path radio starts selected, and the file name fields and browse buttons
        // of both import modes start disabled until their radio is chosen. Each file name field
        // uses OS_FILENAME_EXISTS constraints and takes the next context number, so registration
        // order fixes the diagnosis flag indices.
        grpPathTypeSpecs.setText(NewXMLUDFWizard.XML_DESC_PAGE_SOURCE_TITLE);
        GridLayout gl = new GridLayout();
        gl.numColumns = 1;
        grpPathTypeSpecs.setLayout(gl);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        grpPathTypeSpecs.setLayoutData(gd);

        rbSpecPath = new Button(grpPathTypeSpecs, SWT.RADIO);
        rbSpecPath.setText(NewXMLUDFWizard.XML_DESC_PAGE_SPECIFY_PATH);
        rbSpecPath.setSelection(true);
        rbSpecPath.addListener(SWT.Selection, this);

        rbImportPathXML = new Button(grpPathTypeSpecs, SWT.RADIO);
        rbImportPathXML.setText(NewXMLUDFWizard.XML_DESC_PAGE_IMPORT);
        rbImportPathXML.addListener(SWT.Selection, this);

        Composite xmlFileName = new Composite(grpPathTypeSpecs, SWT.NONE);
        gl = new GridLayout();
        gl.numColumns = 3;
        gl.marginWidth = 20;
        xmlFileName.setLayout(gl);
        xmlFileName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        lblXMLFileName = new Label(xmlFileName, SWT.NONE);
        lblXMLFileName.setText(NewXMLUDFWizard.XML_DESC_PAGE_FILENAME);
        lblXMLFileName.setEnabled(false);
        textXMLFileName = SmartFactory.createSmartText(xmlFileName, SWT.SINGLE | SWT.BORDER, SmartConstants.OS_FILENAME_EXISTS);
        textXMLFileName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        textXMLFileName.setEnabled(false);
        SmartConstraints cXMLFName = (SmartConstraints) textXMLFileName.getConstraints();
        // The constraint description is the label text without its mnemonic marker, so diagnosis
        // messages name the field as the user sees it.
        cXMLFName.setDescription(SmartUtil.stripMnemonic(lblXMLFileName.getText()));
        // First context handed out, so the XML file name field owns flag index 0.
        textXMLFileName.addDiagnosisListener(this, new Integer(context++));
        textXMLFileName.addModifyListener(this);
        browseXMLFile = new Button(xmlFileName, SWT.PUSH);
        browseXMLFile.setText(RoutinesMessages.MQ_UDF_BROWSE);
        browseXMLFile.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER));
        browseXMLFile.addListener(SWT.Selection, this);
        browseXMLFile.setEnabled(false);

        rbImportPathFile = new Button(grpPathTypeSpecs, SWT.RADIO);
        rbImportPathFile.setText(NewXMLUDFWizard.XML_DESC_PAGE_DEF_FILE);
        rbImportPathFile.addListener(SWT.Selection, this);
        
        Composite fileName = new Composite(grpPathTypeSpecs, SWT.NONE);
        gl = new GridLayout();
        gl.numColumns = 3;
        gl.marginWidth = 20;
        fileName.setLayout(gl);
        fileName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        lblFileName = new Label(fileName, SWT.NONE);
        lblFileName.setText(NewXMLUDFWizard.XML_DESC_PAGE_DFILENAME);
        lblFileName.setEnabled(false);
        textFileName = SmartFactory.createSmartText(fileName, SWT.SINGLE | SWT.BORDER, SmartConstants.OS_FILENAME_EXISTS);
        textFileName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        textFileName.setEnabled(false);
        SmartConstraints cFName = (SmartConstraints) textFileName.getConstraints();
        cFName.setDescription(SmartUtil.stripMnemonic(lblFileName.getText()));
        // Second context, flag index 1, for the definitions file name.
        textFileName.addDiagnosisListener(this, new Integer(context++));
        textFileName.addModifyListener(this);
        browseFile = new Button(fileName, SWT.PUSH);
        browseFile.setText(RoutinesMessages.IMPORT_JAR_NAMEPAGE_BROWSE);
        browseFile.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER));
        browseFile.addListener(SWT.Selection, this);
        browseFile.setEnabled(false);
    }

    /**
     * Creates the components for the second info group in the Documentation Description page: how
     * to specify abs & rel paths in data source
     * @param parent
     */
    public void createPathSpecs(Composite parent) {
        // create Document Description path info group
        grpPathSpecs = new Group(parent, SWT.NONE);
        // Each path row stacks a text field over a read-only combo in one composite; the text
        // starts on top and the combo hidden, and handleEvent swaps them for XML import mode. The
        // table and row path texts take contexts 2 and 3.
        grpPathSpecs.setText(NewXMLUDFWizard.XML_DESC_PAGE_XPATH_TITLE);
        GridLayout gl = new GridLayout();
        gl.numColumns = 1;
        grpPathSpecs.setLayout(gl);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        grpPathSpecs.setLayoutData(gd);

        // Create embedded composite & add components for DB2 table, row, col path specs
        Composite pathSpecs = new Composite(grpPathSpecs, SWT.NONE);
        gl = new GridLayout();
        gl.numColumns = 2;
        gl.marginWidth = 20;
        pathSpecs.setLayout(gl);
        pathSpecs.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        lblAbsPath = new Label(pathSpecs, SWT.NONE);
        lblAbsPath.setText(NewXMLUDFWizard.XML_DESC_PAGE_TABLE);
        lblAbsPath.setEnabled(true);

        absPath = new Composite(pathSpecs, SWT.NONE);
        absPath.setLayout(absLayout);
        absPath.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        textAbsPath = SmartFactory.createSmartText(absPath, SWT.SINGLE | SWT.BORDER, SmartConstants.VALUE_STRING);
        textAbsPath.setEnabled(true);
        SmartConstraints cAbsPath = (SmartConstraints) textAbsPath.getConstraints();
        cAbsPath.setDescription(SmartUtil.stripMnemonic(lblAbsPath.getText()));
        textAbsPath.addDiagnosisListener(this, new Integer(context++));
        textAbsPath.addModifyListener(this);
        // The text is placed on top before the combo is created, so the stack shows it first.
        absLayout.topControl = textAbsPath;
        // The field starts empty, which isPathValid reports as incomplete in typed-path mode until
        // the user types a path.
        textAbsPath.setText("");

        // create combo lists of abs path options for xml import
        cbAbsPathTblElem = SmartFactory.createSmartCombo(absPath, SWT.DROP_DOWN | SWT.READ_ONLY);
        cbAbsPathTblElem.setEnabled(true);
        SmartConstraints cAbsPathTblElem = (SmartConstraints) textAbsPath.getConstraints();
        cAbsPathTblElem.setDescription(SmartUtil.stripMnemonic(lblAbsPath.getText()));
        cbAbsPathTblElem.addListener(SWT.Selection, this);
        cbAbsPathTblElem.setVisible(false);

        lblRelPath = new Label(pathSpecs, SWT.NONE);
        lblRelPath.setText(NewXMLUDFWizard.XML_DESC_PAGE_ROW);
        lblRelPath.setEnabled(true);

        relPath = new Composite(pathSpecs, SWT.NONE);
        relPath.setLayout(relLayout);
        relPath.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        textRelPath = SmartFactory.createSmartText(relPath, SWT.SINGLE | SWT.BORDER, SmartConstants.VALUE_STRING);
        textRelPath.setEnabled(true);
        SmartConstraints cRelPath = (SmartConstraints) textRelPath.getConstraints();
        cRelPath.setDescription(SmartUtil.stripMnemonic(lblRelPath.getText()));
        textRelPath.addDiagnosisListener(this, new Integer(context++));
        textRelPath.addModifyListener(this);
        relLayout.topControl = textRelPath;
        textRelPath.setText("");

        // create combo lists of rel path options for xml import
        cbRelPathRowElem = SmartFactory.createSmartCombo(relPath, SWT.DROP_DOWN | SWT.READ_ONLY);
        SmartConstraints cRelPathRowElem = (SmartConstraints) textRelPath.getConstraints();
        cRelPathRowElem.setDescription(SmartUtil.stripMnemonic(lblRelPath.getText()));
        cbRelPathRowElem.setEnabled(true);
        cbRelPathRowElem.addListener(SWT.Selection, this);
        cbRelPathRowElem.setVisible(false);
        
        // Each list holds a single control so each composite's tab order can be switched between
        // text and combo by handleEvent.
        list1 = new Control[] { textAbsPath };
        list2 = new Control[] { cbAbsPathTblElem };
        list3 = new Control[] { textRelPath };
        list4 = new Control[] { cbRelPathRowElem };

        absPath.setTabList(list1);
        relPath.setTabList(list3);
    }

    /**
     * Runs on both showing and hiding: it first aligns the column definition page with the
     * selected mode, then recomputes completion before the base class changes visibility.
     */
    public void setVisible(boolean visible) {
        // Determine which radio button path is relevant
        getSpecPathSelection();
        setPageComplete(validatePage());
        super.setVisible(visible);
    }
    
    /**
     * Clears the column definition page's table only when the mode differs from prevSelected, so
     * moving between pages keeps columns built in the same mode. Example: prevSelected is 2 and
     * typed paths are now selected, so the table is cleared, setIndex is called and prevSelected
     * becomes 0. Button states on the column page are refreshed whichever mode is selected.
     */
    public void getSpecPathSelection() {
        if (rbSpecPath.getSelection()) { // specify path radio button selected
            if(prevSelected!=0) {
                ((XMLUdfCreateWizard)getWizard()).getColDefnPage().removeColDefnsFromTable();
                ((XMLUdfCreateWizard)getWizard()).getColDefnPage().setIndex();
            }
            prevSelected = 0;
        } else if (rbImportPathXML.getSelection()) { // import xml radio button selected
            if(prevSelected != 1) {
                ((XMLUdfCreateWizard)getWizard()).getColDefnPage().removeColDefnsFromTable();
                ((XMLUdfCreateWizard)getWizard()).getColDefnPage().setIndex();
            }
            prevSelected = 1;
          } else if (rbImportPathFile.getSelection()) { // import def radio button selected
              // Entering the definitions-file mode rebuilds the column table from parameterVector
              // instead of resetting its index.
              if(prevSelected!=2) {
                  ((XMLUdfCreateWizard)getWizard()).getColDefnPage().removeColDefnsFromTable();
                  ((XMLUdfCreateWizard)getWizard()).getColDefnPage().buildColDefnFromDoc(parameterVector);
              }
              prevSelected = 2;
          }
        ((XMLUdfCreateWizard)getWizard()).getColDefnPage().setBtnsState();
    }

    /**
     * Returns whether this page is the wizard's current page
     */
    public boolean isCurrent() {
        // Delegates to the base class's current-page test under a public name.
        return isCurrentPage();
    }
    
    /**
     * Handles radio, browse and combo selections. The mode flags are cleared first and only the
     * XML import and definitions-file branches set them again, so a combo selection leaves both
     * false and completion then depends on diagnoserFlags alone. Completion is recomputed at the
     * end for every event.
     */
    public void handleEvent(Event source) {
        // Any user event ends the quiet start, so later diagnoses are shown.
        initial = false;
        importFromXML = false;
        importFromFile = false;
        // What happens when user selects a radio button
        if (source.widget == rbSpecPath) {
            ((XMLUdfCreateWizard)getWizard()).getColDefnPage().setComplete(false);
            ((XMLUdfCreateWizard)getWizard()).getColDefnPage().removeColDefnsFromTable();
            ((XMLUdfCreateWizard)getWizard()).getColDefnPage().setIndex();
            // Typed-path mode: the column page has just been marked incomplete and emptied; both
            // file sections are disabled and the editable text fields put back on top of the
            // stacks.
            absPath.setTabList(list1);
            relPath.setTabList(list3);
            lblXMLFileName.setEnabled(false);
            textXMLFileName.setEnabled(false);
            browseXMLFile.setEnabled(false);
            lblFileName.setEnabled(false);
            textFileName.setEnabled(false);
            browseFile.setEnabled(false);
            cbAbsPathTblElem.setVisible(false);
            cbRelPathRowElem.setVisible(false);
            textAbsPath.setVisible(true);
            textRelPath.setVisible(true);
            textAbsPath.setEditable(true);
            textRelPath.setEditable(true);
            absLayout.topControl = textAbsPath;
            relLayout.topControl = textRelPath;
        } else if (source.widget == rbImportPathXML) {
            ((XMLUdfCreateWizard)getWizard()).getColDefnPage().setComplete(false);
            // XML import mode: the column page is marked incomplete, the XML file section enabled
            // and the combos brought to the top of the stacks; the column definitions themselves
            // are not cleared here.
            importFromXML = true;
            absPath.setTabList(list2);
            relPath.setTabList(list4);
            lblXMLFileName.setEnabled(true);
            textXMLFileName.setEnabled(true);
            browseXMLFile.setEnabled(true);
            lblFileName.setEnabled(false);
            textFileName.setEnabled(false);
            browseFile.setEnabled(false);
            cbAbsPathTblElem.setVisible(true);
            cbRelPathRowElem.setVisible(true);
            textAbsPath.setVisible(false);
            absLayout.topControl = cbAbsPathTblElem;
            textRelPath.setVisible(false);
            relLayout.topControl = cbRelPathRowElem;
            // Switching back to XML import re-publishes the table combo selection and the first
            // row entry, if the row combo has one, to the assist. This works only when an earlier
            // import filled the combos.
            if (!textXMLFileName.getText().equals("")) {
                int tableIdx = cbAbsPathTblElem.getSelectionIndex();
                if (tableIdx >= 0) {
                    XMLUdfCreateWizardAssist guide = (XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
                    guide.putDetail("sAbs_Path_tbl_elem", cbAbsPathTblElem.getItem(tableIdx));
                    if (cbRelPathRowElem.getItems().length > 0)
                        guide.putDetail("sRel_Path_row_elem", cbRelPathRowElem.getItem(0));
                }
            }
        } else if(source.widget == rbImportPathFile) {
            ((XMLUdfCreateWizard)getWizard()).getColDefnPage().setComplete(false);
            // Definitions-file mode shows the path texts read-only, since their values come from
            // the file.
            importFromFile = true;
            absPath.setTabList(list1);
            relPath.setTabList(list3);
            lblXMLFileName.setEnabled(false);
            textXMLFileName.setEnabled(false);
            browseXMLFile.setEnabled(false);
            lblFileName.setEnabled(true);
            textFileName.setEnabled(true);
            browseFile.setEnabled(true);
            cbAbsPathTblElem.setVisible(false);
            cbRelPathRowElem.setVisible(false);
            textAbsPath.setVisible(true);
            textRelPath.setVisible(true);
            textAbsPath.setEditable(false);
            textRelPath.setEditable(false);
            absLayout.topControl = textAbsPath;
            relLayout.topControl = textRelPath;
            
            // The saved paths are restored, published and the column page marked complete only
            // when a definitions file name is present and an earlier read set both tableX and
            // rowX.
            if(!textFileName.getText().equals("")) {
                if(tableX!=null && rowX!=null) {
                    textAbsPath.setText(tableX);
                    textRelPath.setText(rowX);
                    XMLUdfCreateWizardAssist guide = (XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
                    guide.putDetail("sAbs_Path_tbl_elem", tableX);
                    guide.putDetail("sRel_Path_row_elem", rowX);
                    ((XMLUdfCreateWizard)getWizard()).getColDefnPage().setComplete(true);
                }
              }
        } else if (source.widget == browseXMLFile) {
            // A new dialog is made each time; an existing path seeds both the file name and the
            // filter path so the dialog opens near it.
            importFromXML = true;
            fdXMLFile = new FileDialog(this.getShell(), SWT.OPEN);
            fLocation = textXMLFileName.getText();
            if (fLocation != null && fLocation.length() > 0) {
                fdXMLFile.setFileName(fLocation);
                fdXMLFile.setFilterPath(fLocation);
            }
            // open returns null on cancel, and a null or blank result leaves the field unchanged;
            // setting the field raises modifyText, which performs the import.
            fName = fdXMLFile.open();
            if (fName != null && !fName.trim().equals("")) {
                fLocation = fName;
                textXMLFileName.setText(fLocation);
            }
        } else if (source.widget == browseFile) {
            // Same pattern for the definitions file; the resulting text edit makes modifyText call
            // getPaths.
            importFromFile = true;
            fdFile = new FileDialog(this.getShell(), SWT.OPEN);
            String fileLocation = textFileName.getText();
            if(fileLocation != null && fileLocation.length() > 0) {
              fdFile.setFileName(fileLocation);
              fdFile.setFilterPath(fileLocation);
            }
            String fname = fdFile.open();
            if(fname != null && !fname.trim().equals("")) {
                fileLocation = fname;
                textFileName.setText(fileLocation);
            }
        } 
        else if (source.widget == cbAbsPathTblElem.getChild()) {
            // An index of -1 means nothing is selected, and then nothing is published.
            int tableIdx = cbAbsPathTblElem.getSelectionIndex();
            
            if (tableIdx >= 0) {
                XMLUdfCreateWizardAssist guide = (XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
                guide.putDetail("sAbs_Path_tbl_elem", cbAbsPathTblElem.getItem(tableIdx));
                
                // A new table refills the row combo and the column paths for that table, then the
                // first row is selected by default. If the table has no rows, the row combo is
                // left as it is.
                ArrayList rows = xmlDoc.getRowElementsFor(tableIdx);
                // The column paths follow the selected table even when that table has no rows.
                columnPaths = xmlDoc.getColumnElementsFor(tableIdx);
                if (rows != null && rows.size() >= 1) {
                  addRelPathSpecs(rows);
                  cbRelPathRowElem.select(0);
                  guide.putDetail("sRel_Path_row_elem", cbRelPathRowElem.getItem(0));
                }
            }
        } else if (source.widget == cbRelPathRowElem.getChild()) {
            // A row choice only publishes its path; the column paths stay those of the selected
            // table.
            int rowIdx = cbRelPathRowElem.getSelectionIndex();
            if (rowIdx >= 0) {
                XMLUdfCreateWizardAssist guide = (XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
                guide.putDetail("sRel_Path_row_elem", cbRelPathRowElem.getItem(rowIdx));
            }
        }
        // Completion is recomputed for every event, including ones no branch matched.
        setPageComplete(validatePage());
    }

    /**
     * Imports the xml document and fills the table and row path combos.
     * Returns 0 on success, -1 otherwise.
     */
    public int importXML(String fileLocation) {
        // Builds a fresh XMLImportDoc from the file and, when it returns 0 and has at least one
        // table path, appends the table paths to the combo, selects the first table and its first
        // row, and publishes both to the assist. Any failure opens an error dialog, sets error and
        // importErrMsg, and returns -1. error is not reset to false here; modifyText does that on
        // success.
        importErrMsg = null;
        int result = -1;

        xmlDoc = new XMLImportDoc();
        // Any nonzero return from buildTableFromDoc counts as failure.
        int rc = xmlDoc.buildTableFromDoc(fileLocation, (XMLUdfCreateWizard)getWizard());
        if (rc == 0) {
            ArrayList aList = xmlDoc.getTablePaths();
            if (aList != null && aList.size() >= 1) {
                haveImportData = true;
                addAbsPathSpecs(aList);
                cbAbsPathTblElem.select(0);
                XMLUdfCreateWizardAssist guide = (XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
                guide.putDetail("sAbs_Path_tbl_elem", cbAbsPathTblElem.getItem(0));
                // The row combo is filled for table 0, matching the table just selected; without
                // rows it stays as modifyText left it.
                ArrayList rows = xmlDoc.getRowElementsFor(0);
                if (rows != null && rows.size() >= 1) {
                    addRelPathSpecs(rows);
                    cbRelPathRowElem.select(0);
                    guide.putDetail("sRel_Path_row_elem", cbRelPathRowElem.getItem(0));
                }
                result = 0;
            } else {
                error = true;
                MessageDialog.openError(((XMLUdfCreateWizard)getWizard()).getShell(), NewXMLUDFWizard.XML_MSG_ERROR_ENCOUNTERED,
                        NewXMLUDFWizard.XML_IMPORT_DOC_INVALID);
                importErrMsg = NewXMLUDFWizard.XML_IMPORT_DOC_INVALID;
            }
        } else {
            error = true;
            MessageDialog.openError(((XMLUdfCreateWizard)getWizard()).getShell(), NewXMLUDFWizard.XML_MSG_ERROR_ENCOUNTERED,
                    NewXMLUDFWizard.XML_IMPORT_DOC_INVALID);
            importErrMsg = NewXMLUDFWizard.XML_IMPORT_DOC_INVALID;
        }
        return result;
    }

    /**
     * Appends items without clearing; modifyText empties the combo before each import, so entries
     * are not duplicated.
     */
    public void addAbsPathSpecs(ArrayList aList) {
        for (int i = 0; i < aList.size(); i++)
            cbAbsPathTblElem.add((String) aList.get(i));
    }

    /**
     * Replaces the row combo's items, because it is refilled for every table selection.
     */
    public void addRelPathSpecs(ArrayList aList) {
        cbRelPathRowElem.removeAll();
        for (int i = 0; i < aList.size(); i++)
            cbRelPathRowElem.add((String) aList.get(i));
    }

    /**
     * Reads the definitions file and takes its TABLE_XPATH and ROW_XPATH values. Only when both
     * pass XMLUdfUtil.valid are they published, shown in the read-only path texts, and the whole
     * text stored for column parsing, returning 0. An invalid value opens an error dialog and sets
     * errorImportFile and importFileErrMsg; when the file cannot be read at all, -1 is returned
     * with the flag and message unchanged.
     */
    private int fillInXpathsFromFile(String fileLocation) {
        importFileErrMsg = null;
        int result = -1;
        boolean isError = false;

        StringBuffer xmlFile = XMLUdfUtil.readInFile(fileLocation, false, (XMLUdfCreateWizard)getWizard());
        if (xmlFile != null) {

            String defsFile = xmlFile.toString();

            // fill in paths or generate errors
            tableX = XMLUdfUtil.getTagValue("<TABLE_XPATH>", defsFile);
            if (!XMLUdfUtil.valid(tableX)) {
                isError = true;
              } else {

                // The row path is looked up only after the table path passed.
                rowX = XMLUdfUtil.getTagValue("<ROW_XPATH>", defsFile);
                if (!XMLUdfUtil.valid(rowX)) 
                  isError = true;
                else {
                  XMLUdfCreateWizardAssist guide = (XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
                  guide.putDetail("sAbs_Path_tbl_elem", tableX);
                  guide.putDetail("sRel_Path_row_elem", rowX);
                  // These setText calls raise modifyText for the path fields, which publishes only
                  // in typed-path mode, so the values published just above remain.
                  textAbsPath.setText(tableX);
                  textRelPath.setText(rowX);
                  setDefinitionsFile(defsFile);
                  result = 0;
                }
              }

            if (isError) {
                errorImportFile = true;
                MessageDialog.openError(((XMLUdfCreateWizard)getWizard()).getShell(), NewXMLUDFWizard.XML_MSG_ERROR_ENCOUNTERED,
                         NewXMLUDFWizard.XML_MSG_ERROR_READ_DEF);
                importFileErrMsg = NewXMLUDFWizard.XML_MSG_ERROR_READ_DEF;
            } else
                errorImportFile = false;
        } 
        return result;
    }

    
    /**
     * This and the next two accessors report the selected mode and need createControl to have run,
     * since the radio buttons are null before.
     */
    public boolean isSpecifyXpath() {
        return rbSpecPath.getSelection();
    }

    public boolean isImportXML() {
        return rbImportPathXML.getSelection();
    }
    
    public boolean isImportDef() {
        return rbImportPathFile.getSelection();
    }
    
    public boolean haveImportData() {
        return haveImportData;
    }

    public ArrayList getColumnPaths() {
        // Returns the column paths of the selected imported table, or null before any successful
        // import.
        if(columnPaths!=null)
            return columnPaths;
        else
            return null;
    }
    
    public String getDefinitionsFile() {
        return definitionsFile;
    }
    
    public void setDefinitionsFile(String file) {
        definitionsFile = file;
    }
    
    /**
     * Parses each COLUMN entry of the definitions text into a RoutineParameter with name, type,
     * precision and scale for DECIMAL, unit when the type needs a magnitude, length when it needs
     * one, and column path, adding it to parameterVector. It returns false at the first entry with
     * a missing or unusable value, keeping the entries added so far. A text without any COLUMN
     * marker yields true with an empty vector.
     */
    protected boolean buildColDefinitions(String col) {
        boolean ok = true;
        int pos;
        String name, xpath, dataType;
        IConnectionProfile profile = ((XMLUdfCreateWizard)getWizard()).getConnectionProfile();
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
        // parameterVector is created afresh here for each definitions file, so earlier columns do
        // not remain. The "SQL" language and the value 7 match the arguments used for
        // each RoutineParameter below.
        parameterVector = new RoutineParameterUtil(dbDef,"SQL",7);
        typesVector = ParameterUtil.getValidParameters(dbDef, "SQL", 7);
        // The marker search drives the loop: each pass handles one entry and ends by looking for
        // the next marker.
        pos = col.indexOf("<COLUMN>");
        while (pos!=-1) {
            RoutineParameter parameter = new RoutineParameter(dbDef,"SQL",7);
            // Drops everything up to and including the 8-character marker "<COLUMN>", so tag
            // lookups run on the current entry onward. For
            // "<COLUMN><NAME>A</NAME>...<COLUMN><NAME>B</NAME>" the first pass works on
            // "<NAME>A</NAME>..." and the next pass finds the second marker in that remainder.
            col = col.substring(pos+8);
            name = XMLUdfUtil.getTagValue("<NAME>", col);
            dataType = XMLUdfUtil.getTagValue("<DATATYPE>", col);
            // Both NAME and DATATYPE must pass XMLUdfUtil.valid before anything is set on the
            // parameter.
            if (!(XMLUdfUtil.valid(name) &
                    XMLUdfUtil.valid(dataType))) return false;
           
            // have sqlname
            parameter.setSqlName(name);
            try {
                // An unknown type name makes getParameterTypeForString throw, which is caught here
                // and reported as false.
                parameter.setDatatype(getParameterTypeForString(dataType));
            } catch (Exception e) {
                return false;
            }

            // determine datatype
            if (dataType.equalsIgnoreCase("DECIMAL")) {
                // A missing or non-numeric PRECISION or SCALE returns false.
                try {
                    parameter.setPrecision(Integer.valueOf(XMLUdfUtil.getTagValue(
                            "<PRECISION>", col)));
                    parameter.setScale(Integer.valueOf((XMLUdfUtil.getTagValue(
                            "<SCALE>", col))));
                } catch (NumberFormatException e) {
                    return false;
                }
            } else
                if (parameter.getDatatype().isMagnitudeRequired()) {
                    // Non-DECIMAL types that need a magnitude take it from the MAGNITUDE tag, and
                    // an invalid value ends parsing with false.
                    parameter.setUnit(XMLUdfUtil.getTagValue("<MAGNITUDE>", col));            	
                    if (!XMLUdfUtil.valid(parameter.getUnit())) return false;
                }
            // The length check runs for every type that requires a length, whether or not the
            // DECIMAL branch ran.
            if (parameter.getDatatype().isLengthRequired()) {
                String length = XMLUdfUtil.getTagValue("<LENGTH>", col);
                if (!XMLUdfUtil.valid(length)) return false;
                else {
                    try {
                        parameter.setLength(Integer.valueOf(length));
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }
            }
            // fill in the column xpath
            xpath = XMLUdfUtil.getTagValue("<COL_XPATH>", col);
            // Every entry needs a valid COL_XPATH; it becomes the parameter's relative path.
            if (!XMLUdfUtil.valid(xpath)) return false;
              else parameter.setRelPath(xpath);
            // add to param vector
            parameterVector.add( parameter);
            // The search runs on the shortened text, so the same marker is never found twice.
            pos = col.indexOf("<COLUMN>");
        }
        return ok;
    }

    /**
     * Extract table xpath & row xpath from the definitions file used to import the UDF
     * @param fLocation
     */
    public void getPaths(String fLocation) {
         // Column definitions replace the column page's table only when the file's paths and every
         // column entry are valid. A failing column leaves the previous table in place with the
         // path texts still filled; a path failure empties both path texts.
         int result = fillInXpathsFromFile(fLocation);
         if (result==0){
            String defs = getDefinitionsFile();
            if (defs!=null) {
                if(buildColDefinitions(defs)) {
                    ((XMLUdfCreateWizard)getWizard()).getColDefnPage().removeColDefnsFromTable();
                    ((XMLUdfCreateWizard)getWizard()).getColDefnPage().buildColDefnFromDoc(parameterVector);
                }
            }
            else {
                textAbsPath.setText("");
                textRelPath.setText("");
            }
         } else {
             textAbsPath.setText("");
             textRelPath.setText("");
         }
    }
    
    /**
     * Reacts to edits of the four smart texts: the XML file name triggers an import whenever it
     * names an existing file, the definitions file name triggers getPaths, and the path texts
     * publish their value only in typed-path mode. Completion is recomputed afterwards in every
     * case.
     */
    public void modifyText(ModifyEvent e) {
        initial = false;
        if(e.getSource().equals(textXMLFileName.getChild())) {
            // Both combos are emptied before every attempt, so a partial name or a failed import
            // leaves them empty; importXML only appends.
            cbAbsPathTblElem.removeAll();
            cbRelPathRowElem.removeAll();
            fLocation = textXMLFileName.getText();
            if(fLocation!=null && fLocation.length()>0) { // not empty
                // Only an existing regular file is imported; while the name is empty or points
                // nowhere, error keeps its previous value.
                if(new File(fLocation.trim()).isFile()) { // exists
                        int result = importXML(fLocation);
                        if (result==0){
                            // Column paths default to the first table, which is the table
                            // importXML selects.
                            columnPaths = xmlDoc.getColumnElementsFor(0);
                            ((XMLUdfCreateWizard)getWizard()).getColDefnPage().removeColDefnsFromTable();
                            ((XMLUdfCreateWizard)getWizard()).getColDefnPage().setIndex();
                            // The column table was cleared just above, so columns from an earlier
                            // document cannot remain after a successful import.
                            error = false;
                        }
                        else
                            error = true;
                } 
            }
        } else if(e.getSource().equals(textFileName.getChild())) {
            fName = textFileName.getText();
            if(fName != null && fName.length()>0) {
                if(new File(fName.trim()).isFile()) {
                    // Each edit naming an existing file reads it again, so typing over a valid
                    // name rereads the file.
                    getPaths(fName);
                }
            }
        } else if(e.getSource() == textAbsPath.getChild()) {
            // In definitions-file mode these texts are set from the file by fillInXpathsFromFile,
            // which already publishes the values, so edits are published only in typed-path mode.
            if(rbSpecPath.getSelection()) {
                XMLUdfCreateWizardAssist guide = (XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
                guide.putDetail("sAbs_Path_tbl_elem", textAbsPath.getText());
            }
        } else if(e.getSource() == textRelPath.getChild()) {
            if(rbSpecPath.getSelection()) {
                XMLUdfCreateWizardAssist guide = (XMLUdfCreateWizardAssist) XMLUdfCreateWizard.getAssist();
                guide.putDetail("sRel_Path_row_elem", textRelPath.getText());
            }
        }
        setPageComplete(validatePage());
    }
    
    /**
     * Walks typesVector from the start until a type's SQL name matches ignoring case, so the first
     * match wins. With no match the index runs past the end and elementAt throws, which
     * buildColDefinitions catches.
     */
    private ParameterType getParameterTypeForString(String type) {
        int i = 0;
        while(!((ParameterType)(typesVector.elementAt(i))).getSqlTypeName().equalsIgnoreCase(type)) i++;
        return (ParameterType)(typesVector.elementAt(i));
    }
    
    /**
     * Returns the typed or browsed path whether or not its import succeeded.
     */
    public String getXMLDocFilename() {
        return textXMLFileName.getText();
    }
    
    /**
     * In XML import mode the result is the selected combo item, so a table must be selected;
     * otherwise it is the text field's content, which in definitions-file mode is the value read
     * from the file.
     */
    public String getTableXpath() {
        if(isImportXML()) {
            return cbAbsPathTblElem.getItem(cbAbsPathTblElem.getSelectionIndex());
        } else {
            return textAbsPath.getText();
        }
    }
    
    /**
     * Same rule as getTableXpath, applied to the row combo and row path text.
     */
    public String getRowXpath() {
        if(isImportXML()) {
            return cbRelPathRowElem.getItem(cbRelPathRowElem.getSelectionIndex());
        } else {
            return textRelPath.getText();
        }
    }
    
    /**
     * Rebinds the page to another function object and recomputes completion; the controls are not
     * reset.
     */
    public void initPageDocDesc(DB2UserDefinedFunction udf) {
        theUDF = udf;
        setPageComplete(validatePage());
    }
    
    /**
     * Next is allowed whenever isPageComplete passes, independent of the stored completion flag
     * set from validatePage.
     */
    public boolean canFlipToNextPage() {
        return isPageComplete();
    }
    
    /*
     * Returns whether the page content is complete
     */
    public boolean isPageComplete() {
      // Example: in definitions-file mode after a radio or browse event, importFromFile is true,
      // so completion needs errorImportFile false and both read-only path texts valid and
      // non-empty. Typed-path mode has both mode flags false and relies on diagnoserFlags being 0.
      if( ((diagnoserFlags == 0 && !importFromXML && !importFromFile) ||
          (importFromFile && !errorImportFile) || 
          (importFromXML && !error) ) &&
          isPathValid() ) {
          return true;
      } else return false;
    }
    
    /**
     * Determine whether radio button choices are completed satisfactorily
     * @return
     */
    public boolean isPathValid() {
        // Checks both path texts for validity and non-emptiness in the typed-path and
        // definitions-file modes, setting a message made of the field description plus a shared
        // suffix. XML import mode, and any state before the radio buttons exist, pass.
        if( (rbSpecPath != null && rbSpecPath.getSelection()) ||
         (rbImportPathFile != null && rbImportPathFile.getSelection()) )
        {
          if (!textAbsPath.isValueValid() || (textAbsPath.getText().length() ==0)) {
              setErrorMessage(textAbsPath.getConstraints().getDescription() + RoutinesMessages.SQL_VALIDATOR_1);
              return false;
          }
          if (!textRelPath.isValueValid() || (textRelPath.getText().length() == 0)) {
              setErrorMessage(textRelPath.getConstraints().getDescription() + RoutinesMessages.SQL_VALIDATOR_1);
              return false;
          }
        }
        return true; 
    }

    /**
     * Records the field's validity under the index it registered with. With no flag left the page
     * becomes complete and the message is cleared at once, without consulting isPageComplete;
     * otherwise the page is incomplete and shows the event's diagnosis, falling back to
     * validatePage to choose a message when the event carries none.
     */
    public void diagnosisChanged(DiagnosisEvent event) {
        boolean valid = event.isValueValid();
        Object context = event.getContext(this);
        int index = ((Integer) context).intValue();

        diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
      
        if (diagnoserFlags == 0) {
            setPageComplete(true);
            setErrorMessage(null);
        } else {
            setPageComplete(false);
             
            Diagnosis diag = event.getDiagnosis();
            if (diag != null) {
                showDiagnosis(diag);
            } else {
                validatePage();
            }
        }       
    }
    
    /**
     * Shows the diagnosis text with its first detail; nothing is shown before the first user
     * action or for a null diagnosis.
     */
    protected void showDiagnosis(Diagnosis diag) {
        if (!initial && (diag != null)) {
            setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
        }
    }
}
