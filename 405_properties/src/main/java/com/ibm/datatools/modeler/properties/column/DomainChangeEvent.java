package com.ibm.datatools.modeler.properties.column;

import org.eclipse.swt.widgets.Event;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * SWT event passed to the callback listener when the domain of a column changed, so the elements
 * that show its data type refresh from the column.
 */
public class DomainChangeEvent extends Event
{
	public DomainChangeEvent(Column column)
	{
		super();
		
		m_column = column;
	}
	
	public Column getColumn()
	{
		return m_column;
	}
	
	private Column 		m_column 				= null;
}
