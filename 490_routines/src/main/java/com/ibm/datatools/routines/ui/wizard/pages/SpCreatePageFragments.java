/*
 * Wizard page where a stored procedure's code fragment files are chosen, four per language (Java
 * or SQL), with a read-only preview of the generated routine body beneath them. Fragment paths go
 * from RoutinePreferences into the wizard assist in createControl. They are edited through
 * CodeFragmentUIGroup text fields or the shared file dialog opened by MySelectionAdapter, and are
 * written back to preferences whenever the page is hidden. The assist is the shared state: each
 * group reads and writes its path under a short assist ID, and codegeneration has the assist build
 * the procedure and shows its source body. createControl must run before setVisible, since the
 * groups, the fragment keys and the preview field only exist after it.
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
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.util.StringTokenizer;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class SpCreatePageFragments extends SpCreatePage {
	protected Composite control;
	Text txtStmts;
	/**
	 * Directory the file dialog first opens in; it is read once, when the page object is created.
	 */
	String fragmentsDir = RoutinesPlugin.getFragmentsDir();
	private FileDialog fileDialog;
	private Composite fileDialogParent;
	protected MySelectionAdapter mySelectionAdapter;
	/**
	 * Four preference tags for the current language, filled in createControl; retrieveWizardKey
	 * gives each tag the one assist ID its group uses.
	 */
	private String[] fragmentKeys;
	/**
	 * "Java" or "SQL", passed to RoutinePreferences as part of the key, so each language keeps its
	 * own fragment settings.
	 */
	private String language = "";

	// Java uses the following fragments
	private CodeFragmentUIGroup cfgJHeaderFgmt;
	private CodeFragmentUIGroup cfgImportFgmt;
	private CodeFragmentUIGroup cfgMbrDataFgmt;
	private CodeFragmentUIGroup cfgMethodsFgmt;

	// SQL uses the following fragments
	private CodeFragmentUIGroup cfgHeaderFgmt;
	private CodeFragmentUIGroup cfgJVarFgmt;
	private CodeFragmentUIGroup cfgExcFgmt;
	private CodeFragmentUIGroup cfgPreReturn;

	/**
	 * @param name
	 */
	public SpCreatePageFragments(String name, SpCreateWizard wizard) {
		super(name);
		// create the default fragment files once
		if (!RoutinesPlugin.isCreateFrags()) {
			createFragments();
		}
		// No group exists yet at this point, so the null checks in initFragmentsSettings make this
		// call store nothing.
		initFragmentsSettings(wizard);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		control = new Composite(parent, SWT.NONE);

		SpCreateWizard wizard = (SpCreateWizard) getWizard();
		SpCreateWizardAssist guide = wizard.getAssist();

		// Keys and language must be set before initCodeFragments, which loops over them; the
		// header tag is shared by both languages and maps to the same assist ID, sHdrFgmt.
		fragmentKeys = new String[4];
		if (guide.isJava()) {
			fragmentKeys[0] = "TAG_HEADER_FRAGMENT";
			fragmentKeys[1] = "TAG_IMPORT_FRAGMENT";
			fragmentKeys[2] = "TAG_MEMBER_DATA_FRAGMENT";
			fragmentKeys[3] = "TAG_METHODS_FRAGMENT";
			language = "Java";
		} else {
			fragmentKeys[0] = "TAG_HEADER_FRAGMENT";
			fragmentKeys[1] = "TAG_VARIABLES_FRAGMENT";
			fragmentKeys[2] = "TAG_EXCEPTIONS_FRAGMENT";
			fragmentKeys[3] = "TAG_PRE_RETURN_FRAGMENT";
			language = "SQL";
		}

		setTitle(RoutinesMessages.FRAGMENTSPAGE_TITLE);
		setDescription(RoutinesMessages.FRAGMENTSPAGE_DESC);

		fileDialogParent = parent;
		GridLayout gridLayout = new GridLayout();
		// Two columns: each group adds a label and a subpanel, making one row, and the preview
		// below spans both columns.
		gridLayout.numColumns = 2;
		control.setLayout(gridLayout);
		control.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		mySelectionAdapter = new MySelectionAdapter(control);

		// Loads the saved paths into the assist before any group exists; the text fields are only
		// filled from the assist later, in setVisible.
		initCodeFragments();

		if (guide.isJava()) {
			cfgJHeaderFgmt = new CodeFragmentUIGroup();
			cfgJHeaderFgmt.createUI(
					RoutinesMessages.FRAGMENTSPAGE_HEADERFGMT,
					"sHdrFgmt",
					"com.ibm.datatools.routines.infopop.spcreatewiz_codefrag",
					RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNJHEADERFGMT);

			cfgImportFgmt = new CodeFragmentUIGroup();
			cfgImportFgmt
					.createUI(
							RoutinesMessages.FRAGMENTSPAGE_IMPORTSFGMT,
							"sImportFgmt",
							"com.ibm.datatools.routines.infopop.spcreatewiz_codefrag",
							RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNIMPORTFGMT);

			cfgMbrDataFgmt = new CodeFragmentUIGroup();
			cfgMbrDataFgmt.createUI(
					RoutinesMessages.FRAGMENTSPAGE_DATAFGMT,
					"sMbrDataFgmt",
					"com.ibm.datatools.routines.infopop.spcreatewiz_codefrag",
					RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNDATAFGMT);

			cfgMethodsFgmt = new CodeFragmentUIGroup();
			cfgMethodsFgmt.createUI(
					RoutinesMessages.FRAGMENTSPAGE_METHODFGMT,
					"sMethodFgmt",
					"com.ibm.datatools.routines.infopop.spcreatewiz_codefrag",
					RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNMETHODFGMT);

		} else {
			cfgHeaderFgmt = new CodeFragmentUIGroup();
			cfgHeaderFgmt.createUI(
					RoutinesMessages.FRAGMENTSPAGE_HEADERFGMT,
					"sHdrFgmt",
					"com.ibm.datatools.routines.infopop.spcreatewiz_codefrag",
					RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNHEADERFGMT);
			cfgJVarFgmt = new CodeFragmentUIGroup();
			cfgJVarFgmt.createUI(
					RoutinesMessages.FRAGMENTSPAGE_VARIABLEFGMT,
					"sVarFgmt",
					"com.ibm.datatools.routines.infopop.spcreatewiz_codefrag",
					RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNVARFGMT);
			cfgExcFgmt = new CodeFragmentUIGroup();
			cfgExcFgmt.createUI(
					RoutinesMessages.FRAGMENTSPAGE_EXCEPTIONFGMT,
					"sExcFgmt",
					"com.ibm.datatools.routines.infopop.spcreatewiz_codefrag",
					RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNEXCEPTIONFGMT);
			cfgPreReturn = new CodeFragmentUIGroup();
			cfgPreReturn.createUI(
					RoutinesMessages.FRAGMENTSPAGE_PRERETFGMT,
					"sPreRetFgmt",
					"com.ibm.datatools.routines.infopop.spcreatewiz_codefrag",
					RoutinesMessages.TT_SP_FRAGMENTSPAGE_BTNPRERETFGMT);
		}

		GridData gdTextfield = new GridData();
		gdTextfield.horizontalAlignment = GridData.FILL;
		gdTextfield.verticalAlignment = GridData.FILL;
		gdTextfield.grabExcessHorizontalSpace = true;
		gdTextfield.grabExcessVerticalSpace = true;
		gdTextfield.horizontalSpan = 2;
		txtStmts = new Text(control, SWT.BORDER | SWT.READ_ONLY | SWT.MULTI
				| SWT.WRAP | SWT.V_SCROLL);
		txtStmts.setLayoutData(gdTextfield);

		setControl(control);
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(control, "com.ibm.datatools.routines.infopop.spcreatewiz_codefrag");
	}

	@Override
	public void setVisible(boolean x) {
		if (x) {
			// On show the preview is rebuilt and each field is given its stored path; because the
			// text then equals the stored value, the modify listener neither stores nor
			// regenerates a second time.
			txtStmts.setText(codegeneration());
			SpCreateWizard wizard = (SpCreateWizard) getWizard();
			SpCreateWizardAssist guide = wizard.getAssist();
			if (guide.isJava()) {
				cfgJHeaderFgmt.setFileNameText();
				cfgImportFgmt.setFileNameText();
				cfgMbrDataFgmt.setFileNameText();
				cfgMethodsFgmt.setFileNameText();
			} else {
				cfgHeaderFgmt.setFileNameText();
				cfgJVarFgmt.setFileNameText();
				cfgExcFgmt.setFileNameText();
				cfgPreReturn.setFileNameText();
			}
		} else {
			// Each time the page is hidden, the paths held in the assist are written to the
			// preferences.
			saveCodeFragmentSettings();
		}
		super.setVisible(x);
	}

	/**
	 * @see IDialogPage#getControl()
	 */
	@Override
	public Control getControl() {
		return control;
	}

	public boolean validatePage() {
		return true;
	}

	public boolean isCurrent() {
		return isCurrentPage();
	}

	/**
	 * Maps a preference tag to the assist ID used by the groups, e.g. "TAG_METHODS_FRAGMENT" gives
	 * "sMethodFgmt"; null or an unknown tag gives "".
	 */
	private String retrieveWizardKey(String key) {
		if (key == null) {
			return "";
		}
		if (key.equals("TAG_HEADER_FRAGMENT")) {
			return "sHdrFgmt";
		} else if (key.equals("TAG_VARIABLES_FRAGMENT")) {
			return "sVarFgmt";
		} else if (key.equals("TAG_EXCEPTIONS_FRAGMENT")) {
			return "sExcFgmt";
		} else if (key.equals("TAG_PRE_RETURN_FRAGMENT")) {
			return "sPreRetFgmt";
		} else if (key.equals("TAG_IMPORT_FRAGMENT")) {
			return "sImportFgmt";
		} else if (key.equals("TAG_MEMBER_DATA_FRAGMENT")) {
			return "sMbrDataFgmt";
		} else if (key.equals("TAG_METHODS_FRAGMENT")) {
			return "sMethodFgmt";
		}
		return "";
	}

	private void initCodeFragments() {
		SpCreateWizard wizard = (SpCreateWizard) getWizard();
		SpCreateWizardAssist guide = wizard.getAssist();

		// initialize the new dialog settings store with values from
		// routine preferences
		for (int i = 0; i < fragmentKeys.length; i++) {

			String fragmentfile = RoutinePreferences.getCodeFragment(
					fragmentKeys[i], "STORED_PROCEDURE",
					"", language);
			// The value read replaces whatever the assist held under that ID.
			guide.putDetail(retrieveWizardKey(fragmentKeys[i]), fragmentfile);
		}
	}

	public void saveCodeFragmentSettings() {
		SpCreateWizard wizard = (SpCreateWizard) getWizard();
		SpCreateWizardAssist guide = wizard.getAssist();

		// store the fragment settings of the wizard in the routine preferences
		for (int i = 0; i < fragmentKeys.length; i++) {
			String fragment = (String) guide.getDetail(retrieveWizardKey(fragmentKeys[i]));
			// A null detail is skipped, so a tag with no assist value keeps its earlier
			// preference.
			if (fragment != null) {
				RoutinePreferences.setCodeFragment(fragmentKeys[i],
						"STORED_PROCEDURE",
						"", language, fragment);
			}
		}
	}

	private void updateCodeFragmentsTxt() {
		txtStmts.setText(codegeneration());
	}

	public String codegeneration() {
		SpCreateWizard wizard = (SpCreateWizard) getWizard();
		SpCreateWizardAssist guide = wizard.getAssist();

		// bBuild is read before building and put back afterwards, so whatever guide.done() does to
		// it does not outlast this preview.
		boolean bBuildStatus = ((Boolean) guide
				.getDetail("bBuild")).booleanValue();

		Procedure theSP = guide.getNewSP();

		// set parameters to assist to be copied to new Procedure
		// clear any existing parameters
		if (theSP.getParameters() != null) {
			theSP.getParameters().clear();
		}
		
		// always fill in the parameters
		getSpCreateWizard().getParameters().createParameters(theSP);
         
		StringBuffer sb = new StringBuffer();

		try {
			// If guide.done() or reading the source throws, the preview holds only the error
			// message; a null source gives an empty preview.
			guide.done();

			DB2Source rlS = (DB2Source) theSP.getSource();
			if (rlS != null) {
				sb.append(rlS.getBody());
			}
		} catch (Exception e) {
		    sb.append(RoutinesMessages.FRAGMENTSPAGE_CREATE_ERROR);
		}
		
		guide.putDetail("bBuild", new Boolean(bBuildStatus));

		return sb.toString();
	}

	public FileDialog getFileDialog() {
		// Built lazily and reused by every group's button; it needs fileDialogParent, which
		// createControl sets.
		if (fileDialog == null) {
			fileDialog = new FileDialog(fileDialogParent.getShell(),
					SWT.MULTI);
			fileDialog.setText(RoutinesMessages.SELECT_FILE_TITLE);
			fileDialog.setFilterPath(fragmentsDir);
		}
		return fileDialog;
	}

	private boolean checkFileName(String filename, String fragmentName) {
		String tempName;
		// The name may be a semicolon list, e.g. "/a/x.sql; /a/y.sql", and each trimmed entry must
		// be an existing regular file. The first that is not sets the page error, prefixed with
		// the field label without its mnemonic, and returns false. An empty string yields no
		// entries, so it passes and clears the error.
		StringTokenizer st = new StringTokenizer(filename, ";");
		while (st.hasMoreElements()) {
			tempName = st.nextToken();
			File tempFile = new File(tempName.trim());
			if (!tempFile.isFile()) {
				setErrorMessage(Utility.stripMnemonic(fragmentName)
						+ RoutinesMessages.FRAGMENTSPAGE_FILE_DOESNT_EXIST);
				return false;
			}
		}// while
		setErrorMessage(null);
		return true;
	}

	/**
	 * One label plus a text field and a browse button; the assistID is stored as data on both
	 * widgets so the modify listener and the shared selection adapter can find the assist entry
	 * and each other.
	 */
	class CodeFragmentUIGroup {
		Text txt;
		Button btn;
		String assistID;

		public CodeFragmentUIGroup() {
		}

		/*
		 * sets the file names of the fragments used for a tag.file name are
		 * collected from the dialog store.
		 */
		public void setFileNameText() {
			SpCreateWizard wizard = (SpCreateWizard) getWizard();
			SpCreateWizardAssist guide = wizard
					.getAssist();
			String s = (String) guide.getDetail(assistID);
			// A null detail leaves the field text as it is.
			if (s != null) {
				txt.setText(s);
			}
		}

		public void createUI(String sLabel, String assistID,
				String txtInfopopID, String tooltip) {
			// The same ID is used later by setFileNameText and storeFragment.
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
			txt.getAccessible().addAccessibleListener(
					SmartAccessibleAdapter.getDefault());

			GridData gdtxt = new GridData();
			gdtxt.horizontalAlignment = GridData.FILL;
			gdtxt.grabExcessHorizontalSpace = true;
			txt.setLayoutData(gdtxt);
			txt.setData("assistID", assistID);
			// The isCodeFragment and assistID tags let MySelectionAdapter find this field among
			// the button's siblings.
			txt.setData("isCodeFragment", Boolean.TRUE);
			txt.setData("fragmentname", sLabel);

			PlatformUI.getWorkbench().getHelpSystem().setHelp(txt,
					txtInfopopID);

			txt.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					Text txt = (Text) e.getSource();
					SpCreateWizard wizard = (SpCreateWizard) getWizard();
					SpCreateWizardAssist guide = wizard
							.getAssist();

					String stored = (String) guide.getDetail((String) txt
							.getData("assistID"));
					// Only a changed value, or one the assist has never held, is checked and
					// stored.
					if (stored == null || !txt.getText().equals(stored)) {
						// Both happen only when every listed file exists. Otherwise
						// checkFileName leaves an error message on the page, and the stored
						// fragment and the old preview stay.
						if (checkFileName(txt.getText(),
								(String) txt.getData("fragmentname"))) {
							storeFragment();
							updateCodeFragmentsTxt();
						}
					}

				}
			});

			// The button sits in the same subpanel as the text field, which widgetSelected relies
			// on when it searches the button's parent's children.
			btn = new Button(subpanel, SWT.NONE);
			btn.setData("AccessibleName", tooltip);
			btn.getAccessible().addAccessibleListener(
					SmartAccessibleAdapter.getDefault());

			btn.setText(RoutinesMessages.DIALOGTEXTFIELD_BUTTON_LABEL);  
			GridData gdButton = new GridData();
			gdButton.horizontalAlignment = GridData.BEGINNING;
			btn.setLayoutData(gdButton);

			btn.setData("assistID", assistID);
			btn.setData("isCodeFragment", Boolean.TRUE);
			btn.addSelectionListener(mySelectionAdapter);

			btn.setToolTipText(tooltip);

		}

		private void storeFragment() {
			SpCreateWizard wizard = (SpCreateWizard) getWizard();
			SpCreateWizardAssist guide = wizard
					.getAssist();
			// Stores the current text as it is, even an empty one, without running checkFileName.
			guide.putDetail((String) txt.getData("assistID"), txt.getText());
		}

	}

	/**
	 * One adapter is shared by all buttons; it tells them apart by their assistID data.
	 */
	class MySelectionAdapter implements SelectionListener {

		public MySelectionAdapter(Composite parent) {

		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			if (e.getSource() instanceof Button) {
				Button btn = (Button) e.getSource();
				Object identifier = btn.getData("isCodeFragment");
				SpCreateWizard wizard = (SpCreateWizard) getWizard();
				SpCreateWizardAssist guide = wizard
						.getAssist();
				if (identifier != null && ((Boolean) identifier).booleanValue()) {
					String descr = (String) btn.getData("assistID");
					String fname = (String) guide.getDetail(descr);
					// Preselects the stored value, which may be a semicolon list of several paths.
					getFileDialog().setFileName(fname);

					fname = selectFiles();

					// A null from selectFiles leaves the field unchanged; otherwise setText fires
					// the field's modify listener, which validates, stores and refreshes the
					// preview.
					if (fname != null) {
						Control[] controls = btn.getParent().getChildren();
						for (int i = 0; i < controls.length; i++) {
							if (controls[i] instanceof Text) {
								Text txt = (Text) controls[i];
								Object id = txt.getData("isCodeFragment");
								if (id != null && ((Boolean) id).booleanValue()) {
									String assId = (String) txt
											.getData("assistID");
									if (assId.equals(descr)) {
										txt.setText(fname);
										// Setting i past the end stops the search after the first
										// match.
										i = controls.length;
									}
								}
							}
						}
					}

				}
			}
		}

		/*
		 * Opens the FileDialog and returns a string with the names of the selected files.
		 */
		private String selectFiles() {
			getFileDialog().open();
			String[] selectedFileNames = getFileDialog().getFileNames();
			// The value of tempName is returned if no files are selected.
			String tempName = null;
			String path = getFileDialog().getFilterPath();
			int numberOfSelFiles = selectedFileNames.length;
			// Example: filter path "/frag" with files a.sql and b.sql gives
			// "/frag/a.sql;/frag/b.sql", using File.separator between folder and name; the
			// substring drops the last semicolon. An empty selection returns null.
			if (numberOfSelFiles != 0) {
				tempName = "";
				for (int i = 0; i < numberOfSelFiles; i++) {
					tempName = tempName.concat(path + File.separator
							+ selectedFileNames[i] + ";");
				}
				tempName = tempName.substring(0, tempName.lastIndexOf(";"));
				return tempName;
			} else {
				return tempName;
			}
		}

		/**
		 * Method defined on SelectionListener
		 */
		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}
	
	/**
	 * Stores the fragment file names shown in the UI groups in the wizard assist.
	 */
	public void initFragmentsSettings(SpCreateWizard wizard) {
		// Copies each group's text into the assist; it is guarded on the first group of the set,
		// so it stores nothing until createControl has built the groups.
		SpCreateWizardAssist guide = wizard
				.getAssist();
		if (guide != null) {
			if (guide.isJava()) {
				if (cfgJHeaderFgmt != null) {
				    cfgJHeaderFgmt.storeFragment();
				    cfgImportFgmt.storeFragment();
				    cfgMbrDataFgmt.storeFragment();
				    cfgMethodsFgmt.storeFragment();
				}

			} else {
				if (cfgHeaderFgmt != null) {
				    cfgHeaderFgmt.storeFragment();  
				    cfgJVarFgmt.storeFragment();
				    cfgExcFgmt.storeFragment();
				    cfgPreReturn.storeFragment();
				}

			}
		}
	}
	
	/**
	 * For the first time, create the default routine template files and mark
	 * them as created.
	 */
	private void createFragments() {
		// The default files go into the directory named by the PROCESS_WORK_DIRECTORY preference;
		// the flag set next stops later constructors from writing them again.
		FragmentsGenerator.createDefaultCodeFragmentFiles(RoutinePreferences
				.getPreferenceStore().getString(
						"PROCESS_WORK_DIRECTORY"));
		RoutinesPlugin.setCreateFrags(true);

	}

}
