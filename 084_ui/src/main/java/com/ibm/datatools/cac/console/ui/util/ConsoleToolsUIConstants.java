package com.ibm.datatools.cac.console.ui.util;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Class that stores constants used by the console tools UI
 */
public class ConsoleToolsUIConstants
{
	
	/**Constant for the navigator id for the console explorer */
	public static final String        CONSOLE_EXPLORER_VIEW_ID       = "com.ibm.datatools.cac.console.ui.explorer.ConsoleExplorerNav";

	/** Id of the console state decoration */
	public static final String CONSOLE_STATUS_DECORATION  = "com.ibm.datatools.cac.console.ui.explorer.providers.decorators.ConsoleStateDecoration";
	
	
	/** Add the configuration for the service. **/
	public static final String ADD_CONFIG_SERVICE = "ADD,CONFIG,SERVICE=";
	
	/** Add the configuration for the user. **/
	public static final String ADD_CONFIG_USER	 = "ADD,CONFIG,USER=";	
									
    /** Delete the configuration for the SERVICE. **/
	public static final String DELETE_CONFIG_SERVICE = "DELETE,CONFIG,SERVICE=";
									
	/** Delete the configuration for the USER. **/
	public static final String DELETE_CONFIG_USER = "DELETE,CONFIG,USER=";
									
	/** Start the SERVICE. **/
    public static final String START_SERVICE = "START,SERVICE=";

	/** Stop the SERVICE. **/
	public static final String STOP_SERVICE = "STOP,SERVICE=";
									
	/** Stop a running task based on the TASK-ID. **/
	public static final String STOP_TASKID = "STOP,TASKID=";

	/** Change the configuration for the SERVICE. **/
	public static final String SET_CONFIG_SERVICE = "SET,CONFIG,SERVICE=";
									
	/** Change the configuration for the USER. **/
	public static final String SET_CONFIG_USER = "SET,CONFIG,USER=";													

	/** Add a new SERVICELIST. **/
	public static final String ADD_CONFIG_SERVICELIST = "ADD,CONFIG,SERVICELIST=";
						
	/** Delete a SERVICELIST. **/
    public static final String DELETE_CONFIG_SERVICELIST = "DELETE,CONFIG,SERVICELIST=";
									
	/** To export configuration to the sysout */
	public static final String EXPORT_CONFIG_FILENAME_SYSOUT = "EXPORT,CONFIG,FILENAME=SYSOUT\0";
	
	/** To identify global service */
	public static final String GLOBAL_SERVICE = "GLOB";
	
	/**
	 * Infopop help id for the MTO config list wizard
	 */
	public static final String INFOPOP_CONFIG_LIST_WIZARD_ID = "mod_list_param";
	
	
	//Run MTO commands wizard help
	public static final String INFOPOP_GENERATE_MTO_COMMANDS_WIZARD_ID = "gen_mto_cmd";
	/**
	 * Running commands has separate help ids for the console explorer wizard and the project
	 * explorer wizard.
	 */
	public static final String INFOPOP_RUN_CONSOLE_MTO_COMMANDS_WIZARD_ID = "run_mto_cmd_cnsexp";
	public static final String INFOPOP_RUN_PROJECT_MTO_COMMANDS_WIZARD_ID = "run_mto_cmd_prjexp";
	
	//Add Wizard Help id
	public static final String INFOPOP_ADD_SERVICE_CONFIG_WIZARD_ID = "add_service_cfg";
	public static final String INFOPOP_ADD_USER_CONFIG_WIZARD_ID = "add_user_cfg";

	//Modify Wizard Help id
	public static final String INFOPOP_MODIFY_GLOBAL_CONFIG_WIZARD_ID = "mod_global_cfg";
	public static final String INFOPOP_MODIFY_SERVICE_CONFIG_WIZARD_ID = "mod_service_cfg";
	public static final String INFOPOP_MODIFY_USER_CONFIG_WIZARD_ID = "mod_user_cfg";
	
	//Operational connection Wizard Help id
	public static final String INFOPOP_EDIT_CONNECTION_WIZARD_ID = "edit_oper_conn";
	public static final String INFOPOP_NEW_CONNECTION_WIZARD_ID = "new_oper_conn";
	public static final String INFOPOP_IMPORT_CONNECTINS_ID	= "import_oper_conn";
	
	
	//asks whether to overwrite; returns YES, ALL, NO, NOALL or CANCEL
	public static String queryOverwrite(String title, String message){
		// Button order fixes the return codes: Yes 0, Yes to All 1, No 2, No to All 3. The last
		// argument makes No to All the default button, so pressing Enter alone overwrites nothing.
		Shell shell = new Shell();
		MessageDialog qDialog = new MessageDialog(shell, title, null, message,
			MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL, 
			 IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.NO_TO_ALL_LABEL}, 3);
		
		// MessageDialog blocks in open() until the dialog closes, so the return code is final when
		// it is read below.
		try {
			qDialog.open();
		} finally {
			shell.dispose();
		}

		// Indexed by the return code, so this order must match the button array above; for
		// example, code 2 returns NO.
		String[] retLabel = {"YES", "ALL", "NO", "NOALL"};
		// Closing the dialog without pressing a button gives a negative code, which is reported as
		// CANCEL instead of indexing the array.
		if (qDialog.getReturnCode() < 0)
			return "CANCEL";
		else
			return retLabel[qDialog.getReturnCode()];
	}	
	
}
