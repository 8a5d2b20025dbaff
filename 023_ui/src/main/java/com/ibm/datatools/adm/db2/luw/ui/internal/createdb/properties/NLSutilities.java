/*
 * Fills a caller-supplied array of NLSobject entries with fixed triples: a label constant from
 * IAManager, a territory string and a code-set string. An integer platform code picks one of seven
 * hard-coded lists. The worker method first writes a default triple into slot 0, then walks a
 * running index from slot 1 through the chosen list and returns how many slots it filled, counting
 * the default. Nothing is kept between calls: the array is the only shared state, and the caller
 * owns it, so the caller must size it for the longest list and fill it with objects beforehand.
 * The other method only returns a fixed notice string.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

/**
 * Has no fields and only static methods, so calls share no state and may come in any order; each
 * call to the list builder touches only the array passed to it.
 */
public class NLSutilities {
    
	/**
	 * Returns the same constant notice text on every call; it reads no input and changes nothing.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	/**
	 * This method will populate all important NLS information for different
	 * data servers.
	 * 
	 * @param sgNLSobject the entries to fill; slot 0 receives the default entry
	 * @param nlsOS the platform code selecting the list of territories and code sets
	 * @return the number of filled entries, or 0 for an unknown platform code
	 */
	public static int createNLSarrays(NLSobject[] sgNLSobject, int nlsOS) 
	{
		// Precondition: sgNLSobject is non-null and every slot up to the returned count already
		// holds an NLSobject, because each step calls a method on the existing element rather than
		// creating one. A null slot throws NullPointerException, and a too-short array throws
		// ArrayIndexOutOfBoundsException partway, after the earlier slots have already been
		// rewritten. outCounts stays 0 unless one of the code tests below matches, and that 0
		// becomes the result for unknown codes.
		int outCounts=0;			// This counts the number of rows in Array
		// Each step writes at index c and then advances it, so after a list of n rows c equals n +
		// 1, which is exactly the number of filled slots including the default; for example the
		// first row of any list lands in slot 1 and leaves c at 2.
		int c = 1;                  // next free slot; slot 0 holds the default entry

		// The default triple is written before the platform code is examined, so even a code that
		// matches no list rewrites slot 0 while the method still returns 0. Its territory string
		// is "US" and its code-set string is "1252". Only the list for codes 18 to 21 pairs "US"
		// with "1252" again; the other lists pair "US" with other code-set strings, so a search by
		// both strings may match slot 0 alone.
		sgNLSobject[0].setNLSobjectData(IAManager.CM_STR_TSPERF_DEFAULT, "US", "1252");
		// Codes 0 and 1 share the longest list: 182 rows in slots 1 to 182, so the method returns
		// 183 and the array needs at least 183 elements. That length also covers every other list,
		// whose largest result is 154, so one 183-element array serves all codes 0 to 21. This
		// list mixes ISO8859-n, ISO885915 and IBM- prefixed names with a few others such as GBK
		// and big5.
		if (nlsOS == 1 || nlsOS == 0) {
			// AL gets three rows, slots 1 to 3, with IBM-850 first. Every later territory in this
			// list built from the same three code sets puts ISO8859-1 first instead. Row order is
			// the only ordering the array carries, so a first-match lookup by territory yields
			// IBM-850 here but ISO8859-1 for those later groups.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL", "ISO885915");
			// Sixteen label constants, SA through QA, all carry the same territory string "AA",
			// and each gets IBM-1046 then ISO8859-6, giving 32 rows in slots 4 to 35. Because the
			// territory string repeats, only the label constant tells these rows apart; a lookup
			// by territory "AA" and code set "IBM-1046" finds 16 matching rows.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SA, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SA, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IQ, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IQ, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EG, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EG, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LY, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LY, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DZ, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DZ, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MA, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MA, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TN, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TN, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_OM, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_OM, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_YE, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_YE, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SY, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SY, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JO, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JO, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LB, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LB, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KW, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KW, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AE, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AE, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BH, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BH, "AA", "ISO8859-6");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_QA, "AA", "IBM-1046");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_QA, "AA", "ISO8859-6");
			// From here, each territory built on Latin code sets gets ISO8859-1, IBM-850 and
			// ISO885915 in that order; AU takes slots 36 to 38 and AT slots 39 to 41.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "ISO885915");
			// BY gets a single ISO8859-5 row in slot 42, and BG later gets one as well. A
			// territory can own one row or several, so callers have to count matching rows rather
			// than assume a fixed number per territory.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BY, "BY", "ISO8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BG, "BG", "ISO8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "ISO885915");
			// CN has two rows, IBM-eucCN and GBK. The mixed-case spellings are passed exactly as
			// written, and this method never changes case or trims text, so any comparison against
			// these strings must use the same spelling.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "IBM-eucCN");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "GBK");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HR, "HR", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CZ, "CZ", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "ISO885915");
			// EE gets one row, IBM-922, in slot 60, between the three-row DK group and the
			// three-row FI group.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EE, "EE", "IBM-922");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MK, "MK", "ISO8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GR, "GR", "ISO8859-7");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HU, "HU", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "ISO885915");
			// IL pairs IBM-856 with ISO8859-8 in slots 79 and 80, a two-row territory placed among
			// three-row ones.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IL, "IL", "IBM-856");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IL, "IL", "ISO8859-8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "ISO885915");
			// JP has three rows, IBM-943, IBM-932 and IBM-eucJP, in slots 84 to 86, followed by a
			// single IBM-eucKR row for KR in slot 87.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "IBM-943");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "IBM-932");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "IBM-eucJP");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KR, "KR", "IBM-eucKR");
			// Fifteen label constants, LAT and MX through BO, all use the territory string "Lat",
			// and each gets the same three code sets, so this block fills 45 rows, slots 88 to
			// 132. As with the AA block, rows that share both territory and code set differ only
			// in their label constant.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "ISO885915");
			// LV and LT each get one IBM-921 row with their own territory strings, in slots 133
			// and 134, so the same code set can belong to different territories.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LV, "LV", "IBM-921");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LT, "LT", "IBM-921");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NZ, "NZ", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NZ, "NZ", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NZ, "NZ", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PL, "PL", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RO, "RO", "ISO8859-2");
			// RU and SP share the ISO8859-5 code set but not the territory string, in slots 149
			// and 150; SK and SI then follow with one ISO8859-2 row each.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RU, "RU", "ISO8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SP, "SP", "ISO8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SK, "SK", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SI, "SI", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "ISO885915");
			// TW uses lowercase big5 in this list, while the list for codes 5 to 11 spells it
			// BIG5. Each list's strings are stored as given, so the spelling depends on the
			// platform code.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "big5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "IBM-eucTW");
			// TH and TR are single rows, TIS620-1 and ISO8859-9, in slots 167 and 168.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TH, "TH", "TIS620-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TR, "TR", "ISO8859-9");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "ISO885915");
			// UA is a single IBM-1124 row in slot 172, placed just before the US group.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UA, "UA", "IBM-1124");
			// Three label constants, US, JM and CAR, all carry territory "US", and each gets three
			// code sets, giving nine rows in slots 173 to 181. None of them uses "1252", so under
			// codes 0 and 1 slot 0 is the only "US" row with that code-set string.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "ISO885915");
			// VN with IBM-1129 is the last row, in slot 182, after which c is 183.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VN, "VN", "IBM-1129");
			// Assigning c inside each list's block, rather than once after the chain, is what
			// leaves outCounts at 0 for codes no test accepts; for codes 0 and 1 it stores 183.
			outCounts = c;
		} else if (nlsOS == 4 || nlsOS == 3 || nlsOS == 2) {
			// AL's three rows take slots 1 to 3 in the order iso88591, iso885915, roman8, and
			// every later three-row territory in this list keeps that order.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL", "roman8");
			// The sixteen "AA" label constants get a single iso88596 row each here, 16 rows in
			// slots 4 to 19, half as many as under codes 0 and 1, where each had two.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SA, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IQ, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EG, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LY, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DZ, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MA, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TN, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_OM, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_YE, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SY, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JO, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LB, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KW, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AE, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BH, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_QA, "AA", "iso88596");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "roman8");
			// BE gets only the two ISO rows, without roman8, in slots 26 and 27, so the number of
			// rows per territory varies within this list too.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BG, "BG", "iso88595");
			// BR's two rows use the uppercase hyphenated spellings ISO8859-1 and ISO885915, unlike
			// their lowercase neighbours. Because strings pass through unchanged, an exact text
			// comparison against this list has to handle both spellings.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "roman8");
			// CN has one row, hp15CN, in slot 34. The blank line after it does not touch c, so HR
			// takes slot 35 next.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "hp15CN");
			
			// HR and CZ each get one iso88592 row, in slots 35 and 36; the same code set recurs
			// for HU, PL, RO, SK and SI further down.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HR, "HR", "iso88592");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CZ, "CZ", "iso88592");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MK, "MK", "iso88595");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GR, "GR", "iso88597");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HU, "HU", "iso88592");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "roman8");
			// JP has two rows here, eucJP then SJIS, in slots 61 and 62, and KR has one eucKR row
			// in slot 63, the last slot before the Lat block.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "eucJP");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "SJIS");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KR, "KR", "eucKR");
			
			// The fifteen "Lat" label constants each get iso88591, iso885915 and roman8, giving 45
			// rows in slots 64 to 108.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "roman8");
			// NL takes slots 109 to 111 with the usual three rows; NZ after it has only two.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "roman8");
			// NZ's two rows use uppercase ISO8859-1 and ISO885915, like BR above, and have no
			// roman8 row; they take slots 112 and 113.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NZ, "NZ", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NZ, "NZ", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PL, "PL", "iso88592");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RO, "RO", "iso88592");
			// RU and SP each get one iso88595 row, in slots 122 and 123, the same code set BG and
			// MK use earlier in this list.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RU, "RU", "iso88595");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SP, "SP", "iso88595");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SK, "SK", "iso88592");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SI, "SI", "iso88592");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "iso88591");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "roman8");
			// TW gets big5 and eucTW in slots 138 and 139, followed by one-row entries for TH
			// (tis620) and TR (iso88599).
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "big5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "eucTW");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TH, "TH", "tis620");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TR, "TR", "iso88599");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "iso885915");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "roman8");		
			// US, JM and CAR each carry territory "US" with three rows, nine in all, in slots 145
			// to 153. This list has no UA or VN row, so the US group closes it.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "roman8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "iso88591");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "iso885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "roman8");
			// Stores 154 for codes 2, 3 and 4.
			outCounts = c;
		} else if (nlsOS == 5 || nlsOS == 6 || nlsOS == 7 || nlsOS == 8 || nlsOS == 9 || nlsOS == 10 || nlsOS == 11) {
			// AT through CA take two rows each, so AT fills slots 1 and 2 and CA slots 7 and 8; CN
			// then gets a single GBK row in slot 9.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "GBK");
			// HR has a single ISO-8859-2 row in slot 10, and DK follows it directly with no CZ row
			// in between.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HR, "HR", "ISO-8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "ISO-885915");
			// GR (ISO-8859-7) and HU (ISO-8859-2) are one row each, in slots 19 and 20, between
			// the two-row DE and IS groups.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GR, "GR", "ISO-8859-7");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HU, "HU", "ISO-8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "ISO-885915");
			// IL gets one ISO-8859-8 row in slot 25, and then IT returns to the two-row pattern.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IL, "IL", "ISO-8859-8");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "ISO-885915");
			// JP and KR have one row each, EUC-JP and EUC-KR, in slots 28 and 29, uppercase and
			// hyphenated like the rest of this list.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "EUC-JP");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KR, "KR", "EUC-KR");
			// The fifteen "Lat" label constants get two rows each, giving 30 rows in slots 30 to
			// 59.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "ISO-885915");
			// PL, RO, RU and SI are one-row territories, in slots 64, 67, 68 and 69; PT's two rows
			// sit between PL and RO.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PL, "PL", "ISO-8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RO, "RO", "ISO-8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RU, "RU", "ISO-8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SI, "SI", "ISO-8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "ISO-885915");
			// TW has one row here, uppercase BIG5 in slot 76, and TR has one ISO-8859-9 row in
			// slot 77.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "BIG5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TR, "TR", "ISO-8859-9");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "ISO-885915");
			// US, JM and CAR each get the two hyphenated rows under territory "US", six rows in
			// slots 80 to 85, which end this list.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "ISO-885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "ISO-8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "ISO-885915");
			// Stores 86 for codes 5 to 11.
			outCounts = c;
		} else if (nlsOS == 12) {
			// AL takes slots 1 and 2 with IBM-437 first, and every later territory that has both
			// IBM-437 and IBM-850 keeps that order.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL", "IBM-850");
			// The sixteen "AA" label constants get one IBM-864 row each, in slots 3 to 18.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SA, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IQ, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EG, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LY, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DZ, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MA, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TN, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_OM, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_YE, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SY, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JO, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LB, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KW, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AE, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BH, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_QA, "AA", "IBM-864");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "IBM-850");
			// BY pairs the hyphenated ISO-8859-5 with IBM-1131, while BG, MK, RU and SP below use
			// the unhyphenated ISO8859-5. Both spellings sit in this one list and are stored as
			// written, so exact-text matching has to expect either.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BY, "BY", "ISO-8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BY, "BY", "IBM-1131");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BG, "BG", "IBM-855");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BG, "BG", "ISO8859-5");
			// BR gets only IBM-850, in slot 29, and CA gets IBM-850 then IBM-863 in slots 30 and
			// 31, so IBM-437 comes first only where it appears at all.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "IBM-863");
			// CN has GBK and IBM-1381 in slots 32 and 33, the same pair the list for codes 18 to
			// 21 uses for CN.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "GBK");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "IBM-1381");
			// IBM-852 is the code set for HR and CZ here, and again for HU, PL, RO, SK and SI
			// below, each as a single row.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HR, "HR", "IBM-852");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CZ, "CZ", "IBM-852");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "IBM-850");
			// EE gets one IBM-922 row in slot 37, the same name it has under codes 0 and 1.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EE, "EE", "IBM-922");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MK, "MK", "IBM-855");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MK, "MK", "ISO8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "IBM-850");
			// GR has IBM-869 then ISO8859-7, in slots 46 and 47.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GR, "GR", "IBM-869");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GR, "GR", "ISO8859-7");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HU, "HU", "IBM-852");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "IBM-850");
			// IL gets one IBM-862 row, in slot 52.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IL, "IL", "IBM-862");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "IBM-850");
			// JP has three rows, IBM-932, IBM-942 and IBM-943, in slots 55 to 57, and KR has one
			// IBM-949 row in slot 58.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "IBM-932");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "IBM-942");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "IBM-943");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KR, "KR", "IBM-949");
			// The fifteen "Lat" label constants each get IBM-437 and IBM-850, giving 30 rows in
			// slots 59 to 88.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "IBM-850");
			// LV and LT share IBM-921, as under codes 0 and 1, with one row each in slots 89 and
			// 90.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LV, "LV", "IBM-921");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LT, "LT", "IBM-921");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "IBM-850");
			// NZ and NO have a single IBM-850 row each, in slots 93 and 94, unlike the two-row NL
			// before them.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NZ, "NZ", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PL, "PL", "IBM-852");
			// PT gets IBM-850 then IBM-860, in slots 96 and 97.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "IBM-860");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RO, "RO", "IBM-852");
			// RU gets IBM-866 and SP gets IBM-855, each followed by ISO8859-5; SP's pair matches
			// the pairs for BG and MK.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RU, "RU", "IBM-866");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RU, "RU", "ISO8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SP, "SP", "IBM-855");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SP, "SP", "ISO8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SK, "SK", "IBM-852");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SI, "SI", "IBM-852");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "IBM-850");
			// TW gets three rows, IBM-938, IBM-948 and lowercase big5, in slots 113 to 115; TH
			// then uses TIS620-1, as under codes 0 and 1.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "IBM-938");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "IBM-948");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "big5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TH, "TH", "TIS620-1");
			// TR gets one IBM-857 row, in slot 117.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TR, "TR", "IBM-857");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "IBM-850");
			// UA uses IBM-1125 here, one row in slot 120.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UA, "UA", "IBM-1125");
			// US, JM and CAR carry territory "US" with IBM-437 and IBM-850 each, six rows in slots
			// 121 to 126.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "IBM-850");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "IBM-437");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "IBM-850");
			// VN with IBM-1163 closes the list at slot 127, leaving c at 128.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VN, "VN", "IBM-1163");
			// Stores 128 for code 12.
			outCounts = c;
		} else if (nlsOS == 13) {
			// No step compares a new triple with earlier slots, so a repeated triple uses a slot
			// of its own. BE's two identical ISO8859-1 rows, for example, take slots 3 and 4, and
			// a walk over slots 1 up to the count meets both.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "ISO8859-1");
			// CA also gets two identical ISO8859-1 rows, in slots 6 and 7, and CN gets two
			// identical eucCN rows, in slots 8 and 9.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "eucCN");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "eucCN");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HR, "HR", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CZ, "CZ", "ISO8859-2");
			// DK and FI each get three identical ISO8859-1 rows, in slots 12 to 14 and 15 to 17.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "ISO8859-1");
			// GR (ISO8859-7) and HU (ISO8859-2) are single rows, in slots 22 and 23.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GR, "GR", "ISO8859-7");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HU, "HU", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "ISO8859-1");
			// JP gets the same eucJP triple four times, in slots 29 to 32. No KR row and no Lat
			// block follow, so NL comes straight after.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "eucJP");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "eucJP");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "eucJP");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "eucJP");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NZ, "NZ", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PL, "PL", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "ISO8859-1");
			// RO, RU, SK and SI are single rows with ISO8859-2 or ISO8859-5, in slots 41 to 44.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RO, "RO", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RU, "RU", "ISO8859-5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SK, "SK", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SI, "SI", "ISO8859-2");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "ISO8859-1");
			// CH gets three identical ISO8859-1 rows, in slots 50 to 52, then TR gets one
			// ISO8859-9 row in slot 53.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TR, "TR", "ISO8859-9");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "ISO8859-1");
			// US, JM and CAR get one ISO8859-1 row each under territory "US", in slots 56 to 58.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "ISO8859-1");
			// Stores 59 for code 13.
			outCounts = c;
		} else if (nlsOS == 15 || nlsOS == 14 || nlsOS == 16 || nlsOS == 17) {
			// AL, AU, AT, BE, BR and CA take two rows each, slots 1 to 12, and CN gets one gb2312
			// row in slot 13.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL",  "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL",  "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "ISO885915");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "gb2312");
			// DK follows CN directly, with no HR or CZ rows in this list; DK through IT take two
			// rows each, in slots 14 to 27.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "ISO885915");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "ISO885915");	
			// JP gets IBM-943 and then eucJP twice, in slots 28 to 30, so the two eucJP rows are
			// identical triples in separate slots.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "IBM-943");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "eucJP");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "eucJP");
			// KR's code-set string is "5601", a purely numeric string, and it is passed as text
			// like every other code-set value; it takes slot 31.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KR, "KR", "5601");
			// The fifteen "Lat" label constants each get the two ISO rows, giving 30 rows in slots
			// 32 to 61.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "ISO885915");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "ISO885915");		
			// NL, NZ, NO, PT, ZA, ES, SE and CH follow with two rows each, in slots 62 to 77; no
			// PL, RO, RU, SK or SI rows appear in this list.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "ISO885915");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NZ, "NZ", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NZ, "NZ", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "ISO885915");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "ISO8859-1");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "ISO885915");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "ISO8859-1");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "ISO885915");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "ISO885915");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "ISO8859-1");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "ISO885915");	
			// TW gets big5 and cns11643, in slots 78 and 79, then GB gets two rows in slots 80 and
			// 81.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "big5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "cns11643");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "ISO885915");		
			// US, JM and CAR close the list with two rows each under territory "US", in slots 82
			// to 87.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "ISO885915");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "ISO8859-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "ISO885915");	
		    // Stores 88 for codes 14 to 17.
		    outCounts = c;		
		} else if (nlsOS == 19 || nlsOS == 18 || nlsOS == 20 || nlsOS == 21) {
			// AL's only row is "1252", in slot 1; in this list each Latin territory has exactly
			// one row rather than a group of alternatives.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AL, "AL",  "1252");
			// The sixteen "AA" label constants each get one "1256" row, in slots 2 to 17.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SA, "AA", "1256");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IQ, "AA", "1256");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EG, "AA", "1256");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LY, "AA", "1256");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DZ, "AA", "1256");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MA, "AA", "1256");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TN, "AA", "1256");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_OM, "AA", "1256");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_YE, "AA", "1256");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SY, "AA", "1256");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JO, "AA", "1256");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LB, "AA", "1256");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KW, "AA", "1256");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AE, "AA", "1256");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BH, "AA", "1256");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_QA, "AA", "1256");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AU, "AU", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AT, "AT", "1252");
			// BY, BG and MK share "1251" here, as do RU, SP and UA below, each as a single row.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BY, "BY", "1251");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BE, "BE", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BG, "BG", "1251");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BR, "BR", "1252");			
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CA, "CA", "1252");
			// CN and GR are the only territories with two rows in this list; CN gets GBK and
			// IBM-1381, in slots 25 and 26.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "GBK");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CN, "CN", "IBM-1381");
			// HR, CZ, HU, PL, RO, SK and SI all use "1250", one row each.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HR, "HR", "1250");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CZ, "CZ", "1250");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DK, "DK", "1252");
			// EE gets "1257", in slot 30, the same string LV and LT use further down.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EE, "EE", "1257");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FI, "FI", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MK, "MK", "1251");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_FR, "FR", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DE, "DE", "1252");			
			// GR's two rows are "1253" and "737", in slots 35 and 36.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GR, "GR", "1253");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GR, "GR", "737");				
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_HU, "HU", "1250");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IS, "IS", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IE, "IE", "1252");
			// IL gets one "1255" row, in slot 40.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IL, "IL", "1255");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_IT, "IT", "1252");
			// JP has only IBM-943 here, in slot 42, and KR has the numeric "1363", in slot 43.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JP, "JP", "IBM-943");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_KR, "KR", "1363");					
			// The fifteen "Lat" label constants get one "1252" row each, in slots 44 to 58.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LAT, "Lat", "1252");				
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_MX, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GT, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CR, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PA, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_DO, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VE, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CO, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PE, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_AR, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_EC, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CL, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UY, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PY, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_BO, "Lat", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LV, "LV", "1257");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_LT, "LT", "1257");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NL, "NL", "1252");			
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NZ, "NZ", "1252");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_NO, "NO", "1252");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PL, "PL", "1250");	
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_PT, "PT", "1252");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RO, "RO", "1250");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_RU, "RU", "1251");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SP, "SP", "1251");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SK, "SK", "1250");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SI, "SI", "1250");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ZA, "ZA", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_ES, "ES", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_SE, "SE", "1252");		
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CH, "CH", "1252");
			// TW has one lowercase big5 row, in slot 75, TH uses TIS620-1 as under codes 0, 1 and
			// 12, and TR gets "1254".
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TW, "TW", "big5");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TH, "TH", "TIS620-1");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_TR, "TR", "1254");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_GB, "GB", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_UA, "UA", "1251");			
			// US, JM and CAR each get one "1252" row under territory "US", in slots 80 to 82. The
			// US row repeats the territory and code-set strings of the default triple in slot 0,
			// though under a different label constant name.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_US, "US", "1252");
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_JM, "US", "1252");			
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_CAR, "US", "1252");
			// VN with "1258" is the last row, in slot 83, leaving c at 84.
			sgNLSobject[c++].setNLSobjectData(IAManager.SG_STR_CRDB_NLS_VN, "VN", "1258");
		    // Stores 84 for codes 18 to 21.
		    outCounts = c;		
		} 
		// Returns 1 plus the chosen list's row count for codes 0 to 21, and 0 for any other value,
		// including negatives and 22 and up. Slots past the returned count are not touched, so
		// they keep whatever an earlier call or the caller left there; a caller reusing one array
		// for several platform codes should read only the slots below the count.
		return outCounts;
		
	}
    
}
