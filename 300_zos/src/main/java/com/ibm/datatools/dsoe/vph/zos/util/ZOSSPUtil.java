/*
 * Calls the SYSPROC.SET_PLAN_HINT stored procedure with a hint model and turns its two BLOB
 * outputs into a hint deployment result. callSP passes the version numbers, the locale, the
 * model's rewritten plist and an optional filter, then decodes both outputs as UTF-8 text. A
 * non-empty first output marks the hint as deployed and records a CALL script that can be
 * replayed. It also turns diagnostics into warnings and, for instance-level create or modify,
 * copies the returned QUERYID. A non-empty second output marks the hint as not deployed and adds
 * an error built by constructError. Failures are wrapped in VPHCoreException, and the executor is
 * released on every path.
 */
package com.ibm.datatools.dsoe.vph.zos.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.eo.zos.util.PListParser;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.sql.Blob;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZOSSPUtil
{

    /**
     * Passed as the class identifier in every trace call made by this class.
     */
    private static String CLASS_NAME = ZOSSPUtil.class.getName();


    /**
     * With a null connection it returns at once: not deployed, one ERROR problem, and no model
     * attached. Otherwise the model is attached before the call, so a result that is returned
     * normally always carries it.
     */
    public static IHintDeploymentResult callSP(Integer magorVersion, Integer minorVersion,
            String locale, IHintCustomizationModel model, String filter, Connection con)
            throws VPHCoreException
    {
        final String METHOD_NAME =
                "public static IHintDeploymentResult callSP(...)";


        if (VPHLogTracer.isTraceEnabled())
            VPHLogTracer.entryTraceOnly(CLASS_NAME, METHOD_NAME, "Begin to call SET_PLAN_HINT");
        IHintDeploymentResult result = VPHModelFactory.newHintDeploymentResultInstance();

        List<IProblem> problems = new ArrayList<IProblem>();
        DynamicSQLExecutor executor = null;
        try
        {
            if (con == null)
            {
                if (VPHLogTracer.isTraceEnabled())
                    VPHLogTracer.errorLogTrace(CLASS_NAME, METHOD_NAME,
                            "Connection is null! Return null.");
                result.setHintDeployed(false);

                IProblem problem = VPHModelFactory.newProblemInstance();
                problem.setType(ProblemType.ERROR);
                problem.setMessage("connection is lost");
                problems.add(problem);

                result.setProblems(VPHModelFactory.newProblemsInstance(problems));
                return result;
            }
            
            result.setModel(model);

            executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
            // Five input values and two output values are built below, one for each of the seven
            // parameter markers.
            executor.setSQLStatement("CALL SYSPROC.SET_PLAN_HINT(?, ?, ?, ?, ?, ?, ? )");
            ParaType inParaTypes[] = new ParaType[5];

            Object inParas[] = new Object[5];
            inParaTypes[0] = ParaType.INTEGER;
            inParas[0] = magorVersion;
            inParaTypes[1] = ParaType.INTEGER;
            inParas[1] = minorVersion;
            inParaTypes[2] = ParaType.VARCHAR;
            inParas[2] = locale;
            inParaTypes[3] = ParaType.BLOB;
            // The model's plist is rewritten before sending. MSJOIN becomes SMJOIN, the header
            // text is replaced, HINTNAME becomes OPTHINT, and each "&#13;" carriage-return
            // reference becomes a space.
            String plist =  model.toPlist().replace("MSJOIN", "SMJOIN").replace("Hint Management Stored procedure Input", "Data Server Hint Management Input").replace("HINTNAME", "OPTHINT").replace("&#13;", " ");
            if (VPHLogTracer.isTraceEnabled())
                VPHLogTracer.traceOnly(CLASS_NAME, METHOD_NAME,
                    new StringBuilder().append("Invoke SET_PLAN_HINT successfully, the input plist xml is: ").append(plist).toString());
            System.out.println(plist);

            // The plist is sent as UTF-8 bytes wrapped in a BLOB.
            inParas[3] = OSCLobFactory.createBlob(plist.replaceAll("&#13;", " ").getBytes("UTF-8"));
            inParaTypes[4] = ParaType.BLOB;
            // With a null filter the fifth input stays null, but its type is still BLOB.
            if (filter != null)
            {
                inParas[4] = OSCLobFactory.createBlob(filter.getBytes("UTF-8"));
            }
            // The first output holds the result document and the second holds the error message
            // document.
            ParaType outParaTypes[] = new ParaType[2];
            outParaTypes[0] = ParaType.BLOB;
            outParaTypes[1] = ParaType.BLOB;

            Object outParas[] = new Object[2];
            executor.executeStoredProc(inParaTypes, inParas, outParaTypes, outParas);
            String output = null, message = null;
            Blob blob = null;
            if (outParas[0] != null)
            {
                blob = (Blob) outParas[0];
                // Reads the whole BLOB from position 1 as required by JDBC. The length is cast to
                // int, and the bytes are decoded as UTF-8.
                output =
                        new String((byte[]) blob.getBytes(1L, (int) blob.length()), "UTF-8");

            }
            if (outParas[1] != null)
            {
                blob = (Blob) outParas[1];
                // The message BLOB is read and decoded in the same way as the output BLOB.
                message =
                        new String((byte[]) blob.getBytes(1L, (int) blob.length()), "UTF-8");
            }

            // A non-empty output document is what marks the hint as deployed.
            if (output != null && !output.isEmpty())
            {
                result.setHintDeployed(true);
                // Builds the CALL statement as text with literal arguments. The plist's single
                // quotes are doubled so it stays valid inside BLOB('...'), so O'Neil becomes
                // O''Neil. The filter argument is always written as NULL, and the two outputs stay
                // as markers.
                StringBuffer script = new StringBuffer();
                script.append("CALL SYSPROC.SET_PLAN_HINT(");
                script.append(magorVersion);
                script.append(",");
                script.append(minorVersion);
                script.append(",");
                script.append(new StringBuilder().append("'").append(locale).append("'").toString());
                script.append(",");
                script.append(new StringBuilder().append("BLOB('").append(plist.replace("'", "''").replace("&#13;", " ")).append("')").toString());
                script.append(",");
                script.append("NULL");
                script.append(",");
                script.append("?");
                script.append(",");
                script.append("?");
                script.append(")");

                result.addProperty("SCRIPT", script.toString());

                if (VPHLogTracer.isTraceEnabled())
                    VPHLogTracer.traceOnly(CLASS_NAME, METHOD_NAME,
                            new StringBuilder().append(
                                    "Invoke SET_PLAN_HINT successfully, the output xml is: ").append(
                                            output).toString());

                // The output is parsed as a plist into a map, and the keys below are looked up in
                // it.
                Map map = (Map) PListParser.parse(output);

                Object obj = map.get("Diagnostic Output");

                if (obj != null)
                {

                    // Each entry under "Diagnostic Output" becomes a WARNING with its message and
                    // RULE_ID. TOKENS is read from the top-level map, not from the entry, so when
                    // it is present every warning gets the same tokens.
                    List diagnosticMessageList = (List) map.get("Diagnostic Output");
                    for (Object item : diagnosticMessageList)
                    {
                        Map m = (Map) item;
                        IProblem p = VPHModelFactory.newProblemInstance();
                        p.setType(ProblemType.WARNING);
                        p.setMessage((String) m.get("DIAGNOSTIC_MESSAGE"));
                        p.setRuleId((String) m.get("RULE_ID"));
                        if (map.get("TOKENS") != null)
                        {
                            String tokens = (String) map.get("TOKENS");
                            p.getProperties().addProperty("TOKENS", tokens);
                        }
                        problems.add(p);
                    }
                }
                result.setProblems(VPHModelFactory.newProblemsInstance(problems));

                // MODE is read from the model passed in. transformModel adds MODE=CREATE when it
                // is missing.
                IProperty modeProperty =
                        model.getDeploymentParameters().findPropertyByName("MODE");
                if (modeProperty != null
                        && (modeProperty.getValue().equalsIgnoreCase("CREATE") ||
                                modeProperty.getValue().equalsIgnoreCase("MODIFY")))
                {
                    IProperty hintType =
                            model.getDeploymentParameters().findPropertyByName(
                                    "HINT_TYPE");
                    if (hintType != null
                            && hintType.getValue().equalsIgnoreCase("INSTANCE-LEVEL"))
                    {
                        // The path "Hint Deployment", then "QUERYID", then "Value" is followed.
                        // Any missing step leaves QUERYID unset, and the value found is stored as
                        // text.
                        Map hintDep = (Map) map.get("Hint Deployment");
                        if (hintDep != null)
                        {
                            Map queryIDMap = (Map) hintDep.get("QUERYID");
                            if (queryIDMap != null)
                            {
                                Object id = queryIDMap.get("Value");
                                if (id != null)
                                    ZOSHintModelUtil.addOrUpdateProperty(result.getProperties(),
                                            "QUERYID", id.toString());
                            }

                        }
                    }
                }
            }
            // A non-empty error document sets the result to not deployed, even if an output
            // document was also returned.
            if (message != null && !message.isEmpty())
            {
                result.setHintDeployed(false);
                if (VPHLogTracer.isTraceEnabled())
                    VPHLogTracer.traceOnly(CLASS_NAME, METHOD_NAME,
                            new StringBuilder().append(
                                    "Invoke SET_PLAN_HINT finished, the error message xml is: ").append(
                                            message).toString());
                // Problems already collected are kept and the parsed error is added after them. A
                // null from constructError adds nothing.
                List<IProblem> ps = result.getProblems().getAllProblems();
                IProblem p = constructError(message);
                if (p != null) ps.add(p);

                result.setProblems(VPHModelFactory.newProblemsInstance(ps));
            }

        }
        catch (ConnectionFailException e)
        {
            if (VPHLogTracer.isTraceEnabled())
                VPHLogTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            // Connection failures are wrapped in VPHCoreException.
            throw new VPHCoreException(e);
        }
        catch(com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException e)
        {
            if (VPHLogTracer.isTraceEnabled())
                VPHLogTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            // VPHCoreException is logged and rethrown as it is, so it is not wrapped a second time
            // by the Throwable handler.
            throw e;
        }
        catch (OSCSQLException e)
        {
            if (VPHLogTracer.isTraceEnabled())
                VPHLogTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            throw new VPHCoreException(e);
        }
        catch(Throwable e)
        {
            if (VPHLogTracer.isTraceEnabled())
                VPHLogTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            // Any other failure, including reading or decoding the BLOBs, is wrapped in
            // VPHCoreException.
            throw new VPHCoreException(e); 
        }
        finally
        {
            // This runs on every path, including the early return for a null connection, where
            // executor is still null.
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }

        return result;
    }
    
    /**
     * Returns null when the text is empty or parses to null. Otherwise it returns an ERROR problem
     * whose message comes from the "Value" entry under "Short Message Text". If parsing fails or
     * "Short Message Text" is missing, the Throwable handler instead returns an ERROR problem with
     * the message "UNEXPECTED_ERROR".
     */
    public static IProblem constructError(String xml)
    {
        final String METHOD_NAME = "constructError()";
        // Utility.isEmptyString decides what counts as empty here.
        if(Utility.isEmptyString(xml))
        {
            if (VPHLogTracer.isTraceEnabled())
                VPHLogTracer.exitTraceOnly(CLASS_NAME, METHOD_NAME,
                        "Error message doc is null! Return null!");
            return null;
        }
        IProblem problem = null;
        try
        {
            Object obj = PListParser.parse(xml);
            if (obj == null)
            {
                if (VPHLogTracer.isTraceEnabled())
                    VPHLogTracer.exitTraceOnly(CLASS_NAME, METHOD_NAME,
                            "Error message doc is null! Return null!");
                return null;
              
            }
            else
            {
                problem = VPHModelFactory.newProblemInstance();
                problem.setType(ProblemType.ERROR);
                Map map = (Map) obj;
               problem.setMessage((String)((Map) map.get("Short Message Text")).get("Value"));
            }
        }
        catch(Throwable e)
        {
            if (VPHLogTracer.isTraceEnabled())
                VPHLogTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
            // Callers always get a problem back for non-empty input, even when the document cannot
            // be read.
            problem = VPHModelFactory.newProblemInstance();
            problem.setType(ProblemType.ERROR);
            problem.setMessage("UNEXPECTED_ERROR");  
        }
        return problem;
    }

}
