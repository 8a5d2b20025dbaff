/*
 * Identifies a table reference by a set of named properties held in its own container, and
 * compares two identifiers by those properties.
 */
package com.ibm.datatools.dsoe.vph.core.model.impl;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;

public class TableReferenceIdentifierImpl implements ITableReferenceIdentifier
{

	private IPropertyContainer container = null;

	public TableReferenceIdentifierImpl()
	{
		this.container = new PropertyContainerImpl();
	}

	/**
	 * Returns true only when both sides hold the same number of properties and each of this side's
	 * properties has a same-named property on the other side with an equal, non-null value. For
	 * example, {A=1, B=2} matches {B=2, A=1}, but any null value gives false, even when both
	 * values are null. Name lookup takes the first match, so duplicate names compare only against
	 * that first entry.
	 */
	public boolean isSame(ITableReferenceIdentifier reference)
	{
		if (reference == null) return false;

		int count = this.container.getPropertyCount();
		if (count != reference.getTableIdentiferPropertyContainer().getPropertyCount()) return false;

		for (int i = 0; i < count; i++)
		{
			IProperty p1 = this.container.getPropertyAt(i);
			IProperty p2 = reference.getTableIdentiferPropertyByName(p1.getName());

			if (p2 == null || p1.getValue() == null || p2.getValue() == null) { return false; }

			if (!p1.getValue().equals(p2.getValue())) { return false; }
		}

		return true;
	}

	public IProperty getTableIdentiferPropertyByName(String name)
	{
		return this.container.findPropertyByName(name);
	}

	public String[] getTableIdentiferPropertyNames()
	{
		return this.container.getPropertyNames();
	}

	public IPropertyContainer getTableIdentiferPropertyContainer()
	{
		return this.container;
	}

}
