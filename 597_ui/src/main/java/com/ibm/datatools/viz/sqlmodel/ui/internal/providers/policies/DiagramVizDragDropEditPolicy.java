package com.ibm.datatools.viz.sqlmodel.ui.internal.providers.policies;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.diagram.internal.core.editPolicies.DragDropEditPolicy;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * this is the sql diagram drag drop editing
 */
public class DiagramVizDragDropEditPolicy extends DragDropEditPolicy {
	final private static TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();

	/*
	 * returns the SQL object behind a target element, or the element itself
	 */
	private Object getSQLObject(Object element ){
		// Elements that are not SQL object targets pass through unchanged, so the list can hold
		// mixed types.
		if (!(element instanceof ITarget))
			return element; 
		Object synchronizer = ((ITarget) element).getTargetSynchronizer();
		if (!(synchronizer instanceof ISQLObjectAdapter))
			return element; 
		return ((ISQLObjectAdapter) synchronizer).getSQLObject();
	
	}


	/**
	 * creates a new list of the SQL objects behind the given elements
	 */
	protected List initializeObjectsList(List objects){
		// The result has the same size and order as the input, one converted entry per element.
		List droppedObjects = new ArrayList(objects.size());
		for (Iterator iter = objects.iterator(); iter.hasNext();) {
			Object droppedObj = iter.next();
			droppedObjects.add(getSQLObject(droppedObj));
		}		
		return droppedObjects;
	}
	
	/**
	 * Walks through the selected elements in this diagram and determines if they have relationships
	 * to any elements in the list.  If a relationship exists, the relationship is  added to the list.
	 */
	protected void findRelationshipsOnDiagram(List objects) {
		List droppedObjects = initializeObjectsList(objects);	
		List editParts = getHost().getChildren();
		// Each child part of the host is checked for foreign keys and dependencies that link it to
		// the dropped objects.
		for (int i = 0, n = editParts.size(); i < n; i++){ 
			IGraphicalEditPart graphicalEditPart = (IGraphicalEditPart) editParts.get(i);
			View node = graphicalEditPart.getNotationView();
			EObject semanticElement = ViewUtil.resolveSemanticElement(node);
			Object object = getSQLObject(semanticElement);
			// A base table is also a Table, so it is checked twice: once for its foreign keys,
			// then for its dependencies.
			if (object instanceof BaseTable) {
				BaseTable baseTable = (BaseTable) object;
				addToList(baseTable.getForeignKeys(), droppedObjects, object, node);
			}
			if (object instanceof Table) {
				Table table = (Table) object;
				addToList(table.getDependencies(), droppedObjects, object, node);
			}
		}
	}
	
	/**
	 * Checks the selected elements in the list to see if they have any relationships to
	 * other objects in the list.  If they do, the relationship is added to the list.
	 */
	protected void findRelationships(List objects) {
		// Both the converted list and the original list are used, so relationships are compared
		// against the SQL objects behind the dropped elements.
		List droppedObjects = initializeObjectsList(objects);	
		for (int i = 0, n = objects.size(); i < n; i++){ 
			Object object = getSQLObject(objects.get(i));
			if (object instanceof BaseTable) {
				BaseTable baseTable = (BaseTable) object;
				addToRelationshipList(baseTable.getForeignKeys(), object, droppedObjects);
			}
			if (object instanceof Table) {
				Table table = (Table) object;
				addToRelationshipList(table.getDependencies(), object, droppedObjects);
			}
		}
	}
	
	/**
	 * returns the source table of a foreign key or dependency
	 */
	protected SQLObject getSourceObject(EObject current) {
		Object object = getSQLObject(current);
		if (object instanceof ForeignKey) {
			ForeignKey fk = (ForeignKey) object;
			return fk.getBaseTable();
		}
		if (object instanceof Dependency) {
			Dependency dep = (Dependency) object;
			// A dependency's source is its container, taken to be the owning SQL object.
			return (SQLObject) dep.eContainer();
		}
		
		
		// Returns null for anything that is neither a foreign key nor a dependency.
		return null;
	}

	/**
	 * returns the target of a foreign key or dependency
	 */
	protected SQLObject getTargetObject(EObject current) {
		Object object = getSQLObject(current);
		if (object instanceof ForeignKey) {
			ForeignKey fk = (ForeignKey) object;
			// The foreign key helper service resolves the referenced table.
			return IDataToolsUIServiceManager.INSTANCE.getForeignKeyHelperService().getTarget(fk);
		}
		if (object instanceof Dependency) {
			Dependency dep = (Dependency) object;
			return (SQLObject) dep.getTargetEnd();
		}
		
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.core.editPolicies.DragDropEditPolicy#isSupportedDroppedTyped(java.lang.Object)
	 */
	protected boolean isSupportedDroppedTyped(Object droppedObject) {
		// Only tables, including base tables, can be dropped onto the diagram.
		return (droppedObject instanceof Table);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.core.editPolicies.DragDropEditPolicy#getCurrentSQLObject(java.lang.Object)
	 */
	protected  Object getCurrentSQLObject(Object droppedObject){
		return getSQLObject(droppedObject);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.core.editPolicies.DragDropEditPolicy#getEObjectAdapter(org.eclipse.emf.ecore.EObject)
	 */
	protected EObject getEObjectAdapter(EObject target) {
		if (target instanceof Table) {
			return ModelMappingService.getInstance().adapt(domain, target, UMLPackage.eINSTANCE.getClass_());		
		}
		if (target instanceof Dependency) {
			return ModelMappingService.getInstance().adapt(domain, target, UMLPackage.eINSTANCE.getDependency());		
		}
		if (target instanceof ForeignKey) {
			ForeignKey fk = (ForeignKey) target;
			// A foreign key that references a unique constraint or index maps directly to a UML
			// Association.
			if (fk.getUniqueConstraint() != null || fk.getUniqueIndex() != null) {
				return ModelMappingService.getInstance().adapt(domain, target, UMLPackage.eINSTANCE.getAssociation());		
			}
			// Without either, the key's modeling-relationship annotation is mapped to the
			// Association instead.
			EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
			return ModelMappingService.getInstance().adapt(domain, annotation, UMLPackage.eINSTANCE.getAssociation());		
		}
		// Objects of any other type are returned unadapted.
		return target;
	}
	
	/**
	 * The other end of a relationship is the same as its target.
	 */
	protected SQLObject getOtherEnd(EObject relationship) {
		return getTargetObject(relationship);
	}
}
