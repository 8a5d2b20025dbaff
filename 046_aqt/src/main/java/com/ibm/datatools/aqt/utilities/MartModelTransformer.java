package com.ibm.datatools.aqt.utilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.AnyType;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Turns a mart's files in an accelerator project (its model, default.mart, and its diagram,
 * default.mart_diagram, both XMI) into the accelerator's mart document (a martModel element holding
 * the mart, the diagram kept as the text of its guiConfig element), and such a document back into
 * the two files. The mart model is reached through the registered mart package (by its classes'
 * names), so this works for any version of it.
 */
public class MartModelTransformer {

	private static final String MART = "Mart"; //$NON-NLS-1$

	private static final String MART_MODEL = "MartModel"; //$NON-NLS-1$

	private static final String DOCUMENT_ROOT = "DocumentRoot"; //$NON-NLS-1$

	private static final String GUI_CONFIG = "GuiConfig"; //$NON-NLS-1$

	/** The element of the GUI configuration that keeps the diagram file's text, and its namespace. */
	private static final String DIAGRAM_ELEMENT = "martDiagram"; //$NON-NLS-1$

	private static final String GUI_NAMESPACE = "http://www.ibm.com/xmlns/prod/dwa/gui"; //$NON-NLS-1$

	/** A mart's model file and diagram file contents. */
	public static class DiagramFiles {

		public final String martModel;

		public final String martDiagram;

		public DiagramFiles(String martModel, String martDiagram) {
			this.martModel = martModel;
			this.martDiagram = martDiagram;
		}
	}

	private MartModelTransformer() {
	}

	/** The mart document of a mart's model and diagram files. */
	public static String transformDiagramFiles2MartModel(IFile diagramFile, IFile martFile) throws CoreException {
		try {
			ResourceSet resourceSet = new ResourceSetImpl();
			Resource model = resourceSet.getResource(
					URI.createPlatformResourceURI(martFile.getFullPath().toString(), true), true);
			String diagram = readText(diagramFile);
			return toMartDocument(findMart(model), diagram);
		} catch (RuntimeException e) {
			throw new CoreException(ErrorHandler.createStatus(e.getMessage(), e));
		} catch (IOException e) {
			throw new CoreException(ErrorHandler.createStatus(e.getMessage(), e));
		}
	}

	/** The model and diagram file contents of a mart document that keeps its diagram. */
	public static DiagramFiles transformMartModel2DiagramFiles(IPath path) throws IOException {
		XMLResource document = createDocumentResource(URI.createFileURI(path.toOSString()));
		document.load(null);
		return toDiagramFiles(document);
	}

	/** The mart document of a mart, with the diagram text (or none) as its GUI configuration. */
	public static String toMartDocument(EObject mart, String diagram) throws IOException {
		EPackage martPackage = mart.eClass().getEPackage();
		EObject copy = EcoreUtil.copy(mart);
		EStructuralFeature guiConfigFeature = copy.eClass().getEStructuralFeature("guiConfig"); //$NON-NLS-1$
		if (guiConfigFeature != null) {
			if (diagram != null) {
				EObject guiConfig = EcoreUtil.create((EClass) martPackage.getEClassifier(GUI_CONFIG));
				FeatureMap any = (FeatureMap) guiConfig.eGet(guiConfig.eClass().getEStructuralFeature("any")); //$NON-NLS-1$
				AnyType holder = XMLTypeFactory.eINSTANCE.createAnyType();
				FeatureMapUtil.addCDATA(holder.getMixed(), diagram);
				any.add(ExtendedMetaData.INSTANCE.demandFeature(GUI_NAMESPACE, DIAGRAM_ELEMENT, true), holder);
				copy.eSet(guiConfigFeature, guiConfig);
			} else {
				copy.eUnset(guiConfigFeature);
			}
		}
		EObject martModel = EcoreUtil.create((EClass) martPackage.getEClassifier(MART_MODEL));
		martModel.eSet(martModel.eClass().getEStructuralFeature("mart"), copy); //$NON-NLS-1$
		EObject root = EcoreUtil.create((EClass) martPackage.getEClassifier(DOCUMENT_ROOT));
		root.eSet(root.eClass().getEStructuralFeature("martModel"), martModel); //$NON-NLS-1$
		XMLResource document = createDocumentResource(URI.createURI("mart.xml")); //$NON-NLS-1$
		document.getContents().add(root);
		return save(document);
	}

	/** The model and diagram file contents of a loaded mart document; an error if it keeps no diagram. */
	public static DiagramFiles toDiagramFiles(Resource document) throws IOException {
		EObject mart = EcoreUtil.copy(findMart(document));
		EStructuralFeature guiConfigFeature = mart.eClass().getEStructuralFeature("guiConfig"); //$NON-NLS-1$
		EObject guiConfig = guiConfigFeature == null ? null : (EObject) mart.eGet(guiConfigFeature);
		StringBuilder diagram = new StringBuilder();
		if (guiConfig != null) {
			FeatureMap any = (FeatureMap) guiConfig.eGet(guiConfig.eClass().getEStructuralFeature("any")); //$NON-NLS-1$
			for (Iterator<FeatureMap.Entry> it = any.iterator(); it.hasNext();) {
				FeatureMap.Entry entry = it.next();
				if (DIAGRAM_ELEMENT.equals(entry.getEStructuralFeature().getName()) && entry.getValue() instanceof AnyType) {
					for (Iterator<FeatureMap.Entry> text = ((AnyType) entry.getValue()).getMixed().iterator(); text.hasNext();) {
						FeatureMap.Entry part = text.next();
						if (part.getEStructuralFeature() == XMLTypePackage.Literals.XML_TYPE_DOCUMENT_ROOT__CDATA
								|| part.getEStructuralFeature() == XMLTypePackage.Literals.XML_TYPE_DOCUMENT_ROOT__TEXT) {
							diagram.append(part.getValue());
						}
					}
				}
			}
			mart.eUnset(guiConfigFeature);
		}
		if (diagram.toString().trim().length() == 0) {
			throw new IOException("The mart document keeps no diagram"); //$NON-NLS-1$
		}
		Resource model = new XMIResourceImpl(URI.createURI("default.mart")); //$NON-NLS-1$
		model.getContents().add(mart);
		return new DiagramFiles(save(model), diagram.toString());
	}

	/** The mart of a resource: its root, or the mart of its document root's mart model. */
	static EObject findMart(Resource resource) {
		for (Iterator<EObject> it = resource.getAllContents(); it.hasNext();) {
			EObject next = it.next();
			if (MART.equals(next.eClass().getName())) {
				return next;
			}
		}
		throw new IllegalArgumentException("No mart in " + resource.getURI()); //$NON-NLS-1$
	}

	/** A resource of the accelerator's mart document format (the mart schema's element names). */
	public static XMLResource createDocumentResource(URI uri) {
		XMLResource resource = new XMLResourceImpl(uri);
		resource.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		resource.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		resource.getDefaultSaveOptions().put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		return resource;
	}

	private static String save(Resource resource) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		resource.save(out, options);
		try {
			return out.toString("UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			throw new IOException(e);
		}
	}

	private static String readText(IFile file) throws IOException, CoreException {
		java.io.InputStream in = file.getContents();
		try {
			return new String(in.readAllBytes(), file.getCharset() == null ? "UTF-8" : file.getCharset()); //$NON-NLS-1$
		} finally {
			in.close();
		}
	}
}
