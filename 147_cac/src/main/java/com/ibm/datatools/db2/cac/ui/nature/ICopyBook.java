/*
 * Marker type for copybook nodes; adds nothing to IAdaptableFile.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.ui.node.IAdaptableFile;

public interface ICopyBook extends IAdaptableFile {
}
