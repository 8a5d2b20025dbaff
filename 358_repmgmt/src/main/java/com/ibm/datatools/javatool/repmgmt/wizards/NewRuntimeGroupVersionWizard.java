/*
 * Collects name, version, contact, base pureQuery XML and property values on a single input page
 * and uploads them to the repository as a runtime group version. The constructor used fixes
 * wizardType and which node is known: the SQL management node for a brand-new group, a group node
 * for a new version, or a version node for replacing an existing version's input. performFinish
 * turns the page values into a RuntimeGroupVersion and marks it as a new group, a new version or
 * neither. It then uploads it over a repository connection and refreshes the matching explorer
 * node. The getters let the input page prefill fields from the starting node.
 */
package com.ibm.datatools.javatool.repmgmt.wizards;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersion;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView;
import com.ibm.pdq.runtime.internal.repository.api.exception.GroupIsActiveException;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 *  Wizard for creating a new Runtime Group or a new Runtime Group Version
 *
 */
public class NewRuntimeGroupVersionWizard extends Wizard {
	
	
	/**
	 * Wizard modes, set by the constructors and passed to the input page. In
	 * UPDATE_NEWRUNTIMEGROUPVERSION mode neither new flag is set on the uploaded version.
	 */
	public static final int NEW_RUNTIMEGROUP = 0;
	public static final int NEW_RUNTIMEGROUPVERSION = 1;
	public static final int UPDATE_NEWRUNTIMEGROUPVERSION = 2;

	protected RuntimeGroupNode runtimeGroupNode;
	protected RuntimeGroupVersionNode runtimeGroupVersionNode;
	protected SQLManagementNode sqlMgmt;
	protected NewRuntimeGroupVersionInputDataPage inputPage;
	protected int wizardType;
	
	/**
	 * A new wizard for a new Runtime Group
	 * @param sqlMgmt
	 */
	public NewRuntimeGroupVersionWizard(SQLManagementNode sqlMgmt) {
		this.sqlMgmt = sqlMgmt;
		wizardType = NEW_RUNTIMEGROUP;
		this.setDefaultPageImageDescriptor(RepMgmtPlugin.getImageDescriptor("icons/runtimeGroup_wz.gif")); //$NON-NLS-1$
		this.setWindowTitle(ResourceLoader.NewRuntimeGroupVersionWizard_NewRuntimeGroupTitle);
	}	
	
	/**
	 * A new wizard for a new Runtime Group Version
	 * @param runtimeGroupNode
	 */
	public NewRuntimeGroupVersionWizard(RuntimeGroupNode runtimeGroupNode) {
		this.runtimeGroupNode = runtimeGroupNode;
		// Derived from the group node so that performFinish and getSQLManagement work the same way
		// in every mode.
		sqlMgmt =runtimeGroupNode.getSQLManagement();
		wizardType = NEW_RUNTIMEGROUPVERSION;			
		this.setDefaultPageImageDescriptor(RepMgmtPlugin.getImageDescriptor("icons/runtimeGroup_wz.gif")); //$NON-NLS-1$
		this.setWindowTitle(ResourceLoader.NewRuntimeGroupVersionWizard_NewRuntimeGroupVersionTitle);
	}	
	
	/**
	 * A wizard that will allow you to modify or replace the input data for a Runtime Group Version
	 * @param runtimeGroupVersionNode
	 */
	public NewRuntimeGroupVersionWizard(RuntimeGroupVersionNode runtimeGroupVersionNode) {
		this.runtimeGroupVersionNode = runtimeGroupVersionNode;
		sqlMgmt =runtimeGroupVersionNode.getSQLManagement();
		wizardType = UPDATE_NEWRUNTIMEGROUPVERSION;			
		this.setDefaultPageImageDescriptor(RepMgmtPlugin.getImageDescriptor("icons/runtimeGroup_wz.gif")); //$NON-NLS-1$
		this.setWindowTitle(ResourceLoader.NewRuntimeGroupVersionWizard_ReplaceRuntimeGroupTitle);
	}	
	
	/**
	 * Adds the input page
	 */
	public void addPages() {		
		inputPage = new NewRuntimeGroupVersionInputDataPage("input",wizardType);
		addPage(inputPage);
	}
	
	
	/**
	 * Finish processing for the wizard page
	 */
	public boolean performFinish() {

		RuntimeGroupVersion version = new RuntimeGroupVersion(inputPage.getRuntimeGroupName(), inputPage.getRuntimeGroupVersion());
		version.setContact(inputPage.getContact());
		// The input file name is always recorded, but the XML itself is only set when the page
		// holds a non-empty value. The same empty-means-unset rule applies to each property string
		// below.
		version.setBasePDQXMLInputFileName(inputPage.getPureQueryXML());
		version.setSqlManagement(sqlMgmt);
		if (inputPage.getPureQueryXML().length() >0)
			version.setBasePDQXML(inputPage.getPureQueryXML());
		if (inputPage.getGenProps().length() > 0)
			version.setGenProps(inputPage.getGenProps());
		if (inputPage.getBindProps().length() > 0)
			version.setBindProps(inputPage.getBindProps());
		if (inputPage.getPDQProps().length() > 0)
			version.setPdqProperties(inputPage.getPDQProps());
		// A new group also counts as a new version; a new version additionally records the base
		// version chosen on the page.
		if (wizardType==NEW_RUNTIMEGROUP) {
			version.setNewRuntimeGroupVersion(true);
			version.setNewRuntimeGroup(true);
		}
		else if (wizardType==NEW_RUNTIMEGROUPVERSION){
			version.setNewRuntimeGroupVersion(true);
			version.setBaseVersion(inputPage.getBaseVersion());
		}
		// The upload runs without a progress dialog, so nothing reports progress or allows cancel.
		IProgressMonitor monitor = new NullProgressMonitor();
				
		try {
			Connection con = Helper.getConnectionToRepository(sqlMgmt, true);
			// When there is no connection, the finish ends silently and, since false is returned,
			// the wizard stays open.
			if (con == null)
				return false;
			Helper.uploadRuntimeGroupInfoToRepository(con, version, monitor);
			// Both version modes refresh the parent group node, which getRuntimeGroupNode finds
			// from whichever node the constructor stored. A new group instead refreshes the SQL
			// management node, after reloading its cache for the new group's name.
			if ((wizardType==NEW_RUNTIMEGROUPVERSION | wizardType==UPDATE_NEWRUNTIMEGROUPVERSION)) {
				RuntimeGroupNode rgNode = getRuntimeGroupNode();
				rgNode.refreshRuntimeGroupVersionCache();
				RepositoryExplorerView.getRepositoryExplorerView().getCommonViewer().refresh(rgNode);
			}
			else {
				sqlMgmt.refreshRuntimeGroupCache(version.getRuntimeGroupName());
				RepositoryExplorerView.getRepositoryExplorerView().getCommonViewer().refresh(sqlMgmt);			
			}
		}
		catch (Exception e){
			RepMgmtPlugin.writeLog(e);
			String msg = null;
			// An active group's own message is shown as is; any other failure is shown as a
			// generic internal error carrying the exception text.
			if (e instanceof GroupIsActiveException) {
				msg = e.getMessage();
			}
			else {
				msg = NLS.bind(ResourceLoader.InternalError, new String[] {e.toString()});		       
			}
			Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), msg);				
			return false;
		}
		
		return true;
	}
	
	/**
	 * Return the name of the runtime group we are starting with
	 * @return name
	 */
	public String getStartingRuntimeGroupName() {
		// Empty when the wizard creates a new group, so the page starts with a blank name.
		if (runtimeGroupNode!=null) {
			return runtimeGroupNode.getName();
		}
		else if (runtimeGroupVersionNode!=null) {
			return runtimeGroupVersionNode.getRuntimeGroupNode().getName();
		}
		return ""; //$NON-NLS-1$
	}	
	
	/**
	 * Return the Runtime Group Version we are starting with	 
	 * @return version
	 */
	public String getStartingRuntimeGroupVersion() {
		if (runtimeGroupVersionNode!=null) {
			return runtimeGroupVersionNode.getVersion();
		}	
		return ""; //$NON-NLS-1$
	}	

	
	/**
	 * New-group mode has only the SQL management node and reads its profile directly; the other
	 * modes go through the repository of their node's SQL management.
	 */
	public IConnectionProfile getConnectionProfile() {
		
		if (runtimeGroupNode!=null) {
			return runtimeGroupNode.getSQLManagement().getRepository().getConProfile();
		}
		else if (runtimeGroupVersionNode!=null) {
			return runtimeGroupVersionNode.getSQLManagement().getRepository().getConProfile();
		}
		else {
			return sqlMgmt.getConProfile();
		}	
	}	
	
	/**
	 * Null in new-group mode.
	 */
	public RuntimeGroupNode getRuntimeGroupNode() {
		
		if (runtimeGroupNode!=null) {
			return runtimeGroupNode;
		}
		else if (runtimeGroupVersionNode!=null) {
			return runtimeGroupVersionNode.getRuntimeGroupNode();
		}
		else {
			return null;
		}	
	}
	
	public RuntimeGroupVersionNode getRuntimeGroupVersionNode() {
		return runtimeGroupVersionNode;
	}
	
	public SQLManagementNode getSQLManagement() {
		return sqlMgmt;
	}
	
}
