package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WAPCImportor;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.wcc.task.MonitorTask;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Creates monitor and snapshot tasks and imports workloads from zip or XML files.
 */
public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter
{
    public Task createMonitorTask(Connection con, Timestamp startTime, Timestamp endTime, int interval, Properties monitorProperties, List dataSharingMembers) throws DataAccessException, InSufficientPrivilegeException, IllegalTaskScheduleException
    {
        // First check the pre-condition. Two to check:
        // 1. the stmt cache
        // 2. whether there are running check capture task
        final String methodName = "createMonitorTask(Connection con, Timestamp startTime,\tTimestamp stopTime, int interval, Properties monitorProperties)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to create monitor task");

        Task monitorTask = null;

        // A null member list is turned into an empty list, so the generator and
        // setDataSharingMembers never receive null.
        if (dataSharingMembers == null)
            dataSharingMembers = new ArrayList();
        else if (!dataSharingMembers.isEmpty())
        {
            String alias = WCCConst.getDBAlias(con);
            if (WCCConst.connectionProperties.get(alias) != null)
            {
                HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

                // The data sharing check runs only when connection properties are recorded for
                // this alias. With no entry for the alias, a non-empty member list is accepted
                // without checking.
                if (conProperties.get("DATA_SHARING_ENABLED") == null || !conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
                {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010499"));
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.exceptionLogTrace(itse, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    throw itse;
                }
            }
        }

        // check the dynamic statement cache
        checkDynamicStatementCache(con);

        // then stop the running check stmt capture
        ArrayList<Task> tasks = getAllMonitorTask(con);
        for (int i = 0; i < tasks.size(); i++)
        {
            MonitorTask oldMonitorTask = (MonitorTask) tasks.get(i);
            EventStatusType monitorStatus = oldMonitorTask.getStatus();
            // Any task not in a final state (FINISHED, CANCELLED or ABEND) is cancelled, so the
            // new task never runs alongside an older one.
            if (!(monitorStatus == EventStatusType.FINISHED ||
                monitorStatus == EventStatusType.CANCELLED || monitorStatus == EventStatusType.ABEND))
            {
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "there is running check monitor task " + oldMonitorTask.getId());
                // The running task is stopped first and then marked CANCELLED; a later call then
                // skips it because CANCELLED is a final state.
                oldMonitorTask.cancelForRestart();
                oldMonitorTask.setStatus(EventStatusType.CANCELLED, true);
            }
        }

        // Defaults are filled in only when the caller left a key out, so caller-supplied restart
        // settings are kept. The caller's Properties object is changed in place and must not be
        // null.
        if (!monitorProperties.containsKey("RESTART_PROFILE"))
            monitorProperties.setProperty("RESTART_PROFILE", "Y");
        if (!monitorProperties.containsKey("RESTART_THRESHOLD"))
            monitorProperties.setProperty("RESTART_THRESHOLD", "80");

        // second, generate the new monitor task
        monitorTask = TaskGenerator.generate(con, null, startTime, endTime, interval, null,
            TaskType.MONITOR, null, false, null, false, false, false, 0, false, dataSharingMembers);

        //If this is a new created task, we need to add "NEW_TASK"=Y in the properties
        monitorProperties.setProperty("NEW_TASK", "Y");
        // NEW_TASK is always set to Y, overwriting any value the caller passed.
        monitorTask.setProperties(monitorProperties);
        monitorTask.setDataSharingMembers(dataSharingMembers);
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to create monitor task");
        return monitorTask;

    }

    public Task createSnapshotTask(Connection con, Timestamp startTime, List workloadNames, List dataSharingMembers) throws DataAccessException, InSufficientPrivilegeException, IllegalTaskScheduleException
    {
        final String methodName = "createCheckSnapshotTask(Connection con, Timestamp startTime, List workloadNames)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to create a check snapshot task");

        Task snapshotTask = null;

        UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);
        String alias = WCCConst.getDBAlias(con);

        // With no connection properties for the alias, the whole body is skipped, including the
        // privilege check, and null is returned.
        if (WCCConst.connectionProperties.get(alias) != null)
        {
            HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

            // Only members of DB2OSCA may create a snapshot task.
            if (currentUser.isInDB2OSCA() == false)
            {
                String[] token = { SecurityManager.getCurrentUser(con).getName() };
                InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14011004", token));
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to explain monitored statements ");
                throw ispe;
            }

            if (dataSharingMembers == null)
                dataSharingMembers = new ArrayList();
            else if (!dataSharingMembers.isEmpty())
            {
                if ((conProperties.get("DATA_SHARING_ENABLED") == null) ||
                     !conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
                {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010499"));
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.exceptionLogTrace(itse, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    throw itse;
                }
                else if (!dataSharingMembers.isEmpty())
                {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.traceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "this is a data-sharing environment.");
                }
            }


            snapshotTask = TaskGenerator.generate(con, null, startTime, null, 0, null,
                TaskType.SNAPSHOT, null, false, null, false, false, false, 0, false, dataSharingMembers);
            Properties snapshotTaskParameter = new Properties();
            Iterator workloadIterator = workloadNames.iterator();
            String NAME = "NAME";
            int counter = 0;

            // Workload names become numbered keys starting at 1. For example, ["A","B"] gives
            // NAME1=A and NAME2=B. An empty list gives no keys, and every element must be a String
            // or the cast fails.
            while (workloadIterator.hasNext())
            {
                counter++;
                snapshotTaskParameter.setProperty((NAME + counter), (String) workloadIterator.next());
            }
            snapshotTask.setProperties(snapshotTaskParameter);
            snapshotTask.setDataSharingMembers(dataSharingMembers);
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to create a check snapshot task");
        return snapshotTask;

    }

    public Workload importWorkload(Connection con, String workloadName, String zipFileName,
            WorkloadGranularityType importGranularity) throws DuplicateNameException,
            DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException, XMLParserFailException
    {
        final String methodName = "importWorkload(Connection con, String workloadName,String fileName, WorkloadGranularityType importGranularity)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to import workload " + workloadName + " from file " + zipFileName);

        UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);
        // Importing requires SYSADM or WCC authorization.
        if (!currentUser.isSysadm() && !currentUser.isAuthorized())
        {
            String[] token = new String[] { currentUser.getName() };
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010504", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "the current user does not have the privilege to access wcc.");
            throw ispe;
        }

        // The caller's file name is kept for error messages, because zipFileName may later point
        // to a temporary zip.
        String originalFileName = zipFileName;
        //check if the file exists
        File zipFileFrom = new File(zipFileName);
        if (!zipFileFrom.exists())
        {
            String[] token = new String[] { zipFileName };
            ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010901", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "can't find the specified file to import from.");
            throw rnfe;
        }

        zipFileName = zipFileFrom.getAbsolutePath();
        String xmlName = zipFileFrom.getName();
        boolean fromXML = false;
        // The extension test ignores case, so ".XML" is also treated as plain XML. The substring
        // below is safe because the name is known to contain a dot.
        if (xmlName.toLowerCase().endsWith(".xml"))
        {
            // a plain XML file is zipped first so it is imported like a zip file
            zipFileName = WCCConst.getTempPath() + xmlName.substring(0, xmlName.lastIndexOf(".")) + ".zip";
            Zip.zipFile(zipFileName, zipFileFrom.getAbsolutePath());
            fromXML = true;
        }

        String tempDirStr = null;
        File tempDir = null;
        Workload wl = null;
        try
        {
            //unzip the input zip file
            //find out the zip file name
            int begin = zipFileName.lastIndexOf(File.separator);
            int end = zipFileName.lastIndexOf(".");
            String zipName = zipFileName.substring(begin + 1, end);

            Timestamp currentTime = new Timestamp(Calendar.getInstance().getTime().getTime());

            // The time is added so repeated imports of the same file get separate directories.
            // Dashes, colons and the space in the timestamp become dots, so the directory name has
            // no colons or spaces.
            tempDirStr = WCCConst.getTempPath() + zipName
                +
                String.valueOf(currentTime).replaceAll("-", ".").replaceAll(":", ".")
                    .replaceAll(" ", ".");
            tempDir = new File(tempDirStr);
            tempDir.mkdir();// create the unzip dir
            Zip.unzipFileToDir(zipFileName, tempDirStr);

            //find the xml file.
            String xmlFileStr = tempDirStr + File.separator + "workload.xml";
            File file = new File(xmlFileStr);
            // "workload.xml" is preferred. Otherwise "<zip name>.xml" is used. If neither exists,
            // parsing fails and an XMLParserFailException is raised.
            if (!file.exists() || file.isDirectory())
                xmlFileStr = tempDirStr + File.separator + zipName + ".xml";

            File xmlFile = new File(xmlFileStr);

            //import the WL Definition.
            //if the content can't be parsed, throw exception
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(false); // not to validate the xml but just parse ;

            // parse the XML file
            Document doc = null;
            try
            {
                // do not resolve external entities or load external DTDs
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                // The catch also covers setFeature. A parser that does not support one of these
                // features is reported as a parse failure of the user's file.
                doc = factory.newDocumentBuilder().parse(xmlFile);
            }
            catch (Exception e)
            {
                String[] token = { originalFileName };
                XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", token));
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    WCCConst.exceptionLogTrace(xfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "failed to parse the file" + xmlFileStr);
                throw xfe;
            }

            wl = importWLDef(doc, workloadName, con, zipFileName, originalFileName);

            // import the users recorded in the XML
            ((WorkloadImpl) wl).importUsers(doc);

            HashMap<Integer, Integer> idMap = null;
            // idMap stays null for DEFINATION_ONLY. importWorkloadInfo runs only for
            // DEF_STMTS_ANALYZEINFO, which always goes through this block, so it never gets a null
            // map from here.
            if (importGranularity != WorkloadGranularityType.DEFINATION_ONLY)
            {
                //import the tasks and statements

                Map taskIDMap = ((WorkloadImpl) wl).importTasks(doc);
                idMap = ((WorkloadImpl) wl).importStmts(doc, tempDirStr, taskIDMap);
            }

            if (importGranularity == WorkloadGranularityType.DEF_STMTS_ANALYZEINFO)
            {
                ((WorkloadImpl) wl).importWorkloadInfo(doc, tempDirStr, idMap);
            }

            // set the explain_status to be true, when import is successful and this
            // either DEFINATION_ONLY, DEFINATION_STMTS or DEF_STMTS_ANALYZEINFO
            ((WorkloadImpl) wl).setExplainStatus(true);

            // import the WAPC information; failures here are ignored
            WAPCImportor wapc = new WAPCImportor(con, wl.getId(), tempDir, doc);
            // A WAPC failure does not fail the import. The workload keeps its state unless
            // importInfo produced a status.
            try
            {
                wapc.importInfo();
            }
            catch (Throwable t)
            {
            }

            // The status is applied only when WAPC reported one.
            if (wapc.getWlStatus() != null)
                ((WorkloadImpl) wl).setStatus(wapc.getWlStatus(), false);
        }
        catch (Throwable e)
        {
            // remove the temp file
            if (fromXML)
            {
                // The zip is deleted only when it was created here from an XML file, so the
                // caller's own zip is never removed.
                File toDelete = new File(zipFileName);
                if (toDelete.exists())
                    toDelete.delete();
            }

            // remove the temp folder
            if (tempDir != null)
            {
                // Only the direct entries of the temp directory are deleted before the directory
                // itself.
                String[] files = tempDir.list();
                for (int i = 0; i < files.length; i++)
                {
                    File thisFile = new File(tempDirStr + File.separator + files[i]);
                    thisFile.delete();
                }
                tempDir.delete();
            }
            // Rethrowing a Throwable is allowed here only because e is never reassigned. Java then
            // treats it as one of the exceptions the try block can throw, so assigning e would
            // break compilation.
            throw e;
        }

        // remove the temp file
        if (fromXML)
        {
            // The same cleanup as in the failure path, now after a successful import.
            File toDelete = new File(zipFileName);
            if (toDelete.exists())
                toDelete.delete();
        }

        // remove the temp folder
        if (tempDir != null)
        {
            String[] files = tempDir.list();
            for (int i = 0; i < files.length; i++)
            {
                File thisFile = new File(tempDirStr + File.separator + files[i]);
                thisFile.delete();
            }
            tempDir.delete();
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to import workload " + workloadName + " from file " + zipFileName);

        return wl;

    }
}
