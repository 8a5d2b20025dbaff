/*
 * Collects the choices needed to deploy DB2 procedures or user-defined functions and, on finish,
 * hands a DeployStates object and the prepared routine copies to a DeployThread. The constructor
 * copies every selected routine, records the source connection and seeds the copies' extended
 * options, either from the originals, from an XML settings file in the plugin state directory or
 * from preference defaults. When a target connection is chosen, setConInfo recomputes the
 * isLikeServer and isDifferentTargetServer flags and seeds the options again. Those flags steer
 * performFinish, which sets each copy's schema and, for unlike servers, may first save the routine
 * into a chosen project. addPages must run before setConInfo, setSelectedDeployObjects, canFinish
 * or performFinish, because all of them dereference the page fields.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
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
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.routines.Function;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

/**
 * Wizard for deploying one or more routines
 * 
 */
public class DeployWizard extends Wizard implements IDeployWizard {
    // Page variables
    protected DeployWizardSelectionPage selectionPage;
    /**
     * Created by addPages only for procedures, so it stays null whenever isUDF is true; every use
     * is guarded by a !isUDF check.
     */
    protected DeployWizardRoutineOptionsPage routineOptionsPage;
    /**
     * Always created by addPages; supplies the target schema, the duplicate and error handling
     * choices and the binary or source deploy choice read by createDeployStates.
     */
    protected DeployWizardOptionsPage optionsPage;
    /**
     * Like routineOptionsPage, this page is created only when isUDF is false.
     */
    protected DeployWizardDDLPage ddlPage;
    /**
     * Created only for procedures; its selected project name decides where routines deployed to an
     * unlike server are saved.
     */
    protected DeployWizardProjectPage projectPage;
    protected DeployWizardSummaryPage summaryPage;
    private String platform;

    // The original set of selected routines exactly as passed to the wizard
    protected Collection originalRoutines;

    // The selected routine copies created, in the same order as the original routines above
    protected ArrayList allCopiedSelectedRoutines;
    
    // The selected routine copies for which the deploy button on the summary page is selected
    protected ArrayList copiedSelectedRoutines;

    /**
     * Assigned only in the constructor, so it keeps pointing at the connection the routines came
     * from even after setConInfo replaces conInfo.
     */
    protected ConnectionInfo originalConInfo;
    /**
     * Starts as the same object as originalConInfo and is replaced by setConInfo once a target
     * connection is picked; getPlatform and the settings file name are derived from it.
     */
    protected ConnectionInfo conInfo;
    
    // Flags describing the state of the selected routines when passed to the wizard and
    // the user's choices for where the routines should be deployed
    // If the Deploy wizard was launched from the Project Explorer...
    protected boolean fromProjectExplorer;

    // If the Deploy wizard was launched from a folder...
    protected boolean fromFolder;

    // If we are deploying to the same server from where the routine came...
    protected boolean isLikeServer;

    // If we are deploying to a different server from where the routine came...
    protected boolean isDifferentTargetServer; 

    // If the routine that is selected is UDF
    protected boolean isUDF;  
    private Database sourceDatabase;    

    // Store info from original connection and project
    protected String originalURL;
    /**
     * Name and URL are compared case-insensitively in setConInfo to decide whether the target is
     * the source connection.
     */
    protected String originalConName;
    /**
     * The source product string is what setConInfo compares a new target's product against to tell
     * a like server from an unlike one.
     */
    protected String originalProduct;
    protected String originalVersion;
    /**
     * Taken from the first selected routine only; the build owner, JDK home and current schema
     * lookups all resolve this project.
     */
    protected String originalProjectName;
        
    // SQLJ translator info
    private String sqljTranslatorClassname;
    private String sqljTranslatorPath;

    // Target schema
    private Schema targetSchema;

    // Current Schema
    private String currentSchema = "";

    // Db2 Version
    private DB2Version db2Version;


    /**
     * Constructor for DeployWizard.
     * 
     * @param routines A list of selected routines being deployed
     * @param conInfo A connection to the server that the routines were on
     * @param fromProjectExplorer If the deploy wizard was launched from the
     *            Project Explorer
     * @param fromFolder If the deploy wizard was launched from the routine
     *            folder
     */
    public DeployWizard(List routines, ConnectionInfo conInfo,
            boolean fromProjectExplorer, boolean fromFolder) {
        // Set the image for the top left corner of the wizard
        setDefaultPageImageDescriptor(DeployUIPlugin.getDefault()
                .getImageDescriptor("deploy_wiz")); 
        // The connection is checked next, before any value of its database definition is read.
        setWindowTitle(DeployUIPluginMessages.DEPLOY_TITLE);
        
        // Verify db connection first
        if (!Utility.isLiveConnectionState(conInfo)
                && !Utility.isWorkingOffline(conInfo)) {
            // A connection that is neither live nor marked offline is reconnected here, so that
            // the definition, shared database and user name read below come from a usable
            // connection.
            Utility.reestablishConnection(conInfo, false, true);
        }
        
        // Store original connection values
        originalConInfo = conInfo; 
        // Both fields share one object at first; later only conInfo moves, which is how source and
        // target are told apart.
        this.conInfo = conInfo; 
        originalURL = conInfo.getURL(); 
        originalConName = conInfo.getName();  
        originalProduct = conInfo.getDatabaseDefinition().getProduct();
        originalVersion = conInfo.getDatabaseDefinition().getVersion();
        sourceDatabase = conInfo.getSharedDatabase();
        // Reads element 0 without a size check, so the list must hold at least one DB2Routine; an
        // empty list throws IndexOutOfBoundsException here.
        originalProjectName = ProjectHelper
                .getProjectName((DB2Routine) routines.get(0));

        //default value
        isDifferentTargetServer = false;
        // Until a target is chosen, the wizard assumes a deploy back to the same kind of server as
        // the source.
        isLikeServer = true; 
        // The routine kind for the whole wizard comes from the first element only; a selection of
        // a procedure followed by a function is treated as procedures (isUDF false).
        if ((DB2Routine) routines.get(0) instanceof DB2Procedure) {
            isUDF = false;
        } else {
            isUDF = true;
        }
        // fromFolder later decides whether the selection page is added and whether
        // copiedSelectedRoutines starts filled.
        this.fromFolder = fromFolder;
        this.fromProjectExplorer = fromProjectExplorer;
        // save away original routine(s) 
        originalRoutines = routines;
        // allCopiedSelectedRoutines keeps one copy per procedure or function in input order;
        // elements of any other type get no copy.
        allCopiedSelectedRoutines = new ArrayList();
        // Starts empty and is filled below or through setSelectedDeployObjects; it holds the
        // subset actually deployed.
        copiedSelectedRoutines = new ArrayList();
        // Store all the selected original routines and their copies
        Object obj;
        
        // Each original is prepared and then copied, so the copies carry any jar or source object
        // created in this loop.
        for (Iterator iter = routines.iterator(); iter.hasNext();) {
            obj = iter.next();
            if (obj instanceof DB2Procedure) {
                DB2Procedure selectedRoutineObj = (DB2Procedure) obj;
                // Java procedures must have a jar
                if (selectedRoutineObj.getLanguage().equalsIgnoreCase("Java")
                        && selectedRoutineObj.getJavaOptions().getJar() == null) {
                    // A Java procedure without a jar gets an empty jar object, so later code that
                    // reads or names the jar through the copy has an object to work on.
                    ModelFactory.getInstance().createDB2Jar(
                            selectedRoutineObj.getJavaOptions());
                }

                // For connections Utility.isIBMCloudscape accepts, a routine without a source gets
                // a placeholder source before copying, so copies always have one there.
                if (Utility.isIBMCloudscape(conInfo)
                        && selectedRoutineObj.getSource() == null) {
                    // create a source placeholder
                    ModelFactory.getInstance().createSource(selectedRoutineObj);
                }
                selectedRoutineObj.getExternalName();
                // The copy, not the original, is what the pages edit and what is later deployed;
                // the originals stay untouched for lookups and extended-option resets.
                DB2Procedure selectedRoutineObjCopy = (DB2Procedure) ModelUtil
                    .getCopy(selectedRoutineObj);
                // The copy gets a new Schema built only from the name, so it does not share the
                // original's schema object; routines without a schema keep whatever the copy
                // carries.
                if (selectedRoutineObj.getSchema() != null) {
                    Schema s = ModelFactory.getInstance().createSchema(selectedRoutineObj.getSchema().getName()); 
                    selectedRoutineObjCopy.setSchema(s); 
                }
                allCopiedSelectedRoutines.add(selectedRoutineObjCopy);
            } else if (obj instanceof DB2Function) {
                Function selectedRoutineObj = (Function) obj;
                // Functions are copied through the two-argument getCopy with null as the target,
                // then detached from the original schema the same way as procedures.
                Function selectedRoutineObjCopy = (Function) ModelUtil
                        .getCopy(selectedRoutineObj, null);
                if (selectedRoutineObj.getSchema() != null) {
                    Schema s = ModelFactory.getInstance().createSchema(selectedRoutineObj.getSchema().getName()); 
                    selectedRoutineObjCopy.setSchema(s); 
                }
                allCopiedSelectedRoutines.add(selectedRoutineObjCopy);
            }             
        }
        
        // From a folder, nothing is selected yet, so copiedSelectedRoutines stays empty until
        // setSelectedDeployObjects supplies the user's choice.
        if (!fromFolder) {
            // We came from either the multiselection page, the editor, or the
            // project explorer, so our selected routine is the routine that we
            // just copied
            copiedSelectedRoutines.addAll(allCopiedSelectedRoutines);
        }
        // Initialize the extended options
        if (DB2Version.isDBCloudscape(conInfo.getDatabaseDefinition()))
        {
            // For these connections the file name is the hash code of the settings name followed
            // by RoutineSettings.xml; a hash of -123 gives -123RoutineSettings.xml. Because
            // updateExtendedOptions walks copiedSelectedRoutines, nothing is seeded here when
            // launched from a folder.
            updateExtendedOptions(getWorkingDirectory() + File.separator
                    + DeployUtility.getRoutineSettingsFileName(conInfo).hashCode() + "RoutineSettings.xml");
        } else {
            // Other connections use the settings name itself as the file name, the same name
            // performFinish later saves to.
            updateExtendedOptions(getWorkingDirectory() + File.separator
                    + DeployUtility.getRoutineSettingsFileName(conInfo));            
        }
        // Only a Project Explorer launch can use the project's current schema; otherwise
        // getCurrentSchema(null) falls back to the connection user.
        if (fromProjectExplorer && routines.isEmpty() == false) {
            currentSchema = getCurrentSchema(originalProjectName);
        } else {
            currentSchema = getCurrentSchema(null);
        }
    }

    /**
     * Performs finish - creates deploy threads
     * 
     * @return If run was successful
     */
    public boolean performFinish() {
        // Entry and exit tracing are logged only when the actions trace category is enabled at
        // FINER.
        if (DeployUIPlugin.getTraceManager().isTraceable(
            "actions", Level.FINER)) { 
        	DeployUIPlugin.getTraceManager().entering(getClass().getName(), "performFinish()");
        }

        // Save the last information that was entered if it has not been
        if (!isUDF && routineOptionsPage.isCurrent()) {
            // Edits on the routine options page are flushed into the selected routine first, so
            // the options saved and deployed below include what the user typed last.
            routineOptionsPage.updatePreviouslySelectedRoutine();
        }

        // Store the SQLJ properties
        String[] sqljOptions = new String[2];
        // For UDFs the array keeps two null entries; saveRoutineOptions is skipped for them
        // anyway.
        if (!isUDF) {
            sqljOptions[0] = routineOptionsPage.getSqljTranslatorClassname();
            sqljOptions[1] = routineOptionsPage.getSqljTranslatorPath();
        }

        // Store info in properties file
        String fileName = "";
        // The file name is built exactly as in the constructor and setConInfo, so values saved
        // here are the ones updateExtendedOptions loads next time for the same target.
        if (Utility.isIBMCloudscape(conInfo)) {
            fileName = getWorkingDirectory()
            	 + File.separator
            	 + DeployUtility.getRoutineSettingsFileName(conInfo).hashCode()
                + "RoutineSettings.xml";            
        } else {
            fileName = getWorkingDirectory()
       	 + File.separator
       	 + DeployUtility.getRoutineSettingsFileName(conInfo);                   
        }
        if (!isUDF) {
            // Only procedures have their options persisted, and only the routines being deployed,
            // not every copy.
            DeployUtility.saveRoutineOptions(copiedSelectedRoutines, fileName,getPlatform(), 
                sqljOptions, conInfo);
        }
        // Create new routine copies based on the values from the wizard
        ArrayList deployCopiedRoutines = new ArrayList();
        // Originals (or, for unlike servers, the copies saved to a project) are sorted by implicit
        // or explicit schema and handed to DeployThread separately.
        ArrayList originalImplicitRoutines = new ArrayList();
        // targetSchema, built next from the options page name in catalog form, is also read by
        // createDeployStates, so it must be assigned before that call.
        ArrayList originalExplicitRoutines = new ArrayList();

        // Get the Target Schema
        targetSchema = ModelFactory.getInstance().createSchema(conInfo,
            SQLIdentifier.toCatalogFormat(optionsPage.getSelectedSchemaName(), conInfo)); 

        //update copiedRoutines
        if (!isDifferentTargetServer) {
			// Deploy back to the same server
			Iterator iter = copiedSelectedRoutines.iterator();
			// Same-server path: each selected copy is matched back to its original on the current
			// connection before it is prepared.
			DB2Routine routine, originalSelectedRoutine;
			while (iter.hasNext()) {
				routine = (DB2Routine) iter.next();
				originalSelectedRoutine = (DB2Routine) ModelUtil
						.findRoutine((List) originalRoutines, routine, conInfo);
				
				// If the original selected routine can be found for the
				// routine copy originally created
				if (originalSelectedRoutine != null
						&& originalSelectedRoutine.getName().equals(routine.getName())) {

					// Set the target schema information
					if (routine.isImplicitSchema() && routine.getSchema() == null
							|| (routine.isImplicitSchema() && !routine.getSchema()
									.getName().equals(targetSchema.getName()))
							|| !fromProjectExplorer) {
						// The target schema replaces the copy's schema when it is implicit with no
						// schema, implicit with a different schema name, or when not launched from
						// the Project Explorer. An explicit schema A launched from the Project
						// Explorer with target B keeps A; the same routine opened from the editor
						// gets B.
						routine.setSchema(targetSchema);
					}
					// Fill in a missing build owner from the project
					if (Utility.isDBZOSV8AndAbove(conInfo)) {
						// Reads the first extended option without checking the list size, so on
						// z/OS V8 or later the copy must carry at least one
						// ZSeriesRoutineExtOptions.
						ZSeriesRoutineExtOptions zOptions  = (ZSeriesRoutineExtOptions)routine.getExtendedOptions().get(0);
						if (zOptions != null) {
							String bldOwner = zOptions.getBuildOwner(); 
							if (bldOwner == null ||bldOwner.length() == 0) {
								// When the stored build owner is null or empty, the value comes
								// from the source project's build owner, or an empty string if it
								// has none.
								String prefBldOwner = getBuildOwnerFromPreferences();
								if ( prefBldOwner != null || prefBldOwner.length() > 0) { 
									zOptions.setBuildOwner(prefBldOwner);
									routine.getExtendedOptions().set(0,zOptions); 
								}
							}
						}
					}  
					
					// SQL procedures bound for DB2 UDB zSeries are adjusted by
					// modifyModelObjectZOS with false before deployment.
					if (routine instanceof DB2Procedure && getPlatform().equalsIgnoreCase("DB2 UDB zSeries") && routine.getLanguage().equalsIgnoreCase("SQL"))
							Utility.modifyModelObjectZOS(routine, conInfo, false);

					// Copies whose original cannot be found, or whose name no longer matches it,
					// are left out of the deployment.
					deployCopiedRoutines.add(routine);
					// The copy's implicit flag decides the list, but the original routine is what
					// gets recorded.
					if (routine.isImplicitSchema()) {
						originalImplicitRoutines.add(originalSelectedRoutine);
					} else {
						originalExplicitRoutines.add(originalSelectedRoutine);
					}
				}
			}
		} else { // Deploy to a different server
			Iterator iter = copiedSelectedRoutines.iterator();

			// Like-server path: copies are deployed as they are, apart from the schema; no
			// originals are recorded, so both original lists stay empty.
			if (isLikeServer) {
				DB2Routine routine;
              
				while (iter.hasNext()) {
					routine = (DB2Routine) iter.next();

					// An explicit schema keeps its name, recreated on the target connection,
					// except for Java routines not launched from the Project Explorer. Those, and
					// implicit routines, remember their old schema name and take the target
					// schema; the copy must have a schema here.
					if (!routine.isImplicitSchema() && (fromProjectExplorer || !routine.getLanguage().equalsIgnoreCase("Java"))) {
						Schema s = ModelFactory.getInstance().createSchema(conInfo,
	                                       routine.getSchema().getName()); 
						 routine.setSchema(s); 
					} else {
						// set the orig schema name for Implicit or Java
						String origSchema = routine.getSchema().getName();  
						routine.setOrigSchemaName(origSchema);   			   
						routine.setSchema(targetSchema);
					}                    
						
				   // The same zSeries SQL adjustment as for a same-server deploy is applied before
				   // the copy is queued.
				   if (routine instanceof DB2Procedure && getPlatform().equalsIgnoreCase("DB2 UDB zSeries") && routine.getLanguage().equalsIgnoreCase("SQL")) 
					Utility.modifyModelObjectZOS(routine, conInfo, false);

					deployCopiedRoutines.add(routine);
				}
			} else {
				// Deploying to an unlike server
				DB2Routine originalCopiedRoutine, copiedRoutine;
				while (iter.hasNext()) {
					// Unlike-server path: the wizard's copy may be saved into a project, while a
					// second copy built from it is what gets deployed.
					originalCopiedRoutine = (DB2Routine) iter.next();
					copiedRoutine = null;
				    if (originalCopiedRoutine instanceof DB2Procedure) {
						if (originalCopiedRoutine.getLanguage()
										.equalsIgnoreCase("SQL")) {
							DB2Routine originalSelectedRoutine = (DB2Routine) ModelUtil.findRoutine((List) originalRoutines, originalCopiedRoutine, originalConInfo);
							// The wizard's copy of an SQL procedure is converted with true before
							// the deploy copy is made, so both the deployed routine and any saved
							// project routine carry the converted model.
							Utility.modifyModelObjectZOS(originalCopiedRoutine, conInfo, true);
						}                   
						// The deploy copy is taken after the conversion above and before the
						// wizard's copy has its schema changed for the project.
						copiedRoutine = (DB2Routine) ModelUtil
                        						.getCopy((DB2Procedure) originalCopiedRoutine);
				    } else if (originalCopiedRoutine instanceof DB2UserDefinedFunction) {
						// Only DB2UserDefinedFunction instances get a deploy copy here; any other
						// type leaves copiedRoutine null.
						copiedRoutine = (DB2Routine) ModelUtil
								.getCopy((DB2UserDefinedFunction) originalCopiedRoutine);
				    }
					
					// If a project was selected, save the routine into it
					boolean saveToProject = true;
					// Saving to a project is only possible for procedures, because the project
					// page exists only then; a blank project name turns saving off.
					if (!isUDF) {
						if(projectPage.getSelectedProjectName().equals("")) {
							saveToProject = false;
						}
						else {
							String selectedProjectName = projectPage.getSelectedProjectName().trim();  
							// The target project is expanded in the Project Explorer when a
							// workbench window is active, so the saved routine can be seen there.
							IProject project = ProjectHelper.findProject(selectedProjectName);        
							IWorkbench wb = PlatformUI.getWorkbench();
							if (wb != null) {
								IWorkbenchWindow aw = wb.getActiveWorkbenchWindow();
								if (aw != null) {
									expandProject(project, aw);	        
								}   
							}           
							ConnectionInfo ci =  ProjectHelper.getConnectionInfo(selectedProjectName);
							// The lookup uses the target project's own connection, so a routine
							// with the same identity already stored in that project is found.
							DB2Routine projectRoutine = (DB2Routine)ModelUtil.findRoutineInProject(originalCopiedRoutine, selectedProjectName, ci); 
							if (projectRoutine != null) {
								// The project already contains the routine - ask whether to overwrite it
								String theName = "";
								// The prompt shows the bare name for implicit or missing schemas
								// and schema.name otherwise, for example ADMIN.MYPROC.
								if (projectRoutine.isImplicitSchema() || projectRoutine.getSchema() == null || projectRoutine.getSchema().getName() == null) {
									theName = projectRoutine.getName(); 
								} else {
									theName = projectRoutine.getSchema().getName()+"."+projectRoutine.getName();
								}
								// openQuestion returns true only when the user answers yes; a no
								// keeps the existing routine and skips saving this one.
								saveToProject = MessageDialog.openQuestion(DeployUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
                                        									DeployUIPluginMessages.DEPLOY_PROJECT_QUESTION, 
                                        									NLS.bind (DeployUIPluginMessages.DEPLOY_PROJECT_OVERWRITE_EXISTING,new Object []{theName}));
								if (saveToProject) { // continue and delete the file                      
									// Confirming deletes the existing routine file first; a
									// CoreException from the delete or refresh cancels the save
									// for this routine.
									IResource resB = RoutineProjectHelper.getRoutineNode(projectRoutine).getResource();                    
									try {          
										resB.delete(true, null); 
										// Without a refresh the change is not shown in the project explorer view
										resB.refreshLocal(IResource.DEPTH_ONE, null);
									} catch (CoreException ex) {  
										//dont copy if error on deletion
										 saveToProject = false;
									}   
								}
							}
							                      
							if (saveToProject == true) {                                    
								// For the project copy an explicit schema is replaced by a
								// name-only Schema, and an implicit one is removed, so the saved
								// routine does not point at a connection's schema.
								if (!(originalCopiedRoutine.isImplicitSchema())) {
									Schema s = ModelFactory.getInstance().createSchema(originalCopiedRoutine.getSchema().getName());
									originalCopiedRoutine.setSchema(s);
								} else { 
									originalCopiedRoutine.setSchema(null);   
								}    
								// The copy is tagged with the target project before it is
								// persisted, so RoutinePersistence.save stores it under that
								// project.
								ProjectHelper.annotateWithProjectName(selectedProjectName, originalCopiedRoutine);             
								DB2Version db2VersionSource = new DB2Version(originalConInfo); 
								
								// For non-Cloudscape sources a Java routine's file is copied from
								// its original routine; for Cloudscape sources the wizard's copy
								// is passed as both source and target, and any language goes
								// through copyJavaFile.
								if (db2VersionSource.isIBMCloudscape() == false) {     
									if (originalCopiedRoutine.getLanguage().equalsIgnoreCase("Java")) {
										DB2Routine originalRoutine =
											(DB2Routine) ModelUtil.findRoutine((List) originalRoutines, originalCopiedRoutine, originalConInfo);
										if (originalRoutine != null) {
											copyJavaFile(originalRoutine,
                                               originalCopiedRoutine,
                                               originalProjectName, selectedProjectName);            
										}            
									}
									// The routine is persisted before openEditor runs, because the
									// editor is opened on the resource the save creates.
									RoutinePersistence.save(originalCopiedRoutine);
									// Open the routine in an editor
									openEditor(originalCopiedRoutine);
								} else {
									DB2Routine originalRoutine =
										(DB2Routine) ModelUtil.findRoutine((List) originalRoutines, originalCopiedRoutine, originalConInfo);
									if (originalRoutine != null) {
										copyJavaFile(originalCopiedRoutine,
                                           originalCopiedRoutine,
                                           originalProjectName, selectedProjectName);            
									}
									RoutinePersistence.save(originalCopiedRoutine);
									openEditor(originalCopiedRoutine);
								}
							}
						}             
					}                                    
					// Set the target schema information
					if (copiedRoutine.isImplicitSchema()) {
							if (!fromProjectExplorer && !saveToProject) {
								Schema s = ModelFactory.getInstance().createSchema(conInfo,
                                         targetSchema.getName()); 
								copiedRoutine.setSchema(s);
							} else {
								copiedRoutine.setSchema(targetSchema);
							}
						} else {
							if (!fromProjectExplorer && !saveToProject) {
								Schema s = ModelFactory.getInstance().createSchema(conInfo,
                                            originalCopiedRoutine.getSchema().getName()); 
								copiedRoutine.setSchema(s);
							} else {
								copiedRoutine.setSchema(originalCopiedRoutine.getSchema());
							}
						}                   

					// Every unlike-server copy is deployed, but originals are recorded only when
					// the routine was saved to a project.
					deployCopiedRoutines.add(copiedRoutine);
					if (saveToProject) {
						if (originalCopiedRoutine.isImplicitSchema()) {
							originalImplicitRoutines.add(originalCopiedRoutine);
						} else {                  
							originalExplicitRoutines.add(originalCopiedRoutine);
						}                           
					}           
				}
			}
		}

		// Create a deploy thread and run it
		DeployStates deployStates = createDeployStates();  
		// The SQLJ translator values from preferences, set in createDeployStates, are overridden
		// only by non-empty values from the routine options page, and only when that page reports
		// SQLJ routines.
		if (!isUDF) { 
			if (routineOptionsPage.hasSQLJ) {
				if (routineOptionsPage.getSqljTranslatorClassname() != null && !routineOptionsPage.getSqljTranslatorClassname().equals("")) {
					deployStates.setSqljTranslatorClassname(routineOptionsPage.getSqljTranslatorClassname());
				}
				if (routineOptionsPage.getSqljTranslatorPath() != null && !routineOptionsPage.getSqljTranslatorPath().equals("")) {
					deployStates.setSqljTranslatorPath(routineOptionsPage.getSqljTranslatorPath());
				}
			}
		}
		DeployThread deployThread = null;
		// deployProj defaults to the source project. Unlike-server procedures switch to the
		// selected project, or set deployProject false when none was chosen; in any other case
		// deployProject stays true only for Project Explorer launches, so an unlike-server UDF
		// from the explorer keeps the source project.
		String deployProj = originalProjectName;
		boolean deployProject = true;
		if (isLikeServer == false && isUDF == false) {     
			if (projectPage.getSelectedProjectName().trim().equals("")) {
				deployProject=false; // no project selected, nothing to load when done deploying
			} else {
				deployProj = projectPage.getSelectedProjectName().trim();  
			}
		} 
		else if(fromProjectExplorer == false) {  
			deployProject=false;
		}      

		// The second-to-last argument is true only for a deploy back to the source connection.
		deployThread = new DeployThread(deployStates,
						    deployCopiedRoutines,
							originalImplicitRoutines,
		                    originalExplicitRoutines,
		                    deployProj,
		                    deployProject,
		                    !isDifferentTargetServer,
		                    fromProjectExplorer) ;

		if (DeployUIPlugin.getTraceManager().isTraceable(
							          "actions", Level.FINEST)) { 
			DeployUIPlugin.getTraceManager().logp(Level.FINEST, 
			          	getClass().getName(), "performFinish()", "Starting DeployThread"); 
		}               		
		// The deployment runs on its own thread; performFinish returns true at once, so the wizard
		// closes whatever the deployment outcome.
		deployThread.start();
		if (DeployUIPlugin.getTraceManager().isTraceable(
		        "actions", Level.FINER)) { 
			DeployUIPlugin.getTraceManager().exiting(getClass().getName(), "performFinish()"); 
		}
		return true;
	}

	
    /**
     * @see org.eclipse.jface.wizard.IWizard#addPages()
     */
    public void addPages() {
        // Create the pages
        // Create the selection page which is used only when launched from the
        // folder
        selectionPage = new DeployWizardSelectionPage("DeploySelectionPage", allCopiedSelectedRoutines, 
            DeployUIPluginMessages.DEPLOY_SELECT_PAGE_TITLE, 
            DeployUIPluginMessages.DEPLOY_SELECT_PAGE_DESC, 
            DeployUIPluginMessages.DEPLOY_SELECT_PAGE_HEADER);

        // Create the routine options page which is only used if it is not a UDF
        if (!isUDF) {        
            // The routine options page receives the live copiedSelectedRoutines list, which
            // setSelectedDeployObjects later replaces and pushes to it again.
            routineOptionsPage = new DeployWizardRoutineOptionsPage(
                "DeployRoutineOptionsPage", copiedSelectedRoutines, conInfo);
        }

        // Create the options page
        boolean showErrorHandling = false;
        // Error handling choices appear when several routines may be deployed: from a folder or
        // with more than one routine; a single routine from the editor gives false.
        if (fromFolder || originalRoutines.size() > 1) {
            showErrorHandling = true;
        }

        optionsPage = new DeployWizardOptionsPage("DeployOptionsPage",
            originalProjectName, copiedSelectedRoutines, conInfo,
            originalProduct, originalVersion, showErrorHandling,
            fromProjectExplorer);
		if (!isUDF) {
	        // DDL and project pages exist only for procedures, matching the !isUDF guards in
	        // setConInfo, canFinish and performFinish.
	        ddlPage = new DeployWizardDDLPage("DeployDDLPage", copiedSelectedRoutines, conInfo);
	        projectPage = new DeployWizardProjectPage("DeployProjectPage", conInfo);
		}
        summaryPage = new DeployWizardSummaryPage("DeploySummaryPage");
        
        // Add the pages
        if (fromFolder) {
            // Page order is selection (folder launches only), options, then routine options, DDL
            // and project for procedures, and summary last.
            addPage(selectionPage);
        }
        addPage(optionsPage);
        if (!isUDF) {
            addPage(routineOptionsPage);
            addPage(ddlPage);
            addPage(projectPage);
        }
        addPage(summaryPage);
    }

    /**
     * The product string of the current target; the option initializers compare it with DB2 UDB,
     * DB2 UDB iSeries and DB2 UDB zSeries.
     */
    public String getPlatform() {
        return conInfo.getDatabaseDefinition().getProduct();
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Returns the wizard's own list, so callers that change it change what is deployed.
     */
    public Collection getSelectedRoutines() {
        return copiedSelectedRoutines;
    }

    public void setSelectedDeployObjects(Collection routines) {
        // The cast requires an ArrayList; any other Collection throws ClassCastException. The same
        // list is then shared with the pages that exist, options always and the two procedure
        // pages only when isUDF is false.
        copiedSelectedRoutines = (ArrayList) routines; 
        optionsPage.setSelectedDeployObjects(copiedSelectedRoutines);
        if (!isUDF) {
            routineOptionsPage.setSelectedRoutines(copiedSelectedRoutines);
            ddlPage.setSelectedRoutines(copiedSelectedRoutines);
        }
    }

    public ConnectionInfo getConInfo() {
        return conInfo;
    }

    public boolean setConInfo(ConnectionInfo conInfo) {
        boolean canConnect = true;
        // The procedure pages are told about the new connection before the null check, so they
        // also receive null.
        if (!isUDF) {
	        routineOptionsPage.setConInfo(conInfo);
	        ddlPage.setConInfo(conInfo);
	        projectPage.setConInfo(conInfo);
        }
        // A null connection leaves the flags, conInfo and extended options unchanged and makes the
        // method return false.
        if (conInfo!=null) {

        // Get the Db2 version of the connection
        db2Version = new DB2Version(conInfo);
        
        // Check to determine if we are deploying back to the same server
        String oldProduct = this.conInfo.getDatabaseDefinition().getProduct();
        this.conInfo.getDatabaseDefinition().getVersion();
        this.conInfo = conInfo;

        // Check if this is the same connection
        if (conInfo.getName().equalsIgnoreCase(originalConName)
                && conInfo.getURL().equalsIgnoreCase(originalURL)) {
            isDifferentTargetServer = false;
            isLikeServer = true;
        } else {
            isDifferentTargetServer = true;
            String newProduct = conInfo.getDatabaseDefinition().getProduct();
            conInfo.getDatabaseDefinition().getVersion();
            // A different connection with the source's product is a like server. If the product
            // differs from the previous target, for example source DB2 UDB, previous target DB2
            // UDB zSeries, new target DB2 UDB, every copy gets its original's extended options
            // back.
            if (newProduct.equalsIgnoreCase(originalProduct)) {
                isLikeServer = true;  
                // If the product has changed, copy the extended options
                // over from the original routines
                if (!newProduct.equalsIgnoreCase(oldProduct)) {
                    Iterator itAllCopiedRoutines = allCopiedSelectedRoutines.iterator();
                    while (itAllCopiedRoutines.hasNext()) {
                        DB2Routine copiedRoutine = (DB2Routine) itAllCopiedRoutines.next();
                        DB2Routine originalRoutine = (DB2Routine) ModelUtil.findRoutine((List) originalRoutines, copiedRoutine, conInfo);
                        if (originalRoutine != null) {
                            ModelUtil.copyExtendedOptions(originalRoutine, copiedRoutine);
                        }
                    }
                }
            } else {
                // An unlike server gets freshly created extended options for the target product on
                // every copy, but only when the product differs from the previous target; picking
                // another connection of that same product keeps the existing options.
                isLikeServer = false;
                // If the product has changed, recreate the extended options
                // for the target connection
                if (!newProduct.equalsIgnoreCase(oldProduct)) {
                    Iterator itAllCopiedRoutines = allCopiedSelectedRoutines.iterator();
                    while (itAllCopiedRoutines.hasNext()) {
                        DB2Routine copiedSelectedRoutine = (DB2Routine) itAllCopiedRoutines.next();
                        copiedSelectedRoutine.getExtendedOptions().clear();
                        ModelFactory.getInstance().createExtendedOption(copiedSelectedRoutine, conInfo);
                    }
                }
            }
        }
            // Options are seeded again for the new target with the same file naming rule as the
            // constructor, now that the flags are set.
            if (Utility.isIBMCloudscape(conInfo)) {
                updateExtendedOptions(getWorkingDirectory() + File.separator
                        + DeployUtility.getRoutineSettingsFileName(conInfo).hashCode() + "RoutineSettings.xml");
            } else {
                updateExtendedOptions(getWorkingDirectory() + File.separator
                        + DeployUtility.getRoutineSettingsFileName(conInfo));            
            }

            // The project's current schema is used only for a Project Explorer launch deploying
            // back to the source connection.
            if (fromProjectExplorer && isDifferentTargetServer == false) {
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
     * Creates a deploy states object to be passed to the deployment thread
     * based on the wizard information
     * 
     * @return DeployStates for the deployment information
     */
    private DeployStates createDeployStates() {
        // Create the deploy states
        DeployStates deployStates = new DeployStatesWorkspace(false);
        
        // Set the tracing information
        if (RoutinePreferences.getPreferenceStore().getBoolean(
            DatatoolsCommonUIPlugin.PROCESS_TRACE)) {
            // Tracing is passed as the strings true or false, taken from the process trace
            // preference.
            deployStates.setTracing("true");
        } else {
            deployStates.setTracing("false");
        }
        deployStates.setTraceoptionsfile(RoutinePreferences
            .getPreferenceStore().getString(
                DatatoolsCommonUIPlugin.PROCESS_TRACE_FILE));

        // Set the SQLJ information
        String sqljTranslatorClassname = RoutinePreferences
                .getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS");
        // Translator values start from preferences; performFinish overrides them afterwards with
        // values from the routine options page where present.
        String sqljTranslatorPath = RoutinePreferences.getPreferenceStore()
                .getString("BUILD_GEN_SQLJ_PATH");
        deployStates.setSqljTranslatorClassname(sqljTranslatorClassname);
        deployStates.setSqljTranslatorPath(sqljTranslatorPath);

        // Set the working directory of the temporary files
        deployStates.setWorkingDir(getWorkingDirectory());

        // Set the deploy information
        deployStates.setAlwaysBuild(!optionsPage.isDeployBinaries());
        deployStates.setFullDeploy(optionsPage.isDeploySource());
        // A target load library is passed only for z/OS V8 or later targets when SQL routines are
        // among those deployed.
        if (optionsPage.isTargetAtLeastZOSV8() && optionsPage.hasSQLRoutines) {
            deployStates.setTargetLoadLibrary(optionsPage.getTargetLoadLibrary());
        }
        // targetSchema is read here, so this method works only after performFinish has assigned
        // it.
        deployStates.setCurrentSchema(SQLIdentifier.toSQLFormat(
        		targetSchema.getName(), conInfo)); 
        
        // Set the duplicate handling code
        if (optionsPage.isDropDupl) {
            // The first selected duplicate choice wins: drop maps to 22, ignore to 20, treat as
            // errors to 21; with none selected the code is left unset.
            deployStates.setDuplicateHandlingCode(22);
        } else if (optionsPage.isIgnoreDupl) {
            deployStates.setDuplicateHandlingCode(20);
        } else if (optionsPage.isTreatErrors) {
            deployStates.setDuplicateHandlingCode(21);
        }

        // Set the error handling code
        if (optionsPage.isStopErrors) {
            // Stop maps to 10 and rollback to 11; ignore errors is tested separately afterwards,
            // so when it is also selected the code ends as 12.
            deployStates.setErrorHandlingCode(10);
        } else if (optionsPage.isRollback) {
            deployStates.setErrorHandlingCode(11);
        }
        if (optionsPage.isIgnoreErrors) {
            deployStates.setErrorHandlingCode(12);
        }

        // Set the User's database information
        deployStates.setUserID(conInfo.getUserName());
        // Credentials come from the target connection, not the source.
        deployStates.setPassWord(conInfo.getPassword());

        // set the jdk location for java builds, preferring the project's JDK
        IProject project =
            ProjectHelper.findProject(originalProjectName);
        // The source project's JDK home is preferred; when the project is missing or returns a
        // null or blank value, the JDK home preference is used instead.
        String jdkLocation = "";
        if (project != null) {
            jdkLocation = RoutineProjectHelper.getJdkHome(project);
        }
        if (jdkLocation != null && !jdkLocation.trim().equals("")) {
        deployStates.setJdkLocation(jdkLocation);
        } else {
        deployStates.setJdkLocation(RoutinePreferences.getPreferenceStore()
                .getString("BUILD_GEN_JAVA_HOME"));
        }

        // Set the Database and Connection information
        deployStates.setTargetDatabase(conInfo.getSharedDatabase());
        // Target database, alias and source connection let the deploy code reach both ends.
        deployStates.setDatabaseAlias(conInfo.getDatabaseName());
        deployStates.setConInfoSource(originalConInfo);

        // Whether or not to keep the files in the case of a build failure
        deployStates.setKeepFilesAfterBuildFailure(RoutinePreferences
                .getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE"));
        return deployStates;
    }

    /**
     * @return The directory that the plugin uses to store its files
     */
    private String getWorkingDirectory() {
        // The plugin state directory holds both the routine settings file and the deploy's
        // temporary files.
        return DeployUIPlugin.getDefault().getStateLocation().toOSString();
    }

    /**
     * Initializes the extended options of the copiedSelectedRoutines. When
     * deploying to a different server the options are initialized with XML
     * values if available, otherwise with the original routine values (like
     * server) or preference values.
     * 
     * @param fileName File where persisted values are stored 
     */
    private void updateExtendedOptions(String fileName) {
        // Create a routine settings object
        DialogSettings routineSettings = new DialogSettings("routineOptions");

        // Same server: copies take their original's options. Otherwise the XML settings file
        // decides: when it cannot be loaded, like servers copy from the originals and unlike
        // servers use preferences; when it loads, each routine without its own section falls back
        // the same way.
        if (!isDifferentTargetServer) {
            Iterator iter = copiedSelectedRoutines.iterator();
            DB2Routine routine, originalSelectedRoutine;
            while (iter.hasNext()) {
                routine = (DB2Routine) iter.next();
                originalSelectedRoutine = (DB2Routine) ModelUtil
                        .findRoutine((List) originalRoutines, routine,
                            conInfo);
                // Initialize the extended options with the routine values
                if (originalSelectedRoutine != null) {
                    // Copies whose original is not found on the current connection keep the
                    // options they already have.
                    initExtendedOptionsWithRoutineValues(routine,
                        originalSelectedRoutine, getPlatform());
                }
            }
        }
        // There are no XML settings
        else if (!DeployUtility.loadRoutineSettings(routineSettings, fileName)) {
            Iterator iter = copiedSelectedRoutines.iterator();
            while (iter.hasNext()) {
                DB2Routine routine = (DB2Routine) iter.next();
                if (isLikeServer) {
                    DB2Routine originalSelectedRoutine = (DB2Routine) ModelUtil.findRoutine((List) originalRoutines, routine, conInfo);
                    if (originalSelectedRoutine != null) {
                        initExtendedOptionsWithRoutineValues(routine, originalSelectedRoutine, getPlatform());
                    }
                }
                else {                            
                    // Initialize the extended options with the preference values
                    initExtendedOptionsWithPreferenceValues(routine, getPlatform());
                }
            }
        }
        // There are XML settings
        else {
            Iterator iter = copiedSelectedRoutines.iterator();
            while (iter.hasNext()) {
                DB2Routine routine = (DB2Routine) iter.next();
                    // The routine's section is tried first; a false return means no options or no
                    // section, so the fallback runs for that routine only.
                    if (!initExtendedOptionsWithXMLSectionValues(routine,
                            getPlatform(), routineSettings)) {
                        if (isLikeServer) {
                            DB2Routine originalSelectedRoutine = (DB2Routine) ModelUtil.findRoutine((List) originalRoutines, routine, conInfo);
                            if (originalSelectedRoutine != null) {
                                initExtendedOptionsWithRoutineValues(routine, originalSelectedRoutine, getPlatform());
                            }
                        } else {                            
                            initExtendedOptionsWithPreferenceValues(routine, getPlatform());
                        }
                    }
            } 
        } 
    }

    /**
     * Initializes extended options with preference values
     * 
     * @param routine The routine to initialize extended options for
     * @param platform The platform of the connection
     */
    private void initExtendedOptionsWithPreferenceValues(DB2Routine routine,
            String platform) {
        // If there already exist values for this routine
        if (!routine.getExtendedOptions().isEmpty()) {

            // Get the extended options object
            DB2ExtendedOptions options = ((DB2ExtendedOptions) routine
                    .getExtendedOptions().get(0));

            // Initialize preference values
            if (platform
                    .equalsIgnoreCase("DB2 UDB") || platform
                        .equalsIgnoreCase("DB2 UDB iSeries")) {
                // SQL routines on DB2 UDB or DB2 UDB iSeries get empty compile and precompile
                // options and debug turned off.
                if (routine.getLanguage().equalsIgnoreCase("SQL")) {
                    options.setCompileOpts("");
                    options.setPreCompileOpts("");
                    options.setForDebug(false);
                } else {
                    options.setCompileOpts("");
                    options.setForDebug(false);
                    // Bind options, collection ID and package name are cleared only for DB2 UDB,
                    // or for DB2 UDB iSeries at version 5.3 or later; iSeries 5.2 keeps them.
                    if (platform
                            .equalsIgnoreCase("DB2 UDB")
                            || (platform
                                .equalsIgnoreCase("DB2 UDB iSeries") && db2Version
                                    .isAtLeast(5, 3))) {
                        options.setBindOpts("");
                        options.setColid("");
                        DB2Source theSource = (DB2Source) routine.getSource();
                        if (theSource != null) {
                            theSource.setDb2PackageName("");
                        }
                    }
                }
            } else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
                // The cast requires the first extended option to be a ZSeriesRoutineExtOptions
                // whenever the platform is DB2 UDB zSeries.
                ZSeriesRoutineExtOptions zSeriesOptions = (ZSeriesRoutineExtOptions) options;
                if (routine.getLanguage().equalsIgnoreCase("SQL")) {
                    // Values come from the getDefault accessors of the preference store; the WLM
                    // value for the non-DSNTJSPP Java case below uses getString instead.
                    zSeriesOptions.setColid(RoutinePreferences.getPreferenceStore()
                            .getDefaultString("SP_SQL_TAG_COLLID"));
                    zSeriesOptions.setWlm(RoutinePreferences.
                    		getPreferenceStore().getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT"));
                    zSeriesOptions.setAsuTimeLimit(new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT")));
                    zSeriesOptions.setRunTimeOpts(RoutinePreferences.getPreferenceStore()
                            .getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS"));
                    zSeriesOptions.setStayResident(new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("BLD_SQL_390_STAY_RESIDENT")));
                    zSeriesOptions.setExternalSecurity(new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_EXTERNAL_SECURITY")));
                    zSeriesOptions.setBuildName(RoutinePreferences.getPreferenceStore()
                            .getDefaultString("BLD_SQL_390_BUILD_UTILITY_NAME"));
                    zSeriesOptions.setBuildSchema(RoutinePreferences.getPreferenceStore()
                            .getDefaultString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));

                    // V8 build owner: the project's build owner takes precedence
                    if (db2Version.isAtLeast(8)) {
                        // On version 8 or later the build owner is cleared first and filled from
                        // the source project only when its condition holds and the project has a
                        // build owner.
                        zSeriesOptions.setBuildOwner("");
                        if (fromProjectExplorer && isLikeServer && !isDifferentTargetServer &&
                            RoutineProjectHelper.getBuildOwner(
                                ProjectHelper.findProject(originalProjectName))
                                != null) {
                            zSeriesOptions.setBuildOwner(
                                RoutineProjectHelper.getBuildOwner(
                                    ProjectHelper.findProject(originalProjectName)));
                         }
                     }

                    zSeriesOptions.setPreCompileOpts(RoutinePreferences.getPreferenceStore().
		getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS"));
                    zSeriesOptions
                            .setCompileOpts(RoutinePreferences.getPreferenceStore().
		getDefaultString("BLD_SQL_390_COMPILE_OPTIONS"));
					zSeriesOptions.setPrelinkOpts(RoutinePreferences.getPreferenceStore().
		getDefaultString("BLD_SQL_390_PRELINK_OPTIONS"));
					zSeriesOptions.setLinkOpts(RoutinePreferences.getPreferenceStore().
		getDefaultString("BLD_SQL_390_LINK_OPTIONS"));
                   
                    // createBindParts takes the bind options and the collection ID preference and
                    // returns two parts, stored joined by one space; parts X and Y give X Y.
                    String[] bindOptsSQL = Utility
						.createBindParts(
							RoutinePreferences
									.getPreferenceStore()
									.getDefaultString(
										"BLD_SQL_390_BIND_OPTIONS"),
							RoutinePreferences
									.getPreferenceStore()
									.getDefaultString(
										"SP_SQL_TAG_COLLID"));
			
					zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]);
                    
                     if (fromProjectExplorer && isLikeServer && !isDifferentTargetServer) {
                         IProject project = ProjectHelper.findProject(originalProjectName);
                         if (RoutineProjectHelper.getPackageOwner(project) != null) {
                             zSeriesOptions.setPackageOwner(RoutineProjectHelper.getPackageOwner(project));
                             // If package owner is present, then tag the owner in the bind options.
                             if (zSeriesOptions.getPackageOwner().trim().length() > 0) {
                                 // A non-blank package owner is merged into the bind options
                                 // through combinePackageOwner after being stored on its own.
                                 zSeriesOptions.setBindOpts(Utility.combinePackageOwner(zSeriesOptions.getBindOpts(), zSeriesOptions.getPackageOwner()));
                             }
                         }
                     }
                } else if (routine.getLanguage().equalsIgnoreCase("Java")) {
                    zSeriesOptions.setColid(RoutinePreferences.getPreferenceStore()
                            .getDefaultString("SP_JAVA_TAG_COLLID"));
                    // One preference switch picks between two key families for WLM environment,
                    // build utility, compile and bind options of Java routines.
                    boolean isUseDSNTJSPP = new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP")).booleanValue();
                    if (isUseDSNTJSPP) {                        
                        zSeriesOptions.setWlm(RoutinePreferences.getPreferenceStore().
                    		getDefaultString("BLD_JAVA_390_WLM_ENVIRONMENT"));
                    } else {
                        zSeriesOptions.setWlm(RoutinePreferences.getPreferenceStore().
                		getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"));
                    }
                    zSeriesOptions.setAsuTimeLimit(new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_JAVA_390_ASU_TIME_LIMIT")));
                    zSeriesOptions.setStayResident(new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("BLD_JAVA_390_STAY_RESIDENT")));
                    zSeriesOptions.setExternalSecurity(new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_JAVA_390_EXTERNAL_SECURITY")));
                    if (isUseDSNTJSPP) {                        
                        zSeriesOptions.setBuildSchema(RoutinePreferences.getPreferenceStore()
                                .getDefaultString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));
                        zSeriesOptions.setBuildName(RoutinePreferences.getPreferenceStore()
                                .getDefaultString("BLD_JAVA_390_BUILD_UTILITY_NAME"));
                    } else {
                        // Without DSNTJSPP the build utility name and schema are left empty.
                        zSeriesOptions.setBuildName(""); // typed in at build time
                        zSeriesOptions.setBuildSchema(""); 
                    }  
                    if (isUseDSNTJSPP) {                        
                        zSeriesOptions.setCompileOpts(RoutinePreferences.getPreferenceStore().
                		getDefaultString("BLD_JAVA_390_COMPILE_OPTIONS"));
                    } else {
                    	zSeriesOptions.setCompileOpts(RoutinePreferences.getPreferenceStore().
						getDefaultString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"));
                    }
                    if (isUseDSNTJSPP)  {                     
                        String[] bindOptsSQL = Utility
	                		.createBindParts(
	                			RoutinePreferences
	                					.getPreferenceStore()
	                					.getDefaultString(
	                						"BLD_JAVA_390_BIND_OPTIONS"),
	                			RoutinePreferences
	                					.getPreferenceStore()
	                					.getDefaultString(
	                						"SP_JAVA_TAG_COLLID"));
	            			
	        			zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]);
                    } else {
                        String[] bindOptsSQL = Utility
							.createBindParts(
									RoutinePreferences
									.getPreferenceStore()
									.getDefaultString(
											"BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"), 
													RoutinePreferences
													.getPreferenceStore()
													.getDefaultString(
															"SP_JAVA_TAG_COLLID"));
        	
        			zSeriesOptions.setBindOpts(bindOptsSQL[0] + " " + bindOptsSQL[1]);                        
                    }
                    // SQLJ routines get a new package name
                    if (Utility.isSQLJ(routine)) {
                    	DB2Source theSource = (DB2Source) routine.getSource();
                    	// SQLJ routines get a new short package name; the routine must have a
                    	// source here.
                    	theSource.setDb2PackageName(DbUtil.getNewShortName());
                    }
                    
                    zSeriesOptions.setStayResident(false);             
                }
            } else {
                // Set no options for cloudscape
                Utility.isIBMCloudscape(conInfo);
            }
        }
    }

    public String getBuildOwnerFromPreferences() {
    	// Despite its name, reads the build owner of the source project, returning an empty string
    	// when the project has none.
    	String prefBuildOwner = "";
		IProject project = ProjectHelper.findProject(originalProjectName);
		if (RoutineProjectHelper.getBuildOwner(project) != null) {
			prefBuildOwner = RoutineProjectHelper.getBuildOwner(project);
		}
		return prefBuildOwner; 
    }

    /**
     * Initializes extended options with XML values.
     * 
     * @param routine The routine to initialize extended options for
     * @param platform The platform of the connection
     * @param routineSettings The dialog setting containing the XML values
     * @return false if there are no XML values for the routine
     */
    private boolean initExtendedOptionsWithXMLSectionValues(
            DB2Routine routine, String platform, DialogSettings routineSettings) {
        // If there already exist values for this routine
        if (!routine.getExtendedOptions().isEmpty()) {
            // Get the extended options object
            DB2ExtendedOptions options = ((DB2ExtendedOptions) routine
                    .getExtendedOptions().get(0));

            // If the corresponding section for the selected routine doesn't
            // exist, then there are no XML values for this routine
            IDialogSettings settings = routineSettings.getSection(routine
                    .getName());
            // Sections are keyed by the routine name alone, so routines with the same name in
            // different schemas share one section.
            if (settings != null) {
                // Initialize XML values
                if (platform
                        .equalsIgnoreCase("DB2 UDB") || platform
                            .equalsIgnoreCase("DB2 UDB iSeries")) {
                    if (routine.getLanguage().equalsIgnoreCase("SQL")) {
                        // Compile options are read for DB2 UDB iSeries, or for DB2 UDB at most
                        // 8.1; DB2 UDB 9 leaves them as they are.
                        if ((platform
                                .equalsIgnoreCase("DB2 UDB iSeries")) ||
                             db2Version.isAtMost(8, 1)) {
                            options.setCompileOpts(settings.get("ADVOPTS_COMPILE"));
                        }
                        options.setPreCompileOpts(settings.get("ADVOPTS_PRECOMPILE"));
                        if ( (platform
                            .equalsIgnoreCase("DB2 UDB")	                            
                            || (platform
	                                .equalsIgnoreCase("DB2 UDB iSeries") && db2Version
	                                    .isAtLeast(5, 4)))) {
	                        // new Boolean(String) is true only for the text true in any case, so a
	                        // missing key gives false.
	                        options.setForDebug(new Boolean(settings
	                                .get("ADVOPTS_DEBUG"))
	                                .booleanValue());
	                    }
	                    else {
	                        // Explicitly set false for all older platforms and versions
	                        options.setForDebug(false);
	                    }
                    } else {
                        // Non-SQL routines read compile options; SQLJ routines also set the
                        // translator fields and, depending on platform and version, bind options,
                        // collection ID and root package name.
                        options.setCompileOpts(settings.get("ADVOPTS_COMPILE"));
                        if (Utility.isSQLJ(routine)) {
                            sqljTranslatorClassname = settings
                                    .get("ADVOPTS_SQLJTRANSLATORCLASS");
                            sqljTranslatorPath = settings
                                    .get("ADVOPTS_SQLJTRANSLATORPATH");
                            if (platform.equalsIgnoreCase("DB2 UDB")) {
                                options.setBindOpts(settings.get("ADVOPTS_BINDENVJ"));
                                // The collection ID is read only for DB2 UDB 8.2 or later.
                                if (db2Version.isAtLeast(8,2)) { 
                                  options.setColid(settings.get("ADVOPTS_COLLECTIONID"));
                                }
                                DB2Source theSource = (DB2Source) routine
                                        .getSource();
                                if (theSource != null) {
                                    theSource
                                            .setDb2PackageName(settings
                                                    .get("ADVOPTS_ROOTPKG"));
                                }
                            } else if (platform
                                .equalsIgnoreCase("DB2 UDB iSeries")
                                    && db2Version.isAtLeast(5, 3)) {
                                DB2Source theSource = (DB2Source) routine
                                        .getSource();
                                if (theSource != null) {
                                    theSource
                                            .setDb2PackageName(settings
                                                    .get("ADVOPTS_ROOTPKG"));
                                }
                            }
                        }
                    }
                } else if (platform
                    .equalsIgnoreCase("DB2 UDB zSeries")) {
                    ZSeriesRoutineExtOptions zSeriesOptions = (ZSeriesRoutineExtOptions) options;
                    if (routine.getLanguage().equalsIgnoreCase("SQL")) {
                        // The zSeries SQL branch casts to DB2Procedure, so it needs a procedure.
                        DB2Procedure procedure = (DB2Procedure) routine;
                        // On version 9 or later, a procedure with a non-empty version reads only
                        // WLM, ASU time limit, build owner, bind options and debug; all others
                        // read the full set below.
                        if (db2Version.isAtLeast(9) && procedure.getVersion() != null
                                && procedure.getVersion().equals("") == false) {
                        	zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJ"));
	                        int asut = 0;
	                        try {
	                             // A missing key passes null to the Integer constructor, which,
	                             // like non-numeric text, throws NumberFormatException and leaves
	                             // 0; 30 gives 30, abc gives 0.
	                             asut = new Integer(settings.get("ADVOPTS_ASUTIMELIMIT")).intValue();
	                        } catch (NumberFormatException e) {
	                        }
	                        zSeriesOptions.setAsuTimeLimit(asut);
                        	zSeriesOptions.setBuildOwner(settings.get("ADVOPTS_BUILDOWNER"));
	                        zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJ"));
                            zSeriesOptions.setForDebug(settings.getBoolean("ADVOPTS_DEBUG"));
                        }
                        else {                      
	                        zSeriesOptions.setColid(settings.get("ADVOPTS_COLLECTIONID"));
	                        zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJ"));	                        
	                        int asut = 0;
	                        try {
	                             asut = new Integer(settings.get("ADVOPTS_ASUTIMELIMIT")).intValue();
	                        } catch (NumberFormatException e) {
	                        }
	                        zSeriesOptions.setAsuTimeLimit(asut);
	                        zSeriesOptions.setRunTimeOpts(settings.get("ADVOPTS_RUNTIME"));
	                        zSeriesOptions.setStayResident(
	                            new Boolean(settings.get("ADVOPTS_STAYRESIDENT")).booleanValue());
	                        int es;
	                        try {
	                             // External security follows the same rule: a missing or
	                             // non-numeric value gives 0.
	                             es = new Integer(settings.get("ADVOPTS_EXTERNALSECURITY")).intValue();
	                        } catch (NumberFormatException e) {
	                            es = 0;
	                        }
	                        zSeriesOptions.setExternalSecurity( es );
	                        zSeriesOptions.setBuildName(settings.get("ADVOPTS_BUILDER"));
	                        zSeriesOptions.setBuildSchema(settings.get("ADVOPTS_BUILDSCHEMA"));
                            if (db2Version.isAtLeast(8)) {
                                // The build owner is read only on version 8 or later.
                                zSeriesOptions.setBuildOwner(settings.get("ADVOPTS_BUILDOWNER"));
                            }
                            zSeriesOptions.setPreCompileOpts(settings.get("ADVOPTS_PRECOMPILE"));
                            zSeriesOptions.setCompileOpts(settings.get("ADVOPTS_COMPILE"));
                            zSeriesOptions.setPrelinkOpts(settings.get("ADVOPTS_ADVOPTS_PRELINK"));
                            zSeriesOptions.setLinkOpts(settings.get("ADVOPTS_LINK"));
                            zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJ"));
                            zSeriesOptions.setForDebug(settings.getBoolean("ADVOPTS_DEBUG"));
                        }
                    } else if (routine.getLanguage().equalsIgnoreCase("Java")) {
                        zSeriesOptions.setColid(settings.get("ADVOPTS_COLLECTIONID"));
                        // The saved DSNTJSPP flag picks between keys without and with the trailing
                        // U for WLM, compile and bind options.
                        boolean isUseDSNTJSPP = new Boolean(settings.get("ADVOPTS_DSNTJSPP")).booleanValue();
                        if (isUseDSNTJSPP) {
                            zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJ"));
                        } else {
                            zSeriesOptions.setWlm(settings.get("ADVOPTS_WLMENVJU"));
                        }
                        int asut = 0;
                        try {
                            asut = new Integer(settings.get("ADVOPTS_ASUTIMELIMIT")).intValue();
                        } catch (NumberFormatException e) {
                        }
                        zSeriesOptions.setAsuTimeLimit(asut);
                        zSeriesOptions.setStayResident(
                            new Boolean(settings.get("ADVOPTS_STAYRESIDENT")).booleanValue());
                        int es;
                        try {
                            es = new Integer(settings.get("ADVOPTS_EXTERNALSECURITY")).intValue();
                        } catch (NumberFormatException e) {
                            es = 0;
                        }
                        zSeriesOptions.setExternalSecurity(es);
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
                            zSeriesOptions.setCompileOpts(settings.get("ADVOPTS_COMPENVJU"));
                        }
                        if (isUseDSNTJSPP) {
                            zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJ"));
                        } else {
                            zSeriesOptions.setBindOpts(settings.get("ADVOPTS_BINDENVJU"));
                        }
                        if(Utility.isSQLJ(routine)) {
                            // If the value is null, don't set it
                            if (settings.get("ADVOPTS_ROOTPKG") != null) {
                                DB2Source theSource = (DB2Source) routine.getSource();
                                theSource.setDb2PackageName(settings.get("ADVOPTS_ROOTPKG"));
                            }
                            sqljTranslatorClassname = settings
                                    .get("ADVOPTS_SQLJTRANSLATORCLASS");
                            sqljTranslatorPath = settings
                                    .get("ADVOPTS_SQLJTRANSLATORPATH");
                        } 
                        zSeriesOptions.setVerbose(new Boolean(
                        settings.get("ADVOPTS_VERBOSE")).booleanValue());
                    }
                }
                else if (Utility.isIBMCloudscape(conInfo)) {
                    ((DB2Procedure) routine).getJavaOptions().getJar().setName(settings.get("jarname"));
                }
            } else {
                // There are no XML values for the routine
                return false;
            }
        } 
        // There are no extended options for this routine
        else {
            return false;
        }
        // True means a section was found and applied, even when the platform matched none of the
        // branches.
        return true;
    }

    /**
     * Initializes extended options with routine values. Routine values are used
     * if there are no XML values for the routine or if it is possible to deploy
     * back to the same server.
     * 
     * @param targetRoutine The routine to initialize extended options for
     * @param sourceRoutine The routine to initialize extended options from
     * @param platform The platform of the connection
     */
    private void initExtendedOptionsWithRoutineValues(
            DB2Routine targetRoutine, DB2Routine sourceRoutine, String platform) {
        // Copy extended options over
        if (sourceRoutine instanceof DB2Procedure) {
            // The two-argument getCopy is given the existing copy as its target, so the source
            // routine's values are written into it.
            ModelUtil.getCopy((DB2Procedure) sourceRoutine,
                    (DB2Procedure) targetRoutine);
        } else if (sourceRoutine instanceof DB2Function) {
            ModelUtil.getCopy((Function) sourceRoutine,
                    (Function) targetRoutine);
        }
    }

    
    /**
     * @see org.eclipse.jface.wizard.IWizard#canFinish()
     */
    public boolean canFinish() {
        // Needs a connection, a complete options page and, for procedures, a complete routine
        // options page. From a folder the selection page must also be complete. An unlike target
        // also needs a complete project page, and a UDF bound for an unlike server never lets the
        // wizard finish.
        boolean canFinish = false;
        
        // The page cannot be complete if there is no connection selected
        if (conInfo != null && optionsPage.isPageComplete()
                && (isUDF || routineOptionsPage.isPageComplete())) {
            // If the wizard was launched from the folder,
            // the selection page must be complete
            if (fromFolder) {
                if (selectionPage.isPageComplete()) {
                    // If the deploy target is a like server
                    // then the page is complete
                    if (!isLikeServer) {
                        if (!isUDF) {
	                        // if the deploy target is an unlike server
	                        // then the project page must be complete
	                        if (projectPage.isPageComplete()) {
	                            canFinish = true;
	                        }
                        }
                    } else {
                        canFinish = true;
                    }
                }
            } else {
                // If the wizard was not launched from the folder

                // If the deploy target is a like server
                // then the page is complete
                if (!isLikeServer) {
                    if (!isUDF) {
	                    // if the deploy target is an unlike server
	                    // then the project page must be complete
	                    if (projectPage.isPageComplete()) {
	                        canFinish = true;
	                    }                   
                    } 
                } else {
                    canFinish = true;
                }
            }
        }
        
        return canFinish;
    }

    /**
     * @return Returns whether or not this wizard was launched from a folder
     */
    public boolean isFromFolder() {
        return fromFolder;
    }


    /**
     * Copies the Java or SQLJ source file of a routine to the target project
     * and makes the target routine refer to the copied file.
     * 
     * @param aSourceRoutine
     * @param aTargetRoutine
     * @param sourceProjectName
     * @param targetProjectName
     */
    private void copyJavaFile(DB2Routine aSourceRoutine,
            DB2Routine aTargetRoutine, String sourceProjectName,
            String targetProjectName) {
        // Acts only for procedures with a source whose file name is non-empty; routines whose
        // source has only a body are left unchanged.
        if (aSourceRoutine instanceof DB2Procedure
                && aSourceRoutine.getSource() != null) {
            DB2Source src = (DB2Source) aSourceRoutine.getSource();
            DB2JavaOptions db2JavaProc = ((DB2Procedure) aSourceRoutine)
                    .getJavaOptions();
            if (src != null && src.getFileName() != null
                    && !src.getFileName().equals("")) {
                //if there is a physical file we can simply copy that file to the new project
                StringBuffer destFN = new StringBuffer(64);
                // The target project must exist, since its parent location is read without a null
                // check.
                IProject iProject = ProjectHelper.findProject(targetProjectName);
                // Absolute target is the project location plus JavaSource, an optional schema
                // folder, the package path and the class file; project P, schema S, package a.b,
                // class C gives P/JavaSource/S/a/b/C.java.
                destFN.append(iProject.getParent().getLocation().toString())
                        .append(File.separator).append(iProject.getName())
                        .append(File.separator).append("JavaSource")
                        .append(File.separator);
                if (!aSourceRoutine.isImplicitSchema() && aSourceRoutine.getSchema() != null && !aSourceRoutine.getSchema().getName().equals("")) {
                	 destFN.append(aSourceRoutine.getSchema().getName())
                    .append(File.separator);
                  } // end schema        
                 destFN.append(src.getPackageName().replace('.',File.separatorChar))
                        .append(File.separator).append(
                                db2JavaProc.getClassName()).append('.');
                // SQLJ routines get the sqlj extension, others java.
                if (Utility.isSQLJ(aSourceRoutine)) {
                    destFN.append("sqlj");
                } else {
                    destFN.append("java");
                }
                File destFile = new File(destFN.toString());
                StringBuffer relativeDestPath = new StringBuffer(64);
                // The relative path mirrors the absolute one without the project location, for
                // example JavaSource/S/a/b/C.java, and is what the target routine stores.
                relativeDestPath.append("JavaSource").append(File.separator);
                if (!aSourceRoutine.isImplicitSchema() && aSourceRoutine.getSchema() != null && !aSourceRoutine.getSchema().getName().equals("")) {
                    relativeDestPath .append(aSourceRoutine.getSchema().getName())
				    .append(File.separator);
                } // end schema
				relativeDestPath .append(src.getPackageName().replace('.',File.separatorChar))
				.append(File.separator).append(
						db2JavaProc.getClassName()).append('.');
                
                if (Utility.isSQLJ(aSourceRoutine)) {
                    relativeDestPath.append("sqlj");
                } else {
                    relativeDestPath.append("java");
                }
                // Ensure that the destination directory exists
                File parentDir = destFile.getParentFile();
                // Missing package folders are created so the copy can write the file.
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }

                String fileName = src.getFileName();
                if (fileName != null && fileName.length() > 0) {
                    // Could be relative
                    File testAbsolute = new File(fileName);
                    // A relative source file name is resolved against the source project location,
                    // the same way the target path is built.
                    if (!testAbsolute.isAbsolute()) {
                        // Convert it to absolute path
                        IProject iProjectSource = ProjectHelper
                                .findProject(sourceProjectName);
                        fileName = iProjectSource.getParent().getLocation()
                                .toString()
                                + File.separator
                                + iProjectSource.getName()
                                + File.separator
                                + fileName;
                    }
                    File srcFile = new File(fileName);
                    // A missing source file is not copied, yet the target routine is still pointed
                    // at the new path below.
                    if (srcFile.exists()) {
                        copy(srcFile, destFile);
                    }
                } else {
                    // Write the body to the new file
                    BufferedWriter out;
                    try {
                        out = new BufferedWriter(new FileWriter(destFile));
                        out.write(src.getBody());
                        out.close();
                    } catch (IOException e) {
                    }
                }
                // Change the routine to refer to the new file name
                DB2Source srcTarget = (DB2Source) aTargetRoutine.getSource();
                // The target now refers to the copied file by its project-relative path, and its
                // inline body is cleared.
                srcTarget.setFileName(relativeDestPath.toString());     
                srcTarget.setBody(null);                                     
            }
        }
    }

    /**
     * Method copy.
     * 
     * @param src
     * @param dst
     */
    private void copy(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            //if it does not exist. Make it so
            if (!dst.exists()) {
                // createNewFile only makes sure the file exists; FileOutputStream then truncates
                // any existing content.
                dst.createNewFile();
            }

            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // Copies in 1024-byte blocks; read returns -1 at end of file, which ends the loop.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            
        } catch (IOException ioe) {
            // Errors are printed and not rethrown, so callers cannot tell a failed copy from a
            // successful one.
            ioe.printStackTrace();
        } finally {
            // The finally block closes both streams whether the copy succeeded or not.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public String getCurrentSchema(String projectName) {
        String currentSchema = null;
        // The project's current schema is used only for a Project Explorer launch to the source
        // connection with a project name given; the value is converted to SQL format and trimmed.
        if (isLikeServer && !isDifferentTargetServer && projectName != null && fromProjectExplorer) {
            IProject p = ProjectHelper.findProject(projectName);                
            currentSchema = ProjectHelper.getCurrentSchemaInCatalogFormat(p); 
            currentSchema = SQLIdentifier.toSQLFormat(currentSchema, conInfo);
            if (currentSchema != null) {
                currentSchema = currentSchema.trim();
            }
        }
        // Fall back to the connection's user
        if (currentSchema == null ||currentSchema.equals("")) {
            currentSchema = SQLIdentifier.convertAuthID(conInfo.getUserName(), conInfo);
        } 
        return currentSchema;
    }

    /**
     * Expands the given project in the Project Explorer.
     */
    public void expandProject(IProject project, IWorkbenchWindow window) {
        if (window == null)
            return;
        if (project == null)
            return;

        // Without an active page there is no view to search, so the method returns.
        IWorkbenchPage page = window.getActivePage();
        if (page == null)
            return;

        IWorkbenchPartReference[] refs = page.getViewReferences();
        for (int refIdx = 0; refIdx < refs.length; refIdx++) {
            // getPart(false) does not restore views, so only Project Explorers already created are
            // searched.
            IWorkbenchPart part = refs[refIdx].getPart(false);
            if (part == null) {
                continue;
            }
            if (part instanceof ProjectExplorer) {
                ProjectExplorer prjExplorer = ((ProjectExplorer) part);

                CommonViewer treeviewer = prjExplorer.getCommonViewer();
                Tree tree = treeviewer.getTree();
                TreeItem[] treeItems = tree.getItems();

                // Only top-level items are checked; the matching project is expanded one level and
                // the search stops for that explorer.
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

    public void openEditor(DB2Routine routine)  {
        final DB2Routine db2Routine = routine; 
        // Needs an active workbench window and page; the display is taken from that window's
        // shell.
        IWorkbenchPage wbPage = PlatformUI.getWorkbench()
        .getActiveWorkbenchWindow().getActivePage();
		Display display = wbPage.getWorkbenchWindow().getShell().getDisplay();
		if (display != null) {
			// Opening is queued on the UI thread with asyncExec, so it runs after performFinish
			// has gone on.
			display.asyncExec(new Runnable() {
				public void run() {
					try {
				        Resource routineRes = db2Routine.eResource();
				        
				        // A routine not stored in a resource yet is skipped; the resource is
				        // mapped to a workspace file for the editor input.
				        if (routineRes != null) {
	        				IResource r = EMFUtilities2.getIFile(routineRes);
	
	        				IWorkbenchPage wbPage = PlatformUI.getWorkbench()
	        				.getActiveWorkbenchWindow().getActivePage();
	        				// Procedures open in the multipage routine editor, every other routine
	        				// in the multipage UDF editor.
	        				if (db2Routine instanceof DB2Procedure) {
	        					wbPage.openEditor(new FileEditorInput((IFile) r),
	        							"com.ibm.datatools.routines.editors.MultiPageRoutineEditor");
	        				} else {
	            				wbPage.openEditor(new FileEditorInput((IFile) r),
	            						"com.ibm.datatools.routines.editors.MultiPageUDFEditor");	        					
	        				}
				        }
					} catch (Exception e) {
					    // Any failure while opening is written to the plugin log instead of being
					    // thrown.
					    DeployUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
					}
				}
			}
			);
		}
    }
    
        /**
         * Resolves the source project from the first routine's project name.
         */
        public IProject getProject() {
        		IProject iProject = ProjectHelper.findProject(originalProjectName);
		return iProject;
	}

    /**
     * @return The source connection
     */  
    public ConnectionInfo getSourceConnectionInfo() {
        // The connection the routines came from, which setConInfo never replaces.
        return originalConInfo;
    }


    public boolean isUserDefinedFunctions() {
        return isUDF;
    }
    
   /**
    * Always false for this wizard.
    */
   public boolean isJars() {
        return false;
    }

    /**
     * @return boolean True if the current deploy is to a like server 
     */
    public boolean isDeployToLikeServer() {
        // Reflects the last setConInfo call: true for the source connection or one with the same
        // product.
        return this.isLikeServer;
    }
}
