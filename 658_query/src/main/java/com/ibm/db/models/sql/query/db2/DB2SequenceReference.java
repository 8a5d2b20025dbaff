package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.query.ValueExpressionAtomic;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
 * A representation of the model object '<em><b>DB2SequenceReference</b></em>'.
 * @model
 * @generated
 */
public interface DB2SequenceReference extends ValueExpressionAtomic {
	/**
	 * Returns the value of the '<em><b>SequenceReferenceType</b></em>' attribute.
	 * @generated
	 */
	DB2SequenceReferenceType getSequenceReferenceType();

	/**
	 * Sets the value of the '{@link #getSequenceReferenceType() <em>SequenceReferenceType</em>}' attribute.
	 * @generated
	 */
	void setSequenceReferenceType(DB2SequenceReferenceType value);

	/**
	 * Returns the value of the '<em><b>Sequence</b></em>' reference.
	 * @generated
	 */
	Sequence getSequence();

	/**
	 * Sets the value of the '{@link #getSequence() <em>Sequence</em>}' reference.
	 * @generated
	 */
	void setSequence(Sequence value);

	/**
	 * Returns the value of the '<em><b>AbbreviateKeywords</b></em>' attribute.
	 * @generated
	 */
	boolean isAbbreviateKeywords();

	/**
	 * Sets the value of the '{@link #isAbbreviateKeywords() <em>AbbreviateKeywords</em>}' attribute.
	 * @generated
	 */
	void setAbbreviateKeywords(boolean value);
} // DB2SequenceReference
