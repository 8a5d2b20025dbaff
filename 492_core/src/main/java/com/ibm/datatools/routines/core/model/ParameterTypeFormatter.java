/*
 * Builds SQL type strings for DDL and display from data-type model objects. User-defined types are
 * qualified with their schema name. Predefined types are dispatched on their primitive-type value,
 * and each case adds the clauses that kind of type needs after its rendered name: length,
 * precision and scale, a K/M/G size unit, character-set clauses, FOR BIT DATA or AS LOCATOR. XML
 * parameters are rendered as XML AS CLOB with a scaled length. Every method is static, and the
 * constants are the only shared state.
 */
package com.ibm.datatools.routines.core.model;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import org.eclipse.datatools.modelbase.sql.query.helper.DataTypeHelper;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.BinaryStringDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.CharacterSet;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.CharacterStringDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DataLinkDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.ExactNumericDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.NumericalDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.PredefinedDataType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.XMLDataType;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

/**
 * Utility class to assist in formatting parameter types
 * for display and DDL generation.
 */
public class ParameterTypeFormatter {

	private static final char LEFT_PAREN   = '(';
	private static final char RIGHT_PAREN  = ')';
	private static final char SPACE        = ' ';
	private static final char COMMA        = ',';
	private static final String CCSID      = "CCSID"; //$NON-NLS-1$
	/**
	 * LENGTH and MULTIPLIER index the two-element array that adjustLengthAndMultiplier returns.
	 */
	private static final int LENGTH 				= 0;
	private static final int MULTIPLIER 	= 1;
	/**
	 * Index k stands for a divisor of 1024 to the power k, so 'K' is used after one division by
	 * 1024 and 'M' after two.
	 */
	private static final char[] MULT_DESIGNATORS = {'B', 'K', 'M', 'G'};
/**
 * @param aType
 * @return
 */
public static String getDDLTypeString(StructuredUserDefinedType aType){
	StringBuffer sb = new StringBuffer();
	Schema s = aType.getSchema();
	// A type with a schema renders as SCHEMA.NAME; without one, only the bare type name is
	// written.
	if (s != null) {
		sb.append(s.getName()).append('.') ;
		sb.append(aType.getName());
	} else {
		sb.append(aType.getName());
	}
	return sb.toString();
}
/**
 * @param aType
 * @return
 */
public static String getDDLTypeString(DistinctUserDefinedType aType) {
	return getDDLTypeString(aType, false);
}
/**
 * @param aType
 * @param isLocator
 * @return
 */
public static String getDDLTypeString(DistinctUserDefinedType aType, boolean isLocator) {
	StringBuffer sb = new StringBuffer();
	Schema s = aType.getSchema();
	if (s != null) {
		sb.append(s.getName()).append('.') ;
		sb.append(aType.getName());
	} else {
		sb.append(aType.getName());
	}
	// Only the locator overload appends " AS LOCATOR"; the one-argument overload passes false.
	if (isLocator) {
		sb.append(SPACE).append("AS LOCATOR"); //$NON-NLS-1$
	}
	return sb.toString();
}
/**
 * @param aType
 * @return String
 */
public static String getDDLTypeString(PredefinedDataType aType) {
	return getDDLTypeString(aType, false);
}
	/**
	 * Derives a string appropriate for display or DDL generation.
	 */
	public static String getDDLTypeString(PredefinedDataType aType, boolean isLocator) {
		Object firstText = null;
		Object secondText = null;
		int len = 0;

		StringBuffer sb = new StringBuffer(16);
		// Each case branches on the model's primitive-type value, and the cast inside a case
		// assumes that value matches the concrete model class.
		int definedType = getTypeEnum(aType);
		String renderedString = getRenderedString(aType);
		switch (definedType) {
			case 0 :
			case 1 :
				sb.append(renderedString);
				CharacterStringDataType csdt = (CharacterStringDataType) aType;
				// String.valueOf of an int never returns null, so the length in parentheses is
				// always written, for example "(10)" for length 10.
				firstText = String.valueOf(csdt.getLength());
				if (null != firstText) {
					sb
						.append(LEFT_PAREN)
						.append(firstText.toString())
						.append(RIGHT_PAREN);
				}
				// The character-set clauses follow the length, for example "(10) FOR MIXED DATA
				// CCSID EBCDIC".
				getDDLCharacterSet(sb, csdt);
				break;
			case 2 :
				sb.append(renderedString);
				csdt = (CharacterStringDataType) aType;
				len = csdt.getLength();
				String[] lenMult = adjustLengthAndMultiplier(len);
				// Names containing "LONG" get no length clause and, further down, no AS LOCATOR
				// either.
				if (null != lenMult[LENGTH] && renderedString.indexOf("LONG") < 0) { //$NON-NLS-1$
					sb.append(LEFT_PAREN);
					sb.append(lenMult[LENGTH]);
					if (null != lenMult[MULTIPLIER]) {
						String str = lenMult[MULTIPLIER];
						if (str.length() > 0) {
							char c = Utility.toUpperCase(str).charAt(0);
							// A length that does not reduce keeps the unit "BYTE", and only the
							// bare number is written: 1000 gives "(1000)", while 2048 gives
							// "(2K)".
							if (c != 'B') { //omit designator for BYTE
								sb.append(c);
							}
						}
					}
					sb.append(RIGHT_PAREN);
				}
				getDDLCharacterSet(sb, csdt);
				if(isLocator && ! (renderedString.indexOf("LONG") >= 0)){ //$NON-NLS-1$
					sb.append(SPACE).append("AS LOCATOR"); //$NON-NLS-1$
				}
				break;
			case 3 :
			case 4 :
				// These two cases write the plain length with no unit scaling and no character-set
				// clauses.
				sb.append(renderedString);
				firstText = String.valueOf(((CharacterStringDataType) aType).getLength());
				if (null != firstText) {
					sb
						.append(LEFT_PAREN)
						.append(firstText.toString())
						.append(RIGHT_PAREN);
				}
				break;
			case 5 :
				sb.append(renderedString);
				// This case scales the length with a K/M/G unit like the case above, but it has no
				// "LONG" exception and writes no character-set clauses.
				len = ((CharacterStringDataType) aType).getLength();
				lenMult = adjustLengthAndMultiplier(len);
				if (null != lenMult[LENGTH]) {
					sb.append(LEFT_PAREN);
					sb.append(lenMult[LENGTH]);
					if (null != lenMult[MULTIPLIER]) {
						String str = lenMult[MULTIPLIER];
						if (str.length() > 0) {
							char c = Utility.toUpperCase(str).charAt(0);
							if (c != 'B') { //omit designator for BYTE
								sb.append(c);
							}
						}
					}
					sb.append(RIGHT_PAREN);
				}
				break;
			case 6 :
			case 7 :
				// When the rendered name already holds parentheses, the length replaces whatever
				// is between them: "CHAR(1) FOR BIT DATA" with length 10 becomes "CHAR(10) FOR BIT
				// DATA".
				if (renderedString.indexOf('(') > -1) {
					int parenIndex = renderedString.indexOf('(');
					sb.append(
						renderedString.substring(0, parenIndex+1)
					);
					sb.append(((BinaryStringDataType)aType).getLength());
					parenIndex = renderedString.indexOf(')');
					sb.append(
							renderedString.substring(parenIndex, renderedString.length())
					);
				} else if (renderedString.equalsIgnoreCase("ROWID")) { //$NON-NLS-1$
					sb.append(renderedString) ;
				} else {
					//strip a "FOR BIT DATA" suffix so the length can be placed before it
					int forBitDataIndex = renderedString.indexOf("FOR BIT DATA"); //$NON-NLS-1$
					if (forBitDataIndex > -1) {
						// Subtracting 1 also drops the space before the suffix, so "VARCHAR FOR
						// BIT DATA" with length 20 becomes "VARCHAR(20) FOR BIT DATA".
						sb.append(
							renderedString.substring(0, forBitDataIndex - 1)
						);
					} else {
						sb.append(renderedString);
					}
					sb.append(LEFT_PAREN);
					sb.append(((BinaryStringDataType)aType).getLength());
					sb.append(RIGHT_PAREN) ;
					// BINARY and VARBINARY names get only the length, for example "VARBINARY(20)".
					if (!renderedString.startsWith("BINARY") && !renderedString.startsWith("VARBINARY")) { //$NON-NLS-1$ //$NON-NLS-2$
						sb.append(" FOR BIT DATA"); //$NON-NLS-1$
					}
				}
				
				break;
			case 8 :
				sb.append(renderedString);
				len = ((BinaryStringDataType) aType).getLength();
				lenMult = adjustLengthAndMultiplier(len);
				if (null != lenMult[LENGTH]) {
					if (renderedString.indexOf("LONG") < 0) { //$NON-NLS-1$
						sb.append(LEFT_PAREN);
						sb.append(lenMult[LENGTH]);
						if (null != lenMult[MULTIPLIER]) {
							String str = lenMult[MULTIPLIER];
							if (str.length() > 0) {
								char c = Utility.toUpperCase(str).charAt(0);
								if (c != 'B') { //omit designator for BYTE
									sb.append(c);
								}
							}
						}
						sb.append(RIGHT_PAREN);
					}
					// Names without "BLOB" get " FOR BIT DATA" even when "LONG" suppressed the
					// length; BLOB names get " AS LOCATOR" only when it was requested.
					if (renderedString.indexOf("BLOB") < 0) { //$NON-NLS-1$
						sb.append(SPACE).append("FOR BIT DATA"); //$NON-NLS-1$
					} else if(isLocator){
						sb.append(SPACE).append("AS LOCATOR"); //$NON-NLS-1$
					}
				}
				break;
			case 9 :
			case 10 :
				sb.append(renderedString);
				// Precision and scale are written as "(p,s)", so precision 10 and scale 2 give
				// "(10,2)".
				firstText = String.valueOf(((ExactNumericDataType) aType).getPrecision());
				secondText = String.valueOf(((ExactNumericDataType) aType).getScale());
				if (null != firstText) {
					sb
						.append(LEFT_PAREN)
						.append(firstText.toString());
					if (null != secondText) {
						sb
							.append(COMMA)
							.append(secondText.toString().trim());
					}
					sb.append(RIGHT_PAREN);
				}
				break;
			// These primitive types take no arguments, so only the rendered name is written.
			case 11 : //fall-thru
			case 12 : //fall-thru
			case 13 : //fall-thru
			case 15 : //fall-thru
			case 16 : //fall-thru
			case 18 : //fall-thru
			case 19 : //fall-thru
			case 20 : //fall-thru
			case 23 :
				sb.append(renderedString);
				break;
			case 14 :
				sb.append(renderedString);
				// Only the precision is written, for example "(53)" for precision 53.
				firstText = String.valueOf(((NumericalDataType) aType).getPrecision());
				if (null != firstText) {
					sb
						.append(LEFT_PAREN)
						.append(firstText.toString())
						.append(RIGHT_PAREN);
				}
				break;
			case 22 :
				sb.append(renderedString);
				// The length of the data-link type is written in parentheses after its rendered
				// name.
				firstText = String.valueOf(((DataLinkDataType) aType).getLength());
				if (null != firstText) {
					sb
						.append(LEFT_PAREN)
						.append(firstText.toString())
						.append(RIGHT_PAREN);
				}
				//put in CCSID as well
				if (null != secondText) {
					sb.append(SPACE).append(CCSID).append(SPACE).append(secondText.toString());
				}
				break;
			default :
				break;
		}
		return sb.toString();
}

	/**
	 * Utility function to aid in formatting XML type string with defined length
	 * @param param
	 * @return String formatted ddl type string including length (e.g. XML AS CLOB(1K))
	 */
	public static String getDDLTypeString(Parameter param) {
		// This returns "" for a null parameter and for any non-XML type; an XML type without a
		// string option keeps its bare name.
		if (param != null && param.getDataType() instanceof XMLDataType) {
			String renderedString = param.getDataType().getName();
			CharacterStringDataType option = param.getStringTypeOption();
			if (option != null) {
				int length = option.getLength();
				return getDDLForXMLAsClob(renderedString, length);
			} else {
				return renderedString;
			}
		}
		return "";
	}

	/**
	 * Utility function to ensure proper length and multiplier designator is
	 * appended to XML AS CLOB string type
	 * @param xmlTypeName String
	 * @param length int
	 * @return String
	 */
	public static String getDDLForXMLAsClob(String xmlTypeName, int length) {
		// This returns "" unless the length is positive and the type name is non-empty; for
		// example "XML" with length 2048 gives "XML AS CLOB(2K)".
		if (length > 0 && xmlTypeName != null && xmlTypeName.length() > 0) {
			/*
			 * output string of the form 'XML AS CLOB(#) unit -- unit will be
			 * either G, M or K to reflect multipliers'
			 */
			StringBuffer sb = new StringBuffer(32);
			sb.append(xmlTypeName).append(" AS CLOB").append('(');
			String[] multLength = adjustLengthAndMultiplier(length);
			// The number is appended before the unit check, so the unit letter, when there is one,
			// directly follows it inside the parentheses.
			sb.append(multLength[0]);
			if (null != multLength[0]) {
				String unit = multLength[1];
				if (unit.length() > 0) {
					char c = Utility.toUpperCase(unit).charAt(0);
					if (c != 'B') { // omit designator for
															// BYTE
						sb.append(c);
					}
				}
			}
			sb.append(')');
			return sb.toString();
		}
		return "";
	}
/**
 * Appends the subtype and encoding clauses of a z/OS or iSeries character set.
 * @param sb
 * @param csdt
 */
static protected void getDDLCharacterSet(StringBuffer sb, CharacterStringDataType csdt) {
	CharacterSet cs = csdt.getCharacterSet();
	if (cs != null) {
		if (cs instanceof ZSeriesCharacterSet) {
			ZSeriesCharacterSet zscs = (ZSeriesCharacterSet)cs;
			// The subtype, and below it the encoding scheme, must be non-null, because equals is
			// called on each of them.
			ZSeriesCharacterSetSubtype subtype = zscs.getSubtype();

			// For z/OS sets, the subtype clause comes before the encoding clause, and an undefined
			// subtype writes nothing.
			if (!subtype.equals(ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL) ){
				if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL)){
					sb.append(SPACE).append("FOR SBCS DATA"); //$NON-NLS-1$
				}
				else if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL)){
					sb.append(SPACE).append("FOR MIXED DATA"); //$NON-NLS-1$
				}
			}

			// Encoding schemes other than EBCDIC, ASCII or UNICODE add no CCSID clause.
			ZSeriesCharacterSetEncodingScheme encodingScheme = zscs.getEncodingScheme();
			if (encodingScheme.equals(ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL)){
				sb.append(SPACE).append("CCSID EBCDIC"); //$NON-NLS-1$
			}
			else if (encodingScheme.equals(ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL)){
				sb.append(SPACE).append("CCSID ASCII"); //$NON-NLS-1$
			}
			else if (encodingScheme.equals(ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL)){
				sb.append(SPACE).append("CCSID UNICODE"); //$NON-NLS-1$
			}
		}
		else if (cs instanceof ISeriesCharacterSet) {
			ISeriesCharacterSet iscs = (ISeriesCharacterSet)cs;
			ISeriesCharacterSetSubtype subtype = iscs.getSubtype();

			// For iSeries sets, an undefined subtype or one with no character-set translation adds
			// no clause.
			if (!(subtype.equals(ISeriesCharacterSetSubtype.UNDEFINED_LITERAL)   ||
					subtype.equals(ISeriesCharacterSetSubtype.NO_CHARSET_XLATION_LITERAL))) {
				if (subtype.equals(ISeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL)){
					sb.append(SPACE).append("FOR SBCS DATA"); //$NON-NLS-1$
				}
				else if (subtype.equals(ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL)){
					sb.append(SPACE).append("FOR MIXED DATA"); //$NON-NLS-1$
				}
				else if (subtype.equals(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL) ){
					// Both CCSID subtypes write "CCSID <value>" the same way, and skip the clause
					// when the value is null or blank.
					String ccsid = iscs.getCcsid();
					if (ccsid != null && ccsid.trim().length() > 0){
						sb.append(SPACE).append(CCSID).append(SPACE).append(ccsid);
					}
				}
				else if (subtype.equals(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NORMALIZED_LITERAL)){
					String ccsid = iscs.getCcsid();
					if (ccsid != null && ccsid.trim().length() > 0){
						sb.append(SPACE).append(CCSID).append(SPACE).append(ccsid);
					}
				}
			}
		}
	}
}
	/**
	 * Keeps dividing a positive length by 1024 while it stays divisible, and stops at the first
	 * quotient that is not itself a multiple of 1024. For example, 2048 yields {"2","K"} and
	 * 1048576 yields {"1","M"}, since 1048576/1024 = 1024 is divisible again. 1000, 0 and negative
	 * values come back unchanged, paired with "BYTE".
	 */
	static String[] adjustLengthAndMultiplier(int aLen) {
		int i = 0;
		String aMult = "BYTE"; //$NON-NLS-1$
		String[] lenMult = {String.valueOf(aLen), aMult};
		if (0 < aLen) {
			for (; i < MULT_DESIGNATORS.length; i++) {
				if (0 == aLen % 1024) { //still divisible by 1024
					if (0 != (aLen / 1024) % 1024) {
						//that divisor passes criteria
						lenMult[LENGTH] = Integer.toString(aLen / 1024);
						// After i divisions, the current quotient is one more division away, so
						// the designator at index i+1 is used.
						lenMult[MULTIPLIER] = String.valueOf(MULT_DESIGNATORS[i + 1]);
						break;
					}
					// The quotient was a multiple of 1024, so division moves up a unit and the
					// loop tests again.
					aLen /= 1024;
				} else {
					//that aLen is not divisible further; we're outta here
					break;
				}
			}
		}
		return lenMult;
	}
	static int getTypeEnum(PredefinedDataType aType) {
		return aType.getPrimitiveType().getValue();
	}
	static String getRenderedString(PredefinedDataType aType) {
		// When the model has no name, the generic name of the primitive type from DataTypeHelper
		// is used instead.
		String typeName = aType.getName();
		if (null == typeName) {
			typeName = DataTypeHelper.getPrimitiveTypeName(aType.getPrimitiveType());
		}
		return typeName;
	}
	static Object eGet(PredefinedDataType aType, EStructuralFeature aFeature) {
		// Reads any structural feature of the model object reflectively through EMF's eGet.
		return aType.eGet(aFeature);
	}
}
