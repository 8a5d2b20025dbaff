/*
 * Builds RUNSTATS command text for one table and stores its variants in the table's
 * WSARecommendationImpl. generate calls generateNonConsolidateCommand, which first uses
 * preprocessing to sort the table's interesting columns and column groups into five shared static
 * lists by required statistics type. It then assembles the column, distribution, index, access,
 * sampling and priority clauses into run, run-and-save, save-only and update-profile-only
 * commands. When requested, generateConsolidateCommand runs the update-profile-only command
 * through a stored procedure, reads the merged profile back from the server and derives
 * consolidated variants with generateRunstatsToSupportProfile, rolling the connection back
 * afterwards. The static lists are refilled on every call, so one table's command must be fully
 * built before the next table's preprocessing starts.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.util.ExecuteRunstatsSP;
import com.ibm.datatools.dsoe.sa.luw.util.GetProfileFromServer;
import com.ibm.datatools.dsoe.wsa.luw.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAConfiguration;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableType;
import com.ibm.datatools.dsoe.wsa.luw.utility.WSATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedList;

public class RecommendationGenerator {
    /**
     * Column names grouped by the statistics they need. They are shared by every call, cleared and
     * refilled by preprocessing for each table, and read by generateNonConsolidateCommand straight
     * after.
     */
    private static LinkedList<String> colUniformList = new LinkedList<String>();
    private static LinkedList<String> colLikeList = new LinkedList<String>();
    private static LinkedList<String> colQuantList = new LinkedList<String>();
    private static LinkedList<String> colFreqList = new LinkedList<String>();
    private static LinkedList<String> colDistList = new LinkedList<String>();// for freq-quantile
    private static String className = RecommendationGenerator.class.getName();
    /**
     * Counts calls only while DSOEConstants.WSA_LUW_ERROR_RUNSTATS2 is set. The call that sees it
     * at 1, which is the second such call, gets an invalid clause appended so the RUNSTATS
     * execution fails.
     */
    private static int loop = 0; //for Integration testing

    private RecommendationGenerator() {}

    /**
     * Order matters: the non-consolidated pass stores the update-profile-only command that the
     * consolidated pass then executes. With generateConsolidateCmd false, no consolidated
     * recommendation is set here.
     */
    public static void generate(WSATableImpl table,
            Connection monDBConn_genConsolidateCmdAutoCommitFalse,
            WSAConfiguration config,
            boolean generateConsolidateCmd,
            boolean defaultCommandForStatsView) throws DSOEException {
        generateNonConsolidateCommand(table, config, defaultCommandForStatsView);
        if (generateConsolidateCmd) {
            generateConsolidateCommand(table, monDBConn_genConsolidateCmdAutoCommitFalse);
        }
    }

    private static void generateNonConsolidateCommand(WSATableImpl table, WSAConfiguration config,
            boolean defaultCommandForStatsView) {
        // Holds the shared prefix: the table clause plus any column, distribution, index, access
        // and sampling clauses. The three profile variants are copied from it before the priority
        // clause is added.
        StringBuffer runstatsCommand = new StringBuffer();
        boolean clauseAddedForColumns = false;// The flag to indicate whether
        // "ON COLUMNS" or
        // "WITH DISTRIBUTION ON COLUMNS" clause is added

        runstatsCommand.append("RUNSTATS ON TABLE ");
        runstatsCommand.append(table.getFullyQualifiedNameInQuotes());
        runstatsCommand.append(" \n");
        // Must run before the list checks below, since they read the lists it refills for this
        // table.
        preprocessing(table);
        //"ON COLUMNS" clause
        if (!colUniformList.isEmpty() || !colLikeList.isEmpty()) {
            // Recorded so that the EXCLUDING XML COLUMNS clause is skipped once either explicit
            // column clause has been written.
            clauseAddedForColumns = true;
            runstatsCommand.append("ON COLUMNS ( ");
            //LIKE stats
            for (String col : colLikeList) {
                runstatsCommand.append(col);
                runstatsCommand.append(" LIKE STATISTICS , ");
            }
            //Uniform stats
            for (String col : colUniformList) {
                runstatsCommand.append(col);
                runstatsCommand.append(" , ");
            }
            // Each entry ends in " , ", so removing the last two characters drops the final comma
            // and keeps its space. For one uniform column "A", 'ON COLUMNS ( "A" , ' becomes 'ON
            // COLUMNS ( "A" ' before ' ) ' is added.
            runstatsCommand.delete(runstatsCommand.length() - 2, runstatsCommand.length());
            runstatsCommand.append(" ) ");
            runstatsCommand.append(" \n");
        }
        // Statistical views get a plain "WITH DISTRIBUTION" when the default command is requested
        if (table.getType() == WSATableType.STATISTICAL_VIEW && defaultCommandForStatsView) {
            // When this branch is taken, the per-column distribution list, the XML exclusion and
            // the index clause are all left out. Only the access and sampling clauses below can
            // still follow, since statistical views never get the priority clause.
            runstatsCommand.append(" WITH DISTRIBUTION ");
        } else {
            //Freq, quantile and freq-quantile stats
            if (!colFreqList.isEmpty() || !colQuantList.isEmpty() || !colDistList.isEmpty()) // build
            // clause
            // by
            // columns
            {
                // Frequency columns get NUM_FREQVALUES, quantile columns get NUM_QUANTILES, and
                // combined columns get both, each using the counts from the configuration. For
                // example, with a frequency count of 10, column "C" yields '"C" NUM_FREQVALUES 10
                // , '.
                clauseAddedForColumns = true;
                runstatsCommand.append("WITH DISTRIBUTION ON COLUMNS ( ");
                for (String col : colFreqList) {
                    runstatsCommand.append(col);
                    runstatsCommand.append(" NUM_FREQVALUES ");
                    runstatsCommand.append(config.getFrequencyValueCount());
                    runstatsCommand.append(" , ");
                }
                for (String col : colQuantList) {
                    runstatsCommand.append(col);
                    runstatsCommand.append(" NUM_QUANTILES ");
                    runstatsCommand.append(config.getQuantileCount());
                    runstatsCommand.append(" , ");
                }
                for (String col : colDistList) {
                    runstatsCommand.append(col);
                    runstatsCommand.append(" NUM_FREQVALUES ");
                    runstatsCommand.append(config.getFrequencyValueCount());
                    runstatsCommand.append(" NUM_QUANTILES ");
                    runstatsCommand.append(config.getQuantileCount());
                    runstatsCommand.append(" , ");
                }
                // Same trailing-comma trim as in the ON COLUMNS clause.
                runstatsCommand.delete(runstatsCommand.length() - 2, runstatsCommand.length());
                runstatsCommand.append(" ) ");
                runstatsCommand.append(" \n");
            } else if (WSATableType.MQT == table.getType()) {
                // An MQT with no distribution columns still gets table-wide distribution
                // statistics. Other table types get no distribution clause in that case.
                runstatsCommand.append(" WITH DISTRIBUTION ");
            }

            //"EXCLUDING XML COLUMNS" clause
            if (!config.isCheckXMLStats() && table.isXMLCols() && !clauseAddedForColumns)// exclude
            // XML
            // colslist
            {
                // Added only when XML statistics are not wanted, the table has XML columns, and
                // neither column clause above was written.
                runstatsCommand.append(" EXCLUDING XML COLUMNS ");
                runstatsCommand.append(" \n");
            }

            //"INDEXES ALL" clause
            if (table.getIndexCount() > 0) {
                // Detailed index statistics are sampled only for tables over 25 pages with
                // detailed index checking enabled. Otherwise the table gets plain AND INDEXES ALL,
                // and a table with no indexes gets no index clause at all.
                if (config.isCheckDetailedIndexStats() && table.getPages() > 25) {
                    runstatsCommand.append("AND SAMPLED DETAILED INDEXES ALL ");
                } else {
                    runstatsCommand.append("AND INDEXES ALL ");
                }
                runstatsCommand.append(" \n");
            }
        }
        // Only the two exact access phrases, compared ignoring case, add a clause; any other
        // value, or null, adds nothing.
        if (config.getTableAccess() != null) {
            //"ALLOW READ ACCESS" clause
            if (config.getTableAccess().equalsIgnoreCase("ALLOW READ ACCESS")) {
                runstatsCommand.append("ALLOW READ ACCESS ");
                runstatsCommand.append(" \n");
            }
            //"ALLOW WRITE ACCESS" clause
            if (config.getTableAccess().equalsIgnoreCase("ALLOW WRITE ACCESS")) {
                runstatsCommand.append("ALLOW WRITE ACCESS ");
                runstatsCommand.append(" \n");
            }
        }

        //"TABLESAMPLE" & "REPEATABLE" clause
        if ((config.getSamplingMethod() != null) && (table.getCardinality() != -1)
                && (config.getSamplingThreshold() > 0) && (config.getSamplingMethod().equalsIgnoreCase("SYSTEM")
                        || config.getSamplingMethod().equalsIgnoreCase("BERNOULLI"))
                && (table.getCardinality() > config.getSamplingThreshold())) {
            // Sampling applies only when the method is SYSTEM or BERNOULLI, the threshold is
            // positive, and the cardinality is not -1 and exceeds the threshold. For example,
            // threshold 1000, cardinality 5000, method SYSTEM and rate 10 give ' TABLESAMPLE
            // SYSTEM ( 10 )'.
            runstatsCommand.append(" TABLESAMPLE " + config.getSamplingMethod() + " ( "
                    + config.getSamplingRate() + " )");
            if (config.isRepeatableEnabled()) {
                runstatsCommand.append(" REPEATABLE ( " + config.getRepeatable() + " )");
            }
            runstatsCommand.append(" \n");
        }

        //"SET PROFILE ONLY": this is to be used for saving
        String saveCommand = runstatsCommand.toString() + "SET PROFILE ONLY \n";
        //"SET PROFILE ": this is to be used for run and save
        String runSaveCommand = runstatsCommand.toString() + "SET PROFILE \n";
        //"UPDATE PROFILE ONLY":
        String updateCommand = runstatsCommand.toString() + "UPDATE PROFILE ONLY \n";

        //"UTIL_IMPACT_PRIORITY" clause
        if ((config.isThrottleThresholdEnabled()) && (WSATableType.STATISTICAL_VIEW != table.getType())) {
            runstatsCommand.append("UTIL_IMPACT_PRIORITY " + config.getThrottleThreshold());
            runstatsCommand.append(" \n");

            // The profile variants were copied before this clause, so the priority clause follows
            // their profile keywords and ends each command. Statistical views never get it.
            saveCommand += "UTIL_IMPACT_PRIORITY " + config.getThrottleThreshold();
            runSaveCommand += "UTIL_IMPACT_PRIORITY " + config.getThrottleThreshold();
            updateCommand += "UTIL_IMPACT_PRIORITY " + config.getThrottleThreshold();
        }

        //set in recommendation
        WSARecommendationImpl recommendation = (WSARecommendationImpl) table.getRecommendation();
        // The cast requires the table's recommendation to be a WSARecommendationImpl. All four
        // commands are stored together so that the consolidated pass can read the
        // update-profile-only one.
        recommendation.setNonConsolidatedRunRecommendation(runstatsCommand.toString());
        recommendation.setNonConsolidatedRunSaveRecommendation(runSaveCommand);
        recommendation.setNonConsolidatedSaveRecommendation(saveCommand);
        recommendation.setUpdateProfileOnly(updateCommand);
    }

    /**
     * Group the interesting columns and column groups by the statistics they require
     */
    private static void preprocessing(WSATableImpl table) {
        // Clearing first keeps names from the previously processed table out of this table's
        // command.
        colUniformList.clear();
        colLikeList.clear();
        colFreqList.clear();
        colQuantList.clear();
        colDistList.clear();
        Iterator<WSAColumn> colIter = table.getInterestingColumns();

        WSAColumnImpl col = null;
        while (colIter.hasNext()) {
            col = (WSAColumnImpl) colIter.next();
            // Each column goes into one list by its required type, and the three *_AND_LIKE types
            // also add it to the LIKE list. Such a column therefore appears both in ON COLUMNS
            // with LIKE STATISTICS and in the distribution clause. Columns with any other type are
            // not listed.
            if (col.getRequiredStats() == WSAColumnStatsType.UNIFORM)
                colUniformList.add(col.getNameInQuotes());
            else if (col.getRequiredStats() == WSAColumnStatsType.LIKE)
                colLikeList.add(col.getNameInQuotes());
            else if (col.getRequiredStats() == WSAColumnStatsType.FREQUENCY)
                colFreqList.add(col.getNameInQuotes());
            else if (col.getRequiredStats() == WSAColumnStatsType.QUANTILE)
                colQuantList.add(col.getNameInQuotes());
            else if (col.getRequiredStats() == WSAColumnStatsType.FREQ_AND_QUANTILE)
                colDistList.add(col.getNameInQuotes());
            else if (col.getRequiredStats() == WSAColumnStatsType.FREQUENCY_AND_LIKE) {
                colFreqList.add(col.getNameInQuotes());
                colLikeList.add(col.getNameInQuotes());
            } else if (col.getRequiredStats() == WSAColumnStatsType.QUANTILE_AND_LIKE) {
                colQuantList.add(col.getNameInQuotes());
                colLikeList.add(col.getNameInQuotes());
            } else if (col.getRequiredStats() == WSAColumnStatsType.FREQUENCY_AND_QUANTILE_AND_LIKE) {
                colDistList.add(col.getNameInQuotes());
                colLikeList.add(col.getNameInQuotes());
            }
        }

        WSAColgroupImpl colgroup = null;
        Iterator<WSAColgroup> cgIter = table.getInterestingColgroups();
        while (cgIter.hasNext()) {
            colgroup = (WSAColgroupImpl) cgIter.next();
            // Every column group needs only uniform statistics, so its parenthesised quoted name,
            // for example '( "A", "B") ', joins the uniform list.
            colUniformList.add(colgroup.getNameInQuotes());
        }
    }

    private static void generateConsolidateCommand(WSATableImpl table,
            Connection monDBConn_genConsolidateCmdAutoCommitFalse) throws DSOEException {
        DSOEException e;
        WSARecommendationImpl recommendation = (WSARecommendationImpl) table.getRecommendation();
        try {
            // A null or empty stored profile leaves nothing to merge with, so the consolidated
            // commands are copied from the non-consolidated ones.
            String profile = recommendation.getStoredProfileInServer();
            if (profile != null && !profile.isEmpty()) {
                //run update profile only command by SA SP
                String runstatsUpdateProfileOnly = recommendation.getUpdateProfileOnly();
                // This test hook is described at the loop field. It changes only the command text
                // sent to the server, not the stored recommendation.
                if (DSOEConstants.WSA_LUW_ERROR_RUNSTATS2) {
                    if (loop == 1) {
                        runstatsUpdateProfileOnly = runstatsUpdateProfileOnly + "\n INTENTIONAL_FAILURE";
                    }
                    loop++;
                }
                // Runs the update-profile-only command on the given connection so the server
                // merges it into the stored profile. That profile is then read back under this
                // table's creator and name.
                ExecuteRunstatsSP.execute(monDBConn_genConsolidateCmdAutoCommitFalse, runstatsUpdateProfileOnly);

                //get consolidated profile for this table
                String consolidatedRunsStats = GetProfileFromServer.retrieveProfileFromServer(monDBConn_genConsolidateCmdAutoCommitFalse,
                        table.getCreator(), table.getName());

                //store in recommendation
                recommendation.setConsolidatedRunRecommendation(consolidatedRunsStats);
                // The merged text is used as the run command and, with SET PROFILE or SET PROFILE
                // ONLY inserted, as the run-and-save and save-only commands.
                recommendation.setConsolidatedRunSaveRecommendation(generateRunstatsToSupportProfile(consolidatedRunsStats,
                        " SET PROFILE "));
                recommendation.setConsolidatedSaveRecommendation(generateRunstatsToSupportProfile(consolidatedRunsStats,
                        " SET PROFILE ONLY "));
            } else {
                recommendation.makeConsolidatedSameAsNonConsolidated();
            }
        } catch (DSOEException dsoeEx) {
            // A message containing -2311 is traced at level 7 and not rethrown, and the message
            // text itself is stored as the three consolidated commands, in the same way as a
            // merged profile. Any other DSOEException propagates after the finally block.
            if (dsoeEx.getMessage().contains("-2311")) {
                if (Tracer.isEnabled()) {
                    String message = "User does not have enough privilege to execute RUNSTATS utility";
                    Tracer.trace(7, className, "generateConsolidateCommand", message);
                }
                String runStats = dsoeEx.getMessage();
                recommendation.setConsolidatedRunRecommendation(runStats);
                recommendation.setConsolidatedRunSaveRecommendation(generateRunstatsToSupportProfile(runStats,
                        " SET PROFILE "));
                recommendation.setConsolidatedSaveRecommendation(generateRunstatsToSupportProfile(runStats,
                        " SET PROFILE ONLY "));

            } else // some other exception
                throw dsoeEx;
        } finally {
            // undo the profile update done on the server
            if (monDBConn_genConsolidateCmdAutoCommitFalse != null) {
                try {
                    monDBConn_genConsolidateCmdAutoCommitFalse.rollback();
                } catch (SQLException sqle) {
                    // A rollback failure is wrapped and thrown from the finally block, which
                    // replaces any exception already propagating from the try or catch.
                    e = new DSOEException(sqle);
                    if (Tracer.isEnabled())
                        Tracer.exception(7, className,
                                "generateConsolidateCommand", sqle);
                    throw e;
                }
            }
        }
    }

    private static String generateRunstatsToSupportProfile(String runStats, String profileClause) {
        if (WSATraceLogger.isTraceEnabled()) {
            WSATraceLogger.traceEntry(
                    className,
                    "generateRunstatsToSupportProfile",
                    "Begin to modify RUNSTATS command for profile support");
        }
        String str = null;
        int idxVal = 0;
        // The profile clause must come before UTIL_IMPACT_PRIORITY, so when that keyword is
        // present the text is split there and the clause is inserted between the two parts.
        if ((idxVal = runStats.indexOf("UTIL_IMPACT_PRIORITY")) != -1) {
            // Using idxVal - 1 drops the one character just before the keyword, such as the
            // newline. For example, 'X \nUTIL_IMPACT_PRIORITY 50' with ' SET PROFILE ' becomes 'X
            // SET PROFILE  UTIL_IMPACT_PRIORITY 50'.
            String commandWithoutUtilClause = runStats.substring(0, idxVal - 1);
            String utilClause = runStats.substring(idxVal);
            str = commandWithoutUtilClause + " " + profileClause + " " + utilClause;
        } else {
            // Without a priority clause, the profile clause is simply appended at the end.
            str = runStats + " " + profileClause;
        }
        if (WSATraceLogger.isTraceEnabled()) {
            String message = "Command to be modified:" + runStats + " Profile clause:" +
                    profileClause +
                    " After modification:" + str;
            WSATraceLogger.traceInfo(className, "generateRunStatsCommand", message);

            WSATraceLogger.traceExit(className, "generateRunStatsCommand",
                    "Exit after modifying RUNSTATS command for profile support");
        }
        return str;
    }
}
