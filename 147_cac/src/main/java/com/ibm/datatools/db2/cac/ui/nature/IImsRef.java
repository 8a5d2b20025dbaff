/*
 * File type returned by makeImsRef; it adds no members to IAdaptableFile.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.ui.node.IAdaptableFile;

public interface IImsRef extends IAdaptableFile {
}
