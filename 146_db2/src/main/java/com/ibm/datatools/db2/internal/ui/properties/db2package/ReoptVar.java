/*
 * Shows a package's reoptimization type as a read-only text with a caption, mapping each known
 * ReoptType literal to a display string. The widgets come from the layout constructor, or from the
 * no-argument constructor followed by initialize. update then fills the text. getAttachedControl
 * and getLabelString give the next element an anchor and give callers the caption text.
 */
package com.ibm.datatools.db2.internal.ui.properties.db2package;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.ReoptType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ReoptVar extends AbstractGUIElement implements ISortableElement {
	
	  /**
	   * Null until initialize runs; update with a non-null object would throw a
	   * NullPointerException before then.
	   */
	  private Text m_reoptVarLabel = null;
	
	public ReoptVar()
	{
	}

	/**
	 * Lays the element out at once, below attachedControl (the package Options section builds its
	 * elements this way; the sorted LUW section calls initialize itself).
	 */
	public ReoptVar(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		initialize(composite, factory, attachedControl);
	}

	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		//	Create the Reoptimization type static text
		m_reoptVarLabel = AccessibilityUtils.createReadOnlyText( composite, "" );
		FormData data = new FormData();
		// With a predecessor, the text copies its left and right edges and sits 4 pixels below it.
		// Without one, it starts 120 pixels in from the left, spans to the right edge and sits at
		// the top of the composite.
		if( attachedControl != null )
		{
			data.left = new FormAttachment(attachedControl,0, SWT.LEFT );
			data.right = new FormAttachment(attachedControl,0, SWT.RIGHT );
			data.top = new FormAttachment( attachedControl, 4, SWT.BOTTOM );
		}
		else
		{
			data.left = new FormAttachment(0, 120);
			data.right = new FormAttachment( 100, 0 );
			data.top = new FormAttachment( 0, 0 );
		}		  
		m_reoptVarLabel.setLayoutData(data);		    
		
		CLabel lblReoptVar = factory.createCLabel(composite,ResourceLoader.REOPT_TYPE_LABEL );		
		data = new FormData();			
		data.left = new FormAttachment( 0, 0 );
		// The caption ends 5 pixels short of the text and is centred vertically on it.
		data.right = new FormAttachment( m_reoptVarLabel, -5 );
		data.top = new FormAttachment( m_reoptVarLabel, 0, SWT.CENTER );
		lblReoptVar.setLayoutData( data );
	    AccessibilityUtils.associateLabelAndText(lblReoptVar, m_reoptVarLabel);		
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{		
	  // A null object leaves the current text untouched.
	  if (obj != null)
	  {
		  DB2Package dbpackage = (DB2Package)obj;		  
		  // When the package has no reoptimization type, the text is cleared.
		  if( dbpackage.getReoptVar() != null )
		  {
			  ReoptType reopt = dbpackage.getReoptVar();
			  // Each known literal maps to its own resource string; for example, ALWAYS_LITERAL
			  // shows REOPT_TYPE_ALWAYS. The comparisons use equals on the enum literal, so their
			  // order does not affect the result.
			  if( ReoptType.NONE_LITERAL.equals( reopt ) )
			  {
				  m_reoptVarLabel.setText( ResourceLoader.REOPT_TYPE_NONE );
			  }
			  else if( ReoptType.ALWAYS_LITERAL.equals( reopt ) )
			  {
				  m_reoptVarLabel.setText( ResourceLoader.REOPT_TYPE_ALWAYS );
			  }
			  else if( ReoptType.ONCE_LITERAL.equals( reopt ) )
			  {
				  m_reoptVarLabel.setText( ResourceLoader.REOPT_TYPE_ONCE );
			  }
			  else if( ReoptType.AUTO_LITERAL.equals( reopt ) )
			  {
				  m_reoptVarLabel.setText( ResourceLoader.REOPT_TYPE_AUTO );
			  }
			  else
			  {
				  // Any value other than NONE, ALWAYS, ONCE or AUTO lands here and is shown as
				  // empty, not as a raw literal name.
				  m_reoptVarLabel.setText("");
			  }
		  }
		  else
		  {
			  m_reoptVarLabel.setText("");
		  }
	  }
	}
	
	public Control getAttachedControl() 
	{
		return m_reoptVarLabel;
	}   
	
	public String getLabelString()
	{
		// Matches the caption created in initialize.
		return ResourceLoader.REOPT_TYPE_LABEL;
	}	

}
