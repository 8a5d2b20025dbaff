package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.plus.ui.util.CaptureFileUtil;
import com.ibm.datatools.javatool.plus.ui.wizards.SelectConnectionWizard;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * This is the class defines the action that binds the selected base capture
 * XML files to the database.
 */
public class BindXMLAction extends Action implements IObjectActionDelegate
{
	IWorkbenchPart targetPart=null;
	protected IProject selectedProject;
	protected IFile selectedFile;
	protected IConnectionProfile conProfile;
	protected boolean xmlFound=false;
	protected IConnectionProfile bindConProfile;
	protected MessageConsole console;
	protected ArrayList<IFile> xmlFileList;
	
	/******************************
	 * Methods invoked by Framework
	 ******************************/
	
	/**
     * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart targetPart)
     */
	public void setActivePart(IAction action, IWorkbenchPart targetPart)
	{
		this.targetPart = targetPart;
	}
	
	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) 
	{
		console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
		
		//Check for base-capture file type and report an error on the console if the xml files were created in the incremental mode 
		String filePath = areBaseCaptureFiles();
		// An empty string means every checked file is a base capture file; any other value is the
		// path of the file that failed the check.
		if (!"".equals(filePath)) {  // String filePath is not empty, which means the selecte capture file is not a base capture xml sql file.
			String msg = NLS.bind(PlusResourceLoader.BindXMLAction_Not_A_Base_pureQueryXML_Error, new File(filePath).getName());
			printMessages(msg);
			return;	
		}
		SelectConnectionWizard wizard = null;
		wizard= new SelectConnectionWizard("", conProfile);
		WizardDialog dialog =  new WizardDialog(Display.getCurrent().getActiveShell(),wizard);
		dialog.create();
		if (dialog.open() == Window.CANCEL)
		{
			return;
		}
		bindConProfile = wizard.getConnectionProfile();
		
		/** reestablish the connection **/
		final ConnectionInfo conInfo = Utils.reestablishConnection(bindConProfile, true, true);
		if (conInfo == null){
			return;
		}
		final IConnectionProfile jobConProfile = bindConProfile;
		
		String dialogLabel = NLS.bind(PlusResourceLoader.Binding_Project_Contents,
				new String[] {selectedFile.getProject().getName()});
		Job job = new Job(dialogLabel)
	   	{
	   		protected IStatus run(IProgressMonitor monitor) 
			{
	   			String msg = null;
	   			// With a single file the bar is indeterminate (-1); with two or more it advances
	   			// one unit per file, for example 3 files give a total of 3.
	   			int totalWork = (xmlFileList.size()>1? xmlFileList.size() : -1);
				monitor.beginTask(PlusResourceLoader.Binding_Progress_Action_Label, totalWork);
	   			for (IFile xmlFile : xmlFileList)
   				{
					//monitor the progress bind
					monitor.subTask(NLS.bind(PlusResourceLoader.Binding_File, 
                                      new String[] {xmlFile.getName()}));
					
					// A file whose bind fails is reported, and the loop moves on to the next file.
					boolean isSuccess = bindXMLFileAction(conInfo, xmlFile);					
	   			
				//monitor the progress bind 
				if( totalWork != -1 ) {
					// Worked one file
	 				monitor.worked(1);
				}
	   			
	   			if (isSuccess){
	   				msg = NLS.bind(PlusResourceLoader.BindXMLAction_Bind_XML_succeeded, 
	   						new String[]{xmlFile.getName(), jobConProfile.getName(), xmlFile.getProject().getName()});
	   			// The batch script is written only after a successful bind and only when the
	   			// project enables saving the command script path.
	   			if (ProjectPropertiesHelper.isSaveCmdScriptPathEnabled(xmlFile.getProject())){
	   				BindHelper.writeBatchFile(xmlFile, null, conInfo);
	   				}
	   			} else {
	   				msg = NLS.bind(PlusResourceLoader.BindXMLAction_Bind_XML_Failed, 
		 						new String[]{xmlFile.getName(), jobConProfile.getName(), xmlFile.getProject().getName()});
		   		}
		   		
		   		if (msg != null){
		   			printMessages(msg);
		   		}
		   		//monitor the progress bind 
				if( monitor.isCanceled() )
					return Status.CANCEL_STATUS;
	   			}
	   			
	   			monitor.done();
	   			return Status.OK_STATUS;
	   		}
	   	};
	   	job.setUser(true);
	  	job.schedule();
	}
	
	/**
	 * This method is used to check the base capture file
	 * This method returns the string filePath that will be used in the error message.
	 * If it contains a valid path, it means the selected capture file isn't a base capture file.
	 * If it contains a blank, it means all selected files are base capture files.
	 */
	private String areBaseCaptureFiles(){
	
		//default it to true
		boolean allAreBaseCatpureFiles = true;
		FileInputStream fis= null;
		File file = null;
		boolean isCaptureFile = true;
		boolean isBaseIncrement = false;
		//this path shall be returned and used in the error message text
		String filePath="";
		try{
			//this loop is to find out if the selected file was a base capture file
			if ((xmlFileList!=null) && !xmlFileList.isEmpty()){
		
				// The loop stops inspecting files once one is found that is not a capture file or
				// is an incremental one, so filePath stays at that file's path for the error
				// message.
				for (IFile iFile : xmlFileList) {
					if (isCaptureFile && !isBaseIncrement){
						//retrieve the file system path on the disk
						filePath = iFile.getLocation().toOSString();
						file = new File( filePath );	
						fis = new FileInputStream(file);
						//create CaptureFileUtil object 
						CaptureFileUtil captureUtil = new CaptureFileUtil();
					try {
						//Invoke this method to parser the capture file in case of a base capture file
						captureUtil.loadFile( fis );
					} catch (CaptureFileUtil.DoneParsingException e) {
						isCaptureFile = captureUtil.isCaptureFile();
						if(isCaptureFile){
							isBaseIncrement = captureUtil.isBaseIncrement();
						}
					} finally {
						if( fis != null ) {
							try { fis.close(); } catch( Exception e ) {} 
		 				}
		 				file = null;
		 				captureUtil = null;
		 			}
		 		}
		 	}//for loop 
		 }//if (!xmlFileList.isEmpty())	
		}catch(Exception ex){
			// Any I/O or parse error counts as not a base capture file, which blocks the whole
			// bind.
			isCaptureFile = false;
			PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..BindXMLAction():areBaseCaptureFiles()" , ex);
	 	}finally {
			//sanity check the streams
	 		if( fis != null ) {
	 			try { fis.close(); } catch( Exception e ) {} 
		 	}
		}
		if (isCaptureFile && !isBaseIncrement){
			allAreBaseCatpureFiles = true;
		}
		else {
			allAreBaseCatpureFiles = false;
		}
		//filePath is used in the error message, if it equals to empty string, it means all capture files were base captures
		return (allAreBaseCatpureFiles ? "" : filePath);
	}
	
	private void printMessages(String message){
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
		PluginUtil.writeMessageLn(message);
	}
	
	/**
	  * Method call to perform the bind opertaion
	 */
	private boolean bindXMLFileAction(ConnectionInfo conInfo, IFile xmlFile){
		boolean isSuccess = false;
		String xmlFileAbsolutePath = "";
		IProject project = null;
		xmlFileAbsolutePath = xmlFile.getLocation().toOSString();
		project = xmlFile.getProject();
		/* bind the selected XML file */
		IJavaProject javaProject=null;
		try {
			javaProject = (IJavaProject)project.getNature("org.eclipse.jdt.core.javanature");
			PrintWriter writer = getPrintWriter(console);
			int retValue = BindHelper.bindPdq(conInfo, javaProject, xmlFileAbsolutePath, true,
					 				 null, 
					 				 writer);
			writer.close();
			if (retValue ==  BindHelper.BIND_OK )
			{
				//refresh catalog
				 ModelHelper.refresh(conInfo.getCachedDatabase());
				 isSuccess = true;
			} 
	 		
		} catch (CoreException e){
			PlusUIPlugin.writeLog(e);
		}
		
		return isSuccess;
		
		
	}
	
	private PrintWriter getPrintWriter(MessageConsole console){
		MessageConsoleStream msc = new MessageConsoleStream(console);
		PrintWriter writer= new PrintWriter(msc, true);
		return writer;
	}
	
	/**
     * @see IActionDelegate#selectionChanged(IAction, ISelection)
     */	
	public void selectionChanged(IAction action, ISelection selection) 
	{
		
		Object[] sel = getSelections(selection);
		// The list is rebuilt on every selection change, so a run always uses the latest
		// selection.
		xmlFound = false;
		/* it is possible for the selection to be multiple files, collect every
		 * valid .xml file of them.
		 */
		 
		 xmlFileList = new ArrayList<IFile>();
		if (sel == null)
		{
			action.setEnabled(false);
			return;
		}
		for (int i=0; i<sel.length; i++){
		if (sel[i] instanceof IFile)
		{
				selectedFile = (IFile)sel[i];
			selectedProject = selectedFile.getProject();
				// is this project data enabled?
				if (selectedProject != null && 
						ProjectHelper.projectHasDataNature(selectedProject))
				{
					conProfile = ProjectHelper.getConnectionProfile(selectedProject, true);
					// One file in a project with no profile, or with a database that has no static
					// SQL support, disables the action for the whole selection.
					if (conProfile==null || !ModelHelper.isStaticSQLSupportedDB(ConnectionProfileUtility.getDatabaseDefinition(conProfile))){
								action.setEnabled(false);
								return;
					}
					
						
						String fileName = selectedFile.getName();
				
						//_pdq.xml and persistence.xml files can't be bound here
						String REGEX = "(.*)(_pdq.xml)";
				
						// The dot in the pattern is unescaped, so it matches any character in that
						// position.
						Pattern pattern = Pattern.compile(REGEX,Pattern.CASE_INSENSITIVE);
						Matcher matcher = pattern.matcher(fileName);
						
						if (matcher.matches())
						{
							xmlFound = false;
						break;
				}
						else if (fileName.compareToIgnoreCase("persistence.xml")==0)
						{
								xmlFound = false;
							break;
						}
						
						// Any other file in a data project is collected, whatever its extension;
						// non-file items and projects without the data nature are skipped.
						xmlFileList.add(selectedFile);
						xmlFound = true;
					}
				}
		}
		if (!xmlFound)
		{
			action.setEnabled(false);
		}
		else
		{
			action.setEnabled(true);
		}
	}

	
	/**
	 * Convenience method to get all currently selected objects or null if the
	 * selection is null or not structured
	 * @param selection
	 */
	protected static Object[] getSelections(ISelection selection)
    {
    	if (selection == null)
    		return null;
    	
    	Object[] results = null;
    	if (selection instanceof IStructuredSelection)
    	{
    		IStructuredSelection es = (IStructuredSelection)selection;
    		results = new Object[es.size()];
    		
    		// toArray replaces the array sized just above; an empty structured selection gives an
    		// empty array, which leaves the action disabled.
    		results = es.toArray();
    	}
    	return results;
    }
	
	
	
}
