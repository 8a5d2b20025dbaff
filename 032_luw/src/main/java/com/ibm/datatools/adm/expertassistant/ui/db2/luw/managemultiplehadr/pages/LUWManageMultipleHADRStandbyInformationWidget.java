/*
 * Shows the HADR monitoring values of the selected standby database and lets the user pick one
 * action for it: start HADR, stop HADR, or take over as primary, optionally by force, all gated by
 * a Manage checkbox. addFields registers each displayed value with the inherited add method, and
 * createDatabaseControlUI builds the action controls. Button clicks go through widgetSelected,
 * which writes the chosen action into the selected standby database model through setModel.
 * updateUI then works out enabled and selected states again from the connection, the manage flag,
 * the HADR role and the replay delay. update refreshes only while the top composite exists and is
 * visible.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managemultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class LUWManageMultipleHADRStandbyInformationWidget extends
		LUWManageMultipleHADRAbstractInformationWidget {

	/**
	 * Created in createDatabaseControlUI; updateUI and widgetSelected dereference these without
	 * null checks, so the controls must be built before either runs.
	 */
	protected Button standbyManageButton, standbyStartHADRButton,
			standbyStopHADRButton, standbyTakeoverHADRButton,
			standbyTakeoverHADRByForceCheckBox;

	/**
	 * Horizontal indent in pixels for the by-force checkbox, so it sits under the takeover radio
	 * button it depends on.
	 */
	protected final int INDENTATION_SPACING = 15;

	/**
	 * Renders one Boolean feature of a model object as "Yes" or "No" instead of the raw value.
	 */
	protected class YesNoFormatter implements ValueFormatter {

		/**
		 * Read from the target with eGet on every format call, so the text always reflects the
		 * current model value.
		 */
		EStructuralFeature feature;

		public YesNoFormatter(EStructuralFeature feature) {

			this.feature = feature;
		}

		@Override
		public String format(Object target) {

			if (target instanceof EObject) {

				Object value = ((EObject) target).eGet(feature);

				if (value instanceof Boolean) {

					if ((Boolean) value) {

						return "Yes";

					}

					return "No";
				}

			}

			// Reached when the target is not an EObject or the feature value is not a Boolean,
			// including a null value; the caller receives null rather than a Yes/No string.
			return null;
		}

	}

	public LUWManageMultipleHADRStandbyInformationWidget(
			LUWManageMultipleHADRPage manageMultipleHADRPage,
			LUWManageMultipleHADRCommand manageHADRCommand,
			FormToolkit widgetFactory, Composite parent) {
		super(manageMultipleHADRPage, manageHADRCommand, widgetFactory, parent);
	}

	/**
	 * Gives the values a titled group with a one-column GridLayout; adapting it to the FormToolkit
	 * gives it the form's colors.
	 */
	protected Composite createTopComposite(Composite parent) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(IAManager.MANAGE_HADR_PAGE_STANDBY_DATABASE);
		group.setLayout(new GridLayout());
		toolkit.adapt(group);
		return group;
	}

	/**
	 * Each add call pairs an id with a label, the shared not-available text, and either a model
	 * feature or a formatter. shouldUseDefaultValue checks these ids, for example "HADR_ROLE".
	 * Features come from both the common database attributes and the standby-specific attributes;
	 * the standby-specific ones exist only on standby attribute objects, which is the only target
	 * type update(Object) passes on.
	 */
	protected void addFields() {
		add("STANDBY_MEMBER_HOST",
				IAManager.MANAGE_HADR_PAGE_HOST_SYSTEM,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost());
		add("STANDBY_INSTANCE",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_INSTANCE_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_Instance());
		add("HADR_ROLE",
				IAManager.MANAGE_HADR_PAGE_DATABASE_ROLE,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_Role());
		add("HADR_STATE",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_HADR_STATE_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_State());
		add("HADR_SYNCMODE",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_HADR_SYNCMODE_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_SynchronizationMode());
		add("HADR_CONNECT_STATUS",
				IAManager.MANAGE_HADR_PAGE_CONNECTION_STATUS,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionStatus());
		add("HADR_CONNECT_STATUS_TIME",
				IAManager.MANAGE_HADR_PAGE_CONNECTION_CHANGED,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionChangedTime());
		add("SOCK_SEND_BUF_REQUESTED",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_SEND_BUF_REQUESTED_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufRequested());
		add("SOCK_SEND_BUF_ACTUAL",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_SEND_BUF_ACTUAL_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufActual());
		add("SOCK_RECV_BUF_REQUESTED",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_RECV_BUF_REQUESTED_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufRequested());
		add("SOCK_RECV_BUF_ACTUAL",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_SOCK_RECV_BUF_ACTUAL_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufActual());
		add("HADR_LOG_GAP",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_GAP_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_LogGap());
		add("STANDBY_LOG_FILE",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_FILE_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_LogFile());
		add("STANDBY_LOG_PAGE",
				IAManager.MANAGE_HADR_PAGE_LOG_PAGE,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_LogPage());
		add("STANDBY_LOG_POS",
				IAManager.MANAGE_HADR_PAGE_LOG_POSITION,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_LogPosition());
		add("STANDBY_LOG_TIME",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_LOG_FILE_TIME_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_LogTime());
		add("STANDBY_REPLAY_LOG_FILE",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_LOG_FILE_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogFile());
		add("STANDBY_REPLAY_LOG_PAGE",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_LOG_PAGE_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPage());
		add("STANDBY_REPLAY_LOG_POS",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_LOG_POS_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPosition());
		add("STANDBY_REPLAY_LOG_TIME",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_LOG_TIME_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogTime());
		add("STANDBY_RECV_REPLAY_GAP",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_RECV_REPLAY_GAP_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvReplayGap());
		add("PEER_WINDOW",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_PEER_WINDOW_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWindow());
		add("STANDBY_SPOOL_LIMIT",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_SPOOL_LIMIT_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbySpoolLimit());
		add("STANDBY_REPLAY_DELAY",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_DELAY_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayDelay());
		add("STANDBY_RECV_BUF_SIZE",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_RECV_BUF_SIZE_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufSize());
		add("STANDBY_RECV_BUF_PERCENT",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_RECV_BUF_PERCENT_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufPercent());
		// This flag and the next are wrapped in YesNoFormatter instead of passing the feature
		// directly, so the Boolean value appears as Yes or No.
		add("READS_ON_STANDBY_ENABLED",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_READS_ON_STANDBY_ENABLED_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				new YesNoFormatter(
						LUWManageMultipleHADRCommandPackage.eINSTANCE
								.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ReadsOnStandby()));
		add("STANDBY_REPLAY_ONLY_WINDOW_ACTIVE",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_ONLY_WINDOW_ACTIVE_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				new YesNoFormatter(
						LUWManageMultipleHADRCommandPackage.eINSTANCE
								.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowActive()));
		add("STANDBY_REPLAY_ONLY_WINDOW_START",
				IAManager.MANAGE_MULTIPLE_HADR_DATABASE_STANDBY_REPLAY_ONLY_WINDOW_START_LABEL,
				IAManager.MANAGE_HADR_PAGE_INFORMATION_NOT_AVAILABLE,
				LUWManageMultipleHADRCommandPackage.eINSTANCE
						.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowStart());
	}

	/**
	 * The Manage checkbox sits at the top of a FormLayout composite, and the action group is
	 * attached below it at full width. Inside the group, a two-column grid has each radio button
	 * and description span both columns; only the by-force checkbox takes a single, indented cell.
	 */
	protected void createDatabaseControlUI(Composite parent) {
		// Create buttons for controlling the standby database
		Composite standbyDatabaseManageComposite = toolkit
				.createComposite(parent);
		GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, false);
		standbyDatabaseManageComposite.setLayoutData(gridData);
		standbyDatabaseManageComposite.setLayout(new FormLayout());

		standbyManageButton = toolkit.createButton(
				standbyDatabaseManageComposite,
				IAManager.MANAGE_HADR_PAGE_MANAGE_STANDBY_DATABASE, SWT.CHECK);
		// The SWTBot widget key lets UI tests find this control by a stable id; the keys reuse the
		// single-database page's naming.
		standbyManageButton.setData(
				"org.eclipse.swtbot.widget.key",
				"LUWManageHADRPage.standbyManageButton");
		// Starts unchecked and disabled; updateUI enables it once a connection profile is selected
		// and checks it when the standby is managed.
		standbyManageButton.setSelection(false);
		standbyManageButton.addSelectionListener(this);
		standbyManageButton.setEnabled(false);

		Group manageGroup = new Group(standbyDatabaseManageComposite, SWT.NONE);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		// Places the group 7 pixels below the Manage checkbox, so the checkbox always stays above
		// the action choices.
		formData.top = new FormAttachment(standbyManageButton, 7);
		manageGroup.setLayoutData(formData);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		manageGroup.setLayout(gridLayout);
		toolkit.adapt(manageGroup);

		standbyStartHADRButton = toolkit.createButton(manageGroup,
				IAManager.MANAGE_HADR_PAGE_START_HADR_SERVICE, SWT.RADIO);
		standbyStartHADRButton.setData("org.eclipse.swtbot.widget.key",
				"LUWManageHADRPage.standbyStartHADRButton");
		standbyStartHADRButton.setLayoutData(new GridData(SWT.FILL,
				SWT.TOP, false, false, 2, 1));
		standbyStartHADRButton.addSelectionListener(this);
		// Style 0 here, while the stop and takeover descriptions below use SWT.WRAP and grab
		// horizontal space so that longer text wraps.
		Control standbyStartLabel = ExpertAssistantUIUtilities
				.createFormText(
						toolkit,
						manageGroup,
						IAManager.MANAGE_HADR_PAGE_START_STANDBY_DATABASE, 0);
		standbyStartLabel.setLayoutData(new GridData(SWT.FILL, SWT.TOP,
				false, false, 2, 1));

		// Stop button and label row.
		standbyStopHADRButton = toolkit.createButton(manageGroup,
				IAManager.MANAGE_HADR_PAGE_STOP_HADR_SERVICE, SWT.RADIO);
		standbyStopHADRButton.setData("org.eclipse.swtbot.widget.key",
				"LUWManageHADRPage.standbyStopHADRButton");
		standbyStopHADRButton.setLayoutData(new GridData(SWT.FILL,
				SWT.TOP, false, false, 2, 1));
		standbyStopHADRButton.addSelectionListener(this);

		Control standbyStopDescription = ExpertAssistantUIUtilities
				.createFormText(
						toolkit,
						manageGroup,
						IAManager.MANAGE_HADR_PAGE_STOP_STANDBY_DATABASE_DESCRIPTION,
						SWT.WRAP);
		gridData = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		standbyStopDescription.setLayoutData(gridData);

		// Standby Database Takeover row.
		standbyTakeoverHADRButton = toolkit.createButton(manageGroup,
				IAManager.MANAGE_HADR_PAGE_TAKEOVER_AS_PRIMARY, SWT.RADIO);
		standbyTakeoverHADRButton.setData("org.eclipse.swtbot.widget.key",
				"LUWManageHADRPage.standbyTakeoverHADRButton");
		standbyTakeoverHADRButton.setLayoutData(new GridData(SWT.FILL,
				SWT.TOP, false, false, 2, 1));

		// Add associated checkbox for the "Database Takeover" button,
		// indented so that it is visually associated with the radio button.
		standbyTakeoverHADRByForceCheckBox = toolkit.createButton(
				manageGroup,
				IAManager.MANAGE_HADR_PAGE_BY_FORCE,
				SWT.CHECK);
		standbyTakeoverHADRByForceCheckBox.setData(
				"org.eclipse.swtbot.widget.key",
				"LUWManageHADRPage.standbyTakeoverHADRByForceCheckBox");
		// Grabs spare horizontal space but occupies only the first column; the 15-pixel indent
		// shifts it right of the takeover radio's text start.
		gridData = new GridData(SWT.LEFT, SWT.CENTER, true,
				false);
		gridData.horizontalIndent = INDENTATION_SPACING;
		standbyTakeoverHADRByForceCheckBox.setLayoutData(gridData);
		standbyTakeoverHADRByForceCheckBox.addSelectionListener(this);

		standbyTakeoverHADRButton.addSelectionListener(this);

		Control standbyTakeoverDescription = ExpertAssistantUIUtilities
				.createFormText(
						toolkit,
						manageGroup,
						IAManager.MANAGE_HADR_PAGE_STANDBY_TAKEOVER_DESCRIPTION,
						SWT.WRAP);
		gridData = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		standbyTakeoverDescription.setLayoutData(gridData);

	}

	/**
	 * Works out every control state again from the model. isEnabled needs a connection profile, a
	 * selected standby and its manage flag. Example: connected, managed, role STANDBY, replay
	 * delay 0, and no action set in the model gives all three radios enabled, Stop selected by
	 * default, and the model written as start=false, stop=true, takeover=false.
	 */
	private void updateUI() {
		LUWManageMultipleHADRStandbyDatabase standbyDatabase = manageHADRCommandModelHelper
				.getSelectedStandbyDatabase();
		// If there is no connection or the database is not managed
		// disable all of the controls except the Manage checkbox
		boolean hasConnection = manageHADRCommandModelHelper
				.getSelectedDatabaseConnectionProfile() != null;
		boolean isEnabled = hasConnection && standbyDatabase != null
				&& standbyDatabase.isManage();

		LUWManageMultipleHADRCommandDatabaseAttributes hadrPairAttributes = manageHADRCommandModelHelper
				.getSelectedDatabaseAttributes();

		// The checkbox can be toggled whenever a connection exists, but it shows as checked only
		// when isEnabled holds. Without a connection it appears unchecked even if the model's
		// manage flag is true.
		standbyManageButton.setEnabled(hasConnection);
		standbyManageButton.setSelection(isEnabled);

		standbyStartHADRButton.setEnabled(isEnabled);
		standbyStopHADRButton.setEnabled(isEnabled);
		standbyTakeoverHADRButton.setEnabled(isEnabled);

		// The radios mirror the model flags only when both the attributes and a standby are
		// selected; otherwise they keep their previous selection and only their enabled state
		// changes.
		if (hadrPairAttributes != null && standbyDatabase != null) {
			standbyStartHADRButton.setSelection(standbyDatabase.isStartHADR());
			standbyStopHADRButton.setSelection(standbyDatabase.isStopHADR());
			standbyTakeoverHADRButton.setSelection(standbyDatabase.isTakeover());
			standbyTakeoverHADRByForceCheckBox.setSelection(standbyDatabase
					.isTakeoverByForce());
			LUWHADRDatabaseRole standbyRole = hadrPairAttributes.getRole();
			// If the database is marked primary or the role is UNKNOWN
			// disable the takeover controls
			if ((LUWHADRDatabaseRole.UNKNOWN.equals(standbyRole))
					|| (LUWHADRDatabaseRole.PRIMARY.equals(standbyRole))

					// or if the attributes are not standby attributes or the
					// replay delay is not zero, disable the takeover controls
					|| !(hadrPairAttributes instanceof LUWManageMultipleHADRCommandStandbyDatabaseAttributes)
					|| (((LUWManageMultipleHADRCommandStandbyDatabaseAttributes) hadrPairAttributes)
							.getStandbyReplayDelay() != 0L)) {

				// Only the widgets are cleared here. If the model had takeover=true but the role
				// is PRIMARY, no radio is now selected, so the default branch below picks Start
				// and setModel writes takeover=false.
				standbyTakeoverHADRButton.setSelection(false);
				standbyTakeoverHADRButton.setEnabled(false);
				standbyTakeoverHADRByForceCheckBox.setSelection(false);
				standbyTakeoverHADRByForceCheckBox.setEnabled(false);
			}
			// If it isn't unknown and no radio button is selected
			// default to the proper server action (either start or stop).
			// And set the model to that. We don't have to worry about the
			// enabled state because that was set above when setting the
			// subgroup manage checkbox.
			if (!LUWHADRDatabaseRole.UNKNOWN.equals(standbyRole)
					&& !standbyStartHADRButton.getSelection()
					&& !standbyStopHADRButton.getSelection()
					&& !standbyTakeoverHADRButton.getSelection()) {

				// Set the selection based on the database role
				if (standbyRole.equals(LUWHADRDatabaseRole.STANDBY)) {
					standbyStartHADRButton.setSelection(false);
					standbyTakeoverHADRButton.setSelection(false);
					standbyStopHADRButton.setSelection(true);
				} else // role is not standby
				{
					standbyStartHADRButton.setSelection(true);
					standbyTakeoverHADRButton.setSelection(false);
					standbyStopHADRButton.setSelection(false);
				}
				// Set the model based on the selection
				setModel(standbyDatabase, standbyStartHADRButton.getSelection(),
						standbyStopHADRButton.getSelection(),
						standbyTakeoverHADRButton.getSelection());
			}
		}

		// Runs last so it reflects the final takeover selection: when takeover was disabled and
		// cleared above, the by-force checkbox also stays disabled.
		standbyTakeoverHADRByForceCheckBox.setEnabled(isEnabled
				&& standbyTakeoverHADRButton.getSelection());
	}

	/**
	 * Returns true for "HADR_ROLE" when no connection profile is selected. It also returns true
	 * for every id when the selected attributes are standby attributes whose synchronization mode
	 * is UNKNOWN. Otherwise it returns false, including when no attributes are selected.
	 */
	@Override
	protected boolean shouldUseDefaultValue(String id) {
		boolean hasConnection = manageHADRCommandModelHelper
				.getSelectedDatabaseConnectionProfile() != null;
		if (!hasConnection) {
			if ("HADR_ROLE".equals(id)) {
				return true;
			}
		}

		LUWManageMultipleHADRCommandDatabaseAttributes databaseAttributes = manageHADRCommandModelHelper
				.getSelectedDatabaseAttributes();
		if (databaseAttributes != null
				&& databaseAttributes instanceof LUWManageMultipleHADRCommandStandbyDatabaseAttributes) {
			LUWManageMultipleHADRCommandStandbyDatabaseAttributes standbyDatabaseAttributes = (LUWManageMultipleHADRCommandStandbyDatabaseAttributes) databaseAttributes;
			if (LUWHADRSynchronizationMode.UNKNOWN
					.equals(standbyDatabaseAttributes.getSynchronizationMode())) {
				return true;
			}
		}
		return false;
	}

	public void update() {
		// isDisposed is tested first because calling isVisible on a disposed SWT widget throws.
		// super.update runs before updateUI, so the field values are refreshed before the control
		// states.
		if (!getTopComposite().isDisposed() && getTopComposite().isVisible()) {
			super.update();
			updateUI();
		}
	}

	/**
	 * Only standby attribute objects are passed to the superclass; any other target, such as
	 * primary attributes, is ignored, because several added features exist only on the standby
	 * type.
	 */
	protected void update(Object target) {
		if (target instanceof LUWManageMultipleHADRCommandStandbyDatabaseAttributes) {
			super.update(target);
		}
	}

	/**
	 * Writes the start, stop and takeover flags one feature at a time through the command model
	 * helper. Callers pass at most one true flag, matching the three radio buttons.
	 */
	private void setModel(
			LUWManageMultipleHADRStandbyDatabase standbyDatabase,
			boolean isStart, boolean isStop,
			boolean isTakeover) {
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
				LUWManageHADRCommandPackage.eINSTANCE
						.getLUWManageHADRDatabase_StartHADR(),
				isStart);
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
				LUWManageHADRCommandPackage.eINSTANCE
						.getLUWManageHADRDatabase_StopHADR(),
				isStop);
		// Clear the takeover option on the other standby databases
		// before setting it on this one
		if (isTakeover) {
			manageHADRCommandModelHelper.clearTakeoverOptionOnStandbyDatabases();
		}
		AbstractCommandModelHelper.setModelSingleFeatureValue(standbyDatabase,
				LUWManageHADRCommandPackage.eINSTANCE
						.getLUWManageHADRStandbyDatabase_Takeover(),
				isTakeover);
	}

	/**
	 * The superclass handles the event first; without a selected standby database nothing is
	 * written and updateUI is not called.
	 */
	public void widgetSelected(SelectionEvent event) {
		super.widgetSelected(event);
		LUWManageMultipleHADRStandbyDatabase standbyDatabase = manageHADRCommandModelHelper
				.getSelectedStandbyDatabase();
		if (standbyDatabase == null) {
			return;
		}
		if (event.widget instanceof Button) {
			Button button = (Button) event.widget;

			if (button.equals(standbyStartHADRButton)) {
				// Deriving stop and takeover from start gives start=true, stop=false,
				// takeover=false; the other radio branches spell out the same exclusive pattern.
				boolean start = true, stop = !start, takeover = !start;
				standbyStartHADRButton.setSelection(true);
				setModel(standbyDatabase, start, stop, takeover);
			} else if (button.equals(standbyStopHADRButton)) {
				boolean start = false, stop = true, takeover = !stop;
				standbyStopHADRButton.setSelection(true);

				setModel(standbyDatabase, start, stop, takeover);
			} else if (button.equals(standbyTakeoverHADRButton)) {
				standbyTakeoverHADRButton.setSelection(true);

				boolean start = false, stop = false, takeover = true;
				setModel(standbyDatabase, start, stop, takeover);
			} else if (button.equals(standbyTakeoverHADRByForceCheckBox)) {
				// By-force is stored directly and separately from setModel, so toggling it never
				// changes the start, stop or takeover flags.
				AbstractCommandModelHelper
						.setModelSingleFeatureValue(
								standbyDatabase,
								LUWManageHADRCommandPackage.eINSTANCE
										.getLUWManageHADRStandbyDatabase_TakeoverByForce(),
								standbyTakeoverHADRByForceCheckBox
										.getSelection());
			} else if (button.equals(standbyManageButton)) {
				// Changing the manage flag alters isEnabled, which updateUI uses to enable or
				// disable the action radios.
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						standbyDatabase, LUWManageHADRCommandPackage.eINSTANCE
								.getLUWManageHADRDatabase_Manage(),
						standbyManageButton.getSelection());
			}
			// Runs after any button click, so enabled states, takeover blocking and the role-based
			// default follow the model just written.
			updateUI();
		}
	}

	/**
	 * Returns a fixed legal notice string; it has no part in the widget's behavior.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
