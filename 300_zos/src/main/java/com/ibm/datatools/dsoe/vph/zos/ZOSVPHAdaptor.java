/*
 * Connects the generic visual plan hint (VPH) interface to DB2 for z/OS. It builds join graph and
 * join sequence presentations, validates hint customization models, deploys and validates plan
 * hints, checks whether a matching hint already exists, and gathers explain options. Deploy and
 * validate pick a path from the database version. At V10 new-function mode or later, the work goes
 * to a stored-procedure proxy that is created lazily and kept in the only instance field. Older or
 * undetermined versions build an IPlanHint from a HintIdentifier. Existence checks either look up
 * the identifier directly or put the statement into DSN_USERQUERY_TABLE, run BIND QUERY
 * LOOKUP(YES), and read the catalog by the resulting QUERYID.
 */
package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.exception.SPInvokeException;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.HintValidationInfoWrapper;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.model.ModelUtility;
import com.ibm.datatools.dsoe.vph.zos.model.validation.ModelValidationPolicyManager;
import com.ibm.datatools.dsoe.vph.zos.util.ZOSHintModelUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class ZOSVPHAdaptor implements IVPHAdaptor {

	/**
	 * Used as the class label in every trace call of this adaptor.
	 */
	private static String className = ZOSVPHAdaptor.class.getName();

	/**
	 * Created on the first deploy or validate call that takes the V10 new-function-mode path. It
	 * is then reused by later calls on the same adaptor instance.
	 */
	private VPHZOSSPProxy proxy = null;

	/**
	 * Builds both presentations from the same connection and parsed statement; the properties
	 * argument is not consulted here.
	 */
	@Override
	public Map<GraphPresentationType, IVPHGraph> generateGraphPresentation(
			SQL parsedSQLStmt, Connection connection, Properties properties)
			throws VPHCoreException {
		// A Hashtable rejects null values, so a helper that returned null would make put throw
		// NullPointerException instead of leaving the key out.
		Map<GraphPresentationType, IVPHGraph> maps = new Hashtable<GraphPresentationType, IVPHGraph>();

		//join graph
		IJoinGraphModel joinGraphModel = JoinGraphGenerationHelper
				.generateJoinGrpahModel(connection, parsedSQLStmt);
		maps.put(GraphPresentationType.JOIN_GRAPH, joinGraphModel);

		//join sequence diagram
		IJoinSequenceModel joinSequenceModel = JoinSequenceGraphGenerationHelper
				.generateJoinSequenceDiagramModel(connection, parsedSQLStmt);
		maps.put(GraphPresentationType.JOIN_SEQUENCE_GRAPH, joinSequenceModel);

		return maps;

	}

	/**
	 * Delegates to the shared validation policy manager. Any Throwable, including errors, is
	 * traced and wrapped in VPHCoreException, so callers deal with one exception type.
	 */
	public IProblems checkHintCustomizationModelValid(VPHInfo modelToBeChecked,
			Connection connection) throws VPHCoreException {
		String methodName = "public IProblems checkHintCustomizationModelValid(...)";

		try {

			return ModelValidationPolicyManager.getInstance().checkModel(
					modelToBeChecked);

		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			throw new VPHCoreException(e);
		}
	}

	/**
	 * Accepts only whole numbers from 1 to 32767, the positive range of a signed 16-bit value. For
	 * example "0" and "32768" give false. "abc" and a null value make parseInt throw
	 * NumberFormatException, which is caught here and also gives false.
	 */
	private boolean isValidQueryNo(String queryno) {
		String methodName = "private boolean isValidQueryNo(String queryno)";

		try {
			int no = Integer.parseInt(queryno);
			if (no > 32767 || no <= 0) {
				return false;
			}
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			return false;
		}

		return true;

	}

	/**
	 * Returns the schema as a delimited identifier. A schema that is already
	 * delimited is kept; otherwise it is folded to upper case as for an
	 * ordinary identifier.
	 */
	private static String toSchemaQualifier(String sqlid) {
		// Trimming first keeps surrounding blanks from hiding the quotes checked on the next line.
		// A null argument would throw here, so both callers only pass a non-null value.
		String s = sqlid.trim();
		// A value counts as already delimited only if, after doubled quotes are removed, its
		// inside holds no lone quote. For example "My""S" (quotes included) is returned as is.
		// "a"b" fails the check and goes to the next branch.
		if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")
				&& s.substring(1, s.length() - 1).replace("\"\"", "").indexOf('"') < 0) {
			return s;
		}
		// Folds case with a fixed English locale so that a locale such as Turkish cannot change
		// letters like i. Any inner quote is then doubled. For example abc becomes "ABC", and
		// "a"b" becomes """A""B""".
		return "\"" + s.toUpperCase(Locale.ENGLISH).replace("\"", "\"\"") + "\"";
	}

	/**
	 * Check whether the database version is V11 or later.
	 */
	private boolean isV11(Connection con) {
		// A null connection is reported as not V11 without asking ConnectionFactory.
		if (con == null) {
			return false;
		}
		int dbVersion = ConnectionFactory.getDBVersion(con);
		if (dbVersion > 10) {
			return true;
		}

		return false;

	}

	/**
	 * Check whether the database is V10 NFM or a later version.
	 * 
	 * @param con
	 *            - Database connection.
	 * @return true or false
	 */
	private boolean isV10NFM(Connection con) {
		if (con == null) {
			return false;
		}

		int dbVersion = ConnectionFactory.getDBVersion(con);

		if (dbVersion > 10) {
			return true;
		}

		if (dbVersion == 10) {
			// Judge if in ENFM or NFM mode.
			try {
				return ConnectionFactory.isV10NFM(con);
			} catch (OSCSQLException e) {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * Both argument checks sit outside the try block. Their IllegalArgumentException therefore
	 * reaches the caller as is, instead of being wrapped in VPHCoreException.
	 */
	@Override
	public IHintDeploymentResult deployHint(IHintCustomizationModel model,
			SQL sql, Connection con, Properties properties, Timestamp explainTimestamp)
			throws DSOEException {
		String methodName = "public IHintDeploymentResult deployHint(...)";
		VPHLogTracer.entryTraceOnly(className, methodName, "Began to generate plan hint");
		if (model == null) {
			if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.errorLogTrace(className, methodName, "The hint customization model is null.");
			throw new IllegalArgumentException(
					"The hint customization model is null.");
		}

		if (con == null) {
			if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.errorLogTrace(className, methodName, "The database connection is null.");
			throw new IllegalArgumentException("The database connection is null.");
		}

		try {
			if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "Began to generate plan hint");

			// At V10 new-function mode or later, the proxy does the whole deployment and returns
			// at once. The parameter checks below apply only to older or undetermined versions.
			if (isV10NFM(con)) {
				if (proxy == null) {
					proxy = new VPHZOSSPProxy();
				}

				IHintDeploymentResult result = proxy.deployHint(model, sql, con,
						properties, explainTimestamp);

				return result;
			}

			String queryno = null;
			String applname = null;
			String progname = null;
			String collid = null;
			String version = null;
			String hintname = null;
			String sqlid = null;

			// Collects every missing or bad parameter name so that one message reports them all,
			// instead of stopping at the first one.
			List<String> invalidParameters = new ArrayList<String>();

			// A parameter counts as missing only when findPropertyByName returns null. A present
			// property with a null value passes every check except QUERYNO, whose value must parse
			// into the valid range.
			if (model.getDeploymentParameters().findPropertyByName("QUERYNO") == null) {
				invalidParameters.add("QUERYNO");
			} else {
				queryno = model.getDeploymentParameters().findPropertyByName("QUERYNO").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "QUERYNO: " + queryno);
				if (!isValidQueryNo(queryno)) {
					invalidParameters.add("QUERYNO");
				}
			}

			if (model.getDeploymentParameters().findPropertyByName("APPLNAME") == null) {
				invalidParameters.add("APPLNAME");
			} else {
				applname = model.getDeploymentParameters().findPropertyByName("APPLNAME").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "APPLNAME: " + applname);
			}

			if (model.getDeploymentParameters().findPropertyByName("PROGNAME") == null) {
				invalidParameters.add("PROGNAME");
			} else {
				progname = model.getDeploymentParameters().findPropertyByName("PROGNAME").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "PROGNAME: " + progname);
			}

			if (model.getDeploymentParameters().findPropertyByName("COLLID") == null) {
				invalidParameters.add("COLLID");
			} else {
				collid = model.getDeploymentParameters().findPropertyByName("COLLID").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "COLLID: " + collid);
			}

			if (model.getDeploymentParameters().findPropertyByName("VERSION") == null) {
				invalidParameters.add("VERSION");
			} else {
				version = model.getDeploymentParameters().findPropertyByName("VERSION").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "VERSION: " + version);
			}

			if (model.getDeploymentParameters().findPropertyByName("HINTNAME") == null) {
				invalidParameters.add("HINTNAME");
			} else {
				hintname = model.getDeploymentParameters().findPropertyByName(
						"HINTNAME").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "HINTNAME: " + hintname);
			}

			// Joins the names with commas in the order they were checked. For example, an
			// out-of-range QUERYNO and a missing APPLNAME give "QUERYNO,APPLNAME", which fills the
			// single token of message 12000001.
			if (invalidParameters.size() > 0) {
				StringBuffer invalidPropString = new StringBuffer();

				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++) {
					String item = invalidParameters.get(i);
					if (i == 0) {
						invalidPropString.append(item);
					} else {
						invalidPropString.append("," + item);
					}
				}
				
				String[] token = new String[1];
				token[0] = invalidPropString.toString();
				
				OSCMessage message = new OSCMessage("12000001", token);
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.errorLogTrace(className, methodName, "Invalid parameters:"+invalidPropString.toString());
				// Thrown inside the try block, so one of the catch clauses below traces it before
				// it leaves the method.
				throw new VPHCoreException(null, message);

			}

			HintIdentifier hintIdentifier = new HintIdentifier();
			// This parse cannot fail here, because isValidQueryNo has already parsed the same
			// value and invalid values stop at the block above.
			hintIdentifier.setQueryno(Integer.parseInt(queryno));
			hintIdentifier.setApplName(applname);
			hintIdentifier.setProgName(progname);
			hintIdentifier.setCollid(collid);
			hintIdentifier.setVersion(version);
			hintIdentifier.setHintName(hintname);

			// SQLID is optional: the identifier gets a qualifier only when the property is
			// present.
			if (model.getDeploymentParameters().findPropertyByName("SQLID") != null) {
				sqlid = model.getDeploymentParameters().findPropertyByName("SQLID").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "SQLID: " + sqlid);
				hintIdentifier.setSqlid(sqlid);
			}
			
			if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "Hint: " + hintIdentifier);

			IPlanHint planhint = PlanHintFactory.createPlanHintInstance(
					hintIdentifier, model, HintType.FULL_HINT);

			// Uses the text from the SQL object itself; validateHint instead takes the text from
			// the attached ExplainInfo.
			return planhint.generatePlanHint(con, sql, sql.getText(), explainTimestamp);

		} catch (DSOEException e) {
			e.printStackTrace();
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());

			throw e;
		} catch (Throwable e) {

			e.printStackTrace();
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			throw new VPHCoreException(e);

		}
	}

	@Override
	public HintValidationInfoWrapper validateHint(
			IHintCustomizationModel model, SQL sql,
			Connection con, Properties properties, Timestamp explainTimestamp)
			throws DSOEException {

		String methodName = "public String validatePlanHint( ... )";

		if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.entryLogTrace(className, methodName, "Began to validat plan hint");

		if (model == null) {
			if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.errorLogTrace(className, methodName, "The hint customization model is null.");
			throw new IllegalArgumentException(
					"The hint customization model is null.");
		}

		if (con == null) {
			if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.errorLogTrace(className, methodName, "The database connection is null.");
			throw new IllegalArgumentException("The database connection is null.");
		}

		try {

			// Uses the same version routing as deployHint. At V10 new-function mode or later, the
			// proxy validates and nothing below runs.
			if (isV10NFM(con)) {
				if (proxy == null) {
					proxy = new VPHZOSSPProxy();
				}
				HintValidationInfoWrapper result = proxy.validateHint(model,
						sql, con, properties, explainTimestamp);

				return result;
			}

			// Validation on older versions needs no user deployment parameters. It builds a
			// default identifier from query number 999 and the name VPHTest, plus the given
			// properties.
			HintIdentifier hintIdentifier = HintIdentifier
					.generateDefaultIdentifierUsedForVPH(con, 999, "VPHTest", properties);
			
			// A SQLID entry in the properties replaces the qualifier on the default identifier;
			// null properties or no SQLID entry leave it as generated.
			if(properties != null){
				String value = properties.getProperty("SQLID");
				if(value != null)
					hintIdentifier.setSqlid(value);
			}

			if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.entryLogTrace(className, methodName, "Hint: " + hintIdentifier);

			IPlanHint planhint = PlanHintFactory.createPlanHintInstance(
					hintIdentifier, model, HintType.FULL_HINT);

			// If no ExplainInfo is attached to the statement, the cast yields null and getSqlText
			// throws NullPointerException. The Throwable clause below then wraps it in
			// VPHCoreException.
			return planhint.validatPlanHint(con, sql, properties,
					((ExplainInfo) (sql.getInfo(ExplainInfo.class.getName())))
						.getSqlText(), explainTimestamp);

		} catch (DSOEException e) {
			e.printStackTrace();
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());

			throw e;

		} catch (Throwable e) {
			e.printStackTrace();
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			throw new VPHCoreException(e);
		}

	}

	/**
	 * This and the next three methods only delegate to ModelUtility; qbno selects the query block
	 * whose tables or join order are returned.
	 */
	public List<ITableReferenceNodeInExistingAccessPlan> getAllTableReferences(
			final VPHInfo model, final String qbno) {

		return ModelUtility.getAllTableReferences(model, qbno);
	}

	public ITableReferenceNodeInExistingAccessPlan getTableReferenceByIdentifier(
			final VPHInfo model, final ITableReferenceIdentifier identifier) {
		return ModelUtility.getTableReferenceByIdentifier(model, identifier);
	}

	public List<INode> getDefaultJoinSequence(final VPHInfo model,
			final String qbno) {
		return ModelUtility.getDefaultJoinSequence(model, qbno);
	}

	public List<String> getAllQueryBlocks(final VPHInfo model) {
		return ModelUtility.getAllQueryBlocks(model);
	}

	/**
	 * Check whether existing matching hint for specific query in traditional
	 * mode its parameters include ZOS-specific parameters
	 * 
	 * @param con
	 *            - Database connection.
	 * @param deploymentProperties
	 *            - Collection includes following properties:
	 *            <ul>
	 *            <li>QUERYNO</li>
	 *            <li>APPLNAME</li>
	 *            <li>PROGNAME</li>
	 *            <li>COLLID</li>
	 *            <li>VERSION</li>
	 *            <li>HINTNAME</li>
	 *            <li>SQLID(optional)</li>
	 *            </ul>
	 * @return true if matching hint existed, or else, return false.
	 * @throws VPHCoreException
	 */
	private boolean checkHintExistingTraditional(Connection con, IPropertyContainer deploymentProperties)
			throws VPHCoreException {
		String methodName = "private boolean checkHintExistingTraditional(...)";

		try {
			String queryno = null;
			String applname = null;
			String progname = null;
			String collid = null;
			String version = null;
			String hintname = null;
			String sqlid = null;

			// Applies the same required-parameter rules as the older-version branch of deployHint,
			// but reads them from a bare property container.
			List<String> invalidParameters = new ArrayList<String>();

			if (deploymentProperties.findPropertyByName("QUERYNO") == null) {
				invalidParameters.add("QUERYNO");
			} else {
				queryno = deploymentProperties.findPropertyByName("QUERYNO").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "QUERYNO: " + queryno);
				if (!isValidQueryNo(queryno)) {
					invalidParameters.add("QUERYNO");
				}
			}

			if (deploymentProperties.findPropertyByName("APPLNAME") == null) {
				invalidParameters.add("APPLNAME");
			} else {
				applname = deploymentProperties.findPropertyByName("APPLNAME").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "APPLNAME: " + applname);
			}

			if (deploymentProperties.findPropertyByName("PROGNAME") == null) {
				invalidParameters.add("PROGNAME");
			} else {
				progname = deploymentProperties.findPropertyByName("PROGNAME").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "PROGNAME: " + progname);
			}

			if (deploymentProperties.findPropertyByName("COLLID") == null) {
				invalidParameters.add("COLLID");
			} else {
				collid = deploymentProperties.findPropertyByName("COLLID").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "COLLID: " + collid);
			}

			if (deploymentProperties.findPropertyByName("VERSION") == null) {
				invalidParameters.add("VERSION");
			} else {
				version = deploymentProperties.findPropertyByName("VERSION").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "VERSION: " + version);
			}

			if (deploymentProperties.findPropertyByName("HINTNAME") == null) {
				invalidParameters.add("HINTNAME");
			} else {
				hintname = deploymentProperties.findPropertyByName("HINTNAME").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "HINTNAME: " + hintname);
			}

			// For example, missing COLLID and VERSION give the token "COLLID,VERSION" in message
			// 12000001.
			if (invalidParameters.size() > 0) {
				StringBuffer invalidPropString = new StringBuffer();

				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++) {
					String item = invalidParameters.get(i);
					if (i == 0) {
						invalidPropString.append(item);
					} else {
						invalidPropString.append("," + item);
					}
				}
				
				String[] token = new String[1];
				token[0] = invalidPropString.toString();
				
				OSCMessage message = new OSCMessage("12000001", token);
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.errorLogTrace(className, methodName, "Invalid parameters:"+invalidPropString.toString());
				throw new VPHCoreException(null, message);

			}

			HintIdentifier hintIdentifier = new HintIdentifier();
			hintIdentifier.setQueryno(Integer.parseInt(queryno));
			hintIdentifier.setApplName(applname);
			hintIdentifier.setProgName(progname);
			hintIdentifier.setCollid(collid);
			hintIdentifier.setVersion(version);
			hintIdentifier.setHintName(hintname);

			if (deploymentProperties.findPropertyByName("SQLID") != null) {
				sqlid = deploymentProperties.findPropertyByName("SQLID").getValue();
				if(VPHLogTracer.isTraceEnabled()) VPHLogTracer.infoLogTrace(className, methodName, "SQLID: " + sqlid);
				hintIdentifier.setSqlid(sqlid);
			}

			// The existence answer comes entirely from the identifier's own lookup on the
			// connection.
			return hintIdentifier.isHintExist(con);

		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());
			throw new VPHCoreException(e);
		}
	}

	/**
	 * Check whether existing matching hint for specific query on V11 or later
	 * 
	 * @param con
	 *            - Database connection.
	 * @param sqlText
	 *            - SQL text from user input
	 * @param props
	 *            - collection of the parameters of current hint which to check
	 *            whether exists in the database
	 * @param isOptParaHint
	 *            is optimization parameter hint or not
	 * @param sqlid
	 *            sqlid
	 * @return true if exist otherwise false
	 * @throws VPHCoreException
	 *             if failed to check
	 * @throws SPInvokeException
	 *             if error occurs when invoking ADMIN_COMMAND_DSN SP
	 */
	private boolean checkSystemLevelHintExistV11(Connection con, String sqlText, IPropertyContainer props,
			boolean isOptParaHint, String sqlid) throws VPHCoreException, SPInvokeException {
		String methodName = "checkSystemLevelHintExistV11(...)";

		// The executor is obtained before the try block so that the finally clause can release it
		// on every path, including early returns.
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		// Records which scope was inserted: 0 for statement level and 1 for package level. It
		// later chooses which catalog columns are read and compared.
		int level = -1;
		try {

			// A null SQLID leaves the table names unqualified. Otherwise the qualifier is quoted
			// and gets a dot, so abc turns the statement into DELETE FROM
			// "ABC".DSN_USERQUERY_TABLE.
			if (sqlid == null) {
				sqlid = "";

			} else {
				sqlid = toSchemaQualifier(sqlid) + ".";

			}

			// Removes every row in the table, not only QUERYNO 1. The single row inserted next is
			// then the only one that the lookup and the later SELECT can see.
			executor.setSQLStatement("DELETE FROM " + sqlid + "DSN_USERQUERY_TABLE");
			executor.executeUpdate();

			// Only a HINT_SCOPE of PACKAGE-LEVEL, in any case, selects package scope. A missing,
			// null or other value falls to the statement-scope insert with HINT_SCOPE 0.
			IProperty scope = props.findPropertyByName("HINT_SCOPE");
			if (scope != null && scope.getValue() != null
					&& scope.getValue().equalsIgnoreCase("PACKAGE-LEVEL")) {
				level = 1;
				ParaType[] inParaTypes = new ParaType[4];
				Object[] inParas = new Object[4];

				executor.setSQLStatement("INSERT INTO " + sqlid + "DSN_USERQUERY_TABLE "
						+ "(QUERYNO, QUERY_TEXT, PACKAGE, COLLECTION, VERSION, HINT_SCOPE) VALUES"
						+ "(1, ?, ?, ?, ?, 1)");

				inParaTypes[0] = ParaType.CLOB;

				//remove the ending ;
				if (sqlText.endsWith(";")) {
					sqlText = sqlText.substring(0, sqlText.length() - 1);
				}
				inParas[0] = OSCLobFactory.createClob(sqlText);

				inParaTypes[1] = ParaType.VARCHAR;
				IProperty progName = props.findPropertyByName("PROGNAME");
				// A missing PROGNAME, COLLID or VERSION is bound as an empty string, not as SQL
				// NULL.
				if (progName != null && progName.getValue() != null) {
					inParas[1] = progName.getValue();
				} else {
					inParas[1] = "";
				}

				inParaTypes[2] = ParaType.VARCHAR;
				IProperty collection = props.findPropertyByName("COLLID");
				if (collection != null && collection.getValue() != null) {
					inParas[2] = collection.getValue();
				} else {
					inParas[2] = "";
				}

				inParaTypes[3] = ParaType.VARCHAR;
				IProperty version = props.findPropertyByName("VERSION");
				if (version != null && version.getValue() != null) {
					inParas[3] = version.getValue();
				} else {
					inParas[3] = "";
				}

				executor.executeUpdatePreparedStmt(inParaTypes, inParas);

			} else {
				level = 0;
				ParaType[] inParaTypes = new ParaType[1];
				Object[] inParas = new Object[1];

				executor.setSQLStatement("INSERT INTO " + sqlid + "DSN_USERQUERY_TABLE "
						+ "(QUERYNO, QUERY_TEXT, HINT_SCOPE) VALUES" + "(1, ?, 0)");

				inParaTypes[0] = ParaType.CLOB;

				if (sqlText.endsWith(";")) {
					sqlText = sqlText.substring(0, sqlText.length() - 1);
				}

				inParas[0] = OSCLobFactory.createClob(sqlText);

				executor.executeUpdatePreparedStmt(inParaTypes, inParas);

			}

			ParaType[] inParaTypesSP = new ParaType[1];
			Object[] inParasSP = new Object[1];

			// The first marker carries the command text and the second is a single VARCHAR output.
			// The SELECT below reads the QUERYID this call leaves on the inserted row.
			executor.setSQLStatement("CALL SYSPROC.ADMIN_COMMAND_DSN(?,?)");

			inParaTypesSP[0] = ParaType.VARCHAR;
			inParasSP[0] = "BIND QUERY LOOKUP(YES)";

			ParaType[] outParaTypes = new ParaType[1];
			outParaTypes[0] = ParaType.VARCHAR;
			Object[] outParas = new Object[1];

			ResultSet rs = executor.executeStoredProc(inParaTypesSP, inParasSP, outParaTypes, outParas);
			//process out parameters
			if (rs == null) {
				throw new SPInvokeException(null);
			}

			executor.setSQLStatement("SELECT QUERYID FROM " + sqlid + "DSN_USERQUERY_TABLE " + "WHERE "
					+ "QUERYNO = 1");
			rs = executor.executeQuery();

			// A null query result is taken as no existing hint.
			if (rs == null) {
				return false;
			}

			// One row is expected, because the table was emptied and one row inserted. A NULL
			// QUERYID reads as 0 through getInt, so it counts as no match.
			rs.next();
			int id = rs.getInt(1);
			if (id >= 1) {
				// For statement scope, any catalog row that is read gives true. QUERYID is written
				// into the properties only when the flag for this hint kind is Y: OPTION_OVERRIDE
				// for optimization-parameter hints, ACCESSPATH_HINT otherwise. For example, an
				// access path hint whose catalog row shows ACCESSPATH_HINT N returns true with no
				// QUERYID recorded.
				if (level == 0) {
					executor.setSQLStatement("SELECT ACCESSPATH_HINT, OPTION_OVERRIDE FROM SYSIBM.SYSQUERY WHERE QUERYID = "
							+ id + " WITH UR");
					rs = executor.executeQuery();
					// If this query gives a null result, control skips the level 1 block and
					// reaches the return false below it.
					if (rs != null) {
						rs.next();
						String accessPathHint = rs.getString(1);
						String optionOverride = rs.getString(2);

						rs.close();

						if (isOptParaHint) {
							if (optionOverride != null && optionOverride.equalsIgnoreCase("Y")) {
								ZOSHintModelUtil.addOrUpdateProperty(props, "QUERYID", id + "");
								return true;
							}

							return true;
						}

						if (accessPathHint != null && accessPathHint.equalsIgnoreCase("Y")) {
							ZOSHintModelUtil.addOrUpdateProperty(props, "QUERYID", id + "");
							return true;
						}

						return true;
					}

				}

				// For package scope the result is true only when PROGNAME matches PACKAGE, COLLID
				// matches COLLECTION and the versions agree, all ignoring case. Any mismatch or
				// missing property ends at return false.
				if (level == 1) {
					executor.setSQLStatement("SELECT COLLECTION, PACKAGE, VERSION, ACCESSPATH_HINT, OPTION_OVERRIDE FROM SYSIBM.SYSQUERY WHERE QUERYID = "
							+ id + " WITH UR");
					rs = executor.executeQuery();
					if (rs != null) {
						rs.next();
						String collid = rs.getString(1);
						String packageName = rs.getString(2);
						String queryVersion = rs.getString(3);
						String accessPathHint = rs.getString(4);
						String optionOverride = rs.getString(5);

						rs.close();

						IProperty progName = props.findPropertyByName("PROGNAME");
						if (progName != null && progName.getValue() != null) {
							if (progName.getValue().equalsIgnoreCase(packageName)) {
								IProperty collection = props.findPropertyByName("COLLID");
								if (collection != null && collection.getValue() != null) {
									if (collection.getValue().equalsIgnoreCase(collid)) {
										IProperty version = props.findPropertyByName("VERSION");
										// With no VERSION property, only a null or empty catalog
										// version matches. With one, the catalog version must
										// equal its value ignoring case, so a VERSION of "V1"
										// matches "v1" but a null value never matches.
										if (version == null) {
											if (queryVersion == null || queryVersion.isEmpty()) {
												// nothing to do here
											} else {
												return false;
											}

										} else {
											if (queryVersion != null &&
													queryVersion.equalsIgnoreCase(version.getValue())) {
												// nothing to do here
											} else {
												return false;
											}
										}

										// Uses the same QUERYID recording rule as the
										// statement-scope branch: OPTION_OVERRIDE for
										// optimization-parameter hints, ACCESSPATH_HINT for the
										// rest.
										if (isOptParaHint) {
											if (optionOverride != null && optionOverride.equalsIgnoreCase("Y")) {
												ZOSHintModelUtil.addOrUpdateProperty(props, "QUERYID",
														id + "");
												return true;
											}

											return true;
										}

										if (accessPathHint != null && accessPathHint.equalsIgnoreCase("Y")) {
											ZOSHintModelUtil.addOrUpdateProperty(props, "QUERYID",
													id + "");
											return true;
										}

										return true;

									}
								}
							}
						}
					}
				}

				return false;
			}

			// Reached only when QUERYID is below 1, meaning no match was found.
			rs.close();
			return false;

		} catch (ConnectionFailException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
			throw new VPHCoreException(e);
		} catch (OSCSQLException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
			throw new VPHCoreException(e);
		} catch (SQLException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
			throw new VPHCoreException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

	}

	/**
	 * Check whether existing matching hint for specific query in V10
	 * 
	 * @param con
	 *            - Database connection.
	 * @param props
	 *            - Collection includes following properties:
	 *            <ul>
	 *            <li>HINT_SCOPE</li>
	 *            <li>PROGNAME</li>
	 *            <li>COLLID</li>
	 *            <li>VERSION</li>
	 *            </ul>
	 * @param isOptParaHint
	 *            is optimization parameter hint
	 * @return true - Exist matching; false - Not exist matching.
	 * @throws VPHCoreException
	 */
	private boolean checkSystemLevelHintExistV10(Connection con, String sqlText, IPropertyContainer props,
			boolean isOptParaHint, String sqlid) throws VPHCoreException, SPInvokeException {
		// Follows the V11 steps, with three differences: the statement-scope insert has no
		// HINT_SCOPE column, and the catalog read uses PLAN_VALID. Any row that is read then
		// returns true, without comparing package, collection or version.
		String methodName = "checkSystemLevelHintExistV10(...)";

		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try {

			if (sqlid == null) {
				sqlid = "";

			} else {
				sqlid = toSchemaQualifier(sqlid) + ".";

			}

			executor.setSQLStatement("DELETE FROM " + sqlid + "DSN_USERQUERY_TABLE");
			executor.executeUpdate();

			IProperty scope = props.findPropertyByName("HINT_SCOPE");
			if (scope != null && scope.getValue() != null
					&& scope.getValue().equalsIgnoreCase("PACKAGE-LEVEL")) {
				ParaType[] inParaTypes = new ParaType[4];
				Object[] inParas = new Object[4];

				executor.setSQLStatement("INSERT INTO " + sqlid + "DSN_USERQUERY_TABLE "
						+ "(QUERYNO, QUERY_TEXT, PACKAGE, COLLECTION, VERSION, HINT_SCOPE) VALUES"
						+ "(1, ?, ?, ?, ?, 1)");

				inParaTypes[0] = ParaType.CLOB;

				//remove the ending ;
				if (sqlText.endsWith(";")) {
					sqlText = sqlText.substring(0, sqlText.length() - 1);
				}
				inParas[0] = OSCLobFactory.createClob(sqlText);

				inParaTypes[1] = ParaType.VARCHAR;
				IProperty progName = props.findPropertyByName("PROGNAME");
				if (progName != null && progName.getValue() != null) {
					inParas[1] = progName.getValue();
				} else {
					inParas[1] = "";
				}

				inParaTypes[2] = ParaType.VARCHAR;
				IProperty collection = props.findPropertyByName("COLLID");
				if (collection != null && collection.getValue() != null) {
					inParas[2] = collection.getValue();
				} else {
					inParas[2] = "";
				}

				inParaTypes[3] = ParaType.VARCHAR;
				IProperty version = props.findPropertyByName("VERSION");
				if (version != null && version.getValue() != null) {
					inParas[3] = version.getValue();
				} else {
					inParas[3] = "";
				}

				executor.executeUpdatePreparedStmt(inParaTypes, inParas);

			} else {
				ParaType[] inParaTypes = new ParaType[1];
				Object[] inParas = new Object[1];

				// Unlike the V11 variant, this insert leaves out the HINT_SCOPE column.
				executor.setSQLStatement("INSERT INTO " + sqlid + "DSN_USERQUERY_TABLE "
						+ "(QUERYNO, QUERY_TEXT) VALUES" + "(1, ?)");

				inParaTypes[0] = ParaType.CLOB;

				if (sqlText.endsWith(";")) {
					sqlText = sqlText.substring(0, sqlText.length() - 1);
				}
				inParas[0] = OSCLobFactory.createClob(sqlText);

				executor.executeUpdatePreparedStmt(inParaTypes, inParas);

			}

			ParaType[] inParaTypesSP = new ParaType[1];
			Object[] inParasSP = new Object[1];

			executor.setSQLStatement("CALL SYSPROC.ADMIN_COMMAND_DSN(?,?)");

			inParaTypesSP[0] = ParaType.VARCHAR;
			inParasSP[0] = "BIND QUERY LOOKUP(YES)";

			ParaType[] outParaTypes = new ParaType[1];
			outParaTypes[0] = ParaType.VARCHAR;
			Object[] outParas = new Object[1];

			ResultSet rs = executor.executeStoredProc(inParaTypesSP, inParasSP, outParaTypes, outParas);
			//process out parameters
			if (rs == null) {
				throw new SPInvokeException(null);
			}

			executor.setSQLStatement("SELECT QUERYID FROM " + sqlid + "DSN_USERQUERY_TABLE " + "WHERE "
					+ "QUERYNO = 1");
			rs = executor.executeQuery();

			if (rs == null) {
				return false;
			}

			rs.next();
			int id = rs.getInt(1);
			// QUERYID is recorded when PLAN_VALID is Y for an access path hint, or when it is
			// blank or NULL for an optimization-parameter hint. For example, ' ' trims to an empty
			// string and is recorded only if isOptParaHint is true. A value of N never records
			// QUERYID but still returns true.
			if (id >= 1) {
				executor.setSQLStatement("SELECT PLAN_VALID FROM SYSIBM.SYSQUERY WHERE QUERYID = " + id
						+ " WITH UR");
				rs = executor.executeQuery();
				if (rs != null) {
					rs.next();
					String hintType = rs.getString(1);
					if (hintType != null) {
						if (hintType.trim().equalsIgnoreCase("Y") && !isOptParaHint) {
							ZOSHintModelUtil.addOrUpdateProperty(props, "QUERYID", id + "");
						}

						if (hintType.trim().equalsIgnoreCase("") && isOptParaHint) {
							ZOSHintModelUtil.addOrUpdateProperty(props, "QUERYID", id + "");
						}

					} else {
						if (isOptParaHint) {
							ZOSHintModelUtil.addOrUpdateProperty(props, "QUERYID", id + "");
						}
					}
					rs.close();
					return true;
				}
				// A null catalog result is reported as no existing hint.
				return false;

			}

			rs.close();
			return false;

		} catch (ConnectionFailException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
			throw new VPHCoreException(e);
		} catch (OSCSQLException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
			throw new VPHCoreException(e);
		} catch (SQLException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
			throw new VPHCoreException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

	}

	/**
	 * At V10 new-function mode or later, HINT_TYPE TRADITIONAL still uses the identifier lookup.
	 * Otherwise INSTANCE_LEVEL_HINT_TYPE OPTIMIZATION-PARAMETERS marks an optimization-parameter
	 * hint, and the database version picks the V11 or V10 catalog check. Older versions, and a
	 * null connection, always take the traditional check.
	 */
	public boolean checkHintExisting(Connection con,
			IPropertyContainer deploymentProperties, String sqlText, String sqlid)
			throws VPHCoreException, SPInvokeException {

		if (isV10NFM(con)) {
			IProperty hintType = deploymentProperties.findPropertyByName("HINT_TYPE");
			if (hintType != null && hintType.getValue() != null &&
					hintType.getValue().equalsIgnoreCase("TRADITIONAL")) {
				return this.checkHintExistingTraditional(con, deploymentProperties);
			}

			boolean isOptimizationParameterHint = false;
			IProperty insHintType = deploymentProperties.findPropertyByName("INSTANCE_LEVEL_HINT_TYPE");
			if (insHintType != null && insHintType.getValue() != null &&
					insHintType.getValue().equalsIgnoreCase("OPTIMIZATION-PARAMETERS")) {
				isOptimizationParameterHint = true;
			}

			if (this.isV11(con)) {
				return this.checkSystemLevelHintExistV11(con, sqlText, deploymentProperties,
						isOptimizationParameterHint, sqlid);
			} else {
				return this.checkSystemLevelHintExistV10(con, sqlText, deploymentProperties,
						isOptimizationParameterHint, sqlid);
			}

		} else {
			return this.checkHintExistingTraditional(con, deploymentProperties);
		}
	}

	/**
	 * Returns a new empty list on every call, so this adaptor supplies no MQT names.
	 */
	public List<String> getAllMQTs(Connection con) {
		return new ArrayList<String>();

	}

	/**
	 * A null argument is rejected with an IllegalArgumentException that has no message; otherwise
	 * the statement text is returned as held.
	 */
	public String getOriginalSQLStatement(final SQL sqlObject) {
		if (sqlObject == null) {
			throw new IllegalArgumentException();
		}
		return sqlObject.getText();
	}

	public boolean defaultJoinSequenceSupported() {
		return true;
	}

	public Properties getExplainOptins(SQL sql) {
		String[] methodNames;
		String[] allNames;
		// A null sql throws here, outside any try block. A statement without ExplainInfo instead
		// makes every getClass call in the loop fail, and those failures are swallowed, so the
		// result is empty Properties.
		ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());

		// Matched to methodNames by position; both arrays have 13 entries. Several option names
		// share one getter, so the same value can appear under two keys, such as GET_ARCHIVE and
		// SYSIBMADM.GET_ARCHIVE.
		allNames = new String[] { "SCHEMA", "DEGREE", "PATH",
				"MAINTAINED TABLE TYPES", "REFRESH AGE", "QUERY ACCELERATION",
				"GET_ACCEL_ARCHIVE", "TEMPORAL SYSTEM_TIME",
				"TEMPORAL BUSINESS_TIME", "SYSIBMADM.GET_ARCHIVE",
				"GET_ARCHIVE", "TEMPORAL_SYSTIME_TIME",
				"TEMPORAL_BUSINESS_TIME", };
		methodNames = new String[] { "getSchema", "getDegree", null,
				"getMQT", "getMQTAGE", "getQueryAcceleration",
				"getGetAccelArchive", "getTemproalSystemTime",
				"getTemproalBusinessTime", "getGetArchive", "getGetArchive",
				"getTemproalSystemTime", "getTemproalBusinessTime", };

		Properties explainOptions = new Properties();
		for (int i = 0; i < methodNames.length; i++) {
			String propertyName = allNames[i];
			String getterName = methodNames[i];
			// PATH has a null getter, so it is skipped and never appears in the result.
			if ((getterName == null) || (propertyName == null)) {
				continue;
			}

			Method method = null;
			try {
				// A null parameter-type array makes getMethod look for a public method that takes
				// no arguments. The null argument array in invoke likewise calls it with no
				// arguments.
				method = epInfo.getClass().getMethod(getterName, null);
				Object v = method.invoke(epInfo, null);
				// Skips both a null value and the literal string NULL, so neither is stored as an
				// option.
				if ((v == null) || ("NULL".equals(v))) {
					continue;
				}

				explainOptions.put(propertyName, v);
			} catch (NoSuchMethodException e) {
			} catch (SecurityException e) {
			} catch (IllegalAccessException e) {
			} catch (IllegalArgumentException e) {
			} catch (InvocationTargetException e) {
			} catch (Throwable e) {
			}

		}

		// The method returns the options gathered above.
		return explainOptions;

	}

}
