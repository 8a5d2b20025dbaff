package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.ui.project.ProjectIdentifier;

/**
 * Names shared by the screens of the tuning: the messages of the message center that update or
 * clear the advisor panels, the keys of the properties a panel is opened with, and the natures of
 * the tuning and data access projects.
 */
public class DSOEUIConstants {

	/** Natures of the tuning projects and of the data access projects. */
	public static final String OE_PROJECT_NATURE = ProjectIdentifier.OE_PROJECT_NATURE;
	public static final String PURE_QUERY_PROJECT_NATURE = ProjectIdentifier.PURE_QUERY_PROJECT_NATURE;
	public static final String QUERY_SOURCE = ProjectIdentifier.QUERY_SOURCE;

	/** Messages of the message center. */
	public static final String UPDATE_CLEAR = "UPDATE_CLEAR"; //$NON-NLS-1$
	public static final String UPDATE_STATS_PANEL = "UPDATE_STATS_PANEL"; //$NON-NLS-1$
	public static final String UPDATE_QA_PANEL = "UPDATE_QA_PANEL"; //$NON-NLS-1$
	public static final String UPDATE_IA_PANEL = "UPDATE_IA_PANEL"; //$NON-NLS-1$
	public static final String UPDATE_APA_PANEL = "UPDATE_APA_PANEL"; //$NON-NLS-1$
	public static final String CLEAN_VPH = "CLEAN_VPH"; //$NON-NLS-1$
	public static final String VPH_SHOW = "VPH_SHOW"; //$NON-NLS-1$
	public static final String SUPPRESS_VISABLE = "SUPPRESS_VISABLE"; //$NON-NLS-1$
	public static final String SUPPRESS_LISTENER = "SUPPRESS_LISTENER"; //$NON-NLS-1$

	/** Keys of the properties a panel or editor is opened with. */
	public static final String VERSION = "VERSION"; //$NON-NLS-1$
	public static final String WORKLOAD = "WORKLOAD"; //$NON-NLS-1$
	public static final String STATEMENT = "STATEMENT"; //$NON-NLS-1$
	public static final String SQL = "SQL"; //$NON-NLS-1$
	public static final String SQL_TXT = "SQL_TXT"; //$NON-NLS-1$
	public static final String SQL_INFO = "SQL_INFO"; //$NON-NLS-1$
	public static final String SINGLE_QUERY_PROJECT = "SINGLE_QUERY_PROJECT"; //$NON-NLS-1$
	public static final String ACCESS_PATH_WARNING = "ACCESS_PATH_WARNING"; //$NON-NLS-1$
	public static final String QUERY_WARNING = "QUERY_WARNING"; //$NON-NLS-1$
	public static final String RECOMMENDATION_TYPE = "RECOMMENDATION_TYPE"; //$NON-NLS-1$
	public static final String EDITOR_INPUT = "EDITOR_INPUT"; //$NON-NLS-1$
}
