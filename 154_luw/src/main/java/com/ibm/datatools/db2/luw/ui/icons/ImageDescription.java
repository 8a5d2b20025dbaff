/*
 * Builds JFace image descriptors for the icons in this plug-in's icons folder, with one static
 * getter per icon file and every getter going through one private helper that forms the
 * platform:/plugin URL.
 */
package com.ibm.datatools.db2.luw.ui.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription {
	
	private static ImageDescriptor getDescriptor(String urlPath){
	
		ImageDescriptor id = null;
		try {
			// The platform:/plugin scheme resolves the path inside the installed plug-in, so only
			// the file name varies between getters.
			id = ImageDescriptor.createFromURL(new URL("platform:/plugin/com.ibm.datatools.db2.luw.ui/icons/" + urlPath));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// Remains null when the URL cannot be formed, so callers can receive a null descriptor.
		return id;
		
	}

	public static ImageDescriptor getNicknameDescriptor() {
		return getDescriptor("nickname.gif");
	}

	public static ImageDescriptor getFederatedSPDescriptor() {
		return getDescriptor("fed_stored_procedure.gif");
	}

	public static ImageDescriptor getRemoteExistingServerDescriptor() {
		return getDescriptor("remoteServer.gif");
	}

	public static ImageDescriptor getUserMappingDescriptor() {
		return getDescriptor("userMapping.gif");
	}

	public static ImageDescriptor getWrapperDescriptor() {
		return getDescriptor("wrapper.gif");
	}

	public static ImageDescriptor getVariableDescriptor() {
		return getDescriptor("globalVariable.gif");
	}

}
