/*
 * Shows and edits the with-comparisons flag of a zSeries distinct type through one check box.
 * update formats the source data type's name through the definition of the database at the type's
 * root. For large-object, long string and datalink names it clears and disables the box; other
 * types show the model's flag and stay editable unless the sheet is read-only. Toggling the box
 * runs a set command on the flag through the plugin's command manager, and an
 * InvalidOperationException restores the box from the model and shows the message. update has to
 * store the distinct type before a toggle, because the handler uses it as the command's target.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.db2.zSeries.ZSeriesDistinctUserDefinedType;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class WithComparisons extends AbstractGUIElement
{
	/**
	 * These are prefixes of formatted type names that get no comparisons option. LONG is joined to
	 * VARCHAR or VARGRAPHIC with SPACE, which gives "LONG VARCHAR" and "LONG VARGRAPHIC".
	 */
	private static final String BLOB = "BLOB";
	private static final String DBCLOB = "DBCLOB";
	private static final String CLOB = "CLOB";
	private static final String LONG = "LONG";
	private static final String VARCHAR = "VARCHAR";
	private static final String SPACE = " ";
	private static final String DATALINK = "DATALINK";
	private static final String VARGRAPHIC = "VARGRAPHIC";
	private Button withComparisonsCheckBox = null;
	private ZSeriesDistinctUserDefinedType distinctUDT = null;

	public WithComparisons(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		withComparisonsCheckBox = factory.createButton(composite, "", SWT.FLAT | SWT.CHECK);
		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl, 0);
		data.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
		// This assignment replaces the centred one on the line above, so the box sits 4 pixels
		// below the bottom of the attached control.
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		withComparisonsCheckBox.setLayoutData(data);
		withComparisonsCheckBox.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_DISTINCT_UDT_WITH_COMPARISONS);
		
		withComparisonsCheckBox.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onWithComparisonsToggled(withComparisonsCheckBox, event);
			}
		});
		
	}
		
	@Override
	public void clearControls() 
	{
		// Only unchecks the box; the enabled state stays as update last set it.
		withComparisonsCheckBox.setSelection(false);
	}

	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		distinctUDT = (ZSeriesDistinctUserDefinedType) obj;
		// A null object is stored, but the box is left as it was.
		if (distinctUDT != null)
		{
			final PredefinedDataType dataType = distinctUDT.getPredefinedRepresentation();
			String dataTypeString = "";
        	EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(distinctUDT);
        	// When the root is not a Database, the name stays empty. An empty name matches none of
        	// the prefixes, so the box then follows the model's flag.
        	if (root instanceof Database) 
        	{
        		DatabaseDefinition def = DatabaseDefinitionRegistryImpl.INSTANCE
        				.getDefinition((Database) root);
        		dataTypeString = def.getPredefinedDataTypeFormattedName(dataType);
        	}
			// A null formatted name is treated like the excluded types. For example, a name
			// starting with CLOB clears and disables the box, while one starting with VARCHAR
			// matches nothing and stays editable.
			if (dataTypeString == null || dataTypeString.startsWith(BLOB) || dataTypeString.startsWith(CLOB) || dataTypeString.startsWith(DBCLOB) ||
				dataTypeString.startsWith(LONG + SPACE + VARCHAR) || dataTypeString.startsWith(LONG + SPACE + VARGRAPHIC) || dataTypeString.startsWith(DATALINK)) 
			{
				// these data types do not have withComparisons option enabled
        		withComparisonsCheckBox.setSelection(false);
        		withComparisonsCheckBox.setEnabled(false);
			}
			else
			{
				withComparisonsCheckBox.setSelection(distinctUDT.isWithComparisons());
				withComparisonsCheckBox.setEnabled(!readOnly);
			}
		}
	}
	
	private void onWithComparisonsToggled(Object source, Event event)
	{
		try
		{
			// Reads the box state after the click, so the command sets the flag to what the user
			// now sees.
			Boolean isWithComparisons = withComparisonsCheckBox.getSelection();
			
			EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesDistinctUserDefinedType_WithComparisons();
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_DISTINCT_UDT_CHANGE_WITH_COMPARISONS, 
					distinctUDT, feature, isWithComparisons);
			
			// Only InvalidOperationException is caught below; any other failure from building or
			// running the command propagates.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		catch(InvalidOperationException ex)
		{
			// The change was not applied, so the checkbox goes back to the model's value and the
			// reason is shown.
			withComparisonsCheckBox.setSelection(distinctUDT != null && distinctUDT.isWithComparisons());
			MessageBox.show(withComparisonsCheckBox.getShell(), ex.getLocalizedMessage(),
					com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
		}		
	}

	@Override
	public Control getAttachedControl() 
	{
		// Elements placed after this one anchor on the check box.
		return withComparisonsCheckBox;
	}
}
