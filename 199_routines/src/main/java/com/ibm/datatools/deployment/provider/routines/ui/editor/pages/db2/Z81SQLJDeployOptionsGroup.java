/*
 * Shows three labelled text fields for SQLJ deployment settings and moves their values to and from
 * the stored procedure nature's properties of a server profile. createProfileOptionsControls
 * builds the fields and registers this object as their modify listener, loadFromModel copies the
 * three property values into the fields, and updateModel copies the field text back under the same
 * keys. Each edit is passed on through the inherited fireSelectionNotification.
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

public class Z81SQLJDeployOptionsGroup extends BaseRoutineDeployOptionsGroup implements ModifyListener{

	/**
	 * These fields are assigned only in createProfileOptionsControls, and loadFromModel and
	 * updateModel use all three, so the controls must be built before either method runs.
	 */
	private Text rootPackageText;
	private Text sqljTranslatorLocationText;
	private Text sqljTranslatorClassNameText;
	
	public Z81SQLJDeployOptionsGroup(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	public void loadFromModel(IServerProfile profile) {
		// Each of the three keys must hold a value, because Map.get returns null for an absent key
		// and SWT's Text.setText does not accept null.
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
		this.rootPackageText.setText(props.get("com.ibm.datatools.deployment.provider.routines.sqljRootPackage"));
		this.sqljTranslatorLocationText.setText(props.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation"));
		this.sqljTranslatorClassNameText.setText(props.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName"));
	}

	@Override
	public void updateModel(IServerProfile profile) {
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
		// Writes under the same keys that loadFromModel reads, so saving and then reloading shows
		// the same text.
		props.put("com.ibm.datatools.deployment.provider.routines.sqljRootPackage", this.rootPackageText.getText());
		props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation", this.sqljTranslatorLocationText.getText());
		props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName", this.sqljTranslatorClassNameText.getText());
	}

	@Override
	public void createProfileOptionsControls(Composite parent) {
		this.rootPackageText = EditorPageUtil.createStandardLabelAndText(
				parent, ProviderMessages.Z81SQLJDeployOptionsGroup_ROOT_PACKAGE);
		this.rootPackageText.addModifyListener(this);
		
		this.sqljTranslatorLocationText = EditorPageUtil.createStandardLabelAndText(
				parent, ProviderMessages.Z81SQLJDeployOptionsGroup_SQLJ_TRANSLATOR_LOCATION);
		this.sqljTranslatorLocationText.addModifyListener(this);
		
		this.sqljTranslatorClassNameText = EditorPageUtil.createStandardLabelAndText(
				parent, ProviderMessages.Z81SQLJDeployOptionsGroup_SQLJ_TRANSLATOR_CLASS_NAME);
		this.sqljTranslatorClassNameText.addModifyListener(this);
	}
	
	@Override
	public void modifyText(ModifyEvent e) {
		// Every text change in any of the three fields lands here, because
		// createProfileOptionsControls registered this object on each one.
		this.fireSelectionNotification();
	}

}
