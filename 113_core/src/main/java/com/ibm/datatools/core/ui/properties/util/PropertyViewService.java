package com.ibm.datatools.core.ui.properties.util;

import org.eclipse.emf.ecore.EObject;

/**
 * Hands a selected object to the property view service contributed for its class, if any.
 */
public class PropertyViewService {

	private static PropertyViewService instance = new PropertyViewService();

	public static PropertyViewService getInstance() {
		return instance;
	}

	private PropertyViewService() {
	}

	/**
	 * The object the property view shows for the selected element, or null when no contributed
	 * service knows the element.
	 */
	public EObject getCurrentInputObject(Object selectedElement) {
		IPropertyViewService service = PropertyViewServiceExtensionManager.getInstance().getHelper(selectedElement);
		return service == null ? null : service.getCurrentInputObject(selectedElement);
	}

	/**
	 * The object to label the selection by, or null when no contributed service knows it.
	 */
	public Object getLabelObject(Object selection) {
		IPropertyViewService service = PropertyViewServiceExtensionManager.getInstance().getHelper(selection);
		return service == null ? null : service.getLabelObject(selection);
	}
}
