package com.ibm.datatools.viz.sqlmodel.internal.adapters;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.viz.sqlmodel.internal.factories.VizDependencyFactory;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.DependencyVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Adapt Dependency objects
 *
 */
public class DependencyAdapter extends AdapterBase 
{
	/**
	 * The shared instance has no notifier, so getSQLObject returns null on it; only
	 * syncDependencies is meaningful there.
	 */
	public static final DependencyAdapter INSTANCE = new DependencyAdapter();

	public DependencyAdapter(){
		
	}
	
	/**
	 * Constructor
	 * @param sqlDependency the SQL model dependency
	 * @param umlDependency the dependency from UML
	 */
	public DependencyAdapter(Dependency sqlDependency, org.eclipse.uml2.uml.Dependency umlDependency) {
		super(sqlDependency, umlDependency);
		//establish appropriate adapters
		new ContainerAdapter(sqlDependency, umlDependency);
	}
	
	@Override
	public SQLObject getSQLObject() {
		return (Dependency)notifier;
	}

	@Override
	public boolean synchronizeFeature(EObject element, EStructuralFeature slotID, Object notification) {
		StructuredReference vRef = ((ITarget) element).getStructuredReference();
		Object rdbObj = DependencyVizRefHandler.INSTANCE.resolveToDomainElement(domain, vRef);
		if(rdbObj!=null && rdbObj instanceof Dependency){
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
			public void run(){
				if(element!=null && element instanceof org.eclipse.uml2.uml.Dependency){
					EList clients = ((org.eclipse.uml2.uml.Dependency)element).getClients();
					EList suppliers = ((org.eclipse.uml2.uml.Dependency)element).getSuppliers();
					if(clients.size()==1 && suppliers.size()==1){
					}
				}
			}
			});
			// Returns true whenever the element resolves to a relational Dependency, whatever the
			// runnable does.
			return true;
		}
		return false;
	}
	
	
	// ********************************************** AdapterImpl Band ***************************************************************
	@Override
	protected void featureAddedDeleted(Notification msg) {
	}

	@Override
	protected void featureModified(Notification msg) {
	}

	//TODO : It is not clear so far how to sync dependencies on a class object: whether
	//search through all the possibilities or use the approach similar to containments.

	/**
	 * Synchronize dependencies on table object, including columns objects
	 * @param container
	 * @param table
	 */
	public void syncDependencies(org.eclipse.uml2.uml.Class container,Table table){
		//if the diagram has been deleted we don't need to sync dependencies
		if(container.eContainer()==null){
			return;
		}
		EList dependencyList =  table.getDependencies();
		// The container's parent must be a UML Package, otherwise the cast throws.
		EList members = ((org.eclipse.uml2.uml.Package)container.eContainer()).getOwnedMembers(); // elements inside the 1st level package of Vizualizer 		
		Iterator i = dependencyList.iterator();
		Dependency dependency = null;
		//loop through all the relational dependencies on the table objects
		while(i.hasNext()){
			dependency = (Dependency)i.next();
			//find the visualizer representation of this dependency, never 2 dependencies on the same pair of client and supplier 
			StructuredReference vr = DependencyVizRefHandler.INSTANCE.getStructuredReference(domain, dependency);
			boolean found = false;
			Iterator it = members.iterator();
			while(it.hasNext()){
				ITarget el = (ITarget)it.next();
				// Visualizer dependencies are matched to relational ones by structured reference,
				// not by name.
				if(vr.equals((el.getStructuredReference()))){
					found = true;
					break;
				}
			}
			//create new Visualizer dependency if the current one does not exists
			if(!found){
				 // Each relational dependency with no matching member gets a new visualizer
				 // dependency.
				 VizDependencyFactory.INSTANCE.adapt(domain, dependency, null);
			}
		}
		//loop through all the visualizer representation in the diagram
		for(int k = 0 ; k < members.size();k++)
		{	
			ITarget el = (ITarget)members.get(k);
			//synchronize with the corresponding rdb object
			//1 destroy corresponding dependencies
			if(el instanceof org.eclipse.uml2.uml.Dependency){
			   List refs = ((org.eclipse.uml2.uml.Dependency)el).getClients();
			   // Only dependencies whose single client is this class are candidates for removal,
			   // so those drawn from other tables are left alone.
			   if(refs.size()==1 && container.equals(refs.get(0))){
				 StructuredReference vr = el.getStructuredReference();
				 boolean found = false;
				 Iterator it = dependencyList.iterator();
				 while(it.hasNext()){
					Dependency dp  = (Dependency)it.next();
					StructuredReference temp = DependencyVizRefHandler.INSTANCE.getStructuredReference(domain, dp);
					if(vr!=null && vr.equals(temp)){
						found = true;
						break;
					}
				 }
				 if(!found){
					VizDependencyFactory.INSTANCE.destroyDependency((org.eclipse.uml2.uml.Dependency)el);
					// If destroyDependency takes el out of members, the next element moves into
					// slot k. Stepping back keeps that element from being skipped.
					k--;
				 }
			   }
			}
		}
	}
}
