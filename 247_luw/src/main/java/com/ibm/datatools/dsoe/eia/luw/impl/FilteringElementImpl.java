/*
 * Holds what is known about one key column of an index: its name, its cardinality, a multi-column
 * cardinality, its sort order and the predicates that filter on it. It is filled either from
 * explain data through the initialize methods plus setMultiCard and setPredicates, or from XML
 * through parseXMLString. toXMLString writes the same attributes and nested predicate elements
 * that parseXMLString reads back. dispose resets the fields and returns each predicate to
 * EIAFactory so the instance can be reused.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.FilteringElement;
import com.ibm.datatools.dsoe.eia.luw.OrderType;
import com.ibm.datatools.dsoe.eia.luw.Predicates;
import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.util.XMLUtil;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class FilteringElementImpl extends EIAElement implements FilteringElement
{

    private static final String className = FilteringElementImpl.class.getName();

    private String columnName;

    /**
     * -1 means the cardinality has not been set; dispose restores this value.
     */
    private double columnCard = -1;

    private double multiCard = -1;

    /**
     * Stays null until setPredicates or parseXMLString fills it; getPredicates wraps it as it is,
     * null included.
     */
    private PredicateImpl[] predicates;

    private OrderType orderType;

    FilteringElementImpl() {}

    /**
     * Initializes the element from a column.
     */
    void initialize(Column column)
    {
        this.columnName = column.getName();
        this.columnCard = column.getCardinality();
    }

    void initialize(Key key)
    {
        this.columnName = key.getColumn().getName();
        this.columnCard = key.getColumn().getCardinality();
        // Only a key whose ordering equals the explain DESCENDING constant becomes descending; any
        // other ordering value maps to ascending.
        if (com.ibm.datatools.dsoe.explain.luw.constants.OrderType.DESCENDING.equals(key
            .getOrding()))
            this.orderType = OrderType.DESCENDING;
        else
            this.orderType = OrderType.ASCENDING;// consider for coding error or empty
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.FilteringElement#getColumName()
     */
    public String getColumName()
    {
        return columnName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.FilteringElement#getPredicates()
     */
    public Predicates getPredicates()
    {
        // A new wrapper is built on every call over the same internal array.
        return new PredicatesImpl(predicates);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.FilteringElement#getColumnCard()
     */
    public double getColumnCard()
    {
        return columnCard;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.FilteringElement#getMultiColumnCard()
     */
    public double getMultiColumnCard()
    {
        return multiCard;
    }

    /**
     * Disposes the current object.
     */
    @Override
    void dispose()
    {

        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.traceOnly(className, "dispose()", "Disposing current object");
        this.columnCard = -1;
        this.columnName = null;
        this.multiCard = -1;

        if (this.predicates != null)
        {
            // Each predicate is disposed before it goes back to the factory, so the factory
            // receives reset objects.
            for (int i = 0; i < predicates.length; i++)
            {
                predicates[i].dispose();
                EIAFactory.drop(predicates[i]);
            }
            // Nulling the array keeps a second dispose call from dropping the same predicates
            // again.
            predicates = null;
        }

        orderType = null;

    }

    /**
     * Gets the orderType of the KeyColumn.
     * 
     * @return OrderType of the KeyColumn.
     */
    public OrderType getOrderType()
    {
        return orderType;
    }

    /**
     * Sets the MultiCard of the KeyColumn.
     */
    void setMultiCard(double multiCard)
    {
        this.multiCard = multiCard;
    }

    /**
     * Sets the Predicates of the KeyColumn, sorted by ascending filter factor.
     */
    void setPredicates(PredicateImpl[] predicates)
    {
        // The caller's array is kept and sorted in place, so the caller sees the new order; a null
        // argument throws NullPointerException at predicates.length.
        this.predicates = predicates;

        boolean isFinished = false;
        // Bubble sort that stops after a pass with no swaps. For filter factors [0.5, 0.1, 0.3],
        // pass one gives [0.1, 0.3, 0.5] and pass two makes no swap, so the loop ends.
        for (int i = 0; !isFinished && i < predicates.length; i++)
        {
            isFinished = true;
            for (int j = 0; j < predicates.length - 1; j++)
            {
                // The strict comparison leaves predicates with equal filter factors in their
                // original order.
                if (this.predicates[j].getFilterFactor() > this.predicates[j + 1].getFilterFactor())
                {
                    PredicateImpl pred = this.predicates[j + 1];
                    this.predicates[j + 1] = this.predicates[j];
                    this.predicates[j] = pred;
                    isFinished = false;
                }
            }
        }

    }

    /**
     * Generates the XML format strings for the FilterElementImpl
     * 
     * @param indent
     * @param nodeName
     * @return String
     */
    String toXMLString(String indent, String nodeName)
    {

        final String methodName = "getXMLString()";

        // trace start
        if (EIALogTracer.isTraceEnabled() && EIALogTracer.isTraceEnabled())
            EIALogTracer.traceOnly(className, methodName, "Generates the XML String...");

        StringBuffer xmlStr = new StringBuffer(500);

        xmlStr.append(indent + "<" + nodeName);
        // Doubles are written in Java's default form, so an unset cardinality appears as "-1.0".
        xmlStr.append(" columnCard = \"" + this.columnCard + "\"");

        xmlStr.append(" columnName = \"" + XMLUtil.replaceIllegalChar(this.columnName) + "\"");
        xmlStr.append(" multiCard = \"" + this.multiCard + "\"");
        // A null orderType is written as the text "null" by string concatenation.
        xmlStr.append(" orderType = \"" + this.orderType + "\"");
        xmlStr.append(">\n");

        // With no predicates the element is written with an empty body.
        int len = predicates != null ? this.predicates.length : 0;
        for (int i = 0; i < len; i++)
            xmlStr.append(this.predicates[i].toXMLString(indent + "  ", "predicate"));

        xmlStr.append(indent + "</" + nodeName + ">\n");

        return xmlStr.toString();
    }

    /**
     * Generates the XML format string for the filterelmt element
     * 
     * @param indent
     * @return String
     */
    String toXMLString(String indent)
    {
        return toXMLString(indent, "filterelmt");
    }

    /**
     * Parses the XML node of a filtering element
     * 
     * @param node
     * @return boolean
     */
    boolean parseXMLString(Element node)
    {

        final String methodName = "parseXMLString(Element node)";

        // trace start
        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.traceOnly(className, methodName, "Parses the XML String...");

        boolean retValue = true;

        // get information exist in tag attributes
        NamedNodeMap attributes = node.getAttributes();

        // convert string to double
        columnCard = EIACommon.getDouble(attributes.getNamedItem("columnCard")
            .getNodeValue());
        // The attribute names must match those written by toXMLString; a missing attribute makes
        // getNamedItem return null and the following getNodeValue call fails.
        columnName = EIACommon.getString(attributes.getNamedItem("columnName").getNodeValue());

        multiCard = EIACommon.getDouble(attributes.getNamedItem("multiCard").getNodeValue());

        orderType = OrderType.getType(EIACommon.getString(attributes.getNamedItem("orderType")
            .getNodeValue()));

        // get predicate information
        NodeList childNodes = node.getElementsByTagName("predicate");

        // getElementsByTagName matches predicate elements at any depth below this node. If none is
        // found, predicates keeps its previous value.
        if (childNodes.getLength() > 0)
        {
            predicates = new PredicateImpl[childNodes.getLength()];
            // traverse through the predicate node list to construct
            // every predicate
            for (int i = 0; i < childNodes.getLength(); i++)
            {
                // construct predicate object
                predicates[i] = (PredicateImpl) EIAFactory.generate(PredicateImpl.class
                    .getName());
                predicates[i].parseXMLString((Element) childNodes.item(i));
            }
            return retValue;
        }

        // The result is true on every path that completes.
        return retValue;
    }

}
