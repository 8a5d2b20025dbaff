/*
 * Shows and edits a project's index advisor options, stored under "qia_options", on a property
 * page, with one set of controls for z/OS-type projects and another for LUW-type projects.
 * createContents looks up the project's preference provider and database type, builds the matching
 * controls and fills them through init. It then hooks the validation manager so that its events
 * set the page's valid state and error message. performApply copies control text into the property
 * set, performOk then saves that set through the provider, and performDefaults reloads the
 * controls from the provider's defaults. Some stored values are shown differently: a max-key count
 * of -1 selects the unlimited radio, and on LUW an index space of -1 or a time limit of 0 is shown
 * as the default display text and mapped back on apply.
 */
package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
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

import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * Property page bound to an IProject element. Only one platform's builder runs, so the other
 * platform's control fields stay null, and each method branches on dbType before touching any
 * controls.
 */
public class IAProjPrefPage  extends PropertyPage {
	
	/**
	 * Class name passed to the trace calls.
	 */
	final static String CLASS_NAME = IAProjPrefPage.class.getName();
	
	/**
	 * Database type of the project, read once in createContents. Later methods use it to choose
	 * the z/OS controls (DB2ZOS or TUTORIAL_ZOS) or the LUW controls (DB2LUW or TUTORIAL_LUW).
	 */
	private DatabaseType dbType;
	
	/**
	 * Validation manager shared by all text controls. It is set by createContentsZOS or
	 * createContentsLUW and used again by updateKeyNumberStatus.
	 */
	private ValidationManager vm;
	
	/**
	 * Radio pair for the z/OS max keys per index: unlimited stores -1, and specify stores the
	 * keysNumber text.
	 */
	private Button unlimitedKeys;
	private Button specifyKeys;
	private Text keysNumber;
	private Label keys;
	private Text creator;
	private Text freepage;
	private Text pctfree;
	private Text clusterratio;
	private Button enableLargePage;
	/**
	 * Working property set. createContents and performApply replace it with the provider's current
	 * set, performDefaults replaces it with the default set, and performOk saves it.
	 */
	private Properties iaProperties;
	/**
	 * Source and sink of the "qia_options" properties for the project.
	 */
	private IPreferenceProvider provider;
	private Text diskText;
	private Text adviceText;
	private Text schemaText;
	/**
	 * Performance threshold text for each platform, checked as a double from 0.0 to 100.0.
	 */
	private Text threshold_LUW;
	private Text threshold_ZOS;
	
	/**
	 * Builds the page only when the element is an IProject; otherwise an empty composite is
	 * returned with just the help context set. Validators are registered while controls are built,
	 * values are filled by init, and only then is the listener attached, so the page state follows
	 * later edits.
	 */
	protected Control createContents(Composite parent) {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents",
					"Begin to create Project level Index Advisor preference page.  And load preference value");
		}
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());
		
	    Object elem = getElement();
		if(elem != null && elem instanceof IProject) {
		
			IProject proj = (IProject)getElement();
			
			// Provider and database type both come from the project registered under the project's
			// name.
			provider = ProjectManager.getProject(proj.getName());
			dbType = ProjectManager.getProject(proj.getName()).getDBType();
			
			iaProperties = provider.getProperties("qia_options");
			
			// Any exception while building or filling the controls is only traced, which leaves
			// the page with whatever controls were built before it.
			try {
				if( dbType.equals(DatabaseType.DB2ZOS)|| dbType.equals(DatabaseType.TUTORIAL_ZOS) ){
				   // this.vm is passed in; when it is null, the builder creates a new manager and
				   // stores it in the field.
				   this.createContentsZOS(top, this.vm);
				}
				else if( dbType.equals(DatabaseType.DB2LUW)|| dbType.equals(DatabaseType.TUTORIAL_LUW) )
				   this.createContentsLUW(top, this.vm);
				
				// init must run after the builder because it writes into the text and button
				// fields that the builder creates.
				init();
				
				// Each validation event sets the page's valid flag. Event data, if present,
				// becomes the error message; otherwise the message is cleared.
				vm.addValidationListner(new ValidationListner(){

					public void validateOccured(ValidationEvent vd) {
						IAProjPrefPage.this.setValid(vd.valid);
						if (vd.data != null)
							IAProjPrefPage.this.setErrorMessage(vd.data.toString());
						else
							IAProjPrefPage.this.setErrorMessage(null);
					}

				});
				
				
			} catch (Exception e) {
				if(GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionTraceOnly(e, IAProjPrefPage.class.getName(), "createOptionArea(Composite parent)", 
							"Failed in create IA Option Preference panel.");
				}
			}
			setTitle(PrefResource.getText("IA_DIALOG_TITLE"));
		}
		if(PrefUIUtil.isTraceEnabled()){
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Succeeded to create Project level Index Advisor preference page.  And load preference value");
		}
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,  "com.ibm.datatools.dsoe.preferences.ui.ia_options");
		return top;
	}
	
	/**
	 * Copies stored values into the controls of the current platform, using each value exactly as
	 * stored, without trimming.
	 */
	private void init() {
		
		if( dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS)){
			// Max keys drives the radio pair and the count field; see updateKeyNumber.
			this.updateKeyNumber(iaProperties.getProperty(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS));
			creator.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_CREATOR_ZOS));
			freepage.setText(iaProperties.getProperty(PrefConstants.QIA_FREEPAGE_ZOS));
			pctfree.setText(iaProperties.getProperty(PrefConstants.QIA_PCTFREE_ZOS));
			clusterratio.setText(iaProperties.getProperty(PrefConstants.QIA_CLUSTERRATIO_ZOS));
			// Only Y or y checks the box; N, null or any other value leaves it unchecked.
			enableLargePage.setSelection((this.stringToBoolean(iaProperties.getProperty(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS))));
			threshold_ZOS.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS));
		}else if( dbType.equals(DatabaseType.DB2LUW) || dbType.equals(DatabaseType.TUTORIAL_LUW) ){
		
			// A stored -1 means no disk limit and is shown as the default display text; a stored
			// 500, for example, shows as 500.
			String value = iaProperties.getProperty(PrefConstants.QIA_INDEX_SPACE_LUW);
			if ("-1".equalsIgnoreCase(value)) {
				diskText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
			} else {
				diskText.setText(value);
			}
			
			value = iaProperties.getProperty(PrefConstants.QIA_TIME_LIMIT_LUW);
			// A time limit of 0 is shown as the default display text in the same way.
			if ("0".equalsIgnoreCase(value)) {
				adviceText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
			} else {
				adviceText.setText(value);
			}
			
			schemaText.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_CREATOR_LUW));
			
			threshold_LUW.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
		}
		
	}

	/**
	 * Re-reads the provider's current properties and overwrites only this page's keys with trimmed
	 * control text, so other keys in the returned set keep their values. Nothing is saved here;
	 * performOk does the save.
	 */
	protected void performApply() {
		iaProperties = provider.getProperties("qia_options");
		if( dbType.equals(DatabaseType.DB2ZOS)||dbType.equals(DatabaseType.TUTORIAL_ZOS)){
		   // The unlimited radio stores -1 whatever the count field holds: with unlimited selected
		   // and 12 typed, -1 is stored.
		   if(this.unlimitedKeys.getSelection() )
			iaProperties.put(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS, "-1");
		   else
			iaProperties.put(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS, keysNumber.getText().trim());
		   
		   // The check box is stored as Y or N.
		   iaProperties.put(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS, this.boolToString(this.enableLargePage.getSelection()));
		   iaProperties.put(PrefConstants.QIA_INDEX_CREATOR_ZOS, creator.getText().trim());
		   iaProperties.put(PrefConstants.QIA_FREEPAGE_ZOS, this.freepage.getText().trim());
		   iaProperties.put(PrefConstants.QIA_PCTFREE_ZOS, this.pctfree.getText().trim());
		   iaProperties.put(PrefConstants.QIA_CLUSTERRATIO_ZOS, this.clusterratio.getText().trim());
		   iaProperties.put(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS, this.threshold_ZOS.getText().trim());
		   
		}else if( dbType.equals(DatabaseType.DB2LUW)|| dbType.equals(DatabaseType.TUTORIAL_LUW) ){
			
			String value = diskText.getText().trim();
			// The default display text, in any case, maps back to -1; any other text is stored
			// trimmed, so 2000 stays 2000.
			if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(value)) {
				iaProperties.put(PrefConstants.QIA_INDEX_SPACE_LUW, "-1");
			} else {
				iaProperties.put(PrefConstants.QIA_INDEX_SPACE_LUW, value);
			}
			
			value = adviceText.getText().trim();
			// The same mapping applies to the time limit, except the display text maps back to 0.
			if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(value)) {
				iaProperties.put(PrefConstants.QIA_TIME_LIMIT_LUW, "0");
			} else {
				iaProperties.put(PrefConstants.QIA_TIME_LIMIT_LUW, value);
			}
			
			iaProperties.put(PrefConstants.QIA_INDEX_CREATOR_LUW, schemaText.getText().trim());
			
			iaProperties.put(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW, threshold_LUW.getText().trim());
		}
	}
	
	/**
	 * Applies the control values, then saves the whole set under "qia_options". It always returns
	 * true, so the dialog may close.
	 */
	public boolean performOk() { 
		performApply();
		provider.saveProperties("qia_options", iaProperties);
		return true;
	}
	
	/**
	 * Loads the provider's default set into iaProperties and the controls without saving. The
	 * defaults persist only when Apply or OK later writes the controls back.
	 */
	protected void performDefaults() {
		
		iaProperties = provider.getDefaultProperties("qia_options");
		
		if(dbType.equals(DatabaseType.DB2ZOS)||dbType.equals(DatabaseType.TUTORIAL_ZOS)){
			this.updateKeyNumber(iaProperties.getProperty(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS));
			creator.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_CREATOR_ZOS));
			freepage.setText(iaProperties.getProperty(PrefConstants.QIA_FREEPAGE_ZOS));
			pctfree.setText(iaProperties.getProperty(PrefConstants.QIA_PCTFREE_ZOS));
			clusterratio.setText(iaProperties.getProperty(PrefConstants.QIA_CLUSTERRATIO_ZOS));
			enableLargePage.setSelection((this.stringToBoolean(iaProperties.getProperty(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS))));
			threshold_ZOS.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS));
		}else if(dbType.equals(DatabaseType.DB2LUW)|| dbType.equals(DatabaseType.TUTORIAL_LUW)){
			// A default index space of -1 is shown as the text unlimited.
			String value = iaProperties.getProperty(PrefConstants.QIA_INDEX_SPACE_LUW);
			if ("-1".equalsIgnoreCase(value)) {
				diskText.setText("unlimited");
			} else {
				diskText.setText(value);
			}
			
			value = iaProperties.getProperty(PrefConstants.QIA_TIME_LIMIT_LUW);
			// A default time limit of 0 is shown as the default display text.
			if ("0".equalsIgnoreCase(value)) {
				adviceText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
			} else {
				adviceText.setText(value);
			}
			
			schemaText.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_CREATOR_LUW));
			
			threshold_LUW.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
		}
	}
	
	/**
	 * Encodes a flag in the Y/N form used for the large page option.
	 */
	private String boolToString(boolean flag){
		
		if(flag) return "Y";
		
		return "N";
	}
	
	/**
	 * The test ignores case; null and any text other than Y give false.
	 */
	private boolean stringToBoolean(String value){
		
		if("Y".equalsIgnoreCase(value)) return true;
		
		return false;
	}
	
	/**
	 * Builds the LUW controls in a three-column grid (label, text field, trailing cell) and
	 * registers a validator for each text field with the validation manager.
	 */
	private Composite createContentsLUW(Composite parent, ValidationManager vm) {
		
		// Keeps a manager that is passed in; otherwise a new one becomes the page's manager.
		if(vm!=null) this.vm = vm;
		
		else this.vm = new ValidationManager();

		Composite luwComposite = new Composite(parent, SWT.NONE);
		
		
		luwComposite.setLayout(new GridLayout());
		luwComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		new Label(luwComposite, SWT.LEFT).setText(PrefResource.getText("IA_PROJ_LEVEL_LABEL"));
		PrefUIUtil.createSpacer(luwComposite);
		Composite innerTop = new Composite(luwComposite, SWT.NONE);
		innerTop.setLayout(new GridLayout());
		innerTop.setLayoutData(new GridData());
		
		Composite temp = new Composite(innerTop, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL| GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);

		// Workload percentage for performance threshold
		new Label(temp, SWT.LEFT).setText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_LABEL"));
		threshold_LUW = new Text(temp, SWT.BORDER);
		threshold_LUW.setToolTipText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_TOOLTIP"));
		GridData data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		threshold_LUW.setLayoutData(data);
		// The threshold accepts a decimal from 0.0 to 100.0, and a percent label follows it in the
		// third column.
		this.vm.addValidator(threshold_LUW, new DoubleValidator(0.0, 100.0));
		
		Label label  = new Label(temp, SWT.NONE);
		label.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);
	
		// disk space
		new Label(temp, SWT.LEFT).setText(PrefConstants.QIA_PAGE_INDEX_DISK_SPACE_LABEL);
		diskText = new Text(temp, SWT.BORDER);
		diskText.setToolTipText(PrefConstants.QIA_PAGE_DISKSPACE_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		diskText.setLayoutData(data);
		// Accepts a positive integer or the default display text in any case. For example, 500 is
		// valid; 0 and -1 parse but fail the positive test; and abc fails to parse and is not the
		// display text, so it is invalid.
		this.vm.addValidator(diskText, new Validator() {
			public ValidationEvent validate(String text) {
				ValidationEvent e = new ValidationEvent();
				try {
					int value = Integer.parseInt(text);
					if (value > 0) {
						e.valid = true;
					} else {
						e.valid = false;
					}
				} catch (NumberFormatException ne) {
					if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(text)){
						e.valid = true;
					} else {
						e.valid = false;
					}
				}
				return e;
			}
			// The range the validation manager reports: a positive whole number, as IntegerValidator says it.
			public String getRange() {
				return new IntegerValidator().getRange();
			}
		});
		
		// The spacer fills the third column so the next label starts a new row.
		PrefUIUtil.createSpacer(temp);
		// time
		new Label(temp, SWT.LEFT).setText(PrefConstants.QIA_PAGE_TIME_LIMIT_LABEL);
		adviceText = new Text(temp, SWT.BORDER);
		adviceText.setToolTipText(PrefConstants.QIA_PAGE_ADVICE_TIME_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		adviceText.setLayoutData(data);
		// Same rule as for disk space: a positive integer or the default display text.
		this.vm.addValidator(adviceText, new Validator() {
			public ValidationEvent validate(String text) {
				ValidationEvent e = new ValidationEvent();
				try {
					int value = Integer.parseInt(text);
					if (value > 0) {
						e.valid = true;
					} else {
						e.valid = false;
					}
				} catch (NumberFormatException ne) {
					if (PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(text)){
						e.valid = true;
					} else {
						e.valid = false;
					}
				}
				return e;
			}
			// The range the validation manager reports: a positive whole number, as IntegerValidator says it.
			public String getRange() {
				return new IntegerValidator().getRange();
			}
		});
		
		// The spacer fills the third column before the schema row.
		PrefUIUtil.createSpacer(temp);
		// schema owner
		new Label(temp, SWT.LEFT).setText(PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL);
		schemaText = new Text(temp, SWT.BORDER);
		schemaText.setToolTipText(PrefConstants.QIA_PAGE_INDEX_CREATOR_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		schemaText.setLayoutData(data);
		// The schema field must not be empty.
		this.vm.addValidator(schemaText, new StringNotEmptyValidator());
		
		return luwComposite;
	}
	
	/**
	 * Builds the z/OS controls: threshold and creator rows, a group with the max-keys radio pair
	 * and count, a group with free page, percent free and cluster ratio, and a large page check
	 * box. Each text field gets its own validator.
	 */
	private Composite createContentsZOS(Composite parent, ValidationManager vm) {
		
		if(vm!=null) this.vm = vm;
		
		else this.vm = new ValidationManager();
		
		Composite top = new Composite(parent, SWT.NONE);
		
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData());
		
		new Label(top, SWT.LEFT).setText(PrefResource.getText("IA_PROJ_LEVEL_LABEL"));
		PrefUIUtil.createSpacer(top);
		
		Composite temp = new Composite(top, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL| GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		
		// Workload percentage for performance threshold
		new Label(temp, SWT.LEFT).setText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_LABEL"));
		threshold_ZOS = new Text(temp, SWT.BORDER);
		threshold_ZOS.setToolTipText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_TOOLTIP"));
		GridData data = new GridData();
		data.widthHint = 80;
		threshold_ZOS.setLayoutData(data);
		
		new Label(temp, SWT.LEFT).setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);
		// The threshold accepts a decimal from 0.0 to 100.0.
		this.vm.addValidator(threshold_ZOS, new DoubleValidator(0.0, 100.0));
		
		new Label(temp, SWT.LEFT).setText(PrefConstants.QIA_PAGE_INDEX_CREATOR);
	    creator = new Text(temp, SWT.BORDER);
	    creator.setToolTipText(PrefConstants.QIA_PAGE_INDEX_CREATOR_TOOLTIP);
	    data = new GridData();
		data.widthHint = 80;
		creator.setLayoutData(data);
		// Only exactly empty text fails this check.
		this.vm.addValidator(creator, new Validator(){
			public ValidationEvent validate(String text) {
				ValidationEvent e = new ValidationEvent();
				if("".equals(text))
					e.valid = false;
				else
					e.valid = true;
				return e;
			}
			// The range the validation manager reports: a value (as the validators of this version say it).
			public String getRange() {
				return PrefResource.getText("STRING_VALIDATOR");
			}
		});
		
		PrefUIUtil.createSpacer(top);
		
		Group indexGroup1 = new Group(top, SWT.NONE);
		indexGroup1.setText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION);
		indexGroup1.setToolTipText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		indexGroup1.setLayoutData(data);
		
		layout = new GridLayout();
		indexGroup1.setLayout(layout);
		temp = new Composite(indexGroup1, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL));
		
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		unlimitedKeys = PrefUIUtil.createButton(temp, PrefConstants.QIA_PAGE_UNLIMIT_LABEL,
				        PrefConstants.QIA_PAGE_UNLIMIT_TOOLTIP, SWT.RADIO);
		// Reuses the GridData that createButton attached. A span of 3 gives the unlimited radio a
		// full row, which leaves the next row for the specify radio, the count field and the keys
		// label.
		data = (GridData) unlimitedKeys.getLayoutData();
		data.horizontalSpan = 3;
		unlimitedKeys.setLayoutData(data);
	
		specifyKeys = PrefUIUtil.createButton(temp, PrefConstants.QIA_PAGE_LIMIT_LABEL, SWT.RADIO);
		specifyKeys.setToolTipText(PrefConstants.QIA_PAGE_LIMIT_TOOLTIP);
		
		keysNumber = new Text(temp, SWT.BORDER);
		
		data = new GridData();
		data.widthHint = 80;
		keysNumber.setLayoutData(data);
		
		// The count must be an integer of at least 1.
		this.vm.addValidator(keysNumber, new IntegerValidator(1, Integer.MAX_VALUE));
		keys = new Label(temp, SWT.LEFT);
		keys.setText(PrefConstants.WIA_PAGE_KEYS_LABEL);
		keysNumber.setToolTipText(PrefConstants.WIA_PAGE_KEYS_TOOLTIP);
		
		// Selecting either radio runs updateKeyNumberStatus to enable or disable the count field.
		SelectionListener listener = new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				updateKeyNumberStatus();
			}			
		};
		
		unlimitedKeys.addSelectionListener(listener);
		specifyKeys.addSelectionListener(listener);
			
		PrefUIUtil.createSpacer(top);
		
		Group indexGroup2 = new Group(top, SWT.NONE);
		indexGroup2.setText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC);
		indexGroup2.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		indexGroup2.setLayoutData(data);
		
		layout = new GridLayout();
		indexGroup2.setLayout(layout);
		temp = new Composite(indexGroup2, SWT.NONE);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		
		// free page
		new Label(temp, SWT.LEFT).setText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION);
		freepage = new Text(temp, SWT.BORDER);
		freepage.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		freepage.setLayoutData(data);
		// Free page accepts 0 to 255.
		this.vm.addValidator(freepage, new IntegerValidator(0, 255));
		
		PrefUIUtil.createSpacer(temp);
		// pct free
		new Label(temp, SWT.LEFT).setText(PrefConstants.WIA_PAGE_PCTFREE_OPTION);
		pctfree = new Text(temp, SWT.BORDER);
		pctfree.setToolTipText(PrefConstants.WIA_PAGE_PCTFREE_OPTION_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		pctfree.setLayoutData(data);
		// Percent free accepts 0 to 99.
		this.vm.addValidator(pctfree, new IntegerValidator(0, 99));
		
		PrefUIUtil.createSpacer(temp);
		// clusterratio
		new Label(temp, SWT.LEFT).setText(PrefConstants.QIA_PAGE_CLUSTERRATIO);
		clusterratio = new Text(temp, SWT.BORDER);
		clusterratio.setToolTipText(PrefConstants.QIA_PAGE_CLUSTERRATIO_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.widthHint = 80;
		clusterratio.setLayoutData(data);
		// Cluster ratio accepts 1 to 100, with a percent label after it.
		this.vm.addValidator(clusterratio, new IntegerValidator(1, 100));
		
		Label label  = new Label(temp, SWT.NONE);
		label.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);
		
		PrefUIUtil.createSpacer(top);
		
		// The check box maps to Y or N through boolToString and stringToBoolean.
		enableLargePage = PrefUIUtil.createButton(top, PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION,
				          SWT.CHECK);
		enableLargePage.setToolTipText(PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP);
		
		return top;
	}
	
	/**
	 * Enables the count field and its label only while specify is selected, then asks the
	 * validation manager to validate again after the change.
	 */
	private void updateKeyNumberStatus() {
		boolean enabled = specifyKeys.getSelection();
		keysNumber.setEnabled(enabled);
		keys.setEnabled(enabled);
		vm.validate();
	}
	
	
	/**
	 * Sets the radio pair from a stored max-keys value. Both radios are cleared first because
	 * setting an SWT radio button in code does not clear its siblings. A value of -1 selects
	 * unlimited and leaves the count text unchanged; any other value, such as 8, selects specify
	 * and puts 8 in the count field.
	 */
	private void updateKeyNumber(String value) {
		this.unlimitedKeys.setSelection(false);
		this.specifyKeys.setSelection(false);
		if ("-1".equals(value)) {
			this.unlimitedKeys.setSelection(true);
		} else {
			this.specifyKeys.setSelection(true);
			this.keysNumber.setText(value);
		}
		// Syncs the enable state. When this runs from init, the validation listener has not been
		// added yet.
		updateKeyNumberStatus();
	}

}
