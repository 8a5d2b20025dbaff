package com.ibm.datatools.project.dev.node;

/**
 * The XSLT folder under a data development project's XML folder.
 */
public interface IXSLTFolder extends IVirtual {
}
