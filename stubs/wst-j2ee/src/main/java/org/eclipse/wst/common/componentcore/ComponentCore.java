// Stand-in for org.eclipse.wst.common.componentcore.ComponentCore (web tools project components): a project's
// component, its root folder the source path deployed at "/" in the project's .settings/org.eclipse.wst.common.component
// (the project itself when none is named).
package org.eclipse.wst.common.componentcore;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IContainer;
import org.eclipse.wst.common.componentcore.internal.resources.VirtualFolder;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.common.componentcore.resources.IVirtualFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class ComponentCore {

	public static final String COMPONENT_FILE = ".settings/org.eclipse.wst.common.component";

	private ComponentCore() {
	}

	/** The component of an accessible project, else null. */
	public static IVirtualComponent createComponent(final IProject project) {
		if (project == null || !project.isAccessible()) {
			return null;
		}
		String source = readRootSource(project.getFile(COMPONENT_FILE));
		final IContainer root = source.length() == 0 || source.equals("/") ? project : project.getFolder(source);
		return new IVirtualComponent() {
			public String getName() {
				return project.getName();
			}

			public IProject getProject() {
				return project;
			}

			public IVirtualFolder getRootFolder() {
				return new VirtualFolder(root);
			}
		};
	}

	static String readRootSource(IFile file) {
		if (!file.exists()) {
			return "";
		}
		try (InputStream in = file.getContents()) {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("wb-resource");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element e = (Element) nodes.item(i);
				if ("/".equals(e.getAttribute("deploy-path"))) {
					return e.getAttribute("source-path");
				}
			}
		} catch (Exception e) {
			// an unreadable component file: the project is the root
		}
		return "";
	}
}
