package com.ibm.datatools.common.util;

/**
 * Names shared by the project helpers of the data projects.
 */
public interface CoreProjectHelperConstants {

	/**
	 * The name of the project info file, in which a data project keeps its properties as key value pairs.
	 */
	public static final String PROJECT_INFO = ".projInfo"; //$NON-NLS-1$
}
