/*
 * Names the elements and attributes read from the classicXsltReports extension point by
 * ReportCategory, ReportDescriptor and ReportRegistry.
 */
package com.ibm.datatools.publish.ui.launch;

/**
 * Shared xml configuration for the "classicXsltReports" extension point.
 */
class ReportsXmlConfig {
	public static final String E_CATEGORY = "category";
		public static final String A_CATEGORY_ID = "id";
		public static final String A_CATEGORY_DISPLAY_NAME = "displayName";
		public static final String A_CATEGORY_ICON = "icon";
	
	public static final String E_REPORT = "report";
		/**
		 * Holds a category id; the registry files the report under the category whose id attribute
		 * matches it.
		 */
		public static final String A_REPORT_CATEGORY = "category";
		public static final String A_REPORT_URL = "url";
		public static final String A_REPORT_DISPLAY_NAME = "displayName";
		public static final String A_REPORT_ICON = "icon";
}
