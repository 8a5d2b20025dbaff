/*
 * Defines, imports, lists, reads and deletes query workloads, and builds capture, explain and
 * analyze tasks over them, all through a JDBC connection the caller supplies. Workload and task
 * objects come from WorkloadGenerator and TaskGenerator. Listing and lookup queries run through a
 * DynamicSQLExecutor that each method gets from SQLExecutorFactory and releases itself. An import
 * unpacks a zip, or an XML file zipped first, into a temporary folder, turns the workload XML into
 * filters, hands them to defineWorkload and then lets the workload load the rest of the document.
 * JDBC and connection failures are rethrown as DataAccessException with message codes, and state
 * shared across calls is the static className plus the progress entries an import writes into
 * ProgressCenter.
 */
package com.ibm.datatools.dsoe.wcc.luw;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FileFilter;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.input.exception.FilterNotFoundException;
import com.ibm.datatools.dsoe.common.input.exception.InvalidFilterTypeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AbstractWorkloadControlCenter;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadCountRuntime;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTableConfigurationException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadCollectionImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.task.AnalyzeTask;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.SaveWorkload;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCDatabaseOperation;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.task.TaskCollectionImpl;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Workload control center
 */
public class WorkloadControlCenterLUW extends AbstractWorkloadControlCenter {

    /**
     * Has an empty body, so it performs no setup and throws none of the exceptions it declares.
     */
    public void initialize(Connection con, Properties initializeProperties)
            throws DataAccessException, IllegalTableConfigurationException,
            InSufficientPrivilegeException, ResourceNotFoundException {}

    /**
     * Registers the name, builds the workload from the filters and records a finished CREATE event
     * whose begin and end times come from the database server, not the local clock. filters is a
     * raw list whose elements are taken as Filter, so an element of any other type fails with
     * ClassCastException while the list is scanned.
     */
    public Workload defineWorkload(Connection con, String workloadName, String workloadDesc,
            List filters) throws DataAccessException, DuplicateNameException,
            InSufficientPrivilegeException
    {

        String methodName =
                "defineWorkload(Connection con, String workloadName, String workloadDesc, List filters)";

        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName, "starts to define one workload.");

        // Read before any other work, so the CREATE event covers both name registration and
        // generation.
        java.sql.Timestamp beginTime = WCCLUWUtil.getServerTimeStamp(con);

        // Set when at least one filter is a staging-table filter; the loop never stops early, so
        // every filter is still traced.
        boolean isStagingTable = false;
        if (filters != null) {
            Iterator<Filter> filterIterator = filters.iterator();
            while (filterIterator.hasNext()) {
                Filter filter = filterIterator.next();
                if (WCCConst.isTraceEnabled()) {
                    String filterTypeName = filter.getType().toString();
                    WCCConst.traceOnly(className, methodName,
                            "Filter Type is: " + filterTypeName);
                }
                if (filter.getType() == FilterType.STAGINGTABLE)
                    isStagingTable = true;
            }
        }

        // Reduces to "no staging-table filter, or running in the web server", so registration is
        // skipped only for a staging-table workload outside the web server. For example, a list
        // with one STAGINGTABLE filter and RUN_IN_WEB_SERVER false goes straight to generation
        // without registering the name.
        if (!isStagingTable || (isStagingTable && DSOEConstants.RUN_IN_WEB_SERVER))
            WCCDatabaseOperation.regWorkloadName(con, workloadName);

        // The generated workload is cast to WorkloadLUWImpl so that the CREATE event can be added
        // to it below.
        WorkloadLUWImpl workload =
                (WorkloadLUWImpl) WorkloadGenerator.generate(con, workloadName, workloadDesc,
                        filters);

        java.sql.Timestamp endTime = WCCLUWUtil.getServerTimeStamp(con);
        // The event has no related object and is recorded as FINISHED at once, because generation
        // has already completed by this point.
        workload.addEvent(beginTime, endTime, EventType.CREATE, null, EventStatusType.FINISHED);

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName, "succeeds to define one workload.");

        return workload;
    }

    /**
     * Deletes a workload only when the caller owns it and it is not busy; a name that resolves to
     * no workload returns quietly without any error.
     */
    public void deleteWorkload(Connection con, String workloadName) throws DataAccessException,
            ResourceNotFoundException, ResourceNotAvailableException,
            InSufficientPrivilegeException {
        String methodName = "deleteWorkload(Connection con, String workloadName)";

        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to delete this workload " + workloadName);

        // getWorkload can hand back null; in that case nothing is checked or deleted and no
        // exception is raised.
        Workload workload = getWorkload(con, workloadName);
        if (workload == null)
            return;

        String currentUser = null;
        String workloadOwner = null;
        String user = null;
        try {
            // The current user is read from the connection; a JDBC error maps to message 14010102
            // and a missing connection to 14010101, the same mapping the listing methods use.
            user = WCCLUWUtil.getCurrentUser(con);
        } catch (OSCSQLException e1) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(e1, className, methodName,
                        "fail to get current user because of JDBC error");

            throw new DataAccessException(e1, new OSCMessage("14010102"));
        } catch (ConnectionFailException e1) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(e1, className, methodName,
                        "there is no database connection");

            throw new DataAccessException(e1, new OSCMessage("14010101"));
        }

        currentUser = user;
        workloadOwner = workload.getOwner().getName();
        // isTrueOwner trims only the stored owner and compares ignoring case: owner "ADMIN  " and
        // user "admin" match. A null on either side never matches and produces message 27000100
        // with the user and the owner as arguments.
        if (!isTrueOwner(workloadOwner, currentUser)) {
            String args[] = new String[] {user, workloadOwner};
            DataAccessException dae =
                    new DataAccessException(null, new OSCMessage(
                            "27000100", args));
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(
                        dae,
                        className,
                        methodName,
                        "The workload(" + workload.getName()
                                + ") could not be deleted because the user (" + user
                                + ") isn't its owner");

            throw dae;
        }

        // check the status of workload
        // if the workload is capturing/UpdatingStmtCach/updating/Consolidating/Explaining/IN_Processing
        // then can not delete it.
        WorkloadStatusType status = workload.getStatus();
        // Seven busy states block deletion, LOCKED and ANALYZING included; any other status lets
        // deletion go on. The message arguments are the status, the workload name and the
        // progressive-form text from getIngStatusMsg.
        if ((status == WorkloadStatusType.ANALYZING || status == WorkloadStatusType.CAPTURING
                || status == WorkloadStatusType.CONSOLIDATING
                || status == WorkloadStatusType.EXPLAINING
                || status == WorkloadStatusType.IN_PROCESSING
                || status == WorkloadStatusType.UPDATING || status == WorkloadStatusType.LOCKED)) {
            String wkldname = workload.getName();
            String args[] =
                    new String[] {status.toString(), wkldname,
                                    WorkloadStatusType.getIngStatusMsg(status)};

            DataAccessException dae =
                    new DataAccessException(null, new OSCMessage(
                            "27000106", args));
            // Reported when either logging or tracing is on, while the ownership failure above is
            // reported only when tracing is on.
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(dae, className, methodName,
                        "The query workload " + wkldname
                                + " could not be deleted while it is " + status.toString());

            throw dae;
        }

        // delete the statements that never be referred to any workloads
        WCCDatabaseOperation.writeOffWorkloadName(con, workload.getName());
        // Runs only after writeOffWorkloadName has returned, so it works on the state left once
        // this workload's name has been written off.
        WCCDatabaseOperation.deleteStatementsNeverBeenReferredTo(con);

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName,
                    "succeeds to delete this workload " + workloadName);
    }

    /**
     * Compare if the owner is the current user
     * 
     * @param owner
     * @param user
     * @return true if the owner matches the user, ignoring case
     */
    private static boolean isInsideFolder(File folder, File file) {
        // Compares canonical paths, so "." and ".." segments are resolved first: a file named
        // tempFolder/../x.xml resolves outside the folder and yields false.
        try {
            String base = folder.getCanonicalPath();
            // The trailing separator stops a sibling with a longer name from matching: base
            // /tmp/abc becomes /tmp/abc/, so /tmp/abcd/f.xml is rejected while /tmp/abc/f.xml is
            // accepted.
            if (!base.endsWith(File.separator))
                base = base + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, which makes importWLDef reject the
            // source detail that named it.
            return false;
        }
    }

    /**
     * Only the stored owner is trimmed; user is compared exactly as given apart from case, so
     * trailing blanks in user prevent a match.
     */
    private boolean isTrueOwner(String owner, String user) {
        boolean isTrueOwner = false;
        if (owner != null && user != null && owner.trim().equalsIgnoreCase(user)) {
            isTrueOwner = true;
        }
        return isTrueOwner;
    }

    /**
     * Builds the workload by name with WorkloadGenerator; a filter that cannot be created becomes
     * ResourceNotFoundException with message 14010702. Whatever the generator returns, null
     * included, is passed back unchanged.
     */
    public Workload getWorkload(Connection con, String workloadName) throws DataAccessException,
            ResourceNotFoundException {
        WorkloadLUW workload = null;
        try {
            workload = WorkloadGenerator.generate(con, workloadName, true);
        } catch (FilterCreateFailException fcfe) {
            throw new ResourceNotFoundException(fcfe, new OSCMessage(
                    "14010702"));
        }
        return workload;

    }

    /**
     * Accepts a .zip archive or a bare .xml file, unpacks it into a fresh temporary folder,
     * defines the workload from the XML and lets the workload import the remaining content.
     * Temporary files are removed after both success and failure, and progress is reported under
     * per-thread keys.
     */
    public Workload importWorkload(Connection con, String workloadName, String zipFileName,
            WorkloadGranularityType importGranularity) throws DuplicateNameException,
            DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
            XMLParserFailException, DSOEException {

        String methodName =
                "importWorkload(Connection con, String workloadName,String fileName, WorkloadGranularityType importGranularity)";

        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName, "starts to import workload "
                    + workloadName + " from file " + zipFileName);

        // The name exactly as passed in is kept for error messages, because zipFileName is
        // rewritten to an absolute or temporary path further down.
        String originalFileName = zipFileName;
        File zipFileFrom = new File(zipFileName);
        // A missing input file fails at once with message 14010901 naming the file, before any
        // temporary folder exists.
        if (!zipFileFrom.exists()) {
            String args[] = {zipFileName};
            ResourceNotFoundException rnfe =
                    new ResourceNotFoundException(null, new OSCMessage(
                            "14010901", args));
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(rnfe, className, methodName,
                        "Can not find the specified file to import from.");
            throw rnfe;
        }

        zipFileName = zipFileFrom.getAbsolutePath();
        String xmlName = zipFileFrom.getName();
        boolean fromXML = false;
        // A bare XML file is first zipped into the temp path so the rest of the method handles a
        // single format: /data/orders.xml becomes the temp path plus orders.zip, and fromXML marks
        // that zip for deletion later.
        if (xmlName.toLowerCase().endsWith(".xml")) {
            zipFileName =
                    WCCConst.getTempPath() + xmlName.substring(0, xmlName.lastIndexOf(".")) + ".zip";

            Zip.zipFile(zipFileName, zipFileFrom.getAbsolutePath());
            fromXML = true;
        }

        String tempDirStr = null;
        File tempDir = null;
        Workload wl = null;

        try {
            // zipName is the text between the last separator and the last dot: /tmp/wl1.zip gives
            // wl1. It names the temporary folder and the fallback XML file inside it.
            int begin = zipFileName.lastIndexOf(File.separator);
            int end = zipFileName.lastIndexOf(".");
            String zipName = zipFileName.substring(begin + 1, end);


            // The local clock is used here only to make the temporary folder name unique per
            // import.
            java.sql.Timestamp currentTime =
                    new java.sql.Timestamp(Calendar.getInstance().getTime().getTime());

            // Dashes, colons and the space in the timestamp all become dots, so the folder is wl1
            // followed by dotted date and time fields; the temp path is joined without adding a
            // separator.
            tempDirStr =
                    WCCConst.getTempPath()
                            + zipName
                            + String.valueOf(currentTime).replaceAll("-", ".")
                                    .replaceAll(":", ".").replaceAll(" ", ".");

            // Assigned before any step that can fail, so the catch block below knows which folder
            // to clear.
            tempDir = new File(tempDirStr);
            tempDir.mkdir();


            Zip.unzipFileToDir(zipFileName, tempDirStr);


            String xmlFileStr = tempDirStr + File.separator + "workload.xml";// the default name is
                                                                             // workload.xml
            File file = new File(xmlFileStr);
            // A workload.xml that is missing or is a directory switches to zipName plus ".xml";
            // that second name is not checked here, so a missing file fails in the parser as
            // 14010902.
            if (!file.exists() || file.isDirectory())
                xmlFileStr = tempDirStr + File.separator + zipName + ".xml";

            File xmlFile = new File(xmlFileStr);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(false); // avoid dtd check

            Document doc = null;
            // Any exception, whether from setting a feature the parser does not support or from
            // parsing itself, becomes XMLParserFailException 14010902 naming the original file
            // rather than the temporary path.
            try {
                // do not resolve external entities or DTDs of the imported file
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd",
                        false);
                doc = factory.newDocumentBuilder().parse(xmlFile);
            } catch (Exception e) {
                String[] token = { originalFileName };
                XMLParserFailException xfe =
                        new XMLParserFailException(null, new OSCMessage(
                                "14010902", token));
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(xfe, className, methodName,
                            "Failed to parse the file" + xmlFileStr);
                }
                throw xfe;
            }


            // Progress keys join the current thread's hash code with a per-operation suffix, so
            // each thread's import writes under its own pair of refine and import keys.
            String threadHashCode = String.valueOf(Thread.currentThread().hashCode());

            String keyForRefine = threadHashCode + ProgressCenter.REFINE_WORKLOAD_THREAD;
            String keyForImport = threadHashCode + ProgressCenter.IMPORT_WORKLOAD_THREAD;

            // Values are written as percent times 10000, so 65 * 10000 is 650000: the refine key
            // moves 65, 70, 80 and the import key 5, 15, 40 as the steps complete.
            ProgressCenter.setProgressByKey(65 * 10000, keyForRefine);
            ProgressCenter.setProgressByKey(5 * 10000, keyForImport);

            // importWLDef builds the filters and calls defineWorkload, so the workload exists
            // before its content is imported from the same document on the next line.
            wl = importWLDef(doc, workloadName, con, zipFileName, originalFileName, tempDirStr);
            ProgressCenter.setProgressByKey(70 * 10000, keyForRefine);
            ProgressCenter.setProgressByKey(15 * 10000, keyForImport);

            ((WorkloadLUWImpl) wl).importWorkload(doc, tempDirStr, importGranularity);

            ProgressCenter.setProgressByKey(80 * 10000, keyForRefine);
            ProgressCenter.setProgressByKey(40 * 10000, keyForImport);

            // Timers are started toward 90 and 60, the same values written directly once cleanup
            // has finished on the success path.
            ProgressCenter.startBigAtomicTimer(1000L, 90 * 10000, keyForRefine); // 80->90
            ProgressCenter.startBigAtomicTimer(1000L, 60 * 10000, keyForImport); // 40->60

            ((WorkloadLUWImpl) wl).setExplainStatus(true);
        } catch (Throwable e) {
            // Failure cleanup mirrors the success path: the zip made from an XML input is removed,
            // then each entry listed directly in the temporary folder, then the folder; the
            // original Throwable is rethrown unchanged.
            if (fromXML) {
                File toDelete = new File(zipFileName);
                if (toDelete.exists())
                    toDelete.delete();
            }

            // tempDir is null only when the failure came before it was assigned, and then there is
            // no folder to clear.
            if (tempDir != null) {
                String[] files = tempDir.list();
                for (int i = 0; i < files.length; i++) {
                    File thisFile = new File(tempDirStr + File.separator + files[i]);
                    thisFile.delete();
                }
                tempDir.delete();
            }

            throw e;
        }

        // The caller's own input file is never deleted; only the zip generated from an XML input
        // is removed, along with the unpacked temporary folder.
        if (fromXML) {
            File toDelete = new File(zipFileName);
            if (toDelete.exists())
                toDelete.delete();
        }

        if (tempDir != null) {
            String[] files = tempDir.list();
            for (int i = 0; i < files.length; i++) {
                File thisFile = new File(tempDirStr + File.separator + files[i]);
                thisFile.delete();
            }
            tempDir.delete();
        }

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName, "Succeeded to import workload "
                    + workloadName + " from file " + zipFileName);

        // Sets the final refine and import values, 90 and 60, under keys rebuilt from the same
        // thread hash code used above.
        ProgressCenter.setProgressByKey(90 * 10000,
                String.valueOf(Thread.currentThread().hashCode())
                        + ProgressCenter.REFINE_WORKLOAD_THREAD);
        ProgressCenter.setProgressByKey(60 * 10000,
                String.valueOf(Thread.currentThread().hashCode())
                        + ProgressCenter.IMPORT_WORKLOAD_THREAD);

        return wl;
    }

    /**
     * Turns the workload XML into a list of filters, one or more per source element, then defines
     * the workload through defineWorkload with the description attribute, or an empty description
     * when it is absent. tempFolder is the unpacked folder that source_detail file attributes are
     * resolved against.
     */
    private Workload importWLDef(Document doc, String workloadName, Connection con,
            String zipFileName, String originalFileName, String tempFolder)
            throws XMLParserFailException, DataAccessException, DuplicateNameException,
            InSufficientPrivilegeException {

        String methodName =
                "importWLDef(Document doc, String workloadName,Connection con)String fileName, WorkloadGranularityType importGranularity)";
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to import workload definaton from Document. ");


        Element workloadElement = doc.getDocumentElement();


        // A root element with any other name rejects the whole file with message 14010902 naming
        // the original file.
        if (!"workload".equals(workloadElement.getNodeName())) {
            XMLParserFailException xfe =
                    new XMLParserFailException(null, new OSCMessage(
                            "14010902",
                            new String[] {originalFileName}));
            // Traced without checking isTraceEnabled, unlike most other trace calls in this class.
            WCCConst.exceptionTraceOnly(xfe, className, methodName, methodName);
            throw xfe;
        }

        NamedNodeMap workloadAttrs = workloadElement.getAttributes();
        // An absent description attribute yields null here, which is turned into an empty string.
        String wlDescription =
                XMLUtility.replaceXMLStringToString(workloadAttrs.getNamedItem("description"));
        if (wlDescription == null)
            wlDescription = "";
        List<Filter> filters = new ArrayList<Filter>();

        // getElementsByTagName matches source elements at any depth under the root, in document
        // order, not only direct children.
        NodeList srcList = workloadElement.getElementsByTagName("source");

        // at least one source is required
        if (srcList.getLength() <= 0) {
            XMLParserFailException xfe =
                    new XMLParserFailException(null, new OSCMessage(
                            "14010902",
                            new String[] {originalFileName}));
            WCCConst.exceptionTraceOnly(xfe, className, methodName, methodName);
            throw xfe;
        }

        for (int i = 0; i < srcList.getLength(); i++) {
            Element thisSrc = (Element) srcList.item(i);
            NamedNodeMap srcAttrs = thisSrc.getAttributes();

            // handle source name
            String srcName =
                    XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("name"));
            String srcDesc =
                    XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("description"));
            if (srcDesc == null)
                srcDesc = "";
            String srcType =
                    XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("type"));
            int srcTypeInt = SourceType.FILEDIR.toInt(); // default when the source has no type
            // A type attribute that is not a number throws NumberFormatException, which is not
            // converted here and reaches importWorkload's catch, where temporary files are removed
            // and it is rethrown.
            if (srcType != null)
                srcTypeInt = new Integer(srcType);

            // Record whether the details supplied QUALIFIER or PATH conditions, so that defaults
            // are added below only for the ones missing.
            boolean fileQualifierExist = false;
            boolean filePathExist = false;

            List<Condition> srcConditions = new ArrayList<Condition>();
            // handle source details
            NodeList srcDtls = thisSrc.getElementsByTagName("source_detail");
            int srcDtlLength = 0;
            // A null node list is treated as zero details, which leaves this source to the
            // defaults and fallback below.
            if (srcDtls != null)
                srcDtlLength = srcDtls.getLength();
            // Remembers how many filters earlier sources produced, so the fallback below can tell
            // whether this source has added any.
            int filtersBefore = filters.size();
            try {
                for (int j = 0; j < srcDtlLength; j++) {
                    Element thisDtl = (Element) srcDtls.item(j);
                    NamedNodeMap thisDtlAttrs = thisDtl.getAttributes();
                    Node filterNameNode = thisDtlAttrs.getNamedItem("filterName");
                    // Each detail follows the first rule that fits: a non-blank filterName loads a
                    // stored filter, else a file attribute loads one from the unpacked folder,
                    // else a FILEDIR source turns it into a condition. A non-FILEDIR detail with
                    // neither attribute adds nothing.
                    if (filterNameNode != null && filterNameNode.getNodeValue().trim().length() > 0) {
                        Filter filter =
                                FilterManager.loadFilter(SourceType.getFilterType(srcTypeInt),
                                        filterNameNode.getNodeValue().trim());
                        // The loaded filter is renamed to the source name, replacing whatever name
                        // it was stored under.
                        filter.setName(srcName);
                        filters.add(filter);
                    } else if (thisDtlAttrs.getNamedItem("file") != null) {
                        Node fileNameNode = thisDtlAttrs.getNamedItem("file");
                        String fileName = fileNameNode.getNodeValue().trim();
                        // The file is resolved under tempFolder; a name such as ../x.xml that
                        // leaves the folder is rejected with 14010902 before anything is loaded.
                        File filterFile = new File(tempFolder + File.separator + fileName);
                        if (!isInsideFolder(new File(tempFolder), filterFile)) {
                            String[] token = { originalFileName };
                            XMLParserFailException xfe =
                                    new XMLParserFailException(null, new OSCMessage(
                                            "14010902", token));
                            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                                WCCConst.exceptionLogTrace(xfe, className, methodName,
                                        "filter file is outside of the import folder: " + fileName);
                            throw xfe;
                        }
                        // load filter from xml file stored in zip
                        Filter filter =
                                FilterManager.loadFilter(
                                        SourceType.getFilterType(srcTypeInt),
                                        filterFile);
                        filter.setName(srcName);
                        filters.add(filter);
                    } else {
                        // if need create filter by itself
                        if (srcTypeInt == SourceType.FILEDIR.toInt().intValue()) { // only for
                                                                                   // filedir filter
                            if (thisDtlAttrs.getNamedItem("condition") == null) {
                                // A FILEDIR detail with no filterName, no file and no condition is
                                // malformed and fails the whole import.
                                String[] token = { originalFileName };
                                XMLParserFailException xfe =
                                        new XMLParserFailException(null, new OSCMessage(
                                                "14010902", token));
                                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                                    WCCConst.exceptionLogTrace(xfe, className, methodName,
                                            "source detail without condition");
                                throw xfe;
                            }
                            // Only QUALIFIER and PATH set the flags; other condition names are
                            // kept as given and do not affect the defaults.
                            String condition =
                                    XMLUtility.replaceXMLStringToString(
                                            thisDtlAttrs.getNamedItem("condition")).trim();
                            if (condition.equals("QUALIFIER"))
                                fileQualifierExist = true;
                            else if (condition.equals("PATH"))
                                filePathExist = true;

                            String operator =
                                    XMLUtility.replaceXMLStringToString(
                                            thisDtlAttrs.getNamedItem("operator")).trim();
                            // The value is taken untrimmed, unlike the condition name and operator
                            // above.
                            String value =
                                    XMLUtility.replaceXMLStringToString(thisDtlAttrs
                                            .getNamedItem("value"));

                            Condition thisCondition = new Condition(condition, operator, value);
                            srcConditions.add(thisCondition);
                        }
                    }
                }


                // Runs for every FILEDIR source, so such a source always adds one generated
                // FileFilter, in addition to any filter loaded by name or file above.
                if (srcTypeInt == SourceType.FILEDIR.toInt().intValue()) { // only for filedir
                                                                           // filter
                    if (!filePathExist) {
                        // A FILEDIR source with no PATH detail gets the fixed path C:\TEMP with
                        // operator "=".
                        Condition defaultFilePath = new Condition("PATH", "=", "C:\\TEMP");
                        srcConditions.add(defaultFilePath);
                    }
                    if (!fileQualifierExist) {
                        // The default qualifier is the current user; if that lookup fails it stays
                        // the empty string and the import continues.
                        String defaultQualifier = "";
                        try {
                            defaultQualifier = WCCLUWUtil.getCurrentUser(con);
                        } catch (OSCSQLException oscsqle) {
                            WCCConst.exceptionTraceOnly(oscsqle, className, methodName, methodName);
                        } catch (ConnectionFailException cfe) {
                            WCCConst.exceptionTraceOnly(cfe, className, methodName, methodName);
                        }
                        Condition defaultFileQualifier =
                                new Condition("QUALIFIER", "=", defaultQualifier);
                        srcConditions.add(defaultFileQualifier);
                    }

                    // The generated filter carries every gathered condition, including the
                    // defaults, the source name and an empty description.
                    FileFilter createdFilter = new FileFilter();
                    createdFilter.setType(FilterType.FILEDIR);
                    createdFilter.setConditions(srcConditions);
                    createdFilter.setDescription("");
                    createdFilter.setName(srcName);
                    ((List) filters).add((Object) createdFilter);
                }

                // filters collects the filters of every source, not just this one. This fallback
                // fires only when no detail of this source has added a filter, and it builds one
                // from whatever conditions were gathered.
                if (filters.size() == filtersBefore) {
                    // For a FILEDIR source the block above has already added a filter, so this
                    // only serves other source types, and for them srcConditions is always empty:
                    // a non-FILEDIR source with no usable detail gets a filter created from no
                    // conditions.
                    Filter createdFilter =
                            FilterManager.createFilter(SourceType.getFilterType(srcTypeInt),
                                    srcConditions);
                    createdFilter.setName(srcName);
                    createdFilter.setDescription("");
                    filters.add(createdFilter);
                }

            } catch (FilterNotFoundException e) {
                // Filter lookup, type and creation failures all become 14010902 naming the
                // original file, so the caller sees one parse-failure message whatever the cause.
                String[] token = { originalFileName };
                XMLParserFailException xfe =
                        new XMLParserFailException(null, new OSCMessage(
                                "14010902", token));
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    WCCConst.exceptionLogTrace(xfe, className, methodName, "filter not found ");
                throw xfe;
            } catch (InvalidFilterTypeException e) {
                String[] token = { originalFileName };
                XMLParserFailException xfe =
                        new XMLParserFailException(null, new OSCMessage(
                                "14010902", token));
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    WCCConst.exceptionLogTrace(xfe, className, methodName, "invalide filter type");
                throw xfe;
            } catch (FilterCreateFailException e) {
                String[] token = { originalFileName };
                XMLParserFailException xfe =
                        new XMLParserFailException(null, new OSCMessage(
                                "14010902", token));
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    WCCConst.exceptionLogTrace(xfe, className, methodName,
                            "the source type doesn't supported");
                throw xfe;
            }

        }

        // Called only after every source has been parsed, so a bad source stops the import before
        // defineWorkload runs.
        WorkloadLUWImpl wl =
                (WorkloadLUWImpl) defineWorkload(con, workloadName, wlDescription, filters);

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName,
                    "Succeeded to import workload defination to workload:" + workloadName);
        return wl;
    }


    /**
     * Reads every row of query 1009, which takes no parameters, and builds one WorkloadLUWImpl per
     * row from its columns, in the order the query returns them.
     */
    public WorkloadCollection listWorkloads(Connection con) throws DataAccessException,
            InSufficientPrivilegeException {
        String methodName = "listWorkloads(Connection con)";

        WorkloadCollection workloads = new WorkloadCollectionImpl();
        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
        executor.setSQLStatement(WCCLUWSQLs.getSQL(1009));

        try {
            ResultSet rs = executor.executeQueryPreparedStmt(new ParaType[0], new Object[0]);

            while (rs.next()) {
                WorkloadLUWImpl workload =
                        WorkloadGenerator.generate(con, rs.getInt("WLID"), rs.getString("NAME"),
                                rs.getString("DESCRIPTION"), rs.getString("OWNER"),
                                rs.getInt("STATUS"), rs.getInt("ANALYZE_COUNT"),
                                ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS")),
                                rs.getTimestamp("CREATE_TIMESTAMP"), rs.getInt("LAST_EXPLAIN_TASK"));
                ((WorkloadCollectionImpl) workloads).add(workload);
            }

            rs.close();
        } catch (ConnectionFailException cfe) {
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            // SQL code -551 is the DB2 authorization failure; it becomes 27000105 naming the
            // current user, while looking up that user can itself fail with 14010102 or 14010101.
            if (ose.getSqlCode().equals("-551")) {
                String user = null;
                try {
                    user = WCCLUWUtil.getCurrentUser(con);
                } catch (OSCSQLException e1) {
                    if (WCCConst.isTraceEnabled())
                        WCCConst.exceptionTraceOnly(e1, className, methodName,
                                "fail to get current user because of JDBC error");

                    throw new DataAccessException(e1, new OSCMessage("14010102"));
                } catch (ConnectionFailException e1) {
                    if (WCCConst.isTraceEnabled())
                        WCCConst.exceptionTraceOnly(e1, className, methodName,
                                "there is no database connection");

                    throw new DataAccessException(e1,
                            new OSCMessage("14010101"));
                }

                String[] token = {user};
                DataAccessException e =
                        new DataAccessException(null, new OSCMessage(
                                "27000105", token));

                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(
                            e,
                            className,
                            methodName,
                            "Authorization ID "
                                    + "\""
                                    + user
                                    + "\""
                                    + " does not have the SELECT privilege on the table SYSTOOLS.QT_WCC_WORKLOAD.");
                }

                throw e;
            } else {
                // Any other SQL error is wrapped as 14010102 with the original exception attached.
                throw new DataAccessException(ose, new OSCMessage("14010102"));
            }
        } catch (SQLException sqle) {
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        } finally {
            // The executor is released on every path, including each of the throws above.
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }

        return workloads;
    }

    /**
     * Uses the same error mapping as listWorkloads but reads only the NAME column, from query
     * 1214.
     */
    public List<String> listWorkloadNames(Connection con) throws DataAccessException,
            InSufficientPrivilegeException {
        String methodName = "listWorkloadNames(Connection con)";

        List<String> workloadNames = new ArrayList<String>();
        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
        executor.setSQLStatement(WCCLUWSQLs.getSQL(1214));

        try {
            // A closed connection returns null rather than an empty list; the finally block still
            // releases the executor that was already created.
            if (con.isClosed())
                return null;

            ResultSet rs = executor.executeQueryPreparedStmt(new ParaType[0], new Object[0]);

            while (rs.next()) {
                String workloadName = rs.getString("NAME");
                workloadNames.add(workloadName);
            }

            rs.close();
        } catch (ConnectionFailException cfe) {
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (ose.getSqlCode().equals("-551")) {
                String user = null;
                try {
                    user = WCCLUWUtil.getCurrentUser(con);
                } catch (OSCSQLException e1) {
                    if (WCCConst.isTraceEnabled())
                        WCCConst.exceptionTraceOnly(e1, className, methodName,
                                "fail to get current user because of JDBC error");

                    throw new DataAccessException(e1, new OSCMessage("14010102"));
                } catch (ConnectionFailException e1) {
                    if (WCCConst.isTraceEnabled())
                        WCCConst.exceptionTraceOnly(e1, className, methodName,
                                "there is no database connection");

                    throw new DataAccessException(e1,
                            new OSCMessage("14010101"));
                }

                String[] token = {user};
                DataAccessException e =
                        new DataAccessException(null, new OSCMessage(
                                "27000105", token));

                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(
                            e,
                            className,
                            methodName,
                            "Authorization ID "
                                    + "\""
                                    + user
                                    + "\""
                                    + " does not have the SELECT privilege on the table SYSTOOLS.QT_WCC_WORKLOAD.");
                }

                throw e;
            } else {
                throw new DataAccessException(ose, new OSCMessage("14010102"));
            }
        } catch (SQLException sqle) {
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        } finally {
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }

        return workloadNames;
    }

    /**
     * get the runtime Info for the specified statements. Input the statement id list, return a Map
     * of each statement of runtime info xml string
     * 
     * @param conn
     * @param stmtIDs
     * @return the runtime info xml by instance id, or null if no ids are given
     */
    public Map<Integer, String> getRunTimeInfo(Connection conn, List<Integer> stmtIDs) {
        String methodName = "getRunTimeInfo";

        // A null or empty id list returns null, not an empty map, and no query is run.
        if (stmtIDs == null || stmtIDs.isEmpty())
            return null;

        Map<Integer, String> instAttrMap = new HashMap<Integer, String>();

        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
        executor.setSQLStatement(WCCLUWSQLs.getSQL(1050));

        try {
            // Query 1050 takes exactly ten INTEGER parameters; ids fill the slots from the first
            // and unused slots stay null. For ids [7, 9] the parameters are 7, 9 and eight nulls.
            ParaType[] paraType = new ParaType[10];
            Arrays.fill(paraType, ParaType.INTEGER);
            Object[] paraData = new Object[10];

            for (int i = 0; i < stmtIDs.size(); i++) {
                paraData[i] = stmtIDs.get(i);
            }
            ResultSet rs = executor.executeQueryPreparedStmt(paraType, paraData);

            while (rs.next()) {
                int instID = rs.getInt("INSTID");
                // Rows whose DETAIL is null are skipped, so the map holds only statements that
                // have runtime detail; a repeated INSTID keeps the last row read.
                Blob detail = rs.getBlob("DETAIL");
                if (detail != null) {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    InputStream inStream = detail.getBinaryStream();
                    int readbyte = -1;
                    // The blob is copied one byte at a time into memory and then decoded as UTF-8
                    // into the XML string.
                    while ((readbyte = inStream.read()) != -1) {
                        outStream.write(readbyte);
                    }
                    outStream.flush();
                    String xml = outStream.toString("UTF-8");
                    instAttrMap.put(instID, xml);
                    outStream.close();
                }
            }
            rs.close();
        } catch (Throwable sqle) {
            // Any failure is traced and not rethrown, so the method still returns the map with
            // whatever rows were read before the failure.
            DataAccessException dae =
                    new DataAccessException(sqle, new OSCMessage("14010102"));

            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(dae, className, methodName,
                        "fail to load runtime info.");

        } finally {
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }

        return instAttrMap;
    }

    /**
     * Looks tasks up by id in groups of ten through query 1046, passing each group to the overload
     * below, which adds every task it builds to one shared collection.
     */
    public TaskCollection getTasks(Connection con, List taskIds) throws DataAccessException {
        String methodName = "TaskCollection getTasks(List taskIds)";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace(className, methodName, "starts to get tasks");

        TaskCollectionImpl impl = new TaskCollectionImpl();
        Iterator taskIdIterator = taskIds.iterator();

        // All ten host variables are INTEGER and start as 0, so a short last group is padded with
        // zeros.
        ParaType[] hvType = new ParaType[10];
        Arrays.fill(hvType, ParaType.INTEGER);
        Object[] hvData = new Object[10];
        Arrays.fill(hvData, new Integer(0));

        int taskCount = 0;
        DynamicSQLExecutor executor = null;
        try {
            executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
            executor.setSQLStatement(WCCLUWSQLs.getSQL(1046));

            // tasks are retrieved in batches of 10 ids
            while (taskIdIterator.hasNext()) {
                // When ten ids are pending, this pass runs the query and resets without consuming
                // an id, and the next pass takes it. For 23 ids the query runs with 10, then 10,
                // then 3 ids plus seven zeros.
                if (taskCount < 10) {
                    hvData[taskCount] = taskIdIterator.next();
                    taskCount++;

                } else {
                    taskCount = 0;
                    getTasks((TaskCollection) (Object) impl, executor, hvType, hvData);
                    // Clearing to zero keeps ids of the previous group from being queried again in
                    // a later, shorter group.
                    Arrays.fill(hvData, new Integer(0));
                }
            }
            // Runs the last partial or full group; an empty id list never reaches the query and
            // yields an empty collection.
            if (taskCount != 0) {
                getTasks((TaskCollection) (Object) impl, executor, hvType, hvData);
            }
        } finally {
            if (executor != null)
                SQLExecutorFactory.releaseSQLExecutor(executor);
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName, "succeeds to get tasks");

        return (TaskCollection) (Object) impl;
    }

    /**
     * Runs the prepared query once with the ten given parameters and turns each row into a task; a
     * row whose workload or source cannot be loaded is traced and skipped rather than failing the
     * batch.
     */
    public void getTasks(TaskCollection tasks, DynamicSQLExecutor executor, ParaType[] hvType,
            Object[] hvData) throws DataAccessException {

        String methodName = "getTask(TaskCollection tasks, ResultSet rs)";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace(className, methodName, "starts to get 10 tasks");

        try {

            ResultSet rs = executor.executeQueryPreparedStmt(hvType, hvData);

            TaskLUWImpl task = null;
            TaskType taskType = null;
            WorkloadLUWImpl workload = null;
            SourceImpl source = null;

            Object subType = null;
            // The access-plan consolidation and the literal flag are never read from the row, so
            // every task built here gets NONE and false.
            ConsolidateAccessPlan consolidateAP = ConsolidateAccessPlan.NONE;

            boolean consolidateLiterals = false;
            boolean keepStatements = false;
            EventStatusType status = EventStatusType.FRESH;

            while (rs.next()) {
                try {
                    // The workload is built again by name for each row on the executor's
                    // connection, even when consecutive rows name the same workload.
                    workload =
                            (WorkloadLUWImpl) getWorkload(executor.getConnection(), rs
                                    .getString("WLNAME"));
                } catch (DataAccessException dae) {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.exceptionLogTrace(dae, className, methodName, "fail to get workload "
                                + rs.getString("WLNAME"));
                    continue;
                } catch (ResourceNotFoundException rnfe) {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.exceptionLogTrace(rnfe, className, methodName, "fail to get workload "
                                + rs.getString("WLNAME"));
                    continue;
                }

                taskType = TaskType.getTaskType(rs.getInt("TYPE"));

                consolidateLiterals = false;

                keepStatements = false;
                // KEEP_STATEMENTS is true only for exactly "Y"; null or any other text gives
                // false, and the reset above keeps a value from leaking into the next row.
                if (rs.getString("KEEP_STATEMENTS") != null)
                    keepStatements = rs.getString("KEEP_STATEMENTS").equals("Y");

                // STATUS defaults to FRESH when the column is null, reset on every row for the
                // same reason.
                status = EventStatusType.FRESH;
                if (rs.getString("STATUS") != null)
                    status = EventStatusType.getStatus(rs.getString("STATUS"));
                try {
                    // A source missing from the workload skips the row, after the workload has
                    // already been built for it.
                    source = (SourceImpl) workload.getSource(rs.getString("SRCNAME"));
                } catch (ResourceNotFoundException rnfe) {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.exceptionLogTrace(rnfe, className, methodName, "fail to get source "
                                + rs.getString("SRCNAME"));
                    continue;
                }

                // A capture task belongs to its source. As in WorkloadLUWImpl.getTasks, an explain
                // task belongs to the workload and an analyze task has only its subtype.
                Object object = null;
                // Reset per row so the previous row's subtype is not reused; for a task type other
                // than the three below, both the subtype and the owning object stay null.
                subType = null;
                if (taskType == TaskType.CAPTURE) {
                    subType = CaptureType.getType(rs.getInt("SUBTYPE"));
                    object = source;
                } else if (taskType == TaskType.EXPLAIN) {
                    subType = ExplainType.getType(rs.getInt("SUBTYPE"));
                    object = workload;
                } else if (taskType == TaskType.ANALYZE) {
                    subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));
                }
                // Row ids, creator and timestamps pass straight into TaskGenerator together with
                // the fixed values above, and the workload is given as the last argument.
                task =
                        (TaskLUWImpl) TaskGenerator.generate(executor.getConnection(), object,
                                rs.getInt("TASKID"), rs.getInt("NEXTTASK"),
                                rs.getString("CREATOR"), rs.getTimestamp("START_TIME"),
                                rs.getTimestamp("END_TIME"), rs.getInt("INTERVAL"),
                                rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType,
                                consolidateAP, consolidateLiterals, keepStatements, status,
                                rs.getTimestamp("LAST_FIRE_TIME"),
                                rs.getTimestamp("LAST_UPDATE_TS"),
                                rs.getTimestamp("ACT_START_TIME"),
                                rs.getTimestamp("ACT_END_TIME"), 0, workload);

                task.getDataSharingMembers();
                ((TaskCollectionImpl) (Object) tasks).add(task);

            }

            rs.close();

        } catch (ConnectionFailException cfe) {
            // Connection loss maps to 14010101, and both SQL exception kinds map to 14010102,
            // after logging or tracing when enabled.
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");

            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ose, className, methodName,
                        "fail to retrieve tasks because of JDBC error");

            throw new DataAccessException(ose, new OSCMessage("14010102"));
        } catch (SQLException sqle) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(sqle, className, methodName,
                        "fail to retrieve tasks because of JDBC error");

            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName, "succeeds to get 10 tasks");
    }

    /**
     * Creates a capture task tied to one named source of the workload, with the caller's schedule,
     * capture type, access-plan consolidation and keep-old-statements choice.
     */
    public Task createCaptureTask(Connection con, String workloadName, String sourceName,
            java.sql.Timestamp startTime, java.sql.Timestamp endTime, int interval,
            CaptureType captureType, ConsolidateAccessPlan consolidateAccessPlan,
            boolean keepOldStmt, Notifiable notifiable) throws DataAccessException,
            ResourceNotFoundException, IllegalTaskScheduleException,
            InSufficientPrivilegeException {

        String methodName = "createCaptureTask()";

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace(className, methodName,
                    "starts to create a capture task for source: " + sourceName);

        WorkloadLUWImpl workload = null;
        try {
            // The generator's IllegalArgumentException becomes 14010701 and
            // FilterCreateFailException becomes 14010702, both thrown as
            // ResourceNotFoundException.
            workload = (WorkloadLUWImpl) WorkloadGenerator.generate(con, workloadName, true);
        } catch (IllegalArgumentException iae) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, className, methodName,
                        "fail to create filter in the workload.");

            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        } catch (FilterCreateFailException fcfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, className, methodName,
                        "fail to create filter in the workload.");

            throw new ResourceNotFoundException(fcfe, new OSCMessage(
                    "14010702"));
        }
        Source source = ((Workload) workload).getSource(sourceName);

        // A source name not found in the workload fails with 14010301, whose arguments are the
        // source name and then the workload name.
        if (source == null) {
            String token[] = {sourceName, workloadName};
            ResourceNotFoundException rnfe =
                    new ResourceNotFoundException(null, new OSCMessage(
                            "14010301", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(rnfe, className, methodName, "source " + sourceName
                        + " cannot be found in the workload " + workloadName + ".");

            throw rnfe;
        }

        // The boolean right after consolidateAccessPlan is fixed at false, while keepOldStmt comes
        // from the caller.
        Task captureTask =
                TaskGenerator.generate(con, source, startTime, endTime, interval, null,
                        TaskType.CAPTURE, captureType, consolidateAccessPlan, false, keepOldStmt, 0,
                        workload);

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName,
                    "succeeds to create a capture task for source: " + sourceName);

        return captureTask;
    }

    /**
     * Creates an explain task that starts at the server's current time, with no end time and
     * interval 0; the caller's properties and notifiable are attached after the task is generated.
     */
    public Task createExplainTask(Connection con, Workload workload, Properties explainParameters,
            Notifiable notifiable) throws DataAccessException, ResourceNotFoundException,
            IllegalTaskScheduleException, InSufficientPrivilegeException {

        String methodName =
                "createExplainTask(Connection con,"
                        + "String workloadName, ExplainType explainType, "
                        + "Timestamp timestamp,Timestamp startTime)";

        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to  create an explain workload task for workload: "
                            + workload.getName());

        java.sql.Timestamp startTime = WCCConst.getCurrentTimestamp(con);
        Integer explainType = null;
        // EXPLAIN_TYPE must be stored as a String holding an integer: "3" gives explain type 3.
        // When it is absent, null is passed on to TaskGenerator.
        if (explainParameters != null && explainParameters.get("EXPLAIN_TYPE") != null) {
            explainType = Integer.valueOf((String) explainParameters.get("EXPLAIN_TYPE"));
        }

        // The workload is cast to WorkloadLUWImpl, so any other Workload implementation fails here
        // with ClassCastException.
        TaskLUWImpl task =
                TaskGenerator.generate(con, workload, startTime, null, 0, null,
                        TaskType.EXPLAIN, explainType, null, false, false, 0,
                        (WorkloadLUWImpl) workload);

        task.setProperties(explainParameters);
        task.setNotifiable(notifiable);

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to  create an explain workload task for workload: "
                            + workload.getName());

        return task;
    }

    /**
     * Creates an analyze task at the caller's start time and records the processor by its runtime
     * class name together with the parameters; the cast to AnalyzeTask relies on TaskGenerator
     * returning that type for ANALYZE.
     */
    public Task createAnalyzeTask(Connection con, Workload workload,
            java.sql.Timestamp startTime, AnalyzeType type, WorkloadProcessor processor,
            Properties parameter) throws DataAccessException, ResourceNotFoundException,
            IllegalTaskScheduleException, InSufficientPrivilegeException {

        String methodName =
                "createAnalyzeTask(Connection con, "
                        + "String workloadName, Timestamp startTime, "
                        + "WorkloadProcessor processor, " + "Properties parameter)";

        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "succeeds to  create an aworkload task for workload: " + workload.getName());


        TaskLUWImpl task =
                TaskGenerator.generate(con, workload, startTime, null, 0, null,
                        TaskType.ANALYZE, type, null, false, false, 0,
                        (WorkloadLUWImpl) workload);

        ((AnalyzeTask) task).setAnalyzeProperties(((Object) processor).getClass().getName(), parameter);


        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace(className, methodName, "succeeds to create a "
                    + ((Object) processor).getClass().getName() + " analyze task for workload: "
                    + workload.getName());

        return task;
    }

    public String saveAsWorkload(Connection con, List<Queries2WorkloadSourceDef> sourceDefs,
            Properties workloadAttrs) {
        // SaveWorkload is run by calling run directly, so the save happens on the calling thread
        // and getFileName is read only after it finishes.
        SaveWorkload sw = new SaveWorkload(con, sourceDefs, workloadAttrs);
        sw.run();
        return sw.getFileName();
    }

    /**
     * Builds a map from workload id to statement count and total CPU and execution time, read from
     * query 1210, which takes no parameters.
     */
    public Map<Integer, WorkloadCountRuntime> getWorkloadCountRuntime(Connection con)
            throws DataAccessException {
        String methodName = "getWorkloadCountRuntime(Connection con)";

        Map<Integer, WorkloadCountRuntime> WorkloadCountRuntimeMap =
                new HashMap<Integer, WorkloadCountRuntime>();
        DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
        sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1210));
        ResultSet rs = null;
        WorkloadCountRuntime workloadCountRuntime = null;
        try {
            rs = sqlExecutor.executeQuery();
            while (rs.next()) {
                int wlid = rs.getInt("WLID");
                Object oQueryCount = rs.getObject("STMT_COUNT");
                int queryCount = 0;
                // STMT_COUNT is used only when the driver returns an Integer; null or any other
                // type gives 0.
                if (oQueryCount != null && oQueryCount instanceof Integer) {
                    queryCount = (Integer) oQueryCount;
                }
                Object oTotalCPUTime = rs.getObject("TOTAL_CPU_TIME");
                Float totalCPUTime = null;
                // Time totals are used only when returned as Long and are widened to Float, so
                // 1500 becomes 1500.0f; null or another numeric type such as BigDecimal leaves the
                // value null rather than 0.
                if (oTotalCPUTime != null && oTotalCPUTime instanceof Long) {
                    totalCPUTime = ((Long) oTotalCPUTime).floatValue();
                }
                Object oTotalExecutionTime = rs.getObject("TOTAL_EXEC_TIME");
                Float totalExecutionTime = null;
                if (oTotalExecutionTime != null && oTotalExecutionTime instanceof Long) {
                    totalExecutionTime = ((Long) oTotalExecutionTime).floatValue();
                }
                workloadCountRuntime =
                        new WorkloadCountRuntime(queryCount, totalCPUTime, totalExecutionTime);

                // A repeated WLID replaces the entry from an earlier row.
                WorkloadCountRuntimeMap.put(wlid, workloadCountRuntime);
            }
        } catch (ConnectionFailException e) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(e, className, methodName,
                        "there is no database connection");

            throw new DataAccessException(e, new OSCMessage("14010101"));
        } catch (OSCSQLException e) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(e, className, methodName,
                        "fail to get the run time and query count info for every workload because of JDBC error");

            throw new DataAccessException(e, new OSCMessage("14010102"));
        } catch (SQLException e) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(e, className, methodName,
                        "fail to get the run time and query count info count for every workload because of JDBC error");

            throw new DataAccessException(e, new OSCMessage("14010102"));
        } finally {
            // The result set is closed in finally; a failure while closing throws 14010102, which
            // replaces any exception already in flight.
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    if (WCCConst.isTraceEnabled())
                        WCCConst.exceptionTraceOnly(e, className, methodName,
                                "fail to get the run time and query count info for every workload because of JDBC error");

                    throw new DataAccessException(e, new OSCMessage("14010102"));
                }
            }
        }

        return WorkloadCountRuntimeMap;
    }

    /**
     * Used as the source name in every trace and log call; as a static final field it is set when
     * the class loads, before any method can run.
     */
    private static final String className = WorkloadControlCenterLUW.class.getName();

}
