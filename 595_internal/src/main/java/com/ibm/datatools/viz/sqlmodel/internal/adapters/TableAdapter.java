/*
 * Keeps a UML class that stands for a database table in step with that table. Changes on the table
 * arrive as notifications: a rename is copied straight onto the class name, while an added or
 * removed element only marks the matching UML feature dirty. Later, synchronizeFeature resolves
 * the class back to its table and rebuilds the dirty part. It runs column and dependency updates
 * as commands, and it attaches TableConstraintAdapters to constraints so that their column changes
 * are tracked as well.
 */
package com.ibm.datatools.viz.sqlmodel.internal.adapters;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.TableVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.UMLPackage;

/*
 * Provides notifications to either facilitate a property update or structural update
 */
public class TableAdapter extends AdapterBase {

	/**
	 * @param tab The table (notifier) associated with this Adapter
	 * @param clazz The UML2 Class that represents the connected RDB view
	 */
	public TableAdapter(Table tab , Class clazz) {
		// The ContainerAdapter is built on the same table and class, and its reference is not kept
		// here.
		super(tab, clazz);
		new ContainerAdapter(tab, clazz);
	}

	
	/**
	 * Return the SQLObject (notifier)
	 */
	@Override
	public SQLObject getSQLObject() {			
		return  (Table) notifier;
	}

	
	/**
	 * Notifications from the notifier, get model changed, and update the UML
	 * persistence element directly (Ecore element).
	 */
	@Override
	public void featureModified( Notification msg ) {
		// Feature IDs are taken relative to Table, so a subclass such as BaseTable reports the
		// same ID for the name feature; every other modified feature is ignored.
		int id = msg.getFeatureID(Table.class);
		switch (id) {
		   case 1: // name
		   {		
			   ((Class)getVisualizerProxy()).setName((String)(((Table)notifier)).getName());
			   break;
		   }			   
		}
	}
	
	/**
	 * Marks the matching UML feature of the visualizer proxy dirty when a table
	 * feature gets an element added or removed.
	 */
	@Override
	public void featureAddedDeleted(Notification msg) {
		// IDs 2, 8 and 18, taken relative to Table, mark client dependencies, owned attributes and
		// owned operations dirty in that order; any other ID is ignored, so nothing is
		// resynchronized for it.
		int featureID = msg.getFeatureID( Table.class );
		switch( featureID ){
			case 2:
				getVisualizerProxy().setDirty(UMLPackage.eINSTANCE.getNamedElement_ClientDependency(), msg);
				break;	
			case 8:
				getVisualizerProxy().setDirty(UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute(),msg);
				break;
			case 18:
				getVisualizerProxy().setDirty(UMLPackage.eINSTANCE.getClass_OwnedOperation(),msg);
				break;
		}
	}

	public boolean synchronizeFeature(EObject element, EStructuralFeature feature , Object notification){
		
		// The element must implement ITarget or the cast throws, and its reference is resolved
		// with no context object. Only a Table resolved for a Class is synchronized, and then true
		// is returned whatever the private overload reports.
		StructuredReference vRef = ((ITarget)element).getStructuredReference();
		Object rdbObj = TableVizRefHandler.INSTANCE.resolveToDomainElement(null,vRef);
		
		if(rdbObj == null){
			return false;
		}
		if (rdbObj instanceof Table && element instanceof Class) {
			synchronizeFeature((Table) rdbObj , (Class) element , feature , (Notification) notification);
			return true;
		}
		return false;
	}
	
	private void syncColumns (final Table elem, final Class form){
		// Column sync runs as a Runnable through the core plugin's command manager, so
		// ColumnAdapter changes the class inside that command.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
				public void run(){
					ColumnAdapter.eINSTANCE.syncColumn(form, elem);
				}
		});
	}
	private void syncDependencies (final Table elem, final Class form){
		DataToolsUICommandManager.INSTANCE.runCommand(new Runnable(){
				public void run(){
					DependencyAdapter.INSTANCE.syncDependencies(form, elem);
				}
		});	
	}
	/**
	 * Dependencies are handled first and need no notification. With a notification, only the
	 * changed element is handled and true is returned; without one, a full resync runs and false
	 * is returned.
	 */
	private boolean synchronizeFeature(Table elem, Class form, 
			                           EStructuralFeature sf, Notification notification ){
		if( sf == UMLPackage.eINSTANCE.getNamedElement_ClientDependency()){
			syncDependencies(elem , form);
			return true;
		}
		if(notification != null){
			Object oldValue = notification.getOldValue();
			Object newValue =  notification.getNewValue();
			// A single column added (old null, new Column) or removed (old Column, new null)
			// triggers a column sync; replacing one value with another does not.
			if( (oldValue == null && newValue instanceof Column) || 
				(oldValue instanceof Column && newValue == null)){
				syncColumns(elem, form);
				}		
			else {
				if( oldValue == null && newValue instanceof ForeignKey ){	
					// A new key gets its own constraint adapter so that its later member changes
					// reach the class; columns are resynced here only when the key already has at
					// least one member column.
					new TableConstraintAdapter((ForeignKey) newValue , form);
					if(((ForeignKey)newValue).getMembers().size()!=0)
						syncColumns(elem, form);
				} 		
				else if (oldValue == null && newValue instanceof PrimaryKey ) {
					new TableConstraintAdapter((PrimaryKey)newValue , form);
					if(((PrimaryKey)newValue).getMembers().size()!=0)
						syncColumns(elem, form);
				}
			}
			return true;
		}
		if(elem != null && form != null){
			if(elem instanceof BaseTable){
				EList constraintList = ((BaseTable)elem).getConstraints();
				Iterator iterator = constraintList.iterator();
				while(iterator.hasNext()){
					Constraint ele = (Constraint) iterator.next();
					// make sure the table constraint is added as adapter
					boolean flag = false;
					// Scanning the existing adapters keeps a repeated full resync from stacking a
					// second TableConstraintAdapter on the same constraint; the cast below
					// requires each constraint to be a TableConstraint.
					Iterator i = ele.eAdapters().iterator();
					while(i.hasNext()){
						Object obj = i.next();
						if(obj instanceof TableConstraintAdapter ){
							flag = true;
							break;
						}
					}
					if(!flag) new TableConstraintAdapter((TableConstraint)ele, form);
				}
			}
			// Columns are resynced for any table, base or not, once both the table and the class
			// are present.
			syncColumns(elem, form);
		}		
		return false;
		
	}
}
