package com.ibm.datatools.internal.core.resource;

import java.util.Map;

import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.SAXXMIHandler;

/**
 * The SAX handler that reads a data model file into its resource (EMF's XMI handler); readers that check a model
 * as it is read build on it.
 */
public class DataModelHandler extends SAXXMIHandler {

	public DataModelHandler(XMLResource xmiResource, XMLHelper helper, Map<?, ?> options) {
		super(xmiResource, helper, options);
	}
}
