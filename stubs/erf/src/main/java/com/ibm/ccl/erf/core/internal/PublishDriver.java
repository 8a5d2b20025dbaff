// Stands in for com.ibm.ccl.erf.core.internal.PublishDriver of another product's report framework (not
// served): publishes an element with the publisher registered for its type (extension point
// com.ibm.ccl.erf.core.publishers: publisher with class and type, the type a class or interface the element is
// an instance of).
package com.ibm.ccl.erf.core.internal;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

import com.ibm.ccl.erf.core.AbstractPublisher;
import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.exception.PublishRuntimeException;

public class PublishDriver {

	public static final String PUBLISHERS_POINT = "com.ibm.ccl.erf.core.publishers"; //$NON-NLS-1$

	public static final String REPORT_MANIFESTS_POINT = "com.ibm.ccl.erf.core.reportManifests"; //$NON-NLS-1$

	private static final PublishDriver INSTANCE = new PublishDriver();

	public static PublishDriver getPublishDriver() {
		return INSTANCE;
	}

	/** Publishes root with the first publisher registered for one of its types; none: nothing is published. */
	public void doPublish(PublishMode mode, Object root, IPublisherContext context) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null || root == null)
			return;
		Set<String> types = new LinkedHashSet<String>();
		collectTypes(root.getClass(), types);
		for (IConfigurationElement e : registry.getConfigurationElementsFor(PUBLISHERS_POINT)) {
			if (!types.contains(e.getAttribute("type"))) //$NON-NLS-1$
				continue;
			try {
				((AbstractPublisher) e.createExecutableExtension("class")).publish(mode, root, context); //$NON-NLS-1$
			} catch (CoreException ce) {
				PublishRuntimeException.throwWrappedException(ce);
			}
			return;
		}
	}

	/**
	 * The reports of the manifests registered with the extension point com.ibm.ccl.erf.core.reportManifests
	 * (reportManifest: manifest, a file of its plug-in) that apply to a model: a report's applicableFileExt,
	 * metamodel and projectNature, where set, match the model's file extension, its metamodel's namespace URI and
	 * one of its project's natures.
	 */
	public java.util.Collection getReportsInfo(String fileExt, String metamodel, String[] natures) {
		java.util.Collection<Object> reports = new java.util.ArrayList<Object>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
			return reports;
		java.util.List<String> natureList = natures == null ? java.util.Collections.<String>emptyList()
				: java.util.Arrays.asList(natures);
		for (IConfigurationElement e : registry.getConfigurationElementsFor(REPORT_MANIFESTS_POINT)) {
			try {
				org.osgi.framework.Bundle bundle = Platform.getBundle(e.getContributor().getName());
				java.net.URL entry = bundle == null ? null : bundle.getEntry(e.getAttribute("manifest")); //$NON-NLS-1$
				if (entry == null)
					continue;
				java.io.File manifest = new java.io.File(org.eclipse.core.runtime.FileLocator.toFileURL(entry).getPath());
				for (Object o : ReportManifestInfo.getManifests(manifest)) {
					ReportManifestInfo report = (ReportManifestInfo) o;
					if (matches(report.getPropertyValue("applicableFileExt"), fileExt) //$NON-NLS-1$
							&& matches(report.getPropertyValue("metamodel"), metamodel) //$NON-NLS-1$
							&& (report.getPropertyValue("projectNature") == null //$NON-NLS-1$
									|| natureList.contains(report.getPropertyValue("projectNature")))) //$NON-NLS-1$
						reports.add(report);
				}
			} catch (Exception ex) {
				PublishRuntimeException.throwWrappedException(ex);
			}
		}
		return reports;
	}

	private static boolean matches(String wanted, String value) {
		return wanted == null || wanted.equalsIgnoreCase(value);
	}

	private static void collectTypes(Class<?> c, Set<String> types) {
		if (c == null || !types.add(c.getName()))
			return;
		collectTypes(c.getSuperclass(), types);
		for (Class<?> i : c.getInterfaces())
			collectTypes(i, types);
	}
}
