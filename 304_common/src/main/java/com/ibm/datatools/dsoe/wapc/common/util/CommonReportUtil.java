package com.ibm.datatools.dsoe.wapc.common.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.result.VersionGroupImpl;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;

/**
 * intended internal use only; do not use this class.
 */
public class CommonReportUtil {

	/**
	 * Number of statements per report page. It is not final, so changing it alters the paging of
	 * every later report.
	 */
	public static int MAX_STATEMENT_NO = 100;
	public final static String REPORT_PREFIX = "ComparisonReport_";
	public final static String REPORT_EXTENSION = ".html";
	private static DateFormat dateFormat = DateFormat.getDateTimeInstance(
			DateFormat.LONG, DateFormat.LONG);
	private static String CLASS_NAME = "com.ibm.datatools.dsoe.wapc.common.util.CommonReportUtil";
	
	private final static String FORMAT = "defaultFormat";

	/** the reports' shared templates (report/report_common.xsl, which they include) are this bundle's */
	private final static URIResolver SHARED_TEMPLATES = new URIResolver() {
		public Source resolve(String href, String base) {
			return new StreamSource(CommonReportUtil.class.getResourceAsStream("/report/" + href));
		}
	};

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// ignored
			}
		}
	}

	/**
	 * Builds one link per page and starts a new line after every 20 links. For example, 250
	 * entries give 3 links: pages 1 to 3.
	 */
	private static String getPageLinks(List<StatementEntry> entries) {
		StringBuilder sb = new StringBuilder();
		int size = entries.size();
		int pages = size / MAX_STATEMENT_NO;
		int mod = size % MAX_STATEMENT_NO;
		// if remainder is greater than zero, there will be one more page needed
		if (mod > 0) {
			pages++;
		}
		for (int i = 1; i <= pages; i++) {
			sb.append("<a href=\"").append(REPORT_PREFIX).append(i)
					.append(REPORT_EXTENSION).append("\">").append(i)
					.append("</a>");
			if (i > 0 && i % 20 == 0) {
				sb.append("<br/>");
			} else {
				sb.append("<div style=\"margin-left:1px\"></div>");
			}
		}
		return sb.toString();
	}

	/**
	 * Generate report based on the comparison result
	 * 
	 * @param r
	 *            WorkloadExplainVersionComparisonResult
	 * @return the first file of generated report. since the report may have
	 *         pages
	 */
	public static File generateComparisonReport(
			WorkloadExplainVersionComparisonResult r, File folder, String PLUGIN_ID)
			throws TransformerException, DSOEException {
		final String METHOD_NAME = "public static File generateComparisonReport(ExplainVersionComparisonResultImpl r,File folder)";
		// try to save memory
		System.gc();
		// For every workload and access plan we record the following time
		// whenever we generate a report
		String startTime = dateFormat.format(new Date());

		// The cast assumes the detail is always a VersionGroupImpl.
		VersionGroupImpl vgi = (VersionGroupImpl) r.getDetail();
		List<StatementEntry> entries = vgi.getStatementList();
		// An empty or null list produces no report files, and the method returns null.
		if (entries == null || entries.size () == 0)
			return null;
		String links = getPageLinks(entries);

		TransformerFactory factory = TransformerFactory.newInstance();
		factory.setURIResolver(SHARED_TEMPLATES);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		/**--------------nls part-------------------**/	
		//convert style to xsl
		String xslPath = "$nl$/report/report_workload.xsl";
		String defaultXslPath = "report/report_workload.xsl";
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		URL url = bundle == null ? null : FileLocator.find(bundle,new Path(xslPath), null);
		// Falls back to the default template when the $nl$ lookup finds nothing. No substitution
		// map is passed here, unlike the statement report.
		if (url == null && bundle != null) url = FileLocator.find(bundle,new Path(defaultXslPath), null);
		// the templates ship with this bundle: taken from here when the caller's bundle holds none
		if (url == null) url = CommonReportUtil.class.getResource("/" + defaultXslPath);
		InputStream templateInputStream = null;
		try {
			url = FileLocator.toFileURL(url);
			templateInputStream = url.openStream();
		}catch(Exception ex){
			CompTracer.exceptionTraceOnly(ex,
					CLASS_NAME,
					METHOD_NAME,
					"Fail to get XSL template file {0}", defaultXslPath);
		}
		Transformer transformer;
		try {
			transformer = factory
				.newTransformer(new StreamSource(templateInputStream));
		} finally {
			closeQuietly(templateInputStream);
		}

		// Ceiling division. For example, 250 entries at 100 per page give 3 pages, with the last
		// page holding 50.
		int size = entries.size();
		int pages = size / MAX_STATEMENT_NO;
		int mod = size % MAX_STATEMENT_NO;
		// if reminder is greater than zero, there should be one more page
		// needed
		if (mod > 0) {
			pages++;
		}
		// When all SQLs have equivalent access plan, we still keep the result
		// to be rendered
		if (pages == 0) {
			pages = 1;
		}
		File firstFile = null;
		File currentFile = null;
		OutputStream output = null;
		String result = "";
		StatementEntry reloadedEntry = null;
		org.w3c.dom.Document summary = null;
		try {
			// Progress runs from 200000 up to 950000 as pages finish.
			ProgressCenter.startBigAtomicTimer(pages * 1000, 200000);
			for (int i = 0; i < pages; i++) {
				ArrayList<StatementEntry> pagedList = new ArrayList<StatementEntry>();

				int start = i * MAX_STATEMENT_NO;
				int end = (i + 1) * MAX_STATEMENT_NO;
				for (int j = start; j < size && j < end; j++) {
					// Each entry is fetched again from the result by statement ID instead of
					// reusing the list item.
					reloadedEntry = vgi.getStatementEntry(entries
							.get(j).getStmtID());
					pagedList.add(reloadedEntry);
				}

				// Temporarily swaps in just this page's entries, so outputResultSummary renders
				// only this page. The finally block below puts the full list back.
				vgi.setStmtEntryList(pagedList);
				summary = r.outputResultSummary();

				baos = new ByteArrayOutputStream();
				transformer.transform(new DOMSource(summary), new StreamResult(
						baos));

				currentFile = new File(folder + File.separator + REPORT_PREFIX
						+ (i + 1) + REPORT_EXTENSION);
				output = new FileOutputStream(currentFile);
				result = baos.toString("UTF-8");

				// drop the buffer and summary references so they can be collected
				baos = null;
				summary = null;

				// These placeholders come from the XSL output and are filled in per page. All
				// pages share the same report time and page links.
				result = result.replace("DO_NOT_TRANSLATE____PAGE____", "(" + (i +1) + ")");
				result = result.replace("DO_NOT_TRANSLATE____REPORT_TIME____",
						startTime);
				result = result.replace("<h1>DO_NOT_TRANSLATE_PAGES</h1>", links);
				

				output.write(result.getBytes("UTF-8"));
				// If write throws, the finally block closes the stream. The error is then only
				// traced, and the files written so far are kept.
				output.close();
				if (firstFile == null) {
					firstFile = currentFile;
				}

				// recycle the memory
				result = null;
				output = null;

				// gc recycle for collecting
				pagedList.clear();
				pagedList = null;
				// The same transformer is reused for every page, so it is reset after each one.
				transformer.reset();

				ProgressCenter.setProgress(200000 + (i + 1) * 750000 / pages);

			}
		} catch (UnsupportedEncodingException e) {
			CompTracer.exceptionTraceOnly(e,
					CLASS_NAME,
					METHOD_NAME,
					"UnsupportedEncodingException");
		} catch (IOException e) {
			CompTracer.exceptionTraceOnly(e,
					CLASS_NAME,
					METHOD_NAME,
					"Fail to generate report.");
		} finally {
			// even if exception occurred, restore state
			closeQuietly(output);
			vgi.setStmtEntryList(entries);
		}
		return firstFile;
	}
	
	/**
	 * Generate report based on the comparison result
	 * 
	 * @param statement
	 *            the statement comparison document
	 * @return the report of statement
	 */
	public static String generateComparisonReport4Statement(org.w3c.dom.Document statement,
			Locale locale, String PLUGIN_ID) {
		final String METHOD_NAME = "public static String generateComparisonReport4Statement(StatementEntry entry, Locale locale, String PLUGIN_ID)";
		// try to save memory
		System.gc();

		TransformerFactory factory = TransformerFactory.newInstance();
		factory.setURIResolver(SHARED_TEMPLATES);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		/**--------------nls part-------------------**/
		// convert style to xsl
		String xslPath = "$nl$/report/report_statement.xsl";
		String defaultXslPath = "report/report_statement.xsl";
		// The $nl$ segment is replaced with language or language_COUNTRY, for example "en" or
		// "en_US". A null locale leaves $nl$ unmapped, so the default template is used.
		Map<String, String> map = new HashMap<String, String>();
		if (locale != null)
			map.put("$nl$",
					locale.getLanguage()
							+ (locale.getCountry().equals("") ? "" : ("_" + locale
									.getCountry())));
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		URL url = bundle == null ? null : FileLocator.find(bundle,
				new Path(xslPath), map);
		if (url == null && bundle != null) {
			url = FileLocator.find(bundle,
					new Path(defaultXslPath), null);
		}
		// the templates ship with this bundle: taken from here when the caller's bundle holds none
		if (url == null) url = CommonReportUtil.class.getResource("/" + defaultXslPath);

		InputStream templateInputStream = null;
		try {
			url = FileLocator.toFileURL(url);
			templateInputStream = url.openStream();
		} catch (Exception ex) {
			CompTracer
					.exceptionTraceOnly(ex,
						CLASS_NAME,
						METHOD_NAME,
						"Fail to get XSL template file {0}",
						defaultXslPath);
		}
		String result = null;
		// Failures are traced, not thrown; callers get null in that case.
		try {
			// different language has different style xsl file
			Transformer transformer = factory.newTransformer(new StreamSource(
					templateInputStream));

			transformer.transform(new DOMSource(statement), new StreamResult(
					baos));
			result = baos.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			CompTracer.exceptionTraceOnly(e,
					CLASS_NAME,
					METHOD_NAME,
					"UnsupportedEncodingException");
		} catch (TransformerConfigurationException e) {
			CompTracer.exceptionTraceOnly(e,
					CLASS_NAME,
					METHOD_NAME,
					"TransformerConfigurationException");

		} catch (TransformerException e) {
			CompTracer.exceptionTraceOnly(e,
					CLASS_NAME,
					METHOD_NAME,
					"TransformerException");
		} finally {
			closeQuietly(templateInputStream);
		}
		return result;
	}
}
