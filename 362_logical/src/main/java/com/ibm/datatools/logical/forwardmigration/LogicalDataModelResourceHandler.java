package com.ibm.datatools.logical.forwardmigration;

import com.ibm.datatools.core.forwardmigration.DataModelResourceHandler;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrivacyData;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Upgrades privacy data in logical models saved before the latest metamodel change; models at or
 * past that version load untouched.
 */
public class LogicalDataModelResourceHandler implements DataModelResourceHandler {

    /**
     * Resources whose model version compares at or above this value skip migration entirely.
     */
    protected final ModelVersion VERSION_OF_LATEST_METAMODEL_CHANGE = ModelVersion.DTP_2010_10;
	
	public void postLoad(XMLResource resource) {

		ModelVersion resourceVersion = ModelHelper.getModelVersion(resource);

		// return immediately if version of the resource is greater than or equal to the resource version
		// of the latest metamodel change
		if (resourceVersion.compareTo(VERSION_OF_LATEST_METAMODEL_CHANGE) >= 0)
			return;

		String classif;
		// Walks every object in the resource, at any depth, so nested PrivacyData entries are
		// migrated too.
		TreeIterator<EObject> resourceItr = resource.getAllContents();
		while (resourceItr.hasNext()) {
			EObject content = resourceItr.next();
			if (content instanceof PrivacyData) {
             // get mask policy id. If set, it is new model
			 String policyId = ((PrivacyData)content).getPolicyId();
			 // A non-null policy id marks an entry already in the new form; skipping it keeps the
			 // masking method from being moved twice.
			 if (policyId != null) continue;
				classif = ((PrivacyData) content).getClassification();
				String enf = ((PrivacyData) content).getEnforcement();
				String oldmaskPolicy = ((PrivacyData) content).getMaskingMethod();
				
				// if not null or empty, migrate to new classification
				if (( classif != null )&& ( classif.length() != 0 )) {
                   // old model: URI for Classification Map :
                   //  classification="<classificationMap xmi:version="2.0"
                   //  xmlns:xmi="http://www.omg.org/XMI"
                   //  xmlns:disclos="http://www.ibm.com/xmlns/prod/datatools/disclosure/1.0"
                   //  id="PII">
                    if (classif.equals("PII")) {
                  	   // Only the exact old ids "PII" and "CONFIDENTIAL" are rewritten; any other
                  	   // classification value is left as it was.
                  	   classif = "http://www.ibm.com/nex/classification/pii";
                  	   content.eSet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_Classification(),classif);
                     }

                   //   classification="<classificationMap xmi:version="2.0"
                   //   xmlns:xmi="http://www.omg.org/XMI"
                   //   xmlns:disclos="http://www.ibm.com/xmlns/prod/datatools/disclosure/1.0"
                   //   id="CONFIDENTIAL">
                   else if (classif.equals("CONFIDENTIAL")) {
                   	   classif = "http://www.ibm.com/nex/classification/confidential";
                   	   content.eSet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_Classification(),classif);
                   }
				}
				
	            // Enforcement is migrated on its own, so an entry may get a new enforcement URI
	            // even when its classification was not rewritten.
	            if (( enf != null )&& ( enf.length() != 0 )) {
	                 // old model: URI for Enforcement Map :
	                 // <enforcementMap xmi:version="2.0" xmlns:xmi="http://www.omg.org/XMI"
	                 // xmlns:disclos="http://www.ibm.com/xmlns/prod/datatools/disclosure/1.0"
	                 // id="REQUIRED">
	                 if (enf.equals("REQUIRED")) {
	                	   enf = "http://www.ibm.com/nex/enforcement/required";
	                	   content.eSet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_Enforcement(),enf);
	                 }
	                 // <enforcementMap xmi:version="2.0" xmlns:xmi="http://www.omg.org/XMI"
	                 // xmlns:disclos="http://www.ibm.com/xmlns/prod/datatools/disclosure/1.0"
	                 // id="BEST_PRACTICE">
	                 else if (enf.equals("BEST_PRACTICE")) {
	                	   enf = "http://www.ibm.com/nex/enforcement/bestpractice";
	                       content.eSet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_Enforcement(),enf);
	                 }
	            }
	            
				
				// if not null or empty, update PrivacyData
			  if (( oldmaskPolicy != null )&& ( oldmaskPolicy.length() > 0 )){
					// The old masking method becomes the policy id and is then cleared, so the
					// value ends up in exactly one of the two fields.
					content.eSet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_PolicyId(), oldmaskPolicy);
					content.eSet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_MaskingMethod(), null);
				}
			}
		
		}
		// The resource is changed in place; nothing is returned to the caller.
		return;

	 }
		
}
