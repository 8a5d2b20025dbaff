/*
 * Runs a load, process, save workflow over EMF resources. The input files named in the options are
 * loaded into one resource set, a target resource for the output name is created in the same set,
 * a subclass fills it in process, and it is then saved. The constructor prepares the EMF
 * registries that loading relies on.
 */
package com.ibm.datatools.mdsi.modeltransform;

import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.db.models.naming.NamingModelPackage;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.core.runtime.IPlatformRunnable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * The class implementing the workflow and implementing the Eclipse
 * ApplicationRunnable interface.
 */
public abstract class Transformer implements IPlatformRunnable {
	/**
	 * Set by the constructor, a subclass or run(Object); run dereferences it, so it must be set
	 * before run.
	 */
	protected TransformerOptions options;

	public Transformer(TransformerOptions options) {
		this();
		this.options = options;
	}

	public Transformer() {
		super();
		// Reading eINSTANCE initializes each package and registers it in EMF's global package
		// registry, so loaded files using these models can resolve.
		EcorePackage ecorePackage = EcorePackage.eINSTANCE;
		NamingModelPackage namingModelPackage = NamingModelPackage.eINSTANCE;
		// Global extension map: in every resource set of the JVM, files ending in "tmp" are read
		// and written by DataModelResourceFactory.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(
				"tmp", new DataModelResourceFactory());
	}

	/**
	 * Output is created in the same resource set as the inputs; EXIT_OK is returned even if
	 * loading failed, since those errors are only printed. A failed save ends the run with an
	 * exception.
	 */
	public Object run() {
		ResourceSet sourceResourceSet = new ResourceSetImpl();
		load(sourceResourceSet);
		// Being in the same set, the still empty target is among the resources process iterates.
		Resource targetResource = sourceResourceSet
				.createResource(URI.createURI(options.getOutputFileName()));
		process(sourceResourceSet, targetResource);
		save(targetResource);
		return EXIT_OK;
	}

	/**
	 * Creates one resource per input name; a load failure is only printed, and the resource stays
	 * in the set.
	 */
	protected void load(ResourceSet resourceSet) {
		System.out.println("Transformer loading: "
				+ options.getInputFileNames());
		Iterator iterator = options.getInputFileNames().iterator();
		while (iterator.hasNext()) {
			String fileName = (String) iterator.next();
			Resource resource = resourceSet.createResource(URI
					.createURI(fileName));
			try {
				resource.load(null);
			} catch (IOException e) {
				System.out.println("Error while loading resource: " + e);
			}
		}
	}

	/**
	 * Prints the failure and rethrows it unchecked, which ends run without a result.
	 */
	protected void save(Resource resource) {
		System.out.println("Transformer saving: "
				+ options.getOutputFileName());
		try {
			resource.save(null);
		} catch (IOException e) {
			System.out.println("Error while saving resource: " + e);
			throw new RuntimeException(e);
		}
	}

	protected abstract void process(ResourceSet sourceSet, Resource targetResource);

}
