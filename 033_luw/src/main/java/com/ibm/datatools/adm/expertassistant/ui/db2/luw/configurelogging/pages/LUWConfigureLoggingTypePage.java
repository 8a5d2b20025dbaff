/*
 * Builds an Eclipse forms page where the user picks circular or archive logging for a DB2 LUW
 * configure-logging command, and writes each choice straight into the command model through
 * AbstractCommandModelHelper. The constructor reads the command and its attributes. fillBody then
 * stacks the groups top to bottom: logging type, index options, and the archive options group,
 * which holds the method group and the backup group. The page is the selection and focus listener
 * of its own widgets. widgetSelected and focusLost update model features and then call
 * validateInput, which recomputes BackupNeeded, group visibility and the error decorations. The
 * setup methods must run in the order fillBody uses, because each group's FormData attaches to a
 * group built before it and validateInput reads widgets from all of them.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configurelogging.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Each button and text box registers this page as its listener, so all user input arrives in
 * widgetSelected or focusLost. Those methods tell the source apart by comparing the event widget
 * with the fields below.
 */
public class LUWConfigureLoggingTypePage extends AbstractGUIElement implements SelectionListener, FocusListener {
	/**
	 * Returns the copyright
	 * @return String
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \u00A9 Copyright Acme Ltd. 2005, 2009. " + //$NON-NLS-1$
				"All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
				"restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
	}

	/**
	 * Fetched once when the class is loaded, so the RDBCorePlugin default instance must already be
	 * available the first time this class is touched.
	 */
	public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	
	//--------------------
	// Constants
	//--------------------
	private static final int defaultLabelWidth = 400;
	/**
	 * Pixel gap used for most FormAttachment offsets; its negative is used to keep each path text
	 * box that far left of its browse button.
	 */
	public static final int spacing = 5;
	
	//--------------------
	// Private Members
	//--------------------
	private final LUWConfigureLoggingCommand configureLoggingCommand;
	/**
	 * The attributes describe the database as it is now (getCurrentLogArchMeth1, isHADR), while
	 * the command holds the values being requested; validateInput compares the two.
	 */
	private final LUWConfigureLoggingCommandAttributes configureLoggingCommandAttributes;
	
	/**
	 * Created in fillBody; its body is the parent of the detail label and of the three top-level
	 * groups.
	 */
	private Form l_Form;
	
	// Configuration Settings
	private Group loggingTypeGroup; 
	/**
	 * Both radios share loggingTypeGroup, so SWT keeps exactly one of them selected.
	 */
	private Button circularButton;
	/**
	 * Selected at setup whenever the command's LogArchMeth1 is anything other than OFF.
	 */
	private Button archiveButton;

	/**
	 * One toolkit per page, disposed by the form's dispose listener rather than by the widgets it
	 * created.
	 */
	private FormToolkit toolkit;

	/**
	 * Shown only while archive logging is requested; it contains loggingMethodGroup and
	 * backupGroup, so hiding it hides both.
	 */
	private Group loggingOptionsGroup;
	private Group loggingMethodGroup;
	/**
	 * The three method radios share loggingMethodGroup, so selecting one deselects the other two.
	 */
	private Button manualButton;
	private Button userButton;
	private Button autoButton;
	/**
	 * Committed to the model on focus loss or after a browse; only this path and backupLocText
	 * carry an error decoration.
	 */
	private Text primaryArchLocationText;
	private Text failureArchLocationText;
	
	private Group backupGroup;
	/**
	 * Holds the backup image path, which is only asked for when validateInput finds that a backup
	 * is needed.
	 */
	private Text backupLocText;
	
	/**
	 * Mirrors the command's CompressBackup flag; each click writes the new state to the model.
	 */
	private Button compressButton;
	
	//-----------------------------
	// Private fields
	//-----------------------------
	private Label detailLabel;
	private Button browsePrimaryArchLoc;
	private Button browseFailArchLoc;
	//-----------------------------
	// Private fields
	//-----------------------------
	private Button browseBackupLoc;
	private Group indexOptionsGroup;
	/**
	 * Mirrors LogIndexBuild in the command; independent of the logging type.
	 */
	private Button indexButton;
	
	//-----------------------------
	// error indicators
	//-----------------------------
	private ControlDecoration primaryArchProblem;
	/**
	 * Both decorations start hidden; validateInput shows one when its path is empty while its
	 * group is visible.
	 */
	private ControlDecoration backupProblem;
	//-----------------------------
	// Working fields
	//-----------------------------
	private final IConnectionProfile connectionProfile;
	/**
	 * Source of the connection profile that the browse dialogs use to list directories.
	 */
	private final ConnectionProfileUtilities connectionProfileUtilities;
	/**
	 * Archive method last chosen on this page: always LOGRETAIN, USEREXIT or DISK. It is kept
	 * while circular logging is selected, so choosing archive again restores it.
	 */
	private LUWLogArchMeth1 archiveType;
	protected IConnectionProfile profile;

	/**
	 * Constructs the UI elements for the page
	 * @param parent the parent composite
	 * @param widgetFactory
	 * @param attachedControl source control
	 * @param command LUWConfigureLoggingCommand
	 */
	public LUWConfigureLoggingTypePage(final Composite parent,final TabbedPropertySheetWidgetFactory widgetFactory, final Control attachedControl, final LUWConfigureLoggingCommand command) {

		// Both fields are assigned before fillBody because the setup methods read the command's
		// current values to set the initial widget state.
		this.configureLoggingCommand = command;
		// Cast to the logging-specific attributes type; the page relies on isHADR and
		// getCurrentLogArchMeth1 from it.
		this.configureLoggingCommandAttributes = (LUWConfigureLoggingCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(command);
		// A manual (LOGRETAIN) or user exit method in the command is kept; any other value starts
		// as DISK, which matches the automatic radio button, so switching to archive logging
		// before touching the method buttons applies the method the page shows.
		this.archiveType = (LUWLogArchMeth1.LOGRETAIN.equals(command.getLogArchMeth1()) || LUWLogArchMeth1.USEREXIT.equals(command.getLogArchMeth1())) ? command.getLogArchMeth1() : LUWLogArchMeth1.DISK;
		// The helper's connection profile utilities supply the profile passed to every
		// DirectoryDialog opened by the browse buttons.
		this.connectionProfileUtilities = 
			ExpertAssistantUtilities.getAdminCommandModelHelper(this.configureLoggingCommand).getConnectionProfileUtilities();
		this.connectionProfile = this.connectionProfileUtilities.getConnectionProfile();
		// Runs last because the setup methods read configureLoggingCommand,
		// configureLoggingCommandAttributes and archiveType, all assigned above.
		this.fillBody(parent);
	}

	/**
	 * Fill the body of a Form object.
	 * @param p_composite The composite passed to this method.
	 *
	 */	 
	public void fillBody(final Composite p_composite){
		// Toolkit built on the parent's display so every widget it creates shares that display and
		// the form styling.
		toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);
		// FormToolkit holds resources that disposing widgets does not free, so it is disposed
		// together with the form.
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		Composite body = l_Form.getBody();
		// FormLayout lets each group attach its top to the bottom of the widget above it.
		body.setLayout(new FormLayout());
		l_Form.setText(IAManager.CONFIG_LOGGING_TYPE_TITLE);
		toolkit.decorateFormHeading(l_Form);
		
		// Setup Feature Details Header Label
		detailLabel = toolkit.createLabel(body, IAManager.CONFIG_LOGGING_TYPE_DETAIL, SWT.WRAP);
		FormData detailLData = new FormData();
		detailLData.width = defaultLabelWidth;
		detailLData.top = new FormAttachment(0, 15);
		detailLData.left = new FormAttachment(0, 0);
		detailLabel.setLayoutData(detailLData);
		
		// Order matters: index options attaches below the type group and logging options below
		// index options; validateInput then needs every widget to exist.
		this.setupLoggingTypeGroup();
		this.setupIndexOptionsGroup();
		this.setupLoggingOptionsGroup();
		this.validateInput();
	}
	
	/**
	 * Sets the radios from the command's requested method. OFF selects circular; DISK, LOGRETAIN,
	 * USEREXIT or any other value selects archive.
	 */
	private void setupLoggingTypeGroup() {
		// Setup Log Type Selection Section
		loggingTypeGroup = new Group(l_Form.getBody(), SWT.NONE);
		FormData logGData = new FormData();
		logGData.top = new FormAttachment(detailLabel, 15, SWT.BOTTOM);
		logGData.left = new FormAttachment(0, 0);
		logGData.right = new FormAttachment(100, 0);
		loggingTypeGroup.setLayoutData(logGData);
		loggingTypeGroup.setLayout(new TableWrapLayout());
		loggingTypeGroup.setText(IAManager.CONFIG_LOGGING_TYPE_TYPE);
		
		circularButton = toolkit.createButton(loggingTypeGroup, IAManager.CONFIG_LOGGING_CIRCULAR, SWT.RADIO);
		circularButton.addSelectionListener(this);

		archiveButton = toolkit.createButton(loggingTypeGroup, IAManager.CONFIG_LOGGING_ARCHIVE, SWT.RADIO);
		archiveButton.addSelectionListener(this);
		
		// Compares the command's value, not the current database value, so reopening the page
		// shows what was last requested.
		if (this.configureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.OFF)) {
			this.circularButton.setSelection(true);
			this.archiveButton.setSelection(false);
		}
		else {
			this.circularButton.setSelection(false);
			this.archiveButton.setSelection(true);
	          // Opening the page on archive logging also turns on infinite logging in the model for
	          // every method except LOGRETAIN, the same as picking the archive button does.
	          if (!LUWLogArchMeth1.LOGRETAIN.equals(this.configureLoggingCommand.getLogArchMeth1())) {
	          AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
	    				  LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
	    				  new Boolean(true));
	          }
		}
		
		// If this is an HADR environment and you can only do Archive logging.
		if (this.configureLoggingCommandAttributes.isHADR()) {
			this.circularButton.setEnabled(false);
		}
		// adapt applies the toolkit's colours to a Group that was created with new rather than
		// through the toolkit.
		toolkit.adapt(loggingTypeGroup);
	}
	
	/**
	 * Builds the archive options group with the three method radios, the primary and failure path
	 * rows, and then the nested backup group.
	 */
	private void setupLoggingOptionsGroup() {
		// Which type of logging places restrictions on what methods can be used to archive.
		loggingOptionsGroup = new Group(l_Form.getBody(), SWT.NONE);
		FormData logOptGData = new FormData();
		// Attaching to indexOptionsGroup requires setupIndexOptionsGroup to have run first, or
		// this attachment would refer to a null control.
		logOptGData.top = new FormAttachment(indexOptionsGroup, 15, SWT.BOTTOM);
		logOptGData.left = new FormAttachment(indexOptionsGroup, 0, SWT.LEFT);
		logOptGData.right = new FormAttachment(100, 0);
		loggingOptionsGroup.setLayout(new FormLayout());
		loggingOptionsGroup.setLayoutData(logOptGData);
		loggingOptionsGroup.setText(IAManager.CONFIG_LOGGING_TYPE_ARCHIVE_TYPE);
		// Initial visibility follows the archive radio set in setupLoggingTypeGroup; validateInput
		// recomputes it from the model right afterwards.
		loggingOptionsGroup.setVisible(this.archiveButton.getSelection());
		toolkit.adapt(loggingOptionsGroup);
		
		loggingMethodGroup = new Group(this.loggingOptionsGroup, SWT.NONE);
		FormData logOptMData = new FormData();
		logOptMData.top = new FormAttachment(loggingOptionsGroup, spacing, SWT.BOTTOM);
		logOptMData.left = new FormAttachment(loggingOptionsGroup, 0, SWT.LEFT);
		logOptMData.right = new FormAttachment(100, 0);
		loggingMethodGroup.setLayout(new FormLayout());
		loggingMethodGroup.setLayoutData(logOptMData);
		loggingMethodGroup.setText(IAManager.CONFIG_LOGGING_ARCHIVE_METHOD);
		
		this.manualButton = toolkit.createButton(loggingMethodGroup, IAManager.CONFIG_LOGGING_ARCHIVE_MANUAL, SWT.RADIO);
		// archiveType holds exactly one of the three methods after the constructor, so exactly one
		// of these radios starts selected.
		this.manualButton.setSelection(this.archiveType == LUWLogArchMeth1.LOGRETAIN);
		this.manualButton.addSelectionListener(this);
		FormData manBData = new FormData();
		manBData.top = new FormAttachment(this.loggingMethodGroup, spacing, SWT.BOTTOM);
		manBData.left = new FormAttachment(this.loggingMethodGroup, spacing, SWT.LEFT);
		manualButton.setLayoutData(manBData);
		
		this.userButton = toolkit.createButton(loggingMethodGroup, IAManager.CONFIG_LOGGING_ARCHIVE_USER, SWT.RADIO);
		this.userButton.setSelection(this.archiveType == LUWLogArchMeth1.USEREXIT);
		this.userButton.addSelectionListener(this);
		FormData uBData = new FormData();
		uBData.top = new FormAttachment(this.manualButton, spacing, SWT.BOTTOM);
		uBData.left = new FormAttachment(this.manualButton, 0, SWT.LEFT);
		userButton.setLayoutData(uBData);
		
		this.autoButton = toolkit.createButton(loggingMethodGroup, IAManager.CONFIG_LOGGING_ARCHIVE_AUTO, SWT.RADIO);
		// Selected when the constructor gives archiveType the DISK value.
		this.autoButton.setSelection(this.archiveType == LUWLogArchMeth1.DISK);
		this.autoButton.addSelectionListener(this);
		FormData aBData = new FormData();
		aBData.top = new FormAttachment(this.userButton, spacing, SWT.BOTTOM);
		aBData.left = new FormAttachment(this.userButton, 0, SWT.LEFT);
		autoButton.setLayoutData(aBData);
		
		Label primaryLabel = toolkit.createLabel(loggingMethodGroup, IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY, SWT.WRAP);
		FormData primLData = new FormData();
		primLData.top = new FormAttachment(this.autoButton, 10, SWT.BOTTOM);
		primLData.left = new FormAttachment(this.autoButton, 0, SWT.LEFT);
		primaryLabel.setLayoutData(primLData);
		
		//----------------
		// place a text box for the primary location of the text
		//----------------
		this.primaryArchLocationText = toolkit.createText(loggingMethodGroup, this.configureLoggingCommand.getPrimaryArchiveLogPath(), SWT.BORDER);
		this.primaryArchLocationText.addFocusListener(this);
		// add a problem decoration
		this.primaryArchProblem = new ControlDecoration(primaryArchLocationText,SWT.LEFT);
		Image image = IconManager.getImage(IconManager.ERROR);
		this.primaryArchProblem.setImage(image);
		this.primaryArchProblem.setDescriptionText(IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY_PROBLEM);
		this.primaryArchProblem.hide();
		//----------------
		// place a browse button for the primary archive log path
		//----------------
		this.browsePrimaryArchLoc = toolkit.createButton(loggingMethodGroup, IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH);
		this.browsePrimaryArchLoc.addSelectionListener(this);
		FormData browPrimData = new FormData();
		browPrimData.top = new FormAttachment(primaryLabel, spacing, SWT.BOTTOM);
		browPrimData.right = new FormAttachment(100, 0);
		this.browsePrimaryArchLoc.setLayoutData(browPrimData);
		FormData primTData = new FormData();
		primTData.top = new FormAttachment(primaryLabel, spacing, SWT.BOTTOM);
		primTData.left = new FormAttachment(primaryLabel, 0, SWT.LEFT);
		primTData.right = new FormAttachment(this.browsePrimaryArchLoc, -spacing, SWT.LEFT);
		primaryArchLocationText.setLayoutData(primTData);
		
		Label failLabel = toolkit.createLabel(loggingMethodGroup, IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_FAILURE, SWT.WRAP);
		FormData failLData = new FormData();
		failLData.top = new FormAttachment(primaryArchLocationText, spacing, SWT.BOTTOM);
		failLData.left = new FormAttachment(primaryArchLocationText, 0, SWT.LEFT);
		failLabel.setLayoutData(failLData);
		
		// Same layout as the primary row; this path also commits on focus loss or after a browse.
		this.failureArchLocationText = toolkit.createText(loggingMethodGroup, this.configureLoggingCommand.getFailureArchiveLogPath(), SWT.BORDER);
		failureArchLocationText.addFocusListener(this);
		
		//----------------
		// place a browse button for the failure archive log path
		//----------------
		this.browseFailArchLoc = toolkit.createButton(loggingMethodGroup, IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH);
		this.browseFailArchLoc.addSelectionListener(this);
		FormData browFailData = new FormData();
		browFailData.top = new FormAttachment(failLabel, spacing, SWT.BOTTOM);
		browFailData.right = new FormAttachment(100, 0);
		this.browseFailArchLoc.setLayoutData(browFailData);
		FormData failTData = new FormData();
		failTData.top = new FormAttachment(failLabel, spacing, SWT.BOTTOM);
		failTData.left = new FormAttachment(failLabel, 0, SWT.LEFT);
		failTData.right = new FormAttachment(this.browseFailArchLoc, -spacing, SWT.LEFT);
		
		failureArchLocationText.setLayoutData(failTData);
		// Path rows are editable only for the automatic (DISK) method, matching the enable calls
		// made in widgetSelected.
		this.enableLoggingPaths(this.autoButton.getSelection());
		// The backup group attaches below loggingMethodGroup, so it is built only after that group
		// is complete.
		setupBackupGroup();
		toolkit.adapt(loggingMethodGroup);
	}
		
	/**
	 * Builds the backup location row and the compress checkbox inside loggingOptionsGroup. The
	 * group is visible only when the model says a backup is needed.
	 */
	private void setupBackupGroup() {
		this.backupGroup = new Group(this.loggingOptionsGroup, SWT.NONE);
		FormData backGData = new FormData();
		backGData.top = new FormAttachment(loggingMethodGroup, spacing, SWT.BOTTOM);
		backGData.left = new FormAttachment(loggingMethodGroup, 0, SWT.LEFT);
		backGData.right = new FormAttachment(100, 0);
		backupGroup.setLayoutData(backGData);
		backupGroup.setLayout(new FormLayout());
		backupGroup.setText(IAManager.CONFIG_LOGGING_ARCHIVE_BACKUP);
		
		Label backupLabel = toolkit.createLabel(backupGroup, IAManager.CONFIG_LOGGING_ARCHIVE_BACKUP_LOC, SWT.WRAP);
		FormData backLData = new FormData();
		backLData.top = new FormAttachment(this.backupGroup, spacing, SWT.BOTTOM);
		backLData.left = new FormAttachment(this.backupGroup, spacing, SWT.LEFT);
		backupLabel.setLayoutData(backLData);
		// Starts with the command's backup image path; validateInput flags it when it is empty and
		// the group is visible.
		this.backupLocText = toolkit.createText(this.backupGroup, this.configureLoggingCommand.getBackupImagePath(), SWT.BORDER);
		this.backupLocText.addFocusListener(this);
		// add a problem decoration
		this.backupProblem = new ControlDecoration(this.backupLocText,SWT.LEFT);
		Image image = IconManager.getImage(IconManager.ERROR);
		this.backupProblem.setImage(image);
		this.backupProblem.setDescriptionText(IAManager.CONFIG_LOGGING_ARCHIVE_BACKUP_PROBLEM);
		this.backupProblem.hide();

		//----------------
		// place a browse button for backup location
		//----------------
		this.browseBackupLoc = toolkit.createButton(backupGroup, IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH);
		this.browseBackupLoc.addSelectionListener(this);
		FormData browseBackData = new FormData();
		browseBackData.top = new FormAttachment(backupLabel, spacing, SWT.BOTTOM);
		browseBackData.right = new FormAttachment(100, 0);
		browseBackupLoc.setLayoutData(browseBackData);
		FormData backTData = new FormData();
		backTData.top = new FormAttachment(backupLabel, spacing, SWT.BOTTOM);
		backTData.left = new FormAttachment(backupLabel, 0, SWT.LEFT);
		backTData.right = new FormAttachment(this.browseBackupLoc, -spacing, SWT.LEFT);
		this.backupLocText.setLayoutData(backTData);
		
		this.compressButton = toolkit.createButton(backupGroup, IAManager.CONFIG_LOGGING_ARCHIVE_BACKUP_COMPRESS, SWT.CHECK);
		// Initial state comes from the command, so leaving the page and coming back keeps the
		// user's choice.
		this.compressButton.setSelection(this.configureLoggingCommand.isCompressBackup());
		this.compressButton.addSelectionListener(this);
		FormData compBData = new FormData();
		compBData.top = new FormAttachment(backupLocText, spacing, SWT.BOTTOM);
		compBData.left = new FormAttachment(backupLocText, 0, SWT.LEFT);
		compressButton.setLayoutData(compBData);
		
		// Provisional visibility; validateInput recomputes BackupNeeded and sets this again at the
		// end of fillBody.
		backupGroup.setVisible(this.configureLoggingCommand.isBackupNeeded());
		toolkit.adapt(backupGroup);
	}
	
	/**
	 * Builds the index-management checkbox group directly under the logging type group, indented
	 * by spacing.
	 */
	private void setupIndexOptionsGroup(){
		indexOptionsGroup = new Group(l_Form.getBody(), SWT.NONE);
		FormData indexOptionGData = new FormData();
		indexOptionGData.top = new FormAttachment(loggingTypeGroup, 15, SWT.BOTTOM);
		indexOptionGData.left = new FormAttachment(loggingTypeGroup, spacing, SWT.LEFT);
		indexOptionGData.right = new FormAttachment(100, 0);
		indexOptionsGroup.setLayoutData(indexOptionGData);
		indexOptionsGroup.setLayout(new FormLayout());
		indexOptionsGroup.setText(IAManager.CONFIG_LOGGING_INDEX_MANAGEMENT);
		
		indexButton = toolkit.createButton(indexOptionsGroup, IAManager.CONFIG_LOGGING_BACKUP_LOGINDEXBUTTON, SWT.CHECK);
		// Reflects LogIndexBuild in the command; toggling it in widgetSelected writes the new
		// value back.
		indexButton.setSelection(this.configureLoggingCommand.isLogIndexBuild());
		indexButton.addSelectionListener(this);
		FormData indexData = new FormData();
		indexData.top = new FormAttachment(indexOptionsGroup, spacing, SWT.BOTTOM);
		indexData.left = new FormAttachment(indexOptionsGroup, spacing, SWT.LEFT);
		indexButton.setLayoutData(indexData);
		
		// Shown for both circular and archive logging, unlike loggingOptionsGroup.
		indexOptionsGroup.setVisible(true);
		toolkit.adapt(indexOptionsGroup);
	}
	
	//---------------------------------
	// Check the input for the form and determine which groups are visible.
	//---------------------------------
	private void validateInput() {
		// Reads the model rather than the radios, so it sees the LogArchMeth1 value just written
		// by widgetSelected.
		boolean isCircularSelected = this.configureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.OFF);
		this.loggingOptionsGroup.setVisible(!isCircularSelected);
		//---------------------------------
		// Add commands to backup the database
		//---------------------------------
		if (this.configureLoggingCommandAttributes.getCurrentLogArchMeth1().equals(LUWLogArchMeth1.OFF)) {
			if(isCircularSelected) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
						LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_BackupNeeded(),
						new Boolean(false));				
			}
			else {
				// Archive logging is being enabled where the current
				// logging is circular, so a backup is needed.
				AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
						LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_BackupNeeded(),
						new Boolean(true));								
			}
		}
		else {
			AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
					LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_BackupNeeded(),
					new Boolean(false));				
		}
		// Visibility comes from the BackupNeeded value written just above, which replaces any
		// visibility set earlier in widgetSelected.
		this.backupGroup.setVisible(this.configureLoggingCommand.isBackupNeeded());
		// Example: archive requested on a circular database with an empty backup path shows the
		// error icon and its hover text; otherwise the icon is hidden.
		if (this.backupGroup.getVisible() && (this.backupLocText.getText()==null || this.backupLocText.getText().equals(""))) {
			this.backupProblem.show();
			this.backupProblem.showHoverText(this.backupProblem.getDescriptionText());
		}
		else {
			this.backupProblem.hide();
		}
		// The primary path is required only for the automatic method, because the manual and user
		// exit choices disable the path rows.
		if (this.loggingOptionsGroup.getVisible() && this.autoButton.getSelection() && (this.primaryArchLocationText.getText()==null || this.primaryArchLocationText.getText().equals(""))) {
			this.primaryArchProblem.show();
			this.primaryArchProblem.showHoverText(this.primaryArchProblem.getDescriptionText());
		}
		else {
			this.primaryArchProblem.hide();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// nothing

	}

	//------------------------------
	// enable or disable the logging paths
	//------------------------------
	private void enableLoggingPaths(final boolean b) {
		// Enables or disables the primary and failure rows together, text boxes and browse buttons
		// alike.
		this.primaryArchLocationText.setEnabled(b);
		this.browsePrimaryArchLoc.setEnabled(b);
		this.failureArchLocationText.setEnabled(b);
		this.browseFailArchLoc.setEnabled(b);
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Every registered widget that raises a selection is a Button; for any other widget the
		// chain below is skipped and only validateInput runs.
		Control c = ((Control)e.widget);
		Button b = null;
		if (c instanceof Button) {
			b = (Button)c;
		}
		if (b!=null) {
			// The getSelection check ignores the event SWT sends when circular is deselected, so
			// only a real choice of circular changes the model.
			if (b.equals(this.circularButton)) {
				if (this.circularButton.getSelection()) {
					// Hides the archive options at once; validateInput at the end confirms this
					// from the new OFF value.
					this.loggingOptionsGroup.setVisible(false);
					this.backupGroup.setVisible(false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
							LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
							new Boolean(false));
					AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
							  LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(),
							  LUWLogArchMeth1.OFF);

					// Reset an unlimited (-1) secondary log count to 0 for circular logging
					if (this.configureLoggingCommand.getLogSecondary()==-1) {
						       // Secondary logs are reset in the same cases that turn infinite
						       // logging off: circular here and the manual method below.
						       AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
						    		   LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(),
										new Integer(0));
					}
				}
			}
			else if (b.equals(this.archiveButton)) {
				// Both groups are shown here, but validateInput then sets backupGroup from
				// BackupNeeded, so the backup row stays hidden when no backup is needed.
				this.loggingOptionsGroup.setVisible(true);
				this.backupGroup.setVisible(true);
				// Writes the method remembered in archiveType, so the method radio shown on the
				// page and the model agree as soon as archive is chosen.
				AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
						  LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(),
						  archiveType);
				// Infinite logging for every archive type except log retain
				if (archiveType!=LUWLogArchMeth1.LOGRETAIN){
					AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
		    				  LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
		    				  new Boolean(true));					
				}
			}
			else if (b.equals(this.manualButton) || (b.equals(this.userButton) || b.equals(this.autoButton))) {
				// Whichever of the three radios fired, this branch reads which one is selected
				// now. If none reads as selected, archiveType keeps its value and is saved
				// unchanged below.
				if (this.manualButton.getSelection()){
					archiveType = LUWLogArchMeth1.LOGRETAIN;
					AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
		    				  LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
		    				  new Boolean(false));					
					// Manual retention archives nothing automatically, so the path rows are
					// disabled, and validateInput stops flagging the primary path.
					this.enableLoggingPaths(false);
					if (this.configureLoggingCommand.getLogSecondary()==-1) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
							LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(),
							new Integer(0));
					}
				}
				else if (this.userButton.getSelection()) {
					// User exit keeps infinite logging on but disables the path rows, the same as
					// the manual method does for the paths.
					archiveType = LUWLogArchMeth1.USEREXIT;
					AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
		    				  LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
		    				  new Boolean(true));					
					this.enableLoggingPaths(false);
				}
				else if (this.autoButton.getSelection()) {
					// Automatic archiving to disk is the only method that enables the path rows
					// and makes the primary path required.
					archiveType = LUWLogArchMeth1.DISK;
					AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
		    				  LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
		    				  new Boolean(true));					
					this.enableLoggingPaths(true);
				}
				//---------------------------------
				// Save the archive type.
				//---------------------------------
				AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
						  LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(),
						  archiveType);
			}
			else if (b.equals(this.compressButton)) {
			  // Writes the checkbox's new state directly; the compress flag does not affect any
			  // other widget.
			  AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
						LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_CompressBackup(),
						new Boolean(this.compressButton.getSelection()));
			}
			//---------------------------------
			// Check the selection of the index management options.
			//---------------------------------
			else if (b.equals(this.indexButton)){
				//---------------------------------
				// If selected, set LOGINDEXBUILD on in the command
				//---------------------------------
				if(this.indexButton.getSelection()) {
					// Checkbox state maps one to one onto LogIndexBuild: checked writes true,
					// unchecked writes false.
					AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
							LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogIndexBuild(),
							new Boolean(true));							
				}
				//---------------------------------
				// If not selected, set LOGINDEXBUILD off in the command
				//---------------------------------
				else{
					AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
							LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogIndexBuild(),
							new Boolean(false));											
				}
			}
			//---------------------------------
			// Check for a dialog being launched for browse buttons
			//---------------------------------
			else if (b.equals(this.browsePrimaryArchLoc)){
				// Browses through the database connection profile, starting at the text box's
				// current value. A null result means the dialog was cancelled, and nothing
				// changes.
				try {
					DirectoryDialog directoryDialog = new DirectoryDialog(c.getShell(), connectionProfile);
					directoryDialog.setPreSelection(primaryArchLocationText.getText());
					String newLog = directoryDialog.open();
					if (newLog!=null) {
						newLog = newLog.trim();
						primaryArchLocationText.setText(newLog);
						AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
								LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(),
								primaryArchLocationText.getText());
					}
				} catch (Exception ex) {
					// Any failure while opening the dialog is logged through the plug-in
					// activator, and the page keeps its previous path.
					Activator.getDefault().log(IStatus.ERROR, IStatus.OK,  ex.getMessage(), ex);
				}
			}
			else if (b.equals(this.browseFailArchLoc)){
				try {
					// Same flow as the primary browse, writing FailureArchiveLogPath.
					DirectoryDialog directoryDialog = new DirectoryDialog(c.getShell(), connectionProfile);
					directoryDialog.setPreSelection(failureArchLocationText.getText());
					String newLog = directoryDialog.open();
					if (newLog!=null) {
						newLog = newLog.trim();
						failureArchLocationText.setText(newLog);
						AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
								LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_FailureArchiveLogPath(),
								failureArchLocationText.getText());
					}
				} catch (Exception ex) {
					Activator.getDefault().log(IStatus.ERROR, IStatus.OK,  ex.getMessage(), ex);
				}
			}					
			else if (b.equals(this.browseBackupLoc)){
				try {
					// Same flow for the backup image path; validateInput afterwards clears the
					// backup error once a directory is chosen.
					DirectoryDialog directoryDialog = new DirectoryDialog(c.getShell(), connectionProfile);
					directoryDialog.setPreSelection(backupLocText.getText());
					String newLog = directoryDialog.open();
					if (newLog!=null) {
						newLog = newLog.trim();
						backupLocText.setText(newLog);
						AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
								LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_BackupImagePath(),
								backupLocText.getText());
					}
				} catch (Exception ex) {
					Activator.getDefault().log(IStatus.ERROR, IStatus.OK,  ex.getMessage(), ex);
				}
		   }
		}
		// Runs after every selection event, so decorations and visibility always match the model
		// after a click.
		this.validateInput();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {
		// nothing

	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// Text boxes commit only on focus loss; typed text is stored as typed, while browse
		// results are trimmed first.
		Control c = ((Control)e.widget);
		Text t = null;
		if (c instanceof Text) {
			t = (Text)c;
		}
		if (t!=null) {
			// Writes the current primary path, including an empty string, which validateInput then
			// flags when the automatic method is selected.
			if (t.equals(this.primaryArchLocationText)) {
				    AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
							LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(),
							primaryArchLocationText.getText());					
			}
			else if (t.equals(this.failureArchLocationText)) {
			   	// The failure path has no decoration, so an empty value is stored without any
			   	// warning.
			   	AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
						LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_FailureArchiveLogPath(),
						failureArchLocationText.getText());					
			}
			else if (t.equals(this.backupLocText)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
						LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_BackupImagePath(),
						backupLocText.getText());					
			}
		}
		// Re-validating here clears or shows the error icons as soon as the user leaves the edited
		// box.
		this.validateInput();
	}
}
