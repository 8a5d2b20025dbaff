/*
 * Creates a physical overview diagram for a schema using the default notation from the physical
 * diagram preferences, finds existing diagram folders under a schema or database in a navigator
 * viewer, and builds physical model summaries. addOverviewDiagram first loads the preference into
 * the two notation flags, and the private getters then derive the command, editor ID, notation,
 * kind, view kind and annotation from those flags. setNotation must therefore run before those
 * getters. The folder lookups dereference the viewer, so setViewer must be called first.
 */
package com.ibm.datatools.diagram.internal.core.services;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.core.services.IPhysicalSummary;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.core.services.IUtilityManager;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.commands.UMLDiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.DatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferences;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.core.util.RelationshipDiagramHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Manages Diagram utilities.
 * 
 * 
 */
public class UtilityManager implements IUtilityManager {
	
    /**
     * After setNotation exactly one of these two flags is true; before its first call both are
     * false.
     */
    private boolean isUMLNotation;
    private boolean isIENotation;
    /**
     * Read once from the service manager singleton when the class loads, and shared by all
     * instances.
     */
    private static final IVirtualNodeFactory factory = 
    	IServiceManager.INSTANCE.getVirtualNodeFactory();
    private CommonViewer viewer;
 

    /**
     * Any preference other than UML, including null, is treated as IE.
     */
    private void setNotation() {
        DiagramPreferences.Notation notation = DiagramPreferencesUtil.INSTANCE.getPhysicalDiagramDefaultNotation();
        if (notation == DiagramPreferences.Notation.UML) {
            this.isUMLNotation = true;
            this.isIENotation = false;
        } else {
            this.isIENotation = true;
            this.isUMLNotation = false;
        }
    }

    private IDiagramCreationCommand getDiagramCommand() {
        return isUMLNotation ? (IDiagramCreationCommand) new UMLDiagramCreationCommand() : new DiagramCreationCommand();
    }

    private IDiagramFolder getNewDiagramFolder(final Schema schema) {
        return factory.makeDiagramFolder(null, null, schema);
    }

	private IDiagramFolder getNewDiagramFolder(final Database database) {
		return factory.makeDiagramFolder(null, null, database);
	}
	
    private String getInitialName(final Schema schema) {
        return schema.getName();
    }

    private String getEditorID() {
        // The empty-string concatenation leaves the UML editor ID unchanged.
        return isUMLNotation ? ""
                + "SQLModelBlankDiagram" : "ERPhysicalDiagramEditor"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    private boolean getPersistence() {
        return true;
    }

    private DataDiagramNotation getDataDiagramNotation() {
        // UML gives null. Otherwise the result is IE crow's foot when isIENotation is set, and
        // IDEF1X only when neither flag has been set yet.
        return isUMLNotation ? null : 
			(isIENotation) ? DataDiagramNotation.IE_CROW_FOOT_LITERAL : DataDiagramNotation.IDEF1X_LITERAL; 
    }

    /**
     * Like the view kind and the annotation below, the kind is null for UML and set for the other
     * notations; the annotation reverses this.
     */
    private DataDiagramKind getDataDiagramKind() {
        return isUMLNotation ? null : 
			DataDiagramKind.PHYSICAL_LITERAL;
    }
    
    private DataDiagramViewKind getDataDiagramViewKind() {
        return isUMLNotation ? null : 
			DataDiagramViewKind.PROJECT_EXPLORER_LITERAL;
    }

    private String getAnnotation() {
        return isUMLNotation ? "ProjectExplorerDiagram" : null; //$NON-NLS-1$
    }

	/**
	 * Set the viewer
	 */
	public void setViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * Gets the <code>ISchemaDiagramFolder</code> folder for the schema, if it exists.
	 * @param schema
	 * @param createIfMissing whether to create a new folder when none is found
	 * @return ISchemaDiagramFolder folder, a new folder if requested, or null.
	 */
	public IDiagramFolder getDiagramFolder(Schema schema,
			boolean createIfMissing) {
		// Only items already present in the viewer's tree are searched. The first child whose data
		// is a schema diagram folder is returned.
		TreeItem schemaItem = (TreeItem) viewer.testFindItem(schema);
		if (schemaItem != null ){
			for (TreeItem item: schemaItem.getItems()){
				if (item.getData() instanceof ISchemaDiagramFolder)
					return ((ISchemaDiagramFolder)item.getData());
			}
		}
		// A folder made here comes from the factory with null for its first two arguments.
		return (createIfMissing ? getNewDiagramFolder(schema) : null);
	}
	
	/**
	 * Gets the <code>IDatabaseOverviewDiagramFolder</code> folder for the database, if it exists.
	 * @param db
	 * @param createIfMissing whether to create a new folder when none is found
	 * @return IDatabaseOverviewDiagramFolder folder, a new folder if requested, or null.
	 */
	public IDiagramFolder getDiagramFolder(Database db,
			boolean createIfMissing) {
		TreeItem dbItem = (TreeItem) viewer.testFindItem(db);
		if (dbItem != null ){
			for (TreeItem item: dbItem.getItems()){
				// The test uses the concrete DatabaseOverviewDiagramFolder class, while the result
				// is returned through the interface type.
				if (item.getData() instanceof DatabaseOverviewDiagramFolder)
					return ((IDatabaseOverviewDiagramFolder)item.getData());
			}
		}
		return (createIfMissing ? getNewDiagramFolder(db) : null);
	}
	
	public IOverviewDiagramNode addOverviewDiagram(Schema schema, 
			boolean inferRelationship) {
		// Runs first so that every getter below reflects the current preference.
		setNotation();
		// This always passes a freshly made folder rather than looking one up with
		// getDiagramFolder. The schema's tables become the diagram's children, and noDialog is
		// true.
		IOverviewDiagramNode node = IServiceManager.INSTANCE
				.addOverviewDiagram(getDiagramCommand(), getNewDiagramFolder(
						schema), getInitialName(schema), getEditorID(),
						getPersistence(), getDataDiagramNotation(), 
						getDataDiagramKind(),
						getDataDiagramViewKind(),
						getAnnotation(), schema.getTables(), true, inferRelationship, 
						new RelationshipDiagramHelper());
		// Registration happens only when a node came back; a null result is returned to the caller
		// unregistered.
		if (node != null)
			IRegistrationManager.INSTANCE.registerOpenedDiagram(node);
		return node;
	}
	

	/**
	 * @param file The physical model file
	 * @return IPhysicalSummary The physical summary.
	 */
	public IPhysicalSummary getPhysicalModelSummary(IFile file) {
		// Each call builds a new summary object; nothing is cached here.
		return new PhysicalSummary(file);
	}
	
	/**
     * @param resource The physical model resource
     * @return IPhysicalSummary The physical summary. 
     */
	public IPhysicalSummary getPhysicalModelSummary(Resource resource) {
		return new PhysicalSummary(resource);
	}

}
