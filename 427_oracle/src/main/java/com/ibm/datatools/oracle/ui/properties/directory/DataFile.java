/*
 * Builds one labelled text field on a property sheet that shows and edits the data file of an
 * OracleDirectory. The constructor lays out the label and text with form attachments and hooks one
 * listener to focus loss and default selection. update then binds the field to the selected
 * object, and each edit event goes through onDataFileChanged, which writes the text back to the
 * model through a transactional command. Edits are ignored until update has stored a directory.
 */
package com.ibm.datatools.oracle.ui.properties.directory;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleDirectory;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DataFile extends AbstractGUIElement {
	private Label m_DirectoryLabel;
	private Text m_DirectoryText;
	private Listener m_DirectoryListener;

	private static final String DIRECTORY_LABEL = ResourceLoader.DIRECTORY_LABEL;
	private static final String DIRECTORY_CHANGE = ResourceLoader.DIRECTORY_CHANGE;

	private OracleDirectory directory;
	
	public DataFile(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_DirectoryLabel = factory.createLabel(composite,DIRECTORY_LABEL);
		m_DirectoryLabel.setSize(new Point(140, 21));
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// With no control to attach to, the label sits 5 pixels from the top of the composite;
		// otherwise it sits 4 pixels below the given control.
		if(attachedControl!=null)
			data.top = new FormAttachment(attachedControl,4,SWT.BOTTOM);
		else
			data.top = new FormAttachment(0,5);
		m_DirectoryLabel.setLayoutData(data);
		Point pt = m_DirectoryLabel.computeSize(-1, -1);
		
	    // create a text box
		m_DirectoryText = factory.createText(composite,"");
	    data = new FormData();
	    // A label wider than 105 pixels pushes the text box to the label's right edge; a narrower
	    // one leaves the box at a fixed 110-pixel offset, so a 90-pixel label still gets its box
	    // starting at 110.
	    if(pt.x>105)
	    	data.left = new FormAttachment(m_DirectoryLabel,0,SWT.RIGHT);
	    else
	    	data.left = new FormAttachment(0,110);
	    data.top = new FormAttachment(m_DirectoryLabel,0,SWT.CENTER);
	    data.right = new FormAttachment(100, 0);
	    m_DirectoryText.setLayoutData(data);
	    m_DirectoryText.setText("");
	    m_DirectoryText.setEnabled(true);
	     
		m_DirectoryListener = new TextChangeListener(){
			public void changeProperty(Event e){
				onDataFileChanged(e);
			}
		};
		
		// The same listener handles both focus loss and Enter, so either one commits the current
		// text.
		m_DirectoryText.addListener(SWT.FocusOut,m_DirectoryListener);
		m_DirectoryText.addListener(SWT.DefaultSelection, m_DirectoryListener);
		
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		
		directory = (OracleDirectory)obj;
		// A null data file is shown as empty text, which onDataFileChanged maps back to null.
		if(directory.getDatafile() != null)
			m_DirectoryText.setText(directory.getDatafile());
		else
			m_DirectoryText.setText("");
		
		EnableControls(!readOnly);
	}

	private void onDataFileChanged(Event e) {
		// Events that arrive before update has bound a directory are dropped.
		if(directory == null)
			return;
		
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(DIRECTORY_CHANGE);
		// Empty text clears the data file to null rather than storing an empty string, matching
		// how update displays null.
		if (m_DirectoryText.getText().equals(""))
			cmd.add(new SetCommand(DIRECTORY_CHANGE, directory, OracleModelPackage.eINSTANCE.getOracleDirectory_Datafile(), null));
		else
			cmd.add(new SetCommand(DIRECTORY_CHANGE, directory, OracleModelPackage.eINSTANCE.getOracleDirectory_Datafile(), m_DirectoryText.getText()));  
		
		// The change is executed through the shared command manager as one command rather than by
		// setting the attribute directly.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	/**
	 * Read-only mode both blocks typing and disables the field.
	 */
	public void EnableControls(boolean enable) {
		m_DirectoryText.setEditable(enable);
		m_DirectoryText.setEnabled(enable);			
	}
}
