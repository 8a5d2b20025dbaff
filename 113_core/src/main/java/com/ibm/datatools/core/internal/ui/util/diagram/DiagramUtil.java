package com.ibm.datatools.core.internal.ui.util.diagram;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

/**
 * The diagram settings of a data model: whether its diagrams are kept compressed (their
 * compartment items not stored but made from the model when shown), kept as an annotation of the
 * model's root, and which notation physical model diagrams use.
 */
public class DiagramUtil {

	/** Source of the root's annotation that holds the model's diagram settings. */
	public static final String DIAGRAM_ANNOTATION = "com.ibm.datatools.core.ui.diagram"; //$NON-NLS-1$

	/** Key of the compression setting in the annotation ("true" or "false"). */
	public static final String COMPRESS_DIAGRAMS = "compressDiagrams"; //$NON-NLS-1$

	/** Preference of the core UI: the notation of physical model diagrams ("UML" or "IE"). */
	public static final String PHYSICAL_DIAGRAM_NOTATION = "physicalDiagramNotation"; //$NON-NLS-1$

	public static final String NOTATION_UML = "UML"; //$NON-NLS-1$

	private DiagramUtil() {
	}

	/** Whether the model file holds diagrams (a notation diagram anywhere in its resource). */
	public static boolean isModelSupportsDiagrams(IFile file) {
		Resource resource = file == null ? null : EMFUtilities.getEMFResource(file);
		if (resource == null) {
			return false;
		}
		for (Iterator it = resource.getAllContents(); it.hasNext();) {
			if (it.next() instanceof Diagram) {
				return true;
			}
		}
		return false;
	}

	/** Whether the model's diagrams are kept compressed; false where the model does not say. */
	public static boolean isCompressDiagrams(Resource resource) {
		EModelElement root = root(resource);
		EAnnotation annotation = root == null ? null : root.getEAnnotation(DIAGRAM_ANNOTATION);
		return annotation != null && Boolean.valueOf((String) annotation.getDetails().get(COMPRESS_DIAGRAMS)).booleanValue();
	}

	/** Sets whether the model's diagrams are kept compressed (a change of the model, in a write transaction). */
	public static void setCompressDiagrams(Resource resource, final boolean compress) {
		final EModelElement root = root(resource);
		if (root == null || isCompressDiagrams(resource) == compress) {
			return;
		}
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				EAnnotation annotation = root.getEAnnotation(DIAGRAM_ANNOTATION);
				if (annotation == null) {
					annotation = EcoreFactory.eINSTANCE.createEAnnotation();
					annotation.setSource(DIAGRAM_ANNOTATION);
					root.getEAnnotations().add(annotation);
				}
				annotation.getDetails().put(COMPRESS_DIAGRAMS, String.valueOf(compress));
			}
		});
	}

	/** Whether physical model diagrams are drawn in UML notation (the preference; else IE). */
	public static boolean isPhysicalDiagramNotationUML() {
		DMPlugin plugin = DMPlugin.getDefault();
		return plugin != null && NOTATION_UML.equals(plugin.getPreferenceStore().getString(PHYSICAL_DIAGRAM_NOTATION));
	}

	/** The first root of the resource that can hold annotations, or null. */
	private static EModelElement root(Resource resource) {
		if (resource == null) {
			return null;
		}
		for (Iterator it = resource.getContents().iterator(); it.hasNext();) {
			EObject o = (EObject) it.next();
			if (o instanceof EModelElement) {
				return (EModelElement) o;
			}
		}
		return null;
	}
}
