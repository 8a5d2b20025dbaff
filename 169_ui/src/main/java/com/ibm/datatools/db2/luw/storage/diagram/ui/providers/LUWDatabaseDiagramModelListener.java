/*
 * Listens to model events but acts on only one. openEditor checks whether a selected explorer node
 * is an LUW storage diagram and, if so, opens it in the LUW storage diagram editor. Every other
 * event method has an empty body. isContainerLUWDatabase helps openEditor by walking from a
 * notation diagram up through its owning annotation to the object that holds it.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.providers;

import com.ibm.datatools.db2.luw.storage.diagram.ui.virtual.LUWStorageDiagram;
import com.ibm.datatools.db2.luw.storage.diagram.ui.virtual.LUWStorageOverviewDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.services.IModelListenerService;
import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.notation.Diagram;

public class LUWDatabaseDiagramModelListener implements IModelListenerService
{
    /**
     * A diagram counts as belonging to an LUW database when its container is an EAnnotation whose
     * own container is an LUWDatabase. A diagram with no container gives false, and the cast
     * assumes any container is an EAnnotation.
     */
    private boolean isContainerLUWDatabase(Diagram diagram)
    {
        EAnnotation eAnnotation = (EAnnotation)diagram.eContainer();

        if ( eAnnotation == null )
            return false;
        return eAnnotation.eContainer() instanceof LUWDatabase;
    }

    public void newModelEvent(IModel model)
    {
        
    }

    public void modelOpenedEvent(IModel model)
    {
        
    }

    public void modelClosedEvent(IModel model, SQLObject[] selectedObjects)
    {
        
    }

    public void modelPreSavedEvent(IModel model)
    {
        
    }

    public void newRootEvent(SQLObject dbOrCatalog)
    {
        
    } 

    public void createOverviewDiagramEvent(SQLObject dbOrCatalog,
            boolean openediter)
    {
        
    }
    
    public boolean openEditor(Object selected)
    {
        // The LUW wrapper types match at once, with no annotation check.
        boolean succeed = selected instanceof LUWStorageDiagram
            || selected instanceof LUWStorageOverviewDiagram;
        if ( !succeed )
        {
            // Otherwise a generic IDiagram qualifies when its diagram is marked as a storage
            // diagram and sits under an LUWDatabase. The && chain stops before the casts when
            // selected is not an IDiagram.
            succeed = (selected instanceof IDiagram) 
            && DiagramAnnotationUtil.isStorageDiagram( ((IDiagram)selected).getDiagram())
            && isContainerLUWDatabase(((IDiagram)selected).getDiagram());
        }
        if (succeed) {
        	// Both branches leave selected as an IDiagram here, since the LUW wrappers are handed
        	// out as IDiagram by the content provider.
        	IRegistrationManager.INSTANCE.openEditor( ((IDiagram)selected).getDiagram(), "LUWStorageDiagramEditor");
        }
        // Returns whether this listener opened the editor; on false nothing was opened.
        return succeed;
    }
    
}
