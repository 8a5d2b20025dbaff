// Stand-in for the UML modeller's resource manager (com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager) of
// another product (not served).
package com.ibm.xtools.uml.msl.internal.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.resource.UMLResource;

/**
 * The registry of UML profiles by id. It holds the UML2 standard profile and any profile registered with
 * {@link #registerProfile(String, URI)}; a profile is loaded when first asked for. Likewise the model libraries
 * deployed with the product: UML2's primitive type libraries and any registered with
 * {@link #registerLibrary(URI)}.
 */
public class UML2ResourceManager {

	private static final List<ProfileDescriptor> DESCRIPTORS = new ArrayList<ProfileDescriptor>();

	private static final List<LibraryDescriptor> LIBRARIES = new ArrayList<LibraryDescriptor>();

	static {
		registerProfile("UML2StandardProfile", URI.createURI(UMLResource.STANDARD_PROFILE_URI)); //$NON-NLS-1$
		registerLibrary(URI.createURI(UMLResource.UML_PRIMITIVE_TYPES_LIBRARY_URI));
		registerLibrary(URI.createURI(UMLResource.JAVA_PRIMITIVE_TYPES_LIBRARY_URI));
		registerLibrary(URI.createURI(UMLResource.ECORE_PRIMITIVE_TYPES_LIBRARY_URI));
		registerLibrary(URI.createURI(UMLResource.XML_PRIMITIVE_TYPES_LIBRARY_URI));
	}

	public static synchronized void registerLibrary(URI uri) {
		LIBRARIES.add(new LibraryDescriptor(uri));
	}

	/** The descriptors of the deployed model libraries that can be loaded here. */
	public static synchronized List<LibraryDescriptor> getLibraryDescriptors() {
		List<LibraryDescriptor> loadable = new ArrayList<LibraryDescriptor>();
		for (LibraryDescriptor d : LIBRARIES) {
			try {
				if (d.getLibrary() != null) loadable.add(d);
			} catch (RuntimeException e) {
				// its resource is not reachable (e.g. its pathmap is not mapped outside the workbench)
			}
		}
		return Collections.unmodifiableList(loadable);
	}

	public static synchronized void registerProfile(String id, URI uri) {
		DESCRIPTORS.add(new ProfileDescriptor(id, uri));
	}

	/** The descriptors of the registered profiles that can be loaded here. */
	public static synchronized List<ProfileDescriptor> getProfileDescriptors() {
		List<ProfileDescriptor> loadable = new ArrayList<ProfileDescriptor>();
		for (ProfileDescriptor d : DESCRIPTORS) {
			try {
				if (d.getProfile() != null) loadable.add(d);
			} catch (RuntimeException e) {
				// its resource is not reachable (e.g. its pathmap is not mapped outside the workbench)
			}
		}
		return Collections.unmodifiableList(loadable);
	}

	/** The registered profile of the id (null when none is registered or it can not be loaded). */
	public static synchronized Profile getProfile(String id) {
		for (ProfileDescriptor d : DESCRIPTORS) {
			if (d.getId().equals(id)) {
				try {
					return d.getProfile();
				} catch (RuntimeException e) {
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Applies the profiles every new model requires: none of the profiles registered here is required (the
	 * profiles a model uses are applied by its callers).
	 */
	public static void applyRequiredProfiles(org.eclipse.uml2.uml.Package pkg) {
	}

	/** A registered profile: its id and the profile loaded from its URI. */
	public static class ProfileDescriptor extends UML2ProfileDescriptor {
		private final String id;
		private final URI uri;
		private Profile profile;

		ProfileDescriptor(String id, URI uri) {
			this.id = id;
			this.uri = uri;
		}

		public String getId() {
			return id;
		}

		public synchronized Profile getProfile() {
			if (profile == null) {
				ResourceSet rs = new ResourceSetImpl();
				Resource res = rs.getResource(uri, true);
				profile = (Profile) res.getContents().get(0);
			}
			return profile;
		}
	}

	/** A deployed model library: the package loaded from its URI. */
	public static class LibraryDescriptor extends UML2LibraryDescriptor {
		private final URI uri;
		private Package library;

		LibraryDescriptor(URI uri) {
			this.uri = uri;
		}

		public synchronized Package getLibrary() {
			if (library == null) {
				ResourceSet rs = new ResourceSetImpl();
				Resource res = rs.getResource(uri, true);
				library = (Package) res.getContents().get(0);
			}
			return library;
		}
	}
}
