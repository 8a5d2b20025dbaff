/*
 * Supplies the localized user-interface strings for the report extension as public static fields.
 * Eclipse's NLS loader fills every field once, when the class is first initialized. It reads the
 * properties bundle named by BUNDLE_NAME and gives each field the value whose key equals the
 * field's name. Callers read the fields directly and nothing here assigns them, so each field's
 * declared name is its only link to its bundle entry.
 */
package com.ibm.datatools.compare.ui.extensions.report.messages;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS is what lets initializeMessages treat each public static String field below as a
 * message slot; the class holds no instance state.
 */
public class Messages extends NLS {
    /**
     * Base name of the bundle: the loader looks for messages.properties in this package, plus
     * locale-suffixed variants, and falls back to the base file when a locale has no entry.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.compare.ui.extensions.report.messages.messages"; //$NON-NLS-1$

    /**
     * Each field name must match a key in the properties file exactly, case included; renaming a
     * field without renaming its key leaves the field holding NLS's missing-message placeholder
     * instead of the text.
     */
    public static String AbstractReportDialog_Enter_File_Name;
    public static String AbstractReportDialog_Report_Output_Location_Invalid;
    public static String AbstractReportDialog_Report_Output_Location_Must_Be_Specified;
    public static String AbstractReportDialog_Report_Path_Invalid;
    public static String AbstractReportDialog_Select_Project_Folder;
    public static String AbstractReportDialog_XML_Output_Location_Invalid;
    public static String AbstractReportDialog_XML_Output_Location_Must_Be_Specified;
    public static String AbstractReportDialog_Xml_Path_Invalid;

    public static String AbstractXMLOutput_Create_XML_Document;
    public static String AbstractXMLOutput_Create_XML_Title;
    public static String AbstractXMLOutput_IOException_Occurred;

    /**
     * The prefix before the first underscore only groups the keys for reading; the groups and
     * blank lines have no effect on loading, which goes by field name alone.
     */
    public static String CSReport_xmlOutputGroup_text;
    public static String CSReport_xmlOutput_locationLabel_text;
    public static String CSReport_xmlGroup_browseWorkspaceButton_text;
    public static String CSReport_xmlGroup_browseFileButton_text;
    public static String CSReport_xmlOutput_browseWorkspaceDialog_title;
    public static String CSReport_xmlOutput_browseWorkspaceDialog_message;
    public static String CSReport_reportGroup_browseFileButton_text;
    public static String CSReport_reportGroup_browseWorkspaceButton_text;
    public static String CSReport_reportOutput_browseWorkspaceDialog_label;
    public static String CSReport_reportOutput_browseWorkspaceDialog_title;
    public static String CSReport_reportOutput_browseWorkspaceDialog_message;
    public static String CSReport_reportOutputGroup_text;
    public static String CSReport_reportOutput_locationLabel_text;
    public static String CSReport_reportOutput_formatLabel_text;
    public static String CSReport_reportOutput_overrideButton_text;
    public static String CSReport_reportOutput_defaultReportLocation_error;
    public static String CSReport_leftAnalysisButton_text;
    public static String CSReport_rightAnalysisButton_text;
    public static String CSReport_recursiveImpactButton_text;

    public static String ToolbarControlContributor_Change_Report;
    public static String ToolbarControlContributor_Change_Report_Tooltip;
    public static String ToolbarControlContributor_Create_Impact_Analysis_Report_Info;
    public static String ToolbarControlContributor_Create_Impact_Analysis_Report_Message;
    public static String ToolbarControlContributor_Create_Report;
    public static String ToolbarControlContributor_Create_Report_Job;
    public static String ToolbarControlContributor_Creating_BIRT_Report;
    public static String ToolbarControlContributor_Creating_Report;
    public static String ToolbarControlContributor_Creating_XML_Output;
    public static String ToolbarControlContributor_Difference_Report;
    public static String ToolbarControlContributor_Difference_Report_Tooltip;
    public static String ToolbarControlContributor_Impact_Analysis_Report;
    public static String ToolbarControlContributor_Impact_Analysis_Tooltip;
    public static String ToolbarControlContributor_overwritePrompt_title;
    public static String ToolbarControlContributor_overwritePrompt_message;
    public static String ToolbarControlContributor_Create_Change_Report_Info;
    public static String ToolbarControlContributor_Create_Change_Report_Message;

    /**
     * The fields are public and non-final because NLS must write them reflectively after the class
     * loads; other code should only read them.
     */
    public static String CommonCompareAndSyncReport_Error;
    public static String CommonCompareAndSyncReport_Unable_To_Open_Report_Design;
    public static String CommonCompareAndSyncReport_Data_Source_Not_Found;

    public static String DifferenceReport_Error_Change_FILELIST;
    public static String DifferenceReport_Title;

    public static String DifferenceReportDialog_Create_Diff_Report;
    public static String DifferenceReportDialog_Create_Diff_Report_Description;
    public static String DifferenceReportDialog_Create_Diff_Report_Title;

    public static String ImpactAnalysisReport_Error_Change_FILELIST;

    public static String ImpactAnalysisReportDialog_Create_Impact_Analysis_Report;
    public static String ImpactAnalysisReportDialog_Create_Impact_Analysis_Report_Description;
    public static String ImpactAnalysisReportDialog_Create_Impact_Analysis_Report_Title;
    public static String ImpactAnalysisReportDialog_Create_Impact_Analysis_Report_Warning;

    public static String ImpactAnalysisXMLOutput_Analyzing;
    public static String ImpactAnalysisXMLOutput_Creating_Left_Element;
    public static String ImpactAnalysisXMLOutput_Creating_Right_Element;
    public static String ImpactAnalysisXMLOutput_Impact_Analysis_Report;
    
    
    public static String ChangeReport_Error_Change_FILELIST;

    public static String ChangeReportDialog_Create_Change_Report;
    public static String ChangeReportDialog_Create_Change_Report_Description;
    public static String ChangeReportDialog_Create_Change_Report_Title;

    public static String ChangeUtil_Creating_Delete_List;

    public static String ChangeXMLOutput_Creating_Add_Record_For;
    public static String ChangeXMLOutput_Creating_Delete_Record_For;
    public static String ChangeXMLOutput_Creating_DOM_Tree;
    public static String ChangeXMLOutput_Creating_Left_Element;
    public static String ChangeXMLOutput_Creating_Modify_Record_For;
    public static String ChangeXMLOutput_Creating_Right_Element;

    // ReportOutputFormat names
    public static String ReportOutputFormat_HTML_displayName;
    /**
     * Display names for report formats are loaded the same way, so adding a format needs both a
     * field here and a matching key in the bundle.
     */
    public static String ReportOutputFormat_PDF_displayName;
    public static String ReportOutputFormat_DOC_displayName;
    public static String ReportOutputFormat_XLS_displayName;
    public static String ReportOutputFormat_PPT_displayName;
    public static String ReportOutputFormat_PS_displayName;

    static {
        // Runs once, during class initialization, which the JVM completes before any static field
        // of this class can be read, so callers never see the fields unset.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is never instantiated; all access is through the static fields.
     */
    private Messages() {
    }
}
