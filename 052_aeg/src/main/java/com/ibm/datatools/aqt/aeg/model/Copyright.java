package com.ibm.datatools.aqt.aeg.model;

import com.ibm.datatools.aqt.aeg.CopyRight;

/**
 * Holds the copyright text as a String constant; the text is the one this plug-in keeps in
 * {@link CopyRight}.
 */
public interface Copyright {
	String COPYRIGHT = CopyRight.MESSAGE;
}
