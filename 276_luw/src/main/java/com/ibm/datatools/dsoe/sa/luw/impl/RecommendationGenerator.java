/*
 * Builds RUNSTATS recommendations for each table of an explained statement, then merges each one
 * with any statistics profile already stored on the server. generate first flags tables for a
 * no-row recommendation and sorts each non-view table's columns into like, uniform and
 * distribution lists. generateRunStatsCommand then turns those lists and the SAParameters options
 * into one RUNSTATS string per table, stored in the recommendation's runstats map under a schema
 * and name key. generateRunStatsConsolidatedCommand reads that map and fills the consolidated map
 * with run, run-and-save and save-only variants built by generateRunstatsToSupportProfile. The
 * column lists must be filled before the commands are built, and the commands must exist before
 * consolidation.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.sa.luw.util.ExecuteRunstatsSP;
import com.ibm.datatools.dsoe.sa.luw.util.GetProfileFromServer;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * This class generates recommendations for all critical tables
 */
public final class RecommendationGenerator {
    /**
     * Class name passed as the source to every Tracer entry, trace, exit and exception call in
     * this class.
     */
    private static String className = RecommendationGenerator.class.getName();

    /**
     * private constructor
     */
    private RecommendationGenerator() {

    }

    /**
     * Entry point that runs the three stages in their required order: column categorization,
     * command building, then profile consolidation. The first two only change the CSTable objects
     * and the recommendation's runstats map. The last one queries monDBConn and may throw
     * DSOEException, including an OSCSQLException that wraps an SQLException.
     */
    public static void generate(Connection monDBConn, CSExplainStatement csExpStmt,
            SAParameters parameters, RecommendationImpl consolidateRecommendation)
            throws DSOEException {
        if (Tracer.isEnabled())
            Tracer.entry(7, className, "generate",
                    "Begin to generate recommendation for critical tables");

        // First pass over the tables; every table gets its no-row flag set explicitly, so a true
        // value left from earlier use is cleared when the conditions no longer hold.
        Iterator<CSTable> it = csExpStmt.getCSTableList().iterator();
        while (it.hasNext()) {
            CSTable cstable = it.next();
            {
                // If table is empty and should check table emptiness
                if (shouldCheckTableEmpty(cstable, parameters)) {
                    // The flag is set only when the catalog says the table has no rows,
                    // obsolete-stats checking is on and the table's stats are obsolete.
                    cstable.setRecommendNoRow(true);
                }
                // Otherwise no "no row" recommendation
                else {
                    cstable.setRecommendNoRow(false);
                }

                // Column categorization is only done for tables that are not views
                if (cstable.getType() != TableType.VIEW) {
                    // Views skip categorization, which is consistent with generateRunStatsCommand
                    // using only a fixed WITH DISTRIBUTION clause for views and never reading
                    // their column lists.
                    tablePreprocessing(cstable, parameters);
                }
            }

        }

        // Fills getRunstatsCommands with one entry per table; the consolidation step below reads
        // only that map, so it must run second.
        generateRunStatsCommand(csExpStmt, parameters, consolidateRecommendation);
        generateRunStatsConsolidatedCommand(monDBConn, consolidateRecommendation);

        if (Tracer.isEnabled())
            Tracer.exit(7, className, "generate",
                    "Exit after generating recommendation for critical tables");
    }

    /**
     * For each generated command, asks the server for the table's stored profile. With no profile,
     * the original command is used and the save variants use SET PROFILE. With a profile, the
     * command is applied as UPDATE PROFILE ONLY inside a savepoint, the merged profile is read
     * back, and the save variants use UPDATE PROFILE. In every case the connection is rolled back
     * to the savepoint afterwards.
     */
    private static void generateRunStatsConsolidatedCommand(Connection monDBConn,
            RecommendationImpl completeRecommendation) throws DSOEException {
        if (Tracer.isEnabled())
            Tracer.entry(7, className, "generateRunStatsConsolidatedCommand",
                    "Begin to generate consolidated recommendation");
        // Counts only the tables that have a stored profile, and only while the
        // SA_LUW_ERROR_RUNSTATS2 constant is true; it picks which of those commands gets the extra
        // text below.
        int loop = 0;
        // Holds the connection's auto-commit setting so the finally block can restore it after
        // each profiled table.
        boolean origAutoCommit = true;
        try {
            HashMap<Vector<String>, String> runstatscommands =
                    completeRecommendation.getRunstatsCommands();
            for (Map.Entry<Vector<String>, String> entry : runstatscommands.entrySet()) {
                // The key is the two-element vector built in generateRunStatsCommand: index 0 is
                // the schema and index 1 is the table name, both without quotes.
                Vector<String> key = entry.getKey();
                String origRunStats = entry.getValue();
                if (Tracer.isEnabled()) {
                    String message = new StringBuilder("Generated RUNSTATS command for ")
                            .append(key.get(0)).append(".").append(key.get(1)).append(":")
                            .append(origRunStats).toString();
                    Tracer.trace(7, className,
                            "generateRunStatsConsolidatedCommand", message);
                }

                ConsolidatedRecommendation consolidateRec = new ConsolidatedRecommendation();
                String storedProfile = null;

                storedProfile =
                        GetProfileFromServer.retrieveProfileFromServer(monDBConn, key.get(0),
                                key.get(1));

                // Null and an empty string are handled alike: there is nothing to merge, so the
                // recommendations come straight from the original command.
                if (storedProfile == null || storedProfile.isEmpty()) {
                    if (Tracer.isEnabled()) {
                        String message = "Stored profile is empty";
                        Tracer.trace(7, className,
                                "generateRunStatsConsolidatedCommand", message);
                    }

                    consolidateRec.setRunRecommendation(origRunStats);
                    // For example, the command "RUNSTATS ON TABLE "S"."T" \nWITH DISTRIBUTION"
                    // becomes that text followed by " SET PROFILE". SET PROFILE ONLY gives the
                    // save-only form.
                    consolidateRec.setRunSaveRecommendation(generateRunstatsToSupportProfile(
                            origRunStats, "SET PROFILE"));
                    consolidateRec
                            .setSaveRecommendation(generateRunstatsToSupportProfile(origRunStats,
                                    "SET PROFILE ONLY"));
                    // Records the profile that was found, which may be null or empty here, so
                    // later consumers can tell that no profile existed.
                    consolidateRec.setStoredProfileInServer(storedProfile);
                    completeRecommendation.getConsolidatedCommands().put(key, consolidateRec);
                    // Skips the savepoint and stored-procedure work, which is only needed when
                    // there is a profile to merge with.
                    continue;
                } else {
                    if (Tracer.isEnabled()) {
                        String message = new StringBuilder("Stored profile:").append(storedProfile)
                                .toString();
                        Tracer.trace(7, className,
                                "generateRunStatsConsolidatedCommand", message);
                    }

                    // UPDATE PROFILE ONLY makes the server merge this command into the stored
                    // profile. The merged result is then read back as the consolidated command.
                    String updateOnlyRunStats = generateRunstatsToSupportProfile(origRunStats,
                            "UPDATE PROFILE ONLY");
                    // When the constant is true, the second profiled table (loop equal to 1) gets
                    // "\n INTENTIONAL_FAILURE" appended to its update command. The counter then
                    // advances for every profiled table.
                    if (DSOEConstants.SA_LUW_ERROR_RUNSTATS2) {
                        if (loop == 1)
                            updateOnlyRunStats =
                                    new StringBuilder().append(updateOnlyRunStats)
                                            .append("\n INTENTIONAL_FAILURE").toString();
                        loop++;
                    }

                    origAutoCommit = monDBConn.getAutoCommit();
                    // Auto-commit is turned off before the savepoint is set, because a savepoint
                    // needs an open transaction that the finally block can roll back.
                    monDBConn.setAutoCommit(false);
                    Savepoint spoint = monDBConn.setSavepoint();

                    try {
                        ExecuteRunstatsSP.execute(monDBConn, updateOnlyRunStats);

                        // Reads the profile again after the update, so it now holds the server's
                        // merge of the old profile and the new command.
                        String consolidatedRunsStats =
                                GetProfileFromServer.retrieveProfileFromServer(monDBConn, key.get(0),
                                        key.get(1));

                        if (Tracer.isEnabled()) {
                            String message =
                                    new StringBuilder("Consolidated command:")
                                            .append(consolidatedRunsStats).toString();
                            Tracer.trace(7, className,
                                    "generateRunStatsConsolidatedCommand", message);
                        }
                        // If the re-read gives null, nothing is put in the consolidated map for
                        // this key. That table then has a runstats command but no consolidated
                        // entry.
                        if (consolidatedRunsStats != null) {
                            {
                                consolidateRec.setRunRecommendation(consolidatedRunsStats);
                                consolidateRec.setRunSaveRecommendation(generateRunstatsToSupportProfile(
                                        consolidatedRunsStats, "UPDATE PROFILE"));
                                consolidateRec
                                        .setSaveRecommendation(generateRunstatsToSupportProfile(
                                                consolidatedRunsStats,
                                                "UPDATE PROFILE ONLY"));
                                // The profile stored before the update is recorded, not the merged
                                // one, so consumers can compare the two.
                                consolidateRec.setStoredProfileInServer(storedProfile);
                                completeRecommendation.getConsolidatedCommands().put(key,
                                        consolidateRec);
                            }
                        }
                    } catch (DSOEException e) {
                        String exMsg = e.getMessage();
                        // Check if it is SQLCODE=-2311 (User does not have enough privilege to
                        // execute
                        // Runstats utility)
                        if (exMsg.contains("-2311")) {
                            if (Tracer.isEnabled()) {
                                String message =
                                        "User does not have enough privilege to execute RUNSTATS utility";
                                Tracer.trace(7, className,
                                        "generateRunStatsConsolidatedCommand", message);
                            }
                            consolidateRec.setRunRecommendation(origRunStats);
                            consolidateRec.setRunSaveRecommendation(generateRunstatsToSupportProfile(
                                    origRunStats, "SET PROFILE"));
                            consolidateRec.setSaveRecommendation(generateRunstatsToSupportProfile(
                                    origRunStats, "SET PROFILE ONLY"));
                            consolidateRec.setStoredProfileInServer(storedProfile);
                            completeRecommendation.getConsolidatedCommands().put(key,
                                    consolidateRec);

                        } else {
                            // Any other DSOEException is rethrown after the finally block has run,
                            // so later tables are not processed.
                            throw e;
                        }
                    } finally {
                        // Runs whether the update succeeded or failed. The rollback discards the
                        // profile change on the connection, so the merged profile is only read and
                        // not kept. Then the savepoint is released and the caller's auto-commit
                        // mode is restored.
                        if (monDBConn != null) {
                            monDBConn.rollback(spoint);
                            monDBConn.releaseSavepoint(spoint);
                            monDBConn.setAutoCommit(origAutoCommit);
                        }
                    }
                }
            }
        } catch (SQLException sqle) {
            // SQLExceptions from the auto-commit, savepoint and rollback calls reach this handler
            // and are wrapped into OSCSQLException.
            if (Tracer.isEnabled())
                Tracer.exception(7, className,
                        "generateRunStatsConsolidatedCommand", sqle);
            throw new OSCSQLException(sqle);
        }
        if (Tracer.isEnabled())
            Tracer.exit(7, className, "generateRunStatsConsolidatedCommand",
                    "Exit after generating consolidated recommendation");
    }

    /**
     * This method will categorize columns in a table into like, uniform and distribution
     * column lists for further processing
     * 
     * @param cstable
     * @param parameters
     */
    private static void tablePreprocessing(CSTable cstable, SAParameters parameters) {
        if (Tracer.isEnabled())
            Tracer.entry(7, className, "tablePreprocessing",
                    "Begin to categorize the columns required for RUNSTAT clause");
        Iterator<CSColumn> csiter = cstable.getCSColumnList().iterator();
        while (csiter.hasNext()) {
            CSColumn cscolumn = csiter.next();
            String colname = cscolumn.getColname();
            // If either a single column unique index is defined on the column OR
            // column card and table card are really equal
            {
                // When the first test is true, isColCardEqualsTableCardReallyUnique is not called.
                // The cardinality test therefore matters only for columns without a single-column
                // unique index.
                if ((cstable.isColumnDefinedInSingleColumnUniqueIndex(colname) || isColCardEqualsTableCardReallyUnique(
                        cstable, parameters, cscolumn))) {
                    if (cscolumn.isPointSkew()) {
                        // Clears the point-skew flag on the column itself, so later reads of this
                        // CSColumn see it as not point skewed.
                        cscolumn.setPointSkew(0);

                        if (Tracer.isEnabled()) {
                            Tracer.trace(
                                    7,
                                    className,
                                    "tablePreprocessing",
                                    new StringBuilder()
                                            .append("Distribution stats cannot be collected for column ")
                                            .append(colname)
                                            .append(" because either a single column unique index is defined OR column card is equal to table card")
                                            .toString());
                        }

                        cstable.addToCSUniformColumnList(colname);
                        // The column ends up only in the uniform list, and the distribution checks
                        // below are skipped for it.
                        continue;
                    }

                }

                // A column with no skew of either kind never reaches the distribution logic. If it
                // does not need uniform stats it is left out of every list.
                if (!(cscolumn.isPointSkew() || cscolumn.isRangeSkew())) {
                    if (cscolumn.isUniformStatsRequired()) {
                        cstable.addToCSUniformColumnList(colname);
                    }
                    continue;
                }

                // Reason 1 marks range skew that needs LIKE statistics. Such a column is not given
                // distribution stats below unless it is also point skewed.
                if (cscolumn.getRangeSkewReason() == 1) {
                    cstable.addToCSLikeColumnList(colname);
                }
            }

            // Because && binds tighter than ||, this is true for any point-skewed column, and for
            // a range-skewed column only when its reason is not 1. A column that is point skewed
            // with reason 1 is therefore added to both the like and distribution lists.
            if (cscolumn.isPointSkew() || (cscolumn.isRangeSkew()) // If data skew detected on
                                                                   // column
                    && cscolumn.getRangeSkewReason() != 1) { // and not because of LIKE predicate
                // If column is not defined in a single column unique index
                // OR
                // column is in a single column unique index but range skew
                // exists on that column
                {
                    // Distribution stats are added unless a single-column unique index exists and
                    // the column has no range skew; in that remaining case it is traced and added
                    // to the uniform list instead.
                    if (!cstable.isColumnDefinedInSingleColumnUniqueIndex(colname)) {
                        cstable.addToCSDistributionColumnList(colname);
                    } else if (cscolumn.isRangeSkew()) { // If column is range skewed
                        cstable.addToCSDistributionColumnList(colname);
                    } else {
                        if (Tracer.isEnabled())
                            Tracer.trace(
                                    7,
                                    className,
                                    "tablePreprocessing",
                                    new StringBuilder()
                                            .append("Distribution stats cannot be collected for column ")
                                            .append(colname)
                                            .append(" as single column unique index is defined")
                                            .toString());
                        cstable.addToCSUniformColumnList(colname);
                    }
                }

            }

        }
        if (Tracer.isEnabled())
            Tracer.exit(7, className, "tablePreprocessing",
                    "Exit after categorizing the columns required for RUNSTAT clause");
    }

    /**
     * Generates the RUNSTATS command for the explained statement
     * 
     * @param csExpStmt
     * @param parameters
     * @param completeRecommendation
     */
    private static void generateRunStatsCommand(CSExplainStatement csExpStmt,
            SAParameters parameters, RecommendationImpl completeRecommendation) {
        if (Tracer.isEnabled())
            Tracer.entry(7, className, "generateRunStatsCommand",
                    "Begin to generate RUNSTATS command for the explained query");
        Iterator<CSTable> it = csExpStmt.getCSTableList().iterator();
        while (it.hasNext()) {
            CSTable cstable = it.next();
            // Schema and name are each wrapped in double quotes, for example schema S and name T
            // give "S"."T". The key vector keeps both parts unquoted.
            String tableName =
                    new StringBuilder().append("\"").append(cstable.getSchema()).append("\"")
                            .append(".").append("\"").append(cstable.getName()).append("\"")
                            .toString();
            Vector<String> v = new Vector<String>();
            v.add(cstable.getSchema());
            v.add(cstable.getName());
            StringBuffer runstatsCommand = new StringBuffer();
            runstatsCommand.append("RUNSTATS ON TABLE ");
            runstatsCommand.append(tableName);
            runstatsCommand.append(" \n"); // insert new line

            if (cstable.getType() == TableType.VIEW) {
                runstatsCommand.append("WITH DISTRIBUTION");
            } else if (cstable.getType() == TableType.MQT) {
                runstatsCommand.append("WITH DISTRIBUTION ");
                if (!parameters.isXMLEnabled()) {
                    if (cstable.isXmlColumn()) {
                        runstatsCommand.append(" EXCLUDING XML COLUMNS ");
                        runstatsCommand.append(" \n"); // insert new line
                    }
                }

                if (cstable.getIndexes().size() > 0 && cstable.isIndexStatsRequired()) {
                    // Sampled detailed index statistics are used only when the option is on and
                    // the table has more than 25 pages; otherwise the plain index clause is used.
                    if (parameters.isSampledDetailedIndex() && cstable.getPages() > 25.0) {
                        runstatsCommand.append("AND SAMPLED DETAILED INDEXES ALL ");
                    } else {
                        runstatsCommand.append(" AND INDEXES ALL ");
                    }
                    runstatsCommand.append(" \n"); // insert new line
                }
            } else {
                // Records whether any ON COLUMNS clause was written, because EXCLUDING XML COLUMNS
                // is added below only when no column clause exists.
                boolean clauseAddedForColumns = false;
                // Add column clause when there are like, uniform or column group columns
                if (!(cstable.getCSLikeColumnList().isEmpty()
                        && cstable.getCSUniformColumnList().isEmpty() && cstable
                            .getQualifyingColgroups().isEmpty())) {
                    clauseAddedForColumns = true;
                    runstatsCommand.append("ON COLUMNS ( ");
                    Iterator<String> likeColIter = cstable.getCSLikeColumnList().iterator();
                    while (likeColIter.hasNext()) {
                        runstatsCommand.append(new StringBuilder().append("\"")
                                .append(likeColIter.next().toString()).append("\"").toString());
                        runstatsCommand.append(" LIKE STATISTICS , ");
                    }

                    Iterator<String> uniformColIter = cstable.getCSUniformColumnList().iterator();
                    while (uniformColIter.hasNext()) {
                        runstatsCommand.append(new StringBuilder().append("\"")
                                .append(uniformColIter.next().toString()).append("\"").toString());
                        runstatsCommand.append(" , ");
                    }

                    Iterator<CSColGroup> colgroupIter = cstable.getQualifyingColgroups().iterator();
                    while (colgroupIter.hasNext()) {
                        CSColGroup colgroup = colgroupIter.next();
                        runstatsCommand.append("(");
                        runstatsCommand.append(colgroup.getColGroupNameInQuotes());
                        runstatsCommand.append(")");
                        runstatsCommand.append(" , ");
                    }

                    // Remove the trailing separator
                    runstatsCommand.delete(runstatsCommand.length() - 2,
                            runstatsCommand.length());
                    runstatsCommand.append(" ) ");
                    runstatsCommand.append(" \n"); // insert new line
                }
                if (!cstable.getCSDistributionColumnList().isEmpty()) {
                    clauseAddedForColumns = true;
                    // Every distribution column uses the same NUM_FREQVALUES and NUM_QUANTILES
                    // values from the parameters. For example, counts 10 and 20 give "C3"
                    // NUM_FREQVALUES 10 NUM_QUANTILES 20.
                    runstatsCommand.append("WITH DISTRIBUTION ON COLUMNS ( ");
                    Iterator<String> distColIter = cstable.getCSDistributionColumnList().iterator();
                    while (distColIter.hasNext()) {
                        runstatsCommand.append(new StringBuilder().append("\"")
                                .append(distColIter.next().toString()).append("\"").toString());
                        runstatsCommand.append(" NUM_FREQVALUES ");
                        runstatsCommand.append(parameters.getFrequencyValueCount());
                        runstatsCommand.append(" NUM_QUANTILES ");
                        runstatsCommand.append(parameters.getQuantileCount());
                        runstatsCommand.append(" , ");
                    }
                    // Remove the trailing separator
                    runstatsCommand.delete(runstatsCommand.length() - 2,
                            runstatsCommand.length());
                    runstatsCommand.append(" ) ");
                    runstatsCommand.append(" \n"); // insert new line
                }
                if (!parameters.isXMLEnabled()) {
                    if (cstable.isXmlColumn() && !clauseAddedForColumns) {
                        runstatsCommand.append(" EXCLUDING XML COLUMNS ");
                        runstatsCommand.append(" \n"); // insert new line
                    }
                }

                // Same index rule as for MQTs: index stats are requested only when the table has
                // indexes and needs index statistics.
                if (cstable.getIndexes().size() > 0 && cstable.isIndexStatsRequired()) {
                    if (parameters.isSampledDetailedIndex() && cstable.getPages() > 25.0) {
                        runstatsCommand.append("AND SAMPLED DETAILED INDEXES ALL ");
                    } else {
                        runstatsCommand.append(" AND INDEXES ALL ");
                    }
                    runstatsCommand.append(" \n"); // insert new line
                }
            }

            // Only the exact texts ALLOW READ ACCESS and ALLOW WRITE ACCESS, ignoring case, add an
            // access clause; any other value adds none.
            if (parameters.getTableAccess().equalsIgnoreCase("ALLOW READ ACCESS")) {
                runstatsCommand.append(" ALLOW READ ACCESS ");
                runstatsCommand.append(" \n"); // insert new line
            }

            if (parameters.getTableAccess().equalsIgnoreCase("ALLOW WRITE ACCESS")) {
                runstatsCommand.append(" ALLOW WRITE ACCESS ");
                runstatsCommand.append(" \n"); // insert new line
            }

            // append sampling clause only when cardinality is not -1,
            // user specified threshold and type is correct, and threshold is exceeded
            if (cstable.getCardinality() != -1 && parameters.getSamplingThreshold() > 0
                    && (parameters.getSamplingMethod().equalsIgnoreCase("SYSTEM") || parameters
                            .getSamplingMethod().equalsIgnoreCase("BERNOULLI"))
                    && cstable.getCardinality() > parameters.getSamplingThreshold()) {
                // Views always sample with BERNOULLI, whatever method is configured. For example,
                // a threshold of 10000, a cardinality of 50000, method SYSTEM and rate 10 give
                // TABLESAMPLE SYSTEM ( 10 ) for a table but TABLESAMPLE BERNOULLI  ( 10 ) for a
                // view.
                if (TableType.VIEW == cstable.getType()) {
                    runstatsCommand.append(new StringBuilder().append(" TABLESAMPLE BERNOULLI  ( ")
                            .append(parameters.getSamplingRate()).append(" )").toString());
                } else {
                    runstatsCommand.append(new StringBuilder().append(" TABLESAMPLE ")
                            .append(parameters.getSamplingMethod()).append(" ( ")
                            .append(parameters.getSamplingRate()).append(" )").toString());
                }

                // if repeatable is enabled, provide repeatable value
                if (parameters.isRepeatableEnabled()) {
                    runstatsCommand.append(new StringBuilder().append(" REPEATABLE ( ")
                            .append(parameters.getRepeatable()).append(" )").toString());
                }
                runstatsCommand.append(" \n"); // insert new line
            }

            // add UTIL_IMPACT_PRIORITY when enable UTIL_IMPACT_PRIORITY and not view
            if (parameters.isThrottleThresholdEnabled() && TableType.VIEW != cstable.getType()) {
                // The priority clause always comes last and follows a newline.
                // generateRunstatsToSupportProfile relies on that layout when it inserts profile
                // clauses before it.
                runstatsCommand.append((new StringBuilder())
                        .append("UTIL_IMPACT_PRIORITY ").append(parameters.getThrottleThreshold())
                        .toString());
                runstatsCommand.append(" \n"); // insert new line
            }

            completeRecommendation.getRunstatsCommands().put(v, runstatsCommand.toString());
        }

        if (Tracer.isEnabled())
            Tracer.exit(7, className, "generateRunStatsCommand",
                    "Exit after generating RUNSTATS command for the explained query");
    }

    /**
     * Adds a profile clause to a RUNSTATS command, placing it before UTIL_IMPACT_PRIORITY when
     * that clause is present so the priority stays last. The text passed in may be a command built
     * here or a profile read from the server.
     */
    private static String generateRunstatsToSupportProfile(String runStats, String profileClause) {
        if (Tracer.isEnabled())
            Tracer.entry(7, className, "generateRunstatsToSupportProfile",
                    "Begin to modify RUNSTATS command for profile support");

        String str = null;

        int idxVal = 0;

        if ((idxVal = runStats.indexOf("UTIL_IMPACT_PRIORITY")) != -1) {
            // Drops the one character just before UTIL_IMPACT_PRIORITY, which is the newline in
            // commands built by generateRunStatsCommand. For example, "...ACCESS
            // \nUTIL_IMPACT_PRIORITY 50 \n" with SET PROFILE becomes "...ACCESS   SET PROFILE
            // UTIL_IMPACT_PRIORITY 50 \n".
            String commandWithoutUtilClause = runStats.substring(0, idxVal - 1);
            String utilClause = runStats.substring(idxVal);
            str =
                    new StringBuilder().append(commandWithoutUtilClause).append(" ")
                            .append(profileClause).append(" ").append(utilClause).toString();
        } else {
            str = new StringBuilder().append(runStats).append(" ").append(profileClause).toString();
        }

        if (Tracer.isEnabled()) {
            String message =
                    new StringBuilder().append("Command to be modified:").append(runStats)
                            .append(" Profile clause:").append(profileClause)
                            .append(" After modification:").append(str).toString();
            Tracer.trace(7, className, "generateRunStatsCommand", message);

            Tracer.exit(7, className, "generateRunStatsCommand",
                    "Exit after modifying RUNSTATS command for profile support");
        }

        return str;
    }

    /**
     * Returns true only when the column's cardinality equals the table's and either obsolete-stats
     * checking is off or the table's stats are not obsolete. Obsolete stats are not trusted to
     * show that the column is unique.
     */
    private static boolean isColCardEqualsTableCardReallyUnique(CSTable cstable,
            SAParameters parameters, CSColumn cscolumn) {
        boolean isColCardEqualsTableCardReallyUnique = false;
        // check whether column's card equals table's card
        if (cscolumn.isColCardEqualsTableCard()) {
            // not checking obsolete stats
            if (!parameters.isCheckObsoleteStats()) {
                isColCardEqualsTableCardReallyUnique = true;
            }
            // table is not obsolete
            else if (!cstable.isObsolete())
                isColCardEqualsTableCardReallyUnique = true;
        }
        return isColCardEqualsTableCardReallyUnique;
    }

    /**
     * Returns true only when all three conditions hold: the catalog reports no rows, the user
     * enabled obsolete-stats checking, and the table's stats are obsolete.
     */
    private static boolean shouldCheckTableEmpty(CSTable cstable, SAParameters parameters) {
        // we need to check to see if table is really empty when
        // it is indicated as empty by catalog stats, user enables
        // obsolete stats checking and table stats are obsolete
        boolean shouldCheckTableEmpty = false;
        if ((cstable.hasTableNoRow() && (parameters.isCheckObsoleteStats()) && cstable.isObsolete())) {
            shouldCheckTableEmpty = true;
        }
        return shouldCheckTableEmpty;
    }

}
