package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.debug.spd.trigger.util.TriggerModelUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Deploy wizard for triggers. Collects copies of the selected procedures and functions, applies
 * the target schema and platform changes to those copies, and hands them to a DeployThread.
 */
public class TriggerDeployWizard extends DeployWizard {
    
    /**
     * Delegates to the profile-based constructor using the profile held by the given connection
     * info.
     */
    public TriggerDeployWizard(List list, ConnectionInfo conInfo, boolean fromProjectExplorer, boolean fromFolder) {
        this(list, conInfo.getConnectionProfile(), fromProjectExplorer, fromFolder);
    }
    
    public TriggerDeployWizard() {
    }
    
    /**
     * Init runs before the title is set, so collectRoutines and the other setup come from the
     * superclass path with this list.
     */
    public TriggerDeployWizard(List list, IConnectionProfile conProfile, boolean fromProjectExplorer, boolean fromFolder) {
        Init(list,conProfile, fromProjectExplorer, fromFolder);
        setWindowTitle(DeployUIPluginMessages.DEPLOY_TRIGGER_TITLE);
    }
    
    /**
     * collect the selected objects
     */
    protected void collectRoutines(List list, boolean fromFolder) {
        allCopiedSelectedRoutines = new ArrayList();
        copiedSelectedRoutines = new ArrayList();
        
        // Build the selected objects list
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            Object bo = iter.next();
            if (bo instanceof DB2Procedure) {
                DB2Procedure dbrtn = (DB2Procedure) bo;
                // If we are deploying a java routine, we have to create the jar object.
                if (dbrtn.getLanguage().equalsIgnoreCase("Java") &&
                        dbrtn.getJavaOptions().getJar() == null) {
                    ModelFactory.getInstance().createDB2Jar(dbrtn.getJavaOptions());
                }
                
                // If we are deploying a routine to Cloudscape, we have to create the source object.
                if (db2Version.isIBMCloudscape() && dbrtn.getSource() == null) {
                    ModelFactory.getInstance().createSource(dbrtn);
                }
                
                dbrtn.getExternalName();
                
                // Each copy gets a fresh schema object with the same name, so later setSchema
                // calls on the copy leave the original's schema alone.
                DB2Procedure copiedProcedure = (DB2Procedure) TriggerModelUtil.getCopy(dbrtn);
                
                // Give the copy its own schema object with the same name.
                if (dbrtn.getSchema() != null) {
                    Schema schema = ModelFactory.getInstance().createSchema(dbrtn.getSchema().getName());
                    copiedProcedure.setSchema(schema);
                }
                
                allCopiedSelectedRoutines.add(copiedProcedure);
            }
            else if (bo instanceof DB2Function) {
                Function dbfTmp = (Function) bo;
                Function copiedFunction = (Function) ModelUtil.getCopy(dbfTmp,null);
                
                // Give the copy its own schema object with the same name.
                if (dbfTmp.getSchema() != null) {
                    Schema schema = ModelFactory.getInstance().createSchema(dbfTmp.getSchema().getName());
                    copiedFunction.setSchema(schema);
                }
                
                allCopiedSelectedRoutines.add(copiedFunction);
            }
        }
        
        // When deploying from a folder, copiedSelectedRoutines starts empty and only
        // allCopiedSelectedRoutines is filled, since the selection page lists that full set.
        if (!fromFolder)
            copiedSelectedRoutines.addAll(allCopiedSelectedRoutines);
          
    }
    
        
    public boolean performFinish() {
        if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
            DeployUIPlugin.getTraceManager().entering(this.getClass().getName(), "performFinish()"); //$NON-NLS-1$
        }

		
		IProject project=null;
		String toDeployProjectName=null;
      
        // The same condition as in addPages, so routineOptionsPage is only used here when it was
        // created.
        if ((!isUDF && !isIDS115orLower()) || showUDFOptionPage) {
	        
	        TreeItem[] trs = routineOptionsPage.getTreeViewer().getTree().getItems();
	        		
	        // An empty or not fully traversed tree is rebuilt before reading its checks, otherwise
	        // unvisited items would be missed.
	        if ((trs.length==0)|| routineOptionsPage.isTraverseDone()==false)
	        {
	        	routineOptionsPage.updateProvider();
	        	routineOptionsPage.updateTree();
	        }

	        //select only those objects which have a check crossed.
	        Vector allCheckedItems = getAllCheckedItems(routineOptionsPage.getTreeViewer().getTree().getItems());
	        
	        HashSet hs = new HashSet();
	        List allSelected = new ArrayList();
	        DB2Routine selRtn = null;
	        String hsKey = null;
	        
	        // Only checked items that hold a DB2Routine and have a non-null key are kept. The key
	        // set is filled, and a routine whose key is already present is not added again to
	        // allSelected.
	        for (Iterator iter = allCheckedItems.iterator(); iter.hasNext();) {
	            TreeItem aTI = (TreeItem) iter.next();
	            if (aTI.getData() instanceof DB2Routine) {
	                selRtn = (DB2Routine) aTI.getData();
	                hsKey = generateKey(selRtn);
	                if (hsKey == null) { continue; }
	                if (hs.isEmpty()) {
	        	            hs.add(hsKey);
	        	            allSelected.add(selRtn);
	                }
	                else
	                {
		                if (hs.contains(hsKey) == false) {
		                	hs.add(hsKey);
		                	allSelected.add(selRtn);
		                }
	                }
	            }
	        } 
	        setSelectedDeployObjects(new ArrayList(allSelected));
	        //safety check for user to see ths still crossed item but on page 1 no longer available since already deployed
	        routineOptionsPage.updatePreviouslySelectedRoutine();
        }
        
		
		// Index 0 holds the SQLJ translator class name and index 1 its path. Both stay null when
		// there is no routine options page.
		String[] sqljOptions = new String[2];
		
		if (routineOptionsPage != null) {
			sqljOptions[0] = routineOptionsPage.getSqljTranslatorClassname();
        	sqljOptions[1] = routineOptionsPage.getSqljTranslatorPath();
		}
		
		String fName = ""; //$NON-NLS-1$
		
		// for cloudscape, the settings file name is keyed by the hash of the routine settings file name
		
		if (db2Version.isIBMCloudscape()) {
			fName = getWorkingDirectory() + File.separator + 
					"" + DeployUtility.getRoutineSettingsFileName(conInfo).hashCode() + "RoutineSettings.xml"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else {
			
			fName = getWorkingDirectory() + File.separator + 
			DeployUtility.getRoutineSettingsFileName(conInfo);
		}
		
		// Routine options are saved only for non-UDF deploys.
		if (!isUDF) {
			DeployUtility.saveRoutineOptions(copiedSelectedRoutines, fName, getPlatform(), sqljOptions, conInfo);
		}

        ArrayList deployCopiedRoutines = new ArrayList(); 

        //list of routines which have implicit schema & will later need to be mrked as new in the model
        ArrayList originalImplicitRoutines = new ArrayList();
        ArrayList originalExplicitRoutines = new ArrayList();

        Schema s;
        String selectedSchema = null;

        //get correct schema name catalog format since ui will show schema name not in its catalog formatted string
		if (!db2Version.isIDS()) {
            selectedSchema = SQLIdentifier.toCatalogFormat(optionsPage.getSelectedSchemaName(), conInfo);

            targetSchema = ModelFactory.getInstance().createSchema(conInfo, selectedSchema);
            
            targetCurrentPath = optionsPage.getSelectedPath();
		}
 
        //for each selected routine
        for (Iterator p = originalRoutines.iterator(); p.hasNext();) {
            DB2Routine r = (DB2Routine) p.next();
            s = r.getSchema();
            //if mismatch - can happen when deploy not from project explorer 
            if ( s==null || (!(s.getName().equals(selectedSchema)))) {
                r.setChangeState(2); 
            }
            //if implicit option was used then schema is null
            if (s == null) {
                r.setSchema(targetSchema);
            }
        }
        
        if (!isDifferentTargetServer) {

            // A copy is deployed only if a matching original is found with an equal name. Copies
            // with no match are dropped from deployCopiedRoutines.
            for (Iterator p = copiedSelectedRoutines.iterator(); p.hasNext();) {
                Routine r = (Routine) p.next();
                
                //find the corresponding entry in original routines list
                Routine originalRoutine = TriggerModelUtil.findRoutine(originalRoutines, r, conInfo);
               
                if (originalRoutine != null && originalRoutine.getName().equals(r.getName())) {
                   
                    //changing the target schema for routines.
                    if (r instanceof DB2Routine && !db2Version.isIDS()) {
                        
                        // The jar schema is moved along with the routine schema so that both point
                        // at the same target.
                        if (r.getSchema()==null || !r.getSchema().getName().equals(targetSchema.getName()))
                        {
                            r.setSchema(targetSchema);
                            setJarSchema(r, targetSchema);
                        }                        
                    }
                    
                    // Check to see if we are deploying to DB2ZOS
                    // In this case, we need to check the buildowner property to see if this has a buildowner
                    if (db2Version.isDB390() && db2Version.isAtLeast(8, -1, 5) && r instanceof DB2Routine) { 
                        // Only the first extended option entry is read. An empty build owner is
                        // filled from the preferences, and only if the preference is non-empty.
                        ZSeriesRoutineExtOptions zro = (ZSeriesRoutineExtOptions) (((DB2Routine)r).getExtendedOptions().get(0));
                        if(zro != null){
                            String bldOwner = zro.getBuildOwner();  
                            if (bldOwner == null || bldOwner.length() == 0) {
                                bldOwner = getBuildOwnerFromPreferences();
                                if (bldOwner != null && bldOwner.length() > 0) {
                                    zro.setBuildOwner(bldOwner);
                                    ((DB2Routine)r).getExtendedOptions().set(0, zro);
                                }
                            }
                        }
                    }
                    
                    // zOS SQL procedures and non-inline SQL UDFs are changed for zOS before
                    // deploy, with false as the last argument.
                    if ( (r instanceof DB2Procedure  || 
                          (r instanceof DB2UserDefinedFunction && 
                           Utility.isNonInlineUDF(r, conInfo.getConnectionProfile())))
                         && getPlatform().equalsIgnoreCase("DB2 UDB zSeries") //$NON-NLS-1$
                         && r.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
                        Utility.modifyModelObjectZOS((DB2Routine) r, conInfo, false);                            
                    }
                    
                    deployCopiedRoutines.add(r);
                    
                    //sort the originals by implicit or explicit schema
                    if (r instanceof DB2Routine && ((DB2Routine)r).isImplicitSchema()) {
                        originalImplicitRoutines.add(originalRoutine);
                    }
                    else {
                        originalExplicitRoutines.add(originalRoutine);
                    }
                    
                }
            }

        }
        else {
            // Different target server. Every copy is cast to DB2Routine, so a copied Function that
            // is not a DB2Routine would fail here.
            for (Iterator p = copiedSelectedRoutines.iterator(); p.hasNext();) {
            	DB2Routine dbr = (DB2Routine) p.next();
                
        		//LIKE scenario
        		if (isLikeServer) {
                    
                    //only if its from projextexplorer or routine is not java
                    //we keep the schema components of routines
                    if (dbr.isImplicitSchema() ||
                        ( !fromProjectExplorer && dbr.getLanguage().equalsIgnoreCase("Java"))) {

                        
                        if (dbr.getSchema()!= null) {
                            String origSchemaName = dbr.getSchema().getName();
                            dbr.setOrigSchemaName(origSchemaName);                       
                        }
                        else {
                            dbr.setOrigSchemaName("");  //$NON-NLS-1$
                        }
                        dbr.setSchema(targetSchema);
                        setJarSchema(dbr, targetSchema);
                    }
                    else {
                        // bo.getSchema() must not be null on this path for explicit-schema
                        // routines.
                        Schema schemaCb = ModelFactory.getInstance().createSchema(conInfo, dbr.getSchema().getName());
            			dbr.setSchema(schemaCb);
                    }
                    if (dbr instanceof DB2Procedure  && getPlatform().equalsIgnoreCase("DB2 UDB zSeries") //$NON-NLS-1$
                        && dbr.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
                        Utility.modifyModelObjectZOS(dbr, conInfo, false);                            
                    }


                    deployCopiedRoutines.add(dbr);
        		}
                else {
                    //generic re-targeting scenario

                    Routine rtn = null;
                    DB2Routine bo = dbr;
                	if (bo instanceof DB2Procedure) {
                        
                        //Convert native SQL SP into V1 format and modify the original model
                        //instead of the copy for zOS.
                        if (bo.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
                            // On DB2 zOS 9 and later, a native SQL procedure is set to version V1
                            // before the zOS change. The change is made to the copy taken in
                            // collectRoutines, and rtn is a further copy of it.
                            if (db2Version.isDB390() && db2Version.isAtLeast(9, -1, 5) &&
                                    Utility.isNativeSQLSP(bo,conInfo)) {
                                ((DB2Procedure)bo).setVersion("V1"); //$NON-NLS-1$
                            }
                            Utility.modifyModelObjectZOS(bo, conInfo, true);
                        }
                        rtn = (DB2Procedure) TriggerModelUtil.getCopy((DB2Procedure) bo);
                    }
                    else {
                        rtn = (Routine) ModelUtil.getCopy((Function) bo, null);
                    }

        			boolean proceedWithAddProject = true;

        			
            		//if deploying to project then
        			//we must check if it exists in project or not
            		//if yes then verify overwrite or not

                    if (isUDF==false) {
                    	
                		// With no project page or an empty project name, nothing is added to a
                		// project. The routine is still deployed, and the schema is rebuilt
                		// against the target connection below.
                		if (projectPage == null || projectPage.getSelectedProjectName().equals("")) {  //$NON-NLS-1$
                    	    proceedWithAddProject = false;
                    	}
                		else {
						
							// if the routines browser is open, need to expand the selected
                            // project.	
							final IWorkbench wb = PlatformUI.getWorkbench();
							if (wb != null) {
								final IWorkbenchWindow aw = wb.getActiveWorkbenchWindow();
								if (aw != null) {
									// project is resolved from the selected project name before
									// expandProject is called.
									project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectPage.getSelectedProjectName());
									expandProject(project, aw);
								}
							}
							
							//STEP 1
							toDeployProjectName = projectPage.getSelectedProjectName();
							
							ConnectionInfo conInfoProject = ProjectHelper.getConnectionInfo(toDeployProjectName);
							
							//verify if the same routine exists in the project or not
							DB2Routine dbrtn = null;
							// A routine already in the target project is overwritten only if the
							// user agrees. Its resource is deleted first, and if the delete fails
							// the add to the project is abandoned.
							dbrtn = (DB2Routine) ModelUtil.findRoutineInProject(bo, toDeployProjectName,conInfoProject);
							if ( dbrtn!=null) {
                                String routineName="";
                            	if (dbrtn.isImplicitSchema() || dbrtn.getSchema() == null || dbrtn.getSchema().getName() == null) {
                            	    routineName = dbrtn.getName();
                            	}
                            	else {
                            	    routineName = dbrtn.getSchema().getName() + "." + dbrtn.getName();  //$NON-NLS-1$
                            	}

                            	//the messageDialog opens a true/false box
								
								proceedWithAddProject = MessageDialog.openQuestion(
		                                DeployUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
		                                DeployUIPluginMessages.DEPLOY_PROJECT_QUESTION,
		                                NLS.bind(DeployUIPluginMessages.DEPLOY_PROJECT_OVERWRITE_EXISTING, new Object[] { routineName })
		                        );

								//if overwrite then
								if ( proceedWithAddProject ==true ) {

	                       			IResource resource = RoutineProjectHelper.getRoutineNode(dbrtn).getResource();
		                    		
	                       			//before oveerwting delete it
	                       			try {
	                       				resource.delete(true, null);
		                       			resource.refreshLocal(IResource.DEPTH_ONE, null);
	                       			} catch (CoreException e) {
	                       				proceedWithAddProject = false;
	                       			}
								}
							}	else {
                                proceedWithAddProject = true;
                            }
                        		    //STEP 2
                        			//if we are allowed to proceed do it
                        			if ( proceedWithAddProject ) {
                                		// An implicit-schema routine is saved without a schema so
                                		// it is stored under its name only. Otherwise it gets a
                                		// fresh schema object with the same name.
                                		if ( bo.isImplicitSchema() ) {
                            			    //this tells us that we need to add routine name as just its name only
                                   	        bo.setSchema(null);
			                            }
                                		else {
			                                Schema schemaCb = ModelFactory.getInstance().createSchema(bo.getSchema().getName());
				            			    bo.setSchema(schemaCb);
                        				}
			                            
                                		// The source connection, not the target, decides whether
                                		// Java files are copied from the matching source routine.
                                		DB2Version db2VersionSource = DB2Version.getSharedInstance(originalConInfo);
                                		
                        				if (!db2VersionSource.isIBMCloudscape()) {

                                		    if (bo.getLanguage().equalsIgnoreCase("Java")){ //$NON-NLS-1$
                                    	        DB2Routine srcRoutine = (DB2Routine) ModelUtil.findRoutine(originalRoutines,bo,originalConInfo);

                                    	        //if deploy not from project the the corresponding routin may not come up. In which case do nothing
                                    	        if (srcRoutine != null){
                                    	            copyJavaFile(srcRoutine, bo, originalProjectName, toDeployProjectName); 
                                    	        }
                            		            
		                            
                            		        }
                                		    RoutinePersistence.save(bo, originalProject);
		                            
    	                            		openEditor(bo);
                        				}
                        				else {
                        					DB2Routine srcRoutine = (DB2Routine) ModelUtil.findRoutine(originalRoutines,bo,originalConInfo);
                        					
                        					// if deploy not from project the the corresponding routin may not come up. In which case do nothing
                        					if(srcRoutine != null)
                        						copyJavaFile(bo, bo, originalProjectName, toDeployProjectName);
                        					
                                			RoutinePersistence.save(bo, originalProject); 

		                                    openEditor(bo);
				                        }
		                        
                			    }
	                        	
            			}
            	} //end of if isUDF
     
                    //conditonal addition of the routine added as requested or implicit route
                    if (rtn instanceof DB2Routine && ((DB2Routine)rtn).isImplicitSchema()) {
                    	if (fromProjectExplorer == true ||  proceedWithAddProject == true) {
		                	rtn.setSchema(targetSchema);
                    	}
		                else	{
		                	Schema schemaCb = ModelFactory.getInstance().createSchema(conInfo, targetSchema.getName());
		                	rtn.setSchema(schemaCb);
                    	} 
                    }
                    else {
                    	if (fromProjectExplorer == true ||  proceedWithAddProject == true) {
		                	rtn.setSchema(bo.getSchema());
                    	}
		                else	{
		                	Schema schemaCb = ModelFactory.getInstance().createSchema(conInfo, bo.getSchema().getName());
		                	rtn.setSchema(schemaCb);
                    	} 
                    }

                    //on one side 
            		deployCopiedRoutines.add(rtn);
            		
            		//on another side meta info for deploy file
            		if (proceedWithAddProject==true) {
                    
                    	if (bo.isImplicitSchema()) {
                    		originalImplicitRoutines.add(bo);
                    	}
                    	else {
                    		originalExplicitRoutines.add(bo);
                    	}
                    }
                
					 
                } //end of non-LIKE scenario
            }
        } // end of else

		
		DeployStates ds = createDeployStates();

		if (routineOptionsPage != null && !isUDF) {
			if ( routineOptionsPage.hasSQLJ) {
				if ( routineOptionsPage.getSqljTranslatorClassname() != null && 
					 !routineOptionsPage.getSqljTranslatorClassname().equals("") ) { //$NON-NLS-1$
					ds.setSqljTranslatorClassname(routineOptionsPage.getSqljTranslatorClassname());
				}
				if ( routineOptionsPage.getSqljTranslatorPath() != null && 
					 !routineOptionsPage.getSqljTranslatorPath().equals("") ) { //$NON-NLS-1$
					ds.setSqljTranslatorPath(routineOptionsPage.getSqljTranslatorPath());
				}
			}
		}
		
		DeployThread deployThread = null;
		// Project deploy is on by default. For non-LIKE, non-UDF deploys it is turned off only by
		// an empty project name. In all other cases it needs fromProjectExplorer.
		boolean deployToProject= true;
		
		//neither LIKE server nor UDF: deploy to the project only if one is selected
		if ( isLikeServer==false && isUDF==false ) {
			if (projectPage != null) {
				if (projectPage.getSelectedProjectName().trim().equals("")) { //$NON-NLS-1$
					deployToProject = false;
				}
				else {
				    toDeployProjectName = projectPage.getSelectedProjectName().trim();
				}
			}			
		}
		//otherwise only when coming from project explorer
		else if (!fromProjectExplorer) {
			deployToProject = false;
		}
		
        // The second to last argument is true when the target is the same server.
        deployThread = new DeployThread(ds, deployCopiedRoutines, originalImplicitRoutines, originalExplicitRoutines, originalProject,
            deployToProject, !isDifferentTargetServer, fromProjectExplorer);
        
        if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
            DeployUIPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "performFinish()",
                    "Starting DeployThread"); //$NON-NLS-1$
        }
		
        // The deploy runs on its own thread, so performFinish returns true right away, before the
        // deploy completes.
        deployThread.start();

		// remember most recent options settings
		if (routineOptionsPage != null) { 
			routineOptionsPage.rememberUserOptions();
		}

		
        if (DeployUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {  //$NON-NLS-1$
            DeployUIPlugin.getTraceManager().exiting(this.getClass().getName(), "performFinish()"); //$NON-NLS-1$
        }
        return true;
        
    }
    
    /**
     * True only for IDS at version 11.5 or lower. For IDS, the routine options page is skipped
     * unless UDF options are to be shown, and the DDL and project pages are always skipped.
     */
    private boolean isIDS115orLower() {
        boolean ids115 = false;
        if (db2Version.isIDS() && db2Version.isAtMost(11, 5)) {
            ids115 = true;
        }
        
        return ids115;
    }
    
    /**
     * Add the wizard pages
     */
    public void addPages() {
        selectionPage = new DeployWizardSelectionPage("DeploySelectionPage", allCopiedSelectedRoutines, DeployUIPluginMessages.DEPLOY_SELECT_PAGE_TITLE,
                DeployUIPluginMessages.DEPLOY_TRIGGER_SELECT_PAGE_DESC,
                DeployUIPluginMessages.DEPLOY_TRIGGER_SELECT_PAGE_HEADER);       

        //The routine options page is skipped for UDFs and IDS 11.5 or lower unless UDF options are to be shown.
        if ((!isUDF && !isIDS115orLower()) || showUDFOptionPage) {
            routineOptionsPage = new DeployWizardTriggerOptionsPage("DeployRoutineOptionsPage", copiedSelectedRoutines, conInfo); //$NON-NLS-1$
        }

        
        boolean showErrorOption = false;
        
        // show the error handling options when deploying from a folder
        // or more than one routine.
        if (fromFolder || originalRoutines.size() > 1) {
            showErrorOption = true;
        }
        
        optionsPage = new TriggerDeployWizardOptionsPage("DeployOptionsPage", originalProjectName, copiedSelectedRoutines, conInfo, originalProduct,
                originalVersion, showErrorOption, fromProjectExplorer);

        //The DDL and project pages are skipped for UDFs and IDS 11.5 or lower.
        if (!isUDF && !isIDS115orLower()) {
            ddlPage = new DeployWizardDDLPage("DeployDDLPage", copiedSelectedRoutines, conInfo); //$NON-NLS-1$

		    // projectPage
		    projectPage = new DeployWizardProjectPage("DeployProjectPage",conInfo); 
        }
              
        // The selection page is added only for folder deploys, because only then is
        // copiedSelectedRoutines left empty for the user to fill.
        if (fromFolder) {
            // Add the first page (selection page);
            addPage(selectionPage);
        }
        
        addPage(optionsPage);
        // These conditions must match the ones used when building the pages, or addPage would
        // receive null.
        if ((!isUDF && !isIDS115orLower()) || showUDFOptionPage) {
            addPage(routineOptionsPage);
        }
        if (!isUDF && !isIDS115orLower()) {
            addPage(ddlPage);
            addPage(projectPage);
        }
    }
    
}
