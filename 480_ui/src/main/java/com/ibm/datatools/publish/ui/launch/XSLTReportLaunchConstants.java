package com.ibm.datatools.publish.ui.launch;

/**
 * Attribute keys stored in the XSLT report launch configuration, plus model file extensions and
 * the report category that matches each one.
 */
public class XSLTReportLaunchConstants {

	/**
	 * The file path of the model which has the selected element for which
	 * the report is launched.
	 * 
	 */
	public static final String REPORT_CONFIG_INPUT_MODEL_LOCATION = "inputModelLocation"; //$NON-NLS-1$

	/**
	 * The URI of the element for which the report is launched.
	 */
	public static final String REPORT_CONFIG_INPUT_MODEL_ELEMENT_URI = "inputModelElementURI"; //$NON-NLS-1$

	/**
	 * A string to be displayed in Run dialog as the selected element name.
	 * 
	 */
	public static final String REPORT_CONFIG_INPUT_MODEL_ELEMENT_NAME = "inputModelElementName"; //$NON-NLS-1$

	/**
	 * The type for the report to be launched.
	 */
	public static final String REPORT_CONFIG_REPORT_TYPE = "reportType";  //$NON-NLS-1$

	/**
	 * The file path of the report to be launched.
	 */
	public static final String REPORT_CONFIG_REPORT_LOCATION = "reportLocation"; //$NON-NLS-1$

	/**
	 * The category for the report to be launched.
	 * 
	 */
	public static final String REPORT_CONFIG_REPORT_CATEGORY = "reportCategory"; //$NON-NLS-1$

	/**
	 * The output file path location of the report.
	 */
	public static final String REPORT_CONFIG_OUTPUT_LOCATION = "outputLocation"; //$NON-NLS-1$

	/**
	 * The flag for whether the diagrams are required when generating the
	 * reports.
	 * 
	 */
	public static final String REPORT_CONFIG_INCLUDE_DIAGRAM = "doesIncludeDiagram"; //$NON-NLS-1$

	/**
	 * A built-in report.
	 */
	public static final String REPORT_TYPE_BUILT_IN = "builtIn"; //$NON-NLS-1$

	/**
	 * A report which is a workspace or file system resource.
	 */
	public static final String REPORT_TYPE_WORKSPACE_OR_FILESYSTEM = "workspaceOrFileSystem"; //$NON-NLS-1$

	/**
	 * Path to image file for the XSLT report configuration icon (shown in
	 * launch config dialog).
	 */
	public static final String IMG_MAIN_TAB = "icons/xsltReportConfig_obj.gif"; //$NON-NLS-1$

	/**
	 * ID of the launch configuration type that is extended for the XSLT Report
	 * launch config
	 */
	public static final String XSLT_REPORT_LAUNCH_TYPE_ID = "com.ibm.datatools.publish.ui.launchConfigurationType.xsltReport"; //$NON-NLS-1$

	/** The file extension for physical data model */
	public static final String PDM_MODEL_FILE_EXTENSION = ".dbm"; //$NON-NLS-1$

	/** The report category ID for physical data models */
	public static final String PDM_REPORT_CATEGORY_ID = "com.ibm.datatools.publish.ui.xslt.physical.classicReports"; //$NON-NLS-1$

	/** The file extension for Logical Data Model */
	public static final String LDM_MODEL_FILE_EXTENSION = ".ldm"; //$NON-NLS-1$

	/** The report category ID for Logical Data Models */
	public static final String LDM_REPORT_CATEGORY_ID = "com.ibm.datatools.publish.ui.xslt.logical.classicReports"; //$NON-NLS-1$

	/** The file extension for Domain Data Model */
	public static final String DDM_MODEL_FILE_EXTENSION = ".ddm"; //$NON-NLS-1$

	/** The report category ID for Domain Data Models */
	public static final String DDM_REPORT_CATEGORY_ID = "com.ibm.datatools.publish.ui.xslt.domain.classicReports"; //$NON-NLS-1$

	/** The file extension for Naming Data Model */
	public static final String NDM_MODEL_FILE_EXTENSION = ".ndm"; //$NON-NLS-1$

	/** The report category ID for Naming Data Models */
	public static final String NDM_REPORT_CATEGORY_ID = "com.ibm.datatools.publish.ui.xslt.glossary.classicReports"; //$NON-NLS-1$

	/** The file extension for Mapping Specification File */
	public static final String MSL_MODEL_FILE_EXTENSION = ".msl"; //$NON-NLS-1$

	/** The report category ID for Mapping Specification Files */
	public static final String MSL_REPORT_CATEGORY_ID = "com.ibm.datatools.publish.ui.xslt.mapping.classicReports"; //$NON-NLS-1$
}
