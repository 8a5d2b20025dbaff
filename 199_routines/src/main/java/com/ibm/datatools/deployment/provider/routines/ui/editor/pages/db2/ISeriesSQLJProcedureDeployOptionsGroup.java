/*
 * Options group with three text fields, DB2 package, SQLJ translator location and translator class
 * name, each bound to its own key in the StoredProcedureNature property map. loadFromModel copies
 * the three values into the fields, and updateModel copies the field texts back under the same
 * keys. An edit in any field calls fireSelectionNotification.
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

public class ISeriesSQLJProcedureDeployOptionsGroup extends BaseRoutineDeployOptionsGroup implements ModifyListener
{
    /**
     * All three fields stay null until createProfileOptionsControls runs.
     */
    private Text db2PackageText;
    private Text sqljTranslatorLocationText;
    private Text sqljTranslatorClassNameText;
    
    public ISeriesSQLJProcedureDeployOptionsGroup(Composite parent, int style)
    {
        super(parent, style);
    }

    /**
     * Relies on createProfileOptionsControls having already created the fields. Because the modify
     * listeners are attached by then, each SWT setText here also triggers modifyText.
     */
    @Override
    public void loadFromModel(IServerProfile profile)
    {
        Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
        db2PackageText.setText(props.get("com.ibm.datatools.deployment.provider.routines.sqljDB2Package"));
        sqljTranslatorLocationText.setText(props.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation"));
        sqljTranslatorClassNameText.setText(props.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName"));
    }

    /**
     * Stores the current field texts. The keys must stay identical to those in loadFromModel, or
     * saved values would not be read back.
     */
    @Override
    public void updateModel(IServerProfile profile)
    {
        Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
        
        props.put("com.ibm.datatools.deployment.provider.routines.sqljDB2Package", db2PackageText.getText());
        props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation", sqljTranslatorLocationText.getText());
        props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName", sqljTranslatorClassNameText.getText());

    }

    /**
     * This object is the modify listener of each field, so typing in any of the three reaches
     * modifyText.
     */
    @Override
    public void createProfileOptionsControls(Composite parent)
    {
        db2PackageText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.ISeriesSQLJProcedureDeployOptionsGroup_DB2_PACKAGE);
        db2PackageText.addModifyListener(this);
        sqljTranslatorLocationText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.ISeriesSQLJProcedureDeployOptionsGroup_SQLJ_TRANSLATOR_LOCATION);
        sqljTranslatorLocationText.addModifyListener(this);
        sqljTranslatorClassNameText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.ISeriesSQLJProcedureDeployOptionsGroup_SQLJ_TRANSLATOR_CLASS_NAME);
        sqljTranslatorClassNameText.addModifyListener(this);
    }
    
    public void modifyText(ModifyEvent e)
    {
        // Every text change, whichever field it comes from, raises the same notification.
        fireSelectionNotification();        
    }

}
