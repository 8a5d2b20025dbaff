package com.ibm.datatools.mdsi.modeltransform;

import com.ibm.datatools.mdsi.modeltransform.resources.ModeltransformResources;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.osgi.util.NLS;

public abstract class Transformer implements IApplication {

	public static final String TRACEABILITY_TYPE = "TRANSFORM TRACEABILITY";	
	
	/* Options specified */
	protected TransformerOptions options;
	
	private ResourceSet _resourceSet;

	/* Output resource */
	Resource outputResource;
	
	/* Warnings (warnings are designed to be implementation neutral) */
	private List _warningList = null;	

	private Map _transformResultMap = null;
	
	/* SQL Schema Factory */
	protected SQLSchemaFactory sFactory = SQLSchemaFactory.eINSTANCE;

	/**
	 * The TransformerOptions must also carry a ResourceSet, since transform(URI) creates the
	 * output resource from it.
	 */
	public Transformer(TransformerOptions options) {
		this();
		this.options = options;
	}

	public Transformer() {
		super();
	}

	/**
	 * Runs as a platform application: the application arguments are the command line.
	 */
	public Object start(IApplicationContext context) throws Exception {
		return run(context.getArguments().get(IApplicationContext.APPLICATION_ARGS));
	}

	public void stop() {
	}

	/**
	 * Builds the options from the command line (a String array), then transforms and saves.
	 */
	public abstract Object run(Object args) throws Exception;

	/**
	 * Transform then save; a failed save is printed and ends the run with an exception.
	 */
	public Object run() {
		transform();
		save();
		return EXIT_OK;
	}

	public Object transform() {
		URI uri = URI.createURI(options.getOutputFileName());
		this.transform(uri);
		return EXIT_OK;
	}

	public Object save() {
		/* Save the output resource */
		Resource outputResource = getOutputResource();
		save(outputResource);
		/* Resave the input resources if dependencies were added to them */
		if (options.isAddDependencyToSource())
			resave();
		return EXIT_OK;
	}

	/**
	 * Execute the specific transform
	 * 
	 * @return Warnings explaining decisions made during the transform
	 */
	public String[] transform(URI uri) {
		ResourceSet resourceSet = options.getResourceSet();
		outputResource = resourceSet.createResource(uri);
		this.process(resourceSet, outputResource);
		return getWarnings();
	}

	public Resource getOutputResource() {
		return outputResource;
	}

	public Map getTransformResultMap() {
		if (_transformResultMap == null)
			_transformResultMap = new HashMap();
		return _transformResultMap;
	}

	protected void resave() {
		Iterator r = options.getInputResources().iterator();
		Resource resource = null;
		while (r.hasNext()) {
			resource = (Resource) r.next();
			try {
				resource.save(null);
			} catch (IOException e) {
				System.out.println("Error while resaving resource: " + e);
			}
		}
	}

	protected void save(Resource resource) {
		System.out.println("Transformer saving: " + options.getOutputFileName());
		try {
			resource.save(null);
		} catch (IOException e) {
			System.out.println("Error while saving resource: " + e);
			throw new RuntimeException(e);
		}
	}

	protected void addDependency(SQLObject source, SQLObject target) {
		if (options.isGenerateTraceability()) {
			Dependency d = sFactory.createDependency();
			d.setName(options.getTraceabilityName());
			d.setDependencyType(TRACEABILITY_TYPE);
			// The Dependency is owned by whichever end holds it: the source by default, otherwise
			// the target, with the opposite object as target end.
			if (options.isAddDependencyToSource()) {
				d.setTargetEnd(target);
				source.getDependencies().add(d);
			} else {
				d.setTargetEnd(source);
				target.getDependencies().add(d);
			}
			createDependencyMessage(source, target);
		}
	}

	protected abstract void process(ResourceSet resourceSet, Resource outputResource);

	/**
	 * @return Returns the warningList.
	 */
	public List getWarningList() {
		if (_warningList == null)
			_warningList = new ArrayList();
		return _warningList;
	}

	/**
	 * @return Returns the warnings.
	 */
	public String[] getWarnings() {
		int wSize = getWarningList().size();
		// Returns a copy of the warnings, so changing the array does not touch the list.
		return (String[]) getWarningList().toArray(new String[wSize]);
	}

	protected void createDependencyMessage(SQLObject source, SQLObject target) {
		String message = NLS.bind(ModeltransformResources.CREATE_DEPENDENCY_MESSAGE, (new String[] { source.eClass().getName(),
				source.getName(), target.eClass().getName(), target.getName() }));
		getWarningList().add(message);
	}
}
