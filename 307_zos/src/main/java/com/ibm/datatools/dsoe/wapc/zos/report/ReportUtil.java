package com.ibm.datatools.dsoe.wapc.zos.report;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.util.CommonReportUtil;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.zos.result.PackageComparisonResultImpl;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

/**
 * The HTML report of a package comparison: its result summary rendered by this plug-in's package
 * report style sheet (report/report_package.xsl, national versions under $nl$).
 */
public class ReportUtil {

	private static final String CLASS_NAME = ReportUtil.class.getName();

	private static final String PLUGIN_ID = "com.ibm.datatools.dsoe.wapc.zos";

	/**
	 * @return the report file written in the folder; null when the plug-in holds no style sheet
	 */
	public static File generateComparisonReport(PackageComparisonResultImpl r, File folder)
			throws TransformerException, DSOEException {
		URL url = null;
		if (Platform.getBundle(PLUGIN_ID) != null) {
			url = FileLocator.find(Platform.getBundle(PLUGIN_ID), new Path("$nl$/report/report_package.xsl"), null);
			if (url == null)
				url = FileLocator.find(Platform.getBundle(PLUGIN_ID), new Path("report/report_package.xsl"), null);
		}
		// outside the workbench (no bundles) the style sheet is taken from this plug-in's class path
		if (url == null)
			url = ReportUtil.class.getResource("/report/report_package.xsl");
		if (url == null) {
			CompTracer.traceOnly(CLASS_NAME, "generateComparisonReport", "No package report style sheet in " + PLUGIN_ID);
			return null;
		}
		File file = new File(folder, CommonReportUtil.REPORT_PREFIX + 1 + CommonReportUtil.REPORT_EXTENSION);
		try (InputStream template = url.openStream()) {
			TransformerFactory.newInstance().newTransformer(new StreamSource(template))
					.transform(new DOMSource(r.outputResultSummary()), new StreamResult(file));
		} catch (java.io.IOException e) {
			throw new DSOEException(e);
		}
		return file;
	}
}
