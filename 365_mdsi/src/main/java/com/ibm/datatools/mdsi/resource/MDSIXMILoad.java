package com.ibm.datatools.mdsi.resource;

import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handles overloading the default handler for the loading of generic
 * modeling objects from XMI
 *
 */
public class MDSIXMILoad extends XMILoadImpl {
	public MDSIXMILoad(XMLHelper helper) {
		super(helper);
	}
	
	
    protected DefaultHandler makeDefaultHandler() {
        // Passes this load's resource, helper and options so the MDSI handler parses with the same
        // settings.
        return new MDSIXMIHandler(resource, helper, options);
    }
}
