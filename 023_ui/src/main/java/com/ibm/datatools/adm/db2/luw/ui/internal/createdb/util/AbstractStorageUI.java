package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.util;

import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Abstract: subclasses supply the two heading texts and the four hooks that take widget state,
 * while this class registers itself as the selection and modify listener of its own controls, so
 * all event handling runs through widgetSelected and modifyText below.
 */
public abstract class AbstractStorageUI extends Composite implements SelectionListener, ModifyListener {

    /**
     * Width hint in pixels shared by both path tables, which sit at the same spot, so the Add,
     * Change and Remove buttons attached to hpStorageList's right edge also line up beside the
     * system-managed table.
     */
    private static final int TableWidth = 250;
    private Composite parent;

    /**
     * Radio for the system-managed mode; while it is selected, Add, Change and Remove act on
     * lpStorageList and Add opens a directory chooser instead of the container editor.
     */
    protected Button lowMaintenanceButton;
    /**
     * Radio for the database-managed mode; while it is selected, Add and Change open the inline
     * container editor (highPerformanceGroup) and Remove acts on hpStorageList.
     */
    protected Button highPerformanceButton;

    private Button addButton;
    private Button changeButton;
    private Button removeButton;

    /**
     * Container table: column 0 holds the name, column 1 the translated File or Raw Device label,
     * column 2 the size as decimal text; containerSizeInKB holds one cached value per row in the
     * same order.
     */
    private Table hpStorageList;
    /**
     * Single-column path table; it occupies the same place as hpStorageList, and the mode methods
     * toggle which of the two is visible.
     */
    private Table lpStorageList;

    /**
     * Inline editor for one container (type radios, size with unit, name with Browse, Done and
     * Cancel); hidden until Add or Change in database-managed mode, and hidden again by Done,
     * Cancel, or choosing the auto-storage or system-managed radio.
     */
    private Group highPerformanceGroup;
    protected Button highPerformanceFileOptionButton;
    private Button highPerformanceRawDeviceButton;
    /**
     * Size entry of the container editor, starting at 20.0; checked by isNumeric and rewritten by
     * modifyText whenever hpStorageUnitCombo changes unit.
     */
    public Text hpSizeText;
    /**
     * Unit of hpSizeText; modifyText copies its selection index to
     * hpTotalAllocatedStorageUnitCombo and back, so the editor and the table use the same unit
     * index.
     */
    public Combo hpStorageUnitCombo;

    /**
     * Returns the copyright notice.
     * 
     * @return copyright notice for this class
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005," + " 2010. All Rights Reserved. US Government "
                + "Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }

    // Auto grow increase size units
    private static String UNITS_KB = "K";
    private static String UNITS_MB = "M";
    private static String UNITS_GB = "G";
    /**
     * Of the two label arrays below, only increaseSizeUnits includes the percent label, so the
     * initial and maximum size combos never show it.
     */
    private static String UNITS_PERCENT = "PERCENT";

    /**
     * Items of increaseSizeUnitCombo; percent comes first, so select(2) in createAutogrowGroup
     * picks the MB label.
     */
    private static String[] increaseSizeUnits = { 
    	IAManager.AbstractStorageUI_StorageUnit_Percent, 
    	IAManager.AbstractStorageUI_StorageUnit_KB,
        IAManager.AbstractStorageUI_StorageUnit_MB,
        IAManager.AbstractStorageUI_StorageUnit_GB
    };
    
    /**
     * Items of the initial and maximum size combos; without the percent entry, their select(1)
     * also lands on the MB label.
     */
    private static String[] performanceStorageUnitText = {
    	IAManager.AbstractStorageUI_StorageUnit_KB,
    	IAManager.AbstractStorageUI_StorageUnit_MB,
        IAManager.AbstractStorageUI_StorageUnit_GB
    };

    // Maps the translated unit labels to their unit keys
    protected HashMap<String, String> storageUnitsHash = new HashMap<String, String>();

    /**
     * Shared model set by the constructor; it supplies the page size used in unit conversions, the
     * storage unit labels, the getCp() value handed to the file and directory dialogs, and the
     * isNumericOrSpace check used by six field validators.
     */
    private CreateTAInput input;
    private Label hpSizeLabel;
    private Label hpTotalAllocatedLabel;
    private Combo hpTotalAllocatedStorageUnitCombo;
    private Text hpTotalAllocatedSizeText;
    /**
     * Marker beside hpSizeText; shown by sethpSizeErrorFlag and by either convertStorageUnits
     * overload when a conversion throws.
     */
    private ControlDecoration hpSizeListDec;
    private Label hpNameLabel;
    private Text hpNameText;
    private Button browseFileButton;
    private Button doneButton;
    private Button cancelButton;
    protected Button autoStorageButton;

    // Performance related fields
    private Group PerformanceGroup;
    private Label extentSizeLabel;
    /**
     * The four performance texts are protected so subclasses can read them in setInput; a value
     * rejected by input.isNumericOrSpace shows the text's own marker.
     */
    protected Text extentSizeText;
    private Label extentSizeUnitLabel;
    private Label prefetchSizeLabel;
    protected Text prefetchSizeText;
    private Label prefetchSizeUnitLabel;
    private Label overheadLabel;
    protected Text overheadText;
    private Label overheadUnitLabel;
    private Label transferLabel;
    protected Text transferText;
    private Label transferUnitLabel;

    // Autogrow related fields
    private Group autogrowGroup;
    /**
     * Enable and disable radios for auto-resize; setAutoGrowSizeParameters reads the disable radio
     * to decide whether the increase, maximum and initial size rows can be edited.
     */
    protected Button autoResizeEnableButton;
    private Button autoResizeDisableButton;

    /**
     * Auto-resize size rows, each a protected text plus a unit combo whose label a subclass can
     * turn into K, M, G or PERCENT through storageUnitsHash.
     */
    protected Text initialSizeText;
    private Label initialSizeLabel;
    protected Combo intialSizeUnitCombo;
    private Label increaseSizeLabel;
    protected Text increaseSizeText;
    protected Combo increaseSizeUnitCombo;
    private Label maxSizeLabel;
    protected Text maxSizeText;
    protected Combo maxSizeUnitCombo;

    /**
     * Marker attached to the storage-paths label, not to a table; validateInput shows it when
     * database-managed mode is selected and the container table is empty.
     */
    private ControlDecoration hpStorageListDec;

    private Color red;
    private Color normal;

    /**
     * Tells the Done handler whether to append a new container (set by Add) or overwrite the
     * selected row (cleared by Change in database-managed mode).
     */
    private boolean addItem;

    /**
     * One marker per performance and auto-resize text; each is created hidden and toggled by the
     * matching set...ErrorFlag method.
     */
    private ControlDecoration extentSizeDec;
    private ControlDecoration prefetchSizeDec;
    private ControlDecoration overheadDec;
    private ControlDecoration transferDec;
    private ControlDecoration initialSizeDec;
    private ControlDecoration increaseSizeDec;
    private ControlDecoration maxSizeDec;

    /**
     * KB size of each container row, by row index; each rebuild loop (updateHpStorageList,
     * addItemToHPStorageList, changeHPStorageListItem) clears it and refills it in row order, and
     * the three-argument convertStorageUnits reads it.
     */
    private ArrayList<Double> containerSizeInKB = new ArrayList<Double>();

    /**
     * Stores the parent and the input but builds no widgets; fillbody() must follow, since init,
     * validateInput and both event handlers use the widget fields it creates.
     */
    public AbstractStorageUI(Composite parent, int style, CreateTAInput createTAInput) {
        super(parent, style);
        this.parent = parent;
        setInput(createTAInput);
    }

    /**
     * Lays out, top to bottom: two description labels, the three mode radios, the performance
     * group, the auto-resize group, the paths label, the two overlapping path tables with Add,
     * Change and Remove to their right, the container editor, and the total-allocated row; then
     * applies the input-driven mode and runs validation before returning this composite.
     */
    public Control fillbody() {
        int spacing = 5;
        setLayout(new FormLayout());

        // The toolkit owns resources of the widgets it creates; the dispose listener releases it
        // together with the form rather than leaving it alive after the form is gone.
        final FormToolkit toolkit = new FormToolkit(getDisplay());
        Form l_Form = toolkit.createForm(this);
        l_Form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        l_Form.getBody().setLayout(new FormLayout());

        Composite body = l_Form.getBody();
        toolkit.decorateFormHeading(l_Form);
        
        // Fills storageUnitsHash before any combo exists, as the map depends only on the
        // translated labels.
        createStorageUnits();

        // Storage Type Options
        Label storageTypeDescriptionLabel = toolkit.createLabel(body, getStorageTypeLabel(), SWT.WRAP);
        // A fixed width lets the SWT.WRAP label break into lines instead of stretching to one long
        // line.
        FormData storageTypeDescriptionData = new FormData();
        storageTypeDescriptionData.width = 400;
        storageTypeDescriptionLabel.setLayoutData(storageTypeDescriptionData);

        // Storage Type Options
        Label spaceManagementLabel = toolkit.createLabel(body, getTablespaceManagementLabel(), SWT.WRAP);
        FormData spaceManagementData = new FormData();
        spaceManagementData.top = new FormAttachment(storageTypeDescriptionLabel, 2 * spacing, SWT.BOTTOM);
        spaceManagementLabel.setLayoutData(spaceManagementData);

        // Automagic space management
        autoStorageButton = toolkit.createButton(body, IAManager.AbstractStorageUI_AutoStorage_Button, SWT.RADIO);
        // Auto-storage starts selected here, but init() later resets all three radios from
        // input.getAutoStorage().
        FormData autoStorageFormData = new FormData();
        autoStorageFormData.top = new FormAttachment(spaceManagementLabel, 2 * spacing, SWT.BOTTOM);
        autoStorageFormData.left = new FormAttachment(0, 0);
        autoStorageFormData.right = new FormAttachment(30, 0);
        autoStorageButton.setLayoutData(autoStorageFormData);
        autoStorageButton.setSelection(true);
        autoStorageButton.addSelectionListener(this);

        // System managed space option
        lowMaintenanceButton = toolkit.createButton(body, IAManager.AbstractStorageUI_SystemManagedSpace_Button, SWT.RADIO);
        FormData lowMaintenanceFormData = new FormData();
        lowMaintenanceFormData.top = new FormAttachment(autoStorageButton, spacing, SWT.BOTTOM);
        lowMaintenanceFormData.left = new FormAttachment(0, 0);
        lowMaintenanceFormData.right = new FormAttachment(30, 0);
        lowMaintenanceButton.setLayoutData(lowMaintenanceFormData);
        lowMaintenanceButton.addSelectionListener(this);

        // Performance Management
        highPerformanceButton = toolkit.createButton(body, IAManager.AbstractStorageUI_DatabaseManagedSpace_Button, SWT.RADIO);

        FormData highPerformanceFormData = new FormData();
        highPerformanceFormData.top = new FormAttachment(lowMaintenanceButton, spacing, SWT.BOTTOM);
        highPerformanceFormData.left = new FormAttachment(0, 0);
        highPerformanceFormData.right = new FormAttachment(30, 0);
        highPerformanceButton.setLayoutData(highPerformanceFormData);
        highPerformanceButton.addSelectionListener(this);

        // Both groups must exist before the paths label, whose top edge attaches to autogrowGroup;
        // the performance group in turn attaches below highPerformanceButton.
        createPerformanceGroup(body, toolkit);
        createAutogrowGroup(body, toolkit);

        // Path Label
        Label storagePathsLabel = toolkit.createLabel(body, IAManager.AbstractStorageUI_StoragePaths_Label);
        // Both path tables attach below this label and to the left edge of spaceManagementLabel,
        // so they overlap exactly and visibility decides which one the user sees.
        FormData storagePathsData = new FormData();
        storagePathsData.top = new FormAttachment(autogrowGroup, spacing, SWT.BOTTOM);
        storagePathsData.left = new FormAttachment(2, 0);
        storagePathsLabel.setLayoutData(storagePathsData);

        // High performance storage list
        hpStorageList = new Table(body, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER | SWT.VIRTUAL);
        hpStorageList.setLinesVisible(false);
        hpStorageList.setHeaderVisible(true);

        FormData hpStorageListData = new FormData();
        hpStorageListData.top = new FormAttachment(storagePathsLabel, spacing, SWT.BOTTOM);
        hpStorageListData.left = new FormAttachment(spaceManagementLabel, 0, SWT.LEFT);
        hpStorageListData.width = TableWidth;
        hpStorageListData.height = 150;
        hpStorageList.setLayoutData(hpStorageListData);

        TableColumn hpContainerTC = new TableColumn(hpStorageList, SWT.CENTER);
        hpContainerTC.setText(IAManager.AbstractStorageUI_ContainerName_Label);
        hpContainerTC.setWidth(150);
        hpContainerTC.setResizable(true);

        TableColumn hpContainerTypeTC = new TableColumn(hpStorageList, SWT.CENTER);
        hpContainerTypeTC.setText(IAManager.AbstractStorageUI_ContainerType_Text);
        hpContainerTypeTC.setWidth(50);
        hpContainerTypeTC.setResizable(true);

        TableColumn hpContainerSizeTC = new TableColumn(hpStorageList, SWT.CENTER);
        hpContainerSizeTC.setText(IAManager.AbstractStorageUI_ContainerTypeSize);
        hpContainerSizeTC.setWidth(50);
        hpContainerSizeTC.setResizable(true);

        // The marker hangs on the label rather than a table, so it stays visible whichever table
        // is shown; validateInput at the end of fillbody sets its first state.
        hpStorageListDec = new ControlDecoration(storagePathsLabel, SWT.LEFT);
        Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
        hpStorageListDec.setImage(image);
        hpStorageListDec.setMarginWidth(1);
        hpStorageListDec.setDescriptionText(IAManager.DB_CREATE_STORAGE_STORAGE_PATH_ERROR);

        // Low maintenance storage list
        lpStorageList = new Table(body, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER | SWT.VIRTUAL);
        // Rows are single strings; the list is read back with getText() when it is pushed to
        // setLPStoragePath.
        lpStorageList.setLinesVisible(false);
        lpStorageList.setHeaderVisible(true);

        FormData lpStorageListData = new FormData();
        lpStorageListData.top = new FormAttachment(storagePathsLabel, spacing, SWT.BOTTOM);
        lpStorageListData.left = new FormAttachment(spaceManagementLabel, 0, SWT.LEFT);
        lpStorageListData.width = TableWidth;
        lpStorageListData.height = 150;
        lpStorageList.setLayoutData(lpStorageListData);

        TableColumn lpContainerTC = new TableColumn(lpStorageList, SWT.CENTER);
        lpContainerTC.setText(IAManager.AbstractStorageUI_ContainerName_TableHeader);
        lpContainerTC.setWidth(150);
        lpContainerTC.setResizable(true);

        // Add, Change and Remove serve both tables; widgetSelected picks the target from the
        // selected mode radio, and in auto-storage mode none of the branches acts.
        addButton = toolkit.createButton(body, IAManager.DB_CREATE_STORAGE_ADD, SWT.PUSH);
        FormData addBData = new FormData();
        addBData.top = new FormAttachment(hpStorageList, 0, SWT.TOP);
        addBData.left = new FormAttachment(hpStorageList, spacing, SWT.RIGHT);
        addBData.width = 75;
        addButton.setLayoutData(addBData);
        addButton.setToolTipText(IAManager.AbstractStorageUI_AddContainer_Button);
        addButton.addSelectionListener(this);

        changeButton = toolkit.createButton(body, IAManager.DB_CREATE_STORAGE_CHANGE, SWT.PUSH);
        FormData changeBData = new FormData();
        changeBData.top = new FormAttachment(addButton, spacing, SWT.BOTTOM);
        changeBData.left = new FormAttachment(hpStorageList, spacing, SWT.RIGHT);
        changeBData.right = new FormAttachment(addButton, 0, SWT.RIGHT);
        changeButton.setLayoutData(changeBData);
        changeButton.setToolTipText(IAManager.AbstractStorageUI_ChangeContainer_Button);
        changeButton.addSelectionListener(this);

        removeButton = toolkit.createButton(body, IAManager.DB_CREATE_STORAGE_REMOVE, SWT.PUSH);
        FormData removeBData = new FormData();
        removeBData.top = new FormAttachment(changeButton, spacing, SWT.BOTTOM);
        removeBData.left = new FormAttachment(hpStorageList, spacing, SWT.RIGHT);
        removeBData.right = new FormAttachment(changeButton, 0, SWT.RIGHT);
        removeButton.setLayoutData(removeBData);
        removeButton.setToolTipText(IAManager.AbstractStorageUI_RemoveContainer_Button);
        removeButton.addSelectionListener(this);

        // Created after the buttons because the editor positions itself against changeButton; it
        // overlaps the buttons and table, which showhighPerformanceGroup handles by raising it.
        createHighPerformanceGroup(body, toolkit);

        // High Performance total size of containers
        hpTotalAllocatedLabel = toolkit.createLabel(body, IAManager.AbstractStorageUI_TotalAllocated_Label, SWT.WRAP);
        FormData hpTotalAllocatedData = new FormData();
        hpTotalAllocatedData.top = new FormAttachment(hpStorageList, spacing, SWT.BOTTOM);
        hpTotalAllocatedData.left = new FormAttachment(hpStorageList, 0, SWT.LEFT);
        hpTotalAllocatedLabel.setLayoutData(hpTotalAllocatedData);

        // Read-only total of column 2, rewritten by updateTotalAllocated; its modify event matches
        // no branch in modifyText and so only triggers the final setInput().
        hpTotalAllocatedSizeText = toolkit.createText(body, "0.0", SWT.BORDER | SWT.READ_ONLY);
        FormData hpTotalAllocatedSizeTData = new FormData();
        hpTotalAllocatedSizeTData.top = new FormAttachment(hpStorageList, spacing, SWT.BOTTOM);
        hpTotalAllocatedSizeTData.left = new FormAttachment(hpTotalAllocatedLabel, spacing, SWT.RIGHT);
        hpTotalAllocatedSizeTData.width = 25;
        hpTotalAllocatedSizeText.setLayoutData(hpTotalAllocatedSizeTData);
        hpTotalAllocatedSizeText.addModifyListener(this);

        // Uses the same labels and start index as hpStorageUnitCombo; changing it rewrites every
        // container row from the KB cache in modifyText.
        hpTotalAllocatedStorageUnitCombo = new Combo(body, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
        hpTotalAllocatedStorageUnitCombo.setItems(getInput().getStorageUnits());
        hpTotalAllocatedStorageUnitCombo.select(0);

        FormData hpTotalAllocatedStorageUnitCCData = new FormData();
        hpTotalAllocatedStorageUnitCCData.top = new FormAttachment(hpStorageList, spacing, SWT.BOTTOM);
        hpTotalAllocatedStorageUnitCCData.left = new FormAttachment(hpTotalAllocatedSizeText, spacing, SWT.RIGHT);
        hpTotalAllocatedStorageUnitCombo.setLayoutData(hpTotalAllocatedStorageUnitCCData);
        hpTotalAllocatedStorageUnitCombo.addModifyListener(this);

        toolkit.adapt(body);

        // init() has to run after every widget exists and before validateInput, so the markers
        // reflect the mode chosen from the input.
        init();

        normal = l_Form.getBody().getBackground();
        red = l_Form.getDisplay().getSystemColor(SWT.COLOR_RED);

        validateInput();

        return this;
    }
    
    /**
     * Keys are the translated labels, so a subclass can map a combo's current text to K, M, G or
     * PERCENT; a repeated fillbody just overwrites the same four entries.
     */
    private void createStorageUnits()
    {
    	storageUnitsHash.put(IAManager.AbstractStorageUI_StorageUnit_KB, UNITS_KB);
    	storageUnitsHash.put(IAManager.AbstractStorageUI_StorageUnit_MB, UNITS_MB);
    	storageUnitsHash.put(IAManager.AbstractStorageUI_StorageUnit_GB, UNITS_GB);
    	storageUnitsHash.put(IAManager.AbstractStorageUI_StorageUnit_Percent, UNITS_PERCENT);
    }

    protected abstract String getStorageTypeLabel();

    protected abstract String getTablespaceManagementLabel();

    /**
     * Only the paths marker depends on the mode; the seven field checks run on every call, so a
     * rejected value in a disabled field still shows its marker. Example: database-managed
     * selected with 0 rows shows the paths marker, and after one row is added the next call hides
     * it.
     */
    public void validateInput() {

        if (highPerformanceButton.getSelection()) {
            if (hpStorageList.getItemCount() < 1) {
                hpStorageListDec.show();
            } else {
                hpStorageListDec.hide();
            }
        } else {
            if (lowMaintenanceButton.getSelection() || autoStorageButton.getSelection()) {
                hpStorageListDec.hide();
            }
        }

        setExtentSizeErrorFlag();
        setPreFetchSizeErrorFlag();
        setOverheadErrorFlag();
        setTransferErrorFlag();
        setInitialSizeErrorFlag();
        setIncreaseSizeErrorFlag();
        setMaximumSizeErrorFlag();
    }

    /**
     * Run once from fillbody: applies the mode from input, hides the container editor along with
     * hpStorageList and the editor widgets, then pushes state through setInput().
     */
    public void init() {
        setTablespaceManagementOption();
        showhighPerformanceGroup(false);
        setInput();
    }

    /**
     * SWT setSelection fires no selection events, so each branch calls its defaults method
     * directly. With auto storage on, the auto-storage radio is forced selected, auto-resize
     * enabled, and both tables and the Add, Change and Remove buttons disabled; otherwise
     * system-managed is selected and the auto-storage radio is disabled.
     */
    public void setTablespaceManagementOption() {
        if (input.getAutoStorage()) {
            autoStorageButton.setEnabled(true);
            autoStorageButton.setSelection(true);
            lowMaintenanceButton.setSelection(false);
            highPerformanceButton.setSelection(false);
            autoResizeEnableButton.setSelection(true);
            autoResizeDisableButton.setSelection(false);
            setAutoStorageDefaults(true);
            enableAddChangeButons(false);
            showTotalAllocated(false);

            lpStorageList.setEnabled(false);
            hpStorageList.setEnabled(false);
            hpStorageListDec.hide();
        } else {
            lowMaintenanceButton.setSelection(true);
            autoStorageButton.setSelection(false);
            highPerformanceButton.setSelection(false);
            autoStorageButton.setEnabled(false);
            setLowMaintenanceDefaults(true);
        }
        setInput();
    }

    /**
     * Toggles the editor group, its key children and hpStorageList together, so Add or Change in
     * database-managed mode makes both the table and the editor appear.
     */
    private void showhighPerformanceGroup(boolean sel) {
        highPerformanceGroup.setVisible(sel);

        highPerformanceFileOptionButton.setVisible(sel);
        hpStorageUnitCombo.setVisible(sel);

        hpSizeText.setVisible(sel);
        hpSizeLabel.setVisible(sel);

        hpStorageList.setVisible(sel);

        highPerformanceRawDeviceButton.setVisible(sel);
        browseFileButton.setVisible(sel);

        // The group overlaps the buttons and the table; raising it above each sibling in turn
        // makes it paint on top of them.
        highPerformanceGroup.moveAbove(addButton);
        highPerformanceGroup.moveAbove(changeButton);
        highPerformanceGroup.moveAbove(removeButton);
        highPerformanceGroup.moveAbove(hpStorageList);
    }

    private void showTotalAllocated(boolean sel) {
        hpTotalAllocatedStorageUnitCombo.setVisible(sel);
        hpTotalAllocatedSizeText.setVisible(sel);
        hpTotalAllocatedLabel.setVisible(sel);
    }

    private void enableAddChangeButons(boolean sel) {
        addButton.setEnabled(sel);
        changeButton.setEnabled(sel);
        removeButton.setEnabled(sel);
    }

    /**
     * Editor rows: File and Raw Device radios, size text with unit combo, name text with Browse,
     * then Done and Cancel split around the middle of the group (right edge at 48%, left edge at
     * 52%).
     */
    private void createHighPerformanceGroup(Composite body, FormToolkit toolkit) {

        int spacing = 5;

        highPerformanceGroup = new Group(body, 69);
        highPerformanceGroup.setText(IAManager.AbstractStorageUI_ContainerType_Group_Header);
        FormData highPerformanceGroupFormData = new FormData();
        highPerformanceGroupFormData.top = new FormAttachment(changeButton, 0, SWT.TOP);
        highPerformanceGroupFormData.right = new FormAttachment(changeButton, spacing, SWT.RIGHT);
        highPerformanceGroupFormData.width = 300;
        FormLayout highPerformanceGroupLayout = new FormLayout();
        highPerformanceGroup.setLayout(highPerformanceGroupLayout);
        highPerformanceGroup.setLayoutData(highPerformanceGroupFormData);
        highPerformanceGroup.setBackground(red);

        highPerformanceFileOptionButton = toolkit.createButton(highPerformanceGroup, IAManager.AbstractStorageUI_ContainerOption_File, SWT.RADIO);
        FormData highPerformanceFileOptionData = new FormData();
        highPerformanceFileOptionData.top = new FormAttachment(highPerformanceGroup, spacing, SWT.BOTTOM);
        highPerformanceFileOptionData.left = new FormAttachment(0, 0);
        highPerformanceFileOptionButton.setLayoutData(highPerformanceFileOptionData);
        highPerformanceFileOptionButton.setSelection(true);
        highPerformanceFileOptionButton.addSelectionListener(this);

        highPerformanceRawDeviceButton = toolkit.createButton(highPerformanceGroup, IAManager.AbstractStorageUI_ContainerOption_RawDevice, SWT.RADIO);
        FormData highPerformanceRawDeviceFormData = new FormData();
        highPerformanceRawDeviceFormData.top = new FormAttachment(highPerformanceGroup, spacing, SWT.BOTTOM);
        highPerformanceRawDeviceFormData.left = new FormAttachment(highPerformanceFileOptionButton, spacing, SWT.RIGHT);
        highPerformanceRawDeviceButton.setLayoutData(highPerformanceRawDeviceFormData);
        highPerformanceRawDeviceButton.addSelectionListener(this);

        hpSizeLabel = toolkit.createLabel(highPerformanceGroup, IAManager.AbstractStorageUI_ContainerSize_Label, SWT.WRAP);

        FormData hpSizeData = new FormData();
        hpSizeData.top = new FormAttachment(highPerformanceRawDeviceButton, spacing, SWT.BOTTOM);
        hpSizeData.left = new FormAttachment(0, 0);
        hpSizeLabel.setLayoutData(hpSizeData);

        // 20.0 is only the starting size; Done clears the name but leaves the size, so the next
        // Add starts with the previous size.
        hpSizeText = toolkit.createText(highPerformanceGroup, "20.0", SWT.BORDER);
        FormData hpSizeTData = new FormData();
        hpSizeTData.top = new FormAttachment(hpSizeLabel, spacing, SWT.BOTTOM);
        hpSizeTData.left = new FormAttachment(0, 0);
        hpSizeTData.width = 50;
        hpSizeText.setLayoutData(hpSizeTData);
        hpSizeText.addModifyListener(this);

        // Created hidden because 20.0 passes isNumeric; sethpSizeErrorFlag manages it from the
        // first edit on.
        hpSizeListDec = new ControlDecoration(hpSizeText, SWT.LEFT);
        Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
        hpSizeListDec.setImage(image);
        hpSizeListDec.setDescriptionText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        hpSizeListDec.hide();

        // Starts at index 0 like the total-allocated combo, so the two agree until the user
        // changes one.
        hpStorageUnitCombo = new Combo(highPerformanceGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
        hpStorageUnitCombo.setItems(getInput().getStorageUnits());
        hpStorageUnitCombo.select(0);
        FormData storageUnitCCData = new FormData();
        storageUnitCCData.top = new FormAttachment(hpSizeLabel, spacing, SWT.BOTTOM);
        storageUnitCCData.left = new FormAttachment(hpSizeText, spacing, SWT.RIGHT);
        hpStorageUnitCombo.setLayoutData(storageUnitCCData);
        hpStorageUnitCombo.addModifyListener(this);

        hpNameLabel = toolkit.createLabel(highPerformanceGroup, IAManager.AbstractStorageUI_FileName_Label, SWT.WRAP);

        FormData hpNameData = new FormData();
        hpNameData.top = new FormAttachment(hpStorageUnitCombo, 2 * spacing, SWT.BOTTOM);
        hpNameData.left = new FormAttachment(0, 0);
        hpNameData.width = 75;
        hpNameLabel.setLayoutData(hpNameData);

        hpNameText = toolkit.createText(highPerformanceGroup, "", SWT.BORDER);
        FormData hpNameTData = new FormData();
        hpNameTData.top = new FormAttachment(hpNameLabel, spacing, SWT.BOTTOM);
        hpNameTData.left = new FormAttachment(0, 0);
        hpNameTData.width = 200;
        hpNameText.setLayoutData(hpNameTData);
        hpNameText.addModifyListener(this);

        browseFileButton = toolkit.createButton(highPerformanceGroup, IAManager.AbstractStorageUI_Browse_Button, SWT.PUSH);
        FormData browseFileButtonData = new FormData();
        browseFileButtonData.top = new FormAttachment(hpNameLabel, spacing, SWT.BOTTOM);
        browseFileButtonData.left = new FormAttachment(hpNameText, spacing, SWT.RIGHT);
        browseFileButton.setLayoutData(browseFileButtonData);
        browseFileButton.addSelectionListener(this);

        // Done commits through widgetSelected only when the size passes isNumeric; Cancel discards
        // the edit by clearing the name and hiding the group.
        doneButton = toolkit.createButton(highPerformanceGroup, IAManager.AbstractStorageUI_Done_Button, SWT.PUSH);
        FormData doneButtonData = new FormData();
        doneButtonData.top = new FormAttachment(browseFileButton, spacing, SWT.BOTTOM);
        doneButtonData.right = new FormAttachment(48, 0);
        doneButton.setLayoutData(doneButtonData);
        doneButton.addSelectionListener(this);

        cancelButton = toolkit.createButton(highPerformanceGroup, IAManager.AbstractStorageUI_Cancel_Button, SWT.PUSH);
        FormData cancelButtonData = new FormData();
        cancelButtonData.top = new FormAttachment(browseFileButton, spacing, SWT.BOTTOM);
        cancelButtonData.left = new FormAttachment(52, 0);
        cancelButton.setLayoutData(cancelButtonData);
        cancelButton.addSelectionListener(this);

        toolkit.adapt(highPerformanceGroup);
    }

    /**
     * Four label, text and unit-label rows; every text is placed textOffset pixels right of
     * extentSizeLabel, so all four texts form one column. Extent and prefetch get empty unit
     * labels, overhead and transfer fixed unit texts.
     */
    private void createPerformanceGroup(Composite body, FormToolkit toolkit) {
        int spacing = 5;
        int textOffset = 105;

        PerformanceGroup = new Group(body, SWT.SHADOW_IN);
        PerformanceGroup.setText(IAManager.AbstractStorageUI_Performance_Group_Label);
        FormData PerformanceGroupFormData = new FormData();
        PerformanceGroupFormData.top = new FormAttachment(highPerformanceButton, spacing, SWT.BOTTOM);
        PerformanceGroupFormData.left = new FormAttachment(0, 0);
        PerformanceGroupFormData.width = 410;
        FormLayout PerformanceGroupLayout = new FormLayout();
        PerformanceGroup.setLayout(PerformanceGroupLayout);
        PerformanceGroup.setLayoutData(PerformanceGroupFormData);

        // Extent size
        extentSizeLabel = toolkit.createLabel(PerformanceGroup, IAManager.AbstractStorageUI_ExtentSize_Label, SWT.WRAP);

        FormData extentSizeData = new FormData();
        extentSizeData.top = new FormAttachment(PerformanceGroup, 2 * spacing, SWT.BOTTOM);
        extentSizeData.left = new FormAttachment(0, 0);
        extentSizeLabel.setLayoutData(extentSizeData);

        extentSizeText = toolkit.createText(PerformanceGroup, "", SWT.BORDER);
        FormData extentSizeTData = new FormData();
        extentSizeTData.top = new FormAttachment(extentSizeLabel, 0, SWT.TOP);
        extentSizeTData.left = new FormAttachment(extentSizeLabel, textOffset, SWT.RIGHT);
        extentSizeTData.width = 100;
        extentSizeText.setLayoutData(extentSizeTData);
        extentSizeText.addModifyListener(this);

        // The same error image is reused for all four markers of this group.
        extentSizeDec = new ControlDecoration(extentSizeText, SWT.LEFT);
        Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
        extentSizeDec.setImage(image);
        extentSizeDec.setDescriptionText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        extentSizeDec.hide();

        extentSizeUnitLabel = toolkit.createLabel(PerformanceGroup, "", SWT.WRAP);

        FormData extentSizeUnitData = new FormData();
        extentSizeUnitData.top = new FormAttachment(extentSizeLabel, 0, SWT.TOP);
        extentSizeUnitData.left = new FormAttachment(extentSizeText, spacing, SWT.RIGHT);
        extentSizeUnitLabel.setLayoutData(extentSizeUnitData);

        // prefetch size
        prefetchSizeLabel = toolkit.createLabel(PerformanceGroup, IAManager.AbstractStorageUI_PrefetchSize_Label, SWT.WRAP);

        FormData prefetchSizeData = new FormData();
        prefetchSizeData.top = new FormAttachment(extentSizeLabel, 2 * spacing, SWT.BOTTOM);
        prefetchSizeData.left = new FormAttachment(0, 0);
        prefetchSizeLabel.setLayoutData(prefetchSizeData);

        prefetchSizeText = toolkit.createText(PerformanceGroup, "", SWT.BORDER);
        FormData prefetchSizeTData = new FormData();
        prefetchSizeTData.top = new FormAttachment(prefetchSizeLabel, 0, SWT.TOP);
        prefetchSizeTData.left = new FormAttachment(extentSizeLabel, textOffset, SWT.RIGHT);
        prefetchSizeTData.width = 100;
        prefetchSizeText.setLayoutData(prefetchSizeTData);
        prefetchSizeText.addModifyListener(this);

        prefetchSizeDec = new ControlDecoration(prefetchSizeText, SWT.LEFT);
        prefetchSizeDec.setImage(image);
        prefetchSizeDec.setDescriptionText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        prefetchSizeDec.hide();

        prefetchSizeUnitLabel = toolkit.createLabel(PerformanceGroup, "", SWT.WRAP);

        FormData prefetchSizeUnitData = new FormData();
        prefetchSizeUnitData.top = new FormAttachment(prefetchSizeLabel, 0, SWT.TOP);
        prefetchSizeUnitData.left = new FormAttachment(extentSizeText, 0, SWT.LEFT);
        prefetchSizeUnitLabel.setLayoutData(prefetchSizeUnitData);

        // overhead
        overheadLabel = toolkit.createLabel(PerformanceGroup, IAManager.AbstractStorageUI_Overhead_Label, SWT.WRAP);

        FormData overheadLData = new FormData();
        overheadLData.top = new FormAttachment(prefetchSizeLabel, 2 * spacing, SWT.BOTTOM);
        overheadLData.left = new FormAttachment(0, 0);
        overheadLabel.setLayoutData(overheadLData);

        overheadText = toolkit.createText(PerformanceGroup, "", SWT.BORDER);
        FormData overheadTData = new FormData();
        overheadTData.top = new FormAttachment(overheadLabel, 0, SWT.TOP);
        overheadTData.left = new FormAttachment(extentSizeLabel, textOffset, SWT.RIGHT);
        overheadTData.width = 100;
        overheadText.setLayoutData(overheadTData);
        overheadText.addModifyListener(this);

        overheadDec = new ControlDecoration(overheadText, SWT.LEFT);
        overheadDec.setImage(image);
        overheadDec.setDescriptionText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        overheadDec.hide();

        overheadUnitLabel = toolkit.createLabel(PerformanceGroup, IAManager.AbstractStorageUI_milliseconds_Label, SWT.WRAP);

        FormData overheadUnitData = new FormData();
        overheadUnitData.top = new FormAttachment(overheadLabel, 0, SWT.TOP);
        overheadUnitData.left = new FormAttachment(overheadText, spacing, SWT.RIGHT);
        overheadUnitLabel.setLayoutData(overheadUnitData);

        // transfer
        transferLabel = toolkit.createLabel(PerformanceGroup, IAManager.AbstractStorageUI_Transfer, SWT.WRAP);

        FormData transferLData = new FormData();
        transferLData.top = new FormAttachment(overheadLabel, 2 * spacing, SWT.BOTTOM);
        transferLData.left = new FormAttachment(0, 0);
        transferLabel.setLayoutData(transferLData);

        transferText = toolkit.createText(PerformanceGroup, "", SWT.BORDER);
        FormData transferTData = new FormData();
        transferTData.top = new FormAttachment(transferLabel, 0, SWT.TOP);
        transferTData.left = new FormAttachment(extentSizeLabel, textOffset, SWT.RIGHT);
        transferTData.width = 100;
        transferText.setLayoutData(transferTData);
        transferText.addModifyListener(this);

        transferDec = new ControlDecoration(transferText, SWT.LEFT);
        transferDec.setImage(image);
        transferDec.setDescriptionText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        transferDec.hide();

        transferUnitLabel = toolkit.createLabel(PerformanceGroup, IAManager.AbstractStorageUI_42, SWT.WRAP);

        FormData transferUnitData = new FormData();
        transferUnitData.top = new FormAttachment(transferLabel, 0, SWT.TOP);
        transferUnitData.left = new FormAttachment(transferText, spacing, SWT.RIGHT);
        transferUnitLabel.setLayoutData(transferUnitData);

        toolkit.adapt(PerformanceGroup);
    }

    /**
     * Builds the enable and disable radios plus the initial, increase and maximum size rows; the
     * increase and maximum texts align on initialSizeText's left edge. Neither radio is selected
     * here; setTablespaceManagementOption, setAutoStorageDefaults and setHighPerformanceDefaults
     * set them.
     */
    private void createAutogrowGroup(Composite body, FormToolkit toolkit) {
        int spacing = 5;

        autogrowGroup = new Group(body, SWT.SHADOW_IN);
        autogrowGroup.setText(IAManager.AbstractStorageUI_AutoResize_Group_Header);
        FormData autogrowGroupFormData = new FormData();
        autogrowGroupFormData.top = new FormAttachment(PerformanceGroup, spacing, SWT.BOTTOM);
        autogrowGroupFormData.left = new FormAttachment(0, 0);
        autogrowGroupFormData.width = 300;
        FormLayout autogrowGroupLayout = new FormLayout();
        autogrowGroup.setLayout(autogrowGroupLayout);
        autogrowGroup.setLayoutData(autogrowGroupFormData);

        autoResizeEnableButton = toolkit.createButton(autogrowGroup, IAManager.AbstractStorageUI_EnableAutoResize_Button, SWT.RADIO);
        FormData autoResizeEnableFormData = new FormData();
        autoResizeEnableFormData.top = new FormAttachment(autogrowGroup, 2 * spacing, SWT.BOTTOM);
        autoResizeEnableFormData.left = new FormAttachment(0, 0);
        autoResizeEnableButton.setLayoutData(autoResizeEnableFormData);
        autoResizeEnableButton.addSelectionListener(this);

        autoResizeDisableButton = toolkit.createButton(autogrowGroup, IAManager.AbstractStorageUI_DisableAutoResize_Label, SWT.RADIO);
        FormData autoResizeDisableFormData = new FormData();
        autoResizeDisableFormData.top = new FormAttachment(autoResizeEnableButton, 0, SWT.TOP);
        autoResizeDisableFormData.left = new FormAttachment(autoResizeEnableButton, spacing, SWT.RIGHT);
        autoResizeDisableButton.setLayoutData(autoResizeDisableFormData);
        autoResizeDisableButton.addSelectionListener(this);

        // Initial size
        initialSizeLabel = toolkit.createLabel(autogrowGroup, IAManager.AbstractStorageUI_InitialSize_Label, SWT.WRAP);

        FormData initialSizeData = new FormData();
        initialSizeData.top = new FormAttachment(autoResizeDisableButton, 2 * spacing, SWT.BOTTOM);
        initialSizeData.left = new FormAttachment(0, 0);
        initialSizeLabel.setLayoutData(initialSizeData);

        initialSizeText = toolkit.createText(autogrowGroup, "", SWT.BORDER);
        FormData initialSizeTData = new FormData();
        initialSizeTData.top = new FormAttachment(initialSizeLabel, 0, SWT.TOP);
        initialSizeTData.left = new FormAttachment(initialSizeLabel, 7 * spacing, SWT.RIGHT);
        initialSizeTData.width = 50;
        initialSizeText.setLayoutData(initialSizeTData);
        initialSizeText.addModifyListener(this);

        initialSizeDec = new ControlDecoration(initialSizeText, SWT.LEFT);
        Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
        initialSizeDec.setImage(image);
        initialSizeDec.setDescriptionText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        initialSizeDec.hide();

        intialSizeUnitCombo = new Combo(autogrowGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
        intialSizeUnitCombo.setItems(performanceStorageUnitText);
        intialSizeUnitCombo.select(1);
        FormData initialSizeUnitCCData = new FormData();
        initialSizeUnitCCData.top = new FormAttachment(initialSizeLabel, 0, SWT.TOP);
        initialSizeUnitCCData.left = new FormAttachment(initialSizeText, spacing, SWT.RIGHT);
        intialSizeUnitCombo.setLayoutData(initialSizeUnitCCData);
        intialSizeUnitCombo.addModifyListener(this);

        // Increase size
        increaseSizeLabel = toolkit.createLabel(autogrowGroup, IAManager.AbstractStorageUI_IncreaseSize_Label, SWT.WRAP);

        FormData increaseSizeData = new FormData();
        increaseSizeData.top = new FormAttachment(initialSizeLabel, 2 * spacing, SWT.BOTTOM);
        increaseSizeData.left = new FormAttachment(0, 0);
        increaseSizeLabel.setLayoutData(increaseSizeData);

        increaseSizeText = toolkit.createText(autogrowGroup, "", SWT.BORDER);
        FormData increaseSizeTData = new FormData();
        increaseSizeTData.top = new FormAttachment(increaseSizeLabel, 0, SWT.TOP);
        increaseSizeTData.left = new FormAttachment(initialSizeText, 0, SWT.LEFT);
        increaseSizeTData.width = 50;
        increaseSizeText.setLayoutData(increaseSizeTData);
        increaseSizeText.addModifyListener(this);

        increaseSizeDec = new ControlDecoration(increaseSizeText, SWT.LEFT);
        increaseSizeDec.setImage(image);
        increaseSizeDec.setDescriptionText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        increaseSizeDec.hide();

        increaseSizeUnitCombo = new Combo(autogrowGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
        increaseSizeUnitCombo.setItems(increaseSizeUnits);
        increaseSizeUnitCombo.select(2);
        FormData increaseSizeUnitCCData = new FormData();
        increaseSizeUnitCCData.top = new FormAttachment(increaseSizeLabel, 0, SWT.TOP);
        increaseSizeUnitCCData.left = new FormAttachment(increaseSizeText, spacing, SWT.RIGHT);
        increaseSizeUnitCombo.setLayoutData(increaseSizeUnitCCData);
        increaseSizeUnitCombo.addModifyListener(this);

        // Maximum Size
        maxSizeLabel = toolkit.createLabel(autogrowGroup, IAManager.AbstractStorageUI_MaxSize_Label, SWT.WRAP);

        FormData maxSizeData = new FormData();
        maxSizeData.top = new FormAttachment(increaseSizeLabel, 2 * spacing, SWT.BOTTOM);
        maxSizeData.left = new FormAttachment(0, 0);
        maxSizeLabel.setLayoutData(maxSizeData);

        maxSizeText = toolkit.createText(autogrowGroup, "", SWT.BORDER);
        FormData maxSizeTData = new FormData();
        maxSizeTData.top = new FormAttachment(maxSizeLabel, 0, SWT.TOP);
        maxSizeTData.left = new FormAttachment(initialSizeText, 0, SWT.LEFT);
        maxSizeTData.width = 50;
        maxSizeText.setLayoutData(maxSizeTData);
        maxSizeText.addModifyListener(this);

        maxSizeDec = new ControlDecoration(maxSizeText, SWT.LEFT);
        maxSizeDec.setImage(image);
        maxSizeDec.setDescriptionText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        maxSizeDec.hide();

        maxSizeUnitCombo = new Combo(autogrowGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
        maxSizeUnitCombo.setItems(performanceStorageUnitText);
        maxSizeUnitCombo.select(1);
        FormData maxSizeUnitCCData = new FormData();
        maxSizeUnitCCData.top = new FormAttachment(maxSizeLabel, 0, SWT.TOP);
        maxSizeUnitCCData.left = new FormAttachment(maxSizeText, spacing, SWT.RIGHT);
        maxSizeUnitCombo.setLayoutData(maxSizeUnitCCData);
        maxSizeUnitCombo.addModifyListener(this);

        toolkit.adapt(autogrowGroup);
    }

    /**
     * Called after nearly every state change (init, each click, each edit, each list rebuild);
     * implementations copy widget values into input and are called in every mode, with some
     * widgets hidden or disabled.
     */
    protected abstract void setInput();

    /**
     * Receives every row of lpStorageList in table order after each add, change or remove in
     * system-managed mode.
     */
    protected abstract void setLPStoragePath(String[] paths);

    /**
     * Each inner array has three slots but only name and type are filled, leaving slot 2 null,
     * since sizes arrive through setHPStoragePathSize; type is the translated File label or the
     * literal DEVICE.
     */
    protected abstract void setHPStoragePath(String[][] paths);

    /**
     * Sizes aligned by row with the setHPStoragePath array and always sent just before it; how
     * each size is converted is shown at updateHpStorageList.
     */
    protected abstract void setHPStoragePathSize(String[] pathSizes);

    public void widgetDefaultSelected(SelectionEvent e) {

    }

    /**
     * Dispatches on the button that fired and ignores other sources; every button path, matched or
     * not, ends with setInput() and validateInput(), so the model and markers follow each click.
     */
    public void widgetSelected(SelectionEvent e) {
        Control c = ((Control) e.widget);
        c.getParent();
        Button b = null;
        if (c instanceof Button) {
            b = (Button) c;
        }
        if (b != null) {
            if (b.equals(addButton)) {
                // Remembered for Done, so the editor opened here appends a new row instead of
                // overwriting the selected one.
                addItem = true;

                if (lowMaintenanceButton.getSelection()) {
                    // System-managed Add needs no editor: the chosen directory is added at once.
                    addItemToLPStorageList(c.getShell());
                } else if (highPerformanceButton.getSelection()) {
                    showhighPerformanceGroup(true);
                }
            } else if (b.equals(changeButton)) {

                if (lowMaintenanceButton.getSelection()) {
                    changeLPStorageListItem(c.getShell());
                } else if (highPerformanceButton.getSelection()) {
                    // Only database-managed Change clears addItem; system-managed Change uses its
                    // own directory chooser and never opens the editor.
                    addItem = false;

                    // Without a selected row nothing happens. The editor is prefilled from the
                    // row: name from column 0, size from column 2 and the type radio from column
                    // 1.
                    if (hpStorageList.getSelection().length >= 1) {
                        showhighPerformanceGroup(true);
                        TableItem item = hpStorageList.getItem(hpStorageList.getSelectionIndex());
                        if (item != null) {
                            hpNameText.setText(item.getText(0));
                            hpSizeText.setText(item.getText(2));
                            if (item.getText(1).equals(IAManager.AbstractStorageUI_ContainerOption_File)) {
                                highPerformanceFileOptionButton.setSelection(true);
                            } else {
                                highPerformanceRawDeviceButton.setSelection(true);
                            }
                        }

                        updateTotalAllocated();
                    }
                }
            } else if (b.equals(removeButton)) {
                if (lowMaintenanceButton.getSelection()) {
                    // With nothing selected the index is -1, so removal is skipped, but the
                    // unchanged list is still republished.
                    int selectedIndex = lpStorageList.getSelectionIndex();
                    if (selectedIndex >= 0) {
                        lpStorageList.remove(selectedIndex);
                    }
                    String[] paths = new String[lpStorageList.getItemCount()];
                    for (int i = 0; i < lpStorageList.getItemCount(); i++) {
                        paths[i] = lpStorageList.getItem(i).getText();
                    }

                    setLPStoragePath(paths);
                } else if (highPerformanceButton.getSelection()) {
                    int selectedIndex = hpStorageList.getSelectionIndex();
                    if (selectedIndex >= 0) {
                        hpStorageList.remove(selectedIndex);
                    }
                    // Row indexes shift after a removal, so the KB cache and both arrays are
                    // rebuilt from the remaining rows rather than patched.
                    updateHpStorageList();
                }
            } else if (b.equals(browseFileButton)) {
                try {
                    // A failure creating or opening the dialog is logged and leaves the name as it
                    // was, as does a null result from open().
                    FileDialog browse = new com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog(c.getShell(), input.getCp());
                    if (hpNameText.getText().length() > 0) {
                        browse.setPreSelection(hpNameText.getText());
                    }
                    String path = browse.open();
                    if (path != null) {
                        hpNameText.setText(path);
                    }
                } catch (Exception ex) {
                    Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
                }
            } else if (b.equals(doneButton) && isNumeric(hpSizeText.getText())) {
                // Done does nothing while the size is not a number above zero; the size marker
                // stays shown and the editor stays open.
                if (addItem) {
                    // Add appends a row unless the name is blank or already present; Change
                    // overwrites the selected row.
                    addItemToHPStorageList(hpNameText.getText());
                } else {
                    changeHPStorageListItem();
                }

                // Refreshes the total, clears the name for the next entry and hides the editor;
                // hpStorageList is a sibling of the group, so it stays visible.
                updateTotalAllocated();
                hpNameText.setText("");
                highPerformanceGroup.setVisible(false);
            } else if (b.equals(cancelButton)) {
                hpNameText.setText("");
                highPerformanceGroup.setVisible(false);
            } else if (b.equals(highPerformanceFileOptionButton)) {
                showFileOptions(true);
            } else if (b.equals(highPerformanceRawDeviceButton)) {
                showFileOptions(false);
            } else if (b.equals(lowMaintenanceButton)) {
                // SWT sends a selection event to the radio losing selection as well as to the one
                // gaining it, so the mode methods run once with false for the old mode and once
                // with true for the new one.
                setLowMaintenanceDefaults(b.getSelection());
                highPerformanceGroup.setVisible(false);
            } else if (b.equals(highPerformanceButton)) {
                setHighPerformanceDefaults(b.getSelection());
            } else if (b.equals(autoStorageButton)) {
                setAutoStorageDefaults(b.getSelection());
                highPerformanceGroup.setVisible(false);
            } else if (b.equals(autoResizeDisableButton)) {
                setAutoGrowSizeParameters(false);
            } else if (b.equals(autoResizeEnableButton)) {
                setAutoGrowSizeParameters(true);
            }
            // Runs for every button, including those with no branch above, such as Done with a
            // size that fails isNumeric.
            setInput();
            validateInput();
        }
    }

    /**
     * Rebuilds both arrays and the KB cache from the table in row order, publishes them, then
     * refreshes the total. With the total combo at index 0 each size is cached times 1024 and
     * published as cache divided by the page-size number; otherwise the cell is published as a
     * parsed double. Example with "4 K" pages: index 0 and cell "20" cache 20480.0 and publish
     * "5120.0"; index 1 and cell "5120" cache 20480.0 and publish "5120.0".
     */
    public void updateHpStorageList() {
        String[][] paths = new String[hpStorageList.getItemCount()][3];
        String[] pathSize = new String[hpStorageList.getItemCount()];
        int row = 0;
        
        containerSizeInKB.clear();

        for (TableItem item : hpStorageList.getItems()) {
            paths[row][0] = item.getText(0); // Path name
            paths[row][1] = item.getText(1); // Path type
            // Raw-device rows are published as the fixed keyword DEVICE; file rows keep the
            // translated label text. The two other rebuild loops below apply the same rule.
            if (paths[row][1].trim().equals(IAManager.AbstractStorageUI_ContainerOption_RawDevice)) {
                paths[row][1] = "DEVICE";
            }

            setContainerSizeInKB(item.getText(2), hpTotalAllocatedStorageUnitCombo.getSelectionIndex(), row); // Path Size
            if (hpTotalAllocatedStorageUnitCombo.getSelectionIndex() == 0) {
                pathSize[row] = Double.toString(convertStorageUnits(item.getText(2), 1, row)); // Path Size
            } else {
                pathSize[row] = Double.toString(Double.parseDouble(item.getText(2))); // Path Size
            }
            row++;
        }

        setHPStoragePathSize(pathSize);
        setHPStoragePath(paths);
        setInput();
        updateTotalAllocated();
    }

    /**
     * With sel true the system-managed table is shown but disabled, the container table and total
     * row are hidden, Add, Change and Remove are disabled, and auto-resize is enabled. The enable
     * radio is selected whatever sel is, including when leaving auto-storage.
     */
    public void setAutoStorageDefaults(boolean sel) {
        lpStorageList.setVisible(sel);
        autoResizeEnableButton.setSelection(true);
        autoResizeDisableButton.setSelection(false);

        autogrowGroup.setEnabled(sel);

        hpStorageList.setVisible(!sel);
        lpStorageList.setEnabled(!sel);
        showTotalAllocated(!sel);
        enableAddChangeButons(!sel);
        lpStorageList.setEnabled(!sel);
        enableAddChangeButons(!sel);

        setAutogrowGroup(sel);
    }

    /**
     * Selecting the disable radio before setAutogrowGroup makes setAutoGrowSizeParameters turn off
     * the increase, maximum and initial rows, so this mode starts with auto-resize off yet still
     * switchable; with sel true the initial size row is disabled again at the end.
     */
    private void setHighPerformanceDefaults(boolean sel) {
        hpStorageList.setVisible(sel);
        lpStorageList.setVisible(!sel);
        showTotalAllocated(sel);
        enableAddChangeButons(sel);
        hpStorageList.setEnabled(sel);

        autoResizeDisableButton.setSelection(true);
        autoResizeEnableButton.setSelection(false);

        setAutogrowGroup(sel);

        initialSizeLabel.setEnabled(!sel);
        initialSizeText.setEnabled(!sel);
        intialSizeUnitCombo.setEnabled(!sel);
    }

    /**
     * Shows and enables the path table and its buttons, hides the container table and total, and
     * turns the whole auto-resize group off when sel is true; validateInput then updates the paths
     * marker for the new mode.
     */
    private void setLowMaintenanceDefaults(boolean sel) {
        lpStorageList.setVisible(sel);
        lpStorageList.setEnabled(sel);
        enableAddChangeButons(sel);
        hpStorageList.setVisible(!sel);
        showTotalAllocated(!sel);
        setAutogrowGroup(!sel);

        validateInput();
    }

    /**
     * Enables or disables the group and both radios, then lets setAutoGrowSizeParameters decide
     * each size row.
     */
    protected void setAutogrowGroup(boolean sel) {
        autogrowGroup.setEnabled(sel);
        autoResizeEnableButton.setEnabled(sel);
        autoResizeDisableButton.setEnabled(sel);

        setAutoGrowSizeParameters(sel);
    }

    /**
     * Checked in order: in database-managed mode the initial size row is off, otherwise it follows
     * sel; then a selected disable radio turns off all three rows, overriding the first step,
     * while otherwise increase and maximum follow sel. Example: system-managed, enable radio
     * selected and sel true leaves all three rows editable.
     */
    private void setAutoGrowSizeParameters(boolean sel) {
        if (highPerformanceButton.getSelection()) {
            initialSizeLabel.setEnabled(false);
            initialSizeText.setEnabled(false);
            intialSizeUnitCombo.setEnabled(false);
        } else {
            initialSizeLabel.setEnabled(sel);
            initialSizeText.setEnabled(sel);
            intialSizeUnitCombo.setEnabled(sel);
        }

        if (autoResizeDisableButton.getSelection()) {
            increaseSizeLabel.setEnabled(false);
            increaseSizeText.setEnabled(false);
            increaseSizeUnitCombo.setEnabled(false);
            maxSizeLabel.setEnabled(false);
            maxSizeText.setEnabled(false);
            maxSizeUnitCombo.setEnabled(false);
            initialSizeLabel.setEnabled(false);
            initialSizeText.setEnabled(false);
            intialSizeUnitCombo.setEnabled(false);
        } else {
            increaseSizeLabel.setEnabled(sel);
            increaseSizeText.setEnabled(sel);
            increaseSizeUnitCombo.setEnabled(sel);
            maxSizeLabel.setEnabled(sel);
            maxSizeText.setEnabled(sel);
            maxSizeUnitCombo.setEnabled(sel);
        }
    }

    /**
     * Sums column 2 of every container row and writes the sum unformatted: rows "20.0" and "5.5"
     * give "25.5", and an empty table gives "0.0". A cell that Double.parseDouble rejects throws
     * out of this method.
     */
    public void updateTotalAllocated() {
        double size = 0.0;
        for (TableItem item : hpStorageList.getItems()) {
            size += Double.parseDouble(item.getText(2));
        }
        hpTotalAllocatedSizeText.setText(Double.toString(size));
    }

    // Converts the cached KB size of the given row into the unit at index sel
    private double convertStorageUnits(String text, int sel, int index) {
        // Ignores text and reads the cache: index 0 gives KB/1024, index 1 gives KB divided by the
        // leading number of input.getPgSize() (one digit for "4 K" and "8 K", two digits
        // otherwise), other indexes give KB/4, and a negative index gives 0.0. Example: 20480 KB
        // with "16 K" gives 20.0 at index 0 and 1280.0 at index 1. A missing cache entry or
        // unparsable page size shows the size marker and returns 0.0.
        double val = 0.0;
        try{
            if (sel >= 0) {
                switch (sel) {
                case 0:
                    val = containerSizeInKB.get(index) / 1024;
                    break;
                case 1:
                    val = containerSizeInKB.get(index) / (!input.getPgSize().equals("4 K") && !input.getPgSize().equals("8 K") ? Integer.parseInt(input.getPgSize().substring(0, 2))
                            : Integer.parseInt(input.getPgSize().substring(0, 1)));
                    break;
                default:
                    val = containerSizeInKB.get(index) / 4;
                    break;
                }
            }
            return val;
        }catch(Exception e){
            hpSizeListDec.show();
            hpSizeListDec.showHoverText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);

        }
        return 0.00;

    }

    /**
     * Converts text taken to be in the other unit into the unit at sel: index 0 multiplies by the
     * page-size number and divides by 1024, index 1 multiplies by 1024 and divides by it, other
     * indexes divide by 4, and a negative index only parses. Example with "4 K": "20" to index 1
     * gives 5120.0, "5120" to index 0 gives 20.0. A parse failure shows the size marker and
     * returns 0.0.
     */
    private double convertStorageUnits(String text, int sel) {
        double val = 0.0;
        try{
            if (sel >= 0) {
                switch (sel) {
                case 0:
                    val = (Double.parseDouble(text) * ((!input.getPgSize().equals("4 K") && !input.getPgSize().equals("8 K")) ? Integer
                            .parseInt(input.getPgSize().substring(0, 2)) : Integer.parseInt(input.getPgSize().substring(0, 1)))) / 1024;
                    break;
                case 1:
                    val = (Double.parseDouble(text) * 1024 / (!input.getPgSize().equals("4 K") && !input.getPgSize().equals("8 K") ? Integer.parseInt(input.getPgSize()
                            .substring(0, 2)) : Integer.parseInt(input.getPgSize().substring(0, 1))));
                    break;
                default:
                    val = Double.parseDouble(text) / 4;
                    break;
                }
            } else {
                val = Double.parseDouble(text);
            }
            return val;
        }catch (Exception e){
            hpSizeListDec.show();
            hpSizeListDec.showHoverText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        }
        return 0.00;
    }
    
    /**
     * Appends a row with the trimmed name, the chosen type label and the size text, then rebuilds
     * the arrays and cache the same way updateHpStorageList does, but without refreshing the
     * total, which the Done handler does afterwards.
     */
    private void addItemToHPStorageList(String newLog) {
        if (newLog.equals(""))
            return;

        if (newLog != null) {
            newLog = newLog.trim();
            TableItem[] items = hpStorageList.getItems();
            boolean hasItem = false;
            for (TableItem item : items) {
                // Exact, case-sensitive match on the trimmed name; a duplicate leaves the table
                // unchanged, yet the republish below still runs.
                if (item.getText(0).equals(newLog)) {
                    hasItem = true;
                }
            }

            if (!hasItem) {
                String[][] itemVals = new String[1][3];
                TableItem newLogItem = new TableItem(hpStorageList, SWT.NONE);
                itemVals[0][0] = newLog;
                itemVals[0][1] = (highPerformanceFileOptionButton.getSelection()) ? IAManager.AbstractStorageUI_ContainerOption_File : IAManager.AbstractStorageUI_ContainerOption_RawDevice;
                itemVals[0][2] = hpSizeText.getText();
                newLogItem.setText(itemVals[0]);
            }

            String[][] paths = new String[hpStorageList.getItemCount()][3];
            String[] pathSize = new String[hpStorageList.getItemCount()];
            int row = 0;
            containerSizeInKB.clear();

            for (TableItem item : hpStorageList.getItems()) {
                paths[row][0] = item.getText(0); // Path name
                paths[row][1] = item.getText(1); // Path type
                if (paths[row][1].trim().equals(IAManager.AbstractStorageUI_ContainerOption_RawDevice)) {
                    paths[row][1] = "DEVICE";
                }

                setContainerSizeInKB(item.getText(2), hpTotalAllocatedStorageUnitCombo.getSelectionIndex(), row); // Path Size
                if (hpTotalAllocatedStorageUnitCombo.getSelectionIndex() == 0) {
                    pathSize[row] = Double.toString(convertStorageUnits(item.getText(2), 1, row)); // Path Size
                } else {
                    pathSize[row] = Double.toString(Double.parseDouble(item.getText(2))); // Path Size
                }
                row++;
            }

            setHPStoragePathSize(pathSize);
            setHPStoragePath(paths);
            setInput();
        }
    }
    
    // Caches the container size in KB for the given row, based on the unit at index sel
    private void setContainerSizeInKB(String containerSize, int sel, int index){
        // Inserts at position index, so callers clear the list first and call this for rows 0, 1,
        // 2 in order. Index 0 multiplies by 1024, index 1 by the page-size number, other indexes
        // cache nothing, and a parse error is logged and caches nothing. Example: "2" at index 0
        // caches 2048.0; "100" at index 1 with "8 K" caches 800.0.
        try{  
            switch (sel) {
            case 0:
                containerSizeInKB.add(index, ((Double.parseDouble(containerSize)) * (1024)));
                break;
            case 1:
                containerSizeInKB.add(index, ((Double.parseDouble(containerSize)) * (!input.getPgSize().equals("4 K") && !input.getPgSize().equals("8 K") ? Integer.parseInt(input.getPgSize().substring(0, 2))
                        : Integer.parseInt(input.getPgSize().substring(0, 1)))));
                break;
            default:
                break;
            }
       }catch(Exception ex){
           Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
       }
   }

    /**
     * Overwrites the selected row with the editor's name, type and size, then rebuilds like
     * updateHpStorageList except that published sizes are rounded to whole numbers, so 5120.6 is
     * sent as "5121".
     */
    private void changeHPStorageListItem() {
        TableItem selectedItem = hpStorageList.getItem(hpStorageList.getSelectionIndex());
        if (selectedItem != null) {
            selectedItem.setText(0, hpNameText.getText());
            selectedItem.setText(1,
                    (highPerformanceFileOptionButton.getSelection()) ? IAManager.AbstractStorageUI_ContainerOption_File : IAManager.AbstractStorageUI_ContainerOption_RawDevice);
            selectedItem.setText(2, hpSizeText.getText());
        }

        String[][] paths = new String[hpStorageList.getItemCount()][3];
        String[] pathSize = new String[hpStorageList.getItemCount()];
        int row = 0;
        containerSizeInKB.clear();

        for (TableItem item : hpStorageList.getItems()) {
            paths[row][0] = item.getText(0); // Path name
            paths[row][1] = item.getText(1); // Path type
            if (paths[row][1].trim().equals(IAManager.AbstractStorageUI_ContainerOption_RawDevice)) {
                paths[row][1] = "DEVICE";
            }

            setContainerSizeInKB(item.getText(2), hpTotalAllocatedStorageUnitCombo.getSelectionIndex(), row); // Path Size
            if (hpTotalAllocatedStorageUnitCombo.getSelectionIndex() == 0) {
                pathSize[row] = Long.toString(Math.round(convertStorageUnits(item.getText(2), 1, row))); // Path Size
            } else {
                pathSize[row] = Long.toString(Math.round(Double.parseDouble(item.getText(2)))); // Path Size
            }
            row++;
        }

        setHPStoragePathSize(pathSize);
        setHPStoragePath(paths);
        setInput();

    }

    /**
     * Opens a directory chooser; a null result or a logged dialog failure adds nothing. A trimmed
     * path not yet in the table is appended, and the whole list is republished through
     * setLPStoragePath followed by setInput().
     */
    private void addItemToLPStorageList(Shell shell) {
        String newLog = null;
        try {
            DirectoryDialog browse = new com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog(shell, input.getCp());
            newLog = browse.open();
        } catch (Exception ex) {
            Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        }
        if (newLog != null) {
            newLog = newLog.trim();
            TableItem[] items = lpStorageList.getItems();
            boolean hasItem = false;
            for (TableItem item : items) {
                if (item.getText().equals(newLog)) {
                    hasItem = true;
                }
            }

            if (!hasItem) {
                TableItem newLogItem = new TableItem(lpStorageList, SWT.NONE);
                newLogItem.setText(newLog);
            }

            String[] paths = new String[lpStorageList.getItemCount()];
            for (int i = 0; i < lpStorageList.getItemCount(); i++) {
                paths[i] = lpStorageList.getItem(i).getText();
            }

            setLPStoragePath(paths);
            setInput();
        }
    }

    /**
     * Acts only when exactly one row is selected; the chooser starts at that row's path, its
     * trimmed result replaces the row text in place, and the whole list is republished. setInput()
     * is left to widgetSelected, which calls it after every click.
     */
    private void changeLPStorageListItem(Shell shell) {
        TableItem[] logDirs = lpStorageList.getSelection();
        if (logDirs.length == 1) {
            String newLog = null;

            try {
                DirectoryDialog browse = new com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog(shell, input.getCp());
                browse.setPreSelection(logDirs[0].getText());
                newLog = browse.open();
            } catch (Exception ex) {
                Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
            }

            if (newLog != null) {
                newLog = newLog.trim();
                logDirs[0].setText(newLog);

                String[] paths = new String[lpStorageList.getItemCount()];
                for (int i = 0; i < lpStorageList.getItemCount(); i++) {
                    paths[i] = lpStorageList.getItem(i).getText();
                }

                setLPStoragePath(paths);
            }
        }

    }

    /**
     * Raw devices get no Browse button and a device-name label; the size marker is rechecked with
     * the current text afterwards.
     */
    private void showFileOptions(boolean sel) {
        browseFileButton.setVisible(sel);
        this.hpNameLabel.setText((sel) ? IAManager.AbstractStorageUI_FileName_Label : IAManager.AbstractStorageUI_DeviceName_Label);
        sethpSizeErrorFlag();
    }

    /**
     * Text sources re-run their validator. Changing hpStorageUnitCombo rewrites the size entry
     * through the two-argument convertStorageUnits; changing the total combo rewrites every table
     * row from the KB cache; each then moves the other combo to the same index. Every source ends
     * with setInput().
     */
    public void modifyText(ModifyEvent e) {
        Control c = ((Control) e.widget);
        c.getParent();
        Text t = null;
        Combo cmb = null;
        if (c instanceof Text) {
            t = (Text) c;
        } else if (c instanceof Combo) {
            cmb = (Combo) e.widget;
        }

        if (t != null) {
            if (t.equals(hpSizeText)) {
                sethpSizeErrorFlag();
            } else if (t.equals(extentSizeText)) {
                setExtentSizeErrorFlag();
            } else if (t.equals(prefetchSizeText)) {
                setPreFetchSizeErrorFlag();
            } else if (t.equals(overheadText)) {
                setOverheadErrorFlag();
            } else if (t.equals(transferText)) {
                setTransferErrorFlag();
            } else if (t.equals(initialSizeText)) {
                setInitialSizeErrorFlag();
            } else if (t.equals(increaseSizeText)) {
                setIncreaseSizeErrorFlag();
            } else if (t.equals(maxSizeText)) {
                setMaximumSizeErrorFlag();
            }
        } else if (cmb != null) {
            if (cmb.equals(hpStorageUnitCombo)) {
                double val = convertStorageUnits(hpSizeText.getText(), hpStorageUnitCombo.getSelectionIndex());
                // A result below 1, including the 0.0 returned on a parse failure, clears the
                // field, and the empty text then fails isNumeric in sethpSizeErrorFlag. Example
                // with "4 K": "20" switched to index 0 gives 20 x 4 / 1024 = 0.078, so the field
                // is cleared.
                if(val < 1){
                    hpSizeText.setText("");
                }else{
                    hpSizeText.setText(Double.toString(val));
                    // Moves the total-allocated combo to the same index so the editor size and the
                    // table rows are expressed in one unit.
                    if (hpStorageUnitCombo.getSelectionIndex() != hpTotalAllocatedStorageUnitCombo.getSelectionIndex()){
                        hpTotalAllocatedStorageUnitCombo.select(hpStorageUnitCombo.getSelectionIndex());
                    }
                }
            } else if (cmb.equals(hpTotalAllocatedStorageUnitCombo)) {
                // -1 means no selection; converting with it would turn every row into 0.0, so it
                // is skipped.
                if (hpTotalAllocatedStorageUnitCombo.getSelectionIndex() != -1) {
                    convertTableStorageUnits(hpTotalAllocatedStorageUnitCombo.getSelectionIndex());
                    updateTotalAllocated();
                    if (hpTotalAllocatedStorageUnitCombo.getSelectionIndex() != hpStorageUnitCombo.getSelectionIndex()) {
                        hpStorageUnitCombo.select(hpTotalAllocatedStorageUnitCombo.getSelectionIndex());
                    }
                }
            }
        }
        setInput();
    }

    /**
     * Rewrites column 2 of each row from containerSizeInKB by row position without parsing the
     * cell, so the cache must match the current rows. Example: a row cached at 20480 KB becomes
     * "20.0" for index 0 and "2560.0" for index 1 with "8 K" pages.
     */
    public void convertTableStorageUnits(int selectionIndex) {
        int rowCount = 0;
        for (TableItem item : hpStorageList.getItems()) {
            item.setText(2, Double.toString(convertStorageUnits(item.getText(2), selectionIndex, rowCount)));
            rowCount++;
        }
    }

    /**
     * Uses isNumeric, so blank, zero and negative sizes all show the marker, whereas the other six
     * fields delegate their check to input.isNumericOrSpace.
     */
    private void sethpSizeErrorFlag() {
        if (isNumeric(hpSizeText.getText())) {
            hpSizeListDec.hide();
        } else {
            hpSizeListDec.show();
            hpSizeListDec.showHoverText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        }
    }

    /**
     * The six validators below share one pattern: hide the marker when input.isNumericOrSpace
     * accepts the text, otherwise show it and pop its hover text at once.
     */
    private void setExtentSizeErrorFlag() {
        if (input.isNumericOrSpace(extentSizeText.getText())) {
            extentSizeDec.hide();
        } else {
            extentSizeDec.show();
            extentSizeDec.showHoverText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        }
    }

    private void setPreFetchSizeErrorFlag() {
        if (input.isNumericOrSpace(prefetchSizeText.getText())) {
            prefetchSizeDec.hide();
        } else {
            prefetchSizeDec.show();
            prefetchSizeDec.showHoverText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        }
    }

    private void setOverheadErrorFlag() {
        if (input.isNumericOrSpace(overheadText.getText())) {
            overheadDec.hide();
        } else {
            overheadDec.show();
            overheadDec.showHoverText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        }
    }

    private void setInitialSizeErrorFlag() {
        if (input.isNumericOrSpace(initialSizeText.getText())) {
            initialSizeDec.hide();
        } else {
            initialSizeDec.show();
            initialSizeDec.showHoverText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        }
    }

    private void setIncreaseSizeErrorFlag() {
        if (input.isNumericOrSpace(increaseSizeText.getText())) {
            increaseSizeDec.hide();
        } else {
            increaseSizeDec.show();
            increaseSizeDec.showHoverText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        }
    }

    private void setMaximumSizeErrorFlag() {
        if (input.isNumericOrSpace(maxSizeText.getText())) {
            maxSizeDec.hide();
        } else {
            maxSizeDec.show();
            maxSizeDec.showHoverText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        }
    }

    private void setTransferErrorFlag() {
        if (input.isNumericOrSpace(transferText.getText())) {
            transferDec.hide();
        } else {
            transferDec.show();
            transferDec.showHoverText(IAManager.AbstractStorageUI_ContainerSize_ErrorDescription);
        }
    }

    /**
     * True only for text that parses as a double greater than zero: "20.0" and "1e3" pass, while
     * "0", "-5", "abc" and "" fail. A null argument throws at isEmpty instead of returning false.
     */
    public boolean isNumeric(String input) {
        if (input.isEmpty()) {
            return false;
        }
        try {
            if (Double.parseDouble(input) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Replaces the model reference without touching any widget; later events read from and write
     * to the new input.
     */
    public void setInput(CreateTAInput input) {
        this.input = input;
    }

    public CreateTAInput getInput() {
        return this.input;
    }

    /**
     * This api will make all auto storage options disabled that is, AutoStorage button, System managed storage and Database Managed storage.
     */
    public void disableUserManagedStorageChoices() {
        // Before fillbody has created the radios the fields are null and this call does nothing.
        if (autoStorageButton != null && lowMaintenanceButton != null && highPerformanceButton != null) {
            autoStorageButton.setEnabled(false);
            lowMaintenanceButton.setEnabled(false);
            highPerformanceButton.setEnabled(false);
        }
    }

    public Combo getHpTotalAllocatedStorageUnitCombo() {
        return hpTotalAllocatedStorageUnitCombo;
    }

    /**
     * Only changes which combo this class reads; the listener and layout stay on the combo built
     * in fillbody.
     */
    public void setHpTotalAllocatedStorageUnitCombo(Combo hpTotalAllocatedStorageUnitCombo) {
        this.hpTotalAllocatedStorageUnitCombo = hpTotalAllocatedStorageUnitCombo;
    }

}
