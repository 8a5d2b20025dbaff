// Stands in for com.ibm.ccl.erf.core.AbstractStartPublisher of another product's report framework (not
// served): the publisher of a whole publish (its root, the collection of elements selected), whose document
// holds the project root and a link to each element published.
package com.ibm.ccl.erf.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.ccl.erf.core.internal.IXMLVocabulary;

public abstract class AbstractStartPublisher extends AbstractPublisher {

	/** The name a link is given for an element with no name. */
	public static final String NAMELESS_STUB = "(unnamed)"; //$NON-NLS-1$

	protected final PublishMode mMode;
	protected Document mDocument;

	protected AbstractStartPublisher(PublishMode mode, IXMLVocabulary vocabulary)
			throws ParserConfigurationException, IOException {
		super(vocabulary);
		mMode = mode;
		mDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	/** Makes the root element of the publish in doc. */
	protected abstract Element createRootNode(Document doc, IPublisherContext context);

	/** Adds a link to a published element's output file to the document. */
	protected abstract void addDocumentLink(String nodeName, String outputFile, String linkDescription);

	/** The vocabulary's token for a name, or the name itself where it has none. */
	protected String getXMLToken(String name) {
		String token = mVocabulary == null ? null : mVocabulary.getToken(name);
		return token != null ? token : name;
	}

	/** Opens a published file in the workbench's browser (with no workbench running, there is none to open). */
	public static void showInBrowser(org.eclipse.core.runtime.IPath path) {
		if (!org.eclipse.ui.PlatformUI.isWorkbenchRunning())
			return;
		try {
			org.eclipse.ui.PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser()
					.openURL(path.toFile().toURI().toURL());
		} catch (Exception e) {
			com.ibm.ccl.erf.core.exception.PublishRuntimeException.throwWrappedException(e);
		}
	}

	/** Adds a selected element to the roots of the publish. */
	protected void addToRootList(Object obj, ArrayList rootList, IPublisherContext context) {
		if (obj != null && !rootList.contains(obj))
			rootList.add(obj);
	}

	/**
	 * Copies the banner image of the publish (BANNER_PATH of the context) into its output folder and gives the
	 * copy's path; fails when no banner was given.
	 */
	protected String prepareBannerImage(IPublisherContext context) throws IOException {
		Object banner = context.getPropertyValue("BANNER_PATH"); //$NON-NLS-1$
		if (banner == null)
			throw new IOException("No banner image given"); //$NON-NLS-1$
		File source = new File(banner.toString());
		File target = new File((String) context.getPropertyValue("OUTPUT_PATH"), source.getName()); //$NON-NLS-1$
		target.getParentFile().mkdirs();
		Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return target.getPath();
	}
}
