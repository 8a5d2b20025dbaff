package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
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
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.wst.common.navigator.internal.provisional.views.CommonViewer;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.routines.Function;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

/**
 * This wizard is for deploying Routines to a live database.
 *
 */
public class DeployWizard extends Wizard implements IDeployWizard{

	//The Deploy Routines Pages
	protected DeployWizardSelectionPage selectionPage; 				//page for selection of Routines to be deployed
	protected DeployWizardRoutineOptionsPage routineOptionsPage;	//page for specifying routine options 
	protected DeployWizardOptionsPage optionsPage;					//misc options page
	protected DeployWizardDDLPage ddlPage;  						//page for choosing dependencies
	protected DeployWizardProjectPage projectPage; 					//page for choosing the appropriate Project to store routines to 
	protected DeployWizardSummaryPage summaryPage;					//deploy options summary page

	// Variable to hold name of the platform
	private String platform;					//Variable to store the selected Platform Name e.g. Derby 
	
	// Hold the original routines browsed in from folder or Project Explorer
	protected Collection originalRoutines;

	//The Collection of Routines we will be working on 
	protected ArrayList allCopiedSelectedRoutines;	//The primary collection of Routines and UDFs
																					//allows for back and forth setting of Route/UDF types in the selection page
	protected ArrayList copiedSelectedRoutines;		//The Main collection that is used to keep track of Routines and UDFs going to be deployed

	//Declaring variables for the connection infos
	protected ConnectionInfo originalConInfo;				//the connection info from where we browsed the routines from
	protected ConnectionInfo conInfo;				//the connection info of where the routines/UDFs will be deployed
	
	//flag to indicate if we are deploying to the same catalog or different
	protected boolean fromProjectExplorer;			//to indicate if we are browsing from Project Explorer
	protected boolean fromFolder;					//to indicate if the Routines from folder
	protected boolean isLikeServer;					//indicates if the target server is like the source server
	protected boolean isDifferentTargetServer;		//flag that indicates if the target DB is the same or different from source DB
	protected boolean isUDF;						//indicates if the selected objects are user-defined functions

	private Database sourceDatabase; 				// Source Database
	protected String originalURL;					//the URL of the source database 
	protected String originalConName;
	protected String originalProduct;				//the product of the source database
	protected String originalVersion;				//the version of the source database
	protected String originalProjectName;			//the Project name of the routine if from project explorer

	//The variables to refine the summary page
	private String sqljTranslatorClassname;			//sqlj translator class
	private String sqljTranslatorPath;				//sqlj translator path

	private Schema targetSchema;  					
	private String currentSchema = "";				
	
	private DB2Version db2Version;	
	
	/**
	 * Constructor for DeployWizard
	 * @param originalRoutines - The List of Routines that were selected
	 * @param conInfo - The ConnectionInfo of the database 
	 */
	public DeployWizard(List originalRoutines,ConnectionInfo conInfo, boolean fromProjectExplorer, boolean fromFolder) {

		
		//Set the wizard image
		setDefaultPageImageDescriptor(DeployUIPlugin.getDefault().getImageDescriptor("deploy_wiz"));
		setWindowTitle(DeployUIPluginMessages.DEPLOY_TITLE);
		
		// Reconnect if the connection is neither live nor offline
		if(!Utility.isLiveConnectionState(conInfo) && !Utility.isWorkingOffline(conInfo))
			Utility.reestablishConnection(conInfo, false, true);
		
		this.originalConInfo = conInfo;
		// Right now it is safe to assume that, for deploy operations - the original 
		// and the target connection infos are the same
		this.conInfo = conInfo;		
		originalURL = conInfo.getURL();
		originalConName = conInfo.getName();
		originalProduct = conInfo.getDatabaseDefinition().getProduct();
		originalVersion = conInfo.getDatabaseDefinition().getVersion();		
		sourceDatabase = conInfo.getSharedDatabase();
		// Only the first routine is looked at for the project name and for isUDF, so the selection
		// is taken to be all procedures or all functions; an empty list throws here.
		originalProjectName = ProjectHelper.getProjectName((DB2Routine)originalRoutines.get(0));
		isDifferentTargetServer = false;
		isLikeServer = true;
		if ((DB2Routine) originalRoutines.get(0) instanceof DB2Procedure) { 
			isUDF = false;
		} else {
			isUDF = true;
		}	
		
		this.fromFolder = fromFolder;
		this.fromProjectExplorer = fromProjectExplorer;
		this.originalRoutines = originalRoutines;
		
		//maintain the originally selected routines
		allCopiedSelectedRoutines = new ArrayList();
		//the collection of Routines currently selected, may vary as user selects stored procs or UDFs in the selection page in the case of from folder
		//in the case of from Project Explorer, this would be the same as allSelectedRoutines 
		copiedSelectedRoutines = new ArrayList();
		
		// Objects that are neither DB2Procedure nor DB2Function are skipped, so
		// allCopiedSelectedRoutines can hold fewer items than originalRoutines.
		for (Iterator iter = originalRoutines.iterator(); iter.hasNext();)
		{
			Object selectedObject = iter.next();			
			if (selectedObject instanceof DB2Procedure) {
				DB2Procedure selectedRoutine = (DB2Procedure)selectedObject;
				// Some routines may not have a Jar. Create one if it doesn't exist.	 			
				if (selectedRoutine.getLanguage().equalsIgnoreCase("Java") &&
						((DB2JavaOptions)selectedRoutine.getJavaOptions()).getJar() == null) {
					ModelFactory.getInstance().createDB2Jar((DB2JavaOptions)selectedRoutine.getJavaOptions());
				}
				// Some routine may not have a Source field. Create one if it doesn't exist.
				if (getPlatform().equalsIgnoreCase("IBM Cloudscape") && selectedRoutine.getSource() == null) {
					ModelFactory.getInstance().createSource(selectedRoutine);
				}
					
				// The result is discarded; only the getter call itself is kept ahead of the copy
				// below.
				selectedRoutine.getExternalName();
				// Make copies of the selected routines to ensure they don't contain 
				// any references to the connectionInfo (EnablementContexts). Otherwise, the the 
				// connection could close while the deploy wizard is still running.
				DB2Procedure copiedRoutine = (DB2Procedure)ModelUtil.getCopy(selectedRoutine);
		    	if (selectedRoutine.getSchema() != null) {
		    		// The copy gets a fresh schema object carrying only the name, so it keeps no
		    		// link to the source catalog's schema.
		    		copiedRoutine.setSchema(ModelFactory.getInstance().createSchema(selectedRoutine.getSchema().getName()));
		    	} 
		    			    			    	
				allCopiedSelectedRoutines.add(copiedRoutine);
			} else {
		    	if (selectedObject instanceof DB2Function) {
		    		Function  selectedFunction = (Function)selectedObject;																																				
		    		Function copiedFunction = (Function)ModelUtil.getCopy(selectedFunction, null);
		    		if (selectedFunction.getSchema() != null) {
		    			copiedFunction.setSchema(ModelFactory.getInstance().createSchema(selectedFunction.getSchema().getName()));
		    		} 
		    		allCopiedSelectedRoutines.add(copiedFunction);
		    	}
			}		
		}
		// From a folder the deploy list starts empty and is filled by the selection page through
		// setSelectedDeployObjects.
		if (!fromFolder)
			copiedSelectedRoutines.addAll(allCopiedSelectedRoutines);
		
		// update extended options from the RoutineSettings.xml
		// Derby has a different file name
		if ( getPlatform().equalsIgnoreCase("IBM Cloudscape")) {
			// Cloudscape uses the hash code of the settings file name as a prefix to
			// "RoutineSettings.xml"; performFinish and setConInfo build the same name, so all
			// three must change together or saved options are not found again.
			int temp = DeployUtility.getRoutineSettingsFileName(originalConInfo).hashCode();
			updateExtendedOptions(getWorkingDirectory() + File.separator + temp + "RoutineSettings.xml");
		}
		else
			updateExtendedOptions(getWorkingDirectory() + File.separator + DeployUtility.getRoutineSettingsFileName(originalConInfo));
				
		// originalRoutines.size() > 0 always holds here, because get(0) above would already have
		// thrown on an empty list.
		if (fromProjectExplorer && (originalRoutines.size() > 0)) {
			currentSchema = getCurrentSchema(originalProjectName);		
		} else {
			currentSchema = getCurrentSchema(null);		
		}		
		
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We can look up inforamtion 
	 * about the fields in the wizard pages.
	 */
	public boolean performFinish() {
		if (DeployUIPlugin.getTraceManager().isTraceable(
                "actions", Level.FINER)) {
                DeployUIPlugin.getTraceManager().entering(
                    this.getClass().getName(), "performFinish()");
            }		


		
		// Save the previous options for the selected routine
		if(!isUDF && routineOptionsPage.isCurrent()) {
			routineOptionsPage.updatePreviouslySelectedRoutine();
		}

		// The entries stay null for UDFs; saveRoutineOptions, which reads them, is also called
		// only for procedures.
		String[] sqljinfo = new String[2];
		if (!isUDF) {
			sqljinfo[0] = routineOptionsPage.getSqljTranslatorClassname();
			sqljinfo[1] = routineOptionsPage.getSqljTranslatorPath();
		}
		// Save the advanced options to a temporary xml file.
		String fileName;
		if ( getPlatform().equalsIgnoreCase("IBM Cloudscape")) {
			// Same name as the constructor and setConInfo use, but built from the target conInfo,
			// so options saved here are found when that target is chosen again.
			int temp = DeployUtility.getRoutineSettingsFileName(conInfo).hashCode();
			fileName = getWorkingDirectory() + File.separator + temp + "RoutineSettings.xml";
		}
		else
			fileName = getWorkingDirectory() + File.separator + DeployUtility.getRoutineSettingsFileName(conInfo);
		if (!isUDF) {
			DeployUtility.saveRoutineOptions(copiedSelectedRoutines, fileName, getPlatform(), sqljinfo, conInfo);
		}		
		
		//set up the routines to be deployed
		ArrayList routinesToDeploy = new ArrayList();
		ArrayList summaryRoutines = new ArrayList(); // the routines to be listed under implicit schemas
		ArrayList p_summaryRoutines = new ArrayList(); // the routines to be listed under particular schemas
		
		// The target schema is built once from the options page's name in catalog format; every
		// routine that moves to a new schema shares this one object.
		targetSchema = ((Schema)ModelFactory.getInstance().createSchema(conInfo,SQLIdentifier.toCatalogFormat(optionsPage.getSelectedSchemaName(), conInfo)));
 		
		if (!isDifferentTargetServer) {
			//assuming that everything in copiedSelectedRoutines matches that of allCopiedSelectedRoutines
			for (Iterator iter = copiedSelectedRoutines.iterator(); iter.hasNext();){			
				DB2Routine selectedRoutine = (DB2Routine)iter.next();
				// Routines whose original cannot be found, or whose name differs from it, are left
				// out of the deploy list entirely.
				DB2Routine originalRoutine = (DB2Routine)ModelUtil.findRoutine((List)originalRoutines, selectedRoutine, conInfo); 				
				if (originalRoutine != null) {
					if (originalRoutine.getName().equals(selectedRoutine.getName())) {
						// The routine moves to the target schema when its implicit schema is unset
						// or differs from the target, and always when not deploying from Project
						// Explorer.
						if (selectedRoutine.isImplicitSchema() && selectedRoutine.getSchema() == null ||
								selectedRoutine.isImplicitSchema() && !selectedRoutine.getSchema().getName().equals(targetSchema.getName()) ||
								(!fromProjectExplorer)) {
							selectedRoutine.setSchema(targetSchema);
							
							String routineLanguage = selectedRoutine.getLanguage();
							
							// Move the jar of a Java procedure to the target schema as well
							if ((targetSchema instanceof DB2Schema)
									&& routineLanguage
											.equalsIgnoreCase("Java")
									&& selectedRoutine instanceof DB2Procedure) {
								DB2JavaOptions jOpt = ((DB2Procedure)selectedRoutine)
										.getJavaOptions();
								// The jar follows the routine only when it already has a schema of
								// its own.
								if (jOpt != null && jOpt.getJar() != null
										&& jOpt.getJar().getSchema() != null) {
									jOpt.getJar()
											.setSchema((DB2Schema) targetSchema);
								}						
							}
						}
						// On z/OS, SQL procedures are passed through modifyModelObjectZOS before
						// deploy; the false flag is used on the same server, the cross-platform
						// branch passes true.
						if(selectedRoutine instanceof DB2Procedure && getPlatform().equalsIgnoreCase("DB2 UDB zSeries") && selectedRoutine.getLanguage().equalsIgnoreCase("SQL")){
							Utility.modifyModelObjectZOS(selectedRoutine,conInfo,false);
						}
						routinesToDeploy.add(selectedRoutine);
						if (selectedRoutine.isImplicitSchema()){
							// The summary lists the original routine, not the copy that is
							// deployed.
							summaryRoutines.add(originalRoutine);
						} 
						else
							p_summaryRoutines.add(originalRoutine);
					}
				}
			}
		}else {
			Iterator deployIter = copiedSelectedRoutines.iterator();
			if (isLikeServer) {
				
				while(deployIter.hasNext()) {
					DB2Routine selRoutine = (DB2Routine)deployIter.next();
					//Keep the routine's own schema unless it is implicit or a Java routine deployed from a folder
					if (!selRoutine.isImplicitSchema() && (fromProjectExplorer || !selRoutine.getLanguage().equalsIgnoreCase("Java"))) {
						selRoutine.setSchema(((Schema)ModelFactory.getInstance().createSchema(conInfo, selRoutine.getSchema().getName())));
					} else {
						if (selRoutine.getSchema()!=null)
							selRoutine.setOrigSchemaName(selRoutine.getSchema().getName());
						else
							selRoutine.setOrigSchemaName(currentSchema );
						selRoutine.setSchema(targetSchema);
					}
					
					if(selRoutine instanceof DB2Procedure && getPlatform().equalsIgnoreCase("DB2 UDB zSeries") && selRoutine.getLanguage().equalsIgnoreCase("SQL")){
						Utility.modifyModelObjectZOS(selRoutine,conInfo,false);
					}

					routinesToDeploy.add(selRoutine);											
				}
			}
			else { //Deploying to another server
				
				DB2Routine newProc;
				while(deployIter.hasNext()) {
					DB2Routine selRoutine = (DB2Routine)deployIter.next();
					newProc = null;
					if (selRoutine instanceof DB2Procedure) {
						if(selRoutine.getLanguage().equalsIgnoreCase("SQL"))
						{
							DB2Routine originalRoutine = (DB2Routine)ModelUtil.findRoutine((List)originalRoutines, selRoutine, originalConInfo);
							// The model object is rewritten for the new platform before the deploy
							// copy is taken, so the copy already holds the change; the
							// originalRoutine found above is not used.
							Utility.modifyModelObjectZOS(selRoutine,conInfo,true);
						}					
						// newProc stays null for routines that are neither procedures nor
						// user-defined functions, and the schema code below then throws.
						newProc = (DB2Procedure)ModelUtil.getCopy(((DB2Procedure)selRoutine));
					}
					else if (selRoutine instanceof DB2UserDefinedFunction) {
						newProc = (DB2Routine)ModelUtil.getCopy((DB2UserDefinedFunction)selRoutine);
					}
					
					// validate stays true for UDFs, which never go through the project page.
					boolean validate = true;
					
					// Store the routine in the selected project, asking before an existing one is overwritten
					if (!isUDF) {
						// Check if a project was selected
						if (projectPage.getSelectedProjectName().equals("")) {
							validate = false;
						} else {
							String projectName = projectPage.getSelectedProjectName().trim();
							
							//expand the project again, it may have been collapsed
							IProject theProject = ProjectHelper.findProject(projectName);
							IWorkbench wb = PlatformUI.getWorkbench();
							if (wb != null) {
								IWorkbenchWindow w = wb.getActiveWorkbenchWindow();
								if ( w != null) {
									expandProject(theProject, w);
								}
							}							
							DB2Routine existingRoutine = (DB2Routine)ModelUtil.findRoutineInProject(
										selRoutine, projectName, ProjectHelper.getConnectionInfo(projectName));
							if (existingRoutine != null) {
								String text = "";
								if (!existingRoutine.isImplicitSchema() && existingRoutine.getSchema() != null && existingRoutine.getSchema().getName() != null) {
									text = existingRoutine.getSchema().getName() + "." + existingRoutine.getName();
								}
								else
									text = existingRoutine.getName();
								// The user is asked before an existing routine with the same name
								// in the target project is replaced; answering no leaves that
								// routine and skips storing this one.
								validate = MessageDialog.openQuestion(DeployUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
										DeployUIPluginMessages.DEPLOY_PROJECT_QUESTION,NLS.bind(DeployUIPluginMessages.DEPLOY_PROJECT_OVERWRITE_EXISTING, new Object[] {text}));

								if (validate) {
									//delete that existing copy
									IResource resource = RoutineProjectHelper.getRoutineNode(existingRoutine).getResource();
									try {
										// Deleting the existing copy before saving lets the new
										// routine be written to the same resource; if the delete
										// fails the routine is not stored.
										resource.delete(true, null);
										resource.refreshLocal(IResource.DEPTH_ONE, null);
									}catch(CoreException ce) {
										validate = false;
									}
								}
							}
							if (validate) {
								//change the schema to be  implicit or by project name
								if (!selRoutine.isImplicitSchema()) {
									Schema newSchema = (Schema)ModelFactory.getInstance().createSchema(selRoutine.getSchema().getName());
									selRoutine.setSchema(newSchema);
								} else {
									selRoutine.setSchema(null);
								}
									
								ProjectHelper.annotateWithProjectName(projectName, selRoutine);							
								//copy the java file
								if(!new DB2Version(originalConInfo).isIBMCloudscape()) {
									if (selRoutine.getLanguage().equalsIgnoreCase("Java")) {
										DB2Routine originalRoutine = (DB2Routine)ModelUtil.findRoutine((List)originalRoutines, selRoutine, originalConInfo);
										if (originalRoutine != null) {
											copyJavaFile(originalRoutine, selRoutine,originalProjectName, projectName);
										}
									}								
						
									RoutinePersistence.save(selRoutine);
									openEditor(selRoutine);
								
								} else {
									DB2Routine originalRoutine = (DB2Routine)ModelUtil.findRoutine((List)originalRoutines, selRoutine, originalConInfo);
									if (originalRoutine != null) {
										copyJavaFile(selRoutine, selRoutine,originalProjectName, projectName);
									}
									RoutinePersistence.save(selRoutine);
									openEditor(selRoutine);
								}
							}
							
						}
					}
					// At this point ensure that newProc has the right schema.
					if (!newProc.isImplicitSchema()) {
						if (fromProjectExplorer || validate)
							newProc.setSchema(selRoutine.getSchema());
						else
							newProc.setSchema(((Schema)ModelFactory.getInstance().createSchema(conInfo, selRoutine.getSchema().getName())));
					} else {
						if (fromProjectExplorer || validate)
							newProc.setSchema(targetSchema);
						else
							newProc.setSchema(((Schema)ModelFactory.getInstance().createSchema(conInfo, SQLIdentifier.toCatalogFormat(targetSchema.getName(), conInfo))));
					}	
					
													
					
					routinesToDeploy.add(newProc);
					// Routines not stored in a project are still deployed but not listed in the
					// summary.
					if (validate) {
						if (selRoutine.isImplicitSchema()){
							summaryRoutines.add(selRoutine);
						} 
						else
							p_summaryRoutines.add(selRoutine);
					}
				}
			}
		}
		
		// Now set the DeployStates
		DeployStates deployStates = createDeployStates();
		// Use the SQLJ translator settings of the routine options page when they are set
		if (!isUDF) {
			// The page values override the preference defaults set in createDeployStates, but only
			// when they are non-empty.
			if (routineOptionsPage.hasSQLJ) {
				if ((routineOptionsPage.getSqljTranslatorClassname() != null) && 
					!(routineOptionsPage.getSqljTranslatorClassname().equals(""))) {
					deployStates.setSqljTranslatorClassname(routineOptionsPage.getSqljTranslatorClassname());
				}
				if ((routineOptionsPage.getSqljTranslatorPath() != null) &&
					!(routineOptionsPage.getSqljTranslatorPath().equals(""))) {
					deployStates.setSqljTranslatorPath(routineOptionsPage.getSqljTranslatorPath());
				}				
			}
		}

		String projectName = null;
		boolean setInProject = true;
		projectName = originalProjectName;		
				
		// A routine deployed to an unlike server is stored in the project picked on the project
		// page; otherwise the source project is used, and only when coming from Project Explorer.
		if (!isLikeServer && !isUDF) {
			if ((projectPage.getSelectedProjectName().trim()).equals("")) {
				setInProject = false;
			} else {
				projectName = projectPage.getSelectedProjectName().trim();
			}
		} else {
			if (!fromProjectExplorer) { 
				setInProject = false;
			}
		}
	
		// Run the live deploy in a separate thread
		DeployThread deployThread = new DeployThread(deployStates,routinesToDeploy, summaryRoutines, p_summaryRoutines, projectName,setInProject, !isDifferentTargetServer,fromProjectExplorer);
		if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {		
			DeployUIPlugin.getTraceManager().logp(Level.FINEST,this.getClass().getName(),"performFinish()","Starting DeployThread");			
		
		}
		deployThread.start();				
		
		if (DeployUIPlugin.getTraceManager().isTraceable(
	            "actions", Level.FINER)) {
	            DeployUIPlugin.getTraceManager().exiting(
	                this.getClass().getName(), "performFinish()");
	        }

		// Finish always succeeds; deploy errors come from the thread, not from this method.
		return true; 
	}


	/**
	 * This method is called when the wizard needs to be built up.
	 */
	public void addPages(){
		
		
		selectionPage = new DeployWizardSelectionPage("DeploySelectionPage", allCopiedSelectedRoutines, DeployUIPluginMessages.DEPLOY_SELECT_PAGE_TITLE, DeployUIPluginMessages.DEPLOY_SELECT_PAGE_DESC, DeployUIPluginMessages.DEPLOY_SELECT_PAGE_HEADER);

		if (!isUDF) 
			routineOptionsPage = new DeployWizardRoutineOptionsPage("DeployRoutineOptionsPage", copiedSelectedRoutines, conInfo);

		boolean multiFiles = false;
		// More than one routine, or any folder selection, counts as several files for the options
		// page.
		if (fromFolder || (originalRoutines.size() > 1) )
			multiFiles = true;
		
		optionsPage = new DeployWizardOptionsPage("DeployOptionsPage",originalProjectName, copiedSelectedRoutines, conInfo, originalProduct, originalVersion, multiFiles, fromProjectExplorer);

		if (!isUDF) {
			ddlPage	= new DeployWizardDDLPage("DeployDDLPage", copiedSelectedRoutines, conInfo);	
			projectPage	= new DeployWizardProjectPage("DeployProjectPage", conInfo);
		}
			
		summaryPage = new DeployWizardSummaryPage("DeploySummaryPage");


		// The selection page is only shown for folder selections; UDF deploys show just the
		// options and summary pages.
		if (fromFolder) {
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
	 * Return the platform name of the database
	 * @return String
	 */
	public String getPlatform(){
		// The product is read from the current conInfo on each call; the platform field set by
		// setPlatform is never read here.
		String platform = conInfo.getDatabaseDefinition().getProduct();

		return platform;
	}

	/**
	 * Method to set the platform to be used
	 * @param Name of the platform
	 */
	public void setPlatform(String platform){
		this.platform = platform;
	}

	/**
	 * @return The Collection of selected Routines to be deployed
	 */
	public Collection getSelectedRoutines(){
		return copiedSelectedRoutines;
	}

	/**
	 * Method to set the originally selected routine to be used
	 * @param Collection of routines
	 */
	public void setSelectedDeployObjects(Collection deployObjects) {
		// The wizard and its pages then share this same list, so later changes by any page are
		// seen by all of them.
		copiedSelectedRoutines = (ArrayList)deployObjects;
		optionsPage.setSelectedDeployObjects(copiedSelectedRoutines);
		if(!isUDF){
			routineOptionsPage.setSelectedRoutines(copiedSelectedRoutines);
			ddlPage.setSelectedRoutines(copiedSelectedRoutines);			
		}
	}

	/**
	 * @return The ConnectionInfo of the database to which routines are to be deployed
	 */
	public ConnectionInfo getConInfo() {
		return conInfo;
	}

	/**
	 * Set the ConnectionInfo of the database to which routines are to be deployed.
	 * @param conInfo The ConnectionInfo to set
	 */
	public boolean setConInfo(ConnectionInfo conInfo) {
		boolean hasConInfo = true;
		
		if (!isUDF) {
			
			// The pages receive the new connection before the null check below, so they may get
			// null.
			routineOptionsPage.setConInfo(conInfo);
			ddlPage.setConInfo(conInfo);
			projectPage.setConInfo(conInfo);
		}
		
		if (conInfo != null) {
			db2Version = new DB2Version( conInfo );
			// The old product must be read before this.conInfo is replaced, to tell whether the
			// platform changed.
			String orgProduct = this.conInfo.getDatabaseDefinition().getProduct();
			String orgVersion = this.conInfo.getDatabaseDefinition().getVersion();			
			this.conInfo = conInfo;
			// Name and URL are compared without case; if either differs, the target counts as a
			// different server.
			if (!(conInfo.getName().equalsIgnoreCase(originalConName)) || 
			!(conInfo.getURL().equalsIgnoreCase(originalURL)) ){	
				isDifferentTargetServer = true;
				String newProduct = conInfo.getDatabaseDefinition().getProduct();
				String newVersion = conInfo.getDatabaseDefinition().getVersion();
				if(newProduct.equalsIgnoreCase(originalProduct)){
					isLikeServer = true;
					// When deploying to a like server, if new platform is different from the previous one
					// copy the extended options from the original routines into the allRoutines.
					if (!(newProduct.equalsIgnoreCase(orgProduct))) {
						Iterator deployIter = allCopiedSelectedRoutines.iterator();
						while(deployIter.hasNext()) {
							DB2Routine selRoutine = (DB2Routine)deployIter.next();													
							DB2Routine originalRoutine = (DB2Routine)ModelUtil.findRoutine((List)originalRoutines, selRoutine, conInfo);
							if (originalRoutine != null) {
								ModelUtil.copyExtendedOptions(originalRoutine, selRoutine);															
							}	 
						}
					}
				}else{
					isLikeServer = false;
					// if the platform is going to be changed, remove the existing extendedoptions
					// from each selected routine and add the new default ones based on platform.
					if(!(newProduct.equalsIgnoreCase(orgProduct))){
						Iterator deployIter = allCopiedSelectedRoutines.iterator();
						while(deployIter.hasNext()) {
							DB2Routine selRoutine = (DB2Routine)deployIter.next();
							// On a new platform the old options cannot be reused, so they are
							// replaced by the platform defaults for conInfo.
							selRoutine.getExtendedOptions().clear();
							ModelFactory.getInstance().createExtendedOption(selRoutine, conInfo);
						}
					}
				}								
			}else {
				isDifferentTargetServer = false;
				isLikeServer = true;
			}	
			
			// Now load the RoutineSettings from the working dir and populate the optionsPage.
			// Derby has a different filename
			if ( getPlatform().equalsIgnoreCase("IBM Cloudscape")) {
				int temp = DeployUtility.getRoutineSettingsFileName(conInfo).hashCode();
				updateExtendedOptions(getWorkingDirectory() + File.separator + temp + "RoutineSettings.xml");
			} else
				updateExtendedOptions(getWorkingDirectory() + File.separator + DeployUtility.getRoutineSettingsFileName(conInfo));
		
			// The project's current schema is only used when deploying from Project Explorer to
			// the same server.
			if (fromProjectExplorer && !isDifferentTargetServer) {
				currentSchema = getCurrentSchema(originalProjectName);		
			} else {
				currentSchema = getCurrentSchema(null);
			}							
			
		} else {
			hasConInfo = false;			
		}
		
		return hasConInfo;
	}

	/**
	 * Create the DeployStates object from the wizard options and the preferences.
	 */
	private DeployStates createDeployStates() {

		// Create the DeployStates instance
		DeployStates deployStates = (DeployStates)new DeployStatesWorkspace(false);
		
		// The trace setting is passed as the string "true" or "false".
		if (RoutinePreferences.getPreferenceStore().getBoolean(DatatoolsCommonUIPlugin.PROCESS_TRACE)) {
		    deployStates.setTracing("true");
		} else {
		    deployStates.setTracing("false");
		}
		deployStates.setTraceoptionsfile(RoutinePreferences.getPreferenceStore().getString(DatatoolsCommonUIPlugin.PROCESS_TRACE_FILE));
		
		// Default SQLJ translator settings come from the preferences
		String translatorClasspath = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS");
		String translatorPath = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH");
		deployStates.setSqljTranslatorClassname(translatorClasspath);
		deployStates.setSqljTranslatorPath(translatorPath);
		deployStates.setWorkingDir(getWorkingDirectory());
		deployStates.setAlwaysBuild(!optionsPage.isDeployBinaries());
		deployStates.setFullDeploy(optionsPage.isDeploySource());		
		if (optionsPage.isTargetAtLeastZOSV8() && optionsPage.hasSQLRoutines) {
			deployStates.setTargetLoadLibrary(optionsPage.getTargetLoadLibrary());
		}
		deployStates.setCurrentSchema(SQLIdentifier.toSQLFormat(targetSchema.getName(), conInfo));
		// Duplicate handling codes: drop 22, ignore 20, treat as error 21; when no box is set, no
		// code is set here.
		if (optionsPage.isDropDupl) deployStates.setDuplicateHandlingCode(22);
		else
		if (optionsPage.isIgnoreDupl) deployStates.setDuplicateHandlingCode(20);
		else
		if (optionsPage.isTreatErrors) deployStates.setDuplicateHandlingCode(21);
		if (optionsPage.isStopErrors) deployStates.setErrorHandlingCode(10);
		else
		if (optionsPage.isRollback) deployStates.setErrorHandlingCode(11);
		// This is not chained with else, so when both are set, ignore errors (12) replaces stop
		// (10) or rollback (11).
		if (optionsPage.isIgnoreErrors) deployStates.setErrorHandlingCode(12);
		deployStates.setUserID(conInfo.getUserName());
		deployStates.setPassWord(conInfo.getPassword());				

		String jdkHomeLocation = "";
		IProject project = ProjectHelper.findProject(originalProjectName);
		if (project != null) {
			jdkHomeLocation = RoutineProjectHelper.getJdkHome(project);
		} 
		// Prefer the JDK home of the project over the preference value
		if ((jdkHomeLocation != null) && !(jdkHomeLocation.trim().equals(""))) {
			deployStates.setJdkLocation(jdkHomeLocation);
		} else {	
			deployStates.setJdkLocation(RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_JAVA_HOME"));
		}

		deployStates.setTargetDatabase(conInfo.getSharedDatabase());
		deployStates.setDatabaseAlias(conInfo.getDatabaseName());
		deployStates.setConInfoSource(originalConInfo);
		
		// Add preference to the DeployStates
        deployStates.setKeepFilesAfterBuildFailure(RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE"));
        
		return deployStates;
	}

	private String getWorkingDirectory() {
		return DeployUIPlugin.getDefault().getStateLocation().toOSString();
	}
	
	/**
	 * Load the information from the RoutineSettings.xml file that contains the serialized 
	 * DialogSettings object. Extract the advanced options parameters from it and populate the 
	 * extended options of each selected routine.
	 */
	private void updateExtendedOptions(String fileName) {

		DB2Routine routine, originalRoutine;
		DialogSettings routineSettings;
		routineSettings = new DialogSettings("routineOptions");
		
		// On the same server the options always come from the original routines; the settings file
		// is only read for another server.
		if(!isDifferentTargetServer) {
			
			for (Iterator iter = copiedSelectedRoutines.iterator(); iter.hasNext();){											
				routine = (DB2Routine)iter.next();				
				originalRoutine = (DB2Routine)ModelUtil.findRoutine((List)originalRoutines, routine, conInfo);
				if (originalRoutine != null) {
					initExtendedOptionsWithRoutineValues(routine, originalRoutine, getPlatform());
				}
			}
		} else {
			// Different target servers involved. Check if RoutineSettings.xml exists.
			if (!DeployUtility.loadRoutineSettings(routineSettings, fileName)) {
				// First reset the values based on the useServer boolean.
				for (Iterator iter = copiedSelectedRoutines.iterator(); iter.hasNext();){											
					routine = (DB2Routine)iter.next();
					if (isLikeServer) {
						originalRoutine = (DB2Routine)ModelUtil.findRoutine((List)originalRoutines, routine, conInfo);
						if (originalRoutine != null) {
							initExtendedOptionsWithRoutineValues(routine, originalRoutine, getPlatform());
						}
					} else {
						initExtendedOptionsWithPreferenceValues(routine, getPlatform());
					}
				}
			} else { // advanced options file found
				for (Iterator iter = copiedSelectedRoutines.iterator(); iter.hasNext();){											
					
					routine = (DB2Routine)iter.next(); 
					// When the file has no section for this routine, the same fallback as without
					// a file is used.
					if (!initExtendedOptionsWithXMLSectionValues(routine, getPlatform(), routineSettings)) {
						// Check if we need to use the routine values or the preference values
						if (isLikeServer) {
							originalRoutine = (DB2Routine)ModelUtil.findRoutine((List)originalRoutines, routine, conInfo);
							if (originalRoutine != null) {
								initExtendedOptionsWithRoutineValues(routine, originalRoutine, getPlatform());
							}
						} else {
							initExtendedOptionsWithPreferenceValues(routine, getPlatform());
						}					
					}
				}
			}
		}
	}
	
	private void initExtendedOptionsWithPreferenceValues(DB2Routine routine, String platform) {
		// Only the first extended option is filled; a routine without extended options is left as
		// is.
		if (!(routine.getExtendedOptions().isEmpty())) {
			DB2ExtendedOptions opt = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);
			if (platform.equalsIgnoreCase("DB2 UDB") || 
					platform.equalsIgnoreCase("DB2 UDB iSeries")) {
				if (routine.getLanguage().equalsIgnoreCase("SQL")) {					
					// Clear the options instead of using preference values
					opt.setCompileOpts("");
					opt.setPreCompileOpts("");
					opt.setForDebug(false);
				} else {
					// Clear the options instead of using preference values
					opt.setCompileOpts("");
					opt.setForDebug(false);	
					// Because && binds tighter than ||, this holds for any DB2 UDB, and for
					// iSeries only from version 5.3 on.
					if (platform.equalsIgnoreCase("DB2 UDB") ||
							(platform.equalsIgnoreCase("DB2 UDB iSeries")) &&
							db2Version.isAtLeast(5, 3)) {														
						opt.setBindOpts("");
						opt.setColid("");
						
						DB2Source source = (DB2Source)routine.getSource();
						if (source != null) {
							source.setDb2PackageName("");							
						}
					}
				}
			}else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
				ZSeriesRoutineExtOptions opt390 = (ZSeriesRoutineExtOptions)opt;
				if (routine.getLanguage().equalsIgnoreCase("SQL")) {
					opt390.setColid(RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID"));
					opt390.setWlm(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT"));
					// The default values of the preferences are used, not the user's current ones.
					opt390.setAsuTimeLimit((Integer)new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_ASU_TIME_LIMIT")));	
					opt390.setRunTimeOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS"));	
					opt390.setStayResident((Boolean)new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("BLD_SQL_390_STAY_RESIDENT")));
					opt390.setExternalSecurity((Integer)new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_SQL_390_EXTERNAL_SECURITY")));
					opt390.setBuildName(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_NAME"));				
					opt390.setBuildSchema(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_SCHEMA"));
					// The build owner exists from z/OS version 8 on; it is cleared first so a
					// value from an earlier target does not carry over.
					if (db2Version.isAtLeast(8)) {										
						opt390.setBuildOwner("");
						// Pre-fill the build owner from the project when deploying to the same server
						if (fromProjectExplorer && isLikeServer && !isDifferentTargetServer) {
							if (RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(originalProjectName)) != null) {
								opt390.setBuildOwner(RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(originalProjectName)));
							}
						}							
					}
					opt390.setPreCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS"));	
					opt390.setCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_COMPILE_OPTIONS"));	
					opt390.setPrelinkOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRELINK_OPTIONS"));	
					opt390.setLinkOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_LINK_OPTIONS"));
					String[] bindParts = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BIND_OPTIONS"),RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID"));			
					// The bind options are rebuilt from the two parts returned for the bind
					// preference and the collection id, joined by one space.
					opt390.setBindOpts(bindParts[0] + " " + bindParts[1]);
					
					if (fromProjectExplorer && isLikeServer && !isDifferentTargetServer) {						
						IProject project = ProjectHelper.findProject(originalProjectName);
						if (RoutineProjectHelper.getPackageOwner(project) != null) {
							opt390.setPackageOwner(RoutineProjectHelper.getPackageOwner(project));
							// The package owner is added to the bind options only when it is not
							// blank.
							if (opt390.getPackageOwner().trim().length() > 0) { // only if the package owner is not empty do the following
								opt390.setBindOpts(Utility.combinePackageOwner(opt390.getBindOpts(), opt390.getPackageOwner()));											
							}
						}
					}					
					
				} else if (routine.getLanguage().equalsIgnoreCase("Java")) {
					opt390.setColid(RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));
					Boolean useDSNTJSPP = (Boolean)new Boolean (RoutinePreferences.getPreferenceStore().getDefaultBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP")); 	
					if (useDSNTJSPP)
						opt390.setWlm(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_WLM_ENVIRONMENT"));
					else
						opt390.setWlm(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"));
					opt390.setAsuTimeLimit((Integer)new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_JAVA_390_ASU_TIME_LIMIT")));	
					opt390.setStayResident((Boolean)new Boolean(RoutinePreferences.getPreferenceStore().getDefaultBoolean("BLD_JAVA_390_STAY_RESIDENT")));
					opt390.setExternalSecurity((Integer)new Integer(RoutinePreferences.getPreferenceStore().getDefaultInt("BLD_JAVA_390_EXTERNAL_SECURITY")));
					if (useDSNTJSPP) {
						opt390.setBuildSchema(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA"));				
						opt390.setBuildName(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BUILD_UTILITY_NAME"));
					} else {
						opt390.setBuildName("");
						opt390.setBuildSchema("");
					}
					if (useDSNTJSPP)
						opt390.setCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_COMPILE_OPTIONS"));	
					else
						opt390.setCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"));	
					if (useDSNTJSPP) {
						String[] bindParts = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_390_BIND_OPTIONS"),RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));			
						opt390.setBindOpts(bindParts[0] + " " + bindParts[1]);
					}
					else {
						String[] bindParts = Utility.createBindParts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"),RoutinePreferences.getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID"));			
						opt390.setBindOpts(bindParts[0] + " " + bindParts[1]);
					}
					if (Utility.isSQLJ(routine)) {
						DB2Source source = (DB2Source) routine.getSource();
						// An SQLJ routine gets a freshly made short package name; the source is
						// taken to exist here.
						source.setDb2PackageName(DbUtil.getNewShortName());
					}
					opt390.setStayResident(false);
				}
			} else if (platform.equalsIgnoreCase("IBM Cloudscape")) {
				// Nothing to be changed for Derby
			}
		}
	}
	
	/**
	 * Initialize the extendedoptions of each routine with values stored in the RoutineSettings.xml
	 * @param routine The routine whose extendedoptions needs to be set
	 * @param platform
	 * @param routineSettings
	 * @return boolean If the extended options were set successfully
	 */
	private boolean initExtendedOptionsWithXMLSectionValues(DB2Routine routine, String platform, DialogSettings routineSettings) {
		boolean success = false; // the section may not be present
		if (!(routine.getExtendedOptions().isEmpty())) {
			DB2ExtendedOptions opt = (DB2ExtendedOptions) routine.getExtendedOptions().get(0);
			// Sections are keyed by the routine's name, so two routines with the same name in
			// different schemas share one section.
			IDialogSettings section = routineSettings.getSection(routine.getName());
			if (section != null) {
				if (platform.equalsIgnoreCase("DB2 UDB") || 
						platform.equalsIgnoreCase("DB2 UDB iSeries")) {
					if (routine.getLanguage().equalsIgnoreCase("SQL")) {
						// Don't change compile options for UDB 8.2 and above					
						if (platform.equalsIgnoreCase("DB2 UDB iSeries") || db2Version.isAtMost(8, 1))
							opt.setCompileOpts(section.get("ADVOPTS_COMPILE"));
						opt.setPreCompileOpts((section.get("ADVOPTS_PRECOMPILE")));
						// As above, && binds tighter: every DB2 UDB reads the debug flag, iSeries
						// only from 5.4 on.
						if (platform.equalsIgnoreCase("DB2 UDB") ||
								(platform.equalsIgnoreCase("DB2 UDB iSeries")) &&
								db2Version.isAtLeast(5, 4)) {
						  opt.setForDebug((new Boolean(section.get("ADVOPTS_DEBUG"))).booleanValue());
						} else {
							opt.setForDebug(false);	
						}
					} else {
						opt.setCompileOpts(section.get("ADVOPTS_COMPILE"));
						// At this point see if a routine-specific sqljtranslatorclass and path needs to be set
						if (Utility.isSQLJ(routine)) {
							// The translator class and path of the last SQLJ routine read remain
							// in these fields.
							this.sqljTranslatorClassname = (String) section.get("ADVOPTS_SQLJTRANSLATORCLASS");
							this.sqljTranslatorPath = (String) section.get("ADVOPTS_SQLJTRANSLATORPATH");
							if (platform.equalsIgnoreCase("DB2 UDB")) {							
								opt.setBindOpts(section.get("ADVOPTS_BINDENVJ"));
								if (db2Version.isAtLeast(8, 2)) {
									opt.setColid(section.get("ADVOPTS_COLLECTIONID"));
								}	
								DB2Source source = (DB2Source)routine.getSource(); 
								if (source != null) {
									source.setDb2PackageName(section.get("ADVOPTS_ROOTPKG"));
								}
							} else if (platform.equalsIgnoreCase("DB2 UDB iSeries") && db2Version.isAtLeast(5, 3)) {
								DB2Source source = (DB2Source)routine.getSource();
								if (source != null) {
									source.setDb2PackageName(section.get("ADVOPTS_ROOTPKG"));
								}
							}
						}
					}
				} else if (platform.equalsIgnoreCase("DB2 UDB zSeries")) {
					ZSeriesRoutineExtOptions opt390 = (ZSeriesRoutineExtOptions)opt;
					if (routine.getLanguage().equalsIgnoreCase("SQL")) {
						DB2Procedure procedure = (DB2Procedure) routine;
						
						// On z/OS 9 and later a versioned SQL procedure reads only the main
						// options; the rest keep their earlier values.
						if (db2Version.isAtLeast(9) && (procedure.getVersion() != null ) && 
								!(procedure.getVersion().equals(""))) { // Version 9 and beyond of z/OS just uses major elements
							opt390.setWlm(section.get("ADVOPTS_WLMENVJ"));
							int asuTime = 0;
							try {
								// A missing or non-numeric time limit becomes 0.
								asuTime = (Integer) (new Integer((String) section.get("ADVOPTS_ASUTIMELIMIT")));
							} catch (NumberFormatException e) {
								// keep the default of 0
							}
							opt390.setAsuTimeLimit(asuTime);
							opt390.setBuildOwner(section.get("ADVOPTS_BUILDOWNER"));
							opt390.setBindOpts(section.get("ADVOPTS_BINDENVJ"));
							
							opt390.setForDebug((new Boolean(section.get("ADVOPTS_DEBUG"))).booleanValue());
						} else { // We will use the entire detailed lists of elements
							opt390.setColid(section.get("ADVOPTS_COLLECTIONID"));
							opt390.setWlm(section.get("ADVOPTS_WLMENVJ"));
							int asuTime = 0;
							try {
								asuTime = (Integer) (new Integer((String) section.get("ADVOPTS_ASUTIMELIMIT")));
							} catch (NumberFormatException e) {
								// keep the default of 0
							}
							opt390.setAsuTimeLimit(asuTime);
							opt390.setRunTimeOpts(section.get("ADVOPTS_RUNTIME"));	
							// This reads the stay-resident key as a boolean, so it is true only
							// when that value is "true" in any case.
							opt390.setStayResident((new Boolean(section.get("ADVOPTS_STAYRESIDENT"))).booleanValue());
							int externalSecurity;
							try {
								externalSecurity = (new Integer(section.get("ADVOPTS_EXTERNALSECURITY"))).intValue();
							} catch (NumberFormatException e) {
								externalSecurity = 0;
							}
							opt390.setExternalSecurity(externalSecurity);
							opt390.setBuildName(section.get("ADVOPTS_BUILDER"));
							opt390.setBuildSchema(section.get("ADVOPTS_BUILDSCHEMA"));							
							if (db2Version.isAtLeast(8)) {
								opt390.setBuildOwner(section.get("ADVOPTS_BUILDOWNER"));
							}							
							opt390.setPreCompileOpts(section.get("ADVOPTS_PRECOMPILE"));	
							opt390.setCompileOpts(section.get("ADVOPTS_COMPILE"));	
							opt390.setPrelinkOpts(section.get("ADVOPTS_ADVOPTS_PRELINK"));	
							opt390.setLinkOpts(section.get("ADVOPTS_LINK"));	
							opt390.setBindOpts(section.get("ADVOPTS_BINDENVJ"));	
							
							opt390.setForDebug((new Boolean(section.get("ADVOPTS_DEBUG"))).booleanValue());
						}
					} else if (routine.getLanguage().equalsIgnoreCase("Java")) {
						opt390.setColid(section.get("ADVOPTS_COLLECTIONID"));
						// The saved DSNTJSPP key decides useDSNTJSPP here.
						Boolean useDSNTJSPP = (new Boolean(section.get("ADVOPTS_DSNTJSPP"))).booleanValue();
						if (useDSNTJSPP) 
							opt390.setWlm(section.get("ADVOPTS_WLMENVJ")); 
						else 
							opt390.setWlm(section.get("ADVOPTS_WLMENVJU"));
						int asuTime = 0;
						try {
							asuTime = (Integer) (new Integer((String) section.get("ADVOPTS_ASUTIMELIMIT")));
						} catch (NumberFormatException e) {
							// keep the default of 0
						}
						opt390.setAsuTimeLimit(asuTime);
						opt390.setStayResident((new Boolean(section.get("ADVOPTS_STAYRESIDENT"))).booleanValue());
						int externalSecurity;
						try {
							externalSecurity = (new Integer(section.get("ADVOPTS_EXTERNALSECURITY"))).intValue();
						} catch (NumberFormatException e) {
							externalSecurity = 0;							
						}
						opt390.setExternalSecurity(externalSecurity);
						if (useDSNTJSPP) {							
							opt390.setBuildName(section.get("ADVOPTS_BUILDER"));
							opt390.setBuildSchema(section.get("ADVOPTS_BUILDSCHEMA"));
						}
						else {
							opt390.setBuildName("");
							opt390.setBuildSchema("");
						}
						if (useDSNTJSPP)
							opt390.setCompileOpts(section.get("ADVOPTS_COMPENVJ"));
						else
							opt390.setCompileOpts(section.get("ADVOPTS_COMPENVJU"));	
						if (useDSNTJSPP) {
							opt390.setBindOpts(section.get("ADVOPTS_BINDENVJ"));
						}
						else {
							opt390.setBindOpts(section.get("ADVOPTS_BINDENVJU"));
						}
						// At this point see if a routine-specific sqljtranslatorclass and path needs to be set
						if (Utility.isSQLJ(routine)) {
							if ((section.get("ADVOPTS_ROOTPKG")) != null) {
								DB2Source source = (DB2Source) routine.getSource();
								source.setDb2PackageName((String)section.get("ADVOPTS_ROOTPKG"));
							}
							sqljTranslatorClassname = (String) section.get("ADVOPTS_SQLJTRANSLATORCLASS");
							sqljTranslatorPath = (String) section.get("ADVOPTS_SQLJTRANSLATORPATH");
						}
						opt390.setVerbose((new Boolean(section.get("ADVOPTS_VERBOSE"))).booleanValue());
					} 					
				} else if (platform.equalsIgnoreCase("IBM Cloudscape")) {
					((DB2Procedure)routine).getJavaOptions().getJar().setName(section.get("jarname"));
				} // end of Derby
				// Any present section counts as success, even on a platform not handled above.
				success = true;
			} // end of section != null
		} // end of routine.getExtendedOptions().isEmpty()
		return success;
	}
	
	/**
	 * Initialize the extendedoptions of each routine with values from the original routines
	 * @param routine The Routine whose extendedoptions needs to be set
	 * @param originalRoutine The original Routine from which the extended options of the other has to be copied
	 * @param platform
	 */
	private void initExtendedOptionsWithRoutineValues(DB2Routine routine, DB2Routine originalRoutine, String platform) {
		if (originalRoutine instanceof DB2Procedure) {
			// The two-argument getCopy is applied to both the original and the target routine;
			// other routine kinds are left unchanged.
			ModelUtil.getCopy((DB2Procedure)originalRoutine, (DB2Procedure)routine);  
		} else if (originalRoutine instanceof DB2Function) {
			ModelUtil.getCopy((Function)originalRoutine, (Function)routine);
		}
	}
	
	/**
	 * @return If the Finish button will be enabled
	 */
	public boolean canFinish(){

		boolean canFinish = false;

		// Check if all the required fields are present
		if (this.conInfo != null) { 
			// Unlike servers also need the project page, which only exists for procedures, so UDFs
			// never finish to an unlike server.
			if (optionsPage.isPageComplete() && (
					isUDF
						||
					(!isUDF && routineOptionsPage.isPageComplete()))) {
				if (fromFolder) {
					if (selectionPage.isPageComplete()) {
						if (!isLikeServer) {
							if (!isUDF && projectPage.isPageComplete()) 
								canFinish = true;
						} else 
							canFinish = true;
					}
				} else {
					if (!isLikeServer) {
						if (!isUDF && projectPage.isPageComplete())
							canFinish = true;
					} else //deploying to a like server
						canFinish = true;
				}
			}
		}

		return canFinish;
		
	}

	/**
	 * @return If the Routines are from folder
	 */
	public boolean isFromFolder() {
		return fromFolder;
	}
	
	/**
	 * Copy the java file referenced by the routines i.e from selected Routine to new Routine
	 * @param selRoutine
	 * @param newProc
	 * @param originalProjectName
	 * @param projectName
	 */
	private void copyJavaFile(DB2Routine selRoutine, DB2Routine newProc, String originalProjectName, String projectName) {

		// Only procedures with a source have a Java file to copy.
		if (!(selRoutine instanceof DB2Procedure) || selRoutine.getSource() == null) {
			return;
		}

		
		String filePath = null, fileName = null;
		DB2Source selSource = (DB2Source)selRoutine.getSource();
		DB2JavaOptions javaOpt = ((DB2Procedure)selRoutine).getJavaOptions();
		
		if (selSource != null && selSource.getFileName() != null && !selSource.getFileName().equals("")) {
			// Build the destination path of the java file in the target project
			StringBuffer destName = new StringBuffer(64);
			IProject destProj = ProjectHelper.findProject(projectName);									
			// The target path is the project directory under its parent, then JavaSource, the
			// schema if explicit, package folders and the class name with the .sqlj or .java
			// extension. Example: schema S, package a.b, class C gives JavaSource/S/a/b/C.java.
			destName.append(destProj.getParent().getLocation().toString());					
			destName.append(File.separator).append(destProj.getName()).append(File.separator);
			destName.append("JavaSource").append(File.separator);
			if (!(selRoutine.isImplicitSchema())) {
				if (selRoutine.getSchema() != null && !selRoutine.getSchema().getName().equals("")) {
					destName.append(selRoutine.getSchema().getName()).append(File.separator);
				}
			}
			destName.append(selSource.getPackageName().replace('.', File.separatorChar)).append(File.separator);
			destName.append(javaOpt.getClassName()).append('.');
			if (Utility.isSQLJ(selRoutine))
				destName.append("sqlj");
			else
				destName.append("java");
			File destFile = new File(destName.toString());								
									
			// the same file name relative to the project, used for the source
			StringBuffer refName = new StringBuffer(64);
			refName.append("JavaSource").append(File.separator);
			if (!(selRoutine.isImplicitSchema())) {
				if (selRoutine.getSchema() != null && !selRoutine.getSchema().getName().equals("")) {
					refName.append(selRoutine.getSchema().getName()).append(File.separator);
				}
			}
			refName.append(selSource.getPackageName().replace('.', File.separatorChar)).append(File.separator);
			refName.append(javaOpt.getClassName()).append('.');
			if (Utility.isSQLJ(selRoutine))
				refName.append("sqlj");
			else
				refName.append("java");
			
			File destPar = destFile.getParentFile();									
			if (!destPar.exists()) {
				destPar.mkdirs();
			}
						
			// copy the java files		
			filePath = selSource.getFileName();
				
			// The check above needs a non-empty file name, so this branch that writes the body is
			// never taken.
			if (filePath == null || filePath.length() <= 0) {
				
				//The java body exists properly, simply copy the body into the dest file						
					
				try {
					BufferedWriter bufw = new BufferedWriter(new FileWriter(destFile));
					bufw.write(selSource.getBody());
					bufw.close();
				} catch (IOException ex) {				
					// ignored
				}										
			} else {
				// A relative path is resolved against the original project
				File f = new File(filePath);
				// A relative file name is resolved against the original project's directory.
				if (!f.isAbsolute()) {
					IProject orgProj = ProjectHelper.findProject(originalProjectName);
					StringBuffer temp = new StringBuffer(64);
					temp.append(orgProj.getParent().getLocation().toString());
					temp.append(File.separator).append(orgProj.getName()).append(File.separator);
					temp.append(filePath);
					filePath = temp.toString();
				}
				f = new File(filePath);
				// When the source file does not exist no file is copied, but the routine still
				// points to the destination path.
				if (f != null && f.exists()) {
					this.copy(f, destFile);
				}
			}				
				
			// point the java file information of the new routine to the copied file							

			DB2Source targSelSource = (DB2Source)newProc.getSource();
			
			targSelSource.setFileName(refName.toString());									
			// The body is cleared so the routine is read from the copied file.
			targSelSource.setBody(null);											
			
		}

	
	}
	
	/**
	 * A utility method for copying the content of a file into another file.
	 * @param src
	 * @param dest
	 */
	private void copy(File src, File dest) { 
		try {
			// create a file if it does not exist									
			if (!dest.exists()) {
				dest.createNewFile();
			}
			InputStream in  = new FileInputStream(src); 
			OutputStream out= new FileOutputStream(dest); 
                       
			byte[] buf= new byte[1024];
				int len; 
				// The loop stops once read returns 0 or less; at end of file it returns -1.
				while((len= in.read(buf)) > 0){
			out.write(buf, 0, len); }
			in.close();
			out.close();
		} catch (IOException ioe) { ioe.printStackTrace(); }
	}

	/**
	 * Return the Current Schema Name for the ConnectionInfo suitable for the Deploy summary page
	 * @param projectName The Name of the Project the routines will be deployed to
	 * @return
	 */
	public String getCurrentSchema(String projectName) {
		String sName = null;
		// Only use the project's current schema when deploying from Project Explorer to the same server
		if (isLikeServer && !isDifferentTargetServer && projectName != null) {
			if (fromProjectExplorer) {
				IProject project = ProjectHelper.findProject(projectName);
				sName = SQLIdentifier.toSQLFormat(ProjectHelper.getCurrentSchemaInCatalogFormat(project), conInfo);
				if (sName != null) {
					sName = sName.trim();
				}
			}
		}
		// With no project schema the user name, converted as an authorization ID, stands for the
		// current schema.
		if ((sName == null) || (sName.equals(""))) {
			sName = SQLIdentifier.convertAuthID(conInfo.getUserName(), conInfo);
		}
		return sName;
	}	

	
	public void expandProject(IProject targProj, IWorkbenchWindow the_window) {
		
		if (the_window == null || targProj == null) {
			return;
		}
		
		IWorkbenchPage page = the_window.getActivePage();
		if (page == null) {
			return;
		}
		IViewReference[] viewRef = page.getViewReferences();
		// Only top-level tree items are searched, and only views that already exist are looked at,
		// so no view is created.
		for (int i = 0; i < viewRef.length; i++){
			
			IWorkbenchPart thePart = viewRef[i].getPart(false);
			if (thePart == null)
				continue;
		if (thePart instanceof ProjectExplorer) {
			CommonViewer viewer = ((ProjectExplorer)thePart).getCommonViewer();
			TreeItem[] items = viewer.getTree().getItems();
			for (int j = 0; j < items.length; j++){
				Object data = items[j].getData();
				if (data instanceof IDatabaseDevelopmentProject) {
					IDatabaseDevelopmentProject aProject = (IDatabaseDevelopmentProject)data;
					if (aProject.getProject().equals( targProj) ) {					
						// This opens one level of the project so the routine saved later shows in
						// the tree.
						viewer.expandToLevel(aProject, 1);						
						break;
					}
				}
			}//for
		}
		} //for

	}
	
	public void openEditor(DB2Routine routine) {
		final DB2Routine db2Routine = routine;
		
		Display display = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell().getDisplay(); 			
		if (display != null) {
		    // The editor opens later on the UI thread, after the routine has been saved; deploy
		    // continues even if opening fails.
		    display.asyncExec(new Runnable() {
		        public void run() {
		        try {
									Resource resource = db2Routine.eResource();
									if (resource != null){
									IFile ifile = EMFUtilities.getIFile(resource);
									IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
									if (db2Routine instanceof DB2Procedure)
										page.openEditor(new FileEditorInput(ifile), "com.ibm.datatools.routines.editors.MultiPageRoutineEditor");	
									else
										page.openEditor(new FileEditorInput(ifile), "com.ibm.datatools.routines.editors.MultiPageUDFEditor");
									}
		        } catch (Exception e) {
					//the file editor reopen failure will not affect the deploy results
					DeployUIPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
				} 
		        } 
		    });
		}
		
		return;
	}

	public IProject getProject() {
		
		return ProjectHelper.findProject(originalProjectName);
	}

	/**
	 * @return Returns the originalConInfo.
	 */
	public ConnectionInfo getSourceConnectionInfo() {
		return originalConInfo;
	}

	public boolean isUserDefinedFunctions() {
		return isUDF;
	}

	public boolean isJars() {
		// This wizard deploys routines only, never jars.
		return false;
	}

	public boolean isDeployToLikeServer() {
		return isLikeServer;
	}

	
}
