package com.ibm.datatools.metadata.mapping.scenario.rdb.viewproviders;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractWrapperNode;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Tree node wrapping a logical data model object. The location part is the trimmed object name, or
 * a placeholder when the name is empty.
 */
public class LDMNode extends AbstractWrapperNode
{

	public static final String UNNAMED_ELEMENT = "<unnamed>";

	/**
	 * Construct this LDMNode attached to a parent node, using concrete data.
	 * @param viewProvider view provider that governs how this node is set up
	 * @param parent parent node
	 * @param index index in the current sequence of siblings
	 * @param data information associated with this node
	 * @param resourceSpecification resource specification of this node
	 */
	public LDMNode(IViewContentProvider viewProvider, IWrapperNode parent, int index, 
			Object data, MSLResourceSpecification resourceSpecification) {
		// The location part is set below, after the superclass constructor has run.
		super(viewProvider, parent, index, data, null, resourceSpecification);
		
		// compute location part
		StringBuffer buffer = new StringBuffer();
		if (data instanceof SQLObject)
		{
			SQLObject sqlObj = (SQLObject)data;
			String name = sqlObj.getName();
			if (name != null)
			{
				// Trimming comes before the emptiness check, so a name of only blanks also gets
				// the placeholder. For example, "  " becomes "<unnamed>".
				name = name.trim();
			}
			if (name == null || name.length() == 0)
			{
				name = UNNAMED_ELEMENT;
			}

			buffer.append(name);
		}

		// Data that is not an SQLObject gets an empty location part.
		locationPart = buffer.toString();
	}
	
	/**
	 * The cast assumes the wrapped data is an SQLObject.
	 */
	public List getModelChildren() {
		return LDMUtil.getChildren((SQLObject)data);
	}

	/**
	 * A null model list gives null, not an empty list. Each child receives its position among its
	 * siblings and shares this node's resource specification.
	 */
	public List createWrapperNodes(List modelObjects) {
		List children = new ArrayList();
		if (modelObjects == null) {
			return null;
		}
		int index = 0;
		for (Iterator i = modelObjects.iterator(); i.hasNext(); ) {
			SQLObject sqlObj = (SQLObject)i.next();
			children.add(new LDMNode(viewProvider, this, index++, sqlObj, getMSLResourceSpecification()));
		}	
		
		return children;

	}

	/**
	 * Only attributes count as primitive leaves; any other object or non-SQL data does not.
	 */
	public boolean hasPrimitiveType() {
		if (!(data instanceof SQLObject))
		{
			return false;
		}
		else
		{
			return data instanceof Attribute;
		}
	}

	/**
	 * The cast assumes SQLObject data; the raw name is returned, which can be null and is not
	 * trimmed.
	 */
	public String getName()
	{
		return ((SQLObject)getData()).getName();
	}

	public boolean isAttribute()
	{
		return getData() instanceof Attribute;
	}

	/**
	 * Walks up the parents to the nearest entity. If none is found, the result is null;
	 * non-attributes also get null.
	 */
	public IWrapperNode getAttributeContainer()
	{
		if (!isAttribute())
		{
			return null;
		}
		IWrapperNode theParent = getParent();
		while ((theParent != null) && !(theParent.getData() instanceof Entity))
		{
			theParent = theParent.getParent();
		}
		
		return theParent;
	}

   public boolean isRootStructureNode() {
      return false;
   }


}
