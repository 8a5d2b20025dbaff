/*
 * Wizard that collects the target connection, schema and options for deploying DB2 JARs, then
 * hands the deployment to a background DeployJarThread. The constructor records the source
 * connection, project and product details, and filters the incoming list down to DB2Jar objects.
 * The options and JAR option pages work on copies of the chosen JARs held in selectedJars.
 * addPages decides which pages appear, and setConInfo and setSelectedDeployObjects are called as
 * the user changes the target or the selection. performFinish turns the options page state into a
 * DeployJarStates through createDeployJarStates and then starts the thread.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployJarStates;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;

public class DeployJarWizard extends Wizard implements IDeployWizard
{
    protected DeployWizardSelectionPage selectionPage;
    protected DeployWizardJarOptionsPage jarOptionsPage;
    protected DeployWizardOptionsPageForJars optionsPage;
    
    /**
     * The list as passed in, unfiltered; its size decides whether error-handling options are
     * offered.
     */
    protected Collection originalJars;
    /**
     * Source profile given at construction; conProfile starts equal to it and is replaced when
     * setConInfo picks another target.
     */
    protected IConnectionProfile originalConProfile;
    
    protected IConnectionProfile conProfile; // selected connection profile
    
    protected String originalProjectName;
    
    protected boolean fromProjectExplorer;
    protected boolean fromFolder;
    /**
     * Becomes true once setConInfo sees a target whose name or URL differs from the original; it
     * stops getCurrentSchema from using the project's schema.
     */
    protected boolean isDifferentTargetServer;
    
    /**
     * Name and URL of the starting profile, compared ignoring case in setConInfo.
     */
    protected String originalURL;
    protected String originalConName;

    protected String originalProduct;
    protected String originalVersion;
    
    /**
     * allJars holds only the DB2Jar elements of the input; selectedJars holds copies of the chosen
     * ones and is what the pages and the deploy thread receive.
     */
    protected ArrayList allJars;
    protected ArrayList selectedJars;
    
    /**
     * Project property key read by getBuildOwnerFromPreferences.
     */
    protected final String BUILD_OWNER = "buildOwner";
    
    @SuppressWarnings("unchecked")
    public DeployJarWizard(List jars, IConnectionProfile profile, boolean fromProjectExplorer, boolean fromFolder)
    {
        super();  
        setDefaultPageImageDescriptor(DeployUIPlugin.getDefault().getImageDescriptor("jar_wiz"));
        setWindowTitle(NLS.bind(DeployUIPluginMessages.DEPLOY_JAR_TITLE, (Object[])null));
        
        // A profile that is neither connected nor working offline is reconnected before its URL
        // and database definition are read below.
        if (!(ConnectionProfileUtility.isConnected(profile) || ConnectionProfileUtility.isWorkingOffline(profile)))
        {
            ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
        }
        
        originalConProfile = profile;
        conProfile = profile;
        originalJars = jars;
        
        this.fromFolder = fromFolder;
        this.fromProjectExplorer = fromProjectExplorer;
       
        originalURL = ConnectionProfileUtility.getURL(profile);
        originalConName = profile.getName();

        if (profile != null)
        {
            originalProduct = ConnectionProfileUtility.getDatabaseDefinition(profile).getProduct();
            originalVersion = ConnectionProfileUtility.getDatabaseDefinition(profile).getVersion();
        }

        // The list must be non-empty and its first element a DB2Jar, or this throws; that JAR's
        // project is the one used for properties and by getProject.
        originalProjectName = ProjectHelper.getProjectName((DB2Jar)jars.get(0));  
        
        allJars = new ArrayList();
        selectedJars = new ArrayList();
        
        Iterator it = jars.iterator();
        while(it.hasNext()){
            Object obj = it.next();
            // Elements that are not DB2Jar are dropped, so allJars can be shorter than
            // originalJars.
            if(obj instanceof DB2Jar){
                DB2Jar db2Jar = (DB2Jar)obj;
                allJars.add(db2Jar);
            }
        }
        
        // Nothing else would fill selectedJars without the selection page, so every JAR is copied
        // now; from a folder the list stays empty until setSelectedDeployObjects is called.
        if (!fromFolder)   // selection page will not show
        {
            setSelectedJarsWithCopies(allJars);
        }
    }
    
    /**
     * Overload that deploys against the profile behind the given ConnectionInfo.
     */
    public DeployJarWizard(List jars, ConnectionInfo conInfo, boolean fromProjectExplorer, boolean fromFolder)
    {
        this(jars, conInfo.getConnectionProfile(), fromProjectExplorer, fromFolder);
    }
    
    /**
     * Replaces the whole contents of selectedJars, so repeated calls never accumulate entries;
     * every element of jars must be a DB2Jar or the cast fails.
     */
    private void setSelectedJarsWithCopies(Collection jars)
    {
        selectedJars.clear();  // remove the original copy
        
        Iterator itr = jars.iterator();
        while(itr.hasNext())
        {
            DB2Jar currentJarToCopy = (DB2Jar) itr.next();
            
            // Copy
            DB2Jar copiedJar = (DB2Jar) ModelUtil.getCopy(currentJarToCopy, null);
            // The copy stays with its project's file, from which the deploy finds the connection.
            if (currentJarToCopy.eResource() != null)
                new ResourceImpl(currentJarToCopy.eResource().getURI()).getContents().add(copiedJar);
            // A JAR with a schema gives its copy a newly created schema with the same name; a JAR
            // without one leaves the copy's schema as it is.
            if (currentJarToCopy.getSchema()!=null) {
            	DB2Schema newJarSchema = (DB2Schema) ModelFactory.getInstance().createSchema(currentJarToCopy.getSchema().getName());
            	copiedJar.setSchema(newJarSchema);
            }
            
            selectedJars.add(copiedJar);
        }
    }
        
    @SuppressWarnings("deprecation")
    public void addPages()
    {
        selectionPage = 
             new DeployWizardSelectionPage
                ("DeploySelectionPage", allJars,
                         NLS.bind(DeployUIPluginMessages.DEPLOY_SELECT_PAGE_TITLE, (Object[])null),
                         NLS.bind(DeployUIPluginMessages.DEPLOY_SELECT_PAGE_JAR_DESC, (Object[])null),
                         NLS.bind(DeployUIPluginMessages.DEPLOY_SELECT_PAGE_JAR_HEADER, (Object[])null) );

        // Error handling is offered when several JARs may be deployed: launched from a folder, or
        // with more than one object in the original list, e.g. a two-element list gives true.
        boolean showErrorHandling = false;  
        if (fromFolder ||  (originalJars.size()>1))
        {
            showErrorHandling = true;
        }

        optionsPage = 
            new DeployWizardOptionsPageForJars("DeployWizardOptionsPageForJars", 
                                         originalProjectName, selectedJars, 
                                         ConnectionProfileUtility.getConnectionInfo(conProfile), 
                                         originalProduct, originalVersion, showErrorHandling, fromProjectExplorer);
                                        
        // Pages appear in the order added: selection page for folder launches only, then the
        // options page, then the JAR options page.
        if (fromFolder)
        {   
            addPage(selectionPage);
        }
        
        addPage(optionsPage);
        
        // allJars must be non-empty here; the first JAR's project is the one whose JAR folder is
        // inspected.
        IProject project = ProjectHelper.getProject((DB2Jar)allJars.get(0));
        IVirtual folder = Utility.getJarFiles(project, null, null, null);
        
        @SuppressWarnings("rawtypes")
		int jarCount = folder.getChildren().size(); 
        
        // The JAR options page is added only when the project's JAR folder holds at least one
        // child; otherwise jarOptionsPage stays null, and callers check for that.
        if (jarCount>0)
        {
            jarOptionsPage = 
                new DeployWizardJarOptionsPage("DeployRoutineOptionsPage",
                                               selectedJars,
                                               ConnectionProfileUtility.getConnectionInfo(conProfile));
            
            addPage(jarOptionsPage);
        }
    }

    public boolean performFinish()
    { 
        // The deploy settings are captured from the pages here, before the thread exists.
        DeployJarStates deployJarStates = createDeployJarStates();
        DeployJarThread deployJarThread = null;
        boolean saveInProject = true;

        deployJarThread = new DeployJarThread(getProject(), 
                                              deployJarStates, selectedJars, 
                                              saveInProject, true, true);
                             
        // Deployment runs on its own thread, so true is returned right after start and the wizard
        // closes without waiting for the result.
        deployJarThread.start();

        return true;
    }

    protected DeployJarStates createDeployJarStates() 
    {
        // Everything is read from conProfile, the current target, except the source connection
        // info set at the end.
        IConnectionProfile profile = conProfile;
        String driverName = ConnectionProfileUtility.getDriverClass(profile);
        String dbName = ConnectionProfileUtility.getDatabaseName(profile);
        String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
        String conURL = ConnectionProfileUtility.getURL(profile);

        DeployJarStates deployStates = new DeployJarStates();
        
        ConnectionInfo connInfo = ConnectionProfileUtility.getConnectionInfo(conProfile);
        // The schema entered on the options page is converted to catalog form for the target
        // connection before being stored.
        String newSchema = SQLIdentifier.toCatalogFormat(optionsPage.getSelectedSchemaName(), connInfo);
        deployStates.setCurrentSchema(newSchema);

        // set buildOwner
        String buildOwner = getBuildOwnerFromPreferences();
        // An unset build owner arrives as an empty string and still goes through toCatalogFormat.
        buildOwner = SQLIdentifier.toCatalogFormat(buildOwner, connInfo);
        deployStates.setBuildOwner(buildOwner);

        // Flags are checked in the order drop, ignore, treat-as-errors; the first one set picks
        // the duplicate code, and with none set no code is set here.
        if (optionsPage.isDropDupl) deployStates.setDuplicateHandlingCode(22);
        else if (optionsPage.isIgnoreDupl) deployStates.setDuplicateHandlingCode(20);
        else if (optionsPage.isTreatErrors) deployStates.setDuplicateHandlingCode(21);

        // Stop and rollback choose between two error codes by the same first-match rule.
        if (optionsPage.isStopErrors) deployStates.setErrorHandlingCode(10);
        else if (optionsPage.isRollback) deployStates.setErrorHandlingCode(11);
        if (optionsPage.isIgnoreErrors) deployStates.setErrorHandlingCode(12);

        // getUidPwd must return at least two entries, user ID first and password second.
        deployStates.setUserID(uidpwd[0]); deployStates.setPassWord(uidpwd[1]);
        deployStates.setTargetDatabase(ConnectionProfileUtility.getDatabase(conProfile));

        // with the app driver the alias is taken from the URL, otherwise the database name is used
        if(driverName.equalsIgnoreCase("COM.ibm.db2.jdbc.app.DB2Driver"))
            deployStates.setDatabaseAlias(DeployUtility.getDBNameFromURL(conURL));
        else
            deployStates.setDatabaseAlias(dbName);
        // The source is the profile the wizard opened with; the target is the one last chosen
        // through setConInfo.
        deployStates.setConInfoSource(ConnectionProfileUtility.getConnectionInfo(originalConProfile));
        deployStates.setConInfoTarget(ConnectionProfileUtility.getConnectionInfo(conProfile));        
        
        return deployStates;
    }
    
    /**
     * Returns the live list of copies, not a snapshot, so it reflects later
     * setSelectedDeployObjects calls.
     */
    public Collection getSelectedJars()
    {
        return selectedJars;
    }

    /**
     * Rebuilds the copies from the new selection and passes that list to the options page and to
     * the JAR options page, which addPages may have left null.
     */
    public void setSelectedDeployObjects(Collection jars)
    {
        setSelectedJarsWithCopies(jars);
        optionsPage.setSelectedDeployObjects(selectedJars);     
        if (jarOptionsPage!=null)
        {
        	jarOptionsPage.setSelectedJars(selectedJars); 
        }
    }
 
	/**
	 * The project's stored schema is used only when the target matches the original server, a
	 * project name is given and the wizard came from the project explorer. A null or blank result
	 * falls back to the connection's user ID upper-cased and put in SQL format, e.g. db2inst1
	 * becomes DB2INST1 before formatting.
	 */
	public String getCurrentSchema(String projectName) 
	{
	    String currentSchema = null;	
	    if (!isDifferentTargetServer && (projectName!=null) && fromProjectExplorer) 
	    { 
	        IProject p = ProjectHelper.findProject(projectName);
	        currentSchema = ProjectHelper.getCurrentSchema(p);
	        if (currentSchema!=null) currentSchema=currentSchema.trim();
	    }
	    if (currentSchema==null || currentSchema.equals(""))
	    {
	    	String uid = ConnectionProfileUtility.getUID(conProfile);
	    	currentSchema = 
	    		SQLIdentifier.toSQLFormat(uid.toUpperCase(), ConnectionProfileUtility.getConnectionInfo(conProfile));        
	    }
		return currentSchema;
	}	

	/**
	 * Looks the project up by the name taken from the first JAR at construction.
	 */
	public IProject getProject() 
	{
		IProject iProject = ProjectHelper.findProject(originalProjectName);
		return iProject;
	}


	/**
	 * The JAR options page receives conInfo even when it is null. A null conInfo returns false and
	 * leaves conProfile and isDifferentTargetServer unchanged. Otherwise the target counts as the
	 * same server only when both name and URL equal the originals ignoring case, so the same URL
	 * under a renamed connection counts as different.
	 */
	public boolean setConInfo(ConnectionInfo conInfo) 
	{
        boolean canConnect = true;
        if(jarOptionsPage!=null) jarOptionsPage.setConInfo(conInfo);
		if (conInfo!=null) 
		{
            conProfile = conInfo.getConnectionProfile();
            String url = ConnectionProfileUtility.getURL(conProfile);
            if (conInfo.getName().equalsIgnoreCase(originalConName)
                && url.equalsIgnoreCase(originalURL))
            {
                isDifferentTargetServer = false;
            }
            else
            {
                isDifferentTargetServer = true;
            }
		}
        else
        {
            canConnect = false;
        }
        return canConnect;
	}
	
    /**
     * Fixed IDeployWizard answers: this wizard deploys JARs, not functions, to a like server.
     */
    public boolean isUserDefinedFunctions()
    {
        return false;
    }

    public ConnectionInfo getSourceConnectionInfo()
    {
        return ConnectionProfileUtility.getConnectionInfo(originalConProfile);
    }

	public boolean isJars() 
	{
		return true;
	}

	public boolean isDeployToLikeServer() 
	{
		return true;
	}

	
	// We do not cache the build owner but rather return it directly from the
    // project properties so that once changed in your project, it is
    // immediately reflected in the next deploy.
    public String getBuildOwnerFromPreferences() 
    {
        IProject project = ProjectHelper.findProject(originalProjectName);
        String buildOwner = ProjectHelper.getPropertyValue(project, BUILD_OWNER);
        // A missing or empty property yields an empty string, never null.
        if (buildOwner!=null && buildOwner.length()>0) return buildOwner;
        return "";
    }
    
}
