// Stand-in for org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry of the graphical modelling runtime
// (not served): the element types known, by id, and the type of a model element (the type of its EClass
// or of the nearest super class that has one). Beside those registered, it knows the metamodel types the
// plug-ins declare at the extension point org.eclipse.gmf.runtime.elementTypes of this stand-in:
//   <metamodel nsURI="..."><metamodelType id=".." name=".." eclass="EClassName" edithelper="class"
//     factory="kind"><param name=".." value=".."/></metamodelType></metamodel>  and  <elementTypeFactory kind=".." factory="class"/>
// (a type whose factory kind is declared is made by that factory, others are plain metamodel types).
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.osgi.framework.Bundle;

public class ElementTypeRegistry {

	private static final ElementTypeRegistry INSTANCE = new ElementTypeRegistry();

	private final Map types = new LinkedHashMap();

	private boolean declaredRead;

	protected ElementTypeRegistry() {
	}

	/** Registers the declared metamodel types (once, when first asked). */
	private synchronized void readDeclared() {
		if (declaredRead) {
			return;
		}
		declaredRead = true;
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return;
		}
		IConfigurationElement[] elements = registry.getConfigurationElementsFor("org.eclipse.gmf.runtime.elementTypes"); //$NON-NLS-1$
		Map factories = new HashMap();
		for (int i = 0; i < elements.length; i++) {
			if ("elementTypeFactory".equals(elements[i].getName())) { //$NON-NLS-1$
				factories.put(elements[i].getAttribute("kind"), elements[i]); //$NON-NLS-1$
			}
		}
		for (int i = 0; i < elements.length; i++) {
			if (!"metamodel".equals(elements[i].getName())) { //$NON-NLS-1$
				continue;
			}
			EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(elements[i].getAttribute("nsURI")); //$NON-NLS-1$
			IConfigurationElement[] declared = elements[i].getChildren("metamodelType"); //$NON-NLS-1$
			for (int t = 0; ePackage != null && t < declared.length; t++) {
				try {
					IMetamodelTypeDescriptor descriptor = new Descriptor(declared[t], ePackage);
					IConfigurationElement factory = (IConfigurationElement) factories.get(declared[t].getAttribute("factory")); //$NON-NLS-1$
					IMetamodelType type = factory == null ? new MetamodelType(descriptor)
							: ((AbstractElementTypeFactory) factory.createExecutableExtension("factory")) //$NON-NLS-1$
									.createMetamodelType(descriptor);
					if (!types.containsKey(type.getId())) {
						types.put(type.getId(), type);
					}
				} catch (CoreException e) {
					// a type whose helper or factory can't be made is not known
				}
			}
		}
	}

	/** A declared metamodel type. */
	private static final class Descriptor implements IMetamodelTypeDescriptor {

		private final IConfigurationElement element;

		private final EClass eClass;

		private final IEditHelper editHelper;

		Descriptor(IConfigurationElement element, EPackage ePackage) throws CoreException {
			this.element = element;
			this.eClass = (EClass) ePackage.getEClassifier(element.getAttribute("eclass")); //$NON-NLS-1$
			this.editHelper = element.getAttribute("edithelper") == null ? null //$NON-NLS-1$
					: (IEditHelper) element.createExecutableExtension("edithelper"); //$NON-NLS-1$
		}

		public String getId() {
			return element.getAttribute("id"); //$NON-NLS-1$
		}

		public String getName() {
			return element.getAttribute("name"); //$NON-NLS-1$
		}

		public URL getIconURL() {
			String icon = element.getAttribute("icon"); //$NON-NLS-1$
			if (icon == null) {
				return null;
			}
			Bundle bundle = Platform.getBundle(element.getContributor().getName());
			return bundle == null ? null : bundle.getEntry(icon);
		}

		public EClass getEClass() {
			return eClass;
		}

		public IEditHelper getEditHelper() {
			return editHelper;
		}

		public String getParamValue(String paramName) {
			IConfigurationElement[] params = element.getChildren("param"); //$NON-NLS-1$
			for (int i = 0; i < params.length; i++) {
				if (paramName.equals(params[i].getAttribute("name"))) { //$NON-NLS-1$
					return params[i].getAttribute("value"); //$NON-NLS-1$
				}
			}
			return null;
		}
	}

	public static ElementTypeRegistry getInstance() {
		return INSTANCE;
	}

	/** Makes the type known; false when a type of its id is known already. */
	public synchronized boolean register(IElementType type) {
		readDeclared();
		if (types.containsKey(type.getId())) {
			return false;
		}
		types.put(type.getId(), type);
		return true;
	}

	public synchronized IElementType getType(String id) {
		readDeclared();
		return (IElementType) types.get(id);
	}

	public IElementType getElementType(EObject eObject) {
		return eObject == null ? null : getElementType(eObject.eClass());
	}

	/** The type of the class, else of its nearest supertype, else of EObject (every class's implicit supertype). */
	public synchronized IElementType getElementType(EClass eClass) {
		readDeclared();
		IElementType type = find(eClass);
		return type != null || eClass == org.eclipse.emf.ecore.EcorePackage.Literals.EOBJECT ? type
				: find(org.eclipse.emf.ecore.EcorePackage.Literals.EOBJECT);
	}

	private IElementType find(EClass eClass) {
		for (Iterator i = types.values().iterator(); i.hasNext();) {
			IElementType type = (IElementType) i.next();
			if (type.getEClass() == eClass) {
				return type;
			}
		}
		for (Iterator s = eClass.getESuperTypes().iterator(); s.hasNext();) {
			IElementType type = find((EClass) s.next());
			if (type != null) {
				return type;
			}
		}
		return null;
	}

	/** The element type of an edit helper context: a type, an element, or an EditHelperContext of either. */
	public IElementType getElementType(Object editHelperContext) {
		if (editHelperContext instanceof IElementType) {
			return (IElementType) editHelperContext;
		}
		if (editHelperContext instanceof EObject) {
			return getElementType((EObject) editHelperContext);
		}
		if (editHelperContext instanceof EditHelperContext) {
			EditHelperContext context = (EditHelperContext) editHelperContext;
			return context.getElementType() != null ? context.getElementType() : getElementType(context.getEObject());
		}
		return null;
	}
}
