/*
 * Holds one special register row for the input table; its value field is written in place by the
 * table's cell modifier.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;

import java.util.List;

public class SpecRegData {
	List<String> predicatText;

	DB2SepcialRegister name;

	String type;

	String value;

	public SpecRegData(List<String> predicatText, DB2SepcialRegister name, String type, String value) {
		this.predicatText = predicatText;
		this.name = name;
		this.type = type;
		this.value = value;
	}

	/**
	 * Each text is trimmed and followed by ";", so [" a=1 ", "b=2"] gives "a=1;b=2;" and an empty
	 * list gives "".
	 */
	public String getPredicateText() {
		String result = "";
		for (String text : predicatText) {
			result += text.trim() + ";";
		}
		return result;
	}
}
