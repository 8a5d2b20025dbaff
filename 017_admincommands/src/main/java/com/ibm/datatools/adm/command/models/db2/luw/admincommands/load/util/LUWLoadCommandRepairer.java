/*
 * Keeps a load command model consistent by resetting or removing settings that conflict with a
 * feature that has just changed. getFeaturesToBeObserved lists the features this observer watches,
 * and handleModelChange receives each change notification. It branches first on whether the
 * notifier is the load command itself or its common import/load features object, then on the
 * changed feature's ID. Scalar settings on the command and its partition options are changed
 * through SetCommand objects run by the plugin's command manager. Conflicting modifier entries are
 * removed straight from the modifier maps with removeKey. Several repairs change features that are
 * themselves watched, so one edit may lead to further repairs.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.util;

import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadModifiersMapEntryImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIndexingModeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadSetIntegrityPendingCascadeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Keeps a LUW load command model consistent when one of its observed features changes.
 */
public class LUWLoadCommandRepairer implements IAdminCommandModelChangeObserver {
	/**
	 * Returns a fixed notice string and takes no part in the repair logic.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * This method gets all features that should be observed
	 * @see com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver#getFeaturesToBeObserved()
	 */
	public List<EStructuralFeature> getFeaturesToBeObserved() {
		// A new list is built on every call, so a caller can change the returned list without
		// affecting later calls or other callers.
		List<EStructuralFeature> toBeObservedFeatures = new ArrayList<EStructuralFeature>();
		toBeObservedFeatures.add(LUWLoadCommandPackage.eINSTANCE
				.getLUWLoadCommand_LoadMode());
		toBeObservedFeatures.add(LUWLoadCommandPackage.eINSTANCE
				.getLUWLoadCommand_IndexingMode());
		toBeObservedFeatures.add(LUWLoadCommandPackage.eINSTANCE
				.getLUWLoadCommand_AccessType());
		toBeObservedFeatures.add(LUWLoadCommandPackage.eINSTANCE
				.getLUWLoadCommand_FileFormat());
		// The three modifier maps are features of the common import/load features, so their
		// changes are handled by the LUWImportLoadCommonFeatures branch of handleModelChange, not
		// the LUWLoadCommand branch.
		toBeObservedFeatures.add(LUWGenericCommandPackage.eINSTANCE
				.getLUWImportLoadCommonFeatures_ModifiersGeneric());
		toBeObservedFeatures.add(LUWGenericCommandPackage.eINSTANCE
				.getLUWImportLoadCommonFeatures_ModifiersDEL());
		toBeObservedFeatures.add(LUWGenericCommandPackage.eINSTANCE
				.getLUWImportLoadCommonFeatures_ModifiersASC());
		toBeObservedFeatures.add(LUWLoadCommandPackage.eINSTANCE
				.getLUWLoadCommand_CpuParallelism());
		toBeObservedFeatures.add(LUWLoadCommandPackage.eINSTANCE
				.getLUWLoadCommand_SaveCount());
		// The partitions feature comes from the generic command package but is still reported with
		// the load command as notifier; handleModelChange handles it in its partitions case.
		toBeObservedFeatures.add(LUWGenericCommandPackage.eINSTANCE
				.getLUWGenericCommand_Partitions());
		toBeObservedFeatures
				.add(LUWLoadCommandPackage.eINSTANCE
						.getLUWLoadRecoveryDetails_RecoveryType());
		return toBeObservedFeatures;
	}

	/**
	 * This method handels model's changes
	 * @see com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver#handleModelChange(org.eclipse.emf.common.notify.Notification)
	 */
	public void handleModelChange(Notification notification) {
		// The notifier's type selects which switch applies; a notifier of any other type falls
		// through both branches and nothing is changed.
		Object changedObject = notification.getNotifier();
		if (changedObject instanceof LUWLoadCommand) {
			LUWLoadCommand command = (LUWLoadCommand) changedObject;
			// getFeatureID(LUWLoadCommand.class) gives the changed feature's ID in that class's
			// numbering, and the case labels match those IDs. An ID with no case does nothing.
			switch (notification.getFeatureID(LUWLoadCommand.class)) {

			case 3: { // partitions
				// A single removed partition arrives as one LUWDatabasePartition in the old value,
				// and a bulk removal arrives as an EList. Any other old value, such as null when a
				// partition is added, leads to no change.
				if ((Object)notification.getOldValue() instanceof LUWDatabasePartition) {
					LUWDatabasePartition oldValue = (LUWDatabasePartition) notification.getOldValue();
					//If a "runstat partition" attribute of a Load Option is equal to an old value;
					//that is to be deleted - set an undefined value to a runstat partition attribute
					//of the Load Option. If an old value is absent do not do anything.
					if ((oldValue != null) && (oldValue.getNumber() == command.getPartitionOptions().getRunStatPartition())) {
						// The reset is wrapped in a SetCommand and run by the plugin's command
						// manager rather than through a direct setter, so it is handled like the
						// other commands that manager runs.
						ICommand setRunStatPartitionCommand = new SetCommand(
								"Set partition for runstats", command.getPartitionOptions(), //$NON-NLS-1$
								LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_RunStatPartition(),
								-1);
						DataToolsPlugin.getDefault().getCommandManager().execute(setRunStatPartitionCommand);
					}
				} else if ((Object)notification.getOldValue() instanceof EList<?>) {
					// Several partitions were removed at once: check each of them
					@SuppressWarnings("unchecked")
					EList<LUWDatabasePartition> oldValues = (EList<LUWDatabasePartition>) notification.getOldValue();
					// Each removed partition is compared with the runstat partition, and every
					// match runs its own reset command.
					for (LUWDatabasePartition  singleValue:oldValues)
					{
						if (singleValue.getNumber() == command.getPartitionOptions().getRunStatPartition()) {
							ICommand setRunStatPartitionCommand = new SetCommand(
									"Set partition for runstats", command.getPartitionOptions(), //$NON-NLS-1$
									LUWLoadCommandPackage.eINSTANCE.getLUWLoadPartitionOptions_RunStatPartition(),
									-1);
							DataToolsPlugin.getDefault().getCommandManager().execute(setRunStatPartitionCommand);
						}
					}
				}
				break;
			}
			case 9: { // load mode
				// The new value is cast to the enum and then compared by identity, so a null new
				// value matches no branch in this case and changes nothing.
				LUWLoadModeEnum newValue = ((LUWLoadModeEnum) notification
						.getNewValue());
				// REPLACE is not kept together with READ_ACCESS: switching to REPLACE while access
				// is READ_ACCESS resets access to DEFAULT. Access type is a watched feature, so
				// this reset may in turn reach the access-type case, which clears a set
				// read-access tablespace.
				if (newValue == LUWLoadModeEnum.REPLACE
						&& command.getAccessType() == LUWLoadAccessTypeEnum.READ_ACCESS) { // reset access type to default
					// create command
					ICommand setLoadAccessType = new SetCommand(
							"Set load accessType", command, //$NON-NLS-1$
							LUWLoadCommandPackage.eINSTANCE
									.getLUWLoadCommand_AccessType(),
							LUWLoadAccessTypeEnum.DEFAULT);
					DataToolsPlugin.getDefault().getCommandManager().execute(
							setLoadAccessType);
				} else if (newValue == LUWLoadModeEnum.INSERT
						&& command.getSetIntegrityPendingCascadeType().equals(
								LUWLoadSetIntegrityPendingCascadeTypeEnum.IMMEDIATE)) { // Set Integrity to deffered
					// INSERT with an IMMEDIATE cascade switches the cascade to DEFERRED. This is
					// an else-if on a different mode from REPLACE, so at most one of the first two
					// repairs runs for a given change.
					ICommand setIntegrityCascadingOption = new SetCommand(
							"Set integrity cascade", command, //$NON-NLS-1$
							LUWLoadCommandPackage.eINSTANCE
									.getLUWLoadCommand_SetIntegrityPendingCascadeType(),
							LUWLoadSetIntegrityPendingCascadeTypeEnum.DEFERRED);
					DataToolsPlugin.getDefault().getCommandManager().execute(
							setIntegrityCascadingOption);
				}

				// This is a separate if, so it can run together with either repair above.
				// USE_PROFILE statistics are reset to DEFAULT for INSERT, RESTART and TERMINATE,
				// but not for REPLACE. Example: switching to INSERT with cascade IMMEDIATE and
				// statistics USE_PROFILE runs two commands, which set the cascade to DEFERRED and
				// the statistics to DEFAULT.
				if ((newValue == LUWLoadModeEnum.INSERT || newValue == LUWLoadModeEnum.RESTART || newValue == LUWLoadModeEnum.TERMINATE)
				        &&
				        command.getStatisticsCollection().equals(LUWLoadStatisticsCollectionTypeEnum.USE_PROFILE)) {
					ICommand setStatisticsCollection = new SetCommand(
							"Set statistics colletion option", command, //$NON-NLS-1$
							LUWLoadCommandPackage.eINSTANCE
									.getLUWLoadCommand_StatisticsCollection(),
							LUWLoadStatisticsCollectionTypeEnum.DEFAULT);
					DataToolsPlugin.getDefault().getCommandManager().execute(
							setStatisticsCollection);
				}
				// RESTART or TERMINATE combined with partition mode ANALYZE or PARTITION_ONLY
				// resets the partition mode to DEFAULT. With RESTART and USE_PROFILE, both this
				// reset and the statistics reset run.
				if ((newValue == LUWLoadModeEnum.RESTART || newValue == LUWLoadModeEnum.TERMINATE)
				        &&
				        (command.getPartitionOptions().getPartitionMode().equals(LUWLoadPartitionModeEnum.ANALYZE)
				          || command.getPartitionOptions().getPartitionMode().equals(LUWLoadPartitionModeEnum.PARTITION_ONLY))) {
					ICommand setPartitionMode = new SetCommand(
							"Set load partition mode", command.getPartitionOptions(), //$NON-NLS-1$
							LUWLoadCommandPackage.eINSTANCE
									.getLUWLoadPartitionOptions_PartitionMode(),
							LUWLoadPartitionModeEnum.DEFAULT);
					DataToolsPlugin.getDefault().getCommandManager().execute(
							setPartitionMode);
				}

				break;
			}
			case 6: { // file format
				// Unlike the load-mode case, equals is called on the new value, so this case needs
				// a non-null file format.
				LUWLoadFileFormatEnum newFileFormatValue = ((LUWLoadFileFormatEnum) notification
						.getNewValue());
				// When the format becomes CURSOR, a positive save count is reset to 0. A count
				// already at 0 or below is left as it is.
				if (newFileFormatValue.equals(LUWLoadFileFormatEnum.CURSOR)
						&& command.getSaveCount() > 0) {

					ICommand setSaveCountCommand = new SetCommand(
							"Set save count value", command, //$NON-NLS-1$
							LUWLoadCommandPackage.eINSTANCE
									.getLUWLoadCommand_SaveCount(), 0);
					DataToolsPlugin.getDefault().getCommandManager().execute(
							setSaveCountCommand);
				}
				// The two CURSOR checks are independent ifs. Switching to CURSOR with save count 5
				// and partition mode LOAD_ONLY_VERIFY_PART therefore runs two commands: the save
				// count becomes 0 and the partition mode becomes DEFAULT.
				if (newFileFormatValue.equals(LUWLoadFileFormatEnum.CURSOR)
						&& command.getPartitionOptions().getPartitionMode()
								.equals(
										LUWLoadPartitionModeEnum.LOAD_ONLY_VERIFY_PART)) {
					ICommand setPartitionMode = new SetCommand(
							"Set load partition mode", command //$NON-NLS-1$
									.getPartitionOptions(),
							LUWLoadCommandPackage.eINSTANCE
									.getLUWLoadPartitionOptions_PartitionMode(),
							LUWLoadPartitionModeEnum.DEFAULT);
					DataToolsPlugin.getDefault().getCommandManager().execute(
							setPartitionMode);
				}
				break;
			}
			case 15: { // CPU parallelism
				// The value is unboxed with intValue, so this case needs a non-null Integer.
				Integer newCpuParallelismValue = ((Integer) notification
						.getNewValue());
				// Values below 2 are 0, 1 or negative. Example: setting parallelism to 1 removes
				// the ANY_ORDER generic modifier, while 2 or more leaves the modifiers untouched.
				// The removal edits the map directly instead of going through the command manager.
				if (newCpuParallelismValue.intValue() < 2) {
					command
							.getImportLoadCommanFeatures()
							.getModifiersGeneric().removeKey(
									LUWLoadGenericModifierConstant.ANY_ORDER
											.getLiteral());
				}
				break;
			}
			case 17: { // indexing mode
				LUWLoadIndexingModeTypeEnum newIndexModeValue = ((LUWLoadIndexingModeTypeEnum) notification
						.getNewValue());
				// Either INCREMENTAL or DEFERRED indexing clears a set read-access tablespace. Any
				// other indexing mode, or a tablespace that is already null, causes no command.
				if ((newIndexModeValue
						.equals(LUWLoadIndexingModeTypeEnum.INCREMENTAL) || newIndexModeValue
						.equals(LUWLoadIndexingModeTypeEnum.DEFERRED))
						&& command.getReadAccessTablespace() != null) {
					// Passing null as the value unsets the tablespace reference on the command.
					ICommand readAccessTablespaceCommand = new SetCommand(
							"Set tablespace for temporary indexes storage", //$NON-NLS-1$
							command,
							LUWLoadCommandPackage.eINSTANCE
									.getLUWLoadCommand_ReadAccessTablespace(),
							null);
					DataToolsPlugin.getDefault().getCommandManager().execute(
							readAccessTablespaceCommand);
				}
				break;
			}
			case 18: { // access type
				LUWLoadAccessTypeEnum newAccessValue = ((LUWLoadAccessTypeEnum) notification
						.getNewValue());
				// Any access type other than READ_ACCESS clears a set read-access tablespace, so a
				// tablespace chosen here survives an access-type change only when the new type is
				// READ_ACCESS. It uses the same feature and label as the indexing-mode case.
				if (!(newAccessValue
						.equals(LUWLoadAccessTypeEnum.READ_ACCESS))
						&& command.getReadAccessTablespace() != null) {
					ICommand accessTypeCommand = new SetCommand(
							"Set tablespace for temporary indexes storage", //$NON-NLS-1$
							command,
							LUWLoadCommandPackage.eINSTANCE
									.getLUWLoadCommand_ReadAccessTablespace(),
							null);
					DataToolsPlugin.getDefault().getCommandManager().execute(
							accessTypeCommand);
				}
				break;
			}

			}
		} else if (changedObject instanceof LUWImportLoadCommonFeatures) {
			// Changes to the modifier maps are resolved against the feature IDs of
			// LUWImportLoadCommonFeatures, which number the features differently from the load
			// command's IDs used above.
			LUWImportLoadCommonFeatures commonFeatures = (LUWImportLoadCommonFeatures) changedObject;
			switch (notification
					.getFeatureID(LUWImportLoadCommonFeatures.class)) {
			case 5: { // DEL modifiers
				// The new value is the added map entry. When there is none, as on a removal, the
				// exclusion checks are skipped.
				LUWImportLoadModifiersMapEntryImpl newModifier = (LUWImportLoadModifiersMapEntryImpl) notification
						.getNewValue();
				if (newModifier != null) {
					// NO_CHAR_DEL and CHARDEL exclude each other: adding either one removes the
					// other from the DEL map.
					if (newModifier.getKey().equals(
							LUWImportLoadDELModifierConstant.NO_CHAR_DEL
									.getLiteral())) {
						commonFeatures.getModifiersDEL().removeKey(
						        LUWImportLoadDELModifierConstant.CHARDEL.getLiteral());
					} else if (newModifier.getKey().equals(
							LUWImportLoadDELModifierConstant.CHARDEL.getLiteral())) {
						commonFeatures.getModifiersDEL().removeKey(
						        LUWImportLoadDELModifierConstant.NO_CHAR_DEL.getLiteral());
					}
				}
				break;
			}
			case 4: { // ASC modifiers
				LUWImportLoadModifiersMapEntryImpl newModifier = (LUWImportLoadModifiersMapEntryImpl) notification
						.getNewValue();
				if (newModifier != null) {
					// The ASC map keeps two exclusive pairs: STRIPTBLANKS with STRIPTNULLS, and
					// ZONED_DECIMAL with PACKED_DECIMAL. Adding one member of a pair removes the
					// other.
					if (newModifier
							.getKey()
							.equals(LUWImportLoadASCModifierConstant.STRIPTBLANKS
									.getLiteral())) {
						commonFeatures.getModifiersASC().removeKey(
						        LUWImportLoadASCModifierConstant.STRIPTNULLS.getLiteral());
					} else if (newModifier
							.getKey()
							.equals(LUWImportLoadASCModifierConstant.STRIPTNULLS
									.getLiteral())) {
						commonFeatures.getModifiersASC().removeKey(
						        LUWImportLoadASCModifierConstant.STRIPTBLANKS.getLiteral());
					} else if (newModifier
							.getKey()
							.equals(LUWLoadASCModifierConstant.ZONED_DECIMAL
									.getLiteral())) {
						commonFeatures.getModifiersASC().removeKey(
						        LUWLoadASCModifierConstant.PACKED_DECIMAL.getLiteral());
					} else if (newModifier
							.getKey()
							.equals(LUWLoadASCModifierConstant.PACKED_DECIMAL
									.getLiteral())) {
						commonFeatures.getModifiersASC().removeKey(
						        LUWLoadASCModifierConstant.ZONED_DECIMAL.getLiteral());
					}
				}
				// This old-value check runs whether or not a new entry was present. Removing the
				// RECLEN entry also removes BINARY_NUMERICS, ZONED_DECIMAL and PACKED_DECIMAL, so
				// dropping RECLEN takes those three modifiers with it.
				LUWImportLoadModifiersMapEntryImpl oldModifier = (LUWImportLoadModifiersMapEntryImpl) notification
						.getOldValue();
				if (oldModifier != null
						&& oldModifier.getKey().equals(
								LUWImportLoadASCModifierConstant.RECLEN.getLiteral())) {
					commonFeatures.getModifiersASC().removeKey(
					        LUWLoadASCModifierConstant.BINARY_NUMERICS.getLiteral());
					commonFeatures.getModifiersASC().removeKey(
					        LUWLoadASCModifierConstant.ZONED_DECIMAL.getLiteral());
					commonFeatures.getModifiersASC().removeKey(
					        LUWLoadASCModifierConstant.PACKED_DECIMAL.getLiteral());
				}
				break;
			}
			case 2: { // generic modifiers
				LUWImportLoadModifiersMapEntryImpl newModifier = (LUWImportLoadModifiersMapEntryImpl) notification
						.getNewValue();
				// The generic map keeps three groups of three exclusive keys: identity, generated
				// and row change timestamp, each with an ignore, a missing and an override key.
				// Adding any key removes the other two in its group. Example: adding
				// IDENTITY_OVERRIDE removes IDENTITY_IGNORE and IDENTITY_MISSING but leaves the
				// generated keys alone.
				if (newModifier != null) {
					if (newModifier.getKey().equals(
							LUWImportLoadGenericModifierConstant.IDENTITY_IGNORE
									.getLiteral())) {
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWImportLoadGenericModifierConstant.IDENTITY_MISSING
												.getLiteral());
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWLoadGenericModifierConstant.IDENTITY_OVERRIDE
												.getLiteral());
					} else if (newModifier.getKey().equals(
							LUWImportLoadGenericModifierConstant.IDENTITY_MISSING
									.getLiteral())) {
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWImportLoadGenericModifierConstant.IDENTITY_IGNORE
												.getLiteral());
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWLoadGenericModifierConstant.IDENTITY_OVERRIDE
												.getLiteral());
					} else if (newModifier.getKey().equals(
							LUWLoadGenericModifierConstant.IDENTITY_OVERRIDE
									.getLiteral())) {
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWImportLoadGenericModifierConstant.IDENTITY_IGNORE
												.getLiteral());
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWImportLoadGenericModifierConstant.IDENTITY_MISSING
												.getLiteral());
					} else if (newModifier.getKey().equals(
							LUWImportLoadGenericModifierConstant.GENERATED_IGNORE
									.getLiteral())) {
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWImportLoadGenericModifierConstant.GENERATED_MISSING
												.getLiteral());
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWLoadGenericModifierConstant.GENERATED_OVERRIDE
												.getLiteral());
					} else if (newModifier.getKey().equals(
							LUWImportLoadGenericModifierConstant.GENERATED_MISSING
									.getLiteral())) {
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWImportLoadGenericModifierConstant.GENERATED_IGNORE
												.getLiteral());
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWLoadGenericModifierConstant.GENERATED_OVERRIDE
												.getLiteral());
					} else if (newModifier.getKey().equals(
							LUWLoadGenericModifierConstant.GENERATED_OVERRIDE
									.getLiteral())) {
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWImportLoadGenericModifierConstant.GENERATED_IGNORE
												.getLiteral());
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										LUWImportLoadGenericModifierConstant.GENERATED_MISSING
												.getLiteral());
					} else if (newModifier
							.getKey()
							.equals(
									com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_MISSING
											.getLiteral())) {
						// The row change timestamp keys come from the
						// LUWLoadGenericModifierConstant in the load95 package. They are written
						// fully qualified because the same simple name is already imported from
						// the load package.
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_OVERRIDE
												.getLiteral());
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_IGNORE
												.getLiteral());
					} else if (newModifier
							.getKey()
							.equals(
									com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_IGNORE
											.getLiteral())) {
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_MISSING
												.getLiteral());
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_OVERRIDE
												.getLiteral());
					} else if (newModifier
							.getKey()
							.equals(
									com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_OVERRIDE
											.getLiteral())) {
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_MISSING
												.getLiteral());
						commonFeatures
								.getModifiersGeneric()
								.removeKey(
										com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_IGNORE
												.getLiteral());
					}
				}
				// A key outside the three groups, or an ID with no case in this switch, leaves the
				// maps unchanged.
				break;
			}
			}
		}
	}
}
