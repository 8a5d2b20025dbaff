/*
 * Stores an index key's name, ordering and sequence number, and converts them to and from a single
 * self-closing XML Key element. toXML writes the Name, Sequence and Order attributes and escapes
 * the name. fromXML reads the same three attributes back and throws OSCIOException for an empty
 * name, an unmapped order or a non-numeric sequence. dispose clears the object references and
 * passes the object to IAObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.luw.IAKey;
import com.ibm.datatools.dsoe.ia.luw.IAKeyOrder;
import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;
import com.ibm.datatools.dsoe.ia.luw.util.XMLUtil;

import org.w3c.dom.Element;

public class IAKeyImpl implements IAKey
{

	private String name;
	private IAKeyOrder ordering;
	/**
	 * Written as the Sequence attribute and parsed back as a decimal int. It stays 0 until it is
	 * set or loaded.
	 */
	private int sequence;
	private static final String CLASS_NAME = IAKeyImpl.class.getName();

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public IAKeyOrder getOrdering()
	{
		return ordering;
	}

	public void setOrdering(IAKeyOrder ordering)
	{
		this.ordering = ordering;
	}

	public int getSequence()
	{
		return sequence;
	}

	public void setSequence(int sequence)
	{
		this.sequence = sequence;
	}

	/**
	 * workloadName appears only in trace text and in the error token, never in the output. For
	 * example, name IDX with sequence 2 gives <Key Name = "IDX" Sequence = "2" Order = "..." />
	 * with the ordering's toString in the last attribute.
	 */
	public String toXML(String workloadName) throws OSCIOException
	{
		final String METHOD_NAME = "toXML(String)"; //$NON-NLS-1$
		if (IATraceLogger.isTraceEnabled())
		{
			IATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate XML for an index key in workload " //$NON-NLS-1$
							+ workloadName);
		}

		StringBuffer xml = new StringBuffer();
		xml.append("<Key "); //$NON-NLS-1$

		// The null check throws before any text is returned, so a key without a name never yields
		// partial XML.
		if (this.name == null)
		{
			String[] token = new String[] { workloadName };

			OSCMessage msg = new OSCMessage(
					"08010902",
					token);

			if (IATraceLogger.isTraceEnabled())
			{
				IATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Cannot save XML with null name, throwing exception ..."); //$NON-NLS-1$
			}

			throw new OSCIOException(null, msg);
		}

		xml.append("Name = \""); //$NON-NLS-1$
		xml.append(XMLUtil.replaceSpecialCharacters(this.name));
		xml.append("\" "); //$NON-NLS-1$
		xml.append("Sequence = \""); //$NON-NLS-1$
		xml.append(this.sequence);
		xml.append("\" "); //$NON-NLS-1$
		xml.append("Order = \""); //$NON-NLS-1$
		// Only the name is checked for null, so the ordering must be set before toXML is called.
		xml.append(this.ordering.toString());
		xml.append("\" />"); //$NON-NLS-1$

		if (IATraceLogger.isTraceEnabled())
		{
			IATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns XML for key " + //$NON-NLS-1$
					this.name);
		}

		return xml.toString();
	}

	public void fromXML(Element keyRoot) throws OSCIOException
	{
		final String METHOD_NAME = "fromXML(Element)"; //$NON-NLS-1$
		if (IATraceLogger.isTraceEnabled())
		{
			IATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load key from XML"); //$NON-NLS-1$
		}
		String value = keyRoot.getAttribute("Name"); //$NON-NLS-1$
		// A null or empty Name attribute is rejected with message 08010802, tokened with the
		// attribute name and its value. Order and Sequence failures reuse the same code.
		if (value == null || value.length() == 0)
		{
			String[] tokens = new String[] { "Name", value }; //$NON-NLS-1$

			OSCMessage msg = new OSCMessage(
					"08010802",
					tokens);

			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
			{
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of null key name"); //$NON-NLS-1$
			}

			throw new OSCIOException(null, msg);
		}

		// Fields are assigned as each attribute passes, so an exception on Order or Sequence
		// leaves the new name already stored.
		this.name = value;

		value = keyRoot.getAttribute("Order"); //$NON-NLS-1$
		this.ordering = IAKeyOrder.valueOf(value);

		// Order text that IAKeyOrder.valueOf maps to null is refused here, after ordering has
		// already been overwritten.
		if (this.ordering == null)
		{
			String[] tokens = new String[] { "Order", value }; //$NON-NLS-1$

			OSCMessage msg = new OSCMessage(
					"08010802", tokens);

			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
			{
				IATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong key order: " + value); //$NON-NLS-1$
			}

			throw new OSCIOException(null, msg);
		}

		value = keyRoot.getAttribute("Sequence"); //$NON-NLS-1$

		try
		{
			// For example, "3" gives 3, while "" or "x" throws NumberFormatException, which is
			// traced and rethrown as OSCIOException.
			this.sequence = Integer.parseInt(value);
		}
		catch (NumberFormatException nfe)
		{
			if (IATraceLogger.isTraceEnabled())
			{
				IATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid key sequence, exception caught: " + //$NON-NLS-1$
								nfe.getMessage());
			}

			String[] tokens = new String[] { "Sequence", value }; //$NON-NLS-1$

			OSCMessage msg = new OSCMessage(
					"08010802", tokens);

			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
			{
				IATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong key sequence: " + value); //$NON-NLS-1$
			}

			throw new OSCIOException(null, msg);
		}

		if (IATraceLogger.isTraceEnabled())
		{
			IATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish loading from XML for key " + //$NON-NLS-1$
							this.name + " with sequence " + //$NON-NLS-1$
							sequence + " and order " + //$NON-NLS-1$
							this.ordering.toString());
		}
	}

	/**
	 * After dispose, name and ordering are null, so toXML would throw until both are set again.
	 */
	public void dispose()
	{
		name = null;
		ordering = null;
		IAObjectFactory.drop(this);
	}
}
