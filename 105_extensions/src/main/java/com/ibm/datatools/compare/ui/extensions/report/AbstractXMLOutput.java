package com.ibm.datatools.compare.ui.extensions.report;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.extensions.Activator;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;

import java.io.File;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The XML document of a comparison's report, written to a file: a report builds its tree under
 * the document ({@link #createDOMTreeForReport}), with the models and databases of the two sides
 * that this class makes.
 */
public abstract class AbstractXMLOutput implements IXMLOutput {

	private static final String CANNOT_BE_DETERMINED = "---"; //$NON-NLS-1$

	/** The comparison the report is about. */
	protected CompareItem rootCompareItem;

	/** The document being built. */
	protected Document document;

	public AbstractXMLOutput(CompareItem rootCompareItem) {
		this.rootCompareItem = rootCompareItem;
	}

	/** Builds the report's document and writes it to the file. */
	public void createXMLFile(String xmlFile, IProgressMonitor monitor) {
		try {
			monitor.beginTask(Messages.AbstractXMLOutput_Create_XML_Title, 100);
			monitor.subTask(Messages.AbstractXMLOutput_Create_XML_Document);
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			createDOMTreeForReport(new SubProgressMonitor(monitor, 90));
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			transformer.transform(new DOMSource(document), new StreamResult(new File(xmlFile)));
			monitor.worked(10);
		} catch (Exception e) {
			Activator.logException(Messages.AbstractXMLOutput_IOException_Occurred, e);
		} finally {
			monitor.done();
		}
	}

	/** Builds the report's tree under {@link #document}. */
	protected abstract void createDOMTreeForReport(IProgressMonitor monitor);

	/** Lets the visitor add what it finds for the compare item under the parent. */
	protected void accept(CompareItem currentNode, ICompareItemVisitor visitor, Element parent) {
		visitor.visit(currentNode, parent);
	}

	/** The model file of the left side. */
	protected Element createLeftModelElement() {
		return createModelElement(rootCompareItem.getLeft());
	}

	protected Element createRightModelElement() {
		return createModelElement(rootCompareItem.getRight());
	}

	/** The database of the left side: its name, vendor and version. */
	protected Element createLeftDatabaseElement() {
		return createDatabaseElement(rootCompareItem.getLeft());
	}

	protected Element createRightDatabaseElement() {
		return createDatabaseElement(rootCompareItem.getRight());
	}

	private Element createModelElement(EObject side) {
		Element model = document.createElement("MODEL"); //$NON-NLS-1$
		Resource resource = side == null ? null : side.eResource();
		String name = CANNOT_BE_DETERMINED;
		String path = CANNOT_BE_DETERMINED;
		if (resource != null && resource.getURI() != null) {
			name = resource.getURI().lastSegment();
			path = resource.getURI().isPlatformResource() ? resource.getURI().toPlatformString(true)
					: resource.getURI().toString();
		}
		append(model, "NAME", name); //$NON-NLS-1$
		append(model, "PATH", path); //$NON-NLS-1$
		return model;
	}

	private Element createDatabaseElement(EObject side) {
		Element database = document.createElement("DATABASE"); //$NON-NLS-1$
		EObject root = side == null ? null : ContainmentServiceImpl.INSTANCE.getRootElement(side);
		Database db = root instanceof Database ? (Database) root : null;
		append(database, "NAME", db == null ? CANNOT_BE_DETERMINED : db.getName()); //$NON-NLS-1$
		append(database, "VENDOR", db == null ? CANNOT_BE_DETERMINED : db.getVendor()); //$NON-NLS-1$
		append(database, "VERSION", db == null ? CANNOT_BE_DETERMINED : db.getVersion()); //$NON-NLS-1$
		return database;
	}

	/** Adds an element of the name holding the text under the parent. */
	protected Element append(Element parent, String name, String text) {
		Element element = document.createElement(name);
		element.appendChild(document.createTextNode(text == null ? "" : text)); //$NON-NLS-1$
		parent.appendChild(element);
		return element;
	}

	/** The compare items under the item, depth first, each given to {@link #accept}. */
	protected void acceptAll(CompareItem item, ICompareItemVisitor visitor, Element parent) {
		accept(item, visitor, parent);
		if (item.getChildren() != null) {
			for (Iterator it = item.getChildren().iterator(); it.hasNext();) {
				acceptAll((CompareItem) it.next(), visitor, parent);
			}
		}
	}
}
