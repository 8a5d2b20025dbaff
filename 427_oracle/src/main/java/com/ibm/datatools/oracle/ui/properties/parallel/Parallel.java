/*
 * Edits whether an OracleTable, OracleIndex or MaterializedView is parallel, and its degree of
 * parallelism, using a checkbox and a text field beside it. update reads both values from the
 * object by reflection and fills the widgets, enabling the field only when parallel is set. The
 * checkbox handler writes the flag through setParallel. Leaving the field runs onLeaveText, which
 * parses the number and either writes it through setParallelismDegree or calls update to restore
 * the shown value. Writes are composite commands run through the plugin's command manager.
 */
package com.ibm.datatools.oracle.ui.properties.parallel;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleTable;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Parallel is a checkbox + input field, whereby the user can specify whether objects are created so that their
 * creation can take advantage of parallel servers, and if yes, what the degree of parallelism should be.
 */
public class Parallel extends AbstractGUIElement {
	
	/**
	 * Lowest degree onLeaveText accepts, and the degree written back when parallel is turned off.
	 */
	public static final int MIN_PARALLEL_DEGREE = 1 ;
	
	/**
	 * Label given to every command this class builds.
	 */
	private static final String LABEL  =  ResourceLoader.PARALLEL_STATUS_CHANGE;
	
	private Button 				m_parallelCheckBox;
	private Text				m_parallelConstantText;
	private Listener			m_parallelConstantListener;
	/**
	 * Object from the last update call; all reads and writes go through it.
	 */
	private SQLObject 			m_sqlObj;
	
	public Parallel(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
				
		// check box
		m_parallelCheckBox = factory.createButton(composite, ResourceLoader.PARALLEL_LABEL_TEXT, SWT.CHECK);
		m_parallelCheckBox.setSize(new Point(140, 21));
		
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
				
		if(attachedControl!=null)
			data.top = new FormAttachment(attachedControl,4, SWT.BOTTOM);
		else 
			data.top = new FormAttachment(0, 5);
		
		m_parallelCheckBox.setLayoutData(data);

		// parallel constant
		Point pt = m_parallelCheckBox.computeSize(-1, -1);
			
		m_parallelConstantText = factory.createText(composite, ""); 
		
		// anchor text box to right of check box

		data = new FormData();
		// A wide checkbox pushes the field to 3 pixels past its right edge; otherwise the field
		// starts at a fixed 113 pixels. For example, a preferred width of 90 gives x = 113, and
		// one of 140 gives the checkbox's right edge plus 3.
		if(pt.x > 105)
			data.left = new FormAttachment(m_parallelCheckBox, 3, SWT.RIGHT);				
		else
			data.left = new FormAttachment(0, 113);
		
		// The field is centred vertically on the checkbox and ends at half the parent's width.
		data.top   = new FormAttachment(m_parallelCheckBox, 0, SWT.CENTER);
		data.right = new FormAttachment(50, 0);
		
		m_parallelConstantText.setLayoutData(data);
		
		/* Create Listeners */
		// Listener when check box is checked unchecked
		m_parallelCheckBox.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent evt) {}
			public void widgetSelected(SelectionEvent evt) {onParallelChecked(); }
		});

		// Listener to commit the change to the degree of parallelism
		m_parallelConstantListener = new Listener() {
			public void handleEvent(Event e) { onLeaveText();	}
		};

		m_parallelConstantText.addListener(SWT.FocusOut, m_parallelConstantListener);
		m_parallelConstantText.addListener(SWT.DefaultSelection, m_parallelConstantListener);
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		super.update( obj, readOnly);
		if (m_parallelCheckBox.isDisposed()) return;
		
		m_sqlObj  = obj;
		if (m_sqlObj != null) {		
			boolean isParallel = isParallel() ;
			m_parallelCheckBox.setSelection(isParallel);
			// When the object is not parallel the field is blanked and disabled, so a degree
			// cannot be typed until the box is ticked.
			if (isParallel) {
				m_parallelConstantText.setText(Integer.toString(getParallelismDegree()));
				m_parallelConstantText.setEnabled(true);	
			}
			else {
				m_parallelConstantText.setText("");
				m_parallelConstantText.setEnabled(false);
			}
		}
	}
	
	
	private void onParallelChecked() {
		boolean isParallel = m_parallelCheckBox.getSelection();
		setParallel(isParallel);
		
		// The field's enabled state follows the box at once, whether or not a command ran.
		m_parallelConstantText.setEnabled(isParallel);
	}

	private void setParallel(boolean isParallel) {
	
		if (m_sqlObj == null) return; // safety measure
									
		// check to see if value changed if not return
		try {	

			// No command is built when the model already holds the value.
			if (isParallel() == isParallel) return;
			
			EStructuralFeature feature = null;
			ICommand cmd = new DataToolsCompositeCommand(LABEL);
			
			if(m_sqlObj instanceof OracleTable){
				feature = ((OracleTable)m_sqlObj).eClass().getEStructuralFeature("parallel");

				cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, m_sqlObj, feature, new Boolean(isParallel)));
				
	            // Turning parallel off also resets the degree to MIN_PARALLEL_DEGREE inside the
	            // same composite, so one undo restores flag and degree together.
	            if (!isParallel) {
	    			feature = ((OracleTable)m_sqlObj).eClass().getEStructuralFeature("degreeOfParallelism");
        		
                    cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, m_sqlObj, feature, MIN_PARALLEL_DEGREE));    
	            }
			}
			else if (m_sqlObj instanceof OracleIndex) {
				feature = ((OracleIndex)m_sqlObj).eClass().getEStructuralFeature("parallel");
				
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, m_sqlObj, feature, new Boolean(isParallel)));

                if (!isParallel) {
                    feature = ((OracleIndex)m_sqlObj).eClass().getEStructuralFeature("degreeOfParallelism");
                    
                    cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, m_sqlObj, feature, MIN_PARALLEL_DEGREE));    
                }
			}
			else if (m_sqlObj instanceof MaterializedView) {
				feature = ((MaterializedView)m_sqlObj).eClass().getEStructuralFeature("parallel");
				
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, m_sqlObj, feature, new Boolean(isParallel)));		
				
                if (!isParallel) {
                    feature = ((MaterializedView)m_sqlObj).eClass().getEStructuralFeature("degreeOfParallelism");
        		
                	cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, m_sqlObj, feature, MIN_PARALLEL_DEGREE));	
                }
			}
			
			// For any other object type no sub-command is composed; whether anything runs is left
			// to canExecute.
			if (cmd.canExecute())
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		} catch (Exception e) {}
	}

	private boolean isParallel() {
			
		boolean isParallel = false ;
		
		try {	
			// Reflection lets one reader serve every model type that exposes a public no-argument
			// isParallel; a missing method or any failure in the call leaves the result false.
			Method method = (m_sqlObj).getClass().getMethod("isParallel", null);
						
			if (method != null) {
				Boolean isParallelObj = (Boolean) method.invoke( (Object) m_sqlObj,(Object[]) null );
				isParallel = isParallelObj.booleanValue() ; 
			}
		} catch (Exception e) {}
		
		return isParallel;
		
	}
	
	private int getParallelismDegree() {
			
		int pDegree = 0 ;
		
		try {	

			// Same pattern as isParallel; any failure yields 0, which update would then show as
			// the degree.
			Method method = (m_sqlObj).getClass().getMethod("getDegreeOfParallelism", null);
	
			if (method != null) {
				Integer pDegreeObj = (Integer) method.invoke( (Object) m_sqlObj,(Object[]) null );
				pDegree = pDegreeObj.intValue() ; 
			}
		} 
		catch (Exception e) {}		
		
		return pDegree;
	}
	
	
	/**
	 * Writes only the degree and does not check the parallel flag; within this class it is called
	 * from onLeaveText alone.
	 */
	private void setParallelismDegree(int degree) {
		
		EStructuralFeature feature = null;
		ICommand cmd = new DataToolsCompositeCommand(LABEL);

		if (m_sqlObj instanceof OracleTable) {	
			feature = ((OracleTable) m_sqlObj).eClass().getEStructuralFeature("degreeOfParallelism");

			cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL,
					m_sqlObj, feature, new Integer(degree)));
		}
		else if (m_sqlObj instanceof OracleIndex) {
			feature = ((OracleIndex) m_sqlObj).eClass().getEStructuralFeature("degreeOfParallelism");
			
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL,
					m_sqlObj, feature, new Integer(degree)));
		}
		else if (m_sqlObj instanceof MaterializedView) {
			feature = ((MaterializedView)m_sqlObj).eClass().getEStructuralFeature("degreeOfParallelism");
			
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL,
					m_sqlObj, feature, new Integer(degree)));
		}
		
		if  (cmd.canExecute())
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
	}
	
	/**
	 * Listener to commit value of parallelism degree Attribute.
	 */
	private void onLeaveText() {

		if (m_sqlObj == null)
			return; // safety measure

		getParallelismDegree() ;
		
		try {
			// For example, "8" while the model holds 4 writes 8. Both "4" and "0" restore the
			// shown value through update. "abc" or an empty field throws NumberFormatException and
			// is restored the same way.
			int newVal = Integer.parseInt(m_parallelConstantText.getText()) ;
				
	        // invalid or unchanged values restore the displayed state
	        if (newVal < MIN_PARALLEL_DEGREE || newVal == getParallelismDegree())
	            update(m_sqlObj, m_readOnly);
	        else 
	        	setParallelismDegree(newVal) ;
			
		} catch (NumberFormatException e) {
            update(m_sqlObj, m_readOnly);
		}
		
	}
	
	/**
	 * Changes only the checkbox's enabled state and the field's editability; the field's enabled
	 * state stays with update and the checkbox handler.
	 */
	public void EnableControls(boolean enable) {
		m_parallelCheckBox.setEnabled(enable);
		m_parallelConstantText.setEditable(enable);
	}
}
