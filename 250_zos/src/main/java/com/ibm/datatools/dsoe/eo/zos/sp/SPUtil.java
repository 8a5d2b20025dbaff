/*
 * Builds selectivity-override hint models from a statement's candidate predicates and explain
 * data, sends such a model to the SYSPROC.SET_PLAN_HINT stored procedure, and checks whether hints
 * already exist for a statement. generateSelectivityModel or generateDeleteModel produces an
 * ISelectivityModel. callSP first confirms the procedure exists through isSPExist, then passes the
 * model as UTF-8 plist XML and copies identifiers from the output plist into the result. Error
 * plists become problems through constructError. checkHintExist works on its own: it rewrites the
 * user-query table in a schema, runs BIND QUERY LOOKUP, and reads back the query ID and hint
 * flags; every method gets its own executors and releases them in finally blocks.
 */
package com.ibm.datatools.dsoe.eo.zos.sp;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.EOStaticSQLExecutorImplV11;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.eo.zos.EOInfo;
import com.ibm.datatools.dsoe.eo.zos.EOInfoImpl;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.db.PredicateRecord;
import com.ibm.datatools.dsoe.eo.zos.exception.EOCoreException;
import com.ibm.datatools.dsoe.eo.zos.exception.EOInvalidParameterException;
import com.ibm.datatools.dsoe.eo.zos.model.EOModelFactory;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IHintDeploymentResult;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPredicateSelectivityInstance;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPridicateCustomization;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProblem;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProperty;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ISelectivityInstance;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ISelectivityModel;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IStatementSelectivityCustomization;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ProblemType;
import com.ibm.datatools.dsoe.eo.zos.util.EOTraceLogger;
import com.ibm.datatools.dsoe.eo.zos.util.PListParser;
import com.ibm.datatools.dsoe.eo.zos.util.Utility;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainUtil;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SPUtil {
	/**
	 * Used as the trace source name in every EOTraceLogger call in this class.
	 */
	private static final String CLASS_NAME = SPUtil.class.getName();
	
	
	/**
	 * generate the model based on input parameter for DELETE action
	 * 
	 */
	public ISelectivityModel generateDeleteModel(String queryID)
    {
		// Only the four deployment parameters below are set on the model's own container, and no
		// statement customization is added; on DELETE, callSP later reads the QUERYID back from
		// the "BIND QUERY" section of the output.
		ISelectivityModel model = EOModelFactory.newSelectivityModelInstance();
		IPropertyContainer deploymentParams = model.getDeploymentParameters();
		deploymentParams.addProperty("MODE", "DELETE");
		deploymentParams.addProperty("HINT_TYPE", "INSTANCE-LEVEL");
		deploymentParams.addProperty("INSTANCE_LEVEL_HINT_TYPE", "SELECTIVITY-OVERRIDE");
		deploymentParams.addProperty("QUERYID", queryID);
		return model;
    }

    /**
	 * generate the model based on input parameter
	 * 
	 */
	public ISelectivityModel generateSelectivityModel(SQL sql, String mode) throws EOCoreException,
            EOInvalidParameterException
    {
		// Mode is matched without regard to case, so "modify" passes and "UPDATE" is rejected; a
		// null statement, a missing EOInfo or an empty mode also throw
		// EOInvalidParameterException.
		if (sql == null || sql.getInfo(EOInfo.class.getName()) == null || mode == null || mode.isEmpty()
                || !(mode.equalsIgnoreCase("CREATE") || mode.equalsIgnoreCase("VALIDATE")
                        || mode.equalsIgnoreCase("DELETE") || mode.equalsIgnoreCase("MODIFY")))
            throw new EOInvalidParameterException(null);
		EOInfo eoInfo = (EOInfo)sql.getInfo(EOInfo.class.getName());
        // The cast requires the attached EOInfo to be an EOInfoImpl, because only that type
        // exposes the candidates and predicate records; any other implementation fails with
        // ClassCastException.
        EOInfoImpl info = (EOInfoImpl) eoInfo;
		HashMap<Integer,EOPredicateData> candiatePredicates = info.getCandidates();
		// Maps each query block number to a raw list that can hold both EOPredicateData and
		// PredicateRecord objects; the loop at the end tells them apart with instanceof.
		HashMap<Integer, List> predicatesMap = new HashMap<Integer, List>();
		if (candiatePredicates != null) {
			Iterator<Integer> predicateNoIter = candiatePredicates.keySet().iterator();
			while (predicateNoIter.hasNext()) {
				Integer predicateNo = predicateNoIter.next();
				EOPredicateData predicateData = candiatePredicates.get(predicateNo);
                /*
                 * If FF is valid, include it in Hint table.
                 */
                if (predicateData.getFF() >= 0)
                {
                    System.out.println("PredicateNo=" + predicateNo + "FF=" + predicateData.getFF());
                    // Only filter factors of 0 or more are grouped; for example, FF 0.05 in query
                    // block 2 joins block 2's list, and FF -1 is dropped.
                    int qbNo = predicateData.getQueryBlockNo();
				
				if (predicatesMap.containsKey(qbNo)) {
					predicatesMap.get(qbNo).add(predicateData);
				} else {
					List list = new ArrayList();
					list.add(predicateData);
					predicatesMap.put(qbNo, list);
				}

                }
			}
        }
		
		// Predicate records go into the same map under the same FF >= 0 rule, so one query block
		// can mix both kinds, and duplicate predicate numbers are not merged.
		List<PredicateRecord> predRecords = info.getPredRecords();
		if (predRecords != null && !predRecords.isEmpty()) {
			for (PredicateRecord item : predRecords) {
				if (item.getFf() >=0 )
			{
				int qbNo =item.getQueryBlockNo();
				if (predicatesMap.containsKey(qbNo)) {
					predicatesMap.get(qbNo).add(item);
				} else {
					List list = new ArrayList();
					list.add(item);
					predicatesMap.put(qbNo, list);
				}
			}
			}
			}
		
		// Explain data is required for the plan schema and the QUERYNO and BIND_TIME values;
		// without it, or without plan table rows, EOCoreException is thrown.
		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(com.ibm.datatools.dsoe.explain.zos.ExplainInfo.class
				.getName());
		if (explainInfo == null)
			throw new EOCoreException(null);
		List planTableRecords = explainInfo.getQuery().getPlanTableRecords();
		if (planTableRecords == null || planTableRecords.isEmpty())
			throw new EOCoreException(null);
		// Only the first plan table row is read; it supplies QUERYNO and BIND_TIME, and in
		// VALIDATE mode also the package identifiers.
		Map<String,String> firstRow = (Map<String,String>)planTableRecords.get(0);
		ISelectivityModel model = EOModelFactory.newSelectivityModelInstance();
		// A new container is filled here and replaces the model's deployment parameters at the
		// setDeploymentParameters call below.
		IPropertyContainer deploymentParams = EOModelFactory.newPropertyContainerInstance();
		deploymentParams.addProperty("MODE", mode);
		deploymentParams.addProperty("HINT_TYPE", "INSTANCE-LEVEL");
		deploymentParams.addProperty("INSTANCE_LEVEL_HINT_TYPE", "SELECTIVITY-OVERRIDE");
		// CREATE and MODIFY use system-level scope, with package identifiers taken from the
		// statement's attributes rather than from the plan row.
		if (mode.equalsIgnoreCase("CREATE") || mode.equalsIgnoreCase("MODIFY")) {
			deploymentParams.addProperty("HINT_SCOPE", "SYSTEM-LEVEL");
			String collection;
			String version;
			String progName;
			if (sql.getAttr("COLLID") == null)
			{
				collection = "";
			}
			else
			{
				collection = (String) sql.getAttr("COLLID");
			}
			if (sql.getAttr("VERSION") == null)
			{
				version = "";
			}
			else
			{
				version = (String) sql.getAttr("VERSION");
			}
			if (sql.getAttr("NAME") == null)
			{
				progName = "";
			}
			else
			{
				progName = (String) sql.getAttr("NAME");
			}
			// A null attribute becomes "" above, and empty values are not sent; for example, with
			// COLLID "C1" and no VERSION attribute, only COLLID is added.
			if(collection!=null && !collection.isEmpty())
			{
					deploymentParams.addProperty("COLLID", collection);
			}
					if(version!=null && !version.isEmpty())
					deploymentParams.addProperty("VERSION", version);
					if(progName!=null && !progName.isEmpty())
					deploymentParams.addProperty("PROGNAME", progName);
		}
		// VALIDATE uses package-level scope and copies PROGNAME, COLLID and VERSION from the first
		// plan row, adding them whatever their value; DELETE mode adds no scope or package
		// properties.
		if (mode.equalsIgnoreCase("VALIDATE")) {
			deploymentParams.addProperty("HINT_SCOPE", "PACKAGE-LEVEL");
			String  progName = firstRow.get("PROGNAME");
			deploymentParams.addProperty("PROGNAME", progName);
			String  collection = firstRow.get("COLLID");
			deploymentParams.addProperty("COLLID", collection);
			String  version = firstRow.get("VERSION");
			deploymentParams.addProperty("VERSION", version);
		}
		model.setDeploymentParameters(deploymentParams);
		// The customization is first built from the statement text, but VALIDATE replaces it with
		// the explain info's SQL text; only the final object is added to the statement list.
		IStatementSelectivityCustomization cust = EOModelFactory.newStatementSelectivityCustomizationInstance(sql
				.getText());
		
		if (mode.equalsIgnoreCase("VALIDATE"))
			cust = EOModelFactory.newStatementSelectivityCustomizationInstance(explainInfo.getSqlText());
			
		
		model.getStatementList().add(cust);

		// Points the procedure at existing explain data: the plan row's BIND_TIME is sent as
		// EXPLAIN_TIME, together with QUERYNO and the explain table schema.
		IPropertyContainer existingPredicateSelectivityIdentifier = EOModelFactory.newPropertyContainerInstance();
		String queryNo = firstRow.get("QUERYNO");
		String expTime = (String)firstRow.get("BIND_TIME");
		existingPredicateSelectivityIdentifier.addProperty("EXPLAIN_TIME", expTime);
		existingPredicateSelectivityIdentifier.addProperty("QUERYNO", queryNo);
		existingPredicateSelectivityIdentifier.addProperty("PLAN_SCHEMA", explainInfo.getExplainTableSchema());
	
		cust.setExistingPredicateSelectivityIdentifier(existingPredicateSelectivityIdentifier);
		cust.getSettings().addProperty("SCHEMA", explainInfo.getSchema());

		// Creates one predicate selectivity instance per query block key; the order follows
		// HashMap iteration, not ascending block number.
		Iterator<Integer> qbNoIter = predicatesMap.keySet().iterator();
		while (qbNoIter.hasNext()) {
			Integer qbNo = qbNoIter.next();
			IPredicateSelectivityInstance predicateSelectivityInstance = EOModelFactory
					.newPredicateSelectivityInstance(qbNo.toString());
			cust.getPredicateSelectivityInstances().add(predicateSelectivityInstance);
			List predicateDataList = predicatesMap.get(qbNo);
			for (Object predicateData : predicateDataList) {
				// The -1 defaults are kept only for an element of neither type; every element this
				// method puts in the map is one of the two.
				double ff = -1;int predNo= -1;
				if (predicateData instanceof EOPredicateData) {ff = ((EOPredicateData)predicateData).getFF();
				predNo =((EOPredicateData)predicateData).getPredNo();}
				if (predicateData instanceof PredicateRecord) {ff = ((PredicateRecord)predicateData).getFf();
				predNo =((PredicateRecord)predicateData).getPredNo();}

				// Each predicate gets one customization holding one selectivity instance with
				// INSTANCE 1 and WEIGHT 1; for example, predicate 3 with FF 0.25 becomes
				// customization "3" with SELECTIVITY "0.25".
				IPridicateCustomization predicateCustomization = EOModelFactory.newPredicateCustomizationInstance(predNo+"");
				predicateSelectivityInstance.getPredicateCustomizations().add(predicateCustomization);
				ISelectivityInstance selectivityInstance = EOModelFactory.newSelectivityInstance();
				predicateCustomization.getSelectivityInstances().add(selectivityInstance);
				selectivityInstance.getSettings().addProperty("INSTANCE", "1");
				selectivityInstance.getSettings().addProperty("WEIGHT", "1");
				selectivityInstance.getSettings().addProperty("SELECTIVITY", ff+"");
                }
			}
	
		return model;
	}
	
	/**
	 * Calls SP (SYSPROC.SET_PLAN_HINT) specifying plist xml and getting output plist xml
	 * and error message.
	 * 
	 */
	public IHintDeploymentResult  callSP(Integer magorVersion, Integer minorVersion, String locale, ISelectivityModel model, String filter, Connection con) throws EOCoreException
    {
        final String METHOD_NAME = "public static IHintDeploymentResult callSP(...)";
        if (EOTraceLogger.isTraceEnabled())
        {
            EOTraceLogger.entryTraceOnly(CLASS_NAME, METHOD_NAME, "Begin to call SET_PLAN_HINT");
        }
        // Failures before the call are reported through this result, not by throwing: hintDeployed
        // is false and there is one ERROR problem.
        IHintDeploymentResult result = EOModelFactory.newHintDeploymentResultInstance();
        List<IProblem> problems = new ArrayList<IProblem>();
        DynamicSQLExecutor executor = null;
        try
        {            
            
            // if connection is lost
            if (con == null)
            {
                if (EOTraceLogger.isTraceEnabled())
                {
                    EOTraceLogger.errorLogTrace(CLASS_NAME, METHOD_NAME, "Connection is null! Return null.");
                }
                result.setHintDeployed(false);
                IProblem problem = EOModelFactory.newProblemInstance();
                problem.setType(ProblemType.ERROR);
                problem.setMessage("connection is lost");
                problems.add(problem);
                result.setProblems(EOModelFactory.newProblemsInstance(problems));
                
                return result;
            }
            
            // check if SP is existed
            boolean isExisted = isSPExist(con);
            
            if (!isExisted)
            {
                if (EOTraceLogger.isTraceEnabled())
                {
                    EOTraceLogger.errorLogTrace(CLASS_NAME, METHOD_NAME, "SYSPROC.SET_PLAN_HINT does not exist!");
                }
                result.setHintDeployed(false);
                IProblem problem = EOModelFactory.newProblemInstance();
                problem.setType(ProblemType.ERROR);
                problem.setMessage("Failed to check the existence of stored procedure SYSPROC.SET_PLAN_HINT.");
                problems.add(problem);
                result.setProblems(EOModelFactory.newProblemsInstance(problems));

                return result;
            }
            
            // The model is attached to the result only once the procedure is known to exist.
            result.setModel(model);
            
			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);					
            // Seven markers: five inputs (major version, minor version, locale, plist BLOB, filter
            // BLOB) followed by two BLOB outputs (output plist, error message).
            executor.setSQLStatement("CALL SYSPROC.SET_PLAN_HINT(?, ?, ?, ?, ?, ?, ? )");
			
			ParaType[] inParaTypes = new ParaType[5];
			Object[] inParas = new Object[5];
			
			inParaTypes[0] = ParaType.INTEGER;
			inParas[0] = magorVersion;

			inParaTypes[1] = ParaType.INTEGER;
			inParas[1] = minorVersion;

			inParaTypes[2] = ParaType.VARCHAR;
			inParas[2] = locale;

			inParaTypes[3] = ParaType.BLOB;
            // Carriage-return character references in the plist become spaces before it is traced
            // and encoded as UTF-8 bytes.
            String plist = model.toPlist();
            plist = plist.replace("&#13;", " ");

            if (EOTraceLogger.isTraceEnabled())
            {
                EOTraceLogger.traceOnly(CLASS_NAME, METHOD_NAME, "Invoke SYSPROC.SET_PLAN_HINT successfully, the input plist xml is: " + plist);
            }
            System.out.println(plist);
            inParas[3] = OSCLobFactory.createBlob(plist.replaceAll("&#13;", " ").getBytes("UTF-8"));
			inParaTypes[4] = ParaType.BLOB;
			// A null filter leaves the fifth input null, still typed as BLOB.
			if(filter!=null){
				inParas[4] = OSCLobFactory.createBlob(filter.getBytes("UTF-8"));}

			ParaType[] outParaTypes = new ParaType[2];

			outParaTypes[0] = ParaType.BLOB;

			outParaTypes[1] = ParaType.BLOB;

			Object[] outParas = new Object[2];

			executor.executeStoredProc(inParaTypes, inParas, outParaTypes, outParas);
			String output = null;
			String message = null;
			Blob blob = null;
			// An output that comes back null keeps its string null; the BLOB length is cast to int
			// and read from position 1.
			if (outParas[0] != null)
			{
				blob = (Blob)outParas[0];
				// The output BLOBs are decoded as UTF-8, matching the encoding of the input.
				output = new String(blob.getBytes(1, (int) blob.length()), "UTF-8");
			}
			if (outParas[1] != null)
			{
				blob = (Blob)outParas[1];
				message = new String(blob.getBytes(1, (int) blob.length()), "UTF-8");
			}
			
			// if succeeded
			if(output != null && !output.isEmpty())
			{
				result.setHintDeployed(true);
                if (EOTraceLogger.isTraceEnabled())
                {
                    EOTraceLogger.traceOnly(CLASS_NAME, METHOD_NAME, "Invoke SYSPROC.SET_PLAN_HINT successfully, the output xml is: " + output);
                }
				Object obj = PListParser.parse(output);
				Map map = (Map)obj;
				// MODE and HINT_TYPE are read back from the model, so this handles models from
				// either generator in the same way.
				IProperty modeProperty = model.getDeploymentParameters().findPropertyByName("MODE");
				if (modeProperty != null)
				{
					IProperty hintType = model.getDeploymentParameters().findPropertyByName("HINT_TYPE");
					if (hintType != null && hintType.getValue().equalsIgnoreCase("INSTANCE-LEVEL"))
					{
						Map hintDep = (Map)map.get("Hint Deployment");
						if (hintDep != null)
						{
							// CREATE and MODIFY read the new query ID from "Hint Deployment" >
							// "QUERYID" > "Value".
							if (modeProperty.getValue().equalsIgnoreCase("CREATE") || modeProperty.getValue().equalsIgnoreCase("MODIFY"))
							{
								Map queryIDMap = (Map)hintDep.get("QUERYID");
								if (queryIDMap != null)
								{
									Object id = queryIDMap.get("Value");
									if (id != null)
									{
										// add 'Property' QUERYID which is returned by SP
										Utility.addOrUpdateProperty(result.getProperties(), "QUERYID", id.toString());
									}
								}
							}
							
							// DELETE finds the query ID one level deeper, under "BIND QUERY".
							if (modeProperty.getValue().equalsIgnoreCase("DELETE"))
							{
								Map bindQueryMap = (Map)hintDep.get("BIND QUERY");

								if (bindQueryMap != null)
								{
									Map queryIDMap = (Map)bindQueryMap.get("QUERYID");

									if (queryIDMap != null)
									{
										Object id = queryIDMap.get("Value");

										if (id != null)
										{
											// add 'Property' QUERYID which is returned by SP
											Utility.addOrUpdateProperty(result.getProperties(), "QUERYID", id.toString());
										}
									}
								}
							}
								
							// VALIDATE copies QUERYNO, APPLNAME, PROGNAME, COLLID and VERSION from
							// the "EXPLAIN" section; each missing entry or value is skipped on its
							// own.
							if (modeProperty.getValue().equalsIgnoreCase("VALIDATE"))
							{
									Map explainMap = (Map)hintDep.get("EXPLAIN");
									if (explainMap != null)
									{
										Map queryNoMap = (Map)explainMap.get("QUERYNO");
										if (queryNoMap != null)
										{
											Object queryNo = queryNoMap.get("Value");
											if (queryNo != null)
											{
												// add 'Property' QUERYNO which is returned by SP
												Utility.addOrUpdateProperty(result.getProperties(), "QUERYNO", queryNo.toString());
											}
										}
										
										Map applMap = (Map)explainMap.get("APPLNAME");
										if (applMap != null)
										{
											Object appl = applMap.get("Value");
											if (appl != null)
											{
												// add 'Property' APPLNAME which is returned by SP
												Utility.addOrUpdateProperty(result.getProperties(), "APPLNAME", appl.toString());
											}
										}
										
										Map progMap = (Map)explainMap.get("PROGNAME");
										if (progMap != null)
										{
											Object prog = progMap.get("Value");
											if (prog != null)
											{
												// add 'Property' PROGNAME which is returned by SP
												Utility.addOrUpdateProperty(result.getProperties(), "PROGNAME", prog.toString());
											}
										}
										
										Map collidMap = (Map)explainMap.get("COLLID");
										if (collidMap != null)
										{
											Object collid = collidMap.get("Value");
											if (collid != null)
											{
												// add 'Property' COLLID which is returned by SP
												Utility.addOrUpdateProperty(result.getProperties(), "COLLID", collid.toString());
											}
										}
										
										Map versionMap = (Map)explainMap.get("VERSION");
										if (versionMap != null)
										{
											Object version = versionMap.get("Value");
											if (version != null)
											{
												// add 'Property' VERSION which is returned by SP
												Utility.addOrUpdateProperty(result.getProperties(), "VERSION", version.toString());
											}
										}
									}
								}

							}
						}
					}
			}
			
			
			// if failed
			if(message != null && !message.isEmpty())
			{
				// The message is checked after the output, so a non-empty message overrides a true
				// set above; a parsed problem is appended to the result's existing problems, and a
				// null from constructError adds nothing.
				result.setHintDeployed(false);
                if (EOTraceLogger.isTraceEnabled())
                {
                    EOTraceLogger.traceOnly(CLASS_NAME, METHOD_NAME, "Invoke SYSPROC.SET_SELECTIVITY_OVERRIDE finished, the error message xml is: " + message);
                }
				List<IProblem> ps = result.getProblems().getAllProblems();
				IProblem p = constructError(message);
				if (p != null)
					ps.add(p);
				result.setProblems(EOModelFactory.newProblemsInstance(ps));
			}
			
            return result;
		    
        } catch (ConnectionFailException e)
        {
            // Connection and SQL failures are wrapped in EOCoreException, an EOCoreException is
            // rethrown without wrapping it again, and any other Throwable (including encoding
            // errors) is wrapped as well.
            if (EOTraceLogger.isTraceEnabled())
            {
                EOTraceLogger.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            }
            throw new EOCoreException(e);
        } catch (EOCoreException e)
        {
            if (EOTraceLogger.isTraceEnabled())
            {
                EOTraceLogger.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            }
            throw e;
        } catch (OSCSQLException e)
        {
            if (EOTraceLogger.isTraceEnabled())
            {
                EOTraceLogger.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            }
            throw new EOCoreException(e);
        } catch (Throwable e)
        {
            if (EOTraceLogger.isTraceEnabled())
            {
                EOTraceLogger.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            }
            throw new EOCoreException(e);
		} finally
		{
			// Runs on every exit, including the two early returns before the executor is created,
			// when it receives null.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

    /**
     * Check if the SP: SYSPROC.SET_PLAN_HINT exists
     */
    private boolean isSPExist(Connection con) throws OSCSQLException, StaticSQLExecutorException,
            ConnectionFailException, SQLException
    {
        boolean isSPExist = false;

        // the connection is invalid
        if (con == null)
        {
            // callSP tests for a null connection before calling here, so this path is not reached
            // from callSP.
            throw new IllegalArgumentException("Database connection is null.");
        }

        StaticSQLExecutor staticExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
                EOStaticSQLExecutorImplV11.class.getName());
        try
        {

        ParaType[] paraTypes = new ParaType[0];
        Object[] parasQuery = new Object[0];

        // Runs static statement 2 with no parameters; the procedure counts as present only if the
        // first column of the first row is exactly 1, so 0, 2 or no row gives false.
        int sqlNo = 2;

        ResultSet rs = staticExecutor.executeQuery(sqlNo, paraTypes, parasQuery);

        if (rs != null && rs.next())
        {
            int count = rs.getInt(1);

            if (count == 1)
            {
                isSPExist = true;
            }
        }
        rs.close();
        }
        finally
        {
            // Releases the static executor even when the query or the row reads throw.
            SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
        }

        return isSPExist;
    }
    
    /**
     * Returns the traditional hint name from explain data, the query ID assigned by BIND QUERY
     * LOOKUP, and three flags for access plan, parameter and selectivity hints that match the
     * given collection, package and version.
     */
    public HintExist   checkHintExist(Connection con, String sqlID, 
    		ExplainInfo explainInfo, String sqlText, String schema, int hintScope, String collection, String packageName, String version)
        throws ConnectionFailException, OSCSQLException, SQLException, StaticSQLExecutorException
	{
		HintExist result = new HintExist();

		// Hint names that begin with SYSQUERYSEL or SYSQUERYPLAN are not recorded; for example,
		// "MYHINT" is stored as the traditional hint name.
		String hint = ExplainUtil.getHintUsed(explainInfo.getQuery());
		if (hint != null && hint.length()>0)
		{
			if (!hint.startsWith("SYSQUERYSEL") && !hint.startsWith("SYSQUERYPLAN") && hint != null)
			{
				result.tranditionalHintName = hint;
			}
		}
	
		@SuppressWarnings("deprecation")
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);		
		try{
		// The DELETE removes every row of the user-query table in this schema, so the row inserted
		// next, with QUERYNO 1, is the only one the bind can see.
		String schemaName = quoteSchemaName(sqlID);
		executor.setSQLStatement("DELETE FROM " + schemaName + ".DSN_USERQUERY_TABLE");

		executor.executeUpdate();

		ParaType[] inParaTypes = new ParaType[6];
		Object[] inParas = new Object[6];
		
		// QUERYNO is fixed at 1, which the SELECT after the bind reads back.
		executor.setSQLStatement("INSERT INTO " + schemaName + ".DSN_USERQUERY_TABLE (QUERYNO, QUERY_TEXT, SCHEMA, HINT_SCOPE, COLLECTION, PACKAGE, VERSION) VALUES(1, ?, ?, ?, ?, ?, ?)");
		inParaTypes[0] = ParaType.CLOB;
		inParaTypes[1] = ParaType.VARCHAR;
		inParaTypes[2] = ParaType.INTEGER;
		inParaTypes[3] = ParaType.VARCHAR;
		inParaTypes[4] = ParaType.VARCHAR;
		inParaTypes[5] = ParaType.VARCHAR;
		// strip a trailing semicolon from the statement text
		if (sqlText.endsWith(";")){sqlText = sqlText.substring(0, sqlText.length()-1);}
		// Only one trailing semicolon is removed; "Q;;" becomes "Q;".
		inParas[0] = OSCLobFactory.createClob(sqlText);
		inParas[1] = schema;
		inParas[2] = hintScope;
		inParas[3] = collection;
		inParas[4] = packageName;
		inParas[5] = version;
		executor.executeUpdatePreparedStmt(inParaTypes, inParas);	

		ParaType[] inParaTypesSP = new ParaType[1];
		Object[] inParasSP = new Object[1];

		executor.setSQLStatement("CALL SYSPROC.ADMIN_COMMAND_DSN(?,?)");
		inParaTypesSP[0] = ParaType.VARCHAR;
		// Single quotes in sqlID are doubled for the string literal, so O'X is sent as 'O''X';
		// here the unquoted sqlID is used, while the table names use the folded, quoted schema.
		inParasSP[0] = "BIND QUERY LOOKUP(YES) EXPLAININPUTSCHEMA('" + sqlID.replace("'", "''") + "')";

		ParaType[] outParaTypes = new ParaType[1];

		outParaTypes[0] = ParaType.VARCHAR;

		Object[] outParas = new Object[1];

		// The procedure's result set and output parameter are not read; rs is reassigned by the
		// query two lines below.
		ResultSet rs = executor.executeStoredProc(inParaTypesSP, inParasSP, outParaTypes, outParas);
		// After the bind, the QUERYID of row 1 is read; a value below 1 closes the result set and
		// sets none of the flags.
		executor.setSQLStatement("SELECT QUERYID FROM " + schemaName + ".DSN_USERQUERY_TABLE WHERE QUERYNO = 1");
		rs = executor.executeQuery();
		if (rs != null)
		{
		rs.next();
		int id = rs.getInt(1);
		result.queryID = id;
		if (id<1)
		{
			rs.close();
			}
			else {
			String hintType;

			StaticSQLExecutor staticExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					EOStaticSQLExecutorImplV11.class.getName());

			// Static statement 0 takes the query ID; columns 1 to 3 are hint flags, column 4 is a
			// validity mark, and columns 5 to 7 are compared with the collection, package and
			// version arguments.
			int sqlNo = 0;

			ParaType[] paraTypes = new ParaType[]

			{ ParaType.INTEGER };
			Object[] parasQuery = new Object[]
			{ id };			

			try {
			rs = staticExecutor.executeQuery(sqlNo, paraTypes, parasQuery);
			if (rs != null)
			{
				rs.next();
				String valid;
				String collid = rs.getString(5);
				String pkg = rs.getString(6);
				String v = rs.getString(7);
				
				hintType = rs.getString(1); 
				// A flag counts when it trims to "Y" without regard to case and all three package
				// values match exactly; for example, " y " with version "V1" against an argument
				// of "V2" gives false.
				if (hintType != null && hintType.trim().equalsIgnoreCase("Y")
						&& collid.equals(collection) && pkg.equals(packageName) && v.equals(version))
					result.isAccessPlanHintExist = true;
				hintType = rs.getString(2);
				if (hintType != null && hintType.trim().equalsIgnoreCase("Y")
						&& collid.equals(collection) && pkg.equals(packageName) && v.equals(version))
					result.isParameterHintExist = true;
				hintType = rs.getString(3);
				valid = rs.getString(4);
				// Column 4 blocks the selectivity flag only when it trims to "N"; a null or any
				// other value lets the flag be checked.
				if((valid == null) || !valid.trim().equalsIgnoreCase("N"))
				{
					if (hintType != null && hintType.trim().equalsIgnoreCase("Y")
						&& collid.equals(collection) && pkg.equals(packageName) && v.equals(version))
						result.isSelectivityHintExist = true;
				}							
			}
			rs.close();
			} finally {
				// The inner static executor is released in its own finally block; the outer
				// dynamic executor is released in the outer one.
				SQLExecutorFactory.releaseSQLExecutor(staticExecutor);
			}
		}
		}
		return result;}
		
		finally
		{SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

    /**
     * Returns the schema name as a delimited identifier, folded to upper case
     * as an ordinary identifier would be.
     */
    private static String quoteSchemaName(String name)
    {
        // Trims, folds to upper case with English rules so the result does not depend on the
        // default locale, and doubles embedded double quotes; for example, ' my"s ' becomes
        // "MY""S".
        return "\"" + name.trim().toUpperCase(Locale.ENGLISH).replace("\"", "\"\"") + "\"";
    }
	
    /**
     * 
     * Constructs a 'Problem' instance from an error message plist xml
     * 
     */
    public static IProblem constructError(String xml)
    {
        final String METHOD_NAME = "constructError()";

        // callSP passes only non-empty messages, but a null or empty input here returns null,
        // which callers skip.
        if (Utility.isEmptyString(xml))
        {
            if (EOTraceLogger.isTraceEnabled())
            {
                EOTraceLogger.exitTraceOnly(CLASS_NAME, METHOD_NAME, "Error message doc is null! Return null!");
            }
            return null;
        }

        try
        {
            // A parse failure, a non-map result or a missing "Short Message Text" entry is caught
            // below, so this method returns a generic problem instead of throwing.
            Object obj = PListParser.parse(xml);

            if (obj == null)
            {
                if (EOTraceLogger.isTraceEnabled())
                {
                    EOTraceLogger.exitTraceOnly(CLASS_NAME, METHOD_NAME, "Error message doc is null! Return null!");
                }
                return null;
            }

            IProblem problem = EOModelFactory.newProblemInstance();
            problem.setType(ProblemType.ERROR);

            Map map = (Map) obj;

            // The message text is taken from "Short Message Text" > "Value" of the parsed plist.
            problem.setMessage(((String) ((Map) map.get("Short Message Text")).get("Value")));
            return problem;

        } catch (Throwable e)
        {
            if (EOTraceLogger.isTraceEnabled())
            {
                EOTraceLogger.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            }

            IProblem problem = EOModelFactory.newProblemInstance();
            problem.setType(ProblemType.ERROR);
            // Every caught failure produces the same ERROR problem with the fixed text
            // UNEXPECTED_ERROR; the detail is kept only in the trace.
            problem.setMessage("UNEXPECTED_ERROR");
            return problem;
        }
    }
}
