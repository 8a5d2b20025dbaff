/*
 * Shows and edits an index's fill factor in a tabbed property sheet as a label plus a digits-only
 * text box. update loads the index, picks the label wording from the database vendor and sets
 * whether the box can be used. On focus loss or Enter, onFillFactorChanged parses the text and, if
 * it differs from the model, runs a set command on the fillFactor feature, then calls update
 * again. The isLoading flag, shared by these two methods, keeps the change handler from acting
 * while update fills the box, and verifyText filters keystrokes before any of this runs.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IndexFillFactor extends AbstractGUIElement implements VerifyListener
{
	private Label m_label;
	private Text m_edit;
	private Index m_index;
	/**
	 * True only while update is writing the model value into the text box; onFillFactorChanged
	 * ignores events in that window.
	 */
	private boolean isLoading = false;
	private Listener theListener = null;
	
	public IndexFillFactor(Composite composite, TabbedPropertySheetWidgetFactory factory, Control sibling)
	{
		m_label = factory.createLabel(composite, "");
		m_edit = factory.createText(composite, "");
		m_edit.setEnabled(false);

		FormData data = new FormData();
		// The text box starts 105 pixels from the left edge, leaving room for the label, and
		// stretches to the right edge.
		data.left = new FormAttachment(0, 105);
		data.top = new FormAttachment(0, 0);
		data.right = new FormAttachment(100,0);
		m_edit.setLayoutData(data);

		m_label.setEnabled(false);

		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// Centers the label vertically on the text box.
		data.top = new FormAttachment(m_edit, 0, SWT.CENTER);
		m_label.setLayoutData(data);
		m_label.setText(ResourceLoader.FILL_FACTOR_LABEL_TEXT);
		
		theListener = new TextChangeListener()
		{
			public void changeProperty(Event event)
			{
				onFillFactorChanged(m_edit, event);
			}
		};
		// Both focus loss and the default-selection event (Enter in a single-line box) commit the
		// edit through the same listener.
		m_edit.addListener(SWT.FocusOut, theListener);
		m_edit.addListener(SWT.DefaultSelection, theListener);
		m_edit.addVerifyListener(this);

	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
		m_index = (Index) obj;
		m_readOnly = readOnly;
		
		setLabel();
		isLoading = true;	
		if(obj != null)
		{
			// The schema comes from the index itself, falling back to its table's schema; with
			// neither, or with no database, the controls keep their previous state apart from the
			// label.
			Schema schema = m_index.getSchema();
			
			if(schema == null)
			{
				Table table = m_index.getTable();
				
				if(table != null)
				{
					schema = table.getSchema();
				}
			}
			
			if(schema != null)
			{
				Database db = SQLObjectUtilities.getDatabase(schema);
				if(db != null)
				{					
					// For this vendor setEnabled(false) clears the box and makes it read-only, so
					// no value is shown.
					if (db.getVendor().equalsIgnoreCase(PropertyUtility.DB2_ZSeries)) 
					{
						setEnabled(false);
					} 
					else
					{
						setEnabled(true);
					
						boolean isChangeable = queryIsPercentFreeChangeable(m_index);
						m_label.setEnabled(isChangeable);
						m_edit.setEnabled(isChangeable);

						String pctFree = getPercentFree(m_index);
				
						if (pctFree != null) 
						{
							m_edit.setText(pctFree);
						} 
						else 
						{
							m_edit.setText("");
						}

						// Foreign keys are shown blank and disabled whatever the vendor, matching
						// the guard in onFillFactorChanged.
						if ( m_index instanceof ForeignKey) 
						{
							m_label.setEnabled(false);
							m_edit.setEnabled(false);
							m_edit.setText("");
						}
					}
				}
			}
		}
		else
		{
			m_label.setEnabled(false);
			m_edit.setEnabled(false);
			m_edit.setText("");
		}
		isLoading = false;
		// Read-only mode is applied last so it overrides whatever editability the vendor checks
		// set.
		if(m_readOnly)
		{
			EnableControls(false);
		}
	}
	
	private void setLabel() {
		String fillFactorTerm = null;
		// The label follows the vendor's wording; e.g. a SQL Server database yields 2 and the fill
		// factor label, while a vendor outside the listed ones yields 1 and the percent free
		// label.
		if(m_index != null && SQLObjectUtilities.getDatabase(m_index) != null)
		{
			// 1: percent free, 2: fill factor, 3: percentage threshold
			switch (queryPercentFreeTerminology(SQLObjectUtilities.getDatabase(m_index))) {
			case 1: {
				fillFactorTerm = ResourceLoader.PERCENT_FREE_LABEL_TEXT;
				break;
			}
			case 2: {
				fillFactorTerm = ResourceLoader.FILL_FACTOR_LABEL_TEXT;
				break;
			}
			case 3: {
				fillFactorTerm = ResourceLoader.PERCENT_THRESHOLD_LABEL_TEXT;
				break;
			}
			default: {
				fillFactorTerm = ResourceLoader.FILL_FACTOR_LABEL_TEXT;
				break;
				}
			}
		}else
		{
			fillFactorTerm = ResourceLoader.FILL_FACTOR_LABEL_TEXT;
		}
		m_label.setText(fillFactorTerm);
		
	}
	private void onFillFactorChanged(Object source, Event event)
	{
		if (m_index != null && !(m_index instanceof ForeignKey) && isLoading != true)
		{
			String previousFillFactor = getPercentFree(m_index);
			String textFillFactor = m_edit.getText().trim();
			int parsedFillFactor = -1;
			//check if the string can be used to represent an integer.
			try
			{
				// A non-number such as "abc" throws, restores the previous model value and leaves
				// parsedFillFactor at -1, so nothing is written.
				parsedFillFactor = Integer.parseInt(textFillFactor);
				
			}
			catch (NumberFormatException nfe)
			{
				m_edit.setText(previousFillFactor);
			}

			if(parsedFillFactor >= 0)
			{
				// The comparison is on strings, so "75" against a stored 80 runs the set command,
				// "80" does nothing, and "080" also runs it and stores 80.
				if (previousFillFactor.compareTo(textFillFactor) != 0)
				{
					setPercentFree(m_index, textFillFactor);
				}
			}
			// Reloading after every commit puts the stored value back in the box, including after
			// a revert.
			update(m_index, m_readOnly);
			
		}
	}

	public void verifyText(VerifyEvent event) {
		try {
			// Boxes that are not editable skip the filtering entirely.
			if (m_edit.getEditable() == false) 
			{
				return;
			}

			String text = event.text;
			
			// Pasted or multi-character input is accepted only if Integer.parseInt accepts it as a
			// whole, e.g. "42"; "4a" throws and is rejected by the catch below.
			if (text.length() > 1)
			{
				Integer.parseInt(text);
				return;
			}
			char[] charText = new char[text.length()];
			text.getChars(0, charText.length, charText, 0);

			String validChar = new String("0123456789");
			// A single typed character is kept only if it is one of the ten decimal digits.
			int index = validChar.indexOf(text);

			if (index < 0) 
			{					
				event.doit = false;
			}
		} catch (NumberFormatException nfe) 
		{
			event.doit = false;
		}
		
	}

	public int queryPercentFreeTerminology(Database db)
	{
		int retTerminology = 0;
		// Vendor names are compared case-insensitively; the listed vendors use fill factor wording
		// (2) and every other vendor percent free (1).
		if (db.getVendor().equalsIgnoreCase(PropertyUtility.Informix)
				|| db.getVendor().equalsIgnoreCase(PropertyUtility.SQLServer)
				|| db.getVendor().equalsIgnoreCase(PropertyUtility.Sybase)
				|| db.getVendor().equalsIgnoreCase(PropertyUtility.Sybase_ASE)
				|| db.getVendor().equalsIgnoreCase(PropertyUtility.Sybase_ASA)
				|| db.getVendor().equalsIgnoreCase(PropertyUtility.Sybase_ASE2)
			) 
			{
				// fill factor
				retTerminology = 2;
			} 
			else
			{
				// percent free
				retTerminology = 1;
			}
		return retTerminology;
	}

	public boolean queryIsPercentFreeChangeable(Index index)
	{
		boolean result = true;
		
		return result;
	}

	public String getPercentFree(Index index)
	{
		String result = null;
		// Converts the model's int fill factor to its decimal string, so the result is never null
		// and the string comparison in onFillFactorChanged is safe to call on it.
		result = new Integer(index.getFillFactor()).toString();
		
		return result;
	}

	public void setPercentFree(Index index, String percent)
	{
		try
		{
			EStructuralFeature feature = m_index.eClass().getEStructuralFeature("fillFactor");
			// The change goes through a set command on the fillFactor structural feature, executed
			// by the plugin's command manager; any exception is only printed.
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.PERCENTFREE_CHANGE, m_index, feature, new Integer(StringConverter.asInt(percent)));
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//whole combine edit control excluding the label.
	public Control getAttachedControl()
	{
		return m_edit;
	}

	public void EnableControls(boolean enable)
	{
		
		m_edit.setEditable(false);
	}

	public void setEnabled(boolean enabled)
	{
		// Disabling clears the text first so a stale value is not left showing.
		if(!enabled){
			m_edit.setText("");
		}
		m_edit.setEnabled(true); //the text box always stays enabled; only its editability follows the flag
		m_label.setEnabled(enabled);
		m_edit.setEditable(enabled);
	}
}
