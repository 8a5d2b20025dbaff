/*
 * Supplies the rows of the Order By grid: one new OrderTableElement for each ORDER BY
 * specification of the input select statement, in clause order.
 */
package com.ibm.datatools.sqlwizard.views;

import org.eclipse.datatools.sqltools.sqlbuilder.views.GridContentProvider;
import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;

/**
 * Content provider for the Order By grid in the query wizard.
 *
 */
public class OrderGridContentProvider extends GridContentProvider {

	/**
	 * Constructor of class.
	 */
	public OrderGridContentProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);

	}

	public Object[] getElements(Object inputElement) {
		adapterFactory.adapt(inputElement, IStructuredItemContentProvider.class);
		Object elements[] = (Object[]) null;

		if (inputElement instanceof QuerySelectStatement) {
			QuerySelectStatement s = (QuerySelectStatement) inputElement;
			Object arrObject[] = null;
			ArrayList l = new ArrayList();

			// Every call builds fresh wrappers, so rows from an earlier refresh are different
			// objects; an empty clause gives an empty array.
			for (Iterator it = s.getOrderByClause().iterator(); it.hasNext();) {
				OrderBySpecification currCol = (OrderBySpecification) it.next();
				OrderTableElement e = new OrderTableElement(currCol);
				l.add(e);
			}
			return l.toArray();

		}
		// Any input other than a select statement yields null rather than an empty array.
		return elements;
	}

}
