/*
 * Shows a sequence's restart value as a labelled text field and writes edits back to the model.
 * update takes the identity specifier from a Sequence into m_is and fills the field. Losing focus
 * or pressing Enter in the field runs onRestartValueChanged, which compares the text with the
 * stored value and executes a set command through the plugin's command manager. After a command
 * runs, or when the text is not a number, update is called again so the field shows what the model
 * now holds.
 */
package com.ibm.datatools.db2.internal.ui.properties.sequence;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.DB2IdentitySpecifier;

import java.math.BigInteger;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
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

public class DB2SequenceRestart extends AbstractGUIElement
{
	private Text m_restartText; // text field
	private CLabel m_restartLabel; // label for text field
	
	/**
	 * Registered for both FocusOut and DefaultSelection, so leaving the field and pressing Enter
	 * take the same path.
	 */
	private Listener m_restartValueChangedHandler = null;	

	/**
	 * Set only by update when it receives a Sequence; while it is null, edits in the field change
	 * nothing.
	 */
	protected DB2IdentitySpecifier m_is;

	public DB2SequenceRestart(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		m_restartText = factory.createText(parent, "");
		FormData data = new FormData();
		// The text field starts 110 pixels from the left edge and stretches to the right edge,
		// leaving that margin for the label created below.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		if(attachedControl == null)
			data.top = new FormAttachment(0, 0);
		else
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_restartText.setLayoutData(data);
		
		m_restartValueChangedHandler = new TextChangeListener ()
		{
			protected void changeProperty(Event event)
			{
				onRestartValueChanged (DB2SequenceRestart.this.m_restartText, event);
			}
		};
		
		m_restartText.addListener (SWT.FocusOut, m_restartValueChangedHandler);
		
		m_restartText.addListener (SWT.DefaultSelection, m_restartValueChangedHandler);
		
		m_restartLabel = factory.createCLabel(parent,"", SWT.NONE);
		m_restartLabel.setText(ResourceLoader.SEQUENCE_RESTART_LABEL_TEXT_UI);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills the margin up to 5 pixels before the text field and is centred
		// vertically on it.
		data.right = new FormAttachment(m_restartText, -5);
		data.top = new FormAttachment(m_restartText, 0, SWT.CENTER);
		m_restartLabel.setLayoutData(data);
		AccessibilityUtils.associateLabelAndText(m_restartLabel, m_restartText);
						
	}
	
	private void onRestartValueChanged (Object src, Event event)
	{
		if (m_is == null)
			return;
		
		BigInteger val = m_is.getRestartValue();
		String newValStr = m_restartText.getText();
		
		try
		{
			// If a restart value has been set or altered, do the following.
			if((val != null && newValStr.length() > 0 && newValStr.compareTo(val.toString()) != 0)
				|| (val == null && newValStr.length() > 0))				
			{
				EStructuralFeature feature = m_is.eClass()
						.getEStructuralFeature(17);

				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.SEQUENCE_RESTART_LABEL_TEXT_UI,
					m_is,
					feature,
					new BigInteger(m_restartText.getText()));
				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					
				// Update the GUI elements based on new restart value.
				update(m_is,m_readOnly);
			}
			else if(val != null && newValStr.length() == 0)
			{
				EStructuralFeature feature = m_is.eClass()
				.getEStructuralFeature(17);

				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.SEQUENCE_RESTART_LABEL_TEXT_UI,
					m_is,
					feature,
					null);
				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					
				// Update the GUI elements based on new restart value.
				update(m_is,m_readOnly);
			}

		}catch (NumberFormatException e)
		{
			// Puts the stored value back into the field, dropping the unparsable text.
			update(m_is,m_readOnly);
		}
	}

	public void update( SQLObject obj,boolean readOnly)
	{
		m_readOnly = readOnly;
		
		if (obj != null)
		{
			// reset the current identity specifier
			if (obj instanceof Sequence)
			{
				// Any other object type leaves m_is as it was.
				m_is = (DB2IdentitySpecifier) ((Sequence)obj).getIdentity();
			}

			// With no specifier, or a system-generated one, the field is made read-only and left
			// unfilled, and super.update is skipped.
			if( m_is == null || m_is.isSystemGenerated() )
			{
				EnableControls(false);
				return;
			}

			EnableControls(true);
			BigInteger val = m_is.getRestartValue();

			String valStr = null;

			if (val != null)
			{
				valStr = val.toString();
			}

			if (valStr != null)
				m_restartText.setText(valStr);
			else
				m_restartText.setText("");

			super.update(obj, readOnly);
		}
	}
	
	public void showControls(boolean showControls)
	{
		m_restartText.setVisible(showControls);
		m_restartLabel.setVisible(showControls);
	}

	public void EnableControls(boolean enable)
	{
		m_restartLabel.setEnabled(enable);
		// Uses setEditable rather than setEnabled, so the text stays readable while edits are
		// blocked.
		m_restartText.setEditable(enable);
	}
	
}
