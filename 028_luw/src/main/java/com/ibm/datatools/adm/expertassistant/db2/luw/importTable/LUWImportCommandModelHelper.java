/*
 * Prepares the model for an import into the selected table, view, nickname or alias.
 * initializeModel first runs the generic setup. It then attaches a common-features object holding
 * the first selected object as the target, method details with ASC, DEL and IXF column objects,
 * and XML validation details with an XDS object. Finally it adds one XML schema record to the
 * command attributes for each XML schema registered in the database. The command instance gets a
 * change notifier with a repairer observer, and titles are chosen by the kind of the selected
 * object.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.importTable;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.util.LUWImportCommandRepairer;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWView;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

public class LUWImportCommandModelHelper extends LUWGenericCommandModelHelper {

	@Override
	public AdminCommandExecutionRunner[] getSupportedRunners() {
		// The import can run through JDBC, the CLP, or the DB2 client CLP.
		return new AdminCommandExecutionRunner[] {AdminCommandExecutionRunner.JDBC, AdminCommandExecutionRunner.CLP, AdminCommandExecutionRunner.DB2_CLIENT_CLP};
	}
	
	/**
	 * The order matters: generic setup first, then the import-specific children, then the schema
	 * list. The latter two write into the inherited adminCommand and adminCommandAttributes.
	 */
	@Override
	public void initializeModel() {
		super.initializeModel();
		initalizeImportCommandValues();
		initializeXMLSchemaData();
	}
	
	private void initalizeImportCommandValues() {		
		LUWImportLoadCommonFeatures commonFeatures =  LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadCommonFeatures();
		// The common-features object is attached to the command first, and its child values are
		// filled in afterwards. Only the first element of the selection becomes the target, so any
		// further selected objects are ignored here.
		setModelSingleFeatureValue(adminCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_ImportLoadCommanFeatures(), commonFeatures);
		setModelSingleFeatureValue(commonFeatures, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_Table(), selection.getFirstElement());
				
		LUWImportLoadMethodDetails tempMethodDetails = LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadMethodDetails();
		setModelSingleFeatureValue(commonFeatures, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadCommonFeatures_Method(), tempMethodDetails);
		// One empty column-details object is created for each of the three file formats, so every
		// format has a details object before the user picks one.
		setModelSingleFeatureValue(tempMethodDetails, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadMethodDetails_AscColumnDetails(), LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadAscMethodColumnDetails());
		setModelSingleFeatureValue(tempMethodDetails, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadMethodDetails_DelColumnDetails(), LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadDelMethodColumnDetails());
		setModelSingleFeatureValue(tempMethodDetails, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadMethodDetails_IxfColumnDetails(), LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadIxfMethodColumnDetails());
		
		LUWImportLoadXMLValidationDetails tempXMLDetails = LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadXMLValidationDetails();
		setModelSingleFeatureValue(adminCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_XmlValidate(), tempXMLDetails);
		setModelSingleFeatureValue(tempXMLDetails, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationDetails_XdsDetails(), LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadXMLValidationXDSDetails());
	}
	
	/**
	 * Without a connection it returns at once, leaving the schema list empty. Rows are read as
	 * strings in SELECT order, and a null column stays null in the record.
	 */
	private void initializeXMLSchemaData() {
		Connection connection = connectionProfileUtilities.getConnection();
		if (connection == null) return;
		Statement statement = null;
		ResultSet resultSet = null;
		
		try {
			statement = connection.createStatement();
			// objecttype 'S' limits the rows to registered XML schemas in the XML schema
			// repository catalog.
			resultSet = statement.executeQuery("SELECT objectschema, objectname, targetnamespace, schemalocation, remarks FROM SYSCAT.XSROBJECTS WHERE objecttype in ( 'S' )");

			LUWImportLoadXMLSchemaInformation xmlSchemaData = null;
			String[] row;
			while ( resultSet.next() ) {
				row = new String[5];
				for ( int i = 0; i < 5; i++ ) {
					row[i] = resultSet.getString(i+1);
				}
				xmlSchemaData = LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadXMLSchemaInformation();
				setModelSingleFeatureValue(xmlSchemaData, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLSchemaInformation_Schema(), row[0]);
				setModelSingleFeatureValue(xmlSchemaData, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLSchemaInformation_Name(), row[1]);
				setModelSingleFeatureValue(xmlSchemaData, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLSchemaInformation_Namespace(), row[2]);
				setModelSingleFeatureValue(xmlSchemaData, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLSchemaInformation_Location(), row[3]);
				setModelSingleFeatureValue(xmlSchemaData, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLSchemaInformation_Comments(), row[4]);
				// Each row becomes a new object appended to the attributes list. Nothing is
				// de-duplicated, so running this twice would add every schema twice.
				addModelMultiplicityFeatureValue( adminCommandAttributes, LUWImportCommandPackage.eINSTANCE.getLUWImportCommandAttributes_XmlSchemaInformation(), xmlSchemaData);
			}
			resultSet.close();
			statement.close();
		} catch ( SQLException e ) {
			Activator.getDefault().log(IStatus.ERROR, IStatus.OK, "Unable to query XML schema information " + e.getMessage(), e);
		} finally {
			// The statement and result set are closed again here so they are released on the
			// exception path too. Errors while closing are ignored.
			if ( statement != null ) {
				try {
					statement.close();
				} catch ( SQLException e ) {
				}
			}
			if ( resultSet != null ) {
				try {
					resultSet.close();
				} catch ( SQLException e ) {
				}
			}	
		}
	}  
	
	@Override
	protected void addSelectedObjectsToAdminCommand() {
		// the selected object is set as the table feature during model initialization
	}

	/**
	 * Wraps the new command in a notifier whose observer is a LUWImportCommandRepairer, so model
	 * changes made through the notifier reach that repairer.
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		LUWImportCommand importCommand = LUWImportCommandFactory.eINSTANCE.createLUWImportCommand();
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		modelChangeNotifier.addModelChangeObserver(new LUWImportCommandRepairer());
		importCommand.setModelChangeNotifier(modelChangeNotifier);
		return importCommand;
	}

	@Override
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return LUWImportCommandFactory.eINSTANCE.createLUWImportCommandAttributes();
	}

	@Override
	protected String getAdminCommandDescription() {
		return IAManager.IMPORT_TABLE_GENERAL_DESCRIPTION;
	}

	/**
	 * The name and the title are built the same way: the referenced object's name is bound into
	 * the title pattern chosen by getTitle.
	 */
	@Override
	protected String getAdminCommandName() {
		return NLS.bind(getTitle(), getReferencedObjectName());
	}

	@Override
	protected String getAdminCommandTitle() {
		return NLS.bind(getTitle(), getReferencedObjectName());
	}
	
	/**
	 * Returns "" when the selection is none of the four kinds. Nickname, view and alias are tested
	 * before LUWTable, so an object matching more than one type gets the first title listed.
	 */
	private String getTitle() {
		String title = "";
		Object selectedObject = selection.getFirstElement();
		if (selectedObject instanceof LUWNickname) title = IAManager.IMPORT_NICKNAME_TITLE;
		else if (selectedObject instanceof LUWView) title = IAManager.IMPORT_VIEW_TITLE;
		else if (selectedObject instanceof DB2Alias) title = IAManager.IMPORT_ALIAS_TITLE;
		else if (selectedObject instanceof LUWTable) title = IAManager.IMPORT_TABLE_TITLE;
		return title;
	}
	
	/**
	 * Return the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-L29 "  //$NON-NLS-1$
				+ "\ufffd Copyright Examplesoft Inc. 2005, 2013. All Rights Reserved. US"  //$NON-NLS-1$
				+ " Government Users Restricted Rights - Use, duplication or"  //$NON-NLS-1$
				+ " disclosure restricted by GSA ADP Schedule Contract with Examplesoft"  //$NON-NLS-1$
				+ " Inc."; //$NON-NLS-1$
	}
}
