/*
 * Builds and drives the SWT group that edits one HADR database's settings in the multiple-HADR
 * setup wizard: synchronization mode, peer window, timeout, spool limit, replay delay,
 * block-non-logged and two index options. createControls must run first, since every other method
 * uses the widgets it creates. modelChanged then loads a database model into the widgets, enabling
 * or disabling fields by whether it is the primary, a standby, or the first (principal) standby.
 * Text edits are checked on each keystroke through modifyText and committed on focus loss through
 * focusLost, while radio, combo and check-box selections are written to the model at once in
 * widgetSelected. After each selection, updateUI forces a principal standby outside
 * super-asynchronous mode to a locked replay delay of 0.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class represents database variables area in the setup multiple HADR wizard page.
 */
public class LUWSetupMultipleHADRDatabaseVariableGroup extends LUWSetupMultipleHADRAbstractGroup<LUWSetupMultipleHADRDatabase>
					implements ModifyListener, FocusListener, SelectionListener{
	/**
	 * Database currently shown; set by modelChanged and null when nothing is selected, in which
	 * case the group is cleared and disabled.
	 */
	LUWSetupMultipleHADRDatabase model;
	
    /**
     * widgetSelected maps each of the four radio buttons to one LUWHADRSynchronizationMode value,
     * and modelChanged leaves exactly one of them selected.
     */
    protected Button synchronousRadioButton;
    protected Button nearSynchronousRadioButton;
    protected Button asynchronousRadioButton;
    protected Button superAsynchronousRadioButton;
	
	/**
	 * Timeout field; editable only for a primary database, and its value is stored through the
	 * command model helper rather than on the database model.
	 */
	protected Text timeOutPeriod;
	/**
	 * Each decoration is built on the text field it sits beside and is handed to validateLongValue
	 * together with that field; the timeout one starts hidden.
	 */
	protected ControlDecoration timeOutPeriodDec;
	
	protected Text peerWindowSize;
	protected ControlDecoration peerWindowSizeDec;
	
	protected Group databaseVariableGroup;
	
	/**
	 * Replay delay field; disabled for a primary, enabled for standbys, and for the principal
	 * standby enabled only in super-asynchronous mode (see updateUI).
	 */
	protected Text replayDelay;		
	protected ControlDecoration replayDelayDec;
	
	protected Text spoolLimit;
	protected ControlDecoration spoolLimitDec;
	
	/**
	 * Read-only combo whose item order follows BLOCKNONLOGGED_OPTIONS, so index 0 means yes and
	 * index 1 means no.
	 */
	protected Combo blockNonLogged;
	
	protected Button logIndexButton;
	protected Button rebuildIndexButton;
	
	/**
	 * True only while the shown model is the first entry of the command's standby database list;
	 * recomputed on every modelChanged call and read by updateUI.
	 */
	protected boolean isPrincipalStandby = false;
	
	/**
	 * Command whose standby list decides which standby is principal.
	 */
	private LUWSetupMultipleHADRCommand setupHADRCommand;
	/**
	 * Helper for the same command, looked up in the constructor and used to store the timeout.
	 */
	private LUWSetupMultipleHADRCommandModelHelper setupHADRCommandModelHelper;
	
	protected Image imageError;
	protected Image imageWarning;
	
	/**
	 * Combo items; their positions must match INDEX_BLOCKNONLOGGED_YES and
	 * INDEX_BLOCKNONLOGGED_NO, which modelChanged and widgetSelected rely on.
	 */
	private static final String[] BLOCKNONLOGGED_OPTIONS = new String[] {
		IAManager.SETUP_MULTIPLE_HADR_DATABASES_BLOCKNONLOGGED_VALUE_YES,
		IAManager.SETUP_MULTIPLE_HADR_DATABASES_BLOCKNONLOGGED_VALUE_NO};
	private static final int INDEX_BLOCKNONLOGGED_YES = 0;
	private static final int INDEX_BLOCKNONLOGGED_NO = 1;

	/**
	 * Keeps the command and looks up its model helper; the cast means a helper of any other type
	 * raises ClassCastException here.
	 */
	protected LUWSetupMultipleHADRDatabaseVariableGroup(LUWSetupMultipleHADRCommand command, FormToolkit widgetFactory) { 
		super(widgetFactory);
		this.setupHADRCommand = command;
		this.setupHADRCommandModelHelper = (LUWSetupMultipleHADRCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(command);
	}

	@Override
	public void createControls(Composite parent) {
		// Images are loaded before any control is built because createDatabaseVariableOptions sets
		// them on decorations and uses the error image's width to offset the spool limit and
		// replay delay fields.
		imageError = IconManager.getImage(IconManager.ERROR);
		imageWarning = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/warning_decorate.gif");
		
		databaseVariableGroup = new Group(parent, SWT.NONE);
		databaseVariableGroup.setText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_DATABASE_VARIABLE_GROUP_TEXT);
		
		// Every child is placed with FormData attachments, each row attached below the control
		// above it.
		FormLayout databaseVariableGroupLayout = new FormLayout();
		databaseVariableGroupLayout.marginLeft = 16;
		databaseVariableGroupLayout.marginHeight = 7;
		databaseVariableGroupLayout.marginWidth = 7;
		databaseVariableGroup.setLayout(databaseVariableGroupLayout);

		// The group is created with new Group rather than through the toolkit, so it is adapted
		// afterwards to take the toolkit's colors.
		this.widgetFactory.adapt(databaseVariableGroup);
		
		// With a null top control the mode label attaches to the group's top edge; the first
		// separator then hangs from the near-synchronous button, which shares the radio row.
		createSynchronizationOptions(databaseVariableGroup, null);
		
		Label separator1 = widgetFactory.createSeparator(databaseVariableGroup, SWT.HORIZONTAL);
		FormData separator1Data = new FormData();
		separator1Data.top = new FormAttachment(nearSynchronousRadioButton, 7);
		// Left at 0 and right at 100 percent stretch the separator across the whole group width.
		separator1Data.left = new FormAttachment(0, 0);
		separator1Data.right = new FormAttachment(100, 0);
		separator1.setLayoutData(separator1Data);
		
		// create peer window size, timeout, spool limit controls
		createDatabaseVariableOptions(databaseVariableGroup, separator1);
		
		Label separator2 = widgetFactory.createSeparator(databaseVariableGroup, SWT.HORIZONTAL);
		FormData separator2Data = new FormData();
		// The block-non-logged combo is the last row built by createDatabaseVariableOptions, so
		// this separator can only be placed after that call.
		separator2Data.top = new FormAttachment(blockNonLogged, 7);
		separator2Data.left = new FormAttachment(0, 0);
		separator2Data.right = new FormAttachment(100, 0);
		separator2.setLayoutData(separator2Data);
		
		createIndexOptions(databaseVariableGroup, separator2);
	}
	
	/**
	 * Builds rows for peer window, timeout, spool limit, replay delay and block-non-logged, each a
	 * label, an input and, for numeric ones, a unit label, attached below topControl or the
	 * previous row. Labels sit 11 pixels below the row above while inputs sit 7 below, lowering
	 * the label text to the level of the bordered field. Each numeric field gets this group as
	 * modify and focus listener plus an error decoration on its left side.
	 */
	private void createDatabaseVariableOptions(Composite parent, Control topControl) {
		//2. create label 'PEER_WINDOW:' 
		Label peerWindowSizeLabel1 = widgetFactory.createLabel(parent, IAManager.SETUP_MULTIPLE_HADR_DATABASES_PEER_WINDOW_LABEL, SWT.NONE);
		peerWindowSizeLabel1.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_PEER_WINDOW_TOOLTIP);
		FormData peerWindowSizeLabel1Data = new FormData();
		peerWindowSizeLabel1Data.top = new FormAttachment(topControl, 11);
		peerWindowSizeLabel1Data.left = new FormAttachment(0, 0);
		peerWindowSizeLabel1.setLayoutData(peerWindowSizeLabel1Data);
		addApplyOnPrimaryDecroation(peerWindowSizeLabel1);
		
		//3. create peer window size Text, bind it to peerWindowSize control variable
		peerWindowSize = widgetFactory.createText(parent, null, SWT.BORDER);
		FormData peerWindowSizeData = new FormData();
		peerWindowSizeData.top = new FormAttachment(topControl, 7);
		peerWindowSizeData.left = new FormAttachment(peerWindowSizeLabel1, 7);
		peerWindowSizeData.width = 80;
		peerWindowSize.setLayoutData(peerWindowSizeData);
		
		// Ten characters is the length of 4294967295, the top of the range validatePeerWindowSize
		// accepts.
		peerWindowSize.setTextLimit(10);
		peerWindowSize.addModifyListener(this);
		peerWindowSize.addFocusListener(this);
		ExpertAssistantUIUtilities.setTextOnlyAllowNumbers(peerWindowSize, false);
		
		AccessibilityUtils.associateLabelAndText(peerWindowSizeLabel1, peerWindowSize);
		
		this.peerWindowSizeDec = new ControlDecoration(peerWindowSize, SWT.LEFT);
		peerWindowSizeDec.setImage(imageError);
		this.peerWindowSizeDec.setDescriptionText(IAManager.SETUP_HADR_SYNC_PEER_WINDOW_SIZE_MISSING_DESCRIPTION);
		
		//4. create label 'SECONDS'
		Control peerWindowSizeLabel2 = ExpertAssistantUIUtilities.createFormText(widgetFactory, parent, IAManager.SETUP_HADR_SYNC_SECONDS, SWT.NONE);
		FormData peerWindowSizeLabel2Data = new FormData();
		peerWindowSizeLabel2Data.top = new FormAttachment(topControl, 11);
		peerWindowSizeLabel2Data.left = new FormAttachment(peerWindowSize, 7);
		peerWindowSizeLabel2.setLayoutData(peerWindowSizeLabel2Data);

		//5. create label 'TIMEOUT:' 
		Label timeoutLabel = widgetFactory.createLabel(parent, IAManager.SETUP_MULTIPLE_HADR_DATABASES_TIMEOUT_LABEL, SWT.NONE);
		timeoutLabel.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_TIMEOUT_TOOLTIP);
		FormData timeoutLabelData = new FormData();
		timeoutLabelData.top = new FormAttachment(peerWindowSize, 11);
		timeoutLabel.setLayoutData(timeoutLabelData);
		addApplyOnPrimaryAndStandbyDecroation(timeoutLabel);
		
		//6. create time out period Text, by one composite, bind it to timeOutPeriod control variable
		Composite timeOutComposite = widgetFactory.createComposite(parent);
		timeOutComposite.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_TIMEOUT_STANDBY_TOOLTIP);

		FormData timeOutCompositeData = new FormData();
		timeOutCompositeData.top = new FormAttachment(peerWindowSize, 7);
		timeOutCompositeData.left = new FormAttachment(timeoutLabel, 40);		
		timeOutCompositeData.width = 80;
		timeOutComposite.setLayoutData(timeOutCompositeData);
		
		FillLayout layout = new FillLayout();
		timeOutComposite.setLayout(layout);

		timeOutPeriod = widgetFactory.createText(timeOutComposite, null, SWT.BORDER);
		// Key under which UI tests can look this field up.
		timeOutPeriod.setData("org.eclipse.swtbot.widget.key","LUWSetupHADRSynchronizationPage.timeOutTextBox");
		timeOutPeriod.setTextLimit(10);
		timeOutPeriod.addModifyListener(this);
		timeOutPeriod.addFocusListener(this);
		ExpertAssistantUIUtilities.setTextOnlyAllowNumbers(timeOutPeriod, false);
		AccessibilityUtils.associateLabelAndText(timeoutLabel, timeOutPeriod);
		this.timeOutPeriodDec = new ControlDecoration(timeOutPeriod, SWT.LEFT);
		timeOutPeriodDec.setImage(imageError);
		timeOutPeriodDec.setDescriptionText(IAManager.SETUP_HADR_SYNC_CONNECTION_TIMEOUT_ERROR_DESCRIPTION);
		timeOutPeriodDec.hide();
		
		//7. create label 'SECONDS'
		Control timeoutLabel2 = ExpertAssistantUIUtilities.createFormText(widgetFactory, parent, IAManager.SETUP_HADR_SYNC_SECONDS, SWT.NONE);
		FormData timeoutLabel2Data = new FormData();
		timeoutLabel2Data.top = new FormAttachment(peerWindowSize, 11);
		timeoutLabel2Data.left = new FormAttachment(timeOutComposite, 7);
		timeoutLabel2.setLayoutData(timeoutLabel2Data);
		
		//8. create label for spool_limit
		Label spoolLimitLabel = widgetFactory.createLabel(parent, IAManager.SETUP_MULTIPLE_HADR_DATABASES_SPOOL_LIMIT_LABEL);
		spoolLimitLabel.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_SPOOL_LIMIT_TOOLTIP);
		FormData spoolLimitLabelData = new FormData();
		spoolLimitLabelData.top = new FormAttachment(timeoutLabel, 11);
		spoolLimitLabel.setLayoutData(spoolLimitLabelData);
		addApplyOnStandbyDecroation(spoolLimitLabel);

		//9. create text for spool_limit
		spoolLimit = widgetFactory.createText(parent, "0");
		FormData spoolLimitTextData = new FormData();
		spoolLimitTextData.top = new FormAttachment(timeoutLabel, 7);
		// Offsetting by 10 plus the error image's width leaves room for the decoration drawn on
		// the field's left side; with a 16-pixel image the gap is 26 pixels.
		spoolLimitTextData.left = new FormAttachment(spoolLimitLabel, 10 + imageError.getBounds().width);
		spoolLimitTextData.width = 80;
		spoolLimit.setTextLimit(10);
		spoolLimit.setLayoutData(spoolLimitTextData);
		spoolLimit.addFocusListener(this);
		spoolLimit.addModifyListener(this);
		// Spool limit is the only field here given true, and also the only one whose accepted
		// range, -1 to 2147483647, starts below zero.
		ExpertAssistantUIUtilities.setTextOnlyAllowNumbers(spoolLimit, true);
		AccessibilityUtils.associateLabelAndText(spoolLimitLabel, spoolLimit);
		
		this.spoolLimitDec = new ControlDecoration(spoolLimit, SWT.LEFT);
		spoolLimitDec.setImage(imageError);
		this.spoolLimitDec.setDescriptionText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_SPOOL_LIMIT_DECORATION);
		
		//10. create label for the spool limit unit
		Control spoolLimitLabelEnd = ExpertAssistantUIUtilities.createFormText(widgetFactory, parent, IAManager.SETUP_MULTIPLE_HADR_DATABASES_SPOOL_LIMIT_UNIT);
		FormData spoolLimitLabelEndData = new FormData();
		spoolLimitLabelEndData.top = new FormAttachment(timeoutLabel, 11);
		spoolLimitLabelEndData.left = new FormAttachment(spoolLimit, 10);
		spoolLimitLabelEnd.setLayoutData(spoolLimitLabelEndData);
		
		//11. create label 'REPLAY_DELAY:'
		Label replayDelayLabel = widgetFactory.createLabel(parent, IAManager.SETUP_MULTIPLE_HADR_DATABASES_REPLAY_DEPLAY_LABEL);
		replayDelayLabel.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_REPLAY_DEPLAY_TOOLTIP);
		FormData replayDelayLabelData = new FormData();
		replayDelayLabelData.top = new FormAttachment(spoolLimit, 11);
		replayDelayLabel.setLayoutData(replayDelayLabelData);
		addApplyOnStandbyDecroation(replayDelayLabel);
		
		//12. create REPLAY_DELAY Text
		Composite replayDelayComposite = widgetFactory.createComposite(parent);
		replayDelayComposite.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_REPLAY_DEPLAY_PRIMARY_TOOLTIP);
		FormData replayDelayData = new FormData();
		replayDelayData.top = new FormAttachment(spoolLimit, 7);
		replayDelayData.left = new FormAttachment(replayDelayLabel, 10 + imageError.getBounds().width);		
		replayDelayData.width = 80;
		replayDelayComposite.setLayoutData(replayDelayData);
		
		FillLayout replayDelayCompositeLayout = new FillLayout();
		replayDelayComposite.setLayout(replayDelayCompositeLayout);

		replayDelay = widgetFactory.createText(replayDelayComposite, "0");
		replayDelay.addFocusListener(this);
		replayDelay.addModifyListener(this);
		ExpertAssistantUIUtilities.setTextOnlyAllowNumbers(replayDelay, false);
		AccessibilityUtils.associateLabelAndText(replayDelayLabel, replayDelay);
		
		this.replayDelayDec = new ControlDecoration(replayDelay, SWT.LEFT);
		replayDelayDec.setImage(imageError);
		this.replayDelayDec.setDescriptionText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_REPLAY_DEPLAY_DECORATION);

		//13. create label 'SECONDS'
		Control replayDelayLabelEnd = ExpertAssistantUIUtilities.createFormText(widgetFactory, parent, IAManager.SETUP_HADR_SYNC_SECONDS);
		FormData replayDelayLabelEndData = new FormData();
		replayDelayLabelEndData.top = new FormAttachment(spoolLimit, 11);
		replayDelayLabelEndData.left = new FormAttachment(replayDelayComposite, 10);
		replayDelayLabelEnd.setLayoutData(replayDelayLabelEndData);
		
		//14. create label for blocknonlogged
		Label blockNonLoggedLabel = widgetFactory.createLabel(parent, IAManager.SETUP_MULTIPLE_HADR_DATABASES_BLOCKNONLOGGED_LABEL);
		FormData blockNonLoggedLabelData = new FormData();
		blockNonLoggedLabelData.top = new FormAttachment(replayDelayLabel, 11);
		blockNonLoggedLabelData.left = new FormAttachment(0, 0);
		blockNonLoggedLabel.setLayoutData(blockNonLoggedLabelData);
		blockNonLoggedLabel.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_BLOCKNONLOGGED_TOOLTIP);
		addApplyOnPrimaryDecroation(blockNonLoggedLabel);
		
		//15. create combobox for blocknonlogged
		blockNonLogged = new Combo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
		this.widgetFactory.adapt(blockNonLogged, true, true);
		AccessibilityUtils.associateLabelAndText(blockNonLoggedLabel, blockNonLogged);
		FormData blockNonLoggedData = new FormData();
		blockNonLoggedData.top = new FormAttachment(replayDelayLabel, 7);
		blockNonLoggedData.left = new FormAttachment(blockNonLoggedLabel, 7);
		blockNonLogged.setLayoutData(blockNonLoggedData);
		blockNonLogged.setItems(BLOCKNONLOGGED_OPTIONS);
		// Selection changes go to widgetSelected, which turns the chosen index into the model's
		// boolean.
		blockNonLogged.addSelectionListener(this);
	}
	
	/**
	 * Builds the mode label and the four radio buttons on one row below it, each attached 7 pixels
	 * right of the previous one; because they share one parent, SWT treats them as one radio
	 * group.
	 */
	private Control createSynchronizationOptions(Composite parent, Control topControl) {
		Control synchronousModeLabel = ExpertAssistantUIUtilities.createFormText(widgetFactory, parent, IAManager.SETUP_MULTIPLE_HADR_DATABASES_SYNCHRONIZATION_MODE_LABEL);
		FormData synchronousModeLabelData = new FormData();
		synchronousModeLabelData.top = new FormAttachment(topControl, 7);
		synchronousModeLabel.setLayoutData(synchronousModeLabelData);
		
		synchronousModeLabel.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_SYNCHRONIZATION_MODE_TOOLTIP);
		addApplyOnPrimaryDecroation(synchronousModeLabel);
		
		// synchronization mode radio buttons
		synchronousRadioButton = widgetFactory.createButton(parent, IAManager.SETUP_HADR_SYNC_SYNCHRONOUS, SWT.RADIO);
		synchronousRadioButton.setToolTipText(IAManager.SETUP_HADR_SYNC_SYNCHRONOUS_DESCRIPTION);
		synchronousRadioButton.addSelectionListener(this);
		FormData synchronousRadioButtonData = new FormData();
		synchronousRadioButtonData.top = new FormAttachment(synchronousModeLabel, 7);
		synchronousRadioButtonData.left = new FormAttachment(0, 7);
		synchronousRadioButton.setLayoutData(synchronousRadioButtonData);

		nearSynchronousRadioButton = widgetFactory.createButton(parent, IAManager.SETUP_HADR_SYNC_NEAR_SYNCHRONOUS, SWT.RADIO);
		nearSynchronousRadioButton.setToolTipText(IAManager.SETUP_HADR_SYNC_NEAR_SYNCHRONOUS_DESCRIPTION);
		nearSynchronousRadioButton.addSelectionListener(this);
		FormData nearSynchronousRadioButtonData = new FormData();
		nearSynchronousRadioButtonData.top = new FormAttachment(synchronousModeLabel, 7);
		nearSynchronousRadioButtonData.left = new FormAttachment(synchronousRadioButton, 7);
		nearSynchronousRadioButton.setLayoutData(nearSynchronousRadioButtonData);

		asynchronousRadioButton = widgetFactory.createButton(parent, IAManager.SETUP_HADR_SYNC_ASYNCHRONOUS, SWT.RADIO);
		asynchronousRadioButton.setToolTipText(IAManager.SETUP_HADR_SYNC_ASYNCHRONOUS_DESCRIPTION);
		asynchronousRadioButton.addSelectionListener(this);
		FormData asynchronousRadioButtonData = new FormData();
		asynchronousRadioButtonData.top = new FormAttachment(synchronousModeLabel, 7);
		asynchronousRadioButtonData.left = new FormAttachment(nearSynchronousRadioButton, 7);
		asynchronousRadioButton.setLayoutData(asynchronousRadioButtonData);

		superAsynchronousRadioButton = widgetFactory.createButton(parent, IAManager.SETUP_MULTIPLE_HADR_DATABASES_SUPERASYNC_BUTTON, SWT.RADIO);
		superAsynchronousRadioButton.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_SUPERASYNC_TOOLTIP);
		superAsynchronousRadioButton.addSelectionListener(this);
		FormData superAsynchronousRadioButtonData = new FormData();
		superAsynchronousRadioButtonData.top = new FormAttachment(synchronousModeLabel, 7);
		superAsynchronousRadioButtonData.left = new FormAttachment(asynchronousRadioButton, 7);
		superAsynchronousRadioButton.setLayoutData(superAsynchronousRadioButtonData);
		
		return superAsynchronousRadioButton;
	}
	
	/**
	 * Adds a wrapping description and two check boxes, both checked by default, stacked below
	 * topControl; each check box writes its state to the model through widgetSelected.
	 */
	private void createIndexOptions(Composite parent, Control topControl) {
		Control indexOptionsGroupDescriptionLabel = ExpertAssistantUIUtilities.createFormText(widgetFactory, parent, IAManager.SETUP_MULTIPLE_HADR_DATABASES_INDEX_OPTIONS_GROUP_DESCRIPTION_LABEL, SWT.WRAP);
		FormData indexOptionsGroupDescriptionLabelData = new FormData();
		indexOptionsGroupDescriptionLabelData.top = new FormAttachment(topControl, 7);
		indexOptionsGroupDescriptionLabel.setLayoutData(indexOptionsGroupDescriptionLabelData);
		
		// Log index build button
		logIndexButton = widgetFactory.createButton(parent, IAManager.SETUP_HADR_PRIMARYDB_LOGINDEXBUTTON, SWT.CHECK);
		logIndexButton.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_INDEX_OPTIONS_LOGINDEX_TOOLTIP);
		FormData logIndexButtonLayoutData = new FormData();		
		logIndexButtonLayoutData.top = new FormAttachment(indexOptionsGroupDescriptionLabel, 7);
		logIndexButton.setLayoutData(logIndexButtonLayoutData);
		logIndexButton.setSelection(true);
		logIndexButton.addSelectionListener(this);
		addApplyOnPrimaryDecroation(logIndexButton);
		
		// Rebuild index button
		rebuildIndexButton = widgetFactory.createButton(parent, IAManager.SETUP_HADR_PRIMARYDB_REBUILDINDEXBUTTON, SWT.CHECK);
		FormData rebuildIndexButtonLayoutData = new FormData();		
		rebuildIndexButtonLayoutData.top = new FormAttachment(logIndexButton, 7);
		rebuildIndexButton.setLayoutData(rebuildIndexButtonLayoutData);
		rebuildIndexButton.setSelection(true);
		rebuildIndexButton.addSelectionListener(this);
		addApplyOnStandbyDecroation(rebuildIndexButton);
	}
	
	/**
	 * Returns the group built by createControls; null before that call.
	 */
	@Override
	public Composite getComposite() {
		return databaseVariableGroup;
	}

	/**
	 * Loads a database model, or null, into the widgets. It first decides principal-standby
	 * status, then either clears and disables everything or fills each field from the model, runs
	 * the four validators, selects the matching mode button and calls updateUI.
	 */
	@Override
	public void modelChanged(LUWSetupMultipleHADRDatabase model) {
		this.model = model;
		boolean isPrimary = (model instanceof LUWSetupMultipleHADRPrimaryDatabase);
		if (!isPrimary && model instanceof LUWSetupMultipleHADRStandbyDatabase) {
			// the first standby database is the principal standby
			int index = setupHADRCommand.getStandbyDatabases().indexOf(model);
			if (index == 0) {
				isPrincipalStandby = true;						
			} else {
				isPrincipalStandby = false;
			}
		} else {
			isPrincipalStandby = false;
		}
		
        // With no model isPrimary is also false, so replay delay and spool limit are cleared too
        // and their decorations hidden.
        if (this.model == null) {
        	databaseVariableGroup.setEnabled(false);
            clearAndDisableControl(peerWindowSize);
            clearAndDisableControl(timeOutPeriod);
            clearAndDisableControl(logIndexButton);
            clearAndDisableControl(rebuildIndexButton);
		 	clearAndDisableControl(asynchronousRadioButton);
		 	clearAndDisableControl(nearSynchronousRadioButton);
		 	clearAndDisableControl(superAsynchronousRadioButton);
		 	clearAndDisableControl(synchronousRadioButton);
		 	clearAndDisableControl(blockNonLogged);
        	
		 	if (!isPrimary) {
	        	clearAndDisableControl(replayDelay);
	        	clearAndDisableControl(spoolLimit);
	        	replayDelayDec.hide();
	        	spoolLimitDec.hide();
		 	}
        } else {
        	databaseVariableGroup.setEnabled(true);
        	// Timeout text is filled for every database, but the field is left editable only for a
        	// primary below.
        	timeOutPeriod.setText(safeString(this.model.getTimeout()));
            peerWindowSize.setEnabled(true);
            peerWindowSize.setText(safeString(this.model.getPeerWindowSize()));
            spoolLimit.setEnabled(true);
            spoolLimit.setText(String.valueOf(this.model.getSpoolLimit()));
            
            if (isPrimary) {
            	timeOutPeriod.setEnabled(true);
            	replayDelay.setEnabled(false);
            } else {
            	timeOutPeriod.setEnabled(false);
            	replayDelay.setEnabled(true);            	
            }            
            
            // Each setText fires modifyText, which re-validates that field on its own; the
            // explicit calls below repeat the check once every field holds its new value.
            replayDelay.setText(safeString(model.getReplayDelay()));
            blockNonLogged.select(this.model.isBlockNonLogged() ? INDEX_BLOCKNONLOGGED_YES : INDEX_BLOCKNONLOGGED_NO);
            
            // Validators run with setToModel false, as on every keystroke; calls with true happen
            // only on focus loss and in updateUI.
            validatePeerWindowSize(false);
        	validateTimeout(false);
        	validateSpoolLimit(false);
        	validateReplayDelay(false);
        	
        	logIndexButton.setEnabled(true);
            rebuildIndexButton.setEnabled(true);
            logIndexButton.setSelection(this.model.isLogIndexBuild());
            rebuildIndexButton.setSelection(this.model.isIndexRec());
           
            LUWHADRSynchronizationMode mode = this.model.getSynchronizationMode();
           
			asynchronousRadioButton.setEnabled(true);
			nearSynchronousRadioButton.setEnabled(true);
			superAsynchronousRadioButton.setEnabled(true);
		 	synchronousRadioButton.setEnabled(true);

		 	// All four buttons are cleared first because setSelection on one radio button does not
		 	// unselect its siblings.
		 	asynchronousRadioButton.setSelection(false);
		 	nearSynchronousRadioButton.setSelection(false);
		 	superAsynchronousRadioButton.setSelection(false);
		 	synchronousRadioButton.setSelection(false);
			
			// Any mode other than ASYNC, SYNC or SUPERASYNC, null included, falls through to
			// near-synchronous.
			if (mode == LUWHADRSynchronizationMode.ASYNC) {				
				asynchronousRadioButton.setSelection(true);
			} else if (mode == LUWHADRSynchronizationMode.SYNC) {			
				synchronousRadioButton.setSelection(true);
			} else if (mode == LUWHADRSynchronizationMode.SUPERASYNC) {
				superAsynchronousRadioButton.setSelection(true);
			} else {
				nearSynchronousRadioButton.setSelection(true);
			}					
			
			// Relays out the group after enabling and selection changes.
			databaseVariableGroup.layout(true);
        	
            // Called last so its principal-standby rule overrides the replay delay enabling set
            // above.
            updateUI();
        }        
	}
	
	/**
	 * In SUPERASYNC mode the principal standby's replay delay stays editable; in any other mode,
	 * or with a null mode, it is disabled, reset to 0 and validated with setToModel true so the 0
	 * is committed too. Example: switching the principal standby from SUPERASYNC to SYNC in
	 * widgetSelected stores SYNC, then this call clears its replay delay to 0. Other databases
	 * keep what modelChanged set.
	 */
	protected void updateUI() {
		if (isPrincipalStandby) {
			if (LUWHADRSynchronizationMode.SUPERASYNC.equals(this.model.getSynchronizationMode())) {
				this.replayDelay.setEnabled(true);
			} else {
				this.replayDelay.setEnabled(false);
				this.replayDelay.setText("0");
				validateReplayDelay(true);
			}
		}
	}

	/**
	 * Runs on each edit, including setText calls from modelChanged and updateUI, and only
	 * re-validates with setToModel false; values are committed on focus loss.
	 */
	@Override
	public void modifyText(ModifyEvent event) {
		if (event.widget == peerWindowSize ) {
    		validatePeerWindowSize(false);				
		} else if (event.widget == timeOutPeriod) {
    		validateTimeout(false);
		} else if (event.widget == spoolLimit) {
    		validateSpoolLimit(false);
		} else if (event.widget == replayDelay) {
			validateReplayDelay(false);
		}
	}

	/**
	 * Nothing is checked on focus gain; validation happens on each edit and on focus loss.
	 */
	@Override
	public void focusGained(FocusEvent event) {
		// do nothing here.		
	}

	/**
	 * Validates the field that lost focus with setToModel true, which is when typed values are
	 * committed.
	 */
	@Override
	public void focusLost(FocusEvent event) {
		if (event.widget == peerWindowSize ) {
    		validatePeerWindowSize(true);   
		} else if (event.widget == timeOutPeriod) {
    		validateTimeout(true);
		} else if (event.widget == spoolLimit) {
    		validateSpoolLimit(true);
		} else if (event.widget == replayDelay) {
    		validateReplayDelay(true);
		}
	}
	
	/**
	 * Accepts 0 to 4294967295, the largest unsigned 32-bit value.
	 */
	private boolean validatePeerWindowSize(boolean setToModel) {
		boolean isValid = validateLongValue(setToModel, this.model, this.peerWindowSize, this.peerWindowSizeDec,
				0L, 4294967295L,
				LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_PeerWindowSize()
				);
		return isValid;
	}
	
	/**
	 * Always checks with setToModel false, then, when asked to commit, stores the parsed text
	 * through the helper, or 0 when the check fails. Example: "30" lies within 1 to 4294967295 and
	 * is stored as 30L; a failing check stores 0L instead.
	 */
	private boolean validateTimeout(boolean setToModel) {
		boolean isValid = validateLongValue(false, this.model, this.timeOutPeriod, this.timeOutPeriodDec,
    			1L, 4294967295L,
    			LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_Timeout()
    			);
		// the timeout is stored through the command model helper rather than directly on the database model
		if (setToModel) {
			if (isValid) {
				this.setupHADRCommandModelHelper.setTimeout(Long.valueOf(this.timeOutPeriod.getText()));
			} else {
				this.setupHADRCommandModelHelper.setTimeout(0L);
			}
		}
		return isValid;
	}
	
	/**
	 * Accepts -1 to 2147483647, the largest int value.
	 */
	private void validateSpoolLimit(boolean setToModel) {
		validateLongValue(setToModel, this.model, this.spoolLimit, this.spoolLimitDec,
    			-1L, 2147483647L,
    			LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_SpoolLimit()
    			);
	}
	
	/**
	 * Accepts 0 to 2147483647, the largest int value.
	 */
	private void validateReplayDelay(boolean setToModel) {
		validateLongValue(setToModel, this.model, this.replayDelay, this.replayDelayDec,
    			0L, 2147483647L,
    			LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_ReplayDelay()
    			);
	}
	
	/**
	 * Writes the mode feature only when a model is loaded, so radio clicks with no model change
	 * nothing.
	 */
	private void setMode(LUWHADRSynchronizationMode mode) {
		if (this.model != null) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
					LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_SynchronizationMode(),
					mode);
		}
	}
	
	/**
	 * SWT sends a selection event to both the radio button being unselected and the one being
	 * selected, so each radio branch also checks getSelection and only the newly selected button
	 * writes its mode. Combo and check-box changes are written straight to the model, and updateUI
	 * then runs for every event.
	 */
	@Override
	public void widgetSelected(SelectionEvent event) {
		if (event.widget == synchronousRadioButton && synchronousRadioButton.getSelection()) {
			setMode(LUWHADRSynchronizationMode.SYNC); 
		} else if (event.widget == nearSynchronousRadioButton && nearSynchronousRadioButton.getSelection()) {
			setMode(LUWHADRSynchronizationMode.NEARSYNC);
		} else if (event.widget == asynchronousRadioButton && asynchronousRadioButton.getSelection()) {
			setMode(LUWHADRSynchronizationMode.ASYNC);
		} else if (event.widget == superAsynchronousRadioButton && superAsynchronousRadioButton.getSelection()) {
			setMode(LUWHADRSynchronizationMode.SUPERASYNC);
		} else if (event.widget == blockNonLogged) {
			// Index 0 is INDEX_BLOCKNONLOGGED_YES, so the first item maps to true and the second
			// to false.
			boolean isBlockNonLogged = (blockNonLogged.getSelectionIndex() == 0);
			AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
					LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_BlockNonLogged(),
					isBlockNonLogged);
		} else if (event.widget == logIndexButton) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
					LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_LogIndexBuild(),
					logIndexButton.getSelection());
		} else if (event.widget == rebuildIndexButton) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
					LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_IndexRec(),
					rebuildIndexButton.getSelection());
		}
		
		updateUI();
	}

	/**
	 * Default selection (such as Enter on a control) has no extra effect; all handling is in
	 * widgetSelected.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	/**
	 * 
	 * @return the copyright string
	 */
	public static String copyright() {
		// Returns a constant notice string built by joining three literals.
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - "+ "Use, duplication or disclosure restricted by GSA ADP Schedule "+ "Contract with IBM Corp.";
	}

}
