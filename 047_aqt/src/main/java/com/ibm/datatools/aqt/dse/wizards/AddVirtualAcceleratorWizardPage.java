package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.ui.widgets.DecoratedText;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;

import java.util.regex.Pattern;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page asking for an accelerator name, with an italic grey placeholder hint shown inside
 * the text field itself while it is empty.
 */
public class AddVirtualAcceleratorWizardPage extends WizardPage {
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of IBM\n5697-DA7\n(C) Copyright IBM Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corporation\n*************************************************************";

	/**
	 * The text field for the name of the accelerator.
	 */
	protected Text nameText;

	protected DecoratedText decoratedNameText;
	protected boolean toggleNameText;
	protected boolean firstFocusGained;

	/**
	 * The regular expression string for valid Accelerator names.
	 */
	protected final static String nameRegex = "[A-Z][A-Z0-9]{0,7}"; //$NON-NLS-1$

	/**
	 * The pattern for verifying the name of this to be created accelerator.
	 */
	protected final Pattern namePattern = Pattern.compile(nameRegex);

	/**
	 * The category where this to be created accelerator will be put in.
	 */
	protected AcceleratorCategory accelDSECategory;

	/**
	 * The width to be used by all text fields with a long input.
	 */
	protected int longTextfieldsWidth;

	// AccessibleListener currently attached to the name field, so that a
	// screen reader reads out the error details
	protected GenericAccessibleAdapter nameAccessibleListener;
	/**
	 * <code>true</code> if the location text field should contain the same text
	 * as the name field.
	 */
	protected boolean locationSameAsName;

	/**
	 * Italic font for the name hint, disposed together with this page.
	 */
	protected Font italicFont;

	@Override
	public void dispose() {
		super.dispose();
		// italicFont is created by this page in createName and no other control owns it, so it
		// must be disposed here to release the system resource.
		if (italicFont != null) {
			italicFont.dispose();
		}
	}

	/**
	 * The constructor of this page of the <i>Add Accelerator</i> wizard.
	 * 
	 * @param title
	 *            The title of this wizard page.
	 */
	protected AddVirtualAcceleratorWizardPage(final String title) {
		super(title);
	}

	/**
	 * Creates the user interface and stuff of this wizard page.
	 */
	@Override
	public void createControl(final Composite parent) {
		// dialog title, free-text inside the title area:
		// ---------------------------------------------------------------
		setTitle(DSEMessages.AddAcceleratorWizard_AddAccel);
		setDescription(DSEMessages.AddVirtualAcceleratorWizardPage_SpecifyName);
		 
		parent.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(
						DSEMessages.AddVirtualAcceleratorWizardPage_SpecifyName));
		// With a screen reader the parent gets focus first so the description set above is read
		// out before the name field.
		if (AccessibilityUtility.IS_SCREEN_READER_USED) {
			parent.forceFocus();
		}

		ScrolledComposite comp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

		Composite composite = new Composite(comp, SWT.NONE);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginWidth = 30;
		gridLayout.marginHeight = 20;
		composite.setLayout(gridLayout);

		GridData compositeData = new GridData(GridData.FILL_HORIZONTAL);
		composite.setLayoutData(compositeData);

		// control width of all long textfields:
		// ---------------------------------------------------------------
		longTextfieldsWidth = LayoutUtilities.calculateControlWidth(
				composite, new String[] { DSEMessages.AddAcceleratorWizardPage_NAME_HINT,
						"AAAA:AAAA:AAAA:AAAA:AAAA:AAAA:AAAA:AAAA" //$NON-NLS-1$
				});

		// first the content ''Name'',...
		// -------------------------------------

		createName(composite);

		// ...then the hint ;>)
		createHint(composite);

		// Listeners are added after the hint text is placed, so the initial setText of the hint
		// does not trigger validation.
		addNameFieldListeners();
		// store the DSE category to have its children later:
		// ---------------------------------------------------------------
		final IWizard w = getWizard();
		// The page needs the wizard's category to check for duplicate names, so it only works
		// inside AddAcceleratorWizard.
		if (!(w instanceof AddAcceleratorWizard)) {
			throw new RuntimeException(
					"AddAcceleratorWizardPage: parent != AddAcceleratorWizard"); //$NON-NLS-1$
		}
		final AddAcceleratorWizard wizard = (AddAcceleratorWizard) w;

		this.accelDSECategory = wizard.cat;

		// help context:
		// ---------------------------------------------------------------
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_add_virtual_accelerator"); //$NON-NLS-1$

		comp.setContent(composite);
		// The minimum size is the composite's natural size, so the scrolled composite shows scroll
		// bars instead of clipping when the dialog is smaller.
		comp.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		comp.setExpandHorizontal(true);
		comp.setExpandVertical(true);

		// set completion & show:
		// ---------------------------------------------------------------
		setPageComplete(false);
		setControl(comp);
	}

	/**
	 * Returns the ''Name'' that the user entered. This is the name to be given
	 * to the to be created accelerator.
	 * 
	 * @return The name of the to be generated accelerator.
	 */
	@Override
	public String getName() {
		// May return the hint text itself while the field still shows it; validation rejects that
		// value.
		return nameText.getText();
	}

	/**
	 * Creates the read-only note and hint texts below the name field.
	 * 
	 * @param parent
	 *            The parent composite to contain this small text hint.
	 */
	protected void createHint(final Composite parent) {
		Text  note = new Text(parent,  SWT.MULTI|SWT.READ_ONLY);
		note.setBackground(parent.getBackground());
		note.setText(DSEMessages.AddVirtualAcceleratorWizardPage_Note);
		GridData data = new GridData(SWT.LEFT, SWT.TOP, false, false);
		data.verticalIndent = 50;
		note.setLayoutData(data);
		Text  label = new Text(parent,  SWT.MULTI|SWT.READ_ONLY);
		label.setBackground(parent.getBackground());
		label.setText(DSEMessages.AddVirtualAcceleratorWizardPage_HintText);
		GridData d = new GridData(SWT.LEFT, SWT.TOP, false, false);
		d.verticalIndent = 50;
		label.setLayoutData(d);

		if(Display.getDefault().getHighContrast()) {
			note.setForeground(nameText.getParent().getForeground());
			label.setForeground(nameText.getParent().getForeground());
		} else {
			note.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
			label.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
		}
	}

	/**
	 * Creates the name label and field; the field starts holding the hint in italic, dark grey or
	 * the parent's colour in high-contrast mode.
	 */
	protected void createName(Composite parent) {
		final Label label = new Label(parent, SWT.NONE);
		label.setText(DSEMessages.AddAcceleratorWizardPage_NameLabel);
		label.setToolTipText(DSEMessages.AddAcceleratorWizardPage_NameTooltip);

		decoratedNameText = new DecoratedText(parent, SWT.BORDER);

		GridData textData = new GridData(longTextfieldsWidth, SWT.DEFAULT);
		decoratedNameText.setLayoutData(textData);
		nameText = (Text) decoratedNameText.getControl();
		nameText.setText(DSEMessages.AddAcceleratorWizardPage_NAME_HINT);
		if(Display.getDefault().getHighContrast()) {
			nameText.setForeground(nameText.getParent().getForeground());
		} else {
			nameText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
		}		nameText.setToolTipText(DSEMessages.AddAcceleratorWizardPage_AcceleratorNameToolTip);
		// firstFocusGained makes the first focus event keep the hint, so the hint stays visible
		// when the page opens with focus already in the field.
		toggleNameText = true;
		firstFocusGained = true;

		FontData fontData = Display.getDefault().getSystemFont().getFontData()[0];
		fontData.setStyle(SWT.ITALIC);
		italicFont = new Font(Display.getDefault(), fontData);
		nameText.setFont(italicFont);

		nameText.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(new String[] { label.getText(),
						label.getToolTipText() }));

	}

	/**
	 * Called on every modification: swaps between hint and real input. toggleNameText is false
	 * while the focus listener clears the hint itself, so that change is ignored here.
	 */
	protected void toggleNameHint() {
		if (!toggleNameText)
			return;

		if (nameText.getText().isEmpty()) {
			// An empty field with the normal font gets the hint back; an empty field already in
			// italic is switched to the normal font instead.
			if (!nameText.getFont().equals(italicFont)) {
				if(!Display.getDefault().getHighContrast()) {
					nameText.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
				}
				nameText.setFont(italicFont);
				nameText.setText(DSEMessages.AddAcceleratorWizardPage_NAME_HINT);
				nameText.setSelection(0);
			} else {
				nameText.setForeground(nameText.getParent().getForeground());
				nameText.setFont(Display.getDefault().getSystemFont());
			}
		} else {
			int textLength = nameText.getText().length();
			int hintLength = DSEMessages.AddAcceleratorWizardPage_NAME_HINT.length();
			// Typing in front of the hint yields input followed by the whole hint, e.g. "A" plus
			// hint; the text is cut at the caret so only the typed part remains.
			if(textLength > hintLength  && nameText.getText().endsWith(DSEMessages.AddAcceleratorWizardPage_NAME_HINT)) {
				final int caretPosition = nameText.getCaretPosition();
				nameText.setText(nameText.getText().substring(0,caretPosition));
				nameText.setForeground(nameText.getParent().getForeground());
				nameText.setFont(Display.getDefault().getSystemFont());
				// Places the caret after the kept input: the final length minus the hint length,
				// e.g. 1 for a single typed letter.
				nameText.setSelection(textLength - hintLength );
			}
		}
	}

	/**
	 * Checks the accelerator's name to be given to the created accelerator.
	 * 
	 * @return <code>true</code> if the name of the Accelerator is
	 *         syntactically and semantically correct.
	 */
	protected boolean validateAcceleratorName() {
		decoratedNameText.refreshDeco(null);

		final String text = nameText.getText();

		// remove the old AccessibleListener from nameText
		if (nameAccessibleListener != null) {
			// Only one accessibility listener at a time is attached, so a screen reader reads the
			// result of the latest check only.
			nameText.getAccessible().removeAccessibleListener(
					nameAccessibleListener);
		}
		GenericAccessibleAdapter correctListener = new GenericAccessibleAdapter(
				new String[] { DSEMessages.AddAcceleratorWizardPage_NameLabel,
						DSEMessages.AddAcceleratorWizardPage_NameTooltip });
		GenericAccessibleAdapter invalidFormatListener = new GenericAccessibleAdapter(
				new String[] { DSEMessages.AddAcceleratorWizardPage_NameLabel,
						DSEMessages.AddAcceleratorWizardPage_InvalidValue,
						DSEMessages.AddAcceleratorWizardPage_ErrorName });
		GenericAccessibleAdapter existingListener = new GenericAccessibleAdapter(
				new String[] { DSEMessages.AddAcceleratorWizardPage_NameLabel,
						DSEMessages.AddAcceleratorWizardPage_InvalidValue,
						DSEMessages.AddAcceleratorWizardPage_ErrorNameExisting });

		// An empty field or one still showing the hint counts as a missing name and reports the
		// same format error.
		if (text == null || text.isEmpty() || text.equals(DSEMessages.AddAcceleratorWizardPage_NAME_HINT)) {
			setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorName);
			decoratedNameText
					.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorName); 
			// let the screen reader read out the error details
			nameText.getAccessible().addAccessibleListener(
					invalidFormatListener);
			nameAccessibleListener = invalidFormatListener;
			return false;
		} else if (!namePattern.matcher(text).matches()) {
			// It is a format error if there are more than 8 characters, or
			// lower case are used...
			setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorName);
			decoratedNameText
					.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorName); 
			nameText.getAccessible().addAccessibleListener(
					invalidFormatListener);
			nameAccessibleListener = invalidFormatListener;
			return false;
		} else if (this.accelDSECategory.getChild(text) != null) {
			// is this name already existing in the dataSource explorer???
			setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorNameExisting);
			decoratedNameText
					.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorNameExisting); 
			nameText.getAccessible().addAccessibleListener(existingListener);
			nameAccessibleListener = existingListener;
			return false;
		}

		// everything is fine if we reach this point:
		// -------------------------------------------------------------------
		nameText.getAccessible().addAccessibleListener(correctListener);
		nameAccessibleListener = correctListener;
		return true;
	}

	/**
	 * Validates the content / entry fields of this wizard page, enables the
	 * <i>Finish</i> button or any errors messages.
	 */
	protected void validatePage() {
		// Clears the old message first so a passing check leaves no stale error shown.
		setErrorMessage(null);

		try {
			boolean accelOK = validateAcceleratorName();
			setPageComplete(accelOK);
		} catch (final Exception e) {
			setPageComplete(false);
			setErrorMessage(e.getLocalizedMessage());
		}
	}

	/**
	 * Does nothing on this page; the listeners call it only when locationSameAsName is set.
	 */
	protected void copyNameToLocation() {
	}

	protected void addNameFieldListeners() {
		/**
		 * Add all listeners to the <i>Name</i> text field.
		 * <li><code>ModifyListener</code> to toggle the hint and validate name input</li>
		 * <li><code>FocusListener</code> to remove or restore the hint</li>
		 * <li><code>VerifyListener</code>s to protect the hint and convert
		 * input to upper case</li>
		 */

		// when modifying the name, toggle the hint and validate the page
		// ------------------------------------------------
		final ModifyListener l = new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				toggleNameHint();
				// Set again after toggleNameHint so only the single change made by focusGained is
				// skipped.
				toggleNameText = true;
				if (locationSameAsName) {
					copyNameToLocation();
				}

				validatePage();
			}
		};

		final FocusListener focus = new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				if (!firstFocusGained) {
					if (nameText.getText().equals(
							DSEMessages.AddAcceleratorWizardPage_NAME_HINT)) {
						// Clearing the hint fires a modify event; toggleNameText false keeps
						// toggleNameHint from restoring the hint at once.
						toggleNameText = false;
						nameText.setText("");
						nameText.setForeground(nameText.getParent().getForeground());
						nameText.setFont(Display.getDefault()
								.getSystemFont());
					}
				}
				firstFocusGained = false;
			}

			@Override
			public void focusLost(FocusEvent e) {
				// An empty field on leaving shows the hint again, and then validation reports the
				// missing name.
				if (nameText.getText().isEmpty()) {
					nameText.setText(DSEMessages.AddAcceleratorWizardPage_NAME_HINT);
					if(!Display.getDefault().getHighContrast()) {
						nameText.setForeground(Display.getDefault()
								.getSystemColor(SWT.COLOR_DARK_GRAY));
					}
					nameText.setFont(italicFont);
				}
				if (locationSameAsName) {
					copyNameToLocation();
				}
				validatePage();

			}
		};

		// prevent data entry for the hint part
		final VerifyListener verify = new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// While only the hint is shown, edits are refused unless the caret is at position
				// 0, so typing goes in front of the hint and toggleNameHint can strip it.
				if (DSEMessages.AddAcceleratorWizardPage_NAME_HINT.equals(nameText
						.getText())) {
					int caret = nameText.getCaretPosition();
					if (caret > 0) {
						e.doit = false;
					}
				}
			}
		};

		// convert input to uppercase
		final VerifyListener notInHintVerify = new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// The hint itself is exempt so restoring it is not upper-cased; all other input is
				// upper-cased to fit the name pattern.
				if (!e.text.equals(DSEMessages.AddAcceleratorWizardPage_NAME_HINT)) {
					e.text = e.text.toUpperCase();
				}
			}
		};

		// Verify listeners run in the order added: the hint guard first, then the upper-casing.
		nameText.addVerifyListener(verify);
		nameText.addVerifyListener(notInHintVerify);
		nameText.addFocusListener(focus);
		nameText.addModifyListener(l);

		nameText.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				if (nameText.getText().equals(
						DSEMessages.AddAcceleratorWizardPage_NAME_HINT)) {
					nameText.setSelection(0);
					nameText.setText("");
				}
			}

		});

		nameText.addTraverseListener(new TraverseListener() {

			@Override
			public void keyTraversed(TraverseEvent e) {
				// Moving with an arrow key into the hint clears it, as a mouse click does.
				if (e.detail == SWT.TRAVERSE_ARROW_NEXT) {
					if (nameText.getText().equals(
							DSEMessages.AddAcceleratorWizardPage_NAME_HINT)) {
						nameText.setSelection(0);
						nameText.setText("");
					}
				}
			}
		});
	}
}
