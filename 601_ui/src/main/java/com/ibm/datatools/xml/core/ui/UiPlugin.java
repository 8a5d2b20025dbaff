package com.ibm.datatools.xml.core.ui;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the XML user interface: the XML tree and edit dialog, their images and log.
 */
public class UiPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.xml.core.ui"; //$NON-NLS-1$

	private static UiPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static UiPlugin getDefault() {
		return plugin;
	}

	/**
	 * The image of a node kind ("Element", "Attribute" ...), from icons/&lt;kind&gt;.gif of this
	 * plug-in; null when there is none.
	 */
	public Image getImage(String key) {
		ImageRegistry registry = getImageRegistry();
		Image image = registry.get(key);
		if (image == null) {
			ImageDescriptor descriptor = imageDescriptorFromPlugin(PLUGIN_ID, "icons/" + key + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
			if (descriptor == null) {
				return null;
			}
			registry.put(key, descriptor);
			image = registry.get(key);
		}
		return image;
	}

	/**
	 * Writes a status of the given severity and code to the plug-in's log.
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	/**
	 * The text of an XML file, decoded by the encoding its XML declaration (or byte order mark)
	 * gives, UTF-8 without one; null when the file cannot be read.
	 */
	public static String getFileContentWithEncoding(String filePath) throws FileNotFoundException, IOException {
		File file = new File(filePath);
		if (!file.exists()) {
			throw new FileNotFoundException(filePath);
		}
		if (!file.canRead()) {
			return null;
		}
		byte[] content = Files.readAllBytes(file.toPath());
		String encoding = null;
		try {
			XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new ByteArrayInputStream(content));
			encoding = reader.getCharacterEncodingScheme();
			if (encoding == null) {
				encoding = reader.getEncoding();
			}
			reader.close();
		} catch (XMLStreamException e) {
			// not well-formed at its start: read as UTF-8
		}
		return new String(content, encoding == null ? "UTF-8" : encoding); //$NON-NLS-1$
	}
}
