/*
 * Builds the SWT panel where a user sets the optimization profile schema and name used for
 * validation, plus a grid of explain options, and turns those entries into a property container.
 * createControl lays out the widgets, and initializePage must follow it. initializePage fills the
 * profile fields from the statement's explain info (or the connection's current schema) and a
 * random name, and loads the context's explain properties into the combos. Widget listeners keep
 * the shared explainProperties map in step with edits, removing a key whenever its control shows
 * the default marker. getPoputedModel and getProblems read the current widget values;
 * getPoputedModel also needs the map that initializePage creates.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.vph.common.ui.api.IValidationOptionsPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;
import com.ibm.datatools.dsoe.vph.luw.util.ExplainerHelper;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ValidationOptionsPage implements IValidationOptionsPage {

	/**
	 * Key under which the explain schema is stored in explainProperties, and the option name
	 * looked up in the explain options read from the statement.
	 */
	public static final String SCHEMA = "SCHEMA";

	private Text profileSchemaText = null;

	private Text profileNameText = null;

	private Combo cDegree;

	private Combo cIsolation;

	private Combo cOptProf;

	private Combo cMTTFO;

	private Combo cPath;

	private Combo cQueryOpt;

	private Combo cRefreshAge;
	private Text schemaText;
	/**
	 * Working copy of the explain options, keyed by option name. It stays null until
	 * initializePage runs, which is why selectModifyCombo checks for null before writing.
	 */
	private Properties explainProperties = null;
	/**
	 * Maps each option id to the first Text registered for it through addModifyListener; a later
	 * Text for the same id is not recorded.
	 */
	private HashMap<String, Text> texts = new HashMap<String, Text>();

	private FormToolkit toolkit;

	/**
	 * OPT_PROFILE value read in initializePage; getPoputedModel writes it back over whatever the
	 * disabled profile combo put into the map.
	 */
	private String originalProfileName = null;

	public Control createControl(Composite parent, int style) {
		Composite container = new Composite(parent, style);
		toolkit = new FormToolkit(parent.getDisplay());
		// The final local lets the dispose listener release the toolkit made by this call, even if
		// the toolkit field is later reassigned.
		final FormToolkit pageToolkit = toolkit;
		container.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				pageToolkit.dispose();
			}
		});

		// Two columns: a label on the left and its field on the right, with titles, separators and
		// the options area spanning both.
		GridLayout layout = new GridLayout();
		layout.marginWidth = 2;
		layout.numColumns = 2;
		layout.verticalSpacing = 6;
		layout.marginWidth = 8;
		container.setLayout(layout);

		Label titleLabel = new Label(container, SWT.FLAT);
		titleLabel.setText(Messages.VALIDATION_OPTION_SECTION1_TITLE);
		GridData titleData = new GridData();
		titleData.horizontalAlignment = GridData.BEGINNING;
		titleData.horizontalSpan = 2;
		titleLabel.setLayoutData(titleData);
		titleLabel.setFont(UIConstants.getFont(titleLabel.getFont(), SWT.BOLD));

		Label sperator = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData speratorData = new GridData();
		speratorData.horizontalAlignment = GridData.FILL;
		speratorData.grabExcessHorizontalSpace = true;
		speratorData.horizontalSpan = 2;
		sperator.setLayoutData(speratorData);

		Label label = new Label(container, SWT.FLAT);
		label.setText(Messages.PROFILE_SCHEMA_LABEL);
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(gd2);

		profileSchemaText = new Text(container, SWT.BORDER);
		gd2 = new GridData();
		gd2.horizontalAlignment = GridData.FILL;
		gd2.grabExcessHorizontalSpace = true;
		profileSchemaText.setLayoutData(gd2);
		// Each keystroke in the schema field re-derives the optimization profile combo's text
		// through profileChanged.
		profileSchemaText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				profileChanged();
			}
		});

		Label profileNameLabel = new Label(container, SWT.FLAT);
		profileNameLabel.setText(Messages.PROFILE_NAME_LABEL);
		GridData profileNameLabelData = new GridData();
		profileNameLabelData.horizontalAlignment = GridData.BEGINNING;
		profileNameLabel.setLayoutData(profileNameLabelData);

		profileNameText = new Text(container, SWT.BORDER);
		profileNameLabelData = new GridData();
		profileNameLabelData.horizontalAlignment = GridData.FILL;
		profileNameLabelData.grabExcessHorizontalSpace = true;
		profileNameText.setLayoutData(profileNameLabelData);
		profileNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				profileChanged();
			}
		});

		Label section2TitleLabel = new Label(container, SWT.FLAT);
		section2TitleLabel.setText(Messages.VALIDATION_OPTION_SECTION2_TITLE);
		GridData section2TitleData = new GridData();
		section2TitleData.horizontalAlignment = GridData.BEGINNING;
		section2TitleData.horizontalSpan = 2;
		section2TitleLabel.setLayoutData(section2TitleData);
		section2TitleLabel.setFont(UIConstants.getFont(section2TitleLabel.getFont(), SWT.BOLD));

		Label section2Separator = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData section2SeparatorData = new GridData();
		section2SeparatorData.horizontalAlignment = GridData.FILL;
		section2SeparatorData.grabExcessHorizontalSpace = true;
		section2SeparatorData.horizontalSpan = 2;
		section2Separator.setLayoutData(section2SeparatorData);

		// Nested composite with its own four-column grid, so the explain options sit two
		// label/control pairs per row.
		Composite area = new Composite(container, SWT.FLAT);
		GridData areaData = new GridData();
		areaData.horizontalAlignment = GridData.FILL;
		areaData.grabExcessHorizontalSpace = true;
		areaData.horizontalSpan = 2;
		area.setLayoutData(areaData);
		createExplainOptions(area);

		return container;

	}

	private void createLabel(Composite parent, String message) {
		Label label = new Label(parent, SWT.FLAT);
		label.setText(message);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		label.setLayoutData(data);
	}

	/**
	 * Keeps both profile fields uppercase and builds the profile shown in the disabled combo.
	 * Calling setText here fires the modify listeners again, so profileChanged runs re-entrantly;
	 * the nested pass sees the already uppercased text and makes no further change.
	 */
	private void profileChanged() {
		String tempProfileSchemaText = profileSchemaText.getText();
		if (!Utility.isEmptyString(tempProfileSchemaText)) {
			if (!tempProfileSchemaText.equals(tempProfileSchemaText.toUpperCase())) {
				profileSchemaText.setText(tempProfileSchemaText.toUpperCase());
				profileSchemaText.setSelection(tempProfileSchemaText.length());
			}
		}

		String tempProfileNameText = profileNameText.getText();
		if (!Utility.isEmptyString(tempProfileNameText)) {
			if (!tempProfileNameText.equals(tempProfileNameText.toUpperCase())) {
				profileNameText.setText(tempProfileNameText.toUpperCase());
				profileNameText.setSelection(tempProfileNameText.length());
			}
			// A name starting with a quote has every quote removed. The replacement uses the text
			// as read before uppercasing, and the re-entrant pass then uppercases it again.
			if (tempProfileNameText.startsWith("'")) {
				profileNameText.setText(tempProfileNameText.replace("'", ""));
				profileNameText.setSelection(tempProfileNameText.length());
			}
		}

		// Example: schema "MYSCHEMA" and name "OPT1" give "MYSCHEMA.OPT1". With an empty schema
		// the untrimmed name alone is used.
		String schema = profileSchemaText.getText();
		String name = profileNameText.getText();
		String profile = "";
		if (Utility.isEmptyString(schema)) {
			profile = name;
		} else {
			profile = schema.trim() + "." + name.trim();
		}
		// Setting the combo fires its modify listener, so once explainProperties exists this also
		// stores the value under OPT_PROFILE.
		cOptProf.setText(profile);
	}

	/**
	 * Lays out one schema text and seven combos as label/control pairs. Each control is wired so
	 * that choosing the default marker drops its option, and any other value stores it under the
	 * option id passed in.
	 */
	private void createExplainOptions(Composite content) {

		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 4;
		layout.marginTop = 0;
		layout.marginBottom = 0;
		layout.marginHeight = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		content.setLayout(layout);

		this.createLabel(content, OSCUIMessages.CONTENTTAB4LUW_SCHEMA_LABEL);

		// The field is created already holding the default marker, before its listener is
		// attached, so that initial text triggers no map update.
		schemaText = toolkit.createText(content, OSCUIMessages.CONTENTTAB_DEFAULT_STRING, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		schemaText.setLayoutData(data);
		addModifyListener(schemaText, SCHEMA);

		this.createLabel(content, OSCUIMessages.CONTENTTAB_CURRENT_DEGREE_LABEL);

		cDegree = createCombo(content, new String[] { OSCUIMessages.CONTENTTAB_DEGREE_ANY_VALUE, OSCUIMessages.CONTENTTAB_DEGREE_1_VALUE, OSCUIMessages.CONTENTTAB_DEFAULT_STRING },
				OSCUIMessages.CONTENTTAB_DEGREE_DEGREE_VALUE, false);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		cDegree.setLayoutData(data);

		this.createLabel(content, OSCUIMessages.CONTENTTAB4LUW_ISOLATION_LEVEL_LABEL);

		cIsolation = createCombo(content, new String[] { OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_CS, OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_RR,
				OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_RS, OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_UR, OSCUIMessages.CONTENTTAB_DEFAULT_STRING },
				OSCUIMessages.CONTENTTAB4LUW_ISOLATION, false);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		cIsolation.setLayoutData(data);
		

		this.createLabel(content, OSCUIMessages.CONTENTTAB4LUW_OPTIMIZATION_PROFILE_LABEL);
		// The list offers only "NULL" and the default marker. The combo is disabled because
		// profileChanged sets its text from the profile fields.
		cOptProf = createCombo(content, new String[] { "NULL", OSCUIMessages.CONTENTTAB_DEFAULT_STRING }, OSCUIMessages.CONTENTTAB4LUW_OPTIMIZATION, false);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		cOptProf.setLayoutData(data);
		cOptProf.setEnabled(false);

		this.createLabel(content, OSCUIMessages.CONTENTTAB_MAINTAINED_TABLE_TYPE_LABEL);

		cMTTFO = createCombo(content, new String[] { OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_ALL, OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_FEDERATED_TOOL,
				OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_NONE, OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_SYSTEM, OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES_VALUE_USER,
				OSCUIMessages.CONTENTTAB_DEFAULT_STRING }, OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES, false);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		cMTTFO.setLayoutData(data);

		this.createLabel(content, OSCUIMessages.CONTENTTAB4LUW_CURRENT_PATH);

		cPath = createCombo(content, new String[] { "SYSTEM PATH", "USER", "CURRENT PATH", "CURRENT PACKAGE PATH", OSCUIMessages.CONTENTTAB_DEFAULT_STRING }, "PATH", false);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		cPath.setLayoutData(data);

		this.createLabel(content, OSCUIMessages.CONTENTTAB4LUW_QUERY_OPTIMIZATION_LABEL);

		// The ids passed as the third argument become keys in explainProperties; initializePage
		// reads the same keys back, so the two must match.
		cQueryOpt = createCombo(content, new String[] { "0", "1", "2", "3", "5", "7", "9", OSCUIMessages.CONTENTTAB_DEFAULT_STRING }, "QUERY_OPT", false);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		cQueryOpt.setLayoutData(data);

		this.createLabel(content, OSCUIMessages.CONTENTTAB_REFRESH_AGE_LABEL);

		cRefreshAge = createCombo(content, new String[] { "0", "ANY", "99999999999999", OSCUIMessages.CONTENTTAB_DEFAULT_STRING }, "REFRESH_AGE", false);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		cRefreshAge.setLayoutData(data);
	}

	/**
	 * Every caller passes readonly as false, so each combo here accepts typed text as well as list
	 * choices.
	 */
	private Combo createCombo(Composite content, String[] items, final String id, boolean readonly) {
		int read = SWT.READ_ONLY | SWT.DROP_DOWN | SWT.BORDER;
		int editable = SWT.SINGLE | SWT.DROP_DOWN | SWT.BORDER;
		final Combo cb = new Combo(content, readonly ? read : editable);
		cb.setItems(items);

		// Selection and modification both run the same update. A list pick can therefore write the
		// same value twice, which leaves the map unchanged.
		cb.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectModifyCombo(cb, id);
			}
		});

		cb.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				selectModifyCombo(cb, id);
			}
		});

		return cb;
	}

	/**
	 * The default marker is matched trimmed and case-insensitively and removes the option. Any
	 * other text is stored untrimmed. Before initializePage creates the map, changes are ignored.
	 */
	private void selectModifyCombo(Combo cb, String id) {		
		if (explainProperties != null) {
			if (OSCUIMessages.CONTENTTAB_DEFAULT_STRING.equalsIgnoreCase(cb.getText().trim()))
				explainProperties.remove(id);
			else
				explainProperties.setProperty(id, cb.getText());
		}
	}
	

	/**
	 * Writes the text's value into explainProperties under id on every edit, and records the text
	 * in texts.
	 */
	private void addModifyListener(final Text text, final String id) {
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// As with the combos, choosing the default marker here removes any earlier
				// value instead of keeping it. This listener assumes explainProperties
				// is already set; the schema text gets its initial default text before the
				// listener is attached.
				if (OSCUIMessages.CONTENTTAB_DEFAULT_STRING.equalsIgnoreCase(text.getText().trim())) {
					explainProperties.remove(id);
					return;
				}
				// The schema value is trimmed and uppercased, so " myschema " is stored as
				// "MYSCHEMA". Text that trims to empty removes the key rather than storing an
				// empty string.
				if (SCHEMA.equalsIgnoreCase(id)) {
					explainProperties.put(id, text.getText().trim().toUpperCase());
					if ("".equals(explainProperties.get(id)))
						explainProperties.remove(id);
				} else
					explainProperties.put(id, text.getText().trim());
			}
		});

		if (!texts.containsKey(id))
			texts.put(id, text);
	}

	/**
	 * Collects PROFILE_SCHEMA and PROFILE_NAME from the trimmed fields, then every entry of
	 * explainProperties. It requires initializePage to have run first, because explainProperties
	 * is read without a null check.
	 */
	public IPropertyContainer getPoputedModel() {
		String schema = profileSchemaText.getText();
		String name = profileNameText.getText();

		IPropertyContainer props = VPHModelFactory.newPropertyContainerInstance();
		IProperty schemaProperty = HintCustomizationModelFactory.newPropertyInstance();
		schemaProperty.setName("PROFILE_SCHEMA");
		schemaProperty.setValue(schema.trim());
		props.addProperty(schemaProperty);

		IProperty nameProperty = HintCustomizationModelFactory.newPropertyInstance();
		nameProperty.setName("PROFILE_NAME");
		nameProperty.setValue(name.trim());
		props.addProperty(nameProperty);

		// Keys are cast to String, matching the names put in by initializePage and the listeners.
		Set<Object> keys = explainProperties.keySet();
		for (Object key : keys) {
			String ename = (String) key;
			props.addProperty(ename, explainProperties.getProperty(ename));
		}
		// The OPT_PROFILE value the combo wrote is replaced with the one read at initialization,
		// or removed when none was read. The generated profile is returned separately, as
		// PROFILE_SCHEMA and PROFILE_NAME.
		if (Utility.isEmptyString(originalProfileName)) {
			IProperty p = props.findPropertyByName("OPT_PROFILE");
			if (p != null) {
				props.removeProperty(p);
			}
		} else {
			IProperty p = props.findPropertyByName("OPT_PROFILE");
			p.setValue(originalProfileName);
		}
		return props;
	}

	/**
	 * Checks the profile schema field together with the profile name; an empty value in either
	 * yields one error each, so up to two problems.
	 */
	public IProblems getProblems() {
		// Only emptiness is checked here; profileChanged already handles case and quotes as the
		// user types.
		List<IProblem> problems = new ArrayList<IProblem>();
		String schema = profileSchemaText.getText();
		String name = profileNameText.getText();
		if (Utility.isEmptyString(schema)) {
			IProblem p = VPHModelFactory.newProblemInstance();
			p.setType(ProblemType.ERROR);
			p.setMessage(Messages.INVALID_PROFILE_SCHEMA);
			problems.add(p);
		}
		if (Utility.isEmptyString(name)) {
			IProblem p = VPHModelFactory.newProblemInstance();
			p.setType(ProblemType.ERROR);
			p.setMessage(Messages.INVALID_PROFILE_NAME);
			problems.add(p);
		}
		return VPHModelFactory.newProblemsInstance(problems);
	}

	// the page interface's form (its callers give no pre-check properties; this page read none)
	public void initializePage(IVPHAdaptor adaptor, VPHInfo info, SQL sql, Connection con) {
		// Initialize profile schema and name
		if (profileSchemaText != null) {
			String schema = null;
			// An explain schema recorded with the statement wins; otherwise the connection's
			// current schema is used.
			ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
			Properties p = ExplainerHelper.getExplainOptions(epInfo);
			if (p != null && p.getProperty(SCHEMA) != null) {
				schema = p.getProperty(SCHEMA);
			} else {
				schema = UIConstants.getCurrentSchema(con);
			}
			// A null schema becomes an empty field. Setting the text fires profileChanged, which
			// updates the profile combo.
			schema = (schema == null) ? "" : schema.toUpperCase();
			profileSchemaText.setText(schema);
		}

		if (profileNameText != null) {
			String name = "VPHVALIDATIONOPT";
			// The random suffix is a non-negative int below Integer.MAX_VALUE; a draw of 0.5 gives
			// "VPHVALIDATIONOPT1073741823".
			name = name + ((int) (Math.random() * Integer.MAX_VALUE));
			profileNameText.setText(name);
		}

		// A fresh map is made on every call, so edits from an earlier initialization are
		// discarded.
		explainProperties = new Properties();

		IPropertyContainer explainProps = info.getContextInfo().getExplainProperties();
		for (IProperty p : explainProps.getAllProperties()) {			
			explainProperties.put(p.getName(), p.getValue());
		}
		// An option missing from the context shows the default marker. That text fires the combo's
		// listener, which removes the key, so the map keeps only options that have real values.
		cDegree.setText(explainProperties.getProperty("DEGREE", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));	
		cIsolation.setText(explainProperties.getProperty("ISOLATION", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		cMTTFO.setText(explainProperties.getProperty("MAINTD_TAB_TYPES", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		cOptProf.setText(explainProperties.getProperty("OPT_PROFILE", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		// This is read after cOptProf.setText. Setting the combo to a real value stores the same
		// value again, and setting it to the default marker removes the key, so this read sees the
		// value from the context, or null when the context had none.
		originalProfileName = explainProperties.getProperty("OPT_PROFILE");
		cPath.setText(explainProperties.getProperty("PATH", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		cQueryOpt.setText(explainProperties.getProperty("QUERY_OPT", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));
		cRefreshAge.setText(explainProperties.getProperty("REFRESH_AGE", OSCUIMessages.CONTENTTAB_DEFAULT_STRING));

	}
}
