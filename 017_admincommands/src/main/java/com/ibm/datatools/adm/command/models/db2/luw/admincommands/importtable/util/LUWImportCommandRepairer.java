/*
 * Keeps an import command model consistent by reacting to EMF change notifications. When the file
 * name, import mode or a modifier map changes, it resets or removes the settings that depend on
 * it. getFeaturesToBeObserved names the features to watch, and handleModelChange receives each
 * resulting notification, branching first on the notifier's type and then on the changed feature's
 * ID. File name and access type resets go through SetCommand objects run by the plugin's command
 * manager. Conflicting modifier keys are removed directly from the maps held by the command's
 * LUWImportLoadCommonFeatures object, and several rules make pairs of keys mutually exclusive, so
 * adding one key removes its partner.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.util;

import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadModifiersMapEntryImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.SetCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Holds no fields, so one instance can serve any number of import commands; every value it reads
 * or changes lives in the notifying model objects.
 */
public class LUWImportCommandRepairer implements IAdminCommandModelChangeObserver {

    public LUWImportCommandRepairer() {
    }

    /**
     * Lists the seven features this repairer reacts to and builds a new list on every call. The
     * switch cases in handleModelChange expect notifications for these features, split between the
     * command and its common features object.
     */
    @Override
    public List<EStructuralFeature> getFeaturesToBeObserved() {
        List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
        features.add(LUWImportCommandPackage.eINSTANCE
                .getLUWImportCommand_ImportMode());
        features.add(LUWGenericCommandPackage.eINSTANCE
                .getLUWImportLoadCommonFeatures_ModifiersGeneric());
        features.add(LUWGenericCommandPackage.eINSTANCE
                .getLUWImportLoadCommonFeatures_ModifiersDEL());
        features.add(LUWGenericCommandPackage.eINSTANCE
                .getLUWImportLoadCommonFeatures_ModifiersASC());
        features.add(LUWGenericCommandPackage.eINSTANCE
                .getLUWImportLoadCommonFeatures_ModifiersASCDEL());
        features.add(LUWGenericCommandPackage.eINSTANCE
                .getLUWImportLoadCommonFeatures_ModifiersIXF());
        features.add(LUWImportCommandPackage.eINSTANCE
                .getLUWImportCommand_FileName());

        return features;
    }

    @Override
    public void handleModelChange(Notification msg) {
        // The notifier decides the branch: changes on the command itself and changes on its common
        // features object arrive through this one method with the same message type.
        Object source = msg.getNotifier();

        if (source instanceof LUWImportCommand) {

            LUWImportCommand importCommand = (LUWImportCommand) source;
            // The common features object owns the modifier maps and method settings that both
            // command cases below edit.
            LUWImportLoadCommonFeatures importLoadCommonFeatures = ((LUWImportCommand) source)
                    .getImportLoadCommanFeatures();

            // The feature ID is resolved relative to LUWImportCommand, so the literal case labels
            // match only while the model's generated feature numbering stays as it is; any other
            // feature falls through the switch with no effect.
            int featureId = msg.getFeatureID(LUWImportCommand.class);

            switch (featureId) {

            /* File name */
            case 4: {

                String oldValue = (String) msg.getOldValue();
                String newValue = (String) msg.getNewValue();

                // Null-safe inequality. Renaming from a.ixf to b.ixf, from null to a name, or from
                // a name to null each resets the IXF method type; equal names, or two nulls, do
                // nothing.
                if (oldValue == null ? newValue != null : !oldValue.equals(newValue)) {
                    // Builds the reset as a SetCommand run by the command manager rather than
                    // setting the feature directly; getMethod() and getIxfColumnDetails() must
                    // both be non-null at this point.
                    ICommand setImportMethod = new SetCommand(
                            "Set import ixf method type",
                            importLoadCommonFeatures.getMethod()
                                    .getIxfColumnDetails(),
                            LUWGenericCommandPackage.eINSTANCE
                                    .getLUWImportLoadIxfMethodColumnDetails_IxfType(),
                            LUWImportLoadMethodTypeEnum.DEFAULT);
                    DataToolsPlugin.getDefault().getCommandManager().execute(
                            setImportMethod);
                }
                break;
            }

            /* Import mode */
            case 18: {

                LUWImportModeEnum oldValue = (LUWImportModeEnum) msg
                        .getOldValue();
                LUWImportModeEnum newValue = (LUWImportModeEnum) msg
                        .getNewValue();

                // Example: switching to CREATE while access type is WRITE_ACCESS forces it to
                // NO_ACCESS. Switching to INSERT leaves WRITE_ACCESS alone, and no mode change
                // touches an access type that is already something else.
                if ((newValue == LUWImportModeEnum.REPLACE
                        || newValue == LUWImportModeEnum.CREATE || newValue == LUWImportModeEnum.REPLACE_CREATE)
                        && importCommand.getAccessType() == LUWImportAccessTypeEnum.WRITE_ACCESS) {

                    ICommand setAccessTypeCommand = new SetCommand(
                            "Set import accessType", importCommand,
                            LUWImportCommandPackage.eINSTANCE
                                    .getLUWImportCommand_AccessType(),
                            LUWImportAccessTypeEnum.NO_ACCESS);
                    DataToolsPlugin.getDefault().getCommandManager().execute(
                            setAccessTypeCommand);
                }

                /*
                 * Only 'Replace-Create' or 'Create' options can accept the
                 * 'indexschema' modifier.
                 */
                if (oldValue == LUWImportModeEnum.REPLACE) {
                    // Leaving REPLACE for anything but REPLACE_CREATE drops INDEXIXF, and
                    // INDEX_SCHEMA survives only if the new mode is CREATE. Example: REPLACE to
                    // INSERT removes both keys, REPLACE to CREATE removes only INDEXIXF, and
                    // REPLACE to REPLACE_CREATE keeps both.
                    if (newValue != LUWImportModeEnum.REPLACE_CREATE) {
                        /* IXF File modifiers. */
                        importLoadCommonFeatures.getModifiersIXF().removeKey(
                                LUWImportIXFModifierConstant.INDEXIXF
                                        .getLiteral());
                        if (newValue != LUWImportModeEnum.CREATE) {
                            importLoadCommonFeatures.getModifiersIXF()
                                    .removeKey(
                                            LUWImportIXFModifierConstant.INDEX_SCHEMA
                                                    .getLiteral());
                        }
                    }
                } else if (oldValue == LUWImportModeEnum.REPLACE_CREATE) {
                    // Same rule as the REPLACE branch, except for REPLACE_CREATE to REPLACE. That
                    // move keeps INDEXIXF and drops INDEX_SCHEMA only when INDEXIXF is already
                    // absent, so INDEX_SCHEMA is not left on its own.
                    if (newValue != LUWImportModeEnum.REPLACE) {
                        importLoadCommonFeatures.getModifiersIXF().removeKey(
                                LUWImportIXFModifierConstant.INDEXIXF
                                        .getLiteral());
                        if (newValue != LUWImportModeEnum.CREATE) {
                            importLoadCommonFeatures.getModifiersIXF()
                                    .removeKey(
                                            LUWImportIXFModifierConstant.INDEX_SCHEMA
                                                    .getLiteral());
                        }
                    } else {
                        if (!importLoadCommonFeatures.getModifiersIXF()
                                .containsKey(
                                        LUWImportIXFModifierConstant.INDEXIXF
                                                .getLiteral())) {
                            importLoadCommonFeatures.getModifiersIXF()
                                    .removeKey(
                                            LUWImportIXFModifierConstant.INDEX_SCHEMA
                                                    .getLiteral());
                        }
                    }

                } else if (oldValue == LUWImportModeEnum.CREATE) {
                    // From CREATE, only a move to REPLACE_CREATE keeps INDEX_SCHEMA; INDEXIXF is
                    // not touched in this branch.
                    if (newValue != LUWImportModeEnum.REPLACE_CREATE) {
                        importLoadCommonFeatures.getModifiersIXF().removeKey(
                                LUWImportIXFModifierConstant.INDEX_SCHEMA
                                        .getLiteral());
                    }

                } else {
                    // Reached when the old mode is none of REPLACE, REPLACE_CREATE or CREATE,
                    // including a null old value. Here the index modifiers are left alone, and
                    // only a move to INSERT_UPDATE has an effect: it removes the COMPOUND generic
                    // modifier.
                    if (newValue == LUWImportModeEnum.INSERT_UPDATE) {
                        /* Generic modifiers. */
                        importLoadCommonFeatures.getModifiersGeneric()
                                .removeKey(
                                        LUWImportGenericModifierConstant.COMPOUND
                                                .getLiteral());
                    }
                }

                break;
            }
            }

        } else if (source instanceof LUWImportLoadCommonFeatures) {

            LUWImportLoadCommonFeatures importLoadCommonFeatures = (LUWImportLoadCommonFeatures) source;
            // The common features object must be contained in an import command, because any other
            // container makes this cast throw ClassCastException. Only the IXF case below uses the
            // command.
            LUWImportCommand importCommand = ((LUWImportCommand) importLoadCommonFeatures
                    .eContainer());

            // IDs here are relative to LUWImportLoadCommonFeatures, so case 4 below is a different
            // feature from case 4 in the command branch.
            int featureId = msg
                    .getFeatureID(LUWImportLoadCommonFeatures.class);

            switch (featureId) {

            /* Generic modifiers */
            case 2: {

                // The new value is the map entry just added or set. Notifications without one,
                // such as removals, skip the whole case, so exclusivity is enforced only when a
                // key arrives.
                LUWImportLoadModifiersMapEntryImpl newValue = (LUWImportLoadModifiersMapEntryImpl) msg
                        .getNewValue();
                if (newValue != null) {
                    // Three pairs exclude each other: adding GENERATED_IGNORE removes
                    // GENERATED_MISSING and the reverse, and the identity pair and the
                    // row-change-timestamp pair work the same way. A key outside these pairs
                    // changes nothing.
                    if (newValue.getKey().equals(
                            LUWImportLoadGenericModifierConstant.GENERATED_IGNORE
                                    .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersGeneric()
                                .removeKey(
                                        LUWImportLoadGenericModifierConstant.GENERATED_MISSING
                                                .getLiteral());
                    } else if (newValue.getKey().equals(
                            LUWImportLoadGenericModifierConstant.GENERATED_MISSING
                                    .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersGeneric()
                                .removeKey(
                                        LUWImportLoadGenericModifierConstant.GENERATED_IGNORE
                                                .getLiteral());
                    } else if (newValue.getKey().equals(
                            LUWImportLoadGenericModifierConstant.IDENTITY_IGNORE
                                    .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersGeneric()
                                .removeKey(
                                        LUWImportLoadGenericModifierConstant.IDENTITY_MISSING
                                                .getLiteral());
                    } else if (newValue.getKey().equals(
                            LUWImportLoadGenericModifierConstant.IDENTITY_MISSING
                                    .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersGeneric()
                                .removeKey(
                                        LUWImportLoadGenericModifierConstant.IDENTITY_IGNORE
                                                .getLiteral());
                    }

                    else if (newValue
                            .getKey()
                            .equals(
                                    com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUWImportGenericModifierConstant.ROW_CHANGE_TIMESTAMP_MISSING
                                            .getLiteral())) {
                        // The row-change-timestamp constants come from the importtable95 package's
                        // LUWImportGenericModifierConstant, which shares its simple name with the
                        // imported class; that is why the name is written out in full here and in
                        // the key tests.
                        importLoadCommonFeatures
                                .getModifiersGeneric()
                                .removeKey(
                                        com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUWImportGenericModifierConstant.ROW_CHANGE_TIMESTAMP_IGNORE
                                                .getLiteral());
                    } else if (newValue
                            .getKey()
                            .equals(
                                    com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUWImportGenericModifierConstant.ROW_CHANGE_TIMESTAMP_IGNORE
                                            .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersGeneric()
                                .removeKey(
                                        com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUWImportGenericModifierConstant.ROW_CHANGE_TIMESTAMP_MISSING
                                                .getLiteral());
                    }
                }
                break;

            }

            /* ASC/DEL modifiers */
            case 3: {

                LUWImportLoadModifiersMapEntryImpl newValue = (LUWImportLoadModifiersMapEntryImpl) msg
                        .getNewValue();
                if (newValue != null) {
                    // XML_CHAR and XML_GRAPHIC exclude each other: adding either one removes the
                    // other from the ASC/DEL map.
                    if (newValue.getKey().equals(
                            LUWImportASCDELModifierConstant.XML_CHAR
                                    .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersASCDEL()
                                .removeKey(
                                        LUWImportASCDELModifierConstant.XML_GRAPHIC
                                                .getLiteral());
                    } else if (newValue.getKey().equals(
                            LUWImportASCDELModifierConstant.XML_GRAPHIC
                                    .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersASCDEL()
                                .removeKey(
                                        LUWImportASCDELModifierConstant.XML_CHAR
                                                .getLiteral());
                    }
                }
                break;
            }

            /* ASC modifiers */
            case 4: {

                LUWImportLoadModifiersMapEntryImpl newValue = (LUWImportLoadModifiersMapEntryImpl) msg
                        .getNewValue();
                if (newValue != null) {
                    // STRIPTBLANKS and STRIPTNULLS exclude each other in the ASC map, so adding
                    // one drops the other.
                    if (newValue.getKey().equals(
                            LUWImportLoadASCModifierConstant.STRIPTBLANKS
                                    .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersASC()
                                .removeKey(
                                        LUWImportLoadASCModifierConstant.STRIPTNULLS
                                                .getLiteral());
                    } else if (newValue.getKey().equals(
                            LUWImportLoadASCModifierConstant.STRIPTNULLS
                                    .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersASC()
                                .removeKey(
                                        LUWImportLoadASCModifierConstant.STRIPTBLANKS
                                                .getLiteral());
                    }
                }
                break;
            }

            /* DEL modifiers */
            case 5: {

                LUWImportLoadModifiersMapEntryImpl newValue = (LUWImportLoadModifiersMapEntryImpl) msg
                        .getNewValue();
                if (newValue != null) {
                    // NO_CHAR_DEL and CHARDEL exclude each other in the DEL map, so adding one
                    // drops the other.
                    if (newValue.getKey().equals(
                            LUWImportLoadDELModifierConstant.NO_CHAR_DEL
                                    .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersDEL()
                                .removeKey(
                                        LUWImportLoadDELModifierConstant.CHARDEL
                                                .getLiteral());
                    } else if (newValue.getKey().equals(
                            LUWImportLoadDELModifierConstant.CHARDEL
                                    .getLiteral())) {
                        importLoadCommonFeatures
                                .getModifiersDEL()
                                .removeKey(
                                        LUWImportLoadDELModifierConstant.NO_CHAR_DEL
                                                .getLiteral());
                    }
                }
                break;

            }

            /* IXF modifiers */
            case 6: {

                // Unlike the other modifier cases, this one reads the notification's old value. It
                // therefore acts on the entry that was removed or replaced, not on a plain
                // addition, whose old value is null.
                LUWImportLoadModifiersMapEntryImpl newValue = (LUWImportLoadModifiersMapEntryImpl) msg
                        .getOldValue();
                if (newValue != null) {
                    if (newValue.getKey().equals(
                            LUWImportIXFModifierConstant.INDEXIXF.getLiteral())) {

                        // When the reported old entry is keyed INDEXIXF and the import mode is
                        // neither REPLACE_CREATE nor CREATE, INDEX_SCHEMA is removed too. Example:
                        // in REPLACE mode, removing INDEXIXF also removes INDEX_SCHEMA, while in
                        // CREATE mode INDEX_SCHEMA stays. getImportMode() must be non-null here.
                        if (!importCommand
                                .getImportMode()
                                .equals(
                                        LUWImportModeEnum.REPLACE_CREATE)) {
                            if (!importCommand.getImportMode().equals(
                                    LUWImportModeEnum.CREATE)) {
                                importLoadCommonFeatures
                                        .getModifiersIXF()
                                        .removeKey(
                                                LUWImportIXFModifierConstant.INDEX_SCHEMA
                                                        .getLiteral());
                            }
                        }
                    }
                }

                break;
            }
            }
        }

    }

    /**
     * Returns a constant notice text held in a string literal; the repair logic does not use it.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}
