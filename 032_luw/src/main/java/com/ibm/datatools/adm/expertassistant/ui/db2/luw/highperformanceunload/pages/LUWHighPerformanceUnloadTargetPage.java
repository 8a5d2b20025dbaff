/*
 * Builds the target page of a high performance unload command, where the user either unloads rows
 * to a file on the source database server or migrates them into a table reached through another
 * connection profile. The constructor adds an upgrade banner and a form, reads the command and its
 * attributes model, and calls fillBody. fillBody creates both groups of controls, fills them from
 * the model and writes defaults back. widgetSelected and focusLost turn later input into model
 * features, check directory paths against the server file system and refresh the default control
 * file text. Per-profile connection, file system and access state is cached in
 * systemStatusDescriptorMap, and the show* flags record which error decorations
 * updateControlsState restores when the operation changes.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.highperformanceunload.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadFileFormatEnum;
import com.ibm.datatools.adm.db2.luw.connection.listener.LUWConnectionProfilePropertySetListener;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.highperformanceunload.LUWHighPerformanceUnloadCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;
import com.ibm.datatools.connection.internal.ui.databases.Messages;
import org.eclipse.datatools.connectivity.internal.ui.wizards.NewCPWizard;
import com.ibm.datatools.core.connection.information.ConnectionInformationService;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.datatools.connectivity.internal.ProfileExtensionProvider;
import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The page registers itself as selection and focus listener on its own controls. It is also the
 * selection provider handed to PropertyDialogAction in isProfileConnected, where getSelection
 * supplies the target profile.
 */
public class LUWHighPerformanceUnloadTargetPage extends ExpertAssistantPage implements
                SelectionListener,
                FocusListener,
                ISelectionProvider {     
    
    // Return codes of isValidDirectoryPath.
    private static int TRUE = 0;
    private static int FALSE = 1;
    /**
     * IGNORE is returned when the server file system cannot be accessed. validateDirectoryPath
     * treats it like TRUE, and validateUnloadFileName treats it like FALSE, so neither blocks
     * input when the server cannot be inspected.
     */
    private static int IGNORE = 2;
    
    /**
     * The command edited by this page. Every user change is written into it through
     * LUWGenericCommandModelHelper so that model change notification takes place.
     */
    private LUWHighPerformanceUnloadCommand hpuCommand;
    /**
     * Companion attributes of the command. They supply the lists of target connections, schemas,
     * tables and columns, and hold the OperationChange and TableChange flags and the default
     * migrate control file text.
     */
    private LUWHighPerformanceUnloadCommandAttributes hpuCommandAttributes;
    /**
     * The combo is selected by the enum's integer value in fillBody, so the order of this array
     * must match the order of the enum values.
     */
    private String[] fileFormats = {
        LUWHighPerformanceUnloadFileFormatEnum.DEL.getLiteral(), 
        LUWHighPerformanceUnloadFileFormatEnum.IXF.getLiteral()};
    
    // Unload
    protected Button hpuUnloadOperation;
    private Label fileFormatLabel;
    protected CCombo fileFormatCombo;
    private Label unloadDirectoryLabel;
    protected Text unloadDirectoryTextBox;    
    private ControlDecoration unloadDirectoryTextBoxControlDecoration;
    /**
     * Starts true because the unload directory text box always starts empty, so its error is shown
     * until a valid directory is entered.
     */
    private boolean showUnloadDirectoryTextBoxControlDecoration = true;
    protected Button unloadDirectoryBrowseButton;
    private Label unloadFileNameLabel;
    protected Text unloadFileNameTextBox;    
    private ControlDecoration unloadFileNameTextBoxControlDecoration;
    /**
     * Set in fillBody from the file name restored from the model, and afterwards by
     * validateUnloadFileName.
     */
    private boolean showUnloadFileNameTextBoxControlDecoration;
    
    // Migrate
    protected Button hpuMigrateOperation;
    private Label targetConnectionLabel;
    protected CCombo targetConnectionsCombo;
    protected Button addProfileButton;
    private Label targetSchemaLabel;
    protected CCombo targetSchemasCombo;
    private ControlDecoration targetSchemasComboControlDecoration;
    /**
     * Starts false to match the decoration being hidden in fillBody. populateSchemas sets it once
     * a target connection is chosen.
     */
    private boolean showTargetSchemasComboControlDecoration = false;
    private Label targetTableLabel;
    protected CCombo targetTablesCombo;
    private ControlDecoration targetTablesComboControlDecoration;
    /**
     * Set in fillBody, populateTables and nowhere else. It is true whenever the chosen schema has
     * no tables.
     */
    private boolean showTargetTablesComboControlDecoration;  
    private Label targetDatabaseServerDirectoryLabel;
    protected Text targetDatabaseServerDirectoryTextBox;
    private ControlDecoration targetDatabaseServerDirectoryTextBoxControlDecoration;
    /**
     * Starts true because the target directory text box is never filled from the model, so it
     * begins empty and invalid.
     */
    private boolean showTargetDatabaseServerDirectoryTextBoxControlDecoration = true;
    protected Button targetDatabaseServerDirectoryBrowseButton;
 
    // Connection
    private IConnectionDescriptor sourceConnectionDescriptor = null;
    /**
     * Written by the background thread in initializeFileSystemService and polled by
     * getFileSystemService. There is a single field for the whole page rather than one per
     * profile, so the polling loop returns whatever value it holds when the loop ends.
     */
    private FileSystemService fileSystemService = null;
    
    // Misc
    private Control[] unloadControlsArray;
    private Control[] migrateControlsArray;
    
    /**
     * Keyed by connection profile name. Entries are created lazily by getSystemStatusDescriptor
     * and never removed, so a completed file-system access check is not repeated for a profile
     * while the page lives.
     */
    private Map<String, SystemStatusDescriptor> systemStatusDescriptorMap = 
        new HashMap<String, SystemStatusDescriptor>();
    
    /**
     * The order matters: hpuCommand, hpuCommandAttributes and sourceConnectionDescriptor must be
     * set before fillBody, which reads all three while building and seeding the controls.
     */
    public LUWHighPerformanceUnloadTargetPage(Composite parentComposite, 
        TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
        LUWHighPerformanceUnloadCommand adminCommand) {
        
        super(tabbedPropertySheetWidgetFactory);
        
        // Create upgrade composite.
        Composite composite = createUpgrade(parentComposite, IAManager.HPU_UPGRADE,
            IAManager.HPU_UPGRADE_DETAIL, "http://www.vendor.example/high-performance-unload/");
        
        //Create form.
        Form form = widgetFactory.createForm(parentComposite);
        form.getBody().setLayout(new FormLayout());
        form.setText(IAManager.HPU_TARGET_HEADER);
        widgetFactory.decorateFormHeading(form);
        FormData widgetData = new FormData();
        // The form sits 7 pixels below the upgrade banner returned by createUpgrade, so the banner
        // always heads the page.
        widgetData.top = new FormAttachment(composite, 7);
        widgetData.left = new FormAttachment(0, 0);
        form.setLayoutData(widgetData);
    
        // Create main composite.
        setupOuterMostComposite(form);
        
        hpuCommand = adminCommand;
        hpuCommandAttributes = (LUWHighPerformanceUnloadCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(hpuCommand);
        // The source descriptor is resolved once here. The unload branches of widgetSelected,
        // focusLost and validateUnloadFileName all read the profile name from it.
        sourceConnectionDescriptor = ExpertAssistantUtilities.getAdminCommandModelHelper(hpuCommand).getConnectionProfileUtilities().getConnectionDescriptor();
        
        fillBody();
    }
    
    /**
     * Builds a 600-pixel-wide banner. An image hyperlink fills the left quarter and a FormText
     * with the detail text fills the rest. Activating the link opens upgradeLink in the
     * workbench's external browser. The returned composite is what the form is attached below.
     */
    private Composite createUpgrade(Composite parent, String upgradeTitle,
        String upgradeDetails, String upgradeLink) {
        // Create composite.
        Composite composite = widgetFactory.createComposite(parent);
        // Set main composite to be separated using the form layout manager.
        composite.setLayout(new FormLayout());
        // Set parent's form data.
        FormData widgetData = new FormData();
        widgetData.width = 600;
        composite.setLayoutData(widgetData);
        
        // Create upgrade image hyperlink.
        ImageHyperlink upgradeHL = widgetFactory.createImageHyperlink(composite, SWT.BORDER);
        upgradeHL.setText(upgradeTitle);
        upgradeHL.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/upsell_normal.gif"));
        upgradeHL.setHoverImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/upsell_rollover.gif"));
        // Set form data.
        widgetData = new FormData();
        widgetData.top = new FormAttachment(0, 7);
        widgetData.left = new FormAttachment(0, 7);     
        // The hyperlink ends at 25 percent of the banner width. The message's left edge is
        // attached to this right edge, 7 pixels further on.
        widgetData.right = new FormAttachment(25, 0);
        upgradeHL.setLayoutData(widgetData); 
        // Set image hyperlink's properties. 
        RGB blue = new RGB(0, 72, 129);
        // Color and Font are operating-system resources that SWT does not free by itself. The
        // dispose listener below releases both when the hyperlink is disposed.
        Color color = new Color(Display.getDefault(), blue);
        upgradeHL.setForeground(color);
        FontData fontData = new FontData("Verdana", 10, SWT.NORMAL);
        Font font = new Font(Display.getDefault(), fontData);
        upgradeHL.setFont(font);
        upgradeHL.setUnderlined(true);
        upgradeHL.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                color.dispose();
                font.dispose();
            }
        });
        upgradeHL.addHyperlinkListener(new HyperlinkAdapter() {
        
            @Override
            public void linkActivated(HyperlinkEvent e) {           
                
                // If the browser cannot start or the link cannot be parsed, the stack trace is
                // printed and the page stays usable without the browser.
                try {
                    PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(
                        new URL(upgradeLink));
                } catch (PartInitException e1) {
                    e1.printStackTrace();
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                }
            }   
        });
        
        // Create upgrade message label.
        FormText upgradeMessageLabel = 
            createFormText(composite, upgradeDetails);
        // Set form data.
        widgetData = new FormData();
        widgetData.top = new FormAttachment(0, 7); 
        widgetData.left = new FormAttachment(upgradeHL, 7); 
        widgetData.right = new FormAttachment(100, -7);    
        upgradeMessageLabel.setLayoutData(widgetData);   
        
        //Attach the upgrade link's bottom border to the upgrade message.
        ((FormData) (upgradeHL.getLayoutData())).bottom =
            new FormAttachment(upgradeMessageLabel, 0, SWT.BOTTOM);
        
        return composite;
    }
    
    /**
     * Controls are created top to bottom, with each label attached below the previous label and
     * its value widget beside it. Model writes follow a fixed order: schema name, then table name,
     * then columns, then the default migrate control file text. Each later value is computed from
     * the earlier ones, so reordering them would compute defaults from stale data.
     */
    private void fillBody()  {
        
        // Fixed pixel widths for the left label column and the combos. The directory and file name
        // text boxes line up on the file format combo's left edge.
        final int LEFT_LABEL_WIDTH = 200;
        final int COMBOBOX_WIDTH = 150;
        
        // Create label.
        Control hpuIntroductionLabel = createFormText(outerMostComposite, IAManager.HPU_TARGET_DETAIL);        
        attachControlBelowPreviousControl(hpuIntroductionLabel, null, AttachmentType.CONTAINER,
            AttachmentType.CONTAINER);                
        
        // Create the hpu main composite.
        final Composite hpuMainComposite = createComposite(outerMostComposite, 2, 1, 1);   
        attachControlBelowPreviousControl(hpuMainComposite, hpuIntroductionLabel, AttachmentType.CONTAINER,
            AttachmentType.CONTAINER);        
        
        // Unload radio button.
        hpuUnloadOperation =
            createRadioButtonBelowPreviousControl(hpuMainComposite, IAManager.HPU_UNLOAD_OPERATION,
                null, null, "");
        // The unload radio mirrors the model's unload flag and the migrate radio receives its
        // inverse, so exactly one starts selected.
        hpuUnloadOperation.setSelection(hpuCommand.isUnload());
        hpuUnloadOperation.addSelectionListener(this);
 
        // Unload composite.
        Composite unloadComposite = createComposite(hpuMainComposite, 1, 3, 3);            
        attachControlBelowPreviousControl(unloadComposite, hpuUnloadOperation, AttachmentType.CONTAINER,
            AttachmentType.CONTAINER);
        
        // Output file format controls.
        fileFormatLabel =
            createLabelBelowPreviousControl(unloadComposite, IAManager.HPU_OUTPUT_FILE_FORMAT, null,
                LEFT_LABEL_WIDTH);
        fileFormatCombo = 
            createComboBesidePreviousControl(unloadComposite, fileFormats, fileFormatLabel, 
                IAManager.HPU_OUTPUT_FILE_FORMAT_TOOLTIP, "", COMBOBOX_WIDTH);
        // Selects by the enum's integer value, which relies on fileFormats listing the literals in
        // the same order.
        fileFormatCombo.select(hpuCommand.getFileFormat().getValue());        
        fileFormatCombo.addSelectionListener(this);
        AccessibilityUtils.associateLabelAndText(fileFormatLabel, fileFormatCombo);
                                
        // Unload directory controls.
        unloadDirectoryLabel =
            createLabelBelowPreviousControl(unloadComposite,
                IAManager.HPU_UNLOAD_DATABASE_SERVER_DIRECTORY, fileFormatLabel, LEFT_LABEL_WIDTH);
        // The browse button is pinned to the right edge, level with the label's top. The text box
        // then stretches from the combo's left edge up to the button's left edge.
        unloadDirectoryBrowseButton =
            createButton(unloadComposite, IAManager.BROWSE, IAManager.HPU_BROWSE_UNLOAD_TOOLTIP,
                null);
        FormData widgetData = new FormData();
        widgetData.top = new FormAttachment(unloadDirectoryLabel, 0, SWT.TOP);
        widgetData.right = new FormAttachment(100, 0);
        unloadDirectoryBrowseButton.setLayoutData(widgetData); 
        unloadDirectoryBrowseButton.addSelectionListener(this);

        unloadDirectoryTextBox = createText(unloadComposite);
        AccessibilityUtils.associateLabelAndText(unloadDirectoryLabel, unloadDirectoryTextBox);
        widgetData = new FormData();
        widgetData.top = new FormAttachment(unloadDirectoryBrowseButton, 0, SWT.TOP);
        widgetData.left = new FormAttachment(fileFormatCombo, 0, SWT.LEFT);
        widgetData.right = new FormAttachment(unloadDirectoryBrowseButton, 0, SWT.LEFT);
        unloadDirectoryTextBox.setLayoutData(widgetData);
        // The directory always starts empty, whatever the model holds. This is why its decoration
        // flag starts true.
        unloadDirectoryTextBox.setText("");
        unloadDirectoryTextBox.addFocusListener(this);
        unloadDirectoryTextBoxControlDecoration = createErrorControlDecoration(
            unloadDirectoryTextBox, IAManager.HPU_UNLOAD_DATABASE_SERVER_DIRECTORY_ERROR);
        
        // Unload file name controls.
        unloadFileNameLabel =
            createLabelBelowPreviousControl(unloadComposite, IAManager.HPU_UNLOAD_FILE_NAME,
                unloadDirectoryLabel, LEFT_LABEL_WIDTH);
        unloadFileNameTextBox =
            createText(unloadComposite, IAManager.HPU_UNLOAD_FILE_NAME_TOOLTIP, "");
        AccessibilityUtils.associateLabelAndText(unloadFileNameLabel, unloadFileNameTextBox);
        widgetData = new FormData();
        widgetData.top = new FormAttachment(unloadFileNameLabel, 0, SWT.TOP);
        widgetData.left = new FormAttachment(unloadDirectoryTextBox, 0, SWT.LEFT);
        widgetData.right = new FormAttachment(unloadDirectoryTextBox, 0, SWT.RIGHT);
        unloadFileNameTextBox.setLayoutData(widgetData);
        // The file name is restored from the model. Unlike the directory, it therefore needs the
        // check below to decide whether its error starts visible.
        unloadFileNameTextBox.setText(hpuCommand.getUnloadFileName());
        unloadFileNameTextBox.addFocusListener(this);
        unloadFileNameTextBoxControlDecoration =
            createErrorControlDecoration(unloadFileNameTextBox,
                IAManager.HPU_UNLOAD_FILE_NAME_ERROR);
        // Refresh error hover.               
        String fileName = unloadFileNameTextBox.getText().trim();
        if (fileName == null
            || fileName.isEmpty()
            || fileName.contains("\\") || fileName.contains("/")) {
            // Only the flag is set here. updateControlsState at the end of fillBody shows the
            // decoration when the unload operation is active.
            showUnloadFileNameTextBoxControlDecoration = true;       
        }
        else {
            unloadFileNameTextBoxControlDecoration.hide();
            showUnloadFileNameTextBoxControlDecoration = false;     
        }
        
        // Spacer label.
        createLabelBelowPreviousControl(unloadComposite, "", unloadFileNameLabel, LEFT_LABEL_WIDTH);
        
        // Migrate radio button.
        hpuMigrateOperation =
            createRadioButtonBelowPreviousControl(hpuMainComposite, IAManager.HPU_MIGRATE_OPERATION,
                unloadComposite, null, "");
        hpuMigrateOperation.setSelection(!hpuCommand.isUnload());
        hpuMigrateOperation.addSelectionListener(this);
                
        // Migrate composite.
        Composite migrateComposite = createComposite(hpuMainComposite, 1, 3, 3);
        attachControlBelowPreviousControl(migrateComposite, hpuMigrateOperation,
            AttachmentType.CONTAINER, AttachmentType.CONTAINER);

        // Target connection controls.
        targetConnectionLabel =
            createLabelBelowPreviousControl(migrateComposite, IAManager.HPU_TARGET_CONNECTION, null,
                LEFT_LABEL_WIDTH);

        // Populate connections combo.
        EList<String> targetConnectionsList = hpuCommandAttributes.getTargetConnections();
        String[] targetConnectionsArray =
            Arrays.copyOf(targetConnectionsList.toArray(), targetConnectionsList.size(),
                String[].class);
        Arrays.sort(targetConnectionsArray);

        // Create connections combo.
        targetConnectionsCombo =
            createComboBesidePreviousControl(migrateComposite, targetConnectionsArray,
                targetConnectionLabel, IAManager.HPU_TARGET_CONNECTION_TOOLTIP, "", COMBOBOX_WIDTH);
        // Restore saved target connection.
        targetConnectionsCombo.setText(hpuCommand.getTargetConnectionName());
        targetConnectionsCombo.addSelectionListener(this);
        AccessibilityUtils.associateLabelAndText(targetConnectionLabel, targetConnectionsCombo);

        // Add profile button.
        addProfileButton =
            createButtonBesidePreviousControl(migrateComposite, targetConnectionsCombo,
                IAManager.HPU_ADD_PROFILE, IAManager.HPU_ADD_PROFILE_TOOLTIP, "");
        addProfileButton.addSelectionListener(this);
        
        // Target schema controls.
        targetSchemaLabel =
            createLabelBelowPreviousControl(migrateComposite, IAManager.HPU_TARGET_SCHEMA,
                targetConnectionLabel, LEFT_LABEL_WIDTH);
        
        // Populate schemas combo.
        EList<String> targetSchemasList = hpuCommandAttributes.getTargetSchemas(hpuCommand.getTargetConnectionName());
        String[] targetSchemasArray =
            Arrays.copyOf(targetSchemasList.toArray(), targetSchemasList.size(),
                String[].class);

        // Create schemas combo.
        targetSchemasCombo =
            createComboBesidePreviousControl(migrateComposite, targetSchemasArray, targetSchemaLabel,
                null, "", COMBOBOX_WIDTH);
        // Use the source schema unless it is a system schema. 
        String targetSchemaName = !hpuCommand.getSourceSchemaName().startsWith("SYS") ? 
        	hpuCommand.getSourceSchemaName() : (targetSchemasArray.length > 0 ? targetSchemasArray[0] : "");
        targetSchemasCombo.setText(targetSchemaName);
        // Written before the table lookup below, because getTargetTables and setColumnsMap read
        // the schema name from the model.
        LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetSchemaName(), targetSchemaName);
        targetSchemasCombo.addSelectionListener(this);
        AccessibilityUtils.associateLabelAndText(targetSchemaLabel, targetSchemasCombo);
        // Attach error popup.
        targetSchemasComboControlDecoration =
            createErrorControlDecoration(targetSchemasCombo, IAManager.HPU_TARGET_SCHEMA_ERROR);
        // The schema error starts hidden even when the name is empty. populateSchemas is what
        // later sets it from the real list.
        targetSchemasComboControlDecoration.hide();
        
        // Target table controls.
        targetTableLabel =
            createLabelBelowPreviousControl(migrateComposite, IAManager.HPU_TARGET_TABLE,
                targetSchemaLabel, LEFT_LABEL_WIDTH);      

        // Populate tables combo.
        List<String> targetTablesList = 
            hpuCommandAttributes.getTargetTables(hpuCommand.getTargetConnectionName(), hpuCommand.getTargetSchemaName());
        String[] targetTablesArray =
            Arrays.copyOf(targetTablesList.toArray(), targetTablesList.size(), String[].class);
        
        // Create tables combo.
        targetTablesCombo =
            createComboBesidePreviousControl(
                migrateComposite, targetTablesArray, targetTableLabel, null, "", COMBOBOX_WIDTH);
        AccessibilityUtils.associateLabelAndText(targetTableLabel, targetTablesCombo);

        // Attach error popup.
        targetTablesComboControlDecoration =
            createErrorControlDecoration(targetTablesCombo, IAManager.HPU_TARGET_TABLE_ERROR);
        // With tables present, the first one is selected and stored in the model before
        // setColumnsMap runs. setColumnsMap reads the table name from the model, not from the
        // combo.
        if (targetTablesArray.length > 0) {
	        // Restore table.
	        targetTablesCombo.setText(targetTablesArray[0]);
	        LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
	            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetTableName(), targetTablesArray[0]);
	        targetTablesComboControlDecoration.hide();
	        showTargetTablesComboControlDecoration = false;     
	        setColumnsMap();
        }
        else {
        	// Reset table name.
            targetTablesCombo.setText("");
            // Reset source selected columns.
            LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection(),
                hpuCommand.getMigrateSourceColumnsSelection());
            LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection(),
                LUWHighPerformanceUnloadCommandModelHelper.getSourceColumnsSelection(hpuCommand, hpuCommandAttributes, 0));
            // Reset target columns.
            LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetColumns(),
                null);
            targetTablesComboControlDecoration.show();
            showTargetTablesComboControlDecoration = true;     	
        }
        // Set default control file contents.
        String tempString =
            LUWHighPerformanceUnloadCommandModelHelper.getMigrateControlInformation(
                hpuCommand, true);
        LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultMigrateControlFileContents(),
            tempString);
        LUWGenericCommandModelHelper.setModelSingleFeatureValue( hpuCommandAttributes ,
            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_DefaultMigrateControlFileContents(),
            tempString);
        // Set column selected indicator.
        LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
        	LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ColumnSelected(),
        	LUWHighPerformanceUnloadCommandModelHelper.isColumnSelected(hpuCommand));
        targetTablesCombo.addSelectionListener(this);
        
        // Target directory controls.
        targetDatabaseServerDirectoryLabel =
            createLabelBelowPreviousControl(migrateComposite,
                IAManager.HPU_TARGET_DATABASE_SERVER_DIRECTORY, targetTableLabel, LEFT_LABEL_WIDTH);
        targetDatabaseServerDirectoryBrowseButton =
            createButton(migrateComposite, IAManager.BROWSE, IAManager.HPU_BROWSE_MIGRATE_TOOLTIP,
                null);
        widgetData = new FormData();
        widgetData.top = new FormAttachment(targetDatabaseServerDirectoryLabel, 0, SWT.TOP);
        widgetData.right = new FormAttachment(100, 0);
        targetDatabaseServerDirectoryBrowseButton.setLayoutData(widgetData);
        targetDatabaseServerDirectoryBrowseButton.addSelectionListener(this);

        targetDatabaseServerDirectoryTextBox = createText(migrateComposite);
        AccessibilityUtils.associateLabelAndText(targetDatabaseServerDirectoryLabel,
            targetDatabaseServerDirectoryTextBox);
        widgetData = new FormData();
        widgetData.top =
            new FormAttachment(targetDatabaseServerDirectoryBrowseButton, 0, SWT.TOP);
        widgetData.left = new FormAttachment(targetTablesCombo, 0, SWT.LEFT);
        widgetData.right = new FormAttachment(targetDatabaseServerDirectoryBrowseButton, 0, SWT.LEFT);
        targetDatabaseServerDirectoryTextBox.setLayoutData(widgetData);
        targetDatabaseServerDirectoryTextBox.addFocusListener(this);
        targetDatabaseServerDirectoryTextBoxControlDecoration = createErrorControlDecoration(
            targetDatabaseServerDirectoryTextBox, IAManager.HPU_TARGET_DATABASE_SERVER_DIRECTORY_ERROR);
        
        // Compose array of unload controls that can be disabled.
        unloadControlsArray =
            new Control[] {
                fileFormatLabel, fileFormatCombo, unloadDirectoryLabel,
                unloadDirectoryTextBox, unloadDirectoryBrowseButton, unloadFileNameLabel, unloadFileNameTextBox
            };

        // Compose array of migrate controls that can be disabled.
        migrateControlsArray =
            new Control[] {
                targetConnectionLabel, targetConnectionsCombo, addProfileButton,
                targetSchemaLabel, targetSchemasCombo, targetTableLabel, targetTablesCombo,
                targetDatabaseServerDirectoryLabel, targetDatabaseServerDirectoryTextBox,
                targetDatabaseServerDirectoryBrowseButton
            };

        // Applies the enabled states and decoration visibility for the operation restored from the
        // model.
        updateControlsState();
    }

    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * Dispatches on widget identity, handling buttons first and then combos. Radio and combo
     * branches end by refreshing the default control file text. The browse buttons refresh it only
     * when a directory was chosen, and the add profile button leaves it to the selection event it
     * fires.
     */
    public void widgetSelected(SelectionEvent event) {
        
        // Identify control issuing event.
        Control control = (Control) event.widget;
        CCombo combo = null;
        Button button = null;
        
        if (control instanceof Button) {
            button = (Button) control;
        }               
        else if (control instanceof CCombo) {
            combo = (CCombo) control;
        }
        
        // Process event.
        if (button != null) {
            
            if (button.equals(hpuUnloadOperation)) {

                // SWT sends a selection event to the radio being deselected as well as to the one
                // being selected. The guard acts only when unload becomes selected and the model
                // is not already in unload mode. OperationChange is flipped rather than set, so
                // its value alternates with each switch.
                if (hpuUnloadOperation.getSelection() && !hpuCommand.isUnload()) {
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_Unload(), true);
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommandAttributes ,
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_OperationChange(),
                        !hpuCommandAttributes.isOperationChange());
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                    	LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ColumnSelected(), 
                    	LUWHighPerformanceUnloadCommandModelHelper.isColumnSelected(hpuCommand));                    
                }
                
                updateControlsState();     
                updateDefaultUnloadControlFileContents();
                return;
            }

            if (button.equals(hpuMigrateOperation)) {

                if (hpuMigrateOperation.getSelection() && hpuCommand.isUnload()) {                    
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_Unload(), false);
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommandAttributes ,
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_OperationChange(),
                        !hpuCommandAttributes.isOperationChange());
                    // Initialize migrate source columns selection if it is empty.
                    if (hpuCommand.getMigrateSourceColumnsSelection() == null
                        || hpuCommand.getMigrateSourceColumnsSelection().isEmpty()) {
                        setColumnsMap();
                    }
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                    	LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ColumnSelected(), 
                    	LUWHighPerformanceUnloadCommandModelHelper.isColumnSelected(hpuCommand));                    
                }
                
                updateControlsState();
                updateDefaultUnloadControlFileContents();
                return;
            }

            if (button.equals(unloadDirectoryBrowseButton)) {
                
                // The descriptor is fetched before the dialog opens. The first lookup for a
                // profile can wait up to 20 seconds for the file system service.
                SystemStatusDescriptor systemStatusDescriptor =
                    getSystemStatusDescriptor(sourceConnectionDescriptor.getConnectionProfile().getName());
                String newDirectoryPath =
                    getDirectoryPathFromDialog(sourceConnectionDescriptor,
                        unloadDirectoryTextBox.getText());
                
                // A null result from the dialog leaves the text box and the model unchanged.
                if (newDirectoryPath != null) {
                    unloadDirectoryTextBox.setText(newDirectoryPath);
                    // validateDirectoryPath stores the trimmed path, or "" when it is rejected, in
                    // the UnloadDirectory feature. The flag keeps the decoration state for
                    // updateControlsState.
                    showUnloadDirectoryTextBoxControlDecoration =
                        !validateDirectoryPath(systemStatusDescriptor, newDirectoryPath,
                            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_UnloadDirectory(),
                            unloadDirectoryTextBoxControlDecoration);
                    
                    updateDefaultUnloadControlFileContents();
                }                
            }
            
            else if (button.equals(targetDatabaseServerDirectoryBrowseButton)) {
                
                SystemStatusDescriptor systemStatusDescriptor =
                    getSystemStatusDescriptor(targetConnectionsCombo.getText());
                // Without a descriptor for the named target connection there is no file system to
                // browse, so the button does nothing.
                if (systemStatusDescriptor == null) {
                    return;
                }
                String newDirectoryPath =
                    getDirectoryPathFromDialog(systemStatusDescriptor.connectionDescriptor,
                        targetDatabaseServerDirectoryTextBox.getText());
                
                if (newDirectoryPath != null) {
                    targetDatabaseServerDirectoryTextBox.setText(newDirectoryPath);
                    showTargetDatabaseServerDirectoryTextBoxControlDecoration =
                        !validateDirectoryPath(systemStatusDescriptor, newDirectoryPath,
                            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetDirectory(),
                            targetDatabaseServerDirectoryTextBoxControlDecoration);
                    
                    updateDefaultUnloadControlFileContents();                
                }
            }           
            
            else if (button.equals(addProfileButton)) {
                addConnectionProfile();
            }
            
            return;
        }
        
        if (combo != null) {

            // The combo text is mapped back to the enum by its literal and stored. The control
            // file text is refreshed at the end of the combo branch.
            if (combo.equals(fileFormatCombo)) {
                                
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                    LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_FileFormat(),
                    LUWHighPerformanceUnloadFileFormatEnum.get(fileFormatCombo.getText()));                
            }
            else if (combo.equals(targetConnectionsCombo)) {
                
                String targetConnectionName = targetConnectionsCombo.getText();
                // Returns early when the name is unchanged, which also skips the control file
                // refresh. A reconnect is therefore attempted only for a different profile.
                if (hpuCommand.getTargetConnectionName().equals(targetConnectionName)) {
                    // Target connection is the same, no need to do anything.
                    return;
                }
                
                IConnectionProfile targetConnection = ConnectionService.getConnectionProfile(targetConnectionName);
                // isProfileConnected may open the profile's property dialog and connect
                // synchronously. If it returns false, the combo reverts to the last good target
                // below and the model stays as it was.
                if (isProfileConnected(targetConnection)) {
                    
                    // Wait for any other querying threads on this connection profile to complete.
                    LUWConnectionProfilePropertySetListener.INSTANCE.waitForQueryingThreadOnConnectionProfile(targetConnection);
                    
                    SystemStatusDescriptor systemStatusDescriptor =
                        getSystemStatusDescriptor(targetConnectionName);

                    // The target's name, instance, database, host, operating system type and bit
                    // width are copied into the model. All of them come from the cached descriptor
                    // of the newly connected profile.
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetConnectionName(),
                        targetConnectionName);
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetInstance(),
                        systemStatusDescriptor.connectionDescriptor.getInstanceName());
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetDatabase(),
                        systemStatusDescriptor.connectionDescriptor.getDatabaseName());
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetOperatingSystem(),
                        getOperatingSystemType(systemStatusDescriptor.connectionDescriptor));
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetHost(),
                        systemStatusDescriptor.connectionDescriptor.getHostName());
                    LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetBitWidth(), systemStatusDescriptor.bitWidth);
                    
                    // Populate target schemas.
                    populateSchemas(targetConnectionName);
                    
                    // Populate target tables.
                    if (targetSchemasCombo.getItemCount() > 0) {
                        populateTables(targetConnectionName, targetSchemasCombo.getText());
                    }
                                        
                    // The same directory text can be valid on one server and invalid on another,
                    // so it is checked again against the new target's file system.
                    showTargetDatabaseServerDirectoryTextBoxControlDecoration =
                        !validateDirectoryPath(
                            getSystemStatusDescriptor(targetConnectionName),
                            targetDatabaseServerDirectoryTextBox.getText(),
                            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetDirectory(),
                            targetDatabaseServerDirectoryTextBoxControlDecoration);
                }
                else {
                    // Target connection is not connected.  Restore to last connection.
                    targetConnectionsCombo.setText(hpuCommand.getTargetConnectionName());
                }                
                
                updateDefaultUnloadControlFileContents();
                return;
            }
            else if (combo.equals(targetSchemasCombo)) {

                // Changing the schema stores it and reloads the tables. populateTables selects the
                // first table and rebuilds the column data.
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                    LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetSchemaName(),
                    targetSchemasCombo.getText());
                populateTables(targetConnectionsCombo.getText(), targetSchemasCombo.getText());
                
                // Set column selected indicator.
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                	LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ColumnSelected(), 
                	LUWHighPerformanceUnloadCommandModelHelper.isColumnSelected(hpuCommand));
            }
            else if (combo.equals(targetTablesCombo)) {

                // TableChange is set to true here, not flipped. populateTables does the same
                // whenever it reloads the list.
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                    LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetTableName(),
                    targetTablesCombo.getText());
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommandAttributes ,
                    LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_TableChange(), true);      
                
                // Update columns maps which will be used by the UI table.
                setColumnsMap();
                
                // Set column selected indicator.
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                	LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ColumnSelected(), 
                	LUWHighPerformanceUnloadCommandModelHelper.isColumnSelected(hpuCommand));
                
            }                                    
            
            updateDefaultUnloadControlFileContents();
        }     
    }
    
    /**
     * Only acts while the command uses the default control file. It regenerates the unload or
     * migrate text, depending on the current operation, into the command's Modified* feature. The
     * attributes' default copy written in fillBody is not touched.
     */
    private void updateDefaultUnloadControlFileContents() {
        
        if (hpuCommand != null && hpuCommand.isUseDefaultControlFile()) {
            
            // Update the new default control file contents to the model.
            if (hpuCommand.isUnload()) {
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                    LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultUnloadControlFileContents(),
                    LUWHighPerformanceUnloadCommandModelHelper.getUnloadControlInformation(hpuCommand, true));
            }           
            else {
                LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                    LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultMigrateControlFileContents(),
                    LUWHighPerformanceUnloadCommandModelHelper.getMigrateControlInformation(hpuCommand, true));
            }
        }
    }
    
    /**
     * Reads columns for the connection, schema and table held in the model. It replaces the target
     * column list and rebuilds the source column selection sized to that list. For example, a
     * five-column target table gives getSourceColumnsSelection(..., 5). An empty table name gives
     * a null list and size 0.
     */
    private void setColumnsMap() {
        
        EList<String> targetColumns = null;
        
        if (hpuCommand.getTargetTableName() != null && !hpuCommand.getTargetTableName().isEmpty()) {
            targetColumns = 
                hpuCommandAttributes.getColumns(
                    hpuCommand.getTargetConnectionName(), hpuCommand.getTargetSchemaName(), hpuCommand.getTargetTableName());
        }
        
        // Update target columns.
        LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(hpuCommand ,
            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetColumns(), hpuCommand.getTargetColumns());
        LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(hpuCommand ,
            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetColumns(), targetColumns);
        
        // Update source columns selection.
        LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(hpuCommand ,
            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection(),
            hpuCommand.getMigrateSourceColumnsSelection());
        LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(hpuCommand ,
            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection(),
            LUWHighPerformanceUnloadCommandModelHelper.getSourceColumnsSelection(hpuCommand, hpuCommandAttributes, targetColumns != null ? targetColumns.size() : 0));
    }
    
    /**
     * Replaces the schema combo items with the given connection's schemas, selects and stores the
     * first one, and hides the error. With no schemas, it stores "" and shows the error.
     */
    private void populateSchemas(String targetConnectionName) {
        
        // Create schemas array for the target schemas combo.
        String[] targetSchemasArray = Arrays.copyOf(hpuCommandAttributes.getTargetSchemas(
            targetConnectionName).toArray(), hpuCommandAttributes.getTargetSchemas(
            targetConnectionName).size(), String[].class);

        // Set combo displayed values.
        targetSchemasCombo.removeAll();
        if (targetSchemasArray.length > 0) {
            targetSchemasCombo.setItems(targetSchemasArray);
            // Set first value in the combo.
            targetSchemasCombo.setText(targetSchemasArray[0]);
            LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetSchemaName(), targetSchemasArray[0]);
            targetSchemasComboControlDecoration.hide();
            showTargetSchemasComboControlDecoration = false;
        }
        else {
            LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetSchemaName(), "");
            targetSchemasComboControlDecoration.show();
            showTargetSchemasComboControlDecoration = true;
        }
    }        
    
    /**
     * Reloads the tables for the given connection and schema. With tables, it selects and stores
     * the first one and rebuilds the columns. With none, it stores "", shows the error, resets the
     * source selection to zero columns and nulls the target columns. TableChange is set to true in
     * both cases.
     */
    private void populateTables(String targetConnectionName, String targetSchemaName) {
        
        // Set combo displayed values.
        targetTablesCombo.removeAll();
        
        // Create tables array for the target tables combo.
        List<String> targetTablesList = 
            hpuCommandAttributes.getTargetTables(targetConnectionName, targetSchemaName);
        String[] targetTablesArray =
            Arrays.copyOf(targetTablesList.toArray(), targetTablesList.size(), String[].class);        
        if (targetTablesArray.length > 0) {
            targetTablesCombo.setItems(targetTablesArray);
            // Set first value in the combo.
            targetTablesCombo.setText(targetTablesArray[0]);
            LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetTableName(), targetTablesArray[0]);
            targetTablesComboControlDecoration.hide();
            showTargetTablesComboControlDecoration = false;
            // Update the columns related data in the model.
            setColumnsMap();
        }
        else {
            LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetTableName(), "");
            targetTablesComboControlDecoration.show();
            showTargetTablesComboControlDecoration = true;
            // Reset column map for the UI table.
            LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection(),
                hpuCommand.getMigrateSourceColumnsSelection());
            LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection(),
                LUWHighPerformanceUnloadCommandModelHelper.getSourceColumnsSelection(  
                    hpuCommand,
                    hpuCommandAttributes, 0));            
            LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetColumns(), null);
        }
        LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommandAttributes ,
            LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_TableChange(), true);   
    }
    
    /**
     * The combo's items are captured before the wizard runs. After a non-cancelled wizard, the
     * refreshed target connection list is compared with that snapshot. A new name is selected and
     * a selection event is fired, so widgetSelected connects to it and fills schemas and tables
     * exactly as if the user had picked it.
     */
    private void addConnectionProfile() {
        
        // Save old connection list.
        String[] oldConnectionsArray = targetConnectionsCombo.getItems();
        
        // Create the wizard.
        // The new connection profile wizard of the data tools (the DB2-only new database
        // connection wizard is not built): the kind of profile is chosen on its first page, and a
        // profile that is not DB2 LUW is not offered as a target afterwards.
        NewCPWizard wizard = new NewCPWizard();
        wizard.init(PlatformUI.getWorkbench(), null);
        wizard.setNeedsProgressMonitor(false);
        WizardDialog dialog =
            new WizardDialog(
                ((Shell) outerMostComposite.getShell()).getShell(),
                wizard);
        dialog.create();
        // The dialog is given a fixed 800 by 600 size after create(), so the wizard pages open at
        // that size.
        dialog.getShell().setSize(800, 600);
        dialog.getShell().setText(Messages.getString("NewDatabaseConnectionWizard.messageTitle"));
        dialog.open();
        
        // Only CANCEL is treated as aborting, so any other return code leads to a search for a new
        // profile.
        if (WizardDialog.CANCEL != dialog.getReturnCode()) {
            
            // Find out and select the newly created profile.
            String[] newConnectionsArray =
                Arrays.copyOf(hpuCommandAttributes.getTargetConnections().toArray(),
                    hpuCommandAttributes.getTargetConnections().size(),
                    String[].class);
            String newConnectionName =
                findNewProfileName(oldConnectionsArray, newConnectionsArray);
            // An empty name means no profile was added to the target list, and the combo is left
            // untouched. The refreshed items are set unsorted, unlike the sorted list in fillBody.
            if (!newConnectionName.isEmpty()) {

                targetConnectionsCombo.setItems(newConnectionsArray);
                targetConnectionsCombo.setText(newConnectionName);
                targetConnectionsCombo.notifyListeners(SWT.Selection, null);
            }
        }
    }
    
    /**
     * Returns the first name in the new list that is absent from the old one. For example, old [A,
     * B] and new [A, C, B] give "C". If there is no difference, it returns "".
     */
    private String findNewProfileName(String[] oldConnectionsArray, String[] newConnectionsArray) {
        
        for (String searchProfile : newConnectionsArray) {
            boolean profileExists = false;
            for (String existingProfile : oldConnectionsArray) {              
                if (searchProfile.equals(existingProfile) == true) {
                    profileExists = true;
                    break;
                }
            }
            if (profileExists == false) {
                return searchProfile;
            }            
        }
        return "";
    }

    public void focusGained(FocusEvent event) {       
    }

    /**
     * Validation runs when a text box loses focus, not on each keystroke. Leaving the unload
     * directory also checks the file name again, because the file name check builds its path from
     * the directory stored in the model.
     */
    public void focusLost(FocusEvent event) {  
                
        Control control = (Control) event.widget;
        Text textBox = null;
        if (control instanceof Text) {
            textBox = (Text) control;           
        }
        
        if (textBox != null) {          
            
            if (textBox.equals(unloadDirectoryTextBox)) {
                
                showUnloadDirectoryTextBoxControlDecoration =
                    !validateDirectoryPath(
                        getSystemStatusDescriptor(
                            sourceConnectionDescriptor.getConnectionProfile().getName()),
                        unloadDirectoryTextBox.getText(),
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_UnloadDirectory(),
                        unloadDirectoryTextBoxControlDecoration);
                // Must follow the directory validation above, which has just stored the directory,
                // or "", in the model.
                validateUnloadFileName();
            }         
            
            else if (textBox.equals(unloadFileNameTextBox)) {
                
                validateUnloadFileName();
            }
                        
            else if (textBox.equals(targetDatabaseServerDirectoryTextBox)) {
                
                showTargetDatabaseServerDirectoryTextBoxControlDecoration =
                    !validateDirectoryPath(
                        getSystemStatusDescriptor(targetConnectionsCombo.getText()),
                        targetDatabaseServerDirectoryTextBox.getText(),
                        LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetDirectory(),
                        targetDatabaseServerDirectoryTextBoxControlDecoration);
            }
            
            updateDefaultUnloadControlFileContents();
        }   
    }
    
    /**
     * A name that is empty or contains "/" or "\" is rejected. With no unload directory, any other
     * name is accepted. Otherwise directory plus separator plus name is tested, and the name is
     * rejected only when that path is an existing directory. The model gets the name when accepted
     * and "" when rejected.
     */
    private void validateUnloadFileName() {
        
        String fileName = unloadFileNameTextBox.getText().trim();
        String unloadDirectoryPath = hpuCommand.getUnloadDirectory();       
        
        boolean alertApplication = false;        
        
        if (fileName == null
            || fileName.isEmpty()
            || fileName.contains("\\") || fileName.contains("/")) {
            // File name is null or empty or contains illegal file name char.
            alertApplication = true;
        }
        else if (unloadDirectoryPath == null || unloadDirectoryPath.isEmpty()) {
            // File name is valid and unload directory path is empty or null.   
            alertApplication = false;
        }           
        else {
                      
            // The file name is rejected when it names an existing directory.
            String fullFilePath =
                unloadDirectoryPath
                    + getSeparator(unloadDirectoryPath) + fileName;  
            // isValidDirectoryPath shows or hides the decoration it is given, but the show or hide
            // below always overrides it. Only the return code decides the outcome.
            int returnCode =                
                isValidDirectoryPath(
                    getSystemStatusDescriptor(
                        sourceConnectionDescriptor.getConnectionProfile().getName()),
                    fullFilePath, false, unloadFileNameTextBoxControlDecoration);
        
            if (returnCode == IGNORE || returnCode == FALSE) {
                alertApplication = false;                 
            }
            else if (returnCode == TRUE) {
                alertApplication = true; 
            }
        }
        
        if (alertApplication == false) {                  
            unloadFileNameTextBoxControlDecoration.hide();     
            showUnloadFileNameTextBoxControlDecoration = false;
            LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_UnloadFileName(), fileName);
        }   
        else {
            unloadFileNameTextBoxControlDecoration.show();     
            showUnloadFileNameTextBoxControlDecoration = true;   
            LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand ,
                LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_UnloadFileName(), "");
        }
    }
    
    /**
     * Stores the trimmed path and returns true for TRUE or IGNORE. Stores "" and returns false for
     * FALSE, so the model never keeps a rejected path. Callers store the inverse as the show flag
     * for updateControlsState.
     */
    private boolean validateDirectoryPath(
        SystemStatusDescriptor systemStatusDescriptor, String path,
        EStructuralFeature feature, ControlDecoration controlDecoration) {
        
        int returnCode = isValidDirectoryPath(systemStatusDescriptor, path, false, controlDecoration);
        
        if (returnCode == TRUE || returnCode == IGNORE) {

            LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand , feature, path.trim());
            return true;
        }

        LUWGenericCommandModelHelper.setModelSingleFeatureValue(hpuCommand , feature, "");
        return false;
    }
    
    /**
     * Checks run in this order: empty path, separators for the server's platform, one-time file
     * system access, then existence as a directory. Every call in this class passes
     * isEmptyPathValid as false. Each branch also shows or hides the decoration itself.
     */
    private int isValidDirectoryPath(
        SystemStatusDescriptor systemStatusDescriptor, String path, boolean isEmptyPathValid, ControlDecoration decorator) {

        // Check if path is empty.
        if (path.trim().isEmpty() && !isEmptyPathValid) {
            decorator.show();
            return FALSE;
        }
        
        boolean isUnix = false;
        // Without a descriptor, isUnix stays false and the path is checked by Windows separator
        // rules.
        if (systemStatusDescriptor != null && systemStatusDescriptor.connectionDescriptor != null) {
            isUnix = !isWindows(systemStatusDescriptor.connectionDescriptor);
        }
        if (ExpertAssistantUtilities.validateFileSeperator(path, isUnix) == false) {
            decorator.show();
            return FALSE;
        }

        // Any exception from the file system calls is logged and reported as FALSE, so an
        // unreachable server fails the path rather than the page.
        try {
            // Check file system access.
            if (systemStatusDescriptor.hasCheckedAccess == false) {
                // Without a file system service, hasAccess stays false while hasCheckedAccess
                // becomes true. Every later check on this profile then returns IGNORE.
                if (systemStatusDescriptor.fileSystemService != null) {
                    systemStatusDescriptor.hasAccess =
                        systemStatusDescriptor.fileSystemService.checkAccess(
                            systemStatusDescriptor.connectionDescriptor, new NullProgressMonitor());
                }
                systemStatusDescriptor.hasCheckedAccess = true;
            }
            // Check if file system has access.
            if (systemStatusDescriptor.hasAccess == false) {
                decorator.hide();
                return IGNORE;
            }
            // Check if directory exists.
            if (path.indexOf(getSeparator(path)) < 0
                || systemStatusDescriptor.fileSystemService.isDirectory(
                    systemStatusDescriptor.connectionDescriptor, path,
                    new NullProgressMonitor()) == false) {
                decorator.show();
                return FALSE;
            }
        }
        catch (Exception ex) {
            Activator.getDefault().log(
                IStatus.ERROR,
                IStatus.OK, 
                "Failed to access file system due to: " + ex.getMessage(),
                ex);
            decorator.show();
            return FALSE;
        }
        
        decorator.hide();
        return TRUE;
    }
    
    /**
     * Chooses "/" only for paths beginning with "/" and a backslash otherwise. For example, "/tmp"
     * gives "/" and "D:\data" gives "\". A relative path such as "tmp/x" also gets a backslash.
     */
    private String getSeparator(String filePath) {
        return filePath.startsWith("/") ? "/" : "\\";
    }

    /**
     * Opens the server-side directory chooser, preselecting the current text, and returns its
     * result. If opening fails, the error is logged and the original path is returned, so the
     * caller sets the same text again and revalidates it.
     */
    private String getDirectoryPathFromDialog(IConnectionDescriptor connectionDescriptor, String currentDirectoryPath) {
        
        try {
            DirectoryDialog directoryDialog = 
                new DirectoryDialog(
                    ((Shell) outerMostComposite.getShell()), connectionDescriptor);      
            directoryDialog.setPreSelection(currentDirectoryPath);
            currentDirectoryPath = directoryDialog.open();
        }
        catch (Exception exception) {
            Activator.getDefault().log(
                IStatus.ERROR,
                IStatus.OK,
                "Failed to access file system due to: " + exception.getMessage(),
                exception);
        }
        
        
        return currentDirectoryPath;
    }
    
    /**
     * Enables the controls of the chosen operation and disables the other group. It hides every
     * decoration of the inactive group and restores the active group's decorations from their show
     * flags, so errors reappear when the user switches back.
     */
    private void updateControlsState() {
         
        boolean isUnload = hpuCommand.isUnload();

        // Enable/disable unload page controls.
        for (Control control : unloadControlsArray) {
            control.setEnabled(isUnload);
        }
        // Enable/disable migrate page controls.
        for (Control control : migrateControlsArray) {
            control.setEnabled(!isUnload);
        }
        
        if (isUnload) {
            // Hide input errors for migrate.
            targetSchemasComboControlDecoration.hide();
            targetTablesComboControlDecoration.hide();
            targetDatabaseServerDirectoryTextBoxControlDecoration.hide();
            // Show input error for unload if needed. 
            if (showUnloadDirectoryTextBoxControlDecoration) {
                unloadDirectoryTextBoxControlDecoration.show();
            }
            else {
                unloadDirectoryTextBoxControlDecoration.hide();
            }
            if (showUnloadFileNameTextBoxControlDecoration) {
                unloadFileNameTextBoxControlDecoration.show();
            }
            else {
                unloadFileNameTextBoxControlDecoration.hide();
            }
        }
        else {
            // Hide input errors for unload.
            unloadDirectoryTextBoxControlDecoration.hide();
            unloadFileNameTextBoxControlDecoration.hide();
            // Show input error for migrate if needed.
            if (showTargetSchemasComboControlDecoration) {
                targetSchemasComboControlDecoration.show();
            }
            else {
                targetSchemasComboControlDecoration.hide();
            }
            if (showTargetTablesComboControlDecoration) {
                targetTablesComboControlDecoration.show();
            }
            else {
                targetTablesComboControlDecoration.hide();
            }
            if (showTargetDatabaseServerDirectoryTextBoxControlDecoration) {
                targetDatabaseServerDirectoryTextBoxControlDecoration.show();
            }              
            else {
                targetDatabaseServerDirectoryTextBoxControlDecoration.hide();
            }
        }
    }

    /**
     * Returns a fixed notice string. No code in this class calls it.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * Listener registration is a no-op. This provider exists only so PropertyDialogAction can be
     * constructed. isProfileConnected passes its selection explicitly through selectionChanged.
     */
    public void addSelectionChangedListener(ISelectionChangedListener listener) {     
    }

    /**
     * Wraps whatever profile the target connection combo currently names.
     */
    public ISelection getSelection() {
        return new StructuredSelection(ConnectionService.getConnectionProfile(targetConnectionsCombo.getText()));
    }

    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
    }

    public void setSelection(ISelection selection) {       
    }
    
    /**
     * Returns true at once for a profile that is already connected. Otherwise, if the properties
     * are incomplete and a property page applies, it opens the property dialog on the first
     * incomplete page. Cancelling returns false, and otherwise it connects synchronously. If the
     * profile is still not connected, the status and its children are logged, an error dialog is
     * shown and false is returned.
     */
    private boolean isProfileConnected(IConnectionProfile profile) {
        IStatus status = null;         
        // Connect if not yet connected.
        if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {  
            // Pop up the profile properties page if the properties are incomplete.
            final PropertyDialogAction propertyDialogAction =
                new PropertyDialogAction(new IShellProvider() {
                    public Shell getShell() {
                        return outerMostComposite.getShell();
                    }
                }, this);
            StructuredSelection ssel = new StructuredSelection(profile);
            propertyDialogAction.selectionChanged(ssel);

            if (!profile.arePropertiesComplete() && propertyDialogAction.isApplicableForSelection()) {
                PreferenceDialog dialog = propertyDialogAction.createDialog();
                dialog.getShell().setText(
                    (new StringBuilder(String.valueOf(
                        ConnectivityUIPlugin.getDefault().getResourceString("ConnectAction.title")))).append(profile.getName()).toString());
                final String initialPage = getInitialPropertyPageID(profile);

                if (initialPage != null)
                    ((IWorkbenchPreferenceContainer) dialog).openPage(initialPage, null);

                // 1 is the JFace Window cancel code, so cancelling the property dialog abandons
                // the connection attempt.
                if (dialog.open() == 1)
                    return false;
            }

            status = profile.connectWithoutJob();
        }

        // Report the failure if the connection could not be established.
        if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {  
            // Reached only after connectWithoutJob has run, because an already connected profile
            // skips this check. status is therefore set here.
            IStatus[] children = status.getChildren();
            String message = status.getMessage();
            
            // Children are logged from last to first, followed by the parent status. The error
            // dialog shows only the parent message.
            for (int i = children.length - 1; i >= 0; i--)
                Activator.getDefault().log(
                    children[i].getSeverity(),
                    IStatus.OK,
                    children[i].getMessage(),
                    children[i].getException());
            Activator.getDefault().log(
                status.getSeverity(),
                IStatus.OK,
                status.getMessage(),
                status.getException());
            MessageDialog.openError(
                outerMostComposite.getShell(),
                IAManager.HPU_TARGET_CONNECTION_ERROR, message);
            return false;
        }
        
        return true;
    }
            
    /**
     * Returns the connection properties page of the base provider when its own properties are
     * incomplete. Otherwise it returns the page of the first profile extension with incomplete
     * properties. If neither applies, it returns null and the dialog opens on its default page.
     */
    protected String getInitialPropertyPageID(IConnectionProfile profile) {
        if (!profile.arePropertiesComplete(profile.getProviderId()))
            return ((ConnectionProfileProvider) profile.getProvider()).getPropertiesPersistenceHook().getConnectionPropertiesPageID();
        for (Iterator<Map.Entry<String, ProfileExtensionProvider>> iter = profile.getProfileExtensions().entrySet().iterator(); iter.hasNext();) {
            Map.Entry<String, ProfileExtensionProvider> entry = iter.next();
            String extID = entry.getKey();
            if (!profile.arePropertiesComplete(extID)) {
                ProfileExtensionProvider ext = entry.getValue();
                return ext.getPropertiesPersistenceHook().getConnectionPropertiesPageID();
            }
        }
        return null;
    }
    
    /**
     * Returns the cached descriptor, or builds one for a known profile. Building one waits up to
     * 20 seconds for the file system service and looks up the target bit width. The new entry is
     * stored under the profile name taken from the descriptor. An unknown profile name gives null,
     * and nothing is cached for it.
     */
    private SystemStatusDescriptor getSystemStatusDescriptor(String connectionProfileName) {
        
        SystemStatusDescriptor systemStatusDescriptor = 
            systemStatusDescriptorMap.get(connectionProfileName);
        
        if (systemStatusDescriptor != null) {
            return systemStatusDescriptor;
        }
        else {
            IConnectionProfile profile = ConnectionService.getConnectionProfile(connectionProfileName);
            if (profile != null) {
                IConnectionDescriptor connectionDescriptor = ConnectionInformationService.INSTANCE.getConnectionInformation(profile);
                systemStatusDescriptor = 
                    new SystemStatusDescriptor(
                        connectionDescriptor, getFileSystemService(connectionDescriptor, 20),
                        false, false, LUWHighPerformanceUnloadCommandModelHelper.getTargetBitWidth(connectionDescriptor.getConnectionProfile().getName()));
                systemStatusDescriptorMap.put(connectionDescriptor.getConnectionProfile().getName(), systemStatusDescriptor);
                return systemStatusDescriptor;
            }                
        }
        
        return null;
    }  
    
    /**
     * Starts background construction, then polls once per second until the field is set or
     * numberOfSeconds have passed. With 20, the caller blocks for at most about 20 seconds.
     * Interrupts are swallowed and the loop simply continues.
     */
    private FileSystemService getFileSystemService(IConnectionDescriptor connectionDescriptor, int numberOfSeconds) {
        
        // Wait up to the given number of seconds for the background initialization.
        initializeFileSystemService(connectionDescriptor);  
        for (int i = 0; i < numberOfSeconds && fileSystemService == null; i++) {
            try {
                Thread.sleep(1000);
            }
            catch (InterruptedException e) {
            }
        }
        return fileSystemService;
    }
    
    /**
     * A null descriptor starts no thread, so the caller's loop sees only the page-wide field's
     * existing value.
     */
    private void initializeFileSystemService(final IConnectionDescriptor connectionDescriptor) {
        if (connectionDescriptor != null) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // The page-wide field is written from this thread and read by the polling
                        // loop. If construction fails, the exception is logged and the field
                        // stays null, so the caller waits its full time.
                        fileSystemService = new FileSystemService(connectionDescriptor);
                    }
                    catch (Exception exception) {
                        Activator.getDefault().log(
                            IStatus.ERROR,
                            IStatus.OK,
                            "Failed to access file system due to: " + exception.getMessage(),
                            exception);
                    }
                }
            };
            thread.start();
        }
    }    
    
    /**
     * Treats any server operating system string containing "WIN" as Windows. isValidDirectoryPath
     * uses this to choose separator rules.
     */
    private boolean isWindows(IConnectionDescriptor connectionDescriptor) {
        return (connectionDescriptor.getDatabaseServerOperatingSystem().contains("WIN"));
    }
    
    /**
     * The same "WIN" test reduced to "WINDOWS" or "UNIX". This value is stored in the model's
     * TargetOperatingSystem when a target connection is chosen.
     */
    private String getOperatingSystemType(IConnectionDescriptor connectionDescriptor) {
        return (connectionDescriptor.getDatabaseServerOperatingSystem().contains("WIN") ? 
            "WINDOWS" : "UNIX");
    }
    
    /**
     * A per-profile mutable record held in systemStatusDescriptorMap. isValidDirectoryPath updates
     * hasCheckedAccess and hasAccess, and widgetSelected copies bitWidth and the descriptor's
     * fields into the model on a target connection change.
     */
    private class SystemStatusDescriptor {
        
        public IConnectionDescriptor connectionDescriptor;
        public FileSystemService fileSystemService;
        /**
         * Becomes true once an access check has finished without an exception. From then on,
         * hasAccess is reused instead of checking the server again.
         */
        public boolean hasCheckedAccess;
        /**
         * When false after a completed check, directory validation for this profile returns IGNORE
         * and hides the decoration.
         */
        public boolean hasAccess;
        public String bitWidth;
        
        public SystemStatusDescriptor(IConnectionDescriptor connectionDescriptor,
            FileSystemService fileSystemService, boolean hasCheckedAccess,
            boolean hasAccess, String bitWidth) {
            
            this.connectionDescriptor = connectionDescriptor;
            this.fileSystemService = fileSystemService;
            this.hasCheckedAccess = hasCheckedAccess;
            this.hasAccess = hasAccess;
            this.bitWidth = bitWidth;
        }    
    }
}
