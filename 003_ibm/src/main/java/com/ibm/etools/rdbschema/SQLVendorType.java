package com.ibm.etools.rdbschema;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLVendorType</b></em>'.
 * @generated
 */
public final class SQLVendorType extends AbstractEnumerator {
	public static final int SQL92 = 0;

	public static final int SQL99 = 1;

	public static final int DB2UDBNT_V71 = 2;

	public static final int DB2UDBNT_V72 = 3;

	public static final int DB2UDBNT_V8 = 4;

	public static final int DB2UDBNT_V82 = 5;

	public static final int DB2UDBOS390_V6 = 6;

	public static final int DB2UDBOS390_V7 = 7;

	public static final int DB2UDBOS390_V8 = 8;

	public static final int DB2UDBAS400_V4 = 9;

	public static final int DB2UDBAS400_V5 = 10;

	public static final int DB2UDBAS400_V52 = 11;

	public static final int DB2UDBAS400_V53 = 12;

	public static final int DB2EVERYPLACE_V81 = 13;

	public static final int CLOUDSCAPE_V51 = 14;

	public static final int DB2CLOUDSCAPE_V82 = 15;

	public static final int INFORMIX_V93 = 16;

	public static final int INFORMIX_V94 = 17;

	public static final int MSSQLSERVER_V7 = 18;

	public static final int MSSQLSERVER_V70 = 19;

	public static final int SYBASE_V12 = 20;

	public static final int SYBASE_V125 = 21;

	public static final SQLVendorType SQL92_LITERAL = new SQLVendorType(SQL92, "SQL92", "SQL92");

	public static final SQLVendorType SQL99_LITERAL = new SQLVendorType(SQL99, "SQL99", "SQL99");

	public static final SQLVendorType DB2UDBNT_V71_LITERAL = new SQLVendorType(DB2UDBNT_V71, "DB2UDBNT_V71", "DB2UDBNT_V71");

	public static final SQLVendorType DB2UDBNT_V72_LITERAL = new SQLVendorType(DB2UDBNT_V72, "DB2UDBNT_V72", "DB2UDBNT_V72");

	public static final SQLVendorType DB2UDBNT_V8_LITERAL = new SQLVendorType(DB2UDBNT_V8, "DB2UDBNT_V8", "DB2UDBNT_V8");

	public static final SQLVendorType DB2UDBNT_V82_LITERAL = new SQLVendorType(DB2UDBNT_V82, "DB2UDBNT_V82", "DB2UDBNT_V82");

	public static final SQLVendorType DB2UDBOS390_V6_LITERAL = new SQLVendorType(DB2UDBOS390_V6, "DB2UDBOS390_V6", "DB2UDBOS390_V6");

	public static final SQLVendorType DB2UDBOS390_V7_LITERAL = new SQLVendorType(DB2UDBOS390_V7, "DB2UDBOS390_V7", "DB2UDBOS390_V7");

	public static final SQLVendorType DB2UDBOS390_V8_LITERAL = new SQLVendorType(DB2UDBOS390_V8, "DB2UDBOS390_V8", "DB2UDBOS390_V8");

	public static final SQLVendorType DB2UDBAS400_V4_LITERAL = new SQLVendorType(DB2UDBAS400_V4, "DB2UDBAS400_V4", "DB2UDBAS400_V4");

	public static final SQLVendorType DB2UDBAS400_V5_LITERAL = new SQLVendorType(DB2UDBAS400_V5, "DB2UDBAS400_V5", "DB2UDBAS400_V5");

	public static final SQLVendorType DB2UDBAS400_V52_LITERAL = new SQLVendorType(DB2UDBAS400_V52, "DB2UDBAS400_V52", "DB2UDBAS400_V52");

	public static final SQLVendorType DB2UDBAS400_V53_LITERAL = new SQLVendorType(DB2UDBAS400_V53, "DB2UDBAS400_V53", "DB2UDBAS400_V53");

	public static final SQLVendorType DB2EVERYPLACE_V81_LITERAL = new SQLVendorType(DB2EVERYPLACE_V81, "DB2EVERYPLACE_V81", "DB2EVERYPLACE_V81");

	public static final SQLVendorType CLOUDSCAPE_V51_LITERAL = new SQLVendorType(CLOUDSCAPE_V51, "CLOUDSCAPE_V51", "CLOUDSCAPE_V51");

	public static final SQLVendorType DB2CLOUDSCAPE_V82_LITERAL = new SQLVendorType(DB2CLOUDSCAPE_V82, "DB2CLOUDSCAPE_V82", "DB2CLOUDSCAPE_V82");

	public static final SQLVendorType INFORMIX_V93_LITERAL = new SQLVendorType(INFORMIX_V93, "INFORMIX_V93", "INFORMIX_V93");

	public static final SQLVendorType INFORMIX_V94_LITERAL = new SQLVendorType(INFORMIX_V94, "INFORMIX_V94", "INFORMIX_V94");

	public static final SQLVendorType MSSQLSERVER_V7_LITERAL = new SQLVendorType(MSSQLSERVER_V7, "MSSQLSERVER_V7", "MSSQLSERVER_V7");

	public static final SQLVendorType MSSQLSERVER_V70_LITERAL = new SQLVendorType(MSSQLSERVER_V70, "MSSQLSERVER_V70", "MSSQLSERVER_V70");

	public static final SQLVendorType SYBASE_V12_LITERAL = new SQLVendorType(SYBASE_V12, "SYBASE_V12", "SYBASE_V12");

	public static final SQLVendorType SYBASE_V125_LITERAL = new SQLVendorType(SYBASE_V125, "SYBASE_V125", "SYBASE_V125");

	private static final SQLVendorType[] VALUES_ARRAY =
		new SQLVendorType[] {
			SQL92_LITERAL,
			SQL99_LITERAL,
			DB2UDBNT_V71_LITERAL,
			DB2UDBNT_V72_LITERAL,
			DB2UDBNT_V8_LITERAL,
			DB2UDBNT_V82_LITERAL,
			DB2UDBOS390_V6_LITERAL,
			DB2UDBOS390_V7_LITERAL,
			DB2UDBOS390_V8_LITERAL,
			DB2UDBAS400_V4_LITERAL,
			DB2UDBAS400_V5_LITERAL,
			DB2UDBAS400_V52_LITERAL,
			DB2UDBAS400_V53_LITERAL,
			DB2EVERYPLACE_V81_LITERAL,
			CLOUDSCAPE_V51_LITERAL,
			DB2CLOUDSCAPE_V82_LITERAL,
			INFORMIX_V93_LITERAL,
			INFORMIX_V94_LITERAL,
			MSSQLSERVER_V7_LITERAL,
			MSSQLSERVER_V70_LITERAL,
			SYBASE_V12_LITERAL,
			SYBASE_V125_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLVendorType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLVendorType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLVendorType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLVendorType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLVendorType get(int value) {
		switch (value) {
			case SQL92: return SQL92_LITERAL;
			case SQL99: return SQL99_LITERAL;
			case DB2UDBNT_V71: return DB2UDBNT_V71_LITERAL;
			case DB2UDBNT_V72: return DB2UDBNT_V72_LITERAL;
			case DB2UDBNT_V8: return DB2UDBNT_V8_LITERAL;
			case DB2UDBNT_V82: return DB2UDBNT_V82_LITERAL;
			case DB2UDBOS390_V6: return DB2UDBOS390_V6_LITERAL;
			case DB2UDBOS390_V7: return DB2UDBOS390_V7_LITERAL;
			case DB2UDBOS390_V8: return DB2UDBOS390_V8_LITERAL;
			case DB2UDBAS400_V4: return DB2UDBAS400_V4_LITERAL;
			case DB2UDBAS400_V5: return DB2UDBAS400_V5_LITERAL;
			case DB2UDBAS400_V52: return DB2UDBAS400_V52_LITERAL;
			case DB2UDBAS400_V53: return DB2UDBAS400_V53_LITERAL;
			case DB2EVERYPLACE_V81: return DB2EVERYPLACE_V81_LITERAL;
			case CLOUDSCAPE_V51: return CLOUDSCAPE_V51_LITERAL;
			case DB2CLOUDSCAPE_V82: return DB2CLOUDSCAPE_V82_LITERAL;
			case INFORMIX_V93: return INFORMIX_V93_LITERAL;
			case INFORMIX_V94: return INFORMIX_V94_LITERAL;
			case MSSQLSERVER_V7: return MSSQLSERVER_V7_LITERAL;
			case MSSQLSERVER_V70: return MSSQLSERVER_V70_LITERAL;
			case SYBASE_V12: return SYBASE_V12_LITERAL;
			case SYBASE_V125: return SYBASE_V125_LITERAL;
		}
		return null;
	}

	private SQLVendorType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLVendorType
