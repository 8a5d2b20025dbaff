package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The query rewrite analysis of one statement: its times and status, the warnings of the rules
 * (by severity), the health status they give, and the messages of rules that could not run. It is
 * saved to and loaded from an XML file (root QRInfo, one Warning element a warning).
 */
public class QueryRewriteZOSAnalysisInfoImpl extends SQLInfoImpl implements QueryRewriteZOSAnalysisInfo
{
	private static final String xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"; //$NON-NLS-1$

	private static final String currentVersion = "2.2.0.3"; //$NON-NLS-1$

	private static final String CLASS_NAME = QueryRewriteZOSAnalysisInfoImpl.class.getName();

	private QueryRewriteZOSWarningsImpl warnings;

	private OSCMessage[] warningMessages;

	private PredicateMapping predMapping;

	private QueryBlockMapping qBlockMapping;

	public Timestamp getBeginTime()
	{
		return beginTime;
	}

	public Timestamp getEndTime()
	{
		return endTime;
	}

	public SQLInfoStatus getStatus()
	{
		return status;
	}

	public HealthStatus getHealthStatus()
	{
		return healthStatus;
	}

	public RecommendationPriority getPriority()
	{
		return priority;
	}

	public void forceCancel()
	{
		// Only the flag and the status change; the generator polls isCanceling between rules.
		isCanceling = true;
		status = SQLInfoStatus.CANCELING;
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, "forceCancel()", "Canceling is set to true");
	}

	public boolean isCanceling()
	{
		return isCanceling;
	}

	public void setBeginTime(Timestamp begin)
	{
		beginTime = begin;
	}

	public void setEndTime(Timestamp end)
	{
		endTime = end;
	}

	public void setStatus(SQLInfoStatus stat)
	{
		status = stat;
	}

	/**
	 * Keeps the warnings and sets the health status from their severities: BAD with a HIGH
	 * warning, FAIR with a MEDIUM one, GOOD otherwise.
	 */
	public void setQueryRewriteWarnings(QueryRewriteZOSWarnings qrWarnings)
	{
		warnings = new QueryRewriteZOSWarningsImpl();
		warnings.add(qrWarnings);
		HealthStatus health = HealthStatus.GOOD;
		QueryRewriteZOSWarningIterator itr = warnings.iterator();
		while (itr.hasNext())
		{
			QueryRewriteZOSWarningSeverity sev = itr.next().getWarningSeverity();
			if (sev == QueryRewriteZOSWarningSeverity.HIGH)
				health = HealthStatus.BAD;
			else if (sev == QueryRewriteZOSWarningSeverity.MEDIUM && health == HealthStatus.GOOD)
				health = HealthStatus.FAIR;
		}
		healthStatus = health;
		priority = RecommendationPriority.LOW;
	}

	public QueryRewriteZOSWarnings getQueryRewriteWarnings()
	{
		return warnings == null ? new QueryRewriteZOSWarningsImpl() : warnings;
	}

	public QueryRewriteZOSWarnings getQueryRewriteWarnings(QueryRewriteZOSWarningSeverity warnSeverity)
	{
		QueryRewriteZOSWarningsImpl result = new QueryRewriteZOSWarningsImpl();
		if (warnings != null)
		{
			QueryRewriteZOSWarningIterator itr = warnings.iterator();
			while (itr.hasNext())
			{
				QueryRewriteZOSWarning warning = itr.next();
				if (warning.getWarningSeverity() == warnSeverity)
					result.add(warning);
			}
		}
		return result;
	}

	public void setProcessWarningMessages(OSCMessage[] msgs)
	{
		warningMessages = msgs == null ? null : (OSCMessage[]) msgs.clone();
	}

	/**
	 * The mapping of the explained predicates to the parsed ones, made once for all rules.
	 */
	public PredicateMapping getPredicateMapping()
	{
		return predMapping;
	}

	public void setPredicateMapping(PredicateMapping predMap)
	{
		predMapping = predMap;
	}

	/**
	 * The mapping of the explained query blocks to the parsed subqueries, made once for all rules.
	 */
	public QueryBlockMapping getQueryBlockMapping()
	{
		return qBlockMapping;
	}

	public void setQueryBlockMapping(QueryBlockMapping qbMap)
	{
		qBlockMapping = qbMap;
	}

	/**
	 * The messages of the rules that could not run on this statement.
	 */
	public OSCMessage[] getProcessWarningMessages()
	{
		return warningMessages;
	}

	/**
	 * Writes a completed analysis as qrInfo_BEGINTIME.xml in the directory and returns the file's
	 * name; null when the analysis is not completed.
	 */
	public String save(String path) throws DSOEException
	{
		if (status != SQLInfoStatus.COMPLETED || beginTime == null)
			return null;
		if (path.endsWith(File.separator))
			path = path.substring(0, path.length() - 1);
		String fileName = path + File.separator + "qrInfo_" //$NON-NLS-1$
				+ beginTime.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml"; //$NON-NLS-1$
		try
		{
			BufferedWriter xmlFile = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF8")); //$NON-NLS-1$
			try
			{
				xmlFile.write(xmlHeader);
				xmlFile.write(toXMLString());
			} finally
			{
				xmlFile.close();
			}
		} catch (IOException ioe)
		{
			String[] tokens = { fileName };
			throw new OSCIOException(ioe, new OSCMessage(QueryRewriteZOSMessageID.FILE_CANNOT_SAVE.toString(), tokens));
		}
		return fileName;
	}

	/**
	 * Reads back a file that save wrote; an unreadable file or a wrong attribute throws
	 * OSCIOException.
	 */
	public boolean load(String fileName) throws DSOEException
	{
		File file = new File(fileName);
		if (!file.exists())
		{
			String[] tokens = { fileName };
			throw new OSCIOException(null, new OSCMessage(QueryRewriteZOSMessageID.FILE_CANNOT_READ.toString(), tokens));
		}
		Element root;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			factory.setExpandEntityReferences(false);
			Document document = factory.newDocumentBuilder().parse(file);
			root = document.getDocumentElement();
		} catch (Exception e)
		{
			String[] tokens = { fileName };
			throw new OSCIOException(e, new OSCMessage(QueryRewriteZOSMessageID.INVALID_OFFLINE_XML.toString(), tokens));
		}
		return loadFromXML(root, fileName);
	}

	/**
	 * Reads the analysis from a QRInfo element, e.g. one kept in a workload session table;
	 * fileName only names the source in messages.
	 */
	public boolean loadFromXML(Element root, String fileName) throws OSCIOException
	{
		if (root == null || !root.getNodeName().equalsIgnoreCase("QRInfo")) //$NON-NLS-1$
			throw invalidAttribute(fileName, "Root", root == null ? "" : root.getNodeName()); //$NON-NLS-1$ //$NON-NLS-2$
		String version = root.getAttribute("Version"); //$NON-NLS-1$
		if (version.length() == 0)
			throw invalidAttribute(fileName, "Version", version); //$NON-NLS-1$
		String strBegin = root.getAttribute("BeginTime"); //$NON-NLS-1$
		String strEnd = root.getAttribute("EndTime"); //$NON-NLS-1$
		try
		{
			beginTime = Timestamp.valueOf(strBegin);
			endTime = strEnd.length() == 0 ? null : Timestamp.valueOf(strEnd);
		} catch (IllegalArgumentException iae)
		{
			throw invalidAttribute(fileName, "BeginTime", strBegin); //$NON-NLS-1$
		}
		String strStatus = root.getAttribute("Status"); //$NON-NLS-1$
		status = null;
		SQLInfoStatus[] all = { SQLInfoStatus.STARTED, SQLInfoStatus.CANCELING, SQLInfoStatus.CANCELLED,
				SQLInfoStatus.FAILED, SQLInfoStatus.COMPLETED };
		for (int i = 0; i < all.length; i++)
			if (all[i].toString().equalsIgnoreCase(strStatus))
				status = all[i];
		if (status == null)
			throw invalidAttribute(fileName, "Status", strStatus); //$NON-NLS-1$
		QueryRewriteZOSWarningsImpl loaded = new QueryRewriteZOSWarningsImpl();
		NodeList warningNodes = root.getElementsByTagName("Warning"); //$NON-NLS-1$
		for (int i = 0; i < warningNodes.getLength(); i++)
		{
			QueryRewriteZOSWarningImpl warning = (QueryRewriteZOSWarningImpl) QueryRewriteZOSWarningFactory.generate();
			warning.loadFromXML((Element) warningNodes.item(i), fileName, version);
			loaded.add(warning);
		}
		setQueryRewriteWarnings(loaded);
		return true;
	}

	private OSCIOException invalidAttribute(String fileName, String attribute, String value)
	{
		String[] tokens = { fileName, attribute, value };
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceError(CLASS_NAME, "load(String)", "wrong " + attribute + " " + value + " in XML file " + fileName);
		return new OSCIOException(null, new OSCMessage(QueryRewriteZOSMessageID.INVALID_ATTR_IN_OFFLINE_FILE.toString(), tokens));
	}

	/**
	 * Gives the warnings back to the warning factory's pool and forgets the state.
	 */
	public boolean dispose() throws DSOEException
	{
		if (warnings != null)
		{
			QueryRewriteZOSWarningIterator itr = warnings.iterator();
			while (itr.hasNext())
				QueryRewriteZOSWarningFactory.drop(itr.next());
			warnings = null;
		}
		beginTime = null;
		endTime = null;
		status = null;
		healthStatus = null;
		priority = null;
		warningMessages = null;
		if (predMapping != null)
		{
			predMapping.dispose();
			predMapping = null;
		}
		if (qBlockMapping != null)
		{
			qBlockMapping.dispose();
			qBlockMapping = null;
		}
		return true;
	}

	/**
	 * The analysis as the XML element that save writes and load reads.
	 */
	public String toXMLString()
	{
		StringBuffer xmlSB = new StringBuffer("<QRInfo  Version = \"").append(currentVersion).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$
		if (beginTime != null)
			xmlSB.append("BeginTime = \"").append(beginTime).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$
		if (endTime != null)
			xmlSB.append("EndTime = \"").append(endTime).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$
		if (status != null)
			xmlSB.append("Status = \"").append(status).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$
		if (healthStatus != null)
			xmlSB.append("HealthStatus = \"").append(healthStatus).append("\"  "); //$NON-NLS-1$ //$NON-NLS-2$
		xmlSB.append(">\n<QRWarnings>\n"); //$NON-NLS-1$
		if (warnings != null)
		{
			QueryRewriteZOSWarningIterator itr = warnings.iterator();
			while (itr.hasNext())
				xmlSB.append(((QueryRewriteZOSWarningImpl) itr.next()).toXMLString());
		}
		xmlSB.append("</QRWarnings>\n</QRInfo>\n"); //$NON-NLS-1$
		return xmlSB.toString();
	}
}
