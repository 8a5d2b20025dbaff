/*
 * Explains one SQL statement and saves its access plan graph into a new output folder, then
 * returns a link under the web context's showwebve path. execute chooses the z/OS or LUW explainer
 * from the connection and takes schema and SQLID from the constructor or from the ResourceManager
 * settings CURRENT_SCHEMA and CURRENT_SQLID. The explainer and then AccessPlanGraphGenerator run
 * on the same SQL object, which is saved with its info into the folder. A valid license also
 * registers licence info for the folder through WebVEGeneratorServlet.
 */
package com.ibm.datatools.dsoe.tuningservice.web.cmd;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.apg.util.DataUtil;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.input.WithSQLInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.tuningservice.web.ConnectionParam;
import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;
import com.ibm.datatools.dsoe.tuningservice.web.ServiceExecutor;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.servlets.WebVEGeneratorServlet;
import com.ibm.datatools.dsoe.tuningservice.web.util.PlatformServiceProvider;
import com.ibm.datatools.dsoe.tuningservice.web.util.ResourceManager;
import com.ibm.datatools.dsoe.tuningservice.web.util.TuningServiceUtil;
import com.ibm.datatools.dsoe.tuningservice.web.util.WebAPIUtil;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class contains method to draw graphical representation of the visual
 * explain (i.e, access plan graph) to HTML page
 * 
 * 
 */
public class WebVEGeneratorCommand implements ServiceExecutor {

	public String CLASS_NAME = WebVEGeneratorCommand.class.getName();

	private String sqlText;
	private ConnectionParam.DBType dbType;
	private String webContext;
	private String schema;
	private String sqlid;
	

	/**
	 * The construct of WebVEGeneratorCommand
	 * 
	 * @param sql
	 *            The SQL text to explain
	 * @param dbType
	 *            DBType: DB2 ZOS or DB2 LUW
	 * @param context
	 *            The web context used to build the result link
	 * @param schema
	 *            The schema used for explain, may be null
	 * @param sqlid
	 *            The SQLID used for explain on DB2 ZOS, may be null
	 */
	public WebVEGeneratorCommand(String sql, ConnectionParam.DBType dbType, String context, String schema, String sqlid) {
		this.sqlText = sql;
		this.dbType = dbType;
		this.webContext = context;
		this.schema = schema;
		this.sqlid = sqlid;
	}

	/**
	 * The ServiceExecutor interface, which will return the result for callers.
	 * 
	 */
	public TuningResult execute(ConnectionInfo connInfo) throws Throwable {
		final String METHOD = "public TuningResult execute(ConnectionInfo connInfo)";

		try {
			Connection conn = ConnectionFactory.buildConnection(connInfo);
			ProductLicense pl = LicenseManager.checkLicense(conn);
			// The license result does not block this command; it only decides whether licence info
			// is registered for the output folder.
			boolean licenseAble = WebAPIUtil.validateUDF(pl);
			SQL sql = SQLManager.create(sqlText, new HashMap());
			Properties props = new Properties();
			props.setProperty("REEXPLAIN", "YES");
			String currentSchema = ResourceManager.getInstance().getConfigValue("CURRENT_SCHEMA");
			String currentSQLID = ResourceManager.getInstance().getConfigValue("CURRENT_SQLID");
			// Schema precedence: the constructor value first, then the configured CURRENT_SCHEMA,
			// otherwise no SCHEMA property.
			if (schema != null) {
				props.setProperty("SCHEMA", schema);
			} else if (currentSchema != null) {
				props.setProperty("SCHEMA", currentSchema);
			}

			// The constructor sqlid is set only when dbType is DB2Z. On a connection that is not
			// LUW, a configured CURRENT_SQLID set below replaces it.
			if (dbType == ConnectionParam.DBType.DB2Z && sqlid != null) {
				props.setProperty("SQLID", sqlid);
			}
			// The z/OS explainer is the default; the LUW explainer replaces it when the connection
			// itself reports DB2 LUW, whatever dbType says.
			Processor explainer = new Explainer();
			if (ConnectionFactory.isDB2LUW(connInfo)){
				explainer = new com.ibm.datatools.dsoe.explain.luw.Explainer();
			}else if (currentSQLID != null){
				props.setProperty("SQLID", currentSQLID);				
			}

			// Settings reach the explainer only through initialize; process and the graph
			// generator each receive an empty Properties.
			explainer.initialize(props);
			explainer.process(conn, sql, new Properties());
			AccessPlanGraphGenerator apggenerator = new AccessPlanGraphGenerator();
			apggenerator.process(conn, sql, new Properties());

			// A null graph info means no access plan graph was produced, which leads to the
			// WEBVE_FAILED error result.
			SQLInfo apg = DataUtil.getAccessPlanGrpahInfo(sql);

			if (apg != null) {

				// The name comes from milliseconds plus nanoseconds; the slash form becomes the
				// link suffix, with its trailing slash, and the separator-converted form becomes
				// the disk path.
				String resFileFolder = "webve/" + System.currentTimeMillis() + "-" + System.nanoTime() + "/";
				File folder = new File(new StringBuilder(String.valueOf(ResourceManager.getInstance().getOutputResourceFolderPath())).append(resFileFolder.replace("/",File.separator)).toString());
				if (!folder.exists()) {
					folder.mkdirs();
				}
				ResourceManager.getInstance().createDataFile(folder);

				WithSQLInfo type = WithSQLInfo.INTEGRATE;
				// INTEGRATE mode writes the SQL together with its info, including the graph, into
				// the folder.
				sql.saveSQL(folder.getAbsolutePath(), type);

				TuningResult result = new TuningResult(0);
				result.setLink(webContext + "/tuning/showwebve/"
						+ resFileFolder);
				if(licenseAble)
				{
					WebVEGeneratorServlet.addLicenceInfo(resFileFolder);
				}
				
				return result;
			} else {

				return TuningServiceUtil.getErrorTuningResult(ServMessages
						.getString("WEBVE_FAILED"));
			}

		} catch (ConnectionFailException e) {
			// Only connection failures become an error result, logged and wrapped with
			// CONN_FAILED; any other exception propagates to the caller.
			e.printStackTrace();
			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME,
					METHOD, "Fail to connect to data server", e);
			return TuningServiceUtil.getErrorTuningResult(ServMessages
					.getString("CONN_FAILED"), e);
		}
	}

}
