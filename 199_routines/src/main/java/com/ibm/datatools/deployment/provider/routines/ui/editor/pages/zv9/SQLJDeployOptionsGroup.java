/*
 * Edits three SQLJ deploy settings of a server profile: root package, translator location and
 * translator class name. createProfileOptionsControls builds one labelled text field for each and
 * registers the group as their ModifyListener. loadFromModel then copies the three string
 * properties of the stored-procedure nature into the fields, and updateModel puts the field text
 * back under the same keys. A change to any field calls fireSelectionNotification.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.zv9;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.Map;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class implements the deploy options group for SQLJ.
 */
public class SQLJDeployOptionsGroup extends BaseRoutineDeployOptionsGroup
		implements ModifyListener {

	/**
	 * The three fields are private and assigned only in createProfileOptionsControls, so
	 * subclasses cannot read or replace them directly.
	 */
	private Text rootPackageText;
	private Text sqljTranslatorLocationText;
	private Text sqljTranslatorClassNameText;

	public SQLJDeployOptionsGroup(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Needs createProfileOptionsControls to have run first, since the fields are null until then;
	 * each setText fires modifyText, so loading also sends three notifications.
	 */
	public void loadFromModel(IServerProfile profile_p) {
		Map<String, String> map = profile_p.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map(); //$NON-NLS-1$
		rootPackageText.setText(map.get("com.ibm.datatools.deployment.provider.routines.sqljRootPackage")); //$NON-NLS-1$
		sqljTranslatorLocationText.setText(map.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation")); //$NON-NLS-1$
		sqljTranslatorClassNameText.setText(map.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName")); //$NON-NLS-1$
	}

	/**
	 * Stores the text exactly as typed, including empty strings and surrounding spaces; no
	 * trimming or checking happens here.
	 */
	public void updateModel(IServerProfile profile_p) {
	    Map<String, String> map = profile_p.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map(); //$NON-NLS-1$
	    map.put("com.ibm.datatools.deployment.provider.routines.sqljRootPackage", rootPackageText.getText()); //$NON-NLS-1$
	    map.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation", sqljTranslatorLocationText.getText()); //$NON-NLS-1$
	    map.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName", sqljTranslatorClassNameText.getText()); //$NON-NLS-1$
	}

	/**
	 * The fields are added to parent in this order, which fixes their order on the page.
	 */
	public void createProfileOptionsControls(Composite parent) {
		rootPackageText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.SQLJDeployOptionsGroup_ROOT_PACKAGE);
		rootPackageText.addModifyListener(this);
		sqljTranslatorLocationText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.SQLJDeployOptionsGroup_SQLJ_TRANSLATOR_LOCATION);
		sqljTranslatorLocationText.addModifyListener(this);
		sqljTranslatorClassNameText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.SQLJDeployOptionsGroup_SQLJ_TRANSLATOR_CLASS_NAME);
		sqljTranslatorClassNameText.addModifyListener(this);
	}	
	
	@Override
	public void modifyText(ModifyEvent e) {
		fireSelectionNotification();
	}
}
