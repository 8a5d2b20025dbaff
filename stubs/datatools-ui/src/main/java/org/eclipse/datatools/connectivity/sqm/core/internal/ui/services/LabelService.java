// Stands in for the data tools LabelService (connectivity.sqm.core.ui): the label of one element, from the
// label contributions registered with the extension point
// org.eclipse.datatools.connectivity.sqm.core.ui.labelService (type, optional selector, icon,
// displayType); an element with no contribution gets the icon of its model kind and its type's name.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class LabelService implements ILabelService {
	public static final String EXTENSION_POINT = "org.eclipse.datatools.connectivity.sqm.core.ui.labelService"; //$NON-NLS-1$

	/** One contribution: a type name, an optional selector, an icon and a kind's name. */
	static class Contribution {
		String type;
		LabelSelector selector;
		String iconKey;
		ImageDescriptor icon;
		String displayType;
	}

	private static List<Contribution> contributions;

	private Object element;

	public LabelService() {
	}

	public LabelService(Object element) {
		this.element = element;
	}

	public void setElement(Object element) {
		this.element = element;
	}

	public Image getIcon() {
		Contribution contribution = find(element);
		if (contribution != null && contribution.icon != null) {
			return ImageDescription.getImage(contribution.iconKey, contribution.icon);
		}
		return ImageDescription.getImage(defaultIconKey(element));
	}

	public String getName() {
		if (element instanceof IVirtualNode) {
			return ((IVirtualNode) element).getDisplayName();
		}
		if (element instanceof SQLObject) {
			return ((SQLObject) element).getName();
		}
		return element == null ? "" : element.toString(); //$NON-NLS-1$
	}

	public String getDisplayType() {
		Contribution contribution = find(element);
		if (contribution != null && contribution.displayType != null) {
			return contribution.displayType;
		}
		if (element instanceof EClass) { // a model class: the kind it names
			return words(((EClass) element).getName());
		}
		if (element instanceof EObject) {
			return words(((EObject) element).eClass().getName());
		}
		if (element instanceof IVirtualNode) {
			return ((IVirtualNode) element).getDisplayName();
		}
		return element == null ? "" : words(element.getClass().getSimpleName()); //$NON-NLS-1$
	}

	public Image getElementIcon(Object other) {
		return new LabelService(other).getIcon();
	}

	public String getElementName(Object other) {
		return new LabelService(other).getName();
	}

	public String getElementDisplayType(Object other) {
		return new LabelService(other).getDisplayType();
	}

	/** "PersistentTable" gives "Persistent Table". */
	static String words(String name) {
		return name.replaceAll("([a-z0-9])([A-Z])", "$1 $2"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The icon key of an element's kind: its model class, or its node's group, walked up to a known key. */
	static String defaultIconKey(Object element) {
		if (element instanceof EObject) {
			for (Class<?> c = element.getClass(); c != null; c = c.getSuperclass()) {
				for (Class<?> i : c.getInterfaces()) {
					if (ImageDescription.hasKey(i.getSimpleName())) {
						return i.getSimpleName();
					}
				}
			}
			return ImageDescription.SQL_OBJECT;
		}
		if (element instanceof IVirtualNode) {
			return ImageDescription.FOLDER;
		}
		return ImageDescription.SQL_OBJECT;
	}

	/** The contribution for an element: one whose selector takes it, else one with no selector. */
	static Contribution find(Object element) {
		if (element == null) {
			return null;
		}
		Contribution plain = null;
		for (Contribution contribution : contributions()) {
			if (!isInstance(element, contribution.type)) {
				continue;
			}
			if (contribution.selector == null) {
				if (plain == null) {
					plain = contribution;
				}
			} else if (contribution.selector.select(element)) {
				return contribution;
			}
		}
		return plain;
	}

	static boolean isInstance(Object element, String typeName) {
		for (Class<?> c = element.getClass(); c != null; c = c.getSuperclass()) {
			if (c.getName().equals(typeName) || implementsType(c, typeName)) {
				return true;
			}
		}
		return false;
	}

	private static boolean implementsType(Class<?> c, String typeName) {
		for (Class<?> i : c.getInterfaces()) {
			if (i.getName().equals(typeName) || implementsType(i, typeName)) {
				return true;
			}
		}
		return false;
	}

	static synchronized List<Contribution> contributions() {
		if (contributions == null) {
			contributions = new ArrayList<Contribution>();
			if (Platform.isRunning()) {
				for (IConfigurationElement config : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
					Contribution contribution = new Contribution();
					contribution.type = config.getAttribute("type"); //$NON-NLS-1$
					contribution.displayType = config.getAttribute("displayType"); //$NON-NLS-1$
					String icon = config.getAttribute("icon"); //$NON-NLS-1$
					if (icon != null) {
						String bundle = config.getContributor().getName();
						contribution.iconKey = bundle + "/" + icon; //$NON-NLS-1$
						contribution.icon = AbstractUIPlugin.imageDescriptorFromPlugin(bundle, icon);
					}
					try {
						if (config.getAttribute("selector") != null) { //$NON-NLS-1$
							contribution.selector = (LabelSelector) config.createExecutableExtension("selector"); //$NON-NLS-1$
						}
						contributions.add(contribution);
					} catch (CoreException e) {
						Platform.getLog(LabelService.class).log(e.getStatus());
					}
				}
			}
		}
		return contributions;
	}
}
