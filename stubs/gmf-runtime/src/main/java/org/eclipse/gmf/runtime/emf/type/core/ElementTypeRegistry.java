// Stand-in for org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry of the graphical modelling runtime
// (not served): the element types known, by id, and the type of a model element (the type of its EClass
// or of the nearest super class that has one).
package org.eclipse.gmf.runtime.emf.type.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ElementTypeRegistry {

	private static final ElementTypeRegistry INSTANCE = new ElementTypeRegistry();

	private final Map types = new LinkedHashMap();

	protected ElementTypeRegistry() {
	}

	public static ElementTypeRegistry getInstance() {
		return INSTANCE;
	}

	/** Makes the type known; false when a type of its id is known already. */
	public synchronized boolean register(IElementType type) {
		if (types.containsKey(type.getId())) {
			return false;
		}
		types.put(type.getId(), type);
		return true;
	}

	public synchronized IElementType getType(String id) {
		return (IElementType) types.get(id);
	}

	public IElementType getElementType(EObject eObject) {
		return eObject == null ? null : getElementType(eObject.eClass());
	}

	public synchronized IElementType getElementType(EClass eClass) {
		for (Iterator i = types.values().iterator(); i.hasNext();) {
			IElementType type = (IElementType) i.next();
			if (type.getEClass() == eClass) {
				return type;
			}
		}
		for (Iterator s = eClass.getESuperTypes().iterator(); s.hasNext();) {
			IElementType type = getElementType((EClass) s.next());
			if (type != null) {
				return type;
			}
		}
		return null;
	}
}
