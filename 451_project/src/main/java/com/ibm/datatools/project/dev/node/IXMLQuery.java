package com.ibm.datatools.project.dev.node;

/**
 * An XML query file of a data development project.
 */
public interface IXMLQuery extends IQuery {
}
