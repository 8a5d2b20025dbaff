/*
 * Collects the connection details for a new accelerator on a wizard page (name, location,
 * four-digit pairing code, IPv4 or IPv6 address and port) and keeps the page's completion state in
 * step with them. createControl builds the widgets in a two-column scrolled grid and then wires
 * listeners that call validatePage on each edit or focus loss. validatePage runs every field
 * validator, enables the test-connection button once address and port are valid, and marks the
 * page complete only when all checks pass. Numeric input is re-parsed with an English-locale ICU
 * DecimalFormat, so digits the parser accepts become ASCII digits before the regex checks and
 * before the getters hand values to AddAcceleratorJob. A stored-procedure version decides whether
 * the CESU-8 sort order may be kept; a test connection fetches it, and a change of address clears
 * it.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dse.AbstractAccelerator.UnicodeSortOrder;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.jobs.AddAcceleratorJob;
import com.ibm.datatools.aqt.dse.jobs.AddAcceleratorJob.TestConnection;
import com.ibm.datatools.aqt.ui.widgets.AbstractDecoratedControl;
import com.ibm.datatools.aqt.ui.widgets.DecoratedText;
import com.ibm.datatools.aqt.ui.widgets.HyperlinkedInfoLabelComposite;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.LayoutUtilities;
import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.NumberFormat;

import java.lang.reflect.InvocationTargetException;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.statushandlers.StatusManager;

@SuppressWarnings("restriction")
public class AddAcceleratorWizardPage extends AddVirtualAcceleratorWizardPage {
	protected Text locationText;
	protected DecoratedText decoratedLocationText;

	protected Text pinText; // pairing code
	protected DecoratedText decoratedPinText;
	/**
	 * Exactly four ASCII digits; it is applied only after getEnglishLocaleStringFromInputString
	 * has converted the pairing code.
	 */
	protected static final String pinRegex = "\\d{4}"; //$NON-NLS-1$;
	protected final Pattern pinPattern = Pattern.compile(pinRegex);

	protected Text ipText; // IP address
	protected DecoratedText decoratedIPText; // IP address
	protected static final String ipV4Regex = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}"; //$NON-NLS-1$;
	protected final Pattern ipV4Pattern = Pattern.compile(ipV4Regex);
	/**
	 * Shape-only IPv6 check: one to seven groups of up to four hex digits, each followed by a
	 * colon, then a final group of up to four. Empty groups are allowed, so "fe80::1" matches, and
	 * no further IPv6 structure is enforced.
	 */
	protected static final String ipV6Regex = "([0-9a-fA-F]{0,4}:){1,7}[0-9a-fA-F]{0,4}"; //$NON-NLS-1$;
	protected final Pattern ipV6Pattern = Pattern.compile(ipV6Regex);

	protected Text portText; // port
	protected DecoratedText decoratedPortText;
	/**
	 * The 1-65535 range is checked separately in validatePortComplete after this shape test.
	 */
	protected static final String portRegex = "\\d{1,5}"; //$NON-NLS-1$;
	protected final Pattern portPattern = Pattern.compile(portRegex);
	protected FormToolkit toolkit;
	protected Hyperlink link;
	protected Button testConnectionButton;
	protected ComboViewer sortOrderCombo;
	/**
	 * In this class only the sort-order combo listener sets this to CESU8, and the IP modify
	 * listener sets it back to UTF8.
	 */
	protected UnicodeSortOrder sortOrderSelected = UnicodeSortOrder.UTF8;

	/**
	 * The touched flags are set when a field gains focus. Until then an empty field fails
	 * validation quietly, with no error message or decoration, so a fresh page does not open full
	 * of errors.
	 */
	protected boolean isLocationTouched = false;
	protected boolean isPinTouched = false;
	protected boolean isIPAddressTouched = false;
	protected boolean isPortTouched = false;
	protected boolean validIP = false;
	protected boolean validSecCode = false;

	/**
	 * Each holds the accessible adapter currently attached to its field, so the next validation
	 * can remove it before adding a new one and only one adapter describes the field at a time.
	 */
	protected GenericAccessibleAdapter locationAccessibleListener;
	protected GenericAccessibleAdapter pinAccessibleListener;
	protected GenericAccessibleAdapter ipAccessibleListener;
	protected GenericAccessibleAdapter portAccessibleListener;
	/**
	 * Splits addresses into octets; String.split drops trailing empty pieces, so "10.1." yields
	 * two octets, while "10..1" keeps an empty middle one.
	 */
	protected final Pattern ipv4DotPattern = Pattern.compile("\\."); //$NON-NLS-1$
	protected final Pattern ipv4DecimalsPattern = Pattern.compile("\\d{1,3}"); //$NON-NLS-1$
	protected final Pattern ipv6ColonPattern = Pattern.compile(":"); //$NON-NLS-1$
	/**
	 * Allows zero to four hex digits, so the empty groups produced by "::" pass
	 * isProperIPv6Partial.
	 */
	protected final Pattern ipv6HexadecimalsPattern = Pattern.compile("^[0-9a-fA-F]{0,4}$"); //$NON-NLS-1$
	/**
	 * getEnglishLocaleStringFromInputString reassigns this to an English-locale instance. After
	 * the first conversion it no longer carries the default locale or the "0000" pattern that
	 * createPort applied.
	 */
	protected DecimalFormat df = new DecimalFormat();
	private AcceleratorCategory cat;
	/**
	 * Stored-procedure version reported by the last test connection. Null means unknown, which
	 * validateSortOrder reports as an unreachable host when CESU8 is selected.
	 */
	StoredProcVersion accelStoredProcVersion;
	/**
	 * Written into the port field by createPort.
	 */
	protected static final long DEFAULT_DRDA_PORT = 1400L; // 1-65535

	@Override
	public void dispose() {
		super.dispose();
		if (toolkit != null) {
			toolkit.dispose();
		}
	}

	protected AddAcceleratorWizardPage(String pageName, AcceleratorCategory cat) {
		super(pageName);
		// createControl does not use this value; it reads the category for jobs from the owning
		// AddAcceleratorWizard into accelDSECategory.
		this.cat = cat;
	}

	/**
	 * Returns location of accelerator (as entered in the location text box on the wizard page).
	 * 
	 * @return String contents of location text box
	 */
	public String getLocation() {
		return locationText.getText();
	}

	/**
	 * Returns sort order selected.
	 */
	public UnicodeSortOrder getSortOrder() {
		return sortOrderSelected;
	}

	/**
	 * @return String contents of PIN text box
	 */
	public String getLocaleIndependentPin() {
		// Converts with the fixed pattern "0000", so input longer than four characters, or text
		// that is not fully numeric, falls back to the raw text. "0042" stays "0042" because the
		// pattern keeps leading zeros.
		String inputPinString = pinText.getText();

		String outputPinString = getEnglishLocaleStringFromInputString(inputPinString, "0000");

		if ((outputPinString == null) || (outputPinString.isEmpty())) {
			outputPinString = inputPinString;
		}

		return outputPinString;
	}

	/**
	 * @return caller is responsible for checking that that String is a proper IP address
	 */
	public String getLocaleIndependentAddress() {
		// Only text that looks like a complete or partial IPv4 address is converted, octet by
		// octet. IPv6 text and anything else is returned unchanged, and a conversion that yields
		// nothing also falls back to the raw text.
		String inputIpAddressString = ipText.getText();

		String inputLocaleLastOctetString = inputIpAddressString;
		if (isProperIPv4Partial(inputIpAddressString)) {
			String englishIPaddressOctetString = getEnglishLocaleIPv4FromInputString(inputLocaleLastOctetString);

			if ((englishIPaddressOctetString != null) && (!englishIPaddressOctetString.isEmpty())) {
				inputLocaleLastOctetString = englishIPaddressOctetString;
			}
		}

		return inputLocaleLastOctetString;
	}

	/**
	 * @return String contents of Port text box, converted to English digits if possible
	 */
	public String getLocaleIndependentPort() {
		String inputPortString = portText.getText();

		// The zero pattern is as long as the input, so leading zeros survive: "01400" is
		// reformatted as "01400". Unparseable text such as "14a0" yields "", and the raw text is
		// returned.
		String outputPortString = getEnglishLocaleStringFromInputString(inputPortString, createPatternToInputLength(inputPortString));

		if ((outputPortString == null) || (outputPortString.isEmpty())) {
			outputPortString = inputPortString;
		}

		return outputPortString;
	}

	@Override
	public void createControl(Composite parent) {
		setTitle(DSEMessages.AddAcceleratorWizardPage_DescriptionTitle);
		setDescription(DSEMessages.AddAcceleratorWizardPage_Description);
		// Gives screen readers the page description when they query the parent.
		parent.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(DSEMessages.AddAcceleratorWizardPage_Description));
		if (AccessibilityUtility.IS_SCREEN_READER_USED) {
			// need to take focus away from the wizard title, otherwise, "Add
			// Accelerator" label is read out twice
			parent.forceFocus();
		}
		// The content sits in a scrolled composite so the form stays usable when the dialog is
		// smaller than the minimum size set below.
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		Composite content = new Composite(scrolledComposite, SWT.NONE);
		{
			// Two columns: each create method adds a label and its field, filling one row, while
			// the helpers that span both columns take a whole row.
			content.setLayout(new GridLayout(2, false));
			GridLayout layout = (GridLayout)content.getLayout();
			layout.marginWidth = 30;
			layout.marginHeight = 20;
			content.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// Measured from the name hint and a full eight-group IPv6 address, so the longest
			// expected address fits in the address and location fields.
			longTextfieldsWidth = LayoutUtilities.calculateControlWidth(content, new String[] { DSEMessages.AddAcceleratorWizardPage_NAME_HINT,
					"AAAA:AAAA:AAAA:AAAA:AAAA:AAAA:AAAA:AAAA" });
			// This call order fixes the row order in the grid. addListeners must come after all
			// create calls because it attaches listeners to locationText, ipText, portText and
			// pinText.
			createName(content);
			createLocation(content);
			createEmptyLine(content);
			createPin(content);
			createIPAddress(content);
			createPort(content);
			createHyperLink(content, DSEMessages.AddAcceleratorWizardPage_HowToObtainInformation,
					"com.ibm.datatools.aqt.doc.t_idaa_inst_obtain_pin");
			createEmptyLine(content);

			createTestConnection(content);

			createEmptyLine(content);
			createEmptyLine(content);
			addListeners();
		}

		// The page works only inside AddAcceleratorWizard, whose category supplies the profile for
		// test-connection jobs; any other wizard raises a RuntimeException.
		if (getWizard() instanceof AddAcceleratorWizard) {
			this.accelDSECategory = ((AddAcceleratorWizard)getWizard()).cat;
		} else {
			throw new RuntimeException("AddAcceleratorWizardPage: parent != AddAcceleratorWizard"); //$NON-NLS-1$
		}

		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_new_accelerator");
		scrolledComposite.setContent(content);
		// The minimum size equals the content's preferred size, so scroll bars appear only when
		// the visible area is smaller.
		scrolledComposite.setMinSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, content.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		// Starts incomplete; only validatePage can later complete the page.
		setPageComplete(false);
		setControl(scrolledComposite);
	}

	/**
	 * Builds the sort-order row: a read-only combo offering UTF8 and CESU8, wrapped in
	 * DecoratedCombo so it can show an error decoration.
	 */
	private void createUnicodeSortOrder(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(DSEMessages.AddAcceleratorWizardPage_ComboLabel);
		label.setToolTipText(NLS.bind(DSEMessages.AddAcceleratorWizardPage_ComboTooltip, UnicodeSortOrder.UTF8.getNlsDescription(),
				UnicodeSortOrder.CESU8.getNlsDescription()));
		deccombo = new DecoratedCombo(parent, SWT.READ_ONLY);
		sortOrderCombo = new ComboViewer((Combo)deccombo.getControl());
		sortOrderCombo.setContentProvider(new ArrayContentProvider());
		sortOrderCombo.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				// Each entry is labelled with its NLS string.
				return ((UnicodeSortOrder)element).getNlsString();
			}
		});
		sortOrderCombo.setInput(new UnicodeSortOrder[] { UnicodeSortOrder.UTF8, UnicodeSortOrder.CESU8 });
		sortOrderCombo.setSelection(new StructuredSelection(UnicodeSortOrder.UTF8));
		// validatePage enables the combo once address and port are valid, since checking CESU8
		// needs a host to query.
		sortOrderCombo.getCombo().setEnabled(false);
		sortOrderCombo.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection();
				if (selection instanceof IStructuredSelection) {
					IStructuredSelection sel = (IStructuredSelection)selection;
					if ((sel.size() > 0) && (sel.getFirstElement() instanceof UnicodeSortOrder)) {
						sortOrderSelected = (UnicodeSortOrder)sel.getFirstElement();
						// The version is fetched at most once per host. The ipText listener resets
						// it to null, so choosing CESU8 after an address change triggers a new
						// query.
						if ((sortOrderSelected == UnicodeSortOrder.CESU8) && (accelStoredProcVersion == null)) {
							// once CESU-8 is selected, query the stored proc version
							AddAcceleratorJob testAddJob = new AddAcceleratorJob(
									DSEMessages.AddAcceleratorWizardPage_TestConnectionJobTitle0, accelDSECategory, accelDSECategory.getProfile(),
									getName(), getLocation(), getLocaleIndependentPin(), getLocaleIndependentAddress(),
									getLocaleIndependentPort(), getSortOrder());
							try {
								// The job runs forked and without a cancel option in the wizard
								// container. If no version comes back, accelStoredProcVersion
								// stays null and validateSortOrder reports the host as
								// unreachable.
								TestConnection testConnectionsJob = testAddJob.new TestConnection(true);
								getWizard().getContainer().run(true, // fork
										false, // not cancellable
										testConnectionsJob);
								if (testAddJob.getAccelSPVersion() != null) {
									accelStoredProcVersion = testAddJob.getAccelSPVersion();
								}
							} catch (InvocationTargetException e) {
								// ignored
							} catch (InterruptedException e) {
								Throwable cause = e.getCause();
								if (cause == null) {
									cause = e;
								}
								StatusManager.getManager().handle(
										new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse",
												cause.getLocalizedMessage(), cause), StatusManager.SHOW);
							}
						}
						// Runs after every valid selection, so switching back to UTF8 also clears
						// the sort-order error.
						validatePage();
					}
				}

			}
		});
	}

	/**
	 * Attaches the listeners that drive validation: the superclass adds the name listeners and the
	 * rest are added here. Every text field revalidates the whole page when it changes, and
	 * gaining focus marks a field touched so that an empty field starts showing errors.
	 */
	private void addListeners() {
		addNameFieldListeners();
		ModifyListener nameModifyListener = new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validatePage();
			}
		};
		locationText.addModifyListener(nameModifyListener);
		FocusListener locationFocusListener = new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				isLocationTouched = true;

				// The user is now editing the location, so it no longer mirrors the name. If the
				// field only shows the name hint, it is cleared and given the normal colour and
				// font.
				locationSameAsName = false;
				if (locationText.getText().equals(DSEMessages.AddAcceleratorWizardPage_NAME_HINT)) {
					locationText.setText(""); //$NON-NLS-1$
					locationText.setForeground(locationText.getParent().getForeground());
					locationText.setFont(Display.getDefault().getSystemFont());
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
				// An empty location, or one equal to the name, is turned back into a copy of the
				// name so the two stay linked.
				if (locationText.getText().isEmpty() || locationText.getText().equals(nameText.getText())) {
					copyNameToLocation();

					locationSameAsName = true;
				}
				validatePage();
			}
		};
		locationText.addFocusListener(locationFocusListener);
		VerifyListener uppercaseListener = new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				// Inserted text is upper-cased unless it is exactly the name hint. This lets
				// copyNameToLocation copy the hint unchanged, and lets validateLocation still
				// recognize it.
				if (!e.text.equals(DSEMessages.AddAcceleratorWizardPage_NAME_HINT)) {
					e.text = e.text.toUpperCase();
				}
			}
		};
		locationText.addVerifyListener(uppercaseListener);
		ipText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				String inputLocaleIpAddressString = ipText.getText();

				// if host string is modified, reset accel SP version
				accelStoredProcVersion = null;
				// A CESU8 choice was checked against the previous host, so the combo falls back to
				// UTF8 and the choice must be made and checked again.
				if (sortOrderSelected == UnicodeSortOrder.CESU8) {
					sortOrderCombo.setSelection(new StructuredSelection(UnicodeSortOrder.UTF8));
					sortOrderSelected = UnicodeSortOrder.UTF8;
				}

				// validatePage runs in both branches. Text that is a valid prefix of an IPv4 or
				// IPv6 address, such as "192.168.", also has its decoration and address error
				// cleared, so no error shows while an address is still being typed.
				if (isProperIPv4Partial(inputLocaleIpAddressString) || isProperIPv6Partial(inputLocaleIpAddressString)) {
					validatePage();
					decoratedIPText.refreshDeco(null);
					if ((getErrorMessage() != null) && (getErrorMessage().equals(DSEMessages.AddAcceleratorWizardPage_ErrorAddress))) {
						setErrorMessage(null);
					}
				} else {
					validatePage();
				}
			}
		});
		ipText.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				isIPAddressTouched = true;
			}

			@Override
			public void focusLost(FocusEvent e) {
				validatePage();
			}

		});

		portText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validatePage();
			}
		});
		portText.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				isPortTouched = true;
			}

			@Override
			public void focusLost(FocusEvent e) {
				validatePage();
			}

		});
		pinText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				String pinInput = pinText.getText();
				// A valid prefix such as "12" hides the PIN error while typing; a letter or a
				// fifth digit leaves the error from validatePage in place.
				if (isProperPairingCodePartial(pinInput)) {
					// Conversion check successful
					validatePage();
					decoratedPinText.refreshDeco(null);
					if ((getErrorMessage() != null) && (getErrorMessage().equals(DSEMessages.AddAcceleratorWizardPage_ErrorPin))) {
						setErrorMessage(null);
					}
				} else {
					validatePage();
				}
			}
		});
		pinText.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				isPinTouched = true;
			}

			@Override
			public void focusLost(FocusEvent e) {
				validatePage();
			}

		});
	}

	/**
	 * Adds the button that tests the connection with the values currently entered; it starts
	 * disabled, and validatePage enables it once address and port are valid.
	 */
	private void createTestConnection(Composite container) {
		testConnectionButton = new Button(container, SWT.NONE);
		testConnectionButton.setText(DSEMessages.AddAcceleratorWizardPage_TestConnectionButton);
		testConnectionButton.setToolTipText(DSEMessages.AddAcceleratorWizardPage_IPAddressTooltip);
		testConnectionButton.setLayoutData(new GridData(SWT.RIGHT, SWT.DEFAULT, false, false, 2, 1));
		testConnectionButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The getters convert PIN, address and port to ASCII digits before they reach the
				// job.
				AddAcceleratorJob testAddJob = new AddAcceleratorJob(DSEMessages.AddAcceleratorWizardPage_TestConnectionJobTitle0,
						accelDSECategory, accelDSECategory.getProfile(), getName(), getLocation(), getLocaleIndependentPin(),
						getLocaleIndependentAddress(), getLocaleIndependentPort(), getSortOrder());
				try {
					// Here the flag is false, unlike the sort-order query, which passes true. A
					// returned stored-procedure version is kept and the page revalidated, so a
					// pending CESU8 choice can pass.
					TestConnection testConnectionsJob = testAddJob.new TestConnection(false);
					getWizard().getContainer().run(true, // fork
							false, // not cancellable
							testConnectionsJob);
					if (testAddJob.getAccelSPVersion() != null) {
						accelStoredProcVersion = testAddJob.getAccelSPVersion();
						validatePage();
					}
				} catch (InvocationTargetException e1) {
					// ignored
				} catch (InterruptedException e1) {
					Throwable cause = e1.getCause();
					if (cause == null) {
						cause = e1;
					}
					StatusManager.getManager().handle(
							new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", cause.getLocalizedMessage(), cause),
							StatusManager.SHOW);
				}
			}
		});
		// The accessible description combines the button text, the tooltip and an extra
		// explanation.
		testConnectionButton.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(new String[] { testConnectionButton.getText(), testConnectionButton.getToolTipText(),
						DSEMessages.AddAcceleratorWizardPage_TestConnectionButtonAccessibleInformation }));
		testConnectionButton.setEnabled(false);
	}

	/**
	 * Spans both grid columns so the help link gets its own row.
	 */
	private static HyperlinkedInfoLabelComposite createHyperLink(Composite container, String text, String helpId) {
		HyperlinkedInfoLabelComposite result = new HyperlinkedInfoLabelComposite(container, SWT.NONE, text, helpId);
		{
			GridData gridData = new GridData();
			gridData.horizontalSpan = 2;
			result.setLayoutData(gridData);
		}
		return result;
	}

	/**
	 * Adds the port row and pre-fills it with DEFAULT_DRDA_PORT, formatted by the default-locale
	 * df with pattern "0000". If formatting throws, the plain decimal string "1400" is used
	 * instead.
	 */
	private void createPort(Composite parent) {
		final Label portLabel = new Label(parent, SWT.NONE);
		portLabel.setText(DSEMessages.AddAcceleratorWizardPage_PortLabel);

		decoratedPortText = new DecoratedText(parent, SWT.BORDER | SWT.TRAIL);
		{
			portText = (Text)decoratedPortText.getControl();
			if ((portText != null) && (df != null)) {
				df.applyPattern("0000"); //$NON-NLS-1$
				String defaultPortString;
				try {
					defaultPortString = df.format(DEFAULT_DRDA_PORT);
				} catch (RuntimeException e) {
					defaultPortString = String.valueOf(DEFAULT_DRDA_PORT);
				}
				portText.setText(defaultPortString);
			}
		}
		// Fixed width hint of 70, since ports have at most five digits.
		decoratedPortText.setLayoutData(new GridData(70, SWT.DEFAULT));
	}

	private void createIPAddress(Composite parent) {
		final Label addressLabel = new Label(parent, SWT.NONE);
		addressLabel.setText(DSEMessages.AddAcceleratorWizardPage_AddressLabel);
		decoratedIPText = new DecoratedText(parent, SWT.BORDER);
		// Uses the long width computed in createControl so a full IPv6 address fits.
		decoratedIPText.setLayoutData(new GridData(longTextfieldsWidth, SWT.DEFAULT));
		{
			ipText = (Text)decoratedIPText.getControl();
		}
	}

	/**
	 * Adds the pairing-code row; validateSecurityCode and isProperPairingCodePartial check its
	 * text.
	 */
	private void createPin(Composite parent) {
		Label pinLabel = new Label(parent, SWT.NONE);
		pinLabel.setText(DSEMessages.AddAcceleratorWizardPage_PinLabel);
		pinLabel.setToolTipText(DSEMessages.AddAcceleratorWizardPage_PinTooltip);

		decoratedPinText = new DecoratedText(parent, SWT.BORDER);
		pinText = (Text)decoratedPinText.getControl();
	}

	/**
	 * Zero-size label spanning both columns, used as a spacer row that keeps later label-field
	 * pairs aligned.
	 */
	private static void createEmptyLine(Composite parent) {
		Label misc = new Label(parent, SWT.NONE);
		misc.setLayoutData(new GridData(0, 0, false, false, 2, 1));
	}

	/**
	 * The location starts linked to the name: it is marked as the same and filled with a copy of
	 * the name text, colour and font.
	 */
	private void createLocation(Composite parent) {
		// create text field and label
		Label locationLabel = new Label(parent, SWT.NONE);
		locationLabel.setText(DSEMessages.AddAcceleratorWizardPage_LocationLabel);
		locationLabel.setToolTipText(DSEMessages.AddAcceleratorWizardPage_LocationTooltip);
		decoratedLocationText = new DecoratedText(parent, SWT.BORDER);

		decoratedLocationText.setLayoutData(new GridData(longTextfieldsWidth, SWT.DEFAULT));
		locationText = (Text)decoratedLocationText.getControl();
		locationSameAsName = true;

		copyNameToLocation();
	}

	@Override
	protected void copyNameToLocation() {
		locationText.setText(nameText.getText());
		locationText.setForeground(nameText.getForeground());
		locationText.setToolTipText(DSEMessages.AddAcceleratorWizardPage_AcceleratorNameToolTip);
		locationText.setFont(nameText.getFont());
	}

	// * Validates the text fields;
	// * if passed, enables the Finish button
	// * If failed, disables the Finish button
	//
	@Override
	protected void validatePage() {
		// No error message
		setErrorMessage(null);

		// Every validator runs without short-circuiting, so each field's decoration and accessible
		// text is refreshed on every call. The message shown comes from the last validator that
		// set one, and an untouched empty field resets it to null, which also removes a message
		// set by an earlier validator.
		try {
			boolean sortOrderValid = validateSortOrder();
			boolean port = validatePortComplete();
			boolean address = validateAddressComplete();
			boolean sec = validateSecurityCode();
			boolean loc = validateLocation();
			boolean name = validateAcceleratorName();
			// The test button and sort-order combo only need a host to contact, so they depend on
			// address and port alone.
			testConnectionButton.setEnabled(address && port);
			if (sortOrderCombo != null) {
				sortOrderCombo.getCombo().setEnabled(address && port);
			}
			setPageComplete(address && port && sec && loc && name && sortOrderValid);
		} catch (Exception _e) {
			setPageComplete(false);
			String message = _e.getLocalizedMessage();

			if (message == null || message.length() == 0) {
				message = _e.toString();
			}

			setErrorMessage(message);
		}
	}

	/**
	 * UTF8 passes without a check. CESU8 needs a known stored-procedure version that supports it,
	 * and an unknown version is reported as a host that cannot be reached. The combo decoration is
	 * cleared first so only the current result shows.
	 */
	private boolean validateSortOrder() {
		if (deccombo != null) {
			deccombo.refreshDeco(null);
		}
		if (sortOrderSelected == UnicodeSortOrder.UTF8) {
			return true;
		} else if (accelStoredProcVersion != null) {
			if (accelStoredProcVersion.supportsCESU8()) {
				return true;
			} else {
				setErrorMessage(DSEMessages.AddAcceleratorWizardPage_SortOrderErrorMessage);
				deccombo.refreshDeco(DSEMessages.AddAcceleratorWizardPage_SortOrderErrorDeco);
			}
		} else {
			deccombo.refreshDeco(DSEMessages.AddAcceleratorWizardPage_CannotReachDeco);
			setErrorMessage(DSEMessages.AddAcceleratorWizardPage_CannotReachErrorMessage);
		}
		return false;
	}

	// * Validates port field
	// *
	// * @return true if successful, return false if unsuccessful
	// */
	protected boolean validatePortComplete() {
		// Empty input fails, showing an error only once the field has been touched. Other input is
		// converted with a pattern of its own length and must then be one to five digits within
		// 1-65535: "01400" passes, "65536" and "0" fail, and "-1" converts to "-1" and fails the
		// regex.
		decoratedPortText.refreshDeco(null);
		String inputPortString = portText.getText();

		// Removes the adapter added by the previous call so that only the current valid or invalid
		// description stays attached.
		if (portAccessibleListener != null) {
			portText.getAccessible().removeAccessibleListener(portAccessibleListener);
		}
		GenericAccessibleAdapter validAccInfo = new GenericAccessibleAdapter(DSEMessages.AddAcceleratorWizardPage_PortLabel);
		GenericAccessibleAdapter invalidAccInfo = new GenericAccessibleAdapter(new String[] {
				DSEMessages.AddAcceleratorWizardPage_PortLabel, DSEMessages.AddAcceleratorWizardPage_InvalidValue,
				DSEMessages.AddAcceleratorWizardPage_ErrorPort });

		if (inputPortString == null || inputPortString.isEmpty()) {
			if (isPortTouched) {
				setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorPort);
				decoratedPortText.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorPort);
				portText.getAccessible().addAccessibleListener(invalidAccInfo);
				portAccessibleListener = invalidAccInfo;
			} else {
				setErrorMessage(null);
				decoratedPortText.refreshDeco(null);
				portText.getAccessible().addAccessibleListener(validAccInfo);
				portAccessibleListener = validAccInfo;
			}
			return false;
		}

		String outputPortString = getEnglishLocaleStringFromInputString(inputPortString,
				createPatternToInputLength(inputPortString));

		// If conversion fails the raw text is checked, so a non-numeric entry such as "14a0" fails
		// the regex.
		if ((outputPortString != null) && (!outputPortString.isEmpty())) {
			inputPortString = outputPortString;
		}

		Matcher portMatcher = portPattern.matcher(inputPortString);
		// The regex limits the port to at most five digits, so parseInt cannot overflow. The range
		// 1-65535 is checked here.
		if (portMatcher.matches() && (Integer.parseInt(inputPortString) >= 1) && (Integer.parseInt(inputPortString) <= 65535)) {
			portText.getAccessible().addAccessibleListener(validAccInfo);
			portAccessibleListener = validAccInfo;
			return true;
		} else {
			setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorPort);
			decoratedPortText.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorPort);
			portText.getAccessible().addAccessibleListener(invalidAccInfo);
			portAccessibleListener = invalidAccInfo;
			return false;
		}
	}

	// * Validates IP address field
	// *
	// * @return true if successful, return false if unsuccessful
	// */
	protected boolean validateAddressComplete() {
		// Same flow as the port check. After the empty case, isProperIPAddress decides, so a host
		// name such as "db.local" is rejected and only numeric IPv4 or hex IPv6 forms pass.
		decoratedIPText.refreshDeco(null);
		String inputHostString = ipText.getText();

		if (ipAccessibleListener != null) {
			ipText.getAccessible().removeAccessibleListener(ipAccessibleListener);
		}
		GenericAccessibleAdapter validAccInfo = new GenericAccessibleAdapter(DSEMessages.AddAcceleratorWizardPage_AddressLabel);
		GenericAccessibleAdapter invalidAccInfo = new GenericAccessibleAdapter(new String[] {
				DSEMessages.AddAcceleratorWizardPage_AddressLabel, DSEMessages.AddAcceleratorWizardPage_InvalidValue,
				DSEMessages.AddAcceleratorWizardPage_ErrorAddress });

		if (inputHostString == null || inputHostString.isEmpty()) {
			if (isIPAddressTouched) {
				setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorAddress);
				decoratedIPText.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorAddress);
				ipText.getAccessible().addAccessibleListener(invalidAccInfo);
				ipAccessibleListener = invalidAccInfo;
			} else {
				setErrorMessage(null);
				decoratedIPText.refreshDeco(null);
				ipText.getAccessible().addAccessibleListener(validAccInfo);
				ipAccessibleListener = validAccInfo;
			}
			return false;
		}

		if (!isProperIPAddress(inputHostString)) {
			setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorAddress);
			decoratedIPText.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorAddress);
			ipText.getAccessible().addAccessibleListener(invalidAccInfo);
			ipAccessibleListener = invalidAccInfo;
			return false;
		} else {
			ipText.getAccessible().addAccessibleListener(validAccInfo);
			ipAccessibleListener = validAccInfo;
			return true;
		}
	}

	// * Validates PIN code input field (pair code)
	// *
	// * @return true if successful, return false if unsuccessful
	// */
	protected boolean validateSecurityCode() {
		// The raw length must be exactly four before conversion, so "123" and "12345" fail at
		// once. Four characters are then converted with pattern "0000" and must be four ASCII
		// digits; "12a4" fails because the conversion yields nothing and the raw text is matched.
		decoratedPinText.refreshDeco(null);
		String inputPinString = pinText.getText();

		if (pinAccessibleListener != null) {
			pinText.getAccessible().removeAccessibleListener(pinAccessibleListener);
		}
		GenericAccessibleAdapter validAccInfo = new GenericAccessibleAdapter(new String[] { DSEMessages.AddAcceleratorWizardPage_PinLabel,
				DSEMessages.AddAcceleratorWizardPage_PinTooltip });
		GenericAccessibleAdapter invalidAccInfo = new GenericAccessibleAdapter(new String[] {
				DSEMessages.AddAcceleratorWizardPage_PinLabel, DSEMessages.AddAcceleratorWizardPage_InvalidValue,
				DSEMessages.AddAcceleratorWizardPage_ErrorPin });

		if (inputPinString == null || inputPinString.isEmpty() || (inputPinString.length() != 4)) {
			if (isPinTouched) {
				setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorPin);
				decoratedPinText.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorPin);
				pinText.getAccessible().addAccessibleListener(invalidAccInfo);
				pinAccessibleListener = invalidAccInfo;
			} else {
				setErrorMessage(null);
				decoratedPinText.refreshDeco(null);
				pinText.getAccessible().addAccessibleListener(validAccInfo);
				pinAccessibleListener = validAccInfo;
			}
			return false;
		}
		String outputPinString = getEnglishLocaleStringFromInputString(inputPinString, "0000");
		if ((outputPinString != null) && (!outputPinString.isEmpty())) {
			inputPinString = outputPinString;
		}
		Matcher m = pinPattern.matcher(inputPinString);
		if (!m.matches()) {
			setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorPin);
			decoratedPinText.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorPin);
			pinText.getAccessible().addAccessibleListener(invalidAccInfo);
			pinAccessibleListener = invalidAccInfo;
			return false;
		}
		pinText.getAccessible().addAccessibleListener(validAccInfo);
		pinAccessibleListener = validAccInfo;
		return true;
	}

	// * Validates the location text field
	// *
	// * @return true if successful, false otherwise
	// */
	protected boolean validateLocation() {
		// Empty input and the name hint both count as no location. Any other text must match the
		// superclass's namePattern.
		decoratedLocationText.refreshDeco(null);
		String inputLocationString = locationText.getText();

		if (locationAccessibleListener != null) {
			locationText.getAccessible().removeAccessibleListener(locationAccessibleListener);
		}
		GenericAccessibleAdapter validAccInfo = new GenericAccessibleAdapter(new String[] {
				DSEMessages.AddAcceleratorWizardPage_LocationLabel, DSEMessages.AddAcceleratorWizardPage_LocationTooltip });
		GenericAccessibleAdapter invalidAccInfo = new GenericAccessibleAdapter(new String[] {
				DSEMessages.AddAcceleratorWizardPage_LocationLabel, DSEMessages.AddAcceleratorWizardPage_InvalidValue,
				DSEMessages.AddAcceleratorWizardPage_ErrorLocation });

		if (inputLocationString == null || inputLocationString.isEmpty() || inputLocationString.equals(DSEMessages.AddAcceleratorWizardPage_NAME_HINT)) {
			if (isLocationTouched) {
				setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorLocation);
				decoratedLocationText.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorLocation);
				locationText.getAccessible().addAccessibleListener(invalidAccInfo);
				locationAccessibleListener = invalidAccInfo;
			} else {
				setErrorMessage(null);
				decoratedLocationText.refreshDeco(null);
				locationText.getAccessible().addAccessibleListener(validAccInfo);
				locationAccessibleListener = validAccInfo;
			}
			return false;
		}
		Matcher m = namePattern.matcher(inputLocationString);
		if (!m.matches()) {
			setErrorMessage(DSEMessages.AddAcceleratorWizardPage_ErrorLocation);
			decoratedLocationText.refreshDeco(DSEMessages.AddAcceleratorWizardPage_ErrorLocation);
			locationText.getAccessible().addAccessibleListener(invalidAccInfo);
			locationAccessibleListener = invalidAccInfo;
			return false;
		}
		locationText.getAccessible().addAccessibleListener(validAccInfo);
		locationAccessibleListener = validAccInfo;
		return true;
	}

	// * Checks formal validity of input string as being a valid IPv4 or IPv6 address
	// * -- doesn't try to resolve Domain Name System and therefore
	// * does not tell whether this address really exists
	// * @param inputString string to analyze
	// * @return true if the string has the form of an IPv4 or IPv6 address
	// */
	public boolean isProperIPAddress(String inputString) {
		String inputLocaleLastOctetString = inputString;
		String outputLastOctetString = getEnglishLocaleIPv4FromInputString(inputString);
		if ((inputString != null) && (inputString.endsWith(".") || inputString.endsWith(":"))) { //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}
		if ((outputLastOctetString != null) && (!outputLastOctetString.isEmpty())) {
			inputLocaleLastOctetString = outputLastOctetString;
		}
		Matcher ipv4Matcher = ipV4Pattern.matcher(inputLocaleLastOctetString);
		if (ipv4Matcher.matches()) {
			// The IPv4 regex has just limited each octet to three digits, so parseInt cannot
			// overflow.
			for (String octet: ipv4DotPattern.split(inputLocaleLastOctetString)) {
				if (Integer.parseInt(octet) > 255) {
					return false;
				}
			}
			return true;
		}
		Matcher ipv6Matcher = ipV6Pattern.matcher(inputString);
		if (ipv6Matcher.matches()) {
			return true;
		}

		return false;
	}

	// *
	// * Checks if String (partial IPv4 address) is a proper IPv4 address
	// * @param address input string
	// * @return true if matches, false otherwise
	// */
	public boolean isProperIPv4Partial(String address) {
		// Accepts prefixes of an IPv4 address while typing: at most four octets, no dot after a
		// fourth octet, and every octet one to three digits after conversion. "192.168." passes
		// because split drops the trailing empty piece, "192..1" fails on its empty middle octet,
		// and "1.2.3.4." fails.
		if ((address == null) || (address.trim().length() == 0)) {
			return false;
		}

		String[] octets = ipv4DotPattern.split(address);
		if (octets.length > 4) {
			return false;
		}
		if ((octets.length == 4) && address.endsWith(".")) { //$NON-NLS-1$
			return false;
		}
		for (String s: octets) {
			// Octets never contain a dot, so conversion fails only on text that is not fully
			// numeric, and the resulting empty string rejects the whole address.
			String tempOctet = getEnglishLocaleStringFromInputString(s, createPatternToInputLength(s));
			if (tempOctet.length() == 0) {
				return false;
			}
			Matcher m = ipv4DecimalsPattern.matcher(tempOctet);
			if (!m.matches()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Method converts localized digits to Arabic-based English digits
	 * 
	 * @return the converted string, or an empty string if the input cannot be converted
	 */
	private String getEnglishLocaleStringFromInputString(final String inputString, final String patternString) {
		// Parses the input with an English-locale ICU DecimalFormat and reformats it with the zero
		// pattern, so accepted digits come out as ASCII and leading zeros are kept: "007" with
		// "000" gives "007". The input must be non-empty, no longer than the pattern, free of dots
		// and consumed entirely; otherwise, or if parsing throws, the result is "".
		if ((df != null) && (inputString != null) && (!inputString.isEmpty()) && (patternString != null) && (!patternString.isEmpty())
				&& (inputString.length() <= patternString.length()) && (!inputString.contains("."))) { //$NON-NLS-1$
			NumberFormat instance = NumberFormat.getInstance(Locale.ENGLISH);
			if (instance instanceof DecimalFormat) {
				// Replaces the shared df field, so every later use of df gets the English-locale
				// instance.
				df = (DecimalFormat)instance;

				df.applyPattern(patternString);
				ParsePosition position = new ParsePosition(0);
				try {
					Number parsedNumber = df.parse(inputString, position);
					// Requiring the parse position at the end of the input rejects partial parses:
					// "12a" stops after "12" and yields "".
					if ((position.getIndex() == inputString.length()) && (parsedNumber != null)) {
						return df.format(parsedNumber);
					}
				} catch (RuntimeException e) {
					// we may be unable to format string
					return ""; //$NON-NLS-1$
				}
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Method creates string of zeroes to pattern input string
	 */
	private static String createPatternToInputLength(String inputString) {
		// One zero per input character, so "1400" gives "0000". An empty input gives an empty
		// pattern, which makes the conversion return "".
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < inputString.length(); i++) {
			sb.append("0"); //$NON-NLS-1$
		}
		return sb.toString().trim();
	}

	// *
	// * Checks if String (partial IPv6 address) is a proper IPv6 address
	// * @param address input string
	// * @return true if matches, false otherwise
	// */
	public boolean isProperIPv6Partial(String address) {
		// Accepts prefixes of an IPv6 address: at most eight colon-separated groups of zero to
		// four hex digits each. Dots are not hex, so "1.2" fails here, while a plain number such
		// as "1234" passes both this and the IPv4 prefix check.
		if ((address == null) || (address.trim().length() == 0)) {
			return false;
		}

		String[] hexstets = ipv6ColonPattern.split(address);
		if (hexstets.length > 8) {
			return false;
		}
		for (String s: hexstets) {
			Matcher m = ipv6HexadecimalsPattern.matcher(s);
			if (!m.matches()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Method converts the octets of an IPv4 input string to English digits
	 */
	private String getEnglishLocaleIPv4FromInputString(final String inputString) {
		// Converts each dot-separated piece with a pattern of its own length and rejoins the
		// pieces with dots. A piece that cannot be converted becomes empty, so "db.local" yields
		// "." rather than an empty string, and callers only test the result for emptiness.
		StringBuffer outputString = new StringBuffer();

		if ((inputString != null) && (!inputString.isEmpty())) {
			String[] octets = ipv4DotPattern.split(inputString);
			for (int i = 0; i < octets.length; i++) {
				outputString.append(getEnglishLocaleStringFromInputString(octets[i], createPatternToInputLength(octets[i])));
				if (i < (octets.length - 1)) {
					outputString.append("."); //$NON-NLS-1$
				}
			}
		}

		return outputString.toString().trim();
	}

	// *
	// * Checks input string against PIN code/pair code pattern
	// * @return true if matches, false otherwise
	// */
	public boolean isProperPairingCodePartial(String inputString) {
		// Accepts one to four digits after conversion, for use while typing. An empty field
		// converts to "" and fails the digit check, so it never counts as a valid prefix.
		String inputPinString = inputString;

		String englishPinString = getEnglishLocaleStringFromInputString(inputString, createPatternToInputLength(inputString));
		if ((englishPinString != null) && (!englishPinString.isEmpty())) {
			inputPinString = englishPinString;
		}

		return ((inputPinString.length() <= 4) && Pattern.matches("^\\d+$", inputPinString)); //$NON-NLS-1$
	}

	/**
	 * Decorated wrapper created by createUnicodeSortOrder; validateSortOrder tests it for null
	 * before the first decoration refresh.
	 */
	private DecoratedCombo deccombo;
	private HyperlinkedInfoLabelComposite sortOrderHelp;

	/**
	 * Lets the sort-order combo show error decorations through refreshDeco, like the DecoratedText
	 * fields; createControl supplies a plain SWT Combo with the given style.
	 */
	class DecoratedCombo extends AbstractDecoratedControl {

		public DecoratedCombo(Composite parent, int style) {
			super(parent, style);
		}

		@Override
		protected Control createControl(Composite parent, int style2) {
			return new Combo(parent, style2);
		}

	}
}
