/*
 * Keeps the data shared by every relationship in the data model graph (role names, multiplicity
 * bounds, referential-integrity rule names and types, and two flags) as named entries in a typed
 * data collection. That collection's shape is built once in a static block and handed to the
 * AbstractDataModelElement constructor. Each entry has a get*Data reader, a private update*Data
 * writer that always records state 1, and a set*Data writer that takes the state from its caller.
 * The public setters go through the update writers, while the constructors write defaults with
 * state 2. Navigability and the initially-identifying flag live in plain fields outside the
 * collection, and transferState copies a subset of these settings onto another IRelationship.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Package-private and abstract, so only subclasses in this package can be created; each one gets
 * the 14 entries defined below, plus any entries it adds through the third constructor.
 */
abstract class AbstractRelationship extends AbstractDataModelElement
		implements IRelationship {

	/**
	 * Read only by transferState, which picks setAsIdentifyingRelationship or
	 * setAsNonIdentifyingRelationship from this field rather than from the current identifying
	 * state; nothing in this class assigns it, so it stays false unless package code sets it.
	 */
	boolean wasInitiallyIdentifyingRelationship;
	
	/**
	 * Navigability flags are plain fields, not collection entries, so changes to them bypass
	 * setBooleanData and carry no update state; both start false, the Java default, because no
	 * constructor sets them.
	 */
	boolean isParentTableEndNavigable;
	boolean isChildTableEndNavigable;
	
	/**
	 * Sized for 14 entries, which is exactly the number of defineShape calls below; being static,
	 * this one shape serves every instance and is also the base that subclass shapes are combined
	 * with.
	 */
	private static final IOrderedNamedDataCollectionShape abstractRelationshipShape
			= OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape
					( 14 );

	static	{
		
		// Each name is also the key passed to get*Data and set*Data further down, so renaming one
		// means changing both places. In the shown code, names defined with the same byte are all
		// read through the same typed accessor: 5 with getBooleanData, 0 with getStringData, 3
		// with getIntegerData and 1 with getByteData. Keep a new entry's byte in step with the
		// accessor it will use.
		abstractRelationshipShape.defineShape
				("hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement",
						(byte)5);
		abstractRelationshipShape.defineShape
				("hasReferentialIntegrityInsertRestriction",
						(byte)5);
		abstractRelationshipShape.defineShape
				("isReferenceConstraintRoleMultiplicityUpperBound",
						(byte)5);
		abstractRelationshipShape.defineShape
				("referenceConstraintRoleName", (byte)0);
		abstractRelationshipShape.defineShape
				("referenceConstraintRoleMultiplicityLowerBoundValue",
						(byte)3);
		abstractRelationshipShape.defineShape
				("referenceConstraintRoleMultiplicityUpperBoundValue",
						(byte)3);
		abstractRelationshipShape.defineShape
				("referentialIntegrityDeleteRuleName", (byte)0);
		abstractRelationshipShape.defineShape
				("referentialIntegrityDeleteRuleType", (byte)1);
		abstractRelationshipShape.defineShape
				("referentialIntegrityEnforcementMethod", (byte)1);
		abstractRelationshipShape.defineShape
				("referentialIntegrityInsertRestrictionName", (byte)0);
		abstractRelationshipShape.defineShape
				("referentialIntegrityMultiplicityName", (byte)0);
		abstractRelationshipShape.defineShape
				("referentialIntegrityUpdateRuleName", (byte)0);
		abstractRelationshipShape.defineShape
				("referentialIntegrityUpdateRuleType", (byte)1);
		abstractRelationshipShape.defineShape
				("uniqueConstraintRoleName", (byte)0);
		
	}	

	/**
	 * Builds a relationship between elements A and B without a SQLObject, using only this class's
	 * shape. The defaults write every boolean, integer and byte entry with state 2, so a new
	 * relationship reads lower bound 0, upper bound 1, upper-bound flag false, no enforcement, no
	 * insert restriction, and 0 for both rule types and the enforcement method. The six string
	 * entries are not written here.
	 */
	AbstractRelationship
			(String relationshipName, DataModel owningDataModel,
			AbstractDataModelElement owningAbstractDataModelElementA,
			AbstractDataModelElement owningAbstractDataModelElementB)	{
		
		// Java requires the super call first, and the default writes below rely on the superclass
		// already holding the shape that defines their names.
		super
				(relationshipName, owningDataModel,
				owningAbstractDataModelElementA, owningAbstractDataModelElementB,
				abstractRelationshipShape);

		// initialize values with defaults
		
		setHasReferentialIntegrityInsertRestrictionData
				(false, (byte)2);
		setHasReferenceConstraintRoleMultiplicityUpperBoundEnforcementData
				(false, (byte)2);
		setIsReferenceConstraintRoleMultiplicityUpperBoundData
				(false, (byte)2);
		
		setReferenceConstraintRoleMultiplicityUpperBoundValueData
				(1, (byte)2);
		setReferenceConstraintRoleMultiplicityLowerBoundValueData
				(0, (byte)2);
		
		setReferentialIntegrityEnforcementMethodData
				((byte)0, (byte)2);
		setReferentialIntegrityUpdateRuleTypeData
				((byte)0, (byte)2);
		setReferentialIntegrityDeleteRuleTypeData
				((byte)0, (byte)2);		
	
	}
	
	/**
	 * Same as the first constructor, except that it also hands a SQLObject to the superclass. The
	 * default block is repeated word for word in all three constructors, so a changed default must
	 * be made in each.
	 */
	AbstractRelationship
			(String relationshipName, SQLObject sqlObject, DataModel owningDataModel,
			AbstractDataModelElement owningAbstractDataModelElementA,
			AbstractDataModelElement owningAbstractDataModelElementB)	{
		
		super
				(relationshipName, sqlObject, owningDataModel,
				owningAbstractDataModelElementA, owningAbstractDataModelElementB,
				abstractRelationshipShape);

		// initialize values with defaults
		
		setHasReferentialIntegrityInsertRestrictionData
				(false, (byte)2);
		setHasReferenceConstraintRoleMultiplicityUpperBoundEnforcementData
				(false, (byte)2);
		setIsReferenceConstraintRoleMultiplicityUpperBoundData
				(false, (byte)2);
		
		setReferenceConstraintRoleMultiplicityUpperBoundValueData
				(1, (byte)2);
		setReferenceConstraintRoleMultiplicityLowerBoundValueData
				(0, (byte)2);
		
		setReferentialIntegrityEnforcementMethodData
				((byte)0, (byte)2);
		setReferentialIntegrityUpdateRuleTypeData
				((byte)0, (byte)2);
		setReferentialIntegrityDeleteRuleTypeData
				((byte)0, (byte)2);		
	
	}
	
	/**
	 * For subclasses with entries of their own: getCombinedShape merges the subclass shape with
	 * this class's shape, and the superclass receives the merged shape, so the names of both
	 * classes resolve through the same data accessors. The same defaults follow.
	 */
	AbstractRelationship
			(String relationshipName, SQLObject sqlObject, DataModel owningDataModel,
			AbstractDataModelElement owningAbstractDataModelElementA,
			AbstractDataModelElement owningAbstractDataModelElementB,
			IOrderedNamedDataCollectionShape subShape)	{
		
		super
				(relationshipName, sqlObject, owningDataModel,
				owningAbstractDataModelElementA, owningAbstractDataModelElementB,
				subShape.getCombinedShape(abstractRelationshipShape));

		// initialize values with defaults
		
		setHasReferentialIntegrityInsertRestrictionData
				(false, (byte)2);
		setHasReferenceConstraintRoleMultiplicityUpperBoundEnforcementData
				(false, (byte)2);
		setIsReferenceConstraintRoleMultiplicityUpperBoundData
				(false, (byte)2);
		
		setReferenceConstraintRoleMultiplicityUpperBoundValueData
				(1, (byte)2);
		setReferenceConstraintRoleMultiplicityLowerBoundValueData
				(0, (byte)2);
		
		setReferentialIntegrityEnforcementMethodData
				((byte)0, (byte)2);
		setReferentialIntegrityUpdateRuleTypeData
				((byte)0, (byte)2);
		setReferentialIntegrityDeleteRuleTypeData
				((byte)0, (byte)2);		
	
	}

	/**
	 * Package-private, unlike most readers here, so other classes in the package can read the flag
	 * directly; isReferenceConstraintRoleMultiplicityUpperBound is the public form.
	 */
	boolean getIsReferenceConstraintRoleMultiplicityUpperBoundData	(){
		return getBooleanData ("isReferenceConstraintRoleMultiplicityUpperBound");
	}

	/**
	 * Every update*Data writer records state 1 and is the path the public setters use. Its
	 * set*Data twin takes the state as an argument, which the constructors use to pass 2.
	 */
	private void updateIsReferenceConstraintRoleMultiplicityUpperBoundData
			(boolean isReferenceConstraintRoleMultiplicityUpperBound)	{
		setBooleanData
				("isReferenceConstraintRoleMultiplicityUpperBound",
				isReferenceConstraintRoleMultiplicityUpperBound,
				(byte)1);
	}

	/**
	 * No public setter changes this flag; it is written only here, by the update method above, or
	 * by the constructors' defaults.
	 */
	void setIsReferenceConstraintRoleMultiplicityUpperBoundData
			(boolean isReferenceConstraintRoleMultiplicityUpperBound, byte updateState) {
		setBooleanData
				("isReferenceConstraintRoleMultiplicityUpperBound",
				isReferenceConstraintRoleMultiplicityUpperBound, updateState);
	}
	
	/**
	 * String readers stay private; outside code reaches the role names only through the final
	 * public accessors further down.
	 */
	private String getReferenceConstraintRoleNameData (){
		return  getStringData ("referenceConstraintRoleName");
	}
	
	private void updateReferenceConstraintRoleNameData
			(String referenceConstraintRoleName)	{
		setStringData ("referenceConstraintRoleName",
				referenceConstraintRoleName,
				(byte)1);
	}
	void setReferenceConstraintRoleNameData
			(String referenceConstraintRoleName, byte updateState)	{
		setStringData ("referenceConstraintRoleName",
				referenceConstraintRoleName,
				updateState);
	}
	
	/**
	 * Returns the int exactly as stored; no method in this class compares it with the upper bound,
	 * so nothing here keeps lower at or below upper.
	 */
	private int getReferenceConstraintRoleMultiplicityLowerBoundValueData (){
		return  getIntegerData
				("referenceConstraintRoleMultiplicityLowerBoundValue");		
	}
	
	private void updateReferenceConstraintRoleMultiplicityLowerBoundValueData
			(int referenceConstraintRoleMultiplicityLowerBoundValue)	{
		setIntegerData
				("referenceConstraintRoleMultiplicityLowerBoundValue",
				referenceConstraintRoleMultiplicityLowerBoundValue,
				(byte)1);		
	}
	/**
	 * Package-private, like the upper-bound writer, because the bounds have no public setter;
	 * callers outside the class must choose the state themselves.
	 */
	void setReferenceConstraintRoleMultiplicityLowerBoundValueData
			(int referenceConstraintRoleMultiplicityLowerBoundValue, byte updateState)	{
		setIntegerData
				("referenceConstraintRoleMultiplicityLowerBoundValue",
				referenceConstraintRoleMultiplicityLowerBoundValue,
				updateState);		
	}
	
	/**
	 * Package-private like the flag reader, while the lower-bound reader stays private, so package
	 * code can read the upper bound without going through the public getter.
	 */
	int getReferenceConstraintRoleMultiplicityUpperBoundValueData (){
		return  getIntegerData
				("referenceConstraintRoleMultiplicityUpperBoundValue");		
	}
	
	private void updateReferenceConstraintRoleMultiplicityUpperBoundValueData
			(int referenceConstraintRoleMultiplicityUpperBoundValue)	{
		setIntegerData
				("referenceConstraintRoleMultiplicityUpperBoundValue",
				referenceConstraintRoleMultiplicityUpperBoundValue,
				(byte)1);		
	}
	void setReferenceConstraintRoleMultiplicityUpperBoundValueData
			(int referenceConstraintRoleMultiplicityUpperBoundValue,byte updateState)	{
		setIntegerData
				("referenceConstraintRoleMultiplicityUpperBoundValue",
				referenceConstraintRoleMultiplicityUpperBoundValue,
				updateState);		
	}
	
	private String getReferentialIntegrityDeleteRuleNameData (){
		return  getStringData
				("referentialIntegrityDeleteRuleName");
	}
	
	private void updateReferentialIntegrityDeleteRuleNameData
			(String referentialIntegrityDeleteRuleName)	{
		setStringData
				("referentialIntegrityDeleteRuleName",
				referentialIntegrityDeleteRuleName,
				(byte)1);
	}
	
	/**
	 * Private; the delete rule name changes from outside only through the public setter, which
	 * records state 1.
	 */
	private void setReferentialIntegrityDeleteRuleNameData
			(String referentialIntegrityDeleteRuleName,byte updateState)	{
		setStringData
				("referentialIntegrityDeleteRuleName",
				referentialIntegrityDeleteRuleName,
				updateState);
	}
	
	/**
	 * Rule types and the enforcement method are stored and returned as raw bytes, with no check
	 * against a set of allowed values.
	 */
	private byte getReferentialIntegrityDeleteRuleTypeData (){
		return  getByteData
				("referentialIntegrityDeleteRuleType");
	}
	
	private void updateReferentialIntegrityDeleteRuleTypeData
			(byte referentialIntegrityDeleteRuleType)	{
		setByteData
				("referentialIntegrityDeleteRuleType",
				referentialIntegrityDeleteRuleType,
				(byte)1);
	}
	
	/**
	 * Package-private, unlike the set*Data writers for the update rule type and the enforcement
	 * method, so package classes can write the delete rule type with a state of their choosing.
	 */
	void setReferentialIntegrityDeleteRuleTypeData
			(byte referentialIntegrityDeleteRuleType,
			byte updateState)	{
		setByteData
				("referentialIntegrityDeleteRuleType",
				referentialIntegrityDeleteRuleType,
				updateState);
	}
	
	private byte getReferentialIntegrityEnforcementMethodData (){
		return  getByteData
				("referentialIntegrityEnforcementMethod");
	}
	
	private void updateReferentialIntegrityEnforcementMethodData
			(byte referentialIntegrityEnforcementMethod)	{
		setByteData
				("referentialIntegrityEnforcementMethod",
				referentialIntegrityEnforcementMethod,
				(byte)1);
	}

	private void setReferentialIntegrityEnforcementMethodData
			(byte referentialIntegrityEnforcementMethod,
			byte updateState)	{
		setByteData
				("referentialIntegrityEnforcementMethod",
				referentialIntegrityEnforcementMethod,
				updateState);
	}
	
	private String getReferentialIntegrityInsertRestrictionNameData (){
		return  getStringData
				("referentialIntegrityInsertRestrictionName");
	}
	
	private void updateReferentialIntegrityInsertRestrictionNameData
			(String referentialIntegrityInsertRestrictionName)	{
		setStringData
				("referentialIntegrityInsertRestrictionName",
				referentialIntegrityInsertRestrictionName,
				(byte)1);
	}
	
	private void setReferentialIntegrityInsertRestrictionNameData
			(String referentialIntegrityInsertRestrictionName,
			byte updateState)	{
		setStringData
				("referentialIntegrityInsertRestrictionName",
				referentialIntegrityInsertRestrictionName,
				updateState);
	}
	
	private String getReferentialIntegrityMultiplicityNameData (){
		return  getStringData
				("referentialIntegrityMultiplicityName");		
	}
	
	private void updateReferentialIntegrityMultiplicityNameData
			(String referentialIntegrityMultiplicityName)	{
		setStringData
				("referentialIntegrityMultiplicityName",
				referentialIntegrityMultiplicityName,
				(byte)1);
	}
	
	private void setReferentialIntegrityMultiplicityNameData
			(String referentialIntegrityMultiplicityName,
			byte updateState)	{
		setStringData
				("referentialIntegrityMultiplicityName",
				referentialIntegrityMultiplicityName,
				updateState);
	}
	
	private String getReferentialIntegrityUpdateRuleNameData (){
		return  getStringData
				("referentialIntegrityUpdateRuleName");
	}
	
	private void updateReferentialIntegrityUpdateRuleNameData
			(String referentialIntegrityUpdateRuleName)	{
		setStringData
				("referentialIntegrityUpdateRuleName",
				referentialIntegrityUpdateRuleName,
				(byte)1);
	}
	
	private void setReferentialIntegrityUpdateRuleNameData
			(String referentialIntegrityUpdateRuleName,
			byte updateState)	{
		setStringData
				("referentialIntegrityUpdateRuleName",
				referentialIntegrityUpdateRuleName,
				updateState);
	}
	
	private byte getReferentialIntegrityUpdateRuleTypeData (){
		return  getByteData
				("referentialIntegrityUpdateRuleType");
	}
	
	private void updateReferentialIntegrityUpdateRuleTypeData
			(byte referentialIntegrityUpdateRuleType)	{
		setByteData
				("referentialIntegrityUpdateRuleType",
				referentialIntegrityUpdateRuleType,
				(byte)1);
	}
	
	private void setReferentialIntegrityUpdateRuleTypeData
			(byte referentialIntegrityUpdateRuleType,
			byte updateState)	{
		setByteData
				("referentialIntegrityUpdateRuleType",
				referentialIntegrityUpdateRuleType,
				updateState);
	}
	
	private String getUniqueConstraintRoleNameData (){
		return  getStringData
				("uniqueConstraintRoleName");
	}
	
	private void updateUniqueConstraintRoleNameData
			(String uniqueConstraintRoleName)	{
		setStringData
				("uniqueConstraintRoleName",
				uniqueConstraintRoleName,
				(byte)1);
	}
	
	void setUniqueConstraintRoleNameData
			(String uniqueConstraintRoleName,
			byte updateState)	{
		setStringData
				("uniqueConstraintRoleName",
				uniqueConstraintRoleName,
				updateState);
	}	
	
	/**
	 * Read by the public hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement; the
	 * constructors default it to false.
	 */
	private boolean getHasReferenceConstraintRoleMultiplicityUpperBoundEnforcementData	(){
		return getBooleanData ("hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement");
	}

	private void updateHasReferenceConstraintRoleMultiplicityUpperBoundEnforcementData
			(boolean hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement)	{
		setBooleanData
				("hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement",
				hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement,
				(byte)1);
	}

	private void setHasReferenceConstraintRoleMultiplicityUpperBoundEnforcementData
			(boolean hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement,
			byte updateState) {
		setBooleanData
				("hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement",
				hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement,
				updateState);
	}
	
	/**
	 * Read by the public hasReferentialIntegrityInsertRestriction; the constructors default it to
	 * false.
	 */
	private boolean getHasReferentialIntegrityInsertRestrictionData	(){
		return getBooleanData ("hasReferentialIntegrityInsertRestriction");
	}

	private void updateHasReferentialIntegrityInsertRestrictionData
			(boolean hasReferentialIntegrityInsertRestriction)	{
		setBooleanData
				("hasReferentialIntegrityInsertRestriction",
				hasReferentialIntegrityInsertRestriction,
				(byte)1);
	}

	private void setHasReferentialIntegrityInsertRestrictionData
			(boolean hasReferentialIntegrityInsertRestriction,
			byte updateState) {
		setBooleanData
				("hasReferentialIntegrityInsertRestriction",
				hasReferentialIntegrityInsertRestriction,
				updateState);
	}	
	
	/**
	 * The role-name accessors are final, so subclasses cannot redirect them to other entries; the
	 * remaining public accessors can be overridden.
	 */
	public final String getUniqueConstraintRoleName (){
		return  getUniqueConstraintRoleNameData ();
	}		
	
	/**
	 * A null name is passed straight to setStringData; this class adds no null or empty check.
	 */
	public final void setUniqueConstraintRoleName
			(String uniqueConstraintRoleName)	{
		updateUniqueConstraintRoleNameData (uniqueConstraintRoleName);
	}

	public final String getReferenceConstraintRoleName (){
		return  getReferenceConstraintRoleNameData ();
	}
	
	public final void setReferenceConstraintRoleName
			(String referenceConstraintRoleName)	{
		updateReferenceConstraintRoleNameData (referenceConstraintRoleName);
	}
	
	/**
	 * Only readers are public for the two bounds and the upper-bound flag; writing them takes the
	 * package-private set*Data methods with an explicit state.
	 */
	public int getReferenceConstraintRoleMultiplicityLowerBound (){
		return  getReferenceConstraintRoleMultiplicityLowerBoundValueData ();		
	}
	
	public int getReferenceConstraintRoleMultiplicityUpperBound (){
		return  getReferenceConstraintRoleMultiplicityUpperBoundValueData ();		
	}
	
	public boolean isReferenceConstraintRoleMultiplicityUpperBound ()	{
		return getIsReferenceConstraintRoleMultiplicityUpperBoundData ();
	}
	
	/**
	 * Stores the byte as given and records state 1 through the update writer;
	 * getReferentialIntegrityUpdateRuleType then returns the same byte.
	 */
	public void setReferentialIntegrityUpdateRuleType
			(byte referentialIntegrityUpdateRuleType)	{
		updateReferentialIntegrityUpdateRuleTypeData(referentialIntegrityUpdateRuleType);
	}	
	
	
	public byte getReferentialIntegrityUpdateRuleType ()	{
		return  getReferentialIntegrityUpdateRuleTypeData ();
	}
	
	public void setReferentialIntegrityDeleteRuleType
			(byte referentialIntegrityDeleteRuleType)	{
		updateReferentialIntegrityDeleteRuleTypeData (referentialIntegrityDeleteRuleType);
	}
	
	public byte getReferentialIntegrityDeleteRuleType ()	{
		return  getReferentialIntegrityDeleteRuleTypeData ();
	}
	
	public void setReferentialIntegrityEnforcementMethod
			(byte referentialIntegrityEnforcementMethod)	{
		updateReferentialIntegrityEnforcementMethodData (referentialIntegrityEnforcementMethod);
	}
	
	public byte getReferentialIntegrityEnforcementMethod ()	{
		return  getReferentialIntegrityEnforcementMethodData ();
	}
	
	
	/**
	 * Rule-name setters follow the same pattern as the type setters: the name is stored unchanged,
	 * with state 1.
	 */
	public void setReferentialIntegrityUpdateRuleName
			(String referentialIntegrityUpdateRuleName)	{
		updateReferentialIntegrityUpdateRuleNameData (referentialIntegrityUpdateRuleName);
	}
	
	public String getReferentialIntegrityUpdateRuleName ()	{
		return  getReferentialIntegrityUpdateRuleNameData ();
	}
	
	public void setReferentialIntegrityDeleteRuleName
			(String referentialIntegrityDeleteRuleName)	{
		updateReferentialIntegrityDeleteRuleNameData (referentialIntegrityDeleteRuleName);
	}

	public String getReferentialIntegrityDeleteRuleName	(){
		return  getReferentialIntegrityDeleteRuleNameData ();
	}
	
	public void setReferentialIntegrityMultiplicityName
			(String referentialIntegrityMultiplicityName)	{
		updateReferentialIntegrityMultiplicityNameData (referentialIntegrityMultiplicityName);
	}	

	public String getReferentialIntegrityMultiplicityName ()	{
		return  getReferentialIntegrityMultiplicityNameData ();
	}
	
	public void setReferentialIntegrityInsertRestrictionName
			(String referentialIntegrityInsertRestrictionName)	{
		updateReferentialIntegrityInsertRestrictionNameData (referentialIntegrityInsertRestrictionName);
	}	
	
	public String getReferentialIntegrityInsertRestrictionName ()	{
		return  getReferentialIntegrityInsertRestrictionNameData ();
	}
	
	/**
	 * Both convenience setters below call this method, so all three routes write the same entry
	 * with state 1.
	 */
	public void setReferentialIntegrityInsertRestriction
			(boolean hasReferentialIntegrityInsertRestriction)	{
		updateHasReferentialIntegrityInsertRestrictionData
				(hasReferentialIntegrityInsertRestriction);
	}
	
	public void setWithReferentialIntegrityInsertRestriction	(){
		setReferentialIntegrityInsertRestriction (true);
	}	

	public void setWithoutReferentialIntegrityInsertRestriction	(){
		setReferentialIntegrityInsertRestriction (false);
	}
	
	public boolean hasReferentialIntegrityInsertRestriction	(){
		return getHasReferentialIntegrityInsertRestrictionData	();
	}
	
	/**
	 * The with and without forms below just pass true or false here, so every route records state
	 * 1.
	 */
	public void setReferenceConstraintRoleMultiplicityUpperBoundEnforcement
			(boolean hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement)	{
		updateHasReferenceConstraintRoleMultiplicityUpperBoundEnforcementData
				(hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement);
	}
	
	public void setWithReferenceConstraintRoleMultiplicityUpperBoundEnforcement	(){
		setReferenceConstraintRoleMultiplicityUpperBoundEnforcement (true);
	}
	
	public void setWithoutReferenceConstraintRoleMultiplicityUpperBoundEnforcement	(){
		setReferenceConstraintRoleMultiplicityUpperBoundEnforcement (false);
	}
	
	public boolean hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement ()	{
		return getHasReferenceConstraintRoleMultiplicityUpperBoundEnforcementData	();
	}
	
	/**
	 * Compares the two owning tables with ==, by reference, not equals. Two distinct objects
	 * describing the same table therefore count as non-reflexive, and the result is true when both
	 * getters return null. Example: if both getters return the same object T, T == T holds and
	 * this returns true.
	 */
	public boolean isReflexive ()	{
		if	(
					getReferenceConstraintOwningTable ()
				==
					getUniqueConstraintOwningTable() ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Always the opposite of isReflexive, so overriding that method changes both answers.
	 */
	public boolean isNonReflexive ()	{
		return !isReflexive ();
	}
	
	/**
	 * Defined as the negation of isIdentifyingRelationship, so changing that method changes both
	 * answers.
	 */
	public boolean isNonIdentifyingRelationship ()	{
		return !isIdentifyingRelationship	();
	}
	
	public boolean isImplicitRelationship ()	{
		return !isExplicitRelationship	();
	}
	
	/**
	 * Returns true if the proposed lower bound differs from the stored one, or the proposed
	 * upper-bound flag differs from the stored flag, each judged by stateChanged; it returns false
	 * only when both match. Example: with stored lower bound 0 and flag false, (0, false) gives
	 * false, while (1, false) or (0, true) gives true. It only compares and never writes.
	 */
	boolean lowerBoundValueChangedWithUpperBound	
			(int lowerBoundValue, boolean upperBoundCondition)	{
		if  (
						!stateChanged
								(getReferenceConstraintRoleMultiplicityLowerBound	(),
								lowerBoundValue)
					&&
						!stateChanged
								(isReferenceConstraintRoleMultiplicityUpperBound	(),
								upperBoundCondition)
				){		
			return false;
		}
		else	{
			return true;
		}
	}
	
	/**
	 * Copies settings onto the target through its public setters, so the values are recorded with
	 * whatever state those setters use. The identifying status comes from
	 * wasInitiallyIdentifyingRelationship, not from isIdentifyingRelationship. Role names, both
	 * multiplicity bounds, the upper-bound flag, upper-bound enforcement and navigability are not
	 * copied.
	 */
	public	void transferState	(IRelationship relationship)	{
		if	(wasInitiallyIdentifyingRelationship)	{
			relationship.setAsIdentifyingRelationship	();
			}
		else	{
			relationship.setAsNonIdentifyingRelationship ();
		}
		relationship.setComment (getComment	());
		relationship.setReferentialIntegrityDeleteRuleName
				(getReferentialIntegrityDeleteRuleName	());
		relationship.setReferentialIntegrityDeleteRuleType
				(getReferentialIntegrityDeleteRuleType	());
		relationship.setReferentialIntegrityEnforcementMethod
				(getReferentialIntegrityEnforcementMethod());
		relationship.setReferentialIntegrityInsertRestriction
				(hasReferentialIntegrityInsertRestriction	());
		relationship.setReferentialIntegrityInsertRestrictionName
				(getReferentialIntegrityInsertRestrictionName	());
		relationship.setReferentialIntegrityMultiplicityName
				(getReferentialIntegrityMultiplicityName());
		relationship.setReferentialIntegrityUpdateRuleName
				(getReferentialIntegrityUpdateRuleName());
		relationship.setReferentialIntegrityUpdateRuleType
				(getReferentialIntegrityUpdateRuleType ());
		// Negated because the target's setter takes the blocked sense: a source where direct
		// action is not blocked (true) sets blocked to false on the target.
		relationship.setDirectActionBlocked(!this.isDirectActionNotBlocked());
	}
	
	/**
	 * Hands only this object to the visitor; nothing owned by the relationship is visited from
	 * here.
	 */
	public void acceptForSelfOnly
			(IDataModelGuardianFirstVisitor dataModelVisitor) {
		dataModelVisitor.visit(this);
	}
	
	public boolean isParentTableEndNavigable() {
		return isParentTableEndNavigable;
	}

	/**
	 * Assigns the field directly, with no update state and no effect on the data collection.
	 */
	public void setParentTableEndAsNavigable(boolean isNavigable) {
		this.isParentTableEndNavigable = isNavigable;
	}

	public boolean isChildTableEndNavigable() {
		return isChildTableEndNavigable;
	}

	public void setChildTableEndAsNavigable(boolean isNavigable) {
		this.isChildTableEndNavigable = isNavigable;
	}
	
	/**
	 * These defaults describe a relationship that is not a placeholder: this returns false,
	 * getPlaceHolder returns null and resolvePlaceHolder ignores its argument. Because none of
	 * them is final, a subclass may override them.
	 */
	public  boolean isReferencePlaceHolder ()	{
		return false;
	}
	
	/**
	 * Returns null, consistent with isReferencePlaceHolder answering false; callers should check
	 * that answer before using the result.
	 */
	public IPlaceHolder getPlaceHolder() {
		return null;
	}

	/**
	 * Does nothing here; the given unique constraint is not stored or used.
	 */
	public void resolvePlaceHolder(IUniqueConstraint uniqueConstraint) {
	}


}
