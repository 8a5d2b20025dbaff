// Stand-in for org.eclipse.emf.mapping.impl.MappingPackageImpl of the EMF mapping framework (not served): builds the
// mapping metamodel in code and registers it under its namespace URI.
package org.eclipse.emf.mapping.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingHelper;
import org.eclipse.emf.mapping.MappingPackage;
import org.eclipse.emf.mapping.MappingRoot;

public class MappingPackageImpl extends EPackageImpl implements MappingPackage {
	private EClass mappingHelperEClass;
	private EClass mappingEClass;
	private EClass mappingRootEClass;

	private static boolean isInited = false;

	private MappingPackageImpl() {
		// This package is built with an anonymous EFactoryImpl that can create only MappingHelper,
		// Mapping and MappingRoot and throws IllegalArgumentException for any other class. EMF's
		// generated package passes its MappingFactory singleton here instead. As a result,
		// getEFactoryInstance() on this package returns the anonymous object, which is not a
		// MappingFactory.
		super(eNS_URI, new EFactoryImpl() {
			public org.eclipse.emf.ecore.EObject create(EClass eClass) {
				switch (eClass.getClassifierID()) {
					case MAPPING_HELPER: return new MappingHelperImpl();
					case MAPPING: return new MappingImpl();
					case MAPPING_ROOT: return new MappingRootImpl();
					default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		});
	}

	public static MappingPackage init() {
		if (isInited) return (MappingPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		MappingPackageImpl thePackage = EPackage.Registry.INSTANCE.get(eNS_URI) instanceof MappingPackageImpl
				? (MappingPackageImpl) EPackage.Registry.INSTANCE.get(eNS_URI) : new MappingPackageImpl();
		isInited = true;
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	public EClass getMappingHelper() { return mappingHelperEClass; }
	public EReference getMappingHelper_Mapper() { return (EReference) mappingHelperEClass.getEStructuralFeatures().get(0); }
	public EReference getMappingHelper_HelpedObject() { return (EReference) mappingHelperEClass.getEStructuralFeatures().get(1); }
	public EReference getMappingHelper_NestedIn() { return (EReference) mappingHelperEClass.getEStructuralFeatures().get(2); }
	public EReference getMappingHelper_Nested() { return (EReference) mappingHelperEClass.getEStructuralFeatures().get(3); }

	public EClass getMapping() { return mappingEClass; }
	public EReference getMapping_Helper() { return (EReference) mappingEClass.getEStructuralFeatures().get(0); }
	public EReference getMapping_Nested() { return (EReference) mappingEClass.getEStructuralFeatures().get(1); }
	public EReference getMapping_NestedIn() { return (EReference) mappingEClass.getEStructuralFeatures().get(2); }
	public EReference getMapping_Inputs() { return (EReference) mappingEClass.getEStructuralFeatures().get(3); }
	public EReference getMapping_Outputs() { return (EReference) mappingEClass.getEStructuralFeatures().get(4); }
	public EReference getMapping_TypeMapping() { return (EReference) mappingEClass.getEStructuralFeatures().get(5); }

	public EClass getMappingRoot() { return mappingRootEClass; }
	public EAttribute getMappingRoot_OutputReadOnly() { return (EAttribute) mappingRootEClass.getEStructuralFeatures().get(0); }
	public EAttribute getMappingRoot_TopToBottom() { return (EAttribute) mappingRootEClass.getEStructuralFeatures().get(1); }
	public EAttribute getMappingRoot_CommandStack() { return (EAttribute) mappingRootEClass.getEStructuralFeatures().get(2); }

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		// Only MappingHelper, Mapping and MappingRoot get an EClass here. EMF's mapping metamodel
		// also defines type-converter and mapping-strategy classes, which this stub never builds.
		mappingHelperEClass = createEClass(MAPPING_HELPER);
		createEReference(mappingHelperEClass, MAPPING_HELPER__MAPPER);
		createEReference(mappingHelperEClass, MAPPING_HELPER__HELPED_OBJECT);
		createEReference(mappingHelperEClass, MAPPING_HELPER__NESTED_IN);
		createEReference(mappingHelperEClass, MAPPING_HELPER__NESTED);

		mappingEClass = createEClass(MAPPING);
		createEReference(mappingEClass, MAPPING__HELPER);
		createEReference(mappingEClass, MAPPING__NESTED);
		createEReference(mappingEClass, MAPPING__NESTED_IN);
		createEReference(mappingEClass, MAPPING__INPUTS);
		createEReference(mappingEClass, MAPPING__OUTPUTS);
		createEReference(mappingEClass, MAPPING__TYPE_MAPPING);

		mappingRootEClass = createEClass(MAPPING_ROOT);
		createEAttribute(mappingRootEClass, MAPPING_ROOT__OUTPUT_READ_ONLY);
		createEAttribute(mappingRootEClass, MAPPING_ROOT__TOP_TO_BOTTOM);
		createEAttribute(mappingRootEClass, MAPPING_ROOT__COMMAND_STACK);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		mappingRootEClass.getESuperTypes().add(getMapping());

		initEClass(mappingHelperEClass, MappingHelper.class, "MappingHelper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getMappingHelper_Mapper(), getMapping(), getMapping_Helper(), "mapper", null, 0, 1, MappingHelper.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getMappingHelper_HelpedObject(), ecorePackage.getEObject(), null, "helpedObject", null, 0, 1, MappingHelper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getMappingHelper_NestedIn(), getMappingHelper(), getMappingHelper_Nested(), "nestedIn", null, 0, 1, MappingHelper.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getMappingHelper_Nested(), getMappingHelper(), getMappingHelper_NestedIn(), "nested", null, 0, -1, MappingHelper.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(mappingEClass, Mapping.class, "Mapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getMapping_Helper(), getMappingHelper(), getMappingHelper_Mapper(), "helper", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getMapping_Nested(), getMapping(), getMapping_NestedIn(), "nested", null, 0, -1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getMapping_NestedIn(), getMapping(), getMapping_Nested(), "nestedIn", null, 0, 1, Mapping.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getMapping_Inputs(), ecorePackage.getEObject(), null, "inputs", null, 0, -1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getMapping_Outputs(), ecorePackage.getEObject(), null, "outputs", null, 0, -1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getMapping_TypeMapping(), getMapping(), null, "typeMapping", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(mappingRootEClass, MappingRoot.class, "MappingRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getMappingRoot_OutputReadOnly(), ecorePackage.getEBoolean(), "outputReadOnly", "false", 0, 1, MappingRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getMappingRoot_TopToBottom(), ecorePackage.getEBoolean(), "topToBottom", "false", 0, 1, MappingRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getMappingRoot_CommandStack(), ecorePackage.getEString(), "commandStack", null, 0, 1, MappingRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		createResource(eNS_URI);
	}
}
