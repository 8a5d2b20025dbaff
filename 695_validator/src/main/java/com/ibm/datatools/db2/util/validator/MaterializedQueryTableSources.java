package com.ibm.datatools.db2.util.validator;

import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/** The tables a materialized query table reads (its dependencies), checked for their organization. */
final class MaterializedQueryTableSources {

	private MaterializedQueryTableSources() {
	}

	/** A message for each table the query reads that is (or is not) organized by column, as given. */
	static List<String> sourcesOrganized(Table mqt, boolean byColumn, String message) {
		List<String> messages = new ArrayList<String>();
		for (Iterator<?> it = mqt.getDependencies().iterator(); it.hasNext();) {
			EObject target = ((Dependency) it.next()).getTargetEnd();
			if (target instanceof DB2Table) {
				DB2Table source = (DB2Table) target;
				if ((source.getOrganizeBy() == DB2TableOrganization.COLUMN_LITERAL) == byColumn) {
					messages.add(NLS.bind(message, mqt.getName(), source.getName()));
				}
			}
		}
		return messages;
	}
}
