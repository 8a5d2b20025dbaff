/*
 * Wizard page where the user picks code fragment files for a new user-defined function and sees a
 * preview of the generated source. Each choice is stored in the wizard assist twice: once under a
 * key for the return subtype (for example sSca_HdrFgmt) and once under a generic key (sHdrFgmt),
 * which commit fills from the current subtype's key. retrieveKey, retrieveBasicKey and
 * retrieveFragmentType translate between preference tags, subtype keys and generic keys.
 * createControl loads the saved preferences for all three subtypes and then builds one row per
 * fragment. Edits and file dialog choices pass through each row's text field into the assist.
 * createControl must run before setVisible, doChangeSubtype or saveCodeFragmentSettings, because
 * they use the widgets and fragmentKeys it creates.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.FragmentsGenerator;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.File;
import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class UdfCreatePageFragments extends UdfCreatePage{
	
	protected DB2UserDefinedFunction theUDF;		
	/**
	 * Parent of every fragment row and of the preview; it stays null until createControl runs,
	 * which doChangeSubtype checks for.
	 */
	protected Composite control;
	/**
	 * One listener shared by the Browse buttons of all rows; it tells them apart by the "assistID"
	 * data set on each button.
	 */
	protected MySelectionAdapter mySelectionAdapter;
	private FileDialog fileDialog;
	private Composite fileDialogParent;
	/**
	 * The four preference tags for the current language, set in createControl; commit returns
	 * early while this is still null.
	 */
	private String[] fragmentKeys;
	/**
	 * Either "Java" or "SQL" once createControl has run; it is passed to RoutinePreferences on
	 * every read and write, so each language has its own stored fragments.
	 */
	private String language = "";
	private CodeFragmentUIGroup cfgHeaderFgmt;
	private CodeFragmentUIGroup cfgJVarFgmt;		
	private CodeFragmentUIGroup cfgExcFgmt;		
	private CodeFragmentUIGroup cfgPreReturn;
	/**
	 * Read-only preview of the generated routine body, rebuilt after every edit and each time the
	 * page is shown.
	 */
	Text txtStmt;
	/**
	 * Folder the file dialog opens in the first time.
	 */
	String fragmentsDir = RoutinesPlugin.getFragmentsDir();
	
	public UdfCreatePageFragments(String name, DB2UserDefinedFunction udf) {
		super(name);
		// Default fragment files are written once per plugin session; createFragments sets the
		// flag, so later page instances skip this step.
		if(RoutinesPlugin.isCreateFrags()==false){
			createFragments();
		}
		initFragmentsSettings(udf);
		
	}
	
	/**
	 * The groups are null on the first call from the constructor, so that call only records the
	 * UDF; later calls also push each row's current text into the assist under the current
	 * subtype's key.
	 */
	public void initFragmentsSettings(DB2UserDefinedFunction udf) {
		theUDF = udf;
		if(cfgHeaderFgmt!=null){
			cfgHeaderFgmt.storeFragment();
			cfgJVarFgmt.storeFragment();
			cfgExcFgmt.storeFragment();
			cfgPreReturn.storeFragment();
		}

	}

	public void createControl(Composite parent) {
		control = new Composite(parent,SWT.NONE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.udfcreatewiz_codefrag");//$NON-NLS-1$

		/**Setting key names according to language*/
		fragmentKeys = new String[4];
		// The Java and SQL key sets share only the header tag; the SQL set matches the four rows
		// built below.
		if (UdfCreateWizard.getAssist().isJava()){
			fragmentKeys[0] = "TAG_HEADER_FRAGMENT";//$NON-NLS-1$
			fragmentKeys[1] = "TAG_IMPORT_FRAGMENT";//$NON-NLS-1$
			fragmentKeys[2] = "TAG_MEMBER_DATA_FRAGMENT";//$NON-NLS-1$
			fragmentKeys[3] = "TAG_METHODS_FRAGMENT";//$NON-NLS-1$			
			language  = "Java";//$NON-NLS-1$
		} else {
			fragmentKeys[0] = "TAG_HEADER_FRAGMENT";//$NON-NLS-1$
			fragmentKeys[1] = "TAG_VARIABLES_FRAGMENT";//$NON-NLS-1$
			fragmentKeys[2] = "TAG_EXCEPTIONS_FRAGMENT";//$NON-NLS-1$
			fragmentKeys[3] = "TAG_PRE_RETURN_FRAGMENT";//$NON-NLS-1$		
			language  = "SQL";//$NON-NLS-1$
		}		
		setTitle(RoutinesMessages.FRAGMENTSPAGE_TITLE);		
		setDescription(RoutinesMessages.FRAGMENTSPAGE_DESC);

		// Kept so that getFileDialog can take the shell from it later.
		fileDialogParent = parent;
		
		/** Initializing main control panel */
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;		
		control.setLayout(gridLayout);		
		GridData gdMainPnl = new GridData(GridData.FILL_HORIZONTAL);		
		control.setLayoutData(gdMainPnl);
		
		/** Initializing selection listener */
		mySelectionAdapter = new MySelectionAdapter(control);		
		
		// This must run after fragmentKeys and language are set, because it reads preferences by
		// those values. It must also run before the rows exist, so that setFileNameText can find
		// values when the page is shown.
		initCodeFragments();

		/** Building the GUI */

		cfgHeaderFgmt = new CodeFragmentUIGroup();
		// The second argument is the generic key that links a row to its fragment type; it must be
		// one that retrieveFragmentType knows, or every lookup for the row gives an empty key.
		cfgHeaderFgmt.createUI(RoutinesMessages.FRAGMENTSPAGE_HEADERFGMT, "sHdrFgmt","com.ibm.etools.subuilder.sp_codepage_fmt_header",RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNHEADERFGMT); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		cfgJVarFgmt = new CodeFragmentUIGroup();
		cfgJVarFgmt.createUI(RoutinesMessages.FRAGMENTSPAGE_VARIABLEFGMT, "sVarFgmt","com.ibm.etools.subuilder.sp_codepage_fmt_variable",RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNVARFGMT); //$NON-NLS-1$ //$NON-NLS-2$	
		cfgExcFgmt = new CodeFragmentUIGroup();
		cfgExcFgmt.createUI(RoutinesMessages.FRAGMENTSPAGE_EXCEPTIONFGMT, "sExcFgmt","com.ibm.etools.subuilder.sp_codepage_fmt_exception",RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNEXCEPTIONFGMT); //$NON-NLS-1$ //$NON-NLS-2$
		cfgPreReturn = new CodeFragmentUIGroup();
		cfgPreReturn.createUI(RoutinesMessages.FRAGMENTSPAGE_PRERETFGMT, "sPreretFgmt","com.ibm.etools.subuilder.sp_codepage_fmt_preret",RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNPRERETFGMT); //$NON-NLS-1$ //$NON-NLS-2$
		GridData gdTextfield = new GridData();
		gdTextfield.horizontalAlignment = GridData.FILL;
		gdTextfield.verticalAlignment = GridData.FILL;
		gdTextfield.grabExcessHorizontalSpace = true;
		gdTextfield.grabExcessVerticalSpace = true;
		// The preview spans both grid columns, label and field, so it lies under all four rows and
		// takes the leftover space.
		gdTextfield.horizontalSpan = 2;
		txtStmt = new Text(control,SWT.READ_ONLY|SWT.BORDER|SWT.V_SCROLL|SWT.WRAP|SWT.MULTI);
		txtStmt.setLayoutData(gdTextfield);
		
		setControl(control);
	}	
	
	@Override
	public void setVisible(boolean x){
		// When the page is shown, the preview and every row are refreshed from the assist. When it
		// is hidden, the current subtype's choices are written to preferences before the page goes
		// away.
		if (x){
			txtStmt.setText(codegeneration());
			cfgHeaderFgmt.setFileNameText();
			cfgJVarFgmt.setFileNameText();
			cfgExcFgmt.setFileNameText();
			cfgPreReturn.setFileNameText();
			
		} else {
			saveCodeFragmentSettings();
		}
		super.setVisible(x);
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// initCodeFragments
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	private void initCodeFragments(){

		// build GUI data structures
		initCodeFragment("SCALAR");//$NON-NLS-1$
		// Every subtype is loaded, not only the current one, so that switching the return type
		// later finds values already in the assist.
		initCodeFragment("ROW");//$NON-NLS-1$
		initCodeFragment("TABLE");//$NON-NLS-1$

		return;

	}	

	/**
	 * For each of the four tags, the stored preference for this subtype is placed under its
	 * subtype key. For example, SCALAR with TAG_HEADER_FRAGMENT is stored under sSca_HdrFgmt.
	 */
	private void initCodeFragment(String udfSubtype){
		
		// fragment subtype to initialize
		String subtype = udfSubtype;
		
		// look up each fragment value and stash it into current wizard context

		for (int i = 0; i < fragmentKeys.length; i++){

			String fragmentFile = RoutinePreferences.getCodeFragment(fragmentKeys[i], "UDF",subtype, language); //$NON-NLS-1$

			// Now set the wizard context 		
			UdfCreateWizard.getAssist().putDetail(retrieveKey(subtype,fragmentKeys[i]), fragmentFile);
			
		}	
		
		// copy the current subtype's selections to the generic fragment keys
		commit();
	
		return;
	}	
	
	// copies the current subtype's code fragment selections to the generic fragment keys
	public void commit(){

		// if first time through
		if (fragmentKeys == null){ return;}

		// For example, if the return type is TABLE, the value under sTbl_ExcFgmt is copied to
		// sExcFgmt. Values that are null are skipped, so the generic key keeps its previous value.
		for (int i = 0; i < fragmentKeys.length; i++){

			// subtype-specific key for copy source
			String key = retrieveKey(retrieveReturnTypeKey(),fragmentKeys[i]);

			Object o = UdfCreateWizard.getAssist().getDetail(key);

			if(o!=null){
				UdfCreateWizard.getAssist().putDetail(retrieveBasicKey(key), o);
			}
		}

		return;
		
	}
	
	private void updateCodeFragmentsTxt() {
		txtStmt.setText(codegeneration());
	}
		
	/**
	 * Builds the full routine to get the preview text. Old parameters on the new UDF are cleared
	 * and recreated from the parameters page so that they are not doubled. guide.done() then fills
	 * in the source, whose body is returned.
	 */
	public String codegeneration() {
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		// The bBuild detail is saved before guide.done() and put back after it, so that building a
		// preview leaves that flag as it was.
		boolean bBuildStatus = ((Boolean) guide.getDetail("bBuild")).booleanValue(); //$NON-NLS-1$
		
		DB2UserDefinedFunction theUDF = guide.getNewUDF(); 
		if (theUDF.getParameters() != null) theUDF.getParameters().clear();
		getUdfCreateWizard().getParameters().createParameters(theUDF);
		StringBuffer sb = new StringBuffer();
		try{
			guide.done();
			DB2Source db2Source = (DB2Source) theUDF.getSource();			
			if (db2Source != null) sb.append(db2Source.getBody()); 
		}catch (Exception e){			
			// Any failure while building turns into a message in the preview instead of an
			// exception out of the page.
			sb.append(RoutinesMessages.FRAGMENTSPAGE_CREATE_ERROR);
		}
		guide.putDetail("bBuild", new Boolean(bBuildStatus)); //$NON-NLS-1$
		return sb.toString();
	}
	

	public boolean isCurrent() {
		return isCurrentPage();
	}
	
	/**
	 * Always returns true; a bad file name only shows an error message through checkFileName.
	 */
	public boolean validatePage() {
		return true;
	}
	
	/**
	 * Joins a subtype and a preference tag into a subtype key, for example ROW with
	 * TAG_PRE_RETURN_FRAGMENT gives sRow_PreRetFgmt. If either argument is not known, the result
	 * is "".
	 */
	private String retrieveKey(String subtype, String subkey){
		String key = "";//$NON-NLS-1$
		if (subtype.equals("ROW")) {//$NON-NLS-1$
			if(subkey.equals("TAG_HEADER_FRAGMENT")){//$NON-NLS-1$
				key = "sRow_HdrFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_VARIABLES_FRAGMENT")){//$NON-NLS-1$
				key = "sRow_VarFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_EXCEPTIONS_FRAGMENT")){//$NON-NLS-1$
				key = "sRow_ExcFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_PRE_RETURN_FRAGMENT")){//$NON-NLS-1$
				key = "sRow_PreRetFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_IMPORT_FRAGMENT")){//$NON-NLS-1$
				key = "sRow_ImportFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_MEMBER_DATA_FRAGMENT")){//$NON-NLS-1$
				key = "sRow_MbrDataFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_METHODS_FRAGMENT")){//$NON-NLS-1$
				key = "sRow_MethodFgmt";//$NON-NLS-1$
			}							
		} else if (subtype.equals("SCALAR")) {//$NON-NLS-1$
			if(subkey.equals("TAG_HEADER_FRAGMENT")){//$NON-NLS-1$
				key = "sSca_HdrFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_VARIABLES_FRAGMENT")){//$NON-NLS-1$
				key = "sSca_VarFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_EXCEPTIONS_FRAGMENT")){//$NON-NLS-1$
				key = "sSca_ExcFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_PRE_RETURN_FRAGMENT")){//$NON-NLS-1$
				key = "sSca_PreRetFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_IMPORT_FRAGMENT")){//$NON-NLS-1$
				key = "sSca_ImportFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_MEMBER_DATA_FRAGMENT")){//$NON-NLS-1$
				key = "sSca_MbrDataFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_METHODS_FRAGMENT")){//$NON-NLS-1$
				key = "sSca_MethodFgmt";//$NON-NLS-1$
			}										
		} else if (subtype.equals("TABLE")) {//$NON-NLS-1$
			if(subkey.equals("TAG_HEADER_FRAGMENT")){//$NON-NLS-1$
				key = "sTbl_HdrFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_VARIABLES_FRAGMENT")){//$NON-NLS-1$
				key = "sTbl_VarFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_EXCEPTIONS_FRAGMENT")){//$NON-NLS-1$
				key = "sTbl_ExcFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_PRE_RETURN_FRAGMENT")){//$NON-NLS-1$
				key = "sTbl_PreRetFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_IMPORT_FRAGMENT")){//$NON-NLS-1$
				key = "sTbl_ImportFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_MEMBER_DATA_FRAGMENT")){//$NON-NLS-1$
				key = "sTbl_MbrDataFgmt";//$NON-NLS-1$
			}
			else if(subkey.equals("TAG_METHODS_FRAGMENT")){//$NON-NLS-1$
				key = "sTbl_MethodFgmt";//$NON-NLS-1$
			}
		} 
		return key;
	}
	/**
	 * Reverses retrieveKey by dropping the subtype, for example sTbl_PreRetFgmt gives sPreretFgmt
	 * (note the lowercase r, which matches the assistID of the pre-return row). Keys that are not
	 * known give "".
	 */
	private String retrieveBasicKey(String key){
		String ret = "";//$NON-NLS-1$
		// ROW
		if(key.equals("sRow_HdrFgmt")){//$NON-NLS-1$
			ret = "sHdrFgmt";//$NON-NLS-1$
		}
		else if(key.equals("sRow_VarFgmt")){//$NON-NLS-1$
			ret = "sVarFgmt";//$NON-NLS-1$
		}
		else if(key.equals("sRow_ExcFgmt")){//$NON-NLS-1$
			ret = "sExcFgmt";//$NON-NLS-1$
		}
		else if(key.equals("sRow_PreRetFgmt")){//$NON-NLS-1$
			ret = "sPreretFgmt";//$NON-NLS-1$
		}
		else if(key.equals("sRow_ImportFgmt")){//$NON-NLS-1$
			ret = "sImportFgmt";//$NON-NLS-1$			
		}
		else if(key.equals("sRow_MbrDataFgmt")){//$NON-NLS-1$
			ret = "sMbrDataFgmt";//$NON-NLS-1$			
		}
		else if(key.equals("sRow_MethodFgmt")){//$NON-NLS-1$
			ret = "sMethodFgmt";//$NON-NLS-1$			
		} ///////////////////////////////////////////////
		// SCALAR
		else if(key.equals("sSca_HdrFgmt")){//$NON-NLS-1$
			ret = "sHdrFgmt";//$NON-NLS-1$
		}
		else if(key.equals("sSca_VarFgmt")){//$NON-NLS-1$
			ret = "sVarFgmt";//$NON-NLS-1$
		}
		else if(key.equals("sSca_ExcFgmt")){//$NON-NLS-1$
			ret = "sExcFgmt";//$NON-NLS-1$
		}
		else if(key.equals("sSca_PreRetFgmt")){//$NON-NLS-1$
			ret = "sPreretFgmt";//$NON-NLS-1$
		}
		else if(key.equals("sSca_ImportFgmt")){//$NON-NLS-1$
			ret = "sImportFgmt";//$NON-NLS-1$			
		}
		else if(key.equals("sSca_MbrDataFgmt")){//$NON-NLS-1$
			ret = "sMbrDataFgmt";//$NON-NLS-1$			
		}
		else if(key.equals("sSca_MethodFgmt")){//$NON-NLS-1$
			ret = "sMethodFgmt";//$NON-NLS-1$			
		} ///////////////////////////////////////////////
		// TABLE
		else if(key.equals("sTbl_HdrFgmt")){//$NON-NLS-1$
			ret = "sHdrFgmt";//$NON-NLS-1$			
		}
		else if(key.equals("sTbl_VarFgmt")){//$NON-NLS-1$
			ret = "sVarFgmt";//$NON-NLS-1$			
		}
		else if(key.equals("sTbl_ExcFgmt")){//$NON-NLS-1$
			ret = "sExcFgmt";//$NON-NLS-1$			
		}
		else if(key.equals("sTbl_PreRetFgmt")){//$NON-NLS-1$
			ret = "sPreretFgmt";//$NON-NLS-1$			
		}
		else if(key.equals("sTbl_ImportFgmt")){//$NON-NLS-1$
			ret = "sImportFgmt";//$NON-NLS-1$			
		}
		else if(key.equals("sTbl_MbrDataFgmt")){//$NON-NLS-1$
			ret = "sMbrDataFgmt";//$NON-NLS-1$			
		}
		else if(key.equals("sTbl_MethodFgmt")){//$NON-NLS-1$
			ret = "sMethodFgmt";//$NON-NLS-1$			
		}
		
		return ret;
	}	
	/**
	 * Maps a generic key, such as a row's assistID, back to its preference tag. Together with
	 * retrieveKey this takes a row to its subtype key: sVarFgmt becomes TAG_VARIABLES_FRAGMENT,
	 * which for SCALAR becomes sSca_VarFgmt.
	 */
	private String retrieveFragmentType(String key){

		if(key.equals("sHdrFgmt")){//$NON-NLS-1$
			return "TAG_HEADER_FRAGMENT";//$NON-NLS-1$
		}
		else if(key.equals("sVarFgmt")){//$NON-NLS-1$
			return "TAG_VARIABLES_FRAGMENT";//$NON-NLS-1$
		}
		else if(key.equals("sExcFgmt")){//$NON-NLS-1$
			return "TAG_EXCEPTIONS_FRAGMENT";//$NON-NLS-1$
		}
		else if(key.equals("sPreretFgmt")){//$NON-NLS-1$
			return "TAG_PRE_RETURN_FRAGMENT";//$NON-NLS-1$
		}
		else if(key.equals("sImportFgmt")){//$NON-NLS-1$
			return "TAG_IMPORT_FRAGMENT";//$NON-NLS-1$
		}
		else if(key.equals("sMbrDataFgmt")){//$NON-NLS-1$
			return "TAG_MEMBER_DATA_FRAGMENT";//$NON-NLS-1$
		}
		else if(key.equals("sMethodFgmt")){//$NON-NLS-1$
			return "TAG_METHODS_FRAGMENT";//$NON-NLS-1$
		}
		
		return "";//$NON-NLS-1$
	}
	/////////////////////////////////////////////////////////////////////////
	// returns the return type key selected in the wizard context
	private String retrieveReturnTypeKey(){
		// Stays "" if none of the three flags is true.
		String ret = ""; //$NON-NLS-1$
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();

		// The flags are checked in the order row, scalar, table, and the first one that is true
		// wins. Each flag must be present as a Boolean, or the cast and unboxing fail.
		if (((Boolean) guide.getDetail("bReturnRow")).booleanValue()) { //$NON-NLS-1$			
			ret = "ROW"; //$NON-NLS-1$
			
		} else if (((Boolean) guide.getDetail("bReturnScalar")).booleanValue()) { //$NON-NLS-1$
			ret = "SCALAR"; //$NON-NLS-1$
			
		} else if (((Boolean) guide.getDetail("bReturnTable")).booleanValue()) { //$NON-NLS-1$			
			ret = "TABLE"; //$NON-NLS-1$
			
		}
		return ret;
	}
	/////////////////////////////////////////////////////////////////////////
	
	public void saveCodeFragmentSettings() {
		
		// get current subtype
		String subtype = retrieveReturnTypeKey();
		
		// look up each fragment value and stash it into the preferences
		for (int i = 0; i < fragmentKeys.length; i++){		
			String fragment = (String)UdfCreateWizard.getAssist().getDetail(retrieveKey(subtype,fragmentKeys[i]));
			if(fragment != null)
				RoutinePreferences.setCodeFragment(fragmentKeys[i],"UDF",subtype,language, fragment); //$NON-NLS-1$
		}
	}	
	
	/**
	 * Refills the four text fields from the new subtype's keys; a missing value becomes an empty
	 * field. In SWT, setText fires each field's modify listener, so each refilled value is also
	 * checked, stored, copied to the generic key and shown in the preview.
	 */
	protected void doChangeSubtype() {
		String udfSubtype = retrieveReturnTypeKey();
		if (control != null) {
			Control[] controls = new Control[]{cfgHeaderFgmt.txt, cfgJVarFgmt.txt, cfgExcFgmt.txt, cfgPreReturn.txt};
			for (int i=0; i<controls.length; i++) {
				if (controls[i] instanceof Text) {
					Text txt= (Text)controls[i];
					Object id = txt.getData("isCodeFragment");//$NON-NLS-1$
					if ((id != null) && ((Boolean)id).booleanValue()) {
						String assId = (String)txt.getData("assistID");//$NON-NLS-1$
						String s =(String)UdfCreateWizard.getAssist().getDetail(retrieveKey(udfSubtype,retrieveFragmentType(assId)));
						if (s==null) s="";//$NON-NLS-1$
						txt.setText(s);
					}
				}
			}
		}
	}
	
	/**
	 * Created on first use and then reused, so each later opening starts from the folder and file
	 * name the dialog last had.
	 */
	protected FileDialog getFileDialog(){
		if (fileDialog == null){
			fileDialog = new FileDialog(fileDialogParent.getShell(), SWT.MULTI);
			fileDialog.setText(RoutinesMessages.SELECT_FILE_TITLE);
			fileDialog.setFilterPath(fragmentsDir);
		}
		return fileDialog;
	}	

	/**
	 * The text may list several files separated by ';'. Each name is trimmed and must be an
	 * existing regular file. The first one that fails sets an error naming the fragment label,
	 * without its mnemonic, and returns false. An empty text has no names, so it passes and clears
	 * the error. For example, "a.sql; b.sql" checks "a.sql" and "b.sql".
	 */
	private boolean checkFileName(String filename, String fragmentName){
		StringTokenizer st = new StringTokenizer(filename,";");
		String tempName;
		while(st.hasMoreElements()){
			tempName =st.nextToken();
			if(!(new File(tempName.trim()).isFile())){
				setErrorMessage(Utility.stripMnemonic(fragmentName) + RoutinesMessages.FRAGMENTSPAGE_FILE_DOESNT_EXIST);
				return false;
			}
		}
		setErrorMessage(null);
		return true;
	}
	
	/**
	 * Writes the default fragment files into the folder set by the PROCESS_WORK_DIRECTORY
	 * preference, then raises the plugin flag that the constructor checks.
	 */
	private void createFragments(){
		FragmentsGenerator.createDefaultCodeFragmentFiles(RoutinePreferences.getPreferenceStore().getString("PROCESS_WORK_DIRECTORY")); //$NON-NLS-1$
		RoutinesPlugin.setCreateFrags(true);
	}	


///////////////////////////////////////////////////////////////////////////////////////
class CodeFragmentUIGroup {

	Text txt;
	Button btn;
	String assistID;
	
	public CodeFragmentUIGroup(){
		super();
	}
	
	/**
	 *  Shows the fragment file selected for the current return type
	 */	
	public void setFileNameText(){
		// Uses the row's assistID to find the file for the current subtype. If no value is stored,
		// the field keeps its current text.
		String s =(String)UdfCreateWizard.getAssist().getDetail(UdfCreatePageFragments.this.retrieveKey(UdfCreatePageFragments.this.retrieveReturnTypeKey(),UdfCreatePageFragments.this.retrieveFragmentType(assistID)));
		if (s != null)
			txt.setText(s);
	}

	

	public void createUI(String sLabel, String assistID,String txtInfopopID,String tooltip){
	
		this.assistID = assistID;
		
		Label lbl;
		Composite subpanel;
		
		// Label: fragment name		
		lbl = new Label(control,SWT.NONE);	
		lbl.setText(sLabel);
		GridData gdLbl = new GridData();
		lbl.setLayoutData(gdLbl);

		// set up subpanel composite
		subpanel = new Composite(control,SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		subpanel.setLayout(gridLayout);
		GridData gdTxtBtn = new GridData(GridData.FILL_HORIZONTAL);
		subpanel.setLayoutData(gdTxtBtn);
		
		
		txt = new Text(subpanel,SWT.BORDER);
		GridData gdtxt = new GridData();
		gdtxt.horizontalAlignment = GridData.FILL;
		gdtxt.grabExcessHorizontalSpace = true;			
		txt.setLayoutData(gdtxt);
		// These data entries let doChangeSubtype and the selection listener find this field and
		// its fragment type without holding a reference to the group.
		txt.setData("assistID",assistID);		 //$NON-NLS-1$
		txt.setData("isCodeFragment",Boolean.TRUE);//$NON-NLS-1$
		txt.setData("fragmentname",sLabel);//$NON-NLS-1$
		txt.addFocusListener( new FocusAdapter()
		{
			public void focusLost(FocusEvent e) {
				Text source = (Text) e.getSource();
			}
			public void focusGained(FocusEvent e) {
			}
		});
		
		// Each edit checks the names and, only when they pass, stores the text under the current
		// subtype's key and copies it to the generic key; then it rebuilds the preview. The store
		// must come before the copy so that the copy sees the new value.
		txt.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				Text txt = (Text)e.getSource();
				if (checkFileName(txt.getText(), (String) txt.getData("fragmentname"))) {//$NON-NLS-1$
					storeFragment();
					commit();
				}
				updateCodeFragmentsTxt();
			}
		});

		
		btn = new Button(subpanel,SWT.NONE);
		btn.setText(RoutinesMessages.DIALOGTEXTFIELD_BUTTON_LABEL);
		GridData gdButton = new GridData();
		gdButton.horizontalAlignment = GridData.BEGINNING;
		btn.setLayoutData(gdButton);				
		// The button carries the same assistID as its field; storeFragment reads it from here, and
		// the selection listener uses it to find the matching field.
		btn.setData("assistID",assistID);	 //$NON-NLS-1$
		btn.setData("isCodeFragment",Boolean.TRUE);//$NON-NLS-1$
		btn.addSelectionListener(mySelectionAdapter);
			
		btn.setToolTipText(tooltip);
		
		
	} // createUI()
	
	/**
	 * Writes the field's text under the key for the current subtype. Together with commit, this is
	 * the path by which both typed text and chosen files reach the assist.
	 */
	private void storeFragment(){
		
		String descr = (String)btn.getData("assistID"); //$NON-NLS-1$

		UdfCreateWizard.getAssist().putDetail(retrieveKey(retrieveReturnTypeKey(),UdfCreatePageFragments.this.retrieveFragmentType(descr)), txt.getText());
		
	}
	
} // CodeFragmentUIGroup
/////////////////////////////////////////////////////////////////////////////////////

class MySelectionAdapter implements SelectionListener{

	private Composite parent;
	public MySelectionAdapter(Composite parent){
		this.parent = parent;
	}
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}
	public void widgetSelected(SelectionEvent e) {

		if (e.getSource() instanceof Button) {
			Button btn = (Button) e.getSource();

			Object identifier = btn.getData("isCodeFragment"); //$NON-NLS-1$
			// Only buttons tagged as code fragments are handled; any other button using this
			// listener is ignored.
			if (identifier != null  &&  (Boolean) identifier){

				String descr = (String) btn.getData("assistID"); //$NON-NLS-1$

				UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
				// The value stored under the generic key becomes the dialog's starting file name.
				String fname = (String) guide.getDetail(descr);				
				getFileDialog().setFileName(fname);
				fname = selectFiles();
				// A null result means no file was chosen, so the stored value and the field are
				// left as they were.
				if (fname != null) {
					guide.putDetail(descr, fname);

					// Only the button's own subpanel is searched. It holds this row's field, which
					// is matched by the same assistID.
					Control[] controls =btn.getParent().getChildren();
					for (int i=0; i<controls.length; i++) {
						if (controls[i] instanceof Text) {
							Text txt= (Text)controls[i];
							Object id = txt.getData("isCodeFragment");//$NON-NLS-1$
							if ((id != null) && ((Boolean)id).booleanValue()) {
								String assId = (String)txt.getData("assistID");//$NON-NLS-1$
								if(assId.equals(descr)){
									// Setting the text fires the field's modify listener. That
									// check-and-store step copies the path into the subtype key,
									// so the generic key set above is not the only place it goes.
									txt.setText(fname);
									// Setting the index past the end stops the loop after the
									// first match.
									i= controls.length;
								}
							}
						}
					}
				}
			}
		}
	} // widgetSelected()
	
	/**
	 * Opens the dialog, which blocks until it closes, then joins every selected name with the
	 * dialog's folder, separated by ';'. For example, folder /w with a.sql and b.sql gives
	 * "/w/a.sql;/w/b.sql", and the last ';' is cut off. If no names come back, the result is null.
	 */
	private String selectFiles(){
		getFileDialog().open();
		String[] selectedFileNames= getFileDialog().getFileNames();
		String tempName = null;
		String path = getFileDialog().getFilterPath();

		int numberOfSelFiles = selectedFileNames.length;
		if(numberOfSelFiles!=0){
			tempName = "";
			for(int i=0;i<selectedFileNames.length;i++){
				tempName = tempName.concat(path + File.separator + selectedFileNames[i] + ";");
			}
			tempName = tempName.substring(0,tempName.lastIndexOf(";"));
		}
		return tempName;
	}
	
} // MySelectionAdapter

} // UdfCreatePageFragments
