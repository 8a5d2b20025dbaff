/*
 * Integer preference editor that shows values with locale-aware ICU formatting, such as grouping
 * separators, and accepts them back within an inclusive min–max range. getIntValue parses the
 * text; doCheckState uses it to validate and doStore to save. Setting the range rebuilds the error
 * message so it names the current bounds.
 */
package com.ibm.datatools.aqt.preferences;

import com.ibm.icu.text.NumberFormat;

import java.text.ParsePosition;

import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class IntegerFieldEditorIcu
  extends StringFieldEditor {
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Example\n5697-DA7\n(C) Copyright Example Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Example Corporation\n*************************************************************";

    /**
     * One instance per editor, because setParseStrict and setGroupingUsed change its state.
     */
    private final NumberFormat mNumberFormat = NumberFormat.getIntegerInstance();

    /**
     * The range defaults to 0..Integer.MAX_VALUE, so negatives are rejected until setValidRange
     * widens it.
     */
    private int                mMinValue     = 0;

    private int                mMaxValue     = Integer.MAX_VALUE;

    protected IntegerFieldEditorIcu() {
    }

    public IntegerFieldEditorIcu(String name, String labelText, Composite parent) {
        this(name, labelText, parent, 10);
    }

    public IntegerFieldEditorIcu(String name, String labelText, Composite parent, int textLimit) {
        super(name, labelText, parent);

        setTextLimit(textLimit);
        // Empty text counts as invalid; getIntValue also returns null for it.
        setEmptyStringAllowed(false);

        // Strict parsing rejects loosely formed input, which then gets only the plain
        // Integer.parseInt fallback in getIntValue.
        mNumberFormat.setParseStrict(true);

        updateErrorMessage();
    }

    public int getMinValue() {
        return mMinValue;
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public void setValidRange(int minValue, int maxValue) {
        // An inverted range such as (10, 5) is refused; equal bounds allow exactly one value.
        if (minValue > maxValue) {
            throw new IllegalArgumentException(NLS.bind("minValue ({0}) > maxValue ({1})", minValue, maxValue));
        }
        mMinValue = minValue;
        mMaxValue = maxValue;
        updateErrorMessage();
    }

    protected boolean doCheckState() {
        Integer intValue = getIntValue();
        if (intValue == null) {
            return false;
        }

        // Inclusive on both ends: with range 1..100, 1 and 100 pass, 0 and 101 fail.
        if (!((mMinValue <= intValue) && (intValue <= mMaxValue))) {
            return false;
        }

        return true;
    }

    protected void doLoad() {
        Text textField = getTextControl();
        if (textField != null) {
            int value = getPreferenceStore().getInt(getPreferenceName());
            // oldValue belongs to the base editor; valueChanged compares new text against it to
            // decide whether to fire a change.
            oldValue = mNumberFormat.format(value);
            textField.setText(oldValue);
        }
    }

    protected void doLoadDefault() {
        Text textField = getTextControl();
        if (textField != null) {
            int value = getPreferenceStore().getDefaultInt(getPreferenceName());
            textField.setText(mNumberFormat.format(value));
        }
        // Going through valueChanged makes the validity check and change event follow the newly
        // loaded default text.
        valueChanged();
    }

    protected void doStore() {
        // Precondition: the text must already have passed doCheckState, since getIntValue gives
        // null for bad text and unboxing null throws.
        getPreferenceStore().setValue(getPreferenceName(), getIntValue().intValue());
    }

    public Integer getIntValue() {
        String stringValue = getStringValue();
        if ((stringValue == null) || (stringValue.length() == 0)) {
            return null;
        }

        ParsePosition parsePosition = new ParsePosition(0);

        Number number = mNumberFormat.parse(stringValue, parsePosition);
        // A parse counts only if it consumed the whole string without error and fits in an int.
        if ((parsePosition.getErrorIndex() < 0) && (parsePosition.getIndex() >= stringValue.length())
            && (number.doubleValue() >= Integer.MIN_VALUE) && (number.doubleValue() <= Integer.MAX_VALUE)) {
            // With English grouping, "1,234" parses fully to 1234; "3000000000" exceeds the int
            // range and goes to the fallback, which rejects it too.
            return number.intValue();
        }

        try {
            // Plain digits the format did not fully accept get a second chance here; text
            // Integer.parseInt also rejects gives null.
            return Integer.parseInt(stringValue);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    protected void updateErrorMessage() {
        // Bounds are formatted like field values, so the default message reads "between 0 and
        // 2,147,483,647" with English grouping.
        String minAsString = mNumberFormat.format(mMinValue);
        String maxAsString = mNumberFormat.format(mMaxValue);
        setErrorMessage(NLS.bind("Value must be an integer between {0} and {1}", minAsString, maxAsString));
    }

    public boolean isGroupingUsed() {
        return mNumberFormat.isGroupingUsed();
    }

    /**
     * Changes later formatting only; the current error message keeps its old formatting until the
     * range is set again.
     */
    public void setGroupingUsed(boolean grouping) {
        mNumberFormat.setGroupingUsed(grouping);
    }

}
