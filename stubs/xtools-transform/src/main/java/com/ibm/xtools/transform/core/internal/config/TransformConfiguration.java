// Part of the stand-in for the transformation framework com.ibm.xtools.transform.core (another product, not served):
// a saved transformation configuration (a .tc file, in properties form: the transformation's id, its sources as
// model or workspace addresses, the target container's workspace path) and the run of the transformation it names.
package com.ibm.xtools.transform.core.internal.config;

import com.ibm.xtools.transform.core.TransformationDescriptor;
import com.ibm.xtools.transform.core.TransformationService;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class TransformConfiguration {

	public static final String EXTENSION = "tc"; //$NON-NLS-1$

	private TransformConfiguration() {
	}

	/** The address a source is saved under: a model element's URI, a workspace resource's platform URI, or null. */
	public static URI address(Object source) {
		if (source instanceof EObject && ((EObject) source).eResource() != null) {
			return EcoreUtil.getURI((EObject) source);
		}
		if (source instanceof IResource) {
			return URI.createPlatformResourceURI(((IResource) source).getFullPath().toString(), true);
		}
		return null;
	}

	/** Writes the configuration file: the transformation, the addresses of the sources, the target's path. */
	public static void save(URI file, String transformationId, List sources, String targetPath) throws Exception {
		Properties properties = new Properties();
		properties.setProperty("transformation", transformationId); //$NON-NLS-1$
		int i = 0;
		for (Iterator it = sources.iterator(); it.hasNext();) {
			URI address = address(it.next());
			if (address != null) {
				properties.setProperty("source." + i++, address.toString()); //$NON-NLS-1$
			}
		}
		properties.setProperty("target", targetPath); //$NON-NLS-1$
		try (OutputStream out = URIConverter.INSTANCE.createOutputStream(file)) {
			properties.store(out, "transformation configuration"); //$NON-NLS-1$
		}
	}

	/** Reads the configuration file and runs the transformation it names on its sources into its target. */
	public static IStatus execute(URI file) throws Exception {
		Properties properties = new Properties();
		try (InputStream in = URIConverter.INSTANCE.createInputStream(file)) {
			properties.load(in);
		}
		String id = properties.getProperty("transformation"); //$NON-NLS-1$
		TransformationDescriptor descriptor = id == null ? null : TransformationService.getTransformationDescriptor(id);
		if (descriptor == null) {
			return new Status(IStatus.ERROR, "com.ibm.xtools.transform.core", "No transformation " + id); //$NON-NLS-1$ //$NON-NLS-2$
		}
		IWorkspaceRoot root = EcorePlugin.getWorkspaceRoot();
		ResourceSetImpl models = new ResourceSetImpl();
		List sources = new ArrayList();
		for (int i = 0; properties.getProperty("source." + i) != null; i++) { //$NON-NLS-1$
			URI source = URI.createURI(properties.getProperty("source." + i)); //$NON-NLS-1$
			if (source.hasFragment()) {
				sources.add(models.getEObject(source, true));
			} else if (root != null) {
				sources.add(root.findMember(source.toPlatformString(true)));
			}
		}
		String target = properties.getProperty("target"); //$NON-NLS-1$
		return TransformationService.execute(descriptor, sources,
				root == null || target == null ? null : root.findMember(target), null);
	}
}
