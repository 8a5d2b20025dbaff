package com.ibm.datatools.aqt.martmodel.util;

import com.ibm.datatools.aqt.martmodel.MartPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * This class contains helper methods to serialize and deserialize XML documents of the mart model.
 * @generated
 */
public class MartXMLProcessor extends XMLProcessor {

	public MartXMLProcessor() {
		super(EPackage.Registry.INSTANCE);
		MartPackage.eINSTANCE.eClass();
	}

	@Override
	protected Map<String, Resource.Factory> getRegistrations() {
		if (registrations == null) {
			super.getRegistrations();
			registrations.put(XML_EXTENSION, new MartResourceFactoryImpl());
			registrations.put(STAR_EXTENSION, new MartResourceFactoryImpl());
		}
		return registrations;
	}
}
