/*
 * Provides the base for wizards that create a database routine from a single page. Subclasses
 * supply the routine kind ("sp", "udf" or "package") and the page texts, and addPages adds one
 * RoutineCreatePage. init reads the workbench selection to choose a project, then
 * initializeWizardConInfo sets the connection profile and DB2 version from that project, or keeps
 * the profile given to a constructor. On finish, the page's name, language and template text are
 * read, and NewRoutineModelCreationUtil builds the routine in the selected project or in the
 * connection's temporary project.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routine.RegisteredContext;
import com.ibm.datatools.routines.ui.util.NewRoutineModelCreationUtil;
import com.ibm.datatools.routines.ui.wizard.pages.RoutineCreatePage;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public abstract class AbstractRoutineCreateWizard extends Wizard implements INewWizard
{
	private RoutineCreatePage routinePage;
	private String projectName;
	protected IConnectionProfile profile;
	private DB2Version db2Version;
	/**
	 * True only when init found one selected project or routine folder whose connection supports
	 * this routine kind.
	 */
	private boolean launchedFromProject;
	private boolean launchedFromDSE;
	/**
	 * Set while performFinish is creating the routine and cleared in its finally block; if
	 * performFinish is re-entered while it is set, nothing is created and false is returned.
	 */
	private boolean isInprogress = false;


	public boolean isLaunchedFromDSE()
	{
		return launchedFromDSE;
	}

	public void setLaunchedFromDSE(boolean launchedFromDSE)
	{
		this.launchedFromDSE = launchedFromDSE;
	}
	

	// Necessary for wizard instantiation
	// The plug-ins extending must implement default constructor
	// and the following abstract methods
	public AbstractRoutineCreateWizard()
	{
		// Define the default image
		setDefaultPageImageDescriptor(RoutinesUIPlugin.getDefault().getImageDescriptor(getRoutinePageIconFile()));
		setForcePreviousAndNextButtons(false);
		setNeedsProgressMonitor(false);
		// The window title, like the page icon above, comes from an abstract method called during
		// construction, before subclass field initializers run, so overrides must not depend on
		// subclass state.
		setWindowTitle(getRoutineWindowTitle());
	}

	/**
	 * isSP, isUDF and isPackage compare this value, so it must be exactly "sp", "udf" or "package"
	 * for a project to be supported and for performFinish to create anything.
	 */
	public abstract String getRoutineTypeContext();

	public abstract String getRoutineWindowTitle();

	public abstract String getRoutinePageTitle();

	public abstract String getRoutinePageDescription();

	public abstract String getRoutinePageIconFile();

	public abstract String getRoutinePageHelpContextId();

	// create an instance of the routine wizard for the given project and connection
	public AbstractRoutineCreateWizard(String projectName, ConnectionInfo connectionInfo)
	{
		this();
		this.projectName = projectName;
		// A null connectionInfo leaves profile null; initializeWizardConInfo may still set it from
		// the project.
		if (connectionInfo != null)
		{
			profile = connectionInfo.getConnectionProfile();
		}
	}

	// create an instance of the routine wizard for the given connection
	public AbstractRoutineCreateWizard(ConnectionInfo connectionInfo)
	{
		this();
		if (connectionInfo != null)
		{
			profile = connectionInfo.getConnectionProfile();
		}
	}

	public void addPages()
	{
		setRoutinePage(new RoutineCreatePage(this));
		addPage(getRoutinePage());
	}

	public boolean performFinish()
	{
		// Returning false keeps the dialog open while the page is incomplete.
		if(!this.getRoutinePage().isPageComplete())
			return false;
			
		getRoutinePage().savePreferences();
		IProject project = getRoutinePage().getSelectedProject();
		String routineName = 	getRoutinePage().getRoutineName();
		String routineLanguage = getRoutinePage().getSelectedLanguage();
		boolean isSqlJ = false;
		boolean isExternal = false;
		RegisteredContext context = getRoutinePage().getSelectedRegisteredContextInstance();
		String[] templates = getRoutinePage().getSelectedTemplateText();
		if(templates == null){
			// With no template selected, two empty texts let templates[0] and templates[1] be
			// indexed below, and a non-Java procedure then goes to createGenericSP.
			templates = new String[]{"",""};
		}

		Pattern p;
		Matcher m;

		if (context != null){
			RoutinePlugin.getDefault().getRegisteredLanguageByName(context.getLanguage());
		}

		if(context != null){
			isSqlJ = context.isTemplateSubType(getRoutinePage().getSelectedTemplate(),"SQLJ");
			// Each (\\s){1}? still needs exactly one whitespace character, so the words must have
			// whitespace on both sides: "LANGUAGE C EXTERNAL NAME 'lib!fn'" matches, but a
			// template starting with "EXTERNAL" does not.
			p = Pattern.compile("((\\s){1}?)EXTERNAL(\\s)NAME((\\s){1}?)", Pattern.CASE_INSENSITIVE);
			m = p.matcher(templates[0]);
			isExternal = m.find();
			p = Pattern.compile("((\\s){1}?)FENCED((\\s){1}?)", Pattern.CASE_INSENSITIVE);
			m = p.matcher(templates[0]);
			// FENCED also marks the routine as external, but it is only tested when EXTERNAL NAME
			// was not found.
			if(!isExternal){
				if(m.find()){
					isExternal = true;
				}
			}

		}


		boolean isCreated = false;
		DB2Version version = DB2Version.getSharedInstance(profile);
		// The z/OS flag is passed to the Java and single-template procedure builders.
		boolean isZOS = version.isDB390();
		NewRoutineModelCreationUtil createUtil = null;

		if(!isInprogress){
			try {
				isInprogress = true;

				if(project != null){
					createUtil = new NewRoutineModelCreationUtil(routineLanguage,project.getName());
				}
				else{
					// When no project was selected, the routine goes into the temporary project
					// kept for the wizard's connection.
					project = ProjectHelper.getTemporaryProjectForConnection(ConnectionProfileUtility.getConnectionInfo(profile));
					createUtil = new NewRoutineModelCreationUtil(routineLanguage,project);
				}
				if(this.isSP()){
					if (routineLanguage.equals("Java"))
					{
						// For Java, templates[1] holds the Java source, and the package name is
						// read from it.
						String javaPackage = this.getJavaPackage(templates[1]);
						isCreated = createUtil.createJAVASP(routineName,templates[0],
							templates[1], isSqlJ,javaPackage, isZOS);
					}
					else
					{
						// A single-element template array goes to createSP with the z/OS and
						// external flags; two or more elements go to createGenericSP with both
						// texts.
						if(templates != null && templates.length == 1){
							isCreated = createUtil.createSP(routineName,templates[0],isZOS,isExternal);
						}
						else{
							isCreated = createUtil.createGenericSP(routineName,templates[0],templates[1]);
						}	
					}
				}
				else if(this.isUDF()){
					// A function is built from the first template text only.
					isCreated = createUtil.createUDF(routineName,templates[0]);
				}
			}
			finally {
				// Clearing the flag in finally lets a later finish try again even if creation
				// threw.
				isInprogress  = false;	
			}

			if(!isCreated){
				// Because false is returned, the dialog stays open and shows this message on the
				// page.
				this.getRoutinePage().setErrorMessage(RoutinesMessages.ROUTINE_WIZARD_FAIL_TO_CREATE);
			}
		}
		return isCreated;
	}


	// extract the java package name from the template source; defaults to com.<user>.<user>
	private String getJavaPackage(String source){
		// The source is split into lines so that inline comments can be stripped one line at a
		// time.
		String[] tm = source.split("\\n");
		String with = System.getProperty("user.name");
		// This fallback is used when no package statement is found; a user named "dev" gives
		// "com.dev.dev".
		String retVal = "com."+with+"."+with;

		StringBuffer srcTmp = new StringBuffer();
		// The leading "# " puts whitespace before a "package" keyword on the first line, so the
		// split below can match it.
		srcTmp.append("# ");
		for (int i = 0; i < tm.length; i++) {
			String tmp = tm[i].replaceAll("/\\*(?:.|[\\n\\r])*?\\*/", "");
			if (tmp.length()>0){
				srcTmp.append(tmp);
				srcTmp.append("\n");
			}
		}
		// The text is split at the first whitespace-bounded "package" in any case, and a limit of
		// 2 keeps everything after it as one piece.
		String[] packSplit = srcTmp.toString().split("(?i)(\\s)package(\\s)",2);
		if(packSplit.length ==2){
			// The package name is the text up to the first ';', so "package com.acme.sp;" gives
			// "com.acme.sp".
			retVal = packSplit[1].substring(0,packSplit[1].indexOf(';'));
		}

		return retVal;
	}
	public void init(IWorkbench workbench, IStructuredSelection selection)
	{
		// The status is reset first, so a repeated init starts from false.
		setLaunchedFromProjectStatus(false);
		IDatabaseDevelopmentProject project = null;
		// Based on selection either set project name or remain null
		if (selection != null && selection.size() <= 1)
		{
			// Only an empty or single selection is examined; an empty one yields null and so no
			// project.
			Object obj = selection.getFirstElement();
			if (obj instanceof DatabaseDevelopmentProject)
			{
				project = (DatabaseDevelopmentProject) obj;
			}
			else if (obj instanceof RoutineFolder)
			{
				// A routine folder resolves to its parent project.
				project = (DatabaseDevelopmentProject) ((IVirtual) obj).getParent();
			}
			// The project name is kept only when the project's connection supports this routine
			// kind; otherwise any name set through a constructor stays.
			if (project != null && this.isWizardSupportedForProject( project.getProject().getName()))
			{
				this.setProjectName(project.getProject().getName());
				setLaunchedFromProjectStatus(true);
			}
			else
			{
				setLaunchedFromProjectStatus(false);
			}
		}
		else
		{
			setLaunchedFromProjectStatus(false);
		}

		// This runs for every selection, so the profile and version are refreshed even when no
		// project was chosen.
		initializeWizardConInfo();
	}

	public void initializeWizardConInfo()
	{
		// fetch the connection profile and db2version
		// only if a project name is set;
		// otherwise the connection profile is the one
		// set in the object constructor
		if (this.getProjectName() != null)
		{
			// A set project name overrides the profile passed to a constructor.
			IConnectionProfile prof =
				ProjectHelper.getConnectionProfile(ResourcesPlugin.getWorkspace().getRoot().getProject(this.getProjectName()));
			this.setConnectionProfile(prof);
		}
		if (profile != null)
		{
			this.setDb2Version(DB2Version.getSharedInstance(profile));
		}
		else
		{
			// Without a profile, the version is cleared as well, so callers see null for both.
			this.setConnectionProfile(null);
			this.setDb2Version(null);
		}
	}

	private void setLaunchedFromProjectStatus(boolean status)
	{
		this.launchedFromProject = status;
	}

	public boolean getLaunchedFromProjectStatus()
	{
		return this.launchedFromProject;
	}

	public IConnectionProfile getConnectionProfile()
	{
		return profile;
	}

	public void setConnectionProfile(IConnectionProfile conProfile)
	{
		this.profile = conProfile;
	}

	public String getProjectName()
	{
		return this.projectName;
	}

	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}

	public DB2Version getDb2Version()
	{
		return this.db2Version;
	}

	public void setDb2Version(DB2Version version)
	{
		this.db2Version = version;
	}

	private void setRoutinePage(RoutineCreatePage routinePage)
	{
		this.routinePage = routinePage;
	}

	public RoutineCreatePage getRoutinePage()
	{
		return routinePage;
	}

	public boolean isSP()
	{
		return this.getRoutineTypeContext().equals("sp");
	}

	public boolean isUDF()
	{
		return this.getRoutineTypeContext().equals("udf");
	}

	public boolean isPackage()
	{
		return this.getRoutineTypeContext().equals("package");
	}

	public boolean isWizardSupportedForProject(String projName)
	{
		boolean supported = false;
		DB2Version db2Version = null;
		IConnectionProfile	prof =
			ProjectHelper.getConnectionProfile(ResourcesPlugin.getWorkspace().getRoot().getProject(projName));
		// A project with no connection profile is never supported.
		if (prof != null)
		{
			db2Version = DB2Version.getSharedInstance(prof);
			// Each routine kind is checked against its own model class, for example "sp" against
			// Procedure.
			supported =
				(this.isSP() && RoutineProjectHelper.isSupported(db2Version,Procedure.class,null,false))
					|| (this.isUDF() && RoutineProjectHelper.isSupported(db2Version,Function.class,null,false))
					|| (this.isPackage() && RoutineProjectHelper.isSupported(db2Version,PLSQLPackage.class,null,false));
		}
		return supported;
	}

	public IProject getSelectedProject()
	{
		if (this.getProjectName() != null)
		{
			// This returns a workspace handle for the name, which is not checked for existence.
			return ResourcesPlugin.getWorkspace().getRoot().getProject(this.getProjectName());
		}
		return null;
	}
}
