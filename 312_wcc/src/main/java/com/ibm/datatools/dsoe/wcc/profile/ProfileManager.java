/*
 * Manages database monitoring profiles. It starts, stops and displays the profile facility by
 * sending text commands through one shared command executor, and it builds profile definitions
 * from the monitor sources of workloads. createProfile splits each monitor source's filter
 * conditions into a scope and attributes, merges sources with an equal scope into one Profile,
 * fills in statement and total limits from properties, and writes each profile in its own
 * transaction. checkProfile then reads back the status rows of each profile and records a warning
 * for any that were not accepted. Every public method except setMonitorStatus is static
 * synchronized, so these calls are serialized on the class lock.
 */
package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.ProfileStatusType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadIterator;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.MonitorSource;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.impl.WCCFilterImpl;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutionException;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 *  This class implements operations which manage profiles.
 * 
 *
 */
public class ProfileManager
{
    /**
     * One executor instance serves every caller; displayProfile reads its messages right after
     * calling execute, and that pairing depends on the class lock held by the synchronized
     * methods.
     */
    private static DB2CommandExecutor commandExecutor = new DB2CommandExecutor();

    /**
     * Used only as the class label passed to every log and trace call in this class.
     */
    private static String className = " com.ibm.datatools.dsoe.dc.wcc.profile.ProfileManager";

    /**
     * 
     * This method starts profile; 
     *
     * @param con
     * @throws DataAccessException
     */
    public synchronized static boolean startProfile(Connection con)
            throws DataAccessException
    {

        final String methodName = "startProfile(Connection con)";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace(className, methodName, "starts to start profile");

        boolean succeed = false;
        StaticSQLExecutor executor = null;
        try
        {
            // The executor comes from the factory and must go back through releaseSQLExecutor,
            // which the finally block below does on every path.
            executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);

            // Marks the monitor workloads as STARTING before the command is sent; with stopProfile
            // false and a status other than STOPPED, setMonitorStatus passes flag "Y" to its
            // statement. It logs and swallows its own DSOEException rather than aborting the
            // start.
            setMonitorStatus(executor, MonitorStatusType.STARTING, false);

            // A failing command throws DB2CommandExecutionException, which skips the STARTED
            // update below, so the workloads keep the STARTING status written above.
            commandExecutor.execute(con, "-START PROFILE");
            // Every failure leaves through an exception, so a normal return always reports true.
            succeed = true;

            setMonitorStatus(executor, MonitorStatusType.STARTED, false);
            // Records an informational entry for the start on the same connection; a
            // DataAccessException from this call propagates unchanged.
            ProfileConst.addMessage(con, MessageType.INFO, "START PROFILE");
        }
        catch (DB2CommandExecutionException dcee)
        {
            // Converts the command failure into the checked DataAccessException declared by this
            // method, tagged with its own message code.
            DataAccessException dae =
                    new DataAccessException(dcee, new OSCMessage("14011001"));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(dae, className, methodName, "fail to start profile.");

            throw dae;
        }
        catch (StaticSQLExecutorException ssee)
        {
            // Raised while creating the executor or running its statements; wrapped with a
            // separate message code so the two failure kinds can be told apart.
            DataAccessException dae =
                    new DataAccessException(ssee, new OSCMessage(
                            "14010113"));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(dae, className, methodName,
                        "fail toinitialize a static sql executor");

            throw dae;
        }
        finally
        {
            // Runs on success and on both exception paths, so the executor is never left
            // unreleased; it stays null only when the factory itself failed.
            if (executor != null)
                SQLExecutorFactory.releaseSQLExecutor(executor);
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName, "succeeds to start profile " + succeed);

        return succeed;
    }

    /**
     * 
     * This method stops profile; 
     *
     * @param con
     * @throws DataAccessException
     */
    public synchronized static boolean stopProfile(Connection con)
            throws DataAccessException
    {

        final String methodName = "stopProfile(Connection con)";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace(className, methodName, "starts to stop profile");

        boolean succeed = false;

        try
        {
            // Stopping needs no static SQL executor, and unlike startProfile this method does not
            // change the monitor status of the workloads.
            commandExecutor.execute(con, "-STOP PROFILE");
            succeed = true;
            // Reached only after the command returns normally, so no message is recorded for a
            // failed stop.
            ProfileConst.addMessage(con, MessageType.INFO, "STOP PROFILE");
        }
        catch (DB2CommandExecutionException dcee)
        {
            DataAccessException dae =
                    new DataAccessException(dcee, new OSCMessage("14011002"));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(dae, className, methodName, "fail to stop profile.");

            throw dae;
        }
        catch (DataAccessException dae)
        {
            // A DataAccessException from addMessage is wrapped under the same message code as a
            // command failure, so callers see one code for either cause.
            DataAccessException dae1 =
                    new DataAccessException(dae, new OSCMessage("14011002"));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(dae1, className, methodName, "fail to stop profile.");

            throw dae1;
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName, "succeeds to stop profile " + succeed);

        return succeed;
    }

    /**
     * 
     * This method displays profile status; 0: profile status; 1: timestamp when profile started; 2: profile memory used status (0~100%);
     *
     * @param con
     * @return Object[]
     * @throws DataAccessException
     */
    public synchronized static Object[] displayProfile(Connection con)
            throws DataAccessException
    {

        final String methodName = "displayProfile(Connection con)";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace(className, methodName, "starts to display profile");

        // Slot 0 holds the status, slot 1 the start timestamp and slot 2 the memory-used
        // percentage; slots 0 and 2 get defaults of OFF and 0, and slot 1 stays null when the
        // report ends before its line.
        Object[] result = new Object[3];
        result[0] = ProfileStatusType.OFF;
        result[2] = new Integer(0);
        int length = result.length;
        try
        {
            // Runs the display command and then reads the reply lines it left in the shared
            // executor.
            commandExecutor.execute(con, "-DISPLAY PROFILE");
            List messages = commandExecutor.getMessages();
            Iterator messageIterator = messages.iterator();
            // The first reply line is skipped unread; the following lines, up to three of them,
            // fill the result slots in order.
            messageIterator.next();
            String message = null;
            int index = 0;
            for (int i = 0; i < length; i++)
            {
                // If the reply has fewer lines than expected, next throws NoSuchElementException,
                // which the outer Exception handler turns into a DataAccessException.
                message = (String) messageIterator.next();
                // The completion line ends the report early, and any slots not reached keep their
                // defaults.
                if (message.startsWith("DISPLAY PROFILE REPORT COMPLETE"))
                    break;
                index = message.indexOf("=");
                // The value starts two characters after the first '=', which skips the equals sign
                // and one space; for a line "A = ON" the '=' is at index 2 and substring(4) gives
                // "ON".
                result[i] = message.substring(index + 2).trim();
                try
                {
                    if (i == 1)
                    {
                        // Keeps characters 0-9 as they are and then rejoins characters 11-12,
                        // 14-15 and 17 onward with a space and two colons, whatever separators the
                        // report used at positions 10, 13 and 16. This gives the yyyy-mm-dd
                        // hh:mm:ss[.fffffffff] form that Timestamp.valueOf requires.
                        result[1] = new StringBuilder(((String) result[i]).substring(0, 10)) //$NON-NLS-1$
                                .append(" ").append(((String) result[i]).substring(11, 13)) //$NON-NLS-1$
                                .append(":").append(((String) result[i]).substring(14, 16)) //$NON-NLS-1$
                                .append(":").append(((String) result[i]).substring(17)) //$NON-NLS-1$
                                .toString();
                        result[i] = Timestamp.valueOf((String) result[i]);
                    }
                    else if (i == 2)
                    {
                        // The memory line has the form "used OUT OF total"; "OUT OF " is seven
                        // characters long, which is why the total is read from index + 7.
                        index = ((String) result[i]).indexOf("OUT OF"); //$NON-NLS-1$
                        int used = Integer.valueOf(((String) result[i]).substring(0, index).trim())
                                .intValue();
                        int total =
                                Integer.valueOf(((String) result[i]).substring(index + 7).trim())
                                        .intValue();
                        // Integer percentage, truncated by integer division: "30 OUT OF 120" gives
                        // used 30 and total 120, so 30 * 100 / 120 = 25.
                        result[i] = new Integer(used * 100 / total);
                    }
                }
                catch (Exception e)
                {
                    // A parse failure here is only logged. The slot keeps whatever string it held
                    // at that moment, so callers may find a String in slot 1 or 2 instead of a
                    // Timestamp or Integer.
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.exceptionLogTrace(e, className, methodName,
                                "fail to display profile status");
                }
            }

            if (result[0] != null && result[0].equals("SUSPENDED"))
            {//if global pushout limit is reached 
                // A SUSPENDED status is still returned normally; the only extra effect is a
                // warning entry on the connection.
                ProfileConst.addMessage(con, MessageType.WARNING,
                        "The Global Pushout Limit is Reached");
            }
            if (result[0] == null)
            {
                DataAccessException dae =
                        new DataAccessException(null, new OSCMessage(
                                "14011003"));

                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    WCCConst.exceptionLogTrace(dae, className, methodName,
                            "fail to display profile.");

                throw dae;
            }
            // Replaces the raw status text with the matching ProfileStatusType constant.
            result[0] = ProfileStatusType.getStatus((String) result[0]);
        }
        catch (DB2CommandExecutionException dcee)
        {
            DataAccessException dae =
                    new DataAccessException(dcee, new OSCMessage("14011003"));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(dae, className, methodName,
                        "fail to display profile." + commandExecutor.getMessages());

            throw dae;
        }
        catch (DataAccessException dae)
        {
            // The exception thrown just above for a null status also lands here, so it is wrapped
            // a second time under the same code, as is any DataAccessException from addMessage.
            DataAccessException dae1 =
                    new DataAccessException(dae, new OSCMessage("14011003"));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(dae1, className, methodName,
                        "fail to display profile.");

            throw dae1;
        }
        catch (Exception e)
        {
            // Catches runtime failures such as running out of reply lines or a failed cast, so
            // callers only ever receive DataAccessException.
            DataAccessException dae =
                    new DataAccessException(e, new OSCMessage("14011003"));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(dae, className, methodName,
                        "fail to display profile.");

            throw dae;
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName,
                    "succeeds to display profile: " + result);

        return result;
    }

    /**
     * 
     * This utility method merges the monitor sources of the workloads into profiles in memory;
     * if an executor is given, the merged profiles are added into the profile tables;
     *
     */
    public synchronized static List createProfile(WorkloadCollection workloads,
            StaticSQLExecutor executor, Properties monitorProperties)
            throws DataAccessException
    {

        final String methodName =
                "createProfile(WorkloadCollection workloads,"
                        + "\tStaticSQLExecutor executor, Properties monitorProperties)";

        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to merge and add profile workloads into profile tables.");

        // Collects the merged profiles in order of first appearance; it is returned even when
        // nothing is written to the database.
        List profiles = new ArrayList();
        Iterator profileIterator = null;
        Profile profile = null;
        boolean profileExist = false;

        WorkloadIterator workloadIterator = workloads.iterator();
        Workload workload = null;
        Map sources = null;
        SourceImpl source = null;
        Set sourceNames = null;
        Iterator sourceIterator = null;
        String sourceName = null;
        Map conditionMap = null;
        Set conditions = null;
        Iterator conditionIterator = null;
        String conditionKey = null;
        // scope and attributes are reused for every source and cleared before each one is split,
        // so only the current source's conditions are in them when a profile is matched or
        // created.
        Map scope = new HashMap();
        Map attributes = new HashMap();

        while (workloadIterator.hasNext())
        {

            workload = (Workload) workloadIterator.next();
            if (WCCConst.isTraceEnabled())
                WCCConst.traceOnly(className, methodName,
                        "start to merge workload: " + workload.getName());

            try
            {
                // A workload whose sources cannot be listed is skipped, and merging continues with
                // the next workload.
                sources = workload.getSources();
            }
            catch (ResourceNotFoundException rnfe)
            {
                if (WCCConst.isTraceEnabled())
                    WCCConst.exceptionTraceOnly(rnfe, className, methodName,
                            "fail to get sources in the workload " + workload.getName());
                continue;
            }

            if (sources != null)
            {
                sourceNames = sources.keySet();
                sourceIterator = sourceNames.iterator();
                while (sourceIterator.hasNext())
                {

                    sourceName = (String) sourceIterator.next();

                    try
                    {
                        // A source that cannot be looked up by its key is skipped, and the loop
                        // goes on to the next key.
                        source = (SourceImpl) workload.getSource(sourceName);
                    }
                    catch (ResourceNotFoundException rnfe)
                    {
                        if (WCCConst.isTraceEnabled())
                            WCCConst.exceptionTraceOnly(rnfe, className, methodName,
                                    "fail to get source " + sourceName + " in the workload "
                                            + workload.getName());
                        continue;
                    }

                    if (source != null)
                    {

                        // Only MONITOR sources take part; sources of any other type are ignored.
                        if (source.getType() == SourceType.MONITOR)
                        {
                            if (WCCConst.isTraceEnabled())
                                WCCConst.traceOnly(className, methodName,
                                        "start to merge source: " + source.getName());

                            scope.clear();
                            attributes.clear();
                            conditionMap = ((WCCFilterImpl) source.getFilter()).getConditionMap();
                            // A monitor source with no filter conditions produces no profile;
                            // continue moves on to the next source.
                            if (conditionMap.size() <= 0)
                                continue;
                            conditions = conditionMap.keySet();
                            conditionIterator = conditions.iterator();
                            while (conditionIterator.hasNext())
                            {

                                conditionKey = (String) conditionIterator.next();

                                if (WCCConst.isTraceEnabled())
                                    WCCConst.traceOnly(className, methodName, "key: "
                                            + conditionKey + "  values: "
                                            + conditionMap.get(conditionKey));

                                // scope keys go to the scope, everything else is an attribute
                                if (conditionKey.equals("AUTHID")
                                        || conditionKey
                                                .equals("IP_ADDRESS")
                                        || conditionKey.equals("PLAN")
                                        || conditionKey
                                                .equals("COLLECTION")
                                        || conditionKey
                                                .equals("PACKAGE")
                                        || conditionKey
                                                .equals("GROUP_MEMBER"))
                                {
                                    scope.put(conditionKey, conditionMap.get(conditionKey));
                                }
                                else
                                {
                                    attributes.put(conditionKey, conditionMap.get(conditionKey));
                                }
                            }
                            // When the list is empty, or no profile matches, a new Profile is
                            // built from the scope and appended, so the two branches below lead to
                            // the same result for a new scope.
                            if (profiles.size() > 0)
                            {
                                //had profiles, check with existing profile
                                profileExist = false;
                                profileIterator = profiles.iterator();
                                while (profileIterator.hasNext())
                                {
                                    profile = (Profile) profileIterator.next();
                                    // The match relies on Profile.equals being given the scope
                                    // map; the first matching profile receives this source's
                                    // attributes, and the search then stops.
                                    if (profile.equals(scope))
                                    {
                                        if (WCCConst.isTraceEnabled())
                                            WCCConst.traceOnly(className, methodName,
                                                    "there is existing profile for current scope");
                                        profileExist = true;
                                        addProfileAttributes(profile, attributes,
                                                (MonitorSource) source);
                                        break;
                                    }

                                }
                                if (!profileExist)
                                {
                                    if (WCCConst.isTraceEnabled())
                                        WCCConst.traceOnly(className, methodName,
                                                "a new profile is created");

                                    profile = new Profile(scope);
                                    addProfileAttributes(profile, attributes,
                                            (MonitorSource) source);
                                    // New profiles go to the end of the list, which keeps the
                                    // order in which their scopes were first seen.
                                    profiles.add(profile);
                                }
                            }
                            else
                            {
                                //is first
                                if (WCCConst.isTraceEnabled())
                                    WCCConst.traceOnly(className, methodName,
                                            "the first profile is created");

                                profile = new Profile(scope);
                                addProfileAttributes(profile, attributes, (MonitorSource) source);
                                profiles.add(profile);
                            }
                        }
                    }
                }
            }
        }

        //add to database
        if (executor != null)
        {
            if (monitorProperties.containsKey("GLOBAL"))
            {
                // The value must be numeric, or Integer.valueOf throws an unchecked
                // NumberFormatException out of this method; the int is boxed to match
                // setGlobalLimit's Integer parameter.
                setGlobalLimit(
                        Integer.valueOf(
                                monitorProperties.getProperty("GLOBAL"))
                                .intValue(), executor);
            }

            // Each limit is a raw string and may be null, in which case that limit is not added to
            // any profile.
            String stmtLimit = monitorProperties.getProperty("STMT");
            String totalLimitNormal =
                    monitorProperties.getProperty("NORMAL_TOTAL");
            String totalLimitException =
                    monitorProperties.getProperty("EXCEPTION_TOTAL");

            ProfileAttribute attribute = null;
            profileIterator = profiles.iterator();
            MonitorSource normalSource = null;
            MonitorSource exceptionSource = null;

            while (profileIterator.hasNext())
            {
                normalSource = null;
                exceptionSource = null;
                profile = (Profile) profileIterator.next();
                // Lookups tied to the normal source pass true and those for the exception side
                // pass false; the attribute's source is the one that was merged into this profile.
                attribute = profile.getAttribute("MONITOR", true);
                if (attribute != null)
                {
                    normalSource = (MonitorSource) attribute.getSource();
                }
                // A CPUTIME monitor attribute takes precedence, and a SPIKE attribute is used only
                // when no CPUTIME one exists.
                attribute = profile.getAttribute("MONITOR CPUTIME", false);
                if (attribute == null)
                {
                    attribute = profile.getAttribute("MONITOR SPIKE", false);
                }
                if (attribute != null)
                {
                    exceptionSource = (MonitorSource) attribute.getSource();
                }

                // Property limits only fill gaps: a STMT or TOTAL attribute already taken from a
                // source's conditions is left alone. Both added attributes use the SPIKE monitor
                // type even when the exception source came from a CPUTIME attribute.
                if (exceptionSource != null)
                {
                    if (stmtLimit != null
                            && profile.getAttribute("STMT", false) == null)
                    {
                        attribute =
                                new ProfileAttribute(MonitorType.SPIKE.toInt().intValue(),
                                        "STMT", stmtLimit, exceptionSource);
                        profile.addAttribute(attribute);
                    }
                    if (totalLimitException != null
                            && profile.getAttribute("TOTAL", false) == null)
                    {
                        attribute =
                                new ProfileAttribute(MonitorType.SPIKE.toInt().intValue(),
                                        "TOTAL", totalLimitException,
                                        exceptionSource);
                        profile.addAttribute(attribute);
                    }
                }
                // The normal side gets only a total limit from the properties, and only if the
                // profile has a normal source and no normal TOTAL attribute yet.
                if (normalSource != null && totalLimitNormal != null
                        && profile.getAttribute("TOTAL", true) == null)
                {
                    attribute =
                            new ProfileAttribute(MonitorType.NORMAL.toInt().intValue(),
                                    "TOTAL", totalLimitNormal, normalSource);
                    profile.addAttribute(attribute);
                }

                //need a transaction here.
                try
                {
                    // Each profile is committed on its own, so profiles written earlier in the
                    // loop stay committed when a later one fails.
                    executor.getConnection().setAutoCommit(false);//start a transaction
                    profile.addProfile(executor);
                    // Commits only while autocommit is still off, as set just above.
                    if (!executor.getConnection().getAutoCommit())
                    {
                        executor.getConnection().commit();
                    }
                }
                catch (SQLException sqle)
                {
                    try
                    {
                        if (!executor.getConnection().getAutoCommit())
                        {
                            // Undoes the partial writes of this one profile before the error entry
                            // is recorded.
                            executor.getConnection().rollback();
                        }
                    }
                    catch (SQLException e)
                    {
                        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                            WCCConst.exceptionLogTrace(sqle, className, methodName,
                                    "fail to rollback connection after add profile");
                    }
                    // The error entry is written after the rollback and committed separately, so
                    // it persists although the profile rows were undone.
                    ProfileConst.addMessage(executor.getConnection(), MessageType.ERROR,
                            "ADD PROFILE DEFINITION");
                    try
                    {
                        if (!executor.getConnection().getAutoCommit())
                            executor.getConnection().commit();
                    }
                    catch (SQLException e)
                    {
                        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                            WCCConst.exceptionLogTrace(sqle, className, methodName,
                                    "fail to commit connection after add error message for add profile");
                    }

                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.exceptionLogTrace(sqle, className, methodName,
                                "fail to add profile");
                    DataAccessException dae =
                            new DataAccessException(sqle, new OSCMessage("14010101"));
                    // Stops the loop at the first failed profile; profiles after it are not
                    // written.
                    throw dae;
                }
                finally
                {
                    try
                    {
                        // Restores autocommit on every path. If this fails, its
                        // DataAccessException replaces any exception already on its way out of the
                        // try block.
                        executor.getConnection().setAutoCommit(true);
                    }
                    catch (SQLException sqle)
                    {
                        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                            WCCConst.exceptionLogTrace(sqle, className, methodName,
                                    "fail to set connection autocommit to true after add profile");
                        DataAccessException dae =
                                new DataAccessException(sqle, new OSCMessage(
                                        "14010101"));
                        throw dae;
                    }
                }
            }

        }

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to merge and add profile workloads into profile tables.");

        // Returns the merged in-memory profiles, including any attributes added from the
        // properties when an executor was given.
        return profiles;

    }

    /**
     * 
     * This method sets global pushout limit; - will enable the profile;
     *
     * @param globalLimit
     */
    private static void setGlobalLimit(Integer globalLimit, StaticSQLExecutor executor)
    {

        // Errors here are logged and not rethrown, so createProfile goes on writing profiles even
        // when the global limit could not be stored.
        final String methodName = "setGlobalLimit(Integer globalLimit)";

        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to set the global limit to " + globalLimit);

        ResultSet rs = null;
        int profileId = 0;
        String profileEnabled = null;
        try
        {
            //get the profile id; if the row doesn't exist, insert it
            rs = executor.executeQuery(1044, null, null);
            // If several rows come back, the values of the last row win; with no rows, profileId
            // stays 0, which selects the insert branch below.
            while (rs.next())
            {
                profileId = rs.getInt("PROFILEID");
                profileEnabled = rs.getString("PROFILE_ENABLED");
            }
            rs.close();

            if (profileId <= 0)
            {
                //no entry
                ParaType[] hvType =
                        new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
                                ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
                // All six VARCHAR host variables are bound as null; the id of the new row is read
                // back from the same query's result.
                Object hvData[] = new Object[6];
                rs = executor.executeQuery(1112, hvType, hvData);
                while (rs.next())
                {
                    profileId = rs.getInt("PROFILEID");
                }
                rs.close();

                ParaType[] enableProfileType = new ParaType[] { ParaType.INTEGER };
                Object hvData2[] = new Object[] { new Integer(profileId) };
                // Statement 2076 is run with the new row's id, so a newly inserted profile row is
                // always followed by this update.
                executor.executeUpdate(2076, enableProfileType,
                        hvData2);
            }
            else
            {
                // An existing row is updated through 2076 only when its PROFILE_ENABLED flag is
                // null or "N"; any other value leaves the row as it is.
                if (profileEnabled == null || profileEnabled.equals("N"))
                {
                    ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
                    Object hvData[] = new Object[] { new Integer(profileId) };
                    executor.executeUpdate(2076, hvType, hvData);
                }
            }

            ParaType[] insertAttributeType =
                    new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
                            ParaType.INTEGER, ParaType.FLOAT };

            // The limit goes in the fourth slot, with the "MAX PUSHOUT" keyword and the id found
            // or created above; the third and fifth slots are bound as null.
            Object insertAttributeData[] = new Object[] { new Integer(profileId),
                    "MAX PUSHOUT", null, globalLimit, null };

            executor.executeUpdate(3015,
                    insertAttributeType, insertAttributeData);
        }
        catch (DSOEException ose)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ose, className, methodName,
                        "fail to refresh global pushout limit");
        }
        catch (SQLException sqle)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(sqle, className, methodName,
                        "fail to refresh global pushout limit");
        }
        finally
        {
            // Closes the result set left open by an exception; on the normal path it was already
            // closed above, and closing a closed JDBC ResultSet has no effect.
            closeResultSet(rs);
        }

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName, "succeeds to set the global limit");
    }

    /**
     * Ignores null, and only traces a close failure, so it can be called from finally blocks
     * without hiding the original exception.
     */
    private static void closeResultSet(ResultSet rs)
    {
        if (rs == null)
            return;
        try
        {
            rs.close();
        }
        catch (SQLException e)
        {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(e, className, "closeResultSet(ResultSet rs)",
                        "fail to close result set");
        }
    }

    private static void addProfileAttributes(Profile profile, Map attributes,
            MonitorSource source)
    {
        ProfileAttribute profileAttributes = null;
        // Requires MONITOR_TYPE and GRANULARITY conditions holding integer text; if either is
        // absent or not numeric, Integer.valueOf throws NumberFormatException, which escapes
        // createProfile.
        int monitorType =
                Integer.valueOf(
                        (String) attributes.get("MONITOR_TYPE")).intValue();
        int monitorGanularity =
                Integer.valueOf((String) attributes.get("GRANULARITY"))
                        .intValue();
        // The base attribute carries the monitor type, the granularity and the THRESHOLD text,
        // which stays null if the source had no threshold condition.
        profileAttributes =
                new ProfileAttribute(monitorType, monitorGanularity,
                        (String) attributes.get("THRESHOLD"), source);
        profile.addAttribute(profileAttributes);

        // Optional statement and total limits from the source's own conditions are added with the
        // same monitor type and source as the base attribute.
        if (attributes.containsKey("STMT"))
        {
            profileAttributes =
                    new ProfileAttribute(monitorType, "STMT",
                            (String) attributes.get("STMT"), source);
            profile.addAttribute(profileAttributes);
        }

        if (attributes.containsKey("TOTAL"))
        {
            profileAttributes =
                    new ProfileAttribute(monitorType, "TOTAL",
                            (String) attributes.get("TOTAL"), source);
            profile.addAttribute(profileAttributes);
        }
    }

    /**
     * This method collect profile status;
     * 
     */
    public synchronized static void checkProfile(StaticSQLExecutor executor, List profiles)
    {
        final String methodName = "checkProfile(StaticSQLExecutor executor,List profiles)";

        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName, "starts to check profile status");

        Iterator profileIterator = profiles.iterator();
        Profile profile = null;
        // One INTEGER parameter array is reused for each profile; only its value changes on each
        // pass.
        ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
        Object[] hvData = new Object[1];
        String profileStatus = null;
        String statusSummary = null;
        ResultSet rs = null;
        boolean reject = false;

        while (profileIterator.hasNext())
        {
            reject = false;
            profile = (Profile) profileIterator.next();
            hvData[0] = new Integer(profile.getId());
            // The summary starts with the profile id, and each status that is not ACCEPTED is
            // appended with no separator; id 7 with one status "X" gives "7X".
            statusSummary = String.valueOf(profile.getId());

            try
            {
                // Statements 1132 and 1133 are both checked with the same profile id, and a status
                // other than ACCEPTED from either one marks the profile as rejected.
                rs = executor.executeQuery(1132, hvType, hvData);
                while (rs.next())
                {

                    profileStatus = rs.getString("STATUS");
                    // getString returns null for a SQL NULL, and calling equals on that null
                    // throws a NullPointerException, which none of the catch blocks below handle.
                    if (!profileStatus.equals("ACCEPTED"))
                    {
                        reject = true;
                        statusSummary += profileStatus;
                    }
                }
                rs.close();

                rs = executor.executeQuery(1133, hvType,
                        hvData);
                while (rs.next())
                {

                    profileStatus = rs.getString("STATUS");
                    if (!profileStatus.equals("ACCEPTED"))
                    {
                        reject = true;
                        statusSummary += profileStatus;
                    }
                }
                rs.close();

                // These two parameterless updates run once for each profile, after both status
                // queries have succeeded.
                executor.executeUpdate(4149, null, null);
                executor.executeUpdate(4150, null, null);
            }
            catch (DSOEException ose)
            {
                // A failure is only traced and the loop continues with the next profile; a reject
                // flag set before the failure still leads to a warning.
                if (WCCConst.isTraceEnabled())
                    WCCConst.exceptionTraceOnly(ose, className, methodName,
                            "fail to check start profile status " + hvData);
            }
            catch (SQLException sqle)
            {
                if (WCCConst.isTraceEnabled())
                    WCCConst.exceptionTraceOnly(sqle, className, methodName,
                            "fail to check start profile status " + hvData);
            }
            finally
            {
                closeResultSet(rs);
                // Cleared so that the next profile's finally does not close this result set again.
                rs = null;
            }

            // At most one warning is recorded per profile, holding the combined summary of all
            // statuses that were not accepted.
            if (reject)
                ProfileConst.addMessage(executor.getConnection(), MessageType.WARNING,
                        statusSummary);

        }

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName, "succeeds to check profile status");
    }

    /**
     * Not synchronized; startProfile calls it while already holding the class lock. Statement
     * errors are only traced, so callers never learn whether the update happened.
     */
    public static void setMonitorStatus(StaticSQLExecutor executor,
            MonitorStatusType monitorStatus, boolean stopProfile)
    {
        final String methodName = "setMonitorStatus()";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace(className, methodName,
                    "starts to set the monitor status to stopped for all monitor workloads");

        try
        {

            ParaType[] updateMonitorStatusType =
                    new ParaType[] { ParaType.INTEGER, ParaType.CHAR };
            // The second parameter is a CHAR flag that defaults to "Y"; it is changed only in the
            // branch below.
            Object[] updateMonitorStatusData = new Object[] { monitorStatus.toInt(), "Y" };

            // With stopProfile true, statement 2093 runs with flag "Y" whatever the status;
            // otherwise statement 2094 runs, with flag "N" only for STOPPED.
            if (stopProfile)
                executor.executeUpdate(2093,
                        updateMonitorStatusType, updateMonitorStatusData);
            else
            {
                if (monitorStatus == MonitorStatusType.STOPPED)
                {
                    updateMonitorStatusData[1] = "N";
                }
                executor.executeUpdate(2094, updateMonitorStatusType,
                        updateMonitorStatusData);
            }
        }
        catch (DSOEException ose)
        {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose, className, methodName,
                        "fail to set the monitor status to stopped for all monitor workloads");
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName,
                    "succeeds to set the monitor status to stopped for all monitor workloads");
    }

}
