package com.ibm.datatools.project.dev.node;

/**
 * The XML folder of a data development project, holding the XML schema, document, WSDL, XSLT and mapping folders.
 */
public interface IXMLFolder extends IVirtual {
}
