package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Widget that lets the user choose the media type of a backup image
 * and enter the options, sessions or library specific to that type.
 */
public class LUWBackupMediaTypeWidget implements SelectionListener, FocusListener {
	
	/*############################################
	 * Instance variables
	 *############################################*/
	/**
	 * Widget factory that can be used to 
	 * create widgets
	 */
	protected TabbedPropertySheetWidgetFactory widgetFactory;

	/**
	 * Indicates the backup media object
	 * for which this widget is being used
	 */
	private LUWBackupMedia backupMedia;
	
	/**
	 * The admin command associated with 
	 * this wizard
	 */
	protected AdminCommand adminCommand;
		
	/**
	 * Indicates the File system service that will
	 * be used to work with the file system
	 * associated with this backup media 
	 */
	private FileSystemService fileSystemService;
	
	/**
	 * Indicates the connection descriptor for the
	 * server on which the backup image is to be taken.
	 */
	protected IConnectionDescriptor connectionDescriptor;
		
	/**
	 * The empty string constant
	 */
	private final String EMPTY = new String();
	
	/**
	 * Indicates the widget that is used
	 * to display and add/delete backup 
	 * media locations for a backup media
	 */
	private LUWBackupLocationCompositeWidget luwBackupLocationCompositeWidget;

	/**
	 * Backup Media types
	 */
	private final String[] MEDIA_TYPES = {
			IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM,		
			IAManager.DB_BACKUP_MEDIA_TYPE_TAPE,			
			IAManager.DB_BACKUP_MEDIA_TYPE_TSM,				
			IAManager.DB_BACKUP_MEDIA_TYPE_XBSA,			
			IAManager.DB_BACKUP_MEDIA_TYPE_VENDOR_DLL,
			IAManager.DB_BACKUP_MEDIA_TYPE_SNAPSHOT			
	};

	/**
	 * Composite that holds the backup image content 
	 */
	private Composite backupMediaTypesComposite;
	
	/**
	 * Composite that holds the widgets to display 
	 * locations for backup media of the types file system
	 * and tape.
	 */
	private Composite backupLocationsComposite;
	
	/**
	 * Composite that holds the sessions and options
	 * widgets for backup media of the types TSM
	 * and XBSA.
	 */
	private Composite tsmXBSAComposite;
	
	/**
	 * Composite that holds the sessions and library
	 * widgets for backup media of type vendor DLL.
	 */
	private Composite vendorDllComposite;
	
	/**
	 * Combo box to enumerate backup media types
	 */
	protected Combo backupMediaTypesCombo;
	
	/**
	 * Displays the error decoration for the vendor DLL field
	 */
	private ControlDecoration vendorDllTextDecoration;
	
	/**
	 * The button that can be used to browse the File system
	 */
	private Button vendorDllBrowseButton;
	
	/**
	 * For TSM and XBSA, sessions
	 */
	private Spinner tsmXBSASpinner;
	
	/**
	 * For Vendor DLL, sessions
	 */
	private Spinner vendorDllSpinner;
	
	/**
	 * For TSM and XBSA, options
	 */
	private Text tsmXBSAText;
	
	/**
	 * For Vendor DLL, Library
	 */
	private Text vendorDllText;
	
	/**
	 * Widget ID for the backup media type combo
	 */
	public static String BACKUP_MEDIA_TYPE_COMBO_BOX_ID = "LUWBackupMediaTypeWidget.backupMediaTypesCombo";
	
	/**
	 * Widget ID for the TSM/XBSA sessions spinner
	 */
	public static String BACKUP_MEDIA_TYPE_TSMXBSA_SPINNER_ID = "LUWBackupMediaTypeWidget.tsmXBSASpinner";
	
	/**
	 * Widget ID for the TSM/XBSA options text
	 */
	public static String BACKUP_MEDIA_TYPE_TSMXBSA_TEXT_ID = "LUWBackupMediaTypeWidget.tsmXBSAText";
	
	/**
	 * Widget ID for the vendor DLL sessions spinner
	 */
	public static String BACKUP_MEDIA_TYPE_VENDORDLL_SPINNER_ID = "LUWBackupMediaTypeWidget.vendorDllSpinner";
	
	/**
	 * Widget ID for the vendor DLL library text
	 */
	public static String BACKUP_MEDIA_TYPE_VENDORDLL_TEXT_ID = "LUWBackupMediaTypeWidget.vendorDllText";
	
	/**
	 * Widget ID for the vendor DLL browse button
	 */
	public static String BACKUP_MEDIA_TYPE_VENDORDLL_BROWSE_BUTTON_ID = "LUWBackupMediaTypeWidget.vendorDllBrowseButton";
	
	
	
	/*############################################
	 * Constructors
	 *############################################*/
	/**
	 * Creates an instance of this class.
	 * 
	 * @param parent Parent composite on which this composite 
	 * will be added
	 * @param widgetFactory Widget factory that may be associated with 
	 * the tabbed property page.
	 * @param backupMedia Backup Media object containing the 
	 * details about the backup media
	 * @param adminCommand The admin command associated with this wizard
	 */
	public LUWBackupMediaTypeWidget (Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, 
			LUWBackupMedia backupMedia, AdminCommand adminCommand) {

		super();
		
		// The widget factory must be set before fillBody creates any widgets with it.
		this.widgetFactory = widgetFactory;		
		this.backupMedia = backupMedia;
		this.adminCommand = adminCommand;	
		
		// Prepare the model helper
		AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
		// The file system service and connection descriptor must be set before fillBody, because
		// the locations widget receives both when it is created.
		this.fileSystemService = commandModelHelper.getFileSystemService(); 	
		
		// Get the connection descriptor for the server on which the image has to be backed up
		IConnectionProfile connectionProfile = commandModelHelper.getConnectionProfileUtilities().getConnectionProfile();					
		this.connectionDescriptor =  IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);	 

		// Create the main composite that will hold all the widgets in the group
     	this.backupMediaTypesComposite = this.widgetFactory.createComposite(parent, 32);		     	
     	// A form layout is required because every child of this composite is positioned with
     	// FormData.
     	FormLayout backupMediaTypesCompositeLayout = new FormLayout();
     	backupMediaTypesCompositeLayout.marginHeight=7;
     	backupMediaTypesCompositeLayout.marginWidth=7;     	     	
     	this.backupMediaTypesComposite.setLayout(backupMediaTypesCompositeLayout);

     	// Fill the body
     	this.fillBody(this.backupMediaTypesComposite);
     	
     	// Initialize the widget values
     	this.initialize();
		
	}

	/*############################################
	 * Private Methods
	 *############################################*/
	
	/**
	 * Initialize the widget values
	 * 
	 */
	private void initialize() {
		
		// Initialize the sessions/options/library of the media types
		if (this.backupMedia.getMediaType() == LUWBackupMediaType.TSM ||
				this.backupMedia.getMediaType() == LUWBackupMediaType.XBSA) {
			
			// SWT rejects a null string, so the model's options must be non-null when the media
			// type is TSM or XBSA.
			this.tsmXBSAText.setText(this.backupMedia.getOptions());
			// The spinner clamps the value into its range of 1 to 999, so a model value of 0 shows
			// as 1. The model keeps 0 until the spinner loses focus.
			this.tsmXBSASpinner.setSelection(this.backupMedia.getSessions());
		} 
		else if (this.backupMedia.getMediaType() == LUWBackupMediaType.VENDOR_DLL) {
			
			// The text must be filled before showBackupLocationControls runs below, because for
			// vendor DLL it validates whatever this text holds. SWT rejects a null string, so the
			// model's library must be non-null for this media type.
			this.vendorDllText.setText(this.backupMedia.getLibrary());
			this.vendorDllSpinner.setSelection(this.backupMedia.getSessions());
		}		
		
		// Initialize the selection of the media type
		this.backupMediaTypesCombo.select(this.backupMediaTypesCombo.indexOf(
				this.getBackupMediaType(this.backupMedia.getMediaType())));
		
		// Make the appropriate controls visible
		this.showBackupLocationControls(this.backupMedia.getMediaType());
	}
	
	/**
	 * Fills the body of this tab
	 * 
	 * @param composite Composite that will hold the body
	 * content
	 */
	protected void fillBody(Composite composite) {
		
		// Create the combo box that is used to select
		// the media type
		createMediaTypeCombo (composite, null);
		
		// Based on the media type selected, the 
		// content that appears would vary
		createMediaTypeWidgets(composite, this.backupMediaTypesCombo);
		
	}
		
	/**
	 * Create media type specific widgets
	 * 
	 * @param parent
	 * @param previousControl
	 */
	protected void createMediaTypeWidgets(Composite parent,
			Control previousControl) {
		
		// Create the composite and widgets to capture the backup image locations.
		// The same widget group will also be used when dealing with tapes.
		this.createBackupLocationsWidget(parent, previousControl);
		
		// Create the composite and widgets for capturing TSM and XBSA options and
		// session. The locations for these are not used.
		this.createTSMXBSAComposite(parent, previousControl);
		
		// Create the composite and widgets for capturing Vendor DLL library and
		// session. The locations for these are not used.
		this.createVendorDLLComposite(parent, previousControl);		
	}

	/**
	 * Creates the combo box from where user selects the media type
	 * 
	 * @param composite The parent composite
	 * 
	 * @param previousControl Widget that appears before this in the 
	 * group box is used to attach the label.
	 */
	protected void createMediaTypeCombo (Composite composite, Control previousControl) {
		
    	// Create a label for the media type
    	Label backupMediaTypesLabel = this.widgetFactory.createLabel(composite,  IAManager.DB_BACKUP_IMAGE_MEDIA_TYPE_LABEL);		     	
     	// fillBody passes null, so the label keeps the form layout's default position at the top
     	// left.
     	if (previousControl != null) {
     		FormData backupMediaTypesLabelFormData = new FormData();
     		backupMediaTypesLabelFormData.top =  new FormAttachment(previousControl, 7);
     		backupMediaTypesLabel.setLayoutData(backupMediaTypesLabelFormData);
     	}     	
     	     	
     	// Create the combo box itself
		this.backupMediaTypesCombo = new Combo(composite,  SWT.DROP_DOWN | SWT.READ_ONLY);
		// The key lets UI tests locate this combo by a fixed ID.
		this.backupMediaTypesCombo.setData("org.eclipse.swtbot.widget.key", BACKUP_MEDIA_TYPE_COMBO_BOX_ID);
		// The order of MEDIA_TYPES must match the values 0 to 5 that both getBackupMediaType
		// methods map to and from.
		this.backupMediaTypesCombo.setItems(MEDIA_TYPES);
		// This is only a starting value. initialize selects the type stored in the model.
		this.backupMediaTypesCombo.setText(IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM);
		// Programmatic select calls in initialize do not raise selection events, so loading an
		// existing media type does not write back to the model.
		this.backupMediaTypesCombo.addSelectionListener(this);
		FormData backupMediaTypesComboFormData = new FormData();
		backupMediaTypesComboFormData.left = new FormAttachment(backupMediaTypesLabel, 7);
		// The combo sits to the right of the label and is top-aligned with it.
		backupMediaTypesComboFormData.top = new FormAttachment(backupMediaTypesLabel, 0, SWT.TOP);
		this.backupMediaTypesCombo.setLayoutData(backupMediaTypesComboFormData);
		
    	// Associate label with combo
		AccessibilityUtils.associateLabelAndText(backupMediaTypesLabel, backupMediaTypesCombo);	

	}
			
	/**
	 * Creates the group widget that allows the user to 
	 * move the backup media location in the 
	 * database backup images.
	 * 
	 * @param parent The parent composite
	 */
	private void createBackupLocationsWidget (Composite parent, Control previousControl) {
	
		// Create the backup image composite 
		this.luwBackupLocationCompositeWidget = new LUWBackupLocationCompositeWidget(parent, this.widgetFactory, this.backupMedia, fileSystemService, this.connectionDescriptor);
		this.backupLocationsComposite = this.luwBackupLocationCompositeWidget.getContainer(); 	     					
		FormData backupLocationsCompositeFormData = new FormData();
		// All three type-specific composites attach to the combo at the same offset, so they
		// overlap in one place; showBackupLocationControls keeps only the one matching the media
		// type visible.
		backupLocationsCompositeFormData.top = new FormAttachment(previousControl, 7);
		this.backupLocationsComposite.setLayoutData(backupLocationsCompositeFormData);
		
	}
	
	/**
	 * Creates the composite that will hold the TSM and XBSA specific options
	 * 
	 * @param parent The parent composite
	 * @param previousControl
	 */
    private void createTSMXBSAComposite (Composite parent, Control previousControl) {
    	
    	// Create the composite where these widgets will be added
     	this.tsmXBSAComposite = this.widgetFactory.createComposite(parent, 32);
     	FormData tsmXBSACompositeFormData = new FormData();
     	// Same attachment as the locations composite, so this composite occupies the same area and
     	// relies on visibility switching.
     	tsmXBSACompositeFormData.top = new FormAttachment(previousControl, 7);
     	this.tsmXBSAComposite.setLayoutData(tsmXBSACompositeFormData);
     	     	
     	// Set the layout for this composite to grid layout
		GridLayout tsmXBSAGroupGridLayout = new GridLayout();	
		// Each row holds a label and its control.
		tsmXBSAGroupGridLayout.numColumns = 2;
		this.tsmXBSAComposite.setLayout(tsmXBSAGroupGridLayout);
		
    	// Sessions label and control
		Label tsmXBSASpinnerLabel = this.widgetFactory.createLabel(this.tsmXBSAComposite, IAManager.DB_BACKUP_IMAGE_SESSIONS_LABEL);
     	// SWT.WRAP makes the spinner wrap from 999 back to 1 and the reverse.
     	this.tsmXBSASpinner = new Spinner(this.tsmXBSAComposite, SWT.BORDER | SWT.WRAP);
     	this.tsmXBSASpinner.setData("org.eclipse.swtbot.widget.key", BACKUP_MEDIA_TYPE_TSMXBSA_SPINNER_ID);
     	// Sessions are limited to the range 1 to 999.
     	this.tsmXBSASpinner.setMaximum(999); 
     	this.tsmXBSASpinner.setMinimum(1);
     	this.tsmXBSASpinner.setSelection(1);
     	this.tsmXBSASpinner.setIncrement(1);
     	this.tsmXBSASpinner.getSelection();
     	// Spinner changes reach the model only when focus leaves the spinner, through focusLost.
     	// Arrow clicks alone do not update it.
     	this.tsmXBSASpinner.addFocusListener(this);    	
     	
     	// Associate label and control
		AccessibilityUtils.associateLabelAndText(tsmXBSASpinnerLabel, this.tsmXBSASpinner);    			
		
		// Options label and control
    	Label tsmXBSALabel = this.widgetFactory.createLabel(this.tsmXBSAComposite, IAManager.DB_BACKUP_IMAGE_VENDOR_LABEL);    	    	    	
    	this.tsmXBSAText = this.widgetFactory.createText(this.tsmXBSAComposite, EMPTY, SWT.BORDER | SWT.WRAP | SWT.SINGLE | SWT.MULTI);
    	this.tsmXBSAText.setData("org.eclipse.swtbot.widget.key", BACKUP_MEDIA_TYPE_TSMXBSA_TEXT_ID);
    	this.tsmXBSAText.addFocusListener(this);
    	
    	// Associate label and control
		AccessibilityUtils.associateLabelAndText(tsmXBSALabel, this.tsmXBSAText);    	
	}
	
	/**
	 * Creates the composite that will hold the Vendor DLL specific options
	 * 
	 * @param parent The parent composite
	 * @param previousControl
	 */
    private void createVendorDLLComposite (Composite parent, Control previousControl) {
    	
    	// Create the composite where these widgets will be added
     	this.vendorDllComposite = this.widgetFactory.createComposite(parent, 32);
     	FormData vendorDLLCompositeFormData = new FormData();
     	// Same attachment as the other two composites; only one of the three may be visible at a
     	// time.
     	vendorDLLCompositeFormData.top = new FormAttachment(previousControl, 7);
     	this.vendorDllComposite.setLayoutData(vendorDLLCompositeFormData);
     	     	
     	// Set the layout for this composite to grid layout
		GridLayout vendorDllCompositeGridLayout = new GridLayout();	
		// Three columns: the first row is sessions label, spinner and a filler; the second is file
		// label, library text and browse button.
		vendorDllCompositeGridLayout.numColumns = 3;
		this.vendorDllComposite.setLayout(vendorDllCompositeGridLayout);
		
    	// Sessions label and control
		Label vendorDllSpinnerLabel = this.widgetFactory.createLabel(this.vendorDllComposite, IAManager.DB_BACKUP_IMAGE_SESSIONS_LABEL);
     	this.vendorDllSpinner = new Spinner(this.vendorDllComposite, SWT.BORDER | SWT.WRAP);
     	this.vendorDllSpinner.setData("org.eclipse.swtbot.widget.key", BACKUP_MEDIA_TYPE_VENDORDLL_SPINNER_ID);     	
     	this.vendorDllSpinner.setMaximum(999);
     	this.vendorDllSpinner.setMinimum(1);
     	this.vendorDllSpinner.setSelection(1);
     	this.vendorDllSpinner.setIncrement(1);
     	this.vendorDllSpinner.getSelection();
     	this.vendorDllSpinner.addFocusListener(this);
     	// This empty label fills the third cell of the first row so the library label starts a new
     	// row.
     	this.widgetFactory.createLabel(this.vendorDllComposite, EMPTY);
     	
     	// Associate label and control
		AccessibilityUtils.associateLabelAndText(vendorDllSpinnerLabel, this.vendorDllSpinner);    			
			
    	// Library (file name)
    	Label vendorDllFileLabel = this.widgetFactory.createLabel(this.vendorDllComposite, IAManager.DB_BACKUP_IMAGE_FILE_LABEL);
    	GridData vendorDllFileLabelGridData = new GridData();
    	// The indent leaves room for the error decoration, which is drawn to the left of this
    	// label.
    	vendorDllFileLabelGridData.horizontalIndent = 7;
    	vendorDllFileLabel.setLayoutData(vendorDllFileLabelGridData);
    	this.vendorDllText = this.widgetFactory.createText(this.vendorDllComposite, EMPTY, SWT.BORDER | SWT.WRAP | SWT.SINGLE | SWT.MULTI);
    	this.vendorDllText.setData("org.eclipse.swtbot.widget.key", BACKUP_MEDIA_TYPE_VENDORDLL_TEXT_ID);
    	GridData vendorDllTextGridData = new GridData();
    	vendorDllTextGridData.horizontalAlignment= GridData.FILL;
    	vendorDllTextGridData.grabExcessHorizontalSpace=true;
    	// This is the preferred width in pixels; the text still grows with the composite because
    	// it grabs excess horizontal space.
    	vendorDllTextGridData.widthHint = 256;
    	this.vendorDllText.setLayoutData(vendorDllTextGridData);
    	this.vendorDllText.addFocusListener(this);
    	
    	// Associate label and control
		AccessibilityUtils.associateLabelAndText(vendorDllFileLabel, this.vendorDllText);
		
		// Decoration for the vendor DLL text
    	this.vendorDllTextDecoration = new ControlDecoration(vendorDllFileLabel, SWT.LEFT);
    	this.vendorDllTextDecoration.setImage(IconManager.getImage(IconManager.ERROR));
    	this.vendorDllTextDecoration.setDescriptionText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE_REQ);
    	
    	// Browse button    			
		this.vendorDllBrowseButton = this.widgetFactory.createButton(this.vendorDllComposite, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);        	
		this.vendorDllBrowseButton.setData("org.eclipse.swtbot.widget.key", BACKUP_MEDIA_TYPE_VENDORDLL_BROWSE_BUTTON_ID);
		this.vendorDllBrowseButton.setToolTipText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE);
		this.vendorDllBrowseButton.addSelectionListener(this);        	    	
	}
	
	/*############################################
	 * Public Methods
	 *############################################*/
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
		// Currently, neither the spinner nor the 
		// combo's default selection events will be handled
		// here
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {
				
        // See if there is an event on the Combo.
		Widget selectedWidget = event.widget;        
        // The combo and the browse button share this listener, so the event's source decides which
        // action runs.
        if (selectedWidget.equals(this.backupMediaTypesCombo)) {
        	        	
        	// Get the media type from the selection
        	LUWBackupMediaType luwBackupMediaType = this.getBackupMediaType(((Combo)selectedWidget).getText());
        	// The type goes into the model before showBackupLocationControls runs, because the
        	// vendor DLL validation there checks the model's type.
        	AbstractCommandModelHelper.setModelSingleFeatureValue(
        			this.backupMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_MediaType(), luwBackupMediaType);	
        	// The model has a single sessions feature, so switching type copies the current value
        	// of that type's spinner into it. For example, if the vendor DLL spinner shows 4,
        	// picking Vendor DLL stores 4 sessions.
        	if (luwBackupMediaType == LUWBackupMediaType.TSM || luwBackupMediaType == LUWBackupMediaType.XBSA) {
        		AbstractCommandModelHelper.setModelSingleFeatureValue(
            			this.backupMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Sessions(), this.tsmXBSASpinner.getSelection());	
        	}
        	else if (luwBackupMediaType == LUWBackupMediaType.VENDOR_DLL) {
        		AbstractCommandModelHelper.setModelSingleFeatureValue(
            			this.backupMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Sessions(), this.vendorDllSpinner.getSelection());	
        	}
        	
        	// Make the appropriate controls visible
        	this.showBackupLocationControls(luwBackupMediaType);        	        	       	
        }
        
        else if (selectedWidget.equals(this.vendorDllBrowseButton)) {
                        		
			// Any failure while browsing is logged, and the library text is left as it was.
			try {
				
	          	// Open the file dialog preselected with the current library
				String selectedFile = this.vendorDllText.getText();
				FileDialog fileDialog = new FileDialog(this.backupMediaTypesComposite.getShell(),this.connectionDescriptor);
				fileDialog.setPreSelection(selectedFile);
				// A null result leaves both the text and the model unchanged.
				selectedFile = fileDialog.open();
				
				if (selectedFile != null) {
					this.vendorDllText.setText(selectedFile);
					// Setting the text programmatically does not raise focusLost, so the chosen
					// file is validated and written to the model here.
					this.updateModel(this.vendorDllText);
				}
			}
			catch (Exception exception) {			
				// We will post the error
				Activator.getDefault().log(
						Status.ERROR, 
						Status.OK, 
						exception.getMessage(), 
						exception);       
			}
			
        }     	
	}
	
	/**
	 * Returns the data type LUWBackupMediaType associated with the
	 * combo box selection.
	 * 
	 * @param mediaType String value chosen in the backup media type
	 * combo box
	 * @return The data type LUWBackupMediaType associated with the
	 * combo box selection
	 */
	protected LUWBackupMediaType getBackupMediaType (String mediaType) {
		
		// A string that matches no entry, including null, falls back to value 0, the same value as
		// file system.
		int intBackupMediaType = 0;
    	if (IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM.equals(mediaType)) {
    		intBackupMediaType = 0;
    	}
    	else if (IAManager.DB_BACKUP_MEDIA_TYPE_TAPE.equals(mediaType)) {
    		intBackupMediaType = 1;
    	}
    	else if (IAManager.DB_BACKUP_MEDIA_TYPE_TSM.equals(mediaType)) {
    		intBackupMediaType = 2;
    	}
    	else if (IAManager.DB_BACKUP_MEDIA_TYPE_XBSA.equals(mediaType)) {
    		intBackupMediaType = 3;
    	}
    	else if (IAManager.DB_BACKUP_MEDIA_TYPE_VENDOR_DLL.equals(mediaType)) {
    		intBackupMediaType = 4;
    	}
    	else if (IAManager.DB_BACKUP_MEDIA_TYPE_SNAPSHOT.equals(mediaType)) {
    		intBackupMediaType = 5;
    	}
    	
    	return LUWBackupMediaType.get(intBackupMediaType);
	}
	
	/**
	 * Returns the combo text value associated with the LUWBackupMediaType 
	 * selected in the UI.
	 * 
	 * @param luwBackupMediaType The selected LUWBackupMediaType 
	 * selected in the UI
	 * @return The combo text value associated with the LUWBackupMediaType 
	 * selected in the UI.
	 */
	private String getBackupMediaType (LUWBackupMediaType luwBackupMediaType) {
				
		// Default for unmatched types. Because the result is always an entry of MEDIA_TYPES,
		// indexOf in initialize always finds it.
		String backupMediaType = IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM;
    	
		// The numeric values here must stay in step with the mapping in
		// getBackupMediaType(String).
		if (luwBackupMediaType == LUWBackupMediaType.get(0)) {
			backupMediaType = IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM;
    	}
    	else if (luwBackupMediaType == LUWBackupMediaType.get(1)) {
    		backupMediaType = IAManager.DB_BACKUP_MEDIA_TYPE_TAPE;
    	}
    	else if (luwBackupMediaType == LUWBackupMediaType.get(2)) {
    		backupMediaType = IAManager.DB_BACKUP_MEDIA_TYPE_TSM;
    	}
    	else if (luwBackupMediaType == LUWBackupMediaType.get(3)) {
    		backupMediaType = IAManager.DB_BACKUP_MEDIA_TYPE_XBSA;
    	}
    	else if (luwBackupMediaType == LUWBackupMediaType.get(4)) {
    		backupMediaType = IAManager.DB_BACKUP_MEDIA_TYPE_VENDOR_DLL;
    	}
    	else if (luwBackupMediaType == LUWBackupMediaType.get(5)) {
    		backupMediaType = IAManager.DB_BACKUP_MEDIA_TYPE_SNAPSHOT;
    	}
    	return backupMediaType;    	    
	}
	
	/*############################################
	 * FocusListener methods
	 *############################################*/
	/**
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent event) {
		// Nothing to do here
	}

	/**
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent event) {		
		// Based on the control, update the model
		this.updateModel((Control)event.widget);
	}
	
	/**
	 * Makes the appropriate backup media location widgets
	 * for backup media type selected.
	 * 
	 * @param luwBackupMediaType The backup media for which the 
	 * media type is selected.
	 */
	private void showBackupLocationControls (LUWBackupMediaType luwBackupMediaType) {
		
		// For file system and tape, the user can specify one or more file locations
		if (luwBackupMediaType == LUWBackupMediaType.FILE_SYSTEM ||
				luwBackupMediaType == LUWBackupMediaType.TAPE) {
			
			// Hidden composites still take part in the form layout, which is why they can share
			// one position.
			this.backupLocationsComposite.setVisible(true);
			this.tsmXBSAComposite.setVisible(false);
			this.vendorDllComposite.setVisible(false);
			
			// Only file system and tape show the locations composite, so only they pass false
			// here. Every other type passes true.
			this.luwBackupLocationCompositeWidget.hidebackupLocationsDecoration(false);			
		}
		
		// For TSM and XBSA, only options and session are allowed
		else if (luwBackupMediaType == LUWBackupMediaType.TSM ||
				luwBackupMediaType == LUWBackupMediaType.XBSA) {
						
			this.backupLocationsComposite.setVisible(false);
			this.tsmXBSAComposite.setVisible(true);
			this.vendorDllComposite.setVisible(false);			
			
			this.luwBackupLocationCompositeWidget.hidebackupLocationsDecoration(true);			
		}
		
		// For vendor DLL, dlllocation/library and session are allowed
		else if (luwBackupMediaType == LUWBackupMediaType.VENDOR_DLL) {
			
			this.backupLocationsComposite.setVisible(false);
			this.tsmXBSAComposite.setVisible(false);
			this.vendorDllComposite.setVisible(true);			
			
			// This reads the media type from the model, not from the argument, so the model must
			// already hold VENDOR_DLL. widgetSelected writes the type before calling this method.
			this.validateVendorDLLPath();
			
			this.luwBackupLocationCompositeWidget.hidebackupLocationsDecoration(true);
		}
		
		// For snapshot, we will not allow anything to be edited
		else if (luwBackupMediaType == LUWBackupMediaType.SNAPSHOT) {
			
			// For backup performed by snapshot all other options are irrelevant.
			this.backupLocationsComposite.setVisible(false);
			this.tsmXBSAComposite.setVisible(false);
			this.vendorDllComposite.setVisible(false);			
			
			this.backupLocationsComposite.setVisible(false);
			
			this.luwBackupLocationCompositeWidget.hidebackupLocationsDecoration(true);
		}
		
	}
	
	/**
	 * Updates the fields in the backup media data
	 * object based on the text field.
	 * 
	 * @param control The control for which the field value is to be 
	 * updated
	 */
	private void updateModel (Control control) {
				
		// For text controls
		if (control instanceof Text) {
     		Text textControl =  (Text)control;    		     		
    		// Stored values are trimmed, so surrounding blanks never reach the model.
    		String value = textControl.getText().trim();
    		     		
    		// For TSM and XBSA, only options
    		if (textControl.equals(this.tsmXBSAText)) {    			
    			AbstractCommandModelHelper.setModelSingleFeatureValue(
    					this.backupMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Options(), value);	    		
    		}
    		
    		// For Vendor DLL, only library
    		else if (textControl.equals(this.vendorDllText)) {
    				
				// Verify if valid file
				String fileName = this.vendorDllText.getText();
				boolean validPath = false;
				if (fileName != null && !fileName.trim().equals(EMPTY)) {
					validPath= true;
				}
				// An empty or whitespace-only name never reaches the file system check. Any path
				// that fails the check is stored as an empty library, so the model holds either a
				// checked path or nothing.
				if (validPath && this.validateFilePath(fileName, false)) {
					this.vendorDllTextDecoration.hide();
					AbstractCommandModelHelper.setModelSingleFeatureValue(
		    				this.backupMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Library(), value);
				}
				else {
					this.vendorDllTextDecoration.show();
					AbstractCommandModelHelper.setModelSingleFeatureValue(
		    				this.backupMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Library(), EMPTY);
				}    			
    		}    		
    	}
		
		// For Spinner controls
		else if (control instanceof Spinner) {
			
			Spinner spinner = (Spinner)control;
			
			// For both TSM and XBSA as well as Vendor DLL, only sessions
			if (spinner.equals( this.tsmXBSASpinner) || spinner.equals(this.vendorDllSpinner)) {
				// Both spinners write the same sessions feature, so the spinner that loses focus
				// last determines the stored value.
				AbstractCommandModelHelper.setModelSingleFeatureValue(
    					this.backupMedia, LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_Sessions(), 
    					spinner.getSelection());	
			}
		}
	}			
	
	/**
	 * Validates the vendor DLL file path and shows or hides
	 * the error decoration accordingly.
	 */
	private void validateVendorDLLPath () {
		
		// For any other media type the decoration is left as it is, because the vendor DLL
		// composite is hidden.
		if (this.backupMedia.getMediaType() == LUWBackupMediaType.VENDOR_DLL) {
			
			// Verify if valid file
			String fileName = this.vendorDllText.getText();
			boolean validPath = false;
			if (fileName != null && !fileName.trim().equals(EMPTY)) {
				validPath= true;
			}
			if (validPath && this.validateFilePath(fileName, false)) {
				this.vendorDllTextDecoration.hide();			
			}
			else {
				this.vendorDllTextDecoration.show();			
			}
		}
		
	}
	
	/**
	 * Validates a file system path for a server.
	 * 
	 * @param filePath The file path to be validated
	 * @param directory true if the file path is a 
	 * directory (folder), else false
	 * @return True if the path exists (or cannot be checked and is not empty)
	 * and is of the requested kind, else false
	 */
	private boolean validateFilePath (String filePath, boolean directory) {
				
		boolean filePathTextValid = false;
		// This stays false if anything in the try block throws, so a check that fails with an
		// exception counts as an invalid path.
		boolean validPath = false;
		try {
			
			NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
			
			// First check to see if we can access remote files
			if (this.fileSystemService.checkAccess(this.connectionDescriptor, nullProgressMonitor)) {
				// When the server's file system is reachable, the path must exist there.
				filePathTextValid = (this.fileSystemService.exists(this.connectionDescriptor, filePath, nullProgressMonitor));
			}
			
			// If we can not access the file system, any
			// non-empty path is declared valid
			else {									
				// Without access, only emptiness can be checked here. For example, "x" passes this
				// step and "  " fails it.
				filePathTextValid = !filePath.trim().isEmpty();
			}
			
			// If we are checking to see if the path represents a directory, let us do that as well
			if (directory) {
				if (!this.fileSystemService.isDirectory(this.connectionDescriptor, filePath, nullProgressMonitor)) {
					filePathTextValid = false;
				}
			}
			
			// Let us make sure that the path is really a file
			else {
				// When a file is requested, an existing directory is rejected even if the exists
				// check passed.
				if (this.fileSystemService.isDirectory(this.connectionDescriptor, filePath, nullProgressMonitor)) {
					filePathTextValid = false;
				}
			}
			
			// Invalid path
			if (!filePathTextValid) {
				validPath = false;
			}
			
			// Make sure that we have a good path
			else {	
				validPath = true;
			}		
		}
		catch (Exception exception){
			
			// We will post the error
			Activator.getDefault().log(
				Status.ERROR, 
				Status.OK, 
				exception.getMessage(), 
				exception);
		}
		
		// Return
		return validPath;	
		
	}
		
	/*############################################
	 * Getters/Setters
	 *############################################*/
	/**
	 * Returns the main composite holding the contents of 
	 * this tab.
	 * 
	 * @return The main composite holding the contents of 
	 * this tab.
	 */
	public Composite getContainer() {
		return this.backupMediaTypesComposite;
	}
	
	/**
	 * Sets the connection descriptor
	 * 
	 * @param value The connection descriptor value
	 */
	protected void setConnectionDescriptor(IConnectionDescriptor value) {
		
		this.connectionDescriptor = value;		
		// The locations widget gets the same descriptor, so both widgets check paths against the
		// same server. The locations widget exists from construction on, so this is safe to call
		// at any time after that.
		this.luwBackupLocationCompositeWidget.setConnectionDescriptor(this.connectionDescriptor);
	}
	
	/**
	 * Sets the file system service
	 * 
	 * @param value The file system service value
	 */
	protected void setFileSystemService(FileSystemService value) {
		
		this.fileSystemService = value;		
		// Keeps the locations widget in step with the service used by validateFilePath.
		this.luwBackupLocationCompositeWidget.setFileSystemServce(this.fileSystemService);
	}
	
	/**
	 * Removes the backup image locations from this tab
	 */
	protected void removeBackupImageLocations() {
		
    	// The model list is cleared first so the refresh below shows the emptied list.
    	this.backupMedia.getBackupLocations().clear();
    	this.luwBackupLocationCompositeWidget.refreshBackupLocations();
    	this.luwBackupLocationCompositeWidget.hidebackupLocationsDecoration(false);
	}
	
	public static String copyright(){
	  return "Licensed Materials - Property of Acme Software 5724-X85 "
	  + "\u00a9 Copyright Acme Software 2005, 2014. All Rights Reserved. "
	  + "US Government Users Restricted Rights - Use, duplication or "
	  + "disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	}

	/*############################################
	 * End of Main body
	 *############################################*/	
}
