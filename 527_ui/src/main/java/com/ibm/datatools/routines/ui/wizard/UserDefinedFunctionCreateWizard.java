package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * User-defined function flavour of the routine wizard; "udf" routes performFinish to createUDF.
 */
public class UserDefinedFunctionCreateWizard extends AbstractRoutineCreateWizard {

	//Necessary for wizard instantiation
	//The plug-ins extending must implement default constructor
	//and the abstract methods below
	public UserDefinedFunctionCreateWizard() {
	}

	// create an instance of the routine wizard for the given project and connection
	public UserDefinedFunctionCreateWizard(String projectName, ConnectionInfo connectionInfo)
	{
		super(projectName, connectionInfo);
	}
	
	@Override
	public String getRoutineTypeContext()
	{
		// Must match the literal that isUDF compares against.
		return "udf";
	}
	
	@Override
	public String getRoutineWindowTitle() 
	{
		return RoutinesMessages.ROUTINE_WIZARD_UDF_TITLE;
	}

	@Override
	public String getRoutinePageTitle() 
	{
		return RoutinesMessages.ROUTINE_WIZARD_PAGE_TITLE;
	}

	@Override
	public String getRoutinePageDescription() 
	{
		return RoutinesMessages.ROUTINE_WIZARD_PAGE_UDF_DESC;
	}

	@Override
	public String getRoutinePageIconFile() 
	{
		return "udf_wizard.gif";
	}

	@Override
	public String getRoutinePageHelpContextId() 
	{
		return "com.ibm.datatools.routine.udf_wiz";
	}
	
}
