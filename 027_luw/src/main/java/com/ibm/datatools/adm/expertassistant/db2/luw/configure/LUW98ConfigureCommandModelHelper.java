/*
 * Prepares a configure command model for a database or instance connection and adds member
 * handling to the inherited LUW configure helper. The entry point,
 * initializeModelWithInstanceAndDatabaseProperties, connects an instance profile when needed and
 * caches the command's partition maps and category lists in inherited fields. It ends in
 * initializeSDDetails, which turns a profile property into member objects and loads member
 * parameter names from a bundled resource. initializeMetadata parses an XML file for the display
 * type into a metadata helper. getParametersForDatabase then turns SYSIBMADM.DBCFG rows into
 * parameters and flags those whose names are in the shared member list, so initialization must run
 * before it.
 */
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
import java.sql.SQLException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathExpressionException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Document;

public class LUW98ConfigureCommandModelHelper extends LUWConfigureCommandModelHelper { 	
	/**
	 * The list object owned by the command attributes, bound during initialization; its entries
	 * are upper-cased so they match names from createMemberParameter. It stays null until
	 * initialization runs.
	 */
	EList<String> memberParameterNames;
	
	@Override 
	protected void initializeModelWithInstanceAndDatabaseProperties(AdminCommand configureCommand_) {
		// The referenced object comes from the inherited adminCommand field, not from the
		// argument.
		final Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
		//We must be connected for the command model to work:
		if (selectedObject instanceof Instance) {
			final IConnectionProfile connectionProfile = ((Instance)selectedObject).getCurrentConnectionProfile();
			// The profile is connected only when it is not already connected; a failed connect is
			// logged and initialization carries on.
			if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				IStatus status = connectionProfile.connect();
				if (!status.isOK())
					Activator.getDefault().log(IStatus.ERROR, 0, IAManager.CONFIGURE_GENERIC_MODEL_HELPER_ERROR_WHEN_CONNECTING + " " + connectionProfile.getName(), null);
			}
		}
		
		connectionProfile = connectionProfileUtilities.getConnectionProfile();			
		
		configureCommand = (LUWConfigureCommand)configureCommand_;
		ExpertAssistantUtilities.setAdminCommandModelHelper(configureCommand_, this);
		// The cast relies on the attributes being the version 9.8 type that
		// getAdminCommandAttributes creates.
		configureCommandAttributes = (LUW98ConfigureCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(configureCommand_);	
		parameterListForPartitions = configureCommand.getParameterListByPartitions();
		registryVariablesListForPartitions = configureCommand.getRegistryVariablesListByPartitions();
		parameterAttributesList = configureCommandAttributes.getParameterAttributes();
		parameterCategoryList = configureCommandAttributes.getParameterCategories();
		instanceCategoryList = configureCommandAttributes.getInstanceCategories();
		registryCategoryList = configureCommandAttributes.getRegistryCategories();
		
		// A Database selection gets the DATABASE display type and a connected ConnectionProfile
		// gets INSTANCE; any other object leaves both features unset.
		if (selectedObject instanceof Database) {
			setModelSingleFeatureValue(configureCommandAttributes, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_CurrentPartition(), getCurrentDbPartition());
			setModelSingleFeatureValue(configureCommandAttributes, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_DisplayType(), LUWConfigurationParameterType.DATABASE);
		}
		else if (selectedObject instanceof ConnectionProfile && ((ConnectionProfile)selectedObject).isConnected()) {
				setModelSingleFeatureValue(configureCommandAttributes, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_CurrentPartition(), getCurrentDbPartition());
				setModelSingleFeatureValue(configureCommandAttributes, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_DisplayType(), LUWConfigurationParameterType.INSTANCE);
		}
		// This binds the field to the attributes' own list, so names added later by
		// initializeSDDetails land in the model.
		memberParameterNames  = ((LUW98ConfigureCommandAttributes)configureCommandAttributes).getMemberParameterNames();
		
		initializeSDDetails();
	}
	
	private void initializeSDDetails() {
		((LUW98ConfigureCommandAttributes)configureCommandAttributes).setDB2SD(true);
		// The return value is unused; the next line reads the cluster information string from the
		// profile properties stored under the provider id.
		CommonQuery.getSDClusterProperties(connectionProfile);
		getDataFromProfile(connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"));				
		
		final String loc = RESOURCE_LOCATION + "/member_parameter_list.xml";
        // Get the XML
		InputStream inputMember = ClassLoader.getSystemResourceAsStream(loc);
		if (inputMember == null) {
	    	ClassLoader loader = getClass().getClassLoader();
	        inputMember = loader.getResourceAsStream(loc);
	    }
	    
		try {
			// Each line of the resource becomes one upper-cased parameter name, read with the
			// platform default charset.
			BufferedReader input = new BufferedReader(new InputStreamReader(inputMember));
			try {
				String line = null;
				while ((line = input.readLine()) != null)
		             memberParameterNames.add(line.toUpperCase());
			}
			finally {
			     // Closing in finally releases the reader even when a read fails; an IOException
			     // is logged, and names read before it stay in the list.
			     input.close();
			}
		} catch (IOException ex) {
			Activator.getDefault().log(IStatus.ERROR, 0, "Failed to load Member metadata from " + loc + " due to: " + ex.getMessage(), ex);
		}
	}
	
	/**
	 * Entries are split on ';' and empty ones, such as after a trailing ';', are skipped. Fields
	 * are split on ':' with limit -1, so trailing empty fields are kept and each entry needs at
	 * least five fields. For example "0:hostA:50000:STARTED:MEMBER" yields member 0 on hostA, port
	 * 50000; an entry whose fifth field is not MEMBER (any case) is ignored.
	 */
	private void getDataFromProfile(String propertyValue) {				
		if (propertyValue == null || propertyValue.trim().equals("")) {
			return;
		}
		String[] memberValues = propertyValue.split(";");		
		for (String memberValue : memberValues) {
			if (memberValue.isEmpty()) continue;			
	        String[] col = memberValue.split(":", -1);
	        if (col[4].equalsIgnoreCase("MEMBER")) {
		        LUWMember member = LUW98ConfigureCommandFactory.eINSTANCE.createLUWMember();
		        member.setMemberNumber(col[0]);
		        member.setHostName(col[1]);
		        member.setPortNumber(col[2]);
		        member.setState(col[3]);
		        member.setType(col[4]);
		        ((LUW98ConfigureCommandAttributes)configureCommandAttributes).getMemberList().add(member);
	        }
		}
		
	}
	
	/**
	 * The contents are replaced in place rather than the field being reassigned, so the list owned
	 * by the attributes stays in use. A null argument just empties it, and before initialization
	 * the call does nothing.
	 */
	public void setMemberParameterNames(List<String> memberParameterNames) {
		if (this.memberParameterNames != null) {
			this.memberParameterNames.clear();
			if (memberParameterNames != null)
				this.memberParameterNames.addAll(memberParameterNames);
		}
	}
	
	@Override
	public void initializeMetadata(LUWConfigurationParameterType displayType) {
		String fullPath = "";

		// DATABASE and INSTANCE use the V98 files and REGISTRY uses the shared registry file; any
		// other type leaves fullPath empty.
		switch (displayType) {
		case DATABASE:
			fullPath = RESOURCE_LOCATION + "/database_metadata_V98.xml";
			break;

		case INSTANCE:
			fullPath = RESOURCE_LOCATION + "/instance_metadata_V98.xml";
			break;

		case REGISTRY:
			fullPath = RESOURCE_LOCATION + "/registry_metadata.xml";
			break;

		default:
			break;
		}
		
		InputStream inputDatabase = ClassLoader.getSystemResourceAsStream(fullPath);
		if (inputDatabase == null) {
	    	ClassLoader loader = getClass().getClassLoader();
	        inputDatabase = loader.getResourceAsStream(fullPath);
	    }

		try {	
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();	
			DocumentBuilder db;  
			db = dbf.newDocumentBuilder();
			// Any parse failure, including a resource that was not found, lands in the generic
			// catch and is logged, and the previous metadata helper is kept.
			Document doc = db.parse(inputDatabase);
			doc.getDocumentElement().normalize();

			metadata = new LUWConfigureMetadataHelper(doc, configureCommand);
		} catch (Exception ex) {
			Activator.getDefault().log(IStatus.ERROR, 0, "Failed to intilialize metadata due to: " + ex.getMessage(), ex);
		
		}
	}
	
	@Override
	protected AdminCommandAttributes getAdminCommandAttributes() {
		// This supplies the LUW98ConfigureCommandAttributes type that the casts in this class
		// expect.
		return LUW98ConfigureCommandFactory.eINSTANCE.createLUW98ConfigureCommandAttributes();
	}
	
	@Override
	public EList<LUWConfigurationParameter> getParametersForDatabase(String idNumber, LUWConfigureMetadataHelper metadata) {
		LUWConfigureParameterListImpl parameterListMapEntry = (LUWConfigureParameterListImpl)LUWConfigureCommandFactory.eINSTANCE.create(LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureParameterList());
		parameterListMapEntry.setKey(idNumber);
		AbstractCommandModelHelper.addModelMultiplicityFeatureValue(configureCommand, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommand_ParameterListByPartitions(), parameterListMapEntry);
		EList<LUWConfigurationParameter> parameterList = parameterListForPartitions.get(idNumber); 
		java.util.Vector<String> prep = new java.util.Vector<String>();
		String query = "";
		query = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ?";
		// The bound partition is always "0", so the rows come from partition 0 whatever idNumber
		// is. idNumber is used only as the map key and as the member id.
		prep.add("0");
		java.sql.Connection conn = connectionProfileUtilities.getConnection();
		java.sql.ResultSet rs = execPrepared(conn, query, prep);  
		try {
			while (rs != null && rs.next()) {
				boolean found = false;
				LUWConfigurationParameter parameter = null;
				
				// The parameter is built as an LUWMemberParameter, so the casts in the next block
				// hold.
				parameter = createMemberParameter(rs);				
				if (memberParameterNames.contains(parameter.getName())) {
					((LUWMemberParameter) parameter).setPerMember(true);
					((LUWMemberParameter) parameter).setMemberId(idNumber);	
				}
				
				// For a parameter that already has attributes, a missing datatype is filled from
				// the DATATYPE column and an existing one is kept.
				if (configureCommandAttributes.getParameterAttributes() != null 
						&& configureCommandAttributes.getParameterAttributes().containsKey(parameter.getName())) {
					if (parameterAttributesList.get(parameter.getName()).getDatatype() == null) 
						parameterAttributesList.get(parameter.getName()).setDatatype(rs.getString("DATATYPE"));
					parameter.setImmediate(parameterAttributesList.get(parameter.getName()).isSupportsImmediate());
					found = true;
				}
				
				// The following lines look up parameterAttributesList by name, so they depend on
				// populateFromDOM having left an entry for this parameter.
				if (!found) {
					this.metadata.populateFromDOM(parameter, metadata);
					if (parameterAttributesList.get(parameter.getName()).getDatatype()==null) 
						setDatatype(rs.getString("DATATYPE"), parameter);
					else {
						// The attribute's datatype is saved, setDatatype is applied from the
						// column, and then the saved value is written back. This keeps the
						// datatype held before the call.
						String datatype = parameterAttributesList.get(parameter.getName()).getDatatype();
						setDatatype(rs.getString("DATATYPE"), parameter);
						parameterAttributesList.get(parameter.getName()).setDatatype(datatype);
					}
					parameter.setImmediate(parameterAttributesList.get(parameter.getName()).isSupportsImmediate());
				}
				parameterList.add(parameter);
				// The category is registered after the parameter is in the list, once for each row
				// read.
				this.metadata.addCategory(parameter);
			}
		} 
		catch (SQLException sqle) {
			Activator.getDefault().log(IStatus.ERROR, 0, "Failed to retrieve config params for database on partition " + idNumber + 
					" using " + query + " due to: " + sqle.getMessage(), sqle);
		} 
		catch (XPathExpressionException x) {
			Activator.getDefault().log(IStatus.ERROR, 0, "XPath expression exception while retrieving database parameter due to: " + x.getMessage(), x);
		} finally {
			// The result set is closed on success and on both logged failures. The list is still
			// returned, holding any rows added before an error.
			close(rs);
		}
		
		return parameterList;
	}
	
	/**
	 * Columns are read by name. VALUE and DEFERRED_VALUE go through getValueForParameter, the flag
	 * columns are stored as read, and the type is always DATABASE.
	 */
	public LUWConfigurationParameter createMemberParameter(java.sql.ResultSet rs) throws SQLException {
		LUWMemberParameter parameter = LUW98ConfigureCommandFactory.eINSTANCE.createLUWMemberParameter();
		parameter.setName(rs.getString("NAME").toUpperCase());
		parameter.setValue(getValueForParameter(rs.getString("VALUE")));
		parameter.setValue_flags(rs.getString("VALUE_FLAGS"));
		parameter.setDeferred_value(getValueForParameter(rs.getString("DEFERRED_VALUE")));
		parameter.setDeferred_value_flags(rs.getString("DEFERRED_VALUE_FLAGS"));
		parameter.setParameterType(LUWConfigurationParameterType.DATABASE);

		return parameter;		
	}
}
