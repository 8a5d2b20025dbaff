/*
 * Matches profiled call records to the project's known method calls and attaches each record's
 * performance data to the SQL of the call it matches. The constructor fixes the candidate method
 * calls, and the overriding addRecord handles one record per call. It builds a PerformanceInfo and
 * holds records nested deeper than level 1 on a per-thread stack until the next level-1 record on
 * that thread takes them as nested records. It then narrows candidates by captured SQL text,
 * operation type, path and line number, picks one, and lets attachPerformanceInfoTo choose the
 * SQLInfo that receives the data. Caches keyed by MethodCall keep operation-use sets, query-text
 * maps and token maps between records, and visitEnd reports the record counts.
 */
package com.ibm.datatools.appmgmt.profiler.finder;

import com.ibm.datatools.appmgmt.analysis.sourcepattern.ConfigFileSourcePattern;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfoUtilities;
import com.ibm.datatools.appmgmt.profiler.analyzer.PureQuery.PureQueryAnalyzer;
import com.ibm.datatools.appmgmt.profiler.analyzer.PureQuery.SQLProfileRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.TargetMethod;
import com.ibm.datatools.appmgmt.profiler.opm.ExtendedPerformanceInfo;
import com.ibm.datatools.appmgmt.repository.FunctionToLineNumberCache;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.util.SQLUtilities;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Subclass of PureQueryAnalyzer that attaches the performance data of profiled records to the matching method calls.
 * 
 */
public class PureQueryPopulator extends PureQueryAnalyzer {

    /**
     * Package prefix of target classes for which unmatched captured SQL is retried after
     * SQLUtilities rewrites its parameter markers.
     */
    private static final String PureQueryPackage = "com.ibm.pdq.runtime";

    /**
     * Because this is true, a record with no captured query text always gets the path and line
     * number filters applied, even when a single candidate is left.
     */
    public static final boolean AllowDifferentSQLIfLineNumberMatch = true;

    /**
     * Copied unchanged into every PerformanceInfo built by buildPerformanceInfo.
     */
    private String sourceInfo;

    /**
     * Limits the candidate method calls to one project when non-null, and is the project part of
     * every key looked up in sqlToMethodCallMap.
     */
    private String projectName;

    /**
     * Starting value of requireExactLineNumberMatch for each record; addRecord can raise it to
     * true for a single record but never lowers it.
     */
    private boolean exactMatch = false;

    /**
     * Gives the source location where a target function actually resides, so a record can be
     * redirected from the location it reports.
     */
    private FunctionToLineNumberCache functionToLineNumberCache = null;

    /**
     * Configuration that gives, per target class, method and signature, which parameter holds the
     * SQL text and which operation type the call performs.
     */
    private ConfigFileSourcePattern traceMethodParams = null;

    /**
     * Method calls of the chosen project, in input order; every candidate list starts from this or
     * from a subset found by SQL text.
     */
    private Collection<MethodCall> allMethodCalls = null;

    /**
     * Maps PerformanceInfoFinder.generateKey(projectName, query text) to the method calls that use
     * that text.
     */
    private HashMap<String, List<MethodCall>> sqlToMethodCallMap = null;

    /**
     * Per thread, the records deeper than level 1 that are waiting for that thread's next level-1
     * record; the entry is removed each time a level-1 record on the thread is handled.
     */
    private HashMap<Long, Stack<SQLProfileRecord>> threadIdToSQLProfileRecordMap = null;

    /**
     * Per method call, the token map built from its SQLInfos on first need and reused for every
     * later fuzzy match against the same call.
     */
    private HashMap<MethodCall, HashMap<SQLInfo, HashSet<String>>> tokenMapCache = null;

    /**
     * Per method call, exact query text to SQLInfo, built once by buildSQLInfoMapFor.
     */
    private HashMap<MethodCall, HashMap<String, SQLInfo>> methodCallToSQLInfoCache = new HashMap<MethodCall, HashMap<String, SQLInfo>>();

    /**
     * Per method call, the result of getAllSqlUse, so the operation-type filter asks each call
     * only once.
     */
    private HashMap<MethodCall, Set<Constants.SourceOpType>> methodCallToUseCache = new HashMap<MethodCall, Set<Constants.SourceOpType>>();

    /**
     * Created on the first "sqlHash" record and then reused for every later one.
     */
    private SQLHashPopulator sqlHashPopulator = null;

    /**
     * Created on the first "sqlPackageName" record and then reused for every later one.
     */
    private SQLPackageNamePopulator sqlPackageNamePopulator = null;

    /**
     * When null, all diagnostic output is disabled; no matching decision depends on it.
     */
    private PrintWriter debugInfo = null;

    /**
     * Incremented first in addRecord, so it counts every record, skipped ones included, and serves
     * as the record number in messages.
     */
    private int numRecords = 0;

    /**
     * Counts records not attached directly, including nested records that were held for a parent.
     */
    private int numRecordsSkipped = 0;

    /**
     * Passed through with every piece of performance data or alternate query text attached to a
     * method call.
     */
    private Object runId = null;

    /**
     * Sequence number for the hash-to-text diagnostic lines, starting at 1 and advanced only when
     * such a line is printed.
     */
    private int numStmtHashMappingDebugRecord = 1;

    public PureQueryPopulator(FunctionToLineNumberCache pureQueryMethodCache, String projectName, Collection<MethodCall> methodCalls,
            HashMap<String, List<MethodCall>> sqlTextToMethodCallMap, String sourceInfo, Object runId, boolean requireExactMatch, PrintWriter debugInfo)
            throws SQLException, ConnectionException, RepositorySetupException, SAXException, IOException, ParserConfigurationException
    {
        super();
        this.projectName = projectName;
        functionToLineNumberCache = pureQueryMethodCache;
        traceMethodParams = new ConfigFileSourcePattern();
        this.sqlToMethodCallMap = sqlTextToMethodCallMap;
        this.sourceInfo = sourceInfo;
        this.debugInfo = debugInfo;
        this.runId = runId;
        this.exactMatch = requireExactMatch;

        // Both maps start empty per populator, so pending nested records and token maps never
        // carry over between instances.
        threadIdToSQLProfileRecordMap = new HashMap<Long, Stack<SQLProfileRecord>>();
        tokenMapCache = new HashMap<MethodCall, HashMap<SQLInfo, HashSet<String>>>();

        // Filtering into a fresh list leaves the caller's collection untouched; later candidate
        // lists are copies of this list, never the list itself.
        allMethodCalls = new ArrayList<MethodCall>();
        for (MethodCall mc : methodCalls) {
            // With projectName "A", a call whose location names project "B" is dropped and only
            // logged; with a null projectName every call is kept.
            if (this.projectName != null && !this.projectName.equals(mc.getLocation().getProjectName())) {
                /**
                 * must be processing results for a single project
                 */
                if (this.debugInfo != null) {
                    this.debugInfo.println("...skipping methodCall at " + mc.getLocation().generateKey() + " because not for project " + this.projectName);
                }
            }
            else {
                allMethodCalls.add(mc);

                if (this.debugInfo != null) {
                    this.debugInfo.println("# " + allMethodCalls.size() + " " + mc.getLocation().generateKey());
                }
            }
        }
    }

    /**
     * Processes one profiled record at the given nesting level. It resolves the source location
     * and builds the PerformanceInfo, then either parks the record for a later parent or picks a
     * method call and attaches the data. Every return path either attaches data or increments
     * numRecordsSkipped, with one exception: externally generated "sql" records continue into
     * normal matching.
     */
    @Override
    protected void addRecord(SQLProfileRecord record, int nestingLevel) throws Exception {
        /**
         * First, identify and grab the known parameters
         */
        ++numRecords;
        // path stays null and lineNum stays 0 until the redirect cache or the record itself
        // supplies them.
        String path = null;
        int lineNum = 0;
        List<String> nestedSQL = null;
        TargetMethod tm = record.getTargetMethod();
        // Owner classes arrive in slash form and are looked up in dot form, e.g. "a/b/C" becomes
        // "a.b.C"; a cache hit replaces the record's own path and line.
        if (functionToLineNumberCache != null && tm != null && tm.getOwnerClass() != null) {
            String className = tm.getOwnerClass().replaceAll("/", ".");
            SourceInfo si = functionToLineNumberCache.getMapping(className, tm.getName(), tm.getSignature());
            if (si != null) {
                // take note of where this function actually resides.
                path = si.getPath();
                lineNum = si.getLineNumber();

                if (this.debugInfo != null) {
                    this.debugInfo.println("Redirected entry to " + path + ":" + lineNum + " from " + getPath(record) + ":" + record.getLineNumber());
                }
            }
        }

        // Without a redirect, the path is built from the record's class package and source file
        // name.
        if (path == null) {
            path = getPath(record);
            lineNum = record.getLineNumber();
        }

        // The PerformanceInfo carries the final path and line, whether they came from the redirect
        // or from the record.
        PerformanceInfo info = buildPerformanceInfo(record, path, lineNum);
        Constants.SourceOpType opType = info.getOp();
        String capturedQueryText = null;
        String targetClassName = info.getTargetClass();
        String targetMethodName = info.getTargetMethod();
        String targetMethodSignature = info.getSignature();
        List<Object> targetMethodParams = info.getParameters();
        // The SQL text is taken only when the configuration names a parameter position inside the
        // recorded parameters. For example, position 0 with parameters ["SELECT A FROM T  "]
        // yields "SELECT A FROM T", while position -1 or 3 of 2 parameters leaves the text null.
        if (targetClassName != null && targetMethodName != null && targetMethodParams != null && targetMethodParams.size() > 0) {
            targetClassName = targetClassName.replace('/', '.');
            int captureParam = traceMethodParams.getCaptureParameterPosition(targetClassName, targetMethodName, targetMethodSignature);
            if (captureParam >= 0 && captureParam < targetMethodParams.size()) {
                capturedQueryText = targetMethodParams.get(captureParam).toString().trim();
            }
        }
        if (debugInfo != null) {
            debugInfo.println("Record " + numRecords + " has target function " + targetMethodName + " path " + path + ":" + lineNum + " startTime "
                    + record.getEntryTime() + " captured query text: " + capturedQueryText);
        }

        // skip records that come from the pureQuery runtime's StaticProfileCaptureHelper.
        if (record.getClassName().equals("com/ibm/pdq/runtime/internal/db/StaticProfileCaptureHelper")) {
            if (debugInfo != null)
                debugInfo.println("Skipping record " + numRecords + " since it is from pureQueryRuntime StaticProfileCaptureHelper.");
            ++numRecordsSkipped;
            return;
        }

        // targetClassName may be in dot or slash form here, since it was converted only when
        // parameters existed, so both helper checks accept either form.
        boolean attachPerfInfoToExpression = isHibernateClass(targetClassName) || isJPAClass(targetClassName);

        /**
         * Records nested deeper than level 1 are not processed on their own. They are kept on a per-thread stack and
         * attached to the level 1 record that is processed next on the same thread.
         */
        if (nestingLevel > 1) {
            // A deeper record is not matched itself; it keeps its text, info and level so a parent
            // can later reach them through its nested list.
            Stack<SQLProfileRecord> recordList = threadIdToSQLProfileRecordMap.get(record.getThreadId());
            if (recordList == null) {
                recordList = new Stack<SQLProfileRecord>();
                threadIdToSQLProfileRecordMap.put(record.getThreadId(), recordList);
            }
            record.setSql(capturedQueryText);
            record.setPerformanceInfo(info);
            record.setNestingLevel(nestingLevel);

            pushOnStack(recordList, record, nestingLevel);

            if (debugInfo != null) {
                debugInfo.println("Skipping record " + numRecords + " (" + record.getSourceFile() + ":" + record.getLineNumber()
                        + ") since nesting level " + nestingLevel + " is >1.");
            }
            ++numRecordsSkipped;
            return;
        }

        // A level-1 record adopts the thread's whole pending stack as its nested records, and the
        // entry is then removed so the next level-1 record on the thread starts empty.
        Stack<SQLProfileRecord> recordList = threadIdToSQLProfileRecordMap.get(record.getThreadId());
        if (recordList != null && recordList.size() > 0) {
            record.setSql(capturedQueryText);
            record.setNestedProfileRecords(recordList);
            /**
             * grab the sql text for the parent query and all nested queries, we can use it for filtering
             * possibleMethodCalls
             */
            nestedSQL = new ArrayList<String>();
            // Gathers the parent's text and every descendant's text depth-first; the list becomes
            // null when none of them had text, so later code treats nested text as absent.
            getAllSQLs(nestedSQL, record);
            if (nestedSQL.size() == 0) {
                nestedSQL = null;
            }
        }
        threadIdToSQLProfileRecordMap.remove(Long.valueOf(record.getThreadId()));

        // Records with this synthetic target class carry their data in the method parameters.
        // "sqlHash" and "sqlPackageName" go to their populators, "sqlHashToSqlText" is only
        // logged, and "sql" continues to normal matching.
        if ("ExternallyGenerated".equals(targetClassName)) {
            if ("sqlHash".equals(targetMethodName)) {
                if (sqlHashPopulator == null) {
                    sqlHashPopulator = new SQLHashPopulator(allMethodCalls, runId, debugInfo);
                }
                // A false result from the delegate counts the record as skipped; either way the
                // record is finished here.
                boolean addedRecord = sqlHashPopulator.addRecord(info, tm.getMethodParams(), opType, numRecords);
                if (!addedRecord)
                    ++numRecordsSkipped;
                return;
            } else if ("sqlPackageName".equals(targetMethodName)) {
                if (sqlPackageNamePopulator == null) {
                    sqlPackageNamePopulator = new SQLPackageNamePopulator(allMethodCalls, runId, debugInfo);
                }
                boolean addedRecord = sqlPackageNamePopulator.addRecord(info, tm.getMethodParams(), opType, numRecords);
                if (!addedRecord)
                    ++numRecordsSkipped;
                return;
            } else if ("sqlHashToSqlText".equals(targetMethodName)) {
                // these records are only printed out as information.
                if (debugInfo != null) {
                    Object[] parms = tm.getMethodParams();
                    // A hash mapping line needs both the hash and the text, so records with fewer
                    // than two parameters print nothing.
                    if (parms.length > 1) {
                        debugInfo.println("#" + numStmtHashMappingDebugRecord + " Stmt hash " + parms[0].toString() + " in OPM maps to " + parms[1].toString());
                        numStmtHashMappingDebugRecord++;
                    }
                }
                ++numRecordsSkipped;
                return;
            } else if ("sql".equals(targetMethodName)) {

                // now, we have the specific check for counting.
                int numExecutions = 1;

                // Parameter 1 holds the execution count, e.g. "25" sets 25 on the info; when it is
                // missing or cannot be parsed, the info is left unchanged.
                Object[] targetMethodParameters = tm.getMethodParams();
                try {
                    // first allocate the numExecutions based on the info from OPM
                    if ((targetMethodParameters.length > 1) && (targetMethodParameters[1] != null)) {
                        numExecutions = Integer.parseInt(targetMethodParameters[1].toString());
                        info.setNumExecutions(numExecutions);
                    }
                } catch (NumberFormatException e) {
                    if (debugInfo != null) {
                        debugInfo.println("Record " + numRecords
                                + " counting for just one execution since numExecutions could not be formatted as an int: "
                                + targetMethodParameters[1].toString());
                    }
                }
            }
        }

        // Candidate method calls are first chosen by SQL text, then reduced by operation type,
        // path and line number.
        List<MethodCall> possibleMCs = new ArrayList<MethodCall>();
        boolean sqlTextExistsButDidNotMatch = false;
        boolean requireExactLineNumberMatch = exactMatch;

        if (capturedQueryText != null && capturedQueryText.length() > 0) {
            String sqlTextKey = PerformanceInfoFinder.generateKey(projectName, capturedQueryText);
            List<MethodCall> mcListForThisText = sqlToMethodCallMap.get(sqlTextKey);

            // if not found as such, try and adjust replacing PQ variable specification with DB2 ? parms
            if (mcListForThisText == null && targetClassName != null && targetClassName.startsWith(PureQueryPackage)) {
                String sqlTextWithNoPQParamMarkers = SQLUtilities.generateSqlWithNoPQParamMarkers(capturedQueryText);
                String sqlTextKeyWithNoPQParamMarkers = PerformanceInfoFinder.generateKey(projectName, sqlTextWithNoPQParamMarkers);
                mcListForThisText = sqlToMethodCallMap.get(sqlTextKeyWithNoPQParamMarkers);
                if (mcListForThisText != null) {
                    // if found adjust the captured query text
                    capturedQueryText = sqlTextWithNoPQParamMarkers;
                    if (debugInfo != null) {
                        debugInfo.println("...found query entry by replacing PQ param markers with DB2 markers.  Now using query text " + sqlTextWithNoPQParamMarkers);
                    }
                }
            }

            if (mcListForThisText != null) {
                possibleMCs.addAll(mcListForThisText);

                if (debugInfo != null) {
                    debugInfo.println("...query text matched " + mcListForThisText.size() + " MethodCalls");
                }
            }
            else {
                /**
                 * if the captured query text didn't match anything we know, we'll consider all method calls and settle
                 * for one that has the same exact linenumber(stored or nested).
                 */
                sqlTextExistsButDidNotMatch = true;
                requireExactLineNumberMatch = true;
                possibleMCs.addAll(allMethodCalls);

                if (debugInfo != null) {
                    debugInfo.println("...query text did not match any know queryText.  Continue to try and find a line number match for a single MethodCall.");
                }
            }
        } else {
            /**
             * If there is no sql, then we'll have to try and find a method call that matches the linenumber.
             */
            if (debugInfo != null) {
                debugInfo.println("...no query text available, so all " + allMethodCalls.size() + " are a possible match.");
            }
            if (nestedSQL == null) {
                possibleMCs.addAll(allMethodCalls);
            } else {
                possibleMCs.addAll(allMethodCalls);
                if (possibleMCs.size() == 0) {
                    possibleMCs.addAll(allMethodCalls);
                    if (debugInfo != null) {
                        debugInfo.println("...ignoring nested sql filtering because it eliminated everything.");
                    }
                } else {
                    if (debugInfo != null) {
                        debugInfo.println("...nested sql filtering reduced size to " + possibleMCs.size() + " out of " + allMethodCalls.size()
                                + " methodCalls.");
                    }
                }
            }
            // Without query text, only the path and line filters can tie the record to a call, so
            // they are made mandatory.
            if (AllowDifferentSQLIfLineNumberMatch)
                requireExactLineNumberMatch = true;
        }

        // second, eliminate all MCs from the list whose sql use doesn't include the opType in this record.
        Iterator<MethodCall> possibleMCIter = possibleMCs.iterator();
        while (possibleMCIter.hasNext()) {
            MethodCall possibleMC = possibleMCIter.next();
            Set<Constants.SourceOpType> allUse = methodCallToUseCache.get(possibleMC);
            if (allUse == null) {
                allUse = possibleMC.getAllSqlUse();
                methodCallToUseCache.put(possibleMC, allUse);
            }
            if (!allUse.contains(opType)) {
                possibleMCIter.remove(); // no match, remove possible MC
                
                if (debugInfo != null) {
                    debugInfo.println("...removed methodCall at " + possibleMC.getLocation().generateKey() + " because opType " + opType + " not in set " + allUse);
                }
            }
        }
        
        /**
         * Now we'll try the filtering algorithm based on line numbers and paths. This filter can identify a single
         * matched methodcall. If the number found is still greater than 1, we'll try the other methods.
         */
        if (requireExactLineNumberMatch || possibleMCs.size() > 1) {
            if (path != null) {
                // A line number of -1 makes filter test the path only.
                List<MethodCall> newPossibleMCs = filter(possibleMCs, path, -1);
                if (debugInfo != null) {
                    debugInfo.println("...filtering based on path " + path + " returned " + newPossibleMCs.size() + " possible MCs");
                }
                if (requireExactLineNumberMatch || newPossibleMCs.size() > 0) {
                    possibleMCs = newPossibleMCs;
                }
                else {
                    if (debugInfo != null) {
                        debugInfo.println("...filtering based on path was ignored because it eliminated everything");
                    }
                }
            }
        }

        // A null path makes filter test the line only. A call passes when any of its SourceInfo
        // entries has that line, not necessarily the entry that matched the path.
        if (requireExactLineNumberMatch || possibleMCs.size() > 1) {
            if (lineNum >= 0) {
                List<MethodCall> newPossibleMCs = filter(possibleMCs, null, lineNum);
                if (debugInfo != null) {
                    debugInfo.println("...filtering based on lineNum " + lineNum + " returned " + newPossibleMCs.size() + " possible MCs");
                }
                if (requireExactLineNumberMatch || newPossibleMCs.size() > 0) {
                    possibleMCs = newPossibleMCs;
                }
                else {
                    if (debugInfo != null) {
                        debugInfo.println("...filtering based on lineNum was ignored because it eliminated everything");
                    }
                }
            }
        }

        // For unknown text, both zero and several survivors are rejected, since neither identifies
        // the call.
        if (sqlTextExistsButDidNotMatch) {
            if (possibleMCs.size() != 1) {
                /**
                 * The sql text didn't match and the path and line number filtering didn't find a single match for
                 * this record, so it is ignored completely.
                 */
                if (debugInfo != null) {
                    debugInfo.println("...ignoring entry because path/linenumber match found " + possibleMCs.size()
                            + " method calls and it needed to only match one");
                }
                possibleMCs.clear(); // it can't be one of the ones that we had.
            }
        }

        // When several candidates remain, the closest by line is used and the location is marked
        // as estimated.
        if (possibleMCs.size() > 0) {
            MethodCall foundMethodCall = pickBestMethodCall(possibleMCs, path, lineNum);
            info.setSourceLocationEstimated(possibleMCs.size() > 1);
            attachPerformanceInfoTo(foundMethodCall, capturedQueryText, nestedSQL, info, attachPerfInfoToExpression, record.getNestedProfileRecords());
        }
        else {
            if (debugInfo != null) {
                debugInfo.println("Record " + numRecords + " skipped.");
            }
            ++numRecordsSkipped;
        }
    }

    /**
     * Walks depth-first, parent before children; e.g. a parent with text "P" whose two children
     * have "A" and no text gives ["P", "A"]. Records with null text are skipped but their children
     * are still visited.
     */
    private void getAllSQLs(List<String> nestedSQL, SQLProfileRecord record) {
        String sql = record.getSql();
        if (sql != null) {
            nestedSQL.add(sql);
        }
        List<SQLProfileRecord> nestedRecords = record.getNestedProfileRecords();
        if (nestedRecords != null) {
            for (SQLProfileRecord nestedRecord : nestedRecords) {
                getAllSQLs(nestedSQL, nestedRecord);
            }
        }
    }

    /**
     * Every entry deeper than the incoming record is popped and becomes its nested list, so
     * popping reverses their order. For example, with levels [2, 3, 3] on the stack, pushing a
     * level-2 record pops both 3s and leaves [2, 2]. Pushing a level-3 record after a level-2 one
     * pops nothing.
     */
    private void pushOnStack(Stack<SQLProfileRecord> recordList, SQLProfileRecord record, int currentLevel) {
        /**
         * pop the records that are nested deeper than this one off the stack and attach them to this record as its
         * nested records.
         */
        ArrayList<SQLProfileRecord> list = new ArrayList<SQLProfileRecord>();
        while (recordList.size() > 0 && recordList.peek().getNestingLevel() > currentLevel) {
            list.add(recordList.pop());
        }
        if (list.size() > 0) {
            record.setNestedProfileRecords(list);
        }
        recordList.push(record);
    }

    /**
     * Returns the first candidate when there is only one, when the line is 0 or less, or when the
     * path is unknown. Otherwise it measures, per candidate, the distance from lineNum to the
     * first SourceInfo in the same path.
     */
    private MethodCall pickBestMethodCall(List<MethodCall> possibleMCs, String path, int lineNum) {
        if (possibleMCs.size() == 1 || lineNum <= 0 || path == null) {
            return possibleMCs.get(0);
        }
        else {
            /**
             * pick the one closest to the linenumber provided the filename matches.
             */
            int[] differences = new int[possibleMCs.size()];
            for (int i = 0; i < possibleMCs.size(); ++i) {
                differences[i] = Integer.MAX_VALUE;
                SourceLocation loc = possibleMCs.get(i).getLocation();
                // Only the first entry with the same path counts, because the loop stops once the
                // difference is no longer MAX_VALUE.
                for (int j = 0; j < loc.size() && differences[i] == Integer.MAX_VALUE; ++j) {
                    SourceInfo si = (SourceInfo) loc.get(j);
                    if (path.equals(si.getPath())) {
                        /**
                         * get the difference even if it is negative.
                         */
                        differences[i] = lineNum - si.getLineNumber();
                        if (differences[i] < 0) {
                            differences[i] = -1 * differences[i];
                        }
                    }
                }
            }
            int smallestDifference = differences[0];
            int smallestDifferenceIndex = 0;
            for (int i = 1; i < differences.length; ++i) {
                if (differences[i] < smallestDifference) {
                    smallestDifference = differences[i];
                    smallestDifferenceIndex = i;
                }
            }
            return possibleMCs.get(smallestDifferenceIndex);
        }
    }

    /**
     * Attaches info either to the call's analysis expression or to one of its SQLInfos. The
     * expression is used when forced, when the call has no SQLInfos, or when it has several and
     * there is no captured text to choose among them. In the SQLInfo case the SQLInfo is found by
     * exact text, then by the token-based best match.
     */
    private void attachPerformanceInfoTo(MethodCall methodCall, String capturedQueryText, List<String> nestedSQL, PerformanceInfo info,
            boolean forceAttachToExpression, List<SQLProfileRecord> nestedList) {
        Constants.SourceOpType opType = info.getOp();

        Collection<SQLInfo> sqlInfos = methodCall.getSql();
        boolean haveCapturedQueryText = (capturedQueryText != null && capturedQueryText.length() > 0);

        if (forceAttachToExpression || sqlInfos.size() == 0 || (sqlInfos.size() > 1 && !haveCapturedQueryText)) {
            SQLInfo analysisExpression = methodCall.getAnalysisExpression();
            // A missing analysis expression counts the record as skipped, but nested records and
            // alternate texts are still tried for the call's SQLInfos.
            if (analysisExpression != null) {
                methodCall.addPerformanceInfoFor(analysisExpression, opType, info, runId);
                if (debugInfo != null) {
                    debugInfo.println("Record " + numRecords + " add performance data to analysis methodCall at "
                            + methodCall.getLocation().generateKey() + "  Analysis expression " + analysisExpression.getExpression());
                }
            } else {
                if (debugInfo != null) {
                    debugInfo.println("Record " + numRecords + " skipped since analysis expression was null at "
                            + methodCall.getLocation().generateKey());
                }
                ++numRecordsSkipped;
            }

            /*
             * find the nested sql performance information that matches the
             * query text of each sqlInfo and add it to that sqlInfo.
             */
            boolean attachedSomeNestedInfo = false;

            Iterator<SQLInfo> iter = sqlInfos.iterator();
            // Each SQLInfo receives the info of every nested record whose text equals its query
            // text, under that nested record's own operation type.
            while (nestedList != null && iter.hasNext()) {
                SQLInfo sqlInfo = iter.next();
                PerformanceInfo[] nestedPerformanceInfo = locateNestedSQLPerformanceInfo(sqlInfo, nestedList);
                if (nestedPerformanceInfo != null) {
                    // debug here to help debug the overall flow
                    if (debugInfo != null) {
                        debugInfo.println("Record " + numRecords + " Added nested performance data to methodCall "
                                + methodCall.getLocation().generateKey() + " query text " + sqlInfo.getQueryText());
                    }

                    for (PerformanceInfo performanceInfo : nestedPerformanceInfo) {
                        methodCall.addPerformanceInfoFor(sqlInfo, performanceInfo.getOp(), performanceInfo, runId);
                        attachedSomeNestedInfo = true;
                    }
                }
            }
            // Alternate texts are only a fallback and are used when no nested record matched
            // exactly; each nested text then goes to its best token match, and texts with no match
            // are dropped.
            if (attachedSomeNestedInfo == false &&
                    nestedSQL != null && nestedSQL.size() > 0 && sqlInfos.size() > 0) {
                /*
                 * nothing nested matched, so add each runtime query text as an
                 * alternate query text of the best matching sqlInfo.
                 */

                HashMap<SQLInfo, HashSet<String>> tokenMap = tokenMapCache.get(methodCall);
                if (tokenMap == null) {
                    tokenMap = SQLInfoUtilities.buildTokenMapFor(sqlInfos);
                    tokenMapCache.put(methodCall, tokenMap);
                }

                // One-element array that findBestSQLInfo is given to fill with the text it
                // matched.
                String[] matchedSQL = new String[1];
                for (String q : nestedSQL) {
                    SQLInfo sqlInfo = SQLInfoUtilities.findBestSQLInfo(tokenMap, q, null, matchedSQL);
                    if (sqlInfo == null) {
                        continue;
                    }
                    methodCall.addAlternateQueryTextFor(sqlInfo, runId, q, opType, info);
                    if (debugInfo != null) {
                        // debug here to help debug the overall flow
                        debugInfo.println("Record " + numRecords + " adding alternate query text to methodCall "
                                + methodCall.getLocation().generateKey());
                        debugInfo.println("     sqlInfo   " + sqlInfo.getQueryText());
                        debugInfo.println("     queryText " + q);
                    }
                }
            }
            return; // we never needed to pick a sqlInfo to add to the method call
        }

        /**
         * Try and match the captured sql text against the sqlMap for this mc. If a helper already exists, pick it up
         * from our hashMap cache. This is a performance optimization.
         */
        SQLInfo foundSQLInfo = null;
        // Exact lookup prefers the captured text; without it, the first nested text that equals a
        // stored query text wins.
        if (haveCapturedQueryText || (nestedSQL != null && nestedSQL.size() > 0)) {
            HashMap<String, SQLInfo> sqlInfoMapForThisMC = methodCallToSQLInfoCache.get(methodCall);
            if (sqlInfoMapForThisMC == null) {
                sqlInfoMapForThisMC = buildSQLInfoMapFor(methodCall);
                methodCallToSQLInfoCache.put(methodCall, sqlInfoMapForThisMC);
            }
            if (haveCapturedQueryText) {
                foundSQLInfo = sqlInfoMapForThisMC.get(capturedQueryText);
            } else if (nestedSQL != null) {
                for (String sql : nestedSQL) {
                    foundSQLInfo = sqlInfoMapForThisMC.get(sql);
                    if (foundSQLInfo != null) {
                        break;
                    }
                }
            }
        } else {
            // Reached only without captured or nested text; the earlier branch already took the
            // cases of no SQLInfos and of several SQLInfos without captured text, so exactly one
            // SQLInfo exists here.
            foundSQLInfo = sqlInfos.iterator().next();
        }

        // With no exact hit, the token map gives the closest SQLInfo, and the text it matched is
        // recorded as an alternate query text of that SQLInfo.
        if (foundSQLInfo == null) {
            /**
             * need to calculate the distribution of tokens so we can make the best match possible. The token map is
             * cached so further calls for the same MC don't have to re-collect.
             */
            HashMap<SQLInfo, HashSet<String>> tokenMap = tokenMapCache.get(methodCall);
            if (tokenMap == null) {
                tokenMap = SQLInfoUtilities.buildTokenMapFor(sqlInfos);
                tokenMapCache.put(methodCall, tokenMap);
            }

            /**
             * find the sqlInfo that best matches the captured or nested sql text.
             */
            String[] matchedSQL = new String[1];
            foundSQLInfo = SQLInfoUtilities.findBestSQLInfo(tokenMap, capturedQueryText, nestedSQL, matchedSQL);
            if (foundSQLInfo != null) {
                methodCall.addAlternateQueryTextFor(foundSQLInfo, runId, matchedSQL[0], opType, info);
            }

            if (debugInfo != null) {
                if (foundSQLInfo != null) {
                    debugInfo.println("...Captured query text did have a direct match, so picked " + foundSQLInfo.getQueryText() + " as closest match.");
                } else {
                    debugInfo.println("...Captured query text did have a direct match, and could not find any other sql that worked");
                }
            }
        }

        // The performance data is filed under the record's operation type; with no SQLInfo found,
        // the record counts as skipped.
        if (foundSQLInfo != null) {
            methodCall.addPerformanceInfoFor(foundSQLInfo, opType, info, runId);
            if (debugInfo != null) {
                debugInfo.println("Record " + numRecords + " add performance data to methodCall " + methodCall.getLocation().generateKey()
                        + " under opType " + opType
                        + " for query text " + capturedQueryText);
            }
        } else {
            ++numRecordsSkipped;
            if (debugInfo != null) {
                debugInfo.println("Record " + numRecords + " skipped since profiler captured query text does not match metadata stored query text.");
                debugInfo.println("  Profiler query text " + capturedQueryText);
                debugInfo.println("  Found methodCall @ " + methodCall.getLocation().generateKey());
            }
        }
    }

    /**
     * Keeps the candidates with at least one SourceInfo that matches; callers pass either a path
     * with lineNum -1 or a null path with a line number. The scan of a call stops at its first
     * matching entry.
     */
    private List<MethodCall> filter(List<MethodCall> possibleMCs, String path, int lineNum) {
        /**
         * pass through possible MCs and build new set that actually matched this path
         */
        List<MethodCall> newPossibleMCs = new ArrayList<MethodCall>();
        for (MethodCall mc : possibleMCs) {
            boolean found = false;
            SourceLocation loc = mc.getLocation();
            for (int i = 0; i < loc.size() && !found; ++i) {
                SourceInfo si = (SourceInfo) loc.get(i);
                if (path != null)
                    found = path.equals(si.getPath());
                if (lineNum >= 0)
                    found = (lineNum == si.getLineNumber());
            }
            if (found) {
                newPossibleMCs.add(mc);
                if (debugInfo != null) {
                    if (path != null)
                        debugInfo.println("...filtering based on path of " + path + " allows methodCall at " + mc.getLocation().generateKey());
                    else
                        debugInfo.println("...filtering based on lineNum of " + lineNum + " allows methodCall at " + mc.getLocation().generateKey());
                }
            }
        }

        return newPossibleMCs;
    }

    /**
     * Copies the thread, timing, location and target method data into a new
     * ExtendedPerformanceInfo.
     */
    private PerformanceInfo buildPerformanceInfo(SQLProfileRecord record, String path, int lineNum) {
        PerformanceInfo info = new ExtendedPerformanceInfo();
        info.setThreadId(record.getThreadId());
        info.setEntry(record.getEntryTime());
        info.setExit(record.getExitTime());
        info.setProject(projectName);
        info.setPath(path);
        info.setLineNumber(lineNum);
        info.setSourceInfo(sourceInfo);
        TargetMethod targetMethod = record.getTargetMethod();
        if (targetMethod != null) {
            info.setObjectId(targetMethod.getOwnerObjectId());
            info.setTargetClass(targetMethod.getOwnerClass());
            info.setTargetMethod(targetMethod.getName());
            info.setSignature(targetMethod.getSignature());
            Object[] parameters = targetMethod.getMethodParams();
            if (parameters != null) {
                info.setParameters(Arrays.asList(parameters));
            }

            // The configuration is asked with the dotted class name; no configured type, or no
            // target method at all, means SQLExecution. The type is stored through its SQL value.
            Constants.SourceOpType opType = null;
            if (info.getTargetClass() != null) {
                opType = traceMethodParams.getSourceOpType(convertSlashToDot(info.getTargetClass()), targetMethod.getName(), targetMethod.getSignature());
            }
            if (opType == null)
                opType = Constants.SourceOpType.SQLExecution; // records without any opType type are considered to be
                                                              // SQLExecutions
            info.setStatementOp(opType.getSqlValue());
        } else {
            // records without a target method are treated as SQLExecution.
            info.setStatementOp(Constants.SourceOpType.SQLExecution.getSqlValue());
        }

        // The returned object id is set only when the record has one, so getSQL can later link
        // records by that id.
        if (record.isReturnObjectIdPresent()) {
            info.setReturnedObjectId(record.getReturnObjectId());
        }
        return info;
    }

    /**
     * Builds "package/SourceFile" from a slash-form class name, e.g. "com/x/Foo" with "Foo.java"
     * gives "com/x/Foo.java". A class without a package gives "/Foo.java".
     */
    private String getPath(SQLProfileRecord record) {
        String className = record.getClassName();
        int packageIndex = className.lastIndexOf('/');
        if (packageIndex != -1) {
            String packageName = className.substring(0, packageIndex);
            return packageName + "/" + record.getSourceFile();
        }
        return "/" + record.getSourceFile();
    }

    /**
     * Reports the totals only when diagnostics are on; the flush ensures they are written even if
     * the writer is buffered.
     */
    @Override
    public void visitEnd() {
        if (debugInfo != null) {
            debugInfo.println("Processed " + numRecords + " records, skipped " + numRecordsSkipped + " records");
            debugInfo.flush();
        }
    }

    
    /**
     * Converts a class name containing slashes to a class name using dots.
     * 
     * @param className class name formatted to use slashes
     * @return dot formatted class name
     */
    private String convertSlashToDot(String className) {
        return className.replace('/', '.');
    }

    /**
     * Substring test on either name form, so "org/hibernate/Session" and "org.hibernate.Session"
     * both qualify; null is never a match.
     */
    private static boolean isHibernateClass(String className) {
        if (className != null && (className.contains("org.hibernate") || className.contains("org/hibernate")))
            return true;

        return false;
    }

    /**
     * Same substring test on either form as isHibernateClass, for the javax persistence package;
     * null is never a match.
     */
    private static boolean isJPAClass(String className) {
        if (className != null && (className.contains("javax.persistence") || className.contains("javax/persistence")))
            return true;

        return false;
    }

    /**
     * Compares without regard to case and returns null rather than an empty array when nothing
     * matches, which the caller tests for.
     */
    private PerformanceInfo[] locateNestedSQLPerformanceInfo(SQLInfo sqlInfo, List<SQLProfileRecord> nestedList) {
        /* find the performance info of all nested records whose sql text
         * matches the query text of the sqlInfo
        */
        String queryText = sqlInfo.getQueryText();

        ArrayList<PerformanceInfo> list = new ArrayList<PerformanceInfo>();
        for (SQLProfileRecord record : nestedList) {
            String sql = getSQL(record, nestedList);
            if (sql != null && sql.equalsIgnoreCase(queryText)) {
                list.add(record.getPerformanceInfo());
            }
        }

        if (list.size() > 0) {
            return (PerformanceInfo[]) list.toArray(new PerformanceInfo[0]);
        } else {
            return null;
        }
    }

    /**
     * A record without its own text borrows the text of the first record in the same list whose
     * returned object id equals its target's owner object id. For example, a record with text "X"
     * that returned object 7 lends "X" to a text-less record called on object 7.
     */
    private String getSQL(SQLProfileRecord record, List<SQLProfileRecord> nestedList) {
        String sql = record.getSql();
        if (sql != null) {
            return sql;
        }

        int targetId = record.getTargetMethod().getOwnerObjectId();
        for (SQLProfileRecord precord : nestedList) {
            if (precord.getReturnObjectId() == targetId) {
                return precord.getSql();
            }
        }
        return null;
    }

    /**
     * Maps each non-null query text to its SQLInfo; if two SQLInfos share a text, the later one in
     * iteration order replaces the earlier.
     */
    private HashMap<String, SQLInfo> buildSQLInfoMapFor(MethodCall methodCall) {
        Collection<SQLInfo> sqlInfos = methodCall.getSql();
        Iterator<SQLInfo> iter = sqlInfos.iterator();
        HashMap<String, SQLInfo> sqlInfoMap = new HashMap<String, SQLInfo>();
        while (iter.hasNext()) {
            SQLInfo sqlInfo = iter.next();
            String qt = sqlInfo.getQueryText();
            if (qt != null) {
                sqlInfoMap.put(qt, sqlInfo);
            }
        }
        return sqlInfoMap;
    }
}
