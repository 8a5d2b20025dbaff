package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This Class builds {@link Text} widget which will prevent the user to insert characters other than
 * digits
 * 
 */
public class PositiveIntTextFactory {

    /**
     * Creates a new text which rejects any inserted text containing a character other than a digit
     * 
     * @param parent
     * @param style
     * @return a new positive integer {@link Text} field
     */
    public static Text createPositiveIntText(Composite parent, int style) {
        Text t = new Text(parent, style);
        t.addVerifyListener(new PositiveIntVerifyListener());
        return t;
    }

    /**
     * Creates a new text which rejects any inserted text containing a character other than a digit
     * or a minus sign
     * 
     * @param parent
     * @param style
     * @return a new integer {@link Text} field
     * 
     *         TODO may be improved to only accept at most one minus sign, at the very beginning
     */
    public static Text createIntText(Composite parent, int style) {
        Text t = new Text(parent, style);
        t.addVerifyListener(new IntVerifyListener());
        return t;
    }

    private static class PositiveIntVerifyListener implements VerifyListener {

        public void verifyText(VerifyEvent e) {
            // Checks only the inserted text, so a deletion, which has empty text, is always
            // allowed.
            if (e.text != null && e.text.length() > 0) {
                for (int i = e.text.length() - 1; i >= 0; i--) {
                    char c = e.text.charAt(i);
                    try {
                        // parseInt of one character accepts Unicode digits other than 0-9, so the
                        // range check alone does not limit input to ASCII digits.
                        int v = Integer.parseInt(String.valueOf(c));
                        if (v < 0 || v > 9) {
                            e.doit = false;
                            return;
                        }
                    } catch (NumberFormatException nfe) {
                        e.doit = false;
                        return;
                    }
                }
            }
        }
    }

    private static class IntVerifyListener implements VerifyListener {

        public void verifyText(VerifyEvent e) {
            if (e.text != null && e.text.length() > 0) {
                for (int i = 0; i < e.text.length(); i++) {
                    char c = e.text.charAt(i);
                    if (c == '-') {
                        // A minus is rejected unless the insertion starts at offset 0, but several
                        // minus signs inserted there are still accepted.
                        if (e.start > 0) {
                            e.doit = false;
                        }
                    } else {
                        // One bad character makes the whole insertion rejected; the loop keeps
                        // going but cannot set doit back to true.
                        if (c < '0' || c > '9') {
                            e.doit = false;
                        }
                    }
                }
            }
        }

    }

}
