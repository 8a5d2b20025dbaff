/*
 * Tracks which diagram the current selection in the tabbed property view refers to, as a base for
 * concrete property sections. setInput looks at the first element of a structured selection. A
 * DiagramEditPart yields its notation view as the diagram, and the part itself is kept. An
 * IDiagram explorer node yields its own diagram, and the node is kept. aboutToBeShown calls
 * refresh so that a subclass redraws from these fields each time the section appears, and dispose
 * drops all three references.
 */
package com.ibm.datatools.project.ui.rda.extensions.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

abstract class AbstractSection implements ISection {

	/**
	 * Fetched once when the class loads, from the plugin's default instance, and shared by every
	 * section subclass.
	 */
	protected static final DataToolsCommandManager commandManager = DataToolsPlugin.getDefault().getCommandManager();

	/**
	 * The tabbed property widget factory.
	 */
	protected TabbedPropertySheetWidgetFactory factory;

	/**
	 * The Diagram that is currently selected, null otherwise.
	 */
	protected Diagram dataDiagram;

	/**
	 * Set when the selected element is an IDiagram explorer node.
	 */
	protected IDiagram diagramNode;

	/**
	 * Set when the selected element is a DiagramEditPart.
	 */
	protected DiagramEditPart diagramEditPart;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeShown()
	 */
	public void aboutToBeShown() {
		// refresh is left to subclasses; calling it here makes a section re-read the fields set by
		// setInput whenever it becomes visible.
		refresh();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeHidden()
	 */
	public void aboutToBeHidden() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#dispose()
	 */
	public void dispose() {
		// Clearing the references lets the diagram, node and edit part be collected once the
		// section is disposed.
		dataDiagram = null;
		diagramNode = null;
		diagramEditPart = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#getMinimumHeight()
	 */
	public int getMinimumHeight() {
		// -1 is the SWT.DEFAULT value, which lets the tabbed property framework choose the section
		// height.
		return -1;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace() {
		// false keeps this section from taking leftover vertical space in the property page.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Any other kind of selection is ignored.
		if (selection instanceof IStructuredSelection) {
			// Only the first element counts, so with several items selected the section follows
			// the first one.
			Object selected = ((IStructuredSelection) selection).getFirstElement();
			if (selected instanceof DiagramEditPart) {
				// The cast assumes that a diagram edit part's notation view is a Diagram.
				dataDiagram = (Diagram) ((DiagramEditPart) selected).getNotationView();
				diagramEditPart = (DiagramEditPart) selected;
			} else if (selected instanceof IDiagram) {
				diagramNode = (IDiagram) selected;
				dataDiagram = ((IDiagram) selected).getDiagram();
			}
		}
	}

}
