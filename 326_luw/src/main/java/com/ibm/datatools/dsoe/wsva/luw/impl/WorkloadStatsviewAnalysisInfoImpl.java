/*
 * Holds the state of one statistical views analysis and turns it into XML and back. toXML writes
 * the scalar fields as attributes of a single root element, skipping nulls, then the parameters
 * section, then the advisor's own XML in the full form only; toStream, toStreamSimple and save all
 * go through it. fromStream parses with external entities turned off and hands the root to
 * fromXML, which resets each attribute field and rebuilds the advisor only when the status read
 * back is finished. load reads a file written by save back through fromStream.
 */
package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadStatsviewAnalysisInfo;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAInfoXMLTags;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The result of a statistical views analysis of an LUW workload: when it ran, its status, the parameters, the
 * reason of an empty recommendation, and the advisor holding the recommended views and the existing views left
 * unused. Kept as XML (the views only for a finished analysis), in a stream or a file.
 */
public class WorkloadStatsviewAnalysisInfoImpl implements WorkloadStatsviewAnalysisInfo
{
	private Timestamp beginTS;
	private Timestamp endTS;
	private EventStatusType status;
	private Properties parameters;
	private WorkloadWSVAAdvisor advisor;
	private String workloadName;
	private Long version;
	/**
	 * -1 stands for no explain version, and fromXML restores -1 when the attribute is absent.
	 */
	private int explainVersionID = -1;
	private int reason;

	public Timestamp getBeginTS()
	{
		return beginTS;
	}

	public void setBeginTS(Timestamp beginTS)
	{
		this.beginTS = beginTS;
	}

	public Timestamp getEndTS()
	{
		return endTS;
	}

	public void setEndTS(Timestamp endTS)
	{
		this.endTS = endTS;
	}

	public EventStatusType getStatus()
	{
		return status;
	}

	public void setStatus(EventStatusType status)
	{
		this.status = status;
	}

	/**
	 * Marks the analysis cancelling; the advisor stops at its next check of the status.
	 */
	public void cancel()
	{
		// Only a running analysis changes; any other status, null included, is left as it is.
		if (status == EventStatusType.RUNNING)
			status = EventStatusType.CANCELLING;
	}

	public Object getDetail()
	{
		return null;
	}

	public WSVAViewAdvisor getViewAdvisor()
	{
		return advisor;
	}

	/**
	 * Keeps the advisor of a finished analysis and the reason it recommends nothing, if so.
	 */
	public void setMartAdvisor(WorkloadWSVAAdvisor martAdvisor)
	{
		this.advisor = martAdvisor;
		this.reason = WAQTEmptyRecommendation.getReason();
	}

	public int getReason()
	{
		return reason;
	}

	public void setParameters(Properties parameters)
	{
		this.parameters = parameters;
	}

	public Properties getParameters()
	{
		return parameters;
	}

	public Long getVersion()
	{
		return version;
	}

	public int getExplainVersion()
	{
		return explainVersionID;
	}

	public void setVersion(Long longTS)
	{
		this.version = longTS;
	}

	public void setExplainVersionID(int explainVersionID)
	{
		this.explainVersionID = explainVersionID;
	}

	/**
	 * The UTF-8 prolog matches the bytes that stream and save produce, so a reader decodes what
	 * was written.
	 */
	private String toXML(boolean withViews) throws IOException
	{
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		xml.append("<").append(WSVAInfoXMLTags.TAG_WORKLOAD_STATSVIEW_ANALYSIS_INFO);
		attribute(xml, WSVAInfoXMLTags.ATTR_BEGIN_TIME, beginTS);
		attribute(xml, WSVAInfoXMLTags.ATTR_END_TIME, endTS);
		attribute(xml, WSVAInfoXMLTags.ATTR_STATUS, status == null ? null : status.toAbbreviation());
		attribute(xml, WSVAInfoXMLTags.ATTR_WORKLOAD_NAME, workloadName);
		attribute(xml, WSVAInfoXMLTags.ATTR_VERSION, version);
		// explainVersionID and reason are boxed ints and never null, so these two attributes are
		// always written, -1 and 0 included.
		attribute(xml, WSVAInfoXMLTags.ATTR_EXPLAIN_VERSION, explainVersionID);
		attribute(xml, WSVAInfoXMLTags.ATTR_REASON, reason);
		xml.append(">\n");
		XMLUtil.saveParametersToXML(parameters, xml, "WSVA Parameters");
		// The simple form omits the advisor's views even when an advisor is set, so a reader gets
		// the timing, status and parameters only.
		if (withViews && advisor != null)
			xml.append(advisor.toXML());
		xml.append("</").append(WSVAInfoXMLTags.TAG_WORKLOAD_STATSVIEW_ANALYSIS_INFO).append(">");
		return xml.toString();
	}

	/**
	 * Writes name="value" with a leading space, escaping the value through XMLUtil; a null value
	 * writes nothing, which fromXML later reads as an empty attribute.
	 */
	private static void attribute(StringBuffer xml, String name, Object value)
	{
		if (value != null)
			xml.append(' ').append(name).append("=\"").append(XMLUtil.replaceStringToXMLString(value.toString()))
					.append('"');
	}

	private InputStream stream(boolean withViews) throws DSOEException
	{
		try
		{
			return new ByteArrayInputStream(toXML(withViews).getBytes("UTF-8"));
		}
		catch (IOException e)
		{
			// The IOException is wrapped with no message so callers see one DSOEException type.
			throw new OSCIOException(e, (OSCMessage) null);
		}
	}

	public InputStream toStream() throws DSOEException
	{
		return stream(true);
	}

	/**
	 * @return the analysis without its views: when and how it ran
	 */
	public InputStream toStreamSimple() throws DSOEException
	{
		return stream(false);
	}

	public void fromStream(InputStream in) throws DSOEException
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Turning off external entities and entity expansion keeps the parser from pulling
			// content from outside the stream.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			fromXML(factory.newDocumentBuilder().parse(in).getDocumentElement());
		}
		catch (Exception e)
		{
			throw new OSCIOException(e, (OSCMessage) null);
		}
	}

	/**
	 * A missing DOM attribute reads as an empty string, so each field falls back to null, -1 or 0
	 * rather than keeping an earlier value.
	 */
	private void fromXML(Element root) throws IOException
	{
		String value = root.getAttribute(WSVAInfoXMLTags.ATTR_BEGIN_TIME);
		// Timestamp.toString and Timestamp.valueOf use the same text form, so a written begin time
		// reads back to an equal value.
		beginTS = value.length() > 0 ? Timestamp.valueOf(value) : null;
		value = root.getAttribute(WSVAInfoXMLTags.ATTR_END_TIME);
		endTS = value.length() > 0 ? Timestamp.valueOf(value) : null;
		value = root.getAttribute(WSVAInfoXMLTags.ATTR_STATUS);
		status = value.length() > 0 ? EventStatusType.getStatus(value) : null;
		value = root.getAttribute(WSVAInfoXMLTags.ATTR_WORKLOAD_NAME);
		workloadName = value.length() > 0 ? value : null;
		value = root.getAttribute(WSVAInfoXMLTags.ATTR_VERSION);
		version = value.length() > 0 ? Long.valueOf(value) : null;
		value = root.getAttribute(WSVAInfoXMLTags.ATTR_EXPLAIN_VERSION);
		explainVersionID = value.length() > 0 ? Integer.parseInt(value) : -1;
		value = root.getAttribute(WSVAInfoXMLTags.ATTR_REASON);
		reason = value.length() > 0 ? Integer.parseInt(value) : 0;
		// parameters is replaced only if a parameters child exists; otherwise the value already
		// held stays.
		NodeList children = root.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
		{
			Node child = children.item(i);
			// an empty parameter section parses to no text at all
			if (WSVAInfoXMLTags.TAG_PARAMETERS.equals(child.getNodeName()))
				parameters = child.getFirstChild() == null ? new Properties() : XMLUtil.loadParametersFromXML(child);
		}
		// For any other status the advisor field is left untouched, so a freshly made object ends
		// up with no advisor.
		if (status == EventStatusType.FINISHED)
		{
			advisor = new WorkloadWSVAAdvisor(null, null, null, null);
			// The advisor reads its views and unused views from the same root element, not from a
			// child of it.
			advisor.fromXML(root);
		}
	}

	public String save(String path) throws DSOEException
	{
		// Every space, dash, colon and dot of the begin time becomes an underscore; a null beginTS
		// gives the text null, so the file is wsvaInfo_null.xml.
		String fileName = path + File.separator + "wsvaInfo_"
				+ String.valueOf(beginTS).replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml";
		try
		{
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));
			try
			{
				out.write(toXML(true));
			}
			finally
			{
				// Closing in finally releases the file even when writing fails; the IOException
				// then becomes an OSCIOException below.
				out.close();
			}
		}
		catch (IOException e)
		{
			throw new OSCIOException(e, (OSCMessage) null);
		}
		return fileName;
	}

	public boolean load(String fileName) throws DSOEException
	{
		try
		{
			InputStream in = new FileInputStream(fileName);
			try
			{
				fromStream(in);
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			throw new OSCIOException(e, (OSCMessage) null);
		}
		// Any failure throws instead, so the result is always true.
		return true;
	}
}
