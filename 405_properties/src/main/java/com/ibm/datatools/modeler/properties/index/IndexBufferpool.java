/*
 * Edits an Index's bufferpool name and piece size in a tabbed property sheet. Each label and text
 * pair is shown only when the index's runtime class has the matching getter, which is looked up by
 * reflection. The constructor builds all four widgets hidden, and update stores the index and
 * read-only flag, then fills and shows or hides each pair. Focus-out or Enter on a field runs its
 * handler, which compares the text with the model value and, if they differ, executes a set
 * command on the named feature through the plugin command manager. update must run before edits
 * take effect, since the handlers do nothing while no index is stored.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The bufferpool name and piece size fields of an Index.
 * 
 * <P> The fields are only shown when the index model provides these attributes.
 */
public class IndexBufferpool extends AbstractGUIElement {
	
	/**
	 * Set by each update call and read by both handlers and both reflective getters; null until
	 * the first update.
	 */
	private Index m_index = null;
	
	private Text m_bufferpoolText = null;
	private Listener m_bufferpoolTextListener = null;
	private CLabel  m_bufferpoolLabel = null;
	
	private Text m_pieceSizeText = null;
	private CLabel  m_pieceSizeLabel = null;
	private Listener m_pieceSizeTextListener = null;

	/**
	 * constructor
	 */
	public IndexBufferpool (Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		FormData data = null	; 			
		
		// add the BUFFERPOOL TEXT
		data = new FormData();
		// The bufferpool field spans from 105 pixels in to 5 pixels short of the middle, 4 pixels
		// below the attached control; the left 105 pixels hold its label.
		data.left = new FormAttachment( 0, 105 ) ;
		data.right = new FormAttachment( 50, -5 );
		data.top = new FormAttachment (attachedControl, 4, SWT.BOTTOM );
		m_bufferpoolText = factory.createText(composite, "");  //$NON-NLS-1$
		m_bufferpoolText.setLayoutData(data);
		m_bufferpoolText.setVisible(false);	
		m_bufferpoolTextListener = new TextChangeListener() {
			protected void changeProperty(Event event) {
				onBufferPoolNameChanged();
			}
		};
		m_bufferpoolText.addListener(SWT.FocusOut , m_bufferpoolTextListener);
		// Commits on focus loss and on Enter (DefaultSelection), not on every keystroke.
		m_bufferpoolText.addListener(SWT.DefaultSelection , m_bufferpoolTextListener);
		
		
		// add the BUFFERPOOL LABEL
		data = new FormData();
		data.left = new FormAttachment( 0, 0 );
		data.right = new FormAttachment( m_bufferpoolText, -5) ;
		// The label runs from the left edge to 5 pixels before the field and is centred vertically
		// on it, so both sit in one row.
		data.top = new FormAttachment(m_bufferpoolText, 0, SWT.CENTER);
		m_bufferpoolLabel = factory.createCLabel( composite, ResourceLoader.BUFFER_POOL_TEXT );
		m_bufferpoolLabel.setLayoutData(data);
		m_bufferpoolLabel.setVisible(false);
		
		
		// add the PIECE SIZE TEXT
		data = new FormData();
		// The piece size pair takes the right half of the same row: its field starts 110 pixels
		// past the middle and runs to the right edge.
		data.left = new FormAttachment( 50, 110 ) ;
		data.right = new FormAttachment( 100, 0 );
		data.top = new FormAttachment (m_bufferpoolText, 0, SWT.CENTER );
		m_pieceSizeText = factory.createText(composite, "");  //$NON-NLS-1$
		m_pieceSizeText.setLayoutData(data);
		m_pieceSizeText.setVisible(false);	
		m_pieceSizeTextListener = new Listener() {
			public void handleEvent(Event event) {
				onPieceSizeChanged();
			}
		};
		m_pieceSizeText.addListener(SWT.FocusOut , m_pieceSizeTextListener);
		m_pieceSizeText.addListener(SWT.DefaultSelection , m_pieceSizeTextListener);
		
		// add the PIECE SIZE LABEL
		data = new FormData();
		data.left = new FormAttachment( 50, 0 );
		data.right = new FormAttachment( m_pieceSizeText, -5) ;
		data.top = new FormAttachment(m_bufferpoolText, 0, SWT.CENTER);
		m_pieceSizeLabel = factory.createCLabel( composite, ResourceLoader.PIECE_SIZE_TEXT );
		m_pieceSizeLabel.setLayoutData(data);
		m_pieceSizeLabel.setVisible(false);
		
		


	}
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		m_index = (Index) obj;
		m_readOnly = readOnly;
		// The index and flag are stored before this check, so the handlers still see the latest
		// values once the widgets are disposed.
		if (m_bufferpoolText.isDisposed()) return;
		
		
		
		if (m_index != null) {
			String bpName = getBufferPoolName();
			// null means this index class has no getter, so the pair is hidden; an empty string
			// means the getter exists but returned null, so an empty field is shown.
			if (null != bpName) {
				m_bufferpoolLabel.setVisible(true);
				m_bufferpoolText.setVisible(true);
				m_bufferpoolText.setEnabled(true);
				m_bufferpoolText.setText(bpName);
			}
			else {
				m_bufferpoolText.setText("");
				m_bufferpoolText.setVisible(false);
				m_bufferpoolLabel.setVisible(false);
			}
			
			String pSize = getPieceSize();
			if (null != pSize) {
				m_pieceSizeLabel.setVisible(true);
				m_pieceSizeText.setVisible(true);
				m_pieceSizeText.setEnabled(true);
				m_pieceSizeText.setText(pSize);
			}
			else {
				m_pieceSizeText.setText("");
				m_pieceSizeText.setVisible(false);
				m_pieceSizeLabel.setVisible(false);
			}
		}
		else {
			m_bufferpoolText.setVisible(false);
			m_bufferpoolLabel.setVisible(false);
			m_pieceSizeText.setVisible(false);
			m_pieceSizeLabel.setVisible(false);
		}

		// Editability follows the read-only flag on every call.
		if (m_readOnly) {
			// if read only then disable text boxes
			m_bufferpoolText.setEditable(false);
			m_pieceSizeText.setEditable(false);
		}
		else {
			m_bufferpoolText.setEditable(true);
			m_pieceSizeText.setEditable(true);
		}
	}
	
	/**
	 * The bufferpool name change
	 */
	private void onBufferPoolNameChanged() {
		if (m_index==null) 
			return;
		// get the current value
		String oldName = getBufferPoolName();
		String newName = m_bufferpoolText.getText();
		// A null old value means the class has no getter; a set command is still issued when the
		// field holds text.
		if (null==oldName) {
			// name is empty
			if (newName.length() != 0 && !newName.equals("")) {
				// create a command to change the bufferpool name
				EStructuralFeature feature = m_index.eClass().getEStructuralFeature("bufferPoolName"); //$NON-NLS-1$

				// The feature is looked up by name on the index's EClass, so the command targets
				// the bufferPoolName feature that class defines.
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
									ResourceLoader.BUFFER_POOL_CHANGE,
									m_index,
									feature,
									newName);					
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			else {
				//don't need to change
				return;
			}
		}
		else if (oldName.equals(newName) ) {
			// don't need to change
			return;
		}
		else {
			// create a command to change the bufferpool name
			EStructuralFeature feature = m_index.eClass().getEStructuralFeature("bufferPoolName"); //$NON-NLS-1$
	   		
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.BUFFER_POOL_CHANGE,
						m_index,
						feature,
						newName);					   
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		
		// Re-reads the model so the field shows the stored value; only reached after a command
		// ran, as every no-change path returns first.
		update(m_index, m_readOnly);
	}
	
	/**
	 * The piece size change
	 */
	private void onPieceSizeChanged() {
		if (m_index==null) 
			return;
		
		// get the current value
		String oldSize = getPieceSize();
		String newSize = m_pieceSizeText.getText();
		// Example: with piece size 4, the text "4" returns here, while "abc" or "" goes on to the
		// parse below.
		if (null==oldSize) {
			// no current value
			if (newSize.length() == 0 || newSize.equals("")) {
				// don't need to change
				return;
			}
		}
		else if (oldSize.equals(newSize)) {
				// don't need to change
			return;
				}
		// new Integer throws NumberFormatException for text that is not a whole number, such as
		// "abc"; the catch then calls update, which puts the model's value back into the field.
		try	{
			Integer newpsInteger = new Integer(newSize);
			if (null != newpsInteger) {
				// create a command to change the pieceSize
				EStructuralFeature feature = m_index.eClass().getEStructuralFeature("pieceSize"); //$NON-NLS-1$
	   		
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.PIECE_SIZE_CHANGE,
						m_index,
						feature,
						newpsInteger);					   
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		catch (Exception e) {
			//probably not a number
			update(m_index, m_readOnly);
			return;
		}
				
	}
	
	private String getBufferPoolName()
	{
		try {
		// A null parameter list asks for a no-argument method; a missing method throws
		// NoSuchMethodException, which the catch turns into null.
		Method method = m_index.getClass().getMethod( "getBufferPoolName"  , null );	//$NON-NLS-1$
		if (method==null) return null;
	
		String bpName = (String) method.invoke( m_index , (Object[]) null );
		if (null != bpName)
			return bpName;
		else
			return "";  //$NON-NLS-1$
		}
		catch (Exception e) {
			// there was no getBufferPoolName method
			return null;
		}
		
	}
	
	private String getPieceSize()
	{
		try {
		Method method = m_index.getClass().getMethod( "getPieceSize"  , null );	//$NON-NLS-1$
		if (method==null) return null;
	
		// If the getter returns null, calling toString throws, the catch returns null, and update
		// hides the pair as if the getter were missing.
		String pSize = ((Integer)(method.invoke( m_index , (Object[]) null ))).toString();
		if (null != pSize)
			return pSize;
		else
			return ""; //$NON-NLS-1$
		}
		catch (Exception e) {
			// there was no getPieceSize method
			return null;
		}
		
	}
	
	/**
	 * Returns the bufferpool label as the anchor for an element placed after this one.
	 */
	public Control getAttachedControl() {
		return m_bufferpoolLabel;
	}

}
