/*
 * Property sheet section for a mart diagram that shows the mart's estimated size, the memory of a
 * chosen accelerator size, and the free memory on each connected accelerator compared against the
 * mart size. createControls builds the widgets once. setInput then runs on each selection change:
 * it takes the Mart behind the selected diagram part, moves the size listener onto it, finds the
 * editor and sets the size combo from the editor's saved size or the preference. refresh fills
 * every value from the Mart and the editor's database cache, rebuilding the per-accelerator rows,
 * and it is triggered by the combo, by the mart size listener and by the framework. refresh does
 * nothing until setInput has found a Mart, and dispose detaches the listener and frees the font.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.Activator;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.DelayedMartSizeListener;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.listeners.MartSizeListener;
import com.ibm.datatools.aqt.martmodel.util.AcceleratorNotification;
import com.ibm.datatools.aqt.martmodel.util.MartModelUtilities;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.preferences.ShirtSize;
import com.ibm.datatools.aqt.utilities.AcceleratorRegistry;
import com.ibm.datatools.aqt.utilities.IAcceleratorInfo;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.ArrayList;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeDiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MartSpaceRequiredPropertyPage extends AbstractModelerPropertySection implements
		IPropertySourceProvider
{
	/**
	 * Editor whose t-shirt size, database cache and worker node count feed refresh; taken from the
	 * selected part or found through MartDiagramUtilities.findEditor, and it may be null, in which
	 * case combo changes are not stored and the accelerator rows are skipped.
	 */
	private MartDiagramEditor mde;

	// These come from the currently selected mart.
	MartEditPart partItem;
	/**
	 * Mart behind the selected diagram; it holds martSizeListener while assigned and stays null
	 * until setInput meets a diagram whose element is a Mart.
	 */
	private Mart domainModel;

	// Mart size stuff
	private Text estimatedSizeText;
	/**
	 * Created once in createControls and shared by every value field, including rows rebuilt on
	 * each refresh; dispose releases it because this section created it.
	 */
	Font boldFont;

	// Join execution time stuff
	private Text textIfAllJoinsAreRuntime;
	private Text textIfAllJoinsAreLoadtime;

	// T-shirt size / RAM availability stuff
	private Composite composite;
	private CCombo sizeOfAcceleratorCombo;
	private Group left;
	private Text totalMemoryAvailableText;
	private Text availableMemoryCantBeDeterminedText;
	private Label totalMemoryAvailableLabel;
	/**
	 * Label and text of every per-accelerator row from the last refresh, kept so the next refresh
	 * can dispose them before building new ones.
	 */
	private ArrayList<Control> accelRamControls = new ArrayList<Control>();


	/**
	 * The inner handler ignores the mart and sum it is given and refreshes the whole section from
	 * domainModel; the isDisposed check stops a late notification from touching widgets that are
	 * gone.
	 */
	private MartSizeListener martSizeListener = new DelayedMartSizeListener(new MartSizeListener()
	{
		public void handleMartSizeChanged(final Mart mart, final double sumSizes)
		{
			if (!isDisposed())
			{
				refresh();
			}
		}
	});

	/**
	 * Builds a FormLayout composite with two groups side by side: the left one holds size, t-shirt
	 * size and memory rows, the right one the join-time controls, which is hidden at the end. The
	 * value fields stay empty here and are only filled by refresh.
	 */
	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage aTabbedPropertySheetPage)
	{
		super.createControls(parent, aTabbedPropertySheetPage);

		composite = getWidgetFactory().createFlatFormComposite(parent);
		composite.setLayout(new FormLayout());
		FormData mainDataMartSize = new FormData();
		mainDataMartSize.left = new FormAttachment(0, 5);
		mainDataMartSize.right = new FormAttachment(100, -5);
		mainDataMartSize.top = new FormAttachment(0, 4);
		mainDataMartSize.bottom = new FormAttachment(100, -4);
		left = getWidgetFactory().createGroup(composite, Messages.MARTSPACEREQUIREDPROPERTIESPAGE_GROUP_DATA_MART_SIZE_TITLE);
		left.setLayoutData(mainDataMartSize);
		left.setLayout(new FormLayout());
		{
			Label estimatedSizeLabel = getWidgetFactory().createLabel(left,
					Messages.MARTSPACEREQUIREDPROPERTIESPAGE_ESTIMATED_SIZE_COLON);
			FormData layoutData = new FormData();
			layoutData.left = new FormAttachment(0, 7);
			layoutData.top = new FormAttachment(0, 20);
			estimatedSizeLabel.setLayoutData(layoutData);

			estimatedSizeText = new Text(left, SWT.READ_ONLY);
			estimatedSizeText.setBackground(left.getBackground());
			FormData layoutData2 = new FormData();
			layoutData2.left = new FormAttachment(estimatedSizeLabel, 5);
			layoutData2.right = new FormAttachment(100, -5);
			layoutData2.top = new FormAttachment(0, 20);
			estimatedSizeText.setLayoutData(layoutData2);

			// Copies the current font data, sets bold on the first entry only and builds a new
			// Font from it, which is why boldFont must be disposed later.
			FontData[] newFont = (FontData[]) estimatedSizeText.getFont().getFontData().clone();
			newFont[0].setStyle(SWT.BOLD);
			boldFont = new Font(estimatedSizeText.getDisplay(), newFont[0]);
			estimatedSizeText.setFont(boldFont);

			// 2nd row
			Label sizeOfAcceleratorLabel = getWidgetFactory().createLabel(left, Messages.MARTSPACEREQUIREDPROPERTIESPAGE_COMPUTE_FOR_ACCELELRATOR_SIZE);
			FormData layoutData3 = new FormData();
			layoutData3.left = new FormAttachment(0, 7);
			layoutData3.top = new FormAttachment(estimatedSizeLabel, 8);
			sizeOfAcceleratorLabel.setLayoutData(layoutData3);

			sizeOfAcceleratorCombo = getWidgetFactory().createCCombo(left, SWT.BORDER | SWT.READ_ONLY);
			FormData layoutData4 = new FormData();
			layoutData4.left = new FormAttachment(sizeOfAcceleratorLabel, 5);
			layoutData4.top = new FormAttachment(estimatedSizeText, 4);
			sizeOfAcceleratorCombo.setLayoutData(layoutData4);


			// initializing on the t-shirt size menu from hte preference page
			String preferenceAcceleratorSize = Activator.getDefault().getPreferenceStore()
					.getString("T_SHIRT_SIZE");

			// Combo entries follow the order of ShirtSize.getSHIRT_SIZES; only the entry whose
			// short name equals the stored preference gets the default wording, and if none
			// matches no entry is marked.
			for (ShirtSize size : (ArrayList<ShirtSize>) (ArrayList) ShirtSize.getSHIRT_SIZES())
			{
				if (preferenceAcceleratorSize.equals(size.getShortName()))
				{// size chosen in the preferences, marked as default
					sizeOfAcceleratorCombo.add(NLS.bind(Messages.MARTSPACEREQUIREDPROPERTIESPAGE_COMBO_MINUS_DEFAULT, size.getLongName()));
				}
				else
				{// other template sizes
					sizeOfAcceleratorCombo.add(size.getLongName());
				}
			}

			// On every change of the combo text, the displayed text is mapped back to a short
			// name, stored through setTshirtPersistentProperty, and the section is refreshed so
			// the memory row follows the new size.
			sizeOfAcceleratorCombo.addModifyListener(new ModifyListener()
			{

				public void modifyText(ModifyEvent e)
				{
					CCombo combo = (CCombo) e.getSource();
					String tshirtSize = combo.getText();
					setTshirtPersistentProperty(ShirtSize.getShortName(tshirtSize));
					refresh();
				}
			});

			sizeOfAcceleratorCombo
					.setToolTipText(Messages.MartSpaceRequiredPropertyPage_sizeOfAcceleratorComboToolTip);

			// available memory stuff
			createTotalAvailableMemoryControls();

			// Run now for the fixed rows and again at the end of refresh, because refresh adds
			// rows with labels of other widths.
			alignControlsOnTheRightHandSide();
		}

		FormData mainDataJoinTime = new FormData();
		// The right group is attached to the right edge of the left group, so the two share the
		// width of the composite.
		mainDataJoinTime.left = new FormAttachment(left, 5);
		mainDataJoinTime.right = new FormAttachment(100, -5);
		mainDataJoinTime.top = new FormAttachment(0, 4);
		mainDataJoinTime.bottom = new FormAttachment(100, -4);
		Group right = getWidgetFactory().createGroup(composite,
				Messages.MARTSPACEREQUIREDPROPERTIESPAGE_IMPACT_OF_JOIN_TIME);
		right.setLayoutData(mainDataJoinTime);
		right.setLayout(new FormLayout());
		{
			// First row of buttons
			Text setAllJoinsToText = new Text(right, SWT.READ_ONLY);
			setAllJoinsToText.setText(Messages.MARTSPACEREQUIREDPROPERTIESPAGE_SET_ALL_JOINS_TO);
			setAllJoinsToText.setBackground(right.getBackground());
			setAllJoinsToText.setEnabled(true);

			Composite buttonsComposite = getWidgetFactory().createFlatFormComposite(right);
			buttonsComposite.setLayout(new GridLayout(2, false));
			FormData layoutSetJoinsToData = new FormData();
			layoutSetJoinsToData.left = new FormAttachment(0, 5);
			layoutSetJoinsToData.top = new FormAttachment(buttonsComposite, 0, SWT.CENTER);
			setAllJoinsToText.setLayoutData(layoutSetJoinsToData);

			FormData layoutData = new FormData();
			layoutData.left = new FormAttachment(setAllJoinsToText, 20);
			layoutData.top = new FormAttachment(0, 5);
			buttonsComposite.setLayoutData(layoutData);

			Button runTimeButton = getWidgetFactory()
					.createButton(buttonsComposite, Messages.MARTSPACEREQUIREDPROPERTIESPAGE_RUN_TIME, SWT.PUSH);
			runTimeButton.setImage(ImageProvider.getImage("RuntimeJoin-16"));
			// Applies run-time join execution to every reference in domainModel through the
			// editor's editing domain; the handler needs both mde and domainModel set, as it
			// dereferences mde directly.
			runTimeButton.addSelectionListener(new SelectionListener()
			{

				public void widgetDefaultSelected(SelectionEvent e)
				{
				}

				public void widgetSelected(SelectionEvent e)
				{
					MartModelUtilities.changeJoinExecutionTimeOfAllReferencesInMart(mde.getEditingDomain(), domainModel, true);
				}
			});

			Button loadTimeButton = getWidgetFactory().createButton(buttonsComposite,
					Messages.MARTSPACEREQUIREDPROPERTIESPAGE_LOAD_TIME, SWT.PUSH);
			loadTimeButton.setImage(ImageProvider.getImage("LoadtimeJoin-16"));
			loadTimeButton.setEnabled(false);
			loadTimeButton.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
				}

				// Same operation with the load-time flag false.
				public void widgetSelected(SelectionEvent e)
				{
					MartModelUtilities.changeJoinExecutionTimeOfAllReferencesInMart(mde.getEditingDomain(), domainModel, false);
				}
			});

			// second row
			Label sizeOfTextLabel = getWidgetFactory().createLabel(right,
					Messages.MARTSPACEREQUIREDPROPERTIESPAGE_MART_SIZE_IF_RUNTIME);
			FormData layoutData3 = new FormData();
			layoutData3.left = new FormAttachment(0, 5);
			layoutData3.top = new FormAttachment(buttonsComposite, 15);
			sizeOfTextLabel.setLayoutData(layoutData3);

			textIfAllJoinsAreRuntime = new Text(right, SWT.READ_ONLY);
			textIfAllJoinsAreRuntime.setBackground(right.getBackground());
			textIfAllJoinsAreRuntime.setLayoutData(layoutData3);
			FormData layoutData4 = new FormData();
			layoutData4.left = new FormAttachment(sizeOfTextLabel, 5);
			layoutData4.right = new FormAttachment(100, -5);
			layoutData4.top = new FormAttachment(buttonsComposite, 15);
			textIfAllJoinsAreRuntime.setLayoutData(layoutData4);

			textIfAllJoinsAreRuntime.setFont(boldFont);

			// third row
			Label sizeOfTextLabel2 = getWidgetFactory().createLabel(right,
					Messages.MARTSPACEREQUIREDPROPERTIESPAGE_MART_SIZE_IF_LOAD_TIME);
			FormData layoutData5 = new FormData();
			layoutData5.left = new FormAttachment(0, 5);
			layoutData5.top = new FormAttachment(textIfAllJoinsAreRuntime, 5);
			sizeOfTextLabel2.setLayoutData(layoutData5);

			textIfAllJoinsAreLoadtime = new Text(right, SWT.READ_ONLY);
			textIfAllJoinsAreLoadtime.setBackground(right.getBackground());
			FormData layoutData6 = new FormData();
			layoutData6.left = new FormAttachment(sizeOfTextLabel2, 5);
			layoutData6.right = new FormAttachment(100, -5);
			layoutData6.top = new FormAttachment(textIfAllJoinsAreRuntime, 5);
			textIfAllJoinsAreLoadtime.setLayoutData(layoutData6);

			textIfAllJoinsAreLoadtime.setFont(boldFont);
		}
		
		// the join time group is hidden
		right.setVisible(false);

		// attach context sensitive help to this control
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.aqt.doc.r_dwa_mart_space_required_props_editor");
	}

	/**
	 * Two passes over the children of the left group: the first finds the label with the widest
	 * preferred size, the second points the left attachment of every non-label child at that
	 * label. Only the attached control changes and each field keeps its own offset, so with labels
	 * of 120, 180 and 150 pixels all fields start 5 pixels right of the 180-pixel label. The
	 * cannot-be-determined text is skipped because it spans the whole group width on its own.
	 */
	private void alignControlsOnTheRightHandSide()
	{// find the label that needs the most room onthe left
		Label longestLabel = null;
		int longestLabelWidth = 0;
		for (Control control : left.getChildren())
		{
			if (control instanceof Label)
			{
				Label label = (Label) control;
				// Label width comes from the computed preferred size, so it is known before layout.
				int labelWidth = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
				if (labelWidth > longestLabelWidth)
				{
					longestLabelWidth = labelWidth;
					longestLabel = label;
				}
			}
		}

		// anchor the fields to the right hand side of the longest label
		for (Control child : left.getChildren())
		{
			if (child != availableMemoryCantBeDeterminedText
					&& !(child instanceof Label))
			{
				if (child.getLayoutData() instanceof FormData)
				{
					FormData fd = (FormData) child.getLayoutData();
					// Every non-label child in the group gets its left edge tied to the widest
					// label, so all value fields start in one column. Sizes are read from
					// computeSize, so they are valid before the group has been laid out.
					fd.left.control = longestLabel;
				}
			}
		}
	}

	/**
	 * The displayed number comes from ShirtSize.getRamSize for the short name of the combo's
	 * current text, and the label names that short name. The two widgets are created only on the
	 * first call and reused afterwards; their layout data is rebuilt each time, placing both 20
	 * pixels below the combo.
	 */
	private void createTotalAvailableMemoryControls()
	{
		String sanitizedShortName = ShirtSize.getShortName(sizeOfAcceleratorCombo.getText());

		String totalMemoryAvailableFor = NLS.bind(
				Messages.MARTSPACEREQUIREDPROPERTIESPAGE_TOTAL_MEMORY_AVAILABLE_FOR_ACCELERATOR, new Object[] { sanitizedShortName });

		String totalMemoryAvailableNumber = ShirtSize.getRamSize(sanitizedShortName);

		// total memory available for the selected accelerator size
		if (totalMemoryAvailableLabel == null)
		{
			totalMemoryAvailableLabel = getWidgetFactory().createLabel(left, totalMemoryAvailableFor);
		}
		totalMemoryAvailableLabel.setText(totalMemoryAvailableFor);

		if (totalMemoryAvailableText == null)
		{
			totalMemoryAvailableText = new Text(left, SWT.READ_ONLY);
			totalMemoryAvailableText.setBackground(left.getBackground());
		}
		totalMemoryAvailableText.setText(totalMemoryAvailableNumber);

		FormData layoutData7 = new FormData();
		layoutData7.left = new FormAttachment(0, 7);
		layoutData7.top = new FormAttachment(sizeOfAcceleratorCombo, 20);
		totalMemoryAvailableLabel.setLayoutData(layoutData7);

		FormData layoutData8 = new FormData();
		layoutData8.top = new FormAttachment(sizeOfAcceleratorCombo, 20);
		layoutData8.left = new FormAttachment(totalMemoryAvailableLabel, 5);
		layoutData8.right = new FormAttachment(100, -5);
		totalMemoryAvailableText.setLayoutData(layoutData8);
		totalMemoryAvailableText.setFont(boldFont);
	}

	/**
	 * Stores the chosen size in the editor; when a mart is known it also fires a size change on
	 * the mart, which reaches martSizeListener and any other listeners, and sends an
	 * AcceleratorNotification to the diagram view. With no editor nothing is stored or fired.
	 */
	protected void setTshirtPersistentProperty(String selectedShortName)
	{
		if (null != mde)
		{
			mde.setTshirtSize(selectedShortName);
			if (null != domainModel)
			{
				domainModel.fireMartSizeChanged();
				mde.getDiagramEditPart().getDiagramView().eNotify(new AcceleratorNotification(1006));				
			}
		}
	}

	/**
	 * Return an instance of IPropertySource for the object, either the object itself, one obtained through the adapter
	 * factory, or its IPropertySource adapter. Return null if none can be found.
	 */
	public IPropertySource getPropertySource(final Object object)
	{
		// Tries three sources in order: the object itself, an item property source from the
		// adapter factory wrapped in a PropertySource, and finally the object's own
		// IPropertySource adapter.
		if (object instanceof IPropertySource)
		{
			return(IPropertySource) object;
		}
		AdapterFactory af = getAdapterFactory(object);
		if (af != null)
		{
			IItemPropertySource ips = (IItemPropertySource) af.adapt(object, IItemPropertySource.class);
			if (ips != null)
			{
				return new PropertySource(object, ips);
			}
		}

		// We couldn't find a IPropertySource
		if (object instanceof IAdaptable)
		{
			return (IPropertySource) ((IAdaptable) object).getAdapter(IPropertySource.class);
		}
		return null;
	}

	/**
	 * Return this section as the property source provider.
	 */
	protected IPropertySourceProvider getPropertySourceProvider()
	{
		return this;
	}

	/**
	 * Allows viewers to perform input transformation by overriding this method. Here the selection is returned
	 * unchanged.
	 */
	protected Object transformSelection(Object selection)
	{
		return selection;
	}

	/*** End Property-Sheet boilerplate ***/

	/**
	 * Called whenever the object selected in the UI changes.
	 * 
	 * @param aPart
	 *        the part that generated the selection event.
	 * @param aSelection
	 *        the selection.
	 */
	public void setInput(final IWorkbenchPart aPart, final ISelection aSelection)
	{
		// An empty or non-structured selection only goes to the superclass, so domainModel, mde
		// and the combo keep their previous values.
		if (!aSelection.isEmpty() && aSelection instanceof StructuredSelection)
		{
			StructuredSelection ss = (StructuredSelection) aSelection;
			Object o = ss.getFirstElement();
			// Reset so that a selection which is not a MartEditPart does not keep the previous
			// part; domainModel, by contrast, keeps its old Mart when nothing new is found.
			partItem = null;
			if (o instanceof MartEditPart)
			{
				partItem = (MartEditPart) o;
				setEditingDomain(partItem.getEditingDomain());

				if (partItem.getModel() instanceof Diagram)
				{
					Diagram diag = (Diagram) partItem.getModel();
					if (diag.getElement() instanceof Mart)
					{
						// Removing from the previous mart before assigning means a switch between
						// marts never leaves the listener on the old one; selecting the same mart
						// again removes and re-adds it.
						if (domainModel != null)
						{
							domainModel.removeMartSizeListener(martSizeListener);
						}
						domainModel = (Mart) diag.getElement();
						// The listener is moved from the previously selected mart to this one;
						// dispose removes it from the last mart assigned.
						domainModel.addMartSizeListener(martSizeListener);
					}
				}
			}
			// Outline tree parts are handled like diagram parts, but only when their editing
			// domain is transactional; other domains leave domainModel unchanged.
			if (o instanceof TreeDiagramEditPart)
			{
				TreeDiagramEditPart obj = (TreeDiagramEditPart) o;
				Object ted = obj.getEditingDomain();
				if (ted instanceof TransactionalEditingDomain)
				{
					TransactionalEditingDomain domain = (TransactionalEditingDomain) ted;
					setEditingDomain(domain);

					if (obj.getModel() instanceof Diagram)
					{
						Diagram diag = (Diagram) obj.getModel();
						if (diag.getElement() instanceof Mart)
						{
							if (domainModel != null)
							{
								domainModel.removeMartSizeListener(martSizeListener);
							}
							domainModel = (Mart) diag.getElement();
							domainModel.addMartSizeListener(martSizeListener);
						}
					}
				}
			}
			// A saved size that is null or "DEFAULT" shows the preference size with the default
			// wording, otherwise the long name of the saved size is shown, so the combo reflects
			// the editor's stored choice.
			if (aPart instanceof MartDiagramEditor)
			{
				mde = (MartDiagramEditor) aPart;

				final String savedTshirtSize = mde.getTshirtSize();
				if (savedTshirtSize == null
						|| savedTshirtSize.equals("DEFAULT"))
				{// initializing on the t-shirt size menu from the preference page
					String preferenceAcceleratorSize = Activator.getDefault().getPreferenceStore()
							.getString("T_SHIRT_SIZE");
					sizeOfAcceleratorCombo.setText(NLS.bind(Messages.MARTSPACEREQUIREDPROPERTIESPAGE_COMBO_MINUS_DEFAULT, ShirtSize.getLongName(preferenceAcceleratorSize)));
				}
				else
				{
					sizeOfAcceleratorCombo.setText(ShirtSize.getLongName(savedTshirtSize));
				}
			}
			else
			{
				// For parts that are not a MartDiagramEditor the editor is looked up; when none is
				// found mde becomes null and the combo text is left as it was.
				mde = MartDiagramUtilities.findEditor();
				if (null != mde)
				{
					final String savedTshirtSize = mde.getTshirtSize();
					if (savedTshirtSize == null
							|| savedTshirtSize.equals("DEFAULT"))
					{// initializing on the t-shirt size menu from hte preference page
						String preferenceAcceleratorSize = Activator.getDefault().getPreferenceStore()
								.getString("T_SHIRT_SIZE");
						sizeOfAcceleratorCombo.setText(NLS.bind(Messages.MARTSPACEREQUIREDPROPERTIESPAGE_COMBO_MINUS_DEFAULT, 
																	ShirtSize.getLongName(preferenceAcceleratorSize)));
					}
					else
					{
						sizeOfAcceleratorCombo.setText(ShirtSize.getLongName(savedTshirtSize));
					}
				}
			}
			// The superclass input is set last, after domainModel and mde are in place.
			super.setInput(aPart, aSelection);
		}
		else
		{
			super.setInput(aPart, aSelection);
		}
	}

	/**
	 * Update the UI to reflect the composition of the currently selected mart.
	 */
	@Override
	public void refresh()
	{
		// Until setInput has found a Mart there is nothing to show.
		if (domainModel == null)
		{
			return; // don't try to refresh until domainModel is initialized
		}

		double totalSize = domainModel.getTotalSize();
		double partialSize = domainModel.getPartialSize();
		// getMartLabelText returns a pair: index 0 is the displayed size and index 1 its tooltip,
		// built from both the total and the partial size.
		String[] text = TableSizeUtility.getMartLabelText(totalSize, partialSize);

		estimatedSizeText.setText(text[0]);
		estimatedSizeText.setToolTipText(text[1]);

		// The join-time estimates need an initialized cache; both are computed with the cache's
		// row count provider and the worker node count, once with the run-time flag true and once
		// false, and are shown without a partial size by passing -1.
		if (null != mde
				&& null != mde.getDbCache()
				&& mde.getDbCache()
						.isInitialized(false, false))
		{
			double sizeIfAllTimeRowBased = TableSizeUtility.getEstimatedSizeWhenAllRuntimeOrLoadtime(domainModel,
					mde.getDbCache()
							.getRowCountProvider(true),
					true, mde.getNumberOfWorkerNodes());
			text = TableSizeUtility.getMartLabelText(sizeIfAllTimeRowBased, -1);

			textIfAllJoinsAreRuntime.setText(text[0]);
			textIfAllJoinsAreRuntime.setToolTipText(text[1]);

			double sizeIfAllSubqueryRowBased = TableSizeUtility.getEstimatedSizeWhenAllRuntimeOrLoadtime(domainModel,
					mde.getDbCache()
							.getRowCountProvider(true),
					false, mde.getNumberOfWorkerNodes());
			text = TableSizeUtility.getMartLabelText(sizeIfAllSubqueryRowBased, -1);

			textIfAllJoinsAreLoadtime.setText(text[0]);
			textIfAllJoinsAreLoadtime.setToolTipText(text[1]);

		}

		// Updates the total-memory row for whatever size the combo shows now.
		createTotalAvailableMemoryControls();

		// The accelerator rows are only built when mde and its cache are available.
		if (null != mde && null != mde.getDbCache())
		{
			// Compares free memory against the larger of the two mart sizes; with a total of 2.0
			// and a partial of 3.0 the rows are judged against 3.0.
			createAccelRAMLabels(mde.getDbCache()
					.getIConnectionProfile()
					.getName(), Math.max(totalSize, partialSize));
		}

		alignControlsOnTheRightHandSide();

		// Controls were created and disposed above, so both containers are laid out again to show
		// the current rows.
		composite.layout(true);
		left.layout();
	}


	/**
	 * A null list from the registry means no information for the profile and shows the
	 * cannot-be-determined text; a non-null list, even an empty one, removes that text and builds
	 * one row per non-virtual accelerator.
	 */
	private void createAccelRAMLabels(String profileName, double sumSizes)
	{
		ArrayList<IAcceleratorInfo> availableRAM = AcceleratorRegistry.getInstance().getAcceleratorsSizeInfo(profileName);

		// Rows from the previous refresh are disposed first so only one set sits under the memory
		// label.
		for (Control control : accelRamControls)
		{
			control.dispose();
		}
		accelRamControls.clear();

		if (null != availableRAM)
		{

			if (availableMemoryCantBeDeterminedText != null)
			{
				// couldn't get the information to display earlier because of connection problems, but could this time
				availableMemoryCantBeDeterminedText.dispose();
				availableMemoryCantBeDeterminedText = null;
			}

			// Rows form a chain: the first sits 20 pixels below the total-memory label and each
			// later row 4 pixels below the previous row's label. Skipped virtual accelerators do
			// not move the anchor.
			Label anchorLabel = totalMemoryAvailableLabel;
			int y = 20;
			// New label/text pairs are created on every refresh; the earlier ones are disposed
			// first, so only one set of rows sits under the memory label.
			for (IAcceleratorInfo accel : availableRAM)
			{
				if (accel.isVirtual()) continue;												//no point displaying the resources availalbe at a Virtual accelerator

				Tuple<Label, Text> memAccelUsageLabelAndInfo = createAccelRAMUsageLabel(accel, sumSizes);
				final Label accelRamLabel = memAccelUsageLabelAndInfo.getFirstComponent();
				final Text accelRamText = memAccelUsageLabelAndInfo.getSecondComponent();
				accelRamControls.add(accelRamLabel);
				accelRamControls.add(accelRamText);
				{
					FormData labelLayoutData = new FormData();
					labelLayoutData.top = new FormAttachment(anchorLabel, y);
					labelLayoutData.left = new FormAttachment(0, 8);
					accelRamLabel.setLayoutData(labelLayoutData);
					FormData textLayoutData = new FormData();
					textLayoutData.top = new FormAttachment(anchorLabel, y);
					textLayoutData.left = new FormAttachment(accelRamLabel, 5);
					accelRamText.setLayoutData(textLayoutData);
				}
				anchorLabel = accelRamLabel;
				y = 4;
			}
		}
		else
		{
			createNoAccelConnectedControls(profileName);
		}
	}
	
	/**
	 * Immutable pair used to return a row's label and value text from one call.
	 */
	private static class Tuple<T1, T2>
	{
		public final T1 firstComponent;
		public final T2 secondComponent;
		
		public Tuple(T1 first, T2 second)
		{
			firstComponent = first;
			secondComponent = second;
		}

		public T1 getFirstComponent() {
			return firstComponent;
		}
		public T2 getSecondComponent() {
			return secondComponent;
		}
	}

	/**
	 * Builds one row: a label naming the accelerator and a bold text showing available of total
	 * memory, or a no-information text when the available amount is negative. Colouring is applied
	 * only on a white background and a non-zero mart size: green when available exceeds the mart
	 * size, red otherwise, so available 8.0 against size 5.0 is green while 5.0 against 5.0 is
	 * red.
	 */
	private Tuple<Label, Text> createAccelRAMUsageLabel(IAcceleratorInfo accel, double sumTableSizes)
	{
		double totalRAM = accel.getRAMSize();
		double availableRAM = accel.getRAMAvailable();

		String formattedTotal = TableSizeInfo.convertToReadableSize(totalRAM);
		String formattedAvailable = TableSizeInfo.convertToReadableSize(availableRAM);
		String accelServerName = accel.getName();
		
		Label accelRamLabel = getWidgetFactory().createLabel(left,
				NLS.bind(Messages.MARTSPACEREQUIREDPROPERTIESPAGE_MEMORY_AVAILABLE_AT_ACCELERATOR, new Object[] { accelServerName }));
		Text accelRamText = new Text(left, SWT.READ_ONLY);
		accelRamText.setBackground(left.getBackground());
		if (availableRAM >= 0)
		{
			accelRamText.setText(NLS.bind(Messages.MARTSPACEREQUIREDPROPERTIESPAGE_OF_ACCELERATORSIZE, formattedAvailable, formattedTotal));
		}
		else
		{
			accelRamText.setText(Messages.MartSpaceRequiredPropertyPage_NoInfoAvailable);
		}
		accelRamText.setFont(boldFont);

		Color defaultBackground = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
		if (left.getBackground().equals(defaultBackground))
		{// only colorize on a white background
			if (sumTableSizes != 0)
			{// if 0, this is a empty Mart, so showing it green is deceptive.
				if (availableRAM > sumTableSizes)
				{
					accelRamText.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GREEN));
				}
				else
				{
					accelRamText.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
				}
			}
		}
		return new Tuple<Label, Text>(accelRamLabel, accelRamText);
	}

	/**
	 * Creates the message text on first use and later only replaces its wording; it sits 20 pixels
	 * below the total-memory value across the full group width, which is why the alignment pass
	 * skips it.
	 */
	private void createNoAccelConnectedControls(String profileName)
	{
		String noAccelText = NLS.bind(Messages.MARTSPACEREQUIREDPROPERTIESPAGE_AVAILABLE_MEMORY_CANT_BE_DETERMINED, new Object[] { profileName });

		if (availableMemoryCantBeDeterminedText == null)
		{
			availableMemoryCantBeDeterminedText = new Text(left, SWT.READ_ONLY);
			availableMemoryCantBeDeterminedText.setText(noAccelText);
			availableMemoryCantBeDeterminedText.setBackground(left.getBackground());
		}
		else
		{
			availableMemoryCantBeDeterminedText.setText(noAccelText);
		}
		FormData layoutData11 = new FormData();
		layoutData11.top = new FormAttachment(totalMemoryAvailableText, 20);
		layoutData11.left = new FormAttachment(0, 5);
		layoutData11.right = new FormAttachment(100, -5);
		availableMemoryCantBeDeterminedText.setLayoutData(layoutData11);

	}
	
	/**
	 * Get the adapterFactory of the editing domain if it is an AdapterFactoryEditingDomain. If not, get the AdapterFactory
	 * for the given object.
	 * 
	 * @param object the object for which some IItemPropertySource is needed
	 * @return an {@link AdapterFactory}
	 */
	protected AdapterFactory getAdapterFactory(Object object)
	{
		// if the part knows the EditingDomain, get the AdapterFactory from it.
		if (this.getEditingDomain() instanceof AdapterFactoryEditingDomain)
		{
			return ((AdapterFactoryEditingDomain) this.getEditingDomain()).getAdapterFactory();
		}
		// otherwise fall back to TransactionUtil
		else
		{
			// Without an adapter-factory editing domain on the section, the domain is looked up
			// from the object itself and cast to AdapterFactoryEditingDomain; null is returned
			// when neither source yields one.
			TransactionalEditingDomain ted = TransactionUtil.getEditingDomain(object);
			if (ted != null)
			{
				return ((AdapterFactoryEditingDomain) ted).getAdapterFactory();
			}
		}
		return null;
	}

	public boolean shouldUseExtraSpace()
	{
		// Asks the tabbed property page to give this section the remaining vertical space.
		return true;
	}
	

	@Override
	public void dispose()
	{
		// Detaches martSizeListener from the last mart assigned, so that mart no longer calls into
		// this section, and releases the bold font it created.
		super.dispose();

		if(domainModel != null)
		{
			this.domainModel.removeMartSizeListener(martSizeListener);
		}
		
		if (this.boldFont != null)
		{
			boldFont.dispose();
		}
		
	}
}
