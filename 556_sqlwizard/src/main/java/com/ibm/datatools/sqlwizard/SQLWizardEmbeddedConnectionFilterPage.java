/*
 * Schema filter page whose filter is built from a predicate string that callers can set before the
 * page is used. Showing the page stores FALSE under SQLNewConnectionWizard.SKIP, which tells that
 * wizard to apply the filter on finish.
 */
package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.sqlwizard.plugin.Messages;

import org.eclipse.wst.rdb.connection.internal.ui.filter.SchemaFilterWizardPage;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;

public class SQLWizardEmbeddedConnectionFilterPage extends SchemaFilterWizardPage
{
	protected String myDefaultPredicate;
	public SQLWizardEmbeddedConnectionFilterPage(String pageName)
	{
		super(pageName);
		setTitle(Messages.datatools_connectionwizard_filterpage_title);
	}
	
	public SQLWizardEmbeddedConnectionFilterPage(String pageName, String filterPredicate)
	{
		this(pageName);
		myDefaultPredicate = filterPredicate;
	}
	
	public String getDefaultPredicate()
	{
		return myDefaultPredicate;
	}
	
	public void setDefaultPredicate(String s)
	{
		myDefaultPredicate = s;
	}
	
	/**
	 * Builds a new filter from the current predicate on each call, so a later setDefaultPredicate
	 * takes effect.
	 */
	protected ConnectionFilter getConnectionFilter()
	{
		return new ConnectionFilterImpl(myDefaultPredicate);
	}

	public void setVisible(boolean visible)
	{
		// FALSE marks that the user reached this page; SQLNewConnectionWizard.performFinish
		// applies the filter only then.
		if (visible)
			getControl().setData(SQLNewConnectionWizard.SKIP, Boolean.FALSE);
		super.setVisible(visible);
	}
}
