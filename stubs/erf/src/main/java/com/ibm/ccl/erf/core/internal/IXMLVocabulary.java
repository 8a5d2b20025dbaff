// Stands in for com.ibm.ccl.erf.core.internal.IXMLVocabulary of another product's report framework (not
// served): the element and attribute names a publisher writes its XML with.
package com.ibm.ccl.erf.core.internal;

public interface IXMLVocabulary {

	/** The token written for a name, or null for a name the vocabulary does not hold. */
	String getToken(String name);
}
