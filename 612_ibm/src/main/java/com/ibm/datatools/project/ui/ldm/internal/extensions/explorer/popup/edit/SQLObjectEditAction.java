/*
 * Binds the generic edit framework to logical data models: it supplies the copy, cut and paste
 * actions built for them and the rules that decide which explorer objects may be sources, targets
 * or roots. The copy and cut actions receive the paste action so they can refresh it after filling
 * the clipboard. Consistency between a source and a target is delegated to the ValidateConsistency
 * singleton.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.PackageDiagramFolder;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCutAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectEditAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModelFolder;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.notation.Diagram;

public class SQLObjectEditAction extends AbstractSQLObjectEditAction {

    /**
     * Each call builds a new copy action tied to the given paste action.
     */
    protected AbstractSQLObjectCopyAction getCopyAction(AbstractSQLObjectPasteAction pasteAction) {
        return new SQLObjectCopyAction(pasteAction);
    }

    protected AbstractSQLObjectPasteAction getPasteAction() {
        return new SQLObjectPasteAction();
    }

    protected AbstractSQLObjectCutAction getCutAction(AbstractSQLObjectPasteAction pasteAction) {
        return new SQLObjectCutAction(pasteAction);
    }

    /**
     * Accepts an SQL object only if the root of its containment is a logical Package and it passes
     * isCoreGroupID, and accepts a diagram whose root is a logical Package. Any other object,
     * including null, is rejected.
     */
    protected boolean validateSelection(Object selectedObject) {
        if (selectedObject instanceof SQLObject) {
            Object sqlDatabase = SQLObjectUtilities.getRoot((SQLObject) selectedObject);
            if ((sqlDatabase instanceof com.ibm.db.models.logical.Package)
                    && (isCoreGroupID((SQLObject) selectedObject)))
                return true;
        }
        
        if (isPackageDiagram(selectedObject))
        	return true;
        return false;
    }

    protected boolean validateTarget(Object target) {
		// A valid target is any valid selection, or a design project, a model folder or a package
		// diagram folder, so objects can be pasted into containers that are not SQL objects
		// themselves.
		if (validateSelection(target) || target instanceof IDatabaseDesignProject || target instanceof IModelFolder
				|| target instanceof PackageDiagramFolder)
			return true;
		
        return false;
    }

    protected boolean isRoot(Object target) {
        // A logical Package counts as a root only when the containment service reports no
        // container for it, meaning it is the top package of its model.
        if (target instanceof com.ibm.db.models.logical.Package) {
            if (containment
                    .getContainer((com.ibm.db.models.logical.Package) target) == null)
                return true;
        }
        return false;
    }
    
    protected boolean validateConsistency(Object source, Object target,
			boolean isCut) {
		// Delegates to the shared singleton, so all edit actions apply the same model-file and
		// containment rules.
		return ValidateConsistency.INSTANCE.validateConsistency(source, target,
				isCut);
	}

    // Add support for Copy on Root Nodes.
    protected boolean shouldEnableCopyOnRoot(){
    	// Returning true lets Copy stay enabled even when a root package is selected.
    	return true;
    }

	/**
	 * A diagram qualifies when the root of its notation diagram is a logical Package.
	 */
	private boolean isPackageDiagram(Object selectedObject) {
		if (selectedObject instanceof IDiagram) {
			Diagram d = ((IDiagram) selectedObject).getDiagram();
			return SQLObjectUtilities.getRoot(d) instanceof com.ibm.db.models.logical.Package;
		}
		
		return false;
	}

}
