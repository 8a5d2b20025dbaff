package com.ibm.datatools.dsoe.ui.util;

/**
 * Constants of the query tuner UI.
 */
public class QTUIConstants
{
	/**
	 * Project nature for query tuner projects
	 */
	public static String QUERY_TUNER_PROJECT_NATURE = "com.ibm.datatools.dsoe.ui.project.nature.OE_project_nature";

	
	
}
