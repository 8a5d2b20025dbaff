package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DaysOfWeek</b></em>'.
 * @generated
 */
public enum DaysOfWeek implements Enumerator {
	ALL(0, "ALL", "ALL"),
	SUN(1, "SUN", "SUN"),
	MON(2, "MON", "MON"),
	TUE(3, "TUE", "TUE"),
	WED(4, "WED", "WED"),
	THU(5, "THU", "THU"),
	FRI(6, "FRI", "FRI"),
	SAT(7, "SAT", "SAT");

	public static final int ALL_VALUE = 0;

	public static final int SUN_VALUE = 1;

	public static final int MON_VALUE = 2;

	public static final int TUE_VALUE = 3;

	public static final int WED_VALUE = 4;

	public static final int THU_VALUE = 5;

	public static final int FRI_VALUE = 6;

	public static final int SAT_VALUE = 7;

	private static final DaysOfWeek[] VALUES_ARRAY =
		new DaysOfWeek[] {
			ALL,
			SUN,
			MON,
			TUE,
			WED,
			THU,
			FRI,
			SAT,
		};

	public static final List<DaysOfWeek> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DaysOfWeek get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DaysOfWeek result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DaysOfWeek getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DaysOfWeek result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DaysOfWeek get(int value) {
		switch (value) {
			case ALL_VALUE: return ALL;
			case SUN_VALUE: return SUN;
			case MON_VALUE: return MON;
			case TUE_VALUE: return TUE;
			case WED_VALUE: return WED;
			case THU_VALUE: return THU;
			case FRI_VALUE: return FRI;
			case SAT_VALUE: return SAT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DaysOfWeek(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

} //DaysOfWeek
