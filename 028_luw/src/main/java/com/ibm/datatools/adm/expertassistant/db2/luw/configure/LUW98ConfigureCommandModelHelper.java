package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureParameterListImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.dbtools.common.query.CommonQuery;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathExpressionException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.w3c.dom.Document;

/**
 * This class represents a DB2 LUW Version 9.8-specific variation of
 * {@link LUWConfigureCommandModelHelper}; it inherits most of its functionality 
 * and data from {@link LUWConfigureCommandModelHelper} and overrides 
 * a few methods with .98 specific versions.  
 *
 *@see LUWConfigureCommandModelHelper
 */
public class LUW98ConfigureCommandModelHelper extends LUWConfigureCommandModelHelper {

	EList<String> memberParameterNames;
	
	/**
	 * Creates the command; outside a pureScale environment the generic
	 * {@link LUWConfigureCommandModelHelper} is used instead.
	 */
	@Override
	public AdminCommand createAdminCommand(IStructuredSelection selection) {
		AdminCommand command = null;
		// Outside pureScale the generic helper builds the command, so no member attributes or
		// member parameters are created.
		if (!isPureScaleEnvironment(selection.getFirstElement())) {
			command = new LUWConfigureCommandModelHelper().createAdminCommand(selection);
		} else {
			command = super.createAdminCommand(selection);
		}		
		return command;
	}

	protected AdminCommand createGenericAdminCommand(IStructuredSelection selection) {
		AdminCommand command = super.createAdminCommand(selection);
		return command;
	}

	/**
	 * Overrides the initialization method in order to initialize the member parameter 
	 * names list and the member details as well.  
	 */
	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties() {
		Object selectedObject = ExpertAssistantUtilities
				.getAdminCommandReferencedObject(adminCommand);
		// Connect to profile if needed
		if (selectedObject instanceof Instance) {
			// A failed connect is only logged; initialization continues with whatever connection
			// the profile utilities return.
			IConnectionProfile connectionProfile = ((Instance) selectedObject)
					.getCurrentConnectionProfile();
			if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				IStatus status = connectionProfile.connect();
				if (!status.isOK()) {
				Activator.getDefault().log(IStatus.ERROR, 0,
						IAManager.CONFIGURE_GENERIC_MODEL_HELPER_ERROR_WHEN_CONNECTING + " " + connectionProfile.getName(),
						null);				
				}
			}
		}
		connectionProfile = connectionProfileUtilities.getConnectionProfile();
		// retrieve the command, attributes and parameter lists
		configureCommand = (LUWConfigureCommand) adminCommand;
		// The cast requires the attributes to be the 9.8 subclass, which getAdminCommandAttributes
		// creates.
		configureCommandAttributes = (LUW98ConfigureCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(configureCommand);
		parameterListForPartitions = configureCommand.getParameters();
		registryVariablesListForPartitions = configureCommand.getRegistryVariables();
		// retrieve the command attributes
		parameterAttributesList = configureCommandAttributes.getParameterAttributes();
		parameterCategoryList = configureCommandAttributes.getParameterCategories();
		instanceCategoryList = configureCommandAttributes.getInstanceCategories();
		registryCategoryList = configureCommandAttributes.getRegistryCategories();
		// set the CurrentPartition attribute to the current database partition
		// set the display type depending on the selected object to Database or instance
		if (selectedObject instanceof Database) {
			setModelSingleFeatureValue(
					configureCommandAttributes,
					LUWConfigureCommandPackage.eINSTANCE
							.getLUWConfigureCommandAttributes_CurrentPartition(),
					getCurrentDbPartition());
			setModelSingleFeatureValue(
					configureCommandAttributes,
					LUWConfigureCommandPackage.eINSTANCE
							.getLUWConfigureCommandAttributes_DisplayType(),
							LUWConfigurationParameterType.DATABASE );
		} else if (selectedObject instanceof ConnectionProfile
				&& ((ConnectionProfile) selectedObject).isConnected()) {
			setModelSingleFeatureValue(
					configureCommandAttributes,
					LUWConfigureCommandPackage.eINSTANCE
							.getLUWConfigureCommandAttributes_CurrentPartition(),
					getCurrentDbPartition());
			setModelSingleFeatureValue(
					configureCommandAttributes,
					LUWConfigureCommandPackage.eINSTANCE
							.getLUWConfigureCommandAttributes_DisplayType(),
							LUWConfigurationParameterType.INSTANCE );
		}

		// This must run before initializeSDDetails, which appends the names from
		// member_parameter_list.xml to this list.
		memberParameterNames = ((LUW98ConfigureCommandAttributes)configureCommandAttributes).getMemberParameterNames();
		initializeSDDetails();
	}
	
	private void initializeSDDetails() {
		((LUW98ConfigureCommandAttributes)configureCommandAttributes).setDB2SD(true);
		{
			//Populate the member list from the cluster information of the profile
			CommonQuery.getSDClusterProperties(connectionProfile);
			// The cluster property is read only after getSDClusterProperties has been called on
			// the profile.
			getDataFromProfile(connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"));
			
		}
		String loc = RESOURCE_LOCATION + "/member_parameter_list.xml";
		
		// The system class loader is tried first, then this class's own loader. If neither finds
		// the file, the stream is null and the reader fails on its first read.
		InputStream inputMember = ClassLoader.getSystemResourceAsStream(loc);
		if (inputMember == null) {
			ClassLoader loader = this.getClass().getClassLoader();
			inputMember = loader.getResourceAsStream(loc);
		}
		
		try {
			BufferedReader input = new BufferedReader(new InputStreamReader(inputMember));
			String line = null;
			try {
				while ((line = input.readLine()) != null) {
					// Names are upper-cased so they match parameter names, which
					// createMemberParameter also upper-cases.
					memberParameterNames.add(line.toUpperCase());
				}
			} finally {
				input.close();
			}
		} catch (IOException ex) {
			Activator.getDefault().log(
					IStatus.ERROR,
					0,
					"Failed to load Member metadata from "
							+ loc + " due to: " + ex.getMessage(),
					ex);
		}
	}
	
	/**
	 * Parses the cluster property as ';'-separated entries of ':'-separated fields: number, host,
	 * port, state and type. For "0:hostA:5000:STARTED:MEMBER;" one member 0 is added. A null or
	 * blank value adds nothing, and only entries whose type is MEMBER, in any case, are kept.
	 */
	private void getDataFromProfile(String propertyValue) {
		String[] memberValues = null;
		if((propertyValue != null) && (!propertyValue.trim().equals(""))){
			memberValues = propertyValue.split(";");
		}else{
			return;
		}
		for(String memberValue : memberValues){
			if(memberValue.isEmpty()){
				continue;
			}
			// The -1 limit keeps trailing empty fields, so an empty state still yields five
			// columns. An entry with fewer than five fields throws an index exception.
			String[] col = memberValue.split(":", -1); 
			if(!col[4].equalsIgnoreCase("MEMBER")){
				continue;
			}
			LUWMember member = LUW98ConfigureCommandFactory.eINSTANCE.createLUWMember();
			member.setMemberNumber(col[0]);
			member.setHostName(col[1]);
			member.setPortNumber(col[2]);
			member.setType(col[4]);
			member.setState(col[3]);
			((LUW98ConfigureCommandAttributes)configureCommandAttributes).getMemberList().add(member);
		}
		return;
	}

	@Override
	/**
	 * Overrides the parent class' version of this method by appending the correct metadata
	 * file name onto the base path to the metadata files
	 */
	protected void initializeMetadata(LUWConfigurationParameterType displayType) {
		// load xml document from resource
		String fullPath = "";
		// Any other display type leaves the path empty, so the load fails and the failure is only
		// logged.
		switch (displayType){
			case DATABASE:
				fullPath = RESOURCE_LOCATION + "/database_metadata_V98.xml";
				break;
			case INSTANCE:
				fullPath = RESOURCE_LOCATION + "/instance_metadata_V98.xml";
				break;
			case REGISTRY:
				fullPath = RESOURCE_LOCATION + "/registry_metadata.xml";
				break;
		}
		InputStream inputDatabase = ClassLoader
				.getSystemResourceAsStream(fullPath);
		if (inputDatabase == null) {
			// fall back to the class loader of this class to find the metadata file
			ClassLoader loader = this.getClass().getClassLoader();
			inputDatabase = loader.getResourceAsStream(fullPath);
		}
		// DOM
		try {
			// Create a builder factory
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Create the builder and parse the file
			DocumentBuilder db = dbf.newDocumentBuilder();
			// Parse errors, including a null stream, are caught below; metadata then keeps its
			// earlier value.
			Document doc = db.parse(inputDatabase);
			doc.getDocumentElement().normalize();
			metadata = new LUWConfigureMetadataHelper(
					doc, configureCommand);
		} catch (Exception ex) {
			Activator.getDefault().log(
					IStatus.ERROR,
					0,
					"Failed to intilialize metadata due to: "
							+ ex.getMessage(),
					ex);
		}
	}
	/**
	 * Overrides the parent class version of this method by instantiating 
	 * an instance of the 9.8-specific subclass, 
	 * {@link LUW98ConfigureCommandAttributes} rather than the superclass 
	 * {@link LUWConfigureCommandAttributes}
	 */
	@Override
	protected AdminCommandAttributes getAdminCommandAttributes(){
		return LUW98ConfigureCommandFactory.eINSTANCE.createLUW98ConfigureCommandAttributes();
	}
	
	/**
	 * Overrides the parent method {@link LUWConfigureCommandModelHelper#getParametersForDatabase} 
	 * in order to create member parameters and to mark the <b>member-specific</b> ones
	 */
	@Override
	protected EList<LUWConfigurationParameter> getParametersForDatabase(String idNumber, LUWConfigureMetadataHelper metadata) {
		//First add the partition list to the command
		LUWConfigureParameterListImpl parameterListMapEntry = (LUWConfigureParameterListImpl) LUWConfigureCommandFactory.eINSTANCE.create(LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureParameterList());
		// Creates and registers an empty map entry under idNumber, so the get below returns a list
		// to fill.
		parameterListMapEntry.setKey(idNumber); 
		AbstractCommandModelHelper.addModelMultiplicityFeatureValue(
				configureCommand,
				LUWConfigureCommandPackage.eINSTANCE
						.getLUWConfigureCommand_Parameters(),
				parameterListMapEntry);			
		// Retrieve parameter list
		EList<LUWConfigurationParameter> parameterList = parameterListForPartitions.get(idNumber);
		Vector<String> prep = new Vector<String>();
		String query = "";

			// The query always reads partition 0, whatever idNumber is; idNumber only decides the
			// key and the member id.
			query =  "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ?";
			prep.add("0");
		Connection conn = connectionProfileUtilities.getConnection();
		ResultSet rs = execPrepared(conn, query, prep);
		// parameters without known attributes are populated from the
		// metadata document
		try {
			while (rs != null && rs.next()) {
				boolean found = false;				
				LUWConfigurationParameter parameter = null;
				parameter = createMemberParameter(rs);
				// Member-specific parameters carry the requested id so their updates can target a
				// single member.
				if (this.memberParameterNames.contains(parameter.getName())) {
					((LUWMemberParameter)parameter).setPerMember(true);
					((LUWMemberParameter)parameter).setMemberId(idNumber);
				} 

				
				// Attributes that are already known are reused; an absent datatype is filled in
				// from the catalog.
				if (configureCommandAttributes.getParameterAttributes() != null&&configureCommandAttributes.getParameterAttributes().containsKey(parameter.getName())) {
					if (((LUWConfigurationParameterAttributes)this.parameterAttributesList.get(parameter.getName())).getDatatype() == null)
					{
						((LUWConfigurationParameterAttributes)this.parameterAttributesList.get(parameter.getName())).setDatatype(rs.getString("DATATYPE"));
					}
					parameter
							.setImmediate(((LUWConfigurationParameterAttributes)this.parameterAttributesList
									.get(parameter.getName()))
									.isSupportsImmediate());
					found = true;
				}
				// Otherwise the attributes come from the metadata DOM, which is expected to
				// register them in parameterAttributesList so the lookups below do not fail.
				if (!found) {					
					this.metadata.populateFromDOM(parameter, metadata);
					if (((LUWConfigurationParameterAttributes)this.parameterAttributesList.get(parameter.getName())).getDatatype() == null)
					{
						setDatatype(rs.getString("DATATYPE"),parameter);
					}
					else
					{
						// setDatatype may overwrite the stored datatype; the metadata value is
						// saved and restored after the call.
						String datatype = ((LUWConfigurationParameterAttributes)this.parameterAttributesList.get(parameter.getName())).getDatatype();
						setDatatype(rs.getString("DATATYPE"),parameter);
						((LUWConfigurationParameterAttributes)this.parameterAttributesList.get(parameter.getName())).setDatatype(datatype);	
					}
					parameter
					.setImmediate(((LUWConfigurationParameterAttributes)this.parameterAttributesList
							.get(parameter.getName()))
							.isSupportsImmediate());
				}
				parameterList.add(parameter);
				this.metadata.addCategory(parameter);
			}
		} catch (SQLException sqle) {
			// On a SQL error the rows read so far stay in the list that is returned.
			Activator.getDefault().log(
					IStatus.ERROR,
					0,
					"Failed to retrieve config params for database on partition "
							+ idNumber 
							+ " using " + query
							+ " due to: " + sqle.getMessage(),
					sqle);
		} catch (XPathExpressionException x) {
			Activator.getDefault().log(
					IStatus.ERROR,
					0,
					"XPath expression exception while retrieving database parameter due to: " + x.getMessage(),
					x);
		} finally {
			close(rs);
		}
		return parameterList;
	}

	

	/**
	 * Builds a database-type member parameter from the current row; values pass through
	 * getValueForParameter.
	 */
	private LUWConfigurationParameter createMemberParameter(ResultSet rs)
			throws SQLException {
		LUWMemberParameter parameter = LUW98ConfigureCommandFactory.eINSTANCE
				.createLUWMemberParameter();
		parameter.setName(rs.getString("NAME").toUpperCase());	
		parameter.setValue(this.getValueForParameter(rs.getString("VALUE")));
		parameter.setValue_flags(rs.getString("VALUE_FLAGS"));
		parameter.setDeferred_value(this.getValueForParameter(rs.getString("DEFERRED_VALUE")));
		parameter.setDeferred_value_flags(rs
				.getString("DEFERRED_VALUE_FLAGS"));
		parameter.setParameterType(LUWConfigurationParameterType.DATABASE);
		return parameter;
	}
}
