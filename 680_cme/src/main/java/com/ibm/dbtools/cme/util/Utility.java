package com.ibm.dbtools.cme.util;

import com.ibm.dbtools.cme.delta.ModelMerger;
import com.ibm.dbtools.cme.plugin.CMEDemoPlugin;
import com.ibm.dbtools.cme.sql.internal.util.ModelLoader;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Model files and small models of change management.
 */
public class Utility {

	/**
	 * @param file a model file of the workspace
	 * @param reload whether to read the file anew rather than take the model the workspace
	 *            has loaded (each call reads it into a resource set of its own, so both read it)
	 * @return the root objects of the model, null if it cannot be read
	 */
	public static EObject[] loadModel(IFile file, boolean reload) {
		ResourceSet set = newResourceSet();
		try {
			Resource resource = set.getResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true), true);
			return resource.getContents().toArray(new EObject[resource.getContents().size()]);
		} catch (RuntimeException e) {
			CMEDemoPlugin.log(e);
			return null;
		}
	}

	/**
	 * Makes a model that holds copies of the given objects of a database (fully loaded first, with
	 * all they hold) under copies of the objects that own them (their schemas ...); what they
	 * refer to outside the small model is still the source model's.
	 * 
	 * @param source the database the objects are in
	 * @param path the workspace path to save the model at, null not to save it
	 * @param objects the objects to copy
	 * @param systemSchemaFilter names of schemas whose objects are not loaded (may be null)
	 * @param monitor may be null
	 * @return the small model's database
	 */
	public static Database makeSmallModel(Database source, IPath path, SQLObject[] objects, Collection<String> systemSchemaFilter,
			IProgressMonitor monitor) {
		Database small = (Database) EcoreUtil.copy(source);
		copyInto(small, objects, systemSchemaFilter, false, monitor);
		if (path != null) {
			Resource resource = newResourceSet().createResource(URI.createPlatformResourceURI(path.toString(), true));
			resource.getContents().add(small);
			// the SQL model keeps schemas and their objects as roots of the file
			for (EObject o : ModelMerger.collect(provider(), small).values()) {
				if (o.eContainer() == null && o.eResource() == null) {
					resource.getContents().add(o);
				}
			}
			try {
				resource.save(Collections.emptyMap());
			} catch (IOException e) {
				CMEDemoPlugin.log(e);
			}
		}
		return small;
	}

	/**
	 * Copies the objects (each loaded first unless it is in one of the given schemas) into the
	 * target database, under copies of the objects that own them.
	 * 
	 * @param fullLoad whether the objects they refer to are loaded too
	 */
	static void copyInto(Database target, EObject[] objects, Collection<String> systemSchemaFilter, boolean fullLoad,
			IProgressMonitor monitor) {
		PKeyProvider provider = provider();
		ModelMerger merger = new ModelMerger(provider, target);
		Collection<String> system = systemSchemaFilter != null ? systemSchemaFilter : Collections.<String> emptyList();
		for (EObject object : objects) {
			PKey key = provider.identify(object);
			if (key == null || key.find(target) != null || monitor != null && monitor.isCanceled()) {
				continue;
			}
			String schema = key.getSchemaName();
			if (schema == null || !system.contains(schema)) {
				if (fullLoad && object instanceof SQLObject) {
					new FullLoader().load((SQLObject) object, monitor, null);
				} else {
					new ModelLoader().load(object, monitor);
				}
			}
			// the owners first, from the database down
			List<EObject> owners = new ArrayList<EObject>();
			for (EObject owner = ownerOf(object); owner != null && !(owner instanceof Database); owner = ownerOf(owner)) {
				owners.add(0, owner);
			}
			for (EObject owner : owners) {
				PKey ownerKey = provider.identify(owner);
				if (ownerKey != null && ownerKey.find(target) == null) {
					merger.copy(owner);
				}
			}
			merger.copy(object);
		}
		merger.resolveReferences();
	}

	private static PKeyProvider provider() {
		return CMEDemoPlugin.getDefault() != null ? CMEDemoPlugin.getDefault().getPKeyProvider()
				: new com.ibm.dbtools.sql.internal.pkey.PKeyProviderImpl();
	}

	/** @return the object that owns the given one in the model (its container, schema ...) */
	private static EObject ownerOf(EObject object) {
		if (object.eContainer() != null) {
			return object.eContainer();
		}
		for (org.eclipse.emf.ecore.EReference ref : object.eClass().getEAllReferences()) {
			if (!ref.isMany() && ref.getEOpposite() != null && ref.getEOpposite().isMany() && !ref.getEOpposite().isContainment()
					&& !ref.isDerived() && object.eGet(ref) instanceof EObject) {
				return (EObject) object.eGet(ref);
			}
		}
		return null;
	}

	private static ResourceSet newResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new XMIResourceFactoryImpl());
		return set;
	}
}
