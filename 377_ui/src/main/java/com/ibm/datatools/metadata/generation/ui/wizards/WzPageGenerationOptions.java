package com.ibm.datatools.metadata.generation.ui.wizards;

import com.ibm.datatools.metadata.generation.ui.GenerationHelperImpl;
import com.ibm.datatools.metadata.generation.ui.GeneratorUIResources;
import com.ibm.datatools.metadata.generation.ui.GeneratorsUIPlugin;
import com.ibm.datatools.metadata.generation.ui.IHelpContextIds;
import com.ibm.datatools.metadata.generation.ui.PlatformObj;
import com.ibm.datatools.metadata.generation.ui.QGCallbackFederationImpl;
import com.ibm.datatools.metadata.generation.ui.QGCallbackFullyQualifiedImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class WzPageGenerationOptions extends WizardPage implements IWizardPage {
	/**
	 * Query language values returned by getQueryLanguage().
	 */
	public static final int SQL_QUERY_LANGUAGE = 1;
	public static final int SQL_XML_QUERY_LANGUAGE = 2;

	/**
	 * Query type values returned by getQueryType().
	 */
	public static final int SELECT_STATEMENT = 1;
	public static final int INSERT_STATEMENT = 2;
	public static final int VIEW_STATEMENT = 3;

	/**
	 * static member to align these like the other wizard pages
	 */
	private final static int WZ_PAGE_NUM_COLUMNS = 2;

	/**
	 * Default value for the query file extension
	 */
	private final static String _sScriptFileExtension = "sql"; //$NON-NLS-1$

	/**
	 * Platform/Deployment choices box
	 */
	private Combo _comboMitiBridgeChoices = null;

	/**
	 * Radiobutton for sql query language type
	 */
	private Button _btnRadioSQL = null;

	/**
	 * Radiobutton for sql xml query language type
	 */
	private Button _btnRadioSQLXML = null;

	/**
	 * Radiobutton for select statement
	 */
	Button _btnRadioSelect = null;

	/**
	 * Radiobutton for insert statement
	 */
	Button _btnRadioInsert = null;

	/**
	 * Radiobutton for view statement
	 */
	Button _btnRadioView = null;

	/**
	 * Checkbox for generating script with fully qualified names
	 */
	private Button _btnCheckGenerateQualifiedNames = null;
	
	/**
	 * Checkbox for whether or not to generate quoted identifiers "..."
	 */
	private Button _btnCheckUseQuotedIdentifiers = null;

	/**
	 * Name of the query script
	 */
	Text _txtScriptName = null;

	/**
	 * Project this script will be generated in
	 */
	private IProject _project = null;
	
	/**
	 * Whether the selected input is an XSD file or not
	 */
	private boolean _hasXSDTarget = false;
	
	/**
	 * Default value for query filename
	 */
	private String _sDefaultQueryFileName = null;

	
	/**
	 * Whether or not I am checking isPageComplete
	 */
	boolean _bCheckingIsPageComplete = false;

	/**
	 * to determine if errors were generated during file verification
	 */
	private boolean _canFinishOrGotoNextPage = true;

	
	/**
	 * Wizard page 1 constructor.
	 * 
	 * @param pageName
	 *            each page of a JFace WizardDialog must have a unique name.
	 * @param project
	 *            the project in which this wizard is running.
	 * @param defaultQueryFileName
	 *            default query/script output filename
	 * @param hasXSDTarget
	 *            whether the selected input is an XSD file or not
	 */
	protected WzPageGenerationOptions(String pageName, IProject project, String defaultQueryFileName, boolean hasXSDTarget) {
		super(pageName, GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_TITLE, 
				GeneratorsUIPlugin.getDefault().getImageDescriptor("generation_wiz")); //$NON-NLS-1$
		_project = project;
		_hasXSDTarget = hasXSDTarget;
		_sDefaultQueryFileName = defaultQueryFileName;
	}

	/**
	 * Called by the framework to actually provide the ui widgets.
	 */
	public void createControl(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(WZ_PAGE_NUM_COLUMNS, false);
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		initializeDialogUnits(composite);

		createDeploymentGroup(composite);
		createGenSQLGroup(composite);
		createQueryGroup(composite);

		// Add QualifiedNames checkbox
		_btnCheckGenerateQualifiedNames = GenWizardUtils.createButton(composite, SWT.CHECK, WZ_PAGE_NUM_COLUMNS, -1, GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_QUALIFIEDNAMES);
		// Add quoted identifiers (delimited identifiers) checkbox
		_btnCheckUseQuotedIdentifiers = GenWizardUtils.createButton(composite, SWT.CHECK, WZ_PAGE_NUM_COLUMNS, -1, GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_QUOTEDIDENTIFIERS);

		GenWizardUtils.insertBlankLine(composite, WZ_PAGE_NUM_COLUMNS);

		// Add the query script name to the wizards UI
		createScriptNameGroup(composite);

		setPageComplete(true);

		// Set the message
		setMessage(GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_MESSAGE);

		// Setup Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, IHelpContextIds.HELP_GENERATE_WIZARD_PAGE_GEN_SELECT);

		setControl(composite);
	}

	private void createDeploymentGroup(Composite composite) {
		// Create the label to the left of choice box of deployments/platforms
		Label BridgeLabelLabel = new Label(composite, SWT.NONE);
		BridgeLabelLabel.setText(GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_SELECT_DEPLOYMENT_PLATFORM);

		// Create the choice box for deployment/platform choices
		_comboMitiBridgeChoices = new Combo(composite, SWT.READ_ONLY);
		_comboMitiBridgeChoices.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		GenWizardUtils.insertBlankLine(composite, WZ_PAGE_NUM_COLUMNS);

		GenerationHelperImpl genHelper = ((GenerationWizard) getWizard()).getGenHelper();
		List deploymentPlatforms = genHelper.getPossibleDeploymentPlatforms();
	
		Iterator it = deploymentPlatforms.iterator();
		PlatformObj platform = null;
		while (it.hasNext()) {
			platform = (PlatformObj) it.next();
			// Null entries are skipped so that combo items and their attached PlatformObj data
			// stay matched one to one.
			if (platform != null) {
				String sPath = platform.getPlatformPath();
				_comboMitiBridgeChoices.add(sPath);
				// Each platform is stored under its path string, so two platforms with the same
				// path would share one entry and the later one wins.
				_comboMitiBridgeChoices.setData(sPath, platform);
			}
		}
		// Selects the first platform; if the list is empty no item is selected, the text stays
		// empty and no platform is passed to the helper below.
		_comboMitiBridgeChoices.select(0);

		// set the deployment/platform choice in helper
		String sDevPlatform = _comboMitiBridgeChoices.getText();
		if (sDevPlatform.length() > 0) {
			PlatformObj objPlatform = (PlatformObj) _comboMitiBridgeChoices.getData(sDevPlatform);
			genHelper.setDeploymentPlatform(objPlatform);
		}
	}

	private void createGenSQLGroup(Composite composite) {
		// Create a grouping box for generate sql query/script language choices
		Group grpSQLLanguage = GenWizardUtils.createGroup(composite, WZ_PAGE_NUM_COLUMNS, false, GridData.FILL_HORIZONTAL, WZ_PAGE_NUM_COLUMNS, 5,
				GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_QUERY_LANGUAGE);

		// Create the SQL radiobutton
		_btnRadioSQL = GenWizardUtils.createButton(grpSQLLanguage, SWT.RADIO, WZ_PAGE_NUM_COLUMNS, -1, GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_SQL);
		_btnRadioSQL.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				_btnRadioInsert.setEnabled(true);
				_btnRadioView.setEnabled(true);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Create the SQLXML radiobutton
		_btnRadioSQLXML = GenWizardUtils.createButton(grpSQLLanguage, SWT.RADIO, WZ_PAGE_NUM_COLUMNS, -1, GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_SQLXML);
		_btnRadioSQLXML.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// SQL/XML only supports SELECT, so that choice is forced on and the other two are
				// cleared and disabled. Choosing SQL again enables them but keeps SELECT selected.
				_btnRadioSelect.setSelection(true);
				_btnRadioInsert.setSelection(false);
				_btnRadioView.setSelection(false);
				_btnRadioInsert.setEnabled(false);
				_btnRadioView.setEnabled(false);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		// An XSD target permits only SQL/XML, and any other target only SQL; the allowed language
		// is pre-selected so getQueryLanguage always has a definite choice.
		if (_hasXSDTarget) {
			_btnRadioSQL.setEnabled(false);
			_btnRadioSQLXML.setEnabled(true);
			_btnRadioSQLXML.setSelection(true);
		} else {
			_btnRadioSQL.setEnabled(true);
			_btnRadioSQL.setSelection(true);
			_btnRadioSQLXML.setEnabled(false);
		}
	}

	private void createQueryGroup(Composite composite) {
		// Create a grouping box for select/insert/view choices
		Group grpQueryType = GenWizardUtils.createGroup(composite, WZ_PAGE_NUM_COLUMNS, false, GridData.FILL_HORIZONTAL, WZ_PAGE_NUM_COLUMNS, 5,
				GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_QUERY_TYPE);

		// Create the select statement button with "select" button selected upon entry
		_btnRadioSelect = GenWizardUtils.createButton(grpQueryType, SWT.RADIO, WZ_PAGE_NUM_COLUMNS, -1, 
				GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_CREATE_SELECT_STATEMENT);

		// Create the insert statement radiobutton
		_btnRadioInsert = GenWizardUtils.createButton(grpQueryType, SWT.RADIO, WZ_PAGE_NUM_COLUMNS, -1, GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_CREATE_INSERT_STATEMENT);

		// Create the view statement radiobutton
		_btnRadioView = GenWizardUtils.createButton(grpQueryType, SWT.RADIO, WZ_PAGE_NUM_COLUMNS, -1, GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_CREATE_VIEW_STATEMENT);

		_btnRadioSelect.setSelection(true);
		// Matches the SQL/XML listener: with an XSD target only SELECT is offered.
		if (_hasXSDTarget) {
			_btnRadioInsert.setEnabled(false);
			_btnRadioView.setEnabled(false);
		}
	}

	private void createScriptNameGroup(Composite composite) {
		// Add the script name to the wizard user interface
		Composite grpScriptName = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout(WZ_PAGE_NUM_COLUMNS, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		grpScriptName.setLayout(layout);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = WZ_PAGE_NUM_COLUMNS;
		grpScriptName.setLayoutData(data);

		// Add the label to the left of the script name field
		Label scriptName = new Label(grpScriptName, SWT.NONE);
		scriptName.setText(GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_SCRIPT_LABEL);

		// Add the editable script name field
		_txtScriptName = new Text(grpScriptName, SWT.SINGLE | SWT.BORDER);
		GridData gridDataText = new GridData(GridData.FILL_HORIZONTAL);
		_txtScriptName.setLayoutData(gridDataText);
		_txtScriptName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String sErrMsg = null;
				// Raised while validation runs so getNextPage returns null instead of pushing
				// options into the helper; any exit before line 322 would leave it set and block
				// navigation.
				_bCheckingIsPageComplete = true;
				// The raw text is checked here, but isPageComplete checks the trimmed text. A name
				// of only spaces therefore passes this test and is rejected there.
				if (hasNoFilename(_txtScriptName.getText(), _sScriptFileExtension)) {
					sErrMsg = GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_ERROR_NOSCRIPTNAME;
				} else if (isFileExistInProject(_txtScriptName.getText())) {
					sErrMsg = NLS.bind(GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_ERROR_FILE_EXISTS,new String[]{GenerationWizard.addExtensionIfNotExist(_txtScriptName.getText(), _sScriptFileExtension)});
				}
				if (sErrMsg != null) {
					setPageComplete(false);
					setErrorMessage(sErrMsg);
				} else {
					// Reached only when neither check set an error; isPageComplete then also
					// rejects folder separators and an empty platform choice, and sets or clears
					// the error message itself.
					setPageComplete(isPageComplete());
				}
				_bCheckingIsPageComplete = false;
			}
		});
		// Setting the text fires the modify listener above, so the default name is validated at
		// once. The listener must be attached first, or a clashing default name would go
		// unreported.
		_txtScriptName.setText(GenerationWizard.addExtensionIfNotExist(_sDefaultQueryFileName, _sScriptFileExtension));
	}
	
	/**
	 * Checks to see if query scriptfilename was specified or not:
	 * empty or starting with "." counts as no filename
	 * 
	 * @param sFileName
	 *            Filename to check
	 * @return true = no filename there
	 * false = filename was there
	 */
	boolean hasNoFilename(String sFileName, String sExt) {
		// Only the first character is tested, so "a.sql" passes while ".sql" and "" count as no
		// filename. The extension argument is not used.
		if (sFileName.length() == 0 || sFileName.substring(0, 1).compareTo(".") == 0) {
			return true;
		} else {
			// This check also clears the stop flag, so a later isFileExistInProject call decides
			// its final value.
			_canFinishOrGotoNextPage = true;
			return false;
		}
	}

	/**
	 * check to see if query file exists in the project
	 * @param sFileName
	 * @return true = file does exist
	 * false = file does not exist
	 */
	boolean isFileExistInProject(String sFileName) {
		String sqlScriptFnameWithExtension = GenerationWizard.addExtensionIfNotExist(sFileName, _sScriptFileExtension);
		// The name is resolved relative to the project root after the ".sql" extension is added,
		// so "q" and "q.sql" refer to the same file.
		IFile queryFile = _project.getFile(new Path(sqlScriptFnameWithExtension));
		if (queryFile.exists()) {
			// A clash sets the flag that makes canFlipToNextPage return false even while
			// isPageComplete is true; only a later name that passes clears it.
			_canFinishOrGotoNextPage = false;
			return true;
		}else{
			_canFinishOrGotoNextPage = true;
			return false;
		}
	}

	/**
	 * Allows other code to find out if the user elected to choose SQL as the query language.
	 * 
	 * @return boolean flag to indicate whether to generate SQL
	 */
	public boolean isSQLChecked() {
		return _btnRadioSQL.getSelection();
	}

	/**
	 * Allows other code to find out if the user elected to choose SQLXML as the query language.
	 * 
	 * @return boolean flag to indicate whether to generate SQLXML
	 */
	public boolean isSQLXMLChecked() {
		return _btnRadioSQLXML.getSelection();
	}

	public boolean isSelectStatementChecked() {
		return _btnRadioSelect.getSelection();
	}

	public boolean isInsertStatementChecked() {
		return _btnRadioInsert.getSelection();
	}

	public boolean isViewStatementChecked() {
		return _btnRadioView.getSelection();
	}

	/**
	 * Allows other code to find out if the user elected to generate callback script with fully qualified column names
	 * 
	 * @return boolean
	 */
	protected boolean isGenerateFullyQualifiedNames() {
		return _btnCheckGenerateQualifiedNames.getSelection();
	}

	/**
	 * Gets the query script name
	 * 
	 * @return java.lang.String
	 */
	protected String getQueryScriptName() {
		return _txtScriptName.getText();
	}

	/**
	 * Gets the query language
	 * 
	 * @return SQL_QUERY_LANGUAGE or SQL_XML_QUERY_LANGUAGE
	 */
	protected int getQueryLanguage() {
		// Anything other than SQL counts as SQL/XML, since exactly one language radio is selected
		// in practice.
		int iLanguage = SQL_QUERY_LANGUAGE;
		if (_btnRadioSQL.getSelection()) {
			iLanguage = SQL_QUERY_LANGUAGE;
		} else {
			iLanguage = SQL_XML_QUERY_LANGUAGE;
		}

		return iLanguage;
	}

	protected int getQueryType() {
		int iType = SELECT_STATEMENT;
		if (_btnRadioSelect.getSelection()) {
			iType = SELECT_STATEMENT;
		} else if (_btnRadioInsert.getSelection()) {
			iType = INSERT_STATEMENT;
		} else {
			// If neither SELECT nor INSERT is selected the result is VIEW_STATEMENT.
			iType = VIEW_STATEMENT;
		}

		return iType;
	}

	/**
	 * Sets the query script name.
	 * 
	 * @param queryScriptName
	 *            the query script name.
	 */
	public void setQueryScriptName(String queryScriptName) {
		_txtScriptName.setText(queryScriptName);
	}

	/**
	 * Sets the wizard title.
	 * 
	 * @param title
	 *            the title.
	 */
	public void setTitle(String title) {
		super.setTitle(title);
	}

	public boolean isPageComplete() {
		// Check the query script name
		String sQueryScriptName = _txtScriptName.getText().trim();
		if (sQueryScriptName.length() == 0) {
			setErrorMessage(GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_ERROR_NOSCRIPTNAME);
			return false;
		}

		// Either separator is rejected so the script is always created directly in the project
		// root, not in a subfolder.
		if (sQueryScriptName.indexOf('/') != -1 || sQueryScriptName.indexOf('\\') != -1) {
			setErrorMessage(GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_PAGE_1_ERROR_FOLDERNOTALLOWED);
			return false;
		}

		// Check the deployment/platform
		String sDevPlatform = _comboMitiBridgeChoices.getText().trim();

		setErrorMessage(null);

		// The name was already found non-empty above, so in practice this depends only on a
		// platform having been chosen. An empty combo keeps the page incomplete without showing a
		// message.
		if (sDevPlatform.length() > 0 && sQueryScriptName.length() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean canFlipToNextPage() {
		// Holds the result of the last file-existence check, which isPageComplete itself does not
		// test.
		if (!_canFinishOrGotoNextPage) {
			return false;
		}
		return isPageComplete();
	}

	/**
	 * only use if canFlipToNextPage is checked to determine if finish button should be enabled
	 * @return true - at least all fields were filled with something
	 * false- did not even press enter or button on widget to see any problems in text field
	 */
	public boolean canFinishOrGotoNextPage(){
		return this._canFinishOrGotoNextPage;
	}
	
	/**
	 * @see org.eclipse.jface.wizard.WizardPage#getPreviousPage()
	 */
	public IWizardPage getPreviousPage() {
		return super.getPreviousPage();
	}
	
	public IWizardPage getNextPage() {
		// Returning null while the modify listener is validating keeps the helper from being
		// filled with a half-checked script name.
		if (_bCheckingIsPageComplete) {
			return null;
		}

		// Copies every choice on this page into the shared helper before the next page is built,
		// so later pages see the current selections.
		getHelperGenerationOptions();
		return super.getNextPage();
	}

	/**
	 * Set the _helper based on wizard options chosen
	 * 
	 */
	public void getHelperGenerationOptions() {
		Vector callbacks = null;
		
		GenerationHelperImpl genHelper = ((GenerationWizard) getWizard()).getGenHelper();

		String sDevPlatform = _comboMitiBridgeChoices.getText();
		// With no platform chosen none of the options are passed to the helper, and the helper
		// keeps whatever it held before.
		if (sDevPlatform.length() > 0) {
			PlatformObj objPlatform = (PlatformObj) _comboMitiBridgeChoices.getData(sDevPlatform);
			genHelper.setDeploymentPlatform(objPlatform);

			// Runs after the platform is set, so the callback obtained below from getQGCallback
			// matches the chosen platform.
			genHelper.setQGCallback();
			
			genHelper.setSqlGen(isSQLChecked());
			genHelper.setSqlXGen(isSQLXMLChecked());
			genHelper.setCreateSelect(isSelectStatementChecked());
			genHelper.setCreateInsert(isInsertStatementChecked());
			genHelper.setCreateView(isViewStatementChecked());
			genHelper.setCreateFullyQualified(isGenerateFullyQualifiedNames());
			genHelper.setUsesQuotedIdentifiers(usesQuotedIdentifiers());

			// Writing the extended name back fires the modify listener again, so an existing
			// "name.sql" turns the page incomplete before the helper receives the name.
			_txtScriptName.setText(GenerationWizard.addExtensionIfNotExist(_txtScriptName.getText(), _sScriptFileExtension));
			genHelper.setQueryScriptName(_txtScriptName.getText());
			// Pass the quoted identifier and fully qualified settings on to the callbacks
			if (genHelper.isCreateFullyQualified()) {  // the fully qualified names check box is checked
				callbacks = new Vector();
				QGCallbackFullyQualifiedImpl fullyQualifiedCallback = new QGCallbackFullyQualifiedImpl();
				// The quoted-identifier setting is read back from the helper after being set on
				// line 540, so the callback gets the same value as the helper.
				fullyQualifiedCallback.setUsesQuotedIdentifiers(genHelper.usesQuotedIdentifiers());
		
				callbacks.add(fullyQualifiedCallback);
				
				if (genHelper.getDeploymentPlatform().isFederated()) { 	//Necessary for generating expanded NULL select statement for federation
					// The cast assumes a federated platform always supplies a
					// QGCallbackFederationImpl; a null callback is simply left out of the list.
					QGCallbackFederationImpl callback = (QGCallbackFederationImpl) genHelper.getQGCallback();
					if (callback != null) {
				    	callback.setCreateFullyQualified(genHelper.isCreateFullyQualified());  
				    	callback.setUsesQuotedIdentifiers(genHelper.usesQuotedIdentifiers());
						callbacks.add(callback);
					}
				}
				
				// The list holds the fully qualified callback first, then the federation callback
				// when the platform is federated.
				genHelper.setCallbacks(callbacks);
			}
			else { // the fully qualified names check box is not checked
				if (genHelper.getDeploymentPlatform().isFederated()) { 	//Necessary for generating expanded NULL select statement for federation
					QGCallbackFederationImpl callback = (QGCallbackFederationImpl) genHelper.getQGCallback();
					if (callback != null) {
						callback.setUsesQuotedIdentifiers(genHelper.usesQuotedIdentifiers());
				    	callback.setCreateFullyQualified(genHelper.isCreateFullyQualified());  
						callbacks = new Vector();
						callbacks.add(callback);
					}
				}
				// Here callbacks stays null unless a federated callback exists, so the helper is
				// given either null or a single-element list.
				genHelper.setCallbacks(callbacks);
			}
		}
	}

	 /** 
	  * Whether quoted identifiers (delimited identifiers) should be generated.
	  * 
	  **/
	 public boolean usesQuotedIdentifiers() {
        return _btnCheckUseQuotedIdentifiers.getSelection();
    }

}
