/*
 * Edits the index advisor options of a query group, read from and written to the provider's
 * "qia_options" properties, with a different set of fields for z/OS and for LUW databases.
 * createOptionArea builds the widgets for the database type taken from the provider, registers
 * each input with one ValidationManager, and then calls init to fill them. The manager's events
 * switch the dialog's valid state and error message. apply copies the trimmed widget values back
 * into the properties, restore refills the widgets from the provider's defaults, and save hands
 * the current properties object to the provider. init, apply and restore branch on the same
 * database-type test, so they touch only the widgets of the chosen platform, and the other
 * platform's fields stay null.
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
import com.ibm.datatools.dsoe.ui.project.model.IDBTypeProvider;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceProvider;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * ia option Dialog in Query Group level
 * 
 */
public class IAOptDialog extends BasePreferenceOptionDialog{ 

	/**
	 * The properties object most recently loaded by init, apply (from the provider's current
	 * values) or restore (from its defaults); save writes whichever one this holds.
	 */
	private Properties iaProperties;
	/**
	 * Chosen once in the constructor; the z/OS and tutorial z/OS types select one layout, and the
	 * LUW and tutorial LUW types select the other.
	 */
	private DatabaseType dbType;	

	/**
	 * Created by whichever createContents method runs and shared by every field validator; it must
	 * exist before init and updateKeyNumberStatus, which call validate on it.
	 */
	private ValidationManager vm;

	
	/**
	 * z/OS-only widgets, created in createContentsZOS and left null for LUW.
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
	 * LUW-only widgets, created in createContentsLUW and left null for z/OS.
	 */
	private Text diskText;
	private Text adviceText;
	private Text schemaText;
	private Text threshold_LUW;
	private Text threshold_ZOS;
	
	/**
	 * Class name passed to the trace calls.
	 */
	static final String CLASS_NAME = IAOptDialog.class.getName();
	
	/**
	 * @param parentShell
	 * @param provider
	 */
	public IAOptDialog( Shell parentShell, IPreferenceProvider provider) {
		// The provider must also implement IDBTypeProvider, or the cast two lines below throws
		// ClassCastException.
		super( parentShell , provider);
		iaProperties = provider.getProperties( "qia_options" );
		dbType = ((IDBTypeProvider) provider).getDBType();
		
	}
	
	

	
	 /**
     * Create the option area
     * @param Composite parent
     */
	@Override
    public  void createOptionArea(Composite  parent)  {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create Query Group level Index Advisor preference page.  And load preference value");
		// Wrapper composite that fills the parent in both directions and holds the
		// platform-specific layout.
		Composite top = new Composite(parent , SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());
				

		try {
    		// The vm field is still null on the first call, so the chosen createContents method
    		// builds a new ValidationManager and stores it in the field.
    		if(dbType.equals(DatabaseType.DB2ZOS)||dbType.equals(DatabaseType.TUTORIAL_ZOS)){
    			createContentsZOS(top,vm);
    		
    		}
    		else if(dbType.equals(DatabaseType.DB2LUW)||dbType.equals(DatabaseType.TUTORIAL_LUW)){
    			createContentsLUW(top,vm);
    		}
    		
    		// Must follow widget creation, because init writes property values into the text
    		// fields and buttons built just above.
    		init();
    		
    		
    	    // Each validation result sets the dialog's valid flag; a non-null data payload becomes
    	    // the error message, otherwise the message is cleared.
    	    vm.addValidationListner(new ValidationListner(){
    	    	public void validateOccured(ValidationEvent vd){
    	    		setValid(vd.valid);
    	    		if (vd.data!=null)
    	    		setErrorMessage(((vd.data).toString()));
    	    		else
        	    		setErrorMessage(null);
    	    	}
    	    });
    	    

	    }catch(Exception e){
			// Failures while building the panel are only traced, and only when tracing is on; the
			// title and help context below are still set.
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly( e , 
						IAOptDialog.class.getName() , 
						"createOptionArea(Composite parent)" , 
						"Failed in create IA Option Preference panel.");
		}
		
		setTitle(PrefResource.getText("IA_DIALOG_TITLE"));		
		// Binds the dialog shell to its context help entry in the workbench help system.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getShell(), "com.ibm.datatools.dsoe.preferences.ui.ia_options");

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Succeeded to create Query Group level Index Advisor preference page.  And load preference value");
	}

	/**
	 * initialization model
	 */
	@Override
	public  void init()   {
		// Reloads from the provider, so the fields show the current stored values rather than what
		// the constructor read.
		iaProperties = getProvider().getProperties( "qia_options" );

		if(dbType.equals(DatabaseType.DB2ZOS)||dbType.equals(DatabaseType.TUTORIAL_ZOS)){
		// updateKeyNumber turns the stored key count into the radio choice; "-1" selects the
		// unlimited button.
		updateKeyNumber(iaProperties.getProperty(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS));
		creator.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_CREATOR_ZOS));
		freepage.setText(iaProperties.getProperty(PrefConstants.QIA_FREEPAGE_ZOS));
		pctfree.setText(iaProperties.getProperty(PrefConstants.QIA_PCTFREE_ZOS));
		clusterratio.setText(iaProperties.getProperty(PrefConstants.QIA_CLUSTERRATIO_ZOS));
		// Only "Y" (in any case) checks the box; "N", any other text or a missing property leaves
		// it unchecked.
		enableLargePage.setSelection(stringToBoolean(iaProperties.getProperty(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS)));
		threshold_ZOS.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS));
		}
		else if(dbType.equals(DatabaseType.DB2LUW)||dbType.equals(DatabaseType.TUTORIAL_LUW)){
			// A stored space of "-1" is shown as the word "unlimited"; apply maps that word back
			// to "-1".
			String value=iaProperties.getProperty(PrefConstants.QIA_INDEX_SPACE_LUW);
			if("-1".equalsIgnoreCase(value))
				diskText.setText("unlimited");
			else
				diskText.setText(value);
		    value=iaProperties.getProperty(PrefConstants.QIA_TIME_LIMIT_LUW);
		    // A stored time limit of "0" is shown as the default display text; the advice-time
		    // validator accepts that text, although it would reject "0" itself.
		    if("0".equalsIgnoreCase(value))
		    	adviceText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
		    else
			   adviceText.setText(value);
		    schemaText.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_CREATOR_LUW));
		    threshold_LUW.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
		}
		
	}

	/**
	 * save properties
	 */
	@Override
	public  void apply()  {
		// Writes straight into the properties object the provider returns; nothing is persisted
		// until save passes it to saveProperties.
		iaProperties = getProvider().getProperties( "qia_options" );
		//set qia properties
		if(dbType.equals(DatabaseType.DB2ZOS)||dbType.equals(DatabaseType.TUTORIAL_ZOS)){
			
			// The unlimited choice is stored as "-1", and the typed key count is then ignored;
			// updateKeyNumber reads "-1" back as unlimited.
			if (unlimitedKeys.getSelection()) {
				iaProperties.put(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS, "-1");
			} else {
				iaProperties.put(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS, keysNumber.getText().trim());
			}
			// Stored as "Y" or "N", the form stringToBoolean reads back.
			iaProperties.put(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS, boolToString(enableLargePage.getSelection()));
			iaProperties.put(PrefConstants.QIA_INDEX_CREATOR_ZOS, creator.getText().trim());
			iaProperties.put(PrefConstants.QIA_FREEPAGE_ZOS, freepage.getText().trim());
			iaProperties.put(PrefConstants.QIA_PCTFREE_ZOS, pctfree.getText().trim());
			iaProperties.put(PrefConstants.QIA_CLUSTERRATIO_ZOS, clusterratio.getText().trim());
		
			iaProperties.put(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS, threshold_ZOS.getText().trim());	
		}
		else if(dbType.equals(DatabaseType.DB2LUW)||dbType.equals(DatabaseType.TUTORIAL_LUW)){
			// Reverses the mapping in init: typing "unlimited" in any case stores "-1"; any other
			// text is stored as typed.
			String value=diskText.getText().trim();
			if("unlimited".equalsIgnoreCase(value))
		    	iaProperties.put(PrefConstants.QIA_INDEX_SPACE_LUW,"-1");
		    else
		    	iaProperties.put(PrefConstants.QIA_INDEX_SPACE_LUW, value);
		    value=adviceText.getText().trim();
		    // The default display text, in any case, is stored as "0", matching init's reverse
		    // mapping.
		    if(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(value))
		    	iaProperties.put(PrefConstants.QIA_TIME_LIMIT_LUW,"0");
		    else
		    	 iaProperties.put(PrefConstants.QIA_TIME_LIMIT_LUW,value);
			iaProperties.put(PrefConstants.QIA_INDEX_CREATOR_LUW, schemaText.getText().trim());
			iaProperties.put(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW, threshold_LUW.getText().trim());
		}
		
	}
	
	/**
	 * restore default preferences
	 */
	@Override
	public  void restore() {
		// Fills the widgets from the provider's defaults only; the stored values change only when
		// apply writes these fields back and save runs.
		iaProperties = getProvider().getDefaultProperties( "qia_options" );
		if(dbType.equals(DatabaseType.DB2ZOS)||dbType.equals(DatabaseType.TUTORIAL_ZOS)){
		// Same field mapping as in init, applied to the default values.
		updateKeyNumber(iaProperties.getProperty(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS));
		creator.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_CREATOR_ZOS));
		freepage.setText(iaProperties.getProperty(PrefConstants.QIA_FREEPAGE_ZOS));
		pctfree.setText(iaProperties.getProperty(PrefConstants.QIA_PCTFREE_ZOS));
		clusterratio.setText(iaProperties.getProperty(PrefConstants.QIA_CLUSTERRATIO_ZOS));
		enableLargePage.setSelection(stringToBoolean(iaProperties.getProperty(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS)));
		threshold_ZOS.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS));
		}
		else if(dbType.equals(DatabaseType.DB2LUW)||dbType.equals(DatabaseType.TUTORIAL_LUW)){
			// Same "-1" to "unlimited" display mapping as in init.
			String value=iaProperties.getProperty(PrefConstants.QIA_INDEX_SPACE_LUW);
			if("-1".equalsIgnoreCase(value))
				diskText.setText("unlimited");
			else
				diskText.setText(value);
		    // Same "0" to default-text display mapping as in init.
		    value=iaProperties.getProperty(PrefConstants.QIA_TIME_LIMIT_LUW);
		    if("0".equalsIgnoreCase(value))
		    	adviceText.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
		    else
			   adviceText.setText(value);
		    schemaText.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_CREATOR_LUW));
		    threshold_LUW.setText(iaProperties.getProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
		}
	}
	

	/**
	 * save properties through the provider
	 */
	@Override
	public  void save()  {
		// Saves iaProperties as it stands, so apply should run first for the edited values to be
		// included.
		getProvider().saveProperties("qia_options",iaProperties);
	}
	
	/**
	 * true to y
	 * false to n
	 * 
	 * @param flag
	 * @return
	 */
	private String boolToString(boolean flag) {
		// Produces the "Y"/"N" form stored in the properties.
		if (flag)
			return "Y";
		return "N";
	}

	/**
	 * y to true;
	 * others to false
	 * @param str
	 * @return
	 */
	private boolean stringToBoolean(String str) {
		// Case-insensitive, so "y" also yields true; null and all other text yield false.
		if ("Y".equalsIgnoreCase(str))
			return true;
		return false;
	}
	
	/**
	 * create luw composite
	 * 
	 * @param parent
	 * @param theValidationManager
	 * @return
	 */
	private Composite createContentsLUW(Composite parent,
			ValidationManager theValidationManager) {
		// Reuses a manager passed in; otherwise creates a new one. Either way the field holds it,
		// so the listener and revalidation in other methods use the same instance.
		if (theValidationManager != null) {
			vm = theValidationManager;
		} else {
			vm = new ValidationManager();
		}


		Composite top = new Composite(parent, SWT.NONE);

		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_BOTH));
	
		 // Heading label above the LUW option fields.
		 Label optLabel= new Label(top,SWT.LEFT);
		 optLabel.setText(PrefResource.getText("IA_STMT_GRP_LABEL"));
		 PrefUIUtil.createSpacer(top);
		 
		 Composite top2 = new Composite(top, SWT.NONE);
		 top2.setLayout(new GridLayout());
		 top2.setLayoutData(new GridData());
		 
		 // Three-column grid: label, field, and a unit label or spacer, which keeps every row
		 // aligned.
		 Composite temp = new Composite(top2, SWT.NONE);
		 temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		 GridLayout layout = new GridLayout();
		 layout.numColumns = 3;
		 temp.setLayout(layout);
		 
		 Label thresholdLabel = new Label(temp, SWT.LEFT);
		 thresholdLabel.setText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_LABEL"));
		
		 threshold_LUW = new Text(temp, SWT.BORDER);
	     threshold_LUW.setToolTipText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_TOOLTIP"));
	     GridData data = new GridData();
	     data.horizontalAlignment = SWT.BEGINNING;
	     data.widthHint = 80;
	    
	    threshold_LUW.setLayoutData(data);
	    // Accepts a decimal from 0.0 to 100.0; the percent label that follows fills the third
	    // column.
	    vm.addValidator(threshold_LUW, new DoubleValidator(0.0, 100.0));
		 
	     Label percentLabel = new Label(temp, SWT.NONE);
	     percentLabel.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);	 
	   
		Label diskLabel = new Label(temp, SWT.LEFT);
		diskLabel.setText(PrefConstants.QIA_PAGE_INDEX_DISK_SPACE_LABEL);

		diskText = new Text(temp, SWT.BORDER);
		diskText.setToolTipText(PrefConstants.QIA_PAGE_DISKSPACE_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = 80;
		diskText.setLayoutData(data);
		// Accepts a whole number above zero, or the default display text in any case; for example
		// "500" passes, while "0", "-1" and "1.5" fail.
		vm.addValidator(diskText, new Validator(){
			 public ValidationEvent validate(String textContent){
				 ValidationEvent e = new ValidationEvent();
				 try {
					// parseInt sees the untrimmed text, so surrounding spaces make the number fail
					// here and fall to the text comparison.
					int i = Integer.parseInt(textContent);
					if (i>0)
						e.valid=true;
					else
						 e.valid = false;
				 }catch (NumberFormatException en) {
					 if(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(textContent))
						 e.valid = true;
					 else	 
				     e.valid = false;
				 } 
				 return e;
			 }
			 // The range the validation manager reports: a positive whole number, as IntegerValidator says it.
			 public String getRange() {
			 	return new IntegerValidator().getRange();
			 }
		});
		
		// Fills the third column so the next label starts a new row.
		PrefUIUtil.createSpacer(temp);
		
		Label label = new Label(temp, SWT.LEFT);
		label.setText(PrefConstants.QIA_PAGE_TIME_LIMIT_LABEL);
		
		adviceText = new Text(temp, SWT.BORDER);
		adviceText.setToolTipText(PrefConstants.QIA_PAGE_ADVICE_TIME_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = 80;
		
		adviceText.setLayoutData(data);
		// Same rule as the disk field: a positive whole number or the default display text, which
		// is how init shows a stored "0".
		vm.addValidator(adviceText, new Validator(){
			 public ValidationEvent validate(String textContent){
				 ValidationEvent e = new ValidationEvent();
				 try {
					int i = Integer.parseInt(textContent);
					if (i>0)
						e.valid=true;
					else
						 e.valid = false;
				 }catch (NumberFormatException en) {
					 if(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY.equalsIgnoreCase(textContent))
						 e.valid = true;
					 else	 
				     e.valid = false;
				 } 
				 return e;
			 }
			 // The range the validation manager reports: a positive whole number, as IntegerValidator says it.
			 public String getRange() {
			 	return new IntegerValidator().getRange();
			 }
		});
		
		// Fills the third column so the schema label starts a new row.
		PrefUIUtil.createSpacer(temp);
		
		Label tbSchemaLabel = new Label(temp, SWT.LEFT);
		tbSchemaLabel.setText(PrefConstants.QIA_PAGE_INDEX_CREATOR_LABEL);
		
		schemaText = new Text(temp, SWT.BORDER);
	    schemaText.setToolTipText(PrefConstants.QIA_PAGE_INDEX_CREATOR_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = 80;
		schemaText.setLayoutData(data);
		// The schema name must not be empty.
		vm.addValidator(schemaText, new StringNotEmptyValidator());

		return top;
	}

	


	/**
	 * create z/OS composite
	 * @param parent
	 * @param theValidationManager
	 * @return
	 */
	private Composite createContentsZOS(Composite parent,
			ValidationManager theValidationManager) {
		// Same manager reuse as in createContentsLUW.
		if (theValidationManager != null) {
			vm = theValidationManager;
		} else {
			vm = new ValidationManager();
		}

		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData());

		Label optLabel= new Label(top,SWT.LEFT);
		
		optLabel.setText(PrefResource.getText("IA_STMT_GRP_LABEL"));
		
		PrefUIUtil.createSpacer(top);
	
	
		  // Three-column grid for the threshold and creator rows.
		  Composite temp = new Composite(top, SWT.NONE);
		  temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		  GridLayout layout = new GridLayout();
		  layout.numColumns = 3;
		  temp.setLayout(layout);
		  
		  Label thresholdLabel = new Label(temp, SWT.LEFT);
		  thresholdLabel.setText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_LABEL"));
		  
		  threshold_ZOS = new Text(temp, SWT.BORDER);
	      threshold_ZOS.setToolTipText(PrefResource.getText("QIA_PAGE_INDEX_PERFORMANCE_THRESHOLD_TOOLTIP"));
	      GridData data = new GridData();
	      data.widthHint = 80;
	      threshold_ZOS.setLayoutData(data);
	      
	      Label percentLabel= new Label(temp, SWT.LEFT);
	      percentLabel.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);
		  
	      // Accepts a decimal from 0.0 to 100.0.
	      vm.addValidator(threshold_ZOS, new DoubleValidator(0.0, 100.0));
	      
		  Label createLabel = new Label(temp, SWT.LEFT);
		  createLabel.setText(PrefConstants.QIA_PAGE_INDEX_CREATOR);
		  
		  creator = new Text(temp, SWT.BORDER);
		  creator.setToolTipText(PrefConstants.QIA_PAGE_INDEX_CREATOR_TOOLTIP);
		  data = new GridData();
		  data.widthHint = 80;
		  creator.setLayoutData(data);
		  // Only an exactly empty string fails; the text is not trimmed first.
		  vm.addValidator(creator, new Validator(){
				 public ValidationEvent validate(String textContent){
					ValidationEvent e = new ValidationEvent();
					if ("".equals(textContent)) {
						e.valid = false;
					}else {
						e.valid = true;
					}
					return e;
				 }
				 // The range the validation manager reports: a value (as the validators of this version say it).
				 public String getRange() {
				 	return PrefResource.getText("STRING_VALIDATOR");
				 }
		  });
	
		
		  PrefUIUtil.createSpacer(top);
		
		  
    	// Group for the maximum-keys-per-index choice: an unlimited radio, or a limit radio with a
    	// count field.
    	Group indexGroup1 = new Group(top, SWT.NONE);
		indexGroup1.setText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION);
		indexGroup1.setToolTipText(PrefConstants.WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment=SWT.FILL;
		indexGroup1.setLayoutData(data);
		layout = new GridLayout();
		indexGroup1.setLayout(layout);
		
		
		temp = new Composite(indexGroup1, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);
		
		unlimitedKeys = PrefUIUtil.createButton(temp, 
				PrefConstants.QIA_PAGE_UNLIMIT_LABEL,
		PrefConstants.QIA_PAGE_UNLIMIT_TOOLTIP,SWT.RADIO);

		// Reuses the layout data createButton attached to the button, which must be a GridData for
		// this cast to work.
		data = (GridData) unlimitedKeys.getLayoutData();
		// Spanning all three columns puts the limit radio, the count field and the keys label on
		// the next row together.
		data.horizontalSpan = 3;
		unlimitedKeys.setLayoutData(data);
		
		specifyKeys = PrefUIUtil.createButton(temp,
				PrefConstants.QIA_PAGE_LIMIT_LABEL,SWT.RADIO);
		specifyKeys.setToolTipText(PrefConstants.QIA_PAGE_LIMIT_TOOLTIP);
		
		keysNumber = new Text(temp, SWT.BORDER);
		data = new GridData();
		data.widthHint = 80;
		keysNumber.setLayoutData(data);
		// Accepts a count from 1 up to Integer.MAX_VALUE.
		vm.addValidator(keysNumber, new IntegerValidator(1, Integer.MAX_VALUE));
		
		keys = new Label(temp, SWT.LEFT);
		keys.setText(PrefConstants.WIA_PAGE_KEYS_LABEL);
		keysNumber.setToolTipText(PrefConstants.WIA_PAGE_KEYS_TOOLTIP);
		
		// Either radio toggling calls updateKeyNumberStatus, which enables or disables the count
		// field and revalidates.
		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				updateKeyNumberStatus();
			}
		};

		unlimitedKeys.addSelectionListener(listener);
		specifyKeys.addSelectionListener(listener);

		PrefUIUtil.createSpacer(top);
		


		// Group for the free-space options: free page, percent free and cluster ratio.
		Group indexGroup2 = new Group(top, SWT.NONE);
		indexGroup2.setText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC);
		indexGroup2.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment=SWT.FILL;
		indexGroup2.setLayoutData(data);
		layout = new GridLayout();
		indexGroup2.setLayout(layout);		

		temp = new Composite(indexGroup2, SWT.NONE);
		temp.setLayoutData(PrefUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 3;
		temp.setLayout(layout);		

		Label freepageLabel= new Label(temp, SWT.LEFT);
		freepageLabel.setText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION);
		
		freepage = new Text(temp, SWT.BORDER);
		freepage.setToolTipText(PrefConstants.WIA_PAGE_FREEPAGE_OPTION_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = 80;
		freepage.setLayoutData(data);
		// Free page interval accepted from 0 to 255.
		vm.addValidator(freepage, new IntegerValidator(0, 255));

		PrefUIUtil.createSpacer(temp);
		
		Label pctfreeLabel = new Label(temp, SWT.LEFT);
		pctfreeLabel.setText(PrefConstants.WIA_PAGE_PCTFREE_OPTION);
		
		pctfree = new Text(temp, SWT.BORDER);
		pctfree.setToolTipText(PrefConstants.WIA_PAGE_PCTFREE_OPTION_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = 80;
		pctfree.setLayoutData(data);
		// Percent free accepted from 0 to 99.
		vm.addValidator(pctfree, new IntegerValidator(0, 99));
		
		PrefUIUtil.createSpacer(temp);
		
		Label clusterratioLable = new Label(temp, SWT.LEFT);
		clusterratioLable.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO);
		
		clusterratio= new Text(temp, SWT.BORDER); 
		clusterratio.setToolTipText(PrefConstants.QIA_PAGE_CLUSTERRATIO_TOOLTIP);
		data = new GridData();
		data.horizontalAlignment = SWT.BEGINNING;
		data.widthHint = 80;
		clusterratio.setLayoutData(data);
		// Cluster ratio accepted from 1 to 100, followed by a percent label in the third column.
		vm.addValidator(clusterratio, new IntegerValidator(1, 100));

		Label percentLabel2= new Label(temp, SWT.NONE);
		percentLabel2.setText(PrefConstants.QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL);
	
		PrefUIUtil.createSpacer(top);
		

		// Check box placed directly in the outer composite, below the groups.
		enableLargePage = PrefUIUtil
				.createButton(top,
						PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION,SWT.CHECK);
		enableLargePage.setToolTipText(PrefConstants.WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP);

		return top;
	}

	/**
	 * update keynumber according to value
	 * 
	 * @param value
	 */
	private void updateKeyNumber(String value) {
		
		// Both radios are cleared first, so exactly one ends up selected whatever the previous
		// state was.
		unlimitedKeys.setSelection(false);
		specifyKeys.setSelection(false);
		
		if ("-1".equals(value)) {
			unlimitedKeys.setSelection(true);
		} else {
			// Any value other than "-1", including null, selects the limit radio and copies the
			// value into the count field; in the unlimited case the field keeps its earlier text.
			specifyKeys.setSelection(true);
			keysNumber.setText(value);
		}
		// Updates the enabled state and revalidation to match the new selection.
		updateKeyNumberStatus();
	}

	

	/**
	 * enable the key number field according to the selected option and revalidate
	 */
	private void updateKeyNumberStatus() {
		// The count field and its label are enabled only while the limit radio is selected.
		boolean enabled = specifyKeys.getSelection();
		keysNumber.setEnabled(enabled);
		keys.setEnabled(enabled);
		// Reruns validation so the valid flag and error message reflect the new radio state.
		vm.validate();
	}



}
