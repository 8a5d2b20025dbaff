/*
 * Builds the model for a DB2 configure command by reading database configuration, instance (DBM)
 * configuration and registry variables from SYSIBMADM administrative views, turning each row into
 * a parameter object and caching the lists in the command's maps, keyed by partition number or by
 * INSTANCE. Initialization must run first: it caches the command's maps and attributes and chooses
 * the display type, which every later method reads. getParametersFor loads lazily. On a cache miss
 * it calls populateParametersFor, which parses the version-specific metadata XML and then
 * dispatches through getParameters to one of the three loaders. refreshParameter re-reads one row
 * from the server and merges changed fields into the existing parameter.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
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
import org.w3c.dom.Document;

public class LUWConfigureCommandModelHelper extends LUWGenericCommandModelHelper {

		/**
		 * Attributes of the command being edited; every loader and refresh reads its display type
		 * and parameter attributes, so it stays null until initialization has run.
		 */
		public LUWConfigureCommandAttributes configureCommandAttributes;
		/**
		 * The command's own parameter map, not a copy. Database lists are keyed by partition
		 * number and the instance list by INSTANCE, so both kinds share this map.
		 */
		public EMap<String, EList<LUWConfigurationParameter>> parameterListForPartitions;
		/**
		 * The command's registry-variable map, keyed by partition number; only registry display
		 * reads from it.
		 */
		public EMap<String, EList<LUWConfigurationParameter>> registryVariablesListForPartitions;
		/**
		 * Per-parameter metadata keyed by upper-case parameter name, shared by database, instance
		 * and registry parameters. The loaders fetch from it without a null check, so a name must
		 * be present once metadata population has run.
		 */
		public EMap<String, LUWConfigurationParameterAttributes> parameterAttributesList;
		public EMap<String, EList<String>> parameterCategoryList;
		public EMap<String, EList<String>> instanceCategoryList;
		public EMap<String, EList<String>> registryCategoryList;
		
		/**
		 * Set from the connection utilities during initialization; the Instance branch there uses
		 * a local variable of the same name and does not touch this field.
		 */
		protected ConnectionProfile connectionProfile; 
		protected LUWConfigureCommand configureCommand;		
		/**
		 * Helper over the parsed metadata XML; initializeMetadata replaces it on every
		 * populateParametersFor call.
		 */
		protected LUWConfigureMetadataHelper metadata;		
		
		/**
		 * Package name turned into a slash path so it can serve as a class-loader resource prefix
		 * for the metadata XML files.
		 */
		protected static final String RESOURCE_LOCATION = "com.ibm.datatools.adm.expertassistant.db2.luw.configure.metadata".replace('.', '/');
		/**
		 * Lists every database parameter for the partition bound to the single placeholder.
		 */
		protected static final String DB_CFG_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ?";
		/**
		 * Single-parameter form used by refreshParameter; the name is bound in lower case because
		 * the model keeps names upper case.
		 */
		protected static final String DB_CFG_ONE_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ? AND name = ?";
		/**
		 * Instance-level configuration has no partition column, so this query takes no parameters.
		 */
		protected static final String DBM_CFG_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBMCFG";
		protected static final String DBM_CFG_ONE_QUERY = "SELECT name, value, value_flags, deferred_value, deferred_value_flags, datatype FROM SYSIBMADM.DBMCFG WHERE name = ?";
		/**
		 * Registry rows carry no datatype column, which is why registry parameters are always
		 * typed as STRING.
		 */
		protected static final String REG_QUERY = "SELECT reg_var_name, reg_var_value, is_aggregate, aggregate_name, level FROM SYSIBMADM.REG_VARIABLES WHERE dbpartitionnum = ?";
		protected static final String REG_ONE_QUERY = "SELECT reg_var_name, reg_var_value, is_aggregate, aggregate_name, level FROM SYSIBMADM.REG_VARIABLES WHERE dbpartitionnum = ? AND reg_var_name = ?";
		
		/**
		 * Map key for the instance parameter list and the value getCurrentPartition returns in
		 * instance display.
		 */
		public static final String INSTANCE = "INSTANCE";
		
		
		/**
		 * Normalized datatype names written into parameter attributes; setDatatype folds INTEGER
		 * and BIGINT into INTEGER and VARCHAR forms into STRING.
		 */
		public static final String STRING = "STRING";
		public static final String BIGINT = "BIGINT";
		public static final String INTEGER = "INTEGER";
		public static final String VARCHAR = "VARCHAR";
		public static final String BOOLEAN = "BOOLEAN";
		public static final String ENUMERATION = "ENUMERATION";
		
		@Override
		protected void initializeModelWithInstanceAndDatabaseProperties() {
			
			// The referenced object decides both whether a connection is opened here and which
			// display type is set below.
			Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
			
			if (selectedObject instanceof Instance) {

				IConnectionProfile connectionProfile = ((Instance) selectedObject).getCurrentConnectionProfile();
				
				// Only an Instance that is not yet connected is connected here; a failed connect
				// is logged and initialization goes on, so later queries may get no connection and
				// return empty results.
				if (connectionProfile != null && connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
					IStatus status = connectionProfile.connect();
					
					if (!status.isOK()) {
						Activator.getDefault().log(IStatus.ERROR, 0, IAManager.CONFIGURE_GENERIC_MODEL_HELPER_ERROR_WHEN_CONNECTING + " " + connectionProfile.getName(), null);
					}
					
				}
				
			}			
						
			connectionProfile = connectionProfileUtilities.getConnectionProfile();
			
			

			configureCommand = (LUWConfigureCommand) adminCommand;

			// Partition details are loaded only once per command; a command that already holds
			// partitions keeps them.
			if (configureCommand.getPartitions().size() == 0) {
				initializeModelWithPartitionProperties();
			}

			configureCommandAttributes = (LUWConfigureCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(configureCommand);

			// These fields alias the command's live maps, so lists added through them are stored
			// in the command itself.
			parameterListForPartitions = configureCommand.getParameters();
			registryVariablesListForPartitions = configureCommand.getRegistryVariables();
			parameterAttributesList = configureCommandAttributes.getParameterAttributes();
			parameterCategoryList = configureCommandAttributes.getParameterCategories();
			instanceCategoryList = configureCommandAttributes.getInstanceCategories();
			registryCategoryList = configureCommandAttributes.getRegistryCategories();

			// A Database selection opens in database display on the connection's current
			// partition; a connected profile opens in instance display. Any other selection leaves
			// the display type as the attributes already hold it.
			if( selectedObject instanceof Database ) {

				setModelSingleFeatureValue(configureCommandAttributes, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_CurrentPartition(), getCurrentDbPartition());
				setModelSingleFeatureValue(configureCommandAttributes, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_DisplayType(), LUWConfigurationParameterType.DATABASE);
			

			} else if( selectedObject instanceof ConnectionProfile && ((ConnectionProfile) selectedObject).isConnected()) {
				
				setModelSingleFeatureValue(configureCommandAttributes, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_CurrentPartition(), getCurrentDbPartition());
				setModelSingleFeatureValue(configureCommandAttributes, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommandAttributes_DisplayType(), LUWConfigurationParameterType.INSTANCE);

			}

		}

		
		
		//database level configuration parameters
		protected EList<LUWConfigurationParameter> getParametersForDatabase(String idNumber, LUWConfigureMetadataHelper metadata) {

			// A new map entry keyed by the partition id is added to the command's Parameters
			// feature; the list is then read back from the cached parameter map under that same
			// key and filled row by row.
			LUWConfigureParameterListImpl parameterListMapEntry = (LUWConfigureParameterListImpl) LUWConfigureCommandFactory.eINSTANCE.create(LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureParameterList());

			parameterListMapEntry.setKey(idNumber);

			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(configureCommand, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommand_Parameters(), parameterListMapEntry);			

			EList<LUWConfigurationParameter> parameterList = parameterListForPartitions.get(idNumber);

	    Vector<String> prep = new Vector<String>();
	    prep.add(idNumber);
	    
	    Connection conn = connectionProfileUtilities.getConnection();
	    // With no connection execPrepared returns null, the loop is skipped and the list is
	    // returned empty.
	    ResultSet rs = execPrepared(conn, DB_CFG_QUERY, prep);
      
      try {
			while( rs != null && rs.next() )
			    {
				
			    	boolean found = false;
			    	LUWConfigurationParameter parameter = null;
			    	
			    	parameter = createDatabaseParameter(rs);
			    	((LUWDatabaseParameter)parameter).setPartitionId(idNumber);
			    		    	
			    	//If parameter present in adminCommandAttributes then check if applicable and set fields if applicable
			    	if ( (configureCommandAttributes.getParameterAttributes() != null)  &&  (configureCommandAttributes.getParameterAttributes().containsKey(parameter.getName())) ) {
			    		
			    		if (parameterAttributesList.get(parameter.getName()).getDatatype() == null) {
			    			parameterAttributesList.get(parameter.getName()).setDatatype(rs.getString("DATATYPE"));
			    		}
			    		
			    		parameter.setImmediate(parameterAttributesList.get(parameter.getName()).isSupportsImmediate());
			    		found = true;
			    		
			    	} 
			    	
			    	

					//if not found in adminCommandAttributes, add attributes.
					if (!found) {
			    		
						this.metadata.populateFromDOM(parameter, metadata);

						if(parameterAttributesList.get(parameter.getName()).getDatatype() == null)
							setDatatype(rs.getString("DATATYPE"), parameter);
						else
						{
							String datatype = parameterAttributesList.get(parameter.getName()).getDatatype();
							setDatatype(rs.getString("DATATYPE"), parameter);
							parameterAttributesList.get(parameter.getName()).setDatatype(datatype);
						}
						
						parameter.setImmediate(parameterAttributesList.get(parameter.getName()).isSupportsImmediate());
						
					}

			    	// Each row is added whether or not it was already known, and its category is
			    	// registered with the metadata helper.
			    	parameterList.add(parameter);
			    	this.metadata.addCategory(parameter);
			    }
      } catch (SQLException sqle) {
      	Activator.getDefault().log(IStatus.ERROR, 0, "Failed to retrieve config params for database on partition " + idNumber + " using " + DB_CFG_QUERY + " due to: " + sqle.getMessage(), sqle);
      } catch (XPathExpressionException x) {
      	Activator.getDefault().log(IStatus.ERROR, 0, "XPath expression exception while retrieving database parameter due to: " + x.getMessage(), x);
      } finally {
      	close(rs);
      }
			

				
			return parameterList;
		}

		//registry variables
		public EList<LUWConfigurationParameter> getParametersForRegistry(String idNumber, LUWConfigureMetadataHelper metadata) {
			
			// Same flow as the database loader, but the entry goes into the RegistryVariables
			// feature and the list is read back from the registry map.
			LUWConfigureParameterListImpl parameterListMapEntry = (LUWConfigureParameterListImpl) LUWConfigureCommandFactory.eINSTANCE.create(LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureParameterList());

			parameterListMapEntry.setKey(idNumber);

			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(configureCommand, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommand_RegistryVariables(), parameterListMapEntry);

			EList<LUWConfigurationParameter> parameterList = registryVariablesListForPartitions.get(idNumber);

	    Vector<String> prep = new Vector<String>();
	    prep.add(idNumber);
	    
	    Connection conn = connectionProfileUtilities.getConnection();
	    ResultSet rs = execPrepared(conn, REG_QUERY, prep);
      
      try {
			while( rs != null && rs.next() )
			    {

				boolean found = false;
		    	LUWConfigurationParameter parameter = null;
		    	
		    	parameter = createRegistryParameter(rs);
		    	((LUWRegistryParameter)parameter).setPartitionId(idNumber);
		    	
		    	//If parameter present in adminCommandAttributes, mark it as found
		    	if ( (configureCommandAttributes.getParameterAttributes() != null) && (configureCommandAttributes.getParameterAttributes().containsKey(parameter.getName())) ) {
		    		
		    		found = true;
		    		
		    	}
		    	
		    	
		    	
				//if not found in adminCommandAttributes, add attributes.
				if (!found) {

					this.metadata.populateFromDOM(parameter, metadata);
					
					// Same datatype handling as for database parameters: the metadata datatype
					// wins; the registry row has no datatype, so the size is the string default.
					if(parameterAttributesList.get(parameter.getName()).getDatatype() == null)
						setDatatype(STRING, parameter);
					else
					{
						String datatype = parameterAttributesList.get(parameter.getName()).getDatatype();
						setDatatype(STRING, parameter);
						parameterAttributesList.get(parameter.getName()).setDatatype(datatype);
					}
						
				}
				

		    	parameterList.add(parameter);
		    	this.metadata.addCategory(parameter);
			    }
      } catch (SQLException sqle) {
      	Activator.getDefault().log(IStatus.ERROR, 0, "Failed to retrieve registry variables on parition " + idNumber + " using " + REG_QUERY + " due to: " + sqle.getMessage(), sqle);
      } catch (XPathExpressionException x) {
      	Activator.getDefault().log(IStatus.ERROR, 0, "XPath expression exception while retrieving registry variable  due to: " + x.getMessage(), x);
      } finally {
      	close(rs);
      }
			

				
			return parameterList;
		}   
		
		
		//instances

		public EList<LUWConfigurationParameter> getParametersForInstance(LUWConfigureMetadataHelper metadata) {
			

			// The instance list is always stored under INSTANCE, whatever partition the caller
			// asked for, so callers have to look it up with that key.
			LUWConfigureParameterListImpl parameterListMapEntry = (LUWConfigureParameterListImpl) LUWConfigureCommandFactory.eINSTANCE.create(LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureParameterList());

			parameterListMapEntry.setKey(INSTANCE);

			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(configureCommand, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureCommand_Parameters(), parameterListMapEntry);			

			EList<LUWConfigurationParameter> parameterList = parameterListForPartitions.get(INSTANCE);
		
			// Empty binding list: the DBM query has no placeholders.
			Vector<String> prep = new Vector<String>();
			
			Connection conn = connectionProfileUtilities.getConnection();
	    ResultSet rs = execPrepared(conn, DBM_CFG_QUERY, prep);
      
      try {
			while( rs != null && rs.next() )
			    {

				    boolean found = false;
				    LUWConfigurationParameter parameter = null;					
	
					// No partition id is set; instance parameters are plain configuration
					// parameters rather than database parameters.
					parameter = createInstanceParameter(rs);
										
					//If parameter present in adminCommandAttributes then check if applicable and set fields if applicable
		    	if ((configureCommandAttributes.getParameterAttributes() != null) && (configureCommandAttributes.getParameterAttributes().containsKey(parameter.getName())) ) {
		    		
			    		if (parameterAttributesList.get(parameter.getName()).getDatatype() == null) {
			    			parameterAttributesList.get(parameter.getName()).setDatatype(rs.getString("DATATYPE"));
			    		}
			    		
			    		parameter.setImmediate(parameterAttributesList.get(parameter.getName()).isSupportsImmediate());
			    		found = true;
		    		
		    	}
				
					//if not found in adminCommandAttributes, add attributes.
					if (!found) {
			    		
						this.metadata.populateFromDOM(parameter, metadata);					

						if(parameterAttributesList.get(parameter.getName()).getDatatype() == null)
							setDatatype(rs.getString("DATATYPE"), parameter);
						else
						{
							String datatype = parameterAttributesList.get(parameter.getName()).getDatatype();
							setDatatype(rs.getString("DATATYPE"), parameter);
							parameterAttributesList.get(parameter.getName()).setDatatype(datatype);
						}
						
						parameter.setImmediate(parameterAttributesList.get(parameter.getName()).isSupportsImmediate());
						
					}
	
					
					parameterList.add(parameter);
			    	this.metadata.addCategory(parameter);
			    }
      } catch (SQLException sqle) {
      	Activator.getDefault().log(IStatus.ERROR, 0, "Failed to retrieve config params for instance using query " + DBM_CFG_QUERY + " due to: " + sqle.getMessage(), sqle);
      } catch (XPathExpressionException x) {
      	Activator.getDefault().log(IStatus.ERROR, 0, "XPath expression exception while retrieving instance parameter due to: " + x.getMessage(), x);
      } finally {
      	close(rs);
      }
			

				
			return parameterList;
		}		
		
		
		/**
		 * Normalizes a raw column type into the attributes of the named parameter. The parameter's
		 * attributes must already exist and datatype must be non-null. The VARCHAR test is
		 * case-sensitive, unlike the others.
		 */
		public void setDatatype(String datatype, LUWConfigurationParameter parameter) {
			
			//if datatype is one of INTEGER or BIGINT, set datatype as INTEGER
			
			datatype = datatype.trim();
			
			// BIGINT and INTEGER both become INTEGER, and no size is recorded for them.
			if (datatype.equalsIgnoreCase(INTEGER) || datatype.equalsIgnoreCase(BIGINT)) {
				
				
				parameterAttributesList.get(parameter.getName()).setDatatype(INTEGER);
				
				
			}
			else if (datatype.startsWith(VARCHAR)) {
				parameterAttributesList.get(parameter.getName()).setDatatype(STRING);

				
				//set datatyeSize field with value of (x) in VARCHAR(x)
				int startParen = datatype.indexOf('(');
				int endParen =  datatype.indexOf(')');
				
				String sSize = datatype.substring(startParen + 1, endParen);
				
				parameterAttributesList.get(parameter.getName()).setDatatypeSize(Integer.parseInt(sSize));
			}
			else if (datatype.equalsIgnoreCase(BOOLEAN)) {
				parameterAttributesList.get(parameter.getName()).setDatatype(BOOLEAN);
			} else {
				parameterAttributesList.get(parameter.getName()).setDatatype(STRING);
				parameterAttributesList.get(parameter.getName()).setDatatypeSize(256);		//set a default size
			}
			
		}
		
		
		
		
		/**
		 * Exact match, case-insensitive, against the raw INTEGER and BIGINT names.
		 */
		public static boolean isNumericDataType(String dataType) {
			if (dataType.equalsIgnoreCase(BIGINT) || dataType.equalsIgnoreCase(INTEGER)) {
				return true;
			} 
			
			return false;
		}
		
		/**
		 * Accepts both the normalized STRING and raw forms such as varchar(8), since the prefix
		 * test runs on the upper-cased text.
		 */
		public static boolean isStringDataType(String dataType) {
			if (dataType.equalsIgnoreCase(STRING) || dataType.toUpperCase().startsWith(VARCHAR)) {
				return true;
			} 
			
			return false;
		}
		

		public static boolean isBooleanDataType(String dataType) {
			if (dataType.equalsIgnoreCase(BOOLEAN)) {
				return true;
			} 
			
			return false;
		}

		
		
		/**
		 * Dispatches on the current display type; an unset or unknown type returns null. idNumber
		 * is ignored for instance display.
		 */
		public EList<LUWConfigurationParameter> getParameters(String idNumber, LUWConfigureMetadataHelper metadata) {

			EList<LUWConfigurationParameter> list = null;

			switch (configureCommandAttributes.getDisplayType()) {
				case DATABASE:
				{
					list = getParametersForDatabase(idNumber, metadata);
				}
				break;
				case INSTANCE:
				{
					list = getParametersForInstance(metadata);
				}
				break;
				case REGISTRY:
				{
					list = getParametersForRegistry(idNumber, metadata);
				}
				break;
				default:
				break;
			}

			return list;
		}

		
		/**
		 * Names are upper-cased so that they match the keys of the attribute map, and null values
		 * become empty strings so that later case-insensitive comparisons in
		 * reconcileLocalAndServerVersion have non-null operands. The partition id is set by the
		 * caller.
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
		 * The registry view has a single value column, so the current and deferred values are the
		 * same. Flags are empty strings so that comparisons during reconciliation do not meet
		 * nulls.
		 */
		public LUWRegistryParameter createRegistryParameter(ResultSet rs) throws SQLException {
			LUWRegistryParameter parameter = LUWConfigureCommandFactory.eINSTANCE.createLUWRegistryParameter();
				
	    	parameter.setName(rs.getString("REG_VAR_NAME").toUpperCase());
	    	parameter.setValue(getValueForParameter(rs.getString("REG_VAR_VALUE")));
	    	parameter.setValue_flags("");
	    	parameter.setDeferred_value(getValueForParameter(rs.getString("REG_VAR_VALUE")));
	    	parameter.setDeferred_value_flags("");
	    	parameter.setParameterType(LUWConfigurationParameterType.REGISTRY);
	    	parameter.setAggregate(getValueForParameter(rs.getString("AGGREGATE_NAME")));

	    	return parameter;
		}

			/**
			 * The coordinator is taken to be the partition the connection is on, queried fresh on
			 * each call.
			 */
			public String getCoordinatorPart() {
				return getCurrentDbPartition();
			}
			
			/**
			 * Key used for the map lookups: INSTANCE in instance display, otherwise the stored
			 * current partition, falling back to a live query for the connection's partition.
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
			 * Returns the number of the first partition flagged as catalog, or an empty string
			 * when the database is not partitioned, no partitions are loaded, or none is flagged.
			 */
			public String getCatalogPartition() {
				
				String catalogPartition = "";
				 
				if (isDatabasePartitioned() && configureCommand.getPartitions().size() > 0) {
					
					for (LUWDatabasePartition partition : configureCommand.getPartitions()) {
						
						if (partition.isCatalogPartition()) {
							catalogPartition = Integer.toString(partition.getNumber());
							break;
						}
						
					}

				}
					
				return catalogPartition;
			}
			
			
			
			/**
			 * Defaults to "0" when there is no connection or the query fails; if several rows came
			 * back, the last one would win.
			 */
			public String getCurrentDbPartition() {				
				Connection conn = connectionProfileUtilities.getConnection();		
				String part = "0";
				
				ResultSet rsPart = null;
				try  {
					rsPart = exec(conn, "VALUES(CURRENT DBPARTITIONNUM)");							
					while( rsPart != null && rsPart.next() )
			        {	
			            part = rsPart.getString(1);	            
			        }
        } catch (SQLException sqle) {
        	Activator.getDefault().log(IStatus.ERROR, 0, "Failed to execute prepared statement VALUES(CURRENT DBPARTITIONNUM) due to: " + sqle.getMessage(), sqle);
        } finally {
        	close(rsPart);
        }
				
				return part;
			}
			
			
			/**
			 * The statement is fetched before the result set is closed, because JDBC may refuse
			 * getStatement on a closed result set. Closing it here also releases the statements
			 * that exec and execPrepared leave open. Close errors are ignored.
			 */
			protected static void close(ResultSet rs) {
				if (rs != null) {
					try {
						Statement stmt = rs.getStatement();
						rs.close();
						if (stmt != null)
							stmt.close();
					} catch (SQLException sqle) {
					}
				}
			}

			/**
			 * Returns null on a missing connection; the statement stays open until close is called
			 * on the returned result set.
			 */
			private ResultSet exec(Connection conn, String command) throws SQLException {
				if (conn == null) {
					return null;
				}		

				Statement stmt = conn.createStatement();
				return stmt.executeQuery(command);
			}   
			
			
			/**
			 * Maps SQL NULL to an empty string, so that parameter values and flags are never null
			 * in the model.
			 */
			protected String getValueForParameter(String valueFromDatabase) {
				
				// handle cases where value is null
				
				if (valueFromDatabase == null) {
					return "";
				}
				
				return valueFromDatabase;
			}
			
			
			
			//get parameter list, populating it first if not yet available
			public EList<LUWConfigurationParameter> getParametersFor(String partitionNumber) {

				//check if value already present in map - if not the key is not yet present
				
				if (configureCommandAttributes.getDisplayType() != LUWConfigurationParameterType.REGISTRY ) {
					// For instance display the caller must pass INSTANCE, because the instance
					// loader stores its list only under that key; any other key would load the
					// list and then return null.
					if (!parameterListForPartitions.containsKey(partitionNumber)) {
						//if not present then create
						populateParametersFor(partitionNumber);
					} 
					
					return parameterListForPartitions.get(partitionNumber);
				}
				
				//else if registry
				
				if (!registryVariablesListForPartitions.containsKey(partitionNumber)) {
					//if not present then create
					populateParametersFor(partitionNumber);
				} 
										
				return registryVariablesListForPartitions.get(partitionNumber);
				
			}	
			
			
			// if no parameter list for required partition, then initialize for the partition		
			protected EList<LUWConfigurationParameter> populateParametersFor(String partitionNumber) {		
				
				// based on type 
				initializeMetadata(configureCommandAttributes.getDisplayType());
				
				// Passes the freshly set metadata field, which the loaders receive both as
				// this.metadata and as their argument.
				EList<LUWConfigurationParameter> list = getParameters(partitionNumber, metadata);

				return list;
			}
			
			
			/**
			 * Re-reads one parameter from the server and merges it into the existing parameter
			 * object, which is the one returned. When no row comes back, or the query fails, the
			 * parameter is returned unchanged.
			 */
			public LUWConfigurationParameter refreshParameter(LUWConfigurationParameter current, String partitionNum) {
				
				LUWConfigurationParameter refreshed = null;
				Vector<String> prep = new Vector<String>();
				String query = "";
				
				//for INSTANCE Display
				if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.INSTANCE) {
					query = DBM_CFG_ONE_QUERY;
					prep.add(current.getName().toLowerCase());
				}
				else if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.DATABASE) {
					query = DB_CFG_ONE_QUERY;
					prep.add(partitionNum);
					prep.add(current.getName().toLowerCase());
				}
				else if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.REGISTRY) {
					query = REG_ONE_QUERY;
					prep.add(partitionNum);
					prep.add(current.getName());
				}
				
				Connection conn = connectionProfileUtilities.getConnection();
		    ResultSet rs = execPrepared(conn, query, prep);
	      
		      try {
				// Only the first matching row is read.
				if( rs != null && rs.next() )
				    {		    	
				    	//create and set a temp parameter
			    		if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.DATABASE) {
			    			refreshed = createDatabaseParameter(rs);	     			                         
				    	} else if (configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.INSTANCE) {
				    		refreshed = createInstanceParameter(rs);
				     	}else {
				     		refreshed = createRegistryParameter(rs);
				     	}
				    }
		      } catch (SQLException sqle) {
		      	Activator.getDefault().log(IStatus.ERROR, 0, "Failed to execute prepared statement while trying to refresh parameter due to: " + sqle.getMessage(), sqle);
		      } finally {
		      	close(rs);
		      }
		      
		      //reconcile refreshed version with existing version  
		      return reconcileLocalAndServerVersion(current, refreshed);

			}
			
			
			
			
			/**
			 * Compares the four value and flag fields case-insensitively and writes only those
			 * that differ, through the model setter. Both objects must have non-null fields, which
			 * the create methods ensure.
			 */
			protected LUWConfigurationParameter reconcileLocalAndServerVersion(LUWConfigurationParameter current, LUWConfigurationParameter refreshed) {
				
				if (refreshed != null) {
					
					//compare old and new; modify fields
	    		if (!current.getValue_2().equalsIgnoreCase(refreshed.getValue_2())) {
	    			setModelSingleFeatureValue(current, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameter_Value(), refreshed.getValue_2());
	    		}			    		
	    		
	    		if (!current.getDeferred_value().equalsIgnoreCase(refreshed.getDeferred_value())) {
	    			setModelSingleFeatureValue(current, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameter_Deferred_value(), refreshed.getDeferred_value());
	    		}
	    		
	    		
		    	String valueFlag = current.getValue_flags();
		    	String refreshValueFlag = refreshed.getValue_flags();
		    	String deferredValueFlag  = current.getDeferred_value_flags();
		    	String refreshDeferredValueFlag = refreshed.getDeferred_value_flags();
		    	
		    	if (!valueFlag.equalsIgnoreCase(refreshValueFlag)) {
	    			setModelSingleFeatureValue(current, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameter_Value_flags(), refreshed.getValue_flags());
	    		} 
	    		
	    		if (!deferredValueFlag.equalsIgnoreCase(refreshDeferredValueFlag)) {
	    			setModelSingleFeatureValue(current, LUWConfigureCommandPackage.eINSTANCE.getLUWConfigurationParameter_Deferred_value_flags(), refreshed.getDeferred_value_flags());
	    		}
	    		
	    		
	    		//Get isImmediate value from attributes
	    		if (parameterAttributesList.get(current.getName()).isSupportsImmediate()) {
	    			current.setImmediate(true);
	    		}
	    		
				}
				
				
				return current; 
				
			}

			
			
			/**
			 * The version string is expected to be a letter followed by a decimal number. For
			 * example, V11.1 gives 11.1 and uses the V105 files, V10.1 uses V101, and V9.7 becomes
			 * the tag V97, so the file is /database_metadata_V97.xml.
			 */
			protected void initializeMetadata(LUWConfigurationParameterType displayType) {
				
				//call appropriate metadata helper
				String databaseVersion =  connectionProfileUtilities.getDatabaseVersion();
				String versionNoString = databaseVersion.substring(1); //remove V
				float versionNoFloat = Float.parseFloat(versionNoString);
				
				String DATABASE_METADATA;
				String INSTANCE_METADATA;
				
				if (versionNoFloat >= 10.5) {
					DATABASE_METADATA = "/database_metadata_V105.xml";
					INSTANCE_METADATA = "/instance_metadata_V105.xml";
				} else if (versionNoFloat >= 10.1) {
					DATABASE_METADATA = "/database_metadata_V101.xml";
					INSTANCE_METADATA = "/instance_metadata_V101.xml";
				} else {
					//create version identifier and compute path accordingly	   
					String versionSpecificMetadataTag = databaseVersion.replace(".", ""); 
					DATABASE_METADATA = "/database_metadata_"+versionSpecificMetadataTag+".xml";
					INSTANCE_METADATA = "/instance_metadata_"+versionSpecificMetadataTag+".xml";
				}
				
				
				String fullPath = "";
				// Registry metadata is not version-specific; any other display type leaves the
				// path empty and parsing fails into the catch block.
				switch (displayType) {
					case DATABASE :
						fullPath = RESOURCE_LOCATION + DATABASE_METADATA;
						break;
						
					case INSTANCE :
						fullPath = RESOURCE_LOCATION + INSTANCE_METADATA;
						break;
						
					case REGISTRY :
						fullPath = RESOURCE_LOCATION + "/registry_metadata.xml";
						break;
						
					default:
						break;
				}
				
				// The system class loader is tried first, then the loader that loaded this class.
				InputStream inputDatabase = ClassLoader.getSystemResourceAsStream(fullPath);
				
				if (inputDatabase == null) {
					ClassLoader loader = this.getClass().getClassLoader();
					inputDatabase = loader.getResourceAsStream(fullPath);
				}
				
	    	// On any failure, including a missing resource, the error is logged and the metadata
	    	// field keeps its previous value.
	    	try {
	    		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    		DocumentBuilder db;

					db = dbf.newDocumentBuilder();
					Document doc = db.parse(inputDatabase);

		    	
					// Normalization merges adjacent text nodes, so that the metadata helper reads
					// whole text values.
					doc.getDocumentElement().normalize();
		    	metadata = new LUWConfigureMetadataHelper(doc, configureCommand);
		    	
		    	inputDatabase.close();
				} catch (Exception ex) {
					Activator.getDefault().log(IStatus.ERROR, 0, "Failed to initialize metadata due to: " + ex.getMessage(), ex);
				}
	    	
			}	
    		
    
		protected void addSelectedObjectsToAdminCommand() {
			// Only LUW database objects from the selection become command features; other selected
			// objects are ignored.
			for( Object selectedObject : selection.toArray() )
	        {        
	            if( selectedObject instanceof LUWDatabase )
	            {	            	
	            	createCommandObjectFeature((SQLObject) selectedObject);	            		          	
	            }	          
	        }		
	  	
		}
		

		/**
		 * Binds the given strings, in order, to placeholders 1 to n. It returns null when there is
		 * no connection or the statement fails, and callers treat null as "no rows". The statement
		 * stays open until close is called on the result set.
		 */
		public ResultSet execPrepared(Connection conn, String command, Vector<String> parameters) {
			if (conn == null) {
				return null;
			}	
			
			try {
				PreparedStatement pstmt = conn.prepareStatement(command);
				Iterator<String> i = parameters.iterator();
		    int curr = 1;
		     
		    while (i.hasNext()) {
			    pstmt.setString(curr, (String) i.next());
			    curr++;
		    }
		     	
		    return pstmt.executeQuery();
			} catch (SQLException sqle) {
				Activator.getDefault().log(IStatus.ERROR, 0, "Failed to execute prepared statement " + command + " due to: " + sqle.getMessage(), sqle);
				return null;
			}			     

		}


		@Override
		protected AdminCommand getAdminCommand() {
			// The command object created is the database form of the configure command.
			return LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureDatabaseCommand();
		}
		

		protected AdminCommandAttributes getAdminCommandAttributes() {
			return LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureCommandAttributes();
		}

		protected String getAdminCommandDescription() {
			return IAManager.CONFIGURE_GENERAL_DESCRIPTION;
		}

		protected String getAdminCommandName() {
			// Name and title are both built from the same configure title, bound with the
			// referenced object's name.
			return bindTitleAndReferenceObjectName(IAManager.CONFIGURE_TITLE);
		}

		protected String getAdminCommandTitle() {
			return bindTitleAndReferenceObjectName(IAManager.CONFIGURE_TITLE);
		}

}
