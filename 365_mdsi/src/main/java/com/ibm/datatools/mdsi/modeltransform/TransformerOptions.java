package com.ibm.datatools.mdsi.modeltransform;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.naming.NamingModelPackage;

public class TransformerOptions {

	private List _inputResources = null;

	/* Option data */
	private String _outputFileName;

	/* Derived from other options */
	private OutputStream _outputStream = null;

	private boolean _generateTraceability = false;
	private String _traceabilityName = "GeneratedFrom";
	private boolean _addDependencyToSource = true;

	/* Private data */
	private ResourceSet _resourceSet = null;

	/* Option codes */
	protected static final int UNKNOWN_OPTION = 0;
	protected static final int OUTPUT_OPTION = 1;
	/**
	 * Below zero, so it stays apart from the codes that subclasses number above LAST_OPTION.
	 */
	protected static final int INPUT_OPTION = -1;
	/**
	 * Subclasses number their own options above this value.
	 */
	protected static final int LAST_OPTION = OUTPUT_OPTION;
	
	
	public TransformerOptions() {
		super();
	}

	protected int getOptionCode(String optionString) {
		int optionCode = UNKNOWN_OPTION;
		if (optionString.startsWith("-out")) 
			optionCode = OUTPUT_OPTION;
		else if (optionString.startsWith("-in"))
			optionCode = INPUT_OPTION;
		return optionCode;
	}

	protected void processOption(String optionString, int option_code) {
		switch (option_code) {
		case OUTPUT_OPTION: 
			this.setOutputFileName(optionString);
			break;
		case INPUT_OPTION:
			// Each file named after "-in" is loaded into the resource set and becomes an input
			// resource; a file that cannot be loaded is reported and left out.
			Resource resource = getResourceSet().createResource(URI.createURI(optionString));
			try {
				resource.load(null);
				getInputResources().add(resource);
			} catch (IOException e) {
				System.out.println("Error while loading resource: " + e);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Each "-" argument picks the option code; the plain arguments after it are values for that
	 * option, and values before any option fall under UNKNOWN_OPTION and are ignored, e.g.
	 * "-in a b -out c" reads inputs a and b and writes c.
	 */
	public TransformerOptions(String[] args) {
		super();
		
		int option_code = UNKNOWN_OPTION;
		for (int i = 0; i < args.length; i++) {
			String nextArg = args[i];
			if (nextArg.startsWith("-")) 
				option_code = getOptionCode(nextArg);
			else 
				processOption(nextArg, option_code);
		}
	}

	public String toString() {
		// Shows "null" when no output file name has been set.
		return "Output files: " + this._outputFileName;
	}

	public List getInputResources() {
		if (_inputResources == null)
			_inputResources = new ArrayList();
		return _inputResources;
	}

	public boolean isSetInputResources() {
		if (_inputResources != null)
			return true;
		else
			return false;
	}

	public OutputStream getOutputStream() {
		if (_outputStream == null) {
			try {
				// Opening the stream creates or truncates the output file; on failure the error is
				// printed and null is returned, and the next call tries again.
				_outputStream = new FileOutputStream(_outputFileName);
			} catch (FileNotFoundException e) {
				System.out.println(e);
			}
		}
		return _outputStream;
	}

	/**
	 * @return Returns the outputFileName.
	 */
	public String getOutputFileName() {
		return _outputFileName;
	}

	/**
	 * @param outputFileName
	 *            The outputFileName to set.
	 */
	public void setOutputFileName(String outputFileName) {
		this._outputFileName = outputFileName;
	}

	/**
	 * @return boolean Returns the generateTraceability.
	 */
	public boolean isGenerateTraceability() {
		return _generateTraceability;
	}

	/**
	 * @param generateTraceability
	 *            The generateTraceability to set.
	 */
	public void setGenerateTraceability(boolean generateTraceability) {
		this._generateTraceability = generateTraceability;
	}

	/**
	 * @return Returns the traceabilityName.
	 */
	public String getTraceabilityName() {
		return _traceabilityName;
	}

	/**
	 * @param traceabilityName
	 *            The traceabilityName to set.
	 */
	public void setTraceabilityName(String traceabilityName) {
		this._traceabilityName = traceabilityName;
	}

	/**
	 * @return Returns the addDependencyToSource.
	 */
	public boolean isAddDependencyToSource() {
		return _addDependencyToSource;
	}

	/**
	 * @param forward
	 *            The addDependencyToSource to set.
	 */
	public void setAddDependencyToSource(boolean forward) {
		this._addDependencyToSource = forward;
	}

	/**
	 * @return ResourceSet Returns the resourceSet.
	 */
	public ResourceSet getResourceSet() {
		// Created on first use for callers that set none, such as the main programs; it reads and
		// writes the data model files, whose model packages it knows before any input is loaded.
		if (_resourceSet == null) {
			_resourceSet = new ResourceSetImpl();
			_resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put(Resource.Factory.Registry.DEFAULT_EXTENSION, new DataModelResourceFactory());
			_resourceSet.getPackageRegistry().put(LogicalDataModelPackage.eNS_URI, LogicalDataModelPackage.eINSTANCE);
			_resourceSet.getPackageRegistry().put(NamingModelPackage.eNS_URI, NamingModelPackage.eINSTANCE);
		}
		return _resourceSet;
	}

	/**
	 * @param resourceSet
	 *            The resourceSet to set.
	 */
	public void setResourceSet(ResourceSet resourceSet) {
		this._resourceSet = resourceSet;
	}

}
