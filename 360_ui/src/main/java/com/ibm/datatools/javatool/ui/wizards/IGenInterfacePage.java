package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.jdt.core.IPackageFragmentRoot;

/**
 * The page of a code generation wizard (IGenWizard) on which the data interface is named; the
 * test code page finds it through the wizard. The statements page of the code generation from SQL
 * takes the source folder and package chosen there.
 */
public interface IGenInterfacePage {

	public IPackageFragmentRoot getPackageFragmentRoot();

	public String getPackageText();
}
