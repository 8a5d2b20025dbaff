package com.ibm.datatools.metadata.discovery.datamodel;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import org.eclipse.emf.ecore.EObject;

/**
 * Class ModelElementLocator
 */
public class ModelElementLocator {
	// The location of the physical file containing the element definition
	private String _location;

	// The name of the physical file containing the element definition
	// For example, "Sample.xsd"
	private String _fileName;

	// This is the EObject that contains the actual io model definition for the
	// schema
	private EObject _modelRoot;

	// This is the EObject that contains the actual io model definition before
	// resource
	// serialization (ie. a reference that can be used to reestablish a
	// connection)
	private EObject _modelObject;

	// This is the name of the element
	private String _variableName;

	// This is the xpath name of the element within the instance of the io model
	private String _instanceXpath;

	// This is the rootname used when serializing if no root is specified
	private String _rootName;

	/**
	 * ModelElementLocator Constructor
	 */
	public ModelElementLocator(String location, String fileName, EObject modelRoot, String rootName,
			EObject modelObject, String instanceXpath, String name) {
		// All arguments are stored as given; fileName, rootName, instanceXpath and name are never
		// checked.
		_location = location;
		_fileName = fileName;
		_modelObject = modelObject;
		_modelRoot = modelRoot;
		_rootName = rootName;
		_variableName = name;
		_instanceXpath = instanceXpath;

		// An incomplete locator is still built; the problem is only traced and logged, so getters
		// may return null.
		if (_location == null || _modelRoot == null || _modelObject == null)
		{
			// String concatenation turns null arguments into the text "null", so building this
			// message cannot fail on them.
			DiscoveryPlugin.getDefault().traceAndLog("The ModelElementLocator is not valid: location = "
					+ location + ", modelRoot = " + modelRoot + ", modelObject = " + modelObject);
		}
	}

	/**
	 * This is the location of the physical file that contains the actual io
	 * model definition for the schema.
	 * 
	 * @return String
	 */
	public String getLocation() {
		return _location;

	}

	/**
	 * This is the name of the file that contains the actual io model definition for
	 * the schema, before resource serialization..
	 * 
	 * @return String
	 */
	public String getFileName() {
		return _fileName;

	}

	/**
	 * This is the EObject that contains the actual io model definition for the
	 * schema, before resource serialization.
	 * 
	 * @return EObject
	 */
	public EObject getModelRoot() {
		return _modelRoot;

	}

	/**
	 * @return String
	 */
	public String getInstanceXpath() {
		return _instanceXpath;

	}

	/**
	 * This is the EObject that contains the actual io model definition for the
	 * schemaLike a reference that can be used to re-establish a connect between the
	 * discovererer mapping representation and the actual io model defintion that is
	 * serialized/deserialized by the EObject resource. So if you change the contents
	 * of the Eobject, this object becomes meaning-less.
	 * 
	 * @return EObject
	 */
	public EObject getModelObject() {
		return _modelObject;

	}

	/**
	 * @return String
	 */
	public String getRootName() {
		return _rootName;

	}

	/**
	 * @return String
	 */
	public String getVariableName() {
		return _variableName;
	}
}
