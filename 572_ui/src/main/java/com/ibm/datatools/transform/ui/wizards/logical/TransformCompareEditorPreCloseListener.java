/*
 * Records traceability links from physical columns to logical attributes when a compare editor
 * closes. The constructor supplies a root package and a column-to-attribute map, and a caller may
 * also set a pairing map from target attributes to matched attributes. editorClosed builds the
 * links only if the right side of the compare was modified, then clears and drops both maps, so a
 * later close creates nothing. Link creation is wrapped in a Runnable and handed to the
 * DataToolsPlugin command manager.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import com.ibm.datatools.compare.ui.CompareEditorPreCloseListener;
import com.ibm.datatools.compare.ui.PropertyMergeViewer;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.transform.traceability.ITraceabilityProviderService;
import com.ibm.db.models.logical.Attribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;

public class TransformCompareEditorPreCloseListener implements CompareEditorPreCloseListener {
	private com.ibm.db.models.logical.Package rootPackage;
	private HashMap createTraceabilityMap;
	private HashMap pairingResultMap;

	public TransformCompareEditorPreCloseListener(com.ibm.db.models.logical.Package rootPackage, HashMap columnToAttributeMap) {
		this.rootPackage = rootPackage;
		this.createTraceabilityMap = columnToAttributeMap;
	}

	public void editorClosed(final PropertyMergeViewer propertyMergeViewer) {
		createTraceabilities(propertyMergeViewer);
		dispose();
	}

	public Map getPairingResult() {
		return pairingResultMap;
	}

	public void setPairingResult(Map result) {
		// The cast requires a HashMap; any other Map type throws ClassCastException here.
		this.pairingResultMap = (HashMap) result;
	}

	/**
	 * Clearing empties the map objects themselves, including the one passed to the constructor,
	 * not just this listener's references.
	 */
	private void dispose() {
		if (pairingResultMap != null)
			pairingResultMap.clear();
		if (createTraceabilityMap != null)
			createTraceabilityMap.clear();

		pairingResultMap = null;
		createTraceabilityMap = null;
	}

	private void createTraceabilities(final PropertyMergeViewer propertyMergeViewer) {
		// With no column-attribute pairs there is nothing to link.
		if (createTraceabilityMap == null || createTraceabilityMap.isEmpty())
			return;
		// Check whether the editor is closed normally(With OK) or not(with
		// Cancel).
		if (!propertyMergeViewer.isRightModified())
			return;
		Runnable runnable = new Runnable() {
			public void run() {
				try {
					Iterator stubEntries = createTraceabilityMap.entrySet().iterator();
					while (stubEntries.hasNext()) {
						Map.Entry stubEntry = (Map.Entry) stubEntries.next();
						Column source = (Column) stubEntry.getKey();
						Attribute target = (Attribute) stubEntry.getValue();
						// The target's qualified name, built from its entity's package and entity,
						// is used to look up matching attributes under rootPackage.
						String packagePath = LogicalUIPlugin.getDefault().getAttributeQualifiedName(
								target.getEntity().getPackage(), target.getEntity(), target);

						List<Attribute> existingTargets = null;

						// A pairing entry for the target wins; otherwise every attribute found by
						// qualified name is linked. Example: a target mapped to attribute A links
						// only A, while an unmapped target links all name matches.
						if (pairingResultMap != null && !pairingResultMap.isEmpty()) {
							existingTargets = new ArrayList<Attribute>();
							Attribute pairedObj = (Attribute) pairingResultMap.get(target);
							if (pairedObj == null || !(pairedObj instanceof Attribute))
								existingTargets = LogicalUIPlugin.getDefault().findAttributeByQualifiedName(
										rootPackage, packagePath);
							else
								existingTargets.add(pairedObj);
						} else {
							existingTargets = LogicalUIPlugin.getDefault().findAttributeByQualifiedName(rootPackage,
									packagePath);
						}

						// One traceability is created per found attribute, so a name matching two
						// attributes gives two links from the same column.
						Iterator targetIter = existingTargets.iterator();
						while (targetIter.hasNext()) {
							ITraceabilityProviderService.eINSTANCE.createTraceability(source, (EObject) targetIter
									.next());
						}
					}
				} catch (Exception e) {
					// Any exception stops the remaining entries and is logged as an error.
					LogicalUIPlugin.getDefault().writeLog(
							IStatus.ERROR,
							0,
							"Transform PDM to LDM - CompareEditorCloseListener - Create Traceabilities", //$NON-NLS-1$
							e);
				}
			}
		};

		DataToolsPlugin.getDefault().getCommandManager().runCommand(runnable);
	}
}
