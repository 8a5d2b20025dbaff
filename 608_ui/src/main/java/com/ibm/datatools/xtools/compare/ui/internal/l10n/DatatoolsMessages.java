package com.ibm.datatools.xtools.compare.ui.internal.l10n;

import org.eclipse.osgi.util.NLS;

/**
 * NLS-enabled message class for the Datatools content merge viewer infrastructure.
 *
 */
public class DatatoolsMessages extends NLS {
    /**
     * This must match the messages properties file path, and each public static field below takes
     * the value of the key with its exact name.
     */
    private static final String BUNDLE_NAME= "com.ibm.datatools.xtools.compare.ui.internal.l10n.messages"; //$NON-NLS-1$

    /**
     * The delta tree has a number of default filters that can be turned on and off.
     * This constant is the label for the "auto remove elements without changed
     * coordinates" filter.
     */
    public static String DeltaTreeFilter_noBounds;
    /**
     * The delta tree has a number of default filters that can be turned on and off.
     * This constant is the label for the "auto remove elements not on a diagram"
     * filter.
     */
    public static String DeltaTreeFilter_noDiagrams;

    /**
     * Filter Option Label "Out name changes" editor filter
     */
    public static String DatatoolsMergeManager_Filter_Out_Name_Changes;
    /**
     * Filter Option Label "Out non-conflicting changes" of editor filter
     */
    public static String DatatoolsMergeManager_Filter_Out_Non_Conflicting_Changes;
    /**
     * These fields are assigned by NLS.initializeMessages, so renaming one requires renaming its
     * key in the properties file as well.
     */
    public static String DatamodelDifferenceRenderer_Add;
    public static String DatamodelDifferenceRenderer_Add_2;
    public static String DatamodelDifferenceRenderer_Delete;
    public static String DatamodelDifferenceRenderer_Add_Annotation;
    public static String DatamodelDifferenceRenderer_Add_Option_To_Compress_Diagrams_T;
    public static String DatamodelDifferenceRenderer_Add_Option_To_Compress_Diagrams_F;
    public static String DatamodelDifferenceRenderer_CHANGE_OCCURS_IN;
    public static String DatamodelDifferenceRenderer_CONTAINED_IN_DIAGRAM;
    public static String DatamodelDifferenceRenderer_Delete_Annotation;
    public static String DatamodelDifferenceRenderer_Delete_Option_To_Compress_Diagrams;
    public static String DatamodelDifferenceRenderer_Modify;
    public static String DatamodelDifferenceRenderer_Full_Path_Changed_Destination;
    public static String DatamodelDifferenceRenderer_Full_Path_Changed_Source;
    public static String DatamodelDifferenceRenderer__META_MODEL_CLASS_ADDED_OBJECT;
    public static String DatamodelDifferenceRenderer__META_MODEL_CLASS_DELETED_OBJECT;
    public static String DatamodelDifferenceRenderer_Turn_Off_Option_To_Compress_Diagrams;
    public static String DatamodelDifferenceRenderer_Turn_On_Option_To_Compress_Diagrams;

    /**
     * NLS matches these keys case-sensitively, so the uppercase names must stay uppercase in the
     * properties file too.
     */
    public static String COMPARE_PREFERENCES_TITLE;
    public static String COMPARE_PREFERENCES_MERGE_MODE_GROUP_TEXT;
    public static String COMPARE_PREFERENCES_MERGE_MODE_BLOCK_RADIOBUTTON_TEXT;
    public static String COMPARE_PREFERENCES_MERGE_MODE_PARENT_CHILD_RADIOBUTTON_TEXT;
    public static String COMPARE_PREFERENCES_CHANGE_RENDERING_GROUP_TEXT;
    public static String COMPARE_PREFERENCES_CHANGE_RENDERING_GROUP_TOOLTIP;
    public static String COMPARE_PREFERENCES_CHANGE_RENDERING_USE_FULL_PATH_BUTTON_TEXT;
    /**
     * A field with no matching key in the properties file is left with a placeholder message by
     * NLS instead of failing.
     */
    public static String DatatoolsMergeManager_Filter_Out_Sort_Filter_Changes;

    public static String DatatoolsMergeManager_Filter_Out_Namespace_Changes;

    /**
     * Filter Option Label "Out transform traceability changes" of editor filter
     */
    public static String DatatoolsMergeManager_Filter_Out_Transform_Traceability_Changes;

    /**
     * Action label to navigate the Project Explorer to the model elements being displayed in a
     * compare and merge editor.
     */
    public static String NavigateToProjectExplorer_Action;

    /**
     * Title of the dialog displayed if there are not model elements selectable in the compare and
     * merge editor for navigations to the Project Explorer.
     */
    public static String NavigateToProjectExplorer_Title;

    /**
     * Query displayed to indicate if non-selectable model elements should be selected in the
     * Project Explorer.
     */
    public static String NavigateToProjectExplorer_Question;

    /**
     * Message displayed if there are no corresponding elements for the compare and merge
     * displayments in the Project Explorer.
     */
    public static String NavigateToProjectExplorer_NoElements;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, DatatoolsMessages.class);
    }

}
