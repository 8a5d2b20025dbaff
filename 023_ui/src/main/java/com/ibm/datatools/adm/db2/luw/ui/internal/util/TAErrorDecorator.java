package com.ibm.datatools.adm.db2.luw.ui.internal.util;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A decorator which keeps track of if it is visible.
 *
 */
public class TAErrorDecorator extends ControlDecoration {

	// boolean indicating if the decorator is visible
	boolean isDecoratorVisible;

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved." //$NON-NLS-1$
		+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * Constructor
	 * 
	 * @param Control control
	 * @param int position
	 */
	public TAErrorDecorator(Control control, int position) {
		super(control, position);
	}

	/**
	 * Constructor
	 * 
	 * @param Control control
	 * @param int position
	 * @param Composite container
	 */
	public TAErrorDecorator(Control control, int position,
			Composite container) {
		super(control, position, container);
	}

	/**
	 * @see org.eclipse.jface.fieldassist.ControlDecoration#hide()
	 */
	public void hide () {
		super.hide();
		// The flag is updated after the parent call, so it reflects the state the decoration ended
		// in.
		isDecoratorVisible = false;
	}

	/**
	 * @see org.eclipse.jface.fieldassist.ControlDecoration#show()
	 */
	public void show () {
		super.show();
		isDecoratorVisible = true;
	}

	/**
	 * Returns a boolean indicating if the decorator is
	 * visible or not.
	 * 
	 * @return boolean 
	 */
	public boolean isDecoratorVisible () {
		return isDecoratorVisible;
	}
}
