package com.ibm.datatools.wst.validation.internal;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.wst.xml.core.internal.validation.core.ValidationInfo;

/**
 * A custom XMLHandler used to validate Physical Data Model files.
 */

public class DatatoolsPDMValidationHandler extends DatatoolsValidationHandler {
	
	private static final String INVALID_DB_VENDER_VERSION_MSG = Messages.com_ibm_datatools_wst_validation_invalid_db_vender_version;
	private static final String MULTIPLE_DB_MSG = Messages.com_ibm_datatools_wst_validation_multiple_dbs;
	private static final String DB_AS_FIRST_OBJECT_WARNING_MSG = Messages.com_ibm_datatools_wst_validation_db_as_the_first_object_warning;
	private static final String DB_AS_FIRST_OBJECT_ERROR_MSG = Messages.com_ibm_datatools_wst_validation_db_as_the_first_object_error;
	protected static ArrayList<String> SUPPORTED_VENDORS = new ArrayList<String>();
	protected static DatabaseDefinitionRegistry dbDefReg;
	
	static {
		// Cache the supported vendor/version in static variable
		DataToolsPlugin dmPlugin = DataToolsPlugin.getDefault();
		dbDefReg = dmPlugin.getDatabaseDefinitionRegistry();
		// Every product gets its first version's toString() called, so a product with no versions
		// throws NoSuchElementException and the class fails to initialize.
		Iterator it = dbDefReg.getProducts();
		while (it.hasNext()) {
			String dbString = (String)it.next();
			dbDefReg.getVersions(dbString).next().toString();
			// Only product names are cached; versions are looked up again from the registry for
			// each check.
			SUPPORTED_VENDORS.add(dbString);
		}
	}
	
	/**
	 * Counts Database objects in this file; one handler instance per parse, so the count starts
	 * from zero each time.
	 */
	private int _db_count = 0;
	
	public DatatoolsPDMValidationHandler (XMLResource xmiResource, String uri, XMLHelper helper, Map<?, ?> options, 
			ValidationInfo valInfo) {
		super(xmiResource, uri, helper, options, valInfo);
	}

	@Override
	protected void createTopObject(String prefix, String name)  {
		EObject eObj = super.createObjectByType(prefix, name, true);
		_object_count++;
		// Ensure a Database is the first object in a Physical Data Model (PDM) file
		if (_object_count == 1) {
			// A wrong first object is an error, while a Database appearing later only yields the
			// warning below.
			if (!(eObj instanceof Database)) {
				_validationInfo.addError(DB_AS_FIRST_OBJECT_ERROR_MSG, getLineNumber(), getColumnNumber(), _uri);
			}
		}
		if (eObj instanceof Database) {
			// Ensure only one Database in a Physical Data Model (PDM) File
			_db_count++ ;
			
			// Make sure the Database in the PDM is using a supported Vendor/Version
			if (!isSupportedVendorAndVersion((Database)eObj)) {
				_validationInfo.addWarning(INVALID_DB_VENDER_VERSION_MSG, getLineNumber(), getColumnNumber(), _uri);
			}
			
			// There should be only one Database object for one Physical Data Model (PDM) file;
			// multiple Databases only give a warning.
			if (_db_count > 1) {
				_validationInfo.addWarning(MULTIPLE_DB_MSG, getLineNumber(), getColumnNumber(), _uri);
			}
			// If the Database is not the first element, give a warning and suggestion for user
			if (_db_count < _object_count) {
				_validationInfo.addWarning(DB_AS_FIRST_OBJECT_WARNING_MSG, getLineNumber(), getColumnNumber(), _uri);
			}
		}
	}

	protected static boolean isSupportedVendorAndVersion(Database db) {
		String vendor = db.getVendor();
		String version = db.getVersion();
	    // A null or unknown vendor fails here without touching the registry; version comparison
	    // ignores case, so "V9.7" matches "v9.7".
	    if (SUPPORTED_VENDORS.contains(vendor)) {
	    	Iterator itor = dbDefReg.getVersions(vendor);
	    	String aVersion = null;
	    	while (itor.hasNext()) {
	    		aVersion = (String)itor.next();
	    		if (aVersion.equalsIgnoreCase(version))
	    			return true;
	    	}
	    } 
		return false;
	}
}
