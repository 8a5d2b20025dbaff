/*
 * Builds an Eclipse Forms page for the Set Up HADR command's options and writes each user choice
 * straight into the command's EMF model through
 * AbstractCommandModelHelper.setModelSingleFeatureValue. fillBody creates every widget once and
 * registers this same object as selection, focus and modify listener, so widgetSelected, focusLost
 * and modifyText tell widgets apart by identity. The copy-target combo decides which location row
 * (directory or vendor library) is shown, and both rows sit at the same place in the form. Paths
 * are checked against the file system reached through the command's primary connection profile,
 * and the result drives ControlDecoration error markers next to the text boxes.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setuphadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.core.connection.information.ConnectionInformationService;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Model options for the Set Up HADR admin command.
 */
public class LUWSetupHADROptionsPage extends AbstractGUIElement implements SelectionListener,FocusListener,ModifyListener{

	// step 1 of 3: group box for "Start HADR option" : START HADR Immediately, START HADR Later.
	private final LUWSetupHADRCommand setupHADRCommand;
	/**
	 * Radio pair; both write the same StartHADR feature, true for this button and false for the
	 * later one.
	 */
	private Button startHADRImmediatelyButton;
	private Button startHADRLaterButton;
	
//	step2 of 3: number seconds to specify how long an HADR should delay
	private Button peerWaitLimitButton ;
    /**
     * Sits left of peerWaitLimitText; modifyText swaps its image between imageError and
     * imageWarning and sets its description to match.
     */
    protected ControlDecoration peerWaitLimitDec;
    protected Image imageError;
    protected Image imageWarning;
	protected Text peerWaitLimitText;
	
	// step 3 of 3: Media detail
	private Label copyTargetLabel;
	/**
	 * Gates the whole copy-target area: while unchecked the combo and both location rows are
	 * disabled, and its state is written to OverrideCopyNo on every click.
	 */
	private Button copyOverrideButton;
	
	/**
	 * Read-only, so its text is always one of mediaTypes; widgetSelected, showErrorDecorator and
	 * the override handler compare that text with the IAManager constants to choose the directory,
	 * vendor library or TSM behaviour.
	 */
	private Combo copyTargetCombo;
	
	/**
	 * The directory row and the vendor library row are attached below the same label, so they
	 * overlap and only one row is made visible at a time.
	 */
	private Label directoryLabel;
	private Text directoryTextBox;
	private Button directoryBrowseButton;
	/**
	 * Kept so the browse handlers can use its shell as parent of the remote file and directory
	 * dialogs.
	 */
	private Form form;
	
	
	private Label vendorDllLabel;
	private Text vendorDllTextBox;
	private Button vendorDllBrowseButton;
	
	
	/**
	 * The error image is set once in fillBody; showErrorDecorator sets the description text just
	 * before showing each decorator.
	 */
	private ControlDecoration directoryTextBoxDecorator;
	private ControlDecoration vendorDllTextBoxDecorator;
	/**
	 * Order matters: index 0, the directory type, is the combo's initial selection in fillBody.
	 */
	private final static String[] mediaTypes = { IAManager.SETUP_HADR_MEDIA_TYPE_DIRECTORY,
		IAManager.SETUP_HADR_MEDIA_TYPE_TSM, IAManager.SETUP_HADR_MEDIA_TYPE_VENDOR_DLL };
	/**
	 * Builds the UI components for the Set Up HADR options page
	 * 
	 * @param parent
	 * @param tabbedPropertySheetWidgetFactory
	 * @param command
	 */
	public LUWSetupHADROptionsPage(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
	        LUWSetupHADRCommand command) {
		// Assigned before the widgets are built, so every listener attached in fillBody has a
		// command to write into.
		this.setupHADRCommand = command;
		fillBody(parent, tabbedPropertySheetWidgetFactory);

	}

	/**
	 * Builds the UI components for the Set Up HADR options - group box for Start HADR Option include SETUP_HADR_OPTIONS_START_HADR_IMMEDIATELY_BUTTON, SETUP_HADR_OPTIONS_START_HADR_LATER_BUTTON.
	 * group box PRIMARY_REGISTRY_OPTIONS for peer wait limit option, text box to put input value, copy override option, copy target dropdown list
	 * and the directory or vendor library location text boxes with their browse buttons
	 * 
	 * @param parent
	 * @param factory
	 */
	public void fillBody(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		// The toolkit owns the colours and resources used by the form widgets; the dispose
		// listener below releases it together with the form.
		final FormToolkit toolkit = new FormToolkit(parent.getDisplay());

		form = toolkit.createForm(parent);
		form.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.SETUP_HADR_OPTIONS_TITLE);
		Composite body = form.getBody();
		TableWrapLayout layout = new TableWrapLayout();
		layout.leftMargin = 10;
		layout.verticalSpacing = 10; //space between parts
		body.setLayout(layout);
		toolkit.paintBordersFor(body);
		toolkit.decorateFormHeading(form);
		
		// step 0: information tips
		FormText formText = toolkit.createFormText(body, false);
		formText.setText(IAManager.SETUP_HADR_OPTIONS_DESCRIPTION, true, true);
		TableWrapData td = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.TOP);
		td.grabHorizontal = true;
		// Caps the description at 600 pixels so long help text wraps instead of widening the page.
		td.maxWidth = 600; 
		formText.setLayoutData(td);
		
		//step 1 of 3: group box for "Start HADR option" : START HADR Immediately, START HADR Later. 
		Group startHADROptionGroup = new Group(body, SWT.NONE);
		startHADROptionGroup.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.TOP));
		startHADROptionGroup.setText(IAManager.SETUP_HADR_OPTIONS_START_HADR_OPTION);
		startHADROptionGroup.setLayout(new GridLayout(1, false));
		toolkit.adapt(startHADROptionGroup);
		
		//two radio button--START HADR Immediately;START HADR Later
		startHADRImmediatelyButton = toolkit.createButton(startHADROptionGroup, IAManager.SETUP_HADR_OPTIONS_START_HADR_IMMEDIATELY_BUTTON, SWT.RADIO);
		// Only the widget starts selected; the StartHADR feature is written only when a selection
		// event reaches widgetSelected.
		startHADRImmediatelyButton.setSelection(true);
		startHADRImmediatelyButton.addSelectionListener(this);
		
		startHADRLaterButton = toolkit.createButton(startHADROptionGroup, IAManager.SETUP_HADR_OPTIONS_START_HADR_LATER_BUTTON, SWT.RADIO);
		startHADRLaterButton.addSelectionListener(this);
		
		//step 2 of 3: Primary Registry Options
		Group primaryRegistryOptionGroup = new Group(body, SWT.NONE);
		FormData primaryRegistryGroupFormData = new FormData();
		primaryRegistryGroupFormData.width = 600;
	    primaryRegistryGroupFormData.top = new FormAttachment(startHADROptionGroup, 15,SWT.BOTTOM);
	    primaryRegistryGroupFormData.left = new FormAttachment(0, 0);
	    // Children of this group use FormLayout, so every later control is placed by attachments
	    // to the description, the check boxes or the copy-target label.
	    primaryRegistryOptionGroup.setLayout(new FormLayout());
		primaryRegistryOptionGroup.setText(IAManager.SETUP_HADR_OPTIONS_PRIMARY_REGISTRY_OPTIONS);
		toolkit.adapt(primaryRegistryOptionGroup);
		//primary registry options description
	    Label primaryRegistryOptionDescription = toolkit.createLabel(primaryRegistryOptionGroup, IAManager.SETUP_HADR_OPTIONS_PRIMARY_REGISTRY_OPTIONS_DESCRIPTION, SWT.WRAP);
	    FormData primaryRegistryOptionDescriptionFormData = new FormData();
	    primaryRegistryOptionDescriptionFormData.width = 590;
	    primaryRegistryOptionDescriptionFormData.top = new FormAttachment(0, 5);
	    primaryRegistryOptionDescriptionFormData.left = new FormAttachment(0, 5);
	    primaryRegistryOptionDescription.setLayoutData(primaryRegistryOptionDescriptionFormData);
	    //check box for peer wait limit, unselect as default
	    peerWaitLimitButton = toolkit.createButton(primaryRegistryOptionGroup, IAManager.SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_OPTION, SWT.CHECK);
		peerWaitLimitButton.setToolTipText(IAManager.SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_OPTION_TOOL_TIP);	 
		FormData peerWaitLimitButtonFormData = new FormData();
		peerWaitLimitButtonFormData.top = new FormAttachment(primaryRegistryOptionDescription, 8,SWT.BOTTOM);
		peerWaitLimitButtonFormData.left = new FormAttachment(primaryRegistryOptionDescription,0, SWT.LEFT);
		peerWaitLimitButton.setLayoutData(peerWaitLimitButtonFormData);
		peerWaitLimitButton.addSelectionListener(this);
		
		//text box for peer wait limit, disable as default
		peerWaitLimitText = toolkit.createText(primaryRegistryOptionGroup, "0" , SWT.BORDER);  
		// Key read by SWTBot UI tests to find this widget; the other setData calls below do the
		// same for their widgets.
		peerWaitLimitText.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.peerWaitLimitText");
		FormData peerWaitLimitTextFormData = new FormData();
		peerWaitLimitTextFormData.top = new FormAttachment(primaryRegistryOptionDescription, 8,SWT.BOTTOM);
		peerWaitLimitTextFormData.left = new FormAttachment(peerWaitLimitButton,9,SWT.RIGHT);
		peerWaitLimitTextFormData.width = 64;
		peerWaitLimitText.setLayoutData(peerWaitLimitTextFormData);
		peerWaitLimitText.setEnabled(false);
		peerWaitLimitText.addModifyListener(this);
		// Ten characters fit the largest accepted value, 4294967295, which has ten digits;
		// anything typed above it, such as 9999999999, is flagged by modifyText.
		peerWaitLimitText.setTextLimit(10);
		peerWaitLimitText.addFocusListener(this);
		
		imageError = IconManager.getImage(IconManager.ERROR);
		imageWarning = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/warning_decorate.gif");
		
		// Hidden at first; modifyText shows it for non-zero values under 10, for out-of-range
		// values and for unparsable text.
		peerWaitLimitDec = new ControlDecoration(peerWaitLimitText, SWT.LEFT);
		peerWaitLimitDec.hide();
		
		toolkit.adapt(peerWaitLimitText,true,true);
		
		Label peerWaitLimitNumberSecondsLabel = toolkit.createLabel(primaryRegistryOptionGroup, IAManager.SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS,SWT.WRAP);
		FormData peerWaitLimitNumberSecondsFormData = new FormData();
		peerWaitLimitNumberSecondsFormData.top = new FormAttachment(primaryRegistryOptionDescription, 8,SWT.BOTTOM);
		peerWaitLimitNumberSecondsFormData.left = new FormAttachment(peerWaitLimitText,5,SWT.RIGHT);
		peerWaitLimitNumberSecondsLabel.setLayoutData(peerWaitLimitNumberSecondsFormData);
		
		
		//check box for override copy target,  unselect as default
	    copyOverrideButton = toolkit.createButton(primaryRegistryOptionGroup, IAManager.SETUP_HADR_OPTIONS_COPY_OVERIDE_OPTION, SWT.CHECK);
	    copyOverrideButton.setToolTipText(IAManager.SETUP_HADR_OPTIONS_COPY_OVERIDE_OPTION_TOOL_TIP);	 
		FormData copyTargetButtonFormData = new FormData();
		copyTargetButtonFormData.top = new FormAttachment(peerWaitLimitButton, 8,SWT.BOTTOM);
		copyTargetButtonFormData.left = new FormAttachment(peerWaitLimitButton,0, SWT.LEFT);
		copyOverrideButton.setLayoutData(copyTargetButtonFormData);
		// Override starts off, which matches the disabled combo and location controls created
		// below.
		copyOverrideButton.setSelection(false);
		copyOverrideButton.addSelectionListener(this);
		
		
		//label copy target
		copyTargetLabel = toolkit.createLabel(primaryRegistryOptionGroup, IAManager.SETUP_HADR_OPTIONS_COPY_TARGET, SWT.NONE);
		FormData copyTargetLablelFormData = new FormData();
		copyTargetLablelFormData.top = new FormAttachment(copyOverrideButton, 15,SWT.BOTTOM);
		// Indented 30 pixels from the check box to show the copy-target controls belong to the
		// override option.
		copyTargetLablelFormData.left = new FormAttachment(copyOverrideButton,30,SWT.LEFT);
		copyTargetLabel.setLayoutData(copyTargetLablelFormData);
	
		//combo copy target, disabled as default
		copyTargetCombo = new Combo (primaryRegistryOptionGroup, SWT.DROP_DOWN| SWT.READ_ONLY);
		copyTargetCombo.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.copyTargetCombo");
		FormData copyTargetComboFormData = new FormData();
		copyTargetComboFormData.top = new FormAttachment(copyOverrideButton, 15,SWT.CENTER | SWT.BOTTOM);
		copyTargetComboFormData.left = new FormAttachment(copyTargetLabel,50,SWT.RIGHT);
		copyTargetCombo.setLayoutData(copyTargetComboFormData);
		// Filled from mediaTypes with the directory entry selected, but no MediaType is written to
		// the model until the user changes the combo.
		copyTargetCombo.setItems(mediaTypes);
		copyTargetCombo.select(0);
		copyTargetCombo.addSelectionListener(this);
		toolkit.adapt(copyTargetCombo);
			
		copyTargetCombo.setEnabled(false);
		
		
		//Media
		//Label Directory
		directoryLabel = toolkit.createLabel(primaryRegistryOptionGroup, IAManager.SETUP_HADR_OPTIONS_COPY_DIRECTORY, SWT.NONE);
		FormData directoryLabelFormData = new FormData();
		directoryLabelFormData.top = new FormAttachment(copyTargetLabel, 15,SWT.BOTTOM);
		directoryLabelFormData.left = new FormAttachment(copyTargetLabel,0,SWT.LEFT);
		directoryLabel.setLayoutData(directoryLabelFormData);
		
		 // directory  text Box
		directoryTextBox = toolkit.createText(primaryRegistryOptionGroup,null, SWT.BORDER);            
		directoryTextBox.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.directoryTextBox");
		FormData directoryTextBoxFormData = new FormData();
		directoryTextBoxFormData.top = new FormAttachment(directoryLabel, 0, SWT.TOP);
		directoryTextBoxFormData.left = new FormAttachment(copyTargetCombo,0,SWT.LEFT);
		directoryTextBoxFormData.height = 16;
		directoryTextBoxFormData.width = 250;
		directoryTextBox.setLayoutData(directoryTextBoxFormData);
		directoryTextBox.addFocusListener(this); 
		directoryTextBox.setEnabled(false); //by default the directory text box is disabled
		
		// Decorator is created hidden; enableDirectoryControls shows it and showErrorDecorator
		// hides it again once the path validates.
		directoryTextBoxDecorator = new ControlDecoration(directoryTextBox, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		directoryTextBoxDecorator.setImage(errorImage);
		directoryTextBoxDecorator.hide();
		
		// browse button 
		directoryBrowseButton = toolkit.createButton(primaryRegistryOptionGroup,IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		directoryBrowseButton.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.directoryBrowseButton");
		FormData directoryBrowseButtonFormData = new FormData();
		directoryBrowseButtonFormData.top = new FormAttachment(copyTargetLabel, 15,SWT.BOTTOM);
		directoryBrowseButtonFormData.left = new FormAttachment(directoryTextBox, 5, SWT.RIGHT);
		directoryBrowseButton.setLayoutData(directoryBrowseButtonFormData);
		directoryBrowseButton.addSelectionListener(this);
		directoryBrowseButton.setEnabled(false); //by default the directory browse button is disabled
		
		// Vendor library label, text box and browse button occupy the same rows as the directory
		// controls and start invisible because the default target is directory.
		vendorDllLabel = toolkit.createLabel(primaryRegistryOptionGroup, IAManager.SETUP_HADR_OPTIONS_COPY_LIBRARY_LOCATION, SWT.NONE);
		FormData vendorDllLabelFormData = new FormData();
		vendorDllLabelFormData.top = new FormAttachment(copyTargetLabel, 15,SWT.BOTTOM);
		vendorDllLabelFormData.left = new FormAttachment(copyTargetLabel,0,SWT.LEFT);
		vendorDllLabel.setLayoutData(vendorDllLabelFormData);
		vendorDllLabel.setVisible(false);
		
		 // vendor dll  text Box
		vendorDllTextBox = toolkit.createText(primaryRegistryOptionGroup, null, SWT.BORDER);            
		vendorDllTextBox.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.vendorDllTextBox");
		FormData vendorDllTextBoxFormData = new FormData();
		vendorDllTextBoxFormData.top = new FormAttachment(vendorDllLabel, 0, SWT.TOP);
		vendorDllTextBoxFormData.left = new FormAttachment(copyTargetCombo,0,SWT.LEFT);
		vendorDllTextBoxFormData.height = 16;
		vendorDllTextBoxFormData.width = 250;
		vendorDllTextBox.setLayoutData(vendorDllTextBoxFormData);
		vendorDllTextBox.addFocusListener(this);
		vendorDllTextBox.setVisible(false);
		
		vendorDllTextBoxDecorator = new ControlDecoration(vendorDllTextBox, SWT.LEFT);
		Image vendorDllerrorImage = IconManager.getImage(IconManager.ERROR);
		vendorDllTextBoxDecorator.setImage(vendorDllerrorImage);
		vendorDllTextBoxDecorator.hide();
		
		// browse button 
		vendorDllBrowseButton = toolkit.createButton(primaryRegistryOptionGroup,IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		vendorDllBrowseButton.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.vendorDllBrowseButton");
		FormData vendorDllBrowseButtonFormData = new FormData();
		vendorDllBrowseButtonFormData.top = new FormAttachment(copyTargetLabel, 15,SWT.BOTTOM);
		vendorDllBrowseButtonFormData.left = new FormAttachment(vendorDllTextBox, 5, SWT.RIGHT);
		vendorDllBrowseButton.setLayoutData(vendorDllBrowseButtonFormData);
		vendorDllBrowseButton.addSelectionListener(this);
		vendorDllBrowseButton.setVisible(false);
	}
	
	/**
	 * Swaps the visible row to the directory controls and enables them. The decorator is shown
	 * unconditionally; every caller then runs showErrorDecorator with the validation result, which
	 * hides it when the path is valid.
	 */
	private void enableDirectoryControls() {
		
		// the vendor DLL controls are made invisible and the directory controls are made visible
		vendorDllLabel.setVisible(false);
		vendorDllTextBox.setVisible(false);
		vendorDllBrowseButton.setVisible(false);
		vendorDllTextBoxDecorator.hide();
		
		directoryLabel.setVisible(true);
		directoryTextBox.setVisible(true);
		directoryBrowseButton.setVisible(true);

		directoryLabel.setEnabled(true);
		directoryTextBox.setEnabled(true);
		directoryBrowseButton.setEnabled(true);
		
		directoryTextBoxDecorator.show();
	}

	/**
	 * Mirror of enableDirectoryControls for the vendor library row; again callers follow with
	 * validateFile and showErrorDecorator to settle the decorator.
	 */
	private void enableVendorDLLControls() {
		directoryLabel.setVisible(false);
		directoryTextBox.setVisible(false);
		directoryBrowseButton.setVisible(false);
		
		vendorDllLabel.setVisible(true);
		vendorDllTextBox.setVisible(true);
		vendorDllBrowseButton.setVisible(true);
		
		vendorDllLabel.setEnabled(true);
		vendorDllTextBox.setEnabled(true);
		vendorDllBrowseButton.setEnabled(true);
		
		vendorDllTextBoxDecorator.show();
	}
	
	/**
	 * Used both for the TSM target and for turning override off: both rows are disabled and their
	 * decorators hidden, but visibility is left as it was, so whichever row was last shown stays
	 * on screen greyed out.
	 */
	private void enableTSMControls() {
		
		vendorDllTextBox.setEnabled(false);
		vendorDllBrowseButton.setEnabled(false);
		vendorDllTextBoxDecorator.hide();
		
		directoryTextBox.setEnabled(false);
		directoryBrowseButton.setEnabled(false);
		directoryTextBoxDecorator.hide();
	}
	
	/**
	 * Only the combo is toggled here; the location rows are enabled or disabled by the
	 * enable...Controls methods.
	 */
	private void enableCopyTargetControls(boolean copyTargetState){
		copyTargetCombo.setEnabled(copyTargetState);
		
	}
	@Override
	public void widgetDefaultSelected(SelectionEvent selectionEvent) {

	}

	/**
	 * Handles every button and the combo on the page: buttons are matched against the fields by
	 * identity, and any Combo event is treated as a change of copy target.
	 */
	@Override
	public void widgetSelected(SelectionEvent selectionEvent) {
		Control control = (Control) selectionEvent.widget;
		Button button = null;
		if (control != null && control instanceof Button) {
			button = (Button) control;
			// SWT sends selection events to both radio buttons when the choice changes, so the
			// getSelection guard makes only the newly selected button write StartHADR.
			if((Button) control == startHADRImmediatelyButton){
				if(startHADRImmediatelyButton.getSelection()){
					AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand, LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_StartHADR(),
							true);
				}
			}else if((Button) control == startHADRLaterButton){
				if(startHADRLaterButton.getSelection()){
					AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand, LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_StartHADR(), 
							false);
				}
			} else if((Button) control == peerWaitLimitButton){
				// Writes the check box state to PeerWaitLimit; the number itself is written only
				// by modifyText, so the model keeps whatever value was last typed.
				AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand, LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_PeerWaitLimit(),
						((Button)control).getSelection());
				if (button.getSelection()){
					peerWaitLimitText.setEnabled(true);					
				}else
					peerWaitLimitText.setEnabled(false);				
			}else if( (Button) control == copyOverrideButton){
				// When override is turned on, the row for the current combo text is restored and
				// validated at once. For TSM doValidate stays false, which has no effect because
				// showErrorDecorator ignores TSM.
				if(copyOverrideButton.getSelection()){
					boolean doValidate = false;    
					enableCopyTargetControls(true);
					if (copyTargetCombo.getText().equals(IAManager.SETUP_HADR_MEDIA_TYPE_VENDOR_DLL)) {
						enableVendorDLLControls();
						doValidate = validateFile(vendorDllTextBox.getText());
					} 
					else if (copyTargetCombo.getText().equals(IAManager.SETUP_HADR_MEDIA_TYPE_DIRECTORY)) {
						enableDirectoryControls();
						doValidate = validateDirectory(directoryTextBox.getText());
					}else{
						enableTSMControls();
					}
					showErrorDecorator(!doValidate);
				}
				else {
					// Turning override off disables the combo and both rows and hides their
					// decorators, but leaves MediaType, CopyLocation and VendorDLL in the model
					// unchanged.
					enableCopyTargetControls (false);
					enableTSMControls();
				}
				
				// Written after the controls are updated, for both checked and unchecked states.
				AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_OverrideCopyNo(),
						copyOverrideButton.getSelection());	
			}else if ((Button) control == directoryBrowseButton) {
				// The dialog browses the server reached through the command's primary connection
				// profile, whose descriptor comes from ConnectionInformationService.
				LUWSetupHADRCommandAttributes attrs = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(setupHADRCommand);
				IConnectionProfile profile = (IConnectionProfile) attrs.getPrimaryConnectionProfile();
				String path = directoryTextBox.getText();
				boolean doValidate = false;
				try {
					IConnectionDescriptor descriptor = ConnectionInformationService.INSTANCE.getConnectionInformation(profile);
					DirectoryDialog dialog = new DirectoryDialog(form.getShell(), descriptor);
					dialog.setPreSelection(path);
					String directory = dialog.open();
					// A cancelled dialog returns null; the existing text is then revalidated so
					// the decorator still reflects what is in the box, and the model is not
					// touched.
					if (directory == null)
						doValidate = validateDirectory(path);
					if (directory != null) {
						directoryTextBox.setText(directory);
						doValidate = validateDirectory(directory);
						// A chosen directory is written trimmed when valid, otherwise CopyLocation
						// is cleared to an empty string so an invalid path never reaches the
						// model.
						if (doValidate)
							AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_CopyLocation(), directory.trim());
						else
							AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_CopyLocation(), "");
					}	
						
				} catch (Exception e) {
					// On any failure the error is logged and doValidate stays false, so the error
					// decorator is shown below.
					Activator.getDefault().log(IStatus.ERROR, IStatus.OK,
							e.getMessage(), e);
				}
				
				showErrorDecorator(!doValidate);
			}else if(((Button) control) == vendorDllBrowseButton) {
				// Same flow as the directory browse button, but with a file dialog, validateFile
				// and the VendorDLL feature.
				LUWSetupHADRCommandAttributes attrs = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(setupHADRCommand);
				IConnectionProfile profile = (IConnectionProfile) attrs.getPrimaryConnectionProfile();
				String path = vendorDllTextBox.getText();
				boolean doValidate = false;
				try {
					IConnectionDescriptor descriptor = ConnectionInformationService.INSTANCE.getConnectionInformation(profile);
					FileDialog dialog = new FileDialog(form.getShell(), descriptor);
					dialog.setPreSelection(path);
					String file = dialog.open();
					if (file == null)
						doValidate = validateFile(path);
					if (file != null) {
						vendorDllTextBox.setText(file);
						doValidate = validateFile(file);
						
						if (doValidate)
							AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_VendorDLL(), file.trim());
						else 
							AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_VendorDLL(), "");
					}					
				} catch (Exception e) {
					Activator.getDefault().log(IStatus.ERROR, IStatus.OK,
							e.getMessage(), e);
				}
				showErrorDecorator(!doValidate);
			}
		} else if (control != null && control instanceof Combo) {
			boolean doValidate = false;    
			// TSM needs no location, so no validation runs and showErrorDecorator does nothing for
			// it.
			if(copyTargetCombo.getText().equals(IAManager.SETUP_HADR_MEDIA_TYPE_TSM)){
				AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_MediaType(),
						LUWLoadCopyMediaType.TSM);
				enableTSMControls();
			}else if(copyTargetCombo.getText().equals(IAManager.SETUP_HADR_MEDIA_TYPE_VENDOR_DLL)){
				AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_MediaType(),
						 LUWLoadCopyMediaType.VENDOR_DLL);
				enableVendorDLLControls();
				doValidate = validateFile(vendorDllTextBox.getText());
			}else{
				AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_MediaType(),
						 LUWLoadCopyMediaType.DIRECTORY);
				enableDirectoryControls();
				doValidate = validateDirectory(directoryTextBox.getText());
			}
			showErrorDecorator(!doValidate);

		}

	}

	/**
	 * Validates the peer wait limit on every keystroke and always writes PeerWaitLimitValue, using
	 * -1 for rejected input.
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		Control control = (Control) e.widget;
		if (control != null && control.equals(peerWaitLimitText)) {
			Long valueDouble = -1L;
			boolean doShow = true; 
			try {
				// Unparsable text, including an empty box or "abc", throws, jumps to the catch
				// with the value still -1 and shows the error marker.
				valueDouble = Long.valueOf(peerWaitLimitText.getText());
				// Values 1 to 9 are accepted but warned about: for "5" the warning icon is shown
				// and 5 is written to the model.
				if (valueDouble > 0 && valueDouble < 10) {
					peerWaitLimitDec.setImage(imageWarning);
					peerWaitLimitDec.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS_TOOL_TIP);
				} else if (valueDouble != 0 && (valueDouble < 10 ||  valueDouble > 4294967295L)){
					peerWaitLimitDec.setImage(imageError);
					peerWaitLimitDec.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS_ERROR_DESCRIPTION);
					valueDouble = -1L;
				}else
					doShow = false; // 0 is ok.
			}catch (Throwable t) {
				peerWaitLimitDec.setImage(imageError);
				peerWaitLimitDec.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS_ERROR_DESCRIPTION);
			}
			
			if (doShow)
				peerWaitLimitDec.show();
			else
				peerWaitLimitDec.hide();

			AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand, LUWSetupHADRCommandPackage.eINSTANCE.getLUWSetupHADRCommand_PeerWaitLimitValue(), valueDouble);
		}

		
	}
	
	/**
	 * Acts only on the decorator of the row for the current combo text, so callers must update the
	 * combo and rows before calling it; for TSM neither decorator changes.
	 */
	private void showErrorDecorator(boolean show) {
		if (copyTargetCombo.getText().equals(IAManager.SETUP_HADR_MEDIA_TYPE_VENDOR_DLL)) {
			if (show) {
				vendorDllTextBoxDecorator.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_COPY_LIBRARY_LOCATION_ERROR);
				vendorDllTextBoxDecorator.show();
			} else {
				vendorDllTextBoxDecorator.hide();
			}
		} else if (copyTargetCombo.getText().equals(IAManager.SETUP_HADR_MEDIA_TYPE_DIRECTORY)) {
			if (show) {
				directoryTextBoxDecorator.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_COPY_DIRECTORY_ERROR);
				directoryTextBoxDecorator.show();
			} else {
				directoryTextBoxDecorator.hide();
			}
		}
	}

	@Override
	public void focusGained(FocusEvent focusEvent) {
		
	}

	/**
	 * Registered on peerWaitLimitText, directoryTextBox and vendorDllTextBox; focus leaving the
	 * peer wait limit box matches neither branch and does nothing.
	 */
	@Override
	public void focusLost(FocusEvent focusEvent) {
		Control control = (Control) focusEvent.widget;
		Text textBox = null;
		if (control instanceof Text) {
			textBox = (Text) control;
			
		}
		if (textBox.equals(directoryTextBox)) {
			// The path is trimmed before validation, so the model receives either the trimmed path
			// or an empty string when the check fails.
			String directory = directoryTextBox.getText().trim();
			boolean doValidate = true;
			
			doValidate = validateDirectory(directory);
			if (doValidate)
				AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_CopyLocation(), directory);
			else
				AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_CopyLocation(), "");
			showErrorDecorator(!doValidate);
		}else if(textBox.equals(vendorDllTextBox)){
			// Same rule for the vendor library: the trimmed file name is written to VendorDLL only
			// if validateFile accepts it, otherwise VendorDLL is set to "".
			String file = vendorDllTextBox.getText().trim();
			boolean doValidate = false;
			
			doValidate = validateFile(file);
			if (doValidate)
				AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_VendorDLL(), file);
			else
				AbstractCommandModelHelper.setModelSingleFeatureValue(setupHADRCommand.getCopyOptions(), LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_VendorDLL(), "");
			showErrorDecorator(!doValidate);
		}
	}
	
	/**
	 * Returns true only when the file system is reachable, the path exists and it is a file. Blank
	 * input returns false without any remote call; the argument must not be null because trim runs
	 * before any check.
	 */
	private boolean validateFile(String file) {
		if (file.trim().isEmpty())
			return false;
		
		LUWSetupHADRCommandAttributes attrs = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(setupHADRCommand);
		IConnectionProfile profile = (IConnectionProfile) attrs.getPrimaryConnectionProfile();
		
		try {
    		// The file system service and connection descriptor are looked up on each call, so
    		// every validation queries the server again.
    		AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(setupHADRCommand);
    		FileSystemService fileSystemService = modelHelper.getFileSystemService();
    		NullProgressMonitor monitor = new NullProgressMonitor();
    		IConnectionDescriptor descriptor = ConnectionInformationService.INSTANCE.getConnectionInformation(profile);
    		
    		if (!fileSystemService.checkAccess(descriptor,monitor)) {
    			return false;
    		} else if (!fileSystemService.exists(descriptor, file, monitor)) {
    			return false;
    		} else if (fileSystemService.isFile(descriptor, file, monitor)) {
    			return true;
    		} else {
    			return false;
    		}
    	} catch (Exception e) {
    		Activator.getDefault().log(
    				IStatus.ERROR,
    				IStatus.OK,
    				"Failed to access file system due to: " //$NON-NLS-1$
    						+ e.getMessage(), e);

    		return false;
    	}
	}

	/**
	 * Same chain as validateFile, but the last check is isDirectory: a path that exists but names
	 * a file returns false.
	 */
	private boolean validateDirectory(String directory) {
		if (directory.trim().isEmpty())
			return false;
		LUWSetupHADRCommandAttributes attrs = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(setupHADRCommand);
		IConnectionProfile profile = (IConnectionProfile) attrs.getPrimaryConnectionProfile();
		
		try {
    		AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(setupHADRCommand);
    		FileSystemService fileSystemService = modelHelper.getFileSystemService();
    		NullProgressMonitor monitor = new NullProgressMonitor();
    		IConnectionDescriptor descriptor = ConnectionInformationService.INSTANCE.getConnectionInformation(profile);
    		
    		if (!fileSystemService.checkAccess(descriptor,monitor)) {
    			return false;
    		} else if (!fileSystemService.exists(descriptor, directory, monitor)) {
    			return false;
    		} else if (fileSystemService.isDirectory(descriptor, directory, monitor)) {
    			return true;
    		} else {
    			return false;
    		}
    	} catch (Exception e) {
    		Activator.getDefault().log(
    				IStatus.ERROR,
    				IStatus.OK,
    				"Failed to access file system due to: " //$NON-NLS-1$
    						+ e.getMessage(), e);

    		return false;
    	}
		
	}

	

}
