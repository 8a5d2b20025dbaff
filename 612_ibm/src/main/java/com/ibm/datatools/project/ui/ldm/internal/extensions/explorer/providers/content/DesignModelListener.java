/*
 * Adapts the shared design-model listener to logical data models: it treats logical packages as
 * roots and diagram containers, opens or creates diagrams for them, and closes their editors.
 * Pre-save handling reaches the superclass only for domain and logical database models, and
 * diagrams are refreshed on save only for logical database models. The refresh uses the nested
 * updater, which handles only logical data diagrams. It fills each entity's key and non-key
 * compartments from the entity's attributes, split by primary-key membership, and gives each child
 * the semantic type that matches its compartment.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.content;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.popups.ldm.NewDataDiagram;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.DomainDatabaseModel;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.AbstractDesignModelListener;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.LinkedHashSet;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Special ModelListener which makes a diagram automatically for a new Logical Design
 * Project
 */
public class DesignModelListener extends AbstractDesignModelListener {
    /**
     * Created anew by getDiagramUpdater; the four constants pair each compartment view type with
     * the semantic type given to its children.
     */
    protected class LogicalDiagramUpdateOnModelSave extends DiagramUpdateOnModelSave {
        private static final String LOG_KEY_COMPARTMENT = "entity.ie.key.compartment";//$NON-NLS-1$
        private static final String LOG_NON_KEY_COMPARTMENT = "entity.ie.nonkey.compartment";//$NON-NLS-1$
        private static final String LOG_KEY = "IEEntityKey"; //$NON-NLS-1$
        private static final String LOG_NON_KEY = "IEEntityNonKey"; //$NON-NLS-1$

        protected LogicalDiagramUpdateOnModelSave() {
            super();
        }

        @Override
        protected boolean supportsDiagram(Diagram diagram) {
            // Only data diagrams of the logical kind are accepted, so any other diagram, including
            // a data diagram of a different kind, is left untouched.
            if(diagram instanceof DataDiagram && ((DataDiagram)diagram).getKind() == DataDiagramKind.LOGICAL_LITERAL)
                return true;
            else
                return false;
        }

        @Override
        protected boolean isKeyCompartment(View compartment) {
            return LOG_KEY_COMPARTMENT.equals(compartment.getType());
        }

        @Override
        protected boolean isNonKeyCompartment(View compartment) {
            return LOG_NON_KEY_COMPARTMENT.equals(compartment.getType());
        }

        @SuppressWarnings("unchecked")
        @Override
        protected LinkedHashSet<EObject> getModelChildren(View compartment) {
            // A LinkedHashSet keeps the entity's attribute order while dropping duplicates.
            LinkedHashSet<EObject> modelChildren = new LinkedHashSet<EObject>();

            EObject element = compartment.getElement();
            // A compartment whose element is not an Entity yields an empty set.
            if(element instanceof Entity) {
                Entity entity = (Entity)element;
                EList<Attribute> attributes = entity.getAttributes();
                for(Attribute attribute : attributes) {
                    // Each attribute lands in exactly one of the two compartments, and in neither
                    // for any other compartment type; for example, an entity with a primary-key
                    // attribute id and a plain attribute name gives {id} for the key compartment
                    // and {name} for the non-key one.
                    if(isKeyCompartment(compartment)
                            && attribute.isPartOfPrimaryKey())
                        modelChildren.add(attribute);
                    else if(isNonKeyCompartment(compartment)
                            && !attribute.isPartOfPrimaryKey())
                        modelChildren.add(attribute);
                }
            }

            return modelChildren;
        }

        @Override
        protected String getSemanticTypeForCompartmentChild(View compartment, SQLObject child) {
            // The child is not inspected; the type follows from the compartment alone, and null is
            // returned for a compartment that is neither key nor non-key.
            if(isKeyCompartment(compartment))
                return LOG_KEY;
            else if(isNonKeyCompartment(compartment))
                return LOG_NON_KEY;
            else
                return null;
        }


    }

    /**
     * No per-model setup is done here, and cleanUp below is empty as well; this class declares no
     * per-model state of its own.
     */
    @Override
    protected void initialize(IModel model, SQLObject root) {

    }

    @Override
    protected void cleanUp(IModel model, SQLObject root) {

    }

    @Override
    protected void closeDiagrams(SQLObject root) {
        // Only logical packages have their editors cleaned up through the registration manager;
        // any other root is ignored.
        if(root instanceof com.ibm.db.models.logical.Package){
            com.ibm.db.models.logical.Package pack = (com.ibm.db.models.logical.Package)root;
            IRegistrationManager.INSTANCE.cleanupEditor(pack);
        }
    }

    /**
     * A Package is the only root element allowed in a Logical Project
     */
    @Override
    protected boolean isRoot(Object root) {
        return root instanceof com.ibm.db.models.logical.Package;
    }

    @Override
    protected boolean isDiagramContainer(Object container) {
        // Only logical packages can hold diagrams, which is the same test as isRoot.
        return isRoot(container);
    }

    @Override
    protected INewDiagramAction getNewDataDiagram() {
        NewDataDiagram action = new NewDataDiagram();
        // The view id set here associates the new-diagram action with the project explorer view.
        action.setViewId("com.ibm.datatools.project.ui.projectExplorer"); //$NON-NLS-1$
        return action;
    }

    /*
     * This listener adapts the entire ModelExplorer, so notification of model events
     * are not necessarily for their respective program models. By checking the class of the
     * model given in the parameter, a decision is made whether it's content should be
     * added to the tree.
     */
    @Override
    public void modelPreSavedEvent(IModel model){
        // Any other IModel type returns without any update.
        if(model instanceof DomainDatabaseModel || model instanceof LogicalDatabaseModel){
            super.modelPreSavedEvent(model);
        }
        // do not update with other model types
    }


    @Override
    protected void makeNewDiagram(Object object) {
        // The cast assumes a logical package and throws ClassCastException for anything else. A
        // package with no container gets no new diagram: if its resource already has exactly one
        // diagram, that diagram's editor is opened, and with zero or several diagrams nothing
        // happens. A contained package goes to the superclass.
        com.ibm.db.models.logical.Package thePackage = (com.ibm.db.models.logical.Package)object;
        if(containment.getContainer(thePackage) == null) {
            IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(thePackage.eResource());
            if(diagrams.length == 1)
                IRegistrationManager.INSTANCE.openEditor(diagrams[0].getDiagram());
        }
        else
            super.makeNewDiagram(object);
    }

    @Override
    protected boolean shouldUpdateDiagramsOnModelSave(IModel model) {
        // Domain models still pass the pre-save filter, but their diagrams are not refreshed.
        return model instanceof LogicalDatabaseModel;
    }

    @Override
    protected DiagramUpdateOnModelSave getDiagramUpdater() {
        // Each call returns a fresh updater.
        return new LogicalDiagramUpdateOnModelSave();
    }
}
