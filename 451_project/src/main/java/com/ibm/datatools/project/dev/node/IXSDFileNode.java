package com.ibm.datatools.project.dev.node;

import com.ibm.datatools.project.internal.dev.explorer.popup.IXMLEnablementActionFilter;

/**
 * This interface represents the tree node for an
 * XML schema file in the Project Explorer view.
 *
 */
public interface IXSDFileNode extends IXMLEnablementActionFilter
{
 // intentionally left blank
}
