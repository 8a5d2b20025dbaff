// Stand-in for org.eclipse.gmf.runtime.common.ui.services.icon.IconOptions of the graphical modelling
// runtime (not served): the options (bit flags) an icon is asked for with.
package org.eclipse.gmf.runtime.common.ui.services.icon;

public class IconOptions {

	public static final int NONE = 0;

	public static final int NO_DEFAULT_STEREOTYPE_IMAGE = 1;

	public static final int GET_STEREOTYPE_IMAGE_FOR_ELEMENT = 2;

	private int flags;

	public void set(int flag) {
		flags |= flag;
	}

	public boolean isSet(int flag) {
		return (flags & flag) != 0;
	}

	public int intValue() {
		return flags;
	}
}
