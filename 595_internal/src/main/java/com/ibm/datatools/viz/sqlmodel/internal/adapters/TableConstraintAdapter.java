/*
 * Tracks a table constraint, such as a primary or foreign key, for the UML element that shows its
 * table. Only a column joining or leaving the constraint marks the element's owned attributes
 * dirty, and modifications are ignored. When synchronized, it resolves the element back to the
 * constraint and resyncs the columns of the table that owns the changed column.
 */
package com.ibm.datatools.viz.sqlmodel.internal.adapters;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ColumnVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;

import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

/*
 * Provides notifications to either facilitate a property update or structural update
 */
public class  TableConstraintAdapter extends AdapterBase{
	
	
	public TableConstraintAdapter(SQLObject constraint , Element eObject) {
		super(constraint,eObject);
	}
	/**
	 * Marks the owned attributes of the visualizer proxy dirty when a column
	 * is added to or removed from the constraint.
	 */
	@Override
	protected void featureAddedDeleted(Notification msg) {
		
		Object oldValue = msg.getOldValue();
		Object newValue = msg.getNewValue();
		
		// A column added (old null) or removed (new null) counts; swapping one value for another
		// does not.
		if( (oldValue == null && (newValue !=  null) && (newValue instanceof Column)) || (oldValue != null && (newValue == null) && (oldValue instanceof Column))) {
			getVisualizerProxy().setDirty(UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute(),msg);
		}
	}
	@Override
	protected void featureModified(Notification msg) {
		return;
	}
	public SQLObject getSQLObject() {		
		return  (SQLObject) notifier;
	}
	
	
	/**
	 * Resolution uses the column reference handler. A resolved TableConstraint always yields true,
	 * even when the notification carries no column and nothing is resynced.
	 */
	public boolean synchronizeFeature(EObject element ,EStructuralFeature sf, Object notification){
		StructuredReference vRef = ((ITarget)element).getStructuredReference();
		Object rdbObj = ColumnVizRefHandler.INSTANCE.resolveToDomainElement(null, vRef);
		
		if(rdbObj == null){
			return false;
		}
		if(rdbObj instanceof TableConstraint){
			if(notification instanceof Notification){
				Object newValue = ((Notification)notification).getNewValue();
				Object oldValue = ((Notification)notification).getOldValue();
				// The new value is preferred, so an addition syncs the added column's table, and a
				// removal falls back to the removed column.
				Object toUpdate = newValue != null ? newValue : oldValue;
				if(toUpdate != null && toUpdate instanceof Column){
					ColumnAdapter.eINSTANCE.syncColumn(((Column)toUpdate).getTable());
					return true;
				}
			}		
			return true;
		}
			return false;
	}

}
