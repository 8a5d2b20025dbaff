/*
 * Common contract of every data model element: name, stored name, comment, label, bit set,
 * modifiability and an optional SQL object, plus visiting and graph-vertex behavior inherited from
 * the two parent interfaces.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDataGraphVertex;

import java.util.BitSet;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IAbstractDataModelElement extends IDataModelVisitorAcceptor, IDataGraphVertex {

    /**
     * Property keys for the name, comment and label of an element.
     */
    public interface Shape {
        public static final String DATA_MODEL_ELEMENT_NAME = "dataModelElementName";
        public static final String DATA_MODEL_ELEMENT_COMMENT = "dataModelElementComment";
        public static final String DATA_MODEL_ELEMENT_LABEL = "dataModelElementLabel";
    }

	void changed();	
	public BitSet getBitSet();
	public String getComment();
	public String getLabel();
	public String getName();
	public String getQualifiedName(int mode);
	IDataModel getOwningDataModel();
	String getStoredName();
	boolean hasStoredName();
	boolean isModifiable();
	int queryMaximumCommentLength();
	int queryMaximumNameLength();
	void setComment(String comment);

	void setAsModifiable();
	void setAsNotModifiable();
	public void setBitSet(BitSet bitSet);
	public void setLabel(String label);
	public void setModifiable(boolean modifiable);
	/**
	 * Renaming can fail with ElementNamespaceConflictException, so callers must handle a clash
	 * with another name.
	 */
	public void setName(String name) throws ElementNamespaceConflictException;
	void setStoredName(String storedName);
	boolean hasSQLObject();
	public SQLObject getSqlObject();
	public void setSQLObject(SQLObject sqlObject);
}
