package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.BusinessModel;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.util.Collection;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The class is business model for WTAA UI component.
 * 
 *  
 * 
 */
public class WTAABusinessModel extends BusinessModel<WTAAInfo>
{
	/**
	 * Name for tables data property
	 */
	public static String TABLE_DATA = "tableData";

	/**
	 * Name for statements data property
	 */
	public static String STMT_DATA = "stmtData";

	/**
	 * Name of the selected tables vector
	 */
	public static final String SEL_TABLES = "selTables";

	/**
	 * selected tables vector
	 */
	private Object[] selTables = new Object[0];

	/**
	 * WTAA info
	 */
	private WTAAInfo domainObj;
	
	/**
	 * tables list
	 */
	private Collection<WTAATableImpl> tables;
	
	/**
	 * statement list
	 */
	private Collection<WTAAStatementImpl> statements;
	

	/**
	 * The method is to get project context from views context.
	 * 
	 * @param context
	 * @return IContext
	 */
	public IContext getProjectContext(Context context)
	{
		if (context == null)
		{
			return null;
		}
		// The project context is stored under the IContext class name; a null context gives null.
		return (IContext) context.find(IContext.class.getName());
	}

	/**
	 * Get the current workload from views context
	 * 
	 * @param context
	 * @return Workload
	 */
	public Workload getCurrentWorkload(Context context)
	{
		if (context == null)
		{
			return null;
		}

		// The workload is looked up under the Workload class name; a null context gives null.
		return (Workload) context.find(Workload.class.getName());

	}

	/**
	 * @return the wtaaInfo
	 */
	public WTAAInfo getWtaaInfo()
	{
		// The WTAA info is the model's domain object, with no separate field.
		return (WTAAInfo) this.getDomainObj();
	}

	/**
	 * @param wtaaInfo
	 *            the wtaaInfo to set
	 */
	public void setWtaaInfo(WTAAInfo wtaaInfo)
	{
		this.setDomainObj(wtaaInfo);
	}

	/**
	 * Get selected rows from the view
	 */
	public Object[] getSelTables()
	{
		return this.selTables;
	}

	public void setSelTables(Object[] selTables)
	{
		// The old array is kept so listeners receive both the previous and the new selection.
		Object oldValue = this.selTables;
		this.selTables = selTables;
		this.firePropertyChange(SEL_TABLES, oldValue, selTables);
	}

	/**
	 * Set data which are selected by user from view. The data are all row objects
	 * of the view.
	 * 
	 * @param selection
	 */
	public void setSelectedData(ISelection selection)
	{
		// Selections that are not structured are ignored, which leaves the previously selected
		// data unchanged.
		if (selection instanceof IStructuredSelection)
		{
			IStructuredSelection ss = (IStructuredSelection) selection;
			super.setSelectedData(ss.toArray());
		}
	}

	@Override
	public void setDomainObj(WTAAInfo model)
	{
		super.setDomainObj(model);
	}

	/**
	 * set table data in the model. Set it in the model so
	 * that UI components which are responsible to display the table data can get data changes from
	 * the model, and refresh themselves.
	 */
	public void setTablesData(Collection<WTAATableImpl> tables)
	{
		Collection<WTAATableImpl> oldTables = this.tables;
		this.tables = tables;
		// A null or empty collection puts the model in STATUS_INIT, otherwise STATUS_VIEW. The
		// status is set before the event fires, so listeners see it. Tables and statements share
		// one status, so the setter called last decides it.
		if (tables == null || tables.size() == 0)
		{
			this.setStatus(STATUS_INIT);
		}
		else
		{
			this.setStatus(STATUS_VIEW);
		}
		firePropertyChange(TABLE_DATA, oldTables, tables);
	}

	public Collection<WTAATableImpl> getTablesData()
	{
		return tables;
	}
	
	/**
	 * set statements data in the model. Set it in the model so
	 * that UI components which are responsible to display the statements data can get data changes from
	 * the model, and refresh themselves.
	 */
	public void setStatementsData(Collection<WTAAStatementImpl> statements)
	{
		Collection<WTAAStatementImpl> oldStatements = this.statements;
		this.statements = statements;
		// Same status rule as setTablesData, driven by the statement list.
		if (statements == null || statements.size() == 0)
		{
			this.setStatus(STATUS_INIT);
		}
		else
		{
			this.setStatus(STATUS_VIEW);
		}
		firePropertyChange(STMT_DATA, oldStatements, statements);
	}

	public Collection<WTAAStatementImpl> getStatementsData()
	{
		return statements;
	}
	
	

}
