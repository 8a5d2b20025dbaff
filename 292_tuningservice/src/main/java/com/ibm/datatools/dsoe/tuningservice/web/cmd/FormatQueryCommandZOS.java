/*
 * Formats a z/OS query for the answer's message. The query is explained, parsed and annotated on
 * the server, and the annotator's lines for the stage before transformation are built into a tree.
 * That tree is written as text with view blocks separated and up to four statistics per line.
 * Annotations are left out when the caller asks for the query alone or when the license check
 * fails. Only a failed connection becomes an error result here; other failures reach the caller.
 */
package com.ibm.datatools.dsoe.tuningservice.web.cmd;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.parse.zos.Parser;
import com.ibm.datatools.dsoe.tuningservice.ctrl.AnnotationInfoAnalyser;
import com.ibm.datatools.dsoe.tuningservice.ctrl.AnnotationNode;
import com.ibm.datatools.dsoe.tuningservice.ctrl.AnnotationStringBuilder;
import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;
import com.ibm.datatools.dsoe.tuningservice.web.ServiceExecutor;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.util.PlatformServiceProvider;
import com.ibm.datatools.dsoe.tuningservice.web.util.TuningServiceUtil;
import com.ibm.datatools.dsoe.tuningservice.web.util.WebAPIUtil;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Formats a DB2 for z/OS query, optionally with the annotations of its tables and predicates
 * (cardinalities, pages, column cardinalities, frequencies), as FormatQueryCommand does for LUW:
 * the query explained (with the schema and SQLID given), parsed and annotated before the
 * transformations of the optimizer.
 */
public class FormatQueryCommandZOS implements ServiceExecutor {

	private static final String CLASS_NAME = FormatQueryCommandZOS.class.getName();

	private final String query;

	private boolean queryOnly;

	private final String schema;

	private final String sqlid;

	public FormatQueryCommandZOS(String query, boolean queryOnly, String schema, String sqlid) {
		this.query = query;
		this.queryOnly = queryOnly;
		this.schema = schema;
		this.sqlid = sqlid;
	}

	public TuningResult execute(ConnectionInfo connInfo) throws Throwable {
		final String METHOD = "TuningResult execute(ConnectionInfo connInfo)"; //$NON-NLS-1$
		TuningResult result = new TuningResult(8);
		try {
			Connection conn = ConnectionFactory.buildConnection(connInfo);
			ProductLicense pl = LicenseManager.checkLicense(conn);
			// This applies only when annotations were asked for. The request falls back to the
			// plain query, and the result carries the LICENSE_NOT_EXISTS text as its error. Its
			// code 4 is later set to 0, so the warning shows only through that text.
			if (!WebAPIUtil.validateUDF(pl) && !queryOnly) {
				queryOnly = true;
				result = new TuningResult(4, ServMessages.getString("LICENSE_NOT_EXISTS")); //$NON-NLS-1$
			}
			SQL sql = SQLManager.create(query, new HashMap());
			Properties props = new Properties();
			// REEXPLAIN YES and the optional SCHEMA and SQLID configure the explainer; values not
			// given are not set.
			props.setProperty("REEXPLAIN", "YES"); //$NON-NLS-1$ //$NON-NLS-2$
			if (schema != null)
				props.setProperty("SCHEMA", schema); //$NON-NLS-1$
			if (sqlid != null)
				props.setProperty("SQLID", sqlid); //$NON-NLS-1$
			Explainer explainer = new Explainer();
			explainer.initialize(props);
			explainer.process(conn, sql, new Properties());

			// Explain, parse and annotate run in this order on the same SQL object, each storing
			// its info on it. The annotator's AnnotateInfo is read back by its class name.
			new Parser().process(conn, sql, new Properties());

			props = new Properties();
			props.setProperty("GENERATE_ANNOTATION", "YES"); //$NON-NLS-1$ //$NON-NLS-2$
			new Annotator().process(conn, sql, props);
			AnnotateInfo info = (AnnotateInfo) sql.getInfo(AnnotateInfo.class.getName());
			List lines = info.getSQLWithAnnotation(com.ibm.datatools.dsoe.annotation.zos.util.QueryStage.PRETRANS);
			// The z/OS lines go straight to the base analyser, without the LUW adapter.
			List<AnnotationNode> root = new AnnotationInfoAnalyser(lines).load();
			// With these four names, a line carries at most two annotation rows: for example
			// --CARD=10 NPAGES=2, then --COLCARD=5 MAX_FREQ=3 below it, the second starting in the
			// same column as the first.
			String formatted = new AnnotationStringBuilder(root, true, "CARD;NPAGES;COLCARD;MAX_FREQ") //$NON-NLS-1$
					.getStringContent(queryOnly);
			result.setCode(0);
			result.setMessage(formatted);
			return result;
		} catch (ConnectionFailException e) {
			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, METHOD, "Fail to connect to data server", e); //$NON-NLS-1$
			return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("CONN_FAILED"), e); //$NON-NLS-1$
		}
	}
}
