package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>RoleType</b></em>'.
 * @generated
 */
public final class RoleType extends AbstractEnumerator {
	public static final int UNREL = 0;

	public static final int MIN = 1;

	public static final int MAX = 2;

	public static final int AVG = 3;

	public static final int MEAN = 4;

	public static final int MED = 5;

	public static final int MODE = 6;

	public static final int TOTL = 7;

	public static final int CNT = 8;

	public static final int PCTP = 9;

	public static final int PCTW = 10;

	public static final int STRT = 11;

	public static final int STP1 = 12;

	public static final int STP2 = 13;

	public static final int STP3 = 14;

	public static final int STP4 = 15;

	public static final int STP5 = 16;

	public static final int STP6 = 17;

	public static final int STP7 = 18;

	public static final int STP8 = 19;

	public static final int END = 20;

	public static final RoleType UNREL_LITERAL = new RoleType(UNREL, "UNREL", "UNREL");

	public static final RoleType MIN_LITERAL = new RoleType(MIN, "MIN", "MIN");

	public static final RoleType MAX_LITERAL = new RoleType(MAX, "MAX", "MAX");

	public static final RoleType AVG_LITERAL = new RoleType(AVG, "AVG", "AVG");

	public static final RoleType MEAN_LITERAL = new RoleType(MEAN, "MEAN", "MEAN");

	public static final RoleType MED_LITERAL = new RoleType(MED, "MED", "MED");

	public static final RoleType MODE_LITERAL = new RoleType(MODE, "MODE", "MODE");

	public static final RoleType TOTL_LITERAL = new RoleType(TOTL, "TOTL", "TOTL");

	public static final RoleType CNT_LITERAL = new RoleType(CNT, "CNT", "CNT");

	public static final RoleType PCTP_LITERAL = new RoleType(PCTP, "PCTP", "PCTP");

	public static final RoleType PCTW_LITERAL = new RoleType(PCTW, "PCTW", "PCTW");

	public static final RoleType STRT_LITERAL = new RoleType(STRT, "STRT", "STRT");

	public static final RoleType STP1_LITERAL = new RoleType(STP1, "STP1", "STP1");

	public static final RoleType STP2_LITERAL = new RoleType(STP2, "STP2", "STP2");

	public static final RoleType STP3_LITERAL = new RoleType(STP3, "STP3", "STP3");

	public static final RoleType STP4_LITERAL = new RoleType(STP4, "STP4", "STP4");

	public static final RoleType STP5_LITERAL = new RoleType(STP5, "STP5", "STP5");

	public static final RoleType STP6_LITERAL = new RoleType(STP6, "STP6", "STP6");

	public static final RoleType STP7_LITERAL = new RoleType(STP7, "STP7", "STP7");

	public static final RoleType STP8_LITERAL = new RoleType(STP8, "STP8", "STP8");

	public static final RoleType END_LITERAL = new RoleType(END, "END", "END");

	private static final RoleType[] VALUES_ARRAY =
		new RoleType[] {
			UNREL_LITERAL,
			MIN_LITERAL,
			MAX_LITERAL,
			AVG_LITERAL,
			MEAN_LITERAL,
			MED_LITERAL,
			MODE_LITERAL,
			TOTL_LITERAL,
			CNT_LITERAL,
			PCTP_LITERAL,
			PCTW_LITERAL,
			STRT_LITERAL,
			STP1_LITERAL,
			STP2_LITERAL,
			STP3_LITERAL,
			STP4_LITERAL,
			STP5_LITERAL,
			STP6_LITERAL,
			STP7_LITERAL,
			STP8_LITERAL,
			END_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static RoleType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RoleType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RoleType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RoleType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static RoleType get(int value) {
		switch (value) {
			case UNREL: return UNREL_LITERAL;
			case MIN: return MIN_LITERAL;
			case MAX: return MAX_LITERAL;
			case AVG: return AVG_LITERAL;
			case MEAN: return MEAN_LITERAL;
			case MED: return MED_LITERAL;
			case MODE: return MODE_LITERAL;
			case TOTL: return TOTL_LITERAL;
			case CNT: return CNT_LITERAL;
			case PCTP: return PCTP_LITERAL;
			case PCTW: return PCTW_LITERAL;
			case STRT: return STRT_LITERAL;
			case STP1: return STP1_LITERAL;
			case STP2: return STP2_LITERAL;
			case STP3: return STP3_LITERAL;
			case STP4: return STP4_LITERAL;
			case STP5: return STP5_LITERAL;
			case STP6: return STP6_LITERAL;
			case STP7: return STP7_LITERAL;
			case STP8: return STP8_LITERAL;
			case END: return END_LITERAL;
		}
		return null;
	}

	private RoleType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //RoleType
