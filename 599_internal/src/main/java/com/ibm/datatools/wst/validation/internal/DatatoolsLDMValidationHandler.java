package com.ibm.datatools.wst.validation.internal;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.wst.xml.core.internal.validation.core.ValidationInfo;

/**
 * A custom XMLHandler used to validate Logical Data Model files.
 */

public class DatatoolsLDMValidationHandler extends DatatoolsValidationHandler {

	private static final String PKG_AS_FIRST_OBJECT_ERROR_MSG = Messages.com_ibm_datatools_wst_validation_pkg_as_the_first_object_error;
	
	/**
	 * Constructor
	 * 
	 * @param xmiResource
	 * @param uri
	 * @param helper
	 * @param options
	 * @param valInfo
	 */
	public DatatoolsLDMValidationHandler (XMLResource xmiResource, String uri, XMLHelper helper, Map<?, ?> options, ValidationInfo valInfo) {
		// Only the error reporting target and source URI are added here; the model loading itself
		// comes from the base handler.
		super(xmiResource, uri, helper, options, valInfo);
	}

	@Override
	protected void createTopObject(String prefix, String name)  {
		// The counter is bumped after creation, so 1 means this is the first top-level object of
		// the file.
		EObject eObj = super.createObjectByType(prefix, name, true);
		_object_count++;

		// Ensure a Package is the first object in a Logical Data Model (LDM) file 
		if (_object_count == 1) {
			// Only the first top-level object is checked; later non-Package objects are accepted
			// without a message.
			if (!(eObj instanceof com.ibm.db.models.logical.Package)) {
				_validationInfo.addError(PKG_AS_FIRST_OBJECT_ERROR_MSG, getLineNumber(), getColumnNumber(), _uri);
			}
		}
	}
}
