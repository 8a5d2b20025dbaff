/*
 * Holds the outcome of a workload statistics analysis: repair and consolidate recommendations,
 * runstats profile recommendations, an explanation of the analysed tables, conflicts, timing,
 * status, failed SQL count, warnings and the advisor parameters. toStream turns the object into
 * UTF-8 XML through WLStatisticsAnalysisInfoSaver. fromStream parses XML into a DOM, builds a new
 * instance with WLStatisticsAnalysisInfoLoader and copies that instance's fields into this one.
 * save and load wrap these two methods with file handling. The save*Recommendation methods walk
 * the explanation's tables and send each table's repair or consolidate stats profile to the server
 * through SARoutines. toStream and save only work once the status is FINISHED, CANCELLED or ABEND,
 * and save also needs beginTime to be set.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.util.SARoutines;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WSAConflicts;
import com.ibm.datatools.dsoe.wsa.WSAExplanation;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.analyze.WSAParameters;
import com.ibm.datatools.dsoe.wsa.exception.InvalidWSAXMLContentException;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.directory.InvalidAttributesException;
import javax.xml.parsers.DocumentBuilder;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.w3c.dom.Document;

public class WLStatisticsAnalysisInfoImpl implements WLStatisticsAnalysisInfo
{

    /**
     * Returned by getRepairRecommendation; fromStream replaces it with the object from the loaded
     * instance.
     */
    private RecommendationImpl repairRecommendation;

    /**
     * Returned by getConsolidateRecommendation, so the consolidate result is kept under this name.
     */
    private RecommendationImpl completeRecommendation;

    private RunstatsProfileRecommendationImpl repairRunstatsProfileRecomm;

    private RunstatsProfileRecommendationImpl consolidateRunstatsProfileRecomm;

    /**
     * The tables of this explanation drive every save*Recommendation method and the one-argument
     * getSavedRecommendation.
     */
    private WSAExplanationImpl explanation;

    private WSAConflictsImpl conflicts;

    /**
     * Besides recording the start, this value becomes part of the file name in save, so it must be
     * non-null before save is called.
     */
    private Timestamp beginTime;

    private Timestamp endTime;

    /**
     * Gates toStream and save; it is null after construction and after dispose.
     */
    private EventStatusType status;

    private OSCMessage description;

    /**
     * Only a flag, set by cancel and read through isCancelling; nothing in this class stops work
     * when it is set.
     */
    private boolean isCancelling = false;

    private int failedSQLCount = 0; // the count of failed dynSQLs

    private QueryWeightPolicy weightPolicy = null; // the query weight policy

    /**
     * After fromStream this is the same list object the loaded instance built, not a copy.
     */
    private List<OSCMessage> warnings;

    /**
     * Null until setParameters or fromStream provides a value; dispose leaves it as it is.
     */
    private Properties props;

    private static final String className = WLStatisticsAnalysisInfoImpl.class.getName();

    /**
     * Every component object starts out empty, so its getter never returns null before a load; the
     * timestamps, status, description and parameters stay null.
     */
    public WLStatisticsAnalysisInfoImpl()
    {
        warnings = new ArrayList<OSCMessage>();
        repairRecommendation = new RecommendationImpl();
        completeRecommendation = new RecommendationImpl();
        repairRunstatsProfileRecomm = new RunstatsProfileRecommendationImpl();
        consolidateRunstatsProfileRecomm = new RunstatsProfileRecommendationImpl();
        explanation = new WSAExplanationImpl();
        conflicts = new WSAConflictsImpl();
    }

    public Recommendation getRepairRecommendation()
    {
        return repairRecommendation;
    }

    public Recommendation getConsolidateRecommendation()
    {

        return completeRecommendation;
    }

    public RunstatsProfileRecommendationImpl getRepairRunstatsProfileRecommendation()
    {
        return repairRunstatsProfileRecomm;
    }

    public RunstatsProfileRecommendationImpl getConsolidateRunstatsProfileRecommendation()
    {
        return consolidateRunstatsProfileRecomm;
    }

    public WSAExplanation getExplanation()
    {
        return explanation;
    }

    public WSAConflicts getConflicts()
    {
        return conflicts;
    }

    public void cancel()
    {
        isCancelling = true;
    }

    public Timestamp getBeginTS()
    {
        return beginTime;
    }

    public Timestamp getEndTS()
    {
        return endTime;
    }

    /**
     * Always returns null; no detail object is kept.
     */
    public Object getDetail()
    {
        return null;
    }

    public EventStatusType getStatus()
    {
        return status;
    }

    public int getFailedSQLCount()
    {
        return failedSQLCount;
    }

    public QueryWeightPolicy getQueryWeightPolicy()
    {
        return weightPolicy;
    }

    /**
     * Turns the current state into an in-memory XML stream, but only for the three end statuses;
     * any other status, including null after construction or dispose, throws a DSOEException
     * wrapping an InvalidAttributesException.
     */
    public InputStream toStream() throws DSOEException
    {
        // The three end statuses pass; the empty branch exists only so the else branch can reject
        // the rest.
        if (status == EventStatusType.FINISHED || status == EventStatusType.CANCELLED || status == EventStatusType.ABEND)
        {
            // supported status. go ahead
        }
        else
        {
            InvalidAttributesException exception = new InvalidAttributesException();
            DSOEException ex = new DSOEException(exception);
            if (WSAConst.isTraceEnabled())
            {
                Tracer.exception(19, className, "toStream()", ex);
            }
            throw ex;
        }

        ByteArrayInputStream output = null;
        try
        {
            // The saver reads this object's state and returns the complete XML text, which is
            // encoded as UTF-8 below so the bytes match what fromStream parses.
            StringBuffer xmlContent = WLStatisticsAnalysisInfoSaver.save(this);

            output = new ByteArrayInputStream(xmlContent.toString().getBytes("UTF-8"));
            return output;
        }
        catch (Exception e)
        {
            if (WSAConst.isTraceEnabled())
            {
                Tracer.exception(19, className, "toStream()", e);
            }
            throw new DSOEException(e);
        }
    }

    /**
     * Replaces this object's state with the contents of an XML stream: parse to a DOM, build a new
     * instance with the loader, then copy its fields here.
     */
    public void fromStream(InputStream stream) throws DSOEException
    {
        WLStatisticsAnalysisInfoImpl wsaInfo;

        try
        {
            DocumentBuilderFactoryImpl builderFactory = new DocumentBuilderFactoryImpl();
            // do not resolve external entities or DTDs from the loaded document
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            builderFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = builder.parse(stream);
            // The loader returns a separate instance rather than filling this one, so a failure
            // anywhere in parsing leaves the current state untouched.
            wsaInfo = WLStatisticsAnalysisInfoLoader.load(document);
        }
        catch (java.io.IOException e)
        {
            if (WSAConst.isTraceEnabled())
                Tracer.exception(19, className, "fromStream", e);
            throw new OSCIOException(e, null);
        }
        catch (InvalidWSAXMLContentException e)
        {

            e.appendMessage(new OSCMessage("07010401", (String) null));
            throw e;
        }
        catch (Exception e)
        {
            if (WSAConst.isTraceEnabled())
                Tracer.exception(19, className, "fromStream", e);
            throw new DSOEException(e, null);
        }

        // When the loader finds nothing to load, the method returns quietly and the current state
        // stays as it was.
        if (wsaInfo == null)
        {
            if (WSAConst.isTraceEnabled())
                Tracer.exit(19, className, "fromStream",
                        "The workload-based statistics analysis info to load is empty.");
            return;
        }

        // Only reached after a successful, non-null load, so a half-loaded state is never copied
        // in.
        copy(wsaInfo);
    }

    /**
     * Save the WSA Information to file
     * 
     * @param path
     *            The directory that outputs should go to
     * @return The file name
     */
    public String save(String path) throws DSOEException
    {
        if (WSAConst.isTraceEnabled())
        {
            Tracer.entry(19, className, "save", path);
        }

        // Calling toStream first means the status check happens before any file is created.
        InputStream in = this.toStream();

        // Colons in the timestamp become underscores, for example a time part of 10:15:30 becomes
        // 10_15_30; two saves into the same directory with the same beginTime write to the same
        // file name, and the later one overwrites the earlier.
        String fileName = path + File.separator + "WorkloadStatisticsAnalysisInfo"
                + beginTime.toString().replaceAll(":", "_") + ".xml";// the timestamp contains ":",
                                                                     // which is not allowed in
                                                                     // file names
        File file = new File(fileName);

        if (file != null)
        {
            OutputStreamWriter writer;
            try
            {
                // The stream already holds UTF-8 bytes; ISO-8859-1 writes each value as the same byte.
                writer = new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-1");

                try
                {
                    int c = 0;
                    // read returns each byte as a value from 0 to 255, or -1 at the end; each
                    // value is written as one character, which the ISO-8859-1 writer turns back
                    // into the same byte.
                    while ((c = in.read()) != -1)
                    {
                        writer.write(c);
                    }
                    writer.flush();
                }
                finally
                {
                    // Closing in finally releases the file even when a write fails; an IOException
                    // thrown by close reaches the IOException handler below.
                    writer.close();
                }
            }
            catch (FileNotFoundException e)
            {
                // FileOutputStream throws this when the file cannot be created, for example when
                // the directory does not exist or cannot be written to.
                OSCIOException ex = new OSCIOException(e, new OSCMessage("07010502", file.toString()));
                if (WSAConst.isTraceEnabled())
                {
                    Tracer.exception(19, className, "save", ex);
                }
                throw ex;
            }
            catch (IOException e)
            {
                OSCIOException ex = new OSCIOException(e, new OSCMessage("07010502", file.toString()));

                if (WSAConst.isTraceEnabled())
                {
                    Tracer.exception(19, className, "save", ex);
                }
                throw ex;
            }

            // The exit trace and the returned name are the full path, so the caller can pass it
            // straight to load.
            if (WSAConst.isTraceEnabled())
            {
                Tracer.exit(19, className, "save", fileName);
            }
            return fileName;
        }
        else
        {
            OSCIOException e = new OSCIOException(null, new OSCMessage("07010501", path));
            if (WSAConst.isTraceEnabled())
            {
                Tracer.exception(19, className, "save", e);
            }
            throw e;

        }
    }

    /**
     * Load the WSA Information record from given file
     * 
     * @param fileName
     *            The file name
     * @return Whether it succeeds or not
     */
    public boolean load(String fileName) throws DSOEException
    {
        if (WSAConst.isTraceEnabled())
        {
            Tracer.entry(19, className, "load", fileName);
        }

        File file = new File(fileName);
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(file);
        }
        catch (FileNotFoundException e)
        {
            // A missing or unreadable file is reported with the same message code save uses when
            // it cannot write a file.
            OSCIOException ex = new OSCIOException(e, new OSCMessage("07010502", file.toString()));
            if (WSAConst.isTraceEnabled())
            {
                Tracer.exception(19, className, "load", ex);
            }
            throw ex;

        }

        // fromStream does the parsing and state replacement; this method only adds opening the
        // file and tracing.
        this.fromStream(in);

        if (WSAConst.isTraceEnabled())
        {
            Tracer.exit(19, className, "load", fileName);
        }
        return true;
    }

    /**
     * A shallow copy: after it runs, this object shares the recommendations, explanation,
     * conflicts, warning list and properties with the loaded instance instead of holding copies of
     * them.
     */
    private void copy(WLStatisticsAnalysisInfoImpl wsaInfo)
    {
        this.beginTime = wsaInfo.beginTime;
        this.endTime = wsaInfo.endTime;
        this.status = wsaInfo.status;
        this.description = wsaInfo.description;
        this.isCancelling = wsaInfo.isCancelling;
        this.failedSQLCount = wsaInfo.failedSQLCount;
        this.weightPolicy = wsaInfo.weightPolicy;
        this.warnings = wsaInfo.warnings;
        this.conflicts = wsaInfo.conflicts;
        this.explanation = wsaInfo.explanation;
        this.repairRecommendation = wsaInfo.repairRecommendation;
        this.completeRecommendation = wsaInfo.completeRecommendation;
        this.repairRunstatsProfileRecomm = wsaInfo.repairRunstatsProfileRecomm;
        this.consolidateRunstatsProfileRecomm = wsaInfo.consolidateRunstatsProfileRecomm;
        this.props = wsaInfo.props;
    }

    /*
     * Checks where the generation is canceled or not.
     * 
     * @return Whether the generation is canceled or not
     */
    public boolean isCancelling()
    {
        return isCancelling;
    }

    /*
     * Set the beginning time for the WSA Info.
     * 
     * @param beginTime The WSA beginning time.
     */
    public void setBeginTime(Timestamp beginTime)
    {
        this.beginTime = beginTime;

    }

    /*
     * Set the ending time for the WSA Info.
     * 
     * @param endTime The WSA ending time.
     */

    public void setEndTime(Timestamp endTime)
    {
        this.endTime = endTime;

    }

    /*
     * Set the status of the WSA Info.
     * 
     * @param status The WSA status.
     */

    public void setStatus(EventStatusType status)
    {
        this.status = status;

    }

    /*
     * Set the description for the WSA Info.
     * 
     * @param description The WSA description.
     */

    public void setDescription(OSCMessage description)
    {
        this.description = description;
    }

    /*
     * Increment the failed SQL count for the WSA Info.
     * 
     */

    public void incrementFailedSQLCount()
    {
        // Called once per failed dynamic SQL statement; dispose resets the count to 0.
        failedSQLCount++;
    }

    /*
     * Set the failed SQL count for the WSA Info.
     * 
     * @param count The WSA failed SQL count.
     */

    public void setFailedSQLCount(int count)
    {
        failedSQLCount = count;
    }

    /*
     * Set the query weight policy for the WSA Info.
     * 
     * @param weightPolicy The WSA query weight policy.
     */
    public void setQueryWeightPolicy(QueryWeightPolicy weightPolicy)
    {
        this.weightPolicy = weightPolicy;
    }

    /*
     * Get the list of warning for the WSA Info.
     * 
     * @return The warning list.
     */

    public List<OSCMessage> getWarnings()
    {
        return warnings;
    }

    /*
     * Add new warning for the WSA Info.
     * 
     * @param warning The new warning.
     */
    public void addWarning(OSCMessage warning)
    {
        // Accepts null and duplicates; entries are kept in the order they are added.
        warnings.add(warning);
    }

    /*
     * Clean up the WSA Info.
     * 
     */

    public void dispose()
    {
        repairRecommendation.dispose();
        completeRecommendation.dispose();
        consolidateRunstatsProfileRecomm.dispose();
        repairRunstatsProfileRecomm.dispose();
        explanation.dispose();
        conflicts.dispose();

        beginTime = null;
        endTime = null;
        // With status null, toStream and save throw until setStatus sets an end status again.
        status = null;
        description = null;
        failedSQLCount = 0;
        weightPolicy = null;
        warnings.clear();
    }

    /*
     * Generates current saved recommendation based on the Explanation.
     * 
     * @param connection The connection to db where applies the recommendation.
     * 
     * @return The current recommendation set.
     */

    public Recommendation getSavedRecommendation(Connection connection)
    {
        RecommendationImpl recommendation = new RecommendationImpl();
        RecommendationGenerator.generateSaved(explanation, new WSAParameters(), recommendation,
                connection);
        return recommendation;
    }

    /*
     * Generates current saved recommendation based on the specified tables.
     * 
     * @param connection The connection to db where applies the recommendation.
     * 
     * @param tbList The specified table list.
     * 
     * @return The current recommendation set.
     */

    public Recommendation getSavedRecommendation(Connection connection, List<WSATable> tbList)
    {
        RecommendationImpl recommendation = new RecommendationImpl();
        RecommendationGenerator.generateSaved(tbList, new WSAParameters(), recommendation,
                connection);
        return recommendation;
    }

    /*
     * Apply the consolidate recommendation to db.
     * 
     * @param connection The connection to db where applies the recommendation.
     */

    public void saveConsolidateRecommendation(Connection connection)
            throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException
    {
        String methodName = "saveConsolidateRecommendation";
        // A null connection is traced even when tracing is disabled elsewhere, because this call
        // is not guarded by isTraceEnabled.
        if (connection == null)
        {
            ConnectionFailException e = new ConnectionFailException(null, new OSCMessage(
                    "04010105"));
            Tracer.exception(19, className, methodName, e);
            throw e;
        }
        WSATableIterator it = explanation.getTables().iterator();
        WSATableImpl table;

        while (it.hasNext())
        {
            // The cast needs every table in the explanation to be a WSATableImpl, since only that
            // class exposes the stats profiles.
            table = (WSATableImpl) it.next();

            String profile = table.getConsolidateStatsProfile();

            try
            {
                SARoutines.setStatsProfileToServer(connection, table.getCreator(), table.getName(), profile);
            }
            catch (StaticSQLExecutorException e)
            {
                if (WSAConst.isTraceEnabled())
                    Tracer.exception(19, className, methodName, e);
                throw e;
            }
            catch (ConnectionFailException e)
            {
                if (WSAConst.isTraceEnabled())
                    Tracer.exception(19, className, methodName, e);
                throw e;
            }
            catch (OSCSQLException e)
            {
                if (WSAConst.isTraceEnabled())
                    Tracer.exception(19, className, methodName, e);
                throw e;
            }
        }
    }

    /*
     * Apply the specified consolidate recommendation to db.
     * 
     * @param connection The connection to db where applies the recommendation.
     * 
     * @param tbList The specified table list.
     */

    public void saveConsolidateRecommendation(Connection connection, List<WSATable> tbList)
            throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException
    {
        String methodName = "saveConsolidateRecommendation";
        if (connection == null)
        {
            ConnectionFailException e = new ConnectionFailException(null, new OSCMessage(
                    "04010105"));
            Tracer.exception(19, className, methodName, e);
            throw e;
        }

        if (tbList == null)
            return;

        WSATableIterator it = explanation.getTables().iterator();
        WSATableImpl table;
        String sortedTBCreator = "";
        String sortedTBName = "";
        String tsFullName = "";

        while (it.hasNext())
        {
            table = (WSATableImpl) it.next();

            String tbCreator = table.getCreator();
            String tbName = table.getName();
            // Each explanation table and each list entry must have a tablespace, or getFullName
            // cannot be reached.
            String tsName = table.getTablespace().getFullName();

            // Every explanation table is compared with every list entry, so work grows as tables
            // times entries, and an entry listed twice sends the same profile twice.
            for (int i = 0; i < tbList.size(); i++)
            {
                sortedTBCreator = tbList.get(i).getCreator();
                sortedTBName = tbList.get(i).getName();
                // List entries are cast as well, so tbList must hold WSATableImpl objects.
                tsFullName = ((WSATableImpl) tbList.get(i)).getTablespace().getFullName();

                // A match needs the tablespace full name, creator and table name to be equal; an
                // explanation table with a null tablespace name, creator or name never matches.
                if (tsName != null && tsName.equals(tsFullName) && tbCreator != null && tbName != null
                        && tbCreator.equals(sortedTBCreator) && tbName.equals(sortedTBName))
                {
                    // The profile sent comes from the explanation's table, not from the list
                    // entry, which only selects the table.
                    String profile = table.getConsolidateStatsProfile();
                    try
                    {
                        SARoutines.setStatsProfileToServer(connection, table.getCreator(), table.getName(), profile);
                    }
                    catch (StaticSQLExecutorException e)
                    {
                        if (WSAConst.isTraceEnabled())
                            Tracer.exception(19, className, methodName, e);
                        throw e;
                    }
                    catch (ConnectionFailException e)
                    {
                        if (WSAConst.isTraceEnabled())
                            Tracer.exception(19, className, methodName, e);
                        throw e;
                    }
                    catch (OSCSQLException e)
                    {
                        if (WSAConst.isTraceEnabled())
                            Tracer.exception(19, className, methodName, e);
                        throw e;
                    }
                }
            }
        }
    }

    /*
     * Apply the repair recommendation to db.
     * 
     * @param connection The connection to db where applies the recommendation.
     */

    public void saveRepairRecommendation(Connection connection) throws OSCSQLException,
            StaticSQLExecutorException, ConnectionFailException
    {
        String methodName = "saveRepairRecommendation";

        if (connection == null)
        {
            ConnectionFailException e = new ConnectionFailException(null, new OSCMessage(
                    "04010105"));
            Tracer.exception(19, className, methodName, e);
            throw e;
        }
        WSATableIterator it = explanation.getTables().iterator();
        WSATableImpl table;

        while (it.hasNext())
        {
            table = (WSATableImpl) it.next();

            // The repair profile is read per table; the consolidate profile is not used on this
            // path.
            String profile = table.getRepairStatsProfile();
            try
            {
                SARoutines.setStatsProfileToServer(connection, table.getCreator(), table.getName(), profile);
            }
            catch (StaticSQLExecutorException e)
            {
                if (WSAConst.isTraceEnabled())
                    Tracer.exception(19, className, methodName, e);
                throw e;
            }
            catch (ConnectionFailException e)
            {
                if (WSAConst.isTraceEnabled())
                    Tracer.exception(19, className, methodName, e);
                throw e;
            }
            catch (OSCSQLException e)
            {
                if (WSAConst.isTraceEnabled())
                    Tracer.exception(19, className, methodName, e);
                throw e;
            }

        }
    }

    /*
     * Apply the specified repair recommendation to db.
     * 
     * @param connection The connection to db where applies the recommendation.
     * 
     * @param tbList The specified table list.
     */

    public void saveRepairRecommendation(Connection connection, List<WSATable> tbList)
            throws OSCSQLException, StaticSQLExecutorException, ConnectionFailException
    {
        String methodName = "saveRepairRecommendation";

        if (connection == null)
        {
            ConnectionFailException e = new ConnectionFailException(null, new OSCMessage(
                    "04010105"));
            Tracer.exception(19, className, methodName, e);
            throw e;
        }

        if (tbList == null)
            return;

        WSATableIterator it = explanation.getTables().iterator();
        WSATableImpl table;
        String sortedTBCreator = "";
        String sortedTBName = "";
        String tsFullName = "";

        while (it.hasNext())
        {
            table = (WSATableImpl) it.next();

            String tbCreator = table.getCreator();
            String tbName = table.getName();
            // An explanation table without a tablespace cannot be processed here.
            String tsName = table.getTablespace().getFullName();

            for (int i = 0; i < tbList.size(); i++)
            {
                sortedTBCreator = tbList.get(i).getCreator();
                sortedTBName = tbList.get(i).getName();
                // As in the consolidate variant, each list entry must be a WSATableImpl with a
                // tablespace.
                tsFullName = ((WSATableImpl) tbList.get(i)).getTablespace().getFullName();

                if (tsName != null && tsName.equals(tsFullName) && tbCreator != null && tbName != null
                        && tbCreator.equals(sortedTBCreator) && tbName.equals(sortedTBName))
                {

                    // The repair profile of the matched explanation table is what gets sent.
                    String profile = table.getRepairStatsProfile();
                    try
                    {
                        SARoutines.setStatsProfileToServer(connection, table.getCreator(), table.getName(), profile);
                    }
                    catch (StaticSQLExecutorException e)
                    {
                        if (WSAConst.isTraceEnabled())
                            Tracer.exception(19, className, methodName, e);
                        throw e;
                    }
                    catch (ConnectionFailException e)
                    {
                        if (WSAConst.isTraceEnabled())
                            Tracer.exception(19, className, methodName, e);
                        throw e;
                    }
                    catch (OSCSQLException e)
                    {
                        if (WSAConst.isTraceEnabled())
                            Tracer.exception(19, className, methodName, e);
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * get the advisor parameter set
     */
    public Properties getParameters()
    {
        return props;
    }

    /**
     * Copies into a new Properties object, so later changes to the caller's object do not affect
     * this one; a null argument makes putAll throw a NullPointerException.
     */
    public void setParameters(Properties prop)
    {
        this.props = new Properties();
        this.props.putAll(prop);
    }

}
