/*
 * Runs one dialog that either creates a replication subscription or edits the description, apply
 * PSB and advanced settings of an existing one. Values from the controls and the advanced-settings
 * dialog are gathered into one TempSub, which is sent with the chosen servers to
 * PAARequest_SubscriptionOperations. On OK the fields are validated, the dialog registers for
 * subscription events and opens a progress dialog, then sends the request. The request's done
 * callback loads the source sub, modelChanged then loads and links the target sub, and
 * statusChanged and delayNotify track the describe phase. cleanup unregisters, may prompt for
 * mappings, refreshes the view and closes the progress dialog.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.ExtendedWizardDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.common.UpperCaseListener;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.DelayRequest;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.IDelayRequestListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.repl.ui.views.SubscriptionView;
import com.ibm.datatools.cac.repl.ui.wizards.ReplicationMappingsWizard;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetSub;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_SubscriptionOperations;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.VersionUtils;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The same instance is passed as both listener arguments of the subscription request, and is also
 * registered with ModelRoot, so its callbacks carry the request through to completion.
 */
public class SubscriptionDialog extends ExtendedDialog implements IChangeListener, IDelayRequestListener,
				ICommandListener {
	private String dialogTitle;
	
	// Controls:
	private Label introLabel;
	private Group subscriptionSettingsGroup;
	private Text descriptionText;
	private Label descriptionLabel;
	private Text nameText;
	private Label nameLabel;
	private Group serverGroup;
	private Combo sourceServerCombo;
	private Combo targetServerCombo;
	private Label targetLabel;
	private Label sourceLabel;
	private Button advancedButton;
	private Composite applyPSBComposite;
	private Text applyPSBText;
	private Label applyPSBLabel;
	
	/**
	 * Fixed by the constructor used: true only when an existing subscription was passed in, which
	 * also sets existingSub.
	 */
	private boolean isPropertiesDialog;
	
	/**
	 * Each server vector and its name vector are filled together in setServerList, so they hold
	 * matching entries in the same order. They are created only for a new subscription, and the
	 * name-to-server lookups run only on new-subscription paths.
	 */
	private Vector<OperServer> imsSourceList;
	private Vector<OperServer> imsTargetList;
	private Vector<OperServer> vsamSourceList;
	private Vector<OperServer> vsamTargetList;
	private Vector<String> imsSourceNameList;
	private Vector<String> imsTargetNameList;
	private Vector<String> vsamSourceNameList;
	private Vector<String> vsamTargetNameList;

	/**
	 * Working copy created in both constructors; its fields are filled step by step and it is the
	 * object handed to the advanced dialog and to the create or modify request.
	 */
	private TempSub tempSub;
	private Subscription existingSub;
	/**
	 * For an edit this becomes existingSub in createSubscription; for a new subscription it is set
	 * in modelChanged once the source sub has loaded, and stays null if that never happens.
	 */
	private Subscription newSub = null;
	
	private IProgressIndicator progressIndicator;
	private ConfigurableProgressDialog progressDialog;
	
	/**
	 * True between seeing the source sub enter state 8 and leaving it, or until delayNotify gives
	 * up on the describe.
	 */
	private boolean describing = false;
	/**
	 * Set only after the request is sent; until then it is null and sameSubscription matches
	 * nothing.
	 */
	private String newSubscriptionName;
	/**
	 * Set when modelChanged sees a failure or the linked target sub, so a describe phase that ends
	 * afterwards also triggers cleanup.
	 */
	private boolean operationComplete = false;
	/**
	 * Both are set in createSubscription and compared by reference in sameSubscription to filter
	 * incoming events.
	 */
	private OperServer sourceServer;
	private OperServer targetServer;
	
	private static final int MAX_DESCRIPTION_LENGTH = 255;
	
	/**
	 * Opens the dialog for a new subscription; the server combos are filled from connected
	 * servers.
	 */
	public SubscriptionDialog(Shell parentShell) {
		super(parentShell);
		tempSub = CACServerFactory.eINSTANCE.createTempSub();
		isPropertiesDialog = false;
	}
	
	/**
	 * Opens the dialog as a properties editor for existingSubscription, with name and servers
	 * locked.
	 */
	public SubscriptionDialog(Shell parentShell, Subscription existingSubscription) {
		super(parentShell);
		existingSub = existingSubscription;
		isPropertiesDialog = true;
		tempSub = CACServerFactory.eINSTANCE.createTempSub();
		
	}
	
	/**
	 * Create the contents of the Dialog
	 * 
	 * @param parent
	 *            the parent composite that contains this dialog area
	 * @return contents of the dialog
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		container.setLayout(gridLayout);

		// Introductory label
		introLabel = new Label(container, SWT.WRAP);
		GridData introLabelGridData = new GridData(GridData.FILL, GridData.CENTER, false, false, 3, 1);
		introLabelGridData.widthHint = 350;
		introLabel.setLayoutData(introLabelGridData);
		// The intro text differs between the properties and new-subscription modes; the rest of
		// the layout is shared.
		if (isPropertiesDialog()) {
			introLabel.setText(Messages.SUBSCRIPTION_PROPERTIES_INTRODUCTION);
		} else {
			introLabel.setText(Messages.NEW_SUBSCRIPTION_INTRODUCTION);
		}

		// Subscription settings group
		subscriptionSettingsGroup = new Group(container, SWT.NONE);
		subscriptionSettingsGroup.setText(Messages.NEW_SUBSCRIPTION_IDENTIFICATION);
		GridData settingsGridData = new GridData(GridData.FILL, GridData.FILL, false, false, 3, 1);
		settingsGridData.verticalIndent = 10;
		subscriptionSettingsGroup.setLayoutData(settingsGridData);
		GridLayout settingsGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		settingsGridLayout.numColumns = 3;
		settingsGridLayout.marginRight += 16;// add required decorator column to right margin
		subscriptionSettingsGroup.setLayout(settingsGridLayout);

		// Name text and label
		nameLabel = new Label(subscriptionSettingsGroup, SWT.NONE);
		nameLabel.setText(Messages.NEW_SUBSCRIPTION_NAME);
		nameText = new Text(subscriptionSettingsGroup, SWT.BORDER);
		GridData nameTextGridData = new GridData(GridData.FILL, GridData.CENTER, true, false, 2, 1);
		nameTextGridData.widthHint = 200;
		nameText.setLayoutData(nameTextGridData);
		// set up accessibility for the Name text, since the label has a decorator
		nameText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = Messages.NEW_SUBSCRIPTION_NAME;
			}
		});

		// automatically upper case the name
		UpperCaseListener ucl = new UpperCaseListener();
		// The same upper-casing listener is added to the apply PSB field further down.
		nameText.addListener(SWT.Verify, ucl);
		// note that name is requried
		ControlDecorationHandler nameHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), 
				Messages.SUBSCRIPTION_VALIDATION_SPECIFY_NAME, nameText);
		
		// Description text and label
		descriptionLabel = new Label(subscriptionSettingsGroup, SWT.NONE);
		FieldHandler.adjustForRequiredAlignment(descriptionLabel);
		descriptionLabel.setText(Messages.NEW_SUBSCRIPTION_DESCRIPTION);
		descriptionText = new Text(subscriptionSettingsGroup, SWT.BORDER);
		GridData destTextGridData = new GridData(GridData.FILL, GridData.CENTER, true, false, 2, 1);
		destTextGridData.widthHint = 200;
		descriptionText.setLayoutData(destTextGridData);
		// set up accessibility for the Description text, since the label has a decorator
		descriptionText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = Messages.NEW_SUBSCRIPTION_DESCRIPTION;
			}
		});
		SubscriptionDescriptionValidationRule subscriptionDescValidationRule = 
				new SubscriptionDescriptionValidationRule();
		FieldHandler.createDecorator(getFieldHandler(), null, descriptionText, subscriptionDescValidationRule);

		// Server group
		serverGroup = new Group(container, SWT.NONE);
		serverGroup.setText(Messages.NEW_SUBSCRIPTION_SERVERS);
		serverGroup.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 3, 1));
		GridLayout serverGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		serverGridLayout.numColumns = 3;
		serverGroup.setLayout(serverGridLayout);

		// Source server
		sourceLabel = new Label(serverGroup, SWT.NONE);
		sourceLabel.setText(Messages.NEW_SUBSCRIPTION_SOURCE);
		// One listener instance serves both combos and the Advanced button; widgetSelected
		// dispatches on the event source and ignores selections in the target combo.
		SelectionListener listener = new SelectionListener();
		sourceServerCombo = new Combo(serverGroup, SWT.READ_ONLY);
		GridData sourceServereGridData = new GridData(GridData.FILL, GridData.CENTER, false, false);
		sourceServereGridData.widthHint = 150;
		sourceServerCombo.setLayoutData(sourceServereGridData);
		sourceServerCombo.addSelectionListener(listener);
		// need a spacer here.
		new Label(serverGroup, SWT.NONE);

		// Target server
		targetLabel = new Label(serverGroup, SWT.NONE);
		targetLabel.setText(Messages.NEW_SUBSCRIPTION_TARGET);
		targetServerCombo = new Combo(serverGroup, SWT.READ_ONLY);
		GridData sourceServerGridData = new GridData(GridData.FILL, GridData.CENTER, false, false);
		sourceServerGridData.widthHint = 150;
		targetServerCombo.setLayoutData(sourceServerGridData);
		targetServerCombo.addSelectionListener(listener);
		
		// IMS APPLY PSB
		applyPSBComposite = new Composite(container, SWT.NONE);
		GridData applyPSBGridData = new GridData(GridData.FILL, GridData.FILL, false, false, 3, 1);
		applyPSBGridData.verticalIndent = 10;
		applyPSBComposite.setLayoutData(applyPSBGridData);
		GridLayout applyPSBGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		applyPSBGridLayout.numColumns = 3;
		applyPSBComposite.setLayout(applyPSBGridLayout);
		
		applyPSBLabel = new Label(applyPSBComposite, SWT.NONE);
		applyPSBLabel.setText(Messages.NEW_SUBSCRIPTION_APPLY_PSB);
		applyPSBText = new Text(applyPSBComposite, SWT.BORDER);
		GridData applyPSBTextGridData = new GridData(GridData.FILL, GridData.CENTER, true, false, 2, 1);
		applyPSBTextGridData.widthHint = 200;
		applyPSBText.setLayoutData(applyPSBTextGridData);
		// set up accessibility for the Apply PSB text, since the label has a decorator
		applyPSBText.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = Messages.NEW_SUBSCRIPTION_APPLY_PSB;
			}
		});
		applyPSBText.addListener(SWT.Verify, ucl);
		
		// The PSB field is marked required here; its duplicate rule is added only after the combos
		// are filled.
		ControlDecorationHandler applyPSB = FieldHandler.createRequiredDecorator(getFieldHandler(), 
				Messages.SUBSCRIPTION_VALIDATION_SPECIFY_PSB_NAME, applyPSBText);
		applyPSB.addValidationRule(new ApplyPSBNameValidationRule());
		
		// Advanced button
		advancedButton = new Button(container, SWT.NONE);
		advancedButton.addSelectionListener(listener);
		advancedButton.setText(Messages.NEW_SUBSCRIPTION_ADVANCED_SETTINGS);
		GridData advancedGridData = new GridData();
		advancedGridData.widthHint = LayoutUtilities.getPreferredButtonWidth(advancedButton);
		advancedGridData.verticalIndent = 5;
		advancedButton.setLayoutData(advancedGridData);

		// Edit mode copies the existing values and disables the locked controls; new mode fills
		// the combos and picks the starting subscription type.
		if (isPropertiesDialog()) {
			initializeDialog();
		} else {
			setServerList();
		}
		
		// The duplicate-name and source-ID rules look up the server selected in the source combo
		// (and the source-ID rule also the target combo), so they are added after the combos hold
		// entries and the source combo is tied to the name handler.
		nameHandler.addValidationRule(new SubscriptionNameDuplicateValidationRule());
		nameHandler.addValidationRule(new SubscriptionNameValidationRule());
		nameHandler.addValidationSelectionListener(sourceServerCombo);
		nameHandler.addValidationRule(new SubscriptionSourceIDValidationRule());
		
		applyPSB.addValidationRule(new ApplyPSBNameDuplicateValidationRule());
		applyPSB.addValidationSelectionListener(targetServerCombo);
		
		// collapse the content pane of the dialog around its controls
		container.pack();
		return container;
	}

	/**
	 * Each combo gets a single entry, the server of the existing sub, selected at index 0. The
	 * advanced values are copied into tempSub so the advanced dialog and the modify request start
	 * from the current settings.
	 */
	private void initializeDialog() {
		SourceSub sourceSub = (SourceSub)existingSub.getSourceSub();
		TargetSub targetSub = (TargetSub)existingSub.getTargetSub();
		
		nameText.setText(sourceSub.getName());
		nameText.setEnabled(false);
		descriptionText.setText(sourceSub.getDescription());
		sourceServerCombo.add(sourceSub.getServer().getName(), 0);
		sourceServerCombo.setEnabled(false);
		sourceServerCombo.select(0);
		targetServerCombo.add(targetSub.getServer().getName(), 0);
		targetServerCombo.setEnabled(false);
		targetServerCombo.select(0);
		tempSub.setSubType(sourceSub.getSubType());
		tempSub.setSSrcSysID(sourceSub.getSrcSysID());
		tempSub.setSPersistency(sourceSub.getPersistency());
		tempSub.setSCaptureCache(sourceSub.getCaptureCache());
		tempSub.setTApplyCache(targetSub.getApplyCache());
		tempSub.setTParallelApply(targetSub.getParallelApply());
		tempSub.setTApplyExitName(targetSub.getApplyExitName());
		// subscription type 2 is IMS, 3 is VSAM
		if (tempSub.getSubType() == 2) {
			applyPSBText.setText(targetSub.getPsbName());
		} else if (tempSub.getSubType() == 3) {
			// Types other than 2 and 3 leave the PSB field enabled and empty.
			applyPSBLabel.setEnabled(false);
			applyPSBText.setEnabled(false);
		}
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (isPropertiesDialog()) {
			dialogTitle = Messages.SUBSCRIPTION_PROPERTIES_DIALOG_TITLE;
		} else {
			dialogTitle = Messages.NEW_SUBSCRIPTION_DIALOG_TITLE;
		}
		shell.setText(dialogTitle);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, Messages.OK_BUTTON_TEXT, true);
		createButton(parent, IDialogConstants.CANCEL_ID, Messages.CANCEL_BUTTON_TEXT, false);
	}
		
	private boolean isPropertiesDialog() {
		return isPropertiesDialog;
	}
	
	/**
	 * The local targetServer shadows the field of the same name. For a new subscription the
	 * defaults are seeded first so the advanced dialog opens with them, and the target's
	 * apply-exit feature flag is passed in.
	 */
	private void advancedClicked() {
		OperServer targetServer;
		if (isPropertiesDialog()) {
			targetServer = (OperServer)existingSub.getTargetSub().getServer();
		} else {
			initAdvancedSettingsForNewSubscription();
			targetServer = getSelectedTargetServer(targetServerCombo.getText());
		}
		AdvancedSubscriptionDialog dlgAdvancedSetting = new AdvancedSubscriptionDialog(this.getShell(),
				tempSub, isPropertiesDialog(), targetServer.isFeatureApplyExit());

		dlgAdvancedSetting.open();

		// Values are copied back only on OK; cancelling leaves tempSub as it was.
		if (dlgAdvancedSetting.getReturnCode() == Window.OK) {
			tempSub.setSSrcSysID(dlgAdvancedSetting.getSourceId());
			tempSub.setSPersistency(dlgAdvancedSetting.isPersistent());
			tempSub.setSCaptureCache(dlgAdvancedSetting.getCaptureCacheSize());
			tempSub.setTApplyCache(dlgAdvancedSetting.getApplyCacheSize());
			tempSub.setTParallelApply(dlgAdvancedSetting.getMaxParallelApplyPSBs());
			tempSub.setTApplyExitName(dlgAdvancedSetting.getApplyExit());
		}
	}
	
	/**
	 * Defaults are seeded only while the source ID is null or empty, so values set later in the
	 * advanced dialog are not overwritten, and later name edits do not change an ID already
	 * derived. Example: name "PAYROLLSUB1" gives source ID "PAYROLLS". An empty name yields an
	 * empty ID, so seeding repeats on the next call.
	 */
	private void initAdvancedSettingsForNewSubscription() {
        String srcID = tempSub.getSSrcSysID();
        if (srcID == null || srcID.length() == 0) {
            String pendingSourceId = nameText.getText().toUpperCase();
            if (pendingSourceId.length() > 8) {
            	pendingSourceId = pendingSourceId.substring(0, 8);
            }
        	
        	tempSub.setSSrcSysID(pendingSourceId);
        	tempSub.setTApplyCache(2048);
        	tempSub.setSCaptureCache(2048);
        	tempSub.setSPersistency(PersistType.ON_LITERAL);
    		// Only types 2 and 3 get a parallel-apply default; type 3 also gets an empty apply
    		// exit name.
    		if (tempSub.getSubType() == 2) {
    			tempSub.setTParallelApply(1);
    		} else if (tempSub.getSubType() == 3) {
    			tempSub.setTParallelApply(2);
    			tempSub.setTApplyExitName("");
    		}
        }		
	}
	
	/**
	 * Get the server list and populate the combo boxes
	 */
	private void setServerList() {
		// The vectors are rebuilt from scratch on each call.
		imsSourceList = new Vector<OperServer>();
		imsTargetList = new Vector<OperServer>();
		vsamSourceList = new Vector<OperServer>();
		vsamTargetList = new Vector<OperServer>();
		imsSourceNameList = new Vector<String>();
		imsTargetNameList = new Vector<String>();
		vsamSourceNameList = new Vector<String>();
		vsamTargetNameList = new Vector<String>();
		
		List<OperServer> connectedServers = ProjectRoot.INSTANCE.getConnectedServers();
		for (OperServer server : connectedServers) {
	        String version = server.get1013Version();
	        // Servers reporting version 11.1.0 or later are sorted by four separate capability
	        // flags and may land in several lists; older or unversioned servers go only into the
	        // ims lists by their source and target flags.
	        if (version != null && VersionUtils.isAtLeastVersion(server.get1013Version(), 11, 1, 0)) {
	            if (server.isIMSSourceSupported()) {
	                imsSourceList.add(server);
	                imsSourceNameList.add(server.getName());
	            }
	            if (server.isVSAMSourceSupported()) {
	                vsamSourceList.add(server);
	                vsamSourceNameList.add(server.getName());
	            }
	            if (server.isIMSTargetSupported()) {
	                imsTargetList.add(server);
	                imsTargetNameList.add(server.getName());
	            }
	            if (server.isVSAMTargetSupported()) {
	                vsamTargetList.add(server);
	                vsamTargetNameList.add(server.getName());
	            }
	        }else {
	            if (server.isSourceServer()) {
	                imsSourceList.add(server);
	                imsSourceNameList.add(server.getName());
	            }
	            if (server.isTargetServer()) {
	                imsTargetList.add(server);
	                imsTargetNameList.add(server.getName());
	            }
	        }
		}
		// A kind is offered only when it has at least one source and one target. Its names are
		// appended ims first, then vsam, so a server supporting both kinds appears twice in each
		// combo.
		if (imsSourceList.size() > 0 && imsTargetList.size() > 0) {
			addServersToCombo(imsSourceNameList, sourceServerCombo);
			addServersToCombo(imsTargetNameList, targetServerCombo);
		}
		if (vsamSourceList.size() > 0 && vsamTargetList.size() > 0) {
			addServersToCombo(vsamSourceNameList, sourceServerCombo);
			addServersToCombo(vsamTargetNameList, targetServerCombo);
		}
		
		// On an empty combo SWT ignores select(0), leaving no selection and empty text.
		sourceServerCombo.select(0);
		targetServerCombo.select(0);
		// The first source selected sets the starting subscription type. If neither list is
		// offered, the combos stay empty and the type stays unset. A server with both kinds is
		// listed twice, and its entry among the IMS names at the top is the IMS one.
		if (imsSourceNameList.contains(sourceServerCombo.getText()) && !imsTargetList.isEmpty()
				&& sourceServerCombo.getSelectionIndex() < imsSourceNameList.size()) {
			tempSub.setSubType(2);
		} else if (vsamSourceNameList.contains(sourceServerCombo.getText())) {
			tempSub.setSubType(3);
			applyPSBLabel.setEnabled(false);
			applyPSBText.setEnabled(false);
		}
		
	}
	
	/**
	 * Appends in the given order, keeping the combo order equal to the vector order.
	 */
	private void addServersToCombo(Vector<String> serverNames, Combo comboBox) {
		for (String serverName : serverNames) {
			comboBox.add(serverName);
		}
	}
	
	/**
	 * Rebuilds the target combo for the kind of the chosen source and keeps the previous target
	 * when it is still listed. Example: "SRVB" was selected and the vsam list is [SRVA, SRVB], so
	 * index 1 is selected; otherwise index 0. With both flags false the combo stays empty.
	 */
	private void resetServerList(boolean imsServers, boolean vsamServers) {
		applyPSBLabel.setEnabled(imsServers);
		applyPSBText.setEnabled(imsServers);
		String selection = targetServerCombo.getText();
		targetServerCombo.removeAll();
		if (imsServers) {
			addServersToCombo(imsTargetNameList, targetServerCombo);
			if (imsTargetNameList.contains(selection)) {
				targetServerCombo.select(imsTargetNameList.indexOf(selection));
			} else {
				targetServerCombo.select(0);
			}
		} else if(vsamServers) {
			addServersToCombo(vsamTargetNameList, targetServerCombo);
			if (vsamTargetNameList.contains(selection)) {
				targetServerCombo.select(vsamTargetNameList.indexOf(selection));
			} else {
				targetServerCombo.select(0);
			}
		}
	}

	/**
	 * Order matters on OK: defaults are seeded before validation so the source-ID rule checks the
	 * derived ID, a failed validation returns and keeps the dialog open, and the listener is
	 * registered before the request is sent so its events are not missed.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			if (!isPropertiesDialog()) {
				initAdvancedSettingsForNewSubscription();
			}
			FieldHandler fhandler = getFieldHandler();
			if (!fhandler.validateInput(true)) {
				return;
			}
			ModelRoot.INSTANCE.addSubChangeListener(this);
			Shell shell = WorkbenchUtilities.getActiveShell();
			progressDialog = new ConfigurableProgressDialog(shell, dialogTitle, dialogTitle);
			progressDialog.setDetailButtonAllowed(true);
			progressIndicator = new ProgressDialogIndicator(progressDialog);
			// Cancel and close are turned off, so the progress dialog stays until cleanup closes
			// it.
			progressDialog.setMaximum(105);
			progressIndicator.taskStart();
			progressDialog.setCancelButtonAllowed(false);
			progressDialog.setCloseButtonEnabled(false);
			createSubscription();
			// Passing OK to the superclass closes this dialog while the progress dialog keeps
			// running.
			super.buttonPressed(buttonId);
		} else {
			super.buttonPressed(buttonId);
		}
	}
	
	class SelectionListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			Object source = e.getSource();
			if (source == sourceServerCombo) {
				String selection = sourceServerCombo.getText();
				// The index test picks the ims entry when a server is listed twice, since ims
				// names fill the top of the combo; a later entry of the same name falls to the
				// vsam branch.
				if (imsSourceNameList.contains(selection) && !imsTargetList.isEmpty()
						&& sourceServerCombo.getSelectionIndex() < imsSourceNameList.size()) {
					resetServerList(true, false);
					applyPSBLabel.setEnabled(true);
					applyPSBText.setEnabled(true);
					tempSub.setSubType(2);
				} else if (vsamSourceNameList.contains(selection)) {
					resetServerList(false, true);
					applyPSBLabel.setEnabled(false);
					applyPSBText.setEnabled(false);
					tempSub.setSubType(3);
				}
			} else if (source == advancedButton) {
				advancedClicked();
			}
		}
	}
	
	/**
	 * Rejects a name that matches, ignoring case, any source sub already on the selected source
	 * server. In the properties dialog the name is locked and always passes.
	 */
	class SubscriptionNameDuplicateValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			OperServer sourceServer;
			if (!isPropertiesDialog()) {
				String str = sourceServerCombo.getText();
				sourceServer = getSelectedSourceServer(str);
				List<SourceSub> sourceSubList = sourceServer.getSourceSubs();
				for (SourceSub sub : sourceSubList) {
					if (sub.getName().equalsIgnoreCase(text)) {
						return new ValidationMessage(Messages.DUPLICATE_SUBSCRIPTION_NAME);
					}
				}
			}
			return null;
		}
	}

    /**
     * Checks that the subscription description does not exceed the maximum length
     */
    class SubscriptionDescriptionValidationRule implements IValidationRule {
        public ValidationMessage validateText(String text) {
            ValidationMessage message = null;
            
            // Example: a 256-character description gets a warning-level message; 255 characters
            // pass.
            if (text.length() > MAX_DESCRIPTION_LENGTH) {
            	message = new ValidationMessage(Messages.ERROR_SUBSCRIPTION_DESCRIPTION_TOO_LONG,
                        IMessageProvider.WARNING);
            }
            
            return message;
        }
    }
    
	/**
	 * Although attached to the name field, it ignores the text and checks tempSub's source ID,
	 * exact and case-sensitive, first against the source server's subs and then against the target
	 * server's subs, returning the first hit.
	 */
	class SubscriptionSourceIDValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			if (isPropertiesDialog) {
				return null;
			} else {
				String sourceId = tempSub.getSSrcSysID();
				String str = sourceServerCombo.getText();
				OperServer sourceServer = getSelectedSourceServer(str);
				List<SourceSub> sourceSubList = sourceServer.getSourceSubs();
				for (SourceSub sub : sourceSubList) {
					if (sub.getSrcSysID().equals(sourceId)) {
						return new ValidationMessage(Messages.DUPLICATE_SOURCE_SOURCE_ID);
					}
				}
				str = targetServerCombo.getText();
				OperServer targetServer = getSelectedTargetServer(str);
				List<TargetSub> targetSubList = targetServer.getTargetSubs();
				for (TargetSub sub : targetSubList) {
					if (sub.getSrcSysID().equals(sourceId)) {
						return new ValidationMessage(Messages.DUPLICATE_TARGET_SOURCE_ID);
					}
				}
			}
			return null;
		}
	}
	
	/**
	 * A PSB name clashes when, ignoring case, it matches a target sub on the target server that
	 * has a different source ID; the sub sharing tempSub's source ID, such as the one being
	 * edited, is not counted.
	 */
	class ApplyPSBNameDuplicateValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			OperServer targetServer;
			if (isPropertiesDialog()) {
				targetServer = (OperServer)existingSub.getTargetSub().getServer();
			} else {
				targetServer = getSelectedTargetServer(targetServerCombo.getText());
			}
			List<TargetSub> targetSubList = targetServer.getTargetSubs();
			for (TargetSub sub : targetSubList) {
				if (sub.getPsbName().equalsIgnoreCase(text) && 
						!( sub.getSrcSysID().equals(tempSub.getSSrcSysID()) )) {
					return new ValidationMessage(Messages.DUPLICATE_APPLY_PSB_NAME);
				}
			}
			return null;
		}
	}
	
	/**
	 * Create the new subscription, or modify the existing one
	 */
	protected void createSubscription() {
		PAARequest_SubscriptionOperations subOperations = new PAARequest_SubscriptionOperations(progressIndicator, 
				this, this);
		if (isPropertiesDialog()) {
			setPropertiesForExistingSubscription();
			sourceServer = (OperServer)existingSub.getSourceSub().getServer();
			targetServer = (OperServer)existingSub.getTargetSub().getServer();
			subOperations.modifySubscription(tempSub, sourceServer, targetServer);
			newSub = existingSub;
		} else {
			setPropertiesForNewSubscription();
			sourceServer = getSelectedSourceServer(sourceServerCombo.getText());
			targetServer = getSelectedTargetServer(targetServerCombo.getText());
			subOperations.createSubscription(tempSub, sourceServer, targetServer);
		}
		
		newSubscriptionName = nameText.getText();
	}
	
	/**
	 * With prompting on, a Yes/No question with a stop-asking toggle is shown; the two setValue
	 * calls then store the answer. Example: No with the toggle checked stores prompt=false and
	 * launch=false, so later creations neither ask nor launch. With prompting off, the stored
	 * launch value alone decides.
	 */
	private void promptForReplicationMappings() {
		final String promptKey = "Replication.SubscriptionCreationPromptReplicationMappings";
		final String launchKey = "Replication.SubscriptionCreationLaunchReplicationMappings";
		IPreferenceStore prefStore = CDAPlugin.getDefault().getPreferenceStore();
		// determine what the user wants to do
		boolean prompt = prefStore.getBoolean(promptKey);
		boolean launch = prefStore.getBoolean(launchKey);
		if (prompt) {
			MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(
					WorkbenchUtilities.getActiveShell(),
					dialogTitle,
					Messages.SUBSCRIPTION_REPLICATION_MAPPINGS_PROMPT_QUESTION,
					Messages.SUBSCRIPTION_REPLICATION_MAPPINGS_PROMPT_STOP,
					false, // toggle starts unchecked
					prefStore, promptKey);
				// update preferences to match the prompt
				prefStore.setValue(promptKey, !dialog.getToggleState());
				prefStore.setValue(launchKey, dialog.getReturnCode() == IDialogConstants.YES_ID);
				
				if (dialog.getReturnCode() == IDialogConstants.YES_ID) {
					launchReplciationMappingsWizard();
				}
		} else if (launch) {
			launchReplciationMappingsWizard();
		}
	}

	/**
	 * Opens the mappings wizard on the subscription held in newSub; create runs before open.
	 */
	private void launchReplciationMappingsWizard() {
		ReplicationMappingsWizard wizard = new ReplicationMappingsWizard(getSubscription());
		ExtendedWizardDialog wizarddialog = new ExtendedWizardDialog (Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId()) { };
		wizarddialog.create();
		wizarddialog.open();
	}

	/**
	 * The target URL comes from the selected target server's apply URL. The thresholds are read
	 * from preferences and cast to short, which keeps the low 16 bits, so 40000 would become
	 * -25536.
	 */
	private void setPropertiesForNewSubscription() {
		// source sub
		tempSub.setName(nameText.getText());
		tempSub.setSDescription(descriptionText.getText());
		
		// for IMS target only
		if (tempSub.getSubType() == 2) {
			tempSub.setTPsbName(applyPSBText.getText());
		}
		// target sub
		tempSub.setSTargetURL(getSelectedTargetServer(targetServerCombo.getText()).getApplyURL());
		IPreferenceStore perfStore = CDAPlugin.getDefault().getPreferenceStore();
		tempSub.setLatencyWarning((short)perfStore.getInt("Metric.LatencyWarning"));
		tempSub.setLatencyProblem((short)perfStore.getInt("Metric.LatencyProblem"));
		tempSub.setCaptureCacheWarning((short)perfStore.getInt("Metric.CaptureWarning"));
		tempSub.setCaptureCacheProblem((short)perfStore.getInt("Metric.CaptureProblem"));
		tempSub.setApplyCacheWarning((short)perfStore.getInt("Metric.ApplyWarning"));
		tempSub.setApplyCacheProblem((short)perfStore.getInt("Metric.ApplyProblem"));
	}
	
	/**
	 * IDs, type and thresholds are copied from the existing source and target subs so the modify
	 * request carries them unchanged; only description and, for type 2, the PSB name come from the
	 * controls.
	 */
	private void setPropertiesForExistingSubscription() {		
		// source sub
		tempSub.setSDescription(descriptionText.getText());		
		// for IMS target only
		if (tempSub.getSubType() == 2) {
			tempSub.setTPsbName(applyPSBText.getText());
		}
		// source sub - constant
		SSub ssub = existingSub.getSourceSub();
		tempSub.setSID(ssub.getID());
		tempSub.setSubType(ssub.getSubType());	
		tempSub.setCaptureCacheWarning(ssub.getCaptureCacheWarning());
		tempSub.setCaptureCacheProblem(ssub.getCaptureCacheProblem());
		// target sub - constant
		TSub tsub = existingSub.getTargetSub();
		tempSub.setTID(tsub.getID());
		tempSub.setApplyCacheWarning(tsub.getApplyCacheWarning());
		tempSub.setApplyCacheProblem(tsub.getApplyCacheProblem());
		tempSub.setLatencyWarning(tsub.getLatencyWarning());
		tempSub.setLatencyProblem(tsub.getLatencyProblem());
	}
	
	/**
	 * Get the server in the selected source server combo box.  
	 * Will search both VSAM and IMS source server list
	 * @param serverName
	 * @return server 
	 */
	private OperServer getSelectedSourceServer(String serverName) {
		if (vsamSourceNameList.contains(serverName)) {
			for (OperServer server : vsamSourceList) {
				if (server.getName().equals(serverName)) {
					return server;
				}
			}
			return null;
		} else if (imsSourceNameList.contains(serverName)) {
			for (OperServer server : imsSourceList) {
				if (server.getName().equals(serverName)) {
					return server;
				}
			}
			return null;
		}
		return null;
	}
	
	/**
	 * Get the server in the selected target server combo box.  
	 * Will search both VSAM and IMS target server list
	 * @param serverName
	 * @return server 
	 */
	private OperServer getSelectedTargetServer(String serverName) {
		if (vsamTargetNameList.contains(serverName)) {
			for (OperServer server : vsamTargetList) {
				if (server.getName().equals(serverName)) {
					return server;
				}
			}
			return null;
		} else if (imsTargetNameList.contains(serverName)) {
			for (OperServer server : imsTargetList) {
				if (server.getName().equals(serverName)) {
					return server;
				}
			}
			return null;
		}
		return null;
	}

    /**
     * Null until an edit request is sent or a new source sub has loaded.
     */
    public Subscription getSubscription() {
    	return newSub;
    }
    
    /**
     * Fixed help context ID used for both dialog modes.
     */
    public String getHelpId() {
    	return "create_subscription";
    }

	@Override
	public void statusChanged(ModelChangeEvent event) {
		Object data = event.getData();
		if (!(data instanceof SSub)) {
			return;
		}
		SSub sub = (SSub)data;
		if (!sameSubscription(sub)) {
			return;
		}
		// state 8 is the describe state
		if (sub.getState().equals(SubStateType.get(8)) && !describing) {
			describing = true;
			progressIndicator.addMessage(Messages.DESCRIBING);
		}
		if (!sub.getState().equals(SubStateType.get(8)) && describing) {
			describing = false;
			if (operationComplete) {
				cleanup();
			}
		}
	}

	/**
	 * Names match ignoring case, servers match by reference, and a source sub not yet linked to a
	 * target sub never matches.
	 */
	private boolean sameSubscription(SSub sub) {
		if (!sub.getName().equalsIgnoreCase(newSubscriptionName)) {
			return false;
		} else if (sourceServer != sub.getServer()) {
			return false;
		} else if (sub.getTSub() == null) {
			return false;
		} else if (targetServer != sub.getTSub().getServer()) {
			return false;
		}
		return true;
	}

	/**
	 * Only uncancelled requests from this dialog are handled: a warning is reported and the
	 * describe wait ends, with cleanup if the operation is complete.
	 */
	public void delayNotify(DelayRequest request) {
		if (request.getSource() != this || request.isCanceled()) {
			return;
		}
		progressDialog.reportWarning(Messages.DESCRIBE_WARNING);
		describing = false;
		if (operationComplete) {
			cleanup();
		}
	}
	
	/**
	 * Reached on failure, on target-sub linking, and when a pending describe ends afterwards. It
	 * removes the listener and cancels any delay request for this dialog before showing further
	 * dialogs.
	 */
	protected void cleanup() {
		ModelRoot.INSTANCE.removeSubChangeListener(this);
		OperatorManager.INSTANCE.getDelayThread().cancelRequest(this);
		
		// For a newly created subscription, prompt for replication mappings
		if (!isPropertiesDialog && !progressIndicator.hasErrors()) {
			promptForReplicationMappings();
		}
		
		SubscriptionView view = (SubscriptionView)WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.SubscriptionView");
		// A known subscription refreshes just that entry; otherwise the view reloads from the
		// servers.
		if (newSub != null) {
			view.refreshView(newSub);
		} else {
			view.refreshViewFromServers();
		}
		progressIndicator.taskEnd();
		progressDialog.closeOnSuccess(true);
	}

	@Override
	public void modelChanged(ModelChangeEvent event) {
		ProjectRoot.INSTANCE.getSubs();
		if (!event.getResultStatus()) {
			operationComplete = true;
			cleanup();
		} else if (event.getNotificationType().equals("source_subscription_loaded")) {
			SourceSub sSub = (SourceSub)event.getData();
			if (sSub != null) {
				newSub = ProjectRoot.INSTANCE.addSubscription(sSub);
				ProjectRoot.INSTANCE.loadTargetSub(sSub.getSrcSysID(), targetServer);
			}
		} else if (event.getNotificationType().equals("target_subscription_loaded")) {
			TargetSub tSub = (TargetSub)event.getData();
			 newSub.setTargetSub(tSub);
			 ProjectRoot.INSTANCE.linkSourceTarget(newSub);
			// cleanup
			operationComplete = true;
			cleanup();
		}
	}
	
	@Override	
	public void done(boolean status, HashMap properties) {
		ProjectRoot.INSTANCE.loadSourceSub(tempSub.getSID(), sourceServer);
	}
	
}
