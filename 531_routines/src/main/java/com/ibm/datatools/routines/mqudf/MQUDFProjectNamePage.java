/*
 * Project selection page of the MQ UDF wizard; it adds a help context to the inherited page.
 * getDataProjects keeps the workspace projects that have the given nature and an online
 * connection, excluding Cloudscape, AS/400 and OS/390 databases. createProjectComposite supplies a
 * ProjectComposite whose project combo lists only projects that are not DB390 and that
 * RoutineProjectHelper reports as supporting functions.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.routines.ui.wizard.pages.CreateFromToolbarProjectNamePage;
import com.ibm.db.models.db2.DB2Function;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class MQUDFProjectNamePage extends CreateFromToolbarProjectNamePage {


	public MQUDFProjectNamePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Constructor for MQUDFProjectNamePage.
	 * @param pageName
	 */
	public MQUDFProjectNamePage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructor for MQUDFProjectNamePage.
	 * @param pageName
	 * @param title
	 * @param titleImagePath
	 */
	public MQUDFProjectNamePage(String pageName, String title,
			String titleImagePath) {
		super(pageName, title, titleImagePath);
	}
	
	public void createControl(Composite parent) {
		super.createControl(parent);
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(getControl(), "com.ibm.datatools.routines.infopop.mqcreatewiz_project"); //$NON-NLS-1$
	}

	/**
	 * Returns a raw Vector of IProject. Any project whose checks throw CoreException is left out
	 * instead of ending the scan.
	 */
	public Vector getDataProjects(String natureString)
	{

		Vector vec = new Vector();
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for(int i=0;i<projects.length;i++)
			try{
				if (projects[i].hasNature(natureString) )
				{
					ConnectionInfo coninfo = ProjectHelper.getConnectionInfo(projects[i]);
					// Projects whose connection profile is working offline are excluded.
					if (!ConnectionProfileUtility.isWorkingOffline(coninfo.getConnectionProfile()) )
					{
						DatabaseDefinition dbdef = coninfo.getDatabaseDefinition();
						if (DB2Version.isDBCloudscape(dbdef) || DB2Version.isDB2AS400(dbdef) || DB2Version.isDB2OS390(dbdef) )
						{ /* Cloudscape, AS/400 or OS/390 project, so skip */; }
						else
							vec.add(projects[i]);
					}
				}
			}catch(CoreException e){}

			return vec;
	}
	
	protected ProjectComposite createProjectComposite(Composite parent) {
		ProjectComposite composite = new ProjectComposite(
				this,
				parent,
				true,
				DB2Function.class,
				null) {
	    	//redefined populateProjectCombo to use Db2Version isSupported() to determine which project to add to the combo
	    	protected void populateProjectCombo(Vector projects) {
	    		// The combo is cleared before it is refilled, so repeated calls do not duplicate
	    		// entries.
	    		cbProject.removeAll();
	    		Iterator iter = projects.iterator();
	            while (iter.hasNext()) {
	    			IProject dataProject = (IProject) iter.next();
	    			ConnectionInfo conInfo = ProjectHelper.getConnectionInfo(dataProject);
	    			DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
	    			// Uses the version derived from each project's connection to decide whether
	    			// the project is offered.
	    			if (!db2Version.isDB390() && RoutineProjectHelper.isSupported(db2Version, Function.class, null, false))
	    				cbProject.add(dataProject.getName());
	    		}
	    	}
		};
		return composite;
	}


}
