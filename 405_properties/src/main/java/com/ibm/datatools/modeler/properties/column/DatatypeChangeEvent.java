package com.ibm.datatools.modeler.properties.column;

import org.eclipse.swt.widgets.Event;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * SWT event passed to the callback listener when the data type of an object changed; tells whether
 * the change came from a type the user selected, rather than from the model being refreshed.
 */
public class DatatypeChangeEvent extends Event
{
	public DatatypeChangeEvent(SQLObject obj)
	{
		this(obj, false);
	}
	
	public DatatypeChangeEvent(SQLObject obj, boolean selectedDatatype)
	{
		super();
		
		m_obj = obj;
		m_selectedDatatype = selectedDatatype;
	}
	
	public SQLObject getObject()
	{
		return m_obj;
	} 
	
	public boolean isSelectedDatatype()
	{
		return m_selectedDatatype;
	}
	
	private SQLObject 		m_obj 				= null;
	private boolean 		m_selectedDatatype 	= false;
}
