package com.ibm.datatools.project.dev.node;

/**
 * The XML mappings folder under a data development project's XML folder.
 */
public interface IXMLMappingsFolder extends IVirtual {
}
