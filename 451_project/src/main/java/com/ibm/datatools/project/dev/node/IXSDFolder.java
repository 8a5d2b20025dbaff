package com.ibm.datatools.project.dev.node;

import com.ibm.datatools.project.internal.dev.explorer.popup.IXMLEnablementActionFilter;

/**
 * This interface represents the tree node for 
 * the XML Schemas folder in the Project Explorer view.
 * 
 */
public interface IXSDFolder extends IVirtual, IXMLEnablementActionFilter {
 // intentionally left blank
}
