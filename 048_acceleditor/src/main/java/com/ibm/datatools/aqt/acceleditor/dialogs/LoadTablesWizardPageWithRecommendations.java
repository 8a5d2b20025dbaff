package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.acceleditor.editor.NameToolTipLabelProvider;
import com.ibm.datatools.aqt.acceleditor.jobs.LoadTablesJob;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TColumnReference;
import com.ibm.datatools.aqt.isaomodel2.TDetectChangesEnum;
import com.ibm.datatools.aqt.isaomodel2.TPartitionWithDetails;
import com.ibm.datatools.aqt.isaomodel2.TPartitioningTypeEnum;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeCategoryEnum;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeInformationTypeEnum;
import com.ibm.datatools.aqt.isaomodel2.TTableDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadLockMode;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.impl.TTableDetailsImpl;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.StringUtilities;
import com.ibm.datatools.aqt.utilities.TableSizeFormatter;
import com.ibm.icu.text.DateFormat;

import java.io.IOException;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for choosing tables and archive partitions for "load in accelerator".
 * Our model class (see "MVC"): {@link LoadTablesJob}
 */
public class LoadTablesWizardPageWithRecommendations extends LoadTablesWizardPage {
   public static String newline = System.getProperty("line.separator"); //$NON-NLS-1$
   
   final Map<AcceleratedTable, TTableDetails> mTablesMap;
   final Map<TTableDetails, AcceleratedTable> mReverseTablesMap;

   //includes all elements that are recommended
   final Set<Object> mRecommendedElements = new HashSet<Object>();
   // all recommended elements that should initially be checked
   // this is initially set in order to initialize everything at once
   // the parts of this will be initially shown in the viewer
   final Set<Object> mRecommendedElementsToBeChecked = new HashSet<Object>();

   // stores for convenience the number of tables/partitions in each category
   final int[] mTableCounts = new int[FilterChoices.values().length];
   final int[] mPartitionCounts = new int[FilterChoices.values().length];
   
   // Total number of partitions (including partitions that have a change category not shown in the viewer)
   int mTotalNumberOfPartitions = 0;


   // includes all elements that are checked --> this will be evaluated to get mTableLoadSpecs
   final Set<Object> mCheckedElements = new HashSet<Object>();
   
   // information about what filtering choices should exist and be valid    
   FilterChoices mCurrentChoice = FilterChoices.ALL;
   
   
   LoadTablesComparator loadTabComp = new MyLoadTablesComparator();
   private ITreeContentProvider mContentProvider;
   private MyTreeLabelProvider mLabelProvider;
   private CellLabelProvider mNameLabelProvider;
   private CellLabelProvider mRecoLabelProvider;
   private MyTreeViewerCheckStateListener mCheckStateListener;

   // stores whether we have elements with a "Unknown" change category
   // these are not selected by default, need manual distinguishing by user
   // -> Set to true in initRecommendedAndCounters
   boolean mHasUnkownTablesOrPartitions = false;

   // tempory storage for all elements with
   // an "Unknown" category
   // cache is cleared when a sort column is changed
   List<Object> currentUnknownElements;

   Button mNextUnknownButton;

   private Text mAmountOfData;

   Text mShowingText;    
   
   Map<String, Double> tableToRowCount = new HashMap<String, Double>();

   protected Button mSelRecommendedButton;
   protected Button mExpandAllButton;
   protected Button mCollapseAllButton;
   
   /**
    * Set the enablement of buttons depending on the status.
    */
   @Override
   protected void enableOrDisableButtons()
   {
      // -> enable if table list could be read and is not empty
      setPageComplete(mIsOKEnabled);

      // enable this only if we have tables or partitions with UNKNOWN change
      // category       
      mNextUnknownButton.setEnabled(mHasUnkownTablesOrPartitions);
      // These buttons depend on data set by initRecommendedAndCounters. Before the details are
      // read, the sets are empty and the counter is 0.
      mSelRecommendedButton.setEnabled(!mRecommendedElements.isEmpty());
      mCollapseAllButton.setEnabled(mTotalNumberOfPartitions > 0);
      mExpandAllButton.setEnabled(mTotalNumberOfPartitions > 0);
   }

   /**
    * Constructor.
    * @param name Name of the page
    * @param accel The accelerator
    * @param tables The tables to consider (should be the same set already used in the private variable of the super class)
    */
   public LoadTablesWizardPageWithRecommendations(String name, AbstractAccelerator accel, Set<AcceleratedTable> tables)
   {
      super(name, accel, tables);

      // Both maps start empty and are filled only by readTableStatus.
      mTablesMap = new HashMap<AcceleratedTable, TTableDetails>(tables.size());
      mReverseTablesMap = new HashMap<TTableDetails, AcceleratedTable>(tables.size());
   }

   /**
    * Creates the layout and UI elements in the dialog.
    *
    * @param parent the parent composite
    */
   @Override
   public void createControl(Composite parent)
   {
      parent.getAccessible().addAccessibleListener(
         new GenericAccessibleAdapter(Messages.SELECT_THE_WHOLE_TABLE_OR_USW));
      if (AccessibilityUtility.IS_SCREEN_READER_USED) {
         parent.forceFocus();
      }

      Composite composite = new Composite(parent, SWT.NONE);
      composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
      final int numColumns = 3;
      GridLayout gl_composite = null;
      composite.setLayout(gl_composite = new GridLayout(numColumns, false));
      gl_composite.marginWidth += 5;
      gl_composite.marginHeight += 5;


      // Create tree with checkboxes
      createTreeViewer(composite);
      mTreeViewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
                                                  true, numColumns-1, 1));


      // Create buttons for selection
      createSelectionButtons(composite);


      mShowingText = WidgetFactory.createLabelText(composite, SWT.NONE, null);
      mShowingText.setLayoutData(new GridData(SWT.BEGINNING, SWT.TOP, false, false, numColumns, 1));
      mShowingText.setEnabled(false);
      
      Composite lockModeComp = new Composite(composite, SWT.NONE);
      lockModeComp.setLayout(new GridLayout(2,false));
      ((GridLayout)lockModeComp.getLayout()).marginWidth = 0;
      lockModeComp.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, numColumns,1));
      
      // Create lock mode combo
      createLockModeCombo(lockModeComp);
      mLockModeCheckbox.setLayoutData (new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
      mLockModeCombo.getCombo().setLayoutData (new GridData(SWT.BEGINNING, SWT.CENTER, false, false));

      // Checkbox to enable tables after loading
      createEnableAfterLoadCheckbox(composite);
      mEnableAfterLoadCheckbox.setLayoutData (new GridData(SWT.BEGINNING, SWT.CENTER, false, false, numColumns,1));

      // Create text box showing the amount of data to be loaded.
      mAmountOfData = WidgetFactory.createLabelText(composite, SWT.NONE, NLS.bind(
         Messages.LoadTablesDlgWithRecommendations_total_data, Messages.LoadTablesDlgWithRecommendations_Calculating));
      mAmountOfData.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, numColumns, 1));      
      ((GridData)mAmountOfData.getLayoutData()).verticalIndent = 20;
      
      // Create a composite for notes to be displayed
      createNoteComposite(composite)
         .setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, numColumns, 1));
      mTreeViewer.addCheckStateListener(getCheckStateListener());


      // Set help context id.
      PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_load_mart"); //$NON-NLS-1$

      setControl(composite);
      // Table details are read asynchronously after the control exists, so the page is shown with
      // the "calculating" text first.
      Display.getCurrent().asyncExec(new TableStatusReader());
   }

   /**
    * Returns the table load specifications built when OK was pressed.
    */
	public TTableLoadSpecifications getTableLoadSpecs()
   {
      return mTableLoadSpecs;
   }


   public TTableLoadLockMode getTableLoadLockMode() {
      return mTableLoadLockMode;
   }


   public boolean getEnableAfterLoad() {
      return mEnableAfterLoad;
   }

   
   protected void computeAmountOfDataToBeLoaded() {      
      BigInteger sumInMb = BigInteger.ZERO;
      double rowCount = 0;
      tableToRowCount = new HashMap<String, Double>();
      // The estimate is rebuilt from scratch over mCheckedElements each time. Partitioned tables
      // contribute only through their checked partitions, so table and partition sizes are never
      // added twice.
      for (Object obj : mCheckedElements) {
    	  if (obj instanceof AcceleratedTable) {
    		  AcceleratedTable acc = (AcceleratedTable) obj;
    		  TTableDetails det = mTablesMap.get(acc);
    		  // The key is schema and name concatenated with no separator, and the same
    		  // concatenation is used for partitions below.
    		  tableToRowCount.put(acc.getSchema()+acc.getName(), acc.getRowCountInDB2());

    		  //if acc is not partitioned
    		  if (det == null || !det.isPartitioned()) {
    		      // changesAreValid(null) is false, so tables without details add nothing to the
    		      // size.
    		      if (changesAreValid(det)) {
    		    	  if (det.getChangeInformation().getDataSizeInMB() != null) sumInMb = sumInMb.add(det.getChangeInformation().getDataSizeInMB());
    		      }
    		  }
    	  } 
    	  if (obj instanceof TPartitionWithDetails) {
    		  TPartitionWithDetails part = (TPartitionWithDetails) obj;
    		  TTableDetailsImpl table = (TTableDetailsImpl) part.eContainer();
    		  if (changesAreValid(part) && part.getChangeInformation().getDataSizeInMB() != null) {
    			  sumInMb = sumInMb.add(part.getChangeInformation().getDataSizeInMB());
    			  // For a checked partition the entry is incremented by one, or set to 1 if no
    			  // entry exists. Example: a table with no entry and 3 checked partitions ends at
    			  // 3.
    			  if (tableToRowCount.get(table.getSchema()+table.getName()) == null) { 
    				  rowCount = 1;
    			  } else {
    				  rowCount = tableToRowCount.get(table.getSchema()+table.getName());
    				  rowCount++;
    			  }
    			  tableToRowCount.put(table.getSchema()+table.getName(), rowCount);    			  
    		  }
    	  } 
      }
      // sumInMb is in MB. Multiplying by 1024*1024 gives bytes for the formatter. Example: 3 MB
      // gives 3145728.0.
      mAmountOfData.setText(NLS.bind(Messages.LoadTablesDlgWithRecommendations_total_data,
              TableSizeFormatter.convertToReadableSize(sumInMb.doubleValue()*1024*1024)));
   }


   /**
    * Creates the "Select All" and "Deselect All" buttons on the right
    * hand side of the tables tree.
    *
    * @param parent the parent composite
    */
  protected void createSelectionButtons(Composite parent)
  {
      Composite composite = new Composite(parent, SWT.NONE);
      composite.setLayoutData(new GridData(SWT.BEGINNING, GridData.FILL, false, false));

	    composite.setLayout(new FormLayout());

	    Button selectButton = new Button(composite, SWT.PUSH);
	    selectButton.setText(Messages.LoadTablesDlgWithRecommendations_SelectAll);
	    FormData fd = new FormData();
	    fd.top = new FormAttachment(0, 4);
	    fd.left = new FormAttachment(0, 4);
	    fd.right = new FormAttachment(100, -4);
	    selectButton.setLayoutData(fd);
	    selectButton.addSelectionListener(new SelectionAdapter() {
		       @Override
		       public void widgetSelected(SelectionEvent event) {
				   // assumption is that this is NULL if currently
				   // no filter is set
				   // not yet working with multiple filters to AND them together
				   ViewerFilter currentFilter = null;
				   ViewerFilter[] filters = mTreeViewer.getFilters();

				   // this does not account for more than one filter. If multiple filters are
				   // added, the
				   // filter needs to get implemented which logically ANDs the filters
				   if (filters.length > 0) {
					   currentFilter = filters[0];
				   }

				   Iterator<AcceleratedTable> iter = mTablesMap.keySet().iterator();

		          while (iter.hasNext()) {
				   	  	boolean atLeastOneUnarchivedPartition = false;
				   	  	AcceleratedTable element = iter.next();

			            // setChecked returns false for elements the viewer does not currently
			            // show, so tables hidden by the filter (or not yet created as tree items)
			            // are left unchanged.
			            if (mTreeViewer.setChecked(element, true)) {
			            	// check if the element is partitioned, if yes then add
				   	  	    // the filtered partition elements instead
			            	// also check if we have unarchived partitions. If not
			            	// then add the element instead

			            	TTableDetails tableDetails = mTablesMap.get(element);
			            	if (null != tableDetails && tableDetails.isPartitioned()) {
			            		// All partitions that pass the filter are added, including
			            		// archived ones, even though the tree may not show them.
			            		for (Iterator<TPartitionWithDetails> iterPdt = tableDetails.getPart().iterator(); iterPdt.hasNext();) {
			            			TPartitionWithDetails currentPartition = iterPdt.next();

			            			if (null == currentPartition.getArchiveInformation()) {
			            				atLeastOneUnarchivedPartition = true;
			            			}
			            			// if we have a filter, then add partitions which
			            			// fulfill the filter
			            			if (null == currentFilter || currentFilter.select(mTreeViewer, element, currentPartition)) {
			            				mCheckedElements.add(currentPartition);
			            			}
			            		}

			            		// if we do not have an unarchived partition then add the element as a whole anyway
			            		if (!atLeastOneUnarchivedPartition) {
			            			mCheckedElements.add(element);
			            		}
			            	} else {
			            		// if the element is not partitioned (or we do not have details)
                            // then add it anyhow
			            		mCheckedElements.add(element);
			            	}

			            }
		          }

          		// OK enablement and the data estimate must be recomputed after every bulk change
          		// to mCheckedElements.
          		setOKEnabled(mCheckedElements.size() > 0);
          		computeAmountOfDataToBeLoaded();
		       }
		    });

		    Button deselectButton = new Button(composite, SWT.PUSH);
		    deselectButton.setText(Messages.LoadTablesDlgWithRecommendations_DeselectAll);
		    fd = new FormData();
		    fd.top = new FormAttachment(selectButton, 4);
		    fd.left = new FormAttachment(0, 4);
		    fd.right = new FormAttachment(100, -4);
		    deselectButton.setLayoutData(fd);
		    deselectButton.addSelectionListener(new SelectionAdapter() {
		       @Override
		    	   public void widgetSelected(SelectionEvent event) {

			   		ViewerFilter currentFilter = null;
					ViewerFilter[] filters = mTreeViewer.getFilters();

					// this does not account for more than one filter. If multiple filters are
					// added, the
					// filter needs to get implemented which logically ANDs the filters
					if (filters.length > 0) {
						currentFilter = filters[0];
					}

					Iterator<AcceleratedTable> iter = mTablesMap.keySet().iterator();

		          while (iter.hasNext()) {
		        	  AcceleratedTable element = iter.next();

			            // Mirrors Select All: only visible tables are touched, and only partitions
			            // passing the current filter are removed. Partitions hidden by a filter
			            // stay checked in mCheckedElements.
			            if (mTreeViewer.setChecked(element, false)) {
				   	  		mCheckedElements.remove(element);

				   	  		// needs to be identically modeled as for the select All listener above
				   	  		// -> for all partitions remove the information
				   	  		TTableDetails tableDetails = mTablesMap.get(element);
			            	if (null != tableDetails && tableDetails.isPartitioned()) {
			            		for (Iterator<TPartitionWithDetails> iterPdt = tableDetails.getPart().iterator(); iterPdt.hasNext();) {
			            			TPartitionWithDetails currentPartition = iterPdt.next();

			            			// if we have a filter, then only remove partitions which
			            			// are selected by the filter
				   	  				if (null == currentFilter || currentFilter.select(mTreeViewer, element, currentPartition)) {
				   	  					mCheckedElements.remove(currentPartition);
				   	  				}
			            		}
			            	}
			            }
		          }
		  		 setOKEnabled(mCheckedElements.size() > 0);
		  		 computeAmountOfDataToBeLoaded();
		       }
		   });

		   mSelRecommendedButton = new Button(composite, SWT.PUSH);
		   mSelRecommendedButton.setText(Messages.LoadTablesDlgWithRecommendations_SelectRecommended);
		   fd = new FormData();
		   fd.top = new FormAttachment(deselectButton, 4 + 12); // 12 extra gap
		   fd.left = new FormAttachment(0, 4);
		   fd.right = new FormAttachment(100, -4);
		   mSelRecommendedButton.setLayoutData(fd);
		   mSelRecommendedButton.addSelectionListener(new SelectionAdapter() {
			   @Override
			   public void widgetSelected(SelectionEvent event) {
				   selectRecommended();
				   computeAmountOfDataToBeLoaded();
			   }
		   });

		   mExpandAllButton = new Button(composite, SWT.PUSH);
		   mExpandAllButton.setText(Messages.LoadTablesDlgWithRecommendations_ExpandAll);
		   fd = new FormData();
		   fd.top = new FormAttachment(mSelRecommendedButton, 4 + 12); // 12 extra gap
		   fd.left = new FormAttachment(0, 4);
		   fd.right = new FormAttachment(100, -4);
		   mExpandAllButton.setLayoutData(fd);
		   mExpandAllButton.addSelectionListener(new SelectionAdapter() {
			   @Override
			   public void widgetSelected(SelectionEvent event) {
				   mTreeViewer.expandAll();
			   }
		   });

		   mCollapseAllButton = new Button(composite, SWT.PUSH);
		   mCollapseAllButton.setText(Messages.LoadTablesDlgWithRecommendations_CollapseAll);
		   fd = new FormData();
		   fd.top = new FormAttachment(mExpandAllButton, 4);
		   fd.left = new FormAttachment(0, 4);
		   fd.right = new FormAttachment(100, -4);
		   mCollapseAllButton.setLayoutData(fd);
		   mCollapseAllButton.addSelectionListener(new SelectionAdapter() {
			   @Override
			   public void widgetSelected(SelectionEvent event) {
				   mTreeViewer.collapseAll();
			   }
		   });

		   mNextUnknownButton = new Button(composite, SWT.PUSH);
		   mNextUnknownButton.setText(Messages.LoadTablesDlgWithRecommendations_NextUnknown);
		   fd = new FormData();
		   fd.top = new FormAttachment(mCollapseAllButton, 4 + 12); // with 12 extra gap;
		   fd.left = new FormAttachment(0, 4);
		   fd.right = new FormAttachment(100, -4);
		   mNextUnknownButton.setLayoutData(fd);
		   addSelectionListener();
		   
		Text showRecommendedText = WidgetFactory.createLabelText(composite, SWT.NONE,
		                                       Messages.LoadTablesDlgWithRecommendations_ShowRecommended);
		ComboViewer filterCombo = new ComboViewer(composite);
		initFilterCombo(filterCombo);

		fd = new FormData();
	    fd.bottom = new FormAttachment(100, -4);
	    fd.left = new FormAttachment(0, 4);
	    fd.right = new FormAttachment(100, -4);
	    filterCombo.getCombo().setLayoutData(fd);
	    
	    fd = new FormData();
	    fd.bottom = new FormAttachment(filterCombo.getCombo(), -4);
	    fd.left = new FormAttachment(0, 4);
	    fd.right = new FormAttachment(100, -4);
	    showRecommendedText.setLayoutData(fd);
	}

   /**
    * Initializes the filter combo.
    * 
    * @param filterCombo the combo to be initialized
    */
	private void initFilterCombo(final ComboViewer filterCombo) {
		filterCombo.setContentProvider(new ArrayContentProvider());
		filterCombo.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((FilterChoices) element).toNlsString();
			}
		});
		filterCombo.setInput(FilterChoices.values());
		filterCombo.setSelection(new StructuredSelection(FilterChoices.ALL));
		
		filterCombo.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = filterCombo.getSelection();
				
				if (selection instanceof IStructuredSelection) {
					Object selectedElement = ((IStructuredSelection)selection).getFirstElement();
					
					if (selectedElement instanceof FilterChoices) {
						mCurrentChoice = (FilterChoices) selectedElement;
						
						// the "next unknown" button is only enabled for filter choices
						// that can show elements with unknown status
						if (selectedElement == FilterChoices.ALL
								|| selectedElement == FilterChoices.ALL_RECOMMENDED
								|| selectedElement == FilterChoices.UNKNOWN_STATUS) {
							mNextUnknownButton.setEnabled(mHasUnkownTablesOrPartitions);
						} else {
							mNextUnknownButton.setEnabled(false);
						}
						
						if (selectedElement == FilterChoices.ALL) {
							mShowingText.setEnabled(false);
							mShowingText.setText(""); //$NON-NLS-1$
							
							// show all tables and partitions
							mTreeViewer.resetFilters();
							mTreeViewer.expandAll();
						} else {
						      mShowingText.setEnabled(true);
						      // Parameters in order: matching tables, all tables, matching
						      // partitions, all partitions. The ALL counters include only tables
						      // with valid change information, and only unarchived partitions.
						      mShowingText.setText(NLS.bind(Messages.LoadTablesDlgWithRecommendations_ShowingXofY,
						      new Object[] {  mTableCounts[mCurrentChoice.ordinal()],
						                      mTableCounts[FilterChoices.ALL.ordinal()],
						                      mPartitionCounts[mCurrentChoice.ordinal()],
						                      mPartitionCounts[FilterChoices.ALL.ordinal()]}));
						      mShowingText.getParent().layout();
							
							// show only tables and partitions which match the filter
							mTreeViewer.setFilters(new ViewerFilter[]{
								new ViewerFilter() {
									@Override
									public boolean select(
											Viewer viewer,
											Object parentElement,
											Object element) {
										// Partitions with invalid change information fall through
										// to the final false and are hidden under any filter other
										// than ALL.
										if (element instanceof TPartitionWithDetails
												&& changesAreValid((TPartitionWithDetails) element)) {									
											return mCurrentChoice.matchesCategory(
													((TPartitionWithDetails) element).getChangeInformation());											
										}
										// derive information from children
										if (element instanceof AcceleratedTable) {
											TTableDetails tableDetails = mTablesMap.get(element);
											if (changesAreValid(tableDetails)) {
												if (tableDetails.isPartitioned()) {
													for (TPartitionWithDetails currentPartition : tableDetails.getPart()) {
														if (changesAreValid(currentPartition) && mCurrentChoice.matchesCategory(
					    													currentPartition.getChangeInformation())) {
															return true;
														}
													}
												} else {
													return mCurrentChoice.matchesCategory(
															tableDetails.getChangeInformation());
												}
											}
										}
										
										return false;
									}
								}
							});
							mTreeViewer.expandAll();
						}
						
						// Filtering and refreshing recreate tree items and drop their check marks,
						// so the check states are reapplied from mCheckedElements.
						mTreeViewer.setCheckedElements(mCheckedElements.toArray(
								new Object[mCheckedElements.size()]));
					}
				}
			}
		});
	}

   /**
    * Creates the listener for the "Next Object with Unknown Status" button.
    */
   protected void addSelectionListener() {
	   mNextUnknownButton.addSelectionListener(new SelectionAdapter() {
           @Override
          public void widgetSelected(SelectionEvent event) {
        	   	// does not exist before so we need to create them
        	   	if (null == currentUnknownElements) {
        		   	currentUnknownElements = new ArrayList<Object> ();

        		   	// iterate over all tables in tree order and add them and their
        		   	// partitions to the list if they are UNKNOWN
        		   	AcceleratedTable[] tables = (AcceleratedTable[]) getContentProvider().getElements(mTablesMap);
        		   	for (AcceleratedTable currentTable : tables)
				   	{
        		   		TTableDetails currentTableDetails = mTablesMap.get(currentTable);

        		   		if (changesAreValid(currentTableDetails) &&
        		   				currentTableDetails.getChangeInformation().getCategory() == TTableChangeCategoryEnum.UNKNOWN) {
   				   			currentUnknownElements.add(currentTable);
   				   		}

        		   		if (null != currentTableDetails && currentTableDetails.isPartitioned()) {
        		   			// adds all partitions shown for this table
					   		Object[] filteredPartitions = getContentProvider().getChildren(currentTable);

					   		for (Object currentPartitionWrapper: filteredPartitions) {
					   			TPartitionWithDetails currentPartition = (TPartitionWithDetails) currentPartitionWrapper;

					   			// check that the partition has valid change information
					   			if (changesAreValid(currentPartition) &&
					   					(currentPartition.getChangeInformation().getCategory() == TTableChangeCategoryEnum.UNKNOWN)) {
					   				currentUnknownElements.add(currentPartition);
					   			}
					   		}
        		   		}
				   	}
        	   }

           	if (currentUnknownElements.size() > 0) {

    		   Object nextElement = currentUnknownElements.get(0);

        	   // -> obtain current selected element in the viewer if any
        	   if (mTreeViewer.getSelection() instanceof IStructuredSelection) {
        		   IStructuredSelection selection = (IStructuredSelection)mTreeViewer.getSelection();
        		   Object selectedElement = selection.getFirstElement();

        		   // if the current selected element is not yet in the
        		   // list of unknown elements then get
        		   // the next in tree order
        		   // otherwise take the next (with wrap)
        		   if (!currentUnknownElements.contains(selectedElement)) {
        			   // search next entry (already sorted)
        			   for (int i = 0; i < currentUnknownElements.size(); i++) {
        				   // The comparator returns 0 for a table compared with a partition, so a
        				   // partition selection can match the first entry.
        				   int compareRes = loadTabComp.compare(selectedElement, currentUnknownElements.get(i));

        				   if (compareRes <= 0) {
        					   nextElement = currentUnknownElements.get(i);
        					   break;
        				   }
        			   }
        		   } else {
        			   // show message dialog if we only have one, then select that one
        			   if (currentUnknownElements.size() == 1) {
        				   MessageDialog.openInformation(getShell(),
        						   Messages.LoadTablesWizardPageWithRecommendations_OnlyOneUnknownTitle,
        						   Messages.LoadTablesWizardPageWithRecommendations_OnlyOneUnknownMessage);
        			   }

        			   // select the next unknown after this one - or the first if we reached the
        			   //end
        			   int index = currentUnknownElements.indexOf(selectedElement);
        			   index++;
        			   if (index >= currentUnknownElements.size()) {
        				   index = 0;
        			   }

        			   nextElement = currentUnknownElements.get(index);
        		   }
        	   }


        	   // The second argument reveals the element, expanding its parent table if needed.
        	   mTreeViewer.setSelection(new StructuredSelection(new Object[] { nextElement }), true);
           	}
           }
       });
   }

   @Override
   protected void setInputAndExpand()
   {
      // The map itself is the viewer input. getElements derives the sorted table array from it.
      mTreeViewer.setInput(mTablesMap);
      mTreeViewer.expandAll();
      for (int i = 0; i < mTreeColumns.length; i++) {
         TreeColumn column = mTreeColumns[i].getColumn();
         column.pack();
         column.setWidth(column.getWidth() + 10);
         // Each column is packed, padded by 10 pixels and capped at 200 pixels. Example: a packed
         // width of 195 becomes 205, then 200.
         if (column.getWidth() > 200)
            column.setWidth(200);
      }
      // Check default values.
      checkDefaults();
   }

   @Override
   protected void checkDefaults()
   {
      // initialize recommended elements
      selectRecommended();
      computeAmountOfDataToBeLoaded();
   }

   /**
    * Initializes the recommended sets of tables and partitions and the related counters.
    */
   protected boolean initRecommendedAndCounters(final IProgressMonitor monitor)
   {
      // initialize sets for filtering
      Map<FilterChoices,HashSet<AcceleratedTable>> tableSetsByCategory =
		  new HashMap<FilterChoices,HashSet<AcceleratedTable>>();

      // initialize an empty table set for each filter choice
      for (FilterChoices category : FilterChoices.values()) {
		  tableSetsByCategory.put(category, new HashSet<AcceleratedTable>());
      }

      for (Map.Entry<AcceleratedTable, TTableDetails> currentEntry: mTablesMap.entrySet()) {
         if (monitor.isCanceled()) {
         	return false;
         }

		 AcceleratedTable currentTable = currentEntry.getKey();
		 TTableDetails currentTableDetails = currentEntry.getValue();

         // check for partitions based on the table details
	   	 if (currentTableDetails != null && currentTableDetails.isPartitioned()) {
			 int partitionCount = 0;

			 Set<TPartitionWithDetails> tableRecommendedPartitions = new HashSet<TPartitionWithDetails>();

			 for (Iterator<TPartitionWithDetails> iterPdt = currentTableDetails.getPart().iterator(); iterPdt.hasNext();) {
	   			 TPartitionWithDetails currentPartition = iterPdt.next();

	   			 // update the partition counter
	   			 partitionCount++;

	   			 // Archived partitions are excluded from mTotalNumberOfPartitions, the
	   			 // recommendations and the filter counts, but are still counted in partitionCount
	   			 // above.
	   			 if (null != currentPartition.getArchiveInformation() && null != currentPartition.getArchiveInformation().getArchiveTimestamp()) {
	   				 // skip archived partitions
	   				 continue;
	   			 }

	   			 // is used for computing the overall number of partitions including the filtered out ones
	   			 mTotalNumberOfPartitions++;

	   			 if (changesAreValid(currentPartition)) {
		   			 // check if this is recommended and add it
		   			 if (currentPartition.getChangeInformation().getCategory() != TTableChangeCategoryEnum.NONE) {
		   				 mRecommendedElements.add(currentPartition);
						 tableRecommendedPartitions.add(currentPartition);
	
		   				 if (!mHasUnkownTablesOrPartitions && currentPartition.getChangeInformation().getCategory() ==
		   					 TTableChangeCategoryEnum.UNKNOWN) {
		   					 mHasUnkownTablesOrPartitions = true;
		   				 }
		   			 }

		   			 // and count for all relevant filters
		   			 for (FilterChoices currentFilterCategory: FilterChoices.values()) {
		   				 if (currentFilterCategory.matchesCategory(currentPartition.getChangeInformation())) {
		   					 // A table is counted once per choice through the set, no matter how
		   					 // many of its partitions match that choice.
		   					 tableSetsByCategory.get(currentFilterCategory).add(currentTable);
		   					 //update the partition counter
		   					 mPartitionCounts[currentFilterCategory.ordinal()]++;
		   				 }
		   			 }
	   			 }
	   		 }

			 // check if all partitions are recommended
             // in which case we only add the table
			 if (tableRecommendedPartitions.size() == partitionCount) {
				 mRecommendedElementsToBeChecked.add(currentTable);
			 } else {
				 // otherwise only the recommended partitions are checked
				 mRecommendedElementsToBeChecked.addAll(tableRecommendedPartitions);
			 }
		   }
	   		else {
	   			// we have a non-partitioned table
	   			if (changesAreValid(currentTableDetails)) {
		   			// check if this is recommended and add it
		   			if (currentTableDetails.getChangeInformation().getCategory() != TTableChangeCategoryEnum.NONE) {
			   			mRecommendedElements.add(currentTable);
			   			mRecommendedElementsToBeChecked.add(currentTable);

			   			if (!mHasUnkownTablesOrPartitions && currentTableDetails.getChangeInformation().getCategory() ==
			   				TTableChangeCategoryEnum.UNKNOWN) {
			   				mHasUnkownTablesOrPartitions = true;
			   			}
		   			}

		   			// and count for all relevant filters
		   			for (FilterChoices currentFilterCategory: FilterChoices.values()) {
		   				if (currentFilterCategory.matchesCategory(currentTableDetails.getChangeInformation())) {
		   					tableSetsByCategory.get(currentFilterCategory).add(currentTable);
		   				}
		   			}
	   			}
	   		}
   	    }

	   // set the count of the tables in each filter category
	   for (FilterChoices filterCategory: FilterChoices.values()) {
		   // Table counts are set sizes, so a table with several matching partitions counts once.
		   // Partition counts are incremented per partition.
		   this.mTableCounts[filterCategory.ordinal()] = tableSetsByCategory.get(filterCategory).size();
	   }

      return true;
   }

   /**
    * Checks the recommended elements.
    */
   protected void selectRecommended()
   {
      // clear all selections
      mCheckedElements.clear();
      
      // check everything that is recommended      
      mCheckedElements.addAll(mRecommendedElements);
      
      // check the recommended elements in the viewer
      mTreeViewer.setCheckedElements(
    	  mRecommendedElementsToBeChecked.toArray(new Object[mRecommendedElementsToBeChecked.size()]));      
      setOKEnabled(mCheckedElements.size() > 0);
   }

    @Override
    protected ICheckStateListener getCheckStateListener() {
    	// Lazily created once, so the same instance is registered and returned on every call.
    	if (mCheckStateListener == null) {
    		mCheckStateListener = new MyTreeViewerCheckStateListener();
    	}
    	
    	return mCheckStateListener;
   	}

    @Override
    protected ITreeContentProvider getContentProvider() {
    	if (mContentProvider == null) {
    		mContentProvider = new MyTreeContentProvider();
    	}
    	
    	return mContentProvider;
   	}

    @Override
    protected MyTreeLabelProvider getLabelProvider() {
    	if (mLabelProvider == null) {
    		mLabelProvider = new MyTreeLabelProvider();
    	}
    	
    	return mLabelProvider;
    }

    /**
     * A helper method to get a descriptive label for the partition case/type.
     * Note that this call returns a partition label even for non-partitioned tables
     * (so this would be wrong to assume a partitioned table here).
     * @param tableDetails the details of the table
     * @return the partitioning label
     */
	public static String getPartitioningLabelForTable(TTableDetails tableDetails) {
	    // A missing partition information or type is labelled as not partitioned. BYRANGE with
	    // columns lists the column names, for example "COL1, COL2".
	    if (tableDetails.getPartInformation() == null || tableDetails.getPartInformation().getType() == null ) {
	        return Messages.LoadTablesWizardPageWithRecommendations_notpartitioned;
	    } else if (tableDetails.getPartInformation().getType() == TPartitioningTypeEnum.BYGROWTH) {
	        return Messages.LoadTablesDlgWithRecommendations_growth;
	    } else if (tableDetails.getPartInformation().getType() == TPartitioningTypeEnum.BYRANGE){
	        if (tableDetails.getPartInformation().getColumn().size() < 1) {
	            return Messages.LoadTablesDlgWithRecommendations_range;
	        } else {
	            boolean first=true;
	            StringBuilder sb = new StringBuilder();
	            for (Iterator<TColumnReference> iterCol = tableDetails.getPartInformation().getColumn().iterator(); iterCol.hasNext();) {
	                TColumnReference currentColumnRef = iterCol.next();
	                if (!first) {
	                    sb.append(", "); //$NON-NLS-1$
	                }
	                sb.append(currentColumnRef.getName());
	                
	                first = false;
	            }
	            return sb.toString();
	        }
	    } else if (tableDetails.getPartInformation().getType() == TPartitioningTypeEnum.NOTPARTITIONED){
          return Messages.LoadTablesWizardPageWithRecommendations_notpartitioned;
      }

     return Messages.LoadTablesWizardPageWithRecommendations_notpartitioned;
	}

	@Override
	protected CellLabelProvider getNameLabelProvider()
	{
       if (mNameLabelProvider == null) {
           mNameLabelProvider = new MyNameLabelProvider();
       }
   
       return mNameLabelProvider;
	}

	protected CellLabelProvider getRecommendationLabelProvider()
	{
       if (mRecoLabelProvider == null) {
          mRecoLabelProvider = new MyRecommendationLabelProvider();
       }
   
      return mRecoLabelProvider;
	}	

	@Override
	protected LoadTablesComparator getTablesComparator()
	{
		return loadTabComp;
	}

   @Override
   protected void createColumns()
   {
      // colStyles and colNames must stay the same length as mTreeColumns, and the order must match
      // the column indexes used by the comparator and the label provider.
      mTreeColumns = new TreeViewerColumn[5];
      int[] colStyles = { SWT.LEFT, SWT.LEFT, SWT.LEFT, SWT.RIGHT, SWT.LEFT };
      String[] colNames = { Messages.NAME,
    		  				Messages.LoadTablesDlgWithRecommendations_partitioningheader,
    		  				Messages.LoadTablesDlgWithRecommendations_recommendationheader,
    		  				Messages.DB2_SIZE,                            
                            Messages.SCHEMA};
      for (int i=0; i<mTreeColumns.length; ++i) {
         final int index = i;
         mTreeColumns[index] = new TreeViewerColumn(mTreeViewer, colStyles[index]);
         mTreeColumns[index].setLabelProvider(getLabelProvider());
         TreeColumn tc = mTreeColumns[index].getColumn();
         tc.setText(colNames[index]);
         tc.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
               getTablesComparator().setSortColumn(index);

               // in this case we always need to sort differently
               // so clear the cache 
          	   currentUnknownElements = null;       	   

               Tree tree = mTreeViewer.getTree();
               int dir = tree.getSortDirection();
               int newDir;
               if (tree.getSortColumn() == mTreeColumns[index].getColumn()) {
                  // Clicking the current sort column toggles the direction. A new column always
                  // starts ascending.
                  newDir = (dir == SWT.UP) ? SWT.DOWN : SWT.UP;
               } else {
                  newDir = SWT.UP;
               }
               tree.setSortDirection(newDir);
               tree.setSortColumn(mTreeColumns[index].getColumn());
               mTreeViewer.refresh();
            }
         });
      }
      // The recommendation column overrides the generic label provider set in the loop, to get its
      // own tooltips.
      mTreeColumns[2].setLabelProvider(getRecommendationLabelProvider());
   }

   /**
    * Called when the "OK" button is pressed.
    * @return true for success, false for error or cancel
    */
   @Override
   protected boolean okPressed()
   {
	   determineEnableFlagAndLockMode();

      Set<AcceleratedTable> tablesToLoadSet = new HashSet<AcceleratedTable>();
      Set<TPartitionWithDetails> partitionsToLoadSet = new HashSet<TPartitionWithDetails>();
      // With nothing checked, mTableLoadSpecs is null and no job is scheduled, but true is still
      // returned.
      if (mCheckedElements.size() == 0) { // if no selected
         mTableLoadSpecs = null;
      }
      else {
         // Populate the structure that summarizes the options chosen by the user
         // for the tables/partitions to be loaded.
    	  	for (Object currentObject : mCheckedElements) {
    	  		if (currentObject instanceof AcceleratedTable) {
    	  			tablesToLoadSet.add((AcceleratedTable)currentObject);
	  			}
    	  		else if (currentObject instanceof TPartitionWithDetails) {
    	  			partitionsToLoadSet.add((TPartitionWithDetails)currentObject);
    	  			tablesToLoadSet.add(mReverseTablesMap.get(((TPartitionWithDetails)currentObject).eContainer()));
    	  		}
    	  	}

    	  	// check if we have big tables without a partitioning strategy and/or skew
    	  	// -> bail out if the check asks for it
    	  	if (checkBigTablesAndUnimpairedTables(tablesToLoadSet)) {
    	  		return false;
    	  	}

            IsaoModelFactory f = IsaoModelFactory.eINSTANCE;
            mTableLoadSpecs = f.createTTableLoadSpecifications();
            mTableLoadSpecs.setVersion(mAccel.getStoredProcInterfaceVersion().TABLE_LOAD_SPEC_VER);
            TTableLoadSpecification tableSpec = null;
            AcceleratedTable[] tablesToLoad = tablesToLoadSet.toArray(new AcceleratedTable[tablesToLoadSet.size()]);
            // The specs are always emitted in ascending name order. The user's current sort is
            // saved and restored so the tree is not re-sorted.
            getTablesComparator().saveSortCriteriaAndSortByNameAscending();
            Arrays.sort(tablesToLoad, getTablesComparator());
            getTablesComparator().restorePreviousSortCriteria();
            for (AcceleratedTable tableToLoad : tablesToLoad) {
               TTableReference ref = tableToLoad.getTableInformation();
               tableSpec = f.createTTableLoadSpecification();
               tableSpec.setName(ref.getName());
               tableSpec.setSchema(ref.getSchema());
               mTableLoadSpecs.getTable().add(tableSpec);

               // Process partitions: note that selection of at least one partition implies
               // partitioned table.
	           TTableDetails tableDetails = mTablesMap.get(tableToLoad);
	           if (tableDetails != null && tableDetails.isPartitioned())
               {
                  StringBuilder partitions = new StringBuilder(); // used in the stored proc argument
           		  boolean allPartitionsSelected = true; // needed for force full reload, set to false if any partition is not selected
           		  boolean atLeastOneUnarchivedPartition = false; // set to true if at least one partition is unarchived

            	  // Walks all partitions, archived included, so allPartitionsSelected is false if
            	  // any partition, archived or not, is unchecked.
            	  for (Iterator<TPartitionWithDetails> iterPdt = tableDetails.getPart().iterator(); iterPdt.hasNext();) {
            		  	TPartitionWithDetails partition = iterPdt.next();

            		  	if (null == partition.getArchiveInformation()) {
            		  		atLeastOneUnarchivedPartition = true;
            		  	}

	            		if (partitionsToLoadSet.contains(partition)) {
	            			// Builds a comma-separated list of logical partition numbers, for
	            			// example "2,5,7,". The trailing comma is trimmed below.
	            			partitions.append(partition.getLogicalPartNr()).append(','); // comma to separate values
	            		}
	            		else {
	            			allPartitionsSelected = false;
	            		}
	              }

	            	// When every partition is selected, the table is force-reloaded in full and no
	            	// partition list is sent.
	            	if (allPartitionsSelected) {
	            		tableSpec.setForceFullReload(true);
	            	}
	            	else if (atLeastOneUnarchivedPartition) {
	            		tableSpec.setForceFullReload(false);
                  
	                  // Trim the tailing comma
	                  partitions.setLength(partitions.length()-1);
	               
	                  tableSpec.setPartitions(partitions.toString()); // Could be a single partition or many.                                             
	                  
	                  // Set change detection for replication enabled tables
	                  if (tableToLoad.isReplicationEnabled()) {
	                     tableSpec.setDetectChanges(TDetectChangesEnum.DATA);
	                  }
            	  }
	           }
            }
	        
            // abort if the table specifications are too long
            if (shouldAbortBecauseTableSpecTooLong(f, tablesToLoad)) {
        		return false;
        	}
	        // Before returning make sure the table statuses are set to the correct value
	        // for the duration of the stored procedure.
	        setTableStateToLoadInProgressFor(tablesToLoad);

	       	  // tableToRowCount holds the values written by computeAmountOfDataToBeLoaded for the
	       	  // checked elements.
	       	  Job job = new LoadTablesJob(mAccel, mEnableAfterLoad, mTableLoadLockMode, mTableLoadSpecs, tableToRowCount);

	       	  job.setUser(true);
	       	  job.schedule();
		}
      return true;
   }

   
   /**
    * @param tci object to check
    * @return valid (true) or invalid (false)
    */
   public static boolean changesAreValid(TTableDetails tci)
   {
	   // All four parts must be present. Callers rely on this before dereferencing the category or
	   // type.
	   return tci != null
       && tci.getChangeInformation() != null
       && tci.getChangeInformation().getCategory() != null
       && tci.getChangeInformation().getType() != null;
   }

   /**
    * @param tci object to check
    * @return valid (true) or invalid (false)
    */
   public static boolean changesAreValid(TPartitionWithDetails tci)
   {
      return tci != null
             && tci.getChangeInformation() != null
             && tci.getChangeInformation().getCategory() != null
             && tci.getChangeInformation().getType() != null;
   }
   
   
	@Override
	protected boolean readTableStatus(final IProgressMonitor monitor, final Connection con)
			throws SQLException, IOException {

		monitor.beginTask(Messages.LoadTablesWizardPageWithRecommendations_ProgressGetTableDetails,
				IProgressMonitor.UNKNOWN);

		// Get the table changes using the GetTablesChanges interface.
		IConnectionProfile profile = mAccel.getParent().getProfile();
		DatabaseLookupService.MultiLookupService mls =
			DatabaseLookupService.multiLookup(profile);
		StoredProcVersion version = mAccel.getStoredProcInterfaceVersion();
		StoredProcUtilities sp = (StoredProcUtilities) mls.lookup(StoredProcUtilities.class);
		
		TTableSet tableSet = createTableSet(mTablesSet, version);

		// Cancellation is checked between every long step, and false is returned without partial
		// UI initialisation.
		if (monitor.isCanceled()) {
			return false;
		}
		
		// for very many tables the next call will run for a very long time so we should bail out here
		if (StoredProcUtilities.isTableSetSizeExceeded(tableSet)) {
			return false;
		}

		StoredProcUtilities.GetTablesChangesResult result =
				sp.callAccelGetTablesChanges(version, con, profile.getName(), mAccel.getName(), tableSet,
													  null);

		// A null message result is treated as failure, as is a message that handleMsgOut2 rejects.
		if (result.mMsgResult != null) {
			result.mMsgResult.setParam("CallerName", getName()); //$NON-NLS-1$
			
			// Handle msgResult. Enable/disable user interface
			if (!StoredProcUtilities.handleMsgOut2(result.mMsgResult, "com.ibm.datatools.aqt.acceleditor")) { //$NON-NLS-1$
				// error loading data.
				return false;
			} else {					
				if (monitor.isCanceled()) {
                	return false;
                }
				monitor.setTaskName(Messages.LoadTablesWizardPageWithRecommendations_ProgressAnalyzinginGUI);
				//
				// The model is in tableset, the GUI arrays need a lot of info from there too,
				// but it should be in a more convenient structure.
				Map<String, AcceleratedTable> name2table = new HashMap<String, AcceleratedTable>(
						mTablesSet.size());

				for (AcceleratedTable table : mTablesSet) {
					name2table.put(table.getFullyQualifiedName(), table);
				}

				// Initialize model with information received from the stored procedure
				if (monitor.isCanceled()) {
					return false;
				}					
                for (Iterator<TTableDetails> iterTd = result.mTableChanges.getTable()
                                                             .iterator(); iterTd.hasNext();) {
                   TTableDetails td = iterTd.next();
                   if (monitor.isCanceled()) {
                   	return false;
                   }                      
                   if (td.getChangeInformation() == null || td.getChangeInformation().getDataSizeInMB() == null) {
                	   // in case we have a partitioned table, we get the partition
                	   // details and need to upscale/assign the sizes
                	   // sum the partition sizes up to the table
                	   // Note that the call returns sizes in MBytes
                	   if (td.isPartitioned()) {
                		   BigInteger summedSize = BigInteger.ZERO;
                		   // The rollup starts at NONE and only moves upward. RELOADREQUIRED wins
                		   // over everything. UNKNOWN or RELOADRECOMMENDED partitions raise the
                		   // table to RELOADRECOMMENDED, never to UNKNOWN. Example: partitions
                		   // {NONE, UNKNOWN, RELOADREQUIRED} give RELOADREQUIRED; {NONE, UNKNOWN}
                		   // gives RELOADRECOMMENDED.
                		   TTableChangeCategoryEnum overallCategory = TTableChangeCategoryEnum.NONE;

                		   // Created before the loop so that the size and category written after
                		   // it always have a target.
                		   if (null == td.getChangeInformation()) {
                			   td.setChangeInformation(IsaoModelFactory.eINSTANCE.createTTableChangeInformation());
                		   }

                		   for (Iterator<TPartitionWithDetails> iterPwd = td.getPart().iterator();iterPwd.hasNext();) {
                			   TPartitionWithDetails currentPartition = iterPwd.next();

                			   // skip any archived partitions
                			   if (null != currentPartition.getArchiveInformation() &&
                					   null != currentPartition.getArchiveInformation().getArchiveTimestamp()) {
                              	  continue;
                			   }

                			   if (null != currentPartition.getChangeInformation() &&
                					   null != currentPartition.getChangeInformation().getCategory()) {

	                			   // RELOADREQUIRED overrules the others; UNKNOWN and RELOADRECOMMENDED
	                			   // partitions make the table RELOADRECOMMENDED
	                			   if (currentPartition.getChangeInformation().getCategory() == TTableChangeCategoryEnum.RELOADREQUIRED) {
	                				   overallCategory = TTableChangeCategoryEnum.RELOADREQUIRED;
	                			   }
	                			   if (currentPartition.getChangeInformation().getCategory() == TTableChangeCategoryEnum.UNKNOWN
	                					   && overallCategory != TTableChangeCategoryEnum.RELOADREQUIRED) {
	                				   overallCategory = TTableChangeCategoryEnum.RELOADRECOMMENDED;
	                			   }
	                			   if (currentPartition.getChangeInformation().getCategory() == TTableChangeCategoryEnum.RELOADRECOMMENDED
	                					   && overallCategory == TTableChangeCategoryEnum.NONE) {
	                				   overallCategory = TTableChangeCategoryEnum.RELOADRECOMMENDED;
	                			   }
                			   }

                			   // sum up the partition sizes for the whole table
                			   if (null != currentPartition.getChangeInformation() &&
                					   null != currentPartition.getChangeInformation().getDataSizeInMB()) {
                				   summedSize = summedSize.add(currentPartition.getChangeInformation().getDataSizeInMB());
                			   }
                		   }

                		   // This overwrites the table-level size with the sum of the unarchived
                		   // partition sizes in MB. Example: 100 + 250 gives 350; with no
                		   // partition sizes the result is 0.
                		   td.getChangeInformation().setDataSizeInMB(summedSize);
                		   td.getChangeInformation().setCategory(overallCategory);
                	   }
                   }

                   // The lookup key must match AcceleratedTable.getFullyQualifiedName() for the
                   // entry to be found. Schema and name are right-trimmed here because the
                   // returned values may be blank-padded. Tables that cannot be matched get no
                   // entry in either map.
                   AcceleratedTable tmpTab = name2table.get(StringUtilities.rtrim(td.getSchema())
                                            + "." + StringUtilities.rtrim(td.getName())); //$NON-NLS-1$
                   if (tmpTab != null) {
                      // Both maps are filled together. getParent, okPressed and the filters map a
                      // partition's container back to its table through mReverseTablesMap.
                      mTablesMap.put(tmpTab, td);
                      mReverseTablesMap.put(td, tmpTab);
                   }
                }
    			
               // Recommendation sets and counters are built only after both maps are complete,
               // because they iterate mTablesMap.
               if (!initRecommendedAndCounters(monitor)) {
            	   return false;
               }
		}
	}
		else
		{
			return false;
		}

		return true;
   }
   
   // Creates the table set passed to the stored procedure
   private TTableSet createTableSet(Set<AcceleratedTable> tablesSet, StoredProcVersion version) {
	   IsaoModelFactory f = IsaoModelFactory.eINSTANCE;
	   TTableSet tableSet_ = f.createTTableSet();
       tableSet_.setVersion(version.TABLE_SET_VER);
       for (AcceleratedTable atab : tablesSet) {
           TTableReference ref_ = f.createTTableReference();
           ref_.setName(atab.getName());
           ref_.setSchema(atab.getSchema());
           tableSet_.getTable().add(ref_);
       }
       
       return tableSet_;
   }

/** Returns a descriptive partitioning label for a partition. */
	public static String getPartitioningLabelForPartition(TPartitionWithDetails partition)
    {
       // Growth partitions get an empty label. All others, including partitions without details,
       // get the "ending at" text, or N/A when no end value exists.
       if (partition.eContainer() instanceof TTableDetails) {
          TTableDetails tableDetails = (TTableDetails)partition.eContainer();
          
          if (tableDetails.getPartInformation() != null && tableDetails.getPartInformation().getType() != null) {
	          // growth partitioning
	          if (tableDetails.getPartInformation().getType() == TPartitioningTypeEnum.BYGROWTH) {
               return ""; //$NON-NLS-1$
	          }
          }
       }
       
       // range partitioning (by default)
       return NLS.bind(Messages.ENDING_AT_0, (partition.getEndingAt() == null)?
                        Messages.LoadTablesDlgWithRecommendations_NA : partition.getEndingAt());
    }

	/**
	 * Enumeration covering the filter options available for the load tables wizard page with recommendations
	 */
	public enum FilterChoices 
	{
		/**
		 * Category with filter criteria so that all objects match
		 */
		ALL(Messages.LoadTablesDlgWithRecommendations_All, null),
				
		/**
		 * Category with filter criteria so that all recommended objects match
		 */
		ALL_RECOMMENDED(Messages.LoadTablesDlgWithRecommendations_All_Recommended, null),

		/**
		 * Category that matches all objects with no changes
		 */
		NO_CHANGES(Messages.LoadTablesDlgWithRecommendations_No_changes, TTableChangeCategoryEnum.NONE),

		/**
		 * Category that matches change category RELOADRECOMMENDED
		 */
		CHANGED_DATA(Messages.LoadTablesDlgWithRecommendations_Changed_Data, TTableChangeCategoryEnum.RELOADRECOMMENDED),

		/**
		 * Category that matches change category UNKNOWN
		 */
		UNKNOWN_STATUS(Messages.LoadTablesDlgWithRecommendations_Unknown_Status, TTableChangeCategoryEnum.UNKNOWN),

		/**
		 * Category that matches change category RELOADREQUIRED
		 */
		ENFORCED(Messages.LoadTablesDlgWithRecommendations_Enforced, TTableChangeCategoryEnum.RELOADREQUIRED);
		
		/**
		 * Label of the category for display purposes
		 */
		private final String mNlsString;
		
		/**
		 * Change category of a table or partition that is matched by this filter category as
		 * returned by getChangeInformation.
		 * Note that this is null for ALL and ALL_RECOMMENDED.
		 */
		private TTableChangeCategoryEnum mCategory;
		
		/**
		 * Creates a new filter category.
		 * @param nlsString label of the filter choice for display purposes
		 * @param category change category to match.
		 * <code>null</code> if the category is not matched directly.
		 */
		private FilterChoices(String nlsString, TTableChangeCategoryEnum category) {
			mNlsString = nlsString;
			mCategory = category;
		}

		/**
		 * @return the filter choice as displayed in the UI
		 */
		public String toNlsString() {
			return mNlsString;
		}

		/**
		 * @param information change information of a table or partition
		 * @return true if the change information is matched by this filter category
		 */
		public boolean matchesCategory(TTableChangeInformation information) {
			// ALL matches without looking at the information, so it is safe with null information.
			// The other choices dereference it.
			if (this == ALL) {
				return true;
			}
			
			if (this == ALL_RECOMMENDED) {
				// note that the "changesAreValid" check is done outside this method
				// category values that count as recommended
				switch (information.getCategory().getValue()) {
					case 1:
						return true;
					case 2:
						return true;
					case 3:
						return true;
					default:
						return false;
				}
			}
			
			// For the single-category choices this is an identity comparison against the fixed
			// enum constant.
			return mCategory == information.getCategory();
		}

	}

   class MyLoadTablesComparator extends LoadTablesComparator
   {
      TTableChangeCategoryEnum[] ascendingOrderOfLoadCategories = new TTableChangeCategoryEnum[] {
            TTableChangeCategoryEnum.NONE,
            TTableChangeCategoryEnum.RELOADRECOMMENDED,
            TTableChangeCategoryEnum.UNKNOWN,
            TTableChangeCategoryEnum.RELOADREQUIRED};
      
      @Override
      public int compare(Object e1, Object e2)
      {
         int rc = 0;
         if ((e1 instanceof AcceleratedTable) && (e2 instanceof AcceleratedTable)) {
            AcceleratedTable table1 = (AcceleratedTable) e1;
            AcceleratedTable table2 = (AcceleratedTable) e2;
            switch (columnIndex) {
            case 0: // name
               rc = getComparator().compare(table1.getName(), table2.getName());
               break;
            case 1: // partitioning
                rc = getComparator().compare(getLabelProvider().getColumnText(table1, columnIndex), getLabelProvider().getColumnText(table2, columnIndex));
                break;
            case 2:
            	TTableDetails tableDetails1 = mTablesMap.get(table1);
            	TTableDetails tableDetails2 = mTablesMap.get(table2);
            	// If either table lacks valid change information, rc stays 0, so those rows keep
            	// no defined order relative to the others.
            	if (changesAreValid(tableDetails1) && changesAreValid(tableDetails2)) {
            		rc = compareCategories(tableDetails1.getChangeInformation().getCategory(),
            			tableDetails2.getChangeInformation().getCategory());
             } // do nothing if one is null
               break;
            case 3: // (estimated) size
            	tableDetails1 = mTablesMap.get(table1);
            	tableDetails2 = mTablesMap.get(table2);
            	if (changesAreValid(tableDetails1) && changesAreValid(tableDetails2) &&
            			tableDetails1.getChangeInformation().getDataSizeInMB() != null &&
            			tableDetails2.getChangeInformation().getDataSizeInMB() != null) {
            		rc = tableDetails1.getChangeInformation().getDataSizeInMB().compareTo(
            			tableDetails2.getChangeInformation().getDataSizeInMB());
            	}
               break;
            case 4: // schema
               rc = getComparator().compare(table1.getFullyQualifiedName(), table2.getFullyQualifiedName());
               break;
            }
         }
         
         if ((e1 instanceof TPartitionWithDetails) && (e2 instanceof TPartitionWithDetails)) {
            TPartitionWithDetails partition1 = (TPartitionWithDetails) e1;
            TPartitionWithDetails partition2 = (TPartitionWithDetails) e2;
            
            switch (columnIndex) {
            case 0: // logical partition number
                // Explicit three-way comparison of the logical partition numbers.
                rc = ((partition1.getLogicalPartNr() > partition2.getLogicalPartNr()) ? 1
                		: ((partition1.getLogicalPartNr() < partition2.getLogicalPartNr()) ? -1
                		: 0));
                break;
            case 1: // partitioning
                // partition label (or anything else that might make sense for per-partition
            	// partition labels) -> TBD implement this
                rc = ((partition1.getLogicalPartNr() > partition2.getLogicalPartNr()) ? 1
                		: ((partition1.getLogicalPartNr() < partition2.getLogicalPartNr()) ? -1
                		: 0));           	
                break;
            case 2: // recommendation
            	if (changesAreValid(partition1) && changesAreValid(partition2)) {
             		rc = compareCategories(partition1.getChangeInformation().getCategory(),
            			partition2.getChangeInformation().getCategory());

                 } // do nothing if one is null
               break;
            case 3: // (estimated) size
            	if (changesAreValid(partition1) && changesAreValid(partition2) &&
            			partition1.getChangeInformation().getDataSizeInMB() != null &&
                        partition2.getChangeInformation().getDataSizeInMB() != null) {
            		rc = partition1.getChangeInformation().getDataSizeInMB().compareTo(
            			partition2.getChangeInformation().getDataSizeInMB());
            	}
               break;
            case 4: // No schema here
               break;
            }
         }
         // sortOrder 1 reverses the result. Pairs of mixed types (table versus partition) and
         // pairs with invalid change information always yield 0.
         if (sortOrder == 1)
            rc = -rc;
         return rc;
      }
      
      /**
       * Order is taken from ascendingOrderOfLoadCategories: NONE < RELOADRECOMMENDED < UNKNOWN <
       * RELOADREQUIRED. A category that is not in the array compares equal (0) to any other.
       */
      private int compareCategories(TTableChangeCategoryEnum category1, TTableChangeCategoryEnum category2) {
    	  if (category1 == category2) {
    		  return 0;
    	  }
    	  
    	  for (TTableChangeCategoryEnum currentCategory : ascendingOrderOfLoadCategories) {
    		  // category 1 has lower priority
    		  if (category1 == currentCategory) {
    			  return -1;
    		  }
    		  // category 2 has lower priority
    		  if (category2 == currentCategory) {
    			  return 1;
    		  }
    	  }
    	  
    	  return 0;
      }
   }

   class MyNameLabelProvider extends MyTreeLabelProvider
   {
      @Override
      public boolean useNativeToolTip(Object object)
      {
         return false;
      }

      @Override
      public String getToolTipText(Object element)
      {
    	  String tooltip = null;
    	  // the recommendation tooltip is shown if
    	  // 1. the element has unknown change category
    	  // 2. an enforced partitioned table has a partition with unknown category
    	  // otherwise tables show the key or skew tooltip
         if (element instanceof AcceleratedTable) {
            TTableDetails tmpDetails = mTablesMap.get(element);
            if (changesAreValid(tmpDetails) && tmpDetails.getChangeInformation().getCategory() == TTableChangeCategoryEnum.UNKNOWN) {
            	return getRecommendationLabelProvider().getToolTipText(element);
            } else if (changesAreValid(tmpDetails) && tmpDetails.getChangeInformation().getCategory() == TTableChangeCategoryEnum.RELOADREQUIRED
            		&& tmpDetails.isPartitioned()) {
            	for (Iterator<TPartitionWithDetails> iterPdt = tmpDetails.getPart().iterator(); iterPdt.hasNext();) {
	   			 TPartitionWithDetails currentPartition = iterPdt.next();	   				 

	   			 if (changesAreValid(currentPartition) && currentPartition.getChangeInformation().getCategory() == TTableChangeCategoryEnum.UNKNOWN) {
	   					 return (NLS.bind(Messages.LoadTablesDlgWithRecommendations_partitionedtableunknown, ((AcceleratedTable)element).getFullyQualifiedName()));	   					
	   			 }
            	}
            }
            
            tooltip = NameToolTipLabelProvider.getKeyToolTip(element);
            if (tooltip == null)
               tooltip = NameToolTipLabelProvider.getSkewToolTip(element);
         }
         
         if (element instanceof TPartitionWithDetails) {
             TPartitionWithDetails tmpDetails = (TPartitionWithDetails) element;
             if (changesAreValid(tmpDetails) && tmpDetails.getChangeInformation().getCategory() == TTableChangeCategoryEnum.UNKNOWN) {
             	return getRecommendationLabelProvider().getToolTipText(element);
             }	
          }

          return tooltip;
      }
   }
   
   class MyRecommendationLabelProvider extends MyTreeLabelProvider
   {
		/**
		 * Short date and time style in the default locale.
		 */
		protected DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

          @Override
          public boolean useNativeToolTip(Object object)
          {
             return false;
          }

		  @Override
		  public String getToolTipText(Object object)
		  {
			 String tooltip = null;
			 String nameToDisplay = null;
			 TTableChangeInformationTypeEnum type = null;
			 TTableChangeCategoryEnum category = null;
			 TTableChangeInformation info = null;
             
			 if (object instanceof AcceleratedTable) {
				  AcceleratedTable tmpTab = ((AcceleratedTable) object);
				  nameToDisplay = tmpTab.getFullyQualifiedName();
							  
				  TTableDetails tmpDetails = mTablesMap.get(object);
				  if (changesAreValid(tmpDetails)) { 
					  info = tmpDetails.getChangeInformation();
					  category = info.getCategory();
					  if (tmpDetails.isPartitioned()) {
						  if (category == TTableChangeCategoryEnum.NONE) {						  
							  return addLastLoadAndSharedTablespace((NLS.bind(Messages.LoadTablesDlgWithRecommendations_partitionedtablenochanges, nameToDisplay)), info);
						  } else if (category == TTableChangeCategoryEnum.RELOADREQUIRED) {						  
							  return addLastLoadAndSharedTablespace((NLS.bind(Messages.LoadTablesDlgWithRecommendations_partitionedtableenforced, nameToDisplay)), info);
	                      } else if (category == TTableChangeCategoryEnum.RELOADRECOMMENDED) {							  
	                    	  return addLastLoadAndSharedTablespace((NLS.bind(Messages.LoadTablesDlgWithRecommendations_partitionedtablerecommended, nameToDisplay)), info);
						  } else if (category == TTableChangeCategoryEnum.UNKNOWN) {						  
							  return addLastLoadAndSharedTablespace((NLS.bind(Messages.LoadTablesDlgWithRecommendations_partitionedtableunknown, nameToDisplay)), info);
						  }
					  } else {
						  // in case of non-partitioned objects, the common tooltip is just the format: "change category:" "change type" (e.g. Changed data: structure and data changed)
						  category = tmpDetails.getChangeInformation().getCategory();
						  type = tmpDetails.getChangeInformation().getType();
						  
						  // note that we do not return anything here; the tooltip is built at the end of the method
					  }
				  }
             }
			  
              if (object instanceof TPartitionWithDetails) {
            		TPartitionWithDetails partition = (TPartitionWithDetails) object;	      	
	      	
            		if (changesAreValid(partition)) {
   					info = partition.getChangeInformation();
   					category = info.getCategory();
   					type =partition.getChangeInformation().getType();   					
            		}
            		
            		nameToDisplay = NLS.bind(Messages.LoadTablesDlgWithRecommendations_partitionnametemplate,
            					numberFormat.format(partition.getDbmsPartNr()), numberFormat.format(partition.getLogicalPartNr()));
            	
              }
              
            // Non-partitioned tables and partitions get the generic template only when both
            // category and type are known. Otherwise the result is null and no tooltip is shown.
            if (category != null && type != null) {            	
            	return addLastLoadAndSharedTablespace((NLS.bind(Messages.LoadTablesDlgWithRecommendations_tooltiptemplate, new Object[] 
              {nameToDisplay, category.getNlsDescription(), type.getNlsDescription()})), info);
            	
            }
		  
		  return tooltip;
	  }
      
	  protected String addLastLoadAndSharedTablespace(String original, TTableChangeInformation info)
	  {
	     String newString = original;
	  
	     // A null info returns the text unchanged. Each extra line is separated by the platform
	     // line separator.
	     if (info != null) {
	        if (info.isSharedTablespace()) {
	           // include that tablespace is shared
	           newString = new StringBuilder(newString).append(newline)
	                                                   .append(Messages.LoadTablesWizardPageWithRecommendations_SharedTablespaceTooltip)
	                                                   .toString();
	        }
	        
	        XMLGregorianCalendar t = info.getLastLoadTimestamp();
	        if (t != null) {
	           newString = new StringBuilder(newString).append(newline)
	                                                   .append(NLS.bind(Messages.LoadTablesWizardPageWithRecommendations_LastLoadTooltip,
	                                                                    dateFormat.format(t.toGregorianCalendar().getTime()))).toString();
	        }
	     }
	  
	     return newString;
	  }
   }

   
   class MyTreeContentProvider implements ITreeContentProvider
   {
      @Override
      public void dispose()
      {}

      @Override
      public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
      {}

      @Override
      public Object[] getElements(Object inputElement)
      {
         AcceleratedTable[] tables = mTablesMap.keySet().toArray(new AcceleratedTable[mTablesMap.keySet().size()]);
         Arrays.sort(tables, loadTabComp);
         return tables;
      }

      @Override
      public Object[] getChildren(Object parentElement)
      {
         if (parentElement instanceof AcceleratedTable) {
            TTableDetails tableDetails = mTablesMap.get(parentElement);
            if (tableDetails != null && tableDetails.isPartitioned()) {
             	// If isArchived() returns true then at least one partition is archived; show only the other partitions
            	if (((AcceleratedTable)parentElement).isArchived()) {
            		ArrayList<TPartitionWithDetails> allValidPartitions = new ArrayList<TPartitionWithDetails>(tableDetails.getPart().size());
            		
            		for (Iterator<TPartitionWithDetails> iterPdt = tableDetails.getPart().iterator(); iterPdt.hasNext();) {
		   			 TPartitionWithDetails currentPartition = iterPdt.next();	   				 

		   			 // skip all archived partitions for this view
		   			 if (null == currentPartition.getArchiveInformation()) {
	            			allValidPartitions.add(currentPartition);
		   			 }
	             	}
            		
            		return allValidPartitions.toArray();
            	} else {
            		return tableDetails.getPart().toArray();
            	}
            }
         }
         // A null return for tables without partitions or details. hasChildren returns false for
         // them, so the viewer does not ask.
         return null;
      }

      @Override
      public Object getParent(Object element)
      {
         if (element instanceof TPartitionWithDetails) {
             TPartitionWithDetails tmpPart = (TPartitionWithDetails) element;
             // Parent lookup depends on the partition's container being a key in
             // mReverseTablesMap.
             return mReverseTablesMap.get(tmpPart.eContainer());
         }
         return null;
      }

      @Override
      public boolean hasChildren(Object element)
      {
         if (element instanceof AcceleratedTable) {
            TTableDetails tableDetails = mTablesMap.get(element);
	        // Also requires the partitioning type not to be NOTPARTITIONED, so a table flagged
	        // partitioned but typed NOTPARTITIONED shows no children. This assumes
	        // getPartInformation() is non-null for partitioned tables.
	        if (tableDetails != null && tableDetails.isPartitioned()
	        	&& tableDetails.getPartInformation().getType() != TPartitioningTypeEnum.NOTPARTITIONED) {
		       return true;
		    }
		 }
		 return false;
      }
   }

   // Label provider for the columns of the tables tree
   class MyTreeLabelProvider extends LoadTablesWizardPage.MyTreeLabelProvider
   {
      @Override
      public String getColumnText(Object element, int columnIndex)
      {
         if (element instanceof AcceleratedTable) {
             AcceleratedTable table = (AcceleratedTable) element;
             TTableDetails tmpDetails = mTablesMap.get(element);
             
             switch (columnIndex) {
             case 0: // name
                return table.getName();
             case 1: // partitioning
             	return getPartitioningLabelForTable(tmpDetails);
             case 2: // recommendation
            	return getTableLoadRecommendation(tmpDetails);
             case 3: // (estimated) size
            	Double estSize = null;
            	if (changesAreValid(tmpDetails) && tmpDetails.getChangeInformation().getDataSizeInMB() != null) {
            		estSize =  tmpDetails.getChangeInformation().getDataSizeInMB().doubleValue()*1024*1024;
            	}
            	return (estSize == null) ? Messages.LoadTablesDlg_N_A :
							   TableSizeFormatter.convertToReadableSize(estSize);
            case 4: // schema
               return table.getSchema();
             }
          }

          if (element instanceof TPartitionWithDetails) {
              TPartitionWithDetails partition = (TPartitionWithDetails) element;
              switch (columnIndex) {

              case 0: // name
                 return NLS.bind(Messages.LoadTablesDlgWithRecommendations_PartitionX,
                                 numberFormat.format(partition.getLogicalPartNr()), numberFormat.format(partition.getDbmsPartNr()));
              case 1: // partitioning
            	  return getPartitioningLabelForPartition(partition);
              case 2: // recommendation
            	  return getPartitionLoadRecommendation(partition);
              case 3: // (estimated) size
              	Double estSize = null;
              	if (changesAreValid(partition) && partition.getChangeInformation().getDataSizeInMB() != null) {
              		estSize =  partition.getChangeInformation().getDataSizeInMB().doubleValue()*1024*1024;
              	}
              	return (estSize == null) ? Messages.LoadTablesDlg_N_A :
  							   TableSizeFormatter.convertToReadableSize(estSize);
              case 4: // no schema here
                 return ""; //$NON-NLS-1$
              }
           }
          
          return null;
      }
   
      private String getPartitionLoadRecommendation(TPartitionWithDetails partition) {
    	  if (changesAreValid(partition)) {
    		  TTableChangeCategoryEnum changeCategory = partition.getChangeInformation().getCategory();

    		  return NLS.bind(Messages.LoadTablesDlgWithRecommendations_partitionloadrecommendationtemplate,
        			  changeCategory.getNlsString(),
        			  partition.getChangeInformation().getType().getNlsString());
    	  }

    	  return Messages.LoadTablesDlgWithRecommendations_defaultloadrecommendation;
      }
   
      private String getTableLoadRecommendation(TTableDetails tableDetails) {
          if (changesAreValid(tableDetails)) {
        	  TTableChangeCategoryEnum changeCategory = tableDetails.getChangeInformation().getCategory();        	  
    	  
        	  // Partitioned tables are labelled by category only, or with the NO_CHANGE type for
        	  // NONE. Other tables fall through to the category plus the reported type.
        	  if (tableDetails.isPartitioned()) {
        		  if (tableDetails.getPartInformation().getType() != TPartitioningTypeEnum.NOTPARTITIONED) {
        			  
        			  // a partitioned table without changes gets the "no change" change type
        			  if (changeCategory == TTableChangeCategoryEnum.NONE) {
        				  return NLS.bind(Messages.LoadTablesDlgWithRecommendations_partitionedTableLoadRecommendationTemplate,
        		        		
        						  changeCategory.getNlsString(),
        		        		TTableChangeInformationTypeEnum.NO_CHANGE.getNlsString());
                  } else {
                	  return NLS.bind(Messages.LoadTablesDlgWithRecommendations_partititionedTableNochangesTemplate,
        		        		
        						changeCategory.getNlsString());
                  } 
        		  
        		  } else if (tableDetails.getPartInformation().getType() == TPartitioningTypeEnum.NOTPARTITIONED) {
        			// if a non-partitioned table has no changes then its recommendation text is, e.g. "No Change:  No changes"
        			if (changeCategory == TTableChangeCategoryEnum.NONE) {
        				return NLS.bind(
        						Messages.LoadTablesDlgWithRecommendations_nonPartitionedTableLoadRecommendationTemplate,
        						changeCategory.getNlsString(),
        						TTableChangeInformationTypeEnum.NO_CHANGE.getNlsString());
                  } else {
                	  return NLS.bind(Messages.LoadTablesDlgWithRecommendations_nonpartititionedTableNochangesTemplate,
        		        		
        						changeCategory.getNlsString());
                  }        			  
        		  }
        	  }
		
        	  return NLS.bind(Messages.LoadTablesDlgWithRecommendations_nonPartitionedTableLoadRecommendationTemplate,
	        		changeCategory.getNlsString(),
	        		tableDetails.getChangeInformation().getType().getNlsString());
        	 
          }
         return Messages.LoadTablesDlgWithRecommendations_defaultloadrecommendation;      
      }
      
      @Override
      public Image getColumnImage(Object element, int columnIndex)
      {
         if (columnIndex == 0) { // name column
            if (element instanceof AcceleratedTable) {
               AcceleratedTable atab = (AcceleratedTable) element;
               boolean tableUnimpairedTable = atab.isBigTableWithRandomDistribution();
               boolean largeSkew = atab.isBigSkewInBigTable();
               boolean unknown = false;
               
               // check for UNKNOWN change category
               TTableDetails tableDetails = mTablesMap.get(element);
	           if (changesAreValid(tableDetails) && tableDetails.getChangeInformation().getCategory() == TTableChangeCategoryEnum.UNKNOWN)
	           {
	               unknown = true;
	           }

               // an enforced partitioned table also counts as unknown if one of its partitions is unknown
		       if (changesAreValid(tableDetails) && tableDetails.getChangeInformation().getCategory() == TTableChangeCategoryEnum.RELOADREQUIRED
		            		&& tableDetails.isPartitioned()) {

            	for (Iterator<TPartitionWithDetails> iterPdt = tableDetails.getPart().iterator(); iterPdt.hasNext();) {
            		TPartitionWithDetails currentPartition = iterPdt.next();

            		if (changesAreValid(currentPartition) && currentPartition.getChangeInformation().getCategory() == TTableChangeCategoryEnum.UNKNOWN) {
	   					 unknown = true;	   					
	   				 }
            	}
		       }
	           
	           TTableInformation tti = atab.getTableInformation();
	           
	           // The warning icon is used for random-distribution big tables, large skew, UNKNOWN
	           // tables, and RELOADREQUIRED partitioned tables with an UNKNOWN partition.
	           if (tableUnimpairedTable || largeSkew || unknown) {
	              return getTableIconWithWarning(tti);
	           }
	           else {
	              return getTableIcon(tti);
	           }
            }
            
            if (element instanceof TPartitionWithDetails) {
            	TPartitionWithDetails partition = (TPartitionWithDetails) element;

                boolean unknown = false;
                
                if (changesAreValid(partition) && partition.getChangeInformation().getCategory() == TTableChangeCategoryEnum.UNKNOWN)
                {
                	unknown = true;
                }

 	           	if (unknown) {
 	           		return getPartitionIconWithWarning();
 	           	}
 	           	else {
 	           		return ImageProvider.getImage("TablePartition-16"); //$NON-NLS-1$
 	           	}
            }
         }
            
         return null;
      }
   }

   class MyTreeViewerCheckStateListener implements ICheckStateListener
   {
      private void handleChecked(CheckStateChangedEvent event)
      {
         // Checking a partition also checks every other RELOADREQUIRED partition of the same
         // table, so enforced partitions are loaded together.
         if (event.getElement() instanceof TPartitionWithDetails) {
            mCheckedElements.add(event.getElement());

            TPartitionWithDetails partition = (TPartitionWithDetails) event.getElement();
            TTableDetails tableDetails = (TTableDetails)partition.eContainer();
            for (Iterator<TPartitionWithDetails> iterPdt = tableDetails.getPart().iterator(); iterPdt.hasNext();) {
               TPartitionWithDetails currentPartition = iterPdt.next();
               
               if (currentPartition == partition) {
                  continue;
               }
               
               // check all partitions that have ENFORCED Reload
               if (!mTreeViewer.getChecked(currentPartition)
                     && changesAreValid(currentPartition)
                     && currentPartition.getChangeInformation().getCategory() == 
                        TTableChangeCategoryEnum.RELOADREQUIRED) {
                  mCheckedElements.add(currentPartition);
                  mTreeViewer.setChecked(currentPartition, true);
               }
            }
         }
         
         if (event.getElement() instanceof AcceleratedTable) {
            // check for partitions and set them instead
            TTableDetails tableToCheck = mTablesMap.get(event.getElement());
            
            // Checking a partitioned table records all its partitions, including filtered and
            // archived ones, instead of the table itself.
            if (null != tableToCheck && tableToCheck.isPartitioned()) {
            	for (Iterator<TPartitionWithDetails> iterPdt = tableToCheck.getPart().iterator(); iterPdt.hasNext();) {
            		TPartitionWithDetails currentPartition = iterPdt.next();
            		
            		// adds all partitions child (whether filtered or not)
            		mCheckedElements.add(currentPartition);
            	}
            } else {
            	mCheckedElements.add(event.getElement());
            }
          }
         
         setOKEnabled(mCheckedElements.size() > 0);
      }
      
      private void handleUnchecked(CheckStateChangedEvent event)
      {
         if (event.getElement() instanceof TPartitionWithDetails) {
			 TPartitionWithDetails partition = (TPartitionWithDetails) event.getElement();
			// RELOADREQUIRED partitions cannot be unchecked. The check mark is restored and
			// mCheckedElements is left unchanged.
			if (changesAreValid(partition) && partition.getChangeInformation().getCategory() == TTableChangeCategoryEnum.RELOADREQUIRED) {
					// enforced partitions cannot be deselected, so check it again
					mTreeViewer.setChecked(partition, true);

					TTableDetails tableDetails = (TTableDetails) partition.eContainer();

					MessageDialog.openInformation(getShell(), Messages.LoadTablesDlg_InformationDlgName,								
						(NLS.bind(Messages.LoadTablesDlgWithRecommendations_PartitionEnforcedWarning, new Object[] { numberFormat.format(partition.getLogicalPartNr()),
							tableDetails.getSchema(), tableDetails.getName() })));
               		return;
			}
         }

         // remove the current partition or table from the checked elements
         // (must be only one element)
         mCheckedElements.remove(event.getElement());
         
         // Unchecking a table removes all its partitions, whether or not they are visible.
         if (event.getElement() instanceof AcceleratedTable) {
            // check for partitions and remove them as well
            TTableDetails tableToCheck = mTablesMap.get(event.getElement());
            
            if (null != tableToCheck && tableToCheck.isPartitioned()) {
            	for (Iterator<TPartitionWithDetails> iterPdt = tableToCheck.getPart().iterator(); iterPdt.hasNext();) {
            		TPartitionWithDetails currentPartition = iterPdt.next();
               
            		// removes all partitions child (whether filtered or not)
            		mCheckedElements.remove(currentPartition);
            	}
            }
         }
         
         setOKEnabled(mCheckedElements.size() > 0);
      }

      @Override
      public void checkStateChanged(CheckStateChangedEvent event)
      {
         if (event.getChecked()) {
            handleChecked(event);
         }
         else {
            handleUnchecked(event);
         }
         
         // Runs after both branches, including the early return for enforced partitions, since
         // that return leaves only handleUnchecked.
         computeAmountOfDataToBeLoaded();
      }
   }
}
