package com.ibm.pdq.runtime.internal.repository.pdqcompare;

import com.ibm.datatools.appmgmt.common.all.metadata.parser.MetadataListener;
import com.ibm.datatools.appmgmt.common.all.metadata.parser.MetadataParser;
import com.ibm.pdq.runtime.internal.repository.pdqcompare.models.DifferenceModel;
import com.ibm.pdq.runtime.internal.repository.pdqcompare.models.PDQBaseModel;
import com.ibm.pdq.runtime.internal.resources.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;

/**
 * Compares the PDQ-MetaData of two different captures. Simultaneously, it creates a HTML difference document.
 * 
 */
public class PDQComparator {

	public static final String HTMLEXT = ".html";

	/*
	 * Does nothing.
	 */
	@Deprecated
	public static void comparePDQs(String baseCaptureFileName, String updtdCaptureFileName, String htmlOutFileName, String reportID) throws Exception {		
	}

	/**
	 * Compares the base capture file <tt>baseCaptureFileName</tt> with the
	 * updated capture file <tt>updtdCaptureFileName</tt> and writes the HTML
	 * difference report to <tt>htmlOutFileName</tt> (the &quot;.html&quot;
	 * extension is appended if missing).
	 * 
	 * @param baseCaptureFileName
	 *            the old capture, used as base for comparison
	 * @param updtdCaptureFileName
	 *            the new capture
	 * @param htmlOutFileName
	 *            the file receiving the difference report
	 * @param repositoryName
	 *            repository connection name shown in the report
	 * @param runtimeGroupName
	 *            runtime group shown in the report
	 * @param runtimeGroupVersion
	 *            runtime group version shown in the report
	 */
	public static void comparePDQs(String baseCaptureFileName,
			String updtdCaptureFileName, String htmlOutFileName, String repositoryName, String runtimeGroupName, String runtimeGroupVersion)
			throws Exception {
		// ensure ".html" extension
		if (!htmlOutFileName.trim().endsWith(HTMLEXT)) {
			// The check uses the trimmed name, but the name is trimmed only when ".html" is
			// appended. For example, "diff " becomes "diff.html".
			htmlOutFileName = htmlOutFileName.trim().concat(HTMLEXT);
		}
		// create writer
		Writer writer = new OutputStreamWriter(new FileOutputStream(
				htmlOutFileName), "UTF8");
		try {
		// add labels to report
		HashMap<String, String> labelsMap = new HashMap<String, String>();
		// Keys are localized label texts. The same texts are passed again below as an ordered
		// list, since a HashMap keeps no order.
		labelsMap.put(Messages.getText("MSG_DIFFERENCE_REPORT_REPOSITORY_CONNECTION_NAME"), repositoryName); 
		labelsMap.put(Messages.getText("MSG_DIFFERENCE_REPORT_RUNTIMEGROUP"), runtimeGroupName); 
		labelsMap.put(Messages.getText("MSG_DIFFERENCE_REPORT_RUNTIMEGROUP_VERSION"), runtimeGroupVersion); 
		// start comparison
		comparePDQs(baseCaptureFileName, updtdCaptureFileName, 
				writer,
				labelsMap,
				Messages.getText("MSG_DIFFERENCE_REPORT_REPOSITORY_CONNECTION_NAME"),
				Messages.getText("MSG_DIFFERENCE_REPORT_RUNTIMEGROUP"),
				Messages.getText("MSG_DIFFERENCE_REPORT_RUNTIMEGROUP_VERSION"));
		} finally {
		// close writer
		writer.close();
		}
	}

	/**
	 * Compares the two files <tt>baseCaptureFileName</tt> (as base) and
	 * <tt>updtdCaptureFileName</tt> (as new one), identified by name, and
	 * produces a HTML report, that will be delivered to <tt>writer</tt>.
	 * 
	 * @param connUrl
	 *            information, that will appear within the generated report,
	 *            identifying, from which connection, the provided
	 *            capture files have been generated.
	 * @param baseCaptureFileName
	 *            identifies the "old", first capture file.
	 * @param updtdCaptureFileName
	 *            identifies the "new", second capture file.
	 * @param writer
	 *            report writer
	 * @throws Exception
	 */
	public static void comparePDQs(String connUrl, String baseCaptureFileName,
			String updtdCaptureFileName, Writer writer) throws Exception {
		// add labels to report
		HashMap<String, String> labelsMap = new HashMap<String, String>();
		// Same labels scheme as above, with the capture file names in place of the runtime group.
		// The caller owns writer, and it is not closed here.
		labelsMap.put(Messages.getText("MSG_DIFFERENCE_REPORT_REPOSITORY_CONNECTION_NAME"), connUrl); 
		labelsMap.put(Messages.getText("MSG_REPORT_OLD_CAPTURE_FILE"), baseCaptureFileName); 
		labelsMap.put(Messages.getText("MSG_REPORT_NEW_CAPTURE_FILE"), updtdCaptureFileName);
		// start comparison
		comparePDQs(baseCaptureFileName, updtdCaptureFileName,
				writer,
				labelsMap,
				Messages.getText("MSG_DIFFERENCE_REPORT_REPOSITORY_CONNECTION_NAME"),
				Messages.getText("MSG_REPORT_OLD_CAPTURE_FILE"),
				Messages.getText("MSG_REPORT_NEW_CAPTURE_FILE"));
	}

	/**
	 * @param baseCaptureFileName
	 * @param updtdCaptureFileName
	 * @param writer
	 * @param labelsMap
	 * @param reportLabels
	 * @throws Exception
	 */
	private static void comparePDQs(String baseCaptureFileName,
			String updtdCaptureFileName, Writer writer,
			HashMap<String, String> labelsMap, String... reportLabels) throws Exception {
		// validate capture file names
		validateFiles(baseCaptureFileName, updtdCaptureFileName);
		// parse the base PDQ Metadata
		PDQBaseModel basePdqModel = parseBasePdq(new File(baseCaptureFileName.trim()));
		// parse the updated PDQ MetaData
		DifferenceModel diffModel = parseUpdatedPdq(new File(updtdCaptureFileName.trim()), basePdqModel);
		// write the difference report to given writer
		String reportTitle = Messages.getText("MSG_DIFFERENCE_REPORT_TITLE2");
		// Reached only after both files exist and the updated file has been compared against the
		// fully parsed base model.
		diffModel.printToHTML(writer, reportTitle, labelsMap, reportLabels);
	}

	/**
	 * @param updatedPdqXml
	 * @param basePdqModel
	 * @return Difference model between the base model and the updated capture
	 * @throws Exception
	 */
	private static DifferenceModel parseUpdatedPdq(File updatedPdqXml,
			PDQBaseModel basePdqModel) throws Exception {
		// create new diff model
		final DifferenceModel diffModel = new DifferenceModel(basePdqModel);
		// create stream
		FileInputStream is = new FileInputStream(updatedPdqXml);
		// create metadata parser
		MetadataParser mp = new MetadataParser();
		// create metadata listener, that will parse the metadata document
		// and add its statements to the difference model
		MetadataListener listnr = new AbstractMetadataListener() {
			@Override
			protected void process(String sql, String processedSql,
					String packageName, String collectionId,
					String consistencyToken, String dbPkgVersion,
					String bindable, String lastUsedTimestamp, String configureStatus, String executionCount, String sectionNumber) {
				// Each statement of the updated file is classified against the base model as it is
				// parsed. The base must therefore be complete before this parse starts.
				diffModel.classifyPackage(collectionId, packageName,
						dbPkgVersion, consistencyToken, sql, lastUsedTimestamp, bindable, configureStatus, executionCount, sectionNumber);
			}
		};

		// Any parse failure, not only malformed XML, becomes a PDQDiffReportException naming the
		// absolute file path.
		try {
			mp.parse(is, listnr, true);
		} catch (Exception e) {
			final String msg = Messages.getText("ERR_PROFILER_CAPTURE_FILE_NOT_PARSEABLE", updatedPdqXml.getAbsolutePath());
			throw new PDQDiffReportException(msg, e); 
		} finally {
			is.close();
		}
		// compute the base entries missing from the updated capture
		diffModel.computeDeletedEntities();
		// ready
		return diffModel;
	}

	/**
	 * @param pdqXml
	 * @return Base PDQ Model instance
	 * @throws Exception
	 */
	private static PDQBaseModel parseBasePdq(File pdqXml) throws Exception {
		// The stream is opened before parsing. A missing file would throw FileNotFoundException
		// here, but validateFiles checks existence first.
		FileInputStream is = new FileInputStream(pdqXml);
		MetadataParser mp = new MetadataParser();
		final PDQBaseModel model = new PDQBaseModel();
		// create metadata listener, that will parse the metadata document
		// and add its statements to the base model
		MetadataListener listnr = new AbstractMetadataListener() {
			@Override
			protected void process(String sql, String processedSql,
					String packageName, String collectionId,
					String consistencyToken, String dbPkgVersion,
					String bindable, String lastUsedTimestamp, 
					String configureStatus, String executionCount, String sectionNumber) {
				// Base statements are only collected here; the comparing happens while the updated
				// file is parsed.
				model.includeStatement(collectionId, packageName,
						dbPkgVersion, consistencyToken, sql, lastUsedTimestamp, bindable, configureStatus, executionCount, sectionNumber);
			}
		};

		// parse metadata document
		try {
			mp.parse(is, listnr, true);
		} catch (Exception e) {
			final String msg = Messages.getText("ERR_PROFILER_CAPTURE_FILE_NOT_PARSEABLE", pdqXml.getAbsolutePath());
			throw new PDQDiffReportException(msg, e); 
		} finally {
			is.close();
		}
		return model;
	}

	/**
	 * Validate existence of given file names
	 * @param fileNames
	 * @throws Exception PDQDiffReportException if a file does not exist
	 */
	private static void validateFiles(String... fileNames) throws Exception {
		// Every name is checked before any file is opened. A missing file therefore fails with
		// ERR_PROFILER_CAPTURE_FILE_NOT_FOUND rather than a parse error.
		for (String fileName : fileNames) {
			File file = new File(fileName);
			if (!file.exists()) {
				final String msg = Messages.getText("ERR_PROFILER_CAPTURE_FILE_NOT_FOUND", fileName);
				throw new PDQDiffReportException(msg, new FileNotFoundException(fileName));
			}
		}
	}
}
