package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.Predicate;
import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.util.XMLUtil;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;

import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.PredicateIn;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PredicateImpl extends EIAElement implements Predicate
{
	private static final String		className	= PredicateImpl.class.getName();

	/**
	 * Specifies the predicate text.
	 */
	private String					predText;

	/**
	 * Contains the filter factor of the predicate.
	 */
	private double					filterFactor;

	/**
	 * Indicates whether or not a predicate references columns from multiple tables.
	 */
	private boolean					isJoin		= false;

	/**
	 * Indicates whether a predicate can be used by a single index where no columns have been skipped.
	 */
	private boolean					isMatching	= false;

	/**
	 * Indicates whether a predicate can be used to limit the rows that are returned from an index.
	 */
	private boolean					isScreening	= false;

	/**
	 * Indicates if the predicate is "isEqual" predicate(=)
	 */
	private boolean isEqual = false;
	
	/**
	 * Indicates if the predicate is an IN predicate
	 */
	private boolean isIn = false;
	
	/**
	 * The corresponding predicate object in post-analysis model
	 */
	ExplainPredicate predEp;
	
	/**
	 * Constructor
	 */
	PredicateImpl()
	{

	}

	/**
	 * Initializes the object from the explain predicate and the parsed model predicate
	 * 
	 * @param epPredicate
	 * @param modelPredicate
	 */
	void initialize(ExplainPredicate epPredicate, org.eclipse.datatools.modelbase.sql.query.Predicate modelPredicate)
	{
		// Both predicates are assumed non-null; the model predicate's SQL becomes the stored text.
		this.predText = modelPredicate.getSQL().toString();
		this.filterFactor = epPredicate.getFilterFactor();
		// The join flag comes from the parsed model, not from the explain data.
		isJoin = PredicateHelper.isJoin(modelPredicate);
		if(modelPredicate instanceof PredicateBasic)
		{
			PredicateBasic basicPredicate = (PredicateBasic)modelPredicate;
			PredicateComparisonOperator op = basicPredicate.getComparisonOperator();
			// Only the plain equality operator sets isEqual; every other comparison operator
			// leaves it false.
			isEqual = op.equals(PredicateComparisonOperator.EQUAL_LITERAL);
		}
		else 
		{
			isEqual = false;
		}
		// IN is detected by type alone and is independent of isEqual, so both can never be true
		// together here.
		isIn = (modelPredicate instanceof PredicateIn); 
		
		predEp = epPredicate;
	}

	/**
	 * Initializes the object from the explain predicate and the predicate text
	 * 
	 * @param epPredicate
	 * @param predicateText
	 */
	void initialize(ExplainPredicate epPredicate, String predicateText)
	{
		// This overload leaves isJoin, isEqual and isIn at their defaults of false, so a predicate
		// built from text alone never counts as a join.
		this.predText = predicateText;
		this.filterFactor = epPredicate.getFilterFactor();
		
		predEp = epPredicate;
	}

	
	/** 
	 * Return the predicate text. 
	 */
	public String getText()
	{
		return predText;
	}

	/** 
	 * Return the predicate filter factor. 
	 */
	public double getFilterFactor()
	{
		return this.filterFactor;
	}

	/**
	 * Indicates whether the predicate is a join predicate
	 */
	public boolean isJoin()
	{
		return this.isJoin;
	}

	/**
	 * Whether or not a predicate can be used by a single index where no columns have been skipped.
	 */
	public boolean isMatching()
	{
		return this.isMatching;
	}

	/**
	 * Whether or not a predicate can be used to limit the rows that are returned from an index. 
	 */
	public boolean isScreening()
	{
		return this.isScreening;
	}

	/**
	 * Dispose current object
	 * 
	 */
	void dispose()
	{
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, "dispose()", //$NON-NLS-1$
					"Disposing current object");//$NON-NLS-1$
		}

		// Resets every field to its constructor default so the object holds no reference to the
		// explain model after disposal.
		filterFactor = 0;
		isJoin = false;
		isMatching = false;
		isScreening = false;
		predText = null;
		isEqual = false;
		isIn = false;
		predEp = null;
	}

	/**
	 * Mutator for the isMatching attribute
	 */
	void setMatching(boolean isMatching)
	{
		this.isMatching = isMatching;
	}

	/**
	 * Mutator for the isScreening attribute
	 */
	void setScreening(boolean isScreening)
	{
		this.isScreening = isScreening;
	}

	/**
	 * Generate XML String from the EIAElement object
	 * 
	 * @param indent
	 * @param tagName
	 */
	String toXMLString(String indent, String tagName)
	{
		String methodName = "getXMLString()";

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName, "Generates the XML String...");
		}

		StringBuffer xmlStr = new StringBuffer(200);
		xmlStr.append(indent + "<" + tagName);
		// Only filterFactor, the three index flags and the text are written; isEqual, isIn and
		// predEp are not kept across a save and parse.
		xmlStr.append(" filterFactor = \"" + filterFactor + "\"");
		xmlStr.append(" isJoin = \"" + isJoin + "\"");
		xmlStr.append(" isMatching = \"" + isMatching + "\"");
		xmlStr.append(" isScreening = \"" + isScreening + "\"");
		// The predicate text is escaped because it is placed inside a double-quoted attribute.
		xmlStr.append(" predText = \"" + XMLUtil.replaceIllegalChar(predText) + "\"");
		xmlStr.append("/>\n");

		return xmlStr.toString();
	}

	/**
	 * Parse the XML String and reinstantiate the object
	 * 
	 * @param node
	 */
	boolean parseXMLString(Element node)
	{

		String methodName = "parseXMLString(Element node)";

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName, "Parses the XML String...");
		}

		// Always returns true; a missing attribute throws from getNodeValue on null instead of
		// returning false.
		boolean retValue = true;

		NamedNodeMap attributes = node.getAttributes();
		Node nodeTmp = null;

		nodeTmp = attributes.getNamedItem("filterFactor");
		filterFactor = EIACommon.getDouble(nodeTmp.getNodeValue());

		nodeTmp = attributes.getNamedItem("isJoin");
		// Boolean parsing yields true only for "true" in any case; any other value reads as false.
		isJoin = (new Boolean(nodeTmp.getNodeValue())).booleanValue();

		nodeTmp = attributes.getNamedItem("isMatching");
		isMatching = (new Boolean(nodeTmp.getNodeValue())).booleanValue();

		nodeTmp = attributes.getNamedItem("isScreening");
		isScreening = (new Boolean(nodeTmp.getNodeValue())).booleanValue();

		nodeTmp = attributes.getNamedItem("predText");
		predText = EIACommon.getString(nodeTmp.getNodeValue());

		return retValue;
	}

	boolean isEqual()
	{
		return this.isEqual;
	}
	
	boolean isIn()
	{
		return this.isIn;
	}
	
	ExplainPredicate getPredEp()
	{
		return this.predEp;
	}
}
