// Stand-in for org.eclipse.gmf.runtime.common.ui.dialogs.ExpansionType of the graphical modelling runtime
// (not served): which relationships of an element to follow when showing related elements.
package org.eclipse.gmf.runtime.common.ui.dialogs;

public final class ExpansionType {

	public static final ExpansionType INCOMING = new ExpansionType("Incoming", 0); //$NON-NLS-1$

	public static final ExpansionType OUTGOING = new ExpansionType("Outgoing", 1); //$NON-NLS-1$

	public static final ExpansionType BOTH = new ExpansionType("Both", 2); //$NON-NLS-1$

	private final String name;

	private final int ordinal;

	private ExpansionType(String name, int ordinal) {
		this.name = name;
		this.ordinal = ordinal;
	}

	public String getName() {
		return name;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public String toString() {
		return name;
	}
}
