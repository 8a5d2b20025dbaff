/*
 * Holds the localized titles for adding and editing a data partition, and the two int codes that
 * select a dialog's add or edit mode.
 */
package com.ibm.datatools.oracle.storage.ui.properties.dataPartition;

import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;

public class DialogConstants
{
	private static final ResourceLoader stgResourceLoader = ResourceLoader.INSTANCE;

	public final static String ADD_DATAPARTITION_LABEL = stgResourceLoader
			.queryString("DATATOOLS.ORACLE.STORAGE.ADD_DATA_PARTITION");

	public final static String EDIT_DATAPARTITION_LABEL = stgResourceLoader
			.queryString("DATATOOLS.ORACLE.STORAGE.EDIT_DATA_PARTITION");

	public final static int DIALOG_MODE_ADD = 0;

	public final static int DIALOG_MODE_EDIT = 1;

}
