/*
 * Shows an Oracle index's unique, bitmap and bitmap-join flags as three check boxes and writes
 * user changes back to the model. update reads the flags from the index, sets each box's
 * selection, and decides which boxes may be edited: unique is blocked on a bitmap index, bitmap is
 * blocked on a unique or globally partitioned index unless it is already checked, join is editable
 * only on a bitmap index, and read-only disables all three. Each selection handler calls the
 * matching setter, then calls update again so the other boxes follow the change. Each setter
 * gathers its set and remove commands into one composite command and runs it through the plugin's
 * command manager, so dependent changes happen together as a single step.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.oracle.LocalityType;
import com.ibm.db.models.oracle.OracleColumnExtension;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class OracleIndexUnique extends AbstractGUIElement {
	
	private Button m_uniqueCheckBox;
	private Button m_bitmapCheckBox;
	private Button m_joinCheckBox;
	/**
	 * Index from the last update call; it stays null until then, and every handler does nothing
	 * while it is null.
	 */
	private OracleIndex m_index;
		
	/**
	 * Lays out the boxes left to right in a form layout, each attached to the right edge of the
	 * one before, all disabled until update supplies an index.
	 */
	public OracleIndexUnique(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_uniqueCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);
		m_uniqueCheckBox.setSize(new Point(120, 23));
		m_uniqueCheckBox.setEnabled(false);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(0, 0);
		m_uniqueCheckBox.setLayoutData(data);
		m_uniqueCheckBox.setText(ResourceLoader.UNIQUE_CHECKBOX_TEXT);
		// Each listener forwards to a handler that changes the model and then refreshes the boxes.
		m_uniqueCheckBox.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				onUniqueSelected(m_uniqueCheckBox, event);
			}});
		
		m_bitmapCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);
		m_bitmapCheckBox.setSize(new Point(120, 23));
		m_bitmapCheckBox.setEnabled(false);
		data = new FormData();
		data.left = new FormAttachment(m_uniqueCheckBox, 0);
		data.top = new FormAttachment(0, 0);
		m_bitmapCheckBox.setLayoutData(data);
		m_bitmapCheckBox.setText(com.ibm.datatools.oracle.internal.ui.util.ResourceLoader.BITMAP_INDEX);
		m_bitmapCheckBox.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				onBitmapSelected(m_bitmapCheckBox, event);
			}});
		
		m_joinCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);
		m_joinCheckBox.setSize(new Point(120, 23));
		m_joinCheckBox.setEnabled(false);
		data = new FormData();
		data.left = new FormAttachment(m_bitmapCheckBox, 0);
		data.top = new FormAttachment(5, 0);
		m_joinCheckBox.setLayoutData(data);
		m_joinCheckBox.setText(com.ibm.datatools.oracle.internal.ui.util.ResourceLoader.BITMAP_JOIN_INDEX);
		m_joinCheckBox.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				onJoinSelected(m_joinCheckBox, event);
			}});
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		
		// A null object clears m_index and leaves the boxes as they were, so only the read-only
		// rule below applies.
		m_index = (OracleIndex) obj;
		m_readOnly = readOnly;

		if (m_index != null) {		

			boolean isUnique = getUnique(m_index);
			boolean isBitmap = getBitmap(m_index);
			boolean isJoin =getJoin(m_index);

			m_uniqueCheckBox.setSelection(isUnique);			
			// queryEnableUnique returns true here, so unique is disabled only when the index is
			// already bitmap.
			if (queryEnableUnique(m_index) == false || isBitmap) {
				m_uniqueCheckBox.setEnabled(false);
			} else {
				m_uniqueCheckBox.setEnabled(true);
			}
								
			OracleIndexPartitionKey key = m_index.getPartitionKey();			
			boolean isGlobalPartitioned = false;
			// Counts as global partitioned only with a partition key that has at least one column,
			// at least one index partition, and GLOBAL locality; a LOCAL key never counts.
			if ((key != null && !key.getPartitionColumn().isEmpty() && !m_index.getIndexPartition().isEmpty())
					&& ((LocalityType.GLOBAL_LITERAL).equals(key.getLocality()))){
				isGlobalPartitioned = true;
			}

			m_bitmapCheckBox.setSelection(isBitmap);
			m_joinCheckBox.setSelection(isJoin);
			// A box that is already checked stays enabled even when blocked, so the user can still
			// clear it; e.g. a globally partitioned bitmap index keeps its bitmap box enabled.
			if (queryEnableBitmap(m_index) == false || isGlobalPartitioned || isUnique) {
				if (!isBitmap){
					m_bitmapCheckBox.setEnabled(false);
				} else {
					m_bitmapCheckBox.setEnabled(true);
				}
			} else {
				m_bitmapCheckBox.setEnabled(true);
			}
			m_joinCheckBox.setEnabled(isBitmap);			
		}

		// Applied after the per-index rules so it overrides them.
		if (m_readOnly) {
			m_uniqueCheckBox.setEnabled(false);
			m_bitmapCheckBox.setEnabled(false);
			m_joinCheckBox.setEnabled(false);
		}
	}
	
	/**
	 * Checking unique then reruns update, which disables the bitmap box because isUnique is now
	 * true.
	 */
	private void onUniqueSelected(Object source, Event event) {
		if (m_index != null) {
			setUnique(m_index, m_uniqueCheckBox.getSelection());
			update(m_index, m_readOnly);
		}
	}

	private void onBitmapSelected(Object source, Event event) {
		if (m_index != null) {
			setBitmap(m_index, m_bitmapCheckBox.getSelection());
			update(m_index, m_readOnly);
		}
	}
	
	private void onJoinSelected(Object source, Event event) {
		if (m_index != null) {
			setJoin(m_index, m_joinCheckBox.getSelection());
			update(m_index, m_readOnly);
		}
	}

	public boolean getUnique(Index index) {
		return index.isUnique();
	}
	
	public void setUnique(OracleIndex index, boolean flag) { 
		String label = ResourceLoader.UNIQUE_CHANGE;
		EStructuralFeature feature = m_index.eClass().getEStructuralFeature("unique");
		
		// compose the individual commands into a cascade command
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);

		// Checking unique on a bitmap index composes two commands, unique=true then bitmap=false,
		// so one command run changes both.
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
				index, feature, new Boolean(flag)));
		// a unique index cannot also be a bitmap index, so clear the bitmap flag
		if ((flag) && getBitmap(index) == true){
			label = com.ibm.datatools.oracle.internal.ui.util.ResourceLoader.CHANGE_INDEX_TYPE;
			feature = m_index.eClass().getEStructuralFeature("bitmap");
			
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
					index, feature, new Boolean(false)));
		}
		
		// Nothing in the model changes until this execute; until then the commands are only
		// gathered.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	public boolean getBitmap(OracleIndex index) {
		return index.isBitmap();
	}

	/**
	 * Order inside the composite: clear unique when turning bitmap on over a unique index, set
	 * bitmap, then when turning bitmap off on a join index also clear join, members and join
	 * conditions, so a join index is never left without bitmap.
	 */
	public void setBitmap(OracleIndex index, boolean flag) { 
		String label = com.ibm.datatools.oracle.internal.ui.util.ResourceLoader.CHANGE_INDEX_TYPE;
		
		// compose the individual commands into a cascade command
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
						
		// a bitmap index cannot also be a unique index, so clear the unique flag
		if ((flag) && getUnique(index) == true){
			label = ResourceLoader.UNIQUE_CHANGE;
			EStructuralFeature feature = null;
			feature = m_index.eClass().getEStructuralFeature("unique");

			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label,
					index, feature, new Boolean(false)));
		}
		
		EStructuralFeature feature = m_index.eClass().getEStructuralFeature("bitmap");
		
		// If unique was cleared above, this command carries the unique-change label instead of the
		// index-type label.
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, index, feature, new Boolean(flag)));
		
		if (!flag && getJoin(index)) {
		    feature = m_index.eClass().getEStructuralFeature("join");
		    // flag is false on this path, so this sets join to false.
		    cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, index, feature, new Boolean(flag)));
		    clearMembers(index, cmd);
		    clearJoins(index, cmd);            
		}
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	public boolean getJoin(OracleIndex index) {
		return index.isJoin();
	}
	
	/**
	 * Either direction removes every current member; turning join off also removes all join
	 * conditions and the column extensions they hold.
	 */
	public void setJoin(OracleIndex index, boolean flag) { 
		String label = com.ibm.datatools.oracle.internal.ui.util.ResourceLoader.CHANGE_INDEX_TYPE;
		EStructuralFeature feature = null;
		
		// compose the individual commands into a cascade command
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
						
		feature = m_index.eClass().getEStructuralFeature("join");
		cmd.compose(CommandFactory.INSTANCE.createSetCommand("", index, feature, new Boolean(flag)));
		
		if (flag){
			clearMembers(index, cmd);
		} else {
			clearMembers(index, cmd);
			clearJoins(index, cmd);
		}
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Both queries return true for any index, so update's enable rules depend only on the index's
	 * flags.
	 */
	public boolean queryEnableUnique(Index constraint) {
		
		return true;
	}

	public boolean queryEnableBitmap(Index constraint) {
		
		return true;
	}
	
	/**
	 * For each member of m_index, composes a removal of its column, or else its expression, then a
	 * removal of the member from the index; a member with neither is only removed from the index.
	 */
	private void clearMembers(OracleIndex index, DataToolsCompositeTransactionalCommand cmd) {
		EList<IndexMember> indexMembers = this.m_index.getMembers();		
		for (Object listEntry : indexMembers) {
			IndexMember member = (IndexMember) listEntry;
			String label = "";
			EStructuralFeature feature = null;
			if (member.getColumn() != null){
				feature = SQLConstraintsPackage.eINSTANCE.getIndexMember_Column();
				cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, member, feature, member.getColumn()));
			}else if (member.getExpression() != null) {
				feature = SQLConstraintsPackage.eINSTANCE.getIndexMember_Expression();
				cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, member, feature, member.getExpression()));
			}
			feature = SQLConstraintsPackage.eINSTANCE.getIndex_Members();
			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, m_index, feature, member));
		}
	}
	
	/**
	 * For each join condition, removes every join column extension from the SQL object it extends,
	 * then removes the condition itself from the index.
	 */
	private void clearJoins(OracleIndex index, DataToolsCompositeTransactionalCommand cmd) {
		OracleIndex oracleIndex = this.m_index;
		
		EList<OracleIndexJoinCondition> joinConditions = oracleIndex.getJoinConditions();		
		for (Object listEntry : joinConditions) {
			OracleIndexJoinCondition joinCondition = (OracleIndexJoinCondition) listEntry;
			EList<?> indexJoinColumns = joinCondition.getJoinColumns();
			for (Object ijcListEntry : indexJoinColumns) {
				// Assumes each join column is an OracleColumnExtension; any other entry fails the
				// cast.
				OracleColumnExtension columnExtension = (OracleColumnExtension) ijcListEntry;
				SQLObject sqlObject = columnExtension.getSQLObject();
				String label = "";
				EStructuralFeature feature = null;
				feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
				cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, sqlObject, feature, columnExtension));
			}
			String label = "";
			EStructuralFeature feature = null;
			feature = OracleModelPackage.eINSTANCE.getOracleIndex_JoinConditions();
			cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, index, feature, joinCondition));
		}
		
	}
	
}
