/*
 * Action that collects the federated reference tables in the current selection and opens a wizard
 * to remove them. Selected tables count when they are of federated reference type, and selected
 * schemas contribute all such tables among their unfiltered children. The tables are then
 * regrouped under new schema objects by schema name and handed, together with the accelerator, to
 * the wizard, which opens in a dialog sized to the font. No wizard is opened when the
 * accelerator's interface lacks federation support.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.dialogs.RemoveReferencesWizard;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class RemoveReferencesAction extends AccelEditorAction
    {
    private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
            + "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5697-DA7\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2010, 2017.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights -\n" //$NON-NLS-1$
            + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
            + "Contract with IBM Corporation\n" //$NON-NLS-1$
            + "*************************************************************"; //$NON-NLS-1$

    /**
     * Accelerator whose references are removed; it also owns the temporary schemas built in
     * getReferenceSchemas.
     */
    final AbstractAccelerator mAccel;

    public RemoveReferencesAction(AbstractAccelerator accel)
        {
        super(Messages.RemoveReferencesAction);
        setImageDescriptor(ImageProvider.getImageDescriptor("Delete-16")); //$NON-NLS-1$
        mAccel = accel;
        }

    /**
     * Runs the remove reference wizard.
     * 
     */
    public void run()
        {
        // Raw Set types are used here; the sets hold AcceleratedTable and AcceleratedSchema
        // objects respectively.
        Set selectedRefTables = getSelectedReferenceTables(getStructuredSelection().iterator());
        Set referenceSchemas = getReferenceSchemas(selectedRefTables);
        IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        RemoveReferencesWizard wizard = null;
        // The wizard is created only when the accelerator supports federation; otherwise no
        // dialog is opened.
        if (mAccel.getStoredProcInterfaceVersion().hasFederation())
            {
            wizard = new RemoveReferencesWizard(mAccel, referenceSchemas, selectedRefTables);
            }
        // Reached only when federation is unsupported, in which case the action ends with no
        // dialog or message.
        if (wizard == null)
            {
            return;
            }
        // Anonymous dialog that closes any open help tray before paging. closeTray throws
        // IllegalStateException when no tray is open, which is swallowed so paging still proceeds.
        WizardDialog wizardDlg = new WizardDialog(activeWindow.getShell(), wizard)
            {
                @Override
                protected void createButtonsForButtonBar(Composite parent)
                    {
                    super.createButtonsForButtonBar(parent);
                    }

                @Override
                protected void nextPressed()
                    {
                    try
                        {
                        super.closeTray();
                        } catch (IllegalStateException e1)
                        {
                        // do nothing.
                        }
                    super.nextPressed();
                    }

                @Override
                protected void backPressed()
                    {
                    try
                        {
                        super.closeTray();
                        } catch (IllegalStateException e1)
                        {
                        // do nothing.
                        }
                    super.backPressed();
                    }
            };
        wizardDlg.create();
        // Scales the size with the font height relative to 15 pixels. With a 15-pixel font the
        // shell is 623 x 628; with a 30-pixel font the factor is 2.0 and it becomes 1246 x 1256.
        float scaleFactorY = LayoutUtilities.getFontHeight(activeWindow.getShell()) / 15.0F;
        wizardDlg.getShell().setSize((int) (623 * scaleFactorY), (int) (628 * scaleFactorY));
        // The minimum size applies when the user resizes the dialog, whatever the computed scale.
        wizardDlg.getShell().setMinimumSize(600, 500);
        wizardDlg.open();
        }

    /**
     * Returns the selected tables of the iterator that are Federated References.
     * 
     * @param itr
     * @return set of Accelerated tables
     */
    @SuppressWarnings("rawtypes")
    protected Set<AcceleratedTable> getSelectedReferenceTables(Iterator<?> itr)
        {
        // A set, so a table reached twice, once directly and once through its selected schema, is
        // meant to appear once. Selected objects of any other type are ignored, and an empty
        // selection gives an empty set.
        Set<AcceleratedTable> result = new HashSet<AcceleratedTable>();

        for (Iterator iterator = itr; iterator.hasNext();)
            {
            Object obj = iterator.next();
            if (obj instanceof AcceleratedTable)
                {
                AcceleratedTable table = (AcceleratedTable) obj;
                if (table.isFederatedReferenceType())
                    {
                    result.add(table);
                    }
                }
            else if (obj instanceof AcceleratedSchema) {
                AcceleratedSchema schema = (AcceleratedSchema) obj;
                for (AcceleratedTable table : schema.getUnfilteredChildren()) {
                    if (table.isFederatedReferenceType())
                    {
                    result.add(table);
                    }
                }
                }
            }
        return result;
        }

    /**
     * Given the referencedTables, groups them by schema name into new schemas.
     * 
     * @param referencedTables
     * @return set of schemas holding the referenced tables.
     */
    protected Set<AcceleratedSchema> getReferenceSchemas(Set<AcceleratedTable> referencedTables)
        {
        // Keyed by schema name, so tables whose parents share a name end up in one new schema.
        // Example: A.T1, A.T2 and B.T3 give schema A holding T1 and T2 and schema B holding T3.
        Map<String, AcceleratedSchema> referenceSchemas = new HashMap<String, AcceleratedSchema>();
        for (AcceleratedTable refTable : referencedTables)
            {
            AcceleratedSchema parent = refTable.getParent();

            if (referenceSchemas.get(parent.getName()) == null)
                {
                // A new schema object is created with this action's accelerator instead of reusing
                // the table's parent, so it holds only the referenced tables and not the parent's
                // other children.
                AcceleratedSchema refSchema = new AcceleratedSchema(parent.getName(), mAccel);
                refSchema.addChild(refTable);
                referenceSchemas.put(refSchema.getName(), refSchema);
                }
            else
                {
                AcceleratedSchema storedRefSchema = referenceSchemas.get(parent.getName());
                storedRefSchema.addChild(refTable);
                referenceSchemas.put(parent.getName(), storedRefSchema);
                }
            }
        // Returns only the grouped schemas; the map keys are dropped.
        return new HashSet<AcceleratedSchema>(referenceSchemas.values());
        }
    }
