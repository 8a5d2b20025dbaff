/*
 * Provides the physical-model services: it builds overview diagrams for a schema, finds or creates
 * a schema's diagram folder in the explorer tree, and returns PhysicalSummary objects.
 * addOverviewDiagram first reads the default physical notation preference into the two notation
 * flags. Every helper that supplies an argument to the diagram service reads those flags, so
 * setNotation must run before them. getDiagramFolder depends on the CommonViewer passed to
 * setViewer, so setViewer must be called first.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.services;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferences;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.pdm.extensions.services.IPhysicalSummary;
import com.ibm.datatools.project.ui.pdm.extensions.services.IServicesManager;
import com.ibm.datatools.viz.sqlmodel.ui.internal.diagram.DiagramCreationCommand;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class ServicesManager implements IServicesManager {

    /**
     * This factory is fetched once when the class is initialised and is shared by all instances.
     */
    private static final IVirtualNodeFactory factory = IServiceManager.INSTANCE.getVirtualNodeFactory();

    private boolean isUMLNotation;
    private boolean isIENotation;

    private CommonViewer viewer;

    /**
     * Any preference other than UML is treated as IE, so exactly one flag is true after this runs.
     */
    private void setNotation() {

        DiagramPreferences.Notation notation =
            DiagramPreferencesUtil.INSTANCE.getPhysicalDiagramDefaultNotation();

        if (notation == DiagramPreferences.Notation.UML) {
            isUMLNotation = true;
            isIENotation = false;
        }
        else {
            isIENotation = true;
            isUMLNotation = false;
        }
    }

    private IDiagramCreationCommand getDiagramCommand() {

        // The UML case uses the SQL-model visualiser command. The other class is written fully
        // qualified because its simple name clashes with the import, and the cast gives the
        // conditional expression a common type.
        return isUMLNotation ? new DiagramCreationCommand() :
            (IDiagramCreationCommand) new com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand();
    }

    private IDiagramFolder getNewDiagramFolder(Schema schema) {

        // Builds a new folder through the shared factory on every call; it does not look for an
        // existing one.
        return factory.makeDiagramFolder(null, null, schema);
    }

    private String getInitialName(Schema schema) {

        return schema.getName();
    }

    private String getEditorID() {

        return isUMLNotation ? "SQLModelBlankDiagram" : "ERPhysicalDiagramEditor";
    }

    private boolean getPersistence() {

        return true;
    }

    private DataDiagramNotation getDataDiagramNotation() {

        // With UML the data-diagram fields stay null and only the annotation is set; otherwise
        // setNotation has set isIENotation, so IE crow's-foot notation is chosen.
        return isUMLNotation ? null : isIENotation ?
            DataDiagramNotation.IE_CROW_FOOT_LITERAL : DataDiagramNotation.IDEF1X_LITERAL;
    }

    private DataDiagramKind getDataDiagramKind() {

        return isUMLNotation ? null : DataDiagramKind.PHYSICAL_LITERAL;
    }

    private DataDiagramViewKind getDataDiagramViewKind() {

        return isUMLNotation ? null : DataDiagramViewKind.PROJECT_EXPLORER_LITERAL;
    }

    private String getAnnotation() {

        return isUMLNotation ? "ProjectExplorerDiagram" : null;
    }

    public void setViewer(CommonViewer viewer) {
        this.viewer = viewer;
    }

    public IDiagramFolder getDiagramFolder(Schema schema, boolean create) {
        // A null item means the schema is not shown in the tree. Otherwise only the item's direct
        // children are checked, and the first ISchemaDiagramFolder found is returned.
        TreeItem ti = (TreeItem) viewer.testFindItem(schema);
        if (ti != null) {
            for (Item it : ti.getItems()) {
                if (it.getData() instanceof ISchemaDiagramFolder) {
                    return (ISchemaDiagramFolder) it.getData();
                }
            }
        }
        // When no folder is found, create false returns null and create true returns a new folder
        // from the factory.
        return create ? getNewDiagramFolder(schema) : null;
    }

    public IOverviewDiagramNode addOverviewDiagram(Schema schema, boolean inferRelationship) {
        // Reads the notation flags again on every call, so each diagram follows the current
        // preference.
        setNotation();

        // The folder passed here is always a new one rather than one found with getDiagramFolder,
        // and all the tables in the schema become the diagram's contents.
        IOverviewDiagramNode overviewNode =
            IServiceManager.INSTANCE.addOverviewDiagram(getDiagramCommand(),
                                                        getNewDiagramFolder(schema),
                                                        getInitialName(schema),
                                                        getEditorID(),
                                                        getPersistence(),
                                                        getDataDiagramNotation(),
                                                        getDataDiagramKind(),
                                                        getDataDiagramViewKind(),
                                                        getAnnotation(),
                                                        schema.getTables(),
                                                        true,
                                                        inferRelationship,
                                                        new RelationshipDiagramHelper());

        if (overviewNode != null) {
            // This IServiceManager is written fully qualified because it is a different interface
            // from the imported diagram one. A null node is returned without being registered.
            com.ibm.datatools.project.ui.extensions.services.IServiceManager.INSTANCE.registerOpenedDiagram(overviewNode);
        }

        return overviewNode;
    }

    public IPhysicalSummary getPhysicalModelSummary(IModel model) {
        return new PhysicalSummary(model);
    }

    public IPhysicalSummary getPhysicalModelSummary(IFile file) {
        return new PhysicalSummary(file);
    }

    public IPhysicalSummary getPhysicalModelSummary(Resource resource) {
        return new PhysicalSummary(resource);
    }

}
