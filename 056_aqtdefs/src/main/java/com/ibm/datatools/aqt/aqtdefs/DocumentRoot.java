/*
 * Root object of a loaded document: a mixed-content feature map, maps for namespace prefixes and
 * schema locations, and a single mart model that can be set.
 */
package com.ibm.datatools.aqt.aqtdefs;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject {
    FeatureMap getMixed();
    EMap<String, String> getXMLNSPrefixMap();
    EMap<String, String> getXSISchemaLocation();
    MartModelType getMartModel();
    void setMartModel(MartModelType value);
}
