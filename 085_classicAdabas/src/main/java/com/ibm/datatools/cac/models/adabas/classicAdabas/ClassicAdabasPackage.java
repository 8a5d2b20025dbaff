package com.ibm.datatools.cac.models.adabas.classicAdabas;

import com.ibm.datatools.cac.models.adabas.classicAdabas.impl.ClassicAdabasPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The ClassicAdabasPackage class
 */
public interface ClassicAdabasPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "classicAdabas";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http:///com/ibm/datatools/cac/models/adabas/classicAdabas.ecore";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "ClassicAdabas";

	/**
	 * The singleton instance of the package.
	 */
	ClassicAdabasPackage eINSTANCE = ClassicAdabasPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFileImpl
	 * <em>Adabas File</em>}' class.
	 */
	int ADABAS_FILE = 0;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 */
	int ADABAS_FILE__EANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int ADABAS_FILE__NAME = 1;

	/**
	 * The feature id for the '<em><b>DBID</b></em>' attribute.
	 */
	int ADABAS_FILE__DBID = 2;

	/**
	 * The feature id for the '<em><b>File Number</b></em>' attribute.
	 */
	int ADABAS_FILE__FILE_NUMBER = 3;

	/**
	 * The feature id for the '<em><b>Adabas Fields</b></em>' reference list.
	 */
	int ADABAS_FILE__ADABAS_FIELDS = 4;

	/**
	 * The number of structural features of the '<em>Adabas File</em>' class.
	 */
	int ADABAS_FILE_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl
	 * <em>Adabas Field</em>}' class.
	 */
	int ADABAS_FIELD = 1;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 */
	int ADABAS_FIELD__EANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int ADABAS_FIELD__NAME = 1;

	/**
	 * The feature id for the '<em><b>Field Name</b></em>' attribute.
	 */
	int ADABAS_FIELD__FIELD_NAME = 2;

	/**
	 * The feature id for the '<em><b>Sequence</b></em>' attribute.
	 */
	int ADABAS_FIELD__SEQUENCE = 3;

	/**
	 * The feature id for the '<em><b>Sql Type</b></em>' attribute.
	 */
	int ADABAS_FIELD__SQL_TYPE = 4;

	/**
	 * The feature id for the '<em><b>Adabas Type</b></em>' attribute.
	 */
	int ADABAS_FIELD__ADABAS_TYPE = 5;

	/**
	 * The feature id for the '<em><b>Predict Type</b></em>' attribute.
	 */
	int ADABAS_FIELD__PREDICT_TYPE = 6;

	/**
	 * The feature id for the '<em><b>Fdt Options</b></em>' attribute.
	 */
	int ADABAS_FIELD__FDT_OPTIONS = 7;

	/**
	 * The feature id for the '<em><b>Level</b></em>' attribute.
	 */
	int ADABAS_FIELD__LEVEL = 8;

	/**
	 * The feature id for the '<em><b>Orig Occurs</b></em>' attribute.
	 */
	int ADABAS_FIELD__ORIG_OCCURS = 9;

	/**
	 * The feature id for the '<em><b>Occurs</b></em>' attribute.
	 */
	int ADABAS_FIELD__OCCURS = 10;

	/**
	 * The feature id for the '<em><b>Length</b></em>' attribute.
	 */
	int ADABAS_FIELD__LENGTH = 11;

	/**
	 * The feature id for the '<em><b>Fdt Def Type</b></em>' attribute.
	 */
	int ADABAS_FIELD__FDT_DEF_TYPE = 12;

	/**
	 * The feature id for the '<em><b>Offset</b></em>' attribute.
	 */
	int ADABAS_FIELD__OFFSET = 13;

	/**
	 * The feature id for the '<em><b>Redefines</b></em>' attribute.
	 */
	int ADABAS_FIELD__REDEFINES = 14;

	/**
	 * The feature id for the '<em><b>Precision</b></em>' attribute.
	 */
	int ADABAS_FIELD__PRECISION = 15;

	/**
	 * The feature id for the '<em><b>Scale</b></em>' attribute.
	 */
	int ADABAS_FIELD__SCALE = 16;

	/**
	 * The feature id for the '<em><b>Mapable</b></em>' attribute.
	 */
	int ADABAS_FIELD__MAPABLE = 17;

	/**
	 * The feature id for the '<em><b>Map Specified</b></em>' attribute.
	 */
	int ADABAS_FIELD__MAP_SPECIFIED = 18;

	/**
	 * The feature id for the '<em><b>Map Num Occurs</b></em>' attribute.
	 */
	int ADABAS_FIELD__MAP_NUM_OCCURS = 19;

	/**
	 * The feature id for the '<em><b>Map As Array</b></em>' attribute.
	 */
	int ADABAS_FIELD__MAP_AS_ARRAY = 20;

	/**
	 * The feature id for the '<em><b>Null Value</b></em>' attribute.
	 */
	int ADABAS_FIELD__NULL_VALUE = 21;

	/**
	 * The feature id for the '<em><b>Null All</b></em>' attribute.
	 */
	int ADABAS_FIELD__NULL_ALL = 22;

	/**
	 * The feature id for the '<em><b>Count Field</b></em>' attribute.
	 */
	int ADABAS_FIELD__COUNT_FIELD = 23;

	/**
	 * The feature id for the '<em><b>Count Field Set</b></em>' attribute.
	 */
	int ADABAS_FIELD__COUNT_FIELD_SET = 24;

	/**
	 * The feature id for the '<em><b>Map Group</b></em>' attribute.
	 */
	int ADABAS_FIELD__MAP_GROUP = 25;

	/**
	 * The feature id for the '<em><b>Source File</b></em>' reference.
	 */
	int ADABAS_FIELD__SOURCE_FILE = 26;

	/**
	 * The feature id for the '<em><b>KFields</b></em>' reference list.
	 */
	int ADABAS_FIELD__KFIELDS = 27;

	/**
	 * The feature id for the '<em><b>Null Column</b></em>' reference.
	 */
	int ADABAS_FIELD__NULL_COLUMN = 28;

	/**
	 * The feature id for the '<em><b>Null Column For Array</b></em>' reference list.
	 */
	int ADABAS_FIELD__NULL_COLUMN_FOR_ARRAY = 29;

	/**
	 * The feature id for the '<em><b>Mu Count Field</b></em>' reference.
	 */
	int ADABAS_FIELD__MU_COUNT_FIELD = 30;

	/**
	 * The feature id for the '<em><b>Mu Elements</b></em>' reference list.
	 */
	int ADABAS_FIELD__MU_ELEMENTS = 31;

	/**
	 * The feature id for the '<em><b>Pe Count Field</b></em>' reference.
	 */
	int ADABAS_FIELD__PE_COUNT_FIELD = 32;

	/**
	 * The feature id for the '<em><b>Pe Elements</b></em>' reference list.
	 */
	int ADABAS_FIELD__PE_ELEMENTS = 33;

	/**
	 * The feature id for the '<em><b>Adabas Fields</b></em>' reference list.
	 */
	int ADABAS_FIELD__ADABAS_FIELDS = 34;

	/**
	 * The feature id for the '<em><b>Parent Field</b></em>' reference.
	 */
	int ADABAS_FIELD__PARENT_FIELD = 35;

	/**
	 * The number of structural features of the '<em>Adabas Field</em>' class.
	 */
	int ADABAS_FIELD_FEATURE_COUNT = 36;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.KFieldImpl
	 * <em>KField</em>}' class.
	 */
	int KFIELD = 2;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 */
	int KFIELD__EANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int KFIELD__NAME = 1;

	/**
	 * The feature id for the '<em><b>Field Name</b></em>' attribute.
	 */
	int KFIELD__FIELD_NAME = 2;

	/**
	 * The feature id for the '<em><b>Length</b></em>' attribute.
	 */
	int KFIELD__LENGTH = 3;

	/**
	 * The feature id for the '<em><b>Precision</b></em>' attribute.
	 */
	int KFIELD__PRECISION = 4;

	/**
	 * The feature id for the '<em><b>Scale</b></em>' attribute.
	 */
	int KFIELD__SCALE = 5;

	/**
	 * The number of structural features of the '<em>KField</em>' class.
	 */
	int KFIELD_FEATURE_COUNT = 6;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile
	 * <em>Adabas File</em>}'.
	 */
	EClass getAdabasFile();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile#getDBID
	 * <em>DBID</em>}'.
	 */
	EAttribute getAdabasFile_DBID();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile#getFileNumber
	 * <em>File Number</em>}'.
	 */
	EAttribute getAdabasFile_FileNumber();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile#getAdabasFields
	 * <em>Adabas Fields</em>}'.
	 */
	EReference getAdabasFile_AdabasFields();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField
	 * <em>Adabas Field</em>}'.
	 */
	EClass getAdabasField();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getFieldName
	 * <em>Field Name</em>}'.
	 */
	EAttribute getAdabasField_FieldName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getSequence
	 * <em>Sequence</em>}'.
	 */
	EAttribute getAdabasField_Sequence();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getSqlType
	 * <em>Sql Type</em>}'.
	 */
	EAttribute getAdabasField_SqlType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getAdabasType
	 * <em>Adabas Type</em>}'.
	 */
	EAttribute getAdabasField_AdabasType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPredictType
	 * <em>Predict Type</em>}'.
	 */
	EAttribute getAdabasField_PredictType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getFdtOptions
	 * <em>Fdt Options</em>}'.
	 */
	EAttribute getAdabasField_FdtOptions();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getLevel
	 * <em>Level</em>}'.
	 */
	EAttribute getAdabasField_Level();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getOrigOccurs
	 * <em>Orig Occurs</em>}'.
	 */
	EAttribute getAdabasField_OrigOccurs();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getOccurs
	 * <em>Occurs</em>}'.
	 */
	EAttribute getAdabasField_Occurs();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getLength
	 * <em>Length</em>}'.
	 */
	EAttribute getAdabasField_Length();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getFdtDefType
	 * <em>Fdt Def Type</em>}'.
	 */
	EAttribute getAdabasField_FdtDefType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getOffset
	 * <em>Offset</em>}'.
	 */
	EAttribute getAdabasField_Offset();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isRedefines
	 * <em>Redefines</em>}'.
	 */
	EAttribute getAdabasField_Redefines();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPrecision
	 * <em>Precision</em>}'.
	 */
	EAttribute getAdabasField_Precision();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getScale
	 * <em>Scale</em>}'.
	 */
	EAttribute getAdabasField_Scale();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapable
	 * <em>Mapable</em>}'.
	 */
	EAttribute getAdabasField_Mapable();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapSpecified
	 * <em>Map Specified</em>}'.
	 */
	EAttribute getAdabasField_MapSpecified();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getMapNumOccurs
	 * <em>Map Num Occurs</em>}'.
	 */
	EAttribute getAdabasField_MapNumOccurs();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapAsArray
	 * <em>Map As Array</em>}'.
	 */
	EAttribute getAdabasField_MapAsArray();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getNullValue
	 * <em>Null Value</em>}'.
	 */
	EAttribute getAdabasField_NullValue();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isNullAll
	 * <em>Null All</em>}'.
	 */
	EAttribute getAdabasField_NullAll();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isCountField
	 * <em>Count Field</em>}'.
	 */
	EAttribute getAdabasField_CountField();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isCountFieldSet
	 * <em>Count Field Set</em>}'.
	 */
	EAttribute getAdabasField_CountFieldSet();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapGroup
	 * <em>Map Group</em>}'.
	 */
	EAttribute getAdabasField_MapGroup();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getSourceFile
	 * <em>Source File</em>}'.
	 */
	EReference getAdabasField_SourceFile();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getKFields
	 * <em>KFields</em>}'.
	 */
	EReference getAdabasField_KFields();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getAdabasFields
	 * <em>Adabas Fields</em>}'.
	 */
	EReference getAdabasField_AdabasFields();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getParentField
	 * <em>Parent Field</em>}'.
	 */
	EReference getAdabasField_ParentField();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getNullColumn
	 * <em>Null Column</em>}'.
	 */
	EReference getAdabasField_NullColumn();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getNullColumnForArray
	 * <em>Null Column For Array</em>}'.
	 */
	EReference getAdabasField_NullColumnForArray();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getMuCountField
	 * <em>Mu Count Field</em>}'.
	 */
	EReference getAdabasField_MuCountField();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getMuElements
	 * <em>Mu Elements</em>}'.
	 */
	EReference getAdabasField_MuElements();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPeCountField
	 * <em>Pe Count Field</em>}'.
	 */
	EReference getAdabasField_PeCountField();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPeElements
	 * <em>Pe Elements</em>}'.
	 */
	EReference getAdabasField_PeElements();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.KField
	 * <em>KField</em>}'.
	 */
	EClass getKField();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getFieldName
	 * <em>Field Name</em>}'.
	 */
	EAttribute getKField_FieldName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getLength
	 * <em>Length</em>}'.
	 */
	EAttribute getKField_Length();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getPrecision
	 * <em>Precision</em>}'.
	 */
	EAttribute getKField_Precision();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getScale
	 * <em>Scale</em>}'.
	 */
	EAttribute getKField_Scale();

	/**
	 * Returns the factory that creates the instances of the model.
	 */
	ClassicAdabasFactory getClassicAdabasFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * each class and each feature of each class.
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFileImpl
		 * <em>Adabas File</em>}' class.
		 */
		EClass ADABAS_FILE = eINSTANCE.getAdabasFile();

		/**
		 * The meta object literal for the '<em><b>DBID</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FILE__DBID = eINSTANCE.getAdabasFile_DBID();

		/**
		 * The meta object literal for the '<em><b>File Number</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FILE__FILE_NUMBER = eINSTANCE.getAdabasFile_FileNumber();

		/**
		 * The meta object literal for the '<em><b>Adabas Fields</b></em>' reference list feature.
		 */
		EReference ADABAS_FILE__ADABAS_FIELDS = eINSTANCE.getAdabasFile_AdabasFields();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl
		 * <em>Adabas Field</em>}' class.
		 */
		EClass ADABAS_FIELD = eINSTANCE.getAdabasField();

		/**
		 * The meta object literal for the '<em><b>Field Name</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__FIELD_NAME = eINSTANCE.getAdabasField_FieldName();

		/**
		 * The meta object literal for the '<em><b>Sequence</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__SEQUENCE = eINSTANCE.getAdabasField_Sequence();

		/**
		 * The meta object literal for the '<em><b>Sql Type</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__SQL_TYPE = eINSTANCE.getAdabasField_SqlType();

		/**
		 * The meta object literal for the '<em><b>Adabas Type</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__ADABAS_TYPE = eINSTANCE.getAdabasField_AdabasType();

		/**
		 * The meta object literal for the '<em><b>Predict Type</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__PREDICT_TYPE = eINSTANCE.getAdabasField_PredictType();

		/**
		 * The meta object literal for the '<em><b>Fdt Options</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__FDT_OPTIONS = eINSTANCE.getAdabasField_FdtOptions();

		/**
		 * The meta object literal for the '<em><b>Level</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__LEVEL = eINSTANCE.getAdabasField_Level();

		/**
		 * The meta object literal for the '<em><b>Orig Occurs</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__ORIG_OCCURS = eINSTANCE.getAdabasField_OrigOccurs();

		/**
		 * The meta object literal for the '<em><b>Occurs</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__OCCURS = eINSTANCE.getAdabasField_Occurs();

		/**
		 * The meta object literal for the '<em><b>Length</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__LENGTH = eINSTANCE.getAdabasField_Length();

		/**
		 * The meta object literal for the '<em><b>Fdt Def Type</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__FDT_DEF_TYPE = eINSTANCE.getAdabasField_FdtDefType();

		/**
		 * The meta object literal for the '<em><b>Offset</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__OFFSET = eINSTANCE.getAdabasField_Offset();

		/**
		 * The meta object literal for the '<em><b>Redefines</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__REDEFINES = eINSTANCE.getAdabasField_Redefines();

		/**
		 * The meta object literal for the '<em><b>Precision</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__PRECISION = eINSTANCE.getAdabasField_Precision();

		/**
		 * The meta object literal for the '<em><b>Scale</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__SCALE = eINSTANCE.getAdabasField_Scale();

		/**
		 * The meta object literal for the '<em><b>Mapable</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__MAPABLE = eINSTANCE.getAdabasField_Mapable();

		/**
		 * The meta object literal for the '<em><b>Map Specified</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__MAP_SPECIFIED = eINSTANCE.getAdabasField_MapSpecified();

		/**
		 * The meta object literal for the '<em><b>Map Num Occurs</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__MAP_NUM_OCCURS = eINSTANCE.getAdabasField_MapNumOccurs();

		/**
		 * The meta object literal for the '<em><b>Map As Array</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__MAP_AS_ARRAY = eINSTANCE.getAdabasField_MapAsArray();

		/**
		 * The meta object literal for the '<em><b>Null Value</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__NULL_VALUE = eINSTANCE.getAdabasField_NullValue();

		/**
		 * The meta object literal for the '<em><b>Null All</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__NULL_ALL = eINSTANCE.getAdabasField_NullAll();

		/**
		 * The meta object literal for the '<em><b>Count Field</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__COUNT_FIELD = eINSTANCE.getAdabasField_CountField();

		/**
		 * The meta object literal for the '<em><b>Count Field Set</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__COUNT_FIELD_SET = eINSTANCE.getAdabasField_CountFieldSet();

		/**
		 * The meta object literal for the '<em><b>Map Group</b></em>' attribute feature.
		 */
		EAttribute ADABAS_FIELD__MAP_GROUP = eINSTANCE.getAdabasField_MapGroup();

		/**
		 * The meta object literal for the '<em><b>Source File</b></em>' reference feature.
		 */
		EReference ADABAS_FIELD__SOURCE_FILE = eINSTANCE.getAdabasField_SourceFile();

		/**
		 * The meta object literal for the '<em><b>KFields</b></em>' reference list feature.
		 */
		EReference ADABAS_FIELD__KFIELDS = eINSTANCE.getAdabasField_KFields();

		/**
		 * The meta object literal for the '<em><b>Null Column</b></em>' reference feature.
		 */
		EReference ADABAS_FIELD__NULL_COLUMN = eINSTANCE.getAdabasField_NullColumn();

		/**
		 * The meta object literal for the '<em><b>Null Column For Array</b></em>' reference list feature.
		 */
		EReference ADABAS_FIELD__NULL_COLUMN_FOR_ARRAY = eINSTANCE.getAdabasField_NullColumnForArray();

		/**
		 * The meta object literal for the '<em><b>Mu Count Field</b></em>' reference feature.
		 */
		EReference ADABAS_FIELD__MU_COUNT_FIELD = eINSTANCE.getAdabasField_MuCountField();

		/**
		 * The meta object literal for the '<em><b>Mu Elements</b></em>' reference list feature.
		 */
		EReference ADABAS_FIELD__MU_ELEMENTS = eINSTANCE.getAdabasField_MuElements();

		/**
		 * The meta object literal for the '<em><b>Pe Count Field</b></em>' reference feature.
		 */
		EReference ADABAS_FIELD__PE_COUNT_FIELD = eINSTANCE.getAdabasField_PeCountField();

		/**
		 * The meta object literal for the '<em><b>Pe Elements</b></em>' reference list feature.
		 */
		EReference ADABAS_FIELD__PE_ELEMENTS = eINSTANCE.getAdabasField_PeElements();

		/**
		 * The meta object literal for the '<em><b>Adabas Fields</b></em>' reference list feature.
		 */
		EReference ADABAS_FIELD__ADABAS_FIELDS = eINSTANCE.getAdabasField_AdabasFields();

		/**
		 * The meta object literal for the '<em><b>Parent Field</b></em>' reference feature.
		 */
		EReference ADABAS_FIELD__PARENT_FIELD = eINSTANCE.getAdabasField_ParentField();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.impl.KFieldImpl
		 * <em>KField</em>}' class.
		 */
		EClass KFIELD = eINSTANCE.getKField();

		/**
		 * The meta object literal for the '<em><b>Field Name</b></em>' attribute feature.
		 */
		EAttribute KFIELD__FIELD_NAME = eINSTANCE.getKField_FieldName();

		/**
		 * The meta object literal for the '<em><b>Length</b></em>' attribute feature.
		 */
		EAttribute KFIELD__LENGTH = eINSTANCE.getKField_Length();

		/**
		 * The meta object literal for the '<em><b>Precision</b></em>' attribute feature.
		 */
		EAttribute KFIELD__PRECISION = eINSTANCE.getKField_Precision();

		/**
		 * The meta object literal for the '<em><b>Scale</b></em>' attribute feature.
		 */
		EAttribute KFIELD__SCALE = eINSTANCE.getKField_Scale();

	}

} // ClassicAdabasPackage
