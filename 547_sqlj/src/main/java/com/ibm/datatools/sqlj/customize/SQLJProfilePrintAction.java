package com.ibm.datatools.sqlj.customize;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.core.SQLJCorePlugin;
import com.ibm.datatools.sqlj.core.exec.ClasspathResolver;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.Launch;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

/**
 * <p>This is a command handler class for running the sqlj profileprint utility.</p>
 */


public class SQLJProfilePrintAction implements IActionDelegate {

	/**
	 * <p>The selected profile file for which profileprint output will be formatted.</p>
	 */
	protected IFile selectedProfile;
		
	
	/**
	 * <p>Runs the command represented by this action by invoking the SQLJ utility
	 * for formatting the binary profile file in human-readable form.</p>
	 */
	public void run(IAction action) {

		// The command is the preference value alone, with the profile's file path as its only
		// argument.
		String [] cmdLine = new String[2];
		cmdLine[0] = getSQLJPrintCommand();
		// An unset preference gives an empty string, in which case an error is shown and no
		// process is started.
		if((cmdLine[0] != null) && (!cmdLine[0].equals(""))) {
			// selectedProfile holds the last file passed to selectionChanged; it stays null if no
			// file was ever selected.
			cmdLine[1] = selectedProfile.getLocation().toOSString();
			executeSQLJPrint(cmdLine);
		} else {
		    MessageDialog.openError(SQLJPlugin.getShell(),
			       					ResourceHandler.ERRORTITLE, 
			       					ResourceHandler.SQLJPrint_nosqljprint);		
		}
	}
	
	/**
	 * <p>Called when the selection changes in the view into
	 * which this action is contributed.</p>
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		Object obj = getSelection(selection);
		// A selection that is not a file keeps the previously selected profile.
		if (obj instanceof IFile)
			this.selectedProfile = (IFile) obj;
	}

	/** 
	 * <p>Return the first selected object from the given
	 * IStructuredSelection, or <code>null</code> if
	 * the selection is not an IStructuredSelection, is empty,
	 * or is <code>null</code></p>
	 * @param selection The selection from an action
	 */
	protected static Object getSelection(ISelection selection) {
		if (selection == null) {
			return null;
		}
		
		Object result = null;	
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection)selection;
			
			Iterator i = es.iterator();
			if (i.hasNext()) {
				result = i.next();
			}
		}

		return result;			
	}


	/**
	 * Executes the sqljprint command in a Process.  The command args
	 * include the command and the profile for which
	 * the command should be executed.
	 * Also creates an ILaunch in the Launch Manager so the output can be seen
	 * 
	 * @param args The list of command arguments.
	 *
	 * @return True if the process was started, false otherwise.
	 */
	private boolean executeSQLJPrint(String [] args) {
		Process process = null;
		try {
			// With an env array, the child process receives only these two variables and none of
			// the IDE's environment.
			String[] env = new String[2];
			String classpath = getClassPath();
			env[0] = new StringBuffer("classpath=").append(classpath).toString(); //$NON-NLS-1$
	        String javaLib = System.getProperty("java.library.path"); //$NON-NLS-1$
	        env[1] = new StringBuffer("path=").append(javaLib).toString(); //$NON-NLS-1$
			process = Runtime.getRuntime().exec(args, env);		//start the process

			//Launch the process so we can see the results.
			if (process != null) {
				StringBuffer buf = new StringBuffer();
				for (int i=0; i<args.length; i++) {
					buf.append(args[i]);
					buf.append(' ');
				}
				ILaunchConfigurationWorkingCopy wc = null;
				try {
					ILaunchConfigurationType lcType = DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurationType(IJavaLaunchConfigurationConstants.ID_JAVA_APPLICATION);
					String name = ResourceHandler.SQLJPrint_launchconfig_name;
					// A null container gives an unsaved, local working copy. ATTR_PRIVATE keeps it
					// out of launch history and the launch dialogs.
					wc = lcType.newInstance(null, name);
					wc.setAttribute(IDebugUIConstants.ATTR_PRIVATE, true); 
					ILaunch newLaunch = new Launch(wc, ILaunchManager.RUN_MODE, null);
					String processName = new StringBuffer(String.valueOf(args[0])).append(" ").append(args[1]).toString(); 
					// Wrapping the process in an IProcess on a registered launch routes its output
					// to the Console view.
					IProcess iprocess = DebugPlugin.newProcess(newLaunch, process, processName);
					iprocess.setAttribute(IProcess.ATTR_CMDLINE, buf.toString());
					DebugPlugin.getDefault().getLaunchManager().addLaunch(newLaunch);
					
					return true;
				} catch (CoreException e) {
					ErrorDialog.openError(Display.getCurrent().getActiveShell(), ResourceHandler.SQLJPrint_errorRunningCommand,
										  ResourceHandler.SQLJPrint_exception,
										  e.getStatus());
					SQLJPlugin.getDefault().writeLog(IStatus.ERROR,0,"###Error..com.ibm.datatools.sqlj.customize.SQLJProfilePrintAction.executeSQLJPrint - Can't launch SQLJ ProfilePrint cmd",e);	 //$NON-NLS-1$
					// True is still returned, because the process has already started even though
					// it could not be shown.
					return true;
				}
			}
			return false;
		} catch (IOException e) {
			Status status = new Status(IStatus.ERROR,"com.ibm.datatools.sqlj",0,e.getMessage(),null);  //$NON-NLS-1$
			ErrorDialog.openError(Display.getCurrent().getActiveShell(), ResourceHandler.SQLJPrint_errorRunningCommand,
								  ResourceHandler.SQLJPrint_exception,
								  status);
			SQLJPlugin.getDefault().writeLog(IStatus.ERROR,0,"###Error..com.ibm.datatools.sqlj.customize.SQLJProfilePrintAction.executeSQLJPrint - I/O Exception",e);	 //$NON-NLS-1$
		}
		return false;
	}
		
    /**
     * <p>Gets the SQLJ profile print command from the plugin preferences.</p>
     * @return The profile print command.
     */
    public static String getSQLJPrintCommand() {
    	Preferences prefStore = SQLJCorePlugin.getDefault().getPluginPreferences();
        String sqljPrint = prefStore.getString("sqljprint"); //$NON-NLS-1$
        return sqljPrint;
    }
    
	/**
	 * <p>Get the project classpath string, with the DB2 universal driver client
	 * jars appended when the print utility is db2sqljprint.</p>
	 */
	protected String getClassPath() {
	
		try {
			IProject project = this.selectedProfile.getProject();
			String projPath = new ClasspathResolver(false).getClasspath(project);
			String newpath = null;
			//if sqlj utility is db2sqljprint then jccjars 
			if (SQLJProfilePrintAction.getSQLJPrintCommand().equalsIgnoreCase("db2sqljprint")) { //$NON-NLS-1$
				String jccpath = ClientUtil.getDB2UniversalDriverClientJarsPath();	
				// For example, "proj.jar" becomes "proj.jar" + File.pathSeparator + the driver jar
				// path.
				newpath = new StringBuffer(String.valueOf(projPath)).append(File.pathSeparator).append(jccpath).toString();
			}
			else newpath = projPath;	
			// Classpath entries may contain double quotes; all of them are stripped before the
			// value goes into the environment variable.
			return removeQuotes(newpath); 
		}
		catch (JavaModelException ex) {
			SQLJCorePlugin.getDefault().writeLog(IStatus.ERROR,0,"###Error..com.ibm.datatools.sqlj.customize.SQLJProfilePrintAction.getClassPath",ex); //$NON-NLS-1$
			return null;
		}
	}	
	/**
	* <p>Removes all double quotes from a string</p>
	* @param inString The string to remove double quotes
	* @return A string without double quotes.
	*/
	public static String removeQuotes(String inString) {
		int stmtIndex = -1;
		int quoteCount = 0;
		StringBuffer strBuf = new StringBuffer(inString);
		while(true)
		{
			stmtIndex = inString.indexOf("\"", stmtIndex + 1); //$NON-NLS-1$
			if(stmtIndex == -1) {
				break;
			}
		
			// Positions are found in the unchanged inString, so each earlier deletion shifts the
			// target left by one. For "a" "b" with quotes at 0, 2, 4 and 6, the deletions fall at
			// 0, 1, 2 and 3.
			strBuf.deleteCharAt(stmtIndex - quoteCount);
			quoteCount++;
		}
	
		return strBuf.toString();
	}

}
