/*
 * Turns the explained plans of a group of statements into one LUW hint customization model and its
 * deploy script. Platform, version and deployment parameters are set from props first. Then each
 * statement, in iterator order, has its join sequence generated from its ExplainInfo and added to
 * the model, with warnings collected in the list at its position. The script is built only after
 * every statement is in the model.
 */
package com.ibm.datatools.dsoe.vph.luw.lockdown;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.joinsequence.core.LUWJoinSequenceGenerator;
import com.ibm.datatools.dsoe.vph.luw.Messages;
import com.ibm.datatools.dsoe.vph.luw.lockdown.util.LUWLockdownUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Plan lockdown on DB2 for LUW: the explained plans of a group of statements become one hint (named
 * by HINT_NAME in the schema TARGET_SCHEMA, for the DB_VERSION given), each statement's join
 * sequence turned into its rules, and the hint's deploy script.
 */
public class LUWPlanLockdownHandler {

	private static String className = LUWPlanLockdownHandler.class.getName();

	/**
	 * @param count the number of statements the iterator gives (a warning list is kept for each)
	 * @throws ExplainInfoNotFoundException (08010101) for a statement without a completed explain
	 */
	public ILockdownInfo generateLockdownInfo(Connection conn, SQLIterator stmts, Properties props, int count)
			throws DSOEException {
		String methodName = "generateLockdownInfo()";
		// Missing arguments fail before the try, so they surface as IllegalArgumentException
		// rather than DSOEException.
		if (stmts == null || props == null || conn == null) {
			throw new IllegalArgumentException();
		}
		try {
			IHintCustomizationModel model = HintCustomizationModelFactory.newHintCustomizationModelInstance();
			model.setPlatform(DBPlatform.LUW);
			// DB_VERSION must hold a DBVersion object. Anything else fails the cast and comes back
			// wrapped in a DSOEException.
			model.setVersion((DBVersion) props.get("DB_VERSION"));
			model.getDeploymentParameters().addProperty("OPTHINT", props.getProperty("HINT_NAME"));
			model.getDeploymentParameters().addProperty("SCHEMA", props.getProperty("TARGET_SCHEMA"));

			final List<List<WarningMessage>> warnings = new ArrayList<List<WarningMessage>>();
			// One list is made per expected statement. If the iterator yields more than count
			// statements, warnings.get(i) throws and the run ends in a DSOEException. If it yields
			// fewer, the extra lists stay empty.
			for (int i = 0; i < count; i++) {
				warnings.add(new ArrayList<WarningMessage>());
			}
			for (int i = 0; stmts.hasNext(); i++) {
				SQL sql = stmts.next();
				ExplainInfo expinfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
				// A single statement without a completed explain stops the whole group; no partial
				// hint is made.
				if (expinfo == null || expinfo.getStatus() != SQLInfoStatus.COMPLETED) {
					throw new ExplainInfoNotFoundException(null, new OSCMessage("08010101"));
				}
				LUWLockdownUtil.generateHint(model, new LUWJoinSequenceGenerator().generate(expinfo), warnings.get(i), sql);
			}

			final String script = LUWLockdownUtil.getScript(model, conn);
			return new ILockdownInfo() {
				public String getHintScript() {
					return script;
				}

				public List<WarningMessage> getWarningMessages(int index) {
					return warnings.get(index);
				}

				public boolean isErrorHint() {
					// The script counts as an error when it equals the SCRIPT_ERROR message text.
					return Messages.SCRIPT_ERROR.equals(script);
				}
			};
		} catch (DSOEException e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
			}
			throw e;
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage() + "");
			}
			throw new DSOEException(e);
		}
	}
}
