/*
 * Prints the diagram in the active diagram editor and picks the printing path by platform. doPrint
 * first resolves the editor, following a property sheet to the page's active editor, and stores
 * that diagram's resource in a shared field. On Windows it then asks the subclass for the opened
 * diagrams through getOpenedDiagrams and builds a name-to-diagram map for the print dialog. On
 * 32-bit x86 Windows the map goes to a rendered printer, and on other Windows systems to the JPS
 * vector printer. On every other platform the editor prints through the default SWT helper and the
 * map is not built.
 */
package com.ibm.datatools.diagram.internal.core.providers.global;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.ui.action.actions.IPrintActionHelper;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.diagram.ui.printing.actions.DefaultPrintActionHelper;
import org.eclipse.gmf.runtime.diagram.ui.printing.render.internal.JPSDiagramPrinter;
import org.eclipse.gmf.runtime.diagram.ui.printing.render.internal.JPSDiagramPrinterHelper;
import org.eclipse.gmf.runtime.diagram.ui.printing.render.util.RenderedDiagramPrinter;
import org.eclipse.gmf.runtime.diagram.ui.printing.util.DiagramPrinterUtil;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.PropertySheet;

/**
 * Print action helper for data diagrams.
 */
public abstract class DiagramPrintActionHelper implements IPrintActionHelper {

    /**
     * Joins names in the print-map keys. For example, a grandparent named Sales and a diagram
     * displayed as Orders give the key Sales::Orders.
     */
    private static final String SEPARATOR = "::"; //$NON-NLS-1$

    /**
     * Set by doPrint from the editor's diagram before getOpenedDiagrams is called, so subclasses
     * can read it to decide which diagrams to list.
     */
    protected Resource resource;

    private String getDiagramName(IDiagram diagram) {
        EObject parent = diagram.getDiagram().eContainer();

        // With a container, the name prefix comes from the container's own container, which must
        // be an ENamedElement or the cast fails.
        if (parent != null) {
            ENamedElement namedParent = (ENamedElement) parent.eContainer();
            return namedParent.getName() + SEPARATOR + diagram.getDisplayName();
        }

        // A diagram with no container is named by the label service alone, with no prefix.
        return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementName(diagram);

    }

    private Diagram getDiagram(IDiagram diagram) {
        return diagram.getDiagram();
    }

    /**
     * Subclasses must return IDiagram elements, because doPrint casts each entry and any other
     * type raises ClassCastException.
     */
    protected abstract List getOpenedDiagrams();

    public void doPrint(IWorkbenchPart workbenchPart) {
        IWorkbenchPart newWorkbenchPart = workbenchPart;
        // Printing from the property sheet targets the editor that is active on the same page.
        if (workbenchPart instanceof PropertySheet) {
            newWorkbenchPart = workbenchPart.getSite().getPage().getActiveEditor();
        }
        if (newWorkbenchPart != null && newWorkbenchPart instanceof IDiagramWorkbenchPart) {
            IDiagramWorkbenchPart editor = (IDiagramWorkbenchPart) newWorkbenchPart;
            resource = editor.getDiagram().eResource();
            // The check uppercases os.name, so any value that starts with win in any letter case
            // selects the map-based path.
            if (System.getProperty("os.name").toUpperCase().startsWith("WIN")) { //$NON-NLS-1$//$NON-NLS-2$
                Map diagramMap = new HashMap();
                Iterator iter = this.getOpenedDiagrams().iterator();
                while (iter.hasNext()) {
                    IDiagram diagram = (IDiagram) iter.next();
                    // Entries with equal names overwrite each other, so only the last diagram with
                    // a given key is offered for printing.
                    diagramMap.put(this.getDiagramName(diagram), this.getDiagram(diagram));
                }
                // Print with the rendered diagram printer when running on Windows x86 32-bit OS
                if (Platform.getOS().startsWith("win32") && Platform.getOSArch().equals("x86")) { //$NON-NLS-1$//$NON-NLS-2$
                    // Both Windows paths pass the same preferences hint and the current map mode;
                    // only the printer type differs.
                    DiagramPrinterUtil.printWithSettings((IEditorPart) editor, diagramMap, new RenderedDiagramPrinter(
                            new PreferencesHint("ER_DIAGRAM_PREFERENCES"), MapModeUtil.getMapMode())); //$NON-NLS-1$
                } else {
                    // Print JPS Printer vector based print support
                    JPSDiagramPrinterHelper.getDiagramPrinterHelper().printWithSettings((IEditorPart) editor, diagramMap,
                            new JPSDiagramPrinter(new PreferencesHint("ER_DIAGRAM_PREFERENCES"), MapModeUtil.getMapMode())); //$NON-NLS-1$
                }

            } else {
                // Print using SWT Printer
                DefaultPrintActionHelper.doRun((IEditorPart) editor, new RenderedDiagramPrinter(new PreferencesHint(
                        "ER_DIAGRAM_PREFERENCES"), MapModeUtil.getMapMode())); //$NON-NLS-1$
            }

        }
    }

    /**
     * Indication of whether subclasses should indicate that they are selection
     * listeners.
     * 
     * @return Returns <code>true</code> if selection listener functionality
     *         is needed.
     *         <code>false</code> otherwise.
     */
    protected boolean isSelectionListener() {
        // Returns true for every instance unless a subclass overrides it.
        return true;
    }

}
