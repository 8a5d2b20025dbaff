package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * @generated
 */
public class MartElementTypes extends ElementInitializers {

	/**
	 * @generated
	 */
	private MartElementTypes() {
	}

	/**
	 * @generated
	 */
	private static Map elements;

	/**
	 * @generated
	 */
	private static ImageRegistry imageRegistry;

	/**
	 * @generated
	 */
	private static Set KNOWN_ELEMENT_TYPES;

	/**
	 * @generated
	 */
	public static final IElementType Mart_79 = getElementType("com.ibm.datatools.aqt.martmodel.diagram.Mart_79"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType Table_1001 = getElementType("com.ibm.datatools.aqt.martmodel.diagram.Table_1001"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType NonPKColumn_2001 = getElementType("com.ibm.datatools.aqt.martmodel.diagram.NonPKColumn_2001"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType PKColumn_2002 = getElementType("com.ibm.datatools.aqt.martmodel.diagram.PKColumn_2002"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType FKColumn_2003 = getElementType("com.ibm.datatools.aqt.martmodel.diagram.FKColumn_2003"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType Reference_3001 = getElementType("com.ibm.datatools.aqt.martmodel.diagram.Reference_3001"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType Reference_3002 = getElementType("com.ibm.datatools.aqt.martmodel.diagram.Reference_3002"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType ParentColumn_4001 = getElementType("com.ibm.datatools.aqt.martmodel.diagram.ParentColumn_4001"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType DependentColumn_4002 = getElementType("com.ibm.datatools.aqt.martmodel.diagram.DependentColumn_4002"); //$NON-NLS-1$

	/**
	 * @generated
	 */
	private static ImageRegistry getImageRegistry() {
		if (imageRegistry == null) {
			imageRegistry = new ImageRegistry();
		}
		return imageRegistry;
	}

	/**
	 * @generated
	 */
	private static String getImageRegistryKey(ENamedElement element) {
		return element.getName();
	}

	/**
	 * @generated
	 */
	private static ImageDescriptor getProvidedImageDescriptor(
			ENamedElement element) {
		if (element instanceof EStructuralFeature) {
			EStructuralFeature feature = ((EStructuralFeature) element);
			EClass eContainingClass = feature.getEContainingClass();
			EClassifier eType = feature.getEType();
			if (eContainingClass != null && !eContainingClass.isAbstract()) {
				element = eContainingClass;
			} else if (eType instanceof EClass
					&& !((EClass) eType).isAbstract()) {
				element = eType;
			}
		}
		if (element instanceof EClass) {
			EClass eClass = (EClass) element;
			if (!eClass.isAbstract()) {
				return MartDiagramEditorPlugin
						.getInstance()
						.getItemImageDescriptor(
								eClass.getEPackage().getEFactoryInstance()
										.create(eClass));
			}
		}
		return null;
	}

	/**
	 * @generated
	 */
	public static ImageDescriptor getImageDescriptor(ENamedElement element) {
		String key = getImageRegistryKey(element);
		ImageDescriptor imageDescriptor = getImageRegistry().getDescriptor(key);
		if (imageDescriptor == null) {
			imageDescriptor = getProvidedImageDescriptor(element);
			if (imageDescriptor == null) {
				imageDescriptor = ImageDescriptor.getMissingImageDescriptor();
			}
			getImageRegistry().put(key, imageDescriptor);
		}
		return imageDescriptor;
	}

	/**
	 * @generated
	 */
	public static Image getImage(ENamedElement element) {
		String key = getImageRegistryKey(element);
		Image image = getImageRegistry().get(key);
		if (image == null) {
			ImageDescriptor imageDescriptor = getProvidedImageDescriptor(element);
			if (imageDescriptor == null) {
				imageDescriptor = ImageDescriptor.getMissingImageDescriptor();
			}
			getImageRegistry().put(key, imageDescriptor);
			image = getImageRegistry().get(key);
		}
		return image;
	}

	/**
	 * @generated
	 */
	public static ImageDescriptor getImageDescriptor(IAdaptable hint) {
		ENamedElement element = getElement(hint);
		if (element == null) {
			return null;
		}
		return getImageDescriptor(element);
	}

	/**
	 * @generated
	 */
	public static Image getImage(IAdaptable hint) {
		ENamedElement element = getElement(hint);
		if (element == null) {
			return null;
		}
		return getImage(element);
	}

	/**
	 * Returns 'type' of the ecore object associated with the hint.
	 * 
	 * @generated
	 */
	public static ENamedElement getElement(IAdaptable hint) {
		Object type = hint.getAdapter(IElementType.class);
		if (elements == null) {
			elements = new IdentityHashMap();

			elements.put(Mart_79, MartPackage.eINSTANCE.getMart());

			elements.put(Table_1001, MartPackage.eINSTANCE.getTable());

			elements.put(NonPKColumn_2001, MartPackage.eINSTANCE
					.getNonPKColumn());

			elements.put(PKColumn_2002, MartPackage.eINSTANCE.getPKColumn());

			elements.put(FKColumn_2003, MartPackage.eINSTANCE.getFKColumn());

			elements.put(Reference_3001, MartPackage.eINSTANCE.getReference());

			elements.put(Reference_3002, MartPackage.eINSTANCE.getReference());

			elements.put(ParentColumn_4001, MartPackage.eINSTANCE
					.getReferenceColumnType());

			elements.put(DependentColumn_4002, MartPackage.eINSTANCE
					.getReferenceColumnType());
		}
		return (ENamedElement) elements.get(type);
	}

	/**
	 * @generated
	 */
	private static IElementType getElementType(String id) {
		return ElementTypeRegistry.getInstance().getType(id);
	}

	/**
	 * @generated
	 */
	public static boolean isKnownElementType(IElementType elementType) {
		if (KNOWN_ELEMENT_TYPES == null) {
			KNOWN_ELEMENT_TYPES = new HashSet();
			KNOWN_ELEMENT_TYPES.add(Mart_79);
			KNOWN_ELEMENT_TYPES.add(Table_1001);
			KNOWN_ELEMENT_TYPES.add(NonPKColumn_2001);
			KNOWN_ELEMENT_TYPES.add(PKColumn_2002);
			KNOWN_ELEMENT_TYPES.add(FKColumn_2003);
			KNOWN_ELEMENT_TYPES.add(Reference_3001);
			KNOWN_ELEMENT_TYPES.add(Reference_3002);
			KNOWN_ELEMENT_TYPES.add(ParentColumn_4001);
			KNOWN_ELEMENT_TYPES.add(DependentColumn_4002);
		}
		return KNOWN_ELEMENT_TYPES.contains(elementType);
	}

}
