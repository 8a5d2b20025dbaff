/*
 * Builds a form that edits the media settings of a DB2 LUW backup command: a read-only combo picks
 * the media type, and widgetSelected shows whichever of three option groups stacked at one spot
 * below it fits that type. The page listens to its own widgets; widgetSelected and focusLost pass
 * the changed control to updateModel, which writes its value into the command's media through
 * AbstractCommandModelHelper, and validateInput and validateFilePath then show or hide error
 * decorations. Two getBackupMediaType overloads map combo labels to media types by positions 0 to
 * 5. For partitioned databases an extra partition group is added, which update refreshes.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionCompositeWidget;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * Backup Image Page for DB2 Backup Command
 * 
 */

public class LUWBackupImagePage extends AbstractGUIElement implements SelectionListener, FocusListener {
    
    /**
     * Width in pixels given to the wrapping introduction label, so its text breaks into lines at
     * that width instead of widening the form.
     */
    private static final int defaultLabelWidth = 400;

    /**
     * Text of the spacer labels, and the value a trimmed vendor library text is compared against
     * in validateInput.
     */
    private static final String EMPTY = new String();
    
    /**
     * The command model this page edits; every write goes through AbstractCommandModelHelper, on
     * this object or on its media.
     */
    private final LUWBackupCommand backupCommand;
    
    /**
     * Passed to the directory and file dialogs and to the file system service, so browsing and the
     * path check refer to the database's connection.
     */
    private ConnectionProfile connectionProfile;

    /**
     * Its shell parents the browse dialogs opened in widgetSelected.
     */
    private Form form;
    
    // Group for the backup media types 
    private Group backupMediaTypesGroup;
    private GridLayout backupMediaTypesGroupLayout;
    private Combo backupMediaTypesCombo;
    
    /**
     * The order matters: positions 0 to 5 here match the values used by both getBackupMediaType
     * overloads, so the combo index of a label equals the media type's value.
     */
    private static final String[] mediaTypes = {
        IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM, 
        IAManager.DB_BACKUP_MEDIA_TYPE_TAPE, 
        IAManager.DB_BACKUP_MEDIA_TYPE_TSM, 
        IAManager.DB_BACKUP_MEDIA_TYPE_XBSA, 
        IAManager.DB_BACKUP_MEDIA_TYPE_VENDOR_DLL, 
        IAManager.DB_BACKUP_MEDIA_TYPE_SNAPSHOT};

    // Group for both the backup location label and text (File System / Tape)
    private Group backupLocationGroup;
    private GridLayout backupLocationGroupLayout;
    private Label backupLocationLabel;
    private Text backupLocationText;
    private ControlDecoration backupLocationDecoration;
    private Button browseButton; 
    
    // Group for TSM/XBSA options
    private Group tsmXBSAGroup;
    private GridLayout tsmXBSAGroupLayout;
    private Spinner tsmXBSASpinner;
    private Text tsmXBSAText;

    // Group for Vendor DLL options 
    private Group vendorDllGroup;
    private GridLayout vendorDllGroupLayout;
    private Spinner vendorDllSpinner;
    private Label vendorDllFileLabel;
    private Text vendorDllText;
    private ControlDecoration vendorDllTextDecoration;
    private Button vendorDllBrowseButton;
    
    /**
     * Supplies the connection profile and, in fillbody, the database version string.
     */
    private ConnectionProfileUtilities connectionProfileUtilities;
    
    /**
     * Created only when isDatabasePartitioned is true; otherwise it stays null, and update touches
     * it only behind the same check.
     */
    private LUWPartitionCompositeWidget partitionCompositeWidget;

    /**
     * Constructor
     */
    public LUWBackupImagePage(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, 
            LUWBackupCommand luwBackupCommand) {
        super();
        
        this.backupCommand = luwBackupCommand;
        
        // Must be set before fillbody runs, because fillbody reads the database version from these
        // utilities.
        connectionProfileUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(backupCommand).getConnectionProfileUtilities();
        connectionProfile = connectionProfileUtilities.getConnectionProfile();
        fillbody(parent, tabbedPropertySheetWidgetFactory);
    }

    private void fillbody(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
        // The form body uses a FormLayout, where each group is attached 10 pixels below the widget
        // above it.
        form = formToolkit.createForm(parent);
        form.getBody().setLayout(new FormLayout());
        form.setText(IAManager.DB_BACKUP_IMAGE_HEADING);
        formToolkit.decorateFormHeading(form);
        
        // Backup Image page introduction label
        Label backupImageIntroductionLabel = formToolkit.createLabel(form.getBody(), 
                IAManager.DB_BACKUP_IMAGE_DETAILS, SWT.WRAP);
        FormData backupImageIntroductionLabelData = new FormData();
        backupImageIntroductionLabelData.width = defaultLabelWidth;
        backupImageIntroductionLabelData.top = new FormAttachment(0, 0);
        backupImageIntroductionLabelData.left = new FormAttachment(0, 0);
        backupImageIntroductionLabel.setLayoutData(backupImageIntroductionLabelData);
        
        // Backup media types group.
        backupMediaTypesGroup = new Group(form.getBody(), SWT.SHADOW_NONE);
        backupMediaTypesGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.backupMediaTypesGroup");
        FormData backupMediaTypesGroupData = new FormData();
        // Attached to the bottom of the introduction label with a 10 pixel gap.
        backupMediaTypesGroupData.top = new FormAttachment(backupImageIntroductionLabel,10,SWT.BOTTOM);
        backupMediaTypesGroup.setLayoutData(backupMediaTypesGroupData);
        backupMediaTypesGroupLayout = new GridLayout();
        backupMediaTypesGroupLayout.numColumns = 2;
        backupMediaTypesGroup.setLayout(backupMediaTypesGroupLayout);
        
        // Backup media types combo
        formToolkit.createLabel(backupMediaTypesGroup, IAManager.DB_BACKUP_IMAGE_MEDIA_TYPE_LABEL);       
        backupMediaTypesCombo = new Combo(backupMediaTypesGroup, SWT.DROP_DOWN|SWT.READ_ONLY);
        backupMediaTypesCombo.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.backupMediaTypesCombo");
        backupMediaTypesCombo.setItems(mediaTypes); 
        // Selects the label for the model's current type; for example a model type of value 2 maps
        // to the TSM label, which sits at index 2 of mediaTypes.
        backupMediaTypesCombo.select(backupMediaTypesCombo.indexOf(getBackupMediaType(backupCommand.getMedia().getMediaType())));
        backupMediaTypesCombo.setText(getBackupMediaType(backupCommand.getMedia().getMediaType())); 
        // Selections come back to widgetSelected, which recognises the combo by its parent being
        // backupMediaTypesGroup.
        backupMediaTypesCombo.addSelectionListener(this);

        formToolkit.adapt(backupMediaTypesGroup);

        // Backup location group
        backupLocationGroup = new Group(form.getBody(), SWT.SHADOW_NONE);
        backupLocationGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.backupLocationGroup");
        FormData backupLocationGroupData = new FormData();
        // The location, TSM/XBSA and vendor groups all attach to the bottom of the media group, so
        // they share one place and only visibility decides which is seen; at build time only this
        // group is visible.
        backupLocationGroupData.top = new FormAttachment(backupMediaTypesGroup,10,SWT.BOTTOM);        
        backupLocationGroup.setLayoutData(backupLocationGroupData);
        backupLocationGroup.setVisible(true);
        backupLocationGroupLayout = new GridLayout();
        // Three columns hold the label, the path text and the browse button in one row.
        backupLocationGroupLayout.numColumns = 3;
        backupLocationGroup.setLayout(backupLocationGroupLayout);

        // Backup Location Label
        backupLocationLabel = formToolkit.createLabel(backupLocationGroup, IAManager.DB_BACKUP_IMAGE_LOCATION_LABEL);
        backupLocationLabel.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.backupLocationLabel");
        
        // Starts from the first backup location of the media; an empty list or a null first
        // location gives an empty field.
        String value = (!backupCommand.getMedia().getBackupLocations().isEmpty() && backupCommand.getMedia().getBackupLocations().get(0).getBackupLocation()!=null) ? backupCommand.getMedia().getBackupLocations().get(0).getBackupLocation() : new String();
        backupLocationText = formToolkit.createText(backupLocationGroup, value, SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER);
        backupLocationText.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.backupLocationText");
        GridData backupLocationTextData = new GridData();
        backupLocationTextData.horizontalAlignment = GridData.FILL;
        backupLocationTextData.grabExcessHorizontalSpace = true;
        backupLocationTextData.widthHint = 256;
        backupLocationText.setLayoutData(backupLocationTextData);
        // When the field loses focus, focusLost sends it to updateModel, which checks the path
        // before writing it.
        backupLocationText.addFocusListener(this);
        // Error marker on the label, shown from the start; validateFilePath hides it only once a
        // path passes its check.
        backupLocationDecoration = new ControlDecoration(backupLocationLabel, SWT.LEFT);
        Image backupLocationImage = IconManager.getImage(IconManager.ERROR);
        backupLocationDecoration.setImage(backupLocationImage);
        backupLocationDecoration.setDescriptionText(IAManager.DB2_HPU_SPECIFY_VALID_SERVER_DIR_TOOLTIP);
        backupLocationDecoration.show();
        
        //Backup Location Browse Button
        browseButton = new Button(backupLocationGroup, SWT.PUSH);
        browseButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.browseButton");
        browseButton.setText(IAManager.DB_BROWSE_BUTTON);
        browseButton.setToolTipText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE_LOC);
        // A click reaches widgetSelected, which opens a server directory dialog.
        browseButton.addSelectionListener(this);
        
        formToolkit.adapt(backupLocationGroup);
        
        // TSM/XBSA options group
        tsmXBSAGroup = new Group(form.getBody(), SWT.SHADOW_NONE);
        tsmXBSAGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.tsmXBSAGroup");
        FormData tsmXBSAGroupData = new FormData();
        tsmXBSAGroupData.top = new FormAttachment(backupMediaTypesGroup,10,SWT.BOTTOM); 
        tsmXBSAGroup.setLayoutData(tsmXBSAGroupData);
        tsmXBSAGroup.setVisible(false);
        tsmXBSAGroupLayout = new GridLayout();
        // Two columns: the sessions label and spinner fill the first row, the two empty labels
        // below form a blank row, and the vendor options label and text take the third.
        tsmXBSAGroupLayout.numColumns = 2;
        tsmXBSAGroup.setLayout(tsmXBSAGroupLayout);
        
        // Sessions label
        formToolkit.createLabel(tsmXBSAGroup, IAManager.DB_BACKUP_IMAGE_SESSIONS_LABEL);
        
        // Sessions spinner
        tsmXBSASpinner = new Spinner(tsmXBSAGroup, SWT.BORDER | SWT.WRAP);
        tsmXBSASpinner.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.tsmXBSASpinner");
        // Sessions range from 1 to 999 and start at 1; this start value is what widgetSelected
        // writes as sessions when TSM or XBSA is chosen before the spinner is touched.
        tsmXBSASpinner.setMaximum(999);
        tsmXBSASpinner.setMinimum(1);
        tsmXBSASpinner.setSelection(1);
        tsmXBSASpinner.setIncrement(1);
        tsmXBSASpinner.getSelection();
        tsmXBSASpinner.addFocusListener(this);
        
        // Empty label for layout purpose
        formToolkit.createLabel(tsmXBSAGroup, EMPTY);
        formToolkit.createLabel(tsmXBSAGroup, EMPTY);
                
        // Vendor options label
        formToolkit.createLabel(tsmXBSAGroup, IAManager.DB_BACKUP_IMAGE_VENDOR_LABEL);
        
        // Vendor options text
        tsmXBSAText = formToolkit.createText(tsmXBSAGroup, EMPTY, SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER);
        tsmXBSAText.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.tsmXBSAText");
        // Its text is written as the media options in updateModel when focus leaves.
        tsmXBSAText.addFocusListener(this);
        
        formToolkit.adapt(tsmXBSAGroup);
        
        // Vendor options group
        vendorDllGroup = new Group(form.getBody(), SWT.SHADOW_NONE);
        vendorDllGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.vendorDllGroup");
        FormData vendorDllGroupData = new FormData();
        vendorDllGroupData.top = new FormAttachment(backupMediaTypesGroup,10,SWT.BOTTOM); 
        vendorDllGroup.setLayoutData(vendorDllGroupData);
        vendorDllGroup.setVisible(false);
        vendorDllGroupLayout = new GridLayout();
        // Three columns: sessions label, spinner and one empty label make the first row, three
        // more empty labels a blank row, and the file label, text and browse button the third.
        vendorDllGroupLayout.numColumns = 3;
        vendorDllGroup.setLayout(vendorDllGroupLayout);
        
        // Sessions label
        formToolkit.createLabel(vendorDllGroup, IAManager.DB_BACKUP_IMAGE_SESSIONS_LABEL);
        
        // Sessions spinner
        vendorDllSpinner = new Spinner(vendorDllGroup, SWT.BORDER | SWT.WRAP);
        vendorDllSpinner.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.vendorDllSpinner");
        vendorDllSpinner.setMaximum(999);
        vendorDllSpinner.setMinimum(1);
        vendorDllSpinner.setSelection(1);
        vendorDllSpinner.setIncrement(1);
        vendorDllSpinner.getSelection();
        vendorDllSpinner.addFocusListener(this);
        
        // Empty label for layout purpose
        formToolkit.createLabel(vendorDllGroup, EMPTY);
        // These spacer labels keep the grid cells aligned so the file row starts in the first
        // column.
        formToolkit.createLabel(vendorDllGroup, EMPTY);
        formToolkit.createLabel(vendorDllGroup, EMPTY);
        formToolkit.createLabel(vendorDllGroup, EMPTY);
        
        // File label
        vendorDllFileLabel = formToolkit.createLabel(vendorDllGroup, IAManager.DB_BACKUP_IMAGE_FILE_LABEL);
        vendorDllFileLabel.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.vendorDllFileLabel");
        
        // File text
        vendorDllText = formToolkit.createText(vendorDllGroup, EMPTY, SWT.SINGLE | SWT.MULTI | SWT.WRAP | SWT.BORDER);
        vendorDllText.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.vendorDllText");
        GridData vendorDllTextData = new GridData();
        vendorDllTextData.horizontalAlignment = GridData.FILL;
        vendorDllTextData.grabExcessHorizontalSpace = true;
        vendorDllTextData.widthHint = 256;
        vendorDllText.setLayoutData(vendorDllTextData);
        vendorDllText.addFocusListener(this);
        // Error marker on the file label; validateInput shows or hides it, but only while the
        // media type is vendor DLL.
        vendorDllTextDecoration = new ControlDecoration(vendorDllFileLabel, SWT.LEFT);
        Image vendorDllTextImage = IconManager.getImage(IconManager.ERROR);
        vendorDllTextDecoration.setImage(vendorDllTextImage);
        vendorDllTextDecoration.setDescriptionText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE_REQ);
        vendorDllTextDecoration.show();

        //Vendor DLL Browse Button
        vendorDllBrowseButton = new Button(vendorDllGroup, SWT.PUSH);
        vendorDllBrowseButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupImagePage.vendorDllBrowseButton");
        vendorDllBrowseButton.setText(IAManager.DB_BROWSE_BUTTON);
        vendorDllBrowseButton.setToolTipText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE);
        // A click reaches widgetSelected, which opens a server file dialog for the library.
        vendorDllBrowseButton.addSelectionListener(this);
        
        formToolkit.adapt(vendorDllGroup);
        
        // The partition group is added only for partitioned databases, attached below the vendor
        // group with a 10 pixel gap.
        if (isDatabasePartitioned()){
            // Partition section Setup
            Group partitionGroup = new Group(form.getBody(), SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
            partitionGroup.setData("Widget Factory", formToolkit);
			FormData partitionGroupData = new FormData();
            partitionGroupData.top = new FormAttachment(vendorDllGroup, 10, SWT.BOTTOM);
            partitionGroupData.left = new FormAttachment(0, 0);			
			FormLayout formLayout = new FormLayout();
            partitionGroup.setLayout(formLayout);
			partitionGroup.setLayoutData(partitionGroupData);
			partitionGroup.setText(IAManager.TA_OPT_PARTITION_WIDGET_TITLE);
			
			String descriptionText = IAManager.DB_BACKUP_IMAGE_DBPARTITIONGROUP;
            // Only an exact version string of "V9.1" switches to the alternate description; any
            // other version keeps the default text.
            if (connectionProfileUtilities.getDatabaseVersion().equals("V9.1")){
                descriptionText = IAManager.DB_BACKUP_IMAGE_DBPARTITIONGROUP_SSV;
            }			
			partitionCompositeWidget = new LUWPartitionCompositeWidget(backupCommand, partitionGroup, formToolkit, descriptionText);
			formToolkit.adapt(partitionGroup);
		}
    }

	/**
	 * Asks the model helper for this command; the cast requires that helper to be an
	 * LUWGenericCommandModelHelper.
	 */
	private boolean isDatabasePartitioned() {
		LUWGenericCommandModelHelper modelHelper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(backupCommand);
		boolean isNativeMP = modelHelper.isDatabasePartitioned();
		return isNativeMP;
	}
	
	/**
	 * Refreshes the partition widget from the command passed in, which must be an
	 * LUWBackupCommand; the local variable shadows the field, while the helper is still looked up
	 * through the field. For a full backup or an empty table space list it lists the partitions of
	 * the "IBMDEFAULTGROUP" group with flag true; otherwise it lists the partitions of the first
	 * table space's group with flag false.
	 */
	@Override
	public void update(EObject obj, boolean readOnly) {
        super.update(obj, readOnly);
        
        LUWBackupCommand backupCommand = (LUWBackupCommand)obj;

        if (isDatabasePartitioned()){
            if (backupCommand.isFullDatabaseBackup() || backupCommand.getTableSpaces().size()==0){
                //get all partitions
                LUWGenericCommandModelHelper ctxHelper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(this.backupCommand);
                partitionCompositeWidget.refresh(ctxHelper.getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP"), true);
            } else {
                // Only the first table space is read, so its partition group stands for the whole
                // selection.
                partitionCompositeWidget.refresh(((LUWTableSpace)backupCommand.getTableSpaces().get(0)).getGroup().getPartitions(), false);
            }
        }       
    }
    
    public void widgetDefaultSelected(SelectionEvent e) {
        // Currently not used
    }

    /**
     * Identifies the source by its parent group, so each branch only needs to know which group
     * holds the control; validateInput runs after every selection, including media type changes.
     */
    public void widgetSelected(SelectionEvent selectionEvent) {
        Control control = (Control) (selectionEvent.widget);
        Composite composite = control.getParent();

        if (composite instanceof Group) {
            Group selectedGroup = (Group) composite;
            if (selectedGroup.equals(backupMediaTypesGroup)) {
                // Backup media types combo
                LUWBackupMediaType backupMediaType = getBackupMediaType(((Combo)control).getText());
                AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_MediaType(), backupMediaType);
                if (backupMediaType==LUWBackupMediaType.FILE_SYSTEM||backupMediaType==LUWBackupMediaType.TAPE) {
                    backupLocationGroup.setVisible(true);
                    tsmXBSAGroup.setVisible(false);
                    vendorDllGroup.setVisible(false);
                } else if (backupMediaType==LUWBackupMediaType.TSM||backupMediaType==LUWBackupMediaType.XBSA) {
                    backupLocationGroup.setVisible(false);
                    tsmXBSAGroup.setVisible(true);
                    vendorDllGroup.setVisible(false);
                    // Sessions are copied from the spinner of the group just shown; for example
                    // choosing vendor DLL while its spinner shows 4 writes sessions 4, keeping the
                    // model in step with the visible value.
                    AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Sessions(), tsmXBSASpinner.getSelection());
                } else if (backupMediaType==LUWBackupMediaType.VENDOR_DLL) {
                    backupLocationGroup.setVisible(false);
                    tsmXBSAGroup.setVisible(false);
                    vendorDllGroup.setVisible(true);
                    AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Sessions(), vendorDllSpinner.getSelection());
                } else if (backupMediaType==LUWBackupMediaType.SNAPSHOT) {
                    // Snapshot needs no extra options, so all three option groups are hidden.
                    backupLocationGroup.setVisible(false);
                    tsmXBSAGroup.setVisible(false);
                    vendorDllGroup.setVisible(false);
                }
                
                // Sends the combo through updateModel, which sets the include-logs flag for the
                // new type.
                updateModel(backupMediaTypesCombo);
            }
            if (selectedGroup.equals(backupLocationGroup)) {
                // Backup location group
                Button button = (Button) control;
                if (button.equals(browseButton)) {
                    try {
                        String text;   
                        text = backupLocationText.getText();
                        DirectoryDialog directoryDialog = new DirectoryDialog(form.getShell(), connectionProfile);
                        directoryDialog.setPreSelection(text);
                        // open returns null on cancel, in which case the text and model stay
                        // unchanged.
                        text = directoryDialog.open();
                        if (text != null) {
                            backupLocationText.setText(text);
                            // Routed through updateModel so the chosen path is checked before it
                            // becomes the first backup location.
                            updateModel(backupLocationText);
                        }
                    } catch (Exception e) {
                       // Dialog failures are logged and not rethrown, so the page stays usable.
                       Activator.getDefault().log(IStatus.ERROR, 0, e.getMessage(), e);
                    }
                }
            }
            if (selectedGroup.equals(vendorDllGroup)) {
                // Vendor DLL group
                Button button = (Button) control;
                if(button!=null&&button.equals(vendorDllBrowseButton)) {
                    try {
                        String text;   
                        text = vendorDllText.getText();
                        FileDialog filename = new FileDialog(form.getShell(), connectionProfile);
                        filename.setPreSelection(text);
                        // A null result from open means the dialog was cancelled, and the library
                        // field is left as it was.
                        text = filename.open();
                       if(text!=null) {
                            vendorDllText.setText(text);
                            updateModel(vendorDllText);
                       }
                    } catch (Exception e) {
                        Activator.getDefault().log(IStatus.ERROR, 0, e.getMessage(), e);
                    }
                }
            }
        }        
        
        validateInput();
    }

    /**
     * Writes the value of one control into the command. Only controls whose parent is a Group are
     * handled. The location text goes through validateFilePath, the TSM/XBSA text becomes the
     * media options, the vendor text the library, either spinner the sessions, and the combo sets
     * the include-logs flag.
     */
    private void updateModel(Control control) {
        Composite composite = control.getParent();
        if (composite instanceof Group) {
            if (control instanceof Text) {
                Text text = (Text) control;
                String newValue = text.getText();
                
                if (text.equals(backupLocationText)) {
                    boolean isValid = validateFilePath(newValue);
                    if(!isValid) {
                        // A path that fails the check is turned into null, which makes
                        // setBackupLocation drop the first location instead of storing the bad
                        // path.
                        newValue = null;
                    }
                    setBackupLocation(newValue);
                }
                else if (text.equals(tsmXBSAText)) {
                    // Written as typed, an empty string included; no check is made on this text.
                    AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Options(), newValue);
                } 
                else if (text.equals(vendorDllText)) {
                    AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Library(), newValue);
                }
            } else if (control instanceof Spinner) {
                Spinner spinner = (Spinner) control;
                if (spinner.equals(tsmXBSASpinner) || spinner.equals(vendorDllSpinner)) {
                    // Both spinners write to the same sessions value, so whichever spinner loses
                    // focus last decides it.
                    AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Sessions(), spinner.getSelection());
                }
            }
            
            if(control.equals(backupMediaTypesCombo)) {
                // Snapshot forces include logs to true; for any other type it is cleared only when
                // the availability type equals the one with value 1, and left as it was otherwise.
                // For example, switching from snapshot to tape under that availability sets it to
                // false.
                if (backupCommand.getMedia().getMediaType()==LUWBackupMediaType.SNAPSHOT) {
                    AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), Boolean.TRUE);
                } else {
                    if (backupCommand.getMedia().getMediaType()!=LUWBackupMediaType.SNAPSHOT && backupCommand.getDatabaseAvailabilityType()==LUWBackupDatabaseAvailabilityType.get(1)) {
                        AbstractCommandModelHelper.setModelSingleFeatureValue(backupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), Boolean.FALSE);
                    }
                }
            }
        }
    }
    
    public void focusGained(FocusEvent focusEvent) {
        // Currently not used
    }

    /**
     * Typed text and spinner values reach the model only here, when the control loses focus, and
     * validation runs right after the write.
     */
    public void focusLost(FocusEvent focusEvent) {
        updateModel((Control) (focusEvent.widget));
        validateInput();
    }

    /**
     * Maps a combo label to a media type by its position in mediaTypes; for example the XBSA label
     * gives value 3. A null or unknown text falls back to 0, the file system value, because each
     * comparison calls equals on the label constant.
     */
    private LUWBackupMediaType getBackupMediaType(String text) {
        int value;
        if(IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM.equals(text)) {
            value = 0;
        } else if(IAManager.DB_BACKUP_MEDIA_TYPE_TAPE.equals(text)) {
            value = 1;
        } else if(IAManager.DB_BACKUP_MEDIA_TYPE_TSM.equals(text)) {
            value = 2;
        } else if(IAManager.DB_BACKUP_MEDIA_TYPE_XBSA.equals(text)) {
            value = 3;
        } else if(IAManager.DB_BACKUP_MEDIA_TYPE_VENDOR_DLL.equals(text)) {
            value = 4;
        } else if(IAManager.DB_BACKUP_MEDIA_TYPE_SNAPSHOT.equals(text)) {
            value = 5;
        } else {
            value = 0;
        }
        return LUWBackupMediaType.get(value);
    }

    /**
     * Inverse of the label mapping: a type equal to value 4 gives the vendor DLL label, and a null
     * or unknown type gives the file system label.
     */
    private String getBackupMediaType(LUWBackupMediaType backupMediaType) {
        String value;
        if(backupMediaType==LUWBackupMediaType.get(0)) {
            value = IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM;
        } else if(backupMediaType==LUWBackupMediaType.get(1)) {
            value = IAManager.DB_BACKUP_MEDIA_TYPE_TAPE;
        } else if(backupMediaType==LUWBackupMediaType.get(2)) {
            value = IAManager.DB_BACKUP_MEDIA_TYPE_TSM;
        } else if(backupMediaType==LUWBackupMediaType.get(3)) {
            value = IAManager.DB_BACKUP_MEDIA_TYPE_XBSA;
        } else if(backupMediaType==LUWBackupMediaType.get(4)) {
            value = IAManager.DB_BACKUP_MEDIA_TYPE_VENDOR_DLL;
        } else if(backupMediaType==LUWBackupMediaType.get(5)) {
            value = IAManager.DB_BACKUP_MEDIA_TYPE_SNAPSHOT;
        } else {
            value = IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM;
        }
        return value;
    }
    
    /**
     * Checks only the vendor library field and only while the media type is vendor DLL; for other
     * types the marker is left in whatever state it had.
     */
    private void validateInput() {
        if(backupCommand.getMedia().getMediaType()==LUWBackupMediaType.VENDOR_DLL) {
        
            String vendorDllText = this.vendorDllText.getText();
            boolean vendorDllTextValid = false;
            
            // Text made of spaces alone counts as empty, so "   " keeps the marker visible.
            if(vendorDllText!=null && !vendorDllText.trim().equals(EMPTY)) {
                vendorDllTextValid = true;
            }
    
            if (!vendorDllTextValid) {
                vendorDllTextDecoration.show();
                // Besides showing the marker, pops up its description so the requirement is seen
                // without hovering.
                vendorDllTextDecoration.showHoverText(vendorDllTextDecoration.getDescriptionText());
            } else {
                vendorDllTextDecoration.hide();
            }
        }
    }
    
    /**
     * The media holds its locations as a list (the backup writes to each): the location of this
     * page is its first one; no location is kept for null.
     */
    private void setBackupLocation(String newValue) {
        java.util.List<LUWBackupLocation> locations = backupCommand.getMedia().getBackupLocations();
        if (newValue == null) {
            // Null removes just the first location; any later entries in the list are kept.
            if (!locations.isEmpty()) {
                AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(backupCommand.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_BackupLocations(), locations.get(0));
            }
        } else if (locations.isEmpty()) {
            // With no location yet, a new one is created and added, so the page's path becomes the
            // first entry.
            LUWBackupLocation location = LUWBackupCommandFactory.eINSTANCE.createLUWBackupLocation();
            location.setBackupLocation(newValue);
            AbstractCommandModelHelper.addModelMultiplicityFeatureValue(backupCommand.getMedia(), LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_BackupLocations(), location);
        } else {
            // An existing first location is updated in place rather than replaced.
            AbstractCommandModelHelper.setModelSingleFeatureValue(locations.get(0), LUWBackupCommandPackage.eINSTANCE.getLUWBackupLocation_BackupLocation(), newValue);
        }
    }

    /**
     * Checks the path on the server when the file system service grants access through the
     * connection, and otherwise accepts any non-blank text. The marker beside the location label
     * mirrors the result. An exception is logged and the value reached so far is returned, false
     * if the check itself threw.
     */
    private boolean validateFilePath(String filePath) {
        boolean filePathTextValid = false;
        
        try{
            FileSystemService fss = ExpertAssistantUtilities.getAdminCommandModelHelper(backupCommand).getFileSystemService();
            
            NullProgressMonitor npm = new NullProgressMonitor();
            
            if(fss.checkAccess(connectionProfile, npm)) {
                // With access, the path is valid only if it exists on the connected system.
                filePathTextValid = fss.exists(connectionProfile, filePath, npm);
            } else {
                // Without access no server check is possible, so only blank text such as "  " is
                // rejected.
                filePathTextValid = !(filePath.trim().isEmpty());
            }
                        
            if (!filePathTextValid) {
                backupLocationDecoration.show();
                backupLocationDecoration.showHoverText(backupLocationDecoration.getDescriptionText());
            } else {
                backupLocationDecoration.hide();
            }
        } catch(Exception ex) {            
            Activator.getDefault().log(IStatus.ERROR, 0, ex.getMessage(), ex);
        }
        return filePathTextValid;
    }
}
