package com.ibm.datatools.project.ui.pdm.extensions.services;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.pdm.internal.extensions.services.ServicesManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public interface IServicesManager {
    /**
     * Shared instance created when the interface is loaded, so every caller uses the same manager
     * and the same viewer set through setViewer.
     */
    IServicesManager INSTANCE = new ServicesManager();

    /**
     * For a given schema create an overview diagram with all the tables in the schema.
     * @param schema source schema for the overview diagram
     * @param inferRelationship indicates if relationships between the tables should be inferred
     * @return IOverviewDiagramNode representing the data model for the diagram or null.
     */
    IOverviewDiagramNode addOverviewDiagram(Schema schema, boolean inferRelationship);

    /**
     * For a given schema return diagram folder associated with the schema. If previous
     * diagram folder does not exist, then the boolean value create determines if a new
     * diagram folder will be created
     * @param schema source schema to check for diagram folder
     * @param create true means a new diagram folder is created and returned. false means null
     * @return IDiagramFolder representing the folder that contains the diagrams or null.
     */
    IDiagramFolder getDiagramFolder(Schema schema, boolean create);

    /**
     * Set the viewer that will be used for finding the diagram folder for a schema.
     * @param viewer CommonViewer for accessing tree item UI data
     */
    void setViewer(CommonViewer viewer);

    /**
     * Each overload returns a new summary for that input; nothing is cached between calls.
     */
    IPhysicalSummary getPhysicalModelSummary(IModel model);
    IPhysicalSummary getPhysicalModelSummary(IFile file);
    IPhysicalSummary getPhysicalModelSummary(Resource resource);
}
