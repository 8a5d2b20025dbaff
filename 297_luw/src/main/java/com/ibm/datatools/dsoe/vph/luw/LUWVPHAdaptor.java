/*
 * Adapts the visual plan hint workflow to DB2 for LUW. Hints are stored as optimization profiles
 * in SYSTOOLS.OPT_PROFILE and are created or dropped through CallSetPlanHintSP. For a drop, the
 * MODE deployment property is switched to DELETE and then set back to CREATE. deployHint and
 * validateHint both call checkHintExisting first, so a profile with the same schema and name is
 * dropped before it is recreated, and both call setSQLSchema to fill the first statement's SCHEMA
 * setting. validateHint deploys the hint only for the length of the call, captures the access plan
 * graph XML before and with the hint, then drops it again in its finally block. Model lookups go
 * to ModelUtil, graph building goes to the two generation helpers, and the MQT list is cached per
 * instance.
 */
package com.ibm.datatools.dsoe.vph.luw;

import com.ibm.datatools.dsoe.ape.web.adaptor.APEAdaptorFinder;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLAttributes;
import com.ibm.datatools.dsoe.common.input.SQLImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLUtil;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.tap.core.model.ITAPInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.HintValidationInfoWrapper;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IHintValidationResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblemIterator;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.luw.model.validation.ModelValidationPolicyManager;
import com.ibm.datatools.dsoe.vph.luw.sp.CallSetPlanHintSP;
import com.ibm.datatools.dsoe.vph.luw.sp.SPUtil;
import com.ibm.datatools.dsoe.vph.luw.util.ExplainerHelper;
import com.ibm.datatools.dsoe.vph.luw.util.ModelUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * @see IVPHAdaptor
 */
public class LUWVPHAdaptor implements IVPHAdaptor {

	/**
	 * Class name passed to VPHLogTracer whenever an exception is traced.
	 */
	private static String className = LUWVPHAdaptor.class.getName();

	/**
	 * Cache filled by the first getAllMQTs call that has a connection; later calls return it
	 * without querying, whatever connection they pass.
	 */
	private List<String> mqtList = null;

	/**
	 * @see IVPHAdaptor#checkHintCustomizationModelValid(VPHInfo, Connection)
	 */
	public IProblems checkHintCustomizationModelValid(VPHInfo vphInfo, Connection con)
			throws VPHCoreException {
		IProblems problems = null;
		// A DSOEException from validation is not propagated: both it and a null result become an
		// empty problem list, so callers never receive null.
		try {
			problems = ModelValidationPolicyManager.getInstance().checkModel(vphInfo, con);
		} catch (DSOEException e) {
			problems = VPHModelFactory.newProblemsInstance(new ArrayList<IProblem>());
		}
		if (problems == null) {
			problems = VPHModelFactory.newProblemsInstance(new ArrayList<IProblem>());
		}
		return problems;
	}

	/**
	 * @see IVPHAdaptor#checkHintExisting(Connection, IPropertyContainer, String, String)
	 */
	public boolean checkHintExisting(Connection con, IPropertyContainer deploymentProperties,
			String sqlText, String sqlid) throws VPHCoreException {
		final String METHOD_NAME = "public boolean checkHintExisting(...)";
		DynamicSQLExecutor executor = null;
		// Without a connection or any deployment properties there is no profile to look up, so
		// message 12000016 is raised before any query runs.
		if (con == null || deploymentProperties == null
				|| deploymentProperties.getPropertyCount() == 0) {
			VPHCoreException e = new VPHCoreException(null,
					new OSCMessage("12000016"));
			throw e;
		}
		String name = deploymentProperties.findPropertyByName("OPTHINT").getValue();
		String schema = deploymentProperties.findPropertyByName("SCHEMA").getValue();
		// Both the OPTHINT name and SCHEMA must be non-empty because together they form the key of
		// the profile row that is counted below.
		if (name == null || name.isEmpty() || schema == null || schema.isEmpty()) {
			VPHCoreException e = new VPHCoreException(null,
					new OSCMessage("12000016"));
			throw e;
		}
		// When the profile table does not exist the method fails with 12000015 instead of letting
		// the SELECT fail.
		if (!SPUtil.profileTableExists(con)) {
			VPHCoreException e = new VPHCoreException(null,
					new OSCMessage("12000015"));
			throw e;
		}
		try {
			// execute
			boolean result = false;
			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			executor
					.setSQLStatement("SELECT COUNT(*) from SYSTOOLS.OPT_PROFILE WHERE SCHEMA = ? and NAME = ?");
			ParaType[] hvType = null;
			Object[] hvData = null;
			hvType = new ParaType[2];
			hvType[0] = ParaType.VARCHAR;
			hvType[1] = ParaType.VARCHAR;
			hvData = new Object[2];
			hvData[0] = schema;
			hvData[1] = name;

			// Counts rows matching schema and name; a count of one or more means a profile with
			// this key is already deployed, zero means it is not.
			ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);
			// get the resultset
			if (rs != null) {
				rs.next();
				// 0:not deploy;1:deploy
				int i = rs.getInt(1);
				if (i >= 1) {
					result = true;
				}
				rs.close();
			}
			return result;
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, METHOD_NAME,
						e.getMessage());
			}
			throw new VPHCoreException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

	/**
	 * Ensures the first statement's settings carry an upper-case SCHEMA: an existing value is
	 * upper-cased, otherwise the SCHEMA explain property of the VPHInfo attached to the SQL is
	 * copied in upper case. Example: explain schema dbuser with no setting gives SCHEMA=DBUSER; a
	 * setting abc becomes ABC. Any missing piece along the way (no SQL, no VPHInfo, no explain
	 * properties, empty schema) makes it return without changing anything.
	 */
	private void setSQLSchema(SQL sql, IHintCustomizationModel hintCustomizationModel) {
		if (sql == null || sql.getInfo(VPHInfo.class.getName()) == null
				|| hintCustomizationModel == null
				|| hintCustomizationModel.getStatementList() == null
				|| hintCustomizationModel.getStatementList().get(0) == null) {
			return;
		}
		VPHInfo vphInfo = (VPHInfo) sql.getInfo(VPHInfo.class.getName());
		if (vphInfo.getContextInfo() == null
				|| vphInfo.getContextInfo().getExplainProperties() == null) {
			return;
		}
		IPropertyContainer pc = vphInfo.getContextInfo().getExplainProperties();
		if (pc.findPropertyByName("SCHEMA") == null || // should not happen
				pc.findPropertyByName("SCHEMA").getValue() == null) {
			return;
		}
		String schema = pc.findPropertyByName("SCHEMA").getValue();
		if (schema == null || schema.isEmpty()) {
			return;
		}
		IProperty p = ((IStatementHintCustomization) hintCustomizationModel.getStatementList().get(
				0)).getSettings().findPropertyByName("SCHEMA");
		// uppercase the existing schema setting, or add the explain schema when none is set
		if (p == null || p.getValue() == null || p.getValue().isEmpty()) {
			((IStatementHintCustomization) hintCustomizationModel.getStatementList().get(0))
					.getSettings().addProperty("SCHEMA", schema.toUpperCase(Locale.ENGLISH));
		} else {
			// Locale.ENGLISH keeps the upper-casing independent of the default locale, such as the
			// Turkish dotted i rule.
			p.setValue(p.getValue().toUpperCase(Locale.ENGLISH));
		}
	}

	/**
	 * @see IVPHAdaptor#deployHint(IHintCustomizationModel, SQL, Connection, Properties, Timestamp)
	 */
	@Override
	public IHintDeploymentResult deployHint(IHintCustomizationModel hintCustomizationModel,
			SQL originalSqlStatement, Connection con, Properties properties, Timestamp timestampZero)
			throws DSOEException {
		// if the hint already exists, drop it before creating it again
		if (checkHintExisting(con, hintCustomizationModel.getDeploymentParameters(), "", null)) {
			//need to drop it
			hintCustomizationModel.getDeploymentParameters().addProperty("MODE",
					"DELETE");
			// The drop reads MODE=DELETE from the shared deployment properties; MODE is set back
			// to CREATE so the deployment call below creates the profile.
			CallSetPlanHintSP.callSP(1, 0, null,
					hintCustomizationModel, null, con, false, false);
			hintCustomizationModel.getDeploymentParameters().addProperty("MODE",
					"CREATE");
		}
		setSQLSchema(originalSqlStatement, hintCustomizationModel);
		// Static SQL is deployed with the SQL's own text; dynamic SQL uses the original text
		// recorded in its explain information, or the SQL text when none is attached.
		Boolean isStatic = SQLUtil.isStaticSQL(originalSqlStatement);
		// The model's current statement text is saved here and restored before returning, so the
		// caller's model ends with the text it came in with.
		String originalText = ((IStatementHintCustomization) hintCustomizationModel
				.getStatementList().get(0)).getStatementText();
		if (isStatic) {
			((IStatementHintCustomization) hintCustomizationModel.getStatementList().get(0))
					.setStatementText(originalSqlStatement.getText());
		} else {
			((IStatementHintCustomization) hintCustomizationModel.getStatementList().get(0))
					.setStatementText(getOriginalSQLStatement(originalSqlStatement));
		}
		IHintDeploymentResult hintDeployResult = CallSetPlanHintSP.callSP(
				1, 0, null, hintCustomizationModel, null, con, true,
				false);
		if (!hintDeployResult.isHintDeployed()) {
			// on a -104 error, retry with the plain statement text
			IProblems problems = hintDeployResult.getProblems();
			// Only the first problem whose message contains -104 triggers one retry with the plain
			// SQL text; the retry's result replaces the first one whether or not it succeeds.
			if (problems != null && problems.size() > 0) {
				for (IProblemIterator it = problems.iterator(); it.hasNext();) {
					IProblem p = it.next();
					if (p != null && p.getMessage() != null && p.getMessage().contains("-104")) {
						((IStatementHintCustomization) hintCustomizationModel.getStatementList()
								.get(0)).setStatementText(originalSqlStatement.getText());
						hintDeployResult = CallSetPlanHintSP.callSP(
								1, 0, null, hintCustomizationModel,
								null, con, true, false);
						break;
					}
				}
			}
		}
		((IStatementHintCustomization) hintCustomizationModel.getStatementList().get(0))
				.setStatementText(originalText);
		return hintDeployResult;
	}

	/**
	 * @see IVPHAdaptor#generateGraphPresentation(SQL, Connection, Properties)
	 */
	@Override
	public Map<GraphPresentationType, IVPHGraph> generateGraphPresentation(SQL sql, Connection con,
			Properties properties) throws VPHCoreException {
		// Hashtable rejects null values, so both generation helpers must return a model; on
		// success the map holds exactly the JOIN_GRAPH and JOIN_SEQUENCE_GRAPH entries.
		Map<GraphPresentationType, IVPHGraph> maps = new Hashtable<GraphPresentationType, IVPHGraph>();

		IJoinGraphModel joinGraphModel = JoinGraphGenerationHelper.generateJoinGrpahModel(con, sql);
		maps.put(GraphPresentationType.JOIN_GRAPH, joinGraphModel);

		IJoinSequenceModel joinSequenceModel = JoinSequenceGraphGenerationHelper
				.generateJoinSequenceDiagramModel(con, sql);
		maps.put(GraphPresentationType.JOIN_SEQUENCE_GRAPH, joinSequenceModel);

		return maps;
	}

	/**
	 * @see IVPHAdaptor#getAllQueryBlocks(VPHInfo)
	 */
	public List<String> getAllQueryBlocks(VPHInfo vphInfo) {
		return ModelUtil.getAllQueryBlocks(vphInfo);
	}

	/**
	 * @see IVPHAdaptor#getAllTableReferences(VPHInfo, String)
	 */
	public List<ITableReferenceNodeInExistingAccessPlan> getAllTableReferences(VPHInfo vphInfo,
			String qbno) {
		return ModelUtil.getAllTableReferences(vphInfo);
	}

	/**
	 * @see IVPHAdaptor#getDefaultJoinSequence(VPHInfo, String)
	 */
	public List<INode> getDefaultJoinSequence(VPHInfo vphInfo, String qbno) {
		return null;
	}

	/**
	 * @see IVPHAdaptor#getTableReferenceByIdentifier(VPHInfo, ITableReferenceIdentifier)
	 */
	public ITableReferenceNodeInExistingAccessPlan getTableReferenceByIdentifier(VPHInfo vphInfo,
			ITableReferenceIdentifier identifier) {
		return ModelUtil.getTableReferenceByIdentifier(vphInfo, identifier);
	}

	/**
	 * @see IVPHAdaptor#validateHint(IHintCustomizationModel, SQL, Connection, Properties,
	 *      Timestamp)
	 */
	@Override
	public HintValidationInfoWrapper validateHint(IHintCustomizationModel hintCustomizationModel,
			SQL originalSqlStatement, Connection con, Properties properties, Timestamp timestampZero)
			throws DSOEException {
		final String METHOD_NAME = "public HintValidationInfoWrapper validateHint(...)";
		// Set only once a deployment succeeds; the finally block uses it to drop the temporary
		// profile even when building the plans fails afterwards.
		boolean deployed = false;
		HintValidationInfoWrapper wrapper = new HintValidationInfoWrapper();
		try {
			String name;
			String schema;
			IHintDeploymentResult hintDeployResult;
			// Input errors are thrown as plain Throwables so the generic catch below traces them
			// and wraps them in VPHCoreException.
			if (con == null || hintCustomizationModel == null) {
				Throwable e = new Throwable("Input parameters not correct!");
				throw e;
			}
			IPropertyContainer deploymentProperties = hintCustomizationModel
					.getDeploymentParameters();
			name = deploymentProperties.findPropertyByName("OPTHINT").getValue();
			schema = deploymentProperties.findPropertyByName("SCHEMA").getValue();
			if (name == null || name.isEmpty() || schema == null || schema.isEmpty()) {
				Throwable e = new Throwable("Name or schema does not exist!");
				throw e;
			}
			// The schema setting is filled before the existence check; the check looks up the same
			// OPTHINT and SCHEMA deployment properties read above.
			setSQLSchema(originalSqlStatement, hintCustomizationModel);
			if (checkHintExisting(con, hintCustomizationModel.getDeploymentParameters(), "", null)) {
				//need to drop it
				hintCustomizationModel.getDeploymentParameters().addProperty("MODE",
						"DELETE");
				CallSetPlanHintSP.callSP(1, 0,
						null, hintCustomizationModel, null, con, false, false);
				hintCustomizationModel.getDeploymentParameters().addProperty("MODE",
						"CREATE");
			}
			hintDeployResult = CallSetPlanHintSP.callSP(1, 0, null,
					hintCustomizationModel, null, con, false, false);
			if (!hintDeployResult.isHintDeployed()) {
				// on a -104 error, retry with the plain statement text
				IProblems problems = hintDeployResult.getProblems();
				if (problems != null && problems.size() > 0) {
					for (IProblemIterator it = problems.iterator(); it.hasNext();) {
						IProblem p = it.next();
						if (p != null && p.getMessage() != null && p.getMessage().contains("-104")) {
							((IStatementHintCustomization) hintCustomizationModel
									.getStatementList().get(0)).setStatementText(originalSqlStatement
									.getText());
							hintDeployResult = CallSetPlanHintSP.callSP(
									1, 0, null,
									hintCustomizationModel, null, con, false, false);
							break;
						}
					}
				}
			}
			// The deployment result is recorded whether or not it succeeded, and its validated
			// flag, problems, result and model are copied into the validation result.
			wrapper.setDepoymentResult(hintDeployResult);
			deployed = hintDeployResult.isHintDeployed();

			IHintValidationResult validationResult = VPHModelFactory
					.newHintValidationResultInstance();
			validationResult.setValidated(hintDeployResult.isHintDeployed());
			validationResult.setProblems(hintDeployResult.getProblems());
			validationResult.setResult(hintDeployResult.getResult());
			validationResult.setModel(hintDeployResult.getModel());

			if (hintDeployResult.isHintDeployed()) {
				//get original APG
				TAPInfo info = (TAPInfo) originalSqlStatement.getInfo(ITAPInfo.class.getName());
				if (info != null) {
					CachedEntry entry = new CachedEntry();
					entry.put("LUW_APE_INFO", info);
					String sessionId = CacheService.getInstance().addEntry(entry);
					AccessPlanGraphSkeletonInfo info_ = APEAdaptorFinder.getInstance()
							.getLuwAPEAdaptor()
							.getAccessPlanGraphSkeleton(sessionId, Locale.getDefault());
					CacheService.getInstance().removeEntry(sessionId);
					String xml = info_.toXML();
					validationResult.addProperty(Constants.HINT_VALIDATION_ORIGINAL_ACCESS_PLAN_KEY,
							xml);
				} else {//get from explain
					// Without TAPInfo the statement is explained again from a copy of its text and
					// attributes. The caller's properties are copied so REEXPLAIN and EXPLAIN_MODE
					// are not set on them. If the SQL has no attributes or attribute names, no
					// original plan is stored.
					SQLImpl newSQL = new SQLImpl();
					newSQL.setText(originalSqlStatement.getText());
					SQLAttributes attributes = originalSqlStatement.getAttributes();
					if (attributes != null) {
						Set names = attributes.getNames();
						if (names != null) {
							for (Iterator iterator = names.iterator(); iterator.hasNext();) {
								String key = (String) iterator.next();
								Object value = attributes.get(key);
								newSQL.setAttr(key, value);
							}
							Properties newProps = new Properties();
							Set keys = properties.keySet();
							for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
								Object key = iterator.next();
								newProps.put(key, properties.get(key));
							}
							newProps.setProperty("REEXPLAIN", "YES");
							newProps.setProperty("EXPLAIN_MODE", "YES");
							String xml = SPUtil.generateAPGXML(con, newSQL, newProps);
							validationResult.addProperty(
									Constants.HINT_VALIDATION_ORIGINAL_ACCESS_PLAN_KEY, xml);
						}
					}
				}
				//get hinted APG
				SQLImpl newSQL = new SQLImpl();
				newSQL.setText(originalSqlStatement.getText());
				SQLAttributes attributes = originalSqlStatement.getAttributes();
				if (attributes != null) {
					Set names = attributes.getNames();
					if (names != null) {
						for (Iterator iterator = names.iterator(); iterator.hasNext();) {
							String key = (String) iterator.next();
							Object value = attributes.get(key);
							newSQL.setAttr(key, value);
						}
						Properties newProps = new Properties();
						Set keys = properties.keySet();
						for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
							Object key = iterator.next();
							newProps.put(key, properties.get(key));
						}
						newProps.put("REEXPLAIN", "YES");
						newProps.put("EXPLAIN_MODE", "YES");
						// Builds the quoted two-part profile name; for schema MYS and name H1 the
						// value is "MYS"."H1".
						newProps.put("OPT_PROFILE", new StringBuilder("\"").append(
								schema).append("\".").append("\"").append(name).append("\"")
								.toString());
						String xml = SPUtil.generateAPGXML(con, newSQL, newProps);
						validationResult.addProperty(
								Constants.HINT_VALIDATION_HINTED_ACCESS_PLAN_KEY, xml);
					}
				}
			}
			wrapper.setValidationResult(validationResult);

		} catch (VPHCoreException e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, METHOD_NAME, e.getMessage());
			}
			throw e;
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, METHOD_NAME, e.getMessage());
			}
			throw new VPHCoreException(e);
		} finally {
			// Runs after success and failure alike so a profile deployed only for validation does
			// not remain; the drop uses the same MODE DELETE then CREATE switch.
			if (deployed) {
				//need to drop it
				hintCustomizationModel.getDeploymentParameters().addProperty("MODE",
						"DELETE");
				CallSetPlanHintSP.callSP(1, 0, null,
						hintCustomizationModel, null, con, false, false);
				hintCustomizationModel.getDeploymentParameters().addProperty("MODE",
						"CREATE");
			}
		}
		return wrapper;
	}

	/**************************************************************************
	 * get all MQTs as String list
	 * 
	 * @param con
	 * @return String list
	 **************************************************************************/
	public List<String> getAllMQTs(Connection con) {
		String methodName = "getAllMQTs";
		// A null connection yields a new empty list and leaves the cache untouched.
		if (con == null) {
			return new ArrayList<String>();
		}
		if (mqtList != null) {
			return mqtList;
		}
		mqtList = new ArrayList<String>();
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		// Each catalog row of type 'S' is stored as schema.name; for example schema DB2INST1 and
		// table SALESMQT give DB2INST1.SALESMQT.
		String sql = "select tabschema,tabname from syscat.tables where type='S'";
		executor.setSQLStatement(sql);
		ResultSet rs = null;
		try {
			rs = executor.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					String creator = rs.getString(1);
					String name = rs.getString(2);
					mqtList.add(new StringBuilder().append(creator).append(".").append(name)
							.toString());
				}
				rs.close();
			}
		} catch (ConnectionFailException e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
			}
			e.printStackTrace();
		} catch (OSCSQLException e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
			}
			e.printStackTrace();
		} catch (SQLException e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage());
			}
			e.printStackTrace();
		} finally {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
		return mqtList;
	}

	/**
	 * Get the text of the original SQL Statement. Returns the original text from the attached
	 * explain information, or the SQL text when no explain information is attached.
	 * 
	 * @param originSQL
	 * @return the original statement text
	 */
	public String getOriginalSQLStatement(SQL originSQL) {
		// A null SQL is rejected with IllegalArgumentException instead of returning null text.
		if (originSQL == null) {
			throw new IllegalArgumentException();
		}
		SQLInfo info = originSQL.getInfo(ExplainInfo.class.getName());
		if (info == null) {
			return originSQL.getText();
		}
		ExplainInfo einfo = (ExplainInfo) info;
		return einfo.getExplainStatement().getOriginalText();
	}

	/**
	 *LUW not support default join sequence
	 */
	public boolean defaultJoinSequenceSupported() {
		return false;
	}

	/**
	 * Reads the explain information attached to the SQL and lets ExplainerHelper turn it into
	 * explain option properties; the SQL must not be null.
	 */
	public Properties getExplainOptins(SQL sql) {
		ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		return ExplainerHelper.getExplainOptions(epInfo);
	}
}
