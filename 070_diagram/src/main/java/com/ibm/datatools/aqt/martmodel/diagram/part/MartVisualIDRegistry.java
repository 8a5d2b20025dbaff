package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.expressions.MartAbstractExpression;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * This registry is used to determine which type of visual object should be
 * created for the corresponding Diagram, Node, ChildNode or Link represented
 * by a domain model object.
 * 
 * @generated
 */
public class MartVisualIDRegistry {

	/**
	 * @generated
	 */
	private static final String DEBUG_KEY = "com.ibm.datatools.aqt.martmodel.diagram/debug/visualID"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static int getVisualID(View view) {
		if (view instanceof Diagram) {
			// 79 is the visual ID of the Mart diagram
			if ("Mart".equals(view.getType())) { //$NON-NLS-1$
				return 79;
			} else {
				return -1;
			}
		}
		return getVisualID(view.getType());
	}

	/**
	 * @generated
	 */
	public static String getModelID(View view) {
		View diagram = view.getDiagram();
		while (view != diagram) {
			EAnnotation annotation = view.getEAnnotation("Shortcut"); //$NON-NLS-1$
			if (annotation != null) {
				return (String) annotation.getDetails().get("modelID"); //$NON-NLS-1$
			}
			view = (View) view.eContainer();
		}
		return diagram != null ? diagram.getType() : null;
	}

	/**
	 * @generated
	 */
	public static int getVisualID(String type) {
		try {
			return Integer.parseInt(type);
		} catch (NumberFormatException e) {
			if (Boolean.TRUE.toString().equalsIgnoreCase(Platform.getDebugOption(DEBUG_KEY))) {
				MartDiagramEditorPlugin.getInstance().logError(CustomMessages.MartVisualIDRegistry_UnableToParseView + type);
			}
		}
		return -1;
	}

	/**
	 * @generated
	 */
	public static String getType(int visualID) {
		return String.valueOf(visualID);
	}

	/**
	 * @generated
	 */
	public static int getDiagramVisualID(EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		if (MartPackage.eINSTANCE.getMart().isSuperTypeOf(domainElement.eClass()) && isDiagram((Mart) domainElement)) {
			return 79;
		}
		return -1;
	}

	/**
	 * @generated
	 */
	public static int getNodeVisualID(View containerView, EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		String containerModelID = MartVisualIDRegistry.getModelID(containerView);
		if (!"Mart".equals(containerModelID)) { //$NON-NLS-1$
			return -1;
		}
		int containerVisualID;
		if ("Mart".equals(containerModelID)) { //$NON-NLS-1$
			containerVisualID = MartVisualIDRegistry.getVisualID(containerView);
		} else {
			if (containerView instanceof Diagram) {
				containerVisualID = 79;
			} else {
				return -1;
			}
		}
		switch (containerVisualID) {
		case 79: // diagram
			if (MartPackage.eINSTANCE.getTable().isSuperTypeOf(domainElement.eClass())) {
				return 1001;
			}
			break;
		case 5001:
			if (MartPackage.eINSTANCE.getNonPKColumn().isSuperTypeOf(domainElement.eClass())) {
				return 2001;
			}
			if (MartPackage.eINSTANCE.getFKColumn().isSuperTypeOf(domainElement.eClass())) {
				return 2003;
			}
			break;
		case 5002:
			if (MartPackage.eINSTANCE.getPKColumn().isSuperTypeOf(domainElement.eClass())) {
				return 2002;
			}
			break;
		}
		return -1;
	}

	/**
	 * @generated
	 */
	public static boolean canCreateNode(View containerView, int nodeVisualID) {
		String containerModelID = MartVisualIDRegistry.getModelID(containerView);
		if (!"Mart".equals(containerModelID)) { //$NON-NLS-1$
			return false;
		}
		int containerVisualID;
		if ("Mart".equals(containerModelID)) { //$NON-NLS-1$
			containerVisualID = MartVisualIDRegistry.getVisualID(containerView);
		} else {
			if (containerView instanceof Diagram) {
				containerVisualID = 79;
			} else {
				return false;
			}
		}
		switch (containerVisualID) {
		case 79: // diagram
			if (1001 == nodeVisualID) {
				return true;
			}
			break;
		case 1001: // table
			if (4001 == nodeVisualID) {
				return true;
			}
			if (5001 == nodeVisualID) {
				return true;
			}
			if (5002 == nodeVisualID) {
				return true;
			}
			break;
		case 5001:
			if (2001 == nodeVisualID) {
				return true;
			}
			if (2003 == nodeVisualID) {
				return true;
			}
			break;
		case 5002:
			if (2002 == nodeVisualID) {
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * @generated
	 */
	public static int getLinkWithClassVisualID(EObject domainElement) {
		if (domainElement == null) {
			return -1;
		}
		if (MartPackage.eINSTANCE.getReference().isSuperTypeOf(domainElement.eClass()) && isReference_3001((Reference) domainElement)) {
			return 3001;
		}
		if (MartPackage.eINSTANCE.getReference().isSuperTypeOf(domainElement.eClass()) && isReference_3002((Reference) domainElement)) {
			return 3002;
		}
		return -1;
	}

	/**
	 * @generated
	 */
	private static boolean isDiagram(Mart element) {
		return true;
	}

	/**
	 * @generated
	 */
	private static boolean isReference_3001(Reference domainElement) {
		if (domainElement.getParentCardinality() == ParentCardinality._1) {
			return true;
		}
		return false;
	}

	/**
	 * @generated
	 */
	private static boolean isReference_3002(Reference domainElement) {
		if (domainElement.getParentCardinality() == ParentCardinality.N) {
			return true;
		}
		return false;
	}

	/**
	 * @generated
	 */
	private static MartAbstractExpression Reference_3001_Constraint;

	/**
	 * @generated
	 */
	private static MartAbstractExpression Reference_3002_Constraint;

}
