/*
 * Upgrades Informix data models saved before the DTP_2010_10 model version by pairing generic SQL
 * model objects with newly created Informix-specific counterparts. postLoad decides whether the
 * inherited migration runs at all, and getEObjectMapper supplies the mapper used for it. The
 * mapper's process method records old and new objects in two parallel lists, which size,
 * getOldEObject and getNewEObject read back by index. Objects that already have the Informix type
 * are never paired, so an upgraded model yields no further pairs.
 */
package com.ibm.datatools.core.informix.forwardmigration;

import com.ibm.datatools.core.forwardmigration.DataModelResourceHandlerImpl;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.informix.constraints.ConstraintsFactory;
import com.ibm.db.models.informix.constraints.InformixCheckConstraint;
import com.ibm.db.models.informix.constraints.InformixForeignKey;
import com.ibm.db.models.informix.constraints.InformixIndex;
import com.ibm.db.models.informix.constraints.InformixPrimaryKey;
import com.ibm.db.models.informix.constraints.InformixUniqueConstraint;
import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.schema.SchemaFactory;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.InformixTrigger;
import com.ibm.db.models.informix.tables.TablesFactory;
import com.ibm.db.models.informix.tables.TablesPackage;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class InformixDataModelResourceHandler extends DataModelResourceHandlerImpl {

	/**
	 * Resources whose stored version is older than this are migrated. A resource at exactly
	 * DTP_2010_10 or newer compares at zero or above and is left as loaded.
	 */
	protected final ModelVersion VERSION_OF_LATEST_METAMODEL_CHANGE = ModelVersion.DTP_2010_10;
	
	@Override
	protected DataModelResourceHandlerImpl.EObjectMapper getEObjectMapper() {
		return new InformixObjectMapper();
	}

	@Override
	public void postLoad(XMLResource resource) {
		ModelVersion resourceVersion = ModelHelper.getModelVersion(resource);
		// A result below zero means the file predates the last metamodel change, so the inherited
		// upgrade runs. Otherwise postLoad does nothing, and the base class behaviour is skipped
		// as well.
		if (resourceVersion.compareTo(VERSION_OF_LATEST_METAMODEL_CHANGE) < 0) {
			super.postLoad(resource);
		}
	}
	
	/**
	 * Holds the migration pairs: position i of sqlEObjects is the original SQL object and position
	 * i of informixEObjects is its replacement. Every branch that adds to one list adds to the
	 * other in the same call, which keeps both lists the same length.
	 */
	private class InformixObjectMapper extends EObjectMapper {

		private ArrayList<EObject> sqlEObjects = new ArrayList<EObject>();
		private ArrayList<EObject> informixEObjects = new ArrayList<EObject>();

		private static final String INFORMIX_10 = "10";
		
		private static final String INFORMIX_10_0 = "10.0";
		
		public InformixObjectMapper() {
			super();
		}

		@Override
		public void process(EObject eObject) {
			if (eObject instanceof Database && !(eObject instanceof InformixDatabase)) {
				// The version is rewritten on the original database before it is paired, so
				// whatever reads the old object later sees the adjusted version.
				changeDatabaseVersion((Database) eObject);
				sqlEObjects.add(eObject);
				informixEObjects.add(SchemaFactory.eINSTANCE.createInformixDatabase());
			} else if (eObject instanceof PersistentTable && !(eObject instanceof InformixTable)) {
				sqlEObjects.add(eObject);
				informixEObjects.add(TablesFactory.eINSTANCE.createInformixTable());
			} else if (eObject instanceof Trigger && !(eObject instanceof InformixTrigger)) {
				sqlEObjects.add(eObject);
				InformixTrigger infxTrigger = TablesFactory.eINSTANCE.createInformixTrigger();
				// Triggers are the only pairing that copies values here: the generic action
				// statement becomes the Informix foreach action statement, and the generic when
				// condition becomes the foreach when condition.
				infxTrigger.eSet(TablesPackage.eINSTANCE.getInformixTrigger_ForeachActionStmt(), eObject.eGet(SQLTablesPackage.eINSTANCE.getTrigger_ActionStatement()));
				infxTrigger.eSet(TablesPackage.eINSTANCE.getInformixTrigger_ForeachWhenCondition(), eObject.eGet(SQLTablesPackage.eINSTANCE.getTrigger_When()));
				informixEObjects.add(infxTrigger );
			} else if (eObject instanceof PrimaryKey && !(eObject instanceof InformixPrimaryKey)) {
				sqlEObjects.add(eObject);
				informixEObjects.add(ConstraintsFactory.eINSTANCE.createInformixPrimaryKey());
			} else if (eObject instanceof CheckConstraint && !(eObject instanceof InformixCheckConstraint)) {
				sqlEObjects.add(eObject);
				informixEObjects.add(ConstraintsFactory.eINSTANCE.createInformixCheckConstraint());
			} else if (eObject instanceof UniqueConstraint && !(eObject instanceof InformixUniqueConstraint)) {
				sqlEObjects.add(eObject);
				informixEObjects.add(ConstraintsFactory.eINSTANCE.createInformixUniqueConstraint());
			} else if (eObject instanceof ForeignKey && !(eObject instanceof InformixForeignKey)) {
				// Drop the references of the modeling relationship annotation before mapping
				ForeignKey key = (ForeignKey)eObject;
				EAnnotation eAnnotation = key.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
				// The references are unset only when the annotation exists and they are set. A key
				// without the modeling relationship annotation is paired as it is.
				if (eAnnotation != null && eAnnotation.eIsSet(EcorePackage.eINSTANCE.getEAnnotation_References())) {
					eAnnotation.eUnset(EcorePackage.eINSTANCE.getEAnnotation_References());
				}

				sqlEObjects.add(eObject);
				informixEObjects.add(ConstraintsFactory.eINSTANCE.createInformixForeignKey());
			} else if (eObject instanceof Index && !(eObject instanceof InformixIndex)) {
				sqlEObjects.add(eObject);
				informixEObjects.add(ConstraintsFactory.eINSTANCE.createInformixIndex());
			} else if (eObject instanceof InformixStorageSpace) {
				InformixStorageSpace ss = (InformixStorageSpace) eObject;
				EList tables = ss.getTables();
				if (!tables.isEmpty()) {
					Object tableObj = tables.get(0);
					if (tableObj instanceof InformixTable) {
						Schema schema = ((InformixTable) tableObj).getSchema();
						if (schema != null) {
							Database db = schema.getDatabase();
							if (db != null && db instanceof InformixDatabase) {
								((InformixDatabase) db).getDbspace(ss.getName());
							}
						}
					}
				}
			}
		}

		/**
		 * Change the database version for Informix 10 to Informix 10.0
		 */
		private void changeDatabaseVersion(Database database) {

			DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry()
					.getDefinition(database);

			// Example: a registered definition reporting version "10" sets the database to "10.0".
			// Any other version, or no definition found for the database, leaves it unchanged.
			if (dbDef != null && dbDef.getVersion().equals(INFORMIX_10)) {
				database.setVersion(INFORMIX_10_0);
			}
		}

		@Override
		public int size() {
			// Counts pairs, not processed objects: storage spaces, already-Informix objects and
			// unmatched types add nothing.
			return sqlEObjects.size();
		}

		@Override
		public EObject getOldEObject(int location) {
			// Valid positions run from 0 to size()-1. The object at the same position in
			// getNewEObject is the replacement for the one returned here.
			return sqlEObjects.get(location);
		}

		@Override
		public EObject getNewEObject(int location) {
			return informixEObjects.get(location);
		}
	}

}
