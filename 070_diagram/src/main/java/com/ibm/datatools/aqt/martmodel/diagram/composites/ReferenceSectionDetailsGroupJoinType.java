/*
 * Shows and edits a mart reference's join cardinality in a property section. A read-only combo
 * offers "1:n" and "n:m", and a read-only text shows the execution-time value. setReference must
 * supply the reference and editor before the user picks an entry, because the selection handler
 * uses both. Choosing 1:n sets the parent cardinality to _1 and, when the editor's database cache
 * is initialized, refills the reference's lists from the cached parent and dependent tables.
 * Choosing n:m sets the cardinality to N, marks the join as runtime and deletes both lists. Each
 * list change that runs is followed by a custom notification on the reference.
 */
package com.ibm.datatools.aqt.martmodel.diagram.composites;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.sheet.Messages;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartModelConstants;
import com.ibm.datatools.aqt.martmodel.util.AcceleratorNotification;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * The Class GroupJoin Type Section for Mart Referencen.
 * </p>
 */
public class ReferenceSectionDetailsGroupJoinType extends Composite {

    private Reference ref;
  
    private MartDiagramEditor mde;
    /**
     * A single instance is reused for every notification this section sends on the reference after
     * its list commands have run.
     */
    private Notification groupJoinCompositeNotification = new AcceleratorNotification(1005);
    /**
     * Item index 0 is "1:n" and index 1 is "n:m"; setReference selects by these indexes, so the
     * order of the add calls below must stay in step with it.
     */
    private Combo comboJoinCardinality;
    private Text labelExecution;

    /**
     * <p>
     * Class constructor wit parent an style, setting layout an style.
     * </p>
     * 
     * @param parent
     *            The parent
     * @param style
     *            The style
     */
    public ReferenceSectionDetailsGroupJoinType(Composite parent, int style) {
        super(parent, style);
        this.setLayout(new FormLayout());
        final Group groupCompositeWithLabel = new Group(this, style);
        groupCompositeWithLabel.setLayout(new FormLayout());
        FormData fd = new FormData();
        fd.top = new FormAttachment(0, 4);
        fd.left = new FormAttachment(0, 4);
        fd.right = new FormAttachment(100, -4);
        groupCompositeWithLabel.setLayoutData(fd);
        groupCompositeWithLabel.setText(Messages.REFERENCE_LABEL);
        Label label = new Label(groupCompositeWithLabel, style);

        this.comboJoinCardinality = new Combo(groupCompositeWithLabel, SWT.READ_ONLY);
        label.setText(Messages.JOINT_TYPE_TEXT);

        FormData fData = new FormData();
        // Centers the label vertically on the combo, so both sit on one visual row.
        fData.top = new FormAttachment(this.comboJoinCardinality, 0, SWT.CENTER);
        fData.left = new FormAttachment(0, 4);
        label.setLayoutData(fData);

        comboJoinCardinality.add("1:n");
        comboJoinCardinality.add("n:m");
        FormData fData2 = new FormData();
        fData2.top = new FormAttachment(0, 4);
        fData2.left = new FormAttachment(label, 4);
        comboJoinCardinality.setLayoutData(fData2);
        comboJoinCardinality.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetDefaultSelected(SelectionEvent event) {
            }

            @Override
            public void widgetSelected(SelectionEvent event) {
                if (event.getSource() instanceof Combo) {
                    Combo temp = (Combo) event.getSource();
                    if (temp.getText().equals(MartModelConstants.JOIN_1_N)) {
                        
                        // The cardinality is set in its own command before the lists are handled,
                        // so it changes even when the cache check below fails.
                        changeParentCardinality(ParentCardinality._1);
                        // Without an editor or an initialized cache, no tables can be looked up;
                        // only the cardinality changes, and no notification is sent.
                        if (mde != null && mde.getDbCache() != null && mde.getDbCache().isInitialized(true)) {
                            BaseTable parent = mde.getDbCache().getTableWithName(ref.getParent().getSchema(),
                                    ref.getParent().getName());
                            BaseTable dependent = mde.getDbCache().getTableWithName(
                                    ref.getDependent().getSchema(), ref.getDependent().getName());
                            // All list edits are collected into one compound command, so they run,
                            // and can be undone, as a single command-stack entry.
                            CompoundCommand setParentList = new CompoundCommand();
                            MartDiagramUtilities.fillListsClever(mde, parent, dependent, ref, setParentList,
                                    MartDiagramUtilities.getPerfectUnique(parent));
                            mde.getEditingDomain().getCommandStack().execute(setParentList);
                            ref.eNotify(groupJoinCompositeNotification);
                        }
                        
                    } else if (temp.getText().equals(MartModelConstants.JOIN_N_M)) {
                        changeParentCardinality(ParentCardinality.N);
                        // The deletions are gathered first and run only if executable; an empty
                        // compound command cannot execute, so a reference with nothing to delete
                        // triggers no notification.
                        CompoundCommand delete = new CompoundCommand();
                        MartDiagramUtilities.deleteBothLists(mde, ref, delete);
                        if (delete.canExecute()) {
                            mde.getEditingDomain().getCommandStack().execute(delete);
                            ref.eNotify(groupJoinCompositeNotification);
                        }
                    }
                }

            }

        });
        comboJoinCardinality.setToolTipText(Messages.ReferenceSectionDetailsGroupJoinType_JoinCardinalityToolTip);
        Label label2 = new Label(groupCompositeWithLabel, style);

        // A read-only Text with the group's background is used, so it reads like a label.
        this.labelExecution = new Text(groupCompositeWithLabel, style | SWT.READ_ONLY);

        labelExecution.setBackground(groupCompositeWithLabel.getBackground());
        labelExecution.setText(MartModelConstants.EXECUTION_RUNTIME);

        label2.setText(Messages.EXECUTION_TIME_LABEL);

        FormData fData_label2 = new FormData();
        fData_label2.top = new FormAttachment(labelExecution, 0, SWT.CENTER);
        // Places the execution-time label 28 pixels to the right of the combo.
        fData_label2.left = new FormAttachment(comboJoinCardinality, 28);
        label2.setLayoutData(fData_label2);

        FormData fData2_labelExecution = new FormData();
        fData2_labelExecution.top = new FormAttachment(0, 4);
        fData2_labelExecution.left = new FormAttachment(label2, 4);
        labelExecution.setLayoutData(fData2_labelExecution);

    }

    /**
     * <p>
     * Sets the reference with a mart diagram editor for this section.
     * </p>
     * 
     * @param mdeLocal
     *            The mart diagram editor.
     * @param ref
     *            The reference
     */
    public void setReference(MartDiagramEditor mdeLocal, Reference ref) {
        // Both fields are stored even when null. A null or unrecognized cardinality leaves the
        // combo's earlier selection as it was. Calling select does not fire the selection
        // listener, so loading a reference runs no commands.
        this.ref = ref;
        this.mde = mdeLocal;
        if (ref != null) {
            if (ref.getParentCardinality() != null) {
                if (ref.getParentCardinality() == ParentCardinality._1) {
                    comboJoinCardinality.select(0);
                } else if (ref.getParentCardinality() == ParentCardinality.N) {
                    comboJoinCardinality.select(1);
                }
            }

            if (!ref.isIsRuntimeJoin()) {
                if (ref.getParentCardinality() == ParentCardinality.N) {
                }

            }
        }
    }

	/**
	 * Does nothing when the reference already has the requested cardinality; for example, choosing
	 * n:m twice runs commands only the first time. Switching to N also sets the runtime-join flag
	 * in the same compound command, so both values change and undo together. The reference's
	 * current cardinality must not be null, because equals is called on it.
	 */
	private void changeParentCardinality(ParentCardinality card) {
		if (!ref.getParentCardinality().equals(card)) {
			CompoundCommand cmd = new CompoundCommand();

			cmd.append(new SetCommand(mde.getEditingDomain(), ref,
					MartPackage.eINSTANCE.getReference_ParentCardinality(),
					card));
			if(card == ParentCardinality.N) {
				cmd.append(new SetCommand(mde.getEditingDomain(), ref,
						MartPackage.eINSTANCE.getReference_IsRuntimeJoin(),
						Boolean.TRUE));				
			}
			if (cmd.canExecute()) {
				mde.getEditingDomain().getCommandStack().execute(cmd);
			}
		}
	}

}
