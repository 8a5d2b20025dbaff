/*
 * Supplies the domain column of a column property table: it builds a tree-selection cell editor
 * for choosing a domain, reads a column's domain back from a "ColumnDomain" annotation that stores
 * the domain URL under "DomainName", and renders it as text. Choosing a domain replaces that
 * annotation inside one composite command run by the DataTools command manager. For an atomic
 * domain, that command also maps the domain's base type to the database vendor's predefined type
 * and sets length, precision and scale, then notifies postSetColumnDomain extension handlers.
 * Choosing the empty string from the editor's X button only removes the annotation.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.KeyMigrationCommand;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.PostSetColumnDomainHandler;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.SelectElementCellEditor;
import com.ibm.datatools.modeler.properties.table.ColumnDataTypeFieldExtensionPoint;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.types.DataTypeMapVendorDefinition;
import com.ibm.datatools.transform.types.DataTypeMapVendorRegistry;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Domain;

import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.properties.extended.IPropertyAction;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.osgi.service.prefs.Preferences;

/**
 * One instance acts as editor factory, cell modifier and table label provider, so editing and
 * display both go through the same annotation lookup.
 */
public class ColumnDomainField extends LabelProvider implements ColumnDataTypeFieldExtensionPoint.ColumnDataTypeFieldEditorFactory, ICellModifier, ITableLabelProvider {

	/**
	 * Constructor
	 */
	public ColumnDomainField() {
		super();
	}

	/**
	 * The editor shows domains from DomainTreeContentProvider and checks the chosen item with
	 * DomainValidator.
	 */
	public CellEditor createCellEditor(TableViewer viewer, IPropertyElement propertyObj) {
		DomainCellEditor dce = new DomainCellEditor(viewer, SWT.NONE, propertyObj, new DomainTreeContentProvider(propertyObj));
		return dce;
	}

	/**
	 * Columns of LUW nicknames are read-only here; any other column is editable, whatever the
	 * property.
	 */
	public boolean canModify(Object element, String property) {
		Column col = (Column) element;
		if (col.getTable() instanceof LUWNickname) return false;
		return true;
	}

	/**
	 * Returns null when the column has no ColumnDomain annotation; otherwise it resolves the
	 * stored URL through LogicalUIPlugin.
	 */
	public Object getValue(Object element, String property) {
		EAnnotation annot = getDomainAnnotation((Column) element);
		if (annot != null) {
			String uri = (String) annot.getDetails().get("DomainName");
			Domain domain = LogicalUIPlugin.getDefault().getDomain(uri);
			return domain;
		}
		return null;
	}

	public void modify(Object element, String property, Object value) {
		TableItem item = (TableItem) element;
		// Unlike getValue, which is handed the Column itself, modify receives the TableItem and
		// takes the Column from its data.
		Column column = (Column) item.getData();
		// An empty string comes from the X button of DomainCellEditor and clears the domain; if no
		// annotation exists, an empty composite is still executed.
		if (value instanceof String && ((String)value).length() == 0) {
			EAnnotation annot = column.getEAnnotation("ColumnDomain");
			// The returned loader is discarded; only the static DOMAIN_CHANGE text is read, and it
			// labels every command composed below.
			ResourceLoader.getResourceLoader();
			String msg = ResourceLoader.DOMAIN_CHANGE;
			DataToolsCompositeCommand changeDomain = new DataToolsCompositeCommand(msg);
			if (annot != null) {
				ICommand removeDomain = LogicalCommandFactory.INSTANCE.createDeleteCommand(msg, annot);
				changeDomain.compose(removeDomain);
			}
			DataToolsPlugin.getDefault().getCommandManager().execute(changeDomain);
		}
		if (value instanceof Domain) {
			Domain domain = (Domain) value;
			EAnnotation annot = column.getEAnnotation("ColumnDomain");
			ResourceLoader.getResourceLoader();
			String msg = ResourceLoader.DOMAIN_CHANGE;

			DataToolsCompositeCommand changeDomain = new DataToolsCompositeCommand(msg);
			// Deleting the old annotation and adding the new one in the same composite lets a
			// single undo restore the previous domain.
			if (annot != null) {
				ICommand removeDomain = LogicalCommandFactory.INSTANCE.createDeleteCommand(msg, annot);
				changeDomain.compose(removeDomain);
			}
			annot = EcoreFactory.eINSTANCE.createEAnnotation();
			annot.setSource("ColumnDomain");
			// Stores the URL under the same key that getValue reads back.
			annot.getDetails().put("DomainName", domain.getURL());

			// The eAnnotations feature is looked up through the domain's class but added to the
			// column, which relies on both types sharing that feature.
			EStructuralFeature feature = domain.eClass().getEStructuralFeature("eAnnotations");
			ICommand addDomain = LogicalCommandFactory.INSTANCE.createAddCommand(msg, column, feature, annot);
			changeDomain.compose(addDomain);

			if(domain instanceof AtomicDomain){
				AtomicDomain atomicDomain = (AtomicDomain)domain;
				// The vendor of the column's database chooses the logical-to-physical type map.
				// The bare type name from extractTypeName is mapped to a physical name, which the
				// vendor and version definition then resolves to a PredefinedDataType instance.
				Database database = ModelHelper.getDatabase(column.getTable().getSchema());
				DataTypeMapVendorDefinition dataTypeVendorMap= DataTypeMapVendorRegistry.getInstance().getDataTypeMapVendorDefinition(DataTypeMapVendorRegistry.LOGICAL, database.getVendor());
				
				String datatypeName = atomicDomain.getBaseType();
				String physicalDataTypeName = dataTypeVendorMap.getTargetDataType(DataTypeInstanceHelper.getDefault().extractTypeName(datatypeName));
				DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());
				final PredefinedDataType predefinedDataType = definition.getPredefinedDataType(physicalDataTypeName);
				
				// The length, precision and scale commands below all target this same new type
				// instance.
				ICommand changeDataTypeCommand = LogicalCommandFactory.INSTANCE.createAddDataTypeCommand(msg, column, predefinedDataType);
				changeDomain.compose(changeDataTypeCommand);
				String typeValue=null;
// Length
				if(DataTypeInstanceHelper.getDefault().supportsLength(datatypeName)){
					try {
						typeValue = DataTypeInstanceHelper.getDefault().extractLength(datatypeName);
						Integer length = Integer.decode(typeValue);
						EStructuralFeature graftFeature = predefinedDataType.eClass().getEStructuralFeature("length");
						ICommand lengthFeature = LogicalCommandFactory.INSTANCE.createSetCommand(msg, predefinedDataType, graftFeature, length);
						changeDomain.compose(lengthFeature);
					} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
					}
				}
// Precision
				if(DataTypeInstanceHelper.getDefault().supportsPrecision(datatypeName)){
					try {
						typeValue = DataTypeInstanceHelper.getDefault().extractPrecision(datatypeName);
						Integer precision = Integer.decode(typeValue);
						// The feature name depends on the type class, and getPrecisionFeatureName
						// throws a RuntimeException for any other type class; that exception is
						// not caught here.
						EStructuralFeature precisionFeature = predefinedDataType.eClass().getEStructuralFeature(getPrecisionFeatureName(predefinedDataType));
						ICommand lengthFeature = LogicalCommandFactory.INSTANCE.createSetCommand(msg, predefinedDataType, precisionFeature, precision);
						changeDomain.compose(lengthFeature);
					} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
					}
				}
// Scale						
				if(DataTypeInstanceHelper.getDefault().supportsScale(datatypeName)){
					try {
						typeValue = DataTypeInstanceHelper.getDefault().extractScale(datatypeName);
						Integer scale = Integer.decode(typeValue);
						EStructuralFeature scaleFeature = predefinedDataType.eClass().getEStructuralFeature("scale");
						ICommand lengthFeature = LogicalCommandFactory.INSTANCE.createSetCommand(msg, predefinedDataType, scaleFeature, scale);
						changeDomain.compose(lengthFeature);
					} catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
					}
				}
				// For an atomic domain the composite runs here, and handlers are notified only
				// when the returned status is OK.
				IStatus status = DataToolsPlugin.getDefault().getCommandManager().execute(changeDomain);
				if (status.isOK() && (domain instanceof AtomicDomain)) {
					postSetColumnDomain(column, (AtomicDomain)domain);
				}
			}
			// Key migration runs only when the preference is true (the default if unset) and the
			// column belongs to a unique constraint.
			Preferences instanceNode = ColumnDomainSection.instanceNode;
			if (column.isPartOfUniqueConstraint() && instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true)){
				// Scans every unique constraint of the table that contains the column, then each
				// foreign key referencing it that carries the modeling-relationship annotation.
				// Boolean.valueOf yields true only for "true" in any case, so a missing
				// identifying flag counts as non-identifying.
				Iterator itor = ((BaseTable)column.getTable()).getConstraints().iterator();
				while(itor.hasNext()){
					Object obj = itor.next();
					if(obj instanceof UniqueConstraint){
						UniqueConstraint uc = (UniqueConstraint)obj;
						if(uc.getMembers().contains(column)){
							Iterator fkItor = uc.getForeignKey().iterator();
							while(fkItor.hasNext()){
								ForeignKey fk = (ForeignKey)fkItor.next();
								EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
								if(annotation!=null){
									String isIdentifyingString = (String)annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
									ICommand keyMigrationCmd = new KeyMigrationCommand(msg, uc, fk, Boolean.valueOf(isIdentifyingString).booleanValue(), column, -1, -1);
									// Commands that report they cannot execute are left out of the
									// composite.
									if(keyMigrationCmd.canExecute()) {
										changeDomain.compose(keyMigrationCmd);
									}
								}
							}
						}
					}
				}
			}
			// Runs the composite, now including any key migration commands; for a non-atomic
			// domain this is its only execution.
			DataToolsPlugin.getDefault().getCommandManager().execute(changeDomain);
		}
	}

	/**
	 * Interval and time types keep their precision in fractionalSecondsPrecision, while numerical
	 * types use precision.
	 */
	private String getPrecisionFeatureName(PredefinedDataType dataType){
		if(dataType instanceof IntervalDataType || dataType instanceof TimeDataType){
			return "fractionalSecondsPrecision";
		}
		
		if(dataType instanceof NumericalDataType){
			return "precision";
		}
		
		throw new RuntimeException("Predefined datatype does not support precision.");
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// The domain column shows text only.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		// getValue ignores the property, so passing null is fine.
		Object value = getValue(element, null);
		if(value instanceof AtomicDomain){
			AtomicDomain atomicDomain = (AtomicDomain)value;
			String str = atomicDomain.getBaseType();
			String length = "";
			
			// A base type without a length throws here; length stays empty and the full base type
			// is shown.
			try{
				length = DataTypeInstanceHelper.getDefault().extractLength(str);
			}
			catch(DataTypeInstanceHelper.DataTypeInstanceException dtie)
				{/*IGNORE*/}
			// A length of -1 is displayed as MAX: a domain named D with that length shows "D
			// [type(MAX)]", while any other atomic domain shows "D [baseType]". A non-atomic
			// domain shows only its name, and null falls to LabelProvider.getText, which gives "".
			if(length.length() > 0 && Integer.valueOf(length).intValue() == -1)
			{
				String type = DataTypeInstanceHelper.getDefault().extractTypeName(str);
				return atomicDomain.getName() + " [" + type + "(" + "MAX" + ")" + "]";
			}
			else
				return atomicDomain.getName() + " [" +str+ "]";
		}
		else if (value instanceof Domain){
			Domain domain = (Domain)value;
			return domain.getName();
		}
		return super.getText(value);
	}
		
	/**
	 * Returns the first annotation whose source is "ColumnDomain", or null if there is none; this
	 * is the same source that modify finds with getEAnnotation.
	 */
	private EAnnotation getDomainAnnotation(Column column) {
		Iterator annotationListIterator = column.getEAnnotations().iterator();
		while (annotationListIterator.hasNext()){
			EAnnotation ann = (EAnnotation) annotationListIterator.next();
			if (ann.getSource().equals("ColumnDomain")) {
				return ann;
			}
		}
		return null;
	}

	/**
	 * Handlers from every extension of the postSetColumnDomain point are called in registry order.
	 * A handler whose class fails to instantiate (CoreException) is skipped silently, and the loop
	 * moves to the next extension.
	 */
	private void postSetColumnDomain(Column col, Domain domain) {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint point = reg.getExtensionPoint("com.ibm.datatools.logical.ui", "postSetColumnDomain");
		IExtension[] ex = point.getExtensions();
		for (int i = 0; i < ex.length; i++){
			IConfigurationElement[] sub = ex[i].getConfigurationElements();
			// only the first handler element of each extension is used
			for (int j = 0; j < sub.length; j++){ 
				if (sub[j].getName().equals("postSetColumnDomainHandler")){
					try {
						PostSetColumnDomainHandler handler = (PostSetColumnDomainHandler)sub[j].createExecutableExtension("class");
						handler.postSet(col, domain);
					} catch (CoreException e) {
					}
					break;
				}
			}
		}
	}
	
	/**
	 * An empty selection is accepted with OK status. Otherwise only the first selected item is
	 * checked, and anything other than a Domain yields a WARNING status with the INVALID_SELECTION
	 * message.
	 */
	protected class DomainValidator implements ISelectionStatusValidator {
		public DomainValidator() {
			super();
		}

		public IStatus validate(Object[] selection) {
			if (selection.length == 0) {
				return new Status(IStatus.OK, LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
			}

			else {
				Object sel = selection[0];
				if (sel instanceof Domain) {
					return new Status(IStatus.OK, LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, "", null);
				}
				else {
					return new Status(IStatus.WARNING, LogicalUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, ResourceLoader.INVALID_SELECTION, null);
				}
			}
		}			
	}

	/**
	 * CellEditor for Domain cells in DomainSection on Column
	 */
	private class DomainCellEditor extends SelectElementCellEditor {

		private final TableViewer viewer;
		
		/**
		 * The editor is hosted on the viewer's table control and labels tree entries with
		 * DomainTypeTreeLabelProvider.
		 */
		DomainCellEditor(TableViewer viewer, int style, IPropertyElement propertyObj, ITreeContentProvider contentProvider) {
			super(viewer.getTable(), style, propertyObj,
					 new DomainTypeTreeLabelProvider(), contentProvider,
					 new DomainValidator());
			this.viewer = viewer;
		}

		/**
		 * Overrides initButtons
		 */
		@Override
		protected void initButtons() {
			super.initButtons();
			// The X button returns an empty string, which modify treats as removing the column's
			// domain.
			IPropertyAction removeAction = new IPropertyAction() {

				public Object execute(Control owner) {
					return new String("");
				}				
			};
			this.addButton("X", removeAction);

		}

	}

}
