/*
 * Defines a closed set of UOM constants on EMF's AbstractEnumerator, and each constant holds an
 * int code, a name and a literal. There are seventeen instances, one for each code from 0 to 16,
 * and the private constructor stops other classes from creating more. Lookups go by literal, by
 * name or by code, and each returns null instead of throwing when nothing matches.
 */
package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * UOM types
 */
public final class UOMType extends AbstractEnumerator {
	
	 /**
	  * The int codes run without gaps from 0 to 16, and both the switch in get(int) and the order
	  * of VALUES_ARRAY depend on this numbering.
	  */
	 public static final int NONE = 0;
	 public static final int S = 1;
	 public static final int MS = 2;
	 public static final int US = 3;
	 public static final int M = 4;
	 public static final int H = 5;
	 public static final int D = 6;
	 public static final int Y = 7;
	 public static final int B = 8;
	 public static final int KB = 9;
	 public static final int MB = 10;
	 public static final int GB = 11;
	 public static final int MSG = 12;
	 public static final int REC = 13;
	 public static final int CHG = 14;
	 public static final int TRAN = 15;
	 public static final int P = 16;

	 /**
	  * Name and literal are the same string for every constant, so get(String) and getByName find
	  * the same instance for the same text.
	  */
	 public static final UOMType NONE_LITERAL = new UOMType(NONE, "NONE", "NONE");
	 public static final UOMType S_LITERAL = new UOMType(S, "S", "S");
	 public static final UOMType MS_LITERAL = new UOMType(MS, "MS", "MS");
	 public static final UOMType US_LITERAL = new UOMType(US, "US", "US");
	 public static final UOMType M_LITERAL = new UOMType(M, "M", "M");
	 public static final UOMType H_LITERAL = new UOMType(H, "H", "H");
	 public static final UOMType D_LITERAL = new UOMType(D, "D", "D");
	 public static final UOMType Y_LITERAL = new UOMType(Y, "Y", "Y");
	 public static final UOMType B_LITERAL = new UOMType(B, "B", "B");
	 public static final UOMType KB_LITERAL = new UOMType(KB, "KB", "KB");
	 public static final UOMType MB_LITERAL = new UOMType(MB, "MB", "MB");
	 public static final UOMType GB_LITERAL = new UOMType(GB, "GB", "GB");
	 public static final UOMType MSG_LITERAL = new UOMType(MSG, "MSG", "MSG");
	 public static final UOMType REC_LITERAL = new UOMType(REC, "REC", "REC");
	 public static final UOMType CHG_LITERAL = new UOMType(CHG, "CHG", "CHG");
	 public static final UOMType TRAN_LITERAL = new UOMType(TRAN, "TRAN", "TRAN");
	 public static final UOMType P_LITERAL = new UOMType(P, "P", "P");

	 /**
	  * The array is kept in code order, so VALUES_ARRAY[i] has code i, and a new constant must be
	  * added both here and to the switch.
	  */
	 private static final UOMType[] VALUES_ARRAY =
	  new UOMType[] {NONE_LITERAL, S_LITERAL, MS_LITERAL, US_LITERAL, M_LITERAL
		  , H_LITERAL, D_LITERAL, Y_LITERAL, B_LITERAL, KB_LITERAL, MB_LITERAL
		  , GB_LITERAL, MSG_LITERAL, REC_LITERAL, CHG_LITERAL, TRAN_LITERAL, P_LITERAL }; 

	 /**
	  * Read-only list of all UOM types.
	  */
	 public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	 /**
	  * Returns the UOM type with the specified literal.
	  */
	 public static UOMType get(String literal) {
	  // Scans all 17 constants in turn and compares each toString() with the argument. A null or
	  // unknown literal matches nothing and falls through to the null return. For example,
	  // get("KB") returns KB_LITERAL, but get("kb") returns null because equals is case-sensitive.
	  for (int i = 0; i < VALUES_ARRAY.length; i++) {
	   UOMType result = VALUES_ARRAY[i];
	   if (result.toString().equals(literal)) {
	    return result;
	   }
	  }
	  return null;
	 }

	 /**
	  * Returns the UOM type with the specified name.
	  */
	 public static UOMType getByName(String name) {
	  for (int i = 0; i < VALUES_ARRAY.length; i++) {
	   UOMType result = VALUES_ARRAY[i];
	   if (result.getName().equals(name)) {
	    return result;
	   }
	  }
	  return null;
	 }

	 /**
	  * Returns the UOM type with the specified value.
	  */
	 public static UOMType get(int value) {
	  // Maps a code straight to its constant, so get(9) gives KB_LITERAL. Any code outside 0 to 16
	  // matches no case and yields null.
	  switch (value) {
	  	case NONE: return NONE_LITERAL; 
	  	case S: return S_LITERAL; 
	    case MS: return MS_LITERAL; 
	    case US: return US_LITERAL; 
	    case M: return M_LITERAL; 
	    case H: return H_LITERAL; 
	    case D: return D_LITERAL; 
	    case Y: return Y_LITERAL; 
	    case B: return B_LITERAL; 
	    case KB: return KB_LITERAL; 
	    case MB: return MB_LITERAL; 
	    case GB: return GB_LITERAL; 
	    case MSG: return MSG_LITERAL; 
	    case REC: return REC_LITERAL;
	    case CHG: return CHG_LITERAL;
	    case TRAN: return TRAN_LITERAL;
	    case P: return P_LITERAL;
	  }
	  return null;
	 }
	 
	 /**
	  * Only this class can construct instances.
	  */
	 private UOMType(int value, String name, String literal) {
		 super(value, name, literal);
	 }


}
