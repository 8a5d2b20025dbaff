package com.ibm.datatools.javatool.ui.wizards;

/**
 * The page of a code generation wizard (IGenWizard) on which the data interface is named; the
 * test code page finds it through the wizard.
 */
public interface IGenInterfacePage {
}
