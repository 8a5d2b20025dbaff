/*
 * Hands out ImageDescriptors for the module UI's icons by file name. Every getter passes a fixed
 * file name to one helper, which builds a platform:/plugin URL under the plug-in's icons folder.
 */
package com.ibm.datatools.db2.luw.module.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The icons of the module UI, in this plug-in's icons folder.
 */
public class ImageDescription {

	/**
	 * Returns null after printing the stack trace when the URL is malformed, so callers must allow
	 * for a null descriptor.
	 */
	private static ImageDescriptor getDescriptor(String urlPath) {
		ImageDescriptor id = null;
		try {
			// createFromURL only records the URL, so a missing icon file shows up later, when an
			// image is made from the descriptor.
			id = ImageDescriptor.createFromURL(new URL("platform:/plugin/com.ibm.datatools.db2.luw.module.ui/icons/" + urlPath)); //$NON-NLS-1$
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static ImageDescriptor getModuleDescriptor() {
		return getDescriptor("module.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getPlsqlPacakgeDescriptor() {
		return getDescriptor("plsqlpackage.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getConditionDescriptor() {
		return getDescriptor("condition.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getVariableDescriptor() {
		return getDescriptor("variable.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getTypeDescriptor() {
		return getDescriptor("type.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getUDTDescriptor() {
		return getDescriptor("udt.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getStoredProcedureDescriptor() {
		return getDescriptor("stored_procedure.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getFunctionDescriptor() {
		return getDescriptor("function.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getAddDescriptor() {
		return getDescriptor("add.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getCheckedIcon() {
		return getDescriptor("checked.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getUnCheckedIcon() {
		return getDescriptor("unchecked.gif"); //$NON-NLS-1$
	}
}
