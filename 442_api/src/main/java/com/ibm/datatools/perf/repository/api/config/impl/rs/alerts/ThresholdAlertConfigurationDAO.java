/*
 * Stores and loads threshold alert definitions in repository tables, all filed under a single
 * default threshold set, with qualifier rows acting as each definition's filters. persist takes a
 * new id from a locked counter table and makes sure the default set exists. It then inserts the
 * definition row, followed by one qualifier per filter, one for the partition role and one for the
 * database name when the metric has a database-name column in the metadata.
 * getAllDefaultAlertConfigurations reverses this: it reads the set's definitions for one database,
 * turns the partition-role qualifier back into a role and hides the database-name qualifier.
 * Static two-way maps translate enum values to the stored column text and back.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.alerts;

import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfigurationFilter;
import com.ibm.datatools.perf.repository.api.config.alerts.Threshold;
import com.ibm.datatools.perf.repository.api.config.alerts.ThresholdCriteria;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.alerts.ThresholdAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.alerts.ThresholdAlertFilter;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.MtColumnViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.PeQualifierIViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.RSConfigThresholdsetIViewDAO;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionRole;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

public class ThresholdAlertConfigurationDAO{
	
	/**
	 * Pseudo metric name written as a qualifier's counter name to carry a partition role id;
	 * reading recognizes the role qualifier by comparing against this same constant.
	 */
	private static final String PARTITION_ROLE_METRIC = "PARTITION_ROLE_METRIC";
	/**
	 * Two-way maps: get turns an enum into the text stored in a column on write, and getReverse
	 * turns column text back into the enum on read.
	 */
	private static final BidiEnumMap<ThresholdCriteria, String> criteriaMapper = new BidiEnumMap<ThresholdCriteria, String>(ThresholdCriteria.class);
	private static final BidiEnumMap<IThresholdAlertConfiguration.Operator, String> operatorMapper;
	private static final BidiEnumMap<IThresholdAlertConfigurationFilter.Operator, String> filterOperatorMapper;
	private static final String ACTIVE_STATE = "ACTIVE";
	private static final String INACTIVE_STATE = "INACTIVE";
	/**
	 * Used by preparePETSforChanges; ensureDefaultThresholdSet writes the same text as a literal
	 * when it creates the set.
	 */
	private static final String IN_DEFINITION_STATE = "IN DEFINITION";
	private final String TH_DEF_TABLE_NAME = "PE_THRESHOLDDEF";
	private final String TH_SET_TABLE_NAME = "PE_THRESHOLDSET";
	private final String TH_Q_TABLE_NAME   = "PE_QUALIFIER";
	/**
	 * Every read, write and delete in this class addresses only the threshold set with this name.
	 */
	private final String DEFAULT_TH_SET_NAME = "DEFAULT_OPM_THRESHOLD_SET";
	

	static{
		criteriaMapper.put(ThresholdCriteria.PER_COMMIT, "PER COMMIT");
		criteriaMapper.put(ThresholdCriteria.PER_MINUTE, "PER MINUTE");
		criteriaMapper.put(ThresholdCriteria.BY_TOTAL, "BY TOTAL");
		criteriaMapper.put(ThresholdCriteria.PER_SECOND, "PER SECOND");
		criteriaMapper.put(ThresholdCriteria.PER_THREAD, "PER THREAD");
		criteriaMapper.put(ThresholdCriteria.BY_PERCENTAGE, "BY PERCENTAGE");
		criteriaMapper.put(ThresholdCriteria.PER_MIN_THREAD, "PER MIN THREAD");
		criteriaMapper.put(ThresholdCriteria.PER_SEC_THREAD, "PER SEC THREAD");
		
		operatorMapper = new BidiEnumMap<IThresholdAlertConfiguration.Operator, String>(IThresholdAlertConfiguration.Operator.class);
		// Comparison operators are stored as symbols, e.g. GREATER_THAN is written as ">".
		operatorMapper.put(IThresholdAlertConfiguration.Operator.EQUAL, "=");
		operatorMapper.put(IThresholdAlertConfiguration.Operator.GREATER_THAN, ">");
		operatorMapper.put(IThresholdAlertConfiguration.Operator.LESS_THAN, "<");
	
		filterOperatorMapper = new BidiEnumMap<IThresholdAlertConfigurationFilter.Operator, String>(IThresholdAlertConfigurationFilter.Operator.class);
		// Filter operators go to the qualifier operator column and are mapped back with getReverse
		// in retrieveFilters.
		filterOperatorMapper.put(IThresholdAlertConfigurationFilter.Operator.EQUAL, "=");
		filterOperatorMapper.put(IThresholdAlertConfigurationFilter.Operator.LIKE, "LIKE");
		filterOperatorMapper.put(IThresholdAlertConfigurationFilter.Operator.NOT_EQUAL, "<>");
		filterOperatorMapper.put(IThresholdAlertConfigurationFilter.Operator.NOT_LIKE, "NOT LIKE");
	}
	/**
	 * Inserts one definition row and then its qualifiers, all on the caller's connection. dbId is
	 * passed to ensureDefaultThresholdSet, and dbName becomes the value of the database-name
	 * qualifier. The id comes from getNewId before the insert and is stored back into the
	 * configuration, so addDbFilter, which reads getID, must run after setID.
	 */
	public void persist(ThresholdAlertConfiguration thresholdAlertConfiguration,Connection conn,String schema,String dbId, String dbName) throws RSConfigException {
		PreparedStatement stmt = null;
		// The insert is wrapped in SELECT ... FROM FINAL TABLE, so executing it yields the
		// inserted id; that result is not read here because the id is already known.
		final String SQL_COMMAND = 
				  String.format("SELECT PETD_ID from final table(insert into %s.%s (PETD_ID,PETD_ERROR,PETD_WARNING,PETD_PETS_ID,PETD_COUNTERTYPE,PETD_OPERATOR,PETD_STATUS,PETD_CRITERIA,PETD_COUNTERNAME) values(?,?,?,?,?,?,?,?,?))",schema,TH_DEF_TABLE_NAME);
		try {
			//Get a new ID
			int id = getNewId(conn, schema);
			// Returns the default set's id, creating the set in IN DEFINITION state on first use.
			int setId = ensureDefaultThresholdSet(conn,schema,dbId);
			stmt = conn.prepareStatement(SQL_COMMAND);
			stmt.setInt(1, id);
			Threshold th = thresholdAlertConfiguration.getThreshold();
			// Without a Threshold object, the error and warning columns are both bound to null.
			if(th!=null){
				stmt.setObject(2, th.getThresholdValue(AlertSeverity.PROBLEM));
				stmt.setObject(3, th.getThresholdValue(AlertSeverity.WARNING));
			}else{
				stmt.setObject(2, null);
				stmt.setObject(3, null);
			}
			stmt.setInt(4, setId);
			// Definitions written here always get counter type "I".
			stmt.setString(5, "I");
			stmt.setObject(6, operatorMapper.get(thresholdAlertConfiguration.getOperator()));
			stmt.setString(7, thresholdAlertConfiguration.isActive()?ACTIVE_STATE:INACTIVE_STATE);
			stmt.setString(8, criteriaMapper.get(thresholdAlertConfiguration.getCriteria()));
			stmt.setString(9, thresholdAlertConfiguration.getMetricDefinition());
			stmt.execute();
			// Closed early because the following steps prepare their own statements; the finally
			// block closes it again.
			JDBCUtilities.closeSQLObjectSafely(stmt);
			//Set threashold configuration id
			thresholdAlertConfiguration.setID(id);
			//create filters
			for(IThresholdAlertConfigurationFilter filter: thresholdAlertConfiguration.getFilters()){
				// Only filters of the concrete ThresholdAlertFilter type are stored; other
				// implementations of the filter interface are skipped without notice.
				if(filter instanceof ThresholdAlertFilter){
					persist((ThresholdAlertFilter)filter,conn,schema,id);
				}
			}
			
			//filter for partition role
			if(thresholdAlertConfiguration.getPartitionRole() != null){
				// The role becomes an extra qualifier with '=' and the role id as decimal text,
				// e.g. id 3 is stored as "3"; reading matches that text against the roles passed
				// in.
				ThresholdAlertFilter partitionRoleFilter = new ThresholdAlertFilter(PARTITION_ROLE_METRIC, 
						IThresholdAlertConfigurationFilter.Operator.EQUAL, Integer.toString(thresholdAlertConfiguration.getPartitionRole().getId()));
				persist(partitionRoleFilter,conn,schema,id);
			}
			
			//db name filter
			addDbFilter(thresholdAlertConfiguration,conn, schema,dbName);
			
			
		} catch (SQLException e) {
			// SQL errors from getNewId, ensureDefaultThresholdSet and the definition insert are
			// all reported with the definition insert text; filter inserts raise their own
			// exception carrying their own query.
			throw new RSConfigException(e,Activator.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, SQL_COMMAND);
		}finally{
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}

	/**
	 * Asks the metadata view which column holds the database name for this metric and returns the
	 * first column of the first row. It returns null when no row matches, which means the metric
	 * gets no database qualifier.
	 */
	private String getDbNameMetricDefinition(Connection conn,String metricDefinition) throws RSConfigException{
		MtColumnViewDAO dao = new MtColumnViewDAO();
		try{
			dao.selectDBNameMetricDefinition(conn, metricDefinition);
			if(!dao.nextEntry())
				return null;
			else
				return (String)dao.getValue(Integer.valueOf(1));
		}finally{
			// Closed in finally so the lookup releases its resources even when the query or cast
			// throws.
			dao.close();
		}
	}
	
	/**
	 * Ties the definition to one database with a qualifier: counter name from the metadata,
	 * operator '=', value dbName. It requires the configuration's id to be set already.
	 */
	private void addDbFilter(ThresholdAlertConfiguration thresholdAlertConfiguration,Connection conn,String schema,String dbName) throws SQLException, RSConfigException{
		String dbNameMetricDefinition = getDbNameMetricDefinition(conn,thresholdAlertConfiguration.getMetricDefinition());
		if(dbNameMetricDefinition!=null){
			ThresholdAlertFilter dbNameFilter = new ThresholdAlertFilter(dbNameMetricDefinition
					, IThresholdAlertConfigurationFilter.Operator.EQUAL, dbName);
			persist(dbNameFilter,conn,schema,thresholdAlertConfiguration.getID());
		}
	}
	
	public void persist(ThresholdAlertConfiguration[] thresholdAlertConfiguration,Connection conn,String schema,String dbId) {
		for(int i=0;i<thresholdAlertConfiguration.length;i++){
			persist(thresholdAlertConfiguration, conn, schema, dbId);
		}
	}
	
	/**
	 * Returns the definitions of the default set that carry a qualifier whose value equals dbName,
	 * each rebuilt with its filters and, when matched, its partition role.
	 */
	public List<ThresholdAlertConfiguration> getAllDefaultAlertConfigurations(
			Connection conn, String schemat,String dbId, IPartitionRole[] partitionRoles,String dbName) throws RSConfigException {
		List<ThresholdAlertConfiguration> ret = new LinkedList<ThresholdAlertConfiguration>();
		RSConfigThresholdsetIViewDAO dao = new RSConfigThresholdsetIViewDAO();
		dao.setSchemaName(schemat);
		try{
			// Builds "PETS_NAME = ? AND PEQ_COUNTERVALUE = ?", bound below to the default set name
			// and dbName.
			String whereClause =  new StringBuilder(RSConfigThresholdsetIViewDAO.COLUMN_NAMES.PETS_NAME.toString())
			.append(" = ? ")
			.append("AND ")
			.append(RSConfigThresholdsetIViewDAO.COLUMN_NAMES.PEQ_COUNTERVALUE)
			.append(" = ?")
			.toString();
			dao.readViewWithFilter(conn, whereClause, new Object[]{getDefaultThresholdSetName(),dbName}, new int[2]);
			while(dao.nextEntry()){
				int id = (Integer) dao.getValue(RSConfigThresholdsetIViewDAO.COLUMN_NAMES.PETD_ID.toString());
				double problem = dao.getDoubleValue(RSConfigThresholdsetIViewDAO.COLUMN_NAMES.PETD_ERROR.toString()); 
				double warning = dao.getDoubleValue(RSConfigThresholdsetIViewDAO.COLUMN_NAMES.PETD_WARNING.toString());
				String operator = (String)dao.getValue(RSConfigThresholdsetIViewDAO.COLUMN_NAMES.PETD_OPERATOR.toString());
				String status =(String)dao.getValue(RSConfigThresholdsetIViewDAO.COLUMN_NAMES.PETD_STATUS.toString());
				String criteria = (String)dao.getValue(RSConfigThresholdsetIViewDAO.COLUMN_NAMES.PETD_CRITERIA.toString());
				String counterName = (String)dao.getValue(RSConfigThresholdsetIViewDAO.COLUMN_NAMES.PETD_COUNTERNAME.toString());				
				Threshold th = new Threshold();
				th.setThresholdValue(AlertSeverity.PROBLEM, problem);
				th.setThresholdValue(AlertSeverity.WARNING, warning);
				ThresholdAlertConfiguration thConf = new ThresholdAlertConfiguration(counterName, th, operatorMapper.getReverse(operator));
				// The status is trimmed and compared ignoring case, so "ACTIVE  " counts as
				// active; INACTIVE, IN DEFINITION or any other text gives inactive.
				thConf.setActive(ACTIVE_STATE.equalsIgnoreCase(status.trim()));
				// Criteria text maps back through criteriaMapper, e.g. "PER MINUTE" becomes
				// PER_MINUTE.
				thConf.setCriteria(criteriaMapper.getReverse(criteria));
				thConf.setID(id);
				ret.add(thConf);
			}
		}finally{
			// The view DAO is closed before the filter pass, which opens its own DAOs for each
			// configuration.
			dao.close();
		}
		//Load Filters
		for(ThresholdAlertConfiguration thresholdAlertConfiguration:ret){
			List<ThresholdAlertFilter> filters = retrieveFilters(thresholdAlertConfiguration.getID(),conn,schemat);
			String dbNameMetric = getDbNameMetricDefinition(conn,thresholdAlertConfiguration.getMetricDefinition());
			for(ThresholdAlertFilter filter:filters){
				// A role qualifier is matched by comparing each passed role's id as text, and the
				// last match wins. When partitionRoles is null, the qualifier falls to the else
				// branch and is kept as an ordinary filter.
				if(PARTITION_ROLE_METRIC.equals(filter.getMetricDefinition()) && partitionRoles!=null){
					for(int i=0;i<partitionRoles.length;i++){
						if(Integer.toString(partitionRoles[i].getId()).equals(filter.getMetricValue())){
							thresholdAlertConfiguration.setPartitionRole(partitionRoles[i]);
						}
					}
				}else{
					// The database-name qualifier written by addDbFilter is hidden by comparing it
					// with the metadata lookup, and qualifiers with a null counter name are
					// dropped. When the lookup gives null, every non-null qualifier is kept.
					if(filter.getMetricDefinition()!=null && !filter.getMetricDefinition().equals(dbNameMetric))
					thresholdAlertConfiguration.addFilter(filter);
				}
			}
			// A negative id is made positive, e.g. -12 becomes 12.
			if(thresholdAlertConfiguration.getID()<0)
				thresholdAlertConfiguration.setID(thresholdAlertConfiguration.getID()*-1);

		}
		return ret;
	}
	
	/**
	 * Deletes every definition in the default set that has a database-name qualifier equal to
	 * dbName, together with its qualifiers. The ids are gathered before any delete because both
	 * delete subqueries depend on qualifier rows. The closing loop then removes each gathered id's
	 * qualifiers and definition by id.
	 */
	public void removeAllDefaultAlertConfigurations(
			Connection conn,String schema, String dbId, String dbName)
			throws RSConfigException {
		PreparedStatement stmt  = null;
		String query = null;
		try{
			List<Integer> ids = new LinkedList<Integer>();
			// The join links the definition to the set, finds the metric's table via mt and a
			// column of the same table grouped 'DBASE' via mf, and requires a qualifier on that
			// column whose value is dbName. The set name is formatted into the text as a literal,
			// and the metadata table is read from a fixed schema.
			query = String.format("SELECT PETD_ID\r\n" + 
					"FROM %1$s.%2$s d,%1$s.%3$s s,%5$s.MT_COLUMN mt,%5$s.MT_COLUMN mf,%1$s.PE_QUALIFIER q\r\n" + 
					"where \r\n" + 
					"    s.pets_id=d.petd_pets_id \r\n" + 
					"    and s.PETS_name='%4$s'\r\n" + 
					"    and d.PETD_COUNTERNAME = mt.mc_field_name\r\n" + 
					"    and mt.mc_table_name = mf.mc_table_name\r\n" + 
					"    and mf.mc_rsapi_groupkey = 'DBASE'\r\n" + 
					"    and q.peq_countername = mf.mc_field_name\r\n" + 
					"    and q.peq_petd_id = d.petd_id\r\n" + 
					"    and q.peq_countervalue = ?\r\n",schema,TH_DEF_TABLE_NAME,TH_SET_TABLE_NAME,getDefaultThresholdSetName(),"DB2PM");
			stmt  = conn.prepareStatement(query);
			stmt.setString(1, dbName);
			ResultSet rs = stmt.executeQuery();
			while(rs.next())
				ids.add(rs.getInt(1));
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
			// Qualifiers are deleted first, using the same join as the id query.
			query = String.format("delete \r\n" + 
					"from %1$s.%2$s qd\r\n" + 
					"where qd.peq_petd_id in (\r\n" + 
					"SELECT PETD_ID\r\n" + 
					"FROM %1$s.%3$s d,%1$s.%4$s s, %6$s.MT_COLUMN mt,%6$s.MT_COLUMN mf,%1$s.%2$s q\r\n" + 
					"where \r\n" + 
					"    s.pets_id=d.petd_pets_id \r\n" + 
					"    and s.PETS_name='%5$s'\r\n" + 
					"    and d.PETD_COUNTERNAME = mt.mc_field_name\r\n" + 
					"    and mt.mc_table_name = mf.mc_table_name\r\n" + 
					"    and mf.mc_rsapi_groupkey = 'DBASE'\r\n" + 
					"    and q.peq_countername = mf.mc_field_name\r\n" + 
					"    and q.peq_petd_id = d.petd_id\r\n" + 
					"    and q.peq_countervalue = ?\r\n" + 
					")\r\n",schema,TH_Q_TABLE_NAME,TH_DEF_TABLE_NAME,TH_SET_TABLE_NAME,getDefaultThresholdSetName(),"DB2PM");
			stmt  = conn.prepareStatement(query);
			stmt.setString(1, dbName);
			stmt.execute();
			JDBCUtilities.closeSQLObjectSafely(stmt);
			// Definitions are deleted next, using the same join again.
			query = String.format("delete \r\n" + 
					"from %1$s.%2$s dd\r\n" + 
					"where dd.petd_id in (\r\n" + 
					"SELECT PETD_ID\r\n" + 
					"FROM %1$s.%2$s d,%1$s.%3$s s,%5$s.MT_COLUMN mt,%5$s.MT_COLUMN mf,%1$s.PE_QUALIFIER q\r\n" + 
					"where \r\n" + 
					"    s.pets_id=d.petd_pets_id \r\n" + 
					"    and s.PETS_name='%4$s'\r\n" + 
					"    and d.PETD_COUNTERNAME = mt.mc_field_name\r\n" + 
					"    and mt.mc_table_name = mf.mc_table_name\r\n" + 
					"    and mf.mc_rsapi_groupkey = 'DBASE'\r\n" + 
					"    and q.peq_countername = mf.mc_field_name\r\n" + 
					"    and q.peq_petd_id = d.petd_id\r\n" + 
					"    and q.peq_countervalue = ?\r\n" + 
					")\r\n",schema,TH_DEF_TABLE_NAME,TH_SET_TABLE_NAME,getDefaultThresholdSetName(),"DB2PM");
			stmt  = conn.prepareStatement(query);
			stmt.setString(1, dbName);
			stmt.execute();		
			JDBCUtilities.closeSQLObjectSafely(stmt);
			for(Integer id : ids)
				removeAlertConfiguration(conn, id, schema);
		}catch (SQLException e) {
			// query is reassigned before each statement, so the exception carries the text of the
			// step that was reached.
			throw new RSConfigException(e,Activator.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, query);
		}finally{
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	
	/**
	 * Make a threshold set editable
	 * @param conn
	 * @param schema
	 * @throws RSConfigException 
	 */
	public void preparePETSforChanges(Connection conn,String schema) throws RSConfigException{
		PreparedStatement pstmt = null;
		String sql = null;
		try {
			// Marks the default set as being edited; if the set does not exist yet, zero rows
			// change and no error is raised.
			sql = String.format("UPDATE %s.%s SET pets_status='%s' WHERE pets_name='%s'", schema,TH_SET_TABLE_NAME,IN_DEFINITION_STATE,getDefaultThresholdSetName());
			pstmt = conn.prepareStatement(sql);
			pstmt.executeUpdate();
			JDBCUtilities.closeSQLObjectSafely(pstmt);
		} catch (SQLException e) {
			throw new RSConfigException(e,Activator.bundleId, RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, sql);
		}finally{
			JDBCUtilities.closeSQLObjectSafely(pstmt);
		}
	}
	
	
	/**
	 * Removes this alert from the database
	 *
	 */
	public void removeAlertConfiguration(Connection conn, int alertId, String schema) throws RSConfigException {
		PreparedStatement pstmt = null;
		String sql=null;
		try{
			//Delete qualifiers
			sql = new StringBuilder("delete \r\n")
			.append("from ").append(schema).append(".PE_QUALIFIER qd\r\n")
			.append("where qd.peq_petd_id = ?")
			.toString();
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, alertId);
			pstmt.execute();
			JDBCUtilities.closeSQLObjectSafely(pstmt);
			//delete threshold  def
			sql         = String.format("delete \r\n") 
			 +"from "+schema+".PE_THRESHOLDDEF dd\r\n"
			 +"where dd.petd_id = ?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1,alertId);
			pstmt.execute();	
			JDBCUtilities.closeSQLObjectSafely(pstmt);
		}catch(SQLException e){
			throw new RSConfigException(e,Activator.bundleId, RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, sql);
		}finally{
			JDBCUtilities.closeSQLObjectSafely(pstmt);
		}
	}
	
	// -------------
	// Utility methods
	// -------------
	
	/**
	 * Obtain a unique id for the new alert.
	 */
	private int getNewId(Connection conn, String schema) throws SQLException {
		// First we have to lock the table.
		ResultSet rs = null;
		PreparedStatement stmt = null;
		int newId = 0;
		Boolean autocommit = null;
		try {
			autocommit = conn.getAutoCommit();
			// Autocommit is turned off so the exclusive lock holds across the read and the update.
			// Restoring autocommit to true in finally commits the pending work per JDBC and so
			// releases the lock. If the caller had autocommit off, the lock lasts until the caller
			// commits.
			conn.setAutoCommit(false);
			stmt = conn.prepareStatement(String.format("LOCK TABLE %s.ONLINEID IN EXCLUSIVE MODE", schema)); //$NON-NLS-1$
			stmt.executeUpdate();
			JDBCUtilities.closeSQLObjectSafely(stmt);
			// Get the current maximum ID
			stmt = conn.prepareStatement(String.format("SELECT ID FROM %s.ONLINEID FETCH FIRST 1 ROWS ONLY", schema)); //$NON-NLS-1$
			rs = stmt.executeQuery();
			if(rs.next()) {
				// The next id is the stored value plus one, e.g. stored 41 gives 42, which is
				// written back so the following call gets 43.
				newId = rs.getInt(1) + 1;
				JDBCUtilities.closeSQLObjectSafely(rs);
				JDBCUtilities.closeSQLObjectSafely(stmt);
				stmt = conn.prepareStatement(String.format("UPDATE %s.ONLINEID SET ID = ?", schema)); //$NON-NLS-1$
				stmt.setInt(1, newId);
				stmt.executeUpdate();		
			} else {
				// start from 1
				newId = 1;
				// No row yet, so insert the first one
				JDBCUtilities.closeSQLObjectSafely(rs);
				JDBCUtilities.closeSQLObjectSafely(stmt);
				stmt = conn.prepareStatement(String.format("INSERT INTO %s.ONLINEID(ID) VALUES (?)", schema)); //$NON-NLS-1$
				stmt.setInt(1, newId);
				stmt.executeUpdate();
			}
			return newId;
		} finally {
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
			// autocommit stays null only when getAutoCommit itself threw, in which case no mode is
			// restored.
			if(autocommit != null) {
				conn.setAutoCommit(autocommit);
			}
		}
	}
	
	private String getDefaultThresholdSetName(){
		return DEFAULT_TH_SET_NAME;
	}
	
	public void activateThresholdSet(Connection conn,String schemat, String dbName) throws RSConfigException{
		PreparedStatement stmt = null;
		String query = null;
		try{
			// Marks the default set ACTIVE, e.g. after preparePETSforChanges or after
			// ensureDefaultThresholdSet created it in IN DEFINITION state.
			query = String.format("UPDATE %s.%s SET pets_status=? WHERE pets_name=?", schemat,TH_SET_TABLE_NAME);
			stmt = conn.prepareStatement(query);
			stmt.setString(1, ACTIVE_STATE);
			stmt.setString(2, getDefaultThresholdSetName());
			stmt.executeUpdate();
		}catch (SQLException e) {
			throw new RSConfigException(e,Activator.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, query);
		}finally{
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	/**
	 * Returns the id of the default set, creating the set when absent. The new id is the highest
	 * existing PETS_ID plus one, or 1 when the table is empty, e.g. existing ids 1 to 4 give 5.
	 */
	private int ensureDefaultThresholdSet(Connection conn,String schemat, String dbName) throws SQLException{
		Statement stmt = null;
		ResultSet rs = null;
		try{
			stmt = conn.createStatement();
			rs = stmt.executeQuery(String.format("SELECT PETS_ID FROM %s.%s WHERE PETS_NAME='%s'",schemat,TH_SET_TABLE_NAME,getDefaultThresholdSetName()));
			if(rs.next())
				return rs.getInt(1);
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
			//create default threshold set
			stmt = conn.createStatement();
			// FINAL TABLE returns the generated id as a result row, which the next two lines read.
			rs = stmt.executeQuery(String.format("SELECT PETS_ID FROM FINAL TABLE("
					+"INSERT INTO %s.%s(PETS_ID,PETS_MULTIPLIER,PETS_STARTTIME,PETS_STOPTIME,PETS_CREATIONTS,PETS_MODIFICATIONTS,PETS_GLOBAL,PETS_PUBLIC,PETS_CREATOR,PETS_STATUS,PETS_NAME,PETS_DESCRIPTION,PETS_NOTLISTID,PETS_USER_EXIT,PETS_OPMFLAG)"
					+"VALUES((SELECT COALESCE(MAX(PETS_ID)+1,1) FROM %s.pe_thresholdset),1,null,null,CURRENT TIMESTAMP,CURRENT TIMESTAMP,'N','N',CURRENT SQLID,'IN DEFINITION','%s','Default threshold set for RS Config',null,'N','Y'))"
					,schemat,TH_SET_TABLE_NAME,schemat,getDefaultThresholdSetName()));
			rs.next();
			return rs.getInt(1);
		}finally{
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	/**
	 * Inserts one qualifier row for definition thId. Its id is the highest existing PEQ_ID plus
	 * one, or 1 for an empty table, e.g. highest 17 gives 18; FINAL TABLE returns that id, which
	 * is written into the filter.
	 */
	private void persist(ThresholdAlertFilter filter,Connection conn,String schema,int thId) throws RSConfigException{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String query = String.format(
				"SELECT PEQ_ID FROM FINAL TABLE(INSERT INTO %1$s.%2$s(PEQ_ID,PEQ_PETD_ID,PEQ_OPERATOR,PEQ_COUNTERVALUE,PEQ_COUNTERNAME) "
				+ "VALUES((SELECT COALESCE(MAX(peq_id)+1,1) from %1$s.%2$s),?,?,?,?))",schema,TH_Q_TABLE_NAME);
		try {
			stmt = conn.prepareStatement(query);
			stmt.setInt(1, thId);
			stmt.setString(2, filterOperatorMapper.get(filter.getOperator()));
			stmt.setString(3, filter.getMetricValue());
			stmt.setString(4, filter.getMetricDefinition());
			rs = stmt.executeQuery();
			rs.next();
			filter.setID(rs.getInt(1));
		} catch (SQLException e) {
			throw new RSConfigException(e,Activator.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, query);
		}finally{
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
		
	}
	
	/**
	 * Rebuilds every qualifier of one definition as a filter, mapping operator text back with
	 * getReverse, e.g. "NOT LIKE" becomes NOT_LIKE, and copying each row's id.
	 */
	private List<ThresholdAlertFilter> retrieveFilters(int thresholdConfigurationId,Connection conn, String schema) throws RSConfigException{
		LinkedList<ThresholdAlertFilter> ret = new LinkedList<ThresholdAlertFilter>();
		PeQualifierIViewDAO dao = new PeQualifierIViewDAO();
		dao.setSchemaName(schema);
		try{
			dao.selectFilters(conn, thresholdConfigurationId);
			while(dao.nextEntry()){
				int id = (Integer)dao.getValue(PeQualifierIViewDAO.COLUMN_NAMES.PEQ_ID.toString());
				String operator = (String)dao.getValue(PeQualifierIViewDAO.COLUMN_NAMES.PEQ_OPERATOR.toString());
				String value  = (String)dao.getValue(PeQualifierIViewDAO.COLUMN_NAMES.PEQ_COUNTERVALUE.toString());
				String counter = (String)dao.getValue(PeQualifierIViewDAO.COLUMN_NAMES.PEQ_COUNTERNAME.toString());
				ThresholdAlertFilter filter = new ThresholdAlertFilter(counter,filterOperatorMapper.getReverse(operator),value);
				filter.setID(id);
				ret.add(filter);
			}
		}finally{
			dao.close();
		}
		return ret;
	}


	private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5724-F89\n5724-F90\n5655-J49\n5655-J50\n5697-H82\n\n(C) Copyright IBM Corp. 1985, 2009.\n"; //$NON-NLS-1$
	private static ThresholdAlertConfigurationDAO instance;

	/**
	 * Creates the shared instance on first call and checks for null again inside the class lock
	 * before creating it.
	 */
	public static ThresholdAlertConfigurationDAO getInstance() {
		if (instance == null) {
			synchronized (ThresholdAlertConfigurationDAO.class) {
				if (instance == null) {
					instance = new ThresholdAlertConfigurationDAO();
				}
			}
		}
		return instance;
	}
}
