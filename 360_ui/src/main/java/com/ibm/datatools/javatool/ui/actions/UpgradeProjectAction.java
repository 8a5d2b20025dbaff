/*
 * Upgrades a selected workspace project to a fixed project level string, run from a popup menu
 * action on a project selection. selectionChanged records the selected project and enables the
 * action only when that level is missing or differs. run asks for confirmation, then runs
 * upgradeProject inside a workspace operation. upgradeProject replaces local pureQuery jars, then,
 * unless the profile is Oracle, swaps project-local DB2 driver jars for the profile's driver path,
 * and records the connection key. The level is written only if every step that ran succeeded.
 * Progress and results go to a message console.
 */
package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.JarHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

public class UpgradeProjectAction implements IObjectActionDelegate {

    /**
     * Set by selectionChanged and read by every upgrade step; it keeps its previous value when the
     * new selection is neither a Java project nor a project.
     */
    protected IProject selectedProject;

    public void setActivePart(IAction action, IWorkbenchPart targetPart) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    @SuppressWarnings("deprecation")
    public void run(IAction action) {
    	// A modal yes/no question; any answer other than Yes leaves the project untouched.
    	MessageBox messageBox = new MessageBox(DataUIPlugin.getShell(), SWT.PRIMARY_MODAL | SWT.ICON_QUESTION | SWT.YES | SWT.NO);
        messageBox.setText(ResourceLoader.UpgradeProjectAction_ConfirmTitle);			
        messageBox.setMessage(ResourceLoader.UpgradeProjectAction_ConfirmMsg);
        int response = messageBox.open();
		if (response == SWT.YES) {
            // Running inside a WorkspaceModifyOperation groups the file deletions and classpath
            // changes into one workspace operation.
            WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
                @SuppressWarnings("deprecation")
                protected void execute(IProgressMonitor pm) throws CoreException {
                	MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
                	ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
                    // The level is checked again here, so a project already at the target level
                    // only gets a "not required" console message.
                    if (projectNeedsUpgrade(selectedProject)){
                        upgradeProject(pm);    
                        try {
                            // Refreshing to infinite depth brings the workspace in step with jar
                            // files added or deleted during the upgrade; a refresh failure is only
                            // logged and does not change the upgrade result.
                            selectedProject.refreshLocal(IResource.DEPTH_INFINITE,
                                    pm);
                        } catch (CoreException e) {
                            DataUIPlugin.writeLog(e);
                        }
                    } else 
                    	PluginUtil.writeMessageLn(NLS.bind(ResourceLoader.UpgradeProjectAction_UpgradeNotRequired, selectedProject.getName()));
                }
            };
            try {
                // A NullProgressMonitor is passed, so no progress is reported, and any exception
                // from the operation is logged rather than shown.
                op.run(new NullProgressMonitor());
            }
            catch (Exception ex){
            	DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..UpgradeProjectAction:run()..Exception..", ex);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
     * .IAction, org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {        
        // Only the first element of a structured selection is considered.
        Object obj = getSelection(selection);
        if (obj instanceof IJavaProject){
            selectedProject = ((IJavaProject) obj).getProject();       
            action.setEnabled(projectNeedsUpgrade(selectedProject));
        } else if (obj instanceof IProject){
        	selectedProject = (IProject) obj;
        	action.setEnabled(projectNeedsUpgrade(selectedProject));
        } else 
            action.setEnabled(false);
    }
    /**
     * True when the stored level is null or any string other than the target level, for example an
     * older level or an empty string.
     */
    private boolean projectNeedsUpgrade(IProject proj){
    	String dsdLevel = ProjectHelper.getDSProjectLevel(selectedProject);
        return (dsdLevel == null) || !dsdLevel.equals("2211");
    }
    /**
     * Steps run in a fixed order: the pureQuery jars first, and only if that step succeeds do the
     * driver and connection steps run. upgradeSucceeded is the AND of every step that actually
     * ran.
     */
    protected void upgradeProject(IProgressMonitor monitor) throws CoreException{
    
        IJavaProject javaProject = JavaCore.create(selectedProject);
        boolean upgradeSucceeded = true;
        boolean currentStepSucceeded;
        PluginUtil.writeLn();
        PluginUtil.writeLn();
        currentStepSucceeded = upgradePDQJars(javaProject, monitor);
        upgradeSucceeded &= currentStepSucceeded;
        if (currentStepSucceeded){
            // Don't upgrade DB2 driver files for Oracle
        	IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(selectedProject);
        	// For an Oracle database definition the driver step is skipped entirely and does not
        	// count toward the result.
        	if (!DB2Version.isOracle(ConnectionProfileUtility.getDatabaseDefinition(conProfile))) {
               currentStepSucceeded = upgradeDB2Drivers(javaProject, monitor);
               upgradeSucceeded &= currentStepSucceeded;
        	}
            currentStepSucceeded = upgradeConInfo(selectedProject, monitor);
            upgradeSucceeded &= currentStepSucceeded;
        }
        // Only when all executed steps succeeded is the new level stored, so a failed upgrade
        // stays enabled for another try.
        if (upgradeSucceeded){
            ProjectHelper.setDSProjectLevel(selectedProject, "2211");
            PluginUtil.writeMessageLn(NLS.bind(ResourceLoader.UpgradeProjectAction_UpgradeSuccessful, selectedProject.getName()));
        } else 
            PluginUtil.writeMessageLn(NLS.bind(ResourceLoader.UpgradeProjectAction_UpgradeFailedWithErrors, selectedProject.getName()));
    }
  
    private boolean upgradeConInfo(IProject project, IProgressMonitor monitor){    
        boolean result = true;
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
        if (profile != null){
            // The connection key is set to the name of the project's connection profile; with no
            // profile this step fails.
            ProjectHelper.setConnectionKey(project, profile.getName());        
            PluginUtil.writeMessageLn(ResourceLoader.UpgradeProjectAction_DatabaseConnectionUpgraded);                    
        } else {
            result = false;
            PluginUtil.writeMessageLn(ResourceLoader.UpgradeProjectAction_DatabaseConnectionNotUpgraded);
        }
        return result;
    }
    /**
     * Upgrades DB2 drivers files found in the local project to the current level
     * Only DB2 files from the com.ibm.datatools.db2 plugin are processed 
     * in this way.
     * @param javaProject
     * @param monitor
     * @return
     */
    private boolean upgradeDB2Drivers(IJavaProject javaProject, IProgressMonitor monitor){
        // Stays true unless the classpath cannot be read or local driver jars exist but no
        // replacement driver path is available.
        boolean result = true;
        List<IPath> projLocalJars = new ArrayList<IPath>();
        try {
            IClasspathEntry cp[] = javaProject.getRawClasspath();
            for (IClasspathEntry e: cp){
                String filename = e.getPath().lastSegment();
                // An entry qualifies only when its file name contains "db2jcc" and its full OS
                // path contains the "com.ibm.datatools.db2" plugin name; other driver jars are
                // left alone.
                if (filename != null && 
                        filename.contains("db2jcc")) //$NON-NLS-1$ 
                    if (e.getPath().toOSString().contains("com.ibm.datatools.db2"))
                        projLocalJars.add(e.getPath());
            }
        } catch (JavaModelException ex) {
            result = false;
            DataUIPlugin.writeLog(ex);
        }
        IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(javaProject.getProject());
        String driverJars = null;
        // A NullPointerException from the lookup, such as when there is no profile, is swallowed
        // and leaves driverJars null.
        try {
            driverJars = ConnectionProfileUtility.getDriverPath(conProfile);
        }
        catch (NullPointerException ex) {};

        // With no qualifying local jars nothing is changed and the result is still success,
        // reported as drivers not local.
        if (projLocalJars.size() > 0){
            if (driverJars != null && driverJars.length() > 0){            
                // Now remove the local driver files, and add in new ones
                for (Iterator<IPath> iterator = projLocalJars.iterator(); iterator.hasNext();) {
                    IPath filepath = (IPath) iterator.next();                
                    JarHelper.getDefault().removeFromBuildPath(monitor, javaProject, filepath);             
                }       
                // Old entries are removed first, then every file in the driver path is added to
                // the build path.
                JarHelper.getDefault().addAllFilesToProjectClassPaths(monitor, javaProject, driverJars, true);
            } else {
                result = false;
                PluginUtil.writeMessageLn(ResourceLoader.UpgradeProjectAction_CouldNotGetDB2DriverFilesInfo);
            }
        } 
        if (result){
            if (projLocalJars.size() > 0)
                PluginUtil.writeMessageLn(ResourceLoader.UpgradeProjectAction_DB2DriverFilesUpgraded);
            else
            	PluginUtil.writeMessageLn(ResourceLoader.UpgradeProjectAction_DB2DriverFilesNotLocal);
        } else 
            PluginUtil.writeMessageLn(ResourceLoader.UpgradeProjectAction_DB2DriverUpgradeFailedWithErrors);
        
        return result;
    }
    /**
     * Deletes pdq.jar and pdqmgmt.jar from the given project-relative folder; a file that does not
     * exist is skipped.
     */
    private boolean removePDQjars(IJavaProject javaProject, IProgressMonitor monitor, IPath jarFolder){
        boolean result = true;
        String jarNames[] = {"pdq.jar", "pdqmgmt.jar"}; //$NON-NLS-1$ //$NON-NLS-2$
        for (String jarFile : jarNames) {
            IProject proj = javaProject.getProject();            
            IResource file =  proj.getFile(jarFolder.append(jarFile));
            if (file != null && file.exists()){
                try {
                    file.delete(true, monitor);
                } catch (CoreException ex) {
                    result = false;
                    PluginUtil.writeMessageLn(ResourceLoader.UpgradeProjectAction_pureQueryExistingJarsNotDeleted);
                    DataUIPlugin.writeLog(ex);
                    // Returns on the first failed deletion, so a later jar in the list is not
                    // attempted.
                    return result;
                    
                }
            }
        }
        return result;
    }
    private boolean upgradePDQJars(IJavaProject javaProject, IProgressMonitor monitor){
        boolean result = true;
        IResource pdqRuntimeJar = null;
        try {
            IClasspathEntry cp[] = javaProject.getRawClasspath();
            IPath projectPath = javaProject.getPath();
            for (IClasspathEntry e: cp){
                IPath entryPath = e.getPath();
                // Picks the first raw classpath entry whose last segment is "pdq.jar" in any
                // letter case and which lies inside this project's path; jars outside the project
                // are not upgraded.
                if (entryPath.segment(entryPath.segmentCount()-1).equalsIgnoreCase("pdq.jar") //$NON-NLS-1$ 
                        && projectPath.isPrefixOf(entryPath)) {                    
                    // Dropping the first segment turns a workspace path into a project-relative
                    // one, for example /MyProj/lib/pdq.jar becomes lib/pdq.jar.
                    pdqRuntimeJar = javaProject.getProject().getFile(entryPath.removeFirstSegments(1));                    
                    break;
                }                    
            }
        } catch (JavaModelException e) {
            result = false;
            DataUIPlugin.writeLog(e);
        }
        if (pdqRuntimeJar != null){
            IPath runtimeJarPath = null;
            // Two forms of the same folder are needed: the full path, here /MyProj/lib, for adding
            // the new jars, and the project-relative path, here lib, for deleting the old ones.
            IPath jarPathFolder = pdqRuntimeJar.getFullPath().removeLastSegments(1);
            result = removePDQjars(javaProject, monitor, pdqRuntimeJar.getProjectRelativePath().removeLastSegments(1));    
            if (result) {
                runtimeJarPath = JarHelper.getDefault().addPdqJarsFromDSLocation(monitor, javaProject, jarPathFolder);
                PluginUtil.writeMessageLn(ResourceLoader.UpgradeProjectAction_pureQueryRuntimeUpgraded);
            } 
            // Javadoc is associated only when new jars were actually added and the product ships
            // the runtime Javadoc.
            if (Utils.isPureQueryRuntimeJavadocInProduct() && runtimeJarPath != null){
                Utils.associatePDQRuntimeJavadoc(javaProject, runtimeJarPath, true);
            }
            
        } else {
            // Also reached when the classpath could not be read, in which case result is already
            // false.
            PluginUtil.writeMessageLn(ResourceLoader.UpgradeProjectAction_pureQueryFilesNotLocal);
        }
        return result;
    }
    /**
     * Returns the first element of a structured selection, or null for a null, empty or
     * non-structured selection.
     */
    protected static Object getSelection(ISelection selection) {
        if (selection == null)
            return null;
        Object result = null;
        if (selection instanceof IStructuredSelection) {
            IStructuredSelection structured = (IStructuredSelection) selection;
            for (Iterator<?> iterator= structured.iterator(); iterator.hasNext();) {
                result= iterator.next();
                break;
            } 
        }
        return result;
    }    
}
