package com.ibm.datatools.project.dev.node;

/**
 * The WSDL folder under a data development project's XML folder.
 */
public interface IWSDLFolder extends IVirtual {
}
