/*
 * Formats one DB2 LUW query. On one connection the query is explained, parsed and annotated, in
 * that order, on the same SQL object. The annotated SQL from its LUWAnnotateInfo is loaded into a
 * list of AnnotationNode trees by AnnotationInfoAnalyserLUW, and AnnotationStringBuilder renders
 * that list as text. Without a valid license only the plain formatted query is produced.
 */
package com.ibm.datatools.dsoe.tuningservice.web.cmd;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotator;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.luw.Explainer;
import com.ibm.datatools.dsoe.parse.luw.impl.Parser;
import com.ibm.datatools.dsoe.tuningservice.ctrl.AnnotationInfoAnalyserLUW;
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
 * This class formats a DB2 LUW query, optionally with annotations such as
 * table and column statistics.
 * 
 * 
 */
public class FormatQueryCommand implements ServiceExecutor {
	private final static String CLASS_NAME = FormatQueryCommand.class.getName();

	private String query;
	private boolean queryOnly;
	private String schema;

	/**
	 * The construct of FormatQueryCommand
	 * 
	 * @param query
	 *            The query text to format
	 * @param queryOnly
	 *            Whether only the formatted query is returned, without
	 *            annotations
	 * @param schema
	 *            The schema used for explain and parse, may be null
	 */
	public FormatQueryCommand(String query, boolean queryOnly, String schema) {
		this.query = query;
		this.queryOnly = queryOnly;
		this.schema = schema;

	}

	/**
	 * The ServiceExecutor interface, which will return the result for callers.
	 * 
	 */
	public TuningResult execute(ConnectionInfo connInfo) throws Throwable {

		final String mathodName = "TuningResult execute(ConnectionInfo connInfo) ";
		
		// Starts with code 8. The license branch replaces it with code 4 and a warning. On success
		// the code becomes 0 and the message becomes the formatted text, so that warning is
		// overwritten.
		TuningResult result = new TuningResult(8);
		try {
			Connection conn = ConnectionFactory.buildConnection(connInfo);
			ProductLicense pl = LicenseManager.checkLicense(conn);
			// A missing license does not fail the call; it switches to query-only output. The
			// field itself is changed, so later calls on this object also stay query-only.
			if (!WebAPIUtil.validateUDF(pl) && !queryOnly)// the license not
															// exists
			{
				queryOnly = true;
				result = new TuningResult(4,
						ServMessages
								.getString("LICENSE_NOT_EXISTS"));
			}
			
			SQL sql = SQLManager.create(query, new HashMap());
			Explainer explainer = new Explainer();
			Properties props = new Properties();
			// One Properties object is reused and cleared between stages, so explain settings such
			// as REEXPLAIN do not reach the parser or the annotator.
			props.setProperty("REEXPLAIN", "YES");
			if (schema != null) {
				props.setProperty("SCHEMA", schema);
			}
			explainer.initialize(props);
			explainer.process(conn, sql, props);

			props.clear();
			if (schema != null) {
				props.setProperty("SCHEMA", schema);
			}
			props.setProperty("REFRESHDB", "YES");
			
			Parser parser = new Parser();
			parser.process(conn, sql, props);

			props.clear();
			props.setProperty("GENERATE_ANNOTATION", "YES");
			props.setProperty("RETURN_COLUMN_STATS", "YES");
			
			LUWAnnotator annotator = new LUWAnnotator();
			annotator.process(conn, sql, props);
			LUWAnnotateInfo info = (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
			AnnotationInfoAnalyserLUW analyser = new AnnotationInfoAnalyserLUW(info.getSQLWithAnnotation());
			List<AnnotationNode> root = analyser.load();
			AnnotationStringBuilder strBuilder = new AnnotationStringBuilder(root,
					true, "CARD;NPAGES;COLCARD;MAX_FREQ");
			String formatQuery = strBuilder.getStringContent(queryOnly);
			result.setCode(0);
			result.setMessage(formatQuery);
			return result;
		} catch (ConnectionFailException e) {
			// Only connection failures become an error result; any other exception propagates to
			// the caller.
			e.printStackTrace();
			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, mathodName, "Fail to connect to data server", e);
			return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("CONN_FAILED"), e);
		}
	}

}
