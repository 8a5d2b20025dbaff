/*
 * Shows one check box that marks a DB2 unique constraint as holding its business period without
 * overlap. update copies the flag from the constraint's extension into the box and decides whether
 * the box is visible and enabled. Toggling the box runs a composite command through the plug-in's
 * command manager, then calls update again so the box mirrors the model. The box is built once in
 * the constructor and reused for every constraint passed to update.
 */
package com.ibm.datatools.db2.internal.ui.properties.constraint;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2UniqueConstraintExtension;

import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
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

public class DB2ConstraintTemporalAttributes extends AbstractGUIElement {
	protected Button					m_busTimeWithoutOverlapButton			= null;

	protected TabbedPropertySheetWidgetFactory m_factory					= null;
	protected Composite 				m_composite								= null;
	protected UniqueConstraint			m_uniqueConstraint						= null;

	/**
	 * Kept in a field so the same listener instance can be removed and re-added around command
	 * execution.
	 */
	private Listener					m_busTimeWithoutOverlapButtonHandler	= null;

	public DB2ConstraintTemporalAttributes(Composite comp, TabbedPropertySheetWidgetFactory factory, Control topControl) {
		super();

		this.m_factory = factory;
		this.m_composite = comp;
		buildGUI();
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		// Stored before any check so that the handler's later call to update reuses the same
		// read-only state.
		m_readOnly = readOnly;
		// Any object that is not a unique constraint, including null, leaves the box and the
		// stored constraint as they were.
		if(obj != null && obj instanceof UniqueConstraint) {
			m_uniqueConstraint = (UniqueConstraint)obj;
			
			if(isBusTimeWithoutOverlap(m_uniqueConstraint))
				m_busTimeWithoutOverlapButton.setSelection(true);
			else
				m_busTimeWithoutOverlapButton.setSelection(false);
			
			// Hidden and disabled by default; only a DB2 base table with a business period reveals
			// the box, so a constraint on any other table never shows it.
			m_busTimeWithoutOverlapButton.setVisible(false);
			m_busTimeWithoutOverlapButton.setEnabled(false);
			
			Table table = m_uniqueConstraint.getBaseTable();
         	if(table != null && table instanceof DB2Table) 
         	{
         		DB2Period busPeriod = TemporalUtility.getBusPeriod((DB2Table) table);
         		if(busPeriod != null)
         		{
         			m_busTimeWithoutOverlapButton.setVisible(true);
         			
         			// Even when visible, the box stays greyed out in read-only mode or when
         			// TemporalUtility does not allow the change.
         			boolean canEnableUniqueBusPeriodButton =
		 	            !m_readOnly && TemporalUtility.canEnableBusTimeWithoutOverlap(m_uniqueConstraint);
         			m_busTimeWithoutOverlapButton.setEnabled(canEnableUniqueBusPeriodButton);
         		}
         	}
		}
		
	}

	/**
	 * Both branches differ only in the flag passed: the box's new selection state becomes the
	 * constraint's without-overlap setting, applied by a command labelled with the resource
	 * string.
	 */
	protected void onBusTimeWithoutOverlapButtonSelectionChanged(Event event) {
		
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
				ResourceLoader.BUS_TIME_WITHOUT_OVERLAP);				

		if(m_busTimeWithoutOverlapButton.getSelection()) { 
			// enabling
			m_busTimeWithoutOverlapButton.removeListener(SWT.Selection, m_busTimeWithoutOverlapButtonHandler);
			TemporalUtility.setUniqueConstraintBusinessTimeWithoutOverlap(m_uniqueConstraint, true, cmd);			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			m_busTimeWithoutOverlapButton.addListener(SWT.Selection, m_busTimeWithoutOverlapButtonHandler);
			// Refreshing re-reads the flag from the model, so if the command left it unchanged the
			// box returns to the stored state.
			update(m_uniqueConstraint, m_readOnly);
			
		} else if (!m_busTimeWithoutOverlapButton.getSelection()) {
			// disabling
			
			m_busTimeWithoutOverlapButton.removeListener(SWT.Selection, m_busTimeWithoutOverlapButtonHandler);
			TemporalUtility.setUniqueConstraintBusinessTimeWithoutOverlap(m_uniqueConstraint, false, cmd);		
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			m_busTimeWithoutOverlapButton.addListener(SWT.Selection, m_busTimeWithoutOverlapButtonHandler);
			update(m_uniqueConstraint, m_readOnly);
		}
	} 

	private void buildGUI() {
		m_busTimeWithoutOverlapButton = m_factory.createButton(m_composite, 
				ResourceLoader.UNIQUE_BUSINESS_PERIOD_LABEL, SWT.CHECK);
		m_busTimeWithoutOverlapButton.setSize(new Point(120, 23));
		m_busTimeWithoutOverlapButton.setToolTipText(ResourceLoader.UNIQUE_BUSINESS_PERIOD_LABEL);
		
		FormData data = new FormData();
		// Anchored to the composite's left edge with a five-pixel offset from its top.
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(0, 5);
		m_busTimeWithoutOverlapButton.setLayoutData(data);

		m_busTimeWithoutOverlapButtonHandler = new Listener() 
		{
			@Override
			public void handleEvent(Event e)
			{
				onBusTimeWithoutOverlapButtonSelectionChanged(e);
			}
		};
		m_busTimeWithoutOverlapButton.addListener(SWT.Selection, 
				m_busTimeWithoutOverlapButtonHandler);
	} 

	/**
	 * Drops this element's references to the button, listener, composite, constraint and factory.
	 */
	public void dispose() {
		m_busTimeWithoutOverlapButton = null;
		m_busTimeWithoutOverlapButtonHandler = null;
		
		m_composite = null;
		m_uniqueConstraint = null;
		m_factory = null;
	}

	/**
	 * A constraint without a DB2 extension counts as not being without overlap.
	 */
	private boolean isBusTimeWithoutOverlap(UniqueConstraint uc) {

		DB2UniqueConstraintExtension ucExt = TemporalUtility.getDB2UniqueConstraintExtension(uc);
		if(ucExt == null || !ucExt.isBusPeriodWithoutOverlap())
			return false;
		
		return true;
	}
}
