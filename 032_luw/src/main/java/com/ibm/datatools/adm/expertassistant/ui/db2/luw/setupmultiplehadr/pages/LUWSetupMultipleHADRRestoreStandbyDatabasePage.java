/*
 * Builds and drives the page that restores a new standby database from a backup image while
 * multiple HADR databases are being set up. It keeps two command models in step: the setup command
 * supplies the primary and selected standby databases, and the restore command records the image
 * location and options. Construction calls updateUI, which decides whether primary and standby
 * share a host and then enables or disables the standby directory group. Afterwards, the browse
 * button, the overwrite check box, the image-mode buttons and focus loss on the directory text box
 * each push their values into the restore model. Directory checks run against the standby's file
 * system through its connection.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWBackupImageSelectionWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWShowOnlyFullBackupImagesFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages.LUWRestoreObjectsPage;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.setuphadr.pages.LUWSetupHADRBackupImageSelectionWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.setuphadr.pages.LUWSetupHADRManualBackupImageDetailsWidget;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.modeler.properties.common.IGUIElement2;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.dbtools.common.DMToolsPlugin;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.net.InetAddress;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.notify.Notification;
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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Extends the generic restore-objects page and swaps in HADR-specific image widgets. It listens
 * for focus changes on the directory text box and for selections on its own buttons and the
 * inherited mode buttons.
 */
public class LUWSetupMultipleHADRRestoreStandbyDatabasePage extends LUWRestoreObjectsPage implements FocusListener,IAdminCommandModelChangeObserver,IGUIElement2 {
	/**
	 * Setup command that supplies the primary database, whose host name is compared with the
	 * standby's.
	 */
	private final LUWSetupMultipleHADRCommand setupHADRCommand;
	/**
	 * Helper for the setup command, cast from the generic helper lookup; it provides the selected
	 * standby database, its connection profile and its file system services.
	 */
	private final LUWSetupMultipleHADRCommandModelHelper setupHADRCommandModelHelper;

	// General Attributes
	private Label standbyDirectoryLabel;
	/**
	 * Holds the standby-side directory for copied images; its text reaches the model only through
	 * the browse dialog or focus loss.
	 */
	private Text standbyDirectoryTextBox;
	private Button standbyDirectoryBrowseButton;
	/**
	 * Error marker at the left of the directory box; it is shown with the copy-directory error
	 * text whenever the entered directory fails validation or is empty while the group is enabled.
	 */
	private ControlDecoration standbyDirectoryTextBoxDecorator;
	/**
	 * Check box bound to the OverwriteRemoteBackupImages attribute of the restore command
	 * attributes.
	 */
	private Button overwriteImageButton;

	/**
	 * Cached result of primaryAndStandbyOnSameSystem, computed in updateUI; when true the standby
	 * directory group is always disabled.
	 */
	protected boolean isPrimaryAndStandbyOnSameSystem = false;
	/**
	 * Read only by updateStandbyDirectoryGroup in manual image mode; while false (its initial
	 * value) the directory group stays enabled there.
	 */
	protected boolean areBackupImagesOnStandbySystem = false;

	public LUWSetupMultipleHADRRestoreStandbyDatabasePage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWSetupMultipleHADRCommand setupHADRCommand, LUWRestoreCommand restoreCommand) {
		super(parent, widgetFactory, restoreCommand);
		this.setupHADRCommand = setupHADRCommand;
		// The generic helper lookup returns the base type, so the cast assumes the setup command
		// is always paired with this helper class.
		setupHADRCommandModelHelper = (LUWSetupMultipleHADRCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(setupHADRCommand);
		// The inherited restoreCommand field is set again here so that later methods of this page
		// use the restore command passed in.
		this.restoreCommand = restoreCommand;
		// updateUI dereferences overwriteImageButton and the other widgets, so they must already
		// exist by the time this line runs.
		updateUI();
	}

	@Override
	protected void createFormContents(Form form) {
		// Removes all spacing and margins from the form body's grid so the outer group sits flush
		// against the page edges.
		GridLayout parentLayout = (GridLayout) form.getBody().getLayout();
		parentLayout.horizontalSpacing = 0;
		parentLayout.verticalSpacing = 0;
		parentLayout.marginWidth = 0;
		parentLayout.marginHeight = 0;
		parentLayout.marginLeft = 0;
		parentLayout.marginRight = 0;
		parentLayout.marginTop = 0;
		parentLayout.marginBottom = 0;
		form.getBody().setLayout(parentLayout);

		Group newStandbyDatabaseOptionsGroup = widgetFactory.createGroup(form.getBody(), IAManager.SETUP_HADR_STANDBYDB_CREATE_NEW_GROUP);
		FormLayout newStandbyDatabaseOptionsGroupLayout = new FormLayout();
		newStandbyDatabaseOptionsGroupLayout.marginHeight = 7;
		newStandbyDatabaseOptionsGroupLayout.marginWidth = 7;
		newStandbyDatabaseOptionsGroup.setLayout(newStandbyDatabaseOptionsGroupLayout);
		GridData newStandbyDatabaseOptionsGroupData = new GridData();
		newStandbyDatabaseOptionsGroupData.horizontalAlignment = GridData.FILL;
		newStandbyDatabaseOptionsGroupData.grabExcessHorizontalSpace = true;
		// A width hint of 600 gives the group a preferred width while FILL plus grabbing excess
		// space still lets it stretch wider.
		newStandbyDatabaseOptionsGroupData.widthHint = 600;
		newStandbyDatabaseOptionsGroup.setLayoutData(newStandbyDatabaseOptionsGroupData);

		createDetailsLabel(newStandbyDatabaseOptionsGroup);
		// The image area must be created first because the directory group and its children attach
		// their top edge to imageSpecificationComposite.
		createImageSpecificationArea(newStandbyDatabaseOptionsGroup);

		/*
		 * Widget attributes
		 */
		Group standbyDirectoryGroup = widgetFactory.createGroup(newStandbyDatabaseOptionsGroup, IAManager.SETUP_HADR_STANDBYDB_DIRECTORY_GROUP);
		FormLayout standbyDirectoryGroupLayout = new FormLayout();
		standbyDirectoryGroupLayout.marginHeight = 7;
		standbyDirectoryGroupLayout.marginWidth = 7;
		standbyDirectoryGroup.setLayout(standbyDirectoryGroupLayout);
		FormData standbyDirectoryGroupData = new FormData();
		// Places the directory group 7 pixels below the image area and stretches it from 0% to
		// 100% of the parent's width.
		standbyDirectoryGroupData.top = new FormAttachment(imageSpecificationComposite, 7);
		standbyDirectoryGroupData.left = new FormAttachment(0, 0);
		standbyDirectoryGroupData.right = new FormAttachment(100, 0);
		standbyDirectoryGroup.setLayoutData(standbyDirectoryGroupData);
		widgetFactory.adapt(standbyDirectoryGroup);

		// Copy to
		// Label
		standbyDirectoryLabel = widgetFactory.createLabel(standbyDirectoryGroup, IAManager.SETUP_HADR_STANDBYDB_DIRECTORY_LABEL, SWT.WRAP);
		FormData standbyDirectoryLabelData = new FormData();
		standbyDirectoryLabelData.top = new FormAttachment(imageSpecificationComposite, 7);
		standbyDirectoryLabel.setLayoutData(standbyDirectoryLabelData);

		// Text box
		standbyDirectoryTextBox = widgetFactory.createText(standbyDirectoryGroup, null, SWT.BORDER);
		// Attaches a fixed key that UI test tools can use to find this text box.
		standbyDirectoryTextBox.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADRRestoreStandbyDatabasePage.standbyDirectoryTextBox"); //$NON-NLS-1$ //$NON-NLS-2$
		// Focus loss is the point where typed text is validated and written to the model.
		standbyDirectoryTextBox.addFocusListener(this);
		standbyDirectoryTextBoxDecorator = new ControlDecoration(standbyDirectoryTextBox, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		standbyDirectoryTextBoxDecorator.setImage(errorImage);
		// The marker starts hidden; enableStandbyDirectoryGroup or showErrorDecorator decides
		// later whether to show it.
		standbyDirectoryTextBoxDecorator.hide();
		AccessibilityUtils.associateLabelAndText(standbyDirectoryLabel, standbyDirectoryTextBox);

		// Browse button
		standbyDirectoryBrowseButton = widgetFactory.createButton(standbyDirectoryGroup, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		standbyDirectoryBrowseButton.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADRRestoreStandbyDatabasePage.standbyDirectoryBrowseButton"); //$NON-NLS-1$ //$NON-NLS-2$
		standbyDirectoryBrowseButton.addSelectionListener(this);
		FormData standbyDirectoryBrowseButtonData = new FormData();
		standbyDirectoryBrowseButtonData.top = new FormAttachment(imageSpecificationComposite, 7);
		standbyDirectoryBrowseButtonData.right = new FormAttachment(100, 0);
		standbyDirectoryBrowseButton.setLayoutData(standbyDirectoryBrowseButtonData);

		// The text box layout data is built after the browse button so that its right edge can
		// attach 7 pixels to the left of the button; the left edge sits 7 pixels after the label.
		FormData standbyDirectoryTextBoxData = new FormData();
		standbyDirectoryTextBoxData.top = new FormAttachment(imageSpecificationComposite, 7);
		standbyDirectoryTextBoxData.left = new FormAttachment(standbyDirectoryLabel, 7, SWT.TRAIL);
		standbyDirectoryTextBoxData.height = 16;
		standbyDirectoryTextBoxData.right = new FormAttachment(standbyDirectoryBrowseButton, -7, SWT.LEFT);
		standbyDirectoryTextBox.setLayoutData(standbyDirectoryTextBoxData);

		// Check button
		overwriteImageButton = widgetFactory.createButton(standbyDirectoryGroup, "", SWT.CHECK); //$NON-NLS-1$
		FormData overwriteImageButtonData = new FormData();
		// Both the check box and its label sit 28 pixels below the directory label, forming a
		// second row.
		overwriteImageButtonData.top = new FormAttachment(standbyDirectoryLabel, 28);
		overwriteImageButtonData.left = new FormAttachment(0, 0);
		overwriteImageButton.setLayoutData(overwriteImageButtonData);
		overwriteImageButton.addSelectionListener(this);

		Label overwriteImageLabel = widgetFactory.createLabel(standbyDirectoryGroup, IAManager.SETUP_HADR_STANDBYDB_IMAGE_OVER_WRITE_OPTION, SWT.WRAP);
		FormData overwriteImageLabelData = new FormData();
		overwriteImageLabelData.top = new FormAttachment(standbyDirectoryLabel, 28);
		overwriteImageLabelData.left = new FormAttachment(overwriteImageButton, 7);
		overwriteImageLabelData.right = new FormAttachment(100, 0);
		overwriteImageLabel.setLayoutData(overwriteImageLabelData);

		// Ties the check box to its separate label so that focus on the check box is routed to
		// that label.
		ExpertAssistantUIUtilities.delegateFocusToLabel(overwriteImageButton, overwriteImageLabel);
	}

	/**
	 * Set the contents of the page to be consistent with the model
	 */
	public void updateUI() {
		// Reads the current overwrite flag from the restore attributes and later writes the target
		// connection profile into them.
		LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(restoreCommand);
		IConnectionProfile connectionProfile = setupHADRCommandModelHelper.getConnectionProfileForSelectedDatabase();

		// Must be computed before updateStandbyDirectoryGroup, which branches on this cached flag.
		isPrimaryAndStandbyOnSameSystem = primaryAndStandbyOnSameSystem();

		overwriteImageButton.setSelection(restoreCommandAttributes.isOverwriteRemoteBackupImages());

		// Disable the Remote backup location group, if the backups are in the
		// same system with standby.
		updateStandbyDirectoryGroup();
		// The restore's target connection profile is set to the standby database's profile, which
		// may be null if no profile is available.
		AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_TargetConnectionProfile(), connectionProfile);
	}

	@Override
	protected void fillManualImageSpecificationGroup() {
		// Replaces the inherited manual image widget with the HADR version, passing this page so
		// the widget can call back into it.
		manualBackupImageDetailsWidget = new LUWSetupHADRManualBackupImageDetailsWidget(manualImageSpecificationGroup, widgetFactory, restoreCommand, this);
	}

	/**
	 * Listener for selection
	 */
	@Override
	public void widgetSelected(SelectionEvent selectionEvent) {
		// The widget is viewed both as a generic Widget and as a Control; each branch below only
		// applies once it is a Button.
		Widget selectedWidget = selectionEvent.widget;
		Control control = (Control) selectionEvent.widget;
		Button button = null;
		if (control != null && control instanceof Button) {
			button = (Button) control;

			// Browse: opens a directory dialog over the standby's connection, so the paths shown
			// come from the standby system, not the local one.
			if (button.equals(standbyDirectoryBrowseButton)) {
				IConnectionProfile standbyConnectionProfile = setupHADRCommandModelHelper.getConnectionProfileForSelectedDatabase();
				String currentPath = standbyDirectoryTextBox.getText();
				boolean isValidDirectory = false;
				try {
					// With no standby profile no dialog opens, isValidDirectory stays false, and
					// the error marker is shown below.
					if (standbyConnectionProfile != null) {
						IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(standbyConnectionProfile);
						DirectoryDialog directory = new DirectoryDialog(standbyDirectoryBrowseButton.getShell(), standbyConnectionDescriptor);
						directory.setPreSelection(currentPath);
						String directoryName = directory.open();
						// A null result means the dialog was closed without a choice; the text and
						// model stay as they were, but isValidDirectory stays false, so the marker
						// is still shown.
						if (directoryName != null) {
							standbyDirectoryTextBox.setText(directoryName);
							isValidDirectory = validateDirectory(directoryName);
							if (isValidDirectory) {
								AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RemoteBackupImageLocation(), directoryName);
							} else {
								// An invalid choice stays visible in the text box, but the model
								// location is cleared to an empty string.
								AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RemoteBackupImageLocation(), ""); //$NON-NLS-1$
							}
						}
					}
				} catch (Exception exception) {
					// Any failure while opening the dialog or resolving connection information is
					// logged rather than propagated to the UI event loop.
					Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
				}
				showErrorDecorator(!isValidDirectory);
			} else if (button.equals(overwriteImageButton)) {
                // The overwrite option lives on the attributes object, not on the restore command
                // itself, hence the separate lookup.
                LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(restoreCommand);
				AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommandAttributes, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_OverwriteRemoteBackupImages(), overwriteImageButton.getSelection());
			} else	if ((button.equals(fromTableButton) && ((Button) selectedWidget).getSelection()) || (button.equals(manualButton) && ((Button) selectedWidget).getSelection())) {
				super.widgetSelected(selectionEvent);
				updateStandbyDirectoryGroup();
			} else {
				super.widgetSelected(selectionEvent);
			}
		} else {
			super.widgetSelected(selectionEvent);
		}
	}

	/**
	 * Update the form to enable/disable the copy backup images/logs location
	 * group.
	 * 
	 */
	protected void updateStandbyDirectoryGroup() {
		// Decision table: same host → disabled and not used; from-table images → enabled and used;
		// manual with images on standby → disabled; manual otherwise → enabled. Each branch also
		// writes the matching UseRemoteBackupImageLocation value into the restore command.
		if (isPrimaryAndStandbyOnSameSystem) {
			enableStandbyDirectoryGroup(false);
			AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_UseRemoteBackupImageLocation(), false);
		} else {
			LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(restoreCommand);
			// Selection type is read from the model, so it reflects the mode that the superclass
			// has just applied in widgetSelected.
			if (restoreCommandAttributes.getBackupImageSelectionType() == LUWBackupImageSelectionType.FROM_TABLE) {
				enableStandbyDirectoryGroup(true);
				AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_UseRemoteBackupImageLocation(), true);
			} else {
				if (areBackupImagesOnStandbySystem) {
					enableStandbyDirectoryGroup(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_UseRemoteBackupImageLocation(), false);
				} else {
					enableStandbyDirectoryGroup(true);
					AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_UseRemoteBackupImageLocation(), true);
				}
			}
		}
	}

	/**
	 * Enable/Disable the copy backup images & logs to standby group and the
	 * widgets within the group.
	 * 
	 * @param isCopyToStandbySystemEnabled
	 */
	private void enableStandbyDirectoryGroup(boolean isCopyToStandbySystemEnabled) {
		// The text box, check box and browse button are enabled or disabled together; the group
		// and its label are left as they are.
		standbyDirectoryTextBox.setEnabled(isCopyToStandbySystemEnabled);
		overwriteImageButton.setEnabled(isCopyToStandbySystemEnabled);
		standbyDirectoryBrowseButton.setEnabled(isCopyToStandbySystemEnabled);

		if (isCopyToStandbySystemEnabled) {
			// When enabling, an existing model location refills the text box; an empty or null
			// location shows the error marker at once, so the user sees a directory is required.
			String backupLocation = restoreCommand.getRemoteBackupImageLocation();
			if (backupLocation != null && !backupLocation.isEmpty()) {
				standbyDirectoryTextBox.setText(backupLocation);
			} else {
				standbyDirectoryTextBoxDecorator.show();
				standbyDirectoryTextBoxDecorator.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_COPY_DIRECTORY_ERROR);
			}
		}else {
			// Disabling always hides the marker, since a disabled field cannot be corrected.
			standbyDirectoryTextBoxDecorator.hide();
		}
	}

	protected FileSystemService getPrimaryFileSystemService() {
		// File system service for the setup command's own database, as opposed to the selected
		// standby below.
		return setupHADRCommandModelHelper.getFileSystemService();
	}

	protected FileSystemService getStandbyFileSystemService() {
		// Returns null when no standby database is selected yet; callers must handle that.
		if (setupHADRCommandModelHelper.getSelectedDatabase() != null) {
			return setupHADRCommandModelHelper.getFileSystemService(setupHADRCommandModelHelper.getSelectedDatabase());
		} else {
			return null;
		}
	}

	@Override
	protected String getDetailsText() {
		// Text shown by the inherited details label above the image area.
		return IAManager.SETUP_HADR_STANDBYDB_RESTORE_DETAILS;
	}

	public void focusGained(FocusEvent e) {
	}

	/**
	 * Update the model when the text box content changes.
	 */
	public void focusLost(FocusEvent selectinEvent) {

		Control control = (Control) selectinEvent.widget;
		Text textBox = null;

		if (control instanceof Text) {
			textBox = (Text) control;
		}

		// Local or Remote backup path
		if (textBox.equals(standbyDirectoryTextBox)) {
			// The trimmed text is what gets validated and stored, so " /db " is saved as "/db".
			String directoryName = standbyDirectoryTextBox.getText().trim();
			boolean isValidDirectory = false;
			isValidDirectory = validateDirectory(directoryName);
			if (isValidDirectory) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RemoteBackupImageLocation(), directoryName);
			} else {
				// A failed validation clears the model value instead of keeping the last good
				// path, while the box keeps the user's text.
				AbstractCommandModelHelper.setModelSingleFeatureValue(restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RemoteBackupImageLocation(), ""); //$NON-NLS-1$
			}
			showErrorDecorator(!isValidDirectory);
		}
	}

	/**
	 * Show or hide the error decorator based on the boolean parameter passed
	 * 
	 * @param showErrorDecorator
	 */
	private void showErrorDecorator(boolean showErrorDecorator) {
		if (showErrorDecorator) {
			// The description text is set before showing so the hover text always matches the
			// marker.
			standbyDirectoryTextBoxDecorator.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_COPY_DIRECTORY_ERROR);
			standbyDirectoryTextBoxDecorator.show();
		} else {
			standbyDirectoryTextBoxDecorator.hide();
		}
	}


	/**
	 * Validate the directory
	 */
	private boolean validateDirectory(String directoryName) {
		// Blank input such as "   " fails immediately without contacting the standby.
		if (directoryName.trim().isEmpty()) {
			return false;
		} else {
			IConnectionProfile standbyConnectionProfile = setupHADRCommandModelHelper.getConnectionProfileForSelectedDatabase();
			// The remaining checks lean toward accepting: no profile, no file system service, no
			// access or an exception all return true. A path is rejected only when it is blank,
			// does not exist, or is not a directory.
			if (standbyConnectionProfile == null) {
				// Standby connection profile is not set.
				return true;
			}

			try {
				FileSystemService standbyfileSystemService = setupHADRCommandModelHelper.getFileSystemService(setupHADRCommandModelHelper.getSelectedDatabase());
				if (standbyfileSystemService == null) {
					// file system service is not ready. no validation possible.
					return true;
				}
				IConnectionDescriptor standbyConnectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(standbyConnectionProfile);
				// A no-op monitor is shared by all three file system calls, so they report no
				// progress and cannot be cancelled from the UI.
				NullProgressMonitor nullProgressMonitor = new NullProgressMonitor();
				if (!standbyfileSystemService.checkAccess(standbyConnectionDescriptor, nullProgressMonitor)) {
					// we dont have access to check the file system
					return true;

				}
				// Existence is checked before isDirectory, so a missing path is rejected here and
				// isDirectory only runs for a path that exists.
				if (!standbyfileSystemService.exists(standbyConnectionDescriptor, directoryName, nullProgressMonitor)) {
					return false;
				}
				return standbyfileSystemService.isDirectory(standbyConnectionDescriptor, directoryName, nullProgressMonitor);
			} catch (Exception exception) {
				// log the error
				Activator.getDefault().log(IStatus.ERROR, 0, "Failed to access file system due to: " + exception.getMessage(), exception); //$NON-NLS-1$
				// An error while reaching the standby's file system is logged and the directory
				// accepted, so a connection problem does not block the page.
				return true;
			}
		}
	}

	@Override
	protected LUWBackupImageSelectionWidget createBackupImageSelectionWidget() {
		LUWSetupHADRBackupImageSelectionWidget backupImageSelectionWidget = new LUWSetupHADRBackupImageSelectionWidget(imageSpecificationComposite, widgetFactory, restoreCommand);
		// Limits the image table to full backups, filtering out any other image kinds.
		backupImageSelectionWidget.addFilter(new LUWShowOnlyFullBackupImagesFilter());
		return backupImageSelectionWidget;
	}

	private boolean primaryAndStandbyOnSameSystem() {
		String primaryDatabaseHostName = setupHADRCommand.getPrimaryDatabase().getHostName();
		// Assumes a standby database is selected; its host name is compared with the primary's.
		String secondaryDatabaseHostName = setupHADRCommandModelHelper.getSelectedDatabase().getHostName();

		// A missing or empty host name on either side counts as the same system, which keeps the
		// standby directory group disabled.
		if (primaryDatabaseHostName == null || primaryDatabaseHostName.isEmpty() || secondaryDatabaseHostName == null || secondaryDatabaseHostName.isEmpty()) {
			// return true, because we dont want standby backup
			// location to be enabled, if we dont
			// have both primary and standby hostnames available.
			return true;
		} else {
			// Case is ignored, so "DB1" and "db1" match without any name lookup.
			if (primaryDatabaseHostName.equalsIgnoreCase(secondaryDatabaseHostName)) {
				return true;
			} else {
				InetAddress primaryDatabaseAddress = null;
				InetAddress secondaryDatabaseAddress = null;
				try {
					// "localhost" is swapped for the canonical name of the local machine before
					// lookup, so "localhost" and that machine's real name resolve to the same
					// address.
					if (primaryDatabaseHostName.equalsIgnoreCase("localhost")) { //$NON-NLS-1$
						primaryDatabaseAddress = InetAddress.getByName(InetAddress.getLocalHost().getCanonicalHostName());
					} else {
						primaryDatabaseAddress = InetAddress.getByName(primaryDatabaseHostName);
					}
					if (secondaryDatabaseHostName.equalsIgnoreCase("localhost")) { //$NON-NLS-1$
						secondaryDatabaseAddress = InetAddress.getByName(InetAddress.getLocalHost().getCanonicalHostName());
					} else {
						secondaryDatabaseAddress = InetAddress.getByName(secondaryDatabaseHostName);
					}
					// Same system if the resolved IP strings match, or if the resolved host names
					// match ignoring case; for example, two names that both resolve to the same
					// address are treated as one host.
					if (primaryDatabaseAddress.getHostAddress().equals(secondaryDatabaseAddress.getHostAddress())||primaryDatabaseAddress.getHostName().equalsIgnoreCase(secondaryDatabaseAddress.getHostName())) {
						return true;
					} else {
						return false;
					}
				} catch (Exception exception) {
					DMToolsPlugin.log(IStatus.ERROR, 0, "Failed to indentify standby host is same as primary host" + exception.getMessage(), exception); //$NON-NLS-1$
					// If name resolution fails the hosts are treated as different, which leaves
					// the directory group available in updateStandbyDirectoryGroup.
					return false;
				}
			}
		}
	}

	@Override
	public void handleModelChange(Notification notification) {
	}

	/**
	 * Has an empty body; this class releases nothing itself.
	 */
	public void dispose() {

	}

	public static String copyright() {
		// Returns a fixed legal notice string and reads no page state.
		return "Licensed Materials - Property of IBM 5724-X85 " + "\u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US "
 + "Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "
				+ "Contract with IBM Corp."; //$NON-NLS-1$
	}
}
