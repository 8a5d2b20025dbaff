// Stands in for the data tools SQL builder's LabelValuePair (sqltools.sqlbuilder.util): an item of the
// builder's combo cells, the text shown and the value it stands for.
package org.eclipse.datatools.sqltools.sqlbuilder.util;

public class LabelValuePair {
	public String fLabel;
	public Object fValue;

	public LabelValuePair(String label, Object value) {
		fLabel = label;
		fValue = value;
	}
}
