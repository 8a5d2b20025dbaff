package com.ibm.datatools.adm.expertassistant.model.util;

import com.ibm.datatools.adm.expertassistant.visitor.AbstractModelVisitorDelegate;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class ModelWalker {
	
	/**
	 *The visitor delegate which will be called for each object walked
	 */
	AbstractModelVisitorDelegate delegate = null;

	/**
	 * Walks a particular SQL model object by iterating
	 * through its children and the children's references
	 *
	 */
	public void walk(EObject eObject)
	{
		// The root is visited before its contents, and each object's cross references are walked
		// right after it.
		getVisitorDelegate().delegate(eObject);
		walkNonContainmentReferences(eObject);
		
		// eAllContents covers all contained descendants, depth first, without revisiting the root.
		for (TreeIterator<EObject> i = eObject.eAllContents(); i.hasNext();) {
			EObject object = i.next();
			getVisitorDelegate().delegate(object);
			walkNonContainmentReferences(object);
		}
	}
	
	/**
	 * A method which will walk down the non containment references 
	 * @param eObject
	 */
	private void walkNonContainmentReferences(EObject eObject)
	{
		// Cross references are not recursed into; only the elements contained in each referenced
		// object are visited, one level out.
		EList<EObject> referencesList = eObject.eCrossReferences();
		
		for(EObject reference: referencesList){
				ContainmentService service = getContainmentService();
				//Ignore database objects
				if (!(reference instanceof Database)){
					Collection<EObject> children = service.getAllContainedElements(reference);
					if(children != null){
						Iterator<EObject> iterator =  children.iterator();
						while(iterator.hasNext()){
							getVisitorDelegate().delegate(iterator.next());
						}
					}
				}
		}
	
	}

	/**
	 * Returns the containment service object
	 * 
	 * @return ContainmentService -
	 */
	private ContainmentService getContainmentService(){
		return RDBCorePlugin.getDefault().getContainmentService();
	}
	
	/**
	 * Returns the visitor delegate to be used for the walker
	 * 
	 * @return AbstractModelVisitorDelegate - delegate
	 */
	private AbstractModelVisitorDelegate getVisitorDelegate(){
		// Null until setVisitorDelegate is called; walk will fail with a NullPointerException if
		// it is not set.
		return delegate;
	}
	
	/**
	 * Set the visitor delegate to be used for the walker
	 * 
	 * @param delegate
	 */
	public void setVisitorDelegate(AbstractModelVisitorDelegate delegate){
		this.delegate = delegate;
	}
}
