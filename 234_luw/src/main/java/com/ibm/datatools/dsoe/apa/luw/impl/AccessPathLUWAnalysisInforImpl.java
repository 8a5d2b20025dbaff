/*
 * Saves one DB2 LUW access path analysis result as an APALUWInfo XML document and rebuilds it from
 * such a document. load checks and parses a file, then hands its root element to loadFromXML;
 * loadFromString takes a root that is already parsed. Both read timestamps, status and health
 * status into the inherited fields, then build warning objects from Warning elements and pass them
 * to setAccessPathWarnings. setAccessPathWarnings groups the warnings by severity into warningMap
 * and sets health status and priority from them. save writes the inherited xmlHeader and then the
 * toXMLString output to a file named after the begin time.
 */
package com.ibm.datatools.dsoe.apa.luw.impl;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningIterator;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathAnalysisInfoImpl;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathWarningsImpl;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.APALUWActivator;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWWarning;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.IStatus;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 *
 *APA information work for DB2 LUW.
 */
public class AccessPathLUWAnalysisInforImpl extends AccessPathAnalysisInfoImpl implements
        AccessPathAnalysisInfo
{

    /**
     * Class name passed to each trace and log call in this class as the source of the entry.
     */
    private static final String CLASS_NAME = AccessPathLUWAnalysisInforImpl.class.getName();

    /**
     * Reads an APALUWInfo XML file into this object and returns true when loadFromXML accepts the
     * root. Each failure becomes an APAException carrying an OSCMessage with the file name as its
     * only token. A missing file or an IOException maps to FILE_CANNOT_READ; parser setup errors,
     * SAX errors, or a missing document or root map to INVALID_OFFLINE_XML. Error log and trace
     * entries are written only while tracing is enabled, but the exception is thrown either way.
     */
    @Override
    public boolean load(String fileName) throws APAException
    {
        final String METHOD_NAME = "load(String)";
        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to load AccessPathLUWAnalysisInfo from XML file " + fileName);
        }

        // A missing file is reported before any parser is created; if the file disappears later
        // and parse throws IOException, the same message ID is used.
        File xmlFile = new File(fileName);
        if (!xmlFile.exists())
        {

            String[] tokens = {fileName};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.FILE_CANNOT_READ.toString(), tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "Cannot find XML file " + fileName, null);
                APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                        + " with message " + msg.getResourceID());
            }

            // The cause is null because no exception was thrown here; the message ID and file name
            // token alone describe the failure.
            throw new APAException(null, msg);

        }

        // setFeature throws ParserConfigurationException when the parser in use does not support a
        // feature. That case is caught below and reported as INVALID_OFFLINE_XML, the same as a
        // malformed file.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

        try
        {
            // do not resolve external entities while parsing the offline file
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // XInclude processing is off and entity references stay in the tree as reference
            // nodes, so the parsed tree holds only the file's own content.
            factory.setXIncludeAware(false);
            factory.setExpandEntityReferences(false);

            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(xmlFile);
            if (document == null)
            {
                String[] tokens = {fileName};
                OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_OFFLINE_XML.toString(), tokens);
                if (APATraceLogger.isTraceEnabled())
                {
                    APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                            + "Message: " + "Cannot get document in invalid XML file "
                            + fileName, null);
                    APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                            + " with message " + msg.getResourceID());
                }
                throw new APAException(null, msg);

            }

            // The root's name and attributes are checked in loadFromXML, not here.
            Element root = document.getDocumentElement();
            if (root == null)
            {
                String[] tokens = {fileName};
                OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_OFFLINE_XML.toString(), tokens);
                if (APATraceLogger.isTraceEnabled())
                {
                    APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                            + "Message: "
                            + "Cannot get root element in invalid XML file " + fileName, null);
                    APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                            + " with message " + msg.getResourceID());
                }
                throw new APAException(null, msg);

            }
            // loadFromXML updates this object's fields in place as it validates them, so an
            // exception thrown there can leave some fields already replaced with values from the
            // file.
            if (loadFromXML(root, fileName))
            {
                if (APATraceLogger.isTraceEnabled())
                {
                    APATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                            "Finish loading AccessPathLUWAnalysisInfo successfully from XML file "
                                    + fileName);
                }
                return true;
            }
            else
            {
                if (APATraceLogger.isTraceEnabled())
                {
                    APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                            "Finish loading AccessPathLUWAnalysisInfo from XML file " + fileName);
                }
                return false;
            }

        }
        catch (ParserConfigurationException pce)
        {
            // A parser setup failure gets the same message as malformed content, and the original
            // exception is kept as the cause.
            String[] tokens = {fileName};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_OFFLINE_XML.toString(), tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + fileName + " is an invalid XML file, exception caught: "
                        + pce.getMessage(), pce);
                APATraceLogger.traceException(pce, CLASS_NAME, METHOD_NAME, fileName
                        + " is an invalid XML file, exception caught: " + pce.getMessage());

            }
            throw new APAException(pce, msg);
        }
        catch (SAXException saxe)
        {
            String[] tokens = {fileName};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_OFFLINE_XML.toString(), tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + fileName + " is an invalid XML file, exception caught: "
                        + saxe.getMessage(), saxe);
                APATraceLogger.traceException(saxe, CLASS_NAME, METHOD_NAME, fileName
                        + " is an invalid XML file, exception caught: " + saxe.getMessage());
            }
            throw new APAException(saxe, msg);

        }
        catch (IOException ioe)
        {
            // Read errors during parsing use FILE_CANNOT_READ, matching the missing-file case,
            // rather than INVALID_OFFLINE_XML.
            String[] tokens = {fileName};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.FILE_CANNOT_READ.toString(), tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "Cannot read XML file " + fileName + ", exception caught: "
                        + ioe.getMessage(), ioe);
                APATraceLogger.traceException(ioe, CLASS_NAME, METHOD_NAME, "Cannot read XML file " + fileName
                        + ", exception caught: " + ioe.getMessage());
            }
            throw new APAException(ioe, msg);

        }

    }

    /**
     * Writes this analysis to an XML file in the given directory and returns the full file name.
     * It returns null without touching the file system when the analysis is not COMPLETED or has
     * no begin time. Once that check passes, path must not be null, because endsWith is called on
     * it. Any IOException while opening or writing becomes an APAException with FILE_CANNOT_SAVE
     * and the file name as its token.
     */
    @Override
    public String save(String path) throws DSOEException
    {

        final String METHOD_NAME = "save(String)";
        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to save AccessPathLUWAnalysisInfo under path " + path);
        }

        // The beginTime test is needed because the file name is built from the begin time; the
        // status null test is already covered by the equality with COMPLETED.
        if (status != null && status == SQLInfoStatus.COMPLETED && beginTime != null)
        {
            // Only one trailing separator is removed, so with / as separator both "dir/" and "dir"
            // give "dir/apaLUWInfo_...xml" with one separator between them.
            if (path.endsWith(File.separator))
            {
                path = path.substring(0, path.length() - 1);
            }

            // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.f...; turning the space, dashes, colons
            // and dot into underscores yields a name like apaLUWInfo_yyyy_mm_dd_hh_mm_ss_f.xml.
            // Two analyses with the same begin time saved into one directory write to the same
            // file.
            String xmlFileName = path + File.separator + "apaLUWInfo_"
                    + beginTime.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml";

            BufferedWriter xmlFile = null;
            try
            {
                // "UTF8" is a Java alias of the UTF-8 charset, so all text, including the header,
                // is encoded as UTF-8.
                xmlFile = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                        xmlFileName), "UTF8"));
                // xmlHeader is an inherited field and is written before the analysis element, so
                // the file starts with it.
                xmlFile.write(xmlHeader.toString());
                xmlFile.write(toXMLString());
                xmlFile.flush();
                // The finally block closes the writer again. A second close of a BufferedWriter
                // does nothing, and the close in finally covers the case where write or flush
                // threw first.
                xmlFile.close();

            }
            catch (IOException ioe)
            {
                String[] tokens = {xmlFileName};
                OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.FILE_CANNOT_SAVE.toString(), tokens);

                if (APATraceLogger.isTraceEnabled())
                {
                    APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                            + "Message: " + "Cannot save XML file " + xmlFileName + ", exception caught: "
                            + ioe.getMessage(), ioe);
                    APATraceLogger.traceException(ioe, CLASS_NAME, METHOD_NAME, "Cannot save XML file " + xmlFileName
                            + ", exception caught: " + ioe.getMessage());
                }
                throw new APAException(ioe, msg);

            }
            finally
            {
                // xmlFile is still null when the FileOutputStream constructor throws, for example
                // because the directory does not exist, so there is nothing to close.
                if (xmlFile != null)
                {
                    try
                    {
                        xmlFile.close();
                    }
                    catch (IOException closeEx)
                    {
                        // the original exception, if any, is already being reported
                    }
                }
            }

            if (APATraceLogger.isTraceEnabled())
            {
                APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "Finish saving AccessPathLUWAnalysisInfo successfully into XML file " + xmlFileName);
            }

            return xmlFileName;
        }

        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finish without saving AccessPathLUWAnalysisInfo as XML for not completed analysis.");
        }
        return null;
    }

    /**
     * Builds the APALUWInfo element as text. Attributes are written only for non-null fields, each
     * followed by two spaces. Every stored warning must be an AccessPathLUWWarningImpl, because
     * the cast below fails for any other implementation. Attribute values come from each field's
     * toString, so the output can be read back only when those strings match what loadFromXML
     * accepts.
     */
    @Override
    public String toXMLString()
    {
        final String METHOD_NAME = "toXMLString()";
        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to ouput AccessPathLUWAnalysisInfo as XML");
        }

        StringBuffer xmlSB = new StringBuffer();

        // The element name and Version are written in every case, so even an empty analysis yields
        // a root that passes the name and Version checks of loadFromXML.
        xmlSB.append("<APALUWInfo  ");
        xmlSB.append("Version = \"4.1.2\"  ");
        if (beginTime != null)
        {
            xmlSB.append("BeginTime = \"" + beginTime.toString() + "\"  ");
            // EndTime, Status, HealthStatus and Priority are written only inside the beginTime
            // branch, so an object without a begin time leaves them out of the output.
            if (endTime != null)
            {
                xmlSB.append("EndTime = \"" + endTime.toString() + "\"  ");
            }

            if (status != null)
            {
                xmlSB.append("Status = \"" + status.toString() + "\"  ");
            }

            if (healthStatus != null)
            {
                xmlSB.append("HealthStatus = \"" + healthStatus.toString() + "\"  ");
            }

            if (priority != null)
            {
                xmlSB.append("Priority = \"" + priority.toString() + "\"  ");
            }

            xmlSB.append(">\n");

            // warningMap is null until it is set. When setAccessPathWarnings fills it, it holds
            // LOW, MEDIUM and HIGH entries, some possibly empty, so an empty APALUWWarnings
            // element is written when there are no warnings.
            if (warningMap != null)
            {
                if (APATraceLogger.isTraceEnabled())
                {
                    APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "save access path warnings ...");
                }

                xmlSB.append("<APALUWWarnings>\n");
                AccessPathWarningIterator warningItr;
                AccessPathLUWWarningImpl warning;
                AccessPathWarnings warnings;
                // HashMap iteration order is unspecified, so the severity groups can appear in any
                // order in the output; within a group, warnings follow the order of that group's
                // iterator.
                for (Iterator warningsItr = warningMap.values().iterator(); warningsItr.hasNext();)
                {
                    warnings = (AccessPathWarnings) warningsItr.next();
                    for (warningItr = warnings.iterator(); warningItr.hasNext();)
                    {
                        warning = (AccessPathLUWWarningImpl) warningItr.next();
                        xmlSB.append(warning.toXMLString());
                    }
                }
                xmlSB.append("</APALUWWarnings>\n");
            }

        }
        else
        {
            // Without a begin time the element is closed with no children, so warnings are left
            // out even when warningMap holds some.
            xmlSB.append(">\n");
        }
        xmlSB.append("</APALUWInfo>\n");

        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish saving AccessPathAnalysisInfo as XML");
        }
        return xmlSB.toString();
    }

    /**
     * Releases nothing and reports false on every call.
     */
    @Override
    public boolean dispose() throws DSOEException
    {
        return false;
    }

    /**
     * Validates the root element and copies its attributes into this object in a fixed order: root
     * name, Version, BeginTime, EndTime, Status, HealthStatus, then warnings. The first invalid
     * item throws an APAException with INVALID_ATTR_IN_OFFLINE_FILE, with the file name, the item
     * name and the value found as tokens. Fields set before that point keep their new values. The
     * method returns true on every path that does not throw.
     */
    private boolean loadFromXML(Element xmlRoot, String xmlFileName) throws APAException
    {

        final String METHOD_NAME = "loadFromXML(Element,String)";
        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to load AccessPathLUWAnalysisInfo from root element in XML file");
        }

        // The name check ignores case, so a root written as apaluwinfo is accepted.
        if (!xmlRoot.getNodeName().equalsIgnoreCase("APALUWInfo"))
        {
            String[] tokens = {xmlFileName, "Root", xmlRoot.getNodeName()};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong root node " + xmlRoot.getNodeName() + " in XML file "
                        + xmlFileName, null);
                APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                        + " with message " + msg.getResourceID());
            }
            throw new APAException(null, msg);

        }

        // getAttribute returns an empty string, not null, for an absent attribute, so length 0
        // means Version is missing or empty; beyond that, its value is not checked.
        String version = xmlRoot.getAttribute("Version");
        if (version.length() == 0)
        {
            String[] tokens = {xmlFileName, "Version", version};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong Version " + version + " in XML file " + xmlFileName, null);
                APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                        + " with message " + msg.getResourceID());
            }
            throw new APAException(null, msg);

        }
        // Timestamp.valueOf needs the yyyy-[m]m-[d]d hh:mm:ss[.f...] form and throws
        // IllegalArgumentException for anything else, including the empty string of an absent
        // attribute, so BeginTime is required.
        String strBeginTime = xmlRoot.getAttribute("BeginTime");
        try
        {
            setBeginTime(Timestamp.valueOf(strBeginTime));
        }
        catch (IllegalArgumentException iae)
        {
            String[] tokens = {xmlFileName, "BeginTime", strBeginTime};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong BeginTime " + strBeginTime + " in XML file "
                        + xmlFileName + ", exception caught: " + iae.getMessage(), iae);
                APATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME, "wrong BeginTime " + strBeginTime
                        + " in XML file " + xmlFileName + ", exception caught: " + iae.getMessage());
            }
            throw new APAException(iae, msg);

        }

        // EndTime is required in the same way: an absent attribute reaches valueOf as an empty
        // string and is rejected.
        String strEndTime = xmlRoot.getAttribute("EndTime");
        try
        {
            setEndTime(Timestamp.valueOf(strEndTime));
        }
        catch (IllegalArgumentException iae)
        {
            String[] tokens = {xmlFileName, "EndTime", strEndTime};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong EndTime " + strEndTime + " in XML file " + xmlFileName
                        + ", exception caught: " + iae.getMessage(), iae);
                APATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME, "wrong EndTime " + strEndTime
                        + " in XML file " + xmlFileName + ", exception caught: " + iae.getMessage());
            }
            throw new APAException(iae, msg);

        }

        // Status must be Started, Canceling, Cancelled, Failed or Completed, in any letter case;
        // an absent attribute gives an empty string and is rejected like any other value.
        String strStatus = xmlRoot.getAttribute("Status");

        if (strStatus.equalsIgnoreCase("Started"))
        {
            setStatus(SQLInfoStatus.STARTED);
        }
        else if (strStatus.equalsIgnoreCase("Canceling"))
        {
            setStatus(SQLInfoStatus.CANCELING);
        }
        else if (strStatus.equalsIgnoreCase("Cancelled"))
        {
            setStatus(SQLInfoStatus.CANCELLED);
        }
        else if (strStatus.equalsIgnoreCase("Failed"))
        {
            setStatus(SQLInfoStatus.FAILED);
        }
        else if (strStatus.equalsIgnoreCase("Completed"))
        {
            setStatus(SQLInfoStatus.COMPLETED);
        }
        else
        {
            String[] tokens = {xmlFileName, "Status", strStatus};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong Status " + strStatus + " in XML file " + xmlFileName, null);
                APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                        + " with message " + msg.getResourceID());
            }
            throw new APAException(null, msg);

        }

        // HealthStatus accepts GOOD, FAIR or BAD in any case. When the file contains Warning
        // elements, setAccessPathWarnings later replaces this value with one derived from the
        // warning severities.
        String strHealthStatus = xmlRoot.getAttribute("HealthStatus");

        if (strHealthStatus.equalsIgnoreCase("GOOD"))
        {
            setHealthStatus(HealthStatus.GOOD);
        }
        else if (strHealthStatus.equalsIgnoreCase("FAIR"))
        {
            setHealthStatus(HealthStatus.FAIR);
        }
        else if (strHealthStatus.equalsIgnoreCase("BAD"))
        {
            setHealthStatus(HealthStatus.BAD);
        }
        else
        {
            String[] tokens = {xmlFileName, "HealthStatus", strHealthStatus};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong HealthStatus " + strHealthStatus + " in XML file "
                        + xmlFileName, null);
                APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                        + " with message " + msg.getResourceID());
            }
            throw new APAException(null, msg);
        }

        // Priority is not read from the file; after loading it is LOW whatever the Priority
        // attribute says.
        setPriority(RecommendationPriority.LOW);

        // getElementsByTagName searches all descendants. Only the first APALUWWarnings element
        // found is used, and Warning elements are collected at any depth below it.
        NodeList warningsNodeList = xmlRoot.getElementsByTagName("APALUWWarnings");
        if (warningsNodeList != null && warningsNodeList.getLength() > 0)
        {
            Element warningsElem = (Element) warningsNodeList.item(0);
            NodeList warningNodeList = warningsElem.getElementsByTagName("Warning");
            // With no Warning elements, setAccessPathWarnings is not called, so warningMap keeps
            // the value it had before loading and the health status read from the file stands.
            if (warningNodeList != null && warningNodeList.getLength() > 0)
            {
                Element warningElem;
                AccessPathLUWWarningImpl warning;
                AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();
                for (int i = 0; i < warningNodeList.getLength(); i++)
                {
                    warningElem = (Element) warningNodeList.item(i);
                    // Each warning comes from the factory and must be an AccessPathLUWWarningImpl
                    // for the cast. It parses its own element, and an APAException from it ends
                    // the load before warningMap is replaced.
                    warning = (AccessPathLUWWarningImpl) AccessPathLUWWarningFactory.generate();
                    warning.loadFromXML(warningElem, xmlFileName);
                    warnings.add(warning);
                    if (APATraceLogger.isTraceEnabled())
                    {
                        APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "finish loading an access path warning by warning node");
                    }
                }
                // Replaces warningMap and recomputes health status and priority from all the
                // warnings just loaded.
                this.setAccessPathWarnings(warnings);
            }

        }

        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finish loading AccessPathLUWAnalysisInfo from root element in XML file " + xmlFileName);
        }

        return true;
    }

    /**
     * Sorts the warnings by severity and derives the health status from them.
     *
     * @param warnings the access path warnings to store
     */
    public void setAccessPathWarnings(AccessPathWarnings warnings)
    {
        final String METHOD_NAME = "setAccessPathWarnings(AccessPathLUWWarnings)";
        // The warnings are split into three new groups; any severity other than HIGH or MEDIUM,
        // including null, goes into the low group.
        AccessPathWarningsImpl lowWarnings = new AccessPathWarningsImpl();
        AccessPathWarningsImpl medWarnings = new AccessPathWarningsImpl();
        AccessPathWarningsImpl highWarnings = new AccessPathWarningsImpl();

        AccessPathLUWWarning warning;

        // warnings must not be null, and each element must implement AccessPathLUWWarning or the
        // cast fails.
        for (AccessPathWarningIterator itr = warnings.iterator(); itr.hasNext();)
        {
            warning = (AccessPathLUWWarning) itr.next();
            if (warning.getWarningSeverity() == AccessPathWarningSeverity.HIGH)
            {
                highWarnings.add(warning);

            }
            else if (warning.getWarningSeverity() == AccessPathWarningSeverity.MEDIUM)
            {
                medWarnings.add(warning);

            }
            else
            {
                lowWarnings.add(warning);
            }
        }

        // size counts all input warnings and is used only in the trace text; the low count is not
        // kept because health depends on the high and medium counts alone.
        int size = warnings.size();
        int nHighSev = highWarnings.size();
        int nMedSev = medWarnings.size();

        // Any high warning makes the status BAD; otherwise any medium warning makes it FAIR; only
        // low warnings, or none, give GOOD. For example, 5 warnings with 0 high and 2 medium give
        // FAIR, and an empty list gives GOOD.
        if (nHighSev > 0)
        {
            setHealthStatus(HealthStatus.BAD);
        }
        else
        {
            if (nHighSev == 0 && nMedSev == 0)
            {
                setHealthStatus(HealthStatus.GOOD);
            }
            else
            {
                setHealthStatus(HealthStatus.FAIR);
            }
        }

        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "The health status is set to " + healthStatus
                    + " because " + nHighSev
                    + " out of " + size + " warnings have high severity and " + nMedSev
                    + " have medium severity");
        }
        // Priority is set to LOW whatever the severities are.
        setPriority(RecommendationPriority.LOW);

        // A new map replaces the old one rather than merging into it, so each call drops earlier
        // warnings; all three severity keys are present even when their groups are empty.
        warningMap = new HashMap(3);
        warningMap.put(AccessPathWarningSeverity.LOW, lowWarnings);
        warningMap.put(AccessPathWarningSeverity.MEDIUM, medWarnings);
        warningMap.put(AccessPathWarningSeverity.HIGH, highWarnings);

        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, size + " access path warnings are added successfully");
        }
    }

    /**
     * load AccessPathLUWAnalysisInfo from input XML Element
     *
     * @param infoStr  not used
     * @param xmlRoot  root element of the APALUWInfo XML
     * @throws APAException if the element or one of its attributes is invalid
     *
     * @return boolean true if success
     */
    public boolean loadFromString(String infoStr, Element xmlRoot) throws APAException
    {

        final String METHOD_NAME = "loadFromXML(Element,String)";
        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to load AccessPathLUWAnalysisInfo from root element in XML file");
        }

        // Runs the same checks in the same order as loadFromXML. The literal "XML String" takes
        // the place of a file name in message tokens, in log text, and as the source name given to
        // each warning's loadFromXML.
        if (!xmlRoot.getNodeName().equalsIgnoreCase("APALUWInfo"))
        {
            String[] tokens = {"XML String", "Root", xmlRoot.getNodeName()};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong root node " + xmlRoot.getNodeName() + " in XML file "
                        + "XML String", null);
                APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                        + " with message " + msg.getResourceID());
            }
            throw new APAException(null, msg);
        }

        String version = xmlRoot.getAttribute("Version");
        if (version.length() == 0)
        {
            String[] tokens = {"XML String", "Version", version};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong Version " + version + " in XML file "
                        + "XML String", null);
                APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                        + " with message " + msg.getResourceID());
            }

            throw new APAException(null, msg);

        }

        // As in loadFromXML, each field is set as soon as its attribute passes, so a later failure
        // leaves the earlier fields changed.
        String strBeginTime = xmlRoot.getAttribute("BeginTime");
        try
        {
            setBeginTime(Timestamp.valueOf(strBeginTime));
        }
        catch (IllegalArgumentException iae)
        {
            String[] tokens = {"XML String", "BeginTime", strBeginTime};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong BeginTime " + strBeginTime + " in XML file "
                        + "XML String" + ", exception caught: " + iae.getMessage(), iae);
                APATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME, "wrong BeginTime " + strBeginTime
                        + " in XML file " + "XML String" + ", exception caught: " + iae.getMessage());
            }
            throw new APAException(iae, msg);

        }

        String strEndTime = xmlRoot.getAttribute("EndTime");
        try
        {
            setEndTime(Timestamp.valueOf(strEndTime));
        }
        catch (IllegalArgumentException iae)
        {
            String[] tokens = {"XML String", "EndTime", strEndTime};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);

            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong EndTime " + strEndTime + " in XML file "
                        + "XML String" + ", exception caught: " + iae.getMessage(), iae);
                APATraceLogger.traceException(iae, CLASS_NAME, METHOD_NAME, "wrong EndTime " + strEndTime
                        + " in XML file " + "XML String" + ", exception caught: " + iae.getMessage());
            }
            throw new APAException(iae, msg);

        }

        String strStatus = xmlRoot.getAttribute("Status");

        if (strStatus.equalsIgnoreCase("Started"))
        {
            setStatus(SQLInfoStatus.STARTED);
        }
        else if (strStatus.equalsIgnoreCase("Canceling"))
        {
            setStatus(SQLInfoStatus.CANCELING);
        }
        else if (strStatus.equalsIgnoreCase("Cancelled"))
        {
            setStatus(SQLInfoStatus.CANCELLED);
        }
        else if (strStatus.equalsIgnoreCase("Failed"))
        {
            setStatus(SQLInfoStatus.FAILED);
        }
        else if (strStatus.equalsIgnoreCase("Completed"))
        {
            setStatus(SQLInfoStatus.COMPLETED);
        }
        else
        {
            String[] tokens = {"XML String", "Status", strStatus};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong Status " + strStatus + " in XML file "
                        + "XML String", null);
                APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                        + " with message " + msg.getResourceID());
            }
            throw new APAException(null, msg);

        }

        // Like the file path, this value is kept only when no Warning element is found below.
        String strHealthStatus = xmlRoot.getAttribute("HealthStatus");

        if (strHealthStatus.equalsIgnoreCase("GOOD"))
        {
            setHealthStatus(HealthStatus.GOOD);
        }
        else if (strHealthStatus.equalsIgnoreCase("FAIR"))
        {
            setHealthStatus(HealthStatus.FAIR);
        }
        else if (strHealthStatus.equalsIgnoreCase("BAD"))
        {
            setHealthStatus(HealthStatus.BAD);
        }
        else
        {
            String[] tokens = {"XML String", "HealthStatus", strHealthStatus};
            OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(),
                    tokens);
            if (APATraceLogger.isTraceEnabled())
            {
                APALUWActivator.writeLog(IStatus.ERROR, 0, "Class: " + CLASS_NAME + " Method: " + METHOD_NAME
                        + "Message: " + "wrong HealthStatus " + strHealthStatus + " in XML file "
                        + "XML String", null);
                APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception " + APAException.class.getName()
                        + " with message " + msg.getResourceID());
            }

            throw new APAException(null, msg);
        }

        // After loading, priority is LOW regardless of the element's Priority attribute.
        setPriority(RecommendationPriority.LOW);

        NodeList warningsNodeList = xmlRoot.getElementsByTagName("APALUWWarnings");
        if (warningsNodeList != null && warningsNodeList.getLength() > 0)
        {
            Element warningsElem = (Element) warningsNodeList.item(0);
            NodeList warningNodeList = warningsElem.getElementsByTagName("Warning");
            // Without Warning elements, warningMap and the health status read above are left as
            // they are.
            if (warningNodeList != null && warningNodeList.getLength() > 0)
            {
                Element warningElem;
                AccessPathLUWWarningImpl warning;
                AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();
                for (int i = 0; i < warningNodeList.getLength(); i++)
                {
                    warningElem = (Element) warningNodeList.item(i);
                    warning = (AccessPathLUWWarningImpl) AccessPathLUWWarningFactory.generate();
                    warning.loadFromXML(warningElem, "XML String");
                    warnings.add(warning);
                    if (APATraceLogger.isTraceEnabled())
                    {
                        APATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "finish loading an access path warning by warning node");
                    }
                }
                // Recomputes health status from the loaded warnings, replacing the value taken
                // from the HealthStatus attribute.
                this.setAccessPathWarnings(warnings);
            }

        }

        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finish loading AccessPathLUWAnalysisInfo from root element in XML String ");
        }

        return true;
    }
}
