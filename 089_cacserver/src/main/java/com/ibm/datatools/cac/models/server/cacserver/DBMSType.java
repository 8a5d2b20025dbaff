package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DBMSType</b></em>'.
 * @generated
 */
public final class DBMSType extends AbstractEnumerator {
	public static final int IMS = 0;

	public static final int VSAM = 1;

	public static final int IDMS = 2;

	public static final int ADABAS = 3;

	public static final int NVA = 4;

	public static final DBMSType IMS_LITERAL = new DBMSType(IMS, "IMS", "IMS");

	public static final DBMSType VSAM_LITERAL = new DBMSType(VSAM, "VSAM", "VSAM");

	public static final DBMSType IDMS_LITERAL = new DBMSType(IDMS, "IDMS", "IDMS");

	public static final DBMSType ADABAS_LITERAL = new DBMSType(ADABAS, "ADABAS", "ADABAS");

	public static final DBMSType NVA_LITERAL = new DBMSType(NVA, "NVA", "NVA");

	private static final DBMSType[] VALUES_ARRAY =
		new DBMSType[] {
			IMS_LITERAL,
			VSAM_LITERAL,
			IDMS_LITERAL,
			ADABAS_LITERAL,
			NVA_LITERAL,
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
			case IMS: return IMS_LITERAL;
			case VSAM: return VSAM_LITERAL;
			case IDMS: return IDMS_LITERAL;
			case ADABAS: return ADABAS_LITERAL;
			case NVA: return NVA_LITERAL;
		}
		return null;
	}

	private DBMSType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DBMSType
