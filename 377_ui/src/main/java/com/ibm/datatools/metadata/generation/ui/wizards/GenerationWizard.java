package com.ibm.datatools.metadata.generation.ui.wizards;

import com.ibm.datatools.metadata.generation.ui.GenerationHelperImpl;
import com.ibm.datatools.metadata.generation.ui.GeneratorUIResources;
import com.ibm.datatools.metadata.generation.ui.PlatformObj;
import com.ibm.datatools.metadata.generation.ui.actions.QueryGenerationOperation;
import com.ibm.datatools.metadata.generation.ui.actions.SqlGenerationAction;
import com.ibm.datatools.metadata.generation.ui.actions.SqlXGenerationAction;
import com.ibm.datatools.metadata.generation.ui.actions.WriteGeneratedQueryOperation;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.xsd.XSDPackage;

/**
 * This class provides a wizard that can be launched to generate one or more models for the specified mapping.
 */
public class GenerationWizard extends Wizard 
{
	/**
	 * Static, so this value is shared by every wizard instance; each new wizard resets it in its
	 * constructor so it does not start with a page reference left by an earlier one.
	 */
	protected static IWizardPage wzPagePreviousDisplayed = null;
	
	public static final String WZ_PAGE_GENERATION_OPTIONS 		 		= "GenerationOptionsWizardPage1";
	public static final String WZ_PAGE_REMOTE_TABLE_SCHEMA_NICKNAME 	= "RemoteTableSchemaNicknameWizardPage2";
	public static final String WZ_PAGE_SCHEMA_VIEW 		 				= "SchemaViewTableWizardPage3";
	public static final String WZ_PAGE_GENERATION_SUMMARY 		 		= "GenerationSummaryWizardPage4";
	
	public static final String IMAGEKEY_GENERATION_WIZ			= "generation_wiz";
	public static final String IMAGEKEY_GENERATION				= "GenerateScript";
	
	private WzPageGenerationOptions _wzPageGenerationOptions1 = null;
	private WzPageSchemaNicknameRemoteTable _wzPageSchemaNicknameRemoteTable2 = null;
	private WzPageSchemaView _wzPageSchemaView3 = null;
	private WzPageGenerationSummary _wzPageGenerationSummary4 = null;
	private MSLMappingRootSpecification _mappingRoot = null;
	private GenerationHelperImpl _genHelper = null;
	private IFile _mslFile = null;
	
	private static final boolean debug = false;

	/**
	 * Constructor
	 * @param mslRoot
	 * The current MSLMappingRootSpecficiation to use for generation.
	 * @param mslFile
	 * The current MSLMappingRootSpecficiation's file.
	 */
	public GenerationWizard(MSLMappingRootSpecification mslRoot, IFile mslFile)
	{
		super();
		wzPagePreviousDisplayed = null;
		this._mappingRoot = mslRoot;
		this._mslFile = mslFile;
		
		setWindowTitle(GeneratorUIResources.DATATOOLS_GENERATION_UI_WIZARD_TITLE);
	 	setNeedsProgressMonitor(true);
	 	
	 	_genHelper = new GenerationHelperImpl();
	 	_genHelper.setMappingRoot(this._mappingRoot);
	 	_genHelper.findDeploymentPlatforms(this._mappingRoot);
	 	_genHelper.setMappingFile(mslFile);
	}
	
	/**
	 * Adds the specified extension/file type to the incoming filename if it does not already exist.
	 * @param sFilename
	 * The filename to be checked.
	 * @param sExt
	 * The extension/file type to add.
	 * @return The filename with the extension added, if necessary.
	 */
	public static String addExtensionIfNotExist(String sFilename, String sExt)
	{
		// Null or blank names give null, which callers then pass to new Path.
		if (sFilename == null || sFilename.trim().length() <= 0) {
			return null;
		}
		
		// Only a dot after the first character counts as an extension separator, so ".sql" is
		// treated as having no extension and becomes ".sql.sql".
		int index = sFilename.lastIndexOf('.');
		
		if (index > 0) {
			// A trailing dot just gets the extension appended: "query." becomes "query.sql".
			if (index == sFilename.length()-1) { //Filename ends with a '.'
				return sFilename += sExt;
			} else {
				String sFileExt = sFilename.substring(index+1);
				// The comparison ignores case, so "Q.SQL" with "sql" is returned unchanged, while
				// "q.txt" becomes "q.txt.sql".
				if (sFileExt.compareToIgnoreCase(sExt) == 0) {
		            return sFilename;	//Extension already exists in Filename			
				}
			}
		}
		
		return sFilename += "." + sExt;
	}
	
	/**
	 * Runs the generation.
	 * @param shell
	 * The parent Shell.
	 * @param genHelper
	 * The GenerationHelperImpl to use for generation.
	 * @return True if the generation completed successfully.
	 */
	public static boolean runGeneration(Shell shell, GenerationHelperImpl genHelper)
	{
		try
		{
			MSLMappingRootSpecification mappingRoot = genHelper.getMappingRoot();
			IFile mslFile = genHelper.getMappingFile();
			QueryGenerationOperation generation = null;
			
			// The script name is resolved relative to the mapping file's project, not to the
			// mapping file's folder.
			String sQueryFileName = addExtensionIfNotExist(genHelper.getQueryScriptName(), "sql");
			IFile queryFile = mslFile.getProject().getFile(new Path(sQueryFileName));
			
			if (genHelper.isSqlGen()) {	//SQL Generation
				generation = new QueryGenerationOperation(new SqlGenerationAction(shell, mappingRoot, mslFile, queryFile, genHelper));
			} else {	//SQLX Generation
				generation = new QueryGenerationOperation(new SqlXGenerationAction(shell, mappingRoot, mslFile, queryFile, genHelper));
			}
			 
			// Runs in the UI thread (fork false) and cannot be cancelled, so generation blocks the
			// wizard until it ends.
			new ProgressMonitorDialog(shell).run(false, false, generation);
			return true;
		
		}
		catch(Exception exception)
		{
			// Any failure is logged and reported as false instead of being thrown, so callers only
			// see the return value.
			MSLEditorPlugin.getDefault().log(exception.getLocalizedMessage(), IStatus.ERROR, exception, true);
		}	
		
		return false;
	}
	
	/**
	 * Writes the generated query collected by the incoming GenerationHelper out to a specified file.
	 * @param shell
	 * The parent Shell.
	 * @param genHelper
	 * The GenerationHelperImpl to use for generation.
	 * @return True if writing completed successfully.
	 */
	public static boolean writeGeneration(Shell shell, GenerationHelperImpl genHelper)
	{
		try
		{
			MSLMappingRootSpecification mappingRoot = genHelper.getMappingRoot();
			IFile mslFile = genHelper.getMappingFile();
			WriteGeneratedQueryOperation generation = null;			
			
			// As in runGeneration, the extension is added so the written file matches the one
			// generation used.
			String sQueryFileName = addExtensionIfNotExist(genHelper.getQueryScriptName(), "sql");
			IFile queryFile = mslFile.getProject().getFile(new Path(sQueryFileName));
			
			// SqlGenerationAction is used even when SQLX generation was chosen; the query text
			// comes from genHelper.getGeneratedQuery().
			generation = new WriteGeneratedQueryOperation(new SqlGenerationAction(shell, mappingRoot, mslFile, queryFile, genHelper), genHelper.getGeneratedQuery() );
			
			new ProgressMonitorDialog(shell).run(false, false, generation);
			return true;
		
		}
		catch(Exception exception)
		{
			MSLEditorPlugin.getDefault().log(exception.getLocalizedMessage(), IStatus.ERROR, exception, true);
		}	
		
		return false;
	}
	
	/**
	 * @return GenerationHelperImpl
	 * The GenerationHelperImpl used for generation.
	 */
	public GenerationHelperImpl getGenHelper()
	{
		return _genHelper;	
	}
	
	/**
	 * @return MSLMappingRootSpecification
	 * The MSLMappingRootSpecification used for generation.
	 */
	public MSLMappingRootSpecification getMappingRoot()
	{
		return _mappingRoot;	
	}
	
	/**
	 * Adds the wizard pages.
	 */
	public void addPages() 
	{
		String queryFileName = this._mslFile.getName();
		// Strips ".ext" from the mapping file name, e.g. "map.msl" gives "map"; getFileExtension
		// must not be null here, so an extensionless file would fail.
		queryFileName = queryFileName.substring(0, queryFileName.length() - this._mslFile.getFileExtension().length() - 1);
		
		// Find schema packages in the mapping root as target.
		MSLMappingRootSpecification mappingRoot = this._genHelper.getMappingRoot();
		// Only the first schema package found is checked to decide whether the target is XML
		// Schema.
		EPackage[] packages = MSLMappingModelHelper.findSchemaPackages(mappingRoot, 2);
		
		boolean hasXSDTarget = false;
		if( packages != null && packages.length > 0 ) 
			hasXSDTarget = packages[0] == XSDPackage.eINSTANCE;
		
		this._wzPageGenerationOptions1 = new WzPageGenerationOptions(WZ_PAGE_GENERATION_OPTIONS, this._mslFile.getProject(), queryFileName, hasXSDTarget);
		this._wzPageSchemaNicknameRemoteTable2 = new WzPageSchemaNicknameRemoteTable(WZ_PAGE_REMOTE_TABLE_SCHEMA_NICKNAME);				
		this._wzPageSchemaView3 = new WzPageSchemaView(WZ_PAGE_SCHEMA_VIEW);
		this._wzPageGenerationSummary4 = new WzPageGenerationSummary(WZ_PAGE_GENERATION_SUMMARY);

		addPage(this._wzPageGenerationOptions1);
		addPage(this._wzPageSchemaNicknameRemoteTable2);
		addPage(this._wzPageSchemaView3);
		addPage(this._wzPageGenerationSummary4);
	}

	@Override
	public IWizardPage getPreviousPage(IWizardPage page) 
	{
		return super.getPreviousPage(page);
	}
	
	
	@Override
	public IWizardPage getNextPage(IWizardPage wzCurrPage) 
	{
		//Create generated script if we skip the Schema/View page 
		if (wzCurrPage == _wzPageGenerationOptions1)
		{

			// Generation on leaving the options page runs only on first entry or after returning
			// from the summary page, so going back and forth through other pages does not
			// regenerate.
			if ( (wzPagePreviousDisplayed == _wzPageGenerationOptions1) || (wzPagePreviousDisplayed == null) || (wzPagePreviousDisplayed instanceof WzPageGenerationSummary) ) 
			{
				PlatformObj objPlatform = this._genHelper.getDeploymentPlatform();
				this._genHelper.setUsesQuotedIdentifiers( this._wzPageGenerationOptions1.usesQuotedIdentifiers() );
				
				//Not Federated?
				if ((objPlatform != null) && (objPlatform.isFederated() == false)) 
				{
					//Go to the view page if a view is to be created
					if (this._genHelper.isCreateView() == true ) 
					{	
						return this._wzPageSchemaView3;
					} 
					else 
					{
						//Generate the script and go to the summary page
						runGeneration(getShell(), this._genHelper);
						return this._wzPageGenerationSummary4;
					}
				}	
			}
			// Recorded only when the early returns above were not taken, so skipped branches leave
			// the previous page unchanged.
			wzPagePreviousDisplayed = wzCurrPage;	
		}
		//Create generated script if we skip the View page 
		else if (wzCurrPage == _wzPageSchemaNicknameRemoteTable2)
		{
				// Generates only when this page was already recorded as the previous page, which
				// happens on the second call for the same page.
				if ((wzPagePreviousDisplayed == _wzPageSchemaNicknameRemoteTable2) && (this._genHelper.isCreateView() == false))
				{
					runGeneration(getShell(), this._genHelper);
					return this._wzPageGenerationSummary4;
				} 
			
			wzPagePreviousDisplayed = wzCurrPage;		
		}
		else if (wzCurrPage == _wzPageSchemaView3)
		{
				// Same rule as above: the script is generated only on a repeated call while still
				// on the view page.
				if( (wzPagePreviousDisplayed == _wzPageSchemaView3) )
					runGeneration(getShell(), this._genHelper);
			

			wzPagePreviousDisplayed = wzCurrPage;	
		}
		else if (wzCurrPage == _wzPageGenerationSummary4)
		{
			wzPagePreviousDisplayed = wzCurrPage;
		}
	
		// Pages not handled above follow the order given in addPages.
		return super.getNextPage(wzCurrPage);
	}

		
	public boolean performFinish() 
	{
		if (this._mappingRoot == null) 
		{
			return false;
		}
		
		PlatformObj objPlatform = this._genHelper.getDeploymentPlatform();
		
		//Can't proceed if we don't have a platform
		if (objPlatform == null) 
		{
			return false;
		}
		
		IWizardContainer wzContainer = getContainer();
		IWizardPage wzCurrPage = wzContainer.getCurrentPage();
		if (wzCurrPage == _wzPageGenerationOptions1)
		{
			// Options must be copied into the helper before generating, or the script uses stale
			// settings.
			_wzPageGenerationOptions1.getHelperGenerationOptions();	//Update the GenerationHelper from the page
			if (runGeneration(getShell(), this._genHelper) == false)   return false;
        	// The write failure stops Finish, keeping the wizard open; models are added to the DBM
        	// only after a successful write.
        	if ( GenerationWizard.writeGeneration(getShell(), this._genHelper) == false)   return false;
			this._genHelper.addModelsToDBM();
		} 
		else if (wzCurrPage == _wzPageSchemaNicknameRemoteTable2)
		{
			_wzPageSchemaNicknameRemoteTable2.getRemoteTableObjectData();	//Update the GenerationHelper from the page
			if (runGeneration(getShell(), this._genHelper) == false)   return false;
        	if ( GenerationWizard.writeGeneration(getShell(), this._genHelper) == false)   return false;
			this._genHelper.addModelsToDBM();
		}
		else if (wzCurrPage == _wzPageSchemaView3)
		{
			_wzPageSchemaView3.getViewObjectData();	//Update the GenerationHelper from the page
			if (runGeneration(getShell(), this._genHelper) == false)   return false;
        	if ( GenerationWizard.writeGeneration(getShell(), this._genHelper) == false)   return false;
			this._genHelper.addModelsToDBM();
		}
		else if (wzCurrPage == _wzPageGenerationSummary4)
		{
        	// The summary page already has a generated script, so only writing and adding models
        	// are needed.
        	if ( GenerationWizard.writeGeneration(getShell(), this._genHelper) == false)   return false;
			this._genHelper.addModelsToDBM();
		}
		
		return true;
	}

	@Override
	public boolean needsPreviousAndNextButtons()
	{
		return super.needsPreviousAndNextButtons();
	}
	
	@Override
	public boolean performCancel()
	{
		return super.performCancel();
	}
	
	
	/**
	 * Turn on the 'finish' button when we get enough data from the user.  
	 * The isPageComplete checks whether the wizard page has sufficient information to be "finished".
	 */
	@Override
	public boolean canFinish() 
	{
		
		IWizardContainer wzContainer = getContainer();
		IWizardPage wzCurrPage = wzContainer.getCurrentPage();
		
		// The result is discarded; the call exists for its side effects in getNextPage, which here
		// may run generation.
		wzCurrPage.getNextPage();
			
		if (wzCurrPage == this._wzPageGenerationOptions1 )
		{
			// Finish is allowed from the first page only when the page reports both conditions;
			// other pages use the default rule.
			return (_wzPageGenerationOptions1.canFinishOrGotoNextPage() && _wzPageGenerationOptions1.isPageComplete())	;
		}
			
		return super.canFinish();
	}
}
