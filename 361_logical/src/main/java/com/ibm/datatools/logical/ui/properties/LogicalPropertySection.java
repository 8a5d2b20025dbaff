package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyDecimal;
import com.ibm.datatools.core.ui.properties.PropertyInteger;
import com.ibm.datatools.core.ui.properties.PropertyListCombo;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySQLDate;
import com.ibm.datatools.core.ui.properties.PropertySQLTime;
import com.ibm.datatools.core.ui.properties.PropertySQLTimestamp;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertySetAttributeListener;
import com.ibm.datatools.core.ui.properties.PropertyWidget;
import com.ibm.datatools.core.ui.properties.PropertyWidgetContainer;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.transform.types.DataTypeMapVendorDefinition;
import com.ibm.datatools.transform.types.DataTypeMapVendorRegistry;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.DateValueObject;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DoubleValueObject;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.LongValueObject;

import java.util.Date;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * This class is the superclass of all the Logical Data Modeling Eclipse property sections.
 */
abstract class LogicalPropertySection extends PropertySection {
	/**
	 * The cast only holds when the toolkit comes from createWidgetToolkit below; a subclass that
	 * overrides it with another toolkit type would fail here with a ClassCastException.
	 */
	protected final void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) {
		createControls(parent, (LogicalWidgetToolkit)toolkit);
	}
	
	/**
	 * Sub-classes should implement this method in order to create their controls.
	 * 
	 * @param parent  the property composite that is to be the controls's parent (never null)
	 * @param toolkit  the toolkit to use for creating the controls (never null)
	 */
	protected abstract void createControls(PropertyComposite parent, LogicalWidgetToolkit toolkit);
	
	/**
	 * Returning a LogicalWidgetToolkit is what makes the cast in createControls valid, so
	 * overrides must keep returning that type or a subclass of it.
	 */
	protected PropertyWidgetToolkit createWidgetToolkit() {
		return new LogicalWidgetToolkit();
	}
	
	/**
	 * This class defines a factory for creating the Logical Data Modeling property widgets.
	 */
	public static class LogicalWidgetToolkit extends PropertyWidgetToolkit {
		/**
		 * Creates a property set to the given attribute of the specified data model element.
		 * 
		 * @param parent  the property composite that is to be the property widget's parent (never null)
		 * @param attribute  the attribute to be set by the property widget (never null)
		 * @param label  the label to be associated with the property widget (never null)
		 * @return the property widget that was created and initialized (never null)
		 */
		public PropertyIntegerValueObject createPropertyIntegerValueObject(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
			checkParent(parent);
			
			// The bounds span the whole long range, so the widget itself places no limit beyond
			// what a LongValueObject can hold.
			PropertyIntegerValueObject propertyIntegerValueObject = new PropertyIntegerValueObject(parent, attribute, label, Long.MIN_VALUE, Long.MAX_VALUE, this);
			paintBordersFor(propertyIntegerValueObject);
			
			return propertyIntegerValueObject;
		}
		
		/**
		 * Creates a property set to the given attribute of the specified data model element.
		 * 
		 * @param parent  the property composite that is to be the property widget's parent (never null)
		 * @param attribute  the attribute to be set by the property widget (never null)
		 * @param label  the label to be associated with the property widget (never null)
		 * @return the property widget that was created and initialized (never null)
		 */
		public PropertyDecimalValueObject createPropertyDecimalValueObject(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
			checkParent(parent);
			
			// The bounds span from the most negative to the largest double, so zero and negative
			// values are accepted.
			PropertyDecimalValueObject propertyDecimalValueObject = new PropertyDecimalValueObject(parent, attribute, label, -Double.MAX_VALUE, Double.MAX_VALUE, this);
			paintBordersFor(propertyDecimalValueObject);
			
			return propertyDecimalValueObject;
		}
		
		/**
		 * Creates a property set to the given attribute of the specified data model element.
		 * 
		 * @param parent  the property composite that is to be the property widget's parent (never null)
		 * @param attribute  the attribute to be set by the property widget (never null)
		 * @param label  the label to be associated with the property widget (never null)
		 * @return the property widget that was created and initialized (never null)
		 */
		public PropertySQLDateValueObject createPropertySQLDateValueObject(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
			checkParent(parent);
			
			// Style 0 requests no extra style bits, and the range from Long.MIN_VALUE to
			// Long.MAX_VALUE milliseconds covers every value a Date can hold.
			PropertySQLDateValueObject propertyPropertySQLDateValueObject = new PropertySQLDateValueObject(parent, attribute, label, 0, new Date(Long.MIN_VALUE), new Date(Long.MAX_VALUE), this);
			paintBordersFor(propertyPropertySQLDateValueObject);
			
			return propertyPropertySQLDateValueObject;
		}
		
		/**
		 * Creates a property set to the given attribute of the specified data model element.
		 * 
		 * @param parent  the property composite that is to be the property widget's parent (never null)
		 * @param attribute  the attribute to be set by the property widget (never null)
		 * @param label  the label to be associated with the property widget (never null)
		 * @return the property widget that was created and initialized (never null)
		 */
		public PropertySQLTimeValueObject createPropertySQLTimeValueObject(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
			checkParent(parent);
			
			PropertySQLTimeValueObject propertyPropertySQLTimeValueObject = new PropertySQLTimeValueObject(parent, attribute, label, 0, new Date(Long.MIN_VALUE), new Date(Long.MAX_VALUE), this);
			paintBordersFor(propertyPropertySQLTimeValueObject);
			
			return propertyPropertySQLTimeValueObject;
		}
		
		/**
		 * Creates a property set to the given attribute of the specified data model element.
		 * 
		 * @param parent  the property composite that is to be the property widget's parent (never null)
		 * @param attribute  the attribute to be set by the property widget (never null)
		 * @param label  the label to be associated with the property widget (never null)
		 * @return the property widget that was created and initialized (never null)
		 */
		public PropertySQLTimestampValueObject createPropertySQLTimestampValueObject(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
			checkParent(parent);
			
			PropertySQLTimestampValueObject propertyPropertySQLTimestampValueObject = new PropertySQLTimestampValueObject(parent, attribute, label, 0, new Date(Long.MIN_VALUE), new Date(Long.MAX_VALUE), this);
			paintBordersFor(propertyPropertySQLTimestampValueObject);
			
			return propertyPropertySQLTimestampValueObject;
		}
		
		/**
		 * Creates a property widget for choosing a Domain of a Column.
		 * 
		 * @param parent  the property composite that is to be the property widget's parent (never null)
		 * @param label  the label to be associated with the property widget (never null)
		 * @param listSelector  the list selector object that solely defines the contents of the property widget's list and the user's selection (never null)
		 * @param labelProvider  the label provider object that solely defines the appearance of the property widget's list entries (never null)
		 * @return the property widget that was created and initialized (never null)
		 */
		public PropertyColumnDomainListCombo createPropertyColumnDomainListCombo(PropertyWidgetContainer parent, String label, PropertyListSelector listSelector, ILabelProvider labelProvider) {
			checkParent(parent);
			
			// The same toolkit is passed in so the combo and any controls it creates share this
			// toolkit's look.
			PropertyColumnDomainListCombo propertyListCombo = new PropertyColumnDomainListCombo(parent, label, listSelector, labelProvider, this);
			paintBordersFor(propertyListCombo);
			
			return propertyListCombo;
		}
	}
	
	/**
	 * This class extends the PropertyInteger class to work with LongValueObject values.
	 */
	public static class PropertyIntegerValueObject extends PropertyInteger {
		private LongValueObject value;
		
		protected PropertyIntegerValueObject(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, long minValue, long maxValue, PropertyWidgetToolkit toolkit) {
			super(parent, attribute, label, 0, minValue, maxValue, toolkit);
		}
		
		/**
		 * The value object is remembered so that getValue can write edits back into the same model
		 * object rather than replacing it.
		 */
		public void setValue(Object value) {
			if (value instanceof LongValueObject) {
				this.value = (LongValueObject)value;
				
				// This check is always true after a successful instanceof test, so a null argument
				// falls into the else branch and clears the field.
				if (this.value != null) {
					super.setValue(this.value.getValue());
				}
			} else {
				// The cached value object is cleared here, so a later getValue does not write into
				// the object from the previous selection.
				this.value = null;
				super.setValue(null);
			}
		}
		
		/**
		 * Reading the value has a side effect: a non-null number is stored through an undoable
		 * command, and a missing value object is created on demand.
		 */
		public Object getValue() {
			Number number = (Number)super.getValue();
			
			if (number != null) {
				if (value == null) {
					// The new value object is not attached to any model element here; the caller
					// must store the returned object for the edit to persist.
					value = LogicalDataModelFactory.eINSTANCE.createLongValueObject();
				}
				
				// The label text doubles as the undo label for the command.
				IDataToolsCommand command = new SetCommand(super.getLabelControl().getText(), value, LogicalDataModelPackage.eINSTANCE.getLongValueObject_Value(), number);
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			} else if (value != null) {
				// Clearing goes straight to the model without a command, so it cannot be undone,
				// unlike the set above.
				value.setValue(null);
			}
			
			return value;
		}
	}
	
	/**
	 * This class extends the PropertyDecimal class to work with DoubleValueObject values.
	 */
	public static class PropertyDecimalValueObject extends PropertyDecimal {
		private DoubleValueObject value;
		
		protected PropertyDecimalValueObject(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, double minValue, double maxValue, PropertyWidgetToolkit toolkit) {
			super(parent, attribute, label, 0, minValue, maxValue, toolkit);
		}
		
		public void setValue(Object value) {
			if (value instanceof DoubleValueObject) {
				this.value = (DoubleValueObject)value;
				
				if (this.value != null) {
					super.setValue(this.value.getValue());
				}
			} else {
				this.value = null;
				super.setValue(null);
			}
		}
		
		public Object getValue() {
			Number number = (Number)super.getValue();
			
			if (number != null) {
				if (value == null) {
					value = LogicalDataModelFactory.eINSTANCE.createDoubleValueObject();
				}
				
				IDataToolsCommand command = new SetCommand(super.getLabelControl().getText(), value, LogicalDataModelPackage.eINSTANCE.getDoubleValueObject_Value(), number);
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			} else if (value != null) {
				value.setValue(null);
			}
			
			return value;
		}
	}
	
	/**
	 * This class extends the PropertySQLDate class to work with DateValueObject values.
	 */
	public static class PropertySQLDateValueObject extends PropertySQLDate {
		private DateValueObject value;
		
		protected PropertySQLDateValueObject(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, int style, Date minValue, Date maxValue, PropertyWidgetToolkit toolkit) {
			super(parent, attribute, label, style, minValue, maxValue, toolkit);
		}
		
		public void setValue(Object value) {
			if (value instanceof DateValueObject) {
				this.value = (DateValueObject)value;
				
				if (this.value != null) {
					super.setValue(this.value.getValue());
				}
			} else {
				this.value = null;
				super.setValue(null);
			}
		}
		
		public Object getValue() {
			// The widget yields a Date, and a null Date means the field is empty.
			Date date = (Date)super.getValue();
			
			if (date != null) {
				if (value == null) {
					value = LogicalDataModelFactory.eINSTANCE.createDateValueObject();
				}
				
				IDataToolsCommand command = new SetCommand(super.getLabelControl().getText(), value, LogicalDataModelPackage.eINSTANCE.getDateValueObject_Value(), date);
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			} else if (value != null) {
				value.setValue(null);
			}
			
			return value;
		}
	}
	
	/**
	 * This class extends the PropertySQLTime class to work with DateValueObject values.
	 */
	public static class PropertySQLTimeValueObject extends PropertySQLTime {
		private DateValueObject value;
		
		protected PropertySQLTimeValueObject(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, int style, Date minValue, Date maxValue, PropertyWidgetToolkit toolkit) {
			super(parent, attribute, label, style, minValue, maxValue, toolkit);
		}
		
		public void setValue(Object value) {
			if (value instanceof DateValueObject) {
				this.value = (DateValueObject)value;
				
				if (this.value != null) {
					super.setValue(this.value.getValue());
				}
			} else {
				this.value = null;
				super.setValue(null);
			}
		}
		
		public Object getValue() {
			Date time = (Date)super.getValue();
			
			if (time != null) {
				if (value == null) {
					value = LogicalDataModelFactory.eINSTANCE.createDateValueObject();
				}
				
				IDataToolsCommand command = new SetCommand(super.getLabelControl().getText(), value, LogicalDataModelPackage.eINSTANCE.getDateValueObject_Value(), time);
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			} else if (value != null) {
				value.setValue(null);
			}
			
			return value;
		}
	}
	
	/**
	 * This class extends the PropertySQLTimestamp class to work with DateValueObject values.
	 */
	public static class PropertySQLTimestampValueObject extends PropertySQLTimestamp {
		private DateValueObject value;
		
		protected PropertySQLTimestampValueObject(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, int style, Date minValue, Date maxValue, PropertyWidgetToolkit toolkit) {
			super(parent, attribute, label, style, minValue, maxValue, toolkit);
		}
		
		public void setValue(Object value) {
			if (value instanceof DateValueObject) {
				this.value = (DateValueObject)value;
				
				if (this.value != null) {
					super.setValue(this.value.getValue());
				}
			} else {
				this.value = null;
				super.setValue(null);
			}
		}
		
		public Object getValue() {
			Date timestamp = (Date)super.getValue();
			
			if (timestamp != null) {
				if (value == null) {
					value = LogicalDataModelFactory.eINSTANCE.createDateValueObject();
				}
				
				IDataToolsCommand command = new SetCommand(super.getLabelControl().getText(), value, LogicalDataModelPackage.eINSTANCE.getDateValueObject_Value(), timestamp);
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			} else if (value != null) {
				value.setValue(null);
			}
			
			return value;
		}
	}
	
	public static class PropertyColumnDomainListCombo extends PropertyListCombo {
		/**
		 * This holds the annotations of the element last passed to setValue;
		 * getColumnDomainAnnotation reads it and needs setValue to have been called with an EList
		 * first.
		 */
		private EList annotationList;
		
		protected PropertyColumnDomainListCombo(PropertyWidgetContainer parent, String label, PropertyListSelector listSelector, ILabelProvider labelProvider, PropertyWidgetToolkit toolkit) {
			// The widget is bound to the element's annotations, since the chosen domain is stored
			// in an annotation and not in a column feature.
			super(parent, EcorePackage.eINSTANCE.getEModelElement_EAnnotations(), label, listSelector, labelProvider, toolkit);
		}
		
		public void setValue(Object value) {
			if (value instanceof EList) {
				annotationList = (EList)value;
				EAnnotation annotation = getColumnDomainAnnotation();
				if (annotation != null) {
					// Look up the Domain instance named by the annotation so that the combo can select it.
					String domainURI = (String)annotation.getDetails().get("DomainName");
					Domain domain = LogicalUIPlugin.getDefault().getDomain(domainURI);
					super.setValue(domain);
				} else  {
					// There is no column domain annotation.
					super.setValue(null);
				}
			} else {
				// A Domain passed directly, as opposed to an annotation list, goes to the combo
				// unchanged.
				super.setValue(value);
			}
		}
		
		protected PropertySetAttributeListener getSetAttributeListener() {
			return new PropertyColumnDomainSetAttributeListener(this);
		}
		
		private EAnnotation getColumnDomainAnnotation() {
			Iterator annotationListIterator = annotationList.iterator();
			while (annotationListIterator.hasNext()) {
				EAnnotation annotation = (EAnnotation)annotationListIterator.next();
				// The source is compared by calling equals on it, so an annotation whose source is
				// null throws a NullPointerException here.
				if (annotation.getSource().equals("ColumnDomain")) {
					return annotation;
				}
			}
			
			return null;
		}
		
		private static class PropertyColumnDomainSetAttributeListener extends PropertySetAttributeListener {
			public PropertyColumnDomainSetAttributeListener(PropertyWidget parent) {
				super(parent);
			}
			
			protected void handleSetEvent(TypedEvent e) {
				Composite parentComposite = ((Control)e.getSource()).getParent();
				if (parentComposite instanceof PropertyWidget) {
					Domain domain = (Domain)((PropertyWidget)parentComposite).getValue();
					// An empty selection leaves the column's existing domain annotation and data
					// type unchanged.
					if (domain == null) {
						return;
					}
					
					Column column = (Column)propertyWidget.getElement();
					EAnnotation domainAnnotation = column.getEAnnotation("ColumnDomain");
					
					// Delete, add and type changes are grouped so that one undo reverts the whole
					// domain change.
					DataToolsCompositeCommand command = new DataToolsCompositeCommand(commandLabel);
					if (domainAnnotation != null) {
						// Delete the old annotation.
						command.compose(LogicalCommandFactory.INSTANCE.createDeleteCommand(commandLabel, domainAnnotation));
					}
					
					// Create the new annotation.
					domainAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
					domainAnnotation.setSource("ColumnDomain");
					// The annotation stores the domain URL; setValue passes it back to getDomain
					// to find the Domain again.
					domainAnnotation.getDetails().put("DomainName", domain.getURL());
					command.compose(LogicalCommandFactory.INSTANCE.createAddCommand(commandLabel, column, propertyWidget.getAttribute(), domainAnnotation));
					
					// If the new domain is an atomic domain, use it's base type as the column's data type.
					if (domain instanceof AtomicDomain) {
						AtomicDomain atomicDomain = (AtomicDomain)domain;
						// The column must belong to a table in a schema within a database, or
						// these lookups fail.
						Database database = ModelHelper.getDatabase(column.getTable().getSchema());
						DataTypeMapVendorDefinition dataTypeMap = DataTypeMapVendorRegistry.getInstance().getDataTypeMapVendorDefinition(database.getVendor());
						String domainTypeName = atomicDomain.getBaseType();
						// The type name is read from the base type string before it is mapped to
						// the vendor's type name, and any length, precision or scale is read from
						// that same string below.
						String platformTypeName = dataTypeMap.getVendorSpecificType(DataTypeInstanceHelper.getDefault().extractTypeName(domainTypeName));
						DatabaseDefinition dbDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());
						PredefinedDataType platformType = dbDefinition.getPredefinedDataType(platformTypeName);
						
						// Perform the addDataType command.
						command.compose(LogicalCommandFactory.INSTANCE.createAddDataTypeCommand(commandLabel, column, platformType));
						
						// Handle the length of the domain's base type.
						if (DataTypeInstanceHelper.getDefault().supportsLength(domainTypeName)) {
							try {
								// Integer.decode also accepts hex and octal forms, so "0x10" gives
								// 16 and "010" gives 8.
								Integer length = Integer.decode(DataTypeInstanceHelper.getDefault().extractLength(domainTypeName));
								EStructuralFeature lengthFeature = platformType.eClass().getEStructuralFeature("length");
								command.compose(LogicalCommandFactory.INSTANCE.createSetCommand(commandLabel, platformType, lengthFeature, length));
							} catch (DataTypeInstanceHelper.DataTypeInstanceException e1) {
								// The length could not be extracted; leave it unset.
							}
						}
						
						// Handle the precision of the domain's base type.
						if (DataTypeInstanceHelper.getDefault().supportsPrecision(domainTypeName)) {
							try {
								Integer precision = Integer.decode(DataTypeInstanceHelper.getDefault().extractPrecision(domainTypeName));
								// The feature name depends on the platform type; see
								// getPrecisionFeatureName.
								EStructuralFeature precisionFeature = platformType.eClass().getEStructuralFeature(getPrecisionFeatureName(platformType));
								command.compose(LogicalCommandFactory.INSTANCE.createSetCommand(commandLabel, platformType, precisionFeature, precision));
							} catch (DataTypeInstanceHelper.DataTypeInstanceException e1) {
								// The precision could not be extracted; leave it unset.
							}
						}
						
						// Handle the scale of the domain's base type.
						if (DataTypeInstanceHelper.getDefault().supportsScale(domainTypeName)) {
							try {
								Integer scale = Integer.decode(DataTypeInstanceHelper.getDefault().extractScale(domainTypeName));
								EStructuralFeature scaleFeature = platformType.eClass().getEStructuralFeature("scale");
								command.compose(LogicalCommandFactory.INSTANCE.createSetCommand(commandLabel, platformType, scaleFeature, scale));
							} catch (DataTypeInstanceHelper.DataTypeInstanceException e1) {
								// The scale could not be extracted; leave it unset.
							}
						}
					}
					
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				}
			}
			
			private String getPrecisionFeatureName(PredefinedDataType dataType) {
				// Interval and time types keep their precision in fractionalSecondsPrecision,
				// whereas numerical types use precision.
				if (dataType instanceof IntervalDataType || dataType instanceof TimeDataType) {
					return "fractionalSecondsPrecision";
				} else if (dataType instanceof NumericalDataType) {
					return "precision";
				} else {
					throw new RuntimeException("Predefined datatype does not support precision.");
				}
			}
		}
	}
}
