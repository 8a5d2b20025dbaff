package com.ibm.datatools.project.dev.node;

/**
 * This interface represents the tree node for 
 * the XML Queries folder in the Project Explorer view.
 * 
 *
 */
public interface IXMLQueryFolder extends IVirtual
{
 // intentionally left blank
}
