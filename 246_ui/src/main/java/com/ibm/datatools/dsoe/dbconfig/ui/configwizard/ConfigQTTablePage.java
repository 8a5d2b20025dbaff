/*
 * Builds a wizard page that collects storage groups and buffer pools for the database named by
 * dbname, loads their current values through the subsystem's connection, and exposes the stored
 * values through getters. createContentPart builds the widgets, registers one ControlDecoration
 * per input under a key, and clears every input through initData. The first time the page is
 * shown, setVisible calls updateInputs to fill the inputs from database attributes and
 * configuration parameters and to enable or disable them. Each modify and focus-lost listener
 * copies the trimmed text into the matching String field and reruns validateFields. The page is
 * complete only when all seven inputs are filled or the subsystem's table status is YES.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConfigQTTablePage extends ConfigWizardPage {
    /**
     * Class name passed to the trace entry, exit and log calls.
     */
    private static final String CLASS_NAME = ConfigQTTablePage.class.getName();
    Composite content;
    /**
     * Shown read-only in dbNameText and returned by getDbname; updateInputs queries the literal
     * "AOCQTDB" directly rather than reading this field.
     */
    String dbname = "AOCQTDB";
    /**
     * These String fields are what the getters return. Listeners set them from trimmed text,
     * updateInputs sets them from the database, and initData resets them to "". Listeners copy
     * only non-empty text, so emptying a box leaves the previous value in its field.
     */
    String bp4k;
    String bp4Ind;
    String bp8k;
    String bp16k;
    String bp32k;
    String stgGroup;
    String stgIndGroup;
    /**
     * Set from the subsystem's SQLID each time refresh runs.
     */
    public String sqlid;
    private Text dbNameText;
    private Text bp4kText;
    private Text bp4IndText;
    private Text bp8kText;
    private Text bp16kText;
    private Text bp32kText;
    private Text stgGroupText;
    private Text stgIndGroupText;
    private Label welcomeLabel;
    HashMap map = new HashMap();
    Text sqlidText;
    Boolean dropTables = false;
    private Boolean refreshed = false;
    /**
     * Image and text of the warning row inside group1; refreshWarningText shows or hides them
     * together.
     */
    protected Label warningLabel;
    protected Label warningImage;
    /**
     * Set by updateInputs when the database attribute map is non-empty. It selects which inputs
     * are locked; after a caught SQL or connection error it keeps its previous value.
     */
    private Boolean dbExists = false;
    /**
     * Holds the seven inputs and the warning row; validateControl re-lays it out when a decoration
     * changes.
     */
    private Group group1;
    /**
     * Keys are STGNAME, STGINDNAME, BP4K, BP4KInd, BP8K, BP16K and BP32K. validateControl looks
     * them up, so each key must match the one its modify listener passes, with the same case.
     */
    private Map<String, ControlDecoration> controlDecorations = null;

    protected ConfigQTTablePage() {
        super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCResource
                .getText("CONFIG_WIZARD_QT_PAGE_TITLE"), ImageEntry
                .createImageDescriptor("enable_qt_tables_64.gif"));
        // The title, the 64-pixel image and this description all come from DBCResource keys or
        // DBCConstants.
        setDescription(DBCResource.getText("CONFIG_WIZARD_QT_PAGE_DESC"));
    }

    /**
     * Builds the page in a fixed order: header, read-only SQLID and database rows, the group of
     * seven decorated inputs, the warning row, and the progress area. initData then blanks the
     * inputs. It must run last because setText can fire the modify listeners, which use the
     * decorations and group1. It also registers a page-change listener on the dialog.
     */
    @Override
    protected void createContentPart(Composite top) {
        if (DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.simpleEntry(CLASS_NAME, "createContentPart");
        }
        // Attaches the context help id to the top composite so the help key opens this page's
        // topic.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(top,
                "com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_qt");
        content = new Composite(top, SWT.NONE);
        content.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.marginLeft = 10;
        content.setLayout(layout);
        createLicenseLabel(content);
        DBCUIUtil.createSpacer(content);
        createProgressSteps(content);
        // Created before any decoration is stored below and before initData can trigger
        // validateControl lookups.
        controlDecorations = new Hashtable<String, ControlDecoration>();
        // body part begin
        DBCUIUtil.createSpacer(content);
        Composite bufferComposite = new Composite(content, SWT.NONE);
        layout = new GridLayout();
        bufferComposite.setLayout(layout);
        Composite panel = new Composite(bufferComposite, SWT.NONE);
        layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginLeft = 20;
        panel.setLayout(layout);
        Label label = new Label(panel, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_WIZARD_SQLID_LABEL"));
        // SQLID and database name are display-only: borderless and not editable. refresh fills
        // them from the subsystem and dbname.
        sqlidText = new Text(panel, SWT.NONE);
        GridData data = new GridData();
        data.widthHint = 122;
        sqlidText.setLayoutData(data);
        sqlidText.setEditable(false);
        sqlidText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
            }
        });
        sqlidText.setToolTipText(DBCConstants.BINDPKG_PAGE_Owner_tooltip);
        label = new Label(panel, SWT.LEFT);
        label.setText(DBCConstants.EXPLAIN_PAGE_DBNAME);
        dbNameText = new Text(panel, SWT.NONE);
        data = new GridData();
        data.widthHint = 122;
        dbNameText.setLayoutData(data);
        dbNameText.setEditable(false);
        dbNameText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
            }
        });
        dbNameText.setText(dbname);
        group1 = new Group(bufferComposite, SWT.NONE);
        group1.setText(DBCConstants.CREATE_TABLE_PAGE_GROUP_TITLE);
        layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginLeft = 20;
        group1.setLayout(layout);
        label = new Label(group1, SWT.LEFT);
        label.setText(DBCConstants.CREATE_TABLE_PAGE_STORAGE_GROUP);
        stgGroupText = new Text(group1, SWT.BORDER);
        data = new GridData();
        data.widthHint = 200;
        data.horizontalIndent = 50;
        stgGroupText.setLayoutData(data);
        // Each input gets a decoration anchored top-left of the field, inside content, and stored
        // under the key its modify listener later passes to validateControl.
        ControlDecoration dec1 = createControlDecoration(stgGroupText,
                SWT.TOP | SWT.LEFT, content);
        this.controlDecorations.put("STGNAME", dec1);
        addListeners(stgGroupText);
        // Copies the trimmed text only when the box is non-empty. Example: typing "  SG1 " stores
        // "SG1", but deleting all the text leaves "SG1" stored while the decoration shows the
        // warning. It then recomputes page completion and the decoration for this box.
        stgGroupText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                if(!"".equals(stgGroupText.getText())){//clear leading space and trailing 
                    stgGroup = stgGroupText.getText().trim();
                }
                validateFields();
                validateControl(stgGroupText, "STGNAME");
            }
        });
        // Focus-lost repeats the trimmed copy and the page validation without touching the
        // decoration. Focus-gained selects the whole text when it equals the
        // CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME resource text, so typing replaces it.
        stgGroupText.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                if(!"".equals(stgGroupText.getText())){//clear leading space and trailing 
                    stgGroup = stgGroupText.getText().trim();
                }
                validateFields();
            }

            @Override
            public void focusGained(FocusEvent e) {
                if (stgGroupText.getText().equalsIgnoreCase(
                        DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
                    stgGroupText.selectAll();
                }
            }
        });
        label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CREATETS_DLG_STORAGEGROUP_INDEX"));
        // Index storage group input; it follows the same listener pattern under key STGINDNAME.
        stgIndGroupText = new Text(group1, SWT.BORDER);
        data = new GridData();
        data.widthHint = 200;
        data.horizontalIndent = 50;
        stgIndGroupText.setLayoutData(data);
        addListeners(stgIndGroupText);
        ControlDecoration dec2 = createControlDecoration(stgIndGroupText,
                SWT.TOP | SWT.LEFT, content);
        this.controlDecorations.put("STGINDNAME", dec2);
        stgIndGroupText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                if(!"".equals(stgIndGroupText.getText())){//clear leading space and trailing 
                    stgIndGroup = stgIndGroupText.getText().trim();
                }
                validateFields();
                validateControl(stgIndGroupText, "STGINDNAME");
            }
        });
        stgIndGroupText.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                if(!"".equals(stgIndGroupText.getText())){//clear leading space and trailing 
                    stgIndGroup = stgIndGroupText.getText().trim();
                }
                validateFields();
            }

            @Override
            public void focusGained(FocusEvent e) {
                if (stgIndGroupText
                        .getText()
                        .equalsIgnoreCase(
                                DBCResource
                                        .getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
                    stgIndGroupText.selectAll();
                }
            }
        });
        label = new Label(group1, SWT.NONE);
        label.setText(DBCConstants.CREATE_TABLE_PAGE_21);
        // 4K buffer pool input under key BP4K, with a tooltip from DBCConstants.
        bp4kText = new Text(group1, SWT.BORDER);
        bp4kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_4KTEXT_TOOLTIP);
        data = new GridData();
        data.widthHint = 200;
        data.horizontalIndent = 50;
        bp4kText.setLayoutData(data);
        addListeners(bp4kText);
        ControlDecoration dec3 = createControlDecoration(bp4kText,
                SWT.TOP | SWT.LEFT, content);
        this.controlDecorations.put("BP4K", dec3);
        bp4kText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                if(!"".equals(bp4kText.getText())){//clear leading space and trailing 
                    bp4k = bp4kText.getText().trim();
                }
                validateFields();
                validateControl(bp4kText, "BP4K");
            }
        });
        bp4kText.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                if(!"".equals(bp4kText.getText())){//clear leading and trailing space
                    bp4k = bp4kText.getText().trim();
                }
                validateFields();
            }

            @Override
            public void focusGained(FocusEvent e) {
                if (bp4kText.getText().equalsIgnoreCase(
                        DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
                    bp4kText.selectAll();
                }
            }
        });
        label = new Label(group1, SWT.NONE);
        label.setText(DBCResource.getText("CREATE_TABLE_PAGE_BP4K_INDEX"));
        // 4K index buffer pool input; its key is BP4KInd, with that exact case, both here and in
        // its modify listener.
        bp4IndText = new Text(group1, SWT.BORDER);
        data = new GridData();
        data.widthHint = 200;
        data.horizontalIndent = 50;
        bp4IndText.setLayoutData(data);
        addListeners(bp4IndText);
        ControlDecoration dec4 = createControlDecoration(bp4IndText,
                SWT.TOP | SWT.LEFT, content);
        this.controlDecorations.put("BP4KInd", dec4);
        bp4IndText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                if(!"".equals(bp4IndText.getText())){//clear leading space and trailing
                    bp4Ind = bp4IndText.getText().trim();
                }
                validateFields();
                validateControl(bp4IndText, "BP4KInd");
            }
        });
        bp4IndText.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                if(!"".equals(bp4IndText.getText())){//clear leading space and trailing
                    bp4Ind = bp4IndText.getText().trim();
                }
                validateFields();
            }

            @Override
            public void focusGained(FocusEvent e) {
                if (bp4IndText.getText().equalsIgnoreCase(
                        DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
                    bp4IndText.selectAll();
                }
            }
        });
        label = new Label(group1, SWT.LEFT);
        label.setText(DBCConstants.CREATE_TABLE_PAGE_BP8K);
        // 8K buffer pool input under key BP8K, with the same store, validate and select-all
        // behaviour.
        bp8kText = new Text(group1, SWT.BORDER);
        bp8kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_BP8K_TOOLTIP);
        data = new GridData();
        data.widthHint = 200;
        data.horizontalIndent = 50;
        bp8kText.setLayoutData(data);
        addListeners(bp8kText);
        ControlDecoration dec5 = createControlDecoration(bp8kText,
                SWT.TOP | SWT.LEFT, content);
        this.controlDecorations.put("BP8K", dec5);
        bp8kText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                if(!"".equals(bp8kText.getText())){//clear leading space and trailing
                    bp8k = bp8kText.getText().trim();
                }
                validateFields();
                validateControl(bp8kText, "BP8K");
            }
        });
        bp8kText.addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                if(!"".equals(bp8kText.getText())){//clear leading space and trailing
                    bp8k = bp8kText.getText().trim();
                }
                validateFields();
            }

            @Override
            public void focusGained(FocusEvent e) {
                if (bp8kText.getText().equalsIgnoreCase(
                        DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
                    bp8kText.selectAll();
                }
            }
        });
        label = new Label(group1, SWT.LEFT);
        label.setText(DBCConstants.CREATE_TABLE_PAGE_BP16K);
        // 16K buffer pool input under key BP16K.
        bp16kText = new Text(group1, SWT.BORDER);
        bp16kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_BP16K_TOOLTIP);
        data = new GridData();
        data.widthHint = 200;
        data.horizontalIndent = 50;
        bp16kText.setLayoutData(data);
        addListeners(bp16kText);
        ControlDecoration dec6 = createControlDecoration(bp16kText,
                SWT.TOP | SWT.LEFT, content);
        this.controlDecorations.put("BP16K", dec6);
        bp16kText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                if(!"".equals(bp16kText.getText())){//clear leading space and trailing
                    bp16k = bp16kText.getText().trim();
                }
                validateFields();
                validateControl(bp16kText, "BP16K");
            }
        });
        bp16kText.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {
                if(!"".equals(bp16kText.getText())){//clear leading space and trailing
                    bp16k = bp16kText.getText().trim();
                }
                validateFields();
            }

            @Override
            public void focusGained(FocusEvent e) {
                if (bp16kText.getText().equalsIgnoreCase(
                        DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
                    bp16kText.selectAll();
                }
            }
        });
        label = new Label(group1, SWT.LEFT);
        label.setText(DBCConstants.CREATE_TABLE_PAGE_BP32K);
        // 32K buffer pool input under key BP32K, the last of the seven checked by validateFields.
        bp32kText = new Text(group1, SWT.BORDER);
        bp32kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_BP32K_TOOLTIP);
        data = new GridData();
        data.widthHint = 200;
        data.horizontalIndent = 50;
        bp32kText.setLayoutData(data);
        addListeners(bp32kText);
        ControlDecoration dec7 = createControlDecoration(bp32kText,
                SWT.TOP | SWT.LEFT, content);
        this.controlDecorations.put("BP32K", dec7);
        bp32kText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                if(!"".equals(bp32kText.getText())){//clear leading space and trailing
                    bp32k = bp32kText.getText().trim();
                }
                validateFields();
                validateControl(bp32kText, "BP32K");
            }
        });
        bp32kText.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {
                if(!"".equals(bp32kText.getText())){//clear leading space and trailing
                    bp32k = bp32kText.getText().trim();
                }
                validateFields();
            }

            @Override
            public void focusGained(FocusEvent e) {
                if (bp32kText.getText().equalsIgnoreCase(
                        DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
                    bp32kText.selectAll();
                }
            }
        });
        DBCUIUtil.createSpacer(content);
        // The warning row spans both columns of group1, so it sits under the inputs.
        // validateFields shows it through refreshWarningText while the page is incomplete.
        Composite warningComp = new Composite(group1, SWT.NONE);
        GridData gd1 = new GridData();
        gd1.horizontalSpan = 2;
        warningComp.setLayoutData(gd1);
        GridLayout gl = new GridLayout();
        gl.numColumns = 2;
        warningComp.setLayout(gl);
        warningImage = new Label(warningComp, SWT.LEFT);
        warningLabel = new Label(warningComp, SWT.LEFT);
        warningImage.setImage(ImageEntry.createImage("partial.gif"));
        warningLabel
                .setText(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_WARNING"));
        // The counter belongs to this listener and never resets. From the fourth double-click on
        // the warning label, every further double-click fills the empty inputs with defaults.
        warningLabel.addMouseListener(new MouseListener() {
            int dCCount = 0;

            @Override
            public void mouseDoubleClick(MouseEvent e) {
                dCCount++;
                // after repeated double-clicks, fill empty editable fields with default values
                if (dCCount >= 4) {
                    Text textObj = null;
                    String defaultValue = null;
                    // Indexes 0 to 6 each pick one input and its default; for example, i = 4 picks
                    // bp8kText with "BP8K0". Each setText fires that box's modify listener, which
                    // stores the value and revalidates.
                    for(int i=0; i <= 6; i++){
                        switch(i){
                        case 0:
                            textObj = stgGroupText;
                            defaultValue = "SYSDEFLT";
                            break;
                        case 1:
                            textObj = stgIndGroupText;
                            defaultValue = "SYSDEFLT";
                            break;
                        case 2:
                            textObj = bp4kText;
                            defaultValue = "BP0";
                            break;
                        case 3:
                            textObj = bp4IndText;
                            defaultValue = "BP0";
                            break;
                        case 4:
                            textObj = bp8kText;
                            defaultValue = "BP8K0";
                            break;
                        case 5:
                            textObj = bp16kText;
                            defaultValue = "BP16K0";
                            break;
                        case 6:
                            textObj = bp32kText;
                            defaultValue = "BP32K";
                            break;
                        default: break;
                        }
                        // Skips inputs that updateInputs disabled and inputs that already hold
                        // text, so loaded or typed values are never overwritten.
                        if(textObj != null && textObj.isEnabled() && textObj.getEditable()){
                            if(textObj.getText()==null || textObj.getText().length() ==0){
                                textObj.setText(defaultValue);
                            }
                        }
                    }
                }
            }

            @Override
            public void mouseDown(MouseEvent e) {
            }

            @Override
            public void mouseUp(MouseEvent e) {
            }
        });
        // Applied after all widgets exist so the dialog font reaches every child of top.
        Dialog.applyDialogFont(top);
        DBCUIUtil.createSpacer(content);
        DBCUIUtil.createSpacer(content);
        createProgress(content);
        // Runs after all decorations are registered, since the setText calls inside can fire the
        // modify listeners that look them up.
        initData();
        // Assumes the container is a WizardDialog. Whenever this page becomes the selected page,
        // setDefaultButton runs again.
        WizardDialog dialog = (WizardDialog) getContainer();
        final ConfigQTTablePage instance = this;
        dialog.addPageChangedListener(new IPageChangedListener() {
            @Override
            public void pageChanged(PageChangedEvent event) {
                if (event.getSelectedPage() == instance) {
                    setDefaultButton();
                }
            }
        });
        if (DBCUIUtil.isTraceEnabled()) {
            DBCUIUtil.simpleExit(CLASS_NAME, "createContentPart");
        }
    }

    /**
     * Shows the decoration's warning image and text when the box is empty, and hides it otherwise.
     * The text is not trimmed, so "   " counts as filled. decName must be a key in
     * controlDecorations, or the lookup returns null and the next call throws. group1 is re-laid
     * out and redrawn so the decoration change appears at once.
     */
    private void validateControl(Text text, String decName) {
        String name = text.getText();
        if (name.length() == 0) {
            ControlDecoration dec = this.controlDecorations.get(decName);
            dec.setImage(ImageEntry.createImage("disconnected.gif"));
            dec.setDescriptionText(DBCResource
                    .getText("CONFIG_WIZARD_EXP_PAGE_WARNING"));
            dec.show();
        } else {
            ControlDecoration dec = this.controlDecorations.get(decName);
            dec.setImage(null);
            dec.setDescriptionText("");
            dec.hide();
        }
        this.group1.layout();
        this.group1.redraw();
    }

    /**
     * Blanks each box before its field. The modify listener skips empty text, so the field must be
     * reset to "" explicitly afterwards.
     */
    private void initData() {
        stgGroupText.setText("");
        stgGroup = "";
        stgIndGroupText.setText("");
        stgIndGroup = "";
        bp4kText.setText("");
        bp4k = "";
        bp4IndText.setText("");
        bp4Ind = "";
        bp8kText.setText("");
        bp8k = "";
        bp16kText.setText("");
        bp16k = "";
        bp32kText.setText("");
        bp32k = "";
    }

    /**
     * Runs the check only when the subsystem reports package "BASIC" as bound. It calls
     * SubsystemUtil.checkLicensedTableStatus with the subsystem, true and two new empty lists. A
     * DSOEException or any other Exception is logged and swallowed, with a trace message when
     * logging or tracing is on, so the page still opens.
     */
    void refreshButtonStatus() {
        StatusType type = StatusType.UNKNOWN;
        if (getSubsystem().isPkgBound("BASIC")) {
            try {
                SubsystemUtil.checkLicensedTableStatus(getSubsystem(),
                        true, new ArrayList(), new ArrayList());
            } catch (DSOEException e) {
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {

                    DBCUIUtil
                            .infoLogTrace(CLASS_NAME, "refreshButtonStatus",
                                    "Failed to check QT tables status");
                }
                DBCUIPlugin.writeLog(e);
            } catch (Exception e) {
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    DBCUIUtil
                            .infoLogTrace(CLASS_NAME, "refreshButtonStatus",
                                    "Failed to check QT tables status");
                DBCUIPlugin.writeLog(e);
            }
        }
    }

    /**
     * Reloads the SQLID into the box and the sqlid field, resets the database name box and focuses
     * the SQLID box. refreshButtonText and validation run before super.refresh.
     */
    @Override
    protected void refresh() {
        sqlidText.setText(this.getSubsystem().getSQLID());
        dbNameText.setText(dbname);
        sqlid = this.getSubsystem().getSQLID();
        sqlidText.setFocus();
        refreshButtonText();
        super.refresh();
    }

    /**
     * Reads the database attributes for "AOCQTDB" and the configuration parameters (type 2, empty
     * name) over the subsystem's connection. A configuration parameter wins over the database
     * attribute for the storage group, 4K pool and 4K index pool. Example: no STORGROUP parameter
     * and attribute STGROUP "SG1" give stgGroup "SG1". The index storage group and the 8K, 16K and
     * 32K pools come only from the parameters.
     */
    protected void updateInputs() {
        try {
            HashMap<String, String> dbAttr = null;
            dbAttr = TableManager.getDBAttr(this.getSubsystem()
                    .getConnection(), "AOCQTDB");
            Properties ret = TableManager.getConfigDBParas(this.getSubsystem()
                    .getConnection(), 2, "");
            if (dbAttr != null && !dbAttr.isEmpty()) {
                dbExists = true;
                if (ret.get("STORGROUP") == null) {
                    stgGroup = (String) dbAttr.get("STGROUP");
                } else {
                    stgGroup = (String) ret.get("STORGROUP");
                }
                stgIndGroup = (String) ret.get("STORGROUP_IDX");
                if (ret.get("BP4K") == null) {
                    bp4k = (String) dbAttr.get("BPOOL");
                } else {
                    bp4k = (String) ret.get("BP4K");
                }
                if (ret.get("BP4K_IDX") == null) {
                    bp4Ind = (String) dbAttr.get("INDEXBP");
                } else {
                    bp4Ind = (String) ret.get("BP4K_IDX");
                }
                bp8k = (String) ret.get("BP8K");
                bp16k = (String) ret.get("BP16K");
                bp32k = (String) ret.get("BP32K");
            } else {
                dbExists = false;
                stgGroup = "";
                stgIndGroup = "";
                bp4k = "";
                bp4Ind = "";
            }
        } catch (OSCSQLException e) {
            DBCFGMessageDialog.showErrorDialog(
                    e,
                    DBCResource.getText("CONFIG_WIZARD_QT_PAGE_TITLE"));
        } catch (ConnectionFailException e) {
            DBCFGMessageDialog.showErrorDialog(
                    e,
                    DBCResource.getText("CONFIG_WIZARD_QT_PAGE_TITLE"));
        } catch (StaticSQLExecutorException e) {
            DBCFGMessageDialog.showErrorDialog(
                    e,
                    DBCResource.getText("CONFIG_WIZARD_QT_PAGE_TITLE"));
        }
        // Null or empty becomes "" with a cleared box; otherwise the value is shown. Each setText
        // can fire the box's modify listener, which re-stores the trimmed value and sets the
        // decoration.
        if (stgGroup == null || stgGroup.equalsIgnoreCase("")) {
            stgGroup = "";
            stgGroupText.setText("");
        }else{
            stgGroupText.setText(stgGroup);
        }
        if (stgIndGroup == null || stgIndGroup.equalsIgnoreCase("")) {
            stgIndGroup = "";
            stgIndGroupText.setText("");
        }else{
            stgIndGroupText.setText(stgIndGroup);
        }
        if (bp4k == null || bp4k.equalsIgnoreCase("")) {
            bp4k = "";
            bp4kText.setText("");
        }else{
            bp4kText.setText(bp4k);
        }
        if (bp4Ind == null || bp4Ind.equalsIgnoreCase("")) {
            bp4Ind = "";
            bp4IndText.setText("");
        }else{
            bp4IndText.setText(bp4Ind);
        }
        if (bp8k == null || bp8k.equalsIgnoreCase("")) {
            bp8k = "";
            bp8kText.setText("");
        }else{
            bp8kText.setText(bp8k);
        }
        if (bp16k == null || bp16k.equalsIgnoreCase("")) {
            bp16k = "";
            bp16kText.setText("");
        }else{
            bp16kText.setText(bp16k);
        }
        if (bp32k == null || bp32k.equalsIgnoreCase("")) {
            bp32k = "";
            bp32kText.setText("");
        }else{
            bp32kText.setText(bp32k);
        }
        // When the database exists, the storage group and both 4K pools are locked. The other four
        // inputs stay editable unless the table status is YES, which locks all seven. Without the
        // database, all seven are editable.
        if (dbExists) {
            stgGroupText.setEnabled(false);
            bp4kText.setEnabled(false);
            bp4IndText.setEnabled(false);
            if(this.getSubsystem().getTableStatus() == StatusType.YES) {
                stgIndGroupText.setEnabled(false);
                bp8kText.setEnabled(false);
                bp16kText.setEnabled(false);
                bp32kText.setEnabled(false);
            }else{
                stgIndGroupText.setEnabled(true);
                bp8kText.setEnabled(true);
                bp16kText.setEnabled(true);
                bp32kText.setEnabled(true);
            }
        } else {
            stgGroupText.setEnabled(true);
            stgIndGroupText.setEnabled(true);
            bp4kText.setEnabled(true);
            bp4IndText.setEnabled(true);
            bp8kText.setEnabled(true);
            bp16kText.setEnabled(true);
            bp32kText.setEnabled(true);
        }
        
    }

    /**
     * Shows or hides both warning widgets and reapplies the image and text when they are shown.
     * The Boolean is unboxed, so a null argument throws.
     */
    protected void refreshWarningText(Boolean visible) {
        warningImage.setVisible(visible);
        warningLabel.setVisible(visible);
        if (visible == true) {
            warningImage.setImage(ImageEntry.createImage("partial.gif"));
            warningLabel
                    .setText(DBCResource
                            .getText("CONFIG_WIZARD_EXP_PAGE_WARNING"));
        }
    }

    /**
     * Acts only when this page is the starting page or the current page, so listener calls made
     * while another page is showing leave the completion state unchanged. Raw text lengths are
     * checked, so whitespace counts as filled.
     */
    private void validateFields() {
        if (((this == getWizard().getStartingPage()) || (this == getWizard()
                .getContainer().getCurrentPage()))) {
            if (stgGroupText.getText().length() > 0
                    && stgIndGroupText.getText().length() > 0
                    && bp4kText.getText().length() > 0
                    && bp4IndText.getText().length() > 0
                    && bp8kText.getText().length() > 0
                    && bp16kText.getText().length() > 0
                    && bp32kText.getText().length() > 0) {
                setPageComplete(true);
                refreshWarningText(false);

            } else if(this.getSubsystem().getTableStatus() == StatusType.YES){
            	setPageComplete(true);
            	refreshWarningText(false);
            } else {
                setPageComplete(false);
                refreshWarningText(true);
            }
        }
    }

    /**
     * Only on the first showing does it clear the inherited first flag and load the inputs from
     * the database, before the base class makes the page visible.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible && first) {
            first = false;
            updateInputs();
        }
        super.setVisible(visible);
    }

    /**
     * refreshButtonStatus runs only while the inherited first flag is still set, that is, before
     * setVisible has shown the page once. Validation always runs.
     */
    private void refreshButtonText() {
        if (first) {
            refreshButtonStatus();
        }
        validateFields();
    }

    public Boolean getDropTables() {
        return dropTables;
    }

    public String getDbname() {
        return dbname;
    }

    /**
     * Like the other getters, returns the last stored value: "" after initData or after a null
     * load, or trimmed user text.
     */
    public String getBp4k() {
        return bp4k;
    }

    public String getBp4Ind() {
        return bp4Ind;
    }

    public String getBp8k() {
        return bp8k;
    }

    public String getBp16k() {
        return bp16k;
    }

    public String getBp32k() {
        return bp32k;
    }

    public String getStgGroup() {
        return stgGroup;
    }

    public String getStgIndGroup() {
        return stgIndGroup;
    }

    /**
     * Mouse-down and double-click select the whole text when it equals the same resource text as
     * the focus-gained handlers. This covers clicks in a box that already has focus, where
     * focus-gained does not fire.
     */
    private void addListeners(final Text text) {
        text.addMouseListener(new MouseListener() {

            @Override
            public void mouseDoubleClick(MouseEvent e) {
                if (text.getText().equalsIgnoreCase(
                        DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
                    text.selectAll();
                }
            }

            @Override
            public void mouseDown(MouseEvent e) {
                if (text.getText().equalsIgnoreCase(
                        DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_STG_EXISTING_NAME"))) {
                    text.selectAll();
                }
            }

            @Override
            public void mouseUp(MouseEvent e) {
            }
        });
    }
}
