/*
 * Holds one key column of an index recommendation and writes or reads it as a self-closing Key
 * element with name, ordering and sequence attributes.
 */
package com.ibm.datatools.dsoe.wda.luw.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wda.common.WDAKey;
import com.ibm.datatools.dsoe.wda.common.WDAKeyOrder;
import com.ibm.datatools.dsoe.wda.util.WDAXMLUtil;

import org.w3c.dom.Element;

/**
 * One key column of a recommended index, written as a Key element.
 */
public class WDAKeyImpl implements WDAKey {

	private String name;
	/**
	 * ASC by default, so a key whose ordering is never set is written as ascending.
	 */
	private WDAKeyOrder ordering = WDAKeyOrder.ASC;
	private int sequence;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public WDAKeyOrder getOrdering() {
		return ordering;
	}

	public void setOrdering(WDAKeyOrder ordering) {
		this.ordering = ordering;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public String toXML() {
		// Only the name is escaped; ordering and sequence are written as they print.
		return "<Key name = \"" + WDAXMLUtil.replaceSpecialCharacters(name) + "\" ordering = \"" + ordering
				+ "\" sequence = \"" + sequence + "\" />";
	}

	public void fromXML(Element keyElem) throws OSCIOException {
		name = WDAXMLUtil.readStringAttribute(keyElem, "name");
		String o = WDAXMLUtil.readStringAttribute(keyElem, "ordering");
		// Any value other than DESC, case ignored, including a missing one, reads back as ASC.
		ordering = "DESC".equalsIgnoreCase(o) ? WDAKeyOrder.DESC : WDAKeyOrder.ASC;
		sequence = WDAXMLUtil.readIntAttribute(keyElem, "sequence");
	}
}
