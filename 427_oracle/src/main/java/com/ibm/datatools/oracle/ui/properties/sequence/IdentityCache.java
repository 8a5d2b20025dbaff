/*
 * Edits the cache size of an identity specifier owned by a column or a sequence, through a check
 * box and a number field. update shows the stored value, treating any value above 1 as cached.
 * Checking the box writes 20, clearing it writes -1, and leaving or confirming the field writes
 * the typed number if it exceeds 1. Every write goes through setCacheValue, which either adds a
 * new Oracle extension holding the value or sets cacheValue on the existing one, then runs the
 * command through the plugin's command manager. The owner stored by update is read by every
 * handler.
 */
package com.ibm.datatools.oracle.ui.properties.sequence;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.OracleUiUtil;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.OracleIdentitySpecifierExtension;

import java.math.BigInteger;

import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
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

public class IdentityCache extends AbstractGUIElement{
	private Button m_cacheCheckBox;
	private Text m_cacheConstantText;
	private Listener m_cacheConstantListener;
	private SQLObject m_owner;
	/**
	 * Value written when the box is checked; being above 1, update reads it back as checked.
	 */
	private static BigInteger CACHEVAL_20 = BigInteger.valueOf(20);
	/**
	 * Value written when the box is cleared and returned when no extension or no cache value
	 * exists; being at or below 1 it reads as not cached.
	 */
	private static BigInteger CACHEVAL_MINUS1 = BigInteger.valueOf(-1);
	private static String EMPTY_STRING = ""; //$NON-NLS-1$


	public IdentityCache(Composite parent, TabbedPropertySheetWidgetFactory factory, Control anchor)
	{
		m_cacheCheckBox = factory.createButton(parent, ResourceLoader.IDENTITY_CACHE_LABEL_TEXT_UI, SWT.CHECK);
		m_cacheCheckBox.setSize(new Point(140,21));
		m_cacheCheckBox.setEnabled(false);
		
		//Layout
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		if(anchor != null)
			data.top = new FormAttachment( anchor, 4, SWT.BOTTOM);
		else
			data.top = new FormAttachment(0, 5);
		m_cacheCheckBox.setLayoutData(data);
		// Preferred size of the box with its label, used below to place the text field.
		Point pt = m_cacheCheckBox.computeSize(-1,-1);

		m_cacheConstantText = factory.createText(parent, EMPTY_STRING);
		data = new FormData();
		// A box wider than 105 pixels gets the field 3 pixels to its right; a narrower one gets
		// the field at a fixed 110 pixels. The field's right edge is at half the parent's width.
		if(pt.x > 105)
			data.left = new FormAttachment( m_cacheCheckBox, 3, SWT.RIGHT);
		else
			data.left = new FormAttachment( 0, 110);		
		data.top = new FormAttachment( m_cacheCheckBox, 0, SWT.CENTER);
		data.right = new FormAttachment(50,0);
		m_cacheConstantText.setLayoutData(data);
		
		m_cacheCheckBox.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e){}

			public void widgetSelected(SelectionEvent e){
				onIdentityCacheChecked();
			}
		});

		m_cacheConstantListener = new Listener(){
			@Override
			public void handleEvent(Event e){
				onLeaveText();
			}
		};
		// Both losing focus and pressing Enter in the field commit or revert the typed value.
		m_cacheConstantText.addListener(SWT.FocusOut, m_cacheConstantListener);
		m_cacheConstantText.addListener(SWT.DefaultSelection, m_cacheConstantListener);
	}
	
	@Override
	public void update(SQLObject input, boolean readOnly){
		m_readOnly = readOnly;
		
		if(m_cacheCheckBox.isDisposed() ||
			m_cacheConstantText.isDisposed()) return;
				
		m_owner = input;
		if(null != m_owner){
			IdentitySpecifier is = getIdentitySpecifier();
			if(null != is){
				showControls(true);
				BigInteger cacheVal = getCacheValue();
				
				// Example: a stored 50 checks the box and shows 50; a stored 1, 0 or -1 clears the
				// box, empties the field and disables it.
				if(cacheVal.compareTo(BigInteger.ONE) > 0){
					m_cacheCheckBox.setSelection(true);
					m_cacheConstantText.setEnabled(true);
					m_cacheConstantText.setText(cacheVal.toString());
				}else{
					m_cacheCheckBox.setSelection(false);
					m_cacheConstantText.setText(EMPTY_STRING);				
					m_cacheConstantText.setEnabled(false);
				}
			}else
				showControls(false);
		}
		// Read-only input disables the box and makes the field uneditable, even after
		// showControls(true) above.
		if (m_readOnly)
			EnableControls(false);
	}
	
	private IdentitySpecifier getIdentitySpecifier(){
		IdentitySpecifier is = null;
		// Any owner other than a column or a sequence yields null, which update treats as nothing
		// to show.
		if(m_owner instanceof Column){
			is = ((Column)m_owner).getIdentitySpecifier();
		}else if (m_owner instanceof Sequence){
			is = ((Sequence)m_owner).getIdentity();
		}
		return is;
	}
	
	private void onIdentityCacheChecked(){
		boolean isCached = m_cacheCheckBox.getSelection();
		
		m_cacheConstantText.setEnabled(isCached);
		// The model and the field are set together, so the text matches the value just written.
		if(isCached) {
			setCacheValue(CACHEVAL_20);
			m_cacheConstantText.setText(CACHEVAL_20.toString());
		}
		else {
			setCacheValue(CACHEVAL_MINUS1);		
			m_cacheConstantText.setText(EMPTY_STRING);
		}
	}
	
	private BigInteger getCacheValue(){
		IdentitySpecifier is = getIdentitySpecifier();
		OracleIdentitySpecifierExtension extension = OracleUtil.getIdentitySpecifierExtension(is);
		if(null != extension && null != extension.getCacheValue())
			return extension.getCacheValue();	
		
		return CACHEVAL_MINUS1;
	}
	
	private void setCacheValue(BigInteger value){
		EStructuralFeature eFeature = null;
		IdentitySpecifier is = getIdentitySpecifier();
		ICommand cmd = null;		
		OracleIdentitySpecifierExtension extension = OracleUtil.getIdentitySpecifierExtension(is);
		
		// The new extension already carries the value, so one add command both attaches it and
		// stores the cache size.
		if (null == extension){			
			extension = OracleUiUtil.getNewIdentitySpecifierExtension(m_owner);
			extension.setCacheValue(value);
			// feature id 6 is the SQL object's extensions list
			eFeature = getIdentitySpecifier().eClass().getEStructuralFeature(6);
			cmd = CommandFactory.INSTANCE.createAddCommand(ResourceLoader.IDENTITY_CACHE_SET_COMMAND_LABEL, is, eFeature, extension);
		}else{
			// the extension's cache value
			eFeature = extension.eClass().getEStructuralFeature("cacheValue");
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.IDENTITY_CACHE_SET_COMMAND_LABEL, extension, eFeature, value);
		}
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	private void onLeaveText(){
		IdentitySpecifier is = getIdentitySpecifier();
		if(null == is) return;
		
		BigInteger oldValue = getCacheValue();
		try{
			// Example: typing 100 writes 100; typing 1 or -5 restores the previous value, and text
			// such as abc or an empty field throws NumberFormatException and does the same,
			// showing -1 when nothing was stored.
			BigInteger newVal = new BigInteger(m_cacheConstantText.getText());

			if ( newVal.compareTo(BigInteger.ONE) > 0 )
				setCacheValue( newVal );
			else
				m_cacheConstantText.setText(oldValue.toString());
		}catch(NumberFormatException e){
			m_cacheConstantText.setText(oldValue.toString());
		}
	}
	
	/**
	 * Hiding leaves the box visible but disabled, and hides only the field.
	 */
	public void showControls(boolean bShow){
		EnableControls(bShow);
		m_cacheCheckBox.setEnabled(bShow);
		m_cacheConstantText.setVisible(bShow);
	}
	
	/**
	 * The field is made read-only rather than disabled, so the enabled state set in update is
	 * kept.
	 */
	public void EnableControls(boolean bEnable){
		m_cacheCheckBox.setEnabled(bEnable);
		m_cacheConstantText.setEditable(bEnable);
	}		
}
