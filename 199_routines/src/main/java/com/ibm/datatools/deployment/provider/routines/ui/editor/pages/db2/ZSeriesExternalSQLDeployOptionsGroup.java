/*
 * Shows six labelled text fields for external SQL procedure build settings: build utility, build
 * owner, and precompile, compile, prelink and link options. It moves their values to and from the
 * stored procedure nature's properties of a server profile. createProfileOptionsControls builds
 * the fields and registers this object as the modify listener of each, loadFromModel fills them
 * from the properties, and updateModel writes the text back under the same keys. Text edits and
 * widget selection events are all passed on through the inherited fireSelectionNotification.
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

public class ZSeriesExternalSQLDeployOptionsGroup extends BaseRoutineDeployOptionsGroup implements ModifyListener,
        SelectionListener {
    /**
     * All six fields are set only in createProfileOptionsControls, and both model methods use
     * every one of them, so the controls must be built before either method is called.
     */
    private Text buildUtilityText;
    private Text buildOwner;
    private Text precompileOptionsText;
    private Text compileOptionsText;
    private Text prelinkOptionsText;
    private Text linkOptionsText;

    public ZSeriesExternalSQLDeployOptionsGroup(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    public void createProfileOptionsControls(Composite parent) {
        // Registering this object right after each field is created means that an edit to any of
        // the six fields triggers modifyText.
        this.buildUtilityText = EditorPageUtil
                .createStandardLabelAndText(
                        parent,
                        ProviderMessages.ZSeriesExternalSQLDeployOptionsGroup_BUILD_UTILITY);
        this.buildUtilityText.addModifyListener(this);

        this.buildOwner = EditorPageUtil
                .createStandardLabelAndText(
                        parent,
                        ProviderMessages.ZSeriesExternalSQLDeployOptionsGroup_BUILD_OWNER);
        this.buildOwner.addModifyListener(this);

        this.precompileOptionsText = EditorPageUtil
                .createStandardLabelAndText(
                        parent,
                        ProviderMessages.ZSeriesExternalSQLDeployOptionsGroup_PRECOMPILE_OPTIONS);
        this.precompileOptionsText.addModifyListener(this);

        this.compileOptionsText = EditorPageUtil
                .createStandardLabelAndText(parent,
                        ProviderMessages.ZSeriesExternalSQLDeployOptionsGroup_COMPILE_OPTIONS);
        this.compileOptionsText.addModifyListener(this);

        this.prelinkOptionsText = EditorPageUtil
                .createStandardLabelAndText(parent,
                        ProviderMessages.ZSeriesExternalSQLDeployOptionsGroup_PRELINK_OPTIONS);
        this.prelinkOptionsText.addModifyListener(this);

        this.linkOptionsText = EditorPageUtil
                .createStandardLabelAndText(parent,
                        ProviderMessages.ZSeriesExternalSQLDeployOptionsGroup_LINK_OPTIONS);
        this.linkOptionsText.addModifyListener(this);
    }

    @Override
    public void loadFromModel(IServerProfile profile) {
        // Every key read here must hold a value, because Map.get returns null for a missing key
        // and SWT's Text.setText does not accept null.
        Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
                .map();
        this.buildUtilityText.setText(props.get("com.ibm.datatools.deployment.provider.routines.buildUtility_extSQL"));
        this.buildOwner.setText(props.get("com.ibm.datatools.deployment.provider.routines.buildOwner_extSQL"));
        this.precompileOptionsText.setText(props.get("com.ibm.datatools.deployment.provider.routines.precompileOptions_extSQL"));
        this.compileOptionsText.setText(props.get("com.ibm.datatools.deployment.provider.routines.compileOptions_extSQL"));
        // Unlike the four keys above, the prelink and link keys have no _extSQL suffix, so any
        // other code that uses these exact keys shares the same entries.
        this.prelinkOptionsText.setText(props.get("com.ibm.datatools.deployment.provider.routines.prelinkOptions"));
        this.linkOptionsText.setText(props.get("com.ibm.datatools.deployment.provider.routines.linkOptions"));
    }

    @Override
    public void updateModel(IServerProfile profile) {
        Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
                .map();
        // Writes exactly the keys that loadFromModel reads, so a save followed by a reload shows
        // the same six values.
        props.put("com.ibm.datatools.deployment.provider.routines.buildUtility_extSQL", this.buildUtilityText.getText());
        props.put("com.ibm.datatools.deployment.provider.routines.buildOwner_extSQL", this.buildOwner.getText());
        props.put("com.ibm.datatools.deployment.provider.routines.precompileOptions_extSQL", this.precompileOptionsText.getText());
        props.put("com.ibm.datatools.deployment.provider.routines.compileOptions_extSQL", this.compileOptionsText.getText());
        props.put("com.ibm.datatools.deployment.provider.routines.prelinkOptions", this.prelinkOptionsText.getText());
        props.put("com.ibm.datatools.deployment.provider.routines.linkOptions", this.linkOptionsText.getText());
    }

    @Override
    public void modifyText(ModifyEvent e) {
        // SWT raises a modify event on every text change, so this fires once per keystroke in any
        // of the six fields, not once per finished edit.
        this.fireSelectionNotification();
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
        this.fireSelectionNotification();
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        this.fireSelectionNotification();
    }

}
