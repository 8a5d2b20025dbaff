package com.ibm.db.models.db2.cac;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DBMSType</b></em>'.
 * @generated
 */
public final class DBMSType extends AbstractEnumerator {
	public static final int SYSTEM = 0;

	public static final int VSAM = 1;

	public static final int CICS_VSAM = 2;

	public static final int IMS = 3;

	public static final int CA_IDMS = 4;

	public static final int ADABAS = 5;

	public static final int DB2 = 6;

	public static final int CA_DATACOM = 7;

	public static final int SEQ = 8;

	public static final int REPL = 9;

	public static final DBMSType SYSTEM_LITERAL = new DBMSType(SYSTEM, "SYSTEM", "SYSTEM");

	public static final DBMSType VSAM_LITERAL = new DBMSType(VSAM, "VSAM", "VSAM");

	public static final DBMSType CICS_VSAM_LITERAL = new DBMSType(CICS_VSAM, "CICS_VSAM", "CICS_VSAM");

	public static final DBMSType IMS_LITERAL = new DBMSType(IMS, "IMS", "IMS");

	public static final DBMSType CA_IDMS_LITERAL = new DBMSType(CA_IDMS, "CA_IDMS", "CA_IDMS");

	public static final DBMSType ADABAS_LITERAL = new DBMSType(ADABAS, "ADABAS", "ADABAS");

	public static final DBMSType DB2_LITERAL = new DBMSType(DB2, "DB2", "DB2");

	public static final DBMSType CA_DATACOM_LITERAL = new DBMSType(CA_DATACOM, "CA_DATACOM", "CA_DATACOM");

	public static final DBMSType SEQ_LITERAL = new DBMSType(SEQ, "SEQ", "SEQ");

	public static final DBMSType REPL_LITERAL = new DBMSType(REPL, "REPL", "REPL");

	private static final DBMSType[] VALUES_ARRAY =
		new DBMSType[] {
			SYSTEM_LITERAL,
			VSAM_LITERAL,
			CICS_VSAM_LITERAL,
			IMS_LITERAL,
			CA_IDMS_LITERAL,
			ADABAS_LITERAL,
			DB2_LITERAL,
			CA_DATACOM_LITERAL,
			SEQ_LITERAL,
			REPL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DBMSType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DBMSType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DBMSType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DBMSType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DBMSType get(int value) {
		switch (value) {
			case SYSTEM: return SYSTEM_LITERAL;
			case VSAM: return VSAM_LITERAL;
			case CICS_VSAM: return CICS_VSAM_LITERAL;
			case IMS: return IMS_LITERAL;
			case CA_IDMS: return CA_IDMS_LITERAL;
			case ADABAS: return ADABAS_LITERAL;
			case DB2: return DB2_LITERAL;
			case CA_DATACOM: return CA_DATACOM_LITERAL;
			case SEQ: return SEQ_LITERAL;
			case REPL: return REPL_LITERAL;
		}
		return null;
	}

	private DBMSType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DBMSType
