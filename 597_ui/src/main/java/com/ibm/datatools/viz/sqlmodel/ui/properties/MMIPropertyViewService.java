/*
 * Maps diagram selections to SQL model objects for the property view. Each method runs the same
 * check: the selection must be an ITarget whose synchronizer is an ISQLObjectAdapter, or the
 * method returns null.
 */
package com.ibm.datatools.viz.sqlmodel.ui.properties;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.core.ui.properties.util.IPropertyViewService;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class MMIPropertyViewService implements IPropertyViewService {

	/**
	 * Returns the adapter's SQL object typed as EObject, and stays null when either check fails.
	 */
	public EObject getCurrentInputObject(Object selectedElement) {
		EObject currentElement = null;
		if(selectedElement instanceof ITarget){
			ITargetSynchronizer vizAdapter = ((ITarget)selectedElement).getTargetSynchronizer();
			if(vizAdapter instanceof ISQLObjectAdapter)
				currentElement =  ((ISQLObjectAdapter)vizAdapter).getSQLObject();
		}
		return currentElement;
	}

	public Object getLabelObject(Object selection) {
		if(selection instanceof ITarget){
			ITargetSynchronizer vizAdapter = ((ITarget)selection).getTargetSynchronizer();
			if(vizAdapter instanceof ISQLObjectAdapter)
				return ((ISQLObjectAdapter)vizAdapter).getSQLObject();
		}
		return null;
	}

	public Class mapType(Object object) {
		if(object instanceof ITarget){
			ITargetSynchronizer vizAdapter = ((ITarget)object).getTargetSynchronizer();
			if(vizAdapter instanceof ISQLObjectAdapter){
				SQLObject obj = ((ISQLObjectAdapter)vizAdapter).getSQLObject();
				// The class comes from the SQL object's runtime type, so a null SQL object gives
				// null instead of a NullPointerException.
				return obj!=null? obj.getClass():null;
			}
		}
		return null;
	}
}
