/*
 * Options group for SQL procedures on this server, with two text fields for precompile options and
 * compile options, each stored under its own key in the StoredProcedureNature property map.
 * loadFromModel fills the fields from the map, and updateModel writes the texts back. Any text
 * edit or selection callback calls fireSelectionNotification.
 */
package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.BaseRoutineDeployOptionsGroup;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.Map;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ISeriesSQLProcedureDeployOptionsGroup extends BaseRoutineDeployOptionsGroup 
    implements ModifyListener, SelectionListener
{    
    /**
     * Both fields are created in createProfileOptionsControls, and loadFromModel and updateModel
     * use them without checks, so that method must run first.
     */
    private Text precompileOptionsText;
    private Text compileOptionsText;

    public ISeriesSQLProcedureDeployOptionsGroup(Composite parent, int style)
    {
        super(parent, style);
    }

    public void createProfileOptionsControls(Composite parent)
    {
        precompileOptionsText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.ISeriesSQLProcedureDeployOptionsGroup_PRECOMPILE_OPTIONS);
        precompileOptionsText.addModifyListener(this);
        compileOptionsText = EditorPageUtil.createStandardLabelAndText(parent, ProviderMessages.ISeriesSQLProcedureDeployOptionsGroup_COMPILE_OPTIONS);
        compileOptionsText.addModifyListener(this);
        
    }

    /**
     * Each key here is the same string that updateModel writes, so saved text is read back
     * unchanged. Editing one key without the other would break that round trip.
     */
    @Override
    public void loadFromModel(IServerProfile profile)
    {
        Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
        precompileOptionsText.setText(props.get("com.ibm.datatools.deployment.provider.routines.precompileOptions_SQL"));
        compileOptionsText.setText(props.get("com.ibm.datatools.deployment.provider.routines.com.ibm.datatools.deployment.provider.routines.compileOptions_SQL"));
    }

    @Override
    public void updateModel(IServerProfile profile)
    {
        Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
        props.put("com.ibm.datatools.deployment.provider.routines.precompileOptions_SQL", precompileOptionsText.getText());
        props.put("com.ibm.datatools.deployment.provider.routines.com.ibm.datatools.deployment.provider.routines.compileOptions_SQL", compileOptionsText.getText());
    }
    
    /**
     * Text edits and both selection callbacks all lead to the single fireSelectionNotification
     * call.
     */
    public void modifyText(ModifyEvent e)
    {
        fireSelectionNotification();        
    }

    public void widgetDefaultSelected(SelectionEvent e)
    {
        fireSelectionNotification();        
    }

    public void widgetSelected(SelectionEvent e)
    {
        fireSelectionNotification();        
    }

}
