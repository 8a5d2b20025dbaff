// Part of the stand-in for the graph layout library's layout notation model (another product, not served): the
// package of the layout style, made and registered under its namespace as it is first used.
package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class LayoutNotationPackageImpl extends EPackageImpl implements LayoutNotationPackage {

	private static boolean isInited = false;

	private EClass layoutStyleEClass;

	private LayoutNotationPackageImpl() {
		super(eNS_URI, LayoutNotationFactory.eINSTANCE);
	}

	public static LayoutNotationPackage init() {
		if (isInited) {
			return (LayoutNotationPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		LayoutNotationPackageImpl thePackage = new LayoutNotationPackageImpl();
		isInited = true;
		NotationPackage.eINSTANCE.eClass();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	public EClass getLayoutStyle() {
		return layoutStyleEClass;
	}

	public EAttribute getLayoutStyle_GraphLayoutConfiguration() {
		return (EAttribute) layoutStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLayoutStyle_LinkLayoutConfiguration() {
		return (EAttribute) layoutStyleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLayoutStyle_LabelLayoutConfiguration() {
		return (EAttribute) layoutStyleEClass.getEStructuralFeatures().get(2);
	}

	public LayoutNotationFactory getLayoutNotationFactory() {
		return (LayoutNotationFactory) getEFactoryInstance();
	}

	private void createPackageContents() {
		layoutStyleEClass = createEClass(LAYOUT_STYLE);
		createEAttribute(layoutStyleEClass, LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION);
		createEAttribute(layoutStyleEClass, LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION);
		createEAttribute(layoutStyleEClass, LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		layoutStyleEClass.getESuperTypes().add(NotationPackage.eINSTANCE.getStyle());
		initEClass(layoutStyleEClass, LayoutStyle.class, "LayoutStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getLayoutStyle_GraphLayoutConfiguration(), ecorePackage.getEString(), "graphLayoutConfiguration", null, 0, 1, //$NON-NLS-1$
				LayoutStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLayoutStyle_LinkLayoutConfiguration(), ecorePackage.getEString(), "linkLayoutConfiguration", null, 0, 1, //$NON-NLS-1$
				LayoutStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLayoutStyle_LabelLayoutConfiguration(), ecorePackage.getEString(), "labelLayoutConfiguration", null, 0, 1, //$NON-NLS-1$
				LayoutStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		createResource(eNS_URI);
	}
}
