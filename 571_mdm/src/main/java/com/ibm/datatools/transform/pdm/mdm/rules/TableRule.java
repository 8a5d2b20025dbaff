/*
 * Converts each source table into an entity inside a namespace taken from the shared session. On
 * the first table of a session, it also initializes the database definition and the data-type maps
 * from preferences. It creates one data source per schema, using the "dataSource" transform
 * property. Tables whose target namespace is not in the session are skipped.
 */
package com.ibm.datatools.transform.pdm.mdm.rules;

import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.transform.pdm.conditions.IsSubtypeOfKindCondition;
import com.ibm.datatools.transform.pdm.mdm.utils.ModelUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Rule for converting a Table into a Cognos Entity
 */
public class TableRule extends AbstractRule {
	
	/**
	 * Rule ID
	 */
	public static final String ID = "PdmToMdm.table.rule"; //$NON-NLS-1$
	/**
	 * Rule name
	 */
	public static final String NAME = "Table Rule"; //$NON-NLS-1$
	
	public TableRule() {
		super(ID, NAME);
		setAcceptCondition(new IsSubtypeOfKindCondition(SQLTablesPackage.eINSTANCE.getTable()));
	}
	
	public TableRule(String id, String name) {
		super(id, name);
		setAcceptCondition(new IsSubtypeOfKindCondition(SQLTablesPackage.eINSTANCE.getTable()));
	}
	
	@Override
	protected Object createTarget(ITransformContext context) {
		
		Namespace namespace = null;
		Table tab = (Table) context.getSource();
		Schema sch = tab.getSchema();
		String schName = ModelUtility.getSchemaName(sch);
		Database db = ModelHelper.getDatabase(sch);
		
		// The Physical View namespace is used for diagram sources, for schema sources, or when
		// schema namespaces are turned off. For a database source with schema namespaces on, a
		// table in schema HR goes to the namespace named "HR". All three session checks are
		// evaluated, since | does not short-circuit.
		if ((SessionManager.getInstance().isDiagramSource()) | (SessionManager.getInstance().isSchemaSource()) | (!SessionManager.getInstance().generateSchemaNamespace())) {
			namespace = SessionManager.getInstance().getNamespace(ModelUtility.PhysicalView);
		} else {
			namespace = SessionManager.getInstance().getNamespace(schName);
		}
		
		if (namespace == null) {
			// No namespace registered under that name means the table is skipped and no entity is
			// created.
			return null;
		}
		
		// The database definition is looked up from the table's database only once per session, so
		// later tables reuse the first one's definition and type maps.
		if (SessionManager.getInstance().getDbDef() == null) {
			SessionManager.getInstance().setDbDef(RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db));
			ModelUtility.loadDataTypeMapsFromPreferences();
		}
		
		String ds = (String) context.getPropertyValue("dataSource"); //$NON-NLS-1$
		
		// Each schema name gets one data source; later tables of the same schema reuse it, and
		// their "dataSource" property value is not applied.
		if (ModelUtility.getDataSource(schName) == null) {
			ModelUtility.createDataSource(sch, ds);
		}
		
		/* Create MdmEntity */
		ModelUtility.createMdmEntity(tab, namespace);
		
		System.out.println(ID + " is executed on Table: " + tab.getName()); //$NON-NLS-1$
		// Returns the context's existing target; the new entity is reachable through the
		// namespace.
		return context.getTarget();
	}

}
