/*
 * Lets the user edit six monitoring thresholds of a subscription: a warning and a problem level
 * for latency, for capture cache and for apply cache. createControl builds one spinner per value,
 * and each spinner's modify listener runs dialogChanged. dialogChanged checks the six values in a
 * fixed order, reports the first rule that fails as a page error, and otherwise writes all six
 * into the shared subscription object through saveSubValues. setVisible gets that object from the
 * owning wizard on first display and loads it into the spinners with checking suppressed, so
 * createControl must run before the page is shown.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class SubWizardThresholdPage extends WizardPage {
    /**
     * Set to true by every edit that gets past the bypass check in dialogChanged, even one that
     * ends in an error; cleared again on the page's first display.
     */
    protected boolean subscriptionModified = false;

    Spinner latencyWarningPref;
    Spinner latencyProblemPref;
    Spinner captureWarningPref;
    Spinner captureProblemPref;
    Spinner applyWarningPref;
    Spinner applyProblemPref;

    /**
     * The subscription being edited; null until setVisible(true) first runs, after which it is the
     * wizard's object, so saveSubValues writes straight into it.
     */
    private TempSub_I2I sub;

    /**
     * Starts true so modify events raised before the page is first shown, while sub is still null,
     * return from dialogChanged before reading or writing anything.
     */
    boolean byPassChecking = true;

    public SubWizardThresholdPage() {
        super("SubWizardThresholdPage");
        initWizard();
    }

    public SubWizardThresholdPage(boolean modifyRMsOnly) {
        super("SubWizardThresholdPage");

        initWizard();
    }

    private void initWizard() {
        // The page starts complete; only a failed rule in dialogChanged makes it incomplete.
        setPageComplete(true);

        setTitle(Messages.SubWizardThresholdPage_0);
        setDescription(Messages.SubWizardThresholdPage_1);
    }

    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginWidth = 0;
        gridLayout.marginRight = 5;
        gridLayout.marginHeight = 10;
        gridLayout.verticalSpacing = 15;
        gridLayout.marginTop = 5;
        container.setLayout(gridLayout);

        // -- Latency --
        Group group = new Group(container, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false));
        group.setText(Messages.SubWizardThresholdPage_2);
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        group.setLayout(gridLayout);

        createLabel(group, Messages.SubWizardThresholdPage_3);
        latencyWarningPref = new Spinner(group, SWT.BORDER);
        latencyWarningPref.setTextLimit(5);
        latencyWarningPref.setMinimum(0);
        // The maximum is 32767 - (-32768) = 65535, the full unsigned 16-bit range that
        // saveSubValues packs into a short; five characters fit its largest value.
        latencyWarningPref.setMaximum((int)Short.MAX_VALUE - (int)Short.MIN_VALUE);
        latencyWarningPref.setLayoutData(new GridData());
        latencyWarningPref.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Warning spinners pass false and problem spinners pass true; the flag picks which
                // of the two pair messages is shown and which spinner the range check tests.
                dialogChanged(false);
            }
        });

        createLabel(group, Messages.SubWizardThresholdPage_4);
        latencyProblemPref = new Spinner(group, SWT.BORDER);
        latencyProblemPref.setTextLimit(5);
        latencyProblemPref.setMinimum(0);
        latencyProblemPref.setMaximum((int)Short.MAX_VALUE - (int)Short.MIN_VALUE);
        latencyProblemPref.setLayoutData(new GridData());
        latencyProblemPref.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged(true);
            }
        });

        // -- Capture Cache --
        group = new Group(container, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false));
        group.setText(Messages.SubWizardThresholdPage_5);
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        group.setLayout(gridLayout);

        createLabel(group, Messages.SubWizardThresholdPage_6);
        captureWarningPref = new Spinner(group, SWT.BORDER);
        // Cache thresholds run from 0 to 100, and a limit of three characters is just enough for
        // 100.
        captureWarningPref.setTextLimit(3);
        captureWarningPref.setMinimum(0);
        captureWarningPref.setMaximum(100);
        captureWarningPref.setLayoutData(new GridData());
        captureWarningPref.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged(false);
            }
        });

        createLabel(group, Messages.SubWizardThresholdPage_7);
        captureProblemPref = new Spinner(group, SWT.BORDER);
        captureProblemPref.setTextLimit(3);
        captureProblemPref.setMinimum(0);
        captureProblemPref.setMaximum(100);
        captureProblemPref.setLayoutData(new GridData());
        captureProblemPref.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged(true);
            }
        });

        // -- Apply Cache --
        group = new Group(container, SWT.NONE);
        group.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false));
        group.setText(Messages.SubWizardThresholdPage_8);
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        group.setLayout(gridLayout);

        createLabel(group, Messages.SubWizardThresholdPage_9);
        applyWarningPref = new Spinner(group, SWT.BORDER);
        applyWarningPref.setTextLimit(3);
        applyWarningPref.setMinimum(0);
        applyWarningPref.setMaximum(100);
        applyWarningPref.setLayoutData(new GridData());
        applyWarningPref.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged(false);
            }
        });

        createLabel(group, Messages.SubWizardThresholdPage_10);
        applyProblemPref = new Spinner(group, SWT.BORDER);
        applyProblemPref.setTextLimit(3);
        applyProblemPref.setMinimum(0);
        applyProblemPref.setMaximum(100);
        applyProblemPref.setLayoutData(new GridData());
        applyProblemPref.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                dialogChanged(true);
            }
        });

        setControl(container);
    }

    private Label createLabel(Composite container, String text) {
        Label label = new Label(container, SWT.NONE);
        label.setText(text);
        label.setLayoutData(new GridData());
        return label;
    }

    /**
     * Rules run as latency pair, latency range, capture pair, capture range, apply pair, apply
     * range, stopping at the first failure. A pair fails only when both values are nonzero and
     * warning >= problem, so zero in either field turns the ordering check off: warning 50 with
     * problem 40 fails, while warning 50 with problem 0 passes.
     */
    private void dialogChanged(boolean problem) {
        if (byPassChecking) {
            return;
        }

        int latencyWarning = latencyWarningPref.getSelection();
        int latencyProblem = latencyProblemPref.getSelection();
        int captureWarning = captureWarningPref.getSelection();
        int captureProblem = captureProblemPref.getSelection();
        int applyWarning = applyWarningPref.getSelection();
        int applyProblem = applyProblemPref.getSelection();
        // Set before any rule runs, so an edit that leaves the page in error still counts as a
        // change.
        subscriptionModified = true;

        if ((latencyWarning != 0 &&
                latencyProblem != 0 &&
                latencyWarning >= latencyProblem)) {
            if (problem) {
                updateError(Messages.SubWizardThresholdPage_11);
            } else {
                updateError(Messages.SubWizardThresholdPage_12);

            }
            return;
        }
        if ((problem && latencyProblem > Short.MAX_VALUE - Short.MIN_VALUE) ||
                (!problem && latencyWarning > Short.MAX_VALUE - Short.MIN_VALUE)) {
            updateError(Messages.SubWizardThresholdPage_18);
            return;
        }
        if ((captureWarning != 0 &&
                captureProblem != 0 &&
                captureWarning >= captureProblem)) {
            if (problem) {
                updateError(Messages.SubWizardThresholdPage_13);
            } else {
                updateError(Messages.SubWizardThresholdPage_14);
            }
            return;
        }
        if ((problem && captureProblem > 100) ||
                (!problem && captureWarning > 100)) {
            updateError(Messages.SubWizardThresholdPage_17);
            return;
        }
        if ((applyWarning != 0 &&
                applyProblem != 0 &&
                applyWarning >= applyProblem)) {
            if (problem) {
                updateError(Messages.SubWizardThresholdPage_15);
            } else {
                updateError(Messages.SubWizardThresholdPage_16);
            }
            return;
        }
        if ((problem && applyProblem > 100) ||
                (!problem && applyWarning > 100)) {
            updateError(Messages.SubWizardThresholdPage_17);
            return;
        }

        // Every rule passed: error and message are cleared and the page is complete again. Values
        // are saved only here, so while an error shows, sub keeps the last valid set.
        updateMessage(null);

        saveSubValues();
    }

    /**
     * A non-null message shows as an error and makes the page incomplete, which also disables Next
     * through canFlipToNextPage; any exception from these calls is caught and dropped.
     */
    private void updateError(String message) {
        try {
            setErrorMessage(message);
            setMessage(null);
            setPageComplete(message == null);
        } catch(Exception ex) {
            ex.toString();
        }
    }

    /**
     * Called with null after all rules pass, which clears both texts and completes the page.
     */
    private void updateMessage(String message) {
        setMessage(message);
        setErrorMessage(null);
        setPageComplete(message == null);
    }

    /**
     * Spinner values are narrowed to short. Cache values up to 100 always fit; a latency above
     * 32767 keeps its 16 bits, for example 40000 becomes -25536, and is read back unsigned.
     */
    private void saveSubValues() {
        sub.setLatencyWarning((short) latencyWarningPref.getSelection());
        sub.setLatencyProblem((short) latencyProblemPref.getSelection());
        sub.setCaptureCacheWarning((short) captureWarningPref.getSelection());
        sub.setCaptureCacheProblem((short) captureProblemPref.getSelection());
        sub.setApplyCacheWarning((short) applyWarningPref.getSelection());
        sub.setApplyCacheProblem((short) applyProblemPref.getSelection());
    }

    /**
     * Next is enabled exactly when the page is complete, that is when no rule has failed since the
     * last valid edit.
     */
    public boolean canFlipToNextPage() {
        return isPageComplete();
    }

    @Override
    public void setVisible(boolean visible) {
        boolean firstTime = false;
        super.setVisible(visible);

        if (visible == true) {
            // Only the first display fetches the subscription; later displays reload the spinners
            // from the same object.
            if (sub == null) {
                firstTime = true;

                // The wizard is cast through Object; a wizard that is neither a ModifySubWizard
                // nor a CreateSubWizard makes the second cast throw ClassCastException.
                if (((Object)getWizard() instanceof ModifySubWizard)) {
                    sub = ((ModifySubWizard)(Object)getWizard()).getTempSub();
                } else {
                    sub = ((CreateSubWizard)(Object)getWizard()).getSub();
                }

            }

            // Suppressed while loading so that any modify events raised by setSelection neither
            // validate a half-loaded set of values nor write it back to sub.
            byPassChecking = true;

            // A latency is an unsigned 16-bit value held in a short, so it is read back unsigned.
            latencyWarningPref.setSelection(sub.getLatencyWarning() & 0xFFFF);
            latencyProblemPref.setSelection(sub.getLatencyProblem() & 0xFFFF);
            // Cache values are read back as signed shorts, which holds for the 0 to 100 values
            // this page saves.
            captureWarningPref.setSelection(sub.getCaptureCacheWarning());
            captureProblemPref.setSelection(sub.getCaptureCacheProblem());
            applyWarningPref.setSelection(sub.getApplyCacheWarning());
            applyProblemPref.setSelection(sub.getApplyCacheProblem());

            // Checking resumes only after all six spinners are loaded; the loaded values
            // themselves are not checked here, so the page keeps its current completion state.
            byPassChecking = false;

            if (firstTime) {
                // The first load resets the flag, so only the user's later edits mark the
                // subscription modified.
                subscriptionModified = false;
            }
        }

    }
}
