package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.server.config.PEProperties;

import java.sql.Connection;

/**
 *
 * This class is a wrapper for database view CV5000_INSTANCES. Some methods are implemented exceptionally and perform some non-standard action.
 *
 */
public class InstancesViewDAO extends AbstractCViewDAO
{
	/**
	 * Fully qualified with the DB2PM schema, so this DAO never needs a schema and rejects
	 * setSchemaName.
	 */
	public static final String COMPAT_VIEW_NAME="DB2PM.CV5000_INSTANCES";

	private final static String SPECIAL_QUERY_RETRIEVE_INSTANCES = new StringBuilder("select ")
			.append(COLUMN_NAMES.I_INSTANCE_ID).append(",").append(COLUMN_NAMES.I_ACTIVE).append(",").append(COLUMN_NAMES.I_SCHEMA_DB2PM)
			.append(" from ").append(COMPAT_VIEW_NAME)
			.toString();
	
	/**
	 * Placeholders are bound in the order host name, location name, port, which must match the
	 * array order in retrieveInstancePassword. Each connection profile is joined to its databases,
	 * and each database to its instance, to reach the password.
	 */
	private final static String SPECIAL_QUERY_RETRIEVE_PASSWORD_FOR_OMPE_TEST = new StringBuilder("select in.")
			.append(COLUMN_NAMES.I_PASSWORD).append(" as ").append(COLUMN_NAMES.I_PASSWORD)
			.append(" from ").append("DB2PM.CV5000_CONNECTION_PROFILE").append(" cp, ")
			.append("DB2PM.CV5000_DATABASES").append(" ds,")
			.append(COMPAT_VIEW_NAME).append(" in ")
			.append("where cp.").append(ConnectionProfileViewDAO.COLUMN_NAMES.HOST_NAME).append("=? and cp.").append(ConnectionProfileViewDAO.COLUMN_NAMES.LOCATION_NAME).append("=? and cp.").append(ConnectionProfileViewDAO.COLUMN_NAMES.PORT_NUMBER).append("=? ")
			.append("and cp.").append(ConnectionProfileViewDAO.COLUMN_NAMES.PROFILE_ID).append("=ds.").append(DatabasesViewDAO.COLUMN_NAMES.D_PROFILE_ID)
			.append(" and ").append("in.").append(COLUMN_NAMES.I_INSTANCE_ID).append("=ds.").append(DatabasesViewDAO.COLUMN_NAMES.D_I_INSTANCE_ID)
			.toString();
			
	
	/**
	 * Constant names are written into the SQL text through toString(), so renaming a constant
	 * renames the column in every query.
	 */
	public static enum COLUMN_NAMES
	{
		I_INSTANCE_ID,
		I_NODE_NAME,
		I_INSTANCE_NAME,
		I_INSTANCE_DESCRIPTION,
		I_HOST_NAME,
		I_PORT_NUMBER,
		I_SERVICE_NAME,
		I_USER_ID,
		I_PASSWORD,
		I_PE_TABLESPACE_PATH,
		I_EVM_LOCAL_PATH,
		I_EVM_REMOTE_PATH,
		I_LOCAL_INSTANCE,
		I_OPERATING_SYSTEM,
		I_DB2_VERSION,
		I_MULTINODES,
		I_ACTIVE,
		I_PARTITIONNUMBERS,
		I_CREATOR,
		I_CREATIONTS,
		I_MODIFIER,
		I_MODIFICATIONTS,
		I_TIMEDIFFERENCE,
		I_TIMEZONE_ID,
		I_EVM_PATH_SHARED,
		I_SERVER_INSTANCE_NAME,
		I_CIM_ENABLED,
		I_CIMOM_PORT_NUMBER,
		I_ENABLE_SUCCESSFUL,
		I_SCHEMA_DB2PM,
		I_SCHEMA_PWH,
		I_TBS_SHORTTERM,
		I_TBS_LONGTERM,
	    I_CHANGED,
		I_MIGRATED,
		I_INSTANCE_TYPE
}
	
	private static final RsApiTracer tracer = RsApiTracer.getTracer(InstancesViewDAO.class);
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.AbstractCViewDAO#getCompatViewName()
	 */
	@Override
	protected String getCompatViewName()
	{
		return COMPAT_VIEW_NAME;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.AbstractCViewDAO#getTracer()
	 */
	@Override
	protected RsApiTracer getTracer()
	{
		return tracer;
	}
	
	@Override
	public void setSchemaName(String schemaName) throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("For this view it is impossible to set schema name");
	}

	@Override
	public String getSchemaName()
	{
		return null;
	}

	/**
	 * Select columns INSTANCE_ID, ACTIVE, SCHEMA_DB2PM from CV5000_INSTANCES
	 * @param connection connection to the database
	 * @param instanceId Instance ID to select only row/rows for this instance. If null - all rows are selected
	 * @throws RSConfigException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public void retrieveInstances(Connection connection, Integer instanceId) throws RSConfigException, IllegalStateException, IllegalArgumentException
	{
		// A null instanceId selects every row; otherwise a single placeholder filters on
		// I_INSTANCE_ID.
		if(instanceId!=null)
		{
			// parameter type codes as expected by executeSpecialQuery
			executeSpecialQuery(connection, SPECIAL_QUERY_RETRIEVE_INSTANCES+" where "+COLUMN_NAMES.I_INSTANCE_ID+"=?",new Object[]{instanceId},new int[]{1});
		}
		else
		{
			executeSpecialQuery(connection,SPECIAL_QUERY_RETRIEVE_INSTANCES, null, null);
		}
	}
	
	/**
	 * Select password for the instance 
	 * @param connection Connection to the database
	 * @param port port number
	 * @param database location name
	 * @param hostname name of the host
	 * @throws RSConfigException
	 */
	public void retrieveInstancePassword(Connection connection, Integer port, String database, String hostname) throws RSConfigException, IllegalStateException, IllegalArgumentException
	{
		// All three values are bound to "=?" conditions. A null can never compare equal in SQL, so
		// it is rejected up front.
		if(port==null || database==null|| hostname==null)
		{
			throw new IllegalArgumentException("Incorrect parameter(s)");
		}
		// parameter type codes as expected by executeSpecialQuery
		executeSpecialQuery(connection, SPECIAL_QUERY_RETRIEVE_PASSWORD_FOR_OMPE_TEST, new Object[]{hostname, database, port}, new int[]{0,0,1});
	}
	
	public String getUserID() throws RSConfigException, IllegalStateException
	{
		// Reads from the currently selected row; a retrieve method must have been run first.
		return PEProperties.decrypt(getBytes(COLUMN_NAMES.I_USER_ID.toString()));
	}
	
	/**
	 * Returns a password for the selected insance. Must perform retrieveInstancePassword() method first to select an instance.
	 * @return password
	 * @throws RSConfigException
	 * @throws IllegalStateException
	 */
	public String getPassword() throws RSConfigException, IllegalStateException
	{
		// Only retrieveInstancePassword selects I_PASSWORD; retrieveInstances does not.
		return PEProperties.decrypt(getBytes(COLUMN_NAMES.I_PASSWORD.toString()));
	}
	


}
