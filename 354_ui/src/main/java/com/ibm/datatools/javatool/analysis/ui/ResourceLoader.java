/*
 * Exposes localized UI messages as public static String fields, which NLS fills in once, when the
 * class is first loaded, from the properties bundle named by BUNDLE_NAME. Each field receives the
 * value of the key with the same name. Callers read the fields directly and pass any that contain
 * placeholders to NLS.bind, as the double-click action does for a source file it cannot find.
 */
package com.ibm.datatools.javatool.analysis.ui;

import org.eclipse.osgi.util.NLS;

/**  
 *  
 * This class handles the localized messages  
 */
public final class ResourceLoader extends NLS {
    /**
     * NLS resolves this base name through the class loader as Data.properties, plus any locale
     * variants, in this package.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.javatool.analysis.ui.Data"; //$NON-NLS-1$

    /**
     * Each field name must match a property key exactly, because NLS assigns values to fields by
     * name through reflection; renaming a field without renaming its key leaves the field without
     * its text.
     */
    public static String PluginUtil_StaticAnalysisConsole;

    public static String RunAnalysis_NotSupported;
    public static String RunAnalysis_MultipleMatches;
    
    public static String ColumnSlicing_NoColumnSelected;
    public static String ColumnSlicing_NotInStringLiteral;
    public static String ColumnSlicing_NotAllStringLiterals;
    public static String ColumnSlicing_NotAColumn;
    
    public static String TrackColumnValueAction_InvalidStmtType;
    public static String TrackColumnValueAction_InvalidEntryPoint;
    public static String TrackColumnValueAction_InvalidEntryPoint2;
    public static String TrackColumnValueAction_InvalidMethodCallEntryPoint;
    public static String TrackColumnValueAction_InvalidMethodCallEntryPoint2;
    public static String TrackColumnValueAction_InvalidJDBCMethodCallEntryPoint;
    public static String TrackColumnValueAction_NotSupportMultipleTable;
    public static String TrackColumnValueAction_ColumnNotInResultSet;
    
    
    // Initialize Text Translations
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
    }

    /**
     * The private constructor prevents instances, so all access goes through the static fields.
     */
    private ResourceLoader()
    {
    	
    }
	
	/** Analysis Double Click Menu Item */
	public static String AnalysisDoubleClick_SourceFileNotFound;
	
	/**Analysis Filter Dialogue*/
	public static String AnalysisFilterDialog_assignmentCheckBoxLable;
	/**
	 * These fields sit below the static block but are still filled in, because they have no
	 * initializer that could run after initializeMessages and overwrite the loaded value; like
	 * every field here, they must stay without one.
	 */
	public static String AnalysisFilterDialog_assignmentFilterDescription;
	public static String AnalysisFilterDialog_checkBoxListDescription;
	public static String AnalysisFilterDialog_filterDescription;
	public static String AnalysisFilterDialog_filter;
	public static String AnalysisFilterDialog_filterTitle;
	public static String AnalysisFilterDialog_printCheckBoxLable;
	public static String AnalysisFilterDialog_printFilterDescription;
	public static String AnalysisFilterDialog_queryMethodCallLable;
	public static String AnalysisFilterDialog_updateMethodCallLabel;
	public static String AnalysisFilterDialog_queryMethodDescription;
	public static String AnalysisFilterDialog_updateMethodDescription;
	
	/**Analysis View*/
	public static String AnalysisView_AnalysisResultForColumns;
	public static String AnalysisView_ColumnValueDependencyAnalysis;
	public static String AnalysisView_Filtered;
	public static String AnalysisView_ValueDependency;
	public static String AnalysisView_Menu_ShowJavaFile;
	public static String AnalysisView_Message;
	
	public static String Analyzer_Java_root_defaultpkg;
	
	/**Feature not enabled*/
	public static String FEATURE_NOT_ENABLED;
}
