/*
 * Holds one captured SQL statement of a workload: its runtime figures, its estimated costs before
 * and after an index recommendation, and its index collections. It also converts all of this to
 * and from an XML Statement element. toXML writes the numbers as attributes, the text as a Text
 * child and each non-null index collection as a wrapper element of Creator/Name entries. It throws
 * OSCIOException when the text is null, or when an entry in the recommended, recommended-existing
 * or original-used lists has a null creator or name. fromXML reads the Text child and the numeric
 * attributes back, deriving the two improvement percentages from the costs when their attributes
 * are empty. dispose clears the text and index references and then passes the instance to
 * WIAObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.WIAExistingIndexIterator;
import com.ibm.datatools.dsoe.wia.WIAExistingIndexes;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendation;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendations;
import com.ibm.datatools.dsoe.wia.WIALoserIndexRecommendationIterator;
import com.ibm.datatools.dsoe.wia.WIALoserIndexRecommendations;
import com.ibm.datatools.dsoe.wia.WIAModifiedIndexIterator;
import com.ibm.datatools.dsoe.wia.WIAModifiedIndexes;
import com.ibm.datatools.dsoe.wia.WIAStatement;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import org.w3c.dom.Element;

/**
 * A mutable bean: every setter stores its argument directly without checking or copying it, so
 * callers share any collection they pass in.
 */
public class WIAStatementImpl implements WIAStatement
{

	/**
	 * The statement's text. toXML requires it to be non-null, and fromXML only accepts a non-empty
	 * Text value for it.
	 */
	private String text;

	private int frequency;//how many times the statement was captured

	private double accumulatedCPUTime;//accumulated CPU time from all executions of the statement

	private double averageCPUTime;//average CPU time from all executions of the statement

	private double accumulatedElapsedTime;//accumulated elapsed time from all executions of the statement

	private double averageElapsedTime;//average elapsed time from all executions of the statement

	private double originalEstimatedCost;//original estimated cost before the index recommendation

	private double finalEstimatedCost;//final estimated cost after the index recommendation

	private double originalCPUCost;//original estimated cpu cost before the index recommendation

	private double finalCPUCost;//final estimated cpu cost after the index recommendation

	private int instanceID;//instance id assigned to this statement.

	/**
	 * toXML writes these as IndexRecommendation entries and casts each element to
	 * WIAIndexRecommendationImpl. dispose releases the collection through disposeCollection.
	 */
	private WIAIndexRecommendations indexRecommendations;

	/**
	 * toXML writes these as ModifiedIndex entries; dispose only drops the reference.
	 */
	private WIAModifiedIndexes modifiedIndexes;

	/**
	 * toXML writes these as LoserIndex entries; dispose only drops the reference.
	 */
	private WIALoserIndexRecommendations loserIndexRecommendations;

	/**
	 * toXML writes these under RecommendedExistingIndexes and casts each element to
	 * WIAExistingIndexImpl.
	 */
	private WIAExistingIndexes recommendedExistingIndexes;

	/**
	 * toXML writes these under OriginalUsedExistingIndexes, using the same ExistingIndex entry
	 * name as the recommended list.
	 */
	private WIAExistingIndexes originalUsedExistingIndexes;

	/**
	 * The percentage saving of finalEstimatedCost against originalEstimatedCost. When the
	 * attribute is empty, fromXML derives it as (1 - final / original) * 100, so costs of 200 and
	 * 50 give 75.
	 */
	private double performanceImprovement;

	/**
	 * The same percentage for the CPU costs. For example, an original CPU cost of 80 and a final
	 * one of 60 give (1 - 0.75) * 100 = 25.
	 */
	private double cpuCostImprovement;

	private boolean existingIndexRecommended;// indicates whether 
											// any existing indexes are recommended	or not 
	private boolean newExistingIndexUsed; // indicates whether 
										// any new index is used in the optimization

	private final static String CLASS_NAME = WIAStatementImpl.class.getName();

	/**
	 * @return the accumulatedCPUTime
	 */
	public double getAccumulatedCPUTime()
	{
		return accumulatedCPUTime;
	}

	/**
	 * @param accumulatedCPUTime the accumulatedCPUTime to set
	 */
	public void setAccumulatedCPUTime(double accumulatedCPUTime)
	{
		this.accumulatedCPUTime = accumulatedCPUTime;
	}

	/**
	 * @return the averageCPUTime
	 */
	public double getAverageCPUTime()
	{
		return averageCPUTime;
	}

	/**
	 * @param averageCPUTime the averageCPUTime to set
	 */
	public void setAverageCPUTime(double averageCPUTime)
	{
		this.averageCPUTime = averageCPUTime;
	}

	/**
	 * @return the finalEstimatedCost
	 */
	public double getFinalEstimatedCost()
	{
		return finalEstimatedCost;
	}

	/**
	 * @param finalEstimatedCost the finalEstimatedCost to set
	 */
	public void setFinalEstimatedCost(double finalEstimatedCost)
	{
		this.finalEstimatedCost = finalEstimatedCost;
	}

	/**
	 * @return the accumulatedElapsedTime
	 */
	public double getAccumulatedElapsedTime()
	{
		return accumulatedElapsedTime;
	}

	/**
	 * @param accumulatedElapsedTime the accumulatedElapsedTime to set
	 */
	public void setAccumulatedElapsedTime(double accumulatedElapsedTime)
	{
		this.accumulatedElapsedTime = accumulatedElapsedTime;
	}

	/**
	 * @return the averageElapsedTime
	 */
	public double getAverageElapsedTime()
	{
		return averageElapsedTime;
	}

	/**
	 * @param averageElapsedTime the averageElapsedTime to set
	 */
	public void setAverageElapsedTime(double averageElapsedTime)
	{
		this.averageElapsedTime = averageElapsedTime;
	}

	/**
	 * @return the finalCPUCost
	 */
	public double getFinalCPUCost()
	{
		return finalCPUCost;
	}

	/**
	 * @param finalCPUCost the finalCPUCost to set
	 */
	public void setFinalCPUCost(double finalCPUCost)
	{
		this.finalCPUCost = finalCPUCost;
	}

	/**
	 * @return the originalCPUCost
	 */
	public double getOriginalCPUCost()
	{
		return originalCPUCost;
	}

	/**
	 * @param originalCPUCost the originalCPUCost to set
	 */
	public void setOriginalCPUCost(double originalCPUCost)
	{
		this.originalCPUCost = originalCPUCost;
	}

	/**
	 * @return the frequency
	 */
	public int getFrequency()
	{
		return frequency;
	}

	/**
	 * @param frequency the frequency to set
	 */
	public void setFrequency(int frequency)
	{
		// fromXML requires the Frequency attribute to parse as an int, so a value set here
		// round-trips through its decimal string.
		this.frequency = frequency;
	}

	/**
	 * @return the indexRecommendations
	 */
	public WIAIndexRecommendations getIndexRecommendations()
	{
		return indexRecommendations;
	}

	/**
	 * @param indexRecommendations the indexRecommendations to set
	 */
	public void setIndexRecommendations(WIAIndexRecommendations indexRecommendations)
	{
		// dispose later casts whatever is stored here to WIAIndexRecommendationsImpl and calls
		// disposeCollection on it. The collection passed in must therefore be that implementation,
		// and it is released together with this statement.
		this.indexRecommendations = indexRecommendations;
	}

	/** The existing indexes recommended to change for this statement. */
	public WIAModifiedIndexes getModifiedIndexes()
	{
		return modifiedIndexes;
	}

	/**
	 * Stored as given. toXML writes one ModifiedIndex element per entry in iterator order, and
	 * dispose only clears this reference.
	 */
	public void setModifiedIndexes(WIAModifiedIndexes modifiedIndexes)
	{
		this.modifiedIndexes = modifiedIndexes;
	}

	/** The candidate indexes of this statement that lost. */
	public WIALoserIndexRecommendations getLoserIndexRecommendations()
	{
		return loserIndexRecommendations;
	}

	/**
	 * Stored as given. toXML writes one LoserIndex element per entry in iterator order, and
	 * dispose only clears this reference.
	 */
	public void setLoserIndexRecommendations(WIALoserIndexRecommendations loserIndexRecommendations)
	{
		this.loserIndexRecommendations = loserIndexRecommendations;
	}

	/**
	 * Get the list of existing indexes recommended
	 * @return <code>WIAExistingIndexes</code> object that collects existing indexes
	 */
	public WIAExistingIndexes getRecommendedExistingIndexes()
	{
		return recommendedExistingIndexes;
	}

	/**
	 * Set the recommended existing indexes. Can be an empty collection
	 * @param existingIndexes
	 */
	public void setRecommendedExistingIndexes(WIAExistingIndexes existingIndexes)
	{
		// With null, toXML omits the RecommendedExistingIndexes element entirely; an empty
		// collection instead produces an empty wrapper element.
		this.recommendedExistingIndexes = existingIndexes;
	}

	/**
	 * Get the original used existing indexes
	 * @return <code>WIAExistingIndexes</code> object that collects existing indexes
	 */
	public WIAExistingIndexes getOriginalUsedExistingIndexes()
	{
		return originalUsedExistingIndexes;
	}

	/**
	 * Set the original used existing indexes. Can be an empty collection
	 * @param originalUsedExistingIndexes
	 */
	public void setOriginalUsedExistingIndexes(WIAExistingIndexes originalUsedExistingIndexes)
	{
		// With null, toXML omits the OriginalUsedExistingIndexes element; an empty collection
		// produces an empty wrapper element.
		this.originalUsedExistingIndexes = originalUsedExistingIndexes;
	}

	/**
	 * @return the originalEstimatedCost
	 */
	public double getOriginalEstimatedCost()
	{
		return originalEstimatedCost;
	}

	/**
	 * @param originalEstimatedCost the originalEstimatedCost to set
	 */
	public void setOriginalEstimatedCost(double originalEstimatedCost)
	{
		this.originalEstimatedCost = originalEstimatedCost;
	}

	/**
	 * @return the text
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * @param text the text to set
	 */
	public void setText(String text)
	{
		// The value is escaped by toXML when written, and it is read back as the text node of the
		// Text element.
		this.text = text;
	}

	/**
	 * @return the instanceID
	 */
	public int getInstanceID()
	{
		return instanceID;
	}

	/**
	 * @param instanceID the instanceID to set
	 */
	public void setInstanceID(int instanceID)
	{
		// fromXML keeps the current value when the InstanceID attribute is empty, and sets -1 when
		// it is not an integer.
		this.instanceID = instanceID;
	}

	/**
	 * @return the performanceImprovement
	 */
	public double getPerformanceImprovement()
	{
		return performanceImprovement;
	}

	/**
	 * @param performanceImprovement the performanceImprovement to set
	 */
	public void setPerformanceImprovement(double performanceImprovement)
	{
		// Not checked against the cost fields. toXML writes whatever was set, and fromXML
		// recomputes it only when the attribute is empty.
		this.performanceImprovement = performanceImprovement;
	}

	/**
	 * @return the cpuCostImprovement
	 */
	public double getCPUCostImprovement()
	{
		return cpuCostImprovement;
	}

	/**
	 * @param cpuCostImprovement the cpuCostImprovement to set
	 */
	public void setCPUCostImprovement(double cpuCostImprovement)
	{
		// Not checked against the CPU cost fields. fromXML recomputes it only when the
		// CPUCostImprovement attribute is empty.
		this.cpuCostImprovement = cpuCostImprovement;
	}

	/**
	 * @return the existingIndexRecommended
	 */
	public boolean isExistingIndexRecommended()
	{
		return existingIndexRecommended;
	}

	/**
	 * @param existingIndexRecommended the existingIndexRecommended to set
	 */
	public void setExistingIndexRecommended(boolean existingIndexRecommended)
	{
		this.existingIndexRecommended = existingIndexRecommended;
	}

	/**
	 * @return the newExistingIndexUsed
	 */
	public boolean isNewExistingIndexUsed()
	{
		return newExistingIndexUsed;
	}

	/**
	 * @param newExistingIndexUsed the newExistingIndexUsed to set
	 */
	public void setNewExistingIndexUsed(boolean newExistingIndexUsed)
	{
		this.newExistingIndexUsed = newExistingIndexUsed;
	}

	/**
	 * Builds the whole Statement element in one StringBuffer and returns it as a string.
	 * workloadName appears only in trace output and as the token of the error message. Any null
	 * that the method checks aborts it with OSCIOException before anything is returned.
	 */
	public String toXML(String workloadName) throws OSCIOException
	{
		String METHOD_NAME = "toXML(String)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate XML for a statement in workload " + workloadName);

		// Attributes go out in a fixed order with spaces around each equals sign. XML parsers
		// ignore both the order and that whitespace, so fromXML looks each attribute up by name.
		StringBuffer xml = new StringBuffer();
		xml.append("<Statement ");

		xml.append("Frequency = \"");
		// StringBuffer appends an int in decimal form, so a frequency of 3 becomes Frequency =
		// "3", which Integer.parseInt reads back.
		xml.append(frequency);
		xml.append("\" ");

		xml.append("AccumulatedCPUTime = \"");
		// Doubles are appended through Double.toString. So 12.5 gives "12.5" and 12345678.0 gives
		// "1.2345678E7", and Double.parseDouble in fromXML reads both back unchanged.
		xml.append(accumulatedCPUTime);
		xml.append("\" ");

		xml.append("AverageCPUTime = \"");
		xml.append(averageCPUTime);
		xml.append("\" ");

		xml.append("AccumulatedElapsedTime = \"");
		xml.append(accumulatedElapsedTime);
		xml.append("\" ");

		xml.append("AverageElapsedTime = \"");
		xml.append(averageElapsedTime);
		xml.append("\" ");

		xml.append("OriginalCost = \"");
		xml.append(originalEstimatedCost);
		xml.append("\" ");

		xml.append("FinalCost = \"");
		xml.append(finalEstimatedCost);
		xml.append("\" ");

		xml.append("PerformanceImprovement = \"");
		xml.append(performanceImprovement);
		xml.append("\" ");

		xml.append("OriginalCPUCost = \"");
		xml.append(originalCPUCost);
		xml.append("\" ");

		xml.append("FinalCPUCost = \"");
		xml.append(finalCPUCost);
		xml.append("\" ");

		xml.append("CPUCostImprovement = \"");
		xml.append(cpuCostImprovement);
		xml.append("\" ");

		xml.append("InstanceID = \"");
		xml.append(instanceID);
		// The start tag is closed here so that every child element below is nested inside
		// Statement.
		xml.append("\" >");

		//Add text now
		if (text == null)
		{
			// The check comes after the attributes are already in the buffer, but the exception
			// discards that buffer, so no caller ever receives a partial Statement.
			String[] token = new String[] { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Cannot save XML with null text, throwing exception ...");
			throw new OSCIOException(null, msg);
		}

		xml.append("<Text>");
		// The statement text passes through XMLUtil.ReplaceSpecialCharacters before it is placed
		// between the Text tags.
		xml.append(XMLUtil.ReplaceSpecialCharacters(text));
		xml.append("</Text>");

		//Add index recommendations	
		if (indexRecommendations != null)
		{
			// Reached only for a non-null collection. An empty one still produces an empty
			// IndexRecommendations wrapper.
			xml.append("<IndexRecommendations>");
			WIAIndexRecommendationIterator itr = indexRecommendations.iterator();
			while (itr.hasNext() == true)
			{
				// The iterator must yield WIAIndexRecommendationImpl objects, because any other
				// implementation fails this cast with ClassCastException.
				WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl) itr.next();

				xml.append("<IndexRecommendation ");

				// A null creator or name aborts the whole conversion, even when earlier entries
				// were already appended. It uses the same message id and workload token as the
				// null-text case.
				if (idx.getCreator() == null || idx.getName() == null)
				{
					String[] token = new String[] { workloadName };
					OSCMessage msg = new OSCMessage("24010902", token);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Cannot save XML with null index creator or null index name, throwing exception ...");
					throw new OSCIOException(null, msg);
				}

				xml.append("Creator = \"");
				xml.append(idx.getCreator());
				xml.append("\" ");

				xml.append("Name = \"");
				xml.append(idx.getName());
				xml.append("\" />");

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add index recommendaion " + idx.getCreator() + "." + idx.getName());
			}
			xml.append("</IndexRecommendations>");
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + indexRecommendations.size() + " index recommendations");
		}

		// modified and lost indexes, by creator and name as the analysis reads them back
		if (modifiedIndexes != null)
		{
			// Each entry becomes one self-closing element built in a single chained append, in the
			// iterator's order.
			xml.append("<ModifiedIndexes>");
			for (WIAModifiedIndexIterator itr = modifiedIndexes.iterator(); itr.hasNext();)
			{
				WIAIndexRecommendation idx = itr.next();
				xml.append("<ModifiedIndex Creator = \"").append(idx.getCreator()).append("\" Name = \"").append(idx.getName()).append("\" />");
			}
			xml.append("</ModifiedIndexes>");
		}
		if (loserIndexRecommendations != null)
		{
			// Same shape as the modified-index block, with LoserIndex as the entry name.
			xml.append("<LoserIndexes>");
			for (WIALoserIndexRecommendationIterator itr = loserIndexRecommendations.iterator(); itr.hasNext();)
			{
				WIAIndexRecommendation idx = itr.next();
				xml.append("<LoserIndex Creator = \"").append(idx.getCreator()).append("\" Name = \"").append(idx.getName()).append("\" />");
			}
			xml.append("</LoserIndexes>");
		}

		//Add new existing indexes
		if (recommendedExistingIndexes != null)
		{
			// Same pattern as the index recommendations block, but with ExistingIndex entries, a
			// WIAExistingIndexImpl cast and the same null creator or name check.
			xml.append("<RecommendedExistingIndexes>");
			WIAExistingIndexIterator itr = recommendedExistingIndexes.iterator();
			while (itr.hasNext() == true)
			{
				WIAExistingIndexImpl eix = (WIAExistingIndexImpl) itr.next();

				xml.append("<ExistingIndex ");

				if (eix.getCreator() == null || eix.getName() == null)
				{
					String[] token = new String[] { workloadName };
					OSCMessage msg = new OSCMessage("24010902", token);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Cannot save XML with null index creator or null index name, throwing exception ...");
					throw new OSCIOException(null, msg);
				}

				xml.append("Creator = \"");
				xml.append(eix.getCreator());
				xml.append("\" ");

				xml.append("Name = \"");
				xml.append(eix.getName());
				xml.append("\" />");

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add recommended existing index " + eix.getCreator() + "." + eix.getName());
			}
			xml.append("</RecommendedExistingIndexes>");
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + recommendedExistingIndexes.size() + " recommended existing indexes");
		}

		//Add original used existing indexes
		if (originalUsedExistingIndexes != null)
		{
			// The entries use the same ExistingIndex name as the recommended list, so only the
			// wrapper element tells the two lists apart.
			xml.append("<OriginalUsedExistingIndexes>");

			WIAExistingIndexIterator itr = originalUsedExistingIndexes.iterator();
			while (itr.hasNext() == true)
			{
				WIAExistingIndexImpl eix = (WIAExistingIndexImpl) itr.next();

				xml.append("<ExistingIndex ");

				if (eix.getCreator() == null || eix.getName() == null)
				{
					String[] token = new String[] { workloadName };
					OSCMessage msg = new OSCMessage("24010902", token);
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Cannot save XML with null index creator or null index name, throwing exception ...");
					throw new OSCIOException(null, msg);
				}

				xml.append("Creator = \"");
				xml.append(eix.getCreator());
				xml.append("\" ");

				xml.append("Name = \"");
				xml.append(eix.getName());
				xml.append("\" />");

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add recommended existing index " + eix.getCreator() + "." + eix.getName());
			}
			xml.append("</OriginalUsedExistingIndexes>");
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + originalUsedExistingIndexes.size() + " original used existing indexes");
		}

		// Closing the root last matches the single start tag opened at the top.
		xml.append("</Statement>");

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return XML for statement " + text);
		return xml.toString();
	}

	/**
	 * Reads the Text child and the numeric attributes of a Statement element laid out the way
	 * toXML writes it. Fields are assigned as parsing goes on, so an exception partway through
	 * leaves some fields with new values and the rest with their old ones.
	 */
	public void fromXML(Element stmtRoot) throws OSCIOException
	{
		String METHOD_NAME = "fromXML(Element)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to load statment from XML");

		//Statement should start by <Text>
		Element textElem = (Element) stmtRoot.getFirstChild();
		// The first child node must be named Text, compared without regard to case. Otherwise the
		// load fails with the Text name as the message token.
		if (textElem.getNodeName().equalsIgnoreCase("Text") == false)
		{
			String[] tokens = new String[] { "Text", "" };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of wrong statement text node");
			throw new OSCIOException(null, msg);
		}

		//An empty <Text/> element has no child node
		String value = textElem.getFirstChild() == null ? null : textElem.getFirstChild().getNodeValue();
		// A Text element with no child node and one with an empty text value are both rejected.
		// The message tokens name Text and carry the value.
		if (value == null || value.length() == 0)
		{
			String[] tokens = new String[] { "Text", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of null statement text");
			throw new OSCIOException(null, msg);
		}
		// The text is stored before any attribute is parsed, so it stays set even if a later
		// attribute fails.
		this.text = value;

		// DOM getAttribute returns an empty string for an absent attribute, and Integer.parseInt
		// rejects that string, so Frequency is mandatory.
		value = stmtRoot.getAttribute("Frequency");
		try
		{
			frequency = Integer.parseInt(value);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid frequency, exception caught: " + nfe.getMessage());
			String[] tokens = new String[] { "Frequency", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid statement frequency: " + value);
			throw new OSCIOException(null, msg);
		}

		// This attribute and the seven time and cost attributes after it are mandatory in the same
		// way. Each failure names the attribute and its raw value in the message tokens.
		value = stmtRoot.getAttribute("AccumulatedCPUTime");
		try
		{
			accumulatedCPUTime = Double.parseDouble(value);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid accumulated CPU, exception caught: " + nfe.getMessage());
			String[] tokens = new String[] { "AccumulatedCPUTime", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid accumulated CPU: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("AverageCPUTime");
		try
		{
			averageCPUTime = Double.parseDouble(value);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid average CPU, exception caught: " + nfe.getMessage());
			String[] tokens = new String[] { "AverageCPUTime", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid average CPU: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("AccumulatedElapsedTime");
		try
		{
			accumulatedElapsedTime = Double.parseDouble(value);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid accumulated elapsed time, exception caught: " + nfe.getMessage());
			String[] tokens = new String[] { "AccumulatedElapsedTime", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid accumulated elapsed time: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("AverageElapsedTime");
		try
		{
			averageElapsedTime = Double.parseDouble(value);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid average elapsed time, exception caught: " + nfe.getMessage());
			String[] tokens = new String[] { "AverageElapsedTime", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid average elapsed time: " + value);
			throw new OSCIOException(null, msg);
		}

		// OriginalCost and FinalCost have to be parsed before PerformanceImprovement, because its
		// fallback below reads them.
		value = stmtRoot.getAttribute("OriginalCost");
		try
		{
			originalEstimatedCost = Double.parseDouble(value);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid original cost, exception caught: " + nfe.getMessage());
			String[] tokens = new String[] { "OriginalCost", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid original cost: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("FinalCost");
		try
		{
			finalEstimatedCost = Double.parseDouble(value);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid final cost, exception caught: " + nfe.getMessage());
			String[] tokens = new String[] { "FinalCost", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid final cost: " + value);
			throw new OSCIOException(null, msg);
		}

		// OriginalCPUCost and FinalCPUCost have to be parsed before CPUCostImprovement, because
		// its fallback reads them.
		value = stmtRoot.getAttribute("OriginalCPUCost");
		try
		{
			originalCPUCost = Double.parseDouble(value);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid original CPU cost, exception caught: " + nfe.getMessage());
			String[] tokens = new String[] { "OriginalCPUCost", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid original CPU cost: " + value);
			throw new OSCIOException(null, msg);
		}

		value = stmtRoot.getAttribute("FinalCPUCost");
		try
		{
			finalCPUCost = Double.parseDouble(value);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid final CPU cost, exception caught: " + nfe.getMessage());
			String[] tokens = new String[] { "FinalCPUCost", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid final CPU cost: " + value);
			throw new OSCIOException(null, msg);
		}

		//Parse performance improvement
		value = stmtRoot.getAttribute("PerformanceImprovement");
		// An empty or absent attribute falls back to the derived value instead of failing. For
		// example, OriginalCost 200 and FinalCost 50 give (1 - 50 / 200) * 100 = 75. A value that
		// is present but not numeric still aborts the load.
		if (value == null || value.length() == 0)
		{
			//Attribute missing: compute it from the costs
			performanceImprovement = (1 - finalEstimatedCost / originalEstimatedCost) * 100;
		}
		else
		{
			try
			{
				performanceImprovement = Double.parseDouble(value);
			}
			catch (NumberFormatException nfe)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid SQL performance improvement, exception caught: " + nfe.getMessage());
				String[] tokens = new String[] { "PerformanceImprovement", value };
				OSCMessage msg = new OSCMessage("24010802", tokens);
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid SQL performance improvement: " + value);
				throw new OSCIOException(null, msg);
			}
		}

		//Parse CPU cost improvement
		value = stmtRoot.getAttribute("CPUCostImprovement");
		// Same fallback for the CPU figures. For example, OriginalCPUCost 80 and FinalCPUCost 60
		// give (1 - 60 / 80) * 100 = 25.
		if (value == null || value.length() == 0)
		{
			//Attribute missing: compute it from the CPU costs
			cpuCostImprovement = (1 - finalCPUCost / originalCPUCost) * 100;
		}
		else
		{
			try
			{
				cpuCostImprovement = Double.parseDouble(value);
			}
			catch (NumberFormatException nfe)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid SQL CPU cost improvement, exception caught: " + nfe.getMessage());
				String[] tokens = new String[] { "CPUCostImprovement", value };
				OSCMessage msg = new OSCMessage("24010802", tokens);
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of invalid SQL CPU cost improvement: " + value);
				throw new OSCIOException(null, msg);
			}
		}

		//Parse InstanceID
		value = stmtRoot.getAttribute("InstanceID");
		// InstanceID is optional. An empty attribute keeps whatever instanceID already holds, and
		// a non-integer value does not fail the load.
		if (value != null && value.length() > 0)
		{
			try
			{
				instanceID = Integer.parseInt(value);
			}
			catch (NumberFormatException nfe)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "Invalid instance ID, exception caught: " + nfe.getMessage());
				// -1 marks an unreadable instance ID, so loading can go on with the remaining
				// statement data intact.
				instanceID = -1;
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish loading from XML from statement " + text
					+ " with orginal cost " + originalEstimatedCost + " and final cost " + finalEstimatedCost);
	}

	/**
	 * Releases this statement's references and then hands the instance to WIAObjectFactory.drop.
	 * Of the index collections, only indexRecommendations is disposed through disposeCollection.
	 */
	public void dispose()
	{
		//Dispose local member variable first
		this.text = null;

		//Dispose indexRecommendations
		if (indexRecommendations != null)
		{
			((WIAIndexRecommendationsImpl) indexRecommendations).disposeCollection();
			// The field is nulled after disposing, so a second dispose call skips both the cast
			// and disposeCollection.
			indexRecommendations = null;
		}
		modifiedIndexes = null;
		loserIndexRecommendations = null;

		// Called last, after every reference handled above has been cleared.
		WIAObjectFactory.drop(this);
	}
}
