package com.ibm.datatools.project.dev.node;

/**
 * An XML query model file of a data development project.
 */
public interface IXMLQueryModel extends IQuery {
}
