package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Stored-procedure flavour of the routine wizard; "sp" selects the SP path in isSP and
 * performFinish.
 */
public class StoredProcedureCreateWizard extends AbstractRoutineCreateWizard {


	//Necessary for wizard instantiation
	//The plug-ins extending must implement default constructor
	//and the abstract methods below
	public StoredProcedureCreateWizard() {
	}

	// create an instance of the routine wizard for the given project and connection
	public StoredProcedureCreateWizard(String projectName, ConnectionInfo connectionInfo)
	{
		super(projectName, connectionInfo);
	}
	
	// create an instance of the routine wizard for the given connection
	public StoredProcedureCreateWizard(ConnectionInfo connectionInfo)
	{
		super(connectionInfo);
	}
	

	@Override
	public void addPages() {
		// Calls getSharedInstance with the current profile, which may still be null here; the
		// results of the version and plug-in lookups are not used before the base page is added.
		DB2Version version = DB2Version.getSharedInstance(getConnectionProfile());
		if (version != null){
			version.isDB390();
		}
		Platform.getPlugin("com.ibm.cdz.branding");   //$NON-NLS-1$
		super.addPages();
	}

	@Override
	public String getRoutineTypeContext()
	{
		return "sp";
	}
	
	@Override
	public String getRoutineWindowTitle() 
	{
		return RoutinesMessages.ROUTINE_WIZARD_SP_TITLE;
	}

	@Override
	public String getRoutinePageTitle() 
	{
		return RoutinesMessages.ROUTINE_WIZARD_PAGE_TITLE;
	}

	@Override
	public String getRoutinePageDescription() 
	{
		return RoutinesMessages.ROUTINE_WIZARD_PAGE_SP_DESC;
	}

	@Override
	public String getRoutinePageIconFile() 
	{
		// Looked up through the UI plug-in's image registry by the base constructor.
		return "sp_wizard.gif";
	}

	@Override
	public String getRoutinePageHelpContextId() 
	{
		return "com.ibm.datatools.routine.sp_wiz";
	}

}
