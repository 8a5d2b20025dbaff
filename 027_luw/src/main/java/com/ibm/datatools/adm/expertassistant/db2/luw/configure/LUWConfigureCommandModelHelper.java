/*
 * Builds and fills a DB2 LUW configure command model with database, instance and registry
 * parameters read from the SYSIBMADM administrative views over the connection from
 * connectionProfileUtilities. initializeModelWithInstanceAndDatabaseProperties binds the command,
 * caches its per-partition maps and attribute maps in fields that the other methods read, and sets
 * the display type and current partition. getParametersFor loads a partition's list once:
 * populateParametersFor parses a version-specific XML metadata file, then getParameters picks the
 * query method for the display type. That method turns each row into a parameter, merges in
 * attribute metadata and a normalized datatype, and appends it to a map entry it has just created.
 * refreshParameter re-reads one parameter and copies any server values that differ into the local
 * copy.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWDatabaseParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureParameterListImpl;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathExpressionException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.w3c.dom.Document;

/**
 * Supplies the configure command and its attributes to the generic helper through the overrides at
 * the end. The query, creation and reconcile methods below share the command maps and the metadata
 * helper held in the fields.
 */
public class LUWConfigureCommandModelHelper extends LUWGenericCommandModelHelper {

	ConnectionProfile connectionProfile;
	/**
	 * Holds the command passed to initialization, cast to the configure type; the query methods
	 * add their per-partition map entries to it.
	 */
	LUWConfigureCommand configureCommand;
	public LUWConfigureCommandAttributes configureCommandAttributes;
	/**
	 * Keyed by partition number as a string, or by INSTANCE for database manager parameters, so
	 * database and instance lists share this one map.
	 */
	public EMap<String, EList<LUWConfigurationParameter>> parameterListForPartitions;
	/**
	 * Registry variable lists, keyed by partition number.
	 */
	public EMap<String, EList<LUWConfigurationParameter>> registryVariablesListForPartitions;
	/**
	 * Keyed by upper-case parameter name. The branches that run after populateFromDOM read this
	 * entry straight away, so they rely on that call having created it.
	 */
	public EMap<String, LUWConfigurationParameterAttributes> parameterAttributesList;
	public EMap<String, EList<String>> parameterCategoryList;
	public EMap<String, EList<String>> instanceCategoryList;
	public EMap<String, EList<String>> registryCategoryList;
	/**
	 * Replaced on each initializeMetadata call and null until the first one; when parsing fails it
	 * keeps its previous value.
	 */
	LUWConfigureMetadataHelper metadata;

	/**
	 * Turning dots into slashes gives a classpath folder path, e.g.
	 * "com/ibm/datatools/adm/expertassistant/db2/luw/configure/metadata", to which the XML file
	 * names are appended.
	 */
	final String RESOURCE_LOCATION = "com.ibm.datatools.adm.expertassistant.db2.luw.configure.metadata".replace('.', '/');

	/**
	 * The one placeholder takes the partition number as a string. The create methods read these
	 * columns by name, so the selected column names must stay in step with them.
	 */
	public static final String DB_CFG_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ?";
	/**
	 * Used by refreshParameter, which binds the partition number first and the lower-cased
	 * parameter name second.
	 */
	public static final String DB_CFG_ONE_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ? AND name = ?";
	/**
	 * Has no placeholder, so getParametersForInstance passes an empty binding list.
	 */
	public static final String DBM_CFG_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBMCFG";
	public static final String DBM_CFG_ONE_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBMCFG WHERE name = ?";
	/**
	 * The registry view has no flag, deferred value or datatype columns; createRegistryParameter
	 * fills those fields itself.
	 */
	public static final String REG_QUERY = "SELECT reg_var_name, reg_var_value, is_aggregate, aggregate_name, level FROM SYSIBMADM.REG_VARIABLES WHERE dbpartitionnum = ?";
	public static final String REG_ONE_QUERY = "SELECT reg_var_name, reg_var_value, is_aggregate, aggregate_name, level FROM SYSIBMADM.REG_VARIABLES WHERE dbpartitionnum = ? AND reg_var_name = ?";

	/**
	 * Map key for database manager parameters; getCurrentPartition also returns it when the
	 * display type is INSTANCE.
	 */
	public static final String INSTANCE = "INSTANCE";


	/**
	 * Connects to the selected instance if needed and initializes the model
	 * from the selected object.
	 */
	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties(AdminCommand configureCommand) {
		// The referenced object decides two things: whether an instance connection is opened, and
		// which display type and partition are set at the end.
		Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);

		if (selectedObject instanceof Instance) {
			// connect to the instance
			IConnectionProfile connectionProfile = ((Instance)selectedObject).getCurrentConnectionProfile();
			// Connects only when not already connected. A failed connect is logged but
			// initialization continues, so later queries may get no connection and return empty
			// results.
			if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				IStatus status = connectionProfile.connect();
				if (!status.isOK()) {
					Activator.getDefault().log(IStatus.ERROR, 0,
							IAManager.CONFIGURE_GENERIC_MODEL_HELPER_ERROR_WHEN_CONNECTING + " " + connectionProfile.getName(), null);
				}
			}
		}

		// Read after the connect step so the profile reflects the connection state just
		// established.
		this.connectionProfile = connectionProfileUtilities.getConnectionProfile();
		this.configureCommand = (LUWConfigureCommand)configureCommand;
		// Registers this helper on the command so other code can reach it from the command.
		ExpertAssistantUtilities.setAdminCommandModelHelper(configureCommand, this);

		// if the command object doesn't have any partitions set in it add the partitions
		// of IBMDEFAULTGROUP to the CommandObject
		if (this.configureCommand.getPartitions().size() == 0) {			
			// Partition numbers come from the default partition group so that per-partition
			// lookups such as getCatalogPartition have partitions to scan.
			this.addDatabasePartitionsToModel(this.configureCommand, getDatabasePartitionsFromPartitionGroup("IBMDEFAULTGROUP"));
		}

		configureCommandAttributes = (LUWConfigureCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(configureCommand);
		parameterListForPartitions = this.configureCommand.getParameterListByPartitions();
		registryVariablesListForPartitions = this.configureCommand.getRegistryVariablesListByPartitions();
		parameterAttributesList = this.configureCommandAttributes.getParameterAttributes();
		parameterCategoryList = this.configureCommandAttributes.getParameterCategories();
		instanceCategoryList = this.configureCommandAttributes.getInstanceCategories();
		registryCategoryList = this.configureCommandAttributes.getRegistryCategories();

		// A database selection shows database parameters for the partition the connection is
		// currently on.
		if (selectedObject instanceof Database) {
			setModelSingleFeatureValue(configureCommandAttributes, 
					LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_CurrentPartition(), getCurrentDbPartition());
			setModelSingleFeatureValue(configureCommandAttributes, 
					LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_DisplayType(), 
					LUWConfigurationParameterType.DATABASE);
		}

		else if (selectedObject instanceof ConnectionProfile) {
			// Only a connected profile gets the INSTANCE display and a partition; otherwise both
			// attributes stay as they were.
			if (((ConnectionProfile)selectedObject).isConnected()) {
				setModelSingleFeatureValue(configureCommandAttributes, 
						LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_CurrentPartition(), getCurrentDbPartition());
				setModelSingleFeatureValue(configureCommandAttributes, 
						LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_DisplayType(), 
						LUWConfigurationParameterType.INSTANCE);		
			}	
		}
	}


	/**
	 * Creates a fresh list entry keyed by idNumber, runs DB_CFG_QUERY for that partition and fills
	 * the entry's list from the rows. The list is returned even if the query fails part-way,
	 * holding whatever rows were added before the failure.
	 */
	public EList<LUWConfigurationParameter> getParametersForDatabase(String idNumber, LUWConfigureMetadataHelper metadata) {
		EList<LUWConfigurationParameter> parameterList = null;
		LUWConfigureParameterListImpl parameterListMapEntry = (LUWConfigureParameterListImpl)LUWConfigureCommandFactory.eINSTANCE.
				create(LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureParameterList());
		parameterListMapEntry.setKey(idNumber);
		AbstractCommandModelHelper.addModelMultiplicityFeatureValue(configureCommand, 
				LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommand_ParameterListByPartitions(), 
				parameterListMapEntry);

		parameterList = parameterListForPartitions.get(idNumber);

		// Values are bound to the placeholders in Vector order, starting at index 1.
		Vector<String> prep = new Vector<String>();
		prep.add(idNumber);
		Connection conn = connectionProfileUtilities.getConnection();
		// execPrepared returns null when there is no connection or the statement fails; the loop
		// guard treats that as no rows.
		ResultSet rs = execPrepared(conn, LUWConfigureCommandModelHelper.DB_CFG_QUERY, prep);

		try {
			while (rs != null && rs.next()) {
				LUWConfigurationParameter parameter = null;
				boolean found = false;

				parameter = createDatabaseParameter(rs);
				((LUWDatabaseParameter)parameter).setPartitionId(idNumber);								

				// Attributes already known: only a missing datatype is filled, using the raw
				// DATATYPE text without normalization (e.g. "VARCHAR(242)" as it stands), and the
				// immediate flag is copied.
				if ((this.configureCommandAttributes.getParameterAttributes() != null) && (this.configureCommandAttributes.getParameterAttributes().containsKey(parameter.getName()))) {					
					if (this.parameterAttributesList.get(parameter.getName()).getDatatype() == null) {
						this.parameterAttributesList.get(parameter.getName()).setDatatype(rs.getString("DATATYPE"));
					} 
					parameter.setImmediate(this.parameterAttributesList.get(parameter.getName()).isSupportsImmediate());
					found = true;
				}
				// New parameter: populateFromDOM on the field helper builds its attributes, then
				// setDatatype normalizes the column. If metadata already gave a datatype, that
				// name is put back afterwards, but any size set by setDatatype stays. Example:
				// metadata "STRING", column "VARCHAR(20)" gives datatype "STRING" and size 20.
				if (!found) {
					this.metadata.populateFromDOM(parameter, metadata);
					if (this.parameterAttributesList.get(parameter.getName()).getDatatype() == null) {
						setDatatype(rs.getString("DATATYPE"), parameter);
					} else {
						String datatype = this.parameterAttributesList.get(parameter.getName()).getDatatype();
						setDatatype(rs.getString("DATATYPE"), parameter);
						this.parameterAttributesList.get(parameter.getName()).setDatatype(datatype);
					}
					parameter.setImmediate(this.parameterAttributesList.get(parameter.getName()).isSupportsImmediate());		

				}
				parameterList.add(parameter);
				// Each appended parameter is also registered in its category, so the category maps
				// grow with every load.
				this.metadata.addCategory(parameter);
			}
		} catch (SQLException sqle) {
			Activator.getDefault().log(IStatus.ERROR, 0, 
					"Failed to retrieve config params for database on partition " + idNumber + 
					" using " + LUWConfigureCommandModelHelper.DB_CFG_QUERY + " due to: " + sqle.getMessage(), sqle);
		} catch (XPathExpressionException x) {
			Activator.getDefault().log(IStatus.ERROR, 0, 
					"XPath expression exception while retrieving database parameter due to: " + x.getMessage(), x );
		} finally {
			// close also closes the statement behind the result set.
			close(rs);
		}

		return parameterList;
	}


	/**
	 * Works like getParametersForDatabase against the registry map. The differences: known names
	 * skip all attribute work, including the immediate flag, and new names always get a string
	 * datatype.
	 */
	public EList<LUWConfigurationParameter> getParametersForRegistry(String idNumber, LUWConfigureMetadataHelper metadata) {
		EList<LUWConfigurationParameter> parameterList = null;
		LUWConfigureParameterListImpl parameterListMapEntry = (LUWConfigureParameterListImpl)LUWConfigureCommandFactory.eINSTANCE.
				create(LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureParameterList());
		parameterListMapEntry.setKey(idNumber);
		AbstractCommandModelHelper.addModelMultiplicityFeatureValue(configureCommand, 
				LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommand_RegistryVariablesListByPartitions(), 
				parameterListMapEntry);

		parameterList = registryVariablesListForPartitions.get(idNumber);

		Vector<String> prep = new Vector<String>();
		prep.add(idNumber);
		Connection conn = connectionProfileUtilities.getConnection();
		ResultSet rs = execPrepared(conn, LUWConfigureCommandModelHelper.REG_QUERY, prep);

		try {
			while (rs != null && rs.next()) {
				LUWConfigurationParameter parameter = null;
				boolean found = false;

				parameter = createRegistryParameter(rs);
				((LUWRegistryParameter)parameter).setPartitionId(idNumber);

				// Unlike the database and instance paths, a name that already has attributes
				// leaves its datatype and immediate flag untouched.
				if ((this.configureCommandAttributes.getParameterAttributes() != null) && (this.configureCommandAttributes.getParameterAttributes().containsKey(parameter.getName()))) {					
					found = true;
				}
				if (!found) {
					this.metadata.populateFromDOM(parameter, metadata);
					if (this.parameterAttributesList.get(parameter.getName()).getDatatype() == null) {
						// REG_QUERY does not select a DATATYPE column, so registry variables are
						// treated as strings here.
						setDatatype("STRING", parameter);
					} else {
						String datatype = this.parameterAttributesList.get(parameter.getName()).getDatatype();
						// "STRING" falls through to the last branch of setDatatype, giving
						// datatype STRING and size 256. A metadata datatype is then restored by
						// the next line, but the size 256 stays.
						setDatatype("STRING", parameter);
						this.parameterAttributesList.get(parameter.getName()).setDatatype(datatype);
					}
				}
				parameterList.add(parameter);
				this.metadata.addCategory(parameter);
			}
		} catch (SQLException sqle) {
			Activator.getDefault().log(IStatus.ERROR, 0, 
					"Failed to retrieve registry variables on parition " + idNumber + " using " + 
					LUWConfigureCommandModelHelper.REG_QUERY + " due to: " +
					sqle.getMessage(), sqle);
		} catch (XPathExpressionException x) {
			Activator.getDefault().log(IStatus.ERROR, 0, 
					"XPath expression exception while retrieving registry variable " +
					" due to: " + x.getMessage(), x );
		} finally {
			close(rs);
		}

		return parameterList;
	}


	/**
	 * Loads database manager parameters once under the INSTANCE key, with no partition binding.
	 * Otherwise it follows the same known/new attribute merge as the database path.
	 */
	public EList<LUWConfigurationParameter> getParametersForInstance(LUWConfigureMetadataHelper metadata) {
		EList<LUWConfigurationParameter> parameterList = null;
		LUWConfigureParameterListImpl parameterListMapEntry = (LUWConfigureParameterListImpl)LUWConfigureCommandFactory.eINSTANCE.
				create(LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureParameterList());
		parameterListMapEntry.setKey(INSTANCE);
		AbstractCommandModelHelper.addModelMultiplicityFeatureValue(configureCommand, 
				LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommand_ParameterListByPartitions(), 
				parameterListMapEntry);

		parameterList = parameterListForPartitions.get(INSTANCE);

		// Left empty because DBM_CFG_QUERY has no placeholders.
		Vector<String> prep = new Vector<String>();

		Connection conn = connectionProfileUtilities.getConnection();
		ResultSet rs = execPrepared(conn, LUWConfigureCommandModelHelper.DBM_CFG_QUERY, prep);

		try {
			while (rs != null && rs.next()) {
				LUWConfigurationParameter parameter = null;
				boolean found = false;

				parameter = createInstanceParameter(rs);	

				if ((this.configureCommandAttributes.getParameterAttributes() != null) && (this.configureCommandAttributes.getParameterAttributes().containsKey(parameter.getName()))) {
					if (this.parameterAttributesList.get(parameter.getName()).getDatatype() == null) {
						this.parameterAttributesList.get(parameter.getName()).setDatatype(rs.getString("DATATYPE"));
					}
					parameter.setImmediate(this.parameterAttributesList.get(parameter.getName()).isSupportsImmediate());
					found = true;
				}
				if (!found) {
					this.metadata.populateFromDOM(parameter, metadata);			
					if (this.parameterAttributesList.get(parameter.getName()).getDatatype() == null) {
						setDatatype(rs.getString("DATATYPE"), parameter);
					} else {
						String datatype = this.parameterAttributesList.get(parameter.getName()).getDatatype();
						setDatatype(rs.getString("DATATYPE"), parameter);
						this.parameterAttributesList.get(parameter.getName()).setDatatype(datatype);
					}
					parameter.setImmediate(this.parameterAttributesList.get(parameter.getName()).isSupportsImmediate());		
				}
				parameterList.add(parameter);
				this.metadata.addCategory(parameter);
			}
		} catch (SQLException sqle) {
			Activator.getDefault().log(IStatus.ERROR, 0, 
					"Failed to retrieve config params for instance using query " + LUWConfigureCommandModelHelper.DBM_CFG_QUERY +
					" due to: " + sqle.getMessage(), sqle);
		} catch (XPathExpressionException x) {
			Activator.getDefault().log(IStatus.ERROR, 0, 
					"XPath expression exception while retrieving instance parameter due to: " + x.getMessage(), x );
		} finally {
			close(rs);
		}

		return parameterList;
	}


	/**
	 * Normalizes a database type name into the attribute entry for the parameter's name, which
	 * must already exist. Only the VARCHAR and fallback branches set a size; INTEGER and BIGINT
	 * both become INTEGER, and BOOLEAN stays BOOLEAN, leaving any earlier size unchanged.
	 */
	public void setDatatype(String datatype, LUWConfigurationParameter parameter) {

		// Trimmed first because the equality checks and startsWith below are sensitive to
		// surrounding spaces.
		datatype = datatype.trim();

		if ((datatype.equalsIgnoreCase("INTEGER") || (datatype.equalsIgnoreCase("BIGINT")))) {
			this.parameterAttributesList.get(parameter.getName()).setDatatype("INTEGER");

		}
		else if (datatype.startsWith("VARCHAR")) {
			// these types are STRING(n)
			this.parameterAttributesList.get(parameter.getName()).setDatatype("STRING");

			// extract datatypeSize for datatype STRING
			int startParen = datatype.indexOf('(');
			// The text between the first '(' and the first ')' must parse as an int, e.g.
			// "VARCHAR(242)" gives "242" and size 242. The VARCHAR prefix is matched
			// case-sensitively.
			int endParen = datatype.indexOf(')');
			String sSize = datatype.substring(startParen + 1, endParen);

			this.parameterAttributesList.get(parameter.getName()).setDatatypeSize(Integer.parseInt(sSize));
		}
		else if (datatype.equalsIgnoreCase("BOOLEAN")) {

			this.parameterAttributesList.get(parameter.getName()).setDatatype("BOOLEAN");

		}
		else {			
			// Any other type, including the literal "STRING" passed for registry variables,
			// becomes a string of size 256.
			this.parameterAttributesList.get(parameter.getName()).setDatatype("STRING");

			this.parameterAttributesList.get(parameter.getName()).setDatatypeSize(256);
		}
		return;
	}


	/**
	 * Dispatches on display type. idNumber is ignored for INSTANCE, and any other display type
	 * returns null.
	 */
	public EList<LUWConfigurationParameter> getParameters(String idNumber, LUWConfigureMetadataHelper metadata) {
		EList<LUWConfigurationParameter> list = null;

		switch (configureCommandAttributes.getDisplayType()) {
			case DATABASE:
				list = getParametersForDatabase(idNumber, metadata);
				break;
			case INSTANCE:
				list = getParametersForInstance(metadata);
				break;
			case REGISTRY:
				list = getParametersForRegistry(idNumber, metadata);
				break;
			default:
				break;
		}		
		return list;

	}


	/**
	 * Maps one DBCFG row to a database parameter. Names are upper-cased to match the attribute
	 * keys, and null values become "" so that reconcileLocalAndServerVersion can call
	 * equalsIgnoreCase on them.
	 */
	public LUWConfigurationParameter createDatabaseParameter(ResultSet rs) throws SQLException {

		LUWDatabaseParameter parameter = LUWConfigureCommandFactory.eINSTANCE.createLUWDatabaseParameter();
		parameter.setName(rs.getString("NAME").toUpperCase());
		parameter.setValue(getValueForParameter(rs.getString("VALUE")));
		parameter.setValue_flags(rs.getString("VALUE_FLAGS"));		
		parameter.setDeferred_value(getValueForParameter(rs.getString("DEFERRED_VALUE")));
		parameter.setDeferred_value_flags(rs.getString("DEFERRED_VALUE_FLAGS"));

		parameter.setParameterType(LUWConfigurationParameterType.DATABASE);

		return parameter;
	}

	/**
	 * Same row mapping as createDatabaseParameter, but the result is the base parameter type with
	 * no partition id, typed INSTANCE.
	 */
	public LUWConfigurationParameter createInstanceParameter(ResultSet rs) throws SQLException {

		LUWConfigurationParameter parameter = LUWConfigureCommandFactory.eINSTANCE.createLUWConfigurationParameter();
		parameter.setName(rs.getString("NAME").toUpperCase());
		parameter.setValue(getValueForParameter(rs.getString("VALUE")));
		parameter.setValue_flags(rs.getString("VALUE_FLAGS"));
		parameter.setDeferred_value(getValueForParameter(rs.getString("DEFERRED_VALUE")));
		parameter.setDeferred_value_flags(rs.getString("DEFERRED_VALUE_FLAGS"));

		parameter.setParameterType(LUWConfigurationParameterType.INSTANCE);

		return parameter;
	}

	/**
	 * The registry view gives one value, so both current and deferred values take REG_VAR_VALUE
	 * and both flags are "". That way reconcile compares equal strings, not nulls.
	 */
	public LUWRegistryParameter createRegistryParameter(ResultSet rs) throws SQLException {

		LUWRegistryParameter parameter = LUWConfigureCommandFactory.eINSTANCE.createLUWRegistryParameter();
		parameter.setName(rs.getString("REG_VAR_NAME").toUpperCase());
		parameter.setValue(getValueForParameter(rs.getString("REG_VAR_VALUE")));
		parameter.setValue_flags("");
		parameter.setDeferred_value(getValueForParameter(rs.getString("REG_VAR_VALUE")));
		parameter.setDeferred_value_flags("");

		parameter.setParameterType(LUWConfigurationParameterType.REGISTRY);

		// A null aggregate name becomes "".
		parameter.setAggregate(getValueForParameter(rs.getString("AGGREGATE_NAME")));

		return parameter;
	}

	/**
	 * Returns the partition of the current connection, as reported by the server.
	 */
	public String getCoordinatorPart() {
		return getCurrentDbPartition();
	}

	/**
	 * Checked in order: INSTANCE display returns the INSTANCE map key; then a partition stored in
	 * the attributes; otherwise the server's current partition.
	 */
	public String getCurrentPartition() {
		if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.INSTANCE) {
			return INSTANCE;
		}

		if (configureCommandAttributes.getCurrentPartition() != null) {
			return configureCommandAttributes.getCurrentPartition();
		}
		return getCoordinatorPart();
	}

	/**
	 * Returns "" when the database is not partitioned, has no partitions in the command, or none
	 * is flagged as catalog. Otherwise it returns the number of the first flagged partition, e.g.
	 * "0".
	 */
	public String getCatalogPartition() {
		String catalogPartition = "";

		if (isDatabasePartitioned() && (configureCommand.getPartitions().size() > 0)) {

			for (final Object element : configureCommand.getPartitions()) {
				LUWDatabasePartition partition = (LUWDatabasePartition)element;
				if (partition.isCatalogPartition()) {
					catalogPartition = Integer.toString(partition.getNumber());
					break;
				}
			}
		}
		return catalogPartition;
	}

	/**
	 * Falls back to "0" when there is no connection (exec returns null) or the query fails. If
	 * several rows come back, the last one wins.
	 */
	public String getCurrentDbPartition() {
		Connection conn = connectionProfileUtilities.getConnection();
		ResultSet rsPart = null;
		String part = "0";		
		try {		
			rsPart = exec(conn, "VALUES(CURRENT DBPARTITIONNUM)");
			while (rsPart != null && rsPart.next()) {
				part = rsPart.getString(1);
			}
		} catch (SQLException sqle) {
			Activator.getDefault().log(IStatus.ERROR, 0, 
					"Failed to execute prepared statement VALUES(CURRENT DBPARTITIONNUM) due to: " + sqle.getMessage(), sqle);
		} finally {
			close(rsPart);
		}		
		return part;
	}

	protected static void close(ResultSet rs) {
		if (rs != null) {
			try {
				// The statement is fetched before the result set is closed, because JDBC result
				// set methods may throw once the set is closed. SQL errors while closing are
				// ignored.
				Statement stmt = rs.getStatement();
				rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException sqle) {
			}
		}
	}

	/**
	 * Returns null for a missing connection. The statement is not closed here but later, through
	 * close on the returned result set.
	 */
	private ResultSet exec(Connection conn, String command) throws SQLException {
		if (conn == null) {
			return null;
		}
		Statement stmt = conn.createStatement();
		return stmt.executeQuery(command);
	}

	/**
	 * Maps a SQL NULL to "" so parameter values are never null.
	 */
	protected String getValueForParameter(String valueFromDatabase) {
		if (valueFromDatabase == null) {
			return "";
		}

		return valueFromDatabase;
	}

	/**
	 * Caches lists per partition: each list is loaded only when its key is missing. REGISTRY
	 * display uses the registry map and every other display type the parameter map. For INSTANCE
	 * display the list is stored under the INSTANCE key, so the caller must pass that key, as
	 * getCurrentPartition does, for the check to find it.
	 */
	public EList<LUWConfigurationParameter> getParametersFor(String partitionNumber) {

		if (configureCommandAttributes.getDisplayType() != LUWConfigurationParameterType.REGISTRY) {

			if (!parameterListForPartitions.containsKey(partitionNumber)) {

				populateParametersFor(partitionNumber);

			}

			// Reads from the map, not from populateParametersFor's return value, because the
			// loaders store their list in the map entry they create.
			return parameterListForPartitions.get(partitionNumber);
		}
		if (!registryVariablesListForPartitions.containsKey(partitionNumber)) {

			populateParametersFor(partitionNumber);

		}

		return registryVariablesListForPartitions.get(partitionNumber);

	}

	protected EList<LUWConfigurationParameter> populateParametersFor(String partitionNumber) {

		// Metadata is reloaded on every load because the query methods pass it to populateFromDOM
		// for each new parameter.
		initializeMetadata(configureCommandAttributes.getDisplayType());
		EList<LUWConfigurationParameter> list = null;		    

		list = getParameters(partitionNumber, metadata);

		return list;
	}

	/**
	 * Re-reads one parameter by its lower-cased name with the single-row query for the current
	 * display type, binding the partition first where the query has one. Only the first row is
	 * used. With no row or an error, refreshed stays null and current comes back unchanged.
	 */
	public LUWConfigurationParameter refreshParameter(LUWConfigurationParameter current, String partitionNum) {
		LUWConfigurationParameter refreshed = null;
		Vector<String> prep = new Vector<String>();
		String query = "";

		if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.INSTANCE) {
			query = LUWConfigureCommandModelHelper.DBM_CFG_ONE_QUERY;
			prep.add(current.getName().toLowerCase());
		}
		else if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.DATABASE){
			query = LUWConfigureCommandModelHelper.DB_CFG_ONE_QUERY;
			prep.add(partitionNum);
			prep.add(current.getName().toLowerCase());
		} 		
		else if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.REGISTRY){
			query = LUWConfigureCommandModelHelper.REG_ONE_QUERY;
			prep.add(partitionNum);
			prep.add(current.getName().toLowerCase());
		} 

		Connection conn = connectionProfileUtilities.getConnection();
		ResultSet rs = execPrepared(conn, query, prep);

		try {
			if (rs != null && rs.next()) {
				if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.DATABASE) {
					refreshed = createDatabaseParameter(rs);
				}
				else if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.INSTANCE) {
					refreshed = createInstanceParameter(rs);
				}
				else {
					refreshed = createRegistryParameter(rs);
				}
			}
		} catch (SQLException sqle) {
			Activator.getDefault().log(IStatus.ERROR, 0, 
					"Failed to execute prepared statement while trying to refresh parameter due to: " + sqle.getMessage(), sqle);
		} finally {
			close(rs);
		}
		return reconcileLocalAndServerVersion(current, refreshed);
	}


	/**
	 * Copies server values into current only where they differ, ignoring case. Each change goes
	 * through setModelSingleFeatureValue, not a direct setter. current's value and flag fields
	 * must be non-null; the create methods make sure of that.
	 */
	protected LUWConfigurationParameter reconcileLocalAndServerVersion(LUWConfigurationParameter current, LUWConfigurationParameter refreshed) {


		/* 
		 * Reconcile server and local versions: where they differ, the server
		 * values are copied into the local version.
		 */
		if (refreshed != null) {			

			if (!current.getValue().equalsIgnoreCase(refreshed.getValue())) {	

				setModelSingleFeatureValue(current, 
						LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameter_Value(), refreshed.getValue());
			}

			if (!current.getDeferred_value().equalsIgnoreCase(refreshed.getDeferred_value())) {

				setModelSingleFeatureValue(current, 
						LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameter_Deferred_value(), 
						refreshed.getDeferred_value());				
			}

			String valueFlag = current.getValue_flags();			
			String refreshValueFlag = refreshed.getValue_flags();
			String deferredValueFlag = current.getDeferred_value_flags();
			String refreshDeferredValueFlag = refreshed.getDeferred_value_flags();

			if (!valueFlag.equalsIgnoreCase(refreshValueFlag)) {

				setModelSingleFeatureValue(current, 
						LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameter_Value_flags(), 
						refreshed.getValue_flags());				
			}

			if (!deferredValueFlag.equalsIgnoreCase(refreshDeferredValueFlag)) {

				setModelSingleFeatureValue(current, 
						LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameter_Deferred_value_flags(), 
						refreshed.getDeferred_value_flags());				
			}

			// The immediate flag is only ever switched on here, never cleared. This needs an
			// attribute entry for current's name.
			if (this.parameterAttributesList.get(current.getName()).isSupportsImmediate()) {

				current.setImmediate(true);		
			}					
		}
		return current;
	}

	/**
	 * Picks the metadata XML for the display type and connected database version, parses it, and
	 * replaces the metadata helper. Example: version "V9.7" becomes tag "V97" and file
	 * "/database_metadata_V97.xml". Version "V10.1" reuses the V98 files, and the registry file
	 * has no version.
	 */
	public void initializeMetadata(LUWConfigurationParameterType displayType) {
		final String DATABASE_METADATA;
		final String INSTANCE_METADATA;

		final String databaseVersion = this.connectionProfileUtilities.getDatabaseVersion();
		if (databaseVersion.equals("V10.1")) {
			DATABASE_METADATA = "/database_metadata_V98.xml";
			INSTANCE_METADATA = "/instance_metadata_V98.xml";
		} else {
			String versionSpecificMetadataTag = databaseVersion.replace(".", "");
			DATABASE_METADATA = "/database_metadata_" + versionSpecificMetadataTag + ".xml";
			INSTANCE_METADATA = "/instance_metadata_" + versionSpecificMetadataTag + ".xml";
		} 

		String fullPath = "";	
		switch (displayType) {

			case DATABASE:
				fullPath = RESOURCE_LOCATION + DATABASE_METADATA;
				break;

			case INSTANCE:
				fullPath = RESOURCE_LOCATION + INSTANCE_METADATA;
				break;

			case REGISTRY:
				fullPath = RESOURCE_LOCATION + "/registry_metadata.xml";
				break;

			default:
				break;
		}

		// Looks on the system class path first, then falls back to this class's own loader when
		// nothing is found there.
		InputStream inputDatabase = ClassLoader.getSystemResourceAsStream(fullPath);

		if (inputDatabase == null) {
			ClassLoader loader = getClass().getClassLoader();
			inputDatabase = loader.getResourceAsStream(fullPath);
		}

		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// A null stream or a parse error is caught below and logged, leaving metadata at its
			// previous value.
			Document doc = db.parse(inputDatabase);
			// Normalizing merges adjacent text nodes before the metadata helper reads the tree.
			doc.getDocumentElement().normalize();
			metadata = new LUWConfigureMetadataHelper(doc, configureCommand);

		} catch (Exception ex) {
			Activator.getDefault().log(IStatus.ERROR, 0, 
					"Failed to initialize metadata due to: " + ex.getMessage(), ex);
		}	

	}


	/**
	 * Only LUWDatabase entries in the selection are added; each is wrapped in a CommandObject and
	 * added to the command's object list through the command manager.
	 */
	@Override
	protected void addSelectedObjectsToAdminCommand() {
		Iterator<?> iterator = this.selection.iterator();

		while (iterator.hasNext()) {
			Object selectedObject = iterator.next();
			if (selectedObject instanceof LUWDatabase) {
				CommandObject commandObject = AdminCommandsFactory.eINSTANCE.createCommandObject();
				commandObject.setSqlObject((SQLObject)selectedObject);

				EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects();
				ICommand cmd = CommandFactory.INSTANCE.createAddCommand("add CommandObject", adminCommand, feature, commandObject);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
	}


	/**
	 * Binds each Vector value as a string to placeholders 1, 2, … in order. Returns null for a
	 * missing connection or any SQL failure, which is logged. The statement is closed later by
	 * close on the returned result set.
	 */
	public ResultSet execPrepared(Connection conn, String command, Vector<String> parameters) {
		if (conn == null) {
			return null;
		}
		PreparedStatement pstmt;
		try {
			pstmt = conn.prepareStatement(command);
			Iterator<String> i = parameters.iterator();
			int curr = 1;
			while (i.hasNext()) {
				pstmt.setString(curr, i.next());
				curr++;
			}
			return pstmt.executeQuery();
		} catch (SQLException sqle) {
			Activator.getDefault().log(IStatus.ERROR, 0, 
					"Failed to execute prepared statement " + command + " due to: " + sqle.getMessage(), sqle);
		}
		return null;
	}


	/**
	 * The command and its attributes are new instances from the configure factory, so the casts in
	 * initialization match them.
	 */
	@Override
	protected AdminCommand getAdminCommand() {
		return LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureCommand();
	}


	@Override
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureCommandAttributes();
	}


	@Override
	protected String getAdminCommandDescription() {
		return IAManager.CONFIGURE_GENERAL_DESCRIPTION;
	}


	/**
	 * The name and the title use the same text.
	 */
	@Override
	protected String getAdminCommandName() {
		return IAManager.CONFIGURE_TITLE;
	}


	@Override
	protected String getAdminCommandTitle() {
		return IAManager.CONFIGURE_TITLE;
	}
}
