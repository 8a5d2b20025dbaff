// Stand-in for org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages of the graphical modelling runtime
// (not served): texts of the diagram preference pages and commands.
package org.eclipse.gmf.runtime.diagram.ui.l10n;

public class DiagramUIMessages {

	public static String ConnectionsPreferencePage_ConnectionView_Manual_text = "Oblique"; //$NON-NLS-1$

	public static String ConnectionsPreferencePage_ConnectionView_Rectilinear_text = "Rectilinear"; //$NON-NLS-1$

	public static String AddCommand_Label = "Add"; //$NON-NLS-1$

	public static String SetLocationCommand_Label_Resize = "Resize"; //$NON-NLS-1$

	public static String Command_CreateDiagramLink = "Create Diagram Link"; //$NON-NLS-1$

	public static String DiagramsPreferencePage_globalGroup_label = "Global settings"; //$NON-NLS-1$

	public static String DiagramsPreferencePage_showConnectionHandles_label = "Show connection handles"; //$NON-NLS-1$

	public static String DiagramsPreferencePage_showPopupBars_label = "Show popup bars"; //$NON-NLS-1$

	public static String DiagramsPreferencePage_enableAnimatedLayout_label = "Enable animated layout"; //$NON-NLS-1$

	public static String DiagramsPreferencePage_enableAntiAlias_label = "Enable anti-aliasing"; //$NON-NLS-1$

	public static String DiagramEditor_Delete_from_Model = "Delete from Model"; //$NON-NLS-1$

	public static String DiagramEditor_Delete_from_ModelToolTip = "Delete the selected elements from the model"; //$NON-NLS-1$
}
