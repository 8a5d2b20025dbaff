/*
 * Drives a JFace wizard that deploys stored procedures or user-defined functions from a source
 * connection profile to a chosen target connection, and can save them into a workspace project.
 * Init records the source connection, project and version, copies the selected routines, and
 * computes the current schema. addPages builds the pages over those copy lists, and setConInfo
 * works out whether the new target is a different server and whether it runs the same product,
 * then resets extended options to match. performFinish reads the pages, assigns target schemas to
 * the copies, sorts the originals into implicit- and explicit-schema lists, builds a DeployStates
 * and starts a DeployThread with the registered success listeners. The isUDF flag, fixed by the
 * first routine's type, decides whether the routine options, DDL and project pages exist, and each
 * use of those pages here first checks !isUDF.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.core.ProjectExplorer;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Shared state flows one way: Init or the constructors fill the source fields, setConInfo replaces
 * the target fields, and performFinish and createDeployStates read both. Init must run before
 * addPages, because addPages reads the copy lists and originalRoutines.
 */
public class AbstractDeployWizard extends Wizard implements IRoutineDeployWizard {

    /**
     * Created in addPages. routineOptionsPage, ddlPage and projectPage stay null when isUDF is
     * true, so any new use of them needs the same guard.
     */
    protected DeployWizardSelectionPage selectionPage;   
    /**
     * performFinish passes every listener in this list to the DeployThread it starts. A listener
     * added after finish never reaches that thread.
     */
    protected java.util.List<IDeploySucceedListener> deployListeners = new java.util.ArrayList<IDeploySucceedListener>();
    protected DeployWizardRoutineOptionsPage routineOptionsPage;
    protected DeployWizardOptionsPage optionsPage;    
    protected DeployWizardDDLPage ddlPage;
    protected DeployWizardProjectPage projectPage;   
    protected DeployWizardSummaryPage summaryPage;

    /**
     * Target product name, read lazily from conInfo by getPlatform and compared, ignoring case,
     * with platform strings such as the zSeries one. setConInfo does not clear it, so after the
     * first read it keeps that value unless setPlatform is called.
     */
    private String platform;

	/**
	 * The routine model objects exactly as the caller passed them. performFinish changes their
	 * change state and may give them a schema, so these edits reach the source model rather than
	 * the copies.
	 */
	protected List originalRoutines;  
    /**
     * One copy for each DB2Procedure or DB2Function in the input, in input order; other element
     * types are skipped. The selection page is built over this list.
     */
    protected ArrayList<Routine> allCopiedSelectedRoutines;    
    /**
     * The set that is actually deployed. It holds all copies when not deploying from a folder, and
     * starts empty for folder deploys until setSelectedDeployObjects replaces it.
     */
    protected ArrayList<Routine> copiedSelectedRoutines;

    /**
     * Source connection captured in Init. conInfo starts as the same object and setConInfo
     * replaces it with the chosen target. Both stay null when Init could not connect the profile.
     */
    protected ConnectionInfo originalConInfo;
    protected ConnectionInfo conInfo;
    protected boolean fromProjectExplorer;
    protected boolean fromFolder;    
    /**
     * isLikeServer is true when the target product matches originalProduct.
     * isDifferentTargetServer is true when the target profile name or URL differs from the
     * original. Init sets them to true and false, and setConInfo recomputes both.
     */
    protected boolean isLikeServer;
    protected boolean isDifferentTargetServer;
    /**
     * True unless the first input element is a DB2Procedure. The whole batch is treated as that
     * one kind.
     */
    protected boolean isUDF;
    private Database sourceDatabase;

    /**
     * Identity of the source, taken in Init. setConInfo compares the target profile name, URL and
     * product against these, ignoring case.
     */
    protected String originalURL;
    protected String originalConName;
    protected String originalProduct; 
    protected String originalVersion;
    protected String originalProjectName;
    
    /**
     * Filled only as a side effect of initExtendedOptionsWithXMLSectionValues for SQLJ routines,
     * so each call overwrites the values from the routine before it.
     */
    private String sqljTranslatorClassname;
    private String sqljTranslatorPath;
    
    /**
     * Built in performFinish from the schema chosen on the options page, in catalog format.
     * createDeployStates reads its name, so it must be set before that call.
     */
    protected Schema targetSchema;
    /**
     * SQL-format schema from getCurrentSchema. performFinish records it as the original schema
     * name of like-server routines that have no schema.
     */
    private String currentSchema = "";
    
    /**
     * Version helper for the current connection. setConInfo replaces it, so version checks after a
     * target change follow the target rather than the source.
     */
    protected DB2Version db2Version;
    
    protected IProject originalProject;
    
    /**
     * Path chosen on the options page in performFinish. createDeployStates passes it on as the
     * current path.
     */
    protected String targetCurrentPath;

    /**
     * Delegates through the connection profile. conInfo must be non-null here, or the call throws
     * NullPointerException.
     */
    public AbstractDeployWizard(List routines, ConnectionInfo conInfo, boolean fromProjectExplorer, boolean fromFolder) {
        this(routines, conInfo.getConnectionProfile(), fromProjectExplorer, fromFolder);
    }

    /**
     * For callers that call Init themselves. Until they do, originalRoutines and the copy lists
     * are null and addPages would throw at originalRoutines.size().
     */
    public AbstractDeployWizard(){

    }

    public AbstractDeployWizard(List routines, IConnectionProfile profile, boolean fromProjectExplorer, boolean fromFolder) {
        Init(routines, profile, fromProjectExplorer, fromFolder);
    }

    /**
     * Sets up all wizard state. routines must be non-empty, because element 0 fixes the source
     * project and isUDF, and each element must be a Routine for the casts to succeed.
     */
    @Override
    public void Init(List routines, IConnectionProfile profile, boolean fromProjectExplorer, boolean fromFolder)
    {    	

    	setDefaultPageImageDescriptor(DeployUIPlugin.getDefault().getImageDescriptor("deploy_wiz")); //$NON-NLS-1$
        setWindowTitle(DeployUIPluginMessages.DEPLOY_TITLE); 
        
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
        String conURL = ConnectionProfileUtility.getURL(profile);
        // Uses the live connection when connected or working offline, and otherwise tries
        // reestablishConnection. If that fails, conInfo stays null and canFinish returns false
        // until setConInfo supplies one.
        if (ConnectionProfileUtility.isConnected(profile) || ConnectionProfileUtility.isWorkingOffline(profile)) {
            conInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
        } else if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false)) {
            conInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
        }
        // Read from the profile, so it is available even when no connection could be obtained.
        db2Version = DB2Version.getSharedInstance(profile);
        originalConInfo = conInfo;
        originalURL = conURL;
        originalConName = profile.getName();
        originalProduct = dbDef.getProduct();
        originalVersion = dbDef.getVersion();
        if (conInfo != null)
            sourceDatabase = conInfo.getSharedDatabase();
        // The project name and project come from the first routine only. A batch drawn from
        // several projects is tied to that first project.
        originalProjectName = ProjectHelper.getProjectName((Routine)routines.get(0));
        originalProject = ProjectHelper.getProject((Routine)routines.get(0));
        isDifferentTargetServer = false;
        isLikeServer = true;
        // Any first element that is not a DB2Procedure, including a DB2Function, makes this a UDF
        // deploy.
        if ((Routine) routines.get(0) instanceof DB2Procedure) {
        	isUDF = false;
        } else {
        	isUDF = true;
        }
        	
        this.fromFolder = fromFolder;
        this.fromProjectExplorer = fromProjectExplorer;

        originalRoutines = routines; 
        // Must run before updateExtendedOptions and addPages, because both walk the copy lists it
        // creates.
        collectRoutines(routines, fromFolder);

        // Under isIBMCloudscape the settings file name from conInfo is replaced by its hashCode,
        // so a hash of 12345 gives the path stateDir/12345RoutineSettings.xml. Otherwise the name
        // from the profile is used as is. isDifferentTargetServer was just set to false, so
        // updateExtendedOptions returns without loading anything here; the call only has an effect
        // when setConInfo repeats it.
        if (db2Version.isIBMCloudscape())
            updateExtendedOptions(getWorkingDirectory() + File.separator+DeployUtility.getRoutineSettingsFileName(conInfo).hashCode()+"RoutineSettings.xml"); //$NON-NLS-1$
        else
            updateExtendedOptions(getWorkingDirectory() + File.separator+DeployUtility.getRoutineSettingsFileName(profile));
        
        // The project's current schema is consulted only for project-explorer launches.
        // getCurrentSchema checks the server flags again and falls back to the connection user id.
        if (fromProjectExplorer && !routines.isEmpty()) {
            currentSchema = getCurrentSchema(originalProjectName);
        } else {
            currentSchema = getCurrentSchema(null);
        }

    }
    
    /**
     * Builds the lists the wizard edits. Each result of ModelUtil.getCopy is given a new Schema
     * created from the original schema's name only, so the copy no longer points at the source
     * schema object.
     */
    protected void collectRoutines(List routines, boolean fromFolder) {
        allCopiedSelectedRoutines = new ArrayList<Routine>();   
        copiedSelectedRoutines = new ArrayList<Routine>();
        
        for (Iterator it = routines.iterator(); it.hasNext();)
        {
        	Object obj = it.next();
            if (obj instanceof DB2Procedure) {
                DB2Procedure procedure =  (DB2Procedure)obj;
                // Before copying, a Java procedure without a jar has ModelFactory create one on
                // its Java options. Under isIBMCloudscape a procedure without source has one
                // created. Both steps act on the original procedure, so the copy carries the
                // result.
                if (procedure.getLanguage().equalsIgnoreCase("Java") && //$NON-NLS-1$
                    procedure.getJavaOptions().getJar()==null )
                {
                    ModelFactory.getInstance().createDB2Jar(procedure.getJavaOptions());
                }
                if ( db2Version.isIBMCloudscape() && procedure.getSource() == null)
                    ModelFactory.getInstance().createSource(procedure);

                String externalName = procedure.getExternalName();
                
                // work on a copy of the procedure and its nested ExtendedOptions
                Procedure copiedProcedure = (Procedure)ModelUtil.getCopy(procedure);
                if ( procedure.getSchema() != null ) {
                    Schema newSchema = ModelFactory.getInstance().createSchema(procedure.getSchema().getName());
                    copiedProcedure.setSchema(newSchema);
                }        
                allCopiedSelectedRoutines.add(copiedProcedure);
            }
            else if (obj instanceof DB2Function) {
                Function function = (Function)obj;
                // work on a copy of the function and its nested Options
                Function copiedFunction = (Function)ModelUtil.getCopy(function, null);
                if ( function.getSchema() != null ) {
                    Schema newSchema = ModelFactory.getInstance().createSchema(function.getSchema().getName());
                    copiedFunction.setSchema(newSchema);
                }         
                allCopiedSelectedRoutines.add(copiedFunction);
            }
        }
        // For folder deploys the user picks the subset on the selection page. Otherwise every copy
        // is deployed.
        if (!fromFolder)
        	copiedSelectedRoutines.addAll(allCopiedSelectedRoutines);
    }

    
    
    
    /**
     * Turns the page choices into deployable copies and starts a background DeployThread. It
     * always returns true straight away, so the wizard closes before deployment ends and results
     * arrive only through the listeners.
     */
    public boolean performFinish()
    {
    	if (DeployUIPlugin.getTraceManager().isTraceable("actions",Level.FINER)) { //$NON-NLS-1$
    		DeployUIPlugin.getTraceManager().entering(this.getClass().getName(),"performFinish()"); //$NON-NLS-1$
    	}

    	String projectName = null;
    	IProject iProject = null;

    	// Procedures only: the deploy set is rebuilt from the rows checked in the routine options
    	// tree, replacing whatever copiedSelectedRoutines held.
    	if (!isUDF) {
        	// For a same-server project-explorer deploy, the save target is the original project,
        	// found by name through getProject.
        	if (fromProjectExplorer && isLikeServer && !isDifferentTargetServer) {
	    		projectName=projectPage.getSelectedProjectName().trim();
	    		iProject = getProject();
        	}
	        
	        TreeItem[] items = routineOptionsPage.getTreeViewer().getTree().getItems();
	        // If the tree is empty or was never fully traversed, it is rebuilt first so that
	        // getAllCheckedItems sees every row.
	        if ((items.length == 0) || (!routineOptionsPage.isTraverseDone())) { 
	        	routineOptionsPage.updateProvider();
	        	routineOptionsPage.updateTree();
	        }
	        
	        // collect the checked procedures from the routine options tree
	        Vector allCheckedItems = getAllCheckedItems(routineOptionsPage.getTreeViewer().getTree().getItems());
	        // hs holds the keys from generateKey that have been seen so far. A key is the bare
	        // name for implicit-schema routines and schema-qualified otherwise, so a procedure
	        // reached through two checked rows is kept once, in first-seen order.
	        HashSet hs = new HashSet();
	        ArrayList<Routine> allSelected = new ArrayList<Routine>();
	        
	        String hsKey=null;        
	        // Every checked procedure with a non-null key is added to allSelected once per key.
	        for (Iterator iter = allCheckedItems.iterator(); iter.hasNext(); ) {
	            TreeItem aTI = (TreeItem)iter.next();                              
	            if(aTI.getData() instanceof DB2Procedure) {
	                DB2Procedure selRtn = (DB2Procedure) aTI.getData();
	                hsKey = generateKey(selRtn);
	                if (hsKey !=null) {
		                if (hs.isEmpty()){
		                    hs.add(hsKey);                
		                    allSelected.add(selRtn);
		                } else {            
		                  if (!hs.contains(hsKey)){
		                    hs.add(hsKey);                
		                    allSelected.add(selRtn);
		                  }
		                }
	                }
	            }
	        }
	        // The deduplicated list is wrapped in a new ArrayList because setSelectedDeployObjects
	        // casts its argument to ArrayList.
	        setSelectedDeployObjects(new ArrayList(allSelected));
	        routineOptionsPage.updatePreviouslySelectedRoutine();
    	}
    	
    	// Options page
        String[] sqljOptions = new String[2];
    	if (!isUDF) {
	        sqljOptions[0] = routineOptionsPage.getSqljTranslatorClassname();
	        sqljOptions[1] = routineOptionsPage.getSqljTranslatorPath();
    	}
        // Same naming rule as in Init, except the non-Cloudscape branch also takes the name from
        // conInfo, which is now the target connection.
        String fileName;
        if ( db2Version.isIBMCloudscape())
            fileName = getWorkingDirectory() + File.separator +DeployUtility.getRoutineSettingsFileName(conInfo).hashCode()+ "RoutineSettings.xml"; //$NON-NLS-1$
        else
            fileName = getWorkingDirectory() + File.separator + DeployUtility.getRoutineSettingsFileName(conInfo);	
        if (!isUDF) {
            // Stores each routine's chosen options under that file name, so a later switch to the
            // same target can reload them through updateExtendedOptions.
            DeployUtility.saveRoutineOptions(copiedSelectedRoutines, fileName, getPlatform(), sqljOptions, conInfo);
        }               

        ArrayList deployCopiedRoutines = new ArrayList();
        ArrayList originalImplicitRoutines = new ArrayList();
        ArrayList originalExplicitRoutines = new ArrayList();
        
        // The chosen schema name is converted to catalog format. targetSchema is a new schema
        // object for the target connection and is shared by every copy that is moved into it
        // below.
        String selectedSchema = SQLIdentifier.toCatalogFormat(optionsPage.getSelectedSchemaName(), conInfo);
        targetSchema = ModelFactory.getInstance().createSchema(conInfo, selectedSchema);
        
        // Path
        targetCurrentPath = optionsPage.getSelectedPath();
        
        // mark routines outside the selected schema as changed; routines without a schema get the target schema
        Iterator p=originalRoutines.iterator();
        Schema s = null;
        while (p.hasNext()) { 
        	DB2Routine r = (DB2Routine) p.next();
        	s = r.getSchema();
        	// The comparison is exact and case-sensitive against the catalog-format name, so an
        	// original in schema ADMIN differs from a selected name of admin.
        	if (s==null || !s.getName().equals(selectedSchema)) {
        		r.setChangeState(2); 
        	}
        	// Originals without a schema are attached to the target schema object itself, which
        	// changes the source model as well.
        	if (s==null) {
        		r.setSchema(targetSchema);
        	}	
        }
        
        // Same server: each copy is matched back to its original. A copy whose original cannot be
        // found, or whose name differs, is left out of the deploy and of both original lists.
        if (!isDifferentTargetServer) {
	        for (Iterator it = copiedSelectedRoutines.iterator(); it.hasNext();) {
	            Routine routine = (Routine) it.next();
	            Routine originalRoutine = ModelUtil.findRoutine(originalRoutines, routine, conInfo);
	            if (originalRoutine != null && originalRoutine.getName().equals(routine.getName())){
	            	
	            	// Copies move to targetSchema when they use an implicit schema that is missing
	            	// or differs from the target name, and also when they are Java routines not
	            	// launched from the project explorer. A Java jar without a schema is given the
	            	// same target.
	            	if ( (routine instanceof DB2Routine && ((((DB2Routine)routine).isImplicitSchema() && routine.getSchema() == null)
	        	    || (((DB2Routine)routine).isImplicitSchema() && !routine.getSchema().getName().equals(targetSchema.getName()) )))
	        	    || (!fromProjectExplorer && routine.getLanguage().equalsIgnoreCase("Java")) ) { //$NON-NLS-1$
	        		    routine.setSchema(targetSchema);
	        		    
	        		    setJarSchema(routine, targetSchema);
	            	}
	            	
	            	// On isDB390 targets at version 8,-1,5 or later, an empty build owner is
	            	// filled from the project's build owner. get(0) assumes the first extended
	            	// option exists and is zSeries options, or the cast fails.
	            	if (db2Version.isDB390() && db2Version.isAtLeast(8,-1,5) && routine instanceof DB2Routine) {
	            		ZSeriesRoutineExtOptions options = (ZSeriesRoutineExtOptions) ((DB2Routine)routine).getExtendedOptions().get(0);
						if (options !=null) {
	            			String bldOwner = options.getBuildOwner();
	            			if (bldOwner ==null || bldOwner.length() ==0 ){
	            				String prefBldOwner = getBuildOwnerFromPreferences();
	            				if (prefBldOwner !=null && prefBldOwner.length() > 0) {
	            					options.setBuildOwner(prefBldOwner);
	            					((DB2Routine)routine).getExtendedOptions().set(0,  options);
	            				}
	            			}
	            		}
	            	}

	            	// SQL procedures on the zSeries platform are rewritten by
	            	// modifyModelObjectZOS. The false flag selects the deploy situation rather
	            	// than the copy situation.
	            	if ((routine instanceof DB2Procedure) && getPlatform().equalsIgnoreCase("DB2 UDB zSeries") ) { //$NON-NLS-1$
	                    if (routine.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
	                    	Utility.modifyModelObjectZOS((DB2Routine) routine, conInfo, false); // false <-- deploy situation
	                    }
	            	}

	                deployCopiedRoutines.add(routine);

	                // The original goes into the implicit or explicit list according to the copy's
	                // flag. DeployThread receives both lists.
	                if ((routine instanceof DB2Routine) && ((DB2Routine)routine).isImplicitSchema()) {
	                    originalImplicitRoutines.add(originalRoutine);
	                } else {
	                    originalExplicitRoutines.add(originalRoutine);
	                }
	            }
	        }
        }
        else {
            for (Iterator it = copiedSelectedRoutines.iterator(); it.hasNext();){
                DB2Routine routine = (DB2Routine) it.next();
                // Like server: explicit-schema routines, unless they are Java routines launched
                // outside the project explorer, get a new schema object of the same name bound to
                // the target connection. The others record their old schema name and move to
                // targetSchema. A schema-less routine with currentSchema ADMIN records ADMIN as
                // its original schema.
                if (isLikeServer) {
                    if ( !routine.isImplicitSchema() &&
                    		 (fromProjectExplorer || !routine.getLanguage().equalsIgnoreCase("Java")) ) { //$NON-NLS-1$
                        Schema newSchema = ModelFactory.getInstance().createSchema(conInfo, routine.getSchema().getName());
                        routine.setSchema(newSchema);
                    } else {
                    	if (routine.getSchema()!=null) {
	                        String origSchema = routine.getSchema().getName();
	                        routine.setOrigSchemaName(origSchema);
                    	} else {
                    		routine.setOrigSchemaName(currentSchema);
                    	}
                        routine.setSchema(targetSchema);
                        
                        setJarSchema(routine, targetSchema);
                    }
                    
                	if ((routine instanceof DB2Procedure) && getPlatform().equalsIgnoreCase("DB2 UDB zSeries") ) { //$NON-NLS-1$
	                    if (routine.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
	                    	Utility.modifyModelObjectZOS(routine, conInfo, false); // false <-- deploy situation
	                    }
                	}
                    deployCopiedRoutines.add(routine);
                } else {
                	
                    DB2Routine originalCopiedRoutine = routine;                	
                    Routine routineCopy = null;
                	if (originalCopiedRoutine instanceof DB2Procedure) { // covers also Java Procedures
	                    if (originalCopiedRoutine.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$	                    	
	                    	  // Native SQL procedures on isDB390 at version 9,-1,5 or later are
	                    	  // given version V1 before modifyModelObjectZOS runs with the copy
	                    	  // flag true.
	                    	  if (db2Version.isDB390() && db2Version.isAtLeast(9,-1,5) && Utility.isNativeSQLSP(originalCopiedRoutine, conInfo) ) {
	                    		  	((DB2Procedure)originalCopiedRoutine).setVersion("V1");
	                    	  }	                    		
	                    	Utility.modifyModelObjectZOS(originalCopiedRoutine, conInfo, true); // true <-- copy situation
	                    }
	                    // The instanceof chain picks the most specific getCopy overload.
	                    // DB2Procedure is tested first because it also matches Procedure.
	                    routineCopy = ModelUtil.getCopy((DB2Procedure)originalCopiedRoutine);
	                }
	                else if (originalCopiedRoutine instanceof Procedure)
	                    routineCopy = ModelUtil.getCopy((Procedure)originalCopiedRoutine);
	                else if (originalCopiedRoutine instanceof DB2UserDefinedFunction)
	                    routineCopy = ModelUtil.getCopy((DB2UserDefinedFunction)originalCopiedRoutine);
	                else if (originalCopiedRoutine instanceof UserDefinedFunction)
	                    routineCopy = ModelUtil.getCopy((UserDefinedFunction)originalCopiedRoutine);
                    
                	// Decides both whether originalCopiedRoutine is saved and which schema
                	// routineCopy gets below. UDF deploys skip the block, so the flag stays true
                	// without anything being saved.
                	boolean putIntoProject=true;
	                if (!isUDF) {
		                // An empty project name on the project page means the copy is not saved
		                // anywhere.
		                if (projectPage.getSelectedProjectName().equals("")) //$NON-NLS-1$
		                	putIntoProject = false;
		                else {
		                    projectName = projectPage.getSelectedProjectName().trim();
		                    iProject = ProjectHelper.findProject(projectName);
		                    // Expands the target project in any open project explorer so the saved
		                    // routine is visible once it is written.
		                    IWorkbench workbench = PlatformUI.getWorkbench();
		                    if (workbench != null) {
		                    	IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();
		                    	if (aw != null)
		                    		expandProject(iProject, aw);
		                    }   
	                    	//Check to see if this routine already exists
		                    ConnectionInfo conInfoProject = ProjectHelper.getConnectionInfo(projectName);
	                    	// Looks for a matching routine already in the target project, using
	                    	// that project's connection. If one exists, the user is asked whether
	                    	// to overwrite it, and a yes deletes its resource. A CoreException
	                    	// from the delete cancels saving instead of failing the deploy.
	                    	DB2Routine projectRoutine= (DB2Routine) ModelUtil.findRoutineInProject(originalCopiedRoutine, projectName, conInfoProject);
	                    	if (projectRoutine!=null){
	                    		String routineName=""; //$NON-NLS-1$
	                    		// The prompt shows SCHEMA.NAME for explicit-schema routines, for
	                    		// example S1.PROC1, and the bare name otherwise.
	                    		if (!projectRoutine.isImplicitSchema() && projectRoutine.getSchema()!=null && projectRoutine.getSchema().getName()!=null )
	                    			routineName = projectRoutine.getSchema().getName() + "." + projectRoutine.getName();	//$NON-NLS-1$
	                    		else
	                    			routineName = projectRoutine.getName();
	                    		putIntoProject = MessageDialog.openQuestion(DeployUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
	                    		                                            DeployUIPluginMessages.DEPLOY_PROJECT_QUESTION,
	                    		                                            NLS.bind(DeployUIPluginMessages.DEPLOY_PROJECT_OVERWRITE_EXISTING, 
	                    		                                                     new Object[] {routineName}));
	                    		if  (putIntoProject) {
	                    			IResource resource = RoutineProjectHelper.getRoutineNode(projectRoutine).getResource();
	                    			try {
										resource.delete(true, null);
		                    			resource.refreshLocal(IResource.DEPTH_ONE, null);
									} catch (CoreException e) {
										putIntoProject = false;
									}
	                    		}	                    			
	                    	}
		                    if (putIntoProject) {
		                            // The saved copy keeps a new schema object with the same name,
		                            // or no schema at all when implicit, so it is not bound to
		                            // either connection.
		                            if (!originalCopiedRoutine.isImplicitSchema()) {
		                                Schema newSchema = ModelFactory.getInstance().createSchema(originalCopiedRoutine.getSchema().getName());
		                                originalCopiedRoutine.setSchema(newSchema);
		                            }
		                            else
		                                originalCopiedRoutine.setSchema(null);
		                        
		                            //if the routine is java routine, copy java src file
		                            DB2Version db2VersionSource = DB2Version.getSharedInstance(originalConInfo);
		                            if (!db2VersionSource.isIBMCloudscape())
		                            {
			                            if (originalCopiedRoutine.getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
			                                DB2Routine originalRoutine = (DB2Routine)ModelUtil.findRoutine(originalRoutines, originalCopiedRoutine, originalConInfo);
			                                if (originalRoutine != null)
			                                {
			                                    copyJavaFile(originalRoutine, originalCopiedRoutine, originalProjectName, projectName);
			                                }
			           	             }
			                            // Persists to the project, then opens it in an editor
			                            // asynchronously on the UI thread.
			                            RoutinePersistence.save(originalCopiedRoutine, iProject);
		                                openEditor(originalCopiedRoutine);
		                            }
		                            else
		                            {
		                                DB2Routine originalRoutine = (DB2Routine)ModelUtil.findRoutine(originalRoutines, originalCopiedRoutine, originalConInfo);
		                                if (originalRoutine != null)
		                                {
		                                    copyJavaFile(originalCopiedRoutine, originalCopiedRoutine, originalProjectName, projectName);
		                                }
		                                RoutinePersistence.save(originalCopiedRoutine, iProject);
	                                    openEditor(originalCopiedRoutine);
		                            }
		                    }
	                    }
	                }
                    // Schema for the deployed copy. Implicit-schema routines get the target
                    // schema (already in catalog format), re-created for the connection when the
                    // routine is neither from the project explorer nor being saved. Explicit ones keep their
                    // own schema name.
                    if ((routineCopy instanceof DB2Routine) && ((DB2Routine)routineCopy).isImplicitSchema()) {
	                    if (fromProjectExplorer || putIntoProject) {
	                        routineCopy.setSchema(targetSchema);
	                    }
	                    else {
	                        Schema newSchema = ModelFactory.getInstance().createSchema(conInfo, targetSchema.getName());
	                        routineCopy.setSchema(newSchema);
	                    }
                    }
                    else {
                    	if (fromProjectExplorer || putIntoProject) {
                    		routineCopy.setSchema(originalCopiedRoutine.getSchema());
                    	}
                    	else {
	                        Schema newSchema = ModelFactory.getInstance().createSchema(conInfo, originalCopiedRoutine.getSchema().getName());
	                        routineCopy.setSchema(newSchema);
                    	}
                    }
                    // Added for every unlike-server copy, whether or not it was saved.
                    deployCopiedRoutines.add(routineCopy);
                    
                    // Unlike-server originals are reported to DeployThread only when they were
                    // saved into a project.
                    if (putIntoProject) {
	                    if (originalCopiedRoutine.isImplicitSchema()) {
	                        originalImplicitRoutines.add(originalCopiedRoutine);
	                    }
	                    else {
	                        originalExplicitRoutines.add(originalCopiedRoutine);
	                    }
                	}
                }
            }
        }
        // Built only after targetSchema and targetCurrentPath are set, because createDeployStates
        // reads both.
        DeployStates deployStates = createDeployStates();
        // Non-empty translator values from the routine options page override the preference values
        // that createDeployStates just set. Empty or null page values leave the preferences in
        // place.
        if (!isUDF && routineOptionsPage.hasSQLJ) {
            if (routineOptionsPage.getSqljTranslatorClassname() != null 
            	&& !routineOptionsPage.getSqljTranslatorClassname().equals("")) //$NON-NLS-1$
                deployStates.setSqljTranslatorClassname(routineOptionsPage.getSqljTranslatorClassname());
            if (routineOptionsPage.getSqljTranslatorPath() != null 
            		&& !routineOptionsPage.getSqljTranslatorPath().equals("")) //$NON-NLS-1$
                deployStates.setSqljTranslatorPath(routineOptionsPage.getSqljTranslatorPath());        	
        }
        
        DeployThread deployThread = null;
        // For unlike-server procedure deploys, saving depends on whether a project was chosen. In
        // all other cases it depends only on fromProjectExplorer, so a same-server deploy from
        // outside the explorer saves nothing.
        boolean saveInProject = true;
        if (!isLikeServer && !isUDF){
        	if (projectPage.getSelectedProjectName().trim().equals("")) //$NON-NLS-1$
        		saveInProject = false;
        	else
        		projectName = projectPage.getSelectedProjectName().trim();
        }
        else {
        	if (!fromProjectExplorer)
        		saveInProject = false;
        }

        // The same-server flag is passed as the negation of isDifferentTargetServer. The project
        // handed over is always the source project captured in Init.
        deployThread = new DeployThread(deployStates, deployCopiedRoutines, originalImplicitRoutines, originalExplicitRoutines, originalProject, saveInProject, !isDifferentTargetServer, fromProjectExplorer);
        for (IDeploySucceedListener listener : deployListeners)
            deployThread.addDeploySucceedListener(listener);
        
        if (DeployUIPlugin.getTraceManager().isTraceable("actions",Level.FINEST)) { //$NON-NLS-1$
        	DeployUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "performFinish()", "Starting DeployThread"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Deployment runs on its own thread. Nothing here waits for it, and the wizard state is
        // not read again afterwards.
        deployThread.start();	
        
        if (DeployUIPlugin.getTraceManager().isTraceable("actions",Level.FINER)) { //$NON-NLS-1$
    		DeployUIPlugin.getTraceManager().exiting(this.getClass().getName(),"performFinish()"); //$NON-NLS-1$
    	}
        return true;
    }
    
    /**
     * Only a Java DB2Procedure whose jar exists but has no schema takes the target schema. An
     * existing jar schema is never overwritten, and the target must be a DB2Schema.
     */
    protected void setJarSchema( Routine routine, Schema targetSchema )
    {
    	String language = routine.getLanguage();
        if (targetSchema instanceof DB2Schema && language.equalsIgnoreCase("Java") && routine instanceof DB2Procedure ) { //$NON-NLS-1$
        	DB2JavaOptions javasp = ((DB2Procedure)routine).getJavaOptions();
        	if ( javasp != null && javasp.getJar() != null  && javasp.getJar().getSchema() == null ) {
    			javasp.getJar().setSchema( (DB2Schema)targetSchema );
    		}
    	}    	
    }

    /**
     * Builds the deduplication key used in performFinish: the bare name for implicit-schema
     * routines, otherwise the schema followed by a dot and the name. It never returns null.
     */
    protected String generateKey(DB2Routine routine) {
        StringBuffer genKey = new StringBuffer(100);
        String paramSig = ModelUtil.getParameterSignature(routine, true, true);
        if (routine.isImplicitSchema()){
            genKey.append(routine.getName()) ;
        }
        else {
            genKey.append(routine.getSchema()).append('.').append(routine.getName());
        }
        return genKey.toString();
    }

    /**
     * The order of addPage sets the page order: selection (folder deploys only), options, then
     * routine options, DDL and project for procedures, then summary. Every page shares the
     * copiedSelectedRoutines instance as it was at this point.
     */
    public void addPages(){

        selectionPage = new DeployWizardSelectionPage(    
                "DeploySelectionPage", //$NON-NLS-1$
                allCopiedSelectedRoutines,
                DeployUIPluginMessages.DEPLOY_SELECT_PAGE_TITLE, 
                DeployUIPluginMessages.DEPLOY_SELECT_PAGE_DESC, 
                DeployUIPluginMessages.DEPLOY_SELECT_PAGE_HEADER); 

        if (!isUDF) {
	        routineOptionsPage = new DeployWizardRoutineOptionsPage(    
	                "DeployRoutineOptionsPage", //$NON-NLS-1$ 
	                copiedSelectedRoutines,
	                conInfo
	        );
        }

        // Error-handling controls appear for folder deploys or when more than one routine was
        // passed; two routines turn them on even without a folder.
        boolean showErrorHandling = false;
        if (fromFolder || originalRoutines.size() >1) {
        	showErrorHandling = true;
        }

        optionsPage = new DeployWizardOptionsPage(
                "DeployOptionsPage",           //$NON-NLS-1$
                originalProjectName,
                copiedSelectedRoutines, 
                conInfo, 
                originalProduct,
                originalVersion,
                showErrorHandling,
                fromProjectExplorer);

        if (!isUDF) {
	        ddlPage = new DeployWizardDDLPage(
	                "DeployDDLPage", //$NON-NLS-1$
	                copiedSelectedRoutines,
	                conInfo);   
	
	        projectPage = new DeployWizardProjectPage(
	                "DeployProjectPage", //$NON-NLS-1$
	                conInfo);
        }
        
        summaryPage = new DeployWizardSummaryPage(
                "DeploySummaryPage");   //$NON-NLS-1$
        
        if (fromFolder)
        	addPage(selectionPage);
            
        addPage(optionsPage);
        if (!isUDF) {
	        addPage(routineOptionsPage); 
	        addPage(ddlPage);
	        addPage(projectPage);
        }
        addPage(summaryPage);        
    }

    /**
     * Requires a non-null conInfo on the first call. After that it returns the cached product even
     * if the connection has changed.
     */
    public String getPlatform(){
    	if( platform == null ) {
    	    DatabaseDefinition dbDef = conInfo.getDatabaseDefinition();
    	    platform = dbDef.getProduct();
    	}
        return platform;
    }
    
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    
    public List getSelectedRoutines() {
        return copiedSelectedRoutines;
    }

    public List getOriginalRoutines() {
        return originalRoutines;
    }
    
    /**
     * The same list instance goes to the wizard and to every page, so they all see later changes
     * to it. The argument must be an ArrayList, or the cast throws ClassCastException.
     */
    @Override
    public void setSelectedDeployObjects(Collection routines) {
        copiedSelectedRoutines =  (ArrayList)routines;
        optionsPage.setSelectedDeployObjects(copiedSelectedRoutines);
        if (!isUDF) {
	        routineOptionsPage.setSelectedRoutines(copiedSelectedRoutines);
	        ddlPage.setSelectedRoutines(copiedSelectedRoutines);
        }
    }
 
   public ConnectionInfo getConInfo(){
        return conInfo;
    }
    
    /**
     * Switches the deploy target. Given null, the procedure pages still receive null, but
     * this.conInfo, the flags and the options are left alone and false is returned.
     */
    @Override
    public boolean setConInfo(ConnectionInfo conInfo){
    	boolean canConnect = true;
    	if (!isUDF) {
	        routineOptionsPage.setConInfo(conInfo);
	        ddlPage.setConInfo(conInfo);
	        projectPage.setConInfo(conInfo);
    	}
        if (conInfo != null) {
            db2Version = DB2Version.getSharedInstance(conInfo);
            IConnectionProfile profile = conInfo.getConnectionProfile();
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
            String conURL = ConnectionProfileUtility.getURL(profile);
            // oldProduct comes from the connection in use before this call, so the extended
            // options are rebuilt only when the product changes.
            String oldProduct = (this.conInfo != null) ? this.conInfo.getDatabaseDefinition().getProduct() : originalProduct;
            String oldVersion = dbDef.getVersion();
            
            this.conInfo = conInfo;
            
            // The target counts as a different server when the profile name or URL differs from
            // the original, ignoring case. A renamed profile with the same URL still counts as
            // different.
            if (!profile.getName().equalsIgnoreCase(originalConName) || !conURL.equalsIgnoreCase(originalURL)) {
                isDifferentTargetServer = true;
                
                String product = dbDef.getProduct();
                String version = dbDef.getVersion();
                // The product differs from the source. If it also differs from the previous
                // target, every copy's extended options are cleared and recreated for the new
                // connection, so a repeated pick of the same unlike product keeps the edits.
                if (!product.equalsIgnoreCase(originalProduct)){
                    isLikeServer = false;
                    if (!product.equalsIgnoreCase(oldProduct)) {
                        Iterator itAllCopiedRoutines = allCopiedSelectedRoutines.iterator();
                        while (itAllCopiedRoutines.hasNext()) {
                            DB2Routine routine = (DB2Routine) itAllCopiedRoutines.next();
                            routine.getExtendedOptions().clear();
                            ModelFactory.getInstance().createExtendedOption(routine, conInfo, originalProject);
                        }
                    }
                }
                else {
                    isLikeServer = true;
                    // The product matches the source but differs from the previous target, so each
                    // copy's extended options are copied back from its original.
                    if (!product.equalsIgnoreCase(oldProduct)) {
                        Iterator itAllCopiedRoutines = allCopiedSelectedRoutines.iterator();
                        while (itAllCopiedRoutines.hasNext()) {
                            DB2Routine copiedRoutine = (DB2Routine) itAllCopiedRoutines.next();
                            DB2Routine originalRoutine = (DB2Routine) ModelUtil.findRoutine(originalRoutines, copiedRoutine, conInfo);
                            if ( originalRoutine!=null)
                                ModelUtil.copyExtendedOptions(originalRoutine, copiedRoutine);
                        }    
                    }
                }
            }       
            else {
                // Returning to the original server restores the flags only. Options changed for an
                // earlier target stay on the copies.
                isDifferentTargetServer = false;
                isLikeServer = true;
            }
            // Reloads the saved settings for the new target. updateExtendedOptions acts only when
            // isDifferentTargetServer is true.
            if (db2Version.isIBMCloudscape())
                updateExtendedOptions(getWorkingDirectory() + File.separator+DeployUtility.getRoutineSettingsFileName(conInfo).hashCode()+"RoutineSettings.xml"); //$NON-NLS-1$
            else
                updateExtendedOptions(getWorkingDirectory() + File.separator +DeployUtility.getRoutineSettingsFileName(conInfo));
            
            if (fromProjectExplorer && !isDifferentTargetServer) {
                currentSchema = getCurrentSchema(originalProjectName);
            } else {
                currentSchema = getCurrentSchema(null);
            }
        } else {
        	canConnect = false;
        }
        return canConnect;
    }

    /**
     * Collects deploy settings from the target profile, the preference store and the pages.
     * conInfo and targetSchema must already be set.
     */
    protected DeployStates createDeployStates(){

        IConnectionProfile profile = conInfo.getConnectionProfile();
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
        // The array is read at index 0 for the user id and index 1 for the password below.
        String[] uidpwd = (String[]) ConnectionProfileUtility.getUidPwd(profile);
        String dbName = ConnectionProfileUtility.getDatabaseName(profile);
        
        DeployStates deployStates = new DeployStatesWorkspace(conInfo, false);
        
        if (RoutinePreferences.getPreferenceStore().getBoolean(DatatoolsCommonUIPlugin.PROCESS_TRACE)) { 
            deployStates.setTracing("true"); //$NON-NLS-1$
        } else {
            deployStates.setTracing("false"); //$NON-NLS-1$
        }        
        deployStates.setTraceoptionsfile(RoutinePreferences.getPreferenceStore().getString(DatatoolsCommonUIPlugin.PROCESS_TRACE_FILE)); 

        // The SQLJ values from the preference store act as defaults. performFinish may replace
        // them with values from the routine options page.
        String sqljTranslatorClassname = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS"); //$NON-NLS-1$
        String sqljTranslatorPath = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH"); //$NON-NLS-1$
        deployStates.setSqljTranslatorClassname(sqljTranslatorClassname);
        deployStates.setSqljTranslatorPath(sqljTranslatorPath);
        
        deployStates.setWorkingDir(getWorkingDirectory());
        
        // Inverse of the binaries option: when deploying binaries is unchecked, AlwaysBuild is
        // true.
        deployStates.setAlwaysBuild(!optionsPage.isDeployBinaries());
        deployStates.setFullDeploy(optionsPage.isDeploySource());
        
        // The target load library is passed only for zSeries V8 or later targets that include SQL
        // routines.
        if (optionsPage.isTargetAtLeastZOSV8() && optionsPage.hasSQLRoutines) {
            deployStates.setTargetLoadLibrary(optionsPage.getTargetLoadLibrary());            
        }
        
        // targetSchema holds the catalog form, so it is turned back into SQL form for the target
        // database definition.
        deployStates.setCurrentSchema(SQLIdentifier.toSQLFormat(targetSchema.getName(), dbDef));
        deployStates.setCurrentPath(targetCurrentPath);
         
        // duplicate handling: 22 = drop, 20 = ignore, 21 = treat as errors
        if (optionsPage.isDropDupl){
        	// If none of the three duplicate flags is set, no code is set here and DeployStates
        	// keeps its own default.
        	deployStates.setDuplicateHandlingCode(22);
        }
        else if (optionsPage.isIgnoreDupl) {
        	deployStates.setDuplicateHandlingCode(20);
        }
        else if (optionsPage.isTreatErrors) {
        	deployStates.setDuplicateHandlingCode(21);
        }
        
        // error handling: 10 = stop, 11 = rollback, 12 = ignore
        if (optionsPage.isStopErrors) {
        	deployStates.setErrorHandlingCode(10);
        }
        else if (optionsPage.isRollback) {
        	deployStates.setErrorHandlingCode(11);
        }
        // A separate if rather than an else-if, so when isIgnoreErrors is set, code 12 replaces
        // any 10 or 11 set above.
        if (optionsPage.isIgnoreErrors) {
        	deployStates.setErrorHandlingCode(12);
        }
        
        deployStates.setUserID(uidpwd[0]);
        deployStates.setPassWord(uidpwd[1]);
        

        String jdkLocation="";
        String jdkVersion="";
        String jreVersion="";
        
        if (!isUDF) {
	        jdkLocation = routineOptionsPage.getJdkHome();
	        jdkVersion = routineOptionsPage.getJdkVersion();
	        jreVersion = routineOptionsPage.getJreVersion();
	        // An empty JDK home on a same-server project-explorer deploy falls back to the
	        // project's JDK settings. If that is still blank, the BUILD_GEN_JAVA_HOME preference
	        // is used. The versions are passed on even when empty or null.
	        if ( (jdkLocation ==null || jdkLocation.length()==0) && fromProjectExplorer && isLikeServer && !isDifferentTargetServer) {
	            IProject project = ProjectHelper.findProject(originalProjectName);
	            if (project!=null){
	                jdkLocation = RoutineProjectHelper.getJdkHome(project);
	                jdkVersion = RoutineProjectHelper.getJdkVersion(project);
	                jreVersion = RoutineProjectHelper.getJreVersion(project);
	            }
	        }

	        if (jdkLocation !=null && !jdkLocation.trim().equals("")) { //$NON-NLS-1$
	            deployStates.setJdkLocation(jdkLocation);
	        } else {
	            deployStates.setJdkLocation(RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_JAVA_HOME")); //$NON-NLS-1$
	        }
	        
            deployStates.setJdkVersion(jdkVersion);
            deployStates.setJreVersion(jreVersion);
        }
     
        // The target database and alias come from the current target, and the source connection is
        // passed alongside so the deploy can read from it.
        deployStates.setTargetDatabase(conInfo.getSharedDatabase());
        deployStates.setDatabaseAlias(dbName);
        deployStates.setConInfoSource(originalConInfo);
        
        deployStates.setKeepFilesAfterBuildFailure(RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE")); //$NON-NLS-1$
        
        deployStates.setDeployPQ(optionsPage.isDeployPQ());
        deployStates.setBindPQInterfaces(optionsPage.isBindPQ());

        return deployStates;
    }

    /**
     * Settings files are kept in the plugin's state location, which createDeployStates also passes
     * as the working directory.
     */
    protected String getWorkingDirectory(){
        return DeployUIPlugin.getDefault().getStateLocation().toOSString();    	
    }

    /**
     * Does nothing unless the target is a different server. If the settings file does not load,
     * every copy falls back: a like server copies options from its original and an unlike server
     * resets to preference defaults. If it loads, each copy uses its saved section and falls back
     * the same way only when it has no section.
     */
    private void updateExtendedOptions(String fileName){
    	DialogSettings routineSettings = new DialogSettings("routineOptions"); //$NON-NLS-1$
    	if (isDifferentTargetServer) {
    		if (!DeployUtility.loadRoutineSettings(routineSettings, fileName)){
    			for (Iterator it = copiedSelectedRoutines.iterator(); it.hasNext();) {
    				DB2Routine routine = (DB2Routine) it.next();
    				if (isLikeServer) {
    					DB2Routine originalRoutine = (DB2Routine)ModelUtil.findRoutine(originalRoutines, routine, conInfo);
    					if (originalRoutine != null)
    						initExtendedOptionsWithRoutineValues(routine, originalRoutine, getPlatform());
    				}
    				else 
    					initExtendedOptionsWithPreferenceValues(routine, getPlatform());
    				
    			}
    		}
    		else {
    	        for (Iterator it = copiedSelectedRoutines.iterator(); it.hasNext();){
    	            DB2Routine routine = (DB2Routine) it.next();
    	            if (!initExtendedOptionsWithXMLSectionValues(routine, getPlatform(), routineSettings)) {
        				if (isLikeServer) {
        					DB2Routine originalRoutine = (DB2Routine)ModelUtil.findRoutine(originalRoutines, routine, conInfo);
        					if (originalRoutine != null)
        						initExtendedOptionsWithRoutineValues(routine, originalRoutine, getPlatform());
        				}
        				else 
        					initExtendedOptionsWithPreferenceValues(routine, getPlatform());
    	            }
    	        }
    		}
    	}
    }
    
    /**
     * Resets the first extended option to defaults for the given platform. A routine with no
     * extended options is left alone.
     */
    private void initExtendedOptionsWithPreferenceValues(DB2Routine routine, String platform){
    	if (!routine.getExtendedOptions().isEmpty()) {
			DB2ExtendedOptions options = (DB2ExtendedOptions)routine.getExtendedOptions().get(0);

			// On the plain or iSeries platform, SQL routines clear compile and precompile options
			// and debug. Other languages clear compile options and debug, and on the plain
			// platform or iSeries 5.3 and later also clear bind options, collection id and package
			// name.
			if (platform.equalsIgnoreCase("DB2 UDB") //$NON-NLS-1$
					|| platform.equalsIgnoreCase("DB2 UDB iSeries")) { //$NON-NLS-1$
				if (routine.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
					options.setCompileOpts(""); //$NON-NLS-1$
					options.setPreCompileOpts(""); //$NON-NLS-1$
					options.setForDebug(false);
				} else {
					options.setCompileOpts(""); //$NON-NLS-1$
					options.setForDebug(false);
					if (platform.equalsIgnoreCase("DB2 UDB") //$NON-NLS-1$
						|| (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,3)) ) { //$NON-NLS-1$
						options.setBindOpts(""); //$NON-NLS-1$
						options.setColid(""); //$NON-NLS-1$
						DB2Source theSource=(DB2Source)routine.getSource();
						if (theSource!=null){
							theSource.setDb2PackageName(""); //$NON-NLS-1$
						}
					}
				}
			} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) { //$NON-NLS-1$
			    // May replace the routine's option object, so only zSeriesOptions is used from
			    // here on, not options.
			    ZSeriesRoutineExtOptions zSeriesOptions = castOptionsToZSeries(routine, options);
				if (routine.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
					// Reads the store's default values, not user-changed ones, so these SQL
					// settings ignore user preference edits.
					zSeriesOptions.setWlm(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT")); //$NON-NLS-1$
					zSeriesOptions.setAsuTimeLimit(new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT"))); //$NON-NLS-1$
					zSeriesOptions.setRunTimeOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS")); //$NON-NLS-1$
					zSeriesOptions.setStayResident(new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("BLD_SQL_390_STAY_RESIDENT"))); //$NON-NLS-1$
					zSeriesOptions.setExternalSecurity(new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_EXTERNAL_SECURITY"))); //$NON-NLS-1$
					// Assumes SQL routines on this platform are procedures, since the cast would
					// fail for a function.
					DB2Procedure procedure = (DB2Procedure) routine;
					// From 9,-1,5 onward, only a different-server deploy clears fenced and
					// external name. Older versions get the full set of build-utility and compile
					// defaults instead.
					if (db2Version.isAtLeast(9, -1, 5)){
						if (isDifferentTargetServer) {
							procedure.setFenced(null);
							procedure.setExternalName(null);
						}
					} else {
						zSeriesOptions.setColid(RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID")); //$NON-NLS-1$
						zSeriesOptions.setBuildName(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_NAME")); //$NON-NLS-1$
						zSeriesOptions.setBuildSchema(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_SCHEMA")); //$NON-NLS-1$
						zSeriesOptions.setPreCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS")); //$NON-NLS-1$
						zSeriesOptions.setCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_COMPILE_OPTIONS")); //$NON-NLS-1$
						zSeriesOptions.setPrelinkOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRELINK_OPTIONS")); //$NON-NLS-1$
						zSeriesOptions.setLinkOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_LINK_OPTIONS")); //$NON-NLS-1$
						
						// createBindParts returns two parts that are joined with one space, so
						// parts A and B give the bind options "A B".
						String[] bindOptsSQL = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BIND_OPTIONS"), 
								   RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID")); //$NON-NLS-1$
						zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$

						// For same-server project-explorer deploys, the project's package owner
						// overrides the default when one is set, and is folded into the bind
						// options if it is non-blank.
						if (fromProjectExplorer && isLikeServer && !isDifferentTargetServer){
		    				String prefPackageOwner = getPackageOwnerFromPreferences();
		    				IProject project = ProjectHelper.findProject(originalProjectName);
		    				if (prefPackageOwner !=null && prefPackageOwner.trim().length() > 0){
		    					zSeriesOptions.setPackageOwner(RoutineProjectHelper.getPackageOwner(project));
		    					if (zSeriesOptions.getPackageOwner().trim().length() > 0)
		    						zSeriesOptions.setBindOpts(Utility.combinePackageOwner(zSeriesOptions.getBindOpts(), zSeriesOptions.getPackageOwner()));
		    				}
		    			}
					}
					if (db2Version.isAtLeast(8,-1,5)&& zSeriesOptions !=null && fromProjectExplorer && isLikeServer && !isDifferentTargetServer){
						zSeriesOptions.setBuildOwner(getBuildOwnerFromPreferences());
					}
				} else if (routine.getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
					zSeriesOptions.setColid(RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID")); //$NON-NLS-1$
					
					// Read from the store's default value and unboxed. It chooses between the
					// DSNTJSPP and non-DSNTJSPP key families below.
					boolean isUseDSNTJSPP = new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP")); //$NON-NLS-1$

					if (isUseDSNTJSPP)
						zSeriesOptions.setWlm(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_WLM_ENVIRONMENT")); //$NON-NLS-1$
					else
						zSeriesOptions.setWlm(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT")); //$NON-NLS-1$
					
					zSeriesOptions.setAsuTimeLimit(new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_JAVA_390_ASU_TIME_LIMIT"))); //$NON-NLS-1$
					zSeriesOptions.setStayResident(new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("BLD_JAVA_390_STAY_RESIDENT"))); //$NON-NLS-1$
					zSeriesOptions.setExternalSecurity(new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_JAVA_390_EXTERNAL_SECURITY"))); //$NON-NLS-1$
					if (isUseDSNTJSPP) {
						zSeriesOptions.setBuildSchema(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA")); //$NON-NLS-1$
						zSeriesOptions.setBuildName(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BUILD_UTILITY_NAME")); //$NON-NLS-1$
					}
					else { // not using DSNTJSP
						zSeriesOptions.setBuildName(""); //$NON-NLS-1$
						zSeriesOptions.setBuildSchema(""); //$NON-NLS-1$
					}
					if (isUseDSNTJSPP){
						zSeriesOptions.setCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_COMPILE_OPTIONS")); //$NON-NLS-1$
					} else {
						zSeriesOptions.setCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS")); //$NON-NLS-1$
					}

					if (isUseDSNTJSPP) {
						String[] bindOptsSQL = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BIND_OPTIONS"), 
																   RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID")); //$NON-NLS-1$
						zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
					}
					else {
						String[] bindOptsSQL = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"), 
								   RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID")); //$NON-NLS-1$
						zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]); //$NON-NLS-1$
					}

					// SQLJ routines get a new short package name. This assumes the routine has a
					// source, or the call throws NullPointerException.
					if (Utility.isSQLJ(routine)) {
						DB2Source theSource=(DB2Source)routine.getSource();
						theSource.setDb2PackageName(DbUtil.getNewShortName());
					}
					
					// Overrides the stay-resident default set a few lines above, so Java routines
					// on this platform always end up with false.
					zSeriesOptions.setStayResident(false);
				}
			} else if (db2Version.isIBMCloudscape()) {
				
			}
		}
    }
    
    
    
    /**
     * Reads the package owner from the project found by originalProjectName and returns an empty
     * string when that is null.
     */
    public String getPackageOwnerFromPreferences(){
     String prefPkgOwner = "";  //$NON-NLS-1$
     IProject project = ProjectHelper.findProject(originalProjectName);
    	if (RoutineProjectHelper.getPackageOwner(project) != null) {
    		prefPkgOwner = RoutineProjectHelper.getPackageOwner(project);
    	}
    	return prefPkgOwner;
    }
    
    /**
     * Same lookup as the package owner, for the build owner. Callers treat the empty string as no
     * value.
     */
    public String getBuildOwnerFromPreferences(){
     String prefBuildOwner = "";  //$NON-NLS-1$
     IProject project = ProjectHelper.findProject(originalProjectName);
    	if (RoutineProjectHelper.getBuildOwner(project) != null) {
    		prefBuildOwner = RoutineProjectHelper.getBuildOwner(project);
    	}
    	return prefBuildOwner;
    }
    
    
    /**
     * Applies the saved section named after the routine to its first extended option. It returns
     * true only when the routine has options and a section exists; false tells
     * updateExtendedOptions to fall back. Routines with the same name share one section.
     */
    private boolean initExtendedOptionsWithXMLSectionValues(DB2Routine routine, String platform, DialogSettings routineSettings){
    	if (!routine.getExtendedOptions().isEmpty()) {
            DB2ExtendedOptions options = (DB2ExtendedOptions)routine.getExtendedOptions().get(0);                    
            IDialogSettings settings = routineSettings.getSection(routine.getName());
            if (settings != null) {
                if (platform.equalsIgnoreCase("DB2 UDB") || platform.equalsIgnoreCase("DB2 UDB iSeries") ) {//$NON-NLS-1$ //$NON-NLS-2$
                    if (routine.getLanguage().equalsIgnoreCase("SQL") ) { //$NON-NLS-1$
                        // Compile options are read only for iSeries or versions at most 8.1.
                        // Precompile options are always read, whatever the indentation suggests.
                        // Debug is parsed from text on the plain platform and iSeries 5.4 and
                        // later, and is false otherwise.
                        if (platform.equalsIgnoreCase("DB2 UDB iSeries") || db2Version.isAtMost(8,1)) //$NON-NLS-1$
                        	options.setCompileOpts(settings.get("ADVOPTS_COMPILE")); //$NON-NLS-1$
                    	options.setPreCompileOpts(settings.get("ADVOPTS_PRECOMPILE")); //$NON-NLS-1$
                        if (platform.equalsIgnoreCase("DB2 UDB") || (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,4)) ) //$NON-NLS-1$ //$NON-NLS-2$ 
                        	options.setForDebug(new Boolean(settings.get("ADVOPTS_DEBUG"))); //$NON-NLS-1$
                        else
                        	options.setForDebug(false);
                    }
                    else {
                        options.setCompileOpts(settings.get("ADVOPTS_COMPILE"));  //$NON-NLS-1$
                        if (Utility.isSQLJ(routine)) {
                            // Besides setting the options, this fills the wizard's SQLJ translator
                            // fields from the section.
                            sqljTranslatorClassname = settings.get("ADVOPTS_SQLJTRANSLATORCLASS"); //$NON-NLS-1$
                            sqljTranslatorPath = settings.get("ADVOPTS_SQLJTRANSLATORPATH"); //$NON-NLS-1$
                            if (platform.equalsIgnoreCase("DB2 UDB")) { //$NON-NLS-1$
                                options.setBindOpts(settings.get("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
                                // The collection id is restored only from version 8.2 on. Earlier
                                // targets keep their current value.
                                if (db2Version.isAtLeast(8,2))
                                    options.setColid(settings.get("ADVOPTS_COLLECTIONID"));  //$NON-NLS-1$
                                DB2Source theSource=(DB2Source)routine.getSource();
                                if (theSource!=null)
                                    theSource.setDb2PackageName(settings.get("ADVOPTS_ROOTPKG")); //$NON-NLS-1$
                            }
                            else if (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,3)) { //$NON-NLS-1$                             
                                DB2Source theSource=(DB2Source)routine.getSource();
                                if (theSource!=null)
                                    theSource.setDb2PackageName(settings.get("ADVOPTS_ROOTPKG")); //$NON-NLS-1$
                            }                      
                        }                            
                    }
                }
                else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {  //$NON-NLS-1$             
                    ZSeriesRoutineExtOptions zSeriesOptions = castOptionsToZSeries(routine, options);
                    if (routine.getLanguage().equalsIgnoreCase("SQL") ) { //$NON-NLS-1$
                    	DB2Procedure procedure = (DB2Procedure) routine;
                    	// A versioned SQL procedure on version 9 or later reads only WLM, ASU
                    	// limit, build owner, bind options and debug. Unversioned ones read the
                    	// full build set below.
                    	if (db2Version.isAtLeast(9) && procedure.getVersion() !=null && !procedure.getVersion().equals("")){ //$NON-NLS-1$
							zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
							int asuTimeLimit = 0;
							try{
								// A missing entry reaches new Integer(null), which throws
								// NumberFormatException, so the limit stays 0; the text "abc" does
								// the same.
								asuTimeLimit = (new Integer(settings.get("ADVOPTS_ASUTIMELIMIT"))).intValue(); //$NON-NLS-1$
							} catch(NumberFormatException e) { /* ignore, use the default value */ } 
							zSeriesOptions.setAsuTimeLimit(asuTimeLimit); 
							zSeriesOptions.setBuildOwner(settings.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$
							zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
							zSeriesOptions.setForDebug(settings.getBoolean("ADVOPTS_DEBUG")); //$NON-NLS-1$
	               	} else {
                            // Reads the full build set for unversioned or pre-9 SQL procedures.
                            // Build owner is restored only from 8,-1,5 onward.
                            zSeriesOptions.setColid(settings.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
                            zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
                            int asuTimeLimit = 0;
                            try{
                                asuTimeLimit = (new Integer(settings.get("ADVOPTS_ASUTIMELIMIT"))).intValue(); //$NON-NLS-1$
                            } catch(NumberFormatException e) { /* ignore, use the default value */ } 
                            zSeriesOptions.setAsuTimeLimit(asuTimeLimit); 
                            zSeriesOptions.setRunTimeOpts(settings.get("ADVOPTS_RUNTIME")); //$NON-NLS-1$
                            // Stay-resident is parsed from the ADVOPTS_STAYRESIDENT entry, so it
                            // is true only when that stored value reads "true", ignoring case.
                            zSeriesOptions.setStayResident(new Boolean(settings.get("ADVOPTS_STAYRESIDENT"))); //$NON-NLS-1$
                            int externalSecurity = 0;
                            try{
                                externalSecurity = (new Integer(settings.get("ADVOPTS_EXTERNALSECURITY"))).intValue(); //$NON-NLS-1$
                            } catch(NumberFormatException e) { /* ignore, use the default value */ } 
                            zSeriesOptions.setExternalSecurity(externalSecurity);
                            zSeriesOptions.setBuildName(settings.get("ADVOPTS_BUILDER")); //$NON-NLS-1$
                            zSeriesOptions.setBuildSchema(settings.get("ADVOPTS_BUILDSCHEMA")); //$NON-NLS-1$
                            
                            if (db2Version.isAtLeast(8,-1,5)){
                            	zSeriesOptions.setBuildOwner(settings.get("ADVOPTS_BUILDOWNER")); //$NON-NLS-1$
                            }
                            
                            zSeriesOptions.setPreCompileOpts(settings.get("ADVOPTS_PRECOMPILE")); //$NON-NLS-1$
                            zSeriesOptions.setCompileOpts(settings.get("ADVOPTS_COMPILE")); //$NON-NLS-1$
                            zSeriesOptions.setPrelinkOpts(settings.get("ADVOPTS_ADVOPTS_PRELINK")); //$NON-NLS-1$
                            zSeriesOptions.setLinkOpts(settings.get("ADVOPTS_LINK")); //$NON-NLS-1$
                            zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
	                		
	                		zSeriesOptions.setForDebug(settings.getBoolean("ADVOPTS_DEBUG")); //$NON-NLS-1$
	                	}
                    }
                    else if (routine.getLanguage().equalsIgnoreCase("Java") ) { //$NON-NLS-1$
                        // Java routines read the same number parsing as SQL. Build name and schema
                        // are blanked, not read, when DSNTJSPP is off.
                        zSeriesOptions.setColid(settings.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
                        
                        // The DSNTJSPP choice is read from ADVOPTS_DSNTJSPP. It is true only if
                        // that value reads "true", ignoring case; otherwise the non-DSNTJSPP keys
                        // are read.
                        boolean isUseDSNTJSPP = new Boolean(settings.get("ADVOPTS_DSNTJSPP")); //$NON-NLS-1$

                        // Each DSNTJSPP-dependent value has a twin key ending in U for the
                        // non-DSNTJSPP case, for example ADVOPTS_WLMENVJ versus ADVOPTS_WLMENVJU.
                        if (isUseDSNTJSPP)
                        	zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
                        else
                        	zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJU")); //$NON-NLS-1$

                        int asuTimeLimit = 0;
                        try{
                            asuTimeLimit = (new Integer(settings.get("ADVOPTS_ASUTIMELIMIT"))).intValue(); //$NON-NLS-1$
                        } catch(NumberFormatException e) { /* ignore, use the default value */ } 
                        zSeriesOptions.setAsuTimeLimit(asuTimeLimit); 
                        zSeriesOptions.setStayResident(new Boolean(settings.get("ADVOPTS_STAYRESIDENT"))); //$NON-NLS-1$
                        int externalSecurity = 0;
                        try{
                            externalSecurity = (new Integer(settings.get("ADVOPTS_EXTERNALSECURITY"))).intValue(); //$NON-NLS-1$
                        } catch(NumberFormatException e) { /* ignore, use the default value */ } 
                        zSeriesOptions.setExternalSecurity(externalSecurity);
                        
                        if (isUseDSNTJSPP) {
                            zSeriesOptions.setBuildName(settings.get("ADVOPTS_BUILDER")); //$NON-NLS-1$
                            zSeriesOptions.setBuildSchema(settings.get("ADVOPTS_BUILDSCHEMA")); //$NON-NLS-1$
                        }
                        else { // not using DSNTJSP
                            zSeriesOptions.setBuildName(""); //$NON-NLS-1$
                            zSeriesOptions.setBuildSchema(""); //$NON-NLS-1$
                        }
                        if (isUseDSNTJSPP)
                        	zSeriesOptions.setCompileOpts(settings.get("ADVOPTS_COMPENVJ")); //$NON-NLS-1$
                        else
                        	zSeriesOptions.setCompileOpts(settings.get("ADVOPTS_COMPENVJU")); //$NON-NLS-1$
                        
                        if (isUseDSNTJSPP)
                        	zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJ")); //$NON-NLS-1$
                        else
                        	zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJU")); //$NON-NLS-1$
						// The root package is restored only when its key is present. This assumes
						// an SQLJ routine has a source.
						if (Utility.isSQLJ(routine)) {
							if ( settings.get("ADVOPTS_ROOTPKG") != null ){ //$NON-NLS-1$
								DB2Source theSource=(DB2Source)routine.getSource();
								theSource.setDb2PackageName(settings.get("ADVOPTS_ROOTPKG")); //$NON-NLS-1$
							}						
							sqljTranslatorClassname = settings.get("ADVOPTS_SQLJTRANSLATORCLASS"); //$NON-NLS-1$
                            sqljTranslatorPath = settings.get("ADVOPTS_SQLJTRANSLATORPATH"); //$NON-NLS-1$
						}
						zSeriesOptions.setVerbose(new Boolean(settings.get("ADVOPTS_VERBOSE"))); //$NON-NLS-1$
                    }
                }
                else if (db2Version.isIBMCloudscape()) {
                    // Under isIBMCloudscape only the jar name is restored. The routine must be a
                    // procedure whose Java options already hold a jar.
                    DB2Procedure theProc=(DB2Procedure)routine;
                    theProc.getJavaOptions().getJar().setName(settings.get("jarname")); //$NON-NLS-1$
                }

                // True as soon as a section was found, even if the platform matched none of the
                // branches above.
                return true;
            }
            return false;
        }
    	return false;
    }
    
    /**
     * Overwrites the target copy from its source routine using the two-argument getCopy overloads.
     * Routines of other types are left unchanged.
     */
    private void initExtendedOptionsWithRoutineValues(DB2Routine targetRoutine,DB2Routine sourceRoutine,String platform){
        if (sourceRoutine instanceof DB2Procedure)
            ModelUtil.getCopy((DB2Procedure)sourceRoutine, (DB2Procedure)targetRoutine);
        else if (sourceRoutine instanceof DB2Function)
            ModelUtil.getCopy((Function)sourceRoutine, (Function)targetRoutine);
    }
    
/**
 * Needs a connection and a complete options page, plus complete routine options for procedures.
 * Folder deploys also need a complete selection page. On a like server that is enough; an unlike
 * server also needs a complete project page, so an unlike-server UDF deploy returns false.
 */
@Override
public boolean canFinish(){
boolean canFinish=false;
if ((conInfo != null) && (optionsPage.isPageComplete())
        && (isUDF || (routineOptionsPage.isPageComplete()))){
	if (fromFolder) {
        if (selectionPage.isPageComplete()) {
        	if (!isLikeServer) {
        		if (!isUDF){
	        		if (projectPage.isPageComplete())
	        			canFinish=true;
        		}
        	}
        	else 
        		canFinish = true; 
        }
    }
    else {
        if (!isLikeServer) {
    		if (!isUDF){
        		if (projectPage.isPageComplete())
        			canFinish=true; 
    		}
        }
        else {
            canFinish=true;
        }
       
    }
}
return canFinish;
}

public boolean isFromFolder(){
	return fromFolder;
}

/**
 * Copies a Java procedure's source into the target project under JavaSource, then points the
 * target routine's source at the relative path. Schema S1, package com.x, class Foo and no SQLJ
 * give JavaSource/S1/com/x/Foo.java.
 */
protected void copyJavaFile(DB2Routine aSourceRoutine, DB2Routine aTargetRoutine, String sourceProjectName, String targetProjectName)
{
    // Only procedures with a source and a non-empty file name are handled; anything else returns
    // without changes.
    if  (!(aSourceRoutine instanceof DB2Procedure)||           
         ((DB2Procedure)aSourceRoutine).getSource()==null)
        return;
    
    DB2Source src=(DB2Source)aSourceRoutine.getSource();
    DB2JavaOptions db2JavaProc = ((DB2Procedure)aSourceRoutine).getJavaOptions();
    
    if (src==null||src.getFileName()==null||src.getFileName().equals(""))
        return;

    StringBuffer destFN = new StringBuffer(64);
    
    IProject iProject = ProjectHelper.findProject(targetProjectName); 
    // The absolute destination is built from the location of the project's parent folder, and the
    // relative path below repeats the same segments without that prefix.
    destFN.append(iProject.getParent().getLocation().toString()).
           append(File.separator).
           append(iProject.getName()).
           append(File.separator).
           append("JavaSource").append(File.separator); //$NON-NLS-1$
   
    if (!aSourceRoutine.isImplicitSchema() && aSourceRoutine.getSchema()!=null && !aSourceRoutine.getSchema().getName().equals(""))   //$NON-NLS-1$
        destFN.append(aSourceRoutine.getSchema().getName()).append(File.separator);  
    destFN.append(src.getPackageName().replace('.', File.separatorChar)).append(File.separator).append(db2JavaProc.getClassName()).append('.');
    if (Utility.isSQLJ(aSourceRoutine))
        destFN.append("sqlj"); //$NON-NLS-1$
    else
        destFN.append("java"); //$NON-NLS-1$
    
    File destFile = new File (destFN.toString());
    
    StringBuffer relativeDestPath = new StringBuffer(64);
    relativeDestPath.append("JavaSource").append(File.separator); //$NON-NLS-1$
    if (!aSourceRoutine.isImplicitSchema() && aSourceRoutine.getSchema()!=null && !aSourceRoutine.getSchema().getName().equals(""))   //$NON-NLS-1$
        relativeDestPath.append(aSourceRoutine.getSchema().getName()).append(File.separator);  
    relativeDestPath.append(src.getPackageName().replace('.', File.separatorChar)).append(File.separator).append(db2JavaProc.getClassName()).append('.');
    if (Utility.isSQLJ(aSourceRoutine))
        relativeDestPath.append("sqlj"); //$NON-NLS-1$
    else
        relativeDestPath.append("java"); //$NON-NLS-1$
    
    // Missing package folders are created before the copy, so the destination's parent exists.
    File parentDir = destFile.getParentFile();
    if (!parentDir.exists()) {
        parentDir.mkdirs();
    }
            
    String fileName = src.getFileName();
    if (fileName!=null && fileName.length()>0){
        File testAbsolute = new File(fileName);
        // A relative source file name is resolved against the source project's folder in the same
        // way as the destination.
        if ( !testAbsolute.isAbsolute() ){
             IProject iProjectSource = ProjectHelper.findProject(sourceProjectName); 
             fileName = iProjectSource.getParent().getLocation().toString() + File.separator + iProjectSource.getName() +
                         File.separator  + fileName;
        }
        File srcFile = new File(fileName);
        // If the source file does not exist, nothing is copied, but the target routine is still
        // pointed at the new path below.
        if (srcFile.exists()) 
          copy(srcFile ,destFile);
    }
    else{
        try {
            BufferedWriter out = new BufferedWriter(new FileWriter(destFile));
            out.write(src.getBody());
            out.close();
        } catch (IOException e) {                    
        }
    }
    
    // The target's source now names the copied file and its body is cleared.
    DB2Source srcTarget = (DB2Source)aTargetRoutine.getSource();
    srcTarget.setFileName(relativeDestPath.toString());
    srcTarget.setBody(null);
}

/**
 * Creates dst if needed and overwrites its contents with src in 1 KB chunks. The streams are
 * closed even when an exception occurs partway through.
 */
private void copy(File src, File dst) {
    InputStream in = null;
    OutputStream out = null;
    try {
        if (!dst.exists())
            dst.createNewFile();
    in = new FileInputStream(src);
    out = new FileOutputStream(dst);
                                                                                    
    // Transfer bytes from in to out
    byte[] buf = new byte[1024];
    int len;
    while ((len = in.read(buf)) > 0) {
        out.write(buf, 0, len);
    }
    in.close();
    out.close();
    }
    catch(IOException ioe) {
        ioe.printStackTrace();
    }
    finally {
        try { if (in != null) in.close(); } catch (IOException e) { }
        try { if (out != null) out.close(); } catch (IOException e) { }
    }
}

/** Collects the checked tree items, including checked descendants of checked items.
 * @param treeItems
 * @return the checked items
 */
public Vector getAllCheckedItems(TreeItem[] treeItems){
    Vector itemsVector = new Vector();
    TreeItem ati = null;
    int itemCount = treeItems.length;
    // Depth-first, with checked children added before their parent, so a checked A with a checked
    // child B yields B then A. Children of an unchecked item are never visited, even if they are
    // checked.
    for (int index = 0; index < itemCount; index++) {
        ati = treeItems[index];
        if (ati.getChecked() == true){
            itemsVector.addAll(getAllCheckedItems(ati.getItems()));
            itemsVector.add(ati);
        }
    }
    return itemsVector;
}

/**
 * The project's current schema is used only for like, same-server, project-explorer deploys with a
 * name given. If it is blank or null, the connection user id is converted to an authorization id.
 * conInfo must be non-null.
 */
@Override
public String getCurrentSchema(String projectName) {
    String currentSchema=null; 
    if ( isLikeServer && !isDifferentTargetServer && projectName != null && fromProjectExplorer) {
        IProject p = ProjectHelper.findProject(projectName);
        currentSchema = ProjectHelper.getCurrentSchemaInCatalogFormat(p);
        currentSchema = SQLIdentifier.toSQLFormat(currentSchema, conInfo);
        if (currentSchema != null) {            
            currentSchema = currentSchema.trim();
        }
    }
    if (currentSchema == null || currentSchema.equals("")) { //$NON-NLS-1$
        String uid = ConnectionProfileUtility.getUID(conInfo.getConnectionProfile());
        currentSchema = SQLIdentifier.convertAuthID(uid, conInfo);
    }
    return currentSchema;
}

/**
 * Expands the matching top-level database development project node one level in every open project
 * explorer view. Views whose part is not yet restored are skipped, because getPart(false) returns
 * null for them.
 */
public void expandProject(IProject project, IWorkbenchWindow window) {
    if (window == null || project == null)
    	return;
    
    IWorkbenchPage page = window.getActivePage();
    if (page == null)
        return;
    
    IViewReference[] viewReferences = page.getViewReferences();
    for (int refIdx = 0; refIdx < viewReferences.length; refIdx++) {
        IWorkbenchPart part = ((IWorkbenchPartReference)viewReferences[refIdx]).getPart(false);

        if (part != null && part instanceof ProjectExplorer) {
            ProjectExplorer prjExplorer = (ProjectExplorer)part;
            
            CommonViewer treeviewer = prjExplorer.getCommonViewer();
            
            Tree tree = treeviewer.getTree();
            TreeItem[] treeItems = tree.getItems();
            for (int i = 0; i < treeItems.length; i++) {
                TreeItem item = treeItems[i];
                Object itemData = item.getData();
                if (itemData instanceof IDatabaseDevelopmentProject) {
                    IDatabaseDevelopmentProject ddProject = (IDatabaseDevelopmentProject)itemData;
                    if (ddProject.getProject().equals(project)) {
                        treeviewer.expandToLevel(ddProject, 1);
                        // Stops at the first match in this view; other views are still searched.
                        break;
                    }
                }
            }
        }
    }
}

/**
 * Queues the open on the UI thread with asyncExec. Procedures go to the multi-page routine editor
 * and functions to the UDF editor. An active workbench window must exist when this is called.
 */
public void openEditor(DB2Routine routine) {
	final DB2Routine db2Routine=routine;
	IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	Display display = wbPage.getWorkbenchWindow().getShell().getDisplay();
	if (display != null) {
		display.asyncExec(new Runnable() {
			@Override
			public void run(){
				try {

					Resource routineRes = db2Routine.eResource();
					// A routine that is not attached to an EMF resource has no file to open and is
					// skipped silently.
					if (routineRes != null) {
						IFile iFile = EMFUtilities2.getIFile(routineRes);
						
						// The active page is fetched again when the runnable runs, since it may
						// have changed since scheduling. Any failure is logged rather than shown.
						IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
						
						if (db2Routine instanceof DB2Procedure)
							wbPage.openEditor(new FileEditorInput(iFile), "com.ibm.datatools.routines.editors.MultiPageRoutineEditor");  //$NON-NLS-1$
						else
							wbPage.openEditor(new FileEditorInput(iFile), "com.ibm.datatools.routines.editors.MultiPageUDFEditor");	 //$NON-NLS-1$
					}
				} catch (Exception e) {
					 DeployUIPlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e);
				}

			}
		});
	}
}


/**
 * Get the IProject where the deployed Routine will be persisted.
 *
 */
@Override
public IProject getProject()
{
    // Looked up by name on each call, so the result reflects the workspace at that moment rather
    // than the originalProject captured in Init.
    IProject iProject = ProjectHelper.findProject(originalProjectName); 
	return iProject;
	}

/**
 * Get the source ConnectionInfo (i.e. where the routine(s) originated from).
 *
 */
@Override
public ConnectionInfo getSourceConnectionInfo()
{	
	return originalConInfo;
	}

/**
 * Determine if this is a deploy for user defined functions.
 *
 */
@Override
public boolean isUserDefinedFunctions()
{	
	return isUDF;
	}

/**
 * Determine if this is a deploy for jars. Always returns false.
 * 
 */
@Override
public boolean isJars(){
	return false;
}

/**
 * Determine if this is deploying a routine to a like server.
 *
 */
@Override
public boolean isDeployToLikeServer()
{
	return isLikeServer;
	}

/**
 * Returns the options as zSeries options. Any other kind is converted into a new zSeries object
 * that copies the shared fields listed, and the routine's whole option list is replaced by that
 * one object, so later get(0) calls see it and any other options are dropped.
 */
public static ZSeriesRoutineExtOptions castOptionsToZSeries(DB2Routine routine, DB2ExtendedOptions options)
{
    ZSeriesRoutineExtOptions zSeriesOptions = null;
    if (options instanceof ZSeriesRoutineExtOptions){
        zSeriesOptions = (ZSeriesRoutineExtOptions) options;
    } else {
        zSeriesOptions =  (ZSeriesRoutineExtOptions) ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
        zSeriesOptions.setBindOpts(options.getBindOpts());
        zSeriesOptions.setClasspathCompileJars(options.getClasspathCompileJars());
        zSeriesOptions.setColid(options.getColid());
        zSeriesOptions.setCompileOpts(options.getCompileOpts());
        zSeriesOptions.setDescription(options.getDescription());
        zSeriesOptions.setLinkOpts(options.getLinkOpts());
        zSeriesOptions.setName(options.getName());
        zSeriesOptions.setPreCompileOpts(options.getPreCompileOpts());
        
        // replace in model
        List opts = routine.getExtendedOptions();
        opts.clear();
        opts.add(zSeriesOptions);
    }
        
    return zSeriesOptions;
 }

    /** Adds a listener told when the deploy succeeds (given to the deploy thread on finish). */
    public void addDeploySucceedListener(IDeploySucceedListener listener) {
        // Listeners added after performFinish has started the thread are not passed to that
        // thread.
        deployListeners.add(listener);
    }
}
