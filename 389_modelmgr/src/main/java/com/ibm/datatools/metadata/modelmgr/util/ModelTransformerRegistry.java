package com.ibm.datatools.metadata.modelmgr.util;

import com.ibm.datatools.metadata.modelmgr.ModelTransformer;
import com.ibm.datatools.metadata.modelmgr.ModelmgrPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The transformers registered by the namespace URI of the model package whose objects they
 * transform (the model manager fills it from its modelTransformer extension point). A model object
 * gets the transformer of its class's package, else of the nearest superclass's package that has
 * one; a new transformer each time.
 */
public class ModelTransformerRegistry implements ModelTransformer.Registry {

	private final Map typeToTransformerMap = new HashMap();

	public Map getTypeToTransformerMap() {
		return typeToTransformerMap;
	}

	public ModelTransformer getTransformerForType(Object modelType) {
		if (!(modelType instanceof EObject)) {
			return null;
		}
		EClass eClass = ((EObject) modelType).eClass();
		Object transformerClass = transformerClass(eClass);
		List superTypes = new ArrayList(eClass.getESuperTypes());
		for (int i = 0; transformerClass == null && i < superTypes.size(); i++) {
			EClass superType = (EClass) superTypes.get(i);
			transformerClass = transformerClass(superType);
			superTypes.addAll(superType.getESuperTypes());
		}
		if (!(transformerClass instanceof Class)) {
			return null;
		}
		try {
			return (ModelTransformer) ((Class) transformerClass).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			ModelmgrPlugin.getDefault().trace(e.getMessage(), e);
			return null;
		}
	}

	private Object transformerClass(EClass eClass) {
		return eClass.getEPackage() == null ? null : typeToTransformerMap.get(eClass.getEPackage().getNsURI());
	}
}
