package com.ibm.datatools.cac.models.cobol.classicCobol;

import com.ibm.datatools.cac.models.cobol.classicCobol.impl.ClassicCobolPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

/** A model of a COBOL copybook, described using a mixture of COBOL statements and annotations.
  * 
  */
public interface ClassicCobolPackage extends EPackage
{
    /** The package name. */
	String eNAME = "classicCobol"; //$NON-NLS-1$

	/** The package namespace URI. */
    String eNS_URI = "http:///com/ibm/datatools/cac/models/cobol/classicCobol.ecore"; //$NON-NLS-1$

	/** The package namespace name. */
	String eNS_PREFIX = "ClassicCobol"; //$NON-NLS-1$

	/** The package instance. */
    ClassicCobolPackage eINSTANCE = ClassicCobolPackageImpl.init();

    /** The meta object id for the '{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl <em>Copybook Object</em>}' class.
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.impl.ClassicCobolPackageImpl#getCopybookObject()
  */
	int COPYBOOK_OBJECT = 0;

	/** The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
  * 
  */
	int COPYBOOK_OBJECT__EANNOTATIONS = EcorePackage.ENAMED_ELEMENT__EANNOTATIONS;

	/** The feature id for the '<em><b>Name</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__NAME = EcorePackage.ENAMED_ELEMENT__NAME;

	/** The feature id for the '<em><b>Element Name</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__ELEMENT_NAME = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 0;

	/** The feature id for the '<em><b>Level</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__LEVEL = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 1;

	/** The feature id for the '<em><b>Picture</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__PICTURE = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 2;

	/** The feature id for the '<em><b>Signed</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__SIGNED = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 3;

	/** The feature id for the '<em><b>Precision</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__PRECISION = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 4;

	/** The feature id for the '<em><b>Scale</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__SCALE = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 5;

	/** The feature id for the '<em><b>Offset</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__OFFSET = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 6;

	/** The feature id for the '<em><b>Length</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__LENGTH = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 7;

	/** The feature id for the '<em><b>Redefines</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__REDEFINES = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 8;

	/** The feature id for the '<em><b>Fixed Array</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__FIXED_ARRAY = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 9;

	/** The feature id for the '<em><b>Var Array</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__VAR_ARRAY = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 10;

	/** The feature id for the '<em><b>Min Occurs</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__MIN_OCCURS = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 11;

	/** The feature id for the '<em><b>Max Occurs</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__MAX_OCCURS = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 12;

	/** The feature id for the '<em><b>Classic Data Type</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__CLASSIC_DATA_TYPE = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 13;

	/** The feature id for the '<em><b>Classic Usage</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__CLASSIC_USAGE = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 14;

	/** The feature id for the '<em><b>Sql Data Type</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__SQL_DATA_TYPE = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 15;

	/** The feature id for the '<em><b>Map Specified</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__MAP_SPECIFIED = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 16;

	/** The feature id for the '<em><b>Map Num Occurs</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__MAP_NUM_OCCURS = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 17;

	/** The feature id for the '<em><b>Map As Array</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__MAP_AS_ARRAY = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 18;

	/** The feature id for the '<em><b>Map One Only</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__MAP_ONE_ONLY = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 19;

	/** The feature id for the '<em><b>Un Mappable</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__UN_MAPPABLE = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 20;

	/** The feature id for the '<em><b>Map Group</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__MAP_GROUP = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 21;

	/** The feature id for the '<em><b>Lower Bound</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__LOWER_BOUND = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 22;

	/** The feature id for the '<em><b>Upper Bound</b></em>' attribute.
  * 
  */
	int COPYBOOK_OBJECT__UPPER_BOUND = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 23;

	/** The feature id for the '<em><b>Depends On</b></em>' reference.
  * 
  */
	int COPYBOOK_OBJECT__DEPENDS_ON = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 24;

	/** The feature id for the '<em><b>Has Array</b></em>' reference list.
  * 
  */
	int COPYBOOK_OBJECT__HAS_ARRAY = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 25;

	/** The feature id for the '<em><b>Copybook Objects</b></em>' containment reference list.
  * 
  */
	int COPYBOOK_OBJECT__COPYBOOK_OBJECTS = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 26;

	/** The feature id for the '<em><b>Has</b></em>' reference list.
  * 
  */
	int COPYBOOK_OBJECT__HAS = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 27;

	/** The number of structural features of the '<em>Copybook Object</em>' class.
  * 
  */
	int COPYBOOK_OBJECT_FEATURE_COUNT = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 28;

	/** The meta object id for the '{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.Copybook88ValueImpl <em>Copybook88 Value</em>}' class.
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.impl.Copybook88ValueImpl
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.impl.ClassicCobolPackageImpl#getCopybook88Value()
  */
	int COPYBOOK88_VALUE = 1;

	/** The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
  * 
  */
	int COPYBOOK88_VALUE__EANNOTATIONS = EcorePackage.EMODEL_ELEMENT__EANNOTATIONS;

	/** The feature id for the '<em><b>Lower Limit</b></em>' attribute.
  * 
  */
	int COPYBOOK88_VALUE__LOWER_LIMIT = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 0;

	/** The feature id for the '<em><b>Upper Limit</b></em>' attribute.
  * 
  */
	int COPYBOOK88_VALUE__UPPER_LIMIT = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 1;

	/** The feature id for the '<em><b>Range</b></em>' attribute.
  * 
  */
	int COPYBOOK88_VALUE__RANGE = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 2;

	/** The number of structural features of the '<em>Copybook88 Value</em>' class.
  * 
  */
	int COPYBOOK88_VALUE_FEATURE_COUNT = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 3;

	/** The meta object id for the '{@link com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType <em>Sql Data Type</em>}' enum.
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.impl.ClassicCobolPackageImpl#getSqlDataType()
  */
	int SQL_DATA_TYPE = 2;

	/** Returns the meta object for class '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject <em>Copybook Object</em>}'.
  * @return The meta object for class '<em>Copybook Object</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  */
    EClass getCopybookObject();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getElementName <em>Element Name</em>}'.
  * @return The meta object for the attribute '<em>Element Name</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_ElementName();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getLevel <em>Level</em>}'.
  * @return The meta object for the attribute '<em>Level</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_Level();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getPicture <em>Picture</em>}'.
  * @return The meta object for the attribute '<em>Picture</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_Picture();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#isSigned <em>Signed</em>}'.
  * @return The meta object for the attribute '<em>Signed</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_Signed();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getPrecision <em>Precision</em>}'.
  * @return The meta object for the attribute '<em>Precision</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_Precision();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getScale <em>Scale</em>}'.
  * @return The meta object for the attribute '<em>Scale</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_Scale();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getOffset <em>Offset</em>}'.
  * @return The meta object for the attribute '<em>Offset</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_Offset();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getLength <em>Length</em>}'.
  * @return The meta object for the attribute '<em>Length</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_Length();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getRedefines <em>Redefines</em>}'.
  * @return The meta object for the attribute '<em>Redefines</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_Redefines();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#isFixedArray <em>Fixed Array</em>}'.
  * @return The meta object for the attribute '<em>Fixed Array</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_FixedArray();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#isVarArray <em>Var Array</em>}'.
  * @return The meta object for the attribute '<em>Var Array</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_VarArray();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getMinOccurs <em>Min Occurs</em>}'.
  * @return The meta object for the attribute '<em>Min Occurs</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_MinOccurs();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getMaxOccurs <em>Max Occurs</em>}'.
  * @return The meta object for the attribute '<em>Max Occurs</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_MaxOccurs();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getClassicDataType <em>Classic Data Type</em>}'.
  * @return The meta object for the attribute '<em>Classic Data Type</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_ClassicDataType();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getClassicUsage <em>Classic Usage</em>}'.
  * @return The meta object for the attribute '<em>Classic Usage</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_ClassicUsage();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getSqlDataType <em>Sql Data Type</em>}'.
  * @return The meta object for the attribute '<em>Sql Data Type</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_SqlDataType();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#isMapSpecified <em>Map Specified</em>}'.
  * @return The meta object for the attribute '<em>Map Specified</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_MapSpecified();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getMapNumOccurs <em>Map Num Occurs</em>}'.
  * @return The meta object for the attribute '<em>Map Num Occurs</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_MapNumOccurs();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#isMapAsArray <em>Map As Array</em>}'.
  * @return The meta object for the attribute '<em>Map As Array</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_MapAsArray();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#isMapOneOnly <em>Map One Only</em>}'.
  * @return The meta object for the attribute '<em>Map One Only</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_MapOneOnly();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#isUnMappable <em>Un Mappable</em>}'.
  * @return The meta object for the attribute '<em>Un Mappable</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_UnMappable();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#isMapGroup <em>Map Group</em>}'.
  * @return The meta object for the attribute '<em>Map Group</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_MapGroup();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getLowerBound <em>Lower Bound</em>}'.
  * @return The meta object for the attribute '<em>Lower Bound</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_LowerBound();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getUpperBound <em>Upper Bound</em>}'.
  * @return The meta object for the attribute '<em>Upper Bound</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EAttribute getCopybookObject_UpperBound();

	/** Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getDependsOn <em>Depends On</em>}'.
  * @return The meta object for the reference '<em>Depends On</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EReference getCopybookObject_DependsOn();

	/** Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getHasArray <em>Has Array</em>}'.
  * @return The meta object for the reference list '<em>Has Array</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EReference getCopybookObject_HasArray();

	/** Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getCopybookObjects <em>Copybook Objects</em>}'.
  * @return The meta object for the containment reference list '<em>Copybook Objects</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EReference getCopybookObject_CopybookObjects();

	/** Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject#getHas <em>Has</em>}'.
  * @return The meta object for the reference list '<em>Has</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject
  * @see #getCopybookObject()
  */
    EReference getCopybookObject_Has();

	/** Returns the meta object for class '{@link com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value <em>Copybook88 Value</em>}'.
  * @return The meta object for class '<em>Copybook88 Value</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value
  */
    EClass getCopybook88Value();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value#getLowerLimit <em>Lower Limit</em>}'.
  * @return The meta object for the attribute '<em>Lower Limit</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value
  * @see #getCopybook88Value()
  */
    EAttribute getCopybook88Value_LowerLimit();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value#getUpperLimit <em>Upper Limit</em>}'.
  * @return The meta object for the attribute '<em>Upper Limit</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value
  * @see #getCopybook88Value()
  */
    EAttribute getCopybook88Value_UpperLimit();

	/** Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value#isRange <em>Range</em>}'.
  * @return The meta object for the attribute '<em>Range</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value
  * @see #getCopybook88Value()
  */
    EAttribute getCopybook88Value_Range();

	/** Returns the meta object for enum '{@link com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType <em>Sql Data Type</em>}'.
  * @return The meta object for the enum '<em>Sql Data Type</em>'.
  * 
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType
  */
    EEnum getSqlDataType();

	/** Returns the factory that creates the instances of the model.
  * @return The factory that creates the instances of the model.
  * 
  */
    ClassicCobolFactory getClassicCobolFactory();

	/**
	 * Classes that define meta objects.
  * 
  * <p>
  * Defines literals for the meta objects that represent
  * <ul>
  *   <li>each class,</li>
  *   <li>each feature of each class,</li>
  *   <li>and each enum</li>
  * </ul>
  */
    interface Literals
    {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl <em>Copybook Object</em>}' class.
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.impl.CopybookObjectImpl
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.impl.ClassicCobolPackageImpl#getCopybookObject()
  */
        EClass COPYBOOK_OBJECT = eINSTANCE.getCopybookObject();

		/**
		 * The meta object literal for the '<em><b>Element Name</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__ELEMENT_NAME = eINSTANCE.getCopybookObject_ElementName();

		/**
		 * The meta object literal for the '<em><b>Level</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__LEVEL = eINSTANCE.getCopybookObject_Level();

		/**
		 * The meta object literal for the '<em><b>Picture</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__PICTURE = eINSTANCE.getCopybookObject_Picture();

		/**
		 * The meta object literal for the '<em><b>Signed</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__SIGNED = eINSTANCE.getCopybookObject_Signed();

		/**
		 * The meta object literal for the '<em><b>Precision</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__PRECISION = eINSTANCE.getCopybookObject_Precision();

		/**
		 * The meta object literal for the '<em><b>Scale</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__SCALE = eINSTANCE.getCopybookObject_Scale();

		/**
		 * The meta object literal for the '<em><b>Offset</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__OFFSET = eINSTANCE.getCopybookObject_Offset();

		/**
		 * The meta object literal for the '<em><b>Length</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__LENGTH = eINSTANCE.getCopybookObject_Length();

		/**
		 * The meta object literal for the '<em><b>Redefines</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__REDEFINES = eINSTANCE.getCopybookObject_Redefines();

		/**
		 * The meta object literal for the '<em><b>Fixed Array</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__FIXED_ARRAY = eINSTANCE.getCopybookObject_FixedArray();

		/**
		 * The meta object literal for the '<em><b>Var Array</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__VAR_ARRAY = eINSTANCE.getCopybookObject_VarArray();

		/**
		 * The meta object literal for the '<em><b>Min Occurs</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__MIN_OCCURS = eINSTANCE.getCopybookObject_MinOccurs();

		/**
		 * The meta object literal for the '<em><b>Max Occurs</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__MAX_OCCURS = eINSTANCE.getCopybookObject_MaxOccurs();

		/**
		 * The meta object literal for the '<em><b>Classic Data Type</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__CLASSIC_DATA_TYPE = eINSTANCE.getCopybookObject_ClassicDataType();

		/**
		 * The meta object literal for the '<em><b>Classic Usage</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__CLASSIC_USAGE = eINSTANCE.getCopybookObject_ClassicUsage();

		/**
		 * The meta object literal for the '<em><b>Sql Data Type</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__SQL_DATA_TYPE = eINSTANCE.getCopybookObject_SqlDataType();

		/**
		 * The meta object literal for the '<em><b>Map Specified</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__MAP_SPECIFIED = eINSTANCE.getCopybookObject_MapSpecified();

		/**
		 * The meta object literal for the '<em><b>Map Num Occurs</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__MAP_NUM_OCCURS = eINSTANCE.getCopybookObject_MapNumOccurs();

		/**
		 * The meta object literal for the '<em><b>Map As Array</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__MAP_AS_ARRAY = eINSTANCE.getCopybookObject_MapAsArray();

		/**
		 * The meta object literal for the '<em><b>Map One Only</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__MAP_ONE_ONLY = eINSTANCE.getCopybookObject_MapOneOnly();

		/**
		 * The meta object literal for the '<em><b>Un Mappable</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__UN_MAPPABLE = eINSTANCE.getCopybookObject_UnMappable();

		/**
		 * The meta object literal for the '<em><b>Map Group</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__MAP_GROUP = eINSTANCE.getCopybookObject_MapGroup();

		/**
		 * The meta object literal for the '<em><b>Lower Bound</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__LOWER_BOUND = eINSTANCE.getCopybookObject_LowerBound();

		/**
		 * The meta object literal for the '<em><b>Upper Bound</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK_OBJECT__UPPER_BOUND = eINSTANCE.getCopybookObject_UpperBound();

		/**
		 * The meta object literal for the '<em><b>Depends On</b></em>' reference feature.
  * 
  */
        EReference COPYBOOK_OBJECT__DEPENDS_ON = eINSTANCE.getCopybookObject_DependsOn();

		/**
		 * The meta object literal for the '<em><b>Has Array</b></em>' reference list feature.
  * 
  */
        EReference COPYBOOK_OBJECT__HAS_ARRAY = eINSTANCE.getCopybookObject_HasArray();

		/**
		 * The meta object literal for the '<em><b>Copybook Objects</b></em>' containment reference list feature.
  * 
  */
        EReference COPYBOOK_OBJECT__COPYBOOK_OBJECTS = eINSTANCE.getCopybookObject_CopybookObjects();

		/**
		 * The meta object literal for the '<em><b>Has</b></em>' reference list feature.
  * 
  */
        EReference COPYBOOK_OBJECT__HAS = eINSTANCE.getCopybookObject_Has();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.cobol.classicCobol.impl.Copybook88ValueImpl <em>Copybook88 Value</em>}' class.
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.impl.Copybook88ValueImpl
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.impl.ClassicCobolPackageImpl#getCopybook88Value()
  */
        EClass COPYBOOK88_VALUE = eINSTANCE.getCopybook88Value();

		/**
		 * The meta object literal for the '<em><b>Lower Limit</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK88_VALUE__LOWER_LIMIT = eINSTANCE.getCopybook88Value_LowerLimit();

		/**
		 * The meta object literal for the '<em><b>Upper Limit</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK88_VALUE__UPPER_LIMIT = eINSTANCE.getCopybook88Value_UpperLimit();

		/**
		 * The meta object literal for the '<em><b>Range</b></em>' attribute feature.
  * 
  */
        EAttribute COPYBOOK88_VALUE__RANGE = eINSTANCE.getCopybook88Value_Range();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType <em>Sql Data Type</em>}' enum.
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType
  * @see com.ibm.datatools.cac.models.cobol.classicCobol.impl.ClassicCobolPackageImpl#getSqlDataType()
  */
        EEnum SQL_DATA_TYPE = eINSTANCE.getSqlDataType();

    } // end interface Literals
    
} // end interface ClassicCobolPackage
