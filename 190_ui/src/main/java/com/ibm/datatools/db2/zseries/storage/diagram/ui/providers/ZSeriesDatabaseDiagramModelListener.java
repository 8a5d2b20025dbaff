/*
 * Opens the zSeries storage diagram editor when the model explorer asks to open a zSeries storage
 * or overview diagram, or any storage diagram held under a ZSeriesDatabaseInstance. Every other
 * model event handler is empty, so this listener reacts only to open requests.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.providers;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.virtual.ZSeriesStorageDiagram;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.virtual.ZSeriesStorageOverviewDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.services.IModelListenerService;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Model listener for database diagram
 */
public class ZSeriesDatabaseDiagramModelListener implements IModelListenerService {
    
    private boolean isContainerZSeriesDatabaseInstance(Diagram diagram) {
        // Assumes the diagram either sits inside an annotation or has no container; a container of
        // any other type makes this cast throw ClassCastException.
        EAnnotation eAnnotation = (EAnnotation) diagram.eContainer();
        return eAnnotation != null && 
                eAnnotation.eContainer() instanceof ZSeriesDatabaseInstance;
    }
    
    public boolean openEditor(Object object) {   
        // The checks run left to right, so the container lookup only happens for an IDiagram
        // already known to be a storage diagram; false means no editor was opened.
        if (object instanceof ZSeriesStorageDiagram || object instanceof ZSeriesStorageOverviewDiagram || 
                (object instanceof IDiagram && 
                        DiagramAnnotationUtil.isStorageDiagram(((IDiagram) object).getDiagram()) && 
                        isContainerZSeriesDatabaseInstance(((IDiagram) object).getDiagram()))) {
            
            IRegistrationManager.INSTANCE.openEditor(((IDiagram) object).getDiagram(), 
                    "ZSeriesStorageDiagramEditor");
            
            return true;
        } else {
            return false;
        }
    }	
    
    /**
     * No-op, like the handlers below: new roots, new, opened, closed or saved models and overview
     * requests are ignored.
     */
    public void newRootEvent(SQLObject object) {
    }
    
    public void newModelEvent(IModel model) {
    }

    public void modelOpenedEvent(IModel model) {
    }
    
    public void modelClosedEvent(IModel model, SQLObject[] roots) {
    }

    public void createOverviewDiagramEvent(SQLObject root, boolean inferRelationship) {
    }

    public void modelPreSavedEvent(IModel model) {
    }
}
