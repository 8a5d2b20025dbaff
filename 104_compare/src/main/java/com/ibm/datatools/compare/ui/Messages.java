/*
 * Externalized UI strings. The static block has NLS fill each public static String field from the
 * messages properties bundle, matching each property key to the field of the same name.
 */
package com.ibm.datatools.compare.ui;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    /**
     * Base name of the properties bundle that NLS loads when the class initializes.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.compare.ui.messages"; //$NON-NLS-1$

    /**
     * No instances are made; callers only read the static fields.
     */
    private Messages() {
    }

    /**
     * Each field name is its property key, so renaming a field needs the matching key renamed in
     * the bundle, or the field is left unresolved.
     */
    public static String PropertyMergeViewer_SHOW_LEFT_RELATED;
    public static String PropertyMergeViewer_SHOW_LEFT_RELATED_TIP;
    public static String PropertyMergeViewer_SHOW_RIGHT_RELATED;
    public static String PropertyMergeViewer_SHOW_RIGHT_RELATED_TIP;
    public static String PropertyMergeViewer_DELTA_DDL_GENERATION_LEFT;
    public static String PropertyMergeViewer_DELTA_DDL_GENERATION_LEFT_TIP;
    public static String PropertyMergeViewer_DELTA_DDL_GENERATION_RIGHT;
    public static String PropertyMergeViewer_DELTA_DDL_GENERATION_RIGHT_TIP;
    public static String CompareTableTreeViewer_STRUCTUAL_COMPARE;
    public static String CompareTableTreeViewer_STRUCTUAL_COMPARE_NO_DIFF;
    public static String CompareTableTreeViewer_PAIR;
    public static String CompareTableTreeViewer_PAIR_TIP;
    public static String CompareTableTreeViewer_SEPARATE;
    public static String CompareTableTreeViewer_SEPARATE_TIP;
    public static String CompareTableTreeViewerCreator_ITEM;
    public static String PropertyMergeViewer_MERGE_LEFT_RIGHT;
    public static String PropertyMergeViewer_MERGE_LEFT_RIGHT_TIP;    
	public static String ImpactedObjectsView_SHOW_IN_EXPLORER;
	public static String ImpactedObjectsView_SHOW_IN_EXPLORER_TOOLTIP;   	
	/**
	 * This entry is a pattern that CompareUIPlugin.getInSessionErrorMessage fills through bind,
	 * passing the SQL object's name as the single argument.
	 */
	public static String CompareAction_IN_SESSION_MESSAGE;
	public static String CompareTableTreeViewer_FILTER;
	public static String CompareTableTreeViewer_FILTER_TIP;
	public static String CompareTableTreeViewer_EXPANDALL;
	public static String CompareTableTreeViewer_EXPANDALL_TIP;
	public static String CompareTableTreeViewer_COLLAPSEALL;
	public static String CompareTableTreeViewer_COLLAPSEALL_TIP;	
	
	public static String SourceHelper_LOADING_CATALOG_OBJECTS_FOR;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
