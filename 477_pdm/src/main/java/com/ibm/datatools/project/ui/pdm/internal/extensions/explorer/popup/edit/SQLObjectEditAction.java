/*
 * Configures explorer edit support for Database-rooted models. It creates cut, copy and paste
 * actions from this package, with cut and copy sharing the paste action passed in. It decides
 * which selections and paste targets qualify. Consistency checks and copy-on-root enablement are
 * delegated to ValidateConsistency.INSTANCE.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.DatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagramFolder;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCopyAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectCutAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectEditAction;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.edit.AbstractSQLObjectPasteAction;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.internal.extensions.util.DiagramCore;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.notation.Diagram;

public class SQLObjectEditAction extends AbstractSQLObjectEditAction
{

	protected AbstractSQLObjectCopyAction getCopyAction(
			AbstractSQLObjectPasteAction pasteAction) {
		return new SQLObjectCopyAction(pasteAction);
	}

	protected AbstractSQLObjectPasteAction getPasteAction() {
		return new SQLObjectPasteAction();
	}

	protected AbstractSQLObjectCutAction getCutAction(
			AbstractSQLObjectPasteAction pasteAction) {
		return new SQLObjectCutAction(pasteAction);
	}

	protected boolean validateSelection(Object firstElement) {
		// Because && binds tighter than ||, two cases qualify. The first is an SQLObject whose
		// root is a Database and that passes isCoreGroupID. The second is a schema diagram, which
		// needs no group check.
		if(firstElement instanceof SQLObject && 
        		SQLObjectUtilities.getRoot((SQLObject) firstElement) instanceof Database && 
        		isCoreGroupID((SQLObject)firstElement)||isSchemaDiagram(firstElement)){
            return true;
        }
		return false;
	}

	protected boolean validateTarget(Object target) {
		// A target qualifies in any of these cases: a valid selection that is not a schema
		// diagram, a design project, or a model folder. Only while DiagramCore.isUsable() holds, a
		// schema diagram folder or database overview diagram folder also qualifies.
		if((validateSelection(target)&&!isSchemaDiagram(target))||target instanceof IDatabaseDesignProject || target instanceof IModelFolder
				|| DiagramCore.isUsable() && (target instanceof SchemaDiagramFolder || target instanceof DatabaseOverviewDiagramFolder)){
			return true;
		}
		return false;
	}
	
	/**
     * @see AbstractSQLObjectEditAction#isRoot(java.lang.Object)
     */
	protected boolean isRoot(Object target){
    	// Only a Database counts as a root. Other SQLObjects and diagram nodes do not.
    	return target instanceof Database;
    }

	protected boolean validateConsistency(Object source, Object target,
			boolean isCopyOrCut) {
		return ValidateConsistency.INSTANCE.validateConsistency(source, target, isCopyOrCut);
	}
	protected boolean shouldEnableCopyOnRoot() {
		return ValidateConsistency.INSTANCE.shouldEnableCopyOnRoot();
	}
	
	private boolean isSchemaDiagram(Object firstElement){
		// Short-circuit order means SQLObjects are excluded first. The IDiagram cast is reached
		// only when diagram support is usable.
		if(!(firstElement instanceof SQLObject) && DiagramCore.isUsable() && firstElement instanceof IDiagram){
			Diagram diagram = ((IDiagram)firstElement).getDiagram();
			// A diagram counts as a schema diagram when its notation model resolves to a Database
			// root.
			return SQLObjectUtilities.getRoot(diagram) instanceof Database;
		}
		return false;
	}
}
