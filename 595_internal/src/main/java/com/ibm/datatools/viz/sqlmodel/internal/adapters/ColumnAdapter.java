package com.ibm.datatools.viz.sqlmodel.internal.adapters;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.viz.sqlmodel.internal.factories.VizAttributeFactory;
import com.ibm.datatools.viz.sqlmodel.internal.factories.VizClassFactory;
import com.ibm.datatools.viz.sqlmodel.internal.util.ColumnUtil;
import com.ibm.datatools.viz.sqlmodel.internal.util.ProfileHelper;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ColumnVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

public class ColumnAdapter extends AdapterBase 
{	

	/**
	 * The shared instance is built without a notifier, so getSQLObject returns null on it. Only
	 * the sync helpers are meaningful there.
	 */
	public static final ColumnAdapter eINSTANCE = new ColumnAdapter();
	
	private void syncColumn(Property property, Column column)
	{
		// Derived is true only when the column has a generate expression. Nullability decides the
		// multiplicity.
		property.setName(column.getName());
		property.setIsDerived(column.getGenerateExpression() != null);
		property.setType(ColumnUtil.getType(column));
		ColumnUtil.setMultiplicity(property, column.isNullable());
		ProfileHelper.INSTANCE.setColumnStereotype(property, column);
	}
	
	/**
	 * Default constructor
	 */
	public ColumnAdapter() {
	}
	
	/**
	 * Constructor
	 * @param col
	 * @param notifierProxy
	 */
	public ColumnAdapter(Column col, Property notifierProxy) {
		super(col, notifierProxy);
	}
	
	public void syncColumn(org.eclipse.uml2.uml.Class clazz,Column column){
		// Only the column's table is used, so every column of that table is synchronized again.
		syncColumn(clazz,column.getTable());
	}
	public void syncColumn(Table table){
		//find the UML Class
		org.eclipse.uml2.uml.Class umlClass = VizClassFactory.INSTANCE.getUMLClass(table);
		// Tables with no UML class on the diagram are skipped.
		if(umlClass!=null)
		   syncColumn(umlClass,table);
	}

	/**
	 * Synchronize a list of elements attached to an UML class object. The list contains
	 * either two types of elements. An UML "Property" object representing a relational column
	 * in the database. Or a Class-Diagram "Field" object.
	 * 
	 * This is a two-way synchronization. For each of the UML "property": 
	 * 1)if it doesn't exist in the database anymore, remove them. 
	 * 2)If it exist in both the database and the diagram, make sure they are in sync.
	 * 
	 * For each of the relational table's column:
	 * 1) If it has a corresponding UML Properties in the diagram, make sure they are in sync
	 * 2) If the corresponding UML "Property" does not exist in the diagram, create one.
	 */
	public void syncColumn(org.eclipse.uml2.uml.Class clazz,Table table)
	{
		try {
			List mainlist = clazz.getOwnedAttributes();
			if(mainlist==null)
				return;
			List tableAttributeList = table.getColumns();
			Property mainProperty;
			Column attachColumn;
			//2-way synchronization logic
			//-- go through each column
			for(int i = 0;i<tableAttributeList.size();i++)
			{
			    attachColumn = (Column) tableAttributeList.get(i);
				String key = attachColumn.getName();
				//-- figure out if there is a corresponding UMLProperty
				boolean found = false;
				// Matching is by exact, case-sensitive name, and the first property with that name
				// wins. A column named "ID" does not match a property named "id".
				for(int j = 0;j<mainlist.size();j++)
				{
					mainProperty = (Property)mainlist.get(j);
					if(key.equals(mainProperty.getName()))
					{
						//--if there is sync the two
						found = true;
						syncColumn(mainProperty,attachColumn);
						VizAttributeFactory.INSTANCE.refreshSQLObject(mainProperty,attachColumn);
						break;
					}
				}
				if(!found)
				{
					// A column with no same-named property gets a new attribute, which is then
					// filled from the column.
					Property prop = (Property)VizAttributeFactory.INSTANCE.createAttribute(attachColumn,clazz);
					syncColumn(prop,attachColumn);
				}
			}
			//-- go through each UML Property see whether is exist in the model
			for(int j = mainlist.size()-1;j>=0;j--)
			{
				ITarget umlProperty = (ITarget)mainlist.get(j);
				boolean found = false;
				for(int i = 0;i<tableAttributeList.size();i++)
				{
					attachColumn = (Column) tableAttributeList.get(i);
					if(attachColumn.getName().equals(((Property)umlProperty).getName()))
					{
						found = true;
					    break;
					}
				}
				if(!found &&
					umlProperty instanceof Property &&
					((Property)umlProperty).getAssociation()==null){
					try {
						new DestroyElementCommand(
								new DestroyElementRequest(
										domain,umlProperty,false)).execute(new NullProgressMonitor(), null);
					} catch (ExecutionException e) {
					}
				}
			}
		}catch(Exception e){
		}
	}
	

	// ********************************************** AdapterImpl Band ***************************************************************
	/**
	 * Process msg from the modeling element being watched for changes
	 */
	public void featureModified(Notification msg){
		int featureID;
		// Get the feature id relative to Column
		featureID = msg.getFeatureID(Column.class);
		
		switch (featureID) {
		case 1:
		case 8:
		case 12:
		case 14:
				// For the listed feature ids, the name feature of the visualizer proxy is marked
				// dirty, carrying the notification; every other feature is ignored.
				getVisualizerProxy().setDirty(UMLPackage.eINSTANCE.getNamedElement_Name(), msg);
				break;
		default:
				break;
		}
	}

	@Override
	public SQLObject getSQLObject() {
		return (Column)notifier;
	}

	@Override
	public boolean synchronizeFeature(EObject element, EStructuralFeature slotID, Object notification) {
		StructuredReference vRef = ((ITarget) element).getStructuredReference();
		// Resolution here passes a null editing domain.
		Object rdbObj = ColumnVizRefHandler.INSTANCE.resolveToDomainElement(null, vRef);
		if(rdbObj!=null && rdbObj instanceof Column){
			
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
				public void run(){
					// Only the name slot triggers a resync. Any other slot still returns true once
					// the element resolves to a Column.
					if(slotID== UMLPackage.eINSTANCE.getNamedElement_Name()){
						syncColumn(((org.eclipse.uml2.uml.Class)element.eContainer()),(Column)rdbObj);
					}
				}
			});
			return true;
		}
		return false;
	}

	@Override
	protected void featureAddedDeleted(Notification msg) {
		// Adds and deletes are handled the same way as modifications.
		featureModified(msg);
	}

}
