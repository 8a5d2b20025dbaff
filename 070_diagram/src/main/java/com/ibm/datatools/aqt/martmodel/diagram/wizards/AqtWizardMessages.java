/*
 * Holds the user-interface texts for the mart diagram wizards as public static String fields that
 * the Eclipse NLS mechanism fills from a properties bundle when the class is first loaded. Callers
 * read a field directly or pass it to NLS.bind to fill its placeholders. DeployMartWizard,
 * DeployUtilityForDiagram and EditReferenceWizard read their titles and job names from here.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS lets initializeMessages assign every field by reflection, so the class holds no
 * instance state and exists only for its static fields.
 */
public class AqtWizardMessages extends NLS {
    /**
     * Base name of the properties bundle, looked up through this class's class loader; it must
     * match the package path and file name of the bundle, otherwise no key is found and each field
     * receives a missing-message text from NLS instead of its translation.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.martmodel.diagram.wizards.messages"; //$NON-NLS-1$

    /**
     * Each field name is also its lookup key in the bundle, so renaming a field without renaming
     * its key, or the other way round, breaks that message; fields must stay public, static and
     * non-final so that NLS can assign them.
     */
    public static String PRESELECT_TABLES_AND_SCHEMATA;

    public static String PRESELECT_TABLES_AND_SCHEMATA_MSG;

    public static String NUMBER_OF_SELECTED_TABLES;

    public static String CONNECTPPP;

    public static String SELECT_CONNECTION;

    public static String CHOOSE_NEW_OR_EXISTING_CONNECTION;

    public static String NewAcceleratorMartWizardSecondPage_DeleteConnectionProfileToolTip;

    public static String NewAcceleratorMartWizardSecondPage_EditConnectionProfileToolTip;

    public static String NewAcceleratorMartWizardSecondPage_NewConnectionProfileToolTip;

    public static String SET_DATABASE;

    public static String NewAcceleratorProjectWizardFirstPage_TypeUniqueName;

    /**
     * Used unbound by EditReferenceWizard both as the window title and as the title handed to its
     * single page.
     */
    public static String EDIT_REFERENCE;

    public static String NEW_REFERENCE;

    public static String ADD_REFERENCE_TEXT;

    public static String SPECIFY_REFERENCE;

    public static String PROVIDED_REFERENCE_NOT_NULL;

    public static String ADD_COLUMN;

    public static String ADD_COLUMN_TO_LIST;

    public static String SCHEMA_NAME;

    public static String TABLE_NAME;

    public static String TextFilterComposite_DefaultFilterText;

    public static String TextFilterComposite_DeleteFilterContents;

    public static String TextFilterComposite_DeselectAll;

    public static String TextFilterComposite_DisableFilter;

    public static String TextFilterComposite_EnableFilter;

    public static String TextFilterComposite_EnterFilterTerm;

    public static String TextFilterComposite_FilterText;

    public static String TextFilterComposite_SelectAll;

    public static String CONNECT_TABLE;

    public static String CONNECT_TABLE_TO;

    public static String TreeViewerTextFilter_TreeViewerCantBeNull;

    public static String SELECT_SECOND_TABLE;

    public static String AddReferenceToCanvasWizardFirstPage_AddReference;

    public static String AddTableToCanvasWizard_AddTablesToMart;

    public static String AddTableToCanvasWizard_AddTables;

    public static String AddTableToCanvasWizard_AddConnectedTables;

    public static String AddTableToCanvasWizardFirstPage_AddTablesToMart;

    public static String AddTableToCanvasWizardFirstPage_SelectTables;

    public static String AddTableToCanvasWizardFirstPage_AddTablesReferential;

    public static String AddTableToCanvasWizardFirstPage_AlreadyAdded;

    public static String AddTableToCanvasWizardFirstPage_ReferentialConstraintsToolTip;

    public static String AddTableToCanvasWizardFirstPage_SelectedTables;

    public static String AddTableToCanvasWizardSecondPage_AllTables;

    public static String AddTableToCanvasWizardSecondPage_JoinDepth;

    public static String AddTableToCanvasWizardSecondPage_JoinDepthToolTip;

    public static String AddTableToCanvasWizardSecondPage_InRelationTo;

    public static String AddTableToCanvasWizardSecondPage_NoTablesSelected;

    public static String AddTableToCanvasWizardSecondPage_ReturnToFirstPage;

    public static String AddTableToCanvasWizardSecondPage_AddTablesReferential;

    public static String AddTableToCanvasWizardSecondPage_AllowsToSelectTables;

    public static String AddTableToCanvasWizardSecondPage_SelectedTables;

    public static String AddTableToCanvasWizardSecondPage_TablesFound;

    public static String AddTableToCanvasWizardSecondPage_AddTable;

    public static String AddTableToCanvasWizardSecondPage_RemoveTable;

    public static String AddTableToCanvasWizardSecondPage_Infinite;

    /**
     * DeployMartWizard binds this with the mart folder's name, or with an empty string when no
     * folder is given, to form the window title, so any placeholder in the bundle text takes that
     * name; the unbound text is passed to the first page's constructor.
     */
    public static String DEPLOY_MART;

    public static String DEPLOY_LABEL;

    public static String DeployMartWizardFirstPage_From;

    public static String DeployMartWizardFirstPage_ACCELERATOR;

    public static String DeployMartWizardFirstPage_AcceleratorProject;

    public static String DeployMartWizardFirstPage_ApplyLocks;

    public static String DeployMartWizardFirstPage_SelectMart;

    public static String DeployMartWizardFirstPage_Browse;

    public static String DeployMartWizardFirstPage_FileSystem;

    public static String DeployMartWizardFirstPage_TasksAfterDeployment;

    public static String DeployMartWizardFirstPage_OnAccelerator;

    public static String DeployMartWizardFirstPage_OpemXML;

    public static String DeployMartWizardFirstPage_LoadDataMart;

    public static String DeployMartWizardFirstPage_LoadMartToolTip;

    public static String DeployMartWizardFirstPage_DataMartExists;

    public static String DeployMartWizardFirstPage_SELECTED_MART_NOT_EXISTENT;

    public static String DeployMartWizardFirstPage_SELECTED_XML_NOT_EXISTENT;

    public static String DeployMartWizardFirstPage_SPACE_AVAILABLE;

    public static String DeployMartWizardFirstPage_DEPLOY_FROM_DIAGRAM_PRESSOK;

    public static String DeployMartWizardFirstPage_DEPLOY_FROM_DSE_PRESSOK;

    public static String DeployMartWizardFirstPage_ExistingMartToolTip;

    public static String DeployMartWizardFirstPage_ImportMartToolTip;

    public static String DeployMartWizardFirstPage_InvalidDataMartDefinition;

    public static String DeployMartWizardFirstPage_ESTIMATED_SPACE_REQUIRED;

    public static String DeployMartWizardFirstPage_EstimatedSpaceRequiredExceedsRemaining;

    public static String DeployMartWizardFirstPage_NA;

    public static String DeployMartWizardFirstPage_NO_INFORMATION_AVAILABLE;

    public static String DeployMartWizardFirstPage_VirtualTag;

    /**
     * Bound with the mart folder's name in DeployUtilityForDiagram.runJobFromFolder to name the
     * background deploy job, e.g. a folder named Sales yields the bundle text with Sales in place
     * of its placeholder.
     */
    public static String DeployUtilityForDiagram_Deploying;

    public static String SELECT_DWA;

    public static String SELECT_DWA_LABEL;

    public static String SelectMartWizard_SelectMart;

    public static String SelectMartWizardFirstPage_SelectMart;

    /**
     * A field added here also needs a key of the same name in the bundle; the static initializer
     * below runs once, on first use of the class, before any caller can read a field.
     */
    public static String SelectMartWizardFirstPage_SelectMartToDeploy;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, AqtWizardMessages.class);
    }

}
