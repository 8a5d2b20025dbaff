/*
 * Supplies the default user tablespace version of the shared storage panel. AbstractStorageUI
 * hands chosen paths to the three path setters, which only store them in fields. setInput copies
 * those fields and the current widget states into the user properties of CreateTAInput. The
 * setters must run first, or null arrays are stored. The label getters give the panel its user
 * headings.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.util;

import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import org.eclipse.swt.widgets.Composite;

/**
 * This class provides the UI for the Default USER Tablespace Storage Panel
 * 
 * 
 */
public class UserTablespaceStorageUI extends AbstractStorageUI {

	/**
	 * Low-maintenance storage paths from setLPStoragePath; null until that call.
	 */
	String[] lpPaths;

	/**
	 * High-performance paths, one inner array per entry, kept as passed in.
	 */
	String[][] hpPaths;

	/**
	 * Sizes for the high-performance paths, passed to the bean together with hpPaths.
	 */
	String[] hpPathSize;

	/**
	 * @param parent
	 * @param style
	 * @param createTAInput
	 */
	public UserTablespaceStorageUI(Composite parent, int style, CreateTAInput createTAInput) {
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
		// Values are read at call time, so later widget changes reach the bean only through
		// another setInput call.
		getInput().setUserTablespaceAutoStorage(autoStorageButton.getSelection());
		getInput().setUserTablespaceLowMain(lowMaintenanceButton.getSelection());
		getInput().setUserTablespaceHighPerf(highPerformanceButton.getSelection());
		getInput().setUserTablespaceContainerTypeFile(highPerformanceFileOptionButton.getSelection());
		getInput().setLpUserStoragePaths(lpPaths);
		getInput().setHpUserStoragePaths(hpPaths);
		getInput().setHpUserStoragePathSize(hpPathSize);
		getInput().setUserExtentSize(extentSizeText.getText());
		getInput().setUserPrefetchSize(prefetchSizeText.getText());
		getInput().setUserOverhead(overheadText.getText());
		getInput().setUserTransferRate(transferText.getText());
		getInput().setUserAutoResize(autoResizeEnableButton.getSelection());
		getInput().setUserInitialSize(initialSizeText.getText());
		getInput().setUserIncreaseSize(increaseSizeText.getText());
		getInput().setUserMaxSize(maxSizeText.getText());
		// storageUnitsHash maps the unit text shown in each combo to the value the bean stores.
		getInput().setUserInitialSizeUnit(storageUnitsHash.get(intialSizeUnitCombo.getText()));
		getInput().setUserIncreaseSizeUnit(storageUnitsHash.get(increaseSizeUnitCombo.getText()));
		getInput().setUserMaxSizeUnit(storageUnitsHash.get(maxSizeUnitCombo.getText()));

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
	protected void setHPStoragePathSize(String[] pathSize) {
		hpPathSize = pathSize;
	}
	@Override
	protected String getStorageTypeLabel() {
		// A single localized string is used here, where the catalog and temp panels join three
		// fragments.
		return IAManager.DB_CREATE_MANUALSTORAGE_DETAILS;
	}
	@Override
	protected String getTablespaceManagementLabel() {
		return IAManager.UserTablespaceStorageUI_UserSpaceManagement_Label;
	}
}
