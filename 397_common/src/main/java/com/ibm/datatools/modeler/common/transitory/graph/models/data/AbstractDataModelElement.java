package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.DataGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertexConsumer;
import com.ibm.datatools.modeler.common.utilities.mutables.MutableInteger;

import java.util.BitSet;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The parent class of all data model shared elements.  Defines the attributes,
 * characteristics, and behaviors shared by all.
 */
abstract class AbstractDataModelElement extends DataGraphVertex implements IAbstractDataModelElement
{
	/**
	 * These are the defaults returned by queryMaximumNameLength and queryMaximumCommentLength.
	 * Subclasses may override those queries.
	 */
	private final static int DEFAULT_MAXIMUM_NAME_LENGTH = 128;
	private final static int DEFAULT_MAXIMUM_COMMENT_LENGTH = 32000;
	
	private static IOrderedNamedDataCollectionShape abstractDataModelElementShape;
	static
	{
		// The capacity of 3 matches the three names defined below. This shape is combined with the
		// subclass shape in every constructor.
		abstractDataModelElementShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(3);
		abstractDataModelElementShape.defineShape("dataModelElementComment", (byte) 0);
		abstractDataModelElementShape.defineShape("dataModelElementName", (byte) 0);
		abstractDataModelElementShape.defineShape("dataModelElementLabel", (byte) 0);
	}
	
	private String storedDataModelElementName;
	private boolean isModifiable = true;
	private BitSet consumerDefinableBitSet;
	// the reference to the datatools object
	private SQLObject sqlObject;
	
	AbstractDataModelElement(String dataModelElementName, DataModel owningDataModel)
	{
		this(dataModelElementName, (SQLObject)null, owningDataModel);
	}
	
	AbstractDataModelElement(String dataModelElementName, DataModel owningDataModel, IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape)
	{
		this(dataModelElementName, (SQLObject)null, owningDataModel, orderedNamedDataCollectionShape);
	}
	
	AbstractDataModelElement(String dataModelElementName, SQLObject sqlObject, DataModel owningDataModel)
	{
		this(dataModelElementName, sqlObject, owningDataModel, OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionVoidShape());
	}
	
	AbstractDataModelElement(String dataModelElementName, SQLObject sqlObject, DataModel owningDataModel, IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape)
	{
		// The subclass shape is combined with this class's shape before the vertex is built, so
		// the name, comment and label slots exist before the setters below run.
		super(owningDataModel, orderedNamedDataCollectionShape.getCombinedShape(abstractDataModelElementShape));
		// Comment, name and label are first set to "" with update state 2 so that every slot holds
		// a value. Only then is the real name written, also with state 2.
		setDataModelElementCommentData("", (byte) 2);
		setDataModelElementNameData("", (byte) 2);
		setDataModelElementLabelData("", (byte) 2);
		setDataModelElementNameData(dataModelElementName, (byte) 2);
		this.sqlObject = sqlObject;
	}
	
	AbstractDataModelElement(String dataModelElementName, DataModel owningDataModel, DataGraphVertex owningDataGraphVertex)
	{
		this(dataModelElementName, owningDataModel, new DataGraphVertex[]{owningDataGraphVertex});
	}
	
	AbstractDataModelElement(String dataModelElementName, SQLObject sqlObject, DataModel owningDataModel, DataGraphVertex owningDataGraphVertex)
	{
		this(dataModelElementName, sqlObject, owningDataModel, new DataGraphVertex[]{owningDataGraphVertex});
	}
	
	AbstractDataModelElement(String dataModelElementName, SQLObject sqlObject, DataModel owningDataModel, DataGraphVertex owningDataGraphVertex, IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape)
	{
		this(dataModelElementName, sqlObject, owningDataModel, new DataGraphVertex[]{owningDataGraphVertex}, orderedNamedDataCollectionShape);
	}

	AbstractDataModelElement(String dataModelElementName, DataModel owningDataModel, DataGraphVertex owningDataGraphVertexA, DataGraphVertex owningDataGraphVertexB)
	{
		this(dataModelElementName, owningDataModel, new DataGraphVertex[]{owningDataGraphVertexA, owningDataGraphVertexB});
	}
	
	AbstractDataModelElement(String dataModelElementName, DataModel owningDataModel, DataGraphVertex owningDataGraphVertexA, DataGraphVertex owningDataGraphVertexB, IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape)
	{
		this(dataModelElementName, owningDataModel, new DataGraphVertex[]{owningDataGraphVertexA, owningDataGraphVertexB}, orderedNamedDataCollectionShape);
	}

	AbstractDataModelElement(String dataModelElementName, SQLObject sqlObject, DataModel owningDataModel, DataGraphVertex owningDataGraphVertexA, DataGraphVertex owningDataGraphVertexB)
	{
		this(dataModelElementName, sqlObject, owningDataModel, new DataGraphVertex[]{owningDataGraphVertexA, owningDataGraphVertexB});
	}
	
	AbstractDataModelElement(String dataModelElementName, SQLObject sqlObject, DataModel owningDataModel, DataGraphVertex owningDataGraphVertexA, DataGraphVertex owningDataGraphVertexB, IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape)
	{
		this(dataModelElementName, sqlObject, owningDataModel, new DataGraphVertex[]{owningDataGraphVertexA, owningDataGraphVertexB}, orderedNamedDataCollectionShape);
	}
	
	AbstractDataModelElement(String dataModelElementName, DataModel owningDataModel, DataGraphVertex[] owningDataGraphVertices)
	{
		this(dataModelElementName, (SQLObject)null, owningDataModel, owningDataGraphVertices);
	}
	
	AbstractDataModelElement(String dataModelElementName, DataModel owningDataModel, DataGraphVertex[] owningDataGraphVertices, IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape)
	{
		this(dataModelElementName, (SQLObject)null, owningDataModel, owningDataGraphVertices, orderedNamedDataCollectionShape);
	}
	
	AbstractDataModelElement(String dataModelElementName, SQLObject sqlObject, DataModel owningDataModel, DataGraphVertex[] owningDataGraphVertices)
	{
		this(dataModelElementName, sqlObject, owningDataModel, owningDataGraphVertices, OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionVoidShape());
	}
	
	AbstractDataModelElement(String dataModelElementName, SQLObject sqlObject, DataModel owningDataModel, DataGraphVertex[] owningDataGraphVertices, IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape)
	{
		// Does the same initialization as the other full constructor, but also attaches the given
		// owning vertices.
		super(owningDataModel, owningDataGraphVertices, orderedNamedDataCollectionShape.getCombinedShape(abstractDataModelElementShape));
		setDataModelElementCommentData("", (byte) 2);
		setDataModelElementNameData("", (byte) 2);
		setDataModelElementLabelData("", (byte) 2);
		setDataModelElementNameData(dataModelElementName, (byte) 2);
		this.sqlObject = sqlObject;
	}

	/**
	 * Retrieve the data model elements name that was assigned at construction.
	 */
	private String getDataModelElementNameData()
	{
		return getStringData("dataModelElementName");
	}

	/**
	 * Update the name of the data model element to not notify the guardian of the file
	 * is unmodified state change.
	 * @param dataModelElementName -
	 *            the new data model element name.
	 */
	private void updateDataModelElementNameData(String dataModelElementName)
	{
		setDataModelElementNameData(dataModelElementName, (byte) 1);
	}

	private void setDataModelElementNameData(String dataModelElementName, byte updateState)
	{
		setStringData("dataModelElementName", dataModelElementName, updateState);
	}

	/**
	 * Retrieve the data model elements comment that was assigned.
	 */
	private String getDataModelElementCommentData()
	{
		return getStringData("dataModelElementComment");
	}
	
	/**
	 * Update the comment of the data model element to not notify the guardian of the file
	 * is unmodified state change.
	 * @param dataModelElementComment -
	 *            the new data model element comment.
	 */
	private void updateDataModelElementCommentData(String dataModelElementComment)
	{
		setDataModelElementCommentData(dataModelElementComment, (byte) 1);
	}

	/**
	 * Update the comment of the data model element to not notify the guardian of the file
	 * is unmodified state change.
	 * @param dataModelElementComment -
	 *            the new data model element comment.
	 * @param updateState -
	 *            the event type.
	 */
	private void setDataModelElementCommentData(String dataModelElementComment, byte updateState)
	{
		setStringData("dataModelElementComment", dataModelElementComment, updateState);
	}

	/**
	 * Retrieve the data model elements label that was assigned.
	 */
	private String getDataModelElementLabelData()
	{
		return getStringData("dataModelElementLabel");
	}
	
	/**
	 * Update the label of the data model element to not notify the guardian of the file
	 * is unmodified state change.
	 * @param dataModelElementLabel -
	 *            the new data model element label.
	 */
	private void updateDataModelElementLabelData(String dataModelElementLabel)
	{
		setDataModelElementLabelData(dataModelElementLabel, (byte) 1);
	}

	/**
	 * Update the label of the data model element to not notify the guardian of the file
	 * is unmodified state change.
	 * @param dataModelElementLabel -
	 *            the new data model element label.
	 * @param updateState -
	 *            the event type.
	 */
	private void setDataModelElementLabelData(String dataModelElementLabel, byte updateState)
	{
		setStringData("dataModelElementLabel", dataModelElementLabel, updateState);
	}
	
	/**
	 * Query for whether this object has a non validated stored name.
	 */
	public boolean hasStoredName()
	{
		// Returns false if setStoredName was never called, because the field has no
		// initializer.
		if(storedDataModelElementName != null && storedDataModelElementName.trim().length() > 0)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Retrieve bit set, if any, that is used by this element to
	 * facilitate some tailored operation. 
	 */
	public BitSet getBitSet()
	{
		return this.consumerDefinableBitSet;
	}
	

	/**
	 * Set bit set used by this element to facilitate some tailored operation.
	 */
	public void setBitSet(BitSet bitSet)
	{
		this.consumerDefinableBitSet = bitSet;
	}
	
	/**
	 * Retrieve the tentative stored name that was assigned at construction but
	 * has not yet been validated by the owning package.
	 * @see IOwnedDataModelElement#getName()
	 */
	public String getStoredName()
	{
		return this.storedDataModelElementName;
	}
	
	/**
	 * Set the tentative stored named but do not validate against other names.
	 * @see IOwnedDataModelElement#setName(String)
	 */
	public void setStoredName(String storedDataModelElementName)
	{
		this.storedDataModelElementName = storedDataModelElementName;
	}
	
	/**
	 * Query to determine if this has an associated SQLObject entity from
	 * an existing database.
	 * @return true if the associated entity is not null
	 * and false otherwise.
	 */
	public final boolean hasSQLObject()
	{
		if(sqlObject != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Retrieve the associated SQLObject entity from an existing  
	 * database.
	 * @return the associated entity.
	 */
	public final SQLObject getSqlObject()
	{
		return this.sqlObject;
	}
	
	/**
	 * Set the associated SQLObject entity as retrieved from an  
	 * existing database.
	 * @param sqlObject - the associated entity.
	 */
	public final void setSQLObject(SQLObject sqlObject)
	{
		this.sqlObject = sqlObject;
	}

	/**
	 * Retrieve the data model that owns the element.
	 */
	DataModel getDataModel()
	{
		return (DataModel)getOwningGraph();
	}
	
	/**
	 * Retrieve the data model that owns the element.
	 */
	public final IDataModel getOwningDataModel()
	{
		return getDataModel();
	}
	
	/**
	 * Query this data model element to see if its name is the same as that of
	 * the passed data model element. 
	 * 
	 * @param abstractDataModelElement -
	 *            the data model element to compare to this data model element.
	 * @return true if the names are the same and false otherwise.
	 */
	boolean hasSameNameAs(IAbstractDataModelElement abstractDataModelElement)
	{
		return getDataModelElementNameData().equals(abstractDataModelElement.getName());
	}

	/**
	 * Retrieve the data model element name of this data model element.
	 */
	public String getName()
	{
		return getDataModelElementNameData();
	}

	/**
	 * Retrieve the data model element name of this data model element such that the name is
	 * qualified up to <code>depth</code> levels.  Note name qualification is determined by directed
	 * graph relationships.  The qualified names of all parents are sorted and joined with ":".
	 * 
	 * @param depth -
	 *            the maximum levels to rise in name qualification.
	 */
	public String getQualifiedName(int depth)
	{
		// Without a depth limit, recursion follows incoming edges until a vertex with in-degree 0
		// is reached. A negative depth never reaches 0 on the way. A cycle would recurse without
		// end.
		String strQualifiedName = new String(getName());
		
		if (depth == 0)
		{
			return getName();
		}
		
		int inDegree = getDirectedGraphVertexInDegree();
		
		if (inDegree == 0)
		{
			return strQualifiedName;
		}
		
		// Example: a column "C" under two parents that qualify as "T1" and "T2" yields
		// "C.(T1:T2)". With a single parent the parentheses are left out.
		final StringBuffer qualifiedNameStringBuffer = new StringBuffer(strQualifiedName + ".");
		
		if (inDegree > 1)
		{
			qualifiedNameStringBuffer.append("(");
		}
		
		final Vector parentsVector = new Vector();
		final MutableInteger mutableIntDepth = new MutableInteger(depth);
		
		// Direction 0 enumerates the parent vertices. Each parent's qualified name is computed one
		// level shallower and inserted in sorted order, so the result does not depend on
		// enumeration order.
		enumerateAdjacentDirectedGraphVertexSet((byte) 0, new IDirectedGraphVertexConsumer()
		{
			public void consumeDirectedGraphVertex(IDirectedGraphVertex directedGraphVertex)
			{
				insertInOrder(((IAbstractDataModelElement)directedGraphVertex).getQualifiedName(mutableIntDepth.getValue() - 1), parentsVector);
			}
			
			private void insertInOrder(String qualifiedName, Vector vector)
			{
				for(int i = 0; i < vector.size() ; i++)
				{
					if(qualifiedName.compareTo((String)vector.elementAt(i)) < 0)
					{
						vector.insertElementAt(qualifiedName, i);
						return;
					}
				}
				vector.addElement(qualifiedName);
			}
		});
		
		// elementAt(0) is safe here because an in-degree above zero means the consumer added at
		// least one entry.
		qualifiedNameStringBuffer.append(parentsVector.elementAt(0));
		
		for (int i = 1; i < parentsVector.size(); i++)
		{
			qualifiedNameStringBuffer.append(":" + parentsVector.elementAt(i));
		}
		
		if (inDegree > 1)
		{
			qualifiedNameStringBuffer.append(")");
		}
		
		return qualifiedNameStringBuffer.toString();
	}
	
	/**
	 * Assign the <code>name</code> to the element.
	 * @param name -
	 *            the new element name.
	 * @throws ElementNamespaceConflictException -
	 *             when <code>name</code> cannot be assigned to this element.
	 */
	public void setName(String name) throws ElementNamespaceConflictException
	{
		// The rename goes ahead if it differs only in case, or if the subclass allows the new name
		// and that name is not blank. Otherwise it throws. The non-short-circuit "|" evaluates
		// both operands, so canChangeNameTo is called even for case-only changes.
		if (stateChanged(getName(), name))
		{
			if ((!(
					(equalsIgnoreCase(name)) 
					| 
					(canChangeNameTo(name) && nameIsExistent(name))
				  ))
			)
			{
				throw createNamespaceConflictException();
			}
			else
			{
				String originalName = getName();
				
				// nameChange runs before the stored name changes, so subclasses can still read the
				// old name through getName. Update state 0 then marks this as a real change.
				nameChange(originalName, name); // subclass impact
				
				setDataModelElementNameData(name, (byte) 0);
				
				postNameChange(originalName, name); // optional subclass impact
			}
		}
	}
	
	/**
	 * Allow an "ancestor" of a derived data model element the
	 * opportunity to set the name data attribute of the derived
	 * data model element without eliciting the generalized
	 * name change protocol.
	 * 
	 * This is an opt in protocol and may or may not be required
	 * as the control logic of the operation dictates.
	 */
	void setNameDataAttributeOnly(String name)
	{
		// Uses update state 1, which skips the name change protocol and the conflict checks.
		updateDataModelElementNameData(name);
	}
	
	private boolean equalsIgnoreCase(String name)
	{
		return getName().equalsIgnoreCase(name);
	}
	
	private boolean nameIsExistent(String name)
	{
		// A null name throws NullPointerException here. A name of only whitespace counts as
		// absent.
		if(name.trim().length() > 0)
		{
			return true;
		}
		return false;
	}
	
	abstract void nameChange(String originalName, String newName);
	abstract boolean canChangeNameTo(String name);
	void postNameChange(String originalName, String newName)
	{
	}
	
	/**
	 * Query to retrieve the maximum length of name for this dataModelElement.
	 */
	public int queryMaximumNameLength()
	{
		return DEFAULT_MAXIMUM_NAME_LENGTH;
	}
	
	/**
	 * Query to retrieve the maximum length of comment for this dataModelElement.
	 */
	public int queryMaximumCommentLength()
	{
		return DEFAULT_MAXIMUM_COMMENT_LENGTH;
	}
	
	/**
	 * Retrieve the data model elements comment.
	 */
	public final String getComment()
	{
		return getDataModelElementCommentData();
	}
	
	/**
	 * Set the data model elements comment.
	 * @param comment - replace the old comment with this comment.
	 */
	public final void setComment(String comment)
	{
		updateDataModelElementCommentData(comment);
	}
	
	/**
	 * Retrieve the data model elements label.
	 */
	public final String getLabel()
	{
		return getDataModelElementLabelData();
	}
	
	/**
	 * Set the data model elements label.
	 * @param label - replace the old label with this label.
	 */
	public final void setLabel(String label)
	{
		updateDataModelElementLabelData(label);
	}
	
	

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// The line break and tabs indent the superclass description under the name.
		return getName() + "\r\n\t\t" + super.toString();
	}
	
	/**
	 * Query whether this data model element is modifiable. 
	 * Importantly, this will refer only to the state change persistence
	 * protocol. It does not refer to whether the entire
	 * data model is unmodifiable. Nor does it refer to whether the
	 * owning package of this data model element is unmodifiable..
	 * 
	 * @return true if this data model element is modifiable and false otherwise.
	 */
	public boolean isModifiable()
	{
		return this.isModifiable;
	}
	
	/**
	 * Set the modifiable state of this data model element. 
	 * Importantly, this will refer only to the state change persistence
	 * protocol. It does not refer to whether the entire
	 * data model is unmodifiable. Nor does it refer to whether the
	 * owning package of this data model element is unmodifiable..
	 * 
	 * @param isModifiable - true if the data model element is to be modifiable and false otherwise.
	 */
	public void setModifiable(boolean isModifiable)
	{
		this.isModifiable = isModifiable;
	}
	
	/**
	 * Set this data model element as modifiable.
	 * Importantly, this will refer only to the state change persistence
	 * protocol. It does not refer to whether the entire
	 * data model is unmodifiable. Nor does it refer to whether the
	 * owning package of this data model element is unmodifiable..
	 * 
	 */
	public void setAsModifiable()
	{
		setModifiable(true);
	}
	
	/**
	 * Set this data model element as unmodifiable.
	 * Importantly, this will refer only to the state change persistence
	 * protocol. It does not refer to whether the entire
	 * data model is unmodifiable. Nor does it refer to whether the
	 * owning package of this data model element is unmodifiable..
	 */
	public void setAsNotModifiable()
	{
		setModifiable(false);
	}
	
	private ElementNamespaceConflictException createNamespaceConflictException()
	{
		return new ElementNamespaceConflictException();
	}
	
	DataModelUncheckedException createDataModelUncheckedException()
	{
		return new DataModelUncheckedException();
	}
	
	public void changed()
	{
		// An element that is backed by a database object is marked modified. An element with no
		// such object is marked added.
		if(hasSQLObject())
		{
			forceToModified();
		}
		else
		{
			forceToAdded();
		}
	}
	
	/**
	 * Accept the <code>dataModelGuardianFirstVisitor</code> by first collecting this data model
	 * element and its dependents, then letting the visitor visit the collected elements.
	 * 
	 * @param dataModelGuardianFirstVisitor -
	 *            the visitor which will visit the collected elements.
	 */
	public void accept(IDataModelGuardianFirstVisitor dataModelGuardianFirstVisitor)
	{
		IDataModelCollectingDependentFirstVisitorAndAcceptor dataModelCollectingDependentFirstVisitorAndAcceptor = new DataModelCollectingDependentFirstVisitorAndAcceptor();
		
		// Collects this element and its dependents first. Only then does the guardian visitor see
		// the collected set, in that order.
		accept(dataModelCollectingDependentFirstVisitorAndAcceptor);
		
		dataModelCollectingDependentFirstVisitorAndAcceptor.accept(dataModelGuardianFirstVisitor);
	}
}
