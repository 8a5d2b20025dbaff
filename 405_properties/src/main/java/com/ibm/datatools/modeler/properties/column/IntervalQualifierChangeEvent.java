/*
 * An SWT Event subclass that carries an interval qualifier mask and an optional SQL object, both
 * set at construction and read back through the getters.
 */
package com.ibm.datatools.modeler.properties.column;

import org.eclipse.swt.widgets.Event;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class IntervalQualifierChangeEvent extends Event
{
	/**
	 * The constructor.
	 * 
	 * @param maskQualifier
	 */
	public IntervalQualifierChangeEvent(int maskQualifier)
	{
		// With no object given, getObject returns null for this event.
		this(null, maskQualifier);
	}
	
	/**
	 * The constructor.
	 * 
	 * @param obj
	 * @param maskQualifier
	 */
	public IntervalQualifierChangeEvent(SQLObject obj, int maskQualifier)
	{
		super();
		
		m_obj = obj;
		m_maskQualifier = maskQualifier;
	}
	
	public SQLObject getObject()
	{
		return m_obj;
	} 
	
	public int getMaskQualifier()
	{
		return m_maskQualifier;
	}
	
	protected void finalize() throws Throwable
	{		
		// Clears the object reference before the superclass finalization runs.
		m_obj = null;
		
		super.finalize();
	}
	
	private SQLObject 		m_obj 				= null;
	private int 			m_maskQualifier 	= 0;
}
