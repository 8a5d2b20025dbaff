/*
 * Supplies the default temporary tablespace version of the shared storage panel. AbstractStorageUI
 * hands chosen paths to the three path setters, which only keep them in fields. setInput then
 * copies those fields and the current widget states into the temp properties of CreateTAInput. The
 * setters must run first, or null arrays are stored. Unlike the catalog and user versions,
 * setInput also acts on the panel when automatic storage is selected.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.util;

import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import org.eclipse.swt.widgets.Composite;

/**
 * This class provides the UI for the Default Temp Tablespace Storage Panel
 * 
 * 
 */
public class TempTablespaceStorageUI extends AbstractStorageUI {


	/**
	 * Low-maintenance storage paths from setLPStoragePath; null until that call.
	 */
	String[] lpPaths;

	/**
	 * High-performance paths, one inner array per entry, kept as the reference passed in.
	 */
	String[][] hpPaths;

	/**
	 * Sizes for the high-performance paths, set through setHPStoragePathSize.
	 */
	String[] hpPathSize;

	/**
	 * @param parent
	 * @param style
	 * @param createTAInput
	 */
	public TempTablespaceStorageUI(Composite parent, int style, CreateTAInput createTAInput) {
		super(parent, style, createTAInput);
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM "
                + "5724-X85 "
                + "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. "
                + "US Government Users Restricted Rights - Use, "
                + "duplication or disclosure restricted by GSA "
                + "ADP Schedule Contract with IBM Corp.";
	}
	
	@Override
	protected void setInput() {
		// Default temp tablespace storage
      	getInput().setTempTablespaceAutoStorage(autoStorageButton.getSelection());
			// With automatic storage selected, setAutogrowGroup(false) runs before the other
			// values are copied, so reading input also changes the panel.
			if (autoStorageButton.getSelection()){
				setAutogrowGroup(false);
			}
			getInput().setTempTablespaceLowMain(lowMaintenanceButton.getSelection());
			getInput().setTempTablespaceHighPerf(highPerformanceButton.getSelection());
			getInput().setTempTablespaceContainerTypeFile(highPerformanceFileOptionButton.getSelection());
			getInput().setLpTempStoragePaths(lpPaths);
			getInput().setHpTempStoragePaths(hpPaths);
			getInput().setHpTempStoragePathSize(hpPathSize);
			getInput().setTempExtentSize(extentSizeText.getText());
			getInput().setTempPrefetchSize(prefetchSizeText.getText());
			getInput().setTempOverhead(overheadText.getText());
			getInput().setTempTransferRate(transferText.getText());
			getInput().setTempAutoResize(autoResizeEnableButton.getSelection());
			// Only the increase and maximum sizes and their units are copied here; no initial size
			// or initial size unit is set for the temp tablespace.
			getInput().setTempIncreaseSize(increaseSizeText.getText());
			getInput().setTempMaxSize(maxSizeText.getText());
			getInput().setTempIncreaseSizeUnit(storageUnitsHash.get(increaseSizeUnitCombo.getText()));
			getInput().setTempMaxSizeUnit(storageUnitsHash.get(maxSizeUnitCombo.getText()));
	
	}

	@Override
	protected void setLPStoragePath(String[] paths) {
		lpPaths = paths;
	}

	@Override
	protected void setHPStoragePath(String[][] paths) {
		hpPaths = paths;
	}

	@Override
	protected String getStorageTypeLabel() {
		// Three localized fragments are joined directly, with no separator.
		return IAManager.TempTablespaceStorageUI_StorageTypeLabel1+IAManager.TempTablespaceStorageUI_StorageTypeLabel2+IAManager.TempTablespaceStorageUI_StorageTypeLabel3;
	}

	@Override
	protected String getTablespaceManagementLabel() {
		return IAManager.TempTablespaceStorageUI_TablespaceManagement_Header;
	}


	/**
	 * Stores the size array as given; setInput passes it on to the bean.
	 */
	@Override
	protected void setHPStoragePathSize(String[] pathSize) {
		hpPathSize = pathSize;
	}

}
