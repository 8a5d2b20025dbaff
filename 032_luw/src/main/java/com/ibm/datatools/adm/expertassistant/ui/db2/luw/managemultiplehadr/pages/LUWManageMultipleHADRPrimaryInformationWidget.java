/*
 * Shows the primary database's HADR monitor values and lets the user choose what to do with it.
 * addFields registers the monitor fields against attribute features, createDatabaseControlUI
 * builds the controls, and widgetSelected writes each click into the command's primary database.
 * After every write, and on each update while the widget is visible, updateUI rebuilds the enabled
 * and checked state of every control from the model, so the model rather than the buttons decides
 * what is shown. update(Object) filters out attribute updates that are not the primary's.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managemultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Primary half of the Manage Multiple HADR page: shows the primary's monitor fields and holds the
 * Manage checkbox and the start (by force) / stop choices, writing each into the command's
 * primary database.
 */
public class LUWManageMultipleHADRPrimaryInformationWidget extends LUWManageMultipleHADRAbstractInformationWidget {

	/**
	 * Created in createDatabaseControlUI and read by updateUI and widgetSelected, so those must
	 * not run before it.
	 */
	protected Button primaryManageButton, primaryStartHADRButton, primaryStartHADRByForceCheckBox,
			primaryStopHADRButton;

	/**
	 * Horizontal indent in pixels that sets the By force check box under the Start radio it
	 * depends on.
	 */
	protected final int INDENTATION_SPACING = 15;

	public LUWManageMultipleHADRPrimaryInformationWidget(LUWManageMultipleHADRPage manageMultipleHADRPage,
			LUWManageMultipleHADRCommand manageHADRCommand, FormToolkit widgetFactory, Composite parent) {
		super(manageMultipleHADRPage, manageHADRCommand, widgetFactory, parent);
	}

	/**
	 * The returned group frames this widget; adapting it gives it the form toolkit's colors.
	 */
	protected Composite createTopComposite(Composite parent) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(IAManager.MANAGE_HADR_PAGE_PRIMARY_DATABASE);
		group.setLayout(new GridLayout());
		toolkit.adapt(group);
		return group;
	}

	protected void addFields() {
		// Every field uses the same not-available text, and every feature comes from the database
		// attributes type that primary and standby rows share, so only the key string and label
		// tell the fields apart.
		LUWManageMultipleHADRCommandPackage p = LUWManageMultipleHADRCommandPackage.eINSTANCE;
		String none = IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE;
		add("PRIMARY_MEMBER_HOST", IAManager.MANAGE_HADR_PAGE_HOST_SYSTEM, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost());
		add("PRIMARY_INSTANCE", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_INSTANCE_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_Instance());
		add("HADR_ROLE", IAManager.MANAGE_HADR_PAGE_DATABASE_ROLE, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_Role());
		add("PRIMARY_LOG_FILE", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_FILE_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_LogFile());
		add("PRIMARY_LOG_PAGE", IAManager.MANAGE_HADR_PAGE_LOG_PAGE, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_LogPage());
		add("PRIMARY_LOG_POS", IAManager.MANAGE_HADR_PAGE_LOG_POSITION, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_LogPosition());
		add("PRIMARY_LOG_TIME", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_FILE_TIME_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_LogTime());
		add("PEER_WAIT_LIMIT", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_PEER_WAIT_LIMIT_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWaitLimit());
		add("PEER_WINDOW", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_PEER_WINDOW_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWindow());
		add("SOCK_SEND_BUF_REQUESTED", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_SEND_BUF_REQUESTED_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufRequested());
		add("SOCK_SEND_BUF_ACTUAL", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_SEND_BUF_ACTUAL_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufActual());
		add("SOCK_RECV_BUF_REQUESTED", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_RECV_BUF_REQUESTED_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufRequested());
		add("SOCK_RECV_BUF_ACTUAL", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_RECV_BUF_ACTUAL_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufActual());
		add("CURRENT_LOG_WAIT_TIME", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_CURRENT_LOG_HADR_WAIT_TIME_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_CurrentLogWaitTime());
		add("ACCUMULATED_LOG_WAIT_TIME", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_ACCUMULATED_LOG_HADR_WAIT_TIME_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_AccumulatedLogWaitTime());
		add("LOG_WAIT_COUNT", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_LOG_WAIT_COUNT_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_LogWaitCount());
		add("AVERAGE_LOG_WAIT_TIME", IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_AVARAGE_LOG_WAIT_TIME_LABEL, none, p.getLUWManageMultipleHADRCommandDatabaseAttributes_AvarageLogWaitTime());
	}

	protected void createDatabaseControlUI(Composite parent) {
		Composite manageComposite = toolkit.createComposite(parent);
		manageComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		manageComposite.setLayout(new GridLayout());

		// Starts disabled; updateUI enables it once a connection profile is selected and the
		// command has a primary database.
		primaryManageButton = toolkit.createButton(manageComposite, IAManager.MANAGE_HADR_PAGE_MANAGE_PRIMARY_DATABASE, SWT.CHECK);
		primaryManageButton.setData("org.eclipse.swtbot.widget.key", "LUWManageHADRPage.primaryManageButton");
		primaryManageButton.addSelectionListener(this);
		primaryManageButton.setEnabled(false);

		Group manageGroup = new Group(manageComposite, SWT.NONE);
		manageGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		// Each control in this group spans both of its two columns.
		manageGroup.setLayout(gridLayout);
		toolkit.adapt(manageGroup);

		// Start and Stop are radios in the same parent, so SWT lets only one of them be checked;
		// setModel keeps the model flags in the same either-or state.
		primaryStartHADRButton = toolkit.createButton(manageGroup, IAManager.MANAGE_HADR_PAGE_START_HADR_SERVICE, SWT.RADIO);
		primaryStartHADRButton.setData("org.eclipse.swtbot.widget.key", "LUWManageHADRPage.primaryStartHADRButton");
		primaryStartHADRButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 2, 1));
		primaryStartHADRButton.addSelectionListener(this);

		// Usable only while Start is selected, as updateUI decides.
		primaryStartHADRByForceCheckBox = toolkit.createButton(manageGroup, IAManager.MANAGE_HADR_PAGE_BY_FORCE, SWT.CHECK);
		primaryStartHADRByForceCheckBox.setData("org.eclipse.swtbot.widget.key", "LUWManageHADRPage.primaryStartHADRByForceCheckBox");
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gridData.horizontalIndent = INDENTATION_SPACING;
		primaryStartHADRByForceCheckBox.setLayoutData(gridData);
		primaryStartHADRByForceCheckBox.addSelectionListener(this);

		// Explanatory text below the Start option, wrapping across both columns.
		Control startDescription = ExpertAssistantUIUtilities.createFormText(toolkit, manageGroup,
				IAManager.MANAGE_HADR_PAGE_START_PRIMARY_DATABASE_DESCRIPTION, SWT.WRAP);
		startDescription.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));

		primaryStopHADRButton = toolkit.createButton(manageGroup, IAManager.MANAGE_HADR_PAGE_STOP_HADR_SERVICE, SWT.RADIO);
		primaryStopHADRButton.setData("org.eclipse.swtbot.widget.key", "LUWManageHADRPage.primaryStopHADRButton");
		primaryStopHADRButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 2, 1));
		primaryStopHADRButton.addSelectionListener(this);

		// Explanatory text below the Stop option, wrapping across both columns.
		Control stopDescription = ExpertAssistantUIUtilities.createFormText(toolkit, manageGroup,
				IAManager.MANAGE_HADR_PAGE_STOP_PRIMARY_DATABASE_DESCRIPTION, SWT.WRAP);
		stopDescription.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
	}

	/**
	 * The controls follow the primary database of the model: usable with a connection and the
	 * Manage flag set.
	 */
	private void updateUI() {
		// Read from the command on each call; it may be null.
		LUWManageMultipleHADRPrimaryDatabase primaryDatabase = manageHADRCommand.getPrimaryDatabase();
		// Without a selected connection profile nothing here can be edited.
		boolean hasConnection = manageHADRCommandModelHelper.getSelectedDatabaseConnectionProfile() != null;
		// isEnabled gates Start, Stop and By force; e.g. with a connection and a primary whose
		// Manage flag is false, the Manage box is enabled but unchecked and the other three are
		// disabled.
		boolean isEnabled = hasConnection && primaryDatabase != null && primaryDatabase.isManage();

		primaryManageButton.setEnabled(hasConnection && primaryDatabase != null);
		// The box shows checked only when it could also be used: without a connection it reads
		// unchecked even if the model's Manage flag is set.
		primaryManageButton.setSelection(isEnabled);
		primaryStartHADRButton.setEnabled(isEnabled);
		primaryStopHADRButton.setEnabled(isEnabled);

		// With no primary, the radios and force box keep whatever state they last showed.
		if (primaryDatabase != null) {
			primaryStartHADRButton.setSelection(primaryDatabase.isStartHADR());
			primaryStopHADRButton.setSelection(primaryDatabase.isStopHADR());
			primaryStartHADRByForceCheckBox.setSelection(primaryDatabase.isStartHADRByForce());
		}
		// Must follow the setSelection calls above, since it reads Start's freshly set state; By
		// force is usable only when managing and Start is selected.
		primaryStartHADRByForceCheckBox.setEnabled(isEnabled && primaryStartHADRButton.getSelection());
	}

	public void update() {
		// A disposed or hidden widget skips both the inherited refresh and updateUI.
		if (!getTopComposite().isDisposed() && getTopComposite().isVisible()) {
			super.update();
			updateUI();
		}
	}

	/** Only the primary's attributes are shown here. */
	protected void update(Object target) {
		// Any other target is dropped here, so only primary attribute values reach the inherited
		// field update.
		if (target instanceof LUWManageMultipleHADRCommandPrimaryDatabaseAttributes) {
			super.update(target);
		}
	}

	/** Writes the start and stop flags of the primary; callers pass one true flag. */
	private void setModel(LUWManageMultipleHADRPrimaryDatabase primaryDatabase, boolean isStart, boolean isStop) {
		// Both flags are written on every call, so choosing one option clears the other in the
		// model.
		AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
				LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_StartHADR(), isStart);
		AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
				LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_StopHADR(), isStop);
	}

	public void widgetSelected(SelectionEvent event) {
		// The inherited handling runs first, even when there is no primary or the source is not a
		// button.
		super.widgetSelected(event);
		LUWManageMultipleHADRPrimaryDatabase primaryDatabase = manageHADRCommand.getPrimaryDatabase();
		if (primaryDatabase == null || !(event.widget instanceof Button)) {
			return;
		}
		Button button = (Button) event.widget;
		if (button.equals(primaryStartHADRButton)) {
			setModel(primaryDatabase, true, false);
		} else if (button.equals(primaryStopHADRButton)) {
			setModel(primaryDatabase, false, true);
		} else if (button.equals(primaryStartHADRByForceCheckBox)) {
			// The check boxes copy their own state into the model, unlike the radios, which go
			// through setModel.
			AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRPrimaryDatabase_StartHADRByForce(),
					primaryStartHADRByForceCheckBox.getSelection());
		} else if (button.equals(primaryManageButton)) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(primaryDatabase,
					LUWManageHADRCommandPackage.eINSTANCE.getLUWManageHADRDatabase_Manage(),
					primaryManageButton.getSelection());
		}
		// Re-derive the controls from the new model values; given a connection, ticking Manage
		// enables Start and Stop, and choosing Stop disables By force.
		updateUI();
	}
}
