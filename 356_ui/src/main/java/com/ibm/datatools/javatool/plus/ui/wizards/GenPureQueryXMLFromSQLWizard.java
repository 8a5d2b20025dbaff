package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.plus.ui.util.GeneratePureQueryXmlHelper;
import com.ibm.datatools.javatool.plus.ui.util.MergeHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.wizards.AddDataSupportWizard;
import com.ibm.datatools.javatool.ui.wizards.DataExistingConnectionsWizardPage;
import com.ibm.datatools.javatool.ui.wizards.DataWizardPage1;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.FileEditorInput;

public class GenPureQueryXMLFromSQLWizard extends AddDataSupportWizard implements INewWizard
{
	protected GenPureQueryXMLFromSQLFileWizardPage1 selProjPage;

	protected GenPropsWizardPage genPropsPage;

	protected IStructuredSelection mySelection;

	protected IFile sqlFile;

	/**
	 * Default constructor
	 */
	@SuppressWarnings("restriction")
	public GenPureQueryXMLFromSQLWizard()
	{
		setWindowTitle(PlusResourceLoader.GenPureQueryXMLFromSQLWizardTitle);
		setDefaultPageImageDescriptor(DataUIPlugin.getImageDescriptor("icons/generate_datacode.gif"));
	}

	/**
	 * Constructor
	 */
	public GenPureQueryXMLFromSQLWizard(IFile sqlFile)
	{
		this();
		this.sqlFile = sqlFile;
	}

	/**
	 * Stores the current selection.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection)
	{
		mySelection = selection;
	}

	/**
	 * Adds the project/file page, the connection pages and the genProps page.
	 */
	public void addPages()
	{
		selProjPage = new GenPureQueryXMLFromSQLFileWizardPage1(sqlFile);
		addPage(selProjPage);

		this.myExistingConnectionsPage = new DataExistingConnectionsWizardPage("AddDataExistingConnectionsWizardPage");
		addPage(myExistingConnectionsPage);
		// Marked incomplete so that finishing is blocked until a connection is chosen.
		myExistingConnectionsPage.setPageComplete(false);

		myMainPage = new DataWizardPage1("AddDataWizardPage1");
		addPage(myMainPage);

		genPropsPage = new GenPropsWizardPage();
		addPage(genPropsPage);

		// The container and its shell may not exist yet when pages are added, so resizing only
		// happens when both are present.
		if (getContainer() != null && getContainer().getShell() != null)
		{
			getContainer().getShell().setSize(780, 600);
		}
	}

	/**
	 * Generates the Capture File with pureQuery XML format (.pdqxml)
	 * 
	 * @param conInfo
	 * @param saveSuccess
	 *            , determines if GenProps contents were saved successfully, only then,
	 *            will we execute the Bind command.
	 * @param replaceIfFileExists
	 */
	private void genCaptureFile(final ConnectionInfo conInfo, final boolean saveSuccess,
			final boolean replaceIfFileExists)
	{
		IFile pureQueryXMLIFile = getPureQueryXmlIFile();
		File tmpFile = null;
		//if the file does not exist or should be replaced, generate the pdqxml file directly
		//else, generate to a temp capture file -> configure it with the gen props ->
		//merge it into the existing capture file -> delete temp capture on exit
		if (!pureQueryXMLIFile.exists() || replaceIfFileExists)
		{
			generateCaptureFile(pureQueryXMLIFile.getLocation().toOSString(), conInfo);
		}
		else
		{
			try
			{
				tmpFile = File.createTempFile("pdqCap", ".xml");
				generateCaptureFile(tmpFile.getAbsolutePath(), conInfo);
				if (saveSuccess)
				{
					List<String[]> genProps = getGenProps(pureQueryXMLIFile.getLocation().toOSString(), tmpFile.getAbsolutePath());
					int retVal = BindHelper.configure(getProject(), tmpFile.getAbsolutePath(), genProps, conInfo);
					// The merge runs only when configure reports CONFIG_OK; otherwise the existing
					// capture file is left untouched.
					if (retVal == BindHelper.CONFIG_OK)
					{
						ArrayList<String> lstFilePaths = new ArrayList<String>();
						lstFilePaths.add(pureQueryXMLIFile.getLocation().toOSString());
						lstFilePaths.add(tmpFile.getAbsolutePath());
						// The existing file is listed first and is also the merge target, so the
						// temp capture is folded into it.
						MergeHelper.merge(getProject(), conInfo, lstFilePaths, true, pureQueryXMLIFile.getLocation().toOSString());
					}
				}
			}
			catch (IOException e)
			{
				PlusUIPlugin.writeLog(Status.ERROR, 0,
						"###Error..GenPureQueryXMLFromSQLWizard():genCaptureFile()", e);
			}
			finally
			{
				if (tmpFile != null)
				{
					// The temp file may still be in use by the merge, so it is only scheduled for
					// deletion when the JVM exits.
					tmpFile.deleteOnExit();
				}
			}
		}
		try
		{
			// Generation writes through java.io outside the workspace, so the folder is refreshed
			// to make the new or changed capture file visible in Eclipse.
			IFolder pureQueryFolder = getProject().getFolder("pureQueryFolder");				
			pureQueryFolder.refreshLocal(IResource.DEPTH_ONE, null);
		}
		catch (CoreException e)
		{
			PlusUIPlugin.writeLog(Status.ERROR, 0,
					"###Error..GenPureQueryXMLFromSQLWizard():genCaptureFile()", e);
		}
	}

	@Override
	public boolean performFinish()
	{
		boolean isSuccess = true;
		// Stops before anything is written, so unsaved editor changes to Default.genProps are not
		// silently overwritten by saveIntoDefaulGenProps.
		if (!isGenpropsSaved())
			return false;
		
			
		// Adding data support through the superclass is needed only for projects that lack the
		// data nature.
		if(!ProjectHelper.projectHasDataNature(getProject()))
			isSuccess = super.performFinish();
		
		if (isSuccess)
		{
			// Reobtain the connection for the capture job
			final ConnectionInfo conInfo = Utils.reestablishConnection(getConnectionProfile(), true, true);
			// The genProps page may never have been shown, for example when finishing early, so
			// its contents are built here before saving.
			if("".equals(genPropsPage.getGenPropsContents()))
				populateGenPropsPage();
			final boolean saveSuccess = saveIntoDefaulGenProps();
						
			final boolean replaceIfFileExists = replaceFileIfExists();			
			// Capture generation can be slow, so it runs as a user job off the UI thread. All
			// wizard values are read into final locals first because the pages may be disposed by
			// the time the job runs.
			Job job = new Job(PlusResourceLoader.GenPureQueryXMLFromSQLWizardTitle)
			{
				protected IStatus run(IProgressMonitor monitor)
				{
					monitor.beginTask("", IProgressMonitor.UNKNOWN);
					genCaptureFile(conInfo, saveSuccess, replaceIfFileExists);
					monitor.done();
					return Status.OK_STATUS;
				}
			};
			job.setUser(true);
			job.schedule();
	
		}
		return isSuccess;
	}

	/**
	 * Check if Default.genProps is dirty.
	 * 
	 * @return false if Default.genProps has unsaved changes in an editor, else true
	 */
	private boolean isGenpropsSaved()
	{
		boolean isSaved = true;
		IPath genPropsIPath = new Path("pureQueryFolder").append("Default.genProps");
		IFile genPropsIFile = getProject().getFile(genPropsIPath);
		IWorkbenchPage page = PlusUIPlugin.getActivePage();
		// Lookup uses a FileEditorInput, so only an editor open on this exact workspace file is
		// found.
		IEditorPart editorPart = page.findEditor(new FileEditorInput(genPropsIFile));
		if (editorPart != null && editorPart.isDirty())
		{
			isSaved = false;
			MessageBox messageBox = new MessageBox(PlusUIPlugin.getShell(), SWT.PRIMARY_MODAL | SWT.OK | SWT.ICON_ERROR);
			messageBox.setText(PlusResourceLoader.GENERIC_ERROR_MSG);
			messageBox.setMessage(PlusResourceLoader.GENERIC_SAVE_DEFAULT_GENPROPS_MSG);
			messageBox.open();
		}
		return isSaved;
	}

	/**
	 * 
	 * @return true if operation was successful else false
	 */
	private boolean saveIntoDefaulGenProps()
	{
		boolean saveSuccessful = false;
		String strContents = genPropsPage.getGenPropsContents();

		IPath genPropsIPath = new Path("pureQueryFolder").append("Default.genProps");
		IFile genPropsIFile = getProject().getFile(genPropsIPath);

		try
		{
			if (genPropsIFile.exists())
			{
				// The force flag writes even if the workspace is out of sync with the file system,
				// and the true history flag keeps a local history entry.
				genPropsIFile.setContents(new ByteArrayInputStream(strContents.getBytes()), true, true, null);
			}
			else
			{
				// Assumes pureQueryFolder already exists; otherwise create throws a CoreException,
				// which is logged and leads to a false return.
				genPropsIFile.create(new ByteArrayInputStream(strContents.getBytes()), true, null);
			}
			saveSuccessful = true;
		}
		catch (CoreException e)
		{
			PlusUIPlugin.writeLog(IStatus.ERROR, 0,
					"###Error..GenPureQueryXMLFromSQLWizard():saveIntoDefaulGenProps()", e);
		}
		return saveSuccessful;
	}

	/**
	 * 
	 * @param filePathKey
	 *            key = filePath of intended capture file
	 * @param tmpFilePath
	 *            filePath of temp capture file, added with the options found for the key
	 * @return List of key value pairs
	 */
	@SuppressWarnings("unchecked")
	private List<String[]> getGenProps(String filePathKey, String tmpFilePath)
	{
		List<String[]> genProps = null;
		// Fallback options for the temp file when the intended capture file has no entry in
		// Default.genProps.
		String values = "-rootPkgName newPkg"; //$NON-NLS-1$
		try
		{
			genProps = BindHelper.getGenProps(getProject());
		}
		catch (Exception ex)
		{
			PlusUIPlugin.writeLog(Status.ERROR, 0,
					"###Error..GenPureQueryXMLFromSQLWizard():getGenProps()", ex);// $NON-NLS-1$
		}
		if (genProps == null)
		{
			genProps = new ArrayList<String[]>();
		}
		if (!genProps.isEmpty())
		{
			for (String[] arrayKey : genProps)
			{
				if (arrayKey != null)
				{
					// Stops one short of the end because the value is read from i + 1; a
					// one-element entry is never matched.
					for (int i = 0; i < arrayKey.length - 1; i++)
					{
						String key = arrayKey[i];
						// Keys are compared as Path objects, not strings, so differing separators
						// or trailing slashes still match.
						if (key != null && new Path(key).equals(new Path(filePathKey)))
						{
							// Only the first match within an entry is taken, but later entries can
							// still overwrite it, so the last matching entry wins.
							values = arrayKey[i + 1];
							break;
						}
					}
				}
			}
		}
		// The temp file is added as an extra key carrying the same options, so configure applies
		// the intended file's settings to the freshly generated capture.
		String[] args =
		{ tmpFilePath, values };
		genProps.add(args);
		return genProps;
	}

	/**
	 * 
	 * @param filePathKey
	 *            key = filePath of pdqxml
	 * @return true if the key exists in Default.genProps
	 */
	@SuppressWarnings("unchecked")
	private boolean keyExistsInGenProps(String filePathKey)
	{
		boolean exists = false;
		List<String[]> genProps = null;
		try
		{
			// Without the data nature there is no Default.genProps to consult, so the key is
			// treated as absent.
			if(ProjectHelper.projectHasDataNature(getProject()))
				genProps = BindHelper.getGenProps(getProject());
		}
		catch (Exception ex)
		{
			PlusUIPlugin.writeLog(Status.ERROR, 0,
					"###Error..GenPureQueryXMLFromSQLWizard():getGenProps()", ex);
		}
		if (genProps != null && !genProps.isEmpty())
		{
			for (String[] arrayKey : genProps)
			{
				if (arrayKey != null)
				{
					for (int i = 0; i < arrayKey.length - 1; i++)
					{
						String key = arrayKey[i];
						if (key != null && new Path(key).equals(new Path(filePathKey)))
						{
							exists = true;
							break;
						}
					}
				}
			}
		}
		return exists;
	}

	/**
	 * Delegates the job to the GeneratePureQueryXmlHelper.Gets the connection information from the parameter passed
	 * and calls the generatePureQueryXml to generate the Capture file using that connection information.
	 * 
	 * @param pureQueryXMLIFile
	 *            file system path of the capture file
	 * @param conInfo
	 *            ConnectionInfo
	 */
	private void generateCaptureFile(final String pureQueryXMLIFile, final ConnectionInfo conInfo)
	{
		GeneratePureQueryXmlHelper.generatePureQueryXml(getProject(), conInfo, getSQLStatementFileLocation(),
				pureQueryXMLIFile, getStatementTerminatorChar());
	}

	/**
	 * If a project has the data nature, it returns the connection profile for that
	 * project, otherwise the one selected on the existing connections page.
	 */
	@Override
	public IConnectionProfile getConnectionProfile()
	{
		
		IProject tmpProject = getProject();
		// A project with the data nature already carries its own connection profile, so the
		// connections page selection is ignored for it.
		if (tmpProject != null && ProjectHelper.projectHasDataNature(tmpProject))
		{
			return ProjectHelper.getConnectionProfile(tmpProject);
		}
		
		return myExistingConnectionsPage.getSelectedConnectionProfile();
	}
	
	/**
	 * 
	 * @return the target project on the first page
	 */
	public IProject getProject()
	{
		return selProjPage.getProject();
	}

	/**
	 * 
	 * @return the IFile of the capture file, with the pdqxml extension added if the name has none
	 */
	private IFile getPureQueryXmlIFile()
	{
		String strFileName = selProjPage.getPureQueryXMLFileName();

		IPath path = new Path("pureQueryFolder").append(strFileName);
		// A name that already has any extension keeps it; for example "caps" becomes
		// "caps.pdqxml", while "caps.xml" is left as is.
		if (path.getFileExtension() == null)
		{
			path = path.addFileExtension("pdqxml");
		}

		return getProject().getFile(path);
	}

	/**
	 * 
	 * @return true if file should be replaced if it already exists
	 */
	private boolean replaceFileIfExists()
	{
		return selProjPage.replaceFileIfExists();
	}

	/**
	 * 
	 * @return the location of the sql Statement File
	 */
	private String getSQLStatementFileLocation()
	{
		return selProjPage.getSQLStatementFileLocation();
	}

	/**
	 * reads the statically/ programmatically set delimiter
	 * 
	 * @return the statement delimiter
	 */
	private String getStatementTerminatorChar()
	{
		return selProjPage.getStatementTerminatorChar();
	}

	@Override
	public IWizardPage getNextPage(IWizardPage wizPage)
	{
		// Projects with the data nature skip the connection pages and go straight to the genProps
		// page.
		if (wizPage == selProjPage)
		{
			project = getProject();
			if (project != null )
			{
				if(ProjectHelper.projectHasDataNature(getProject()))
				{
					return genPropsPage;
				}
				myMainPage.setDefaultsBasedOnProject(getProject());
				myMainPage.setPageSelections(getConnectionProfile());
			}
		}
		if (wizPage == genPropsPage)
		{
			// The genProps contents are rebuilt from the current file name each time the user
			// moves past that page.
			populateGenPropsPage();
		}
		return super.getNextPage(wizPage);
	}

	/**
	 * generate string values for pdqxml (key) & intended capture file (value)
	 */
	private void populateGenPropsPage()
	{
		// Only a capture file that is not yet accessible gets its path offered as a new key; an
		// existing one yields an empty string. If the path is already a key in Default.genProps,
		// null is passed instead so no duplicate entry is proposed.
		String filePath = !getPureQueryXmlIFile().isAccessible() ? getPureQueryXmlIFile().getLocation().toOSString() : "";
		filePath = keyExistsInGenProps(filePath) ? null : filePath;
		genPropsPage.setGenPropsContents(filePath);
	}

	@Override
	public boolean canFinish()
	{
		boolean canFinish = false;
		if (selProjPage.isPageComplete() && getConnectionProfile() != null)
		{
			canFinish = true;
		}
		return canFinish;
	}
}
