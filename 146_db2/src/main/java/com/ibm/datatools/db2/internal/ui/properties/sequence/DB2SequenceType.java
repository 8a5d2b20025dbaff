package com.ibm.datatools.db2.internal.ui.properties.sequence;

import com.ibm.datatools.modeler.properties.column.Precision;
import com.ibm.datatools.modeler.properties.sequence.SequenceType;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Sequence type block whose datatype control is the DB2 variant.
 */
public class DB2SequenceType extends SequenceType{

	/**
	 * Constructor, creates the GUI elements for this GUI set and adds them to the composite
	 * @param composite composite to which the GUI elements are added
	 *
	 */
	public DB2SequenceType(Composite composite,TabbedPropertySheetWidgetFactory factory) {
		super(composite,factory);
	}
	
	/**
	 * replaces the SequenceDatatype of the parent's "AddElements" with a DB2SequenceDatatype
	 */
	protected void AddElements(Composite m_parent,TabbedPropertySheetWidgetFactory m_factory)
	{
		// Precision is laid out below the datatype control, so the datatype must be created first.
		m_dataType = new DB2SequenceDatatype(m_parent,m_factory,null, m_listener);
		m_precision = new Precision(m_parent,m_factory,m_dataType.getAttachedControl());
	}
}
