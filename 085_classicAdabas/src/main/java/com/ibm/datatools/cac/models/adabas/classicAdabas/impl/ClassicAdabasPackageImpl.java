package com.ibm.datatools.cac.models.adabas.classicAdabas.impl;

import com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField;
import com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile;
import com.ibm.datatools.cac.models.adabas.classicAdabas.ClassicAdabasFactory;
import com.ibm.datatools.cac.models.adabas.classicAdabas.ClassicAdabasPackage;
import com.ibm.datatools.cac.models.adabas.classicAdabas.KField;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ClassicAdabasPackageImpl extends EPackageImpl implements
		ClassicAdabasPackage {

	/**
	 * Creates the package instance for its namespace URI.
	 */
	private ClassicAdabasPackageImpl() {
		// The namespace URI must match the string used in init() and initializePackageContents().
		// init() finds the package in the registry by this URI, so a mismatch would make it create
		// a second instance.
		super("http:///com/ibm/datatools/cac/models/adabas/classicAdabas.ecore", ClassicAdabasFactory.eINSTANCE);
	}

	/**
	 * Whether {@link #init()} has already run.
	 */
	private static boolean isInited = false;

	/**
	 * Obtains or creates the package and, on the first call, creates,
	 * initializes and freezes its contents. Later calls return the package
	 * found in the registry.
	 */
	public static ClassicAdabasPackage init() {
		// Later calls skip all setup and return whatever the registry holds for the namespace URI.
		if (isInited)
			return (ClassicAdabasPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/datatools/cac/models/adabas/classicAdabas.ecore");

		// Obtain or create package
		ClassicAdabasPackageImpl theClassicAdabasPackage = (ClassicAdabasPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/cac/models/adabas/classicAdabas.ecore") instanceof ClassicAdabasPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/cac/models/adabas/classicAdabas.ecore")
				: new ClassicAdabasPackageImpl());

		// The flag is set before the contents are built. A call to init() made while this one is
		// still running therefore returns at once instead of recursing.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theClassicAdabasPackage.createPackageContents();

		// Initialize created meta-data
		theClassicAdabasPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theClassicAdabasPackage.freeze();

		return theClassicAdabasPackage;
	}

	/**
	 * The meta object for the '<em><b>AdabasFile</b></em>' class.
	 */
	private EClass adabasFileEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile <em>AdabasFile</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile
	 * @return the meta object for class '<em>AdabasFile</em>'.
	 */
	public EClass getAdabasFile() {
		// This is null until createPackageContents has run.
		return adabasFileEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile#getDBID <em>DBID</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile#getDBID()
	 * @see #getAdabasFile()
	 * @return the meta object for the attribute '<em>DBID</em>'.
	 */
	public EAttribute getAdabasFile_DBID() {
		// The list holds only the features declared in this class, in creation order. DBID is
		// index 0, created with feature id 2.
		return (EAttribute) adabasFileEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile#getFileNumber <em>File Number</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile#getFileNumber()
	 * @see #getAdabasFile()
	 * @return the meta object for the attribute '<em>File Number</em>'.
	 */
	public EAttribute getAdabasFile_FileNumber() {
		// Index 1 is the second feature created, id 3.
		return (EAttribute) adabasFileEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile#getAdabasFields <em>Adabas Fields</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile#getAdabasFields()
	 * @see #getAdabasFile()
	 * @return the meta object for the reference list '<em>Adabas Fields</em>'.
	 */
	public EReference getAdabasFile_AdabasFields() {
		// Index 2 matches the reference created with id 4. Reordering the create calls would
		// silently change which feature each getter returns.
		return (EReference) adabasFileEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * The meta object for the '<em><b>AdabasField</b></em>' class.
	 */
	private EClass adabasFieldEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField <em>AdabasField</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField
	 * @return the meta object for class '<em>AdabasField</em>'.
	 */
	public EClass getAdabasField() {
		return adabasFieldEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getFieldName <em>Field Name</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getFieldName()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Field Name</em>'.
	 */
	public EAttribute getAdabasField_FieldName() {
		// AdabasField features are numbered here from 0, while their creation ids start at 2. The
		// index is always the id minus 2, so fieldName is id 2.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getSequence <em>Sequence</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getSequence()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Sequence</em>'.
	 */
	public EAttribute getAdabasField_Sequence() {
		// sequence: creation id 3.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getSqlType <em>Sql Type</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getSqlType()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Sql Type</em>'.
	 */
	public EAttribute getAdabasField_SqlType() {
		// sqlType: creation id 4.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getAdabasType <em>Adabas Type</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getAdabasType()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Adabas Type</em>'.
	 */
	public EAttribute getAdabasField_AdabasType() {
		// adabasType: creation id 5.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPredictType <em>Predict Type</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPredictType()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Predict Type</em>'.
	 */
	public EAttribute getAdabasField_PredictType() {
		// predictType: creation id 6.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getFdtOptions <em>Fdt Options</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getFdtOptions()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Fdt Options</em>'.
	 */
	public EAttribute getAdabasField_FdtOptions() {
		// fdtOptions: creation id 7.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getLevel <em>Level</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getLevel()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Level</em>'.
	 */
	public EAttribute getAdabasField_Level() {
		// level: creation id 8.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getOrigOccurs <em>Orig Occurs</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getOrigOccurs()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Orig Occurs</em>'.
	 */
	public EAttribute getAdabasField_OrigOccurs() {
		// origOccurs: creation id 9.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getOccurs <em>Occurs</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getOccurs()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Occurs</em>'.
	 */
	public EAttribute getAdabasField_Occurs() {
		// occurs: creation id 10.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getLength <em>Length</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getLength()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Length</em>'.
	 */
	public EAttribute getAdabasField_Length() {
		// length: creation id 11.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getFdtDefType <em>Fdt Def Type</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getFdtDefType()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Fdt Def Type</em>'.
	 */
	public EAttribute getAdabasField_FdtDefType() {
		// fdtDefType: creation id 12.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getOffset <em>Offset</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getOffset()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Offset</em>'.
	 */
	public EAttribute getAdabasField_Offset() {
		// offset: creation id 13.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getRedefines <em>Redefines</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getRedefines()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Redefines</em>'.
	 */
	public EAttribute getAdabasField_Redefines() {
		// redefines: creation id 14.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPrecision <em>Precision</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPrecision()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Precision</em>'.
	 */
	public EAttribute getAdabasField_Precision() {
		// precision: creation id 15.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getScale <em>Scale</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getScale()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Scale</em>'.
	 */
	public EAttribute getAdabasField_Scale() {
		// scale: creation id 16.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapable <em>Mapable</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapable()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Mapable</em>'.
	 */
	public EAttribute getAdabasField_Mapable() {
		// mapable: creation id 17.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapSpecified <em>Map Specified</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapSpecified()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Map Specified</em>'.
	 */
	public EAttribute getAdabasField_MapSpecified() {
		// mapSpecified: creation id 18.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getMapNumOccurs <em>Map Num Occurs</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getMapNumOccurs()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Map Num Occurs</em>'.
	 */
	public EAttribute getAdabasField_MapNumOccurs() {
		// mapNumOccurs: creation id 19.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapAsArray <em>Map As Array</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapAsArray()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Map As Array</em>'.
	 */
	public EAttribute getAdabasField_MapAsArray() {
		// mapAsArray: creation id 20.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getNullValue <em>Null Value</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getNullValue()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Null Value</em>'.
	 */
	public EAttribute getAdabasField_NullValue() {
		// nullValue: creation id 21.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isNullAll <em>Null All</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isNullAll()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Null All</em>'.
	 */
	public EAttribute getAdabasField_NullAll() {
		// nullAll: creation id 22.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isCountField <em>Count Field</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isCountField()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Count Field</em>'.
	 */
	public EAttribute getAdabasField_CountField() {
		// countField: creation id 23.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isCountFieldSet <em>Count Field Set</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isCountFieldSet()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Count Field Set</em>'.
	 */
	public EAttribute getAdabasField_CountFieldSet() {
		// countFieldSet: creation id 24.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapGroup <em>Map Group</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#isMapGroup()
	 * @see #getAdabasField()
	 * @return the meta object for the attribute '<em>Map Group</em>'.
	 */
	public EAttribute getAdabasField_MapGroup() {
		// mapGroup is the last attribute, creation id 25. Indices 24 to 33 are references.
		return (EAttribute) adabasFieldEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getSourceFile <em>Source File</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getSourceFile()
	 * @see #getAdabasField()
	 * @return the meta object for the reference '<em>Source File</em>'.
	 */
	public EReference getAdabasField_SourceFile() {
		// This is the first reference, at index 24 (creation id 26). The cast to EReference holds
		// only because every attribute was created before any reference.
		return (EReference) adabasFieldEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getKFields <em>KFields</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getKFields()
	 * @see #getAdabasField()
	 * @return the meta object for the reference list '<em>KFields</em>'.
	 */
	public EReference getAdabasField_KFields() {
		// kFields: creation id 27.
		return (EReference) adabasFieldEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getNullColumn <em>Null Column</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getNullColumn()
	 * @see #getAdabasField()
	 * @return the meta object for the reference '<em>Null Column</em>'.
	 */
	public EReference getAdabasField_NullColumn() {
		// nullColumn: creation id 28.
		return (EReference) adabasFieldEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getNullColumnForArray <em>Null Column For Array</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getNullColumnForArray()
	 * @see #getAdabasField()
	 * @return the meta object for the reference list '<em>Null Column For Array</em>'.
	 */
	public EReference getAdabasField_NullColumnForArray() {
		// nullColumnForArray: creation id 29.
		return (EReference) adabasFieldEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getMuCountField <em>Mu Count Field</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getMuCountField()
	 * @see #getAdabasField()
	 * @return the meta object for the reference '<em>Mu Count Field</em>'.
	 */
	public EReference getAdabasField_MuCountField() {
		// muCountField: creation id 30.
		return (EReference) adabasFieldEClass.getEStructuralFeatures().get(28);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getMuElements <em>Mu Elements</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getMuElements()
	 * @see #getAdabasField()
	 * @return the meta object for the reference list '<em>Mu Elements</em>'.
	 */
	public EReference getAdabasField_MuElements() {
		// muElements: creation id 31.
		return (EReference) adabasFieldEClass.getEStructuralFeatures().get(29);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPeCountField <em>Pe Count Field</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPeCountField()
	 * @see #getAdabasField()
	 * @return the meta object for the reference '<em>Pe Count Field</em>'.
	 */
	public EReference getAdabasField_PeCountField() {
		// peCountField: creation id 32.
		return (EReference) adabasFieldEClass.getEStructuralFeatures().get(30);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPeElements <em>Pe Elements</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getPeElements()
	 * @see #getAdabasField()
	 * @return the meta object for the reference list '<em>Pe Elements</em>'.
	 */
	public EReference getAdabasField_PeElements() {
		// peElements: creation id 33.
		return (EReference) adabasFieldEClass.getEStructuralFeatures().get(31);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getAdabasFields <em>Adabas Fields</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getAdabasFields()
	 * @see #getAdabasField()
	 * @return the meta object for the reference list '<em>Adabas Fields</em>'.
	 */
	public EReference getAdabasField_AdabasFields() {
		// These are the child fields, creation id 34. This feature is distinct from AdabasFile's
		// feature of the same name.
		return (EReference) adabasFieldEClass.getEStructuralFeatures().get(32);
	}

	/**
	 * Returns the meta object for the reference '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getParentField <em>Parent Field</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField#getParentField()
	 * @see #getAdabasField()
	 * @return the meta object for the reference '<em>Parent Field</em>'.
	 */
	public EReference getAdabasField_ParentField() {
		// parentField is the last feature, creation id 35, so a new feature must be added after it
		// to keep every index stable.
		return (EReference) adabasFieldEClass.getEStructuralFeatures().get(33);
	}

	/**
	 * The meta object for the '<em><b>KField</b></em>' class.
	 */
	private EClass kFieldEClass = null;

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.KField <em>KField</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.KField
	 * @return the meta object for class '<em>KField</em>'.
	 */
	public EClass getKField() {
		return kFieldEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getFieldName <em>Field Name</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getFieldName()
	 * @see #getKField()
	 * @return the meta object for the attribute '<em>Field Name</em>'.
	 */
	public EAttribute getKField_FieldName() {
		// KField indices also equal the creation id minus 2.
		return (EAttribute) kFieldEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getLength <em>Length</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getLength()
	 * @see #getKField()
	 * @return the meta object for the attribute '<em>Length</em>'.
	 */
	public EAttribute getKField_Length() {
		return (EAttribute) kFieldEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getPrecision <em>Precision</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getPrecision()
	 * @see #getKField()
	 * @return the meta object for the attribute '<em>Precision</em>'.
	 */
	public EAttribute getKField_Precision() {
		return (EAttribute) kFieldEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getScale <em>Scale</em>}'.
	 * @see com.ibm.datatools.cac.models.adabas.classicAdabas.KField#getScale()
	 * @see #getKField()
	 * @return the meta object for the attribute '<em>Scale</em>'.
	 */
	public EAttribute getKField_Scale() {
		return (EAttribute) kFieldEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	public ClassicAdabasFactory getClassicAdabasFactory() {
		// The cast relies on the factory passed to the constructor being a ClassicAdabasFactory.
		return (ClassicAdabasFactory) getEFactoryInstance();
	}

	/**
	 * Whether the package contents have already been created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Repeat calls return without creating a second set of classes. This keeps the fields in
		// step with the objects already handed out.
		if (isCreated)
			return;
		// The flag is set before the work, so a re-entrant call also does nothing.
		isCreated = true;

		// Create classes and their features; feature ids start at 2, after
		// the features inherited from ENamedElement
		adabasFileEClass = createEClass(0);
		// Ids 0 and 1 are taken by the features inherited through ENamedElement.
		createEAttribute(adabasFileEClass, 2);
		createEAttribute(adabasFileEClass, 3);
		// This must be created as a reference, not an attribute. getAdabasFile_AdabasFields casts
		// index 2 to EReference.
		createEReference(adabasFileEClass, 4);

		// Ids restart at 2 for each class because each class inherits the same two features.
		adabasFieldEClass = createEClass(1);
		// There are 24 attributes, ids 2 to 25. Their order must match the initEAttribute calls
		// and the getters.
		createEAttribute(adabasFieldEClass, 2);
		createEAttribute(adabasFieldEClass, 3);
		createEAttribute(adabasFieldEClass, 4);
		createEAttribute(adabasFieldEClass, 5);
		createEAttribute(adabasFieldEClass, 6);
		createEAttribute(adabasFieldEClass, 7);
		createEAttribute(adabasFieldEClass, 8);
		createEAttribute(adabasFieldEClass, 9);
		createEAttribute(adabasFieldEClass, 10);
		createEAttribute(adabasFieldEClass, 11);
		createEAttribute(adabasFieldEClass, 12);
		createEAttribute(adabasFieldEClass, 13);
		createEAttribute(adabasFieldEClass, 14);
		createEAttribute(adabasFieldEClass, 15);
		createEAttribute(adabasFieldEClass, 16);
		createEAttribute(adabasFieldEClass, 17);
		createEAttribute(adabasFieldEClass, 18);
		createEAttribute(adabasFieldEClass, 19);
		createEAttribute(adabasFieldEClass, 20);
		createEAttribute(adabasFieldEClass, 21);
		createEAttribute(adabasFieldEClass, 22);
		createEAttribute(adabasFieldEClass, 23);
		createEAttribute(adabasFieldEClass, 24);
		createEAttribute(adabasFieldEClass, 25);
		// There are 10 references, ids 26 to 35. They follow all attributes so the getter casts
		// stay valid.
		createEReference(adabasFieldEClass, 26);
		createEReference(adabasFieldEClass, 27);
		createEReference(adabasFieldEClass, 28);
		createEReference(adabasFieldEClass, 29);
		createEReference(adabasFieldEClass, 30);
		createEReference(adabasFieldEClass, 31);
		createEReference(adabasFieldEClass, 32);
		createEReference(adabasFieldEClass, 33);
		createEReference(adabasFieldEClass, 34);
		createEReference(adabasFieldEClass, 35);

		// KField has four attributes, ids 2 to 5, and no references.
		kFieldEClass = createEClass(2);
		createEAttribute(kFieldEClass, 2);
		createEAttribute(kFieldEClass, 3);
		createEAttribute(kFieldEClass, 4);
		createEAttribute(kFieldEClass, 5);
	}

	/**
	 * Whether the package contents have already been initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// As in createPackageContents, only the first call has any effect, and the flag is set
		// before the work is done.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("classicAdabas");
		// The prefix differs in case from the name.
		setNsPrefix("ClassicAdabas");
		// This is the same URI as the constructor and the registry lookups.
		setNsURI("http:///com/ibm/datatools/cac/models/adabas/classicAdabas.ecore");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		adabasFileEClass.getESuperTypes().add(
				theEcorePackage.getENamedElement());
		// The ENamedElement supertype gives every AdabasField a name as well as the separate
		// fieldName attribute.
		adabasFieldEClass.getESuperTypes().add(
				theEcorePackage.getENamedElement());
		kFieldEClass.getESuperTypes().add(theEcorePackage.getENamedElement());

		// Initialize classes and features; add operations and parameters
		initEClass(adabasFileEClass, AdabasFile.class, "AdabasFile", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound 1 and lower bound 0 make each attribute optional and single-valued. A null
		// default leaves the Java default of the EInt type.
		initEAttribute(getAdabasFile_DBID(), ecorePackage.getEInt(),
				"DBID", null, 0, 1, AdabasFile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasFile_FileNumber(), ecorePackage.getEInt(),
				"fileNumber", null, 0, 1, AdabasFile.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The lower bound of 1 and upper bound of -1 (unbounded) require at least one field for
		// the file to be valid. This is a composite reference, so fields are contained in the
		// file. Its opposite, sourceFile, is kept in step automatically.
		initEReference(getAdabasFile_AdabasFields(), getAdabasField(),
				getAdabasField_SourceFile(), "adabasFields", null, 1, -1,
				AdabasFile.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(adabasFieldEClass, AdabasField.class, "AdabasField", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// String attributes with a null default start as null.
		initEAttribute(getAdabasField_FieldName(), ecorePackage
				.getEString(), "fieldName", null, 0, 1, AdabasField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_Sequence(), ecorePackage.getEInt(),
				"sequence", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_SqlType(), ecorePackage.getEString(),
				"sqlType", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_AdabasType(), ecorePackage.getEString(),
				"adabasType", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_PredictType(), ecorePackage
				.getEString(), "predictType", null, 0, 1, AdabasField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_FdtOptions(), ecorePackage
				.getEString(), "fdtOptions", null, 0, 1, AdabasField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_Level(), ecorePackage.getEInt(),
				"level", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_OrigOccurs(), ecorePackage.getEInt(),
				"origOccurs", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_Occurs(), ecorePackage.getEInt(),
				"occurs", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_Length(), ecorePackage.getEInt(),
				"length", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_FdtDefType(), ecorePackage
				.getEString(), "fdtDefType", null, 0, 1, AdabasField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_Offset(), ecorePackage.getEInt(),
				"offset", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// For attributes with a default, the default is given as a literal string and converted to
		// the boolean or int type.
		initEAttribute(getAdabasField_Redefines(), ecorePackage
				.getEBoolean(), "redefines", "false", 0, 1, AdabasField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_Precision(), ecorePackage.getEInt(),
				"precision", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_Scale(), ecorePackage.getEInt(),
				"scale", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// mapable is the only boolean that defaults to true. Every other boolean here defaults to
		// false.
		initEAttribute(getAdabasField_Mapable(), ecorePackage.getEBoolean(),
				"mapable", "true", 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_MapSpecified(), ecorePackage
				.getEBoolean(), "mapSpecified", "false", 0, 1,
				AdabasField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// mapNumOccurs is the only int given an explicit default, "0".
		initEAttribute(getAdabasField_MapNumOccurs(), ecorePackage
				.getEInt(), "mapNumOccurs", "0", 0, 1, AdabasField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_MapAsArray(), ecorePackage
				.getEBoolean(), "mapAsArray", "false", 0, 1, AdabasField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_NullValue(), ecorePackage.getEString(),
				"nullValue", null, 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_NullAll(), ecorePackage.getEBoolean(),
				"nullAll", "false", 0, 1, AdabasField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_CountField(), ecorePackage
				.getEBoolean(), "countField", "false", 0, 1, AdabasField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_CountFieldSet(), ecorePackage
				.getEBoolean(), "countFieldSet", "false", 0, 1,
				AdabasField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAdabasField_MapGroup(), ecorePackage
				.getEBoolean(), "mapGroup", "false", 0, 1, AdabasField.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// sourceFile is transient, so it is not saved. It is restored from containment in the file
		// through its opposite, adabasFields. It does not resolve proxies, because the container
		// is always in the same resource.
		initEReference(getAdabasField_SourceFile(), getAdabasFile(),
				getAdabasFile_AdabasFields(), "sourceFile", null, 0, 1,
				AdabasField.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// The reference has no opposite, so KField has no link back. As a composite reference, it
		// deletes or moves KFields with their owning field.
		initEReference(getAdabasField_KFields(), getKField(), null, "kFields",
				null, 0, -1, AdabasField.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// nullColumn and nullColumnForArray are opposites. Setting one side updates the other, so
		// one field can serve as the null column for many fields. Proxies are resolved because the
		// target may be in another resource.
		initEReference(getAdabasField_NullColumn(), getAdabasField(),
				getAdabasField_NullColumnForArray(), "nullColumn", null, 0, 1,
				AdabasField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getAdabasField_NullColumnForArray(), getAdabasField(),
				getAdabasField_NullColumn(), "nullColumnForArray", null, 0, -1,
				AdabasField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// muCountField and muElements are another opposite pair: one count field to many elements.
		initEReference(getAdabasField_MuCountField(), getAdabasField(),
				getAdabasField_MuElements(), "muCountField", null, 0, 1,
				AdabasField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getAdabasField_MuElements(), getAdabasField(),
				getAdabasField_MuCountField(), "muElements", null, 0, -1,
				AdabasField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// peCountField and peElements are paired the same way as the MU pair.
		initEReference(getAdabasField_PeCountField(), getAdabasField(),
				getAdabasField_PeElements(), "peCountField", null, 0, 1,
				AdabasField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getAdabasField_PeElements(), getAdabasField(),
				getAdabasField_PeCountField(), "peElements", null, 0, -1,
				AdabasField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Child fields are contained in their parent field. A field is contained either by a file
		// or by a parent field, not both, because an object has one container.
		initEReference(getAdabasField_AdabasFields(), getAdabasField(),
				getAdabasField_ParentField(), "adabasFields", null, 0, -1,
				AdabasField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// parentField is transient like sourceFile, and is rebuilt from containment on load.
		initEReference(getAdabasField_ParentField(), getAdabasField(),
				getAdabasField_AdabasFields(), "parentField", null, 0, 1,
				AdabasField.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// These operations are declared with bounds 0..1 and have no parameters. Their behavior is
		// in the AdabasField implementation, not in this package.
		addEOperation(adabasFieldEClass, ecorePackage
				.getEBoolean(), "isPE", 0, 1);

		addEOperation(adabasFieldEClass, ecorePackage.getEBoolean(),
				"isMU", 0, 1);

		addEOperation(adabasFieldEClass, ecorePackage.getEBoolean(),
				"isDE", 0, 1);

		addEOperation(adabasFieldEClass, ecorePackage.getEBoolean(),
				"isUQ", 0, 1);

		addEOperation(adabasFieldEClass, ecorePackage.getEBoolean(),
				"isNU", 0, 1);

		addEOperation(adabasFieldEClass, ecorePackage.getEBoolean(),
				"isSuperDescriptor", 0, 1);

		addEOperation(adabasFieldEClass, ecorePackage.getEString(),
				"getLongName", 0, 1);

		// A null return type declares a void operation.
		EOperation op = addEOperation(adabasFieldEClass, null, "setFdtOptions");
		addEParameter(op, ecorePackage.getEInt(), "fdtOption1", 0, 1);
		addEParameter(op, ecorePackage.getEInt(), "fdtOption2", 0, 1);

		// This is a void operation with no parameters.
		addEOperation(adabasFieldEClass, null, "setCountField");

		initEClass(kFieldEClass, KField.class, "KField", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getKField_FieldName(), ecorePackage.getEString(),
				"fieldName", null, 0, 1, KField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getKField_Length(), ecorePackage.getEInt(), "length",
				null, 0, 1, KField.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getKField_Precision(), ecorePackage.getEInt(),
				"precision", null, 0, 1, KField.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getKField_Scale(), ecorePackage.getEInt(), "scale",
				null, 0, 1, KField.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Create resource
		createResource("http:///com/ibm/datatools/cac/models/adabas/classicAdabas.ecore");
	}

} //ClassicAdabasPackageImpl
