// Stand-in for org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages of the graphical modelling runtime
// (not served): texts of the diagram preference pages and commands.
package org.eclipse.gmf.runtime.diagram.ui.l10n;

public class DiagramUIMessages {

	public static String ConnectionsPreferencePage_ConnectionView_Manual_text = "Oblique"; //$NON-NLS-1$

	public static String ConnectionsPreferencePage_ConnectionView_Rectilinear_text = "Rectilinear"; //$NON-NLS-1$

	public static String AddCommand_Label = "Add"; //$NON-NLS-1$

	public static String SetLocationCommand_Label_Resize = "Resize"; //$NON-NLS-1$

	public static String Command_CreateDiagramLink = "Create Diagram Link"; //$NON-NLS-1$
}
