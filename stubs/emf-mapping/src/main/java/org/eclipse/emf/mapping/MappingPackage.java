// Stand-in for org.eclipse.emf.mapping.MappingPackage of the EMF mapping framework (not served): the metamodel of
// Mapping, MappingHelper and MappingRoot, with their feature IDs.
package org.eclipse.emf.mapping;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Only Mapping, MappingHelper and MappingRoot are declared; EMF's mapping package also defines
 * type converters, function pairs and mapping strategies, so its class IDs need not match these.
 */
public interface MappingPackage extends EPackage {
	String eNAME = "mapping";
	String eNS_URI = "http://www.eclipse.org/emf/2002/Mapping";
	String eNS_PREFIX = "mapping";
	MappingPackage eINSTANCE = org.eclipse.emf.mapping.impl.MappingPackageImpl.init();

	int MAPPING_HELPER = 0;
	int MAPPING_HELPER__MAPPER = 0;
	int MAPPING_HELPER__HELPED_OBJECT = 1;
	int MAPPING_HELPER__NESTED_IN = 2;
	int MAPPING_HELPER__NESTED = 3;

	int MAPPING = 1;
	int MAPPING__HELPER = 0;
	int MAPPING__NESTED = 1;
	int MAPPING__NESTED_IN = 2;
	int MAPPING__INPUTS = 3;
	int MAPPING__OUTPUTS = 4;
	int MAPPING__TYPE_MAPPING = 5;
	int MAPPING_FEATURE_COUNT = 6;

	int MAPPING_ROOT = 2;
	int MAPPING_ROOT__OUTPUT_READ_ONLY = MAPPING_FEATURE_COUNT;
	int MAPPING_ROOT__TOP_TO_BOTTOM = MAPPING_FEATURE_COUNT + 1;
	int MAPPING_ROOT__COMMAND_STACK = MAPPING_FEATURE_COUNT + 2;

	EClass getMappingHelper();
	EReference getMappingHelper_Mapper();
	EReference getMappingHelper_HelpedObject();
	EReference getMappingHelper_NestedIn();
	EReference getMappingHelper_Nested();

	EClass getMapping();
	EReference getMapping_Helper();
	EReference getMapping_Nested();
	EReference getMapping_NestedIn();
	EReference getMapping_Inputs();
	EReference getMapping_Outputs();
	EReference getMapping_TypeMapping();

	EClass getMappingRoot();
	EAttribute getMappingRoot_OutputReadOnly();
	EAttribute getMappingRoot_TopToBottom();
	EAttribute getMappingRoot_CommandStack();
}
