package com.ibm.datatools.publish.core;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * <p><strong>This class is not intended to be subclassed, and is not intended for use 
 * by clients.</strong>
 */
public class DataToolsUtilities {

	/**
	 * Looked up once when the class is first loaded and shared by every call that follows.
	 */
	private static ContainmentService service;
	
	static {
		service = DataToolsPlugin.getDefault().getContainmentService();
	}
	
	/**
	 * Returns the top owner of the given object.
	 * 
	 * @param obj the object whose root element is looked up
	 * @return the root element, or null if the object is not an EObject
	 */
	public static Object getTopOwner(Object obj) {
		Object result = null;
		if (obj instanceof EObject) {
			result = service.getRootElement((EObject)obj);
		}
		return result;
	}
	
	/**
	 * Returns the model object of the given object, trying the "dbm", "ldm"
	 * and "ddm" explorer adapter services in turn.
	 * 
	 * @param obj the object whose model is looked up
	 * @return the model, or null if none was found
	 */
	public static Object getModel(Object obj) {
		Object model = null;
		// The model is resolved from the root element, so any contained object maps to the same
		// model as its owner.
		obj = getTopOwner(obj);
		if (obj instanceof SQLObject) {
			// Services are tried in order "dbm", "ldm", "ddm"; the first non-null model wins, so
			// reordering changes which model is returned when more than one would match.
			model = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").getModel((SQLObject)obj);
			if (model == null) {
				model = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm").getModel((SQLObject)obj);
				if (model == null) {
					model = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ddm").getModel((SQLObject)obj);
				}
			}
		}
		return model;
	}
}
