/*
 * Binds a project's annotated data-access interfaces and its pdqxml/xml files against a connection
 * the user chooses, and reports progress and results to a message console. selectionChanged runs
 * first: it records the selected project, looks up the project's connection profile and enables
 * the action only when that profile's database supports static SQL. run then shows a connection
 * wizard preselected with that profile and re-establishes the chosen connection. It then schedules
 * a user job that binds the interfaces found by getPureQueryInterfaceTypes, then files under
 * pureQueryFolder, then pdqxml files under the META-INF folder. Each bind goes through
 * bindInterfaceAction or bindXMLFileAction, which return a console message or null.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;
import com.ibm.datatools.javatool.plus.ui.wizards.SelectConnectionWizard;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ASTHelper;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * Binds the java files with annotation in selected project with selected connection profile.
 *
 */
public class BindApplicationAction extends Action implements
        IObjectActionDelegate {

    IWorkbenchPart targetPart = null;

    /**
     * Project taken from the first selected element in selectionChanged. run dereferences it, and
     * a null project leaves the action disabled, so run is not reached with null.
     */
    protected IProject selectedProject;

    /**
     * Connection profile attached to the selected project. It preselects the wizard and decides
     * enablement, and it is null whenever the project lacks the data nature.
     */
    protected IConnectionProfile conProfile;

    protected DatabaseDefinition dbDef;

    /**
     * Profile the user picked in the wizard, which may differ from conProfile. The connection used
     * for every bind in the job is re-established from it.
     */
    protected IConnectionProfile bindConProfile;

    /**
     * Console looked up in run and shared by the job, both for status lines and for the writers
     * handed to BindHelper.
     */
    protected MessageConsole console;

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface
     * .action.IAction, org.eclipse.ui.IWorkbenchPart)
     */
    public void setActivePart(IAction action, IWorkbenchPart targetPart) {
        this.targetPart = targetPart;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        SelectConnectionWizard wizard = null;
        
        // The wizard opens preselected with the project's profile, with an empty description
        // string.
        wizard = new SelectConnectionWizard("",conProfile);
        WizardDialog dialog = new WizardDialog(Display.getCurrent()
                .getActiveShell(), wizard);
        dialog.create();
        // Only CANCEL stops here; any other return code goes on to read the wizard's profile.
        if (dialog.open() == WizardDialog.CANCEL) {
            return;
        }
        this.bindConProfile = wizard.getConnectionProfile();
        // A null result means no usable connection, and run ends without printing anything or
        // scheduling the job.
        ConnectionInfo conInfo = 
        	Utils.reestablishConnection(
        			this.bindConProfile,true, true);
        if (conInfo == null){
        	return;
        }
        
        console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
        
        String msg = NLS.bind(ResourceLoader.BindApplicationAction_StartBind,new String[]{this.selectedProject.getName()});
        printMessage(msg, this.console);

        String dialogLabel = NLS.bind(PlusResourceLoader.Binding_Project_Contents, new String[] {this.selectedProject.getName()});
        // Binding runs in a background job so the UI thread is not held. conInfo, console and
        // selectedProject are read from the enclosing method and fields.
        Job bindingJob = new Job(dialogLabel) {
            protected IStatus run(IProgressMonitor monitor) {

                // A total of -1 makes the progress indeterminate, since the number of items is not
                // known up front.
                monitor.beginTask(PlusResourceLoader.Binding_Progress_Action_Label,-1);

                // Find the DataZero interface in project
                IJavaProject javaProject = ProjectHelper.getJavaProject(selectedProject);
                // Interfaces are bound before any XML file, and a failure on one interface is
                // reported while the loop goes on to the next.
                ArrayList<IType> interfaceTypes = getPureQueryInterfaceTypes(javaProject);
                for (IType type : interfaceTypes) {
                    try {
                        // Only bind DataZero interfaces which have implementations
                        monitor.subTask(NLS.bind(PlusResourceLoader.Binding_File, new String[] { type.getFullyQualifiedName() }));
                        String msg = bindInterfaceAction(conInfo, type,
                                javaProject);
                        if(msg!=null){
                        	printMessage(msg, console);
                        }
                    } catch (JavaModelException e) {
                        // The exception is logged, then the failed interface name and the
                        // exception text are printed on separate lines.
                        DataUIPlugin.writeLog(e);
                        String errorMsg = NLS.bind(ResourceLoader.BindApplicationAction_BindFailed,new String[]{type.getFullyQualifiedName()});
                        printMessage(errorMsg, console);
                        errorMsg = e.getMessage();
                        printMessage(errorMsg, console);
                    }
                    
                    // Cancellation is checked only between items, so a bind already in progress
                    // runs to completion first.
                    if (monitor.isCanceled()) {
                        return Status.CANCEL_STATUS;
                    }
                }
                
                // When the interface list is empty the loop never checks cancellation, so this
                // check runs before any file work starts.
                if (monitor.isCanceled()) {
                    return Status.CANCEL_STATUS;
                }
                
                //Find the XML files which under pureQueryFolder, end with pdqxml or xml
                String dirPath = selectedProject.getLocation() + File.separator + "pureQueryFolder"; //$NON-NLS-1$
                // The folder is a fixed name under the project's file-system location. listFiles
                // returns null when it is missing or not a directory, and that skips this phase.
                File projectDir = new File(dirPath);
                File[] files = projectDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // Only .pdqxml names update the progress label. Every entry, including
                        // subfolders and other extensions, is still passed on and filtered by
                        // bindXMLFileAction.
                        if(file.getName().endsWith(".pdqxml")) { //$NON-NLS-1$
                            monitor.subTask(NLS.bind(PlusResourceLoader.Binding_File, new String[] { file.getName() }));
                        }
                        String msg = bindXMLFileAction(conInfo, file, javaProject);
                        if (msg != null) {
                            printMessage(msg, console);
                        }
                        if (monitor.isCanceled()) {
                            return Status.CANCEL_STATUS;
                        }
                    }
                }

                // Find the XML files which under META-INF folder, end with pdqxml
                String metaInfDirPath = ""; //$NON-NLS-1$
                File metaInfDir = null;
                // A null path means there is no META-INF folder to scan. Unlike the previous loop,
                // only .pdqxml files are passed to the bind here.
                IPath metaInfPath = PureQueryOutlineHelper.getMetaInfFolderPath(selectedProject);
                if (metaInfPath != null) {
                    // The folder path is project-relative, so it is appended to the project
                    // location to get an OS path.
                    IPath fullPath = selectedProject.getLocation().append(metaInfPath);
                    metaInfDirPath = fullPath.toOSString();
                    metaInfDir = new File(metaInfDirPath);
                    File[] metaInfFiles = metaInfDir.listFiles();
                    if (metaInfFiles != null) {
                        for (File file : metaInfFiles) {
                            if (file.getName().endsWith(".pdqxml")) { //$NON-NLS-1$
                                monitor.subTask(NLS.bind(PlusResourceLoader.Binding_File, new String[] { file.getName() }));
                                String msg = bindXMLFileAction(conInfo, file, javaProject);
                                if (msg != null) {
                                    printMessage(msg, console);
                                }
                                if (monitor.isCanceled()) {
                                    return Status.CANCEL_STATUS;
                                }
                            }
                        }
                    }
                }
                
                monitor.done();
                return Status.OK_STATUS;
            }
        };     
        // Marking the job as user-initiated makes the workbench show its progress to the user.
        bindingJob.setUser(true);
        bindingJob.schedule();
    }

    /**
     * Binds the given XML file.
     * @param xmlFile the file to bind
     * @return the message for binding process
     */
    private String bindXMLFileAction (ConnectionInfo conInfo, File xmlFile, IJavaProject javaProject) {
        String msg = null;
        String xmlFileName = xmlFile.getName();
        String xmlFileAbsolutePath = xmlFile.getAbsolutePath();
        // The directory entries for self and parent produce no message.
        if (xmlFileName.equals("..") || xmlFileName.equals(".")) //$NON-NLS-1$ //$NON-NLS-2$
            return null;
        // Files ending with _pdq.xml are skipped
        else if (xmlFileName.endsWith("_pdq.xml")) { //$NON-NLS-1$
            return null;
        }
        // Example: orders.pdqxml and orders.xml are bound, orders_pdq.xml was already rejected
        // above, and readme.txt falls through so the method returns null.
        if (xmlFileName.endsWith(".xml") || xmlFileName.endsWith(".pdqxml")) { //$NON-NLS-1$ //$NON-NLS-2$

            // A fresh writer on the console is created for each bind and closed right after, which
            // also closes its console stream.
            PrintWriter writer = getPrintWriter(console);
            int retValue = BindHelper.bindPdq(conInfo, javaProject, xmlFileAbsolutePath,
                    true, null, writer);
            writer.close();
            // Only BIND_OK yields a message; any other code returns null and nothing is printed
            // for this file.
            if (retValue == BindHelper.BIND_OK) {
                
                // The cached database model is refreshed after each successful bind.
                ModelHelper.refresh(conInfo.getCachedDatabase());
                
                msg=NLS.bind(ResourceLoader.BindApplicationAction_BindOK, new String[]{xmlFileName});
                // Generate the .cmd file if the setting is on
                if (ProjectPropertiesHelper.isSaveCmdScriptPathEnabled(javaProject
                        .getProject())) {
                    IPath tmpPath = new Path(xmlFileAbsolutePath);
                    // The xml file path is made relative to the project location
                    tmpPath = tmpPath
                            .removeFirstSegments(javaProject.getProject().getLocation().segmentCount());
                    // Dropping as many leading segments as the project location has turns
                    // /ws/proj/pureQueryFolder/a.pdqxml, with the project at /ws/proj, into
                    // pureQueryFolder/a.pdqxml, which getFile resolves inside the project.
                    BindHelper.writeBatchFile(javaProject.getProject().getFile(tmpPath),
                            null, conInfo);
                }
            }
        }
        return msg;
    }
    
    /**
     * Binds the given interface if its implementation exists in the project.
     * @param interfaceFile the interface to bind
     * @param javaProject the project containing the interface
     * @return the message for binding process
     * @throws JavaModelException
     */
    private String bindInterfaceAction(ConnectionInfo conInfo, IType interfaceFile, IJavaProject javaProject) 
    throws JavaModelException {
        String msg = null;
        // Find the fully qualified interface name
        String interfaceName = interfaceFile.getFullyQualifiedName();

        // Find the implementation fully qualified name of the interface
        String implFullyQlyName = interfaceName + "Impl"; //$NON-NLS-1$
        
        	// Example: com.x.OrderData is bound only if com.x.OrderDataImpl is found through the
        	// project. Otherwise the not-found message names both types.
        	if (javaProject.findType(implFullyQlyName) != null) {
        		PrintWriter writer = getPrintWriter(console);
        		// Here the interface name, not a file path, is passed, with false. A result other
        		// than BIND_OK leaves msg null.
        		int result = BindHelper.bindPdq(conInfo, javaProject, interfaceName,    
        				false, null, writer); 
        		writer.close();

				if (result == BindHelper.BIND_OK) {

					ModelHelper.refresh(conInfo.getCachedDatabase());

					msg = NLS.bind(ResourceLoader.BindApplicationAction_BindOK, new String[] {interfaceName});
					// Generate cmd file if the setting is on
					if (ProjectPropertiesHelper.isSaveCmdScriptPathEnabled(javaProject.getProject())) {
						// The interface's resource is cast to IFile for the script, and the
						// interface name is passed along with it.
						BindHelper.writeBatchFile((IFile) interfaceFile.getResource(), interfaceName, conInfo);
					}
				}  
        	}
        	else {
        		// The implementation does not exist
        		msg = NLS.bind(ResourceLoader.BindApplicationAction_ImplNotFound,new String[]{interfaceName, implFullyQlyName});
        	}
		return msg;
    }
    
    /**
     * Brings the console view forward, then writes the line through PluginUtil. The console
     * argument only chooses which view is shown.
     */
    private void printMessage(String msg, MessageConsole console) {
        ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
        PluginUtil.writeMessageLn(msg);  
    }
    
    /**
     * Autoflush is on, so bind output appears as each println happens. Callers close the writer
     * after a single bind.
     */
    private PrintWriter getPrintWriter (MessageConsole console) {
        MessageConsoleStream msc = new MessageConsoleStream(console);
        PrintWriter writer = new PrintWriter(msc,true);
        return writer;
    }

    /**
     * Look for the DataZero interfaces in project
     * @param javaProj
     * @return ArrayList<IType> interfaceTypes
     */
    protected ArrayList<IType> getPureQueryInterfaceTypes(IJavaProject javaProj) {
        // Contains all DataZero interfaces found
        ArrayList<IType> interfaceTypes = new ArrayList<IType>();
        // Walks every package fragment of the project; a fragment without compilation units
        // contributes nothing.
        try {
            ICompilationUnit[] cUnits = null;
            IPackageFragment[] fragments = javaProj.getPackageFragments();
            for (int i = 0; i < fragments.length; i++) {
                cUnits = fragments[i].getCompilationUnits();
                for (int j = 0; j < cUnits.length; j++) {
                    IType[] types = cUnits[j].getTypes();
                    for (int k = 0; k < types.length; k++) {
                        // Look for the interfaces with DataZero annotation
                        if ( types[k].isInterface() && 
                             ASTHelper.isDataZeroInterface(types[k])) {
                            // Only top-level types of each unit are examined, and a type is kept
                            // only if it is an interface that ASTHelper recognises as a data
                            // interface.
                            interfaceTypes.add(types[k]);
                        }
                    }
                }
            }

            return interfaceTypes;
        } catch (JavaModelException e) {
            // On a model error the interfaces found so far are still returned, so binding proceeds
            // with a partial list.
            DataUIPlugin.writeLog(e);
        }
        return interfaceTypes;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface
     * .action.IAction, org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // Only the first selected element counts. A Java project is mapped to its underlying
        // IProject, and any other element is cast directly.
        Object sel = getSelection(selection);
        if (sel instanceof IJavaProject) {
            this.selectedProject = ((IJavaProject) sel).getProject();
        } else {
            this.selectedProject = (IProject) sel;
        }

        // selectedProject may be null
        if (selectedProject != null && ProjectHelper.projectHasDataNature(selectedProject))
        	this.conProfile = ProjectHelper.getConnectionProfile(selectedProject, true);
        else
        	this.conProfile = null;
        // conProfile is cleared when the new selection has no data nature, so the action is
        // disabled.
        if (this.conProfile == null) {
            action.setEnabled(false);
        } else {
			// With a profile present, enablement depends only on whether its database supports
			// static SQL.
			DatabaseDefinition dbDef = ConnectionProfileUtility
					.getDatabaseDefinition(conProfile);
			action.setEnabled(ModelHelper.isStaticSQLSupportedDB(dbDef)); 
        }
    }

    /**
     * Returns the first element of a structured selection. A null, empty or non-structured
     * selection gives null.
     */
    protected static Object getSelection(ISelection selection) {
        if (selection == null) {
            return null;
        }
        Object result = null;
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection es = (IStructuredSelection) selection;
            Iterator<?> i = es.iterator();
            if (i.hasNext()) {
                result = i.next();
            }
        }
        return result;
    }
}
