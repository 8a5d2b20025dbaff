/*
 * Carries one statement's text, run figures and costs, filled by setters or by fromXML, and turns
 * them into a Statement element with toXML. toXML writes every figure as an attribute, the text in
 * a leading Text element and the recommended indexes by creator and name. fromXML reads back only
 * the text and the figures, through the number helper. dispose zeroes every field and passes the
 * object to WIAObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendations;
import com.ibm.datatools.dsoe.ia.zos.WIAStatement;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A statement of the analysed workload: its text, how often it ran and its run times, its
 * estimated and CPU costs before and after the recommended indexes, and the indexes recommended
 * for it. Saved as a Statement element (its figures as attributes, its text in a Text element,
 * its indexes by creator and name).
 */
public class WIAStatementImpl implements WIAStatement
{
	private String text;
	private int frequency;
	private double accumulatedCPUTime;
	private double averageCPUTime;
	private double accumulatedElapsedTime;
	private double averageElapsedTime;
	private double originalEstimatedCost;
	private double finalEstimatedCost;
	private double originalCPUCost;
	private double finalCPUCost;
	/**
	 * Set only through setIndexRecommendations; fromXML never fills it.
	 */
	private IAIndexRecommendations indexRecommendations;

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public int getFrequency()
	{
		return frequency;
	}

	public void setFrequency(int frequency)
	{
		this.frequency = frequency;
	}

	public double getAccumulatedCPUTime()
	{
		return accumulatedCPUTime;
	}

	public void setAccumulatedCPUTime(double accumulatedCPUTime)
	{
		this.accumulatedCPUTime = accumulatedCPUTime;
	}

	public double getAverageCPUTime()
	{
		return averageCPUTime;
	}

	public void setAverageCPUTime(double averageCPUTime)
	{
		this.averageCPUTime = averageCPUTime;
	}

	public double getAccumulatedElapsedTime()
	{
		return accumulatedElapsedTime;
	}

	public void setAccumulatedElapsedTime(double accumulatedElapsedTime)
	{
		this.accumulatedElapsedTime = accumulatedElapsedTime;
	}

	public double getAverageElapsedTime()
	{
		return averageElapsedTime;
	}

	public void setAverageElapsedTime(double averageElapsedTime)
	{
		this.averageElapsedTime = averageElapsedTime;
	}

	public double getOriginalEstimatedCost()
	{
		return originalEstimatedCost;
	}

	public void setOriginalEstimatedCost(double originalEstimatedCost)
	{
		this.originalEstimatedCost = originalEstimatedCost;
	}

	public double getFinalEstimatedCost()
	{
		return finalEstimatedCost;
	}

	public void setFinalEstimatedCost(double finalEstimatedCost)
	{
		this.finalEstimatedCost = finalEstimatedCost;
	}

	public double getOriginalCPUCost()
	{
		return originalCPUCost;
	}

	public void setOriginalCPUCost(double originalCPUCost)
	{
		this.originalCPUCost = originalCPUCost;
	}

	public double getFinalCPUCost()
	{
		return finalCPUCost;
	}

	public void setFinalCPUCost(double finalCPUCost)
	{
		this.finalCPUCost = finalCPUCost;
	}

	public IAIndexRecommendations getIndexRecommendations()
	{
		return indexRecommendations;
	}

	public void setIndexRecommendations(IAIndexRecommendations indexRecommendations)
	{
		this.indexRecommendations = indexRecommendations;
	}

	/**
	 * The Statement element: its figures, its text and its indexes (by creator and name).
	 */
	public String toXML(String workloadName) throws OSCIOException
	{
		// Text is the one required field: without it no XML is built, and the error carries the
		// workload name.
		if (text == null)
			throw new OSCIOException(null, new OSCMessage("08010902", new String[] { workloadName }));
		StringBuffer xml = new StringBuffer("<Statement ");
		// Numbers are written by StringBuffer.append, so frequency 7 becomes "7" and a cost of
		// 10000000.0 becomes "1.0E7", and number() parses both back.
		xml.append("Frequency = \"").append(frequency).append("\" ");
		xml.append("AccumulatedCPUTime = \"").append(accumulatedCPUTime).append("\" ");
		xml.append("AverageCPUTime = \"").append(averageCPUTime).append("\" ");
		xml.append("AccumulatedElapsedTime = \"").append(accumulatedElapsedTime).append("\" ");
		xml.append("AverageElapsedTime = \"").append(averageElapsedTime).append("\" ");
		xml.append("OriginalCost = \"").append(originalEstimatedCost).append("\" ");
		xml.append("FinalCost = \"").append(finalEstimatedCost).append("\" ");
		xml.append("OriginalCPUCost = \"").append(originalCPUCost).append("\" ");
		xml.append("FinalCPUCost = \"").append(finalCPUCost).append("\" >");
		// Text comes straight after the start tag with no whitespace between, which fromXML
		// depends on when it takes the first child.
		xml.append("<Text>").append(XMLUtil.ReplaceSpecialCharacters(text)).append("</Text>");
		// A null or empty recommendation set writes no IndexRecommendations element at all.
		if (indexRecommendations != null && indexRecommendations.size() > 0)
		{
			xml.append("<IndexRecommendations>");
			IAIndexRecommendationIterator itr = indexRecommendations.iterator();
			while (itr.hasNext())
			{
				IAIndexRecommendation idx = itr.next();
				// Creator and name are each escaped, and only these two are written for each
				// index.
				xml.append("<IndexRecommendation Creator = \"").append(XMLUtil.ReplaceSpecialCharacters(idx.getCreator()))
						.append("\" Name = \"").append(XMLUtil.ReplaceSpecialCharacters(idx.getName())).append("\" />");
			}
			xml.append("</IndexRecommendations>");
		}
		xml.append("</Statement>");
		return xml.toString();
	}

	/**
	 * Reads the figures and the text of a Statement element; its indexes are linked by the
	 * analysis info, which holds them.
	 */
	public void fromXML(Element stmtRoot) throws OSCIOException
	{
		// Only the first child is tried. If a whitespace node or another element comes before
		// Text, value stays null and the load fails.
		Node textElem = stmtRoot.getFirstChild();
		String value = textElem == null || !"Text".equalsIgnoreCase(textElem.getNodeName()) || textElem.getFirstChild() == null ? null
				: textElem.getFirstChild().getNodeValue();
		// An empty Text element has no child node and also ends here, with Text named as the
		// attribute in the message.
		if (value == null || value.length() == 0)
			throw new OSCIOException(null, new OSCMessage("24010802", new String[] { "Text", value }));
		// Figures are assigned one by one, so a bad one throws after the text and the earlier
		// figures have already changed.
		text = value;
		// Frequency is parsed as a double and then cast, so "7" gives 7 and "7.9" gives 7.
		frequency = (int) number(stmtRoot, "Frequency");
		accumulatedCPUTime = number(stmtRoot, "AccumulatedCPUTime");
		averageCPUTime = number(stmtRoot, "AverageCPUTime");
		accumulatedElapsedTime = number(stmtRoot, "AccumulatedElapsedTime");
		averageElapsedTime = number(stmtRoot, "AverageElapsedTime");
		originalEstimatedCost = number(stmtRoot, "OriginalCost");
		finalEstimatedCost = number(stmtRoot, "FinalCost");
		originalCPUCost = number(stmtRoot, "OriginalCPUCost");
		finalCPUCost = number(stmtRoot, "FinalCPUCost");
	}

	private static double number(Element elem, String attribute) throws OSCIOException
	{
		String value = elem.getAttribute(attribute);
		// A missing attribute comes back from getAttribute as an empty string, so it reads as 0
		// rather than failing.
		if (value == null || value.length() == 0)
			return 0;
		try
		{
			return Double.parseDouble(value);
		}
		catch (NumberFormatException e)
		{
			// A non-numeric value such as "abc" fails with the attribute name and the value in the
			// message and the parse error as its cause.
			throw new OSCIOException(e, new OSCMessage("24010802", new String[] { attribute, value }));
		}
	}

	/** forgets the statement (its recommendations belong to the analysis info) and goes back to the pool */
	public void dispose()
	{
		text = null;
		frequency = 0;
		// Clears every field so the object holds nothing of this statement when it goes to
		// WIAObjectFactory.drop; the recommendations are only unlinked, not disposed.
		accumulatedCPUTime = averageCPUTime = accumulatedElapsedTime = averageElapsedTime = 0;
		originalEstimatedCost = finalEstimatedCost = originalCPUCost = finalCPUCost = 0;
		indexRecommendations = null;
		WIAObjectFactory.drop(this);
	}
}
