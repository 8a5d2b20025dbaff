/*
 * Edits a storage group's volume ids as comma-delimited text and its VCAT through a custom combo.
 * The section supplies its own toolkit so that createControls can build that combo. When no list
 * entry is chosen, the combo's value is a new VCAT named after the typed text. On a set event, the
 * listener composes up to two commands: adding the VCAT to the database if it is not listed, then
 * setting it on the group. It runs them only when the group's value changes.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyListCombo;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertySetAttributeListener;
import com.ibm.datatools.core.ui.properties.PropertyWidget;
import com.ibm.datatools.core.ui.properties.PropertyWidgetContainer;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ZSeriesStorageGroupSection
	extends PropertySection
{
	/**
	 * Combo bound to the storage group's VCAT; its choices are the VCATs of the group's database.
	 */
	private class ListC
		extends PropertyListCombo
	{
		protected ListC(PropertyWidgetContainer parent, PropertyWidgetToolkit toolkit)
		{
			super(
					parent,
					ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup_Vcat(),
					ResourceLoader.INSTANCE.queryString("properties.storageGroup.Vcat.label"),
					false,
					new PropertyListSelector()
					{				
						public List getPropertyListValues(Object inputValue)
						{
							return ((ZSeriesStorageGroup)inputValue).getDatabase().getVcats();
						}
					}, 
					
					new LabelProvider()
					{
						public String getText(Object element)
						{
							return ((ZSeriesVCAT)element).getName();
						}
					},
					toolkit);

			// Registers the set-attribute listener for focus events as well, so leaving the combo
			// can commit typed text.
			this.propertyListCombo.addFocusListener(getSetAttributeListener());
		}
		
		/**
		 * If no entry is selected, typed text such as "ABC" becomes a new VCAT named "ABC" that is
		 * not yet in any database; empty or null text gives null, so nothing is set.
		 */
		public Object getValue()
		{
			Object value = super.getValue();
			if (value == null)
			{
				String vcatName = this.propertyListCombo.getText();

				if (vcatName == null || vcatName.equals(""))
				{
					return null;
				}

				ZSeriesVCAT vcat = ZSeriesFactory.eINSTANCE.createZSeriesVCAT();
				vcat.setName(vcatName);
				return vcat;
			}
			return value;
		}
		
		protected PropertySetAttributeListener getSetAttributeListener()
		{
			return new AttrL(this);
		}
		
		private class AttrL
			extends PropertySetAttributeListener
		{
			public AttrL(PropertyWidget parent)
			{
				super(parent);
			}
			
			/**
			 * Acts only when the event source's parent is the property widget itself; a null value
			 * ends the handler.
			 */
			protected void handleSetEvent(TypedEvent e)
			{
				Composite composite = ((Control)e.getSource()).getParent();
				if (composite instanceof PropertyWidget)
				{
					ZSeriesVCAT vcat = (ZSeriesVCAT)((PropertyWidget)composite).getValue();
					if (vcat == null)
					{
						return;
					}

					ZSeriesStorageGroup storageGroup = (ZSeriesStorageGroup)this.propertyWidget.getElement();
					ICommand command = new CompositeCommand(this.commandLabel);
					List allVCats = storageGroup.getDatabase().getVcats();
					// A VCAT already in the database's list is not added again, so picking an
					// existing entry composes only the set command.
					if (!allVCats.contains(vcat))
					{
						command.compose(
							CommandFactory.INSTANCE.createAddCommand(
								this.commandLabel,
								storageGroup.getDatabase(), 
								ZSeriesPackage.eINSTANCE.getZSeriesDatabase_Vcats(), 
								vcat));
					}
	
					EObject element = this.propertyWidget.getElement();
					// The composite runs only when the value differs from the current one; if it
					// is equal, a pending add command is not executed either.
					if (!vcat.equals(element.eGet(this.propertyWidget.getAttribute())))
					{
						command.compose(
								CommandFactory.INSTANCE.createSetCommand(
									this.commandLabel,
									element,
									this.propertyWidget.getAttribute(),
									vcat));
						DataToolsPlugin.getDefault().getCommandManager().execute(command);	
					}
				}
			}
		}
	}
	
	/**
	 * Adds a factory for the VCAT combo that checks the parent and paints borders before returning
	 * it.
	 */
	private class StorageGroupWidgetToolkit
		extends PropertyWidgetToolkit
	{
		public ListC createVcatListCombo(PropertyWidgetContainer parent)
		{
			checkParent(parent);
			ListC vcatListCombo = new ListC(parent, this);
			paintBordersFor(vcatListCombo);
			return vcatListCombo;
		}
	}
	
	protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) 
	{
		// Volume ids are edited as one text value split on commas.
		toolkit.createPropertyDelimitedText(parent,
			ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup_VolumeIds(),
			',',
			ResourceLoader.INSTANCE.queryString("properties.storageGroup.Volumes.label"),
			0);
			
		((StorageGroupWidgetToolkit)toolkit).createVcatListCombo(parent);
	}
	
	/**
	 * createControls casts its toolkit to StorageGroupWidgetToolkit, so this override must supply
	 * that type or the cast fails.
	 */
	protected PropertyWidgetToolkit createWidgetToolkit()
	{
		return new StorageGroupWidgetToolkit();
	}
}
