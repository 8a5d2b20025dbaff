/*
 * Runs the wizard that deploys DB2 routines from a source connection to a target connection. Init
 * resolves the source connection and records its product, version, URL and project. It sets the
 * routine flags from the first routine, and collectRoutines builds detached copies that the pages
 * and the deploy work on. addPages builds a page set that depends on isUDF, the isIDS115orLower
 * check and showUDFOptionPage. setConInfo runs whenever the target changes: it recomputes
 * isDifferentTargetServer, isLikeServer and db2Version and resets the extended options on the
 * copies. performFinish reads the pages, fixes the schemas on the copies, builds a DeployStates
 * through createDeployStates and starts a DeployThread, so Init must run before addPages, and
 * targetSchema must be set before createDeployStates.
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
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.debug.spd.internal.core.SPDUtils;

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
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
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
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.part.FileEditorInput;

/**
 * A routine deployment wizard to deploy routines from one location to another.
 * 
 */
public class DeployWizard extends Wizard implements IRoutineDeployWizard {

    /**
     * Added to the wizard only when fromFolder is set; addPages builds it from
     * allCopiedSelectedRoutines so the user can pick from every copy.
     */
    protected DeployWizardSelectionPage selectionPage;

    /**
     * Built only when the routines are not UDFs and the server is not IDS 11.5 or lower, or when
     * showUDFOptionPage is set; otherwise null, so every use is null-checked except where the same
     * condition guards it.
     */
    protected DeployWizardRoutineOptionsPage routineOptionsPage;

    /**
     * Always created in addPages; performFinish, createDeployStates, canFinish and
     * setSelectedDeployObjects dereference it without a null check.
     */
    protected DeployWizardOptionsPage optionsPage;

    /**
     * Created only for non-UDF routines on servers that pass the isIDS115orLower check; may stay
     * null.
     */
    protected DeployWizardDDLPage ddlPage;

    /**
     * Same creation rule as ddlPage; a null value affects canFinish and whether performFinish
     * saves into a project.
     */
    protected DeployWizardProjectPage projectPage;
    
    /**
     * Cached product name; getPlatform overwrites it from the current connection on every call, so
     * a value set through setPlatform does not survive the next getPlatform.
     */
    private String platform;
    
    /**
     * The list passed in by the caller, kept as is; performFinish changes the change state and the
     * schema of these source routines.
     */
    protected List originalRoutines;

    /**
     * One copy of each DB2Procedure and DB2Function in the input; other object types are dropped.
     * setConInfo and the selection page work on this full list.
     */
    protected ArrayList allCopiedSelectedRoutines;

    /**
     * The copies that are actually deployed. Outside folder mode it starts equal to
     * allCopiedSelectedRoutines; in folder mode it starts empty until setSelectedDeployObjects
     * fills it.
     */
    protected ArrayList copiedSelectedRoutines;

    /**
     * Source connection, fixed in Init; getPlatform falls back to it while conInfo is null.
     */
    protected ConnectionInfo originalConInfo;
    
    /**
     * Current target connection. It starts as the source connection and is replaced by setConInfo.
     * It stays null when Init cannot connect, and canFinish then refuses.
     */
    protected ConnectionInfo conInfo;

    protected boolean fromProjectExplorer;

    protected boolean fromFolder;

    /**
     * True while the target product equals the source product, compared without case; it selects
     * how performFinish and updateExtendedOptions treat the copies.
     */
    protected boolean isLikeServer;
    
    /**
     * True once setConInfo sees a profile name or URL that differs from the source connection.
     */
    protected boolean isDifferentTargetServer;

    /**
     * Taken from the first routine only: false for a DB2Procedure, true for a DB2Function.
     */
    protected boolean isUDF;

    protected boolean isPLSQL;

    /**
     * Set by determineShowUDFOptionPage; when true, the routine options page is built and read
     * even for UDFs.
     */
    protected boolean showUDFOptionPage;
    
    private Database sourceDatabase;
    
    protected String originalURL;
    
    protected String originalConName;
    
    protected String originalProduct;
    
    protected String originalVersion;
    
    protected String originalProjectName;
    
    /**
     * Filled from the saved XML settings of SQLJ routines; when several SQLJ routines are read,
     * the last one read wins.
     */
    private String sqljTranslatorClassname;
    
    private String sqljTranslatorPath;
    
    /**
     * Built in performFinish from the schema chosen on the options page; createDeployStates reads
     * its name, so it must be set first.
     */
    protected Schema targetSchema;
    
    /**
     * Default schema for the current target; copies whose schema is null get it as their original
     * schema name in performFinish.
     */
    private String currentSchema = "";
    
    /**
     * Describes the source connection after Init and the target after each non-null setConInfo, so
     * version checks in performFinish apply to the target.
     */
    protected DB2Version db2Version;

    protected IProject originalProject;
    
    /**
     * Set only for non-IDS targets; createDeployStates reads it only in that same case.
     */
    protected String targetCurrentPath;
    
    /**
     * Listeners are handed to each DeployThread before it starts; the list allows duplicates.
     */
    protected List<IDeploySucceedListener> deployListeners = new ArrayList<IDeploySucceedListener>();
    
    /**
     * The basic constructor.
     * 
     * @param routines
     *            A list of DB2Routine objects.
     * @param conInfo
     *            The {@link ConnectionInfo} object.
     * @param fromProjectExplorer
     *            A boolean to indicate if it's called from project explorer.
     * @param fromFolder
     *            A boolean to indicate if selection page is needed.
     */
    public DeployWizard(List routines, ConnectionInfo conInfo,
            boolean fromProjectExplorer, boolean fromFolder) {
        // The ConnectionInfo itself is not stored; only its profile is passed on, and Init obtains
        // its own ConnectionInfo from that profile. A null conInfo fails here.
        this(routines, conInfo.getConnectionProfile(), fromProjectExplorer, fromFolder);
    }

    /**
     * Leaves every field unset; Init must be called before addPages, which reads
     * allCopiedSelectedRoutines, originalRoutines and db2Version.
     */
    public DeployWizard() {
        super();
    }
    
    /**
     * The basic constructor.
     * 
     * @param routines
     *            A list of DB2Routine objects.
     * @param profile
     *            connection profile.
     * @param fromProjectExplorer
     *            A boolean to indicate if it's called from project explorer.
     * @param fromFolder
     *            A boolean to indicate if selection page is needed.
     */
    public DeployWizard(List routines, IConnectionProfile profile,
            boolean fromProjectExplorer, boolean fromFolder) {

    	Init (routines, profile,  fromProjectExplorer,  fromFolder);
    }
    
    
    /**
     * Resolves the connection, records the source details and copies the routines. The routines
     * list must not be empty, because several steps read its first element.
     */
    public void Init(List routines, IConnectionProfile profile,
            boolean fromProjectExplorer, boolean fromFolder) {
    	
    	setDefaultPageImageDescriptor(DeployUIPlugin.getDefault().getImageDescriptor("deploy_wiz")); //$NON-NLS-1$
       	// The title depends on whether the routines are deploy triggers; the same SPDUtils check
       	// later hides the binary option on the options page.
       	if (SPDUtils.isDeployTrigger(routines)){
    		setWindowTitle(DeployUIPluginMessages.DEPLOY_TRIGGER_TITLE);
    	}
    	else{
    		setWindowTitle(DeployUIPluginMessages.DEPLOY_TITLE);
    	}
    	
    	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
    	String conURL = ConnectionProfileUtility.getURL(profile);
    	//check the connection 
    	if (ConnectionProfileUtility.isConnected(profile) || ConnectionProfileUtility.isWorkingOffline(profile)){
    		conInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);    		
        }
    	else {
        	if (ConnectionProfileUIUtility.reestablishConnection(profile, true,
					false)) {
				conInfo = ConnectionProfileUtility
						.getConnectionInfo(profile, true);
			}
        }
    	// Leaves the version, source details and copies unset; canFinish keeps returning false
    	// while conInfo is null.
    	if(conInfo == null){
    		return;
    	}
    	
    	this.db2Version = DB2Version.getSharedInstance(profile);
    	
        originalConInfo = conInfo;
        originalURL = conURL;
        originalConName = profile.getName();
        originalProduct = dbDef.getProduct();
        originalVersion = dbDef.getVersion();
        if (conInfo != null) {
            sourceDatabase = conInfo.getSharedDatabase();
        }
        
        // The first routine decides the source project for the whole set; performFinish saves
        // routines into this project.
        originalProjectName = ProjectHelper.getProjectName((Routine) routines.get(0));
        originalProject = ProjectHelper.getProject((Routine) routines.get(0));
        isDifferentTargetServer = false;
        isLikeServer = true;
        isPLSQL = false;
        
        //check if routine is UDF or procedure
        if ((Routine)routines.get(0) instanceof DB2Procedure) {
        	isUDF = false;
        } else if ((Routine)routines.get(0) instanceof DB2Function) {
        	isUDF = true;
        }
        
		// Must run after db2Version is set, because determineShowUDFOptionPage checks the version.
		if (conInfo != null) {
			// check if UDF option page is needed (inline udf or stored procedure is not needed)
			determineShowUDFOptionPage(routines);
		}
        
        //check if routine is PL/SQL or a PL/SQL package
		Routine aRout = (Routine)routines.get(0);		
		// Because && binds tighter than ||, this reads as isOracle() or (at least 9.7 and
		// isDB2()); for example, a PL/SQL routine on DB2 9.5 that is not isOracle() leaves isPLSQL
		// false unless it is a PLSQLPackage.
		if ("PL/SQL".equals(aRout.getLanguage()) && 
				(db2Version.isOracle() 
						|| db2Version.isAtLeast(9, 7) && db2Version.isDB2())) {
			
			this.isPLSQL = true;
			
		} else if (aRout instanceof PLSQLPackage) {
			this.isPLSQL = true;
		}
        
        this.fromFolder = fromFolder;
        this.fromProjectExplorer = fromProjectExplorer;
        this.originalRoutines = routines;
        // Must run after fromFolder is set, because it decides whether copiedSelectedRoutines
        // starts full or empty.
        collectRoutines(routines, fromFolder);
        
        // Under isIBMCloudscape() the settings file is named from the hashCode of the routine
        // settings name; for example, a hash of 12345 gives "<state
        // dir>/12345RoutineSettings.xml". performFinish builds the same name, so saved options are
        // read back from the same file.
        if (db2Version.isIBMCloudscape()) {
            updateExtendedOptions(this.getWorkingDirectory() + File.separator
                    + DeployUtility.getRoutineSettingsFileName(conInfo).hashCode()
                    + "RoutineSettings.xml");
        }

        // The project's current schema is used only when the wizard was started from the project
        // explorer with routines; otherwise getCurrentSchema falls back to the connection user ID.
        if (conInfo != null) {
            if (fromProjectExplorer && !routines.isEmpty() ) {
                currentSchema = getCurrentSchema(originalProjectName);
            } else {
                currentSchema = getCurrentSchema(null);
            }
        }
    }
    
        
	/**
	 * Sets showUDFOptionPage when any user-defined function uses SQL, PL/SQL or SPL (compared
	 * without case) on a server that passes one of the version checks. It stops at the first
	 * function that turns the flag on. Every UserDefinedFunction is cast to
	 * DB2UserDefinedFunction.
	 */
	private void determineShowUDFOptionPage(List routines) {
		
		Iterator<Routine> rt = routines.iterator();
		// Reset before the scan, so a list with no qualifying function leaves the page hidden.
		showUDFOptionPage = false;
		while (rt.hasNext()) {
			Object obj = rt.next();
			if (obj instanceof UserDefinedFunction) {
				DB2UserDefinedFunction function = (DB2UserDefinedFunction) obj;
				if (function.getLanguage().equalsIgnoreCase(
						"SQL") 
						|| function.getLanguage().equalsIgnoreCase(
								"PL/SQL")
						|| function.getLanguage().equalsIgnoreCase(
								"SPL")) {
					// For the DB390 branch, a qualifying language alone is not enough: the
					// function must also be non-inline for the connection's profile. The other
					// branches need only the language and version.
					if (db2Version.isDB390()
							&& db2Version.isAtLeast(10, -1, 5)) {
						// check if it is non-inline UDF
						if (Utility.isNonInlineFunction(function,
								conInfo.getConnectionProfile()))
							showUDFOptionPage = true;
					} else if (db2Version.isUNO() && db2Version.isAtLeast(9, 7)) {
						showUDFOptionPage = true;
					} else if (db2Version.isIDS() && db2Version.isAtLeast(11, 7)) {
						showUDFOptionPage = true;						
					} else if (db2Version.isOracle() && db2Version.isAtLeast(10)) {
						showUDFOptionPage = true;
					} else if (db2Version.isDB400() && db2Version.isAtLeast(5, 3)) {
						showUDFOptionPage = true;
					}	
					
					// Returns as soon as one function needs the page; later functions are not
					// checked.
					if (showUDFOptionPage) {
						return;
					}
				}
			}

		}

	}
    
    /**
     * Rebuilds both copy lists from scratch, so calling it again drops any earlier copies and the
     * options set on them.
     */
    protected void collectRoutines(List routines, boolean fromFolder) {
        allCopiedSelectedRoutines = new ArrayList();
        copiedSelectedRoutines = new ArrayList();
        
        Iterator it = routines.iterator();
        while (it.hasNext()) {
            Object obj = it.next();

            if (obj instanceof DB2Procedure) {
                DB2Procedure procedure = (DB2Procedure) obj;
                // Make sure the procedure has a jar under the DB2JavaOptions when JAVA
                if (procedure.getLanguage().equalsIgnoreCase("Java")) {
                    if (procedure.getJavaOptions() == null) {
                        procedure.setJavaOptions(DB2ModelFactory.eINSTANCE.createDB2JavaOptions());
                    }
                    if (procedure.getJavaOptions().getJar() == null) {
                        ModelFactory.getInstance().createDB2Jar(procedure.getJavaOptions());
                    }
                }
                // Under isIBMCloudscape() a source object is created when missing, which
                // updateExtendedOptions and copyJavaFile later read.
                if (db2Version.isIBMCloudscape()) {
                    if (procedure.getSource() == null) {
                        ModelFactory.getInstance().createSource(procedure);
                    }
                }
                procedure.getExternalName();
                DB2Procedure copiedProcedure = (DB2Procedure) ModelUtil.getCopy(procedure);
                // Preserve annotations
                EList annotations = procedure.getEAnnotations();
                for (int i = 0; i < annotations.size(); i++) {
                	String source = ((EAnnotation)annotations.get(i)).getSource();
                    String value = (String)procedure.getEAnnotationDetail(((EAnnotation)annotations.get(i)), source);
                    EAnnotation an= copiedProcedure.addEAnnotation(source);
                    copiedProcedure.addEAnnotationDetail(an, source, value);
                } 
                // Set schema
                if (procedure.getSchema() != null) {
                    Schema newSchema = ModelFactory.getInstance().createSchema(
                            procedure.getSchema().getName());
                    copiedProcedure.setSchema(newSchema);
                }
                allCopiedSelectedRoutines.add(copiedProcedure);
            } else if (obj instanceof DB2Function) {
                Function function = (Function) obj;
                Function copiedFunction = (Function) ModelUtil.getCopy(function, null);
                // Set schema
                if (function.getSchema() != null) {
                    Schema newSchema = ModelFactory.getInstance().createSchema(
                            function.getSchema().getName());
                    copiedFunction.setSchema(newSchema);
                }
                allCopiedSelectedRoutines.add(copiedFunction);
            }
        }
        
        // In folder mode the deploy set stays empty until the selection page calls
        // setSelectedDeployObjects.
        if (!fromFolder) {
            this.copiedSelectedRoutines.addAll(this.allCopiedSelectedRoutines);
        }
    }
    
	/**
	 * Resolves the final routine set, moves the copies into the target schema for one of three
	 * cases (same server, like server, unlike server), builds a DeployStates and starts the
	 * DeployThread. It returns true at once without waiting for the deploy.
	 */
	public boolean performFinish() {
		
		if (DeployUIPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) { //$NON-NLS-1$
			DeployUIPlugin.getTraceManager().entering(this.getClass().getName(),
					"performFinish()"); //$NON-NLS-1$
		}
	
	    String projectName = null;
	    DeployThread deployThread;
	    IProject iProject= null;
	    
	    
	    // The same condition as in addPages: (!isUDF && !isIDS115orLower()) || showUDFOptionPage,
	    // so routineOptionsPage is never null here.
	    if (!isUDF && !isIDS115orLower() || showUDFOptionPage){
	    	TreeItem[] items = routineOptionsPage.getTreeViewer().getTree().getItems();

	    	// If the tree has not been fully built or traversed, it is rebuilt first so that the
	    	// checked state of every routine can be read.
	    	if((items.length==0) || (routineOptionsPage.isTraverseDone()==false)){
	    		routineOptionsPage.updateProvider();
	    		routineOptionsPage.updateTree();
	    	}

	    	// getAllCheckedItems lists checked children before their parent, and that order
	    	// carries into allSelected.
	    	Vector allCheckedItems = this.getAllCheckedItems(routineOptionsPage.getTreeViewer().getTree().getItems());
	    	
	    	// Removes duplicates by generateKey: the first checked item with a given key is kept
	    	// and later ones are skipped. For example, two tree items whose routine key is
	    	// "S.PROC1" add only the first. Items whose data is not a DB2Routine are ignored.
	    	HashSet hs = new HashSet();
	    	ArrayList allSelected = new ArrayList();	    	
	    	String hsKey = null;
	    	
	    	Iterator iter = allCheckedItems.iterator();
	    	while(iter.hasNext()){
	    		TreeItem aTI= (TreeItem) iter.next();
	    		if (aTI.getData() instanceof DB2Routine){
	    			DB2Routine selRtn = (DB2Routine)aTI.getData();
	    			hsKey = generateKey (selRtn);
	    			if (hsKey!=null){
	    				if (hs.isEmpty()) {
	    					hs.add(hsKey);
	    					allSelected.add(selRtn);
	    					continue;
	    				} else{
	    					if (hs.contains(hsKey)){
	    						continue;
	    					}
	    					if (!hs.contains(hsKey)){
	    						hs.add(hsKey);	    		
	    					}	    				
	    					allSelected.add(selRtn);
	    				}
	    			}
	    		}
	    	}

	    	// Replaces the deploy set and pushes it to the pages before the options are saved and
	    	// the schemas are adjusted below.
	    	this.setSelectedDeployObjects( new ArrayList(allSelected));
	    	routineOptionsPage.updatePreviouslySelectedRoutine();
	    }

		// Both entries stay null when there is no routine options page.
		String[] sqljOptions = new String[2];

		if (routineOptionsPage != null) {
			sqljOptions[0] = this.routineOptionsPage.getSqljTranslatorClassname();
			sqljOptions[1] = this.routineOptionsPage.getSqljTranslatorPath();
		}
		
		// Must match the name used when the options are loaded: the hashed form under
		// isIBMCloudscape(), the plain settings name otherwise.
		String fileName;
		if (db2Version.isIBMCloudscape()) {
			fileName = this.getWorkingDirectory()
			+ File.separator
			+ DeployUtility
			.getRoutineSettingsFileName(conInfo)
			.hashCode()
			+ "RoutineSettings.xml";
		} else {
			fileName = this.getWorkingDirectory()
			+ File.separator
			+ DeployUtility.getRoutineSettingsFileName(conInfo);
		}
		// Options are saved only for procedures; UDF options are not written to the settings file.
		if (!isUDF){
			DeployUtility.saveRoutineOptions(this.copiedSelectedRoutines, fileName,
					this.getPlatform(), sqljOptions, this.conInfo);
		}
	    ArrayList deployCopiedRoutines = new ArrayList();
	    ArrayList originalImplicitRoutines = new ArrayList();
	    ArrayList originalExplicitRoutines = new ArrayList();
	    String selectedSchema = null;
	    //get target schema name
	    if (!db2Version.isIDS()){
		    selectedSchema = SQLIdentifier.toCatalogFormat(
					optionsPage.getSelectedSchemaName(), this.conInfo);
			targetSchema = ModelFactory.getInstance().createSchema(conInfo, selectedSchema);
			targetCurrentPath = this.optionsPage.getSelectedPath();
	    } else{
	    	targetSchema = ModelFactory.getInstance().createSchema(conInfo,  optionsPage.getSelectedSchemaName());
	    }		

	    // Mark routines outside the selected schema as changed so that we deploy them
	    Iterator p = this.originalRoutines.iterator();
	    DB2Routine r;
	    Schema s = null;
	    
	    while (p.hasNext()){
	    	r = (DB2Routine)p.next();
	        s = r.getSchema();
	        if (s==null || !s.getName().equals(selectedSchema)){
	        	r.setChangeState(2);
	        }
	        
	        // A routine without a schema gets the target schema
	        if (s == null) {
	        	r.setSchema(targetSchema);
	        }
	    }
	    // Same server: only copies that match a source routine by findRoutine and by name are
	    // deployed; unmatched copies are dropped silently.
	    if (!isDifferentTargetServer) {

	    	Iterator it2= this.copiedSelectedRoutines.iterator();

	    	while (it2.hasNext()) {

	    		Routine routine = (Routine) it2.next();
	    		Routine originalRoutine = ModelUtil.findRoutine(originalRoutines, routine,
	    				this.conInfo);
	    		//check if we've found the matching routine on WS

	    		if ((originalRoutine != null)
	    				&& originalRoutine.getName().equals(routine.getName())) {

	    			// The copy is moved to the target schema, together with its jar, in two cases.
	    			// The first is when its schema is implicit and either null or different from
	    			// the target name. The second is when the wizard was not started from the
	    			// project explorer and the routine is Java.
	    			if ((routine instanceof DB2Routine 

	    					//check if an implicit schema is null or different from the selected schema
	    					&&(((DB2Routine)routine).isImplicitSchema()  && routine.getSchema() ==null ||
	    							((DB2Routine)routine).isImplicitSchema() && !( routine.getSchema().getName().equals (targetSchema.getName())))) 
	    							|| 
	    							(!fromProjectExplorer && routine.getLanguage().equalsIgnoreCase("Java"))

	    			) {
	    				// Assign the target schema to the routine and its jar
	    				ModelFactory.getInstance().createSchema((DB2Routine) routine, targetSchema.getName());
	    				setJarSchema (routine, targetSchema);
	    			}

	    			//If no build owner is set, use the one from the project settings
	    			if (db2Version.isDB390() && db2Version.isAtLeast(8, -1, 5)) {
	    				if (routine instanceof DB2Routine) {
	    					ZSeriesRoutineExtOptions options = (ZSeriesRoutineExtOptions) ((DB2Routine) routine)
	    					.getExtendedOptions().get(0);
	    					if (options != null) {
	    						String bldOwner = options.getBuildOwner();
	    						if (bldOwner == null || bldOwner.length() == 0) {
	    							String prefBldOwner = getBuildOwnerFromPreferences();
	    							if (prefBldOwner != null && prefBldOwner.length() > 0) {
	    								options.setBuildOwner(prefBldOwner);
	    								((DB2Routine)routine).getExtendedOptions().set(0, options);
	    							}
	    						}
	    					}
	    				}   			
	    			}
	    			// Modify the routine if there are non-inline routines
	    			if ((((routine instanceof DB2Procedure) || ((routine instanceof DB2UserDefinedFunction) && Utility
	    					.isNonInlineUDF(routine, this.conInfo.getConnectionProfile())))
	    					&& this.getPlatform().equalsIgnoreCase(
	    					"DB2 UDB zSeries")) 
	    					&& routine.getLanguage().equalsIgnoreCase(
	    							"SQL")) {

	    				Utility.modifyModelObjectZOS((DB2Routine) routine, this.conInfo, false);

	    			}
	    			// The matching source routine is listed as implicit or explicit according to
	    			// the copy's implicit-schema flag, so DeployThread can update the right source
	    			// objects.
	    			deployCopiedRoutines.add(routine);
	    			if (routine instanceof DB2Routine
	    					&& ((DB2Routine) routine).isImplicitSchema()) {
	    				originalImplicitRoutines.add(originalRoutine);
	    			} else {
	    				originalExplicitRoutines.add(originalRoutine);
	    			}
	    		}
	    	}
	    } else {
	    	// Deploy to a different target server
	    	Iterator it2 = this.copiedSelectedRoutines.iterator();
	    	// Like server: copies with an explicit schema (except Java routines not started from
	    	// the project explorer) get a same-named schema built on the target connection. The
	    	// others keep their old schema name as the original name, falling back to
	    	// currentSchema, and move to targetSchema.
	    	if (this.isLikeServer) {
	    		while (it2.hasNext()) {

	    			DB2Routine routine = (DB2Routine) it2.next();
	    			if (!routine.isImplicitSchema()
	    					&& !(!fromProjectExplorer && routine.getLanguage()
	    							.equalsIgnoreCase("Java"))) {
	    				Schema newSchema = ModelFactory.getInstance().createSchema(
	    						this.conInfo, routine.getSchema().getName());
	    				routine.setSchema(newSchema);
	    			} else {
	    				if(routine.getSchema() != null){
	    					String origSchema = routine.getSchema().getName();
	    					routine.setOrigSchemaName(origSchema);
	    				}
	    				else{
	    					routine.setOrigSchemaName(this.currentSchema);
	    				}
	    				
		    			routine.setSchema(targetSchema);    				
	    				setJarSchema (routine, targetSchema);
	    			}
	    			// Only SQL procedures on "DB2 UDB zSeries" are changed here; UDFs are left as
	    			// they are.
	    			if (routine instanceof DB2Procedure
	    					&& getPlatform()
	    					.equalsIgnoreCase(
		    			             "DB2 UDB zSeries")) {
	    				if (routine.getLanguage().equalsIgnoreCase("SQL")){
	    					Utility.modifyModelObjectZOS(routine, this.conInfo, false);
	    				}
	    			}
	    			deployCopiedRoutines.add(routine);
	    		}
	    	} else {
	    		// Unlike server: each copy is adjusted and copied again into o, the object that is
	    		// deployed. The copy itself may be saved into a project, so the project copy and
	    		// the deployed object stay separate.
	    		while (it2.hasNext()) {
	    			DB2Routine originalCopiedRoutine = (DB2Routine)it2.next();
	    			Object o = null;

	    			// For SQL procedures on DB390 that pass the version check, a native SQL
	    			// procedure gets version "V1" before modifyModelObjectZOS runs with true; the
	    			// change is made before the copy, so both objects carry it.
	    			if (originalCopiedRoutine instanceof DB2Procedure) {
						// Adjust SQL procedures for z/OS; native SQL SPs get version V1
						if (originalCopiedRoutine.getLanguage().equalsIgnoreCase(
								"SQL")) {
							if (db2Version.isDB390()
									&& db2Version.isAtLeast(9, -1, 5)) {
								if (Utility.isNativeSQLSP(originalCopiedRoutine,
										this.conInfo))
									((DB2Procedure) originalCopiedRoutine).setVersion("V1"); //$NON-NLS-1$
							}
							Utility.modifyModelObjectZOS(originalCopiedRoutine,
									conInfo, true);
						}

						// The DB2 subtypes are tested before the generic Procedure and
						// UserDefinedFunction types, because an instanceof test on the generic
						// type would also match them. o stays null for any other type.
						o = ModelUtil.getCopy((DB2Procedure) originalCopiedRoutine);

					} else if (originalCopiedRoutine instanceof Procedure){
						o = ModelUtil.getCopy((Procedure) originalCopiedRoutine);
					} else if (originalCopiedRoutine instanceof DB2UserDefinedFunction){
						o = ModelUtil.getCopy((DB2UserDefinedFunction) originalCopiedRoutine);
					} else if (originalCopiedRoutine instanceof UserDefinedFunction){
						o = ModelUtil.getCopy((UserDefinedFunction) originalCopiedRoutine);
					}
	    			// Starts as fromProjectExplorer; UDFs keep this value because only procedures
	    			// go through the project-page logic below.
	    			boolean putIntoProject = fromProjectExplorer;
	    			if (!isUDF) {
	    				// A blank project name on the project page means that nothing is saved
	    				// into a project for this routine.
	    				if (projectPage != null && !projectPage.getSelectedProjectName().equals("")) {
	    					IWorkbench workbench = PlatformUI.getWorkbench();
	    					if (workbench != null) {
	    						IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow();
	    						if (aw != null) {
	    							iProject = ProjectHelper.findProject(this.projectPage.getSelectedProjectName());
	    							expandProject (iProject, aw);
	    						}
	    					}
	    					projectName = this.projectPage.getSelectedProjectName();
	    					ConnectionInfo conInfoProject = ProjectHelper
		    								.getConnectionInfo(projectName);
	    					// Looks for the same routine in the chosen project using that
	    					// project's own connection, so an existing project copy can be
	    					// replaced.
	    					DB2Routine projectRoutine = (DB2Routine) ModelUtil
		    								.findRoutineInProject(originalCopiedRoutine, projectName,
		    										conInfoProject);
	    					if (projectRoutine != null) {
		    					String routineName= "";
		    					// The overwrite prompt shows "schema.name" for explicit schemas
		    					// and the bare name otherwise.
		    					if (!projectRoutine.isImplicitSchema()
		    							&& projectRoutine.getSchema() != null
		    							&& projectRoutine.getSchema().getName() != null) {
		    						routineName = projectRoutine.getSchema().getName() + "." //$NON-NLS-1$
		    									+ projectRoutine.getName();
		    						}
		    					else{
		    						routineName = projectRoutine.getName();
		    					}
		    					// On yes, the existing project resource is deleted and its parent
		    					// refreshed; a CoreException cancels saving this routine into the
		    					// project.
		    					putIntoProject = MessageDialog
		    								.openQuestion(
		    										DeployUIPlugin.getDefault()
		    												.getWorkbench()
		    												.getActiveWorkbenchWindow().getShell(),
		    										DeployUIPluginMessages.DEPLOY_PROJECT_QUESTION,
		    										NLS.bind(
		    												DeployUIPluginMessages.DEPLOY_PROJECT_OVERWRITE_EXISTING,
		    												new Object[] { routineName }));
		    					if (putIntoProject) {
		    						IResource resource = RoutineProjectHelper
		    								.getRoutineNode(projectRoutine).getResource();
		    						try {
		    							resource.delete(true, null);
		    							resource.refreshLocal(IResource.DEPTH_ONE, null);
		    						} catch (CoreException ce) {
		    							putIntoProject = false;
		    						}

		    					}
		    				}
		    				if (putIntoProject) {
		    					// A copy saved into a project gets a detached schema with the same
		    					// name, or no schema when the schema is implicit, so the saved
		    					// model carries no target connection objects.
		    					if (!originalCopiedRoutine.isImplicitSchema()) {

			    					Schema newSchema = ModelFactory.getInstance().createSchema(
			    							originalCopiedRoutine.getSchema().getName());
			    					originalCopiedRoutine.setSchema(newSchema);
			    				} else{
			    					originalCopiedRoutine.setSchema(null);
			    				}

	    						// The version is taken from the source connection because
	    						// db2Version now describes the target.
	    						DB2Version db2VersionSource = DB2Version.getSharedInstance(originalConInfo);				
	    						if(!db2VersionSource.isIBMCloudscape()){	
			    					// Java source is copied from the matching source routine into
			    					// the target project's JavaSource folder before the copy is
			    					// saved and opened.
			    					if (originalCopiedRoutine.getLanguage().equalsIgnoreCase(
			    							"Java")) {
			    						DB2Routine originalRoutine = (DB2Routine) ModelUtil
			    								.findRoutine(originalRoutines, originalCopiedRoutine,
			    										originalConInfo);
			    						if (originalRoutine != null) {
			    							copyJavaFile(originalRoutine, originalCopiedRoutine, originalProjectName, projectName);
			    						}
			    					}
		    						// Saves into originalProject and then opens the editor
		    						// asynchronously, so the resource exists by the time the
		    						// editor opens.
		    						RoutinePersistence.save(originalCopiedRoutine, this.originalProject);
		    						openEditor(originalCopiedRoutine);
		    					} else{
	    							// Under isIBMCloudscape() on the source, copyJavaFile reads
	    							// the file settings from the copy itself; the findRoutine
	    							// lookup only decides whether the copy runs.
	    							DB2Routine originalRoutine = (DB2Routine) ModelUtil
											.findRoutine(originalRoutines, originalCopiedRoutine,
													originalConInfo);
									if (originalRoutine != null) {
										copyJavaFile(originalCopiedRoutine, originalCopiedRoutine, originalProjectName, projectName);
									}
		    						RoutinePersistence.save(originalCopiedRoutine, this.originalProject);
		    						openEditor(originalCopiedRoutine);
		    					}
		    				}
	    				} else{
	    					putIntoProject = false;
	    				}
	    			}
	    			
	    			// Implicit schema: o gets the target schema, as a new object on the target
	    			// connection when it is neither started from the explorer nor saved into a
	    			// project, and the shared targetSchema otherwise. Explicit schema: o keeps the
	    			// copy's schema name, rebuilt on the target connection in that same case.
	    			if (o instanceof DB2Routine
    						&& ((DB2Routine) o).isImplicitSchema()) {
		    			// implicit schema case: the copy gets the target schema
    					if(!fromProjectExplorer && !putIntoProject){
    		    			Schema newSchema = ModelFactory.getInstance().createSchema(conInfo,
    								targetSchema.getName());
    		    			((Routine) o).setSchema(newSchema);
    					} else{
    						 ((Routine) o).setSchema(targetSchema);
    					}
					} else{
						//non-implicit schema case
						if(!fromProjectExplorer && !putIntoProject){
							Schema newSchema = ModelFactory.getInstance().createSchema(conInfo, originalCopiedRoutine.getSchema().getName());
		    				((Routine) o).setSchema(newSchema);
						}
						else{
							((Routine) o).setSchema(originalCopiedRoutine.getSchema());
						}
					} 			
	    			deployCopiedRoutines.add(o);
	    			
	    			// Only routines that were saved into a project are listed as originals for
	    			// DeployThread.
	    			if (putIntoProject){
	    				if (originalCopiedRoutine.isImplicitSchema()) {
	        				originalImplicitRoutines.add(originalCopiedRoutine);
	        			} else {
	        				originalExplicitRoutines.add(originalCopiedRoutine);
	        			}

	    			
	    			}
	    		}
	    	}
	    }
	    
	    // Must run after targetSchema and targetCurrentPath have been set above.
	    DeployStates deployStates = this.createDeployStates();
	    
	    
	    // The translator settings from the routine options page replace the preference values that
	    // createDeployStates set; a null or empty value keeps the preference value.
	    if (this.routineOptionsPage != null && !isUDF && this.routineOptionsPage.hasSQLJ) {
	    	if (this.routineOptionsPage.getSqljTranslatorClassname() != null && 
	    			! this.routineOptionsPage.getSqljTranslatorClassname().equals("")) {
	    		deployStates.setSqljTranslatorClassname(this.routineOptionsPage.getSqljTranslatorClassname());
	    	}
	    	
	    	if (this.routineOptionsPage.getSqljTranslatorPath() != null && 
	    			! this.routineOptionsPage.getSqljTranslatorPath().equals("")) {
	    		deployStates.setSqljTranslatorPath(this.routineOptionsPage.getSqljTranslatorPath());
	    	}	    	
	    }
	    // Unlike server with procedures: a project is saved into unless the project page name is
	    // blank, and it stays true when there is no project page. Like server, or UDFs: a project
	    // is saved into only when started from the project explorer.
	    boolean saveInProject = true;
	    if (!isLikeServer && !isUDF) {
	    	if (this.projectPage != null) {
	    		if (this.projectPage.getSelectedProjectName().trim().equals("")) { //$NON-NLS-1$
	    			saveInProject = false;
	    		}
	    		else {
	    			projectName = this.projectPage.getSelectedProjectName().trim();
	    		}
	    	}
	    } else {
	    	if (!fromProjectExplorer){
	    		saveInProject = false;
	       }
	    }
	    // The seventh argument is true when deploying back to the source server.
	    deployThread = new DeployThread(deployStates, deployCopiedRoutines, originalImplicitRoutines,
	            originalExplicitRoutines, originalProject, saveInProject, !isDifferentTargetServer, fromProjectExplorer);
	    
	    //add listeners in DeployThread
	    if (deployListeners.size() > 0) {
	    	IDeploySucceedListener listener;
	    	for (Iterator<IDeploySucceedListener> iterator = deployListeners
					.iterator(); iterator.hasNext();) {
	    		listener = iterator.next();
				deployThread.addDeploySucceedListener(listener);
			}
	    }
	    
	    if (DeployUIPlugin.getTraceManager().isTraceable(
	    		"actions", Level.FINEST)) { //$NON-NLS-1$
	    	DeployUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "performFinish()",  "Starting DeployThread"); //$NON-NLS-1$
	    }
	    // start returns at once, so the options below are remembered while the deploy is still
	    // running.
	    deployThread.start();
	    
	    if (routineOptionsPage != null) {
	    	routineOptionsPage.rememberUserOptions();
	    }
	
	    if (DeployUIPlugin.getTraceManager().isTraceable(
	    		"actions", Level.FINER)) { //$NON-NLS-1$
	    	DeployUIPlugin.getTraceManager().exiting(this.getClass().getName(),
	    			"performFinish()"); //$NON-NLS-1$
	    }
	    
	    return true;
	}

	/** Sets the jar schema of a Java procedure when the target schema is a DB2Schema. */
    protected void setJarSchema (Routine routine, Schema targetSchema){
	    final String language = routine.getLanguage();
	    if (targetSchema instanceof DB2Schema && language.equalsIgnoreCase("Java")
	            && routine instanceof DB2Procedure) {
	        DB2JavaOptions javasp = ((DB2Procedure) routine)
	                .getJavaOptions();
	        if (javasp != null && javasp.getJar() != null) {
	            javasp.getJar().setSchema((DB2Schema) targetSchema);
	        }
	    }
    }
    
    //create a keystring to verify dup 
    protected String generateKey(DB2Routine routine) 
    {
		// The key holds only the name for implicit schemas, and otherwise the schema object's
		// string form, a dot and the name; routines that give the same text count as duplicates.
		StringBuffer genKey = new StringBuffer(100);
		
    	ModelUtil.getParameterSignature(routine, true, true);
    	
    	if (routine.isImplicitSchema()) {
			genKey.append (routine.getName());
		} else {
			genKey.append (routine.getSchema()).append('.').append(routine.getName());
		}
        
		return genKey.toString();
    }    
    
    /**
     * The page order is selection (folder mode only), options, routine options, DDL, project. Each
     * page receives the list object held at this moment, and setSelectedDeployObjects later pushes
     * the new list to the options, routine options and DDL pages.
     */
    public void addPages() {
        selectionPage = new DeployWizardSelectionPage("DeploySelectionPage", //$NON-NLS-1$
                allCopiedSelectedRoutines, DeployUIPluginMessages.DEPLOY_SELECT_PAGE_TITLE,
                DeployUIPluginMessages.DEPLOY_SELECT_PAGE_DESC,
                DeployUIPluginMessages.DEPLOY_SELECT_PAGE_HEADER);
        if (!isUDF && !isIDS115orLower() || showUDFOptionPage){
            routineOptionsPage = new DeployWizardRoutineOptionsPage( "DeployRoutineOptionsPage", copiedSelectedRoutines, //$NON-NLS-1$
            	conInfo, fromProjectExplorer);        	
        }
        // Error-handling choices are shown only when more than one routine can be deployed, either
        // in folder mode or with several routines.
        boolean showErrorHandling = false;
        if (fromFolder || originalRoutines.size() > 1) {
            showErrorHandling = true;
        }
        optionsPage = new DeployWizardOptionsPage("DeployOptionsPage", //$NON-NLS-1$
                originalProjectName, copiedSelectedRoutines, conInfo, originalProduct,
                originalVersion, showErrorHandling, fromProjectExplorer);

        // Uses the current deploy set; in folder mode that set is still empty at this point.
        if (SPDUtils.isDeployTrigger(copiedSelectedRoutines)){
        	optionsPage.setBinaryVisible(false);
        }
        if (!isUDF && !isIDS115orLower()) {
            ddlPage = new DeployWizardDDLPage("DeployDDLPage", copiedSelectedRoutines, conInfo); //$NON-NLS-1$
            projectPage = new DeployWizardProjectPage("DeployProjectPage", conInfo); //$NON-NLS-1$
        } 
        if (fromFolder) {
            addPage(selectionPage);
        }        
        addPage(optionsPage);
        if (!this.isUDF && !isIDS115orLower() || showUDFOptionPage) {
        	addPage(routineOptionsPage);
        }
        if (!this.isUDF && !isIDS115orLower()){
        	addPage(ddlPage);
        	addPage(projectPage);
        }
    }

    /**
     * Reads the product of the current target, or of the source while no target is set; this
     * string is compared against the "DB2 UDB" platform literals throughout the class.
     */
    public String getPlatform() {
        DatabaseDefinition dbDef;
        if (conInfo == null) {
            dbDef = originalConInfo.getDatabaseDefinition();
        } else {
            dbDef = conInfo.getDatabaseDefinition();
        }
        platform = dbDef.getProduct();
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
     * The collection must be an ArrayList or the cast fails. optionsPage must exist, so this works
     * only after addPages.
     */
    public void setSelectedDeployObjects(Collection routines) {
        copiedSelectedRoutines = (ArrayList)routines;
        optionsPage.setSelectedDeployObjects(copiedSelectedRoutines);
        if (routineOptionsPage!= null){
        	routineOptionsPage.setSelectedRoutines(copiedSelectedRoutines);
        }
        if (ddlPage != null) {
            ddlPage.setSelectedRoutines(copiedSelectedRoutines);
        }
    }
    
    public ConnectionInfo getConInfo() {
        return conInfo;
    }

    /**
     * Passes the new connection to the routine options, DDL and project pages when the routines
     * are not UDFs, even when it is null. A null connection leaves the wizard's own conInfo
     * unchanged and returns false.
     */
    public boolean setConInfo(ConnectionInfo conInfo){
        boolean canConnect = true;
        if (!isUDF) {
            if (routineOptionsPage != null) {
                routineOptionsPage.setConInfo(conInfo);
            }
            if (ddlPage != null) {
                ddlPage.setConInfo(conInfo);
            }
            if (projectPage != null) {
                projectPage.setConInfo(conInfo);
            }
        }
        if (conInfo != null) {
        	db2Version = DB2Version.getSharedInstance(conInfo);        	
        	IConnectionProfile profile = conInfo.getConnectionProfile();
        	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
            String conURL = ConnectionProfileUtility.getURL(profile);
            // The product of the previous target, or the source product the first time; it is used
            // to skip resetting the options when the product has not changed.
            String oldProduct = this.conInfo != null ? this.conInfo.getDatabaseDefinition().getProduct() : originalProduct;
            dbDef.getVersion();

            this.conInfo = conInfo;

            //Reset isDifferentTargetServer and isLikeServer flags, and update routine options
            //when target server is different from source server
			if (profile.getName().equalsIgnoreCase(originalConName) && 
					conURL.equalsIgnoreCase(originalURL)) {
				this.isDifferentTargetServer = false;
				this.isLikeServer = true;				
			} else {
				isDifferentTargetServer = true;
				String product = dbDef.getProduct();
				dbDef.getVersion();
				// Same product on another server: the source options are copied back into the
				// copies, but only when the previous target had another product. For example,
				// source "DB2 UDB", previous target "DB2 UDB zSeries" and new target "DB2 UDB"
				// restores the options; a second "DB2 UDB" target does nothing.
				if (product.equalsIgnoreCase(originalProduct)) {
					isLikeServer = true;
					if (!product.equalsIgnoreCase(oldProduct)) {
						Iterator itAllCopiedRoutines = this.allCopiedSelectedRoutines
								.iterator();
						DB2Routine copiedRoutine, originalRoutine;
						while (itAllCopiedRoutines.hasNext()) {
							copiedRoutine = (DB2Routine) itAllCopiedRoutines
									.next();
							originalRoutine = (DB2Routine) ModelUtil
									.findRoutine(this.originalRoutines,
											copiedRoutine, conInfo);
							if (originalRoutine != null)
								ModelUtil.copyExtendedOptions(originalRoutine,
										copiedRoutine);
						}
					}
				} else {
					// Different product: every copy, including unselected ones, loses its extended
					// options and gets a new set built for the new connection.
					isLikeServer = false;
					if (!product.equalsIgnoreCase(oldProduct)) {
						Iterator itAllCopiedRoutines = this.allCopiedSelectedRoutines
								.iterator();
						while (itAllCopiedRoutines.hasNext()) {
							DB2Routine routine = (DB2Routine) itAllCopiedRoutines
									.next();
							routine.getExtendedOptions().clear();
							ModelFactory.getInstance().createExtendedOption(
									routine, conInfo, this.originalProject);
						}
					}
				}
			}
			// Loads the saved options under the hashed name for the new target, as Init does.
			if (db2Version.isIBMCloudscape()) {
				updateExtendedOptions(this.getWorkingDirectory()
						+ File.separator
						+ DeployUtility.getRoutineSettingsFileName(conInfo)
								.hashCode() + "RoutineSettings.xml");
			}
			// The project's current schema applies only when the wizard was started from the
			// project explorer and the target is the source server.
			if (fromProjectExplorer && !isDifferentTargetServer) {
				currentSchema = getCurrentSchema(originalProjectName);
			} else {
				currentSchema = getCurrentSchema(null);
			}
        } else{
        	canConnect = false;
        }
        return canConnect;
    }
        
    /**
     * Builds the deploy settings from preferences, the options page, the routine options page and
     * the target connection. It reads targetSchema, so performFinish must set it first.
     */
    protected DeployStates createDeployStates() {

        IConnectionProfile profile = conInfo.getConnectionProfile();
        ConnectionProfileUtility.getDatabaseDefinition(profile);
        // The user ID and password are taken from the two entries of the profile's pair and set on
        // the DeployStates below.
        String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
        String dbName = ConnectionProfileUtility.getDatabaseName(profile);

        // getWorkspace returns a new DeployStates on each call, so no settings carry over from an
        // earlier finish.
        DeployStates deployStates = getWorkspace();

        if (RoutinePreferences.getPreferenceStore().getBoolean(
                DatatoolsCommonUIPlugin.PROCESS_TRACE)) {
            deployStates.setTracing("true");//$NON-NLS-1$
        } else {
            deployStates.setTracing("false");//$NON-NLS-1$
        }
        deployStates.setTraceoptionsfile(RoutinePreferences.getPreferenceStore().getString(
                DatatoolsCommonUIPlugin.PROCESS_TRACE_FILE));

        // These preference values are the defaults; performFinish replaces them with the routine
        // options page values for SQLJ routines.
        String sqljTranslatorClassname = RoutinePreferences.getPreferenceStore().getString(
                "BUILD_GEN_SQLJ_CLASS"); //$NON-NLS-1$
        String sqljTranslatorPath = RoutinePreferences.getPreferenceStore().getString(
                "BUILD_GEN_SQLJ_PATH"); //$NON-NLS-1$
        deployStates.setSqljTranslatorClassname(sqljTranslatorClassname);
        deployStates.setSqljTranslatorPath(sqljTranslatorPath);

        deployStates.setWorkingDir(getWorkingDirectory());

        // The build runs whenever binaries are not deployed, so always-build is the inverse of the
        // deploy-binaries choice.
        deployStates.setAlwaysBuild(!optionsPage.isDeployBinaries());
        deployStates.setFullDeploy(optionsPage.isDeploySource());
        // A target load library is set only for z/OS V8 or later targets that have SQL routines.
        if (optionsPage.isTargetAtLeastZOSV8() && optionsPage.hasSQLRoutines){
        	deployStates.setTargetLoadLibrary(optionsPage.getTargetLoadLibrary());
        }
        if (!db2Version.isIDS()){
        	deployStates.setCurrentSchema(this.targetSchema.getName());
            deployStates.setCurrentPath(this.targetCurrentPath);	
        }
        
        // The first true flag, in the order drop, alter, ignore, treat errors, selects the code;
        // with none set, no code is given.
        if (optionsPage.isDropDupl) {
            deployStates.setDuplicateHandlingCode(22);
        } else if (optionsPage.isAlterDupl) {
            deployStates.setDuplicateHandlingCode(23);
        } else if (optionsPage.isIgnoreDupl) {
            deployStates.setDuplicateHandlingCode(20);
        } else if (optionsPage.isTreatErrors) {
            deployStates.setDuplicateHandlingCode(21);
        }

        // isIgnoreErrors is tested after the first pair, so when it is set its code replaces the
        // stop or rollback code.
        if (optionsPage.isStopErrors) {
            deployStates.setErrorHandlingCode(10);
        } else if (optionsPage.isRollback) {
            deployStates.setErrorHandlingCode(11);
        }
        if (optionsPage.isIgnoreErrors) {
            deployStates.setErrorHandlingCode(12);
        }
        deployStates.setUserID(uidpwd[0]);
        deployStates.setPassWord(uidpwd[1]);
        String jdkLocation = "";
        String jdkVersion = "";
        String jreVersion = "";
        // JDK settings are set only for procedures with a routine options page. The JDK version is
        // filled only when some source routine is Java; the location and JRE version are always
        // taken.
        if(!isUDF && routineOptionsPage != null){
        	jdkLocation = routineOptionsPage.getJdkHome();
        	if (checkJavaRoutinesType()) {
        		jdkVersion = routineOptionsPage.getJdkVersion();
        	}
        	jreVersion = routineOptionsPage.getJreVersion();
        	// An empty JDK location falls back to the source project's settings, but only when
        	// started from the project explorer against the source server.
        	if ((jdkLocation == null || jdkLocation.length() == 0) 
        			&& fromProjectExplorer && isLikeServer && !isDifferentTargetServer){
        		IProject project = ProjectHelper.findProject(originalProjectName);
        		if (project != null){
		            jdkLocation = RoutineProjectHelper.getJdkHome(project);
		            if (checkJavaRoutinesType()) {
		                jdkVersion = RoutineProjectHelper.getJdkVersion(project);
		            }
		            jreVersion = RoutineProjectHelper.getJreVersion(project);
        		}        		
        	}

        	// A blank location falls back to the BUILD_GEN_JAVA_HOME preference.
        	if (jdkLocation != null && !jdkLocation.trim().equals("")) {//$NON-NLS-1$
        		deployStates.setJdkLocation(jdkLocation);
        	} else {
        		deployStates.setJdkLocation(RoutinePreferences.getPreferenceStore().getString(
        				"BUILD_GEN_JAVA_HOME")); //$NON-NLS-1$
        	}
        	deployStates.setJdkVersion(jdkVersion);
        	deployStates.setJreVersion(jreVersion);
        }
        // The target database, alias and source connection let DeployThread reach both sides.
        deployStates.setTargetDatabase(conInfo.getSharedDatabase());
        deployStates.setDatabaseAlias(dbName);
        deployStates.setConInfoSource(originalConInfo);
        deployStates.setKeepFilesAfterBuildFailure(RoutinePreferences.getPreferenceStore()
                .getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE")); //$NON-NLS-1$
        deployStates.setDeployPQ((optionsPage.isDeployPQ()));
        deployStates.setBindPQInterfaces(optionsPage.isBindPQ());
        deployStates.setRefreshWLM(optionsPage.getRefreshWLM());
        return deployStates;
    }
    
    /**
     * True when any source routine's trimmed language is exactly "Java", with case; the scan stops
     * at the first match and skips objects that are not routines.
     */
    private boolean checkJavaRoutinesType(){
    	boolean result = false;
    	if (originalRoutines != null) {
			Iterator iter = originalRoutines.iterator();
			while (iter.hasNext()) {
				Object rout = iter.next();
				Routine routine = null;
				if (rout instanceof Routine) {
					routine = (Routine) rout;
				}
				if (routine != null
						&& routine.getLanguage().trim()
								.equals("Java")) {
					result = true;
					break;
				}
			}
		}
    	return result;
    }
    
    /**
     * Can be overridden to supply another DeployStates; the second argument is always false here.
     */
    protected DeployStates getWorkspace() {
        return new DeployStatesWorkspace(this.conInfo, false);
    }

    /**
     * All settings files live in the plugin's state location.
     */
    protected String getWorkingDirectory() {
        return DeployUIPlugin.getDefault().getStateLocation().toOSString();
    }

    /**
     * If the settings file cannot be loaded, each selected copy takes its options from its source
     * routine (like server) or from preferences (unlike server). If it loads, a copy whose XML
     * section is missing or unusable falls back in the same way.
     */
    protected void updateExtendedOptions(String fileName) {
        DialogSettings routineSettings = new DialogSettings("routineOptions"); //$NON-NLS-1$
        if (!DeployUtility.loadRoutineSettings(routineSettings, fileName)) {
            Iterator it = this.copiedSelectedRoutines.iterator();
            while (it.hasNext()) {
                DB2Routine routine = (DB2Routine) it.next();
                // A copy with no matching source routine keeps its current options on a like
                // server.
                if (this.isLikeServer) {
                    DB2Routine originalRoutine = (DB2Routine) ModelUtil.findRoutine(this.originalRoutines,
                            routine, conInfo);
                    if (originalRoutine != null) {
                        initExtendedOptionsWithRoutineValues(routine, originalRoutine, getPlatform());
                    }
                } else {
                    initExtendedOptionsWithPreferenceValues(routine, getPlatform());
                }
            }
            return;
        }
        Iterator it = this.copiedSelectedRoutines.iterator();
        while (it.hasNext()) {
            DB2Routine routine = (DB2Routine) it.next();
            if (!initExtendedOptionsWithXMLSectionValues(routine, getPlatform(), routineSettings)) {
                if (this.isLikeServer) {
                    DB2Routine originalRoutine = (DB2Routine) ModelUtil.findRoutine(
                            this.originalRoutines, routine, this.conInfo);
                    if (originalRoutine != null) {
                        initExtendedOptionsWithRoutineValues(routine, originalRoutine, getPlatform());
                    }
                } else {
                    initExtendedOptionsWithPreferenceValues(routine, getPlatform());
                }
            }
        }
    }

    /**
     * This initializes the given routine's options with platform specific entries in the Build
     * Preference page.
     */
    private void initExtendedOptionsWithPreferenceValues(DB2Routine routine, String platform) {

        if (!routine.getExtendedOptions().isEmpty()) {
            DB2ExtendedOptions options = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);

            if (platform.equalsIgnoreCase("DB2 UDB")
                    || platform.equalsIgnoreCase("DB2 UDB iSeries")) {
                if (routine.getLanguage().equalsIgnoreCase("SQL")) {
                    options.setCompileOpts("");
                    options.setPreCompileOpts("");
                    options.setForDebug(false);

                } else {// JAVA routines
                    options.setCompileOpts("");
                    options.setForDebug(false);
                    // Since && binds tighter than ||, this reads as "DB2 UDB", or "DB2 UDB
                    // iSeries" at 5.3 or later; for example, iSeries 5.2 keeps its bind options,
                    // collection ID and package name.
                    if (platform.equalsIgnoreCase("DB2 UDB") || 
                    		(platform.equalsIgnoreCase("DB2 UDB iSeries")) && db2Version.isAtLeast(5,3)) {
                        options.setBindOpts("");
                        options.setColid("");
                        DB2Source theSource = (DB2Source) routine.getSource();
                        if (theSource != null) {
                            theSource.setDb2PackageName("");
                        }
                    }
                }

            } else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
                // May replace the routine's whole options list with a new ZSeries entry, and the
                // rest of this branch writes into that entry.
                ZSeriesRoutineExtOptions zSeriesOptions = castOptionsToZSeries(routine, options);
                if (routine.getLanguage().equalsIgnoreCase("SQL")) {
                    zSeriesOptions.setWlm(RoutinePreferences.getPreferenceStore().getDefaultString(
                            "BLD_SQL_390_WLM_ENVIRONMENT"));
                    zSeriesOptions.setAsuTimeLimit(new Integer(RoutinePreferences
                            .getPreferenceStore().getDefaultInt(
                                    "BLD_SQL_390_ASU_TIME_LIMIT")));
                    zSeriesOptions.setRunTimeOpts(RoutinePreferences.getPreferenceStore()
                            .getDefaultString(
                                    "BLD_SQL_390_RUNTIME_OPTIONS"));
                    zSeriesOptions.setStayResident(new Boolean(RoutinePreferences
                            .getPreferenceStore().getDefaultBoolean(
                                    "BLD_SQL_390_STAY_RESIDENT")));
                    zSeriesOptions.setExternalSecurity(new Integer(RoutinePreferences
                            .getPreferenceStore().getDefaultInt(
                                    "BLD_SQL_390_EXTERNAL_SECURITY")));
                    // The SQL branch casts the routine to DB2Procedure, so an SQL function on this
                    // platform fails here.
                    DB2Procedure procedure = (DB2Procedure) routine;
                    // Newer versions keep most options and, on another target server, only clear
                    // fenced and the external name; older versions take the collection ID, build
                    // utility and compile, prelink, link and bind options from the default
                    // preferences.
                    if (db2Version.isAtLeast(9, -1, 5)) {
                    	//On a different target server, clear fenced and external name
                    	if (isDifferentTargetServer) {
	                        procedure.setFenced(null);
	                        procedure.setExternalName(null);
                    	}
                    } else {		
                    	zSeriesOptions.setColid(RoutinePreferences.getPreferenceStore()
                                .getDefaultString("SP_SQL_TAG_COLLID")); //$NON-NLS-1$
                        zSeriesOptions
                                .setBuildName(RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_BUILD_UTILITY_NAME"));
                        zSeriesOptions
                                .setBuildSchema(RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
                        zSeriesOptions.setPreCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString(
                                "BLD_SQL_390_PRECOMPILE_OPTIONS"));
                        zSeriesOptions
                                .setCompileOpts(RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_SQL_390_COMPILE_OPTIONS"));
                        zSeriesOptions
                                .setPrelinkOpts(RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString("BLD_SQL_390_PRELINK_OPTIONS"));
                        zSeriesOptions.setLinkOpts(RoutinePreferences.getPreferenceStore()
                                .getDefaultString(
                                        "BLD_SQL_390_LINK_OPTIONS"));
                        
                        String[] bindOptsSQL = Utility.createBindParts(RoutinePreferences
                                .getPreferenceStore().getDefaultString(
                                        "BLD_SQL_390_BIND_OPTIONS"),
                                RoutinePreferences.getPreferenceStore()
                                        .getDefaultString("SP_SQL_TAG_COLLID"));
                        // createBindParts returns two parts built from the bind options and the
                        // collection ID, and they are joined with one space.
                        zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]);
                        // The package owner is taken from the source project only on the source
                        // server from the project explorer, and only when that owner is not blank;
                        // it is then folded into the bind options.
                        if (this.fromProjectExplorer && this.isLikeServer
                                && !isDifferentTargetServer) {
                        	String prefPackageOwner = getPackageOwnerFromPreferences ();
                        	IProject project = ProjectHelper.findProject(originalProjectName);
                        	if (prefPackageOwner != null && prefPackageOwner.trim().length() > 0) {   
                                zSeriesOptions.setPackageOwner(RoutineProjectHelper.getPackageOwner(project));            
                                if (zSeriesOptions.getPackageOwner().trim().length() > 0) {
                                	zSeriesOptions.setBindOpts(Utility.combinePackageOwner(zSeriesOptions.getBindOpts(),zSeriesOptions.getPackageOwner()));
                                }
                        	}              	
                        }                    	
                    }
                    // If already in a project then set the buildOwner value from
                    // the project settings.
                    if (db2Version.isAtLeast(8, -1, 5)
                    		&&zSeriesOptions!=null &&
                    		this.fromProjectExplorer && this.isLikeServer
                            && !isDifferentTargetServer) {
                    	// The build owner comes from the source project's settings, the same value
                    	// getBuildOwnerFromPreferences returns.
                    	zSeriesOptions.setBuildOwner(getBuildOwnerFromPreferences());
                    }
                } else if (routine.getLanguage().equalsIgnoreCase("Java")) {// JAVA routines
                	zSeriesOptions.setColid(RoutinePreferences.getPreferenceStore()
                            .getDefaultString("SP_JAVA_TAG_COLLID"));
                    // The default use-DSNTJSPP preference picks which set of WLM, build, compile
                    // and bind keys is read.
                    boolean isUseDSNTJSPP = new Boolean(
                            RoutinePreferences.getPreferenceStore()
                                    .getDefaultBoolean(
                                            "SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP"));
                    if (isUseDSNTJSPP) {
                        zSeriesOptions.setWlm(RoutinePreferences.getPreferenceStore()
                                .getDefaultString(
                                        "BLD_JAVA_390_WLM_ENVIRONMENT"));
                    } else {
                        // Unlike the neighbouring calls, this reads the current preference value,
                        // not the default.
                        zSeriesOptions.setWlm(RoutinePreferences
                                .getPreferenceStore()
                                .getString(
                                        "BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"));
                    }
                    zSeriesOptions.setAsuTimeLimit(new Integer(RoutinePreferences
                            .getPreferenceStore().getDefaultInt(
                                    "BLD_JAVA_390_ASU_TIME_LIMIT")));
                    zSeriesOptions.setStayResident(new Boolean(RoutinePreferences
                            .getPreferenceStore().getDefaultBoolean(
                                    "BLD_JAVA_390_STAY_RESIDENT")));
                    zSeriesOptions.setExternalSecurity(new Integer(RoutinePreferences
                            .getPreferenceStore().getDefaultInt(
                                       "BLD_JAVA_390_EXTERNAL_SECURITY")));
                    if (isUseDSNTJSPP) {
                        zSeriesOptions.setBuildSchema(RoutinePreferences.getPreferenceStore()
                                .getDefaultString(
                                        "BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));
                        zSeriesOptions.setBuildName(RoutinePreferences.getPreferenceStore()
                                .getDefaultString(
                                        "BLD_JAVA_390_BUILD_UTILITY_NAME"));
                    } else {
                        zSeriesOptions.setBuildName("");
                        zSeriesOptions.setBuildSchema("");
                    }
                    if (isUseDSNTJSPP) {
                        zSeriesOptions
                                .setCompileOpts(RoutinePreferences
                                        .getPreferenceStore()
                                        .getDefaultString(
                                                "BLD_JAVA_390_COMPILE_OPTIONS"));
                    } else {
                        zSeriesOptions.setCompileOpts(RoutinePreferences.getPreferenceStore()
                                .getDefaultString(
                                        "BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"));
                    }
                    if (isUseDSNTJSPP) {
                        String[] bindOptsSQL = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BIND_OPTIONS"),
                                		RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));
                        zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]);
                    } else {
                        String[] bindOptsSQL = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"),
                                		RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));
                        zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]);
                    }
                    if (Utility.isSQLJ(routine)) {
                        DB2Source theSource = (DB2Source) routine.getSource();
                        // An SQLJ routine gets a new short package name; its source must not be
                        // null here.
                        theSource.setDb2PackageName(DbUtil.getNewShortName());
                    }
                    // Sets stay-resident to false after the preference value set above, so Java
                    // routines always end with false.
                    zSeriesOptions.setStayResident(false);
                }
            } else if (this.db2Version.isIBMCloudscape()) {
                // nothing needs to be done
            }

        }

    }

	/**
	 * Reads the source project's package owner setting, not the preference store, and returns an
	 * empty string when it is null.
	 */
	public String getPackageOwnerFromPreferences (){
    	String prefPkgOwner="";
    	IProject project = ProjectHelper.findProject(originalProjectName);
    	if (RoutineProjectHelper.getPackageOwner(project) != null) {
	    	prefPkgOwner = RoutineProjectHelper.getPackageOwner(project);
    	}
    	return prefPkgOwner;
    }
	
	/**
	 * Reads the source project's build owner setting and returns an empty string when it is null.
	 */
	public String getBuildOwnerFromPreferences(){
		String prefBuildOwner="";
		IProject project = ProjectHelper.findProject(originalProjectName);
		if (RoutineProjectHelper.getBuildOwner(project) != null) {
			prefBuildOwner = RoutineProjectHelper.getBuildOwner(project);
		}
		return prefBuildOwner;
	}
	
    /**
     * This initializes the given routine's options with platform specific entries in the .xml file
     * (section with routine name).
     */
    private boolean initExtendedOptionsWithXMLSectionValues(DB2Routine routine, String platform,
            DialogSettings routineSettings) {
        if (!routine.getExtendedOptions().isEmpty()) {
            DB2ExtendedOptions options = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);

            IDialogSettings settings = routineSettings.getSection(routine.getName());

            if (settings != null) {
                if (platform.equalsIgnoreCase("DB2 UDB")
                        || platform.equalsIgnoreCase("DB2 UDB iSeries")) {
                    if (routine.getLanguage().equalsIgnoreCase("SQL")) {
                    	// Compile options are read only for iSeries or for versions up to 8.1.
                    	if (platform.equalsIgnoreCase("DB2 UDB iSeries") || 
                    			db2Version.isAtMost(8, 1)) {
                    		options.setCompileOpts(settings.get("ADVOPTS_COMPILE"));
						}
                        options.setPreCompileOpts(settings.get("ADVOPTS_PRECOMPILE"));

                        if (platform.equalsIgnoreCase("DB2 UDB") || 
                        		(platform.equalsIgnoreCase("DB2 UDB iSeries")) && db2Version.isAtLeast(5,4)) {
                            // new Boolean on a String is true only for "true", ignoring case, so a
                            // missing key gives false.
                            options.setForDebug(new Boolean(settings
                                    .get("ADVOPTS_DEBUG")).booleanValue());
                        } else {
                            options.setForDebug(false);
                        }
                    } else {// JAVA routines
                        options.setCompileOpts(settings.get("ADVOPTS_COMPILE"));
                        if (Utility.isSQLJ(routine)) {
                            // These are wizard fields, not per-routine values, so each SQLJ
                            // routine read overwrites the values of the one before.
                            this.sqljTranslatorClassname = settings
                                    .get("ADVOPTS_SQLJTRANSLATORCLASS");
                            this.sqljTranslatorPath = settings.get("ADVOPTS_SQLJTRANSLATORPATH");
                            if (platform.equalsIgnoreCase("DB2 UDB")) {
                                options.setBindOpts(settings.get("ADVOPTS_BINDENVJ"));
                                // The collection ID is read only at 8.2 or later.
                                if (this.db2Version.isAtLeast(8, 2)) {
                                    options.setColid(settings.get("ADVOPTS_COLLECTIONID"));
                                }
                                DB2Source theSource = (DB2Source) routine.getSource();
                                if (theSource != null) {
                                    theSource.setDb2PackageName(settings.get("ADVOPTS_ROOTPKG"));
                                }
                            } else if (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5,3)) {
                                DB2Source theSource = (DB2Source) routine.getSource();
                                if (theSource != null) {
                                    theSource.setDb2PackageName(settings.get("ADVOPTS_ROOTPKG"));
                                }
                            }
                        }
                    }

                } else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
                    ZSeriesRoutineExtOptions zSeriesOptions = this.castOptionsToZSeries(routine,
                            options);
                    // Reads as (at least 9 and native SQL procedure) or (at least 10 and
                    // non-inline UDF); these get a short option set, other SQL procedures get the
                    // full set, and other SQL functions get nothing.
                    if (routine.getLanguage().equalsIgnoreCase("SQL")) {
                        // native SP or non-inline UDF
                        if (db2Version.isAtLeast(9) && Utility.isNativeSQLSP(routine, conInfo)
                                || (db2Version.isAtLeast(10) && Utility.isNonInlineUDF(routine,
                                        conInfo.getConnectionProfile()))) {
                            zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
                            // A missing or non-numeric value makes new Integer throw
                            // NumberFormatException, and the limit then stays 0.
                            int asuTimeLimit = 0;
                            try {
                                asuTimeLimit = new Integer(settings.get("ADVOPTS_ASUTIMELIMIT")).intValue();
                            } catch (NumberFormatException nfe) {
                            }
                            zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
                            zSeriesOptions.setBuildOwner(settings.get("ADVOPTS_BUILDOWNER"));
                            zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJ"));
                            zSeriesOptions.setForDebug(settings.getBoolean("ADVOPTS_DEBUG"));
                        } else if (routine instanceof Procedure) {
                            zSeriesOptions.setColid(settings.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
                            zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
                            int asuTimeLimit = 0;
                            try {
                                asuTimeLimit = new Integer(settings.get("ADVOPTS_ASUTIMELIMIT")).intValue();
                            } catch (NumberFormatException nfe) {
                            }
                            zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
                            zSeriesOptions.setRunTimeOpts(settings.get("ADVOPTS_RUNTIME"));
                            zSeriesOptions.setStayResident(new Boolean(settings
                                    .get("ADVOPTS_STAYRESIDENT")));
                            // A missing or non-numeric value gives an external security of 0.
                            int externalSecurity;
                            try {
                                externalSecurity = new Integer(settings.get("ADVOPTS_EXTERNALSECURITY"));
                            } catch (NumberFormatException nfe) {
                                externalSecurity = 0;
                            }
                            zSeriesOptions.setExternalSecurity(externalSecurity);
                            zSeriesOptions.setBuildName(settings.get("ADVOPTS_BUILDER"));
                            zSeriesOptions.setBuildSchema(settings.get("ADVOPTS_BUILDSCHEMA"));
                            if (db2Version.isAtLeast(8, -1, 5)) {
                                zSeriesOptions.setBuildOwner(settings.get("ADVOPTS_BUILDOWNER"));
                            }
                            zSeriesOptions.setPreCompileOpts(settings.get("ADVOPTS_PRECOMPILE"));
                            zSeriesOptions.setCompileOpts(settings.get("ADVOPTS_COMPILE"));
                            zSeriesOptions.setPrelinkOpts(settings.get("ADVOPTS_ADVOPTS_PRELINK"));
                            zSeriesOptions.setLinkOpts(settings.get("ADVOPTS_LINK"));
                            zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJ"));

                            zSeriesOptions.setForDebug(settings.getBoolean("ADVOPTS_DEBUG"));
                        }
                    } else if (routine.getLanguage().equalsIgnoreCase("Java")) {// JAVA
                        // routines
                        zSeriesOptions.setColid(settings.get("ADVOPTS_COLLECTIONID")); //$NON-NLS-1$
                        // The saved DSNTJSPP flag picks the keys: the J keys when true and the JU
                        // keys otherwise, for WLM, compile and bind options.
                        boolean isUseDSNTJSPP = new Boolean(settings
                                .get("ADVOPTS_DSNTJSPP")).booleanValue();
                        if (isUseDSNTJSPP) {
                            zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJ")); //$NON-NLS-1$
                        } else {
                            zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJU")); //$NON-NLS-1$
                        }
                        int asuTimeLimit = 0;
                        try {
                            asuTimeLimit = new Integer(settings.get("ADVOPTS_ASUTIMELIMIT")).intValue();
                        } catch (NumberFormatException nfe) {
                        }
                        zSeriesOptions.setAsuTimeLimit(asuTimeLimit);
                        zSeriesOptions.setStayResident(new Boolean(settings.get("ADVOPTS_STAYRESIDENT")));
                        int externalSecurity;
                        try {
                            externalSecurity = new Integer(settings.get("ADVOPTS_EXTERNALSECURITY"));
                        } catch (NumberFormatException nfe) {
                            externalSecurity = 0;
                        }
                        zSeriesOptions.setExternalSecurity(externalSecurity);

                        if (isUseDSNTJSPP) {
                            zSeriesOptions.setBuildName(settings.get("ADVOPTS_BUILDER"));
                            zSeriesOptions.setBuildSchema(settings.get("ADVOPTS_BUILDSCHEMA"));
                        } else {
                            zSeriesOptions.setBuildName("");
                            zSeriesOptions.setBuildSchema("");
                        }

                        if (isUseDSNTJSPP) {
                            zSeriesOptions.setCompileOpts(settings.get("ADVOPTS_COMPENVJ"));
                        } else {
                            zSeriesOptions.setCompileOpts(settings
                                    .get("ADVOPTS_COMPENVJU"));
                        }
                        if (isUseDSNTJSPP) {
                            zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJ"));
                        } else {
                            zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJU"));
                        }
                        if (Utility.isSQLJ(routine)) {
                            // The package name is changed only when the saved value exists.
                            if (settings.get("ADVOPTS_ROOTPKG") != null) {
                                DB2Source theSource = (DB2Source) routine.getSource();
                                theSource.setDb2PackageName(settings.get("ADVOPTS_ROOTPKG"));    
                            }
                            this.sqljTranslatorClassname = settings
                                    .get("ADVOPTS_SQLJTRANSLATORCLASS");
                            this.sqljTranslatorPath = settings.get("ADVOPTS_SQLJTRANSLATORPATH");
                        }
                        zSeriesOptions.setVerbose(new Boolean(settings.get("ADVOPTS_VERBOSE")));
                    }
                  } else if (this.db2Version.isIBMCloudscape()) {
                	// The jar name comes from the "jarname" key; the routine is cast to
                	// DB2Procedure and must already have JavaOptions and a jar.
                	String extName = settings.get("jarname"); //$NON-NLS-1$
                    
                    ((DB2Procedure) routine).getJavaOptions().getJar().setName(extName);
                }

				// True whenever the section exists, even if no platform branch matched and nothing
				// was changed.
				return true;
			} else {
				return false;
			}
        } else {
			return false;
		}
    }

    /**
     * This initializes the target routine's options with the values of the source routine.
     */
    private void initExtendedOptionsWithRoutineValues(DB2Routine targetRoutine,
            DB2Routine sourceRoutine, String platform) {
        if (sourceRoutine instanceof DB2Procedure) {
            ModelUtil.getCopy((DB2Procedure) sourceRoutine, (DB2Procedure) targetRoutine);
        } else if (sourceRoutine instanceof DB2Function) {
            ModelUtil.getCopy((Function) sourceRoutine, (Function) targetRoutine);
        }
    }    
    
	/**
	 * Needs a connection. UDFs need a complete options page and, in folder mode, a complete
	 * selection page. Procedures with a routine options page also need that page complete. On an
	 * unlike server, procedures also need a complete project page unless it is null. Procedures
	 * without a routine options page can always finish.
	 */
	public boolean canFinish() {

		boolean canFinish = false;

		if (conInfo != null) {
			// checking the UDF case
			if (optionsPage.isPageComplete() && isUDF) {
				if (fromFolder) {
					if (selectionPage.isPageComplete()) {
						if (!this.isLikeServer) {
							// With isUDF true, the !isUDF test is always false, so only a null
							// projectPage allows finishing; addPages never builds a project page
							// for UDFs.
							if (projectPage == null
									|| ((!isUDF && projectPage.isPageComplete()))) {
								canFinish = true;
							}
						} else
							canFinish = true;
					}
				} else {
					if (!isLikeServer) {
						if (projectPage == null
								|| ((!isUDF && projectPage.isPageComplete()))) {
							canFinish = true;
						}
					} else
						canFinish = true;
				}
			} else { // non UDF cases
				// A UDF whose options page is incomplete also reaches this branch and gets false
				// here, because the options page is checked again or !isUDF fails.
				if (routineOptionsPage != null) {

					if (optionsPage.isPageComplete()
							&& routineOptionsPage.isPageComplete()) {
						if (fromFolder) {
							if (selectionPage.isPageComplete()) {
								if (!isLikeServer) {
									if (projectPage == null
											|| ((!isUDF && projectPage
													.isPageComplete()))) {
										canFinish = true;
									}
								} else
									canFinish = true;
							}
						} else {
							if (!this.isLikeServer) {
								if (projectPage == null
										|| ((!isUDF && projectPage
												.isPageComplete()))) {
									canFinish = true;
								}
							} else
								canFinish = true;
						}
					}
				} else if (!isUDF) {
					canFinish = true;
				}
			}
		}

		return canFinish;
	}

    public boolean isFromFolder() {
        return fromFolder;
    }
    
    /**
     * Copies the Java or SQLJ file of a source procedure into the target project and points the
     * target routine's source at the new relative path. It does nothing unless the source
     * procedure has a source with a non-empty file name.
     */
    protected void copyJavaFile(DB2Routine aSourceRoutine, DB2Routine aTargetRoutine, String sourceProjectName,
			String targetProjectName) {
		if (aSourceRoutine instanceof DB2Procedure
				&& aSourceRoutine.getSource() != null) {
			DB2Source src = (DB2Source) aSourceRoutine.getSource();
			DB2JavaOptions db2JavaProc = ((DB2Procedure) aSourceRoutine)
					.getJavaOptions();
			if (src != null && src.getFileName() != null
					&& !src.getFileName().equals("")) {
				// The absolute path is "<workspace>/<project>/JavaSource/[schema/]<package
				// dirs>/<class>.(sqlj|java)"; for example, schema S, package a.b, class P and SQLJ
				// give ".../JavaSource/S/a/b/P.sqlj".
				StringBuffer destFN = new StringBuffer(64);
				IProject iProject = ProjectHelper.findProject(targetProjectName);
				destFN.append(iProject.getParent().getLocation().toString())
						.append(File.separator).append(iProject.getName())
						.append(File.separator).append("JavaSource").append(
								File.separator);
				// The schema folder is added only for an explicit, non-empty schema name.
				if (!aSourceRoutine.isImplicitSchema()
						&& aSourceRoutine.getSchema() != null
						&& !aSourceRoutine.getSchema().getName().equals("")) {
					destFN.append(aSourceRoutine.getSchema().getName()).append(
							File.separator);
				}
				destFN.append(src.getPackageName().replace('.',
						File.separatorChar)).append(File.separator).append(
						db2JavaProc.getClassName()).append('.');
				if (Utility.isSQLJ(aSourceRoutine)) {
					destFN.append("sqlj");
				} else {
					destFN.append("java");
				}
				File destFile = new File(destFN.toString());
				
				// The relative path is built with the same rules as the absolute one, because it
				// is stored in the target model and must resolve inside the project.
				StringBuffer relativeDestPath = new StringBuffer(64);
				relativeDestPath.append("JavaSource").append(File.separator);
				if (!aSourceRoutine.isImplicitSchema()
						&& aSourceRoutine.getSchema() != null
						&& !aSourceRoutine.getSchema().getName().equals("")) {
					relativeDestPath.append(aSourceRoutine.getSchema().getName()).append(
							File.separator);
				}
				relativeDestPath.append(src.getPackageName().replace('.',
						File.separatorChar)).append(File.separator).append(
						db2JavaProc.getClassName()).append('.');
				if (Utility.isSQLJ(aSourceRoutine)) {
					relativeDestPath.append("sqlj");
				} else {
					relativeDestPath.append("java");
				}
				
				// Create package
				File parentDir = destFile.getParentFile();
				// Creates the package folders so that the copy below can create the file.
				if (!parentDir.exists()) {
					parentDir.mkdirs();
				}
				
				String fileName = src.getFileName();				
				if (fileName != null && fileName.length() > 0) {					
					File testAbsolute = new File(fileName);
					// A relative source file name is resolved against the source project's folder.
					if (!testAbsolute.isAbsolute()) {
						IProject iProjectSource = ProjectHelper.findProject(sourceProjectName);
						fileName = iProjectSource.getParent().getLocation().toString()
								+ File.separator + iProjectSource.getName() + File.separator + fileName;
					}
					File srcFile = new File(fileName);
					// A missing source file is not copied, but the target is still pointed at the
					// new path below.
					if (srcFile.exists()) {
						copy(srcFile, destFile);
					}
				} else {
					try {
						BufferedWriter out = new BufferedWriter(new FileWriter(destFile));
						out.write(src.getBody());
						out.close();
					} catch (IOException e) {						
					}					
				}
							
				// The target routine must have a source; its body is cleared so that the file
				// becomes the only copy of the code.
				DB2Source srcTarget = (DB2Source) aTargetRoutine.getSource();
				srcTarget.setFileName(relativeDestPath.toString());
				srcTarget.setBody(null);
			}
		}		
	}
    
    /**
     * Copies the bytes through a 1024-byte buffer until read returns -1 at end of stream. An
     * IOException is printed and the partial file is kept; both streams are closed in every case.
     */
    private void copy(File src, File dst) {    	
    	InputStream in = null;
    	OutputStream out = null;
    	try {
    		if (!dst.exists()) {
    			dst.createNewFile();
    		}
    		in = new FileInputStream(src);    	
    		out = new FileOutputStream(dst);
    	
    		byte[] buf = new byte[1024];
    		int len;
    		while ((len = in.read(buf)) > 0) {
    			out.write(buf, 0, len);
    		}
    	} catch (IOException ioe){
    		ioe.printStackTrace();    		
    	} finally {
    		closeQuietly(in);
    		closeQuietly(out);
    	}
   }

    /**
     * A failed close is printed and not passed on, so closing the second stream still runs.
     */
    private void closeQuietly(java.io.Closeable stream) {
    	if (stream != null) {
    		try {
    			stream.close();
    		} catch (IOException ioe) {
    			ioe.printStackTrace();
    		}
    	}
    }
    	
    /** Returns the checked items of the given tree items and, recursively, their checked children. */
    public Vector getAllCheckedItems(TreeItem[] treeItems) {

        Vector itemsVector = new Vector();
        int itemCount = treeItems.length;

        for (int index = 0; index < itemCount; index++) {
            TreeItem ati = treeItems[index];

            if (ati.getChecked()) {
                itemsVector.addAll(getAllCheckedItems(ati.getItems()));

                itemsVector.add(ati);
            }

        }

        return itemsVector;
    }
   
    /**
     * Returns the project's current schema in catalog form when on the source server from the
     * project explorer. Otherwise it returns the profile user ID, or the first source routine's
     * schema name when that ID is blank, converted through convertAuthID. The caller stores the
     * result; this local variable hides the field.
     */
    public String getCurrentSchema(String projectName) {
    	String currentSchema = null; 
		
		if (this.isLikeServer && !this.isDifferentTargetServer && projectName != null && fromProjectExplorer) {
		    	IProject p = ProjectHelper.findProject(projectName);
		    	currentSchema = ProjectHelper.getCurrentSchemaInCatalogFormat(p);
		    	if (currentSchema!=null)
		    		currentSchema = currentSchema.trim();
		}
		
		if (currentSchema == null || currentSchema.equals("")){		
		    String uid = ConnectionProfileUtility.getUID(this.conInfo.getConnectionProfile());
			if (uid == null || uid.trim().isEmpty()) {
				if (this.originalRoutines != null && this.originalRoutines.size() > 0) {
					Object object = this.originalRoutines.get(0);
					if(object instanceof Routine){
						Routine routine = (Routine)this.originalRoutines.get(0); 
				    	Schema schema = routine.getSchema();
				    	if (schema !=null) {
				    		uid = schema.getName();
						}
				    }
				}
			}

			currentSchema = SQLIdentifier.convertAuthID(uid,
					this.conInfo);
		}
		
		return currentSchema;
	}

    /**
     * Checks each instantiated ProjectExplorer view without restoring closed ones; only top-level
     * items are searched, and the matching project is expanded one level.
     */
    public void expandProject(IProject project, IWorkbenchWindow window ) {
    	if (window == null || project == null) {
    		return;
    	}
    	IWorkbenchPage page = window.getActivePage();
    	if (page == null) return;
    	
    	IViewReference[] viewReferences = page.getViewReferences();
    	for( int refIdx = 0; refIdx < viewReferences.length; refIdx++) {
    		IWorkbenchPart part = viewReferences[refIdx].getPart(false);
    		if( part != null && part instanceof ProjectExplorer) {
    			ProjectExplorer prjExplorer = (ProjectExplorer) part;
    			CommonViewer treeviewer =  prjExplorer.getCommonViewer();
    			Tree tree = treeviewer.getTree();
    			TreeItem[] treeItems = tree.getItems();
    			for (int i = 0; i < treeItems.length; i++) {
    				TreeItem item = treeItems[i];
    				Object itemData = item.getData();
    				if (itemData instanceof IDatabaseDevelopmentProject) {
    					IDatabaseDevelopmentProject ddProject = (IDatabaseDevelopmentProject) itemData;
    					if (ddProject.getProject().equals(project)) {
    						treeviewer.expandToLevel(ddProject, 1);
    						break;
    					}
    				}
    			}
    		}
    	}    	
    }
    
	/*
	 * Opens the routine.
	 * 
	 */
	public void openEditor(DB2Routine routine) {
		final DB2Routine db2Routine = routine;
		IWorkbenchPage wbPage = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		// The outer page is used only to reach the display; the runnable looks the page up again
		// when it runs.
		Display display = wbPage.getWorkbenchWindow().getShell().getDisplay();
		if (display != null) {
			display.asyncExec(new Runnable() {
				public void run() {
					try {
						// Open the routine.
						Resource routineRes = db2Routine.eResource();
						if (routineRes != null) {
							IFile iFile = EMFUtilities2.getIFile(routineRes);

							IWorkbenchPage wbPage = PlatformUI.getWorkbench()
									.getActiveWorkbenchWindow().getActivePage();

							if (db2Routine instanceof DB2Procedure) {
								wbPage
										.openEditor(
												new FileEditorInput(
														iFile),
												"com.ibm.datatools.routines.editors.MultiPageRoutineEditor");
							} else {
								wbPage
										.openEditor(
												new FileEditorInput(
														iFile),
												"com.ibm.datatools.routines.editors.MultiPageUDFEditor");
							}
						}
					} catch (Exception e) {
						DeployUIPlugin.getDefault().writeLog(
								IStatus.ERROR,
								0,
								e.getMessage(), e);
					}
				}
			});
		}
	}

	/**
	 * Looks the source project up by name on each call.
	 */
	public IProject getProject() {
		IProject iProject = ProjectHelper
				.findProject(originalProjectName);
		return iProject;
	}

	public ConnectionInfo getSourceConnectionInfo() {
		return originalConInfo;
	}

	public boolean isUserDefinedFunctions() {
		return isUDF;
	}

	/**
	 * This wizard deploys routines only, so it always reports false.
	 */
	public boolean isJars() {
		return false;
	}

	public boolean isPLSQL() {
		return isPLSQL;
	}

	public boolean isDeployToLikeServer() {
		return isLikeServer;
	}
	
	/**
     * Method castOptionsToZSeries.
     * 
     * @param routine
     * @param options
     * @return ZSeriesRoutineExtOptions
     */
    public static ZSeriesRoutineExtOptions castOptionsToZSeries(DB2Routine routine, DB2ExtendedOptions options) {
        ZSeriesRoutineExtOptions zSeriesOptions = null;
        if (options instanceof ZSeriesRoutineExtOptions) {
            zSeriesOptions = (ZSeriesRoutineExtOptions) options;
        } else {
            zSeriesOptions = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
            zSeriesOptions.setBindOpts(options.getBindOpts());
            zSeriesOptions.setClasspathCompileJars(options.getClasspathCompileJars());
            zSeriesOptions.setColid(options.getColid());
            zSeriesOptions.setCompileOpts(options.getCompileOpts());
            zSeriesOptions.setDescription(options.getDescription());
            zSeriesOptions.setLinkOpts(options.getLinkOpts());
            zSeriesOptions.setName(options.getName());
            zSeriesOptions.setPreCompileOpts(options.getPreCompileOpts());
            zSeriesOptions.setForDebug(options.isForDebug());
            List opts = routine.getExtendedOptions();
            opts.clear();
            opts.add(zSeriesOptions);
        }
        return zSeriesOptions;
    }
    
    /**
     * True only for IDS servers at 11.5 or below; it hides the routine options, DDL and project
     * pages for them.
     */
    private boolean isIDS115orLower(){
    	if (db2Version.isIDS() && db2Version.isAtMost(11, 5)){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    /**Add deploy success listener 
     * @see com.ibm.datatools.db2.routines.deploy.ui.wizard.IDeploySucceedListener
     */
    public void addDeploySucceedListener(IDeploySucceedListener listener) {
    	deployListeners.add(listener);
    }
    
    /**
     * Registers the same listeners on a DeployThread built elsewhere; using it on the thread from
     * performFinish would register each listener twice.
     */
    public void addDeploySucceedListenerThread(DeployThread deployThread) {
    //test if something added to listener
    if (deployListeners.size() > 0) {
    	IDeploySucceedListener listener;
    	for (Iterator<IDeploySucceedListener> iterator = deployListeners
					.iterator(); iterator.hasNext();) {
    		listener = iterator.next();
			deployThread.addDeploySucceedListener(listener);
		}
    }
    }
}
