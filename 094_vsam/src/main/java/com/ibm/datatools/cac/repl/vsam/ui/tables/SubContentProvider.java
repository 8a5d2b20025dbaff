package com.ibm.datatools.cac.repl.vsam.ui.tables;

import org.eclipse.jface.viewers.ArrayContentProvider;

/**
 * The rows of the subscription table (SubsSelectionPage): the page's Vector of
 * VsamDataSetObject rows, given as the viewer's input, in their order. The page adds and removes
 * rows in the Vector and in the viewer itself.
 */
public class SubContentProvider extends ArrayContentProvider {
}
