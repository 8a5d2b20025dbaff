/*
 * Validates and deploys optimizer hints through a stored procedure on DB2 for z/OS. validateHint
 * turns the caller's model into a validation model, creates a temporary hint through
 * ZOSSPUtil.callSP, and explains the statement with it. It then reads the new PLAN_TABLE rows into
 * a HintValidationtInfoModel and returns that model as XML. Its cleanup deletes those rows and the
 * temporary hint. deployHint calls the same procedure with a deploy model and rewrites the
 * returned SCRIPT property into a runnable script. A static table turns numeric reason codes from
 * explain warnings into messages.
 */
package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.CommonZOSSPUtil;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.vph.core.exception.SPNotFoundException;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.HintValidationInfoWrapper;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IHintValidationResult;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.model.HintGenerationResultImpl;
import com.ibm.datatools.dsoe.vph.zos.model.HintValidationBasicInfo;
import com.ibm.datatools.dsoe.vph.zos.model.HintValidationtInfoModel;
import com.ibm.datatools.dsoe.vph.zos.util.PlanTableUtility;
import com.ibm.datatools.dsoe.vph.zos.util.ZOSHintModelUtil;
import com.ibm.datatools.dsoe.vph.zos.util.ZOSSPUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VPHZOSSPProxy {
	/**
	 * Used as the class argument of every trace call in this class.
	 */
	private static String className = VPHZOSSPProxy.class.getName();

	/**
	 * Maps a numeric reason code from an explain warning to its message text, read by
	 * parseReasonCode. The static block fills keys 2 to 13, 15 to 41 and 99. A code with no entry,
	 * such as 14, makes parseReasonCode fall back to the quoted text from the warning.
	 */
	private static Map<Integer, String> reasonCodeMessages = new Hashtable<Integer, String>();

	static {

		reasonCodeMessages.put(Integer.valueOf(2),
				Messages.REASON_CODE_2);
		reasonCodeMessages.put(Integer.valueOf(3),
				Messages.REASON_CODE_3);
		reasonCodeMessages.put(Integer.valueOf(4),
				Messages.REASON_CODE_4);
		reasonCodeMessages.put(Integer.valueOf(5),
				Messages.REASON_CODE_5);
		reasonCodeMessages.put(Integer.valueOf(6),
				Messages.REASON_CODE_6);
		reasonCodeMessages.put(Integer.valueOf(7),
				Messages.REASON_CODE_7);
		reasonCodeMessages.put(Integer.valueOf(8),
				Messages.REASON_CODE_8);
		reasonCodeMessages.put(Integer.valueOf(9),
				Messages.REASON_CODE_9);
		reasonCodeMessages.put(Integer.valueOf(10), Messages.REASON_CODE_10);
		reasonCodeMessages.put(Integer.valueOf(11), Messages.REASON_CODE_11);
		reasonCodeMessages.put(Integer.valueOf(12), Messages.REASON_CODE_12);
		reasonCodeMessages.put(Integer.valueOf(13), Messages.REASON_CODE_13);

		// Key 14 is skipped, so reason code 14 is reported as its raw quoted text.
		reasonCodeMessages.put(Integer.valueOf(15), Messages.REASON_CODE_15);

		reasonCodeMessages.put(Integer.valueOf(16), Messages.REASON_CODE_16);
		reasonCodeMessages.put(Integer.valueOf(17), Messages.REASON_CODE_17);
		reasonCodeMessages.put(Integer.valueOf(18), Messages.REASON_CODE_18);
		reasonCodeMessages.put(Integer.valueOf(19), Messages.REASON_CODE_19);
		reasonCodeMessages.put(Integer.valueOf(20), Messages.REASON_CODE_20);

		reasonCodeMessages.put(Integer.valueOf(21), Messages.REASON_CODE_21);

		reasonCodeMessages.put(Integer.valueOf(22), Messages.REASON_CODE_22);

		reasonCodeMessages.put(Integer.valueOf(23), Messages.REASON_CODE_23);

		reasonCodeMessages.put(Integer.valueOf(24), Messages.REASON_CODE_24);

		reasonCodeMessages.put(Integer.valueOf(25), Messages.REASON_CODE_25);

		reasonCodeMessages.put(Integer.valueOf(26), Messages.REASON_CODE_26);
		reasonCodeMessages.put(Integer.valueOf(27), Messages.REASON_CODE_27);
		reasonCodeMessages.put(Integer.valueOf(28), Messages.REASON_CODE_28);
		reasonCodeMessages.put(Integer.valueOf(29), Messages.REASON_CODE_29);
		reasonCodeMessages.put(Integer.valueOf(30), Messages.REASON_CODE_30);
		reasonCodeMessages.put(Integer.valueOf(31), Messages.REASON_CODE_31);
		reasonCodeMessages.put(Integer.valueOf(32), Messages.REASON_CODE_32);
		reasonCodeMessages.put(Integer.valueOf(33), Messages.REASON_CODE_33);
		reasonCodeMessages.put(Integer.valueOf(34), Messages.REASON_CODE_34);
		reasonCodeMessages.put(Integer.valueOf(35), Messages.REASON_CODE_35);
		reasonCodeMessages.put(Integer.valueOf(36), Messages.REASON_CODE_36);
		reasonCodeMessages.put(Integer.valueOf(37), Messages.REASON_CODE_37);
		reasonCodeMessages.put(Integer.valueOf(38), Messages.REASON_CODE_38);
		reasonCodeMessages.put(Integer.valueOf(39), Messages.REASON_CODE_39);
		reasonCodeMessages.put(Integer.valueOf(40), Messages.REASON_CODE_40);
		reasonCodeMessages.put(Integer.valueOf(41), Messages.REASON_CODE_41);
		reasonCodeMessages.put(Integer.valueOf(99), Messages.REASON_CODE_99);
	}

	/**
	 * Validates a hint by deploying it for a moment, explaining the SQL and capturing the
	 * resulting access plan rows. It returns a wrapper holding both the procedure's deployment
	 * result and a validation result. Validation is marked true whenever the hint was deployed.
	 * Otherwise the result text is empty and the generation problems are passed on. The
	 * explainTimestamp argument is not read; the SQL text and explain schema come from the SQL's
	 * current ExplainInfo.
	 */
	public HintValidationInfoWrapper validateHint(
			IHintCustomizationModel model, SQL sql, Connection con,
			Properties properties, Timestamp explainTimestamp)
			throws DSOEException {
		String methodName = "public String validatePlanHint( ... )";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName, "Began to validat plan hint");

		// Both argument checks run before any database access, so a null model or connection fails
		// without touching the subsystem.
		if (model == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(className, methodName,
						"The hint customization model is null.");
			}
			throw new IllegalArgumentException(
					"The hint customization model is null.");
		}
		if (con == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(className, methodName,
						"The database connection is null.");
			}
			throw new IllegalArgumentException(
					"The database connection is null.");
		}

		// The hint stored procedure must exist before any model work starts; SPNotFoundException
		// stops the call before any hint is created.
		boolean exist = CommonZOSSPUtil.isSPExist(con);
		if (!exist) {
			throw new SPNotFoundException(null);
		}

		HintValidationtInfoModel validateInfoModel = new HintValidationtInfoModel();
		HintValidationInfoWrapper wrapper = new HintValidationInfoWrapper();
		IHintValidationResult validateResult = VPHModelFactory
				.newHintValidationResultInstance();

		// The version is queried once and stamped onto basicInfo and validateInfoModel in both
		// branches below.
		DBVersion db2version = Utility.getDB2ZOSVersion(con);
		DBPlatform db2platform = DBPlatform.ZOS;

		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName, 
					new StringBuilder().append("DB2 Version: ").append(db2version).toString());
		}

		// Expects the SQL to carry an ExplainInfo. Its text is the statement explained later in
		// both branches.
		String sqlText = ((ExplainInfo) sql.getInfo(ExplainInfo.class.getName()))
				.getSqlText();

		// All later property changes go to validateModel, the transformed model for the "validate"
		// action, and not to the caller's model.
		IHintCustomizationModel validateModel = ZOSHintModelUtil
				.transformModel(model, sql, "validate");

		// Runs after transformModel has read the caller's model. The caller's deployment
		// parameters come back empty.
		model.getDeploymentParameters().getAllProperties().clear();

		IPropertyContainer deployMentParameter = validateModel
				.getDeploymentParameters();

		if (deployMentParameter == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(className, methodName,
						"The deploy ment parameter of hint customization model is null.");
			}
			throw new IllegalArgumentException(
					"The deploy ment parameter of hint customization model is null.");
		}
		HintValidationBasicInfo basicInfo = new HintValidationBasicInfo();

		// The subsystem's optimization-hint setting is recorded in basicInfo so it shows up in the
		// XML result whether or not the explain works.
		int zparmStatus = (HintIdentifier.isOptimizationHintseEnabled(con));
		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.infoLogTrace(className, methodName,
					new StringBuilder().append("optimization hint status for the subsystem is:").append(zparmStatus).toString());
		}
		basicInfo.setZparmStatus(zparmStatus);
		
		IProperty hintType = deployMentParameter
			.findPropertyByName("INSTANCE_LEVEL_HINT_TYPE");

		// The hint type is compared case-insensitively. Only OPTIMIZATION-PARAMETERS takes this
		// instance-level path. A missing property or null value falls through to the
		// statement-level VPHTest path.
		if ((hintType != null) && (hintType.getValue() != null) && (hintType.getValue().equalsIgnoreCase("OPTIMIZATION-PARAMETERS"))) {

			basicInfo.setDb2version(db2version);
			basicInfo.setDb2platform(db2platform);
			
			validateInfoModel.setBasicInfo(basicInfo);
			validateInfoModel.setDb2version(db2version);
			validateInfoModel.setDb2platform(db2platform);
			
			// Forces an instance-level, system-scoped hint before the procedure call. No hint name
			// or QUERYNO is set on this path.
			ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter,
					"HINT_TYPE", "INSTANCE-LEVEL");

			ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter,
					"HINT_SCOPE", "SYSTEM-LEVEL");
			
			// generate OPTHINT;
			IHintDeploymentResult hintGenerationResult = ZOSSPUtil.callSP(1, 0,
					null, validateModel, null, con);
			// The deployment result is stored before its success is checked, so a failed
			// generation still returns the procedure's output to the caller.
			wrapper.setDepoymentResult(hintGenerationResult);
			if (hintGenerationResult.isHintDeployed()) {

				// Copies the procedure's problems, generated data and hint content into a
				// generation result that becomes part of the XML returned below.
				HintGenerationResultImpl gen = new HintGenerationResultImpl();
				gen.setHintCustomizationRuleProblems(hintGenerationResult
						.getProblems());
				gen.setHintGenerated(true);
				gen.setGeneratedHintData((List) hintGenerationResult
						.getHintGenerationData());
				gen.setHintContent(hintGenerationResult.getResult());

				validateInfoModel.setHintGeneraionProblems(hintGenerationResult
						.getProblems());
				validateInfoModel.setHintGenerationResult(gen);
				
				String explainSQL = null;
				explainSQL = sqlText;
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName,
							new StringBuilder().append("explainSQL: ").append(explainSQL).toString());
				}

				// random query number identifying the explain rows in PLAN_TABLE
				int queryNO = (int) (Math.random() * 2.147483647E09);
				// Explains with a null hint name, so the instance-level hint just deployed is what
				// can shape the plan. queryNO marks the explain rows so they can be found again.
				SQLWarning warning = ZOSExplainUtility.explainSQLWithVPH(
					con, queryNO, explainSQL, null, properties);
				String queryId = null;
				// The QUERYID returned by the procedure is the only handle for deleting this
				// instance-level hint later. If it is absent, the hint is left in place.
				IProperty queryIDProperty = hintGenerationResult.getProperties()
						.findPropertyByName("QUERYID");
				if (queryIDProperty != null)
					queryId = queryIDProperty.getValue();
				// A warning from the explain supplies the SQLCODE and a reason text. With no
				// warning, SQLCODE "0" and an empty reason are recorded.
				if (warning != null) {
					basicInfo.setSQLCODE(new StringBuilder().append(warning.getErrorCode()).toString());
					basicInfo
						.setREASONCODE(parseReasonCode(warning.getMessage() == null ? "" : warning
						.getMessage()));
				}
				else
				{
					basicInfo.setSQLCODE("0");
					basicInfo.setREASONCODE("");
				}
				
				basicInfo.setSqlText(explainSQL);

				DynamicSQLExecutor executor1 = null;
				DynamicSQLExecutor executor2 = null;
				DynamicSQLExecutor executor3 = null;
				try {
					// The SQLID picks the schema prefix of the PLAN_TABLE that all three
					// statements below use.
					String sqlid = Constants.getSQLID(con, properties);
					// Takes the newest BIND_TIME of the random QUERYNO as the time of the EXPLAIN
					// just run.
					String query = new StringBuilder().append("Select max(BIND_TIME) as BIND_TIME from ").append(Constants.getSQLIDPrefix(sqlid))
							.append("PLAN_TABLE where QUERYNO=?").toString();
					executor1 = SQLExecutorFactory
							.newDynamicSQLExecutor(con);

					executor1.setSQLStatement(query);
					// Bound as an INTEGER parameter. An aggregate query returns one row even when
					// no rows match, and then the timestamp is null.
					ResultSet resultSet1 = executor1.executeQueryPreparedStmt(
							new ParaType[] { ParaType.INTEGER }, new Object[] { queryNO });
					if ((resultSet1 != null)
							&& (resultSet1.next())) {

						Timestamp timestamp = resultSet1
								.getTimestamp(1);
						basicInfo.setTimestamp(timestamp);
						// QUERYNO and the exact BIND_TIME together limit the rows to this explain.
						// The ORDER BY keeps them in plan order for the XML.
						String queryPlanTable = new StringBuilder().append("select * from ").append(Constants.getSQLIDPrefix(sqlid))
								.append("PLAN_TABLE where ").append(" QUERYNO=").append(queryNO).append(" and BIND_TIME ='")
								.append(ZOSExplainUtility.getTimestampString(timestamp))
								.append("'")
								.append("  ORDER BY QUERYNO, QBLOCKNO, PLANNO, MIXOPSEQ").toString();

						// The delete is prepared before the rows are read. If reading fails, the
						// finally block can still remove exactly these rows.
						String deletePlanTableSQL = new StringBuilder().append("delete from ").append(Constants.getSQLIDPrefix(sqlid))
								.append("PLAN_TABLE where ").append(" QUERYNO=").append(queryNO).append(" and BIND_TIME ='")
								.append(ZOSExplainUtility.getTimestampString(timestamp))
								.append("'").toString();
						
						executor2 = SQLExecutorFactory
								.newDynamicSQLExecutor(con);
						executor2.setSQLStatement(queryPlanTable);
						executor3 = SQLExecutorFactory
								.newDynamicSQLExecutor(con);
						executor3
								.setSQLStatement(deletePlanTableSQL);

						ResultSet resultSet2 = executor2.executeQuery();
						List columns = new ArrayList();
						List rows = new ArrayList();

						// Column names are taken from the result metadata, so the model mirrors
						// whatever columns this PLAN_TABLE has.
						ResultSetMetaData setMetaData = resultSet2
								.getMetaData();
						int columnCount = setMetaData.getColumnCount();
						for (int i = 1; i <= columnCount; i++) {
							columns.add(new StringBuilder().append(setMetaData
									.getColumnName(i)).toString());
						}

						String columnName = null;
						// Each row becomes a map from column name to string value; a SQL NULL is
						// stored as "". For example, a row with QBLOCKNO 1 and a null ACCESSNAME
						// gives {QBLOCKNO="1", ACCESSNAME=""}.
						while ((resultSet2 != null) && (resultSet2.next())) {
							Map row = new HashMap();
							for (int i = 0; i < columns.size(); i++) {
								columnName = (String) columns.get(i);
								Object value = resultSet2.getObject(columnName);
								String columnValue = value == null ? "" : new StringBuilder().append(value).toString();
								row.put(columnName, new StringBuilder().append(columnValue).toString());
							}
							rows.add(row);
						}

						// Set only when the BIND_TIME row was found. Otherwise columns and data
						// stay unset, yet validation is still reported as done below.
						validateInfoModel.setColumns(columns);
						validateInfoModel.setData(rows);
						validateInfoModel.setHintGenerated(true);
						
					} else {
						new RuntimeException("Failed to explain the SQL statement.");
					}

				} catch (ConnectionFailException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, 
								e.getMessage() );
					}
					// Connection failures and OSCSQLExceptions are rethrown unchanged. Other
					// SQLExceptions are wrapped in VPHCoreException.
					throw e;
				} catch (OSCSQLException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, 
								e.getMessage());
					}
					e.printStackTrace();
					throw e;
				} catch (SQLException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, 
								e.getMessage());
					}
					e.printStackTrace();
					throw new VPHCoreException(e);
				} finally {
					// Cleanup runs in a fixed order through nested finally blocks: delete the
					// explain rows, then delete the temporary hint, then release the executors.
					// Each step runs even if the one before it throws.
					try {
						// The explain rows are deleted after they have been copied into the
						// model above, or when copying them failed.
						if (executor3 != null) {
							executor3.executeUpdate();
						}
					} finally {
						try {
							// remove the temporary hint again
							if (queryId != null) {
								// Switches the same validation model to delete mode and names the
								// hint by the QUERYID from generation, then calls the procedure
								// again.
								ZOSHintModelUtil.addOrUpdateProperty(
										deployMentParameter, "MODE", "DELETE");
								ZOSHintModelUtil.addOrUpdateProperty(
										deployMentParameter, "QUERYID", queryId);

								ZOSSPUtil.callSP(1, 0, null, validateModel, null,
										con);
							}
						} finally {
							// Each executor is released only if it was created. executor2 and
							// executor3 stay null when no BIND_TIME row was found.
							if (executor1 != null) {
								SQLExecutorFactory. releaseSQLExecutor(executor1);
							}
							if (executor2 != null) {
								SQLExecutorFactory. releaseSQLExecutor(executor2);
							}
							if (executor3 != null) {
								SQLExecutorFactory. releaseSQLExecutor(executor3);
							}
						}
					}
				}

				// The returned XML holds basicInfo, the generation result and any captured
				// PLAN_TABLE rows.
				validateResult.setProblems(validateInfoModel
						.getHintGeneraionProblems());
				validateResult.setResult(validateInfoModel.toXML());
				validateResult.setValidated(true);
				wrapper.setValidationResult(validateResult);
				return wrapper;
			}
			// Reached only when the procedure did not deploy the hint. No explain or cleanup
			// happens, and validation is reported as false.
			validateResult.setProblems(hintGenerationResult.getProblems());
			validateResult.setResult("");
			validateResult.setValidated(false);
			wrapper.setValidationResult(validateResult);
			
			return wrapper;
		
		} else {
			// Statement-level path. The fixed hint name ties the create, the explain and the
			// delete to the same temporary hint.
			String hintName = "VPHTest";
			ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter, "HINTNAME",
					hintName);
	
			ExplainInfo explainInfo = (ExplainInfo) sql
					.getInfo(ExplainInfo.class.getName());
			// The explain table schema serves as both the plan schema and the SQLID passed to the
			// procedure.
			ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter, "PLAN_SCHEMA",
					explainInfo.getExplainTableSchema());
	
			// filling the SQLID property
			ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter, "SQLID",
					explainInfo.getExplainTableSchema());
	
			// Identifier properties are added only when the explain has plan table records. With
			// none, APPLNAME, PROGNAME, COLLID and VERSION are left unset.
			List planTableRecords = explainInfo.getQuery().getPlanTableRecords();
			if ((planTableRecords != null) && (!planTableRecords.isEmpty())) {
				// common identifier
				HintIdentifier hintIdentifier = HintIdentifier
						.generateDefaultIdentifierUsedForVPH(
								con,
								999,
								hintName,
								properties);
				// add the companion info to property
				ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter, "APPLNAME",
						hintIdentifier.getApplName());
				ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter, "PROGNAME",
						hintIdentifier.getProgName());
				ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter, "COLLID",
						hintIdentifier.collid);
				ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter, "VERSION",
						hintIdentifier.getVersion());
	
				basicInfo.setApplName(hintIdentifier.getApplName());
				basicInfo.setProgName(hintIdentifier.getProgName());
				basicInfo.setCollid(hintIdentifier.collid);
				basicInfo.setVersion(hintIdentifier.getVersion());
			}
	
			// random query number identifying the explain rows in PLAN_TABLE
			int queryNO = (int) (Math.random() * 2.147483647E09);
			// The same QUERYNO goes to the procedure and to the explain, so the hint it creates
			// matches the explained statement.
			ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter, "QUERYNO",
					new StringBuilder().append(queryNO).toString());
	
			basicInfo.setQueryno(queryNO);
			basicInfo.setHintName(hintName);
			basicInfo.setDb2version(db2version);
			basicInfo.setDb2platform(db2platform);
			
			validateInfoModel.setBasicInfo(basicInfo);
			validateInfoModel.setDb2version(db2version);
			validateInfoModel.setDb2platform(db2platform);
	
			// The hint is created in CREATE mode; cleanup later flips this same property to
			// DELETE.
			ZOSHintModelUtil.addOrUpdateProperty(deployMentParameter, "MODE",
					"CREATE");
			// generate PLANHINT;
			IHintDeploymentResult hintGenerationResult = ZOSSPUtil.callSP(1, 0,
					null, validateModel, null, con);
	
			wrapper.setDepoymentResult(hintGenerationResult);
			if (hintGenerationResult.isHintDeployed()) {
	
				HintGenerationResultImpl gen = new HintGenerationResultImpl();
				gen.setHintCustomizationRuleProblems(hintGenerationResult
						.getProblems());
				gen.setHintGenerated(true);
				gen.setGeneratedHintData((List) hintGenerationResult
						.getHintGenerationData());
				gen.setHintContent(hintGenerationResult.getResult());
	
				validateInfoModel.setHintGeneraionProblems(hintGenerationResult
						.getProblems());
				validateInfoModel.setHintGenerationResult(gen);
	
				String explainSQL = null;
				explainSQL = sqlText;
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName,
							new StringBuilder().append("explainSQL: ").append(explainSQL).toString());
				}
				
				// Unlike the instance-level path, the explain names the hint, so the plan shows
				// whether the temporary hint was applied.
				SQLWarning warning = ZOSExplainUtility.explainSQLWithVPH(
						con, queryNO, explainSQL, hintName, properties);
				if (warning != null) {
					basicInfo.setSQLCODE(new StringBuilder().append(warning.getErrorCode()).toString());
					basicInfo
							.setREASONCODE(parseReasonCode(warning.getMessage() == null ? ""
									: warning.getMessage()));
				}				
				else
				{
					basicInfo.setSQLCODE("0");
					basicInfo.setREASONCODE("");
				}
				basicInfo.setSqlText(explainSQL);
	
				DynamicSQLExecutor executor1 = null;
				DynamicSQLExecutor executor2 = null;
				DynamicSQLExecutor executor3 = null;
				try {
					String sqlid = Constants.getSQLID(con, properties);
					// Same PLAN_TABLE lookup as the instance-level path: the newest BIND_TIME for
					// the random QUERYNO picks this explain's rows.
					String query = new StringBuilder().append("Select max(BIND_TIME) as BIND_TIME from ").append(Constants.getSQLIDPrefix(sqlid))
							.append("PLAN_TABLE where QUERYNO=?").toString();
					executor1 = SQLExecutorFactory
							.newDynamicSQLExecutor(con);
					executor1.setSQLStatement(query);
					ResultSet resultSet1 = executor1.executeQueryPreparedStmt(
							new ParaType[] { ParaType.INTEGER }, new Object[] { queryNO });
					if ((resultSet1 != null)
							&& (resultSet1.next())) {
	
						Timestamp timestamp = resultSet1
								.getTimestamp(1);
						basicInfo.setTimestamp(timestamp);
						String queryPlanTable = new StringBuilder().append("select * from ").append(Constants.getSQLIDPrefix(sqlid))
								.append("PLAN_TABLE where ").append(" QUERYNO=").append(queryNO).append(" and BIND_TIME ='")
								.append(ZOSExplainUtility.getTimestampString(timestamp))
								.append("'")
								.append("  ORDER BY QUERYNO, QBLOCKNO, PLANNO, MIXOPSEQ").toString();
	
						// Prepared before reading, as on the other path, so cleanup can delete
						// only this explain's rows.
						String deletePlanTableSQL = new StringBuilder().append("delete from ").append(Constants.getSQLIDPrefix(sqlid))
								.append("PLAN_TABLE where ").append(" QUERYNO=").append(queryNO).append(" and BIND_TIME ='")
								.append(ZOSExplainUtility.getTimestampString(timestamp))
								.append("'").toString();
						executor2 = SQLExecutorFactory
								.newDynamicSQLExecutor(con);
						executor2.setSQLStatement(queryPlanTable);
						executor3 = SQLExecutorFactory
								.newDynamicSQLExecutor(con);
						executor3
								.setSQLStatement(deletePlanTableSQL);
	
						ResultSet resultSet2 = executor2.executeQuery();
						List columns = new ArrayList();
						List rows = new ArrayList();
	
						ResultSetMetaData setMetaData = resultSet2
								.getMetaData();
						int columnCount = setMetaData.getColumnCount();
						for (int i = 1; i <= columnCount; i++) {
							columns.add(new StringBuilder().append(setMetaData
									.getColumnName(i)).toString());
						}
	
						String columnName = null;
						// Converts each plan row to a column-to-string map, with NULL stored as
						// "".
						while ((resultSet2 != null) && (resultSet2.next())) {
							Map row = new HashMap();
							for (int i = 0; i < columns.size(); i++) {
								columnName = (String) columns.get(i);
								Object value = resultSet2.getObject(columnName);
								String columnValue = value == null ? "" : new StringBuilder().append(value).toString();
								row.put(columnName, new StringBuilder().append(columnValue).toString());
							}
							rows.add(row);
						}
	
						validateInfoModel.setColumns(columns);
						validateInfoModel.setData(rows);
						validateInfoModel.setHintGenerated(true);
	
					} else {
						new RuntimeException("Failed to explain the SQL statement.");
					}
	
				} catch (ConnectionFailException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, 
								e.getMessage() );
					}
					throw e;
				} catch (OSCSQLException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, 
								e.getMessage());
					}
					e.printStackTrace();
					throw e;
				} catch (SQLException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionLogTrace(e, className, methodName, 
								e.getMessage());
					}
					e.printStackTrace();
					throw new VPHCoreException(e);
				} finally {
					// Same three-step cleanup as the instance-level path, each step in its own
					// finally.
					try {
						if (executor3 != null) {
							executor3.executeUpdate();
						}
					} finally {
						try {
							// remove the temporary hint again
							ZOSHintModelUtil.addOrUpdateProperty(
									deployMentParameter, "MODE", "DELETE");
							// Deletes the temporary hint without any condition. HINTNAME, QUERYNO
							// and the identifier properties set above are still in the model.
							ZOSSPUtil.callSP(1, 0, null, validateModel, null,
									con);
						} finally {
							if (executor1 != null) {
								SQLExecutorFactory. releaseSQLExecutor(executor1);
							}
							if (executor2 != null) {
								SQLExecutorFactory. releaseSQLExecutor(executor2);
							}
							if (executor3 != null) {
								SQLExecutorFactory. releaseSQLExecutor(executor3);
							}
						}
					}
				}
	
				// On success the validation result carries the XML of the collected plan and the
				// problems from hint generation.
				validateResult.setProblems(validateInfoModel
						.getHintGeneraionProblems());
				validateResult.setResult(validateInfoModel.toXML());
				validateResult.setValidated(true);
				wrapper.setValidationResult(validateResult);
				return wrapper;
			}
			// Generation failed: the problems are returned, the result is empty and nothing was
			// explained.
			validateResult.setProblems(hintGenerationResult.getProblems());
			validateResult.setResult("");
			validateResult.setValidated(false);
			wrapper.setValidationResult(validateResult);
			return wrapper;
		} 
	}

	/**
	 * Builds a deploy model, calls the procedure and, on success, turns its SCRIPT property into a
	 * full script. Argument checks throw IllegalArgumentException directly. Inside the try, a
	 * DSOEException is rethrown as is, and any other Throwable is wrapped in a DSOEException.
	 */
	public IHintDeploymentResult deployHint(IHintCustomizationModel model,
			SQL sql, Connection con, Properties properties,
			Timestamp explainTimestamp) throws DSOEException {
		String methodName = "public IHintDeploymentResult deployHint(...)";
		VPHLogTracer
				.entryTraceOnly(className, methodName, "Began to generate plan hint");
		
		if (model == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(className, methodName,
						"The hint customization model is null.");
			}
			throw new IllegalArgumentException(
					"The hint customization model is null.");
		}
		if (con == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(className, methodName,
						"The database connection is null.");
			}
			throw new IllegalArgumentException(
					"The database connection is null.");
		}

		try {
			ExplainInfo explainInfo = null;
			// A null timestamp selects the SQL's default ExplainInfo; otherwise the explain made
			// at that timestamp is used.
			if (explainTimestamp == null) {
				explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class
						.getName());
			}
			else {
				explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class
						.getName(), explainTimestamp);
			}

			// The plan table records used by the script below come from this ExplainInfo, so it
			// must exist and have COMPLETED status.
			if ((explainInfo == null) || explainInfo.getStatus() != SQLInfoStatus.COMPLETED) {
				throw new ExplainInfoNotFoundException(null,
						new OSCMessage("08010101"));
			}

			boolean exist = CommonZOSSPUtil.isSPExist(con);
			if (!exist) {
				throw new SPNotFoundException(null);
			}

			// The transformed model uses the "Deploy" action. As in validateHint, the caller's
			// deployment parameters are cleared afterwards.
			IHintCustomizationModel deployModel = ZOSHintModelUtil
					.transformModel(model, sql, "Deploy");

			model.getDeploymentParameters().getAllProperties().clear();

			// Calls the procedure once. Its result, possibly with a rewritten SCRIPT property, is
			// returned unchanged in every other respect.
			IHintDeploymentResult result = ZOSSPUtil.callSP(1, 0, null, deployModel,
					null, con);

			if (result.isHintDeployed()) {
				// The SCRIPT property holds the procedure call statement. The code below reads it
				// and then replaces it with the full script.
				IProperty prop = result.getProperties().findPropertyByName("SCRIPT");
				StringBuffer script = new StringBuffer();

				// find out whether it is deploy OPTIMIZATION_PARAMETERS hint
				boolean deployAdParameters = false;
				// OPTIMIZATION-PARAMETERS hints do not use the original plan rows, so the insert
				// and delete sections are left out for them.
				IProperty hintType = deployModel.getDeploymentParameters().findPropertyByName("INSTANCE_LEVEL_HINT_TYPE");
				if ((hintType != null) && (hintType.getValue() != null) && (hintType.getValue().equalsIgnoreCase("OPTIMIZATION-PARAMETERS"))) {
					deployAdParameters = true;
				}

				// For a statement-level hint the script inserts the original plan rows, calls the
				// procedure, then deletes the rows, in that order. Each section starts with a
				// comment line and ends with blank lines.
				if (!deployAdParameters) {
					script
							.append("-- Insert original access plan into PLAN_TABLE\n");
					script.append(PlanTableUtility.generateInsertScript(
							explainInfo.getExplainTableSchema(), explainInfo
									.getQuery().getPlanTableRecords()));
					script.append("\n\n");
				}

				script
						.append("-- Call stored procedure SYSPROC.SET_PLAN_HINT for hint deployment\n");
				// The procedure's call text gets a terminating semicolon so the script can run
				// statement by statement.
				String spCallScript = prop.getValue();
				script.append(spCallScript + ";\n");
				script.append("\n\n");

				if (!deployAdParameters) {
					script
							.append("-- Delete original access plan from PLAN_TABLE\n");
					script.append(PlanTableUtility.generateDeleteScript(
																		explainInfo.getExplainTableSchema(), explainInfo
																				.getQuery().getPlanTableRecords()));
				}

				// Overwrites SCRIPT in the result's properties. Callers read the full script from
				// the same property name.
				prop.setValue(script.toString());
			}

			return result;
		} catch (DSOEException e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, methodName, methodName, 
						e.getMessage() );
			}
			throw e;
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, methodName, methodName, 
						e.getMessage() );
			}
			throw new DSOEException(e);
		}
	}

	/**
	 * Pulls the reason code out of an explain warning message and returns its mapped message. If
	 * the code has no mapping it returns the quoted text, and if nothing matches it returns "".
	 */
	private String parseReasonCode(String warningMessage) {
		if (warningMessage == null) {
			return "";
		}
		
		try {
			// Greedy ".*" runs to the last quote on the line. For "REASON CODE = '13'" the match
			// is exactly that text.
			Pattern p = Pattern.compile("REASON CODE = '\\d+.*'");
			Matcher m = p.matcher(warningMessage);

			if (m.find()) {
				String temp = m.group();

				// The first run of digits in the match is the code. "13" is looked up as 13 and
				// its message is returned.
				p = Pattern.compile("\\d+");
				m = p.matcher(temp);

				if (m.find()) {
					String reasonId = m.group();
					String reason = (String) reasonCodeMessages
							.get(Integer.valueOf(Integer.parseInt(reasonId)));

					if (reason != null) {
						return reason;
					}

					// Fallback when the code is not mapped. "REASON CODE = '14'" gives '14', and
					// stripping the quotes returns "14". If more quoted text follows on the line,
					// everything between the first and last quote is returned.
					Pattern p3 = Pattern.compile("'.*'");
					Matcher m3 = p3.matcher(temp);
					if (m3.find()) {
						return m3.group().replace("'", "");
					}
				}
			}
		} catch (Throwable e) {
			// A digit run too long for an int makes parseInt throw, and the message then yields ""
			// instead of an exception.
			return "";
		}

		return "";
	}
}
