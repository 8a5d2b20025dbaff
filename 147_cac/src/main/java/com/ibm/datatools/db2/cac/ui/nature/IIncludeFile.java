/*
 * Include file node type that is both an adaptable file and an action filter.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.ui.node.IAdaptableFile;

import org.eclipse.ui.IActionFilter;

public interface IIncludeFile extends IAdaptableFile, IActionFilter {
}
