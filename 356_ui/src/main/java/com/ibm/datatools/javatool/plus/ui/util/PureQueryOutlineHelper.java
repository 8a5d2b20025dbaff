package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

/**
 * Helper class for PureQueryOutline View
 */
public class PureQueryOutlineHelper {

	private static List<String> filterProjectNames(ProfileView outline, List<String> projectNames)
	{
		// filter projectNames
		// projectNames - filtered list.
		
		List<String> pqProjects = outline.getOpenedPQProjectsFromWorkspace();
		// With no open pureQuery projects the (null or empty) workspace list is returned and the
		// caller's names are dropped.
		if(pqProjects !=null && !pqProjects.isEmpty())
		{
			// Given names are filtered in place, so the caller's list loses the entries not open
			// in the workspace.
			if(projectNames != null && !projectNames.isEmpty())
			{
				Iterator<String> iter = projectNames.iterator();
				while(iter.hasNext())
				{
					String name = iter.next();
					if(!pqProjects.contains(name))
					{
						iter.remove();
					}
				}
			}
			else
			{
				// An empty or null request means all opened pureQuery projects.
				projectNames = pqProjects;
			}
		}
		else
		{
			return pqProjects;
		}
		return projectNames;
	}
	/** populate PQ data
	 * 
	 * @param outline - ProfileView
	 * @param projectNames
	 * @param lstColumnInfo
	 */
	public static void populateOutline(ProfileView outline, List<String> projectNames, List<ColumnInfo> lstColumnInfo) {
		IWorkbenchWindow dwindow =  PlusUIPlugin.getActiveWorkbenchWindow();
		IWorkbenchPage page = dwindow.getActivePage();
		try {
			ProfileView pqView = (ProfileView) page.showView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView");
			Collection<MethodCall> collJavaMethods = null;
			boolean bFiltering = true; 
			// When no view is passed, the view just shown is used both for the project list and as
			// the data source.
			outline=outline==null?pqView:outline;
			projectNames = filterProjectNames(outline, projectNames);
			List<ColumnInfo> oldlstColumnInfoFilter = pqView.getColumnInfoFilterValues();
			// With no projects the view is cleared with an empty collection and the previous
			// column filter is kept.
			if(projectNames == null || projectNames.isEmpty()){
				collJavaMethods = new ArrayList<MethodCall>();
				bFiltering = false;
				lstColumnInfo=oldlstColumnInfoFilter;
			}
			// load information from repository
			else {
				// set flag so filtering will be applied
				pqView.setFiltered(bFiltering);
				try {
					pqView.setColumnFilterValues(lstColumnInfo);
					// execute the repository importers
					collJavaMethods = RepositoryUtil.LoadFromRepository(outline.getDataInfo(), null, outline);
				} 
				catch (MetadataException ex)
				{
					bFiltering = false;
					// On a metadata failure the previous column filter is restored and filtering
					// is turned off.
					pqView.setColumnFilterValues(oldlstColumnInfoFilter);
					lstColumnInfo=oldlstColumnInfoFilter;
					pqView.printToConsole(PlusResourceLoader.Err_CantLoadMetadata);
					
					final String msgEx = ex.getMessage();
					pqView.printToConsole(msgEx);
					 
					PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..PureQueryOutlineHelper():populateOutline(...)..Exception..", ex);
				}
			}
			// This sets the filter chosen above: the caller's filter after a successful load, or
			// the old one in the empty-projects and failure cases.
			pqView.setColumnFilterValues(lstColumnInfo);
			// remove data of projects that are closed or have no pureQuery support;
			// collJavaMethods contains PQ data that will be used to populate PQ view
			collJavaMethods = pqView.removeNonPDQandClosedProjects(collJavaMethods);
			// cache objects
			pqView.putInCache(collJavaMethods);
			// apply filter
			pqView.setFiltered(bFiltering);
			pqView.setJavaViewerInput(collJavaMethods);
			
			pqView.populateDatabaseAndSQLTab(collJavaMethods);
			
			pqView.refreshViewers();
			pqView.setFocusDBTab();
			
			// The Java tree opens four levels deep and the SQL tree two.
			pqView.getJavaViewer().expandToLevel(4);
			pqView.getSQLViewer().expandToLevel(2);
		} catch (PartInitException e) {
			PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..PureQueryOutlineHelper:populateOuline(<lists>)..PartInitException..", e);
		}
	}

	public static void setRefreshNeedIcon(boolean gotNewProject){
		IWorkbenchWindow dwindow =  PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// No active window, as happens outside the UI thread, means there is no view to update.
		if ( dwindow == null ) {
			return;
		}
		IWorkbenchPage page = dwindow.getActivePage();
		try {
			ProfileView pqView = (ProfileView) page
					.showView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView");
			
			if ( pqView != null ) {
				if ( gotNewProject )
					pqView.setRefreshIcon("icons/required_refresh.gif");
				else
					pqView.setRefreshIcon("icons/refresh.gif");
			}
		} catch (PartInitException e) {
			PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..PureQueryOutlineHelper:setRefreshNeedIcon()..PartInitException..", e);

			return;
		}
	}
	
	/**
	 * Retrieves the connected ConnectionInfo for the specified IProject.
	 * If no connection could be obtained or reestablished for the
	 * ConnectionProfile of the specified IProject, null will be returned.
	 * @param project
	 * @param displayConnErr whether to report a failed connection in the console
	 * @return ConnectionInfo
	 */
	public static ConnectionInfo getConnectedConnectionInfo(IProject project, boolean displayConnErr)
	{
		ConnectionInfo conInfo = null;
		IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
		
		// The first lookup fails when, for example, the password is not saved in the profile; a
		// reconnect is tried only when a profile exists.
		conInfo = ConnectionProfileUtility.getConnectionInfo(conProfile, true);
		//If it was not able to get ConnectionInfo from ConnectionProfile instance, 
		//one possible reason is that the password is not save in profile, it is common in this feature. 
		// in this case, we prompt user for password in order to reestablish connection.
		if(conInfo==null&&conProfile!=null)
		{
			try {
				// Any failure while reconnecting is treated the same as getting no connection.
				conInfo = Utils.reestablishConnection(conProfile, false, false);
			} catch (Exception e) {
				// conInfo stays null and is reported below
			}
			if(conInfo ==null&& displayConnErr)
			{
				String msg = NLS.bind(PlusResourceLoader.Profiler_Cannot_Establish_Connection_Project, project.getName());
				PluginUtil.writeMessageLn(msg);
				MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole); 
				ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
			}
		}
		return conInfo;
	
	}
	
	public static  IPath getMetaInfFolderPath(IProject project) {		
		IPath path = null;
		// An empty array lets the loop below do nothing when reading source folders fails.
		String[] sourceFolders = new String[0];		
		
		if(project != null){
			try {
				sourceFolders = PlusUIPlugin.getJavaProjectSourceDirectories(project);
			} catch (JavaModelException e) {				
				// no source folders to search
			} catch (CoreException e) {
				// no source folders to search
			}
			
			for(String srcFolder: sourceFolders){		
				// Returns the first source folder, in the order given, that has a META-INF folder,
				// as a project-relative path; null when none exists.
				String relativePath = srcFolder + File.separator + "META-INF";
				IFolder folder =  project.getFolder(relativePath);
				if(folder.exists()){
					path = new Path(relativePath);
					break;
				}			
			}	
		}		
		return path;
	}

		
}
