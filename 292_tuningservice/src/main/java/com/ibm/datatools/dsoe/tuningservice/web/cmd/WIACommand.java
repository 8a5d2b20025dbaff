/*
 * Runs the workload index advisor on a named workload and writes the DDL of each recommended index
 * into a script in a fresh folder under the service's output folder. The answer's message is the
 * number of indexes written, and its link points at the script through the service's download
 * path. A failed license check or an unknown workload stops the command before any analysis. A
 * failed connection is answered as an error; other failures propagate.
 */
package com.ibm.datatools.dsoe.tuningservice.web.cmd;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;
import com.ibm.datatools.dsoe.tuningservice.web.ServiceExecutor;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.servlets.WIAServlet;
import com.ibm.datatools.dsoe.tuningservice.web.util.PlatformServiceProvider;
import com.ibm.datatools.dsoe.tuningservice.web.util.ResourceManager;
import com.ibm.datatools.dsoe.tuningservice.web.util.TuningServiceUtil;
import com.ibm.datatools.dsoe.tuningservice.web.util.WebAPIUtil;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendation;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Recommends indexes for a workload: the workload index advisor run on it (its history kept), the
 * DDL of the recommended indexes written to a script in a new folder of the service's output, whose
 * download link is the answer's; its message is the number of indexes recommended.
 */
public class WIACommand implements ServiceExecutor {

	private static final String CLASS_NAME = WIACommand.class.getName();

	static final String SCRIPT_NAME = "index_recommendations.sql"; //$NON-NLS-1$

	private final String workloadName;

	private final String webContext;

	public WIACommand(String workloadName, String webContext) {
		this.workloadName = workloadName;
		this.webContext = webContext;
	}

	public TuningResult execute(ConnectionInfo connInfo) throws Throwable {
		final String METHOD = "TuningResult execute(ConnectionInfo connInfo)"; //$NON-NLS-1$
		try {
			Connection conn = ConnectionFactory.buildConnection(connInfo);
			ProductLicense pl = LicenseManager.checkLicense(conn);
			// Unlike formatting, which falls back to the plain query, this command does not run
			// without the license and fails with code 8.
			if (!WebAPIUtil.validateUDF(pl)) {
				return new TuningResult(8, ServMessages.getString("LICENSE_NOT_EXISTS")); //$NON-NLS-1$
			}
			Workload workload = WorkloadControlCenterFacade.getWorkload(conn, workloadName);
			if (workload == null) {
				return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("INPUT_WORKLOAD_NOT_FOUND", //$NON-NLS-1$
						new Object[] { workloadName }));
			}
			Properties parameters = new Properties();
			parameters.put("DELETE_HISTORY_DATA", "N"); //$NON-NLS-1$ //$NON-NLS-2$
			WorkloadIndexAnalysisInfo info = (WorkloadIndexAnalysisInfo) workload.analyze(new WorkloadIndexAdvisor(), true,
					parameters, null);

			// Milliseconds and nanoseconds together give each run its own folder. The path stays
			// relative with forward slashes for the link, and is turned into platform separators
			// under the output folder only for the file system.
			String folderPath = WIAServlet.OUTPUT_SUBFOLDER + '/' + System.currentTimeMillis() + '-' + System.nanoTime() + '/';
			File folder = new File(ResourceManager.getInstance().getOutputResourceFolderPath()
					+ folderPath.replace("/", File.separator)); //$NON-NLS-1$
			folder.mkdirs();
			ResourceManager.getInstance().createDataFile(folder);
			int count = 0;
			// The script is written in UTF-8 whatever the platform default is. The finally block
			// closes the file even when writing a DDL fails.
			Writer out = new OutputStreamWriter(new FileOutputStream(new File(folder, SCRIPT_NAME)), StandardCharsets.UTF_8);
			try {
				// With no analysis info or no recommendations, the script stays empty and the
				// count is 0, yet the link is still returned.
				if (info != null && info.getIndexRecommendations() != null) {
					for (WIAIndexRecommendationIterator it = info.getIndexRecommendations().iterator(); it.hasNext();) {
						WIAIndexRecommendation index = it.next();
						out.write(index.getDDL());
						// Each DDL gets its own terminator and line; two recommendations give two
						// lines, each ending in ";".
						out.write(";\n"); //$NON-NLS-1$
						count++;
					}
				}
			} finally {
				out.close();
			}
			TuningResult result = new TuningResult(0);
			result.setMessage(String.valueOf(count));
			// For a web context of /tuning-web, the link reads /tuning-web/tuning/download/, then
			// the relative folder path, then index_recommendations.sql.
			result.setLink(webContext + "/tuning/download/" + folderPath + SCRIPT_NAME); //$NON-NLS-1$
			return result;
		} catch (ConnectionFailException e) {
			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, METHOD, "Fail to connect to data server", e); //$NON-NLS-1$
			return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("CONN_FAILED"), e); //$NON-NLS-1$
		}
	}
}
