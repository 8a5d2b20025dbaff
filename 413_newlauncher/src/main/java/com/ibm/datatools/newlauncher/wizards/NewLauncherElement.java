package com.ibm.datatools.newlauncher.wizards;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IPluginContribution;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * A wizard contributed to the newLauncher extension point, as the launcher's selection page shows
 * it: its image, the data handed to the wizard, and the wizard itself, made on first use.
 */
public class NewLauncherElement implements IWizardNode, IPluginContribution {
	private final IConfigurationElement config;
	private Object data;
	private IWizard wizard;

	public NewLauncherElement(IConfigurationElement config) {
		this.config = config;
	}

	public IConfigurationElement getConfigurationElement() {
		return config;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * The image of the contribution's icon attribute, from the contributing plug-in; null without one.
	 */
	public ImageDescriptor getDescriptionImage() {
		String icon = config.getAttribute("icon"); //$NON-NLS-1$
		if (icon == null) {
			return null;
		}
		return AbstractUIPlugin.imageDescriptorFromPlugin(config.getContributor().getName(), icon);
	}

	/**
	 * The contributed wizard, made from the class attribute the first time it is asked for; null when
	 * it cannot be made.
	 */
	public IWizard getWizard() {
		if (wizard == null) {
			try {
				wizard = (IWizard) config.createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException e) {
				return null;
			}
		}
		return wizard;
	}

	/** Whether the wizard's pages were added (the launcher makes the wizard before, to hand it its data). */
	public boolean isContentCreated() {
		return wizard != null && wizard.getPageCount() > 0;
	}

	public Point getExtent() {
		return new Point(-1, -1);
	}

	public void dispose() {
		if (wizard != null) {
			wizard.dispose();
			wizard = null;
		}
	}

	public String getLocalId() {
		return config.getAttribute("id"); //$NON-NLS-1$
	}

	public String getPluginId() {
		return config.getContributor().getName();
	}
}
