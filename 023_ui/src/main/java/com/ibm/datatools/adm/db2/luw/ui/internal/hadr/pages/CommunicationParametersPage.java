/*
 * Builds a form page with one group for the primary database and one for the standby, where the
 * user gives each side's HADR local service as either a service name or a numeric port. Each edit
 * in the four text fields goes through modifyText, which stores the value on the matching
 * PrimaryDb or StandbyDb of the HadrTAInput, records which option was chosen, and refreshes
 * enablement and error decorations. Per side the two options exclude each other: text in one field
 * disables the other until both are empty again. A port is flagged when empty, not an integer, or
 * within one of that database's server port, which is fetched once and cached. IsServicesSet folds
 * these checks into one flag on the input, and updateFields reloads everything from the input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrUIValues;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.PrimaryDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.StandbyDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class CommunicationParametersPage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	private enum PAIR {
		HADR_PRIMARY, HADR_STANDBY
	}

	private HadrTAInput input;

	private PrimaryDb primaryDb;
	private StandbyDb standbyDb;

	private int DEFAULT_HORIZONTAL_INDENT = 5;

	private Label primaryPortLabel;
	private Text primaryPortNumber;
	ControlDecoration primaryPortDec;

	private Label primaryServiceLabel;
	private Text primaryServiceName;
	ControlDecoration primaryServiceDec;

	private Label primaryHostName;
	ControlDecoration primaryHostDec;
	private Group primaryDatabaseGroup;
	private Group standbyDatabaseGroup;

	private Label standbyPortLabel;
	private Text standbyPortNumber;
	ControlDecoration standbyPortDec;

	private Label standbyServiceLabel;
	private Text standbyServiceName;
	ControlDecoration standbyServiceDec;

	private Label standbyHostName;
	ControlDecoration standbyHostDec;

	/**
	 * -1 means "not yet fetched"; getServerPortNumbers fills each one only while it is -1, and
	 * updateFields resets it to -1 on each update.
	 */
	private int priServerPortNumber = -1;
	private int stdServerPortNumber = -1;

	/**
	 * Widgets are built in a fixed order so that each decoration exists before checkError or
	 * updateFields reads it. The modify listeners are added before updateFields runs, and SWT's
	 * Text.setText sends a modify event, so the text loaded by the fill methods also passes
	 * through modifyText and is written back to the databases.
	 */
	public CommunicationParametersPage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel,
			TaskAssistantInput p_input) {
		input = (HadrTAInput) p_input;
		primaryDb = input.getPrimaryDb();
		standbyDb = input.getStandbyDb();
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form form = toolkit.createForm(p_composite);
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.HADR_COMM_TITLE);
		Composite body = form.getBody();
		body.setLayout(new GridLayout());
		toolkit.paintBordersFor(body);
		toolkit.decorateFormHeading(form);
		FormText formText = toolkit.createFormText(body, false);
		formText.setText(IAManager.HADR_COMM_DESCRIPTION, true, true);

		// FormText. Sets the width much, to fit the text
		GridData twd = new GridData(SWT.FILL, SWT.CENTER, true, false);
		twd.widthHint = 550;
		formText.setLayoutData(twd);

		// //////////////Primary database ///////////////
		primaryDatabaseGroup = new Group(body, SWT.NONE);
		primaryDatabaseGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false));
		GridLayout primaryGridLayout = new GridLayout();
		primaryGridLayout.numColumns = 2;
		primaryDatabaseGroup.setLayout(primaryGridLayout);
		primaryDatabaseGroup
				.setText(IAManager.HADR_BACKUPDB_PRIMARYSYSTEM + " - " + primaryDb.getDbName());
		toolkit.adapt(primaryDatabaseGroup);

		toolkit.createLabel(primaryDatabaseGroup,
				IAManager.HADR_COMM_HOST_NAME, SWT.READ_ONLY);

		primaryHostName = toolkit.createLabel(primaryDatabaseGroup, "");
		GridData primaryHostNameGridData = new GridData(SWT.FILL, SWT.CENTER,
				false, false);
		primaryHostNameGridData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
		primaryHostName.setLayoutData(primaryHostNameGridData);
		primaryHostName.setText(primaryDb.getHostName());

		primaryServiceLabel = toolkit.createLabel(primaryDatabaseGroup,
				IAManager.HADR_SERVICE_NAME, SWT.NONE);
		primaryServiceLabel
				.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		primaryServiceName = toolkit.createText(primaryDatabaseGroup, null,
				SWT.BORDER);
		GridData primaryServiceNameGridData = new GridData(SWT.FILL,
				SWT.CENTER, false, false);
		primaryServiceNameGridData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
		primaryServiceName.setLayoutData(primaryServiceNameGridData);
		primaryServiceName.addModifyListener(this);
		primaryServiceName.setFocus();
		
		primaryServiceDec = new ControlDecoration(primaryServiceName, SWT.LEFT);
		Image image = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		primaryServiceDec.setImage(image);
		primaryServiceDec.setDescriptionText(IAManager.CommunicationParametersPage_14);
		// Shown from the start with the same message checkHadrPortNumbers uses for an empty port;
		// updateFields later decides its real state through checkError.
		primaryServiceDec.show();
		
		primaryPortLabel = toolkit.createLabel(primaryDatabaseGroup,
				IAManager.HADR_PORT_NUMBER, SWT.NONE);
		primaryPortLabel
				.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		// Port label and field start disabled; handlePrimaryEvent, run from updateFields, enables
		// them again when both primary fields turn out to be empty.
		primaryPortLabel.setEnabled(false);

		primaryPortNumber = toolkit.createText(primaryDatabaseGroup, "", SWT.BORDER);
		GridData primaryPortNumberGridData = new GridData(SWT.FILL,
				SWT.CENTER, true, false);
		primaryPortNumberGridData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
		primaryPortNumber.setLayoutData(primaryPortNumberGridData);
		primaryPortNumber.addModifyListener(this);
		primaryPortNumber.setEnabled(false);
		primaryPortDec = new ControlDecoration(primaryPortNumber, SWT.LEFT);
		Image image2 = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		primaryPortDec.setImage(image2);
		// No description is set here; checkHadrPortNumbers sets one each time it shows this
		// decoration.
		primaryPortDec.hide();
		// //////////////////////// Standby
		// database///////////////////////////////////
		standbyDatabaseGroup = new Group(body, SWT.NONE);
		GridLayout standbyGridLayout = new GridLayout();
		standbyGridLayout.numColumns = 2;
		GridData twd1 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		twd1.widthHint = 550;
		standbyDatabaseGroup.setLayoutData(twd1);
		standbyDatabaseGroup.setLayout(standbyGridLayout);
		standbyDatabaseGroup.setText(IAManager.HADR_BACKUPDB_STANDBYSYSTEM);
		toolkit.adapt(standbyDatabaseGroup);

		Label stdbyHostNameLabel = toolkit.createLabel(standbyDatabaseGroup,
				IAManager.HADR_COMM_HOST_NAME, SWT.READ_ONLY);
		stdbyHostNameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false));

		standbyHostName = toolkit.createLabel(standbyDatabaseGroup, "");
		GridData standbyHostNameGridData = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		standbyHostNameGridData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
		standbyHostName.setLayoutData(standbyHostNameGridData);
		
		// Marks the standby host label when it is empty; updateFields rechecks it once the standby
		// database has been loaded.
		standbyHostDec = new ControlDecoration(standbyHostName, SWT.LEFT);
		Image image6 = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		standbyHostDec.setImage(image6);
		standbyHostDec.setDescriptionText(IAManager.CommunicationParametersPage_1);
		standbyHostDec.show();

		standbyServiceLabel = toolkit.createLabel(standbyDatabaseGroup,
				IAManager.HADR_SERVICE_NAME, SWT.NONE);
		standbyServiceLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false));

		standbyServiceName = toolkit.createText(standbyDatabaseGroup, "",
				SWT.BORDER);
		GridData standbyServiceNameGridData = new GridData(SWT.FILL,
				SWT.CENTER, true, false);
		standbyServiceNameGridData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
		standbyServiceName.setLayoutData(standbyServiceNameGridData);
		standbyServiceName.addModifyListener(this);
		
		standbyServiceDec = new ControlDecoration(standbyServiceName, SWT.LEFT);
		Image image3 = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		standbyServiceDec.setImage(image3);
		standbyServiceDec.setDescriptionText(IAManager.CommunicationParametersPage_14);
		// The field was just created empty and enabled, so this call shows the decoration.
		checkError(standbyServiceName, standbyServiceDec);
		
		standbyPortLabel = toolkit.createLabel(standbyDatabaseGroup,
				IAManager.HADR_PORT_NUMBER, SWT.NONE);
		standbyPortLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false));

		standbyPortNumber = toolkit.createText(standbyDatabaseGroup, "",
				SWT.BORDER);
		GridData standbyPortNumberGridData = new GridData(SWT.FILL,
				SWT.CENTER, true, false);
		standbyPortNumberGridData.horizontalIndent = DEFAULT_HORIZONTAL_INDENT;
		standbyPortNumber.setLayoutData(standbyPortNumberGridData);
		standbyPortNumber.addModifyListener(this);
		
		standbyPortDec = new ControlDecoration(standbyPortNumber, SWT.LEFT);
		Image image4 = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		standbyPortDec.setImage(image4);
		// Shown here because the new field is empty and enabled; its description is filled in
		// later by checkHadrPortNumbers.
		checkError(standbyPortNumber, standbyPortDec);
		updateFields();
	}

	/**
	 * The constructor adds this page only as a modify listener, so both selection callbacks are
	 * left empty.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
	}

	/**
	 * Finds which of the four fields changed, refreshes that side's enablement first, then stores
	 * the raw text, including an empty one, as the HADR parameter. Only non-empty text records the
	 * user's choice of service or port, so clearing a field keeps the previous choice, which
	 * IsServicesSet still reads. The completeness flag is recomputed after every event.
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		Control c = (Control) e.widget;
		Text t = null;
		if (c instanceof Text) {
			t = (Text) c;
		}
		if (t != null) {
			if (t.equals(primaryServiceName)) {
				handlePrimaryEvent();
				input.getPrimaryDb().setHadrParam(HadrUIValues.HADR_PARMS.HADR_LOCAL_SVC, primaryServiceName.getText());
				if (primaryServiceName.getText().length() > 0) {
					input.getPrimaryDb().setUserSelectionForCommParam(HadrUIValues.HADR_COMM_SELECTION.HADR_LOCAL_SVC);
				}
			} else if (t.equals(standbyServiceName)) {
				handleStandbyEvent();
				input.getStandbyDb().setHadrParam(HadrUIValues.HADR_PARMS.HADR_LOCAL_SVC, standbyServiceName.getText());
				if (standbyServiceName.getText().length() > 0) {
					input.getStandbyDb().setUserSelectionForCommParam(HadrUIValues.HADR_COMM_SELECTION.HADR_LOCAL_SVC);
				}
			} else if (t.equals(primaryPortNumber)) {
				handlePrimaryEvent();
				input.getPrimaryDb().setHadrParam(HadrUIValues.HADR_PARMS.HADR_PORT_NUMBER, primaryPortNumber.getText());
				// The port check runs after the value is stored, and then the standby port
				// decoration is refreshed too, so both port markers reflect the same edit.
				checkHadrPortNumbers(primaryPortNumber, PAIR.HADR_PRIMARY);
				if (primaryPortNumber.getText().length() > 0) {
					input.getPrimaryDb().setUserSelectionForCommParam(HadrUIValues.HADR_COMM_SELECTION.HADR_PORT_NUMBER);
				}
				checkHadrPortNumbers(standbyPortNumber, PAIR.HADR_STANDBY);			
			} else if (t.equals(standbyPortNumber)) {
				handleStandbyEvent();
				input.getStandbyDb().setHadrParam(HadrUIValues.HADR_PARMS.HADR_PORT_NUMBER, standbyPortNumber.getText());
				// Mirrors the primary branch: the edited standby port is checked first, then the
				// primary port decoration is refreshed.
				checkHadrPortNumbers(standbyPortNumber, PAIR.HADR_STANDBY);
				if (standbyPortNumber.getText().length() > 0) {
					input.getStandbyDb().setUserSelectionForCommParam(HadrUIValues.HADR_COMM_SELECTION.HADR_PORT_NUMBER);
				}
				checkHadrPortNumbers(primaryPortNumber, PAIR.HADR_PRIMARY);
				
			}

		}
		IsServicesSet();
	}

	/**
	 * The flag turns false if either side has both fields blank, or if that side's recorded choice
	 * is the port and the port is blank, not an integer, or too close to the server port. A
	 * recorded service choice skips the port tests. Example: primary service "svc", standby port
	 * "50001", standby server port 50000 gives 50001 - 50000 == 1, so the flag is false.
	 */
	private void IsServicesSet() {
		boolean set = true;
		if (primaryServiceName.getText().trim().length() == 0
				&& primaryPortNumber.getText().trim().length() == 0) {
			set = false;
		} else if (primaryDb.getUserSelectionForCommParam() == HadrUIValues.HADR_COMM_SELECTION.HADR_PORT_NUMBER) {
			String port = primaryPortNumber.getText().trim();
			if (port.length() == 0) {
				set = false;
			} else if (!isHADRPortValidInteger(port)
					|| isHADRPortDB2PortSame(PAIR.HADR_PRIMARY)) {
				set = false;
			}
		}
		if (standbyServiceName.getText().trim().length() == 0
				&& standbyPortNumber.getText().trim().length() == 0) {
			set = false;
		} else if (standbyDb.getUserSelectionForCommParam() == HadrUIValues.HADR_COMM_SELECTION.HADR_PORT_NUMBER) {
			String port = standbyPortNumber.getText().trim();
			if (port.length() == 0) {
				set = false;
			} else if (!isHADRPortValidInteger(port)
					|| isHADRPortDB2PortSame(PAIR.HADR_STANDBY)) {
				set = false;
			}
		}
		input.setIsServiceNameSet(set);

	}

	/**
	 * Fields are always reloaded; the superclass is updated, and always as read-only, only when
	 * the object is a Database.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		updateFields();
		if (obj != null && obj instanceof Database) {
			super.update(obj, true);
		}
	}

	private void updateFields() {
		// The cached server ports are cleared on each update, so they are fetched again for the
		// databases the input now holds; the standby keeps its object when its profile changes.
		priServerPortNumber = -1;
		stdServerPortNumber = -1;
		primaryDb = input.getPrimaryDb();
		// The server ports are fetched right away only when the input holds a different standby
		// object; in every case they are fetched later in this method.
		if (!standbyDb.equals(input.getStandbyDb())){
			standbyDb = input.getStandbyDb();
			getServerPortNumbers();
		}
		
		if (primaryDb != null) {
			fillPrimaryGroup();
			// Unlike the title set in the constructor, this one also carries the host name.
			primaryDatabaseGroup
					.setText(IAManager.HADR_BACKUPDB_PRIMARYSYSTEM + " - "
							+ primaryDb.getHostName() + " - "
							+ primaryDb.getDbName());
			checkHadrPortNumbers(primaryPortNumber,
					PAIR.HADR_PRIMARY);
		}
		if (standbyDb != null) {
			fillStandbyGroup();
			standbyDatabaseGroup
					.setText(IAManager.HADR_BACKUPDB_STANDBYSYSTEM + " - "
							+ standbyDb.getHostName() + " - "
							+ standbyDb.getDbName());
			checkError(standbyHostName, standbyHostDec);
			checkHadrPortNumbers(primaryPortNumber,
					PAIR.HADR_STANDBY);
		}
		// Enablement is worked out only after both groups are filled, so it matches the loaded
		// text: a loaded port "50010" with an empty service disables the primary service field.
		handlePrimaryEvent();
		handleStandbyEvent();
		IsServicesSet();
		// Fills whichever cached server port is still -1 after the reset above.
		getServerPortNumbers();
		
		checkError(primaryServiceName, primaryServiceDec);
		checkError(standbyServiceName, standbyServiceDec);
				
	}

	/**
	 * A port of null or "0" is shown as an empty field. When the stored local service name parses
	 * as an integer, it replaces the port and the service field is left empty. Example: service
	 * "50010" with port "0" shows service "" and port "50010".
	 */
	private void fillPrimaryGroup() {
		primaryHostName.setText(primaryDb.getHostName());
		String service = primaryDb.getLocalServiceName();
		String port = primaryDb.getHadrPortNumber();
		if (port == null || port.equals("0")) {
			port = "";
		}
		// A non-numeric service name throws here and stays in the service field.
		try {
			Integer.parseInt(service);
			port = service;
			service = "";
		} catch (Exception e) {
			// service is set
		}
		primaryServiceName.setText(service);
		primaryPortNumber.setText(port);

	}

	private void fillStandbyGroup() {
		// The host label is read from the input's standby through getLocalHost, not from
		// getHostName as on the primary side.
		standbyHostName.setText(input.getStandbyDb().getLocalHost());
		String service = standbyDb.getLocalServiceName();
		String port = standbyDb.getHadrPortNumber();
		if (port == null || port.equals("0")) {
			port = "";
		}
		try {
			Integer.parseInt(service);
			port = service;
			service = "";
		} catch (Exception e) {
			// service is set
		}
		standbyServiceName.setText(service);
		standbyPortNumber.setText(port);
	}

	/**
	 * The decoration is chosen by the pair, not by the field passed in. The first failing test
	 * sets the message: blank gives _14, non-integer gives _15, and a port within one of the
	 * server port gives _16. When no test fails, or the field is disabled, the decoration and its
	 * hover are hidden.
	 */
	private void checkHadrPortNumbers(Text x, PAIR pair) {
		ControlDecoration y = (PAIR.HADR_PRIMARY == pair) ? primaryPortDec
				: standbyPortDec;
		String text = null;
		// A disabled port field means the service name is in use, so the port is not validated.
		if (x.isEnabled()) {
			// perform checks only when this option is enabled
			if (x.getText().trim().isEmpty()) {
				text = IAManager.CommunicationParametersPage_14;
			} else if (!isHADRPortValidInteger(x.getText().trim())) {
				text = IAManager.CommunicationParametersPage_15;
			} else if (isHADRPortDB2PortSame(pair)) {
				text = IAManager.CommunicationParametersPage_16;
			}
			if (text != null) {
				y.show();
				y.setDescriptionText(text);
				return;
			}
		}

		y.hide();
		y.hideHover();
	}

	/**
	 * Text is trimmed, so spaces alone count as empty; setShowOnlyOnFocus(false) keeps the marker
	 * visible while other fields have focus.
	 */
	private void checkError(Text x, ControlDecoration y) {
		if (x.isEnabled() && x.getText().trim().isEmpty()) {
			y.show();
			y.setShowOnlyOnFocus(false);
		} else {
			y.hide();
			y.hideHover();
		}
	}
	/**
	 * Same rule for a label, but the text is not trimmed.
	 */
	private void checkError(Label x, ControlDecoration y) {
		if (x.isEnabled() && x.getText().isEmpty() ) {
			y.show();
			y.setShowOnlyOnFocus(false);
		} else {
			y.hide();
			y.hideHover();
		}
	}

	/**
	 * Accepts whatever Integer.parseInt accepts, such as "0" or "-5"; text outside the int range,
	 * such as "99999999999", fails.
	 */
	private boolean isHADRPortValidInteger(String value) {
		boolean isValid = true;
		try {
			Integer.parseInt(value);
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Returns true when the HADR port equals the server port or differs from it by one. Example:
	 * with server port 50000, ports 49999, 50000 and 50001 match and 50002 does not. Text that
	 * does not parse returns false, so that case is left to the integer check.
	 */
	private boolean isHADRPortDB2PortSame(PAIR pair) {
		// Only the standby cache is tested here, but getServerPortNumbers fills each cache still
		// at -1.
		if (stdServerPortNumber == -1){
			getServerPortNumbers();
		}
		try {
			if (pair == PAIR.HADR_PRIMARY) {
				int priPort = Integer.parseInt(primaryPortNumber.getText()
						.trim());

				if ((priPort == priServerPortNumber)
						|| (priPort - priServerPortNumber == 1)
						|| (priPort - priServerPortNumber == -1)) {
					return true;
				}
			} else {
				int priPort = Integer.parseInt(standbyPortNumber.getText()
						.trim());

				if ((priPort == stdServerPortNumber)
						|| (priPort - stdServerPortNumber == 1)
						|| (priPort - stdServerPortNumber == -1)) {
					return true;
				}

			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	
	
	/**
	 * Each cache is read from its database once and kept until updateFields resets it; a null
	 * database leaves its cache at -1.
	 */
	private void getServerPortNumbers(){
		if (primaryDb != null) {
			if (priServerPortNumber == -1) {
				priServerPortNumber = primaryDb.getServerPortNumber();
			}
		}
		if (standbyDb != null) {
			if (stdServerPortNumber == -1) {
				stdServerPortNumber = standbyDb.getServerPortNumber();
			}
		}
		
	}
	
	/**
	 * Handles three cases: both fields blank enables both so the user can pick either; service
	 * text disables the port field; port text alone disables the service field. A disabled field
	 * cannot be typed into, so switching options means clearing the active field first. If both
	 * hold text, the service branch wins. Every branch then refreshes both decorations.
	 */
	private void handlePrimaryEvent() {
		if (primaryServiceName.getText().trim().length() == 0
				&& primaryPortNumber.getText().trim().length() == 0) {

			primaryServiceLabel.setEnabled(true);
			primaryServiceName.setEnabled(true);

			primaryPortLabel.setEnabled(true);
			primaryPortNumber.setEnabled(true);
			
			checkError(primaryServiceName, primaryServiceDec);
			checkHadrPortNumbers(primaryPortNumber,
					PAIR.HADR_PRIMARY);
		} else if (primaryServiceName.getText().trim().length() > 0) {
			primaryPortNumber.setEnabled(false);
			primaryPortLabel.setEnabled(false);
			checkError(primaryServiceName, primaryServiceDec);
			checkHadrPortNumbers(primaryPortNumber,
					PAIR.HADR_PRIMARY);
		} else if (primaryPortNumber.getText().trim().length() > 0) {
			primaryServiceLabel.setEnabled(false);
			primaryServiceName.setEnabled(false);

			checkError(primaryServiceName, primaryServiceDec);
			checkHadrPortNumbers(primaryPortNumber,
					PAIR.HADR_PRIMARY);
		}
	}

	/**
	 * Applies the same three cases as handlePrimaryEvent to the standby fields and decorations.
	 */
	private void handleStandbyEvent() {
		if (standbyServiceName.getText().trim().length() == 0
				&& standbyPortNumber.getText().trim().length() == 0) {

			standbyServiceLabel.setEnabled(true);
			standbyServiceName.setEnabled(true);

			standbyPortLabel.setEnabled(true);
			standbyPortNumber.setEnabled(true);
			
			checkError(standbyServiceName, standbyServiceDec);
			checkHadrPortNumbers(standbyPortNumber, PAIR.HADR_STANDBY);

		} else if (standbyServiceName.getText().trim().length() > 0) {
			standbyPortLabel.setEnabled(false);
			standbyPortNumber.setEnabled(false);
			
			checkError(standbyServiceName, standbyServiceDec);
			checkHadrPortNumbers(standbyPortNumber, PAIR.HADR_STANDBY);
		} else if (standbyPortNumber.getText().trim().length() > 0) {
			standbyServiceLabel.setEnabled(false);
			standbyServiceName.setEnabled(false);
			
			checkError(standbyServiceName, standbyServiceDec);
			checkHadrPortNumbers(standbyPortNumber, PAIR.HADR_STANDBY);
		}
	}

}
