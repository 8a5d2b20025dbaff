package com.ibm.datatools.om.transformation.lib;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.AbstractSQLObjectProperties;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;
import com.ibm.db.models.oracle.OraclePackageElement;
import com.ibm.xtools.transform.core.ITransformContext;

/**
 * What the transformation's rules and extractors share: the target schema, result lists and
 * source model kept on the transform contexts (found up the context chain), the kinds of source
 * objects each transform accepts, the database definition of a model and small value helpers.
 */
public final class TransformUtil {

	private TransformUtil() {
	}

	/** The schema the target objects go to (CONTEXT_TARGET_SCHMA). */
	public static Schema getTargetSchema(ITransformContext context) {
		return (Schema) context.getPropertyValue(ConstantManager.TARGET_SCHEMA);
	}

	/** Adds a made object to the transformation's result, once. */
	public static void addToResult(ITransformContext context, Object model) {
		add(context.getPropertyValue(ConstantManager.TRANSFORMATION_RESULT), model);
	}

	/** Adds an object to the temporary result (tables whose dependent objects are still to come), once. */
	public static void addToTempResult(ITransformContext context, Object model) {
		add(context.getPropertyValue(ConstantManager.TRANSFORMATION_TEMP_RESULT), model);
	}

	@SuppressWarnings("unchecked")
	private static void add(Object list, Object model) {
		if (list instanceof List && model != null && !((List<Object>) list).contains(model))
			((List<Object>) list).add(model);
	}

	/** The object of the result named so (case ignored); null where none is. */
	public static Object getObjectFromResult(String name, ITransformContext context) {
		return find(context.getPropertyValue(ConstantManager.TRANSFORMATION_RESULT), name);
	}

	/** The object of the transformation's source (CONTEXT_SOURCE) named so (case ignored); null where none is. */
	public static Object getObjectFromSource(String name, ITransformContext context) {
		return find(context.getPropertyValue("CONTEXT_SOURCE"), name); //$NON-NLS-1$
	}

	private static Object find(Object objects, String name) {
		if (!(objects instanceof Collection) || name == null)
			return null;
		for (Iterator<?> it = ((Collection<?>) objects).iterator(); it.hasNext();) {
			Object o = it.next();
			String oName = o instanceof SQLObject ? ((SQLObject) o).getName()
					: o instanceof AbstractSQLObjectProperties ? ((AbstractSQLObjectProperties) o).getName() : null;
			if (name.equalsIgnoreCase(oName))
				return o;
		}
		return null;
	}

	/** Puts the object in the schema (its "schema" feature). */
	public static void setSchema(SQLObject object, Schema schema) {
		EStructuralFeature feature = object.eClass().getEStructuralFeature(ConstantManager.SCHEMA);
		if (feature != null)
			object.eSet(feature, schema);
	}

	/** The shared Boolean constant of a value; null stays null. */
	public static Boolean getBooleanConstant(Boolean value) {
		if (value == null)
			return null;
		return value.booleanValue() ? ConstantManager.BOOLEAN_TRUE : ConstantManager.BOOLEAN_FALSE;
	}

	public static String findAndReplace(String value, String regex, String replacement) {
		return value == null ? null : value.replaceAll(regex, replacement);
	}

	/** The database definition of a model's database. */
	public static DatabaseDefinition getDatabaseDefinitions(Database database) {
		return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
	}

	public static boolean isCanAcceptView(Object object) {
		return object instanceof ViewTable;
	}

	/** PL/SQL packages (Oracle or DB2 LUW). */
	public static boolean isCanAcceptPackage(Object object) {
		return object instanceof OraclePackage || object instanceof PLSQLPackage;
	}

	public static boolean isCanAcceptPackageBody(Object object) {
		return object instanceof OraclePackageBody;
	}

	/** Routines of their own: not packages nor the procedures and functions inside them. */
	public static boolean isCanAcceptRoutine(Object object) {
		return object instanceof Routine && !isCanAcceptPackage(object) && !(object instanceof OraclePackageElement);
	}

	public static boolean isCanAcceptProcs(Object object) {
		return object instanceof Procedure && isCanAcceptRoutine(object);
	}

	/** The table space references of the target tables: LUW's regular data table space, z/OS's table space. */
	private static final String[] TABLE_SPACE_FEATURES = { "regularDataTableSpace", "tableSpace" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Names the table spaces of the target tables (objects at the same index as their sources) as
	 * the transformed tables are named (TableRule): the options' table space name for tables where
	 * one is given, otherwise the source table's; a target table without a table space gets one of
	 * the target factory (initialized for the target) with that name.
	 */
	public static void handleTableSpaceNames(SQLObject[] srcObjects, OMOptionsInfo omOptionsInfo, SQLObject[] trgtObjects) {
		String optionName = omOptionsInfo.getTablespaceNameForTables();
		for (int i = 0; i < trgtObjects.length; i++) {
			if (!(trgtObjects[i] instanceof PersistentTable))
				continue;
			EStructuralFeature feature = tableSpaceFeature(trgtObjects[i]);
			if (feature == null)
				continue;
			String name = optionName;
			if (name == null || name.isEmpty()) {
				SQLObject src = i < srcObjects.length ? srcObjects[i] : null;
				EStructuralFeature srcFeature = src == null ? null : tableSpaceFeature(src);
				Object srcTableSpace = srcFeature == null ? null : src.eGet(srcFeature);
				name = srcTableSpace instanceof SQLObject ? ((SQLObject) srcTableSpace).getName() : null;
			}
			if (name == null || name.isEmpty())
				continue;
			SQLObject tableSpace = (SQLObject) trgtObjects[i].eGet(feature);
			if (tableSpace == null) {
				tableSpace = (SQLObject) AbstractTargetFactory.getSharedInstance().createTablespaceModel();
				trgtObjects[i].eSet(feature, tableSpace);
			}
			tableSpace.setName(name);
		}
	}

	private static EStructuralFeature tableSpaceFeature(SQLObject table) {
		for (String featureName : TABLE_SPACE_FEATURES) {
			EStructuralFeature feature = table.eClass().getEStructuralFeature(featureName);
			if (feature != null)
				return feature;
		}
		return null;
	}

	/**
	 * Names the storage groups of the partitions of the z/OS target tables' indexes as the options'
	 * storage group, where one is given (as ToZIndexRule names those of transformed indexes);
	 * partitions without a storage group are left so.
	 */
	public static void handleStorageGroupForIndex(SQLObject[] srcObjects, OMOptionsInfo omOptionsInfo, SQLObject[] trgtObjects) {
		String stoGroupName = omOptionsInfo.getStoGroupName();
		if (stoGroupName == null || stoGroupName.isEmpty())
			return;
		for (SQLObject trgt : trgtObjects) {
			if (!(trgt instanceof ZSeriesTable))
				continue;
			for (Object index : ((ZSeriesTable) trgt).getIndex()) {
				if (!(index instanceof ZSeriesIndex))
					continue;
				for (Object partition : ((ZSeriesIndex) index).getPartitions()) {
					if (((ZSeriesPartition) partition).getStorageGroup() != null)
						((ZSeriesPartition) partition).getStorageGroup().setName(stoGroupName);
				}
			}
		}
	}
}
