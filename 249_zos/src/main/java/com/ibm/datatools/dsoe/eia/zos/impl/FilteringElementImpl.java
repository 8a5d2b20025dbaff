package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.FilteringElement;
import com.ibm.datatools.dsoe.eia.zos.OrderType;
import com.ibm.datatools.dsoe.eia.zos.Predicates;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.util.XMLUtil;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * This class wraps a filtering element.
 */

class FilteringElementImpl extends EIAElement implements FilteringElement {
	// The class name
	private static final String className = FilteringElementImpl.class.getName();

	// The column name
	private String columName;
	// The Column cardinality for this column
	private double columnCard = -1;
	// The group cardinality for this column
	private double multiCard = -1;
	// All relevant predicates wrapped in array.
	private PredicateImpl[] predicates;
	// The type of the order either ascending or descending
	private OrderType orderType;

	/**
	 * Initialize the FilteringElement with a column. The column name and
	 * cardinality must not be null
	 * 
	 * @param column
	 */
	void initialize(Column column) {
		// The column must not be null. The order type is not touched here, so any earlier value is
		// kept.
		this.columName = column.getName();
		this.columnCard = column.getCardinality();
	}

	/**
	 * Initialize the FilteringElement with an index key. The column name , cardinality and order
	 * type must not be null
	 * 
	 * @param key
	 */
	void initialize(Key key) {
		this.columName = key.getColumn().getName();
		this.columnCard = key.getColumn().getCardinality();

		// Only an ordering equal to DESCENDING maps to DESCENDING. Any other value, including
		// null, becomes ASCENDING.
		if (((Object) com.ibm.datatools.dsoe.explain.zos.constants.OrderType.DESCENDING).equals(key
				.getOrdering())) {
			this.orderType = OrderType.DESCENDING;
		} else {
			this.orderType = OrderType.ASCENDING;
		}
	}

	/**
	 * Get the column name
	 * 
	 * @return the column name
	 */

	public String getColumName() {
		return columName;
	}

	/**
	 * Get the predicates of this FilteringElement
	 * 
	 * @return the predicates
	 */

	public Predicates getPredicates() {
		// A new wrapper is built on every call, and it may wrap a null array.
		return new PredicatesImpl(this.predicates);
	}

	/**
	 * Get column card
	 * 
	 * @return the column card
	 */

	public double getColumnCard() {
		return columnCard;
	}

	/**
	 * Get group cardinality
	 * 
	 * @return the group cardinality
	 */

	public double getMultiColumnCard() {
		return multiCard;
	}

	void dispose() {

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, "dispose()", "Disposing current object");
		}

		// -1 marks the cardinalities as unset, the same as their initial values.
		columnCard = -1;
		columName = null;

		multiCard = -1;

		if (predicates != null) {
			for (int i = 0; i < predicates.length; i++) {
				// Each predicate is disposed before it is returned to the pool, so pooled objects
				// hold no state. The array must not contain null entries.
				predicates[i].dispose();
				// Drop the predicates to factory
				EIAFactory.drop(predicates[i]);
			}

			predicates = null;
		}

		orderType = null;
	}

	/**
	 * setter of the multiCard
	 * 
	 * @param multiCard
	 */

	void setMultiCard(double multiCard) {
		this.multiCard = multiCard;
	}

	/**
	 * setter of the predicates
	 * 
	 * @param predicates
	 */
	void setPredicates(PredicateImpl[] predicates) {
		// The caller's array is sorted in place and kept. A null array throws in the loop below.
		this.predicates = predicates;
		boolean isFinished = false;

		// Bubble sort by ascending filter factor
		for (int i = 0; !isFinished && i < predicates.length; i++) {
			isFinished = true;
			for (int j = 0; j < predicates.length - 1; j++) {
				if (this.predicates[j].getFilterFactor() > this.predicates[j + 1].getFilterFactor()) {
					PredicateImpl pred = this.predicates[j + 1];
					this.predicates[j + 1] = this.predicates[j];
					this.predicates[j] = pred;
					isFinished = false;
				}
			}
		}
	}

	/**
	 * Return the XML String of this FilteringElement
	 * 
	 * @param indent
	 * @return
	 */
	String toXMLString(String indent, String nodeName) {
		String methodName = "getXMLString()";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "Generates the XML String...");
		}

		StringBuffer xmlStr = new StringBuffer(500);

		xmlStr.append(indent + "<" + nodeName);

		// A null or stored-null value writes the string "null", not NULL_IN_XML.
		xmlStr.append(" columnCard = \"" + this.columnCard + "\"");
		xmlStr.append(" columnName = \"" + XMLUtil.replaceIllegalChar(this.columName) + "\"");
		xmlStr.append(" multiCard = \"" + this.multiCard + "\"");

		// A null orderType is written as "null". On read, getString passes that through because it
		// is not "NULL".
		xmlStr.append(" orderType = \"" + this.orderType + "\"");
		xmlStr.append(">\n");
		int len = this.predicates != null ? this.predicates.length : 0;
		for (int i = 0; i < len; i++) {
			xmlStr.append(this.predicates[i].toXMLString(indent + EIACommon.indentStr,
					EIACommon.nodePredicate));
		}

		xmlStr.append(indent + "</" + nodeName + ">\n");
		return xmlStr.toString();
	}

	String toXMLString(String indent) {
		return toXMLString(indent, EIACommon.nodeFilterElement);
	}

	/**
	 * Parse the XML String to FilteringElement
	 * 
	 * @param node
	 * @return true if the parse is passed.
	 */

	boolean parseXMLString(Element node) {
		String methodName = "parseXMLString(Element node)";
		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "Parses the XML String...");
		}
		boolean retValue = true;

		// Set data for this FilteringElement
		NamedNodeMap attributes = node.getAttributes();
		// Stored "NULL" cardinalities read back as 0, not as the -1 unset marker.
		this.columnCard = EIACommon.getDouble(attributes.getNamedItem("columnCard").getNodeValue());
		this.columName = EIACommon.getString(attributes.getNamedItem("columnName").getNodeValue());

		this.multiCard = EIACommon.getDouble(attributes.getNamedItem("multiCard").getNodeValue());
		this.orderType = OrderType.getType(EIACommon.getString(attributes.getNamedItem("orderType")
				.getNodeValue()));

		// Predicates
		NodeList childNodes = node.getElementsByTagName(EIACommon.nodePredicate);
		if (childNodes.getLength() > 0) {
			this.predicates = new PredicateImpl[childNodes.getLength()];
			for (int i = 0; i < childNodes.getLength(); i++) {
				// Predicates come from the pool, and dispose returns them to it.
				this.predicates[i] = (PredicateImpl) EIAFactory.generate(PredicateImpl.class
						.getName());
				this.predicates[i].parseXMLString((Element) childNodes.item(i));
			}
		}

		return retValue;
	}

	public OrderType getOrderType() {
		return this.orderType;
	}

}
