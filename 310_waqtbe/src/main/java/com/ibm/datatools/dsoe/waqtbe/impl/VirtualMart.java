/*
 * Named and identified container of VirtualAQT objects kept in insertion order. Iteration walks
 * that order, and toString prints a header line followed by each AQT.
 */
package com.ibm.datatools.dsoe.waqtbe.impl;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class VirtualMart implements Iterable<VirtualAQT> {
	private String name = null;
	private String id;
	private List<VirtualAQT> virtualAQTList = new LinkedList<VirtualAQT>();

	public void add(VirtualAQT v) {
		virtualAQTList.add(v);
	}

	public Iterator<VirtualAQT> iterator() {
		// A list iterator from index 0, so callers iterating the mart can also remove AQTs from
		// it.
		return virtualAQTList.listIterator(0);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String toString() {
		StringBuffer sf = new StringBuffer();
		sf.append(new StringBuilder("Mart:").append(name).append(" ID:").append(id).append("\n").toString());
		for (VirtualAQT v : virtualAQTList)
			sf.append(v);
		return sf.toString();
	}

}
