package com.ibm.datatools.dsoe.eo.zos.literal;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The values a user gave for a statement's parameter markers and special registers when counting
 * its filter factors, kept per statement so that the wizard's later pages and a second opening of
 * the input dialog find them; null until given.
 */
public class LitervalData {
	private static final Map<SQL, LitervalData> instances = new WeakHashMap<SQL, LitervalData>();

	private List<LiteralValue> litervalValueList;

	private Map<DB2SepcialRegister, String> specialRegMap;

	private LitervalData() {
	}

	public static synchronized LitervalData getInstance(SQL sql) {
		LitervalData data = instances.get(sql);
		if (data == null) {
			data = new LitervalData();
			instances.put(sql, data);
		}
		return data;
	}

	public List<LiteralValue> getLitervalValueList() {
		return litervalValueList;
	}

	/**
	 * The values given for the markers at the candidate positions (1-based), in their order; null
	 * when none were given or fewer than there are candidates.
	 */
	public List<LiteralValue> getLitervalValueList(Integer[] candidateHVNo) {
		if (litervalValueList == null || candidateHVNo == null || litervalValueList.size() < candidateHVNo.length)
			return null;
		List<LiteralValue> result = new ArrayList<LiteralValue>();
		for (Integer no : candidateHVNo)
			result.add(litervalValueList.get(no - 1));
		return result;
	}

	public void setLitervalValueList(List<LiteralValue> litervalValueList) {
		this.litervalValueList = litervalValueList;
	}

	public Map<DB2SepcialRegister, String> getSpecialRegMap() {
		return specialRegMap;
	}

	public void setSpecialRegMap(Map<DB2SepcialRegister, String> specialRegMap) {
		this.specialRegMap = specialRegMap;
	}
}
