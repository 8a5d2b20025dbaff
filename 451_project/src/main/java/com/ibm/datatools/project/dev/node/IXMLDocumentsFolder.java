package com.ibm.datatools.project.dev.node;

/**
 * The XML documents folder under a data development project's XML folder.
 */
public interface IXMLDocumentsFolder extends IVirtual {
}
