package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.id.JarID;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStart;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.File;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * Stored Procedure Wizard.
 * 
 */
public class NewSPLauncherWizard extends NewLauncherWizard {


	// Project name and connection info the procedure is created for.
	protected String projectName;
	
	protected ConnectionInfo connectionInfo;
	protected IConnectionProfile connectionProfile;
	
	protected SpCreateWizardAssist cwaWiz;	
	
	/**
	 * Constructor for NewSPLauncherWizard.
	 */
	public NewSPLauncherWizard() {
		super ();
		setWindowTitle(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_TITLE);
	}

	
	public NewSPLauncherWizard(String category, String projectName, ConnectionInfo connectionInfo) 
	{
		super (category);
		
		this.projectName = projectName;
		this.connectionInfo = connectionInfo;
		if(connectionInfo!=null)
			this.connectionProfile = connectionInfo.getConnectionProfile();
	}
	
	public NewSPLauncherWizard(String category, String projectName, IConnectionProfile profile)
	{
		super (category);
		
		this.projectName = projectName;
		this.connectionProfile = profile;

	}
	public ConnectionInfo getConnectionInfo() {
		return this.connectionInfo;
	}
	
	public void setConnectionInfo(ConnectionInfo conInfo) {
		this.connectionInfo = conInfo;
	}

	public IConnectionProfile getConnectionProfile() {
	    if(connectionProfile==null){
    	    IProject project = Utility.getSelectedDataDevelopmentProject();
            if(project!=null)
                this.connectionProfile=ProjectHelper.getConnectionProfile(project);
		}
        return connectionProfile;
    }

	   public void setConnectionProfile(IConnectionProfile profile) {
	        this.connectionProfile = profile;
    } 
	
	public String getProjectName() {
		return this.projectName;
	}
	
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	
	public boolean performCancel()
	{
		return (super.performCancel());
	}
	
	//
	// Finishes the wizard in one of two ways:
	// 1. no wizard node is selected on the start page: the procedure model
	//    is built from the start page values and the source file is generated
	// 2. a wizard node is selected: the finish is delegated to that wizard
	//
	public boolean performFinish ()
	{
		DB2Procedure sp = null;
		DB2Source newSPSrc = null;
		ModelFactory model = null;
		String name = null;
		int lang;
		DB2ExtendedOptions bldOptions = null;
		
		final SpCreatePageStart startingPage;
		startingPage = (SpCreatePageStart)getStartingPage();
				
		IWizardNode selectedNode = startingPage.getSelectedNode();
		if(selectedNode==null) 
		{
			// Create stored procedure model.
			sp = ((ModelFactory.getInstance()).createStoredProcedure(getProjectName(), startingPage.getLanguage()));
			
		     // TODO: may require to be tweaked or generalized
			if (startingPage.getLanguage().equals("Java"))
				lang = 1;
			else
				lang = 0;
		
			// make sure the SP source exists
			model = ModelFactory.getInstance ();			
			// The factory may already attach a source; a new one is created only when none exists,
			// so later setPackageName and setFileName always have a target.
			if (sp.getSource() == null)
				newSPSrc = model.createSource (sp);
			else
				newSPSrc = (DB2Source) sp.getSource();
			
			name = startingPage.getNameText();
			
			// The assist is built before the name and schema are set, so it sees the model as
			// created by the factory with only the language chosen.
			cwaWiz = new SpCreateWizardAssist (sp, lang, ProjectHelper.findProject(projectName), getConnectionInfo());
			
			// Default value for the SP result sets
			sp.setMaxResultSets(1);
			
			sp.setName(name);

			//set schema;
			if (startingPage.getSchemaName()!=null&&startingPage.getSchemaName().length()>0)
			{
	    		Schema schema = null;
	    		schema = ModelFactory.getInstance().createSchema(sp,startingPage.getSchemaName() );
	    		sp.setSchema(schema);
	    		//need to set implicitSchema= false;
	    		sp.setImplicitSchema(false);
			} else{
				sp.setImplicitSchema(true);
			}
			
			
			// For DB2 on z/OS v8 and above the language is always set to SQL
			if ( Utility.isDBZOSV8AndAbove(this.connectionInfo)){			
				// On z/OS v8 and above every branch sets the language to SQL; only the first also
				// sets FENCED, and only the last passes true to set390OptionsFromPreferences.
				if (startingPage.getLanguage().equals("SQLgeneratedC") || startingPage.getLanguage().equals("SQL"))
				{
					  sp.setLanguage("SQL");
					  sp.setFenced("FENCED");
					  
					// Set the LINEDIT option based on the user's preference page for editor
					Utility.set390OptionsFromPreferences(sp, false,projectName );
				}
				
				// Native SQL on z/OS v8 and below
				else if ( Utility.isDBZOSV8AndBelow(this.connectionInfo) && startingPage.getLanguage().equals("SQLnative") ) 
				{
					sp.setLanguage("SQL");
					
					// Set the LINEDIT option based on the user's preference page for editor
					Utility.set390OptionsFromPreferences(sp, false,projectName );
				}
				else 
				{
					sp.setLanguage("SQL");
					
					// Set the LINEDIT option based on the user's preference page for editor
					Utility.set390OptionsFromPreferences(sp,  true,projectName);
				}
			}

            // Only the first extended option is read, and it is cast to the z/OS type, so on z/OS
            // the factory must put a ZSeriesRoutineExtOptions first or this cast fails.
            if ( Utility.isDBZOS(this.connectionInfo) && (bldOptions == null)
                    && sp.getExtendedOptions().iterator().hasNext() )
            {
            	bldOptions = (DB2ExtendedOptions ) sp.getExtendedOptions().iterator().next();
            	ZSeriesRoutineExtOptions bldOptions390 =  (ZSeriesRoutineExtOptions) bldOptions;
                cwaWiz.putDetail("sCollId", bldOptions390.getColid());
            } 
			
			// For DB2 on UNO
            if ( Utility.isUNO(this.connectionInfo) ) 
				sp.setThreadsafe("THREADSAFE");
			
			// Plug in the Java package information from the start page
			newSPSrc.setPackageName(startingPage.getJavaPackage());			 
			
			// Cloudscape requires getJavaOptions() and its jar to be non-null here; this runs for
			// every language, not only Java.
			if ( Utility.isIBMCloudscape(this.connectionInfo) ){
				// The jar is named after the procedure.
				sp.getJavaOptions().getJar().setName(sp.getName() );
			}
			if ( startingPage.getLanguage().equals("Java")) 
			{	
				sp.setParameterStyle("JAVA");
				sp.setLanguage("Java");

				// Set the LINEDIT option based on the user's preference page for editor
				Utility.set390OptionsFromPreferences(sp, false,projectName);
				
				// The same procedure name gives the class name and the method name; the boolean
				// chooses which of the two forms sqlToJava returns.
				String className = Utility.sqlToJava(sp.getName(), true) ;
				String methodName = Utility.sqlToJava(sp.getName(), false);
				sp.getJavaOptions().setClassName(className);
				sp.getJavaOptions().setMethodName(methodName);
				
				// Set the File Name String
				StringBuffer srcFileName = new StringBuffer ();
				srcFileName.append (Utility.getSourceCodePath(ProjectHelper.findProject(projectName ), sp ));
				srcFileName.append (File.separator);
				
				// Append the Java package as directories
				String packageName = startingPage.getJavaPackage();
				// Each package token becomes one directory, so package "a.b" and class C give
				// path/a/b/C.java, or C.sqlj when static.
				Vector<String> tokenVector = Utility.getTokens(packageName, ".");

				for (int i = 0; i < tokenVector.size(); i++)
				{
					srcFileName.append(tokenVector.elementAt(i));
					srcFileName.append(File.separator);
				}
				srcFileName.append(className);				
				if (startingPage.isStatic())
				{
					cwaWiz.putDetail("bStatic", Boolean.TRUE);
					srcFileName.append(".sqlj");
				}
				else
				{
					srcFileName.append(".java");
				}
				// The sqlj flag and the file extension both follow isStatic(), so they always
				// agree.
				sp.getJavaOptions().setSqlj(startingPage.isStatic());				
				newSPSrc.setFileName(srcFileName.toString());
				
				if (com.ibm.datatools.common.util.Utility.isMJSSupported(connectionInfo)){
				    DB2Jar jar = model.createDB2Jar(sp.getJavaOptions());
				    JarID jarID = cwaWiz.setDefaultJarID();
				    jar.setName(jarID.getAsCatalog());
				}
			} 
			else {
			    // Non-Java procedures get no parameter style.
			    sp.setParameterStyle(null);
            }

			// bSQLNative is put in every case so the assist always finds a value for it.
			if (startingPage.getLanguage().equals("SQLnative")){
				cwaWiz.putDetail("bSQLNative", Boolean.TRUE);
				String versionName = startingPage.getVersionText();
				sp.setVersion(versionName);
				cwaWiz.putDetail("sVersionName", versionName);
			} else {
				cwaWiz.putDetail("bSQLNative",  Boolean.FALSE);
            }
			
			
			// Names are converted to catalog format only after done() succeeds, so the assist
			// works with the names as typed.
			if (cwaWiz.done())
			{
				// Convert names to catalog format and generate the source file
				sp.setName(
						SQLIdentifier.toCatalogFormat(sp.getName(),  this.connectionInfo)
			    );				
				Schema mySchema = sp.getSchema();
				// The schema is only rewritten when it was given explicitly; an implicit schema is
				// left to the server.
				if (mySchema != null && sp.getSchema().getName() != null && sp.getSchema().getName().length() > 0 && !sp.isImplicitSchema()) {
					String mySPSchema = SQLIdentifier.toCatalogFormat(sp.getSchema().getName(),  this.connectionInfo);	
					ModelUtil.updateRoutineSchema(sp, mySPSchema);
				}
				
				cwaWiz.generateSPFile(sp,true, ProjectHelper.findProject(getProjectName()));
								
			}
		}
		
		else // Wizard finished using wizard node
		{
			// Delegate to the selected node's wizard
			IWizardPage currentPage = getContainer().getCurrentPage();
			// Delegation happens only while the start page is showing; finishing from a later page
			// leaves the work to the node wizard's own pages.
			if (currentPage == startingPage) 
			{
				IWizard wizard = selectedNode.getWizard();
				
				updateInitializationData();
				// the launched wizard's pages are added on Next; finishing on the start page adds them here
				if (!selectedNode.isContentCreated())
					wizard.addPages();

				wizard.performFinish();
			}

		}
		
		// Always true, so the dialog closes even when done() returns false and nothing is
		// generated.
		return true;
	}
}
