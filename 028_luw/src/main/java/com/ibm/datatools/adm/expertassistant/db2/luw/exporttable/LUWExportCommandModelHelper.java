/*
 * Prepares an export command model for the first selected table-like object. After the base
 * initialization, it sets the output file path to an empty string and builds a SELECT * query over
 * the delimited schema and table name. It also stores every column name of that table as METHOD N
 * details, with the DEL and IXF method types set to N. The other overrides create the command with
 * a change notifier, list the JDBC, CLP and DB2 client CLP runners, and build the name and title
 * from a template chosen by the selected object's type. The script builder in this package reads
 * these model values when it writes the EXPORT statement.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.exporttable;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWView;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class LUWExportCommandModelHelper extends LUWGenericCommandModelHelper  {
	
	@Override
	public void initializeModel() {
		// The export defaults are written only after the base initialization, and they use the
		// same adminCommand and selection fields.
		super.initializeModel();
		initalizeExportCommandValues();		
	}

	/*
	 * Initialize All the values for this command.
	 */
	private void initalizeExportCommandValues() {
		
		//Initialize the filePath to empty string.
		setModelSingleFeatureValue(adminCommand, LUWExportCommandPackage.eINSTANCE.getLUWExportCommand_FilePath(), ""); //$NON-NLS-1$
		
		//Get the table from selection
		Table tbl = (Table)(selection.getFirstElement());
		//create a select query
		String query = "SELECT * FROM "+LUWGenericCommandScriptBuilder.delimitedIdentifier(tbl.getSchema().getName())+"."+LUWGenericCommandScriptBuilder.delimitedIdentifier(tbl.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		//Set it as select statement
		setModelSingleFeatureValue(adminCommand, LUWExportCommandPackage.eINSTANCE.getLUWExportCommand_SelectStatement(),query);
		
		// The details object is filled completely and then set on the command in one step, after
		// the loop.
		LUWExportMethodDetails fieldDetails = LUWExportCommandFactory.eINSTANCE.createLUWExportMethodDetails();
		setModelSingleFeatureValue(fieldDetails, LUWExportCommandPackage.eINSTANCE.getLUWExportMethodDetails_DelType(), LUWImportLoadMethodTypeEnum.N);
		setModelSingleFeatureValue(fieldDetails,LUWExportCommandPackage.eINSTANCE.getLUWExportMethodDetails_IxfType(), LUWImportLoadMethodTypeEnum.N);
		
		//Get The columns from the table and add them to fieldDetails
		EList<LUWColumn> cols = tbl.getColumns();
		// Column order follows the table's own column list, and the builder later writes the
		// columns in this order. For a table with columns A and B, METHOD N lists A and then B.
		for(LUWColumn col : cols){
			// Names are stored raw here; the script builder's addColumns applies
			// delimitedIdentifier when it writes them.
			fieldDetails.getMethodNColumnNames().add(col.getName());
		}
		
		//Set it as MethodNDetails 
		setModelSingleFeatureValue(adminCommand, LUWExportCommandPackage.eINSTANCE.getLUWExportCommand_MethodNDetails(), fieldDetails);
		
	}
	
	@Override
	public AdminCommandExecutionRunner[] getSupportedRunners() {
		// Three runners are offered for export: JDBC, CLP and the DB2 client CLP.
		return new AdminCommandExecutionRunner[]{
				AdminCommandExecutionRunner.JDBC,
				AdminCommandExecutionRunner.CLP,
				AdminCommandExecutionRunner.DB2_CLIENT_CLP
		};
	}

	/**
	 * Nothing is added here; initalizeExportCommandValues reads the table directly from the
	 * selection.
	 */
	protected void addSelectedObjectsToAdminCommand() {
		// do nothing
	}

	@Override
	protected AdminCommand getAdminCommand() {
		// Same pattern as the drop-database helper: each new command gets its own change notifier.
		LUWExportCommand exportCommand = LUWExportCommandFactory.eINSTANCE.createLUWExportCommand();
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		exportCommand.setModelChangeNotifier(modelChangeNotifier);
		return exportCommand;
	
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}

	protected String getAdminCommandDescription() {
		return IAManager.EXPORT_TABLE_GENERAL_DESCRIPTION;
	}

	protected String getAdminCommandName() {
		// getTitle picks the template and NLS.bind fills in the referenced object name. When no
		// selected type matches, the template is empty, so the name is empty too.
		return NLS.bind(getTitle(), getReferencedObjectName());
	}

	protected String getAdminCommandTitle() {
		// Uses the same binding as getAdminCommandName, so the title and the name always match.
		return NLS.bind(getTitle(), getReferencedObjectName());
	}
	
	/**
	 * Chooses the title template by checking the first selected element against nickname, view,
	 * alias and table in that order. The first match wins.
	 */
	private String getTitle(){
		
		// This empty default is returned when the selection matches none of the four types.
		String title = ""; //$NON-NLS-1$
		Object selectedObject = selection.getFirstElement();
		
		if(selectedObject instanceof LUWNickname){
			title = IAManager.EXPORT_NICKNAME_TITLE;
		}else if(selectedObject instanceof LUWView){
			title = IAManager.EXPORT_VIEW_TITLE;
		}else if(selectedObject instanceof DB2Alias){
			title = IAManager.EXPORT_ALIAS_TITLE;
		}else if(selectedObject instanceof LUWTable){
			title = IAManager.EXPORT_TABLE_TITLE;
		}
		
		return title;
	}
	
	/**
     * Standard copyright string.
     */
   public static String copyright() {
           return "Licensed Materials - Property of Example Vendor 0000-000 \ufffd Copyright Example Vendor Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
   }
   

}
