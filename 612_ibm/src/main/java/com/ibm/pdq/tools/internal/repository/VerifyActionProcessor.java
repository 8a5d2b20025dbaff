/*
 * Runs the VERIFY action on the repository schema. With a script file, it writes the statements
 * returned by the setup manager's single-argument validate to that file and returns SUCCESS.
 * Otherwise, validate fills three lists with missing views, tables and table columns, and a
 * section is printed for each. It then notes whether the connection uses DYNAMIC or STATIC
 * pureQuery access. The result is SUCCESS only when all three lists come back empty.
 */
package com.ibm.pdq.tools.internal.repository;

import com.ibm.pdq.runtime.internal.repository.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RepositorySetupManager;
import com.ibm.pdq.runtime.internal.repository.api.RepositoryVersion;
import com.ibm.pdq.runtime.internal.repository.manager.ConnectionManager;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.tools.internal.PureQueryUtility;
import com.ibm.pdq.tools.internal.optionsProcessing.ArtifactOptionsSet;
import com.ibm.pdq.tools.internal.optionsProcessing.PossibleArgs;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * ActionProcessor for VERIFY.
 */
public class VerifyActionProcessor extends DefaultActionProcessor {

    @Override
    public PureQueryUtility.UtilityResult processAction(PossibleArgs action, ArtifactOptionsSet options,
            Connection connection, String schemaName, RepositoryVersion repositoryVersion, PrintWriter printWriter)
                    throws MetadataException, IOException, SQLException {
        PureQueryUtility.UtilityResult utilityResult = null;

        String scriptFile = options.getOptionOrArtifactSingleValue(PossibleArgs.GENERATE_SCRIPT_ONLY);
        RepositorySetupManager rsMgr = ManagerFactory.getRepositorySetupManager(connection);

        if (scriptFile != null) {
            // Opened before the try, so the finally block closes it whether or not validation or
            // writing throws.
            Writer fileWriter = new FileWriter(scriptFile);
            try {
                List<String> verifyScript = rsMgr.validate(schemaName);
                ManageRepositoryUtility.writeCommandScript(verifyScript, fileWriter);
            } finally {
                fileWriter.close();
            }
            return new PureQueryUtility.UtilityResult(PureQueryUtility.UtilityResultType.SUCCESS);
        }
        // Verify was not a script
        List<String> viewErrorList = new ArrayList<String>();
        List<String> tableErrorList = new ArrayList<String>();
        List<String> columnErrorList = new ArrayList<String>();

        // The three lists start empty and are filled by validate; printVerifyResult treats a list
        // that is still empty as nothing of that kind missing.
        rsMgr.validate(schemaName, viewErrorList, tableErrorList, columnErrorList);

        // All three sections are printed before the results are combined, so a failure in views
        // does not hide the table and column reports.
        PureQueryUtility.UtilityResult viewResult = printVerifyResult(printWriter, viewErrorList, "views");
        PureQueryUtility.UtilityResult tableResult = printVerifyResult(printWriter, tableErrorList, "tables");
        PureQueryUtility.UtilityResult columnResult = printVerifyResult(printWriter, columnErrorList,
                "tables columns");

        // Tell the user if execution mode is set to STATIC or DYNAMIC
        ConnectionManager.ConnectionInfo ci = ConnectionManager.getConnectionInfo(connection);
        // No access mode line is printed when the connection info or its mode is null, or when the
        // mode is neither DYNAMIC nor STATIC. The print call adds no line break after the message.
        if (ci != null && ci.pureQueryAccessMode != null) {
            if (ci.pureQueryAccessMode.equalsIgnoreCase("DYNAMIC")) {
                printWriter.print(Messages.getText("MSG_MANAGEREPOSITORY_DYNAMIC_USED", (Object[]) null));
            } else if (ci.pureQueryAccessMode.equalsIgnoreCase("STATIC")) {
                printWriter.print(Messages.getText("MSG_MANAGEREPOSITORY_STATIC_USED", (Object[]) null));
            }
        }

        // For example, no missing views, two missing tables and no missing columns give SUCCESS,
        // FAILURE, SUCCESS, so the action returns FAILURE.
        if (viewResult.utilityResultType == PureQueryUtility.UtilityResultType.SUCCESS
                && tableResult.utilityResultType == PureQueryUtility.UtilityResultType.SUCCESS
                && columnResult.utilityResultType == PureQueryUtility.UtilityResultType.SUCCESS)
            return new PureQueryUtility.UtilityResult(PureQueryUtility.UtilityResultType.SUCCESS);
        else
            return new PureQueryUtility.UtilityResult(PureQueryUtility.UtilityResultType.FAILURE);
    }

    /**
     * Prints one report section: a header naming objectName followed by each error line, or a
     * no-objects-missing message when the list is empty, then a blank line. Returns FAILURE for a
     * non-empty list and SUCCESS otherwise.
     */
    private PureQueryUtility.UtilityResult printVerifyResult(PrintWriter printWriter, List<String> errorList,
            String objectName) {
        PureQueryUtility.UtilityResult utilityResult = null;
        if (errorList.size() > 0) {
            printWriter.println(Messages.getText("MSG_ERROR_VERIFY_OBJECTS_MISSING", objectName));
            Iterator<String> iterator = errorList.iterator();
            while (iterator.hasNext()) {
                String error = iterator.next();
                printWriter.println(error);
            }
            utilityResult = new PureQueryUtility.UtilityResult(PureQueryUtility.UtilityResultType.FAILURE);
        } else {
            printWriter.println(Messages.getText("MSG_VERIFY_NO_OBJECT_MISSING", objectName));
            utilityResult = new PureQueryUtility.UtilityResult(PureQueryUtility.UtilityResultType.SUCCESS);
        }
        printWriter.println();
        return utilityResult;
    }
}
