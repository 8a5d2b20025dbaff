/*
 * Base for the property widgets: each one lays out an optional fixed-width label and one main
 * control in a FormLayout, and is tied to a single EMF feature. When an element is set, the value
 * is taken from the client strategy resolver or, failing that, from the element, and passed to the
 * subclass's setValue. Outside selection listeners are wrapped so that events seem to come from
 * the widget itself, not the inner control, and they are attached to that control by reflection.
 */
package com.ibm.datatools.core.ui.properties;

import com.ibm.datatools.core.strategy.ClientConfiguration;
import com.ibm.datatools.core.strategy.ClientStrategyResolver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * The PropertyCompositeWidget class provides a base implementation of the
 *         PropertyWidget interface. All our PropertyWidgets inherit from this
 *         class.
 * 
 */
public abstract class PropertyCompositeWidget extends PropertyComposite
		implements PropertyWidget {

	/**
	 * This configuration is static and so shared by every widget; it is the key passed to the
	 * strategy resolver on each setElement.
	 */
	public static ClientConfiguration configuration = new ClientConfiguration(
			"PROPERTIES_VIEW");

	public void setElement(EObject element, boolean readOnly) {
		super.setElement(element, readOnly);
		// A non-null value from the resolver takes precedence, and only a null result falls back
		// to reading the feature straight from the element.
		Object value = ClientStrategyResolver.getInstance().getObject(element,
				getAttribute(), configuration);
		if (value == null)
			value = element.eGet(getAttribute());
		setValue(value);
	}

	public void addSelectionListener(SelectionListener listener) {

		try {
			// Reflection lets any main control type that has an
			// addSelectionListener(SelectionListener) method be used; a control without one gets
			// no listener, and the exception is ignored.
			Control mainControl = getMainControl();
			Method addSelectionListenerMethod = mainControl.getClass()
					.getMethod("addSelectionListener",
							new Class<?>[] { SelectionListener.class });

			PropertyCompositeWidgetSelectionListener propertyCompositeWidgetSelectionListener = new PropertyCompositeWidgetSelectionListener(
					listener);
			// The wrapper is recorded before it is attached, so removeSelectionListener can find
			// it later by the outside listener it holds.
			selectionListeners.add(propertyCompositeWidgetSelectionListener);

			addSelectionListenerMethod.invoke(mainControl, new Object[] { propertyCompositeWidgetSelectionListener });
		} catch (NoSuchMethodException e) {
		} catch (InvocationTargetException e) {
		} catch (IllegalAccessException e) {
		}
	}

	public void removeSelectionListener(SelectionListener listener) {
		try {
			Iterator<?> selectionListenersIterator = selectionListeners
					.iterator();
			while (selectionListenersIterator.hasNext()) {
				PropertyCompositeWidgetSelectionListener propertyCompositeWidgetSelectionListener = (PropertyCompositeWidgetSelectionListener) selectionListenersIterator
						.next();
				// Listeners are matched by identity, and only the first wrapper for a given
				// listener is removed per call, so a listener added twice needs two removals.
				if (propertyCompositeWidgetSelectionListener.externalListener == listener) {
					selectionListeners
							.remove(propertyCompositeWidgetSelectionListener);

					Control mainControl = getMainControl();
					Method removeSelectionListenerMethod = mainControl
							.getClass().getMethod("removeSelectionListener",
									new Class<?>[] { SelectionListener.class });

					removeSelectionListenerMethod.invoke(mainControl,
							new Object[] { propertyCompositeWidgetSelectionListener });

					// The loop stops right after removing from the list, which keeps the iterator
					// from being used after the list has changed.
					break;
				}
			}
		} catch (NoSuchMethodException e) {
		} catch (InvocationTargetException e) {
		} catch (IllegalAccessException e) {
		}
	}

	public boolean setFocus() {
		// Focus goes straight to the main control, not through the container helper.
		return getMainControl().setFocus();
	}

	private final EStructuralFeature attribute;
	private final List<PropertyCompositeWidgetSelectionListener> selectionListeners = new ArrayList<PropertyCompositeWidgetSelectionListener>();

	private final Label propertyWidgetLabel;

	public EStructuralFeature getAttribute() {
		return attribute;
	}

	public abstract void setValue(Object value);

	public abstract Object getValue();

	protected abstract Control getMainControl();

	protected PropertyCompositeWidget(PropertyWidgetContainer parent,
			EStructuralFeature attribute, String label,
			PropertyWidgetToolkit toolkit) {
		// Delegates with style 0.
		this(parent, attribute, label, 0, toolkit);
	}

	protected PropertyCompositeWidget(PropertyWidgetContainer parent,
			EStructuralFeature attribute, String label, int style,
			PropertyWidgetToolkit toolkit) {

		super((Composite) parent, style);

		this.attribute = attribute;

		// Inside a GridLayout parent the widget fills the row horizontally.
		if (((Composite) parent).getLayout() instanceof GridLayout) {
			GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
			gridData.horizontalIndent = 0;

			setLayoutData(gridData);
		}

		// Margins of 2 and spacing of 7 apply to the label and the subclass's main control.
		FormLayout layout = new FormLayout();
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		layout.spacing = 7;
		setLayout(layout);

		// Create the label
		if (label != null && !label.equals("")) {
			propertyWidgetLabel = toolkit.createLabel(this, label);
			
			FormData formLayoutData = new FormData();
			int width = propertyWidgetLabel.computeSize(
					// the label is at least 100 pixels wide
					SWT.DEFAULT, SWT.DEFAULT).x;
			// The label is at least 100 pixels wide: a label measured at 60 gets 100, and one at
			// 130 keeps 130, so labels in a column line up.
			formLayoutData.width = width > 100 ? width : 100;
			formLayoutData.left = new FormAttachment(0, 0);
			formLayoutData.top = new FormAttachment(0, 0);
			propertyWidgetLabel.setLayoutData(formLayoutData);
		} else
			propertyWidgetLabel = null;
	}

	protected Label getLabelControl() {
		return propertyWidgetLabel;
	}

	/**
	 * Each call makes a new listener bound to this widget.
	 */
	protected PropertySetAttributeListener getSetAttributeListener() {
		return new PropertySetAttributeListener(this);
	}

	private class PropertyCompositeWidgetSelectionListener implements
			SelectionListener {

		final SelectionListener externalListener;

		PropertyCompositeWidgetSelectionListener(
				SelectionListener externalListener) {
			this.externalListener = externalListener;
		}

		public void widgetSelected(SelectionEvent e) {
			// Both item and widget are replaced with this widget before forwarding, so outside
			// listeners see the property widget, not the inner SWT control.
			e.item = PropertyCompositeWidget.this;
			e.widget = PropertyCompositeWidget.this;
			externalListener.widgetSelected(e);
		}

		public void widgetDefaultSelected(SelectionEvent e) {
			e.item = PropertyCompositeWidget.this;
			e.widget = PropertyCompositeWidget.this;
			externalListener.widgetDefaultSelected(e);
		}
	}
}
