/*
 * Runs the REPORT action by choosing one of three reports from the REPORT option's predefined
 * value: an HTML report of repository data, a comparison of an old and a new pureQuery XML file,
 * or the repository version. Output goes to a UTF-8 file when FILE is given and otherwise to the
 * caller's print writer. The file writer is closed when the action ends, while the caller's writer
 * is left open. A report type matching none of the three writes nothing and still returns SUCCESS.
 */
package com.ibm.pdq.tools.internal.repository;

import com.ibm.pdq.runtime.internal.repository.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.RepositoryVersion;
import com.ibm.pdq.runtime.internal.repository.manager.RepositorySetupManagerImpl;
import com.ibm.pdq.runtime.internal.repository.pdqcompare.PDQComparator;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.tools.internal.PureQueryUtility;
import com.ibm.pdq.tools.internal.optionsProcessing.ArtifactOptionsSet;
import com.ibm.pdq.tools.internal.optionsProcessing.PossibleArgs;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.Connection;

/**
 * ActionProcessor for REPORT.
 */
public class ReportActionProcessor extends DefaultActionProcessor {

    @Override
    public PureQueryUtility.UtilityResult processAction(PossibleArgs action, ArtifactOptionsSet options,
            Connection conn, String schema, RepositoryVersion repositoryVersion, PrintWriter printWriter)
            throws MetadataException, Exception {
        // Starts as SUCCESS; only the repository version branch can replace it with FAILURE.
        PureQueryUtility.UtilityResult utilityResult = new PureQueryUtility.UtilityResult(
                PureQueryUtility.UtilityResultType.SUCCESS);

        PossibleArgs.PredefinedOptionValues reportType = options
                .getOptionValueFromPredefinedOptionValues(PossibleArgs.REPORT);

        String outputFilePath = options.getOptionOrArtifactSingleValue(PossibleArgs.FILE);
        // The file stream is opened before the try, so a path that cannot be opened throws here
        // with nothing yet to clean up.
        Writer writer = outputFilePath != null ? new OutputStreamWriter(new FileOutputStream(outputFilePath), "UTF-8")
                : printWriter;

        try {
            if (PossibleArgs.PredefinedOptionValues.REPOSITORY_DATA.compareTo(reportType) == 0) {
                HTMLReportGenerator multiReportGenerator = new HTMLReportGenerator();
                multiReportGenerator.generateReport(conn, schema, writer);
            } else if (PossibleArgs.PredefinedOptionValues.PUREQUERY_XML_CHANGES.compareTo(reportType) == 0) {
                // Run a compare report between a base pureQuery-XML file and a
                // new
                // pureQuery_XML file
                String baseCaptureFileName = options.getOptionOrArtifactSingleValue(PossibleArgs.OLD_PUREQUERY_XML);
                String updtdCaptureFileName = options.getOptionOrArtifactSingleValue(PossibleArgs.NEW_PUREQUERY_XML);
                PDQComparator.comparePDQs(conn.getMetaData().getURL(), baseCaptureFileName, updtdCaptureFileName,
                        writer);
            } else if (PossibleArgs.PredefinedOptionValues.REPOSITORY_VERSION.compareTo(reportType) == 0) {
                // Report on the repository level.
                if (repositoryVersion == null) {
                    // A null version means no repository was found; the failure reason names the
                    // connection URL and the default schema of a setup manager built on this
                    // connection.
                    String url = conn.getMetaData().getURL();
                    utilityResult = new PureQueryUtility.UtilityResult(PureQueryUtility.UtilityResultType.FAILURE);
                    utilityResult.reason = Messages.getText("ERR_REPOSITORY_DOES_NOT_EXIST", url,
                            new RepositorySetupManagerImpl(conn).getDefaultSchema());
                } else {
                    // The version message is printed to the caller's print writer even when FILE
                    // is given. A full repository gets the pureQuery-only text and any other gets
                    // the runtime-only text.
                    if (repositoryVersion.isFullRepository())
                        printWriter.println(Messages.getText("MSG_REPOSITORY_VERSION_PUREQUERY_ONLY",
                                repositoryVersion.getVersion(), repositoryVersion.getRelease(),
                                repositoryVersion.getMod()));
                    else
                        printWriter.println(Messages.getText("MSG_REPOSITORY_VERSION_PUREQUERY_RUNTIME_ONLY",
                                repositoryVersion.getVersion(), repositoryVersion.getRelease(),
                                repositoryVersion.getMod()));
                    utilityResult = new PureQueryUtility.UtilityResult(PureQueryUtility.UtilityResultType.SUCCESS);
                }
            }
        } finally {
            // Only the writer created for FILE is closed here; the print writer belongs to the
            // caller.
            if (writer != null && (writer instanceof OutputStreamWriter) && (writer != printWriter)) {
                writer.close();
            }
        }

        return utilityResult;
    }

}
