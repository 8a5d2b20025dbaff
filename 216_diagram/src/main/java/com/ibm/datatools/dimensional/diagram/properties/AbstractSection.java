/*
 * Base for property sections about a data diagram. setInput records which diagram the selection
 * refers to, aboutToBeShown refreshes the section, and dispose drops the held references.
 * Subclasses read the fields set here and share one command manager.
 */
package com.ibm.datatools.dimensional.diagram.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.NoteEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

@SuppressWarnings("restriction")
abstract class AbstractSection implements ISection {

	/**
	 * Fetched once when the class loads and shared by every section instance.
	 */
	protected static final DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();
	protected TabbedPropertySheetWidgetFactory factory;
	protected Diagram dataDiagram;
	protected IDiagram diagramNode;
	protected DiagramEditPart diagramEditPart;

	public void aboutToBeHidden() {

	}

	/**
	 * Refreshing each time the section is shown makes it reflect its current input.
	 */
	public void aboutToBeShown() {
		refresh();

	}


	public void dispose() {
		// dispose them to dismiss any reference to the sections.
		dataDiagram = null;
		diagramNode = null;
		diagramEditPart = null;
	}

	/**
	 * -1 equals SWT.DEFAULT, which lets the tabbed sheet pick its default height.
	 */
	public int getMinimumHeight() {
		return -1;
	}


	public boolean shouldUseExtraSpace() {
		return false;
	}


	/**
	 * Only the first selected element is used. For a note, the diagram comes from the note's
	 * resolved semantic element, and only the diagram edit part and explorer node branches set
	 * diagramEditPart or diagramNode. Fields the chosen branch does not set keep their earlier
	 * values, and an unmatched selection leaves all of them unchanged.
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {

		if (selection instanceof IStructuredSelection) {
			Object firstElement = ((IStructuredSelection) selection).getFirstElement();
			if (firstElement instanceof NoteEditPart) {
				NoteEditPart note = (NoteEditPart) firstElement;
				dataDiagram = (DataDiagram) note.resolveSemanticElement();
			} else if (firstElement instanceof DiagramEditPart) {
				dataDiagram = (Diagram) ((DiagramEditPart) firstElement).getNotationView();
				diagramEditPart = (DiagramEditPart) firstElement;
			} else if (firstElement instanceof IDiagram) {
				diagramNode = (IDiagram) firstElement;
				dataDiagram = ((IDiagram) firstElement).getDiagram();
			}
		}

	}

}
