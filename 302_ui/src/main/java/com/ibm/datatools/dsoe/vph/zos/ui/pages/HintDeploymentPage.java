/*
 * Builds and runs a page for choosing how an optimizer hint is deployed: as a traditional plan
 * hint identified by hint name, query number, application, program, collection, version and SQL
 * ID; as a system-level hint; or as a package-level hint scoped by collection, package and
 * version. createControl must run first to build the widgets. initializePage then fills the fields
 * from the VPHInfo context and SQL attributes, and picks which radio groups are enabled from the
 * connection's database version and the VALIDATE_AS_OPT_PARAMS pre-check property. Edits and radio
 * changes call inputChange to notify the parent page. getProblems validates only the selected mode
 * and shows error decorations, and getPoputedModel turns the selected mode into named properties.
 * The link under the traditional fields runs a hint-existence query behind a progress dialog,
 * reading widgets on the UI thread and querying on a worker thread.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintDeploymentPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.zos.Constants;
import com.ibm.datatools.dsoe.vph.zos.HintIdentifier;
import com.ibm.datatools.dsoe.vph.zos.ui.Messages;
import com.ibm.datatools.dsoe.vph.zos.ui.UIConstant;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class HintDeploymentPage implements IHintDeploymentPage {
	/**
	 * Receives fireUserInputChange notifications; it stays null until initializePage runs, so
	 * inputChange does nothing during createControl.
	 */
	private IParentPage parent = null;

	/**
	 * Error decorations keyed by HINTNAME, QUERYNO, SQLID and three PACKAGE_LEVEL_ keys;
	 * getProblems fetches them by these exact strings, so a key changed in only one place yields
	 * null and a NullPointerException there.
	 */
	private Map<String, ControlDecoration> controlDecorations = null;

	/**
	 * Used both for the version test in isV10NFM and for the hint-existence query.
	 */
	private Connection conn = null;

	private Button deployAsTraditionalHintRadio = null;

	private Text hintnameField = null;

	private Text querynoField = null;

	private Text applnameField = null;

	private Text prognameField = null;

	private Text collidField = null;

	private Text versionField = null;

	private Text sqlidField = null;

	/**
	 * Starts the existence check; getProblems disables it while any traditional-hint field is
	 * invalid.
	 */
	private Link link1 = null;

	/**
	 * Labels of the traditional group; only setTraditionalPlanHintEnabled toggles them, not the
	 * radio listener.
	 */
	private List<Label> traditionalPlanHintLabels = null;

	private Button deployAsSystemLevelHintRadio = null;

	private Button deployAsPackageLevelHintRadio = null;

	/**
	 * The package-level fields end in an underscore to keep them apart from the traditional
	 * collection, program and version fields, which receive the same initial values.
	 */
	private Text collectionField_ = null;

	private Text packageNameField_ = null;

	private Text versionField_ = null;

	private List<Label> packgeLabelHintLabels = null;

	private Shell shell = null;

	/**
	 * Chooses the text limits set by the reset*Text methods; it stays UNKNOWN_VERSION when
	 * initializePage gets no info, and then no limits are set.
	 */
	private DBVersion dbversion = DBVersion.UNKNOWN_VERSION;

	/**
	 * Read for VALIDATE_AS_OPT_PARAMS by initializePage and getPoputedModel, both of which assume
	 * it is non-null.
	 */
	private Properties preCheckProps = null;

	/**
	 * Lays out a one-column area: a description, then the traditional radio with an indented
	 * two-column label/field grid, the system-level radio with no fields, and the package-level
	 * radio with its own grid. Only hint name, query number and SQL ID in the traditional grid,
	 * and all three package-level fields, get decorations. Application, program, collection and
	 * version in the traditional grid have no modify listener, so editing them does not notify the
	 * parent.
	 */
	public Control createControl(Composite parent, int style) {
		this.traditionalPlanHintLabels = new ArrayList<Label>();
		this.packgeLabelHintLabels = new ArrayList<Label>();

		this.controlDecorations = new Hashtable<String, ControlDecoration>();

		Composite area = new Composite(parent, SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 2;
		layout.numColumns = 1;
		layout.verticalSpacing = 6;
		// marginWidth is assigned twice; the later value 8 is the one in effect.
		layout.marginWidth = 8;
		layout.horizontalSpacing = 16;
		area.setLayout(layout);
		GridData gd = null;
		Label descLabel = new Label(area, SWT.FLAT | SWT.WRAP);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		descLabel.setLayoutData(gd);
		descLabel.setText(Messages.HINT_DEPLOYMENT_PAGE_DESC);

		this.deployAsTraditionalHintRadio = new Button(area, SWT.FLAT | SWT.RADIO);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		this.deployAsTraditionalHintRadio.setLayoutData(gd);
		this.deployAsTraditionalHintRadio.setText(Messages.HINT_DEPLOYMENT_PAGE_TRADITIONAL_HINT_TYPE_RADIO);

		// SWT sends selection events to the radio being deselected as well as to the one being
		// selected, so this listener also disables the traditional fields when another radio is
		// chosen.
		this.deployAsTraditionalHintRadio.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				updateTraditionalPlanHintEnabled();
				inputChange();

			}

			public void widgetDefaultSelected(SelectionEvent e) {
				updateTraditionalPlanHintEnabled();
				inputChange();
			}

		});
		// The field grid takes the style passed in by the caller and is indented 18 pixels under
		// its radio.
		Composite container = new Composite(area, style);

		GridLayout layout1 = new GridLayout();
		layout1.marginWidth = 2;
		layout1.numColumns = 2;
		layout1.verticalSpacing = 6;
		layout1.marginWidth = 8;
		layout1.horizontalSpacing = 16;
		container.setLayout(layout1);

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		gd.horizontalIndent = 18;
		container.setLayoutData(gd);

		Label label = new Label(container, SWT.FLAT);
		label.setText(Messages.HintDeploymentPage_HintName_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_HintName_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);
		this.traditionalPlanHintLabels.add(label);

		this.hintnameField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.hintnameField.setLayoutData(gd);
		this.hintnameField.setToolTipText(Messages.HintDeploymentPage_HintName_Field_Tooltip);

		// Decorations start hidden; getProblems sets their image and text and shows them.
		ControlDecoration dec1 = UIConstant.createControlDecoration(this.hintnameField);

		this.controlDecorations.put("HINTNAME", dec1);
		this.hintnameField.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				inputChange();
			}
		});
		label = new Label(container, SWT.FLAT);
		label.setText(Messages.HintDeploymentPage_Queryno_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_Queryno_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);
		this.traditionalPlanHintLabels.add(label);

		this.querynoField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.querynoField.setLayoutData(gd);
		this.querynoField.setToolTipText(Messages.HintDeploymentPage_Queryno_Field_Tooltip);

		ControlDecoration dec2 = UIConstant.createControlDecoration(this.querynoField);

		this.controlDecorations.put("QUERYNO", dec2);

		this.querynoField.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				inputChange();
			}
		});

		label = new Label(container, SWT.FLAT);
		label.setText(Messages.HintDeploymentPage_Appname_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_Appname_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);
		this.traditionalPlanHintLabels.add(label);

		this.applnameField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.applnameField.setLayoutData(gd);
		this.applnameField.setToolTipText(Messages.HintDeploymentPage_Appname_Field_Tooltip);

		label = new Label(container, SWT.FLAT);
		label.setText(Messages.HintDeploymentPage_Progname_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_Progname_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);
		this.traditionalPlanHintLabels.add(label);

		this.prognameField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.prognameField.setLayoutData(gd);
		this.prognameField.setToolTipText(Messages.HintDeploymentPage_Progname_Field_Tooltip);

		label = new Label(container, SWT.FLAT);
		label.setText(Messages.HintDeploymentPage_Collid_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_Collid_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);
		this.traditionalPlanHintLabels.add(label);

		this.collidField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.collidField.setLayoutData(gd);
		this.collidField.setToolTipText(Messages.HintDeploymentPage_Collid_Field_Tooltip);

		label = new Label(container, SWT.FLAT);
		label.setText(Messages.HintDeploymentPage_Version_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_Version_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);
		this.traditionalPlanHintLabels.add(label);

		this.versionField = new Text(container, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.versionField.setLayoutData(gd);
		this.versionField.setToolTipText(Messages.HintDeploymentPage_Version_Field_Tooltip);

		label = new Label(container, SWT.FLAT);
		label.setText(Messages.HintDeploymentPage_SQLID_Field_Label);
		label.setToolTipText(Messages.HintDeploymentPage_SQLID_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd);
		this.traditionalPlanHintLabels.add(label);

		this.sqlidField = new Text(container, SWT.BORDER);

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.sqlidField.setLayoutData(gd);
		this.sqlidField.setToolTipText(Messages.HintDeploymentPage_SQLID_Field_Tooltip);

		this.sqlidField.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				inputChange();
			}
		});
		ControlDecoration dec3 = UIConstant.createControlDecoration(this.sqlidField);

		this.controlDecorations.put("SQLID", dec3);

		// Spans both grid columns so the link sits on its own row below the SQL ID field.
		this.link1 = new Link(container, SWT.NONE);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		this.link1.setLayoutData(gd);
		this.link1.setText(Messages.HintDeploymentPage_Check_Hint_Existing_Link_Label);
		this.link1.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				checkHint();
			}

			public void widgetSelected(SelectionEvent e) {
				checkHint();
			}

		});
		this.hintnameField.setFocus();

		this.deployAsSystemLevelHintRadio = new Button(area, SWT.FLAT | SWT.RADIO);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		this.deployAsSystemLevelHintRadio.setLayoutData(gd);
		this.deployAsSystemLevelHintRadio.setText(Messages.HINT_DEPLOYMENT_PAGE_SYSTEM_LEVEL_HINT_TYPE_RADIO);

		// System-level hints have no input fields, so selecting this radio only triggers
		// revalidation.
		this.deployAsSystemLevelHintRadio.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				inputChange();

			}

			public void widgetDefaultSelected(SelectionEvent e) {
				inputChange();
			}

		});

		this.deployAsPackageLevelHintRadio = new Button(area, SWT.FLAT | SWT.RADIO);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		this.deployAsPackageLevelHintRadio.setLayoutData(gd);
		this.deployAsPackageLevelHintRadio.setText(Messages.HINT_DEPLOYMENT_PAGE_PACKAGE_LEVEL_HINT_TYPE_RADIO);

		// As with the traditional radio, this listener also runs when the button is deselected,
		// which disables the package-level fields again.
		this.deployAsPackageLevelHintRadio.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				updatePackageLevelPlanHintEnabled();
				inputChange();

			}

			public void widgetDefaultSelected(SelectionEvent e) {
				updatePackageLevelPlanHintEnabled();
				inputChange();

			}

		});

		Composite container1 = new Composite(area, style);

		GridLayout layout11 = new GridLayout();
		layout11.marginWidth = 2;
		layout11.numColumns = 2;
		layout11.verticalSpacing = 6;
		layout11.marginWidth = 8;
		layout11.horizontalSpacing = 16;
		container1.setLayout(layout11);

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		gd.horizontalIndent = 18;
		container1.setLayoutData(gd);

		Label label1 = new Label(container1, SWT.FLAT);
		label1.setText(Messages.HintDeploymentPage_Collid_Field_Label);
		label1.setToolTipText(Messages.HintDeploymentPage_Collid_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label1.setLayoutData(gd);
		this.packgeLabelHintLabels.add(label1);

		this.collectionField_ = new Text(container1, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.collectionField_.setLayoutData(gd);
		this.collectionField_.setToolTipText(Messages.HintDeploymentPage_Collid_Field_Tooltip);

		this.collectionField_.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				inputChange();
			}
		});
		ControlDecoration dec11 = UIConstant.createControlDecoration(this.collectionField_);

		this.controlDecorations.put("PACKAGE_LEVEL_COLLECTION", dec11);

		label1 = new Label(container1, SWT.FLAT);
		label1.setText(Messages.HintDeploymentPage_Progname_Field_Label);
		label1.setToolTipText(Messages.HintDeploymentPage_Progname_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label1.setLayoutData(gd);
		this.packgeLabelHintLabels.add(label1);

		this.packageNameField_ = new Text(container1, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.packageNameField_.setLayoutData(gd);
		this.packageNameField_.setToolTipText(Messages.HintDeploymentPage_Progname_Field_Tooltip);

		this.packageNameField_.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				inputChange();
			}
		});
		ControlDecoration dec21 = UIConstant.createControlDecoration(this.packageNameField_);

		this.controlDecorations.put("PACKAGE_LEVEL_PACKAGENAME", dec21);

		label1 = new Label(container1, SWT.FLAT);
		label1.setText(Messages.HintDeploymentPage_Version_Field_Label);
		label1.setToolTipText(Messages.HintDeploymentPage_Version_Field_Tooltip);
		gd = new GridData();
		gd.horizontalAlignment = GridData.BEGINNING;
		label1.setLayoutData(gd);
		this.packgeLabelHintLabels.add(label1);

		this.versionField_ = new Text(container1, SWT.BORDER);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.versionField_.setLayoutData(gd);
		this.versionField_.setToolTipText(Messages.HintDeploymentPage_Version_Field_Tooltip);

		this.versionField_.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				inputChange();

			}
		});
		ControlDecoration dec31 = UIConstant.createControlDecoration(this.versionField_);

		this.controlDecorations.put("PACKAGE_LEVEL_VERSION", dec31);

		return area;
	}

	/**
	 * Follows the radio's current selection for the fields and link, but leaves the labels and the
	 * radio itself as they are. Those are handled by setTraditionalPlanHintEnabled.
	 */
	private void updateTraditionalPlanHintEnabled() {
		boolean enabled = this.deployAsTraditionalHintRadio.getSelection();
		this.querynoField.setEnabled(enabled);
		this.applnameField.setEnabled(enabled);
		this.collidField.setEnabled(enabled);
		this.prognameField.setEnabled(enabled);
		this.versionField.setEnabled(enabled);
		this.hintnameField.setEnabled(enabled);
		this.sqlidField.setEnabled(enabled);
		this.link1.setEnabled(enabled);
	}

	/**
	 * Enables or disables the whole traditional group, including labels and its radio;
	 * initializePage uses it to make the mode available or not.
	 */
	private void setTraditionalPlanHintEnabled(boolean enabled) {
		for (Label label : this.traditionalPlanHintLabels) {
			label.setEnabled(enabled);
		}

		this.querynoField.setEnabled(enabled);
		this.applnameField.setEnabled(enabled);
		this.collidField.setEnabled(enabled);
		this.prognameField.setEnabled(enabled);
		this.versionField.setEnabled(enabled);
		this.hintnameField.setEnabled(enabled);
		this.sqlidField.setEnabled(enabled);
		this.link1.setEnabled(enabled);
		this.deployAsTraditionalHintRadio.setEnabled(enabled);
	}

	private void setSystemLevelPlanHintEnabled(boolean enabled) {

		this.deployAsSystemLevelHintRadio.setEnabled(enabled);
	}

	/**
	 * Used when the package-level radio changes; it leaves the labels and the radio alone.
	 */
	private void updatePackageLevelPlanHintEnabled() {
		boolean enabled = this.deployAsPackageLevelHintRadio.getSelection();
		this.collectionField_.setEnabled(enabled);
		this.versionField_.setEnabled(enabled);
		this.packageNameField_.setEnabled(enabled);
	}

	/**
	 * Enables the package-level radio and labels as well as its fields; initializePage then
	 * disables the three fields again until the radio is selected.
	 */
	private void setPackageLevelPlanHintEnabled(boolean enabled) {

		for (Label label : this.packgeLabelHintLabels) {
			label.setEnabled(enabled);
		}
		this.collectionField_.setEnabled(enabled);
		this.versionField_.setEnabled(enabled);
		this.packageNameField_.setEnabled(enabled);
		this.deployAsPackageLevelHintRadio.setEnabled(enabled);

	}

	@SuppressWarnings("restriction")
	private boolean isV10NFM(Connection con) {
		if (con == null)
			return false;

		int dbVersion = ConnectionFactory.getDBVersion(con);

		if (dbVersion > 10)
			return true;

		else if (dbVersion == 10) {
			try {
				return ConnectionFactory.isV10NFM(con);
			}
			catch (OSCSQLException e) {
				return false;
			}
		}
		return false;
	}

	/**
	 * Must be called after createControl, because it writes into the fields created there. It
	 * stores the connection, parent, shell and pre-check properties that the later calls rely on,
	 * fills the fields when info is given, sets the radio state and finally notifies the parent
	 * once.
	 */
	public void initializePage(IVPHAdaptor adaptor, VPHInfo info, SQL sql, Connection con, IParentPage parent, Shell shell,
			Properties preCheckProps) {
		this.conn = con;
		this.parent = parent;
		this.shell = shell;
		this.preCheckProps = preCheckProps;

		if (info != null) {

			this.dbversion = info.getDBVersion();

			// When the explain property FOLDTOUPPER is YES in any case, the SQL ID from the
			// context is upper-cased.
			boolean useUpper = false;

			if (info.getContextInfo().getExplainProperties() != null) {
				IProperty toUpper = info.getContextInfo().getExplainProperties().findPropertyByName("FOLDTOUPPER");

				if (toUpper != null && toUpper.getValue().equalsIgnoreCase("YES"))
					useUpper = true;

			}

			String sqlid = UIConstant.getDisplayName(info.getContextInfo().getSQLID());
			if (useUpper)
				sqlid = sqlid.toUpperCase();
			// An empty context SQL ID falls back to Constants.getSQLID. A non-empty OWNER
			// attribute on the SQL then overrides both.
			if (sqlid == null || sqlid.trim().length() == 0) {
				sqlid = Constants.getSQLID(con, new Properties());
			}

			String owner = (String) sql.getAttr("OWNER");

			if (owner != null && owner.trim().length() > 0) {
				sqlid = owner;
			}
			this.sqlidField.setText(sqlid);

			IProperty p = info.getContextInfo().getProperties().findPropertyByName("APPNAME");
			// Each reset*Text call sets the field's length limit for dbversion before the value is
			// written into the field.
			this.resetAPPLNAMEText(this.applnameField);

			this.applnameField.setText(UIConstant.getDisplayName(p));

			p = info.getContextInfo().getProperties().findPropertyByName("PROGNAME");
			String packageName = "";
			// The SQL's NAME attribute, when non-blank, takes precedence over the PROGNAME context
			// property. The same value goes to both the traditional program field and the
			// package-level package field.
			String value = (String) sql.getAttr("NAME");

			if (value != null && value.trim().length() > 0)
				packageName = value;
			else
				packageName = UIConstant.getDisplayName(UIConstant.getDisplayName(p));

			this.resetPROGNAMEText(this.prognameField);

			this.prognameField.setText(packageName);

			this.packageNameField_.setText(packageName);

			p = info.getContextInfo().getProperties().findPropertyByName("COLLID");
			String collid = "";
			// The same precedence applies here: the SQL's COLLID attribute wins over the context
			// property, and both collection fields get the result.
			String value1 = (String) sql.getAttr("COLLID");
			if (value1 != null && value1.trim().length() > 0)
				collid = value1;
			else
				collid = UIConstant.getDisplayName(UIConstant.getDisplayName(p));

			this.resetCOLLIDText(this.collidField);
			this.collidField.setText(collid);

			this.collectionField_.setText(collid);

			p = info.getContextInfo().getProperties().findPropertyByName("VERSION");
			String version = "";
			// The SQL's VERSION attribute wins over the context property in the same way, feeding
			// both version fields.
			String value2 = (String) sql.getAttr("VERSION");
			if (value2 != null && value2.trim().length() > 0)
				version = value2;
			else
				version = UIConstant.getDisplayName(UIConstant.getDisplayName(p));

			this.resetVERSIONText(this.versionField);
			this.versionField.setText(version);

			this.versionField_.setText(version);

			this.resetOPTHINTText(this.hintnameField);
		}

		// At version 10 new-function mode or later, all three modes are offered. When
		// VALIDATE_AS_OPT_PARAMS is true, the traditional mode is disabled and system-level is
		// preselected; otherwise traditional is preselected.
		if (this.isV10NFM(con)) {

			boolean isDeployAsPrarameter = false;

			String value = this.preCheckProps.getProperty("VALIDATE_AS_OPT_PARAMS");

			if (value != null && Boolean.parseBoolean(value)) {
				isDeployAsPrarameter = true;
			}

			if (isDeployAsPrarameter) {
				this.setTraditionalPlanHintEnabled(false);
				this.setPackageLevelPlanHintEnabled(true);
				this.setSystemLevelPlanHintEnabled(true);
				this.deployAsTraditionalHintRadio.setSelection(false);
				this.deployAsSystemLevelHintRadio.setSelection(true);
				this.deployAsPackageLevelHintRadio.setSelection(false);
			}
			else {
				this.setTraditionalPlanHintEnabled(true);
				this.setPackageLevelPlanHintEnabled(true);
				this.setSystemLevelPlanHintEnabled(true);
				this.deployAsTraditionalHintRadio.setSelection(true);
				this.deployAsSystemLevelHintRadio.setSelection(false);
				this.deployAsPackageLevelHintRadio.setSelection(false);
			}

			// The package-level radio is never preselected, so its fields start disabled and are
			// enabled only by updatePackageLevelPlanHintEnabled when the user picks that radio.
			this.collectionField_.setEnabled(false);
			this.versionField_.setEnabled(false);
			this.packageNameField_.setEnabled(false);

		}
		else {
			// Below that level, only the traditional mode is available and selected.
			this.setTraditionalPlanHintEnabled(true);
			this.setPackageLevelPlanHintEnabled(false);
			this.setSystemLevelPlanHintEnabled(false);
			this.deployAsTraditionalHintRadio.setSelection(true);
			this.deployAsSystemLevelHintRadio.setSelection(false);
			this.deployAsPackageLevelHintRadio.setSelection(false);
		}

		// Lets the parent react to the initial values without waiting for a user edit.
		this.inputChange();
	}

	/**
	 * Sets the application-name limit: 8 characters for V7 and V8, 24 for V9. Any other known
	 * version leaves the existing limit unchanged.
	 */
	private void resetAPPLNAMEText(Text txt) {
		if (txt == null || txt.isDisposed())
			return;
		if (this.dbversion == null || this.dbversion == DBVersion.UNKNOWN_VERSION)
			return;
		else if (this.dbversion == DBVersion.V8 || this.dbversion == DBVersion.V7) {
			txt.setTextLimit(8);
		}
		else if (this.dbversion == DBVersion.V9) {
			txt.setTextLimit(24);
		}

		return;
	}

	/**
	 * The hint-name limits follow the same table as the application name: 8 for V7 and V8, 24 for
	 * V9.
	 */
	private void resetOPTHINTText(Text txt) {
		if (txt == null || txt.isDisposed())
			return;
		if (this.dbversion == null || this.dbversion == DBVersion.UNKNOWN_VERSION)
			return;
		else if (this.dbversion == DBVersion.V8 || this.dbversion == DBVersion.V7) {
			txt.setTextLimit(8);
		}
		else if (this.dbversion == DBVersion.V9) {
			txt.setTextLimit(24);
		}
		return;
	}

	/**
	 * The collection limit is 128 for V7, V8 and V9 alike; other versions leave it unchanged.
	 */
	private void resetCOLLIDText(Text txt) {
		if (txt == null || txt.isDisposed())
			return;
		if (this.dbversion == null || this.dbversion == DBVersion.UNKNOWN_VERSION)
			return;
		else if (this.dbversion == DBVersion.V8 || this.dbversion == DBVersion.V7) {
			txt.setTextLimit(128);
		}
		else if (this.dbversion == DBVersion.V9) {
			txt.setTextLimit(128);
		}

		return;
	}

	/**
	 * The version limit is 64 for V7 and V8 and 122 for V9.
	 */
	private void resetVERSIONText(Text txt) {
		if (txt == null || txt.isDisposed())
			return;
		if (this.dbversion == null || this.dbversion == DBVersion.UNKNOWN_VERSION)
			return;
		else if (this.dbversion == DBVersion.V8 || this.dbversion == DBVersion.V7) {
			txt.setTextLimit(64);
		}
		else if (this.dbversion == DBVersion.V9) {
			txt.setTextLimit(122);
		}

		return;
	}

	/**
	 * The program-name limit is 128 for V7, V8 and V9.
	 */
	private void resetPROGNAMEText(Text txt) {
		if (txt == null || txt.isDisposed())
			return;
		if (this.dbversion == null || this.dbversion == DBVersion.UNKNOWN_VERSION)
			return;
		else if (this.dbversion == DBVersion.V8 || this.dbversion == DBVersion.V7) {
			txt.setTextLimit(128);
		}
		else if (this.dbversion == DBVersion.V9) {
			txt.setTextLimit(128);
		}
		return;
	}

	/**
	 * Hides every decoration first, so errors from a mode that is no longer selected disappear. It
	 * then checks only the fields of the selected mode and shows a decoration on each failing
	 * field. System-level, or no selection, yields an empty problem list.
	 */
	public IProblems getProblems() {
		Collection<ControlDecoration> decs = this.controlDecorations.values();
		for (ControlDecoration dec : decs) {
			dec.hide();
		}
		List<IProblem> problems = new ArrayList<IProblem>();
		if (this.deployAsTraditionalHintRadio.getSelection()) {
			String hintname = this.hintnameField.getText();

			if (UIConstant.isEmpty(hintname)) {
				IProblem problem = VPHModelFactory.newProblemInstance();
				problem.setType(ProblemType.ERROR);
				problem.setMessage(Messages.HintDeploymentPage_Hintname_Input_Error_Messsage);
				problems.add(problem);

				ControlDecoration dec = this.controlDecorations.get("HINTNAME");
				dec.setImage(UIConstant.IMG_ERROR);
				dec.setDescriptionText(problem.getMessage());
				dec.show();
			}
			else {
				ControlDecoration dec = this.controlDecorations.get("HINTNAME");
				dec.hide();
			}

			// A query number passes only if it is non-empty, passes UIConstant.isPositiveInteger
			// and passes UIConstant.lessThan against 32767; any failure gives one combined error.
			String queryno = this.querynoField.getText();
			if (UIConstant.isEmpty(queryno) || (!UIConstant.isPositiveInteger(queryno))
					|| (!UIConstant.lessThan(queryno, 32767))) {
				IProblem problem = VPHModelFactory.newProblemInstance();
				problem.setType(ProblemType.ERROR);
				problem.setMessage(Messages.HintDeploymentPage_Queryno_Input_Error_Messsage);
				problems.add(problem);

				ControlDecoration dec = this.controlDecorations.get("QUERYNO");
				dec.setImage(UIConstant.IMG_ERROR);
				dec.setDescriptionText(problem.getMessage());
				dec.show();

			}
			else {
				ControlDecoration dec = this.controlDecorations.get("QUERYNO");
				dec.hide();
			}

			String sqlid = this.sqlidField.getText();

			if (UIConstant.isEmpty(sqlid)) {
				IProblem problem = VPHModelFactory.newProblemInstance();
				problem.setType(ProblemType.ERROR);
				problem.setMessage(Messages.HintDeploymentPage_SQLID_Input_Error_Messsage);
				problems.add(problem);

				ControlDecoration dec = this.controlDecorations.get("SQLID");
				dec.setImage(UIConstant.IMG_ERROR);
				dec.setDescriptionText(problem.getMessage());
				dec.show();
			}
			else {
				ControlDecoration dec = this.controlDecorations.get("SQLID");
				dec.hide();
			}

			// The link is enabled only when hint name, query number and SQL ID all passed. This
			// keeps the existence check from parsing an invalid query number, as of the latest
			// validation.
			if (problems.size() > 0) {

				this.link1.setEnabled(false);
			}
			else {
				this.link1.setEnabled(true);
			}
		}
		else if (this.deployAsPackageLevelHintRadio.getSelection()) {
			String collid = this.collectionField_.getText();

			if (UIConstant.isEmpty(collid)) {
				IProblem problem = VPHModelFactory.newProblemInstance();
				problem.setType(ProblemType.ERROR);
				problem.setMessage(Messages.HintDeploymentPage_Collid_PackageLevel_Input_Error_Messsage);
				problems.add(problem);

				ControlDecoration dec = this.controlDecorations.get("PACKAGE_LEVEL_COLLECTION");
				dec.setImage(UIConstant.IMG_ERROR);
				dec.setDescriptionText(problem.getMessage());
				dec.show();

			}
			else {

				ControlDecoration dec = this.controlDecorations.get("PACKAGE_LEVEL_COLLECTION");
				dec.hide();
			}

			String progName = this.packageNameField_.getText();

			if (UIConstant.isEmpty(progName)) {
				IProblem problem = VPHModelFactory.newProblemInstance();
				problem.setType(ProblemType.ERROR);
				problem.setMessage(Messages.HintDeploymentPage_ProgName_PackageLevel_Input_Error_Messsage);
				problems.add(problem);

				ControlDecoration dec = this.controlDecorations.get("PACKAGE_LEVEL_PACKAGENAME");
				dec.setImage(UIConstant.IMG_ERROR);
				dec.setDescriptionText(problem.getMessage());
				dec.show();

			}
			else {
				ControlDecoration dec = this.controlDecorations.get("PACKAGE_LEVEL_PACKAGENAME");
				dec.hide();
			}
		}

		return VPHModelFactory.newProblemsInstance(problems);
	}

	/**
	 * Returns an empty container when no radio is selected. Traditional mode adds HINT_TYPE
	 * TRADITIONAL only at version 10 new-function mode or later, then the seven field values as
	 * typed. Both instance-level modes add HINT_TYPE INSTANCE-LEVEL, a HINT_SCOPE and an
	 * INSTANCE_LEVEL_HINT_TYPE. Package level also adds PROGNAME, COLLID and VERSION from the
	 * package-level fields.
	 */
	public IPropertyContainer getPoputedModel() {
		IPropertyContainer props = VPHModelFactory.newPropertyContainerInstance();

		boolean isDeployAsPrarameter = false;

		String type = this.preCheckProps.getProperty("VALIDATE_AS_OPT_PARAMS");

		// Boolean.parseBoolean ignores case, so "true" and "TRUE" select OPTIMIZATION-PARAMETERS
		// below, while "yes", an empty value or a missing property select ACCESS-PATH.
		if (type != null && Boolean.parseBoolean(type)) {
			isDeployAsPrarameter = true;
		}

		boolean isV10NFM = this.isV10NFM(this.conn);

		if (this.deployAsTraditionalHintRadio.getSelection()) { // deploy as traditional
			IProperty p = null;

			if (isV10NFM) {
				p = VPHModelFactory.newPropertyInstance();
				p.setName("HINT_TYPE");
				p.setValue("TRADITIONAL");
				props.addProperty(p);

			}

			String value = this.hintnameField.getText();

			p = VPHModelFactory.newPropertyInstance();
			p.setName("HINTNAME");
			p.setValue(value);
			props.addProperty(p);

			value = this.querynoField.getText();
			p = VPHModelFactory.newPropertyInstance();
			p.setName("QUERYNO");
			p.setValue(value);
			props.addProperty(p);

			value = this.applnameField.getText();
			p = VPHModelFactory.newPropertyInstance();
			// The application name is stored under APPLNAME, although initializePage read it from
			// the APPNAME context property.
			p.setName("APPLNAME");
			p.setValue(value);
			props.addProperty(p);

			value = this.prognameField.getText();
			p = VPHModelFactory.newPropertyInstance();
			p.setName("PROGNAME");
			p.setValue(value);
			props.addProperty(p);

			value = this.collidField.getText();
			p = VPHModelFactory.newPropertyInstance();
			p.setName("COLLID");
			p.setValue(value);
			props.addProperty(p);

			value = this.versionField.getText();
			p = VPHModelFactory.newPropertyInstance();
			p.setName("VERSION");
			p.setValue(value);
			props.addProperty(p);

			value = this.sqlidField.getText();
			p = VPHModelFactory.newPropertyInstance();
			p.setName("SQLID");
			p.setValue(value);
			props.addProperty(p);
		}

		else if (this.deployAsSystemLevelHintRadio.getSelection()) {// system level
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("HINT_TYPE");
			p.setValue("INSTANCE-LEVEL");
			props.addProperty(p);

			p = VPHModelFactory.newPropertyInstance();
			p.setName("HINT_SCOPE");
			p.setValue("SYSTEM-LEVEL");
			props.addProperty(p);

			if (isDeployAsPrarameter) {

				p = VPHModelFactory.newPropertyInstance();
				p.setName("INSTANCE_LEVEL_HINT_TYPE");
				p.setValue("OPTIMIZATION-PARAMETERS");
				props.addProperty(p);

			}
			else {
				p = VPHModelFactory.newPropertyInstance();
				p.setName("INSTANCE_LEVEL_HINT_TYPE");
				p.setValue("ACCESS-PATH");
				props.addProperty(p);
			}

		}
		else if (this.deployAsPackageLevelHintRadio.getSelection()) {// package level
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName("HINT_TYPE");
			p.setValue("INSTANCE-LEVEL");
			props.addProperty(p);

			p = VPHModelFactory.newPropertyInstance();
			p.setName("HINT_SCOPE");
			p.setValue("PACKAGE-LEVEL");
			props.addProperty(p);

			p = VPHModelFactory.newPropertyInstance();
			p.setName("PROGNAME");
			p.setValue(this.packageNameField_.getText());
			props.addProperty(p);

			p = VPHModelFactory.newPropertyInstance();
			p.setName("COLLID");
			p.setValue(this.collectionField_.getText());
			props.addProperty(p);

			p = VPHModelFactory.newPropertyInstance();
			p.setName("VERSION");
			p.setValue(this.versionField_.getText());
			props.addProperty(p);

			if (isDeployAsPrarameter) {

				p = VPHModelFactory.newPropertyInstance();
				p.setName("INSTANCE_LEVEL_HINT_TYPE");
				p.setValue("OPTIMIZATION-PARAMETERS");
				props.addProperty(p);

			}
			else {
				p = VPHModelFactory.newPropertyInstance();
				p.setName("INSTANCE_LEVEL_HINT_TYPE");
				p.setValue("ACCESS-PATH");
				props.addProperty(p);
			}

		}
		return props;
	}

	/**
	 * The single path by which edits and radio changes reach the parent page.
	 */
	private void inputChange() {
		if (this.parent != null) {
			this.parent.fireUserInputChange();
		}
	}

	/**
	 * Runs on the worker thread started by checkHint's progress dialog. Only DSOEException from
	 * the query is caught here; other exceptions leave the method.
	 */
	private void checkHintExisting() {
		// Widget text can only be read on the UI thread, so the identifier is built through
		// syncExec. The database query runs on the calling thread, and the resulting alert or
		// error dialog is shown through asyncExec.
		final HintIdentifier identifier = new HintIdentifier();
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				identifier.setApplName(applnameField.getText());
				identifier.setCollid(collidField.getText());
				identifier.setHintName(hintnameField.getText());
				identifier.setProgName(prognameField.getText());
				// Integer.parseInt throws on empty or non-numeric text. The link is only enabled
				// after getProblems accepted the query number.
				identifier.setQueryno(Integer.parseInt(querynoField.getText()));
				identifier.setVersion(versionField.getText());
				identifier.setSqlid(sqlidField.getText());
			}
		});

		try {
			// The query runs on the worker thread, so the UI stays responsive while the progress
			// dialog is up.
			final boolean exist = identifier.isHintExist(conn);

			// The result is copied into a final local so the UI-thread runnable can pick the
			// matching message.
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					if (exist) {
						Utility.SynInfoAlert(Messages.HintDeploymentPage_Info_Dialog_Title,
								Messages.HintDeploymentPage_Hint_Exist_Message, shell);
					}
					else {
						Utility.SynInfoAlert(Messages.HintDeploymentPage_Info_Dialog_Title,
								Messages.HintDeploymentPage_Hint_Not_Exist_Message, shell);
					}
				}
			});
		}
		catch (final DSOEException e) {
			// The error dialog must be opened on the UI thread, so it is posted through asyncExec
			// like the result alert.
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					ExceptionDetailsDialog dia = new ExceptionDetailsDialog(shell, Messages.HintDeploymentPage_Error_Message_Label,
							e.getMessage() + "", e);
					dia.open();
				}
			});
		}
	}

	/**
	 * Runs checkHintExisting in a forked, non-cancelable progress dialog; the -1 total work is
	 * IProgressMonitor.UNKNOWN, which gives an indeterminate bar. Exceptions thrown by the
	 * runnable arrive here on the calling thread as InvocationTargetException and are shown in an
	 * exception dialog.
	 */
	private void checkHint() {
		IRunnableWithProgress thread = new IRunnableWithProgress() {

			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.beginTask(Messages.HintDeploymentPage_Hint_Existing_Check_Processbar_Message, -1);
				checkHintExisting();
				monitor.done();
			}
		};

		ProgressMonitorDialog pd = new ProgressMonitorDialog(Utility.getDefaultShell());
		try {
			pd.run(true, false, thread);
		}
		catch (InvocationTargetException e) {
			e.printStackTrace();
			ExceptionDetailsDialog dia = new ExceptionDetailsDialog(shell, Messages.HintDeploymentPage_Error_Message_Label,
					e.getMessage() + "", e);
			dia.open();
		}
		catch (InterruptedException e) {
			e.printStackTrace();
			ExceptionDetailsDialog dia = new ExceptionDetailsDialog(shell, Messages.HintDeploymentPage_Error_Message_Label,
					e.getMessage() + "", e);
			dia.open();
		}

	}

}
