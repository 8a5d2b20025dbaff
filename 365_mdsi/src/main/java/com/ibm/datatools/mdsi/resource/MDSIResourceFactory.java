/*
 * Creates an MDSIResource for each requested URI, so its loads use the MDSI handler, with
 * modification tracking switched on.
 */
package com.ibm.datatools.mdsi.resource;

import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class MDSIResourceFactory extends DataModelResourceFactory {
  public Resource createResource(URI uri) {
    Resource retValue = new MDSIResource(uri);
    // With tracking on, EMF sets isModified when the resource's contents change.
    retValue.setTrackingModification(true);
    return retValue;
  }
}
