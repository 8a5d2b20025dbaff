/*
 * Supplies the mask column picker with DB2 columns of a table that DB2UIUtility reports as fit for
 * a mask. For a Table input, getElements returns those columns as a flat list. hasChildren is
 * always false, so no element expands. m_excludeUsedColumns is passed negated to the utility in
 * both getElements and getChildren, and setExcludeUsedColumns changes it for later calls.
 */
package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.db.models.db2.DB2Column;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DB2MaskColumnPickerContentProvider implements ITreeContentProvider
{
	protected boolean m_excludeUsedColumns = false;

	protected ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();

	public void dispose()
	{
		// do nothing
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
		// do nothing
	}

	public Object[] getElements(Object inputElement)
	{
		List<DB2Column> columns = new ArrayList<DB2Column>();

		// Any input that is not a Table yields an empty array.
		if (inputElement instanceof Table)
		{
			Table table = (Table) inputElement;

			columns.addAll(DB2UIUtility.getAllColumnsGoodForCreatingMask(table, !m_excludeUsedColumns));
		}

		return columns.toArray(new DB2Column[columns.size()]);
	}

	public Object[] getChildren(Object parentElement)
	{
		// The parent is cast without a check, so it must be a Table.
		List<DB2Column> children = DB2UIUtility.getAllColumnsGoodForCreatingMask((Table) parentElement, !m_excludeUsedColumns);

		return children.toArray(new Object[children.size()]);
	}

	public Object getParent(Object element)
	{
		// The parent comes from the containment service, and the element must be an EObject for
		// the cast.
		return containmentService.getContainer((EObject) element);
	}

	public boolean hasChildren(Object element)
	{
		return false;
	}

	public boolean includeUsedColumns()
	{
		return m_excludeUsedColumns;
	}

	public void setExcludeUsedColumns(boolean excludeUsedColumns)
	{
		m_excludeUsedColumns = excludeUsedColumns;
	}
}
