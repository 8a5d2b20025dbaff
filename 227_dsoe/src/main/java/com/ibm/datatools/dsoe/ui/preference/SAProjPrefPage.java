/*
 * Shows and edits a project's Statistics Advisor options as an Eclipse property page, kept in the
 * project's "sa_options" properties. createContents looks up the project's preference provider and
 * database type. It builds a collection-level radio group and a Custom Options section whose
 * controls differ between z/OS (DB2ZOS or TUTORIAL_ZOS) and every other type, then calls init to
 * fill them and updateSAOptions to enable them. Each value-carrying widget stores its property key
 * with setData and is registered in one of several lists. init, performDefaults and performApply
 * walk those lists to move values between widgets and the Properties object, and performOk applies
 * and then saves. A ValidationManager gathers per-field validators, and its listener drives the
 * page's valid state and error message.
 */
package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceProvider;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Property page for a project element. The widget lists below are the registry that the load,
 * defaults, apply and enable/disable loops walk, so a new option must go into the right list with
 * its key set as widget data, or it is neither loaded nor saved.
 */
public class SAProjPrefPage extends PropertyPage {

	/**
	 * Used as the class tag in the trace calls; it is taken from SAOptDialog, not from this class.
	 */
	static final String CLASS_NAME = SAOptDialog.class.getName();

	private Composite customContent; // Container for the custom option controls

	private Section customOptSectiom; //	Section that encloses all the custom optimization options

	private Composite baseComposite; // Base Composite on which the Form is created and content will be added

	/**
	 * Source and sink of the project's "sa_options" properties. It is set in createContents and
	 * used by performApply, performOk and performDefaults, so those require the page element to
	 * have been an IProject.
	 */
	private IPreferenceProvider provider;

	/**
	 * Chooses between the z/OS layout and keys (DB2ZOS or TUTORIAL_ZOS) and the LUW ones, which
	 * cover every other type.
	 */
	private DatabaseType dbType;

	/**
	 * Working copy of the options. init reads it, performDefaults replaces it with the defaults,
	 * and performApply re-reads it from the provider before writing widget values into it.
	 */
	private Properties saProperties;

	/**
	 * Collects the validators attached to text fields; its listener, added in createContents, sets
	 * the page's valid flag and error message.
	 */
	private ValidationManager vm;

	/**
	 * 1 Basic, 2 Intermediate, 3 Advanced, 4 Custom, as mapped by the switch in init and the if
	 * chain in performApply.
	 */
	private int collectionLevel;

	/**
	 * Radio buttons for levels 1 to 4; init and performDefaults clear all four and then select
	 * one.
	 */
	private Button bBasic;

	private Button bIntermediate;

	private Button bAdvanced;

	private Button bCustom;

	/**
	 * Set by updateSAOptions to mirror the Custom radio button.
	 */
	private boolean customOption;

	private Combo cAccessOption_luw;
	
	private Combo cAccessOption_zos;

	private Combo cReport;

	private Combo cUpdateCatalogTables;
	
	private Combo cUpdateCatalogHistory;

	private Combo cForceRollup;
	
	private Combo cTableSample;

	/**
	 * z/OS obsolete check box; update() enables its label and days text from its state.
	 */
	private Button enableObsolete;
	
	private Label obsoleteDayLabel;
	
	private Text obsoleteDayText;
	
	/**
	 * LUW counterpart of the obsolete check box, with its own label and days text.
	 */
	private Button enableObsolete_LUW;
	
	private Label obsoleteDayLabel_LUW;
	
	private Text obsoleteDayText_LUW;
	
	TabFolder subTabFolder1;
	
	/**
	 * Check buttons that switch a runstats option on. Each holds its key as data and, when it was
	 * created with a data value, its companion Text under the "TEXT" key.
	 */
	private List<Button> runstatsRules = new ArrayList<Button>();

	/**
	 * Plain labelled text fields whose trimmed text is stored under the key they hold as data.
	 */
	private List<Text> runstatsFields = new ArrayList<Text>();

	/**
	 * Read-only combos whose text is stored under the key they hold as data.
	 */
	private List<Combo> runstatsCombos = new ArrayList<Combo>();
	
	/**
	 * Obsolete-days text fields, loaded and saved like runstatsFields but enabled through
	 * update().
	 */
	private List<Text> fields = new ArrayList<Text>();

	/**
	 * Buttons made by createFieldEditor, each holding its key as data.
	 */
	private ArrayList<Button> ruleButtons = new ArrayList<Button>();

	/**
	 * Rule check boxes saved as "YES" or "NO"; on z/OS these are the advisor rules.
	 */
	private List<Button> checkboxes = new ArrayList<Button>();
	
	/**
	 * LUW rule check boxes saved as "true" or "false" and read back through stringToBoolean.
	 */
	private List<Button> checkboxesLUW = new ArrayList<Button>();

	private Text customText;
	
	/**
	 * Multi-line text for the z/OS predefined defaults, one entry per line, mapped to the
	 * DEFAULT.n_ZOS keys.
	 */
	Text predefinedText;
	
	boolean isLUW = false;

	boolean isZOS = false;

	private String checkValue;

	/**
	 * method to create preference page contents
	 * 
	 * @param parent
	 *            Parent composite for the page
	 */
	protected Control createContents(Composite parent) {

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents",
					"Begin to create Project level Statistics Advisor preference page.  And load preference value");

		// create validation manager
		if (vm != null)
			vm = vm;
		else
			vm = new ValidationManager();

		// Outer composite; the toolkit is disposed together with it through the listener below.
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());
		 
		{   
		    // Only a project element gets content. For any other element, provider, dbType and
		    // saProperties stay unset and nothing in this block is built.
		    Object elem= this.getElement();  
		    if (elem !=null && elem instanceof IProject){  
		        IProject proj =  (IProject)this.getElement();  
		         

				// The project model is looked up by name twice, once for the preference provider
				// and once for its database type.
				provider = ProjectManager.getProject(proj.getName());
				dbType = ProjectManager.getProject(proj.getName()).getDBType();
		        
				saProperties = provider.getProperties("sa_options");

		        
		        
			// create scrolled form as the main area
			final FormToolkit tk = new FormToolkit(top.getDisplay());
			// Match the page background, and dispose the toolkit with the outer composite, because
			// a FormToolkit holds resources that must be disposed explicitly.
			tk.setBackground(parent.getBackground());
			top.addListener(SWT.Dispose, new Listener() {
				public void handleEvent(Event e) {
					tk.dispose();
				}
			});

			// Outer scrolled form; its body hosts baseComposite, which is also the control
			// createContents returns.
			ScrolledForm form1 = tk.createScrolledForm(top);
			Composite body = form1.getBody();
			body.setLayout(new GridLayout());

			this.baseComposite = tk.createComposite(body, SWT.NONE);
			GridLayout baseData = new GridLayout();
			baseData.numColumns = 1;
			this.baseComposite.setLayout(baseData);
			tk.paintBordersFor(this.baseComposite);

			// add description
			tk.createLabel(this.baseComposite, PrefResource.getText("SA_STMT_GRP_LABEL"));

			// collection level group
			Composite saQuality = tk.createComposite(baseComposite, SWT.NONE);
			saQuality.setLayoutData(GUIUtil.createGrabBoth());
			saQuality.setLayout(new GridLayout());

			// create collection level
			createContent_collection(saQuality, "");

			// Create a new composite for custom tab
			Composite saCustom = tk.createComposite(saQuality, SWT.NONE);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			saCustom.setLayoutData(data);
			saCustom.setLayout(new GridLayout());

			// Inner scrolled form with a 250-pixel height hint, so the custom options scroll
			// inside it instead of lengthening the page.
			ScrolledForm form = tk.createScrolledForm(saCustom);
			form.setMinHeight(50);
			form.setExpandVertical(true);

			data = GUIUtil.createGrabHorizon();
			data.heightHint = 250;
			form.setLayoutData(data);

			Composite formBody = form.getBody();
			data = GUIUtil.createGrabHorizon();
			data.heightHint = 250;
			formBody.setLayout(new GridLayout());
			formBody.setLayoutData(data);
			form.setContent(formBody);

			customOptSectiom = tk.createSection(formBody, 262);
			customOptSectiom.setText("Custom Options");
			customOptSectiom.setLayout(new GridLayout());
			data = GUIUtil.createGrabHorizon();
			data.heightHint = 100;
			customOptSectiom.setLayoutData(data);
			customOptSectiom.setExpanded(true);

			// Client of the section. All DB-specific rule and runstats controls are created on it,
			// so expanding or disabling the section affects them together.
			customContent = tk.createComposite(customOptSectiom, SWT.NONE);
			customContent.setLayout(new GridLayout());
			data = GUIUtil.createGrabHorizon();
			data.horizontalIndent = 10;
			customContent.setLayoutData(data);
			customOptSectiom.setClient(customContent);
			// The body is sized to its preferred size and laid out before the DB-specific controls
			// are added.
			formBody.setSize(formBody.computeSize(SWT.DEFAULT, SWT.DEFAULT, true));
			formBody.layout();

			// Any exception while building the DB-specific controls, loading them in init or
			// setting their enable state lands in the message box below. Controls already built
			// stay on the page, and the validation listener is then not registered.
			try {
				if (this.dbType.equals(DatabaseType.DB2ZOS) || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {


					// The controls must exist before init runs, because init fills them by walking
					// the widget lists these calls populate.
					createContent_ZOS_SA_Options(customContent);

					//create ZOS command table
					createContent_zos_command(customContent);

				} else {

					createContent_LUW_SA_Options(customContent);

					//create LUW command table
					createContent_luw_command(customContent);
				}

		
				// init loads the selections first, then updateSAOptions sets enable states.
				// Reversed, enableComponents would enable rule texts from selections that had not
				// been loaded yet.
				init();

				updateSAOptions();

				// add validation listener to update status line
				vm.addValidationListner(new ValidationListner() {
					// Each validation result sets the page's valid flag and shows vd.data as the
					// error message, clearing the message when data is null.
					public void validateOccured(ValidationEvent vd) {
						SAProjPrefPage.this.setValid(vd.valid);
						if (vd.data != null)
							SAProjPrefPage.this.setErrorMessage(vd.data.toString());
						else
							SAProjPrefPage.this.setErrorMessage(null);
					}
				});


			} catch (Exception e) {
				// Reports the failure in a dialog instead of propagating it, leaving the page
				// open.
				MessageBox mBox = new MessageBox(getShell());
				mBox.setText("Preference Dialog");
				mBox
					.setMessage("getDBType() is not yet implemented, The components are added to the Dialog based on the database type");
				mBox.open();
			}
			this.setTitle(PrefResource.getText("SA_HEADING_LABEL"));

				}
		}
		
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents",
					"Succeeded to create Project level Statistics Advisor preference page.  And load preference value");
		 

		// Associates the page's parent with the Statistics Advisor help context.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.sa_options");
		// baseComposite is assigned only when the element is a project.
		return baseComposite;
	}

	/**
	 * initialize the field contents
	 */
	private void init() {

		// The collection level key differs per database family. Integer.parseInt throws
		// NumberFormatException if the stored value is missing or not a number, and the catch in
		// createContents reports it.
		if (this.dbType.equals(DatabaseType.DB2ZOS) || this.dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
			this.collectionLevel = Integer.parseInt(saProperties.getProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_ZOS));

		} else {
			this.collectionLevel = Integer.parseInt(saProperties.getProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW));
		}


		// set collection level
		this.bBasic.setSelection(false);
		this.bIntermediate.setSelection(false);
		this.bAdvanced.setSelection(false);
		this.bCustom.setSelection(false);

		// Values outside 1 to 4 fall through to the default branch; for example, a stored 0 or 7
		// selects Intermediate.
		switch (this.collectionLevel) {
			case 1 :
				this.bBasic.setSelection(true);
				break;
			case 2 :
				this.bIntermediate.setSelection(true);
				break;
			case 3 :
				this.bAdvanced.setSelection(true);
				break;

			case 4 :
				this.bCustom.setSelection(true);
				break;
			default :
				this.bIntermediate.setSelection(true);
				// if not set, default is set to Intermediate

		}

		// Plugin-wide store, used here only for the default strings of runstats rules that are
		// left unchecked.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		int i = 0;
		
		// Only the exact, case-sensitive "YES" checks a z/OS rule box. "yes" or a missing key
		// leaves it unchecked, unlike the LUW loop below.
		for (i = 0; i < this.checkboxes.size(); i++) {
			Button button = this.checkboxes.get(i);
			String id = (String) button.getData();
			String checkValue = saProperties.getProperty(id);
			//  preference should be of YES or NO ..
			if (("YES").equals(checkValue ))
			button.setSelection(true);
			else
			button.setSelection(false);
		}

		// LUW boxes accept YES, enabled or true in any case through stringToBoolean; anything
		// else, including null, unchecks them.
		for (i = 0; i < this.checkboxesLUW.size(); i++) {
			Button button = this.checkboxesLUW.get(i);
			String id = (String) button.getData();
			button.setSelection(stringToBoolean(saProperties.getProperty(id)));
		}

		// Each key held by these fields must be present in saProperties, as SWT's Text.setText
		// does not accept null.
		for (i = 0; i < this.fields.size(); i++) {
			Text text = this.fields.get(i);
			String id = (String) text.getData();
			text.setText(saProperties.getProperty(id));
		}

		for (i = 0; i < this.runstatsFields.size(); i++) {
			Text text = this.runstatsFields.get(i);
			String id = (String) text.getData();
			text.setText(saProperties.getProperty(id));
		}

		// A rule is checked when its stored value is anything other than empty, "-1" or SA_NO. For
		// example, "50" checks the LUW priority rule and shows 50, while "-1" unchecks it and
		// shows the store's default string instead.
		for (i = 0; i < this.runstatsRules.size(); i++) {
			Button button = this.runstatsRules.get(i);
			String id = (String) button.getData();

			String value = saProperties.getProperty(id);

			try {
				if (!"".equals(value) && !value.equals("-1") && !value.equals(PrefConstants.SA_NO))
					button.setSelection(true);
				else {
					value = store.getDefaultString(id);
					button.setSelection(false);
				}
				
			} catch (NumberFormatException e) {
				value = store.getDefaultString(id);
				button.setSelection(false);
			}
			// Rules made without a data value have no "TEXT" entry. For the others, the text shows
			// the chosen value and is editable only while the rule is checked.
			Text text = (Text) button.getData("TEXT");
			if (text != null && !text.equals("")) {
				text.setText(value);
				text.setEnabled(button.getSelection());
			}
		}

		// On a read-only combo, SWT's setText selects the matching item, so the stored value needs
		// to be one of the listed choices to appear.
		for (i = 0; i < this.runstatsCombos.size(); i++) {
			Combo combo = this.runstatsCombos.get(i);
			String id = (String) combo.getData();
			combo.setText(saProperties.getProperty(id));
		}

		// for ZOS only
		if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
			// Rebuilds the predefined text from DEFAULT.1_ZOS, DEFAULT.2_ZOS and so on, stopping
			// at the first missing number. For example, keys 1=X and 2=Y with no 3 give X,
			// delimiter, Y, delimiter, and a key 4 after that gap is not shown.
			int j = 1;
			StringBuffer buffer = new StringBuffer();
			while (true) {
				String value = saProperties.getProperty("DEFAULT." + j + "_ZOS");

				if (value == null)
					break;
				else {
					buffer.append(value + Text.DELIMITER);
				}
				j++;
			}

			this.predefinedText.setText(buffer.toString());
		}
	}

	/**
	 * Stores the page values into the properties.
	 */
	protected void performApply() {

	 	// Starts from the provider's current properties, so keys without a widget keep their
	 	// stored values and only widget-backed keys are overwritten below. This also drops the
	 	// Properties loaded by performDefaults; defaults reach storage only through the widgets
	 	// they were copied into.
	 	saProperties = provider.getProperties("sa_options");


	 
		// set collection level value
		if (this.bBasic.getSelection()) {
			this.collectionLevel = 1;
		} else if (this.bIntermediate.getSelection()) {
			this.collectionLevel = 2;
		} else if (this.bAdvanced.getSelection()) {
			this.collectionLevel = 3;
		} else if (this.bCustom.getSelection()) {
			this.collectionLevel = 4;
		}

		// If no radio is selected, the level left by init or performDefaults is kept. A value in 1
		// to 4 is written under the z/OS or LUW key, according to the database family.
		if ((this.collectionLevel > 0) && (this.collectionLevel <= 4)) {
			if (this.dbType.equals(DatabaseType.DB2ZOS) || this.dbType.equals(DatabaseType.TUTORIAL_ZOS))
				saProperties.put(PrefConstants.PKEY_SA_QUALITY_LEVEL_ZOS, new Integer(this.collectionLevel).toString());
			else
				saProperties.put(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW, new Integer(collectionLevel).toString());
		}

		// z/OS rule boxes are stored as "YES" or "NO", the same literal that init and
		// performDefaults compare against.
		for (int i = 0; i < this.checkboxes.size(); i++) {
			Button button = this.checkboxes.get(i);
			String id = (String) button.getData();
			if (button.getSelection())
				saProperties.put(id, "YES");
			else
				saProperties.put(id, "NO");
			
			
				// the distribution stats option also switches the point and range skew options
				if (id.equals(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS) && button.getSelection() ) {		
					// This runs when the loop reaches the distribution box, so the skew keys are
					// overwritten on every apply, whatever they held before.
					saProperties.put(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS, PrefConstants.SA_YES);
					saProperties.put(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS, PrefConstants.SA_YES);	
				} else if ((id.equals(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS) && ! button.getSelection())) {
					saProperties.put(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS, PrefConstants.SA_NO);
					saProperties.put(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS, PrefConstants.SA_NO);	
				} 				

		}

		// LUW boxes are written as "true" or "false", which stringToBoolean reads back.
		for (int i = 0; i < this.checkboxesLUW.size(); i++) {
			Button button = this.checkboxesLUW.get(i);
			String id = (String) button.getData();
			if (button.getSelection())
				saProperties.put(id, "true");
			else
				saProperties.put(id, "false");
		}

		for (int i = 0; i < this.fields.size(); i++) {
			Text text = this.fields.get(i);
			String id = (String) text.getData();
			saProperties.put(id, text.getText().trim());
		}

		for (int i = 0; i < this.runstatsFields.size(); i++) {
			Text text = this.runstatsFields.get(i);
			String id = (String) text.getData();
			saProperties.put(id, text.getText().trim());
		}

		// A checked rule stores its trimmed text or, if it has no text, SA_YES. For example, a
		// checked z/OS SORTNUM rule whose text is 4 stores "4".
		for (int i = 0; i < this.runstatsRules.size(); i++) {
			Button button = this.runstatsRules.get(i);
			String id = (String) button.getData();
			if (button.getSelection()) {
				Text text = (Text) button.getData("TEXT");
				if (text != null)
					saProperties.put(id, text.getText().trim());
				else
					saProperties.put(id, PrefConstants.SA_YES);
			} else {
				// If not checked, the LUW priority and repeatable options get -1,
				// the ZOS table sample gets NO and the rest an empty string
				if (id.equals(PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW) || id.equals(PrefConstants.PKEY_SA_REPEATABLE_LUW))
					saProperties.put(id, "-1"); 
				else if (id.equals(PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS))
					saProperties.put(id,PrefConstants.SA_NO);
				else 
				saProperties.put(id, "");
			}
		}

		// The combo text is stored trimmed; a read-only combo with no selection yields an empty
		// string.
		for (int i = 0; i < this.runstatsCombos.size(); i++) {
			Combo combo = this.runstatsCombos.get(i);
			String id = (String) combo.getData();
			saProperties.put(id, combo.getText().trim());
		}

		// for ZOS only
		if (dbType.equals(DatabaseType.DB2ZOS)||dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
			// Each character of Text.DELIMITER acts as a separator. Blank or whitespace-only lines
			// are skipped and the rest are renumbered from 1; for example, lines X, blank, Y
			// become DEFAULT.1_ZOS=X and DEFAULT.2_ZOS=Y.
			String def = this.predefinedText.getText().trim();

			StringTokenizer st = new StringTokenizer(def, Text.DELIMITER);

			int i = 1;
			while (st.hasMoreTokens()) {
				String value = st.nextToken().trim();
				if (!"".equals(value)) {
					saProperties.put("DEFAULT." + i + "_ZOS", value);
					i++;
				}
			}
			// Removes higher-numbered keys left over from a longer earlier list. For example, old
			// keys 1 to 4 with two lines now deletes 3 and 4. Removal stops at the first number
			// that is already missing.
			while (saProperties.getProperty("DEFAULT." + i + "_ZOS") != null) {
				saProperties.remove("DEFAULT." + i + "_ZOS");
				i++;
			}
		}

	}

	/**
	 * Applies and saves the properties
	 */
	public boolean performOk() {
		// Apply must run first, so that saProperties holds the provider's values updated from the
		// widgets before they are saved under "sa_options". The page always reports success.
		performApply();
		provider.saveProperties("sa_options", saProperties);
		return true;
	}

	/**
	 * Do the defaults
	 */
	protected void performDefaults() {
		// Loads the defaults into the widgets only. Nothing is stored until performApply or
		// performOk, and performApply re-reads the provider rather than using these Properties.
		saProperties = provider.getDefaultProperties("sa_options");

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		int i = 0;
		// Same case-sensitive "YES" rule as in init.
		for (i = 0; i < this.checkboxes.size(); i++) {
			Button button = this.checkboxes.get(i);
			String id = (String) button.getData();
			String checkValue = saProperties.getProperty(id);
			if (("YES").equals(checkValue ))
				button.setSelection(true);
				else
				button.setSelection(false);
		}

		for (i = 0; i < this.checkboxesLUW.size(); i++) {
			Button button = this.checkboxesLUW.get(i);
			String id = (String) button.getData();
			button.setSelection(stringToBoolean(saProperties.getProperty(id)));
		}

		for (i = 0; i < this.fields.size(); i++) {
			Text text = this.fields.get(i);
			String id = (String) text.getData();
			text.setText(saProperties.getProperty(id));
		}

		for (i = 0; i < this.runstatsFields.size(); i++) {
			Text text = this.runstatsFields.get(i);
			String id = (String) text.getData();
			text.setText(saProperties.getProperty(id));
		}

		// Same checked rule as in init: unchecked rules show the store default in their disabled
		// text.
		for (i = 0; i < this.runstatsRules.size(); i++) {
			Button button = this.runstatsRules.get(i);
			String id = (String) button.getData();

			String value = saProperties.getProperty(id);

			try {

				// an empty, -1 or NO value means the rule is not checked
				if (!"".equals(value) && !value.equals("-1") && !value.equals(PrefConstants.SA_NO))
					button.setSelection(true);
				else {
					value = store.getDefaultString(id);
					button.setSelection(false);
				}

			} catch (NumberFormatException e) {
				value = store.getDefaultString(id);
				button.setSelection(false);
			}
			Text text = (Text) button.getData("TEXT");
			if (text != null && !text.equals("")) {
				text.setText(value);
				text.setEnabled(button.getSelection());
			}
		}

		for (i = 0; i < this.runstatsCombos.size(); i++) {
			Combo combo = this.runstatsCombos.get(i);
			String id = (String) combo.getData();
			combo.setText(saProperties.getProperty(id));
		}

		// for ZOS only
		if (dbType.equals(DatabaseType.DB2ZOS)||dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
			// Unlike init, the level is parsed inside each database branch here, and the
			// predefined text is refreshed only on z/OS.
			collectionLevel = Integer.parseInt(saProperties.getProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_ZOS));
			int j = 1;
			StringBuffer buffer = new StringBuffer();
			while (true) {
				String value = saProperties.getProperty("DEFAULT." + j + "_ZOS");

				if (value == null)
					break;
				else {
					buffer.append(value + Text.DELIMITER);
				}
				j++;
			}

			this.predefinedText.setText(buffer.toString());
		} else {
			collectionLevel = Integer.parseInt(saProperties.getProperty(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW));
		}
		// set collection level
		this.bBasic.setSelection(false);
		this.bIntermediate.setSelection(false);
		this.bAdvanced.setSelection(false);
		this.bCustom.setSelection(false);

		switch (this.collectionLevel) {
			case 1 :
				this.bBasic.setSelection(true);
				break;
			case 2 :
				this.bIntermediate.setSelection(true);
				break;
			case 3 :
				this.bAdvanced.setSelection(true);
				break;

			case 4 :
				this.bCustom.setSelection(true);
				break;
			default :
				this.bIntermediate.setSelection(true); // if not set, default is
				// set to Intermediate

		}
		// Re-applies the enable state for the newly selected level, which may have switched Custom
		// on or off.
		updateSAOptions();

	}

	/**
	 * Accepts YES, enabled or true, ignoring case; null and every other string give false. For
	 * example, "Enabled" gives true and "NO" gives false.
	 */
	private static boolean stringToBoolean(String value) {

		if ("YES".equalsIgnoreCase(value) || "enabled".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value)) {
			return true;
		}

		return false;

	}

	/*
	 * Create the content for the collection level radio group.
	 */
	private void createContent_collection(Composite parent, String suffix) {
		// add collection level
		Composite col = new Composite(parent, SWT.NONE);
		col.setLayout(new GridLayout(1, true));
		col.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// The four radio buttons share one group, so SWT keeps at most one of them selected as the
		// user clicks.
		Group groupLevel = createGroup(col, PrefConstants.SA_COLLECTION_LEVEL, 1);

		// create radio group
		this.bBasic = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_BASIC,
				PrefConstants.SA_COLLECTION_LEVEL_BASIC_TOOLTIP, SWT.RADIO);
		this.bIntermediate = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_INTERMEDIATE,
				PrefConstants.SA_COLLECTION_LEVEL_INTERMEDIATE_TOOLTIP, SWT.RADIO);
		this.bAdvanced = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_ADVANCED,
				PrefConstants.SA_COLLECTION_LEVEL_ADVANCED_TOOLTIP, SWT.RADIO);
		this.bCustom = PrefUIUtil.createButton(groupLevel, PrefConstants.SA_COLLECTION_LEVEL_CUSTOM,
				PrefConstants.SA_COLLECTION_LEVEL_CUSTOM_TOOLTIP, SWT.RADIO);

		// Only Custom has a listener. SWT sends Selection to a radio both when it becomes selected
		// and when it loses selection, so choosing Basic after Custom still reaches
		// updateSAOptions and disables the custom controls.
		this.bCustom.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event e) {
				updateSAOptions();
			}
		});

		PrefUIUtil.createSpacer(col);

	}

	/**
	 * Expands and enables the Custom Options section and its controls only while the Custom radio
	 * is selected.
	 */
	private void updateSAOptions() {
		if (this.bCustom.getSelection()) {
			this.customOption = true;
			enableComponents();
		} else {
			this.customOption = false;
			disableComponents();
		}
	}

	private void createContent_zos_command(Composite zos) {
		PrefUIUtil.createSpacer(zos);

		// Two-column runstats group. Seven-argument calls create check-button rules in
		// runstatsRules, with a text only when the data value is non-empty; five-argument calls
		// create plain label and text fields in runstatsFields.
		Group parmgroup = createGroup(zos, PrefResource.getText("SA_RUNSTATS_TAB"), 2);

		// SORTDEV and SORTNUM come first and both carry texts, which the first-two handling in
		// enableComponents and disableComponents depends on.
		createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_SORT_SORTDEV_ZOSONLY_ZOS, PrefConstants.SA_SORT_SORTDEV, PrefConstants.SA_SORTDEV_TOOLTIP, "SYSDA", false, new StringNotEmptyValidator());
		createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_SORT_SORTNUM_ZOSONLY_ZOS, PrefConstants.SA_SORT_SORTNUM, PrefConstants.SA_SORT_NUMBER_TOOLTIP, "4", false, new IntegerValidator());
		createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_COLGROUP_INDEX_FREQVAL_COUNT_ZOSONLY_ZOS, PrefConstants.SA_COLGROUP_INDEX_FREQVAL_COUNT, PrefConstants.SA_FREQUENCY_VALUE_COUNT_TOOLTIP, new IntegerValidator());
		createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES_ZOSONLY_ZOS, PrefConstants.SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES, PrefConstants.SA_QUANTILE_COUNT_TOOLTIP, new IntegerValidator(1, 100));

		// Each combo lists its allowed values; a stored text must match one of them to be shown.
		this.cAccessOption_zos = createDropdownCombo(parmgroup, PrefConstants.SA_ACCESS_OPTIONS_ZOS, PrefConstants.PKEY_SA_ACCESS_OPTIONS_ZOS, new String[] { PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_REFERENCE, PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE });
		this.cReport = createDropdownCombo(parmgroup, PrefConstants.SA_REPORT, PrefConstants.PKEY_SA_REPORT_ZOSONLY_ZOS, new String[] { PrefConstants.SA_NO, PrefConstants.SA_YES });

		this.cUpdateCatalogTables = createDropdownCombo(parmgroup, PrefConstants.SA_UPDATE, PrefConstants.PKEY_SA_UPDATE_ZOSONLY_ZOS,
				new String[] { PrefConstants.SA_ALL, PrefConstants.SA_UPDATE_ACCESS_PATH, PrefConstants.SA_NONE, PrefConstants.SA_UPDATE_SPACE });
		this.cUpdateCatalogHistory = createDropdownCombo(parmgroup, PrefConstants.SA_HISTORY, PrefConstants.PKEY_SA_HISTORY_ZOSONLY_ZOS,
				new String[] { PrefConstants.SA_NONE, PrefConstants.SA_ALL, PrefConstants.SA_HISTORY_ACCESS_PATH, PrefConstants.SA_HISTORY_SPACE });

		this.cForceRollup = createDropdownCombo(parmgroup, PrefConstants.SA_FORCE_ROLLUP, PrefConstants.PKEY_SA_FORCE_ROLLUP_ZOSONLY_ZOS,
				new String[] { PrefConstants.SA_YES, PrefConstants.SA_NO });

		// The empty data value gives this table-sample rule no text, only a spacer; unchecked,
		// performApply stores SA_NO for it.
		createRunstatsFieldEditor(parmgroup, PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS, PrefConstants.SA_TABLE_SAMPLE_ZOS, null, "", false, new IntegerValidator());

		Composite line = createIdentedComposite(zos, parmgroup, 2, 2, 10);

		// These five-argument calls resolve to the plain field overload, so "25" and "1000000" are
		// passed as tooltips. The fields sit in an indented row below the group.
		createRunstatsFieldEditor(line, PrefConstants.PKEY_SA_SAMPLING_RATE_ZOS, PrefConstants.SA_SAMPLING_RATE_ZOS, "25", new DoubleValidator(1.0, 100.0));
		createRunstatsFieldEditor(line, PrefConstants.PKEY_SA_TABLE_SAMPLE_THRESHOLD_ZOS, PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_ZOS, "1000000", new IntegerValidator());

	}

	private void createContent_luw_command(Composite luw) {
		PrefUIUtil.createSpacer(luw);

		Group miscgroup2 = createGroup(luw, PrefResource.getText("SA_RUNSTATS_TAB"), 2);

		// Priority and repeatable are the two LUW rules, both with texts; when unchecked,
		// performApply stores "-1" for them.
		createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW, PrefConstants.SA_UTIL_IMPACT_PRIORITY, null, "50", true,
				new IntegerValidator(1, 100));

		// The frequency and quantile counts are plain fields; their "10" and "20" go to the
		// tooltip parameter.
		createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_FREQUENCY_VALUE_COUNT_LUW, PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES, "10", new IntegerValidator());
		createRunstatsFieldEditor(miscgroup2, PrefConstants.PKEY_SA_QUANTILE_COUNT_LUW, PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES, "20", new IntegerValidator(1, 100));
		

		this.cAccessOption_luw = createDropdownCombo(miscgroup2, PrefConstants.SA_ACCESS_OPTIONS_LUW, PrefConstants.PKEY_SA_TABLE_ACCESS_OPTION_LUW,
				new String[] { PrefConstants.SA_NONE,PrefConstants.SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS, PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS });

		this.cTableSample = createDropdownCombo(miscgroup2, PrefConstants.SA_TABLE_SAMPLE_LUW, PrefConstants.PKEY_SA_TABLE_SAMPLE_METHOD_LUW,
				new String[] { PrefConstants.SA_NONE, PrefConstants.SA_TABLE_SAMPLE_SYSTEM, PrefConstants.SA_TABLE_SAMPLE_BERNOULLI });

		Composite line3 = createIdentedComposite(luw, miscgroup2, 2, 2, 10);

		// Sampling threshold and rate are also plain fields, placed in an indented row below the
		// group.
		createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_SAMPLING_THRESHOLD_LUW, PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_LUW,
				"100000", new IntegerValidator());

		createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_SAMPLING_PERCENTAGE_RATE_LUW, PrefConstants.SA_SAMPLING_RATE_LUW, "10", new DoubleValidator(1.0, 100.0));

		createRunstatsFieldEditor(line3, PrefConstants.PKEY_SA_REPEATABLE_LUW, PrefConstants.SA_SAMPLING_REPEATABLE, null, "50", false,
				new IntegerValidator());

	}

	/**
	 * Creates the z/OS rule check boxes, all registered in checkboxes, with dependent options
	 * placed in indented rows under the rule they follow.
	 */
	private void createContent_ZOS_SA_Options(Composite parent) {
		Group group = new Group(parent, SWT.NONE);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		group.setText(PrefResource.getText("SA_ADVISOR_RULES"));
		group.setLayout(new GridLayout());

		// The distribution box also drives the point and range skew keys in performApply.
		Button checkDistribution = createCheckButton(group, PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS,
				PrefResource.getText("SA_DISTRIBUTION_STATS_ZOSONLY_ZOS"));
		checkDistribution.setToolTipText(PrefConstants.SA_DISTRIBUTION_STATS_TOOLTIP);

		Composite line1 = createIdentedComposite(parent, group, 2, 2, 8);

		Button checkHist = createCheckButton(line1, PrefConstants.PKEY_SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOSONLY_ZOS,
				PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_RANGE_OP"));
		checkHist.setToolTipText(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP);

		Button checkVolatile = createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_VOLATILE_ZOS,
				PrefResource.getText("SA_DISABLE_VOLATILE_ZOS"));
		checkVolatile.setToolTipText(PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);

		Button checkXML = createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_XML_ZOS,
				PrefResource.getText("SA_DISABLE_XML_ZOS"));
		checkXML.setToolTipText(PrefConstants.SA_DISABLE_XML_TOOLTIP);

		Button checkGroups = createCheckButton(group, PrefConstants.PKEY_SA_COLUMN_GROUPS_ZOS,
				PrefResource.getText("SA_COLUMN_GROUPS_ZOS"));
		checkGroups.setToolTipText(PrefConstants.SA_COLUMN_GROUPS_TOOLTIP);

		Button checkConflicts = createCheckButton(group, PrefConstants.PKEY_SA_CHECK_CONFLICTS_ZOS,
				PrefResource.getText("SA_CHECK_CONFLICTS_ZOS"));
		checkConflicts.setToolTipText(PrefConstants.SA_CHECK_CONFLICTS_TOOLTIP);

		Composite line2 = createIdentedComposite(parent, group, 2, 2, 8);

		Button toleranceConflicts = createCheckButton(line2, PrefConstants.PKEY_SA_DISABLE_PERIOD_TOLERANCE_ZOSONLY_ZOS,
				PrefConstants.SA_TOLERATE_CONFLICT);
		toleranceConflicts.setToolTipText(PrefConstants.SA_TOLERATE_CONFLICT_TOOLTIP);

		// The obsolete box gates the obsolete-days label and text through update().
		this.enableObsolete = createCheckButton(group, PrefConstants.PKEY_SA_OBSOLETE_ZOSONLY_ZOS,
				PrefResource.getText("SA_OBSOLETE_ZOSONLY_ZOS"));
		this.enableObsolete.setToolTipText(PrefConstants.SA_OBSOLETE_TOOLTIP);

		Composite line3 = createIdentedComposite(parent, group, 2, 2, 8);

		this.obsoleteDayLabel = new Label(line3, SWT.NONE);
		this.obsoleteDayLabel.setText(PrefResource.getText("SA_OBSOLETEDAY_ZOSONLY_ZOS"));

		this.obsoleteDayText = new Text(line3, SWT.BORDER);
		// Obsolete days is held in fields, not runstatsFields, and is validated as an integer.
		this.obsoleteDayText.setData(PrefConstants.PKEY_SA_OBSOLETE_DAYS_ZOSONLY_ZOS);

		this.fields.add(this.obsoleteDayText);
		GridData data = new GridData(GridData.BEGINNING);
		data.widthHint = 100;
		this.obsoleteDayText.setLayoutData(data);
		vm.addValidator(this.obsoleteDayText, new IntegerValidator());

		this.enableObsolete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				update();
			}
		});

		Button checkDRF = createCheckButton(group, PrefConstants.PKEY_SA_DISABLE_DRF_ZOSONLY_ZOS,
				PrefResource.getText("SA_DISABLE_DRF_ZOSONLY_ZOS"));
		checkDRF.setToolTipText(PrefConstants.SA_DISABLE_DRF_TOOLTIP);

		Button checkLiteral = createCheckButton(group, PrefConstants.PKEY_SA_LITERAL_BLANK_ZOSONLY_ZOS,
				PrefResource.getText("SA_LITERAL_BLANK_ZOSONLY_ZOS"));
		checkLiteral.setToolTipText(PrefConstants.SA_LITERAL_BLANK_TOOLTIP);

		Composite line4 = createIdentedComposite(parent, group, 2, 2, 8);

		// The check box and the multi-line text are saved separately: the box under its own key,
		// and the text's lines under the DEFAULT.n_ZOS keys.
		Button checkPredefined = createCheckButton(line4, PrefConstants.PKEY_SA_PREDEFINED_DEFAULTS_ZOSONLY_ZOS, PrefConstants.SA_PREDEFINED_DEFAULTS);
		checkPredefined.setToolTipText(PrefConstants.SA_PREDEFINED_DEFAULTS_TOOLTIP);

		Composite line5 = createIdentedComposite(parent, group, 2, 2, 8);

		this.predefinedText = new Text(line5, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 140;
		data.heightHint = 50;
		this.predefinedText.setLayoutData(data);

	}

	/**
	 * LUW rule boxes go to checkboxesLUW so they use the true/false encoding; their labels reuse
	 * the z/OS resource texts.
	 */
	private void createContent_LUW_SA_Options(Composite parent) {

		Group group_LUW = new Group(parent, SWT.NONE);
		group_LUW.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		group_LUW.setText(PrefResource.getText("SA_ADVISOR_RULES"));
		group_LUW.setLayout(new GridLayout());

		Button checkVolatile = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_ENABLE_VOLATILE_LUW,
				PrefResource.getText("SA_DISABLE_VOLATILE_ZOS"));
		checkVolatile.setToolTipText(PrefConstants.SA_DISABLE_VOLATILE_TOOLTIP);

		Button checkXML = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_ENABLE_XML_LUW,
				PrefResource.getText("SA_DISABLE_XML_ZOS"));
		checkXML.setToolTipText(PrefConstants.SA_DISABLE_XML_TOOLTIP);

		Button checkGroups = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_COLUMN_GROUPS_LUW,
				PrefResource.getText("SA_COLUMN_GROUPS_ZOS"));
		checkGroups.setToolTipText(PrefConstants.SA_COLUMN_GROUPS_TOOLTIP);

		Button checkConflicts = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_INCONSISTENT_STATS_LUW,
				PrefResource.getText("SA_CHECK_CONFLICTS_ZOS"));
		checkConflicts.setToolTipText(PrefConstants.SA_CHECK_CONFLICTS_TOOLTIP);

		Button checkDetailedIndexStats = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_DETAILED_INDEX_STATS_LUW,
				PrefResource.getText("SA_CHECK_DETAILED_INDEX_STATS_LUW"));
		checkDetailedIndexStats.setToolTipText(PrefConstants.SA_DETAILED_INDEX);

		Button checkStatsView = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_CHECK_STATS_VIEW_LUW,
				PrefResource.getText("SA_CHECK_STATS_VIEW_LUW"));
		checkStatsView.setToolTipText(PrefConstants.SA_STATS_VIEW);

		// The LUW obsolete box gates its own label and days text through update().
		this.enableObsolete_LUW = createCheckButtonLUW(group_LUW, PrefConstants.PKEY_SA_OBSOLETE_LUW, PrefResource.getText("SA_OBSOLETE_ZOSONLY_ZOS"));
		this.enableObsolete_LUW.setToolTipText(PrefConstants.SA_OBSOLETE_TOOLTIP);

		Composite line3 = createIdentedComposite(parent, group_LUW, 2, 2, 8);

		this.obsoleteDayLabel_LUW = new Label(line3, SWT.NONE);
		this.obsoleteDayLabel_LUW.setText(PrefResource.getText("SA_OBSOLETEDAY_LUW_TEXT"));

		this.obsoleteDayText_LUW = new Text(line3, SWT.BORDER);

		this.obsoleteDayText_LUW.setData(PrefConstants.PKEY_SA_OBSOLETE_DAYS_LUW);

		// On LUW the same kind of field holds the LUW obsolete days key and is validated as a double,
		// not an integer.
		this.fields.add(this.obsoleteDayText_LUW);
		GridData data = new GridData(GridData.BEGINNING);
		data.widthHint = 100;
		this.obsoleteDayText_LUW.setLayoutData(data);
		vm.addValidator(this.obsoleteDayText_LUW, new DoubleValidator());

		this.enableObsolete_LUW.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				update();
			}
		});

	}
/**
 * Enables the obsolete-days label and text of the current database family from that family's
 * obsolete box; the other family's widgets are not touched, since they were never created.
 */
private void update() {
		
		if (dbType.equals(DatabaseType.DB2ZOS)||dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
			this.obsoleteDayLabel.setEnabled(this.enableObsolete.getSelection());
			this.obsoleteDayText.setEnabled(this.enableObsolete.getSelection());
		} else {
			this.obsoleteDayLabel_LUW.setEnabled(this.enableObsolete_LUW.getSelection());
			this.obsoleteDayText_LUW.setEnabled(this.enableObsolete_LUW.getSelection());	
		}
	}
	
	/**
	 * Registers the box in checkboxes with its key as data, so the YES/NO loops pick it up.
	 */
	private Button createCheckButton(Composite general, String id, String text) {
		Button button = new Button(general, SWT.CHECK);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		button.setLayoutData(data);
		button.setText(text);
		button.setData(id);
		this.checkboxes.add(button);

		return button;
	}

	/**
	 * Same as createCheckButton, but registers in checkboxesLUW so the true/false loops pick it
	 * up.
	 */
	private Button createCheckButtonLUW(Composite general, String id, String text) {
		Button button = new Button(general, SWT.CHECK);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		button.setLayoutData(data);
		button.setText(text);
		button.setData(id);
		checkboxesLUW.add(button);

		return button;
	}

	/**
	 * Adds a left label and a read-only drop-down in the next two grid cells. With no initial
	 * selection, getText is empty until init sets a matching value.
	 */
	private Combo createDropdownCombo(Composite parent, String labelstr, String id, String[] values) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(labelstr);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.CENTER;
		data.horizontalSpan = 1;
		data.grabExcessHorizontalSpace = false;
		label.setLayoutData(data);

		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		combo.setData(id);
		for (int i = 0; i < values.length; i++) {
			combo.add(values[i]);
		}

		this.runstatsCombos.add(combo);
		return combo;
	}

	// Creates a rule check button, followed by a validated text when threshold is set
	private void createFieldEditor(Composite parent, String id, String labelText, String tooltip, boolean threshold) {

		// The button starts checked. With threshold set, the text gets a DoubleValidator and is
		// linked as "TEXT"; otherwise a spacer fills the second column.
		final Button bt = PrefUIUtil.createButton(parent, labelText, tooltip, SWT.CHECK);
		bt.setData(id);
		this.ruleButtons.add(bt);
		bt.setSelection(true);

		if (threshold) { // if it has a text at its right side
			Validator validator = new DoubleValidator();
			Text text = new Text(parent, SWT.BORDER);
			text.setFont(parent.getFont());
			GridData gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
			gd.widthHint = 200;
			text.setLayoutData(gd);
			vm.addValidator(text, validator);
			bt.setData("TEXT", text);
		} else {

			PrefUIUtil.createSpacer(parent);
		}

		// Toggling the box enables or disables its text and reruns all validators registered with
		// vm.
		bt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Text text = (Text) bt.getData("TEXT");
				if (text != null)
					text.setEnabled(bt.getSelection());
				vm.validate();
			}
		});
	}

	private void createRunstatsFieldEditor(Composite parent, String id, String labelText, String tooltip,
			Validator validator) {

		// Label and text pair. The text is added to runstatsFields with its key as data, and gets
		// the validator only if vm already exists.
		Label label = new Label(parent, SWT.NULL);
		label.setText(labelText);
		label.setFont(parent.getFont());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 1;
		label.setLayoutData(data);

		Text text = new Text(parent, SWT.BORDER);
		text.setToolTipText(tooltip);
		text.setData(id);
		this.runstatsFields.add(text);
		text.setFont(parent.getFont());
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.minimumWidth = 100;
		text.setLayoutData(gd);
		if (vm != null)
			vm.addValidator(text, validator);

	}

	// Creates a runstats check button, followed by a validated text when a data
	// value is given
	private void createRunstatsFieldEditor(Composite parent, String id, String labelText, String tooltip, String datavalue,
			Boolean nullable, Validator validator) {
		// The rule starts checked; init or performDefaults later sets its real state.
		final Button bt = createButton(parent, labelText, SWT.CHECK);

		if (tooltip != null)
			bt.setToolTipText(tooltip);

		bt.setData(id);
		this.runstatsRules.add(bt);
		bt.setSelection(true);

		// A null or empty data value gives no text, so the rule stores SA_YES when checked. The
		// data value itself is never written into the text here.
		if (datavalue != null && !datavalue.equals("")) {

			Text text = new Text(parent, SWT.BORDER);
			text.setFont(parent.getFont());
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.minimumWidth = 100;
			text.setLayoutData(gd);
			vm.addValidator(text, validator);
			bt.setData("TEXT", text);
		} else {

			PrefUIUtil.createSpacer(parent);
		}

		// Toggling the box enables its linked text, if any, and reruns all validators.
		bt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Text text = (Text) bt.getData("TEXT");
				if (text != null) {
					text.setEnabled(bt.getSelection());
				}
				vm.validate();
			}
		});

	}

	/**
	 * The width hint is the helper's width plus 10, plus the check width for check and radio
	 * styles. For example, a check button gets button width + 10 + check width.
	 */
	public Button createButton(Composite parent, String label, int style) {
		Button button = new Button(parent, style);
		button.setFont(parent.getFont());
		button.setText(label);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint = PrefUIUtil.getButtonWidthHint(button) + 10;
		if ((style & (SWT.CHECK | SWT.RADIO)) != 0) {
			data.widthHint += PrefUIUtil.getCheckWidth();
		} // added to simulate indent for check boxes.
		button.setLayoutData(data);

		return button;
	}

	/**
	 * Titled group with cols equal-width columns that fills horizontally.
	 */
	private Group createGroup(Composite parent, String id, int cols) {
		Group group = new Group(parent, SWT.NONE);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		group.setText(id);
		group.setLayout(new GridLayout(cols, true));
		return group;
	}

	/**
	 * Empty label 10 pixels high that spans cols columns; cols is also used as its vertical span.
	 */
	static public void createSpacer(Group group, int cols) {
		Label spacer = new Label(group, SWT.NONE);
		GridData dt = new GridData();
		dt.horizontalAlignment = SWT.FILL;
		dt.horizontalSpan = cols;
		dt.heightHint = 10;
		dt.verticalAlignment = SWT.BEGINNING;
		dt.verticalSpan = cols;
		spacer.setLayoutData(dt);

	}

	/**
	 * The row is created inside group, not parent; parent only supplies the font. The check-width
	 * margin indents the row under the box text, spaces sets the column spacing, and parentCols
	 * makes the row span the enclosing grid.
	 */
	private Composite createIdentedComposite(Composite parent, Composite group, int cols, int parentCols, int spaces) {
		Composite line = new Composite(group, SWT.NONE);
		GridLayout layout = new GridLayout(cols, true);
		layout.numColumns = cols;
		layout.marginWidth = PrefUIUtil.getCheckWidth();
		layout.marginHeight = 0;
		layout.horizontalSpacing = spaces;
		line.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_CENTER);
		gd.horizontalSpan = parentCols;
		line.setLayoutData(gd);
		line.setFont(parent.getFont());
		return line;
	}

	/**
	 * Gives "true" or "false", the same literals performApply writes for LUW boxes.
	 */
	private String boolToString(boolean flag) {
		if (flag == true)
			return "true";
		else
			return "false";
	}

	/**
	 * Enables every registered control and expands the section, then calls update() so the
	 * obsolete-days widgets follow their box. predefinedText exists only on z/OS and checkboxesLUW
	 * is filled only on LUW, hence the branch.
	 */
	private void enableComponents() {
		int i = 0;

		this.customOptSectiom.setExpanded(bCustom.getSelection());
		this.customOptSectiom.setEnabled(bCustom.getSelection());

		for (i = 0; i < this.checkboxes.size(); i++) {
			Button button = this.checkboxes.get(i);
			button.setEnabled(true);
		}

		for (i = 0; i < this.fields.size(); i++) {
			Text text = this.fields.get(i);
			text.setEnabled(true);
		}

		for (i = 0; i < this.runstatsFields.size(); i++) {
			Text text = this.runstatsFields.get(i);
			text.setEnabled(true);
		}

		for (i = 0; i < this.runstatsCombos.size(); i++) {
			Combo combo = this.runstatsCombos.get(i);
			combo.setEnabled(true);
		}

		if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
			this.predefinedText.setEnabled(true);
		} else {

			for (i = 0; i < this.checkboxesLUW.size(); i++) {

				Button button = this.checkboxesLUW.get(i);
				button.setEnabled(true);
			}
		}

		// the first two runstats rules carry a text field
		for (i = 0; i < this.runstatsRules.size(); i++) {
			Button button = this.runstatsRules.get(i);
			button.setEnabled(true);
			// For rules 0 and 1 (SORTDEV and SORTNUM on z/OS, priority and repeatable on LUW), the
			// text follows its box; the cast assumes those rules have a text.
			if (i < 2) {
				Text text = (Text) button.getData("TEXT");

				text.setEnabled(button.getSelection());
			}
		}
		update();
	}

	/**
	 * Mirror of enableComponents: disables and collapses everything, including the rule texts,
	 * without calling update().
	 */
	private void disableComponents() {
		int i = 0;

		this.customOptSectiom.setExpanded(bCustom.getSelection());
		this.customOptSectiom.setEnabled(bCustom.getSelection());

		for (i = 0; i < this.checkboxes.size(); i++) {
			Button button = this.checkboxes.get(i);
			button.setEnabled(false);
		}

		for (i = 0; i < this.fields.size(); i++) {
			Text text = this.fields.get(i);
			text.setEnabled(false);
		}

		for (i = 0; i < this.runstatsFields.size(); i++) {
			Text text = this.runstatsFields.get(i);
			text.setEnabled(false);
		}

		for (i = 0; i < this.runstatsCombos.size(); i++) {
			Combo combo = this.runstatsCombos.get(i);
			combo.setEnabled(false);
		}

		if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS))

		{
			this.predefinedText.setEnabled(false);
		} else {

			for (i = 0; i < this.checkboxesLUW.size(); i++) {
				Button button = this.checkboxesLUW.get(i);
				button.setEnabled(false);
			}
		}

		// the first two runstats rules carry a text field
		for (i = 0; i < this.runstatsRules.size(); i++) {
			Button button = this.runstatsRules.get(i);
			button.setEnabled(false);
			if (i < 2) {
				Text text = (Text) button.getData("TEXT");
				text.setEnabled(false);
			}
		}

	}

}
