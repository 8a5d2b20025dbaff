/*
 * Runs the REVOKE action by reading the grantees, privilege, access level and optional script file
 * from the options. It then asks the repository setup manager either to build the access
 * statements and write them to the script file, or to apply the change directly against the
 * database.
 */
package com.ibm.pdq.tools.internal.repository;

import com.ibm.pdq.runtime.internal.repository.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RepositorySetupManager;
import com.ibm.pdq.runtime.internal.repository.api.RepositoryVersion;
import com.ibm.pdq.runtime.internal.repository.metadata.loader.RepositorySetupException;
import com.ibm.pdq.tools.internal.PureQueryUtility;
import com.ibm.pdq.tools.internal.optionsProcessing.ArtifactOptionsSet;
import com.ibm.pdq.tools.internal.optionsProcessing.PossibleArgs;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * ActionProcessor for REVOKE.
 */
public class RevokeActionProcessor extends DefaultActionProcessor {

    @Override
    public PureQueryUtility.UtilityResult processAction(PossibleArgs action, ArtifactOptionsSet options,
            Connection connection, String schemaName, RepositoryVersion repositoryVersion, PrintWriter printWriter)
                    throws MetadataException, IOException, RepositorySetupException, SQLException {

        String grantees = null;
        String privilege = null;
        String accessLevel = null;
        String scriptFile = null;

        grantees = options.getOptionValueGrantAndRevokeUsernames(PossibleArgs.REVOKE);
        privilege = options.getOptionOrArtifactSingleValue(PossibleArgs.PRIVILEGE);
        accessLevel = options.getOptionOrArtifactSingleValue(PossibleArgs.ACCESS_LEVEL);
        scriptFile = options.getOptionOrArtifactSingleValue(PossibleArgs.GENERATE_SCRIPT_ONLY);

        // Every space is removed before splitting, so "u1, u2" becomes "u1,u2" and then the array
        // {"u1","u2"}. The grantee, privilege and repository version values must be non-null by
        // this point.
        grantees = grantees.replace(" ", "");
        grantees = grantees.trim();
        String[] granteesList = grantees.split(",");

        boolean isExecutePackage = false;

        // Only the EXECUTEPACKAGE privilege, in any letter case, sets the package flag; any other
        // value leaves it false.
        if (privilege.equalsIgnoreCase("EXECUTEPACKAGE")) {
            isExecutePackage = true;
        }

        boolean isFull = repositoryVersion.isFullRepository();
        RepositorySetupManager rsMgr = ManagerFactory.getRepositorySetupManager(connection);

        // In script mode nothing is executed against the database.
        if (scriptFile != null) {
            // The file is created before the statements are built, and the finally block closes it
            // even if building them throws.
            Writer fileWriter = new FileWriter(scriptFile);
            try {
                List<String> revokeScript = rsMgr.getGrantRevokeAccessScript(schemaName, false, accessLevel,
                        isExecutePackage, isFull, granteesList);
                ManageRepositoryUtility.writeCommandScript(revokeScript, fileWriter);
            } finally {
                fileWriter.close();
            }
            return new PureQueryUtility.UtilityResult(PureQueryUtility.UtilityResultType.SUCCESS);
        }

        // Uses the same arguments as the script path, including false as the second one, but
        // applies them against the database instead of writing them out.
        rsMgr.grantRevokeAccess(schemaName, false, accessLevel, isExecutePackage, isFull, granteesList);

        return new PureQueryUtility.UtilityResult(PureQueryUtility.UtilityResultType.SUCCESS);
    }

}
