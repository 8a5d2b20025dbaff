// Stand-in for com.ibm.etools.cobol.COBOLComposedType of another product's COBOL data model (not served): a group item's type: its
// subordinate items in order.
package com.ibm.etools.cobol;

import java.util.ArrayList;
import java.util.List;

public class COBOLComposedType extends COBOLClassifier {
	private final List element = new ArrayList();

	/** The subordinate items (COBOLElement). */
	public List getElement() {
		return element;
	}
}
