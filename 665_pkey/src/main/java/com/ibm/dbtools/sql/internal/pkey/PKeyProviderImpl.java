package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * The key provider of the plain SQL model (any vendor's model built on it): keys of databases,
 * schemas, tables, views, columns, indexes, constraints, triggers, sequences, routines, user
 * defined types, privileges and of the data types and expressions that objects hold.
 * Providers of vendor models extend {@link #build(EObject)} with their own kinds.
 */
public class PKeyProviderImpl extends AbstractPKeyProvider {

	private final PKeyBuilder builder = new PKeyBuilder() {
		public PKey build(EObject eObj) {
			return PKeyProviderImpl.this.build(eObj);
		}

		public PKey build(PKey parentPKey, String pkeyString) {
			return pkeyString != null && pkeyString.startsWith("D(") ? SQLDatabasePKey.factory(pkeyString) : null; //$NON-NLS-1$
		}
	};

	private final PKeyFinder rootFinder = new PKeyFinder() {
		public EObject find(EObject eObj) {
			java.util.Set<EObject> seen = new java.util.HashSet<EObject>();
			for (EObject current = eObj; current != null && seen.add(current); current = owner(current)) {
				if (current instanceof Database) {
					return current;
				}
			}
			return null;
		}
	};

	/** @return the object holding the given one on the way to the database */
	private static EObject owner(EObject o) {
		if (o instanceof Schema) {
			Schema schema = (Schema) o;
			return schema.getDatabase() != null ? schema.getDatabase()
					: schema.getCatalog() != null ? schema.getCatalog().getDatabase() : null;
		}
		if (o.eContainer() != null) {
			return o.eContainer();
		}
		// the SQL model keeps schemas' objects (and a database's table spaces ...) by two way
		// reference: the object's single reference back to the list that holds it
		for (EReference ref : o.eClass().getEAllReferences()) {
			if (!ref.isMany() && !ref.isDerived() && ref.getEOpposite() != null && ref.getEOpposite().isMany()
					&& !ref.getEOpposite().isContainment() && o.eGet(ref) instanceof EObject) {
				return (EObject) o.eGet(ref);
			}
		}
		return null;
	}

	protected PKeyBuilder getPKeyBuilder() {
		return builder;
	}

	protected PKeyFinder getRootFinder() {
		return rootFinder;
	}

	public boolean isSupported(EObject object) {
		return object instanceof SQLObject;
	}

	/** @return the key of an object of the SQL model, null for other objects */
	protected PKey build(EObject o) {
		if (o instanceof Database) {
			return SQLDatabasePKey.factory((Database) o);
		} else if (o instanceof Schema) {
			return SQLSchemaPKey.factory((Schema) o);
		} else if (o instanceof ViewTable) {
			return SQLViewPKey.factory((ViewTable) o);
		} else if (o instanceof Table) {
			return SQLTablePKey.factory((Table) o);
		} else if (o instanceof Column) {
			return SQLColumnPKey.factory((Column) o);
		} else if (o instanceof Index) {
			return SQLIndexPKey.factory((Index) o);
		} else if (o instanceof PrimaryKey) {
			return SQLPrimaryKeyPKey.factory((PrimaryKey) o);
		} else if (o instanceof UniqueConstraint) {
			return SQLUniqueConstraintPKey.factory((UniqueConstraint) o);
		} else if (o instanceof ForeignKey) {
			return SQLForeignKeyPKey.factory((ForeignKey) o);
		} else if (o instanceof CheckConstraint) {
			return SQLCheckConstraintPKey.factory((CheckConstraint) o);
		} else if (o instanceof Trigger) {
			return SQLTriggerPKey.factory2((Trigger) o);
		} else if (o instanceof Sequence) {
			return SQLSequencePKey.factory((Sequence) o);
		} else if (o instanceof Procedure) {
			return SQLProcedurePKey.factory((Procedure) o);
		} else if (o instanceof Method) {
			// a method of a structured type is held by the type, other methods by their schema
			Method method = (Method) o;
			if (method.eContainer() != null) {
				return new SQLMethodPKey(method.getName(), build(method.eContainer()), (EReference) method.eContainmentFeature());
			}
			return method.getSchema() != null ? new SQLMethodPKey(method.getName(), SQLSchemaPKey.factory(method.getSchema()),
					SQLSchemaPackage.eINSTANCE.getSchema_Routines()) : null;
		} else if (o instanceof Function) {
			return SQLUserDefinedFunctionPKey.factory((Function) o);
		} else if (o instanceof DistinctUserDefinedType) {
			return SQLDistinctUserDefinedTypePKey.factory((DistinctUserDefinedType) o);
		} else if (o instanceof StructuredUserDefinedType) {
			return SQLStructuredUserDefinedTypePKey.factory((StructuredUserDefinedType) o);
		} else if (o instanceof Privilege) {
			Privilege privilege = (Privilege) o;
			return privilege.getObject() != null ? SQLPrivilegePKey.factory(build(privilege.getObject()), privilege) : null;
		} else if ((o instanceof DataType || o instanceof ValueExpression) && o.eContainer() != null) {
			PKey owner = build(o.eContainer());
			if (owner == null) {
				return null;
			}
			String feature = o.eContainingFeature().getName();
			return o instanceof DataType ? new SQLDataTypePKey(owner, feature) : new SQLValueExpressionPKey(owner, feature);
		}
		return null;
	}
}
