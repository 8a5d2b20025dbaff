/*
 * A wizard page that lets the user pick a file for each of four code fragments of a new stored
 * procedure and shows a read-only preview of the generated source. The wizard assist shows whether
 * the routine is Java or SQL, and that chooses which four preference tags and which four
 * CodeFragmentUIGroup rows are used. Chosen file paths travel between the preference store, the
 * assist's detail map (under keys such as "sHdrFgmt") and the text fields. Typing, leaving a field
 * or browsing updates the assist and regenerates the preview, while hiding the page writes the
 * paths back to preferences. createControl must run before setVisible, saveCodeFragmentSettings or
 * getFileDialog, since they use the keys, language, groups and parent it sets.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.support.SmartAccessibleAdapter;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.FragmentsGenerator;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;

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

public class SpCreatePageFragments    extends SpCreatePage {
	
	protected Composite control;
	Text txtStmts;
	
	/**
	 * Starting folder of the browse dialog; it is read once when the page object is built.
	 */
	String fragmentsDir = RoutinesPlugin.getFragmentsDir();
	private FileDialog fileDialog;
	private Composite fileDialogParent;
	protected MySelectionAdapter mySelectionAdapter;
	/**
	 * Four preference tags for the current language, filled in createControl; each maps through
	 * retrieveWizardKey to an assist detail key.
	 */
	private String[] fragmentKeys;
	
	/**
	 * Either "Java" or "SQL" after createControl; used as the language part of the preference
	 * lookup.
	 */
	private String language ="";
	
	/**
	 * The Java groups (these four) and the SQL groups (the next four) are exclusive: only the set
	 * for the current language is created, the other stays null.
	 */
	private CodeFragmentUIGroup cfgJHeaderFgmt;
	private CodeFragmentUIGroup cfgImportFgmt;
	private CodeFragmentUIGroup cfgMbrDataFgmt;
	private CodeFragmentUIGroup cfgMethodsFgmt;

	private CodeFragmentUIGroup cfgHeaderFgmt;
	private CodeFragmentUIGroup cfgJVarFgmt;
	private CodeFragmentUIGroup cfgExcFgmt;
	private CodeFragmentUIGroup cfgPreReturn;
	
	
	public SpCreatePageFragments(String name, SpCreateWizard wizard) {
		super(name);
		// Default fragment files are generated in the work directory at most once per plugin
		// session, guarded by the plugin's flag.
		if (!RoutinesPlugin.isCreateFrags()){
			createFragments();
		}
		// When called from the constructor no group exists yet, so the null checks in
		// initFragmentsSettings skip all storing.
		initFragmentsSettings(wizard);
		
	}

	public void createControl(Composite parent) {
		 
		control = new Composite(parent, SWT.NONE);
		 SpCreateWizard wizard = (SpCreateWizard)getWizard(); 
		 SpCreateWizardAssist guide = wizard.getAssist();
		
		 // Indexes 0 to 3 line up with the four groups created below for the same language.
		 fragmentKeys = new String[4];
		
		 if (guide.isJava()){
				fragmentKeys[0]="TAG_HEADER_FRAGMENT";
				fragmentKeys[1]="TAG_IMPORT_FRAGMENT";
				fragmentKeys[2]="TAG_MEMBER_DATA_FRAGMENT";		
				fragmentKeys[3]="TAG_METHODS_FRAGMENT";
				language="Java";
		 }
		 else{
				fragmentKeys[0]="TAG_HEADER_FRAGMENT";
				fragmentKeys[1]="TAG_VARIABLES_FRAGMENT";
				fragmentKeys[2]="TAG_EXCEPTIONS_FRAGMENT";
				fragmentKeys[3]="TAG_PRE_RETURN_FRAGMENT";
				language="SQL";
		 }
						
		setTitle(RoutinesMessages.FRAGMENTSPAGE_TITLE);
		setDescription(RoutinesMessages.FRAGMENTSPAGE_DESC);

		// Kept so the file dialog, created later on demand, can use this shell.
		this.fileDialogParent = parent;

		GridLayout gridLayout = new GridLayout();
		// Two columns: each fragment row puts its label in column one and a text-plus-button
		// subpanel in column two.
		gridLayout.numColumns = 2;
		control.setLayout(gridLayout);
		control.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		this.mySelectionAdapter = new MySelectionAdapter(control);		
		 
		// Must follow the setup of fragmentKeys and language, because the preference lookup uses
		// both.
		initCodeFragments();
		 
		 if (guide.isJava()){
			cfgJHeaderFgmt = new CodeFragmentUIGroup();
			// The second argument is the assist detail key; it matches what retrieveWizardKey
			// returns for the tag at the same index, so preferences and text fields meet on one
			// entry.
			cfgJHeaderFgmt.createUI(RoutinesMessages.FRAGMENTSPAGE_HEADERFGMT, "sHdrFgmt", "com.ibm.datatools.routines.infopop.spcreatewiz_codefrag", RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNJHEADERFGMT);	 
			
			cfgImportFgmt = new CodeFragmentUIGroup();
			cfgImportFgmt.createUI(RoutinesMessages.FRAGMENTSPAGE_IMPORTSFGMT, "sImportFgmt", "com.ibm.datatools.routines.infopop.spcreatewiz_codefrag", RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNIMPORTFGMT);		 
			
			cfgMbrDataFgmt= new CodeFragmentUIGroup();
			cfgMbrDataFgmt.createUI(RoutinesMessages.FRAGMENTSPAGE_DATAFGMT, "sMbrDataFgmt", "com.ibm.datatools.routines.infopop.spcreatewiz_codefrag", RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNDATAFGMT);		 
			 
			cfgMethodsFgmt = new CodeFragmentUIGroup(); 
			cfgMethodsFgmt.createUI(RoutinesMessages.FRAGMENTSPAGE_METHODFGMT, "sMethodFgmt", "com.ibm.datatools.routines.infopop.spcreatewiz_codefrag", RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNMETHODFGMT);

		 }
		 else {
			cfgHeaderFgmt = new CodeFragmentUIGroup();
			cfgHeaderFgmt.createUI(RoutinesMessages.FRAGMENTSPAGE_HEADERFGMT, "sHdrFgmt", "com.ibm.datatools.routines.infopop.spcreatewiz_codefrag", RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNHEADERFGMT);	 
			
			cfgJVarFgmt = new CodeFragmentUIGroup();
			cfgJVarFgmt.createUI(RoutinesMessages.FRAGMENTSPAGE_VARIABLEFGMT, "sVarFgmt", "com.ibm.datatools.routines.infopop.spcreatewiz_codefrag", RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNVARFGMT);		 
			
			cfgExcFgmt= new CodeFragmentUIGroup();
			cfgExcFgmt.createUI(RoutinesMessages.FRAGMENTSPAGE_EXCEPTIONFGMT, "sExcFgmt", "com.ibm.datatools.routines.infopop.spcreatewiz_codefrag", RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNEXCEPTIONFGMT);		 
			
			cfgPreReturn = new CodeFragmentUIGroup(); 
			cfgPreReturn.createUI(RoutinesMessages.FRAGMENTSPAGE_PRERETFGMT, "sPreRetFgmt", "com.ibm.datatools.routines.infopop.spcreatewiz_codefrag", RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNPRERETFGMT);
		 }
		  
		GridData gdTextfield = new GridData();
		gdTextfield.horizontalAlignment = GridData.FILL;
		gdTextfield.verticalAlignment = GridData.FILL;
		gdTextfield.grabExcessHorizontalSpace = true;
		gdTextfield.grabExcessVerticalSpace = true;
		// Spans both columns so the preview sits below all four fragment rows at full width.
		gdTextfield.horizontalSpan = 2;
		txtStmts = new Text(control, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER | SWT.WRAP | SWT.READ_ONLY);
		txtStmts.setLayoutData(gdTextfield);
		setControl(control);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.spcreatewiz_codefrag");
	}

	public void setVisible(boolean x){
		
		if (x){
			// Regenerated on every show, so edits on earlier pages (such as parameters) appear in
			// the preview.
			txtStmts.setText(codegeneration());
			
			SpCreateWizard wizard = (SpCreateWizard)getWizard();
			SpCreateWizardAssist guide = wizard.getAssist();
			
			 if (guide.isJava()){
				// Re-set the file names on the screen
				cfgJHeaderFgmt.setFileNameText();
				cfgImportFgmt.setFileNameText();
				cfgMbrDataFgmt.setFileNameText();
				cfgMethodsFgmt.setFileNameText();
			 }
			 else {
				// Re-set the file names on the screen
				cfgHeaderFgmt.setFileNameText();
				cfgJVarFgmt.setFileNameText();
				cfgExcFgmt.setFileNameText();
				cfgPreReturn.setFileNameText();
			 }
		}
		else
			saveCodeFragmentSettings();
		
		super.setVisible(x);
	}

	public Control getControl() {
		return control;
	}
	
	public boolean validatePage() {
		return true;
	}
		
	public boolean isCurrent(){
		return isCurrentPage();
	}
	  
	/**
	 * Maps a preference tag to an assist detail key. The header tag gives "sHdrFgmt" for both
	 * languages; null or an unknown tag gives "".
	 */
	private String retrieveWizardKey(String key) {
		if (key == null)
			return "";
		 
		if (key.equals("TAG_HEADER_FRAGMENT"))		return "sHdrFgmt";
		if (key.equals("TAG_VARIABLES_FRAGMENT"))	return "sVarFgmt";
		if (key.equals("TAG_EXCEPTIONS_FRAGMENT"))	return "sExcFgmt";
		if (key.equals("TAG_PRE_RETURN_FRAGMENT"))	return "sPreRetFgmt";

		if (key.equals("TAG_IMPORT_FRAGMENT"))		return "sImportFgmt";
		if (key.equals("TAG_MEMBER_DATA_FRAGMENT")) return "sMbrDataFgmt";
		if (key.equals("TAG_METHODS_FRAGMENT"))		return "sMethodFgmt";
		 			
		return "";
	}
	
	private void initCodeFragments() {
		 
		 SpCreateWizard wizard = (SpCreateWizard)getWizard(); 
		 SpCreateWizardAssist guide = wizard.getAssist();
		 
		 for (int i=0; i<fragmentKeys.length; i++) {
		 	// Reads the stored path for this tag, scoped to stored procedures and the current
		 	// language, and seeds the assist with it.
		 	String fragmentfile = RoutinePreferences.getCodeFragment(fragmentKeys[i], "STORED_PROCEDURE", "", language);
			guide.putDetail(retrieveWizardKey(fragmentKeys[i]), fragmentfile);
		 }
	}  
	
	public void saveCodeFragmentSettings() {   
		 SpCreateWizard wizard = (SpCreateWizard)getWizard(); 
		 SpCreateWizardAssist guide = wizard.getAssist();
		 	
		 for (int i=0; i<fragmentKeys.length; i++) {
			String fragment = (String) guide.getDetail(retrieveWizardKey(fragmentKeys[i]));
			// Null details are skipped, so a fragment never set in the assist keeps its old
			// preference.
			if (fragment != null)
				RoutinePreferences.setCodeFragment(fragmentKeys[i], "STORED_PROCEDURE", "", language, fragment);
		 }
	}
	
	
	private void updateCodeFragmentsTxt() {
		txtStmts.setText(codegeneration());
	}
	
	/**
	 * Builds the preview by running the assist's generation on the procedure model. Parameters are
	 * cleared and rebuilt from the parameters page first, so repeated previews do not pile up
	 * duplicates. On any exception the error message replaces the body; a null source gives an
	 * empty string. The "bBuild" detail is read before generation and put back afterwards, so a
	 * preview leaves that flag as it was.
	 */
	public String codegeneration(){
			SpCreateWizard wizard = (SpCreateWizard)getWizard(); 
			SpCreateWizardAssist guide = wizard.getAssist();
				
			boolean bBuildStatus = ((Boolean) guide.getDetail("bBuild")).booleanValue();
				
			DB2Procedure theSP = guide.getNewSP();

			if (theSP.getParameters() != null)
				theSP.getParameters().clear();
			
			((SpCreateWizard)getSpCreateWizard()).getParams().createParameters(theSP);
			StringBuffer sb = new StringBuffer();
			
			try {						
				guide.done();  				
				
				DB2Source rlS = (DB2Source) theSP.getSource();					
				if(rlS != null)					
					sb.append(rlS.getBody());				
			} catch (Exception e) {					
				sb.append(RoutinesMessages.FRAGMENTSPAGE_CREATE_ERROR);			
			}						
							
			guide.putDetail("bBuild", new Boolean(bBuildStatus));

			return sb.toString();
		}
	
	public FileDialog getFileDialog() {
		// Created once and reused, so the filter path and later settings carry over between
		// browses; it needs createControl to have set fileDialogParent.
		if (this.fileDialog == null) {
			this.fileDialog = new FileDialog(fileDialogParent.getShell(), SWT.OPEN);
			this.fileDialog.setText(RoutinesMessages.SELECT_FILE_TITLE);
			this.fileDialog.setFilterPath(fragmentsDir);
		}
		return fileDialog;
	}
	
	/**
	 * An empty name passes and clears the page error, so a fragment can be left unset. Otherwise
	 * the trimmed path must name an existing regular file; a folder or missing path sets an error
	 * built from the label without its mnemonic and returns false.
	 */
	private boolean checkFileName(String filename, String fragmentName){		
		
		if (!filename.equals("")){
			File fFile = new File(filename.trim());
			
			if (!fFile.isFile()){
				setErrorMessage(Utility.stripMnemonic(fragmentName) + RoutinesMessages.FRAGMENTSPAGE_FILE_DOESNT_EXIST);		
				return false;
			}
		}
		
		setErrorMessage(null);
		return true;
	}
											
	// Inner class to manage the UI elements for each Code Fragment
	class CodeFragmentUIGroup {
		
		Text txt;
		Button btn;
		
		String assistID;
		
		
		public CodeFragmentUIGroup(){
			
		}
		
		/**
		 * Copies the assist's current value into the field; setting the text also fires the modify
		 * listener, which stores the value back and refreshes the preview.
		 */
		public void setFileNameText()
		{
			// Get last set file name in wizard assist
			SpCreateWizard wizard = (SpCreateWizard)getWizard(); 
			SpCreateWizardAssist guide = wizard.getAssist();
			String s = (String)guide.getDetail(assistID);
			if (s != null) {
				txt.setText(s);
			}
		} 
		
		/**
		 * Must be called with control already created, since the row's widgets are added straight
		 * to it in grid order.
		 */
		public void createUI(String sLabel, String assistID, String txtInfopopID, String tooltip) {
			
			this.assistID = assistID;
						
			Label lbl = new Label(control, SWT.NONE);
			lbl.setText(sLabel);
			GridData gdLbl = new GridData();
			lbl.setLayoutData(gdLbl);
		
			Composite subpanel = new Composite(control, SWT.NONE);
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;			
			subpanel.setLayout(gridLayout);
			subpanel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
			txt = new Text(subpanel, SWT.BORDER);
			txt.getAccessible().addAccessibleListener(com.ibm.datatools.common.ui.controls.support.SmartAccessibleAdapter.getDefault());
			GridData gdtxt = new GridData();
			gdtxt.horizontalAlignment = GridData.FILL;
			gdtxt.grabExcessHorizontalSpace = true;
			txt.setLayoutData(gdtxt);
			// These data entries let the shared listeners find the assist key, mark the widget as
			// a fragment field and name it in error messages.
			txt.setData("assistID", assistID); 
			txt.setData("isCodeFragment", Boolean.TRUE);
			txt.setData("fragmentname", sLabel);
			PlatformUI.getWorkbench().getHelpSystem().setHelp(txt, txtInfopopID);
						
			txt.addFocusListener(new FocusAdapter() {
				// Leaving the field stores the path only if it passes checkFileName, yet refreshes
				// the preview either way.
				public void focusLost(FocusEvent e) {
					Text txt = (Text)e.getSource();
					if (checkFileName(txt.getText(), (String)txt.getData("fragmentname")))
						storeFragment();
					updateCodeFragmentsTxt();
				}
				public void focusGained(FocusEvent e) {
				}
				});
			
			txt.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e){
					Text txt = (Text)e.getSource();
					// As in focusLost, the text is stored only if it passes the check.
					if (checkFileName(txt.getText(), (String)txt.getData("fragmentname")))
						storeFragment();
					updateCodeFragmentsTxt();
				}
			});
			 
			// The button is not bound to this row; the shared MySelectionAdapter uses its assistID
			// data to find the detail and the sibling text field.
			btn = new Button(subpanel, SWT.NONE);
			btn.setData ("AccessibleName", tooltip); 
			btn.getAccessible().addAccessibleListener(com.ibm.datatools.common.ui.controls.support.SmartAccessibleAdapter.getDefault());
			btn.setText(RoutinesMessages.DIALOGTEXTFIELD_BUTTON_LABEL);
			GridData gdButton = new GridData();
			gdButton.horizontalAlignment = GridData.BEGINNING;
			btn.setLayoutData(gdButton);
			btn.setData("assistID", assistID); 
			btn.setData("isCodeFragment", Boolean.TRUE);
			btn.addSelectionListener(mySelectionAdapter);
			btn.setToolTipText(tooltip);
		}		 
		 
		/**
		 * Writes this row's current text under its own assistID, with no file check of its own.
		 */
		private void storeFragment() {
			SpCreateWizard wizard = (SpCreateWizard)getWizard();
			SpCreateWizardAssist guide = wizard.getAssist();
			guide.putDetail((String)txt.getData("assistID"), txt.getText());
		}
		 
	}

	/**
	 * One listener shared by every browse button; buttons without the isCodeFragment flag are
	 * ignored.
	 */
	class MySelectionAdapter implements SelectionListener {
		public MySelectionAdapter(Composite parent) {
		}
		// Called when a control is selected.
		public void widgetSelected(SelectionEvent e) {
			if (e.getSource() instanceof Button) { 
				Button btn = (Button) e.getSource();
				Object identifier = btn.getData("isCodeFragment");   
				SpCreateWizard wizard = (SpCreateWizard)getWizard();
				SpCreateWizardAssist guide = wizard.getAssist();
				 
				if (identifier == null || !((Boolean)identifier).booleanValue()) {
					return; // not a code fragment browse button
				}
	             
				String descr = (String)btn.getData("assistID");
				String fname = (String) guide.getDetail(descr);
				// The dialog opens on the currently stored path, if any.
				getFileDialog().setFileName(fname);   
				fname = getFileDialog().open();		
				
				// A cancelled dialog returns null and leaves everything unchanged.
				if (fname != null){	
					guide.putDetail(descr, fname);
					// Searches the button's subpanel for the Text with the same assistID; setting
					// it fires its modify listener, so checking, storing and preview refresh
					// follow.
					Control[] controls = btn.getParent().getChildren(); 
					for(int i=0; i<controls.length; i++)  {
						if (controls[i] instanceof Text) {
							Text txt = (Text)controls[i];
							Object id = txt.getData("isCodeFragment");
							
							if (id != null && ((Boolean)id).booleanValue()){
								String assId = (String) txt.getData("assistID");
								if (assId.equals(descr)){
									txt.setText(fname);
									// Ends the loop once the matching field is found.
									i=controls.length;
								}
							}
						}
					}
				}
			}
		}
		// Called when control's default selection is selected.
		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}  
	
	/**
	 * Pushes the text of every created group into the assist; it does nothing if there is no
	 * assist or the groups for the current language are not yet created.
	 */
	public void initFragmentsSettings(SpCreateWizard wizard){
		SpCreateWizardAssist guide = wizard.getAssist();
		
		if (guide != null){			
			if (guide.isJava()){
				if (cfgJHeaderFgmt != null){
					cfgJHeaderFgmt.storeFragment();
					cfgImportFgmt.storeFragment();
					cfgMbrDataFgmt.storeFragment();
					cfgMethodsFgmt.storeFragment();
				}
			}
			else {
				if (cfgHeaderFgmt != null){
					cfgHeaderFgmt.storeFragment();
					cfgJVarFgmt.storeFragment();
					cfgExcFgmt.storeFragment();
					cfgPreReturn.storeFragment();
				}
			}
		}
	}
	
	private void createFragments(){
		
		FragmentsGenerator.createDefaultCodeFragmentFiles(RoutinePreferences.getPreferenceStore().getString("PROCESS_WORK_DIRECTORY"));
		RoutinesPlugin.setCreateFrags(true);
	}
	
}
