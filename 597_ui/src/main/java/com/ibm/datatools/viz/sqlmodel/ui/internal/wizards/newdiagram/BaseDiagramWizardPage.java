/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.wizards.newdiagram;

public abstract class BaseDiagramWizardPage
{
}
