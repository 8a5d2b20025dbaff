/*
 * Creates a server profile for a JDBC connection chosen on the first page, using a name and
 * profile type given on the second. Both finish paths name the profile "<connection name>_<page
 * name>". That name is also used to look up the new profile and open it in an editor afterwards. A
 * local type creates a generated profile inside a workspace operation, and a repository type
 * builds one from a stored configuration.
 */
package com.ibm.datatools.server.profile.framework.ui.wizard;

import com.ibm.datatools.common.ui.dialogs.ExistingJDBCConnectionsWizardPage;
import com.ibm.datatools.server.profile.framework.core.Activator;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.util.ServerProfileUtil;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.actions.OpenProfileAction;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ConfigRepositoryUtil;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileConfiguration;
import com.ibm.datatools.server.profile.framework.ui.wizard.pages.NewServerProfileWizardNamePage;
import com.ibm.datatools.server.profile.framework.ui.wizard.pages.ServerProfileExistingConnectionsWizardPage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Provides a wizard framework for displaying a wizard form that generates a {@link IServerProfile}<br>
 * It provides several wizard pages to select connection and profile details
 *
 */
public class NewServerProfileWizard extends Wizard implements INewWizard 
{

	/**
	 * Connection Page name
	 */
	public static final String CONNECTION_PAGE = "connectionPage"; //$NON-NLS-1$
	/**
	 * Profile name Page
	 */
	public final static String PROFILE_NAME_PAGE = "profileNamePage"; //$NON-NLS-1$
	
	
	
	/**
	 * Profile type codes that the name page returns. Any value other than LOCAL or REPOSITORY
	 * makes finish do nothing and return false.
	 */
	public static int UNKNOWN = 0;
	
	public static int LOCAL = 1;
	
	public static int REPOSITORY = 2;
	
	/**
	 * Profile name page 
	 */
	NewServerProfileWizardNamePage profileNamePage;
	/**
	 * Connection page
	 */
	protected ExistingJDBCConnectionsWizardPage connectionPage;
	
	
	@Override
	public boolean performFinish() 
	{
		boolean rstatus = false;
		int type = this.getProfileType();
		// For example, connection "DB1" and name "prof" give "DB1_prof". This must equal the name
		// built in each finish path, or the lookup below finds nothing to open.
		final String profileName = getConnectionProfile().getName() + "_" + this.profileNamePage.getProfileName(); //$NON-NLS-1$		
		if(type == NewServerProfileWizard.LOCAL){
			rstatus =  this.performFinishLocal();
		}else if(type == NewServerProfileWizard.REPOSITORY){
			rstatus = this.performFinishFromRepository();
		}
		// The editor is opened only when the profile was created successfully.
		if(rstatus) new OpenProfileAction(null).openServerProfileInEditor(ServerProfileManager.getInstance().getProfile(profileName));
		return rstatus;
		
	}
	
	/**
	 * Overridable, so subclasses can pick the profile type without the name page.
	 */
	protected int getProfileType(){
		return this.profileNamePage.getProfileType();
	}

	private boolean performFinishFromRepository(){
		
		// A null configuration means nothing was chosen from the repository, so finish reports
		// failure and no profile is created.
		ServerProfileConfiguration config = this.profileNamePage.getRepositoryConfiguration();
		String profileName = getConnectionProfile().getName() + "_" + this.getServerProfileName();
		String connProfileName = this.getConnectionProfile().getName();
		if(config != null){
			IServerProfile newprofile = ConfigRepositoryUtil.createProfileFromConfiguration(profileName, connProfileName, config);
			ServerProfileManager.getInstance().createProfile(newprofile);
			return true;
		}
		
		return false;
	}
	
	public String getServerProfileName(){
		return this.profileNamePage.getProfileName();
	}
	
	/**
	 * Subclasses can override this to supply a fixed connection instead of the page's selection.
	 */
	public IConnectionProfile getConnectionProfile(){
		return this.connectionPage.getSelectedConnectionProfile();
	}
	
	private boolean performFinishLocal(){
	
		boolean rStatus = false;
		
		final String profileName = getConnectionProfile().getName() + "_" + this.getServerProfileName(); //$NON-NLS-1$
		
		// create and save a profile with the specified profile name
		
		IConnectionProfile connProfile = this.getConnectionProfile();
		
		Assert.isNotNull(profileName);
		Assert.isNotNull(connProfile);
		
		// The generated profile is built from the connection profile and stays unsaved until the
		// operation below runs.
		IServerProfile prof = ServerProfileUtil.getInstance().createGeneratedServerProfile(profileName, connProfile);
		
		
		final IServerProfile myprof = prof;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() 
		{
			public void execute(IProgressMonitor monitor)
			{
					ServerProfileManager.getInstance().createProfile(myprof);
			}
		};
		
		try 
		{
			// Runs without a progress monitor. Creation counts as successful only if no exception
			// reaches this point.
			operation.run(null);
			
			rStatus = true;
			
		} 
		catch (InvocationTargetException e) 
		{
			// Failures are logged and finish returns false, which keeps the wizard open.
			Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
		catch (InterruptedException e) 
		{
			Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
		
		
		
		return rStatus;
		

	}

	@Override
	public void init(IWorkbench aWorkbench, IStructuredSelection selection) 
	{
		this.setWindowTitle(FrameworkResourceLoader.NewProfileWizard_WizardTitle);

	}

		
	@Override
	public void addPages() 
	{		
		// The connection page must come first, because every finish path and the profile name
		// depend on its selection.
		this.connectionPage = new ServerProfileExistingConnectionsWizardPage("connectionPage");
        this.addPage(this.connectionPage);
        // Add profile name page
        this.profileNamePage = new NewServerProfileWizardNamePage(PROFILE_NAME_PAGE); 
        
        
        
        this.addPage(this.profileNamePage);
	}

	
	
	

}
