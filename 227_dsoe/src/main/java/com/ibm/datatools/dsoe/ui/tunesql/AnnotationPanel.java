/*
 * Wraps one AnnotationPart chosen by database type and forwards update, emptiness and flyout calls
 * to it. createComposite must run before update, isEmpty or setShowFlyoutPanelAndToolbar, because
 * part stays null until then.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.tunesql.luw.AnnotationPart4LUW;
import com.ibm.datatools.dsoe.ui.tunesql.zos.AnnotationPart4ZOS;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.widgets.Composite;

/**
 * Panel that holds the annotation part matching the database type
 */
public class AnnotationPanel {

	private DatabaseType type;

	/**
	 * Null until createComposite assigns it; each later call to createComposite replaces it with a
	 * new part.
	 */
	private AnnotationPart part;

	private TabHandler4Advisors tabHandler;

	private ToolBarManager manager;

	public AnnotationPanel(DatabaseType type, TabHandler4Advisors tabHandler, ToolBarManager manager) {

		this.type = type;
		this.tabHandler = tabHandler;
		this.manager = manager;
	}

	public void update() {
		part.update();
	}

	public boolean isEmpty() {
		return part.isEmpty();
	}

	public void setShowFlyoutPanelAndToolbar(boolean show) {
		part.setShowFlyoutPanelAndToolbar(show);
	}

	/**
	 * Creates the annotation part for the database type and returns its composite
	 */
	public Composite createComposite() {

		// Both ZOS types and any type not listed, through the default branch, get the ZOS part;
		// only DB2LUW and TUTORIAL_LUW get the LUW part.
		switch (type) {
		case DB2ZOS:
			part = new AnnotationPart4ZOS(tabHandler, manager);
			break;
		case DB2LUW:
			part = new AnnotationPart4LUW(tabHandler, manager);
			break;

		case TUTORIAL_ZOS:
			part = new AnnotationPart4ZOS(tabHandler, manager);
			break;

		case TUTORIAL_LUW:
			part = new AnnotationPart4LUW(tabHandler, manager);
			break;
		default:
			part = new AnnotationPart4ZOS(tabHandler, manager);
		}

		return part.getComposite();

	}

}
