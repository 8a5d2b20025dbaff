package com.ibm.datatools.dsoe.vph.luw.sp;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.io.StringReader;
import java.sql.Blob;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Calls the LUW SET_PLAN_HINT stored procedure with a hint customization model's plist: the
 * procedure creates or deletes (deployment parameter MODE) the optimization profile the model
 * describes and answers with an output plist, or with a message plist when it fails.
 */
public class CallSetPlanHintSP {

	private static final String CLASS_NAME = CallSetPlanHintSP.class.getName();

	/**
	 * Never returns null. The hint counts as deployed when the procedure gives output and no
	 * message; a message becomes one ERROR problem holding its short message text.
	 * 
	 * @param script
	 *            also keep, as the result's SCRIPT property, the CALL statement that deploys this
	 *            hint again (the deployment report shows it; plan lockdown hands it out)
	 * @param lockdown
	 *            the call comes from plan lockdown (named in the trace)
	 */
	public static IHintDeploymentResult callSP(Integer majorVersion, Integer minorVersion,
			String locale, IHintCustomizationModel model, String filter, Connection con,
			boolean script, boolean lockdown) throws VPHCoreException {
		final String METHOD_NAME = "callSP(...)";
		IHintDeploymentResult result = VPHModelFactory.newHintDeploymentResultInstance();
		List<IProblem> problems = new ArrayList<IProblem>();
		if (con == null) {
			result.setHintDeployed(false);
			problems.add(problem(ProblemType.ERROR, "connection is lost"));
			result.setProblems(VPHModelFactory.newProblemsInstance(problems));
			return result;
		}
		result.setModel(model);
		String procedure = DSOEConstants.OQT_LUW_VPH_SP_SCHEMA + ".SET_PLAN_HINT";
		DynamicSQLExecutor executor = null;
		try {
			String plist = model.toPlist().replace("&#13;", " ");
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.traceOnly(CLASS_NAME, METHOD_NAME, new StringBuilder().append("Calling ")
						.append(procedure).append(lockdown ? " for plan lockdown" : "")
						.append(", the input plist is: ").append(plist).toString());
			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			executor.setSQLStatement("CALL " + procedure + "(?, ?, ?, ?, ?, ?, ?)");
			ParaType[] inTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
					ParaType.BLOB, ParaType.BLOB };
			Object[] in = { majorVersion, minorVersion, locale,
					OSCLobFactory.createBlob(plist.getBytes("UTF-8")),
					filter == null ? null : OSCLobFactory.createBlob(filter.getBytes("UTF-8")) };
			ParaType[] outTypes = { ParaType.BLOB, ParaType.BLOB };
			Object[] out = new Object[2];
			executor.executeStoredProc(inTypes, in, outTypes, out);
			String output = text(out[0]);
			String message = text(out[1]);

			result.setResult(output);
			result.setHintDeployed(output != null && !output.isEmpty());
			if (result.isHintDeployed() && script) {
				result.addProperty("SCRIPT", new StringBuilder().append("CALL ").append(procedure)
						.append("(").append(majorVersion).append(",").append(minorVersion).append(",")
						.append(locale == null ? "NULL" : "'" + locale + "'").append(",BLOB('")
						.append(plist.replace("'", "''")).append("'),NULL,?,?)").toString());
			}
			if (message != null && !message.isEmpty()) {
				result.setHintDeployed(false);
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.traceOnly(CLASS_NAME, METHOD_NAME,
							"The procedure failed, its message plist is: " + message);
				problems.add(problem(ProblemType.ERROR, shortMessageText(message)));
			}
			result.setProblems(VPHModelFactory.newProblemsInstance(problems));
		} catch (VPHCoreException e) {
			throw e;
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, e.getMessage());
			throw new VPHCoreException(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		return result;
	}

	private static IProblem problem(ProblemType type, String message) {
		IProblem p = VPHModelFactory.newProblemInstance();
		p.setType(type);
		p.setMessage(message);
		return p;
	}

	private static String text(Object blob) throws Exception {
		if (blob == null)
			return null;
		Blob b = (Blob) blob;
		return new String(b.getBytes(1L, (int) b.length()), "UTF-8");
	}

	/**
	 * The Value of the message plist's "Short Message Text" entry (it carries the SQLCODE); the
	 * whole message when it has none or is no plist.
	 */
	static String shortMessageText(String xml) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			NodeList keys = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
					.getElementsByTagName("key");
			for (int i = 0; i < keys.getLength(); i++) {
				if (!"Short Message Text".equals(keys.item(i).getTextContent().trim()))
					continue;
				Element dict = next(keys.item(i));
				NodeList inner = dict == null ? null : dict.getElementsByTagName("key");
				for (int j = 0; inner != null && j < inner.getLength(); j++) {
					Element value = next(inner.item(j));
					if ("Value".equals(inner.item(j).getTextContent().trim()) && value != null)
						return value.getTextContent();
				}
			}
		} catch (Exception e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionTraceOnly(e, CLASS_NAME, "shortMessageText", e.getMessage());
		}
		return xml;
	}

	private static Element next(Node n) {
		for (n = n.getNextSibling(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				return (Element) n;
		return null;
	}
}
