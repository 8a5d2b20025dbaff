/*
 * A value object that pairs a tablespace's UML Component with a table, plus an optional
 * stereotype, to stand for a realization link between them. It is the element that
 * LUWTableRealizationProvider adapts. setVizRefProperties stores the URIs of both ends in a
 * structured reference, so both ends are recorded there.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.viz.sqlmodel.internal.util.URIFactory;
import com.ibm.datatools.viz.sqlmodel.internal.util.VizProxyElement;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Stereotype;

public class LUWTableRealizationProxyElement extends VizProxyElement
{
	private final Component tablespaceComponent;
	private final Table table;
	private final Stereotype stereotype;
	
	/**
	 * Package-visible, unlike the table key, so other classes in this package can read the
	 * tablespace URI property.
	 */
	static final String TABLESPACE_URI = "TablespaceURI";//$NON-NLS-1$
	private static final String TABLE_URI = "TableURI";//$NON-NLS-1$
	
	public LUWTableRealizationProxyElement(Component tablespaceComponent, Table table)
	{
		// Leaves the stereotype null.
		this(tablespaceComponent, table, null);
	}

	public LUWTableRealizationProxyElement(Component tablespace, Table table, Stereotype stereotype)
	{
		this.tablespaceComponent = tablespace;
		this.table = table;
		this.stereotype = stereotype;
	}

	public Component getTablespaceComponent()
	{
		return tablespaceComponent;
	}

	public Table getTable()
	{
		return table;
	}

	public Stereotype getStereotype()
	{
		return stereotype;
	}

	@Override
	public void setVizRefProperties(IStructuredReferenceModifier modifier, StructuredReference vizRef)
	{
		super.setVizRefProperties(modifier, vizRef);
		// The superclass properties are written first, then the URI strings of the tablespace
		// component and the table under their own keys.
		modifier.setProperty(vizRef, TABLESPACE_URI, URIFactory.createURI(getTablespaceComponent()).toString());
		modifier.setProperty(vizRef, TABLE_URI, URIFactory.createURI(getTable()).toString());
	}

	/**
	 * The table counts as the owner of the realization.
	 */
	public SQLObject getOwningElement()
	{
		return getTable();
	}
}
