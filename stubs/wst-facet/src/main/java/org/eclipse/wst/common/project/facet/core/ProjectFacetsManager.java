// Stand-in for org.eclipse.wst.common.project.facet.core.ProjectFacetsManager (web tools faceted project
// framework): facets are those declared at the extension point org.eclipse.wst.common.project.facet.core.facets
// (project-facet elements); a faceted project's installed facets are read from its
// .settings/org.eclipse.wst.common.project.facet.core.xml (installed elements).
package org.eclipse.wst.common.project.facet.core;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class ProjectFacetsManager {

	/** The nature of a faceted project. */
	public static final String NATURE_ID = "org.eclipse.wst.common.project.facet.core.nature";

	static final String FACETS_POINT = "org.eclipse.wst.common.project.facet.core.facets";

	static final String FACETS_FILE = ".settings/org.eclipse.wst.common.project.facet.core.xml";

	private ProjectFacetsManager() {
	}

	public static boolean isProjectFacetDefined(String id) {
		if (id == null || Platform.getExtensionRegistry() == null) {
			return false;
		}
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(FACETS_POINT)) {
			if ("project-facet".equals(element.getName()) && id.equals(element.getAttribute("id"))) {
				return true;
			}
		}
		return false;
	}

	/** The facet of the id; an id no plug-in declares is refused. */
	public static IProjectFacet getProjectFacet(final String id) {
		if (!isProjectFacetDefined(id)) {
			throw new IllegalArgumentException("Project facet " + id + " is not defined.");
		}
		return new IProjectFacet() {
			public String getId() {
				return id;
			}

			public String toString() {
				return id;
			}
		};
	}

	/** The faceted project of an open project with the faceted nature, else null. */
	public static IFacetedProject create(final IProject project) throws CoreException {
		if (project == null || !project.isAccessible() || !project.hasNature(NATURE_ID)) {
			return null;
		}
		final Set<String> installed = readInstalled(project.getFile(FACETS_FILE));
		return new IFacetedProject() {
			public IProject getProject() {
				return project;
			}

			public boolean hasProjectFacet(IProjectFacet facet) {
				return facet != null && installed.contains(facet.getId());
			}
		};
	}

	static Set<String> readInstalled(IFile file) throws CoreException {
		Set<String> installed = new HashSet<String>();
		if (!file.exists()) {
			return installed;
		}
		try (InputStream in = file.getContents()) {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("installed");
			for (int i = 0; i < nodes.getLength(); i++) {
				installed.add(((Element) nodes.item(i)).getAttribute("facet"));
			}
		} catch (CoreException e) {
			throw e;
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.wst.common.project.facet.core", "Cannot read " + file.getFullPath(), e));
		}
		return installed;
	}
}
