/*
 * Creates XML resources that read and write the AqtDefs model through extended metadata, so
 * element and attribute names follow the schema mapping rather than plain EMF naming. The
 * constructor builds one metadata object, and every resource from createResource shares it in both
 * its load and save options.
 */
package com.ibm.datatools.aqt.aqtdefs.util;

import com.ibm.datatools.aqt.aqtdefs.AqtDefsPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageRegistryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.util.BasicExtendedMetaData;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * Makes the XML resources of accelerator query table definitions, read and written by the
 * model's XML schema mapping (its extended metadata).
 */
public class AqtDefsResourceFactoryImpl extends ResourceFactoryImpl {
  protected ExtendedMetaData extendedMetaData;

  public AqtDefsResourceFactoryImpl() {
    super();
    // The new registry delegates lookups to the global one, so the putPackage call below registers
    // the namespace here without changing EPackage.Registry.INSTANCE.
    extendedMetaData = new BasicExtendedMetaData(new EPackageRegistryImpl(EPackage.Registry.INSTANCE));
    extendedMetaData.putPackage(AqtDefsPackage.eNS_URI, AqtDefsPackage.eINSTANCE);
  }

  public Resource createResource(URI uri) {
    XMLResource result = new XMLResourceImpl(uri);
    result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);
    result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);
    // Saved documents get a schema location attribute, and loading uses the parser's lexical
    // handler as well.
    result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
    result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
    return result;
  }
}
