package com.ibm.datatools.internal.core.util;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * The details of a column that its copies keep (name, type, nullability ...).
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.SimpleColumnDetails}.
 */
public class SimpleColumnDetails extends org.eclipse.datatools.enablement.ibm.util.SimpleColumnDetails {

	public SimpleColumnDetails(Column column) {
		super(column);
	}
}
