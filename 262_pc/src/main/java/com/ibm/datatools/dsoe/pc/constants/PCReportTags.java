/*
 * Static HTML fragments concatenated into one report document. A title fragment opens html and
 * head, and htmlHEAD closes head and opens body. A report must therefore append a title before
 * htmlHEAD and close body and html itself, since no fragment here does.
 */
package com.ibm.datatools.dsoe.pc.constants;

/**
 * The HTML pieces of the package comparison reports, in the order a report appends them: title,
 * head, description, summary table heading, package tables heading, link back to the summary.
 */
public class PCReportTags
{
	public static final String htmlReportTitle = "<html><head><title>Package Migration Comparison Report</title>";
	public static final String htmlRebindTitle = "<html><head><title>Package Rebind Comparison Report</title>";
	/**
	 * Declares UTF-8 and a small stylesheet that collapses table borders and shades header cells.
	 */
	public static final String htmlHEAD = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">"
			+ "<style type=\"text/css\">table{border-collapse:collapse}th{background-color:#d0d8e8}th,td{padding:2px 6px}</style>"
			+ "</head><body>";
	public static final String htmlSaveButton = "<p><input type=\"button\" value=\"Save\" onclick=\"document.execCommand('SaveAs')\"></p>";
	/**
	 * The anchor named summary is the target of backToSummaryTable's link; renaming one requires
	 * renaming the other.
	 */
	public static final String htmlSummaryTableTitle = "<h2><a name=\"summary\">Summary</a></h2>";
	/**
	 * No style in htmlHEAD colours rows red, so the red, starred rows these descriptions mention
	 * must be coloured where the rows are written.
	 */
	public static final String htmlMigrationSummaryTableDescPreV9 = "<p>The cost of each package's statements in the source collection and in the target collection. "
			+ "Rows in red, marked *, are packages whose analysis failed.</p>";
	public static final String htmlRebindSummaryTableDescPreV9 = "<p>The cost of each package's statements before (previous) and after (current) the rebind. "
			+ "Rows in red, marked *, are packages whose analysis failed.</p>";
	public static final String htmlPackageTableTitle = "<h2>Packages</h2>";
	public static final String htmlMigrationPackageSummaryDescPreV9 = "<p>Each statement of a package with its cost category and cost in the source and the target collection.</p>";
	public static final String htmlRebindPackageSummaryDescPreV9 = "<p>Each statement of a package with its cost category and cost before and after the rebind.</p>";
	public static final String backToSummaryTable = "<p><a href=\"#summary\">Back to summary</a></p>";
}
