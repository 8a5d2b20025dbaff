/*
 * Holds one index key column (name, order, sequence) and moves it to and from a Key XML element.
 * toXML writes Name, Sequence and Order attributes and fromXML reads them back, so the Order text
 * must be one that IAKeyOrder.valueOf accepts. dispose clears the references and passes the object
 * to WIAObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.IAKey;
import com.ibm.datatools.dsoe.ia.zos.IAKeyOrder;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import org.w3c.dom.Element;

/**
 * This is the default implementation of the IAKey interface.
 * 
 */
public class WIAKeyImpl implements IAKey {

	private String name;
	private IAKeyOrder ordering;
	/**
	 * Position of the key in its index, written and read as a plain integer and not reset by
	 * dispose.
	 */
	private int sequence;

	private static final String CLASS_NAME = WIAKeyImpl.class.getName();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public IAKeyOrder getOrdering() {
		return ordering;
	}

	public void setOrdering(IAKeyOrder ordering) {
		this.ordering = ordering;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	/**
	 * <p>
	 * Generate XML format for the key
	 * </p>
	 * 
	 * @return String
	 * @throws OSCIOException
	 * 
	 */
	public String toXML(String workloadName) throws OSCIOException {
		final String METHOD_NAME = "toXML(String)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate XML for an index key in workload "
							+ workloadName);
		}

		StringBuffer xml = new StringBuffer();
		xml.append("<Key ");

		// A null name stops serialization with an OSCIOException that carries the workload name,
		// and the partly built buffer is dropped.
		if (name == null) {
			String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Cannot save XML with null name, throwing exception ...");
			}
			throw new OSCIOException(null, msg);
		}

		xml.append("Name = \"");
		// Only the name goes through XMLUtil.ReplaceSpecialCharacters; the sequence is a number
		// and the order is written as its toString text.
		xml.append(XMLUtil.ReplaceSpecialCharacters(name));
		xml.append("\" ");

		xml.append("Sequence = \"");
		xml.append(sequence);
		xml.append("\" ");
		
		xml.append("Order = \"");
		// For a key named C1 at sequence 2 the result is <Key Name = "C1" Sequence = "2" Order =
		// "X" />, where X is ordering.toString().
		xml.append(ordering.toString());
		xml.append("\" />");
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns XML for key " + this.name);
		}
		return xml.toString();
	}

	/**
	 * <p>
	 * Load the key from XML file
	 * </p>
	 * 
	 * @param keyRoot
	 * @throws OSCIOException
	 */
	public void fromXML(Element keyRoot) throws OSCIOException {
		final String METHOD_NAME = "fromXML(Element)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load key from XML");
		}

		// DOM getAttribute returns an empty string for a missing attribute, so the length test
		// catches both a missing and an empty Name.
		String value = keyRoot.getAttribute("Name");
		if (value == null || value.length() == 0) {
			String[] tokens = { "Name", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Error: Cannot load XML because of null key name");
			}
			throw new OSCIOException(null, msg);
		}
		// name is set before Order and Sequence are checked, so a later failure leaves the key
		// partly loaded.
		name = value;

		value = keyRoot.getAttribute("Order");
		// A null result from IAKeyOrder.valueOf is reported as a bad Order value.
		ordering = IAKeyOrder.valueOf(value);
		if (ordering == null) {
			String[] tokens = { "Order", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Error: Cannot load XML because of wrong key order: "
										+ value);
			}
			throw new OSCIOException(null, msg);
		}

		value = keyRoot.getAttribute("Sequence");
		try {
			// A missing Sequence arrives as an empty string, which parseInt rejects, so it ends in
			// the same OSCIOException as a non-numeric value such as "two".
			sequence = Integer.parseInt(value);
		} catch (NumberFormatException nfe) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid key sequence, exception caught: "
								+ nfe.getMessage());
			}
			String[] tokens = { "Sequence", value };
			OSCMessage msg = new OSCMessage("24010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Error: Cannot load XML because of wrong key sequence: "
										+ value);
			}
			throw new OSCIOException(null, msg);
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Finish loading from XML for key " + this.name
									+ " with sequence " + this.sequence
									+ " and order " + this.ordering.toString());
		}
	}

	/**
	 * Dispose this object
	 */
	public void dispose() {
		name = null;
		ordering = null;
		WIAObjectFactory.drop(this);
	}

}
