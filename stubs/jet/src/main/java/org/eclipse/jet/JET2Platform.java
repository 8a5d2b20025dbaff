// Stands in for JET's JET2Platform (org.eclipse.jet): transforms declared at the extension point
// org.eclipse.jet.transform (their id the declaring plug-in's), run on an XML document; the Java files their
// java:class tags make are written to the workspace.
package org.eclipse.jet;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jet.transform.IJETBundleDescriptor;
import org.eclipse.jet.transform.IJETBundleManager;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class JET2Platform {

	public static final String PLUGIN_ID = "org.eclipse.jet"; //$NON-NLS-1$

	private static final IJETBundleManager MANAGER = new IJETBundleManager() {
		public IJETBundleDescriptor getDescriptor(String id) {
			IConfigurationElement element = transform(id);
			return element == null ? null : new IJETBundleDescriptor() {
			};
		}
	};

	public static IJETBundleManager getJETBundleManager() {
		return MANAGER;
	}

	/** Runs the transform on the XML text: its start template, then the files it made written to the workspace. */
	public static IStatus runTransformOnString(String id, String source, IProgressMonitor monitor) {
		IConfigurationElement element = transform(id);
		if (element == null)
			return new Status(IStatus.ERROR, PLUGIN_ID, "no transform " + id); //$NON-NLS-1$
		try {
			JET2TemplateLoader loader = (JET2TemplateLoader) element.createExecutableExtension("templateLoaderClass"); //$NON-NLS-1$
			JET2Context context = run(loader, element.getAttribute("startTemplate"), source); //$NON-NLS-1$
			for (Map.Entry<String, String> file : context.getFiles().entrySet())
				write(file.getKey(), file.getValue(), monitor);
			return Status.OK_STATUS;
		} catch (CoreException e) {
			return e.getStatus();
		} catch (Exception e) {
			return new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage() == null ? e.toString() : e.getMessage(), e);
		}
	}

	/** Runs the start template of the loader on the XML text; the context holds the files it made. */
	public static JET2Context run(JET2TemplateLoader loader, String startTemplate, String source) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(source)));
		JET2Context context = new JET2Context(document);
		context.setTemplateLoader(loader);
		JET2Template template = loader.getTemplate(startTemplate);
		if (template == null)
			throw new IllegalArgumentException("no template " + startTemplate); //$NON-NLS-1$
		template.generate(context, new BodyContentWriter());
		return context;
	}

	private static IConfigurationElement transform(String id) {
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(PLUGIN_ID, "transform")) { //$NON-NLS-1$
			if (element.getContributor().getName().equals(id))
				return element;
		}
		return null;
	}

	private static void write(String path, String text, IProgressMonitor monitor) throws CoreException {
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(path));
		create(file.getParent(), monitor);
		ByteArrayInputStream content = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
		if (file.exists())
			file.setContents(content, true, true, monitor);
		else
			file.create(content, true, monitor);
	}

	private static void create(IContainer container, IProgressMonitor monitor) throws CoreException {
		if (container instanceof IFolder && !container.exists()) {
			create(container.getParent(), monitor);
			((IFolder) container).create(true, true, monitor);
		}
	}
}
