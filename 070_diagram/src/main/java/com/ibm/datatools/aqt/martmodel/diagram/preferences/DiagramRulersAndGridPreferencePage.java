package com.ibm.datatools.aqt.martmodel.diagram.preferences;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

import org.eclipse.gmf.runtime.diagram.ui.preferences.RulerGridPreferencePage;

/**
 * @generated
 */
public class DiagramRulersAndGridPreferencePage extends
		RulerGridPreferencePage {

	/**
	 * @generated
	 */
	public DiagramRulersAndGridPreferencePage() {
		setPreferenceStore(MartDiagramEditorPlugin.getInstance().getPreferenceStore());
	}
}
