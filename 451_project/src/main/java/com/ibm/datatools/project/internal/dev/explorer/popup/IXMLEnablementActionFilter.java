package com.ibm.datatools.project.internal.dev.explorer.popup;

/**
 * Marks the explorer's XML nodes (XML schema folders and files), to which the XML actions are
 * contributed.
 */
public interface IXMLEnablementActionFilter {
}
