package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.wizards;

import com.ibm.datatools.uom.migration.CopyDataPair;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The source and target table pairs of a data migration: each table of the source schemas is paired with the
 * target table of the same schema and name, or else of the same name; the user changes a pair's target in the
 * table mapping page this extends. Written for this build from its caller (the migrate data wizard): the part
 * does not hold it.
 */
public class MigrateDataMappingPage extends CopyDataTableMappingPage {

	public void setSourceSchemas(List<Schema> schemas) {
		List<Schema> sourceSchemas = schemas == null ? new ArrayList<Schema>() : schemas;
		List<CopyDataPair> pairs = new ArrayList<CopyDataPair>();
		Table[] targets = getTargetTables();
		for (Schema schema : sourceSchemas) {
			for (Object o : schema.getTables()) {
				if (o instanceof BaseTable) {
					Table source = (Table) o;
					pairs.add(new CopyDataPair(source, match(source, targets)));
				}
			}
		}
		setTableMappingData(pairs);
	}

	/** The target table of the source table's schema and name, else the first of its name; null if none. */
	static Table match(Table source, Table[] targets) {
		Table byName = null;
		for (Table target : targets) {
			if (target.getName() != null && target.getName().equals(source.getName())) {
				String sourceSchema = source.getSchema() == null ? null : source.getSchema().getName();
				String targetSchema = target.getSchema() == null ? null : target.getSchema().getName();
				if (sourceSchema != null && sourceSchema.equals(targetSchema)) {
					return target;
				}
				if (byName == null) {
					byName = target;
				}
			}
		}
		return byName;
	}
}
