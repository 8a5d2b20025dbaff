package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Widget factory.
 */
public class WidgetFactory {

    /**
     * Create a read-only text field.
     *
     * @param parent parent
     * @param style SWT style
     * @param initialText optional text
     * @return text
     */
    public static Text createLabelText(final Composite parent, final int style, final String initialText) {
        // READ_ONLY is always added to the caller's style. Unlike a Label, the text can still be
        // selected and copied.
        final Text text = new Text(parent, style | SWT.READ_ONLY);
        // Uses the parent background so the field looks like a label.
        text.setBackground(parent.getBackground());
        // A null initial text leaves the widget's default text in place.
        if (initialText != null) {
            text.setText(initialText);
        }
        return text;
    }

    /**
     * Create a read-only text field with default style.
     *
     * @param parent parent
     * @param initialText optional text
     * @return text
     */
    public static Text createLabelText(final Composite parent, final String initialText) {
        return WidgetFactory.createLabelText(parent, SWT.NONE, initialText);
    }

    /**
     * Create a label.
     *
     * @param parent parent
     * @param style SWT style
     * @param initialText optional text
     * @return label
     */
    public static Label createLabel(final Composite parent, final int style, final String initialText) {
        final Label label = new Label(parent, style);
        // A null initial text leaves the label's default text unset.
        if (initialText != null) {
            label.setText(initialText);
        }
        return label;
    }

    /**
     * Create a label with default style.
     *
     * @param parent parent
     * @param initialText optional text
     * @return label
     */
    public static Label createLabel(final Composite parent, final String initialText) {
        return WidgetFactory.createLabel(parent, SWT.NONE, initialText);
    }

    /**
     * Create a read-only text field.
     *
     * @param parent parent
     * @param style SWT style
     * @param initialText optional text
     * @return text
     */
    public static Wrapper<Text> createLabelText2(final Composite parent, final int style, final String initialText) {
        return new Wrapper<Text>(WidgetFactory.createLabelText(parent, style, initialText));
    }

    /**
     * Create a read-only text field with default style.
     *
     * @param parent parent
     * @param initialText optional text
     * @return text
     */
    public static Wrapper<Text> createLabelText2(final Composite parent, final String initialText) {
        return new Wrapper<Text>(WidgetFactory.createLabelText(parent, initialText));
    }

    /**
     * Create a label.
     *
     * @param parent parent
     * @param initialText optional text
     * @return label
     */
    public static Wrapper<Label> createLabel2(final Composite parent, final String initialText) {
        return new Wrapper<Label>(WidgetFactory.createLabel(parent, initialText));
    }
    
    
    /**
     * Lets setFont and setLayoutData be chained on a newly created control. get() returns the
     * wrapped control.
     */
    public static class Wrapper<C extends Control> {
        private final C mControl;
        
        public Wrapper(final C control)
        {
            mControl = control;
        }

        /**
         * Get control.
         *
         * @return control
         */
        public C get() {
            return mControl;
        }

        /**
         * Set font.
         *
         * @param font font
         * @return this
         */
        public Wrapper<C> setFont(final Font font) {
            mControl.setFont(font);
            return this;
        }

        /**
         * Set layout data.
         *
         * @param data layout data
         * @return this
         */
        public Wrapper<C> setLayoutData(final Object data) {
            mControl.setLayoutData(data);
            return this;
        }
    }
}
