/*
 * Binds a selected project file's artifacts to a database that the user picks in a connection
 * wizard. selectionChanged records the first selected file and its project, and enables the action
 * only when the project's connection profile targets a database that supports static SQL. run uses
 * that file, project and profile. It reconnects, asks BindHelper for the file's bind entries, and
 * schedules a background job. The job binds each entry either as a pureQuery XML file or as a
 * bindable interface name. Results go to the shared data console, which run looks up before the
 * job starts because the job's writers and messages depend on it.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.annotations.PackageManagementService;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.plus.ui.wizards.SelectConnectionWizard;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.File;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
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
 * This is the class defines the bind properties action that provides parameter
 * information to the bind to the database needs.
 */
public class BindPropsAction implements IViewActionDelegate 
{
	/**
	 * Set by selectionChanged when the first selected object is an IFile; run reads its location
	 * and name, so a selection must have been seen before run.
	 */
	private IFile file=null;
	private IProject project=null;
	
	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart view)
	{
		window = view.getSite().getWorkbenchWindow();
	}
	
	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) 
	{
		SelectConnectionWizard wizard = null;
		// The wizard opens with the project's own profile, found in selectionChanged, preselected;
		// the user may pick a different one.
		wizard= new SelectConnectionWizard("", conProfile);
		WizardDialog dialog =  new WizardDialog(Display.getCurrent().getActiveShell(),wizard);
		dialog.create();
		if (dialog.open()== Window.CANCEL)
		{
			return;
		}
		bindConProfile = wizard.getConnectionProfile();
		
		// Must be assigned before the job runs, because getPrintWriter and printMessages both use
		// this field.
		console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
		/* Reestablish the connection profile */
		final ConnectionInfo conInfo = Utils.reestablishConnection(bindConProfile, true, true);
		// A null result means the connection could not be reestablished, so nothing is bound and
		// nothing is reported here.
		if (conInfo == null){
			return;
		}
		// The job reads this final local copy, so it keeps the profile chosen for this run even if
		// a later run reassigns bindConProfile.
		final IConnectionProfile jobConProfile = bindConProfile;
		
		IJavaProject javaProject;
		try
		{
			javaProject = (IJavaProject) project.getNature("org.eclipse.jdt.core.javanature");
			
			PackageManagementService pkgMgtService = PackageManagementService.getInstance(javaProject.getProject());
			// Captured for the job: an entry whose name is in this list takes the interface
			// branch.
			final List<String> bindableInterfaceList = pkgMgtService.getBindableInterfaceNames();
			// Each returned array names its artifact in element 0; a null list schedules no job at
			// all.
			List<String[]> props = BindHelper.getBindProps(conInfo, javaProject, file.getLocation().toOSString());
			
			
			if (props != null)
			{
				// The iterator is consumed on the job's thread, not the UI thread.
				final Iterator<String[]> propIter = props.iterator();
				/* Run the bind in a job */
				String dialogLabel = NLS.bind(PlusResourceLoader.Binding_Project_Contents,
						new String[] {javaProject.getProject().getName()});
				Job job = new Job(dialogLabel) {
					
					
					protected IStatus run(IProgressMonitor monitor) {
						String artifactToBind = "";
						String msg="";
						// A total of -1 (unknown) gives an indeterminate progress bar, since the
						// loop never reports units of work.
						monitor.beginTask(PlusResourceLoader.Binding_Progress_Action_Label, -1);
				 			while (propIter.hasNext()){
								
								String[] elem =propIter.next();
								// Null entries and entries with a null or empty name are skipped
								// without any message.
								if (elem==null)
									continue;
								
								artifactToBind = elem[0];
								if (artifactToBind==null || artifactToBind.equals("") ){
									continue;
								}
								
								///// Beginning of the sections to Bind //// 
								////////// 1) pdq bind of pdqxmls ////////// 
								if (artifactToBind.endsWith(".pdqxml") || 
										artifactToBind.endsWith(".xml")) 
								{
									if (artifactToBind.endsWith(".pdqxml") ||
											artifactToBind.endsWith(".xml")){
										Path pdqXMLPath = new Path(artifactToBind.toString());
										
										//####bind the selected base capture XML file
										
							   			String fileName = pdqXMLPath.lastSegment();
										// Each bind gets a fresh writer that is closed straight
										// after, so bind output for one artifact is flushed before
										// its result message.
										PrintWriter writer = getPrintWriter(console);
										// Passing true tells bindPdq the argument is an XML file
										// path; the interface branch passes false with a type name
										// instead.
										int retValue = BindHelper.bindPdq(conInfo, javaProject, pdqXMLPath.toOSString(), 
												true,
												null, 
												writer);
										writer.close();

								   		// Three outcomes: BIND_OK refreshes the cached catalog,
								   		// BIND_FAILED reports failure, and any other code is
								   		// reported as the file not being a base pureQuery XML.
								   		if (retValue ==  BindHelper.BIND_OK)
										{
								   			//refresh catalog
								   			ModelHelper.refresh(conInfo.getCachedDatabase());
											msg = NLS.bind(PlusResourceLoader.BindXMLAction_Bind_XML_succeeded, new String[]{fileName, jobConProfile.getName(), project.getName()});
											printMessages(msg);
						 				}
										else if(retValue ==  BindHelper.BIND_FAILED){
											msg = NLS.bind(PlusResourceLoader.BindXMLAction_Bind_XML_Failed, new String[]{fileName, jobConProfile.getName(), project.getName()});
											printMessages(msg);
										}
										else {
											msg = NLS.bind(PlusResourceLoader.BindXMLAction_Not_A_Base_pureQueryXML_Error, new File(fileName).getName());
											printMessages(msg);
										}
									}
								}
								
								
								/////  The 2nd section bind java interface /////
								else if (bindableInterfaceList != null && bindableInterfaceList.contains(artifactToBind))// valid interface or class
								{
						   			
									// Prepare the bind
									
									PrintWriter writer = getPrintWriter(console);
									// Names that are neither XML files nor listed interfaces fall
									// through both branches and are silently ignored.
									int retValue = BindHelper.bindPdq(conInfo, javaProject, artifactToBind, 
											false,
												null, 
												writer);
									writer.close();

									// perform the bind
							   		if (retValue ==  BindHelper.BIND_OK)
										{
								   			//refresh catalog
								   			ModelHelper.refresh(conInfo.getCachedDatabase());
											msg = NLS.bind(PlusResourceLoader.BindJavaAction_Bind_Interface_succeeded, 
													new String[]{artifactToBind, jobConProfile.getName(), javaProject.getElementName()});
											printMessages(msg);
						 				}
									else{
										// Every non-OK code, including codes other than
										// BIND_FAILED, is reported as a failed interface bind.
										msg = NLS.bind(PlusResourceLoader.BindJavaAction_Bind_Interface_Failed, 
												new String[]{artifactToBind, jobConProfile.getName(), javaProject.getElementName()});
										printMessages(msg);
						 					}
									

								}
								
								
							}
							monitor.done();
							// OK is returned even when individual binds fail; failures show only
							// as console messages.
							return Status.OK_STATUS;
					}
				};
				// A user job shows its progress to the user rather than running silently.
				job.setUser(true);
				job.schedule();
			}	
			
		}
		catch (Exception ex){
			// Covers errors raised before the job is scheduled, such as the nature lookup or
			// getBindProps; errors inside the job happen later on another thread and are not
			// caught here.
			String msg = NLS.bind(PlusResourceLoader.Bind_For_File_Failed, new String[]{file.getName(), bindConProfile.getName(), project.getName()});
			printMessages(msg);
			PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..BindPropsAction():run()" , ex);
		}
 		
	    
		
	}
	protected IWorkbenchWindow window;
	protected IConnectionProfile bindConProfile;
	protected IConnectionProfile conProfile;
	protected MessageConsole console;
	

	private PrintWriter getPrintWriter(MessageConsole console){
		MessageConsoleStream msc = new MessageConsoleStream(console);
		// Autoflush is on, so each println reaches the console stream right away.
		PrintWriter writer= new PrintWriter(msc, true);
		return writer;
	}
	

	private void printMessages(String message){
		// The console is brought into view before the message is written, so the user sees the
		// result.
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
		PluginUtil.writeMessageLn(message);
	}

    /**
     * @see IActionDelegate#selectionChanged(IAction, ISelection)
     */	
	public void selectionChanged(IAction action, ISelection selection) 
	{
		
		// Only the first selected object matters; in a multi-selection the rest are ignored.
		Object sel = getSelection(selection);
	
		if (sel instanceof IFile)
		{
			file = (IFile)sel;
			if (file !=null)
			{
				project = file.getProject();
				// is this project data enabled?
				if (project != null && 
						ProjectHelper.projectHasDataNature(project))
				{
					// The action is disabled for an unsupported database and enabled again
					// for a supported one.
					conProfile = ProjectHelper.getConnectionProfile(project, true);
					// Returning here keeps the action disabled when the profile is missing or the
					// database is not supported for static SQL. Selections that are not files, or
					// projects without the data nature, leave the enabled state unchanged.
					if (conProfile==null || !ModelHelper.isStaticSQLSupportedDB(ConnectionProfileUtility.getDatabaseDefinition(conProfile))){
						action.setEnabled(false);
						return;
					}
					action.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Convenience method to get the currently selected object or null if one cannot be found
	 * (if multiple objects are found, only the first is used)
	 * @param selection
	 */
	protected static Object getSelection(ISelection selection)
    {
    	// Returns null for a null or non-structured selection, and also for an empty structured
    	// one.
    	if (selection == null)
    		return null;
    	
    	Object result = null;
    	if (selection instanceof IStructuredSelection)
    	{
    		IStructuredSelection es = (IStructuredSelection)selection;
    		Iterator<?> iter = es.iterator();
    		if (iter.hasNext())
    		{
    			result = iter.next();
    		}
    	}
    	return result;
    }
	
}
