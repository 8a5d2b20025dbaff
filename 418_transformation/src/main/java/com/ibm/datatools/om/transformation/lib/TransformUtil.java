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
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.om.transformation.intermodel.AbstractSQLObjectProperties;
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
}
