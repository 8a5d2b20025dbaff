/*
 * Fills in the LUW-specific hooks of a storage-diagram content provider. It picks the folder and
 * diagram wrapper types and the URI strings for plain and overview diagrams. It also decides when
 * a database node shows the diagram folder and which action creates a new overview diagram. The
 * rest of the logic lives in the inherited AbstractStorageDiagramContentProvider.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.db2.luw.storage.diagram.ui.popup.actions.NewStorageOverviewDiagramAction;
import com.ibm.datatools.db2.luw.storage.diagram.ui.virtual.LUWDatabaseDiagramFolder;
import com.ibm.datatools.db2.luw.storage.diagram.ui.virtual.LUWStorageDiagram;
import com.ibm.datatools.db2.luw.storage.diagram.ui.virtual.LUWStorageOverviewDiagram;
import com.ibm.datatools.db2.storage.diagram.internal.ui.providers.AbstractStorageDiagramContentProvider;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.notation.Diagram;

public class LUWDatabaseDiagramContentProvider 
    extends AbstractStorageDiagramContentProvider {
    
    protected IDiagramFolder makeDiagramFolder(Object parent) {
        return new LUWDatabaseDiagramFolder(parent);
    }
    
    /**
     * Wraps the notation diagram in an LUWStorageDiagram inside the given folder; overview
     * diagrams get their own wrapper in makeOverviewDiagram.
     */
    protected IDiagram makeDiagram(IDiagramFolder folder, Diagram diagram) {
        return new LUWStorageDiagram(folder, diagram);

    }
    
    protected IDiagram makeOverviewDiagram(IDiagramFolder folder, Diagram diagram) {
        return new LUWStorageOverviewDiagram(folder, diagram);

    }

    /**
     * Plain storage diagrams and overview diagrams use separate URI strings, one here and one in
     * getOverviewDiagramURI.
     */
    protected String getDiagramURI() {
        return "LUWStorageDiagram";
    }
    
    protected String getOverviewDiagramURI() {
        return "LUWStorageOverviewDiagram";
    }
    
    /**
     * The folder shows only for an LUWDatabase whose containment group id is the database group.
     * Any other parent, including null, gives false, and the cast to SQLObject is reached only
     * after instanceof has passed.
     */
    protected boolean shouldDisplayDiagramFolder(Object parent) {
        if (parent instanceof LUWDatabase && 
            containmentService.getGroupId((SQLObject)parent) == "core.sql.schema.Database") {
            return true;
        }
        return false;
    }
    
    /**
     * Builds a new action on each call, bound to the inherited viewer.
     */
    protected AbstractAction getOverviewNewDiagramAction() {
		return new NewStorageOverviewDiagramAction(viewer);
    }
    
    /**
     * Only LUWStorageOverviewDiagram instances and their subtypes are recognized here.
     */
    protected boolean isDiagram(Object current) {
		return current instanceof LUWStorageOverviewDiagram;
    }
    
}
