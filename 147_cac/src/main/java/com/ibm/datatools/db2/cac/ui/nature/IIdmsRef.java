/*
 * Marker type for IdmsRef file nodes; adds nothing to IAdaptableFile.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.ui.node.IAdaptableFile;

public interface IIdmsRef extends IAdaptableFile {
}
