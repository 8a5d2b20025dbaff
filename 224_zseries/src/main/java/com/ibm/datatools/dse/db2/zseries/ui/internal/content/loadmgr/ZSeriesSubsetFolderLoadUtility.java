/*
 * Subclasses SubsetFolderLoadUtility without adding loaders, so the inherited static loaders can
 * be reached through this class name from the zSeries package.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr;

import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

public class ZSeriesSubsetFolderLoadUtility extends SubsetFolderLoadUtility {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
