/*
 * Builds a wizard page where the user picks discovery algorithms, configures each one, and chooses
 * how their results are combined: by sequence or by percentage weights. createControl builds three
 * parts: an algorithm table, a stacked area with one configuration section per algorithm (kept in
 * a map keyed by algorithm id), and a composition section. The page listens for property changes
 * from the table and from semantic-name sections, so it can switch the visible configuration,
 * refresh the composition lists or show a warning. Weight edits, radio-button clicks and every
 * property event all lead to validate. saveAllAlgorihmConfigsInAlgorithmDescriptors reads the map
 * that createControl fills, so it needs createControl to have run first.
 */
package com.ibm.datatools.metadata.discovery.ui.preferences;

import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIPlugin;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIResources;
import com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection;
import com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.SemanticNameConfigSection;
import com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class DiscoveryConfigPage extends WizardPage implements IWizardPage,
		PropertyChangeListener {
	private DiscoverySessionConfig fDiscoverySessionConfig;
	private boolean fIsMappingDbmToDbm;
	private AlgorithmDescriptionTableSection fAlgorithmDescriptionTableSection = null;
	private CompositionSection fCompositionSection = null;
	private Composite fAlgorithmConfigComposite = null;
	private StackLayout fAlgorithmConfigCompositeStackLayout = null;
	/**
	 * Filled in createControl. Each value's parent composite is one layer of the stack layout,
	 * which is why propertyChange can switch layers by algorithm id.
	 */
	private HashMap fAlgorithmConfigSections;// stores Map<AlgorithmId,
												// AlgorithmConfigSection>
												// mappings

	/**
	 * Constructor
	 * 
	 * @param pageName
	 */
	public DiscoveryConfigPage(String pageName,
			DiscoverySessionConfig discoverySessionConfig,
			boolean isMappingDbmToDbm) {
		super(pageName);

		this.fDiscoverySessionConfig = discoverySessionConfig;
		this.fIsMappingDbmToDbm = isMappingDbmToDbm;

		setTitle(DiscoveryUIResources.LBL_CONFIGPAGE_SPECIFY_ALGORITHMS);
		setDescription(DiscoveryUIResources.LBL_CONFIGPAGE_DESCRIPTION);
		setImageDescriptor(MSLEditorPlugin.getInstance().getImageDescriptor(
				"wizban/discovery_advancedconfig_wiz"));
	}

	public AlgorithmDescriptionTableSection getAlgorithmDescriptionTableSection() {
		return fAlgorithmDescriptionTableSection;
	} // getAlgorithmDescriptionTableSection()

	public CompositionSection getCompositionSection() {
		return fCompositionSection;
	} // getCompositionSection()

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {

		// The same descriptor list feeds both the UI descriptor lookup and the table, so the table
		// rows and the configuration sections come from one source.
		ArrayList algorithmDescriptorsForSession = fDiscoverySessionConfig
				.getAlgorithmDescriptors();

		ArrayList algorithmUiDescriptorsForSession = DiscoveryUIPlugin
				.getDefault().getDiscoveryUiRegistry()
				.getAlgorithmUiDescriptors(algorithmDescriptorsForSession);

		Composite compositeDiscoveryConfigPage = new Composite(parent, SWT.NONE);
		compositeDiscoveryConfigPage.setLayout(new GridLayout(1, true));

		// create algorithm section Table (including algorithm description and
		// algorithm configuration)
		this.fAlgorithmDescriptionTableSection = new AlgorithmDescriptionTableSection(
				compositeDiscoveryConfigPage);
		fAlgorithmDescriptionTableSection.addPropertyChangeListener(this);
		this.fAlgorithmDescriptionTableSection
				.createTableDiscoveryAlgorithms(algorithmDescriptorsForSession);

		// create a Composite for Algorithm Configuration Sections
		this.fAlgorithmConfigComposite = new Composite(
				compositeDiscoveryConfigPage, SWT.NONE);
		// A StackLayout shows only its topControl, so every algorithm's composite is created once
		// up front, and selecting an algorithm just changes topControl and re-lays out.
		this.fAlgorithmConfigCompositeStackLayout = new StackLayout();
		fAlgorithmConfigComposite
				.setLayout(fAlgorithmConfigCompositeStackLayout);
		fAlgorithmConfigComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		String initiallySelectedAlgorithmId = null;
		fAlgorithmConfigSections = new HashMap();
		Iterator iter = algorithmUiDescriptorsForSession.iterator();
		while (iter.hasNext()) {
			AlgorithmUiDescriptor algorithmUiDescriptor = (AlgorithmUiDescriptor) iter
					.next();

			if (initiallySelectedAlgorithmId == null) {
				// first item in the table was initially selected.
				initiallySelectedAlgorithmId = algorithmUiDescriptor
						.getAlgorithmId();
			}
			// Each section gets its own zero-margin wrapper composite, so getParent() on the
			// section returns exactly the layer that can be put on top of the stack.
			Composite compositeAlgorithmConfig = new Composite(
					fAlgorithmConfigComposite, SWT.NONE);
			GridLayout layout = new GridLayout(1, true);
			layout.marginHeight = 0;
			layout.marginWidth = 0;
			compositeAlgorithmConfig.setLayout(layout);

			AlgorithmConfigSection algorithmConfigSection = algorithmUiDescriptor
					.getAlgorithmConfigurationSection();
			algorithmConfigSection.createControl(compositeAlgorithmConfig,
					algorithmUiDescriptor);
			// Only semantic-name sections get the page as a listener; they are the source of the
			// "ConfigurationMessageChanged" events handled in propertyChange.
			if(algorithmConfigSection instanceof SemanticNameConfigSection) {
				((SemanticNameConfigSection)algorithmConfigSection).addPropertyChangeListener(this);
			}
			fAlgorithmConfigSections.put(algorithmUiDescriptor.getAlgorithmId(), algorithmConfigSection);
		} // while loop(iter)
		// Puts the first descriptor's wrapper composite on top, so the visible configuration
		// matches the initially selected table row.
		fAlgorithmConfigCompositeStackLayout.topControl = ((AlgorithmConfigSection) fAlgorithmConfigSections
				.get(initiallySelectedAlgorithmId)).getParent();

		// create composition metric widgets
		int composeMode;
		// The session's stored composition mode is passed to the composition section so it starts
		// in the saved mode.
		composeMode = fDiscoverySessionConfig.getSchemaMatchingConfig()
				.getCompositeMetricConfig().getCompositionMode();
		fCompositionSection = new CompositionSection(
				compositeDiscoveryConfigPage);
		fCompositionSection.createGroupComposition(null,
				algorithmUiDescriptorsForSession, composeMode);

		// add weight fields listeners
		addWeightModifyListeners();

		// Both radio buttons call validate, so the weight error message appears or disappears as
		// soon as the user switches composition mode.
		fCompositionSection.fRdBtnBySequence
				.addSelectionListener(new SelectionListener() {

					public void widgetSelected(SelectionEvent e) {
						validate();
					}

					public void widgetDefaultSelected(SelectionEvent e) {

					}
				});
		fCompositionSection.fRdBtnByWeight
				.addSelectionListener(new SelectionListener() {

					public void widgetSelected(SelectionEvent e) {
						validate();
					}

					public void widgetDefaultSelected(SelectionEvent e) {

					}
				});

		// Without this layout call the stack's top control would not be sized and shown.
		fAlgorithmConfigComposite.layout();
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(compositeDiscoveryConfigPage,
						"com.ibm.datatools.metadata.mapping.ui.mdmgr_map_disc_adv_confg");
		setControl(compositeDiscoveryConfigPage);

		// When the mapping is not DBM to DBM, algorithms with sampling parameters are grayed out
		// in the table.
		if (!this.fIsMappingDbmToDbm) {
			// gray out algorithms with sampling params in the algorithms table section
			this.fAlgorithmDescriptionTableSection
					.grayOutAlgorithmsWithSampling();
		}

	}// createControl()

	/**
	 * Handle property changes from the algorithm table, the composition
	 * section and the algorithm configuration sections.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// This is the event from AlgorithmDescriptionTable
		if (event.getPropertyName().equals("AlgorithmSelectionChanged")) { //$NON-NLS-1$
			// The new value carries the id of the newly selected row; it is the key into
			// fAlgorithmConfigSections.
			String algorithmId = (String)event.getNewValue();
			this.fAlgorithmConfigCompositeStackLayout.topControl = 
				((AlgorithmConfigSection)fAlgorithmConfigSections
						.get(algorithmId)).getParent();
			this.fAlgorithmConfigComposite.layout();
			this.setPageComplete(true);
		}
		else if (event.getPropertyName().equals(
				"PropUpdateComposition")) { //$NON-NLS-1$
			// A null list leaves both composition views unchanged. Otherwise the same list
			// refreshes both the sequence list and the weight rows.
			if (event.getNewValue() != null) {
				this.fCompositionSection
						.refreshListComposeBySequence((ArrayList) event
								.getNewValue());
				this.fCompositionSection.refreshCompositeByWeight(
						(ArrayList) event.getNewValue(), false);
			}
		}//  This is a message from SemanticNameConfigSection
		 else if (event.getPropertyName().equals(
				 "ConfigurationMessageChanged")) {
			 // The warning text travels in the event's old value, not its new value.
			 this.setMessage((String)event.getOldValue(), IMessageProvider.WARNING);
		}
		// Runs after every event, including ones whose property name matches none of the branches
		// above.
		this.validate();

	}// propertyChange()

	/**
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		// Needs at least one checked algorithm. In sequence mode that is enough. In weight mode
		// the weights must also total 100: two checked algorithms at 60 and 40 give true, while 60
		// and 30 give false.
		boolean pageComplete = false;
		if (this.fAlgorithmDescriptionTableSection
				.getCheckedAlgorithmsUiFromGui().size() > 0) {
			if (fCompositionSection.isBySequenceFromGui()) {
				// composition by Sequence has been chosen
				// no need to check more
				pageComplete = true;
			} else {
				if (fCompositionSection.isTotalWeightsEqualTo100Percent()) {
					pageComplete = true;
				}
			}
		}
		return pageComplete;
	}// isPageComplete()

	/**
	 * Sets the error message only in weight mode when the total is not 100 percent; otherwise it
	 * clears the message.
	 */
	public void validate() {
		if (!fCompositionSection.isBySequenceFromGui()) {
			if (!fCompositionSection.isTotalWeightsEqualTo100Percent()) {
				setErrorMessage(DiscoveryUIResources.ERROR_MSG_WEIGHT_PERCENT);
			} else {
				setErrorMessage(null);
			}
		} else {
			setErrorMessage(null);
		}

		// WizardPage.setPageComplete asks the container to update its buttons, and that update
		// calls the overridden isPageComplete. So the buttons follow the GUI state computed there,
		// whatever flag is passed here.
		setPageComplete(true);
	}

	private void addWeightModifyListeners() {
		Collection composeByWeightItems = fCompositionSection
				.getComposeByWeightItems();
		Iterator iter = composeByWeightItems.iterator();
		while (iter.hasNext()) {
			CompositionSection.ComposeByWeightItem composeByWeightItem = (CompositionSection.ComposeByWeightItem) iter
					.next();
			// Each weight text field gets its own listener, so every edit re-runs validate and the
			// error message tracks the running total.
			composeByWeightItem.getTextComposeByWeightPercent()
					.addModifyListener(new ModifyListener() {

						public void modifyText(ModifyEvent e) {
							validate();
						}
					});
		}

	}// addWeightModifyListeners()
	
	/**
	 * Goes through every section in the map, not just the checked algorithms, so each section
	 * writes its current settings back into its descriptor. The iteration order is the HashMap's
	 * order.
	 */
	public void saveAllAlgorihmConfigsInAlgorithmDescriptors() {
		Collection algorithmConfigSections = fAlgorithmConfigSections.values();
		Iterator iter = algorithmConfigSections.iterator();
		while(iter.hasNext()) {
			AlgorithmConfigSection algorithmConfigSection = (AlgorithmConfigSection)iter.next();
			algorithmConfigSection.saveAlgorithmConfigInAlgorithmDescriptor();
		} //while loop(iter)
	} //saveAllAlgorihmConfigsInAlgorithmDescriptors()

} // class DiscoveryConfigPage
