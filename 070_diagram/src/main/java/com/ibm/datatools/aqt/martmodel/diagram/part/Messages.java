package com.ibm.datatools.aqt.martmodel.diagram.part;

import org.eclipse.osgi.util.NLS;

/**
 * @generated
 */
public class Messages extends NLS {

	/**
	 * @generated
	 */
	private Messages() {
	}

	/**
	 * @generated
	 */
	public static String MartCreationWizardTitle;

	/**
	 * @generated
	 */
	public static String MartCreationWizard_DiagramModelFilePageTitle;

	/**
	 * @generated
	 */
	public static String MartCreationWizard_DiagramModelFilePageDescription;

	/**
	 * @generated
	 */
	public static String MartCreationWizard_DomainModelFilePageTitle;

	/**
	 * @generated
	 */
	public static String MartCreationWizard_DomainModelFilePageDescription;

	/**
	 * @generated
	 */
	public static String MartCreationWizardOpenEditorError;

	/**
	 * @generated
	 */
	public static String MartCreationWizardCreationError;

	/**
	 * @generated
	 */
	public static String MartCreationWizardPageExtensionError;

	/**
	 * @generated
	 */
	public static String MartDiagramEditorUtil_OpenModelResourceErrorDialogTitle;

	/**
	 * @generated
	 */
	public static String MartDiagramEditorUtil_OpenModelResourceErrorDialogMessage;

	/**
	 * @generated
	 */
	public static String MartDiagramEditorUtil_CreateDiagramProgressTask;

	/**
	 * @generated
	 */
	public static String MartDiagramEditorUtil_CreateDiagramCommandLabel;

	/**
	 * @generated
	 */
	public static String MartDocumentProvider_isModifiable;

	/**
	 * @generated
	 */
	public static String MartDocumentProvider_handleElementContentChanged;

	/**
	 * @generated
	 */
	public static String MartDocumentProvider_IncorrectInputError;

	/**
	 * @generated
	 */
	public static String MartDocumentProvider_NoDiagramInResourceError;

	/**
	 * @generated
	 */
	public static String MartDocumentProvider_DiagramLoadingError;

	/**
	 * @generated
	 */
	public static String MartDocumentProvider_UnsynchronizedFileSaveError;

	/**
	 * @generated
	 */
	public static String MartDocumentProvider_SaveDiagramTask;

	/**
	 * @generated
	 */
	public static String MartDocumentProvider_SaveNextResourceTask;

	/**
	 * @generated
	 */
	public static String MartDocumentProvider_SaveAsOperation;

	/**
	 * @generated
	 */
	public static String MartInitDiagramFileAction_InitDiagramFileResourceErrorDialogTitle;

	/**
	 * @generated
	 */
	public static String MartInitDiagramFileAction_InitDiagramFileResourceErrorDialogMessage;

	/**
	 * @generated
	 */
	public static String MartInitDiagramFileAction_InitDiagramFileWizardTitle;

	/**
	 * @generated
	 */
	public static String MartInitDiagramFileAction_OpenModelFileDialogTitle;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_CreationPageName;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_CreationPageTitle;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_CreationPageDescription;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_RootSelectionPageName;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_RootSelectionPageTitle;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_RootSelectionPageDescription;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_RootSelectionPageSelectionTitle;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_RootSelectionPageNoSelectionMessage;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_RootSelectionPageInvalidSelectionMessage;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_InitDiagramCommand;

	/**
	 * @generated
	 */
	public static String MartNewDiagramFileWizard_IncorrectRootError;

	/**
	 * @generated
	 */
	public static String MartDiagramEditor_SavingDeletedFile;

	/**
	 * @generated
	 */
	public static String MartDiagramEditor_SaveAsErrorTitle;

	/**
	 * @generated
	 */
	public static String MartDiagramEditor_SaveAsErrorMessage;

	/**
	 * @generated
	 */
	public static String MartDiagramEditor_SaveErrorTitle;

	/**
	 * @generated
	 */
	public static String MartDiagramEditor_SaveErrorMessage;

	/**
	 * @generated
	 */
	public static String MartElementChooserDialog_SelectModelElementTitle;

	/**
	 * @generated
	 */
	public static String ModelElementSelectionPageMessage;

	/**
	 * @generated
	 */
	public static String ValidateActionMessage;

	/**
	 * @generated
	 */
	public static String Martmodel1Group_title;

	/**
	 * @generated
	 */
	public static String Martmodel1Group_desc;

	/**
	 * @generated
	 */
	public static String Table1CreationTool_title;

	/**
	 * @generated
	 */
	public static String Table1CreationTool_desc;

	/**
	 * @generated
	 */
	public static String Onenjoin2CreationTool_title;

	/**
	 * @generated
	 */
	public static String Onenjoin2CreationTool_desc;

	/**
	 * @generated
	 */
	public static String Nmjoin3CreationTool_title;

	/**
	 * @generated
	 */
	public static String Nmjoin3CreationTool_desc;

	/**
	 * @generated
	 */
	public static String TableColumnItemCompartmentEditPart_title;

	/**
	 * @generated
	 */
	public static String TablePKeyItemCompartmentEditPart_title;

	/**
	 * @generated
	 */
	public static String CommandName_OpenDiagram;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Mart_79_links;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Table_1001_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Table_1001_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Reference_3001_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Reference_3001_source;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Reference_3002_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Reference_3002_source;

	/**
	 * @generated
	 */
	public static String NavigatorActionProvider_OpenDiagramActionName;

	/**
	 * @generated
	 */
	public static String AbstractParser_UnexpectedValueTypeMessage;

	/**
	 * @generated
	 */
	public static String AbstractParser_WrongStringConversionMessage;

	/**
	 * @generated
	 */
	public static String AbstractParser_UnknownLiteralMessage;

	/**
	 * @generated
	 */
	public static String MessageFormatParser_InvalidInputError;

	/**
	 * @generated
	 */
	public static String MartModelingAssistantProviderTitle;

	/**
	 * @generated
	 */
	public static String MartModelingAssistantProviderMessage;

	/**
	 * @generated
	 */
	static {
		NLS.initializeMessages("messages", Messages.class); //$NON-NLS-1$
	}
}
