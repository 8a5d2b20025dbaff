/*
 * Loads and saves AqtDefs documents through EMF's XMLProcessor, routing the xml extension and
 * every other extension to AqtDefsResourceFactoryImpl.
 */
package com.ibm.datatools.aqt.aqtdefs.util;

import com.ibm.datatools.aqt.aqtdefs.AqtDefsPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * Loads and saves accelerator query table definitions (a mart model document) as XML.
 */
public class AqtDefsXMLProcessor extends XMLProcessor {

  public AqtDefsXMLProcessor() {
    super(EPackage.Registry.INSTANCE);
    // Touching eClass makes the package initialize and register itself before any document is
    // read.
    AqtDefsPackage.eINSTANCE.eClass();
  }

  @Override
  protected Map<String, Resource.Factory> getRegistrations() {
    // Filled lazily and once; the super call creates the map, and the two entries then replace its
    // defaults.
    if (registrations == null) {
      super.getRegistrations();
      registrations.put(XML_EXTENSION, new AqtDefsResourceFactoryImpl());
      registrations.put(STAR_EXTENSION, new AqtDefsResourceFactoryImpl());
    }
    return registrations;
  }
}
