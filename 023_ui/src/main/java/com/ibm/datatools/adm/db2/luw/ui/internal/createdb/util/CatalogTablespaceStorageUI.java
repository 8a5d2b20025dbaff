/*
 * Supplies the catalog tablespace version of the shared storage panel. AbstractStorageUI builds
 * the widgets and hands the chosen paths back through the three path setters, which only keep them
 * in fields here. setInput later copies the widget states and those kept paths into the catalog
 * properties of the CreateTAInput bean. The setters must therefore run first, or null arrays are
 * stored. The two label getters give the panel its catalog headings.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.util;

import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import org.eclipse.swt.widgets.Composite;

/**
 * This class provides the UI for the Catalog Tablespace Storage Panel
 * 
 */
public class CatalogTablespaceStorageUI extends AbstractStorageUI {

	/**
	 * Low-maintenance storage paths as last handed over by setLPStoragePath; null until that call.
	 */
	String[] lpPaths;

	/**
	 * High-performance paths, one inner array per entry, stored as the reference that was passed
	 * in.
	 */
	String[][] hpPaths;

	/**
	 * Sizes for the high-performance paths, kept beside hpPaths and passed on with them.
	 */
	String[] hpPathSize;

	/**
	 * @param parent
	 * @param style
	 * @param createTAInput
	 */
	public CatalogTablespaceStorageUI(Composite parent, int style, CreateTAInput createTAInput) {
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

	/**
	 * Gets input bean and assigns values entered to the fields of it.
	 * 
	 * 
	 */
	@Override
	protected void setInput() {
		// Each value is read from the widgets at call time, so the bean matches the panel only as
		// of the last setInput call.
		getInput().setCatalogTablespaceAutoStorage(autoStorageButton.getSelection());
		getInput().setCatalogTablespaceLowMain(lowMaintenanceButton.getSelection());
		getInput().setCatalogTablespaceHighPerf(highPerformanceButton.getSelection());
		getInput().setCatalogTablespaceContainerTypeFile(highPerformanceFileOptionButton.getSelection());
		// The path arrays come from the fields, not the widgets, so they are whatever the path
		// setters last stored.
		getInput().setLpCatalogStoragePaths(lpPaths);
		getInput().setHpCatalogStoragePaths(hpPaths);
		getInput().setHpCatalogStoragePathSize(hpPathSize);
		getInput().setCatalogExtentSize(extentSizeText.getText());
		getInput().setCatalogPrefetchSize(prefetchSizeText.getText());
		getInput().setCatalogOverhead(overheadText.getText());
		getInput().setCatalogTransferRate(transferText.getText());
		getInput().setCatalogAutoResize(autoResizeEnableButton.getSelection());
		getInput().setCatalogInitialSize(initialSizeText.getText());
		getInput().setCatalogIncreaseSize(increaseSizeText.getText());
		getInput().setCatalogMaxSize(maxSizeText.getText());
		// The unit combos show display text; storageUnitsHash turns that text into the value the
		// bean keeps.
		getInput().setCatalogInitialSizeUnit(storageUnitsHash.get(intialSizeUnitCombo.getText()));
		getInput().setCatalogIncreaseSizeUnit(storageUnitsHash.get(increaseSizeUnitCombo.getText()));
		getInput().setCatalogMaxSizeUnit(storageUnitsHash.get(maxSizeUnitCombo.getText()));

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
		// Three localized fragments are joined directly, with no separator added between them.
		return IAManager.CatalogTablespaceStorageUI_CatalogStorageType_Label1+IAManager.CatalogTablespaceStorageUI_CatalogStorageType_Label2+IAManager.CatalogTablespaceStorageUI_CatalogStorageType_Label3;
	}
	@Override
	protected String getTablespaceManagementLabel() {
		return IAManager.CatalogTablespaceStorageUI_CatalogSpaceManagement_Label;
	}
	
}
