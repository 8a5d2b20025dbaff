package com.ibm.datatools.aqt.isaomodel2.util;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * This class contains helper methods to serialize and deserialize XML documents of the model.
 * @generated
 */
public class IsaoModelXMLProcessor extends XMLProcessor {

	public IsaoModelXMLProcessor() {
		super(EPackage.Registry.INSTANCE);
		IsaoModelPackage.eINSTANCE.eClass();
	}

	@Override
	protected Map<String, Resource.Factory> getRegistrations() {
		if (registrations == null) {
			super.getRegistrations();
			registrations.put(XML_EXTENSION, new IsaoModelResourceFactoryImpl());
			registrations.put(STAR_EXTENSION, new IsaoModelResourceFactoryImpl());
		}
		return registrations;
	}
}
