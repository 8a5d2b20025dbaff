package com.ibm.datatools.logical.internal.ui.explorer.decorators.impl;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.PrivacyData;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IDecoration;

/**
 * Decorates an AtomicDomain for the Logical Model Explorer
 * to indicate that a privacy policy is present in the AtomicDomain.
 *
 */
public class PrivacyDecorationService extends AbstractDecorationService {
	
	/**
	 * Bundle-relative path of the privacy decoration icon.
	 */
	public static final String DOMAIN_PRIVACY_DECORATION = "icons/domainPrivacyDecorator.gif"; //$NON-NLS-1$
	
	/**
	 * Cached lazily by getPrivacyImageDescriptor; stays null until the first domain with a policy
	 * is decorated.
	 */
	private ImageDescriptor privacyImageDescriptor;	
	
	/**
	 * Adds an image warning of the presence of a privacy policy to the decoration service image.
	 * 
	 * @param object The object that may need the privacy decoration added to it.
	 * @param decoration  the IDecoration object.
	 */
	public void decorate(Object object, IDecoration decoration) {

		if (object instanceof AtomicDomain) {
			if (isPolicyPresent((AtomicDomain)object)) {
				// The overlay is placed in the top-right corner.
				decoration.addOverlay(getPrivacyImageDescriptor(),IDecoration.TOP_RIGHT);
			}
		}
	}

	/**
	 * Get the ImageDescriptor for the given URL path. Returns null if the path
	 * cannot be resolved.
	 * 
	 * @param urlPath the path
	 * @return the ImageDescriptor for the given URL path
	 */
	private ImageDescriptor getImageDescriptor(String urlPath) {
		URL url = null;
		try {
			// Resolves the bundle entry to a URL; an IOException is printed and yields null.
			url = FileLocator.resolve(LogicalUIPlugin.getDefault().getBundle().getEntry(urlPath));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		ImageDescriptor descriptor = ImageDescriptor.createFromURL(url);
		return descriptor;
	}
	
	/**
	 * Gets the Image Descriptor for the privacy decoration icon, creating it and storing it
	 * if necessary.
	 * 
	 * @return the ImageDescriptor for the privacy decoration icon.
	 */
	private ImageDescriptor getPrivacyImageDescriptor() {
		// If resolution failed, the cache stays null and resolution is retried on the next call.
		if (privacyImageDescriptor == null) {
			privacyImageDescriptor = getImageDescriptor(DOMAIN_PRIVACY_DECORATION);
		}
		
		return privacyImageDescriptor;
	}
	
	/**
	 * Determines if the AtomicDomain object has a non-null, non-empty Privacy Model Policy Association.
	 * 
	 * @param domain The AtomicDomain to be checked for a non-null/non-empty Privacy Model Policy Association.
	 * @return True if there is a non-null and non-empty Privacy Model Policy Association.  
	 * 			False otherwise.
	 */
	private boolean isPolicyPresent(AtomicDomain domain) {		
		PrivacyData privacyData = domain.getPrivacyData();
		
		// A policy counts as present only when the id is non-null and has at least one character.
		if (privacyData == null || privacyData.getPolicyId() == null 
				|| privacyData.getPolicyId().length() <= 0 ) {
			return false;
		}
		
		return true;
	}
}
