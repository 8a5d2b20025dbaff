/*
 * Edit action for the logical data model explorer that supplies this model's copy, cut and paste
 * actions and decides which sources and targets they accept. The copy and cut actions are built
 * around a paste action passed in from outside, so a copy or cut can be linked to the paste that
 * follows it. Sources are SQL objects in a model whose root is a Package and that pass
 * isCoreGroupID, or diagrams owned by a logical Package. Targets add projects, model folders and
 * package diagram folders. Cutting an attribute group is refused before the shared consistency
 * check runs.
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
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Package;
import com.ibm.datatools.project.ui.internal.extensions.util.DiagramCore;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;

public class SQLObjectEditAction extends AbstractSQLObjectEditAction
{
	protected AbstractSQLObjectCopyAction getCopyAction(AbstractSQLObjectPasteAction paste) 
	{		
		return new SQLObjectCopyAction(paste);
	}

	protected AbstractSQLObjectPasteAction getPasteAction() 
	{	
		return new SQLObjectPasteAction();
	}

	protected AbstractSQLObjectCutAction getCutAction(AbstractSQLObjectPasteAction paste) 
	{	
		return new SQLObjectCutAction(paste);
	}

	/**
	 * For an SQLObject, isPackageDiagram always returns false, because it rejects SQLObjects, so
	 * the outcome rests on isCoreGroupID.
	 */
	protected boolean validateSelection(Object selected) 
	{
		if (selected instanceof SQLObject) 
		{
			SQLObject sqlObject = (SQLObject)selected;
			EObject parent = SQLObjectUtilities.getRoot(sqlObject);
			if (parent instanceof Package)
			{	return (isCoreGroupID(sqlObject) || isPackageDiagram(selected));
			}
		}
		if (isPackageDiagram(selected))
		{
			return true;
		}
		return false;
	}

	protected boolean validateTarget(Object target) {
		// A package diagram may be copied, but it is not itself accepted as a paste target. Its
		// folder qualifies in the next branch, while diagram support is usable.
		if ((validateSelection(target) && !(isPackageDiagram(target))) ||
				 (target instanceof IDatabaseDesignProject) ||
				 (target instanceof IModelFolder)) 
		{
			return true;
		}
		else if (!(target instanceof SQLObject) && DiagramCore.isUsable() && target instanceof PackageDiagramFolder)
			return true;
		
		return false;
	}
	protected boolean isRoot(Object obj)
	{
		// A Package counts as a root only when the inherited containment service reports no
		// container for it.
		if (obj instanceof Package) 
			return containment.getContainer((Package)obj) == null;

		return false;
	}
	
	protected boolean validateConsistency(Object source, Object target, boolean isCut) 
	{
		// This refusal is checked before ValidateConsistency, so cut attribute groups never reach
		// the shared check.
		if ( (source instanceof AttributeGroup) && isCut) 
		{
			// cut single attribute group(s)
			return false;
		}
		return ValidateConsistency.INSTANCE.validateConsistency(source, target, isCut);
	}

	/**
	 * should the "copy" action be enabled when root selected?
	 */
	protected boolean shouldEnableCopyOnRoot(){
		return true;
	}
    
    /**
     * True only for a non-SQLObject IDiagram whose diagram's root object is a logical Package, and
     * only while diagram support is usable.
     */
    private boolean isPackageDiagram(Object selected)
    {    	
    	if (!(selected instanceof SQLObject) && DiagramCore.isUsable() && selected instanceof IDiagram)
    	{
    		Diagram diagram = ((IDiagram)selected).getDiagram();
    		EObject container = SQLObjectUtilities.getRoot(diagram);
    		if (container instanceof com.ibm.db.models.logical.Package)
    				return true;
    	}
    	return false;
    }
}
