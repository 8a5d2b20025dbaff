package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setuphadr.pages;

import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr.LUWSetupHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWBackupImageSelectionWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWShowOnlyFullBackupImagesFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages.LUWRestoreObjectsPage;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.modeler.properties.common.IGUIElement2;
import com.ibm.dbtools.common.DMToolsPlugin;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWSetupHADRRestoreStandbyDatabasePage extends LUWRestoreObjectsPage
		implements IGUIElement2, IAdminCommandModelChangeObserver, FocusListener {
	
	private final LUWSetupHADRCommand setupHADRCommand;
	private Label standbyDirectoryLabel;
	private Text standbyDirectoryTextBox;
	private Button standbyDirectoryBrowseButton;
	private ControlDecoration standbyDirectoryTextBoxDecorator;
	private Button overwriteImageButton;
	protected boolean isPrimaryAndStandbyOnSameSystem = false;
	protected boolean areBackupImagesOnStandbySystem = false;
	/**
	 * @param parent
	 *            The parent composite control for this page.
	 * @param widgetFactory
	 *            The widget factory to be used for widget creation inside this page.
	 * @param setupHADRCommand
	 *            The SETUP HADR command this page belongs to.
	 * @param restoreCommand
	 *            The RESTORE command to use for configuring the RESTORE database command's target configuration options.
	 */
	
	public LUWSetupHADRRestoreStandbyDatabasePage(final Composite parent,
			final TabbedPropertySheetWidgetFactory widgetFactory, LUWSetupHADRCommand setupHADRCommand, LUWRestoreCommand restoreCommand) {
		
		super(parent, widgetFactory, restoreCommand);
		this.setupHADRCommand = setupHADRCommand;
				
		this.restoreCommand = restoreCommand;
		
		// updateUI reads the page widgets, so they must already exist when it runs here. The
		// observer is added afterwards, so the first refresh is not driven by a model
		// notification.
		this.updateUI();
		
		// The observer registered here is removed again in dispose.
		this.setupHADRCommand.getModelChangeNotifier().addModelChangeObserver(this);
		
	}
	
	@Override
	protected void createFormContents(Form form) {
		
		// create a group to contain the new standby database options
		Group newStandbyDatabaseOptionsGroup = widgetFactory.createGroup(form.getBody(),
				IAManager.SETUP_HADR_STANDBYDB_CREATE_NEW_GROUP);
		FormLayout newStandbyDatabaseOptionsGroupLayout = new FormLayout();
		newStandbyDatabaseOptionsGroupLayout.marginHeight = 7;
		newStandbyDatabaseOptionsGroupLayout.marginWidth = 7;
		newStandbyDatabaseOptionsGroup.setLayout(newStandbyDatabaseOptionsGroupLayout);
		GridData newStandbyDatabaseOptionsGroupData = new GridData();
		newStandbyDatabaseOptionsGroupData.horizontalAlignment = SWT.FILL;
		newStandbyDatabaseOptionsGroupData.grabExcessHorizontalSpace = true;
		newStandbyDatabaseOptionsGroupData.widthHint = 600;
		newStandbyDatabaseOptionsGroup.setLayoutData(newStandbyDatabaseOptionsGroupData);
		
		// create the label to describe the group
		createDetailsLabel(newStandbyDatabaseOptionsGroup);
		
		// create the group to contain the backup image source selection controls and widgets
		createImageSpecificationArea(newStandbyDatabaseOptionsGroup);
		
		// create a group to specify the standby database directory
		Group standbyDirectoryGroup = widgetFactory.createGroup(newStandbyDatabaseOptionsGroup, IAManager.SETUP_HADR_STANDBYDB_DIRECTORY_GROUP);
		FormLayout standbyDirectoryGroupLayout = new FormLayout();
		standbyDirectoryGroupLayout.marginHeight = 7;
		standbyDirectoryGroupLayout.marginWidth = 7;
		standbyDirectoryGroup.setLayout(standbyDirectoryGroupLayout);
		FormData standbyDirectoryGroupData = new FormData();
		standbyDirectoryGroupData.top = new FormAttachment(imageSpecificationComposite, 7);
		standbyDirectoryGroupData.left = new FormAttachment(0, 0);
		standbyDirectoryGroupData.right = new FormAttachment(100, 0);
		standbyDirectoryGroup.setLayoutData(standbyDirectoryGroupData);
		widgetFactory.adapt(standbyDirectoryGroup);
		
		//create label of the standby directory
		standbyDirectoryLabel = widgetFactory.createLabel(standbyDirectoryGroup,
				IAManager.SETUP_HADR_STANDBYDB_DIRECTORY_LABEL, SWT.WRAP);
		FormData standbyDirectoryLabelData = new FormData();
		standbyDirectoryLabelData.top = new FormAttachment(imageSpecificationComposite, 7);
		standbyDirectoryLabel.setLayoutData(standbyDirectoryLabelData);
		
		//create text box to specify the standby database directory
		standbyDirectoryTextBox = widgetFactory.createText(standbyDirectoryGroup, null, SWT.BORDER);
		// This key lets SWTBot UI tests find the text box.
		standbyDirectoryTextBox.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADRRestoreStandbyDatabasePage.standbyDirectoryTextBox");
		standbyDirectoryTextBox.addFocusListener(this);
		
		//create error decorator for the directory text box
		standbyDirectoryTextBoxDecorator = new ControlDecoration(standbyDirectoryTextBox, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		standbyDirectoryTextBoxDecorator.setImage(errorImage);
		standbyDirectoryTextBoxDecorator.hide();
				
		//create browse button
		standbyDirectoryBrowseButton= 
				widgetFactory.createButton(standbyDirectoryGroup, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		standbyDirectoryBrowseButton.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADRRestoreStandbyDatabasePage.standbyDirectoryBrowseButton");
		standbyDirectoryBrowseButton.addSelectionListener(this);
		
		//place browse button
		FormData standbyDirectoryBrowseButtonData = new FormData();
		standbyDirectoryBrowseButtonData.top = new FormAttachment(imageSpecificationComposite, 7);
		standbyDirectoryBrowseButtonData.right = new FormAttachment(100, 0);
		standbyDirectoryBrowseButton.setLayoutData(standbyDirectoryBrowseButtonData);	
		
		//place text box
		FormData standbyDirectoryTextBoxData = new FormData();
		standbyDirectoryTextBoxData.top = new FormAttachment(imageSpecificationComposite, 7);
		standbyDirectoryTextBoxData.left = new FormAttachment(standbyDirectoryLabel, 7, SWT.RIGHT);
		// The fixed height keeps the text box in line with the label and browse button that share
		// its top attachment.
		standbyDirectoryTextBoxData.height = 16; 
		standbyDirectoryTextBoxData.right = new FormAttachment(standbyDirectoryBrowseButton, -7, SWT.LEFT);
		standbyDirectoryTextBox.setLayoutData(standbyDirectoryTextBoxData);
		
		//place overwrite check button
		overwriteImageButton = widgetFactory.createButton(standbyDirectoryGroup, "", SWT.CHECK);
		FormData overwriteImageButtonData = new FormData();
		// The check box sits 28 pixels below the directory label, which clears the row holding the
		// text box and the browse button.
		overwriteImageButtonData.top = new FormAttachment(standbyDirectoryLabel, 28);
		overwriteImageButtonData.left = new FormAttachment(0, 0);
		overwriteImageButton.setLayoutData(overwriteImageButtonData);
		overwriteImageButton.addSelectionListener(this);

		//place overwrite check button label
		Label overwriteImageLabel = widgetFactory.createLabel(standbyDirectoryGroup,
				IAManager.SETUP_HADR_STANDBYDB_IMAGE_OVER_WRITE_OPTION, SWT.WRAP);
		FormData overwriteImageLabelData = new FormData();
		overwriteImageLabelData.top = new FormAttachment(standbyDirectoryLabel, 28);
		overwriteImageLabelData.left = new FormAttachment(overwriteImageButton, 7);
		overwriteImageLabelData.right = new FormAttachment(100, 0);
		overwriteImageLabel.setLayoutData(overwriteImageLabelData);
	}
	
	private void updateUI() {
		
		// retrieve the command attributes for all the commands
		LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(this.restoreCommand);
		LUWSetupHADRCommandAttributes setupHadrCommandAttributes = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(this.setupHADRCommand);
		
		// determine if the primary and standby DB systems are the same
		isPrimaryAndStandbyOnSameSystem = primaryAndStandbyOnSameSystem();
		
		// synchronize backup image overwrite option with local model data
		 overwriteImageButton.setSelection(restoreCommandAttributes.isOverwriteRemoteBackupImages());
		
		// update the STANDBY directory UI components
		updateStandbyDirectoryGroup();
		
		// explicitly inject the SETUP HADR's standby connection profile into the Restore command attributes
		AbstractCommandModelHelper.setModelSingleFeatureValue(
				restoreCommandAttributes,
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_TargetConnectionProfile(),
				setupHadrCommandAttributes.getStandbyConnectionProfile());
	}
	
	@Override
	protected void fillManualImageSpecificationGroup() {
		
		// create a manual backup image specification widget
		manualBackupImageDetailsWidget = new LUWSetupHADRManualBackupImageDetailsWidget(manualImageSpecificationGroup, widgetFactory,
				restoreCommand, this);
	}
	
	@Override
	public void widgetSelected(SelectionEvent selectionEvent) {
		
		Widget selectedWidget = selectionEvent.widget;
		Control control = (Control) selectionEvent.widget;
		// Selections from anything other than a Button go straight to the base page.
		Button button = null;
		if (control != null && control instanceof Button)
			button = (Button) control;
		else
			{
				//call the parent page implementations
				super.widgetSelected(selectionEvent);
				return;
			}
		
		if(button.equals(standbyDirectoryBrowseButton)){
		
			// retrieve the command attributes
			LUWSetupHADRCommandAttributes setupHadrCommandAttributes = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(this.setupHADRCommand);
			IConnectionProfile standbyConnectionProfile = (IConnectionProfile) setupHadrCommandAttributes.getStandbyConnectionProfile();
		
			//get the current path
			String currentPath = standbyDirectoryTextBox.getText();
			
			// Cancelling the dialog, or having no standby profile, leaves this false, so the error
			// marker is shown after the browse.
			boolean isValidDirectory=false;
			try{
				if (standbyConnectionProfile != null) {
					IConnectionDescriptor standbyConnectionDescriptor = 
							IConnectionInformationService.INSTANCE.getConnectionInformation(standbyConnectionProfile);
						
					// show directory open dialog and retrieve the STANDBY directory location
					DirectoryDialog directory = new DirectoryDialog(standbyDirectoryBrowseButton.getShell(), standbyConnectionDescriptor);
					directory.setPreSelection(currentPath);
						
					String directoryName = directory.open();
						
					// A null result means the dialog was cancelled, and the text box and model are
					// left as they were.
					if (directoryName != null) {
						// update the text box with the selected directory name
						standbyDirectoryTextBox.setText(directoryName);
						
						isValidDirectory = validateDirectory(directoryName);
						if(isValidDirectory){
							AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand,
									LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RemoteBackupImageLocation(),
									directoryName);
						}else{
							AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand,
									LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RemoteBackupImageLocation(),
									"");
						}
					}
				}
			}catch(Exception exception){
				Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
			}
			showErrorDecorator(!isValidDirectory);
		}else if (button.equals(overwriteImageButton)){
			// retrieve the command attributes
			LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(this.restoreCommand);
			AbstractCommandModelHelper.setModelSingleFeatureValue(
					restoreCommandAttributes, 
					LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_OverwriteRemoteBackupImages(),
					overwriteImageButton.getSelection());

		} else if (button.equals(fromTableButton) && ((Button)selectedWidget).getSelection() || button.equals(manualButton) && ((Button)selectedWidget).getSelection()) {

			// dispatch the event to the base class
			super.widgetSelected(selectionEvent);
			
			updateStandbyDirectoryGroup();
			
		} else {
			// call the parent page implementations
			super.widgetSelected(selectionEvent);
		}
	}
	
	/** 
	 * Updates UI components of the STANDBY backup image settings group. Conditional decision making is based on the following:
	 * if primary and standby systems are the same then disable the group and do not use a remote backup image location.
	 * If primary and standby systems are not the same then
	 *   a) if using the from table method enable the group and use a remote backup image location
	 *   b) if using the manual method and backup images are on the standby system then disable the group and do not use a remote backup image location
	 *   c) if using the manual method and backup images are not on the standby system then enable the group and use a remote backup image location
	 */
	protected void updateStandbyDirectoryGroup() {
		
		// UseRemoteBackupImageLocation is written on every call, so it always follows the enabled
		// state of the group.
		if(isPrimaryAndStandbyOnSameSystem){
			enableStandbyDirectoryGroup(false);
			AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand,
					LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_UseRemoteBackupImageLocation(), false);
		}else{
			LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(this.restoreCommand);
			// Any selection type other than FROM_TABLE is handled as the manual method.
			if(restoreCommandAttributes.getBackupImageSelectionType() == LUWBackupImageSelectionType.FROM_TABLE){
				enableStandbyDirectoryGroup(true);
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand,
						LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_UseRemoteBackupImageLocation(), true);
			}else{
				if(areBackupImagesOnStandbySystem){
					enableStandbyDirectoryGroup(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand,
							LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_UseRemoteBackupImageLocation(), false);
				}else{
					enableStandbyDirectoryGroup(true);
					AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand,
							LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_UseRemoteBackupImageLocation(), true);
				}
			}
		}
	}
	
	/**
	 * Helper function to disable or enable the STANDBY backup image location UI controls.
	 * @param enable True to enable backup location UI controls.
	 */
	private void enableStandbyDirectoryGroup(boolean enable) {
		standbyDirectoryTextBox.setEnabled(enable);
		overwriteImageButton.setEnabled(enable);
		standbyDirectoryBrowseButton.setEnabled(enable);
		
		// On enable, the text box is filled only from a non-empty stored location. With no
		// location the error marker is shown and the existing text is left in place.
		if (enable) {
			String backupLocation = this.restoreCommand.getRemoteBackupImageLocation();
			if (backupLocation != null && !backupLocation.isEmpty()) {
				standbyDirectoryTextBox.setText(backupLocation);
			} else {
				standbyDirectoryTextBoxDecorator.show();
				standbyDirectoryTextBoxDecorator.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_COPY_DIRECTORY_ERROR);
			}
		} else {
			// Disabling always hides the marker, whatever the text box holds.
			standbyDirectoryTextBoxDecorator.hide();
		}
	}
	
	/**
	 * 
	 * @return The PRIMARY database system backup image file system service.
	 */
	protected FileSystemService getPrimaryFileSystemService() {
		// retrieve the command model helper for the current SETUP HADR command
		AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(this.setupHADRCommand);
		
		return commandModelHelper.getFileSystemService();
	}

	/**
	 * @return The STANDBY database system backup image file system service.
	 */
	protected FileSystemService getStandbyFileSystemService() {
		LUWSetupHADRCommandModelHelper commandModelHelper = (LUWSetupHADRCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(this.setupHADRCommand);
		
		return commandModelHelper.getStandbyFileSystemService();
	}

	@Override
	protected String getDetailsText() {
		
		return IAManager.SETUP_HADR_STANDBYDB_RESTORE_DETAILS;
	}
	
	
	@Override
	public void focusGained(FocusEvent e) {
		
	}

	@Override
	public void focusLost(FocusEvent selectinEvent) {
		Control control = (Control) selectinEvent.widget;
		Text textBox = null;
		
		if (control instanceof Text)
			textBox = (Text) control;
		
		if (textBox.equals(standbyDirectoryTextBox)) {
			
			// retrieve the STANDBY directory entered by the user
			String directoryName = standbyDirectoryTextBox.getText().trim();
			boolean isValidDirectory = false;
			isValidDirectory = validateDirectory(directoryName);
			if(isValidDirectory){
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand,
						LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RemoteBackupImageLocation(),
						directoryName);
			}else{
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand,
						LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RemoteBackupImageLocation(),
						"");
			}			
			showErrorDecorator(!isValidDirectory);
		}
	}
	
	/**
	 * Passing true shows the directory error marker with its message; passing false hides it.
	 */
	private void showErrorDecorator(boolean showErrorDecorator) {
		if(showErrorDecorator){
			standbyDirectoryTextBoxDecorator.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_COPY_DIRECTORY_ERROR);
			standbyDirectoryTextBoxDecorator.show();
		}else{		
			standbyDirectoryTextBoxDecorator.hide();
		}
	}

	/**
	 * An empty or blank name is rejected outright.
	 */
	private boolean validateDirectory(String directoryName) {
		if(directoryName.trim().isEmpty())
			return false;

		// retrieve the command attributes
		LUWSetupHADRCommandAttributes setupHadrCommandAttributes = (LUWSetupHADRCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(this.setupHADRCommand);
		IConnectionProfile standbyConnectionProfile = (IConnectionProfile) setupHadrCommandAttributes
				.getStandbyConnectionProfile();
		// When the standby system cannot be checked (no profile, no file system service, no
		// access, or an exception), the directory is accepted as valid. Only a checked path that
		// is missing or is not a directory is rejected.
		if(standbyConnectionProfile==null)
			return true;
		
		try {
			LUWSetupHADRCommandModelHelper commandModelHelper = (LUWSetupHADRCommandModelHelper) ExpertAssistantUtilities
					.getAdminCommandModelHelper(this.setupHADRCommand);

			FileSystemService standbyfileSystemService = commandModelHelper.getStandbyFileSystemService();
			if(standbyfileSystemService == null)
				return true;
			
			IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE
					.getConnectionInformation(standbyConnectionProfile);

			NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
			
			//check if User can access the system
			if(!standbyfileSystemService.checkAccess(standbyConnectionDescriptor, nullProgressMonitor)){
				return true;
			}

			//check if directory exists
			if(!standbyfileSystemService.exists(standbyConnectionDescriptor, directoryName, nullProgressMonitor))
			{
				return false;
			}

			//check if path is a directory
			return standbyfileSystemService.isDirectory(standbyConnectionDescriptor, directoryName, nullProgressMonitor);

		} catch (Exception exception) {
			Activator.getDefault().log(IStatus.ERROR, 0,
					"Failed to access file system due to: " + exception.getMessage(),
					exception);
			return true;
		}
	}
	
	@Override
	protected LUWBackupImageSelectionWidget createBackupImageSelectionWidget() {
		final LUWSetupHADRBackupImageSelectionWidget backupImageSelectionWidget = new LUWSetupHADRBackupImageSelectionWidget(imageSpecificationComposite, widgetFactory, 
				restoreCommand);
		// Only full backup images are offered for restoring the standby database.
		backupImageSelectionWidget.addFilter(new LUWShowOnlyFullBackupImagesFilter());
		return backupImageSelectionWidget;
	}
	
	/**
	 * Checks whether the primary and standby databases are on the same system.
	 * @return True if both hosts resolve to the same system or either host is unknown.
	 */
	private boolean primaryAndStandbyOnSameSystem() {
		// A missing or empty host name on either side counts as the same system, which later
		// disables the standby directory group. Names equal ignoring case match without any
		// lookup.
		String primaryDatabaseHostName = this.setupHADRCommand.getPrimaryHostName();
		String secondaryDatabaseHostName = this.setupHADRCommand.getStandbyHostName();

		if (primaryDatabaseHostName == null ||
				primaryDatabaseHostName.isEmpty() ||
				secondaryDatabaseHostName == null ||
				secondaryDatabaseHostName.isEmpty()) { // if either host is unknown assume primary and standby are on the same box
			return true;
		} else if (primaryDatabaseHostName.equalsIgnoreCase(secondaryDatabaseHostName)) {
			return true;
		}

		InetAddress primaryDatabaseAddress = null;
		InetAddress secondaryDatabaseAddress = null;
		
		try {
			// "localhost" is resolved through the local machine's canonical name, so it compares
			// by the machine's real address rather than the loopback one. For example, "localhost"
			// on one side and this machine's own host name on the other then resolve to the same
			// address.
			primaryDatabaseAddress = primaryDatabaseHostName.equalsIgnoreCase("localhost") ? 
					InetAddress.getByName(InetAddress.getLocalHost().getCanonicalHostName()) :
						InetAddress.getByName(primaryDatabaseHostName);
			
			secondaryDatabaseAddress = secondaryDatabaseHostName.equalsIgnoreCase("localhost") ? 
					InetAddress.getByName(InetAddress.getLocalHost().getCanonicalHostName()) :
						InetAddress.getByName(secondaryDatabaseHostName);
					
			// Either a matching IP address or a matching resolved host name (ignoring case) is
			// enough to treat both as one system.
			if (primaryDatabaseAddress.getHostAddress().equals(secondaryDatabaseAddress.getHostAddress()) ||
					primaryDatabaseAddress.getHostName().equalsIgnoreCase(secondaryDatabaseAddress.getHostName())) 
				return true;
		} catch (Exception e) {
			DMToolsPlugin.log(IStatus.ERROR, 0, "Failed to indentify standby host is same as primary host" + e.getMessage(), e);
		}
		
		return false;
	}
	
	/**
	 * Only standby host name changes are observed, so a change to the primary host name does not
	 * refresh this page.
	 */
	@Override
	public List<EStructuralFeature> getFeaturesToBeObserved() {
		List<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
		
		// register for standby host name model changes
		featuresToBeObserved.add(LUWSetupHADRCommandPackage.eINSTANCE
				.getLUWSetupHADRCommand_StandbyHostName());
		
		return featuresToBeObserved;
	}

	@Override
	public void handleModelChange(Notification notification) {
		Object notifier = notification.getNotifier();
		
		if (notifier instanceof LUWSetupHADRCommand) {
			
			// handle changes to the setup HADR command
			switch (notification.getFeatureID(LUWSetupHADRCommand.class)) {

			// Only this feature ID triggers a refresh. Other notifications from the command are
			// ignored.
			case 8: // standby host name
				this.updateUI();
				break;
			}
		}
	}
	
	public void dispose() {
		// Removing the observer stops model changes from calling updateUI on this page after it is
		// disposed.
		this.setupHADRCommand.getModelChangeNotifier().removeModelChangeObserver(this);
	}	
	

}
