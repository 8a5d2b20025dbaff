/*
 * Holds one LUW statement's query rewrite results: the collection of warnings and, for the rules,
 * the query blocks and search conditions that setStatement pulls from the parsed statement.
 * getHealthStatus grades the statement by the severities of its warnings. save writes a completed
 * analysis to an XML file named after its begin time. load parses such a file back, looking up
 * each warning's rule type and explanation in the LUW rule repository. The begin time, end time,
 * status, priority and cancel flag are inherited fields used directly, and dispose resets most of
 * this state.
 */
package com.ibm.datatools.dsoe.qa.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningSeverity;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningImpl;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningsImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The query rewrite analysis of a LUW statement: the warnings of its rules; while it runs, the
 * query blocks and search conditions of the parsed statement that the rules look at.
 */
public class QueryRewriteLUWAnalysisInfo extends SQLInfoImpl implements QueryRewriteAnalysisInfo
{
	/**
	 * setQueryRewriteWarnings and load replace this object rather than clear it.
	 * getQueryRewriteWarnings hands out this same live object.
	 */
	private QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();
	/**
	 * This stays empty until setStatement runs.
	 */
	private List<QuerySelect> allQueryBlocks = new ArrayList<QuerySelect>();
	private List<QuerySearchCondition> allSearchConditions = new ArrayList<QuerySearchCondition>();

	/** reads the query blocks and search conditions of the parsed statement for the rules */
	void setStatement(QueryStatement statement)
	{
		// A null statement gives empty lists, so the rules can iterate over them without null
		// checks.
		allQueryBlocks = statement == null ? new ArrayList<QuerySelect>() : ModelHelper.getAllQuerySelect(statement);
		allSearchConditions = statement == null ? new ArrayList<QuerySearchCondition>()
				: PredicateHelper.getAllSearchConditions(statement);
	}

	/** every SELECT block of the statement, subqueries included */
	public List<QuerySelect> getAllQueryBlocks()
	{
		return allQueryBlocks;
	}

	/** every search condition of the statement, nested ones included */
	public List<QuerySearchCondition> getAllSearchConditions()
	{
		return allSearchConditions;
	}

	public QueryRewriteWarnings getQueryRewriteWarnings()
	{
		return warnings;
	}

	public QueryRewriteWarnings getQueryRewriteWarnings(QueryRewriteWarningSeverity severity)
	{
		// Builds a new filtered collection on each call, matching severities by identity.
		return warnings.getWarnings(severity);
	}

	public void setQueryRewriteWarnings(QueryRewriteWarningsImpl warnings)
	{
		this.warnings = warnings;
	}

	public Timestamp getBeginTime()
	{
		// The times, status, priority and cancel flag belong to SQLInfoImpl and are read here
		// directly.
		return beginTime;
	}

	public void setBeginTime(Timestamp beginTime)
	{
		this.beginTime = beginTime;
	}

	public Timestamp getEndTime()
	{
		return endTime;
	}

	public void setEndTime(Timestamp endTime)
	{
		this.endTime = endTime;
	}

	public SQLInfoStatus getStatus()
	{
		return status;
	}

	public void setStatus(SQLInfoStatus status)
	{
		this.status = status;
	}

	/** BAD with a high severity warning, FAIR with a medium one, else GOOD */
	public HealthStatus getHealthStatus()
	{
		// HIGH is checked first, so a statement with a high and a medium warning is BAD. One
		// medium and one low warning give FAIR, and only low warnings or none give GOOD.
		if (warnings.getWarnings(QueryRewriteWarningSeverity.HIGH).size() > 0)
			return HealthStatus.BAD;
		if (warnings.getWarnings(QueryRewriteWarningSeverity.MEDIUM).size() > 0)
			return HealthStatus.FAIR;
		return HealthStatus.GOOD;
	}

	public RecommendationPriority getPriority()
	{
		return priority;
	}

	public void forceCancel()
	{
		// This only sets the flag; other code reads it through isCanceling.
		isCanceling = true;
	}

	public boolean isCanceling()
	{
		return isCanceling;
	}

	/** writes a completed analysis as qrInfo_BEGINTIME.xml in the directory; null when not completed */
	public String save(String path) throws DSOEException
	{
		// Nothing is written, and null is returned, unless the status is COMPLETED and a begin
		// time is set.
		if (status != SQLInfoStatus.COMPLETED || beginTime == null)
			return null;
		// Each space, '-', ':' and '.' of the begin time's text becomes '_', so the file name
		// holds only digits and underscores between "qrInfo_" and ".xml".
		String fileName = new File(path, "qrInfo_" //$NON-NLS-1$
				+ beginTime.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml").getPath(); //$NON-NLS-1$
		// The begin time and status go out through toString; load turns them back with
		// Timestamp.valueOf and by comparing against the statuses' strings.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<QRInfo BeginTime=\"") //$NON-NLS-1$
				.append(beginTime).append("\" Status=\"").append(status).append('"'); //$NON-NLS-1$
		// When there is no end time the attribute is left out; load reads the missing attribute as
		// empty and leaves the end time null.
		if (endTime != null)
			xml.append(" EndTime=\"").append(endTime).append('"'); //$NON-NLS-1$
		xml.append(">\n"); //$NON-NLS-1$
		Iterator<QueryRewriteWarning> it = warnings.iterator();
		while (it.hasNext())
		{
			QueryRewriteWarning w = it.next();
			// The rule name goes through attr, while the severity is written through its toString
			// as it is.
			xml.append("<Warning Rule=\"").append(attr(w.getRuleName())).append("\" Severity=\"").append(w.getWarningSeverity()); //$NON-NLS-1$ //$NON-NLS-2$
			// Lines are written as "first,last" only for a two-entry array; load splits that text
			// at the first comma.
			if (w.getLineNumbers() != null && w.getLineNumbers().length == 2)
				xml.append("\" Lines=\"").append(w.getLineNumbers()[0]).append(',').append(w.getLineNumbers()[1]); //$NON-NLS-1$
			// The Message attribute holds only the message's resource ID; its tokens follow as
			// child elements.
			xml.append("\" Message=\"").append(attr(w.getMessage().getResourceID())).append("\">"); //$NON-NLS-1$ //$NON-NLS-2$
			// Each token is written as String.valueOf in its own Token element, so load gets every
			// token back as a string.
			Object[] tokens = w.getMessage().getToken();
			if (tokens != null)
				for (Object token : tokens)
					xml.append("<Token>").append(attr(String.valueOf(token))).append("</Token>"); //$NON-NLS-1$ //$NON-NLS-2$
			xml.append("</Warning>\n"); //$NON-NLS-1$
		}
		xml.append("</QRInfo>\n"); //$NON-NLS-1$
		// The writer uses UTF-8 to match the XML declaration, and try-with-resources closes it
		// even when the write fails.
		try (Writer out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8")) //$NON-NLS-1$
		{
			out.write(xml.toString());
		} catch (IOException e)
		{
			// The I/O failure is wrapped together with the file name it concerns.
			throw new OSCIOException(e, new OSCMessage("FILE_CANNOT_SAVE", new String[] { fileName })); //$NON-NLS-1$
		}
		return fileName;
	}

	private static String attr(String s)
	{
		// Escapes '&' first so that the entities added afterwards are not escaped again. For
		// example, a<b&"c becomes a&lt;b&amp;&quot;c, and null becomes the empty string.
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); //$NON-NLS-1$
	}

	/** reads back a file that save wrote; the warnings take their rule's type and explanation */
	public boolean load(String fileName) throws DSOEException
	{
		Element root;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Entity references are kept as they are instead of being expanded.
			factory.setExpandEntityReferences(false);
			root = factory.newDocumentBuilder().parse(new File(fileName)).getDocumentElement();
		} catch (Exception e)
		{
			// Any failure to read or parse the file is wrapped together with the file name.
			throw new OSCIOException(e, new OSCMessage("FILE_CANNOT_READ", new String[] { fileName })); //$NON-NLS-1$
		}
		// A missing or malformed BeginTime makes Timestamp.valueOf throw IllegalArgumentException,
		// which is not wrapped.
		beginTime = Timestamp.valueOf(root.getAttribute("BeginTime")); //$NON-NLS-1$
		endTime = root.getAttribute("EndTime").length() == 0 ? null : Timestamp.valueOf(root.getAttribute("EndTime")); //$NON-NLS-1$ //$NON-NLS-2$
		// The status is set only when the attribute matches one of these four; otherwise the
		// previous value is kept.
		for (SQLInfoStatus s : new SQLInfoStatus[] { SQLInfoStatus.STARTED, SQLInfoStatus.CANCELLED, SQLInfoStatus.FAILED,
				SQLInfoStatus.COMPLETED })
			if (s.toString().equals(root.getAttribute("Status"))) //$NON-NLS-1$
				status = s;
		QueryRewriteWarningsImpl loaded = new QueryRewriteWarningsImpl();
		NodeList nodes = root.getElementsByTagName("Warning"); //$NON-NLS-1$
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Element e = (Element) nodes.item(i);
			QueryRewriteWarningImpl w = new QueryRewriteWarningImpl();
			w.setRuleName(e.getAttribute("Rule")); //$NON-NLS-1$
			// For a name the repository does not know, the rule type and explanation stay null.
			QueryRewriteRule rule = QueryRewriteLUWRuleRepository.getInstance().getRule(w.getRuleName());
			if (rule != null)
			{
				w.setRuleType(rule.getRuleType());
				w.setExplanation(rule.getExplanation());
			}
			for (QueryRewriteWarningSeverity s : new QueryRewriteWarningSeverity[] { QueryRewriteWarningSeverity.HIGH,
					QueryRewriteWarningSeverity.MEDIUM, QueryRewriteWarningSeverity.LOW })
				if (s.toString().equals(e.getAttribute("Severity"))) //$NON-NLS-1$
					w.setWarningSeverity(s);
			// An absent Lines attribute reads as empty, leaving the line numbers null as they were
			// when saved.
			String lines = e.getAttribute("Lines"); //$NON-NLS-1$
			if (lines.length() > 0)
				w.setLineNumbers(new int[] { Integer.parseInt(lines.substring(0, lines.indexOf(','))),
						Integer.parseInt(lines.substring(lines.indexOf(',') + 1)) });
			// The search covers only this Warning's descendants, so each warning gets back just
			// its own tokens.
			NodeList tokenNodes = e.getElementsByTagName("Token"); //$NON-NLS-1$
			String[] tokens = new String[tokenNodes.getLength()];
			for (int j = 0; j < tokens.length; j++)
				tokens[j] = tokenNodes.item(j).getTextContent();
			// The token array is never null, but it is empty when the warning had no tokens.
			w.setMessage(new OSCMessage(e.getAttribute("Message"), tokens)); //$NON-NLS-1$
			loaded.add(w);
		}
		// The whole collection is swapped in only after every element has been read, so the file's
		// warnings never mix with earlier ones.
		warnings = loaded;
		// Any failure throws instead, so a normal return is always true.
		return true;
	}

	public boolean dispose() throws DSOEException
	{
		// The priority and the cancel flag are left as they are.
		warnings = new QueryRewriteWarningsImpl();
		allQueryBlocks = new ArrayList<QuerySelect>();
		allSearchConditions = new ArrayList<QuerySearchCondition>();
		beginTime = null;
		endTime = null;
		status = null;
		return true;
	}
}
