/*
 * Base for tabbed property sections that work on a data diagram. setInput takes the first element
 * of a structured selection and records the diagram it leads to, and subclasses read these fields
 * when refresh runs. aboutToBeShown calls refresh each time the section appears, and dispose drops
 * the recorded references.
 */
package com.ibm.datatools.diagram.er.layout.ilog.properties;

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

abstract class ILogAbstractSection implements ISection{


    /**
     * Shared by every section instance and fetched once from the plug-in when the class is
     * initialised.
     */
    protected static final DataToolsCommandManager commandManager = DataToolsPlugin
            .getDefault().getCommandManager();
    /** The factory to create controls */
    protected TabbedPropertySheetWidgetFactory factory;
    
    /**
     * Set by setInput for each of the three accepted selection kinds; a selection of any other
     * kind leaves it as it was.
     */
    protected Diagram dataDiagram;
    /**
     * Only set when the selection is a navigator diagram node; setInput does not reset it for
     * other kinds, so it keeps an earlier value until dispose.
     */
    protected IDiagram diagramNode;
    /**
     * Only set when the selection is a diagram edit part; like diagramNode, it keeps an earlier
     * value until dispose.
     */
    protected DiagramEditPart diagramEditPart;

   
    public void aboutToBeHidden() {

    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeShown()
     */
    public void aboutToBeShown() {
        refresh();
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#dispose()
     */
    public void dispose() {
        dataDiagram = null;
        diagramNode = null;
        diagramEditPart = null;
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#getMinimumHeight()
     */
    public int getMinimumHeight() {
        // -1 is SWT.DEFAULT, meaning no minimum height is requested.
        return -1;
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#shouldUseExtraSpace()
     */
    public boolean shouldUseExtraSpace() {
        return false;
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void setInput(IWorkbenchPart part, ISelection selection) {
        // A selection that is not structured leaves every field unchanged; in a multi-selection
        // only the first element counts.
        if (selection instanceof IStructuredSelection) {
            Object selected = ((IStructuredSelection) selection)
                    .getFirstElement();
            if (selected instanceof NoteEditPart){
                NoteEditPart note = (NoteEditPart) selected;
                // The note's resolved semantic element is cast to a DataDiagram and recorded as
                // the diagram.
                dataDiagram = (DataDiagram)note.resolveSemanticElement();
            } else if (selected instanceof DiagramEditPart){
                // The edit part's notation view is the diagram itself.
                dataDiagram = (Diagram) ((DiagramEditPart) selected).getNotationView();
                diagramEditPart = (DiagramEditPart) selected;
            } else if (selected instanceof IDiagram) {
                diagramNode = (IDiagram) selected;
                // A navigator node hands out its diagram directly.
                dataDiagram = ((IDiagram) selected).getDiagram();               
            }
        }
    }
}
