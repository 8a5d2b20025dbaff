package com.ibm.pdq.runtime.internal.xml;

/**
 * A part of a statement file that writes itself as XML, indented by the given number of spaces.
 */
public interface XmlExporter {
	String getXml(int indent);
}
