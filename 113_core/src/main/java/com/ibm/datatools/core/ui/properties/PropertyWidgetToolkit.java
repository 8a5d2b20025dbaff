package com.ibm.datatools.core.ui.properties;

import com.ibm.icu.text.Collator;

import java.util.Comparator;
import java.util.Date;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * Factory for the property-sheet widgets. It extends the forms toolkit so that every control gets
 * the form colors and border handling. It adds factories for the Property* widgets, which must sit
 * inside a PropertyComposite or PropertyGroup.
 */
public class PropertyWidgetToolkit extends FormToolkit {
	/**
	 * Shared by all toolkit instances and created on first use by getComparator.
	 */
	private static Comparator comparator;
	/**
	 * One painter instance serves every composite passed to paintBordersFor. It keeps no
	 * per-composite state.
	 */
	private BorderPainter borderPainter;

	
	/**
	 * Constructs a property widget toolkit with a current display
	 */
	public PropertyWidgetToolkit () {
		// Display.getCurrent returns the display of the calling thread, so the toolkit has to be
		// built on the UI thread.
		super(Display.getCurrent());
	}
	
	/**
	 * Creates a custom label with a null style attribute
	 *
	 * @param  parent The composite to use as the parent of a new custom label
	 * @param  text   The value of the text attribute of a new custom label
	 * @return        The new custom label
	 */
	public CLabel createCLabel(Composite parent, String text) {
		return createCLabel(parent, text, SWT.NONE);
	}
	
	/**
	 * Creates a custom label with the given style attribute using the {@link #adapt adapt} feature of the Form Widget Factory
	 *
	 * @param  parent The composite to use as the parent of a new custom label
	 * @param  text   The value of the text attribute of a new custom label
	 * @param  style  The style attribute associated with the new custom label
	 * @return        The new custom label
	 */
	public CLabel createCLabel(Composite parent, String text, int style) {
		CLabel label = new CLabel(parent, style);
		label.setText(text);
		// A label neither tracks focus nor reacts to keys, so both adapt flags are off.
		adapt(label, false, false);
		return label;
	}
	
	/**
	 * Creates a custom combo with the given style attribute using the {@link #adapt adapt} feature of the Form Widget Factory
	 *
	 * @param  parent The composite to use as the parent of a new custom combo
	 * @param  style  The style attribute associated with the new custom combo
	 * @return        The new custom combo
	 */
	public CCombo createCCombo(Composite parent, int style) {
		// SWT.FLAT is OR'd in, so the caller's style bits are kept and the native 3D look is
		// dropped in favour of the painted form border.
		CCombo combo = new CCombo(parent, style | SWT.FLAT);
		adapt(combo, true, true);
		// The TEXT_BORDER flag makes BorderPainter draw a text-style frame around this combo even
		// though it is not a Text.
		combo.setData(KEY_DRAW_BORDER, TEXT_BORDER);
		return combo;
	}
	
	/**
	 * Creates a combo with the given style attribute using the {@link #adapt adapt} feature of the Form Widget Factory
	 *
	 * @param  parent The composite to use as the parent of a new combo
	 * @param  style  The style attribute associated with the new combo
	 * @return        The new combo
	 */
	public Combo createCombo(Composite parent, int style) {
		// This Combo gets no KEY_DRAW_BORDER flag, so BorderPainter draws no frame around it.
		Combo combo = new Combo(parent, style | SWT.FLAT);
		adapt(combo, true, true);
		return combo;
	}
	
	/**
	 * Creates a spinner with the given style attribute using the {@link #adapt adapt} feature of the Form Widget Factory
	 *
	 * @param  parent The composite to use as the parent of a new spinner
	 * @param  style  The style attribute associated with the new spinner
	 * @return        The new spinner
	 */
	public Spinner createSpinner(Composite parent, int style) {
		Spinner spinner = new Spinner(parent, style | SWT.FLAT);
		adapt(spinner, true, true);
		// Flagged like the CCombo so the spinner gets the same painted text-style frame.
		spinner.setData(KEY_DRAW_BORDER, TEXT_BORDER);
		return spinner;
	}
	
	/**
	 * Creates a list with the given style attribute using the {@link #adapt adapt} feature of the Form Widget Factory
	 *
	 * @param  parent The composite to use as the parent of a new list
	 * @param  style  The style attribute associated with the new list
	 * @return        The new list
	 */
	public List createList(Composite parent, int style) {
		List list = new List(parent, style);
		// Key handling is adapted but focus tracking is not, unlike the combos and buttons.
		adapt(list, false, true);
		return list;
	}
	
	/**
	 * Creates a button with the given style attribute using the {@link #adapt adapt} feature of the Form Widget Factory
	 *
	 * @param  parent The composite to use as the parent of a new button
	 * @param  image  The image to use as the image of the new button
	 * @param  style  The style attribute associated with the new button
	 * @return        The new button
	 */
	public Button createButton(Composite parent, Image image, int style) {
		Button button = new Button(parent, style | SWT.FLAT);
		if (image != null) {
			button.setImage(image);
		}
		adapt(button, true, true);
		// With an image, the button is first sized to the image bounds, then pack(true) recomputes
		// the preferred size with the layout flushed.
		if (image != null) {
			button.setSize(image.getBounds().width, image.getBounds().height);
		}
		button.pack(true);
		return button;
	}
	
	/**
	 * Creates a button with the given style attribute using the {@link #adapt adapt} feature of the Form Widget Factory
	 *
	 * @param  parent The composite to use as the parent of a new button
	 * @param  style  The style attribute associated with the new button
	 * @return        The new button
	 */
	public Button createButton(Composite parent, int style) {
		Button button = new Button(parent, style | SWT.FLAT);
		adapt(button, true, true);
		return button;
	}

	/**
	 * Creates a toolbar with the given style attribute using the {@link #adapt adapt} feature of the Form Widget Factory
	 *
	 * @param  parent The composite to use as the parent of a new toolbar
	 * @param  style  The style attribute associated with the new toolbar
	 * @return        The new toolbar
	 */
	public ToolBar createToolbar(Composite parent, int style) {
		ToolBar toolbar = new ToolBar(parent, style | SWT.FLAT);
		adapt(toolbar, true, true);
		return toolbar;
	}
	
	/**
	 * Creates a toolitem for the given toolbar using the given image as the image with the given toolip text
	 *
	 * @param  toolbar The toolbar to use as the parent of a new toolitem
	 * @param  image   The image to use as the image of the new toolitem
	 * @param  toolTipText The tooltip text to use as the text of the new toolitem
	 * @return         The new toolitem
	 */
	public ToolItem createToolItem(ToolBar toolbar, Image image, String toolTipText) {
		// The toolbar is adapted when created, so items inherit its colors and are not adapted one
		// by one.
		ToolItem toolItem = new ToolItem(toolbar, SWT.PUSH);
		toolItem.setImage(image);
		toolItem.setToolTipText(toolTipText);
		return toolItem;
	}

	/**
	 * Creates a property composite with the SWT zero style
	 *
	 * @param  parent The composite to use as the parent of a new property composite
	 * @return        The new property composite
	 */
	public PropertyComposite createPropertyComposite(Composite parent) {
		return createPropertyComposite(parent, SWT.NONE);
	}
	
	/**
	 * Creates a property composite with the given style attribute using the {@link #adapt adapt} feature of the Form Widget Factory
	 *
	 * @param  parent The composite to use as the parent of a new property composite
	 * @param  style  The style attribute associated with the new property composite
	 * @return        The new property composite
	 */
	public PropertyComposite createPropertyComposite(Composite parent, int style) {
		PropertyComposite propertyComposite = new PropertyComposite(parent, style);
		// The border painter is attached before adapting, so the children created later in this
		// composite get frames drawn on the composite's own paint events.
		paintBordersFor(propertyComposite);
		adapt(propertyComposite);
		return propertyComposite;
	}

	/**
	 * Creates a property group with the given label
	 *
	 * @param  parent The composite to use as the parent of a new property group
	 * @param  label  The value of the label attribute associated with the new property group
	 * @return        The new property group
	 */
	public PropertyGroup createPropertyGroup(Composite parent, String label) {
		PropertyGroup propertyGroup = new PropertyGroup(parent, label);
		paintBordersFor(propertyGroup);
		adapt(propertyGroup);
		return propertyGroup;
	}
	
	/**
	 * Creates a property checkbox with no label
	 *
	 * @param  parent The property container to use as the parent of a new property checkbox
	 * @param  attribute   The EStructuralFeature to be associated with the new property checkbox
	 * @return        The new property checkbox
	 */
	public PropertyCheckbox createPropertyCheckbox(PropertyWidgetContainer parent, EStructuralFeature attribute) {
		return createPropertyCheckbox(parent, attribute, null);
	}
	
	/**
	 * Creates a property checkbox with the given label
	 *
	 * @param  parent The property container to use as the parent of a new property checkbox
	 * @param  attribute   The EStructuralFeature to be associated with the new property checkbox
	 * @param  label  The label to use as the label of the new property checkbox
	 * @return        The new property checkbox
	 */
	public PropertyCheckbox createPropertyCheckbox(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
		// Every Property* factory checks the parent first. A parent of any other container type
		// throws IllegalArgumentException before a widget is built.
		checkParent(parent);
		return new PropertyCheckbox(parent, attribute, label, this);
	}
	
	/**
	 * Creates a property combo for the given property container and attribute with items represented by the given delimited string using the given delimiter and a null lael
	 *
	 * @param  parent The property container to use as the parent of a new property combo
	 * @param  attribute   The EStructuralFeature to be associated with the new property combo
	 * @param  delimitedItemString  The value string containing the items of the property combo delimited by the selected delimiter
	 * @param  delimiter The delimiter to use as the delimiter of the items in the given delimited item string
	 * @return        The new property combo
	 */
	public PropertyCombo createPropertyCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String delimitedItemString, char delimiter) {
		return createPropertyCombo(parent, attribute, delimitedItemString, delimiter, null);
	}
	
	/**
	 * Creates a property combo for the given property container and attribute with items represented by the given delimited string using the given delimiter and the given label
	 *
	 * @param  parent The property container to use as the parent of a new property combo
	 * @param  attribute   The EStructuralFeature to be associated with the new property combo
	 * @param  delimitedItemString  The value string containing the items of the property combo delimited by the selected delimiter
	 * @param  delimiter The delimiter to use as the delimiter of the items in the given delimited item string
	 * @param  label  The label to use as the label of the new property combo
	 * @return        The new property combo
	 */
	public PropertyCombo createPropertyCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String delimitedItemString, char delimiter, String label) {
		// The delimiter is backslash-escaped because split takes a regular expression; this way a
		// character such as '|' or '.' splits literally. split drops trailing empty items, so
		// "a|b|" gives two items, and an empty string gives one empty item.
		return createPropertyCombo(parent, attribute, delimitedItemString.split("\\" + delimiter), label);
	}
	
	/**
	 * Creates a property combo for the given property container and attribute with items represented by the given array of items using a null label
	 *
	 * @param  parent The property container to use as the parent of a new property combo
	 * @param  attribute   The EStructuralFeature to be associated with the new property combo
	 * @param  items  The array of strings to use as the items of the new property combo
	 * @return        The new property combo
	 */
	public PropertyCombo createPropertyCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String[] items) {
		return createPropertyCombo(parent, attribute, items, null);
	}
	
	/**
	 * Creates a property combo for the given property container and attribute with items represented by the given array of items using the given label
	 *
	 * @param  parent The property container to use as the parent of a new property combo
	 * @param  attribute   The EStructuralFeature to be associated with the new property combo
	 * @param  items  The array of strings to use as the items of the new property combo
	 * @param  label  The label to use as the label of the new property combo
	 * @return        The new property combo
	 */
	public PropertyCombo createPropertyCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String[] items, String label) {
		checkParent(parent);
		PropertyCombo propertyCombo = new PropertyCombo(parent, attribute, items, label, this);
		// Borders are painted on the new widget itself, so controls it creates inside get frames
		// too.
		paintBordersFor(propertyCombo);
		return propertyCombo;
	}
	
	/**
	 * Creates a delimited property text for the given property container, attribute and delimiter using a null label and the SWT zero style
	 *
	 * @param  parent The property container to use as the parent of a new property delimited text
	 * @param  attribute   The EStructuralFeature to be associated with the new property delimited text
	 * @param  delimitor   The delimitor to use to separate text items in the new property delimited text
	 * @return        The new property delimited text
	 */
	public PropertyDelimitedText createPropertyDelimitedText(PropertyWidgetContainer parent, EStructuralFeature attribute, char delimitor) {
		return createPropertyDelimitedText(parent, attribute, delimitor, null, SWT.NONE);
	}
	
	/**
	 * Creates a delimited property text for the given property container, attribute, delimiter, label and style
	 *
	 * @param  parent The property container to use as the parent of a new delimited property text
	 * @param  attribute   The EStructuralFeature to be associated with the new delimited property text
	 * @param  delimitor   The delimitor to use to separate text items in the new property delimited text
	 * @param  label  The label to use as the label of the new delimited property text
	 * @param  style  The style attribute associated with the new delimited property text
	 * @return        The new property delimited text
	 */
	public PropertyDelimitedText createPropertyDelimitedText(PropertyWidgetContainer parent, EStructuralFeature attribute, char delimitor, String label, int style) {
		checkParent(parent);
		PropertyDelimitedText propertyDelimitedText = new PropertyDelimitedText(parent, attribute, delimitor, label, style, this);
		paintBordersFor(propertyDelimitedText);
		return propertyDelimitedText;
	}

	/**
	 * Creates a property enumeration combo for the given property container and enumeration attribute using a null label
	 *
	 * @param  parent The property container to use as the parent of a new property enumeration combo
	 * @param  attribute   The enumeration EStructuralFeature to be associated with the new property enumeration combo
	 * @return        The new property enumeration combo
	 */
	public PropertyEnumerationCombo createPropertyEnumerationCombo(PropertyWidgetContainer parent, EStructuralFeature attribute){
		return createPropertyEnumerationCombo(parent, attribute, null);
	}
	
	/**
	 * Creates a property enumeration combo for the given property container, enumeration attribute and label using a null label provider
	 *
	 * @param  parent The property container to use as the parent of a property enumeration combo
	 * @param  attribute   The enumeration EStructuralFeature to be associated with the new property enumeration combo
	 * @return        The new property enumeration combo
	 */
	public PropertyEnumerationCombo createPropertyEnumerationCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label){
		return createPropertyEnumerationCombo(parent, attribute, label, null);
	}
	
	/**
	 * Creates a property enumeration combo for the given property container, enumeration attribute, label and label provider using a null enumerator filter
	 *
	 * @param  parent The property container to use as the parent of a property enumeration combo
	 * @param  attribute   The enumeration EStructuralFeature to be associated with the new property enumeration combo
	 * @param  label  The label to use as the label of the new property enumeration combo
	 * @param  labelProvider The label provider to use with the new property enumeration combo
	 * @return        The new property enumeration combo
	 */
	public PropertyEnumerationCombo createPropertyEnumerationCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, ILabelProvider labelProvider){
		return createPropertyEnumerationCombo(parent, attribute, label, labelProvider, null);

	}
	
	/**
	 * Creates a property enumeration combo for the given property container, enumeration attribute, label, label provider and enumeration filter
	 *
	 * @param  parent The property container to use as the parent of a property enumeration combo
	 * @param  attribute   The enumeration EStructuralFeature to be associated with the new property enumeration combo
	 * @param  label  The label to use as the label of the new property enumeration combo
	 * @param  labelProvider The label provider to use with the new property enumeration combo
	 * @param  filter The enumeration filter to use with the new property enumeration combo
	 * @return        The new property enumeration combo
	 */
	public PropertyEnumerationCombo createPropertyEnumerationCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, ILabelProvider labelProvider, PropertyEnumerationCombo.EnumeratorFilter filter){
		checkParent(parent);
		PropertyEnumerationCombo propertyEnumerationCombo = new PropertyEnumerationCombo(parent, attribute, label, labelProvider, filter, this);
		paintBordersFor(propertyEnumerationCombo);
		return propertyEnumerationCombo;
	}
	
	/**
	 * Creates a property integer for the given property container, integer attribute and a null label using a minimum and maximum value set to the default value for the
	 * given integer attribute's instance class 
	 *
	 * @param  parent The property container to use as the parent of a property integer
	 * @param  attribute   The integer EStructuralFeature to be associated with the new property integer
	 * @return        The new property integer
	 */
	public PropertyInteger createPropertyInteger(PropertyWidgetContainer parent, EStructuralFeature attribute) {
		return createPropertyInteger(parent, attribute, null);
	}
	
	/**
	 * Creates a property integer for the given property container, integer attribute and label using a minimum and maximum value set to the default value for the
	 * given integer attribute's instance class 
	 *
	 * @param  parent The property container to use as the parent of a property integer
	 * @param  attribute   The integer EStructuralFeature to be associated with the new property integer
	 * @param  label  The label to use as the label of the new property integer
	 * @return        The new property integer
	 */
	public PropertyInteger createPropertyInteger(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
		// The range comes from the attribute's Java type. For example, a short attribute gets
		// -32768..32767, and an unrecognised type gets the full long range.
		return createPropertyInteger(parent, attribute, label, SWT.NONE, getDefaultMinIntegerValue(attribute.getEType().getInstanceClass()), getDefaultMaxIntegerValue(attribute.getEType().getInstanceClass()));
	}
	
	/**
	 * Creates a property integer for the given property container, integer attribute and with the given minimum and maximum values using a null label and the SWT zero style
	 *
	 * @param  parent The property container to use as the parent of a property integer
	 * @param  attribute   The integer EStructuralFeature to be associated with the new property integer
	 * @param  minValue  The minimum value allowed in the new property integer
	 * @param  maxValue  The maximum value allowed in the new property integer
	 * @return        The new property integer
	 */
	public PropertyInteger createPropertyInteger(PropertyWidgetContainer parent, EStructuralFeature attribute, long minValue, long maxValue) {
		return createPropertyInteger(parent, attribute, null, SWT.NONE, minValue, maxValue);
	}
	
	/**
	 * Creates a property integer for the given property container, integer attribute, label, style, minimum and maximum values
	 *
	 * @param  parent The property container to use as the parent of a property integer
	 * @param  attribute   The integer EStructuralFeature to be associated with the new property integer
	 * @param  label  The label to use as the label of the new property integer
	 * @param  minValue  The minimum value allowed in the new property integer
	 * @param  maxValue  The maximum value allowed in the new property integer
	 * @return        The new property integer
	 */
	public PropertyInteger createPropertyInteger(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, int style, long minValue, long maxValue) {
		checkParent(parent);		
		PropertyInteger propertyInteger = new PropertyInteger(parent, attribute, label, style, minValue, maxValue, this);
		paintBordersFor(propertyInteger);
		return propertyInteger;
	}

	/**
	 * Creates a property decimal for the given property container, decimal attribute and a null label using a minimum and maximum value set to the default value for the
	 * given decimal attribute's instance class 
	 *
	 * @param  parent The property container to use as the parent of a property decimal
	 * @param  attribute   The decimal EStructuralFeature to be associated with the new property decimal
	 * @return        The new property decimal
	 */
	public PropertyDecimal createPropertyDecimal(PropertyWidgetContainer parent, EStructuralFeature attribute) {
		return createPropertyDecimal(parent, attribute, null);
	}
	
	/**
	 * Creates a property decimal for the given property container, decimal attribute and label using a minimum and maximum value set to the default value for the
	 * given decimal attribute's instance class 
	 *
	 * @param  parent The property container to use as the parent of a property decimal
	 * @param  attribute   The decimal EStructuralFeature to be associated with the new property decimal
	 * @param  label  The label to use as the label of the new property decimal
	 * @return        The new property decimal
	 */
	public PropertyDecimal createPropertyDecimal(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
		// The range comes from the attribute's Java type. A float attribute gets the full float
		// range and anything else gets the double range.
		return createPropertyDecimal(parent, attribute, label, SWT.NONE, getDefaultMinDecimalValue(attribute.getEType().getInstanceClass()), getDefaultMaxDecimalValue(attribute.getEType().getInstanceClass())); 
	}
	
	/**
	 * Creates a property decimal for the given property container, decimal attribute and with the given minimum and maximum values using a null label and the SWT zero style
	 *
	 * @param  parent The property container to use as the parent of a property decimal
	 * @param  attribute   The decimal EStructuralFeature to be associated with the new property decimal
	 * @param  minValue  The minimum value allowed in the new property decimal
	 * @param  maxValue  The maximum value allowed in the new property decimal
	 * @return        The new property decimal
	 */
	public PropertyDecimal createPropertyDecimal(PropertyWidgetContainer parent, EStructuralFeature attribute, double minValue, double maxValue) {
		return createPropertyDecimal(parent, attribute, null, SWT.NONE, minValue, maxValue); 
	}
	
	/**
	 * Creates a property decimal for the given property container, decimal attribute, label, style, minimum and maximum values
	 *
	 * @param  parent The property container to use as the parent of a property decimal
	 * @param  attribute   The decimal EStructuralFeature to be associated with the new property decimal
	 * @param  label  The label to use as the label of the new property decimal
	 * @param  minValue  The minimum value allowed in the new property decimal
	 * @param  maxValue  The maximum value allowed in the new property decimal
	 * @return        The new property decimal
	 */
	public PropertyDecimal createPropertyDecimal(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, int style, double minValue, double maxValue) {
		checkParent(parent);
		PropertyDecimal propertyDecimal = new PropertyDecimal(parent, attribute, label, style, minValue, maxValue, this);
		paintBordersFor(propertyDecimal);
		return propertyDecimal;
	}

	/**
	 * Creates a property SQL date for the given property container, SQL date attribute using a null label
	 *
	 * @param  parent The property container to use as the parent of a property SQL date
	 * @param  attribute   The SQL date EStructuralFeature to be associated with the new property SQL date
	 * @return        The new property SQL date
	 */
	public PropertySQLDate createPropertySQLDate(PropertyWidgetContainer parent, EStructuralFeature attribute) {
		return createPropertySQLDate(parent, attribute, null);
	}
	
	/**
	 * Creates a property SQL date for the given property container, SQL date attribute and label using {@link Long#MIN_VALUE Long.MIN_VALUE} as
	 * the minimum date and {@link Long#MIN_VALUE Long.MIN_VALUE} as the maximum date
	 *
	 * @param  parent The property container to use as the parent of a property SQL date
	 * @param  attribute   The SQL date EStructuralFeature to be associated with the new property SQL date
	 * @param  label  The label to use as the label of the new property SQL date
	 * @return        The new property SQL date
	 */
	public PropertySQLDate createPropertySQLDate(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
		// Both the minimum and the maximum passed here are Long.MIN_VALUE.
		return createPropertySQLDate(parent, attribute, label, new Date(Long.MIN_VALUE), new Date(Long.MIN_VALUE)); 
	}
	
	/**
	 * Creates a property SQL date for the given property container, SQL date attribute, label, minimum and maximum date values using the SWT zero style
	 *
	 * @param  parent The property container to use as the parent of a property SQL date
	 * @param  attribute   The SQL date EStructuralFeature to be associated with the new property SQL date
	 * @param  label  The label to use as the label of the new property SQL date
	 * @param  minValue  The minimum date allowed in the new property SQL date
	 * @param  maxValue  The maximum date allowed in the new property SQL date
	 * @return        The new property SQL date
	 */
	public PropertySQLDate createPropertySQLDate(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, Date minValue, Date maxValue) {
		return createPropertySQLDate(parent, attribute, label, SWT.NONE, minValue, maxValue); 
	}
	
	/**
	 * Creates a property SQL date for the given property container, SQL date attribute, label, style, minimum and maximum date values
	 *
	 * @param  parent The property container to use as the parent of a property SQL date
	 * @param  attribute   The SQL date EStructuralFeature to be associated with the new property SQL date
	 * @param  label  The label to use as the label of the new property SQL date
	 * @param  style  The style attribute associated with the new property SQL date
	 * @param  minValue  The minimum date allowed in the new property SQL date
	 * @param  maxValue  The maximum date allowed in the new property SQL date
	 * @return        The new property SQL date
	 */
	public PropertySQLDate createPropertySQLDate(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, int style, Date minValue, Date maxValue) {
		checkParent(parent);
		PropertySQLDate propertyDate = new PropertySQLDate(parent, attribute, label, style, minValue, maxValue, this);
		paintBordersFor(propertyDate);
		return propertyDate;
	}
	
	/**
	 * Creates a property SQL time for the given property container, SQL time attribute using a null label
	 *
	 * @param  parent The property container to use as the parent of a property SQL time
	 * @param  attribute   The SQL time EStructuralFeature to be associated with the new property SQL time
	 * @return        The new property SQL time
	 */
	public PropertySQLTime createPropertySQLTime(PropertyWidgetContainer parent, EStructuralFeature attribute) {
		return createPropertySQLTime(parent, attribute, null);
	}
	
	/**
	 * Creates a property SQL time for the given property container, SQL time attribute and label using {@link Long#MIN_VALUE Long.MIN_VALUE} as
	 * the minimum date and {@link Long#MAX_VALUE Long.MAX_VALUE} as the maximum date
	 *
	 * @param  parent The property container to use as the parent of a property SQL time
	 * @param  attribute   The SQL time EStructuralFeature to be associated with the new property SQL time
	 * @param  label  The label to use as the label of the new property SQL time
	 * @return        The new property SQL time
	 */
	public PropertySQLTime createPropertySQLTime(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
		// Long.MIN_VALUE to Long.MAX_VALUE spans every Date that can be represented, so no time is
		// excluded by range.
		return createPropertySQLTime(parent, attribute, label, new Date(Long.MIN_VALUE), new Date(Long.MAX_VALUE)); 
	}
	
	/**
	 * Creates a property SQL time for the given property container, SQL time attribute, label, minimum and maximum date values using the SWT zero style
	 *
	 * @param  parent The property container to use as the parent of a property SQL time
	 * @param  attribute   The SQL time EStructuralFeature to be associated with the new property SQL time
	 * @param  label  The label to use as the label of the new property SQL time
	 * @param  minValue  The minimum date allowed in the new property SQL time
	 * @param  maxValue  The maximum date allowed in the new property SQL time
	 * @return        The new property SQL time
	 */
	public PropertySQLTime createPropertySQLTime(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, Date minValue, Date maxValue) {
		return createPropertySQLTime(parent, attribute, label, SWT.NONE, minValue, maxValue);
	}
	
	/**
	 * Creates a property SQL time for the given property container, SQL time attribute, label, style, minimum and maximum date values
	 *
	 * @param  parent The property container to use as the parent of a property SQL time
	 * @param  attribute   The SQL time EStructuralFeature to be associated with the new property SQL time
	 * @param  label  The label to use as the label of the new property SQL time
	 * @param  style  The style attribute associated with the new property SQL time
	 * @param  minValue  The minimum date allowed in the new property SQL time
	 * @param  maxValue  The maximum date allowed in the new property SQL time
	 * @return        The new property SQL time
	 */
	public PropertySQLTime createPropertySQLTime(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, int style, Date minValue, Date maxValue) {
		checkParent(parent);
		PropertySQLTime propertyTime = new PropertySQLTime(parent, attribute, label, style, minValue, maxValue, this);
		paintBordersFor(propertyTime);
		return propertyTime;
	}

	/**
	 * Creates a property SQL timestamp for the given property container, SQL timestamp attribute using a null label
	 *
	 * @param  parent The property container to use as the parent of a property SQL timestamp
	 * @param  attribute   The SQL timestamp EStructuralFeature to be associated with the new property SQL timestamp
	 * @return        The new property SQL timestamp
	 */
	public PropertySQLTimestamp createPropertySQLTimestamp(PropertyWidgetContainer parent, EStructuralFeature attribute) {
		return createPropertySQLTimestamp(parent, attribute, null);
	}
	
	/**
	 * Creates a property SQL timestamp for the given property container, SQL timestamp attribute and label using {@link Long#MIN_VALUE Long.MIN_VALUE} as
	 * the minimum date and {@link Long#MAX_VALUE Long.MAX_VALUE} as the maximum date
	 *
	 * @param  parent The property container to use as the parent of a property SQL timestamp
	 * @param  attribute   The SQL timestamp EStructuralFeature to be associated with the new property SQL timestamp
	 * @param  label  The label to use as the label of the new property SQL timestamp
	 * @return        The new property SQL timestamp
	 */
	public PropertySQLTimestamp createPropertySQLTimestamp(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
		// Same full Date span as the SQL time default.
		return createPropertySQLTimestamp(parent, attribute, label, new Date(Long.MIN_VALUE), new Date(Long.MAX_VALUE)); 
	}
	
	/**
	 * Creates a property SQL timestamp for the given property container, SQL timestamp attribute, label, minimum and maximum date values using the SWT zero style
	 *
	 * @param  parent The property container to use as the parent of a property SQL timestamp
	 * @param  attribute   The SQL timestamp EStructuralFeature to be associated with the new property SQL timestamp
	 * @param  label  The label to use as the label of the new property SQL timestamp
	 * @param  minValue  The minimum date allowed in the new property SQL timestamp
	 * @param  maxValue  The maximum date allowed in the new property SQL timestamp
	 * @return        The new property SQL timestamp
	 */
	public PropertySQLTimestamp createPropertySQLTimestamp(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, Date minValue, Date maxValue) {
		return createPropertySQLTimestamp(parent, attribute, label, SWT.NONE, minValue, maxValue);
	}
	
	/**
	 * Creates a property SQL timestamp for the given property container, SQL timestamp attribute, label, style, minimum and maximum date values
	 *
	 * @param  parent The property container to use as the parent of a property SQL timestamp
	 * @param  attribute   The SQL timestamp EStructuralFeature to be associated with the new property SQL timestamp
	 * @param  label  The label to use as the label of the new property SQL timestamp
	 * @param  style  The style attribute associated with the new property SQL timestamp
	 * @param  minValue  The minimum date allowed in the new property SQL timestamp
	 * @param  maxValue  The maximum date allowed in the new property SQL timestamp
	 * @return        The new property SQL timestamp
	 */
	public PropertySQLTimestamp createPropertySQLTimestamp(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, int style, Date minValue, Date maxValue) {
		checkParent(parent);
		PropertySQLTimestamp propertyTimestamp = new PropertySQLTimestamp(parent, attribute, label, style, minValue, maxValue, this);
		paintBordersFor(propertyTimestamp);
		return propertyTimestamp;
	}

	/**
	 * Creates a property list combo for the given property container, attribute and property list selector using a null label and a simple label provider
	 *
	 * @param  parent The property container to use as the parent of a property list combo
	 * @param  attribute   The EStructuralFeature to be associated with the new property list combo
	 * @param  listSelector   The property list selector to use with the new property list combo
	 * @return     The new property list combo
	 */
	public PropertyListCombo createPropertyListCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, PropertyListSelector listSelector) {
		return createPropertyListCombo(parent, attribute, null, listSelector);
	}
	
	/**
	 * Creates a property list combo for the given property container, attribute, label and property list selector using a simple label provider
	 *
	 * @param  parent The property container to use as the parent of a property list combo
	 * @param  attribute   The EStructuralFeature to be associated with the new property list combo
	 * @param  label    The label to use as the label of the new property list combo
	 * @param  listSelector   The property list selector to use with the new property list combo
	 * @return     The new property list combo
	 */
	public PropertyListCombo createPropertyListCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, PropertyListSelector listSelector) {
		// A plain JFace LabelProvider shows each element through toString.
		return createPropertyListCombo(parent, attribute, label, listSelector, new LabelProvider());
	}
	
	public PropertyListCombo createPropertyListCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, PropertyListSelector listSelector, boolean suppressShowProperties) {
		// Same as above, but the suppressShowProperties flag is forwarded to the widget.
		return createPropertyListCombo(parent, attribute, label, listSelector, new LabelProvider(), suppressShowProperties);
	}
	
	/**
	 * Creates a property list combo for the given property container, attribute, label, property list selector and label provider
	 *
	 * @param  parent The property container to use as the parent of a property list combo
	 * @param  attribute   The EStructuralFeature to be associated with the new property list combo
	 * @param  label    The label to use as the label of the new property list combo
	 * @param  listSelector   The property list selector to use with the new property list combo
	 * @param  labelProvider  The label provider to use with the new property list combo
	 * @return     The new property list combo
	 */
	public PropertyListCombo createPropertyListCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, PropertyListSelector listSelector, ILabelProvider labelProvider) {
		checkParent(parent);
		PropertyListCombo propertyListCombo = new PropertyListCombo(parent, attribute, label, listSelector, labelProvider, this);
		paintBordersFor(propertyListCombo);
		return propertyListCombo;
	}

	public PropertyListCombo createPropertyListCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, PropertyListSelector listSelector, ILabelProvider labelProvider, boolean suppressShowProperties) {
		checkParent(parent);
		// Unlike the five-argument overload, this passes suppressShowProperties through to the
		// PropertyListCombo constructor.
		PropertyListCombo propertyListCombo = new PropertyListCombo(parent, attribute, label, listSelector, labelProvider, this, suppressShowProperties);
		paintBordersFor(propertyListCombo);
		return propertyListCombo;
	}
	
	/**
	 * Creates a property text for the given property container, and attribute using a null label
	 *
	 * @param  parent The property container to use as the parent of a property text
	 * @param  attribute   The EStructuralFeature to be associated with the new property text
	 * @return      The new property text
	 */
	public PropertyText createPropertyText(PropertyWidgetContainer parent, EStructuralFeature attribute) {
		return createPropertyText(parent, attribute, null);
	}
	
	/**
	 * Creates a property text for the given property container, attribute and label using the SWT zero style
	 *
	 * @param  parent The property container to use as the parent of a property text
	 * @param  attribute   The EStructuralFeature to be associated with the new property text
	 * @param  label    The label to use as the label of the new property text
	 * @return      The new property text
	 */
	public PropertyText createPropertyText(PropertyWidgetContainer parent, EStructuralFeature attribute, String label) {
		return createPropertyText(parent, attribute, label, SWT.NONE);
	}
	
	/**
	 * Creates a property text for the given property container, attribute, style and label
	 *
	 * @param  parent The property container to use as the parent of a property text
	 * @param  attribute   The EStructuralFeature to be associated with the new property text
	 * @param  label    The label to use as the label of the new property text
	 * @param  style    The style attribute associated with the new property text
	 * @return      The new property text
	 */
	public PropertyText createPropertyText(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, int style) {
		checkParent(parent);
		PropertyText propertyText = new PropertyText(parent, attribute, label, style, this);
		paintBordersFor(propertyText);
		return propertyText;
	}
	
	/**
	 * Creates a property list for the given property container and attribute using no label provider
	 *
	 * @param  parent The property container to use as the parent of a property list
	 * @param  attribute   The EStructuralFeature to be associated with the new property list
	 * @return      The new property list
	 */
	public PropertyList createPropertyList(PropertyWidgetContainer parent, EStructuralFeature attribute) {
		return createPropertyList(parent, attribute, null);
	}
	
	/**
	 * Creates a property list for the given property container, attribibute and label provider
	 *
	 * @param  parent The property container to use as the parent of a property list
	 * @param  attribute   The EStructuralFeature to be associated with the new property list
	 * @param  labelProvider  The label provider to use with the new property list
	 * @return      The new property list
	 */
	public PropertyList createPropertyList(PropertyWidgetContainer parent, EStructuralFeature attribute, ILabelProvider labelProvider) {
		checkParent(parent);
		PropertyList propertyList = new PropertyList(parent, attribute, labelProvider, this);
		paintBordersFor(propertyList);
		return propertyList;
	}
	
	/**
	 * Creates a property list editor for the given property container, attribute and label using no name attribute
	 *
	 * @param  parent The property container to use as the parent of a property list editor
	 * @param  attribute   The EStructuralFeature to be associated with the new property list editor
	 * @param  attributeLabel    The label to use as the label of the new property list editor
	 * @return      The new property list editor
	 */
	public PropertyListEditor createPropertyListEditor(PropertyWidgetContainer parent, EStructuralFeature attribute, String attributeLabel) {
		return createPropertyListEditor(parent, attribute, attributeLabel, null);
	}
	
	/**
	 * Creates a property list editor for the given property container, attribute, label and name attribute
	 *
	 * @param  parent The property container to use as the parent of a property list editor
	 * @param  attribute   The EStructuralFeature to be associated with the new property list editor
	 * @param  attributeLabel    The label to use as the label of the new property list editor
	 * @param  nameAttribute   The name attribute to use instead of value for display in new property list
	 * @return      The new property list editor
	 */
	public PropertyListEditor createPropertyListEditor(PropertyWidgetContainer parent, EStructuralFeature attribute, String attributeLabel, EAttribute nameAttribute) {
		checkParent(parent);
		PropertyListEditor propertyListEditor = new PropertyListEditor(parent, attribute, attributeLabel, nameAttribute, this);
		paintBordersFor(propertyListEditor);
		return propertyListEditor;
		
	}

	/**
	 * Creates a property double list for the given property container, attribute and label with a 0 height
	 *
	 * @param  parent The property container to use as the parent of a property double list
	 * @param  attribute   The EStructuralFeature to be associated with the new property double list
	 * @param  label   The label to use as the label of the new property double list
	 * @param  listSelector  The property list selector to use with the new property double list
	 * @return      The new property double list
	 */
	public PropertyDoubleList createPropertyDoubleList(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, PropertyListSelector listSelector) {
		// A height of 0 and a null label provider are passed on for the widget to interpret.
		return createPropertyDoubleList(parent, attribute, label, listSelector, null, 0);
	}
	
	/**
	 * Creates a property double list for the given property container, attribute, label and height
	 *
	 * @param  parent The property container to use as the parent of a property double list
	 * @param  attribute   The EStructuralFeature to be associated with the new property double list
	 * @param  label   The label to use as the label of the new property double list
	 * @param  listSelector  The property list selector to use with the new property double list
	 * @param  height        The property double list height
	 * @return      The new property double list
	 */
	public PropertyDoubleList createPropertyDoubleList(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, PropertyListSelector listSelector, int height) {
		return createPropertyDoubleList(parent, attribute, label, listSelector, null, height);
	}
	
	/**
	 * Creates a property double list for the given property container, attribute, label, property list selector and label provider with a 0 height
	 *
	 * @param  parent The property container to use as the parent of a property double list
	 * @param  attribute   The EStructuralFeature to be associated with the new property double list
	 * @param  label   The value of label attribute to use as the label of the new property double list
	 * @param  listSelector  The property list selector to use with the new property double list
	 * @param  labelProvider  The label provider to use with the new property double list
	 * @return      The new property double list
	 */
	public PropertyDoubleList createPropertyDoubleList(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, PropertyListSelector listSelector, ILabelProvider labelProvider) {
		return createPropertyDoubleList(parent, attribute, label, listSelector, labelProvider, 0);
	}
	
	/**
	 * Creates a property double list for the given property container, attribute, label, property list selector, label provider and height
	 *
	 * @param  parent The property container to use as the parent of a property double list
	 * @param  attribute   The EStructuralFeature to be associated with the new property double list
	 * @param  label   The value of label attribute to use as the label of the new property double list
	 * @param  listSelector  The property list selector to use with the new property double list
	 * @param  labelProvider  The label provider to use with the new property double list
	 * @param  height        The property double list height
	 * @return      The new property double list
	 */
	public PropertyDoubleList createPropertyDoubleList(PropertyWidgetContainer parent, EStructuralFeature attribute, String label, PropertyListSelector listSelector, ILabelProvider labelProvider, int height) {
		checkParent(parent);
		PropertyDoubleList propertyDoubleList = new PropertyDoubleList(parent, attribute, label, listSelector, labelProvider, this, height);
		paintBordersFor(propertyDoubleList);
		return propertyDoubleList;
	}

	/**
	 * Creates a property table for the given property container, property list and display attributes
	 *
	 * @param  parent The property container to use as the parent of a property table
	 * @param  propertyList  The property list to use as the input to the new property table
	 * @param  displayAttributes      The list of display attributes to use with the new property table
	 * @return      The new property table
	 */
	public PropertyTable createPropertyTable(PropertyWidgetContainer parent, EStructuralFeature propertyList, java.util.List displayAttributes) {
		checkParent(parent);
		PropertyTable propertyTable = new PropertyTable(parent, propertyList, displayAttributes, this);
		paintBordersFor(propertyTable);
		return propertyTable;
	}
	
	/**
	 * Creates a property table editor for the given property container, property list, display attributes and table name
	 *
	 * @param  parent The property container to use as the parent of a property table editor
	 * @param  propertyList  The property list to use as the input to the new property table editor
	 * @param  label              The table name to use for the new property table editor
	 * @param  displayAttributes      The list of display attributes to use with the new property table editor
	 * @return      The new property table editor
	 */
	public PropertyTableEditor createPropertyTableEditor(PropertyWidgetContainer parent, EStructuralFeature propertyList, String label, java.util.List displayAttributes) {
		checkParent(parent);
		PropertyTableEditor propertyTableEditor = new PropertyTableEditor(parent, propertyList, displayAttributes, label, this);
		// Only this overload forces a 500 x 300 size on the main control. The overload with a
		// new-element listener leaves the size alone.
		propertyTableEditor.getMainControl().setSize(500, 300);
		paintBordersFor(propertyTableEditor);
		return propertyTableEditor;
	}
	
	/**
	 * Creates a property table editor for the given property container, property list, display attributes, table name and new element listener
	 *
	 * @param  parent The property container to use as the parent of a property table editor
	 * @param  propertyList  The property list to use as the input to the new property table editor
	 * @param  displayAttributes      The list of display attributes to use with the new property table editor
	 * @param  label              The table name to use for the new property table editor
	 * @param  newElementListener     The new element listener to use with the new property table editor
	 * @return      The new property table editor
	 */
	public PropertyTableEditor createPropertyTableEditor(PropertyWidgetContainer parent, EStructuralFeature propertyList, String label, java.util.List displayAttributes, PropertyTableEditor.PropertyTableNewElementListener newElementListener) {
		checkParent(parent);
		PropertyTableEditor propertyTableEditor = new PropertyTableEditor(parent, propertyList, displayAttributes, label, newElementListener, this);
		paintBordersFor(propertyTableEditor);
		return propertyTableEditor;
	}
	
	/**
	 * Adds a border painter listener to the given parent.
	 * 
	 * @param parent The parent to use as the parent of a border painter
	 */
	public void paintBordersFor(Composite parent) {
		// The painter is created lazily on first use and then reused.
		if (borderPainter == null) {
			borderPainter = new BorderPainter();
		}
		// The listener is added on every call, so registering the same composite twice makes it
		// paint its borders twice.
		parent.addPaintListener(borderPainter);
	}

	/**
	 * Validates a parent property widget container
	 *
	 * @param  parent The property container to check against valid types
	 */
	protected void checkParent(PropertyWidgetContainer parent) {
		// Only these two container types are accepted as parents for property widgets.
		if (!(parent instanceof PropertyComposite) && !(parent instanceof PropertyGroup)) {
			throw new IllegalArgumentException("parent must be either PropertyComposite or PropertyGroup");
		}
	}

	/**
	 * Returns the minimum default integer value supported by the given attribute's java type
	 *
	 * @param  attributeJavaType The java type of the attribute whose default integer value is sought
	 */
	protected long getDefaultMinIntegerValue(Class attributeJavaType) {
    	// Both primitive and boxed classes are matched, because an EMF attribute can be typed
    	// either way.
    	if (attributeJavaType == int.class || attributeJavaType == Integer.class) {
    		return Integer.MIN_VALUE;
    	} else if(attributeJavaType == short.class || attributeJavaType == Short.class) {
    		return Short.MIN_VALUE;    		
    	} else if(attributeJavaType == byte.class || attributeJavaType == Byte.class) {
    		return Byte.MIN_VALUE;    		
    	} else {
    		// Any other type, including long and Long, falls back to the full long range.
    		return Long.MIN_VALUE;
    	}
	}
	
	/**
	 * Returns the maximum default integer value supported by the given attribute's java type
	 *
	 * @param  attributeJavaType The java type of the attribute whose default integer value is sought
	 */
	protected long getDefaultMaxIntegerValue(Class attributeJavaType) {
    	if (attributeJavaType == int.class || attributeJavaType == Integer.class) {
    		return Integer.MAX_VALUE;
    	} else if(attributeJavaType == short.class || attributeJavaType == Short.class) {
    		return Short.MAX_VALUE;    		
    	} else if(attributeJavaType == byte.class || attributeJavaType == Byte.class) {
    		return Byte.MAX_VALUE;    		
    	} else {
    		return Long.MAX_VALUE;
    	}
	}
	
	/**
	 * Returns the minimum default decimal value supported by the given attribute's java type
	 *
	 * @param  attributeJavaType The java type of the attribute whose default decimal value is sought
	 */
	protected double getDefaultMinDecimalValue(Class attributeJavaType) {
    	if (attributeJavaType == float.class || attributeJavaType == Float.class) {
    		// The negative of MAX_VALUE is used because Float.MIN_VALUE is the smallest positive
    		// float, not the most negative one.
    		return -Float.MAX_VALUE;
    	} else {
    		// For the same reason, -Double.MAX_VALUE is the lowest finite double.
    		return -Double.MAX_VALUE;
    	}
	}
	
	/**
	 * Returns the maximum default decimal value supported by the given attribute's java type
	 *
	 * @param  attributeJavaType The java type of the attribute whose default decimal value is sought
	 */
	protected double getDefaultMaxDecimalValue(Class attributeJavaType) {
    	if (attributeJavaType == float.class || attributeJavaType == Float.class) {
    		return Float.MAX_VALUE;
    	} else {
    		// Any type other than float or Float is treated as double.
    		return Double.MAX_VALUE;
    	}
	}
	
    /**
     * BorderPainter is the paint listener for form borders. 
     */
	private class BorderPainter implements PaintListener {
	    /**
	     * This runs on each paint of a registered composite and draws a frame just outside every
	     * qualifying child's bounds. The frames are drawn on the parent's GC, so they sit in the
	     * gap around the child.
	     */
	    public void paintControl(PaintEvent event) {
	        // The listener is only added to composites, so the cast holds for events it receives.
	        Composite composite = (Composite) event.widget;
	        Control[] children = composite.getChildren();
	        for (int i = 0; i < children.length; i++) {
	            Control c = children[i];
	            boolean inactiveBorder = false;
	            boolean textBorder = false;
	            // Hidden controls and hyperlinks never get a frame.
	            if (!c.isVisible() || c instanceof Hyperlink) {
	                continue;
	            }
	            Object flag = c.getData(KEY_DRAW_BORDER);
	            if (flag != null) {
	                // A control whose KEY_DRAW_BORDER flag is Boolean.FALSE opts out of framing.
	                if (flag.equals(Boolean.FALSE))
	                    continue;
	                // TREE_BORDER asks for the plain border-colored frame, and TEXT_BORDER asks
	                // for the text-style frame even on controls that are not Text.
	                if (flag.equals(TREE_BORDER))
	                    inactiveBorder = true;
	                else if (flag.equals(TEXT_BORDER))
	                    textBorder = true;
	            }
	            // With native borders only explicitly flagged controls that draw no border of their own are painted
	            if (getBorderStyle() == SWT.BORDER
	                    && (!(inactiveBorder || textBorder)
	                            || c instanceof Text || c instanceof List
	                            || c instanceof Table || c instanceof Tree)) {
	                // In that case the control either draws its own native border or was not
	                // flagged, so painting here would double it.
	                continue;
	            }
	            if (!inactiveBorder
	                    && (c instanceof Text || c instanceof CCombo
	                            || c instanceof List || textBorder)) {
	                Rectangle b = c.getBounds();
	                GC gc = event.gc;
	                // The old frame area is first overwritten in the control's background color,
	                // then redrawn in the frame color.
	                gc.setForeground(c.getBackground());
	                gc.drawRectangle(b.x - 1, b.y - 1, b.width + 1, b.height + 1);
	                // With native borders the border color is used, otherwise the form foreground
	                // color.
	                gc.setForeground(getBorderStyle() == SWT.BORDER ? getColors()
	                        .getBorderColor() : getColors().getForeground());
	                // A CCombo gets a frame one pixel out on every side. Other text-style controls
	                // get a frame that also reaches one more pixel above and below.
	                if (c instanceof CCombo)
	                    gc.drawRectangle(b.x - 1, b.y - 1, b.width + 1,
	                            b.height + 1);
	                else
	                    gc.drawRectangle(b.x - 1, b.y - 2, b.width + 1,
	                            b.height + 3);
	            }
	            else if (inactiveBorder || c instanceof Table || c instanceof Tree) {
	                // Tables, trees and controls flagged TREE_BORDER get a one-pixel frame in the
	                // border color.
	                Rectangle b = c.getBounds();
	                GC gc = event.gc;
	                gc.setForeground(getColors().getBorderColor());
	                gc.drawRectangle(b.x - 1, b.y - 1, b.width + 1, b.height + 1);
	            }
	        }
	    }
	}

	/**
	 * Sorts SQL objects by name with the ICU collator for the default locale, so ordering follows
	 * locale rules rather than raw character codes. Elements that are not SQLObject cause a
	 * ClassCastException.
	 */
	public static Comparator getComparator() {
		if (comparator == null) {
			comparator = new Comparator() {
				public int compare(Object o1, Object o2) {
					// Collator.getInstance is fetched on every comparison, so a change of default
					// locale takes effect on the next compare.
					return Collator.getInstance().compare(((SQLObject)o1).getName(), (((SQLObject)o2).getName()));
				}
			};
		}
		return comparator;
		
	}
}
