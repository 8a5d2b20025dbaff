/*
 * Binds the jar, ear or war files selected in a view against a connection the user picks, and
 * writes the results to a message console. selectionChanged builds jarFileList and enables the
 * action only when every selected file it scans is an archive in a project whose profile supports
 * static SQL. run opens a connection wizard preselected with the profile found during selection
 * and re-establishes the chosen connection. It then schedules a user job that binds each listed
 * archive through bindJarAction and prints a success or failure line per file. run and its job
 * read the fields that selectionChanged fills, so selection comes first.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.plus.ui.wizards.SelectConnectionWizard;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 *  bind the jar file in selected project with selected connection profile.
 *  
 */
public class BindJarAction implements IViewActionDelegate {
    protected IWorkbenchWindow window;
   
    /**
     * Profile of the last scanned file's project, used to preselect the wizard.
     */
    protected IConnectionProfile conProfile;
    
    /**
     * Profile chosen in the wizard, whose name appears in the job's messages.
     */
    protected IConnectionProfile bindConProfile;
    
    /**
     * Rebuilt on each selection change. It holds the archives the job binds, in selection order.
     */
    protected ArrayList<IFile> jarFileList;

    /**
     * Project of the last scanned file, whose name appears in the job label and messages.
     */
    protected IProject selectedProject;
    
    protected IFile selectedFile;
    
    /**
     * True when at least one archive was added and no non-archive file in a data project stopped
     * the scan.
     */
    protected boolean jarFound = false;
    
    protected MessageConsole console;
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
     */
    public void init(IViewPart view) {
        this.window = view.getSite().getWorkbenchWindow();
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        SelectConnectionWizard wizard = null;
       
        wizard = new SelectConnectionWizard("",conProfile);
        WizardDialog dialog = new WizardDialog (Display.getCurrent()
				.getActiveShell(), wizard);
        dialog.create();
        // Only CANCEL aborts; any other result goes on to read the wizard's profile.
        if (dialog.open() == WizardDialog.CANCEL){
            return;
        }
        
        

        bindConProfile = wizard.getConnectionProfile();
        console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);

        // A null connection ends run silently, before any job is scheduled.
        ConnectionInfo conInfo = 
        	Utils.reestablishConnection(
        			bindConProfile,true, true);
        if (conInfo == null) {
			return;
		}
        // A final copy of the wizard's profile, fixed when the job is created, for use in the
        // job's messages.
        final IConnectionProfile jobConProfile = bindConProfile;
        
        // Progress Display
        String dialogLabel = NLS.bind(PlusResourceLoader.Binding_Project_Contents, new String[] {this.selectedProject.getName()});
        Job job = new Job(dialogLabel) {
			protected IStatus run(IProgressMonitor monitor) {

				// Example: three archives give three units of work, each advanced by worked(1). A
				// single archive uses -1, an indeterminate bar.
				int totalWork = (jarFileList.size() > 1) ? jarFileList.size()
						: -1;

				monitor.beginTask(
						PlusResourceLoader.Binding_Progress_Action_Label,
						totalWork); 

				for (IFile jarFile : jarFileList) {
					try {
						monitor.subTask(NLS.bind(PlusResourceLoader.Binding_File , new String[] { jarFile.getName() }));
						
						// A false result prints nothing. Only a success or an exception produces a
						// line for the file.
						boolean isSuccess = bindJarAction(conInfo, jarFile);

						if (totalWork != -1)
							monitor.worked(1);

						if (isSuccess) {
							String msg = NLS
									.bind(PlusResourceLoader.Bind_File_Succeeded,
											new String[] {
													jarFile.getName(),
													jobConProfile.getName(),
													selectedProject.getName() });
							printMessage(msg, console);
						}
					} catch (FileNotFoundException e) {
						// A missing file gets its own not-found message followed by the exception
						// text. Any other exception prints the general failure line with the file,
						// profile and project names.
						DataUIPlugin.writeLog(e);
						String errorMsg = NLS.bind(PlusResourceLoader.BindAction_File_Not_FOUND,
										new String[] { jarFile.getName() });
						printMessage(errorMsg, console);
						errorMsg = e.toString();
						printMessage(errorMsg, console);
					} catch (Exception e) {
						DataUIPlugin.writeLog(e);
						String errorMsg = NLS
								.bind(PlusResourceLoader.Bind_File_Failed,
										new String[] { jarFile.getName(),
												jobConProfile.getName(),
												selectedProject.getName() });
						printMessage(errorMsg, console);
						errorMsg = e.getMessage();
						printMessage(errorMsg, console);
					}
				}
				// Cancellation is not checked, so every listed archive is attempted, and OK is
				// returned even when some binds failed.
				monitor.done();
				return Status.OK_STATUS;
			}
		};
		job.setUser(true);
		job.schedule();
    }


    
    /**
     * Resolves the archive's OS path and its project's Java nature, then binds it through
     * BindHelper with a console writer. The cached database model is refreshed only when the bind
     * reports success.
     */
    private boolean bindJarAction (ConnectionInfo conInfo, IFile jarFile) 
    throws Exception {
        boolean isSuccess = false;
        IPath absolutePath = jarFile.getLocation();
        String jarFileAbsolutePath = absolutePath.toOSString();
        IProject project = jarFile.getProject();
        IJavaProject javaProject = (IJavaProject) project.getNature(JavaCore.NATURE_ID);
        PrintWriter writer = getPrintWriter(console);
        boolean bound = BindHelper.bindPdqJar(conInfo, javaProject, jarFileAbsolutePath, writer);
        writer.close();
        if (bound) {
	        
            ModelHelper.refresh(conInfo.getCachedDatabase());
	    	isSuccess = true;
	    }

        return isSuccess;
        
    }
    
    /**
     * Brings the console view forward, then writes the line through PluginUtil. The console
     * argument only chooses which view is shown.
     */
    private void printMessage(String message, MessageConsole console) {
        ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
        PluginUtil.writeMessageLn(message);  
    }
    
    /**
     * Autoflush is on so bind output appears line by line. The caller closes the writer after each
     * archive.
     */
    private PrintWriter getPrintWriter (MessageConsole console) {
        MessageConsoleStream msc = new MessageConsoleStream(console);
        PrintWriter writer = new PrintWriter(msc,true);
        return writer;
    }

    /*
     * (non-Javadoc)
     * @seeorg.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.
     * action.IAction, org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        Object[] sel = getSelections(selection);
        // The labeled block lets a non-archive file end the whole scan with break scan and fall
        // through to the enablement code below.
        scan:
        {
            this.jarFileList = new ArrayList<IFile>();
            this.jarFound = false;
            // Example: selecting a.jar then notes.txt in a data project adds a.jar, then notes.txt
            // resets jarFound and breaks, so the action is disabled. Non-file items and files in
            // projects without the data nature are skipped.
            for (int i = 0; i < sel.length; i++) {
        		if (sel[i] instanceof IFile){
        		    this.selectedFile = (IFile) sel[i];
        			this.selectedProject = this.selectedFile.getProject();
        			if (selectedProject != null && ProjectHelper.projectHasDataNature(selectedProject)) {
        				this.conProfile = ProjectHelper.getConnectionProfile(selectedProject, true);
        				// A missing profile, or a database without static SQL support, disables
        				// the action at once and returns, leaving jarFileList with what was
        				// gathered so far.
        				if (this.conProfile == null) {
                			action.setEnabled(false);
                			return;
                		} else {
            				DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
            				if (!ModelHelper.isStaticSQLSupportedDB(dbDef)) {
                    			action.setEnabled(false);
                    			return;
            				}
            			}


                        String fileName = this.selectedFile.getName();
                        if (fileName.endsWith(".jar") || fileName.endsWith(".ear") || fileName.endsWith(".war")) {
                            this.jarFileList.add(this.selectedFile);
                            this.jarFound = true;
                        }
                        else
                        {
                            this.jarFound = false;
                            break scan;
                        }
        			}
        		}

        	}
        }
        
        // Enable the BindJarAction only if the selected files are jar/ear/war files.
        if (!jarFound)
		{
			action.setEnabled(false);			
		}
		else {
			action.setEnabled(true);	
		}

    }
   
    /**
     * Returns all elements of a structured selection in order. A null or non-structured selection
     * gives null.
     */
    protected static Object[] getSelections(ISelection selection) {
        if (selection == null) {
            return null;
        }
        Object[] results = null;
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection es = (IStructuredSelection) selection;
            results = new Object[es.size()];
            results = es.toArray();
        }
        return results;
    }
}
