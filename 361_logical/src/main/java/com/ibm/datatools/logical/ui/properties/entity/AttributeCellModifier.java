/*
 * getValue turns an attribute into what each column's cell editor shows, canModify gates editing
 * on the table's own canModify flag and on the column, and modify turns an edited value into
 * commands run through the data tools command manager. Each change ends by asking the owning
 * AttributeTable to update the row, for the edited column only or, after key changes, for every
 * column. The default value column shares the table's combo: getValue refills it for the row, and
 * modify reads back its choices or typed text.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AlternateKeyPhysicalOption;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier for an entity's attribute table; columns are identified by their localized caption
 * text, as in the group attribute table. Beyond a group attribute's columns, an entity attribute is
 * put into or taken out of the primary key, made a surrogate key and made required, with the rules
 * of its Details fields (PrimaryKeyField, SurrogateKeyField, RequiredField).
 */
public class AttributeCellModifier implements ICellModifier {
	
	/**
	 * The owning table: it supplies the editable flag, the default value combo and its choices,
	 * and receives the row updates after each change.
	 */
	private AttributeTable attributeTable = null;
	
	public AttributeCellModifier (AttributeTable attributeTable) {
		this.attributeTable = attributeTable;
	}
	
	/**
	 * Static, so every instance shares it; each column test looks a caption up through it on every
	 * call.
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * Returns a String for text columns, a Boolean for check box columns and an Integer combo
	 * index for the default value column; a text column with nothing to show ends as an empty
	 * string.
	 */
	public Object getValue(Object element, String property) {
		Object value = null;	

		// The element is the row's Attribute here, unlike modify, which receives the TableItem.
		Attribute attribute = (Attribute) element;
		if(property.equals(resourceLoader.queryString("ATTRIBUTE_NAME_TEXT"))) {
			value = attribute.getName();
		}
		else if (property.equals(resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT"))) {
			
			
			// Only the type name part of the stored data type is shown; its length, precision and
			// scale have their own columns.
			String dataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName( attribute.getDataType() ) ;					
						
			// A name that is not primitive is treated as a domain and shown as decorateDomain
			// renders it for the attribute's entity; this branch returns at once, so a null name
			// is not turned into an empty string.
			if(!DataTypeHelper.getInstance().isPrimitive(dataTypeName))
				dataTypeName = LogicalUIPlugin.getDefault().decorateDomain(
						attribute.getEntity(), attribute.getDataType());
			
			return dataTypeName;
		}
		else if (property.equals(resourceLoader.queryString("ATTRIBUTE_LENGTH_PRECISION_TEXT"))) {
			// Any exception while reading length or precision is swallowed, leaving whatever value
			// was set before it.
			try {
				if (DataTypeInstanceHelper.getDefault().supportsLength(attribute.getDataType())){		
					String length =  DataTypeInstanceHelper.getDefault().extractLength(attribute.getDataType()) ;
					if (length != null && length.length() > 0) {
						value = length;
						// A stored length of -1 is shown as MAX, so "-1" yields "MAX" and "20"
						// stays "20"; a non-numeric length throws here after value was already
						// set, so that text is shown unchanged.
						if(Integer.valueOf(length).intValue() == -1)
							value = "MAX"; //$NON-NLS-1$
					}
				}
				else if(DataTypeInstanceHelper.getDefault().supportsPrecision(attribute.getDataType())){
					// Precision is read only for types that do not support length, so length wins
					// when a type supports both.
					String precision =  DataTypeInstanceHelper.getDefault().extractPrecision(attribute.getDataType()) ;
					if (precision != null && precision.length() > 0)
						value = precision;
				}
			} catch(Exception e) {}
		}
		else if (property.equals(resourceLoader.queryString("ATTRIBUTE_SCALE_TEXT"))) {
			try {
				// Scale is shown only for types that support it; otherwise, or when reading it
				// throws, the cell stays empty.
				if (DataTypeInstanceHelper.getDefault().supportsScale(attribute.getDataType())){
					String scale = DataTypeInstanceHelper.getDefault().extractScale(attribute.getDataType()) ;
					if (scale != null && scale.length() > 0) {
						value = scale;
					}
				}
			} catch(Exception e) {}
		}
		else if (property.equals(resourceLoader.queryString("ATTRIBUTE_DERIVED_TEXT"))) {
			// Derived, primary key, surrogate key and required columns give Booleans for check box
			// editors.
			value = new Boolean(attribute.isDerived());
		}
		else if (property.equals(resourceLoader.queryString("ATTRIBUTE_PRIMARY_KEY_TEXT"))) {
			value = Boolean.valueOf(attribute.isPartOfPrimaryKey());
		}
		else if (property.equals(resourceLoader.queryString("ATTRIBUTE_SURROGATE_KEY_TEXT"))) {
			value = Boolean.valueOf(attribute.isSurrogateKey());
		}
		else if (property.equals(resourceLoader.queryString("ATTRIBUTE_REQUIRED_TEXT"))) {
			value = Boolean.valueOf(attribute.isRequired());
		}
		else if(property.equals(resourceLoader.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT"))) {
			// The fallback index 0 is returned when no choice matches the stored default or the
			// attribute is derived.
			value = new Integer(0);
			if (!attribute.isDerived()) {
				// The combo is rebuilt for this attribute with its stored default added, then the
				// index of the first equal choice is returned: with choices a, b, c and default b
				// the result is 1; a null default matches nothing and gives 0.
				attributeTable.resetDefaultValueCombo(attribute);
				String defaultValue = attribute.getDefaultValue();
				attributeTable.addDefaultValue(defaultValue);
				
				String[] defaultValues = attributeTable.getChoices(property);
				
				for (int i = 0; i < defaultValues.length; i++)
				if(defaultValue != null && defaultValue.equals(defaultValues[i])) {
					value = new Integer(i);
					return value;
				}
				return value;

			}
			
			// A derived attribute shows its derivation expression instead: the combo is reset with
			// no attribute, the expression added, and index 0 returned.
			attributeTable.resetDefaultValueCombo(null);
			String expStr = attribute.getDerivationExpression();
			attributeTable.addDefaultValue(expStr);
			return value;
		}
		// Text columns with no value answer an empty string rather than null.
		if (value == null)
			return ""; //$NON-NLS-1$
		return value;
	}

	/**
	 * Name, type, key and default value edits run no command when the new value matches the stored
	 * one; any exception is printed and the edit dropped, leaving the model as it was before the
	 * failing command.
	 */
	public void modify(Object element, String property, Object value) {
		try {
			// Checked before item.getData() would dereference a null element.
			if(element == null)
				return;
							
			TableItem item = (TableItem) element;
			Attribute attribute = (Attribute) item.getData();

			if(property.equals(resourceLoader.queryString("ATTRIBUTE_NAME_TEXT"))) {	// name change	
				if(attribute.getName().equals(value.toString()))
					return;
				EStructuralFeature feature = attribute.eClass().getEStructuralFeature("name");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand("Rename", attribute, feature, value.toString()); //$NON-NLS-1$
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				
				// Only the name column of this row is refreshed.
				attributeTable.update(attribute,new String[] {property});
			}
			else if(property.equals(resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT"))) {	// data type change				
				
				// The type arrives as typed text or as a picked Domain; a Domain with a primitive
				// name is cut to its type name and any other has its decoration removed, reversing
				// what getValue shows; any other value leaves the type empty.
				String datatype = ""; //$NON-NLS-1$
				if(value instanceof String)
					datatype = (String)value;
				else if( value instanceof Domain ){
					datatype = ((Domain)value).getName();	
				
					if(DataTypeHelper.getInstance().isPrimitive(datatype))
						datatype = DataTypeInstanceHelper.getDefault().extractTypeName(datatype);
					else
						datatype = LogicalUIPlugin.getDefault().undecorateDomain(datatype);
				}	
				
				String attributeDataType = DataTypeInstanceHelper.getDefault().extractTypeName( attribute.getDataType() );
				// Type names alone are compared, so choosing the same type again returns early and
				// keeps the stored length or precision.
				if (attributeDataType.compareTo(datatype) == 0)
					return;
					
				String label = resourceLoader.queryString("DATATYPE_CHANGE");
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label); //$NON-NLS-1$
				EStructuralFeature feature = attribute.eClass().getEStructuralFeature("dataType");
				// A new type that takes a length is stored with a length of 10.
				if (DataTypeInstanceHelper.getDefault().supportsLength(datatype)){
					datatype = DataTypeInstanceHelper.getDefault().setLength(datatype, 10); //$NON-NLS-1$ 
				}
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, attribute, feature, datatype));

				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				
				attributeTable.update(attribute, new String[] {property});
				
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_LENGTH_PRECISION_TEXT"))) {
				try {
				
					// The text is parsed first; non-numeric text leaves lengthPrecision at 0 and
					// sets isNonNumeric for the branches below.
					int lengthPrecision = 0;
					boolean isNonNumeric = false;
					
					try {
						lengthPrecision = Integer.parseInt((String)value);
					} catch (NumberFormatException e) {
						isNonNumeric = true;
					}
					
					String datatype = ""; //$NON-NLS-1$ 
				
					if (DataTypeInstanceHelper.getDefault().supportsLength(attribute.getDataType())){
						// If value is non numeric text like MAX then use -1
						if (isNonNumeric){
							// Case is ignored, so "max" or "MAX" stores -1, while other text such
							// as "abc" stores the default length of 10.
							if(((String)value).equalsIgnoreCase("MAX")) //$NON-NLS-1$
								lengthPrecision = -1;
							else
								lengthPrecision = 10; // Use default value
						}
						datatype = DataTypeInstanceHelper.getDefault().setLength(attribute.getDataType(), lengthPrecision);
					}	
					else if( DataTypeInstanceHelper.getDefault().supportsPrecision(attribute.getDataType()) ) {	
						// Precision types have no special case for non-numeric text, so "abc"
						// stores a precision of 0.
						datatype = DataTypeInstanceHelper.getDefault().setPrecision(attribute.getDataType(), lengthPrecision);
					}
					
					String label = resourceLoader.queryString("LENGTH_CHANGE");
					DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label); //$NON-NLS-1$
					EStructuralFeature feature = attribute.eClass().getEStructuralFeature("dataType");
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, attribute, feature, datatype));
		
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				} catch(NumberFormatException e) {}
				// The column is refreshed after the attempt even when a NumberFormatException
				// stopped the change.
				attributeTable.update(attribute, new String[] {property});
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_SCALE_TEXT"))) {
				try {
					// Scale must be numeric: non-numeric text throws before any command is built,
					// and the column below is still refreshed.
					int scale = Integer.parseInt((String)value);
					String datatype = ""; //$NON-NLS-1$ 
					if (DataTypeInstanceHelper.getDefault().supportsScale(attribute.getDataType())){
						datatype = DataTypeInstanceHelper.getDefault().setScale(attribute.getDataType(), scale);
					}

					
					String label = resourceLoader.queryString("SCALE_CHANGE");
					DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label); //$NON-NLS-1$
					EStructuralFeature feature = attribute.eClass().getEStructuralFeature("dataType");
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, attribute, feature, datatype));
		
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				} catch(NumberFormatException e) {}
				attributeTable.update(attribute, new String[] {property});
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_PRIMARY_KEY_TEXT"))) {
				// The check box hands back a Boolean; an unchanged state runs nothing.
				boolean isPrimaryKey = ((Boolean)value).booleanValue();
				if (isPrimaryKey == attribute.isPartOfPrimaryKey())
					return;
				Entity entity = attribute.getEntity();
				PrimaryKey primaryKey = entity.getPrimaryKey();
				String label = resourceLoader.queryString("PRIMARY_KEY_CHANGE"); //$NON-NLS-1$
				// The key is created and the attribute added in two commands; the second reads
				// entity.getPrimaryKey() again because the key exists only once the first has run.
				if (primaryKey == null) {
					// no primary key yet: create one, then add the attribute to it
					DataToolsPlugin.getDefault().getCommandManager().execute(
							LogicalCommandFactory.INSTANCE.createAddEntityPrimaryKeyCommand(label, entity));
					DataToolsPlugin.getDefault().getCommandManager().execute(
							LogicalCommandFactory.INSTANCE.createAddEntityKeyAttributeCommand(label, entity.getPrimaryKey(), attribute));
				}
				else if (isPrimaryKey) {
					DataToolsPlugin.getDefault().getCommandManager().execute(
							LogicalCommandFactory.INSTANCE.createAddEntityKeyAttributeCommand(label, primaryKey, attribute));
				}
				else {
					DataToolsPlugin.getDefault().getCommandManager().execute(
							LogicalCommandFactory.INSTANCE.createRemoveEntityKeyAttributeCommand(label, primaryKey, attribute, true, true));
				}
				// A null property list updates every column of the row, not just the primary key
				// cell.
				attributeTable.update(attribute, null);
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_SURROGATE_KEY_TEXT"))) {
				boolean isSurrogateKey = ((Boolean)value).booleanValue();
				if (isSurrogateKey == attribute.isSurrogateKey())
					return;
				String label = resourceLoader.queryString("SURROGATE_KEY_CHANGE"); //$NON-NLS-1$
				// Turning the surrogate key on uses a factory command built around the attribute;
				// turning it off only clears the attribute's surrogate key flag.
				ICommand cmd = isSurrogateKey
						? LogicalCommandFactory.INSTANCE.createAddEntitySurrogateKeyWithAttributeCommand(label, attribute)
						: LogicalCommandFactory.INSTANCE.createSetCommand(label, attribute,
								LogicalDataModelPackage.eINSTANCE.getAttribute_SurrogateKey(), Boolean.FALSE);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				attributeTable.update(attribute, null);
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_REQUIRED_TEXT"))) {
				// primary key members stay required; as the Required field, attributes of
				// identifying or non-specific relationships' foreign keys keep their setting
				if (attribute.isPartOfPrimaryKey() || !canChangeRequired(attribute))
					return;
				// The edited value is stored as given, with no early return when it equals the
				// current setting.
				ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("NOT_NULL_CHANGE"), //$NON-NLS-1$
						attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Required(), value);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				attributeTable.update(attribute, new String[] {property});
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_DERIVED_TEXT"))) {
				// The derived flag and the clearing of the field it makes unused are composed into
				// one command: turning derived off empties the derivation expression, turning it
				// on empties the default value.
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(resourceLoader.queryString("DERIVED_CHANGE"));
				EStructuralFeature  feature = LogicalDataModelPackage.eINSTANCE.getAttribute_Derived();
				cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("DERIVED_CHANGE"), 
						attribute, feature, value));
				
				if(!((Boolean)value).booleanValue()){
					feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DerivationExpression();
					cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("EXPRESSION_CHANGE"), attribute, 
							feature, "")); //$NON-NLS-1$
				}	
				else{
					feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DefaultValue();
					cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("DEFAULTVALUE_CHANGE"), attribute, 
							feature, "")); //$NON-NLS-1$
				}
				
				
				
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				
				attributeTable.update(attribute, new String[] {property});
			}
			else if (property.equals(resourceLoader.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT"))) {
				// A negative index means text typed into the combo rather than a picked item;
				// otherwise the index selects from the table's choices, so index 2 takes the third
				// choice.
				if (!attribute.isDerived()) {
					String defaultValue = ""; //$NON-NLS-1$
					
					if(((Integer)value).intValue()<0)
						defaultValue = attributeTable.getDefaultValueCombo().getText();
					else
						defaultValue = attributeTable.getChoices(property)[((Integer)value).intValue()];
					if(defaultValue != null) {
						String attributeDefaultValue = attribute.getDefaultValue();
						// A null stored default counts as different, so the first default value
						// is set.
						if (attributeDefaultValue == null || attributeDefaultValue.compareTo(defaultValue) != 0) {
							EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DefaultValue();
							ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("DEFAULTVALUE_CHANGE") , attribute, feature, defaultValue);
							DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						}
					}
				}
				else {
					// For a derived attribute the combo text becomes the derivation expression,
					// set on every edit even when unchanged.
					String expStr = attributeTable.getDefaultValueCombo().getText();
					if (expStr != null){
						EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DerivationExpression();
						ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("EXPRESSION_CHANGE") , attribute, feature, expStr);
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
				attributeTable.update(attribute, new String[] {property});			
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When the table reports it is not editable nothing is; otherwise name, type, derived and
	 * default value are editable, and the remaining columns depend on the attribute. Exceptions,
	 * such as a ClassCastException from an element that is not an Attribute, are printed and
	 * answer false.
	 */
	public boolean canModify(Object element, String property) {
		boolean canModify = false;
		
		if(!attributeTable.canModify())
			return false;
			
		try {
			Attribute groupAttribute = (Attribute)element;
			if(property.equals(resourceLoader.queryString("ATTRIBUTE_NAME_TEXT")))
				canModify = true;
			else if(property.equals(resourceLoader.queryString("ATTRIBUTE_TYPE_TEXT")))
				canModify = true;
			else if(property.equals(resourceLoader.queryString("ATTRIBUTE_LENGTH_PRECISION_TEXT"))) {
				// Length or precision is editable only for a primitive type supporting one of
				// them, so a domain type is never edited here even if it supports a length.
				if(DataTypeHelper.getInstance().isPrimitive(
						DataTypeInstanceHelper.getDefault().extractTypeName(groupAttribute.getDataType()))	&&
					(DataTypeInstanceHelper.getDefault().supportsLength(groupAttribute.getDataType()) || 
					 DataTypeInstanceHelper.getDefault().supportsPrecision(groupAttribute.getDataType())))
	                canModify = true;
			}
			else if(property.equals(resourceLoader.queryString("ATTRIBUTE_SCALE_TEXT"))) {
				if(DataTypeHelper.getInstance().isPrimitive(
						DataTypeInstanceHelper.getDefault().extractTypeName(groupAttribute.getDataType())) &&
					DataTypeInstanceHelper.getDefault().supportsScale(groupAttribute.getDataType()))
	                canModify = true;
			}
			else if(property.equals(resourceLoader.queryString("ATTRIBUTE_DERIVED_TEXT"))) {
				canModify = true;
			}
			else if(property.equals(resourceLoader.queryString("ATTRIBUTE_PRIMARY_KEY_TEXT"))
					|| property.equals(resourceLoader.queryString("ATTRIBUTE_SURROGATE_KEY_TEXT"))
					|| property.equals(resourceLoader.queryString("ATTRIBUTE_REQUIRED_TEXT"))) {
				// An attribute with an attribute reference keeps its primary key, surrogate key
				// and required cells read-only.
				canModify = groupAttribute.getAttributeReference() == null;
			}

			else if(property.equals(resourceLoader.queryString("ATTRIBUTE_DEFVAL_DERIVEXP_TEXT"))) {
				canModify = true;
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		return canModify;
	}

	/**
	 * The Required field's rule: a foreign key attribute of an identifying or non-specific
	 * relationship, or an alternate key attribute whose key is not a unique index, keeps its setting.
	 */
	private static boolean canChangeRequired(Attribute attribute) {
		// Foreign key membership is checked first, so an attribute in both a foreign and an
		// alternate key is judged by its foreign keys alone.
		if (attribute.isPartOfForeignKey()) {
			for (Iterator i = attribute.getAssociatedForeignKeys().iterator(); i.hasNext();) {
				for (Iterator e = ((ForeignKey) i.next()).getRelationshipEnds().iterator(); e.hasNext();) {
					Relationship relationship = ((RelationshipEnd) e.next()).getRelationship();
					// Ends with no relationship are skipped; the first identifying or non-specific
					// relationship found decides.
					if (relationship != null && (relationship.isIdentifying() || relationship.isNonSpecific()))
						return false;
				}
			}
		}
		else if (attribute.isPartOfAlternateKey()) {
			// Only AlternateKey entries are tested; other associated keys are passed over.
			for (Iterator i = attribute.getAssociatedKeys().iterator(); i.hasNext();) {
				Object key = i.next();
				if (key instanceof AlternateKey
						&& ((AlternateKey) key).getPhysicalOption() != AlternateKeyPhysicalOption.UNIQUE_INDEX_LITERAL)
					return false;
			}
		}
		// Attributes in neither kind of key, or whose keys all pass the checks, may change their
		// required setting.
		return true;
	}
}
