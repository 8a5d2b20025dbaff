// Stand-in for com.ibm.db2.common.xmlutils.xdr.XdrType of the database's client tools (no registry serves it).
package com.ibm.db2.common.xmlutils.xdr;

/**
 * The kind of an XML document: an XML schema (WXS) or a document type definition (DTD).
 */
public enum XdrType {
	WXS, DTD
}
