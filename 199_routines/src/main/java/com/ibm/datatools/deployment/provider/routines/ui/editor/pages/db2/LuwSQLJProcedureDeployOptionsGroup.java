/*
 * Edits three SQLJ stored procedure settings, the root package, the SQLJ translator location and
 * the translator class name, each as a labelled text field. createProfileOptionsControls creates
 * the fields and listens for edits, loadFromModel fills them from the StoredProcedureNature
 * properties of a server profile, and updateModel writes them back under the same three keys.
 * Unlike the other option groups it listens only for text modification, and every edit is
 * forwarded through the inherited fireSelectionNotification.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.Map;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class LuwSQLJProcedureDeployOptionsGroup extends
		BaseRoutineDeployOptionsGroup implements ModifyListener {

	/**
	 * All three fields stay null until createProfileOptionsControls runs, which loadFromModel and
	 * updateModel rely on.
	 */
	private Text rootPackageText;
	private Text sqljTranslatorLocationText;
	private Text sqljTranslatorClassNameText;

	public LuwSQLJProcedureDeployOptionsGroup(Composite parent, int style) {
		super(parent, style);

	}

	/**
	 * The profile must carry the StoredProcedureNature, and each of the three keys needs a
	 * non-null value because SWT's Text.setText rejects null.
	 */
	public void loadFromModel(IServerProfile profile) {
		Map<String, String> map = profile.getNatureById(
				"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
				.map();
		rootPackageText.setText(map
				.get("com.ibm.datatools.deployment.provider.routines.sqljRootPackage"));
		
		sqljTranslatorLocationText.setText(map
				.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation"));
		
		sqljTranslatorClassNameText.setText(map
				.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName"));
	}

	/**
	 * Key and field pairs match loadFromModel one for one, so changing a key name here without
	 * changing it there would show one value and save another.
	 */
	public void updateModel(IServerProfile profile) {
		Map<String, String> map = profile.getNatureById(
				"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
				.map();
		map.put("com.ibm.datatools.deployment.provider.routines.sqljRootPackage",
				rootPackageText.getText());
		
		map.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation",
				sqljTranslatorLocationText.getText());
		
		map.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName",
				sqljTranslatorClassNameText.getText());
	}

	/**
	 * Fields are created top to bottom in this order, which is the order they appear in
	 * parentPane.
	 */
	public void createProfileOptionsControls(Composite parentPane) {
		rootPackageText = EditorPageUtil.createStandardLabelAndText(
				parentPane,
				ProviderMessages.LuwSQLJProcedureDeployOptionsGroup_ROOT_PACKAGE);
		rootPackageText.addModifyListener(this);

		sqljTranslatorLocationText = EditorPageUtil
				.createStandardLabelAndText(
						parentPane,
						ProviderMessages.LuwSQLJProcedureDeployOptionsGroup_SQLJ_TRANSLATOR_LOCATION);
		sqljTranslatorLocationText.addModifyListener(this);

		sqljTranslatorClassNameText = EditorPageUtil
				.createStandardLabelAndText(
						parentPane,
						ProviderMessages.LuwSQLJProcedureDeployOptionsGroup_SQLJ_TRANSLATOR_CLASSNAME);
		sqljTranslatorClassNameText.addModifyListener(this);
	}

	/**
	 * Edits in any of the three fields land here, since the same listener is added to each.
	 */
	public void modifyText(ModifyEvent e) {
		fireSelectionNotification();
	}

}
