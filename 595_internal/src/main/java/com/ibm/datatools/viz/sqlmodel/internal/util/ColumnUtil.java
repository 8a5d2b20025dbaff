package com.ibm.datatools.viz.sqlmodel.internal.util;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.viz.sqlmodel.internal.adapters.PrimitiveTypeAdapter;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.uml2.uml.LiteralUnlimitedNatural;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * The data type of a column as the UML visualisation shows it: a UML primitive type named after the
 * column's type with its length ("VARCHAR(20)"), and nullability as the multiplicity of its property
 * ([0..1] nullable, [1..1] not null). Also the way back: the type or length a UML edit gives is set
 * on the column.
 */
public final class ColumnUtil {

	private ColumnUtil() {
	}

	/** The column's type as it is shown, with its length or precision (e.g. "VARCHAR(20)", "DECIMAL(5,2)"). */
	public static String getTypedName(Column column) {
		String name = null;
		try {
			name = IDataToolsUIServiceManager.INSTANCE.getColumnHelperService().getDataType(column);
		} catch (RuntimeException e) {
			// no column helper service outside the workbench: the type's own name below
		}
		if ((name == null || name.length() == 0) && column.getDataType() != null) {
			name = column.getDataType().getName();
		}
		return name == null ? "" : name; //$NON-NLS-1$
	}

	/** The UML primitive type standing for the column's type (one per typed name). */
	public static Type getType(Column column) {
		return PrimitiveTypeAdapter.eINSTANCE.createPrimitiveType(getTypedName(column), null);
	}

	/** [0..1] for a nullable column, [1..1] for a not null one; bounds that already match are kept. */
	public static void setMultiplicity(Property property, boolean nullable) {
		int lower = nullable ? 0 : 1;
		if (!isBound(property.getLowerValue(), lower)) {
			property.setLowerValue(bound(lower));
		}
		if (!isBound(property.getUpperValue(), 1)) {
			property.setUpperValue(bound(1));
		}
	}

	private static boolean isBound(ValueSpecification value, int bound) {
		return value instanceof LiteralUnlimitedNatural && ((LiteralUnlimitedNatural) value).getValue() == bound;
	}

	private static ValueSpecification bound(int value) {
		LiteralUnlimitedNatural literal = UMLFactory.eINSTANCE.createLiteralUnlimitedNatural();
		literal.setValue(value);
		return literal;
	}

	/** The length of a character or binary string type, the precision of a numeric type; else 0. */
	public static Integer getDataTypeLength(Column column) {
		DataType type = column.getDataType();
		if (type instanceof CharacterStringDataType) {
			return Integer.valueOf(((CharacterStringDataType) type).getLength());
		}
		if (type instanceof BinaryStringDataType) {
			return Integer.valueOf(((BinaryStringDataType) type).getLength());
		}
		if (type instanceof NumericalDataType) {
			return Integer.valueOf(((NumericalDataType) type).getPrecision());
		}
		return Integer.valueOf(0);
	}

	/** Sets the length (string types) or precision (numeric types) of the column's type. */
	public static void setDataTypeLength(Column column, Integer length) {
		if (length == null) {
			return;
		}
		DataType type = column.getDataType();
		if (type instanceof CharacterStringDataType) {
			((CharacterStringDataType) type).setLength(length.intValue());
		} else if (type instanceof BinaryStringDataType) {
			((BinaryStringDataType) type).setLength(length.intValue());
		} else if (type instanceof NumericalDataType) {
			((NumericalDataType) type).setPrecision(length.intValue());
		}
	}

	/** Gives the column the predefined type of the name its database defines; an unknown name changes nothing. */
	public static void setType(Column column, String typeName) {
		if (column.getTable() == null || column.getTable().getSchema() == null) {
			return;
		}
		Database database = ModelHelper.getDatabase(column.getTable().getSchema());
		if (database == null) {
			return;
		}
		DatabaseDefinition definition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		PredefinedDataType type = definition == null ? null : definition.getPredefinedDataType(typeName);
		if (type != null) {
			column.setContainedType(type);
		}
	}
}
